/*
 * Holds identifiers 0 to 19 for the result screen images, covering success and failure art, score
 * digits, best and new result labels and unlock graphics; each value is used once and _NumFile =
 * 20 counts them.
 */
package mdpi.com.digitalcolor.bin;

public class BResult {
    //结算界面主要的背景图片
    public static final int RESULT_BACK_PNG = 0;
    //结算中最好结果图片
    public static final int RESULT_BESTRESULT_PNG = 1;
    public static final int RESULT_BOX_CON_PNG = 2;
    //通关时出现的成功
    public static final int RESULT_COMPLETED_PNG = 3;
    //面失败图片
    public static final int RESULT_FAILURE0_PNG = 4;
    /**
     * The failure images follow their suffix, so FAILURE n is 4 + n; the success images further
     * down follow the same pattern from 13, so SUCCESS2 is 15.
     */
    public static final int RESULT_FAILURE1_PNG = 5;
    public static final int RESULT_FAILURE2_PNG = 6;
    //锁住图片
    public static final int RESULT_LOCK_PNG = 7;
    //结算中最新结果图片
    public static final int RESULT_NEWRESULT_PNG = 8;
    //下一关图片
    public static final int RESULT_NEXTLEVEL_PNG = 9;
    //最好成绩数字
    public static final int RESULT_NUM_BEST_PNG = 10;
    //结算当前界面成绩
    public static final int RESULT_NUM_CACUL_PNG = 11;
    //重试图片
    public static final int RESULT_RETRY_PNG = 12;
    //成功图片
    public static final int RESULT_SUCCESS0_PNG = 13;
    public static final int RESULT_SUCCESS1_PNG = 14;
    public static final int RESULT_SUCCESS2_PNG = 15;
    //排行榜绿色背景图片
    public static final int RESULT_TIP_PAD_PNG = 16;
    //分数
    public static final int RESULT_TOTAL_PNG = 17;
    //解锁图片
    public static final int RESULT_UNLOCK_PNG = 18;
    //解锁背景
    public static final int RESULT_UNLOCK_BG_PNG = 19;
    
    public static final int _NumFile = 20;
}
