/*
 * Drives the diagram grid. Tapping the preview starts DiagramGridActivity for a result, and a tile
 * click either toasts that the puzzle is locked or finishes the grid with a result intent. That
 * intent is handed back to the game between pause and resume, as a real return would be. The tests
 * check that a chosen tangram is saved and shown with its level and pieces, that a cancelled grid
 * leaves the puzzle and piece positions alone, and that tile borders are coloured by state.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the preview box opens the grid of puzzles, and the chosen one is set up. */
public class ChooseTest extends Game {

	@Test
	public void choosingFromTheGridSetsUpThatPuzzle() {
		start(0);
		Intent opened = openGrid();
		// The grid is built from the very intent the game started, so its result answers that
		// request.
		DiagramGridActivity grid = Robolectric.buildActivity(DiagramGridActivity.class, opened).setup().get();
		assertEquals(505, ((GridView) grid.findViewById(R.id.diagramGrid)).getAdapter().getCount());

		// a locked puzzle only says so
		click(grid, 30);
		// With nothing solved, position 30 lies past the unlocked T-puzzles, so the click only
		// toasts and the grid stays open.
		assertEquals(game.getString(R.string.msg_inactive), ShadowToast.getTextOfLatestToast());
		assertFalse(grid.isFinishing());

		// FIRST_TANGRAM + 2 is inside the tangram range that is open with no solves, so this click
		// finishes the grid.
		click(grid, FIRST_TANGRAM + 2);
		assertTrue(grid.isFinishing());
		Intent chosen = shadowOf(grid).getResultIntent();
		// The result is delivered while the game is paused and then resumed, and idle lets the
		// set-up of the chosen puzzle run.
		controller.pause();
		shadowOf(game).receiveResult(opened, shadowOf(grid).getResultCode(), chosen);
		controller.resume();
		idle();

		assertEquals(FIRST_TANGRAM + 2, Preferences.getDiagramIndex(game));
		assertEquals(Integer.toString(DiagramLibrary.getIQLevel(FIRST_TANGRAM + 2)),
				((TextView) game.findViewById(R.id.txtLevel)).getText().toString());
		// A tangram shows the seven bars and hides the T-puzzle pieces.
		assertEquals(View.VISIBLE, board(R.id.t1).getVisibility());
		assertEquals(View.INVISIBLE, board(R.id.b1).getVisibility());
	}

	@Test
	public void backFromTheGridKeepsThePuzzleAndItsPieces() {
		start(4);
		// b2 is moved off its start spot so that any fresh set-up would show up as changed
		// coordinates.
		board(R.id.b2).move(-20, 10);
		idle();
		int x = board(R.id.b2).getLeft(), y = board(R.id.b2).getTop();
		Intent opened = openGrid();
		controller.pause();
		// A back press yields RESULT_CANCELED with no data; the index and b2's place must both
		// survive the pause and resume.
		shadowOf(game).receiveResult(opened, Activity.RESULT_CANCELED, null);
		controller.resume();
		idle();
		assertEquals(4, Daemon.currentPuzzleIndex);
		assertEquals(x, board(R.id.b2).getLeft());
		assertEquals(y, board(R.id.b2).getTop());
	}

	@Test
	public void tilesAreGreenWhenSolvedAndGreyWhenLocked() {
		start(0);
		// Solving puzzle 0 makes tile 0 solved and tile 1 open, and with one solve tile 32 is
		// still locked.
		Preferences.addSolvedNumForTpuzzle(game, 0);
		DiagramGridActivity grid = Robolectric.setupActivity(DiagramGridActivity.class);
		ListAdapter tiles = ((GridView) grid.findViewById(R.id.diagramGrid)).getAdapter();
		int solved = border(tiles, 0), open = border(tiles, 1), locked = border(tiles, 32);
		// Solved borders are clearly green; open and locked ones are grey, and the open grey is
		// lighter.
		assertTrue(Color.green(solved) > Color.red(solved) + 50);
		assertEquals(Color.red(open), Color.green(open));
		assertEquals(Color.red(locked), Color.green(locked));
		assertTrue(Color.red(open) > Color.red(locked));
	}

	private Intent openGrid() {
		tap(game, game.findViewById(R.id.prevImg));
		// The preview tap must start the grid for a result; the intent is returned so that
		// receiveResult can answer it later.
		Intent opened = shadowOf(game).getNextStartedActivityForResult().intent;
		assertEquals(DiagramGridActivity.class.getName(), opened.getComponent().getClassName());
		return opened;
	}

	private static void click(DiagramGridActivity grid, int position) {
		GridView view = (GridView) grid.findViewById(R.id.diagramGrid);
		ListAdapter tiles = view.getAdapter();
		// performItemClick runs the grid's item listener, and idle lets any toast or finish take
		// place.
		view.performItemClick(tiles.getView(position, null, view), position, tiles.getItemId(position));
		idle();
	}

	private static int border(ListAdapter tiles, int position) {
		ImageView tile = (ImageView) tiles.getView(position, null, null);
		Bitmap b = ((BitmapDrawable) tile.getDrawable()).getBitmap();
		// The pixel at x 1, y 40 of the tile bitmap is taken as its border colour.
		return b.getPixel(1, 40);
	}
}
