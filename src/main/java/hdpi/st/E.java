/*
 * Holds build switches as static final boolean constants, plus one int, grouped into platform
 * flags and feature flags. Because each is a compile-time constant, a test such as if (E.bN73)
 * reduces to a fixed value, and javac may leave out the branch whose condition is false. Flipping
 * a flag therefore takes effect only after every class that reads it is recompiled.
 */
package hdpi.st;

/**
 * 代码编译控制
 */
public class E {
    /**
     * N and Y alias false and true.
     */
    public static final boolean N = false;
    public static final boolean Y = true;
    /*平台宏*/
    public static final boolean bN73 =                      false;
    public static final boolean bE398 =                     false;
    public static final boolean bE258 =                     false;
    public static final boolean bE6 =                       false;
    public static final boolean bL6 =                       false;
    public static final boolean bL7 =                       false;
    public static final boolean bK700 =                     false;
    public static final boolean bK790 =                     false;
    public static final boolean bK506 =                     false;
    public static final boolean b300 =                      false;
    public static final boolean b500 =                      false;
    /**
     * Of all the platform and size flags from bN73 to bMIDDLE, only b5800 is true. Setting a
     * second one leaves two platforms enabled at once, since nothing here keeps them exclusive.
     */
    public static final boolean b5800 =                     true;
    public static final boolean bS700 =                     false;
    public static final boolean b7610 =                     false;
    public static final boolean b7370 =                     false;
    public static final boolean bKG90n =                    false;
    public static final boolean bV8 =                       false;
    public static final boolean bV600 =                     false;
    public static final boolean bN6230I =                   false;
    public static final boolean bE2 =                       false;
    public static final boolean bSCH_128 =                  false;

    public static final boolean bN6101 =                    false;
    public static final boolean be62 =                      false;
    public static final boolean bn7260 =                    false;
    public static final boolean beD508 =                    false;
    public static final boolean beD608 =                    false;

    public static final boolean bSMALL =                    false;
    public static final boolean bMIDDLE =                   false;

    public static final boolean bSoundChange =              true;
    /**
     * Unrelated to Config.JarSize, which is 5; the two are separate constants.
     */
    public static final int JarSize =                       1000;

    /*控制宏*/
    public static final boolean fullEdition =                   true;	//完整款标识
	/**
	 * fullEdition is true while liteBig and midBig are false, so the full variant is the only
	 * edition flag set.
	 */
	public static final boolean liteBig =                       false;	//高级款标识
	public static final boolean midBig =                        false;	//中档款标识
    public static final boolean  USE_GAMEMENU_LITE =			false;
    public static final boolean	 USE_SHOP_LITE	=              false;
    public static final boolean  USE_BIGSHOP_LITE =				false;
    public static final boolean  USE_ICON_SOFTKEY =				true;

    public static final boolean  NO_IMG_ABOUT =					false;

    public static final boolean	 USE_TIPS_LOADING =				true;
	public static final boolean USE_IMG_LOADING	=               true;
    public static final boolean  USE_IMG_GAMEMENU =				true;


    public static final boolean  USE_POWERBOOK =				true;
    public static final boolean  USE_BUTTON_SOUND =				true;

	public static final boolean	 USE_MOVIE =            true;
	/**
	 * Of the effect flags here, USE_WATERWAVE and USE_BUSH are off and the rest are on.
	 */
	public static final boolean	 USE_WATERWAVE =		false;
	public static final boolean	 USE_SWIRL =			true;
    public static final boolean  USE_PNG32 =                    true;
	public static final boolean	 USE_BG =               true;
	public static final boolean  USE_BUSH =                     false;

    /**
     * Unlike the flags above, this group from USE_SOUND_EFFECT to USE_Statistics_Lite is all
     * false, while GOLD_RECOMPUTE and USE_ACTIVE_ITEMS are true.
     */
    public static final boolean	 USE_SOUND_EFFECT =			false;
    public static final boolean	 USE_SMAPLE_BG =			false;
    public static final boolean	 USE_SMAPLE_BIGSHOP =			false;
    public static final boolean	 USE_Statistics_Lite =			false;
    public static final boolean  GOLD_RECOMPUTE =			true;
    public static final boolean  USE_ACTIVE_ITEMS =			true;
}
