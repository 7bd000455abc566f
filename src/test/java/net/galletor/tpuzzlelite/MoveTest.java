package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

/** Job 2: pieces are dragged by touch, or focused and moved by the trackball. */
public class MoveTest extends Game {

	@Test
	public void touchAndTrackballMovePieces() {
		start(0);
		layOutSquare();
		BoardView b1 = board(R.id.b1), b2 = board(R.id.b2), b3 = board(R.id.b3);

		// dragging a piece focuses it and moves it with the finger
		assertTrue(touch(game, b2, MotionEvent.ACTION_DOWN, 10, 10));
		assertSame(b2, Daemon.focusBoard);
		int x = b2.getLeft(), y = b2.getTop();
		touch(game, b2, MotionEvent.ACTION_MOVE, 40, 30);
		touch(game, b2, MotionEvent.ACTION_UP, 40, 30);
		assertEquals(x + 30, b2.getLeft());
		assertEquals(y + 20, b2.getTop());

		// a drag on the empty screen moves the focused piece
		View empty = game.findViewById(R.id.txtLevel);
		touch(game, empty, MotionEvent.ACTION_DOWN, 40, 120);
		touch(game, empty, MotionEvent.ACTION_MOVE, 20, 140);
		assertEquals(x + 10, b2.getLeft());
		assertEquals(y + 40, b2.getTop());

		// a trackball press focuses the next piece of the set, wrapping after the last
		trackball(MotionEvent.ACTION_DOWN, 0, 0);
		assertSame(board(R.id.b3), Daemon.focusBoard);
		trackball(MotionEvent.ACTION_DOWN, 0, 0);
		trackball(MotionEvent.ACTION_DOWN, 0, 0);
		assertSame(b1, Daemon.focusBoard);
		x = b1.getLeft();
		y = b1.getTop();
		trackball(MotionEvent.ACTION_MOVE, 10, 5);
		assertEquals(x + 20, b1.getLeft());
		assertEquals(y + 10, b1.getTop());
	}

	@Test
	public void dragsIgnoreClearPixelsSmallStepsAndTheEdges() {
		start(0);
		layOutSquare();
		BoardView b2 = board(R.id.b2), b3 = board(R.id.b3);

		// the clear margin of an unturned piece does not take the touch
		assertFalse(b2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));

		// steps of sqrt(10) px or less are dropped
		touch(game, b3, MotionEvent.ACTION_DOWN, 10, 10);
		int x = b3.getLeft();
		touch(game, b3, MotionEvent.ACTION_MOVE, 13, 11);
		assertEquals(x, b3.getLeft());

		// a step that leaves the board is dropped whole
		touch(game, b3, MotionEvent.ACTION_MOVE, -200, 10);
		assertEquals(x, b3.getLeft());

		// a move pressed much lighter than the press is ignored
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 400, 200, 0.1f, 1, 0, 1, 1, 0, 0));
		idle();
		assertEquals(x, b3.getLeft());
	}

	private void trackball(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTrackballEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}
}
