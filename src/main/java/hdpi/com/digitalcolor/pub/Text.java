/*
 * Holds display text as an array of lines, wraps it to a pixel width, and draws it each frame with
 * optional scrolling, a timed typewriter reveal, inline colour markers and outlined strings. Text
 * comes in through setText, either as one string or from a length-prefixed stream, and splitByRect
 * or splitByWidth re-wraps it into strs and lines. The drawText family then paints the lines from
 * topLineIndex, draws a scroll bar and reads the current key to move the scroll position for the
 * next frame. The static font, hasSplitsStr, useHalfColor, color_Dlg and v are shared by every
 * instance and by the static drawing helpers, so one instance's setText changes how all text is
 * drawn.
 */
package hdpi.com.digitalcolor.pub;

import hdpi.com.digitalcolor.picfont.PicFont;
import hdpi.st.C;
import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * Per-instance fields hold the text, the scroll and reveal progress and the rectangle size. The
 * marker-colour drawing helpers further down are static and keep their own shared state.
 */
public class Text {
	public static final byte SCROLL_DISABLE	= 0;	//不可滚动
	public static final byte SCROLL_BY_PIXEL	= 1;	//逐像素滚动
	public static final byte SCROLL_BY_LINE	= 2;	//逐行滚动
	public static final byte SCROLL_BY_PAGE	= 3;	//逐页滚动
	
	public static final byte DYNAMIC_TYPEWRITE	= 1;	//打字
		
	/**
	 * One entry per display line; lines tracks its length once the text is loaded or re-wrapped.
	 */
	private String[] strs;
	public int lines;		//总行数
	public int topLineIndex;	//显示在顶端行的行号(0开始)
	/**
	 * When above 0, drawTypewrite and keyPressTypewrite take it as the page size instead of
	 * deriving one from rectHeight. Both setText overloads reset it to 0.
	 */
	private int linesPerPage = 2;	//每页行数
	private int rectWidth;
	private int rectHeight;
	/**
	 * Pixel width handed to drawScrollBar; its top and bottom arrows are each width/2 rounded up
	 * pixels tall.
	 */
	private int scrollWidth = 10;
	/**
	 * Pixel offset used only in SCROLL_BY_PIXEL mode. Key handling keeps it between 0 and minus
	 * the overflow of the content past the rectangle.
	 */
	private int scrollTextOffsetY;
	private int colorNormal;	//正常颜色
	/**
	 * Stored only by setColorSepar, which splitByWidth calls when GSPlay.mode is 8. When it is
	 * null the typewriter draws each line as plain text.
	 */
	private String colorSepar;	//控制字符串,用以分割控制颜色的数值
	private boolean usePalette;	//是否使用调色板中的颜色
	/**
	 * Counted in draw calls: curCharIndex advances once charCount exceeds it, so the default 5
	 * reveals one character every 6 calls.
	 */
	private int charDelay = 5;	//动态打字时,字与字之间的延迟
	
	private int charCount;		//记录字的延迟时间
	private int curCharIndex;	//显示到第几个字(0开始)
	private int curLineIndex;	//显示到第几行(0开始)
	private int curColor;		//用以记录当前颜色
	private int oldColor;		//用以记录当前颜色之前的颜色
	/**
	 * Static, so every instance and the static helpers share it; the setText overloads, drawText,
	 * drawDlgString and getStringWidth overwrite it. stringWidth(String, false) and
	 * splitString(String, char, int) measure with it.
	 */
	private static Font font;
	/**
	 * Cycles 0 to 3 across every drawScrollArrow call; at 3 the arrows are drawn 2 pixels further
	 * out, which makes them bob.
	 */
	private static int arrowCount;	//箭头动画计时
	
	/**
	 * Recomputed by each drawText call from rectHeight and the line height; splitByRect(w, h) also
	 * sets it.
	 */
	public int linesInRect;		//矩形中显示的行数
	public int pageLine;
	/**
	 * Page size from the most recent drawTypewrite call. keyPressTypewrite falls back to it when
	 * linesPerPage is 0.
	 */
	private int typeLinesInRect;	//打字时一页的行数
	
	/**
	 * Used only when a usePicFont or isPicFont flag is true, for both measuring and line height.
	 */
	private static PicFont picFont;
	
	public static void init(){
	}
	
	//置入要显示的字符串,该字符串不可滚动,将完整显示
	public void setText(String txt){
		setText(txt, GCanvas.font);
	}
	/**
	 * Stores the whole string as a single unwrapped line and clears scroll, reveal and rectangle
	 * state. Call a split method afterwards to wrap it. It also sets the static colour flags that
	 * drawDCStr reads for every instance.
	 */
	public void setText(String txt, Font fontt) {
		font = fontt;
		lines = 1;
		strs = new String[lines];
		strs[0] = txt;
		topLineIndex = 0;
		scrollTextOffsetY = 0;
		rectWidth = 0;
		rectHeight = 0;
		curCharIndex = 0;
		curLineIndex = 0;
		charCount = 0;
		linesPerPage = 0;
		topLineIndex = 0;
		// hasSplitsStr(txt) uses indexOf > 0, so a marker that appears only at index 0 leaves the
		// flag false.
		hasSplitsStr = hasSplitsStr(txt);
		useHalfColor = false;
	}
	
	//从数据流中读入要显示的文本
	public void setText(DataInputStream dis) {
	    setText(dis, GCanvas.font);
	}
	
	/**
	 * A load failure is caught and printed, and the reset below runs either way, so callers get no
	 * error signal.
	 */
	public void setText(DataInputStream dis, Font fontt) {
		font = fontt;
		try {
			load(dis);
		} catch (Exception ex) {
			Debug.print("setText", "setText error!");
			ex.printStackTrace();
		}
		topLineIndex = 0;
		scrollTextOffsetY = 0;
		rectWidth = 0;
		rectHeight = 0;
		curCharIndex = 0;
		curLineIndex = 0;
		charCount = 0;
		linesPerPage = 0;
		// Unlike the string overload, stream text always starts with marker colouring off and
		// single-colour drawing.
		hasSplitsStr = false;
		useHalfColor = false;
	}
	
	/**
	 * Top-left anchor (20) with line-by-line scrolling.
	 */
	public void drawText(int x, int y, boolean absoluteY) {
		drawText(x, y, absoluteY, SCROLL_BY_LINE);
	}
	
	/**
	 * Argument order is reshuffled here: the third parameter is the line gap and the fourth the
	 * anchor. Lines are top-aligned, with no scrolling and no scroll bar.
	 */
	public void drawText(int x, int y, int lineDis, int iAnthor) {
		drawText(x, y, iAnthor, lineDis, true, false, SCROLL_DISABLE, null);
	}
	
	//在x、y点显示文本,absoluteY确定是否将所有行都显示在起始点(true)或在矩形高度内上下居中显示(false),iScroll确定滚动方式
	public void drawText(int x, int y, boolean absoluteY, int iScroll) {
		// Anchor 20 is top-left.
		drawText(x, y, 20, absoluteY, iScroll);
	}
	
	public void drawText(int x, int y, int anchor, boolean absoluteY, int iScroll){
		drawText(x, y, anchor, absoluteY, iScroll, null);
	}
	
	public void drawText(int x, int y, int anchor, boolean absoluteY, int iScroll, ScrollBar sb) {
		drawText(x, y, anchor, absoluteY, false, iScroll, sb);
	}
	
	
	/**
	 * isMaoHao is passed along but is not read by the drawText body, which draws markers through
	 * drawDlgString or GSPlay.drawDCStr.
	 */
	public void drawText(int x, int y, int iAnchor, boolean absoluteY, boolean isMaoHao, int iScroll, ScrollBar sb) {
		drawText(x, y,iAnchor, 5, absoluteY,  isMaoHao,  iScroll,  sb);
	}
	
	public void drawText(int x, int y, int iAnchor,int nLineDis, boolean absoluteY,  boolean isMaoHao, int iScroll, ScrollBar sb) {
		drawText(x, y, iAnchor, false, nLineDis, absoluteY,isMaoHao, iScroll, sb);
	}
	
	
	/**
	 * Called once per frame. It works out the layout, draws the visible lines and an optional
	 * scroll bar, then applies the current key press to topLineIndex or scrollTextOffsetY, so a
	 * scroll shows on the next call. Example: rectHeight 200 and nLineDis 5 give a 29-pixel line
	 * height, 6 lines in the rectangle, and a vertical centring pad of (200-174)/2 = 13.
	 */
	public void drawText(int x, int y, int iAnchor, boolean usePicFont,int nLineDis, boolean absoluteY,  boolean isMaoHao, int iScroll, ScrollBar sb) {
		// The font is always reset to GCanvas.font here, whatever was passed to setText.
		font = GCanvas.font;
		GCanvas.g.setFont(font);
		int lineHeight;
		if (usePicFont)
			lineHeight = picFont.fontSize() + nLineDis;
		else
			lineHeight = 24+nLineDis;
		
		this.linesInRect = rectHeight / lineHeight;
		int boundOffY = 0;
		if (!absoluteY){
			boundOffY = ((rectHeight - this.linesInRect*lineHeight)>>1);
		}
		// The clip is not restored on return, so later drawing in the same frame stays limited to
		// this band until something else resets it.
		if (iScroll == SCROLL_BY_PIXEL){
			//如果是逐像素滚动,使用裁切
			GCanvas.g.setClip(0, y+boundOffY, 800, rectHeight-boundOffY*2);
		}
		resetColor();
		// Pixel mode loops over every line from topLineIndex and lets the clip hide the overflow.
		// The other modes draw at most linesInRect lines.
		for (int i = topLineIndex;i < Math.min(lines, iScroll == SCROLL_BY_PIXEL ? lines : this.linesInRect + topLineIndex); i++) {
			if (GSPlay.mode == 8){
				// The horizontal position is x only for anchor 20; anchor 17 and every other
				// anchor use 400. Rows step a fixed 26 pixels, independent of lineHeight.
				GSPlay.drawDCStr(GCanvas.g, strs[i], iAnchor == 17?400:iAnchor == 20?x:400, (i-topLineIndex)*26 + y + scrollTextOffsetY, iAnchor,0x3e2918,0xf6ebcb);
			}else{
				drawDlgString(strs[i], iAnchor == 17?400:iAnchor == 20?x:400, (i-topLineIndex)*26 + y + scrollTextOffsetY, 0x3e2918, iAnchor);
			}
		}
		// A bar and key scrolling appear only when the text overflows the rectangle, and only when
		// no ScrollBar object was supplied for the bar.
		if (lines > this.linesInRect && iScroll != SCROLL_DISABLE) {
			if (sb == null) {
				if (iScroll == SCROLL_BY_PIXEL) {
					// ox turns the anchored x into the rectangle's left edge (17 centres, 24
					// right-aligns), so the bar sits against the right edge.
					int ox = x + (iAnchor == 17 ? -(rectWidth >> 1)
							: iAnchor == 24 ? -rectWidth : 0);
					
					// Pixel mode feeds the bar pixel quantities: the offset magnitude, the visible
					// band, and the content height lines*lineHeight minus the final gap.
					drawScrollBar(ox + rectWidth, y + boundOffY, scrollWidth,rectHeight - boundOffY * 2, Math.abs(scrollTextOffsetY), rectHeight- boundOffY * 2, lines * lineHeight - nLineDis);
				} else if (iScroll == SCROLL_BY_LINE){
					int ox = x
							+ (iAnchor == 17 ? -(rectWidth >> 1)
									: iAnchor == 24 ? -rectWidth : 0);
					drawScrollBar(ox + rectWidth, y + boundOffY, scrollWidth,rectHeight - boundOffY * 2, topLineIndex, linesInRect, lines);
					
				} else if (iScroll == SCROLL_BY_PAGE) {
					int ox = x + (iAnchor == 17 ? -(rectWidth >> 1)
							: iAnchor == 24 ? -rectWidth : 0);
					// The page-mode total is rounded up to whole pages so the last page fills the
					// thumb range. For example, 13 lines at 6 per page give a total of 18.
					drawScrollBar(ox + rectWidth, y + boundOffY, scrollWidth,rectHeight - boundOffY * 2, topLineIndex, linesInRect,linesInRect* (lines / linesInRect + ((lines % linesInRect > 0) ? 1 : 0)));	
				}
			}
			int iKey;
			// After the key has been held for more than 5 repeats, the held code is used so
			// scrolling continues on every frame; otherwise only fresh presses count.
			if (GCanvas.iKeyRepeat > 5) {
				iKey = GCanvas.iKeyDown;
			} else {
				iKey = GCanvas.iKeyPress;
			}
			if(Info.isShown()){
				iKey = 0xfffffff; // 提示框显示时屏蔽按键
			}
			switch (iKey) {
			// Codes -2, 58 and 98 scroll down. drawScrollBar registers its bottom arrow under 58,
			// so tapping the arrow comes in here.
			case -2:
			case 58:
			case 98: {
				if (iScroll == SCROLL_BY_PIXEL) {
					scrollTextOffsetY -= 5;
					// Lower clamp: with a 174-pixel band and 10 lines of 29 pixels (285 minus the
					// 5-pixel gap), the offset stops at 174-280 = -106.
					if (scrollTextOffsetY < rectHeight - boundOffY * 2 - (lines * lineHeight - nLineDis)) {
						scrollTextOffsetY = rectHeight - boundOffY * 2 - (lines * lineHeight - nLineDis);
					}
				} else if (iScroll == SCROLL_BY_LINE) {
					++topLineIndex;
					// Stops when the last line reaches the bottom. With 10 lines and 6 visible,
					// topLineIndex tops out at 4.
					if (topLineIndex + linesInRect >= lines) {
						topLineIndex = lines - linesInRect;
					}
				} else if (iScroll == SCROLL_BY_PAGE) {
					topLineIndex += linesInRect;
					// A page step that passes the end is undone. With 13 lines and 6 per page, top
					// goes 0, 6, 12 and then stays at 12.
					if (topLineIndex >= lines) {
						topLineIndex -= linesInRect;
					}
				}
				break;
			}
			// Codes -1, 52 and 116 scroll up; 52 is the code registered for the bar's top arrow.
			case -1:
			case 52:
			case 116: {
				if (iScroll == SCROLL_BY_PIXEL) {
					scrollTextOffsetY += 5;
					if (scrollTextOffsetY > 0) {
						scrollTextOffsetY = 0;
					}
				} else if (iScroll == SCROLL_BY_LINE) {
					topLineIndex--;
					if (topLineIndex < 0) {
						topLineIndex = 0;
					}
				} else if (iScroll == SCROLL_BY_PAGE) {
					topLineIndex -= linesInRect;
					if (topLineIndex < 0) {
						topLineIndex = 0;
					}
				}
				break;
			}
			default: {
				break;
			}
			}
		}
	}
	/**
	 * Same flow as the overload above, but driven by the given font. Line height is the font
	 * height plus 4, rows step by that height, and nLineDis is used only in the pixel-mode totals.
	 * usePicFont and isMaoHao are not read here.
	 */
	public void drawText(Font targetFont, int x, int y, int iAnchor, boolean usePicFont,int nLineDis, boolean absoluteY,  boolean isMaoHao, int iScroll, ScrollBar sb) {
		
		// This overload sets targetFont on the graphics but leaves the static font untouched.
		GCanvas.g.setFont(targetFont);
		
		int lineHeight = targetFont.getHeight()+4;
		
		
		this.linesInRect = rectHeight / lineHeight;
		int boundOffY = 0;
		if (!absoluteY){
			boundOffY = ((rectHeight - this.linesInRect*lineHeight)>>1);
		}
		if (iScroll == SCROLL_BY_PIXEL){
			//如果是逐像素滚动,使用裁切
			GCanvas.g.setClip(0, y+boundOffY, 800, rectHeight-boundOffY*2);
		}
		resetColor();
		for (int i = topLineIndex;i < Math.min(lines, iScroll == SCROLL_BY_PIXEL ? lines : this.linesInRect + topLineIndex); i++) {
			if (GSPlay.mode == 8){
				// Fill and outline colour are the same here, so whether the 8-offset outline is
				// drawn depends only on the mode checks inside that drawDCStr overload.
				GSPlay.drawDCStr(GCanvas.g, targetFont, strs[i], iAnchor == 17?400:iAnchor == 20?x:400, y + scrollTextOffsetY + (i-topLineIndex)*lineHeight, iAnchor,0x3e2918,0x3e2918);
			}else{
				drawDlgString(strs[i], targetFont, iAnchor == 17?400:iAnchor == 20?x:400, y + scrollTextOffsetY + (i-topLineIndex)*lineHeight, 0x3e2918, iAnchor);
			}
		}
		if (lines > this.linesInRect && iScroll != SCROLL_DISABLE) {
			if (sb == null) {
				if (iScroll == SCROLL_BY_PIXEL) {
					int ox = x + (iAnchor == 17 ? -(rectWidth >> 1)
							: iAnchor == 24 ? -rectWidth : 0);
					
					drawScrollBar(ox + rectWidth, y + boundOffY, scrollWidth,rectHeight - boundOffY * 2, Math.abs(scrollTextOffsetY), rectHeight- boundOffY * 2, lines * lineHeight - nLineDis);
				} else if (iScroll == SCROLL_BY_LINE){
					int ox = x
							+ (iAnchor == 17 ? -(rectWidth >> 1)
									: iAnchor == 24 ? -rectWidth : 0);
					drawScrollBar(ox + rectWidth, y + boundOffY, scrollWidth,rectHeight - boundOffY * 2, topLineIndex, linesInRect, lines);
					
				} else if (iScroll == SCROLL_BY_PAGE) {
					int ox = x + (iAnchor == 17 ? -(rectWidth >> 1)
							: iAnchor == 24 ? -rectWidth : 0);
					drawScrollBar(ox + rectWidth, y + boundOffY, scrollWidth,rectHeight - boundOffY * 2, topLineIndex, linesInRect,linesInRect* (lines / linesInRect + ((lines % linesInRect > 0) ? 1 : 0)));	
				}
			}
			int iKey;
			if (GCanvas.iKeyRepeat > 5) {
				iKey = GCanvas.iKeyDown;
			} else {
				iKey = GCanvas.iKeyPress;
			}
			if(Info.isShown()){
				iKey = 0xfffffff; // 提示框显示时屏蔽按键
			}
			switch (iKey) {
			case -2:
			case 58:
			case 98: {
				if (iScroll == SCROLL_BY_PIXEL) {
					scrollTextOffsetY -= 5;
					if (scrollTextOffsetY < rectHeight - boundOffY * 2 - (lines * lineHeight - nLineDis)) {
						scrollTextOffsetY = rectHeight - boundOffY * 2 - (lines * lineHeight - nLineDis);
					}
				} else if (iScroll == SCROLL_BY_LINE) {
					++topLineIndex;
					if (topLineIndex + linesInRect >= lines) {
						topLineIndex = lines - linesInRect;
					}
				} else if (iScroll == SCROLL_BY_PAGE) {
					topLineIndex += linesInRect;
					if (topLineIndex >= lines) {
						topLineIndex -= linesInRect;
					}
				}
				break;
			}
			case -1:
			case 52:
			case 116: {
				if (iScroll == SCROLL_BY_PIXEL) {
					scrollTextOffsetY += 5;
					if (scrollTextOffsetY > 0) {
						scrollTextOffsetY = 0;
					}
				} else if (iScroll == SCROLL_BY_LINE) {
					topLineIndex--;
					if (topLineIndex < 0) {
						topLineIndex = 0;
					}
				} else if (iScroll == SCROLL_BY_PAGE) {
					topLineIndex -= linesInRect;
					if (topLineIndex < 0) {
						topLineIndex = 0;
					}
				}
				break;
			}
			default: {
				break;
			}
			}
		}
		
	}
	
	//动态显示文字
	//在x、y点显示文本,absoluteY确定是否将所有行都显示在起始点(true)或在矩形高度内上下居中显示(false)
	public void drawDynamicText(int x, int y, int iAnchor, boolean absoluteY,boolean isMaoHao, boolean isSysmall,int dynamicType){
		// Uses a 5-pixel line gap and the system font.
		drawDynamicText(x, y, iAnchor,5, absoluteY, isMaoHao, isSysmall, dynamicType);
	}
	
	public void drawDynamicText(int x, int y, int iAchor,int lineDis, boolean absoluteY, boolean isMaoHao, boolean isSysmall,int dynamicType){
		drawDynamicText(x, y, iAchor,false, lineDis, absoluteY, isMaoHao, isSysmall, dynamicType);
	}
	
	/**
	 * Only DYNAMIC_TYPEWRITE draws anything; any other type draws nothing and leaves the reveal
	 * state as it is. isSysmall becomes the flag that turns on the gradual reveal.
	 */
	public void drawDynamicText(int x, int y, int iAchor,boolean isPicFont ,int lineDis, boolean absoluteY, boolean isMaoHao, boolean isSysmall,int dynamicType){
		switch(dynamicType){
			case DYNAMIC_TYPEWRITE:{
				drawTypewrite( x,  y,  iAchor,isPicFont,lineDis,  absoluteY,  isMaoHao,  isSysmall);
				break;
			}
			default:{
				break;
			}
		}
	}
	
	//打字
	private void drawTypewrite(int x, int y, int iAchor, boolean isPicFont, int lineDis,boolean absoluteY, boolean isMaoHao, boolean dynamicText){
		// Draws one frame of the page that starts at topLineIndex. In reveal mode, lines before
		// curLineIndex are drawn in full, the current line up to curCharIndex, and later lines not
		// at all. The timer and the skip over colour codes then move the reveal forward for the
		// next call.
		int lineHeight;
		if (isPicFont)
			lineHeight = picFont.fontSize() + lineDis;
		else
			lineHeight = 24+lineDis;
		
		int linesInRect;
		// A fixed linesPerPage overrides the height-derived count.
		if (this.linesPerPage > 0)
			linesInRect = this.linesPerPage;
		else
			linesInRect = rectHeight / lineHeight;
		typeLinesInRect = linesInRect;
		
		int boundOffY = 0;
		if (!absoluteY){
			boundOffY = ((rectHeight - lineHeight*linesInRect)>>1);
		}

		resetColor();
		int newX;
		int newY;
		for (int i = 0;i < lines; i++) {
			int width = stringWidth(strs[i], isPicFont);
			// The offset applies the anchor by hand (17 centres, 24 right-aligns), and every
			// drawString call then uses anchor 20 (top-left).
			if (iAchor == 17)
				newX = -(width>>1);
			else if (iAchor == 24)
				newX = -width;
			else 
				newX = 0;
			
			if (colorSepar != null){
				int orgLen = strs[i].length();
				int skipLen = getColorSeparLength();
				int from = 0;
				int to = 0;
				while (to < orgLen) {
					// Each line is split into segments at colorSepar. Every segment is drawn at
					// the running x in the colour set by the marker before it.
					to = strs[i].indexOf(colorSepar, from);
					if (to == -1)
						to = orgLen;
					
					if (i >= topLineIndex && i < topLineIndex+linesInRect){
						newY = boundOffY-topLineIndex*lineHeight;
						if (dynamicText){
							if (i < curLineIndex){ //画当前行之前的行
								GCanvas.g.drawString(strs[i].substring(from, to), x + newX, y + newY + 0 + lineHeight*i, 20);
							}else if (i == curLineIndex && curCharIndex >= from){ //正画到当前行
								if (curCharIndex >= to){
									GCanvas.g.drawString(strs[i].substring(from, to), x + newX, y + newY + 0 + lineHeight*i, 20);
								}else{
									GCanvas.g.drawString(strs[i].substring(from, curCharIndex), x + newX, y + newY + 0 + lineHeight*i, 20);
								}
							}
						}else{
							GCanvas.g.drawString(strs[i].substring(from, to), x + newX, y + newY+ 0 + lineHeight*i, 20);
						}
					}
					
					// Past a marker, from skips the separator and its digits, and x moves by the
					// drawn segment's width. Colour changes run for every line, including those
					// off the page, so the pen colour carries across lines.
					if (to < orgLen){
						newX += stringWidth(strs[i].substring(from, to), isPicFont);
						
						from = to + skipLen;
						if (isMaoHao)
							changeColor(getColor(strs[i].substring(to, from)));
					}
				}
			} else {
				if (i >= topLineIndex && i < topLineIndex + linesInRect) {
					newY = boundOffY - topLineIndex * lineHeight;
					
					if (dynamicText) {
						if (i < curLineIndex) { //画当前行之前的行
							GCanvas.g.drawString(strs[i], x + newX, y + newY + 0 + lineHeight * i, 20);
						} else if (i == curLineIndex){ //正画到当前行
							GCanvas.g.drawString(strs[i].substring(0, curCharIndex), x + newX, y + newY + 0 + lineHeight * i, 20);
						}
					} else {
						GCanvas.g.drawString(strs[i], x + newX, y + newY + 0 + lineHeight * i, 20);
					}
					
				}
			}
		}
		// With reveal off, curLineIndex is set to the page end so the whole page counts as shown
		// and a confirm key will turn the page.
		if (dynamicText){
			charCount++;
			if (charCount>charDelay){
				curCharIndex++;
				charCount = 0;
			}
		}else{
			curLineIndex = topLineIndex+linesInRect;	
		}
		// Only the current visible line, when one remains, is checked for a finished reveal.
		if (curLineIndex < topLineIndex+linesInRect && curLineIndex < lines){
			int orgLen = strs[curLineIndex].length();
			if (colorSepar != null){
				int skipLen = getColorSeparLength();
				int from = 0;
				int to = 0;
				// 跳过颜色控制符
				while (to < orgLen) {
					// If the reveal index sits exactly on a separator, it jumps past the whole
					// code (3 characters for "#" with a palette index), so frames are not spent on
					// hidden characters.
					to = strs[curLineIndex].indexOf(colorSepar, from);
					if (to == -1)
						to = orgLen;
					
					if (to < orgLen)
						from = to + skipLen;
					if(curCharIndex == to)
						curCharIndex += skipLen;
				}
			}
			// When the reveal passes the end of the line, it moves to the start of the next line.
			if (curCharIndex >= orgLen){
				curCharIndex =0;
				curLineIndex++;
			}
		}
	}
	
	//落字
	private void drawDrop(int x, int y, int iAnchor, boolean absoluteY, boolean isMaoHao, boolean dynamicText){
		// Same per-line segment drawing as drawTypewrite, but with fixed 29-pixel rows and the
		// page size taken only from linesPerPage. Both reveal branches draw each segment in full.
		int linesInRect = this.linesPerPage;
		int boundOffY = 0;
		if (!absoluteY){
			boundOffY = ((rectHeight - linesInRect*29)>>1);
		}
		
		resetColor();
		int newX;
		int newY;
		for (int i = 0;i < lines; i++) {
			int width = stringWidth(strs[i]);
			if (iAnchor == 17)
				newX = -(width>>1);
			else if (iAnchor == 24)
				newX = -width;
			else 
				newX = 0;
			
			if (colorSepar != null){
				int orgLen = strs[i].length();
				int skipLen = getColorSeparLength();
				int from = 0;
				int to = 0;
				while (to < orgLen) {
					to = strs[i].indexOf(colorSepar, from);
					if (to == -1)
						to = orgLen;
					
					if (i >= topLineIndex && i < topLineIndex+linesInRect){
						newY = boundOffY-topLineIndex*29;
						if (dynamicText){
							GCanvas.g.drawString(strs[i].substring(from, to), x + newX, y + newY + 0 + i*29, 20);
						}else{
							GCanvas.g.drawString(strs[i].substring(from, to), x + newX, y + newY + 0 + i*29, 20);
						}
					}
					
					if (to < orgLen){
						newX += stringWidth(strs[i].substring(from, to));
						from = to + skipLen;
						if (isMaoHao)
							changeColor(getColor(strs[i].substring(to, from)));
					}
				}
			} else if (i >= topLineIndex && i < topLineIndex + linesInRect) {
				newY = boundOffY - topLineIndex * 29;
				if (dynamicText) {
					GCanvas.g.drawString(strs[i], x + newX, y + newY + 0 + i * 29, 20);
				} else {
					GCanvas.g.drawString(strs[i], x + newX, y + newY + 0 + i * 29, 20);
				}
			}
		}
		// The reveal counters advance exactly as in drawTypewrite, even though drawing here
		// ignores them.
		if (dynamicText){
			charCount++;
			if (charCount>charDelay){
				curCharIndex++;
				charCount = 0;
			}
		}else{
			curLineIndex = topLineIndex+linesInRect;	
		}
		if (curLineIndex < topLineIndex+linesInRect){
			int orgLen = strs[curLineIndex].length();
			if (colorSepar != null){
				int skipLen = getColorSeparLength();
				int from = 0;
				int to = 0;
				// 跳过颜色控制符
				while (to < orgLen) {
					to = strs[curLineIndex].indexOf(colorSepar, from);
					if (to == -1)
						to = orgLen;
					
					if (to < orgLen)
						from = to + skipLen;
					if(curCharIndex == to)
						curCharIndex += skipLen;
				}
			}
			if (curCharIndex >= orgLen){
				curCharIndex =0;
				curLineIndex++;
			}
		}
	}
	
	
	/**
	 * Only DYNAMIC_TYPEWRITE reacts; other types ignore the key.
	 */
	public void keyPressDynamicText(boolean pageDynamic, int dynamicType) {
		switch (dynamicType) {
			case DYNAMIC_TYPEWRITE: {
				keyPressTypewrite(pageDynamic);
				break;
			}
			default:{
				break;
			}
		}
	}
	
	//点击切换页面
	private void keyPressTypewrite(boolean pageDynamic){
		// The page size comes from linesPerPage, or from the last typewriter draw when it is 0.
		int linesInRect = this.linesPerPage;
		if (linesInRect <= 0)
			linesInRect = typeLinesInRect;
		// Keys -5 and 55 act as confirm. With pageDynamic, the first press finishes the current
		// page, and the next press moves to the next page and restarts the reveal. curLineIndex
		// already equals the old page end, which is the new top line. Without pageDynamic every
		// press turns the page, and a step past the last line is undone.
		switch(GCanvas.iKeyPress){
			case -5:
			case 55: {
				if (pageDynamic){
					if (curLineIndex < topLineIndex+linesInRect)
						curLineIndex = topLineIndex+linesInRect;
					else{
						curCharIndex = 0;
						charCount = 0;
						topLineIndex+= linesInRect;
						if (topLineIndex >= lines)
							topLineIndex -= linesInRect;
					}
					
				}else{
					topLineIndex+= linesInRect;
					if (topLineIndex >= lines){
						topLineIndex-= linesInRect;
					}
				}
				break;
			}
			default:{
				break;
			}
		}
	}
	
	/**
	 * Also true straight away when there are no lines.
	 */
	public boolean isDynamicTextOver(){		
		return curLineIndex >= lines;
	}
	
	
	//读文本文件
	private void load(DataInputStream dis) throws Exception{		
		lines = dis.readUnsignedShort();
        Debug.print("lines", lines);
        int offset[] = new int[lines + 1];
        for(int l = 1; l <= lines; l++)
            offset[l] = offset[l - 1] + dis.readUnsignedByte();

        int bytes = dis.readInt();
        byte strbytes[] = new byte[bytes];
        dis.readFully(strbytes, 0, bytes);
        String strbuf = new String(strbytes, 0, bytes, "UTF-8");
        
        
        strs = new String[lines];
        for(int s = 0; s < lines; s++)
            strs[s] = strbuf.substring(offset[s], offset[s + 1]);

       Debug.print("Load", "Text File End, Lines = " + lines);
       System.gc();
	}
	
	//设置控制颜色用的字符串
	private void setColorSepar(String colorSepar, boolean usePalette){
		// usePalette decides whether the digits after the separator are a 2-digit palette index or
		// a 6-digit hex colour.
		this.colorSepar = colorSepar;
		this.usePalette = usePalette;
	}
	
	//设置所属区域的大小
	public void setRect(int w, int h){
		rectWidth = w;
		rectHeight = h;
	}
	
	//获得控制颜色用的字符串的长度(包括后面设置的颜色数值)
	private int getColorSeparLength(){
		// Example: separator "#" with a palette gives 1 + 2 = 3 characters.
		int len = colorSepar.length();
		len += usePalette ? 2 : 6;
		return len;
	}
	
	/**
	 * Wraps at "\n" with "#" palette markers, then sets linesInRect and pageLine for a 29-pixel
	 * line (24 plus a 5-pixel gap). rectHeight was just set to h, so both equal h / 29; for
	 * example, h 200 gives 6.
	 */
	public void splitByRect(int w, int h)
	{
	    splitByRect(w, h, "\n");
	    int lh = lineHeight(false, 5);
	    linesInRect = h / lh;
	    pageLine = rectHeight / lh;
	}
	//分成多行的文字,用于配合滚动条使用,参数为参与分割屏幕的宽度,然后再成w和h分割成整体矩形框
	public void splitByRect(int w, int h, String lineFrame){
		splitByRect(w, h, lineFrame, true);
	}
	
	//分成多行的文字,用于配合滚动条使用,参数为参与分割屏幕的宽度,然后再成w和h分割成整体矩形框
	public void splitByRect(int w, int h, String lineFrame, boolean haveHexColor){
		// Defaults to "#" as the colour separator and palette indices.
		this.splitByRect(w, h, lineFrame, "#", haveHexColor);
	}
	
	//分成多行的文字,用于配合滚动条使用,参数为参与分割屏幕的宽度,然后再成w和h分割成整体矩形框
	public void splitByRect(int w, int h, String lineFrame, String charFrame, boolean haveHexColor){
		splitByRect(w, h, lineFrame, charFrame, true, haveHexColor);
	}
	
	//分成多行的文字,用于配合滚动条使用,参数为参与分割屏幕的宽度,然后再成w和h分割成整体矩形框
	public void splitByRect(int w, int h, String lineFrame, String colorFrame, boolean usePalette, boolean haveHexColor){
		// Stores the rectangle first; drawText and isScrollOver read rectHeight later.
		rectWidth = w;
		rectHeight = h;
		splitByWidth(w, lineFrame, colorFrame, usePalette, haveHexColor);
	}
	
	//分成多行的文字,用于配合滚动条使用
	public void splitByWidth(int w){
		splitByWidth(w, "\n");
	}
	
	//分成多行的文字,用于配合滚动条使用
	public void splitByWidth(int w, String lineFrame){
		splitByWidth(w, lineFrame, true);
	}
	
	//分成多行的文字,用于配合滚动条使用
	public void splitByWidth(int w, String lineFrame, boolean haveHexColor){
		splitByWidth(w, lineFrame, null, haveHexColor);
	}
	
	//分成多行的文字,用于配合滚动条使用
	public void splitByWidth(int w, String lineFrame, String colorFrame, boolean haveHexColor){
		splitByWidth(w, lineFrame, colorFrame, true, haveHexColor);
	}
	//分成多行的文字,用于配合滚动条使用
	public void splitByWidth(int w, String lineFrame, String colorFrame, boolean usePalette, boolean haveHexColor){
		splitByWidth(w, false, lineFrame, colorFrame, usePalette, haveHexColor);
	}
	
	//分成多行的文字,用于配合滚动条使用
	public void splitByWidth(int w,boolean usePicFont, String lineFrame, String colorFrame, boolean usePalette, boolean haveHexColor){
		// Re-wraps whatever is currently loaded. All lines are joined into one string, adding
		// lineFrame between lines only when haveHexColor is true, so with it false the lines run
		// together before being wrapped again.
		String temp = "";
		for (int i = 0;i < lines; i++) {
			temp += strs[i];
			if (haveHexColor && i != lines-1)
				temp += lineFrame;
		}
		
		for (int i = 0;i < strs.length; i++) {	
			strs[i] = null;
		}
		strs = null;
		// In mode 8 the separator string and width decide the breaks. Otherwise
		// splitString(String, char, int) breaks at '|', newline or width, and balances colour
		// markers across line ends.
		if (GSPlay.mode == 8){
			this.setColorSepar(colorFrame, usePalette);
			if (colorFrame == null){
				strs = Text.splitString(temp, lineFrame, w, usePicFont);	
			}else{
				strs = splitStringIncludeColorInfo(temp, lineFrame, w, usePicFont);
			}
		}else{
			strs = splitString(temp, '|', w);
		}
		lines = strs.length;
	}
	
	//字符串分割成字符串数组,通过控制字符串
	public static String[] splitString(String orgString, String separ, int w, boolean useGraphicFont){		
		// Wraps each separator-delimited paragraph into pieces no wider than w, dropping the
		// separators. An empty input yields one empty string.
		Vector v = new Vector();
		if (separ == null)
			separ = "\n";
		int orgLen = orgString.length();
		int separLen = separ.length();
	
		int to = 0;
		int from = 0;
		if (orgLen==0)
			v.addElement(orgString);
		while (to < orgLen) {
			to = orgString.indexOf(separ, from);
			if (to == -1)
				to = orgLen;
			
			boolean lastStr = false;
			while (!lastStr){
				int index = from;
				int str_w = 0;
				
				// Characters are added while the running width is below w. Example: w 50 with
				// 12-pixel characters reaches 60 after 5 characters; the code below backs off one,
				// so the piece is 4 characters (48 pixels).
				while( str_w<w && index<to ){
					char ch = orgString.charAt(index);
					str_w += charWidth(ch, useGraphicFont);
					index++;
				}
				
				// If the paragraph fits, it is the last piece. If the width overshot, the final
				// character is left for the next piece. A piece that lands exactly on w is kept
				// whole and wrapping continues.
				if(index==to && str_w<=w)
					lastStr = true;
				else if(str_w>w)
					index--;
				
				v.addElement(orgString.substring(from, index));
				
				// Only the last piece of a paragraph skips the separator. A trailing separator
				// therefore yields a final empty line, so "a\n" gives "a" and "".
				if(lastStr && index<orgLen)
					index = index+separLen;
				from = index;
			}

		}
		String[] orgStrs = new String[v.size()];
		for (int i = 0;i < orgStrs.length; i++) {
			orgStrs[i] = (String)v.elementAt(i);
		}
		return orgStrs;

	}
	
	//字符串分割成字符串数组,通过控制字符串
	private String[] splitStringIncludeColorInfo(String orgString, String separ, int w, boolean isMaoHao) {
		// Same wrapping as splitString, but colour codes add no width and stay inside the piece
		// they occur in. The fourth parameter selects the picture font for measuring.
		Vector v = new Vector();
		int orgLen = orgString.length();
		int separLen = separ.length();
		int colorSeparLen = getColorSeparLength();
		
		int to = 0;
		int from = 0;
		if (orgLen==0)
			v.addElement(orgString);
		while (to < orgLen) {
			to = orgString.indexOf(separ, from);
			if (to == -1)
				to = orgLen;
			
			int nextColorSeparIndex = orgString.indexOf(colorSepar,from);
			if(nextColorSeparIndex==-1)
				nextColorSeparIndex = orgLen;
			
			boolean lastStr = false;
			while (!lastStr){
				int index = from;
				int str_w = 0;
				
				// 比较字串长度,但遇到颜色控制符则跳过并刷新
				while( str_w<w && index<to ){
					if( index<nextColorSeparIndex ){
						char ch = orgString.charAt(index);
						str_w += charWidth(ch, isMaoHao);
						index++;
						continue;
					}
					
					// A colour code is jumped over as a whole (separator plus 2 or 6 digits), and
					// the next code position is looked up.
					index = index+colorSeparLen;
					nextColorSeparIndex = orgString.indexOf(colorSepar,index);
					if(nextColorSeparIndex==-1)
						nextColorSeparIndex = orgLen;
				}
				
				if(index==to && str_w<=w)
					lastStr = true;
				else if(str_w>w)
					index--;
				
				v.addElement(orgString.substring(from, index));
				
				if(lastStr && index<orgLen)
					index = index+separLen;
				from = index;
			}

		}
		String[] orgStrs = new String[v.size()];
		for (int i = 0;i < orgStrs.length; i++) {
			orgStrs[i] = (String)v.elementAt(i);
		}
		return orgStrs;

	}
	
	//字符串分割成字符串数组,通过separ
	public static String[] splitString(String orgString, String separ){
		
		// Plain split with no width limit. Consecutive separators give empty pieces, but a
		// trailing separator does not add one: "a,,b" gives "a", "", "b" and "a," gives "a".
		Vector v = new Vector();
		if (separ == null)
			separ = "\n";
		int orgLen = orgString.length();
		int separLen = separ.length();
	
		int to = 0;
		int from = 0;
		if (orgLen==0)
			v.addElement(orgString);
		while (from < orgLen) {
			to = orgString.indexOf(separ, from);
			if (to == -1)
				to = orgLen;
			v.addElement(orgString.substring(from, to));
			from = to + separLen;
		}
		String[] orgStrs = new String[v.size()];
		for (int i = 0;i < orgStrs.length; i++) {
			orgStrs[i] = (String)v.elementAt(i);
		}
		return orgStrs;
	}
	
	public static String[] splitString(String orgString, String separ, int w){
		return splitString(orgString,  separ,  w,false);
	}
	
	public static void drawString(String s, int x, int y, int anchor){
		drawString(s,x,y,anchor,false);
	}
	
	/**
	 * The system path draws on GCanvas.g with whatever font and colour it currently has.
	 */
	public static void drawString(String s, int x, int y, int anchor, boolean usePicFont){
		if (usePicFont)
			picFont.drawString(GCanvas.g, s, x, y, anchor);
		else
			GCanvas.g.drawString(s, x, y + 0, anchor);
	}
	
	public static int charWidth(char ch){
		return charWidth(ch, false);
	}
	
	/**
	 * The system path measures with the font set on GCanvas.g, which need not be the static font
	 * that stringWidth uses.
	 */
	public static int charWidth(char ch, boolean usePicFont){
		if (usePicFont)
			return picFont.charWidth(ch);
		else
			return GCanvas.g.getFont().charWidth(ch);
	}
	public static int stringWidth(String stringToMeasure){
		return stringWidth(stringToMeasure, false);
	}
	
	/**
	 * The picture font is measured one character at a time; the system font measures the whole
	 * string with the static font.
	 */
	public static int stringWidth(String stringToMeasure, boolean usePicFont){
		if (usePicFont){
			int len = 0;
			for (int i = 0; i < stringToMeasure.length(); i++)
				len += charWidth(stringToMeasure.charAt(i), usePicFont);
			return len;
		}else
			return font.stringWidth(stringToMeasure);
	}
	
	public int lineHeight(boolean usePicFont){
		return lineHeight(usePicFont, 5);
	}
	
	/**
	 * The system font height is fixed at 24 pixels, so the default 5-pixel gap gives 29.
	 */
	public int lineHeight(boolean usePicFont, int lineDis){
		int lineHeight;
		if (usePicFont)
			lineHeight = picFont.fontSize() + lineDis;
		else
			lineHeight = 24+lineDis;
		return lineHeight;
	}
	
	public void setColor(int color){
		colorNormal = color;
	}
	
	public void setCharDelay(int d){
		charDelay = d;
	}
	
	public void setLinesPerPage(int n){
		linesPerPage = n;
	}
	
	public void setScrollWidth(int sw){
		scrollWidth = sw;
	}
	
	/**
	 * The same colour twice acts as open and close: normal black then a red marker gives red, and
	 * a second red marker returns to black. Only one previous colour is remembered.
	 */
	private void changeColor(int newColor){
		if (curColor == newColor) {
			curColor = oldColor;
		} else {
			oldColor = curColor;
			curColor = newColor;
			
		}
		GCanvas.g.setColor(curColor);
	}
	
	
	/**
	 * data begins with the separator, which is stripped. The rest is read as hex, or as a decimal
	 * palette index. A parse failure is not caught here.
	 */
	private int getColor(String data){
		String str = data.substring(colorSepar.length());
		int res;
		if (!usePalette){
			res = Integer.parseInt(str, 0x10);
		}else{
			int index = Integer.parseInt(str);
			// An index outside the palette keeps the current colour instead of throwing.
			if (index < 0 || index >= C.TEXT_COLOR_PALETTE.length){
				res = curColor;
			}else{
				res = C.TEXT_COLOR_PALETTE[index];
			}
			
		}
		return res;
		
	}
	
	/**
	 * Called at the start of each draw so colour changes from markers do not carry over into the
	 * next frame.
	 */
	private void resetColor(){
		curColor = colorNormal;
		GCanvas.g.setColor(curColor);
	}

	/**
	 * The instance form draws in colorNormal.
	 */
	private void drawScrollBar(int x, int y, int width, int height, int yTo, int h, int total){
		drawScrollBar(x,  y,  width,  height,  yTo,  h,  total, colorNormal);
	}
	
	//画滚动条,上下箭头与滚动条隔开
	public static void drawScrollBar(int x, int y, int width, int height, int yTo, int h, int total, int color){
		// Arrows are width/2 rounded up. The track is what remains after both arrows and a 2-pixel
		// gap, and the thumb is sized in proportion to h/total. Example: width 10 and height 174
		// give arrows of 5 and a track of 162, so with h 6 and total 10 the thumb is 158*6/10 =
		// 94. With yTo 4 it sits at 64*4/4 = 64. total must exceed h.
		int arrowHeight = width/2 + width%2;
		int rectH = height - arrowHeight*2 - 2;
		int blockH = (rectH - 4)*h/total;
		int curY = (rectH - 4 - blockH)*yTo/(total - h); 
				
		GCanvas.g.setColor(color);
		for (int i = 0;i < arrowHeight; i++){
			// Each row of a triangle is one pixel narrower on each side, forming the up arrow at
			// the top and the down arrow at the bottom.
			GCanvas.g.drawLine(x + i, y + arrowHeight-1-i, x+width-1-i, y+arrowHeight-1-i);
			GCanvas.g.drawLine(x + i, y + height-arrowHeight + i, x+width-1-i, y + height-arrowHeight+i);
		}
	
		// Touch areas are registered under 52 (top arrow) and 58 (bottom arrow), the codes
		// drawText treats as up and down.
		GCanvas.AddBtnAndRemoveOld(52, x, y, width, arrowHeight);
		GCanvas.AddBtnAndRemoveOld(58, x, y + height - arrowHeight ,width,  arrowHeight);

		GCanvas.g.drawRect(x, y+arrowHeight+1,width-1,rectH-1);
		GCanvas.g.fillRect(x+2, y + arrowHeight+1 + 2 + curY, width-4, blockH);
	}

	/**
	 * The instance form draws in colorNormal.
	 */
	private void drawScrollArrow(int x, int y, int h, int yTo, int h2, int total){
		drawScrollArrow(x,  y,  h,  yTo,  h2,  total, colorNormal);
	}
	
	/**
	 * Small arrows outside the area at y and y+h, drawn only when scrolling is possible in that
	 * direction. The touch regions are registered regardless.
	 */
	public static void drawScrollArrow(int x, int y, int h, int yTo, int h2, int total, int color){
		final int arrowW = 9;
		final int arrowH = 4+1;	
		final int offset = 2;
		int dif = 0;
		if (arrowCount == 3)
			dif = offset;
		
		x -= 4;
		GCanvas.g.setColor(color);
		for (int i = 0;i < arrowH; i++){
			if (yTo>0)
				GCanvas.g.drawLine(x + i, y-dif - 1 - i, x+arrowW-1-i, y-dif-1-i);
			// The down arrow shows while the top position is still short of total - h2.
			if (yTo<(total-h2))
				GCanvas.g.drawLine(x + i, y + h+dif + i, x+arrowW-1-i, y+h+dif + i);
		}
		GCanvas.AddBtnAndRemoveOld(52, x, y-5-dif, arrowW, arrowH);
		GCanvas.AddBtnAndRemoveOld(58, x, y + h+dif, arrowW, arrowH);
		
		arrowCount++;
		arrowCount = arrowCount%4;
	}
	
	//滚动是否已经到了底部
	public boolean isScrollOver(boolean absoluteY, int scrollType){
		return isScrollOver(5,absoluteY,scrollType);
	}
	
	public boolean isScrollOver(int dis, boolean absoluteY, int scrollType){
		return isScrollOver(false, dis, absoluteY, scrollType);
	}
	
	/**
	 * Works out the line height and centring the same way drawText does, then reports whether the
	 * last content is in view. SCROLL_DISABLE and unknown types always report false.
	 */
	public boolean isScrollOver(boolean usePicFont,int dis, boolean absoluteY, int scrollType){
		boolean isOver = true;
		int lineHeight;
		if (usePicFont)
			lineHeight = picFont.fontSize() + dis;
		else
			lineHeight = 24+dis;
		int linesInRect = rectHeight / lineHeight;
		int boundOffY = 0;
		if (!absoluteY){
			boundOffY =((rectHeight - lineHeight*linesInRect)>>1);
		}
		
		if (scrollType == SCROLL_BY_PIXEL){
			// Pixel mode counts as over once the offset reaches the content height less one line
			// past the visible band.
			if (scrollTextOffsetY > rectHeight - boundOffY*2 - (lines*lineHeight-lineHeight)){
				isOver = false;
			}
		}else if (scrollType == SCROLL_BY_LINE){
			if (topLineIndex+linesInRect < lines){
				isOver = false;
			}
		}else if (scrollType == SCROLL_BY_PAGE){
			if (topLineIndex+linesInRect < lines){
				isOver = false;
			}
		}else{
			isOver = false;
		}
		return isOver;
	}
	
	//取出文字
	public String getString(int i){
		// Out-of-range indices return an empty string instead of throwing.
		if (i >= 0 && i < lines){
			return strs[i];
		}else{
			return "";
		}
	}
	
	public int getLines(){
		return lines;
	}
	
	
	/**
	 * The running colour for drawDlgString, toggled by set_DlgColor as markers are met.
	 */
	private static int color_Dlg;
	public static final byte DC_Half = 1;
	public static final byte DC_None = 2;
	public static final byte DC_Full = 3;

	public static String strSplit;
	//染色开关
	public static boolean	hasSplitsStr = false;
	//双色
	public static boolean	useHalfColor = true;
	/**
	 * Always false, so the marker-balancing condition in splitString(String, char, int) always
	 * passes.
	 */
	private static boolean cannot_color_String(){
		return false;
	}
	
	/**
	 * True when any of the marker characters appears after index 0.
	 */
	private static boolean hasSplitsStr( String str ){
		boolean temp = false;
		for (int j = 0; j < splits.length; j++) {
			if (str.indexOf( splits[j] )>0) {
				temp = true;
				break;
			}
		}
		return temp;
	}
	
	// 以  @,#,$ 为标识，设定颜色
	private static boolean set_DlgColor(String str, int color_Def){
		// Only a one-character string that equals a marker matches. The colour toggles between
		// that marker's colour and color_Def: "@" gives 0xfd0000, and a second "@" goes back to
		// the default.
		boolean found = false;
		for (int j = 0; j < splits.length; j++) {
			if (str.equals(splits[j])) {
				found = true;
				
				if (color_Dlg == split_Color[j]) {
					color_Dlg = color_Def;
				} else {
					color_Dlg = split_Color[j];
				}
				hasSplitsStr = true;
				break;
			}
		}
		return found;
	}
	
	// 分割字串的 split标志( @,#,$) 并通过该标志对后边的文字染色
	public static void drawDlgString(String txt, int x, int y, int h, int anchor) {
		// Walks the text and draws the runs between markers. A marker character is not drawn but
		// toggles color_Dlg, and each run is drawn in the current colour with x moved forward by
		// its width. Example: "ab@cd@e" draws "ab" in the default colour, "cd" in the marker
		// colour, then "e" in the default again.
		font = GCanvas.font;
		color_Dlg = h;
		for (int i = 0; i < txt.length(); i++) {
			
			// 是否为split标识?
			if( !set_DlgColor( txt.substring(i, i+1), h ) ){
				// 分割,并且染色  ---  将 字串, 分割成含有 split标识 的序列
				
				next:
				for (int j = i + 1; j <= txt.length(); j++) {
					
					for (int k = 0; k < splits.length; k++) {
						// j == length also ends a run, so the text after the last marker is drawn
						// as well.
						if( txt.substring( j, j<txt.length() ? j+1:j ).equals(splits[k]) ||j == txt.length()){
							// Centring uses half the marker-free width of the whole string, and
							// each run is drawn top-left from there, so the runs line up one after
							// another.
							if (anchor == 17){
								drawDCStr( GCanvas.g,  txt.substring(i, j), x-getStringWidth(txt)/2, y, 20, color_Dlg, 0xf6ebcb);
							} else{
								drawDCStr( GCanvas.g,  txt.substring(i, j), x, y, anchor, color_Dlg,0xf6ebcb);
							}
							x += getStringWidth(txt.substring(i, j));
							// i jumps to the character before the marker, and the outer loop's i++
							// then makes the marker the next character checked.
							i = j - 1;
							break next;
						}
					}
				}
				
			}
		}
	}
	
	// 分割字串的 split标志( @,#,$) 并通过该标志对后边的文字染色
	public static void drawDlgString(String txt, Font targetFont, int x, int y, int h, int anchor) {
		// Same run-by-run drawing, but measured and drawn with targetFont, leaving the static font
		// unchanged.
		color_Dlg = h;
		for (int i = 0; i < txt.length(); i++) {
			
			// 是否为split标识?
			if( !set_DlgColor( txt.substring(i, i+1), h ) ){
				// 分割,并且染色  ---  将 字串, 分割成含有 split标识 的序列
				
				next:
				for (int j = i + 1; j <= txt.length(); j++) {
					
					for (int k = 0; k < splits.length; k++) {
						if( txt.substring( j, j<txt.length() ? j+1:j ).equals(splits[k]) ||j == txt.length()){
							if (anchor == 17){
								drawDCStr( GCanvas.g, targetFont,  txt.substring(i, j), x-getStringWidth(txt,targetFont)/2, y, 20, color_Dlg, 0xf6ebcb);
							} else{
								drawDCStr( GCanvas.g, targetFont,  txt.substring(i, j), x, y, anchor, color_Dlg,0xf6ebcb);
							}
							x += getStringWidth(txt.substring(i, j), targetFont);
							i = j - 1;
							break next;
						}
					}
				}
				
			}
		}
	}
	
	// 分割字串的 split标志( @,#,$) 并通过该标志对后边的文字染色
	public static void drawDlgString(String txt, int x, int y, int h, int outherColor, int anchor) {
		// Same as the first overload but with a caller-chosen outline colour; widths come from
		// GCanvas.font through getStringWidth.
		color_Dlg = h;
		for (int i = 0; i < txt.length(); i++) {
			
			// 是否为split标识?
			if( !set_DlgColor( txt.substring(i, i+1), h ) ){
				// 分割,并且染色  ---  将 字串, 分割成含有 split标识 的序列
				
				next:
				for (int j = i + 1; j <= txt.length(); j++) {
					
					for (int k = 0; k < splits.length; k++) {
						if( txt.substring( j, j<txt.length() ? j+1:j ).equals(splits[k]) ||j == txt.length()){
							if (anchor == 17){
								drawDCStr( GCanvas.g,  txt.substring(i, j), x-getStringWidth(txt)/2, y, 20, color_Dlg, outherColor);
							} else{
								drawDCStr( GCanvas.g,  txt.substring(i, j), x, y, anchor, color_Dlg,outherColor);
							}
							x += getStringWidth(txt.substring(i, j));
							i = j - 1;
							break next;
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * splits and split_Color are parallel: the marker at index j selects the colour at index j.
	 */
	public static final String[] splits = new String[]{ "@","#","$" };
	public static final int[] split_Color = new int[]{ 0xfd0000,0x05c903,0x9f03a5 };
	
	public static Text txt;
	
	public static int iSel_Tip_Chs; // 已选择了的帮助内容
	
	/**
	 * Shared scratch list for splitString(String, char, int), which empties it and sets it to null
	 * before returning.
	 */
	public static Vector v = null;
	
	// 以字符ch或宽度w 换行
	public static String[] splitString( String s, char ch, int w ){
		// Breaks at ch or '\n' (the break character is dropped) or once the width passes w, in
		// which case the overflowing character starts the next line. Example: w 50 with 12-pixel
		// characters emits 4 characters and starts the next line at 12. Marker characters add no
		// width.
		int width = 0;
		int from = 0, to = 0, rowCount = s.length();

		if (v == null)
			v = new Vector();
		v.removeAllElements();
		while (to < rowCount) {
			char ch_s = s.charAt(to);
			boolean skip_c = false;
			for (int i = 0; i < splits.length; i++) {
				if (String.valueOf(ch_s).equals(splits[i])) {
					skip_c = true;
					break;
				}
			}
			if (!skip_c)
				width += font.charWidth(ch_s);
			// On a width break, the new line's width is seeded with the character that overflowed,
			// since that character moves down.
			if (ch_s != ch && ch_s != '\n') {
				if (width > w) {
					v.addElement(s.substring(from, to));
					width = font.charWidth(ch_s);
					from = to;
				}
				to++;
			} else {
				v.addElement(s.substring(from, to));
				width = 0;
				to++;
				from = to;
			}
		}
		// The tail is always added, so text ending in a break character gives a final empty line.
		v.addElement(s.substring(from, to));
		
		int size = v.size();
		String[] divStr = new String[size];
		for (int i = 0; i < size; i++) {
			divStr[i] = (String) v.elementAt(i);
		}

		for (int i = 0; i < divStr.length; i++) {
			// A line with an odd number of markers would leave a colour toggled on. The line's
			// last marker is appended to close it and prefixed to the next line to reopen it, so
			// "@red" followed by " text" becomes "@red@" and "@ text".
			if (get_Split_Tot(divStr[i]) % 2 == 1) {	//如果是奇数 split，补个split在末尾
				if (!(cannot_color_String() && 
						(splits[get_FinalSplit_Type( divStr[i])].equals("#") || 
								splits[get_FinalSplit_Type( divStr[i])].equals("@")))){
					divStr[i] += splits[get_FinalSplit_Type(divStr[i])];
					if (i < divStr.length-1)
						divStr[i + 1] = splits[get_FinalSplit_Type(divStr[i])] + divStr[i + 1];
				}

			}
		}
		v.removeAllElements();
		v = null;
		System.gc();
		return divStr;
	}
	/**
	 * Draws s in h2 at all 8 one-pixel neighbours to form an outline, then in h on top.
	 */
	public static void drawDCStr(Graphics g, String s, int x, int y, int anchor, int h, int h2) {
		font = GCanvas.font;
		GCanvas.g.setFont(font);
		
		// With no markers seen and single-colour drawing, the passed colours are replaced by the
		// defaults.
		if( !hasSplitsStr && !useHalfColor ){
			// 无split标识时使用默认颜色
			h2 = 0xf6ebcb;
			h = 0x3e2918;
		}

		g.setColor( h2 );
        g.drawString(s, x + 1, y, anchor);
        g.drawString(s, x, y + 1, anchor);
        g.drawString(s, x, y - 1, anchor);
        g.drawString(s, x - 1, y, anchor);
        g.drawString(s, x - 1, y - 1, anchor);
        g.drawString(s, x + 1, y - 1, anchor);
        g.drawString(s, x - 1, y + 1, anchor);
        g.drawString(s, x + 1, y + 1, anchor);
        
        // With no markers and half colour on, the fill is two-tone: the whole string in one
        // colour, then only the band from y+12 to y+24 redrawn in a second colour. The clip is
        // then reset to the full 800x480 area.
        if (!hasSplitsStr && useHalfColor) {
			if (useHalfColor) {
				g.setColor(0xe2f6a3);
				g.drawString(s,x,y, anchor);
				
				// 下半部分用另一种颜色覆盖
				GCanvas.g.setClip( 0, y+12, 800, 12 );
				GCanvas.g.setColor(0x99f438);
				g.drawString(s, x, y, anchor);
				GCanvas.g.setClip( 0, 0, 800, 480 );
			}
		} else {
			g.setColor(h);
			g.drawString(s, x, y, anchor);
		}
        
	}
	
	// 双色显示
	public static void drawDCStr(Graphics g, Font targetFont, String s, int x, int y, int anchor, int h, int h2) {
		g.setFont( targetFont );
		
		if( !hasSplitsStr && !useHalfColor ){
			// 无split标识时使用默认颜色
			h2 = 0xf6ebcb;
			h = 0x3e2918;
		}

		if (GameMain.mode != 9 && GameMain.mode != 8 && GSPlay.mode != 4 && GSPlay.mode != 8){
			g.setColor(h2);
	        g.drawString(s, x + 1, y, anchor);
	        g.drawString(s, x, y + 1, anchor);
	        g.drawString(s, x, y - 1, anchor);
	        g.drawString(s, x - 1, y, anchor);
	        g.drawString(s, x - 1, y - 1, anchor);
	        g.drawString(s, x + 1, y - 1, anchor);
	        g.drawString(s, x - 1, y + 1, anchor);
	        g.drawString(s, x + 1, y + 1, anchor);
		}
        
        if (!hasSplitsStr && useHalfColor) {
			if (useHalfColor) {
				g.setColor(0xe2f6a3);
				g.drawString(s,x,y, anchor);
				
				// 下半部分用另一种颜色覆盖
				GCanvas.g.setClip( 0, y+12, 800, 12 );
				GCanvas.g.setColor(0x99f438);
				g.drawString(s, x, y, anchor);
				GCanvas.g.setClip( 0, 0, 800, 480 );
			}
		} else {
			g.setColor(h);
			g.drawString(s, x, y, anchor);
		}
        
	}
	
	// 描边显示,两色相同时不描边
	public static void drawDCStr(Font targetFont, Graphics g, String s, int x, int y, int anchor, int h, int h2) {
		// The outline is drawn only when fill and outline colours differ; the two-tone and
		// default-colour rules are not applied.
		g.setFont(targetFont);
		if(h2!=h){
			g.setColor( h2 );
			g.drawString(s, x + 1, y, anchor);
			g.drawString(s, x, y + 1, anchor);
			g.drawString(s, x, y - 1, anchor);
			g.drawString(s, x - 1, y, anchor);
			g.drawString(s, x - 1, y - 1, anchor);
			g.drawString(s, x + 1, y - 1, anchor);
			g.drawString(s, x - 1, y + 1, anchor);
			g.drawString(s, x + 1, y + 1, anchor);
		}
        
		g.setColor(h);
		g.drawString(s, x, y, anchor);
	}
	
	/**
	 * Sums character widths in the given font, skipping each marker character. A marker at the end
	 * of the string ends the measurement.
	 */
	public static int getStringWidth( String str, Font font ){
		int cur_w = 0;
		if (str != null)
			for (int index = 0; index < str.length(); index++) {
				// 跳过split标识字符
				for (int i = 0; i < splits.length; i++)
					if (str.substring(index, index + 1).equals(splits[i])) {
						index++;
						if (index >= str.length()){
							return cur_w;
						}
						break;
					}
				
				cur_w += font.charWidth( str.charAt(index) );
			}
		return cur_w;
	}
	
	/**
	 * Same measurement with GCanvas.font, which is also stored into the static font.
	 */
	public static int getStringWidth( String str ){
		font = GCanvas.font;
		int cur_w = 0;
		if (str != null)
			for (int index = 0; index < str.length(); index++) {
				// 跳过split标识字符
				for (int i = 0; i < splits.length; i++)
					if (str.substring(index, index + 1).equals(splits[i])) {
						index++;
						if (index >= str.length()){
							return cur_w;
						}
						break;
					}
				
				cur_w += font.charWidth( str.charAt(index) );
			}
		return cur_w;
		
	}

	/**
	 * Counts marker characters; splitString(String, char, int) uses the parity to decide whether a
	 * line needs balancing.
	 */
	public static int get_Split_Tot( String str ){
		int count = 0;
		for (int i = 0; i < str.length() ; i++) {
			if( get_Split_Type( str.substring(i, i+1) ) >-1 )
				count++;
		}
		return count;
	}
	/**
	 * Returns the marker's index in splits, or -1 when the one-character string is not a marker.
	 */
	private static int get_Split_Type( String str ){
		for (int i = 0; i < splits.length; i++) {
			if( str.equals(splits[i]) )
				return i;
		}
		return -1;
	}
	/**
	 * Scans from the end for the last marker. It returns -1 with none, which cannot happen where
	 * it is used because that code first checks for an odd marker count.
	 */
	public static int get_FinalSplit_Type( String str ){
		int type = -1;
		for (int i = str.length()-1; i >=0 ; i--) {
			if( get_Split_Type( str.substring(i, i+1) ) >-1  ){
				type = get_Split_Type( str.substring(i, i+1) );
				break;
			}
		}
		return type;
	}

}
