/*
 * With Preferences.EDITMODE on, the game's Daemon thread draws the pieces' live silhouette as
 * Daemon.preview and shows it in the preview box. A tap on the preview saves it as d<n>.png in
 * external storage and advances prevDiagramIndex. The test waits in real time for the shown bitmap
 * and then for the saved file, compares the two, and checks that the tap opened no grid.
 */
package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

/** Job 9: in edit mode the preview box shows the silhouette, and a touch saves it. */
public class EditModeTest extends Game {

	@Test
	public void editModeShowsAndSavesTheSilhouette() throws Exception {
		Preferences.EDITMODE = true;
		// Clearing preview first means the wait below can only end on a bitmap drawn during this
		// test.
		Daemon.preview = null;
		start(0);
		DiagramView preview = (DiagramView) game.findViewById(R.id.prevImg);
		layOutSquare();
		// A zero move leaves the layout unchanged but stirs the Daemon's next poll.
		board(R.id.b4).move(0, 0);
		waitFor("the live preview", () -> Daemon.preview != null && shown(preview) == Daemon.preview);
		Bitmap silhouette = Daemon.preview;
		// A piece covers the middle of the square, so the silhouette is black there.
		assertEquals(Color.BLACK, silhouette.getPixel(32, 32));

		int number = Preferences.prevDiagramIndex;
		File saved = new File(Environment.getExternalStorageDirectory(), "d" + number + ".png");
		tap(game, preview);
		// The number is read before the tap, and the index moving one past it marks the save as
		// done.
		waitFor("the saved silhouette", () -> Preferences.prevDiagramIndex == number + 1);
		Bitmap read;
		try (FileInputStream in = new FileInputStream(saved)) {
			read = BitmapFactory.decodeStream(in);
		}
		assertEquals(silhouette.getWidth(), read.getWidth());
		assertEquals(Color.BLACK, read.getPixel(32, 32));
		assertNull("no grid in edit mode", shadowOf(game).getNextStartedActivity());
	}

	private static Bitmap shown(DiagramView v) {
		Drawable d = v.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}
}
