package hdpi.st;

import android.graphics.Path;
import hdpi.com.digitalcolor.group.SimpleGroup;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener{
	public int tX,tY;
	public int fX,fY;
	
	int startX,startY,endX,endY;
	int[] fruitOnTheScreen;
	public static GSPlay gs;
	private byte data[]=new byte[2];
	/**
	 * -1 means no mode, since every MODE_* value is 0 or higher.
	 */
	private int prevmode=-1;
	private int nextmode=-1;
	
	public static final byte MODE_START = 0;//开始界面
	public static final byte MODE_LOAD = 1;//加载游戏
	public static final byte MODE_PLAY = 2;//游戏中
	public static final byte MODE_TEST_AI= 3;//ai测试
	public static final byte MODE_READY = 4;//游戏准备
	public static final byte MODE_BONUS = 5;//奖励关卡
	public static final byte MODE_RESULT = 6;//游戏结果展示
	public static final byte MODE_GAMEMENU = 7;//游戏主菜单
	public static final byte MODE_DAOCHANG = 8;//道场
	public static final byte MODE_SELECT_LEVEL = 9;//选关
	public static final byte MODE_COMPLETED = 10;//通关画面
	public static final byte MODE_START_STORY = 11;
	
	
	private int score=0;//总分
	private int scoreTotal = 0;
	private int scoreShow = 0; //显示的得分
	private static int scoreShowDouble = 0; //双倍得分
	private int scoreBonus = 0;  //记分包得分
	private int scoreCommon = 0; //普通关得分
	public static int scoreHigh; //最高得分
	public static final int shape_cut_time = 150;
	public static final int shape_length = 40;
	private static int bombR=24;
	/**
	 * GameMode_Common is a compile-time constant, so using it here before its declaration is
	 * legal.
	 */
	private byte gameMode =GameMode_Common;
	private static final byte GameMode_Common = 0;//普通关
	private static final byte GameMode_Bonus = 1;//记分包
	private boolean initWhenChange = true;		//切换游戏模式
	private int countGameTip=0;//游戏提示计数
	public static int StartX;
	public static int StartY;
	public static final byte GTypeDown = 0;
	public static final byte GTypeUp = 1;
	public static byte GType=0;
	public static int BG_Y=0;
	boolean updateScoreThisTime=false; //这次更新了分数没
	private boolean hasSpecialFruit=false;
	private boolean hasSpecialFruit1=false;
	private int[] getMaxPointers=null;
	private int addSocreOffset = 0;
	private boolean cutBombThisStage = false;
	private boolean cutBombSound = false;
	public static final byte SB_PAUSE = 0;
	public static final byte SB_BACK = 1;
	public static final byte SB_CONTINUE = 2;
	public static final byte SB_OK = 3;
	public static final byte SB_CANCEL = 4;
	
	public static final int SmsIndex_Level = 0;
	/**
	 * The values 1 to 3 match BLADE_FIRE, BLADE_WUYING and BLADE_ICE, and index 0 stands for the
	 * level purchase.
	 */
	public static final int SmsIndex_BladeFire = 1;
	private static final int SmsIndex_BladeWuYing = 2;
	private static final int SmsIndex_BladeIce = 3;

	public static final int SmsStatus_Intro = 0;
	public static final int SmsStatus_Sending = 1;
	public static final int SmsStatus_OK = 2;
	public static final int SmsStatus_Failure = 3;
	public static final int SmsStatus_Success = 4;
	public static int smLevel = 0;
	boolean needUpload = false;
	boolean bInit;
	public static int smsIndex;
	public int smsStatus;
	private Text levelIntroText;
	boolean needShowCompleted = false;
	private boolean achieve=false;
	int gmFontW,smsH;
	boolean smsHasLB,smsHasRB;
	private boolean cutBomb = false;
	int ex,ey,ew,eh;
	public static boolean showSms =false;
	private static final int loadingW=124;
	private static final int loadingH=124;
	Image imgEffect,imgBack;
	public static int mode;	
	public static int effectCrazyTime = 0;//疯狂效果
	public static int effectIceTime = 0;//汁液减慢效果
	public static int effectDoubleTime = 0;//双倍效果	
	
	private static int countDoubleEffect = 0;//双倍效果计时
	private static int countTechTip;
	private static boolean isHuiXinYiJi = false;
	public static boolean isFight=false;

	/**
	 * These two tables and probabilityBomb each have 7 entries, while proDragonFruit has 6, so
	 * they cannot share one index range.
	 */
	private static int[] probabilityDouble = {0,2,4,6,8,10,12};//双倍果几率
	private static int[] probabilityCrazy = {0,2,4,6,8,10,12};//疯狂果几率
	private static int[] probabilityBomb = {0,20,40,50,60,80,100};//炸弹几率
	private static int[] proDragonFruit = {2,4,6,8,10,12};//龙果
	private static int probabilityWatermelon = 20;//特殊果实-出西瓜的几率
	
	public static int countAddScore = 0;
	/**
	 * These two arrays have only four slots, matching BLADE_DEFAULT to BLADE_ICE. BLADE_AK (4) is
	 * out of range for them.
	 */
	private static boolean[] blade={false,false,false,false};
	public static int[] bladeNum={0,0,0,0};
	public static final byte BLADE_DEFAULT = 0;
	public static final byte BLADE_FIRE = 1;
	public static final byte BLADE_WUYING = 2;
	public static final byte BLADE_ICE = 3;
	public static final byte BLADE_AK= 4;
	public static int firstrumn;
	private static int cntLoading=0;
	public static final int LoadingStep = 3;
	public static final byte Level_Locked = 0;
	public static final byte Level_Unlocked = 1;
	public static final byte Level_Passed = 2;
	/**
	 * Holds one status per level, 24 in all. Only the first level starts Level_Unlocked, so a
	 * fresh game can only enter level 0.
	 */
	public static byte[] levelStatus={Level_Unlocked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,
		Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,
		Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked};
	/**
	 * True at every third level, indices 2, 5, 8 and so on up to 23, which gives 8 of the 24
	 * levels.
	 */
	private static final boolean[] levelNewMap ={false,false,true,false,false,true,false,false,true,false,false,true,
		false,false,true,false,false,true,false,false,true,false,false,true,};
	public static int level=0;
	public static byte bladeType=BLADE_DEFAULT;
	
	/**
	 * Has one row per blade type, indexed by BLADE_DEFAULT through BLADE_AK (0 to 4). Each row
	 * holds three colors written as 0xRRGGBB with no alpha byte. The BLADE_AK row repeats the
	 * BLADE_ICE colors.
	 */
	public static final int[][] bladeColor = {
			{0x777777,0xc9c9c9,0xfefffc},
			{0xc10d01,0xff8717,0xfff7ab},
			{0x030100,0x12071f,0xFFFFFF},
			{0x185eb0,0x8dd2ef,0xf2fcff},
			{0x185eb0,0x8dd2ef,0xf2fcff}
	};
	
	public static Rectangle[] baffleRectangle;//关卡和道场的障碍物矩形
	/**
	 * Drawn once when the class loads, so every GameMain instance and every game shares the same
	 * value.
	 */
	public static int tempTriangle=GCanvas.NextInt(1,360);

	public static int count1,count2;
	private static int timeGroup;
	
	public static int[] colorHit={0xFFEF4F,0xA140CE,0x94D1FF,0x195DF8,0xBEF300,0xEE8330};//打击颜色
	public static boolean useAK=false;
	public static long addtime=0;
	public static boolean enableTimer=false;
	public static Image imgSmsWait;
	public static boolean isShowSmsWait=false;
	
	public static Image imgBoxSide;
	public static Image imgBoxCon;
	/**
	 * Each entry lists the obstacle rectangles of one level, four ints per rectangle, and an empty
	 * entry means no obstacles. It has 24 entries, so it must stay the same length as levelStatus,
	 * levelNewMap, LevelName, LevelPos and TASK_TIP, which all follow the same level index.
	 */
	public final int[][][] baffles = {
		{},
		{
			{0,16,32,2},
		},
		{
			{9,7,2,2},
			{21,7,2,2},
			{15,3,2,2},
		},
		{},
		{},
		{},
		{},
		{},
		{
			{9,3,2,1},
			{21,3,2,1},
			{15,6,2,2},
		},
		{},
		{},
		{
			{15,0,2,18},
		},
		{},
		{},
		{
			{0,0,32,2},
		},
		{},
		{},
		{
			{9,14,2,1},
			{21,14,2,1},
			{15,10,2,2},
		},
		{},
		{},
		{
			{15,0,2,18},
		},
		{},
		{},
		{
			{15,6,2,2},
		},	
	};
	private final int BaffleCellWidth = 20;
	boolean fruitBOMB = false;
	boolean fruitCRAZY = false;
	boolean fruitDOUBLE = false;
	private boolean cutFiveFruits;
	private boolean cutSixFruits;
	private boolean cutSevenFruits;
	private boolean cutEightFruits;
	private boolean cutNineFruits;
	private boolean cutTenFruits;
	private boolean cutAllWatermelon;
	private boolean cutAllStarfruit;
	private boolean cutAllDragonfruit;
	private boolean cutAllCrazyBanana;
	private boolean cutAllDoubleBanana;
	private boolean cutAllBombs;
	private boolean cutAllSpecialFruits;
	private boolean cutAllStrawberry;
	private boolean cutAllCommanFruits;
	private boolean cutAllTomato;
	private boolean cutHuolongguo;
	private int comboNum = 0;
	private int hitTimeCount = 0;
	/**
	 * The score icon plays frames in this order, and every value must be a valid frame index.
	 */
	private int[] scoreIconAni = {0,1,2,1,2};
	private int iCrazyY=54;
	private int lifeCount;
	private int life;
	private final int lifeOffset = 2;
	
	public int iCountAK=0;//AK剩余
	
	int KeyPressTimeCount = 0;//技能键按下计时
	int KeyPressTimeCD = 0;//技能冷却计时
	/**
	 * The key and CD bar area spans x 20 to 69 and y 463 to 476.
	 */
	int KeyPressTimeX=20,KeyPressTimeY=463,KeyPressTimeW=50,KeyPressTimeH=14;//按键区域(按下去进入CD），CD条的区域
	/**
	 * Five slots, one for each BLADE_* value from 0 to 4.
	 */
	private BladeEffect[] bladeEffect = new BladeEffect[5];//刀特效
	private static int scoreDouble;
	private int countDaoChangBt = -1;
	private int[] daochangBtn = {0,1,4,3,2,3,4,1};
	/**
	 * The four slots are spaced 200 apart horizontally, one for each of the four blade types that
	 * have stock in bladeNum.
	 */
	private int[][] bladePos ={{85,200},{285,200},{485,200},{685,200}};
	private int bladeSel = 0;
	int mulGameTip;
	int offset=2;
	
	private int Unlock_Daochang = 20;
	private int Unlock_BladeFire = 21;
	private int Unlock_BladeIce = 22;	
	/**
	 * Unlock_Daochang, Unlock_BladeFire and Unlock_BladeIce must stay declared above this line,
	 * because Java rejects a forward reference to an instance field in an initializer. This array
	 * is paired by index with UNLOCK_TASK, and both hold 14 entries.
	 */
	private int[] UNLOCK_ICON= {Unlock_Daochang,14,16,4,5,6,Unlock_BladeIce,7,8,9,10,11,Unlock_BladeFire,12};
	private int countSpeak = 0;

	int bombIndex;
	private int comboNumWhenIce;
	private int comboScore;
	private int comboTip;
	private int countDaochang;
	private int countFive;
	private int countShowSkill;
	private int countWave;
	private String dataKey;
	private String dot;
	private int firstCut;
	private int lastCut;
	private int fromX,fromY;
	private int toX,toY;
	private String[] gameTip;
	private String[] techTip;
	private String[] loadingTips;
	private Image goldImg;
	private Image goldImg2;
	private int groupFruitCount;
	private int waveFruitCount;
	private int hitMaxNum;
	private int hitType;
	int iCountBonus;
	private int iCountHand;
	private int iCountHand1;
	int iCountReady;
	private int iSelGM;
	private int iSelGMIndex;
	private int max;
	public boolean needUnlockLevel;
	private Path path;
	private int proDragon;
	private int rf;
	private int temp;
	int[] tep;
	private int time;
	private int timeFruit;
	private int timePause;
	private int timeWave;
	public Text[] txtDaochang;
	private int useFire;
	private int useFireCutBomb;
	private int useIce;
	private boolean useWuYing;
	int zoomH,zoomW;
	
	private int countSkill = 0;
	private int countSkillNum = 6;
	private String[] skillEmpty = {"\u5df2\u7528\u5149", "\u8bf7\u8fdb\u5165\u9053\u573a\u83b7\u53d6"};
	int countBladeWuYing = -1;
	private int probability_BOMB = 0;
	private int probability_CRAZY = 0;
	private int probability_DOUBLE = 0;
	public int rotate = 0;
	public int imgIndexY = 0;
	public int imgIndexX = 0;
	private FruitList fruitsWuYing = new FruitList(11, 10);
	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsCuting = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);
	private BladeList bladeTable = new BladeList(11, 10);
	private BladeEffectList bladeEff = new BladeEffectList(11, 10);
	public boolean showSkillRight = false;
	
	int iCountResult = 0;
	private int countCharacter = -1;
	private int gameMenuX = 250;
	private int gameMenuY = 10;
	private int gmBoxH = 430;
	private final String[] LevelName = {"\u8e0f\u4e0a\u65c5\u9014", "\u9053\u573a\u7684\u5386\u7ec3",
			"\u522b\u78b0\u70b8\u5f39", "\u53cc\u500d\u9999\u8549", "\u4fee\u884c\u7684\u6210\u679c",
			"\u51fa\u51fb\u5427\uff01", "\u51b0\u5f71\u5200\u79d8\u8bc0", "\u75af\u72c2\u5fcd\u8005",
			"\u79d8\u5bc6\u4efb\u52a1", "\u51b0\u5f71\u8fde\u73af", "\u4e50\u6b64\u4e0d\u75b2",
			"\u8349\u8393\u52c7\u58eb", "\u706b\u5f71\u5200\u79d8\u8bc0", "\u706b\u5f71\u65b0\u624b",
			"\u897f\u7ea2\u67ff\u8fbe\u4eba", "\u8fde\u73af\u5927\u5e08", "\u706b\u5f71\u5fcd\u8005",
			"\u706b\u9f99\u679c\u8fbe\u4eba", "\u65e0\u61c8\u53ef\u51fb", "\u624b\u5230\u64d2\u6765",
			"\u6b7b\u6218\u5230\u5e95", "\u4e07\u65e0\u4e00\u5931", "\u4f1f\u5927\u7684\u5fcd\u8005",
			"\u6d85\u69c3\u91cd\u751f"};
	private int levelIntroX = 190;
	private int levelIntroY = 410;
	private int iLevelSel = 0;
	private int iLevelIndex = 0;
	private int countLevel = 0;
	private String levelTip = "";
	private int[] UNLOCK_TASK = {18,-1,19,20,21,22,34,23,24,25,26,27,32,28};
	private int[] TASK_TIP = {-1,-1,-1,19,20,-1,-1,29,-1,-1,-1,30,27,-1,28,-1,-1,31,-1,20,-1,-1,-1,-1};
	private int[][] LevelPos = {{282,260},{225,295},{139,315},{100,374},{160,410},{233,373},{292,325},
			{360,350},{373,273},{400,220},{477,241},{500,333},{454,393},{535,387},{638,418},
			{728,373},{653,342},{731,285},{753,216},{667,227},{580,214},{510,186},{609,156},
			{716,144}};
	private boolean showTask = false;
	int x = 400;
	int y = 100;
	int w = 240;
	int h = 300;
	int countBlade = -1;
	int countBladeBack = -1;
	int bladeMinLen = 60;
	int bladeWidth = 15;
	/**
	 * The corners come in mirror pairs: 66 and 734 are both 334 away from x = 400.
	 */
	private int[][] WuYingPos = {{66,80},{734,80},{66,390},{734,390}};
	private int comboTime = -1;
	private int hitTime = -1;
	private int hitNum = 0;
	private int AKEffectOffset = 30;
	public boolean supportShake = true;
	private long lasttime = 0;
	
	public GameMain(GSPlay gsplay){
		// gs is static, so each new GameMain replaces the reference seen by all instances.
		gs = gsplay;
	}
	
	/**
	 * Empties SimpleGroup's shared cache and every Res bin cache, so anything drawn from them
	 * afterwards has to be reloaded.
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
	 * Starts the skill display counter at 1, not 0.
	 */
	private void startShowSkill(){
		countShowSkill = 1;
	}
}
