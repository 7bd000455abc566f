/*
 * Lets the game's own Daemon thread find a solved layout, then waits in real time for its rating
 * toast. A solve adds the puzzle to the solved list, advances the saved index and vibrates. The
 * next touch on empty screen then loads the next puzzle at its start positions. The elapsed time
 * since Daemon.startTime picks the rating, and tangram solves are counted apart from T-puzzle
 * ones.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the Daemon sees the pieces match the diagram and the game moves on. */
public class SolveTest extends Game {

	@Test
	public void solvingRecordsItAndSetsUpTheNextPuzzle() {
		start(0);
		layOutSquare();
		// The zero move flags the board as moved, so the Daemon's next poll checks the square.
		board(R.id.b4).move(0, 0);
		waitFor("the rating toast", () -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals(game.getString(R.string.msg_perfect), ShadowToast.getTextOfLatestToast());
		assertEquals(";1;", Preferences.getSolvedDiagrams(game));
		assertEquals(1, Preferences.getDiagramIndex(game));
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(25, shadowOf(vibrator).getMilliseconds());

		// the next touch on the empty screen sets up puzzle 2 from its start positions
		touch(game, game.findViewById(R.id.txtLevel), MotionEvent.ACTION_DOWN, 40, 120);
		// Puzzle 2's start spots differ from the solved square, so b1 has left 150.
		assertNotEquals(150, board(R.id.b1).getLeft());
		assertSame(DiagramLibrary.getPuzzleModelByPos(1), Daemon.currentPuzzle);
		assertSame(board(R.id.b1), Daemon.focusBoard);
	}

	@Test
	public void slowerSolvesRateLowerAndCountAsTangrams() {
		start(FIRST_TANGRAM);
		long[] times = {95000, 150000, 200000};
		int[] ratings = {R.string.msg_great, R.string.msg_good, R.string.msg_got_it};
		for (int i = 0; i < times.length; i++) {
			// The toast is reset each round so the wait can only end on this solve's rating.
			ShadowToast.reset();
			if (i > 0)
				touch(game, game.findViewById(R.id.txtLevel), MotionEvent.ACTION_DOWN, 40, 120);
			// Backdating startTime fakes solves of 95, 150 and 200 seconds, which rate great, good
			// and got it.
			Daemon.startTime = System.currentTimeMillis() - times[i];
			layOutStack();
			board(R.id.t1).move(0, 0);
			waitFor("the rating toast", () -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(game.getString(ratings[i]), ShadowToast.getTextOfLatestToast());
		}
		// The three tangrams from FIRST_TANGRAM are saved as 200, 201 and 202, count only as
		// tangram solves, and leave the index three past the first.
		assertEquals(";200;201;202;", Preferences.getSolvedDiagrams(game));
		assertEquals(3, Preferences.getTangramSolvedNums(game));
		assertEquals(0, Preferences.getTPuzzleSolvedNums(game));
		assertEquals(FIRST_TANGRAM + 3, Preferences.getDiagramIndex(game));
	}
}
