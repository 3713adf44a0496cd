package hdpi.com.digitalcolor.functions;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
	/**
	 * Keeps the last clip, bitmap matrix, filled rectangle and text style, as Robolectric's default
	 * graphics mode paints no pixels.
	 */
	private static class Rec extends Canvas {
		Rect clip;
		Matrix matrix;
		RectF rect;
		int color;
		Paint.Style textStyle;

		@Override
		public boolean clipRect(int l, int t, int r, int b) {
			clip = new Rect(l, t, r, b);
			return true;
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Matrix m, Paint paint) {
			matrix = new Matrix(m);
		}

		@Override
		public void drawRect(float l, float t, float r, float b, Paint paint) {
			rect = new RectF(l, t, r, b);
			color = paint.getColor();
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			textStyle = paint.getStyle();
		}
	}

	private Rec canvas;
	/** 4x2; the tests follow where its top-left pixel 0,0 and bottom-right pixel 3,1 land. */
	private Image img;

	@Before
	public void setUp() {
		canvas = new Rec();
		GCanvas.g = new Graphics(canvas);
		img = Image.createImage(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888));
	}

	/** The corner pieces of the play frame and the box borders rest on trans and anchor together. */
	@Test
	public void transformsLandInTheAnchoredBox() {
		Functions.drawImage(img, 10, 10, Graphics.TOP | Graphics.LEFT, 2); // mirror
		assertDrawn(new Rect(10, 10, 14, 12), "13,10 10,11");
		Functions.drawImage(img, 20, 20, Graphics.BOTTOM | Graphics.RIGHT, 3); // rot180
		assertDrawn(new Rect(16, 18, 20, 20), "19,19 16,18");
		Functions.drawImage(img, 4, 4, Graphics.HCENTER | Graphics.VCENTER, 5); // rot90: 2 wide, 4 high
		assertDrawn(new Rect(3, 2, 5, 6), "4,2 3,5");
		// Anchor 0 is top-left; the clip keeps only the source region, whose pixel 3,1 is mirrored to its left.
		Functions.drawPartImage(img, 0, 10, 2, 0, 2, 2, 0, 2);
		assertEquals(new Rect(0, 10, 2, 12), canvas.clip);
		assertEquals("0,11", land(3, 1));
	}

	@Test
	public void fillRectTakesAlphaPercentAndKeepsTheSharedPaint() {
		GCanvas.g.setColor(0x123456);
		Functions.fillRect(0, 0, 10, 20, 0, 50);
		assertEquals(new RectF(0, 0, 10, 20), canvas.rect);
		assertEquals(0x7F000000, canvas.color); // 50% of 255, on black
		assertEquals(0xFF123456, GCanvas.g.getColor());
	}

	/** Text is solid, after an outline too: drawStringWithBorder's border is the same text drawn off each way. */
	@Test
	public void textIsFilled() {
		GCanvas.g.drawRect(0, 0, 10, 10);
		GCanvas.g.drawString("OK", 10, 10, Graphics.TOP | Graphics.LEFT);
		assertEquals(Paint.Style.FILL, canvas.textStyle);
	}

	/** The clip is the box, and corners names the screen pixels that pixels 0,0 and 3,1 land on. */
	private void assertDrawn(Rect box, String corners) {
		assertEquals(box, canvas.clip);
		assertEquals(corners, land(0, 0) + " " + land(3, 1));
	}

	private String land(int x, int y) {
		float[] p = { x + .5f, y + .5f };
		canvas.matrix.mapPoints(p);
		return (int) Math.floor(p[0]) + "," + (int) Math.floor(p[1]);
	}
}
