package net.galletor.tpuzzlelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;

/** Job 3: the control buttons turn the focused piece or flip it. */
public class TurnTest extends Game {

	@Test
	public void buttonsTurnAndFlipTheFocusedPiece() {
		start(0);
		BoardView b1 = board(R.id.b1);
		tap(game, game.findViewById(R.id.rotateRight));
		assertEquals(45, b1.degree);
		// a square turned by 45 degrees spans its diagonal, about 113 px
		assertTrue(b1.getWidth() > 105);
		tap(game, game.findViewById(R.id.rotateLeft));
		tap(game, game.findViewById(R.id.rotateLeft));
		assertEquals(315, b1.degree);
		tap(game, game.findViewById(R.id.reverseBtn));
		assertEquals(135, b1.degree);
		assertTrue(b1.flip);
	}

	@Test
	public void turnsWrapAndFlipsMirrorTheAngleOrSwapTheImage() {
		start(0);
		BoardView b1 = board(R.id.b1), b2 = board(R.id.b2);

		// symmetric pieces flip by mirroring the angle: 90 - degree, wrapped into 0..359
		int[][] mirrored = {{0, 90}, {45, 45}, {135, 315}, {180, 270}, {225, 225}, {270, 180}, {315, 135}};
		for (int[] m : mirrored) {
			b1.rotate(m[0]);
			b1.flip();
			assertEquals("flip of " + m[0], m[1], b1.degree);
		}

		// one turn left from 0 is 315, one turn right from 315 is 0 again
		b2.focus();
		b2.rotateLeft();
		assertEquals(315, b2.degree);
		b2.rotateRight();
		assertEquals(0, b2.degree);

		// other pieces flip to their flip images and turn the other way
		b2.rotateRight();
		b2.flip();
		assertEquals(315, b2.degree);
		assertEquals(colour(R.drawable.b2_flip_focus), middle(b2));
		b1.focus();
		assertEquals(colour(R.drawable.b2_flip), middle(b2));
		b2.flip();
		assertFalse(b2.flip);
		assertEquals(45, b2.degree);
		assertEquals(colour(R.drawable.b2), middle(b2));
	}

	private int colour(int drawable) {
		Bitmap b = BitmapFactory.decodeResource(game.getResources(), drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private static int middle(BoardView b) {
		return b.currentBitmap.getPixel(b.currentBitmap.getWidth() / 2, b.currentBitmap.getHeight() / 2);
	}
}
