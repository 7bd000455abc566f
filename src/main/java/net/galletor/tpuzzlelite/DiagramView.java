/*
 * Shows the current diagram and handles touch on it: a press in edit mode asks the Daemon thread
 * to save its preview, otherwise it asks the handler to open the diagram list. setHandler must be
 * called before the first press outside edit mode.
 */
package net.galletor.tpuzzlelite;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DiagramView extends ImageView {
	private Handler handler;
	
    public DiagramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiagramView(Context context) {
        super(context);
    }
    
	public void setHandler(Handler h){
		this.handler = h;
	}
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action=event.getAction();
		// Only ACTION_DOWN is consumed; any other action returns false.
		switch(action){
			case MotionEvent.ACTION_DOWN:
				if(Preferences.EDITMODE){
					Daemon.isSaveDiagram = true;
				}else{
					handler.sendEmptyMessage(TPuzzle.MSG_SHOW_DIAGRAMS);
				}
				return true;
		}
		return false;
	}
	
}
