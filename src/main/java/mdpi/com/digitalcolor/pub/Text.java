/*
 * Lays out, wraps, scrolls and draws game text on a canvas. Text enters through setText, either as
 * one string or as a line table read from a UTF-8 stream; splitByRect or splitByWidth re-wraps it
 * into strs at a pixel width, and drawText or drawDynamicText draw the visible lines each frame.
 * Drawing and key handling happen in one call: each drawText call reads the current key from
 * GCanvas and moves topLineIndex or scrollTextOffsetY, so the change shows on the next frame. The
 * typewriter path instead advances a character cursor by frame count, and keyPressDynamicText
 * pages it forward. Inline colors come either from single marker characters in splits or, in the
 * typewriter path, from a colorSepar prefix followed by palette or hex digits. The font,
 * hasSplitsStr, useHalfColor and the dialog color are static and shared by every instance, and
 * setText must run before splitByRect, setRect and setLinesPerPage because it zeroes the state
 * they set.
 */
package mdpi.com.digitalcolor.pub;

import java.io.DataInputStream;
import java.util.Vector;

import mdpi.com.digitalcolor.picfont.PicFont;
import mdpi.st.C;
import mdpi.st.GSPlay;
import mdpi.st.GameMain;

public class Text
{	
	/**
	 * Bitmap font used whenever a usePicFont flag is true; it is static, so every instance shares
	 * it.
	 */
	private static PicFont picFont;
	/**
	 * Font shared by all instances and static helpers. setText, drawText, drawDlgString, drawDCStr
	 * and getStringWidth reassign it, and stringWidth and splitString(char) measure with whatever
	 * the last of those calls left here.
	 */
	private static Font font;
	/**
	 * Default text color. resetColor restores it at the start of each draw, and the built-in
	 * scroll bars and arrows are painted with it.
	 */
	private int colorNormal;
	/**
	 * Color that was active before the last change, kept so that a second marker with the same
	 * color can switch back to it in changeColor.
	 */
	private int oldColor;
	private int curColor;
	private int rectWidth;
	private int rectHeight;
	/**
	 * Typewriter cursor: the line being typed and the next char index on that line. Lines before
	 * curLineIndex are drawn whole.
	 */
	private int curLineIndex;
	private int curCharIndex;
	/**
	 * Prefix that starts an inline color marker in the typewriter path. When it is null, that path
	 * does no marker parsing.
	 */
	private String colorSepar;
	/**
	 * When true, a marker carries a two-digit palette index after the prefix; otherwise it carries
	 * six hex digits (see getColorSeparLength).
	 */
	private boolean usePalette;
	/**
	 * Frames to wait per typed character. charCount must exceed this value, so the default 5
	 * reveals one char every 6 frames.
	 */
	private int charDelay = 5;
    private int charCount;
    /**
     * Fixed page size for the typewriter; 0 means the page size is derived from rectHeight.
     * setText resets this to 0, so set it after setText.
     */
    private int linesPerPage = 2;
	/**
	 * Frame counter that drawScrollArrow cycles through 0..3; it is shared by all instances.
	 */
	private static int arrowCount;
	private int scrollWidth=10;
    /**
     * Number of valid entries in strs; callers read it directly.
     */
    public int lines;
    /**
     * Number of whole lines that fit in the rect, refreshed by drawText and splitByRect.
     */
    public int linesInRect;
    public int pageLine;
    /**
     * Page size used by the last typewriter draw, kept so that keyPressTypewrite pages by the same
     * amount when linesPerPage is 0.
     */
    private int typeLinesInRect;
    private String[] strs;
    /**
     * Index of the first visible line. The line and page scroll modes move it, and so does the
     * typewriter.
     */
    public int topLineIndex;
    /**
     * Pixel offset for SCROLL_BY_PIXEL: 0 at the top, and negative as the text moves up.
     */
    private int scrollTextOffsetY;
    public static final byte DC_Half=1, DC_None=2, DC_Full=3;
    /**
     * Single-char color markers for dialog text. The marker at index j toggles between the default
     * color and split_Color[j], so the two arrays must stay parallel.
     */
    public static final String[] splits = {"@", "#", "$"};
    public static final int[] split_Color = {16580608, 379139, 10421157};
    public static Text txt;
    public static int iSel_Tip_Chs;
    public static String strSplit;
    /**
     * True when dialog text carries markers; drawDCStr then keeps the colors passed to it instead
     * of its fixed pair. It is static, so the last setText or set_DlgColor call decides it for
     * every instance.
     */
    public static boolean hasSplitsStr = false;
    /**
     * Scratch list for splitString(String, char, int). That method creates it on demand and sets
     * it back to null before returning.
     */
    public static Vector v = null;
    /**
     * Color of the current dialog run, toggled by set_DlgColor while drawDlgString walks a string.
     */
    private static int color_Dlg;
    /**
     * Scroll modes: no scrolling, 5-pixel steps, one line per step, or one page of linesInRect
     * lines per step.
     */
    public static final byte SCROLL_DISABLE = 0;
    public static final byte SCROLL_BY_PIXEL = 1;
    public static final byte SCROLL_BY_LINE = 2;
    public static final byte SCROLL_BY_PAGE = 3;
    public static final byte DYNAMIC_TYPEWRITE = 1;

    public static void init()
    {
    }

    /**
     * Replaces the text with a single unwrapped line and resets the scroll, typing, rect and page
     * state. rectWidth and rectHeight are zeroed here, so splitByRect or setRect must follow
     * before drawing.
     */
    public void setText(String text)
    {
    	font = GCanvas.font;
    	lines = 1;
    	this.strs = new String[lines];
    	strs[0] = text;
    	topLineIndex = 0;
        scrollTextOffsetY = 0;
        rectWidth = 0;
        rectHeight = 0;
        curCharIndex = 0;
        curLineIndex = 0;
        charCount = 0;
        linesPerPage = 0;
        topLineIndex = 0;
        // The marker scan uses the static helper and stores its result in a static field, so every
        // instance drawing dialog text sees it.
        hasSplitsStr = hasSplitsStr(text);
        useHalfColor = false;
    }
    /**
     * Does the same reset as setText(String), but stores a caller-chosen font in the shared static
     * field.
     */
    public void setText(String text, Font font)
    {
    	Text.font = font;
    	lines = 1;
    	strs = new String[lines];
    	strs[0] = text;
    	topLineIndex = 0;
        scrollTextOffsetY = 0;
        rectWidth = 0;
        rectHeight = 0;
        curCharIndex = 0;
        curLineIndex = 0;
        charCount = 0;
        linesPerPage = 0;
        topLineIndex = 0;
        hasSplitsStr = hasSplitsStr(text);
        useHalfColor = false;
    }
    /**
     * Loads a line table from the stream. A failed load is only logged: the counters are still
     * reset, and lines and strs keep whatever load assigned before the failure.
     */
    public void setText(DataInputStream dis)
    {
    	font = GCanvas.font;
    	try {
    		load(dis);
    	} catch (Exception e) {
    		Debug.print("setText", "setText error!");
    		e.printStackTrace();
    	}
        topLineIndex = 0;
        scrollTextOffsetY = 0;
        rectWidth = 0;
        rectHeight = 0;
        curCharIndex = 0;
        curLineIndex = 0;
        charCount = 0;
        linesPerPage = 0;
        // Text read from a stream counts as marker-free for drawDCStr's color choice.
        hasSplitsStr = false;
        useHalfColor = false;
    }
    public void setText(DataInputStream dis, Font font)
    {
    	Text.font = font;
    	try {
    		load(dis);
    	} catch (Exception e) {
    		Debug.print("setText", "setText error!");
    		e.printStackTrace();
    	}
        topLineIndex = 0;
        scrollTextOffsetY = 0;
        rectWidth = 0;
        rectHeight = 0;
        curCharIndex = 0;
        curLineIndex = 0;
        charCount = 0;
        linesPerPage = 0;
        hasSplitsStr = false;
        useHalfColor = false;
    }
    
    /**
     * These overloads fill in defaults: anchor 20, line margin 5, no pic font and the built-in
     * scroll bar, with scroll by line unless a mode is given.
     */
    public void drawText(int x, int y, boolean absoluteY)
    {
    	drawText(x, y, absoluteY, SCROLL_BY_LINE);
    }
    /**
     * Draws without scrolling and with absolute vertical placement.
     */
    public void drawText(int x, int y, int lineMargin, int anthor)
    {
    	drawText(x, y, anthor, lineMargin, true, false, SCROLL_DISABLE, null);
    }
    public void drawText(int x, int y, boolean absoluteY, int scrollType)
    {
    	drawText(x, y, 20, absoluteY, scrollType);
    }
    public void drawText(int x, int y, int anchor, boolean absoluteY, int scrollType)
    {
    	drawText(x, y, anchor, absoluteY, scrollType, null);
    }
    public void drawText(int x, int y, int anchor, boolean absoluteY, int scrollType, ScrollBar sb)
    {
    	drawText(x, y, anchor, absoluteY, false, scrollType, sb);
    }
    public void drawText(int x, int y, int anchor, boolean absoluteY, boolean bChScrChg, int scrollType, ScrollBar sb)
    {
    	drawText(x, y, anchor, 5, absoluteY, bChScrChg, scrollType, sb);
    }
    public void drawText(int x, int y, int anchor, int lineMargin, boolean absoluteY, boolean bChScrChg, int scrollType, ScrollBar sb)
    {
    	drawText(x, y, anchor, false, lineMargin, absoluteY, bChScrChg, scrollType, sb);
    }
    /**
     * Draws the visible lines, then draws a scroll bar if the text overflows. It then applies this
     * frame's scroll key to topLineIndex or scrollTextOffsetY, so the new position shows on the
     * next call. Call it once per frame, after the text has been wrapped and rectHeight set.
     */
    public void drawText(int x, int y, int anchor, boolean usePicFont, int lineMargin, boolean absoluteY, boolean bChScrChg, int scrollType, ScrollBar sb)
    {
    	int lineHeight;
    	font=GCanvas.font;
    	GCanvas.g.setFont(font);
    	// Line height is the pic font size or a fixed 24, plus lineMargin. With the default margin
    	// 5 this is 29, so rectHeight 100 fits 3 lines.
    	lineHeight = usePicFont ? picFont.fontSize() + lineMargin : 24 + lineMargin;
    	linesInRect = rectHeight / lineHeight;
        int topY = 0;
        if(!absoluteY)
        {
        	// Centers the whole lines vertically by splitting the leftover pixels: (100 - 3*29) >>
        	// 1 = 6 at top and bottom. This margin feeds the clip and the scroll bar, but the text
        	// rows themselves start at y.
        	topY = (rectHeight - linesInRect * lineHeight) >> 1;
        }
        if(scrollType == SCROLL_BY_PIXEL)
        {
        	// Pixel scrolling draws every line and relies on this clip to hide rows outside the
        	// rect; the clip spans x 0 to 480.
        	GCanvas.g.setClip(0, y + topY, 480, rectHeight - (topY << 1));
        }
    	resetColor();
        // Line and page modes draw at most linesInRect lines starting at topLineIndex; pixel mode
        // draws from topLineIndex to the end.
        for (int i = topLineIndex; i < Math.min(lines, scrollType == SCROLL_BY_PIXEL ? lines : linesInRect + topLineIndex); i++)
        {
        	// Rows here step a fixed 26 pixels, not lineHeight. Only anchor 20 uses the x passed
        	// in; anchor 17 and any other anchor draw at x 240.
        	if(GSPlay.mode == 8)
    		{
        		GSPlay.drawDCStr(GCanvas.g, strs[i], (anchor == 17 ? 240 : (anchor == 20 ? x : 240)), y + scrollTextOffsetY + (i - topLineIndex) * 26, anchor, 4073752, 16182219);
    		}
    		else
			{
    			drawDlgString(strs[i], (anchor == 17 ? 240 : (anchor == 20 ? x : 240)), y + scrollTextOffsetY + (i - topLineIndex) * 26, 4073752, anchor);
			}
        }
        // The scroll bar and scroll keys only apply when there are more lines than fit. A
        // caller-supplied ScrollBar only suppresses the built-in bar; the keys are still handled.
        if(lines > linesInRect && scrollType != SCROLL_DISABLE)
        {
        	if(sb == null)
        	{
        		if(scrollType == SCROLL_BY_PIXEL)
        		{
        			// Finds the rect's left edge from the anchor: 17 centers the rect on x, 24
        			// ends it at x, and any other anchor starts it at x. The bar sits just right
        			// of the rect.
        			int lx = x + (anchor == 17 ? -(rectWidth >> 1) : (anchor == 24 ? -rectWidth : 0));
        			// Pixel mode measures in pixels. The offset is the distance scrolled, the
        			// visible height is the rect minus the centering margins, and the total leaves
        			// out the last line's margin: 7 lines of 29 give 198.
        			drawScrollBar(lx + rectWidth, y + topY, scrollWidth, rectHeight - (topY << 1), Math.abs(scrollTextOffsetY), rectHeight - (topY << 1), lines * lineHeight - lineMargin);
        		}
        		else if(scrollType == SCROLL_BY_LINE)
        		{
        			int lx = x + (anchor == 17 ? -(rectWidth >> 1) : (anchor == 24 ? -rectWidth : 0));
        			drawScrollBar(lx + rectWidth, y + topY, scrollWidth, rectHeight - (topY << 1), topLineIndex, linesInRect, lines);
        		}
        		else if(scrollType == SCROLL_BY_PAGE)
        		{
        			int lx = x + (anchor == 17 ? -(rectWidth >> 1) : (anchor == 24 ? -rectWidth : 0));
        			// The total is rounded up to whole pages so the last page scales like a full
        			// one: 7 lines at 3 per page give 3 pages and a total of 9.
        			int rows = lines / linesInRect + (lines % linesInRect > 0 ? 1 : 0);
        			drawScrollBar(lx + rectWidth, y + topY, scrollWidth, rectHeight - (topY << 1), topLineIndex, linesInRect, linesInRect * rows);
        		}
        	}
        	// Once the repeat count passes 5, the held key is used, so holding a key keeps
        	// scrolling every frame; otherwise only a fresh press counts.
        	int key = GCanvas.iKeyRepeat > 5 ? GCanvas.iKeyDown : GCanvas.iKeyPress;
        	if(Info.isShown())
        	{
        		// 有提示框显示时不响应滚动按键
        		key = 268435455;
        	}
            switch(key){
            	// Every mode clamps at the top: the pixel offset stops at 0, and the line and page
            	// index stop at 0.
            	case -1:
            	case 52:
            	case 116: //向上滚动
            	{
            		if(scrollType == SCROLL_BY_PIXEL)
            		{
            			// Each press moves the text 5 pixels, clamped at 0 so it cannot move below
            			// its first line.
            			scrollTextOffsetY += 5;
            			if (scrollTextOffsetY > 0)
            				scrollTextOffsetY = 0;
            		}
            		else if(scrollType == SCROLL_BY_LINE)
            		{
            			if(--topLineIndex < 0)
            				topLineIndex = 0;
            		}
            		else if(scrollType == SCROLL_BY_PAGE)
            		{
            			topLineIndex -= linesInRect;
            			if(topLineIndex < 0)
            				topLineIndex = 0;
            		}
            		break;
            	}
            	// These codes scroll down, and each mode clamps at the end of the text.
            	case -2:
            	case 58:
            	case 98:
            	{
            		if (scrollType == SCROLL_BY_PIXEL)
            		{
            			scrollTextOffsetY -= 5;
            			// The lowest offset is the visible height minus the content height. With
            			// 88 visible and 198 total it stops at -110, which leaves the last line at
            			// the bottom edge.
            			if (scrollTextOffsetY < rectHeight - (topY << 1) - (lines * lineHeight - lineMargin))
            				scrollTextOffsetY = rectHeight - (topY << 1) - (lines * lineHeight - lineMargin);
            		}
            		else if(scrollType == SCROLL_BY_LINE)
            		{
            			// Keeps the last view full: with 7 lines and 3 per view, topLineIndex
            			// stops at 4.
            			if(++topLineIndex + linesInRect >= lines)
            				topLineIndex = lines - linesInRect;
            		}
            		else if(scrollType == SCROLL_BY_PAGE)
            		{
            			topLineIndex += linesInRect;
            			// Steps forward a page and undoes any step past the last line: with 7
            			// lines and 3 per page, the index goes 0, 3, 6 and stays at 6.
            			if(topLineIndex >= lines)
            				topLineIndex -= linesInRect;
            		}
            		break;
            	}
            }
        }
    }
    /**
     * Variant that takes an explicit font. Line height is that font's height plus 4, rows step by
     * that height, and both draw paths receive the font. Layout, scroll bar and key handling
     * otherwise follow the drawText above.
     */
    public void drawText(Font font, int x, int y, int anchor, boolean usePicFont, int lineMargin, boolean absoluteY, boolean bChScrChg, int scrollType, ScrollBar sb)
    {
    	int lineHeight;
    	GCanvas.g.setFont(font);
    	lineHeight = font.getHeight() + 4;
    	linesInRect = rectHeight / lineHeight;
        int topY = 0;
        if(!absoluteY)
        {
        	topY = (rectHeight - linesInRect * lineHeight) >> 1;
        }
        if(scrollType == SCROLL_BY_PIXEL)
        {
        	GCanvas.g.setClip(0, y + topY, 480, rectHeight - (topY << 1));
        }
    	resetColor();
        for (int i = topLineIndex; i < Math.min(lines, scrollType == SCROLL_BY_PIXEL ? lines : linesInRect + topLineIndex); i++)
        {
        	if(GSPlay.mode == 8)
    		{
        		GSPlay.drawDCStr(GCanvas.g, font, strs[i], (anchor == 17 ? 240 : (anchor == 20 ? x : 240)), y + scrollTextOffsetY + (i - topLineIndex) * lineHeight, anchor, 4073752, 4073752);
    		}
    		else
			{
    			drawDlgString(strs[i], font, (anchor == 17 ? 240 : (anchor == 20 ? x : 240)), y + scrollTextOffsetY + (i - topLineIndex) * lineHeight, 4073752, anchor);
			}
        }
        if(lines > linesInRect && scrollType != SCROLL_DISABLE)
        {
        	if(sb == null)
        	{
        		if(scrollType == SCROLL_BY_PIXEL)
        		{
        			int lx = x + (anchor == 17 ? -(rectWidth >> 1) : (anchor == 24 ? -rectWidth : 0));
        			drawScrollBar(lx + rectWidth, y + topY, scrollWidth, rectHeight - (topY << 1), Math.abs(scrollTextOffsetY), rectHeight - (topY << 1), lines * lineHeight - lineMargin);
        		}
        		else if(scrollType == SCROLL_BY_LINE)
        		{
        			int lx = x + (anchor == 17 ? -(rectWidth >> 1) : (anchor == 24 ? -rectWidth : 0));
        			drawScrollBar(lx + rectWidth, y + topY, scrollWidth, rectHeight - (topY << 1), topLineIndex, linesInRect, lines);
        		}
        		else if(scrollType == SCROLL_BY_PAGE)
        		{
        			int lx = x + (anchor == 17 ? -(rectWidth >> 1) : (anchor == 24 ? -rectWidth : 0));
        			int rows = lines / linesInRect + (lines % linesInRect > 0 ? 1 : 0);
        			drawScrollBar(lx + rectWidth, y + topY, scrollWidth, rectHeight - (topY << 1), topLineIndex, linesInRect, linesInRect * rows);
        		}
        	}
        	int key = GCanvas.iKeyRepeat > 5 ? GCanvas.iKeyDown : GCanvas.iKeyPress;
        	if(Info.isShown())
        	{
        		// 有提示框显示时不响应滚动按键
        		key = 268435455;
        	}
            switch(key){
            case -1:
            case 52:
            case 116: //向上滚动
            {
            		if(scrollType == SCROLL_BY_PIXEL)
            		{
            			scrollTextOffsetY += 5;
            			if (scrollTextOffsetY > 0)
            				scrollTextOffsetY = 0;
            		}
            		else if(scrollType == SCROLL_BY_LINE)
            		{
            			if(--topLineIndex < 0)
            				topLineIndex = 0;
            		}
            		else if(scrollType == SCROLL_BY_PAGE)
            		{
            			topLineIndex -= linesInRect;
            			if(topLineIndex < 0)
            				topLineIndex = 0;
            		}
            		break;
            	}
            case -2:
            case 58:
            case 98:
            	{
            		if (scrollType == SCROLL_BY_PIXEL)
            		{
            			scrollTextOffsetY -= 5;
            			if (scrollTextOffsetY < rectHeight - (topY << 1) - (lines * lineHeight - lineMargin))
            				scrollTextOffsetY = rectHeight - (topY << 1) - (lines * lineHeight - lineMargin);
            		}
            		else if(scrollType == SCROLL_BY_LINE)
            		{
            			if(++topLineIndex + linesInRect >= lines)
            				topLineIndex = lines - linesInRect;
            		}
            		else if(scrollType == SCROLL_BY_PAGE)
            		{
            			topLineIndex += linesInRect;
            			if(topLineIndex >= lines)
            				topLineIndex -= linesInRect;
            		}
            		break;
            	}
            }
	    }
	}
    /**
     * These overloads default the margin to 5 and use the plain font.
     */
    public void drawDynamicText(int x, int y, int anchor, boolean absoluteY, boolean bChScrChg, boolean dynamic, int dynamicType)
    {
    	drawDynamicText(x, y, anchor, 5, absoluteY, bChScrChg, dynamic, dynamicType);
    }
    public void drawDynamicText(int x, int y, int anchor, int lineMargin, boolean absoluteY, boolean bChScrChg, boolean dynamic, int dynamicType)
    {
    	drawDynamicText(x, y, anchor, false, lineMargin, absoluteY, bChScrChg, dynamic, dynamicType);
    }
    /**
     * Dispatches on dynamicType. Only DYNAMIC_TYPEWRITE draws; any other value draws nothing.
     */
    public void drawDynamicText(int x, int y, int anchor, boolean usePicFont, int lineMargin, boolean absoluteY, boolean bChScrChg, boolean dynamic, int dynamicType)
    {
    	switch (dynamicType)
    	{
    	case DYNAMIC_TYPEWRITE:
    		drawTypewrite(x, y, anchor, usePicFont, lineMargin, absoluteY, bChScrChg, dynamic);
    		break;
    	}
    }
    /**
     * Draws one page of text and advances the typing cursor by one frame. Every line is scanned,
     * including off-page ones, so color markers before the page still set the color the page
     * starts with. With dynamic false, the whole page shows at once.
     */
    private void drawTypewrite(int x, int y, int anchor, boolean usePicFont, int lineMargin, boolean absoluteY, boolean bChScrChg, boolean dynamic)
    {
    	int lineHeight = usePicFont ? picFont.fontSize() + lineMargin : 24 + lineMargin;
    	// Page size is linesPerPage if set, otherwise the number of whole lines in the rect; it is
    	// stored for keyPressTypewrite.
    	int lnIR = linesPerPage > 0 ? linesPerPage : rectHeight / lineHeight;
    	typeLinesInRect = lnIR;
    	int totalLength;
    	int lineIndex, charIndex;
    	int lineW, offX, offY, colorIndex;
    	String lineStr, initStr;
    	boolean drawFlag;
    	int topY = 0;
    	if(!absoluteY)
    	{
    		topY = (rectHeight - lineHeight * lnIR) >> 1;
    	}
    	resetColor();
    	for (int i = 0; i < lines; i++)
    	{
    		lineStr = strs[i];
    		// The line width only drives the anchor 17 (center) and anchor 24 (right) offsets; the
    		// text itself is always drawn with anchor 20 at the computed x.
    		lineW = stringWidth(lineStr, usePicFont); // 总宽度
    		offX = 0;
    		if(anchor == 17)
    		{
    			offX = -(lineW >> 1);
    		}
    		else if(anchor == 24)
    		{
    			offX = -lineW;
    		}
    		if(colorSepar != null)
    		{
    			totalLength = lineStr.length();
    			int lenColorSepar = getColorSeparLength();
    			int tempStrOffset = 0;
    			colorIndex = 0;
    			while (colorIndex < totalLength)
    			{
    				// Each pass draws the segment from tempStrOffset up to the next marker, or up
    				// to the line end when no marker is left.
    				colorIndex = lineStr.indexOf(colorSepar, tempStrOffset);
    				if(colorIndex == -1)
    				    colorIndex = totalLength;
    			
    				drawFlag = i >= topLineIndex && i < topLineIndex + lnIR; // 判断是否绘制
    				if (drawFlag)
    				{
    					// Places line i at y + topY + (i - topLineIndex) * lineHeight, so the
    					// page's first line sits at the top.
    					offY = topY - topLineIndex * lineHeight;
    					if(dynamic)
    					{
    						if (i < curLineIndex)
    						{
    							GCanvas.g.drawString(lineStr.substring(tempStrOffset, colorIndex), x + offX, y + offY + 0 + lineHeight * i, 20);
    						}
    						else if (i == curLineIndex && curCharIndex >= tempStrOffset)
    						{
    							// On the current line, a segment is drawn whole once the cursor
    							// has passed it and is cut at curCharIndex otherwise; a segment
    							// that starts after the cursor is not drawn.
    							if(curCharIndex >= colorIndex)
    							{
    								GCanvas.g.drawString(lineStr.substring(tempStrOffset, colorIndex), x + offX, y + offY + 0 + lineHeight * i, 20);
    							}
    							else
    							{
    								GCanvas.g.drawString(lineStr.substring(tempStrOffset, curCharIndex), x + offX, y + offY + 0 + lineHeight * i, 20);
    							}
    						}
    					}
    					else
    					{
    						initStr = strs[i].substring(tempStrOffset, colorIndex);
    						GCanvas.g.drawString(initStr, x + offX, y + offY + 0 + lineHeight * i, 20);
    					}
    				}
    				// The next segment starts after the marker; the marker text itself is never
    				// drawn, and its color applies only when bChScrChg is set.
    				if(colorIndex < totalLength)
    				{
    					offX += stringWidth(lineStr.substring(tempStrOffset, colorIndex), usePicFont); // 控制字符起始处
    					tempStrOffset = colorIndex + lenColorSepar;
    					if(bChScrChg)
    					{
    						changeColor(getColor(lineStr.substring(colorIndex, tempStrOffset)));
    					}
    				}
    			}
    		}
    		else
    		{
    			drawFlag = i >= topLineIndex && i < topLineIndex + lnIR;
        	
            	if (drawFlag)
            	{
            		offY = topY - topLineIndex * lineHeight;

            		if(dynamic)
            		{
            			if (i < curLineIndex)
            			{
            				GCanvas.g.drawString(strs[i], x + offX, y + offY + 0 + lineHeight * i, 20);
            			}
            			else if (i == curLineIndex)
            			{
            				GCanvas.g.drawString(strs[i].substring(0, curCharIndex), x + offX, y + offY + 0 + lineHeight * i, 20);
            			}
            		}
            		else
            		{
            			GCanvas.g.drawString(strs[i], x + offX, y + offY + 0 + lineHeight * i, 20);
            		}
            	}
    		}
    	}
    	// Sets typing speed: the cursor gains one char every charDelay + 1 frames.
    	if(dynamic)
    	{
	    	charCount ++;
			if (charCount > charDelay)
			{
				curCharIndex ++;
				charCount = 0;
			}
		}
		else
		{
			// Non-dynamic drawing marks the whole page as typed, so the confirm key pages forward
			// at once.
			curLineIndex = topLineIndex + lnIR;
		}
	    // Only a line still being typed on this page is checked; once the page is fully typed, the
	    // cursor waits for keyPressTypewrite.
	    if (curLineIndex < topLineIndex + lnIR && curLineIndex < lines)
	    {
	    	lineStr = strs[curLineIndex];
    		totalLength = lineStr.length();
    		if(colorSepar != null)
    		{
    			lineIndex = getColorSeparLength();
    			charIndex = 0;
    			colorIndex = 0;
    			while (colorIndex < totalLength)
    			{
    				// Walks the current line's markers. When the cursor sits exactly at a marker
    				// start, it jumps over the whole marker, so partial marker text is never
    				// shown. Here lineIndex holds the marker length.
    				colorIndex = strs[curLineIndex].indexOf(colorSepar, charIndex);
    				if(colorIndex == -1)
    				    colorIndex = totalLength;
    			
    				if(colorIndex < totalLength)
    				{
    					charIndex = colorIndex + lineIndex;
    				}	
    				if (curCharIndex == colorIndex)
    				{
    					// 如果遇到特殊颜色的字符，则将初始绘制位置跳过此段
    					curCharIndex += lineIndex;
    				}
    			}
    		}
    		// Past the line end, the cursor moves to char 0 of the next line: on a 5-char line,
    		// curCharIndex 5 moves it to the next line.
    		if (curCharIndex >= totalLength)
    		{
    			curCharIndex = 0;
    			curLineIndex ++;
    		}
    	}
    }
    /**
     * Fixed-layout variant: rows are 29 pixels apart and pages are linesPerPage lines long. Every
     * visible line is drawn whole in both modes, while the typing counters still advance as in
     * drawTypewrite.
     */
    private void drawDrop(int x, int y, int anchor, boolean absoluteY, boolean bChScrChg, boolean dynamic)
    {
    	int lnIR = linesPerPage;
    	int totalLength;
    	int lineIndex, charIndex;
    	int lineW, offX, offY, colorIndex;
    	String lineStr, initStr;
    	boolean drawFlag;
    	int topY = 0;    	
    	if(!absoluteY)
    	{
    		topY = (rectHeight - lnIR * 29) >> 1;
    	}
    	resetColor();
    	for (int i = 0; i < lines; i++)
    	{
    		lineStr = strs[i];
    		lineW = stringWidth(lineStr); // 总宽度
    		offX = 0;
    		if(anchor == 17)
    		{
    			offX = -(lineW >> 1);
    		}
    		else if(anchor == 24)
    		{
    			offX = -lineW;
    		}
    		if(colorSepar != null)
    		{
    			totalLength = lineStr.length();
    			int lenColorSepar = getColorSeparLength();
    			int tempStrOffset = 0;
    			colorIndex = 0;
    			while (colorIndex < totalLength)
    			{
    				colorIndex = lineStr.indexOf(colorSepar, tempStrOffset);
    				if(colorIndex == -1)
    				    colorIndex = totalLength;
    			
    				drawFlag = i >= topLineIndex && i < topLineIndex + lnIR; // 判断是否绘制
    				if (drawFlag)
    				{
    					offY = topY - topLineIndex * 29;
    					if(dynamic)
    					{
    						initStr = lineStr.substring(tempStrOffset, colorIndex);
    						GCanvas.g.drawString(initStr, x + offX, y + offY + 0 + i * 29, 20);
    					}
    					else
    					{
    						initStr = strs[i].substring(tempStrOffset, colorIndex);
    						GCanvas.g.drawString(initStr, x + offX, y + offY + 0 + i * 29, 20);
    					}
    				}
    				if(colorIndex < totalLength)
    				{
    					offX += stringWidth(lineStr.substring(tempStrOffset, colorIndex)); // 控制字符起始处
    					tempStrOffset = colorIndex + lenColorSepar;
    					if(bChScrChg)
    					{
    						changeColor(getColor(lineStr.substring(colorIndex, tempStrOffset)));
    					}
    				}
    			}
    		}
    		else
    		{
    			drawFlag = i >= topLineIndex && i < topLineIndex + lnIR;
        	
            	if (drawFlag)
            	{
            		offY = topY - topLineIndex * 29;

            		if(dynamic)
            		{
            			GCanvas.g.drawString(strs[i], x + offX, y + offY + 0 + i * 29, 20);
            		}
            		else
            		{
            			GCanvas.g.drawString(strs[i], x + offX, y + offY + 0 + i * 29, 20);
            		}
            	}
    		}
    	}
    	if(dynamic)
    	{
	    	charCount ++;
			if (charCount > charDelay)
			{
				curCharIndex ++;
				charCount = 0;
			}
		}
		else
		{
			curLineIndex = topLineIndex + lnIR;
		}
	    if (curLineIndex < topLineIndex + lnIR)
	    {
	    	lineStr = strs[curLineIndex];
    		totalLength = lineStr.length();
    		if(colorSepar != null)
    		{
    			lineIndex = getColorSeparLength();
    			charIndex = 0;
    			colorIndex = 0;
    			while (colorIndex < totalLength)
    			{
    				colorIndex = strs[curLineIndex].indexOf(colorSepar, charIndex);
    				if(colorIndex == -1)
    				    colorIndex = totalLength;
    			
    				if(colorIndex < totalLength)
    				{
    					charIndex = colorIndex + lineIndex;
    				}	
    				if (curCharIndex == colorIndex)
    				{
    					// 如果遇到特殊颜色的字符，则将初始绘制位置跳过此段
    					curCharIndex += lineIndex;
    				}
    			}
    		}
    		if (curCharIndex >= totalLength)
    		{
    			curCharIndex = 0;
    			curLineIndex ++;
    		}
    	}
    }
    /**
     * Routes the confirm key to the chosen effect; only DYNAMIC_TYPEWRITE is handled.
     */
    public void keyPressDynamicText(boolean dynamic, int dynamicType)
    {
    	switch (dynamicType)
    	{
    	case DYNAMIC_TYPEWRITE:
    		keyPressTypewrite(dynamic);
    		break;
    	}
    }    
    /**
     * The confirm key first completes a page still being typed, then turns to the next page. Uses
     * linesPerPage, or with 0 the page size of the last typewriter draw. A step past the last line
     * is undone.
     */
    private void keyPressTypewrite(boolean dynamic)
    {
    	int lnIR = linesPerPage > 0 ? linesPerPage : typeLinesInRect;
    	switch(GCanvas.iKeyPress){
        case -5:
        case 55:
        {
        	if(dynamic)
        	{
        		if (curLineIndex < topLineIndex + lnIR)
        		{
        			// 当前页文字未显示完，则立即显示整页
        			curLineIndex = topLineIndex + lnIR;
        		}
        		else
        		{
        			curCharIndex = 0;
        			charCount = 0;
        		
        			// When the page was complete, curLineIndex already equals the old page end,
        			// which is the new topLineIndex, so typing resumes at char 0 of the new page's
        			// first line.
        			topLineIndex += lnIR;
        			if(topLineIndex >= lines)
        			{
        				topLineIndex -= lnIR;
        			}
        		}
        	}
        	else
        	{
        		topLineIndex += lnIR;
        		if(topLineIndex >= lines)
        		{
        			topLineIndex -= lnIR;
        		}
        	}
        	break;
        }
    	}
	}
    /**
     * Typing counts as over once the cursor passes the last line. Non-dynamic draws only reach
     * that when the page end passes lines, that is, on the last page.
     */
    public boolean isDynamicTextOver()
	{
    	return curLineIndex >= lines;
	}
	/**
	 * Stream layout: an unsigned short line count, then one unsigned byte per line giving its
	 * length in decoded chars, then an int byte count and that many UTF-8 bytes. Lengths 3 and 5
	 * give offsets {0, 3, 8}, so the lines are chars 0..3 and 3..8.
	 */
	private void load(DataInputStream dis) throws Exception
	{
		// The line count is an unsigned short and each line length an unsigned byte, so the table
		// holds at most 65535 lines of up to 255 chars each.
		lines = dis.readUnsignedShort(); // 读取行数
		Debug.print("lines", lines);
		int[] offset = new int[lines + 1]; // 获取对应行文本的偏移
		for(int l = 1; l <= lines; l ++)
		{
			offset[l] = offset[l - 1] + dis.readUnsignedByte();
		}
		int bytes = dis.readInt(); // 读取所有字符长度
		byte[] strbytes = new byte[bytes];
		dis.readFully(strbytes, 0, bytes); // 读取所有字符
		String strbuf = new String(strbytes, 0, bytes, "UTF-8");
		// 根据行数及对应每行的偏移获取字符串
		strs = new String[lines];
		for(int s = 0; s < lines; s ++)
		{
			strs[s] = strbuf.substring(offset[s], offset[s + 1]);
		}
		Debug.print("Load", "Text File End, Lines = " + lines);
		System.gc();
	}
	/**
	 * Stores the marker settings used by drawTypewrite, getColor and splitStringIncludeColorInfo.
	 * Only splitByWidth in mode 8 calls this, so other modes keep the previous values.
	 */
	private void setColorSepar(String colorSepar, boolean usePalette)
	{
		this.colorSepar = colorSepar;
		this.usePalette = usePalette;
	}
	public void setRect(int rectWidth, int rectHeight)
	{
		this.rectWidth = rectWidth;
		this.rectHeight = rectHeight;
	}
	/**
	 * Returns the whole marker length: the prefix plus 2 palette digits or 6 hex digits, so the
	 * prefix "#" gives 3 or 7.
	 */
	private int getColorSeparLength()
	{
		return colorSepar.length() + (usePalette ? 2 : 6);
	}
	/**
	 * Wraps with the "\n" separator, the "#" marker prefix and palette markers. It then sets
	 * linesInRect and pageLine from the height at 29 pixels per line: height 100 gives 3.
	 */
	public void splitByRect(int width, int height)
	{
		splitByRect(width, height, "\n");
		int lineHeight = lineHeight(false, 5);
		linesInRect = height / lineHeight;
		pageLine = rectHeight / lineHeight;
	}
	public void splitByRect(int width, int height, String separ)
	{
		splitByRect(width, height, separ, true);
	}
	public void splitByRect(int width, int height, String separ, boolean changeLine)
	{
		splitByRect(width, height, separ, "#", changeLine);
	}
	public void splitByRect(int width, int height, String separ, String colorSepar, boolean changeLine)
	{
		splitByRect(width, height, separ, colorSepar, true, changeLine);
	}
	/**
	 * Stores the rect size before wrapping, so later draws size the page from it.
	 */
	public void splitByRect(int width, int height, String separ, String colorSepar, boolean usePalette, boolean changeLine)
	{
		rectWidth = width;
		rectHeight = height;
		splitByWidth(width, separ, colorSepar, usePalette, changeLine);
	}
	public void splitByWidth(int width)
	{
		splitByWidth(width, "\n");
	}
	public void splitByWidth(int width, String separ)
	{
		splitByWidth(width, separ, true);
	}
	public void splitByWidth(int width, String separ, boolean changeLine)
	{
		splitByWidth(width, separ, null, changeLine);
	}
	public void splitByWidth(int width, String separ, String colorSepar, boolean changeLine)
	{
		splitByWidth(width, separ, colorSepar, true, changeLine);
	}
	public void splitByWidth(int width, String separ, String colorSepar, boolean usePalette, boolean changeLine)
	{
		splitByWidth(width, false, separ, colorSepar, usePalette, changeLine);
	}
	/**
	 * Rejoins the current lines, inserting separ between them when changeLine is true so existing
	 * breaks survive, then re-wraps the result to width. Mode 8 uses the separator-based
	 * splitters, aware of colorSepar when it is set; other modes use the char splitter with '|'
	 * and the splits markers. strs must already hold lines entries, as setText or load leave it.
	 */
	public void splitByWidth(int width, boolean usePicFont, String separ, String colorSepar, boolean usePalette, boolean changeLine)
	{
		String str = "";
		int i;
		for(i = 0; i < lines; i ++)
		{
			str += strs[i];
			if(changeLine && i != lines - 1) // 保留原有换行
			{
				str += separ;
			}
		}
		for(i = 0; i < strs.length; i ++)
		{
			strs[i] = null;
		}
		strs = null;
		if(GSPlay.mode == 8)
		{
			setColorSepar(colorSepar, usePalette);
			if(colorSepar == null)
			{
				strs = splitString(str, separ, width, usePicFont);
			}
			else
			{
				strs = splitStringIncludeColorInfo(str, separ, width, usePicFont);
			}
		}
		else
		{
			strs = splitString(str, '|', width);
		}
		// lines now counts the wrapped lines; topLineIndex keeps its previous value.
		lines = strs.length;
	}
	public void setCharDelay(int delay)
	{
		charDelay = delay;
	}
	/**
	 * Markers toggle: a color equal to the current one restores the previous color, and any other
	 * color becomes current. Starting from normal N, marker R gives R and a second R gives N
	 * again.
	 */
	private void changeColor(int newColor)
    {
    	// 间隔颜色
    	if(curColor == newColor)
    	{
    		curColor = oldColor;
    	}
    	else
    	{
    		oldColor = curColor;
    		curColor = newColor;
    	}
    	GCanvas.g.setColor(curColor);
    }
    /**
     * Parses the digits after the prefix: hex in direct mode, a palette index otherwise. An index
     * outside C.TEXT_COLOR_PALETTE returns curColor, which changeColor treats as a closing marker.
     * Non-numeric digits make Integer.parseInt throw NumberFormatException, which is not caught
     * here.
     */
    private int getColor(String data)
    {
    	// 颜色提取，格式:#[颜色数据]
    	String str = data.substring(colorSepar.length());
    	int color;
    	if(!usePalette)
    	{
    		color = Integer.parseInt(str, 16);
    	}
    	else
    	{
    		int index = Integer.parseInt(str);
    		if(index >= 0 && index < C.TEXT_COLOR_PALETTE.length)
    		{
    			color = C.TEXT_COLOR_PALETTE[index];
    		}
    		else
    		{
    			color = curColor;
    		}
    	}
    	return color;
    }
    private void resetColor()
    {
    	// 重设当前颜色为默认颜色
    	curColor = colorNormal;
    	GCanvas.g.setColor(curColor);
    }
    /**
     * Wraps each separator-delimited paragraph to width, counting only visible chars. On reaching
     * a marker, the index jumps by the full marker length and the search moves on to the following
     * marker. Markers stay in the output lines for drawTypewrite to parse, and line fitting
     * follows splitString(String, String, int, boolean).
     */
    private String[] splitStringIncludeColorInfo(String str, String separ, int width, boolean usePicFont)
    {
    	Vector v = new Vector();
    	int totalLength = str.length();
    	int lengthInitLineStr = separ.length();
    	int beginColorSepar = getColorSeparLength();
		int lengthRealLineStr = 0;
		int indexInitLineStr = 0;
		int tempStrOffset = 0;
		if(totalLength == 0)
			v.addElement(str);
		while (indexInitLineStr < totalLength)
		{
			// 进行所有字符串的检索
			indexInitLineStr = str.indexOf(separ, tempStrOffset);
			if(indexInitLineStr == -1)
			{
			    indexInitLineStr = totalLength;
			}
			int beginColorSeparTemp = str.indexOf(colorSepar, tempStrOffset);
	    	if(beginColorSeparTemp == -1)
	    	{
	    		beginColorSeparTemp = totalLength;
	    	}
			boolean finish = false;
			// Each pass emits one wrapped line of the current paragraph, until the paragraph's end
			// fits.
			while(!finish)
			{
				int i = tempStrOffset; 
				lengthRealLineStr = 0;
				char c;
				// 判断当前宽度是否超过边界
				while (lengthRealLineStr < width && i < indexInitLineStr)
				{
					if(i < beginColorSeparTemp)
					{
						c = str.charAt(i);
					
						lengthRealLineStr += charWidth(c, usePicFont);
						i++;
					}
					// 颜色字符串开始分割
					else
					{
						i += beginColorSepar;
						beginColorSeparTemp = str.indexOf(colorSepar, i);
				    	if(beginColorSeparTemp == -1)
				    	{
				    		beginColorSeparTemp = totalLength;
				    	}
					}
				}
				// The paragraph is done when its end fits; when the last char measured made the
				// line overflow, that char is pushed to the next line.
				if (i == indexInitLineStr && lengthRealLineStr <= width)
				{
					finish = true;
				}
				else if (lengthRealLineStr > width)
				{			
					i--;				
				}			

				v.addElement(str.substring(tempStrOffset, i));
				if (finish && i < totalLength)
				{
					// Skips the separator so it is not copied into the next line.
					i += lengthInitLineStr;
				}
				tempStrOffset = i;
			}
		}
		String[] result = new String[v.size()];
		for (int j = 0; j < result.length; j++)
		{
			result[j] = (String)v.elementAt(j);
		}
		return result;
    }
    /**
     * Splits on separ alone, without wrapping to a width. A null separ means "\n", an empty string
     * gives one empty line, and consecutive separators give empty lines: "A\n\nB" yields "A", "",
     * "B".
     */
    public static String[] splitString(String str, String separ)
    {
    	Vector v = new Vector();
    	if(separ == null)
    		separ = "\n";
    	int totalLength = str.length();
    	int lengthInitLineStr = separ.length();
		int indexInitLineStr = 0;
		int tempStrOffset = 0;
		if(totalLength == 0)
			v.addElement(str);
		// Stopping once the offset reaches the end is what drops the trailing empty line.
		while (tempStrOffset < totalLength) 
		{    		
			indexInitLineStr = str.indexOf(separ, tempStrOffset);
			if(indexInitLineStr == -1)
			{
			    indexInitLineStr = totalLength;
			}
			v.addElement(str.substring(tempStrOffset, indexInitLineStr)); 		
			tempStrOffset = indexInitLineStr + lengthInitLineStr;  		
		}
		String[] result = new String[v.size()];
		for (int j = 0; j < result.length; j++)
		{
			result[j] = (String)v.elementAt(j);
		}
    	return result;
    }
    public static String[] splitString(String str, String separ, int width)
    {
    	return splitString(str, separ, width, false);
    }
    /**
     * Splits on separ, then wraps each piece to width using charWidth. Empty input gives one empty
     * line. Unlike splitString(str, separ), a trailing separator yields a final empty line: "AB\n"
     * gives "AB" and "".
     */
    public static String[] splitString(String str, String separ, int width, boolean usePicFont)
    {
    	Vector v = new Vector();
    	if(separ == null)
    		separ = "\n";
    	int totalLength = str.length();
    	int lengthInitLineStr = separ.length();
    	int lengthRealLineStr = 0;
		int indexInitLineStr = 0;
		int tempStrOffset = 0;
		if(totalLength == 0)
			v.addElement(str);
		while (indexInitLineStr < totalLength)
		{
			// 进行所有字符串的检索
			indexInitLineStr = str.indexOf(separ, tempStrOffset);
			if(indexInitLineStr == -1)
			{
			    indexInitLineStr = totalLength;
			}
			boolean finish = false;
			while(!finish)
			{
				int i = tempStrOffset; 
				lengthRealLineStr = 0;
				char c;
				// 判断当前宽度是否超过边界
				while (lengthRealLineStr < width && i < indexInitLineStr)
				{
					c = str.charAt(i);
					lengthRealLineStr += charWidth(c, usePicFont);
					i++;
				}
				// Example with width 50 and 12-pixel chars on "ABCDE": the inner loop stops at i 5
				// with 60 > 50, so i backs up to 4 and "ABCD" is added. The next pass fits "E" and
				// finishes.
				if (i == indexInitLineStr && lengthRealLineStr <= width)
				{
					finish = true;
				}
				else if (lengthRealLineStr > width)
				{			
					i--;				
				}			
				v.addElement(str.substring(tempStrOffset, i));
				if (finish && i < totalLength)
				{
					i += lengthInitLineStr;
				}
				tempStrOffset = i;
			}
		}
		String[] result = new String[v.size()];
		for (int j = 0; j < result.length; j++)
		{
			result[j] = (String)v.elementAt(j);
		}
    	return result;
    }    
    public static void drawString(String str, int x, int y, int anthor)
    {
    	drawString(str, x, y, anthor, false);
    }
    /**
     * Draws with the pic font, or with the canvas's current font.
     */
    public static void drawString(String str, int x, int y, int anthor, boolean usePicFont)
    {
    	if(usePicFont)
    	{
    		picFont.drawString(GCanvas.g, str, x, y, anthor);
    	}
    	else
    	{
			GCanvas.g.drawString(str, x, y + 0, anthor);
    	}
    }
    private void drawScrollBar(int sx, int sy, int sw, int sh, int topOffset, int rectHeight, int totalHeight)
    {
    	drawScrollBar(sx, sy, sw, sh, topOffset, rectHeight, totalHeight, colorNormal);
    }
    /**
     * Draws a vertical scroll bar: a triangle arrow at each end, a track between them, and a thumb
     * sized and placed by the visible share. The arrow areas are registered as touch buttons with
     * codes 52 and 58, which drawText's switch treats as up and down. totalHeight must exceed
     * rectHeight; the line and page calls in this class only reach this when lines exceed
     * linesInRect.
     */
    public static void drawScrollBar(int sx, int sy, int sw, int sh, int topOffset, int rectHeight, int totalHeight, int colorNormal)
    {
    	// Arrow height is half the width, rounded up: a width of 10 or 9 gives 5.
    	int arrowHeight = (sw >> 1) + (sw % 2);
		int temp = sh - (arrowHeight << 1) - 2;
		// Example: sh 88 and sw 10 give a track of 76. With 3 of 7 lines visible, the thumb is
		// (72*3)/7 = 30; at topOffset 4 its top is (72-30)*4/4 = 42, so the thumb ends at the
		// bottom of the track.
		int barHeight = ((temp - 4) * rectHeight) / totalHeight;
		int barTop = ((temp - 4 - barHeight) * topOffset) / (totalHeight - rectHeight);
		// 绘制上下箭头
		GCanvas.g.setColor(colorNormal);
		for (int i = 0; i < arrowHeight; i++)
		{
			// Each row is one pixel narrower on both sides. The top arrow's rows rise from its
			// base and the bottom arrow's rows descend from its base, so they point up and down.
			GCanvas.g.drawLine(sx + i, sy + arrowHeight - 1 - i, sx + sw - 1 - i, sy + arrowHeight - 1 - i);
			GCanvas.g.drawLine(sx + i, sy + sh - arrowHeight + i, sx + sw - 1 - i, sy + sh - arrowHeight + i);
		}
		// 加入箭头触摸
		GCanvas.AddBtnAndRemoveOld(52, sx, sy, sw, arrowHeight);
		GCanvas.AddBtnAndRemoveOld(58, sx, sy + sh - arrowHeight, sw, arrowHeight);
		// 绘制滚动区域
		GCanvas.g.drawRect(sx, sy + arrowHeight + 1, sw - 1, temp - 1);
		// 绘制滚动条
		GCanvas.g.fillRect(sx + 2, sy + arrowHeight + 1 + 2 + barTop, sw - 4, barHeight);
	}
	private void drawScrollArrow(int sx, int sy, int sh, int topOffset, int rectHeight, int totalHeight)
    {
    	drawScrollArrow(sx, sy, sh, topOffset, rectHeight, totalHeight, colorNormal);
    }
    /**
     * Arrow-only scroll hint: an up arrow when topOffset > 0, and a down arrow while content
     * remains below. Touch areas for both arrows are registered on every call, even when an arrow
     * is hidden.
     */
    public static void drawScrollArrow(int sx, int sy, int sh, int topOffset, int rectHeight, int totalHeight, int colorNormal)
    {
    	int sw = 8 + 1;
    	int arrowHeight = 5;
    	int deltaY = 0;
    	// One call in four pushes both arrows 2 pixels outward as arrowCount cycles 0..3, which
    	// makes them bob.
    	if(arrowCount == 3)
    	{
    		deltaY = 2;
    	}
    	// The arrows are 9 pixels wide and start 4 pixels left of sx, which centers them on sx.
    	sx -= 4;
    	GCanvas.g.setColor(colorNormal);
		for (int i = 0; i < arrowHeight; i ++)
		{
			if (topOffset > 0)
			{
				// 上箭头
				GCanvas.g.drawLine(sx + i, sy - deltaY - 1 - i, sx + sw - 1 - i, sy - deltaY - 1 - i);
			}
			if (topOffset < totalHeight - rectHeight)
			{
				// 下箭头
				GCanvas.g.drawLine(sx + i, sy + sh + deltaY + i, sx + sw - 1 - i, sy + sh + deltaY + i);
			}
		}
		// 加入箭头触摸
		GCanvas.AddBtnAndRemoveOld(52, sx, sy - 5 - deltaY, sw, arrowHeight);
		GCanvas.AddBtnAndRemoveOld(58, sx, sy + sh + deltaY, sw, arrowHeight);

		arrowCount ++;
		arrowCount %= 4;
	}
    public boolean isScrollOver(boolean absoluteY, int scrollType)
    {
    	return isScrollOver(5, absoluteY, scrollType);
    }
    public boolean isScrollOver(int linePad, boolean absoluteY, int scrollType)
    {
    	return isScrollOver(false, linePad, absoluteY, scrollType);
    }
    /**
     * Reports whether the view has reached the end of the text for the given scroll mode.
     * SCROLL_DISABLE and unknown modes report false.
     */
    public boolean isScrollOver(boolean usePicText, int linePad, boolean absoluteY, int scrollType)
    {
    	boolean over = true;
    	int lineHeight = lineHeight(usePicText, linePad);	
    	int ir = rectHeight / lineHeight;
    	int y = 0;
    	if(!absoluteY)
    	{
        	y = (rectHeight - ir * lineHeight) >> 1;
    	}
    	if (scrollType == SCROLL_BY_PIXEL)
    	{
			// Pixel mode compares the offset against the visible height minus (lines - 1) line
			// heights. Line and page modes test whether the last line is on screen: 7 lines at 3
			// per view are over at topLineIndex 4.
			over = (scrollTextOffsetY <= rectHeight - (y << 1) - (lines * lineHeight - lineHeight));
    	}
    	else if (scrollType == SCROLL_BY_LINE)
    	{
			over = (topLineIndex + ir >= lines);
    	}
    	else if (scrollType == SCROLL_BY_PAGE)
    	{
			over = (topLineIndex + ir >= lines);
    	}
    	else
    	{
    		over = false;
    	}
    	return over;
    }
    public String getString(int i)
    {
    	// An out-of-range index gives an empty string.
    	return i >= 0 && i < lines ? strs[i] : ""; 
    }
    public int getLines()
    {
    	return lines;
    }
    public static int charWidth(char c)
	{
		return charWidth(c, false);
	}
    /**
     * Without the pic font, this measures with the font currently set on the canvas graphics,
     * which can differ from the static font.
     */
    public static int charWidth(char c, boolean usePicFont)
	{
		return usePicFont ? picFont.charWidth(c) : GCanvas.g.getFont().charWidth(c);
	}
	public static int stringWidth(String str)
	{
		return stringWidth(str, false);
	}
	/**
	 * Pic font widths are summed char by char; otherwise the shared static font measures the whole
	 * string, so the result depends on the last call that set that font.
	 */
	public static int stringWidth(String str, boolean usePicFont)
	{
		int i, c, width;
		if(usePicFont)
		{
			width = 0;
			for(i = 0; i < str.length(); i ++)
			{
				c = str.charAt(i);
				width += Text.charWidth((char)c, usePicFont);
			}
		}
		else
		{
			width = font.stringWidth(str);
		}
		return width;
	}
	public int lineHeight(boolean usePicFont)
	{
		return lineHeight(usePicFont, 5);
	}
	/**
	 * The non-pic height is a fixed 24 whatever the font; with the default pad 5 it gives the 29
	 * that drawDrop and splitByRect use.
	 */
	public int lineHeight(boolean usePicFont, int linePad)
	{
		return (usePicFont ? picFont.fontSize() : 24) + linePad;
	}
	public void setColor(int color)
	{
		colorNormal = color;
	}
	/**
	 * A value of 0 lets the typewriter size its pages from rectHeight.
	 */
	public void setLinesPerPage(int lnpp)
	{
		linesPerPage = lnpp;
	}
	/**
	 * Always returns false, so the marker-closing pass in splitString(String, char, int) applies
	 * to every marker type.
	 */
	private static boolean cannot_color_String()
	{
		return false;
	}
	public void setScrollWidth(int scrollWidth)
	{
		this.scrollWidth = scrollWidth;
	}    
    /**
     * True when any marker from splits appears after the first char; a marker only at index 0 does
     * not count.
     */
    private static boolean hasSplitsStr(String str)
    {
    	boolean temp = false;
    	for(int j=0; j < splits.length; j++)
    	{
			if(str.indexOf(splits[j]) > 0)
			{
    			temp = true;
    			break;
    		}
    	}
    	return temp;
    }
    /**
     * When str is exactly one marker, this toggles the dialog color between that marker's color
     * and the default, sets hasSplitsStr and returns true; any other string returns false. Markers
     * used in pairs color the text between them.
     */
    private static boolean set_DlgColor(String str, int colorDefault)
    {
    	boolean temp = true;
    	for(int j=0; j < splits.length; j++)
    	{
			if(str.equals(splits[j]))
			{
    			if(color_Dlg == split_Color[j])
    				color_Dlg = colorDefault;
    			else
    				color_Dlg = split_Color[j];
				hasSplitsStr = true;
				return temp;
			}
    	}
    	temp = false;
    	return temp;
    }
    /**
     * Draws dialog text in colored runs. Each marker char toggles color_Dlg and is skipped, and
     * each run of plain chars up to the next marker or the end is drawn in one drawDCStr call,
     * with x advanced by the run's marker-free width. The color resets to colorDefault at the
     * start of every call.
     */
    public static void drawDlgString(String txt, int x, int y, int colorDefault, int anthor)
    {
    	font = GCanvas.font;
    	color_Dlg = colorDefault;
    	for(int i=0; i<txt.length(); i++)
    	{
			boolean b = false;
    		if(set_DlgColor(txt.substring(i, i+1), colorDefault))
    		{
    			continue;
    		}
    		else
    		{
    			for(int j=i+1; j<=txt.length(); j++)
    			{
					for(int k=0; k<splits.length; k++)
			    	{
						if(txt.substring(j,j<txt.length()?j+1:j).equals(splits[k]) || j==txt.length())
				    	{
			    			b = true;
			    			// For anchor 17, each run is drawn left-anchored at x minus half the
			    			// whole string's width, so together the runs center on the original x;
			    			// for "ab@cd", the run "cd" lands right after "ab".
			    			if(anthor == 17)
			    				drawDCStr(GCanvas.g, txt.substring(i,j), x - getStringWidth(txt)/2, y, 20, color_Dlg, 16182219);
			    			else
			    				drawDCStr(GCanvas.g, txt.substring(i,j), x, y, anthor, color_Dlg, 16182219);
			    			x += getStringWidth(txt.substring(i,j));
			    			// Drawing continues after the run, and the loop's i++ then lands on
			    			// the marker that ended it.
			    			i = j-1;
			    			break;
			    		}
			    	}
					if(b)
						break;
    			}
    		}
    	}
    }
    /**
     * Same run splitting as above, but measured and drawn with the given font.
     */
    public static void drawDlgString(String txt, Font font, int x, int y, int colorDefault, int anthor)
    { 
    	color_Dlg = colorDefault;
    	for(int i=0; i<txt.length(); i++)
    	{
			boolean b = false;
    		if(set_DlgColor(txt.substring(i, i+1), colorDefault))
    		{
    			continue;
    		}
    		else
    		{
    			for(int j=i+1; j<=txt.length(); j++)
    			{
					for(int k=0; k<splits.length; k++)
			    	{
						if(txt.substring(j,j<txt.length()?j+1:j).equals(splits[k]) || j==txt.length())
				    	{
			    			b = true;
			    			if(anthor == 17)
			    				drawDCStr(GCanvas.g, font, txt.substring(i,j), x - getStringWidth(txt, font)/2, y, 20, color_Dlg, 16182219);
			    			else
			    				drawDCStr(GCanvas.g, font, txt.substring(i,j), x, y, anthor, color_Dlg, 16182219);
			    			x += getStringWidth(txt.substring(i,j), font);
			    			i = j-1;
			    			break;
			    		}
			    	}
					if(b)
						break;
    			}
    		}
    	}
    }
    /**
     * Same run splitting with the default font, using a caller-chosen outline color instead of the
     * fixed one.
     */
    public static void drawDlgString(String txt, int x, int y, int colorDefault, int stroke, int anthor)
    { 
    	color_Dlg = colorDefault;
    	for(int i=0; i<txt.length(); i++)
    	{
			boolean b = false;
    		if(set_DlgColor(txt.substring(i, i+1), colorDefault))
    		{
    			continue;
    		}
    		else
    		{
    			for(int j=i+1; j<=txt.length(); j++)
    			{
					for(int k=0; k<splits.length; k++)
			    	{
						if(txt.substring(j,j<txt.length()?j+1:j).equals(splits[k]) || j==txt.length())
				    	{
			    			b = true;
			    			if(anthor == 17)
			    				drawDCStr(GCanvas.g, txt.substring(i,j), x - getStringWidth(txt)/2, y, 20, color_Dlg, stroke);
			    			else
			    				drawDCStr(GCanvas.g, txt.substring(i,j), x, y, anthor, color_Dlg, stroke);
			    			x += getStringWidth(txt.substring(i,j));
			    			i = j-1;
			    			break;
			    		}
			    	}
					if(b)
						break;
    			}
    		}
    	}
    }
    /**
     * Wraps str to width, also breaking at separ and '\n', which are dropped. Marker chars add no
     * width and stay in the text. On overflow, the overflowing char starts the next line with its
     * own width: width 30 with 12-pixel chars turns "ABCD" into "AB" and "CD". The last piece is
     * always added, so empty input gives one empty line.
     */
    public static String[] splitString(String str, char separ, int width)
    {
    	int lengthRealLineStr = 0;
		int indexInitLineStr = 0;
		int tempStrOffset = 0;
		int totalLength = str.length();
		
    	// Reuses the static list v, recreating it here if an earlier call left it null.
    	if(v == null)
    		v = new Vector();
    	v.removeAllElements();
    	while (indexInitLineStr < totalLength)
    	{
    		char c = str.charAt(indexInitLineStr);
    		boolean temp = false;
    		for(int i=0; i<splits.length; i++)
        	{
    			if(String.valueOf(c).equals(splits[i]))
    			{
    				temp = true;
    				break;
    			}
        	}
    		// 颜色分隔符不计宽度
    		if(!temp)
    			lengthRealLineStr += font.charWidth(c);
			
			if(c != separ && c != '\n')
    		{
		    	if (lengthRealLineStr > width)
				{			
				    v.addElement(str.substring(tempStrOffset, indexInitLineStr));
					lengthRealLineStr = font.charWidth(c);
					tempStrOffset = indexInitLineStr++;
					continue;
				}
				indexInitLineStr++;
    		}
			else
			{
				v.addElement(str.substring(tempStrOffset, indexInitLineStr));
				lengthRealLineStr = 0;
				indexInitLineStr++;
				tempStrOffset = indexInitLineStr;
    		}
		}
		v.addElement(str.substring(tempStrOffset, indexInitLineStr));
		String[] result;
    	int size = v.size();
    	result = new String[size];
    	for (int j = 0; j < result.length; j++)
		{
			result[j] = (String)v.elementAt(j);
		}
    	
    	// 颜色分隔符未成对时，在行尾补上并在下一行开头重新开启
		for(int j=0; j<result.length; j++)
    	{
    		// Example: "ab@cdef@" wrapped as "ab@cd" and "ef@" becomes "ab@cd@" and "@ef@", so
    		// each line closes its own color.
    		if(get_Split_Tot(result[j])%2 == 1)
    		{
    			if(!(cannot_color_String() && 
    					(splits[get_FinalSplit_Type(result[j])].equals("#") || splits[get_FinalSplit_Type(result[j])].equals("@"))))
    			{
    				result[j] += splits[get_FinalSplit_Type(result[j])];
    				if(j < result.length-1)
    					result[j+1] = splits[get_FinalSplit_Type(result[j])] + result[j+1];
    			}
    		}
		}
    	v.removeAllElements();
    	v = null;
    	System.gc();	
    	return result;
    }
	/**
	 * Draws an outlined string: eight copies offset by one pixel in colorFrame, then the string in
	 * colorCenter on top. Without markers and without half color, the passed colors are replaced
	 * by a fixed pair.
	 */
	public static void drawDCStr(Graphics g, String str, int x, int y, int anthor, int colorCenter, int colorFrame){
		font = GCanvas.font;
		GCanvas.g.setFont(font);
		if(!hasSplitsStr && !useHalfColor){
			colorFrame = 16182219;
			colorCenter = 4073752;
		}
		g.setColor(colorFrame);
		g.drawString(str, x+1, y, anthor);
		g.drawString(str, x, y+1, anthor);
		g.drawString(str, x, y-1, anthor);
		g.drawString(str, x-1, y, anthor);
		g.drawString(str, x-1, y-1, anthor);
		g.drawString(str, x+1, y-1, anthor);
		g.drawString(str, x-1, y+1, anthor);
		g.drawString(str, x+1, y+1, anthor);
		if(hasSplitsStr || !useHalfColor){
			g.setColor(colorCenter);
			g.drawString(str, x, y, anthor);
		}else{
			// Half-color mode draws the string in one color, then again in a second color clipped
			// to the 12-pixel band starting at y + 12, giving a two-tone face. The clip is then
			// set to 0, 0, 480, 320 and any earlier clip is not restored.
			if(useHalfColor){
				g.setColor(14874275);
				g.drawString(str, x, y, anthor);
				GCanvas.g.setClip(0, y+12, 480, 12);
				GCanvas.g.setColor(10089528);
				g.drawString(str, x, y, anthor);
				GCanvas.g.setClip(0, 0, 480, 320);
			}
		}
	}
	/**
	 * Variant that takes a font. The outline is skipped while GameMain.mode is 8 or 9 or
	 * GSPlay.mode is 4 or 8, leaving only the center color.
	 */
	public static void drawDCStr(Graphics g, Font font, String str, int x, int y, int anthor, int colorCenter, int colorFrame)
	{
		g.setFont(font);
		if(!hasSplitsStr && !useHalfColor){
			colorFrame = 16182219;
			colorCenter = 4073752;
		}
		if(GameMain.mode != 9 && GameMain.mode != 8 && GSPlay.mode != 4 && GSPlay.mode != 8){
			g.setColor(colorFrame);
			g.drawString(str, x+1, y, anthor);
			g.drawString(str, x, y+1, anthor);
			g.drawString(str, x, y-1, anthor);
			g.drawString(str, x-1, y, anthor);
			g.drawString(str, x-1, y-1, anthor);
			g.drawString(str, x+1, y-1, anthor);
			g.drawString(str, x-1, y+1, anthor);
			g.drawString(str, x+1, y+1, anthor);
		}
		if(hasSplitsStr || !useHalfColor){
			g.setColor(colorCenter);
			g.drawString(str, x, y, anthor);
		}else{
			if(useHalfColor){
				g.setColor(14874275);
				g.drawString(str, x, y, anthor);
				GCanvas.g.setClip(0, y+12, 480, 12);
				GCanvas.g.setColor(10089528);
				g.drawString(str, x, y, anthor);
				GCanvas.g.setClip(0, 0, 480, 320);
			}
		}
	}
	/**
	 * Draws the outline only when the frame and center colors differ; it does no marker or
	 * half-color handling.
	 */
	public static void drawDCStr(Font font, Graphics g, String str, int x, int y, int anthor, int colorCenter, int colorFrame){
		
		g.setFont(font);
		if(colorFrame != colorCenter){
			g.setColor(colorFrame);
			g.drawString(str, x+1, y, anthor);
			g.drawString(str, x, y+1, anthor);
			g.drawString(str, x, y-1, anthor);
			g.drawString(str, x-1, y, anthor);
			g.drawString(str, x-1, y-1, anthor);
			g.drawString(str, x+1, y-1, anthor);
			g.drawString(str, x-1, y+1, anthor);
			g.drawString(str, x+1, y+1, anthor);
		}
		g.setColor(colorCenter);
		g.drawString(str, x, y, anthor);
	}
	
	/**
	 * Measures s without its markers. A marker is passed over by stepping to the next char, whose
	 * width is added without being checked, and a trailing marker returns the sum so far: "a@b"
	 * measures a plus b. The static font is first reset from GCanvas.
	 */
	public static int getStringWidth(String s)
	{
		font = GCanvas.font;
		int cur_w =0;
		if (s != null) {   
			for(int index = 0; index < s.length(); index++) {
				for(int i=0; i<splits.length; i++)
				{
					if(s.substring(index,index+1).equals(splits[i]))
					{
						index++;
						if(index >= s.length())
							return cur_w;
						break;
					}
				}
				cur_w += font.charWidth(s.charAt(index));
			}
			return cur_w;
		}else { 
			return cur_w;
		}
	}
	/**
	 * Same measure with an explicit font, leaving the static font unchanged.
	 */
	public static int getStringWidth(String s, Font font)
	{
		int cur_w =0;
		if (s != null) {   
			for(int index = 0; index < s.length(); index++) {
				for(int i=0; i<splits.length; i++)
				{
					if(s.substring(index,index+1).equals(splits[i]))
					{
						index++;
						if(index >= s.length())
							return cur_w;
						break;
					}
				}
				cur_w += font.charWidth(s.charAt(index));
			}
			return cur_w;
		}else { 
			return cur_w;
		}
	}
	/**
	 * Counts the marker chars in s; an odd count means a color is left open.
	 */
	public static int get_Split_Tot(String s)
	{
		int count = 0;
		for(int i=0; i<s.length(); i++)
		{
			if(get_Split_Type(s.substring(i,i+1)) > -1)
				count++;
		}
		return count;
	}
	private static int get_Split_Type(String s)
	{
		int i;
		for(i=0; i<splits.length; i++)
		{
			if(s.equals(splits[i]))
				return i;
		}
		i = -1;
		return i;
	}
	/**
	 * Returns the index in splits of the last marker in s, or -1 when there is none, since the
	 * loop ends with i at -1.
	 */
	public static int get_FinalSplit_Type(String s)
	{
		int i = -1;
		for(i = s.length()-1; i>=0; i--)
		{
			if(get_Split_Type(s.substring(i,i+1)) > -1)
			{
				i = get_Split_Type(s.substring(i,i+1));
				break;
			}		
		}
		return i;
	}
    /**
     * Static and true by default; every setText clears it, which turns off the half-color drawing
     * in drawDCStr.
     */
    public static boolean useHalfColor = true;
}
