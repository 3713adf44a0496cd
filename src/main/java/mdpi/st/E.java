package mdpi.st;

/**
 * Build switches. USE_PNG32 gates USE_SWIRL, USE_IMG_LOADING, USE_IMG_GAMEMENU and
 * USE_TIPS_LOADING, and through USE_SWIRL also USE_POWERBOOK and USE_BG. Turning it off therefore
 * disables all of them. USE_BUSH is always false because of its trailing && N.
 */
public class E {

    /**
     * Short aliases so each switch reads as Y or N.
     */
    public static final boolean N = false;
    public static final boolean Y = true;

    /**
     * 是否支持PNG32透明
     */
    public static final boolean USE_PNG32 = Y;
    /**
     * 金币2倍加成
     */
    public static final boolean GOLD_RECOMPUTE = Y;
    /**
     * 是否使用声效
     */
    public static final boolean USE_SOUND_EFFECT = N;
    /**
     * 是否使用按键音
     */
    public static final boolean USE_BUTTON_SOUND = Y;
    /**
     * 是否支持水波
     */
    public static final boolean USE_WATERWAVE = N;

    /**
     * 是否使用光效
     */
    public static final boolean USE_SWIRL = USE_PNG32 && Y;

    /**
     *  True, if the bush is used.
     */
    public static final boolean USE_BUSH = USE_SWIRL && N;

    /**
     *  Can the super skill powerbook be used?
     */
    public static final boolean USE_POWERBOOK = USE_SWIRL && Y;

    /**
     *  True, if the bg is used.
     */
    public static final boolean USE_BG = USE_SWIRL && Y;

    public static final boolean USE_Statistics_Lite = N;

    /**
     * Whether the loading screen uses images.
     */
    public static final boolean USE_IMG_LOADING = USE_PNG32 && Y;
    /**
     * Follows USE_PNG32, like USE_IMG_LOADING above.
     */
    public static final boolean USE_IMG_GAMEMENU = USE_PNG32 && Y;

    public static final boolean USE_ICON_SOFTKEY = Y;

    public static final boolean USE_MOVIE = Y;

    /**
     *   USE_TIPS_LOADING is a constant flag, which is used to control whether we display a loading tip.
     */
    public static final boolean USE_TIPS_LOADING = USE_PNG32 && Y;

    /**
     *  True, if the simple black and white bg is to be used.
     * Set to false to use the complicated bg.
     */
    public static final boolean USE_SMAPLE_BG = N;

    /**
     * True, if the simple bigshop bg needs to be used.
     */
    public static final boolean USE_SMAPLE_BIGSHOP = N;

    public static final boolean USE_SHOP_LITE = N;
    public static final boolean USE_BIGSHOP_LITE = N;
    public static final boolean USE_GAMEMENU_LITE = N;

    /**
     * 是否支持周期类道具
     */
    public final static boolean USE_ACTIVE_ITEMS = Y;


    public final static boolean NO_IMG_ABOUT = N;


    /**
     * Device switches. Only b5800 is Y at present.
     */
    public static final boolean beD508 = N;
    public static final boolean bSCH_128 = N;
    public static final boolean bMIDDLE = N;
    public static final boolean bSMALL = N;
    public static final boolean b300 = N;
    public static final boolean b500 = N;
    public static final boolean b7370 = N;
    /**
     *  Does the lite version need the bigshop?
     */
    public static final boolean liteBig = beD508 || bSCH_128 || bMIDDLE;
    /**
     * Equal to bMIDDLE. Since bMIDDLE also feeds liteBig, midBig true implies liteBig true.
     */
    public static final boolean midBig = bMIDDLE;
    public static final boolean beD608 = N;
    public static final boolean bK790 = N;
    public static final boolean be62 = N;
    public static final boolean bn7260 = N;
    public static final boolean bS700 = N;
    public static final boolean bN6101 = N;
    /**
     * Uses the literal true rather than Y, which has the same value.
     */
    public static final boolean bSoundChange = true;
    public static final boolean bN73 = N;
    public static final boolean bN6230I = N;
    public static final boolean bK700 = N;
    public static final boolean bK506 = N;
    public static final boolean bE398 = N;
    public static final boolean bL7 = N;
    public static final boolean bV600 = N;
    public static final boolean b5800 = Y;
    public static final boolean bL6 = N;
    public static final boolean b7610 = N;
    public static final boolean bE6 = N;
    public static final boolean bKG90n = false;
    public static final boolean bE2 = N;
    public static final boolean bE258 = N;
    public static final boolean bV8 = false;

    /**
     * Separate from Config.JarSize, which is 5.
     */
    public static final int JarSize = 1000;

    /**
     * True unless any of these five device flags is set. All are N, so it is currently true.
     */
    public static final boolean fullEdition = !(bL6 || bV8 || bL7 || beD508 || bN6230I);

}
