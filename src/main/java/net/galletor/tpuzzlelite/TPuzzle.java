/*
 * Runs the main puzzle screen. It loads four T-puzzle pieces and seven tangram pieces from the
 * layout and shows one set at a time, chosen by the current diagram. Touch and trackball input
 * move whichever piece Daemon.focusBoard holds. Progress lives in static fields of Daemon and in
 * Preferences: onResume reloads the saved index, preparePuzzle lays out the pieces and hands the
 * target bitmap to Daemon, and a new Daemon started on each resume reports back through the
 * handler. A solved message records the solve, advances and saves the index, and arms
 * PREPARE_FOR_NEXT so the next touch-down lays out the following puzzle.
 */
package net.galletor.tpuzzlelite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Random;

import net.galletor.tpuzzlelite.util.ContentUtil;
import net.galletor.tpuzzlelite.util.DialogUtil;

public class TPuzzle extends Activity {

	/**
	 * Intent extra key under which the diagram grid returns the chosen position as a long;
	 * onActivityResult reads it.
	 */
	public static final String EXTRA_POS = "Diagram_Position";

	/**
	 * Last touch point accepted by touch_move. Each accepted move shifts the focused piece by the
	 * change from this point, then replaces it.
	 */
	private float mX, mY;
	/**
	 * Running sum of the pressure from the down event plus up to five moves; PRESSURE_COUNT is how
	 * many samples were summed, and their ratio is the average used to drop light moves.
	 */
	private static float PRESSURE = 0.13f;
	private static int PRESSURE_COUNT = 0;
	private BoardView[] TPuzzleBoards, TangramBoards;
	private BoardView tPuzzleBoard1;
	private BoardView tPuzzleBoard2;
	private BoardView tPuzzleBoard3;
	private BoardView tPuzzleBoard4;
	private BoardView tangramBoard1;
	private BoardView tangramBoard2;
	private BoardView tangramBoard3;
	private BoardView tangramBoard4;
	private BoardView tangramBoard5;
	private BoardView tangramBoard6;
	private BoardView tangramBoard7;

	private ButtonView rotateLeftButton, rotateRightButton, reverseButton;
	private DiagramView diagramView;
	private TextView txtLevel;

	/**
	 * A new Daemon is built and started in each onResume; onPause clears its isActive flag.
	 */
	private Daemon daemon;
	public static final int MSG_GOT_IT = 1;
	public static final int MSG_PREVIEW = 2;
	public static final int MSG_SHOW_DIAGRAMS = 3;
	public static final int MSG_PREPARE = 5;

	/** set once a puzzle is solved; the next touch prepares the following puzzle */
	private static boolean PREPARE_FOR_NEXT = false;
	private static boolean STARTED = false;
	/**
	 * Set when the grid activity returns without a choice, so the following onResume keeps the
	 * current layout instead of laying the puzzle out again; onPause clears it.
	 */
	private static boolean fromGridView = false;
	public static boolean SET_SCREEN = false;
	public static boolean IS_LAND_SCREEN = true;

	/**
	 * Built during activity construction, so it is bound to the UI thread and its cases may touch
	 * views; both the Daemon and the DiagramView are handed this handler.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_GOT_IT:
				PREPARE_FOR_NEXT = true;
				
				// The solve is credited to the tangram or T-puzzle tally, by the type of the
				// puzzle Daemon holds, before the index moves on.
				if(Daemon.currentPuzzle.type == PuzzleModel.TANGRAM)
					Preferences.addSolvedNumForTangram(TPuzzle.this, Daemon.currentPuzzleIndex);
				else
					Preferences.addSolvedNumForTpuzzle(TPuzzle.this, Daemon.currentPuzzleIndex);
				
				Daemon.currentPuzzleIndex++;
				// Clamps at the last diagram. With 40 diagrams, solving index 39 gives 40, which
				// is set back to 39, so the last puzzle is offered again.
				if (Daemon.currentPuzzleIndex >= DiagramLibrary.size())
					Daemon.currentPuzzleIndex = DiagramLibrary.size() - 1;
				Preferences
						.saveDiagramIndex(TPuzzle.this, Daemon.currentPuzzleIndex);

				Toast mToast;
				// Time since Daemon.startTime was last reset (in preparePuzzle or onResume) picks
				// the toast: 45000 ms gives perfect, 75000 great, 150000 good, and 200000 the
				// plain message.
				long t = System.currentTimeMillis()-Daemon.startTime;
				if(t<60000){
					mToast = Toast.makeText(TPuzzle.this, 
							R.string.msg_perfect, Toast.LENGTH_LONG);
				}else if(t<120000){
					mToast = Toast.makeText(TPuzzle.this, 
							R.string.msg_great, Toast.LENGTH_LONG);
				}else if(t<180000){
					mToast = Toast.makeText(TPuzzle.this, 
							R.string.msg_good, Toast.LENGTH_LONG);
				}else{
					mToast = Toast.makeText(TPuzzle.this, 
							R.string.msg_got_it, Toast.LENGTH_LONG);
				}
				vibrate(25);
				mToast.show();
				
				break;
			case MSG_PREVIEW:
				diagramView.setImageBitmap(Daemon.preview);
				break;
			case MSG_SHOW_DIAGRAMS:
				Intent intent = new Intent();
				intent.setClass(TPuzzle.this, DiagramGridActivity.class);
				// The outcome, picked or cancelled, comes back through onActivityResult with
				// request code 0.
				startActivityForResult(intent, 0);
				break;
			case MSG_PREPARE:
				preparePuzzle();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Preferences.UNDER_EMULATOR)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The pieces and controls are looked up here, but the first layout of a puzzle happens in
		// onResume, which follows onCreate.
		setContentView(R.layout.main);

		initAdmob();
		setBoards4TPuzzle();
		setBoards4Tangram();
		setControlPanel();
		DiagramLibrary.init();

		// The help dialog opens when the stored solved-diagrams string is at most one character
		// long.
		String s = Preferences.getSolvedDiagrams(this);
		if(s.length()<=1)
			showHelp();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// onActivityResult runs before onResume. A pick saves the new index and lays it out; a
		// cancel sets fromGridView so onResume leaves the pieces where the player moved them.
		if (resultCode == RESULT_OK) {
			// A missing extra falls back to position 0; the long is cast to an int index.
			long pos = data.getLongExtra(EXTRA_POS, 0);
			Daemon.currentPuzzleIndex = (int) pos;
			Preferences.saveDiagramIndex(this, Daemon.currentPuzzleIndex);
			preparePuzzle();
		} else {
			fromGridView = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		daemon.isActive = false;
		fromGridView = false;
		STARTED = false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The saved index is clamped to the last diagram in case it is past the end of the
		// library.
		Daemon.currentPuzzleIndex = Preferences.getDiagramIndex(this);
		if (Daemon.currentPuzzleIndex >= DiagramLibrary.size())
			Daemon.currentPuzzleIndex = DiagramLibrary.size() - 1;

		// preparePuzzle is skipped only right after a cancelled visit to the grid.
		if (!fromGridView) {
			fromGridView = false;
			preparePuzzle();
		}

		// The Daemon gets all eleven pieces, whichever set is visible, plus the handler it reports
		// through.
		daemon = new Daemon(
				tPuzzleBoard1,
				tPuzzleBoard2,
				tPuzzleBoard3,
				tPuzzleBoard4,
				tangramBoard1,
				tangramBoard2,
				tangramBoard3,
				tangramBoard4,
				tangramBoard5,
				tangramBoard6,
				tangramBoard7,
				handler);

		daemon.start();
		// The solve timer restarts on every resume, so the toast rating counts from the latest
		// resume.
		Daemon.startTime = System.currentTimeMillis();
		
		// The vibrator is fetched here, so vibrate() does nothing before the first resume.
		vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);

		STARTED = true;
	}

	private boolean touched = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		// A touch-down after a solve first lays out the next puzzle, then goes on as an ordinary
		// touch on the new layout.
		if (action == MotionEvent.ACTION_DOWN)
			if (PREPARE_FOR_NEXT) {
				PREPARE_FOR_NEXT = false;
				preparePuzzle();
			}

		// With no focused piece, the event is left unconsumed.
		if (Daemon.focusBoard == null)
			return false;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new gesture restarts the pressure average from the down sample alone.
			PRESSURE = event.getPressure();
			PRESSURE_COUNT = 1;
			return touch_start(x, y);

		case MotionEvent.ACTION_MOVE:

			// Only the first five moves are added (count up to 6); after that the average stays
			// fixed for the gesture. Example: down 0.5, then a move of 0.4 gives sum 0.9 and count
			// 2, so the average is 0.45 and the cutoff is 0.36. A 0.4 move goes through; a 0.3
			// move would be skipped.
			if (PRESSURE_COUNT <= 5) {
				PRESSURE = PRESSURE + event.getPressure();
				PRESSURE_COUNT++;
			}

			// ignore moves pressed much lighter than the averaged pressure
			if (event.getPressure() < (PRESSURE / PRESSURE_COUNT) * 0.8f) {
				break;
			}

			touch_move(x, y);
			break;

		case MotionEvent.ACTION_UP:
			// Clearing touched makes touch_move ignore input until the next down.
			touched = false;
			break;
		}
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			System.out.println("Focus next");
			focusNext();
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (Daemon.focusBoard != null) {
				// Trackball deltas are scaled by the device precision and by a factor that grows
				// with batched history. With 4 history samples, f is 2 and the factor is 4, so x 1
				// at precision 1 moves 4.5 px.
				float f = event.getHistorySize()*0.5f;
				Daemon.focusBoard.move(event.getX()*event.getXPrecision()*(2+f)+0.5f, 
						event.getY()*event.getYPrecision()*(2+f)+0.5f);
			}
			break;
		}
		if (Preferences.UNDER_EMULATOR) {
			System.out.println("rawX: " + event.getRawX()+
					"  getXPrecision: "+event.getXPrecision()+" x: "+event.getX());
		}
		return true;
	}

	/**
	 * Cycles focus through the board array for the current puzzle type, wrapping from last to
	 * first. With no focused piece it focuses the first board; a focused piece from the other set
	 * matches nothing, so focus stays.
	 */
	private void focusNext() {
		if (Daemon.currentPuzzle.type == PuzzleModel.TANGRAM) {
			if (Daemon.focusBoard != null) {
				int len = TangramBoards.length;
				for (int i = 0; i < len; i++) {
					if (Daemon.focusBoard == TangramBoards[i]) {
						if (i + 1 >= len) {
							TangramBoards[0].focus();
							break;
						} else {
							TangramBoards[i + 1].focus();
							break;
						}
					}
				}
			} else {
				tangramBoard1.focus();
			}
		} else {
			
			if (Daemon.focusBoard != null) {
				int len = TPuzzleBoards.length;
				for (int i = 0; i < len; i++) {
					if (Daemon.focusBoard == TPuzzleBoards[i]) {
						if (i + 1 >= len) {
							TPuzzleBoards[0].focus();
							break;
						} else {
							TPuzzleBoards[i + 1].focus();
							break;
						}
					}
				}
			} else {
				tPuzzleBoard1.focus();
			}
		}
	}

	/**
	 * Records the start point and arms touch_move for this gesture.
	 */
	private boolean touch_start(float x, float y) {
		mX = x;
		mY = y;
		touched = true;
		return true;
	}

	private void touch_move(float x, float y) {
		if (touched) {
			float dx = x - mX;
			float dy = y - mY;
			// Outside edit mode, moves within sqrt(10), about 3.2 px, of the last accepted point
			// are dropped without updating mX/mY, so slow drags build up until they pass it. dx=3,
			// dy=1 gives 10 and is ignored; dx=3, dy=2 gives 13 and moves.
			if (!Preferences.EDITMODE && dx * dx + dy * dy <= 10)
				return;

			mX = x;
			mY = y;

			if (Daemon.focusBoard != null) {
				Daemon.focusBoard.move(dx, dy);
			}
		}

	}

	/**
	 * The ids double as menu order values in onCreateOptionsMenu.
	 */
	private static final int MENU_ITEM_HELP = 0;
	private static final int MENU_ITEM_ABOUT = 1;
	private static final int MENU_ITEM_DONATE = 2;
	private static final int MENU_ITEM_MORE = 3;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item;
		item = menu.add(0, MENU_ITEM_HELP, 0, R.string.menu_help);
		{
			item.setIcon(android.R.drawable.ic_menu_help);
		}

		item = menu.add(0, MENU_ITEM_ABOUT, 1, R.string.menu_about);
		{
			item.setIcon(R.drawable.logo);
		}

		// The donate entry appears only until Preferences records a donation.
		if (!Preferences.isDonated(this)) {
			item = menu.add(0, MENU_ITEM_DONATE, 2, R.string.menu_donate);
			{
				item.setIcon(R.drawable.paypal);
			}
		}

		item = menu.add(0, MENU_ITEM_MORE, 3, R.string.menu_more_apps);
		{
			item.setIcon(android.R.drawable.ic_menu_more);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		Intent intent;
		switch (item.getItemId()) {
		case MENU_ITEM_HELP:
			showHelp();
			handled = true;
			break;
		case MENU_ITEM_ABOUT:
			showAbout();
			handled = true;
			break;
		case MENU_ITEM_MORE:
			// Both store entries open a market: URI through ACTION_VIEW.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=\"Sample Puzzle Works\""));
			startActivity(intent);
			handled = true;
			break;
		case MENU_ITEM_DONATE:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.galletor.tpuzzle2"));
			startActivity(intent);
			handled = true;
			break;
		}
		return handled;
	}

	private void setControlPanel() {
		// Action codes -1 and 1 are set for the rotate buttons and 0 for reverse; ButtonView acts
		// on them.
		rotateLeftButton = (ButtonView) findViewById(R.id.rotateLeft);
		rotateLeftButton.setAction(-1);
		rotateRightButton = (ButtonView) findViewById(R.id.rotateRight);
		rotateRightButton.setAction(1);

		reverseButton = (ButtonView) findViewById(R.id.reverseBtn);
		reverseButton.setAction(0);

		diagramView = (DiagramView) findViewById(R.id.prevImg);
		diagramView.setHandler(handler);

		// txtLevel shows the level that preparePuzzle writes for each diagram.
		txtLevel = (TextView) findViewById(R.id.txtLevel);
		
	}

	/**
	 * Each piece gets normal, focused, flipped and flipped-focused drawables. Board 1 reuses its
	 * normal images for the flipped state and is marked symmetric; boards 2 to 4 have their own
	 * flip images.
	 */
	private void setBoards4TPuzzle() {

		tPuzzleBoard1 = (BoardView) findViewById(R.id.b1);
		tPuzzleBoard1.setFocusResId(R.drawable.b1_focus);
		tPuzzleBoard1.setResId(R.drawable.b1);
		tPuzzleBoard1.setFlipResId(R.drawable.b1);
		tPuzzleBoard1.setFlipFocusResId(R.drawable.b1_focus);
		tPuzzleBoard1.setFocusable(true);
		tPuzzleBoard1.setFocusableInTouchMode(true);
		tPuzzleBoard1.setSymmetry(true);

		tPuzzleBoard2 = (BoardView) findViewById(R.id.b2);
		tPuzzleBoard2.setFocusResId(R.drawable.b2_focus);
		tPuzzleBoard2.setResId(R.drawable.b2);
		tPuzzleBoard2.setFlipResId(R.drawable.b2_flip);
		tPuzzleBoard2.setFlipFocusResId(R.drawable.b2_flip_focus);
		tPuzzleBoard2.setFocusable(true);
		tPuzzleBoard2.setFocusableInTouchMode(true);

		tPuzzleBoard3 = (BoardView) findViewById(R.id.b3);
		tPuzzleBoard3.setFocusResId(R.drawable.b3_focus);
		tPuzzleBoard3.setResId(R.drawable.b3);
		tPuzzleBoard3.setFlipResId(R.drawable.b3_flip);
		tPuzzleBoard3.setFlipFocusResId(R.drawable.b3_flip_focus);
		tPuzzleBoard3.setFocusable(true);
		tPuzzleBoard3.setFocusableInTouchMode(true);

		tPuzzleBoard4 = (BoardView) findViewById(R.id.b4);
		tPuzzleBoard4.setFocusResId(R.drawable.b4_focus);
		tPuzzleBoard4.setResId(R.drawable.b4);
		tPuzzleBoard4.setFlipResId(R.drawable.b4_flip);
		tPuzzleBoard4.setFlipFocusResId(R.drawable.b4_flip_focus);
		tPuzzleBoard4.setFocusable(true);
		tPuzzleBoard4.setFocusableInTouchMode(true);
		
		// Array order sets the order focusNext cycles through.
		TPuzzleBoards = new BoardView[]{
			tPuzzleBoard1, tPuzzleBoard2, tPuzzleBoard3, tPuzzleBoard4	
		};
	}

	/**
	 * Tangram pieces 1 to 3 and 5 to 7 reuse their normal images when flipped and are marked
	 * symmetric; only piece 4 has separate flip drawables.
	 */
	private void setBoards4Tangram() {
		tangramBoard1 = (BoardView) findViewById(R.id.t1);
		tangramBoard1.setFocusResId(R.drawable.t1_focus);
		tangramBoard1.setResId(R.drawable.t1);
		tangramBoard1.setFlipResId(R.drawable.t1);
		tangramBoard1.setFlipFocusResId(R.drawable.t1_focus);
		tangramBoard1.setFocusable(true);
		tangramBoard1.setFocusableInTouchMode(true);
		tangramBoard1.setSymmetry(true);

		tangramBoard2 = (BoardView) findViewById(R.id.t2);
		tangramBoard2.setFocusResId(R.drawable.t2_focus);
		tangramBoard2.setResId(R.drawable.t2);
		tangramBoard2.setFlipResId(R.drawable.t2);
		tangramBoard2.setFlipFocusResId(R.drawable.t2_focus);
		tangramBoard2.setFocusable(true);
		tangramBoard2.setFocusableInTouchMode(true);
		tangramBoard2.setSymmetry(true);

		tangramBoard3 = (BoardView) findViewById(R.id.t3);
		tangramBoard3.setFocusResId(R.drawable.t3_focus);
		tangramBoard3.setResId(R.drawable.t3);
		tangramBoard3.setFlipResId(R.drawable.t3);
		tangramBoard3.setFlipFocusResId(R.drawable.t3_focus);
		tangramBoard3.setFocusable(true);
		tangramBoard3.setFocusableInTouchMode(true);
		tangramBoard3.setSymmetry(true);

		tangramBoard4 = (BoardView) findViewById(R.id.t4);
		tangramBoard4.setFocusResId(R.drawable.t4_focus);
		tangramBoard4.setResId(R.drawable.t4);
		tangramBoard4.setFlipResId(R.drawable.t4_flip);
		tangramBoard4.setFlipFocusResId(R.drawable.t4_flip_focus);
		tangramBoard4.setFocusable(true);
		tangramBoard4.setFocusableInTouchMode(true);

		tangramBoard5 = (BoardView) findViewById(R.id.t5);
		tangramBoard5.setFocusResId(R.drawable.t5_focus);
		tangramBoard5.setResId(R.drawable.t5);
		tangramBoard5.setFlipResId(R.drawable.t5);
		tangramBoard5.setFlipFocusResId(R.drawable.t5_focus);
		tangramBoard5.setFocusable(true);
		tangramBoard5.setFocusableInTouchMode(true);
		tangramBoard5.setSymmetry(true);

		tangramBoard6 = (BoardView) findViewById(R.id.t6);
		tangramBoard6.setFocusResId(R.drawable.t6_focus);
		tangramBoard6.setResId(R.drawable.t6);
		tangramBoard6.setFlipResId(R.drawable.t6);
		tangramBoard6.setFlipFocusResId(R.drawable.t6_focus);
		tangramBoard6.setFocusable(true);
		tangramBoard6.setFocusableInTouchMode(true);
		tangramBoard6.setSymmetry(true);

		tangramBoard7 = (BoardView) findViewById(R.id.t7);
		tangramBoard7.setFocusResId(R.drawable.t7_focus);
		tangramBoard7.setResId(R.drawable.t7);
		tangramBoard7.setFlipResId(R.drawable.t7);
		tangramBoard7.setFlipFocusResId(R.drawable.t7_focus);
		tangramBoard7.setFocusable(true);
		tangramBoard7.setFocusableInTouchMode(true);
		tangramBoard7.setSymmetry(true);
		
		// Array order sets the order focusNext cycles through.
		TangramBoards = new BoardView[]{
			tangramBoard1, tangramBoard2, tangramBoard3, tangramBoard4, 
			tangramBoard5, tangramBoard6, tangramBoard7
		};
	}

	/**
	 * Each T-puzzle piece is placed at a random spot in its own range: piece 1 at x 100–149, y
	 * 0–49; piece 2 at x 250–329, y 0–79; piece 3 at x 100–149, y 140–209; piece 4 at x 250–329, y
	 * 130–209.
	 */
	private void randomPosition4TPuzzle() {

		Random ran = new Random();
		int x, y;

		x = ran.nextInt(50) + 100;
		y = ran.nextInt(50);
		tPuzzleBoard1.setXY(x, y);

		x = ran.nextInt(80) + 250;
		y = ran.nextInt(80);
		tPuzzleBoard2.setXY(x, y);

		x = ran.nextInt(50) + 100;
		y = ran.nextInt(70) + 140;
		tPuzzleBoard3.setXY(x, y);

		x = ran.nextInt(80) + 250;
		y = ran.nextInt(80) + 130;
		tPuzzleBoard4.setXY(x, y);
	}

	/**
	 * Every call rotates and places the seven tangram pieces at the same fixed angles and
	 * coordinates, so each tangram starts from one layout.
	 */
	private void randomPosition4Tangram() {

		tangramBoard1.rotate(0);
		tangramBoard1.setXY(90, 0);

		tangramBoard2.rotate(-90);
		tangramBoard2.setXY(90, 190);

		tangramBoard3.rotate(-45);
		tangramBoard3.setXY(90, 95);

		tangramBoard4.rotate(0);
		tangramBoard4.setXY(200, 265);

		tangramBoard5.rotate(90);
		tangramBoard5.setXY(190, 5);

		tangramBoard6.rotate(45);
		tangramBoard6.setXY(290, 260);

		tangramBoard7.rotate(45);
		tangramBoard7.setXY(130, 65);
	}

	private void showTPuzzle() {
		tPuzzleBoard1.setVisibility(View.VISIBLE);
		tPuzzleBoard2.setVisibility(View.VISIBLE);
		tPuzzleBoard3.setVisibility(View.VISIBLE);
		tPuzzleBoard4.setVisibility(View.VISIBLE);
	}

	/**
	 * INVISIBLE rather than GONE, so hidden pieces keep their layout space.
	 */
	private void hideTPuzzle() {
		tPuzzleBoard1.setVisibility(View.INVISIBLE);
		tPuzzleBoard2.setVisibility(View.INVISIBLE);
		tPuzzleBoard3.setVisibility(View.INVISIBLE);
		tPuzzleBoard4.setVisibility(View.INVISIBLE);
	}

	private void showTangram() {
		tangramBoard1.setVisibility(View.VISIBLE);
		tangramBoard2.setVisibility(View.VISIBLE);
		tangramBoard3.setVisibility(View.VISIBLE);
		tangramBoard4.setVisibility(View.VISIBLE);
		tangramBoard5.setVisibility(View.VISIBLE);
		tangramBoard6.setVisibility(View.VISIBLE);
		tangramBoard7.setVisibility(View.VISIBLE);
	}

	/**
	 * INVISIBLE rather than GONE, so hidden pieces keep their layout space.
	 */
	private void hideTangram() {
		tangramBoard1.setVisibility(View.INVISIBLE);
		tangramBoard2.setVisibility(View.INVISIBLE);
		tangramBoard3.setVisibility(View.INVISIBLE);
		tangramBoard4.setVisibility(View.INVISIBLE);
		tangramBoard5.setVisibility(View.INVISIBLE);
		tangramBoard6.setVisibility(View.INVISIBLE);
		tangramBoard7.setVisibility(View.INVISIBLE);
	}

	/**
	 * Lays out the diagram at Daemon.currentPuzzleIndex by showing its piece set, focusing and
	 * positioning the pieces, setting the preview, and giving Daemon the new model, bitmap and
	 * start time.
	 */
	private void preparePuzzle() {

		// Cleared so a later touch-down does not lay out the puzzle a second time.
		PREPARE_FOR_NEXT = false;

		txtLevel.setText(Integer.toString(DiagramLibrary.getIQLevel(Daemon.currentPuzzleIndex)));

		// The diagram's type picks which piece set is shown; the other set is hidden.
		if (DiagramLibrary.getPuzzleModelByPos(Daemon.currentPuzzleIndex).type == PuzzleModel.TANGRAM) {
			hideTPuzzle();

			tangramBoard1.focus();

			showTangram();
			randomPosition4Tangram();
		} else {
			hideTangram();

			tPuzzleBoard1.focus();

			showTPuzzle();
			randomPosition4TPuzzle();
		}

		if (diagramView != null)
			diagramView.setImageResource(DiagramLibrary.getResIdByPos(Daemon.currentPuzzleIndex));

		// Daemon.currentPuzzle changes only here, after the pieces are placed; the handler and
		// focusNext branch on its type.
		Daemon.currentPuzzle = DiagramLibrary.getPuzzleModelByPos(Daemon.currentPuzzleIndex);
		Daemon.currentPuzzleBitmap = BitmapFactory.decodeResource(
				getResources(), Daemon.currentPuzzle.resId);
		// Raised only after both the new model and its bitmap are stored on Daemon.
		Daemon.isReloaded = true;
		
		Daemon.startTime = System.currentTimeMillis();
	}

	/**
	 * Static, so vibrate can be called without an activity instance; it stays null until onResume
	 * fetches the service.
	 */
	private static Vibrator vibrator;
	public static void vibrate(long t){
		if(vibrator!=null)
			vibrator.vibrate(t);
	}
	
	private void showHelp() {
		// Help uses showDialog2 while About uses showDialog; both put the bold menu title above
		// text from ContentUtil.
		DialogUtil.showDialog2(this, " <b>" + getText(R.string.menu_help) + "</b> ",
				ContentUtil.getHelp(this));
	}

	private void showAbout() {
		DialogUtil.showDialog(this, " <b>" + getText(R.string.menu_about) + "</b> ",
				ContentUtil.getAbout(this));
	}

	private void initAdmob() {
		// An ad banner is created and added to the R.id.ad container only while Preferences
		// reports no donation.
		if (!Preferences.isDonated(this)) {
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			LinearLayout layout = (LinearLayout) findViewById(R.id.ad);
			layout.addView(adView);

			adView.loadAd(new AdRequest());
		}
	}

}
