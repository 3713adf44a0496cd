/*
 * Holds named colour constants as packed 24-bit RGB ints, with red in bits 16-23, green in bits
 * 8-15 and blue in bits 0-7, and no alpha byte set. RED 0xff0000 and BLUE 0xff follow this layout.
 * Many names come in DOWN and UP pairs for one piece of text.
 */
package hdpi.st;

public class Color
{

    public static final int GRAY = 0xADADAD;
    public static final int BLUE = 0xff;
    public static final int GREEN = 0xff00;
    public static final int RED = 0xff0000;
    public static final int PINK = 0xff00ff;
    public static final int LOADING_MSG_DOWN = 0x3466;
    public static final int LOADING_MSG_UP = 0xFFF799;
    public static final int TUTORIAL_TXT_DOWN = 0x3344;
    public static final int TUTORIAL_TXT_UP = 0xFFFF77;
    /**
     * Has the same value as GRAY but is a separate constant. Both are compile-time constants, so
     * their values are copied into every class that reads them, and editing one needs those
     * classes rebuilt.
     */
    public static final int MISSION_SEL_GRAY = 0xADADAD;
    public static final int MISSION_SEL_INFO_DOWN = 0x3e0072;
    public static final int MISSION_SEL_INFO_UP = 0xDDFF84;
    public static final int ROUNDEND_NUM_WIN_UP = 0xFF2E0C;
    public static final int ROUNDEND_NUM_LOSE_UP = 0x42FF00;
    public static final int YELLOW = 0xFFFF00;
    /**
     * Shares its value with LOADING_MSG_DOWN, so each must be changed separately.
     */
    public static final int HELP_TEXT_DOWN = 0x3466;
    public static final int HELP_TEXT_UP = 0x92dcff;
    public static final int DLG_TXT_DOWN = 0xa5005b;
    public static final int DLG_TXT_UP = 0xFFF897;
    public static final int SNAP_BACK = 0x1B005C;
    public static final int PRESS_0_UNLOCK_DOWN = 0x16004e;
    public static final int PRESS_0_UNLOCK_UP = 0xff9500;
    public static final int LEVEL_UP_KEY_DOWN = 0xBA1102;
    public static final int LEVEL_UP_KEY_UP = 0xfff701;
    public static final int LEVEL_UP_VALUE_DOWN = 0x0e4478;
    public static final int LEVEL_UP_VALUE_UP = 0xfff701;
    public static final int STATUS_WORD_KEY_DOWN = 0x16004e;
    public static final int STATUS_WORD_KEY_UP = 0xfff100;
    public static final int STATUS_WORD_VALUE_UP = 0x42ff00;
    public static final int ROUNDEND_WORD_DOWN = 0x16004e;
    public static final int ROUNDEND_WORD_UP = 0xFFC600;
    public static final int SOFT_BOTTON_DOWN = 0x1f0365;
    public static final int SOFT_BOTTON_UP = 0xc9ff0f;
    public static final int SELECT_CUP_NAME_UP = 0x84fe01;

    /**
     * Has the same value as RED, kept under its own name.
     */
    public static final int TUTORIAL_TXT_SPECIAL_UP = 0xFF0000;
    public static final int DAILY_REWARD_DOWN = 0xfff0a9;
    public static final int DAILY_REWARD_UP = 0xe5004f;

}
