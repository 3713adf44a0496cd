/*
 * Text-drawing settings: font count, palette and graphical-font switches, a two-entry colour
 * palette and line separators.
 */
package mdpi.st;

public class ConfigText {

    public static int TOTAL_FONTS = 1;

    public final static boolean USE_PALETTE = false;

    public final static boolean USE_GRAPHICAL_FONT = false;

    public static final int[] TEXT_COLOR_PALETTE = {0xFF0000, 0x00FF00};

    public static final String DEFAULT_COLOR_SEPAR = null;

    public static boolean USE_DEFAULT_SCROLLBAR = false;

    /**
     * These five copy Config's constants at compile time, so change them in Config and rebuild
     * both classes.
     */
    public static final byte DEFAULT_DELAY = Config.DEFAULT_DELAY;
    public static final byte SCROLL_SPEED = Config.SCROLL_SPEED;
    public static final byte DEFAULT_DIALOG_LINES = Config.DEFAULT_DIALOG_LINES;
    public static final byte DEFAULT_SCROLLBAR_WIDTH = Config.DEFAULT_SCROLLBAR_WIDTH;
    public static final int LineMargin = Config.LineMargin;
    public static final String DEFAULT_SEPAR = "\n";
}
