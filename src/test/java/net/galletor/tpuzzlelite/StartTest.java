/*
 * Launches the game at puzzle 0 and checks the first screen: landscape orientation, the level
 * text, a drawn preview, an AdView in the ad box and the three control buttons. The four T-puzzle
 * pieces must be visible inside their start ranges, with the tangram bars hidden and b1 focused.
 * The help dialog must be showing with Content.helpMsg.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1, and the README's start command: the game opens on its main screen. */
public class StartTest extends Game {

	@Test
	public void opensOnTheFirstPuzzleWithHelp() throws Exception {
		start(0);
		ActivityInfo info = game.getPackageManager().getActivityInfo(game.getComponentName(), 0);
		// The orientation is read from the manifest's activity entry, not from the current
		// configuration.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, info.screenOrientation);
		assertEquals("100", ((TextView) game.findViewById(R.id.txtLevel)).getText().toString());
		assertNotNull(((DiagramView) game.findViewById(R.id.prevImg)).getDrawable());
		assertTrue(((ViewGroup) game.findViewById(R.id.ad)).getChildAt(0) instanceof AdView);
		for (int id : new int[] {R.id.rotateLeft, R.id.rotateRight, R.id.reverseBtn})
			assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());

		// the four pieces of puzzle 1 at their start ranges, the first one focused
		int[][] ranges = {{R.id.b1, 100, 0, 50}, {R.id.b2, 250, 0, 80}, {R.id.b3, 100, 140, 70}, {R.id.b4, 250, 130, 80}};
		// Each row holds id, lowest left, lowest top and range width, and a piece must start
		// inside [low, low + width) with 2 px slack; for b2 that gives a left of 248 to 331.
		for (int[] r : ranges) {
			BoardView b = board(r[0]);
			assertEquals(View.VISIBLE, b.getVisibility());
			assertTrue(b.getLeft() >= r[1] - 2 && b.getLeft() < r[1] + r[3] + 2);
			assertTrue(b.getTop() >= r[2] - 2 && b.getTop() < r[2] + r[3] + 2);
		}
		assertEquals(View.INVISIBLE, board(R.id.t1).getVisibility());
		assertSame(board(R.id.b1), Daemon.focusBoard);

		// Help opens by itself at start, so it is the latest alert.
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		TextView message = (TextView) shadowOf(help).getView().findViewById(R.id.message);
		assertEquals(Content.helpMsg.toString(), message.getText().toString());
	}
}
