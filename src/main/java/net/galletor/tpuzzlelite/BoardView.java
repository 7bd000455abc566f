/*
 * A draggable, rotatable, flippable puzzle piece shown as an image inside an absolute layout. A
 * touch starts a drag only on an opaque pixel of currentBitmap. Moves then shift the layout
 * position, after a pressure average filters them. Every rotation and flip, and each change of
 * focus, ends in rotate. It rebuilds currentBitmap from the current one of four decoded images
 * (plain, focused, flipped, flipped-focused), trims it to its opaque pixels and re-centres the
 * view. Focus is shared through Daemon.focusBoard: focusing one piece unfocuses the previous one,
 * and moves and redraws set Daemon.isBoardMoved.
 */
package net.galletor.tpuzzlelite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

public class BoardView extends ImageView
{
    /**
     * Rotated image trimmed to its opaque pixels, which touch_start hit-tests.
     */
    public Bitmap currentBitmap;

	private Bitmap resImage;
	private Bitmap focusResImage;
	
	private Bitmap flipResImage;
	private Bitmap focusFlipResImage;
	/**
	 * Source image that rotate transforms; focus, unfocus and flip switch it among the four
	 * decoded images.
	 */
	private Bitmap currentImage;
		
	public boolean flip = false;
	
	/**
	 * Buttons change it by 45; rotate wraps it by one turn, so -45 is stored as 315 and 360 as 0.
	 */
	public int degree = 0;
	/**
	 * When set, flip changes degree instead of swapping images.
	 */
	public boolean symmetry = false;
		
	/**
	 * View-relative point where the drag began.
	 */
	private float mX,mY;
		
	private AbsoluteLayout.LayoutParams params;
	
	public boolean touched = false;
	
	/**
	 * Static, so every BoardView shares it: the pressure sum of the current gesture, which divided
	 * by PRESSURE_COUNT gives its average.
	 */
	private static float PRESSURE = 0.13f;
	private static int PRESSURE_COUNT = 0;
	
	public BoardView(Context context)
	{
		super(context);	
	}
	
	public BoardView(Context context,AttributeSet attrs) 
	{
        super(context, attrs); 
	}
	
	public BoardView(Context context,AttributeSet attrs, int defStyle) 
	{
        super(context, attrs, defStyle); 
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		float x = event.getX();
	  	float y = event.getY();
		switch (event.getAction()) 
		{
		  
			case MotionEvent.ACTION_DOWN:
				PRESSURE = event.getPressure();
				PRESSURE_COUNT = 1;
				// Returning false for a transparent pixel means this view gets no further events
				// of that gesture, so the touch can reach views underneath.
				return touch_start(x, y);
			case MotionEvent.ACTION_MOVE:
				
				// Only the first six samples (the down event plus five moves) build the average;
				// later samples are only compared against it.
				if(PRESSURE_COUNT <= 5)
				{
					PRESSURE += event.getPressure();
					PRESSURE_COUNT ++;
				}
				
				// A move under three quarters of the average is ignored but still consumed, e.g.
				// an average of 0.40 gives a cutoff of 0.30.
				if(event.getPressure() < PRESSURE / PRESSURE_COUNT * 0.75f)
				{
					return true;
				}
				
				touch_move(x, y);
			    break;
			case MotionEvent.ACTION_UP:
				touched = false;
			    break;
		}
		return true;
	}

	/**
	 * A pixel value of 0 is fully transparent, so a press outside the piece's shape is refused.
	 */
	private boolean touch_start(float x, float y) 
    {      
    	int color = currentBitmap.getPixel((int)x, (int)y); //非透明像素点才可搬动
    	if(color == 0)
    	{
    		return false;
    	}
    	mX = x; 
	    mY = y;   
	    touched = true;    
	    
	    focus();//聚焦
	    return true;
    }
    
	private void touch_move(float x, float y) 
    {
        if(touched)
        {    
	        // mX, mY need no update: getX is view-relative and the view itself shifts by dx, so
	        // the grabbed point returns under the finger. Outside edit mode the squared distance
	        // must exceed 10, about 3.2 pixels.
	        float dx = x - mX;
	        float dy = y - mY;
	        
	        if(Preferences.EDITMODE)//编辑模式（在编辑器中）
	        	move(dx, dy);
	        else if (dx * dx + dy * dy > 10) //要有一点搬动的臂度才可搬动（防止误操作）
	        	move(dx, dy);
        }
    }
	 
	/**
	 * A step that would put x below 0 or above 470, y above 310, or the bottom edge above 10 is
	 * dropped whole, not clamped.
	 */
	public void move(float dx,float dy)
	{
		 params = (AbsoluteLayout.LayoutParams)getLayoutParams();
		 if(params.x + dx < 0||params.y + dy + this.getHeight() < 10 ||
				 params.x + dx > 470||params.y + dy > 310)
		 {
			 return;
		 }
		 params.x += dx;
	     params.y += dy;
	     setLayoutParams(params);
	     
	     Daemon.isBoardMoved = true;
	}
	
	public void rotateRight()
	{
		// Stepping the field and passing it lets rotate wrap it, e.g. 315 + 45 = 360 is stored as
		// 0.
		degree += 45;
		rotate(degree);
	}
	
	public void flip()//翻面
	{
		flip = !flip;
		
		if(symmetry)
		{
			// For a piece that is symmetric under a 180 degree turn, its mirror image is a
			// rotation, so only degree changes: 0 and 90 swap, as do 180 and 270 and 135 and 315,
			// while 45 and 225 stay.
			switch(degree)//180度对称图形的翻面（只需换一个路线就等于翻面）
			{
				case 0:
					degree = 90;				
					break;
				case 45:
					degree = 45;
					break;
				case 90:
					degree = 0;
					break;
				case 135:
					degree = 315;
					break;
				case 180:
					degree = 270;
					break;
				case 225:
					degree = 225;
					break;
				case 270:
					degree = 180;
					break;
				case 315:
					degree = 135;
					break;
			}
		}
		else
		{
			if(flip)//翻面的实现（如果存在翻面图形，换个图形资源即可）
			{
				// Picks the focused variant while this piece holds focus, so flipping keeps the
				// highlight.
				currentImage = this == Daemon.focusBoard ? focusFlipResImage : flipResImage;
			}
			else
			{
				currentImage = this == Daemon.focusBoard ? focusResImage : resImage;
			}
	 
			degree = 0 - degree;//镜面角度对称，必须反向对称(例如 10=>0-10 ， 顺时针转10度就等于逆时针转-10度)
		}
				
		rotate(degree );
	}
	
	/**
	 * The parameter shadows the field; it is wrapped before being stored.
	 */
	public void rotate(int degree)
	{           
	    if(degree >=360)
	    {
	    	degree = degree - 360;
	    }
	    
	    if(degree < 0)
	    {
	    	degree = 360 + degree;//角度不能为负  
	    }
	    
	    this.degree = degree;
	     
	   	// Reuses the view's own image matrix; setRotate replaces whatever it held.
	   	Matrix matrix = getImageMatrix();      
	     
	    int x = currentImage.getWidth() / 2;
	    int y = currentImage.getHeight() / 2;   
	     
	 	matrix.setRotate(degree, x , y);//使旋转的中心点为图片中心			
	 	 	
		// With a rotation matrix the new bitmap is sized to the rotated bounds, adding transparent
		// margins that the later crop removes.
		currentBitmap = Bitmap.createBitmap(currentImage, 0, 0, currentImage.getWidth(),
				currentImage.getHeight(), matrix, true);
		 
		if(params == null)
			params = (AbsoluteLayout.LayoutParams)getLayoutParams();
		 	   
		int[] pos = getCenter(currentBitmap);
		
		// The centre comes from the view's size before the new bitmap is set, so the piece turns
		// in place; e.g. x 100, width 60 and a trimmed width of 81 give x = 130 - 40 = 90.
		int originalCenterX = params.x + this.getWidth() / 2;
		int originalCenterY = params.y + this.getHeight() / 2;
		
		// rotate reads only getCenter's bounds, entries 2 to 5, all inclusive.
		int left = pos[2], top = pos[3], right = pos[4], bottom = pos[5];

		params.x = originalCenterX - (right - left + 1) / 2;
		params.y = originalCenterY - (bottom - top + 1) / 2;
				
		setLayoutParams(params);
		
		currentBitmap = Bitmap.createBitmap(currentBitmap, left, top, right-left+1, bottom-top+1);
		BitmapDrawable bmd = new BitmapDrawable(currentBitmap);
	    setImageDrawable(bmd);
	 
		Daemon.isBoardMoved = true;
	}
	
	public void rotateLeft()
	{
		// 0 - 45 = -45 is stored as 315 by rotate.
		degree -= 45;
		rotate(degree);
	}
	
    /**
     * View bounds within the parent, as left, top, right, bottom.
     */
    public int[] getRect()
    {
    	return new int[]{getLeft(),getTop(),getRight(),getBottom()};
    }
    
    /**
     * Returns early when already focused. The focus moves to this board before the old one is
     * unfocused, and unfocus puts the old board's plain or flipped image back.
     */
    public void focus()
    {
    	if(this == Daemon.focusBoard)
    		return;
    	  	
    	BoardView lastFocusBoard = Daemon.focusBoard; 
    	Daemon.focusBoard = this; //焦点转移到自己
    	
    
    	this.params = (AbsoluteLayout.LayoutParams)this.getLayoutParams(); 
    	
    	
    	if(flip)
		{
			currentImage = focusFlipResImage;
		}
		else
		{
			currentImage = focusResImage;
		}
		
    	rotate(degree );
        
        if(lastFocusBoard != null)
    		lastFocusBoard.unfocus();   	
    }
    
    /**
     * Re-renders with the current image without changing focus.
     */
    public void drawFocus()
    {
    	rotate(degree );
    }
    
    public void unfocus() 
    {
    	if(flip)
		{
			currentImage = flipResImage;
		}
		else
		{
			currentImage = resImage;
		}
    	
    	rotate(degree);
    }
    
    /**
     * Places the view directly, bypassing move's bounds and the moved flag.
     */
    public void setXY(int x, int y)
    {
    	if(params == null)
			params = (AbsoluteLayout.LayoutParams)getLayoutParams();
   	 	 
    	params.x = x;
    	params.y = y;
    	setLayoutParams(params);
    }
    
    /// <summary> 
	/// 获取旋转图像的中心点及非透明区域的边界 
	/// <param name="bitmap">图片</param> 
	
	private static int[] getCenter(Bitmap bitmap)  
	{
      // Finds the first non-zero pixel from each side: columns from the left and right, rows from
      // the top and bottom, each outer scan stopping at its first hit. Returns centre x, centre y,
      // left, top, right, bottom.
      int w, h, lx, rx, ty, by;
      int x, y, cx, cy;
      
      w = bitmap.getWidth();
      h = bitmap.getHeight();
      lx = -1;
      rx = -1;
      ty = -1;
      by = -1;
       
      x = 0;
      while (x < w && lx < 0)
      {
          y = 0;
          while (y < h)
          {
              int rgb = bitmap.getPixel(x, y);
              
              if (rgb != 0)
              { 
                  lx = x;
                  break;
              }       
              y++;
          }       
          x++;
      }           
       
      x = w - 1;
      // The right-hand scan only runs down to the left edge already found.
      while (x > lx && rx < 0)
      {
          y = 0;
          while (y < h)
          {
              int rgb = bitmap.getPixel(x, y); 
              if (rgb != 0)
              { 
                  rx = x;
                  break;
              }       
              y++;
          }       
          x--;
      }
      
      y = 0;
      while (y < h && ty < 0)
      {
          x = 0;
          while (x < w)
          {
              int rgb = bitmap.getPixel(x, y); 
              if (rgb != 0)
              { 
                  ty = y;
                  break;
              }       
              x++;
          }       
          y++;
      } 
          
      y = h - 1;
      while (y > ty && by <= 0)
      {
          x = 0; 
          while (x < w)
          {
              int rgb = bitmap.getPixel(x, y); 
              if (rgb != 0)
              { 
                  by = y;
                  break;
              }       
              x++;
          }       
          y--;
      }

      // Integer midpoints, e.g. left 3 and right 8 give 5.
      cx = (lx + rx) / 2;
      cy = (ty + by) / 2;
       
      int[] result = new int[]{
    		  cx
    		  ,cy
    		  ,lx
    		  ,ty
    		  ,rx
    		  ,by
      };
     
      return result;
    }
    
    public void setFocusResId(int resId)
    {
    	focusResImage = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setFlipFocusResId(int resId)
    {
    	focusFlipResImage = BitmapFactory.decodeResource(getResources(), resId);
    }
    
    /**
     * Also sets the current image and the hit-tested bitmap, so touches work before the first
     * rotate; the other three setters only decode.
     */
    public void setResId(int resId)
    {
    	resImage = BitmapFactory.decodeResource(getResources(), resId);
	    currentImage = resImage;
	    currentBitmap = currentImage;   
    }
    
    public void setFlipResId(int resId)
    {
    	flipResImage = BitmapFactory.decodeResource(getResources(), resId);
    }

	public void setSymmetry(boolean symmetry) 
	{
		this.symmetry = symmetry;	
	}
}
