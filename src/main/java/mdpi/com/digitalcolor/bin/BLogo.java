/*
 * Numbers three logo images 0, 1 and 2, with _NumFile = 3 as their count.
 */
package mdpi.com.digitalcolor.bin;

public class BLogo {
    public static final int LOGO_COLOR_BIG_PNG = 0;
    public static final int LOGO_MOSUN_CMCC_BIG_LOGO_12_PNG = 1;
    public static final int LOGO_MOSUN_CMCC_BIG_LOGO_3_PNG = 2;
    public static final int _NumFile = 3;
}
