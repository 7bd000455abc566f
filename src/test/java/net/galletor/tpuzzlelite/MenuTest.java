/*
 * Builds the options menu into a RoboMenu and selects its four items by id. Items 1 and 0 show the
 * About and Help texts in an alert dialog, item 2 starts a market details page, and item 3 starts
 * a market search. Each dialog's text is read from the latest alert's message view after the
 * looper idles.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7: the options menu opens Help and About, and the market links. */
public class MenuTest extends Game {

	@Test
	public void menuItemsOpenTheirDialogsAndLinks() {
		start(0);
		Menu menu = new RoboMenu(game);
		game.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
		// Item 2 carries the donate title, and selecting it below starts a market details intent.
		assertEquals(game.getString(R.string.menu_donate), menu.findItem(2).getTitle().toString());

		game.onOptionsItemSelected(menu.findItem(1));
		assertEquals(Content.aboutMsg.toString(), dialogText());
		game.onOptionsItemSelected(menu.findItem(0));
		assertEquals(Content.helpMsg.toString(), dialogText());

		game.onOptionsItemSelected(menu.findItem(2));
		assertEquals("market://details?id=net.galletor.tpuzzle2", shadowOf(game).getNextStartedActivity().getDataString());
		game.onOptionsItemSelected(menu.findItem(3));
		Intent more = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=\"Sample Puzzle Works\"", more.getDataString());
	}

	private static String dialogText() {
		// Idling first makes the dialog shown by the selected item the latest alert.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return ((TextView) shadowOf(dialog).getView().findViewById(R.id.message)).getText().toString();
	}
}
