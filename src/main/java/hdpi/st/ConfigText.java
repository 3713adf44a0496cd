/*
 * Defaults for text layout and scrolling. Several repeat values found in Config under the same
 * names, but they are independent copies.
 */
package hdpi.st;

public class ConfigText
{
    public final static byte DEFAULT_DIALOG_LINES = 2;
    public final static byte DEFAULT_DELAY = 5;
    public final static byte DEFAULT_SCROLLBAR_WIDTH = 10;
    public final static byte SCROLL_SPEED = 5;
    public final static String DEFAULT_SEPAR = "\n";

    public static final String DEFAULT_COLOR_SEPAR = null;
    public static final boolean USE_GRAPHICAL_FONT = false;
    public static final int LineMargin = 5;

    public static boolean USE_DEFAULT_SCROLLBAR = false;
    public static final boolean USE_PALETTE = false;
    /**
     * Two colours at indices 0 and 1: red, then green.
     */
    public static final int[] TEXT_COLOR_PALETTE =
            { 0xff0000, 0x00ff00 };
    public static int TOTAL_FONTS = 1;
}
