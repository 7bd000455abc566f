/*
 * Reads a bundled raw HTML resource and turns it into styled text for display, falling back to a
 * fixed error string if reading or parsing throws.
 */
package net.galletor.tpuzzlelite.util;

import android.content.Context;
import android.text.Html;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import net.galletor.tpuzzlelite.R;

public class ContentUtil {

	public static CharSequence getHelp(Context context) {
	    InputStream in = context.getResources().openRawResource(R.raw.help);
	    CharSequence content = "Error occured to get help content!";
	    try {
	    	// The whole resource is read into one string before parsing, and any exception leaves
	    	// the fallback text as the result.
	    	content = Html.fromHtml(IOUtils.toString(in));
	    } catch (Exception e) {
	    }
	    
		return content;
	}
	
	public static CharSequence getAbout(Context context) {
	    InputStream in = context.getResources().openRawResource(R.raw.about);
	    CharSequence content = "Error occured to get help content!";
	    try {
	    	String htm = IOUtils.toString(in);
	    	String code = "12345678";
	    	// Only the first {key} placeholder is replaced, and the braces are escaped because
	    	// replaceFirst treats its pattern as a regular expression.
	    	content = Html.fromHtml(htm.replaceFirst("\\{key\\}", code));
	    } catch (Exception e) {
	    }
	    
		return content;
	}
}
