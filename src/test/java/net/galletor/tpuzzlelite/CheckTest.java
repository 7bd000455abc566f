/*
 * Runs Daemon.check on hand-placed layouts, using a fresh Daemon built over the activity's pieces
 * while the game's own Daemon is kept idle. Each piece is placed with setXY, then the main looper
 * is idled. isBoardMoved is set before each check, because check reports false until a move is
 * flagged. The T-puzzle square and the stacked seven tangram bars pass, while scattered,
 * overlapping, piled or undersized layouts fail.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;

/** The Daemon's rule: the pieces' silhouette must match the diagram, without gaps or overlaps. */
public class CheckTest extends Game {

	@Test
	public void onlyTheDiagramsShapeSolvesATPuzzle() {
		Daemon daemon = quietDaemon(0);
		layOutSquare();
		// The square is already laid out but no move is flagged, so check returns false; the next
		// call flags one and the same layout passes.
		assertFalse("nothing moved", daemon.check());
		assertTrue(checkAfterMove(daemon));

		place(R.id.b4, 330, 220);
		assertFalse("scattered", checkAfterMove(daemon));

		place(R.id.b4, 210, 120);
		assertFalse("overlapping", checkAfterMove(daemon));

		// b2 and b3 sit on b1's spot and b4 lies apart, so the covered area is smaller than the
		// diagram's.
		place(R.id.b2, 150, 60);
		place(R.id.b3, 150, 60);
		place(R.id.b4, 300, 220);
		assertFalse("too few pixels", checkAfterMove(daemon));

		// All four pieces on one spot leave a silhouette only one piece in size.
		place(R.id.b4, 150, 60);
		assertFalse("too small", checkAfterMove(daemon));
	}

	@Test
	public void theTangramsSevenPiecesAreChecked() {
		Daemon daemon = quietDaemon(FIRST_TANGRAM);
		layOutStack();
		assertTrue(checkAfterMove(daemon));
		place(R.id.t7, 150, 40);
		assertFalse("a bar lying on another", checkAfterMove(daemon));
	}

	/** Starts the game at a puzzle and returns a Daemon of its pieces, with the game's own one idle. */
	private Daemon quietDaemon(int puzzleIndex) {
		start(puzzleIndex);
		// Clearing isReloaded and sleeping 600 ms, longer than the game thread's 500 ms poll, is
		// what leaves the game's Daemon idle while this one checks.
		Daemon.isReloaded = false;
		SystemClock.sleep(600);
		return new Daemon(board(R.id.b1), board(R.id.b2), board(R.id.b3), board(R.id.b4),
				board(R.id.t1), board(R.id.t2), board(R.id.t3), board(R.id.t4), board(R.id.t5), board(R.id.t6),
				board(R.id.t7), new Handler(Looper.getMainLooper()));
	}

	private void place(int id, int x, int y) {
		board(id).setXY(x, y);
		idle();
	}

	private static boolean checkAfterMove(Daemon daemon) {
		// check compares only after a move has been flagged, so the flag is raised before every
		// call.
		Daemon.isBoardMoved = true;
		return daemon.check();
	}
}
