/*
 * Gives each of 25 named entries a fixed id from 0 to 24 in declaration order, as compile-time
 * constants that javac inlines into the classes reading them.
 */
package hdpi.com.digitalcolor.bin;

public class BJuice {

 	public static final int _NumFile = 25;

 	/**
 	 * The entries form five groups of five, B, C, D, H and L in that order, so an id is groupIndex
 	 * * 5 + (n - 1); for D3 the group index is 2, giving 10 + 2 = 12.
 	 */
 	public static final int ANI_PIC_TEXIAO_B1_PNG 	= 0;//[0]
 	public static final int ANI_PIC_TEXIAO_B2_PNG 	= 1;//[1]
 	public static final int ANI_PIC_TEXIAO_B3_PNG 	= 2;//[2]
 	public static final int ANI_PIC_TEXIAO_B4_PNG 	= 3;//[3]
 	public static final int ANI_PIC_TEXIAO_B5_PNG 	= 4;//[4]
 	public static final int ANI_PIC_TEXIAO_C1_PNG 	= 5;//[5]
 	public static final int ANI_PIC_TEXIAO_C2_PNG 	= 6;//[6]
 	public static final int ANI_PIC_TEXIAO_C3_PNG 	= 7;//[7]
 	public static final int ANI_PIC_TEXIAO_C4_PNG 	= 8;//[8]
 	public static final int ANI_PIC_TEXIAO_C5_PNG 	= 9;//[9]
 	public static final int ANI_PIC_TEXIAO_D1_PNG 	= 10;//[10]
 	public static final int ANI_PIC_TEXIAO_D2_PNG 	= 11;//[11]
 	public static final int ANI_PIC_TEXIAO_D3_PNG 	= 12;//[12]
 	public static final int ANI_PIC_TEXIAO_D4_PNG 	= 13;//[13]
 	public static final int ANI_PIC_TEXIAO_D5_PNG 	= 14;//[14]
 	public static final int ANI_PIC_TEXIAO_H1_PNG 	= 15;//[15]
 	public static final int ANI_PIC_TEXIAO_H2_PNG 	= 16;//[16]
 	public static final int ANI_PIC_TEXIAO_H3_PNG 	= 17;//[17]
 	public static final int ANI_PIC_TEXIAO_H4_PNG 	= 18;//[18]
 	public static final int ANI_PIC_TEXIAO_H5_PNG 	= 19;//[19]
 	/**
 	 * The L group closes the range at 20 to 24, one below _NumFile.
 	 */
 	public static final int ANI_PIC_TEXIAO_L1_PNG 	= 20;//[20]
 	public static final int ANI_PIC_TEXIAO_L2_PNG 	= 21;//[21]
 	public static final int ANI_PIC_TEXIAO_L3_PNG 	= 22;//[22]
 	public static final int ANI_PIC_TEXIAO_L4_PNG 	= 23;//[23]
 	public static final int ANI_PIC_TEXIAO_L5_PNG 	= 24;//[24]
}
