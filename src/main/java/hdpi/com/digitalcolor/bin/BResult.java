/*
 * Numbers 20 named entries 0 to 19 as compile-time constants, with _NumFile holding the count;
 * javac inlines the values into their users.
 */
package hdpi.com.digitalcolor.bin;

public class BResult {

 	public static final int _NumFile = 20;

 	public static final int RESULT_BACK_PNG 	= 0;//[0]
 	public static final int RESULT_BESTRESULT_PNG 	= 1;//[1]
 	public static final int RESULT_BOX_CON_PNG 	= 2;//[2]
 	public static final int RESULT_COMPLETED_PNG 	= 3;//[3]
 	/**
 	 * FAILUREn and SUCCESSn each take three consecutive slots, at 4 + n and 13 + n, so FAILURE2 is
 	 * 6 and SUCCESS2 is 15.
 	 */
 	public static final int RESULT_FAILURE0_PNG 	= 4;//[4]
 	public static final int RESULT_FAILURE1_PNG 	= 5;//[5]
 	public static final int RESULT_FAILURE2_PNG 	= 6;//[6]
 	public static final int RESULT_LOCK_PNG 	= 7;//[7]
 	public static final int RESULT_NEWRESULT_PNG 	= 8;//[8]
 	public static final int RESULT_NEXTLEVEL_PNG 	= 9;//[9]
 	public static final int RESULT_NUM_BEST_PNG 	= 10;//[10]
 	public static final int RESULT_NUM_CACUL_PNG 	= 11;//[11]
 	public static final int RESULT_RETRY_PNG 	= 12;//[12]
 	public static final int RESULT_SUCCESS0_PNG 	= 13;//[13]
 	public static final int RESULT_SUCCESS1_PNG 	= 14;//[14]
 	public static final int RESULT_SUCCESS2_PNG 	= 15;//[15]
 	public static final int RESULT_TIP_PAD_PNG 	= 16;//[16]
 	public static final int RESULT_TOTAL_PNG 	= 17;//[17]
 	/**
 	 * UNLOCK_BG takes 19 and UNLOCK, declared after it, takes 18, so slot order here runs against
 	 * declaration order.
 	 */
 	public static final int RESULT_UNLOCK_BG_PNG 	= 19;//[19]
 	public static final int RESULT_UNLOCK_PNG 	= 18;//[18]
}
