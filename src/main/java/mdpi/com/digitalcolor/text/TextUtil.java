/*
 * Static text helpers that draw on GCanvas.g and measure with GCanvas.font. They load a table of
 * strings from a stream, draw text with an optional 2-pixel outline, wrap text into lines by a
 * separator and a pixel width (optionally stepping over inline color markers), draw a scroll bar,
 * and save and restore one clip rectangle. Wrapping and width code both measure through charWidth
 * and stringWidth, so they use the same font. The overloads taking isRealFont or fontIndex forward
 * to simpler versions without using those values. resumeClip depends on an earlier recordClip or
 * setClip, and all callers share one saved slot.
 */
package mdpi.com.digitalcolor.text;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import mdpi.com.digitalcolor.picfont.PicFont;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.st.ConfigText;

public class TextUtil
{
	/******渐入*************/
	public static final byte DYNAMIC_TYPEWRITE = 1;//渐变出现
	
	/*****慢慢滚动************/
	public static final byte SCROLL_DISABLE = 0;
	public static final byte SCROLL_BY_PIXEL = 1;
	public static final byte SCROLL_BY_LINE = 2;
	public static final byte SCROLL_BY_PAGE = 3;
	
	/**图片字库*/
	public static PicFont picFont;
	/** 多个图片字库的数组 */
	public static PicFont picFonts[];
	/** 初始化ABC对应的图片字库 */
	public static void init(int resIndex, InputStream inputStream){
		
	}
	
	/**
	 * 读取文本(UTF-8)，按偏移表分隔各行
	 * @param dis
	 * @return
	 * @throws Exception
	 */
	protected static String[] load(DataInputStream dis)throws Exception{
		// Stream layout: an unsigned short line count, one unsigned byte per line giving its
		// length in decoded characters, an int byte count, then that many UTF-8 bytes holding all
		// lines back to back.
		int num = dis.readUnsignedShort();
		int[] offset = new int[num + 1];
		// Running sums turn lengths into start offsets, so no line exceeds 255 characters; lengths
		// 3 and 2 give offsets 0, 3, 5 and lines [0,3) and [3,5).
		for(int l=1;l<=num;l++)
			offset[l] = dis.readUnsignedByte() + offset[l-1];
		
		int bytes = dis.readInt();
		byte[] strbytes = new byte[bytes];
		dis.readFully(strbytes, 0, bytes);
		String strbuf = new String(strbytes, 0, bytes, "UTF-8"); 
		
		String[] strs = new String[num];
		for(int s=0;s<strs.length;s++)
			strs[s] = strbuf.substring(offset[s],offset[s+1]);
		
		// The stream is closed here, so callers must not read from it afterwards.
		dis.close();
		System.gc();
		return strs;
	}
	
	public static void drawString(String s, int x, int y, int anchor) {
		drawString(s, x, y, anchor, false);
	}
	
	/**
	 * isRealFont is ignored; text always goes through GCanvas.g with its current font and color.
	 */
	public static void drawString(String s, int x, int y, int anchor, boolean isRealFont){
		GCanvas.g.drawString(s, x, y, anchor);

	}
	public static void drawString(String s, int x, int y, int anchor, boolean isRealFont, int fontIndex) {
		drawString(s, x, y, anchor, isRealFont);
	}
	
	public static void drawStringWithBorder(String s, int x, int y, int anchor, int normalColor, int rinColor){
		drawStringWithBorder(s, x, y, anchor, false, normalColor, rinColor);
	}
	/** 向字符串周围添加描黑 */
	public static void drawStringWithBorder(String s, int x, int y, int anchor, boolean isRealFont, int normalColor, int rinColor)
	{
		// Equal colors skip the outline; otherwise the text is stamped four times in rinColor,
		// shifted 2 pixels left, right, up and down.
		if (normalColor != rinColor)
		{
			GCanvas.g.setColor(rinColor);
			// 画左边
			GCanvas.g.drawString(s, x - 2, y, anchor);
			// 画右边
			GCanvas.g.drawString(s, x + 2, y, anchor);
			// 画上边
			GCanvas.g.drawString(s, x, y -2, anchor);
			// 画下边
			GCanvas.g.drawString(s, x, y +2, anchor);
		}
		// The normal-colored pass comes last so it covers the middle of the outline copies.
		GCanvas.g.setColor(normalColor);
		GCanvas.g.drawString(s, x, y, anchor);
	}
	

	public static void drawStringWithBorder(String s, int x, int y, int anchor, boolean isRealFont, int fontIndex, int normalColor, int rinColor) {
		drawStringWithBorder(s, x, y, anchor, isRealFont, normalColor, rinColor);
	}
	
	protected static int getColorSeparLength(String colorSepar, boolean isNumPalette)
	{
		// A color marker is the separator followed by 2 decimal palette digits or 6 hex digits;
		// with a one-character separator and hex that is 7 characters.
		return (isNumPalette ? 2 : 6) + colorSepar.length();
	}
	
	protected static int getColor(String origStr, String colorSepar, boolean isNumPalette)
	{
		// origStr must hold exactly the separator and the digits, since everything after the
		// separator goes to Integer.parseInt, which throws NumberFormatException on any other
		// character.
		String colorStr = origStr.substring(colorSepar.length());
		int color = -1;
		if (!isNumPalette)
		{
			// 16进制数
			color = Integer.parseInt(colorStr, 16);
		}
		else
		{
			// A palette index outside ConfigText.TEXT_COLOR_PALETTE leaves the result at -1.
			int num = Integer.parseInt(colorStr);
			if (num >= 0 && num < ConfigText.TEXT_COLOR_PALETTE.length)
				color = ConfigText.TEXT_COLOR_PALETTE[num];
		}
		return color;
	}
	
	
	/**
	 * Wraps like splitString(orig, separ, palWidth, isRealFont), but each color marker is stepped
	 * over at zero width; the returned lines still contain their markers.
	 */
	protected static String[]splitStringIncludeColorInfo(String orig, String separ, String colorSepar, boolean isNumPalette, 
			int palWidth, boolean isRealFont)
	{
		Vector subStrs = new Vector();
		int origLength = orig.length();
		int separLength = separ.length();
		int colorSeparLength = getColorSeparLength(colorSepar, isNumPalette);
		int oldSepar = 0;
		int newSepar = 0;
		
		// Empty input yields a single empty line, since the loop below never runs.
		if (origLength == 0)
			subStrs.addElement(orig);
		
		while (newSepar < origLength)
		{
			newSepar = orig.indexOf(separ, oldSepar);
			if (newSepar == -1)
				newSepar = origLength;
			
			// nextColorSepar tracks the next marker at or after the scan point; origLength stands
			// for none left.
			int nextColorSepar = orig.indexOf(colorSepar, oldSepar);
			if (nextColorSepar == -1)
				nextColorSepar = origLength;
			boolean completeSubStr = false;
			// 同一行所有内容
			while (!completeSubStr)
			{
				// 一行字符串的尾部
				int lineTail = oldSepar;
				// 一行可以显示的字符串的长度，单位：像素点
				int lineWidth = 0;
				// 该循环用于遍历一行中每个字符
				while (lineWidth < palWidth && lineTail < newSepar)
				{
					if (lineTail < nextColorSepar)
					{
						char oneChar = orig.charAt(lineTail);
						lineWidth += charWidth(oneChar, isRealFont);
						lineTail ++;
					}
					else 
					{
						// At a marker the scan jumps its full length without adding width, then
						// looks for the following marker.
						lineTail += colorSeparLength;
						nextColorSepar = orig.indexOf(colorSepar, lineTail);
						if (nextColorSepar == -1)
							nextColorSepar = origLength;
					}
				}
				// 换行符
				if (lineTail == newSepar && lineWidth <= palWidth)
					completeSubStr = true;
				else if (lineWidth > palWidth)
					lineTail --;
				// The line spans from its start to lineTail, markers included.
				subStrs.addElement(orig.substring(oldSepar, lineTail));
				if (completeSubStr && lineTail < origLength)
					lineTail += separLength;
				oldSepar = lineTail;
			}
		}
		String[]subStr = new String[subStrs.size()];
		for (int i = 0; i < subStr.length; i++)
			subStr[i] = (String)subStrs.elementAt(i);
		return subStr;
	}
	
	/**
	 * 按照内容分隔 字符串
	 * @param orig 	原始字符串
	 * @param separ 分隔符
	 * @return 分隔后每个元素为一个子字符串
	 */
	public static String[]splitString(String orig, String separ)
	{
		Vector subStrs = new Vector();
		// A null separator defaults to a newline.
		if (separ == null)
			separ = "\n";
		int origLength = orig.length();
		int separLength = separ.length();
		int oldSepar = 0;
		int newSepar = 0;
		if (origLength == 0)
			subStrs.addElement(orig);
		while (newSepar < origLength)
		{
			newSepar = orig.indexOf(separ, oldSepar);
			if (newSepar == -1)
				newSepar = origLength;
			// A trailing separator adds a final empty line: "a\n" splits into "a" and "".
			subStrs.addElement(orig.substring(oldSepar, newSepar));
			// Skipping the separator length after each match means adjacent separators produce
			// empty lines between them.
			oldSepar = newSepar + separLength;
		}
		String[]subStr = new String[subStrs.size()];
		for (int i = 0; i < subStr.length; i++)
			subStr[i] = (String)subStrs.elementAt(i);
		return subStr;
	}
	
	/** 
	 * 按照内容长度分割字符串 
	 * @param palWidth 分割时的最大宽度，单位：像素点
	 */
	public static String[]splitString(String orig, String separ, int palWidth)
	{
		return splitString(orig, separ, palWidth, false);
	}
	/**
	 * Each separator-delimited segment is further cut into lines no wider than palWidth pixels,
	 * measured with charWidth.
	 */
	public static String[]splitString(String orig, String separ, int palWidth, boolean isRealFont)
	{
		Vector subStrs = new Vector();
		if (separ == null)
			separ = "\n";
		int origLength = orig.length();
		int separLength = separ.length();
		int oldSepar = 0;
		int newSepar = 0;
		if (origLength == 0)
			subStrs.addElement(orig);
		while (newSepar < origLength)
		{
			newSepar = orig.indexOf(separ, oldSepar);
			if (newSepar == -1)	
				newSepar = origLength;
			boolean completeSubStr = false;
			// 同一行所有内容
			while (!completeSubStr)
			{
				// 一行字符串的尾部
				int lineTail = oldSepar;
				// 一行可以显示的字符串的长度，单位：像素点
				int lineWidth = 0;
				// 该循环用于遍历一行中每个字符
				while (lineWidth < palWidth && lineTail < newSepar)
				{
					// Characters are added until the width reaches palWidth or the segment ends.
					char oneChar = orig.charAt(lineTail);
					lineWidth += charWidth(oneChar, isRealFont);
					lineTail ++;
				}
				// A segment finished within the width completes; an overflowing line gives back
				// its last character. With 12-pixel characters and palWidth 50 the scan stops at
				// 60 after five, and the line keeps four (48 pixels). Width exactly equal to
				// palWidth ends the line with nothing given back.
				if (lineTail == newSepar && lineWidth <= palWidth)
					completeSubStr = true;
				else if (lineWidth > palWidth)
					lineTail --;
				
				subStrs.addElement(orig.substring(oldSepar, lineTail));
				// The separator is skipped only after a completed segment and never past the
				// string end; a line broken for width resumes at the next character.
				if (completeSubStr && lineTail < origLength)
					lineTail += separLength;
				oldSepar = lineTail;
			}
		}
		String[]subStr = new String[subStrs.size()];
		for (int i = 0; i < subStr.length; i++)
			subStr[i] = (String)subStrs.elementAt(i);
		return subStr;
	}
	
	/**
	 * With a separator and ifFrontEndSet, the width is the sum of the pieces between color
	 * markers, each marker skipped at its full length; "ab#FF0000cd" with separator "#" and hex
	 * sums "ab" and "cd". Otherwise the whole string is measured, markers included.
	 */
	public static int getRealStringWidth(String orig, String colorSepar, boolean isNumPalette, boolean isRealFont, boolean ifFrontEndSet)
	{
		int width = 0;
		if (colorSepar != null && ifFrontEndSet)
		{
			int origLength = orig.length();
			int colorSeparLength = getColorSeparLength(colorSepar, isNumPalette);
			int oldColorSepar = 0;
			int newColorSepar = 0;		
			while (newColorSepar < origLength)
			{
				newColorSepar = orig.indexOf(colorSepar, oldColorSepar);
				if (newColorSepar == -1)
					newColorSepar = origLength;
				String subStr = orig.substring(oldColorSepar, newColorSepar);
				width += stringWidth(subStr, isRealFont);
				
				if (newColorSepar < origLength)
					oldColorSepar = newColorSepar + colorSeparLength;
			}
		}
		else
		{
			width = stringWidth(orig, isRealFont);
		}
		return width;
	}
	
	public static int charWidth(char ch)
	{
		return charWidth(ch, false);
	}
	
	/**
	 * isRealFont is ignored; every width comes from GCanvas.font.
	 */
	public static int charWidth(char ch, boolean isRealFont)
	{
		int width = GCanvas.font.charWidth(ch);
		return width;
	}
	
	public static int stringWidth(String orig)
	{
		return stringWidth(orig, false);
	}
	
	public static int stringWidth(String orig, boolean isRealFont)
	{
		int width = 0;
		// The isRealFont branch sums charWidth per character; the other asks GCanvas.font for the
		// whole string.
		if (isRealFont)
		{
			for (int i = 0; i < orig.length(); i++)
				width += charWidth(orig.charAt(i), isRealFont);
		}
		else
		{
			width=GCanvas.font.stringWidth(orig);
		}
		return width;
	}
	
	public static int stringWidth(String orig, boolean isRealFont, int fontIndex) {
		return stringWidth(orig, isRealFont);
	}
	
	
	public static int lineHeight()
	{
		return lineHeight(false, 5);
	}
	
	/**
	 * Height is a fixed 24 pixels plus lineSpace for any font; the no-argument overload gives 29.
	 */
	public static int lineHeight(boolean isRealFont, int lineSpace)
	{
		int height=lineSpace+24;
		return height;
	}
	public static int lineHeight(boolean isRealFont, int fontIndex, int lineSpace) {
		return lineHeight(isRealFont, lineSpace);
	}
	
	/**
	 * One saved clip shared by all callers: a second recordClip or setClip before resumeClip
	 * overwrites the first.
	 */
	private static int oldClip[] = null;

	/** 画滚动条 */
	public static void drawScrollBar(int x, int y, int width, int height, int topRow, 
			int displayRows, int totalRows, int ScrollBarColor)
	{
		// 滚动条上下箭头占的长度
		int arrowLength = width / 2 + width % 2;
		// 滚动条中部（矩形）的长度
		int rectLength = height - arrowLength * 2 - 2;
		// 滚动条中竖线的长度
		int blockLength = (rectLength - 4) * displayRows / totalRows;
		// 竖线相对中矩形的位移
		int blockOffset = (rectLength - 4 - blockLength) * topRow / (totalRows - displayRows);
		// 箭头区域
		GCanvas.g.setColor(ScrollBarColor);
		
		// With width 9 and height 100, arrowLength is 5 and rectLength 88; 5 of 20 rows shown
		// gives a 21-pixel thumb, and topRow 15 puts it 63 pixels down. totalRows must exceed
		// displayRows, or the offset division throws ArithmeticException.
		for (int i = 0; i < arrowLength; i++){
			// Each pass draws one row of both arrows, narrowing by one pixel per side, so the top
			// arrow tapers upward and the bottom one downward.
			GCanvas.g.drawLine(x + i, y + arrowLength - 1 - i, x + width - 1 - i, y + arrowLength - 1 - i);
			GCanvas.g.drawLine(x + i, y + height - arrowLength + i, x + width - 1 - i, y + height - arrowLength + i);
		}
		// The arrow rectangles go to GCanvas.AddBtnAndRemoveOld only while Info.isShown() is
		// false.
		if(!Info.isShown()){
			GCanvas.AddBtnAndRemoveOld(52, x, y, width, arrowLength);
			GCanvas.AddBtnAndRemoveOld(58, x, y + height - arrowLength, width, arrowLength);
		}
		//  外矩形区域
		GCanvas.g.drawRect(x, y + arrowLength + 1, width - 1, rectLength - 1);
		// 竖线移动的区域
		GCanvas.g.fillRect(x + 2, y + arrowLength + 1 + 2 + blockOffset, width - 4, blockLength);
	}
	
	/** 设置屏幕裁剪 */
	public static void setClip(Graphics g, int x, int y, int w, int h)
	{
		// Saving before clipRect lets resumeClip put back the clip as it was before narrowing.
		recordClip(g);
		g.clipRect(x, y, w, h);
	}
	/** 记录当前屏幕裁剪 */
	public static void recordClip(Graphics g)
	{
		if (oldClip == null)
			oldClip = new int[4];
		int i = 0;
		oldClip[i ++] = g.getClipX();
		oldClip[i ++] = g.getClipY();
		oldClip[i ++] = g.getClipWidth();
		oldClip[i ++] = g.getClipHeight();
	}
	/** 恢复记录到的屏幕裁剪 */
	public static void resumeClip(Graphics g)
	{
		// recordClip or setClip must have run first, or oldClip is still null and this throws
		// NullPointerException.
		g.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
	}
}
