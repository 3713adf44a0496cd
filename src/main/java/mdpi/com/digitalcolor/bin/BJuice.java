/*
 * Gives each of twenty-five image resources a consecutive integer index from 0 to 24, plus their
 * count.
 */
package mdpi.com.digitalcolor.bin;

public class BJuice {
  /**
   * Index is group position (B, C, D, H, L) times five plus digit minus one, e.g. D3 is 2*5+2 =
   * 12; _NumFile can size an array of all files.
   */
  public static final int  ANI_PIC_TEXIAO_B1_PNG = 0,
ANI_PIC_TEXIAO_B2_PNG = 1,
ANI_PIC_TEXIAO_B3_PNG = 2,
ANI_PIC_TEXIAO_B4_PNG = 3,
ANI_PIC_TEXIAO_B5_PNG = 4,
ANI_PIC_TEXIAO_C1_PNG = 5,
ANI_PIC_TEXIAO_C2_PNG = 6,
ANI_PIC_TEXIAO_C3_PNG = 7,
ANI_PIC_TEXIAO_C4_PNG = 8,
ANI_PIC_TEXIAO_C5_PNG = 9,
ANI_PIC_TEXIAO_D1_PNG = 10,
ANI_PIC_TEXIAO_D2_PNG = 11,
ANI_PIC_TEXIAO_D3_PNG = 12,
ANI_PIC_TEXIAO_D4_PNG = 13,
ANI_PIC_TEXIAO_D5_PNG = 14,
ANI_PIC_TEXIAO_H1_PNG = 15,
ANI_PIC_TEXIAO_H2_PNG = 16,
ANI_PIC_TEXIAO_H3_PNG = 17,
ANI_PIC_TEXIAO_H4_PNG = 18,
ANI_PIC_TEXIAO_H5_PNG = 19,
ANI_PIC_TEXIAO_L1_PNG = 20,
ANI_PIC_TEXIAO_L2_PNG = 21,
ANI_PIC_TEXIAO_L3_PNG = 22,
ANI_PIC_TEXIAO_L4_PNG = 23,
ANI_PIC_TEXIAO_L5_PNG = 24,
_NumFile  = 25;
}
