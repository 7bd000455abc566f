/*
 * Runs on a background thread that every half second tests whether the pieces on the board views
 * cover the current puzzle's silhouette. run calls check, which takes the bounding box of all
 * pieces (getBoundary), paints the pieces into one bitmap cropped to that box and shrinks it so
 * its long side is 64 (drawPreview), then XORs the target bitmap over it. The pixels left over are
 * counted and scanned for dense blocks (checkMass); only a small, scattered leftover counts as
 * solved, and run then sends MSG_GOT_IT. Other classes drive it through the static fields:
 * currentPuzzle, currentPuzzleBitmap, isBoardMoved, isReloaded and isSaveDiagram in, preview out.
 */
package net.galletor.tpuzzlelite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;

public class Daemon extends Thread {
	public static long startTime = -1;
	public static volatile int currentPuzzleIndex = 0;
	public volatile static PuzzleModel currentPuzzle; 		/* Current puzzle data, used to draw + to check */
	public volatile static Bitmap currentPuzzleBitmap; 	/* Current puzzle bitmap, used to draw + to check */
	public static volatile BoardView focusBoard = null; 	/* Current focused board */
	/**
	 * Instance flag that ends the run loop once set to false; it is checked only between
	 * half-second waits.
	 */
	public volatile boolean isActive = true;
	public static Bitmap preview = null;
	public static boolean isSaveDiagram = false;

	/**
	 * check returns at once unless this is set, and clears it itself, so each board move triggers
	 * at most one full comparison.
	 */
	public volatile static boolean isBoardMoved = false;
	/**
	 * run calls check only while this is true and clears it after a success, so a solved puzzle is
	 * reported once until it is set again.
	 */
	public volatile static boolean isReloaded = true;
	/**
	 * Count of non-transparent pixels in currentPuzzleBitmap; -1 means not yet counted, and run
	 * resets it after each success.
	 */
	private int totalPixels = -1;

	private final static PorterDuffXfermode XOR_MODE = new PorterDuffXfermode(PorterDuff.Mode.XOR);
	private Handler handler;
	
	private BoardView tpuzzleBoard1;
	private BoardView tpuzzleBoard2;
	private BoardView tpuzzleBoard3;
	private BoardView tpuzzleBoard4;
	
	private BoardView tangramBoard1;
	private BoardView tangramBoard2;
	private BoardView tangramBoard3;
	private BoardView tangramBoard4;
	private BoardView tangramBoard5;
	private BoardView tangramBoard6;
	private BoardView tangramBoard7;
	
	/**
	 * Returns true only when the board changed since the last call and the pieces match the
	 * target; every rejection path returns false, including edit mode, which only refreshes
	 * preview.
	 */
	public boolean check(){
		boolean rs = false;
		if(!isBoardMoved){
			return false;
		}
		
		/* Reset the board moved flag so that can check her on the check() function */
		isBoardMoved = false;
		
		/* Obtain the boundary of the pictogram */
		int[] b = getBoundary();
		int xl = b[0];
		int yt = b[1];
		int xr = b[2];
		int yb = b[3];
		
		/* Skip if the outline is too small */
		int w = xr - xl;
		int h = yb - yt;
		// Example: a 100 x 130 box passes, 130 x 60 fails on height, 110 x 115 fails because both
		// sides are at most 120.
		if(w <= 64 || h <= 64 || (w<=120 && h<=120)){
			return false;
		}
		
		/* Draw the preview bitmap */
		Bitmap prev = drawPreview(xl, yt, w, h);
		if(prev == null){
			return false;
		}
		
		/* If in EDIT mode, draw black */
		if(Preferences.EDITMODE){
			Canvas c = new Canvas(prev);
			// SRC_OUT then XOR with opaque black leaves the covered pixels black and the empty
			// ones transparent; the loop below turns any partly covered pixel fully black.
			c.drawColor(Color.BLACK, PorterDuff.Mode.SRC_OUT);
			c.drawColor(Color.BLACK, PorterDuff.Mode.XOR);
			
			int pw = prev.getWidth();
			int ph = prev.getHeight();
			
			for(int i=0; i < pw; i++){
				for(int j=0; j < ph; j++){
					if(prev.getPixel(i,j)!=0){
						prev.setPixel(i, j, Color.BLACK);
					}
				}
			}
			
			preview = prev;
			return false;
		}
		
		Canvas c = new Canvas(prev);
		Paint paint = new Paint();
		paint.setXfermode(XOR_MODE);
		// XOR clears pixels where both the pieces and the target are opaque, so what stays is the
		// area covered by only one of them: gaps in the silhouette plus pieces sticking out.
		c.drawBitmap(currentPuzzleBitmap, 0, 0, paint);
		
		preview = prev;
		
		/* Now begin to calculate
		 * rs == 0 means ok.
		 * rs == 2 means YES, detected a big mass freedom area.
		 */
		
		if(totalPixels == -1){
    		totalPixels = 0;
    		int pw = currentPuzzleBitmap.getWidth();
    		int ph = currentPuzzleBitmap.getHeight();
    		for(int i=0; i < pw; i++){
    			for(int j=0; j < ph; j++){
    				if(currentPuzzleBitmap.getPixel(i,j)!=0){
    					totalPixels++;
    				}
    			}
    		}
		}
		// Example: 2400 target pixels give a mass size of 20, which selects a 5 x 5 window with a
		// limit of 24 in checkMass.
		int massSize = getMassSize(totalPixels);
		
		int remain = calcRemains(prev);
		if(Preferences.UNDER_EMULATOR){
			System.out.println("Total: " + totalPixels + " Remain: " + remain + " massSize: " + massSize);
		}

		int cornCount = 0;
		int pw = prev.getWidth();
		int ph = prev.getHeight();
		
		// remain >= total/3 means the picture has big gap
		if(remain >= totalPixels/3){
			return false;
		}
		
		// Check masses in linear
		for(int i=0; i < pw; i++){
			for(int j=0; j < ph; j++){
				if(prev.getPixel(i,j)==0){
					continue;
				}
				int tmp = checkMass(prev, i, j, pw, ph, massSize);
				if(tmp == 1){
					cornCount++;
					if(cornCount >= 2){
						return false;
					}
				}else if(tmp == 2){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/*
	 * Calculate the gap size of the current picture
	 */
	private int calcRemains(Bitmap prev){
		int total = 0;
		int pw = prev.getWidth();
		int ph = prev.getHeight();
		for(int i=0; i < pw; i++){
			for(int j=0; j < ph; j++){
				if(prev.getPixel(i,j)!=0){
					total++;
				}
			}
		}
		return total;
	}
	
	/*
	 * Calculate the min mass size to detect
	 */
	private int getMassSize(int totalPixels){
		// Adding 0.5 before the cast rounds to nearest: 1800 pixels give 15.5, which becomes 15.
		return (int)(totalPixels / 120.0f + 0.5f);
	}
	
	private Bitmap drawPreview(int xl, int yt, int w, int h){
		Bitmap prev;
		if(currentPuzzle.type == PuzzleModel.TANGRAM){
			prev = drawPreview4Tangram(xl, yt, w, h);
		}else{
			prev = drawPreview4TPuzzle(xl, yt, w, h);
		}
		
		return prev;
	}
	
	private Bitmap drawPreview4TPuzzle(int xl, int yt, int w, int h){
		Paint p = new Paint();
		p.setFilterBitmap(true);
		
		Bitmap prev = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(prev);
		// Each piece is drawn at its position minus the box's top-left corner, so the box's
		// top-left maps to pixel 0,0 of the preview.
		c.drawBitmap(tpuzzleBoard1.currentBitmap, tpuzzleBoard1.getLeft() - xl, tpuzzleBoard1.getTop() - yt, null);
		c.drawBitmap(tpuzzleBoard2.currentBitmap, tpuzzleBoard2.getLeft() - xl, tpuzzleBoard2.getTop() - yt, null);
		c.drawBitmap(tpuzzleBoard3.currentBitmap, tpuzzleBoard3.getLeft() - xl, tpuzzleBoard3.getTop() - yt, null);
		c.drawBitmap(tpuzzleBoard4.currentBitmap, tpuzzleBoard4.getLeft() - xl, tpuzzleBoard4.getTop() - yt, null);
		
		int size = 0;
		for(int m=0; m < w; m++){
			for(int n=0; n < h; n++){
				if(prev.getPixel(m, n)!=0){
					size++;
				}
			}
		}
		// Fewer than 22000 painted pixels at full size returns null, which check treats as not
		// solved.
		if(size < 22000){
			return null;
		}
		// The long side is scaled to 64 and the short side in proportion: a 300 x 200 box gives 64
		// x 42, since 200 / 4.6875 is about 42.67 and is truncated.
		if(w > h){
			float f = w / 64.0f;
			float sh = h / f;
			prev = Bitmap.createScaledBitmap(prev, 64, (int)sh, false);
		}else{
			float f = h / 64.0f;
			float sw = w / f;
			prev = Bitmap.createScaledBitmap(prev, (int)sw, 64, false);
		}
		
		return prev;
	}
	
	private Bitmap drawPreview4Tangram(int xl, int yt, int w, int h){
		Paint p = new Paint();
		p.setFilterBitmap(true);
		
		Bitmap prev = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(prev);
		c.drawBitmap(tangramBoard1.currentBitmap, tangramBoard1.getLeft() - xl, tangramBoard1.getTop() - yt, null);
		c.drawBitmap(tangramBoard2.currentBitmap, tangramBoard2.getLeft() - xl, tangramBoard2.getTop() - yt, null);
		c.drawBitmap(tangramBoard3.currentBitmap, tangramBoard3.getLeft() - xl, tangramBoard3.getTop() - yt, null);
		c.drawBitmap(tangramBoard4.currentBitmap, tangramBoard4.getLeft() - xl, tangramBoard4.getTop() - yt, null);
		c.drawBitmap(tangramBoard5.currentBitmap, tangramBoard5.getLeft() - xl, tangramBoard5.getTop() - yt, null);
		c.drawBitmap(tangramBoard6.currentBitmap, tangramBoard6.getLeft() - xl, tangramBoard6.getTop() - yt, null);
		c.drawBitmap(tangramBoard7.currentBitmap, tangramBoard7.getLeft() - xl, tangramBoard7.getTop() - yt, null);
		
		int size = 0;
		for(int m=0; m < w; m++){
			for(int n=0; n < h; n++){
				if(prev.getPixel(m, n)!=0){
					size++;
				}
			}
		}
		// Same coverage gate as the T-puzzle version, with a 31000-pixel floor for the seven
		// pieces.
		if(size < 31000){
			return null;
		}
		// Resize to 64
		if(w > h){
			float f = w / 64.0f;
			float sh = h / f;
			prev = Bitmap.createScaledBitmap(prev, 64, (int)sh, false);
		}else{
			float f = h / 64.0f;
			float sw = w / f;
			prev = Bitmap.createScaledBitmap(prev, (int)sw, 64, false);
		}
		return prev;
	}
	
	/**
	 * Chooses the board set by the puzzle type, so the boundary and the preview always use the
	 * same pieces.
	 */
	private int[] getBoundary(){
		if(currentPuzzle.type == PuzzleModel.TANGRAM){
			return getBoundary4Tangram();
		}else{
			return getBoundary4TPuzzle();
		}
	}
	
	/**
	 * Each board's getRect is read as left, top, right, bottom; the result is the union box of all
	 * four, returned in that order.
	 */
	private int[] getBoundary4TPuzzle(){
            int[][] coord = new int[4][4];
            coord[0] = tpuzzleBoard1.getRect();
            coord[1] = tpuzzleBoard2.getRect();
            coord[2] = tpuzzleBoard3.getRect();
            coord[3] = tpuzzleBoard4.getRect();
            
            int xl = coord[0][0];
            int yt = coord[0][1];
            int xr = coord[0][2];
            int yb = coord[0][3];
            
            for(int i=0; i < coord.length; i++){
                    if(coord[i][0] < xl){
                            xl = coord[i][0];
                    }
                    if(coord[i][1] < yt){
                            yt = coord[i][1];
                    }
                    if(coord[i][2] > xr){
                            xr = coord[i][2];
                    }
                    if(coord[i][3] > yb){
                            yb = coord[i][3];
                    }
            }
            return new int[]{xl, yt, xr, yb};
	}
	
	private int[] getBoundary4Tangram(){
            int[][] coord = new int[7][4];
            coord[0] = tangramBoard1.getRect();
            coord[1] = tangramBoard2.getRect();
            coord[2] = tangramBoard3.getRect();
            coord[3] = tangramBoard4.getRect();
            coord[4] = tangramBoard5.getRect();
            coord[5] = tangramBoard6.getRect();
            coord[6] = tangramBoard7.getRect();
            
            int xl = coord[0][0];
            int yt = coord[0][1];
            int xr = coord[0][2];
            int yb = coord[0][3];
            
            // Index 0 seeds the extremes, so the loop's first pass changes nothing; smaller left
            // and top values and larger right and bottom values widen the box.
            for(int i=0; i < coord.length; i++){
                    if(coord[i][0] < xl){
                            xl = coord[i][0];
                    }
                    if(coord[i][1] < yt){
                            yt = coord[i][1];
                    }
                    if(coord[i][2] > xr){
                            xr = coord[i][2];
                    }
                    if(coord[i][3] > yb){
                            yb = coord[i][3];
                    }
            }
            return new int[]{xl, yt, xr, yb};
	}
	
	/*
	 * return 0 means OK
	 * return 2 means Fatal Fail, I found a big hole
	 */
	private int checkMass(Bitmap prev, int i, int j, int pw, int ph, int massSize){
		int rs = 0;
		int m = 5;
		int n = 5;
		int massFreedom = massSize;
		if(massSize >= 24){
			m = 5;
			n = 5;
			massFreedom = 25;
		}else if(massSize >= 20){
			m = 5;
			n = 5;
			massFreedom = 24;
		}else if(massSize >= 16){
			if(pw > ph){
				m = 5;
				n = 4;
			}else{
				m = 4;
				n = 5;
			}
			massFreedom = 19;
		}else if(massSize >= 12){
			m = 4;
			n = 4;
			massFreedom = 15;
		}else if(massSize >= 9){
			if(pw > ph){
				m = 4;
				n = 3;
			}else{
				m = 3;
				n = 4;
			}
			massFreedom = 11;
		}else{
			m = 3;
			n = 3;
		}
		
		int count = 0;
		// Windows that would run past the right or bottom edge are not counted and return 0.
		if( i <= pw - m && j <= ph - n){
			for(int a=0; a < m; a++){
				for(int b=0; b < n; b++){
					if(prev.getPixel(i+a, j+b)!=0){
						count++;
					}
				}
			}
			if(count >= massFreedom){
	    		rs = 2;
	    		if(Preferences.UNDER_EMULATOR){
	    			System.out.println("Mass: " + i + "  " + j + " count: " + count + " massSize: " + massSize);
	    		}
	    	}
		}
		return rs;
	}
	
	/**
	 * Board views must be passed in this order; their currentBitmap and position are read from
	 * this thread.
	 */
	public Daemon(
			BoardView tpuzzleBoard1, 
			BoardView tpuzzleBoard2, 
			BoardView tpuzzleBoard3,
			BoardView tpuzzleBoard4,
			BoardView tangramBoard1, 
			BoardView tangramBoard2, 
			BoardView tangramBoard3,
			BoardView tangramBoard4,
			BoardView tangramBoard5,
			BoardView tangramBoard6,
			BoardView tangramBoard7,
			Handler h){
		this.tpuzzleBoard1 = tpuzzleBoard1;
		this.tpuzzleBoard2 = tpuzzleBoard2;
		this.tpuzzleBoard3 = tpuzzleBoard3;
		this.tpuzzleBoard4 = tpuzzleBoard4;

		this.tangramBoard1 = tangramBoard1;
		this.tangramBoard2 = tangramBoard2;
		this.tangramBoard3 = tangramBoard3;
		this.tangramBoard4 = tangramBoard4;
		this.tangramBoard5 = tangramBoard5;
		this.tangramBoard6 = tangramBoard6;
		this.tangramBoard7 = tangramBoard7;
		
		this.handler = h;
	}
	
	@Override
	public void run() {
		while (isActive) {
			// A touch on the diagram in edit mode sets this flag; the current preview is then
			// written to external storage as a PNG named from prevDiagramIndex, and the index is
			// bumped only after a successful write.
			if(isSaveDiagram){
				isSaveDiagram = false;
				if(Preferences.EDITMODE){
					try {
						File f = Environment.getExternalStorageDirectory();
						File f2 = new File(f, "d" + Preferences.prevDiagramIndex + ".png");
						if(!f2.exists()){
							f2.createNewFile();
						}
						FileOutputStream out = new FileOutputStream(f2);
						preview.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
						Preferences.prevDiagramIndex ++;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				// Because of the short-circuit, check is not called while isReloaded is false, so
				// isBoardMoved stays set until the next reload.
				if(isReloaded && check()){
					isReloaded = false;
					// Clearing the cached count makes the next puzzle's target bitmap be counted
					// afresh.
					totalPixels = -1;
					handler.sendEmptyMessage(TPuzzle.MSG_GOT_IT);
					try {
						// A two-second pause after a success before the loop checks again.
						sleep(2000);
					} catch (InterruptedException e) {
						
					}
				}else{
					if(Preferences.DEBUG || Preferences.EDITMODE){
						handler.sendEmptyMessage(TPuzzle.MSG_PREVIEW);
					}
				}
			}
			
			// Clears any pending interrupt so the half-second sleep below is not cut short at
			// once.
			Thread.interrupted();
			try {
				/* wait 0.5 second before next check */
				sleep(500);
			} catch (InterruptedException e) {
			}
		}
	}
	
}
