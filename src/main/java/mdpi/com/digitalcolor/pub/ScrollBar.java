/*
 * Callbacks for drawing a scroll bar: the whole bar in one call, or its background, movable block
 * and end caps separately.
 */
package mdpi.com.digitalcolor.pub;

public interface ScrollBar {
	public void drawScroll( int x, int y, int W, int H, int Item_All, int Scroll_BG, int Scroll_Block );

	public void drawScrollBG( int x, int y, int w, int h );

	public void drawScrollBlock( int x, int y, int w, int h );

	public void drawScrollHead( int x, int y );

	public void drawScrollTail( int x, int y );
}
