/*
 * Maps 42 named entries to ids 0 to 41 as compile-time constants, and gives four further names
 * negative ids that stand outside that range and outside the count. javac inlines every value into
 * its users, so changing one means rebuilding those users.
 */
package hdpi.com.digitalcolor.bin;

public class BLevel {

 	/**
 	 * Equals the count of non-negative ids, 0 through 41; the four negative ones are not included.
 	 */
 	public static final int _NumFile = 42;

 	/**
 	 * Negative ids in this class run from -1 to -4 in declaration order and have no bracketed slot
 	 * index.
 	 */
 	public static final int LEVEL_128_ARR_BG_PNG 	= -1;
 	public static final int LEVEL_ARR_COMMAN_PNG 	= 0;//[0]
 	public static final int LEVEL_ARR_LOCK_PNG 	= 1;//[1]
 	public static final int LEVEL_ARR_PRESSED_PNG 	= 2;//[2]
 	public static final int LEVEL_BG_PNG 	= 3;//[3]
 	public static final int LEVEL_CHARCTER_PNG 	= 4;//[4]
 	public static final int LEVEL_E62_ARR_BG_PNG 	= -2;
 	public static final int LEVEL_LEVELNAMEBOX_PNG 	= 5;//[5]
 	/**
 	 * Numbering is not in declaration order here: PASS1 is 7 while PASS, declared after it, is 6,
 	 * so a slot cannot be inferred from a constant's position in the list.
 	 */
 	public static final int LEVEL_LEVELSTATUS_PASS1_PNG 	= 7;//[7]
 	public static final int LEVEL_LEVELSTATUS_PASS_PNG 	= 6;//[6]
 	public static final int LEVEL_LEVELSTATUS_UNLOCK_PNG 	= 8;//[8]
 	public static final int LEVEL_NUM_NOSEL_PNG 	= 9;//[9]
 	public static final int LEVEL_NUM_SEL_PNG 	= 10;//[10]
 	public static final int LEVEL_OK_PNG 	= -3;
 	public static final int LEVEL_PASS_PNG 	= 11;//[11]
 	public static final int LEVEL_PASS_SML_PNG 	= -4;
 	public static final int LEVEL_QUIT_PNG 	= 12;//[12]
 	public static final int LEVEL_SELBOX0_PNG 	= 13;//[13]
 	public static final int LEVEL_SELBOX1_PNG 	= 14;//[14]
 	public static final int LEVEL_SELBOX2_PNG 	= 15;//[15]
 	public static final int LEVEL_SPECIAL_PNG 	= 16;//[16]
 	public static final int LEVEL_SPECIAL_SMALL_PNG 	= 17;//[17]
 	/**
 	 * Task entries follow TASK_nn = 18 + nn for nn from 0 to 13, so TASK_07 is 25 and TASK_13 is
 	 * 31.
 	 */
 	public static final int LEVEL_TASK_00_PNG 	= 18;//[18]
 	public static final int LEVEL_TASK_01_PNG 	= 19;//[19]
 	public static final int LEVEL_TASK_02_PNG 	= 20;//[20]
 	public static final int LEVEL_TASK_03_PNG 	= 21;//[21]
 	public static final int LEVEL_TASK_04_PNG 	= 22;//[22]
 	public static final int LEVEL_TASK_05_PNG 	= 23;//[23]
 	public static final int LEVEL_TASK_06_PNG 	= 24;//[24]
 	public static final int LEVEL_TASK_07_PNG 	= 25;//[25]
 	public static final int LEVEL_TASK_08_PNG 	= 26;//[26]
 	public static final int LEVEL_TASK_09_PNG 	= 27;//[27]
 	public static final int LEVEL_TASK_10_PNG 	= 28;//[28]
 	public static final int LEVEL_TASK_11_PNG 	= 29;//[29]
 	public static final int LEVEL_TASK_12_PNG 	= 30;//[30]
 	public static final int LEVEL_TASK_13_PNG 	= 31;//[31]
 	/**
 	 * The blade, button and remaining task entries continue the dense run from 32 up to UNLOCK at
 	 * 41.
 	 */
 	public static final int LEVEL_TASK_BLADE0_PNG 	= 32;//[32]
 	public static final int LEVEL_TASK_BLADE1_PNG 	= 33;//[33]
 	public static final int LEVEL_TASK_BLADE2_PNG 	= 34;//[34]
 	public static final int LEVEL_TASK_BTN0_PNG 	= 35;//[35]
 	public static final int LEVEL_TASK_BTN1_PNG 	= 36;//[36]
 	public static final int LEVEL_TASK_PASSED_PNG 	= 37;//[37]
 	public static final int LEVEL_TASK_START_PNG 	= 38;//[38]
 	public static final int LEVEL_TASK_TITLE_PNG 	= 39;//[39]
 	public static final int LEVEL_TITLE_PNG 	= 40;//[40]
 	public static final int LEVEL_UNLOCK_PNG 	= 41;//[41]
}
