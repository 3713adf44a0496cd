/*
 * Numbers three named entries 0 to 2 as compile-time constants, with _NumFile counting them.
 */
package hdpi.com.digitalcolor.bin;

public class BLogo {

 	public static final int _NumFile = 3;

 	public static final int LOGO_COLOR_BIG_PNG 	= 0;//[0]
 	public static final int LOGO_MOSUN_CMCC_BIG_LOGO_12_PNG 	= 1;//[1]
 	public static final int LOGO_MOSUN_CMCC_BIG_LOGO_3_PNG 	= 2;//[2]
}
