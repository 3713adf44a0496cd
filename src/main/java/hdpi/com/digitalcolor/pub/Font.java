package hdpi.com.digitalcolor.pub;

import android.graphics.Paint;

/**
 * A text size. Widths are measured with a Paint at that size, the same size Graphics.setFont
 * gives its paint.
 */
public class Font {
	private int size;
	private Paint paint;

	public Font(int size) {
		this.size = size;
	}

	public int getHeight() {
		return size;
	}

	public int charWidth(char c) {
		return stringWidth(String.valueOf(c));
	}

	public int stringWidth(String s) {
		if (paint == null) {
			paint = new Paint();
			paint.setTextSize(size);
		}
		return (int) Math.ceil(paint.measureText(s));
	}
}
