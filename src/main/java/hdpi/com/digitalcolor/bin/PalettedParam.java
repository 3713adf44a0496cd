package hdpi.com.digitalcolor.bin;

/**
 * A colour swap: a pixel whose RGB is srcColors[k] is drawn as dstColors[k].
 */
public class PalettedParam {
	public int[] srcColors;
	public int[] dstColors;

	public PalettedParam(int[] srcColors, int[] dstColors) {
		this.srcColors = srcColors;
		this.dstColors = dstColors;
	}
}
