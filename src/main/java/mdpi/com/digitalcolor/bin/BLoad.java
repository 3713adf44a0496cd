/*
 * Lists identifiers for the load and sound-prompt screen images, numbered 0 to 15 with no gaps or
 * repeats.
 */
package mdpi.com.digitalcolor.bin;

public class BLoad {
    //load界面背景图片
    public static final int LOAD_00_PNG = 0;
    public static final int LOAD_01_PNG = 1;
    //load界面背景动画香蕉
    public static final int LOAD_02_PNG = 2;
    public static final int LOAD_03_PNG = 3;
    public static final int LOAD_04_PNG = 4;
    public static final int LOAD_05_PNG = 5;
    //loading界面loading图片
    public static final int LOAD_06_PNG = 6;
    public static final int LOAD_BTN_NO_PNG = 7;
    public static final int LOAD_BTN_YES_PNG = 8;
    public static final int LOAD_NO_PNG = 9;
    public static final int LOAD_PLAY_PNG = 10;
    public static final int LOAD_SOUND_PNG = 11;
    public static final int LOAD_SOUNDASK_PNG = 12;
    public static final int LOAD_SOUNDWAV0_PNG = 13;
    public static final int LOAD_SOUNDWAV1_PNG = 14;
    public static final int LOAD_YES_PNG = 15;
    
    /**
     * Sixteen identifiers, 0 through 15, so this is one past the largest value; a new image would
     * take 16 and raise this to 17.
     */
    public static final int _NumFile = 16;
    
}
