package mdpi.st;

import android.graphics.Path;
import mdpi.com.digitalcolor.group.SimpleGroup;
import mdpi.com.digitalcolor.pub.Font;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Text;
import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.bin.Bin;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import main.STA;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Triangle;
import com.tencent.webnet.WebNetInterface;

/**
 * Holds one play session's state in instance fields and the progress that other classes read in
 * static fields. Implementing the shake listener lets a device shake toggle the AK mode through
 * changeAKStatus once initShake has registered this object.
 */
public class GameMain implements GCanvas.OnShakeListener{
    public static final int LoadingStep = 3;
    public static final int shape_cut_time = 150;
    public static final int shape_length = 40;
    private static final int loadingW = 124;
    private static final int loadingH = 124;
    private static final byte GameMode_Common = 0;
    private static final byte GameMode_Bonus = 1;
    /**
     * Gravity variant of the current stage: initGame sets it to 1 for the levels flagged in
     * levelNewMap and to 0 otherwise, and updateCutLogic flips the sign of the vertical speed
     * given to the two halves of a cut fruit when it is 1.
     */
    public static byte GType;
	public static final byte GTypeDown = 0;
    public static final byte GTypeUp = 1;
    /**
     * _changeMode, _leaveMode, _paint and several other switches test the literal values 1 to 11
     * rather than these names, so renumbering a constant means updating every such case label as
     * well.
     */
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
     * Current screen. It is only reassigned inside _changeMode from nextmode, so code that calls
     * setMode keeps seeing the old value until the next _changeMode call.
     */
    public static int mode = MODE_START;
    /**
     * Vertical offset of the background image, subtracted in drawGameBG. Blade and AK animations
     * set it to 10 on a few frames and back to 0 afterwards, which makes the background jump for a
     * short shake effect.
     */
    public static int BG_Y=0;

    /**
     * Blade types index the rows of bladeColor. The learned flags blade[] and the counts
     * bladeNum[] are shifted by one: index 0 is the fire blade (type 1), 1 the wuying blade (type
     * 2), 2 the ice blade (type 3), and blade[3] is the AK.
     */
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
    /**
     * Frame counters shared by most draw methods; _changeMode resets both to 0 on every mode
     * change, and the loading, menu and story screens give count1 their own start values and
     * ranges.
     */
    public static int count1;
    public static int count2;
    /**
     * Frames left of the overlay that drawDouble plays when the double effect reaches 13 ticks; it
     * counts down from 13 and the overlay shows one of six strips per two frames.
     */
    private static int countDoubleEffect;
    private static int countTechTip;
    /**
     * Set by the line finders when a cut covers three or more fruits. IsOnline and IsOnline1 clear
     * it when a hit fruit lies more than 5 pixels (squared distance over 25) from the line, and
     * the scoring methods add 10 points and show a tip while it stays true.
     */
    private static boolean isHuiXinYiJi;
    /**
     * Points earned while the double effect runs or in the bonus stage. updateGameLogic adds the
     * total to score once more when the double effect ends or the clock reaches 1, which is how
     * the effect doubles those points.
     */
    private static int scoreDouble;
    /**
     * Ticks until newFruit starts the next batch; a batch only starts when it is 0 and time is
     * above 0. Bombs and the end of a crazy effect set it to a random 7..15 so the screen stays
     * empty for a while.
     */
    private static int timeGroup;
    private static int scoreShowDouble = 0;
    public static Font font_mini = new Font(12);
    /**
     * Hit radius used for bombs instead of the fruit's own r, so a bomb counts as on a line when
     * its squared distance is at most 576.
     */
    private static int bombR = 24;
    /**
     * Effect durations in timer ticks: startCRAZY adds 45 per crazy banana, startICE sets 150,
     * startDOUBLE adds 150. updateGameLogic counts each down by one per tick.
     */
    public static int effectCrazyTime = 0;
    public static int effectIceTime = 0;
    public static int effectDoubleTime = 0;
    /**
     * Probability tables indexed by the step counters probability_DOUBLE, probability_CRAZY and
     * probability_BOMB. newFruit advances a step once per batch and resets it to 0 after the item
     * spawns; the item appears when a 1..100 roll is below the table entry at the current step.
     * newLeveSystem rebuilds these arrays per level.
     */
    private static int[] probabilityDouble = {0, 2, 4, 6, 8, 10, 12};
    private static int[] probabilityCrazy = {0, 2, 4, 6, 8, 10, 12};
    private static int[] probabilityBomb = {0, 20, 40, 50, 60, 80, 100};
    /**
     * Dragon fruit chance per hit level: startHit copies entry hitType (0..5) into proDragon, and
     * newFruit spawns a dragon fruit when its roll is below proDragon, then resets proDragon to 0.
     */
    private static int[] proDragonFruit = {2, 4, 6, 8, 10, 12};
    /**
     * Threshold for the forced special fruit: in levels 4, 11, 12 and 14 a roll below it replaces
     * the drawn fruit with that level's target fruit. newLeveSystem lowers it to 10 for level 4.
     */
    private static int probabilityWatermelon = 20;
    /**
     * Learned flags for the four skill buttons, persisted at RMS slot 849; loadGame sets entries 1
     * and 3 true regardless of what was stored.
     */
    private static boolean[] blade = new boolean[4];
    public static int level = 0;
    public static byte bladeType = BLADE_DEFAULT;
    /**
     * Three colours per blade type, used by paintBlade for the outer, middle and inner triangle
     * pairs of the slash.
     */
    public static final int[][] bladeColor = {
            {0x777777, 0xC9C9C9, 0xFF00FC},
            {0xC10D01, 0xFF8917, 0xFFF8AB},
            {0x030100, 0x12071F, 0xFFFFFF},
            {0x185EB0, 0x8DD2EF, 0xF2FAFF},
            {0x185EB0, 0x8DD2EF, 0xF2FAFF}};
    /**
     * Whether the AK mode was active when the pause menu's return option was chosen; saveGame
     * stores it and loadGame puts iCountAK at 1100 when it is set.
     */
    private static boolean useAK = false;

    GSPlay gs;

    /**
     * Cell size in pixels for the baffles table; drawGameBaffle multiplies the cell coordinates by
     * the literal 20 rather than reading this field.
     */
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
        BaffleCellWidth = 20;
        // Each block is {column, row, width, height} in cells. drawGameBaffle only reads the
        // column and row and draws fixed shapes at them; for example the level 2 block {9, 7, ...}
        // becomes a 2x2 patch whose top-left cell is at pixel (180, 140).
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
        // Horizontal spacing of the four skill buttons. drawSkill places button i at 240 - 45 + (i
        // - 1) * 90, so the buttons sit at x 105, 195, 285 and 375, and drawTechTip aims its
        // pointers with the same formula.
        OffsetW = 90;
        comboNum = 0;
        hitTimeCount = 0;
        // Frame order of the three-strip score icon; drawScore picks strip scoreIconAni[comboTime
        // % 5] during the first four frames after a combo.
        scoreIconAni = new int[]{0, 1, 2, 1, 2};
        // Baseline y for the crazy and double banners; the life hearts use iCrazyY - 28, which is
        // 26.
        iCrazyY = 54;
        lifeOffset = 2;
        iCountAK = 0;
        KeyPressTimeCount = 0;
        KeyPressTimeCD = 0;
        KeyPressTimeX = 20;
        KeyPressTimeY = 303;
        KeyPressTimeW = 50;
        KeyPressTimeH = 14;
        // Five slots for blade sparks: paintBlade fills slot 0 on countBlade 5 and slot 4 on
        // countBlade 1, each at a point further along the slash, and initGame replaces the array
        // each stage.
        bladeEffect = new BladeEffect[5];
        // -1 means the dojo button highlight is idle. setTechTip for tip 7 raises it to 0, and
        // drawDaochangButton then advances it while the timer runs and stops it at -1 once
        // countDaoChangBt / 2 reaches 6, i.e. after 12 frames.
        countDaoChangBt = -1;
        daochangBtn = new int[]{0, 1, 4, 3, 2, 3, 4, 1};
        // Centres of the four blade slots on the dojo screen, 120 pixels apart; the same indexes
        // select blade[], bladeNum[] and the touch buttons 1000 to 1003.
        bladePos = new int[][]{{60, 120}, {180, 120}, {300, 120}, {420, 120}};
        bladeSel = 0;
        // Divisor that turns drawBonus's frame counter into animation steps of two frames, and the
        // scale of the AK shot window in shot.
        offset = 2;
        // Unlock codes 20, 21 and 22 sit above the fruit image indexes 0..16, which lets
        // UNLOCK_ICON mix fruit icons and special icons; drawUnlockIcon and getUnlockIcon treat
        // values up to 16 as fruit image index plus one.
        Unlock_Daochang = 20;
        Unlock_BladeFire = 21;
        Unlock_BladeIce = 22;
        // Unlock icon per level for levels 0..13 only (14 entries); drawResult reads it only when
        // level is below 14.
        UNLOCK_ICON = new int[]{Unlock_Daochang, 14, 16, 4, 5, 6, Unlock_BladeIce, 7, 8, 9, 10, 11, Unlock_BladeFire,
                12};
        iCountResult = 0;
        // Level titles indexed by level, shown in the map's task box as "number.title" and in the
        // achievement text of the result screen.
        LevelName = new String[]{"\u8e0f\u4e0a\u65c5\u9014", "\u9053\u573a\u7684\u5386\u7ec3",
                "\u522b\u78b0\u70b8\u5f39", "\u53cc\u500d\u9999\u8549", "\u4fee\u884c\u7684\u6210\u679c",
                "\u51fa\u51fb\u5427\uff01", "\u51b0\u5f71\u5200\u79d8\u8bc0", "\u75af\u72c2\u5fcd\u8005",
                "\u79d8\u5bc6\u4efb\u52a1", "\u51b0\u5f71\u8fde\u73af", "\u4e50\u6b64\u4e0d\u75b2",
                "\u8349\u8393\u52c7\u58eb", "\u706b\u5f71\u5200\u79d8\u8bc0", "\u706b\u5f71\u65b0\u624b",
                "\u897f\u7ea2\u67ff\u8fbe\u4eba", "\u8fde\u73af\u5927\u5e08", "\u706b\u5f71\u5fcd\u8005",
                "\u706b\u9f99\u679c\u8fbe\u4eba", "\u65e0\u61c8\u53ef\u51fb", "\u624b\u5230\u64d2\u6765",
                "\u6b7b\u6218\u5230\u5e95", "\u4e07\u65e0\u4e00\u5931", "\u4f1f\u5927\u7684\u5fcd\u8005",
                "\u6d85\u69c3\u91cd\u751f"};
        // Top-left of the character tip text; drawCharacterTip draws the text there and registers
        // a 433x54 button with code 55 over it.
        levelIntroX = 20;
        levelIntroY = 245;
        iLevelSel = 0;
        iLevelIndex = 0;
        countLevel = 0;
        countSpeak = 0;
        levelTip = "";
        // Task box unlock image per level 0..13 in the level bin; drawTaskBonus draws it only when
        // the entry is above 0, so -1 hides the line.
        UNLOCK_TASK = new int[]{18, -1, 19, 20, 21, 22, 34, 23, 24, 25, 26, 27, 32, 28};
        // Fruit hint image per level in the level bin, or -1 for none; drawSelectLevel shows the
        // hint line only for positive entries, and level 19 adds a second image.
        TASK_TIP = new int[]{-1, -1, -1, 19, 20, -1, -1, 29, -1, -1, -1, 30, 27, -1, 28, -1, -1, 31, -1, 20, -1, -1, -1,
                -1};
        // Map position of each of the 24 level buttons. drawSelectLevel registers a 50x50 button
        // centred there and draws a path from level i to i + 1 once level i is passed.
        LevelPos = new int[][]{{170, 173}, {135, 197}, {83, 211}, {59, 250}, {96, 274}, {140, 251}, {176, 218},
                {216, 235}, {225, 189}, {240, 148}, {286, 163}, {300, 222}, {273, 263}, {321, 259}, {383, 279},
                {437, 249}, {392, 229}, {438, 191}, {452, 144}, {400, 152}, {348, 143}, {306, 123}, {365, 105},
                {430, 97}};
        showTask = false;
        // Geometry of the level task box: 240 wide and 300 high at y 10; drawSelectLevel sets x to
        // 240 for levels 0..9 and to 240 - w, i.e. 0, for later levels.
        x = 120;
        y = 10;
        w = 240;
        h = 300;
        countBlade = -1;
        countBladeBack = -1;
        // How far an automatic slash extends past its first and last fruit; a single-fruit slash
        // starts bladeMinLen + 20 = 80 pixels away from the fruit.
        bladeMinLen = 60;
        bladeWidth = 8;
        // Corners of the wuying slash. drawBlade draws three strokes between consecutive points,
        // (40,80) to (440,80), then to (40,230), then to (440,230), forming a Z across the screen.
        WuYingPos = new int[][]{{40, 80}, {440, 80}, {40, 230}, {440, 230}};
        comboTime = -1;
        hitTime = -1;
        hitNum = 0;
        // Spacing in pixels between AK hit effects; addAKEffect places one effect per 30 pixels of
        // the longer axis of a move.
        AKEffectOffset = 30;
        supportShake = true;
        // Time of the last accepted or ignored shake, used by onShake to ignore shakes that come
        // less than 2000 ms apart.
        lasttime = 0L;
        gs = gsplay;
    }
    /**
     * Frame counter of the ready screen; drawReady switches to play when it reaches 31.
     */
    int iCountReady;
    /**
     * Drops the cached images of the cover, settings, level, dojo and result screens; _changeMode
     * calls it on entering the loading screen, before the game bins are fetched.
     */
    public void clearAllBin(){
    	SimpleGroup.clearCache();
    	Res.binCover.clearCache();
    	Res.binSetting.clearCache();
    	Res.binLevel.clearCache();
    	Res.binDaochang.clearCache();
    	Res.binResult.clearCache();
    }

    /**
     * Starts the one-time skill bar reveal; drawSkill counts countShowSkill up from 1 and sets
     * tutorial flag 10 when it reaches 13, which makes the first three skill buttons visible.
     */
    private void startShowSkill(){
    	countShowSkill = 1;
    }
	
	/**
	 * Best line weight found so far in findLineAI; it starts at -10 so that any single fruit, even
	 * a bomb at -1, beats it.
	 */
	private int max;
	/**
	 * Loading progress from -1 in steps of 5 every other frame. _loading runs when the value is
	 * even, and paintLoading switches to the ready screen once it reaches 120.
	 */
	private static int cntLoading = 0;
	
	/**
	 * Level states stored per level in levelStatus and persisted at RMS slot 161; unlockLevel
	 * moves a level to Passed and the next one to Unlocked.
	 */
	public static final byte Level_Locked = 0;
    public static final byte Level_Unlocked = 1;
    public static final byte Level_Passed = 2;

	/**
	 * Status of all 24 levels; static so the result screen, the map and saveGame share it. Only
	 * level 0 starts unlocked.
	 */
	public static byte[] levelStatus = {Level_Unlocked, Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked,Level_Locked, Level_Locked,Level_Locked, Level_Locked, Level_Locked, Level_Locked, Level_Locked, Level_Locked,    Level_Locked};
	/**
	 * True for levels 2, 5, 8, 11, 14, 17, 20 and 23: those stages use GType 1 and getFruitPos
	 * returns spawn position 1 for them.
	 */
	private static final boolean[] levelNewMap = {false, false, true, false, false, true, false, false, true, false, false, true, false, false, true, false, false, true, false, false, true, false, false, true};
    
    int eh, ew, ex, ey, endX, endY;
	
	/**
	 * Angle of the current slash, passed to Triangle and Tools helpers; startBlade and
	 * _pointerMoved set it from the slash direction and paintBlade builds the blade width
	 * perpendicular to it.
	 */
	public static int tempTriangle = GCanvas.NextInt(1, 360);
    /**
     * Two bytes that upload fills with level + 1 and the blade-use flags before turning them into
     * dataKey.
     */
    private byte[] data = new byte[2];
    /**
     * Mode bookkeeping for _changeMode: nextmode holds a queued mode or -1 when nothing is
     * pending, and prevmode tells _leaveMode what to release.
     */
    private int prevmode = -1;
    private int nextmode = -1;
   
	public static int firstrumn;
	/**
	 * Hand animation counters: setHand sets iCountHand to -10 so nothing is drawn for ten frames,
	 * and iCountHand1 counts the 45-frame pause after the hand reaches its target.
	 */
	private int iCountHand=0,iCountHand1=0;
	
	/**
	 * Number of messages left in a multi-message game tip; drawGameTip shows message
	 * gameTip.length - mulGameTip next.
	 */
	int mulGameTip = 0;

	int iCountBonus;
	
	 int zoomW;
	 int zoomH;

	int gmFontW;
	/**
	 * Fight flag passed through startGame; when false the result box shows an extra image and the
	 * pause menu shows the level goal.
	 */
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
	/**
	 * True while a purchase dialog is open. _paint then draws the demo scene and dialog instead of
	 * the mode screen, and updateGameLogic swings the offered blade every 30 ticks as a
	 * demonstration.
	 */
	public static boolean showSms = false;
	 private int countShowSkill;
	/**
	 * What the dialog sells: 0 activates the full game, 1..3 build the fire, wuying or ice blade
	 * workshop, which maps to bladeNum[smsIndex - 1].
	 */
	public static int smsIndex;
	/**
	 * Dialog states handled by setSms and drawSmsAlpha: intro asks for confirmation, sending hands
	 * over to the sender, OK reports a partial send, failure and success close the flow.
	 */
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
	/**
	 * Level most recently unlocked; drawSelectLevel plays the unlock animation at its map
	 * position, and it is persisted in RMS byte 545.
	 */
	public static int smLevel;
	
	/**
	 * Master switch for the stage clock: updateGameLogic only decreases time while it is true, and
	 * the combo bar, dojo button and hit banner freeze while it is false.
	 */
	public static boolean enableTimer = false;
	/**
	 * When true, _paint draws only the waiting logo from drawSmsWait.
	 */
	public static boolean isShowSmsWait = false;
		
	int bombIndex;
	boolean needShowCompleted;
	/**
	 * Screen flash colour per hit level 0..5, used by drawCutTip on the first banner frame.
	 */
	public static int[] colorHit =
    	new int[]{0xffef4f,0xa140ce,0x94d1ff,0x195df8,0xbef300,0xee8330};

    /**
     * Remaining uses of the fire, wuying and ice blades; a count of 10000 or more is treated as
     * unlimited and is never decreased. Only entries 0..2 are persisted.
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
    /**
     * Indexes into fruits of the fruits currently on screen, rebuilt by each line search.
     */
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
    /**
     * Reward of the selected level as {blade kind 1..3, count}, rolled by getBonus each time a
     * level is opened on the map and paid on result frame 58.
     */
    int[] taskBonus;
    /**
     * Stage clock in ticks; drawTime shows time / 15 as seconds, so 15 ticks make a second. The
     * value also gates sounds and tutorial hints.
     */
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
    /**
     * score is the running score of the current stage, scoreCommon keeps the normal stage score
     * once the bonus stage starts, and scoreTotal is their sum on the result screen.
     */
    private int score = 0;
    private int scoreTotal = 0;
    private int scoreShow = 0;
    private int scoreBonus = 0;
    private int scoreCommon = 0;
    private byte gameMode = GameMode_Common;
    /**
     * When false, the next _changeMode only switches mode and skips the counter reset, _leaveMode
     * and the per-mode setup; it is reset to true after that one change.
     */
    private boolean initWhenChange = true;
    boolean updateScoreThisTime = false;
    private boolean hasSpecialFruit = false;
    private boolean hasSpecialFruit1 = false;
    /**
     * Indexes into fruits chosen by the last line search, or null when no cut is pending. Each
     * search builds a new array, so stored indexes become stale once fruits is changed.
     */
    private int[] maxPointers = null;
    /**
     * Per-frame step of the animated score counters, set by addScore to max(1, |points| / 15): a
     * gain of 90 moves the display 6 per frame, a loss of 50 moves it 3.
     */
    private int addSocreOffset = 0;
    /**
     * Set when a non-fire cut hits a bomb; it denies the bonus stage at stage end and fails the
     * level 2 goal.
     */
    private boolean cutBombThisStage = false;
    private boolean cutBombSound = false;
    private boolean cutBomb = false;
    private int countSkill = 0;
    private int countSkillNum = 6;
    private String[] skillEmpty = {"\u5df2\u7528\u5149", "\u8bf7\u8fdb\u5165\u9053\u573a\u83b7\u53d6"};
    /**
     * -1 when no wuying slash runs, otherwise the stroke being drawn (0..2); pointer moves are
     * ignored and skill buttons refuse while it is not -1.
     */
    int countBladeWuYing = -1;
    /**
     * Current steps into the probability tables; see probabilityBomb and the others.
     */
    private int probability_BOMB = 0;
    private int probability_CRAZY = 0;
    private int probability_DOUBLE = 0;
    /**
     * Set when newFruit spawned that item in the current batch, so the next batch resets the
     * matching step to 0 instead of advancing it.
     */
    boolean fruitBOMB = false;
    boolean fruitCRAZY = false;
    boolean fruitDOUBLE = false;
    public int rotate = 0;
    public int imgIndexY = 0;
    public int imgIndexX = 0;
    private FruitList fruitsWuYing = new FruitList(11, 10);
    /**
     * fruits are the live fruits, fruitsCuted the flying halves, fruitsCuting the fruits hit by
     * the current slash (drawBlade skips non-wuying blades when it is empty), fruitsJuice the cut
     * fruits whose juice or tips are still animating, bladeTable the lingering slash marks drawn
     * behind fruits and bladeEff the AK hit effects.
     */
    private FruitList fruits = new FruitList(11, 10);
    private FruitList fruitsCuted = new FruitList(11, 10);
    private FruitList fruitsCuting = new FruitList(11, 10);
    private FruitList fruitsJuice = new FruitList(11, 10);
    private BladeList bladeTable = new BladeList(11, 10);
    private BladeEffectList bladeEff = new BladeEffectList(11, 10);

	/**
	 * 解锁条件
	 */
	private boolean completed(int level) {
		// Decides whether the stage just played met the goal of the given level, using the flags
		// that resetCompleted sets before the stage and that updateCutLogic and _onTimerTick
		// update during it. _changeMode calls it on entering the result screen only when life is
		// above 0. Levels 16, 18 and 20 compare with scoreHigh before the result screen replaces
		// it. For example level 2 passes with 420 points and no bomb cut, but fails with 390
		// points.
		boolean temp = false;
		switch (level) {
		case 0: 
			temp = true;
			break;
		case 1:
			// Level 1 only asks for one use of the wuying blade, whatever the score.
			temp = useWuYing;
			break;
		case 2:
			if (cutBombThisStage == false && scoreTotal >= 400) {
				temp = true;
			}
			break;
		case 3 :
			if (cutAllDoubleBanana && scoreTotal >= 500) {
				temp = true;
			}
			break;
		case 4 :
			if (cutAllWatermelon && scoreTotal >= 500) {
				temp = true;
			}
			break;
		case 5 :
			// scoreTotal - scoreCommon is the bonus stage score alone, so level 5 asks for 200
			// points earned in the bonus stage.
			if (scoreTotal - scoreCommon >= 200) {
				temp = true;
			}
			break;
		case 6 :
			if (useWuYing && cutSevenFruits && scoreTotal >= 600) {
				temp = true;
			}
			break;
		case 7 :
			if (cutAllCrazyBanana && scoreTotal >= 600) {
				temp = true;
			}
			break;
		case 8 :
			if (scoreTotal >= 700 && useIce > 0) {
				temp = true;
			}
			break;
		case 9 :
			// comboNumWhenIce is the longest cut made while the ice effect ran, so level 9 needs a
			// cut of at least three fruits during a freeze.
			if (scoreTotal >= 800 && comboNumWhenIce >= 3) {
				temp = true;
			}
			break;
		case 10 :
			if (scoreTotal >= 900 && comboNumWhenIce >= 6) {
				temp = true;
			}
			break;
		case 11 :
			if (scoreTotal >= 1000 && cutAllStrawberry) {
				temp = true;
			}
			break;
		case 12 :
			if (scoreTotal >= 1100 && cutAllStarfruit) {
				temp = true;
			}
			break;
		case 13 :
			if (scoreTotal >= 1200 && useFire > 0) {
				temp = true;
			}
			break;
		case 14 :
			if (scoreTotal >= 1300 && cutAllTomato) {
				temp = true;
			}
			break;
		case 15 :
			if (scoreTotal >= 1400 && cutEightFruits) {
				temp = true;
			}
			break;
		case 16 :
			if (useFire > 0 && scoreTotal > scoreHigh) {
				temp = true;
			}
			break;
		case 17 :
			if (cutAllDragonfruit && scoreTotal >= 1500) {
				temp = true;
			}
			break;
		case 18 :
			if (scoreTotal > scoreHigh && useIce > 0) {
				temp = true;
			}
			break;
		case 19 :
			if (cutAllWatermelon && cutAllStrawberry && scoreTotal >= 1000) {
				temp = true;
			}
			break;
		case 20 :
			if (scoreTotal > scoreHigh && useWuYing) {
				temp = true;
			}
			break;
		case 21 :
			// useFireCutBomb counts every bomb hit by the fire blade, across all its uses in the
			// stage.
			if (scoreTotal >= 2000 && useFireCutBomb >= 5) {
				temp = true;
			}
			break;
		case 22 :
			temp = cutTenFruits;
			break;
		case 23 :
			// Level 23 needs every bomb cut, since a bomb leaving uncut clears cutAllBombs, and a
			// final total of 0; each bomb costs 50 and addScore clamps the score at zero.
			if (scoreTotal == 0 && cutAllBombs) {
				temp = true;
			}
			break;
		}
		// needUnlockLevel is only raised on the first clear, while the level is still Unlocked;
		// drawSelectLevel then calls unlockLevel during its unlock animation.
		if (temp && levelStatus[level] == Level_Unlocked) { // 解锁新关卡，弹出提示
			needUnlockLevel = true;
		}
		System.out.println("第"+level+"关卡 ========================= " + temp);
		return temp;
	}
	
	/**
	 * Marks the level passed, unlocks the next one, records it in smLevel for the map animation
	 * and saves at once. Values outside 0..23 are ignored; level 23 has no successor and only
	 * plays the sound.
	 */
	private void unlockLevel(int level) {
		if (level < 0 || level > 23) {
			return;
		}
		levelStatus[level] = Level_Passed;
		if (level < 23) {
			levelStatus[level + 1] = Level_Unlocked;
			smLevel = level + 1;
			Sound.playShortSound(R.raw.se_unlock);
		} else if (level == 23) {
			Sound.playShortSound(R.raw.se_unlock);
			System.out.println("恭喜你，通关了");
		}
		saveGame();
	}
	
	/**
	 * 重置小关完成条件
	 */
	private void resetCompleted() {
		// Resets the goal flags for a new stage: the cutAll flags start true and _onTimerTick
		// clears them when a fruit of that kind leaves uncut, while the cut-size flags start false
		// and updateCutLogic sets them for long cuts.
		firstCut 				= -1;
		cutBombThisStage = false;					// 点击了炸弹
		useWuYing 				= false;
		achieve 				= false;
		cutHuolongguo 			= false;
		useIce 					= 0;
		cutAllWatermelon		= true;
		cutAllTomato			= true;
		cutAllCommanFruits 		= true;
		cutAllSpecialFruits 	= true;
		cutAllBombs				= true;
		cutFiveFruits			= false;
		useFire 				= 0;
		cutSixFruits 			= false;
		cutSevenFruits 			= false;
		cutEightFruits 			= false;
		cutNineFruits 			= false;
		cutTenFruits 			= false;
		useFireCutBomb 			= 0;
		hitMaxNum 				= 0;
		cutAllDoubleBanana 		= true;
		cutAllCrazyBanana 		= true;
		cutAllStrawberry 		= true;
		cutAllStarfruit 		= true;
		cutAllDragonfruit 		= true;
		comboNumWhenIce 		= 0;
	}
	
	/**
	 * Applies a mode queued by setMode; callers run it once per frame outside this file. mode is
	 * assigned before _leaveMode because _leaveMode reads the new mode to decide whether play
	 * assets stay loaded when pausing or entering the bonus stage.
	 */
	public void _changeMode() {
		if (nextmode >= 0) {
			GCanvas.ClearBtn();
			prevmode = mode;	
			mode = nextmode;
			nextmode = -1;
			if (!initWhenChange) {
				initWhenChange = true;
				return ;
			}
			// Both frame counters restart at 0 for every screen, so each draw method can treat
			// count1 as frames since entry.
			this.count1 = 0;
			this.count2 = 0;
			_leaveMode();
			GSPlay.clearTouchEvent();
			switch (mode) {
			case 1:	//loading
				Sound.stop();					
				dot = "";
				count1 = 0;
				count2 = 1;
				// The loading screen starts count1 at -2 and cntLoading at -1; with the even-frame
				// steps in paintLoading this makes _loading receive 4, 14, 24, 34, 44 and 54, so
				// its cases 4 and 5 fire once each.
				this.count1 = -2;
				cntLoading = -1;
				
				clearAllBin();
				if (Config.loadingWithEffect) {
					Res.binLoading = Res.getBin(Res.binLoading, "loading", 7);
				}
				C.loadTip = C.LoadTip[GCanvas.NextInt(1, C.LoadTip.length)-1];
				countCharacter = -1;
				break;
			case 2:
				// Tutorial step 7 keeps the clock stopped until its tip has been shown.
				if (Data.curTechID != 7 || Data.tipStatus[7]) {
					enableTimer = true;		//是否显示计时
				}
				gs.cv.startSensor();
				Sound.loopMusic(R.raw.bgm_long);
				// Returning from the pause menu (mode 7) skips this setup so the paused stage
				// continues with its fruits, score and clock.
				if (prevmode != 7) {
					// gameMode is only Bonus here right after drawBonus set it, so this initGame
					// prepares the bonus stage with a 150-tick clock while score fields are kept.
					if (gameMode == GameMode_Bonus) {
						initGame();
						if (Data.tipStatus[5] && !Data.tipStatus[6]) {
							Data.tipStatus[6] = true;
						}
					} else {
						if (level == 1 && !Data.tipStatus[7]) {
							setTechTip(7, (byte) 0);
						}
						if (level == 1 && Data.tipStatus[8] && !Data.tipStatus[10]) {
							startShowSkill();		//显示随小关出现的特效技能
						}
					}	
					countBlade 			=  0;
					countBladeWuYing 	= -1;
				}
				break;
			case 3:
				initGame();
				Res.binUI = Res.getBin(Res.binUI, "ui", 113);
				Res.binFruits = Res.getBin(Res.binFruits, "fruits", 52);
				break;
			case 4:
				Sound.loopMusic(R.raw.bgm_long);
				// The ready screen always starts a normal stage, so any bonus state from a
				// previous run is dropped before initGame.
				gameMode = GameMode_Common;
				initGame();
				Res.binUI = Res.getBin(Res.binUI, "ui", 113);
				Res.binFruits = Res.getBin(Res.binFruits, "fruits", 52);
				Res.binAk = Res.getBin(Res.binAk, "ak", 17);
				iCountReady = 0;
				Sound.loopMusic(R.raw.bgm_long);
				break;
			case 5:
				Sound.playMusic(R.raw.bgm_bonus);
				Res.binBonus = Res.getBin(Res.binBonus, "bonus", 8);
				iCountBonus = 0;
				break;
			case 6:
				Res.binSetting = Bin.getBin("setting", 26);
				Sound.stop();
				Sound.playMusic(R.raw.bgm_bonus);
				Res.binResult = Res.getBin(Res.binResult, "result", 20);
				iCountResult = 0;
				// The counter starts at the normal stage score and drawResult counts it up to the
				// total; for example 420 + 80 = 500 steps 420, 470, 520 and is then set to 500.
				scoreShow = scoreCommon;
				scoreTotal = scoreCommon + score;
				//判定完成
				achieve = life == 0 ? false:completed(level);
				needUpload = false;
				//判定结局
				needShowCompleted = achieve && level == 23 && levelStatus[level] != Level_Passed;
				// achieve and needShowCompleted are computed just before this save, while
				// levelStatus still holds the old state; the unlock itself happens later on the
				// map, so needShowCompleted is true only the first time level 23 is cleared.
				saveGame();
				// Taken before drawResult overwrites scoreHigh, so it still tells whether this run
				// set a new high score.
				updateScoreThisTime = scoreTotal > scoreHigh;
				gs.marqueenX = 240;
				break;
			case 7:
				Sound.stop();
				Res.binSetting = Bin.getBin("setting", 26);
				gmFontW = GCanvas.font.stringWidth("继续游戏");
				enableTimer = false;
				gs.marqueenX = 240;
				break;
			case 8:
				// One wrapped text per blade slot, combining its intro and unlock description and
				// split into an 80x50 box for drawDaochang.
				txtDaochang = new Text[4];
				for (int i = 0 ; i < 4 ; i++) {
					txtDaochang[i] = new Text();
					txtDaochang[i].setText(C.bladeIntro[i] + "，" + C.bladeUnlock[i], font_mini);
					txtDaochang[i].setScrollWidth(0);
					txtDaochang[i].splitByRect(80,50);
				}
				countDaochang = 0;
				countSpeak = 0;
				Sound.loopMusic(R.raw.bgm_long);
                Res.binResult = Res.getBin(Res.binResult, "result", 20);
                Res.binDaochang = Res.getBin(Res.binDaochang, "daochang", 41);
				bladeSel = 1; //初始化刀子选择参数
				// First dojo visit shows the welcome message; drawDaochang later sets tutorial
				// flag 8 and grants the 5 wuying blades.
				if (Data.tipStatus[8] == false) {
					Info.setInfo(Res.binDaochang.loadRawTemp(7), "道场是研习的场所|请收下@无影刀@X5吧！", -1);
				}				
				break;
			case 9:
				countLevel = 0;
				countSpeak = 0;
				showTask = false;
				Sound.loopMusic(R.raw.bgm_cover);
                Res.binResult = Res.getBin(Res.binResult, "result", 20);
                Res.binLevel = Res.getBin(Res.binLevel, "level", 42);
                Res.binFruitIcon = Res.getBin(Res.binFruitIcon, "fruiticon", 48);
                gs.marqueenX = 240;
				break;
			default:
				break;
			}// end of switch(mode)
		}
	}
	
	/**
	 * Resets everything a stage needs: lists, effect timers, combo state, speed levels and spawn
	 * tables. Only a normal stage resets life, score and goal flags and sets its clock; the bonus
	 * stage just gets 150 ticks and keeps scoreCommon for the result.
	 */
	public void initGame() {
		GType = 0;
		if (levelNewMap[level]) {
			GType = 1;
		}
		needUnlockLevel = false;
		KeyPressTimeCD = 0;
		iCountReady = 0;
		timeGroup = 0;
		enableTimer = true;
		fruits.clear();
		fruitsCuted.clear();
		fruitsCuting.clear();
		fruitsJuice.clear();
		bladeTable.clear();
		bladeType = BLADE_DEFAULT;
		probability_BOMB = 0;
		probability_CRAZY = 0;
		probability_DOUBLE = 0;
		effectCrazyTime = 0;
		effectIceTime = 0;
		effectDoubleTime = 0;
		isHuiXinYiJi = false;
		maxPointers = null;
		comboTime = -1;
		hitTime = -1;
		scoreShow = 0;
		addSocreOffset = 0;
		hitNum = 0;
		resetCombo(true);
		proDragon = 0;
		Fruit.speedLevel = 1;
		Fruit.speedOffset = 1;
		if (gameMode == GameMode_Common) {
			life = 3;
			lifeCount = -1;
			scoreCommon = 0;
			score = 0;
			// Levels 0 and 1 get 30 * 15 = 450 ticks and later levels 60 * 15 = 900 ticks, i.e. 30
			// and 60 seconds at 15 ticks per second.
			time = (level < 2 ? 30 : 60) * 15;
			resetCompleted();
		} else if (gameMode == GameMode_Bonus) {
			time = 150;
		}
		scoreBonus = 0;
		bladeEffect = new BladeEffect[5];
		newLeveSystem();
		hasSpecialFruit = false;
		hasSpecialFruit1 = false;
		initBaffleRectangle(level);
		clearTouchEvent();
	}
	
	public void clearTouchEvent() {
		// Clears the canvas touch flags and the slash state so a touch from the previous screen
		// does not cut or score in the new one.
		GCanvas.actionDown = false;
		GCanvas.actionMove = false;
		GCanvas.actionUp = false;
		countBlade = 0;
		fX = 0;
		fY = 0;
	}
	
	private void initBaffleRectangle(int level) {
		baffleRectangle = null;
	}
	
	/**
	 * 按小关设置炸弹、香蕉、火龙果等的生成概率
	 */
	private void newLeveSystem() {
		// Starts each level from the default tables and then overrides some per level: more double
		// bananas in level 3, more crazy bananas in many levels, steeper bomb tables in 13, 16,
		// 18..21 and 23, and doubled dragon fruit chances in level 17.
		probabilityBomb = new int[]{0, 20, 40, 50, 60, 80, 100};
		probabilityCrazy = new int[]{0, 2, 4, 6, 8, 10, 12};
		probabilityDouble = new int[]{0, 2, 4, 6, 8, 10, 12};
		proDragonFruit = new int[]{2, 4, 6, 8, 10, 12};
		switch (level) {
		case 3:
			probabilityDouble = new int[]{0, 4, 8, 12, 16, 20, 24};
			break;
		case 4:
			probabilityCrazy = new int[]{0, 4, 8, 12, 16, 20, 24};
			probabilityWatermelon = 10;
			break;
		case 6:
		case 7:
		case 11:
		case 12:
		case 14:
		case 15:
		case 22:
			probabilityCrazy = new int[]{0, 4, 8, 12, 16, 20, 24};
			break;
		case 13:
		case 16:
		case 21:
		case 23:
			probabilityBomb = new int[]{0, 30, 50, 60, 70, 90, 100};
			break;
		case 17:
			probabilityCrazy = new int[]{0, 4, 8, 12, 16, 20, 24};
			proDragonFruit = new int[]{4, 8, 12, 16, 20, 24};
			break;
		case 18:
		case 19:
		case 20:
			probabilityCrazy = new int[]{0, 4, 8, 12, 16, 20, 24};
			probabilityBomb = new int[]{0, 30, 50, 60, 70, 90, 100};
			break;
		default:
			break;
		}
	}
	
void setData(int x0,int y0,int w,int d){
	ex = x0;
	ey = y0;
	ew = w;
	eh = d;
}
	
	/**
	 * Releases the cached images of the screen being left. Leaving play keeps the UI and juice
	 * bins only when going to the bonus stage or the pause menu, and otherwise also stops the
	 * sensor started on entering play.
	 */
	private void _leaveMode() {
		switch (prevmode) {
		case 1:
			goldImg2 			= null;
			goldImg 			= null;
			dot 				= null;
			if (Res.binLoading != null) {
				Res.binLoading.clearCache();
			}
			break;
		case 2:
			if (mode == MODE_BONUS || mode == MODE_GAMEMENU) {
				// 进入奖励或暂停时不释放
			}else{
				if (Res.binUI != null) {
					Res.binUI.clearCache();
				}
				if (Res.binFruitJuice != null) {
					Res.binFruitJuice.clearCache();
				}
				gs.cv.stopSensor();
			}
		case 8:
			if (Res.binDaochang != null) {
				Res.binDaochang.clearCache();
			}
			break;
		case 3: 
			Res.binUI.clearCache();
			break;
		// The bonus bin is disposed and fetched again right away, so the next bonus stage gets a
		// fresh instance.
		case 5:
			if (Res.binBonus != null) {
				Res.binBonus.dispose(true);
				Res.binBonus = null;
			}
			if (Res.binBonus == null) {
				Res.binBonus = Res.getBin(Res.binBonus, "bonus", 8);
			}
			break;
		case 6:
			if (Res.binResult != null) {
				Res.binResult.clearCache();
			}
			if (Res.binSms != null) {
				Res.binSms.clearCache();
			}
			break;
		case 9:
			if (Res.binFruitIcon != null) {
				Res.binFruitIcon.clearCache();
			}
			break;
		default:
			break;
		}// end of switch(prevmode)
	}
	
	/**
	 * Queues a mode with full setup.
	 */
	public void setMode(int imode) {
		setMode(imode, true);
	}
	/**
	 * Stores the request only; _changeMode applies it on its next call, so one frame may call
	 * setMode several times and only the last request is applied.
	 */
	public void setMode(int imode, boolean init) {
		initWhenChange = init;
		nextmode = imode;
	}
	public void _keyPress() {
		switch (mode) {
		case 2:
			keyPress_Play();
			break;
		case 3:
			keyPress_TEST_AI();
			break;
		default:
			break;
		} // end of switch(mode)
	}
	
	/**
	 * Tests whether fruit p lies on the infinite line through pt1 and pt2: its squared distance
	 * must be within p.r squared, or 576 for a bomb. For r = 20, a distance of 10 pixels (100)
	 * hits but clears isHuiXinYiJi, since only hits within 5 pixels keep it.
	 */
	public static boolean IsOnline(Fruit p, Fruit pt1, Fruit pt2) {
		boolean flag = false;
		int l = distPointToLineSqr(p, pt1, pt2);
		Debug.print(l);
		int _r = p.fruitType == Fruit.FRUIT_BOMB ? bombR * bombR : p.r * p.r;
			if (l <= _r) {
				if (l > 25) {
					isHuiXinYiJi = false;
				}
					flag = true;
			} else {
				flag = false;
			}
		return flag;
	}
	
	/**
	 * Touch version of IsOnline: the radius is r + 5 for fruits and 24 for bombs, and
	 * findLineAI_Touch adds its own box check because this test alone ignores the segment ends.
	 */
	public static boolean IsOnline1(Fruit f, int x0, int y0, int x1, int y1) {
		boolean flag = false;
		int l = distPointToLineSqr(f, x0, y0, x1, y1);
		Debug.print(l);
		int _r = f.fruitType == Fruit.FRUIT_BOMB ? bombR * bombR : (f.r + 5) * (f.r + 5);
			if (l <= _r) {
				if (l > 25) {
					isHuiXinYiJi = false;
				}
				flag = true;
			} else {
				flag = false;
			}
		return flag;
	}

	/**
	 * Adds points and starts the counter animation from the old score. score and scoreDouble are
	 * clamped at 0, so a bomb penalty never makes them negative.
	 */
	public void addScore(int addScore) {
		scoreShow = score;
		score += addScore;
		if (score < 0) {
			score = 0;
		}

		// Points also go to scoreDouble in the bonus stage and during the double effect;
		// updateGameLogic pays that sum a second time when the effect ends.
		if (effectDoubleTime > 0 || gameMode == GameMode_Bonus) {
			scoreShowDouble = scoreDouble;
			scoreDouble += addScore;
			if (scoreDouble < 0) {
				scoreDouble = 0;
			}
		}
		addSocreOffset = Math.max(1, Math.abs(addScore) / 15);
	}

	/**
	 * Tests a point against a line using the squared distance; R is compared with a squared value,
	 * so callers must pass a squared radius.
	 */
	public static boolean isOnLine(int x0, int y0, int x1, int y1, int srcx, int srcy,
			int R) {
		return distPointToLineSqr(x0, y0, x1, y1, srcx, srcy) <= R;
	}

	/**
	 * Returns the squared distance from (srcx, srcy) to the infinite line through the first two
	 * points, as cross product squared over the squared segment length. Example: line
	 * (0,0)-(10,0), point (5,3): l = 100, s = -30, so 900 / 100 = 9. If both line points coincide,
	 * it falls back to the squared distance to (x1, y1).
	 */
	public static int distPointToLineSqr(int x0, int y0, int x1, int y1, int srcx,
			int srcy) {
		int l = distPointToPointSqr(x0, y0, x1, y1);
		if (l == 0)
			return distPointToPointSqr(srcx, srcy, x1, y1);
		int s = ((y0 - srcy) * (x1 - x0)) - ((x0 - srcx) * (y1 - y0));
		return Math.abs(s * s / l);
	}

	/**
	 * Same squared point-to-line distance as above, taking the point from a fruit; the integer
	 * division truncates, so distances slightly under a pixel round down.
	 */
	public static int distPointToLineSqr(Fruit p, int x0, int y0, int x1, int y1) {
		int l = distPointToPointSqr(x0, y0, x1, y1);
		if (l == 0)
			return distPointToPointSqr(p.x, p.y, x1, y1);
		int s = ((y0 - p.y) * (x1 - x0)) - ((x0 - p.x) * (y1 - y0));
		return Math.abs(s * s / l);
	}

	/**
	 * Squared distance, used throughout so no square root is needed.
	 */
	private static int distPointToPointSqr(int x0, int y0, int x1, int y1) {
		return ((x0 - x1) * (x0 - x1)) + ((y0 - y1) * (y0 - y1));
	}

	/**
	 * Squared distance from fruit p to the line through fruits a and b, used by findLineAI to test
	 * which fruits lie between two chosen endpoints.
	 */
	public static int distPointToLineSqr(Fruit p, Fruit a, Fruit b) {
		int l = distPointToPointSqr(a, b);
		if (l == 0)
			return distPointToPointSqr(p, b);
		int s = ((a.y - p.y) * (b.x - a.x)) - ((a.x - p.x) * (b.y - a.y));
		return Math.abs(s * s / l);
	}

	private static int distPointToPointSqr(Fruit ptA, Fruit ptB) {
		return ((ptA.x - ptB.x) * (ptA.x - ptB.x))
				+ ((ptA.y - ptB.y) * (ptA.y - ptB.y));
	}

	/**
	 * Picks the fruits an automatic slash cuts and stores their indexes in maxPointers, or null
	 * when nothing is on screen. It returns true only for a line of three or more fruits that were
	 * all hit near their centres. The fire blade takes every bomb on screen, one or two fruits are
	 * handled directly, and three or more are searched over every pair of endpoints.
	 */
	public boolean findLineAI() {
		boolean ret = false;
		isHuiXinYiJi = false;
		// 回心一击，获取切开数量大于2的直线上的水果
		int fruitsOnScreen = 0;
		int i = 0, j = 0, k = 0;
		// First pass counts on-screen fruits so the index array can be sized exactly before the
		// second pass fills it.
		for (i = 0; i < fruits.size() && i < fruits.size(); i++) {
			Fruit f = fruits.get(i);
			if (f.onTheScreen) {
				++fruitsOnScreen;
			}
		}
		fruitOnTheScreen = new int[fruitsOnScreen];
		k = 0;
		for (i = 0; i < fruits.size() && i < fruits.size(); i++) {
			Fruit f = fruits.get(i);
			if (f.onTheScreen) {
				fruitOnTheScreen[k++] = i;
			}
		}
		Debug.print("fruits.size() ============ " + fruits.size());
		if (fruitsOnScreen > 0) {
			int[] line = new int[fruits.size()];
			int temp = 0;
			int[] tempMax;
			max = -10;
			
			// 刀型1只选取屏幕上的炸弹
			if (bladeType == BLADE_FIRE) {
				// The fire blade targets only bombs and returns at once; isHuiXinYiJi was cleared
				// at the top, so this path returns false, and with no bomb on screen maxPointers
				// is an empty array.
				for (i = 0; i < fruitsOnScreen; i++) {
					if (fruits.get(fruitOnTheScreen[i]).fruitType == Fruit.FRUIT_BOMB) {
						++temp;
					}
				}
				maxPointers = new int[temp];
				j = 0;
				for (i = 0; i < fruitsOnScreen; i++) {
					if (fruits.get(fruitOnTheScreen[i]).fruitType == Fruit.FRUIT_BOMB) {
						maxPointers[j++] = fruitOnTheScreen[i];
					}
				}
				return isHuiXinYiJi;
			} else if (fruitsOnScreen == 1) {
				// A lone fruit is always chosen, even a bomb; only a line of three or more can
				// return true.
				maxPointers = new int[1];
				maxPointers[0] = fruitOnTheScreen[0];
				ret = false;
			} else if (fruitsOnScreen == 2) {
				if (bladeType == BLADE_FIRE) {
					maxPointers = new int[] { fruitOnTheScreen[0],
							fruitOnTheScreen[1] };
				} else {
					// With two fruits, a bomb is dropped when the other one is a fruit, while two
					// fruits or two bombs are both kept.
					if ((fruits.get(fruitOnTheScreen[0]).fruitType != Fruit.FRUIT_BOMB)
							&& (fruits.get(fruitOnTheScreen[1]).fruitType == Fruit.FRUIT_BOMB)) {
						maxPointers = new int[] { fruitOnTheScreen[0] };
					} else if ((fruits.get(fruitOnTheScreen[0]).fruitType == Fruit.FRUIT_BOMB)
							&& (fruits.get(fruitOnTheScreen[1]).fruitType != Fruit.FRUIT_BOMB)) {
						maxPointers = new int[] { fruitOnTheScreen[1] };
					} else {
						maxPointers = new int[] { fruitOnTheScreen[0],
								fruitOnTheScreen[1] };
					}
				}
			} else {
				// Weights: a single fruit scores 2 and a single bomb -1; a pair of fruits 4, a
				// pair of bombs -2, a mixed pair 1; each further fruit on the line adds 2, a
				// banana 3, and a bomb subtracts 1. Because the comparison is strict, the first
				// line found keeps a tie: for three fruits in a row the pair (0, 1) plus the third
				// fruit reaches 6 first.
				isHuiXinYiJi = true;
				for (i = 0; i < fruitsOnScreen; i++) {
					int g = 0;
					// line is reused for every candidate: slot 0 holds the first endpoint, slot 1
					// the second, and the following slots the fruits found on the line; it is
					// sized fruits.size(), which bounds any candidate.
					line[g] = fruitOnTheScreen[i];
					int v = 2; // 计算权值
					if (fruits.get(fruitOnTheScreen[i]).fruitType == Fruit.FRUIT_BOMB) {
						v = -1;
					}
					
					temp = 1;
					// 先选取单个个点来判断权值
					if (max < v) {
						max = v;
						maxPointers = new int[temp];
						for (int l = 0; l < temp; l++) {
							maxPointers[l] = line[l];
						}
					}
					for (j = i + 1; j < fruitsOnScreen; j++) {
						if (i != j) {
							line[1] = fruitOnTheScreen[j];
							temp = 2;
							// 如果初始和末尾点中没有bomb
							if (fruits
									.get(fruitOnTheScreen[i]).fruitType != Fruit.FRUIT_BOMB
									&& fruits
											.get(fruitOnTheScreen[j]).fruitType != Fruit.FRUIT_BOMB) {
								v = 4;
							} else if (fruits
									.get(fruitOnTheScreen[i]).fruitType == Fruit.FRUIT_BOMB
									&& fruits
											.get(fruitOnTheScreen[j]).fruitType == Fruit.FRUIT_BOMB) {
								if (bladeType == BLADE_FIRE) {
									v = 6;
								} else {
									v = -2;
								}
							} else {
								if (bladeType == BLADE_FIRE) {
									v = 5;
								} else {
									v = 1;
								}
							}
							
							// Every other on-screen fruit is tested against the line through the
							// two endpoints; each hit is appended to line and changes the weight.
							for (int n = 0; n < fruitsOnScreen; n++) {
								if (n == i || n == j) {
									continue;
								}

								if (IsOnline(fruits
										.get(fruitOnTheScreen[n]),
										fruits
												.get(fruitOnTheScreen[i]),
										fruits
												.get(fruitOnTheScreen[j]))) {
									line[temp] = fruitOnTheScreen[n];
									temp++;
									// 落在线上的点：炸弹按刀型加减权值，香蕉+3，其余+2
									if (fruits
											.get(fruitOnTheScreen[n]).fruitType == Fruit.FRUIT_BOMB) {
										if (bladeType == BLADE_FIRE) {
											v += 3;
										} else {
											v -= 1;
										}
									} else if (fruits.get(fruitOnTheScreen[n]).fruitType == Fruit.FRUIT_CRAZY_BANANA || fruits.get(fruitOnTheScreen[n]).fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
										v += 3;
									} else {
										v += 2;
									}
								}
							}

							if (max < v) {
								max = v;
								maxPointers = new int[temp];
								for (int l = 0; l < temp; l++) {
									maxPointers[l] = line[l];
								}
							}

						}
					}

				}
				// Sorting by x puts the two extreme fruits at the ends of maxPointers, which
				// startBlade uses as the slash endpoints.
				int a;
				// 按x坐标排序
				for (i = 0; i < maxPointers.length - 1; i++) {
					for (j = i + 1; j < maxPointers.length; j++) {
						if (fruits
								.get(maxPointers[j]).x < fruits
								.get(maxPointers[i]).x) {
							a = maxPointers[i];
							maxPointers[i] = maxPointers[j];
							maxPointers[j] = a;
						}
					}
				}

				// 如果是竖线，则按y坐标排序
				if (fruits.get(maxPointers[0]).x == fruits
						.get(maxPointers[maxPointers.length - 1]).x) {
					// A vertical line has equal x at both ends, so the order is redone by y to get
					// the extremes along the line.
					for (i = 0; i < maxPointers.length - 1; i++) {
						for (j = i + 1; j < maxPointers.length; j++) {
							if (fruits
									.get(maxPointers[j]).y < fruits
									.get(maxPointers[i]).y) {
								a = maxPointers[i];
								maxPointers[i] = maxPointers[j];
								maxPointers[j] = a;
							}
						}
					}
				}
				// 斩到两头不能砍炸弹
				if (!Config.isEnableBombTowSide) {
					// Bombs are trimmed from both ends only, so a bomb in the middle of the line
					// is still cut; if trimming leaves nothing, the method returns false with
					// maxPointers null.
					while (maxPointers.length > 0 && fruits
							.get(maxPointers[0]).fruitType == Fruit.FRUIT_BOMB) {
						tempMax = new int[maxPointers.length - 1];
						for (i = 0; i < tempMax.length; i++) {
							tempMax[i] = maxPointers[(i + 1)];
						}
						maxPointers = tempMax;
						tempMax = null;
					}
					while (maxPointers.length > 0 && fruits
							.get(maxPointers[(maxPointers.length - 1)]).fruitType == Fruit.FRUIT_BOMB) {
						tempMax = new int[maxPointers.length - 1];
						for (i = 0; i < tempMax.length; i++) {
							tempMax[i] = maxPointers[i];
						}
						maxPointers = tempMax;
						tempMax = null;
					}
					if (maxPointers.length == 0) {
						maxPointers = null;
						isHuiXinYiJi = false;
						return false;
					}
				}

				// 确定线上的水果个数是getMaxPointers.length,线两端的水果为getMaxPointers[0]和getMaxPointers[maxPointers.length-1]
			}

			// Fewer than three fruits never counts as the special hit, even if the flag survived
			// the line tests.
			if (maxPointers.length > 2) {
				ret = isHuiXinYiJi;
			} else {
				isHuiXinYiJi = false;
				ret = isHuiXinYiJi;
			}
		} else {
			maxPointers = null;
			ret = false;
		}

		return ret;
	}

	/**
	 * Scores the fruits in maxPointers for an automatic cut. Fruits give 1 to 5 points by type
	 * band, a dragon fruit 50, a bomb -50 and a lost life (fire blade: +100 instead). Three or
	 * more fruits double the sum and feed the combo, the special hit adds 10, and wuying or ice
	 * adds 50. Example: three plain fruits give 3, doubled to 6, plus 10 for the special hit, so
	 * 16.
	 */
	public int addScore() {
		int nScore = 0;
		cutBomb = false;
		nScore = 0;
		comboScore = 0;
		boolean isMaxCut = true;
		boolean cutBanana = false;
		byte num = 0;

		cutBombSound = false;
		if (!(maxPointers == null || maxPointers.length <= 0)) {
			for (int i = 0; i < maxPointers.length; i++) {
				int scoreChange = 1;//输出分数
				if (maxPointers == null || i < 0
						|| i >= maxPointers.length || fruits == null
						|| maxPointers[i] >= fruits.size()) {
					// Stops at an index that no longer fits fruits, so stale indexes are not read.
					break;
				}
				if (fruits
						.get(maxPointers[i]).fruitType == Fruit.FRUIT_BOMB) {
					if (bladeType == BLADE_FIRE) {
						nScore += 100;
						// With several bombs on screen each gets a numbered tip, so overlapping
						// fire tips can be told apart.
						if (getBombNum() > 1) {
							fruits
									.get(maxPointers[i]).startOtherTip(
									4, num);
							++num;
						} else {
							fruits
									.get(maxPointers[i]).startOtherTip(4);
						}
						++useFireCutBomb;
					} else {
						nScore -= 50;
						isMaxCut = false;
						cutBomb = true;
						cutBombThisStage = true;
						fruits
								.get(maxPointers[i]).startOtherTip(3);
						// Level 23 asks for cutting bombs, so bombs there cost points but no life.
						if (level != 23) {
							decreaseLife();
						}
					}
					cutBombSound = true;
					Sound.playShortSound(R.raw.se_cutbomb);
				} else if (fruits
						.get(maxPointers[i]).fruitType == Fruit.FRUIT_DRAGONFRUIT) {
					cutHuolongguo = true;
					nScore += 50;
					fruits
							.get(maxPointers[i]).startOtherTip(2);
				} else if (fruits.get(maxPointers[i]).fruitType <= 3) {
					// Type bands: 0..3 give 1 point, 4..7 give 2, 8..9 give 3, 10..11 give 4 and
					// type 12 gives 5, times scoreChange, which is 1.
					nScore += scoreChange;
				} else if (fruits.get(maxPointers[i]).fruitType <= 7) {
					nScore += (2 * scoreChange);
				} else if (fruits.get(maxPointers[i]).fruitType <= 9) {
					nScore += (3 * scoreChange);
				} else if (fruits.get(maxPointers[i]).fruitType <= 11) {
					nScore += (4 * scoreChange);
				} else if (fruits.get(maxPointers[i]).fruitType == 12) {
					nScore += (5 * scoreChange);
				}

				if (fruits.get(maxPointers[i]).fruitType == Fruit.FRUIT_CRAZY_BANANA
						|| fruits
								.get(maxPointers[i]).fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
					cutBanana = true;
				}

			}

			// Any non-fire bomb in the cut makes the whole cut worth -50, whatever fruits came
			// with it, and skips the combo, sounds and blade bonuses below.
			if (cutBomb) {
				return -50;
			}

			if (!cutBomb) {
				if (maxPointers.length <= 2) {
					isMaxCut = false;
				} else {
					isMaxCut = true;
				}
			}

			if (isMaxCut) {
				nScore *= 2;
				comboScore = nScore;
				comboTip = maxPointers.length;
				startHitTime();
				// startHitTime has just set hitTimeCount to 75, so every cut of three or more
				// fruits adds its size to comboNum.
				if (hitTimeCount > 0) {
					comboNum += maxPointers.length;

					// A hit is awarded when the combo count reaches 8 and an earlier combo exists;
					// startHit then resets comboNum to 0. Example: cuts of 3 and then 5 fruits
					// give 3 and 8, so hitNum becomes 1 and 10 points are added; a later hit adds
					// 20, capped at 60 from the sixth.
					if (comboNum >= 8) {
						if ((comboNum - maxPointers.length) > 0) {
							++hitNum;
							startHit(hitNum - 1);
							nScore += Math.min(6, hitNum) * 10;
						}
					}
				}
			} else {
				comboTip = -1;
			}

			// Juice and banana sounds only play above 45 ticks (the last 3 seconds use the clock
			// beep) or in the bonus stage.
			if ((time > 45) || gameMode == GameMode_Bonus) {
				if (cutBanana) {
					Sound.playShortSound(R.raw.se_cutbanana);
				} else if (!cutBombSound) {
					Sound.playShortSound(R.raw.se_juice0);
				}
			}
			if (isHuiXinYiJi) {
				// In level 0 the special-hit tip stays hidden until tutorial 5 is done, but the 10
				// points are still added.
				if (!(level == 0 && !Data.tipStatus[5])) {
					fruits
							.get(maxPointers[maxPointers.length / 2])
							.startOtherTip(1);
				}
				nScore += 10;

			}
			if (bladeType == BLADE_WUYING) {
				nScore += 50;
			} else if (bladeType == BLADE_ICE) {
				nScore += 50;
			}

			return nScore;
		}
		return nScore;
	}

	/**
	 * Scores the fruits collected in FruitCuted.FruitCuted during a swipe with the same type bands
	 * as addScore. _onTimerTick calls it when the finger lifts or every 15 moves, and doCut calls
	 * it at once when a non-fire bomb is touched so the penalty is not delayed.
	 */
	public int addScoreTouch() {
		cutBomb = false;
		int nScore = 0;
		comboScore = 0;
		boolean isMaxCut = true;
		cutBombSound = false;
		boolean cutBanana = false;
		byte num = 0;
		for (int i = 0; i < FruitCuted.FruitCuted.size() && i < FruitCuted.FruitCuted.size(); i++) {

			if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_BOMB) {
				if (bladeType == BLADE_FIRE) {
					nScore += 100;
					if (getBombNum() > 1) {
						((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(
								4, num);
						++num;
					} else {
						((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(4);
					}
					useFireCutBomb++;
				} else {
					nScore -= 50;
					isMaxCut = false;
					cutBomb = true;
					cutBombThisStage = true;
					((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(3);
					if (level != 23) {
						decreaseLife();
					}
				}
				cutBombSound = true;
				// The running short sound is stopped first so the bomb sound starts at once.
				Sound.stopShortSound();
				Sound.playShortSound(R.raw.se_cutbomb);
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_DRAGONFRUIT) {
				cutHuolongguo = true;
				nScore += 50;
				((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(2);
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 3) {
				nScore += 1;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 7) {
				nScore += 2;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 9) {
				nScore += 3;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 11) {

				nScore += 4;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 12) {
				nScore += 5;
			}
			if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_CRAZY_BANANA
					|| ((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
				cutBanana = true;
			}
		}

		// A bomb turns the whole batch into -50; the queue is not cleared here, because
		// updateCutLogic clears it when it sees cutBomb.
		if (cutBomb) {
			if (time <= 45) {
			}
			nScore = -50;
		} else {
			// Fewer than three fruits in the swipe is a plain cut: no doubling, combo or combo
			// tip.
			if (FruitCuted.FruitCuted.size() <= 2) {
				isMaxCut = false;
			} else {
				isMaxCut = true;
			}
			if (isMaxCut) {
				nScore *= 2;
				comboScore = nScore;
				comboTip = FruitCuted.FruitCuted.size();
				startHitTime();
				Debug.print("comboNum === " + comboNum + ",hitNum =================== " + hitNum);

				if (hitTimeCount > 0) {
					comboNum += FruitCuted.FruitCuted.size();

					if (comboNum >= 8) {
						if ((comboNum - FruitCuted.FruitCuted.size()) > 0) {
							++hitNum;
							startHit(hitNum - 1);
							nScore += Math.min(6, hitNum) * 10;
						}
					}
				}
			} else {
				comboTip = -1;
			}

			if (!cutBomb) {
				// For swipes the combo tip is anchored on the first fruit of the batch, unlike the
				// automatic path, which uses the middle fruit.
				if (comboTip >= 3) {
					((Fruit) FruitCuted.FruitCuted.get(0)).startComboTip(
							comboTip, comboScore);
				}
			}
			if ((time > 45) || gameMode == GameMode_Bonus) {
				if (cutBanana) {
					Sound.playShortSound(R.raw.se_cutbanana);
				} else if (!cutBombSound) {
					Sound.playShortSound(R.raw.se_juice0);
				}
			}
			if (isHuiXinYiJi) {
				if (!(level == 0 && !Data.tipStatus[5])) {
					((Fruit) FruitCuted.FruitCuted.get(FruitCuted.FruitCuted.size() / 2)).startOtherTip(1);
				}
				nScore += 10;
				// The flag is cleared after use because a swipe can score several batches, and
				// findLineAI_Touch sets it again per move.
				isHuiXinYiJi = false;
			}
			// Restarts the move count so the next partial batch of a long swipe is scored 15 moves
			// later.
			countAddScore = 0;
			FruitCuted.FruitCuted.clear();
		}
		return nScore;
	}

	/**
	 * Runs one cut. Touch cuts (true) find the fruits under the last swipe segment and queue them
	 * for later scoring; automatic cuts (false) find the best line, draw a blade, start the skill
	 * cooldown and score at once. Both paths end in updateCutLogic, which splits the fruits.
	 */
	public void doCut(boolean isTouchCut) {
		if (isTouchCut) {
			findLineAI_Touch();
			// In AK mode each touch cut also fires a shot, allowed only when the game is activated
			// or the selected level is 0; otherwise a message asks for more ammunition.
			if (bladeType == BLADE_AK) {
				if (GSPlay.isActived || iLevelSel < 1)
				{
					shot();
				} else {
					Info.setInfo("冲锋枪子弹不足，请去道场购买子弹!", -1);
				}
			}

		} else {
			findLineAI();
		}
		
		// findLineAI leaves maxPointers null when no fruit is on screen, which skips all cut
		// handling.
		if (maxPointers != null) {
			// Level 18 records the type of the first fruit cut in the stage and of the last end of
			// the latest cut; resetCompleted restores firstCut to -1 for each stage.
			if (level == 18) {
				if (firstCut == -1) {
					firstCut = fruits
							.get(maxPointers[0]).fruitType;
				}
				lastCut = fruits
						.get(maxPointers[(maxPointers.length - 1)]).fruitType;
			}
			// Automatic cuts draw the slash from maxPointers before any blade-specific change,
			// since startBlade reads the first and last entries for every blade except wuying.
			if (!isTouchCut) {
				startBlade();
				switch (bladeType) {
				case 1:
					countSkill = countSkillNum;
					break;
				case 2:
					countSkill = countSkillNum;
					break;
				case 3:
					countSkill = countSkillNum;
					// During the purchase demo the ice blade only slashes; the freeze is not
					// started.
					if (showSms) {
						break;
					}
					startICE();
					break;
				}
				//连斩要除掉炸弹
				if (bladeType == BLADE_WUYING) {
					// The wuying blade replaces the chosen line with every non-bomb fruit in the
					// list, so it cuts them all and never a bomb; this happens after startBlade
					// because the wuying slash does not depend on maxPointers.
					int iIncrease = 0;
					for (int i = 0; i < fruits.size()
							&& i < fruits.size(); i++) {
						if (fruits
								.get(i).fruitType != Fruit.FRUIT_BOMB) {
							++iIncrease;
						}
					}
					maxPointers = new int[iIncrease];
					iIncrease = 0;
					for (int i = 0; i < fruits.size()
							&& i < fruits.size(); i++) {
						if (fruits
								.get(i).fruitType != Fruit.FRUIT_BOMB) {
							maxPointers[iIncrease] = i;
							++iIncrease;
						}
					}
				}
				// Demo cuts during a purchase dialog do not change the score.
				if (!showSms) {
					int scoreAdd = addScore();
					addScore(scoreAdd);
				}
			} else {
				// Touch cuts only queue fruits with their time; scoring waits until the swipe
				// ends, except that a non-fire bomb scores the queue immediately so the penalty
				// and lost life happen at once.
				for (int i = 0; i < maxPointers.length; i++) {
					FruitCuted.Add(
							fruits.get(maxPointers[i]), time);

					if (bladeType != BLADE_FIRE && fruits
							.get(maxPointers[i]).fruitType == Fruit.FRUIT_BOMB) {
						addScore(addScoreTouch());
					}  
				}

			}
			updateCutLogic(isTouchCut);
		}
	}

    /**
     * Applies a cut: records goal flags, marks the chosen fruits cut, adds them to the slash and
     * juice lists and spawns two halves for each, then removes the cut fruits from the live list.
     * A bomb clears the screen and resets the combo. The halves fly left and right with a random
     * horizontal speed and half the fruit's base vertical speed.
     */
    private void updateCutLogic(boolean fruitCut) {
        if (maxPointers == null) {
            return;
        }
        // comboNumWhenIce keeps the longest cut made during a freeze, for the goals of levels 9
        // and 10.
        if (effectIceTime > 0) {
            comboNumWhenIce = Math.max(comboNumWhenIce, maxPointers.length);
        }
        // Each cut-size flag is set once in a stage and stays set; they feed the goals of levels
        // 6, 15 and 22.
        if (maxPointers.length >= 5) {
            cutFiveFruits = true;
        }
        if (maxPointers.length >= 6) {
            cutSixFruits = true;
        }
        if (maxPointers.length >= 7) {
            cutSevenFruits = true;
        }
        if (maxPointers.length >= 8) {
            cutEightFruits = true;
        }
        if (maxPointers.length >= 9) {
            cutNineFruits = true;
        }
        if (maxPointers.length >= 10) {
            cutTenFruits = true;
        }
        int i = 0;
        // The loop also stops at the first index that no longer fits fruits.
        for (; i < maxPointers.length && maxPointers[i] < fruits.size(); i++) {
            fruitsCuting.add(fruits.get(maxPointers[i]));
            fruitsJuice.add(fruits.get(maxPointers[i]));
            fruits.get(maxPointers[i]).cutFruit();

            // Automatic cuts show the combo tip on the middle fruit: for a five-fruit cut,
            // comboTip / 2 = 2 selects the third one.
            if (!fruitCut && !cutBomb && comboTip >= 3) {
                if (i == comboTip / 2) {
                    fruits.get(maxPointers[i])
                            .startComboTip(comboTip, comboScore);
                }
            }

            // Each half starts 5..15 pixels left or right of the fruit; in GType 1 levels the
            // vertical speed sign is flipped so the halves move the other way.
            Fruit fruitTemp = new Fruit(fruits.get(maxPointers[i]).fruitType,
                    // 位置
                    fruits.get(maxPointers[i]).x - GCanvas.NextInt(5, 15),
                    fruits.get(maxPointers[i]).y,
                    // 速度
                    -GCanvas.NextInt(4, 8) * 2,
                    GType != 1 ? Fruit.speedAI[fruits
                            .get(maxPointers[i]).fruitType] / 2 : -Fruit.speedAI[fruits
                            .get(maxPointers[i]).fruitType] / 2,
                    fruits.get(maxPointers[i]).speedA, (byte) 0);
            Fruit furitTemp1 = new Fruit(fruits.get(maxPointers[i]).fruitType,
                    // 位置
                    fruits.get(maxPointers[i]).x + GCanvas.NextInt(5, 15),
                    fruits.get(maxPointers[i]).y,
                    // 速度
                    GCanvas.NextInt(4, 8) * 2,
                    GType != 1 ? Fruit.speedAI[fruits
                            .get(maxPointers[i]).fruitType] / 2 : -Fruit.speedAI[fruits
                            .get(maxPointers[i]).fruitType] / 2,
                    fruits.get(maxPointers[i]).speedA, (byte) 1);
            fruitsCuted.add(fruitTemp);
            fruitsCuted.add(furitTemp1);
        }
        // A bomb cut empties the screen and queue, resets the combo, cuts the crazy and double
        // effects down to at most 5 ticks and waits 7..15 ticks before the next batch.
        if (cutBomb) {
            fruits.clear();
            fruitsCuted.clear();
            resetCombo(true);
            effectCrazyTime = Math.min(effectCrazyTime, 5);
            effectDoubleTime = Math.min(effectDoubleTime, 5);
            timeGroup = GCanvas.NextInt(7, 15);// 随机时间
            cutBomb = false;
            FruitCuted.FruitCuted.clear();
        }
        updateFruits();
        // Tutorial steps 3 and 4 advance on the first cut made while they are the current step.
        if (Data.tipStatus[3] == false && Data.curTechID == 3) {
            setTechTip(3, (byte) 2);
        } else if (Data.tipStatus[4] == false && Data.curTechID == 4) {
            setTechTip(4, (byte) 2);
        }
    }

    /**
     * Sets the blade for the next cut and, outside the purchase demo, records the use for the
     * level goals: any wuying use, and counts of ice and fire uses.
     */
    private void useBlade(byte Blade) {
        bladeType = Blade;
        if (!showSms) {
            if (bladeType == BLADE_WUYING) {
                useWuYing = true;
            } else if (bladeType == BLADE_ICE) {
                useIce++;
            } else if (bladeType == BLADE_FIRE) {
                useFire++;
            }
        }
    }

    /**
     * Opens or advances the purchase dialog. Status 4 grants what was bought and saves, 3 and 2
     * show a result text, 0 loads the dialog images and pauses the clock, and 1 hands over to
     * STA.sta.sendSMS. The pending key is replaced with a value no handler in this file tests for,
     * so the key that opened the dialog is not read again.
     */
    public void setSms(int status, int index) {
        GCanvas.iKeyPress = 268435455;
        Sound.stop();
        showSms = true;
        smsStatus = status;
        smsIndex = index;
        enableTimer = false;
        // On the level map the demo needs a running clock and the AK and juice images, which that
        // screen does not load otherwise.
        if (mode == 9) {
            time = time <= 0 ? 10 : time;
            Res.binAk = Res.getBin(Res.binAk, "ak", 17);
            Res.binFruitJuice = Res.getBin(Res.binFruitJuice, "fruitjuice", 200);
        }
        String SMS_Str = "";
        switch (smsStatus) {
            case 4:
                SMS_Str = "";
                switch (smsIndex) {
                    case 0:
                        SMS_Str = "恭喜您，购买成功！已转为完整版本，并获赠5把无影刀。";
                        GSPlay.isActived = true;
                        bladeNum[1] += 5;
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Indexes 1..3 map to bladeNum 0..2; setting 10000 makes that blade
                        // unlimited, since uses only decrease counts below 10000.
                        bladeNum[smsIndex - 1] = 10000;
                        SMS_Str = "恭喜您，"
                                + (smsIndex == 1 ? "火" : (smsIndex == 2 ? "无"
                                : (smsIndex == 3 ? "冰" : "")))
                                + "影刀工坊建造成功。";
                        break;

                    default:
                        break;
                }
                setSmsAlpha(SMS_Str);
                Sound.playMusic(R.raw.bgm_long);
                saveGame();
                break;
            case 3:
                SMS_Str = "短信发送失败。";
                setSmsAlpha(SMS_Str);
                break;
            case 2:
                SMS_Str = "发送成功，已发送1条，还需发送1条，2元/条（不含通信费）。";
                setSmsAlpha(SMS_Str);
                saveGame();
                break;
            case 0:
                if (Res.binSms == null) {
                    Res.binSms = Res.getBin(Res.binSms, "sms", 14);
                }
                switch (smsIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        iCountAK = 1000;
                        // The clock is saved here and closeSmsAlpha restores it, so the demo
                        // fruits and cuts do not use up stage time.
                        timePause = time;
                        SMS_Str = C.smsIntro[smsIndex];
                        setSmsAlpha(SMS_Str);
                        gs.marqueenX = 460;
                        break;

                    default:
                        break;
                }
                break;
            case 1:
                STA.sta.sendSMS();
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the send result arrives outside this file; for activation it hides the dialog and
     * shows the waiting logo instead.
     */
    public void setSmsOAS() {
        GCanvas.enableSysPause(false);
        switch (smsIndex) {
            case 0:
                showSms = false;
                isShowSmsWait = true;
                Sound.stop();
                break;

            default:
                break;
        }
    }

    /**
     * Grants the purchase (activation with 5 wuying blades, or an unlimited blade) and saves at
     * once.
     */
    public void doSmsResult(int iRes) {
        switch (smsIndex) {
            case 0:
                GSPlay.isActived = true;
                bladeNum[1] += 5;
                break;
            case 1:
            case 2:
            case 3:
                bladeNum[smsIndex - 1] = 10000;
                break;

            default:
                break;
        }
        saveGame();
    }

    /**
     * Splits the dialog text at '|' into lines up to 460 pixels wide, 26 pixels per line, and
     * decides which soft keys the dialog offers: success only right, failure, partial send and
     * intro both.
     */
    public void setSmsAlpha(String str) {
        GCanvas.g.setFont(GCanvas.font_Small);
        techTip = Text.splitString(str, "|", 460);
        smsH = techTip.length * (20 + 6);
        smsHasLB = false;
        smsHasRB = false;
        switch (smsStatus) {
            case 4:
                smsHasRB = true;
                break;
            case 3://发送失败
            case 2://发送成功
            case 0://object对话框
                smsHasLB = true;
                smsHasRB = true;
                break;
            default:
                break;
        }
    }

    /**
     * Draws the dialog and handles its keys in the same call: -6 confirms or sends, -7 closes, and
     * for success either key closes. Closing restarts the long music and re-enables system pause.
     */
    public void drawSmsAlpha(Graphics g) {
        GCanvas.ClearBtnAre();
        if (showSms) {
            switch (smsStatus) {
                case 0://object对话框
                    int w = 460;
                    int h = 280;
                    int y = 20 - 5;
                    drawTechBox(g, y, w, h);
                    // The main image is smsIndex + 4, plus 3 for blade offers during play; for
                    // example the wuying offer is image 9 in play and 6 on the map.
                    Res.binSms.loadRawTemp((smsIndex + 4)
                            + ((mode == 2 && smsIndex > 0) ? 3 : 0));
                    g.drawImage(Res.binSms.imgImageTemp, 240, 45, Graphics.TOP | Graphics.HCENTER);

                    Res.binSms.loadRawTemp(3);
                    g.drawImage(Res.binSms.imgImageTemp, 460 + 5,
                            20, Graphics.HCENTER | Graphics.VCENTER);
                    // The close icon gets a 40x40 button with code -7 at the top right.
                    GCanvas.AddBtnAndRemoveOld(-7, 445,
                            0, 40, 40);
                    if (smsIndex == 0) {
                        Res.binSms.loadRawTemp(1);
                        g.drawImage(Res.binSms.imgImageTemp, 240, 115, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        Res.binSms.loadRawTemp(0, (byte) (-1),
                                GSPlay.countArr[(count1 / 3) % 4] * 50);
                        g.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.BOTTOM | Graphics.RIGHT);
                        Functions.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.BOTTOM | Graphics.LEFT, 2);
                        Functions.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.TOP | Graphics.LEFT, 3);
                        Functions.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.TOP | Graphics.RIGHT, 1);
                        // The offered blade's icon uses (smsIndex - 1) * 3 + 4, giving images 4, 7
                        // and 10, the same icons as the skill buttons.
                        Res.binDaochang
                                .loadRawTemp((smsIndex - 1) * 3 + 4);
                        g.drawImage(Res.binDaochang.imgImageTemp, 240, 155 - 20,
                                Graphics.TOP | Graphics.HCENTER);

                        Res.binSms.loadRawTemp(2);
                        g.drawImage(Res.binSms.imgImageTemp, 240, 205,
                                Graphics.TOP | Graphics.HCENTER);
                    }
                    Res.binSms.loadRawTemp(11 + (count1 % 8 < 4 ? 1 : 0));
                    g.drawImage(Res.binSms.imgImageTemp, 240,
                            257 + (count1 % 8 < 4 ? 0 : 2),
                            Graphics.HCENTER| Graphics.VCENTER);
                    // The confirm button area is taken from the pulsing image's size, centred at
                    // (240, 257), and reports key -6.
                    GCanvas.AddBtnAndRemoveOld(-6,
                            240 - Res.binSms.imgImageTemp.getWidth() / 2,
                            257 - Res.binSms.imgImageTemp.getHeight() / 2,
                            Res.binSms.imgImageTemp.getWidth(),
                            Res.binSms.imgImageTemp.getHeight());
                    Res.binSms.loadRawTemp(11 + 2);
                    g.drawImage(Res.binSms.imgImageTemp, 240,
                            257 + (count1 % 8 < 4 ? 0 : 2),
                            Graphics.HCENTER | Graphics.VCENTER);
                    Res.binComman.loadRawTemp(10);
                    g.drawImage(Res.binComman.imgImageTemp, 312,
                            257 + (count1 % 8 < 4 ? 0 : 2),
                            Graphics.TOP | Graphics.LEFT);
                    for (int i = 0; i < techTip.length; i++) {
                        String str = techTip[i];
                        if (smsStatus == 1) {
                            str = "发送中..."
                                    + (count1 / 5 % 3 == 0 ? "."
                                    : (count1 / 5 % 3 == 1 ? ".." : ""));
                        }
                        Text.drawDCStr(GCanvas.font_Small, g, str, 240,
                                (g.getFont().getHeight() + 5) * i + 20,
                                Graphics.TOP | Graphics.HCENTER, 0xAB5D22, 0);
                    }

                    break;

                default:
                    // Other states use a box centred on y 160, moved to the top when the text is
                    // taller than 248; for two lines (smsH 52) the box starts at y 129.
                    drawTechBox(g, smsH > 248 ? 0 : (160 - (smsH + 10) / 2),
                            440, smsH + 10);
                    g.setColor(0xffffff);
                    y = smsH > 248 ? 2 : 160 - smsH / 2;
                    for (int i = 0; i < techTip.length; i++) {
                        String str = techTip[i];
                        if (smsStatus == 1) {
                            str = "发送中..."
                                    + (count1 / 5 % 3 == 0 ? "."
                                    : (count1 / 5 % 3 == 1 ? ".." : ""));
                        }
                        Text.drawDCStr(
                                GCanvas.font_Small,
                                g,
                                str,
                                techTip.length == 1 ? 240 : 25,
                                y,
                                techTip.length == 1 ? Graphics.HCENTER | Graphics.TOP
                                        : Graphics.LEFT | Graphics.TOP, 0xffffff, 0);
                        y += (6 + 20);
                    }

                    // The whole screen becomes a -6 button, so any tap confirms these messages.
                    GCanvas.AddBtnAndRemoveOld(-6, 0, 0, 480, 320);
                    break;

            }

            switch (smsStatus) {
                case 3://发送失败
                    if (GCanvas.iKeyPress == -6) {
                        closeSmsAlpha();
                        Sound.loopMusic(R.raw.bgm_long);
                        GCanvas.enableSysPause(true);
                    }
                    break;
                case 2://发送成功
                    if (GCanvas.iKeyPress == -6) {
                        setSms(1, smsIndex);
                    } else if (GCanvas.iKeyPress == -7) {
                        closeSmsAlpha();
                        Sound.loopMusic(R.raw.bgm_long);
                        GCanvas.enableSysPause(true);
                    }
                    break;
                case 0://object对话框
                    int iKeyTemp = GCanvas.iKeyPress;
                    if (iKeyTemp == -6) {
                        setSms(1, smsIndex);
                    } else if (iKeyTemp == -7) {
                        closeSmsAlpha();
                        Sound.loopMusic(R.raw.bgm_long);
                        GCanvas.enableSysPause(true);
                    }
                    break;
                case 4:
                    // Success closes only on a soft key and clears the slash marks the demo left
                    // behind.
                    if (!(GCanvas.iKeyPress == -6 || GCanvas.iKeyPress == -7)) {
                        break;
                    }
                    if (bladeTable != null) {
                        bladeTable.clear();
                    }
                    closeSmsAlpha();
                    Sound.loopMusic(R.raw.bgm_long);
                    GCanvas.enableSysPause(true);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Closes the dialog, restarts the clock from the saved value and drops the dialog images;
     * setSms reloads them the next time because it checks for null.
     */
    public void closeSmsAlpha() {
        showSms = false;
        enableTimer = true;
        time = timePause;
        Res.binSms.dispose(true);
        Res.binSms = null;
    }

    /**
     * Counts bombs currently on screen; used to number fire-blade tips and to refuse the fire
     * skill when no bomb is present.
     */
    private int getBombNum() {
        int num = 0;
        if (fruits.size() > 0) {
            for (int i = 0; i < fruits.size(); i++) {
                if (fruits.get(i).fruitType == Fruit.FRUIT_BOMB && fruits.get(i).onTheScreen) {
                    num++;
                }
            }
            return num;
        }
        return num;
    }

    /**
     * Key handling during play. While a tutorial tip is shown only key 52 or 116 acts, and only
     * for tip 11 after 5 frames; while earlier tutorial steps are pending, an info box, a purchase
     * dialog or a character tip is up, keys are ignored. Otherwise -7 opens the dojo and -6 the
     * pause menu.
     */
    public void keyPress_Play() {
        if (Data.showTip && Data.curTechType == 0) {
            if (countTechTip > 5) {
                switch (GCanvas.iKeyPress) {
                    case 52:
                    case 116:
                        if (Data.curTechID == 11) {
                            if (fruits.size() > 0) {
                                useBlade((byte) 2);
                                fruits.get(0).startOtherTip(5);
                                doCut(false);
                                closeTechTip();
                                setTechTip(Data.curTechID, (byte) 1);
                            } else {
                                startGameTip("目前无水果可切");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return;
        }
        if (level == 0 && Data.curTechID < 3
                && !Data.tipStatus[Data.curTechID]
                || (Data.curTechID == 5 && !Data.tipStatus[Data.curTechID])
                || (Data.curTechID == 13 && !Data.tipStatus[13]||
            (Data.curTechID == 11 && !Data.tipStatus[11]))) {
            return;
        }
        if (Info.isShown()) {
            if (Info.isKeyYes()) {
                Info.clearKey();
            }
            return;
        }
        if (showSms) {
            return;
        }
        if (countCharacter >= 0) {
            return;
        }
        switch (GCanvas.iKeyPress) {
            case -7:
                if (isDaochangAvailable()) {
                    setMode(MODE_DAOCHANG);
                }
                break;
            case -6:
                if (Data.showTip) {
                    return;
                }
                if (Info.isShown()) {
                    return;
                }
                setMode(MODE_GAMEMENU);
                break;
            default:
                break;
        }
    }

    public void keyPress_TEST_AI() {
    }

    public void updateFruits() {
        int i = 0;
        for (i = 0; i < fruits.size(); i++) {
            if (fruits.get(i).dissected) {
                fruits.remove(i);
            }
        }
        for (i = 0; i < fruits.size(); i++) {
            if (fruits.get(i).dissected) {
                fruits.remove(i);
            }
        }
    }

    /**
     * For blade types other than 2, maxPointers must be non-null and non-empty, with indexes
     * valid in fruits.
     */
    public void startBlade() {
        // countBlade 5 starts a five-frame slash. The wuying blade uses a wider blade and fixed
        // corner strokes, while other blades build a line from the chosen fruits; both clear the
        // slash list, which updateCutLogic refills.
        countBlade = 5;
        if (bladeType == BLADE_WUYING) {
            countBladeWuYing = 0;
            tempTriangle = 0;
            bladeWidth = 12 + 4;
            fruitsCuting.clear();
        } else {
            bladeWidth = 8;
            tempTriangle = GCanvas.NextInt(1, 360);
            // For a single fruit the start point is placed 80 pixels away at a random angle and
            // the end is mirrored through the fruit: a fruit at (200, 150) with start (280, 150)
            // gives end (120, 150).
            startX = endX = fruits.get(maxPointers[0]).x;
            startY = endY = fruits.get(maxPointers[0]).y;
            if (maxPointers.length == 1) {
                // a single fruit: blade passes through it at a random angle
                int[] temp = Tools.getArcXY(startX, startY,
                        bladeMinLen + 20, Triangle.get0_359Angle(tempTriangle));
                startX = temp[0];
                startY = temp[1];
                endX = endX - startX + endX;
                endY = endY - startY + endY;
            } else if (maxPointers.length >= 2) {
                // For several fruits the slash runs from the first to the last index, which
                // findLineAI sorted to the extremes of the line.
                startX = fruits.get(maxPointers[0]).x;
                startY = fruits.get(maxPointers[0]).y;
                endX = fruits.get(maxPointers[maxPointers.length - 1]).x;
                endY = fruits.get(maxPointers[maxPointers.length - 1]).y;
                // The y difference is reversed because screen y grows downwards; start and end are
                // then pushed 60 pixels outwards along the angle so the slash overshoots both end
                // fruits.
                tempTriangle = Triangle.atan(endX - startX, startY - endY);
                startX -= Triangle.getCos(tempTriangle, bladeMinLen);
                startY += Triangle.getSin(tempTriangle, bladeMinLen);
                endX += Triangle.getCos(tempTriangle, bladeMinLen);
                endY -= Triangle.getSin(tempTriangle, bladeMinLen);
            }
            fruitsCuting.clear();
            // About one slash in five leaves a mark in bladeTable, which drawGameBG paints behind
            // the fruits until the mark's own countdown ends.
            if (GCanvas.NextInt(1, 100) < 20) {
                Blade b = new Blade(startX, startY, endX, endY, 6, tempTriangle);
                bladeTable.add(b);
            }
        }
    }

    /**
     * Builds an aimed speed for a fruit from its spawn point: from above or below, fruits on the
     * outer thirds move toward the middle and the centre third gets no horizontal speed; from the
     * sides they move toward the centre. Horizontal speed is scaled by 480 / 320, so a base speed
     * of 8 becomes 12.
     */
    private int[] initAISpeedX(int fruitType, int x, int y) {
        int[] speed = new int[2];
        if (y < 0) {
            if (x < 160) {
                speed[0] = Fruit.speedAI[fruitType];
            } else if (x > 160 * 2) {
                speed[0] = -Fruit.speedAI[fruitType] * 480 / 320;
            } else {
                speed[0] = 0;
            }
            speed[1] = Fruit.speedAI[fruitType];
        } else if (y > 320) {
            if (x < 160) {
                speed[0] = Fruit.speedAI[fruitType] * 480 / 320;
            } else if (x > 160 * 2) {
                speed[0] = -Fruit.speedAI[fruitType] * 480 / 320;
            } else {
                speed[0] = 0;
            }
            speed[1] = -Fruit.speedAI[fruitType];
        } else if (y < 320) {
            if (x < 240) {
                speed[0] = Fruit.speedAI[fruitType] * 480 / 320;
            } else {
                speed[0] = -Fruit.speedAI[fruitType] * 480 / 320;
            }
            speed[1] = -Fruit.speedAI[fruitType];
        } else {
            speed[1] = 0;
        }
        return speed;
    }

    /**
     * Crazy bananas stack 45 ticks each and force an immediate batch by zeroing timeGroup.
     */
    public static void startCRAZY() {
        effectCrazyTime += 45;
        timeGroup = 0;
    }

    /**
     * A freeze always sets 150 ticks rather than adding, so a second ice cut restarts the freeze.
     */
    public void startICE() {
        effectIceTime = 150;
        Sound.playShortSound(R.raw.se_ice_freeze);
    }

    /**
     * A new double effect starts its sum from zero, while another double banana during the effect
     * only extends it by 150 ticks and keeps the running sum.
     */
    public static void startDOUBLE() {
        if (effectDoubleTime == 0) {
            scoreDouble = 0;
            scoreShowDouble = 0;
        }
        effectDoubleTime += 150;
        countDoubleEffect = 0;
    }

    /**
     * One game tick: checks for stage end, runs the purchase demo, counts the clock and effect
     * timers, sets the fruit speed factor and spawns fruit.
     */
    public void updateGameLogic() {
        // A stage ends when the clock is at 0 and every fruit has gone. A normal stage shows a
        // character tip saying whether the bonus stage was earned and moves on once it is
        // dismissed; a bonus stage goes straight to the result.
        if (time == 0 && fruits.size() == 0) {
            if (gameMode == GameMode_Common) {
                if (Info.isShown() && (GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == -5)) {
                    if (!cutBombThisStage) {
                        setMode(MODE_BONUS);
                    } else {
                        setMode(MODE_RESULT);
                    }
                    // The normal stage score moves to scoreCommon and score restarts at 0, so the
                    // bonus stage and the result can tell them apart.
                    scoreCommon = score;
                    score = 0;
                    return;
                }
                String temp;
                if (!cutBombThisStage) {
                    temp = "\u5168\u7a0b@\u907f\u5f00\u4e86\u70b8\u5f39@\uFF0C\u606d\u559C\u53ef\u4EE5\u8FDB\u5165#\u5956\u52B1\u5173#\uFF01";//"全程@避开了炸弹@，恭喜可以进入#奖励关#！"
                } else {
                    temp = "\u6709@\u8BEF\u5207\u5230\u70B8\u5F39@\u54E6\uFF0C\u4F60\u5931\u53BB\u4E86#\u5956\u52B1\u5173#\u673A\u4F1A\uFF01";//"有@误切到炸弹@哦，你失去了#奖励关#机会！"
                }
                startCharacterTip(temp);
            } else {
                setMode(6);
            }
        }
        if (Info.isShown() && !showSms) {
            return;
        }
        // During a purchase dialog the offered blade is shown in action every 30 ticks: the AK for
        // activation, otherwise the blade with the offered index.
        if (showSms && count1 % 30 == 0) {
            if (smsIndex == 0) {
                useBlade((byte) 4);
                shot();
            } else {
                useBlade((byte) smsIndex);
            }
            if (fruits.size() > 0) {
                doCut(false);
            }
        }
        // The clock only runs when enabled, and in level 0 only after tutorial 5.
        if (enableTimer && (Data.tipStatus[5] || level > 0)) {
            // Level 2 stops the clock at its first tick (time 900) to show its gravity notice; the
            // character tip restarts the clock when it closes.
            if (gameMode == GameMode_Common && level == 2) {
                if (time == 900) {
                    startCharacterTip("欢迎来到反重力特别关卡，在这里，重力都是朝上的哦~");
                    enableTimer = false;
                }
            }
            // The freeze stops the clock; it is clamped at 0 so the end-of-stage check can match
            // it.
            if (effectIceTime == 0) {
                time--;
                time = time < 0 ? 0 : time;
            }
            // Beeps at 45, 30 and 15 ticks, one per second of the last three seconds.
            if (gameMode != GameMode_Bonus && time > 0 && time <= 45 && time % 15 == 0) {
                Sound.playShortSound(R.raw.se_time);
            }
            if (KeyPressTimeCD >= 100) {
                if (KeyPressTimeCount > 0) {
                    KeyPressTimeCount--;
                } else {
                    KeyPressTimeCD = 0;
                }
            }

        }
        if (timeFruit > 0) {
            timeFruit--;
        }
        if (effectCrazyTime > 0) {
            effectCrazyTime--;
            // When the crazy effect is about to end, the next normal batch is scheduled 7..15
            // ticks later.
            if (effectCrazyTime == 1) {
                timeGroup = GCanvas.NextInt(7, 15);
            }
        }
        if (effectIceTime > 0) {
            effectIceTime--;
            if (effectIceTime == 1) {
                //关闭slow时，播放冰融化的声音
                Sound.playShortSound(R.raw.se_ice_break);
            }
        }
        if (effectDoubleTime > 0) {
            effectDoubleTime--;
            // The doubled sum is paid when the effect reaches its last tick or the clock reaches 1
            // outside a freeze; pinning the effect at 1 lets the next tick drop it to 0 without
            // paying again.
            if (effectDoubleTime == 1 || (time == 1 && effectIceTime <= 0)) {
                addScore(scoreDouble);
                if (time == 1) {
                    effectDoubleTime = 1;
                }
            }
        }
        // 冰冻期间保持当前速度
        if (effectCrazyTime <= 0 && effectIceTime <= 0) {
            // Crazy doubles the fruit speed factor; while frozen the factor is left as it is.
            Fruit.speedOffset = 1;
        } else if (effectIceTime <= 0 && effectCrazyTime > 0) {
            Fruit.speedOffset = 2;
        }
        newFruit();
    }

    /**
     * Allows only one fruit of a level's target type per stage in levels 4, 11, 12, 14 and 19 (two
     * target types there); later draws of that type become type 0.
     */
    private int newFruitForLow(int fruitName) {
        if (level == 4) {
            if (fruitName == 4) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
        } else if (level == 11) {
            if (fruitName == 3) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
        } else if (level == 12) {
            if (fruitName == 11) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
        } else if (level == 14) {
            if (fruitName == 12) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;

                }
            }
        } else if (level == 19) {
            if (fruitName == 4) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
            if (fruitName == 3) {
                if (!hasSpecialFruit1) {
                    hasSpecialFruit1 = true;
                } else {
                    fruitName = 0;
                }
            }
        }
        return fruitName;
    }

    /**
     * Spawn position code passed to the Fruit constructor: some levels use fixed or two-valued
     * codes, others 2, and every levelNewMap level uses 1.
     */
    private int getFruitPos() {
        int pos;
        switch (level) {
            case 2:
                pos = GCanvas.NextInt(1, 2);
                break;
            case 5:
                pos = 1;
                break;
            case 14:
                pos = GCanvas.NextInt(5, 6);
                break;
            case 17:
                pos = 1;
                break;
            case 20:
                pos = 1;
                break;
            case 23:
                pos = GCanvas.NextInt(1, 2);
                break;
            default:
                pos = 2;
                break;
        }
        if (levelNewMap[level]) {
            pos = 1;
        }
        return pos;
    }

    /**
     * 生成新水果
     */
    private void newFruit() {
        // Spawns fruit in batches and waves. In play it always runs; on the ready, dojo and map
        // screens only during a purchase demo. A batch starts when timeGroup is 0, picks a total
        // fruit count and a wave count, and timeWave then releases one wave each time it passes a
        // multiple of 10.
        switch (mode) {
            case 2:
                break;
            case 4:
                if (!showSms) {
                    return;
                }
                break;
            case 8:
                if (!showSms || smsIndex <= 0) {
                    return;
                }
                break;
            case 9:
                if (!showSms) {
                    return;
                }
                break;
            default:
                return;
        }
        // Step counters advance once per batch outside crazy and bonus play; an item that appeared
        // in the previous batch restarts its step at 0, so its chance climbs again from the lowest
        // entry.
        if (time > 0 && timeGroup == 0) {
            int temp;
            if (effectCrazyTime <= 0 && gameMode != GameMode_Bonus) {
                if (fruitBOMB) {
                    probability_BOMB = 0;
                } else {
                    probability_BOMB = GCanvas.nextOption(probability_BOMB, probabilityBomb.length, true);
                }
                if (fruitCRAZY) {
                    probability_CRAZY = 0;
                } else {
                    probability_CRAZY = GCanvas.nextOption(probability_CRAZY, probabilityCrazy.length, true);
                }
                if (fruitDOUBLE) {
                    probability_DOUBLE = 0;
                } else {
                    probability_DOUBLE = GCanvas.nextOption(probability_DOUBLE, probabilityDouble.length, true);
                }
            }
            fruitBOMB = false;
            fruitCRAZY = false;
            fruitDOUBLE = false;
            // Wave split: under 10 the batch is one wave of 3..5 fruits, under 45 two waves, under
            // 80 three, otherwise four.
            groupFruitCount = GCanvas.NextInt(4, 11);
            //处理 水果的投放和间隔时间
            temp = GCanvas.NextInt(1, 100);
            if (temp < 10) {//约10%几率一次只投1波
                countWave = 1;
                groupFruitCount = GCanvas.NextInt(3, 5);
            } else if (temp < 45) {//35%几率一次投2波
                countWave = 2;
            } else if (temp < 80) {//35%几率一次投3波
                countWave = 3;
            } else {//20%几率一次投4波
                countWave = 4;
            }
            /**
             * 新手关卡更改水果的投放
             */
            if (mode == MODE_PLAY) {
                // Level 0 tutorial overrides the batch size per step: 1, 2 or 3 fruits in a single
                // wave, and a 4-fruit wave with a bomb for the bomb lesson.
                if (level == 0) {
                    if (!Data.tipStatus[0]) {
                        Data.curTechID = 0;
                        groupFruitCount = 1;
                        countWave = 1;
                    } else if (!Data.tipStatus[1]) {
                        Data.curTechID = 1;
                        groupFruitCount = 2;
                        countWave = 1;
                    } else if (!Data.tipStatus[2]) {
                        Data.curTechID = 2;
                        groupFruitCount = 3;
                        countWave = 1;
                    } else if (!Data.tipStatus[3]) {
                        Data.curTechID = 3;
                        groupFruitCount = 3;
                        countWave = 1;
                    } else if (!Data.tipStatus[4]) {
                        Data.curTechID = 4;
                        groupFruitCount = 3;
                        countWave = 1;
                    } else if (!Data.tipStatus[5]) {
                        Data.curTechID = 5;
                        groupFruitCount = 1;
                        countWave = 1;
                    } else if (!Data.tipStatus[13]) {
                        if (effectCrazyTime <= 0) {
                            Data.curTechID = 13;
                            groupFruitCount = 4;
                            countWave = 1;
                        }
                    } else if (Data.tipStatus[13] && !Data.tipStatus[14]) {
                        Data.curTechID = 14;
                    } else if (Data.tipStatus[14] && !Data.tipStatus[15]) {
                        Data.curTechID = 15;
                    }
                } else if (level == 1) {
                    if (Data.tipStatus[10]) {//连击教学
                        if (!Data.tipStatus[11]) {
                            if (time < 780) {
                                Data.curTechID = 11;
                                groupFruitCount = 11;
                                countWave = 2;
                                if (!Data.showTip) {
                                    setTechTip(11, (byte) 0);
                                }
                            }
                        }
                    }
                }
            }
            Debug.print("这一批随机水果总数：" + groupFruitCount + "，波次: " + countWave);
            // Crazy and bonus play use small fast batches: two waves of two slots each, spawned
            // every 4 ticks.
            if (effectCrazyTime > 0 || gameMode == GameMode_Bonus) {
                groupFruitCount = 2;
                countWave = 2;
            }
            timeWave = countWave * 10;
        }
        //根据波次和时间，投放水果，有波次差
        if ((timeWave % 10) == 0 && timeWave > 0) {
            // Waves count down from countWave to 1; the last wave takes the remainder. Example: 11
            // fruits in 3 waves gives 3, 3 and then 11 - 3 * 2 = 5.
            switch (timeWave / 10) {
                case 1:
                    if (countWave > 1) {
                        waveFruitCount = groupFruitCount - (groupFruitCount / countWave) * (countWave - 1);
                    } else if (countWave == 1) {
                        waveFruitCount = groupFruitCount;
                    }
                    break;
                case 2:
                    waveFruitCount = groupFruitCount / countWave;
                    break;
                case 3:
                    waveFruitCount = groupFruitCount / countWave;
                    break;
                case 4:
                    waveFruitCount = groupFruitCount / countWave;
                    break;
            }
            int fruitName = 0;
            if (countWave == 1) {
                // With a single wave the type is drawn once before the loop, so in normal play
                // every fruit of that wave shares it. levelStatus[23] == Level_Passed widens the draw range
                // to 12.
                fruitName = (GCanvas.NextInt(0, levelStatus[23] == Level_Passed ? 12 : Fruit.LevelFruit[level]));
                // Tutorial step 5 forces type 15, the crazy banana, for its single fruit.
                if (Data.curTechID == 5 && !Data.tipStatus[5]) {
                    fruitName = 15;
                }
            }
            //根据生成的个数，进行循环处理
            for (int i = 0; i < waveFruitCount; i++) {
                // In normal multi-wave batches each slot draws its own type and one 1..100 roll
                // decides, in this order, a forced special fruit, a bomb, a crazy banana, a double
                // banana or a dragon fruit; single-wave batches skip the roll, so they contain no
                // bombs.
                if (effectCrazyTime <= 0 && gameMode != GameMode_Bonus) {
                    if (countWave != 1) {
                        fruitName = (GCanvas.NextInt(0, Fruit.LevelFruit[level]));
                        int percentage = GCanvas.NextInt(1, 100);
                        if (level == 4) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 4;
                            }
                        } else if (level == 11) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 3;
                            }
                        } else if (level == 12) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 11;
                            }
                        } else if (level == 14) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 12;
                            }
                        }
                        // Bombs appear from level 2 on when the roll is below the current table
                        // entry; with the default table at step 2 the threshold is 40, so a roll
                        // of 3 gives a bomb before the banana tests are reached.
                        if (percentage < probabilityBomb[probability_BOMB] && level > 1) { // 生成炸弹
                            fruitName = 14;
                            fruitBOMB = true;
                            probability_BOMB = 0;
                            Fruit fruit = new Fruit(fruitName, getFruitPos(), 10, 9);
                            fruits.add(fruit);
                            // An even roll adds a second bomb in the same slot, except in levels 1
                            // and 2.
                            if ((percentage % 2 == 0) && level != 1 && level != 2) {
                                Fruit fruit2 = new Fruit(fruitName, getFruitPos(), 10, 9);
                                fruits.add(fruit2);
                            }
                            continue;
                        } else if (percentage < probabilityCrazy[probability_CRAZY] && level > 0) { // 生成暴走香蕉
                            // Crazy bananas appear from level 1 and double bananas from level 3,
                            // each at a random spawn code 1..4.
                            fruitName = 15;
                            fruitCRAZY = true;
                            probability_CRAZY = 0;
                            Fruit fruit = new Fruit(fruitName, GCanvas.NextInt(1, 4), 10, 9);
                            fruits.add(fruit);
                            continue;
                        } else if (percentage < probabilityDouble[probability_DOUBLE] && level > 2) { // 生成双倍香蕉
                            fruitName = 16;
                            fruitDOUBLE = true;
                            probability_DOUBLE = 0;
                            Fruit fruit = new Fruit(fruitName, GCanvas.NextInt(1, 4), 10, 9);
                            fruits.add(fruit);
                            continue;
                        } else if (percentage < proDragon) { //生成红龙果
                            // proDragon is only non-zero after a hit, so dragon fruit follow
                            // combos.
                            Fruit fruit = new Fruit(Fruit.FRUIT_DRAGONFRUIT, getFruitPos(), 10, 9);
                            fruits.add(fruit);
                            proDragon = 0;
                            continue;
                        }
                    }
                    // Bomb lesson: the first fruit is a bomb launched from (270, 340) straight up;
                    // the others are random types 0..12.
                    if (Data.curTechID == 13 && !Data.tipStatus[13]) {
                        if (i == 0) {
                            fruitBOMB = true;
                            fruitName = 14;
                        } else {
                            fruitName = GCanvas.NextInt(0, 12);
                        }
                    }
                    Fruit fruit = new Fruit(fruitName, getFruitPos(), 10, 9);
                    // Tutorial steps place fruits by hand: step 1 at x 200 and 280 on y 370, step
                    // 2 at x 140, 200, 260 with y 380, 370, 360 so they form a line, and step 3
                    // drops them from y -1.
                    if (Data.curTechID == 1) {
                        fruit.setPos(i * 80 + 200, 370);
                    } else if (Data.curTechID == 2) {
                        fruit.setPos(i * 60 + 140, (1 - i) * 10 + 370);
                    } else if (Data.curTechID == 3) {
                        fruit.setPos(i * 60 + 200, -1);
                    } else if (Data.curTechID == 13
                            && !Data.tipStatus[13]) {
                        if (i == 0) {
                            fruit.setPos(270, 340);
                            fruit.setSpeed(0, fruit.getSpeedY(), (byte) -1);
                        }
                    }
                    fruits.add(fruit);
                } else {
                    // In crazy and bonus play each slot spawns two fruits, one at spawn code 3 or
                    // 4 alternating by wave and one at the level's usual code.
                    int percentage = GCanvas.NextInt(1, 100);
                    if (percentage < proDragon) {
                        Fruit fruit = new Fruit(Fruit.FRUIT_DRAGONFRUIT, getFruitPos(), 10, 9);
                        fruits.add(fruit);
                        proDragon = 0;
                    } else {
                        fruitName = (GCanvas.NextInt(0, levelStatus[23] == Level_Passed ? 12 : Fruit.LevelFruit[level]));
                        Fruit fruit = new Fruit(fruitName, (timeWave / 10) % 2 == 1 ? 3 : 4, 10, 9);
                        fruits.add(fruit);
                        fruitName = (GCanvas.NextInt(0, levelStatus[23] == Level_Passed ? 12 : Fruit.LevelFruit[level]));
                        Fruit fruit2 = new Fruit(fruitName, getFruitPos(), 10, 9);
                        fruits.add(fruit2);
                    }
                }
            }
            timeGroup = GCanvas.NextInt(7, 15);
            if (effectCrazyTime > 0 || gameMode == GameMode_Bonus) {
                timeGroup = 4;
            }
        }
        // timeWave falls by 1 per tick in normal play and by 2 in crazy or bonus play, which
        // halves the gap between waves.
        if (effectCrazyTime <= 0 && gameMode != GameMode_Bonus) {
            timeWave--;
            if (mode == MODE_PLAY) {// 教学提示处理
                if (level == 0) {
                    // Level 0 tutorial tips open once the first fruit has risen above y 190 or
                    // started falling, so the fruit is visible when the hint appears.
                    if (timeWave < 6 && fruits.size() > 0) {
                        if (fruits.get(0).y < 190 || fruits.get(0).speedY > 0) {
                            if (!Data.tipStatus[0] && Data.curTechID == 0) {
                                setTechTip(0, (byte) 0);
                                findLineAI();
                                if (maxPointers != null && maxPointers.length >= 1) {
                                    setHand(fruits.get(0).x - 50, fruits.get(0).y + 50, fruits.get(0).x + 100, fruits.get(0).y - 100);
                                }
                            } else if (!Data.tipStatus[1] && Data.curTechID == 1) {
                                setTechTip(1, (byte) 0);
                                findLineAI();
                                if (maxPointers != null && maxPointers.length >= 2) {
                                    setHand(fruits.get(maxPointers[0]).x - 50, fruits.get(maxPointers[0]).y, fruits.get(maxPointers[1]).x + 50, fruits.get(maxPointers[1]).y);
                                }
                            } else if (!Data.tipStatus[2] && Data.curTechID == 2) {
                                findLineAI();
                                setTechTip(2, (byte) 0);
                                if (maxPointers != null && maxPointers.length >= 3) {
                                    setHand(fruits.get(maxPointers[0]).x - 60, fruits.get(maxPointers[0]).y + 10, fruits.get(maxPointers[2]).x + 60, fruits.get(maxPointers[2]).y - 10);
                                }
                            } else if (Data.tipStatus[4] && !Data.tipStatus[5] && Data.curTechID == 5) {
                                setTechTip(5, (byte) 0);
                            } else if (timeWave == 0 && fruitBOMB && !Data.tipStatus[13]) {//教学小心炸弹
                                setTechTip(13, (byte) 0);
                            } else if (timeWave == 0 && (Data.curTechID == 14) && !Data.tipStatus[14]) {
                                setTechTip(14, (byte) 0);
                            } else if (timeWave == 0 && (Data.curTechID == 15) && !Data.tipStatus[15]) {
                                setTechTip(15, (byte) 0);
                            }
                        }
                    }
                } else if (level == 1) {
                    if (Data.curTechID == 11 && !Data.tipStatus[11] && timeWave == 0) {
                        setTechTip(11, (byte) 0);
                    }
                }
            }
        } else {
            timeWave -= 2;
        }
        // In normal play the batch timer only runs while the screen is empty; in crazy and bonus
        // play it also runs once the last wave is out.
        if (fruits.size() == 0) {
            timeGroup--;
        } else if (timeWave < 10) {
            if (effectCrazyTime > 0 || gameMode == GameMode_Bonus) {
                timeGroup--;
            }
        }
    }

    /**
     * Per-frame update, called from _paint after drawing. Swipe scoring happens first, even while
     * the clock is stopped, then game logic, fruit physics and list clean-up run for play and demo
     * screens only.
     */
    public void _onTimerTick() {
        if (GCanvas.bPause) { // 游戏暂停
            return;
        }
        if (FruitCuted.FruitCuted.size() > 0) {
            if (GCanvas.actionMove) {
                // A long swipe is scored in parts, once 15 moves have been collected; lifting the
                // finger scores the rest.
                if (countAddScore >= 15) {
                    addScore(addScoreTouch());
                }
            } else if (GCanvas.actionUp) {
                addScore(addScoreTouch());
                GCanvas.actionUp = false;
            }
        }
        // With the clock stopped nothing moves, except during tutorial 11 and the purchase demo.
        if (!enableTimer && Data.curTechID != 11 && !showSms) {
            return;
        }
        count1++;
        if (count1 == Integer.MAX_VALUE) {
            count1 = 0;
        }
        switch (mode) {
            case 2:
            case 3:
            case 4:
                break;
            case 8:
                if (!showSms || smsIndex <= 0) {
                    return;
                }
                break;
            case 9:
                if (!showSms) {
                    return;
                }
                break;
            default:
                return;
        }
        // In level 0 the AK lesson opens when 150 ticks, 10 seconds, are left.
        if (level == 0 && !Data.tipStatus[12]) {
            if (time == 150) {
                setTechTip(12, (byte) 0);
            }
        }
        updateGameLogic();
        Fruit fruit;
        int i;
        // Each fruit moves one step; a fruit that left the screen uncut clears the goal flag for
        // its kind before it is removed, and i is stepped back so the next fruit is not skipped.
        for (i = 0; i < fruits.size() && i < fruits.size(); i++) { // 所有水果的物理效果
            fruit = fruits.get(i);
            fruit._onTimerTick();
            if (fruit.outTheScreen || fruit.dissected) {
                if (fruit.outTheScreen && !fruit.dissected) { // 屏幕外
                    if (fruit.fruitType == Fruit.FRUIT_DRAGONFRUIT) {
                        cutAllDragonfruit = false;
                    } else if (fruit.fruitType == 11) {
                        cutAllStarfruit = false;
                    } else if (fruit.fruitType == 3) {
                        cutAllStrawberry = false;
                    } else if (fruit.fruitType == Fruit.FRUIT_CRAZY_BANANA) {
                        cutAllCrazyBanana = false;
                    } else if (fruit.fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
                        cutAllDoubleBanana = false;
                    } else if (fruit.fruitType == 4) {
                        cutAllWatermelon = false;
                    } else if (fruit.fruitType == 12) {
                        cutAllTomato = false;
                    } else if (fruit.fruitType <= 12) {
                        cutAllCommanFruits = false;
                    } else if (fruit.fruitType == Fruit.FRUIT_CRAZY_BANANA || fruit.fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
                        cutAllSpecialFruits = false;
                    } else if (fruit.fruitType == Fruit.FRUIT_BOMB) {
                        cutAllBombs = false;
                    }
                }
                if (i >= fruits.size()) {
                    return;
                }
                fruits.remove(i);
                i--;
            }
        }
        // Halves only need to be removed once they leave the screen.
        for (i = 0; i < fruitsCuted.size() && i < fruitsCuted.size(); i++) { // 所有水果的物理效果
            fruit = fruitsCuted.get(i);
            fruit._onTimerTick();
            if (fruit.outTheScreen) {
                fruitsCuted.remove(i);
                i--;
            }
        }
        // Juice entries stay until their juice, combo tip and other tip have all finished.
        for (i = 0; i < fruitsJuice.size() && i < fruitsJuice.size(); i++) { // 所有果汁的效果
            if (!fruitsJuice.get(i).showJuice && !fruitsJuice.get(i).showComboTip && !fruitsJuice.get(i).showOtherTip) {
                fruitsJuice.remove(i);
            }
        }

    }

	//==============================================================private method//

	private void drawBaffleCell(Graphics g, int x, int y){

		// Draws one 20-pixel baffle cell with all four edges: centre tile 6, top 10, bottom 7,
		// left 8 and right 9.
		Res.binUI.loadRawTemp(6);
		g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.TOP | Graphics.LEFT);
		Res.binUI.loadRawTemp(10);
		g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.BOTTOM | Graphics.LEFT);
		Res.binUI.loadRawTemp(7);
		g.drawImage(Res.binUI.imgImageTemp, x, y+20, Graphics.TOP | Graphics.LEFT);
		Res.binUI.loadRawTemp(8);
		g.drawImage(Res.binUI.imgImageTemp, x, y-3, Graphics.TOP | Graphics.RIGHT);
		Res.binUI.loadRawTemp(9);
		g.drawImage(Res.binUI.imgImageTemp, x+20, y-3, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Same cell, with only the requested edges, so cells placed next to each other draw a single
	 * outline around the block.
	 */
	private void drawBaffleCell(Graphics g, int x, int y, boolean up, boolean down, boolean left, boolean right){

		Res.binUI.loadRawTemp(6);
		g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.TOP | Graphics.LEFT);
		if(up){
			Res.binUI.loadRawTemp(10);
			g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.BOTTOM | Graphics.LEFT);
		}
		if(down){
			Res.binUI.loadRawTemp(7);
			g.drawImage(Res.binUI.imgImageTemp, x, y+20, Graphics.TOP | Graphics.LEFT);
		}
		if(left){
			Res.binUI.loadRawTemp(8);
			g.drawImage(Res.binUI.imgImageTemp, x, y-3, Graphics.TOP | Graphics.RIGHT);
		}
		if(right){
			Res.binUI.loadRawTemp(9);
			g.drawImage(Res.binUI.imgImageTemp, x+20, y-3, Graphics.TOP | Graphics.LEFT);
		}
	}


	/**关卡挡板描画 */
	private void drawGameBaffle(Graphics g){
		// Draws the obstacles of the current level: a bottom image in level 1, the same image
		// drawn with transform 3 at the top in level 14, and cell blocks built from the baffles
		// table in levels 2, 8, 11, 17, 20 and 23.
		switch(level){
			case 1:
				Res.binUI.loadRawTemp(5);
				g.drawImage(Res.binUI.imgImageTemp, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
				break;

			case 2:
				for(int i=0; i<3; i++){
					drawBaffleCell(g, baffles[level][i][0]*20, baffles[level][i][1]*20, true, false, true, false);
					drawBaffleCell(g, (baffles[level][i][0]+1)*20, baffles[level][i][1]*20, true, false, false, true);
					drawBaffleCell(g, baffles[level][i][0]*20, (baffles[level][i][1]+1)*20, false, true, true, false);
					drawBaffleCell(g, (baffles[level][i][0]+1)*20, (baffles[level][i][1]+1)*20, false, true, false, true);
				}

				break;

			case 8:
			case 17:

				drawBaffleCell(g, baffles[level][0][0]*20, baffles[level][1][1]*20, true, true, true, false);
				drawBaffleCell(g, (baffles[level][0][0]+1)*20, baffles[level][1][1]*20, true, true, false, true);
				drawBaffleCell(g, baffles[level][1][0]*20, baffles[level][1][1]*20, true, true, true, false);
				drawBaffleCell(g, (baffles[level][1][0]+1)*20, baffles[level][1][1]*20, true, true, false, true);
				drawBaffleCell(g, baffles[level][2][0]*20, baffles[level][2][1]*20, true, false, true, false);
				drawBaffleCell(g, (baffles[level][2][0]+1)*20, baffles[level][2][1]*20, true, false, false, true);
				drawBaffleCell(g, baffles[level][2][0]*20, (baffles[level][2][1]+1)*20, false, true, true, false);
				drawBaffleCell(g, (baffles[level][2][0]+1)*20, (baffles[level][2][1]+1)*20, false, true, false, true);
				break;

			case 11:
			case 20:

				// Levels 11 and 20 draw nine two-cell pieces down column 15 at rows 1, 3, ..., 17,
				// leaving a gap between pieces.
				for(int i=0; i<9; i++){
					drawBaffleCell(g, baffles[level][0][0]*20, (baffles[level][0][1]+i*2+1)*20, true, true, true, false);
					drawBaffleCell(g, (baffles[level][0][0]+1)*20, (baffles[level][0][1]+i*2+1)*20, true, true, false, true);
				}
				break;

			case 14:
				Res.binUI.loadRawTemp(5);
				Functions.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT, 3);
				break;

			case 23:
				drawBaffleCell(g, baffles[level][0][0]*20, baffles[level][0][1]*20, true, false, true, false);
				drawBaffleCell(g, (baffles[level][0][0]+1)*20, baffles[level][0][1]*20, true, false, false, true);
				drawBaffleCell(g, baffles[level][0][0]*20, (baffles[level][0][1]+1)*20, false, true, true, false);
				drawBaffleCell(g, (baffles[level][0][0]+1)*20, (baffles[level][0][1]+1)*20, false, true, false, true);
				break;
		}

	}


	/**畫面背景 */
	private void drawGameBG(Graphics g){
		// Background, then the lingering slash marks, then the frost corners during a freeze; one
		// image is mirrored into four corners with different transforms.
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0-BG_Y, Graphics.TOP | Graphics.LEFT);

		// Marks are removed here once their countdown ends, so bladeTable only shrinks while the
		// play screen is drawn.
		for(int i=0; i<bladeTable.size(); i++){
			bladeTable.get(i).paint(g);
			if(bladeTable.get(i).countBlade <= 0){
				bladeTable.remove(i);
			}
		}

		if(effectIceTime > 0){
			Res.binUI.loadRawTemp(29);
			g.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 0, Graphics.TOP | Graphics.RIGHT, 2);
			Functions.drawImage(Res.binUI.imgImageTemp, 0, 320, Graphics.BOTTOM | Graphics.LEFT, 1);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 320, Graphics.BOTTOM | Graphics.RIGHT, 3);
		}
	}


	/**引导画面 */
	private void startGameTip(String str){
		// Shows a one-line game tip for 15 frames; lines are split at '|' to 430 pixels.
		countGameTip = 1;
		techTip = Text.splitString(str, "|", 430);
		smsH = techTip.length * 26;
		mulGameTip = 0;
	}
	/**
	 * Shows several tips one after another; drawGameTip moves to the next entry each time one
	 * finishes.
	 */
	private void startGameTip(String[] str){
		gameTip = str;
		mulGameTip = gameTip.length;
		countGameTip = 1;
		techTip = Text.splitString(gameTip[0], "|", 430);
		smsH = techTip.length * 26;
	}

	/**引导画面描画 */
	private void drawGameTip(Graphics g){
		if(countGameTip > 0){
			if(countGameTip <= 4){
				int y = 320-(countGameTip)*30;

				drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0])+10, techTip.length * 26+10);

				g.setColor(0xffff00);
				for(int i=0; i<techTip.length; i++ ){
					int x = 240;
					g.drawString(techTip[i],x,y+5+0, Graphics.TOP | Graphics.HCENTER);
					y += 26;
				}
			}else{

				int y = 170;

				drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0])+10, techTip.length * 26+10);

				g.setColor(0xffff00);
				for(int i=0; i<techTip.length; i++ ){
					int x = 240;
					g.drawString(techTip[i],x,y+5+0, Graphics.TOP | Graphics.HCENTER);
					y += 26;
				}

				if(countGameTip == 15){
					countGameTip = -1;
					mulGameTip--;
					if(mulGameTip > 0){
						countGameTip = 1;
						techTip = Text.splitString(gameTip[gameTip.length-mulGameTip], "|", 430);
						smsH = techTip.length * 26;
					}
				}
			}

			countGameTip++;
		}
	}
	/**技術效果描画 */
	private void drawSkill(Graphics g){
		// Draws the four skill buttons and handles touches on them. Fire needs a bomb on screen,
		// wuying needs fruit, ice can always be used and the AK toggles its mode. A count of 0
		// opens the purchase dialog for that blade, and none of the blades works in the bonus
		// stage.
		if(Data.curTechID!=13||!Data.showTip){
		for(int i=0; i<blade.length; i++){
			// Until the skill reveal sets tutorial flag 10, only the AK button is drawn.
			if(!Data.tipStatus[10]&&i<3){
				continue;
			}
			if(blade[i]){
				if(((i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
						||(i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
						||(i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
						||(i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
				)){
					// Learned blades use icon i * 3 + 4 (4, 7, 10, 13) and i * 3 + 3 while key
					// 3..6 is held; unlearned slots use images 0 and 1. In the bonus stage the
					// icons are loaded with a different second argument.
					Res.binDaochang.loadRawTemp(i*3+4-1, gameMode==GameMode_Common?(byte)-1:(byte)100, 80);
				}else{
				   	Res.binDaochang.loadRawTemp(i*3+4, (gameMode!=GameMode_Common && i!=3)?(byte)100:(byte)-1, 80);
				}
			}else{
				if(  (i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
					|| (i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
					|| (i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
					|| (i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
				  ){
					Res.binDaochang.loadRawTemp(1, (byte)-1, 80);
				}else{
					Res.binDaochang.loadRawTemp(0, (byte)-1, 80);
				}
			}
			
			g.drawImage(Res.binDaochang.imgImageTemp, 240-OffsetW/2+(i-1)*OffsetW, 320, Graphics.BOTTOM | Graphics.HCENTER);
			// Each button answers to a 70x70 area starting at y 250 around its x position.
			if(GSPlay.isPointerArea(240-OffsetW/2+(i-1)*OffsetW - 35, 250, 70, 70)){
							switch(i){
							case 0:
								if(gameMode==GameMode_Bonus){
									startGameTip("\u5956\u52b1\u5173\u4e0d\u53ef\u7528");
									return;
								}else{
									if(isSkillAvailable()&&gameMode==GameMode_Common&&countBladeWuYing==-1){
										if(blade[0]){
											if(getBombNum()>0){
												if(bladeNum[0]>0){
													useBlade((byte)1);
													doCut(false);
													// Unlimited blades (10000 or more) are not
													// decremented.
													if(bladeNum[0]<10000){
														bladeNum[0]--;
													}
													// KeyPressTimeCount is only set while the cooldown
													// value is exactly 100.
													if(KeyPressTimeCD==100){
														KeyPressTimeCount = 4;
													}
													Sound.playShortSound(R.raw.se_bladehuoying);
												}else{
													setSms(0, i+1);
												}
											}else{
												startGameTip("\u76ee\u524d\u65e0\u70b8\u5f39\u53ef\u5f15\u7206");
											}
										}else{
											startGameTip("\u6682\u672a\u4e60\u5f97\uff01");
										}
									}
								}
								break;
							case 1:
								// Tutorial 11 lets the wuying blade cut for free and then switches
								// the tip to its confirmation.
								if(Data.showTip&&Data.curTechType==0&&Data.curTechID==11){
									if(fruits.size()>0){                       //水果引导提示
										useBlade((byte)2);
										fruits.get(0).startOtherTip(5);
										doCut(false);
										closeTechTip();
										setTechTip(Data.curTechID, (byte)1);
									}else{
										startGameTip("\u76ee\u524d\u65e0\u6c34\u679c\u53ef\u5207");
									}
								}
								if(gameMode==GameMode_Bonus){
									startGameTip("\u5956\u52b1\u5173\u4e0d\u53ef\u7528");
									return;
								}else{
									if(isSkillAvailable()&&gameMode==GameMode_Common&&countBladeWuYing==-1){
										if(blade[1]){
											if(fruits.size()>0){
												if(bladeNum[1]>0){
													useBlade((byte)2);
													// The wuying count is only used up once the game is
													// activated and tutorial 11 is done, so early uses
													// are free.
													if(GSPlay.isActived&&Data.tipStatus[11]){
														if(bladeNum[1]<10000){
															bladeNum[1]--;
														}
													}
													fruits.get(0).startOtherTip(5);
													doCut(false);
													if(KeyPressTimeCD==100){
														KeyPressTimeCount = 4;
													}
													Sound.playShortSound(R.raw.se_bladewuying);
												}else{
													setSms(0, i+1);
												}
											}else{
												startGameTip("\u76ee\u524d\u65e0\u6c34\u679c\u53ef\u5207");
											}
										}else{
											startGameTip("\u6682\u672a\u4e60\u5f97\uff01");
										}
									}
								}
								break;
							case 2:
								if(gameMode==GameMode_Bonus){
									startGameTip("\u5956\u52b1\u5173\u4e0d\u53ef\u7528");
									return;
								}else{
									if(isSkillAvailable()&&gameMode==GameMode_Common&&countBladeWuYing==-1){
										if(blade[2]){
											if(bladeNum[2]>0){
												useBlade((byte)3);
												if(fruits.size()>0){
													fruits.get(0).startOtherTip(6);
												}
												doCut(false);
												if(bladeNum[2]<10000){
													bladeNum[2]--;
												}
												if(KeyPressTimeCD==100){
													KeyPressTimeCount=4;
												}
											}else{
												setSms(0, i+1);
											}
										}else{
											startGameTip("\u6682\u672a\u4e60\u5f97\uff01");
										}
									}
								}
								break;
							case 3:
								// The AK button does nothing in levels 0 and 1 until the AK lesson
								// (tip 12) comes up.
								if( (level <= 1&&Data.curTechID<12)&&!Data.tipStatus[12]){
									return;
								}else{
									if(Data.curTechID==12&&!Data.tipStatus[12]){       //特殊技引导自动关闭
										closeTechTip();
										Data.tipStatus[12] = true;
										blade[3] = true;
									}
									changeAKStatus();
								}
								break;
							}
							
						}
		}
		}
		// The reveal counter runs for twelve frames and sets tutorial flag 10 at 13, after which
		// the first three buttons appear.
		if(countShowSkill>0){
			if(countShowSkill/2<=6){
				for(int i=0; i<blade.length; i++){
					if(blade[i]){
						if(  (i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
							|| (i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
							|| (i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
							|| (i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
						  ){
							Res.binDaochang.loadRawTemp(i*3+4-1, (byte)-1, 80);
						}else{
							Res.binDaochang.loadRawTemp(i*3+4, (byte)-1, 80);
						}
					}else{
						if(  (i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
							|| (i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
							|| (i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
							|| (i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
						  ){
							Res.binDaochang.loadRawTemp(1, (byte)-1, 80);
						}else{
							Res.binDaochang.loadRawTemp(0, (byte)-1, 80);
						}
					}

				}
				countShowSkill++;
				if(countShowSkill==13){
					Data.tipStatus[10] = true;
				}
			}
		}
	}

	/** 连击计时开始 */
	private void startHitTime(){
		hitTimeCount = 75;
		comboTime = 0;
	}

	/**显示hit时的效果 */
	private void drawHitTime(Graphics g){

	}

	/**
	 * Draws the combo gauge: the base ring, then segments that appear as cdTime falls (0..100).
	 * For hitTimeCount 30, cdTime is 30 * 100 / 75 = 40, which draws the three segments for 40, 60
	 * and 80.
	 */
	private void drawKeyPressCD(Graphics g, int cdTime){
		Res.binUI.loadRawTemp(13);
		g.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
		if(cdTime==0){
			Res.binUI.loadRawTemp(17);
			g.drawImage(Res.binUI.imgImageTemp, 30, 0, Graphics.TOP | Graphics.RIGHT);
		}
		if(cdTime<=20){
			Res.binUI.loadRawTemp(18);
			g.drawImage(Res.binUI.imgImageTemp, 0, 21, Graphics.TOP | Graphics.LEFT);
		}
		if(cdTime<=40){
			Res.binUI.loadRawTemp(19);
			g.drawImage(Res.binUI.imgImageTemp, 29, 60, Graphics.BOTTOM | Graphics.HCENTER);
		}
		if(cdTime<=60){
			Res.binUI.loadRawTemp(20);
			g.drawImage(Res.binUI.imgImageTemp, 60, 20, Graphics.TOP | Graphics.RIGHT);
		}
		if(cdTime<=80){
			Res.binUI.loadRawTemp(21);
			g.drawImage(Res.binUI.imgImageTemp, 30, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**分数与连击计时描画 */
	private void drawScore(Graphics g){
		// Counts the combo window down (every third frame during a freeze) while the clock runs
		// past tutorial 3; when it reaches 0, comboNum and hitNum reset. It then draws the gauge,
		// the score counter and, during the double effect or bonus stage, the second counter.
		if(hitTimeCount > 0 && time>0){
			if((enableTimer&&Data.tipStatus[3])){
				if(effectIceTime > 0){
					if(count1%3 == 0) hitTimeCount--;
				}else hitTimeCount--;
				
				comboTime ++;
			}
			// The first five ticks of a new window flash between the bare ring and the full gauge.
			if(hitTimeCount>=70){
				if(count1%5<3){
					Res.binUI.loadRawTemp(13);
					g.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
				}else{
					drawKeyPressCD(g, 0);
				}
			}
			else drawKeyPressCD(g, hitTimeCount*100/75);
		}else{
			drawKeyPressCD(g, hitTimeCount*100/75);

			comboNum = 0;
			hitNum = 0;
		}



		Res.binUI.loadRawTemp(37);

		if(comboTime>0 && comboTime<5){
			Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35,
					0, Res.binUI.imgImageTemp.getHeight()*scoreIconAni[comboTime%5]/3,
					Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight()/3,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		else Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35,
				0, 0,
				Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight()/3,
				Graphics.HCENTER | Graphics.VCENTER);

		if(time==0&&score==0){

		}else{
			// The shown score moves toward the real one by addSocreOffset per frame and stops
			// exactly on it.
			if(scoreShow < score){
				scoreShow += addSocreOffset;
				if(scoreShow > score) scoreShow = score;
			}
			else if(scoreShow > score){
				scoreShow -= addSocreOffset;
				if(scoreShow < score) scoreShow = score;
			}
		}

		if(gameMode==GameMode_Common){

			Res.binUI.loadRawTemp(35);
			drawNumber2(Res.binUI.imgImageTemp, scoreShow, 11, 0, 59, 1+14, Graphics.TOP | Graphics.LEFT);
			if(effectDoubleTime>0){
				// The double marker goes right after the score digits: the digit count times one
				// of the 11 image columns, starting at x 59.
				int x = ("" + score).length() * Res.binUI.imgImageTemp.getWidth()/11 + 59;
				Res.binUI.loadRawTemp(33);
				Functions.drawPartImage(Res.binUI.imgImageTemp, x+2, 15,
						Res.binUI.imgImageTemp.getWidth() * 10/11, 0,
						Res.binUI.imgImageTemp.getWidth()/11, Res.binUI.imgImageTemp.getHeight(),
						Graphics.TOP | Graphics.LEFT);

				if(scoreShowDouble < scoreDouble){
					scoreShowDouble += addSocreOffset;
					if(scoreShowDouble > scoreDouble) scoreShowDouble = scoreDouble;
				}
				else if(scoreShowDouble > scoreDouble){
					scoreShowDouble -= addSocreOffset;
					if(scoreShowDouble < scoreDouble) scoreShowDouble = scoreDouble;
				}
				drawNumber2(Res.binUI.imgImageTemp, scoreShowDouble, 11, 0, Res.binUI.imgImageTemp.getWidth()/11 + x, 15, Graphics.TOP | Graphics.LEFT);

			}

		}
		else if(gameMode == GameMode_Bonus){

			Res.binBonus.loadRawTemp(6);

			// The bonus stage shows the normal stage score, a separator taken from the last of 12
			// columns, then the bonus score.
			drawNumber2(Res.binBonus.imgImageTemp, scoreCommon, 10, 0, 59, 8+7, Graphics.TOP | Graphics.LEFT);

			int x = ("" + scoreCommon).length() * Res.binBonus.imgImageTemp.getWidth()/10 + 59;
			Res.binBonus.loadRawTemp(7);
			Functions.drawPartImage(Res.binBonus.imgImageTemp, x+2, 8,
					Res.binBonus.imgImageTemp.getWidth() * 11/12, 0,
					Res.binBonus.imgImageTemp.getWidth()/12, Res.binBonus.imgImageTemp.getHeight(),
					Graphics.TOP | Graphics.LEFT);

			drawNumber2(Res.binBonus.imgImageTemp, scoreShow, 12, 0, x + 3 + Res.binBonus.imgImageTemp.getWidth()/12, 8, Graphics.TOP | Graphics.LEFT);
		}

	}

	/**減命*/
	private void decreaseLife(){
		// Only starts the 7-frame heart animation; drawLife removes the life when the animation
		// ends.
		lifeCount = 0;
	}
	
	/**
	 * Draws up to three hearts from x 478 leftwards, 30 pixels apart, and plays the break
	 * animation of the last one. Nothing is drawn in the bonus stage or level 23, where bombs cost
	 * no life.
	 */
	private void drawLife(Graphics g)
	{
		if(gameMode != GameMode_Common || level == 23)
			return;
		int dis = 30;
		
		int i;
		
		for (i = 0; i < 3; i ++)
		{
			// During the animation one heart fewer is drawn whole, because the breaking heart
			// takes its place.
			if(i < (lifeCount < 0 ? life : life - 1))
			{
				Res.binUI.loadRawTemp(30);
				g.drawImage(Res.binUI.imgImageTemp, 478 - i * dis, iCrazyY - 28, 24);
			}
			else
			{
				if((lifeCount < 0 && i == life - 1) || i != life - 1 )
				{
					Res.binUI.loadRawTemp(2);
					g.drawImage(Res.binUI.imgImageTemp, 478 - i * dis, iCrazyY - 28, 24);
				}
			}
		}

		if(lifeCount >= 0)
		{
			if(lifeCount <= 2)
			{
				g.drawImage(Res.binUI.imgImageTemp, 478 - (life - 1) * dis, iCrazyY - 28 + 2, 24);
			}
			else if(lifeCount <= 4)
			{
				Res.binUI.loadRawTemp(31);
				for(i = 0; i < 4; i ++)
					g.drawImage(Res.binUI.imgImageTemp, 478 - (life - 1) * dis + (i == 0 || i == 1 ? 0 : -14), iCrazyY - 28 - (i == 0 || i == 3 ? 1 : -13), i == 0 ? 24 : (i == 1 ? 40 : (i == 2 ? 36 : 20)));	
			}
			else if(lifeCount <= 6)
			{
				Res.binUI.loadRawTemp(32);
				for(i = 0; i < 4; i ++)
					g.drawImage(Res.binUI.imgImageTemp, 478 - (life - 1) * dis + (i == 0 || i == 1 ? 2 : -16), iCrazyY - 28 - (i == 0 || i == 3 ? 3 : -15), i == 0 ? 24 : (i == 1 ? 40 : (i == 2 ? 36 : 20)));
			}
			// The life is lost on frame 7; levels 0 and 1 keep at least one. At 0 the stage ends
			// through a character tip with the clock stopped, and dismissing it returns to the
			// level map.
			lifeCount++;
			if(lifeCount >= 7)
			{
				lifeCount = -1;
				life--;
				
				if(level < 2 && life <= 0)
					life = 1;
				
				if(life <= 0)
				{
					startCharacterTip("很遗憾，你已切到@3次@炸弹，本局结束");
					enableTimer = false;
				}
			}
		}		
	}
	
	/**
	 * The double banner slides in from x -50 to -10 over ticks 150..146, stays at 0, and slides
	 * out over the last 5 ticks (5 gives 0, 1 gives -40).
	 */
	private void drawDouble(Graphics g)
	{
			if(effectDoubleTime > 0)
			{
				Res.binUI.loadRawTemp(23);
				if(effectDoubleTime > 145)
				{
					g.drawImage(Res.binUI.imgImageTemp, (150 - effectDoubleTime) * 10 - 50, iCrazyY + 0, 20);
				}
				else if(effectDoubleTime > 5)
				{
					g.drawImage(Res.binUI.imgImageTemp, 0, iCrazyY + 0, 20);
				}
				else
				{
					g.drawImage(Res.binUI.imgImageTemp, effectDoubleTime * 10 - 50, iCrazyY + 0, 20);
				}
				if(effectDoubleTime == 13)
				{
					countDoubleEffect = 13;
				}
			}
			// The overlay shows six strips, one per two frames, chosen by 6 - countDoubleEffect /
			// 2.
			if(countDoubleEffect > 1)
			{
				Res.binUI.loadRawTemp(25);
				Functions.drawPartImage(Res.binUI.imgImageTemp, 
						0, 
						0, 
						0, 
						Res.binUI.imgImageTemp.getHeight() * (6 - countDoubleEffect / 2) / 6, 
						Res.binUI.imgImageTemp.getWidth(), 
						Res.binUI.imgImageTemp.getHeight() / 6, 
						20);
				countDoubleEffect--;
			}
	}
	
	/**
	 * The crazy banner slides from x 530 to 490 over ticks 45..41, stays at 480, and slides back
	 * out over the last 5 ticks.
	 */
	private void drawCrazy(Graphics g)
	{
		if(effectCrazyTime > 0)
		{
			Res.binUI.loadRawTemp(22);
			if(effectCrazyTime > 40)
			{
				g.drawImage(Res.binUI.imgImageTemp, 530 - (45 - effectCrazyTime) * 10, iCrazyY, 24);
			}
			else if(effectCrazyTime > 5)
			{
				g.drawImage(Res.binUI.imgImageTemp, 480, iCrazyY, 24);
			}
			else			
			{
				g.drawImage(Res.binUI.imgImageTemp, 530 - effectCrazyTime * 10, iCrazyY, 24);
			}
		}
	}
	
	/**
	 * Picks effect animation frames: the index rises as the timer falls, because (1000 - timer)
	 * grows. The first ticks of each effect play a 6-frame opening range, and the rest loops over
	 * 5 frames.
	 */
	private void drawCrazyOrDoubleEffect()
	{
		if(effectCrazyTime > 39)
		{			
			drawSimpleGroup(240, 180, 0, (1000 - effectCrazyTime) % 6 + 247);
		}
		else if(effectCrazyTime > 0)
		{
			drawSimpleGroup(240, 180, 0, (1000 - effectCrazyTime) % 5 + 296);
		}

		if(effectDoubleTime > 144)
		{
			drawSimpleGroup(240, 180, 0, (1000 - effectDoubleTime) % 6 + 241);
		}
		else if(effectDoubleTime > 0)
		{
			drawSimpleGroup(240, 180, 0, (1000 - effectDoubleTime) % 5 + 291);
		}
	}
	
	
	/**
	 * Shows the clock as seconds and hundredths: 452 ticks give 452 / 15 = 30 and (452 % 15) * 100
	 * / 15 = 13, i.e. 30:13. The digit image switches at 45 ticks, the last three seconds.
	 */
	private void drawTime(Graphics g)
	{
		if(Data.tipStatus[5] || level > 0)
		{
			if(gameMode == GameMode_Common)
			{
				Res.binUI.loadRawTemp(time > 45 ? 35 : 34);
				drawTime(Res.binUI.imgImageTemp, 11, time / 15, time % 15 * 100 / 15, 388, 2);
			}
			else if(gameMode == GameMode_Bonus)
			{
				Res.binBonus.loadRawTemp(7);
				drawTime(Res.binBonus.imgImageTemp, 12, time / 15, time % 15 * 100 / 15, 388, 2);
			}
		}
	}
	
	/**
	 * Demo scene behind a purchase dialog: background, the frost corners when the ice workshop is
	 * offered, fruits, effects, AK and slash, without the score or clock.
	 */
	private void drawGameSms(Graphics g)
	{
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		if(GameMain.smsIndex == 3)
		{
			Res.binUI.loadRawTemp(29);
			g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 0,  24, 2);
			Functions.drawImage(Res.binUI.imgImageTemp, 0, 320,  36, 1);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 320,  40, 3);
		}
		drawAllFruit(g);		
		drawCrazyOrDoubleEffect();
		drawAK(g);
		drawBladeEffect(g);
		if(effectCrazyTime > 0 || effectDoubleTime > 0)
		{
			Functions.fillRect(0, 0, 480, 320, 0x000000, 50) ;
			for(int i = 0; i < fruitsCuted.size() && i < fruitsCuted.size(); i++)
			{
				fruitsCuted.get(i).paint(g);
			}
			for(int i = 0; i < fruits.size() && i < fruits.size(); i++)
			{
				fruits.get(i).paint(g);
			}
		}
		drawBlade(g);
		
		drawFruitTip(g);
		drawCrazy(g);
		drawDouble(g);
	}
	
	private void clearPointer()
	{
		GCanvas.PointerX = -1;
		GCanvas.PointerY = -1;
	}
	
	/**
	 * The dojo is closed in the bonus stage and the pause menu, and in level 0 until level 23 has
	 * been passed.
	 */
	private boolean isDaochangAvailable()
	{
		return gameMode != GameMode_Bonus && (level != 0 || levelStatus[23] == Level_Passed) && mode != MODE_GAMEMENU;
	}
	
	/**
	 * Skills need level 1 or later, or level 23 passed, and are off in the pause menu.
	 */
	private boolean isSkillAvailable()
	{
		return (level != 0 || levelStatus[23] == Level_Passed) && mode != MODE_GAMEMENU;
	}
	
	/**
	 * Draws the play screen layer by layer: background, tutorial guide line, fruits, effects,
	 * clock, buttons, skill bar, slashes, tips, hearts, banners, score and game tips.
	 */
	private void drawGame(Graphics g)
	{
		drawGameBG(g);
		
		if(Data.showTip && Data.curTechType == 0)
		{
			if(Data.curTechID == 0)
			{
				// Each tutorial step needs at least curTechID + 1 entries in maxPointers.
				if(fruits.size() > 0 && maxPointers != null && maxPointers.length >= 1)
					drawTechVirLine(g, fromX, fromY, toX, toY);
			}
			else if(Data.curTechID == 1)
			{
				if(fruits.size() > 0 && maxPointers != null && maxPointers.length >= 2 )
				drawTechVirLine(g, fromX, fromY, toX, toY);
			}
			else if(Data.curTechID  == 2)
			{
				if(fruits.size() > 0 && maxPointers != null && maxPointers.length >= 3 )
				drawTechVirLine(g, fromX, fromY, toX, toY);
			}
		}
		
		drawAllFruit(g);

		drawHitTime(g);
		
		drawCrazyOrDoubleEffect();
		
		drawTime(g);
		
		if(mode == MODE_PLAY)
		{
			// The whole area above the skill bar is a -5 button, which the canvas reports as a
			// fire key press.
			GCanvas.AddBtnAndRemoveOld(-5, 0, 0, 480, 270);
		}
		
		if(!Data.showTip)
		{	
			if(mode == MODE_PLAY) {
				if(enableTimer)
				{
				}
				
				drawSoftButton(g, true, false, (byte) 0, (byte) 0);
				
				// A touch in the bottom-left 50x50 corner opens the pause menu once no tip or info
				// box is up.
				if(GSPlay.isPointerArea(0, 270, 50, 50) && !Data.showTip && !Info.isShown())							
				{
					setMode(MODE_GAMEMENU);
				}
			}
		}
		
		drawAK(g);
		if(isDaochangAvailable())
			drawDaochangButton(g);

		// During crazy or double effects drawAllFruit skipped halves and fruits; they are drawn
		// here instead, above the effect animation.
		if(effectCrazyTime > 0 || effectDoubleTime > 0)
		{
			for(int i = 0; i < fruitsCuted.size(); i++)
			{
				fruitsCuted.get(i).paint(g);
			}
			for(int i = 0; i < fruits.size(); i++)
			{
				fruits.get(i).paint(g);
			}		
		}
		
		// The skill bar also appears in level 0 during the last 150 ticks, for the AK lesson.
		if(isSkillAvailable() || (level == 0 && time <= 5 * 30))
			drawSkill(g);
		
		drawBladeEffect(g);
		
		if(bladeType == BLADE_FIRE || bladeType == BLADE_WUYING || bladeType == BLADE_ICE)
			drawBlade(g);
		
		drawFruitTip(g);
		
		drawLife(g);
		
		drawCrazy(g);
		
		drawDouble(g);
		
		drawScore(g);
		
		drawGameTip(g);
		
		// The fire blade flashes the screen red on its second frame.
		if(countBlade == 4 && bladeType == BLADE_FIRE)
		{
			GCanvas.clearScreen(0xFF0000);
		}
	}	
	
	/**
	 * Fires an AK shot: iCountAK jumps to offset * 5 + 1000 = 1010, where drawAK plays the recoil
	 * frames. A shot is ignored while iCountAK is strictly between 1010 and 1018, i.e. during the
	 * last recoil.
	 */
	private void shot()
	{
		if(iCountAK > offset * 5 + 1000 && iCountAK < offset * 9 + 1000)
		{
			
		}
		else
		{
			Sound.playShortSound(R.raw.se_shot);
			iCountAK = offset * 5 + 1000;
		}
	}

	// iCountAK phases: below 1000 idle, 1000..9999 entry animation, 10000 and above leave animation
	private void drawAK(Graphics g)
	{
		// Runs only after the bomb lesson (tutorial 13) and advances iCountAK by one per frame in
		// every phase.
		if(Data.tipStatus[13])
		{
			BG_Y = 0;
			
			// While idle the counter is folded into 0..19 so it never reaches the entry range by
			// itself.
			if(iCountAK >= 0 && iCountAK < 1000)
			{
				iCountAK = iCountAK % 20;
			}
			else if(iCountAK >= 1000 && iCountAK < 10000)
			{
				if(iCountAK < 1008)
				{
					// At 1007 the gun cocking sound plays, one frame before the gun appears.
					if(iCountAK == 1007)
					{
						Sound.playShortSound(R.raw.se_cssound);
					}
				}
				else if(iCountAK < 1008)
				{
					Res.binAk.loadRawTemp(0);
					g.drawImage(Res.binAk.imgImageTemp, 480, 285, 24);			
					
				}
				else if(iCountAK < 1010)
				{
					Res.binAk.loadRawTemp(0);
					g.drawImage(Res.binAk.imgImageTemp, 480, 265, 24);	
					
					// When the game is activated the counter skips to 1020, where the gun stays
					// shown at rest.
					if(GSPlay.isActived)
					{
						iCountAK = 1020;
					}
				}
				else
				{
					// Frames 1010..1017 alternate recoil images with empty frames and set BG_Y to
					// 10, which shakes the background.
					if(iCountAK >= 1010 && iCountAK < 1012)
					{
						BG_Y = 10;
						Res.binAk.loadRawTemp(15);
						g.drawImage(Res.binAk.imgImageTemp, 315, 235, 3);
					}
					else if(iCountAK >= 1012 && iCountAK < 1014)
					{
					}
					else if(iCountAK >= 1014 && iCountAK < 1016)
					{
						BG_Y = 10;
						Res.binAk.loadRawTemp(14);
						g.drawImage(Res.binAk.imgImageTemp, 325 - BG_Y, BG_Y + 235, 3);
					}
					else if(iCountAK >= 1016 && iCountAK < 1018)
					{
					}
					else if(iCountAK < 1018)
					{
					}
					Res.binAk.loadRawTemp(0);
					g.drawImage(Res.binAk.imgImageTemp, 480 - BG_Y, 320 + BG_Y, 40);
					// At 9999 the counter jumps back to 1020, so an active gun never reaches the
					// leave range by itself.
					if(iCountAK == 9999)
					{
						iCountAK = 1020;
					}
				}
			}
			else if(iCountAK >= 10000)
			{
				// Leaving slides the gun out over 10000..10007 and then drops the counter to 0.
				if(iCountAK < 10008)
				{
					if(iCountAK < 10002)
					{
						Res.binAk.loadRawTemp(0);
						g.drawImage(Res.binAk.imgImageTemp, 504, 228, 24);
					}
					else if(iCountAK < 10004)
					{
						Res.binAk.loadRawTemp(0);
						g.drawImage(Res.binAk.imgImageTemp, 518, 265, 24);
					}
				}
				else
				{
					iCountAK = 0;
				}
			}
			iCountAK++;
		}
	}
	
	/**
	 * Paints the five slash sparks and the AK effects, then removes AK effects whose count has run
	 * out.
	 */
	public void drawBladeEffect(Graphics g)
	{
		if(bladeEffect != null && bladeEffect.length > 0)
		{
			for (int i = 0; i < bladeEffect.length; i ++)
			{
				if(bladeEffect[i] != null)
					bladeEffect[i].paint(g);
			}
		}
		
		if(bladeEff != null && bladeEff.size() > 0)
		{
			for (int i = 0; i < bladeEff.size(); i ++)
			{
				bladeEff.get(i).paint(g);
			}
		}
		
		for (int i = 0; i < bladeEff.size(); i ++)
		{
			if(bladeEff.get(i).baldeCount <= 0)
				bladeEff.remove(i);
		}
	}
	
	/**
	 * Draws the left soft button: status 0 uses the left half of the image and 2 the right half.
	 */
	public void drawSoftButton(Graphics g, boolean isDrawFront, boolean isDrawBack, byte drawStatusFront, byte drawStatusBack)
	{
		if(isDrawFront) 
		{
			switch(drawStatusFront)
			{
			case 0:
				Res.binUI.loadRawTemp(36);
				Functions.drawPartImage(Res.binUI.imgImageTemp, 2, 320 - 2,  0, 0, 
						Res.binUI.imgImageTemp.getWidth() / 2, 
						Res.binUI.imgImageTemp.getHeight(), 36);
				break;
			case 2:	
				Res.binUI.loadRawTemp(36);
				Functions.drawPartImage(Res.binUI.imgImageTemp, 2, 320 - 2,  Res.binUI.imgImageTemp.getWidth() / 2, 0, 
						Res.binUI.imgImageTemp.getWidth() / 2, 
						Res.binUI.imgImageTemp.getHeight(), 36);
				break;
			default:
				break;
			}		
		}
	}	
	
	/**
	 * Draws the dojo button when available and registers a 50x60 -7 button over it, so the -7 key
	 * handler opens the dojo.
	 */
	private void drawDaochangButton(Graphics g)
	{
		if(gameMode != GameMode_Bonus)
		{
			// The icon appears from level 1 on, or once tip 7 has been shown.
			if(level > 0 || Data.tipStatus[7])
			{
				Res.binUI.loadRawTemp(0);
				g.drawImage(Res.binUI.imgImageTemp, 480, 320, 40);
			}
			
			// short highlight animation while the counter is running
			if(countDaoChangBt >= 0 && countDaoChangBt / 2 < 6)
			{
				Res.binUI.loadRawTemp(0);
				g.drawImage(Res.binUI.imgImageTemp, 480, 320, 40);
				if(enableTimer)
				{
					countDaoChangBt++;
				}
				if(countDaoChangBt / 2 >= 6)
				{
					countDaoChangBt = -1;
				}
			}
			GCanvas.AddBtnAndRemoveOld(-7, 430, 260, 50, 60);
		}
	}

	/**
	 * Draws the dojo: the four blade slots with counts, description boxes and touch buttons
	 * 1000..1003. Frames 1 and 2 are an entry animation, frames 1..6 slide in the back button, and
	 * from frame 7 input is handled. Reaching 10 jumps to 100, so the input checks that need more
	 * than 7 stay true.
	 */
	private void drawDaochang(Graphics g) {
		GCanvas.ClearBtnAre();
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9, (byte) -1, 68);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);

		Res.binDaochang.loadRawTemp(36);
		g.drawImage(Res.binDaochang.imgImageTemp, 0, 0, 20);
		if (countDaochang == 1) {
			for (int i = 0; i < bladePos.length; i++) {
				Res.binDaochang.loadRawTemp(i + 24);
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
			}
		} else if (countDaochang == 2) {
			for (int i = 0; i < bladePos.length; i++) {
				Res.binDaochang.loadRawTemp(i + 24);
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
			}
		} else {
			for (int i = 0; i < bladePos.length; i++) {
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i + 24);
				} else {
					Res.binDaochang.loadRawTemp(i + 24, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 4);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 4, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					// Counts below 10000 are shown as numbers; unlimited blades, and the AK once
					// activated, show image 37 instead.
					if (i < 3 && bladeNum[i] < 10000) {// 刀数达到10000视为无限刀
						Res.binDaochang.loadRawTemp(40);
						g.drawImage(Res.binDaochang.imgImageTemp,
								bladePos[i][0], bladePos[i][1] + 58 - 18, 20);
						Res.binUI.loadRawTemp(33);
						int cp = Res.binUI.imgImageTemp.getWidth() / 11;
						String s = bladeNum[i] + "";
						int w = s.length() * cp;
						drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11, 0,
								bladePos[i][0] + 20, bladePos[i][1] + 54 - 18,
								20);
					} else {
						Res.binUI.loadRawTemp(33);
						if (i == 3 && !GSPlay.isActived) {
							Res.binDaochang.loadRawTemp(40);
							g.drawImage(Res.binDaochang.imgImageTemp,
									bladePos[i][0], bladePos[i][1] + 58 - 18,
									20);
							drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11,
									0, bladePos[i][0] + 20,
									bladePos[i][1] + 54 - 18, 20);
						} else {
							Res.binDaochang.loadRawTemp(37);
							g.drawImage(Res.binDaochang.imgImageTemp,
									bladePos[i][0], bladePos[i][1] + 54 - 15,
									17);
						}
					}

				}
				// Each slot has a 120-pixel-wide description box under it, at i * 120.
				drawBox(g, i * 480 / 4, bladePos[i][1] + 54, 120, 80, 0);
				txtDaochang[i].drawText(font_mini, i * 480 / 4 + 20,
						bladePos[i][1] + 54 + 15, 20, false, 2, true, true, 0, null);

				GCanvas.AddBtnAndRemoveOld(1000 + i, bladePos[i][0] - 70,
						bladePos[i][1] - 70, 140, 140);
				// A touch on an owned limited blade selects it and sends key 55, so the switch
				// below offers its workshop.
				if (GSPlay.isActived && i < 3 && blade[i] && bladeNum[i] < 10000
						&& GSPlay.isTouchMovedArea(bladePos[i][0],
								bladePos[i][1], 80, true)) {
					bladeSel = i;
					GCanvas.iKeyPress = 55;
				}
			}
		}

		if (countDaochang >= 1 && countDaochang <= 6) {
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp,
					Res.binSetting.imgImageTemp.getWidth() + 480
							- Res.binSetting.imgImageTemp.getWidth()
							* countDaochang / 6, 320, 40);
		} else if (countDaochang >= 7) {
			if (GSPlay.isActived) {
				Res.binDaochang.loadRawTemp(35);
				g.drawImage(Res.binDaochang.imgImageTemp, 240, 25, 17);
			}
			gs.drawSB(g, false, true, true);
		}

		if (countDaochang > 7 && !Info.isShown()) {
			// First visit: marks tutorial 8 done, grants 5 wuying blades and moves the counter to
			// 85 so the entry animation is not replayed.
			if(!Data.tipStatus[8])
			{
				Data.tipStatus[8]=true;
				bladeNum[1]+=5;
				countDaochang=85;
			}
			// Tapping the AK slot without activation offers activation; tapping an owned limited
			// blade offers its workshop.
			if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress <= 1003) {
				bladeSel = GCanvas.iKeyPress - 1000;
				if (!GSPlay.isActived && bladeSel == 3) {
					setSms(0, 0);
				} else if ((!GSPlay.isActived || bladeSel != 3)
						&& blade[bladeSel] && bladeNum[bladeSel] < 10000) {
					setSms(0, bladeSel + 1);
				}
			}
			if (GSPlay.isTouchMovedArea(430, 260, 60, true)) {
				setMode(MODE_PLAY);
				Sound.playShortSound(R.raw.se_cut0);
			}
			switch (GCanvas.iKeyPress) {
			case -7:
				setMode(MODE_PLAY);
				Sound.playShortSound(R.raw.se_cut0);
				break;
			case -6:
			case -5:
			case 55:
			case 103:
				if (blade[bladeSel] && bladeNum[bladeSel] < 10000) {
					setSms(0, bladeSel + 1);
				}
				break;
			case -4:
			case -2:
			case 56:
			case 58:
			case 98:
			case 104:
				countSpeak = 0;
				// Left and right keys move the selection among the first three slots and show
				// either the blade's description or how to unlock it.
				bladeSel = GCanvas.nextOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			case -3:
			case -1:
			case 52:
			case 54:
			case 102:
			case 116:
				countSpeak = 0;
				bladeSel = GCanvas.prevOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			default:
				break;
			}
		}
		countDaochang++;
		if (countDaochang == 10) {
			countDaochang = 100;
		} else if (countDaochang == Integer.MAX_VALUE - 1) {
			countDaochang = 100;
		}
	}

	/**
	 * Draws juice first, then halves and whole fruits; during crazy or double effects the fruits
	 * are left for the caller to draw above the effect.
	 */
	private void drawAllFruit(Graphics g) {
		int i;
		for (i = 0; i < fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showJuice) {
				fruitsJuice.get(i).drawJuice(g, fruitsJuice.get(i).juiceX,
						fruitsJuice.get(i).juiceY);
			}
		}

		if (effectCrazyTime > 0 || effectDoubleTime > 0) {
			return;
		}
		for (i = 0; i < fruitsCuted.size(); i++) {
			fruitsCuted.get(i).paint(g);
		}

		for (i = 0; i < fruits.size(); i++) {
			fruits.get(i).paint(g);
		}
	}

	/**
	 * Tips are drawn in two passes around drawCutTip, so the hit banner sits between their two
	 * layers.
	 */
	public void drawFruitTip(Graphics g) {
		int i;
		for (i = 0; i < fruitsJuice.size(); i++) {
			fruitsJuice.get(i).drawJuiceAni(fruitsJuice.get(i).x,
					fruitsJuice.get(i).y);
		}
		for (i = 0; i < fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showComboTip
					|| fruitsJuice.get(i).showOtherTip) {
				fruitsJuice.get(i).drawCutTip(g, (byte) 1,
						fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
		drawCutTip(g);
		for (i = 0; i < fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showComboTip
					|| fruitsJuice.get(i).showOtherTip) {
				fruitsJuice.get(i).drawCutTip(g, (byte) 2,
						fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
	}

	/** 绘制加载边框 */
	public static void drawLoadTipBox(Graphics g, int y, int w) {
		g.setColor(0x392712);
		g.fillRect(240 - w / 2, y - 2, w, 30);
		g.setColor(0xCDAE73);
		g.fillRect(240 - w / 2 + 2, y, w - 4, 26);

	}

	/** 绘制加载提示 */
	public void drawLoadTip(Graphics g, String tip, int width, int y,
			int color, int color1, int color2) {
		int w = GCanvas.font.stringWidth(tip);
		if (w > width) {
			w = width;
		}
		g.setColor(color);
		if (w >= width) {
			gs.drawMarquee(tip, 240 - w / 2, y + 1, w, 24, 5, color,
					color1, color2); // 滚动显示
		} else {

			GSPlay.drawDCStr(g, tip, 240 - w / 2, y + 1, 20, color, color1,
					color2);
		}
	}

	public void drawLoadTip(Graphics g, String tip, int width, int y, int color) {
		int w = GCanvas.font.stringWidth(tip);
		if (w > width) {
			w = width;
		}
		g.setColor(color);
		if (w >= width) {
			gs.drawMarquee(tip, 240 - w / 2, y + 1, w, 24, 5, color); // 滚动显示
		} else {
			g.drawString(tip, 240 - w / 2, y + 1, 20);
		}
	}

	/**
	 * Variant with outline colours; short text is drawn centred with the dialog string drawer
	 * instead of a marquee.
	 */
	public void drawLoadTip(Graphics g, String tip, int width, int y,
			int color1, int color2) {
		Text.useHalfColor = false;
		Text.hasSplitsStr = true;
		int w = GCanvas.font.stringWidth(tip);
		if (w > width) {
			w = width;
		}

		if (w >= width) {
			gs.drawMarquee(tip, 240 - w / 2, y + 1, w, 29, 5, color1,
					color2); // 滚动显示
		} else {
			Text.drawDlgString(tip, 240, y + 1, 0x3E2918, 17); // 静态显示
		}
	}

	/**
	 * Draws the loading screen and drives loading. The dots grow on even frames; with effects a
	 * spinner shows until cntLoading 90 and an enlarged logo until 95, otherwise a progress bar is
	 * drawn.
	 */
	public void paintLoading() {
		int y = 82 + 134;
		int w = 100;
		if (count1 % 2 == 0) {
			if (dot.length() < 3) {
				dot += ".";
			} else {
				dot = "";
			}
		}
		if (Config.loadingWithEffect) {
			int fontY = 260;
			GCanvas.clearScreen(0);

			GCanvas.g.setColor(0x330000);
			GCanvas.g.fillRect(0, 291, 480, 29);
			drawLoadTip(GCanvas.g, C.loadTip, 470, 291, 0x996633);

			if (cntLoading < 90) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 240, 110, 3);
				Res.binLoading.loadRawTemp(0);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 240, 252, 17);
				int xOffset = 240 - Res.binLoading.imgImageTemp.getWidth() / 2;
				for (int i = 0; i < 3; i++) {
					Res.binLoading.loadRawTemp(i + 2);
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, xOffset,
							fontY
									- ((i == (count1 % 6) / 2 && count1 % 2 == 1) ? 2
											: 0),
							36);
					xOffset += Res.binLoading.imgImageTemp.getWidth() + 1;
				}
			} else if (cntLoading < 95) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 240, 110,
						Res.binLoading.imgImageTemp.getWidth() * 7 / 5,
						Res.binLoading.imgImageTemp.getHeight() * 7 / 5, 0,
						false);
			}

		} else {
			GCanvas.g.setColor(0xffcc00);
			GCanvas.g.drawString("载入中" + dot, 204, 189, 20);
			GCanvas.g.setColor(0x092329);
			GCanvas.g.fillRect(190, y, w, 4);
			GCanvas.g.setColor(0x044B74);
			GCanvas.g.drawRect(189, 240 - 25, w + 2, 5 + 1);
			GCanvas.g.setColor(0x2EC9C2);
			// The bar length is clamped to 1..100 of its 100-pixel width, so the start value of -1
			// still draws one pixel.
			int length = cntLoading;
			if (length <= 0)
				length = 1;
			if (length > 100)
				length = 100;
			GCanvas.g.fillRect(190, y, w * length / 100, 5);
			GCanvas.g.setColor(0x13808D);
			GCanvas.g.fillRect(190, 219, w * length / 100, 2);
		}

		// Loading runs every other frame on even progress values; an exception is logged and
		// loading continues.
		if (count1 % 2 == 0) {
			try {
				if (cntLoading % 2 == 0)
					_loading(cntLoading);
			} catch (Exception err) {
				Debug.print("loading err:", err.getMessage(), (byte) 3);
				err.printStackTrace();
			}

		}

		// The ready screen follows once progress reaches 120, which happens at the value 124.
		if (cntLoading >= 120)
			setMode(MODE_READY);

		if (count1 % 2 == 0)
			cntLoading += 5;

		count1++;
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 0;
		}
	}

	/**
	 * Loads in steps keyed on cntLoading / 10: 44 fetches the juice bin, 54 loads its first 40
	 * images and two faded copies of each, at alphas 70 and 40.
	 */
	public void _loading(int cntLoading) throws Exception {
		switch (cntLoading / 10) {
		case 4:// 先加载水果
			Res.binFruitJuice = Res.getBin(Res.binFruitJuice,
					"fruitjuice", 200);
			break;
		case 5:
			for (int i = 0; i < 40; i++) {
				Res.binFruitJuice.loadRawTemp(i);
				for (int j = 1; j < 3; j++) {
					Res.binFruitJuice.loadRawTemp(i, (byte) -1, 100 - j * 30);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the play screen with two banners on top: banner 40 for frames 0..11 and banner 41 from
	 * frame 17. Each slides up from the bottom (y 320, 240), holds at 160, then slides up out
	 * (160, 80). Frame 31 starts play.
	 */
	private void drawReady(Graphics g) {
		drawGame(g);
		if (iCountReady >= 0) {
			Res.binUI.loadRawTemp(iCountReady < 12 ? 40 : 41);
			if (iCountReady < 2) {
				g.drawImage(Res.binUI.imgImageTemp, 240, 320 - iCountReady
						* 320 / 4, 3);
			} else if (iCountReady < 10) {
				g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
			} else if (iCountReady < 10 + 2) {
				g.drawImage(Res.binUI.imgImageTemp, 240, 160 - (iCountReady - 10)
						* 320 / 4, 3);
			} else {
				if (iCountReady >= 17) {
					if (iCountReady < 17 + 2) {
						g.drawImage(Res.binUI.imgImageTemp, 240, 320
								- (iCountReady - 17) * 320 / 4, 3);
					} else if (iCountReady < 27) {
						g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
					} else if (iCountReady < 27 + 2) {
						g.drawImage(Res.binUI.imgImageTemp, 240, 160
								- (iCountReady - 27) * 320 / 4, 3);
					}
				}
			}
		}
		iCountReady++;
		if (iCountReady == 31) {
			setMode(MODE_PLAY);
		}
	}

	/**
	 * Intro of the bonus stage in two-frame steps: a flashing first image, a pulsing title, a
	 * panel sliding in and out, then a countdown. Step 41 sets bonus mode and starts play, where
	 * _changeMode sets up the bonus stage.
	 */
	private void drawBonus(Graphics g) {
		drawGame(g);
		if (iCountBonus / offset > 4) {
			Functions.fillRect(0, 0, 480, 320, 0, 50);
		}
		int goodY = 65;
		if (iCountBonus / offset >= 10 + 3 && iCountBonus / offset <= 17) {
			drawSimpleGroup(240, 160, 3, iCountBonus / offset + 210 - 13);
		}
		if (iCountBonus / offset <= 4) {
			Res.binBonus.loadRawTemp(5);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);
			if (iCountBonus / offset % 2 == 0) {
				Functions.fillRect(0, 0, 480, 320, 0, 70);
			}
		} else if (iCountBonus / offset == 5) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160,
					Res.binBonus.imgImageTemp.getWidth() * 4 / 5,
					Res.binBonus.imgImageTemp.getHeight() * 4 / 5, 0, false);
		} else if (iCountBonus / offset == 6) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);

		} else if (iCountBonus / offset == 7) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160,
					Res.binBonus.imgImageTemp.getWidth() * 7 / 5,
					Res.binBonus.imgImageTemp.getHeight() * 7 / 5, 0, false);
		} else if (iCountBonus / offset == 8) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);
		} else if (iCountBonus / offset <= 12) {

			Res.binBonus.loadRawTemp(1);

			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 - (iCountBonus / offset - 8) * 95 / 4, 3);
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 340 - (iCountBonus / offset - 8) * 180 / 4, 3);
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 352 - (iCountBonus / offset - 8) * 180 / 4, 17);
		} else if (iCountBonus / offset <= 17) {

			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY, 3);

			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 + 12, 17);

		} else if (iCountBonus / offset <= 21) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY, 3);

			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 + (iCountBonus / offset - 17) * 180 / 4, 3);
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 + (iCountBonus / offset - 17) * 180 / 4 + 12, 17);
		} else if (iCountBonus / offset <= 37){
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY, 3);
			drawSimpleGroup(240, 160, 0, iCountBonus / offset + 216 - 22);
			// The countdown beeps at iCountBonus 44, 59 and 74, 15 frames apart.
			if((iCountBonus-44)%15==0)
			{
				Sound.playShortSound(R.raw.se_time);
			}
		}
		else if (iCountBonus / offset <= 40) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY - (iCountBonus / offset - 37) * (Res.binBonus.imgImageTemp.getHeight() + goodY) / 3, 3);
		
		}
	    // The intro only advances while the clock is enabled, so a tip pauses it.
	    if (enableTimer) {
			iCountBonus++;
		}
	    if (iCountBonus / offset == 41) {
	    	gameMode = GameMode_Bonus;
			setMode(MODE_PLAY);
		}
	}

	/**
	 * Draws the result box: one image plus mirrored copies for the other corners, and an extra
	 * image outside fight mode.
	 */
	private void drawResultBox(Graphics g,int x,int y)
    {
        Res.binResult.loadRawTemp(2);
        g.drawImage(Res.binResult.imgImageTemp, 240, y, 24);

        Res.binResult.loadRawTemp(2);
        Functions.drawImage(Res.binResult.imgImageTemp, x, y, 20, 2);
        
        Res.binResult.loadRawTemp(2);
        Functions.drawImage(Res.binResult.imgImageTemp, x, Res.binResult.imgImageTemp.getHeight()+y, 20, 3);
        Res.binResult.loadRawTemp(2);
        Functions.drawImage(Res.binResult.imgImageTemp, x, Res.binResult.imgImageTemp.getHeight()+y, 24, 1);

        if(isFight==false)
        {
            Res.binResult.loadRawTemp(19);
            g.drawImage(Res.binResult.imgImageTemp, x, y+34, 17);
        }
    }
    
	private void drawPressFive(Graphics g,int x,int y,int anthor)
	{
		countFive ++;
		countFive = countFive%15;
		Res.binComman.loadRawTemp(10);
	}

	/**
	 * Returns the icon for an unlock code. Fruit icons are copied with getImagePart; the special
	 * icons are returned as loaded.
	 */
	private Image getUnlockIcon(int levelUnlockType)
	{
		Image icon;
		if(levelUnlockType==Unlock_Daochang)
		{
			icon=Res.binUI.loadRawTemp(0);
		}else if(levelUnlockType==Unlock_BladeFire)
		{
			icon=Res.binDaochang.loadRawTemp(4);
		}else if (levelUnlockType==Unlock_BladeIce)
		{
			icon=Res.binDaochang.loadRawTemp(10);
		}else
		{
			icon=Res.binFruits.loadRawTemp(levelUnlockType+1);
			icon=GCanvas.g.getImagePart(icon, 0, 0, icon.getWidth(), icon.getHeight());
		}
		return icon;
	}
    /**
     * Draws an unlock icon: codes up to 16 are fruit images code + 1, and code 16 is drawn at half
     * size 30 pixels higher. The dojo icon loads the UI bin when it is missing and shows only from
     * the next frame.
     */
    private void drawUnlockIcon(Graphics g, int levelUnlockType, int x, int y,int anthor)
    {
        if(levelUnlockType<=16)
        {
            Res.binFruits.loadRawTemp(levelUnlockType+1);
            if(levelUnlockType==16){
            	g.drawImage(Res.binFruits.imgImageTemp, x, y-30, 0.5f, 0.5f, 0, 0, Res.binFruits.imgImageTemp.getWidth(), Res.binFruits.imgImageTemp.getHeight());
            }else{
            	g.drawImage(Res.binFruits.imgImageTemp, x, y, anthor);
            }
        }
        else
        {
            if(levelUnlockType==Unlock_Daochang)
            {
            	if(Res.binUI==null){
            		Res.binUI = Res.getBin(Res.binUI, "ui", 113);
            	}else{
                Res.binUI.loadRawTemp(0);
                g.drawImage(Res.binUI.imgImageTemp, x, y, anthor);
            	}
            }
            else if(levelUnlockType==Unlock_BladeFire)
            {
                Res.binDaochang.loadRawTemp(4);
                g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
            }
            else if(levelUnlockType==Unlock_BladeIce)
            {
                Res.binDaochang.loadRawTemp(10);
                g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
            }
        }
    }

    // 绘制过关界面
    public void drawResult(Graphics g)
    {
        // Result screen driven by iCountResult: 1..6 the box slides in, 7..9 the buttons, 10 the
        // score counts up, 11..15 goal and unlock icons, 16 picks the high score branch (17..27)
        // or skips to 28, 28..57 upload or ending extras, 58 pays the reward, and from 60 input is
        // read.
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        Res.binComman.loadRawTemp(9);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        // 过关字与结果
        Res.binResult.loadRawTemp(updateScoreThisTime ? 8 : 17);
        // Image 8 marks a new high score and 17 a normal result.
        g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);

        int yBox = 170,yTotal = 170;
        if(iCountResult==15)
        {
            yBox=72;
        }
        else
        {
            yBox=70;
        }

        if(iCountResult<=6)
        {
            Res.binResult.loadRawTemp(2);
            g.drawImage(Res.binResult.imgImageTemp, 240, 320-(320-yBox)*(iCountResult-1)/5, 17);
            drawResultBox(g,240,320-(320-yBox)*(iCountResult-1)/5);
        }
        else if(iCountResult<=9)
        {
            drawResultBox(g,240,320-(320-yBox));

            if(!achieve)
    		{
    			Res.binResult.loadRawTemp(12);
        		g.drawImage(Res.binResult.imgImageTemp, -Res.binResult.imgImageTemp.getWidth()+Res.binResult.imgImageTemp.getWidth()*(iCountResult-6)/3, 320, 36);
    		}
            Res.binSetting.loadRawTemp(16);
            g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth()+480-Res.binSetting.imgImageTemp.getWidth()*(iCountResult-6)/3, 320, 40);
    		
        }
        else
        {
        	drawResultBox(g,240,320-(320-yBox));
            Res.binResult.loadRawTemp(10);
            int w=(""+scoreHigh).length()*Res.binResult.imgImageTemp.getWidth()/10;
            // Frame 27 is only reached through the high score branch and stores the new high score
            // at RMS slot 100.
            if (iCountResult==27) {
            	scoreHigh=scoreTotal;
            	GCanvas.writeRMSValue(scoreHigh, 100, 0);
            	GCanvas.SaveRMS();
			}else {
				drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 475-w,5, 20);
			}
            GSPlay.drawDCStr(g, "\u6700\u9ad8\u5f97\u5206:", 475-w-5, 5, 24, 0xFEF45B, 0xFF9600,0x492B13);
            
            if(!achieve)
            {
            	Res.binResult.loadRawTemp(12);
            	if(iCountResult%15<8)
            	{
            		g.drawImage(Res.binResult.imgImageTemp, 480, 320, 40);
            	}else
            	{
            		int w2 = Res.binResult.imgImageTemp.getWidth()*4/5;
            		int h = Res.binResult.imgImageTemp.getHeight()*4/5;
            		g.drawImage(Res.binResult.imgImageTemp, 480-w2/2, 320-h/2, w2, h, 0, false);
            	}
            	Res.binSetting.loadRawTemp(16);
            	g.drawImage(Res.binSetting.imgImageTemp, 0, 320, 36);
            }else
            {
            	Res.binSetting.loadRawTemp(16);
            	if(iCountResult%15<8)
            	{
            		g.drawImage(Res.binSetting.imgImageTemp, 480, 320, 40);
            	}else
            	{
            		int w2 = Res.binSetting.imgImageTemp.getWidth()*4/5;
            		int h = Res.binSetting.imgImageTemp.getHeight()*4/5;
            		g.drawImage(Res.binSetting.imgImageTemp, 480-w2/2, 320-h/2, w2, h, 0, false);
            	}
            }

    		// 添加左软键区域
            GCanvas.AddBtnAndRemoveOld(-6, 0, 260, 100, 60);
    		// 添加右软键区域
            GCanvas.AddBtnAndRemoveOld(-7, 480-100, 260, 100, 60);
        }

        if(iCountResult>=10)
        {
            Res.binResult.loadRawTemp(11);
            int w=(""+scoreTotal).length()*Res.binResult.imgImageTemp.getWidth()/10;
            drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10,0, 240-w/2, yTotal, 20);

            if(level!=1)
            {
            	// The unlock icon is only shown for levels 0..13 other than 1, and only before the
            	// level has been passed.
            	if(level<14&&levelStatus[level]!=Level_Passed)
                {
                    if(iCountResult == 11)
                    {
                        Res.binResult.loadRawTemp(achieve?18:7);
                        g.drawImage(Res.binResult.imgImageTemp, 27, yBox+35, 24);
                        Sound.playShortSound(R.raw.se_unlock);
                        drawUnlockIcon(g,UNLOCK_ICON[level], 467, yBox+52,3);
                    }
                    else if(iCountResult == 12)
                    {
                        Res.binResult.loadRawTemp(achieve?18:7);
                        g.drawImage(Res.binResult.imgImageTemp, 270, yBox+35, 24);
                        drawUnlockIcon(g,UNLOCK_ICON[level],146, yBox+52,6);
                    }
                    else if(iCountResult >= 13)
                    {
                        Res.binResult.loadRawTemp(achieve?18:7);
                        g.drawImage(Res.binResult.imgImageTemp, 260, yBox+35, 24);
                        drawUnlockIcon(g,UNLOCK_ICON[level], 270, yBox+52,6);
                    }}
            }
            if(iCountResult >= 11 && iCountResult<14)
            {
            	drawLoadTip(GCanvas.g,C.LevelIntro[level], 440, yBox+160, 0x3E2918, 0xF6EBCB);
            }
            
            if(iCountResult == 12)
	        {
            	Res.binResult.loadRawTemp(achieve?14:5);
	            g.drawImage(Res.binResult.imgImageTemp, 200, 240, 20);
	        }
            else if(iCountResult == 13)
	        {
	            Res.binResult.loadRawTemp(achieve?13:4);
	            g.drawImage(Res.binResult.imgImageTemp, 205, 220, 20);
	        }
            else if(iCountResult == 14)
            {
            	Res.binResult.loadRawTemp(achieve?14:5);
    	        g.drawImage(Res.binResult.imgImageTemp, 200, 240, 20);
            }
            else if(iCountResult > 14)
            {
            	drawLoadTip(GCanvas.g,C.LevelIntro[level], 440, yBox+160, 0x3E2918, 0xF6EBCB);
                Res.binResult.loadRawTemp(achieve?15:6);
                g.drawImage(Res.binResult.imgImageTemp, 190, 250, 20);
            }
        }
        if(iCountResult>=17&&iCountResult<=21)
        {
            drawSimpleGroup(240,180,0,iCountResult+78-17);
        }
        if(iCountResult>=22&&iCountResult<=23)
        {
        	drawSimpleGroup((iCountResult-22+1)*10+240,180-(iCountResult==22?30:90),0,iCountResult+78-17);
        }
        if(iCountResult>=24&&iCountResult<=27)
	    {
            drawSimpleGroup(425,44,0,iCountResult+78-17);
	    }

        if((needUpload||needShowCompleted)&&iCountResult>=28)
        {
            if(needUpload)
            {
                if(iCountResult<=30)
                {
                	Res.binFight.loadRawTemp(16);
                	g.drawImage(Res.binFight.imgImageTemp, 240, 305-(iCountResult-28)*65, 17);
                }else
                {
	                Res.binFight.loadRawTemp(16);
                	g.drawImage(Res.binFight.imgImageTemp, 240, yBox+100, 17);
	                Res.binComman.loadRawTemp(10);
	                g.drawImage(Res.binComman.imgImageTemp, 330+GSPlay.countArr[iCountResult/2%4]*2, yBox+125+GSPlay.countArr[iCountResult/2%4]*2, 20);
	                GCanvas.AddBtnAndRemoveOld(55, 40, yBox+125-20, 400, 80);
                }
            }
            if(needShowCompleted)
            {
            	Res.binResult.loadRawTemp(3);
	            g.drawImage(Res.binResult.imgImageTemp, 240, iCountResult<31?(iCountResult-27)*50:yBox+40, 17);
            }
            if(iCountResult<58)
            {
            	drawSimpleGroup(240,160,0,(iCountResult-28)/3+193);
            }
        }
        // Frame 58 is passed once, so the reward is paid once per result screen.
        if(iCountResult==58)
        {
        	if(achieve)
        	{
        	// taskBonus[0] is 1–3 and selects bladeNum[taskBonus[0]-1]. Its icon index (taskBonus[0]-1)*3+4 gives 4,
        	// 7 or 10.
        	bladeNum[taskBonus[0]-1]+=taskBonus[1];
        	// The reward is saved immediately, before any message is shown.
        	saveGame();
        	Image[] item=null;
    		// Levels below 14 show the reward icon together with the unlock icon; later levels
    		// build their own lists below.
    		if(level<14){
    			item = new Image[2];
    			item[0]=Res.binDaochang.loadRawTemp((taskBonus[0]-1)*3+4);
                item[1] = getUnlockIcon(UNLOCK_ICON[level]);
    		}
        	String str="任务达成|获赠"+taskBonus[1]+"把"+(taskBonus[0]==2?"无":taskBonus[0]==3?"冰":taskBonus[0]==1?"火":"")+"影刀";
        	String str3 = "恭喜你，获得成就【$"+LevelName[level]+"$】";
        	if (level == 0 && !Data.tipStatus[7]) {
            	Info.setMultiInfo(item,new String[]{str,"道场解锁！",str3}, -1);
			}else if(level==2){
				Info.setMultiInfo(item,new String[]{str,"双倍香蕉解锁|可获得双倍分数",str3}, -1);
			}else if(level==6){
				Info.setMultiInfo(item,new String[]{str,"习得冰影刀！|请收下冰影刀X5！",str3}, -1);
	        	blade[2]=true;
	        	// Levels 6 and 12 add 5 blades on top of the taskBonus reward and save again.
	        	bladeNum[2]+=5;
	        	saveGame();
			}else if (level==12) {
				Info.setMultiInfo(item,new String[]{str,"习得火影刀！|请收下火影刀X5！",str3}, -1);
	        	blade[0]=true;
	        	bladeNum[0]+=5;
	        	saveGame();
			}else if (level==13) {
				Info.setMultiInfo(item,new String[]{str,C.unlockFruits[level],str3}, -1);
			}else if (level==23) {
				Info.setMultiInfo(new String[]{str3,"恭喜通关，感谢您的使用！"}, -1);
			}else {
				Image[] item2 = new Image[1];
				item2[0]=Res.binDaochang.loadRawTemp((taskBonus[0]-1)*3+4);
				Info.setMultiInfo(item2,new String[]{str,str3,}, -1);
			}
         	}else {
         		// A failed level gets a hint suggesting a skill for its goal.
         		if (level==2) {
         			startCharacterTip("炸弹较多时使用无影刀，秒切所有水果同时自动避开炸弹，就可以轻松过关了！");
				}else if (level==4) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有西瓜溜出去了哦！");
				}else if(level==6) {
         			startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，即可过关哦！");
				}else if(level==7) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有疯狂香蕉溜出去了哦！");
				}else if(level==10) {
         			startCharacterTip("冰影刀冻结桌面后，配合使用无影刀可轻松打出连环命中6个水果哦！");
				}else if(level==15) {
         			startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
				}else if(level==17) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有火龙果溜出去了哦！");
				}else if(level==19) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心西瓜和草莓溜出去了哦！");
				}else if(level==22) {
         			startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
				}
         	}
        }

        // Frames 1..9 advance one per frame; frame 10 holds until the counter reaches the total.
        if(iCountResult<10)
        {
            iCountResult++;
            int scoreShow=this.scoreShow;
        }
        else if(iCountResult==10)
        {
            if (scoreShow >= scoreTotal) {
                iCountResult++;
                this.scoreShow=scoreTotal;
            } else {
                // The counter steps by a tenth of the total, at least 1, and may overshoot before
                // the next frame sets it to the total.
                scoreShow+=Math.max(1, (scoreTotal-0)/10);  
            }
            Sound.playShortSound(R.raw.se_updatescore);
        }
        else if(iCountResult<16)
        {
            iCountResult++;
        }
        else if(iCountResult==16)
        {
            // A new high score takes the 17..27 animation; otherwise the screen skips to 28.
            if(scoreTotal>scoreHigh)
            {
                iCountResult=17;
            }
            else
            {
                iCountResult=28;
            }
        }
        else if(iCountResult>=17)
        {
            // Frame 29 jumps straight to the reward frame 58 unless there is something to upload
            // or the ending notice to show.
            if(iCountResult==29)
            {
                if(needUpload==true||needShowCompleted)
                {
                    iCountResult++;
                }
                else
                {
                    iCountResult=58;
                }
            }
            else
            {
                iCountResult++;
            }
        }
        // The counter wraps back to 75 instead of overflowing, which keeps it in the input range.
        if(iCountResult==Integer.MAX_VALUE-1)
        {
        	iCountResult=75;
        }
        if(iCountResult>=60)
        {
        	if(iCountResult==75){
	        		Sound.stopMusic();
					Sound.loopMusic(R.raw.bgm_long);
        	}
            // Input waits until no info box or character tip is shown. The right corner continues
            // to the map or the ending after a success and retries after a failure; the left
            // corner and -6 return to the map only after a failure.
            if(!Info.isShown()&&countCharacter<0){
            	if(GSPlay.isTouchMovedArea(430, 260, 60, true))
            	{
            		if(achieve)
            		{		
            				if(level==23&&levelStatus[23]!=Level_Passed){
            					setMode(MODE_COMPLETED);
            				}else{
            					setMode(MODE_SELECT_LEVEL);
            				}
                    		Sound.playShortSound(R.raw.se_cut0);
                    	}
            		else
            		{
                    	startGame(level, isFight);
                    	Sound.playShortSound(R.raw.se_cut0);
            		}
            	}
            	else if(GSPlay.isTouchMovedArea(50, 260, 60, true)&&!achieve)
                {
                    setMode(MODE_SELECT_LEVEL);
                    Sound.playShortSound(R.raw.se_cut0);
                }
            	switch (GCanvas.iKeyPress) {
				case -6:
	                if(!achieve){
	                    setMode(MODE_SELECT_LEVEL);
	                    Sound.playShortSound(R.raw.se_cut0);
	                }
					break;
				case -7:
					if(!achieve){
	            		startGame(level, isFight);
	                	Sound.playShortSound(R.raw.se_cut0);
	            	}else{
	            		if(level==23&&levelStatus[23]!=Level_Passed){
        					setMode(MODE_COMPLETED);
    					}else{
	                    setMode(MODE_SELECT_LEVEL);}
	                    Sound.playShortSound(R.raw.se_cut0);
	                }
					break;
					
				case -5:
				case 55:
				case 103:
					if(needUpload)
	                {
	                    WebNetInterface.UpdateScore(1, scoreTotal);
	                    needUpload = false;
	                }
					break;
				default:
					break;
				}
            	
            }
        }
    }

    /**
     * Rolls a level reward as {kind, count}. Kind 2 below level 7, 2 or 3 at 50% up to level 12,
     * and 2, 3 or 1 by thirds from 13. The count is 3, 6 or 9 for levels below 6, 6..11 and from
     * 12, so level 8 gives kind 2 or 3 with 6 blades. Levels outside 0..23 get {0, 0}.
     */
    private int[] getBonus(int level) {
        int[] temp;
        if (level >= 0 && level <= 23) {
            temp = new int[2];
            //如何物品
            if (level < 7) {
                temp[0] = 2;
            } else if (level < 13) {
                if (GCanvas.NextInt(100) < 50) {
                    temp[0] = 2;
                } else {
                    temp[0] = 3;
                }
            } else {
                int r = GCanvas.NextInt(100);
                if (r < 33) {
                    temp[0] = 2;
                } else if (r < 66) {
                    temp[0] = 3;
                } else {
                    temp[0] = 1;
                }
            }
            //奖励方式
            if (level < 6) {
                temp[1] = 1;
            } else if (level < 12) {
                temp[1] = 2;
            } else {
                temp[1] = 3;
            }
            temp[1] *= 3;
        } else {
            temp = new int[2];
        }
        return temp;
    }

    /**
     * Result screen for fight mode: the same box and score counter, with frame 16 always jumping
     * to 28 and no unlock or reward steps.
     */
    public void drawResultFight(Graphics g) {
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        Res.binResult.loadRawTemp(17);
        g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);
        int y1 = 180;
        int mHeight;
        if (iCountResult == 15) {
            mHeight = 93;
        } else {
            mHeight = 91;
        }
        if (iCountResult <= 6) {
            Res.binResult.loadRawTemp(1);
            g.drawImage(Res.binResult.imgImageTemp, 480, Res.binResult.imgImageTemp.getHeight() * (iCountResult - 1) / 5, 40);
            drawResultBox(g, 240, 320 - (320 - mHeight) * (iCountResult - 1) / 5);
        } else if (iCountResult <= 9) {
            Res.binResult.loadRawTemp(1);
            g.drawImage(Res.binResult.imgImageTemp, 480, Res.binResult.imgImageTemp.getHeight(), 40);
            Res.binResult.loadRawTemp(10);
            int w = (scoreHigh + "").length() * 19;
            drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
            drawResultBox(g, 240, 320 - (320 - mHeight));
            Res.binSetting.loadRawTemp(16);
            g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() + 480 - Res.binSetting.imgImageTemp.getWidth() * (iCountResult - 6) / 3, 320, 40);
        } else {
            Res.binResult.loadRawTemp(1);
            g.drawImage(Res.binResult.imgImageTemp, 480, Res.binResult.imgImageTemp.getHeight(), 40);
            if (iCountResult == 27) {
                scoreHigh = scoreTotal;
                GCanvas.writeRMSValue(scoreHigh, 100, 0);
                GCanvas.SaveRMS();
            } else {
                Res.binResult.loadRawTemp(10);
                int w = (scoreHigh + "").length() * 19;
                drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
            }
            drawResultBox(g, 240, 320 - (320 - mHeight));
            Res.binSetting.loadRawTemp(16);
            g.drawImage(Res.binSetting.imgImageTemp, 480, 320, 40);
        }
        if (iCountResult >= 10) {
            Res.binResult.loadRawTemp(11);
            int w = (scoreTotal + "").length() * 24;
            drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10, 0, 240 - w / 2, y1, 20);
            Res.binFight.loadRawTemp(9);
            Functions.drawPartImage(Res.binFight.imgImageTemp, 240, 130, 0, Res.binFight.imgImageTemp.getHeight() * 2 / 4, Res.binFight.imgImageTemp.getWidth(), Res.binFight.imgImageTemp.getHeight() / 4, 17);
        }
        if (iCountResult < 10) {
            iCountResult++;
        } else if (iCountResult == 10) {
            if (scoreShow >= scoreTotal) {
                iCountResult++;
                scoreShow = scoreTotal;
            } else {
                scoreShow += 10;
                scoreShow = Math.min(scoreShow, scoreTotal);
            }
        } else if (iCountResult < 16) {
            if (iCountResult == 11) {
                Sound.stop();
            }
            iCountResult++;
        } else if (iCountResult == 16) {
            iCountResult = 28;
        } else if (iCountResult >= 17) {
            iCountResult++;
        }
        if (iCountResult == 2147483646) {
            iCountResult = 58;
        }
        if (iCountResult >= 58) {
            int iKeyPress = GCanvas.iKeyPress;
        }

    }

    /**
     * Builds the upload key: byte 0 is level + 1 and byte 1 a flag set with bit 0 always on, the
     * fire blade setting bits 0 and 1, wuying bit 2 and ice bit 3. Fire plus ice gives 3 | 8 = 11.
     */
    public void upload() {
        Sound.stop();
        data[0] = (byte) (level + 1);
        byte temp = 1;
        if (useFire > 0) {
            temp = (byte) (1 + 2);
        }
        if (useWuYing) {
            temp = (byte) (temp | (1 << 2));
        }
        if (useIce > 0) {
            temp = (byte) (temp | (1 << 3));
        }
        System.out.println("传积分当前关level == " + level + ",temp ============= " + temp);
        data[1] = temp;
        dataKey = new String(data);
    }

    /**
     * Draws one frame: the waiting logo, the purchase demo and dialog, or the current mode's
     * screen followed by the tutorial tip or the character tip. Play modes call _onTimerTick after
     * drawing, so game logic runs once per painted frame.
     */
    public void _paint(Graphics g) {
        GCanvas.clearScreen(0);

        if (isShowSmsWait) {
            drawSmsWait();
        } else {
            if (showSms) {
                drawGameSms(g);
                _onTimerTick();
                drawSmsAlpha(g);
            } else {
                switch (mode) {
                    case 1: //加载图片
                        paintLoading();
                        break;
                    case 2://游戏中
                    case 3://游戏中
                        drawGame(g);
                        _onTimerTick();
                        break;
                    case 4://准备
                        drawReady(g);
                        break;
                    case 5://奖励
                        drawBonus(g);
                        break;
                    case 6://结算
                        drawResult(g);
                        break;
                    case 7:// 菜单
                        drawGameMenu(g);
                        break;
                    case 8:// 道场bt
                        drawDaochang(g);
                        break;
                    case 9: //到选关界面
                        drawSelectLevel(g);
                        break;
                    case 10: //通关结算界面
                        drawCompleted(g);
                        break;
                    case 11: //开场剧情界面
                        drawStartStory(g);
                        break;
                }
                if (Data.showTip) {
                    drawTechTip(g);
                } else {
                    drawCharacterTip(g);
                }
            }


        }

    }

    /**
     * Starts a 60-frame character tip with the text wrapped to 433x54; a request while another tip
     * is playing is dropped.
     */
    private void startCharacterTip(String str) {
        if (countCharacter < 0) { //上一个播完了才能下一个
            countCharacter = 60;
            if (levelIntroText == null) {
                levelIntroText = new Text();
            }
            levelIntroText.setText(str);
            levelIntroText.setScrollWidth(0);
            levelIntroText.splitByRect(433, 54);
        }
    }

    /**
     * Opens a tutorial tip. Type 0 is the hint itself: it pauses the clock and marks the tip done,
     * except tip 12, which is marked done when the player uses the AK. Type 1 is a 30-frame
     * confirmation with the clock running. Type 2 shows the text in the character panel with the
     * clock stopped.
     */
    public void setTechTip(int tipID, byte tipType) {
        GCanvas.iKeyPress = 268435455;
        countTechTip = 0;
        Data.curTechID = tipID;
        Data.curTechType = tipType;
        Data.showTip = true;
        if (tipType == 0) {
            if (!Data.tipStatus[tipID]) {
                if (Data.curTechID != 12) {
                    Data.tipStatus[tipID] = true;
                }
                enableTimer = false;
                switch (tipID) {
                    case 0: //操作提示
                        techTip = Text.splitString("本手机对划屏操作响应生涩|所以手指$无须$划过屏幕上的水果|$因地制宜，玩法不变，乐趣多多哟！$ ", "|", 475);
                        break;
                    case 1: //简单道场玩法介绍
                        techTip = Text.splitString("点击屏幕$任意区域$即可$挥刀$", "|", 475);
                        break;
                    case 2: //困难道场玩法介绍
                        techTip = Text.splitString("只需$点击$屏幕$任意区域$|游戏会$自动选择$当前$最佳方向$挥刀", "|", 475);
                        break;
                    case 3:
                        techTip = Text.splitString("清零前切出3次连环命中即可形成1次出击", "|", 430);
                        // Tip 3 also covers tip 4, and tip 5 marks tips 13..15 done, so those
                        // lessons are skipped.
                        Data.tipStatus[4] = true;
                        break;
                    case 5:
                        Data.tipStatus[13] = true;
                        Data.tipStatus[14] = true;
                        Data.tipStatus[15] = true;
                        break;
                    case 6:
                        techTip = Text.splitString("疯狂水果阵来喽~", "|", 430);
                        break;
                    case 7:
                        countDaoChangBt++;
                        break;
                    case 13:
                        // bombIndex ends up as the last bomb in the list, and drawTechTip checks
                        // it against the list size.
                        for (int i = 0; i < fruits.size(); i++) {
                            if (fruits.get(i).fruitType == Fruit.FRUIT_BOMB) {
                                bombIndex = i;
                            }
                        }
                        techTip = Text.splitString("如果恰好在最多水果的直线上就会引爆，误切3个炸弹游戏失败", "|", 430);
                        break;
                }
            }
        } else if (tipType == 1) {
            enableTimer = true;
            countTechTip = 30;
            switch (Data.curTechID) {
                case 11:
                    techTip = Text.splitString("切爆所有水果", "|", 430);
                    break;
            }
        } else if (tipType == 2) {
            Data.tipStatus[tipID] = true;
            enableTimer = false;
            countCharacter = 60;
            //开场提示
            switch (tipID) {
                case 2:
                    if (levelIntroText == null) {
                        levelIntroText = new Text();
                    }
                    levelIntroText.setText("一刀切爆3个或更多水果即为@连环命中@！");
                    levelIntroText.setScrollWidth(0);
                    levelIntroText.splitByRect(433, 54);
                    break;
                case 3:
                    if (levelIntroText == null) {
                        levelIntroText = new Text();
                    }
                    levelIntroText.setText(" @连环命中@可加满@出击槽@，变零前@再次@连环命中即可获得高额的@出击奖励@。");
                    levelIntroText.setScrollWidth(0);
                    levelIntroText.splitByRect(433, 54);
                    Data.tipStatus[4] = true;
                    break;
                case 4:
                    startHit(0);
                    if (levelIntroText == null) {
                        levelIntroText = new Text();
                    }
                    levelIntroText.setText(" @出击槽@为零前多次@连环命中@可得@出击@奖励。");
                    levelIntroText.setScrollWidth(0);
                    levelIntroText.splitByRect(433, 54);
                    break;
                case 15: //空挥刀
                    startHit(0);
                    if (levelIntroText == null) {
                        levelIntroText = new Text();
                    }
                    levelIntroText.setText("没有水果时的@空挥刀@，会使@冷却槽@满格@过热@，导致短暂时间内无法操作，所以要掌握好@挥刀的节奏@，不要闭着眼睛狂按哦。");
                    levelIntroText.setScrollWidth(0);
                    levelIntroText.splitByRect(433, 54);
                    break;
            }
        }
    }

    /**
     * Closes both the tutorial tip and any character tip and clears touch state, so the dismissing
     * tap does not cut.
     */
    private void closeTechTip() {
        Data.showTip = false;
        enableTimer = true;
        countCharacter = -1; //关闭段子
        GSPlay.clearTouchEvent();
    }

    private void drawTechBox(Graphics g, int y, int w, int h) {
        if (showSms) {

        }
        // A 60% dark box centred on x 240 with a brown outline one pixel outside it.
        Functions.fillRect(240 - w / 2, y, w, h, 0, 60);
        g.setColor(0x3e2918);
        g.drawRect(240 - w / 2 - 1, y - 1, w + 2, h + 2);
    }

    private void drawTechVirLine(Graphics g, int x, int y, int w) {
        Res.binUI.loadRawTemp(58);
        if ((countTechTip / 2) % 2 == 0) {
            for (int i = 0; i < w / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
                g.drawImage(Res.binUI.imgImageTemp, x + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y, 20);
            }
        }
    }

    /**
     * Draws a blinking dashed guide between two points; the points are swapped so x grows left to
     * right, and each dash is placed along the slope. When x0 equals x1 the loop count is 0, so
     * the division inside the loop is never reached.
     */
    private void drawTechVirLine(Graphics g, int x0, int y0, int x1, int y1) {
        if (x0 > x1) {
            int tempx = x0;
            int tempy = y0;
            x0 = x1;
            y0 = y1;
            x1 = tempx;
            y1 = tempy;
        }
        int degree = Triangle.atan(x0 - x1, y1 - y0);
        Res.binUI.loadRawTemp(58);
        if ((countTechTip / 2) % 2 == 0) {
            for (int i = 0; i < (x1 - x0) / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
                g.drawRotateImage(Res.binUI.imgImageTemp, x0 + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y0 - (Res.binUI.imgImageTemp.getWidth() + 3) * (y0 - y1) / (x1 - x0) * i, degree, false);
            }
        }
    }

    /**
     * Plays the character panel: frames 60..57 slide it in (x 475 down to 409), 56..5 show the
     * text and read input, 4..0 slide it out, and below 0 closeTechTip runs.
     */
    private void drawCharacterTip(Graphics g) {
        if (countCharacter >= 0) {
            if (countCharacter > 56) { //scale变长
                drawSimpleGroup(497 - (60 - countCharacter + 1) * 22, 270, 0, 125);
                Res.binResult.loadRawTemp(16);
                g.drawImage(Res.binResult.imgImageTemp, 240, Res.binResult.imgImageTemp.getHeight() * (countCharacter - 60 + 4) / 4 + 320, 33);
            } else if (countCharacter > 4) { //显示内容
                GCanvas.AddBtnAndRemoveOld(55, levelIntroX, levelIntroY, 433, 54);
                countSpeak++;
                if (countSpeak == 2147483646) {
                    countSpeak = 10;
                }
                int i1 = 0;
                // The speaking animation plays for the first 10 frames of a text and then stays on
                // its rest frame.
                if (countSpeak < 10) {
                    i1 = countLevel % 3;
                }
                i1 += 125;
                drawSimpleGroup(410, 270, 0, i1);
                Res.binResult.loadRawTemp(16);
                g.drawImage(Res.binResult.imgImageTemp, 240, 320, 33);
                levelIntroText.drawText(levelIntroX, levelIntroY, 1, 20);
                count1++;
                if (count1 == 2147483646) {
                    count1 = 0;
                }
                drawPressFive(g, 480, 320, 40);
                // Input is read after the first five content frames: each press pages down by
                // linesInRect lines, and past the last page the panel jumps to 4 to slide out.
                if (countCharacter < 55) {
                    if (GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || GCanvas.iKeyPress == -5 || GCanvas.actionDown || GCanvas.actionMove) {
                        GSPlay.clearTouchEvent();
                        if (levelIntroText.topLineIndex + levelIntroText.linesInRect < levelIntroText.lines) {
                            levelIntroText.topLineIndex += levelIntroText.linesInRect;
                        } else {
                            countCharacter = 4;
                            // A tip dismissed at the end of a timed stage starts the bonus stage
                            // or the result, like updateGameLogic's own check.
                            if (time == 0 && mode == MODE_PLAY) { //只有有时间的游戏才有奖励
                                if (gameMode == GameMode_Common) {
                                    if (!cutBombThisStage) {
                                        setMode(MODE_BONUS);
                                    } else {
                                        setMode(MODE_RESULT);
                                    }
                                    scoreCommon = score;
                                    score = 0;
                                }
                            } else { //进下一关前看看有没有获取到无影刀
                                // Failing level 6 without any wuying blade grants one; otherwise a
                                // stage ended by losing all lives returns to the map.
                                if (level == 6 && bladeNum[1] == 0) {
                                    bladeNum[1] = 1;
                                    Info.setInfo("这把无影刀请您收下，别灰心，再试试看！", -1);
                                } else { //没有无影刀,查看是否游戏结束
                                    if (life == 0) { //生命值为0
                                        setMode(MODE_SELECT_LEVEL);
                                    }
                                }
                            }
                        }
                    }
                }
                drawHand(g, 240, 160);
            } else { //缩放消失
                drawSimpleGroup(410 + (4 - countCharacter) * 22, 270, 0, 125);
                Res.binResult.loadRawTemp(16);
                g.drawImage(Res.binResult.imgImageTemp, 240, Res.binResult.imgImageTemp.getHeight() * (4 - countCharacter) / 4 + 320, 33);
            }
            // The counter holds at 5 while the text is shown, so the panel stays until the player
            // dismisses it.
            if (countCharacter != 5) { //刚结束的时候不要往下减
                countCharacter--;
            }
            if (countCharacter < 0) {
                closeTechTip();
            }

        }
    }

    public void setHand(int fromX, int fromY, int toX, int toY) {
        iCountHand = -10; //暂停10帧开始画
        iCountHand1 = 0;
        if (fromX < toX) { //手掌要是在左，指尖在右，所以反了要互换
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        } else {
            this.fromX = toX;
            this.fromY = toY;
            this.toX = fromX;
            this.toY = fromY;
        }

    }

    /**
     * Draws the pointing hand at a point, cycling three frames every three calls.
     */
    public void drawHand(Graphics g, int x, int y) {
        Res.binComman.loadRawTemp(iCountHand / 3 % 3 + 6);
        g.drawImage(Res.binComman.imgImageTemp, x, y, 3);
        Res.binComman.loadRawTemp(10);
        g.drawImage(Res.binComman.imgImageTemp, x, y, 20);
        iCountHand++;
        if (iCountHand >= 2147483646) {
            iCountHand = 0;
        }
    }

    //手指划动的提示动画
    public void drawTechHand(Graphics g) {
        // Animates the swipe hint: the hand waits at the start for 12 frames, then moves 10 pixels
        // per frame along the line to the target, pauses 45 frames and starts again. From (100,
        // 200) to (300, 100), frame 22 puts it at x 200, y 150.
        if (iCountHand > 0) {
            if (iCountHand < 12) {
                Res.binComman.loadRawTemp(iCountHand % 6 / 2 + 6);
                g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 3);
                Res.binComman.loadRawTemp(10);
                g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 20);
            } else {
                if ((fromX + (iCountHand - 12) * 10) <= toX) {
                    Res.binComman.loadRawTemp(iCountHand % 6 / 2 + 6);
                    g.drawImage(Res.binComman.imgImageTemp, fromX + (iCountHand - 12) * 10, fromY + (iCountHand - 12) * 10 * (toY - fromY) / (toX - fromX), 3);
                    Res.binComman.loadRawTemp(10);
                    g.drawImage(Res.binComman.imgImageTemp, fromX + (iCountHand - 12) * 10, fromY + (iCountHand - 12) * 10 * (toY - fromY) / (toX - fromX), 20);
                } else {
                    iCountHand1++;
                    if (iCountHand1 >= 45) {
                        iCountHand = 0;
                        iCountHand1 = 0;
                    }
                }
            }
        }
        iCountHand++;
    }

    /**
     * Draws the current tutorial tip. Type 0 tips wait at least 5 frames for a confirm key and
     * then switch to their follow-up or close. Type 1 counts down from 30, twice as fast for tip
     * 0. Type 2 adds its pointer to the character panel.
     */
    private void drawTechTip(Graphics g) {
        int y = 0;
        int h = 0;
        int w = 0;
        if (Data.curTechType == 0) {
            switch (Data.curTechID) {
                case 0:
                    Res.binUI.loadRawTemp(50);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 80, 3);
                    drawPressFive(g, 240 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 80, 10);
                    drawTechHand(g);
                    w = Text.getStringWidth(techTip[0]) + 10;
                    h = techTip.length * 26 + 10;
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            setTechTip(Data.curTechID, (byte) 1);
                        }
                    }
                    break;
                case 1:
                    Res.binUI.loadRawTemp(55);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 80, 3);
                    drawPressFive(g, 240 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 80, 10);
                    drawTechHand(g);
                    h = techTip.length * 26 + 10;
                    y = 320 - h - 1;
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            setTechTip(Data.curTechID, (byte) 1);
                        }
                    }
                    break;
                case 2:
                    Res.binUI.loadRawTemp(57);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 80, 3);
                    drawPressFive(g, 45, 52, 24);
                    drawTechHand(g);
                    w = Text.getStringWidth(techTip[0]) + 10;
                    h = techTip.length * 26 + 10;
                    y = 320 - h - 1;
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            setTechTip(Data.curTechID, (byte) 2);
                        }
                    }
                    break;
                case 3:
                    Res.binUI.loadRawTemp(45);
                    g.drawImage(Res.binUI.imgImageTemp, 30 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 35 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 20);
                    Res.binUI.loadRawTemp(47);
                    g.drawImage(Res.binUI.imgImageTemp, 30, 75, 17);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            closeTechTip();
                        }
                    }
                    break;
                case 5:
                    if (fruits.size() > 0) {
                        y = fruits.get(0).y;
                        Res.binUI.loadRawTemp(48);
                        g.drawImage(Res.binUI.imgImageTemp, 240, fruits.get(0).y + 40, 17);
                        drawPressFive(g, 240 - Res.binUI.imgImageTemp.getWidth() / 2 - 4 + 24, fruits.get(0).y + 35, 24);
                        Res.binUI.loadRawTemp(44);
                        g.drawImage(Res.binUI.imgImageTemp,
                                fruits.get(0).x + 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                                fruits.get(0).y,
                                6);
                    }
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            closeTechTip();
                        }
                    }
                    break;
                case 6:
                    y = 140;
                    drawTechBox(g, y, 440, 62);
                    g.setColor(0xffff00);
                    for (int i = 0; i < techTip.length; i++) {
                        Text.drawString(techTip[i], 25, y + 5, 20);
                        y += 26;
                    }
                    break;
                case 7:
                    Res.binUI.loadRawTemp(49);
                    g.drawImage(Res.binUI.imgImageTemp, 475, 245, 40);

                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 410 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 250 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
                    if (GSPlay.isTouchMovedArea(430, 260, 60, true)) {
                        closeTechTip();
                        setMode(MODE_DAOCHANG);
                    }
                    break;
                case 12:
                    Res.binUI.loadRawTemp(42);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 210, 33);
                    Res.binUI.loadRawTemp(43);
                    if (countTechTip % 8 < 4) {
                        g.drawImage(Res.binUI.imgImageTemp, 420, 140, 3);
                    } else {
                        g.drawImage(Res.binUI.imgImageTemp, 420, 140, Res.binUI.imgImageTemp.getWidth() * 3 / 5, Res.binUI.imgImageTemp.getHeight() * 3 / 5, 0, false);
                    }
                    Res.binUI.loadRawTemp(44);
                    Functions.drawImage(Res.binUI.imgImageTemp, 240 + OffsetW * 2 - OffsetW / 2,
                            270 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            33, 6);
                    // The AK lesson only ends on key 54, which also turns the AK on.
                    if (GCanvas.iKeyPress == 54) {
                        closeTechTip();
                        changeAKStatus();
                        Data.tipStatus[12] = true;
                    }
                    break;
                case 11:
                    Res.binUI.loadRawTemp(59);
                    g.drawImage(Res.binUI.imgImageTemp, 180, 210, 33);
                    Res.binUI.loadRawTemp(44);
                    Functions.drawImage(Res.binUI.imgImageTemp, 240 + OffsetW * 0 - OffsetW / 2,
                            270 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            33, 6);
                    break;
                case 13:
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
                                || GCanvas.iKeyPress == 103 || GCanvas.actionDown) {
                            closeTechTip();
                        }
                    }

                    if (fruits.size() > 0) {
                        Res.binUI.loadRawTemp(45);
                        if (bombIndex < fruits.size()) {
                            Functions.drawImage(Res.binUI.imgImageTemp, fruits.get(0).x - 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0)
                                    , fruits.get(0).y - 40 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
                        }
                        Res.binUI.loadRawTemp(46);
                        if (bombIndex < fruits.size()) {
                            g.drawImage(Res.binUI.imgImageTemp, 240, fruits.get(0).y + 25, 17);
                        }
                        y = fruits.get(0).y + 25 + 25;
                        drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, techTip.length * 26 + 20);

                        g.setColor(0xffff00);
                        for (int i = 0; i < techTip.length; i++) {
                            Text.drawString(techTip[i], 240, y + 5, 17);
                            y += 26;
                        }
                        break;
                    }
                    // no fruit left: leave without advancing the tip counter
                    return;
                case 14:
                    drawSoftButton(g, true, false, (byte) 0, (byte) 0);
                    Res.binUI.loadRawTemp(54);
                    g.drawImage(Res.binUI.imgImageTemp, 5, 245, 36);
                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 30 - (countTechTip / 2 % 2 == 0 ? 2 : 0), 250 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            20, 6);
                    if (GCanvas.iKeyPress == -6) {
                        closeTechTip();
                        setMode(MODE_GAMEMENU);
                    }
                    break;
                case 15:
                    drawPressFive(g, 10, 85, 20);
                    Res.binUI.loadRawTemp(53);
                    g.drawImage(Res.binUI.imgImageTemp, 45, 85, 20);
                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 70 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            45 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            17, 0);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103) {
                            setTechTip(Data.curTechID, (byte) 2);
                        }
                    }
                    break;
            }
            countTechTip++;
            if (countTechTip >= Integer.MAX_VALUE - 1) {
                countTechTip = 0;
            }
        } else if (Data.curTechType == 1) {
            switch (Data.curTechID) {
                case 0:
                    Res.binUI.loadRawTemp(51);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
                    break;
                case 11:
                    y = 160;
                    drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, techTip.length * 26 + 10);
                    g.setColor(0xffff00);
                    for (int i = 0; i < techTip.length; i++) {
                        Text.drawString(techTip[i], 240, y + 5, 17);
                        y += 26;
                    }
                    break;
                case 1:
                    Res.binUI.loadRawTemp(Data.tipStatus[1] ? 56 : 51);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
                    break;
            }
            // At 0 the confirmation closes itself.
            if (countTechTip <= 0) {
                closeTechTip();
            } else {
                if (Data.curTechID == 0) {
                    countTechTip -= 2;
                } else {
                    countTechTip--;
                }
            }
        } else if (Data.curTechType == 2) {
            switch (Data.curTechID) {
                case 3:
                    Res.binUI.loadRawTemp(45);
                    y = 35;
                    g.drawImage(Res.binUI.imgImageTemp, 50 + (count1 / 2 % 2 == 0 ? 2 : 0), y + (count1 / 2 % 2 == 0 ? 2 : 0), 20);
                    Res.binUI.loadRawTemp(47);
                    g.drawImage(Res.binUI.imgImageTemp, 30, 75, 20);
                    break;
                case 4:
                    y = 115;
                    Res.binUI.loadRawTemp(44);
                    Functions.drawImage(Res.binUI.imgImageTemp, 240, y + (count1 / 2 % 2 == 0 ? 2 : 0), 33, 6);
                    Res.binUI.loadRawTemp(52);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 75, 33);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103) {
                            closeTechTip();
                        }
                    }
                    break;
                case 15:
                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 70 + (countCharacter / 2 % 2 == 0 ? 2 : 0),
                            45 + (countCharacter / 2 % 2 == 0 ? 2 : 0),
                            17, 0);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103) {
                            closeTechTip();
                        }
                    }
                    break;
            }
            drawCharacterTip(g);
        }
    }



    /**
     * Pause menu over the paused game. While count1 is below 1000 the items animate in and wait
     * for a touch; a touch sets iSelGM and count1 to 1000, which plays the exit animation, and at
     * 1007 the selected menu code is carried out.
     */
    private void drawGameMenuNew(Graphics g) {
        Functions.fillRect(0, 0, 480, 320, 0, 50);
        int off = 0;
        if (count1 < 1000) {
            for (int i = 0; i < C.GameMenu.length; i++) {
                if (count1 == 1) {
                    Res.binDaochang.loadRawTemp(i + 24);
                    g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
                } else if (count1 == 2) {
                    Res.binDaochang.loadRawTemp(i + 19);
                    g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
                } else {
                    if (i == 0) {
                        Res.binDaochang.loadRawTemp(39);
                        Functions.drawPartImage(Res.binDaochang.imgImageTemp,
                                GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off,
                                0, Res.binDaochang.imgImageTemp.getHeight() / 3 * (count1 / 2 % 3),
                                Res.binDaochang.imgImageTemp.getWidth(),
                                Res.binDaochang.imgImageTemp.getHeight() / 3, 3,
                                count1 / 2 % 12 / 3 == 0 ? 0
                                : (count1 / 2 % 12 / 3 == 1 ? 5
                                : (count1 / 2 % 12 / 3 == 2 ? 3 : (count1 / 2 % 12 / 3 == 3 ? 6 : 0))));
                    } else {
                        Res.binDaochang.loadRawTemp(i + 14);
                        g.drawImage(Res.binDaochang.imgImageTemp,
                                GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off,
                                3);
                    }
                }

                Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
                if(i==0){
                    g.drawRotateImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0],
                            GSPlay.mainmenuPos[i][1] - off, (count1 * 5) % 360, false);
                }else{
                     g.drawImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0],
                        GSPlay.mainmenuPos[i][1] - off, 3);
                }

                //绘制菜单文字
                Res.binSetting.loadRawTemp(i + 3);
                g.drawImage(Res.binSetting.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + 15 + (i == 0 ? 0 : 0) - off,
                        17);

                int x = GSPlay.mainmenuPos[i][0] - 65;
                int y = GSPlay.mainmenuPos[i][1] - 65 - off;
                GCanvas.AddBtnAndRemoveOld(1000 + i, GSPlay.mainmenuPos[i][0] - 65, GSPlay.mainmenuPos[i][1] - off - 65, 130, 130);
                if (!Info.isShown()) {
                    // A touch within 65 pixels of an item selects it and clears the touch, so the
                    // same swipe is not read again.
                    if (GSPlay.isTouchMovedArea(GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 65, true)) {
                        iSelGM = i;
                        count1 = 1000;
                        GCanvas.actionMove=false;
                        GCanvas.ClearBtn();
                        Info.clearKey();
                    }
                }
            }
            if (!isFight) {
                drawLoadTip(GCanvas.g, "过关条件：" + C.LevelIntro[level], 480, 290, 0x3E2918, 0xf6ebcb);
            }
            count1++;
            // The idle animation loops by moving count1 from 999 back to 100, so it never reaches
            // the exit range by itself.
            if (count1 == 999) {
                count1 = 100;
            }
        } else {
            for (int i = 0; i < C.GameMenu.length; i++) {
                if (count1 <= 1001) {
                    Res.binDaochang.loadRawTemp(i + 14);
                    g.drawImage(Res.binDaochang.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off, 3);
                } else if (count1 == 1002) {
                    Res.binDaochang.loadRawTemp(i + 19);
                    g.drawImage(Res.binDaochang.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off, 3);
                } else if (count1 == 1003) {
                    Res.binDaochang.loadRawTemp(i + 24);
                    g.drawImage(Res.binDaochang.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off, 3);
                }
                // The selected item's fruit splits into two halves flying apart, while the other
                // fruits fall 20 pixels per frame.
                if (i == iSelGM && count1 > 1001) {
                    g.drawRotateImage(Res.binFruits.loadRawTemp((GSPlay.mainmenuFruit[i] - 1) * 2 + 18),
                            GSPlay.mainmenuPos[i][0] - (i == 0 ? (-20 - 30 - (count1 - 1002) * 20) : ((count1 - 1002) * 10 + 20)),
                            GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - off, (count1) * 30 % 360, false);
                    g.drawRotateImage(Res.binFruits.loadRawTemp((GSPlay.mainmenuFruit[i] - 1) * 2 + 18 + 1),
                            GSPlay.mainmenuPos[i][0] + (i == 0 ? (-20 - 30 - (count1 - 1002) * 20) : ((count1 - 1002) * 10 + 20)),
                            GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - off, (count1) * 30 % 360, false);
                } else {
                    Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
                    g.drawImage(Res.binFruits.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + (count1 - 1000) * 20 - off, 3);
                }

            }
            // The confirm box restarts the stage for item 1 or returns to the map for item 4; No
            // restarts the menu at count1 0.
            if (Info.isShown()) {
                if (Info.isKeyYes()) {
                    if (iSelGM == 1) {
                        Info.clearKey();
                        startGame(level, isFight);
                        return;
                    }else if(iSelGM==4){
                        Info.clearKey();
                        setMode(MODE_SELECT_LEVEL);
                    }
                } else if (Info.isKeyNo()) {
                    count1 = 0;
                }
            } else {
                if (count1 == 1007) {
                    switch (C.GameMenu[iSelGM]) {
                        case 6:
                            gs.setMode(6);
                            break;
                        case 7:
                                gs.setMode(7);
                            break;
                        case 11:
                            if (!GSPlay.isActived) {
                                Info.setInfo("修行之旅第3关后解锁", -1);
                            } else {
                                Sound.stop();
                            }
                            break;
                        case 12:
                            setMode(MODE_PLAY);
                            break;
                        case 13:
                            Info.setInfo("确定返回上级？", "是", "否");
                            // The return option saves the AK state with the game.
                            useAK = iCountAK >= 1000;
                            saveGame();
                            break;
                        case 14: // 开始游戏
                            startGame(level, isFight);
                            break;
                    }
                    Sound.playShortSound(R.raw.se_juice0);
                }
                count1++;
            }
        }
    }

    private void drawGameMenu(Graphics g) {
        drawGame(g);
        drawGameMenuNew(g);
    }
	
	/**
	 * Draws a framed box: corner images mirrored into four corners and edge tiles repeated between
	 * them. Width above 480 and height above 320 are clamped, and without the corner image plain
	 * rectangles are drawn.
	 */
	public static void drawBox(Graphics g, int x,
			int y, int w, int h, int type) {
		imgBoxCon = Res.binComman
				.loadRawTemp(type == 0 ? 4 : 3);
		imgBoxSide = Res.binComman.loadRawTemp(5);
		if (imgBoxCon != null) {
			if (w >= imgBoxCon.getWidth() * 2 && w > 480) {
				w = 480;
			}
			if (h > 320) {
				h = 320;
			}
			g.setColor(0xDABB7E);
			g.fillRect(x + 30, y + 30, w - 60, h - 60);

			{
				for (int i = 0; i < (h - imgBoxCon.getHeight() * 2)
						/ (imgBoxSide.getWidth()) + 1
						&& h >= imgBoxCon.getHeight() * 2; i++) {
					Functions
							.drawImage(imgBoxSide, x + 9,
									y + imgBoxCon.getHeight()
											+ imgBoxSide.getWidth() * i,
									Graphics.LEFT | Graphics.TOP, 6);
					Functions.drawImage(imgBoxSide, x + w - 9, y
							+ imgBoxCon.getHeight() + imgBoxSide.getWidth()
							* i, Graphics.RIGHT | Graphics.TOP, 5);
				}

				for (int i = 0; i < (w - imgBoxCon.getWidth() * 2)
						/ (imgBoxSide.getWidth()) + 1
						&& w >= imgBoxCon.getWidth() * 2; i++) {
					Functions.drawImage(imgBoxSide, x + imgBoxCon.getWidth()
							+ imgBoxSide.getWidth() * i, y + 7,
							Graphics.LEFT | Graphics.TOP, 0);
					Functions.drawImage(imgBoxSide, x + imgBoxCon.getWidth()
							+ imgBoxSide.getWidth() * i, y + h - 6,
							Graphics.LEFT | Graphics.BOTTOM, 3);
				}

			}
			g.drawImage(imgBoxCon, x, y, Graphics.LEFT | Graphics.TOP);
			Functions.drawImage(imgBoxCon, x + w, y, Graphics.RIGHT
					| Graphics.TOP, 2);

			Functions.drawImage(imgBoxCon, x, y + h, Graphics.LEFT
					| Graphics.BOTTOM, 1);
			Functions.drawImage(imgBoxCon, x + w, y + h, Graphics.RIGHT
					| Graphics.BOTTOM, 3);
		} else {
			g.setColor(0xC99D60);
			g.fillRect(x, y, w, h);
			g.setColor(0xDABB7E);
			g.fillRect(x + 2, y + 2, w - 4, h - 4);
		}
	}

	//藏果开场斯多瑞
	private void drawStartStory(Graphics g) {
			// Plays the opening story: count1 / 2 selects the frame, and the story stops at frames
			// 4, 9, 13, 17 and 25 until a tap adds 2. A swipe counts as key 55, and a tap on frame
			// 31 starts the selected level.
			Res.binComman.loadRawTemp(2);
			g.drawImage(Res.binComman.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.fillRect(0, 75, 480, 170);
			
			count2++;
			if (count2 == Integer.MAX_VALUE - 1) {
				count2 = 0;
			}
			if (GCanvas.actionMove) {
				GCanvas.iKeyPress = 55;
			} else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				Sound.playShortSound(R.raw.se_cut0);
			}
			GCanvas.AddBtnAndRemoveOld(55, 0, 0, 480, 320);
			if (count1 / 2 < 31) {
				drawSimpleGroup(240, 160, 0, 128 + count1 / 2);
			} else {
				drawSimpleGroup(240, 160, 0, 128 + 28);
			}
			if (count2 / 2 % 5 < 3) {
				GSPlay.drawDCStr(g, "划动屏幕继续",
						240, 318, Graphics.BOTTOM | Graphics.HCENTER, 16777215,0);
			}
			// 每段动画播完后停在最后一帧，点击后继续下一段
			if (count1 / 2 < 4) {
				count1++;
			} else if (count1 / 2 == 4) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 9) {
				count1++;
			} else if (count1 / 2 == 9) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 13) {
				count1++;
			} else if (count1 / 2 == 13) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 17) {
				count1++;
			} else if (count1 / 2 == 17) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 25) {
				count1++;
			} else if (count1 / 2 == 25) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 31) {
				count1++;
			} else if (count1 / 2 == 31) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					startGame(iLevelSel, false);
				}
			}
	}
	/**
	 * Plays the ending the same way, stopping at frames 4, 5, 7, 9, 13, 15, 20, 25, 28 and 30; a
	 * tap on frame 32 returns to the level map.
	 */
	private void drawCompleted(Graphics g) {
		GCanvas.clearScreen(0);
		if (GCanvas.actionMove) {
			GCanvas.iKeyPress = 55;
		} else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
				|| GCanvas.iKeyPress == 103) {
			Sound.playShortSound(R.raw.se_cut0);
		}
		GCanvas.AddBtnAndRemoveOld(55, 0, 0, 480, 320);
		if (count1 / 2 < 31) {
			drawSimpleGroup(240, 160, 0, 18 + count1 / 2);
		} else {
			drawSimpleGroup(240, 160, 0, 18 + 31);
		}
		count2++;
		if (count2 == Integer.MAX_VALUE - 1) {
			count2 = 0;
		}
		if (count2 / 2 % 5 < 3) {
			GSPlay.drawDCStr(g, "划动屏幕继续",
					240, 318, Graphics.BOTTOM | Graphics.HCENTER,  16777215,0);
		}
		if (count1 / 2 < 4) {
			count1++;
		} else if (count1 / 2 == 4) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 5) {
			count1++;
		} else if (count1 / 2 == 5) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 7) {
			count1++;
		} else if (count1 / 2 == 7) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 9) {
			count1++;
		} else if (count1 / 2 == 9) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 13) {
			count1++;
		} else if (count1 / 2 == 13) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 15) {
			count1++;
		} else if (count1 / 2 == 15) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 20) {
			count1++;
		} else if (count1 / 2 == 20) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 25) {
			count1++;
		} else if (count1 / 2 == 25) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 28) {
			count1++;
		} else if (count1 / 2 == 28) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 30) {
			count1++;
		} else if (count1 / 2 == 30) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 32) {
			count1++;
		} else if (count1 / 2 == 32) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				setMode(MODE_SELECT_LEVEL);
			}
		}
		if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
				|| GCanvas.iKeyPress == 103) {
			Sound.playShortSound(R.raw.se_cut0);
		}
	}
	
/* ============ 选关部分代码开始 ============ */
	
	private void selectLevel(int levelTemp) {
		// Selects a level clamped to 0..23 and prepares its goal text; a locked level shows a
		// placeholder instead.
		if (levelTemp < 0) {
			levelTemp = 0;
		} else if (levelTemp > 23) {
			levelTemp = 23;
		}

		iLevelSel = levelTemp;
		iLevelIndex = iLevelSel - 1;
		if (iLevelIndex < 0) {
			iLevelIndex = 0;
		} else if (iLevelIndex > 21) {
			iLevelIndex = 21;
		}

		// 创建levelIntroText对象
		if (levelIntroText == null) {
			levelIntroText = new Text();
		}

		String levelIntro = "";
		if(iLevelSel < 14 && iLevelSel != 1){
			levelIntro += C.LevelIntro[iLevelSel]+ "即可过关，" + C.unlockLevel[iLevelSel];
		} else {
			levelIntro = C.LevelIntro[iLevelSel] + "即可过关";
		}
		// 未解锁的关卡不显示说明
		levelIntroText.setText(levelStatus[iLevelSel] != Level_Locked ? levelIntro : "？？？？？？？？？？");
		levelIntro = levelStatus[iLevelSel] == Level_Locked ? "？？？？？？？？？？" : levelIntro;

		levelTip = levelIntro; 	                      
		// 新手提示
		if (iLevelSel == 1 && Data.tipStatus[9]) {
			Data.tipStatus[9] = true;
		}
		levelIntroText.setScrollWidth(0);
		levelIntroText.splitByRect(433,
				54);
		

	}
	
	/**
	 * Draws a thick white line as three lines offset diagonally plus the centre line.
	 */
	private void drawLevelLine(Graphics g, int x0, int	y0, int	x1, int	y1)  {
			g.setColor(0xffffff);
			int	lineNum = 3;
			for(int i = 0;	i < lineNum; i++)	{
				g.drawLine(x0 - 1 + i, y0 - 1 + i, x1 - 1 + i, y1 - 1 + i);
			}
			g.drawLine(x0, y0, x1, y1);
		}

	/**
	 * Rolls the reward of a level; without activation, opening level 2 also brings in the AK.
	 */
	public void initTaskBonus(int level) {
		taskBonus = getBonus(level);

		if(!GSPlay.isActived && level == 2){
			iCountAK = 1000;
	}
	}
	/**
	 * Draws the reward line (icon 32, 33 or 34 for kinds 1..3 plus the text) and, for levels below
	 * 14, the unlock line.
	 */
	private void drawTaskBonus(Graphics g, int level,
			int x, int y) {//任务框-奖励
		Res.binLevel.loadRawTemp(32 + taskBonus[0] - 1);
		g.drawImage(Res.binLevel.imgImageTemp, x,
				y, Graphics.TOP | Graphics.LEFT);
		String temp = (taskBonus[0] == 1 ? "火" : (taskBonus[0] == 2 ? "无": taskBonus[0] == 3 ? "冰": "")) + " 影刀 X " + taskBonus[1];
		Text.drawDCStr(GCanvas.font_Small, g, temp,
				x + Res.binLevel.imgImageTemp.getWidth() + 10, y,
				Graphics.TOP | Graphics.LEFT, 0, 0);
			if (level < 14) {//关卡解锁说明
				if (UNLOCK_TASK[level] > 0) {
					Res.binLevel.loadRawTemp(UNLOCK_TASK[level]);
					g.drawImage(Res.binLevel.imgImageTemp, x, y + 30, Graphics.TOP | Graphics.LEFT);

					Text.drawDCStr(GCanvas.font_Small, g, " 解锁",
							x + Res.binLevel.imgImageTemp.getWidth() + 10, y + 30,
							Graphics.TOP | Graphics.LEFT, 0, 0);
				}
			}
	}

	/**
	 * Draws the level map and handles it: path lines, level buttons with codes 4096 + i, the high
	 * score, the unlock animation for a newly passed level and the task box for a tapped level
	 * with its start button (-6). The top-right -7 area goes back.
	 */
	private void drawSelectLevel(Graphics g) {
		// select level background
		Res.binLevel.loadRawTemp(3);
		g.drawImage(Res.binLevel.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		// top and bottom theme
		Res.binComman.loadRawTemp(9, (byte) -1, 0x044);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		Res.binLevel.loadRawTemp(40);
		g.drawImage(Res.binLevel.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		Res.binLevel.loadRawTemp(12);
		g.drawImage(Res.binLevel.imgImageTemp, 480, 0,
				Graphics.TOP | Graphics.RIGHT);

		// drawDCStr添加描边选项
		GSPlay.drawDCStr(g, "最高得分:",
				240, 5,
				Graphics.TOP | Graphics.RIGHT,
				0xfef45b, 0xff9600, 0x492b13);
		Res.binResult.loadRawTemp(10);
		drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 250, 5,
				Graphics.TOP | Graphics.LEFT);

		// 各关卡地图开始按钮
		for (int i = 0; i < 24; i++) {
			// A passed level draws the path to the next button; the last level has none.
			if(levelStatus[i] == Level_Passed && i < 23){
				drawLevelLine(g, LevelPos[i][0], LevelPos[i][1],
						LevelPos[i+1][0], LevelPos[i+1][1]);
			}
			if (levelStatus[i] == Level_Passed) {//完成关卡按钮
				Res.binLevel.loadRawTemp(6);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0],
						LevelPos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				Res.binLevel.loadRawTemp(7);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0] - 3,
						LevelPos[i][1] - 3, Graphics.LEFT | Graphics.BOTTOM);
			} else if (levelStatus[i] == Level_Unlocked) {//解锁关卡按钮
				Res.binLevel.loadRawTemp(8);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0],
						LevelPos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				Res.binLevel.loadRawTemp(4);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0],
						LevelPos[i][1], Graphics.HCENTER | Graphics.BOTTOM);
				Res.binLevel.loadRawTemp(41);
				//按钮动画

				Functions.drawPartImage(
						Res.binLevel.imgImageTemp,
						LevelPos[i][0], LevelPos[i][1] - 50,
						Res.binLevel.imgImageTemp.getWidth()
								* (countLevel / 2 % 9) / 9, 0,
						Res.binLevel.imgImageTemp.getWidth()
								/ 9,
						Res.binLevel.imgImageTemp.getHeight(),
						Graphics.HCENTER | Graphics.BOTTOM);
				drawHand(g, LevelPos[i][0], LevelPos[i][1]);
				}
				GCanvas.AddBtnAndRemoveOld(4096 + i, LevelPos[i][0] - 25, LevelPos[i][1]
						- 25, 50, 50);
				// 关卡提示框
				if (Info.isShown() || showTask) {
				} else {//关卡tips
					// Tapping a button opens its task box unless one or an info box is already
					// shown; locked levels ignore the tap.
					if (GCanvas.iKeyUp >= 4096 && GCanvas.iKeyUp < 4096 + 24) {
						iLevelSel = GCanvas.iKeyUp - 4096;
						if (iLevelSel > 9) {
							x = 240 - w;
						} else {
							x = 240;
						}
						if (levelStatus[iLevelSel] != Level_Locked) {//不等于未解锁
							// 播放点击音效
							Sound.playShortSound(R.raw.se_cut0);

							initTaskBonus(iLevelSel);
							// 创建levelIntroText对象
							if(levelIntroText == null)
								levelIntroText = new Text();
							levelIntroText.setText(C.LevelIntro[iLevelSel],GCanvas.font_Small);
							levelIntroText.setScrollWidth(0);
							levelIntroText.splitByRect(
									w - 80, 60);
																		
							showTask = true;
							GCanvas.ClearBtn();
							GSPlay.clearTouchEvent();
						}
					}
				}
		}
			
		// The unlock is applied on map frame 14, so the old state is shown first, and frames
		// 15..19 play the animation at the newly unlocked button.
		if (needUnlockLevel) {
			if (countLevel == 14) {
				unlockLevel(level);
			} else if (countLevel >= 15 && countLevel <= 19) {
				drawSimpleGroup(LevelPos[smLevel][0], LevelPos[smLevel][1], 0,
						236 + countLevel - 15);
			}
			if(countLevel == 19){
				needUnlockLevel = false;
			}
		}
		// 绘制关卡提示框
		if (showTask) {
			GCanvas.ClearBtnAre();
			drawBox(g, x, y, w,
					h, 1);

			// 绘制关卡提示文字

			String temp = (iLevelSel + 1) + "." + LevelName[iLevelSel];// 绘制关卡名字

			Text.drawDCStr(g, temp, x + w / 2,
					y + 12, Graphics.TOP
							| Graphics.HCENTER, 0xc5ff00,
					0x132d00);

			// bg 完成条件
			Functions.fillRect(x + 15, y + 50,
					w - 30, 28, 0xa2834e, 70);
			Text.drawDCStr(g, GCanvas.font_medium,
					"完成条件", x + 20, y + 50, Graphics.TOP
							| Graphics.LEFT, 0, 0x776039);

			// 提示
			levelIntroText.drawText(GCanvas.font_Small, x + 40,
					y + 84, Graphics.TOP | Graphics.LEFT, false, 5,
					true, true, 0, null);

			
			if(TASK_TIP[iLevelSel] > 0){
				int x2 = x + 40;
				int y2 = y + 124;
				Text.drawDCStr(GCanvas.font_Small, g, "（水果提示:", x2, y2, 
						Graphics.TOP | Graphics.LEFT,
						0x3e2918, 0x3e2918);
							Res.binLevel.loadRawTemp(TASK_TIP[iLevelSel]);
							x2 += GCanvas.font_Small.stringWidth("（水果提示：");
							g.drawImage(Res.binLevel.imgImageTemp, x2, y2 + 10, Graphics.LEFT | Graphics.VCENTER);
							x2 += 22;
								if (iLevelSel == 19) {
									Res.binLevel.loadRawTemp(30);
									g.drawImage(Res.binLevel.imgImageTemp, x2 + 8, y2 + 10, Graphics.LEFT | Graphics.VCENTER);
									x2 += 22;
									Text.drawDCStr(GCanvas.font_Small, g,
											"）", x2, y2, Graphics.TOP
													| Graphics.LEFT,
													0x3e2918, 0x3e2918);
								}else {Text.drawDCStr(GCanvas.font_Small, g,
											"）", x2, y2, Graphics.TOP | Graphics.LEFT,
											0x3e2918, 0x3e2918);}
			 }
				

			// 奖励内容
			Functions.fillRect(x + 15,
					y + 146, w - 30, 28, 0xa2834e,
					70);
			Text.drawDCStr(g, GCanvas.font_medium,
					"任务奖励", x + 20, y + 146, Graphics.TOP
							| Graphics.LEFT, 0, 0x776039);

			drawTaskBonus(g, iLevelSel, x + 40, y + 180);

			// The start button is offered for unlocked and passed levels, and for any level once
			// level 23 is passed.
			if (levelStatus[iLevelSel] == Level_Unlocked || levelStatus[iLevelSel] == Level_Passed || levelStatus[23] == Level_Passed) {//开始
				Res.binLevel.loadRawTemp((countLevel % 15) < 8 ? 35
						: 36);
				g.drawImage(Res.binLevel.imgImageTemp, x + w / 2,
						y + h - 40, Graphics.HCENTER | Graphics.VCENTER);
				Res.binLevel.loadRawTemp(38);
				g.drawImage(Res.binLevel.imgImageTemp, x + w / 2,
						y + h - 40, Graphics.HCENTER | Graphics.VCENTER);

				GCanvas.AddBtnAndRemoveOld(-6, x + w / 2 - 78,
						y + h - 40 - 25, 150, 50);
				if (GCanvas.iKeyPress == -6) {//点击开始
					if (iLevelSel == 0) {
						
						startGame(iLevelSel, false);
					} else {
						startGame(iLevelSel, false);
					}
					return;
				}
			} else if (levelStatus[iLevelSel] == Level_Passed) {
					Res.binLevel.loadRawTemp(37);
					g.drawImage(Res.binLevel.imgImageTemp, x + w / 2,
							y + h - 40, Graphics.HCENTER | Graphics.VCENTER);

			}

			if (GSPlay.isTouchMovedArea(240,
					160, 240, true)) {
				showTask = false;
			}
		}
		

		
			// The back area sends the outer screen to its mode 4 through gs.setMode.
			GCanvas.AddBtnAndRemoveOld(-7, 380, 0, 100, 80);
			if (GCanvas.iKeyPress == -7) {
				Sound.playShortSound(R.raw.se_cut0);
				gs.setMode(4);
				
			}
		
	countLevel++;
		if (countLevel >= Integer.MAX_VALUE - 1) {
			countLevel = 0;
		}
	
	}
	
	/**
	 * Starts a level through the loading screen, which then leads to the ready screen and play.
	 */
	public void startGame(int lev, boolean fight) {
		level = lev;
		isFight = fight;
		setMode(MODE_LOAD);
	}



	/**
	 * Draws the automatic slash. The wuying blade draws three corner strokes: the first two last
	 * three frames each (countBlade 5, 4, 3, then 2 moves to the next stroke) and the last one
	 * five frames, after which countBladeWuYing returns to -1.
	 */
	private void drawBlade(Graphics g) { 

		if (bladeType != BLADE_WUYING
				&& (fruitsCuting.size() <= 0)
				) {
			return;
		}

		if (bladeType == BLADE_WUYING) {
			
			BG_Y = 0;
			if (countBladeWuYing < 2) {
				if (countBlade == 2) {
					countBladeWuYing++;
					BG_Y = 10;
					tempTriangle = Triangle.atan(
							WuYingPos[countBladeWuYing + 1][0]
									- WuYingPos[countBladeWuYing][0],
							WuYingPos[countBladeWuYing][1]
									- WuYingPos[countBladeWuYing + 1][1]);
					
					countBlade = 5;

				}
			} else if (countBladeWuYing == 2) {
				if (countBlade == 0) {
					countBladeWuYing = -1;
				}
			}
			if (countBlade > 0) {
				paintBlade(g, 
						WuYingPos[countBladeWuYing][0],
						WuYingPos[countBladeWuYing][1],
						WuYingPos[countBladeWuYing + 1][0],
						WuYingPos[countBladeWuYing + 1][1], 
						
						bladeColor[bladeType][0],
						bladeColor[bladeType][1],
						bladeColor[bladeType][2],false);
				
			}

		} else {
			// Other blades draw one slash from the start to the end point while countBlade is
			// above 0.
			if (countBlade > 0) {
				paintBlade(g, startX, startY, endX, endY,
						bladeColor[bladeType][0],
						bladeColor[bladeType][1],
						bladeColor[bladeType][2],false);
				
			} else if (countBlade == 0 && mode == MODE_TEST_AI) {
				paintBlade(g, startX, startY, endX, endY,
						bladeColor[bladeType][0],
						bladeColor[bladeType][1],
						bladeColor[bladeType][2],false);
			}
		}
	}

	/**
	 * Finds the fruits under the last swipe segment, from the knife's previous point to the
	 * current move point. A fruit counts when it is near the line (IsOnline1) and inside the
	 * segment's bounding box grown by its radius. The hits are sorted like findLineAI, and true
	 * means three or more centred hits.
	 */
	public boolean findLineAI_Touch() {

		// The flag starts true and IsOnline1 clears it for any fruit hit more than 5 pixels off
		// the line.
		isHuiXinYiJi = true;
		int nNum = 0;
		int i;
		for (i = 0; i < fruits.size(); i++) {
			if (fruits.get(i).onTheScreen) {
				nNum++;
			}
		}

		fruitOnTheScreen = new int[nNum];
		int off = 0;
		for (i = 0; i < fruits.size(); i++) {
			if (fruits.get(i).onTheScreen) {
				fruitOnTheScreen[off] = i;
				off++;
			}
		}

		if (nNum <= 0){
			maxPointers = null;
			isHuiXinYiJi = false;
			return false;
		}
		int[] line = new int[fruits.size()];

		int temp = 0;
		// fX and fY take the knife's last point, which is also the start of the segment drawn for
		// the AK.
		fX = Knife.endX;
		fY = Knife.endY;
		for (i = 0; i < fruits.size(); i++) {
			if (IsOnline1(fruits.get(i), fX, fY, GCanvas.moveX, GCanvas.moveY)
					&& fruits.get(i).x >= (Math.min(fX, GCanvas.moveX)
							- fruits.get(i).r)
					&& fruits.get(i).y >= (Math.min(fY, GCanvas.moveY)
							- fruits.get(i).r)
					&& fruits.get(i).x <= (Math.max(fX, GCanvas.moveX)
							+ fruits.get(i).r)
					&& fruits.get(i).y <= (Math.max(fY, GCanvas.moveY)
							+ fruits.get(i).r)) {
				line[temp] = i;
				temp++;
			}
		}

		if (temp <= 0) {
			maxPointers = null;
			isHuiXinYiJi = false;
			return isHuiXinYiJi;
		} else {
			maxPointers = new int[temp];
			int a;
			for (int l = 0; l < temp; l++) {
				maxPointers[l] = line[l];
			}
			for (int m = 0; m < maxPointers.length - 1; m++) {
				for (int n = m + 1; n < maxPointers.length; n++) {
					if (fruits.get(maxPointers[n]).x < fruits.get(
							maxPointers[m]).x) {
						a = maxPointers[m];
						maxPointers[m] = maxPointers[n];
						maxPointers[n] = a;
					}
				}
			}
			if (fruits.get(maxPointers[0]).x == fruits.get(
					maxPointers[maxPointers.length - 1]).x) {
				for (int m = 0; m < maxPointers.length - 1; m++) {
					for (int n = m + 1; n < maxPointers.length; n++) {
						if (fruits.get(maxPointers[n]).y < fruits.get(
								maxPointers[m]).y) {
							a = maxPointers[m];
							maxPointers[m] = maxPointers[n];
							maxPointers[n] = a;

						}
					}
				}
			}
			// isHuiXinYiJi stays true only when at least 3 fruits lie on the stroke.
			// maxPointers is kept either way.
			if (maxPointers.length < 3) {
				isHuiXinYiJi = false;
			}
			return isHuiXinYiJi;
		}

	}
	

	/**
	 * Draws the finger trail: the knife for normal blades and a slash from the last point to the
	 * finger for the AK, only while no wuying slash runs.
	 */
	public void drawBladeTouch(Graphics g) {

		if(bladeType!=BLADE_AK){
			Knife.Draw(g);
		}else{
			if(GCanvas.actionMove){
				if(countBladeWuYing == -1){
					paintBlade(g, fX, fY, GCanvas.moveX, GCanvas.moveY, bladeColor[bladeType][0],
							bladeColor[bladeType][1], bladeColor[bladeType][2],true);
				}
			}
		}


	}			

	/**
	 * Registers a hit: raises the fruit speed level to hitType + 2, starts the 12-frame banner,
	 * clamps hitType to 5 for the banner, colour and dragon tables, and resets the combo count but
	 * not its timer. startHit(7) uses hit level 5.
	 */
	private void startHit(int hitType) {
		Fruit.speedLevel = hitType+2;
		hitTime			 = 0;
		this.hitType	 = Math.min(5, hitType);
		proDragon= proDragonFruit[this.hitType];
		resetCombo(false);
		hitMaxNum	= Math.max(hitMaxNum, hitType);
	}
	/**
	 * Clears the combo count and frame; with true it also closes the combo window.
	 */
	private void resetCombo(boolean needClearTime) {
		comboNum	= 0;
		comboTime	= 0;
		if (needClearTime) 
			hitTimeCount=0;

	}

	/**
	 * Plays the hit banner: image 92 + hitType slides up over frames 0..1, holds at y 70 for
	 * frames 2..9 (frozen while the clock is stopped, except in the demo) and slides out over
	 * 10..11. Frame 1 flashes the screen in the hit colour.
	 */
	private void drawCutTip(Graphics g) {
		if (hitTime >= 0 && hitTime < 12) {

			Res.binUI.loadRawTemp(92 + hitType);

			if (hitTime < 2) {
				g.drawImage(Res.binUI.imgImageTemp, 240,  320 - hitTime*320 / 4, 3);
			} else if (hitTime < 10) {
				g.drawImage(Res.binUI.imgImageTemp, 240,  70, 3);
			} else if (hitTime < 12) {
				g.drawImage(Res.binUI.imgImageTemp, 240,  70 - (hitTime - 10) * 320 / 4, 3);
			}

			if (hitTime >= 2 && hitTime < 10) {
				if (enableTimer||showSms)
					hitTime++;
			} else {
				hitTime++;
			}
			
			if (hitTime == 1) {

				GCanvas.clearScreen(colorHit[hitType]);
			}
		}
	}

	/**
	 * Draws one slash frame from triangles and spawns its sparks. The visible part grows along the
	 * line because the Tools.getPathXY step indexes rise as countBlade falls, and three triangle
	 * pairs at widths bladeWidth + 2, - 1 and - 5 perpendicular to tempTriangle give the three
	 * colour bands.
	 */
	private void paintBlade(Graphics g, int startX, int startY, int endX,
			int endY, int color1, int color2, int color3,boolean TouchMove) {

		if (bladeType <= 3) {
			// The fire blade shakes the background on frames 5 and 3.
			if (bladeType == BLADE_FIRE) {
				BG_Y = 0;
				if(countBlade==5||countBlade==3){
					BG_Y =10;
				}
			}
			int[] temp = Tools.getPathXY(startX, startY, endX, endY, 20, (TouchMove?45:30) - countBlade * 5);
			int tempEndX = temp[0], tempEndY = temp[1];
			temp = Tools.getPathXY(startX, startY, endX, endY, 10, 6 - countBlade * 3);
			int tempStartX = temp[0], tempStartY = temp[1];

			temp = Tools.getPathXY(tempStartX, tempStartY, tempEndX, tempEndY,5, 4);
			int tempX = temp[0], tempY = temp[1];
			
			int[] temp0 = Tools.getArcXY(tempX, tempY, bladeWidth + 2, Triangle.get0_359Angle(tempTriangle + 90));
			int[] temp1 = Tools.getArcXY(tempX, tempY, bladeWidth + 2, Triangle.get0_359Angle(tempTriangle - 90));
			
			int[] temp2 = Tools.getArcXY(tempX, tempY, bladeWidth - 1, Triangle.get0_359Angle(tempTriangle + 90));
			int[] temp3 = Tools.getArcXY(tempX, tempY, bladeWidth - 1, Triangle.get0_359Angle(tempTriangle - 90));

			int[] temp4 = Tools.getArcXY(tempX, tempY, bladeWidth - 5, Triangle.get0_359Angle(tempTriangle + 90));
			int[] temp5 = Tools.getArcXY(tempX, tempY, bladeWidth - 5, Triangle.get0_359Angle(tempTriangle - 90));
			
			g.setColor(color1);
			g.fillTriangle(tempStartX, tempStartY, temp0[0], temp0[1], tempEndX,tempEndY);
			g.fillTriangle(tempStartX, tempStartY, temp1[0], temp1[1],tempEndX,tempEndY);
			g.setColor(color2);
			g.fillTriangle(tempStartX, tempStartY, temp2[0], temp2[1], tempEndX,tempEndY);
			g.fillTriangle(tempStartX, tempStartY, temp3[0], temp3[1],tempEndX,tempEndY);
			g.setColor(color3);
			g.fillTriangle(tempStartX, tempStartY, temp4[0], temp4[1], tempEndX,tempEndY);
			g.fillTriangle(tempStartX, tempStartY, temp5[0], temp5[1],tempEndX,tempEndY);
		}

		if (bladeType > 0) {
			if(bladeType < 4)
			{
				BladeEffect bladeTemp;
				// Each frame stores one spark: countBlade 5 at step 0 of 10 in slot 0, down to
				// countBlade 1 at step 8 in slot 4, so the sparks trail along the slash.
				switch (countBlade) {
				case 1:
					int[] pointer4 = Tools.getPathXY(startX, startY, endX,
							endY, 10, 10 - 2);
					bladeTemp = new BladeEffect(bladeType, pointer4[0],
							pointer4[1]);
					bladeEffect[4] = bladeTemp;

					break;
				case 2:
					int[] pointer3 = Tools.getPathXY(startX, startY, endX,
							endY, 10, 10 - 4);
					bladeTemp = new BladeEffect(bladeType, pointer3[0],
							pointer3[1]);
					bladeEffect[3] = bladeTemp;

					break;
				case 3:
					int[] pointer2 = Tools.getPathXY(startX, startY, endX,
							endY, 10, 10 - 6);
					bladeTemp = new BladeEffect(bladeType, pointer2[0],
							pointer2[1]);
					bladeEffect[2] = bladeTemp;
					break;
				case 4:
					int[] pointer1 = Tools.getPathXY(startX, startY, endX,
							endY, 10, 10 - 8);
					bladeTemp = new BladeEffect(bladeType, pointer1[0],
							pointer1[1]);
					bladeEffect[1] = bladeTemp;

					break;
				case 5:
					int[] pointer = Tools.getPathXY(startX, startY, endX, endY,
							10, 10 - 10);
					bladeTemp = new BladeEffect(bladeType, pointer[0],
							pointer[1]);
					bladeEffect[0] = bladeTemp;
					break;
				}
			}
			else 
				if(showSms && smsIndex==0){
						// In the AK activation demo each frame adds AK effects along one two-step
						// part of the slash.
						int [] pointerStart = new int [2];
						int [] pointerEnd = new int [2];
						switch (countBlade) {
						case 1:
								pointerStart = Tools.getPathXY(startX, startY, endX,
									endY, 10, 10 - 2);
								pointerEnd = Tools.getPathXY(startX, startY, endX,
										endY, 10, 10 - 0);							
	
							break;
						case 2:
								pointerStart = Tools.getPathXY(startX, startY, endX,
									endY, 10, 10 - 4);
								pointerEnd = Tools.getPathXY(startX, startY, endX,
										endY, 10, 10 - 2);
	
							break;
						case 3:
								pointerStart = Tools.getPathXY(startX, startY, endX,
									endY, 10, 10 - 6);
								pointerEnd = Tools.getPathXY(startX, startY, endX,
										endY, 10, 10 - 4);
	
							break;
						case 4:
								pointerStart = Tools.getPathXY(startX, startY, endX,
									endY, 10, 10 - 8);
								pointerEnd = Tools.getPathXY(startX, startY, endX,
										endY, 10, 10 - 6);
								

							break;
						case 5:

								pointerStart[0] = startX;
								pointerStart[1] = startY;
								
								pointerEnd = Tools.getPathXY(startX, startY, endX,
										endY, 10, 10 - 8);

							break;
						}
						addAKEffect(pointerStart[0], pointerStart[1], pointerEnd[0], 
									pointerEnd[1]);
				}
			
				
		}
		

		if (countBlade > 0) {
			
			if(!TouchMove){
				countBlade--;
			}else{
				// while touching, the last frames of the trail fade at half speed
				if(countBlade<=2 ){
					this.temp++;
					if(this.temp==2){
						countBlade--;
						this.temp=0;
					}
				}else{
					countBlade--;
				}
			}
			// When the slash ends the knife start point is cleared.
			if (countBlade == 0) {
				fX = 0;
				fY = 0;
			}		

		}
		

	}
	
	/**
	 * Places AK hit effects along a move, one per 30 pixels of its longer axis; a move of 95
	 * pixels gives 3 effects at steps 3, 6 and 10 of 10, and a move under 30 pixels gives one at
	 * the end. It only acts while the AK is out and switches the blade to the AK.
	 */
	public void addAKEffect(int startX, int startY, int endX, int endY){
		if(iCountAK>=1000){
			bladeType = BLADE_AK;
			BladeEffect bladeTemp;
			int length = Math.max(Math.abs(endX-startX), Math.abs(endY-startY));
			if(length < AKEffectOffset){
				bladeTemp = new BladeEffect(bladeType, endX, endY);
				bladeEff.add(bladeTemp);
			}else{
				for(int i=0; i<length/AKEffectOffset; i++){
					int[] pointerTemp = Tools.getPathXY(startX, startY, endX,
							endY, 10, (i+1)*10/(length/AKEffectOffset));
					bladeTemp = new BladeEffect(bladeType, pointerTemp[0], pointerTemp[1]);
					bladeEff.add(bladeTemp);
				}
			}
		}
	}

	/**
	 * Draws the two values as two digits each with a separator between them; the separator is
	 * image column 10, or a text colon when there is no image. Digit width is the image width
	 * divided by splitNum, or 8 without an image.
	 */
	public void drawTime( Image img, int splitNum , int min ,int sec,int x, int y){
		int options = 20;
		int ox = 0;
		int numW  = 8;
		if( img != null){
			numW = img.getWidth()/splitNum;
		}
		drawNumber( img, min/10, splitNum , 0, x+ox,y,options);
		ox = ox + numW ;
		drawNumber( img, min%10, splitNum , 0, x+ox,y,options);
		ox = ox + numW -2;

		if( img != null ){
			GSPlay.drawPartImage( GCanvas.g, img, x+ox, y, numW*10, 0, numW, img.getHeight(),options);

		}else{			
			GCanvas.g.drawString("：", x+ox, y, options);
		}
		ox = ox + 10;		
		drawNumber( img, sec/10, splitNum , 0, x+ox,y,options);
		ox = ox + numW ;
		drawNumber( img, sec%10, splitNum , 0, x+ox,y,options);

	}
	/**
	 * Draws a number right to left starting with its last digit at x, one image column per digit;
	 * 0 draws column 0, and negative numbers draw nothing.
	 */
	public static void drawNumber( Image img , int num, int splitCount,int type ,int x , int y,int anchor) {

		if( img != null ){
			int sy = 0;
			sy = (img.getHeight() >> 1) * 0;
			if (num != 0) {
				while(num>0){
					GSPlay.drawPartImage(GCanvas.g, img, x,y,((num%10)*img.getWidth()/splitCount),
							sy, img.getWidth()/splitCount, img.getHeight(),anchor);
					num/=10;
					x-=img.getWidth()/splitCount;
				}
			} else {
				GSPlay.drawPartImage(GCanvas.g, img, x,y,0, sy, img.getWidth()/splitCount, img.getHeight(),anchor);
			}
		}else{
			if (num != 0) {
				while(num>0){
					GCanvas.g.drawString(""+num%10, x, y, anchor);
					num/=10;
					x-=24;
				}
			} else {
				GCanvas.g.drawString("0", x, y, anchor);
			}
		}

	}

	/**
	 * Draws a number so its digits run left to right from x: it starts count cells to the right
	 * and steps left. For 305 with 10-pixel cells at x 59, the 5 goes at 89, the 0 at 79 and the 3
	 * at 69.
	 */
	public static void drawNumber2( Image img , int num, int splitCount,int type ,int x , int y,int anchor) {

		// 获取数字长度
		int count = MathUtils.getNumDigits(num);

		int sy = (img.getHeight() >> 1) * 0;
		if (num == 0) {
			GSPlay.drawPartImage(GCanvas.g, img, x,y,0, sy, img.getWidth()/splitCount, img.getHeight(),anchor);
		}else{
			x = x + img.getWidth()*count/splitCount;
			while (num > 0) {
				GSPlay.drawPartImage(GCanvas.g, img, x,y,((num%10)*img.getWidth()/splitCount),
						sy, img.getWidth()/splitCount, img.getHeight(),anchor);
				num/=10;
				x-=img.getWidth()/splitCount;
			}
		}
	}	

	/**
	 * Same layout as drawNumber2, with non-zero digits taken from column digit + 1.
	 */
	public static void drawNumber3( Image img , int num, int splitCount,int type ,int x , int y,int anchor) {
		// 获取数字长度
		int count = MathUtils.getNumDigits(num);
		int sy = (img.getHeight() >> 1) * 0;
		if (num == 0) {
			GSPlay.drawPartImage(GCanvas.g, img, x,y,0, sy, img.getWidth()/splitCount, img.getHeight(),anchor);
		}else{
			x = x + img.getWidth()*count/splitCount;
			while (num > 0) {
				GSPlay.drawPartImage(GCanvas.g, img, x,y,(((num%10)+1)*img.getWidth()/splitCount),
						sy, img.getWidth()/splitCount, img.getHeight(),anchor);
				num/=10;
				x-=img.getWidth()/splitCount;
			}
		}
	}

	/**
	 * Scaled variant: digits are drawn with scale factors rW and rH, and the start position is
	 * offset by the scaled digit width.
	 */
	public static void drawNumber3( Image img , int num, int splitCount,int type ,int x , int y,float rW,float rH,int anchor) {

		// 获取数字长度
		int count = MathUtils.getNumDigits(num);
		int sy = (img.getHeight() >> 1) * 0;

		if (num == 0) {
			GCanvas.g.drawImage(img,x,y, rW, rH, 0, sy, img.getWidth()/splitCount, img.getHeight());
		}else{


			x = (int)(x + count*(img.getWidth()*rW/splitCount));
			while (num > 0) {
				GCanvas.g.drawImage(img,x,y,rW,rH,
						(((num%10)+1)*img.getWidth()/splitCount),
						sy, img.getWidth()/splitCount, img.getHeight());
				num/=10;
				x-=img.getWidth()/splitCount;
			}


		}


	}

	/**
	 * Draws frame index of the shared group animation with its offset point at (x, y); for rf 2
	 * the offset is mirrored, i.e. measured from the right edge.
	 */
	public static void drawSimpleGroup(int x, int y, int rf, int index){

		Res.sg.loadRawGroup(index);
		Res.sg.draw(x - (rf == 2?Res.sg.getWidth()-Res.sg.getOffsetX():Res.sg.getOffsetX()),
				y - Res.sg.getOffsetY(), rf);

	}

	/**
	 * Restores progress from the same RMS slots saveGame writes, then forces blades 1 and 3 and
	 * level 0 open. A stored AK flag puts the gun straight into its shown state (1100). A first
	 * run is detected by slot 1 reading 0, which sets full volume and saves everything once.
	 */
	public void loadGame() {
		scoreHigh		= GCanvas.readRMSValue(100, 0);// 最好成绩
		bladeNum[0]		= GCanvas.readRMSValue(660, 0);
		bladeNum[1]		= GCanvas.readRMSValue(724, 0);
		bladeNum[2]		= GCanvas.readRMSValue(788, 0);
		smLevel	        = GCanvas.readRMSByte(545);
		
		for (int i = 0; i < 8 * 3; i++){
			levelStatus[i] = (byte)GCanvas.readRMSValue(161, i);
		}
		for( int i = 0; i < blade.length; i++){
			blade[i] = ((GCanvas.readRMSValue(849, i) == 1) ? true : false);
		}
		blade[1] = true;
		blade[3] = true;
		for(int i=0;i<Data.tipStatus.length;i++){
			Data.tipStatus[i] = ((GCanvas.readRMSValue(897, i) == 1) ? true : false);
		}		
		if(levelStatus[0] == Level_Locked){
			levelStatus[0] = Level_Unlocked;
		}
		GSPlay.isActived = GCanvas.readRMSByte(625) == 1;
 
		GSPlay.smsLevelNum = GCanvas.readRMSByte(641);
		
		GCanvas.soundGain = GCanvas.readRMSByte(65);
		GCanvas.shortSoundGain = GCanvas.readRMSByte(81);

		useAK = GCanvas.readRMSByte(49) == 1;
		if(useAK){
			iCountAK = 1100;		
		}
		System.out.println("load useAK ===="+useAK);
		
		boolean newGame = false;
		GameMain.firstrumn = GCanvas.readRMSByte(1);
		if(GCanvas.readRMSValue(1, 0) == 0){
			GameMain.firstrumn = 1;
			newGame = true;
			GCanvas.writeRMSValue(GameMain.firstrumn, 1, 0);
			GCanvas.SaveRMS();
		}
		if(newGame){
			GCanvas.shortSoundGain = 100;
			GCanvas.soundGain = 100;
			GameMain.saveSoundGain();
			GameMain.saveGame();
		}
	}

	/**
	 * Writes all persistent state in one go and commits it with SaveRMS; bladeNum[3] is not
	 * stored.
	 */
	public static void saveGame(){
		GCanvas.writeRMSByte((byte)GameMain.firstrumn, 1);
		
		GCanvas.writeRMSValue(scoreHigh, 100, 0);
		GCanvas.writeRMSValue(bladeNum[0], 660, 0);
		GCanvas.writeRMSValue(bladeNum[1], 724, 0);
		GCanvas.writeRMSValue(bladeNum[2], 788, 0);
		GCanvas.writeRMSByte((byte)GameMain.smLevel, 545);
		for (int i = 0; i < 8 * 3; i++){
			GCanvas.writeRMSValue(levelStatus[i], 161, i);
		}
		for( int i = 0; i < blade.length; i++){
			GCanvas.writeRMSValue((GameMain.blade[i] ? 1 : 0), 849, i);
		}
		for(int i=0;i<Data.tipStatus.length;i++){
			GCanvas.writeRMSValue((Data.tipStatus[i] ? 1 : 0), 897, i);
		}
		GCanvas.writeRMSByte((byte)(useAK?1:0), 49);
		
		System.out.println("save useAK ===="+useAK);			
		
		GCanvas.writeRMSByte((byte)(GSPlay.isActived ? 1 : 0), 625);
		GCanvas.writeRMSByte((byte)(GSPlay.smsLevelNum ), 641);
		
		GCanvas.SaveRMS();
	}

	/**
	 * Shows the waiting logo on white, loading it on first use.
	 */
	public static void drawSmsWait() {
		if (imgSmsWait == null) {
			Bin binLogo = Bin.getBin("logo", 0);
			imgSmsWait = binLogo.loadRawTemp(0);
		}
		GCanvas.clearScreen(0xffffff);
		// 3：水平、垂直居中
		GCanvas.g.drawImage(imgSmsWait, 480 / 2, 320 / 2, 3);
	}

	/**
	 * Clears all progress back to a new game with only level 0 and the wuying blade available,
	 * then saves.
	 */
	public void resetGame(){
		firstrumn = 0;
		scoreHigh = 0;
		smLevel = 0;
		
		for (int i = 0; i < 24; i++) {
			if (i == 0)
				levelStatus[i] = Level_Unlocked;
			else
				levelStatus[i] = Level_Locked;
		}
		for (int i = 0; i < blade.length; i++) {
			blade[i] = false;
		}
		blade[1] = true;
		
		for (int i = 0; i < Data.tipStatus.length; i++){
			Data.tipStatus[i] = false;
		}
		
		for (int i = 0; i < bladeNum.length; i++) {
			bladeNum[i] = 0;
		}
		
		saveGame();
		GCanvas.SaveRMS();
	}
	
	/**
	 * Stores the two volume levels in bytes 65 and 81 and commits.
	 */
	public static void saveSoundGain(){
		GCanvas.writeRMSByte((byte)GCanvas.soundGain, 65);
		GCanvas.writeRMSByte((byte)GCanvas.shortSoundGain, 81);
		GCanvas.SaveRMS();
	}

	/**
	 * 计算两点之间的直线距离
	 * 
	 * @param x0
	 *            起始点x坐标
	 * @param y0
	 *            起始点y坐标
	 * @param x1
	 *            结束点x坐标
	 * @param y1
	 *            结束点y坐标
	 * @return 返回两点之间的直线距离
	 */
	public static final float getGap(float x0, float y0, float x1, float y1) {
		// Euclidean distance, used to play the swipe sound for moves longer than 40 pixels.
		double x = Math.pow((x0 - x1), 2);
		double y = Math.pow((y0 - y1), 2);
		return (float) Math.pow(x + y, 0.5);
	}

	/**
	 * Handles a finger move during play: picks the blade, cuts fruits under the new segment, adds
	 * AK effects and extends the knife trail. Moves are ignored on some screens, during certain
	 * tutorial tips and while the wuying slash runs.
	 */
	public void _pointerMoved(int x, int y) {
		if(GSPlay.mode == 8
				|| GSPlay.mode == 7|| mode == 4 || showSms) {
			return;
		}
		addtime = System.currentTimeMillis();
		if(Data.showTip && Data.curTechType == 0 && (Data.curTechID == 11||Data.curTechID == 7||Data.curTechID == 12)){
			return;
		}

		if (countBladeWuYing != -1) {
			// 不算有效移动
			return;
		}

		// Counts moves for the partial swipe scoring in _onTimerTick.
		countAddScore++;

		if (countBladeWuYing == -1) {
			// Blade 4 needs iCountAK strictly between 1000 and 10000, so exactly 1000 still uses
			// the default blade.
			if (GSPlay.mode == 5
					&& mode == MODE_PLAY && iCountAK > 1000 && iCountAK < 10000) {
				useBlade((byte) 4);
			} else{
				useBlade(BLADE_DEFAULT);
			}
		}

		// A move shorter than 10 pixels on both axes returns before Knife.Add, so small jitters
		// neither cut nor extend the trail; a 6-pixel move is ignored.
		if (Knife.endX != x || Knife.endY != y) {
			if (Math.abs(Knife.endX - x) < 10 && Math.abs(Knife.endY - y) < 10)
				return;
			tempTriangle = Triangle.atan(x - Knife.endX, Knife.endY - y);
			// Cuts only happen in play and not while paused.
			if (mode == MODE_PLAY && !GCanvas.bPause)
				doCut(true);
			fX = Knife.endX;
			fY = Knife.endY;
			if (bladeType == BLADE_AK)
				this.addAKEffect(fX, fY, x, y);
		}

		// Long moves play the cut sound, except for the AK, which has its own shot sound.
		if (getGap(Knife.endX, Knife.endY, x, y) > 40F && bladeType != BLADE_AK) { 
			Sound.playShortSound(R.raw.se_cut0);
		}

		Knife.Add(x, y);
	}

	/**
	 * A new touch restarts the move count used for partial scoring.
	 */
	public void _pointerPressed(int px, int py) {
		countAddScore = 0;
	}

	public void initShake() {
		gs.cv.setOnShakeListener(this);
	}

	/**
	 * Toggles the AK: from idle it starts the entry animation at 1000, from shown it starts
	 * leaving at 10000 and clears the touch; during the leave animation only the sound plays.
	 */
	private void changeAKStatus() {
		if (iCountAK < 1000) {
			iCountAK = 1000;
		} else if (iCountAK < 10000) {
			iCountAK = 10000;
			GSPlay.clearTouchEvent();
		}
		Sound.playShortSound(R.raw.se_ak);
	}
	/**
	 * A shake toggles the AK during play once the AK lesson has come up, and it also completes
	 * that lesson. A shake less than 2000 ms after the previous one only refreshes the time, so
	 * continuous shaking is ignored until a two-second gap.
	 */
	@Override
	public void onShake() {
		if(mode!=MODE_PLAY || !supportShake || (level<=1&&Data.curTechID<12&&!Data.tipStatus[12]))
			return;
		if(Data.curTechID==12&&!Data.tipStatus[12]){
			closeTechTip();
			Data.tipStatus[12]=true;
			blade[3]=true;
		}
		if(System.currentTimeMillis()-lasttime<2000){
			lasttime = System.currentTimeMillis();
			return;
		}
		lasttime = System.currentTimeMillis();
		if(!Data.showTip && countCharacter <0 && !GCanvas.bPause)
			GameMain.this.changeAKStatus();
	}
}
