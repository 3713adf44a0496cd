/*
 * Holds shared constants: key codes for the digit, star, pound, arrow and soft keys, plus numbers
 * for placing logo images and a splash grid. The class implements PUI, so its constants sit
 * alongside that type.
 */
package mdpi.com.digitalcolor.pub;

public class UI implements PUI {

    private static final boolean E62 = false;

    public static final int KEY_NONE = 268435455;

    /**
     * The digit keys use the character codes '2' through ';', with star at '=' and pound at '<'. A
     * handler must compare key codes against these constants, not against '0'..'9'.
     */
    public static final int KEY_NUM0   = '2';
    public static final int KEY_NUM1   = '3';
    public static final int KEY_NUM2   = '4';
    public static final int KEY_NUM3   = '5';
    public static final int KEY_NUM4   = '6';
    public static final int KEY_NUM5   = '7';
    public static final int KEY_NUM6   = '8';
    public static final int KEY_NUM7   = '9';
    public static final int KEY_NUM8   = ':';
    public static final int KEY_NUM9   = ';';
    public static final int KEY_STAR   = '=';
    public static final int KEY_POUND  = '<';
    /**
     * Arrows and soft keys use negative codes, so they cannot collide with the positive character
     * codes in this class.
     */
    public static final int KEY_UP_ARROW   = -1;
    public static final int KEY_DOWN_ARROW    = -2;
    public static final int KEY_LEFT_ARROW    = -3;
    public static final int KEY_RIGHT_ARROW   = -4;
    public static final int KEY_SOFTKEY1   = -6;
    public static final int KEY_SOFTKEY2   = -7;
    public static final int KEY_SOFTKEY3   = -5;
    /**
     * A second, letter-based code for each of the twelve digit, star and pound keys, named with
     * the suffix _2.
     */
    public static final int KEY_NUM0_2 = 'm';
    public static final int KEY_NUM1_2 = 'r';
    public static final int KEY_NUM2_2 = 't';
    public static final int KEY_NUM3_2 = 'y'; 
    public static final int KEY_NUM4_2 = 'f';
    public static final int KEY_NUM5_2 = 'g'; 
    public static final int KEY_NUM6_2 = 'h';
    public static final int KEY_NUM7_2 = 'v';
    public static final int KEY_NUM8_2 = 'b';
    public static final int KEY_NUM9_2 = 'n';
    public static final int KEY_STAR_2   = 'u';
    public static final int KEY_POUND_2  = 'j';
    

    
    /**
     * Logo positions and sizes, and a splash grid of 7 rows by 11 columns of 16 by 16 cells, which
     * spans 176 by 112 in total.
     */
    public static final int Font_Head = 0;
    public static final int LOGO1_X = 182;
    public static final int LOGO1_Y = 59;
    public static final int LOGO1_W = 116;
    public static final int LOGO3_X = 0;
    public static final int LOGO3_Y = 206;
    public static final int LOGO3_W = 97;
    public static final int LOGO3_H = 54;
    public static final int LOGO2_X = 0;
    public static final int LOGO2_Y = 195;
    public static final int LOGO2_W = 61;
    public static final int LOGO12_H = 77;
    public static final int LOGO_Steps = 5;
    public static final int LOGO_StepX = 0;
    private static final boolean LOGO_SMALL = false;
    public static final int RoteFlipType = 2;
    public static final int Splash_W = 16;
    public static final int Splash_H  = 16;
    public static final int Splash_Rows = 7;
    public static final int Splash_Cols = 11;

}
