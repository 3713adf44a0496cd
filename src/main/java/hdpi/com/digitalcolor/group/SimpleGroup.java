package hdpi.com.digitalcolor.group;

import hdpi.com.digitalcolor.bin.Bin;
import hdpi.st.Res;

/**
 * The piece bins every SimpleGroups draws from, shared in Res.binPic: slot k is the bin named
 * Res.Bin_Name[k], "ani00" to "ani04".
 */
public class SimpleGroup {
	public static void initSimpleGroup() {
		Res.binPic = new Bin[Res.Bin_Name.length];
		for (int i = 0; i < Res.binPic.length; i++) {
			Res.binPic[i] = Bin.getBin(Res.Bin_Name[i], 0);
		}
	}

	/**
	 * Drops the pieces' images; the bins stay, so the next draw loads them again.
	 */
	public static void clearCache() {
		for (int i = 0; i < Res.binPic.length; i++) {
			Res.binPic[i].clearCache();
		}
	}
}
