package mdpi.com.digitalcolor.picfont;

import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Image;

/**
 * A bitmap font of square cells: cell i of the image strip holds chars.charAt(i), size pixels
 * each way. A character not in chars takes its cell's room but draws nothing.
 */
public class PicFont {
	public Image image;
	public String chars;
	public int size;

	public int fontSize() {
		return size;
	}

	public int charWidth(char c) {
		return size;
	}

	public void drawString(Graphics g, String s, int x, int y, int anchor) {
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= s.length() * size / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= s.length() * size;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= size / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= size;
		}
		for (int i = 0; i < s.length(); i++) {
			int cell = chars.indexOf(s.charAt(i));
			if (cell >= 0) {
				g.drawRegion(image, cell * size, 0, size, size, 0, x + i * size, y, Graphics.TOP | Graphics.LEFT);
			}
		}
	}
}
