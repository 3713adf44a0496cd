/*
 * Numbers 16 named entries 0 to 15 as inlined compile-time constants, with _NumFile holding the
 * count.
 */
package hdpi.com.digitalcolor.bin;

public class BLoad {

 	public static final int _NumFile = 16;

 	public static final int LOAD_00_PNG 	= 0;//[0]
 	public static final int LOAD_01_PNG 	= 1;//[1]
 	public static final int LOAD_02_PNG 	= 2;//[2]
 	public static final int LOAD_03_PNG 	= 3;//[3]
 	public static final int LOAD_04_PNG 	= 4;//[4]
 	public static final int LOAD_05_PNG 	= 5;//[5]
 	public static final int LOAD_06_PNG 	= 6;//[6]
 	public static final int LOAD_BTN_NO_PNG 	= 7;//[7]
 	public static final int LOAD_BTN_YES_PNG 	= 8;//[8]
 	public static final int LOAD_NO_PNG 	= 9;//[9]
 	public static final int LOAD_PLAY_PNG 	= 10;//[10]
 	/**
 	 * SOUNDASK and the two SOUNDWAV entries take 12 to 14, while SOUND, declared after them, takes
 	 * 11, so declaration order and slot order differ.
 	 */
 	public static final int LOAD_SOUNDASK_PNG 	= 12;//[12]
 	public static final int LOAD_SOUNDWAV0_PNG 	= 13;//[13]
 	public static final int LOAD_SOUNDWAV1_PNG 	= 14;//[14]
 	public static final int LOAD_SOUND_PNG 	= 11;//[11]
 	public static final int LOAD_YES_PNG 	= 15;//[15]
}
