/*
 * Gathers build-wide switches and tuning numbers as static fields: screen and buffer sizes, sound
 * steps, vendor and channel codes, timing ticks and feature flags. Most are static final
 * constants, which the compiler copies into every class that reads them, so a change takes effect
 * only after those classes are rebuilt. A few are computed once when the class loads, from the
 * runtime's total memory. A handful are plain mutable statics that other code can flip while the
 * program runs.
 */
package hdpi.st;

public class Config
{
    public static final boolean AUTO_SCALE_TO_FILL_SCREEN = true;

    public static final int UICW = 240, UICH = 400;
    public static final int SizeAbleFontSize = 18;
    public static final boolean UseSizeableFontSize = false;

    public static final int OCW = 0, OCH = 0;

    public static final boolean useAotuRoll = true;

    public static final boolean useFruitRoll = true;

    public static final boolean useDoubleColorFont = true;

    public static final byte VENDOR_NULL = 0x0;
    /**
     * VENDOR is the base for the vendor codes below, which run from 1 to 5. VENDOR_NULL, at 0,
     * stays outside that range.
     */
    public static final byte VENDOR = 0x1;

    public final static byte VENDOR_CMCC_MOSUN = VENDOR + 0;
    public final static byte VENDOR_CMCC_FLD = VENDOR + 1;
    public final static byte VENDOR_CUTC_MOSUN = VENDOR + 2;
    public final static byte VENDOR_CUTC_FLD = VENDOR + 3;
    public final static byte VENDOR_SamSung = VENDOR + 4;

    public static final boolean isBaiBaoXiangPinShenBan = false;
    public final static boolean isOAS = false;
    public final static boolean isGJ = false;
    public final static boolean isTB = false;
    public final static boolean isMM = true;
    public final static boolean isQQ = false;
    public final static boolean isHuoNiao = false;

    public final static int CH_MM = 10;
    public final static int CH_EGame = 1;
    public final static int CH_QQ = 0;
    public final static int CH_OAS = 51;
    public final static int CH_UC = 2;
    /**
     * CH_ID carries the same value as CH_MM, which is 10.
     */
    public final static int CH_ID = 10;

    /**
     * _N and _Y simply alias false and true.
     */
    private static final boolean _N = false;
    private static final boolean _Y = true;

    public final static byte RaoMaKey = 58;

    public final static int MAXSOUND = 100;

    public static final boolean UsePallete = true;
    public static final int Bin_GrayPicIndex = 100;
    public final static int Start_Mode = 0;
    public final static boolean useImageTip = true;

    /**
     * The qualified Config. prefix is what lets these fields read DefaultEnableLight and
     * DefaultEnableVibra, which are declared further down; a simple-name forward reference would
     * not compile. Both defaults are constants, so these values are false.
     */
    public static final boolean EnableLight = Config.DefaultEnableLight;
    public static final boolean EnableVibra = Config.DefaultEnableVibra;
    public static final int LineHeight = 29;
    public static final int LineMargin = 5;
    public static final byte DEFAULT_SCROLLBAR_WIDTH = 10;

    public static final boolean ShowDebug = false; //TRUE: 可查看调试信息

    public final static byte DEFAULT_DIALOG_LINES = 2;
    public final static byte DEFAULT_DELAY = 5;

    public static final boolean DefaultEnableLight = false;
    public static final boolean DefaultEnableVibra = false;
    /**
     * SoundStep times SoundSplit gives 99, which stays under MAXSOUND of 100, and DefatlSound
     * starts at one step.
     */
    public static final int SoundStep = 33;
    public static final int SoundSplit = 3;
    public static final int DefatlSound = 33;
    public static final boolean ForPS = false;
    public static final boolean UseSound = true;
    public static final boolean UseRandom = true;

    public static final boolean Version_PingShenBan = false;
    public static final boolean BinTypeNew = true;
    public static final boolean FullCache = false;
    public static final boolean UseImageTech = true;
    public static final boolean UseImageMM = true;
    public static final boolean Version_NoDead = false;
    public static final boolean supportNet = false;
    public static final boolean supportKeyCD = false;
    /**
     * CH_MM is 10, so neither comparison holds and DeskJuiceLow is a false constant.
     */
    public static final boolean DeskJuiceLow = CH_MM == 1010 || CH_MM == 10091 ? true : false;
    public final static int TimerTick = 70;
    public static final int TimerTick_GC = 15;

    public static final byte Orientation_none = 0;
    static final public byte Orientation_landscape = 1;
    static final public byte Orientation_portrait = 2;
    public static final boolean VisitWap = false;
    public static final int JarSize160 = 1;
    public static final int JarSize300 = 2;
    public static final int JarSize350 = 3;
    public static final int JarSize500 = 4;
    public static final int JarSizeNoLtd = 5;
    public static final byte Nokia_MIDlet_App_Orientation = Orientation_none;
    public static final boolean E398S = false;
    public static final byte SCROLL_SPEED = 5;
    public static final int JarSize = 5;

    /**
     * Evaluated once at class load from the JVM's current total heap: a heap of 3,500,000 bytes
     * gives true, and 5,000,000 gives false. It is not a compile-time constant, so readers see the
     * runtime result.
     */
    public static final boolean LowMomery = Runtime.getRuntime().totalMemory() < 4000 * 1000 ? true : false;

    public final static int LOGO_TICKS = 20;
    public static final int Logo1Time = 10;
    public final static int	Logo2Time = 5;
    /**
     * Non-final, unlike its neighbours, so it can be changed at runtime and readers see the
     * current value.
     */
    public static boolean loadingWithEffect = true;

    public static final boolean UseCustomUI = false;
    public static final boolean VOlUME_CONTROL = true; //是否有音量控制

    public static final boolean UseImageCutTip = true;
    /**
     * Tied to useImageTip, so switching that flag changes this one too.
     */
    public static final boolean UseImageFruitJuice = useImageTip;

    public static final boolean PRINT_HIGHER_THAN_DEBUG_PRI = true;
    public static final byte DEBUG_PRI = 0;
    public static final byte DRAW_DOT_FONT_TYPE = 1;

	public static final boolean	supportTouchEvent = true;
	public static final int		TouchScreenMaxButtons = 40;
	/**
	 * The leading false makes this false whatever ShowDebug holds.
	 */
	public static final boolean SHOW_TOUCH_RECT = false && Config.ShowDebug;

    public static final int DoubleBufferX = 0;
    public static final int DoubleBufferY = 0;
    public static final int DoubleBufferW = 800;
    public static final int DoubleBufferH = 480;
    public static final boolean UseDoubleBuffer = false;
    public static final int DoubleRF = 0;

    public static final boolean KeyList = true;
    public static final boolean NewTextClass = true;
    public static final boolean ReleaseKeyImmediatly = false;
    public static final boolean SelectLevelLow = false;
    public static final boolean UseAlpha = true;
    public static final boolean UseRoteFlip = true;
    public static final boolean UseSplash = true;
    public static final boolean UseTimer = false;
    public static final int alphaCacheSize = 5;
    public static final boolean needTechText = false;
    public static final boolean supportCollide = true;
    public static final boolean supportJustG = true;
    public static final boolean supportSkillLR = false;
    public static final boolean useCoverBGMInGame = false;
    public static final boolean useNokiaGraphics = false;
    public static final boolean useResGetBin = true;

    /**
     * From here on, isEnableBombTowSide, isD508Lite, UseShortSound, SHOW_MEMORY, alphaImageWH and
     * isjiajihuo are non-final. Their values can change while the program runs, and every reader
     * in the JVM sees the latest one.
     */
    public static boolean isEnableBombTowSide = true;

    /**
     * Measured at class load like LowMomery, but against 800,000 bytes, and other code may
     * overwrite the result later.
     */
    public static boolean isD508Lite = Runtime.getRuntime().totalMemory() < 800000 ? true : false;
    public static final boolean bAddMoreGame = true;

    public static final int SHORTSOUND_GAIN = 30;
    public static final boolean SHORTSOUNDS_INIT_EVERYTIME = false;
    public static boolean UseShortSound = true;
    public static final boolean SHORTSOUNDS_PLAY_BY_THREADS = true;
    public static boolean SHOW_MEMORY = false;

    public static int alphaImageWH = 800;
    public static boolean isjiajihuo = true;
}
