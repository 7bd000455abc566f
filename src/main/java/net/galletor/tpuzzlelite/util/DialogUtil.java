/*
 * Builds the app's alert dialogs: an upgrade dialog that shows a product code and accepts a
 * registration key, plus simple dialogs that show styled content under an HTML title. A key
 * entered on OK is passed to reg, which checks it through RegUtil, records the donation in
 * Preferences only on a match, and shows a success or failure message either way. The donate
 * button copies the same product code to the clipboard before opening the payment URL with a view
 * intent, so the code can be pasted there.
 */
package net.galletor.tpuzzlelite.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.galletor.tpuzzlelite.Preferences;
import net.galletor.tpuzzlelite.R;

public class DialogUtil {

	public static void showDonateDialog(final Context context) {
		View textEntryView = LayoutInflater.from(context).inflate(R.layout.donation_dialog,null);
		final EditText key = (EditText) textEntryView.findViewById(R.id.key);
		final TextView productCode = (TextView) textEntryView.findViewById(R.id.productCode);
		// The product code is derived from the device's phone number, so it is the same value that
		// RegUtil.check later recomputes when validating the key.
		productCode.setText(RegUtil.getProdCode(context));
		
		final TextView msg = (TextView) textEntryView.findViewById(R.id.donate_message);
		msg.setText(context.getText(R.string.donate_guide));
		
		
		new AlertDialog.Builder(context)
		.setTitle(Html.fromHtml(" <b>" + context.getText(R.string.dialog_title_upgrade) + "</b> "))
		.setView(textEntryView)
		.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// An empty field still reaches reg, but it cannot match, because genKey
						// always returns a number string.
						if (key.getText()!=null)
							reg(context, key.getText().toString());
					}
				})
				
		.setNeutralButton(R.string.donate,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						ClipboardManager clip = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
						// The copy happens before startActivity, so the code is already on the
						// clipboard when the payment page opens.
						clip.setText(RegUtil.getProdCode(context));
						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID"));
						context.startActivity(myIntent);
					}
				})
				
		.setNegativeButton(R.string.cancel,null)
		.show();
	}
	
	public static void showDialog(Context context, String title, CharSequence content) {
		View view = View.inflate(context, R.layout.about, null);
		
		TextView textView = (TextView) view.findViewById(R.id.message);
		// The link movement method makes links in the content tappable; showDialog2 skips it, so
		// links there stay inert.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(content);
		
		// The title is parsed as HTML, so markup such as bold tags in the title string is rendered
		// rather than shown literally.
		new AlertDialog.Builder(context).setIcon(R.drawable.icon_s).setTitle(Html.fromHtml(title)).setView(view).show();
	}
	
	public static void showDialog2(Activity context, String title, CharSequence content) {
		View view = View.inflate(context, R.layout.about, null);
		
		TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(content);
		
		new AlertDialog.Builder(context).setIcon(R.drawable.icon_s).setTitle(Html.fromHtml(title)).setView(view).show();
	}
	
	/**
	 * Preferences.donated is called only when the key matches, and a result dialog is shown in
	 * both cases.
	 */
	private static final void reg(Context context, String key) {
		if (RegUtil.check(context, key)) {
			Preferences.donated(context);
			showMsg(context,
					context.getText(R.string.dialog_title_success).toString(),
					context.getText(R.string.upgrade_success).toString());
			
		} else {
			showMsg(context,
					context.getText(R.string.dialog_title_failed).toString(),
					context.getText(R.string.upgrade_failed).toString());
		}
	}
	
	private static void showMsg(Context context, String title, String msg) {
		new AlertDialog.Builder(context).setTitle(title)
				.setMessage(msg)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

}
