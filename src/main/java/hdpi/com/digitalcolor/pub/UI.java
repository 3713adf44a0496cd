/*
 * Collects constants shared across the package: key codes, logo and splash layout values, and a
 * font index, with no state or methods.
 */
package hdpi.com.digitalcolor.pub;

public class UI implements PUI{
	
	static private final boolean E62        = false;
	
	static public final int RoteFlipType = 2;
	
	/**
	 * Arrow and soft-key codes are negative, so they cannot collide with the positive digit codes
	 * below.
	 */
	public static final int KEY_UP_ARROW     = -1;
    public static final int KEY_DOWN_ARROW   = -2;
    public static final int KEY_LEFT_ARROW   = -3;
    public static final int KEY_RIGHT_ARROW  = -4;
    public static final int KEY_SOFTKEY1     = -6;
    public static final int KEY_SOFTKEY2     = -7;
    public static final int KEY_SOFTKEY3     = -5;
    
    /**
     * The first digit set runs 50..59 in order, so a digit is the code minus KEY_NUM0; pound and
     * star follow at 60 and 61.
     */
    public static final int KEY_NUM0         = 50;
    public static final int KEY_NUM1         = 51;
    public static final int KEY_NUM2         = 52;
    public static final int KEY_NUM3         = 53;
    public static final int KEY_NUM4         = 54;
    public static final int KEY_NUM5         = 55;
    public static final int KEY_NUM6         = 56;
    public static final int KEY_NUM7         = 57;
    public static final int KEY_NUM8         = 58;
    public static final int KEY_NUM9         = 59;
    public static final int KEY_POUND        = 60;
    public static final int KEY_STAR         = 61;
    
    /**
     * The second digit set is not in numeric order, so matching must compare each constant rather
     * than subtract an offset.
     */
    public static final int KEY_NUM0_2       = 109;
    public static final int KEY_NUM1_2       = 114;
    public static final int KEY_NUM2_2       = 116;
    public static final int KEY_NUM3_2       = 121;
    public static final int KEY_NUM4_2       = 102;
    public static final int KEY_NUM5_2       = 103;
    public static final int KEY_NUM6_2       = 104;
    public static final int KEY_NUM7_2       = 118;
    public static final int KEY_NUM8_2       = 98;
    public static final int KEY_NUM9_2       = 110;
    public static final int KEY_POUND_2      = 106;
    public static final int KEY_STAR_2       = 117;
    
    
    /**
     * Positive and above every other code listed here, so it matches none of them.
     */
    public static final int KEY_NONE         = 268435455;
    
    static private final boolean LOGO_SMALL = false;
    static public final int LOGO_StepX = 0;
    static public final int LOGO_Steps = 5;
    
    /**
     * The splash grid is 11 by 7 cells of 16 pixels, 176 by 112 pixels overall.
     */
    static public final int Splash_W = 16;
    static public final int Splash_H = 16;
    static public final int Splash_Cols = 11;
    static public final int Splash_Rows = 7;

    public static final int LOGO1_W          = 116;
    public static final int LOGO1_X          = 342;
    public static final int LOGO1_Y          = 113;
    
    public static final int LOGO2_W          = 61;
    public static final int LOGO2_X          = 0;
    public static final int LOGO2_Y          = 303;
    
    /**
     * One height shared by LOGO1 and LOGO2, which each have only their own width and position.
     */
    public static final int LOGO12_H         = 77;
    
    public static final int LOGO3_W          = 97;
    public static final int LOGO3_H          = 54;
    public static final int LOGO3_X          = 0;
    public static final int LOGO3_Y          = 314;
    
    
    public static final int Font_Head        = 0;
}
