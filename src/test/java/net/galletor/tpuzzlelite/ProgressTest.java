/*
 * Checks that progress is written through Preferences and read back by a rebuilt activity: the
 * chosen index, the solved list, ad clicks and the unlocked range. Unlocking is read through
 * DiagramGridActivity.isExceed. With no solves, T-puzzles up to 29 and tangrams up to
 * FIRST_TANGRAM + 69 are open, and each distinct solve opens two more of its kind. The range stops
 * at each kind's last puzzle, and FULLMODE opens even the last tangram.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 6: progress is kept in SharedPreferences, and solves unlock more puzzles. */
public class ProgressTest extends Game {

	@Test
	public void progressLastsAcrossRestarts() {
		start(0);
		// A grid result with EXTRA_POS 40 sets the current puzzle, which must still be 40 after
		// the rebuild.
		game.onActivityResult(0, TPuzzle.RESULT_OK, new Intent().putExtra(TPuzzle.EXTRA_POS, 40L));
		Preferences.addSolvedNumForTpuzzle(game, 0);
		Preferences.addSolvedNumForTangram(game, FIRST_TANGRAM);
		Preferences.addAdClicks(game);
		// The activity is destroyed by hand and rebuilt without start(), so no index is saved over
		// the chosen one.
		controller.pause().stop().destroy();

		controller = Robolectric.buildActivity(TPuzzle.class);
		game = controller.setup().get();
		assertEquals(40, Daemon.currentPuzzleIndex);
		assertEquals(Integer.toString(DiagramLibrary.getIQLevel(40)),
				((TextView) game.findViewById(R.id.txtLevel)).getText().toString());
		// Solved entries are kept in one ;-separated string, where T-puzzle 0 is stored as 1 and
		// the first tangram as 200.
		assertEquals(";1;200;", Preferences.getSolvedDiagrams(game));
		assertEquals(1, Preferences.getAdClicks(game));
		// One T-puzzle solve moves the limit from 30 to 32, so 31 is open.
		assertFalse(Robolectric.setupActivity(DiagramGridActivity.class).isExceed(31));
	}

	@Test
	public void eachSolveUnlocksTwoMoreOfItsKind() {
		start(0);
		DiagramGridActivity grid = Robolectric.setupActivity(DiagramGridActivity.class);
		int lastTangram = DiagramLibrary.size() - 1;
		assertFalse(grid.isExceed(29));
		assertTrue(grid.isExceed(30));
		assertFalse(grid.isExceed(FIRST_TANGRAM + 69));
		assertTrue(grid.isExceed(FIRST_TANGRAM + 70));

		// a puzzle solved again counts once
		Preferences.addSolvedNumForTpuzzle(grid, 0);
		// Solving 0 a second time adds nothing, and the count stays 1.
		Preferences.addSolvedNumForTpuzzle(grid, 0);
		assertEquals(1, Preferences.getTPuzzleSolvedNums(grid));
		assertFalse(grid.isExceed(31));
		assertTrue(grid.isExceed(32));
		// A T-puzzle solve leaves the tangram limit at FIRST_TANGRAM + 70.
		assertTrue(grid.isExceed(FIRST_TANGRAM + 70));

		Preferences.addSolvedNumForTangram(grid, FIRST_TANGRAM);
		assertEquals(1, Preferences.getTangramSolvedNums(grid));
		assertFalse(grid.isExceed(FIRST_TANGRAM + 71));
		assertTrue(grid.isExceed(FIRST_TANGRAM + 72));
		assertTrue(grid.isExceed(32));

		// unlocking stops at the end of each kind
		for (int i = 1; i < 42; i++)
			Preferences.addSolvedNumForTpuzzle(grid, i);
		// 42 distinct solves would carry the limit past the T-puzzles, so it stops at the last
		// one, FIRST_TANGRAM - 1, while the last tangram stays locked.
		assertEquals(DiagramLibrary.TPuzzleNum, grid.getTPuzzleNum());
		assertFalse(grid.isExceed(FIRST_TANGRAM - 1));
		assertTrue(grid.isExceed(lastTangram));

		// FULLMODE overrides the solve counts; Game.end clears it after the test.
		Preferences.FULLMODE = true;
		assertFalse(grid.isExceed(lastTangram));
	}
}
