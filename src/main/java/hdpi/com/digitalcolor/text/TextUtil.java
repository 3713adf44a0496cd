/*
 * Text helpers for the game canvas: load a packed string table from a stream, draw plain or
 * outlined text, measure strings, wrap text to a pixel width, draw a scroll bar, and save and
 * restore a clip rectangle. All drawing and measuring goes through the shared GCanvas.g and
 * GCanvas.font. The useGraphicalFont and fontIndex arguments do not change which font is used. The
 * wrapping methods first split at a separator, then break each piece where the next character
 * would pass the width, measuring each character with charWidth. Color tokens are a separator
 * followed by 2 palette digits or 6 hex digits, and they add no width when splitting or measuring.
 * setClip and resumeClip share one saved rectangle, so calls to them must come in pairs and must
 * not be nested.
 */
package hdpi.com.digitalcolor.text;

import hdpi.com.digitalcolor.picfont.PicFont;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.ConfigText;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class TextUtil {
	public static final byte SCROLL_DISABLE = 0,
							SCROLL_BY_PIXEL = 1,
							SCROLL_BY_LINE = 2,
							SCROLL_BY_PAGE = 3;
	public static final byte DYNAMIC_TYPEWRITE = 1;

	/**
	 * Holds one saved clip as x, y, width and height. It is created by the first recordClip and
	 * overwritten by each later call.
	 */
	private static int[] oldClip;

	/**
	 * 位图字体容器
	 */
	public static PicFont[] picFonts;
	public static PicFont picFont;
	public static void init(int i, InputStream is) {
	}

	/**
	 * Reads a string table in this order: an unsigned short count, one unsigned byte length per
	 * string, an int byte count, then that many UTF-8 bytes. The lengths are summed into character
	 * offsets into the decoded text, so each string holds at most 255 characters. For example,
	 * lengths 3 and 5 give offsets 0, 3 and 8, which yield the strings [0,3) and [3,8). The stream
	 * is closed before returning.
	 */
	protected static String[] load(DataInputStream dis) throws Exception {
		int lines = dis.readUnsignedShort();
		int[] offset = new int[lines + 1];
		for (int line = 1; line <= lines; line++) {
			offset[line] = dis.readUnsignedByte() + offset[line - 1];
		}
		// the strings
		int bytes = dis.readInt();//UTF-8 multibyte words
		byte[] strbytes = new byte[bytes];
		dis.readFully(strbytes, 0, bytes);
		String strbuf = new String(strbytes, 0, bytes, "UTF-8");
		String[] strs = new String[lines];
		for (int index = 0; index < lines; index++) {
			strs[index] = strbuf.substring(offset[index], offset[index + 1]);
		}
		dis.close();
		System.gc();
		return strs;
	}

	//text
	public static void drawString(String text, int x, int y, int anchor) {
		drawString(text, x, y, anchor, false);
	}
	/**
	 * Draws with the canvas font at the given anchor; the graphical-font flag is not consulted.
	 */
	public static void drawString(String text, int x, int y, int anchor, boolean useGraphicalFont) {
		GCanvas.g.drawString(text, x, y, anchor);
	}
	public static void drawString(String text, int x, int y, int anchor, boolean useGraphicalFont, int fontIndex) {
		drawString(text, x, y, anchor, useGraphicalFont);
	}
	//text_border
	public static void drawStringWithBorder(String text, int x, int y, int anchor, int colorNormal, int colorBorder) {
		drawStringWithBorder(text, x, y, anchor, false, colorNormal, colorBorder);
	}
	/**
	 * Draws the border as four copies shifted 2 pixels left, right, up and down, then draws the
	 * text on top in colorNormal, which leaves colorNormal as the current color. When the two
	 * colors are equal the border pass is skipped, because it could not be seen.
	 */
	public static void drawStringWithBorder(String text, int x, int y, int anchor, boolean useGraphicalFont, int colorNormal, int colorBorder) {
		if (colorNormal != colorBorder) {
			GCanvas.g.setColor(colorBorder);
			GCanvas.g.drawString(text, x - 2, y, anchor);
			GCanvas.g.drawString(text, x + 2, y, anchor);
			GCanvas.g.drawString(text, x, y - 2, anchor);
			GCanvas.g.drawString(text, x, y + 2, anchor);
		}
		GCanvas.g.setColor(colorNormal);
		GCanvas.g.drawString(text, x, y, anchor);
	}
	public static void drawStringWithBorder(String text, int x, int y, int anchor, boolean useGraphicalFont, int fontIndex, int colorNormal, int colorBorder) {
		drawStringWithBorder(text, x, y, anchor, useGraphicalFont, colorNormal, colorBorder);
	}
	//data
	protected static int getColorSeparLength(String colorSepar, boolean usePalette) {
		// A color token is the separator plus 2 palette digits or 6 hex digits; with the separator
		// "#" a token is 3 or 7 characters long.
		return (usePalette ? 2 : 6)  + colorSepar.length();
	}
	protected static int getColor(String data, String colorSepar, boolean usePalette) {
		// Parses everything after the leading separator, so data must hold exactly one token; for
		// example, "#FF8000" gives 0xFF8000 in hex mode. In palette mode the digits index
		// ConfigText.TEXT_COLOR_PALETTE, and an index outside it gives -1.
		String text = data.substring(colorSepar.length());
		int parseInt;
		if (!usePalette) {
			parseInt = Integer.parseInt(text, 0x10);
		}
		else {
			int index = Integer.parseInt(text);
			parseInt = index>=0 && index<ConfigText.TEXT_COLOR_PALETTE.length ? ConfigText.TEXT_COLOR_PALETTE[index] : -1;
		}
		return parseInt;
	}
	//split_string
	protected static String[] splitStringIncludeColorInfo(String text, String separ, String colorSepar, boolean usePalette, int width, boolean useGraphicalFont) {
		Vector parts = new Vector();
		int totalLength = text.length();
		int separLength = separ.length();
		int colorSeparLength = getColorSeparLength(colorSepar, usePalette);
		int separIndex = 0;
		int subStrStart = 0;
		if (totalLength == 0) {//empty string
			parts.addElement(text);
		}
		//split
		while (separIndex < totalLength) {
			separIndex = text.indexOf(separ, subStrStart);
			if (separIndex == -1) {//not found, one string left
				separIndex = totalLength;
			}
			int colorSeparIndex = text.indexOf(colorSepar, subStrStart);
			if (colorSeparIndex == -1) {//not found, one string left
				colorSeparIndex = totalLength;
			}
			boolean isFinish = false;
			while (!isFinish) {
				int charIndex = subStrStart;
				int lineWidth = 0;
				while (lineWidth < width && charIndex < separIndex) {
					if (charIndex < colorSeparIndex) {
						char curChar = text.charAt(charIndex);
						lineWidth += charWidth(curChar, useGraphicalFont);
						charIndex++;
					}
					else {//处理 颜色分隔符
						// Skips the full token length at once, so none of its characters add to
						// lineWidth.
						charIndex += colorSeparLength;
						colorSeparIndex = text.indexOf(colorSepar, charIndex);
						if (colorSeparIndex == -1) {
							colorSeparIndex = totalLength;
						}
					}
				}
				if ((charIndex == separIndex) && lineWidth <= width) {//reached the separator within the width
					isFinish = true;
				}
				else if (lineWidth > width) {//last character overflows, step back
					charIndex--;
				}
				parts.addElement(text.substring(subStrStart, charIndex));
				//(until) next process point
				if (isFinish && charIndex < totalLength) {
					// Steps over the separator so it never appears in a line; at the very end of
					// the text there is no separator to skip.
					charIndex += separLength;
				}
				subStrStart = charIndex;
			}
		}//end while (separIndex < totalLength)
		//vector to array
		String[] result = new String[parts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) parts.elementAt(i);
		}
		return result;
	}
	/**
	 * Splits on every occurrence of separ (a newline when null) with no width limit. Empty pieces
	 * are kept: "a\n\nb" gives "a", "" and "b", a trailing separator adds a final empty string,
	 * and empty text gives one empty string.
	 */
	public static String[] splitString(String text, String separ) {
		Vector parts = new Vector();
		if (separ == null) {
			separ = "\n";
		}
		int totalLength = text.length();
		int separLength = separ.length();
		int separIndex = 0;
		int subStrStart = 0;
		if (totalLength == 0) {//empty string
			parts.addElement(text);
		}
		//split
		while (separIndex < totalLength) {
			separIndex = text.indexOf(separ, subStrStart);
			if (separIndex == -1) {//not found, one string left
				separIndex = totalLength;
			}
			// After the last piece, separIndex equals the text length, which ends the loop even
			// though subStrStart moves past the end.
			parts.addElement(text.substring(subStrStart, separIndex));
			//next process point
			subStrStart = separIndex + separLength;
		}
		//vector to array
		String[] result = new String[parts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) parts.elementAt(i);
		}
		return result;
	}
	public static String[] splitString(String text, String separ, int width) {
		return splitString(text, separ, width, false);
	}
	/**
	 * Splits at separ (a newline when null), then breaks each piece into lines no wider than width
	 * pixels. The inner loop adds character widths until the width is reached or the piece ends.
	 * For example, with 12-pixel characters and width 50 the sums run 12, 24, 36, 48, 60, so the
	 * fifth character is dropped back and the line holds four. A sum exactly equal to width keeps
	 * its last character.
	 */
	public static String[] splitString(String text, String separ, int width, boolean useGraphicalFont) {
		Vector parts = new Vector();
		if (separ == null) {
			separ = "\n";
		}
		int totalLength = text.length();
		int separLength = separ.length();
		int separIndex = 0;
		int subStrStart = 0;
		if (totalLength == 0) {//empty string
			parts.addElement(text);
		}
		//split
		while (separIndex < totalLength) {
			separIndex = text.indexOf(separ, subStrStart);
			if (separIndex == -1) {//not found, one string left
				separIndex = totalLength;
			}
			boolean isFinish = false;
			while (!isFinish) {
				int charIndex = subStrStart;
				int lineWidth = 0;
				while (lineWidth < width && charIndex < separIndex) {
					char curChar = text.charAt(charIndex);
					lineWidth += charWidth(curChar, useGraphicalFont);
					charIndex++;
				}
				// Only a piece that ends inside the width counts as finished; otherwise the same
				// piece is wrapped again starting at charIndex.
				if ((charIndex == separIndex) && lineWidth <= width) {//reached the separator within the width
					isFinish = true;
				}
				else if (lineWidth > width) {//last character overflows, step back
					charIndex--;
				}
				parts.addElement(text.substring(subStrStart, charIndex));
				//(until) next process point
				if (isFinish && charIndex < totalLength) {
					// Steps over the separator so it is not copied into the next line.
					charIndex += separLength;
				}
				subStrStart = charIndex;
			}
		}//end while (separIndex < totalLength)
		//vector to array
		String[] result = new String[parts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) parts.elementAt(i);
		}
		return result;
	}
	//width
	public static int getRealStringWidth(String text, String colorSepar, boolean usePalette, boolean useGraphicalFont, boolean enableChangeColor) {
		int width;
		if (colorSepar == null || !enableChangeColor) {
			width = stringWidth(text, useGraphicalFont);
		}
		else {
			int totalLength = text.length();
			int colorSeparLength = getColorSeparLength(colorSepar, usePalette);
			int subStrStart = 0;
			int colorSeparIndex = 0;
			width = 0;
			//split
			while (colorSeparIndex < totalLength) {
				colorSeparIndex = text.indexOf(colorSepar, subStrStart);
				if (colorSeparIndex == -1) {//not found, one string left
					colorSeparIndex = totalLength;
				}
				width += stringWidth(text.substring(subStrStart, colorSeparIndex), useGraphicalFont);
				//next process point
				if (colorSeparIndex < totalLength) {
					subStrStart = colorSeparIndex + colorSeparLength;
				}
			}//end while (colorSeparIndex < totalLength)
		}
		return width;
	}
	public static int charWidth(char c) {
		return charWidth(c, false);
	}
	public static int charWidth(char c, boolean useGraphicalFont) {
		// Always measures with GCanvas.font, whatever the flag says.
		return GCanvas.font.charWidth(c);
	}
	public static int stringWidth(String text) {
		return stringWidth(text, false);
	}
	public static int stringWidth(String text, boolean useGraphicalFont) {
		// With the flag set, sums the per-character widths, the same way the wrapping methods
		// measure; otherwise asks the font for the width of the whole string.
		if (useGraphicalFont) {
			int width = 0;
			for (int charIndex = 0; charIndex < text.length(); charIndex++) {
				char curChar = text.charAt(charIndex);
				width += charWidth(curChar, useGraphicalFont);
			}
			return width;
		}
		else {
			return GCanvas.font.stringWidth(text);
		}
	}
	public static int stringWidth(String text, boolean useGraphicalFont, int fontIndex) {
		return stringWidth(text, useGraphicalFont);
	}
	//height
	public static int lineHeight() {
		return lineHeight(false, 5);
	}
	public static int lineHeight(boolean useGraphicalFont, int lineMargin) {
		// Returns a fixed 24 pixels plus lineMargin; the no-argument form passes 5, which gives
		// 29.
		int lineHeight = 3 + lineMargin + 21;
		return lineHeight;
	}
	public static int lineHeight(boolean useGraphicalFont, int fontIndex, int lineMargin) {
		return lineHeight(useGraphicalFont, lineMargin);
	}
	//scroll_bar
	public static void drawScrollBar(int x, int y, int scrollW, int scrollH, int pageOffset, int pageHeight, int totalHeight, int color) {
		// Draws two filled arrow triangles of height ceil(scrollW/2) at the ends, a frame between
		// them and a thumb inside it with 2-pixel padding. The thumb's size and position are
		// proportional to pageHeight/totalHeight and to pageOffset over the scroll range, so
		// totalHeight must be greater than pageHeight. For example, scrollW 9, scrollH 100,
		// pageHeight 50, totalHeight 200 and pageOffset 75 give arrowH 5, rectH 88, blockH
		// 84*50/200 = 21 and blockY 63*75/150 = 31.
		int arrowH = scrollW / 2 + scrollW % 2;//half the width, rounded up
		int rectH = scrollH - arrowH * 2 - 2;
		int blockH = ((rectH - 4) * pageHeight) / totalHeight;
		int blockY = ((rectH - 4 - blockH) * pageOffset) / (totalHeight - pageHeight);
		GCanvas.g.setColor(color);
		//arrow
		for (int i = 0; i < arrowH; i++) {
			//up
			GCanvas.g.drawLine(x + i, y  + arrowH - 1 - i, x + scrollW - 1 - i, y  + arrowH - 1 - i);
			//down
			GCanvas.g.drawLine(x + i, y + scrollH - arrowH + i, x + scrollW - 1 - i, y + scrollH - arrowH + i);
		}
		// touch areas for the arrows
		if(!Info.isShown())
		{
			// Registers touch areas over the up and down arrows, but only while Info.isShown() is
			// false.
			GCanvas.AddBtnAndRemoveOld(52, x, y, scrollW, arrowH);
			GCanvas.AddBtnAndRemoveOld(58, x, y + scrollH - arrowH, scrollW, arrowH);
		}
		//rectange
		GCanvas.g.drawRect(x, y + arrowH + 1, scrollW - 1, rectH - 1);
		//block
		GCanvas.g.fillRect(x + 2, y + arrowH + 1 + 2 + blockY, scrollW - 4, blockH);
	}
	/**
	 * Saves the current clip, then intersects it with the given rectangle, so the new clip never
	 * extends beyond the old one; pair each call with resumeClip.
	 */
	public static void setClip(Graphics g, int x, int y, int w, int h) {
		recordClip(g);
		g.clipRect(x, y, w, h);
	}
	public static void recordClip(Graphics g) {
		if (oldClip == null) {
			oldClip = new int[4];
		}
		int index = 0;
		oldClip[index++] = g.getClipX();
		oldClip[index++] = g.getClipY();
		oldClip[index++] = g.getClipWidth();
		oldClip[index++] = g.getClipHeight();
	}
	public static void resumeClip(Graphics g) {
		// Restores the rectangle saved by the last recordClip; a recordClip must come first,
		// because oldClip starts out null.
		g.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
	}
}
