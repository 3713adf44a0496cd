/*
 * Assigns the more-games screen images identifiers 0 to 17, each used once, so _NumFile = 18 is
 * both their count and one past the highest value.
 */
package mdpi.com.digitalcolor.bin;

public class BMoregame {
    public static final int MOREGAME_46_PNG = 0;
    public static final int MOREGAME_ARROW_PNG = 1;
    public static final int MOREGAME_BG_BOTTOM_PNG = 2;
    public static final int MOREGAME_BG_TOP_PNG = 3;
    public static final int MOREGAME_CORNER_PNG = 4;
    public static final int MOREGAME_HAND_PNG = 5;
    //更多游戏界面背景图图片--左右软键
    public static final int MOREGAME_LEFTSOFT_PNG = 6;
    public static final int MOREGAME_LF_FONT_PNG = 7;
    public static final int MOREGAME_NUM_PNG = 8;
    public static final int MOREGAME_OUT_LINE_PNG = 9;
    /**
     * The three R images take consecutive values, so R n has identifier 9 + n; for example R2 is
     * 11.
     */
    public static final int MOREGAME_R1_PNG = 10;
    public static final int MOREGAME_R2_PNG = 11;
    public static final int MOREGAME_R3_PNG = 12;
    //更多游戏界面按钮
    public static final int MOREGAME_REC_BUTTON_PNG = 13;
    public static final int MOREGAME_REC_FONT_PNG = 14;
    //更多游戏界面背景图图片--左右软键
    public static final int MOREGAME_RIGHTSOFT_PNG = 15;
    public static final int MOREGAME_SELECT_PNG = 16;
    public static final int MOREGAME_TITLE_PNG = 17;
    /**
     * Must stay one more than the largest identifier, 17, for the count to match the list.
     */
    public static final int _NumFile = 18;    
}
