/*
 * Assigns a fixed integer id to each of 52 named entries, with _NumFile holding that count. The
 * class declares only compile-time constants and no methods, so javac copies each value into the
 * classes that use it, and a renumbering takes effect only once those classes are recompiled. Ids
 * 0 to 51 are dense and follow declaration order. The one exception is each FRUITCUTEDnn name
 * without a suffix, which gets a negative id instead of a slot.
 */
package hdpi.com.digitalcolor.bin;

public class BFruits {

 	/**
 	 * Equals the number of non-negative ids declared below, 0 through 51, so a table indexed by
 	 * them needs exactly this many entries.
 	 */
 	public static final int _NumFile = 52;

 	public static final int FRUITS_BOMB_PNG 	= 0;//[0]
 	/**
 	 * The whole-fruit ids follow FRUITnn = nn + 1 for nn from 0 to 16, since slot 0 goes to the
 	 * bomb; for example FRUIT16 is 17.
 	 */
 	public static final int FRUITS_FRUIT00_PNG 	= 1;//[1]
 	public static final int FRUITS_FRUIT01_PNG 	= 2;//[2]
 	public static final int FRUITS_FRUIT02_PNG 	= 3;//[3]
 	public static final int FRUITS_FRUIT03_PNG 	= 4;//[4]
 	public static final int FRUITS_FRUIT04_PNG 	= 5;//[5]
 	public static final int FRUITS_FRUIT05_PNG 	= 6;//[6]
 	public static final int FRUITS_FRUIT06_PNG 	= 7;//[7]
 	public static final int FRUITS_FRUIT07_PNG 	= 8;//[8]
 	public static final int FRUITS_FRUIT08_PNG 	= 9;//[9]
 	public static final int FRUITS_FRUIT09_PNG 	= 10;//[10]
 	public static final int FRUITS_FRUIT10_PNG 	= 11;//[11]
 	public static final int FRUITS_FRUIT11_PNG 	= 12;//[12]
 	public static final int FRUITS_FRUIT12_PNG 	= 13;//[13]
 	public static final int FRUITS_FRUIT13_PNG 	= 14;//[14]
 	public static final int FRUITS_FRUIT14_PNG 	= 15;//[15]
 	public static final int FRUITS_FRUIT15_PNG 	= 16;//[16]
 	public static final int FRUITS_FRUIT16_PNG 	= 17;//[17]
 	/**
 	 * Each cut fruit nn has two entries at consecutive slots, _0 at 18 + 2*nn and _1 right after
 	 * it; for nn = 5 this gives 28 and 29, matching the values below.
 	 */
 	public static final int FRUITS_FRUITCUTED00_0_PNG 	= 18;//[18]
 	public static final int FRUITS_FRUITCUTED00_1_PNG 	= 19;//[19]
 	/**
 	 * The unsuffixed cut-fruit ids count down from -1 as -(nn + 1), so FRUITCUTED05 is -6 and
 	 * FRUITCUTED16 is -17. They lie outside 0 to 51, take no place in the 52-entry count and carry
 	 * no bracketed index like the others.
 	 */
 	public static final int FRUITS_FRUITCUTED00_PNG 	= -1;
 	public static final int FRUITS_FRUITCUTED01_0_PNG 	= 20;//[20]
 	public static final int FRUITS_FRUITCUTED01_1_PNG 	= 21;//[21]
 	public static final int FRUITS_FRUITCUTED01_PNG 	= -2;
 	public static final int FRUITS_FRUITCUTED02_0_PNG 	= 22;//[22]
 	public static final int FRUITS_FRUITCUTED02_1_PNG 	= 23;//[23]
 	public static final int FRUITS_FRUITCUTED02_PNG 	= -3;
 	public static final int FRUITS_FRUITCUTED03_0_PNG 	= 24;//[24]
 	public static final int FRUITS_FRUITCUTED03_1_PNG 	= 25;//[25]
 	public static final int FRUITS_FRUITCUTED03_PNG 	= -4;
 	public static final int FRUITS_FRUITCUTED04_0_PNG 	= 26;//[26]
 	public static final int FRUITS_FRUITCUTED04_1_PNG 	= 27;//[27]
 	public static final int FRUITS_FRUITCUTED04_PNG 	= -5;
 	public static final int FRUITS_FRUITCUTED05_0_PNG 	= 28;//[28]
 	public static final int FRUITS_FRUITCUTED05_1_PNG 	= 29;//[29]
 	public static final int FRUITS_FRUITCUTED05_PNG 	= -6;
 	public static final int FRUITS_FRUITCUTED06_0_PNG 	= 30;//[30]
 	public static final int FRUITS_FRUITCUTED06_1_PNG 	= 31;//[31]
 	public static final int FRUITS_FRUITCUTED06_PNG 	= -7;
 	public static final int FRUITS_FRUITCUTED07_0_PNG 	= 32;//[32]
 	public static final int FRUITS_FRUITCUTED07_1_PNG 	= 33;//[33]
 	public static final int FRUITS_FRUITCUTED07_PNG 	= -8;
 	public static final int FRUITS_FRUITCUTED08_0_PNG 	= 34;//[34]
 	public static final int FRUITS_FRUITCUTED08_1_PNG 	= 35;//[35]
 	public static final int FRUITS_FRUITCUTED08_PNG 	= -9;
 	public static final int FRUITS_FRUITCUTED09_0_PNG 	= 36;//[36]
 	public static final int FRUITS_FRUITCUTED09_1_PNG 	= 37;//[37]
 	public static final int FRUITS_FRUITCUTED09_PNG 	= -10;
 	public static final int FRUITS_FRUITCUTED10_0_PNG 	= 38;//[38]
 	public static final int FRUITS_FRUITCUTED10_1_PNG 	= 39;//[39]
 	public static final int FRUITS_FRUITCUTED10_PNG 	= -11;
 	public static final int FRUITS_FRUITCUTED11_0_PNG 	= 40;//[40]
 	public static final int FRUITS_FRUITCUTED11_1_PNG 	= 41;//[41]
 	public static final int FRUITS_FRUITCUTED11_PNG 	= -12;
 	public static final int FRUITS_FRUITCUTED12_0_PNG 	= 42;//[42]
 	public static final int FRUITS_FRUITCUTED12_1_PNG 	= 43;//[43]
 	public static final int FRUITS_FRUITCUTED12_PNG 	= -13;
 	public static final int FRUITS_FRUITCUTED13_0_PNG 	= 44;//[44]
 	public static final int FRUITS_FRUITCUTED13_1_PNG 	= 45;//[45]
 	public static final int FRUITS_FRUITCUTED13_PNG 	= -14;
 	public static final int FRUITS_FRUITCUTED14_0_PNG 	= 46;//[46]
 	public static final int FRUITS_FRUITCUTED14_1_PNG 	= 47;//[47]
 	public static final int FRUITS_FRUITCUTED14_PNG 	= -15;
 	public static final int FRUITS_FRUITCUTED15_0_PNG 	= 48;//[48]
 	public static final int FRUITS_FRUITCUTED15_1_PNG 	= 49;//[49]
 	public static final int FRUITS_FRUITCUTED15_PNG 	= -16;
 	/**
 	 * The last pair fills slots 50 and 51, the top of the range that _NumFile = 52 covers.
 	 */
 	public static final int FRUITS_FRUITCUTED16_0_PNG 	= 50;//[50]
 	public static final int FRUITS_FRUITCUTED16_1_PNG 	= 51;//[51]
 	public static final int FRUITS_FRUITCUTED16_PNG 	= -17;
}
