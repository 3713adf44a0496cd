/*
 * Gives the seven loading-screen images the identifiers 0 to 6, and _NumFile = 7 is both their
 * count and one past the largest.
 */
package mdpi.com.digitalcolor.bin;

public class BLoading {
    public static final int LOADING_BG_FONT_PNG = 0;
    public static final int LOADING_BG_TOP_PNG = 1;
    public static final int LOADING_FONT0_PNG = 2;
    public static final int LOADING_FONT1_PNG = 3;
    public static final int LOADING_FONT2_PNG = 4;
    public static final int LOADING_FRUITS_B_PNG = 5;
    public static final int LOADING_FRUITS_S_PNG = 6;
    public static final int _NumFile = 7;
}
