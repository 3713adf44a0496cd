/*
 * Gathers the build-time switches and tuning numbers the game reads: feature flags, channel and
 * vendor codes, timing and sound values, buffer sizes and text layout numbers. Almost every member
 * is a static final constant, and several are derived from others, such as the channel test and
 * the double-buffer offsets. A handful are plain statics that can be reassigned while the game
 * runs, and one reads the runtime's memory when the class is initialised.
 */
package mdpi.st;

public class Config {
  /**
   * Primitive static final fields set from constant expressions are compile-time constants, so
   * Java copies their values into every class that reads them; after changing one, recompile those
   * classes too.
   */
  public static final boolean UseSound = true; //是否使用声音
  public static final boolean UseRandom = true; //是否使用源生的伪随机数
  public static final boolean UseTimer = false;
  public static final boolean useImageTip = true; //使用帮助图片(关于、提示)
  public static final boolean UseImageFruitJuice = true; //是否使用水果汁图片

  public static final boolean useCoverBGMInGame = false;
  public static final boolean useFruitRoll = true; //是否使用水果旋转效果
  public static final boolean useAotuRoll = true; //是否使用自动旋转效果
  public static final boolean UsePallete = true; //是否使用调色板
  public static final boolean UseRoteFlip = true; //是否使用镜像、旋转函数

  /**
   * Unlike its neighbours this flag is not final, so it can be reassigned at run time.
   */
  public static boolean UseShortSound = true; //是否使用短声音
  public static final boolean UseSizeableFontSize = false; //是否使用字间距
  public static final boolean UseImageMM = true; //是否使用自定义MM相关图片
  public static final boolean ShowDebug = false; //是否显示debug信息
  public static boolean SHOW_MEMORY = false;
  public static final boolean UseAlpha = true; //是否使用alpha效果
  public static final int alphaCacheSize = 5; //alpha效果图片的cache个数
  public static final boolean KeyList = true; //是否使用按键记录
  public static final boolean UseCustomUI = false; //是否使用自定义的界面设计helper类
  public static final int UICW = 240; //自定义界面设计画布的宽度
  public static final int UICH = 400; //自定义界面设计画布的高度
  public static final boolean UseSplash = true; //是否需要显示splash screen
  public static final byte Orientation_none = 0x00; //no definition
  public static final byte Orientation_landscape = 0x01; //landscape
  public static final byte Orientation_portrait = 0x02; //portrait
  /**
   * Set to Orientation_none, 0x00; the other two codes, 0x01 and 0x02, are the landscape and
   * portrait choices.
   */
  public static final byte Nokia_MIDlet_App_Orientation
      = Orientation_none; //定义MIDlet-Nokia-App-Orientation属性

  public static final byte RaoMaKey = 0x3a;
  public static final boolean ReleaseKeyImmediatly = false;
  public static final boolean Version_NoDead = false;
  public static final boolean Version_PingShenBan = false;
  /**
   * These private aliases let the flags below read as yes or no; they are constants too, so
   * DeskJuiceLow and BinTypeNew are still fixed at compile time.
   */
  private static final boolean FLAG_YES = true;
  private static final boolean FLAG_NO = false;

  public static final boolean DeskJuiceLow = FLAG_NO; //是否是低配置机器
  public static final boolean SelectLevelLow = false;
  public static final boolean NewTextClass = true;
  public static final boolean BinTypeNew = FLAG_YES;
  public static final byte VENDOR_NULL = 0x00;
  public static final byte VENDOR_CMCC_MOSUN = 0x01;
  public static final byte VENDOR_CMCC_FLD = 0x02;
  public static final byte VENDOR_CUTC_MOSUN = 0x03;
  public static final byte VENDOR_CUTC_FLD = 0x04;

  /**
   * Selects one of the VENDOR_ codes above, here 0x01; the vendor code 5 further down lies outside
   * that 0-4 set, and ConfigSms compares VENDOR against it.
   */
  public static final byte VENDOR = VENDOR_CMCC_MOSUN;
  public static final boolean EnableLight = false;
  public static final boolean EnableVibra = false;

  public static final byte VENDOR_SamSung = 5;
  public static final int Bin_GrayPicIndex = 100;

  public static final boolean E398S = false;

  public static final boolean UseImageTech = true;
  public static final boolean AUTO_SCALE_TO_FILL_SCREEN = true; //是否使用自适应屏幕放大
  public static final boolean SHOW_TOUCH_RECT = false; //是否显示点击的区域

  public static final boolean isTB = false; //淘宝版

  public static final boolean SHORTSOUNDS_PLAY_BY_THREADS = true;
  public static final int SHORTSOUND_GAIN = 30;

  public static final boolean UseDoubleBuffer = false; //是否使用双buffer
  public static final int DoubleBufferW = 480; //双buffer的实际大小
  public static final int DoubleBufferH = 320;
  /**
   * Offset is (target size - buffer size) / 2 on a 240 by 320 target. With UseDoubleBuffer false
   * both offsets are 0; switched on with the sizes above, X would be (240 - 480) / 2 = -120 and Y
   * (320 - 320) / 2 = 0.
   */
  public static final int DoubleBufferX = UseDoubleBuffer ? (240 - DoubleBufferW) / 2 : 0; //双buffer打到目标buffer的位置
  public static final int DoubleBufferY = UseDoubleBuffer ? (320 - DoubleBufferH) / 2 : 0;

  public static final int CH_MM = 10;
  public static final int CH_EGame = 1;
  public static final int CH_OAS = 51;
  /**
   * Chooses the active channel among the CH_ codes; with CH_MM this is 10, which feeds the isQQ
   * test further down.
   */
  public static final int CH_ID = CH_MM;

  public static final int CH_QQ = 0;
  public static final int OCW = 0;
  public static final int OCH = 0;

  public static final boolean SHORTSOUNDS_INIT_EVERYTIME = false;

  public static final byte DEBUG_PRI = 0;
  public static final boolean PRINT_HIGHER_THAN_DEBUG_PRI = true;

  public static final boolean isOAS = false;
  public static final boolean isMM = true;

  public static final boolean useResGetBin = true;
  public static final boolean FullCache = false;

  /**
   * True only when CH_ID equals CH_QQ and isOAS is false; with CH_ID 10 and CH_QQ 0 the equality
   * fails, so isQQ is false.
   */
  public static final boolean isQQ = ((CH_ID == CH_QQ) ? true : false) && (!isOAS);
  /**
   * Both arms of each conditional here and in Start_Mode yield 0, so both stay 0 whatever isMM and
   * isQQ hold.
   */
  public static final int DoubleRF = isQQ ? 0 : 0;
  public static final int Start_Mode = isMM ? 0 : (isQQ ? 0 : 0);

  public static final boolean bAddMoreGame = true;
  public static final boolean isHuoNiao = false;
  public static final boolean VOlUME_CONTROL = true;
  public static final byte DEFAULT_DELAY = 5;
  public static final byte SCROLL_SPEED = 5;
  public static final byte DEFAULT_DIALOG_LINES = 2;
  public static final byte DEFAULT_SCROLLBAR_WIDTH = 10;
  public static final boolean UseImageCutTip = true;
  public static final int DefatlSound = 33;
  public static final byte DRAW_DOT_FONT_TYPE = 1;
  public static final int TouchScreenMaxButtons = 40;

  public static final boolean useNokiaGraphics = false;

  public static final boolean isBaiBaoXiangPinShenBan = false;//是否是百宝箱,屏审版本

  public static final boolean isGJ = false;
  public static final int TimerTick = 70;
  public static final int TimerTick_GC = 15;
  public static final int Logo1Time = 10;
  public static final int Logo2Time = isGJ ? 5 : 5;
  public static final int JarSize160 = 1;
  public static final int JarSize300 = 2;
  public static final int JarSize350 = 3;
  public static final int JarSize500 = 4;
  public static final int JarSizeNoLtd = 5;
  public static boolean isjiajihuo = true;
  public static final int LineHeight = 29;
  public static final int LineMargin = 5;
  public static final int LOGO_TICKS = 20;
  public static boolean isEnableBombTowSide = true;

  public static boolean loadingWithEffect = true;
  /**
   * Measured once, when Config is initialised: true if Runtime.totalMemory() reports under 800,000
   * bytes. Reading only compile-time constants of Config does not initialise the class, so this
   * runs on the first access to a non-constant member such as this one.
   */
  public static boolean isD508Lite = Runtime.getRuntime().totalMemory() < 800 * 1000;
  public static final int JarSize = 5;
  public static final boolean needTechText = false;
  public static final boolean supportTouchEvent = true;
  public static final boolean supportJustG = true;
  public static final boolean ForPS = false;
  public static final boolean supportKeyCD = false;
  public static final boolean supportNet = false;
  public static final boolean VisitWap = false;
  public static final boolean supportSkillLR = false;
  public static final boolean DefaultEnableLight = false; //不需要在字库中保存,是否默认开启背光灯
  public static final boolean DefaultEnableVibra = false; //不需要在字库中保存,是否默认开启震动
  public static final boolean supportCollide = true;
  public static final boolean useDoubleColorFont = true;
  public static final int SizeAbleFontSize = 18;
  public static final int MAXSOUND = 100;
  public static final int SoundStep = 33;
  public static final int SoundSplit = 3;

  /**
   * Left non-final, unlike alphaCacheSize, so it can be changed at run time.
   */
  public static int alphaImageWH = 480;

}
