package mdpi.st;

import android.graphics.Path;
import mdpi.com.digitalcolor.group.SimpleGroup;
import mdpi.com.digitalcolor.pub.Font;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Text;

/**
 * Holds the game's shared state: mode, score, level progress, blades and per-level layout tables.
 * Most fields are static, so they outlive any one GameMain instance and are shared by all of them.
 */
public class GameMain implements GCanvas.OnShakeListener{
    public static final int LoadingStep = 3;
    public static final int shape_cut_time = 150;
    public static final int shape_length = 40;
    private static final int loadingW = 124;
    private static final int loadingH = 124;
    private static final byte GameMode_Common = 0;
    private static final byte GameMode_Bonus = 1;
    public static byte GType;
	public static final byte GTypeDown = 0;
    public static final byte GTypeUp = 1;
    public static final byte MODE_START = 0;
	public static final byte MODE_LOAD = 1;
	public static final byte MODE_PLAY = 2;
    public static final byte MODE_TEST_AI = 3;
	public static final byte MODE_READY = 4;
    public static final byte MODE_BONUS = 5;
    public static final byte MODE_RESULT = 6;
    public static final byte MODE_GAMEMENU = 7;
    public static final byte MODE_DAOCHANG = 8;
    public static final byte MODE_SELECT_LEVEL = 9;
    public static final byte MODE_COMPLETED = 10;
    public static final byte MODE_START_STORY = 11;
    /**
     * Holds one of the MODE_* values 0..11 and starts at MODE_START.
     */
    public static int mode = MODE_START;
    public static int BG_Y=0;

    public static final byte BLADE_DEFAULT = 0;
    public static final byte BLADE_FIRE = 1;
    public static final byte BLADE_WUYING = 2;
    public static final byte BLADE_ICE = 3;
    public static final byte BLADE_AK = 4;

    public static final byte SB_PAUSE = 0;
    public static final byte SB_BACK = 1;
    public static final byte SB_CONTINUE = 2;
    public static final byte SB_OK = 3;
    public static final byte SB_CANCEL = 4;

    public static int StartX;
    public static int StartY;
    public static Rectangle[] baffleRectangle;
    public static int count1;
    public static int count2;
    private static int countDoubleEffect;
    private static int countTechTip;
    private static boolean isHuiXinYiJi;
    private static int scoreDouble;
    private static int timeGroup;
    private static int scoreShowDouble = 0;
    public static Font font_mini = new Font(12);
    private static int bombR = 24;
    public static int effectCrazyTime = 0;
    public static int effectIceTime = 0;
    public static int effectDoubleTime = 0;
    /**
     * These three tables have seven entries each, while proDragonFruit has six. Anything that
     * indexes them must keep within each table's own length.
     */
    private static int[] probabilityDouble = {0, 2, 4, 6, 8, 10, 12};
    private static int[] probabilityCrazy = {0, 2, 4, 6, 8, 10, 12};
    private static int[] probabilityBomb = {0, 20, 40, 50, 60, 80, 100};
    private static int[] proDragonFruit = {2, 4, 6, 8, 10, 12};
    private static int probabilityWatermelon = 20;
    private static boolean[] blade = new boolean[4];
    public static int level = 0;
    public static byte bladeType = 0;
    /**
     * One row of three colours per blade type, indexed by BLADE_DEFAULT..BLADE_AK (0..4).
     * BLADE_ICE and BLADE_AK share identical rows. A new blade type needs a new row here.
     */
    public static final int[][] bladeColor = {
            {0x777777, 0xC9C9C9, 0xFF00FC},
            {0xC10D01, 0xFF8917, 0xFFF8AB},
            {0x030100, 0x12071F, 0xFFFFFF},
            {0x185EB0, 0x8DD2EF, 0xF2FAFF},
            {0x185EB0, 0x8DD2EF, 0xF2FAFF}};
    private static boolean useAK = false;

    GSPlay gs;

    private final int BaffleCellWidth;
    // per level: baffle blocks in cells of BaffleCellWidth
    public final int[][][] baffles;
    public boolean showSkillRight;
    int OffsetW;
    private int comboNum;
    private int hitTimeCount;
    private int[] scoreIconAni;
    private int iCrazyY;
    private final int lifeOffset;
    private int iCountAK;
    int KeyPressTimeCount;
    int KeyPressTimeCD;
    int KeyPressTimeX;
    int KeyPressTimeY;
    int KeyPressTimeW;
    int KeyPressTimeH;
    private BladeEffect[] bladeEffect;
    private int countDaoChangBt;
    private int[] daochangBtn;
    private int[][] bladePos;
    private int bladeSel;
    int offset;
    private int Unlock_Daochang;
    private int Unlock_BladeFire;
    private int Unlock_BladeIce;
    private int[] UNLOCK_ICON;
    int iCountResult;
    private final String[] LevelName;
    private int levelIntroX;
    private int levelIntroY;
    private int iLevelSel;
    private int iLevelIndex;
    private int countLevel;
    private int countSpeak;
    private String levelTip;
    private int[] UNLOCK_TASK;
    private int[] TASK_TIP;
    private int[][] LevelPos;
    private boolean showTask;
    int x;
    int y;
    int w;
    int h;
    int countBlade;
    int countBladeBack;
    int bladeMinLen;
    int bladeWidth;
    private int[][] WuYingPos;
    private int comboTime;
    private int hitTime;
    private int hitNum;
    private int AKEffectOffset;
    public boolean supportShake;
    private long lasttime;
    
    public GameMain(GSPlay gsplay) {
        // Each baffle value below is a count of these cells. For example, a span of 32 cells
        // covers 32 * 20 = 640 units, and a span of 2 covers 40.
        BaffleCellWidth = 20;
        // Has 24 entries, one per level, the same count as LevelName, LevelPos, TASK_TIP,
        // levelStatus and levelNewMap. An empty entry means that level has no baffles. Each block
        // has four values, such as {15, 0, 2, 18}.
        baffles = new int[][][]{
                {},
                {{0, 16, 32, 2}},
                {{9, 7, 2, 2}, {21, 7, 2, 2}, {15, 3, 2, 2}},
                {},
                {},
                {},
                {},
                {},
                {{9, 3, 2, 1}, {21, 3, 2, 1}, {15, 6, 2, 2}},
                {},
                {},
                {{15, 0, 2, 18}},
                {},
                {},
                {{0, 0, 32, 2}},
                {},
                {},
                {{9, 14, 2, 1}, {21, 14, 2, 1}, {15, 10, 2, 2}},
                {},
                {},
                {{15, 0, 2, 18}},
                {},
                {},
                {{15, 6, 2, 2}}};
        showSkillRight = false;
        OffsetW = 90;
        comboNum = 0;
        hitTimeCount = 0;
        scoreIconAni = new int[]{0, 1, 2, 1, 2};
        iCrazyY = 54;
        lifeOffset = 2;
        iCountAK = 0;
        KeyPressTimeCount = 0;
        KeyPressTimeCD = 0;
        KeyPressTimeX = 20;
        KeyPressTimeY = 303;
        KeyPressTimeW = 50;
        KeyPressTimeH = 14;
        bladeEffect = new BladeEffect[5];
        countDaoChangBt = -1;
        daochangBtn = new int[]{0, 1, 4, 3, 2, 3, 4, 1};
        bladePos = new int[][]{{60, 120}, {180, 120}, {300, 120}, {420, 120}};
        bladeSel = 0;
        offset = 2;
        // These three fields must be assigned before UNLOCK_ICON is built. The array copies their
        // values when it is created, so moving them later would leave 0 in those slots.
        Unlock_Daochang = 20;
        Unlock_BladeFire = 21;
        Unlock_BladeIce = 22;
        // Has 14 entries, parallel to UNLOCK_TASK, which also has 14.
        UNLOCK_ICON = new int[]{Unlock_Daochang, 14, 16, 4, 5, 6, Unlock_BladeIce, 7, 8, 9, 10, 11, Unlock_BladeFire,
                12};
        iCountResult = 0;
        // Has 24 level names in level order, matching the other per-level tables.
        LevelName = new String[]{"\u8e0f\u4e0a\u65c5\u9014", "\u9053\u573a\u7684\u5386\u7ec3",
                "\u522b\u78b0\u70b8\u5f39", "\u53cc\u500d\u9999\u8549", "\u4fee\u884c\u7684\u6210\u679c",
                "\u51fa\u51fb\u5427\uff01", "\u51b0\u5f71\u5200\u79d8\u8bc0", "\u75af\u72c2\u5fcd\u8005",
                "\u79d8\u5bc6\u4efb\u52a1", "\u51b0\u5f71\u8fde\u73af", "\u4e50\u6b64\u4e0d\u75b2",
                "\u8349\u8393\u52c7\u58eb", "\u706b\u5f71\u5200\u79d8\u8bc0", "\u706b\u5f71\u65b0\u624b",
                "\u897f\u7ea2\u67ff\u8fbe\u4eba", "\u8fde\u73af\u5927\u5e08", "\u706b\u5f71\u5fcd\u8005",
                "\u706b\u9f99\u679c\u8fbe\u4eba", "\u65e0\u61c8\u53ef\u51fb", "\u624b\u5230\u64d2\u6765",
                "\u6b7b\u6218\u5230\u5e95", "\u4e07\u65e0\u4e00\u5931", "\u4f1f\u5927\u7684\u5fcd\u8005",
                "\u6d85\u69c3\u91cd\u751f"};
        levelIntroX = 20;
        levelIntroY = 245;
        iLevelSel = 0;
        iLevelIndex = 0;
        countLevel = 0;
        countSpeak = 0;
        levelTip = "";
        // Has -1 at index 1, where every other slot holds a number.
        UNLOCK_TASK = new int[]{18, -1, 19, 20, 21, 22, 34, 23, 24, 25, 26, 27, 32, 28};
        // Has 24 entries, one per level. -1 marks a level with no tip.
        TASK_TIP = new int[]{-1, -1, -1, 19, 20, -1, -1, 29, -1, -1, -1, 30, 27, -1, 28, -1, -1, 31, -1, 20, -1, -1, -1,
                -1};
        // Has 24 points, one per level, in the same order as LevelName.
        LevelPos = new int[][]{{170, 173}, {135, 197}, {83, 211}, {59, 250}, {96, 274}, {140, 251}, {176, 218},
                {216, 235}, {225, 189}, {240, 148}, {286, 163}, {300, 222}, {273, 263}, {321, 259}, {383, 279},
                {437, 249}, {392, 229}, {438, 191}, {452, 144}, {400, 152}, {348, 143}, {306, 123}, {365, 105},
                {430, 97}};
        showTask = false;
        x = 120;
        y = 10;
        w = 240;
        h = 300;
        countBlade = -1;
        countBladeBack = -1;
        bladeMinLen = 60;
        bladeWidth = 8;
        // Four fixed positions, one per table row.
        WuYingPos = new int[][]{{40, 80}, {440, 80}, {40, 230}, {440, 230}};
        comboTime = -1;
        hitTime = -1;
        hitNum = 0;
        AKEffectOffset = 30;
        supportShake = true;
        lasttime = 0L;
        gs = gsplay;
    }
    int iCountReady;
    /**
     * Clears the caches of SimpleGroup and of five static Res bins. Because they are static, this
     * affects every caller using them, not just this instance.
     */
    public void clearAllBin(){
    	SimpleGroup.clearCache();
    	Res.binCover.clearCache();
    	Res.binSetting.clearCache();
    	Res.binLevel.clearCache();
    	Res.binDaochang.clearCache();
    	Res.binResult.clearCache();
    }

    private void startShowSkill(){
    	// countShowSkill starts at 0, so setting it to 1 is what changes its state from the
    	// default.
    	countShowSkill = 1;
    }
	
	private int max;
	private static int cntLoading = 0;
	
	public static final byte Level_Locked = 0;
    public static final byte Level_Unlocked = 1;
    public static final byte Level_Passed = 2;

	/**
	 * Has 24 entries, one per level. Only level 0 starts as Level_Unlocked and every other level
	 * starts as Level_Locked. This array is static and mutable, so changes persist for the life of
	 * the class.
	 */
	public static byte[] levelStatus = {Level_Unlocked, Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked,Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked, Level_Locked, Level_Locked,    Level_Locked};
	/**
	 * Has 24 entries, with true at indices 2, 5, 8, 11, 14, 17, 20 and 23, which is every third
	 * level starting from index 2.
	 */
	private static final boolean[] levelNewMap = {false, false, true, false, false, true, false, false, true, false, false, true, false, false, true, false, false, true, false, false, true, false, false, true};
    
    int eh, ew, ex, ey, endX, endY;
	
	/**
	 * Drawn once, when the class is loaded, and not again for each new game or instance.
	 */
	public static int tempTriangle = GCanvas.NextInt(1, 360);
    private byte[] data = new byte[2];
    private int prevmode = -1;
    private int nextmode = -1;
   
	public static int firstrumn;
	private int iCountHand=0,iCountHand1=0;
	
	int mulGameTip = 0;

	int iCountBonus;
	
	 int zoomW;
	 int zoomH;

	int gmFontW;
	public static boolean isFight = false;
	
	public static Image imgSmsWait;
    public static Image imgBoxCon;
    
	public static Image imgBoxSide;
	
	private String dataKey;
	public static int scoreHigh = 0;
	
	public static int countAddScore = 0;
    private  int countGameTip;
    private int countDaochang;
    private int countCharacter = -1;
    private int gameMenuX=145, gameMenuY=55, gmBoxH = 230;
	public static long addtime= 0;
	public static boolean showSms = false;
	 private int countShowSkill;
	public static int smsIndex;
	public static final int SmsStatus_Intro = 0;
	public static final int SmsStatus_Sending = 1;
	public static final int SmsStatus_OK = 2;
	public static final int SmsStatus_Failure = 3;
	public static final int SmsStatus_Success = 4;
	public int smsStatus;
	public static final int SmsIndex_Level = 0;
	public static final int SmsIndex_BladeFire = 1;
	private static final int SmsIndex_BladeWuYing = 2;
	private static final int SmsIndex_BladeIce = 3;
	public static int smLevel;
	
	public static boolean enableTimer = false;
	public static boolean isShowSmsWait = false;
		
	int bombIndex;
	boolean needShowCompleted;
	/**
	 * Six colours. An index into this array must stay within 0..5.
	 */
	public static int[] colorHit =
    	new int[]{0xffef4f,0xa140ce,0x94d1ff,0x195df8,0xbef300,0xee8330};

    /**
     * Sized for four blades, like blade and bladePos, while bladeColor has five rows.
     */
    public static int[] bladeNum = new int[4];

    private boolean achieve;
    boolean bInit;
    private int comboNumWhenIce;
    private int comboScore;
    private int comboTip;
    private int countFive;
    private int countWave;
    private boolean cutAllBombs;
    private boolean cutAllCommanFruits;
    private boolean cutAllCrazyBanana;
    private boolean cutAllDoubleBanana;
    private boolean cutAllDragonfruit;
    private boolean cutAllSpecialFruits;
    private boolean cutAllStarfruit;
    private boolean cutAllStrawberry;
    private boolean cutAllTomato;
    private boolean cutAllWatermelon;
    private boolean cutEightFruits;
    private boolean cutFiveFruits;
    private boolean cutHuolongguo;
    private boolean cutNineFruits;
    private boolean cutSevenFruits;
    private boolean cutSixFruits;
    private boolean cutTenFruits;
    private String dot;
    public int fX;
    public int fY;
    private int firstCut;
    private int fromX;
    private int fromY;
    int[] fruitOnTheScreen;
    private String[] gameTip;
    private Image goldImg;
    private Image goldImg2;
    private int groupFruitCount;
    private int hitMaxNum;
    private int hitType;
    private int iSelGM;
    private int iSelGMIndex;
    Image imgBack;
    Image imgEffect;
    private int lastCut;
    private Text levelIntroText;
    private int life;
    private int lifeCount;
    private String[] loadingTips;
    public boolean needUnlockLevel;
    boolean needUpload;
    private Path path;
    private int proDragon;
    private int rf;
    int smsH;
    boolean smsHasLB;
    boolean smsHasRB;
    int startX;
    int startY;
    public int tX;
    public int tY;
    private String[] techTip;
    private int temp;
    int[] tep;
    private int time;
    private int timeFruit;
    private int timePause;
    private int timeWave;
    private int toX;
    private int toY;
    public Text[] txtDaochang;
    private int useFire;
    private int useFireCutBomb;
    private int useIce;
    private boolean useWuYing;
    private int waveFruitCount;
    private int score = 0;
    private int scoreTotal = 0;
    private int scoreShow = 0;
    private int scoreBonus = 0;
    private int scoreCommon = 0;
    private byte gameMode = 0;
    private boolean initWhenChange = true;
    boolean updateScoreThisTime = false;
    private boolean hasSpecialFruit = false;
    private boolean hasSpecialFruit1 = false;
    private int[] getMaxPointers = null;
    private int addSocreOffset = 0;
    private boolean cutBombThisStage = false;
    private boolean cutBombSound = false;
    private boolean cutBomb = false;
    private int countSkill = 0;
    private int countSkillNum = 6;
    private String[] skillEmpty = {"\u5df2\u7528\u5149", "\u8bf7\u8fdb\u5165\u9053\u573a\u83b7\u53d6"};
    int countBladeWuYing = -1;
    private int probability_BOMB = 0;
    private int probability_CRAZY = 0;
    private int probability_DOUBLE = 0;
    boolean fruitBOMB = false;
    boolean fruitCRAZY = false;
    boolean fruitDOUBLE = false;
    public int rotate = 0;
    public int imgIndexY = 0;
    public int imgIndexX = 0;
    /**
     * The five fruit lists and the blade lists are built with the same arguments, (11, 10), and
     * each instance gets its own lists.
     */
    private FruitList fruitsWuYing = new FruitList(11, 10);
    private FruitList fruits = new FruitList(11, 10);
    private FruitList fruitsCuted = new FruitList(11, 10);
    private FruitList fruitsCuting = new FruitList(11, 10);
    private FruitList fruitsJuice = new FruitList(11, 10);
    private BladeList bladeTable = new BladeList(11, 10);
    private BladeEffectList bladeEff = new BladeEffectList(11, 10);

}
