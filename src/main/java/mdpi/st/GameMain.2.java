package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import mdpi.com.digitalcolor.bin.Bin;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.Font;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener {
	public static int mode;
	private int prevmode = -1;
	private int nextmode = -1;
	
	public static Font font_mini = new Font(12);
	
	private int score = 0;
	private int scoreTotal = 0;
	public static int scoreHigh = 0;
	private int scoreShow = 0;
	private int scoreBonus = 0;
	private int scoreCommon = 0;
	
	private byte gameMode = 0;
	private boolean initWhenChange = true;

	public static byte[] levelStatus; // 关卡完成情况
	public static int smLevel;
	private static final boolean[] levelNewMap;
	public static int level;
	
	private int time;
	public static boolean enableTimer;
	private static boolean isHuiXinYiJi;
	
	public static byte bladeType;
	boolean updateScoreThisTime = false;
	private boolean hasSpecialFruit = false;
	private boolean hasSpecialFruit1 = false;
	private int[] 			getMaxPointers = null;
	private int addSocreOffset = 0;
	private boolean cutBombThisStage = false;
	int countBladeWuYing = -1;
	
	public static int effectCrazyTime = 0;
	public static int effectIceTime = 0;
	public static int effectDoubleTime = 0;
	private static int bombR = 24;
	private int probability_BOMB = 0;
	private int probability_CRAZY = 0;
	private int probability_DOUBLE = 0;
	private Image goldImg2,goldImg;
	
	public static int 				count1					= 0;
	public static int 				count2					= 0;
	private static int 				cntLoading;
	private static int timeGroup;
	private String dot;

	private int life;
	private int lifeCount;
	private int hitNum;									//命中个数
	private int hitTime;								//命中时间
	private int comboTime;
	private BladeEffect[] bladeEffect;
	
	boolean needUpload;
	boolean needShowCompleted;
	public boolean needUnlockLevel;
	int countBlade;
	private int proDragon;								// 生成火龙概率参数
	private static int[] probabilityDouble;				// 生成双倍香蕉概率参数
	private static int[] probabilityCrazy;
	private static int[] probabilityBomb;				// 生成炸弹概率参数
	private static int[] proDragonFruit;				// 生成火龙果的概率参数
	private static int probabilityWatermelon;
	public static byte GType;			// 是否为新关卡地图,1为新地图,0为旧地图
	public static Rectangle[] baffleRectangle;			// 地图阻碍区域
	int ex,ey,ew,eh;
	public int fX;
	public int fY;
	int gmFontW;
	int iCountBonus;
	int iCountReady;
	int iCountResult;
	int KeyPressTimeCD;
	public Text[] txtDaochang;
	private int countDaochang;
	private int countCharacter;
	private int countLevel;
	private int countSpeak;
	private boolean showTask;
	private int bladeSel;
	private boolean achieve;
	private int comboNumWhenIce;
	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsCuting = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);
	private BladeList bladeTable = new BladeList(11, 10);
	GSPlay gs;
	private int hitMaxNum;
	private boolean cutAllBombs;
	private boolean cutAllWatermelon;
	private boolean cutAllTomato;
	private boolean cutFiveFruits;
	private int useIce;
	private int useFire;
	private boolean cutSixFruits;
	private int firstCut;
	private boolean cutAllCommanFruits;
	private boolean cutAllSpecialFruits;
	private boolean cutSevenFruits;
	private boolean useWuYing;
	private boolean cutAllDoubleBanana;
	private boolean cutAllCrazyBanana;
	private int useFireCutBomb;
	private boolean cutHuolongguo;
	private boolean cutEightFruits;
	private boolean cutAllStrawberry;
	private boolean cutAllStarfruit;
	private boolean cutAllDragonfruit;
	private boolean cutNineFruits;
	private boolean cutTenFruits;
	/**
	 * 解锁条件
	 */
	private boolean completed(int level) {
		boolean temp = false;
		// Each case is the clear condition for that level. Levels 16, 18 and 20 compare against
		// scoreHigh, so this must run before the high score is updated. Levels outside 0..23
		// return false.
		switch (level) {
		case 0: 
			temp = true;
			break;
		case 1:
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
			if (scoreTotal >= 2000 && useFireCutBomb >= 5) {
				temp = true;
			}
			break;
		case 22 :
			temp = cutTenFruits;
			break;
		case 23 :
			if (scoreTotal == 0 && cutAllBombs) {
				temp = true;
			}
			break;
		}
		// levelStatus 1 means unlocked but not yet cleared, so the unlock prompt fires only the
		// first time; temp is tested first, so a false result never indexes the array.
		if (temp && levelStatus[level] == 1) { // 解锁新关卡，弹出提示
			needUnlockLevel = true;
		}
		System.out.println("第"+level+"关卡 ========================= " + temp);
		return temp;
	}
	
	/**
	 * Marks level as cleared (2) and opens the next one (1), so levelStatus needs at least 24
	 * entries. Out-of-range levels are ignored.
	 */
	private void unlockLevel(int level) {
		if (level < 0 || level > 23) {
			return;
		}
		levelStatus[level] = 2;
		if (level < 23) {
			levelStatus[level + 1] = 1;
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
		// The cutAll flags start true and the counters at zero, so a condition counts as met
		// unless something during the stage clears it.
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
	
	public void _changeMode() {
		if (nextmode >= 0) {
			GCanvas.ClearBtn();
			prevmode = mode;	
			mode = nextmode;
			nextmode = -1;
			// With init false the mode switches without leaving the old mode or setting up the new
			// one; the flag is set back so the next change initialises again.
			if (!initWhenChange) {
				initWhenChange = true;
				return ;
			}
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
				// count1 is static, so this.count1 and count1 are the same field; it ends at -2
				// here, not 0.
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
				if (Data.curTechID != 7 || Data.tipStatus[7]) {
					enableTimer = true;		//是否显示计时
				}
				gs.cv.startSensor();
				Sound.loopMusic(R.raw.bgm_long);
				// Coming back from pause (7) skips setup, so the running game keeps its fruits,
				// score and time.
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
				gameMode = 0;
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
				scoreShow = scoreCommon;
				// scoreTotal must be set before completed(), which reads it; updateScoreThisTime
				// is taken before scoreHigh changes in this method.
				scoreTotal = scoreCommon + score;
				//判定完成
				achieve = life == 0 ? false:completed(level);
				needUpload = false;
				//判定结局
				needShowCompleted = achieve && level == 23 && levelStatus[level] != 2;
				saveGame();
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
		bladeType = 0;
		probability_BOMB = 0;
		probability_CRAZY = 0;
		probability_DOUBLE = 0;
		effectCrazyTime = 0;
		effectIceTime = 0;
		effectDoubleTime = 0;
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
		// Only mode 0 resets life, score and the clear conditions; mode 1 keeps them and only sets
		// time to 150.
		if (gameMode == 0) {
			life = 3;
			lifeCount = -1;
			scoreCommon = 0;
			score = 0;
			// Level 0 or 1 gets 30 * 15 = 450, other levels 60 * 15 = 900.
			time = (level < 2 ? 30 : 60) * 15;
			resetCompleted();
		} else if (gameMode == 1) {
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
		// Fresh arrays on each call, so one level's overrides never carry into the next level.
		// proDragonFruit has six entries, the others seven.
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
			// probabilityWatermelon is static and this method does not reset it, so calling it for
			// another level leaves 10 in place.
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
			// Going to bonus (5) or pause (7) keeps the UI and juice caches and the sensor
			// running, so play can resume without reloading.
			if (mode == 5 || mode == 7) {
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
		// Case 2 has no break, so leaving play always falls through here and also clears the
		// daochang cache, whatever the next mode is.
		case 8:
			if (Res.binDaochang != null) {
				Res.binDaochang.clearCache();
			}
			break;
		case 3: 
			Res.binUI.clearCache();
			break;
		case 5:
			// The bonus bin is disposed and then loaded again at once; after dispose the field is
			// null, so the reload always runs and the next bonus starts from a fresh bin.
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
	
	public void setMode(int imode) {
		setMode(imode, true);
	}
	/**
	 * Only records the request; the switch happens on the next _changeMode call. init false skips
	 * both leave and setup.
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
	
	public static boolean IsOnline(Fruit p, Fruit pt1, Fruit pt2) {
		boolean flag = false;
		int l = distPointToLineSqr(p, pt1, pt2);
		Debug.print(l);
		// Compares squared distances: a bomb always uses bombR 24 (576), other fruit their own r,
		// e.g. r 20 gives 400.
		int _r = p.fruitType == 14 ? bombR * bombR : p.r * p.r;
			if (l <= _r) {
				// A cut more than 5 px from the centre (squared 25) clears isHuiXinYiJi; a closer
				// one leaves it as it was.
				if (l > 25) {
					isHuiXinYiJi = false;
				}
					flag = true;
			} else {
				flag = false;
			}
		return flag;
	}
	
	public static boolean IsOnline1(Fruit f, int x0, int y0, int x1, int y1) {
		boolean flag = false;
		int l = distPointToLineSqr(f, x0, y0, x1, y1);
		Debug.print(l);
		// Same test with a 5 px margin on fruit: r 20 gives 25 * 25 = 625; bombs stay at 576.
		int _r = f.fruitType == 14 ? bombR * bombR : (f.r + 5) * (f.r + 5);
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
	
}
