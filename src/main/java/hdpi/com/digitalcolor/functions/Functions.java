package hdpi.com.digitalcolor.functions;

import android.graphics.Paint;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Image;

/**
 * Draws on GCanvas.g. Anchors are the Graphics bits (0 means TOP|LEFT) and trans is a J2ME Sprite
 * transform: 0 none, 1 MIRROR_ROT180, 2 MIRROR, 3 ROT180, 4 MIRROR_ROT270, 5 ROT90, 6 ROT270,
 * 7 MIRROR_ROT90.
 */
public class Functions {
	/**
	 * fillRect blends with its own paint, so the shared Graphics paint keeps its colour.
	 */
	private static Paint alphaPaint = new Paint();

	/**
	 * Nothing to build: Android blends alpha itself.
	 */
	public static void initAlpha() {
	}

	public static void drawImage(Image img, int x, int y, int anchor, int trans) {
		GCanvas.g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), trans, x, y, anchor);
	}

	public static void drawPartImage(Image img, int x, int y, int sx, int sy, int w, int h, int anchor) {
		GCanvas.g.drawRegion(img, sx, sy, w, h, 0, x, y, anchor);
	}

	public static void drawPartImage(Image img, int x, int y, int sx, int sy, int w, int h, int anchor, int trans) {
		GCanvas.g.drawRegion(img, sx, sy, w, h, trans, x, y, anchor);
	}

	/**
	 * alpha is a percent: 100 fills opaquely, 50 lets half of what is below show.
	 */
	public static void fillRect(int x, int y, int w, int h, int rgb, int alpha) {
		alphaPaint.setColor((alpha * 255 / 100 << 24) | (rgb & 0xFFFFFF));
		GCanvas.g.canvas.drawRect(x, y, x + w, y + h, alphaPaint);
	}
}
