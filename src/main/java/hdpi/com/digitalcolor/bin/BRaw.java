/*
 * Numbers three named entries 0 to 2 as compile-time constants, with _NumFile counting them.
 */
package hdpi.com.digitalcolor.bin;

public class BRaw {

 	public static final int _NumFile = 3;

 	public static final int FONTS_FONT__FONT 	= 0;//[0]
 	public static final int TXT_ABOUT_TXTF 	= 1;//[1]
 	public static final int TXT_HELP_TXTF 	= 2;//[2]
}
