/*
 * Identifiers for the settings and pause screen images, grouped by the block comments into the
 * 128, 5800, 800 and common sets. The 5800, 800 and common sets share one run of values 0 to 25,
 * while the two 128 entries are -1 and -2, outside that run. _NumFile = 26 counts only the
 * non-negative values.
 */
package mdpi.com.digitalcolor.bin;

public class BSetting {
    /**
     * 128 pauseUI
     */
    public static final int SETTING_128_SOUNDOFF_PNG = -1;
    /**
     * Negative like SETTING_128_SOUNDOFF_PNG, so it is not covered by _NumFile and cannot equal
     * any identifier from 0 to 25.
     */
    public static final int SETTING_128_SOUNDON_PNG = -2;
    
    /**
     * 5800 设置界面图片
     */
    public static final int SETTING_5800_BLADE_PNG = 0;
    public static final int SETTING_5800_BLADE_LEFT_PNG = 1;
    public static final int SETTING_5800_BLADE_RIGHT_PNG = 2;
    
    /**
     * 800 PauseUI
     */
    public static final int SETTING_800_GMITEM0_PNG = 3;
    public static final int SETTING_800_GMITEM1_PNG = 4;
    public static final int SETTING_800_GMITEM2_PNG = 5;
    public static final int SETTING_800_GMITEM3_PNG = 6;
    public static final int SETTING_800_GMITEM4_PNG = 7;
    public static final int SETTING_800_ITEM0_PNG = 8;
    public static final int SETTING_800_ITEM1_PNG = 9;
    public static final int SETTING_800_ITEM2_PNG = 10;
    public static final int SETTING_800_STATUS_OFF_PNG = 11;
    public static final int SETTING_800_STATUS_ON_PNG = 12;
    
    public static final int SETTING_ARR_0_PNG = 13;
    public static final int SETTING_ARR_1_PNG = 14;
    
    /**
     * common
     */
    //设置 帮助 声音 图标
    public static final int SETTING_ARR_COMMAN_PNG = 15;
    public static final int SETTING_BACK_PNG = 16;
    public static final int SETTING_BG_HALF_PNG = 17;
    public static final int SETTING_HELP_PNG = 18;
    public static final int SETTING_OK_PNG = 19;
    public static final int SETTING_RESET_PNG = 20;
    public static final int SETTING_STAR_PNG = 21;
    public static final int SETTING_TITLE_PNG = 22;
    public static final int SETTING_TITLE_BOX_HALF_PNG = 23;
    public static final int SETTING_VOLUME_PNG = 24;
    public static final int SETTING_VOLUME_CONTROL_PNG = 25;

    /**
     * One more than the largest value, 25; the two negative 128 entries are left out of this
     * count.
     */
    public static final int _NumFile = 26;
}
