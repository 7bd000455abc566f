/*
 * Opens the upgrade dialog through DialogUtil.showDonateDialog and presses each of its buttons.
 * Positive with a wrong key shows a failed dialog and leaves the game not donated. Neutral copies
 * the numeric product code to the clipboard and starts an https payment page. Negative only
 * dismisses. showUpgrade checks that a new dialog with the upgrade title became the latest alert.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import net.galletor.tpuzzlelite.util.DialogUtil;
import net.galletor.tpuzzlelite.util.RegUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 8: the upgrade dialog checks a key, and its Donate button leads to PayPal. */
public class UpgradeTest extends Game {

	@Test
	public void aWrongKeyIsRefused() {
		start(0);
		AlertDialog upgrade = showUpgrade();
		String code = ((TextView) upgrade.findViewById(R.id.productCode)).getText().toString();
		// The product code shown is made of digits only.
		assertTrue(code.matches("[0-9]+"));
		assertEquals(game.getString(R.string.donate_guide),
				((TextView) upgrade.findViewById(R.id.donate_message)).getText().toString());

		((EditText) upgrade.findViewById(R.id.key)).setText("123456");
		press(upgrade, AlertDialog.BUTTON_POSITIVE);
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.dialog_title_failed), shadowOf(result).getTitle().toString());
		assertEquals(game.getString(R.string.upgrade_failed), shadowOf(result).getMessage().toString());
		assertFalse(Preferences.isDonated(game));
		// An empty key is refused as well.
		assertFalse(RegUtil.check(game, ""));
	}

	@Test
	public void donateCopiesTheCodeAndOpensPayPal() {
		start(0);
		AlertDialog upgrade = showUpgrade();
		press(upgrade, AlertDialog.BUTTON_NEUTRAL);
		ClipboardManager clip = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard must hold the code that RegUtil.getProdCode gives, the same one shown in
		// the dialog.
		assertEquals(RegUtil.getProdCode(game), clip.getText().toString());
		// The neutral button starts an intent whose data is an https page of the payment site.
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().startsWith("https://www.paypal.com/"));

		upgrade = showUpgrade();
		press(upgrade, AlertDialog.BUTTON_NEGATIVE);
		// Negative closes the dialog and opens no other, so the latest alert is still this one.
		assertFalse(upgrade.isShowing());
		assertSame(upgrade, ShadowAlertDialog.getLatestAlertDialog());
	}

	private AlertDialog showUpgrade() {
		// The previous latest alert is noted so that a show which opened nothing cannot pass by
		// finding an older dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		DialogUtil.showDonateDialog(game);
		idle();
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, upgrade);
		assertEquals(game.getString(R.string.dialog_title_upgrade), shadowOf(upgrade).getTitle().toString().trim());
		return upgrade;
	}

	private static void press(AlertDialog dialog, int button) {
		// performClick runs the button's listener, and idle lets any dialog or intent it posts
		// appear.
		dialog.getButton(button).performClick();
		idle();
	}
}
