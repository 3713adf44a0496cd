/*
 * Holds the fixed colours for on-screen text and a few backgrounds as plain ints, most of them
 * paired as _UP and _DOWN values under a shared prefix, with a few lone _UP entries and a small
 * set of basic named colours at the end. Nothing here changes at run time.
 */
package mdpi.st;

public class Color {
    /**
     * Each value packs a 24-bit RGB colour, with red in bits 16-23, green in 8-15 and blue in 0-7.
     * The top byte is zero, so no alpha is carried: RED below, 0xff0000, gives red 255, green 0,
     * blue 0.
     */
    final static public int DLG_TXT_UP = 0xfff897;
    final static public int DLG_TXT_DOWN = 0xA5005B;
    final static public int LEVEL_UP_KEY_UP = 0xfff701;
    final static public int LEVEL_UP_KEY_DOWN = 0xba1102;
    final static public int LEVEL_UP_VALUE_UP = 0xfff701;
    final static public int LEVEL_UP_VALUE_DOWN = 0x0e4478;
    final static public int ROUNDEND_NUM_WIN_UP = 0xff2e0c;
    final static public int ROUNDEND_NUM_LOSE_UP = 0x42ff00;
    final static public int PRESS_0_UNLOCK_UP = 0xff9500;
    final static public int PRESS_0_UNLOCK_DOWN = 0x16004E;
    final static public int SELECT_CUP_NAME_UP = 0x84fe01;

    final static public int MISSION_SEL_INFO_UP = 0xddff84;
    final static public int MISSION_SEL_INFO_DOWN = 0x3E0072;
    /**
     * Holds the same value as GRAY at the end of the class, but the two are separate constants, so
     * changing one leaves the other as it is.
     */
    final static public int MISSION_SEL_GRAY = 0xADADAD;
    final static public int SOFT_BOTTON_UP = 0xc9ff0f;
    final static public int SOFT_BOTTON_DOWN = 0x1f0365;

    final static public int LOADING_MSG_UP = 0xfff799;
    /**
     * Shares its value with HELP_TEXT_DOWN, but each can be changed on its own.
     */
    final static public int LOADING_MSG_DOWN = 0x003466;

    final static public int HELP_TEXT_UP = 0x92dcff;
    final static public int HELP_TEXT_DOWN = 0x003466;

    final static public int ROUNDEND_WORD_UP = 0xffc600;
    final static public int ROUNDEND_WORD_DOWN = 0x16004E;

    final static public int STATUS_WORD_KEY_UP = 0xfff100;
    final static public int STATUS_WORD_KEY_DOWN = 0x16004E;
    final static public int STATUS_WORD_VALUE_UP = 0x42ff00;

    final static public int TUTORIAL_TXT_DOWN = 0x003344;
    final static public int TUTORIAL_TXT_UP = 0xFFFF77;
    final static public int TUTORIAL_TXT_SPECIAL_UP = 0xFF0000;

    final static public int DAILY_REWARD_UP = 0xe5004f;
    final static public int DAILY_REWARD_DOWN = 0xFFF0A9;

    final static public int SNAP_BACK = 0x1B005C;

    final static public int RED = 0xff0000;
    final static public int GREEN = 0x00ff00;
    final static public int BLUE = 0x0000ff;
    final static public int YELLOW = 0xffff00;
    final static public int PINK = 0xff00ff;
    final static public int GRAY = 0xADADAD;

}
