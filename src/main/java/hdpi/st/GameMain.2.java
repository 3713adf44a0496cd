package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import hdpi.com.digitalcolor.bin.Bin;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener {
	public static int mode;
	private int prevmode = -1;
	private int nextmode = -1;
	public static GSPlay gs;
	public static int scoreHigh = 0;

	public static int count1 = 0;
	public static int count2 = 0;
	int ex, ey, ew, eh;
	int gmFontW = 0;

	private int score = 0;
	private int scoreTotal = 0;
	private int scoreShow = 0;
	private int scoreBonus = 0;
	private int scoreCommon = 0;
	private byte gameMode = 0;

	private static int probabilityWatermelon;
	public static byte GType;
	private static int cntLoading;
	private static int timeGroup;

	public static boolean enableTimer;
	int countBlade;
	private int bladeSel;
	int iCountBonus;
	int iCountReady;
	int iCountResult;
	private int countCharacter;
	private int countLevel;
	private int countSpeak;

	private boolean initWhenChange = true;

	private String dot;
	private Image goldImg, goldImg2;
	private boolean showTask;

	public int fX, fY;

	public static int smLevel;
	public static int level;
	public static Rectangle[] baffleRectangle;
	public static byte bladeType = 0;
	public static int effectCrazyTime = 0;
	public static int effectIceTime = 0;
	public static int effectDoubleTime = 0;
	boolean updateScoreThisTime = false;
	private int comboTime;
	private int hitTime;
	private int hitNum;
	private boolean hasSpecialFruit = false;
	private boolean hasSpecialFruit1 = false;
	private static boolean isHuiXinYiJi;
	private int[] getMaxPointers = null;
	private int proDragon;
	private int addSocreOffset = 0;
	private boolean cutBombThisStage = false;
	int countBladeWuYing = -1;
	private boolean achieve;
	private int lifeCount;
	private int life;
	private int time;
	private int probability_BOMB = 0;
	private int probability_CRAZY = 0;
	private int probability_DOUBLE = 0;

	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsCuting = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);
	private BladeList bladeTable = new BladeList(11, 10);

	private BladeEffect[] bladeEffect;

	private static int[] probabilityDouble;
	private static int[] probabilityCrazy;
	private static int[] probabilityBomb;
	private static int[] proDragonFruit;
	private static int bombR = 24;

	public static byte[] levelStatus; // 0不可用，1可用未通关，2已通关
	private static final boolean[] levelNewMap;
	public boolean needUnlockLevel;
	boolean needUpload;
	private boolean cutAllBombs;
	private boolean cutAllDoubleBanana;
	private boolean cutAllCrazyBanana;
	private boolean cutAllTomato;
	private boolean cutAllDragonfruit;
	private boolean cutAllStrawberry;
	private boolean cutAllWatermelon;
	private boolean cutAllStarfruit;
	private boolean cutAllCommanFruits;
	private boolean cutFiveFruits;
	private int useIce;
	// 是否使用过火刀
	private int useFire;
	private boolean cutSixFruits;
	private boolean cutSevenFruits;
	private boolean cutEightFruits;
	private boolean cutNineFruits;
	private boolean cutTenFruits;
	private boolean useWuYing;
	private int comboNumWhenIce;

	private boolean cutAllSpecialFruits;
	private int firstCut;
	private int countDaochang;
	public Text[] txtDaochang;
	int KeyPressTimeCD;
	private boolean cutHuolongguo;
	// 用火刀切掉的炸弹的个数
	private int useFireCutBomb;
	private int hitMaxNum;
	boolean needShowCompleted;

	/**
	 * Applies a mode queued by setMode. It runs the leave-mode cleanup for the old mode, then the
	 * setup for the new one.
	 */
	public void _changeMode() {
		if (nextmode >= 0) {
			GCanvas.ClearBtn();
			prevmode = mode;
			mode = nextmode;
			nextmode = -1;
			// With init false the mode swaps without leave-mode cleanup or setup, and the flag is
			// restored so the next switch initialises again.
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
				dot = "";
				count1 = 0;
				count2 = 1;
				count1 = -2;
				cntLoading = -1;
				clearAllBin();
				if (Config.loadingWithEffect) {
					Res.binLoading = Res.getBin(Res.binLoading, "loading", 7);
				}
				C.loadTip = C.LoadTip[GCanvas.NextInt(1, C.LoadTip.length) - 1];
				countCharacter = -1;
				break;
			case 2: // 游戏中
				// The timer stays off while tech tip 7 is current and not yet shown.
				if (Data.curTechID != 7 || Data.tipStatus[7]) {
					enableTimer = true;
				}
				gs.cv.startSensor();
				Sound.loopMusic(R.raw.bgm_long);
				// Returning from pause (7) skips setup so the running round carries on.
				if (prevmode != 7) {
					if (gameMode == 1) {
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
				gameMode = 0;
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
				scoreShow = scoreCommon;
				scoreTotal = scoreCommon + score;
				// Losing every life fails the task outright, whatever the score.
				if (life == 0)
					achieve = false;
				else
					achieve = completed(level);

				needUpload = false;

				// Reads levelStatus before saveGame and before the level is marked cleared (2), so
				// it is true only the first time the last level is beaten.
				needShowCompleted = achieve && level == 23 && levelStatus[level] != 2;
				saveGame();
				// Compared after saveGame, against whatever scoreHigh holds at that point.
				updateScoreThisTime = scoreTotal > scoreHigh;
				gs.marqueenX = 400;
			}
				break;
			case 7: // 暂停
				Sound.stop();
				Res.binSetting = Bin.getBin("setting", 26);
				// Width of the resume label, used to lay out the pause menu.
				gmFontW = GCanvas.font.stringWidth("继续游戏");
				enableTimer = false;
				gs.marqueenX = 400;
				break;
			case 8: { // 道场
				txtDaochang = new Text[4];
				for (int i = 0; i < 4; i++) {
					txtDaochang[i] = new Text();
					txtDaochang[i].setText(C.bladeIntro[i] + "，" + C.bladeUnlock[i], GCanvas.font_Small);

					txtDaochang[i].setScrollWidth(0);
					// Wraps each dojo intro into a 150 x 60 box with no scrolling.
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
			// scoreTotal is scoreCommon + score here, so this checks that score alone reaches 200.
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
		// Passes only if nothing was scored and cutAllBombs is still true.
		case 23:
			if (scoreTotal == 0 && cutAllBombs)
				rt = true;
			break;
		}
		// Only a level that is open but not yet cleared (1) asks to be unlocked, so replaying a
		// cleared level never unlocks again.
		if (rt && levelStatus[level] == 1) {
			needUnlockLevel = true;
		}
		System.out.println("第" + level + "关卡 ========================= " + rt);
		return rt;
	}

	private void unlockLevel(int level) {
		if (level >= 0 && level <= 23) {
			levelStatus[level] = 2;
			// The last level has no successor, so index 24 is never written.
			if (level < 23) {
				levelStatus[level + 1] = 1;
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

	/**
	 * The cutAll flags start true and the counters start at 0, so each task flag stays true unless
	 * play clears it.
	 */
	private void resetCompleted() {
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
		GType = 0;
		// levelNewMap selects GType 1 for this level.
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
		bladeType = 0;

		probability_BOMB = 0;
		probability_CRAZY = 0;
		probability_DOUBLE = 0;
		effectCrazyTime = effectIceTime = effectDoubleTime = 0;
		isHuiXinYiJi = false;
		getMaxPointers = null;
		comboTime = -1;
		hitTime = -1;
		scoreShow = 0;
		addSocreOffset = 0;

		hitNum = 0;
		resetCombo(true);
		proDragon = 0;

		Fruit.speedLevel = 1;
		Fruit.speedOffset = 1;

		if (gameMode == 0) // 闯关模式
		{
			life = 3;
			lifeCount = -1;
			scoreCommon = score = 0;
			// Levels 0 and 1 get 30 * 15 = 450, later levels 60 * 15 = 900.
			time = (level < 2 ? 30 : 60) * 15;
			resetCompleted();
		} else if (gameMode == 1) // 练习模式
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
		GCanvas.actionDown = false;
		GCanvas.actionMove = false;
		GCanvas.actionUp = false;
		countBlade = 0;
		fX = fY = 0;
	}

	private void initBaffleRectangle(int level) {

		baffleRectangle = null;

	}

	/**
	 * The tables are rebuilt with defaults on every call, so an override from an earlier level
	 * never leaks into the next one.
	 */
	private void newLeveSystem() {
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
			// Only level 4 assigns this here, and other levels keep whatever value it already
			// holds.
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
			// Going to bonus (5) or pause (7) keeps the play caches and the sensor running, so the
			// game can resume without reloading.
			if (mode != 5 && mode != 7) {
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
			if (Res.binBonus != null) {
				Res.binBonus.dispose(true);
				Res.binBonus = null;
			}
			// The bonus data is disposed and then loaded fresh for the next use.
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
		setMode(imode, true);
	}

	/**
	 * Only records the request, and _changeMode applies it.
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
		}
	}

	public static boolean IsOnline(Fruit p, Fruit pt1, Fruit pt2) {
		boolean onLine = false;

		int lineDistSqr = distPointToLineSqr(p, pt1, pt2);

		Debug.print(lineDistSqr);
		// Compares squared distances to avoid a square root. Bombs (type 14) use the fixed bombR
		// instead of their own radius.
		if (lineDistSqr <= (p.fruitType == 14 ? bombR * bombR : p.r * p.r)) {
			// A hit more than 5 px off centre clears isHuiXinYiJi.
			if (lineDistSqr > 5 * 5) {
				isHuiXinYiJi = false;
			}
			onLine = true;
		}

		return onLine;
	}

	public static boolean IsOnline1(Fruit f, int x0, int y0, int x1, int y1) {
		boolean onLine = false;

		int lineDistSqr = distPointToLineSqr(f, x0, y0, x1, y1);

		Debug.print(lineDistSqr);
		// Pads the fruit radius by 5, so r = 20 gives a threshold of 25 * 25 = 625.
		if (lineDistSqr <= (f.fruitType == 14 ? bombR * bombR : (f.r + 5) * (f.r + 5))) {
			if (lineDistSqr > 5 * 5) {
				isHuiXinYiJi = false;
			}
			onLine = true;
		}

		return onLine;
	}

	public static boolean isOnLine(int x0, int y0, int x1, int y1, int srcx, int srcy, int radius) {
		// radius is compared with a squared distance, so it must be passed already squared.
		return distPointToLineSqr(x0, y0, x1, y1, srcx, srcy) <= radius;
	}

	/*
	 * 点(srcx, srcy)到直线(x0, y0)-(x1, y1)的距离的平方
	 */
	public static int distPointToLineSqr(int x0, int y0, int x1, int y1, int srcx, int srcy) {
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
			// Squared perpendicular distance to the infinite line through both points, not to the
			// segment, so points beyond either end can still count as on the line. The division
			// truncates. For the line (0,0)-(10,0) and the point (5,3): distSqr = 100, cross =
			// -30, 900 / 100 = 9. cross * cross stays within int only while |cross| is below
			// 46341.
			return Math.abs(cross * cross / distSqr);
		}
	}
}
