package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Runs the game in Robolectric on the landscape HVGA screen its layout is made for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public abstract class Game {
	/** The list position of the first tangram: the library holds 113 T-puzzles before them. */
	static final int FIRST_TANGRAM = 113;

	protected ActivityController<TPuzzle> controller;
	protected TPuzzle game;

	/** Starts TPuzzle at the saved puzzle index, as a player's launch does, and lays it out. */
	protected TPuzzle start(int puzzleIndex) {
		controller = Robolectric.buildActivity(TPuzzle.class);
		Preferences.saveDiagramIndex(controller.get(), puzzleIndex);
		game = controller.setup().get();
		idle();
		return game;
	}

	/** Stops the activity, and with it its Daemon, so statics do not reach the next test. */
	@After
	public void end() {
		Preferences.EDITMODE = false;
		Preferences.FULLMODE = false;
		if (controller != null)
			controller.pause().stop().destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits in real time, as the Daemon thread polls every 500 ms, running the main looper. */
	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			SystemClock.sleep(20);
			idle();
		}
	}

	BoardView board(int id) {
		return (BoardView) game.findViewById(id);
	}

	/** Sends a touch at (x, y) in view v's own coordinates through the activity's window. */
	static boolean touch(Activity activity, View v, int action, float x, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		boolean handled = activity.dispatchTouchEvent(e);
		idle();
		return handled;
	}

	/** Presses and releases at the middle of view v. */
	static void tap(Activity activity, View v) {
		touch(activity, v, MotionEvent.ACTION_DOWN, v.getWidth() / 2, v.getHeight() / 2);
		touch(activity, v, MotionEvent.ACTION_UP, v.getWidth() / 2, v.getHeight() / 2);
	}

	/** Puts the four T-puzzle pieces, unturned, where they make the 2 x 2 square of the diagrams. */
	void layOutSquare() {
		board(R.id.b1).setXY(150, 60);
		board(R.id.b2).setXY(230, 60);
		board(R.id.b3).setXY(150, 140);
		board(R.id.b4).setXY(230, 140);
		idle();
	}

	/** Turns the seven tangram bars level and stacks them into the square of the diagrams. */
	void layOutStack() {
		int[] ids = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7};
		for (int i = 0; i < ids.length; i++) {
			board(ids[i]).rotate(0);
			board(ids[i]).setXY(150, 40 + 28 * i);
		}
		idle();
	}
}
