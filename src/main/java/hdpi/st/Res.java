/*
 * Static holders for Bin resources and one SimpleGroups, plus the names in Bin_Name; getBin is the
 * only code here that loads anything.
 */
package hdpi.st;

import hdpi.com.digitalcolor.bin.Bin;
import hdpi.com.digitalcolor.group.SimpleGroups;

public class Res {

	public static Bin[] binPic;
	
	public static Bin binBonus;
	
	public static Bin binComman;
	
	public static Bin binAk;
	
	public static Bin binSetting;
	
	public static Bin binSound;
	
	public static Bin binLoading;

	public static Bin binSms;
	
	public static Bin binFruitJuice;
	
	public static Bin binFruits;
	
	public static Bin binFruitIcon;
	
	public static Bin binFight;
	
	public static Bin binDaochang;
	
	public static Bin binLevel;
	
	public static Bin binMoregame;
	
	public static Bin binUI;
	
	public static Bin binCover;
	
	public static Bin binResult;
	
	public static Bin binRaw;
	
	public static SimpleGroups sg;
	
	public static String[] Bin_Name = {"ani00","ani01","ani02","ani03","ani04"};

    /**
     * Loads on first use: a non-null temp is returned unchanged, so a caller that keeps the result
     * and passes it back loads each Bin only once.
     */
    public static Bin getBin(Bin temp, String binName, int bolckSize) {
        return temp == null ? Bin.getBin(binName, bolckSize) : temp;
    }
}
