/*
 * Numbers 26 named entries 0 to 25 as compile-time constants, plus two names with negative ids
 * that sit outside that range and outside the count. javac inlines all of them into the classes
 * that read them.
 */
package hdpi.com.digitalcolor.bin;

public class BSetting {

 	public static final int _NumFile = 26;

 	/**
 	 * The two negative ids, -1 and -2, carry no bracketed slot and are not counted in _NumFile.
 	 */
 	public static final int SETTING_128_SOUNDOFF_PNG 	= -1;
 	public static final int SETTING_128_SOUNDON_PNG 	= -2;
 	/**
 	 * BLADE_LEFT is 1 and BLADE, declared after it, is 0. TITLE_BOX_HALF and TITLE (23, 22) and
 	 * VOLUME_CONTROL and VOLUME (25, 24) swap the same way, so slots cannot be read off the
 	 * declaration order.
 	 */
 	public static final int SETTING_5800_BLADE_LEFT_PNG 	= 1;//[1]
 	public static final int SETTING_5800_BLADE_PNG 	= 0;//[0]
 	public static final int SETTING_5800_BLADE_RIGHT_PNG 	= 2;//[2]
 	/**
 	 * GMITEMn = 3 + n for n from 0 to 4 and ITEMn = 8 + n for n from 0 to 2, so GMITEM4 is 7 and
 	 * ITEM2 is 10.
 	 */
 	public static final int SETTING_800_GMITEM0_PNG 	= 3;//[3]
 	public static final int SETTING_800_GMITEM1_PNG 	= 4;//[4]
 	public static final int SETTING_800_GMITEM2_PNG 	= 5;//[5]
 	public static final int SETTING_800_GMITEM3_PNG 	= 6;//[6]
 	public static final int SETTING_800_GMITEM4_PNG 	= 7;//[7]
 	public static final int SETTING_800_ITEM0_PNG 	= 8;//[8]
 	public static final int SETTING_800_ITEM1_PNG 	= 9;//[9]
 	public static final int SETTING_800_ITEM2_PNG 	= 10;//[10]
 	public static final int SETTING_800_STATUS_OFF_PNG 	= 11;//[11]
 	public static final int SETTING_800_STATUS_ON_PNG 	= 12;//[12]
 	public static final int SETTING_ARR_0_PNG 	= 13;//[13]
 	public static final int SETTING_ARR_1_PNG 	= 14;//[14]
 	public static final int SETTING_ARR_COMMAN_PNG 	= 15;//[15]
 	public static final int SETTING_BACK_PNG 	= 16;//[16]
 	public static final int SETTING_BG_HALF_PNG 	= 17;//[17]
 	public static final int SETTING_HELP_PNG 	= 18;//[18]
 	public static final int SETTING_OK_PNG 	= 19;//[19]
 	public static final int SETTING_RESET_PNG 	= 20;//[20]
 	public static final int SETTING_STAR_PNG 	= 21;//[21]
 	public static final int SETTING_TITLE_BOX_HALF_PNG 	= 23;//[23]
 	public static final int SETTING_TITLE_PNG 	= 22;//[22]
 	public static final int SETTING_VOLUME_CONTROL_PNG 	= 25;//[25]
 	public static final int SETTING_VOLUME_PNG 	= 24;//[24]
}
