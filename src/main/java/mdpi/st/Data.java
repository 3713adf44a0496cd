/*
 * Holds game-rule numbers such as round lengths, effect durations and countdowns, along with the
 * TIP_ codes and the TechType_ codes. It also carries mutable shared state: a flag per tip, a
 * showTip switch, and the current tech id and type, which any class in the package can read and
 * set.
 */
package mdpi.st;

public class Data {

    public static final int GameTime = 60;
    public static final int GameTimeChallenge = 60;
    public static final int GameTimeBonus = 30;

    public static final int TIP_FirstCut = 0;
    public static final int TIP_SecondCut = 1;
    public static final int TIP_ThirdCut = 2;
    public static final int TIP_Combo = 3;
    public static final int TIP_Hit = 4;
    public static final int TIP_Crazy = 5;
    public static final int TIP_Bonus = 6;
    public static final int TIP_UnlockDaoChang = 7;
    public static final int TIP_UnlockDaoChang1 = 8;
    public static final int TIP_UnlockLevel2 = 9;
    public static final int TIP_UnlockSkill = 10;
    public static final int TIP_UseWuYing = 11;
    public static final int TIP_UnlockAK = 12;
    public static final int TIP_Bomb = 13;

    public static final int TIP_Pause = 14;
    public static final int TIP_KeyPressTime = 15;
    /**
     * Indexed by the TIP_ codes 0 to 15, so its length of 16 must grow if a code 16 is added, or
     * indexing it throws ArrayIndexOutOfBoundsException.
     */
    public static boolean[] tipStatus = new boolean[16];
    public static boolean showTip = false;
    public static int curTechID = 0;
    public static final int CutTimeOffset = 15;
    /**
     * Starts at -1, which matches none of the TechType_ codes 0, 1 and 2 below.
     */
    public static byte curTechType = -1;

    public static final int DaoJiShi = 3;
    public static final int KeyPressCDTime = 3;

    public final static byte TechType_Pause = 0;
    public final static byte TechType_Info = 1;
    public final static byte TechType_Character = 2;

    public final static int FPS = 15;
    public final static int COUNT_CHARACTER = 60;
    public final static int enable_Time_CHARACTER_ = 5;
    public final static int COUNT_INFO = 30;
    public final static int HitTime = 5;
    public static final int BonusTime = 10;
    public static final int AutoScroll = 3;
    public static final int CrazyTime = 3;
    public static final int DoubleTime = 10;
    public static final int IceTime = 10;
    public static final int BladeTime = 10;
    public static final int PowerTime = 30;

}
