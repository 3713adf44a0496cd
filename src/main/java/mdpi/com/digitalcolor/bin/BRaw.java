/*
 * Numbers three data entries 0 to 2, with _NumFile = 3 as their count.
 */
package mdpi.com.digitalcolor.bin;

public class BRaw {
    public static final int FONTS_FONT__FONT = 0;
    public static final int TXT_ABOUT_TXTF = 1;
    //帮助信息
    public static final int TXT_HELP_TXTF = 2;
    
    public static final int _NumFile = 3;
}
