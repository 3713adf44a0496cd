/*
 * Identifiers 0 to 13 for the SMS screen images, each used once; _NumFile = 14 is their count.
 */
package mdpi.com.digitalcolor.bin;

public class BSms {
    public static final int SMS_GUANG_PNG = 0;
    public static final int SMS_ICON_PNG = 1;
    public static final int SMS_MAXNUM_PNG = 2;
    public static final int SMS_NO_PNG = 3;
    /**
     * The seven numbered SMS images take 4 to 10, so SMS_SMS_n is 4 + n; for example SMS_SMS_3_PNG
     * is 7.
     */
    public static final int SMS_SMS_0_PNG = 4;
    public static final int SMS_SMS_1_PNG = 5;
    public static final int SMS_SMS_2_PNG = 6;
    public static final int SMS_SMS_3_PNG = 7;
    public static final int SMS_SMS_4_PNG = 8;
    public static final int SMS_SMS_5_PNG = 9;
    public static final int SMS_SMS_6_PNG = 10;
    public static final int SMS_SMS_BTN0_PNG = 11;
    public static final int SMS_SMS_BTN1_PNG = 12;
    public static final int SMS_YES_PNG = 13;
    public static final int _NumFile = 14;
}
