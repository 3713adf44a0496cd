package hdpi.com.digitalcolor.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunctionsTest {
	private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
	private Bitmap screen;
	/** 4x2, green, with a red top-left and a blue bottom-right pixel. */
	private Image img;

	@Before
	public void setUp() {
		screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		GCanvas.g = new Graphics(new Canvas(screen));
		GCanvas.g.setColor(0); // as the game does before drawing: the paint's alpha applies to bitmaps
		Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(GREEN);
		b.setPixel(0, 0, RED);
		b.setPixel(3, 1, BLUE);
		img = Image.createImage(b);
	}

	/** The corner pieces of the play frame and the box borders rest on trans and anchor together. */
	@Test
	public void transformsLandInTheAnchoredBox() {
		Functions.drawImage(img, 10, 10, Graphics.TOP | Graphics.LEFT, 2); // mirror: 10..13 x 10..11
		assertEquals(RED, screen.getPixel(13, 10));
		assertEquals(BLUE, screen.getPixel(10, 11));
		Functions.drawImage(img, 20, 20, Graphics.BOTTOM | Graphics.RIGHT, 3); // rot180: 16..19 x 18..19
		assertEquals(RED, screen.getPixel(19, 19));
		assertEquals(BLUE, screen.getPixel(16, 18));
		Functions.drawImage(img, 4, 4, Graphics.HCENTER | Graphics.VCENTER, 5); // rot90: 2 wide, 4 high: 3..4 x 2..5
		assertEquals(RED, screen.getPixel(4, 2));
		assertEquals(BLUE, screen.getPixel(3, 5));
		// Anchor 0 is top-left; only the source region is drawn.
		Functions.drawPartImage(img, 0, 10, 2, 0, 2, 2, 0, 2);
		assertEquals(BLUE, screen.getPixel(0, 11));
		assertEquals(0, screen.getPixel(2, 10));
	}

	@Test
	public void fillRectBlendsAndKeepsTheSharedPaint() {
		screen.eraseColor(0xFFFFFFFF);
		GCanvas.g.setColor(0x123456);
		Functions.fillRect(0, 0, 10, 20, 0, 50);
		int r = (screen.getPixel(5, 5) >> 16) & 0xFF;
		assertTrue("red " + r, r >= 126 && r <= 129);
		assertEquals(0xFFFFFFFF, screen.getPixel(15, 5));
		assertEquals(0xFF123456, GCanvas.g.getColor());
	}
}
