/*
 * Declares 30 int constants, one per named entry, holding large fixed values rather than small
 * indices. Each value minus 2130968576 equals the bracketed number after it, so
 * BINSND_BGM_COVER_B, 2130968577, pairs with 1. javac inlines these compile-time constants into
 * the classes that use them.
 */
package hdpi.com.digitalcolor.bin;

public class BTsnd {

 	/**
 	 * Equals the number of constants declared, 30; the bracketed numbers run from 0 to 30 with 3
 	 * unused.
 	 */
 	public static final int _NumFile = 30;

 	public static final int BINSND_BGM_BONUS_B 	= 2130968576;//[0]
 	public static final int BINSND_BGM_COVER_B 	= 2130968577;//[1]
 	public static final int BINSND_BGM_LONG_B 	= 2130968578;//[2]
 	/**
 	 * No constant holds 2130968579, so the bracketed sequence jumps from 2 to 4 here.
 	 */
 	public static final int BINSND_SE_AK_B 	= 2130968580;//[4]
 	public static final int BINSND_SE_BLADEHUOYING_B 	= 2130968581;//[5]
 	public static final int BINSND_SE_BLADEWUYING_B 	= 2130968582;//[6]
 	/**
 	 * Declaration order is alphabetical by name, not by value: BOMB is offset 14, while COMMAN0 to
 	 * COMMAN3, declared after it, are 9 to 12, and CUTSPECIAL at 7 comes later still.
 	 */
 	public static final int BINSND_SE_BOMB_B 	= 2130968590;//[14]
 	public static final int BINSND_SE_COMMAN0_B 	= 2130968585;//[9]
 	public static final int BINSND_SE_COMMAN1_B 	= 2130968586;//[10]
 	public static final int BINSND_SE_COMMAN2_B 	= 2130968587;//[11]
 	public static final int BINSND_SE_COMMAN3_B 	= 2130968588;//[12]
 	public static final int BINSND_SE_CS_B 	= 2130968584;//[8]
 	public static final int BINSND_SE_CUTBANANA_B 	= 2130968589;//[13]
 	public static final int BINSND_SE_CUTSPECIAL_B 	= 2130968583;//[7]
 	public static final int BINSND_SE_DRADON_B 	= 2130968591;//[15]
 	public static final int BINSND_SE_ICE_BREAK_B 	= 2130968592;//[16]
 	public static final int BINSND_SE_ICE_FREEZE_B 	= 2130968593;//[17]
 	public static final int BINSND_SE_JUICE0_B 	= 2130968594;//[18]
 	public static final int BINSND_SE_JUICE1_B 	= 2130968595;//[19]
 	public static final int BINSND_SE_JUICE2_B 	= 2130968596;//[20]
 	public static final int BINSND_SE_JUICE3_B 	= 2130968597;//[21]
 	public static final int BINSND_SE_JUICE4_B 	= 2130968598;//[22]
 	public static final int BINSND_SE_NEWFRUIT0_B 	= 2130968599;//[23]
 	public static final int BINSND_SE_NEWFRUIT1_B 	= 2130968600;//[24]
 	public static final int BINSND_SE_SHOT_B 	= 2130968601;//[25]
 	public static final int BINSND_SE_SHOWBANANA_B 	= 2130968602;//[26]
 	public static final int BINSND_SE_SHOWBOMB_B 	= 2130968603;//[27]
 	public static final int BINSND_SE_TIME_B 	= 2130968604;//[28]
 	public static final int BINSND_SE_UNLOCK_B 	= 2130968605;//[29]
 	public static final int BINSND_SE_UPDATESCORE_B 	= 2130968606;//[30]
}
