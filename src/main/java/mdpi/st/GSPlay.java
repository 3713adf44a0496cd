/*
 * Runs the game's top-level screens as a mode state machine driven once per frame. setMode only
 * records a request in nextmode and initWhenChange; _changeMode applies it at the next frame
 * boundary, clearing buttons and touch state, running leave and enter setup (loading resource
 * bins, starting music, building help text) and then letting PubCode react. _paint then dispatches
 * on mode to a painter that both draws and reads input from GCanvas (iKeyPress, the touch flags
 * and positions), usually ending by requesting another mode. Mode 5 hands each frame to GameMain,
 * which applies its own pending mode, keys and painting the same way. The static frame counters
 * count1 and count2, together with iSel and mainMenuIndex, carry animation and selection state
 * between frames. The class also answers dialog, pay and SMS billing callbacks by re-enabling
 * system pause and passing results to GameMain.
 */
package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

import main.STA;

import mdpi.com.digitalcolor.bin.PalettedParam;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.group.SimpleGroup;
import mdpi.com.digitalcolor.group.SimpleGroups;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.Font;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.IHttp;
import mdpi.com.digitalcolor.pub.IInfo;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.SoundPlayer;
import mdpi.com.digitalcolor.pub.Text;
import mdpi.com.digitalcolor.text.TextContainer;
import mdpi.com.digitalcolor.text.TextPainter;
import mdpi.com.digitalcolor.text.TextUtil;

public class GSPlay implements IHttp, IInfo, IPay, WebNetEvent {
	/** 按键个数*/
	final static public int KeyListCount = 20;
	public final static int PRISE_YUANJIA = 12;
	public final static String cpServiceId = "";
	public final static String cpId	= "" ;
	public final static String fid = "1000";
	public final static String sender = "202";
	/** 包Id**/
	public final static String packageId = "";
	final static public int MoveFTP = 5;
	public static GameMain gmain;
	public static int smsLevelNum;
	public static boolean isActived;
	public static final int ThreadID_PC_THINK = 1;
	public static final boolean needActive = false;
	public static int mode;
	public static double shakeValue;
	/**
	 * Mirrors PRISE_YUANJIA; getPrise returns the same value 12 as its own literal, so changing
	 * the price means changing both.
	 */
	public static final int prise = PRISE_YUANJIA;
	public static SoundPlayer sndCover;
	public static int SmsFontColor = 0, fontColorBack = 0xffffff;
	public static int nextmode = -1, prevmode = -1; // 上一幕和下一幕,-1为无下一幕
	/**
	 * Frames since the last pointer press: _paint increments it, _pointerPressed sets it back to
	 * 0, and it wraps to 0 just below Integer.MAX_VALUE.
	 */
	public static int iCountMove = 0;
	public static int[] countArr = new int[]{0, 1, 2, 1};
	private static boolean initWhenChange = true; //改其为上一mode或下一mode时,是否初始化mode
	public static int alphaTriangleY = 77;
	public static int alphaTriangleX = 210;
	private final int mmDiscount = 6;
	/**
	 * Centres of the five main-menu items on the 480x320 screen; index i also picks
	 * mainmenuFruit[i] (image in binFruits) and mainmenuFont[i] (label image in binCover), and
	 * drawMainMenu registers a 130x130 button centred on each point.
	 */
	public static int[][] mainmenuPos = new int[][] {{205, 90}, {70, 90}, {340, 90}, {137, 225}, {272, 225}};
	public static int[] mainmenuFruit = new int[] {5, 6, 11, 2, 10};
	public static int[] mainmenu1Fruit = new int[] {18, 19, 4, 20};
	public static int[] mainmenuFont = new int[] {4, 10, 9, 11, 8};
	private String[] keyNames = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#",
			"", "", "", "", "", "", "" };
	public static boolean isInExit = true;
	/**
	 * Offsets for the start screen's curtain transition: y01/y02 for curtain phases 1, 14 and 16,
	 * y11/y12 for phases 2 and 17, y30 for the triangle-only phases.
	 */
	private int y01 = 68, y02 = 120, y11 = 28, y12 = 160, y30 = 138;
	public static int LoadingColorOffset = 0;
	public static byte activeIndex = -1;
	public static PalettedParam PalettedParams[] = {
		new PalettedParam(new int[] { 0x2A3C, 0x131C }, new int[] { 0x400078, 0x1D0136 }),
		new PalettedParam(new int[] { 0x2A3C, 0x131C }, new int[] { 0x6E0200, 0x200400 }),
		new PalettedParam(new int[] { 0x2A3C, 0x131C }, new int[] { 0x574500, 0x221400 }),
		new PalettedParam(new int[] { 0x2A3C, 0x131C }, new int[] { 0x2A3C, 0x131C })
};
	/**
	 * Computed once when the class initialises, so GCanvas.font must already exist then; the +1
	 * keeps the divisor at least one for any non-negative width.
	 */
	private static final int NumCharPerLine = 480
	/ (GCanvas.font.stringWidth("") + 1);
	/**
	 * Shared frame counters: _changeMode zeroes both on every initialised mode change, painters
	 * advance count1 for their animations and jump it to 1000 to start the menu exit animation,
	 * and count2 drives the recommendation screen's fade-in.
	 */
	public static int count1 = 0, count2 = 0;
	public static boolean canGotGift = false;
	public static boolean isTestForEgame = false;
	public static int lastGotGiftDate;
	public static int nowGotGiftDate;
	private byte[] TextBytes;
	private Image imgTrans;
	private int fontH;
	private int screenH;
	private int cntFont;
	private int anchorH;
	private int anchorV;
	private int[] se;
	private Text txtHelp;
	private int iCountGameRec1, iCountGameRec2;
	public static TextPainter txtPHelp;
	private Text txtSmsInfo;
	private int rf;
	private int iSel;
	private int iChoose;
	private int iLineAll;
	private int iPageAll;
	private int iCurPage;
	private Image imgLast;
	/**
	 * Trail of the light point that runs round the recommended picture: 16 {x, y} pairs, index 0
	 * being the head; created lazily on the first tall-layout frame of paint_GameRecommend.
	 */
	int[][] rect;
	private int unit = 10;
	/**
	 * Text shown by mode 122; introStr2 is shown by mode 119. Both are built once, when the object
	 * is created, from getPrise.
	 */
	private String introStr = "" + getPrise() + "";
	private String introStr2 = "" + getPrise() + "元\n\n点击“确认”按钮确认购买。\n中国移动";
	private int cntConnect = 0;
	public	static TextContainer	txtCHelp;
	private int tY = 0;
	/**
	 * Current x of whichever marquee is being drawn; all drawMarquee overloads share and move it,
	 * and init_GameRecommend sets it to 446.
	 */
	public int marqueenX = 240;
	/**
	 * Which arrow of the recommendation screen is nudged 5 px outward: 1 the left, 2 the right, 0
	 * neither; paint_GameRecommend clears it each frame before reading keys, so a nudge lasts one
	 * frame.
	 */
	private int ArrowLRCount = 0;
	private boolean isQuit;
	boolean toRecommandFromQuit = false;		//是否从退出时显示游戏推荐
	private int iRecommendIndex = 1;
	private final int iTitleHeight = 22;
	//更多游戏
	private String str_moregame[][] = new String[][] {{"真实明星斗地主","","",}, 
			{"最新高智能版本","中国象棋强势","",}, 
			{"","","",}};
	boolean use_Image_GameRec = true;
	/**
	 * Border box the light point travels round (rrx1, rry1 top-left; rrx2, rry2 bottom-right) and
	 * its current step per move, each step being 2 px along one axis.
	 */
	int rrx1 = 0,rry1 = 0,rrx2 = 0,rry2 = 0,rstepx = 0,rstepy = 0;
	final int steps = 2;
	final int speed = 3;
	private final String DOWN_URL[] = new String[] {
		"",
        "",
        "",
		};
	private String[] strMainMenu = new String[] { "", "", "", "", "", "", "" };
	private String txt = "";
	private boolean useMMImageTitle = true;
	private int[][] mainmenu1Pos = new int[][] {{60, 120}, {180, 120}, {300, 120}, {420, 120}};
	/**
	 * Holds two positions only when C.MainMenu2 has exactly two entries; otherwise it is empty,
	 * and any page-2 drawing that indexes it would fail.
	 */
	private int[][] mainmenu2Pos = C.MainMenu2.length == 2 ? new int[][] {{150, 140}, {300, 140}} : new int[][] {};
	/**
	 * Anchor values stepped through by the anchor test screen, paired by index with STR_ANCHOR_H
	 * and STR_ANCHOR_V for the on-screen labels.
	 */
	private int[] ANCHOR_H = new int[] { 4, 1, 8 };
	private int[] ANCHOR_V = new int[] { 16, 2, 32 };
	private String[] STR_ANCHOR_H = new String[] { "LEFT", "HCENTER", "RIGHT" };
	private String[] STR_ANCHOR_V = new String[] { "TOP", "VCENTER", "BOTTOM" };
	/**
	 * Flip codes paired by index with STR_FLIP; rf selects one and wraps at both ends.
	 */
	private int[] FLIP_RF = new int[] { 0, 5, 3, 6, 2, 7, 1, 4 };
	private String[] STR_FLIP = new String[] { "NONE", "ROT90", "ROT180", "ROT270", "MIRROR", "MIRROR_90",
			"MIRROR_180", "MIRROR_270" };
	public GCanvas cv;
	PubCode code;
	public QQPay pay;

	/**
	 * mode starts at -1, so _paint matches no case until the first requested mode is applied; the
	 * pay object is given this instance so its results come back through the IPay methods.
	 */
	public GSPlay(GCanvas cv) {
		this.cv = cv;	
		mode = -1;
		code = new PubCode(this);
		printSetting();
		pay = new QQPay(STA.sta);
		pay.setIPay(this);
	}
	
	/**
	 * Prints a debug settings banner; the reminder loop runs only when the two literal names in
	 * the comparison are equal.
	 */
	public static void printSetting(){
    	Debug.print("");
    	Debug.print("/******************* Setting(start) *******************/");
    	Debug.print("Current debug pri : "+Debug.getHead((byte) 0));
    	Debug.print("");
    	Debug.print("");
    	Debug.print("/******************** Setting(end)  *******************/");
    	Debug.print("");
    	// 提醒修改默认的存档名
    	if ("fruit_v1".equals("gamename_v1")) {
    		for (int i = 0; i < 50; i++) {
    			System.out.println("请修改RMS的名字。");	
    		}
    		return;
		}
	}

	/**
	 * @category IInfo
	 */
	@Override
	public void keyOK() {
		// Confirms a single-choice dialog: dialog 0 goes to the main menu, while 1 and 2 replace
		// the dialog with one echoing the chosen option or number.
		switch(Info.getID()){
		case 0:
			setMode(4);
			break;
		case 1:
			Info.setInfo("你选择的索引：" + Info.getSelOption(), 15);
			break;
		case 2:	
			Info.setInfo("你选择的数值：" + Info.getCurNum(), 15);
			break;
		default:
			break;
		}
	}
	@Override
	public void endMultiInfo() {
		// When multi-page dialog 3 ends, the main menu is requested; other dialogs do nothing.
		switch(Info.getMultiID()){
		case 3:			
			setMode(4);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs up to three checks in order, each only while no earlier check has set rtn: two class
	 * lookups, where a ClassNotFoundException just leaves rtn false, and finally a test for a
	 * total heap of exactly 8000000 bytes.
	 */
	public static final boolean isEmulator(){
		boolean rtn = false;
		
		if (!rtn) {
			try {
				if (Class.forName(new String(new byte[]{})) != null) {
					rtn = true;
				}
			} catch (ClassNotFoundException e) {
			}
		}
		if (!rtn) {
			try {
				if (Class.forName(new String(new byte[]{})) != null) {
					rtn = true;
				}
			} catch (ClassNotFoundException e) {
			}
		}
		// 某手机的内存为默认启动大小
		if (!rtn) {
			if (Runtime.getRuntime().totalMemory() == 8000000) {
				rtn = true;
			}
		}			
		return rtn;
	}
	public void _loading(int cntLoading) throws Exception {
		// Staged start-up: the stage is cntLoading / 10, so any value 0–9 selects case 0, 10–19
		// case 1, 20–29 case 2, 60–69 case 6 and 100–109 case 10, and values in the other bands do
		// nothing.
		switch (cntLoading / 10) {
		case 0:
			Sound.init();
			if (Config.UseShortSound) {
				// Resource ids are built by adding i to R.raw.se_ak, so the 27 short sounds must
				// have consecutive ids in R.
				se = new int[27];
				for (int i = 0; i < se.length; i++) {	//从起始值开始累加
					se[i] = R.raw.se_ak + i;
				}

				Sound.initShortSounds(se);
			}
			// GameMain and the dialog system are created before the RMS load and loadGame, and
			// setSoundGain comes last because it reads the gains that LoadRMS fills into GCanvas.
			gmain = new GameMain(this);
			Info.Init(this);
			Functions.initAlpha();
			Text.init();
			GCanvas.LoadRMS();
			gmain.loadGame();
			Sound.setSoundGain(GCanvas.soundGain,GCanvas.shortSoundGain);
			break;
		case 1:
			loadBins();
			break;
		case 2:
			SimpleGroup.initSimpleGroup();
			Res.sg = new SimpleGroups("data", 122);
			break;
		case 6:
			Res.binComman = Res.getBin(Res.binComman, "comman", 11);
			Res.binSetting = Res.getBin(Res.binSetting, "setting", 26);
			Res.binCover = Res.getBin(Res.binCover, "cover", 30);
			Res.binDaochang = Res.getBin(Res.binDaochang, "daochang", 41);
			Res.binFruits = Res.getBin(Res.binFruits, "fruits", 52);
			break;
		case 10:
			gmain.initShake();
			TextUtil.init(0, Res.binRaw.open(0));
			break;
		default:
			break;
		}
	}

	/**
	 * Reloads saved data, recomputes the help page count when help text exists, then writes a
	 * value into the record store, saves it and reads it back.
	 */
	public void loadBins() throws Exception {
		Debug.print("loading.....", (byte) 1);
		GCanvas.LoadRMS();
		initGJ();
		if (txtHelp != null) { // made only when the help screen first opens
			iLineAll = txtHelp.getLines();
			// Seven lines per page, rounded up: 15 lines give 15 / 7 = 2 pages, and the remainder
			// 1 adds a third.
			iPageAll = txtHelp.getLines() / 7; 
			if (iLineAll % 7 != 0) {
				iPageAll += 1;
			}
		}
		GCanvas.writeRMSValue(-1, 1, 0);				
		GCanvas.SaveRMS();		
		GCanvas.readRMSValue(1,0);		
	}
	public void addN97Btn() {
	}

	public static void addN97PauseBtn() {
	}

	public static void drawN97(Graphics g) {
	}

	public void showNotify(long cnt) {
		this.showNotify();
	}

	/**
	 * Clearing the buttons on resume drops touch areas registered before the app was hidden;
	 * painters register them again on their next frame.
	 */
	public void showNotify() {
		Sound.showNotify();
		GCanvas.ClearBtn();
	}

	public void hideNotify() {
		Sound.hideNotify();
	}

	public void sizeChanged(int w, int h) {

	}
	
	public void _keyPressed(int keyCode) {	

	}

	public void _keyReleased(int keyCode) {

	}
	/**
	 * gmain is null until loading stage 0 has run, hence the guard; the press also restarts
	 * iCountMove.
	 */
	public void _pointerPressed(int x, int y) {
		iCountMove = 0;
		if (gmain != null) gmain._pointerPressed(x, y);
	}
	
	public void _pointerReleased(int x, int y) {
	}

	public void paintPauseBySelf() {
	}

	/**
	 * Maps the key code to a bit index and tests that bit of KeyDownList; an unmapped code gives
	 * -1 and the result is false.
	 */
	public boolean haveDownKey(int m) {
		return getKeyID(m) > -1 && (GCanvas.KeyDownList >> getKeyID(m) & 0x01) > 0;
	}

	public boolean havePressedKey(int m) {
		return getKeyID(m) > -1	&& (GCanvas.KeyPressedList >> getKeyID(m) & 0x01) > 0;
	}

	public boolean haveKey() {
		return GCanvas.KeyDownList != 0;
	}

	/** 按键码转换为按键列表中的位序号,无对应时返回-1 */
	public int getKeyID(int m) {
		// Codes 50–59 map to bits 0–9 (53 gives 3); 60 and 61 give bits 11 and 10; the negative
		// soft-key and direction codes give bits 12–18; any other code gives -1.
		if (m >= 50 && m <= 59) {
			return m - 50;
		}
		switch (m) {
		case -7:
			return 13;
		case -6:
			return 12;
		case -5:
			return 14;
		case -4:
			return 16;
		case -3:
			return 15;
		case -2:
			return 18;
		case -1:
			return 17;
		case 60:
			return 11;
		case 61:
			return 10;
		default:
			return -1;
		}
	}
    /**
     * Besides clearing the action flags, the down position is set to -1 so later hit tests on
     * downX and downY fail until a new press arrives, and the blade trail is cleared.
     */
    public static void clearTouchEvent(){
    	GCanvas.actionDown = false;
    	GCanvas.actionMove = false;
    	GCanvas.actionUp   = false;
    	GCanvas.downX   = -1;
    	GCanvas.downY   = -1;
    	Knife.Clear();
    }
	  /**
	   * Hit test against a w by h box centred on (x, y), edges inclusive, true only while a move
	   * is in progress; with integer halving, w = 5 gives a half-width of 2.
	   */
	  public static boolean touchMove(int x, int y, int w, int h){
	    	boolean temp = false;
	    	if(GCanvas.actionMove && GCanvas.moveX >= x - w / 2 && GCanvas.moveY >= y - h / 2
	    			&& GCanvas.moveX <= x + w / 2 && GCanvas.moveY <= y + h / 2){
	    		temp = true;
	    	}
	    	
	    	return temp;
	    }
	/**
	 * Applies the pending request from setMode and does nothing when none is pending. The order
	 * matters: buttons and touch state are cleared first so input from the old screen cannot
	 * trigger the new one, and prevmode is set before _leaveMode, which switches on it.
	 */
	public void _changeMode() {
		if (nextmode < 0)
			return;
		GCanvas.ClearBtn();
		prevmode = mode;
		mode = nextmode;
		nextmode = -1;
		clearTouchEvent();
		// A change requested with bInit false only swaps modes and skips all setup; the flag is
		// restored to true so the next change is initialised again.
		if(!initWhenChange){
			initWhenChange = true;
		    return;
		}
		count1 = 0;
		count2 = 0;
		 // Runs after mode has already changed, which is why _leaveMode switches on prevmode.
		 _leaveMode();
		switch (mode) {
		// Start screen: loads the bins paintStart and the menu need, then starts the cover music.
		case 0:
			Res.binResult = Res.getBin(Res.binResult, "result", 20);
			Res.binCover = Res.getBin(Res.binCover, "cover", 30);
			Res.binLevel = Res.getBin(Res.binLevel, "level", 30);
			Sound.loopMusic(R.raw.bgm_cover);
			count1 = 0;
			break;
		case 4: {
			// 主菜单
			isInExit = false;
			// Re-entering the menu while on page 1 rebuilds the four intro texts that
			// drawMainMenu1 draws under its items.
			if(mainMenuIndex==1){
				gmain.txtDaochang = new Text[4];
				for (int i = 0; i < gmain.txtDaochang.length; i++) {
					gmain.txtDaochang[i] = new Text();
					gmain.txtDaochang[i].setText(C.MMIntro[i], GameMain.font_mini);
					gmain.txtDaochang[i].setScrollWidth(0);
					gmain.txtDaochang[i].splitByRect(80, 50);				
				}
				}
			Sound.loopMusic(R.raw.bgm_cover);
			// The hand is given the diagonal 80 px either side of the first menu item's centre.
			gmain.setHand(mainmenuPos[0][0]-80,mainmenuPos[0][1]+80,mainmenuPos[0][0]+80,mainmenuPos[0][1]-80);
			break;
		}
		case 5://游戏引擎模式
			// Entering the game engine stops music only when GameMain's own mode is already 7.
			if (GameMain.mode == 7) {
				Sound.stop();
			}
			break;
		case 6:
			Res.binSetting = Res.getBin(Res.binSetting, "setting", 26);
			Sound.loopMusic(R.raw.bgm_cover);
			break;
		case 7:
		case 8:
			// Modes 7 and 8 share this case, but only mode 8 builds txtHelp, and inside this block
			// the raw entry opened is therefore 1; mode 7 scrolls an image instead.
			if (mode == 8) {	 
				Res.binRaw = Res.getBin(Res.binRaw, "raw", 0);
				Res.binSetting = Res.getBin(Res.binSetting, "setting", 26);
				try {
					txtHelp = new Text();					
					txtHelp.setText(Res.binRaw.open(
							mode == 7 ? 2 : 1), GCanvas.font_Small);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				txtHelp.setScrollWidth(0);
				txtHelp.splitByRect(160, 170);
			}
			// Starts the image help at its top row.
			iHelpStart = 0;
			Sound.loopMusic(R.raw.bgm_cover);
			break;
		case 11:
			splitText();
			break;
		case 125:
			// The blank screen of mode 125 suspends the system pause and sound; painting it
			// re-enables the pause when the user leaves.
			GCanvas.enableSysPause(false);
			Sound.stop();
			break;
		case 126:
			init_GameRecommend();
			break;
		default:
			break;
		}
		// PubCode reacts after GSPlay's own enter setup, and only on initialised changes.
		code._changeMode();
	}

	private void _leaveMode() {
		code._leaveMode();
		// PubCode is notified first; leaving the settings screen then stores the sound gains.
		switch (prevmode) {
		case 6:// 背景和音效选项菜单
			GameMain.saveSoundGain();
			break;
		default:
			break;
		}
	}

	public void setMode(int imode) {
		setMode(imode, true);
	}
	/**
	 * Only records the request; it takes effect at the next _changeMode, and a later call in the
	 * same frame overwrites an earlier one, including its bInit flag.
	 */
	public static void setMode(int im, boolean bInit) {
		initWhenChange = bInit;
		nextmode = im;
	}
		
	/**
	 * Draws the label at the bottom-left and registers an 80x50 touch area at (0, 270) under key
	 * code -6, the code the painters test for the left soft key.
	 */
	public static void drawOKBtn(String txt, int fontColor) {
		GCanvas .g.setColor(fontColor);
		GCanvas .g.drawString(txt,
				6, 320 - 25,
				Graphics.TOP | Graphics.LEFT);
		int w = 80;
		int h = 50;
		int x = 0;
		int y = 270;
		GCanvas .AddBtnAndRemoveOld(-6, x, y, w, h);
	}

	/**
	 * Mirror of drawOKBtn: right-anchored label and an 80x50 area at (400, 270) under key code -7,
	 * the back code.
	 */
	public static void drawBackBtn(String btnString, int fontColor) {
		GCanvas.g.setColor(fontColor);
		GCanvas.g.drawString(btnString,
				480 - 6, 320 - 25,
				Graphics.TOP | Graphics.RIGHT);
		int w = 80;
		int h = 50;
		int x = 400;
		int y = 270;
		GCanvas .AddBtnAndRemoveOld(-7, x, y, w, h);
	}
	/** 渲染开始 ---------------------------*/
	public void _paint(Graphics g) {
		// Wraps before the increment could overflow.
		iCountMove ++;
		if (iCountMove >= Integer.MAX_VALUE - 1) {
			iCountMove = 0;
		}
		switch (mode) {
		case 0:
			paintStart();
			break;
		case 4: // 主菜单
			paintMainMenu(g);
			break;
		// GameMain follows the same deferred pattern: it applies its pending mode, handles keys,
		// then paints.
		case 5:
			gmain._changeMode();
			gmain._keyPress();
			gmain._paint(g);
			break;
		case 6:
			paintSetting(g);
			break;
		case 7:
		case 8:
			paintHelp(g);
			break;
		case 11:
			paintTestText(g);
			break;
		case 12:
			// Any exception from the logo drawing is swallowed so the frame continues.
			try{
			PubCode. drawLogo_QQ();
			}catch (Exception ex) {
				
			}
			break;
		case 107:
			paintTestImageTrans(g);
			break;
		case 108:
			paintKey(g);
			break;
		case 109:
			paintTestTip(g);
			break;
		case 110:
			paintFont(g);
			break;
		case 113:
			paintTestAI(g);
			break;
		case 125:
			// While no other screen takes over, mode 125 shows a black screen with a full-screen
			// button; any press, meaning iKeyPress differs from the 0x0fffffff no-key value,
			// re-enables system pause and returns to the main menu.
			if (!bMustQuitToConnect() && !bQuitNoDraw) {
				g.setColor(0);
				g.fillRect(0, 0, 480, 320);
				g.setColor(0xffffff);
				g.drawString("", 480 / 2, 320 / 2,
						Graphics.TOP | Graphics.HCENTER);
				GCanvas .AddBtnAndRemoveOld(50, 0, 0, 480, 320);
				if (GCanvas.iKeyPress != 0x0fffffff) {
					// 任意操作退出
					GCanvas.enableSysPause(true);
					toMainMenuFromMoreGame();
					setMode(4);
				}
			}
			break;
		case 126:
			paint_GameRecommend(g, 480, 320);
			break;

		default:
		break;
		}

		// Layers drawn after every mode painter, in order: PubCode, the dialog on top of the
		// screen, then the blade effects over everything; the clip reset afterwards undoes clips
		// left by painters.
		code._paint();
		Info.paint(g);
		if (gmain != null) {
			gmain.drawBladeEffect(g);
			gmain.drawBladeTouch(g);
		}
		// 恢复裁剪区域
		GCanvas.g.setClip(0, 0, 480, 320);
	}
	/**
	 * Key test screen: prints the last key code and the names of all down keys; bits at or beyond
	 * keyNames' length are skipped, so bit 19 never prints.
	 */
	private void paintKey(Graphics g) {
		GCanvas .clearScreen( 0x000000);
		g.setColor(0xffffff);
		g.drawString(GCanvas .iKeyDown + "", 480 / 2, 20,Graphics.TOP | Graphics.HCENTER);

		String strTemp = "";
		for (int i = 0; i < KeyListCount; i++) {
			// Bit i of KeyDownList is set for each key whose getKeyID is i.
			if ((GCanvas .KeyDownList >> i & 0x01) > 0) {
				if (i < keyNames.length)
					strTemp += keyNames[i] + ",";
			}
		}
		g.drawString(strTemp, 480 / 2, 320 / 2,
				Graphics.TOP | Graphics.HCENTER);
		drawExit(g);
	}

	/**
	 * Start screen timeline in half-speed steps of count1 / 2: steps 0–34 play the intro
	 * animation, from 35 the title and a blinking prompt show, and at step 36 (count1 72) or on
	 * any press the main menu is requested. Curtain shapes drawn on top open and close the intro.
	 */
	private void paintStart() {
		Res.binComman.loadRawTemp(2);		
		GCanvas.g.drawImage(Res.binComman.imgImageTemp,0, 0,Graphics.TOP | Graphics.LEFT);
		// The intro animation frame is 301 plus the current step.
		if (count1/2<35) {
			GameMain.drawSimpleGroup(480/2,320/2, 
					0, 301+ Math.min(count1/2,47));
		}else {			
			if (useMMImageTitle) {
				Res.binCover.loadRawTemp(27);		
				GCanvas.g.drawImage(Res.binCover.imgImageTemp,0,0,Graphics.TOP | Graphics.LEFT);
			}
			// The prompt shows on 8 of every 15 frames.
			if (count1 % 15 < 8) {
				drawDCStr(GCanvas.g, "点击屏幕开始",
						480 / 2, 230, Graphics.TOP
								| Graphics.HCENTER, 0xfef45b, 0xff9600, 0x492b13);
			}
			GCanvas . AddBtnAndRemoveOld(55,
					0, 0, 480, 320);			
		}
		// 上下遮幕的过场动画
		if (count1 / 2 == 0 || count1 / 2 == 15) {
			// Curtain phases by count1 / 2: 0 and 15 black out the whole screen, 1 and 14 draw
			// bars plus triangles, 2 narrower bars, 3–13 corner triangles, 16 and 17 the mirrored
			// bars, and 18–34 mirrored triangles.
			GCanvas.clearScreen(0);
		} else if (count1 / 2 == 1 || count1 / 2 == 14) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillRect(0, 0, 480, y01);
			GCanvas.g.fillRect(0, 320 - y01, 480, y01);
			GCanvas.g
			.fillTriangle(0, y01, 480, y01,
					0, 320 - y02);
			GCanvas.g.fillTriangle(0, 320 - y01, 480,
					320 - y01, 480, y02);
		} else if (count1 / 2 == 2) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillRect(0, 0, 480, y11);
			GCanvas.g.fillRect(0, 320 - y11, 480, y11);
			GCanvas.g
			.fillTriangle(0, y11, 480, y11, 0,
					320 - y12);
			GCanvas.g.fillTriangle(0, 320 - y11, 480,
					320 - y11, 480, y12);
		} else if (count1 / 2 <= 13) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillTriangle(0, 0, 480, 0,
					0, y30);
			GCanvas.g.fillTriangle(0, 320, 480, 320,
					480, 320 - y30);
		} else if (count1 / 2 == 16) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillRect(0, 0, 480, y01);
			GCanvas.g.fillRect(0, 320 - y01, 480, y01);
			GCanvas.g
			.fillTriangle(0, y01, 480, y01, 480,
					320 - y02);
			GCanvas.g.fillTriangle(0, 320 - y01, 480,
					320 - y01, 0, y02);
		} else if (count1 / 2 == 17) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillRect(0, 0, 480, y11);
			GCanvas.g.fillRect(0, 320 - y11, 480, y11);
			GCanvas.g
			.fillTriangle(0, y11, 480, y11, 480,
					320 - y12);
			GCanvas.g.fillTriangle(0, 320 - y11, 480,
					320 - y11, 0, y12);
		} else if (count1 / 2 <= 34) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillTriangle(0, 0, 480, 0,
					480, y30);
			GCanvas.g.fillTriangle(0, 320, 480, 320,
					0, 320 - y30);
		}
		// Reached at count1 72, which is after the title has shown for one step.
		if (count1 / 2 >= 36) {
			setMode(4);
		}
		GCanvas.AddBtnAndRemoveOld(55, 0, 0,
				480, 320);

		// Any press, including the full-screen button registered above, skips straight to the
		// menu.
		if (GCanvas.iKeyPress != 0x0fffffff) {
			setMode(4);
		}
		count1++;

		// Wraps to 90 instead of 0 so the intro does not replay.
		if (count1 == 0x7ffffffe) {
			count1 = 50 + 40;
		}
	}

	private void paintTestAI(Graphics g) {
	}

	public int iHelpStart = 0;

	/**
	 * Settings-panel background: one image is drawn four times around x = 240, the lower pair one
	 * image height down, using the transform codes given to Functions.drawImage; the decoration
	 * from entry 21 is placed relative to that image's width and height.
	 */
	private void drawBG(Graphics g) {
		// 背景
		Image temp = Res.binSetting.loadRawTemp(17);
		g.drawImage(Res.binSetting.imgImageTemp, 240, 0,
				Graphics.TOP | Graphics.RIGHT);
		Functions.drawImage(Res.binSetting.imgImageTemp, 240, 0, 
				Graphics.TOP | Graphics.LEFT, 2);
		Functions.drawImage(Res.binSetting.imgImageTemp, 240, Res.binSetting.imgImageTemp.getHeight(), 
				Graphics.TOP | Graphics.LEFT, 3);
		Functions.drawImage(Res.binSetting.imgImageTemp, 240, Res.binSetting.imgImageTemp.getHeight(), 
						Graphics.TOP | Graphics.RIGHT, 1);
	Res.binSetting.loadRawTemp(21);
	g.drawImage(Res.binSetting.imgImageTemp, 240 + temp.getWidth() - 18
			, 20, Graphics.TOP | Graphics.RIGHT);	
	
	Functions.drawImage(Res.binSetting.imgImageTemp, 240 - temp.getWidth() + 18
			, temp.getHeight() * 2 - 20, Graphics.BOTTOM | Graphics.LEFT, 3);
	}
	
	/**
	 * Only hasRS has an effect here: it draws the back image in the bottom-right corner and
	 * registers a 100x130 area there under the back code -7.
	 */
	public void drawSB(Graphics g, boolean hasLS, boolean hasRS, boolean hasBL) {
		 if (false) {
			Res.binSetting.loadRawTemp(19);
			g.drawImage(Res.binSetting.imgImageTemp, 0 ,
					320,Graphics.BOTTOM | Graphics.LEFT);
			GCanvas.AddBtnAndRemoveOld(-6, 0, 320-60, 80, 60);		
			 }
		if (hasRS) {
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, 480, 320
					,Graphics.BOTTOM | Graphics.RIGHT);
			GCanvas.AddBtnAndRemoveOld(-7, 480 - 100, 320-130, 100, 130);
		}
	}
	/**
	 * Common background for the settings and help screens; mode 7 draws only the plain background
	 * and the back button, without the panel or the title.
	 */
	private void drawSettingBg(Graphics g, boolean hasLS, boolean hasRS) {
		Res.binComman.loadRawTemp(2); 
		g.drawImage(Res.binComman.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);
	if (mode != 7) {
		drawBG(g);
		
		Res.binSetting.loadRawTemp(23);
		g.drawImage(Res.binSetting.imgImageTemp, 240, helpTitleY,
				Graphics.TOP | Graphics.RIGHT);	
		Functions.drawImage(Res.binSetting.imgImageTemp, 240, helpTitleY
				, Graphics.TOP | Graphics.LEFT, 3);
		
		Res.binSetting.loadRawTemp(22);
		// The title image holds three stacked titles; (mode - 6) picks the third to show, so with
		// a 90 px image mode 6 reads from y 0 and mode 8 from y 60.
		Functions.drawPartImage(Res.binSetting.imgImageTemp, 240, helpTitleY + 14 + 0
				, 0, Res.binSetting.imgImageTemp.getHeight() * (mode - 6) / 3
				, Res.binSetting.imgImageTemp.getWidth(),
				Res.binSetting.imgImageTemp.getHeight() / 3,
				Graphics.TOP | Graphics.HCENTER);
		}
		drawSB(g, hasLS, hasRS, false);
	}

	private int helpTitleY = 20;

	/**
	 * Help screen: leaves on the back key or a touch within 30 px of (450, 285) and returns to
	 * whatever screen opened it. Mode 7 scrolls one tall image by dragging; mode 8 scrolls txtHelp
	 * by dragging or by paging keys.
	 */
	private void paintHelp(Graphics g) {
		switch (GCanvas.iKeyPress) {
		case -7:
			GameMain.count1 = 0;
			setMode(prevmode);
			Sound.playShortSound(R.raw.se_cut0);
			break;
		default:
			break;
		}
		// isTouchMovedArea clears the touch state on a hit, so the same touch is not seen again by
		// the scrolling code below.
		if (isTouchMovedArea(480 - 30, 285, 30, true)) {
			GameMain.count1 = 0;
			setMode(prevmode);
			iSel = 0;
		}
		g.setColor(0xffffe1);
		g.fillRect(0,0,480,320);
		drawSettingBg(g, false, true);
		if (mode == 7) {		
			Res.binSetting.loadRawTemp(18);
			g.drawRegion(Res.binSetting.imgImageTemp, 0, iHelpStart, Res.binSetting.imgImageTemp.getWidth(),
					320, 0, 200, 0, 17);
			if (GCanvas.actionMove) {
				// Scrolls by half the finger's movement since the last frame: dragging up 40 px
				// moves the view down 20 px.
				iHelpStart += (GCanvas.moveLastY - GCanvas.moveY) / 2;
				if (iHelpStart < 0) {
					iHelpStart = 0;
				} else {
					// Keeps the 320-high window inside the image.
					if (iHelpStart + 320 > Res.binSetting.imgImageTemp.getHeight()) {
						iHelpStart = Res.binSetting.imgImageTemp.getHeight() - 320;
					}
				}
				// Storing the current point makes the next frame's delta cover only that frame's
				// movement.
				GCanvas.moveLastX = GCanvas.moveX;
				GCanvas.moveLastY = GCanvas.moveY;
			}
		} else {
			txtHelp.drawText(GCanvas.font_Small, 240, 94, Graphics.TOP | Graphics.HCENTER,
					false, 5, true, true, 0, null);
			if (GCanvas.actionMove) {
				// Text scrolls one line per 10 px of movement, so a 25 px drag moves 2 lines; the
				// index is then clamped so the last page stays full.
				txtHelp.topLineIndex += (GCanvas.moveLastY - GCanvas.moveY) / 10;
				if (txtHelp.topLineIndex <= 0) {
					txtHelp.topLineIndex = 0;
				} else {
					if (txtHelp.topLineIndex + txtHelp.linesInRect > txtHelp.lines) {
						txtHelp.topLineIndex = txtHelp.lines - txtHelp.linesInRect;
					}
				}
				GCanvas.moveLastX = GCanvas.moveX;
				GCanvas.moveLastY = GCanvas.moveY;
			}
			// Key 54 pages up and key 56 pages down, by one rectangle of lines; down moves only
			// while lines remain below.
			switch (GCanvas.iKeyPress) {
			case 54:
				txtHelp.topLineIndex -= txtHelp.linesInRect;
				if (txtHelp.topLineIndex < 0) {
					txtHelp.topLineIndex = 0;
				}
				break;
			case 56:
				if (txtHelp.lines > txtHelp.topLineIndex + txtHelp.linesInRect) {
					txtHelp.topLineIndex += txtHelp.linesInRect;
				}
				break;
			default:
				break;
			}
		}

		count1 ++;
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 0;
		}
	}
	private void paintSetting(Graphics g) {
		paintSettingNew(g);
	}
	/**
	 * Settings screen with three rows: music, sound effects and vibration. Each row draws its
	 * label and an on/off image and registers a 200-wide button coded 1000 + row; the back key or
	 * a touch near (430, 260) returns to the previous screen.
	 */
	private void paintSettingNew(Graphics g) {
		g.setColor(0xffffe1);
		g.fillRect(0,0,480,320);
		drawSettingBg(g,false, true);		
		final int x = 140;
		final int xOption = x + 150;
		final int dis = 56;
		// Rows sit 56 px apart starting at y 104, giving 104, 160 and 216.
		int y = 160 - dis;
		boolean temp;
		// 0:音乐 1:音效 2:震动
		for (int i = 0; i < 3; i++) {
		if (i == 0) {
			temp = GCanvas.soundGain != 0;
		}else if (i == 1) {
			temp = GCanvas.shortSoundGain != 0;
		}else if (i == 2) {
			temp = gmain.supportShake;
		}else {
			temp = false;
		}
		// Label images are entries 8, 9 and 10; the state image is entry 12 when on and 11 when
		// off.
		Res.binSetting.loadRawTemp(8 + i); 
		g.drawImage(Res.binSetting.imgImageTemp, x, y + dis * i, Graphics.TOP | Graphics.LEFT);
		 	Res.binSetting.loadRawTemp(temp ? 12 : 11); 
		g.drawImage(Res.binSetting.imgImageTemp, xOption, y + dis * i, Graphics.TOP | Graphics.LEFT);			
		GCanvas .AddBtnAndRemoveOld(1000 + i, 240, dis * i + y - 10, 200, dis);
		}
		
		// Only row buttons 1000–1002 are handled here.
		if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress < 1000 + 3) {
			switch (GCanvas.iKeyPress - 1000) {
			case 0:
				// Toggles between 0 and 100; the cover music restarts only when turned on, since
				// it is needed again after being silenced.
				GCanvas.soundGain = GCanvas.soundGain == 0 ? 100 : 0;
				Sound.setMusicSoundGain(GCanvas.soundGain);
				if (GCanvas.soundGain > 0) {
					Sound.loopMusic(R.raw.bgm_cover);
				}
				break;
				
			case 1:
				GCanvas.shortSoundGain = GCanvas.shortSoundGain == 0 ? 100 : 0;
				Sound.setShortSoundGain(GCanvas.shortSoundGain);
				break;
			case 2:
				// Vibration is kept as a GameMain flag instead of a gain.
				gmain.supportShake = !gmain.supportShake;		
				break;
			default:
				break;
			}
		}

		switch (GCanvas.iKeyPress) {
		case -7:
			GameMain.count1 = 0;
			setMode(prevmode);
			Sound.playShortSound(R.raw.se_cut0);
			iSel = 0;
			break;
		default:
			break;
		}
		//触屏退出
		if (isTouchMovedArea(480 - 50, 260 ,60,true)) {
			GameMain.count1 = 0;
			setMode(prevmode);
			iSel = 0;
		}
	}
	
	/**
	 * Alternative settings layout with a volume bar and a moving selection cursor: rows 0 and 2
	 * have buttons, a horizontal swipe on rows 0–1 becomes a left or right key, and row 2 is
	 * locked until isActived and level 2's status is 2.
	 */
	private void paintSettingN5800(Graphics g) {
		g.setColor(0xffffe1);
		g.fillRect(0,0,480,320);
		drawSettingBg(g,iSel == 2, true);		
		Res.binSetting.loadRawTemp(24); 
		g.drawImage(Res.binSetting.imgImageTemp, 140, 145, Graphics.VCENTER | Graphics.LEFT);
		Res.binSetting.loadRawTemp(25); 
		g.drawImage(Res.binSetting.imgImageTemp, 240, 140, Graphics.VCENTER | Graphics.LEFT);
		// The bar draws one block per 20 gain, so 60 gives 3 blocks, each 8 px further right,
		// raised 3 px and 3 px taller.
		g.setColor(0x2A1600);
		int x = 240, y = 142;
		int w = 5, h = 7;
		// 音量格
		for (int i = 0; i < GCanvas.soundGain / 20; i++) {
			g.fillRect(x, y, w, h);
			x += 8;
			y -= 3;
			h += 3;
		}
		
		// 左右滑动转为左右按键
		if (iSel < 2 && GCanvas.actionUp) {
			// A release right of the press becomes key 56, left of it key 54; actionUp is then
			// cleared so the swipe is used once.
			if (GCanvas.upX > GCanvas.downX) {
				GCanvas.iKeyPress = 56;
			}else if (GCanvas.upX < GCanvas.downX) {
				GCanvas.iKeyPress = 54;
			}
			GCanvas.actionUp = false;
		}

		if (prevmode != 5) {
			Res.binSetting.loadRawTemp(20);
			g.drawImage(Res.binSetting.imgImageTemp, 140, 210 + 70, Graphics.VCENTER | Graphics.LEFT);
		}
		
		for (int i = 0; i < 3; i++) {
			if (i != 1) {
				GCanvas .AddBtnAndRemoveOld(1000 + i, 90,
						i * 70 + 140- 32, 300, 64);
			}
		}
		
		// Tapping row 2 only shows a dialog or the lock message; tapping another row moves the
		// cursor to it.
		if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress <= 1002) {
			if (GCanvas.iKeyPress == 1002 && iSel == 2) {
				if (isActived && GameMain.levelStatus[2] == 2) {
					Info.setInfo(""
							, "", "");
				}else {
					Info.setInfo("修行之旅第3关后解锁", -1);
				}
				Sound.playShortSound(R.raw.se_juice0);
			}else {
				iSel = GCanvas.iKeyPress - 1000;		
				Sound.playShortSound(R.raw.se_unlock);
			}			
		}
		Res.binSetting.loadRawTemp(13);
		Functions.drawImage(Res.binSetting.imgImageTemp, 130, iSel * 70 + 140
				, Graphics.VCENTER | Graphics.RIGHT, 6);
		
		// While a dialog is up only its confirmation matters, and confirming resets the saved
		// game.
		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				Info.clearKey();
				gmain.resetGame();
				Info.setInfo("重置游戏成功", -1);
				System.out.println("重置游戏成功");
			}
		}else {
			 switch (GCanvas.iKeyPress) {
			case -7:
				GameMain.count1 = 0;
				setMode(prevmode);
				Sound.playShortSound(R.raw.se_cut0);
				iSel = 0;
				break;
			case -6:
			case -5:
			case 55:
			case 103:
				 if (iSel == 2) {
					if (isActived && GameMain.levelStatus[2] == 2) {
						Info.setInfo(""
								, "", "");
					}else {
						Info.setInfo("修行之旅第3关后解锁", -1);
					}
				}
				break;
			case -4:
			case 56:
			case 104: {
				if (iSel == 0) {
					// Volume moves in steps of 20 within 0–100; reaching exactly 20 means it was
					// just raised from silence, so the music is restarted.
					GCanvas.soundGain += 20;
					if (GCanvas.soundGain >= 100) {
						GCanvas.soundGain = 100;
					}
					Sound.setSoundGain(GCanvas.soundGain, GCanvas.soundGain);
					if (GCanvas.soundGain == 20) {
						Sound.loopMusic(R.raw.bgm_cover);
					}
				}else if(iSel == 1){
					gmain.showSkillRight = !gmain.showSkillRight;
				}
				Sound.playShortSound(R.raw.se_unlock);
			}
				break;
			case -3:
			case 54:
			case 102:
				if (iSel == 0) {
					GCanvas.soundGain -= 20;
					if (GCanvas.soundGain <= 0) {
						GCanvas.soundGain = 0;
					}
					Sound.setSoundGain(GCanvas.soundGain, GCanvas.soundGain);
				}else if(iSel == 1){
					gmain.showSkillRight = !gmain.showSkillRight;
				}
				Sound.playShortSound(R.raw.se_unlock);
			break;
			case -2:
			case 58:
			case 98:
				// Coming from the game (prevmode 5) offers only two rows, otherwise three.
				iSel = GCanvas.nextOption(iSel, prevmode == 5  ? 2 : 3, true);
				break;
			case -1:	
			case 52:
			case 116:
				iSel = GCanvas.prevOption(iSel, prevmode == 5  ? 2 : 3, true);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * mmIndex is the first entry shown by the text-only menu. mainMenuIndex is the menu page: 0
	 * the main page, 1 and 2 submenus. selected holds the action code taken from C.MainMenu0/1/2,
	 * applied when the exit animation ends.
	 */
	private int mmIndex = 0;
	int mainMenuIndex = 0;
	int selected = -1;
	/**
	 * Switches menu pages. From page 0 the cursor resets to 0; returning to page 0 from page p
	 * puts it on p - 1, so leaving page 2 highlights item 1. count1 is zeroed so the new page
	 * replays its intro.
	 */
	private void setMMIndex(int mmIndex_){
		if (mainMenuIndex == 0) {
			iSel = 0;
		}else if (mmIndex_ == 0) {
			iSel = mainMenuIndex - 1;
		}
		count1 = 0;
		mainMenuIndex = mmIndex_;
		// Page 1 rebuilds its four intro texts, each split into 80x50.
		if (mmIndex_ == 1) {
			
			gmain.txtDaochang = new Text[4];
			for (int i = 0; i < gmain.txtDaochang.length; i++) {
				gmain.txtDaochang[i] = new Text();
				gmain.txtDaochang[i].setText(C.MMIntro[i], GameMain.font_mini);
				gmain.txtDaochang[i].setScrollWidth(0);
				gmain.txtDaochang[i].splitByRect(80, 50);				
			}
		}

	}
	/**
	 * Main menu frame: the SMS wait view takes over completely; otherwise an open dialog consumes
	 * input, or keys and touch move the cursor, and then the current page is drawn. The page
	 * painters also advance count1 and act on a selection.
	 */
	private void paintMainMenu(Graphics g) {
		GCanvas.clearScreen(0);
		GCanvas.g.setColor(0xffffff);
		if (GameMain.isShowSmsWait) {
			GameMain.drawSmsWait();
		}else {
			// For a confirmed dialog, cursor 4 quits and anything else goes to mode 125; declining
			// sets count1 to 100, which ends the page's exit animation and skips its intro.
			if(Info.isShown()) {
				if(Info.isKeyYes()) {
					if (iSel == 4) {
						GCanvas.Quit();
					}else {
						setMode(125);	
						Info.clearKey();
					}
				}
				else if(Info.isKeyNo()){
					setMode(4);
					Info.clearKey();
					count1 = 100;
				}
				
			}else {
				// Key handling below uses deliberate fall-through: up and down on pages 0 and 1
				// pick fixed items and break, while other pages continue into the right and left
				// cases.
				switch (GCanvas.iKeyPress) {
				case -7:
					if (mainMenuIndex>0) {
						setMMIndex(0);
						Sound.playShortSound(R.raw.se_cut0);
					}
					break;
				case -6:
				case -5:
				case 55:
				case 103:
					Sound.playShortSound(R.raw.se_juice0);				
					break;
				// On page 1 down selects item 3 and on page 0 item 2.
				case -2:
				case 58:
				case 98:
				Sound.playShortSound(R.raw.se_unlock);
				if (mainMenuIndex == 1) {
					iSel = 3;
					break;
				}
				if(mainMenuIndex == 0){
					iSel = 2;
					break;
				}
				// 其他菜单继续按向右处理
			case -4:
			case 56:
			case 104:
				// Page 1 uses fixed positions instead of cycling: right selects item 1 and left
				// item 2.
				if (mainMenuIndex == 1) {
					iSel = 1;
				}else{
					iSel = GCanvas.nextOption(iSel, 
							(mainMenuIndex == 0 ? C.MainMenu0.length : 
								(mainMenuIndex == 1 ? C.MainMenu1.length :
									(mainMenuIndex == 2 ? C.MainMenu2.length 
											: 0))), true);
				}
				Sound.playShortSound(R.raw.se_unlock);
				break;
			case -1:
			case 52:
			case 116:
				Sound.playShortSound(R.raw.se_unlock);
				if (mainMenuIndex == 1) {
					iSel = 0;
					break;
				}
				if (mainMenuIndex == 0) {
					iSel = 0;
					break;
				}
				// 其他菜单继续按向左处理
			case -3:
			case 54:
			case 102:
				if (mainMenuIndex == 1) {
					iSel = 2;
				}else{
					iSel = GCanvas.prevOption(iSel, 
							(mainMenuIndex == 0 ? C.MainMenu0.length : 
								(mainMenuIndex == 1 ? C.MainMenu1.length :
									(mainMenuIndex == 2 ? C.MainMenu2.length 
											: 0))), true);
				}
				Sound.playShortSound(R.raw.se_unlock);
				break;
			default:
				break;
			}	
			// A touch near the bottom-right corner backs out of a submenu, just like the back key.
			if (isTouchMovedArea(480 - 50, 260 ,60,true) && mainMenuIndex > 0) {
				setMMIndex(0);
			}
			}
			
			// Drawing after input handling lets a cursor change show on the same frame.
			switch (mainMenuIndex) {
			case 0:
				drawMainMenu(g);
				break;
			case 1:
			case 2:
				drawMainMenu1(g);
				break;
			default:
				break;
			}
		}
	}
	/** 画道场界面 */
	private void drawMainMenu1(Graphics g){
		// Submenu page painter. Below 1000, count1 runs the idle display: items appear at counts 1
		// and 2, the highlighted item then gets an animated halo and a spinning fruit, and input
		// is accepted from count 10. At 1000 the exit animation starts; at 1007 selected is acted
		// on.
		GCanvas .clearScreen( 0x000000);
		final int range = 6;
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, Graphics.LEFT | Graphics.TOP);

		Res.binComman.loadRawTemp(9, (byte)-1, 68);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, Graphics.LEFT | Graphics.TOP);
		
		// Background animation frames 203–209 play for 7 of every 20 steps of count1 / 3.
		if (count1 / 3 % 20 < 7) {
			GameMain.drawSimpleGroup(480/2,320/2, 
					0, 203+ count1 / 3 % 20);
		}
		
		Res.binCover.loadRawTemp(mainMenuIndex == 1 ? 29 : 28);
		g.drawImage(Res.binCover.imgImageTemp, 0, 0, Graphics.LEFT | Graphics.TOP);
		
		if (count1 < 1000) {
			for (int i = 0; i < (mainMenuIndex == 1 ? C.MainMenu1.length
				: (mainMenuIndex == 2 ? C.MainMenu2.length
				: 0)); i++) {
				// Counts 1 and 2 draw item frames 24+i and then 19+i as the items appear.
				if (count1 == 1) {
					Res.binDaochang.loadRawTemp(i + 24);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				}else if (count1 == 2) {
					Res.binDaochang.loadRawTemp(i + 19);
					g.drawImage(Res.binDaochang.imgImageTemp, 
							mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				}else {
					// The halo image has three stacked frames: count1 / 2 % 3 picks the row, and
					// every 3 such steps the transform cycles through 0, 5, 3, 6; the image is
					// first scaled to 6/5 of its size.
					if(i == (mainMenuIndex == 1 ? 2 : 1)){
					Res.binDaochang.loadRawTemp(39);
					//光圈
					Image temp = g.getImage(Res.binDaochang.imgImageTemp, 0, 0,
							Res.binDaochang.imgImageTemp.getWidth() * 6 / 5, 
							Res.binDaochang.imgImageTemp.getHeight() * 6 / 5, 0, false);
					Functions.drawPartImage(temp, mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
								mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], 0, temp.getHeight() / 3 * (count1 / 2 % 3), 
								temp.getWidth(), temp.getHeight() / 3, Graphics.VCENTER | Graphics.HCENTER,
								(count1 / 2 % 12) / 3 == 0 ? 0 : 
								(count1 / 2 % 12) / 3 == 1 ? 5 :
								(count1 / 2 % 12) / 3 == 2 ? 3 :
								(count1 / 2 % 12) / 3 == 3 ? 6 : 0);
					}else{
					Res.binDaochang.loadRawTemp(i + 14);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
						mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				// Page 1 items other than 2 and page 2 item 2 draw from binCover; the rest draw
				// fruit images, and the highlighted one rotates 5 degrees per frame.
				if ((mainMenuIndex == 1 && i != 2) || (mainMenuIndex == 2 && i == 2)) {
					Res.binCover.loadRawTemp(mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]);
					g.drawImage(Res.binCover.imgImageTemp, 
							mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
							mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]
								, Graphics.HCENTER | Graphics.VCENTER);
				}else {
					Res.binFruits.loadRawTemp(mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]);
					if ( i == (mainMenuIndex == 1 ? 2 : 1)) {
						GCanvas.g.drawRotateImage(Res.binFruits.imgImageTemp, 
								mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], (count1 * 5)%360, false);
					}else
					g.drawImage(Res.binFruits.imgImageTemp, 
							mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
							mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				}
				//文字
				Res.binCover.loadRawTemp((mainMenuIndex == 1 ? i + 14 :  (C.MainMenu2.length == 2 ? 1 : 0) + (i + 9) ));
				
				// The label comes from binCover: 14 + i on page 1, and 9 + i on page 2 plus one
				// when C.MainMenu2 has two entries.
				g.drawImage(Res.binCover.imgImageTemp, 
						mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], (mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) + 50 + 0, 
						Graphics.HCENTER | Graphics.VCENTER);

				// Each item gets a 130x130 button centred on its position, coded 1000 + i.
				int btnX = (mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]) - 65;
				int btnY = (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) - 65;
				GCanvas .AddBtnAndRemoveOld(1000 + i, btnX,btnY,
						130,
						130);
				// A touch within 65 px selects the item and fakes key 55, so the confirm case
				// below handles it; actionMove is cleared so a continuing drag does not select
				// again.
				if (isTouchMovedArea( mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
						mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1],65, true)) {
					iSel = i;
					GCanvas.iKeyPress = 55;
					Sound.playShortSound(R.raw.se_juice0);
					GCanvas.actionMove = false;
				}
				// Page 1 draws each intro text in a 120x80 box in its quarter of the screen width.
				if (mainMenuIndex == 1) {
					GameMain.drawBox(g, i * 480 / 4, mainmenu1Pos[i][1] + 75, 120, 80, 0);
					gmain.txtDaochang[i].drawText(GameMain.font_mini, i * 480 / 4 + 20, mainmenu1Pos[i][1] + 75 + 25, 20, 
							false, 5, true, true, 0, null);
				}
			}		
			// Bobs its image by range - 1 = 5 px on 4 of every 8 frames.
			if (mainMenuIndex == 1) {
				Res.binCover.loadRawTemp(21);
				g.drawImage(Res.binCover.imgImageTemp, 480 - 10, 40, 
						Graphics.BOTTOM | Graphics.RIGHT);
				Res.binCover.loadRawTemp(3);
				Functions.drawImage(Res.binCover.imgImageTemp, 340 - (count1 % 8 < 4 ? range - 1 : 0)
						, (count1 % 8< 4 ? range - 1 : 0) + 80
						, Graphics.BOTTOM | Graphics.LEFT, 6);
			}
			// The back image slides in over counts 7–9: x = width × (9 - count1) / 3 + 480, so
			// count 7 leaves two thirds of it off-screen and count 9 none.
			if (count1 >= 7 && count1 <= 9) {
				Res.binSetting.loadRawTemp(16);
				g.drawImage(Res.binSetting.imgImageTemp,
						Res.binSetting.imgImageTemp.getWidth() * (9 - count1) / 3 + 480,
						320, Graphics.BOTTOM | Graphics.RIGHT);
			} else if (count1 >= 10) { 
				drawSB(g, true, true, true);
				// Button range is C.MainMenu0's length on page 0 and C.MainMenu2's otherwise.
				if (GCanvas.iKeyPress >= 1000 && 
						GCanvas.iKeyPress < (1000 + (mainMenuIndex == 0 ? C.MainMenu0.length 
								: C.MainMenu2.length)) ) {
					// Tapping the already-highlighted item confirms it; tapping another only moves
					// the highlight.
					if (GCanvas.iKeyPress == 1000 + iSel) {
						selected = mainMenuIndex == 0 ? C.MainMenu0[iSel] : 
							mainMenuIndex == 1 ? C.MainMenu1[iSel] : 
							mainMenuIndex == 2 ? C.MainMenu2[iSel] : iSel;
						// Jumping to 1000 starts the exit animation on the next frame.
						count1 = 1000;
						Sound.playShortSound(R.raw.se_juice0);
					}else {
						iSel = GCanvas.iKeyPress - 1000;
						Sound.playShortSound(R.raw.se_unlock);
					}
				}
				switch (GCanvas.iKeyPress) {
				case -6:
				case -5:
				case 55:
				case 103:					
					selected = mainMenuIndex == 0 ? C.MainMenu0[iSel] : 
						mainMenuIndex == 1 ? C.MainMenu1[iSel] : 
						mainMenuIndex == 2 ? C.MainMenu2[iSel] : iSel;
					count1 = 1000;
					break;
				default:
					break;
				}
			}
			// Wraps to 10 so the idle state continues without replaying the intro.
			count1++;
			if (count1 == 999) {
				count1 = 10;
			}
		}else {
			// 选中后的退场动画
			for (int i = 0; i < (mainMenuIndex == 0 ? C.MainMenu0.length : 
				(mainMenuIndex == 1 ? C.MainMenu1.length
				: (mainMenuIndex == 2 ? C.MainMenu2.length : 0))); i++) {
				// Exit animation over counts 1000–1006: item frames 14+i, then 19+i at 1002 and
				// 24+i at 1003, reverse the appearance. The chosen fruit splits and its halves fly
				// apart and down, while the other fruits fall 20 px per frame.
				if (count1 <= 1001) {
					Res.binDaochang.loadRawTemp(i + 14);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]
						, mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]
						,Graphics.HCENTER | Graphics.VCENTER);
				}else if (count1 == 1002) {
					Res.binDaochang.loadRawTemp(i + 19);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
						mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], 
						Graphics.HCENTER | Graphics.VCENTER);
				}else if (count1 == 1003) {
					Res.binDaochang.loadRawTemp(i + 24);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
						mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], 
						Graphics.HCENTER | Graphics.VCENTER);
				}
				// Cover items move down 40 px per frame starting 40 px above their position at
				// count 1002.
				if ((mainMenuIndex == 1 && i != 2) || (mainMenuIndex == 2 && i == 2)) {
					Res.binCover.loadRawTemp(mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]);
				   	Image Image = Res.binCover.imgImageTemp;
				    int x1 = (mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]), y1 = (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) - 40;
					g.drawImage(Image,
							x1, y1 + (count1 - 1000 - 2) * 40
							, Graphics.HCENTER | Graphics.VCENTER);
				}else if (i == iSel && count1 > 1001) {	
					// 被切开的水果两半
					Res.binFruits.loadRawTemp((mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]) * 2 - 1 + 17);
				   	// The halves are entries fruit × 2 - 1 + 17 and the one after it; they fall 40
				   	// px per frame, spin 30 degrees per frame and spread sideways, item 0 using
				   	// its own offsets.
				   	g.drawRotateImage(Res.binFruits.loadRawTemp((mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]) * 2 - 1 + 17),
				   		(mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]) - 
					    	(i == 0 ? -50 - (count1 - 1000 - 2) * 20: ((count1 - 1000 - 2) * 10 + 20)), (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) 
					    	     - 40 + (count1 - 1002) * 40 ,count1 * 30 % 360, false);
				   	g.drawRotateImage(Res.binFruits.loadRawTemp((mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]) * 2 - 1 + 17 + 1),
					   		  (mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]) + 
						     (i == 0 ? -50 - (count1 - 1002) * 20: ((count1 - 1002) * 10 + 20)), (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) 
						     - 40+ (count1 - 1002) * 40 ,count1 * 30 % 360, false);
				}else {
					Res.binFruits.loadRawTemp(mainMenuIndex == 1 ? mainmenu1Fruit[i] : mainmenuFruit[i]);
					g.drawImage(Res.binFruits.imgImageTemp, 
							mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
							(mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1])
							 + (count1 - 1000) * 20
							, Graphics.HCENTER | Graphics.VCENTER);
				}
			}
			// Page 1's panel and the selected item's caption slide down by a third of the panel
			// height per frame.
			if (mainMenuIndex == 1) {
				Res.binCover.loadRawTemp(26);
				g.drawImage(Res.binCover.imgImageTemp, 480 / 2, Res.binCover.imgImageTemp.getHeight() * (count1 - 1000) / 3 + 320, 
				Graphics.BOTTOM | Graphics.HCENTER);
				
				Res.binCover.loadRawTemp(22 + iSel);
				g.drawImage(Res.binCover.imgImageTemp, 480 / 2, Res.binCover.imgImageTemp.getHeight() * (count1 - 1000) / 3 + 320 - 12, 
						Graphics.BOTTOM | Graphics.HCENTER);		
			}
			// The soft-key images slide off-screen, each by a third of its width per frame.
			Res.binSetting.loadRawTemp(19);
			g.drawImage(Res.binSetting.imgImageTemp, 0 -
					Res.binSetting.imgImageTemp.getWidth() * (count1 - 1000) / 3,
					320, Graphics.BOTTOM | Graphics.LEFT);
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() * (count1 - 1000) / 3 + 480,
					320, Graphics.BOTTOM | Graphics.RIGHT);
			count1++;
			// Count 1007 is reached once after six animation frames.
			if(count1 == 1000 + 6 + 1)
			{
				// Action codes: 0 opens level select; 2 and 3 go to modes 125 and 126; 4 quits; 5
				// starts a task bonus when level 0's status is 1; 6–8 open settings or help; 9–11
				// open web pages 3, 2 and 1 when unlocked.
				switch (selected) {
				case 0:
					setMode(5);
					gmain.setMode(9);
					break;
				case 2:
					setMode(125);
					break;
				case 3:
					setMode(126);
					break;
				case 4:
					GCanvas.Quit();
					break;
				case 5:
					if (GameMain.levelStatus[0] == 1) {
						setMode(5);
						gmain.setMode(11);
						gmain.initTaskBonus(0);
					}else {
						setMode(5);
						gmain.setMode(9);
					}
					break;
				case 6:
					setMode(6);
					break;
				case 7:
					setMode(7);
					break;
				case 8:
					setMode(8);
					break;
				case 9:
					if (isActived || GameMain.levelStatus[2] == 2) {
						WebNetInterface.StartWeb(STA.sta, 3);
					}else {
						Info.setInfo("修行之旅第3关后解锁", -1);
					}
					// The web actions leave this screen active, so count1 must drop below 1000 or
					// the exit animation would keep drawing.
					count1 = 100;
					break;
				case 10:
					if (isActived || GameMain.levelStatus[2] == 2) {
						WebNetInterface.StartWeb(STA.sta, 2);
					}else {
						Info.setInfo("修行之旅第3关后解锁", -1);
					}
					count1 = 100;
					break;
				case 11:
					if (isActived || GameMain.levelStatus[2] == 2) {
						WebNetInterface.StartWeb(STA.sta, 1);
					}else {
						Info.setInfo("修行之旅第3关后解锁", -1);
					}
					count1 = 100;
					break;
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Text-only main menu: lists six entries of C.MainMenu0 from mmIndex, so that array needs at
	 * least mmIndex + 6 entries. A confirm key acts on the cursor at once, with no exit animation.
	 */
	private void drawMainMenuWithOutImage(Graphics g) {
		int y = 52;
		int selX = 186;
		for (int i = 0; i < 6; i++) {
			g.setColor(0xffffff);
			// A small triangle marks the cursor row; the cursor row is drawn white, the fourth
			// entry red and the others yellow.
			if (iSel == mmIndex + i) {
				g.fillTriangle(selX, y + 2, selX, y + 10 + 2, selX + 8, y + 2 + 5);
			}
			drawDCStr(g, C.Menu[
					C.MainMenu0[mmIndex + i]],
					240, y, Graphics.HCENTER | Graphics.TOP, iSel == mmIndex + i ? 0xffffff : (mmIndex + i == 3) ? 0xff0000 : 0xffff00, 0x0);
			y += 24 + 2;
		}
		// Arrows bob by 2 px every 3 frames when the list is longer than six.
		if (6 < C.MainMenu0.length) {
				Res.binLevel.loadRawTemp(1);
			Functions.drawImage(Res.binLevel.imgImageTemp, 240, 50 - (count1 / 3 % 2 == 0 ? 0 : 2), 
					Graphics.BOTTOM | Graphics.HCENTER, 6);
	
			Functions.drawImage(Res.binLevel.imgImageTemp, 240, y + (count1 / 3 % 2 == 0 ? 0 : 2), 
					Graphics.TOP | Graphics.HCENTER, 5);
			}
		// A local variable: this menu leaves the selected field untouched.
		int selected = -1;
		if (GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 
				-6 || GCanvas.iKeyPress == -5) {
			selected = C.MainMenu0[iSel];
		}

		count1++;
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 0;
		}
	// An open dialog consumes the frame: confirming goes to mode 125 and declining sets count1 to
	// 100.
	if(Info.isShown())
	{
		if(Info.isKeyYes())
		{
			setMode(125);
			Info.clearKey();
		}
		else if(Info.isKeyNo()){
			Info.clearKey();
			count1 = 100;
		}
		
	}
	else {		
		switch (selected) {
		case 0:
			setMode(5);
			gmain.setMode(9);
			break;
		case 1:
			setMMIndex(2);
			break;
		case 2:
			setMode(125);
			break;
		case 3:
			setMode(126);
			Sound.stop();
			break;
		case 4:
			Sound.stop();
			setMode(126);
			toRecommandFromQuit = true;
			break;
		case 5:
			setMode(5);
			gmain.setMode(9);
			break;
		case 6:
			setMode(6);
			break;
		case 7:
			setMode(7);
			break;
		case 8:
			setMode(8);
			break;
		default:
			break;
		}
	}
}
	/**
	 * Square hit test of half-size r around (x, y), edges inclusive, checked against the current
	 * move point and, with isPointPassed, the press point. It always fails while paused or with no
	 * touch action; a hit clears all touch state, so one touch fires at most one hit per frame.
	 * With (430, 260, 60) it covers x 370–490 and y 200–320.
	 */
	public static boolean isTouchMovedArea(int x, int y, int r
			, boolean isPointPassed){
		boolean temp = false;
		// The println calls run only on frames that carry a key code and do not affect the result.
		if (GCanvas.iKeyPress != 0x0fffffff) {
			System.out.println("");
		}
		if (!GCanvas.bPause) {
			if (GCanvas.iKeyPress != 0x0fffffff) {
				System.out.println("");
			}
			if (GCanvas.actionDown || GCanvas.actionMove || GCanvas.actionUp) {
				if (GCanvas.iKeyPress != 0x0fffffff)System.out.println("");
				if (GCanvas.actionMove) {
					if (GCanvas.iKeyPress != 0x0fffffff)System.out.println("");
					if (GCanvas.moveX >= x - r    && GCanvas.moveY >= y - r 
							&& GCanvas.moveX <= x + r && GCanvas.moveY <= y + r) {
						temp = true;
					}
				}
				if (isPointPassed) {
					if (GCanvas.iKeyPress != 0x0fffffff) {
						System.out.println("");
						System.out.println("GCanvas.downX ==" + GCanvas.downX + "==GCanvas.downY +"
								+ GCanvas.downY + "" + x + "" + y);
					}				
					if (GCanvas.downX >= x - r && GCanvas.downY >= y - r 
							&& GCanvas.downX <= x + r && GCanvas.downY <= y + r) {
						temp = true;
					}
				}
				if (temp) {
					clearTouchEvent();
				}
				return temp;
			}
		}
		return false;
	}

	/**
	 * True only for a completed tap whose press and release both lie in the rectangle, edges
	 * inclusive; it consumes actionUp so the tap is not reported twice.
	 */
	public static boolean isPointerArea(int x, int y, int w, int h){
    	boolean t = false;
		if (GCanvas.actionUp) {
			if (GCanvas.downX >= x && GCanvas.downX <= x + w
					&& GCanvas.downY >= y  && GCanvas.downY <= y + h
					&& GCanvas.upX >= x && GCanvas.upX <= x + w
					&& GCanvas.upY >= y  && GCanvas.upY <= y + h) {
				t = true;
				GCanvas.actionUp = false;
			}
		}
		return t;
	}
	/**
	 * Main page painter: five items around mainmenuPos, with item 0 always given the halo and a
	 * fruit rotating 5 degrees per frame. Item 4's button or a touch selects at once; selections
	 * are accepted from count1 10 and start the same exit animation as drawMainMenu1.
	 */
	private void drawMainMenu(Graphics g) {
		GCanvas.clearScreen(0);

		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, Graphics.LEFT | Graphics.TOP);
	
		Res.binCover.loadRawTemp(1);
		g.drawImage(Res.binCover.imgImageTemp, 480 / 2,
				320, Graphics.BOTTOM | Graphics.HCENTER);
		if (useMMImageTitle) {
			Res.binCover.loadRawTemp(27);		
			g.drawImage(Res.binCover.imgImageTemp,0,0,Graphics.TOP | Graphics.LEFT);
		}
		// Below 1000 is the idle display; counts 1 and 2 draw the appearing frames.
		if (count1 < 1000) {
			for (int i = 0; i < (mainMenuIndex == 0 ? C.MainMenu0.length : 
				(mainMenuIndex == 1 ? C.MainMenu1.length
				: (mainMenuIndex == 2 ? C.MainMenu2.length : 0))); i++) {
				if (count1 == 1) {
					Res.binDaochang.loadRawTemp(i + 24);
					g.drawImage(Res.binDaochang.imgImageTemp, mainmenuPos[i][0], mainmenuPos[i][1], 3);
				}else if (count1 == 2) {
					Res.binDaochang.loadRawTemp(i + 19);
					g.drawImage(Res.binDaochang.imgImageTemp, mainmenuPos[i][0], mainmenuPos[i][1], 3);
				}else {
					// The halo animates as in drawMainMenu1, but unscaled and always on item 0.
					if(i == 0){
					Res.binDaochang.loadRawTemp(39);
					//光圈
					Functions.drawPartImage(Res.binDaochang.imgImageTemp, mainmenuPos[i][0], mainmenuPos[i][1], 0, Res.binDaochang.imgImageTemp.getHeight() / 3 * (count1 / 2 % 3)
							, Res.binDaochang.imgImageTemp.getWidth(),
							Res.binDaochang.imgImageTemp.getHeight() / 3, Graphics.VCENTER | Graphics.HCENTER,
							(count1 / 2 % 12) / 3 == 0 ? 0 : 
							(count1 / 2 % 12) / 3 == 1 ? 5 :
							(count1 / 2 % 12) / 3 == 2 ? 3 :
							(count1 / 2 % 12) / 3 == 3 ? 6 : 0);
					}else{
					Res.binDaochang.loadRawTemp(i + 14);
					g.drawImage(Res.binDaochang.imgImageTemp, mainmenuPos[i][0], mainmenuPos[i][1], 3);
					}
				}
					Res.binFruits.loadRawTemp(mainmenuFruit[i]);
					if ( i == 0) {
						GCanvas.g.drawRotateImage(Res.binFruits.imgImageTemp, 
								mainmenuPos[i][0], mainmenuPos[i][1], (count1 * 5)%360, false);
					}else
					GCanvas.g.drawImage(Res.binFruits.imgImageTemp, mainmenuPos[i][0], mainmenuPos[i][1], 3);
				//文字
				Res.binCover.loadRawTemp(mainmenuFont[i]);
				g.drawImage(Res.binCover.imgImageTemp, mainmenuPos[i][0], mainmenuPos[i][1] + 15 + 0
						, Graphics.TOP | Graphics.HCENTER);
				// Page 0 always takes the mainmenuPos branch here.
				int btnX = (mainMenuIndex == 0 ? mainmenuPos[i][0] : mainmenu2Pos[i][0]) - 65;
				int btnY = (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainmenu2Pos[i][1]) - 65;
				GCanvas .AddBtnAndRemoveOld(1000 + i, btnX,
						btnY,
						130,
						130);
				// Item 4's button selects item 4 and fakes confirm key 55, whichever item the loop
				// is on.
				if (GCanvas.iKeyPress == 1000 + 4) {
					iSel = 4;
					GCanvas.iKeyPress = 55;
					Sound.playShortSound(R.raw.se_juice0);
				}
				// The touch hit selects item i and fakes key 55; isTouchMovedArea has already
				// cleared the touch.
				if (isTouchMovedArea( mainmenuPos[i][0], mainmenuPos[i][1],65, true)) {
					iSel = i;
					GCanvas.iKeyPress = 55;
					Sound.playShortSound(R.raw.se_juice0);
				}
			}
			Res.binCover.loadRawTemp(2);
			// The title slides in from the right edge: count 3 puts its right edge at 520, count 4
			// at 500, and from 5 it stays at 480 with the hand drawn.
			if (count1 >= 3 && count1 <= 4) {
				g.drawImage(Res.binCover.imgImageTemp, 
						520 - (count1 - 3) * 20, 45, Graphics.TOP | Graphics.RIGHT);	
			} else if (count1 >= 5) {
				g.drawImage(Res.binCover.imgImageTemp, 480, 45, Graphics.TOP | Graphics.RIGHT);	
				gmain.drawTechHand(g);
			}
			// Confirmation is ignored during the first ten intro frames.
			if (count1 >= 10) {
				switch (GCanvas.iKeyPress) {
				case -6:
				case -5:
				case 55:
				case 103:					
					selected = mainMenuIndex == 0 ? C.MainMenu0[iSel] : 
						mainMenuIndex == 1 ? C.MainMenu1[iSel] : 
						mainMenuIndex == 2 ? C.MainMenu2[iSel] : iSel;
					count1 = 1000;
					break;
				default:
					break;
				}
			}
			count1++;
			// Wraps to 100 to stay in the idle state without replaying the intro.
			if (count1 == 999) {
				count1 = 100;
			}
		}else {
			// 选中后的退场动画
			for (int i = 0; i < (mainMenuIndex == 0 ? C.MainMenu0.length : 
				(mainMenuIndex == 1 ? C.MainMenu1.length
				: (mainMenuIndex == 2 ? C.MainMenu2.length : 0))); i++) {
				// Exit animation as in drawMainMenu1; here both halves offset from count 1002.
				if (count1 <= 1001) {
					Res.binDaochang.loadRawTemp(i + 14);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]
						, mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				}else if (count1 == 1002) {
					Res.binDaochang.loadRawTemp(i + 19);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
						mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				}else if (count1 == 1003) {
					Res.binDaochang.loadRawTemp(i + 24);
					g.drawImage(Res.binDaochang.imgImageTemp, 
						mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
						mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				}
				if (i == iSel && count1 > 1001) {
					// 被切开的水果两半
				   	g.drawRotateImage(Res.binFruits.loadRawTemp((mainmenuFruit[i]) * 2 - 1 + 17),
				   			(mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]) - 
					    	(i == 0 ? -50 - (count1 - 1002) * 20: ((count1 - 1002) * 10 + 20)), (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) 
					    	     - 40 + (count1 - 1002) * 40 ,count1 * 30 % 360, false);
				   	g.drawRotateImage(Res.binFruits.loadRawTemp((mainmenuFruit[i]) * 2 - 1 + 17 + 1),
					   		  (mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]) + 
						     (i == 0 ? -50 - (count1 - 1002) * 20: ((count1 - 1002) * 10 + 20)), (mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]) 
						     - 40+ (count1 - 1002) * 40 ,count1 * 30 % 360, false);
				}else {
					Res.binFruits.loadRawTemp(mainmenuFruit[i]);
					GCanvas.g.drawImage(Res.binFruits.imgImageTemp, 
							mainMenuIndex == 0 ? mainmenuPos[i][0] : mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0], 
							(mainMenuIndex == 0 ? mainmenuPos[i][1] : mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1])
							 + (count1 - 1000) * 20
							, Graphics.HCENTER | Graphics.VCENTER);
				}
			}

			// Runs once at count 1007; count1 goes on rising, so the actions that stay on this
			// screen must reset it.
			if(count1 == 1000 + 6 + 1)
			{
				System.out.println("" + selected);
				switch (selected) {
				case 0:
					// Action 0 starts level 0 directly when its status is 1, otherwise it opens
					// level select.
					if (GameMain.levelStatus[0] == 1) {
						setMode(5);
						gmain.startGame(0, false);
						gmain.initTaskBonus(0);
					}else {
						setMode(5);
						gmain.setMode(9);
					}
					break;
				case 1:
					setMMIndex(2);
					break;
				case 2:
					setMode(125);
					break;
				case 3:
					setMode(126);
					Sound.stop();
					break;
				// Action 4 opens a dialog; paintMainMenu quits when it is confirmed with cursor 4,
				// and sets count1 back to 100 when it is declined.
				case 4:
					GCanvas.ClearBtn();
					System.out.println("");
					Info.setInfo("", "", "") ;
					break;
				case 5:
					setMode(5);
					gmain.setMode(9);
					break;
				case 6:
					setMode(6);
					break;
				case 7:
					setMode(7);
					break;
				case 8:
					setMode(8);
					break;
				default:
					break;
				}
			}
			count1++;
		}
	}
	/**
	 * Test screen that steps the anchor and flip indices with direction keys and keys 51/53,
	 * wrapping at both ends; the back key returns to the menu.
	 */
	private void paintTestImageTrans(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		g.setColor(0xffffff);
		g.drawLine(0, 320 / 2, 480, 320 / 2);
		g.drawLine(480 / 2, 0, 480 / 2, 320);
		g.setColor(0xffff00);
		g.drawString(STR_ANCHOR_H[anchorH] + " | " + STR_ANCHOR_V[anchorV],
				480, 0, Graphics.TOP | Graphics.RIGHT);
		g.drawString(STR_FLIP[rf], 480, 24, Graphics.TOP | Graphics.RIGHT);
		g.setColor(0xffff00);
		g.drawString("", 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawString("", 0, 24, Graphics.TOP | Graphics.LEFT);
		drawBackBtn("", 0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;
		case -4:
		case 56:
			anchorH++;
			if (anchorH > ANCHOR_H.length - 1) {
				anchorH = 0;
			}
			break;
		case -3:
		case 54:
			anchorH--;
			if (anchorH < 0) {
				anchorH = ANCHOR_H.length - 1;
			}
			break;
		case -2:
		case 58:
			anchorV++;
			if (anchorV > ANCHOR_V.length - 1) {
				anchorV = 0;
			}
			break;
		case -1:
		case 52:
			anchorV--;
			if (anchorV < 0) {
				anchorV = ANCHOR_V.length - 1;
			}
			break;
		case 51:
			rf--;
			if (rf < 0) {
				rf = FLIP_RF.length - 1;
			}
			break;
		case 53:
			rf++;
			if (rf > FLIP_RF.length - 1) {
				rf = 0;
			}
			break;
		default:
			break;
		}
	}

	private void paintTestTip(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		g.setColor(0xffffff);
		g.drawString("", 480 / 2,
				320 / 2, Graphics.TOP | Graphics.HCENTER);
		drawBackBtn("", 0xffffff);
		// Lets the dialog system run its example dialogs; the back key is read only while no
		// dialog is shown.
		Info.ExampleUseID();
		if (!Info.isShown()) {
			switch (GCanvas.iKeyPress) {
			case -7:
				Info.clearInfo();
				setMode(4);
				break;	
			default:
				break;
			}
		}
	}
	/**
	 * Prepares the text test screen for mode 11; txtHelp must already exist, and only mode 8
	 * creates it.
	 */
	private void splitText() {
		txtHelp.setColor(0xffffff);
		txtHelp.splitByRect(460, 272, "\\", "|", false, true);
		txtHelp.setScrollWidth(5);
	}
	private void paintTestText(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		g.setColor(0xffffff);
		txtHelp.drawText(10, 24, Graphics.TOP | Graphics.LEFT, false, true, 2, null);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;		
		default:
			break;
		}
	}
	/**
	 * Draws a centred label and adds a 60x24 button with key code 50 at the bottom.
	 */
	public void drawExit(Graphics g) {
		g.setColor(0xffffff);
		g.drawString("0", 480 / 2,
				296, Graphics.TOP | Graphics.HCENTER);
		GCanvas.AddBtn(50, 210, 296, 60, 24);
	}
	/** 调整屏幕高度与字体高度的测试界面 */
	private void paintFont(Graphics g) {
		// Calibration screen for screen and font height: buttons 100 and 101 choose which value to
		// edit, buttons 1000–1002 set the step to 1, 10 or 100, and the areas coded 52 and 58
		// subtract or add. The clip is widened to 1000 px high so values past the screen height
		// can be shown.
		g.setClip(0, 0, 480, 1000);
		g.setColor(0);
		g.fillRect(0, 0, 480, 1000);
		g.setColor(0xffffff);
		g.fillRect(0, 0, 480, screenH);		
		if (screenH > 0) {
			g.setColor(0xff00ff);
			if (cntFont % 10 <= 5) {
				g.drawLine(0, screenH - 1, 480, screenH - 1);
				
			}			
			cntFont++;
		}
		
		int w = GCanvas.font.stringWidth("");
		g.setColor(0x1c80fa);
		g.fillRect(480 - w, iChoose * 30, w, 24);
		g.setColor(0xff0000);
		g.drawString("", 480, 0,
				Graphics.TOP | Graphics.RIGHT);
		g.drawString("", 480, 0 + 30,
				Graphics.TOP | Graphics.RIGHT);
		
		GCanvas.AddBtnAndRemoveOld(100, 480 - w, 0, w, 29);
		GCanvas.AddBtnAndRemoveOld(101, 480 - w, 0 + 30, w, 29);
		
		w = GCanvas.font.stringWidth("100");
		g.setColor(0x1c80fa);
		// The highlight marks the chosen step: 1 at y 100, 10 at y 130, 100 at y 160.
		g.fillRect(480 - w, (unit == 1 ? 0 : (unit == 10 ? 1 : 2)) * 30 + 100, w, 24);
		g.setColor(0xff0000);
		g.drawString("", 480, 0 + 70,
				Graphics.TOP | Graphics.RIGHT);
		
		g.drawString("1", 480 - w / 2, 0 + 100
				, Graphics.TOP | Graphics.HCENTER);
		g.drawString("10", 480 - w / 2, 0 + 100 + 30
				, Graphics.TOP | Graphics.HCENTER);
		g.drawString("100", 480 - w / 2, 0 + 100 + 60
				, Graphics.TOP | Graphics.HCENTER);
	
		for (int i = 0; i < 3; i++) {
			GCanvas.AddBtnAndRemoveOld(1000 + i, 480 - w, 0 + 100
					+ 30 * i, w, 29);
		}
		
		//+/-
		g.setColor(0xffff);
		g.fillRect(160, 80, 160, fontH);
		g.setColor(0xff00ff);
		g.drawString("" + screenH, 480 / 2, 50, Graphics.TOP | Graphics.HCENTER);
		g.drawString("" + fontH, 480 / 2, 80, Graphics.TOP | Graphics.HCENTER);
		GCanvas.AddBtnAndRemoveOld(52, 
				210, 0 
				, 60, 50);
		GCanvas.AddBtnAndRemoveOld(58, 
				210, 110
				, 60, 50);
		g.setColor(0xff6c00);
		g.drawRect(480 / 2 - 30, 0, 60, 50);
		g.drawRect(480 / 2 - 30, 110, 60, 50);
		g.drawString("-", 480 / 2, 15, Graphics.TOP | Graphics.HCENTER);
		g.drawString("+", 480 / 2, 110 + 15, Graphics.TOP | Graphics.HCENTER);
		switch (GCanvas.iKeyPress) {
		case -7:
		setMode(4);
			break;	
		 case 100:
			 iChoose = 0;
			 break;
		 case 1000:
			 unit = 1;
			 break;
		 case 1001:
			 unit = 10;
			 break;
		 case 1002:
			 unit = 100;
			 break;
		 case 101:
			 iChoose = 1;
			 break;
		 case 52:
			 switch (iChoose) {
			case 0:
				screenH -= unit;
				if (screenH < 0) {
					screenH = 0;
				}
				break;
			case 1:
				// Font height changes by at most 10 per press, so a step of 100 still adds only
				// 10, and it never goes below 0.
				fontH -= Math.min(10, unit);
				if (fontH < 0) {
					fontH = 0;
				}
				break;
			default:
				break;
			}
			 break;
		 case 58:
			 switch (iChoose) {
			 case 0:
				 screenH += unit;
				 // Screen height stays within 0–1000.
				 if (screenH > 1000) {
					 screenH = 1000;
				}
				 break;
			 case 1:
				 fontH += Math.min(10, unit);
				 break;
			 default:
				 break;
			}
			 break;		
		 default:
			 break;
		}
	}
	public static void runThread(int id) {		
	}

	public void endThread(int id) {}

	/**激活--返回游戏前处理*/
	private void doForActiveSuccessInGame() {
		if (activeIndex == 2) {//返回主菜单
			setMode(4);
		}else {//返回游戏
			setMode(5);
			gmain.setMode(2);
		}
		txtSmsInfo = null;
	}

	private void toMainMenuFromMoreGame() {
	}
	public void doForExit(boolean buy){
		if (buy) {
			setMode(123);
		}else {
			setMode(124);
		}	
	}
	/**
	 * Draws the srcw by srch region at (srcx, srcy) of img at an anchored position: the anchor
	 * bits shift the top-left, the clip limits drawing to the region, and the image is offset so
	 * (srcx, srcy) lands at that corner. A 4x5 region at (100, 50) with HCENTER and VCENTER starts
	 * at (98, 48); the clip is reset to the full screen afterwards.
	 */
	public static void drawPartImage(Graphics g, Image img, int posx, int posy,
			int srcx, int srcy, int srcw, int srch, int anchor) {
		int x = posx, y = posy;
		if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
			x -= srcw;
		}
		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
			y -= srch;
		}
		if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
			x -= srcw >> 1;
		}
		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
			y -= srch >> 1;
		}			
		g.setClip(x, y, srcw, srch);
		g.drawImage(img, x - srcx, y - srcy, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, 480, 320);
	}

	private void initGJ() {
	}

	/** 按txtByte给出的每行字数分行绘制字符串, txtByte[0]为行数 */
	public void drawMultiString(Graphics g, String s, int x, int y, int anchor, int color, byte[] txtByte) {
		// txtByte[0] is the line count and txtByte[i + 1] the length of line i, the last line
		// running to the end of s: for a 10-character string with {3, 4, 3} the lines are [0,4),
		// [4,7) and [7,10), drawn 24 px apart.
		g.setFont(GCanvas.font);
		g.setColor(color);
		int start = 0;
		for (int i = 0; i < txtByte[0]; i++) {
			int X = x;
			if (i == 0) {
				start = 0;
			} else {
				start += txtByte[i];
			}
			int end;
			if (i + 1 >= txtByte[0]) {
				end = s.length();
			} else {
				end = start + txtByte[i + 1];
			}
			// Ends are clamped to the string, and empty ranges draw nothing.
			if (end >= s.length()) {
				end = s.length();
			}
			if (start < end) {
				g.drawString(s.substring(start, end), X, i * 24 + y, anchor);
			}
		}
	}

	/**
	 * Enter setup for the activation, result and exit screens (modes 119–125); one Text object is
	 * reused across them and created only when missing.
	 */
	private void changeModeGJ() {
		switch (mode) {
		case 4:
			isQuit = false;
			imgLast = null;
			break;
		case 119:
			if (txtSmsInfo == null) {
				txtSmsInfo = new Text();
			}
			txtSmsInfo.setColor(0);
			txtSmsInfo.setText(introStr2);
			txtSmsInfo.splitByRect(460, 280);
			txtSmsInfo.setScrollWidth(8);		
			break;
		// Mode 120 sets colour and layout but keeps whatever text the Text object already holds.
		case 120:
			if (txtSmsInfo == null) {
				txtSmsInfo = new Text();
			}
			txtSmsInfo.setColor(0xffffff);
			txtSmsInfo.splitByRect(460, 280);
			txtSmsInfo.setScrollWidth(8);
			break;
		case 121:
			cntConnect = 0;
			break;
		case 122:
			Sound.stop();
			if (txtSmsInfo == null) {
				txtSmsInfo = new Text();
			}
			txtSmsInfo.setColor(0xffffff);
			txtSmsInfo.setText(introStr);
			txtSmsInfo.splitByRect(460, 280);
			txtSmsInfo.setScrollWidth(8);
			break;
		case 123:
			Sound.stop();
			// The closing image is loaded once; a failed load leaves it null and paintQuit draws
			// no image.
			if (imgLast == null) {
				try {
					imgLast = Image
							.createImage("/logo2/last.png");
				} catch (Exception e) {
				}
			}
			break;
		case 124:
			Sound.stop();
			break;
		case 125:
			GCanvas.enableSysPause(false);
			Sound.stop();
			break;
		default:
			break;
		}
	}

	/**
	 * Frame dispatch for the screens set up in changeModeGJ.
	 */
	private void paintGJ(Graphics g) {
		switch (mode) {
		case 119:
			paintActive2(g);
			break;
		case 120:
			paintResult(g);
			break;
		case 121:
			paintConnect(g);
			break;
		case 122:
			paintActive(g);
			break;
		case 123:
			paintQuit(g);
			break;
		case 124:
			paintQuitToMoreGame(g);
			break;
		case 125:
			if (!bMustQuitToConnect() && !bQuitNoDraw) {
				g.setColor(0);
				g.fillRect(0, 0, 480, 320);
				g.setColor(0xffffff);
				g.drawString("", 480 / 2, 320 / 2,
						Graphics.TOP | Graphics.HCENTER);
				GCanvas .AddBtnAndRemoveOld(50, 0, 0, 480, 320);
				if (GCanvas.iKeyPress != 0x0fffffff) {
					GCanvas.enableSysPause(true);
					toMainMenuFromMoreGame();
					setMode(4);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the result text on black; the key read here is not acted on.
	 */
	private void paintResult(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		txtSmsInfo.drawText(5, 10, false, 2);
		int iKeyPress = GCanvas.iKeyPress;
	}

	@Override
	public int getPrise() {
		return 12;
	}

	@Override
	public void endToResult() {
		GCanvas.enableSysPause(true);
		setMode(120);
		Debug.print("endToResult()");
	}

	private void paintConnect(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		g.setColor(0xffffff);
		int h = 24;
		int x = 240;
		int y = 160 - h;
		g.drawString("", x, y, Graphics.TOP | Graphics.HCENTER);
		cntConnect++;
		// cntConnect cycles 0–29, and cntConnect / 5 dots are drawn: 17 gives 3 dots, 8 px apart
		// from x 223.
		cntConnect %= 30;
		int space = 8;
		// 连接中的动态点
		for (int i = 0; i < cntConnect / 5; i++) {
			g.fillRect(i * space + 223, 165, 2, 2);
		}
	}

	/**
	 * Activation intro: the OK key goes to the confirmation screen (119), the back key to the main
	 * menu.
	 */
	private void paintActive(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		txtSmsInfo.drawText(5, 10, false, 2);
		drawOKBtn("", 0xffffff);
		drawBackBtn("", 0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;
		case -6:
			setMode(119);
			break;
		default:
			break;
		}
	}

	/**
	 * Confirmation: OK suspends system pause and shows the connecting screen (121); back returns
	 * to the intro (122).
	 */
	private void paintActive2(Graphics g) {
		g.setColor(0xe8eef7);
		g.fillRect(0, 0, 480, 320);
		txtSmsInfo.drawText(5, 10, false, 2);
		drawOKBtn("", 0);
		drawBackBtn("", 0);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(122);
			break;
		case -6:
			GCanvas.enableSysPause(false);
			setMode(121);
			break;
		default:
			break;
		}
	}

	/**
	 * Together with bMustQuitToConnect, gates whether mode 125 draws its blank screen; connect
	 * clears it before visiting the page.
	 */
	private boolean bQuitNoDraw = false;
	private boolean bMustQuitToConnect() {
		return false;
	}
	private boolean bMoreGameCanNoQuit() {
		return true;
	}
	private void connect(String url) {
		bQuitNoDraw = false;
		STA.sta.VisitWeb(url);
	}
	private void openUrl(String url) throws Exception {
	}

	/**
	 * Back returns to the menu; OK or a confirm key moves on to the closing screen (123).
	 */
	private void paintQuitToMoreGame(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		g.setColor(0xffffff);
		String str = "";
		g.drawString(str, 240, 148, Graphics.TOP | Graphics.HCENTER);
		drawOKBtn("", 0xffffff);
		drawBackBtn("", 0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;
		case -6:
		case -5:
		case 55:
			setMode(123);
			break;
		default:
			break;
		}
	}

	/**
	 * Closing screen: back quits the app. The left soft key is drawn and acted on only when
	 * Config.bAddMoreGame is set, in which case it marks isQuit and goes to mode 125.
	 */
	private void paintQuit(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		if (imgLast != null) {
			g.drawImage(imgLast, 240, 0, Graphics.TOP | Graphics.HCENTER);
		}
		g.setColor(0xffffff);
		String str3 = "更多精彩游戏";
		String str2 = "尽在游戏频道";
		String str = "";
		g.drawString(str, 240, 158, Graphics.TOP | Graphics.HCENTER);
		g.drawString(str2, 240, 124, Graphics.TOP | Graphics.HCENTER);
		g.drawString(str3, 240, 100, Graphics.TOP | Graphics.HCENTER);
		if (Config.bAddMoreGame) {
			drawOKBtn("", 0xffffff);
		}
		drawBackBtn("", 0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			GCanvas.Quit();
			break;
		case -6:
			if (Config.bAddMoreGame) {
				isQuit = true;
				setMode(125);
			}
			break;
		default:
			break;
		}
	}

	/** 跑马灯文字 */
	public void drawMarquee(String txt, int x, int y, int w, int h, int offset, int color) {
		// Clips to the box, draws at marqueenX, vertically centred for a 24 px line, and moves
		// left by offset per call; once the whole text is past x 0 it restarts at 480. With a 200
		// px wide text it wraps when marqueenX drops below -200.
		GCanvas.g.setClip(x, y, w, h);
		GCanvas.g.setColor(color);
		GCanvas.g.drawString(txt, marqueenX, (h - 24) / 2 + y + 0, Graphics.TOP | Graphics.LEFT);
		GCanvas.g.setClip(0, 0, 480, 320);
		marqueenX -= offset;
		if (marqueenX < -GCanvas.font.stringWidth(txt)) {
			marqueenX = 480;
		}
	}

	/**
	 * This variant restarts at 240 once the text has passed 240 - w / 2 minus its width.
	 */
	public void drawMarquee(String txt, int x, int y, int w, int h, int offset, int color1, int color2) {
		GCanvas.g.setClip(x, y, w, h);
		Text.drawDlgString(txt, marqueenX, (h - 24) / 2 + y, color1, Graphics.TOP | Graphics.LEFT);
		GCanvas.g.setClip(0, 0, 480, 320);
		marqueenX -= offset;
		if (marqueenX < 240 - w / 2 - GCanvas.font.stringWidth(txt)) {
			marqueenX = 240;
		}
	}

	public void drawMarquee(String txt, int x, int y, int w, int h, int offset, int color1, int color2,
			boolean withoutMulColor) {
		GCanvas.g.setClip(x, y, w, h);
		drawDCStr(GCanvas.g, txt, marqueenX, y + (h - 24) / 2, Graphics.TOP | Graphics.LEFT, color1, color2);
		GCanvas.g.setClip(0, 0, 480, 320);
		marqueenX -= offset;
		if (marqueenX < -GCanvas.font.stringWidth(txt)) {
			marqueenX = 480;
		}
	}

	public void drawMarquee(String txt, int x, int y, int w, int h, int offset, int color, int color1, int color2) {
		GCanvas.g.setClip(x, y, w, h);
		GCanvas.g.setColor(color);
		drawDCStr(GCanvas.g, txt, marqueenX, (h - 24) / 2 + y + 0, Graphics.TOP | Graphics.LEFT, color, color1, color2);
		GCanvas.g.setClip(0, 0, 480, 320);
		marqueenX -= offset;
		if (marqueenX < -GCanvas.font.stringWidth(txt)) {
			marqueenX = 480;
		}
	}

	/**
	 * Image marquee: moves 5 px only on calls where iCountGameRec1 is 0, which paint_GameRecommend
	 * makes every fourth frame, and restarts at 480 once the image is fully off the left edge.
	 */
	public void drawMarquee(Graphics g, Image imgTitle, int x, int y, int w) {
		g.setClip(x, y, w, imgTitle.getHeight());
		g.setColor(0xffffff);
		g.drawImage(imgTitle, marqueenX, y, Graphics.TOP | Graphics.LEFT);
		if (iCountGameRec1 == 0) {
			marqueenX -= 5;
		}
		if (marqueenX < -imgTitle.getWidth()) {
			marqueenX = 480;
		}
		g.setClip(0, 0, 480, 320);
	}

	/**
	 * Loads the recommendation resources, shows the first recommendation and starts its marquee at
	 * x 446.
	 */
	protected void init_GameRecommend() {
		Res.binMoregame = Res.getBin(Res.binMoregame, "moregame", 18);
		iRecommendIndex = 1;
		iCountGameRec2 = 0;
		marqueenX = 446;
	}

	/**
	 * Draws the left arrow image plainly and the right one via drawRegion with transform 3, each
	 * nudged 5 px outward when ArrowLRCount names it.
	 */
	protected void drawArrLR(Graphics g, int x1, int x2, int y, int anchor1, int anchor2) {
		g.drawImage(Res.binMoregame.loadRawTemp(1), x1 - (ArrowLRCount == 1 ? 5 : 0), y, anchor1);
		g.drawRegion(Res.binMoregame.loadRawTemp(1), 0, 0, Res.binMoregame.loadRawTemp(1).getWidth(),
				Res.binMoregame.loadRawTemp(1).getHeight(), 3, x2 + (ArrowLRCount == 2 ? 5 : 0), y, anchor2);
	}

	private void setDownGift() {
	}

	/** 描边文字 */
	public static void drawDCStr(Graphics g, String str, int x, int y, int anchor, int colorUP, int colorBack) {
		// Outline drawn at four 1 px offsets in colorBack, skipped when both colours match, then
		// the text in colorUP on top.
		g.setFont(GCanvas.font);
		if (colorBack != colorUP) {
			g.setColor(colorBack);
			g.drawString(str, x - 1, y, anchor);
			g.drawString(str, x + 1, y, anchor);
			g.drawString(str, x, y - 1, anchor);
			g.drawString(str, x, y + 1, anchor);
		}
		g.setColor(colorUP);
		g.drawString(str, x, y, anchor);
	}

	public static void drawDCStr(Graphics g, Font font, String str, int x, int y, int anchor, int colorUP,
			int colorBack) {
		// Same outline drawing as the overload above, with an explicit font.
		g.setFont(font);
		if (colorBack != colorUP) {
			g.setColor(colorBack);
			g.drawString(str, x - 1, y, anchor);
			g.drawString(str, x + 1, y, anchor);
			g.drawString(str, x, y - 1, anchor);
			g.drawString(str, x, y + 1, anchor);
		}
		g.setColor(colorUP);
		g.drawString(str, x, y, anchor);
	}

	/** 描边文字, 下半部分用colorDown重绘 */
	public static void drawDCStr(Graphics g1, String s, int x, int y, int anchor, int colorUP, int colorDown,
			int colorOut) {
		// Eight-neighbour outline in colorOut, then the text in colorUP, then the text redrawn in
		// colorDown inside a 12 px band starting 12 px below y, which gives a two-tone face for a
		// 24 px top-anchored line.
		g1.setFont(GCanvas.font);
		g1.setFont(GCanvas.font);
		g1.setColor(colorOut);
		g1.drawString(s, x + 1, y, anchor);
		g1.drawString(s, x, y + 1, anchor);
		g1.drawString(s, x, y - 1, anchor);
		g1.drawString(s, x - 1, y, anchor);
		g1.drawString(s, x - 1, y - 1, anchor);
		g1.drawString(s, x + 1, y - 1, anchor);
		g1.drawString(s, x - 1, y + 1, anchor);
		g1.drawString(s, x + 1, y + 1, anchor);
		g1.setColor(colorUP);
		g1.drawString(s, x, y, anchor);
		// The band clip is set on GCanvas.g, so the two-tone effect appears only when g1 is that
		// same object.
		GCanvas.g.setClip(0, y + 12, 480, 12);
		GCanvas.g.setColor(colorDown);
		g1.drawString(s, x, y, anchor);
		GCanvas.g.setClip(0, 0, 480, 320);
	}

	/** 游戏推荐界面 */
	protected void paint_GameRecommend(Graphics g, int Width, int Height) {
		// Game recommendation screen: a frame, a title marquee, a drop-in header and blinking
		// overlays, then either the large layout (Height above 160: picture with mosaic fade-in,
		// light point circling its border, index strip, side arrows) or a compact one. Three text
		// lines follow, then keys cycle the three recommendations, open the dialog or leave.
		g.setColor(0);
		g.fillRect(0, 0, Width, Height);
		g.drawImage(Res.binMoregame.loadRawTemp(9), 1, 22, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.binMoregame.loadRawTemp(9), Width - 1, 22, Graphics.TOP | Graphics.RIGHT);
		g.drawImage(Res.binMoregame.loadRawTemp(3), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Res.binMoregame.loadRawTemp(2), 0, Height, Graphics.BOTTOM | Graphics.LEFT);
		// The bottom corner pieces are drawn only when the screen is at least 320 high.
		if (Height >= 320) {
			g.drawImage(Res.binMoregame.loadRawTemp(4), Width - 1, Height - Res.binMoregame.loadRawTemp(2).getHeight(),
					Graphics.BOTTOM | Graphics.RIGHT);
			g.drawRegion(Res.binMoregame.loadRawTemp(4), 0, 0, Res.binMoregame.loadRawTemp(4).getWidth(),
					Res.binMoregame.loadRawTemp(4).getHeight(), 2, 1,
					Height - Res.binMoregame.loadRawTemp(2).getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		}
		drawMarquee(g, Res.binMoregame.loadRawTemp(17), 0, 2, Width - 20);
		// iCountGameRec2 stops at 20. The header drops in from (35, -35) to (20, -20) to (0, 0),
		// and its overlay blinks off at counts 12 and 15.
		if (iCountGameRec2 < 20) {
			iCountGameRec2++;
		}
		if (iCountGameRec2 < 5) {
			g.drawImage(Res.binMoregame.loadRawTemp(13), 35, -35, Graphics.TOP | Graphics.LEFT);
		} else if (iCountGameRec2 < 10) {
			g.drawImage(Res.binMoregame.loadRawTemp(13), 20, -20, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(Res.binMoregame.loadRawTemp(13), 0, 0, Graphics.TOP | Graphics.LEFT);
			if (iCountGameRec2 != 12 && iCountGameRec2 != 15) {
				g.drawImage(Res.binMoregame.loadRawTemp(14), 3, 3, Graphics.TOP | Graphics.LEFT);
				g.drawImage(Res.binMoregame.loadRawTemp(14), 3, 3, Graphics.TOP | Graphics.LEFT);
			}
		}
		// iCountGameRec1 cycles 0–3 through the mask; counts 2 and 3 raise the hand images by 2
		// px, and count 0 steps the marquee.
		iCountGameRec1++;
		iCountGameRec1 &= 3;
		int handW = Res.binMoregame.loadRawTemp(5).getWidth();
		// Height 360 draws two hand images, heights above 160 one, and smaller screens one at a
		// different offset.
		if (Height == 360) {
			g.drawImage(Res.binMoregame.loadRawTemp(5), (iCountGameRec1 < 2 ? 0 : 2) + 1, Height - 10,
					Graphics.BOTTOM | Graphics.LEFT);
			g.drawImage(Res.binMoregame.loadRawTemp(7), handW + 4, (iCountGameRec1 < 2 ? 0 : 2) + (Height - 9),
					Graphics.BOTTOM | Graphics.LEFT);
		} else if (Height > 160) {
			g.drawImage(Res.binMoregame.loadRawTemp(7), 4, (iCountGameRec1 < 2 ? 0 : 2) + (Height - 2),
					Graphics.BOTTOM | Graphics.LEFT);
		} else {
			g.drawImage(Res.binMoregame.loadRawTemp(7), 2, (iCountGameRec1 < 2 ? 0 : 2) + (Height - 6),
					Graphics.BOTTOM | Graphics.LEFT);
		}
		// Left soft-key area: bottom-left 200x100; back area: bottom-right 100x60.
		GCanvas.AddBtnAndRemoveOld(-6, 0, Height - 100, 200, 100);
		GCanvas.AddBtnAndRemoveOld(-7, Width - 100, Height - 60, 100, 60);
		drawDCStr(g, toRecommandFromQuit ? "" : "", Width - 5, Height - 5, Graphics.BOTTOM | Graphics.RIGHT, 0x999999,
				0x999999);
		int y = 34;
		String strRecommendTitle;
		// Titles exist for indexes 1–3; any other index shows an empty title.
		if (iRecommendIndex == 1) {
			strRecommendTitle = "美女明星斗地主2";
		} else if (iRecommendIndex == 2) {
			strRecommendTitle = "中国象棋-无敌智能版";
		} else if (iRecommendIndex == 3) {
			strRecommendTitle = "是男人就下100层";
		} else {
			strRecommendTitle = "";
		}
		drawDCStr(g, strRecommendTitle, Width / 2, y, Graphics.TOP | Graphics.HCENTER, 0x999999, 0x999999);
		y = 58 + 15;
		Image show = null;
		// Large layout: the picture for index n is entry n + 9, centred at y 73.
		if (Height > 160) {
			show = Res.binMoregame.loadRawTemp(iRecommendIndex + 10 - 1);
			g.drawImage(show, Width / 2, y, Graphics.TOP | Graphics.HCENTER);
			// 马赛克渐显
			g.setColor(0);
			// Mosaic over 11x7 cells of 16 px: each cell's black square has side c + r + 19 -
			// count2, capped at 16 and skipped when negative, so cells clear diagonally from the
			// top-left. Cell (0, 0) is fully black until count2 3 and clear from 19; cell (10, 6)
			// clears from 35.
			for (int c = 0; c < 11; c++) {
				for (int r = 0; r < 7; r++) {
					int w = c + r + 16 - count2 + 3;
					int h = c + r + 16 - count2 + 3;
					if (w >= 0 && h >= 0) {
						if (w > 16) {
							w = 16;
						}
						if (h > 16) {
							h = 16;
						}
						int x = (Width - show.getWidth()) / 2 + c * 16 + (16 - w >> 1);
						int y1 = r * 16 + 73 + (16 - h >> 1);
						g.fillRect(x, y1, w, h);
					}
				}
			}
			// Screens 208 px wide or narrower fade twice as fast.
			if (Width > 208) {
				count2++;
			} else {
				count2 += 2;
			}
			// 沿图片边框移动的光点
			if (rect == null) {
				// Built once: all 16 trail points start at the picture's top-left corner, and the
				// border box is taken from the first picture's size.
				rect = new int[16][2];
				rstepx = 0;
				rstepy = 2;
				rrx1 = (Width - show.getWidth()) / 2 - 3;
				rry1 = 70;
				rrx2 = (show.getWidth() + Width) / 2;
				rry2 = show.getHeight() + 73;
				for (int i = 0; i < rect.length; i++) {
					rect[i][0] = (Width - show.getWidth()) / 2 - 3;
					rect[i][1] = 70;
				}
			}
			// Three moves per frame. The head runs down the left edge, right along the bottom, up
			// the right edge and left along the top, the rules switching direction about 10 px
			// before each corner; every point then copies the one ahead.
			for (int s = 0; s < 3; s++) {
				if (rect[0][0] < rrx1 + 2 && rect[0][1] < rry1 + 10) {
					rstepx = 0;
					rstepy = 2;
				} else if (rect[0][1] <= rry1 && rect[0][0] < rrx2 + 10) {
					rstepx = -2;
					rstepy = 0;
				}
				if (rect[0][0] >= rrx2 && rect[0][1] > rry2 - 10) {
					rstepx = 0;
					rstepy = -2;
				} else if (rect[0][1] >= rry2 && rect[0][0] > rrx1 - 10) {
					rstepx = 2;
					rstepy = 0;
				}
				rect[0][0] += rstepx;
				rect[0][1] += rstepy;
				for (int i = rect.length - 1; i >= 1; i--) {
					rect[i][0] = rect[i - 1][0];
					rect[i][1] = rect[i - 1][1];
				}
				// The tail's position decides how much of the border is already filled in orange:
				// up to the tail on the left edge, then the left edge plus part of the bottom, and
				// so on round the box.
				if (rect[rect.length - 1][0] == rrx1) {
					g.setColor(0xff6633);
					g.fillRect(rrx1, rry1, 2, rect[rect.length - 1][1] - rry1);
				} else if (rect[rect.length - 1][1] == rry2 + 1) {
					g.setColor(0xff6633);
					g.fillRect(rrx1, rry1, 2, rry2 + 1 - rry1);
					g.fillRect(rrx1, rry2 + 1, rect[rect.length - 1][0] - rrx1, 2);
				} else if (rect[rect.length - 1][0] == rrx2 + 1) {
					g.setColor(0xff6633);
					g.fillRect(rrx1, rry1, 2, rry2 + 1 - rry1);
					g.fillRect(rrx1, rry2 + 1, rrx2 + 3 - rrx1, 2);
					g.fillRect(rrx2 + 1, rect[rect.length - 1][1], 2, rry2 + 1 - rect[rect.length - 1][1]);
				} else if (rect[rect.length - 1][1] == rry1) {
					g.setColor(0xff6633);
					g.fillRect(rrx1, rry1, 2, rry2 + 1 - rry1);
					g.fillRect(rrx1, rry2 + 1, rrx2 + 3 - rrx1, 2);
					g.fillRect(rrx2 + 1, rry1, 2, rry2 + 1 - rry1);
					g.fillRect(rect[rect.length - 1][0], rry1, rrx2 + 3 - rect[rect.length - 1][0], 2);
				}
				for (int i = 0; i < rect.length; i++) {
					// Colour brightens toward the head: the head adds 8 × 0x1300, giving 0xfffe33,
					// while the last point adds nothing and stays 0xff6633.
					g.setColor(0xff6633 + (rect.length - i) / 2 * 0x1300);
					g.fillRect(rect[i][0], rect[i][1], 2, 2);
				}
				// A white double frame flashes while the head is within 18 px of the top-left
				// corner.
				if (rect[0][0] >= rrx1 + 2 && rect[0][0] <= rrx1 + 20 && rect[0][1] < rry1 + 10) {
					g.setColor(0xffffff);
					g.drawRect((Width - show.getWidth()) / 2 - 2, 71, show.getWidth() + 1 + 2, show.getHeight() + 1 + 2);
					g.drawRect((Width - show.getWidth()) / 2 - 3, 70, show.getWidth() + 5, show.getHeight() + 5);
				}
				// 光点绕完一圈后自动切换到下一个推荐
				if (rect[0][0] == rrx1 + 2 && rect[0][1] < rry1 + 10 && !Info.isShown()) {
					// When the head starts a new lap and no dialog is shown, the next
					// recommendation appears with a fresh fade.
					iRecommendIndex = iRecommendIndex == 3 ? 1 : iRecommendIndex + 1;
					count2 = 0;
				}
			}
			g.setColor(0xffffff);
			g.fillRect(rrx1 + 2, rry2 - 10, 56, 10);
			// Index strip: three 17x8 boxes 18 px apart, the current one red with a marker, each
			// with its digit taken from the 4 px wide cells of entry 8.
			Image num = Res.binMoregame.loadRawTemp(8);
			for (int i = 0; i < 3; i++) {
				if (iRecommendIndex - 1 == i) {
					g.setColor(0xff0000);
				} else {
					g.setColor(0x333333);
				}
				g.fillRect(rrx1 + i * 18 + 4, rry2 - 9, 17, 8);
				if (iRecommendIndex - 1 == i) {
					g.drawImage(Res.binMoregame.loadRawTemp(16), rrx1 + i * 18 + 10, rry2 - 9,
							Graphics.BOTTOM | Graphics.LEFT);
				}
				drawPartImage(g, num, rrx1 + i * 18 + 10, rry2 - 7, i * 4, 0, 4, 5, Graphics.TOP | Graphics.LEFT);
			}
			g.setColor(0xffffff);
			g.drawRect((Width - show.getWidth()) / 2 - 1, 72, show.getWidth() + 1, show.getHeight() + 1);
			g.drawRect((Width - show.getWidth()) / 2 - 4, 69, show.getWidth() + 7, show.getHeight() + 7);
			drawArrLR(g, (Width - show.getWidth()) / 2 - 10, (show.getWidth() + Width) / 2 + 10,
					show.getHeight() / 2 + 73, Graphics.VCENTER | Graphics.RIGHT, Graphics.VCENTER | Graphics.LEFT);
			// Touch areas either side of the picture act as the left (-3) and right (-4) keys.
			GCanvas.AddBtnAndRemoveOld(-3, 0, y, (Width - show.getWidth()) / 2, show.getHeight());
			GCanvas.AddBtnAndRemoveOld(-4, (show.getWidth() + Width) / 2, y, (Width - show.getWidth()) / 2,
					show.getHeight());
			// Text starts below the picture with a gap of 30, 15 or 5 px depending on screen
			// height.
			y = Res.binMoregame.loadRawTemp(10).getHeight() + 73 + (Height >= 480 ? 30 : Height >= 220 ? 15 : 5);
		} else {
			// Compact layout: shows the current index digit centred between two fixed digit cells,
			// plus the arrows.
			g.drawRegion(Res.binMoregame.loadRawTemp(8), 20, 0, 4, 5, 0, Width >> 1, Height - 30 - 2,
					Graphics.BOTTOM | Graphics.HCENTER);
			g.drawRegion(Res.binMoregame.loadRawTemp(8), 8, 0, 4, 5, 0, (Width >> 1) + 8, Height - 30 - 2,
					Graphics.BOTTOM | Graphics.HCENTER);
			g.drawRegion(Res.binMoregame.loadRawTemp(8), (iRecommendIndex - 1) * 4, 0, 4, 5, 0, (Width >> 1) - 8,
					Height - 30 - 2, Graphics.BOTTOM | Graphics.HCENTER);
			drawArrLR(g, (Width - 15) / 2 - 20, (Width + 15) / 2 + 20, Height - 35, Graphics.VCENTER | Graphics.RIGHT,
					Graphics.VCENTER | Graphics.LEFT);
		}
		// Three description lines from the current recommendation's row, spaced 29 px apart on
		// screens taller than 220 and 26 px otherwise.
		for (int i = 0; i < 3; i++) {
			drawDCStr(g, str_moregame[iRecommendIndex - 1][i], Width / 2, y, Graphics.TOP | Graphics.HCENTER, 0xffffff,
					0xffffff);
			y = y + 24 + (Height > 220 ? 5 : 2);
		}
		ArrowLRCount = 0;
		if (!Info.isShown()) {
			switch (GCanvas.iKeyPress) {
			// Back quits the app when the screen was opened from the exit flow; otherwise it
			// returns to the menu and releases the screen's cached images.
			case -7:
				if (toRecommandFromQuit) {
					GCanvas.Quit();
					break;
				}
				setMode(4);
				Res.binMoregame.clearCache();
				break;
			case -6:
				STA.sta.VisitWeb(DOWN_URL[iRecommendIndex - 1]);
				break;
			case -5:
			case 55:
			case 103:
				// Confirm keys ask before downloading, unless the device flag bD508Low is set.
				if (!ConfigSms.bD508Low) {
					Info.setInfo("下载游戏可能会退出游戏，是否确定？",
							"", "");
				}
				break;
			case -4:
			case 56:
			case 104:
				// Right cycles 1, 2, 3, 1 and restarts the lap and fade; the trail exists only in
				// the large layout, hence the Height check.
				iRecommendIndex = iRecommendIndex >= 3 ? 1 : iRecommendIndex + 1;
				ArrowLRCount = 2;
				if (Height > 160) {
					rect[0][0] = (Width - show.getWidth()) / 2 - 3;
					rect[0][1] = rry1;
					rstepx = 0;
					rstepy = 2;
					count2 = 0;
				}
				break;
			case -3:
			case 54:
			case 102:
				// Left cycles 3, 2, 1, 3, with the same restart as right.
				iRecommendIndex = iRecommendIndex <= 1 ? 3 : iRecommendIndex - 1;
				ArrowLRCount = 1;
				if (Height > 160) {
					rect[0][0] = (Width - show.getWidth()) / 2 - 3;
					rect[0][1] = rry1;
					rstepx = 0;
					rstepy = 2;
					count2 = 0;
				}
				break;
			default:
				break;
			}
		}
	}

	private void downInfo() {
		STA.sta.VisitWeb(DOWN_URL[iRecommendIndex - 1]);
	}

	private void cancel() {
	}

	/**应该要计费了，发送短信之前处理*/
	public void sendSms(int index) {
		// Only suspends the system pause.
		GCanvas.enableSysPause(false);
	}
	public void SmsSendEnd(int flag) {
	}
	/**
	 * Fight background: the image drawn at the top-left, then once more anchored at the top-right
	 * with transform 2.
	 */
	public void drawBG() {
		Res.binFight.loadRawTemp(1);
		GCanvas.g.drawImage(Res.binFight.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
		Functions.drawImage(Res.binFight.imgImageTemp, 480, 0, Graphics.TOP | Graphics.RIGHT, 2);
	}
	public void drawQQNetOKBtn(String btnString, int fontColor) {		
		// drawSB acts only on hasRS, so this variant draws nothing and the back variant draws the
		// back button.
		drawSB(GCanvas.g, true, false, true);
	}
	public void drawQQNetBackBtn(String btnString, int fontColor) {
		drawSB(GCanvas.g, false, true, true);	
	}
	public void enableSysPause(boolean bReleaseAllSoftKeys) {
		GCanvas.enableSysPause(bReleaseAllSoftKeys);
	}

	/**
	 * Returns to the level selection inside the game engine.
	 */
	public void cancelFromUpload() {
		setMode(5);
		gmain.setMode(9);	
	}
	public void backToMM() {
		setMode(4);
		enableSysPause(true);
	}

	/**
	 * Resumes the game engine in its mode 7 and restores system pause.
	 */
	public void backToGM() {
		setMode(5);
		gmain.setMode(7);
		enableSysPause(true);
	}

	public void pressPay(int index) {
	}

	public void backToIntro() {
	}

	public void ToSucceed() {
	}

	public void setMode0(int mode) {
		setMode(mode);
	}

	public void paintFriendsTitle() {
	}
	public void _pointerMoved(int x, int y) {
		if (gmain != null) {
			gmain._pointerMoved(x, y);
		}
	}

	@Override
	public void onResult(boolean bOK, int nSelCredit) {
		// Pay result: system pause is restored, then GameMain gets code 4 on success or 3 on
		// failure with the chosen credit cast to a byte, so values above 127 wrap negative.
		GCanvas.enableSysPause(true);
		 if (bOK)
			 gmain.setSms(4, (byte)nSelCredit);
		 else					
			 gmain.setSms(3, (byte)nSelCredit);
	}
	/**
	 * Starts SMS billing for GameMain.smsIndex, with system pause suspended until a callback runs.
	 * Each of the three callbacks restores pause, re-enables the game timer and hides the SMS
	 * view; only success, or failure while isTestForEgame is set, applies the purchase.
	 */
	public void sendSMS() {
		GCanvas.enableSysPause(false);
		if (SMS.checkFee(C.smsName[GameMain.smsIndex]
				, STA.sta, new SMSListener() {
			@Override
			public void smsOK(String arg0) {
				Log.i("SMSListener",arg0 + "");
				gmain.doSmsResult(GameMain.smsIndex);
				GCanvas.enableSysPause(true);
				GameMain.showSms = false;
				GameMain.enableTimer = true;
			}
			@Override
			public void smsFail(String arg0, int arg1) {
				if (isTestForEgame) {
					Log.i("SMSListener",arg0 + "");
					gmain.doSmsResult(GameMain.smsIndex);
				} else {
					Log.e("SMSListener",arg0 + "" + arg1);
				}
				GCanvas.enableSysPause(true);
				GameMain.enableTimer = true;
				GameMain.showSms = false;
			}
			@Override
			public void smsCancel(String arg0, int arg1) {
				Log.e("SMSListener","取消了计费点：" + arg0 + "" + arg1);
				// Cancelling billing point 0 sends the player back to level select, flagging an
				// unlock prompt while level 2's status is still 0.
				if (GameMain.smsIndex == 0) {
					gmain.setMode(9);
					if (GameMain.levelStatus[2] == 0) {
						gmain.needUnlockLevel = true;						
					}
				}
				GameMain.enableTimer = true;
				GCanvas.enableSysPause(true);
				GameMain.showSms = false;
			}
		}
				, C.smsCode[GameMain.smsIndex]
				, C.smsIntro[GameMain.smsIndex]
				, "发送成功!已成功开通!")) {
			// Logged only when checkFee returns true.
			Log.i("SMSListener",C.smsName[GameMain.smsIndex] + "");
		}
	}
	@Override
	public boolean SendSMSCB(int arg0, String arg1) {
		// Result code 1040 counts as success and gives GameMain code 4; any other code gives 3.
		// The return value reports the same outcome.
		boolean bSucc = false;
		if (arg0 == 1040) {
			gmain.setSms(4, GameMain.smsIndex);			
			bSucc = true;
		} else {
			gmain.setSms(3, GameMain.smsIndex);			
			bSucc = false;
		}
		return bSucc;
	}
	@Override
	public boolean SyncMicBlogCB(int arg0, String arg1) {
		// Always reports failure.
		return false;
	}
}
