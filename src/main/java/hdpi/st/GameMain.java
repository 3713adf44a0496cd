/*
 * Runs a fruit-cutting game on an 800x480 canvas, covering loading, the countdown, play, the bonus
 * stage, results, the pause menu, the Daochang screen and the level map. setMode only records the
 * wanted mode; _changeMode applies it later, calling _leaveMode for the old screen and then
 * setting up the new one. Each frame _paint draws the current screen and, during play, calls
 * _onTimerTick, which ticks fruit and effects and spawns groups through newFruit. Touch strokes
 * and blade skills both go through doCut, which runs a line search, scoring and then
 * updateCutLogic. Progress is kept in static fields that saveGame writes.
 */
package hdpi.st;

import android.graphics.Path;
import hdpi.com.digitalcolor.group.SimpleGroup;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Text;
import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.bin.Bin;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Triangle;
import main.STA;
import com.tencent.webnet.WebNetInterface;

/**
 * onShake receives device shakes once initShake registers this object with the canvas, and a shake
 * toggles the AK blade during play.
 */
public class GameMain implements GCanvas.OnShakeListener{
	public int tX,tY;
	/**
	 * Start of the current touch segment. _pointerMoved and findLineAI_Touch copy Knife's last end
	 * point here, drawBladeTouch draws the AK trail from it, and clearTouchEvent or the last frame
	 * of paintBlade reset it to 0.
	 */
	public int fX,fY;
	
	/**
	 * End points of the blade stroke in screen pixels. startBlade computes them and drawBlade
	 * passes them to paintBlade.
	 */
	int startX,startY,endX,endY;
	/**
	 * Indices into fruits of the entries whose onTheScreen flag is set. findLineAI and
	 * findLineAI_Touch rebuild it at the start of each call, so it is stale as soon as fruits
	 * changes.
	 */
	int[] fruitOnTheScreen;
	public static GSPlay gs;
	/**
	 * Two bytes filled by upload: the level number plus one, and a bit mask of the blades used in
	 * the stage.
	 */
	private byte data[]=new byte[2];
	/**
	 * Mode before the last switch. _changeMode sets it before calling _leaveMode, which switches
	 * on it to free that screen's images. The play setup also checks it, to tell a return from the
	 * pause menu (7) apart from a fresh start.
	 */
	private int prevmode=-1;
	/**
	 * Mode requested by setMode. The value -1 means no switch is pending, and _changeMode puts it
	 * back to -1 once the switch is applied.
	 */
	private int nextmode=-1;
	
	/**
	 * Screen ids stored in mode. The switches in _changeMode, _leaveMode and _paint use the same
	 * numbers as literals, so a renumbering must change those cases as well.
	 */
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
	
	
	/**
	 * score is the running score of the stage being played. When a common stage ends it is copied
	 * into scoreCommon and cleared, so during the bonus stage score counts only bonus points, and
	 * the result screen adds the two into scoreTotal.
	 */
	private int score=0;//总分
	private int scoreTotal = 0;
	/**
	 * Number drawn on screen. drawScore moves it toward score by addSocreOffset per frame, and the
	 * result screen counts it up to scoreTotal.
	 */
	private int scoreShow = 0; //显示的得分
	/**
	 * Displayed value of the double-effect counter, moved toward scoreDouble by drawScore in the
	 * same way as scoreShow.
	 */
	private static int scoreShowDouble = 0; //双倍得分
	private int scoreBonus = 0;  //记分包得分
	private int scoreCommon = 0; //普通关得分
	/**
	 * Best total, read from record slot 100 by loadGame and overwritten by the result screen's
	 * high-score animation. Levels 16, 18 and 20 can only be cleared by beating it.
	 */
	public static int scoreHigh; //最高得分
	public static final int shape_cut_time = 150;
	public static final int shape_length = 40;
	/**
	 * Hit radius for bombs in the line tests, used squared (24 * 24 = 576 square pixels); other
	 * fruit use their own r.
	 */
	private static int bombR=24;
	private byte gameMode =GameMode_Common;
	private static final byte GameMode_Common = 0;//普通关
	private static final byte GameMode_Bonus = 1;//记分包
	/**
	 * When false, the next _changeMode swaps the mode but skips the reset and the per-mode setup,
	 * then sets this back to true, so the flag affects a single switch.
	 */
	private boolean initWhenChange = true;		//切换游戏模式
	/**
	 * Frame counter of the floating game tip; 0 or less means no tip is showing. See drawGameTip.
	 */
	private int countGameTip=0;//游戏提示计数
	public static int StartX;
	public static int StartY;
	public static final byte GTypeDown = 0;
	public static final byte GTypeUp = 1;
	/**
	 * Set to 1 by initGame on levels flagged in levelNewMap. updateCutLogic then negates the
	 * vertical speed of both halves of a cut fruit.
	 */
	public static byte GType=0;
	/**
	 * Vertical shake offset in pixels. drawGameBG draws the background BG_Y pixels higher, and
	 * drawAK and paintBlade set it to 10 on some frames to jolt the screen, and back to 0 on the
	 * others.
	 */
	public static int BG_Y=0;
	/**
	 * Set on entering the result screen when scoreTotal beats scoreHigh. It picks the result
	 * banner image and is computed before drawResult updates scoreHigh.
	 */
	boolean updateScoreThisTime=false; //这次更新了分数没
	private boolean hasSpecialFruit=false;
	private boolean hasSpecialFruit1=false;
	/**
	 * Indices into fruits of the fruit hit by the current cut, in line order, or null when nothing
	 * is hit. findLineAI or findLineAI_Touch set it, and addScore, startBlade and updateCutLogic
	 * read it, so it is only valid until fruits changes.
	 */
	private int[] maxPointers=null;
	/**
	 * Per-frame step of the animated score counters, at least 1. See addScore(int).
	 */
	private int addSocreOffset = 0;
	/**
	 * Set when any blade other than the fire blade cuts a bomb. A stage that ends with it set goes
	 * to the result screen instead of the bonus stage, and level 2 is failed.
	 */
	private boolean cutBombThisStage = false;
	private boolean cutBombSound = false;
	public static final byte SB_PAUSE = 0;
	public static final byte SB_BACK = 1;
	public static final byte SB_CONTINUE = 2;
	public static final byte SB_OK = 3;
	public static final byte SB_CANCEL = 4;
	
	/**
	 * Values for smsIndex. Index 0 is the full unlock. Indices 1 to 3 are the fire, WuYing and ice
	 * blade offers, and they map to bladeNum[smsIndex - 1].
	 */
	public static final int SmsIndex_Level = 0;
	public static final int SmsIndex_BladeFire = 1;
	private static final int SmsIndex_BladeWuYing = 2;
	private static final int SmsIndex_BladeIce = 3;

	/**
	 * Values of smsStatus, matching the cases in setSms: intro dialog, sending, sent, failure and
	 * success.
	 */
	public static final int SmsStatus_Intro = 0;
	public static final int SmsStatus_Sending = 1;
	public static final int SmsStatus_OK = 2;
	public static final int SmsStatus_Failure = 3;
	public static final int SmsStatus_Success = 4;
	/**
	 * Level most recently unlocked by unlockLevel. drawSelectLevel plays the unlock animation at
	 * its map node, and it is saved in byte slot 545.
	 */
	public static int smLevel = 0;
	/**
	 * When set, the result screen shows an upload panel, and key 55, -5 or 103 sends scoreTotal.
	 * Entering the result screen clears it.
	 */
	boolean needUpload = false;
	boolean bInit;
	public static int smsIndex;
	public int smsStatus;
	private Text levelIntroText;
	/**
	 * Set on entering the result screen when level 23 is cleared for the first time. It shows the
	 * ending panel, and the confirm button then leads to the completed screen.
	 */
	boolean needShowCompleted = false;
	private boolean achieve=false;
	/**
	 * smsH is the pixel height of the current message, 26 per line of techTip.
	 */
	int gmFontW,smsH;
	/**
	 * Which soft buttons the SMS dialog offers, chosen by setSmsAlpha from smsStatus.
	 */
	boolean smsHasLB,smsHasRB;
	private boolean cutBomb = false;
	int ex,ey,ew,eh;
	/**
	 * True while the SMS dialog is up. The game then runs a demo behind it: _paint draws
	 * drawGameSms, newFruit spawns even on the ready, map and Daochang screens, and
	 * updateGameLogic cuts automatically with the offered blade, without scoring or counting blade
	 * use.
	 */
	public static boolean showSms =false;
	private static final int loadingW=124;
	private static final int loadingH=124;
	Image imgEffect,imgBack;
	/**
	 * Current screen id, one of the MODE_ values. It is static so that other classes can read it.
	 */
	public static int mode;	
	/**
	 * Effect times are in ticks, 15 per second (see drawTime). startCRAZY adds 45, startICE sets
	 * 150 and startDOUBLE adds 150. While effectIceTime is above 0 the stage clock stops.
	 */
	public static int effectCrazyTime = 0;//疯狂效果
	public static int effectIceTime = 0;//汁液减慢效果
	public static int effectDoubleTime = 0;//双倍效果	
	
	/**
	 * Frames left of the overlay that drawDouble starts when 13 ticks of the double effect remain.
	 * Each draw lowers it by one.
	 */
	private static int countDoubleEffect = 0;//双倍效果计时
	private static int countTechTip;
	/**
	 * Result flag of the line searches. IsOnline and IsOnline1 clear it whenever a fruit counted
	 * as on a candidate line lies more than 5 pixels from it, and lines of fewer than three fruit
	 * also clear it. When set, it adds 10 points and a tip in addScore.
	 */
	private static boolean isHuiXinYiJi = false;
	/**
	 * Selects the fight layout of the result screen. startGame sets it, and the result buttons
	 * pass it back to startGame on a retry.
	 */
	public static boolean isFight=false;

	/**
	 * Chance tables in percent for special fruit, indexed by probability_BOMB, probability_CRAZY
	 * and probability_DOUBLE. newFruit steps each index once per group and rolls 1 to 100 per
	 * fruit. With the bomb index at 3 the table gives 50, so a roll below 50 spawns a bomb.
	 * newLeveSystem rebuilds the tables per level.
	 */
	private static int[] probabilityDouble = {0,2,4,6,8,10,12};//双倍果几率
	private static int[] probabilityCrazy = {0,2,4,6,8,10,12};//疯狂果几率
	private static int[] probabilityBomb = {0,20,40,50,60,80,100};//炸弹几率
	/**
	 * Dragon fruit chance in percent, indexed by hitType in startHit. newFruit spawns a dragon
	 * fruit when its roll is below proDragon.
	 */
	private static int[] proDragonFruit = {2,4,6,8,10,12};//龙果
	/**
	 * Percent chance that a fruit in a multi-wave group is replaced by the level's featured type
	 * on levels 4, 11, 12 and 14.
	 */
	private static int probabilityWatermelon = 20;//特殊果实-出西瓜的几率
	
	/**
	 * Pointer-move events since the last touch scoring. _pointerMoved adds one, _pointerPressed
	 * and addScoreTouch reset it, and _onTimerTick scores the stroke once it reaches 15 while the
	 * finger is still moving.
	 */
	public static int countAddScore = 0;
	/**
	 * Which of the four blades (fire, WuYing, ice, AK) are learned, saved in record slot 849.
	 * loadGame forces entries 1 and 3 on.
	 */
	private static boolean[] blade={false,false,false,false};
	/**
	 * Uses left per blade, in the same order as blade. A value of 10000 or more counts as
	 * unlimited: the skill buttons skip the decrement and the Daochang screen shows a different
	 * badge. saveGame stores only the first three entries.
	 */
	public static int[] bladeNum={0,0,0,0};
	public static final byte BLADE_DEFAULT = 0;
	public static final byte BLADE_FIRE = 1;
	public static final byte BLADE_WUYING = 2;
	public static final byte BLADE_ICE = 3;
	public static final byte BLADE_AK= 4;
	public static int firstrumn;
	/**
	 * Loading progress. It starts at -1, and paintLoading adds 5 every other frame; at 120 or more
	 * the ready countdown starts.
	 */
	private static int cntLoading=0;
	public static final int LoadingStep = 3;
	public static final byte Level_Locked = 0;
	public static final byte Level_Unlocked = 1;
	public static final byte Level_Passed = 2;
	/**
	 * Status of each of the 24 levels, saved in record slot 161. loadGame forces level 0 to
	 * unlocked.
	 */
	public static byte[] levelStatus={Level_Unlocked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,
		Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,
		Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked,Level_Locked};
	/**
	 * True for every third level (2, 5, 8 and so on up to 23). On these levels initGame sets GType
	 * to 1 and getFruitPos returns launch code 1.
	 */
	private static final boolean[] levelNewMap ={false,false,true,false,false,true,false,false,true,false,false,true,
		false,false,true,false,false,true,false,false,true,false,false,true,};
	public static int level=0;
	public static byte bladeType=BLADE_DEFAULT;
	
	/**
	 * Outer, middle and inner fill colours of the blade shape, one row per bladeType from 0 to 4.
	 * paintBlade draws three pairs of triangles in this order, each narrower than the last.
	 */
	public static final int[][] bladeColor = {
			{0x777777,0xc9c9c9,0xfefffc},
			{0xc10d01,0xff8717,0xfff7ab},
			{0x030100,0x12071f,0xFFFFFF},
			{0x185eb0,0x8dd2ef,0xf2fcff},
			{0x185eb0,0x8dd2ef,0xf2fcff}
	};
	
	/**
	 * Obstacle rectangles. initBaffleRectangle sets this to null at every initGame.
	 */
	public static Rectangle[] baffleRectangle;//关卡和道场的障碍物矩形
	/**
	 * Direction of the current blade in degrees. paintBlade uses it to lay out the blade's width,
	 * and startBlade and drawBlade set it when they aim a stroke.
	 */
	public static int tempTriangle=GCanvas.NextInt(1,360);

	/**
	 * General frame counters shared by many screens. _changeMode zeroes both on a full switch, so
	 * each screen's animation starts from frame 0.
	 */
	public static int count1,count2;
	/**
	 * Ticks before newFruit may start a new group. A group starts only when this is 0, and it
	 * counts down only while the screen is empty or, during crazy or bonus play, after the last
	 * wave.
	 */
	private static int timeGroup;
	
	/**
	 * Flash colour per hitType from 0 to 5, used by drawCutTip on the first frame of the hit
	 * banner.
	 */
	public static int[] colorHit={0xFFEF4F,0xA140CE,0x94D1FF,0x195DF8,0xBEF300,0xEE8330};//打击颜色
	/**
	 * Saved AK state. It is set when the pause menu's leave entry is chosen while iCountAK is 1000
	 * or more, and loadGame then restores iCountAK to 1100.
	 */
	public static boolean useAK=false;
	/**
	 * Time of the last accepted pointer move, in milliseconds since the epoch.
	 */
	public static long addtime=0;
	/**
	 * Gates the stage clock and most per-tick counters. Tips, dialogs and the pause menu turn it
	 * off, and _onTimerTick returns early while it is false, unless an SMS demo or tip 11 is
	 * running.
	 */
	public static boolean enableTimer=false;
	public static Image imgSmsWait;
	public static boolean isShowSmsWait=false;
	
	public static Image imgBoxSide;
	public static Image imgBoxCon;
	/**
	 * Obstacle layout per level as {x, y, w, h} in 20-pixel cells (BaffleCellWidth). Level 2's {9,
	 * 7, 2, 2} is a 2x2 block whose top-left cell is drawn at pixel (180, 140).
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
	/**
	 * Set when the previous group spawned that special fruit. At the next group newFruit then
	 * resets that chance index to 0 instead of stepping it.
	 */
	boolean fruitBOMB = false;
	boolean fruitCRAZY = false;
	boolean fruitDOUBLE = false;
	/**
	 * Per-stage goals read by completed. The cut-count flags turn on when one cut hits at least
	 * that many fruit. The cutAll flags start true in resetCompleted and turn off when a fruit of
	 * that type leaves the screen uncut.
	 */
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
	/**
	 * Fruit counted across combos inside one combo window. startHit and resetCombo clear it, and
	 * drawScore clears it when the window runs out.
	 */
	private int comboNum = 0;
	/**
	 * Ticks left in the combo window. startHitTime sets it to 75 and drawScore counts it down.
	 */
	private int hitTimeCount = 0;
	/**
	 * Row order of the three-row score icon strip while comboTime is 1 to 4.
	 */
	private int[] scoreIconAni = {0,1,2,1,2};
	/**
	 * Baseline y of the crazy and double banners and of the life icons.
	 */
	private int iCrazyY=54;
	/**
	 * Frame of the life-loss animation, or -1 when none is running. decreaseLife sets it to 0, and
	 * drawLife removes one life when it reaches 7.
	 */
	private int lifeCount;
	/**
	 * Lives left in a common stage; initGame sets 3.
	 */
	private int life;
	private final int lifeOffset = 2;
	
	/**
	 * State counter of the AK blade. Below 1000 the blade is put away, 1000 to 9999 raises and
	 * fires it, and 10000 and above runs the put-away frames. drawAK adds one per frame.
	 */
	public int iCountAK=0;//AK剩余
	
	int KeyPressTimeCount = 0;//技能键按下计时
	int KeyPressTimeCD = 0;//技能冷却计时
	int KeyPressTimeX=20,KeyPressTimeY=463,KeyPressTimeW=50,KeyPressTimeH=14;//按键区域(按下去进入CD），CD条的区域
	/**
	 * Five effect slots. paintBlade fills one per frame as countBlade runs from 5 to 1,
	 * drawBladeEffect draws them, and initGame replaces the array.
	 */
	private BladeEffect[] bladeEffect = new BladeEffect[5];//刀特效
	/**
	 * Points scored while the double effect runs. updateGameLogic adds them to score once more
	 * when the effect ends, which doubles them.
	 */
	private static int scoreDouble;
	/**
	 * Blink counter of the Daochang button, -1 when idle. setTechTip(7) starts it, and
	 * drawDaochangButton stops it after 12 counts.
	 */
	private int countDaoChangBt = -1;
	private int[] daochangBtn = {0,1,4,3,2,3,4,1};
	/**
	 * Centres of the four blade icons on the Daochang screen.
	 */
	private int[][] bladePos ={{85,200},{285,200},{485,200},{685,200}};
	private int bladeSel = 0;
	int mulGameTip;
	int offset=2;
	
	private int Unlock_Daochang = 20;
	private int Unlock_BladeFire = 21;
	private int Unlock_BladeIce = 22;	
	/**
	 * Unlock icon per level for levels 0 to 13. Values up to 16 are fruit image indices, while 20,
	 * 21 and 22 select the Daochang button and the fire and ice blade icons in drawUnlockIcon and
	 * getUnlockIcon.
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
	/**
	 * String built from the two bytes of data by upload.
	 */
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
	/**
	 * Frame of the ready countdown; drawReady starts play at 31.
	 */
	int iCountReady;
	private int iSelGM;
	private int iSelGMIndex;
	private int max;
	/**
	 * Set by completed on the first clear of a level. drawSelectLevel then runs unlockLevel at map
	 * frame 14 and clears the flag at frame 19.
	 */
	public boolean needUnlockLevel;
	private Path path;
	private int proDragon;
	private int rf;
	private int temp;
	/**
	 * {blade type 1 to 3, amount} rolled by getBonus for the chosen level and granted on the
	 * result screen.
	 */
	int[] taskBonus;
	/**
	 * Stage clock in ticks, 15 per second. drawTime shows whole seconds and hundredths of a
	 * second.
	 */
	private int time;
	private int timeFruit;
	/**
	 * Stage clock saved when the SMS intro opens; closeSmsAlpha restores it.
	 */
	private int timePause;
	private int timeWave;
	public Text[] txtDaochang;
	/**
	 * Blade use for the stage, updated by useBlade outside SMS demos. completed reads it for its
	 * goals and upload folds it into a bit mask.
	 */
	private int useFire;
	private int useFireCutBomb;
	private int useIce;
	private boolean useWuYing;
	int zoomH,zoomW;
	
	private int countSkill = 0;
	/**
	 * countSkill is set to this after each automatic fire, WuYing or ice cut.
	 */
	private int countSkillNum = 6;
	private String[] skillEmpty = {"\u5df2\u7528\u5149", "\u8bf7\u8fdb\u5165\u9053\u573a\u83b7\u53d6"};
	/**
	 * Segment of the three-stroke WuYing animation (0 to 2), or -1 when idle. While it is not -1,
	 * touch strokes and the skill buttons are ignored.
	 */
	int countBladeWuYing = -1;
	/**
	 * Current index into each chance table, stepped by newFruit.
	 */
	private int probability_BOMB = 0;
	private int probability_CRAZY = 0;
	private int probability_DOUBLE = 0;
	public int rotate = 0;
	public int imgIndexY = 0;
	public int imgIndexX = 0;
	private FruitList fruitsWuYing = new FruitList(11, 10);
	/**
	 * fruits holds the whole fruit in flight, fruitsCuted the falling halves, fruitsCuting the
	 * fruit hit by the current automatic stroke, and fruitsJuice the fruit whose juice or tips are
	 * still showing. bladeTable holds the lasting slash marks and bladeEff the AK trail effects.
	 */
	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsCuting = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);
	private BladeList bladeTable = new BladeList(11, 10);
	private BladeEffectList bladeEff = new BladeEffectList(11, 10);
	public boolean showSkillRight = false;
	
	/**
	 * Frame of the result screen timeline. See drawResult.
	 */
	int iCountResult = 0;
	/**
	 * Frame of the character dialog, or -1 when it is hidden. It counts down from 60; see
	 * drawCharacterTip.
	 */
	private int countCharacter = -1;
	private int gameMenuX = 250;
	private int gameMenuY = 10;
	private int gmBoxH = 430;
	/**
	 * Title of each level, shown in the reward message of the result screen and in the map's task
	 * box.
	 */
	private final String[] LevelName = {"\u8e0f\u4e0a\u65c5\u9014", "\u9053\u573a\u7684\u5386\u7ec3",
			"\u522b\u78b0\u70b8\u5f39", "\u53cc\u500d\u9999\u8549", "\u4fee\u884c\u7684\u6210\u679c",
			"\u51fa\u51fb\u5427\uff01", "\u51b0\u5f71\u5200\u79d8\u8bc0", "\u75af\u72c2\u5fcd\u8005",
			"\u79d8\u5bc6\u4efb\u52a1", "\u51b0\u5f71\u8fde\u73af", "\u4e50\u6b64\u4e0d\u75b2",
			"\u8349\u8393\u52c7\u58eb", "\u706b\u5f71\u5200\u79d8\u8bc0", "\u706b\u5f71\u65b0\u624b",
			"\u897f\u7ea2\u67ff\u8fbe\u4eba", "\u8fde\u73af\u5927\u5e08", "\u706b\u5f71\u5fcd\u8005",
			"\u706b\u9f99\u679c\u8fbe\u4eba", "\u65e0\u61c8\u53ef\u51fb", "\u624b\u5230\u64d2\u6765",
			"\u6b7b\u6218\u5230\u5e95", "\u4e07\u65e0\u4e00\u5931", "\u4f1f\u5927\u7684\u5fcd\u8005",
			"\u6d85\u69c3\u91cd\u751f"};
	/**
	 * Top-left corner of the character dialog text; the text box is 433x54.
	 */
	private int levelIntroX = 190;
	private int levelIntroY = 410;
	private int iLevelSel = 0;
	private int iLevelIndex = 0;
	private int countLevel = 0;
	private String levelTip = "";
	/**
	 * Icon for the unlock line of the task box, per level for levels 0 to 13. The value -1 draws
	 * nothing.
	 */
	private int[] UNLOCK_TASK = {18,-1,19,20,21,22,34,23,24,25,26,27,32,28};
	/**
	 * Fruit hint icon per level. Values above 0 are drawn in the task box.
	 */
	private int[] TASK_TIP = {-1,-1,-1,19,20,-1,-1,29,-1,-1,-1,30,27,-1,28,-1,-1,31,-1,20,-1,-1,-1,-1};
	/**
	 * Map position of each of the 24 level nodes. drawSelectLevel joins each passed level to the
	 * next one with a line.
	 */
	private int[][] LevelPos = {{282,260},{225,295},{139,315},{100,374},{160,410},{233,373},{292,325},
			{360,350},{373,273},{400,220},{477,241},{500,333},{454,393},{535,387},{638,418},
			{728,373},{653,342},{731,285},{753,216},{667,227},{580,214},{510,186},{609,156},
			{716,144}};
	private boolean showTask = false;
	/**
	 * Task box geometry on the map. x moves to 400 - w = 160 for levels above 9, so the box sits
	 * on the other half of the map.
	 */
	int x = 400;
	int y = 100;
	int w = 240;
	int h = 300;
	/**
	 * Frames left of the blade drawing, 5 at the start. paintBlade counts it down, and drawGame
	 * flashes the screen red on frame 4 of a fire blade.
	 */
	int countBlade = -1;
	int countBladeBack = -1;
	/**
	 * bladeMinLen is how far startBlade extends a stroke past its end fruit. bladeWidth is the
	 * half-width of the blade shape, which startBlade sets to 16 for WuYing and to 8 for the other
	 * blades.
	 */
	int bladeMinLen = 60;
	int bladeWidth = 15;
	/**
	 * Corners visited by the WuYing strokes: top-left to top-right, then to bottom-left, then to
	 * bottom-right.
	 */
	private int[][] WuYingPos = {{66,80},{734,80},{66,390},{734,390}};
	/**
	 * comboTime counts frames since the last combo and drives the score icon animation. hitTime is
	 * the frame of the hit banner, -1 when idle. hitNum counts hits in the current combo window.
	 */
	private int comboTime = -1;
	private int hitTime = -1;
	private int hitNum = 0;
	/**
	 * Spacing in pixels between the AK trail effects placed by addAKEffect.
	 */
	private int AKEffectOffset = 30;
	public boolean supportShake = true;
	/**
	 * Time of the last shake, for the 2-second debounce in onShake.
	 */
	private long lasttime = 0;
	
	public GameMain(GSPlay gsplay){
		// The owner is kept in the static gs, through which this class reaches its canvas,
		// sensors, marquee and mode.
		gs = gsplay;
	}
	
	public void clearAllBin(){
		// Drops the cached images of the shared groups and of five screen bins. The loading screen
		// calls it so that a stage starts without the previous screens' images.
		SimpleGroup.clearCache();
		Res.binCover.clearCache();
		Res.binSetting.clearCache();
		Res.binLevel.clearCache();
		Res.binDaochang.clearCache();
		Res.binResult.clearCache();
	}
	
	private void startShowSkill(){
		// Starts the skill-bar intro that drawSkill plays, which marks tip 10 seen when it ends.
		countShowSkill = 1;
	}

	public void _changeMode() {
		// Applies a mode requested by setMode, and does nothing while nextmode is -1. The old mode
		// goes into prevmode before _leaveMode runs, because _leaveMode frees assets by prevmode.
		// Touch state is then cleared and the new mode's setup runs, unless initWhenChange was
		// false.
		if (nextmode >= 0) {
			// Drops the old screen's touch buttons so that they cannot fire on the new one.
			GCanvas.ClearBtn();
			prevmode = mode;
			mode = nextmode;
			nextmode = -1;
			if (!initWhenChange) {
				initWhenChange = true;
				return;
			}

			count1 = 0;
			count2 = 0;
			_leaveMode();
			GSPlay.clearTouchEvent();
			switch (mode) {
			case 1: // 载入
				Sound.stop();
				// The loading screen ends up with count1 at -2 and cntLoading at -1.
				// paintLoading's even frames then see cntLoading as -1, 4, 9, 14 and so on, and
				// _loading is called on 4, 14, 24 and so on.
				dot = "";
				count1 = 0;
				count2 = 1;
				count1 = -2;
				cntLoading = -1;
				clearAllBin();
				if (Config.loadingWithEffect) {
					Res.binLoading = Res.getBin(Res.binLoading, "loading", 7);
				}
				// Picks one loading tip at random. NextInt(1, length) - 1 serves as a zero-based
				// index.
				C.loadTip = C.LoadTip[GCanvas.NextInt(1, C.LoadTip.length) - 1];
				countCharacter = -1;
				break;
			case 2: // 游戏中
				// The clock starts unless tip 7 is the current tip and has not been seen yet.
				if (Data.curTechID != 7 || Data.tipStatus[7]) {
					enableTimer = true;
				}
				gs.cv.startSensor();
				Sound.loopMusic(R.raw.bgm_long);
				// Returning from the pause menu (7) keeps the stage as it was; only fresh entries
				// reset state here.
				if (prevmode != 7) {
					// Entering play from the bonus intro starts the bonus stage with a fresh
					// initGame. A common stage was already set up by the ready screen.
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
							startShowSkill();
						}
					}

					// Resets the blade animation and clears any WuYing stroke, so touch strokes
					// are accepted at once.
					countBlade = 0;
					countBladeWuYing = -1;
				}
				break;
			case 3:
				initGame();
				Res.binUI = Res.getBin(Res.binUI, "ui", 113);
				Res.binFruits = Res.getBin(Res.binFruits, "fruits", 52);
				break;
			case 4:
				Sound.loopMusic(R.raw.bgm_long);
				// The ready screen always starts a common stage; drawBonus switches gameMode to
				// bonus later.
				gameMode = GameMode_Common;
				initGame();
				Res.binUI = Res.getBin(Res.binUI, "ui", 113);
				Res.binFruits = Res.getBin(Res.binFruits, "fruits", 52);
				Res.binAk = Res.getBin(Res.binAk, "ak", 17);
				iCountReady = 0;
				Sound.loopMusic(R.raw.bgm_long);
				break;
			case 5: // 奖励分数统计
				Sound.playMusic(R.raw.bgm_bonus);
				Res.binBonus = Res.getBin(Res.binBonus, "bonus", 8);
				iCountBonus = 0;
				break;
			case 6: { // 结算
				Res.binSetting = Bin.getBin("setting", 26);
				Sound.stop();
				Sound.playMusic(R.raw.bgm_bonus);
				Res.binResult = Res.getBin(Res.binResult, "result", 20);
				iCountResult = 0;
				// scoreCommon holds the common stage and score the bonus stage that followed it.
				// With no lives left the level fails before completed is even checked.
				scoreShow = scoreCommon;
				scoreTotal = scoreCommon + score;
				if (life == 0)
					achieve = false;
				else
					achieve = completed(level);

				needUpload = false;

				// The ending sequence is shown only for the first clear of level 23.
				needShowCompleted = achieve && level == 23 && levelStatus[level] != Level_Passed;
				saveGame();
				// Computed before drawResult updates scoreHigh, so it records whether this run set
				// a new best.
				updateScoreThisTime = scoreTotal > scoreHigh;
				gs.marqueenX = 400;
			}
				break;
			case 7: // 暂停
				Sound.stop();
				Res.binSetting = Bin.getBin("setting", 26);
				gmFontW = GCanvas.font.stringWidth("继续游戏");
				enableTimer = false;
				gs.marqueenX = 400;
				break;
			case 8: { // 道场
				// Builds the four wrapped blade descriptions (150x60 each) and shows the
				// first-visit message until tip 8 has been seen.
				txtDaochang = new Text[4];
				for (int i = 0; i < 4; i++) {
					txtDaochang[i] = new Text();
					txtDaochang[i].setText(C.bladeIntro[i] + "，" + C.bladeUnlock[i], GCanvas.font_Small);

					txtDaochang[i].setScrollWidth(0);
					txtDaochang[i].splitByRect(150, 60);
				}

				countDaochang = 0;
				countSpeak = 0;
				Sound.loopMusic(R.raw.bgm_long);
				Res.binResult = Res.getBin(Res.binResult, "result", 20);
				Res.binDaochang = Res.getBin(Res.binDaochang, "daochang", 41);
				bladeSel = 1;
				if (!Data.tipStatus[8]) {
					Info.setInfo(Res.binDaochang.loadRawTemp(7), "道场是研习的场所|请收下@无影刀@X5吧！", -1);
				}
			}
				break;
			case 9: // 选关
				countLevel = 0;
				countSpeak = 0;
				showTask = false;
				Sound.loopMusic(R.raw.bgm_cover);
				Res.binResult = Res.getBin(Res.binResult, "result", 20);
				Res.binLevel = Res.getBin(Res.binLevel, "level", 42);
				Res.binFruitIcon = Res.getBin(Res.binFruitIcon, "fruiticon", 48);
				gs.marqueenX = 400;
				break;
			default:
				break;
			}
		}
	}

	private boolean completed(int level) {
		// Checks the given level's goal against the stage stats when the result screen opens. Most
		// goals pair a score threshold on scoreTotal with a flag: level 3 needs every double
		// banana cut and 500 points. Level 5 measures only the bonus stage, because scoreTotal -
		// scoreCommon is the bonus score. Levels 16, 18 and 20 need a new best, and level 23 needs
		// a total of 0 with every bomb cut.
		boolean rt = false;
		switch (level) {
		case 0:
			rt = true;
			break;
		case 1:
			rt = useWuYing;
			break;
		case 2:
			if (!cutBombThisStage && scoreTotal >= 400)
				rt = true;
			break;
		case 3:
			if (cutAllDoubleBanana && scoreTotal >= 500)
				rt = true;
			break;
		case 4:
			if (cutAllWatermelon && scoreTotal >= 500)
				rt = true;
			break;
		case 5:
			if (scoreTotal - scoreCommon >= 200)
				rt = true;
			break;
		case 6:
			if (useWuYing && cutSevenFruits && scoreTotal >= 600)
				rt = true;
			break;
		case 7:
			if (cutAllCrazyBanana && scoreTotal >= 600)
				rt = true;
			break;

		case 8:
			if (scoreTotal >= 700 && useIce > 0)
				rt = true;
			break;
		case 9:
			if (scoreTotal >= 800 && comboNumWhenIce >= 3)
				rt = true;
			break;
		case 10:
			if (scoreTotal >= 900 && comboNumWhenIce >= 6)
				rt = true;
			break;
		case 11:
			if (scoreTotal >= 1000 && cutAllStrawberry)
				rt = true;
			break;
		case 12:
			if (scoreTotal >= 1100 && cutAllStarfruit)
				rt = true;
			break;
		case 13:
			if (scoreTotal >= 1200 && useFire > 0)
				rt = true;
			break;
		case 14:
			if (scoreTotal >= 1300 && cutAllTomato)
				rt = true;
			break;
		case 15:
			if (scoreTotal >= 1400 && cutEightFruits)
				rt = true;
			break;
		case 16:
			if (useFire > 0 && scoreTotal > scoreHigh)
				rt = true;
			break;
		case 17:
			if (cutAllDragonfruit && scoreTotal >= 1500)
				rt = true;
			break;
		case 18:
			if (scoreTotal > scoreHigh && useIce > 0)
				rt = true;
			break;
		case 19:
			if (cutAllWatermelon && cutAllStrawberry && scoreTotal >= 1000)
				rt = true;
			break;
		case 20:
			if (scoreTotal > scoreHigh && useWuYing)
				rt = true;
			break;
		case 21:
			if (scoreTotal >= 2000 && useFireCutBomb >= 5)
				rt = true;
			break;
		case 22:
			rt = cutTenFruits;
			break;
		case 23:
			if (scoreTotal == 0 && cutAllBombs)
				rt = true;
			break;
		}
		// Only a level still marked unlocked, and so not yet passed, triggers the unlock animation
		// on the map.
		if (rt && levelStatus[level] == Level_Unlocked) {
			needUnlockLevel = true;
		}
		System.out.println("第" + level + "关卡 ========================= " + rt);
		return rt;
	}

	private void unlockLevel(int level) {
		// Marks the level passed and unlocks the next one, recording it in smLevel for the map
		// animation; level 23 has no successor. It saves at once so the progress is kept. Levels
		// outside 0 to 23 are ignored.
		if (level >= 0 && level <= 23) {
			levelStatus[level] = Level_Passed;
			if (level < 23) {
				levelStatus[level + 1] = Level_Unlocked;
				smLevel = level + 1;
				Sound.playShortSound(R.raw.se_unlock);
			} else {
				if (level == 23) {
					Sound.playShortSound(R.raw.se_unlock);
					System.out.println("恭喜你，通关了");
				}
			}
			saveGame();
		}
	}

	private void resetCompleted() {
		// Resets the stage goals before a common stage. The cutAll flags start true and
		// _onTimerTick clears them when a fruit of that type escapes uncut; the cut-count flags
		// start false. The bonus stage does not call this, so its cuts add to the same goals
		// before completed runs.
		firstCut = -1;
		// 本关中是否已经切掉过炸弹
		cutBombThisStage = false;
		useWuYing = false;
		achieve = false;
		cutHuolongguo = false;
		cutAllWatermelon = true;
		cutAllTomato = true;
		cutAllCommanFruits = true;
		cutAllSpecialFruits = true;
		cutAllBombs = true;
		cutFiveFruits = false;

		useIce = 0;
		useFire = 0;
		cutSixFruits = false;
		cutSevenFruits = false;
		cutEightFruits = false;
		cutNineFruits = false;
		cutTenFruits = false;
		useFireCutBomb = 0;
		hitMaxNum = 0;

		cutAllDoubleBanana = true;
		cutAllCrazyBanana = true;
		cutAllStrawberry = true;
		cutAllStarfruit = true;
		cutAllDragonfruit = true;
		comboNumWhenIce = 0;
	}

	public void initGame() {
		// Resets a stage: it empties the fruit and blade lists, clears effects and combo state and
		// reloads the chance tables. The clock is in ticks at 15 per second. Levels 0 and 1 get 30
		// * 15 = 450 ticks, later levels 900, and the bonus stage 150. Lives, score and goals are
		// reset only for common stages.
		GType = 0;
		if (levelNewMap[level])
			GType = 1;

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
		effectCrazyTime = effectIceTime = effectDoubleTime = 0;
		isHuiXinYiJi = false;
		maxPointers = null;
		comboTime = -1;
		hitTime = -1;
		scoreShow = 0;
		addSocreOffset = 0;

		hitNum = 0;
		resetCombo(true);
		proDragon = 0;

		// Fruit speed returns to its base level; startHit raises it as hits chain.
		Fruit.speedLevel = 1;
		Fruit.speedOffset = 1;

		if (gameMode == GameMode_Common) // 闯关模式
		{
			life = 3;
			lifeCount = -1;
			scoreCommon = score = 0;
			time = (level < 2 ? 30 : 60) * 15;
			resetCompleted();
		} else if (gameMode == GameMode_Bonus) // 练习模式
		{
			time = 30 * 5;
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
		// Drops pending touch flags and resets the blade counter and the segment start, so that a
		// touch begun on another screen does not cut.
		GCanvas.actionDown = false;
		GCanvas.actionMove = false;
		GCanvas.actionUp = false;
		countBlade = 0;
		fX = fY = 0;
	}

	private void initBaffleRectangle(int level) {

		baffleRectangle = null;

	}

	private void newLeveSystem() {
		// Rebuilds the chance tables from defaults and then raises some per level. Level 3 doubles
		// the double-banana chances and many levels double the crazy chances. Levels 13, 16, 21
		// and 23 use a steeper bomb table, and levels 18 to 20 get both changes. Level 17 also
		// doubles the dragon fruit chances. The four tables are reassigned, so earlier per-level
		// arrays are dropped.
		probabilityBomb = new int[] { 0, 20, 40, 50, 60, 80, 100 };
		probabilityCrazy = new int[] { 0, 2, 4, 6, 8, 10, 12 };
		probabilityDouble = new int[] { 0, 2, 4, 6, 8, 10, 12 };
		proDragonFruit = new int[] { 2, 4, 6, 8, 10, 12 };
		switch (level) {
		case 3:
			probabilityDouble = new int[] { 0, 4, 8, 12, 16, 20, 24 };
			break;
		case 4:
			probabilityCrazy = new int[] { 0, 4, 8, 12, 16, 20, 24 };
			probabilityWatermelon = 10;
			break;
		case 6:
		case 7:
		case 11:
		case 12:
		case 14:
		case 15:
		case 22:
			probabilityCrazy = new int[] { 0, 4, 8, 12, 16, 20, 24 };
			break;
		case 13:
		case 16:
		case 21:
		case 23:
			probabilityBomb = new int[] { 0, 30, 50, 60, 70, 90, 100 };
			break;
		case 17:
			proDragonFruit = new int[] { 4, 8, 12, 16, 20, 24 };
			probabilityCrazy = new int[] { 0, 4, 8, 12, 16, 20, 24 };
			break;
		case 18:
		case 19:
		case 20: {
			probabilityCrazy = new int[] { 0, 4, 8, 12, 16, 20, 24 };
			probabilityBomb = new int[] { 0, 30, 50, 60, 70, 90, 100 };
			break;
		}
		case 5:
		case 8:
		case 9:
		case 10:
		default:
			break;
		}
	}

	void setData(int x, int y, int w, int h) {
		ex = x;
		ey = y;
		ew = w;
		eh = h;
	}

	private void _leaveMode() {
		// Frees the assets of the screen being left, chosen by prevmode.
		switch (prevmode) {
		case 1:
			goldImg2 = null;
			goldImg = null;
			dot = null;
			if (Res.binLoading != null) {
				Res.binLoading.clearCache();
			}
			break;
		case 2:
			// Play continues after the bonus intro and the pause menu, so its images and the
			// sensor are kept for those. Other exits release them and stop the sensor that was
			// started on entering play.
			if (mode != MODE_BONUS && mode != MODE_GAMEMENU) {
				if (Res.binUI != null) {
					Res.binUI.clearCache();
				}
				if (Res.binFruitJuice != null) {
					Res.binFruitJuice.clearCache();
				}
				gs.cv.stopSensor();
			}
			// 继续执行道场的清理
		case 8:
			if (Res.binDaochang != null) {
				Res.binDaochang.clearCache();
			}
			break;
		case 3:
			Res.binUI.clearCache();
			break;
		case 5:
			// The bonus bin is disposed and loaded again at once, because the bonus stage's score
			// and clock drawing read Res.binBonus after the intro has ended.
			if (Res.binBonus != null) {
				Res.binBonus.dispose(true);
				Res.binBonus = null;
			}
			if (Res.binBonus == null)
				Res.binBonus = Res.getBin(Res.binBonus, "bonus", 8);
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
		}
	}

	public void setMode(int imode) {
		// Requests a switch with full setup; the switch happens at the next _changeMode.
		setMode(imode, true);
	}

	public void setMode(int imode, boolean init) {
		// Passing false as init makes the next switch skip the reset and the per-mode setup.
		initWhenChange = init;
		nextmode = imode;
	}

	public void _keyPress() {
		// Only play mode has key handling; mode 3 goes to an empty handler.
		switch (mode) {
		case 2:
			keyPress_Play();
			break;
		case 3:
			keyPress_TEST_AI();
			break;
		default:
			break;
		}
	}

	public static boolean IsOnline(Fruit p, Fruit pt1, Fruit pt2) {
		// Tests whether fruit p lies on the line through pt1 and pt2, comparing squared distances
		// so that no square root is needed. A fruit with r = 30 is on the line when the squared
		// distance is at most 900; bombs use bombR instead. A hit more than 5 pixels (25 squared)
		// from the line clears isHuiXinYiJi.
		boolean onLine = false;

		int lineDistSqr = distPointToLineSqr(p, pt1, pt2);

		Debug.print(lineDistSqr);
		if (lineDistSqr <= (p.fruitType == Fruit.FRUIT_BOMB ? bombR * bombR : p.r * p.r)) {
			if (lineDistSqr > 5 * 5) {
				isHuiXinYiJi = false;
			}
			onLine = true;
		}

		return onLine;
	}

	public static boolean IsOnline1(Fruit f, int x0, int y0, int x1, int y1) {
		// Same test for a touch segment from (x0, y0) to (x1, y1), treated as an infinite line;
		// findLineAI_Touch bounds it afterwards. Non-bomb fruit get a 5-pixel margin, so r = 30 is
		// tested against 35 * 35 = 1225.
		boolean onLine = false;

		int lineDistSqr = distPointToLineSqr(f, x0, y0, x1, y1);

		Debug.print(lineDistSqr);
		if (lineDistSqr <= (f.fruitType == Fruit.FRUIT_BOMB ? bombR * bombR : (f.r + 5) * (f.r + 5))) {
			if (lineDistSqr > 5 * 5) {
				isHuiXinYiJi = false;
			}
			onLine = true;
		}

		return onLine;
	}

	public static boolean isOnLine(int x0, int y0, int x1, int y1, int srcx, int srcy, int radius) {
		return distPointToLineSqr(x0, y0, x1, y1, srcx, srcy) <= radius;
	}

	/*
	 * 点(srcx, srcy)到直线(x0, y0)-(x1, y1)的距离的平方
	 */
	public static int distPointToLineSqr(int x0, int y0, int x1, int y1, int srcx, int srcy) {
		// A zero-length segment falls back to the squared distance from the point to (x1, y1).
		int distSqr = distPointToPointSqr(x0, y0, x1, y1);

		/*
		 * 首先判断两点重合
		 */
		if (distSqr == 0) {
			// 直线同一点
			return distPointToPointSqr(srcx, srcy, x1, y1);
		} else {
			/*
			 * 跟通用点到线距离一致
			 */
			int cross = (y0 - srcy) * (x1 - x0) - (x0 - srcx) * (y1 - y0);
			// The squared distance is cross^2 / |AB|^2. For the line (0,0)-(10,0) and the point
			// (5,3), distSqr is 100 and cross is (0-3)*10 - (0-5)*0 = -30, so 900 / 100 = 9, which
			// is 3 squared. Integer division truncates the result.
			return Math.abs(cross * cross / distSqr);
		}
	}

    public static int distPointToLineSqr(Fruit P, int x0, int y0, int x1, int y1) {
        // Same formula with the point taken from fruit P.
        int l = distPointToPointSqr(x0, y0, x1, y1);
        if (l == 0) {
            return distPointToPointSqr(P.x, P.y, x1, y1);
        } else {
            int s = (y0 - P.y) * (x1 - x0) - (x0 - P.x) * (y1 - y0);
            return Math.abs(s * s / l);
        }
    }

    private static int distPointToPointSqr(int x0, int y0, int x1, int y1) {
        return (x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1);
    }

    public static int distPointToLineSqr(Fruit P, Fruit A, Fruit B) {
        // Line-distance test between fruit positions, used by IsOnline. When A and B coincide it
        // falls back to the squared distance from P to B.
        int l = distPointToPointSqr(A, B);
        if (l == 0) {
            return distPointToPointSqr(P, B);
        } else {
            int s = (A.y - P.y) * (B.x - A.x) - (A.x - P.x) * (B.y - A.y);
            return Math.abs(s * s / l);
        }
    }

    private static int distPointToPointSqr(Fruit ptA, Fruit ptB) {
        return (ptA.x - ptB.x) * (ptA.x - ptB.x) + (ptA.y - ptB.y) * (ptA.y - ptB.y);
    }

    public boolean findLineAI() {
        // Picks the fruit that an automatic blade cuts and leaves their indices in maxPointers.
        // The fire blade takes every bomb on screen. With one or two fruit on screen it takes
        // them, leaving out a single bomb that sits beside a fruit. With three or more it weighs
        // the line through every pair of on-screen fruit, plus the others lying on it, and keeps
        // the best. An empty screen clears maxPointers and returns false.
        isHuiXinYiJi = false;
        int onScreenFruit = 0;
        for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
            Fruit f = fruits.get(i);
            if (f.onTheScreen)
                onScreenFruit++;
        }
        fruitOnTheScreen = new int[onScreenFruit];
        int off = 0;
        for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
            Fruit f = fruits.get(i);
            if (f.onTheScreen) {
                fruitOnTheScreen[off++] = i;
            }
        }
        Debug.print("fruits.size() ============ " + fruits.size());
        if (onScreenFruit <= 0) {
            maxPointers = null;
            return false;
        }

        // line collects the fruit indices of the candidate line, and temp is how many it holds.
        int line[] = new int[fruits.size()];
        int temp = 0;
        max = -10;
        if (bladeType == BLADE_FIRE) {
            // this blade only targets the bombs (type 14)
            for (int i = 0; i < onScreenFruit; i++) {
                if (fruits.get(fruitOnTheScreen[i]).fruitType == Fruit.FRUIT_BOMB)
                    temp++;
            }
            maxPointers = new int[temp];
            int j = 0;
            for (int m = 0; m < onScreenFruit; m++) {
                if (fruits.get(fruitOnTheScreen[m]).fruitType == Fruit.FRUIT_BOMB)
                    maxPointers[j++] = fruitOnTheScreen[m];
            }
            // Returns before the final length check; isHuiXinYiJi is still false from the top of
            // the method.
            return isHuiXinYiJi;
        } else if (onScreenFruit == 1) {
            maxPointers = new int[1];
            maxPointers[0] = fruitOnTheScreen[0];
        } else if (onScreenFruit == 2) {
            if (bladeType == BLADE_FIRE) {
                maxPointers = new int[] { fruitOnTheScreen[0], fruitOnTheScreen[1] };
            } else {
                // With two fruit, a bomb is left out when the other one is a fruit; two bombs or
                // two fruit are both taken.
                if (fruits.get(fruitOnTheScreen[0]).fruitType != Fruit.FRUIT_BOMB && fruits.get(fruitOnTheScreen[1]).fruitType == Fruit.FRUIT_BOMB) {
                    maxPointers = new int[] { fruitOnTheScreen[0] };
                } else if (fruits.get(fruitOnTheScreen[0]).fruitType == Fruit.FRUIT_BOMB && fruits.get(fruitOnTheScreen[1]).fruitType != Fruit.FRUIT_BOMB) {
                    maxPointers = new int[] { fruitOnTheScreen[1] };
                } else {
                    maxPointers = new int[] { fruitOnTheScreen[0], fruitOnTheScreen[1] };
                }
            }
        } else {
            isHuiXinYiJi = true;
            // try every line through two fruits and keep the one with the highest weight
            for (int i = 0; i < onScreenFruit; i++) {
                line[0] = fruitOnTheScreen[i];
                // A lone fruit weighs 2 and a lone bomb -1. max starts at -10, so the first
                // candidate is always taken and maxPointers is non-null after this loop.
                int weight = -1;
                if (fruits.get(fruitOnTheScreen[i]).fruitType != Fruit.FRUIT_BOMB) {
                    weight = 2;
                }
                temp = 1;
                if (max < weight) {
                    max = weight;
                    maxPointers = new int[temp];
                    for (int l = 0; l < temp; l++)
                        maxPointers[l] = line[l];
                }
                // Pair weights: two fruit give 4, a fruit and a bomb 1, and two bombs -2 (5 and 6
                // with the fire blade). Each further fruit on the line adds 2, a crazy or double
                // banana 3, and a bomb -1 (+3 with the fire blade). For example, two plain fruit
                // plus a banana and a bomb on their line weigh 4 + 3 - 1 = 6, which beats a lone
                // fruit's 2.
                for (int j = i + 1; j < onScreenFruit; j++) {

                    if (i == j) {
                        continue;
                    }
                    line[1] = fruitOnTheScreen[j];
                    weight = 1;
                    temp = 2;
                    if (fruits.get(fruitOnTheScreen[i]).fruitType != Fruit.FRUIT_BOMB && fruits.get(fruitOnTheScreen[j]).fruitType != Fruit.FRUIT_BOMB) {
                        weight = 4;
                    } else if (fruits.get(fruitOnTheScreen[i]).fruitType == Fruit.FRUIT_BOMB
                            && fruits.get(fruitOnTheScreen[j]).fruitType == Fruit.FRUIT_BOMB) {
                        if (bladeType == BLADE_FIRE) {
                            weight = 6;
                        } else {
                            weight = -2;
                        }
                    } else {
                        if (bladeType == BLADE_FIRE) {
                            weight = 5;
                        }
                    }
                    for (int n = 0; n < onScreenFruit; n++) {
                        if (n == i || n == j) {
                            continue;
                        }

                        if (IsOnline(fruits.get(fruitOnTheScreen[n]), fruits.get(fruitOnTheScreen[i]),
                                fruits.get(fruitOnTheScreen[j]))) {
                            line[temp] = fruitOnTheScreen[n];
                            temp++;
                            if (fruits.get(fruitOnTheScreen[n]).fruitType != Fruit.FRUIT_BOMB) {
                                if (fruits.get(fruitOnTheScreen[n]).fruitType == Fruit.FRUIT_CRAZY_BANANA
                                        || fruits.get(fruitOnTheScreen[n]).fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
                                    weight += 3;

                                } else {
                                    weight += 2;
                                }
                            } else {
                                if (bladeType == BLADE_FIRE) {
                                    weight += 3;
                                } else {
                                    weight -= 1;
                                }
                            }
                        }
                    }
                    // The comparison is strict, so among equal weights the first line found is
                    // kept.
                    if (max < weight) {
                        max = weight;
                        maxPointers = new int[temp];
                        for (int l = 0; l < temp; l++)
                            maxPointers[l] = line[l];
                    }
                }

            }

            // sort the chosen fruits by x, or by y when the line is vertical
            for (int m = 0; m < maxPointers.length - 1; m++) {
                for (int n = m + 1; n < maxPointers.length; n++) {
                    if (fruits.get(maxPointers[n]).x < fruits.get(maxPointers[m]).x) {
                        int a = maxPointers[m];
                        maxPointers[m] = maxPointers[n];
                        maxPointers[n] = a;
                    }
                }
            }
            // When the first and last fruit share an x the line is vertical, so the order is
            // redone by y.
            if (fruits.get(maxPointers[0]).x == fruits.get(maxPointers[maxPointers.length - 1]).x) {
                for (int m = 0; m < maxPointers.length - 1; m++) {
                    for (int n = m + 1; n < maxPointers.length; n++) {
                        if (fruits.get(maxPointers[n]).y < fruits.get(maxPointers[m]).y) {
                            int a = maxPointers[m];
                            maxPointers[m] = maxPointers[n];
                            maxPointers[n] = a;
                        }
                    }
                }
            }

            // drop bombs at both ends of the cut line
            if (!Config.isEnableBombTowSide) {
                while (maxPointers.length > 0 && fruits.get(maxPointers[0]).fruitType == Fruit.FRUIT_BOMB) {
                    int[] tempMax = new int[maxPointers.length - 1];
                    for (int i = 0; i < tempMax.length; i++) {
                        tempMax[i] = maxPointers[i + 1];
                    }
                    maxPointers = tempMax;
                }
                while (maxPointers.length > 0 && fruits.get(maxPointers[maxPointers.length - 1]).fruitType == Fruit.FRUIT_BOMB) {
                    int[] tempMax = new int[maxPointers.length - 1];
                    for (int i = 0; i < tempMax.length; i++) {
                        tempMax[i] = maxPointers[i];
                    }
                    maxPointers = tempMax;
                }
                // A line made only of bombs leaves nothing to cut, so the search reports no cut at
                // all.
                if (maxPointers.length == 0) {
                    maxPointers = null;
                    isHuiXinYiJi = false;
                    return false;
                }
            }
        }
        // Lines of one or two fruit never count for isHuiXinYiJi.
        if (maxPointers.length <= 2) {
            isHuiXinYiJi = false;
        }
        return isHuiXinYiJi;
    }

    public void addScore(int addScore) {
        // Adds points, negative for bombs, to score with a floor of 0, and starts the counter
        // animation from the old score. During the double effect, and in the bonus stage, the same
        // points also go to scoreDouble. The counter step is a fifteenth of the change, at least
        // 1: adding 150 moves the counter 10 per frame, and adding 7 moves it 1.
        scoreShow = score;
        score += addScore;
        if (score < 0) {
            score = 0;
        }
        if (effectDoubleTime > 0 || gameMode == GameMode_Bonus) {
            scoreShowDouble = scoreDouble;
            scoreDouble += addScore;
            if (scoreDouble < 0) {
                scoreDouble = 0;
            }
        }
        addSocreOffset = Math.max(1, Math.abs(addScore) / 15);
    }

    public int addScore() {
        // Works out the points of the automatic cut in maxPointers without changing score; doCut
        // passes the result to addScore(int). A bomb gives +100 with the fire blade. Otherwise it
        // costs a life (except on level 23), and the whole cut is worth -50. A dragon fruit gives
        // 50 and plain fruit 1 to 5 by type band. A bomb-free cut of three or more is doubled and
        // can add a hit bonus. isHuiXinYiJi adds 10, and WuYing or ice cuts add 50.
        cutBomb = false;
        int temp = 0;
        comboScore = 0;
        boolean combo = true;
        boolean cutBanana = false;
        byte bombIndex = 0;
        cutBombSound = false;
        if (maxPointers != null && maxPointers.length > 0) {
            for (int i = 0; i < maxPointers.length && maxPointers != null && i < maxPointers.length
                    && fruits != null && maxPointers[i] < fruits.size(); i++) {
                if (fruits.get(maxPointers[i]).fruitType == Fruit.FRUIT_BOMB) {
                    if (bladeType == BLADE_FIRE) {
                        temp += 100;
                        // With several bombs on screen, each one gets a numbered tip so that their
                        // tips differ.
                        if (getBombNum() > 1) {
                            fruits.get(maxPointers[i]).startOtherTip(4, bombIndex++);
                        } else
                            fruits.get(maxPointers[i]).startOtherTip(4);
                        useFireCutBomb++;
                    } else {
                        temp -= 50;
                        combo = false;
                        cutBomb = true;
                        cutBombThisStage = true;
                        fruits.get(maxPointers[i]).startOtherTip(3);
                        if (level != 23) {
                            decreaseLife();
                        }

                    }
                    cutBombSound = true;
                    Sound.playShortSound(R.raw.se_cutbomb);
                } else if (fruits.get(maxPointers[i]).fruitType == Fruit.FRUIT_DRAGONFRUIT) {
                    cutHuolongguo = true;
                    temp += 50;
                    fruits.get(maxPointers[i]).startOtherTip(2);
                } else if (fruits.get(maxPointers[i]).fruitType <= 3) {
                    temp += 1;
                } else if (fruits.get(maxPointers[i]).fruitType <= 7) {
                    temp += 2;
                } else if (fruits.get(maxPointers[i]).fruitType <= 9) {
                    temp += 3;
                } else if (fruits.get(maxPointers[i]).fruitType <= 11) {
                    temp += 4;
                } else if (fruits.get(maxPointers[i]).fruitType == 12) {
                    temp += 5;
                }
                if (fruits.get(maxPointers[i]).fruitType == Fruit.FRUIT_CRAZY_BANANA
                        || fruits.get(maxPointers[i]).fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
                    cutBanana = true;
                }
            }
            if (cutBomb) {
                if (time > 45 || gameMode == GameMode_Bonus) {
                }
                return -50;
            }

            // A combo needs three or more fruit and no bomb.
            if (combo && maxPointers.length > 2) {
                combo = true;
            } else {
                combo = false;
            }
            if (combo) {
                // Example: three type-0 fruit give 3, doubled to 6, and 16 once isHuiXinYiJi adds
                // its 10.
                temp *= 2;
                comboScore = temp;
                comboTip = maxPointers.length;
                // Each combo restarts the 75-tick window, so the hitTimeCount test that follows
                // holds. comboNum grows by the cut size. Once it reaches 8 with fruit already in
                // the window, hitNum rises, startHit shows the banner and clears comboNum, and
                // min(6, hitNum) * 10 is added. For example, a 5-fruit combo and then a 3-fruit
                // combo make 8, which gives hit 1 and +10.
                startHitTime();
                if (hitTimeCount > 0) {
                    comboNum += maxPointers.length;
                    if (comboNum >= 8 && (comboNum - maxPointers.length) > 0) {
                        hitNum++;
                        startHit(hitNum - 1);
                        temp += Math.min(6, hitNum) * 10;
                    }
                }
            } else {
                comboTip = -1;
            }
            // The juice or banana sound plays only while more than 45 ticks (3 seconds) remain, or
            // in the bonus stage.
            if (time > 45 || gameMode == GameMode_Bonus) {
                if (cutBanana) {
                    Sound.playShortSound(R.raw.se_cutbanana);
                } else if (!cutBombSound) {
                    Sound.playShortSound(R.raw.se_juice0);
                }
            }
            if (isHuiXinYiJi) {
                if (level != 0 || Data.tipStatus[5]) {
                    // The tip goes on the middle fruit of the cut, except in the level 0 tutorial
                    // before tip 5.
                    fruits.get(maxPointers[maxPointers.length / 2]).startOtherTip(1);
                }
                temp += 10;
            }
            if (bladeType == BLADE_WUYING) {
                temp += 50;
            } else if (bladeType == BLADE_ICE) {
                temp += 50;
            }

            return temp;
        }
        return 0;
    }

    public int addScoreTouch() {
        // Touch version of addScore that scores the fruit collected in FruitCuted.FruitCuted
        // during a stroke, with the same point rules. It runs when the finger lifts, after 15 move
        // events, or at once when a stroke hits a bomb. A bomb makes the result -50 and leaves the
        // list for updateCutLogic to clear. Otherwise the list is emptied, countAddScore is reset
        // and the combo tip goes on the first piece.
        cutBomb = false;
        int temp = 0;
        comboScore = 0;
        cutBombSound = false;
        boolean combo = true;
        boolean cutBanana = false;
        byte bombIndex = 0;

        for (int i = 0; i < FruitCuted.FruitCuted.size() && i < FruitCuted.FruitCuted.size(); i++) {
            if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_BOMB) {
                if (bladeType == BLADE_FIRE) {
                    temp += 100;
                    if (getBombNum() > 1) {
                        ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(4, bombIndex++);
                    } else
                        ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(4);
                    useFireCutBomb++;
                } else {
                    temp -= 50;
                    combo = false;
                    cutBomb = true;
                    cutBombThisStage = true;
                    ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(3);
                    if (level != 23) {
                        decreaseLife();
                    }

                }
                cutBombSound = true;
                // Stops any short sound that is playing so that the bomb sound is heard.
                Sound.stopShortSound();
                Sound.playShortSound(R.raw.se_cutbomb);
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_DRAGONFRUIT) {
                cutHuolongguo = true;
                temp += 50;
                ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(2);
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 3) {
                temp += 1;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 7) {
                temp += 2;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 9) {
                temp += 3;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 11) {
                temp += 4;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 12) {
                temp += 5;
            }
            if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_CRAZY_BANANA
                    || ((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
                cutBanana = true;
            }
        }

        if (cutBomb) {
            if (time > 45 || gameMode == GameMode_Bonus) {
            }
            temp = -50;
        } else {

            if (combo && FruitCuted.FruitCuted.size() > 2) {
                combo = true;
            } else {
                combo = false;
            }
            if (combo) {
                temp *= 2;
                comboScore = temp;
                comboTip = FruitCuted.FruitCuted.size();
                startHitTime();
                Debug.print("comboNum === " + comboNum + ",hitNum =================== " + hitNum);
                if (hitTimeCount > 0) {
                    comboNum += FruitCuted.FruitCuted.size();
                    if (comboNum >= 8 && (comboNum - FruitCuted.FruitCuted.size()) > 0) {
                        hitNum++;
                        startHit(hitNum - 1);
                        temp += Math.min(6, hitNum) * 10;
                    }
                }

            } else {
                comboTip = -1;
            }

            // The combo tip is shown on the first cut piece.
            if (!cutBomb && comboTip >= 3) {
                ((Fruit) FruitCuted.FruitCuted.get(0)).startComboTip(comboTip, comboScore);
            }
            if (time > 45 || gameMode == GameMode_Bonus) {
                if (cutBanana) {
                    Sound.playShortSound(R.raw.se_cutbanana);
                } else if (!cutBombSound) {
                    Sound.playShortSound(R.raw.se_juice0);
                }
            }
            if (isHuiXinYiJi) {
                if (level != 0 || Data.tipStatus[5]) {
                    ((Fruit) FruitCuted.FruitCuted.get(FruitCuted.FruitCuted.size() / 2)).startOtherTip(1);
                }
                temp += 10;
                isHuiXinYiJi = false;
            }
            countAddScore = 0;
            FruitCuted.FruitCuted.clear();
        }
        return temp;
    }

    public void doCut(boolean isTouchCut) {
        // Performs one cut. Touch cuts search the stroke segment with findLineAI_Touch and queue
        // the fruit hit for later scoring. Automatic cuts use findLineAI, start the blade drawing
        // and score at once. On touch cuts the AK blade also fires a shot, unless the game is not
        // activated and the selected level is past 0, in which case a message is shown instead.
        // Both paths end in updateCutLogic.
        if (isTouchCut) {
            findLineAI_Touch();
            if (bladeType == BLADE_AK) {
                if (!GSPlay.isActived && iLevelSel >= 1) {
                    Info.setInfo("\u51b2\u950b\u67aa\u5b50\u5f39\u4e0d\u8db3\uff0c\u8bf7\u53bb\u9053\u573a\u8d2d\u4e70\u5b50\u5f39!", -1);

                } else {
                    shot();
                }
            }
        } else {
            findLineAI();
        }

        if (maxPointers != null) {
            // Level 18 records the types of the first and the last fruit cut.
            if (level == 18) {
                if (firstCut == -1) {
                    firstCut = fruits.get(maxPointers[0]).fruitType;
                }
                lastCut = fruits.get(maxPointers[maxPointers.length - 1]).fruitType;

            }
            if (!isTouchCut) {
                // startBlade reads maxPointers before the WuYing blade replaces it below; for
                // WuYing it does not use maxPointers at all.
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
                    // The ice blade freezes the clock only in real play; in the SMS demo the blade
                    // is drawn without freezing.
                    if (!showSms) {
                        startICE();
                    }
                    break;
                default:
                    break;
                }
                // this blade cuts every fruit that is not a bomb
                if (bladeType == BLADE_WUYING) {
                    int temp = 0;
                    // The WuYing cut covers all of fruits, not only the fruit flagged on screen.
                    for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
                        if (fruits.get(i).fruitType != Fruit.FRUIT_BOMB) {
                            temp++;
                        }
                    }
                    maxPointers = new int[temp];
                    int temp1 = 0;
                    for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
                        if (fruits.get(i).fruitType != Fruit.FRUIT_BOMB) {
                            maxPointers[temp1++] = i;
                        }
                    }
                }
                // Demo cuts behind the SMS dialog score nothing.
                if (!showSms) {
                    addScore(addScore());
                }
            } else {
                for (int i = 0; i < maxPointers.length; i++) {
                    // Each fruit hit is queued with the current clock. A bomb is scored at once so
                    // that the life is lost immediately, except with the fire blade, which leaves
                    // bombs to the stroke's score.
                    FruitCuted.Add(fruits.get(maxPointers[i]), time);
                    if (bladeType == BLADE_FIRE) {
                        continue;
                    }
                    if (fruits.get(maxPointers[i]).fruitType == Fruit.FRUIT_BOMB) {
                        addScore(addScoreTouch());
                    }
                }
            }

            updateCutLogic(isTouchCut);
        }
    }

	private void updateCutLogic(boolean isTouchCut) {
		// Applies a cut. It records the largest cut for the stage goals, moves each cut fruit into
		// fruitsCuting and fruitsJuice, marks it cut and adds two halves to fruitsCuted. A bomb
		// cut then clears all fruit and halves, ends the combo window, caps crazy and double at 5
		// ticks and delays the next group.
		if (maxPointers == null)
			return;
		if (effectIceTime > 0) {
			// comboNumWhenIce keeps the largest cut made while frozen, which levels 9 and 10 need.
			comboNumWhenIce = Math.max(comboNumWhenIce, maxPointers.length);
		}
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

		for (int i = 0; i < maxPointers.length; i++) {
			// Stops at stale indices that point past the end of fruits.
			if (maxPointers[i] >= fruits.size())
				break;
			fruitsCuting.add(fruits.get(maxPointers[i]));
			fruitsJuice.add(fruits.get(maxPointers[i]));
			fruits.get(maxPointers[i]).cutFruit();
			// For automatic combos the combo tip goes on the middle fruit: with comboTip 5, on
			// index 2.
			if (!isTouchCut && !cutBomb && comboTip >= 3)
				if (i == comboTip / 2)
					fruits.get(maxPointers[i]).startComboTip(comboTip,
							comboScore);

			// The left half starts 5 to 15 pixels to the left with horizontal speed -(NextInt(4,
			// 8) * 2), and the right half mirrors it. Both get half the type's speedAI as vertical
			// speed, negated when GType is 1, and keep the fruit's speedA.
			Fruit tempFruit = new Fruit(
					fruits.get(maxPointers[i]).fruitType,
					fruits.get(maxPointers[i]).x - GCanvas.NextInt(5, 15),
					fruits.get(maxPointers[i]).y,
					-GCanvas.NextInt(4, 8) * 2,
					GType == 1 ? -Fruit.speedAI[fruits.get(maxPointers[i]).fruitType] / 2
							: Fruit.speedAI[fruits.get(maxPointers[i]).fruitType] / 2,
					fruits.get(maxPointers[i]).speedA, (byte) 0);
			Fruit tempFruit2 = new Fruit(
					fruits.get(maxPointers[i]).fruitType,
					fruits.get(maxPointers[i]).x + GCanvas.NextInt(5, 15),
					fruits.get(maxPointers[i]).y,
					GCanvas.NextInt(4, 8) * 2,
					GType == 1 ? -Fruit.speedAI[fruits.get(maxPointers[i]).fruitType] / 2
							: Fruit.speedAI[fruits.get(maxPointers[i]).fruitType] / 2,
					fruits.get(maxPointers[i]).speedA, (byte) 1);
			fruitsCuted.add(tempFruit);
			fruitsCuted.add(tempFruit2);
		}
		if (cutBomb) {
			fruits.clear();
			fruitsCuted.clear();
			resetCombo(true);
			effectCrazyTime = Math.min(effectCrazyTime, 5);
			effectDoubleTime = Math.min(effectDoubleTime, 5);
			// After a bomb, the next group waits NextInt(7, 15) ticks.
			timeGroup = GCanvas.NextInt(7, 15);
			cutBomb = false;
			FruitCuted.FruitCuted.clear();

		}

		// Removes the fruit just cut from fruits.
		updateFruits();

		// In the tutorial, the first cuts made under tips 3 and 4 open their character dialogs.
		if (Data.tipStatus[3] == false && Data.curTechID == 3) {
			setTechTip(3, (byte) 2);
			return;
		}
		if (Data.tipStatus[4] == false && Data.curTechID == 4) {
			setTechTip(4, (byte) 2);
			return;
		}
	}

	public void useBlade(byte num) {
		// Sets the blade for the next cut and, outside the SMS demo, records its use for the
		// goals. WuYing (2) sets useWuYing, and ice (3) and fire (1) add to their counts; 0 and 4
		// are only set.
		bladeType = num;
		if (showSms == false) {
			if (num == 2) {// 无影刀
				useWuYing = true;
			} else if (num == 3) {// 冰刀

				useIce++;
			} else if (num == 1) {
				useFire++;
			}
		}

	}

	/**
	 * 弹出短信：0：确认框，1：发送中，2：发送成功，3：购买失败，4：购买成功
	 */
	public void setSms(int smsStatus, int index) {
		// Opens or advances the SMS dialog. It sets showSms, stops the clock and swallows the
		// current key by setting iKeyPress to 0x0fffffff. Outside play it loads the AK and juice
		// images and gives the clock at least 10 ticks, since newFruit spawns nothing once time is
		// 0. Status 1 hands off to STA.sta.sendSMS and keeps the last text, and status 4 grants
		// the item and saves.
		GCanvas.iKeyPress = 0x0fffffff;
		Sound.stop();

		showSms = true;
		this.smsStatus = smsStatus;
		smsIndex = index;
		enableTimer = false;
		if (mode != 2) {

			time = time > 0 ? time : 10;
			Res.binAk = Res.getBin(Res.binAk, "ak", 17);
			Res.binFruitJuice = Res.getBin(Res.binFruitJuice, "fruitjuice", 200);

		}
		switch (this.smsStatus) {
		case 0:// 弹出短信确认框
			if (Res.binSms == null) {
				Res.binSms = Res.getBin(Res.binSms, "sms", 14);
			}
			switch (smsIndex) {
			case 0:
			case 1:
			case 2:
			case 3:

				// The intro switches the AK blade on and saves the clock in timePause for
				// closeSmsAlpha.
				iCountAK = 1000;
				timePause = time;
				String temp = C.smsIntro[smsIndex];
				setSmsAlpha(temp);
				gs.marqueenX = 720;
				break;
			}

			break;
		case 1:
			System.out.println("进入发送状态===");
			STA.sta.sendSMS();
			break;
		case 2:
			setSmsAlpha("发送成功，已发送1条，还需发送1条，2元/条（不含通信费）。");
			saveGame();
			break;
		case 3:
			setSmsAlpha("对不起，您的购买失败。");
			break;
		case 4:
			String tempStr = "";
			switch (smsIndex) {
			case 0:
				tempStr = "恭喜您，购买成功！已转为完整版本，并获赠5把无影刀。";
				GSPlay.isActived = true;
				bladeNum[1] += 5;
				break;
			case 1:
			case 2:
			case 3:
				// Indices 1 to 3 make that blade unlimited, because bladeNum[smsIndex - 1] becomes
				// 10000, the value treated as unlimited.
				bladeNum[smsIndex - 1] = 10000;
				tempStr = "恭喜您，"
						+ (smsIndex == 1 ? "火"
								: (smsIndex == 2 ? "无"
										: (smsIndex == 3 ? "冰" : "")))
						+ "影刀工坊建造成功。";
				break;
			}
			setSmsAlpha(tempStr);
			Sound.playMusic(R.raw.bgm_long);

			saveGame();
			break;
		}
	}

	public void doSmsResult(int index) {
		// Grants the item for the current smsIndex in the same way as status 4 of setSms, without
		// a message, then saves. It reads smsIndex, not its index argument.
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
		}
		saveGame();
	}

	public void setSmsAlpha(String str) {
		// Splits the message on '|' with a width of 750, at 26 pixels per line, and picks the soft
		// buttons: both for intro, sent and failure, and only the right one for success.
		techTip = Text.splitString(str, "|", 750);
		smsH = techTip.length * 26;
		smsHasLB = false;
		smsHasRB = false;

		System.out.println("this.smsStatus ===== " + this.smsStatus);

		switch (this.smsStatus) {
		case 0:
		case 2:
		case 3:
			smsHasLB = true;
			smsHasRB = true;
			break;
		case 4:
			smsHasRB = true;
			break;
		}

	}

	public void drawSmsAlpha(Graphics g) {
		// Draws the SMS dialog and handles its keys. The intro (status 0) is a 510x300 box with
		// the offered item, a close button -7 at the top right and a confirm button -6. Other
		// statuses show the message centred vertically and make the whole screen button -6.
		// Confirm on the intro or on sent goes on to setSms(1). Close and the end states call
		// closeSmsAlpha and restore music and system pause.
		GCanvas.ClearBtnAre();
		if (showSms) {

			if (smsStatus == 0) {
				int w = 510;
				int h = 300;
				int y = 90 - 5;
				drawTechBox(g, y, w, h);

				// The art index is 4 + smsIndex, plus 3 for blade offers made during play.
				Res.binSms.loadRawTemp(4
						+ (smsIndex + ((mode == 2 && smsIndex > 0) ? 3 : 0)));
				g.drawImage(Res.binSms.imgImageTemp, 400, 115, 17);
				// 关闭按钮
				Res.binSms.loadRawTemp(3);
				g.drawImage(Res.binSms.imgImageTemp, 650, 90, 3);
				GCanvas.AddBtnAndRemoveOld(-7, 630, 70, 40, 40);

				if (smsIndex == 0) {
					Res.binSms.loadRawTemp(1);
					g.drawImage(Res.binSms.imgImageTemp, 400, 185, 17);

				} else {
					Res.binSms.loadRawTemp(0, (byte) -1,
							GSPlay.countArr[(count1 / 3) % 4] * 50);
					g.drawImage(Res.binSms.imgImageTemp, 400, 235, 40);
					Functions.drawImage(Res.binSms.imgImageTemp, 400, 235, 36,
							2);
					Functions.drawImage(Res.binSms.imgImageTemp, 400, 235, 20,
							3);
					Functions.drawImage(Res.binSms.imgImageTemp, 400, 235, 24,
							1);

					Res.binDaochang.loadRawTemp(4 + ((smsIndex - 1) * 3));
					g.drawImage(Res.binDaochang.imgImageTemp, 400, 205, 17);

					Res.binSms.loadRawTemp(2);
					g.drawImage(Res.binSms.imgImageTemp, 400, 275, 17);

				}

				// 确认按钮
				Res.binSms.loadRawTemp(11 + (count1 % 8 < 4 ? 1 : 0));
				// The confirm button bobs by 2 pixels: when count1 % 8 is below 4 it draws image
				// 12 at y 337, otherwise image 11 at y 339.
				g.drawImage(Res.binSms.imgImageTemp, 400, 337 + (count1 % 8 < 4 ? 0 : 2), 3);
				GCanvas.AddBtnAndRemoveOld(-6, 400
						- Res.binSms.imgImageTemp.getWidth() / 2, 337
						- Res.binSms.imgImageTemp.getHeight() / 2,
						Res.binSms.imgImageTemp.getWidth(), Res.binSms.imgImageTemp.getHeight());

				Res.binSms.loadRawTemp(13);
				g.drawImage(Res.binSms.imgImageTemp, 400, 337 + (count1 % 8 < 4 ? 0 : 2), 3);

				Res.binComman.loadRawTemp(10);
				g.drawImage(Res.binComman.imgImageTemp, 400 + 72, 337 + (count1 % 8 < 4 ? 0 : 2), 20);

				for (int i = 0; i < techTip.length; i++) {

					String str = techTip[i];
					// While sending, every line is replaced by text whose trailing dots change
					// every 5 frames.
					str = smsStatus == 1 ? ("发送中..." + (count1 / 5 % 3 == 0 ? "."
							: (count1 / 5 % 3 == 1 ? ".." : ""))) : str;
					Text.drawDCStr(GCanvas.font_Small, g, str, 400, 90 + i
							* (5 + g.getFont().getHeight()), 17,
							0xab5d22, 0);
				}

			} else {
				int w = 760;
				// Messages taller than 408 pixels start at the top; others are centred, so smsH 52
				// gives y = 240 - 31 = 209.
				int y = smsH > 408 ? 0 : 240 - (smsH + 10) / 2;
				int h = smsH + 10;
				drawTechBox(g, y, w, h);

				g.setColor(0xffffff);
				String str;

				y = smsH > 408 ? 2 : 240 - smsH / 2;
				for (int i = 0; i < techTip.length; i++) {
					str = techTip[i];
					str = smsStatus == 1 ? ("发送中..." + (count1 / 5 % 3 == 0 ? "."
							: (count1 / 5 % 3 == 1 ? ".." : ""))) : str;
					Text.drawDCStr(g, str, techTip.length == 1 ? 400 : 25, y,
							techTip.length == 1 ? 17 : 20, 0xffffff, 0);
					y += 26;
				}
				GCanvas.AddBtnAndRemoveOld(-6, 0, 0, 800, 480);
			}

			switch (this.smsStatus) {
			case 0:
			case 2:
				// Status 1 has no case here, so the sending state waits until setSms is called
				// with an outcome.
				if (GCanvas.iKeyPress == -6) {
					setSms(1, smsIndex);
				} else if (GCanvas.iKeyPress == -7) {
					closeSmsAlpha();
					Sound.loopMusic(R.raw.bgm_long);
					GCanvas.enableSysPause(true);
				}
				break;
			case 3:
				if (GCanvas.iKeyPress == -6) {
					closeSmsAlpha();
					Sound.loopMusic(R.raw.bgm_long);
					GCanvas.enableSysPause(true);
				}
				break;
			case 4:
				if (GCanvas.iKeyPress == -6 || GCanvas.iKeyPress == -7) {

					if (bladeTable != null) {
						bladeTable.clear();
					}
					closeSmsAlpha();
					Sound.loopMusic(R.raw.bgm_long);
					GCanvas.enableSysPause(true);
				}
				break;
			}

		}
	}

	public void closeSmsAlpha() {
		// Closes the dialog, restarts the clock and restores time from timePause, which setSms set
		// when the intro opened. binSms is disposed, so the next intro loads it again.
		showSms = false;
		enableTimer = true;
		time = timePause;
		Res.binSms.dispose(true);
		Res.binSms = null;
	}

	private int getBombNum() {
		// Counts bombs flagged on screen; the fire blade skill needs at least one, and scoring
		// numbers their tips when there are several.
		int tempRed = 0;
		if (fruits.size() > 0) {
			for (int i = 0; i < fruits.size(); i++) {
				if (fruits.get(i).fruitType == Fruit.FRUIT_BOMB && fruits.get(i).onTheScreen) {
					tempRed++;
				}
			}
			return tempRed;
		}
		return tempRed;
	}

	public void keyPress_Play() {

		// Handles keys during play. While a type-0 tutorial tip is up, only key 52 or 116 acts,
		// and only for tip 11 after 6 frames, where it fires the WuYing blade. Unfinished tips 0
		// to 2 on level 0 and tips 5, 11 and 13 block all keys. With a message box, the SMS dialog
		// or a character dialog up, keys are ignored. Otherwise -7 opens the Daochang screen when
		// it is available and -6 the pause menu.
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
							setTechTip(Data.curTechID,
									(byte) 1);
						} else {
							startGameTip("目前无水果可切");
						}
					}
					break;
				}
			}
			return;
		} else if (level == 0 && Data.curTechID < 3
				&& Data.tipStatus[Data.curTechID] == false)
			return;
		if (Data.curTechID == 5 && Data.tipStatus[Data.curTechID] == false)
			return;

		if (Data.curTechID == 13 && Data.tipStatus[13] == false)
			return;
		if (Data.curTechID == 11 && Data.tipStatus[11] == false)
			return;

		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				Info.clearKey();
			}
			return;
		}

		// 弹出短信
		if (showSms || countCharacter >= 0) {
			return;
		}

		switch (GCanvas.iKeyPress) {
		case -7:// 道场
			if (isDaochangAvailable() == true) {
				setMode(MODE_DAOCHANG);
			}
			return;
		case -6:

			if (Data.showTip == false && Info.isShown() == false) {
				setMode(MODE_GAMEMENU);
			}
			return;

		}

	}

	public void keyPress_TEST_AI() {

	}

	public void updateFruits() {
		// Removes cut fruit from fruits after a cut; _onTimerTick also removes them on its next
		// tick.
		int i;
		for (i = 0; i < fruits.size(); i++) {
			if (fruits.get(i).dissected)
				fruits.remove(i);
		}

		for (i = 0; i < fruits.size(); i++) {
			if (fruits.get(i).dissected)
				fruits.remove(i);
		}
	}

	/**
	 * Except for blade type 2, this needs maxPointers to be non-empty and to point at fruits
	 * that exist.
	 */
	public void startBlade() {

		// Five frames of blade drawing, which paintBlade counts down.
		countBlade = 5;
		// 无影刀
		if (bladeType == BLADE_WUYING) {
			// WuYing strokes run from corner to corner in drawBlade, so no end points based on
			// fruit are needed.
			countBladeWuYing = 0;
			tempTriangle = 0;
			bladeWidth = 16;
			fruitsCuting.clear();
			return;
		}
		// 其它刀
		bladeWidth = 8;
		tempTriangle = GCanvas.NextInt(1, 360);
		endX = fruits.get(maxPointers[0]).x;
		startX = endX;
		endY = fruits.get(maxPointers[0]).y;
		startY = endY;
		// A single fruit gets a stroke through it at a random angle, starting 80 pixels
		// (bladeMinLen + 20) from the fruit and ending 80 pixels on the mirrored side.
		if (maxPointers.length == 1) {
			int tempXY[] = Tools.getArcXY(fruits.get(maxPointers[0]).x,
					fruits.get(maxPointers[0]).y, bladeMinLen + 20,
					Triangle.get0_359Angle(tempTriangle));
			startX = tempXY[0];
			startY = tempXY[1];

			endX = fruits.get(maxPointers[0]).x
					- (tempXY[0] - fruits.get(maxPointers[0]).x);
			endY = fruits.get(maxPointers[0]).y
					- (tempXY[1] - fruits.get(maxPointers[0]).y);
		} else if (maxPointers.length >= 2) {
			// With two or more fruit the stroke runs from the first to the last fruit, extended 60
			// pixels (bladeMinLen) past each end along the line's angle.
			startX = fruits.get(maxPointers[0]).x;
			startY = fruits.get(maxPointers[0]).y;
			endX = fruits.get(maxPointers[maxPointers.length - 1]).x;
			endY = fruits.get(maxPointers[maxPointers.length - 1]).y;

			tempTriangle = Triangle.atan(endX - startX, startY - endY);

			startX = startX - Triangle.getCos(tempTriangle, bladeMinLen);
			startY = startY + Triangle.getSin(tempTriangle, bladeMinLen);

			endX = endX + Triangle.getCos(tempTriangle, bladeMinLen);
			endY = endY - Triangle.getSin(tempTriangle, bladeMinLen);
		}
		fruitsCuting.clear();// 用来存放与一刀相交的水果的List,每次出刀清空一次

		// About one cut in five leaves a lasting slash mark in bladeTable, which drawGameBG draws.
		if (GCanvas.NextInt(1, 100) < 20) {
			Blade tempBlade = new Blade(startX, startY, endX, endY,
					6, tempTriangle);
			bladeTable.add(tempBlade);
		}
	}

	private int[] initAISpeedX(int fruitType, int startX, int startY) {
		// Returns a start velocity {x, y} for a fruit of the given type launched from (startX,
		// startY), splitting the 800-pixel width into thirds at 266 and 533. The horizontal speed
		// is speedAI scaled by 800/480, so 12 becomes 20, and it points toward the middle. The
		// vertical speed is speedAI from above the screen and -speedAI from below or from the
		// sides.
		int speedX[] = new int[2];
		if (startY < 0) {
			if (startX < 266) {
				speedX[0] = Fruit.speedAI[fruitType];
			} else if (startX > 533) {
				speedX[0] = 0
						- Fruit.speedAI[fruitType]
						* 800 / 480;
			} else {
				speedX[0] = 0;
			}
			speedX[1] = Fruit.speedAI[fruitType];
		} else if (startY > 480) {// 生成的y值在下缘
			if (startX < 266) {
				speedX[0] = Fruit.speedAI[fruitType]
						* 800 / 480;
			} else if (startX > 533) {
				speedX[0] = 0
						- Fruit.speedAI[fruitType]
						* 800 / 480;

			} else {
				speedX[0] = 0;
			}
			speedX[1] = 0 - Fruit.speedAI[fruitType];
		} else {// 生成的y值在左右两缘
			if (startY < 533) {
				if (startX < 400) {
					speedX[0] = Fruit.speedAI[fruitType]
							* 800 / 480;
				} else {
					speedX[0] = 0
							- Fruit.speedAI[fruitType]
							* 800 / 480;
				}
				speedX[1] = 0 - Fruit.speedAI[fruitType];
			} else {
				speedX[1] = 0;
			}
		}
		return speedX;
	}

	public static void startCRAZY() {
		// Adds 45 ticks (3 seconds) of crazy effect and zeroes timeGroup so that a group can start
		// on the next tick.
		effectCrazyTime += 15 * 3;
		timeGroup = 0;
	}

	public void startICE() {
		// Freezes the clock for 150 ticks (10 seconds); updateGameLogic plays the break sound when
		// it is about to run out.
		effectIceTime = 150;
		Sound.playShortSound(R.raw.se_ice_freeze);
	}

	public static void startDOUBLE() {
		// Starts the double effect or extends it by 150 ticks. The double counter resets only when
		// no effect is running, so stacked effects keep one running total.
		if (effectDoubleTime == 0) {
			scoreDouble = 0;
			scoreShowDouble = 0;
		}
		effectDoubleTime += 150;
		countDoubleEffect = 0;
	}
	
	private void newFruit() {
		// Spawns fruit in groups and waves. When timeGroup is 0 and time remains, it rolls a group
		// size and a wave count, steps the special chance indices and applies tutorial overrides.
		// timeWave is then countWave * 10 and falls by 1 per tick, or by 2 in crazy or bonus play.
		// Each time it hits a multiple of 10 a wave spawns and timeGroup is set again. It runs in
		// play, or during the SMS demo on the ready, map and Daochang screens.
		if(mode == 8){
			if(showSms){
				if(smsIndex<=0){
					return;
				}
			}else{
				return;
			}
		}else{
			if (mode != 2 && (!showSms || (mode != 4 && mode != 9))) {
				return;
			}
		}

		if (time > 0 && timeGroup == 0) {
			/* 水果的低,中,高排列概率 */
			if (effectCrazyTime <= 0 && gameMode != GameMode_Bonus) {
				if (fruitBOMB) {
					probability_BOMB = 0;
				} else {
					probability_BOMB = GCanvas.nextOption(probability_BOMB,
							probabilityBomb.length, true);
				}

				if (fruitCRAZY) {
					probability_CRAZY = 0;
				} else {
					probability_CRAZY = GCanvas.nextOption(probability_CRAZY,
							probabilityCrazy.length, true);
				}

				if (fruitDOUBLE) {
					probability_DOUBLE = 0;
				} else {
					probability_DOUBLE = GCanvas.nextOption(
							probability_DOUBLE, probabilityDouble.length, true);
				}
			}

			fruitBOMB = false;
			fruitCRAZY = false;
			fruitDOUBLE = false;

			/** 掉落水果总数 */
			groupFruitCount = GCanvas.NextInt(4, 11);
			// A group has 4 to 11 fruit over 2 to 4 waves. A roll below 10 makes it a single wave
			// of 3 to 5 fruit instead.
			int temp = GCanvas.NextInt(1, 100);
			if (temp < 10) {
				countWave = 1;
				groupFruitCount = GCanvas.NextInt(3, 5);
			} else if (temp < 45) {
				countWave = 2;
			} else if (temp < 80) {
				countWave = 3;
			} else {
				countWave = 4;
			}

			// Level 0 teaches in order. Each unseen tip fixes the group, for example 1, 2 or 3
			// fruit in one wave, and sets curTechID, which also fixes the spawn positions below.
			if (mode == 2) {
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
					} else if (Data.tipStatus[13]
							&& !Data.tipStatus[14]) {
						Data.curTechID = 14;
					} else if (Data.tipStatus[14]
							&& !Data.tipStatus[15]) {
						Data.curTechID = 15;
					}
				} else if (level == 1) {
					if (Data.tipStatus[10]
							&& !Data.tipStatus[11]
							&& time < 780) {
						Data.curTechID = 11;
						groupFruitCount = 11;
						countWave = 2;
						if (!Data.showTip) {
							setTechTip(11, (byte) 0);
						}
					}
				}
			}
			Debug.print("这一批随机水果总数：" + groupFruitCount + "，波次: "
					+ countWave);
			// Crazy and bonus play always use 2 fruit in 2 waves.
			if (effectCrazyTime > 0 || gameMode == GameMode_Bonus) {
				groupFruitCount = 2;
				countWave = 2;
			}
			timeWave = countWave * 10;

		}

		// Waves spawn as timeWave counts down through multiples of 10, so case 1 is the last wave
		// and takes the remainder. For example, 10 fruit in 3 waves spawn 3 at 30, 3 at 20 and 10
		// - 3 * 2 = 4 at 10.
		if (timeWave % 10 == 0 && timeWave > 0) {
			switch (timeWave / 10) {
			case 1:
				/** 每波水果数 */
				waveFruitCount = countWave > 1 ? groupFruitCount
						- (groupFruitCount / countWave) * (countWave - 1)
						: (countWave == 1 ? groupFruitCount : waveFruitCount);
				break;
			case 2:
			case 3:
			case 4:
				waveFruitCount = groupFruitCount / countWave;
				break;
			default:
				break;
			}

			int fruitType = 0;
			// Single-wave groups use one random type for every fruit in them.
			if (countWave == 1) {
				fruitType = GCanvas.NextInt(0, levelStatus[23] == Level_Passed ? 12 : Fruit.LevelFruit[level]);
				if (Data.curTechID == 5
						&& !Data.tipStatus[5]) {
					fruitType = 15;
				}
			}
			
			for (int i = 0; i < waveFruitCount; i++) {
				if (effectCrazyTime <= 0 && gameMode != GameMode_Bonus) {

					if (countWave != 1) {
						// In multi-wave groups each fruit rolls 1 to 100 once. A roll below the
						// featured-fruit chance gives that type; a roll below the bomb, crazy or
						// double value (from level 2, 1 and 3 up) gives that special instead. From
						// level 3 up, an even bomb roll adds a second bomb. A roll below proDragon
						// gives a dragon fruit.
						fruitType = GCanvas.NextInt(0, Fruit.LevelFruit[level]);

						int temp = GCanvas.NextInt(1, 100);
						if (level == 4) {
							if (temp < probabilityWatermelon) {
								fruitType = 4;
							}
						} else if (level == 11) {
							if (temp < probabilityWatermelon) {
								fruitType = 3;
							}
						} else if (level == 12) {
							if (temp < probabilityWatermelon) {
								fruitType = 11;
							}
						} else if (level == 14) {
							if (temp < probabilityWatermelon) {
								fruitType = 12;
							}
						}

						if (temp < probabilityBomb[probability_BOMB]
						                       					&& level > 1) {
							fruitType = 14;
							fruitBOMB = true;
							probability_BOMB = 0;
							Fruit f = new Fruit(fruitType, getFruitPos(),
									10, 9);
							fruits.add(f);


							if (temp % 2 == 0 && level != 1 && level != 2) {
								Fruit f1 = new Fruit(fruitType, getFruitPos(),
										10, 9);
								fruits.add(f1);
							}
							continue;
						} else if (temp < probabilityCrazy[probability_CRAZY] && level > 0) {
							fruitType = 15;
							fruitCRAZY = true;
							probability_CRAZY = 0;
							Fruit f = new Fruit(fruitType, GCanvas.NextInt(1, 4),
									10, 9);
							fruits.add(f);
							continue;
						} else if (temp < probabilityDouble[probability_DOUBLE] && level > 2) {
							fruitType = 16;
							fruitDOUBLE = true;
							probability_DOUBLE = 0;
							Fruit f = new Fruit(fruitType, GCanvas.NextInt(1, 4),
									10, 9);
							fruits.add(f);
							continue;
						}
						if(temp < proDragon){
							Fruit f = new Fruit(Fruit.FRUIT_DRAGONFRUIT, getFruitPos(),
									10, 9);
							fruits.add(f);
							proDragon = 0;
							continue;
						}
					}

					// Tip 13 makes the first fruit of the wave a bomb launched straight up from
					// (430, 500).
					if(Data.curTechID == 13
							&& !Data.tipStatus[13]){
						if (i == 0) {
							fruitBOMB = true;
							fruitType = 14;
						} else {
							fruitType = GCanvas.NextInt(0, 12);
						}
					}
						

					Fruit f = new Fruit(fruitType, getFruitPos(),
							10, 9);

					// Tutorial tips 1 to 3 place their fruit in a fixed row so that one straight
					// cut gets them all.
					if (Data.curTechID == 1) {
						f.setPos(360 + (i * 80), 530);
					} else if (Data.curTechID == 2) {
						f.setPos(300 + (i * 60), 530 + ((1 - i) * 10));
					} else if (Data.curTechID == 3) {
						f.setPos(360 + (i * 60), -1);
					} else if (Data.curTechID == 13
							&& !Data.tipStatus[13] && i == 0) {
						f.setPos(430, 500);
						f.setSpeed(0, f.getSpeedY(), (byte) -1);
					}
					fruits.add(f);
				} else {
					// Crazy and bonus waves add two fruit per slot: one from side launch code 3 or
					// 4, alternating by wave, and one from getFruitPos.
					int temp = GCanvas.NextInt(1, 100);

					if(temp < proDragon){
						Fruit f = new Fruit(Fruit.FRUIT_DRAGONFRUIT, getFruitPos(),
								10, 9);
						fruits.add(f);
						proDragon = 0;
						continue;
					}

					fruitType = GCanvas.NextInt(0, levelStatus[23] == Level_Passed ? 12 : Fruit.LevelFruit[level]);
					Fruit f1 = new Fruit(fruitType, (timeWave / 10) % 2 == 1 ? 3
							: 4, 10, 9);
					fruits.add(f1);

					fruitType = GCanvas.NextInt(0, levelStatus[23] == Level_Passed ? 12 : Fruit.LevelFruit[level]);
					Fruit f2 = new Fruit(fruitType, getFruitPos(), 10,
							9);
					fruits.add(f2);
				}
			}

			// After a wave the next group waits 7 to 15 ticks, or 4 in crazy or bonus play.
			timeGroup = GCanvas.NextInt(7, 15);
			if (effectCrazyTime > 0 || gameMode == GameMode_Bonus) {
				timeGroup = 4;
			}
		}

		// Waves advance one tick at a time in normal play and two in crazy or bonus play.
		if (effectCrazyTime <= 0 && gameMode != GameMode_Bonus) {
			timeWave--;
			if (mode == MODE_PLAY) {// 教程特殊处理
				if (level == 0) {
					// Level 0 tutorial tips open once fewer than 6 ticks of the wave remain and
					// the first fruit is above y 270 or has a positive speedY. setHand then aims
					// the hint hand along the cut.
					if (timeWave < 6 && fruits.size() > 0
							&& (fruits.get(0).y < 270 || fruits.get(0).speedY > 0)) {
						if (!Data.tipStatus[0] && Data.curTechID == 0) {
							setTechTip(0, (byte) 0);
							findLineAI();
							if (maxPointers != null&& maxPointers.length >= 1) {
								setHand(fruits.get(0).x - 50,
										fruits.get(0).y + 50,
										fruits.get(0).x + 100,
										fruits.get(0).y - 100);
							}
						} else if (!Data.tipStatus[1] && Data.curTechID == 1) {
							setTechTip(1, (byte) 0);
							findLineAI();
							if (maxPointers != null&& maxPointers.length >= 2) {
								setHand(fruits.get(maxPointers[0]).x - 50,
										fruits.get(maxPointers[0]).y,
										fruits.get(maxPointers[1]).x + 50,
										fruits.get(maxPointers[1]).y);
							}
						} else if (!Data.tipStatus[2] && Data.curTechID == 2) {
							findLineAI();
							setTechTip(2, (byte) 0);
							if (maxPointers != null
									&& maxPointers.length >= 3) {
								setHand(fruits.get(maxPointers[0]).x - 60,
										fruits.get(maxPointers[0]).y + 10,
										fruits.get(maxPointers[2]).x + 60,
										fruits.get(maxPointers[2]).y - 10);
							}
						} else if (Data.tipStatus[4]
								&& !Data.tipStatus[5] && Data.curTechID == 5) {
							setTechTip(5, (byte) 0);
						} else if (timeWave == 0 && fruitBOMB
								&& !Data.tipStatus[13]) {
							setTechTip(13, (byte) 0);
						} else if (timeWave == 0 && Data.curTechID == 14
								&& !Data.tipStatus[14]) {
							setTechTip(14, (byte) 0);
						} else if (timeWave == 0 && Data.curTechID == 15
								&& !Data.tipStatus[15]) {
							setTechTip(15, (byte) 0);
						}
					}
				} else if (level == 1) {
					if (Data.curTechID == 11
							&& !Data.tipStatus[11] && timeWave == 10) {
						setTechTip(11, (byte) 0);
					}

				}
			}
		} else {
			timeWave -= 2;
		}

		// timeGroup counts down only while the screen is empty, or in crazy or bonus play once the
		// waves are out.
		if (fruits.size() == 0
				|| (timeWave < 10 && (effectCrazyTime > 0 || gameMode == GameMode_Bonus))) {
			timeGroup--;
		}

	}

	private int getFruitPos() {
		// Returns the launch-position code that is passed to the Fruit constructor for this level:
		// 2 by default, fixed or random codes on some levels, and 1 on levelNewMap levels.
		int n;
		switch (level) {
		case 2:
			n = GCanvas.NextInt(1, 2);
			break;
		case 5:
			n = 1;
			break;
		case 14:
			n = GCanvas.NextInt(5, 6);
			break;
		case 17:
			n = 1;
			break;
		case 20:
			n = 1;
			break;
		case 23:
			n = GCanvas.NextInt(1, 2);
			break;
		default:
			n = 2;
			break;
		}
		if (levelNewMap[level]) {
			n = 1;
		}
		return n;
	}

	public void _onTimerTick() {
		// Advances play by one tick, and does nothing while the canvas is paused. Touch strokes
		// are scored first, before the enableTimer check, so that a stroke still counts while the
		// clock is stopped. It then bumps count1, runs updateGameLogic on playable screens, ticks
		// every fruit and removes those that left the screen or were cut, noting escaped types for
		// the goals. Halves that left the screen are removed as well.
		if (GCanvas.bPause) {
			return;
		}
		if (FruitCuted.FruitCuted.size() > 0) {
			if (GCanvas.actionMove) {
				if (countAddScore >= 15) {
					// 增加分数
					addScore(addScoreTouch());

				}

			} else if (GCanvas.actionUp) {
				addScore(addScoreTouch());
				GCanvas.actionUp = false;
			}
		}
		if (!enableTimer && Data.curTechID != 11
				&& !showSms) {
			return;
		}
		count1++;
		// Wraps count1 back to 0 before it can overflow.
		if (count1 == Integer.MAX_VALUE) {
			count1 = 0;
		}

		if (mode == 2 || mode == 3 || mode == 4
				|| (mode == 9 && showSms)
				|| (mode == 8 && showSms && smsIndex > 0)) {

			// Level 0 shows tip 12 when 150 ticks (10 seconds) remain.
			if (level == 0 && !Data.tipStatus[12]
					&& time == 150) {
				setTechTip(12, (byte) 0);
			}

			updateGameLogic();
		} else {
			return;
		}

		int i = 0;
		while (i < fruits.size() && i < fruits.size()) {
			Fruit f = fruits.get(i);
			f._onTimerTick();


			boolean isOutScreen = f.outTheScreen;
			boolean isDissected = f.dissected;

			if (isOutScreen) {
				// An uncut fruit that leaves the screen breaks the cut-all goal for its type.
				if (!isDissected && f.fruitType == Fruit.FRUIT_DRAGONFRUIT) {
					cutAllDragonfruit = false;
				} else if (!isDissected && f.fruitType == 11) {
					cutAllStarfruit = false;
				} else if (!isDissected && f.fruitType == 3) {
					cutAllStrawberry = false;
				} else if (!isDissected && f.fruitType == Fruit.FRUIT_CRAZY_BANANA) {
					cutAllCrazyBanana = false;
				} else if (!isDissected && f.fruitType == Fruit.FRUIT_DOUBLE_BANANA) {
					cutAllDoubleBanana = false;
				} else if (!isDissected && f.fruitType == 4) {
					cutAllWatermelon = false;
				} else if (!isDissected && f.fruitType == 12) {
					cutAllTomato = false;
				} else if (!isDissected && f.fruitType <= 12) {
					cutAllCommanFruits = false;
				} else if (!isDissected && (f.fruitType == Fruit.FRUIT_CRAZY_BANANA || f.fruitType == Fruit.FRUIT_DOUBLE_BANANA)) {
					cutAllSpecialFruits = false;
				} else if (!isDissected && (f.fruitType == Fruit.FRUIT_BOMB)) {
					cutAllBombs = false;
				}
			}

			if (isOutScreen || isDissected) {
				if (i >= fruits.size()) {
					return;
				}
				fruits.remove(i);
				continue;
			}
			i++;
		}

		i = 0;
		while (i < fruitsCuted.size()
				&& i < fruitsCuted.size()) {
			Fruit f = fruitsCuted.get(i);
			f._onTimerTick();
			boolean isOutScreen = f.outTheScreen;
			if (isOutScreen) {
				fruitsCuted.remove(i);
				continue;
			}
			i++;
		}

		i = 0;
		while (i < fruitsJuice.size()
				&& i < fruitsJuice.size()) {
			Fruit fc = fruitsJuice.get(i);
			// A juice entry stays while its juice or any of its tips is still showing.
			if (!fc.showJuice && !fc.showComboTip && !fc.showOtherTip) {
				fruitsJuice.remove(i);
			}
			i++;
		}

	}

	private int newFruitForLow(int fruitType){
		// Keeps at most one featured fruit per stage on levels 4, 11, 12, 14 and 19, where level
		// 19 has two featured types. The first featured fruit keeps its type and later ones become
		// type 0. initGame clears the hasSpecialFruit flags.
		if (level == 4) {
			if (fruitType == 4) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 11) {
			if (fruitType == 3) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 12) {
			if (fruitType == 11) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 14) {
			if (fruitType == 12) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 19) {
			if (fruitType == 4) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
			if (fruitType == 3) {
				if (!hasSpecialFruit1) {
					hasSpecialFruit1 = true;
				} else {
					fruitType = 0;
				}
			}
		}
		return fruitType;
	}
	public void updateGameLogic() {
		// A stage ends when the clock is 0 and the screen is empty. A common stage shows a
		// character dialog about the outcome. Once a message box is up and key 55 or -5 is
		// pressed, the stage goes to the bonus stage if no bomb was cut, otherwise to the results,
		// with score moved into scoreCommon. A bonus stage goes straight to the results.
		if (time == 0 && fruits.size() == 0) {
			if (gameMode == GameMode_Common) {
				if (Info.isShown()) {
					if (GCanvas.iKeyPress == 55
							|| GCanvas.iKeyPress == -5) {
						if(!cutBombThisStage){
							setMode(MODE_BONUS);
						}else{
							setMode(MODE_RESULT);
						}
						scoreCommon = score;
						score = 0;
						return;
					}
				}

				String temp;
				if(!cutBombThisStage){
					temp = "全程@避开了炸弹@，恭喜可以进入#奖励关#！";
				}else{
					temp = "有@误切到炸弹@哦，你失去了#奖励关#机会！";
				}
				// This is called on every tick until the stage switches; startCharacterTip ignores
				// calls while its dialog is open.
				startCharacterTip(temp);
			} else {
				setMode(MODE_RESULT);
			}
		}


		if (!Info.isShown() || showSms) {

			if (showSms) {
				// The demo cuts every 30 ticks with the offered blade, and index 0 uses the AK
				// blade and fires a shot.
				if (count1 % 30 == 0) {
					if (smsIndex == 0) {
						useBlade((byte) 4);
						shot();
					} else {
						useBlade((byte) smsIndex);
					}
					if(fruits.size() > 0){
						doCut(false);
					}
				}

			}

			if (enableTimer) {
				if ((Data.tipStatus[5] || level > 0)) {
					// Level 2 opens a message at 900 ticks and stops the clock until the message
					// is dismissed.
					if (gameMode == GameMode_Common && level == 2
							&& time == 900) {
						startCharacterTip("欢迎来到反重力特别关卡，在这里，重力都是朝上的哦~");
						enableTimer = false;
					}
					// Freezing stops the clock, and the clock never goes below 0.
					if (effectIceTime == 0) {
						time--;
						time = time < 0 ? 0 : time;
					}

					if (gameMode != GameMode_Bonus
							&& (time > 0 && time <= 45 && time % 15 == 0)) {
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
			}


			if (timeFruit > 0) {
				timeFruit--;
			}
			if (effectCrazyTime > 0) {
				effectCrazyTime--;
				if (effectCrazyTime == 1) {
					timeGroup = GCanvas.NextInt(7, 15);
				}
			}
			if (effectIceTime > 0) {
				effectIceTime--;
				if (effectIceTime == 1) {
					Sound.playShortSound(R.raw.se_ice_break);
				}
			}
			// When the effect ends, or the clock reaches 1 while not frozen, scoreDouble is added
			// once more, which doubles the effect's points. Setting effectDoubleTime to 1 on the
			// last tick lets it drop to 0 on the next tick without a second addition, since time
			// is 0 by then.
			if (effectDoubleTime > 0) {
				effectDoubleTime--;
				if (effectDoubleTime == 1
						|| (time == 1 && effectIceTime <= 0)) {
					addScore(scoreDouble);
					if (time == 1) {
						effectDoubleTime = 1;
					}
				}
			}

			// Crazy play speeds fruit up with speedOffset 2, and freezing keeps whatever speed was
			// in effect.
			if (effectCrazyTime > 0 || effectIceTime > 0) {// 冰冻时保持当前速度
				if (effectIceTime <= 0) {
					Fruit.speedOffset = 2;
				}
			} else {
				Fruit.speedOffset = 1;
			}

			newFruit();

		}
	}

    private void drawBaffleCell(Graphics g, int x, int y) {
        // Draws one 20-pixel obstacle cell with all four edges; the overload below draws only the
        // chosen edges.
        Res.binUI.loadRawTemp(6);
        g.drawImage(Res.binUI.imgImageTemp, x, y, 20);
        Res.binUI.loadRawTemp(10);
        g.drawImage(Res.binUI.imgImageTemp, x, y, 36);
        Res.binUI.loadRawTemp(7);
        g.drawImage(Res.binUI.imgImageTemp, x, y + 20, 20);
        Res.binUI.loadRawTemp(8);
        g.drawImage(Res.binUI.imgImageTemp, x, y - 3, 24);
        Res.binUI.loadRawTemp(9);
        g.drawImage(Res.binUI.imgImageTemp, x + 20, y - 3, 20);
    }

    private void drawBaffleCell(Graphics g, int x, int y, boolean binTop, boolean binBottom, boolean binLeft, boolean binRight) {
        Res.binUI.loadRawTemp(6);
        g.drawImage(Res.binUI.imgImageTemp, x, y, 20);
        if (binTop) {
            Res.binUI.loadRawTemp(10);
            g.drawImage(Res.binUI.imgImageTemp, x, y, 36);
        }
        if (binBottom) {
            Res.binUI.loadRawTemp(7);
            g.drawImage(Res.binUI.imgImageTemp, x, y + 20, 20);
        }
        if (binLeft) {
            Res.binUI.loadRawTemp(8);
            g.drawImage(Res.binUI.imgImageTemp, x, y - 3, 24);
        }
        if (binRight) {
            Res.binUI.loadRawTemp(9);
            g.drawImage(Res.binUI.imgImageTemp, x + 20, y - 3, 20);
        }
    }

    private void drawGameBaffle(Graphics g) {
        // Draws obstacles from baffles in 20-pixel cells. 2x2 blocks are drawn as four cells with
        // their outer edges only. Levels 11 and 20 stack nine 2x1 blocks down a column at x = 15 *
        // 20 = 300, every other row from row 1. Levels 1 and 14 draw a strip image at the bottom
        // or at the top.
        int i;
        switch (level) {
            case 2:
                for (i = 0; i < 3; i++) {
                    drawBaffleCell(g, baffles[level][i][0] * 20, baffles[level][i][1] * 20, true, false, true, false);
                    drawBaffleCell(g, (baffles[level][i][0] + 1) * 20, baffles[level][i][1] * 20, true, false, false, true);
                    drawBaffleCell(g, baffles[level][i][0] * 20, (baffles[level][i][1] + 1) * 20, false, true, true, false);
                    drawBaffleCell(g, (baffles[level][i][0] + 1) * 20, (baffles[level][i][1] + 1) * 20, false, true, false, true);
                }
                break;
            case 8:
            case 17:
                drawBaffleCell(g, baffles[level][0][0] * 20, baffles[level][1][1] * 20, true, true, true, false);
                drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, baffles[level][1][1] * 20, true, true, false, true);
                drawBaffleCell(g, baffles[level][1][0] * 20, baffles[level][1][1] * 20, true, true, true, false);
                drawBaffleCell(g, (baffles[level][1][0] + 1) * 20, baffles[level][1][1] * 20, true, true, false, true);
                drawBaffleCell(g, baffles[level][2][0] * 20, baffles[level][2][1] * 20, true, false, true, false);
                drawBaffleCell(g, (baffles[level][2][0] + 1) * 20, baffles[level][2][1] * 20, true, false, false, true);
                drawBaffleCell(g, baffles[level][2][0] * 20, (baffles[level][2][1] + 1) * 20, false, true, true, false);
                drawBaffleCell(g, (baffles[level][2][0] + 1) * 20, (baffles[level][2][1] + 1) * 20, false, true, false, true);
                break;
            case 11:
            case 20:
                for (i = 0; i < 9; i++) {
                    drawBaffleCell(g, baffles[level][0][0] * 20, (baffles[level][0][1] + i * 2 + 1) * 20, true, true, true, false);
                    drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, (baffles[level][0][1] + i * 2 + 1) * 20, true, true, false, true);
                }
                break;
            case 14:
                Res.binUI.loadRawTemp(5);
                Functions.drawImage(Res.binUI.imgImageTemp, 0, 0, 20, 3);
                break;
            case 1:
                Res.binUI.loadRawTemp(5);
                g.drawImage(Res.binUI.imgImageTemp, 0, 480, 36);
                break;
            case 23:
                drawBaffleCell(g, baffles[level][0][0] * 20, baffles[level][0][1] * 20, true, false, true, false);
                drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, baffles[level][0][1] * 20, true, false, false, true);
                drawBaffleCell(g, baffles[level][0][0] * 20, (baffles[level][0][1] + 1) * 20, false, true, true, false);
                drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, (baffles[level][0][1] + 1) * 20, false, true, false, true);
                break;
        }
    }

    private void drawGameBG(Graphics g) {
        // Draws the background raised by BG_Y, then the lasting slash marks, dropping each one
        // once its countBlade reaches 0. While frozen, the frost image is drawn in the top-left
        // corner and with transforms 2, 1 and 3 in the other three corners.
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0 - BG_Y, 20);

        for (int i = 0; i < bladeTable.size(); i++) {
            bladeTable.get(i).paint(g);
            if (bladeTable.get(i).countBlade <= 0) {
                bladeTable.remove(i);
            }
        }
        if (effectIceTime > 0) {
            Res.binUI.loadRawTemp(29);
            g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
            Functions.drawImage(Res.binUI.imgImageTemp, 800, 0, 24, 2);
            Functions.drawImage(Res.binUI.imgImageTemp, 0, 480, 36, 1);
            Functions.drawImage(Res.binUI.imgImageTemp, 800, 480, 40, 3);
        }
    }

    private void startGameTip(String str) {
        // Shows one tip, with mulGameTip 0 so that nothing follows it.
        countGameTip = 1;
        techTip = Text.splitString(str, "|", 750);
        smsH = 26 * techTip.length;
        mulGameTip = 0;
    }

    private void startGameTip(String[] str) {
        // Queues several tips that drawGameTip shows one after another.
        gameTip = str;
        mulGameTip = str.length;
        countGameTip = 1;
        techTip = Text.splitString(gameTip[0], "|", 750);
        smsH = 26 * techTip.length;
    }

    private void drawGameTip(Graphics g) {
        // Frames 1 to 4 slide the tip box up 30 pixels per frame from the bottom, y 450 to 360,
        // after which it stays at y 330. At frame 15 the next queued tip starts, or the tip ends.
        // With three tips queued, mulGameTip goes 3, 2, 1, 0, and the tip shown next is gameTip[3
        // - mulGameTip].
        if (countGameTip > 0) {
            int y;
            if (countGameTip <= 4) {
                // slide the tip box in from the bottom
                y = 480 - countGameTip * 30;
                drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, 26 * techTip.length + 3 + 7);
                g.setColor(0xffff00);
                for (int i = 0; i < techTip.length; i++) {
                    g.drawString(techTip[i], 400, y + 5 + 0, 17);
                    y += 26;
                }
            } else {
                y = 330;
                drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, 26 * techTip.length + 3 + 7);
                g.setColor(0xffff00);

                for (int i = 0; i < techTip.length; i++) {
                    g.drawString(techTip[i], 400, y + 5 + 0, 17);
                    y += 26;
                }
                if (countGameTip == 15) {
                    // move on to the next queued tip, if any
                    countGameTip = -1;
                    mulGameTip--;
                    if (mulGameTip > 0) {
                        countGameTip = 1;
                        techTip = Text.splitString(gameTip[gameTip.length - mulGameTip], "|", 750);
                        smsH = 26 * techTip.length;
                    }
                }
            }
            countGameTip++;
        }
    }

    private void drawSkill(Graphics g) {
        // Draws the four skill buttons along the bottom, centred at x 220, 340, 460 and 580, and
        // fires a skill when its 70x70 area is touched. A fire cut needs a bomb on screen and a
        // WuYing cut needs a fruit. A blade with no uses left opens the SMS offer for it, and
        // unlimited stocks (10000 or more) are not decremented. The AK button toggles the AK
        // blade. The skill-bar intro marks tip 10 seen at frame 13.
        int OffsetW;
        OffsetW = 120;
        int i = 0;
        if (!(Data.curTechID == 13 && Data.showTip)) {
            for (i = 0; i < blade.length; i++) {
                if (Data.tipStatus[10] || i >= 3) {
                    if (blade[i]) {
                        if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                                || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                            Res.binDaochang.loadRawTemp(i * 3 + 4 - 1, gameMode == GameMode_Common ? (byte) -1 : 100, 80);
                        } else {
                            Res.binDaochang.loadRawTemp(i * 3 + 4, gameMode == GameMode_Common || i == 3 ? (byte) -1 : 100, 80);
                        }
                    } else {
                        if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                                || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                            Res.binDaochang.loadRawTemp(1, (byte) -1, 80);
                        } else {
                            Res.binDaochang.loadRawTemp(0, (byte) -1, 80);
                        }
                    }
                    g.drawImage(Res.binDaochang.imgImageTemp, (i - 1) * OffsetW + 400 - 60, 480, 33);
                    if (GSPlay.isPointerArea((i - 1) * OffsetW + 400 - 60 - 35, 410, 70, 70)) {
                        switch (i) {
                            case 0:
                                if (gameMode == GameMode_Bonus) {
                                    startGameTip("奖励关不可用");
                                    return;
                                }
                                if (isSkillAvailable() && gameMode == GameMode_Common && countBladeWuYing == -1) {
                                    if (blade[0]) {
                                        if (getBombNum() > 0) {
                                            if (bladeNum[0] > 0) {
                                                useBlade((byte) 1);
                                                doCut(false);
                                                if (bladeNum[0] < 10000) {
                                                    bladeNum[0]--;// one use fewer left
                                                }
                                                if (KeyPressTimeCD == 100) {
                                                    KeyPressTimeCount = 4;
                                                }
                                                Sound.playShortSound(R.raw.se_bladehuoying);
                                            } else {
                                                setSms(00, i + 1);
                                            }
                                        } else {
                                            startGameTip("目前无炸弹可引爆");
                                        }
                                    } else {
                                        startGameTip("暂未习得！");
                                    }
                                }

                                break;
                            case 1:
                                if (Data.showTip && Data.curTechType == 0 && Data.curTechID == 11) {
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
                                if (gameMode == GameMode_Bonus) {
                                    startGameTip("奖励关不可用");
                                    return;
                                }
                                if (isSkillAvailable() && gameMode == GameMode_Common && countBladeWuYing == -1) {
                                    if (blade[1]) {
                                        if (fruits.size() > 0) {
                                            if (bladeNum[1] > 0) {
                                                useBlade((byte) 2);
                                                // WuYing uses cost nothing until the game is
                                                // activated and tip 11 has been seen.
                                                if (GSPlay.isActived && Data.tipStatus[11] && bladeNum[1] < 10000) {
                                                    bladeNum[1]--;
                                                }
                                                fruits.get(0).startOtherTip(5);
                                                doCut(false);
                                                if (KeyPressTimeCD == 100) {
                                                    KeyPressTimeCount = 4;
                                                }
                                                Sound.playShortSound(R.raw.se_bladewuying);
                                            } else {
                                                setSms(00, i + 1);
                                            }
                                        } else {
                                            startGameTip("目前无水果可切");
                                        }
                                    } else {
                                        startGameTip("暂未习得！");
                                    }
                                }
                                break;
                            case 2:
                                if (gameMode == GameMode_Bonus) {
                                    startGameTip("奖励关不可用");
                                    return;
                                }
                                if (isSkillAvailable() && gameMode == GameMode_Common && countBladeWuYing == -1) {
                                    if (blade[2]) {
                                        if (bladeNum[2] > 0) {
                                            useBlade((byte) 3);
                                            if (fruits.size() > 0) {
                                                fruits.get(0).startOtherTip(6);
                                            }
                                            doCut(false);
                                            if (bladeNum[2] < 10000) {
                                                bladeNum[2]--;// one use fewer left
                                            }
                                            if (KeyPressTimeCD == 100) {
                                                KeyPressTimeCount = 4;
                                            }
                                        } else {
                                            setSms(00, i + 1);
                                        }
                                    } else {
                                        startGameTip("暂未习得！");
                                    }
                                }
                                break;
                            case 3:
                                if (level <= 1 && Data.curTechID < 12 && !Data.tipStatus[12]) {
                                    return;
                                }
                                if (Data.curTechID == 12 && !Data.tipStatus[12]) {
                                    closeTechTip();
                                    Data.tipStatus[12] = true;
                                    blade[3] = true;
                                }

                                changeAKStatus();
                                break;
                        }
                    }

                }
            }
        }
        if (countShowSkill > 0 && countShowSkill / 2 <= 6) {
            for (i = 0; i < blade.length; i++) {
                if (blade[i]) {
                    if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                            || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                        Res.binDaochang.loadRawTemp(i * 3 + 4 - 1, (byte) -1, 80);
                    } else {
                        Res.binDaochang.loadRawTemp(i * 3 + 4, (byte) -1, 80);
                    }
                } else {
                    if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                            || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                        Res.binDaochang.loadRawTemp(1, (byte) -1, 80);
                    } else {
                        Res.binDaochang.loadRawTemp(0, (byte) -1, 80);
                    }
                }
            }
            countShowSkill++;
            if (countShowSkill == 13) {
                Data.tipStatus[10] = true;
            }
        }
    }

    private void startHitTime() {
        // Opens a 75-tick combo window. drawScore counts it down, a third as fast while frozen,
        // and resets comboNum and hitNum when it empties.
        hitTimeCount = 75;
        comboTime = 0;
    }

    private void drawHitTime(Graphics g) {

    }

    private void drawKeyPressCD(Graphics g, int cdTime) {
        // Draws the combo gauge from its base image plus pieces that appear as cdTime, the percent
        // of the window left, falls: at 100 only the base is drawn, and at 0 every piece.
        Res.binUI.loadRawTemp(13);
        g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
        if (cdTime == 0) {
            Res.binUI.loadRawTemp(17);
            g.drawImage(Res.binUI.imgImageTemp, 30, 0, 24);
        }
        if (cdTime <= 20) {
            Res.binUI.loadRawTemp(18);
            g.drawImage(Res.binUI.imgImageTemp, 0, 21, 20);
        }
        if (cdTime <= 40) {
            Res.binUI.loadRawTemp(19);
            g.drawImage(Res.binUI.imgImageTemp, 29, 60, 33);
        }
        if (cdTime <= 60) {
            Res.binUI.loadRawTemp(20);
            g.drawImage(Res.binUI.imgImageTemp, 60, 20, 24);
        }
        if (cdTime <= 80) {
            Res.binUI.loadRawTemp(21);
            g.drawImage(Res.binUI.imgImageTemp, 30, 0, 20);
        }

    }

    private void drawScore(Graphics g) {
        // Counts the combo window down when the clock runs and tip 3 has been seen, blinks the
        // gauge in the first five ticks of a window and draws it by percent left, so hitTimeCount
        // 30 gives 30 * 100 / 75 = 40. An empty window resets comboNum and hitNum. It then moves
        // the score counters toward their targets and draws them.
        if (hitTimeCount > 0 && time > 0) {
            if (enableTimer && Data.tipStatus[3]) {
                if (effectIceTime > 0) {//is freeze?
                    if (count1 % 3 == 0) {
                        hitTimeCount--;
                    }
                } else {
                    hitTimeCount--;
                }
                comboTime++;
            }
            if (hitTimeCount >= 70) {
                if (count1 % 5 < 3) {
                    Res.binUI.loadRawTemp(13);
                    g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
                } else {
                    drawKeyPressCD(g, 0);
                }
            } else {
                drawKeyPressCD(g, hitTimeCount * 100 / 75);
            }
        } else {
            drawKeyPressCD(g, hitTimeCount * 100 / 75);
            comboNum = 0;
            hitNum = 0;
        }
        Res.binUI.loadRawTemp(37);
        if (comboTime > 0 && comboTime < 5) {
            Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35, 0, Res.binUI.imgImageTemp.getHeight() * scoreIconAni[comboTime % 5] / 3, Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight() / 3, 3);
        } else {
            Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35, 0, 0, Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight() / 3, 3);
        }
        if (time != 0 || score != 0) {
            if (scoreShow < score) {
                scoreShow += addSocreOffset;
                if (scoreShow > score) {
                    scoreShow = score;
                }
            } else if (scoreShow > score) {
                scoreShow -= addSocreOffset;
                if (scoreShow < score) {
                    scoreShow = score;
                }
            }
        }
        if (gameMode == GameMode_Common) {
            Res.binUI.loadRawTemp(35);
            // The digit strip holds 11 cells. Cell 10, after the digits 0 to 9, is drawn between
            // the score and the double counter.
            drawNumber2(Res.binUI.imgImageTemp, scoreShow, 11, 0, 59, 15, 20);
            if (effectDoubleTime > 0) {
                int x = ("" + score).length() * Res.binUI.imgImageTemp.getWidth() / 11 + 59;
                Res.binUI.loadRawTemp(33);
                Functions.drawPartImage(Res.binUI.imgImageTemp, x + 2, 15, Res.binUI.imgImageTemp.getWidth() * 10 / 11, 0, Res.binUI.imgImageTemp.getWidth() / 11, Res.binUI.imgImageTemp.getHeight(), 20);
                if (scoreShowDouble < scoreDouble) {
                    scoreShowDouble += addSocreOffset;
                    if (scoreShowDouble > scoreDouble) {
                        scoreShowDouble = scoreDouble;
                    }
                } else if (scoreShowDouble > scoreDouble) {
                    scoreShowDouble -= addSocreOffset;
                    if (scoreShowDouble < scoreDouble) {
                        scoreShowDouble = scoreDouble;
                    }
                }
                drawNumber2(Res.binUI.imgImageTemp, scoreShowDouble, 11, 0, Res.binUI.imgImageTemp.getWidth() / 11 + x, 15, 20);
            }
        } else if (gameMode == GameMode_Bonus) {
            Res.binBonus.loadRawTemp(6);
            // In the bonus stage the left number is the common-stage score and the right one the
            // bonus points.
            drawNumber2(Res.binBonus.imgImageTemp, scoreCommon, 10, 0, 59, 15, 20);
            int x = ("" + scoreCommon).length() * Res.binBonus.imgImageTemp.getWidth() / 10 + 59;
            Res.binBonus.loadRawTemp(7);
            Functions.drawPartImage(Res.binBonus.imgImageTemp, x + 2, 8, Res.binBonus.imgImageTemp.getWidth() * 11 / 12, 0, Res.binBonus.imgImageTemp.getWidth() / 12, Res.binBonus.imgImageTemp.getHeight(), 20);
            drawNumber2(Res.binBonus.imgImageTemp, scoreShow, 12, 0, x + 3 + Res.binBonus.imgImageTemp.getWidth() / 12, 8, 20);
        }
    }


    private void decreaseLife() {
        // Starts the 7-frame life-loss animation; the life itself is removed later by drawLife, on
        // the draws of the play screen.
        lifeCount = 0;
    }

	private void drawLife ( Graphics g ) {
		// game status 0: game is running
		if ( gameMode != GameMode_Common ) return;

		if ( level == 23 ) return;
		int offset = 30;
		int i;
		for ( i = 0; i < 3; i++ ) {
			if ( i < ( lifeCount < 0 ? life : life - 1 ) ) {
				Res.binUI.loadRawTemp( 30 );
				g.drawImage( Res.binUI.imgImageTemp, 798 - i * offset, iCrazyY - 28, 24 );
			}
			else if ( ( lifeCount < 0 && i == life - 1 ) || i != life - 1 ) {
				Res.binUI.loadRawTemp( 2 );
				g.drawImage( Res.binUI.imgImageTemp, 798 - i * offset, iCrazyY - 28, 24 );
			}
		}
		if ( lifeCount >= 0 ) {
			if ( lifeCount <= 2 ) {
				g.drawImage( Res.binUI.imgImageTemp, 798 - ( life - 1 ) * offset, iCrazyY - 28 + 2, 24 );
			}
			else
				if ( lifeCount <= 4 ) {
				Res.binUI.loadRawTemp( 31 );
				for ( i = 0; i < 4; i++ ) {
					g.drawImage( Res.binUI.imgImageTemp, 798 - ( life - 1 ) * offset + ( ( i == 0 || i == 1 ) ? 0 : -14 ),
							iCrazyY - 28 - ( ( i == 0 || i == 3 ) ? 1 : -13 ), ( i == 0 ? 24 : i == 1 ? 40 : i == 2 ? 36 : 20 ) );
				}
			}
			else
				if ( lifeCount <= 6 ) {
				Res.binUI.loadRawTemp( 32 );
				for ( i = 0; i < 4; i++ ) {
					g.drawImage( Res.binUI.imgImageTemp, 798 - ( life - 1 ) * offset + ( ( i == 0 || i == 1 ) ? 2 : -16 ),
							iCrazyY - 28 - ( ( i == 0 || i == 3 ) ? 3 : -15 ),
							( i == 0 ? 24 : i == 1 ? 40 : i == 2 ? 36 : 20 ) );
				}
			}
			lifeCount++;
			if ( lifeCount >= 7 ) {
				lifeCount = -1;
				life--;
				if ( level < 2 && life <= 0 ) life = 1;
				if ( life <= 0 ) {
					startCharacterTip( "\u5f88\u9057\u61be\uff0c\u4f60\u5df2\u5207\u5230@3\u6b21@\u70b8\u5f39\uff0c\u672c\u5c40\u7ed3\u675f" );
					enableTimer = false;
				}
			}
		}
	}

	private void drawDouble ( Graphics g ) {
		// Double Effect
		if ( effectDoubleTime > 0 ) {
			Res.binUI.loadRawTemp( 23 );
			if ( effectDoubleTime > 145 ) {
				g.drawImage( Res.binUI.imgImageTemp, ( 150 - effectDoubleTime ) * 10 - 50, iCrazyY + 9, 20 );
			}
			else
				if ( effectDoubleTime > 5 ) {
				g.drawImage( Res.binUI.imgImageTemp, 0, iCrazyY + 9, 20 );
			}
			else {
				g.drawImage( Res.binUI.imgImageTemp, effectDoubleTime * 10 - 50, iCrazyY + 9, 20 );
			}
			if ( effectDoubleTime == 13 ) {
				countDoubleEffect = 13;
			}
		}
		if ( countDoubleEffect > 1 ) {
			Res.binUI.loadRawTemp( 25 );
			
			Functions.drawPartImage( Res.binUI.imgImageTemp, 0, 0, 0, ( ( Res.binUI.imgImageTemp.getHeight() ) * ( 6 - countDoubleEffect/2 ) / 6 ),
					( Res.binUI.imgImageTemp.getWidth() ), ( Res.binUI.imgImageTemp.getHeight() / 6 ),
					20 );
			countDoubleEffect--;
		}
	}

	private void drawCrazy ( Graphics g ) {
		// Crazy Effects
		if ( effectCrazyTime > 0 ) {
			Res.binUI.loadRawTemp( 22 );
			if ( effectCrazyTime > 40 ) {
				g.drawImage( Res.binUI.imgImageTemp, 850 - ( 45 - effectCrazyTime ) * 10, iCrazyY, 24 );
			}
			else
				if ( effectCrazyTime > 5 ) {
				g.drawImage( Res.binUI.imgImageTemp, 800, iCrazyY, 24 );
			}
			else {
				g.drawImage( Res.binUI.imgImageTemp, 850 - effectCrazyTime * 10, iCrazyY, 24 );
			}
		}
	}

	private void drawCrazyOrDoubleEffect () {
		// crazy
		if ( effectCrazyTime > 39 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectCrazyTime ) % 6 + 247 );
		}
		else
			if ( effectCrazyTime > 0 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectCrazyTime ) % 5 + 296 );
		}
		// double
		if ( effectDoubleTime > 144 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectDoubleTime ) % 6 + 241 );
		}
		else
			if ( effectDoubleTime > 0 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectDoubleTime ) % 5 + 291 );
		}
	}

	private void drawTime ( Graphics g ) {
		// Surplus Time
		if ( !Data.tipStatus[ 5 ] && level <= 0 ) return;
		// Shows the clock as seconds and hundredths: 452 ticks give 452 / 15 = 30 and 100 * 2 / 15
		// = 13, so 30:13. The digit image changes when 45 ticks (3 seconds) or fewer remain. Level
		// 0 hides the clock until tip 5 has been seen.
		if ( gameMode == GameMode_Common ) {
			Res.binUI.loadRawTemp( time > 45 ? 35 : 34 );// time
			drawTime( Res.binUI.imgImageTemp, 11, time / 15, 100 * ( time % 15 ) / 15, 708, 2 );
		}
		else
			if ( gameMode == GameMode_Bonus ) {
			Res.binBonus.loadRawTemp( 7 );// BonusTime
			drawTime( Res.binBonus.imgImageTemp, 12, time / 15, 100 * ( time % 15 ) / 15, 708, 2 );
		}
	}

	public void drawSoftButton ( Graphics g, boolean leftOn, boolean rightOn, byte typeLeft, byte typeRight ) {
		// Draws the left soft button at the bottom-left corner: type 0 uses all of image 1, and
		// type 2 the left half of image 0.
		if ( leftOn ) {
			switch ( typeLeft ) {
				case 0:
					Res.binComman.loadRawTemp( 1 );
					Functions.drawPartImage( Res.binComman.imgImageTemp, 0, 480, 0, 0,
							Res.binComman.imgImageTemp.getWidth(), Res.binComman.imgImageTemp.getHeight(), 36 );
					break;
				case 2:
					Res.binComman.loadRawTemp( 0 );
					Functions.drawPartImage( Res.binComman.imgImageTemp, 0, 480, 0, 0, ( Res.binComman.imgImageTemp.getWidth() / 2 ), Res.binComman.imgImageTemp.getHeight(),
							36 );
					break;
			}
		}
	}
	private void drawGameSms ( Graphics g ) {
		// Backdrop of the SMS demo: background, frost for the ice offer, fruit, effects, AK and
		// blade. During crazy or double the screen is dimmed and the fruit are drawn over it,
		// since drawAllFruit skips them in that case.
		Res.binComman.loadRawTemp( 2 );
		g.drawImage( Res.binComman.imgImageTemp, 0, 0, 20 );
		if ( smsIndex == 3 ) {
			Res.binUI.loadRawTemp( 29 );
			g.drawImage( Res.binUI.imgImageTemp, 0, 0, 20 );
			Functions.drawImage( Res.binUI.imgImageTemp, 800, 0, 24, 2 );
			Functions.drawImage( Res.binUI.imgImageTemp, 0, 480, 36, 1 );
			Functions.drawImage( Res.binUI.imgImageTemp, 800, 480, 40, 3 );
		}
		drawAllFruit( g );



		drawCrazyOrDoubleEffect();
		/*
		 * Skill
		 */
		drawAK( g );
		drawBladeEffect( g );

		if ( effectCrazyTime > 0 || effectDoubleTime > 0 ) {
			Functions.fillRect( 0, 0, 800, 480, 0, 50 );

			for ( int i = 0; i < fruitsCuted.size() && i < fruitsCuted.size(); i++ )
				fruitsCuted.get( i ).paint( g );
			for ( int i = 0; i < fruits.size() && i < fruits.size(); i++ )
				fruits.get( i ).paint( g );
		}
		drawBlade( g );

		drawFruitTip( g );
		drawCrazy( g );
		drawDouble( g );
	}

	private boolean	isSkillAvailable	() {
		// Skills are off on level 0 until level 23 has been passed, and on the pause menu.
		boolean temp = true;
		// Precedence is (level 0 and levelStatus[23] != Level_Passed) or mode 7.
		if ( level == 0 && levelStatus[ 23 ] != Level_Passed || mode == MODE_GAMEMENU ) {
			temp = false;
		}
		return temp;
	}

	private boolean	isDaochangAvailable	() {
		// The Daochang button follows the same rule, and is also off in the bonus stage.
		boolean temp = true;
		if ( gameMode == GameMode_Bonus || ( level == 0 && levelStatus[ 23 ] != Level_Passed ) || mode == MODE_GAMEMENU ) {
			temp = false;
		}
		return temp;
	}

	private void drawGame ( Graphics g ) {

		// Draws the play screen in layers: background, tutorial guide line, fruit, effects, clock,
		// pause button, AK, Daochang button, skills, blade, tips, lives, banners, score and game
		// tip. A touch in the 100x80 area at the bottom left opens the pause menu. During crazy or
		// double the fruit are drawn after the buttons instead. The fire blade flashes the screen
		// red on its fourth frame.
		drawGameBG( g );
		/*
		 * Tech Line
		 */
		if ( Data.showTip && Data.curTechType == 0 ) {
			if ( Data.curTechID == 0 ) {
				if ( fruits.size() > 0 && ( maxPointers != null && maxPointers.length >= 1 ) ) {
					drawTechVirLine( g, fromX, fromY, toX, toY );
				}
			}
			else
				if ( Data.curTechID == 1 ) {
				if ( fruits.size() > 0 && ( maxPointers != null && maxPointers.length >= 2 ) ) {
					drawTechVirLine( g, fromX, fromY, toX, toY );
				}
			}
			else
				if ( Data.curTechID == 2 ) {
				if ( fruits.size() > 0 && ( maxPointers != null && maxPointers.length >= 3 ) ) {
					drawTechVirLine( g, fromX, fromY, toX, toY );
				}
			}
		}

		/*
		 * DrawFruit
		 */

		drawAllFruit( g );

		/*
		 * Combo Skill or Crazy , Double
		 */
		// combo time
		drawHitTime( g );
		drawCrazyOrDoubleEffect();

		drawTime( g );
		if ( mode == MODE_PLAY ) {
		}
		if ( !Data.showTip && mode == MODE_PLAY ) {
			if ( enableTimer ) {


			}
			drawSoftButton( g, true, false, ( byte ) 0, ( byte ) 0 );
			if ( GSPlay.isPointerArea( 0, 400, 100, 80 ) && !Data.showTip && !Info.isShown() ) {
				setMode( MODE_GAMEMENU );
			}
		}
		/*
		 * Show AK
		 */
		drawAK( g );
		/*
		 * DaoChang
		 */
		if ( isDaochangAvailable() ) {
			drawDaochangButton( g );
		}
		/*
		 * Fruit
		 */
		if ( effectCrazyTime > 0 || effectDoubleTime > 0 ) {
			for ( int i = 0; i < fruitsCuted.size(); i++ )
				fruitsCuted.get( i ).paint( g );
			for ( int i = 0; i < fruits.size(); i++ )
				fruits.get( i ).paint( g );
		}
		/*
		 * Skill
		 */
		if ( isSkillAvailable() || level == 0 && time <= 150 ) {
			// Level 0 shows the skill bar during its last 150 ticks even though skills are
			// otherwise off there.
			drawSkill( g );
		}

		// blade effect
		drawBladeEffect( g );
		if ( bladeType == BLADE_FIRE || bladeType == BLADE_WUYING || bladeType == BLADE_ICE ) {
			drawBlade( g );
		}
		// fruit tip
		drawFruitTip( g );

		drawLife( g );

		drawCrazy( g );
		drawDouble( g );

		drawScore( g );

		drawGameTip( g );
		/*
		 * Bomb
		 */
		if ( countBlade == 4 && bladeType == BLADE_FIRE ) {
			GCanvas.clearScreen( 0xff << 16 );
		}
	}

	private void clearPointer () {
		GCanvas.PointerX = -1;
		GCanvas.PointerY = -1;
	}


	private void shot () {
		// Restarts the AK firing frames by setting iCountAK to 1010 (1000 + 2 * 5) with a shot
		// sound, unless the counter is already above 1010 and below 1018.
		if ( iCountAK > offset * 5 + 1000 && iCountAK < offset * 9 + 1000 ) {

		}
		else {
			Sound.playShortSound(R.raw.se_shot);
			iCountAK = offset * 5 + 1000;
		}
	}

	private void	drawAK	( Graphics g ) {
		// Draws the AK blade and adds one to iCountAK per frame. Below 1000 the counter is only
		// kept within 0 to 19. From 1000 to 1007 nothing is drawn, and se_cssound plays at 1007.
		// At 1008 and 1009 the gun is raised, jumping to 1020 when the game is activated. From
		// 1010 the gun sits at the bottom right, with muzzle frames and a 10-pixel shake at
		// 1010-1011 and 1014-1015, and 9999 loops back to 1020. From 10000 the put-away frames run
		// until 10008 resets the counter to 0.
		if ( !Data.tipStatus[ 13 ] ) {
			return;
		}
		BG_Y = 0;
		if ( iCountAK >= 0 && iCountAK < 1000 ) {
			iCountAK %= 20;
		}
		else
			if ( iCountAK >= 1000 && iCountAK < 10000 ) {
			if ( iCountAK < 1008 ) {
				if ( iCountAK == 1007 ) {
					Sound.playShortSound(R.raw.se_cssound);
				}
			}
			else
				if ( iCountAK < 1008 ) {
				Res.binAk.loadRawTemp( 0 );
				g.drawImage( Res.binAk.imgImageTemp, 800, 385, 24 );
			}
			else
				if ( iCountAK < 1010 ) {
				Res.binAk.loadRawTemp( 0 );
				g.drawImage( Res.binAk.imgImageTemp, 800, 365, 24 );
				if ( GSPlay.isActived ) {
					iCountAK = 1000 + 20;
				}
			}
			else {

				if ( iCountAK >= 1010 && iCountAK < 1012 ) {
					BG_Y = 10;
					Res.binAk.loadRawTemp( 15 );
					g.drawImage( Res.binAk.imgImageTemp, 536, 340, 3 );
				}
				else
					if ( iCountAK >= 1012 && iCountAK < 1014 ) {

				}
				else
					if ( iCountAK >= 1014 && iCountAK < 1016 ) {
					BG_Y = 10;
					Res.binAk.loadRawTemp( 14 );
					g.drawImage( Res.binAk.imgImageTemp, 536 - BG_Y, BG_Y + 340, 3 );
				}
				else
					if ( iCountAK >= 1016 && iCountAK < 1018 ) {

				}
				else
					if ( iCountAK < 1018 ) {

				}
				Res.binAk.loadRawTemp( 0 );
				g.drawImage( Res.binAk.imgImageTemp, 800 - BG_Y, BG_Y + 480, 40 );
				if ( iCountAK == 9999 ) {
					iCountAK = 1000 + 20;
				}
			}
		}
		else
			if ( iCountAK >= 10000 ) {
			if ( iCountAK < 10000 + 8 ) {
				if ( iCountAK < 10000 + 2 ) {
					Res.binAk.loadRawTemp( 0 );
					g.drawImage( Res.binAk.imgImageTemp, 824, 324, 24 );
				}
				else
					if ( iCountAK < 10000 + 4 ) {
					Res.binAk.loadRawTemp( 0 );
					g.drawImage( Res.binAk.imgImageTemp, 838, 363, 24 );
				}
			}
			else {
				iCountAK = 0;
			}
		}
		iCountAK++;
	}

	public void drawBladeEffect ( Graphics g ) {
		// Skill Finish Effect
		if ( this.bladeEffect != null && this.bladeEffect.length > 0 ) {
			for ( int i = 0; i < this.bladeEffect.length; i++ ) {
				if ( this.bladeEffect[ i ] != null ) bladeEffect[ i ].paint( g );
			}
		}
		// Blade Effect
		if ( bladeEff != null && bladeEff.size() > 0 ) {
			for ( int i = 0; i < bladeEff.size(); i++ )
				bladeEff.get( i ).paint( g );
		}
		for ( int i = 0; i < bladeEff.size(); i++ ) {
			if ( bladeEff.get( i ).baldeCount <= 0 ) bladeEff.remove( i );
		}
	}

	private void drawDaochangButton ( Graphics g ) {
		// Draws the Daochang button at the bottom right once past level 0 or once tip 7 has been
		// seen, blinks it while countDaoChangBt runs, and registers key -7 for the 100x60 area
		// there.
		if ( gameMode == GameMode_Bonus ) return;
		if ( level > 0 || Data.tipStatus[ 7 ] ) {
			Res.binUI.loadRawTemp( 0 );
			g.drawImage( Res.binUI.imgImageTemp, 800, 480, 40 );
		}
		if ( countDaoChangBt >= 0 && countDaoChangBt / 2 < 6 ) {
			Res.binUI.loadRawTemp( 0 );
			g.drawImage( Res.binUI.imgImageTemp, 800, 480, 40 );
			if ( enableTimer ) countDaoChangBt++;
			if ( countDaoChangBt / 2 >= 6 ) countDaoChangBt = -1;
		}

		GCanvas.AddBtnAndRemoveOld( -7, 700, 420, 100, 60 );
	}
	
	private void drawDaochang(Graphics g) {
		// Draws the Daochang screen, which shows the blades and their SMS offers. countDaochang 1
		// and 2 draw entry frames, and later frames show each blade with its stock badge,
		// description and button id 1000 + i. Frames 1 to 6 slide the bottom bar in. From frame 8
		// input is read: tapping a blade opens its offer, and the button at (750, 420) or key -7
		// returns to play. Frame 10 jumps to 100.
		GCanvas.ClearBtnAre();
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9, (byte) -1, 68);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binDaochang.loadRawTemp(36);
		g.drawImage(Res.binDaochang.imgImageTemp, 0, 0, 20);
		int i;
		if (this.countDaochang == 1) {
			for(i = 0; i < this.bladePos.length; i++)
			{
				Res.binDaochang.loadRawTemp(i+24);
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
			}
		} else if(countDaochang == 2)
		{
			for(i = 0; i < this.bladePos.length; i++)
			{
				Res.binDaochang.loadRawTemp(i+19);
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
			
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
			}
		} else {
			int offset;
			for (i = 0; i < this.bladePos.length; i++) {
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i + 14);
				} else {
					Res.binDaochang.loadRawTemp(i + 14, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 4);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 4, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				
				if (blade[i]) {
					// Limited stocks show a count badge. Unlimited ones show a different badge,
					// and the AK slot shows its count until the game is activated.
					if (i < 3 && bladeNum[i] < 10000) {
						Res.binDaochang.loadRawTemp(40);
						g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0] + 48, this.bladePos[i][1] + 58, 20);
						Res.binUI.loadRawTemp(33);
						
						offset = ("" + bladeNum[i]).length() * (Res.binUI.imgImageTemp.getWidth() / 11);
						drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11, 0, this.bladePos[i][0] + 48 + 20, this.bladePos[i][1] + 54, 20);
					} else {
						Res.binUI.loadRawTemp(33);
						if (i == 3 && !GSPlay.isActived) {
							Res.binDaochang.loadRawTemp(40);
							g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0] + 48, this.bladePos[i][1] + 58, 20);
							drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11, 0, this.bladePos[i][0] + 48 + 20, this.bladePos[i][1] + 54, 20);
						} else {
							Res.binDaochang.loadRawTemp(37);
							g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0] + 45, this.bladePos[i][1] + 54, 20);
						}
						
						
					}
				}
				
				drawBox(g, i * 800/ 4, this.bladePos[i][1] + 54 + 25, 190, 75, 0);
				this.txtDaochang[i].drawText(GCanvas.font_Small, i * 800/ 4 + 20, this.bladePos[i][1] + 54 + 40, 20, false, 5, true, true, 0, null);

				GCanvas.AddBtnAndRemoveOld(1000 + i, this.bladePos[i][0] - 70, this.bladePos[i][1] - 70, 140, 140);
				// Dragging onto a limited blade selects it and fakes key 55, which opens its offer
				// further down.
				if (GSPlay.isActived
						&& i < 3
						&& blade[i]
						&& bladeNum[i] < 10000
						&& GSPlay.isTouchMovedArea(this.bladePos[i][0], this.bladePos[i][1],
								80, true)) {
					bladeSel = i;
					GCanvas.iKeyPress = 55;
				}
			}
		}
		
		if (countDaochang >= 1 && this.countDaochang <= 6) {
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() + 800 - Res.binSetting.imgImageTemp.getWidth() * this.countDaochang / 6, 480, 40);
		} else {
			if (this.countDaochang >= 7) {
				if (GSPlay.isActived) {
					Res.binDaochang.loadRawTemp(35);
					g.drawImage(Res.binDaochang.imgImageTemp, 400, 55, 17);
				}
				
				gs.drawSB(g, false, true, true);
			}
		}
		
		final int yBtn = 420;
		final int xBtn = 750;
		if (this.countDaochang > 7 && !Info.isShown()) {
			
			//新手引导
			if (!Data.tipStatus[8]) {
				// First visit: it grants five WuYing blades, marks tip 8 seen and moves the frame
				// counter to 85, past the entry frames.
				Data.tipStatus[8] = true;
				bladeNum[1] += 5;
				countDaochang = 85;
			}
			
			if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress <= 1003) {
				bladeSel = GCanvas.iKeyPress - 1000;
				// Without activation, the AK slot opens the full-unlock offer (index 0) instead of
				// a blade offer.
				if (!GSPlay.isActived && bladeSel == 3) {
					setSms(0, 0);
				} else if ((!GSPlay.isActived || bladeSel != 3) && blade[bladeSel] && bladeNum[bladeSel] < 10000) {
					setSms(0, bladeSel + 1);
				}
				
				Sound.playShortSound(R.raw.se_juice0);
			}

			if (GSPlay.isTouchMovedArea(xBtn, yBtn, 60, true)) {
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
			case 56:
			case 104:
				countSpeak = 0;
				bladeSel = GCanvas.nextOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				this.levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			case -3:
			case 54:
			case 102:
				countSpeak = 0;
				bladeSel = GCanvas.prevOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				this.levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			default:
				break;
			}
		}
		
		
		countDaochang ++;
		
		if (this.countDaochang == 10) {
			this.countDaochang = 100;
		} else if (this.countDaochang == 2147483646) {
			this.countDaochang = 100;
		}
	}
	
	
	private void drawAllFruit(Graphics g) {
		// Draws juice splashes first so that they lie under everything, then halves and whole
		// fruit. During crazy or double it stops after the juice, because the callers draw the
		// fruit later.
		int i;
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showJuice) {
				this.fruitsJuice.get(i).drawJuice(g, this.fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}

		if ((effectCrazyTime > 0) || (effectDoubleTime > 0)) {
			return;
		}

		for (i = 0; i < fruitsCuted.size(); i++) {
			fruitsCuted.get(i).paint(g);
		}

		for (i = 0; i < fruits.size(); i++) {
			fruits.get(i).paint(g);
		}
		
	}

	
	public void drawFruitTip(Graphics g) {
		// Runs each juice entry's animation and draws its tips in two layers, with the hit banner
		// from drawCutTip between them.
		int i;
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			this.fruitsJuice.get(i).drawJuiceAni(this.fruitsJuice.get(i).x, this.fruitsJuice.get(i).y);
		}
		
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			if (this.fruitsJuice.get(i).showComboTip || fruitsJuice.get(i).showOtherTip) {
				this.fruitsJuice.get(i).drawCutTip(g, (byte) 1, this.fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
		
		drawCutTip(g);
		
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			if (this.fruitsJuice.get(i).showComboTip || fruitsJuice.get(i).showOtherTip) {
				this.fruitsJuice.get(i).drawCutTip(g, (byte) 2, this.fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
	}
	
	public static void drawLoadTipBox(Graphics g, int y, int width) {
		// Draws a 30-pixel bar of the given width centred at x 400, with a 2-pixel dark border
		// along the top and sides.
		g.setColor(0x392712);
		g.fillRect(400 - width / 2, y - 2, width, 30);
		g.setColor(0xcdae73);
		g.fillRect(400 - width / 2 + 2, y + 0, width - 4, 26);
	}
	
	public void drawLoadTip(Graphics g, String string, int width, int y, int color, int color1, int strokeColor) {
		// Draws one line centred at x 400. A string wider than width scrolls as a marquee in a
		// window width pixels wide instead. The overloads differ in their colours and in how short
		// text is drawn.
		int len = GCanvas.font.stringWidth(string);
        if (len > width) {
            len = width;
        }
        
        g.setColor(color);
        
        if (len >= width) {
        	gs.drawMarquee(string, 400 - len / 2, y + 1, len, 24, 0x05, color, color1, strokeColor);
        } else {
        	GSPlay.drawDCStr(g, string, 400 - len / 2, y + 1 , 20, color, color1, strokeColor);
        }
	}
	
	public void drawLoadTip(Graphics g, String string, int width, int y, int color) {
		int len = GCanvas.font.stringWidth(string);
        if (len > width) {
            len = width;
        }
        
        g.setColor(color);
        
        if (len >= width) {
        	gs.drawMarquee(string, 400 - len / 2, y + 1, len, 24, 0x05, color);
        } else {
        	g.drawString(string, 400 - len / 2, y + 1 + 0, 20);
        }
	}
	
	public void drawLoadTip(Graphics g, String string, int width, int y, int color, int strokeColor) {
        Text.useHalfColor = false;
		Text.hasSplitsStr = true;
		
		int len = GCanvas.font.stringWidth(string);
        if (len > width) {
            len = width;
        }

        if (len >= width) {
        	gs.drawMarquee(string, 400 - len / 2, y + 1, len, 29, 0x05, color, strokeColor);
        } else {
        	Text.drawDlgString(string, 400, y + 1, 0x3e2918, 0x11);
        }
		
	}
	public void paintLoading() {
		// Draws the loading screen and drives loading. Mode 1 does not run _onTimerTick, so this
		// advances count1 itself. On every even frame it calls _loading when cntLoading is even
		// and then adds 5. From -1 the values run 4, 9, 14 and so on, so _loading gets 4, 14, 24
		// and on to 114. Once cntLoading reaches 124 the ready screen is requested.
		int barWidth = 100;
		int barTop = 162 + 134;
		
		if (count1 % 2 == 0) {
			if (this.dot.length() < 3) {
				this.dot = this.dot + ".";
			} else {
				this.dot = "";
			}
		}
		
		if (Config.loadingWithEffect) {
			final int y = 370;
			int i = 0;
			GCanvas.clearScreen(0);
			GCanvas.g.setColor(0x330000);
			GCanvas.g.fillRect(0, 451, 800, 29);
			
	        drawLoadTip(GCanvas.g, C.loadTip, 790, 451, 0x996633);
	        
			// The spinner shows until 90, and a zoomed frame until 95.
			if (cntLoading < 90) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400, 190, 3);
				
				
				Res.binLoading.loadRawTemp(0);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400, 362, 17);
				int x = 400 - Res.binLoading.imgImageTemp.getWidth() / 2;
				
				for (i = 0; i < 3; i++) {
					Res.binLoading.loadRawTemp(i + 2);
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, x, y - (i == (count1 % 6 / 2) && (count1 % 2 == 1) ? 2 : 0 ), 36);
					x += Res.binLoading.imgImageTemp.getWidth() + 1;
				}
	
			} else if (cntLoading < 95) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400, 190, Res.binLoading.imgImageTemp.getWidth() * 7 / 5, Res.binLoading.imgImageTemp.getHeight() * 7 / 5, 0, false);
			}
		} else {
			GCanvas.g.setColor(0xffcc00);
			GCanvas.g.drawString("载入中" + dot, 364, 269,  20);

			GCanvas.g.setColor(0x092329);
			GCanvas.g.fillRect(350, barTop, barWidth, 4);
			GCanvas.g.setColor(0x044b74);
			GCanvas.g.drawRect(349, 295, 102, 6);
			GCanvas.g.setColor(0x2ec9c2);
			// Without effects, a 100-pixel bar fills cntLoading percent, clamped to 1 to 100.
			int len = cntLoading ;
			
			if (len <= 0) {
				len = 1;
			}
			
			if (len > 100) {
				len = 100;
			}
			
			GCanvas.g.fillRect(350, barTop, barWidth * len / 100, 5);
			GCanvas.g.setColor(0x13808d);
			GCanvas.g.fillRect(350, 299, barWidth * len / 100, 2);
		}
		
		if (count1 % 2 == 0) {
			try {
				if (cntLoading % 2 == 0) {
					_loading(cntLoading);
				}
			} catch (Exception err) {
				Debug.print("loading err:", err.getMessage(), (byte) 3);
				err.printStackTrace();
			}
		}

		if (cntLoading >= 120) {
			setMode(MODE_READY);
		}

		if ((count1 % 2 == 0)) {
			cntLoading += 5;
		}
		
		count1++;
		if (count1 == 2147483646) {
			count1 = 0;
		}
		
	}

	public void _loading(int cntLoading) throws Exception {
		// Loads assets by the tens digit of cntLoading. Step 4 loads the juice images, and step 5
		// requests the first 40 of them at full strength and at the values 70 and 40 passed as the
		// third argument. Other steps do nothing.
		switch (cntLoading / 10) {
		case 4:
			Res.binFruitJuice = Res.getBin(Res.binFruitJuice, "fruitjuice", 200);
			break;
		case 5:
			int i;
			for (i = 0; i < 40; i++) {
				Res.binFruitJuice.loadRawTemp(i);
				
				for (int j = 1; j < 3; j++) {
					Res.binFruitJuice.loadRawTemp(i,	(byte) -1, 100 - j * 30);
				}
			}
			break;
		}
	}
	
	private void drawReady(Graphics g) {
		// Draws the stage behind a two-part countdown. Image 40 slides up from the bottom over
		// frames 0-1 at 120 pixels per frame, holds at the centre up to frame 9 and leaves upward
		// over frames 10-11; image 41 does the same over frames 17-28. Frame 31 requests play.
		drawGame(g);
		
		if (this.iCountReady >= 0) {
			Res.binUI.loadRawTemp(this.iCountReady < 12 ? 40 : 41);
			if (this.iCountReady < 2) {
				g.drawImage(Res.binUI.imgImageTemp, 400, 480 - this.iCountReady * 480/4, 3);
			} else if (this.iCountReady < 10) {
				g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
			} else if (this.iCountReady < 12) {
				g.drawImage(Res.binUI.imgImageTemp, 400, 240 - (this.iCountReady - 10) * 480/4, 3);
			} else if (this.iCountReady >= 17) {
				if (this.iCountReady < 19) {
					g.drawImage(Res.binUI.imgImageTemp, 400, 480 - (this.iCountReady - 17) * 480/4, 3);
				} else if (this.iCountReady < 27) {
					g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
				} else if (this.iCountReady < 29) {
					g.drawImage(Res.binUI.imgImageTemp, 400, 240 - (this.iCountReady - 27) * 480/4, 3);
				}
			}
		}
		
		this.iCountReady ++;
		if (this.iCountReady == 31) {
			setMode(MODE_PLAY);
		}
	}
	
	private void drawBonus(Graphics g) {
		// Plays the bonus-stage intro over the stopped stage, using iCountBonus / offset (offset
		// is 2) as the step. Steps 0-4 blink a banner, 5-8 pulse the title, 9-21 move the title up
		// and a panel in and out, 22-37 play a countdown with a beep every 15 frames, and 38-40
		// move the title off. Step 41 sets gameMode to bonus and requests play, where _changeMode
		// runs initGame. The counter only advances while enableTimer is on.
		drawGame(g); 
		if (iCountBonus / offset > 4) {
            Functions.fillRect(0, 0,  800, 480, 0, 50);
		}
		
		final int bonusY = 65;
		if (iCountBonus / offset >= 13 && iCountBonus/offset <= 17) {
			drawSimpleGroup(400, 240, 3, 210 + iCountBonus / offset - 13);
		}
		
		
		if (iCountBonus / offset <= 4) {
			Res.binBonus.loadRawTemp(5);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
			
			if (iCountBonus / offset % 2 == 0) {
				Functions.fillRect(0, 0,  800, 480, 0,  70);
			}
		} else if (iCountBonus / offset == 5) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, Res.binBonus.imgImageTemp.getWidth() * 4 / 5, Res.binBonus.imgImageTemp.getHeight() * 4 / 5, 0, false);
		} else if (iCountBonus / offset == 6) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
		} else if (iCountBonus / offset == 7) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, Res.binBonus.imgImageTemp.getWidth() * 7 / 5, Res.binBonus.imgImageTemp.getHeight() * 7 / 5, 0, false);
		} else if (iCountBonus / offset == 8) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
		} else if (iCountBonus / offset <= 12) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240 - (iCountBonus / offset - 8) * 175/4, 3);
			
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  500 - (iCountBonus / offset - 8) * 260/4, 3);
			
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  512 - (iCountBonus / offset - 8) * 260/4, 17);
		} else if (iCountBonus / offset <= 17) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY, 3);
			
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
			
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  252, 17);
		} else if (iCountBonus / offset <= 21) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY, 3);
			
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  240 + (iCountBonus / offset - 17) * 260 / 4, 3);
			
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  252 + (iCountBonus / offset - 17) * 260 / 4, 17);
			
		} else if (iCountBonus / offset <= 37) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY, 3);
			
			drawSimpleGroup(400, 240, 0, 216 + iCountBonus / offset - 22);
			if ((iCountBonus - 44) % 15 == 0) {
				Sound.playShortSound(R.raw.se_time);
			}
		} else if (iCountBonus / offset <= 40) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY - (iCountBonus / offset - 37) * (bonusY + Res.binBonus.imgImageTemp.getHeight()) / 3, 3);
		}
		
		if (enableTimer) {
			iCountBonus ++;
		}

		if (iCountBonus / offset == 41) {
			gameMode = GameMode_Bonus;
			setMode(MODE_PLAY);
		}
	}

	private void drawResultBox(Graphics g, int x, int y) {
		// Draws the result panel from image 2 at four positions, using transforms 2, 3 and 1, and
		// adds image 19 beneath it when this is not a fight result.
		Res.binResult.loadRawTemp(2);
		g.drawImage(Res.binResult.imgImageTemp, 400, y, 24);

		Res.binResult.loadRawTemp(2);
		Functions.drawImage(Res.binResult.imgImageTemp, x, y, 20, 2);
		Res.binResult.loadRawTemp(2);
		Functions.drawImage(Res.binResult.imgImageTemp, x,
				y + Res.binResult.imgImageTemp.getHeight(), 20, 3);
		Res.binResult.loadRawTemp(2);
		Functions.drawImage(Res.binResult.imgImageTemp, x,
				y + Res.binResult.imgImageTemp.getHeight(), 24, 1);

		if (!isFight) {
			Res.binResult.loadRawTemp(19);
			g.drawImage(Res.binResult.imgImageTemp, x, y + 34, 17);
		}
	}

	private void drawPressFive(Graphics g, int x, int y, int anthor) {
		countFive++;
		countFive %= 15;
		Res.binComman.loadRawTemp(10);
	}

	private Image getUnlockIcon(int index) {
		// Returns the icon image for an UNLOCK_ICON value, for the reward message; fruit icons go
		// through getImagePart over the whole image.
		Image image;
		if (index == Unlock_Daochang) {
			image = Res.binUI.loadRawTemp(0);
		} else if (index == Unlock_BladeFire) {
			image = Res.binDaochang.loadRawTemp(4);
		} else if (index == Unlock_BladeIce) {
			image = Res.binDaochang.loadRawTemp(10);
		} else {
			Image m = Res.binFruits.loadRawTemp(index + 1);
			image = GCanvas.g.getImagePart(m, 0, 0, m.getWidth(),
					m.getHeight());
		}
		return image;
	}

	private void drawUnlockIcon(Graphics g, int index, int x, int y, int anthor) {
		// Draws an unlock icon. Values up to 16 are fruit images, with 16 at half scale and 30
		// pixels higher; others are the Daochang button or a blade icon. If the UI images are not
		// loaded it loads them and draws nothing this frame.
		if (index <= 16) {
			Res.binFruits.loadRawTemp(index + 1);
			if (index == 16) {
				g.drawImage(Res.binFruits.imgImageTemp, x, y - 30, 0.5f, 0.5f,
						0, 0, Res.binFruits.imgImageTemp.getWidth(),
						Res.binFruits.imgImageTemp.getHeight());
			} else {
				g.drawImage(Res.binFruits.imgImageTemp, x, y, anthor);
			}
		} else {
			if (index == Unlock_Daochang) {
				if (Res.binUI == null) {
					Res.binUI = Res
							.getBin(Res.binUI, "ui", 113);
				} else {
					Res.binUI.loadRawTemp(0);
					g.drawImage(Res.binUI.imgImageTemp, x, y, anthor);
				}
			} else if (index == Unlock_BladeFire) {
				Res.binDaochang.loadRawTemp(4);
				g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
			} else if (index == Unlock_BladeIce) {
				Res.binDaochang.loadRawTemp(10);
				g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
			}
		}
	}

	public void drawResult(Graphics g) {
		// Runs the result screen as a frame timeline in iCountResult. Frames 1-6 slide the panels
		// in and 7-9 the buttons. Frame 10 counts scoreShow up to scoreTotal, and 11-15 show the
		// level goal and the pass or fail stamp. Frame 16 branches to the high-score animation
		// (17-27, which saves the new best at 27) or skips to 28. Frames 28-57 show the upload or
		// ending panels, 58 hands out rewards or a hint, and from 60 the buttons act.
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binResult.loadRawTemp(updateScoreThisTime ? 8 : 17);
		g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);
		int yBox1 = 174;
		int yBox;
		// The box sits 2 pixels lower on frame 15, a one-frame bounce.
		if (iCountResult == 15) {
			yBox = 50;
		} else {
			yBox = 48;
		}

		if (iCountResult <= 6) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800,
					Res.binResult.imgImageTemp.getHeight()
							* (iCountResult - 1) / 5, 40);

			Res.binResult.loadRawTemp(2);
			g.drawImage(Res.binResult.imgImageTemp, 400,
					480 - (480 - yBox)
							* (iCountResult - 1) / 5,
					17);

			drawResultBox(g, 400, 480
					- (480 - yBox) * (iCountResult - 1) / 5);
		} else if (iCountResult <= 9) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800,
					Res.binResult.imgImageTemp.getHeight(), 40);

			Res.binResult.loadRawTemp(10);
			int w = (scoreHigh + "").length() * 19;
			drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0,
					550 - w / 2, 58, 20);

			drawResultBox(g, 400,
					480 - (480 - yBox));
			if (!achieve) {
				Res.binResult.loadRawTemp(12);// canncel
				g.drawImage(Res.binResult.imgImageTemp,
						-Res.binResult.imgImageTemp.getWidth()
								+ Res.binResult.imgImageTemp.getWidth()
								* (iCountResult - 6) / 3,
						480, 36);
			}
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp,
					Res.binSetting.imgImageTemp.getWidth() + 800
							- Res.binSetting.imgImageTemp.getWidth()
							* (iCountResult - 6) / 3, 480,
					40);

		} else {
			drawResultBox(g, 400,
					480 - (480 - yBox));

			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800,
					Res.binResult.imgImageTemp.getHeight(), 40);
			if (iCountResult == 27) {
				scoreHigh = scoreTotal;
				GCanvas.writeRMSValue(scoreHigh, 100, 0);
				GCanvas.SaveRMS();
			} else {
				Res.binResult.loadRawTemp(10);
				int w = (scoreHigh + "").length()
						* Res.binResult.imgImageTemp.getWidth() / 10;
				drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0,
						710 - w / 2, 58, 20);
			}
			if (!achieve) {
				Res.binResult.loadRawTemp(12);// canncel
				if (iCountResult % 15 < 8) {
					g.drawImage(Res.binResult.imgImageTemp, 800,
							480, 40);
				} else {
					int w = Res.binResult.imgImageTemp.getWidth() * 4 / 5;
					int h = Res.binResult.imgImageTemp.getHeight() * 4 / 5;
					g.drawImage(Res.binResult.imgImageTemp,
							800 - w / 2, 480 - h / 2, w, h,
							0, false);
				}

				Res.binSetting.loadRawTemp(16);
				g.drawImage(Res.binSetting.imgImageTemp, 0,
						480, 36);
			} else {
				Res.binSetting.loadRawTemp(16);
				if (iCountResult % 15 < 8) {
					g.drawImage(Res.binSetting.imgImageTemp, 800,
							480, 40);
				} else {
					int w = Res.binSetting.imgImageTemp.getWidth() * 4 / 5;
					int h = Res.binSetting.imgImageTemp.getHeight() * 4 / 5;
					g.drawImage(Res.binSetting.imgImageTemp,
							800 - w / 2, 480 - h / 2, w, h,
							0, false);
				}
			}

			GCanvas.AddBtnAndRemoveOld(-6, 0, 420, 100,
					60);
			GCanvas.AddBtnAndRemoveOld(-7,
					700,
					420, 100, 60);
		}

		if (iCountResult >= 10) {
			Res.binResult.loadRawTemp(11);
			int w = (scoreTotal + "").length()
					* Res.binResult.imgImageTemp.getWidth() / 10;
			drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10, 0,
					400 - w / 2, yBox1,
					20);

			// Unlock icons show for levels 0 and 2 to 13 while the level is not yet passed, flying
			// in over frames 11 to 13.
			boolean unlock = true;
			if (unlock && level != 1 && level < 14
					&& levelStatus[level] != Level_Passed) {
				if (iCountResult == 11) {
					Res.binResult.loadRawTemp(achieve ? 18 : 7);
					g.drawImage(Res.binResult.imgImageTemp, 27, yBox + 42,
							24);

					Sound.playShortSound(R.raw.se_unlock);
					drawUnlockIcon(g, UNLOCK_ICON[level], 787, yBox + 62,
							3);
				} else if (iCountResult == 12) {
					Res.binResult.loadRawTemp(achieve ? 18 : 7);
					g.drawImage(Res.binResult.imgImageTemp, 430, yBox + 42,
							24);
					drawUnlockIcon(g, UNLOCK_ICON[level], 440, yBox + 62,
							6);
				} else if (iCountResult >= 13) {
					Res.binResult.loadRawTemp(achieve ? 18 : 7);
					g.drawImage(Res.binResult.imgImageTemp, 420, yBox + 42,
							24);
					drawUnlockIcon(g, UNLOCK_ICON[level], 430, yBox + 62,
							6);
				}
			}
			if (iCountResult >= 11 && iCountResult < 14) {
				drawLoadTip(GCanvas.g, C.LevelIntro[level],
						400, yBox + 210,
						4073752, 16182219);
			}
			if (iCountResult == 12) {
				Res.binResult.loadRawTemp(achieve ? 14 : 5);
				g.drawImage(Res.binResult.imgImageTemp, 360, 240,
						20);

			} else if (iCountResult == 13) {
				Res.binResult.loadRawTemp(achieve ? 13 : 4);
				g.drawImage(Res.binResult.imgImageTemp, 365, 220,
						20);
			} else if (iCountResult == 14) {
				Res.binResult.loadRawTemp(achieve ? 14 : 5);
				g.drawImage(Res.binResult.imgImageTemp, 360, 240,
						20);
			} else if (iCountResult > 14) {
				drawLoadTip(GCanvas.g, C.LevelIntro[level],
						400, yBox + 210,
						4073752, 16182219);

				Res.binResult.loadRawTemp(achieve ? 15 : 6);
				g.drawImage(Res.binResult.imgImageTemp, 350, 260,
						20);
			}
		}

		if (iCountResult >= 17 && iCountResult <= 21) {
			drawSimpleGroup(400, 184, 0, iCountResult + 78
					- 17);
		}

		if (iCountResult >= 22 && iCountResult <= 23) {
			drawSimpleGroup((iCountResult - 21) * 10 + 400,
					184 - (iCountResult == 22 ? 30 : 90), 0, iCountResult + 78
							- 17);
		}

		if (iCountResult >= 24 && iCountResult <= 27) {
			drawSimpleGroup(710, 58, 0, iCountResult + 78 - 17);
		}

		if ((needUpload || needShowCompleted) && iCountResult >= 28) {
			if (needUpload) {
				if (iCountResult <= 30) {
					Res.binFight.loadRawTemp(16);
					g.drawImage(Res.binFight.imgImageTemp,
							400, (iCountResult - 28)
									* 480 / 4,
							17);
				} else {
					Res.binFight.loadRawTemp(16);
					g.drawImage(Res.binFight.imgImageTemp,
							400, 370,
							17);

					Res.binComman.loadRawTemp(10);
					g.drawImage(
							Res.binComman.imgImageTemp,
							500 + GSPlay.countArr[iCountResult / 2 % 4] * 2,
							400 + GSPlay.countArr[iCountResult / 2 % 4] * 2,
							20);

					GCanvas.AddBtnAndRemoveOld(55, 200, 360, 400, 80);
				}

			}

			if (needShowCompleted) {
				Res.binResult.loadRawTemp(3);
				g.drawImage(Res.binResult.imgImageTemp,
						400,
						iCountResult < 31 ? (iCountResult - 27) * 50
								: yBox + 40, 17);
			}
			if (iCountResult < 58) {
				GameMain.drawSimpleGroup(400,
						240, 0,
						(iCountResult - 28) / 3 + 193);
			}
		}

		// Frame 58 runs once. A cleared level grants taskBonus and shows the reward message, and
		// levels 6 and 12 also teach a blade. A failed level shows a hint dialog on some levels.
		if (iCountResult == 58) {
			if (achieve) {
				// taskBonus[0] runs from 1 to 3, so index taskBonus[0]-1 is 0 for fire, 1 for shadow and 2 for
				// ice. The same value gives icon (taskBonus[0]-1)*3+4, which is 4, 7 or 10.
				bladeNum[taskBonus[0] - 1] += taskBonus[1];
				saveGame();
				Image[] item = null;
				if (level < 14) {
					item = new Image[2];
					item[0] = Res.binDaochang.loadRawTemp((taskBonus[0] - 1)
							* 3 + 4);
					item[1] = getUnlockIcon(UNLOCK_ICON[level]);
				}
				// The reward line names the blade from taskBonus[0]: 1 fire, 2 WuYing, 3 ice.
				String daoshouName = "任务达成|获赠" + taskBonus[1] + "把"
						+ (taskBonus[0] == 2 ? "无" : taskBonus[0] == 3 ? "冰" : taskBonus[0] == 1 ? "火" : "") + "影刀";
				String chengjiuName = "恭喜你，获得成就【$" + LevelName[level] + "$】";
				if (level == 0 && !Data.tipStatus[7]) {
					Info.setMultiInfo(item, new String[] { daoshouName,
							"道场解锁！", chengjiuName }, -1);
				} else if (level == 2) {
					String[] index = new String[3];
					index[0] = daoshouName;
					index[1] = "双倍香蕉解锁|可获得双倍分数";
					index[2] = chengjiuName;
					Info.setMultiInfo(item, index, -1);
				} else if (level == 6) {
					String[] index = new String[3];
					index[0] = daoshouName;
					index[1] = "习得冰影刀！|请收下冰影刀X5！";
					index[2] = chengjiuName;
					Info.setMultiInfo(item, index, -1);
					// This adds five ice blades on top of the taskBonus reward, so the game is saved
					// again.
					blade[2] = true;
					bladeNum[2] += 5;
					saveGame();
				} else if (level == 12) {
					String[] index = new String[3];
					index[0] = daoshouName;
					index[1] = "习得火影刀！|请收下火影刀X5！";
					index[2] = chengjiuName;
					Info.setMultiInfo(item, index, -1);
					// This adds five fire blades on top of the taskBonus reward, so the game is saved
					// again.
					blade[0] = true;
					bladeNum[0] += 5;
					saveGame();
				} else if (level == 13) {
					Info.setMultiInfo(item, new String[] { daoshouName,
							C.unlockFruits[level], chengjiuName }, -1);
				} else if (level == 23) {
					Info.setMultiInfo(new String[] { chengjiuName,
							"恭喜通关，感谢您的使用！" }, -1);
				} else {
					item = new Image[1];
					item[0] = Res.binDaochang.loadRawTemp((taskBonus[0] - 1)
							* 3 + 4);
					Info.setMultiInfo(item, new String[] { daoshouName,
							chengjiuName }, -1);
				}
			} else if (level == 2) {
				startCharacterTip("炸弹较多时使用无影刀，秒切所有水果同时自动避开炸弹，就可以轻松过关了！");
			} else if (level == 4) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有西瓜溜出去了哦！");
			} else if (level == 6) {
				startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，即可过关哦！");
			} else if (level == 7) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有疯狂香蕉溜出去了哦！");
			} else if (level == 10) {
				startCharacterTip("冰影刀冻结桌面后，配合使用无影刀可轻松打出连环命中6个水果哦！");
			} else if (level == 15) {
				startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
			} else if (level == 17) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有火龙果溜出去了哦！");
			} else if (level == 19) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心西瓜和草莓溜出去了哦！");
			} else if (level == 22) {
				startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
			}
		}
		// scoreStart is a local set to 0 on every call, so at frame 10 the counter steps by
		// scoreTotal / 10, at least 1. A total of 1234 climbs 123 per frame and takes about 11
		// frames.
		int scoreStart = 0;
		if (iCountResult < 10) {
			iCountResult++;
			scoreStart = scoreShow;
		} else if (iCountResult == 10) {
			if (scoreShow >= scoreTotal) {
				iCountResult++;
				scoreShow = scoreTotal;
			} else {
				scoreShow += Math.max(1, (scoreTotal - scoreStart) / 10);
			}

			Sound.playShortSound(R.raw.se_updatescore);
		} else if (iCountResult < 16) {
			iCountResult++;
		} else if (iCountResult == 16) {
			// Only a new best runs the high-score animation; otherwise frames 17 to 27 are
			// skipped.
			if (scoreTotal > scoreHigh) {
				iCountResult = 17;
			} else {
				iCountResult = 28;
			}
		} else if (iCountResult >= 17) {
			if (iCountResult == 29) {
				if (!needUpload && !needShowCompleted) {
					iCountResult = 58;
				} else {
					iCountResult++;
				}
			} else {
				iCountResult++;
			}
		}

		// Keeps the counter from overflowing by sending it back to 75, where the music restarts.
		if (iCountResult == Integer.MAX_VALUE - 1) {
			iCountResult = 75;
		}

		// From frame 60 the buttons act, as long as no message box or character dialog is up.
		if (iCountResult >= 60) {
			if (iCountResult == 75) {
				Sound.stopMusic();
				Sound.loopMusic(R.raw.bgm_long);
			}
			if (!Info.isShown() && countCharacter < 0) {

				// Touching (750, 420) retries a failed level or moves on after a clear, while (50,
				// 420) goes back to the map after a failure.
				if (GSPlay.isTouchMovedArea(750, 420, 60, true)) {
					if (!achieve) {// not achieve
						startGame(level, isFight);
					} else {
						if (level == 23 && levelStatus[23] != Level_Passed) {
							setMode(MODE_COMPLETED);
						} else {
							setMode(MODE_SELECT_LEVEL);
						}
					}
					Sound.playShortSound(R.raw.se_cut0);
				} else if (GSPlay.isTouchMovedArea(50, 420, 60, true)) {
					if (!achieve) {
						setMode(MODE_SELECT_LEVEL);
						Sound.playShortSound(R.raw.se_cut0);
					}
				}

				switch (GCanvas.iKeyPress) {
				case -7:
					if (!achieve) {// not achieve
						startGame(level, isFight);
					} else {
						if (level == 23 && levelStatus[23] != Level_Passed) {
							setMode(MODE_COMPLETED);
						} else {
							setMode(MODE_SELECT_LEVEL);
						}
					}
					Sound.playShortSound(R.raw.se_cut0);
					break;
				case -6:
					if (!achieve) {// not achieve
						setMode(MODE_SELECT_LEVEL);
						Sound.playShortSound(R.raw.se_cut0);
					}
					break;
				case -5:
				case 55:
				case 103:
					// Key 55, -5 or 103 uploads the total once through
					// WebNetInterface.UpdateScore.
					if (needUpload) {
						WebNetInterface.UpdateScore(1, scoreTotal);
						needUpload = false;
					}
					break;
				}
			}
		}
	}

	// Picks the bonus item type and its amount for the given level
	private int[] getBonus(int level) {
		int[] temp;
		// Levels 0 to 6 always give blade type 2 (WuYing); levels 7 to 12 give 2 or 3 (ice) at
		// even odds; from 13 the types 2, 3 and 1 (fire) come in thirds. The amount is 1, 2 or 3
		// by level band, times 3, so level 8 gives 6 blades. Levels outside 0 to 23 get {0, 0}.
		if (level >= 0 && level <= 23) {
			temp = new int[2];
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

	public void drawResultFight(Graphics g) {

		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binResult.loadRawTemp(17);
		g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);

		int yTotal = 180;
		int yBox;
		if (iCountResult == 15) {
			yBox = 93;
		} else {
			yBox = 91;
		}
		if (iCountResult <= 6) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800, Res.binResult.imgImageTemp.getHeight() * (iCountResult - 1) / 5, 40);
			drawResultBox(g, 400, 480 - (480 - yBox) * (iCountResult - 1) / 5);
		} else if (iCountResult <= 9) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800, Res.binResult.imgImageTemp.getHeight(), 40);
			Res.binResult.loadRawTemp(10);
			int w = (scoreHigh + "").length() * 19;
			drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
			drawResultBox(g, 400, 480 - (480 -yBox));
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() + 800 - Res.binSetting.imgImageTemp.getWidth() * (iCountResult - 6) / 3, 480, 40);
		} else {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800, Res.binResult.imgImageTemp.getHeight(), 40);
			if (iCountResult == 27) {
				scoreHigh = scoreTotal;
				GCanvas.writeRMSValue(scoreHigh, 100, 0);
				GCanvas.SaveRMS();
			} else {
				Res.binResult.loadRawTemp(10);
				int w = (scoreHigh + "").length() * 19;
				drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
			}
			drawResultBox(g, 400, 480 - (480 -yBox));
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, 800, 480, 40);
		}
		if (iCountResult >= 10) {
			Res.binResult.loadRawTemp(11);
			int w = (scoreTotal + "").length() * 24;
			drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10, 0, 400 - w / 2, yTotal, 20);
			Res.binFight.loadRawTemp(9);
			Functions.drawPartImage(Res.binFight.imgImageTemp, 400, 130, 0, Res.binFight.imgImageTemp.getHeight() * 2 / 4, Res.binFight.imgImageTemp.getWidth(), Res.binFight.imgImageTemp.getHeight() / 4, 17);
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


	
	public void upload() {
		// Builds the upload key. The second byte starts at 1; fire use makes it 3, and WuYing and
		// ice add bits 4 and 8. Fire plus ice gives 3 | 8 = 11, and WuYing alone gives 1 | 4 = 5.
		Sound.stop();
		data[0] = (byte)(level + 1);
		byte temp = 1;
		if (useFire > 0) {
			temp = (byte) 3;
		}
		if (useWuYing) {
			temp |= 4;
		}
		if (useIce > 0) {
			temp |= 8;
		}
		System.out.println("传积分当前关level == " + level + ",temp ============= " + (int) temp);
		data[1] = temp;
		dataKey = new String(data);
	}
	
	public void _paint(Graphics g) {
		// Draws one frame. The SMS wait screen, or the SMS dialog with its demo, replaces
		// everything else. Otherwise the current mode's screen is drawn, and play also ticks the
		// game once per painted frame, so game speed follows the frame rate. Tutorial tips, or
		// else the character dialog, are drawn last, on top.
		GCanvas.clearScreen(0x000000);
		if (isShowSmsWait) {
			drawSmsWait();
			return;
		}
		if (showSms) {
			drawGameSms(g);
			this._onTimerTick();
			drawSmsAlpha(g);
			return;
		}
		switch (mode) {
		case 1:
			paintLoading();
			break;
		case 2:
		case 3:
			drawGame(g);
			this._onTimerTick();
			break;
		case 4:
			drawReady(g);
			break;
		case 5:
			drawBonus(g);
			break;
			
		case 6:
			drawResult(g);
			break;
			
		case 7:
			drawGameMenu(g);
			break;
		case 8:
			drawDaochang(g);
			break;
		case 9:
			drawSelectLevel(g);
			break;
		case 10:
			drawCompleted(g);
			break;
		case 11:
			drawStartStory(g);
			break;
			
		default:
			break;
		}
		if (Data.showTip) {
			drawTechTip(g);
		} else {
			drawCharacterTip(g);
		}
	}
	
	private void startCharacterTip(String tip) {
		// Opens a character dialog with the tip text wrapped into the 433x54 box. Calls made while
		// a dialog is open are ignored, which lets updateGameLogic call it on every tick.
		if (countCharacter < 0) {
			countCharacter = 60;
			if (levelIntroText == null) {
				levelIntroText = new Text();
			}
			levelIntroText.setText(tip);
			levelIntroText.setScrollWidth(0);
			levelIntroText.splitByRect(433, 54);
		}
	}
	
	public void setTechTip(int tipID, byte tipType) {
		// Shows tutorial tip tipID. Type 0 is the first showing: it marks the tip seen (tip 12
		// waits for the player's action), stops the clock and prepares the text, and some tips
		// also mark their follow-ups seen. Type 1 is a short follow-up that runs with the clock on
		// for 30 frames. Type 2 marks the tip seen and opens a 60-frame character dialog with its
		// text. iKeyPress is set to 268435455 so that the current key does not act on the tip.
		GCanvas.iKeyPress = 268435455;
		countTechTip = 0;

		Data.curTechID = tipID;
		Data.curTechType = tipType;
		Data.showTip = true;
		
		if (tipType == 0) {
			if (!Data.tipStatus[tipID]) {
				if ( Data.curTechID != 12) {
					Data.tipStatus[tipID] = true;
				}
				enableTimer = false;
				switch (tipID) {
					
				case 0:
					techTip = Text.splitString("本手机对划屏操作响应生涩|所以手指$无须$划过屏幕上的水果|$因地制宜，玩法不变，乐趣多多哟！$ ", "|", 795);
					break;
					
				case 1: 
					techTip = Text.splitString("点击屏幕$任意区域$即可$挥刀$", "|", 795);
					break;
					
				case 2:
					techTip = Text.splitString("只需$点击$屏幕$任意区域$|游戏会$自动选择$当前$最佳方向$挥刀", "|", 795);
					break;
				case 3: 
					techTip = Text.splitString("清零前切出3次连环命中即可形成1次出击", "|", 750);
					Data.tipStatus[4] = true;
					break;
				case 5: 
					Data.tipStatus[13] = true;
					Data.tipStatus[14] = true;
					Data.tipStatus[15] = true;
					
					break;
				case 7:
					countDaoChangBt++;
					break;
					
				case 6:
					techTip = Text.splitString("疯狂水果阵来喽~", "|", 750);
					break;
					
				case 13:
					for (int i = 0; i < fruits.size(); i++) {
						if (fruits.get(i).fruitType == Fruit.FRUIT_BOMB) {
							bombIndex = i;
						}
					}
					techTip = Text.splitString("如果恰好在最多水果的直线上就会引爆，误切3个炸弹游戏失败", "|", 750);
					break;
					
				default:
					break;
				}
			}
		} else if (tipType == 1) {
			enableTimer = true;
			countTechTip = 30;
			switch (Data.curTechID) {
			case 11:
				techTip = Text.splitString("切爆所有水果", "|", 750);
				break;
				
			default:
				break;
			}
		} else if (tipType == 2) {
			Data.tipStatus[tipID] = true;
			enableTimer = false;
			
			countCharacter = 60;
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
				
			case 15:
				startHit(0);
				if (levelIntroText == null) {
					levelIntroText = new Text();
				}
				levelIntroText.setText("没有水果时的@空挥刀@，会使@冷却槽@满格@过热@，导致短暂时间内无法操作，所以要掌握好@挥刀的节奏@，不要闭着眼睛狂按哦。");
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			default:
				break;
			}
		}
	}
	
	private void closeTechTip() {
		// Hides the tip, restarts the clock, hides the character dialog and drops touch events so
		// that the dismissing tap does not cut.
		Data.showTip = false;
		enableTimer = true;
		countCharacter = -1;
		GSPlay.clearTouchEvent();
	}
	
	private void drawTechBox(Graphics g, int y, int w, int h) {
		// Draws a black box 60 strong with a brown border, centred at x 400; with Config.LowMomery
		// the box is drawn opaque instead.
		if (showSms) {
			
		}
		if (!Config.LowMomery) {
			for (int i = 0; i < 1; i++) {
				Functions.fillRect(400 - w / 2, y, w, h, 0x000000, 60);
			}
			g.setColor(0x3e2918);
			g.drawRect(400 - w / 2 - 1, y - 1, w + 2, h + 2);
			
		} else {
			g.setColor(0x000000);
			g.fillRect(400 - w / 2, y, w, h);
		}
	}
	
	private void drawTechVirLine(Graphics g, int x1, int y1, int w) {
		// Tiles the guide image along a horizontal line every image width plus 3 pixels, and
		// blinks it every 2 frames of countTechTip.
		Res.binUI.loadRawTemp(58);
		if (countTechTip / 2 % 2 == 0) {
			for (int i = 0; i < w / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
				g.drawImage(Res.binUI.imgImageTemp, x1 + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y1, 20);
			}
		}
		
	}
	private void drawTechVirLine(Graphics g, int x1, int y1, int x2, int y2) {
		// Same guide along a slanted line. The ends are swapped so that it runs left to right, and
		// each step moves width + 3 pixels in x with y following the slope, rotated to the line's
		// angle.
		if (x1 > x2) {
			int tempx = x1;
			int tempy = y1;
			x1 = x2;
			y1 = y2;
			x2 = tempx;
			y2 = tempy;
		}
		int degree = Triangle.atan(x1 - x2, y2 - y1);
		Res.binUI.loadRawTemp(58);
		if (countTechTip / 2 % 2 == 0) {
			for (int i = 0; i < (x2 - x1) / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
				g.drawRotateImage(Res.binUI.imgImageTemp, x1 + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y1 - (Res.binUI.imgImageTemp.getWidth() + 3) * (y1 - y2) / (x2 - x1) * i, degree, false);
			}
		}
		
	}
	private void drawCharacterTip(Graphics g) {
		// Runs the character dialog from countCharacter. From 60 down to 57 the character and
		// panel slide in, and from 4 down to 0 they slide out. In between the counter stops at 5
		// until a tap or key below 55 either pages the text or ends it by jumping to 4. Ending it
		// can start the bonus stage or the results, give one WuYing blade on level 6, or return to
		// the map when no lives are left. At -1 the tip closes.
		if (countCharacter >= 0) {
			if (countCharacter > 56) {
				drawSimpleGroup(817 - (60 - countCharacter + 1) * 40, 430, 0, 125);
				Res.binResult.loadRawTemp(16);
				g.drawImage(Res.binResult.imgImageTemp, 400, Res.binResult.imgImageTemp.getHeight() * (countCharacter - 60 + 4) / 4 + 480, 33);
			} else if (countCharacter > 4) {
				GCanvas.AddBtnAndRemoveOld(55, levelIntroX, levelIntroY, 433, 54);
				countSpeak++;
				if (countSpeak == 2147483646) {
					countSpeak = 10;
				}
				int i1;
				if (countSpeak < 10) {
					i1 = countLevel % 3;
				} else {
					i1 = 0;
				}
				i1 = i1 + 125;
				drawSimpleGroup(600, 430, 0, i1);
				Res.binResult.loadRawTemp(16);
				g.drawImage(Res.binResult.imgImageTemp, 400, 480, 33);
				levelIntroText.drawText(levelIntroX, levelIntroY, 1, 20);
				count1++;
				if (count1 == 2147483646) {
					count1 = 0;
				}
				drawPressFive(g, 800, 480, 40);
				if (countCharacter < 55 && (GCanvas.iKeyPress == 55
					    || GCanvas.iKeyPress == 103
					    || GCanvas.iKeyPress == -5
					    || GCanvas.actionDown || GCanvas.actionMove)) {
					GSPlay.clearTouchEvent();
					if (levelIntroText.topLineIndex + levelIntroText.linesInRect < levelIntroText.lines) {
						levelIntroText.topLineIndex += levelIntroText.linesInRect;
					} else {
						countCharacter = 4;
						if (time == 0 && mode == MODE_PLAY) {
							if (gameMode == GameMode_Common) {
								if (!cutBombThisStage) {
									setMode(MODE_BONUS);
								} else {
									setMode(MODE_RESULT);
								}
								scoreCommon = score;
								score = 0;
							}
						} else if (level == 6 && bladeNum[1] == 0) {
							bladeNum[1] = 1;
							Info.setInfo("这把无影刀请您收下，别灰心，再试试看！", -1);
						} else if (life == 0) {
							setMode(MODE_SELECT_LEVEL);
						}
					}
				}
				drawHand(g, 400, 240);
			} else {
				drawSimpleGroup((4 - countCharacter) * 40 + 600, 430, 0, 125);
				Res.binResult.loadRawTemp(16);
				g.drawImage(Res.binResult.imgImageTemp, 400, Res.binResult.imgImageTemp.getHeight() * (4 - countCharacter) / 4 + 480, 33);
			}
			if (countCharacter != 5) {
				countCharacter--;
			}
			if (countCharacter < 0) {
				closeTechTip();
			}
		}
	} 
	
	public void setHand(int fromX, int fromY, int toX, int toY) {
		// Stores the hint hand's path ordered left to right. iCountHand starts at -10, so
		// drawTechHand waits 10 frames before showing it.
		iCountHand = -10;
		iCountHand1 = 0;
		if (fromX < toX) {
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
	public void drawHand(Graphics g, int x, int y) {
		// Draws the tap hand, cycling images 6 to 8 every 3 frames of iCountHand.
		Res.binComman.loadRawTemp(6 + iCountHand / 3 % 3);
		g.drawImage(Res.binComman.imgImageTemp, x, y, 3);
		Res.binComman.loadRawTemp(10);
		g.drawImage(Res.binComman.imgImageTemp, x, y, 20);
		iCountHand++;
		if (iCountHand >= 2147483646) {
			iCountHand = 0;
		}
	}
	public void drawTechHand(Graphics g) {
		// Shows the hint hand at the start point for frames 1 to 11, then moves it 10 pixels per
		// frame along x toward the end point, with y following the slope. After it arrives it
		// waits 45 frames and restarts.
		if (iCountHand > 0) {
			if (iCountHand < 12) {
				Res.binComman.loadRawTemp(6 + iCountHand % 6 / 2);
				g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 3);
				Res.binComman.loadRawTemp(10);
				g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 20);
			} else if (fromX + (iCountHand - 12) * 10 <= toX) {
				Res.binComman.loadRawTemp(6 + iCountHand % 6 / 2);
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
		iCountHand++;
	}

  private void drawTechTip(Graphics g)
  {
    // Draws the current tutorial tip and handles its dismissal. Most type-0 tips close after 5
    // frames on key -5, 55 or 103, or when no fruit is left; tips 0 and 1 turn into type-1
    // follow-ups and tips 2 and 15 into type-2 dialogs. Tip 7 waits for the Daochang button, 12
    // for key 54, and 14 for key -6. A type-1 tip counts down and closes, with tip 0 counting
    // twice as fast. Type 2 draws its marker and then the character dialog.
    if (Data.curTechType == 0)
    {
      int i;
      int m;
      int n;
      switch (Data.curTechID)
      {
      case 0:
        Res.binUI.loadRawTemp(50);
        g.drawImage(Res.binUI.imgImageTemp, 400, 160, 3);
        drawPressFive(g, 400 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 160, 10);
        drawTechHand(g);
        i = Text.getStringWidth(this.techTip[0]) + 10;
        n = 26 * this.techTip.length + 10;
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          setTechTip(Data.curTechID, (byte)1);
        break;
      case 1:
        Res.binUI.loadRawTemp(55);
        g.drawImage(Res.binUI.imgImageTemp, 400, 160, 3);
        drawPressFive(g, 400 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 160, 10);
        drawTechHand(g);
        n = 26 * this.techTip.length + 10;
        m = 480 - n - 1;
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          setTechTip(Data.curTechID, (byte)1);
        break;
      case 2:
        Res.binUI.loadRawTemp(57);
        g.drawImage(Res.binUI.imgImageTemp, 400, 160, 3);
        drawPressFive(g, 45, 52, 24);
        drawTechHand(g);
        i = Text.getStringWidth(this.techTip[0]) + 10;
        n = 26 * this.techTip.length + 10;
        m = 480 - n - 1;
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          setTechTip(Data.curTechID, (byte)2);
        break;
      case 3:
        Res.binUI.loadRawTemp(45);
        g.drawImage(Res.binUI.imgImageTemp, 30 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 35 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 20);
        Res.binUI.loadRawTemp(47);
        g.drawImage(Res.binUI.imgImageTemp, 30, 75, 17);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          closeTechTip();
        break;
      case 5:
        if (this.fruits.size() > 0)
        {
          int y = this.fruits.get(0).y;
          Res.binUI.loadRawTemp(48);
          g.drawImage(Res.binUI.imgImageTemp, 400, this.fruits.get(0).y + 40, 17);
          drawPressFive(g, 400 - Res.binUI.imgImageTemp.getWidth() / 2 - 4 + 24, this.fruits.get(0).y + 35, 24);
          Res.binUI.loadRawTemp(44);
          g.drawImage(Res.binUI.imgImageTemp, this.fruits.get(0).x + 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0), this.fruits.get(0).y, 6);
        }
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          closeTechTip();
        break;
      case 6:
      {
        int y = 220;
        drawTechBox(g, y, 760, 62);
        g.setColor(16776960);
        for (i = 0; i < this.techTip.length; i++)
        {
          Text.drawString(this.techTip[i], 25, y + 5, 20);
          y += 26;
        }
        break;
      }
      case 7:
        Res.binUI.loadRawTemp(49);
        g.drawImage(Res.binUI.imgImageTemp, 795, 375, 40);
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 700 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 380 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
        if (GSPlay.isTouchMovedArea(750, 420, 60, true))
        {
          closeTechTip();
          setMode(MODE_DAOCHANG);
        }
        break;
      case 11:
        Res.binUI.loadRawTemp(59);
        g.drawImage(Res.binUI.imgImageTemp, 340, 340, 33);
        Res.binUI.loadRawTemp(44);
        Functions.drawImage(Res.binUI.imgImageTemp, 340, 400 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 33, 6);
        break;
      case 12:
        Res.binUI.loadRawTemp(42);
        g.drawImage(Res.binUI.imgImageTemp, 400, 340, 33);
        Res.binUI.loadRawTemp(43);
        if (countTechTip % 8 < 4)
          g.drawImage(Res.binUI.imgImageTemp, 580, 220, 3);
        else
          g.drawImage(Res.binUI.imgImageTemp, 580, 220, Res.binUI.imgImageTemp.getWidth() * 3 / 5, Res.binUI.imgImageTemp.getHeight() * 3 / 5, 0, false);
        Res.binUI.loadRawTemp(44);
        Functions.drawImage(Res.binUI.imgImageTemp, 580, 400 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 33, 6);
        if (GCanvas.iKeyPress == 54)
        {
          closeTechTip();
          changeAKStatus();
          Data.tipStatus[12] = true;
        }
        break;
      case 13:
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (GCanvas.actionDown)))
          closeTechTip();
        if (this.fruits.size() > 0)
        {
          Res.binUI.loadRawTemp(45);
          if (this.bombIndex < this.fruits.size())
            Functions.drawImage(Res.binUI.imgImageTemp, this.fruits.get(0).x - 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0), this.fruits.get(0).y - 40 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
          Res.binUI.loadRawTemp(46);
          if (this.bombIndex < this.fruits.size())
            g.drawImage(Res.binUI.imgImageTemp, 400, this.fruits.get(0).y + 25, 17);
          int y = this.fruits.get(0).y + 25 + 25;
          drawTechBox(g, y, GCanvas.font.stringWidth(this.techTip[0]) + 10, this.techTip.length * 26 + 20);
          g.setColor(16776960);
          for (i = 0; i < this.techTip.length; i++)
          {
            Text.drawString(this.techTip[i], 400, y + 5, 17);
            y += 26;
          }
          break;
        }
        // no fruit left: skip the tip counter update
        return;
      case 14:
        drawSoftButton(g, true, false, (byte)0, (byte)0);
        Res.binUI.loadRawTemp(54);
        g.drawImage(Res.binUI.imgImageTemp, 5, 375, 36);
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 60 - (countTechTip / 2 % 2 == 0 ? 2 : 0), 380 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 20, 6);
        if (GCanvas.iKeyPress == -6)
        {
          closeTechTip();
          setMode(MODE_GAMEMENU);
        }
        break;
      case 15:
        drawPressFive(g, 10, 115, 20);
        Res.binUI.loadRawTemp(53);
        g.drawImage(Res.binUI.imgImageTemp, 45, 115, 20);
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 100 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 75 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 0);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103)))
          setTechTip(Data.curTechID, (byte)2);
        break;
      default:
        break;
      }
      countTechTip += 1;
      if (countTechTip >= 2147483646)
        countTechTip = 0;
    }
    else if (Data.curTechType == 1)
    {
      switch (Data.curTechID)
      {
      case 0:
        Res.binUI.loadRawTemp(51);
        g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
        break;
      case 1:
        Res.binUI.loadRawTemp(Data.tipStatus[1] ? 56 : 51);
        g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
      }
      if (countTechTip <= 0)
        closeTechTip();
      else if (Data.curTechID == 0)
        countTechTip -= 2;
      else
        countTechTip -= 1;
    }
    else if (Data.curTechType == 2)
    {
      switch (Data.curTechID)
      {
      case 4:
      {
        int y = 195;
        Res.binUI.loadRawTemp(44);
        Functions.drawImage(Res.binUI.imgImageTemp, 400, y + (count1 / 2 % 2 == 0 ? 2 : 0), 33, 6);
        Res.binUI.loadRawTemp(52);
        g.drawImage(Res.binUI.imgImageTemp, 400, 135, 33);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103)))
          closeTechTip();
        break;
      }
      case 3:
        Res.binUI.loadRawTemp(45);
        g.drawImage(Res.binUI.imgImageTemp, 50 + (count1 / 2 % 2 == 0 ? 2 : 0), 50 + (count1 / 2 % 2 == 0 ? 2 : 0), 20);
        Res.binUI.loadRawTemp(47);
        g.drawImage(Res.binUI.imgImageTemp, 30, 110, 20);
        break;
      case 15:
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 100 + (countCharacter / 2 % 2 == 0 ? 2 : 0), 75, 17, 0);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103)))
          closeTechTip();
        break;
      default:
        break;
      }
      drawCharacterTip(g);
    }
  }

  private void drawGameMenuNew(Graphics g)
  {
    int offset = 0;
    Functions.fillRect(0, 0, 800, 480, 0, 50);
    int i;
    if (count1 < 1000)
    {
      for (i = 0; i < C.GameMenu.length; i++)
      {
        if (count1 == 1)
        {
          Res.binDaochang.loadRawTemp(24 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
        }
        else if (count1 == 2)
        {
          Res.binDaochang.loadRawTemp(19 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
        }
        else if (i == 0)
        {
          Res.binDaochang.loadRawTemp(39);
          Functions.drawPartImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 0, Res.binDaochang.imgImageTemp.getHeight() / 3 * (count1 / 2 % 3), Res.binDaochang.imgImageTemp.getWidth(), Res.binDaochang.imgImageTemp.getHeight() / 3, 3, count1 / 2 % 12 / 3 == 0 ? 0 : count1 / 2 % 12 / 3 == 1 ? 5 : count1 / 2 % 12 / 3 == 2 ? 3 : count1 / 2 % 12 / 3 == 3 ? 6 : 0);
        }
        else
        {
          Res.binDaochang.loadRawTemp(14 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
        if (i == 0)
          g.drawRotateImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, count1 * 5 % 360, false);
        else
          g.drawImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        Res.binSetting.loadRawTemp(3 + i);
        g.drawImage(Res.binSetting.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + 15 + 0 - offset, 17);
        int btnX = GSPlay.mainmenuPos[i][0] - 65;
        int btnY = GSPlay.mainmenuPos[i][1] - 65 - offset;
        GCanvas.AddBtnAndRemoveOld(1000 + i, GSPlay.mainmenuPos[i][0] - 65, GSPlay.mainmenuPos[i][1] - offset - 65, 130, 130);
        if ((Info.isShown()) || (!GSPlay.isTouchMovedArea(GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 65, true)))
          continue;
        this.iSelGM = i;
        count1 = 1000;
        GCanvas.actionMove = false;
        GCanvas.ClearBtn();
        Info.clearKey();
      }
      if (!isFight)
        drawLoadTip(GCanvas.g, "过关条件：" + C.LevelIntro[level], 800, 60, 4073752, 16182219);
      count1 += 1;
      // count1 999 loops back to 100, so the idle animation never reaches the exit frames by
      // itself.
      if (count1 == 999)
        count1 = 100;
    }
    else
    {
      for (i = 0; i < C.GameMenu.length; i++)
      {
        if (count1 <= 1001)
        {
          Res.binDaochang.loadRawTemp(14 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        else if (count1 == 1002)
        {
          Res.binDaochang.loadRawTemp(19 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        else if (count1 == 1003)
        {
          Res.binDaochang.loadRawTemp(24 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        if ((i == this.iSelGM) && (count1 > 1001))
        {
          g.drawRotateImage(Res.binFruits.loadRawTemp(18 + (GSPlay.mainmenuFruit[i] - 1) * 2), GSPlay.mainmenuPos[i][0] - (i == 0 ? -50 - (count1 - 1002) * 20 : (count1 - 1002) * 10 + 20), GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - offset, count1 * 30 % 360, false);
          g.drawRotateImage(Res.binFruits.loadRawTemp(19 + (GSPlay.mainmenuFruit[i] - 1) * 2), GSPlay.mainmenuPos[i][0] + (i == 0 ? -50 - (count1 - 1002) * 20 : (count1 - 1002) * 10 + 20), GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - offset, count1 * 30 % 360, false);
        }
        else
        {
          Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
          g.drawImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + (count1 - 1000) * 20 - offset, 3);
        }
      }
      if (Info.isShown())
      {
        if (Info.isKeyYes())
        {
          if (this.iSelGM == 1)
          {
            Info.clearKey();
            startGame(level, isFight);
          }
          else if (this.iSelGM == 4)
          {
            Info.clearKey();
            setMode(MODE_SELECT_LEVEL);
          }
          return;
        }
        if (Info.isKeyNo())
          count1 = 0;
      }
      else
      {
        if (count1 == 1007)
        {
          switch (C.GameMenu[this.iSelGM])
          {
          case 13:
            Info.setInfo("确定返回上级？", "是", "否");
            useAK = (iCountAK >= 1000);
            saveGame();
            break;
          case 6:
            gs.setMode(6);
            break;
          case 7:
            gs.setMode(7);
            break;
          case 12:
            setMode(2);
            break;
          case 11:
            if (!GSPlay.isActived)
              Info.setInfo("修行之旅第3关后解锁", -1);
            else
              Sound.stop();
            break;
          case 14:
            startGame(level, isFight);
            break;
          default:
            break;
          }
          Sound.playShortSound(R.raw.se_juice0);
        }
        count1 += 1;
      }
    }
  }

  private void drawGameMenu(Graphics g)
  {
    drawGame(g);
    drawGameMenuNew(g);
  }

    public static void drawBox(Graphics g, int x, int y, int w, int h, int type)
    {
        imgBoxCon = Res.binComman.loadRawTemp(type == 0 ? 4 : 3);
        imgBoxSide = Res.binComman.loadRawTemp(5);
        if (imgBoxCon != null)
        {
            if (w >= imgBoxCon.getWidth() * 2 && w > 800) w = 800;
            if (h > 480) h = 480;
            g.setColor(0xdabb7e);
            g.fillRect(x + 30, y + 30, w - 60, h - 60);
            int i;
            for (i = 0; i < (h - imgBoxCon.getHeight() * 2) / imgBoxSide.getWidth() + 1 && h >= imgBoxCon.getHeight() * 2; i++)
            {
                Functions.drawImage(imgBoxSide, x + 9, imgBoxCon.getHeight() + y + imgBoxSide.getWidth() * i, 20, 6);
                Functions.drawImage(imgBoxSide, x + w - 9, imgBoxCon.getHeight() + y + imgBoxSide.getWidth() * i, 24, 5);
            }
            for (i = 0; i < (w - imgBoxCon.getWidth() * 2) / imgBoxSide.getWidth() + 1 && w >= imgBoxCon.getWidth() * 2; i++)
            {
                Functions.drawImage(imgBoxSide, imgBoxCon.getWidth() + x + imgBoxSide.getWidth() * i, y + 7, 20, 0);
                Functions.drawImage(imgBoxSide, imgBoxCon.getWidth() + x + imgBoxSide.getWidth() * i, y + h - 6, 36, 3);
            }
            g.drawImage(imgBoxCon, x, y, 20);
            Functions.drawImage(imgBoxCon, x + w, y, 24, 2);
            Functions.drawImage(imgBoxCon, x, y + h, 36, 1);
            Functions.drawImage(imgBoxCon, x + w, y + h, 40, 3);
        }
        else
        {
            g.setColor(0xc99d60);
            g.fillRect(x, y, w, h);
            g.setColor(0xdabb7e);
            g.fillRect(x + 2, y + 2, w - 4, h - 4);
        }
    }

    private void drawStartStory(Graphics g)
    {
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        g.fillRect(0, 155, 800, 170);
        count2++;
        if (count2 == 0x7ffffffe)
        {
            count2 = 0;
        }
        if (GCanvas.actionMove)
        {
            GCanvas.iKeyPress = 55;
        } else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
        {
            Sound.playShortSound(R.raw.se_cut0);
        }
        GCanvas.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
        if (count1 / 2 < 31)
        {
            drawSimpleGroup(400, 240, 0, count1 / 2 + 128);
        } else
        {
            drawSimpleGroup(400, 240, 0, 31 + 125);
        }
        if ((count2 / 2) % 5 < 3)
            GSPlay.drawDCStr(g, "划动屏幕继续", 400, 460, 33, 0xffffff, 0);
        if (count1 / 2 < 4)
            count1++;
        else if (count1 / 2 == 4)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 9)
            count1++;
        else if (count1 / 2 == 9)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 13)
            count1++;
        else if (count1 / 2 == 13)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 17)
            count1++;
        else if (count1 / 2 == 17)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 25)
            count1++;
        else if (count1 / 2 == 25)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 31)
            count1++;
        else if (count1 / 2 == 31)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                startGame(iLevelSel, false);
        }
    }

    private void drawCompleted(Graphics g)
    {
        GCanvas.clearScreen(0);
        if (GCanvas.actionMove)
        {
            GCanvas.iKeyPress = 55;
        } else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
        {
            Sound.playShortSound(R.raw.se_cut0);
        }
        GCanvas.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
        if (count1 / 2 < 31)
        {
            drawSimpleGroup(400, 240, 0, count1 / 2 + 18);
        } else
        {
            drawSimpleGroup(400, 240, 0, 31 + 18);
        }
        count2++;
        if (count2 == 0x7ffffffe)
        {
            count2 = 0;
        }
        if ((count2 / 2) % 5 < 3)
            GSPlay.drawDCStr(g, "划动屏幕继续", 400, 478, 33, 0xffffff, 0);
        if (count1 / 2 < 4)
            count1++;
        else if (count1 / 2 == 4)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 5)
            count1++;
        else if (count1 / 2 == 5)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 7)
            count1++;
        else if (count1 / 2 == 7)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 9)
            count1++;
        else if (count1 / 2 == 9)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 13)
            count1++;
        else if (count1 / 2 == 13)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 15)
            count1++;
        else if (count1 / 2 == 15)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 20)
            count1++;
        else if (count1 / 2 == 20)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 25)
            count1++;
        else if (count1 / 2 == 25)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 28)
            count1++;
        else if (count1 / 2 == 28)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 30)
            count1++;
        else if (count1 / 2 == 30)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 32)
            count1++;
        else if (count1 / 2 == 32)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                setMode(MODE_SELECT_LEVEL);
        }
        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
        {
            Sound.playShortSound(R.raw.se_cut0);
        }
    }

    private void selectLevel(int levelTemp)
    {

        if (levelTemp < 0)
            levelTemp = 0;
        else if (levelTemp > 23)
            levelTemp = 23;
        iLevelSel = levelTemp;
        iLevelIndex = iLevelSel - 2;
        if (iLevelIndex < 0)
            iLevelIndex = 0;
        else if (iLevelIndex > 19)
            iLevelIndex = 19;
        if (levelIntroText == null)
            levelIntroText = new Text();

		/* 设置关卡开始前的提示语 */
        String str = (iLevelSel < 14 && iLevelSel != 1) ? C.LevelIntro[iLevelSel] + "即可过关，" + C.unlockLevel[iLevelSel] : C.LevelIntro[iLevelSel] + "即可过关";
        levelIntroText.setText(new String(levelStatus[iLevelSel] != Level_Locked ? str : "？？？？？？？？？？"));
        levelTip = new String(levelStatus[iLevelSel] != Level_Locked ? str : "？？？？？？？？？？");

        if (iLevelSel == 1 && Data.tipStatus[9])
        {
            Data.tipStatus[9] = true;
        }
        levelIntroText.setScrollWidth(0);
        levelIntroText.splitByRect(433, 9 + 45);
    }

    private void drawLevelLine(Graphics g, int x0, int y0, int x1, int y1)
    {
        g.setColor(0xffffff);
        int lineNum = 3;
        for (int i = 0; i < lineNum; i++)
        {
            g.drawLine(x0 - 1 + i, y0 - 1 + i, x1 - 1 + i, y1 - 1 + i);
        }
        g.drawLine(x0, y0, x1, y1);
    }

    /**
     * Must run before drawTaskBonus, which reads taskBonus.
     */
    public void initTaskBonus(int level)
    {
        // 该关奖励的影刀类型和数量
        taskBonus = getBonus(level);

        if (!GSPlay.isActived)
        {
            if (level == 2)
            {
                iCountAK = 1000;
            }
        }
    }

    private void drawTaskBonus(Graphics g, int level, int x, int y)
    {
        // 获取得到的能量剑
        Res.binLevel.loadRawTemp(taskBonus[0] + 32 - 1);
        g.drawImage(Res.binLevel.imgImageTemp, x, y, 20);
        String temp = (taskBonus[0] == 1 ? "火" : (taskBonus[0] == 2 ? "无" : (taskBonus[0] == 3 ? "冰" : ""))) + " 影刀 X " + taskBonus[1];
        Text.drawDCStr(GCanvas.font_Small, g, temp, Res.binLevel.imgImageTemp.getWidth() + x + 10, y, 20, 0, 0);

        // 解锁哪个能量剑
        if (level < 14)
        {
            if (UNLOCK_TASK[level] > 0)
            {
                Res.binLevel.loadRawTemp(UNLOCK_TASK[level]);
                g.drawImage(Res.binLevel.imgImageTemp, x, y + 30, 20);
                Text.drawDCStr(GCanvas.font_Small, g, " 解锁", Res.binLevel.imgImageTemp.getWidth() + x + 10, y + 30, 20, 0, 0);
            }
        }
    }

    private void drawSelectLevel(Graphics g)
    {
        Res.binLevel.loadRawTemp(3);
        g.drawImage(Res.binLevel.imgImageTemp, 0, 0, 20);

        Res.binComman.loadRawTemp(9, (byte) -1, 68);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        Res.binLevel.loadRawTemp(40);
        g.drawImage(Res.binLevel.imgImageTemp, 0, 0, 20);

        Res.binLevel.loadRawTemp(12);
        g.drawImage(Res.binLevel.imgImageTemp, 800, 0, 24);
        GSPlay.drawDCStr(g, "最高得分:", 400, 5, 24, 0xfef45b, 0xff9600, 0x492b13);
        Res.binResult.loadRawTemp(10);
        drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 410, 5, 20);


        for (int i = 0; i < 24; i++)
        {
            if (levelStatus[i] == Level_Passed && i < 23)
            {
                drawLevelLine(g, LevelPos[i][0], LevelPos[i][1], LevelPos[i + 1][0], LevelPos[i + 1][1]);
            }
            if (levelStatus[i] == Level_Passed)  // 已完成
            {
                Res.binLevel.loadRawTemp(6);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1], 3);
                Res.binLevel.loadRawTemp(7);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0] - 3, LevelPos[i][1] - 3, 36);
            } else if (levelStatus[i] == Level_Unlocked)  //当前关
            {

                Res.binLevel.loadRawTemp(8);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1], 3);

                Res.binLevel.loadRawTemp(4);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1], 33);
                Res.binLevel.loadRawTemp(41);
                Functions.drawPartImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1] - 50, Res.binLevel.imgImageTemp.getWidth() * ((countLevel / 2) % 9) / 9, 0, Res.binLevel.imgImageTemp.getWidth() / 9, Res.binLevel.imgImageTemp.getHeight(), 33);
                drawHand(g, LevelPos[i][0], LevelPos[i][1]);
            }
            GCanvas.AddBtnAndRemoveOld(0x1000 + i, LevelPos[i][0] - 25, LevelPos[i][1] - 25, 50, 50);
            if (!Info.isShown() && !showTask)
            {
                if (GCanvas.iKeyUp >= 0x1000 && GCanvas.iKeyUp < 0x1000 + 24)
                {
                    iLevelSel = GCanvas.iKeyUp - 0x1000;
                    if (iLevelSel > 9) x = 400 - w;
                    else x = 400;
                    if (levelStatus[iLevelSel] != Level_Locked)
                    {
                        Sound.playShortSound(R.raw.se_cut0);
                        initTaskBonus(iLevelSel);
                        if (levelIntroText == null) levelIntroText = new Text();
                        levelIntroText.setText(C.LevelIntro[iLevelSel], GCanvas.font_Small);
                        levelIntroText.setScrollWidth(0);
                        levelIntroText.splitByRect(w - 80, 20 + 40);
                        showTask = true;
                        GCanvas.ClearBtn();
                        GSPlay.clearTouchEvent();
                    }
                }
            }
        }
        if (needUnlockLevel)
        {
            if (countLevel == 14)
                unlockLevel(level);
            else if (countLevel >= 15 && countLevel <= 19)
                drawSimpleGroup(LevelPos[smLevel][0], LevelPos[smLevel][1], 0, countLevel + 236 - 15);
            if (countLevel == 19)
                needUnlockLevel = false;
        }
        if (showTask)
        {
            GCanvas.ClearBtnAre();
            GameMain.drawBox(g, x, y, w, h, 1);
            String str = (iLevelSel + 1) + "." + LevelName[iLevelSel];
            Text.drawDCStr(g, str, x + w / 2, y + 12, 17, 0xc5ff00, 0x132d00);
            Functions.fillRect(x + 15, y + 50, w - 30, 28, 0xa2834e, 70);
            Text.drawDCStr(g, GCanvas.font_medium, "完成条件", x + 20, y + 50, 20, 0x0, 0x776039);
            levelIntroText.drawText(GCanvas.font_Small, x + 40, y + 84, 20, false, 5, true, true, 0, null);

            if (TASK_TIP[iLevelSel] > 0)
            {
                int iTippointX = x + 40, iTippointY = y + 124;
                Text.drawDCStr(GCanvas.font_Small, g, "（水果提示:", iTippointX, iTippointY, 20, 0x3e2918, 0x3e2918);
                Res.binLevel.loadRawTemp(TASK_TIP[iLevelSel]);
                iTippointX += GCanvas.font_Small.stringWidth("（水果提示：");
                g.drawImage(Res.binLevel.imgImageTemp, iTippointX, iTippointY + 10, 6);
                iTippointX += 22;
                if (iLevelSel == 19)
                {
                    Res.binLevel.loadRawTemp(30);
                    g.drawImage(Res.binLevel.imgImageTemp, iTippointX + 8, iTippointY + 10, 6);
                    iTippointX += 22;
                    Text.drawDCStr(GCanvas.font_Small, g, "）", iTippointX, iTippointY, 20, 0x3e2918, 0x3e2918);
                } else
                    Text.drawDCStr(GCanvas.font_Small, g, "）", iTippointX, iTippointY, 20, 0x3e2918, 0x3e2918);
            }
            Functions.fillRect(x + 15, y + 146, w - 30, 28, 0xa2834e, 70);
            Text.drawDCStr(g, GCanvas.font_medium, "任务奖励", x + 20, y + 146, 20, 0x0, 0x776039);
            drawTaskBonus(g, iLevelSel, x + 40, y + 180);

            if (levelStatus[iLevelSel] == Level_Unlocked || levelStatus[iLevelSel] == Level_Passed || levelStatus[23] == Level_Passed)
            {
                Res.binLevel.loadRawTemp((countLevel % 15) < 8 ? 35 : 36);
                g.drawImage(Res.binLevel.imgImageTemp, x + w / 2, y + h - 40, 3);
                Res.binLevel.loadRawTemp(38);
                g.drawImage(Res.binLevel.imgImageTemp, x + w / 2, y + h - 40, 3);
                GCanvas.AddBtnAndRemoveOld(-6, x + w / 2 - 78, y + h - 40 - 25, 150, 50);
                if (GCanvas.iKeyPress == -6)
                {
                    if (iLevelSel == 0)
                    {
                        startGame(iLevelSel, false);
                        return;
                    } else
                    {
                        startGame(iLevelSel, false);
                        return;
                    }
                }
            } else if (levelStatus[iLevelSel] == Level_Passed)
            {
                Res.binLevel.loadRawTemp(37);
                g.drawImage(Res.binLevel.imgImageTemp, x + w / 2, y + h - 40, 3);
            }
            if (GSPlay.isTouchMovedArea(400, 240, 400, true))
            {
                showTask = false;
            }

        }
        GCanvas.AddBtnAndRemoveOld(-7, 700, 0, 100, 80);
        if (GCanvas.iKeyPress == -7)
        {
            Sound.playShortSound(R.raw.se_cut0);
            gs.setMode(4);
        }
        countLevel++;
        if (countLevel >= Integer.MAX_VALUE - 1)
            countLevel = 0;
    }

    public void startGame(int lev, boolean fight)
    {
        level = lev;
        isFight = fight;
        setMode(MODE_LOAD);

    }
		
		private void drawBlade(Graphics g)
		  {
		    if (bladeType == BLADE_WUYING || fruitsCuting.size() > 0)
		    {

		      if (bladeType == BLADE_WUYING)
		      {
		        BG_Y = 0;
		        if (countBladeWuYing < 2)
		        {
		          if (countBlade == 2)
		          {
		            countBladeWuYing++;
		            BG_Y = 10;

		            tempTriangle = Triangle.atan(
		                          WuYingPos[countBladeWuYing + 1][0] - WuYingPos[countBladeWuYing][0],
		                          WuYingPos[countBladeWuYing][1] - WuYingPos[countBladeWuYing + 1][1]);

		            countBlade = 5;
		          }
		        }
		        else if (countBladeWuYing == 2)
		        {
		          if (countBlade == 0)
		          {
		            countBladeWuYing = -1;
		          }
		        }
		        if (countBlade > 0)
		        {
		          paintBlade(g, WuYingPos[countBladeWuYing][0], WuYingPos[countBladeWuYing][1],
		                    WuYingPos[countBladeWuYing + 1][0], WuYingPos[countBladeWuYing + 1][1],
		                    bladeColor[bladeType][0], bladeColor[bladeType][1],
		                    bladeColor[bladeType][2], false);
		        }
		      }
		      else
		      {
		        if (countBlade > 0 || (countBlade == 0 && mode == MODE_TEST_AI))
		        {
		          paintBlade(g, startX, startY, endX, endY, bladeColor[bladeType][0],
		                    bladeColor[bladeType][1], bladeColor[bladeType][2], false);
		        }
		      }

		    }

		  }

	
	/**
	 * Finds which fruits lie on the stroke from Knife's end point to the current touch point and
	 * sorts their indices by x. The result is stored in maxPointers, or null when nothing is
	 * hit.
	 */
	public boolean findLineAI_Touch()
	  {

		    isHuiXinYiJi = true;

		    int fruitsOnScreen = 0;
		    int i;
		    for (i = 0; i < fruits.size(); i++)
		    {
		      if (fruits.get(i).onTheScreen)
		      {
		        fruitsOnScreen++;
		      }
		    }

		    fruitOnTheScreen = new int[fruitsOnScreen];

		    int off = 0;
		    for (i = 0; i < fruits.size(); i++)
		    {
		      if (fruits.get(i).onTheScreen)
		      {
		        fruitOnTheScreen[off++] = i;
		      }
		    }

		    if (fruitsOnScreen > 0)
		    {
		      int[] line = new int[fruits.size()];

		      int temp = 0;

		      fX = Knife.endX;
		      fY = Knife.endY;

		      for (i = 0; i < fruits.size(); i++)
		      {
		        if (IsOnline1(fruits.get(i), fX, fY, GCanvas.moveX, GCanvas.moveY))
		        {
		          if (fruits.get(i).x >= Math.min(fX, GCanvas.moveX) - fruits.get(i).r
		                    && fruits.get(i).y >= Math.min(fY, GCanvas.moveY) - fruits.get(i).r
		                    && fruits.get(i).x <= Math.max(fX, GCanvas.moveX) + fruits.get(i).r
		                    && fruits.get(i).y <= Math.max(fY, GCanvas.moveY) + fruits.get(i).r)
		          {
		            line[temp] = i;
		            temp++;
		          }
		        }
		      }

		      if (temp > 0)
		      {
		        maxPointers = new int[temp];
		        for (int l = 0; l < temp; l++)
		        {
		          maxPointers[l] = line[l];
		        }

		        for (int m = 0; m < maxPointers.length - 1; m++)
		        {
		          for (int n = m + 1; n < maxPointers.length; n++)
		          {
		            if (fruits.get(maxPointers[n]).x < fruits.get(maxPointers[m]).x)
		            {
		              int a = maxPointers[m];
		              maxPointers[m] = maxPointers[n];
		              maxPointers[n] = a;
		            }
		          }
		        }

		        if (fruits.get(maxPointers[(0)]).x == fruits.get(maxPointers[maxPointers.length - 1]).x)
		        {
		          for (int m = 0; m < maxPointers.length - 1; m++)
		          {
		            for (int n = m + 1; n < maxPointers.length; n++)
		            {
		              if (fruits.get(maxPointers[n]).y < fruits.get(maxPointers[m]).y)
		              {
		                int a = maxPointers[m];
		                maxPointers[m] = maxPointers[n];
		                maxPointers[n] = a;
		              }
		            }
		          }
		        }

		        // Returns true only when the line crosses 3 or more fruits. maxPointers still
		        // holds the sorted hits either way.
		        if (maxPointers.length < 3)
		        {
		          isHuiXinYiJi = false;
		        }



		        return isHuiXinYiJi;
		      }
		      else
		      {
		        maxPointers = null;
		        isHuiXinYiJi = false;
		        return false;
		      }

		    }
		    else
		    {
		      maxPointers = null;
		      isHuiXinYiJi = false;
		      return false;
		    }

		  }

	
	public void drawBladeTouch(Graphics g)
	  {

	    if (bladeType != BLADE_AK)
	    {
	      Knife.Draw(g);
	    }
	    else
	    {
	      if (GCanvas.actionMove)
	      {

	        if (countBladeWuYing == -1)
	        {
	          paintBlade(g, fX, fY, GCanvas.moveX, GCanvas.moveY, bladeColor[bladeType][0],
	                    bladeColor[bladeType][1], bladeColor[bladeType][2], true);
	        }

	      }

	    }

	  }
	
	private void startHit(int hitType)
    {
      Fruit.speedLevel = hitType + 2;
      hitTime = 0;
      this.hitType = Math.min(5, hitType);
      proDragon = proDragonFruit[this.hitType];
      resetCombo(false);
      hitMaxNum = Math.max(hitMaxNum, hitType);
    }

    private void resetCombo(boolean needClearTime)
    {
      comboNum = 0;
      comboTime = 0;
      if (needClearTime)
      {
        hitTimeCount = 0;
      }
    }

    private void drawCutTip(Graphics g)
    {

      if (hitTime >= 0 && hitTime < 12)
      {
        Res.binUI.loadRawTemp(92 + hitType);

        if (hitTime < 2)
        {
          g.drawImage(Res.binUI.imgImageTemp, 400, 480 - hitTime * 480 / 4, 3);
        }
        else if (hitTime < 10)
        {
          g.drawImage(Res.binUI.imgImageTemp, 400, 150, 3);
        }
        else if (hitTime < 12)
        {
          g.drawImage(Res.binUI.imgImageTemp, 400, 150 - (hitTime - 10) * 480 / 4, 3);
        }

        if (hitTime >= 2 && hitTime < 10)
        {
          if (enableTimer || showSms)
          {
            hitTime++;
          }

        }
        else
        {
          hitTime++;
        }

        if (hitTime == 1)
        {
          GCanvas.clearScreen(colorHit[this.hitType]);
        }

      }

    }

    
private void paintBlade(Graphics g, int startX, int startY, int endX, int endY, int color1,
          int color2, int color3, boolean touchMove)
    {
      if (bladeType <= 3)
      {

        if (bladeType == BLADE_FIRE)
        {
          BG_Y = 0;
          if (countBlade == 5 || countBlade == 3)
          {
            BG_Y = 10;
          }
        }

        int[] temp = Tools.getPathXY(startX, startY, endX, endY, 20, (touchMove ? 45 : 30)
                    - countBlade * 5);
        int tempEndX = temp[0];
        int tempEndY = temp[1];

        int[] temp0 = Tools.getPathXY(startX, startY, endX, endY, 10, 6 - countBlade * 3);
        int tempStartX = temp0[0];
        int tempStartY = temp0[1];

        int[] temp1 = Tools.getPathXY(tempStartX, tempStartY, tempEndX, tempEndY, 5, 4);
        int tempX = temp1[0];
        int tempY = temp1[1];

        int[] temp2 = Tools.getArcXY(tempX, tempY, bladeWidth + 2,
                    Triangle.get0_359Angle(tempTriangle + 90));

        int[] temp3 = Tools.getArcXY(tempX, tempY, bladeWidth + 2,
                    Triangle.get0_359Angle(tempTriangle - 90));

        int[] temp4 = Tools.getArcXY(tempX, tempY, bladeWidth - 1,
                    Triangle.get0_359Angle(tempTriangle + 90));

        int[] temp5 = Tools.getArcXY(tempX, tempY, bladeWidth - 1,
                    Triangle.get0_359Angle(tempTriangle - 90));

        int[] temp6 = Tools.getArcXY(tempX, tempY, bladeWidth - 5,
                    Triangle.get0_359Angle(tempTriangle + 90));

        int[] temp7 = Tools.getArcXY(tempX, tempY, bladeWidth - 5,
                    Triangle.get0_359Angle(tempTriangle - 90));

        g.setColor(color1);
        g.fillTriangle(tempStartX, tempStartY, temp2[0], temp2[1], tempEndX, tempEndY);
        g.fillTriangle(tempStartX, tempStartY, temp3[0], temp3[1], tempEndX, tempEndY);

        g.setColor(color2);
        g.fillTriangle(tempStartX, tempStartY, temp4[0], temp4[1], tempEndX, tempEndY);
        g.fillTriangle(tempStartX, tempStartY, temp5[0], temp5[1], tempEndX, tempEndY);

        g.setColor(color3);
        g.fillTriangle(tempStartX, tempStartY, temp6[0], temp6[1], tempEndX, tempEndY);
        g.fillTriangle(tempStartX, tempStartY, temp7[0], temp7[1], tempEndX, tempEndY);

      }

      if (bladeType > 0)
      {

        if (bladeType < 4)
        {
          switch (countBlade)
          {
            case 5:
              int[] pointer5 = Tools.getPathXY(startX, startY, endX, endY, 10, 0);

              bladeEffect[0] = new BladeEffect(bladeType, pointer5[0], pointer5[1]);
              break;
            case 4:
              int[] pointer4 = Tools.getPathXY(startX, startY, endX, endY, 10, 2);
              bladeEffect[1] = new BladeEffect(bladeType, pointer4[0], pointer4[1]);
              break;
            case 3:
              int[] pointer3 = Tools.getPathXY(startX, startY, endX, endY, 10, 4);
              bladeEffect[2] = new BladeEffect(bladeType, pointer3[0], pointer3[1]);
              break;
            case 2:
              int[] pointer2 = Tools.getPathXY(startX, startY, endX, endY, 10, 6);
              bladeEffect[3] = new BladeEffect(bladeType, pointer2[0], pointer2[1]);
              break;
            case 1:
              int[] pointer1 = Tools.getPathXY(startX, startY, endX, endY, 10, 8);
              bladeEffect[4] = new BladeEffect(bladeType, pointer1[0], pointer1[1]);
              break;
          }

        }
        else
        {

          if (showSms && smsIndex == 0)
          {
            int[] pointerStart = new int[2];
            int[] pointerEnd = new int[2];

            switch (countBlade)
            {

              case 5:
                pointerStart = new int[2];
                pointerStart[0] = startX;
                pointerStart[1] = startY;
                pointerEnd = Tools.getPathXY(startX, startY, endX, endY, 10, 2);
                break;
              case 4:
                pointerStart = Tools.getPathXY(startX, startY, endX, endY, 10, 2);
                pointerEnd = Tools.getPathXY(startX, startY, endX, endY, 10, 4);
                break;
              case 3:
                pointerStart = Tools.getPathXY(startX, startY, endX, endY, 10, 4);
                pointerEnd = Tools.getPathXY(startX, startY, endX, endY, 10, 6);
                break;
              case 2:
                pointerStart = Tools.getPathXY(startX, startY, endX, endY, 10, 6);
                pointerEnd = Tools.getPathXY(startX, startY, endX, endY, 10, 8);
                break;
              case 1:
                pointerStart = Tools.getPathXY(startX, startY, endX, endY, 10, 8);
                pointerEnd = Tools.getPathXY(startX, startY, endX, endY, 10, 10);
                break;
            }

            addAKEffect(pointerStart[0], pointerStart[1], pointerEnd[0], pointerEnd[1]);
          }

        }

      }

      if (countBlade > 0)
      {
        if (!touchMove)
        {
          countBlade--;
        }
        else
        {
          if (countBlade <= 2)
          {
            if ((++temp) == 2)
            {
              countBlade--;
              temp = 0;
            }
          }
          else
          {
            countBlade--;
          }
        }

        if (countBlade == 0)
        {
          fX = 0;
          fY = 0;
        }

      }

    }

    public void addAKEffect(int startX, int startY, int endX, int endY)
    {
      if (iCountAK < 1000)
      {
        return;
      }
      bladeType = BLADE_AK;
      int length = Math.max(Math.abs(endX - startX), Math.abs(endY - startY));
      if (length < AKEffectOffset)
      {
        BladeEffect bladeTemp = new BladeEffect(bladeType, endX, endY);
        bladeEff.add(bladeTemp);
      }
      else
      {
        for (int i = 0; i < length / AKEffectOffset; i++)
        {
          int[] pointerTemp = Tools.getPathXY(startX, startY, endX, endY, 10, (i + 1) * 10
                        / (length / AKEffectOffset));
          BladeEffect bladeTemp = new BladeEffect(bladeType, pointerTemp[0], pointerTemp[1]);
          bladeEff.add(bladeTemp);
        }
      }
    }

    
    
    public void drawTime(Image img, int splitNum, int min, int sec, int x, int y)
    {
      int ox = 0;
      int numW = img != null ? img.getWidth() / splitNum : 8;

      drawNumber(img, min / 10, splitNum, 0, x + ox, y, 20);
      ox += numW;
      drawNumber(img, min % 10, splitNum, 0, x + ox, y, 20);
      ox += numW - 2;
      if (img != null)
      {
        GSPlay.drawPartImage(GCanvas.g, img, x + ox, y, numW * 10, 0, numW, img.getHeight(), 20);
      }
      else
      {
        GCanvas.g.drawString("：", x + ox, y, 20);
      }

      ox += 10;
      drawNumber(img, sec / 10, splitNum, 0, x + ox, y, 20);
      ox += numW;
      drawNumber(img, sec % 10, splitNum, 0, x + ox, y, 20);
    }

    public static void drawNumber(Image img, int num, int splitCount, int type, int x, int y,
              int anchor)
    {
      if (img != null)
      {
        int sy = (img.getHeight() >> 1) * 0;
        if (num != 0)
        {
          while (num > 0)
          {
            GSPlay.drawPartImage(GCanvas.g, img, x, y, num % 10 * img.getWidth() / splitCount, sy, img
                        .getWidth()
                        / splitCount, img.getHeight(), anchor);
            num /= 10;
            x -= img.getWidth() / splitCount;
          }
        }
        else
        {
          GSPlay.drawPartImage(GCanvas.g, img, x, y, 0, sy, img.getWidth() / splitCount, img.getHeight(),
                    anchor);
        }
      }
      else
      {
        if (num != 0)
        {
          while (num > 0)
          {
            GCanvas.g.drawString("" + num % 10, x, y, anchor);
            num /= 10;
            x -= 0x18;
          }
        }
        else
        {
          GCanvas.g.drawString("0", x, y, anchor);
        }
      }
    }

    public static void drawNumber2(Image img, int num, int splitCount, int type, int x, int y,
              int anchor)
    {
      int count = MathUtils.getNumDigits(num);
      int sy = (img.getHeight() >> 1) * 0;
      if (num == 0)
      {
        GSPlay.drawPartImage(GCanvas.g, img, x, y, 0, sy, img.getWidth() / splitCount, img.getHeight(),
                  anchor);
      }
      else
      {
        int i = x + img.getWidth() * count / splitCount;
        while (num > 0)
        {
          GSPlay.drawPartImage(GCanvas.g, img, i, y, num % 10 * img.getWidth() / splitCount, sy, img
                      .getWidth()
                      / splitCount, img.getHeight(), anchor);
          num /= 10;
          i -= img.getWidth() / splitCount;
        }
      }
    }

    public static void drawNumber3(Image img, int num, int splitCount, int type, int x, int y,
              int anchor)
    {
      int count = MathUtils.getNumDigits(num);
      int sy = (img.getHeight() >> 1) * 0;
      if (num == 0)
      {
        GSPlay.drawPartImage(GCanvas.g, img, x, y, 0, sy, img.getWidth() / splitCount, img.getHeight(),
                  anchor);
      }
      else
      {
        int i = x + img.getWidth() * count / splitCount;
        while (num > 0)
        {
          GSPlay.drawPartImage(GCanvas.g, img, i, y, (num % 10 + 1) * img.getWidth() / splitCount, sy, img
                      .getWidth()
                      / splitCount, img.getHeight(), anchor);
          num /= 10;
          i -= img.getWidth() / splitCount;
        }
      }
    }

    public static void drawNumber3(Image img, int num, int splitCount, int type, int x, int y,
              float rW, float rH, int anchor)
    {
      int count = MathUtils.getNumDigits(num);
      int sy = (img.getHeight() >> 1) * 0;
      if (num == 0)
      {
        GCanvas.g.drawImage(img, x, y, rW, rH, 0, sy, img.getWidth() / splitCount, img.getHeight());
      }
      else
      {
        int i = (int) (x + count * (img.getWidth() * rW / splitCount));
        while (num > 0)
        {
          GCanvas.g.drawImage(img, i, y, rW, rH,
                    (num % 10 + 1) * img.getWidth() / splitCount, sy, img.getWidth() / splitCount,
                    img.getHeight());
          num /= 10;
          i -= img.getWidth() / splitCount;
        }
      }
    }

    public static void drawSimpleGroup(int x, int y, int rf, int index)
    {
      Res.sg.loadRawGroup(index);

      Res.sg.draw(
                x - ((rf == 2) ? (Res.sg.getWidth() - Res.sg.getOffsetX())
                          : Res.sg.getOffsetX()), y - Res.sg.getOffsetY(), rf);
    }

    // RMS
	
	
	public void loadGame()
	  {
	    scoreHigh = GCanvas.readRMSValue(100, 0);

	    bladeNum[0] = GCanvas.readRMSValue(660, 0);
	    bladeNum[1] = GCanvas.readRMSValue(724, 0);
	    bladeNum[2] = GCanvas.readRMSValue(788, 0);

	    smLevel = GCanvas.readRMSByte(545);

	    for (int i = 0; i < 24; i++)
	    {
	      levelStatus[i] = (byte) GCanvas.readRMSValue(161, i);
	    }

	    for (int index = 0; index < blade.length; index++)
	    {
	      blade[index] = GCanvas.readRMSValue(849, index) == 1 ? true : false;
	    }
	   blade[1] = true;
	   blade[3] = true;
	    for (int i = 0; i < Data.tipStatus.length; i++)
	    {
	      Data.tipStatus[i] = GCanvas.readRMSValue(897, i) == 1 ? true : false;
	    }

	    if (levelStatus[0] == Level_Locked)
	    {
	      levelStatus[0] = Level_Unlocked;
	    }

	    GSPlay.isActived = GCanvas.readRMSByte(625) == 1;
	   GSPlay.smsLevelNum = GCanvas.readRMSByte(641);

	    // 音量设置读取
	    GCanvas.soundGain = GCanvas.readRMSByte(65);
	    GCanvas.shortSoundGain = GCanvas.readRMSByte(81);

	    useAK = GCanvas.readRMSByte(49) == 1;

	    if (useAK)
	    {
	      iCountAK = 1100;
	    }

	   System.out.println("load useAK ====" + useAK);

	    boolean newGame = false;
	    firstrumn = GCanvas.readRMSByte(1);
	    if (GCanvas.readRMSValue(1, 0) == 0)
	    {
	      firstrumn = 1;
	      newGame = true;
	      GCanvas.writeRMSValue(firstrumn, 1, 0);
	      GCanvas.SaveRMS();
	    }

	    if (newGame)// 新游戏 默认音效100
	    {
	      GCanvas.shortSoundGain = 100;
	      GCanvas.soundGain = 100;
	      saveSoundGain();
	      saveGame();
	    }

	  }

	  public static void saveGame()
	  {
	    GCanvas.writeRMSByte((byte) firstrumn, 1);
	    GCanvas.writeRMSValue(scoreHigh, 100, 0);

	    GCanvas.writeRMSValue(bladeNum[0], 660, 0);
	    GCanvas.writeRMSValue(bladeNum[1], 724, 0);
	    GCanvas.writeRMSValue(bladeNum[2], 788, 0);

	    GCanvas.writeRMSByte((byte) smLevel, 545);

	    for (int i = 0; i < 24; i++)
	    {
	      GCanvas.writeRMSValue(levelStatus[i], 161, i);
	    }

	    for (int i = 0; i < blade.length; i++)
	    {
	      GCanvas.writeRMSValue(blade[i] ? 1 : 0, 849, i);
	    }

	    for (int i = 0; i < Data.tipStatus.length; i++)
	    {
	      GCanvas.writeRMSValue(Data.tipStatus[i] ? 1 : 0, 897, i);
	    }

	    GCanvas.writeRMSByte((byte) (useAK ? 1 : 0), 49);

	   System.out.println("save useAK ====" + useAK);

	    GCanvas.writeRMSByte((byte) (GSPlay.isActived ? 1 : 0), 625);
	   GCanvas.writeRMSByte((byte) GSPlay.smsLevelNum, 641);

	    GCanvas.SaveRMS();
	  }

	  public void resetGame()
	  {

	    firstrumn = 0;
	    scoreHigh = 0;

	    smLevel = 0;

	    for (int i = 0; i < 24; i++)
	    {

	      if (i == 0)
	      {
	        levelStatus[i] = Level_Unlocked;
	      }
	      else
	      {
	        levelStatus[i] = Level_Locked;
	      }
	    }

	    for (int i = 0; i < blade.length; i++)
	    {
	      blade[i] = false;
	    }
	    blade[1] = true;

	    for (int i = 0; i < Data.tipStatus.length; i++)
	    {
	      Data.tipStatus[i] = false;
	    }

	    for (int i = 0; i < bladeNum.length; i++)
	    {
	      bladeNum[i] = 0;
	    }

	    saveGame();
	    GCanvas.SaveRMS();

	  }
	
	public static void saveSoundGain() {
		GCanvas.writeRMSByte((byte) GCanvas.soundGain, 65);
		GCanvas.writeRMSByte((byte) GCanvas.shortSoundGain, 81);
		GCanvas.SaveRMS();
	}

	public final static float getGap(float x1, float y1, float x2, float y2){
		return (float)Math.pow(Math.pow(x1 - x2, 2.0) + Math.pow(y1 - y2, 2.0), 0.5);
	}

	public void _pointerMoved(int x, int y){
		if (GSPlay.mode == 8 || GSPlay.mode == 7 || (
				GSPlay.mode == 5 && mode == 2 && Data.curTechType != 0 &&
				(Data.curTechID == 1 || Data.curTechID == 2 || Data.curTechID == 5)
				) || mode == 4 || showSms)return;
		
		addtime = System.currentTimeMillis();
		if(Data.showTip && Data.curTechType == 0 && (Data.curTechID == 11 || Data.curTechID == 7 || Data.curTechID == 12) || countBladeWuYing != -1)return;
		byte t = 0;
		countAddScore++;
		
		if(countBladeWuYing == -1){
			if(GSPlay.mode == 5 && (mode == MODE_PLAY && iCountAK > 1000 && iCountAK < 10000)){
				t = 4;
			}else{
				t = BLADE_DEFAULT;
			}
			useBlade(t);
		}
		
		if(Knife.endX != x || Knife.endY != y){
			if(Math.abs(Knife.endX - x) < 10 && Math.abs(Knife.endY - y) < 10){
				return;
			}
			tempTriangle = Triangle.atan((x - Knife.endX), (Knife.endY - y));
			if(mode == MODE_PLAY && !GCanvas.bPause)doCut(true);
			fX = Knife.endX;
			fY = Knife.endY;
			
			if(bladeType == BLADE_AK){
				addAKEffect(fX, fY, x, y);
			}
		}
		
		// long strokes play the cut sound effect
		if(getGap(Knife.endX, Knife.endY, x, y) > 40 && bladeType != BLADE_AK){
			Sound.playShortSound(R.raw.se_cut0);
		}

		Knife.Add(x, y);
	}

	public void _pointerPressed(int x, int y){
		countAddScore = 0;
	}

	public void initShake(){
		gs.cv.setOnShakeListener(this);
	}

	private void changeAKStatus() {
		if (iCountAK < 1000) {
			iCountAK = 1000;
			
		} else if (iCountAK < 10000) {
			iCountAK = 10000;
			GSPlay.clearTouchEvent();
		}
		Sound.playShortSound(R.raw.se_ak);
	}

	@Override
	public void onShake(){
		if (mode == MODE_PLAY && supportShake)
		if(level > 1 || Data.curTechID >= 12 || Data.tipStatus[12]){
			if(Data.curTechID == 12 && !Data.tipStatus[12]){
				closeTechTip();
				Data.tipStatus[12] = true;
				blade[3] = true;
			}
			if(System.currentTimeMillis() - lasttime < 2000){
				lasttime = System.currentTimeMillis();
				return;
			}
			lasttime = System.currentTimeMillis();
			if(Data.showTip || countCharacter >= 0 || GCanvas.bPause){
				return;
			}

			changeAKStatus();
		}
	}
	
	public static void 	drawSmsWait(){
		if(imgSmsWait == null){
			Bin binLogo = Bin.getBin("logo",0);
			imgSmsWait = binLogo.loadRawTemp(0);
		}
		GCanvas.clearScreen(0xffffff);
		GCanvas.g.drawImage(imgSmsWait,400,240,3);
	}
}
