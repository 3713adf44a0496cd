/*
 * Holds integer identifiers for the level-select and task screen images, one public static final
 * int per image, with no methods or state. The non-negative values cover 0 to 41, each used once,
 * and _NumFile = 42 equals that count. Four values from -1 to -4 sit outside that range and are
 * not counted by _NumFile.
 */
package mdpi.com.digitalcolor.bin;

public class BLevel {
    
    
    //关卡选择界面背景图
    public static final int LEVEL_128_ARR_BG_PNG = -1;
    /**
     * The negative identifiers -1 to -4 form a separate set, and none of them falls in 0 to
     * _NumFile - 1, so they cannot serve as positions in a _NumFile-sized table.
     */
    public static final int LEVEL_E62_ARR_BG_PNG = -2;
    //关卡选择界面确定按钮图片
    public static final int LEVEL_OK_PNG = -3;
    //关卡选择界面箭头
    public static final int LEVEL_ARR_COMMAN_PNG = 0;
    public static final int LEVEL_PASS_SML_PNG = -4;
    //关卡锁定箭头
    public static final int LEVEL_ARR_LOCK_PNG = 1;
    //关卡按下箭头
    public static final int LEVEL_ARR_PRESSED_PNG = 2;
    public static final int LEVEL_BG_PNG = 3;
    public static final int LEVEL_CHARCTER_PNG = 4;
    public static final int LEVEL_LEVELNAMEBOX_PNG = 5;
    //关卡通过金牌图片
    public static final int LEVEL_LEVELSTATUS_PASS1_PNG = 7;
    //关卡通过铜牌
    public static final int LEVEL_LEVELSTATUS_PASS_PNG = 6;
    //关卡解锁图片
    public static final int LEVEL_LEVELSTATUS_UNLOCK_PNG = 8;
    //关卡界面按上选择关卡按钮的非选中状态
    public static final int LEVEL_NUM_NOSEL_PNG = 9;
    //关卡界面按上选择关卡按钮的选中状态
    public static final int LEVEL_NUM_SEL_PNG = 10;
    //关卡任务中得一个图标-- 一等奖
    public static final int LEVEL_PASS_PNG = 11;
    public static final int LEVEL_QUIT_PNG = 12;
    public static final int LEVEL_SELBOX0_PNG = 13;
    //关卡锁定时提示的背景图片
    public static final int LEVEL_SELBOX1_PNG = 14;
    //关卡完成时显示的背景图片或者锁定时显示的
    public static final int LEVEL_SELBOX2_PNG = 15;
    public static final int LEVEL_SPECIAL_PNG = 16;
    public static final int LEVEL_SPECIAL_SMALL_PNG = 17;
    /**
     * The fourteen task images run 18 to 31 in step with their two-digit suffix, so task n has
     * identifier 18 + n; for example task 05 is 23.
     */
    public static final int LEVEL_TASK_00_PNG = 18;
    public static final int LEVEL_TASK_01_PNG = 19;
    public static final int LEVEL_TASK_02_PNG = 20;
    public static final int LEVEL_TASK_03_PNG = 21;
    public static final int LEVEL_TASK_04_PNG = 22;
    public static final int LEVEL_TASK_05_PNG = 23;
    public static final int LEVEL_TASK_06_PNG = 24;
    public static final int LEVEL_TASK_07_PNG = 25;
    public static final int LEVEL_TASK_08_PNG = 26;
    public static final int LEVEL_TASK_09_PNG = 27;
    public static final int LEVEL_TASK_10_PNG = 28;
    public static final int LEVEL_TASK_11_PNG = 29;
    public static final int LEVEL_TASK_12_PNG = 30;
    public static final int LEVEL_TASK_13_PNG = 31;
    public static final int LEVEL_TASK_BLADE0_PNG = 32;
    //水果刀
    public static final int LEVEL_TASK_BLADE1_PNG = 33;
    //任务界面按钮水果刀
    public static final int LEVEL_TASK_BLADE2_PNG = 34;
    //任务界面按钮背景图片
    public static final int LEVEL_TASK_BTN0_PNG = 35;
    //任务界面任务选择按钮图片
    public static final int LEVEL_TASK_BTN1_PNG = 36;
    //任务界面金牌图片
    public static final int LEVEL_TASK_PASSED_PNG = 37;
    //地图上开始按钮图片
    public static final int LEVEL_TASK_START_PNG = 38;
    //任务界面上的任务说明下的标题边框图片
    public static final int LEVEL_TASK_TITLE_PNG = 39;
    //任务界面上的关卡标题图片
    public static final int LEVEL_TITLE_PNG = 40;
    //关卡解锁图片
    public static final int LEVEL_UNLOCK_PNG = 41;
    /**
     * Counts the non-negative identifiers 0 through 41 and leaves out the four negative ones, so a
     * new image would take 42 and raise this to 43.
     */
    public static final int _NumFile = 42;
}
