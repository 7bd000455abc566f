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
		assertFalse("nothing moved", daemon.check());
		assertTrue(checkAfterMove(daemon));

		place(R.id.b4, 330, 220);
		assertFalse("scattered", checkAfterMove(daemon));

		place(R.id.b4, 210, 120);
		assertFalse("overlapping", checkAfterMove(daemon));

		place(R.id.b2, 150, 60);
		place(R.id.b3, 150, 60);
		place(R.id.b4, 300, 220);
		assertFalse("too few pixels", checkAfterMove(daemon));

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
		Daemon.isReloaded = false;
		SystemClock.sleep(600);
		int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7};
		BoardView[] b = new BoardView[ids.length];
		for (int i = 0; i < ids.length; i++)
			b[i] = board(ids[i]);
		return new Daemon(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9], b[10], new Handler(Looper.getMainLooper()));
	}

	private void place(int id, int x, int y) {
		board(id).setXY(x, y);
		idle();
	}

	private static boolean checkAfterMove(Daemon daemon) {
		Daemon.isBoardMoved = true;
		return daemon.check();
	}
}
