/*
 * Numbers seven named entries 0 to 6 in declaration order as compile-time constants, with _NumFile
 * equal to that count.
 */
package hdpi.com.digitalcolor.bin;

public class BLoading {

 	public static final int _NumFile = 7;

 	public static final int LOADING_BG_FONT_PNG 	= 0;//[0]
 	public static final int LOADING_BG_TOP_PNG 	= 1;//[1]
 	public static final int LOADING_FONT0_PNG 	= 2;//[2]
 	public static final int LOADING_FONT1_PNG 	= 3;//[3]
 	public static final int LOADING_FONT2_PNG 	= 4;//[4]
 	public static final int LOADING_FRUITS_B_PNG 	= 5;//[5]
 	public static final int LOADING_FRUITS_S_PNG 	= 6;//[6]
}
