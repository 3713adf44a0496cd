/*
 * Numbers 14 named entries 0 to 13 as compile-time constants, with _NumFile equal to that count.
 */
package hdpi.com.digitalcolor.bin;

public class BSms {

 	public static final int _NumFile = 14;

 	public static final int SMS_GUANG_PNG 	= 0;//[0]
 	public static final int SMS_ICON_PNG 	= 1;//[1]
 	public static final int SMS_MAXNUM_PNG 	= 2;//[2]
 	public static final int SMS_NO_PNG 	= 3;//[3]
 	/**
 	 * The seven SMS_n entries sit at 4 + n, so SMS_0 is 4 and SMS_6 is 10.
 	 */
 	public static final int SMS_SMS_0_PNG 	= 4;//[4]
 	public static final int SMS_SMS_1_PNG 	= 5;//[5]
 	public static final int SMS_SMS_2_PNG 	= 6;//[6]
 	public static final int SMS_SMS_3_PNG 	= 7;//[7]
 	public static final int SMS_SMS_4_PNG 	= 8;//[8]
 	public static final int SMS_SMS_5_PNG 	= 9;//[9]
 	public static final int SMS_SMS_6_PNG 	= 10;//[10]
 	public static final int SMS_SMS_BTN0_PNG 	= 11;//[11]
 	public static final int SMS_SMS_BTN1_PNG 	= 12;//[12]
 	public static final int SMS_YES_PNG 	= 13;//[13]
}
