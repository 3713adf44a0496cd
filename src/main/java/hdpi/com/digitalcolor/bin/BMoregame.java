/*
 * Numbers 18 named entries 0 to 17 in declaration order as compile-time constants that javac
 * inlines into their users, with _NumFile equal to that count.
 */
package hdpi.com.digitalcolor.bin;

public class BMoregame {

 	public static final int _NumFile = 18;

 	public static final int MOREGAME_46_PNG 	= 0;//[0]
 	public static final int MOREGAME_ARROW_PNG 	= 1;//[1]
 	public static final int MOREGAME_BG_BOTTOM_PNG 	= 2;//[2]
 	public static final int MOREGAME_BG_TOP_PNG 	= 3;//[3]
 	public static final int MOREGAME_CORNER_PNG 	= 4;//[4]
 	public static final int MOREGAME_HAND_PNG 	= 5;//[5]
 	public static final int MOREGAME_LEFTSOFT_PNG 	= 6;//[6]
 	public static final int MOREGAME_LF_FONT_PNG 	= 7;//[7]
 	public static final int MOREGAME_NUM_PNG 	= 8;//[8]
 	public static final int MOREGAME_OUT_LINE_PNG 	= 9;//[9]
 	/**
 	 * The three R entries take consecutive slots as Rn = 9 + n, so R1 is 10 and R3 is 12.
 	 */
 	public static final int MOREGAME_R1_PNG 	= 10;//[10]
 	public static final int MOREGAME_R2_PNG 	= 11;//[11]
 	public static final int MOREGAME_R3_PNG 	= 12;//[12]
 	public static final int MOREGAME_REC_BUTTON_PNG 	= 13;//[13]
 	public static final int MOREGAME_REC_FONT_PNG 	= 14;//[14]
 	public static final int MOREGAME_RIGHTSOFT_PNG 	= 15;//[15]
 	public static final int MOREGAME_SELECT_PNG 	= 16;//[16]
 	/**
 	 * TITLE takes 17, the last slot below the count of 18.
 	 */
 	public static final int MOREGAME_TITLE_PNG 	= 17;//[17]
}
