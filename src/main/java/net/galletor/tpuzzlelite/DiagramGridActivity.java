/*
 * Shows every diagram in DiagramLibrary as an 80 x 80 grid cell and returns the chosen position to
 * the caller. Each cell is drawn into its own bitmap: a border that is green for solved, grey for
 * locked and white otherwise, a translucent white wash, the IQ and position labels, and the
 * diagram image centred. Positions below TPuzzleNum are T-puzzles and the rest tangrams. Unless
 * donated, 30 T-puzzles and 70 tangrams start unlocked and each solved one of a type unlocks 2
 * more of that type, capped at the library size. A click on an unlocked cell sets RESULT_OK with
 * the position in EXTRA_POS and finishes; a locked one only shows a toast.
 */
package net.galletor.tpuzzlelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

public class DiagramGridActivity extends Activity {
	private GridView gridView;
	/* Total diagram's number for initial IQ-Test.
	 * Both number are dividable 2
	 */
	public final static int initTPuzzleNum = 30;
	public final static int initTangramNum = 70;
	public final static int increaseStep = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.diagrams_grid);
        
		gridView = (GridView)findViewById(R.id.diagramGrid);
		
		gridView.setAdapter(new ImageAdapter(this));
		gridView.setFocusableInTouchMode(true);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// id equals the position, because getItemId returns the position unchanged.
				if(isExceed((int)id)){
					Toast mToast = Toast.makeText(DiagramGridActivity.this, R.string.msg_inactive, Toast.LENGTH_SHORT);
					mToast.show();
				}else{
					Intent intent = new Intent();   
					intent.putExtra(TPuzzle.EXTRA_POS, id);
					setResult(Activity.RESULT_OK, intent);    
					DiagramGridActivity.this.finish();
				}
			}
			
    	});
    }
    
    /**
     * Example: with 5 T-puzzles solved and not donated, 30 + 5 * 2 = 40 are unlocked, unless the
     * library holds fewer.
     */
    public int getTPuzzleNum(){
    	int rs;
    	// If donated, all diagrams are activated
    	if(Preferences.isDonated(this)){
    		rs = DiagramLibrary.TPuzzleNum;
    	}else{
    		int solved = Preferences.getTPuzzleSolvedNums(this);
    		rs = initTPuzzleNum + solved * increaseStep;
    		if(rs > DiagramLibrary.TPuzzleNum){
    			rs = DiagramLibrary.TPuzzleNum;
    		}
    	}
    	return rs;
    }
    
    public int getTangramNum(){
    	int rs;
    	if(Preferences.isDonated(this)){
    		rs = DiagramLibrary.TangramNum;
    	}else{
    		int solved = Preferences.getTangramSolvedNums(this);
    		rs = initTangramNum + solved * increaseStep;
    		if(rs > DiagramLibrary.TangramNum){
    			rs = DiagramLibrary.TangramNum;
    		}
    	}
    	return rs;
    }
    
    /*
     * Check if a puzzle whether active or inactive
     */
    public boolean isExceed(int position){
    	boolean rs = false;
    	if(Preferences.FULLMODE){
    		return rs;
    	}
    	// Shifts to one-based so it can be compared with the unlocked counts: with 40 unlocked,
    	// position 39 is open and position 40 is locked.
    	position += 1;
    	if(position <= DiagramLibrary.TPuzzleNum){
    		if(position > getTPuzzleNum()){
    			rs = true;
    		}
    	}else{
    		if(position - DiagramLibrary.TPuzzleNum > getTangramNum()){
    			rs = true;
    		}
    	}
    	
    	return rs;
    }
    
    public class ImageAdapter extends BaseAdapter {
    	private Context mContext;
    	String solvedDiagrams;
    	
        public ImageAdapter(Context c) {
                mContext = c;
                // The solved list is read once here, so cells reflect the state when the adapter
                // was built.
                solvedDiagrams = Preferences.getSolvedDiagrams(c);
        }

        public int getCount() {
        	return DiagramLibrary.size();
        }

        public Object getItem(int position) {
        	return getPuzzlePosition(position);
        }

        public long getItemId(int position) {
        	return getPuzzlePosition(position);
        }

        public int getPuzzlePosition(int position){
			return position;
		}        
        
        int gridW = 80;
        int gridH = 80;
        AbsListView.LayoutParams gridParam = new AbsListView.LayoutParams(gridW,gridH);
        
        public View getView(final int position, View convertView, ViewGroup parent) {
        	ImageView imageView;
        	
        	// A recycled view keeps its layout settings; only its bitmap is replaced below.
        	if (convertView == null) {  // if it's not recycled, initialize some attributes
				imageView = new ImageView(mContext);
                imageView.setLayoutParams(gridParam);
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(1, 1, 1, 1);
            } else {
                imageView = (ImageView) convertView;
            }
        	
            String iqText;
            String posText;
        	
        	// Draw a grid which contains a piece of diagram
        	Bitmap diagramBitmap = BitmapFactory.decodeResource(getResources(), DiagramLibrary.getResIdByPos(getPuzzlePosition(position)));
        	Bitmap gridBitmap = Bitmap.createBitmap(gridW, gridH, Bitmap.Config.ARGB_8888);
        	Canvas canvas = new Canvas(gridBitmap);
        	Paint paint = new Paint();
        	
        	PuzzleModel pm = DiagramLibrary.getPuzzleModelByPos(getPuzzlePosition(position));
        	
        	// If it's solved, green border
        	if(solvedDiagrams.indexOf(";" + pm.id + ";")==-1){
        		// non-activated diagrams are printed with grey color 
        		if(isExceed(position)){
            		paint.setColor(Color.GRAY);
            	}else{
            		paint.setColor(Color.WHITE);
            	}
        	}else{
        		paint.setColor(Color.GREEN);
        	}
        	
        	paint.setStrokeWidth(3);
        	paint.setStyle(Paint.Style.STROKE);
        	canvas.drawRect(new Rect(0, 0, gridW-1, gridH-1), paint);
        	// The translucent white fill is drawn over the border, toning it down together with
        	// the cell background.
        	paint.setColor(Color.argb(112, 255, 255, 255));
        	paint.setStyle(Paint.Style.FILL);
        	canvas.drawRect(new Rect(0, 0, gridW, gridH), paint);
        	
        	// Draw bottom labels
        	paint.setColor(Color.GRAY);
        	paint.setTextSize(8f);
        	iqText = Integer.toString(pm.IQ);
        	
        	posText = DiagramLibrary.getPosText(pm.id);
        	canvas.drawText(iqText, 2, gridH-3, paint);
        	canvas.drawText(posText, 50, gridH-3, paint);
        	
        	// Draw diagram's picture
        	int w = diagramBitmap.getWidth();
        	int h = diagramBitmap.getHeight();
            // Centring offsets: a 60 x 40 image in an 80 x 80 cell is drawn at 10, 20.
            int x = (gridW - w) / 2;
            int y = (gridW - h) / 2;
            canvas.drawBitmap(diagramBitmap, x, y, null);
            
        	imageView.setImageBitmap(gridBitmap);

            return imageView;
        }

	        
    }

}
