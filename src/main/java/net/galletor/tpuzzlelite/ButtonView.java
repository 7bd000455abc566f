/*
 * On-screen control that, on each press, acts on the focused board. By action, -1 rotates it left,
 * 1 (the default) rotates it right and 0 flips it.
 */
package net.galletor.tpuzzlelite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ButtonView extends ImageView{
	
	private int action = 1;
	
	public ButtonView(Context context)
	{
		super(context);	
	}
	
	public ButtonView(Context context,AttributeSet attrs) 	               
	{
        super(context, attrs);  
	}
	
	public ButtonView(Context context,AttributeSet attrs, int defStyle) 
	{
        super(context, attrs, defStyle); 
	}
	
	public void setAction(int action)
	{
		this.action = action;
	}
	
	 @Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// With no focused board the touch is refused, so this view gets no further events of that
		// gesture.
		if(Daemon.focusBoard == null)
			return false;
		
		if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
			if(action == -1)
				Daemon.focusBoard.rotateLeft();
    		else if(action == 1)
    			Daemon.focusBoard.rotateRight();
    		else if(action == 0)
        		Daemon.focusBoard.flip();      
        }
		
		return true;
	}
}
