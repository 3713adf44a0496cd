/*
 * Drives the game's top-level screens. It loads resources in numbered stages, switches between
 * modes, and paints and handles input for the start screen, main menus, settings, help, the
 * more-games page and several debug screens, handing mode 5 over to GameMain. setMode only records
 * nextmode and whether to run setup; _changeMode later applies it, clears queued buttons and touch
 * state, runs _leaveMode and the per-mode setup, then notifies PubCode. _paint draws the current
 * mode, then layers PubCode, the Info dialog and GameMain's blade effects on top. The menus use
 * count1 as a frame-driven state: low values run the entry animation, 1000 starts the exit
 * animation, and near 1007 the stored selection is acted on; payment and SMS results return
 * through onResult, SendSMSCB and the listener built in sendSMS.
 */
package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

import hdpi.com.digitalcolor.bin.PalettedParam;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.group.SimpleGroup;
import hdpi.com.digitalcolor.group.SimpleGroups;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.Font;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.IHttp;
import hdpi.com.digitalcolor.pub.IInfo;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.SoundPlayer;
import hdpi.com.digitalcolor.pub.Text;
import hdpi.com.digitalcolor.text.TextContainer;
import hdpi.com.digitalcolor.text.TextPainter;
import hdpi.com.digitalcolor.text.TextUtil;

import main.STA;

/**
 * Implements the HTTP, Info-dialog, payment and web-event callback interfaces, so the helpers
 * created in the constructor and the Info and payment code can call straight back into the current
 * screen logic.
 */
public class GSPlay implements IHttp,IInfo,IPay,WebNetEvent{
	/**
	 * Number of key bits paintKey scans in GCanvas.KeyDownList; keyNames has only 19 entries, so
	 * that loop also checks i against keyNames.length.
	 */
	public static final int KeyListCount = 20;
	public static final int MoveFTP = 5;
	public static final int PRISE_YUANJIA = 12;
	public static final int ThreadID_PC_THINK = 1;
	public static boolean canGotGift;
	public static int count1;
	public static int count2;
	public static final String cpId = "";
	public static final String cpServiceId = "";
	public static final String fid = "1000";
	public static GameMain gmain;
	public static boolean isActived;
	public static int lastGotGiftDate;
	/**
	 * Current top-level screen, read by _paint and _changeMode. In this class it is written only
	 * by the constructor (-1) and by _changeMode, so a change always passes through nextmode.
	 */
	public static int mode;
	public static final boolean needActive = false;
	public static int nowGotGiftDate;
	public static final String packageId = "";
	public static final int prise = 12;
	public static final String sender = "202";
	public static double shakeValue;
	public static int smsLevelNum;
	public static SoundPlayer sndCover;
	public static TextContainer txtCHelp;
	public static TextPainter txtPHelp;
	public static int SmsFontColor = 0x000000;
	public static int fontColorBack = 0xFFFFFF;
	/**
	 * Pending screen for the next _changeMode; -1 means no switch is pending, and _changeMode
	 * resets it to -1 once applied so each setMode causes one switch.
	 */
	public static int nextmode=-1;
	/**
	 * The mode left by the last switch; the settings and help screens return here when closed, and
	 * _leaveMode uses it to know which screen is being left.
	 */
	public static int prevmode = -1;
	/**
	 * Frame counter bumped on every _paint and reset to 0 on each pointer press, so it counts
	 * frames since the last press; it wraps to 0 just before Integer.MAX_VALUE.
	 */
	public static int iCountMove = 0;
	/**
	 * When false, the next _changeMode switches mode without resetting counters or loading
	 * resources, then sets the flag back to true so only that one switch is affected.
	 */
	private static boolean initWhenChange = true;
	public static int[] countArr = { 0, 1, 2, 1 };
	/**
	 * Which menu page is shown: 0 is the root grid drawn by drawMainMenu, 1 and 2 are sub-pages
	 * drawn by drawMainMenu1.
	 */
	public static int mainMenuIndex = 0;
	public static int alphaTriangleY = 77;
	public static int alphaTriangleX = 210;
	/**
	 * Centers of the five root-menu buttons; index i lines up with mainmenuFruit[i] and
	 * mainmenuFont[i], and each touch area is a 130x130 square around its center.
	 */
	public static int[][] mainmenuPos = new int[][]{{250, 195}, {450, 195}, {650, 195}, {350, 355}, {550, 355}};
	public static int[] mainmenuFruit = new int[]{5, 6, 11, 2, 10};
	/**
	 * Fruit image indexes for the four buttons of menu page 1, matching mainmenu1Pos by index.
	 */
	public static int[] mainmenu1Fruit = new int[]{18, 19, 4, 20};
	public static int[] mainmenuFont = new int[]{4, 10, 9, 11, 8};
	public static boolean isInExit = true;
	public static int LoadingColorOffset = 0;
	public static PalettedParam[] PalettedParams = new PalettedParam[] {
			new PalettedParam(new int[] { 10812, 4892 }, new int[] { 4194424, 1900854 }),
			new PalettedParam(new int[] { 10812, 4892 }, new int[] { 7209472, 2098176 }),
			new PalettedParam(new int[] { 10812, 4892 }, new int[] { 5719296, 2233344 }),
			new PalettedParam(new int[] { 10812, 4892 }, new int[] { 10812, 4892 }) };
	/**
	 * Starts at -1 and is read only by doForActiveSuccessInGame: value 2 returns to the main menu,
	 * anything else resumes the game in GameMain mode 2.
	 */
	public static byte activeIndex = -1;
	private static final int NumCharPerLine = 800 / (GCanvas.font
			.stringWidth("") + 1);
	public static boolean isTestForEgame = false;

	private byte[] TextBytes;
	private int anchorH;
	private int anchorV;
	private boolean bQuitNoDraw;
	private int cntFont;
	private int fontH;
	private int iChoose;
	private int iCountGameRec1;
	private int iCountGameRec2;
	private int iCurPage;
	/**
	 * Help page count; loadBins sets it to the ceiling of iLineAll / 13, so 27 lines give 2 full
	 * pages plus 1 partial page, 3 in all.
	 */
	private int iLineAll;
	private int iPageAll;
	private int iSel;
	private Image imgLast;
	private Image imgTrans;
	private boolean isQuit;
	/**
	 * Trail of 16 points that runs around the preview picture on the more-games page; created on
	 * first use in paint_GameRecommend and shifted one step each move.
	 */
	int[][] rect;
	/**
	 * Index into FLIP_RF and STR_FLIP chosen on the image-transform test screen; keys 51 and 53
	 * step it with wraparound.
	 */
	private int rf;
	/**
	 * Height of the white test band on the font debug screen, kept between 0 and 1000 by
	 * paintFont.
	 */
	private int screenH;
	/**
	 * Resource ids handed to Sound.initShortSounds during stage 0 of _loading.
	 */
	private int[] se;
	private Text txtHelp;
	private Text txtSmsInfo;
	/**
	 * Display names indexed by the id getKeyID returns, which is also the bit position tested in
	 * the key bitmasks.
	 */
	private String[] keyNames = {
			"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#",
			"", "", "", "", "", "", "" };
	/**
	 * Edge sizes of the black wipe shapes that paintStart draws over the intro, plus the y of the
	 * settings and help title.
	 */
	private int y01 = 68, y02 = 120, y11 = 28, y12 = 160, y30 = 138, helpTitleY = 38;
	/**
	 * Vertical pixel offset into the tall help image shown in mode 7; reset to 0 whenever a help
	 * mode is entered.
	 */
	public int iHelpStart = 0;
	private String[] strMainMenu = { "", "", "", "",
			"", "", "" };
	private String txt = "";
	int selected = -1;
	private boolean useMMImageTitle=true;
	/**
	 * Centers of the four buttons on menu page 1, spaced 200 px apart across the 800-px screen on
	 * one row.
	 */
	private int[][] mainmenu1Pos = {{85, 200}, {285, 200}, {485, 200}, {685, 200}};
	/**
	 * Button centers for menu page 2, decided once when the object is built: two positions if
	 * C.MainMenu2 has exactly two entries, otherwise an empty array.
	 */
	private int[][] mainmenu2Pos = C.MainMenu2.length==2?new int[][] {{300, 240}, {500, 240}}:new int[][] {};
	private int mmIndex = 0;
	private final int mmDiscount = 6;
	/**
	 * Parallel to STR_ANCHOR_H and STR_ANCHOR_V, these tables give the anchor bit values the
	 * drawing calls use: 4 LEFT, 1 HCENTER, 8 RIGHT, 16 TOP, 2 VCENTER, 32 BOTTOM, so 20 is
	 * LEFT|TOP and 40 is RIGHT|BOTTOM.
	 */
	private int[] ANCHOR_H = { 4, 1, 8 },
			ANCHOR_V = { 16, 2, 32 };
	private String[] STR_ANCHOR_H = { "LEFT", "HCENTER", "RIGHT" },
			STR_ANCHOR_V = { "TOP", "VCENTER", "BOTTOM" };
	/**
	 * Transform values in the same order as the names in STR_FLIP, so index 1 pairs value 5 with
	 * ROT90 and index 2 pairs value 3 with ROT180.
	 */
	private int[] FLIP_RF = { 0, 5, 3, 6, 2, 7, 1, 4 };
	private String[] STR_FLIP = { "NONE", "ROT90", "ROT180", "ROT270",
			"MIRROR", "MIRROR_90", "MIRROR_180", "MIRROR_270" };
	/**
	 * Step size for the font debug screen, switched between 1, 10 and 100 by buttons 1000 to 1002.
	 */
	private int unit = 10;
	/**
	 * Built while the object is being created, before the constructor body runs; getPrise only
	 * returns the static prise, so no constructor state is needed.
	 */
	private String introStr = "" + getPrise() + "";
	private String introStr2 = "" + getPrise()
			+ "\u5143\n\n\u70b9\u51fb\u201c\u786e\u8ba4\u201d\u6309\u94ae\u786e\u8ba4\u8d2d\u4e70\u3002\n\u4e2d\u56fd\u79fb\u52a8";
	private int cntConnect = 0;
	private int tY = 0;
	/**
	 * Scroll position shared by every drawMarquee overload, so only one marquee should scroll at a
	 * time; init_GameRecommend resets it.
	 */
	public int marqueenX = 400;
	/**
	 * Set to 1 or 2 by the left or right keys on the more-games page to nudge that arrow 5 px;
	 * cleared every frame, so the nudge lasts one frame.
	 */
	private int ArrowLRCount = 0;
	/**
	 * When true, the back key on the more-games page quits the application instead of going back
	 * to the main menu.
	 */
	boolean toRecommandFromQuit = false;
	/**
	 * One-based index of the game shown on the more-games page, cycling through 1 to 3; arrays
	 * indexed by it subtract 1.
	 */
	private int iRecommendIndex = 1;
	private final int iTitleHeight = 22;
	/**
	 * Three text lines per recommended game, indexed by iRecommendIndex - 1 and drawn under the
	 * preview picture.
	 */
	private String[][] str_moregame = {
			{ "\u771f\u5b9e\u660e\u661f\u6597\u5730\u4e3b", "", "" },
			{ "\u6700\u65b0\u9ad8\u667a\u80fd\u7248\u672c", "\u4e2d\u56fd\u8c61\u68cb\u5f3a\u52bf", "" },
			{ "", "", "" } };
	boolean use_Image_GameRec = true;
	/**
	 * Corners of the rectangle the trail runs around, and the trail head's current step in x and
	 * y, in pixels per move.
	 */
	int rrx1 = 0;
	int rry1 = 0;
	int rrx2 = 0;
	int rry2 = 0;
	int rstepx = 0;
	int rstepy = 0;
	final int steps = 2;
	final int speed = 3;
	/**
	 * Indexed by iRecommendIndex - 1 when the -6 key is pressed on the more-games page.
	 */
	private final String[] DOWN_URL = { "", "", "" };
	public GCanvas cv;
	/**
	 * Receives _changeMode, _leaveMode and _paint calls alongside this class's own handling, so
	 * its screens layer onto the modes set here.
	 */
	PubCode code;
	public QQPay pay;

	/**
	 * Mode -1 matches no case in _paint, so nothing is drawn until the first setMode is applied.
	 * The payment helper gets this object as its callback target through setIPay.
	 */
	public GSPlay(final GCanvas cv) {
		this.cv = cv;
		mode = -1;
		code=new PubCode(this);
		printSetting();
		pay=new QQPay(STA.sta);
		pay.setIPay(this);		
	}

	public static void printSetting() {
		Debug.print("");
		Debug.print("/******************* Setting(start) *******************/");
		Debug.print("Current debug pri : " + Debug.getHead((byte) 0));
		Debug.print("");
		Debug.print("");
		Debug.print("/******************** Setting(end)  *******************/");
		Debug.print("");
		if ("fruit_v1".equals("gamename_v1")) {
			for (int i = 0; i < 50; i++) {
				System.out.println("请修改RMS的名字。");
			}
		}

	}

	/**
	 * Info callback for the confirm key: dialog id 0 returns to the main menu, and ids 1 and 2
	 * open a second Info showing the chosen option or number.
	 */
	@Override
	public void keyOK() {
		switch (Info.getID()) {
		case 0:
			setMode(4);
			break;
		case 1:
			Info.setInfo("你选择的索引：" + Info.getSelOption(), 15);
			break;
		case 2:
			Info.setInfo("你选择的数值：" + Info.getCurNum(), 15);
			break;
		}
	}

	/**
	 * Called when a multi-page Info dialog ends; only id 3 acts, by returning to the main menu.
	 */
	@Override
	public void endMultiInfo() {
		switch (Info.getMultiID()) {
		case 3:
			setMode(4);
			break;
		}
	}

	public static final boolean isEmulator() {// 是否为模拟器启动
		boolean rtn = false;

		if (!rtn) {
			try {
				if (Class.forName(new String(new byte[] {})) != null) {
					rtn = true;

				}
			} catch (ClassNotFoundException ex1) {

			}
		}
		if (!rtn) {
			try {
				if (Class.forName(new String(new byte[] {})) != null) {
					rtn = true;

				}
			} catch (ClassNotFoundException ex1) {

			}
		}

		if (!rtn) {
			if (Runtime.getRuntime().totalMemory() == 8000000) {// emu's size
				rtn = true;

			}
		}
		return rtn;
	}

	/**
	 * Staged loader: the stage is cntLoading / 10, so any value from 0 to 9 selects stage 0 and 60
	 * to 69 selects stage 6, while stages 3 to 5 and 7 to 9 do nothing. Whether a stage runs more
	 * than once depends on how often the caller passes values from the same block.
	 */
	public void _loading(int cntLoading) throws Exception {
		switch (cntLoading / 10) {
		case 0: {
			Sound.init();
			if (Config.UseShortSound) {
				// Fills 27 ids counting up from R.raw.se_ak, which assumes the generated ids of
				// those short sounds are consecutive.
				se = new int[27];
				for (int i = 0; i < se.length; i++) {
					se[i] = R.raw.se_ak + i;
				}
				Sound.initShortSounds(se);
			}

			// gmain is static and created here, which is why the pointer handlers check it for
			// null: input can arrive before this stage has run.
			gmain = new GameMain(this);

			Info.Init(this);

			Functions.initAlpha();
			Text.init();
		}
			// Still in stage 0 after the init block: RMS data is loaded before gmain.loadGame and
			// before the stored gains are passed to Sound.
			GCanvas.LoadRMS();
			gmain.loadGame();
			Sound.setSoundGain(GCanvas.soundGain, GCanvas.shortSoundGain);
			break;
		case 1: {
			loadBins();
		} 
			break;
	    case 2:
	    	SimpleGroup.initSimpleGroup();
			// SimpleGroup is initialised before Res.sg is built from the "data" resource.
			Res.sg = new SimpleGroups("data", 122);
			break;
		  
		case 6:
			// Stage 6 preloads the bins the start screen and menus draw from, so the first frames
			// of those screens already have their images.
			Res.binComman = Res.getBin(Res.binComman, "comman", 11); 
			Res.binSetting = Res.getBin(Res.binSetting, "setting", 26); 

			Res.binCover = Res.getBin(Res.binCover, "cover", 30);

			Res.binDaochang = Res.getBin(Res.binDaochang, "daochang", 41);

			Res.binFruits = Res.getBin(Res.binFruits, "fruits", 52); 
			break;
		 
		case 10:
			gmain.initShake();
			
			// Reads entry 0 of Res.binRaw, so that bin must already be loaded by the time stage 10
			// runs.
			TextUtil.init(0, Res.binRaw.open(0));
			break;
		}
	}

	/**
	 * Reloads RMS and, if the help text already exists, recomputes its line and page counts; it
	 * then writes a value, saves RMS and reads the value back.
	 */
	public void loadBins() throws Exception {
		Debug.print("loading.....", (byte) 1);
		GCanvas.LoadRMS();

		initGJ();
	 
		if (txtHelp != null) { // made only when the help screen first opens
			iLineAll = txtHelp.getLines();
			// Integer division gives the full pages; the check below adds one for a partly filled
			// last page.
			iPageAll = txtHelp.getLines() / 13;
			if (iLineAll % 13 != 0) {
				iPageAll++;
			}
		}
	 
		GCanvas.writeRMSValue(-1, 1, 0);
		GCanvas.SaveRMS();
		GCanvas.readRMSValue(1, 0);
	}

	public void addN97Btn() {
	}

	public static void addN97PauseBtn() {
	}

	public static void drawN97(Graphics g) {
	}

	public void showNotify(long currentTimeMillis) {
		showNotify();
	}

	/**
	 * Resumes sound and clears any queued screen buttons so presses made before the app was hidden
	 * are not replayed.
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
	 * Resets the frames-since-press counter, then forwards the press to GameMain once it exists.
	 */
	public void _pointerPressed(int x, int y) {
		iCountMove = 0;

		if (gmain != null) {
			gmain._pointerPressed(x, y);
		}
	}

	public void _pointerReleased(int x, int y) {

	}

	public void paintPauseBySelf() {

	}

	/**
	 * Maps the key code to a bit index and tests that bit in GCanvas.KeyDownList; for example key
	 * code 52 maps to id 2 and tests bit 2, while an unmapped code gives -1 and returns false.
	 */
	public boolean haveDownKey(int iKeyDown) {
		return getKeyID(iKeyDown) > -1 && (GCanvas.KeyDownList >> (getKeyID(iKeyDown)) & 1) > 0;
	}

	/**
	 * Same mapping as haveDownKey, but tested against GCanvas.KeyPressedList.
	 */
	public boolean havePressedKey(int iKeyPress) {
		return getKeyID(iKeyPress) > -1 && (GCanvas.KeyPressedList >> (getKeyID(iKeyPress)) & 1) > 0;
	}

	public boolean haveKey() {
		return GCanvas.KeyDownList != 0;
	}

	/**
	 * Codes 50 to 59 map to ids 0 to 9 by subtracting 50; the negative codes and 60 and 61 map to
	 * ids 10 to 18, for example -5 to 14. Every other code returns -1, which callers treat as no
	 * key.
	 */
	public int getKeyID(int keyCode) {
		if (keyCode >= 50 && keyCode <= 59) {
			return keyCode - 50;
		}
		switch (keyCode) {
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
	 * Resets all touch flags and sets the down point to -1 so a stale press cannot match a hit
	 * area lying in positive coordinates, then clears Knife's state.
	 */
	public  static void clearTouchEvent() {
		GCanvas.actionDown = false;
		GCanvas.actionMove = false;
		GCanvas.actionUp = false;
		GCanvas.downX = -1;
		GCanvas.downY = -1;
		Knife.Clear();
	}

	/**
	 * True only while a move is active and the move point lies inside the w by h box centered on
	 * (x, y); for x=400 and w=100 any moveX from 350 to 450 counts.
	 */
	public static boolean touchMove(int x, int y, int w, int h) {
		boolean temp = false;
		if (GCanvas.actionMove
				&& (GCanvas.moveX >= x - w / 2 && GCanvas.moveY >= y - h / 2
						&& GCanvas.moveX <= x + w / 2 && GCanvas.moveY <= y
						+ h / 2)) {
			temp = true;
		}
		return temp;
	}

	/**
	 * Applies a mode recorded by setMode; it does nothing when nextmode is negative, so it can run
	 * every frame.
	 */
	public void _changeMode() {
		if (nextmode >= 0) {
			/** 去除按钮事件积压 **/
			GCanvas.ClearBtn();
			// prevmode is updated before _leaveMode runs, so _leaveMode sees the screen being
			// left.
			prevmode = mode;
			mode = nextmode;
			// Clearing nextmode here makes each setMode cause exactly one switch.
			nextmode = -1;

			// Touch state from the old screen is dropped so a finger still down is not read as
			// input on the new one.
			clearTouchEvent();
			// count1 and count2 restart at 0 on every full switch, which is what starts each
			// screen's entry animation from its first frame.
			if (initWhenChange) {
				count1 = 0;
				count2 = 0;
				_leaveMode();
			 
				switch (mode) {
				case 0:
					// The start screen needs the result, cover and level bins, and starts the
					// cover music.
					Res.binResult = Res.getBin(Res.binResult, "result", 20);
					Res.binCover = Res.getBin(Res.binCover, "cover", 30);
					Res.binLevel = Res.getBin(Res.binLevel, "level", 30);
					Sound.loopMusic(R.raw.bgm_cover);
					count1 = 0;
					break;
				 
				case 4: {
					isInExit = false;

						// Menu page 1 draws gmain.txtDaochang[i] for each button, so those four
						// Text objects are rebuilt from C.MMIntro here, as setMMIndex also does.
						if(mainMenuIndex==1){
							gmain.txtDaochang=new Text[4];
							for (int d = 0; d < gmain.txtDaochang.length; d++) {
								gmain.txtDaochang[d]=new Text();
								gmain.txtDaochang[d].setText(C.MMIntro[d], GCanvas.font_Small);
								gmain.txtDaochang[d].setScrollWidth(0);
								gmain.txtDaochang[d].splitByRect(150, 60);
							}
						}
						Sound.loopMusic(R.raw.bgm_cover);
						// Passes two points 80 px diagonally on either side of the first root
						// button's center.
						gmain.setHand(mainmenuPos[0][0]-80, mainmenuPos[0][1]+80, mainmenuPos[0][0]+80, mainmenuPos[0][1]-80);
					break;
				}
				case 5:
					// Entering the game screen stops sound only when GameMain is in its mode 7.
					if (GameMain.mode == 7) {
						Sound.stop();
					}
					break;
				case 6: {
					/** 重载资源 */
					Res.binSetting = Res.getBin(Res.binSetting, "setting", 26);
					Sound.loopMusic(R.raw.bgm_cover);
				}
					break;
				case 7:
				case 8:
					
						// Only the text help (mode 8) builds txtHelp; mode 7 shows an image
						// instead. Inside this branch mode is 8, so the ternary below selects raw
						// entry 1.
						if(mode==8){
							Res.binRaw = Res.getBin(Res.binRaw, "raw", 0);
							Res.binSetting = Res.getBin(Res.binSetting, "setting", 26);
							
							try {
								txtHelp = new Text();
								// If setText throws, the trace is printed and txtHelp stays as the
								// new, empty Text, so the split below still runs.
								txtHelp.setText(Res.binRaw.open(mode==7?2:1), GCanvas.font_Small);
							} catch (Exception e) {
								 
								e.printStackTrace();
							}
							txtHelp.setScrollWidth(0);
							txtHelp.splitByRect(266, 330);
						}
						// Both help modes start scrolled to the top.
						iHelpStart = 0;
						Sound.loopMusic(R.raw.bgm_cover);
					break;
				 
				case 11:
					// splitText needs txtHelp to exist already, which only a visit to mode 8 has
					// done.
					splitText();
					break;
				case 125:
					// Mode 125 turns off the system pause and stops sound; its paint code turns
					// the pause back on when it leaves.
					GCanvas.enableSysPause(false);
					Sound.stop();
					break;
				case 126:
					// Loads the more-games resources and resets that page's index, reveal counter
					// and marquee.
					init_GameRecommend();
					break;
				}
				 
				// PubCode gets its mode change after this class has done its own setup for the new
				// mode.
				code._changeMode();
			} else {
				// This switch skipped all setup; the flag goes back to true so the next switch is
				// a full one.
				initWhenChange = true;
			}
		}
	}

	/**
	 * 根据模式选择释放不需要的配置
	 */
	private void _leaveMode() {
		 
		// PubCode is told first, then any work for the screen being left runs.
		code._leaveMode();
		switch (prevmode) {
		// Leaving the settings screen saves the sound gains that paintSettingNew may have changed.
		case 6:
			GameMain.saveSoundGain();
			break;
		}
		 
	}

	/**
	 * Instance form that always asks for full setup on the switch.
	 */
	public void setMode(int imode) {
		setMode(imode, true);
	}

	/**
	 * Only records the request; the switch happens at the next _changeMode. If it is called twice
	 * before then, the later call wins, including its init flag.
	 */
	public static void setMode(int imode, boolean init) {
		initWhenChange = init;
		nextmode = imode;
	}

	/**
	 * Draws the label at the bottom left and registers button -6 in an 80x50 area there, the same
	 * id the key switches test, so a tap there takes the confirm path.
	 */
	public static void drawOKBtn(String txt, int color) {
		GCanvas.g.setColor(color);
		GCanvas.g.drawString(txt, 6, 455, 20);
		int w = 80, h = 50;
		GCanvas.AddBtnAndRemoveOld(-6, 0, 430, w, h);
	}

	/**
	 * Right-anchored label 6 px from the right edge, with button -7 in the 80x50 area at the
	 * bottom right.
	 */
	public static void drawBackBtn(String txt, int color) {
		GCanvas.g.setColor(color);
		GCanvas.g.drawString(txt, 800 - 6, 455, 24);
		int w = 80, h = 50;
		GCanvas.AddBtnAndRemoveOld(-7, 800 - 80, 430, w, h);
	}

	/**
	 * Each frame draws the current mode, then the overlays, in a fixed order so the Info dialog
	 * and blade effects always appear above the screen.
	 */
	public void _paint(final Graphics g) {
			iCountMove++;
			// Wraps before overflow so the counter never turns negative.
			if (iCountMove >= Integer.MAX_VALUE - 1) {
				iCountMove = 0;
			}

			switch (mode) {
			case 0:
				
					paintStart();
				break;
			 
			case 4:
				paintMainMenu(g);
				break;
			case 5:
					// The game screen is handed to GameMain, which applies its own pending mode,
					// then handles keys, then paints, in that order each frame.
					gmain._changeMode();
					gmain._keyPress();
					gmain._paint(g);
				break;
			 
			case 6: {
				 
				paintSetting(g);
				break;
			}

			case 7:
			case 8:
				 
				paintHelp(g);
				 
				break;
			
			case 11:
				paintTestText(g);
				break;
			case 12:
				try {
					PubCode.drawLogo_QQ();
				} catch (Exception qqe) {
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
			 
			// Black screen with a full-screen button 50; once the pressed-key value differs from
			// 268435455, the system pause is turned back on and the main menu is requested.
			case 125:
				if (bMustQuitToConnect() || bQuitNoDraw) {
					 
				} else {
					g.setColor(0);
					g.fillRect(0, 0, 800, 480);
					g.setColor(0xffffff);
					g.drawString("", 400,
							240, 17);

					GCanvas.AddBtnAndRemoveOld(50, 0, 0,
							800, 480);
					// Mode 125 was entered with the system pause turned off, so it is turned back
					// on before returning to the menu.
					if (GCanvas.iKeyPress != 268435455) {
						GCanvas.enableSysPause(true);
						toMainMenuFromMoreGame();
						setMode(4);
					}
				}
				 
				break;
			case 126:
				paint_GameRecommend(g, 800, 480);
				break;

			default:
				break;
			}

			// Drawn after the mode's own screen so PubCode's output appears on top.
			code._paint();

			Info.paint(g);

			if (gmain != null) {
				gmain.drawBladeEffect(g);// 刀光效果
				gmain.drawBladeTouch(g);// 刀触摸
			}
			// Restores the full 800x480 clip in case a drawing call above left a smaller one.
			GCanvas.g.setClip(0, 0, 800, 480);
	}

	/**
	 * Key debug screen: prints the pressed key and the names of all keys whose bits are set in
	 * KeyDownList.
	 */
	private void paintKey(Graphics g) {
		GCanvas.clearScreen(0);
		g.setColor(0xFFFFFF);
		g.drawString("" + GCanvas.iKeyDown, 800 / 2, 20, 17);
		String content = "";
		for (int i = 0; i < KeyListCount; i++) {
			// A bit is listed only if keyNames has an entry for it, since the mask is scanned over
			// 20 bits.
			if ((GCanvas.KeyDownList >> i & 1) > 0 && i < keyNames.length) {
				content += keyNames[i] + ",";
			}
		}
		g.drawString(content, 800 / 2, 240, 17);
		drawExit(g);
	}

	/**
	 * count1 advances once per frame and drives the whole intro; the stages below use count1 / 2,
	 * so each stage lasts two frames.
	 */
	private void paintStart() { 
		Res.binComman.loadRawTemp(2);
		GCanvas.g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		// For the first 70 frames this plays simple-group frames 301 to 335; for example count1 =
		// 10 gives frame 5 + 301 = 306, and the cap at 47 is never reached inside this branch.
		if(count1/2<35){
			GameMain.drawSimpleGroup(800/2, 480/2, 0, Math.min(count1/2, 47)+313-12);
		}else{
		if(useMMImageTitle){
			Res.binCover.loadRawTemp(27);
			GCanvas.g.drawImage(Res.binCover.imgImageTemp, 0, 0, 20);
		}
			// The prompt shows for 8 of every 15 frames, which makes it blink.
			if(count1%15<8){
				drawDCStr(GCanvas.g, "点击屏幕开始", 800/2, 450-60, 17,0xfef45b,0xff9600,0x492b13);
			}
			// A full-screen button makes any tap register as a key press, which the check below
			// turns into leaving the intro.
			GCanvas.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
		}
		 
		// The wipe sequence: stages 0 and 15 clear to black, 1, 2, 14, 16 and 17 draw bars with
		// triangles, and 3 to 13 and 18 to 34 leave only corner triangles, the second half
		// mirrored.
		if(count1/2==0||count1/2==15){
			GCanvas.clearScreen(0x000000);
		}else
		if (count1/2==1||count1/2==14) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillRect(0, 0, 800, y01);
			GCanvas.g.fillRect(0, 480 - y01, 800, y01);
			GCanvas.g.fillTriangle(0, y01, 800, y01, 0, 480 - y02);
			GCanvas.g.fillTriangle(0, 480 - y01, 800, 480 - y01, 800, y02);
		} else {
		if (count1/2==2) {
			GCanvas.g.setColor(0);
			GCanvas.g.fillRect(0, 0, 800, y11);
			GCanvas.g.fillRect(0, 480 - y11, 800, y11);
			GCanvas.g.fillTriangle(0, y11, 800, y11, 0, 480 - y12);
			GCanvas.g.fillTriangle(0, 480 - y11, 800, 480 - y11, 800, y12);
		} else {
			
			if (count1/2<=13) {
				GCanvas.g.setColor(0);
				GCanvas.g.fillTriangle(0, 0, 800, 0, 0, y30);
				GCanvas.g.fillTriangle(0, 480, 800, 480, 800, 480 - y30);
			} else {
				if (count1/2==16) {
					GCanvas.g.setColor(0);
					GCanvas.g.fillRect(0, 0, 800, y01);
					GCanvas.g.fillRect(0, 480 - y01, 800, y01);
					GCanvas.g.fillTriangle(0, y01, 800, y01, 800, 480 - y02);
					GCanvas.g.fillTriangle(0, 480 - y01, 800, 480 - y01, 0, y02);
				} else {
					if (count1/2==17) {
						GCanvas.g.setColor(0);
						GCanvas.g.fillRect(0, 0, 800, y11);
						GCanvas.g.fillRect(0, 480 - y11, 800, y11);
						GCanvas.g.fillTriangle(0, y11, 800, y11, 800, 480 - y12);
						GCanvas.g.fillTriangle(0, 480 - y11, 800, 480 - y11,
								0, y12);
					} else {
						if (count1/2<=34) {
							GCanvas.g.setColor(0);
							GCanvas.g.fillTriangle(0, 0, 800, 0, 800, y30);
							GCanvas.g.fillTriangle(0, 480, 800, 480, 0, 480
									- y30);
						}
					}
				}
			}
		}} 

		// At stage 36, frame 72, the intro ends on its own and opens the main menu.
		if(count1/2>=36){
			setMode(4);
		}
			// Registered on every frame, even during the wipe, so a tap can skip the intro at any
			// time.
			GCanvas.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
		if (GCanvas.iKeyPress != 268435455) {
			setMode(4);
		}
		 
		count1++;
		// Wraps to 90 rather than 0 so the count stays past the frame-72 threshold and the intro
		// does not replay.
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 90;
		}
	}

	private void paintTestAI(Graphics g) {
		 
	 
	}

	/**
	 * Draws setting image 17 four times in a 2x2 block meeting at x=400, rows at y=0 and at the
	 * image height, each copy with its own anchor and transform, then puts image 21 at two
	 * opposite corners offset from bg's size.
	 */
	private void drawBG(Graphics g) { 
		Image bg = Res.binSetting.loadRawTemp(17);
		g.drawImage(Res.binSetting.imgImageTemp, 
				800/2, 0, 24);
		Functions.drawImage(Res.binSetting.imgImageTemp, 800/2, 0, 20, 2);
		Functions.drawImage(Res.binSetting.imgImageTemp, 800/2, Res.binSetting.imgImageTemp.getHeight(), 20, 3);
		Functions.drawImage(Res.binSetting.imgImageTemp, 800/2, Res.binSetting.imgImageTemp.getHeight(), 24, 1);
		
		Res.binSetting.loadRawTemp(21);
		// Both decorations are placed from bg, the first image's size, so they follow the panel
		// even after image 21 replaces the temporary image.
		g.drawImage(Res.binSetting.imgImageTemp,800/2 + bg.getWidth() - 18, 20, 24);
		Functions.drawImage(Res.binSetting.imgImageTemp,800/2 -
				bg.getWidth() + 18,
				bg.getHeight() * 2- 20,
				36, 3);
	}
	/**
	 * flag is always 1 here, so the right key image is anchored at the bottom-right corner
	 * (800,480) with anchor 40, RIGHT|BOTTOM.
	 */
	public void drawSB(Graphics g, boolean hasLS, boolean hasRS,boolean nearCon) {
		int flag = 1;
		int yBottom = 480;
		// left soft key is never drawn
		if (false) {// left
			Res.binSetting.loadRawTemp(19);
			g.drawImage(Res.binSetting.imgImageTemp, flag > 0 ? 0 : 22,
					flag > 0 ? 480 : 458, 36);
			GCanvas.AddBtnAndRemoveOld(-6, 0,
					480 - 60, 80, 60);
		}


		// The right key's touch area, 100 px wide and 130 px tall, is larger than the image so it
		// is easy to hit at the corner.
		if (hasRS) {// right
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp,
					flag > 0 ? 800 : (800 - 22), flag > 0 ? yBottom
							: 458, 40);
			// Registered as -7, so a tap takes the same path as the back key in each screen's
			// switch.
			GCanvas.AddBtnAndRemoveOld(-7, 800 - 100,
					350, 100, 130);
		}
	}

	/**
	 * Mode 7 shows only the common background and the right key; the other modes also get the
	 * panel and a title strip.
	 */
	private void drawSettingBg(Graphics g, boolean hasLS, boolean hasRS) {
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		if (mode!=7) {
			drawBG(g);
			Res.binSetting.loadRawTemp(23);
			g.drawImage(Res.binSetting.imgImageTemp, 800/2, helpTitleY, 24);
			 
			Functions.drawImage(Res.binSetting.imgImageTemp, 800/2, helpTitleY, 20,3);
			Res.binSetting.loadRawTemp(22);
			// Image 22 stacks three titles of equal height and mode - 6 picks one; for a 90-px
			// image, mode 8 reads the 30-px row starting at y=60.
			Functions.drawPartImage(Res.binSetting.imgImageTemp,800/2,
					helpTitleY +14+0,
					0, 
					Res.binSetting.imgImageTemp.getHeight()*(mode-6)/3, 
					Res.binSetting.imgImageTemp.getWidth(), 
					Res.binSetting.imgImageTemp.getHeight()/3, 17);
		}
		drawSB(g, hasLS, hasRS,false);
	}

	/**
	 * Either back key -7 or a touch inside the 60-px box around (750,420) returns to the screen
	 * that opened help.
	 */
	private void paintHelp(Graphics g) {
		switch(GCanvas.iKeyPress){ 
		case -7:
			GameMain.count1=0;
			setMode(prevmode);
			Sound.playShortSound(R.raw.se_cut0);
		 	break;
		}
		// The box spans x 690 to 810 and y 360 to 480, covering the bottom-right corner where
		// drawSB places the back key.
		if(isTouchMovedArea(750, 480-60, 60, true)){
				GameMain.count1=0;
				setMode(prevmode);
				iSel=0;
		}
		g.setColor(0xFFFFE1);
		g.fillRect(0, 0, 800, 480);
		drawSettingBg(g,false,true);
		// Mode 7 scrolls a single tall image; mode 8 scrolls the wrapped text in whole lines.
		if(mode==7){
			Res.binSetting.loadRawTemp(18);
			g.drawRegion(Res.binSetting.imgImageTemp, 0, iHelpStart,Res.binSetting.imgImageTemp.getWidth(),480, 0,
					800/2, 0,
					17);
			if (GCanvas.actionMove) {
				
				// Half the drag distance since the last frame is added, then the offset is held
				// between 0 and imageHeight - 480; for a 1000-px image it stays within 0 to 520.
				iHelpStart += (GCanvas.moveLastY - GCanvas.moveY)/2;
				if (iHelpStart < 0) {
					iHelpStart = 0;
				} else if (iHelpStart + 480 > Res.binSetting.imgImageTemp
						.getHeight()) {
					iHelpStart = Res.binSetting.imgImageTemp
							.getHeight() - 480;
				}

				// The last move point is moved up to the current one so the next frame adds only
				// new movement.
				GCanvas.moveLastX = GCanvas.moveX;
				GCanvas.moveLastY = GCanvas.moveY;

			}			
		}
		else {
		txtHelp.drawText(GCanvas.font_Small, 800/2, 110, 17, false, 5, true,true,0, null);
		if (GCanvas.actionMove) {
			// Text scrolls one line per 10 px of drag and is held so the last line cannot rise
			// above the bottom of the text area.
			txtHelp.topLineIndex += (GCanvas.moveLastY - GCanvas.moveY)/10;
			if (txtHelp.topLineIndex <= 0) {
				txtHelp.topLineIndex = 0;
			} else if (txtHelp.topLineIndex + txtHelp.linesInRect > txtHelp.lines) {
				txtHelp.topLineIndex = txtHelp.lines - txtHelp.linesInRect;
			}

			GCanvas.moveLastX = GCanvas.moveX;
			GCanvas.moveLastY = GCanvas.moveY;

		}
		
		// Keys 54 and 56 scroll a whole text area at a time; moving down only happens while lines
		// remain below the visible area.
		switch(GCanvas.iKeyPress){
		case 54: 
			txtHelp.topLineIndex -= txtHelp.linesInRect;
			if (txtHelp.topLineIndex < 0){
				txtHelp.topLineIndex = 0;
			}
		break;
		case 56:
			if( txtHelp.lines > txtHelp.topLineIndex + txtHelp.linesInRect){
				txtHelp.topLineIndex += txtHelp.linesInRect;
			}
			break;
		}
		}
		 
		count1++;
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 0;
		}
	 
	}
	
	/**
	 * All settings drawing and input go through paintSettingNew.
	 */
	private void paintSetting(Graphics g) { 
		paintSettingNew(g);
	}
	/**
	 * Three toggle rows; each frame draws them, registers their buttons, applies any tap, then
	 * checks the exit inputs.
	 */
	private void paintSettingNew(Graphics g) {
		int step = 100;
		g.setColor(0xFFFFE1);
		g.fillRect(0, 0, 800, 480);
		drawSettingBg(g,false,true);

		int x = 268;
		int itemH = 56;
		 // Rows sit at y 184, 240 and 296; has picks the on image (12) or the off image (11) for
		 // music, short sounds and shake.
		 for (int i = 0; i < 3; i++) {
			 boolean has;
			 if(i==0)has=GCanvas.soundGain!=0;
			 else
				 if(i==1)has=GCanvas.shortSoundGain!=0;
				 else
					 if(i==2)has=gmain.supportShake;
					 else
						 has=false;
		  
			 Res.binSetting.loadRawTemp(8+i);
				g.drawImage(Res.binSetting.imgImageTemp,
						x,
						184+i*itemH, 20);
				Res.binSetting.loadRawTemp(has?12 : 11);
				g.drawImage(Res.binSetting.imgImageTemp, 475,
						184 +i*itemH, 20);
				 
				// Each row's button is 200 px wide starting at x=425 and begins 10 px above the
				// row, covering the state image at x=475.
				GCanvas.AddBtnAndRemoveOld(1000+i, 425,
						184-10 + i*itemH 
						, 200, itemH);
			}
		 // Only ids 1000 to 1002 come from these row buttons; other key values go on to the exit
		 // checks below.
		 if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress < 1000 + 3) {

			 switch(GCanvas.iKeyPress){
			 case 1000: {
					// Music switches between 0 and 100 (step) and the cover music restarts when
					// turned on, since a gain of 0 leaves nothing playing.
					GCanvas.soundGain = GCanvas.soundGain==0?step:0;
					Sound.setMusicSoundGain(GCanvas.soundGain);
					 if(GCanvas.soundGain>0){
							Sound.loopMusic(R.raw.bgm_cover);
					 }
				}
				break;
			 case 1000+1: {
				 GCanvas.shortSoundGain = GCanvas.shortSoundGain==0?step:0;
					Sound.setShortSoundGain(GCanvas.shortSoundGain);
			}
			break;
			 case 1000+2:
					gmain.supportShake = !gmain.supportShake;
					 
				 break;
				 default:
			 }
		}
		 
		// Leaving resets GameMain.count1 and iSel so the previous screen and the next settings
		// visit start fresh.
		if (GCanvas.iKeyPress == -7) {
			GameMain.count1=0;
			setMode(prevmode);
			Sound.playShortSound(R.raw.se_cut0);
			iSel=0;
		}
		if(isTouchMovedArea(750, 480-60, 60, true)){
				GameMain.count1=0;
				setMode(prevmode);
				iSel=0;
		}
	}

	/**
	 * Older settings layout: a stepped volume bar, a swipe-to-adjust gesture, and a third row that
	 * may show a locked message.
	 */
	private void paintSettingN5800(Graphics g) {
		g.setColor(0xFFFFE1);
		g.fillRect(0, 0, 800, 480);

		drawSettingBg(g,iSel==2,true);
		Res.binSetting.loadRawTemp(24);

		g.drawImage(Res.binSetting.imgImageTemp, 300, 145,
				6);
		Res.binSetting.loadRawTemp(25);
		g.drawImage(Res.binSetting.imgImageTemp, 400, 140, 6);

		g.setColor(0x2A1600);
		int x = 400, y = 140, w = 14, h = 22;
		// One bar per 20 gain, each 24 px further right, 6 px higher and 5 px taller, so a gain of
		// 60 draws three rising bars.
		for (int i = 0; i < GCanvas.soundGain / 20; i++) {
			g.fillRect(x, y, w, h);
			x += 24;
			y -= 6;
			h += 5;
		}
		// On rows 0 and 1 a finished horizontal swipe becomes key 56 (to the right) or 54 (to the
		// left), so it feeds the same adjust code as the keys.
		if(iSel<2){
			if (GCanvas.actionUp) {
				if (GCanvas.upX > GCanvas.downX)
					GCanvas.iKeyPress = 56;
				else if (GCanvas.upX < GCanvas.downX)
					GCanvas.iKeyPress = 54;
				GCanvas.actionUp = false;
			}
		}
		// Row 2's image is drawn only when the screen was not opened from the game, matching the
		// shorter row count used for up and down below.
		if(prevmode!=5){
			Res.binSetting.loadRawTemp(20);
			g.drawImage(Res.binSetting.imgImageTemp, 300, 280, 6);
		}
		// Buttons are added for rows 0 and 2 only, each 300x64 and centered 70 px apart.
		for (int i = 0; i < 3; i++) {
			if (i != 1)
				GCanvas.AddBtnAndRemoveOld(1000 + i,
						250, 140 + i * 70 - 32, 300,
						64);
		}
		if (GCanvas.iKeyPress >= 1000
				&& GCanvas.iKeyPress <= 1000 + 2) {
			// Tapping row 2 when it is already selected shows an Info message, its content chosen
			// by isActived and levelStatus[2]; tapping any other row just selects it.
			if (GCanvas.iKeyPress == 1000 + 2 && iSel == 2) {
				if(isActived&&GameMain.levelStatus[2]==2){
					Info.setInfo("", "", "");
				} else{
					Info.setInfo("修行之旅第3关后解锁", -1);
				}
				Sound.playShortSound(R.raw.se_juice0);
			} else
			{
				iSel = GCanvas.iKeyPress - 1000;
				Sound.playShortSound(R.raw.se_unlock);
			}
		}

		Res.binSetting.loadRawTemp(13);
		Functions.drawImage(Res.binSetting.imgImageTemp,
				290, 140 + iSel * 70, 10,
				6);

		// While the Info dialog is up, only its yes answer is handled, which resets the game, so
		// keys cannot move the selection behind the dialog.
		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				Info.clearKey();

				gmain.resetGame();
				Info.setInfo("重置游戏成功", -1);
				System.out.println("重置游戏成功");
			}
		} else {
			switch(GCanvas.iKeyPress){ 
			case -7:
				GameMain.count1=0;
				setMode(prevmode);
				Sound.playShortSound(R.raw.se_cut0);
				iSel=0;
			 	break; 
			case -6:
			case -5:
			case 55:
			case 103:
				if(iSel==2){
					 if(isActived&&GameMain.levelStatus[2]==2){
							Info.setInfo("", "", "");
					} else{
						Info.setInfo("修行之旅第3关后解锁", -1);
					}
				}
			break;
			case -4:
			case 56:
			case 104:
				if (iSel == 0) {
					// Volume changes in steps of 20 and is held between 0 and 100; both music and
					// short-sound gain are set to the same value.
					GCanvas.soundGain += 20;
					if (GCanvas.soundGain >= 100)
						GCanvas.soundGain = 100;
					Sound.setSoundGain(GCanvas.soundGain,GCanvas.soundGain);
					// Reaching 20 means the volume has just risen from 0, so the cover music is
					// started again.
					if(GCanvas.soundGain==20){
						Sound.loopMusic(R.raw.bgm_cover);
					}
				} else if(iSel==1){
					gmain.showSkillRight=!gmain.showSkillRight;
				}
				Sound.playShortSound(R.raw.se_unlock);
				break;
			case -3:
			case 54:
			case 102:
				if (iSel == 0) {
					GCanvas.soundGain -= 20;
					if (GCanvas.soundGain <= 0)
						GCanvas.soundGain = 0;
					Sound.setSoundGain(GCanvas.soundGain,GCanvas.soundGain);
				} else 
					if(iSel==1){
					gmain.showSkillRight=!gmain.showSkillRight;
				}
				Sound.playShortSound(R.raw.se_unlock);
				break;
			case -2:
			case 58:
			case 98:
				// Steps among 3 rows, or 2 when entered from game mode 5, where row 2 is not
				// drawn.
				iSel = GCanvas.nextOption(iSel, prevmode!=5?3:2, true);
				break;
			case -1:
			case 52:
			case 116:
				iSel = GCanvas.prevOption(iSel, prevmode!=5?3:2, true);
				break;
			}
		}
	}
	 
	public static void onBackPressed() {
		int mode = GSPlay.mode;
	}

	/**
	 * Entering a sub-page from the root starts at item 0; returning to the root selects item
	 * mainMenuIndex - 1, so leaving page 2 highlights root item 1. count1 is reset to replay the
	 * entry animation.
	 */
	private void setMMIndex(int index) {
		if (mainMenuIndex == 0) {
			iSel = 0;
		} else if (index == 0) {
			iSel = mainMenuIndex - 1;
		}
		count1 = 0;
		mainMenuIndex = index;
		
			// Page 1 needs its four description texts, so they are rebuilt from C.MMIntro each
			// time it opens.
			if(mainMenuIndex==1){
				gmain.txtDaochang=new Text[4];
				for (int d = 0; d < gmain.txtDaochang.length; d++) {
					gmain.txtDaochang[d]=new Text();
					gmain.txtDaochang[d].setText(C.MMIntro[d], GCanvas.font_Small);
					gmain.txtDaochang[d].setScrollWidth(0);
					gmain.txtDaochang[d].splitByRect(150, 60);
				}
			}
		 
	}

	/**
	 * While GameMain's SMS wait is showing, only that is drawn and menu input is ignored.
	 */
	private void paintMainMenu(Graphics g) {
		GCanvas.clearScreen(0x000);
		GCanvas.g.setColor(0xffffff);
		if(GameMain.isShowSmsWait){
				GameMain.drawSmsWait();
		}else{
		// An open Info dialog takes the input instead of the menu switch below.
		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				// Yes quits when the selection is 4 and opens mode 125 otherwise; drawMainMenu
				// opens this dialog for selection value 4.
				if(iSel==4){
					GCanvas.Quit();
				}else{
				Info.clearKey();
				setMode(125);
				}
			} else if (Info.isKeyNo()) {
				Info.clearKey();
				// 100 puts the menu back in its idle range, past the entry frames and below the
				// 1000 exit trigger, after the dialog is dismissed.
				count1 = 100;
			}
		} else { 
			// Key handling only moves the selection or plays sounds; the confirm itself is acted
			// on inside the draw methods below.
			switch (GCanvas.iKeyPress) {
			case -7: 
				if (mainMenuIndex > 0) {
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
			case -2:
			case 58:
			case 98:
				Sound.playShortSound(R.raw.se_unlock);
			// On page 1 the arrow keys jump to fixed items rather than stepping through the list.
			if(mainMenuIndex==1){
				iSel=3;
			break;
			}else
			if(mainMenuIndex==0){
				iSel=2;
				break;
			}
	
			case -4:
			case 56:
			case 104:
				if(mainMenuIndex==1){
					iSel=1;
				}else{
				iSel = GCanvas.nextOption(
						iSel,
						mainMenuIndex == 0 ? C.MainMenu0.length
								: (mainMenuIndex == 1 ? C.MainMenu1.length
										: (mainMenuIndex == 2 ? C.MainMenu2.length
												: 0)), true);
				}
				Sound.playShortSound(R.raw.se_unlock);
				break;
			case -1:
			case 52:
			case 116:
				Sound.playShortSound(R.raw.se_unlock);
			if(mainMenuIndex==1){
				iSel=0;
			break;
			}else
			if(mainMenuIndex==0){
				iSel=0;
				break;
			}
			case -3:
			case 54:
			case 102:
			if(mainMenuIndex==1){
				iSel=2;
			}else{
				iSel = GCanvas.prevOption(
						iSel,
						mainMenuIndex == 0 ? C.MainMenu0.length
								: (mainMenuIndex == 1 ? C.MainMenu1.length
										: (mainMenuIndex == 2 ? C.MainMenu2.length
												: 0)), true);
			}
				Sound.playShortSound(R.raw.se_unlock);
				break;
			}
			// The bottom-right touch box backs out of a sub-page; it does nothing on the root
			// page.
			if(isTouchMovedArea(750, 480-60, 60, true)){
				if(mainMenuIndex>0){
					setMMIndex(0);
				}
			}

		}
		// Drawing runs after input, so a selection change shows on the same frame.
		switch (mainMenuIndex) {
		case 0:

			drawMainMenu(g);
			break;
		case 1:
		case 2:
			drawMainMenu1(g);
			break;
		}
		}
	}
	/**
	 * Sub-page menu. With count1 below 1000 it plays the entry frames and then idles with input
	 * enabled; from 1000 it plays the exit animation and then acts on selected.
	 */
	private void drawMainMenu1(Graphics g){
		GCanvas.clearScreen(0x000);
		
		/** 背景 */
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9, (byte) -1, 68);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		
		
		// A seven-frame simple-group effect plays for 21 of every 60 frames, each frame lasting
		// three frames.
		if(count1/3%20<7){
		GameMain.drawSimpleGroup(800/2, 480/2, 0, 203+count1/3%20);
		}
		
		/** 标题 */
		Res.binCover.loadRawTemp(mainMenuIndex==1?29:28);
		g.drawImage(Res.binCover.imgImageTemp, 0, 0, 20);

		// count1 1 and 2 show opening frames 24+i and 19+i; later frames show the idle picture,
		// animated for the highlighted slot.
		if(count1<1000){
			for(int i=0;i<(mainMenuIndex == 1 ? C.MainMenu1.length
					: (mainMenuIndex == 2 ? C.MainMenu2.length
							: 0)) ;i++){
				// First of the two entry frames; the exit animation plays the same images in
				// reverse order.
				if(count1==1){
					Res.binDaochang.loadRawTemp(24 + i);
					g.drawImage(Res.binDaochang.imgImageTemp,
							mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0],
									mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1],3);
				}else
					if(count1==2){
						Res.binDaochang.loadRawTemp(19 + i);
						g.drawImage(Res.binDaochang.imgImageTemp,
								mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0],
										mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1],3);					
					}else{
						// The animated slot is index 2 on page 1 and index 1 on page 2.
						if(i==(mainMenuIndex==1?2:1)){
				 		Res.binDaochang.loadRawTemp(39);
						Image temp=g.getImage(Res.binDaochang.imgImageTemp,0,0,
								Res.binDaochang.imgImageTemp.getWidth()*6/5, Res.binDaochang.imgImageTemp.getHeight()*6/5, 0, false);
						// Three stacked frames change every 2 frames, while the transform cycles
						// through 0, 5, 3 and 6, which FLIP_RF and STR_FLIP pair with NONE, ROT90,
						// ROT180 and ROT270, one step every 6 frames.
						Functions.drawPartImage(temp,
								mainMenuIndex == 1 ? mainmenu1Pos[i][0] : mainmenu2Pos[i][0]
								,mainMenuIndex == 1 ? mainmenu1Pos[i][1] : mainmenu2Pos[i][1]
								,0,temp.getHeight()/3*((count1/2)%3),temp.getWidth(),temp.getHeight()/3,3,
								count1/2%12/3==0?0:
								(count1/2%12/3==1?5:
									(count1/2%12/3==2?3:
										(count1/2%12/3==3?6:0)))
								);
					}else{
						
						Res.binDaochang.loadRawTemp(14 + i);
						g.drawImage(Res.binDaochang.imgImageTemp,
								mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0],
								mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1],3);
					} 
					}
				
				
				// Some slots take their fruit from the cover bin and the rest from the fruits bin;
				// the animated slot's fruit turns 5 degrees per frame.
				if((mainMenuIndex==1&&i!=2)||(mainMenuIndex==2&&i==2)){
					Res.binCover.loadRawTemp(mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i]);
					g.drawImage(Res.binCover.imgImageTemp,
							mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0],
							mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1],3);
				}else{
					Res.binFruits.loadRawTemp(mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i]);
					// The rotation angle comes from count1 * 5 mod 360, so one full turn takes 72
					// frames.
					if(i==(mainMenuIndex==1?2:1)){
						GCanvas.g.drawRotateImage(Res.binFruits.imgImageTemp,
								mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0],
										mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1],
												(count1*5)%360,false);
					}else{
					g.drawImage(Res.binFruits.imgImageTemp,
							mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0],
							mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1],3);
					}
				}
				
				 
					// Labels sit 50 px below each button; page 2's label index moves up by one
					// when the page has exactly two items.
					Res.binCover.loadRawTemp(mainMenuIndex==1?14 + i:( (C.MainMenu2.length==2?1:0) +9  + i));
					g.drawImage(Res.binCover.imgImageTemp,
							mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0],
							(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1])+50,3);

				// Each item registers button 1000+i as a 130x130 square centered on it.
				GCanvas.AddBtnAndRemoveOld(1000 + i,
						(mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0])) - 65,
						(mainMenuIndex==0?mainmenuPos[i][1]:
							(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1])) - 65,
						65 * 2, 65 * 2);
				// A touch on an item selects it and sets the pressed key to 55, so the confirm
				// switch later in this frame acts on it; actionMove is cleared so the drag is not
				// reused.
				if (isTouchMovedArea(
						mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0])
						,
						mainMenuIndex==0?mainmenuPos[i][1]:
							(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]), 65,
						true)) {
					iSel = i;
					GCanvas.iKeyPress = 55;
					Sound.playShortSound(R.raw.se_juice0);
					GCanvas.actionMove = false;
				}
				// On page 1 each item gets a 190x75 box with its wrapped description below it.
				if(mainMenuIndex==1){
					GameMain.drawBox(g, i*800/4, mainmenu1Pos[i][1]+(50+50/2), 190, 75, 0);
					gmain.txtDaochang[i].drawText(GCanvas.font_Small,20+800/4*i, mainmenu1Pos[i][1]+(50+50/2)+25, 20, false
							, 5, true, true, 0, null); 
				}
			}
			if(mainMenuIndex==1){
				Res.binCover.loadRawTemp(21);
				g.drawImage(Res.binCover.imgImageTemp, 800-10, 60*2, 40);
				Res.binCover.loadRawTemp(3);
				Image imgImageTemp = Res.binCover.imgImageTemp;
				int arrowX = 510 - (count1 % 8 < 4 ? 5 : 0);
				int arrowY = (count1 % 8 < 4 ? 5 : 0)+100;
				Functions
						.drawImage(imgImageTemp, arrowX, arrowY, 36, 6);
			}
		 		
			
			// count1 7 to 9 slide the right key in by a third of its width per frame: at 7 its
			// right-anchored x is 800 + 2w/3, at 9 it is 800.
			if(count1>=7&&count1<=9){
				Res.binSetting.loadRawTemp(16);
				g.drawImage(Res.binSetting.imgImageTemp, 
						Res.binSetting.imgImageTemp.getWidth()*(9-count1)/3+800, 
						480, 40);

			}else
			if(count1>=10){
			drawSB(g, true, true,true);

			// Input is accepted only from count1 10, after the entry animation.
			if (GCanvas.iKeyPress >= 1000
					&& GCanvas.iKeyPress < 1000 + (mainMenuIndex == 0 ? C.MainMenu0.length : C.MainMenu2.length)) {
				// Tapping the item that is already selected confirms it; tapping another only
				// moves the selection.
				if (GCanvas.iKeyPress == iSel + 1000) {
					selected=mainMenuIndex==0?C.MainMenu0[iSel]:(mainMenuIndex==1?C.MainMenu1[iSel]:(mainMenuIndex==2?C.MainMenu2[iSel]:iSel));
					count1 = 1000;
					Sound.playShortSound(R.raw.se_juice0);
				} else {
					iSel = GCanvas.iKeyPress - 1000;
					Sound.playShortSound(R.raw.se_unlock);
				}
			}
			 
			switch (GCanvas.iKeyPress) {
			case -6:
			case -5:
			case 55:
			case 103:
				selected=mainMenuIndex==0?C.MainMenu0[iSel]:(mainMenuIndex==1?C.MainMenu1[iSel]:(mainMenuIndex==2?C.MainMenu2[iSel]:iSel));
				count1 = 1000;
				break;
			} 
			}
			// Wrapping from 999 to 10 keeps the idle state from reaching 1000 by itself, which
			// would start the exit.
			count1++;
			if(count1==999){
				count1=10;
			}
			return;
		}
		
		// 划出
		for (int i = 0; i < (mainMenuIndex == 0 ? C.MainMenu0.length
				: (mainMenuIndex == 1 ? C.MainMenu1.length
						: (mainMenuIndex == 2 ? C.MainMenu2.length
								: 0))); i++) {

			// Exit frames reverse the entry: 1001 shows 14+i, 1002 shows 19+i and 1003 shows 24+i.
			if(count1<=1001){
				Res.binDaochang.loadRawTemp(14 + i);
				g.drawImage(Res.binDaochang.imgImageTemp,
						mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
							mainMenuIndex==0?mainmenuPos[i][1]:
								(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]),3);
				 
				}else
					if(count1==1002){
						Res.binDaochang.loadRawTemp(19 + i);
						g.drawImage(Res.binDaochang.imgImageTemp,
								mainMenuIndex==0?mainmenuPos[i][0]:
									(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
									mainMenuIndex==0?mainmenuPos[i][1]:
										(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]),3);
					}else
						if(count1==1003){
						Res.binDaochang.loadRawTemp(24 + i);
						g.drawImage(Res.binDaochang.imgImageTemp,
								mainMenuIndex==0?mainmenuPos[i][0]:
									(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
									mainMenuIndex==0?mainmenuPos[i][1]:
										(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]),3);
					}
			

			if((mainMenuIndex==1&&i!=2)||(mainMenuIndex==2&&i==2)){
				Res.binCover.loadRawTemp(mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i]);
				g.drawImage(Res.binCover.imgImageTemp,
						mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
							 (mainMenuIndex==0?mainmenuPos[i][1]:
								(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))-40+(count1-1002)*40,3);
			}else
			if (i == iSel&&count1>1001) {
				Image image;
				// Half images follow the whole fruit's image index: index f gives halves (f - 1) *
				// 2 + 18 and the one after it, so fruit 4 uses 24 and 25.
				Res.binFruits.loadRawTemp(((mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i])-1)*2+18);
				image = Res.binFruits.loadRawTemp(((mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i])-1)*2+18);
				g.drawRotateImage(image, (mainMenuIndex==0?mainmenuPos[i][0]:
					(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]))-(i==0? -50-20*(count1-1002):(count1-1002)*10+20), ((mainMenuIndex==0?mainmenuPos[i][1]:
						(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))-40)+(count1-1002)*40, (count1 * 30) % 360, false);

				image = Res.binFruits.loadRawTemp(((mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i])-1)*2+18+1);
				g.drawRotateImage(image, (mainMenuIndex==0?mainmenuPos[i][0]:
					(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]))+(i==0? -50-20*(count1-1002):(count1-1002)*10+20), ((mainMenuIndex==0?mainmenuPos[i][1]:
						(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))-40)+(count1-1002)*40, (count1 * 30) % 360, false);
				 
			}else{
				// Unselected fruits fall 20 px per frame from count1 1000.
				Res.binFruits.loadRawTemp(mainMenuIndex==1?mainmenu1Fruit[i]:mainmenuFruit[i]);
				g.drawImage(Res.binFruits.imgImageTemp,
						mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
							(mainMenuIndex==0?mainmenuPos[i][1]:
								(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))+(count1-1000)*20,3);
			}
		}
		
		if(mainMenuIndex==1){
		Res.binCover.loadRawTemp(26);
		// On page 1 the description panel and the title for the selection slide down by a third of
		// their height per frame.
		g.drawImage(Res.binCover.imgImageTemp, 800/2, 480+Res.binCover.imgImageTemp.getHeight()*(count1-1000)/3, 33);
		
		Res.binCover.loadRawTemp(22+iSel);
		g.drawImage(Res.binCover.imgImageTemp, 800/2, 480+Res.binCover.imgImageTemp.getHeight()*(count1-1000)/3-12, 33);
		}

		// Both soft keys slide off their screen edges by a third of their width per frame.
		Res.binSetting.loadRawTemp(19);
		g.drawImage(Res.binSetting.imgImageTemp, 0-Res.binSetting.imgImageTemp.getWidth()*(count1-1000)/3,
				480, 36);
		Res.binSetting.loadRawTemp(16);
		g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth()*(count1-1000)/3+800,
				480, 40);

		// Selection sets count1 to 1000 and the idle path adds one, so the exit draws 1001 to 1006
		// and the action runs when the count reaches 1007.
		count1++;
		if(count1==1007){
			// selected holds the C menu value, not the button index, so these cases are menu
			// values.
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
				if(GameMain.levelStatus[0]==1){
					setMode(5);
					gmain.startGame(0,false);
					gmain.initTaskBonus(0);
				}else{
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
				// An Info message is shown instead of StartWeb unless the game is activated or
				// levelStatus[2] is 2; either condition opens it.
				if (!isActived && GameMain.levelStatus[2] != 2) {
					Info.setInfo("修行之旅第3关后解锁", -1);
				} else {
					WebNetInterface.StartWeb(STA.sta, 3);
				}
				// No mode switch happens here, so count1 is set back into the idle range to keep
				// the menu usable.
				count1 = 100;
				break;
			case 10:
				if (!isActived && GameMain.levelStatus[2] != 2) {
					Info.setInfo("修行之旅第3关后解锁", -1);
				} else {
					WebNetInterface.StartWeb(STA.sta, 2);
				}
				count1 = 100;
				break;
			case 11:
				if (!isActived && GameMain.levelStatus[2] != 2) {
					Info.setInfo("修行之旅第3关后解锁", -1);
				} else {
					WebNetInterface.StartWeb(STA.sta, 1);
				}
				count1 = 100;
				break;
			default:
				break;
			}
		
		}
		
	}

	/**
	 * Text-only menu: shows six items of C.MainMenu0 from mmIndex, 26 px apart, marks the selected
	 * one with a triangle, and shows scroll arrows when there are more than six.
	 */
	private void drawMainMenuWithOutImage(Graphics g) {

		int y = 52, x = 400, selX = 346;
		for (int i = 0; i < 6; i++) {
			g.setColor(0xffffff);
			if (iSel == mmIndex + i) {
				g.fillTriangle(selX, y + 2, selX, y + 10 + 2, selX + 8, y + 2
						+ 5);
			}
			drawDCStr(
					g,
					C.Menu[C.MainMenu0[mmIndex + i]],
					x,
					y,
					17,
					iSel == mmIndex + i ? 0xffffff : (mmIndex + i == 3 ? 0xff0000
							: 0xffff00), 0x00);
			y += 26;
		}
		// The arrows bob 2 px on alternate three-frame steps.
		if (6 < C.MainMenu0.length) {
			Res.binLevel.loadRawTemp(1);
			Functions.drawImage(
					Res.binLevel.imgImageTemp,
					x,
					50 - (count1 / 3 % 2 == 0 ? 0 : 2),
					33, 6);
			Functions.drawImage(
					Res.binLevel.imgImageTemp,
					x,
					y + (count1 / 3 % 2 == 0 ? 0 : 2),
					17, 5);
		}
		int selected = -1;
		if (GCanvas.iKeyPress == 55
				|| GCanvas.iKeyPress == -6
				|| GCanvas.iKeyPress == -5)
			selected = C.MainMenu0[iSel];
		count1++;
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 0;
		}
		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				setMode(125);
				Info.clearKey();
			} else if (Info.isKeyNo()) {
				Info.clearKey();
				count1 = 100;
			}
		} else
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
			}
	}

	/**
	 * Returns false while the canvas is paused. The area is a square of half-size r around (x, y);
	 * for (750, 420, 60) it spans x 690 to 810 and y 360 to 480.
	 */
	public static boolean isTouchMovedArea(int x, int y, final int r,
			boolean allowPress) {
		// While paused the touch state is left as it is, so it can still be seen after resuming.
		if (GCanvas.bPause) {
			return false;
		}
		boolean temp = false;
		if (GCanvas.actionMove
				&& (GCanvas.moveX >= x - r && GCanvas.moveY >= y - r
						&& GCanvas.moveX <= x + r && GCanvas.moveY <= y + r)) {
			temp = true;
		}
		// With allowPress the down point also counts, so a simple tap works without any drag.
		if (allowPress
				&& (GCanvas.downX >= x - r && GCanvas.downY >= y - r
						&& GCanvas.downX <= x + r && GCanvas.downY <= y + r)) {
			temp = true;
		}
		// A hit clears all touch state, so one gesture reports at most one hit across every check
		// in the frame.
		if (temp) {
			GCanvas.actionMove = false;
			clearTouchEvent();
		}
		return temp;
	}

	/**
	 * True only for a finished tap whose down and up points both lie inside the rectangle with
	 * top-left (x, y); a hit clears actionUp so it is handled once.
	 */
	public static boolean isPointerArea(int x, int y, int w, int h) {
		boolean temp = false;
		if (GCanvas.actionUp && GCanvas.downX >= x && GCanvas.downX <= x + w
				&& GCanvas.downY >= y && GCanvas.downY <= y + h
				&& GCanvas.upX >= x && GCanvas.upX <= x + w && GCanvas.upY >= y
				&& GCanvas.upY <= y + h) {
			temp = true;
			GCanvas.actionUp = false;
		}
		return temp;
	}
	
	/**
	 * Root menu. It uses the same count1 states as drawMainMenu1: entry frames, idle with input
	 * from frame 10, and an exit animation that ends in the action for selected.
	 */
	private void drawMainMenu(Graphics g) {
		GCanvas.clearScreen(0x000);

		/** 背景 */
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binCover.loadRawTemp(1);
		g.drawImage(Res.binCover.imgImageTemp, 800/2, 480, 33);
		
		/** 标题 */
		if(useMMImageTitle){
			Res.binCover.loadRawTemp(27);
			g.drawImage(Res.binCover.imgImageTemp, 0, 0, 20);
		}
		
		// drawMainMenu is called only for page 0, so the page ternaries below always pick the root
		// sizes and positions.
		if(count1<1000){
			for(int i=0;i<(mainMenuIndex == 0 ? C.MainMenu0.length
					: (mainMenuIndex == 1 ? C.MainMenu1.length
							: (mainMenuIndex == 2 ? C.MainMenu2.length
									: 0))) ;i++){
				if(count1==1){
					Res.binDaochang.loadRawTemp(24 + i);
					g.drawImage(Res.binDaochang.imgImageTemp,
							mainmenuPos[i][0], mainmenuPos[i][1], 3);
				}else
					if(count1==2){
						Res.binDaochang.loadRawTemp(19 + i);
						g.drawImage(Res.binDaochang.imgImageTemp,
								mainmenuPos[i][0], mainmenuPos[i][1], 3);					
					}else
					{
					// On the root page the first item is the animated one, with the same frame and
					// rotation cycle as on the sub-pages.
					if(i==0){
				 		Res.binDaochang.loadRawTemp(39);
						Functions.drawPartImage(Res.binDaochang.imgImageTemp,mainmenuPos[i][0],mainmenuPos[i][1],0,Res.binDaochang.imgImageTemp.getHeight()/3*((count1/2)%3),
								Res.binDaochang.imgImageTemp.getWidth(), Res.binDaochang.imgImageTemp.getHeight()/3, 3,
								count1/2%12/3==0?0:
								(count1/2%12/3==1?5:
									(count1/2%12/3==2?3:
										(count1/2%12/3==3?6:0)))
								);
					}else{
						Res.binDaochang.loadRawTemp(14+i);
						g.drawImage(Res.binDaochang.imgImageTemp,	mainmenuPos[i][0],mainmenuPos[i][1],3);
					} 
					}
						
					// The first fruit spins 5 degrees per frame; the others are drawn still at
					// their centers.
					Res.binFruits.loadRawTemp((mainmenuFruit[i]));
					if(i==0){
						GCanvas.g.drawRotateImage(Res.binFruits.imgImageTemp,
								mainmenuPos[i][0],mainmenuPos[i][1],(count1*5)%360,false);
					}else
					GCanvas.g.drawImage(Res.binFruits.imgImageTemp,
							mainmenuPos[i][0],	mainmenuPos[i][1],3);
			 
					// Label images from mainmenuFont are anchored HCENTER|TOP 15 px below each
					// button's center.
					Res.binCover.loadRawTemp(mainmenuFont[i]);
					g.drawImage(Res.binCover.imgImageTemp,
							mainmenuPos[i][0],
							mainmenuPos[i][1]+15+(0),17);

				GCanvas.AddBtnAndRemoveOld(1000 + i,
						(mainMenuIndex==0?mainmenuPos[i][0]:mainmenu2Pos[i][0]) - 65,
						(mainMenuIndex==0?mainmenuPos[i][1]:mainmenu2Pos[i][1]) - 65,
						65 * 2, 65 * 2);
				// As on the sub-pages, a touch selects the item and fakes key 55 for the confirm
				// check below.
				if (isTouchMovedArea(
						mainmenuPos[i][0],mainmenuPos[i][1],65,	true)) {
					iSel = i;
					GCanvas.iKeyPress = 55;
					Sound.playShortSound(R.raw.se_juice0);
				}
			}
			Res.binCover.loadRawTemp(21);
			g.drawImage(Res.binCover.imgImageTemp, 635, 60*2, 40);
			Res.binCover.loadRawTemp(3);
			Image imgImageTemp = Res.binCover.imgImageTemp;
			// The arrow shifts 5 px left and down for 4 of every 8 frames.
			int arrowX = 355 - (count1 % 8 < 4 ? 5 : 0);
			int arrowY = (count1 % 8 < 4 ? 5 : 0)+100;
			Functions
					.drawImage(imgImageTemp, arrowX, arrowY, 36, 6);
			Res.binCover.loadRawTemp(2);
			// Image 2 slides in from x 840 to 820 over frames 3 and 4 and rests at 800 from frame
			// 5, when the tutorial hand is also drawn.
			if(count1>=3&&count1<=4){
			g.drawImage(Res.binCover.imgImageTemp, 
					840 - (count1-3) * 20, 45, 24);
			}else
			if(count1>=5){
			g.drawImage(Res.binCover.imgImageTemp, 
					800, 45, 24);
			gmain.drawTechHand(g);
			}
			
				// Confirm keys are ignored until frame 10, so a tap during the entry cannot cut it
				// short.
				if (count1>=10) {
					switch (GCanvas.iKeyPress) {
					case -6:
					case -5:
					case 55:
					case 103:
						selected=mainMenuIndex==0?C.MainMenu0[iSel]:(mainMenuIndex==1?C.MainMenu1[iSel]:(mainMenuIndex==2?C.MainMenu2[iSel]:iSel));
						count1 = 1000;
						break;
					}
				}

			// Wraps from 999 to 100, keeping the idle state below the 1000 exit trigger.
			count1++;
			if(count1==999){
				count1=100;
			}
			return;
		}
		
		// 划出
		for (int i = 0; i < (mainMenuIndex == 0 ? C.MainMenu0.length
				: (mainMenuIndex == 1 ? C.MainMenu1.length
						: (mainMenuIndex == 2 ? C.MainMenu2.length
								: 0))); i++) {

			if(count1<=1001){
				Res.binDaochang.loadRawTemp(14 + i);
				g.drawImage(Res.binDaochang.imgImageTemp,
						mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
							mainMenuIndex==0?mainmenuPos[i][1]:
								(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]),3);
				 
				}else
					if(count1==1002){
						Res.binDaochang.loadRawTemp(19 + i);
						g.drawImage(Res.binDaochang.imgImageTemp,
								mainMenuIndex==0?mainmenuPos[i][0]:
									(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
									mainMenuIndex==0?mainmenuPos[i][1]:
										(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]),3);
					}else
						if(count1==1003){
							Res.binDaochang.loadRawTemp(24 + i);
							g.drawImage(Res.binDaochang.imgImageTemp,
									mainMenuIndex==0?mainmenuPos[i][0]:
										(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
										mainMenuIndex==0?mainmenuPos[i][1]:
											(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]),3);
						}
			// From 1002 the chosen fruit splits into two spinning halves that separate and fall;
			// the others fall 20 px per frame.
			if (i == iSel&&count1>1001) {
				Image image;
				image = Res.binFruits.loadRawTemp((mainmenuFruit[i]-1)*2+18);
				g.drawRotateImage(image, (mainMenuIndex==0?mainmenuPos[i][0]:
					(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]))-(i==0? -50-20*(count1-1002):(count1-1002)*10+20), ((mainMenuIndex==0?mainmenuPos[i][1]:
						(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))-40)+(count1-1002)*40, (count1 * 30) % 360, false);

				image = Res.binFruits.loadRawTemp((mainmenuFruit[i]-1)*2+18+1);
				g.drawRotateImage(image, (mainMenuIndex==0?mainmenuPos[i][0]:
					(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]))+(i==0? -50-20*(count1-1002):(count1-1002)*10+20), ((mainMenuIndex==0?mainmenuPos[i][1]:
						(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))-40)+(count1-1002)*40, (count1 * 30) % 360, false);
				 
			}else{
				Res.binFruits.loadRawTemp(mainmenuFruit[i]);
				GCanvas.g.drawImage(Res.binFruits.imgImageTemp,
						mainMenuIndex==0?mainmenuPos[i][0]:
							(mainMenuIndex==1?mainmenu1Pos[i][0]:mainmenu2Pos[i][0]),
							(mainMenuIndex==0?mainmenuPos[i][1]:
								(mainMenuIndex==1?mainmenu1Pos[i][1]:mainmenu2Pos[i][1]))+(count1-1000)*20,3);
			}
		}
		 
		// The check comes before this method's increment, so the exit draws frames 1001 to 1007
		// and acts on the frame where count1 is 1007.
		if(count1==1007){
			switch (selected) {
			case 0:
				if(GameMain.levelStatus[0]==1){
					setMode(5);
					System.out.println("");
					gmain.startGame(0,false);
					gmain.initTaskBonus(0);
				}else{
				setMode(5);
				gmain.setMode(9);
				}
				break;
			// Value 1 opens sub-page 2 instead of switching mode.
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
			// Value 4 opens an Info dialog; paintMainMenu quits when it is answered yes while iSel
			// is 4.
			case 4:
				Info.setInfo("", "",
						"");
				break;
			case 5:
				setMode( 5);
				gmain.setMode(9);
				break;
			case 6:
				setMode(  6);
				break;
			case 7:
				setMode(  7);
				break;
			case 8:
				setMode(  8);
				break;
			default:
				break;
			}
		
		}
		// Counts on after the action, so a case without a mode switch leaves count1 above 1007 and
		// still in the exit branch.
		count1++;
		
	}

	/**
	 * Transform test screen: axes cross at the center and the chosen anchor and transform names
	 * are shown at the top right.
	 */
	private void paintTestImageTrans(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xffffff);
		g.drawLine(0, 240, 800, 240);
		g.drawLine(800 / 2, 0, 800 / 2, 480);

		g.setColor(0xffff00);
		g.drawString(STR_ANCHOR_H[anchorH] + " | " + STR_ANCHOR_V[anchorV],
				800, 0, 24);
		g.drawString(STR_FLIP[rf], 800, 24, 24);

		g.setColor(0xffff00);
		g.drawString("", 0, 0, 20);
		g.drawString("", 0, 24, 20);

		drawBackBtn("", 0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;

		case -4:
		case 56:
			// Each anchor and transform index wraps at both ends, so repeated presses cycle
			// through the table.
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

		// Keys 51 and 53 step the transform index down and up.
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
		}
	}

	/**
	 * Shows Info's example dialog; back returns to the main menu only while no dialog is open.
	 */
	private void paintTestTip(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xffffff);
		g.drawString("", 800 / 2, 240, 17);
		drawBackBtn("", 0xffffff);

		Info.ExampleUseID();
		if (!Info.isShown()) {
			switch (GCanvas.iKeyPress) {
			case -7:
				Info.clearInfo();
				setMode(4);
				break;
			}
		}
	}

	/**
	 * Re-wraps txtHelp to 780x432 with the given separators; it needs txtHelp to have been created
	 * first.
	 */
	private void splitText() {
		txtHelp.setColor(0xffffff);
		txtHelp.splitByRect(780, 432, "\\", "|", false, true);
		txtHelp.setScrollWidth(5);

	}

	/**
	 * Draws txtHelp full screen; the back key returns to the main menu.
	 */
	private void paintTestText(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xffffff);
		txtHelp.drawText(10, 24, 20, false, true, 2, null);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;
		}
	}

	/**
	 * 绘制退出按钮
	 * 
	 * @param g
	 */
	public void drawExit(Graphics g) {
		// Registers button 50 as a 60x24 area centered under the "0" label, the same id mode 125
		// uses for its full-screen button.
		g.setColor(0xffffff);
		g.drawString("0", 800 / 2, 480 - 24, 17);
		GCanvas.AddBtn(50, 800 / 2 - 30, 480 - 24,
				24 * 2 + 12, 24);
	}

	/**
	 * Font debug screen: adjusts the white band height and the cyan block height with keys 52 and
	 * 58, using buttons 100 and 101 to choose the value and 1000 to 1002 to choose the step.
	 */
	private void paintFont(Graphics g) {
		g.setClip(0, 0, 800, 1000);
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 1000);
		g.setColor(0xffffff);
		g.fillRect(0, 0, 800, screenH);
		// The magenta line at the band's edge shows for 6 of every 10 frames.
		if (screenH > 0) {
			g.setColor(0xff00ff);
			if (cntFont % 10 <= 5) {
				g.drawLine(0, screenH - 1, 800, screenH - 1);
			}
			cntFont++;

		}

		int strW = GCanvas.font.stringWidth("");
		g.setColor(0x1C80FA);
		g.fillRect(800 - strW, iChoose * 30, strW, 24);
		g.setColor(0xff0000);
		g.drawString("", 800, 0, 24);
		g.drawString("", 800, 30, 24);
		GCanvas.AddBtnAndRemoveOld(100, 800 - strW, 0,
				strW, 29);
		GCanvas.AddBtnAndRemoveOld(101, 800 - strW, 30,
				strW, 29);

		strW = GCanvas.font.stringWidth("100");
		g.setColor(0x1C80FA);
		// The step buttons sit in rows 30 px apart from y=100, and the highlight row is picked
		// from unit: 1 gives row 0, 10 row 1, 100 row 2.
		g.fillRect(800 - strW, 100 + (unit == 1 ? 0 : (unit == 10 ? 1 : 2))
				* 30, strW, 24);
		g.setColor(0xff0000);
		g.drawString("", 800, 70, 24);
		g.drawString("1", 800 - strW / 2, 100, 17);
		g.drawString("10", 800 - strW / 2, 130, 17);
		g.drawString("100", 800 - strW / 2, 160, 17);

		for (int i = 0; i < 3; i++) {
			GCanvas.AddBtnAndRemoveOld(1000 + i, 800
					- strW, i * 30 + 100, strW, 29);
		}

		g.setColor(0x00ffff);
		g.fillRect(320, 80, 160, fontH);

		g.setColor(0xff00ff);
		g.drawString("" + screenH, 800 / 2, 50, 17);
		g.drawString("" + fontH, 800 / 2, 80, 17);

		GCanvas.AddBtnAndRemoveOld(52, 800 / 2 - 30, 0, 60, 50);
		GCanvas.AddBtnAndRemoveOld(58, 800 / 2 - 30, 110, 60, 50);

		g.setColor(0xff6c00);
		g.drawRect(800 / 2 - 30, 0, 60, 50);
		g.drawRect(800 / 2 - 30, 110, 60, 50);
		g.drawString("-", 800 / 2, 15, 17);
		g.drawString("+", 800 / 2, 125, 17);

		// Changes are applied after drawing, so they show on the next frame.
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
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
				// fontH changes by at most 10 per press even when the step is 100, and it cannot
				// go below 0.
				fontH -= Math.min(10, unit);
				if (fontH < 0) {
					fontH = 0;
				}
				break;
			}

			 
			break;
		case 58:
			switch (iChoose) {
			case 0:
				screenH += unit;
				// The band is held at 1000, the height of the clip and background set at the top.
				if (screenH > 1000) {
					screenH = 1000;
				}
				break;
			case 1:
				fontH += Math.min(10, unit);
				break;
			}
			break;

		case 100:
			iChoose = 0;
			break;
		case 101:
			iChoose = 1;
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
		default:
			break;
		}
	}

	public static void runThread(final int id) {
	}

	public void endThread(final int id) {
	}

	/**
	 * Clears txtSmsInfo so the next payment screen builds its text again.
	 */
	private void doForActiveSuccessInGame() {
		if (activeIndex == 2) {
			setMode(4);
		} else {
			setMode(5);
			gmain.setMode(2);
		}
		txtSmsInfo = null;
	}

	private void toMainMenuFromMoreGame() {
	}

	/**
	 * A good exit goes to mode 123 and any other to mode 124.
	 */
	public void doForExit(final boolean isGood) {
		if (isGood) {
			setMode(123);
		} else {
			setMode(124);
		}
	}

	/**
	 * Shifts the target point by the anchor bits (8 right, 32 bottom, 1 and 2 center), then clips
	 * to the source size and draws the whole image offset so only the source rectangle shows; for
	 * anchor 3, a 40x20 piece at (100,100) lands at (80,90).
	 */
	public static void drawPartImage(final Graphics g, final Image img,
			final int posx, final int posy, final int srcx, final int srcy,
			final int srcw, final int srch, final int anchor) {
		int x = posx;
		int y = posy;

		// Anchor 20 contains none of these bits, so LEFT|TOP needs no shift.
		if ((anchor & 8) == 8) {
			x -= srcw;
		}

		if ((anchor & 0x20) == 32) {
			y -= srch;
		}
		if ((anchor & 1) == 1) {
			x -= (srcw >> 1);
		}
		if ((anchor & 2) == 2) {
			y -= (srch >> 1);
		}
		// The clip limits drawing to exactly srcw by srch pixels at the target.
		g.setClip(x, y, srcw, srch);
		// Subtracting srcx and srcy puts the source rectangle's corner at the clip's corner.
		g.drawImage(img, x - srcx, y - srcy, 20);
		g.setClip(0, 0, 800, 480);
	}

	private void initGJ() {
	}

	/**
	 * txtStart[0] is the line count and txtStart[i+1] is the length of line i; the last line runs
	 * to the end of str. For "abcdefghijkl" with {3, 4, 5} the lines are "abcd", "efghi" and
	 * "jkl", 24 px apart.
	 */
	public void drawMultiString(Graphics g, String str, final int x,
			final int y, final int anchor, final int color,
			final byte[] txtStart) {
		g.setFont(GCanvas.font);
		g.setColor(color);
		int start = 0, end = 0;
		// The array must have at least txtStart[0] entries, since the loop reads up to index
		// txtStart[0] - 1.
		for (int i = 0; i < txtStart[0]; i++) {
			int X = x;

			 
			if (i == 0) {
				start = 0;
			} else {
				start += txtStart[i];
			}
			// Ends are capped at the string length, and empty or inverted ranges are skipped, so
			// short strings draw fewer lines.
			if (i + 1 >= txtStart[0]) {
				end = str.length();
			} else {
				end = start + txtStart[i + 1];
			}
			if (end >= str.length()) {
				end = str.length();
			}
			if (start < end) {
				g.drawString(str.substring(start, end), X, i * (24) + y,
						anchor);
			}

		}

	}
	 
	/**
	 * Per-mode setup for the payment and exit screens 119 to 125; the Text used by several of them
	 * is created once and then reused.
	 */
	private void changeModeGJ() {
		// 管家模式
		switch (mode) {
		case 4:
			isQuit = false;
			imgLast=null;
			break;
		case 119:
			// Reuses any existing Text and reapplies colour, wrap width and scroll width for this
			// screen.
			if(txtSmsInfo==null)txtSmsInfo = new Text();
			txtSmsInfo.setColor(0x000000);
			txtSmsInfo.setText(introStr2);
			txtSmsInfo.splitByRect(780, 440);
			txtSmsInfo.setScrollWidth(8);
			break;
		case 120:
			if(txtSmsInfo==null)txtSmsInfo = new Text();
			txtSmsInfo.setColor(0xffffff);
			txtSmsInfo.splitByRect(780, 440);
			txtSmsInfo.setScrollWidth(8);
			break;
		case 121:
			cntConnect = 0;
			break;
		case 122:
			Sound.stop();
			if(txtSmsInfo==null)txtSmsInfo = new Text();
			txtSmsInfo.setColor(0xffffff);
			txtSmsInfo.setText(introStr);
			txtSmsInfo.splitByRect(780, 440);
			txtSmsInfo.setScrollWidth(8);
			break;
		// The last image is loaded only once, and a load failure leaves it null, which paintQuit
		// checks before drawing.
		case 123: {
			Sound.stop();
			if(imgLast==null)
			try {
				imgLast = Image.createImage("/logo2/last.png");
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
		}
	}

	/**
	 * Paint dispatch for the payment and exit screens 119 to 125.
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
		// Same tap-to-continue screen as mode 125 in _paint.
		case 125:
			if (bMustQuitToConnect() || bQuitNoDraw) {
				 
			} else {
				g.setColor(0);
				g.fillRect(0, 0, 800, 480);
				g.setColor(0xffffff);
				g.drawString("", 400, 240,
						17);

				GCanvas.AddBtnAndRemoveOld(50, 0, 0, 800,
						480);
				if (GCanvas.iKeyPress != 268435455) {
					GCanvas.enableSysPause(true);
					toMainMenuFromMoreGame();
					setMode(4);
				}
			}
			break;
		}
	}

	private void paintResult(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		txtSmsInfo.drawText(5, 10, false, 2);
		int iKeyPress = GCanvas.iKeyPress;
	 
	}

	@Override
	public int getPrise() {
		return prise;
	}

	/**
	 * Re-enables the system pause and shows the result screen, mode 120.
	 */
	@Override
	public void endToResult() {
		GCanvas.enableSysPause(true);
		setMode(120);
		Debug.print("endToResult()");
	}

	/**
	 * Animated waiting screen: cntConnect cycles from 0 to 29 and draws up to five dots, one more
	 * every 5 frames, 8 px apart.
	 */
	private void paintConnect(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xffffff);
		int h = 24;
		int x = 400, y = 240 - h;
		g.drawString("", x, y, 17);
		cntConnect++;
		// The modulo keeps the counter between 0 and 29, so the dot count restarts after five.
		cntConnect %= 30;
		int space = 8;
		// cntConnect / 5 gives 0 to 5 dots.
		for (int i = 0; i < cntConnect / 5; i++) {

			g.fillRect(i * space + 383, y + h + 5, 2, 2);
		}

	}

	/**
	 * Back returns to the main menu and confirm moves on to mode 119.
	 */
	private void paintActive(Graphics g) {
		g.setColor(0x0);
		g.fillRect(0, 0, 800, 480);
		txtSmsInfo.drawText(5, 10, false, 2);
		drawOKBtn("",0xffffff);
		drawBackBtn("",0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;
		case -6:
			setMode(119);
			break;
		}
	}

	/**
	 * Back returns to mode 122; confirm turns off the system pause before the connecting screen,
	 * mode 121.
	 */
	private void paintActive2(Graphics g) {
		g.setColor(0xE8EEF7);
		g.fillRect(0, 0, 800, 480);
		txtSmsInfo.drawText(5, 10, false, 2);
		drawOKBtn("",0);
		drawBackBtn("",0);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(122);
			break;
		case -6:
			// The pause stays off during the connect step; endToResult turns it back on.
			GCanvas.enableSysPause(false);
			setMode(121);
			break;
		}
	}

	private boolean bMustQuitToConnect() {
		return false;
	}

	private boolean bMoreGameCanNoQuit() {
		return true;
	}

	/**
	 * Resets the flag so screen 125 draws again, then hands the address to STA.sta.VisitWeb.
	 */
	private void connect(String url) {
		bQuitNoDraw = false;
		STA.sta.VisitWeb(url);
	}

	private void openUrl(String url) throws Exception {
		
	}

	/**
	 * Back returns to the main menu; confirm goes to the final screen, mode 123.
	 */
	private void paintQuitToMoreGame(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xffffff);
		String str = "";
		g.drawString(str, 400, 456 / 2, 17);

		drawOKBtn("",0xffffff);
		drawBackBtn("",0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			setMode(4);
			break;
		case -6:
		case -5:
		case 55:
			setMode(123);
			break;
		}
	}

	/**
	 * Back quits the application; confirm goes to mode 125 only when Config.bAddMoreGame is set,
	 * which is also when its button is drawn.
	 */
	private void paintQuit(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		if(imgLast!=null){
			g.drawImage(imgLast, 400, 0, 17);
		}
		g.setColor(0xffffff);
		String str3 = "更多精彩游戏", str2 = "尽在游戏频道", str = "";
		g.drawString(str, 400, 238, 17);
		g.drawString(str2, 400, 204, 17);
		g.drawString(str3, 400, 180, 17);
		if(Config.bAddMoreGame){
		drawOKBtn("",0xffffff);
		}
		drawBackBtn("",0xffffff);
		switch (GCanvas.iKeyPress) {
		case -7:
			GCanvas.Quit();
			break;
		case -6:
			// The confirm key is ignored when the button is not shown.
			if(Config.bAddMoreGame){
				isQuit = true;
				setMode(125);
			}
			break;
		}
	}

	/**
	 * Each call draws at marqueenX and then moves it left by step; once the whole string is off
	 * the left edge it restarts at 800. For step 2 and a 200-px string it resets when x drops
	 * below -200.
	 */
	public void drawMarquee(final String str, final int x, final int y,
			final int w, final int h, final int step, final int color) {
		GCanvas.g.setClip(x, y, w, h);
		GCanvas.g.setColor(color);
		GCanvas.g.drawString(str, marqueenX, y + (h - 24)/2 + (0),20);
		GCanvas.g.setClip(0, 0, 800, 480);
		marqueenX -= step;
		// Resetting only after the full width has passed lets the string's tail scroll out
		// completely.
		if (marqueenX < - GCanvas.font.stringWidth(str)) {
			marqueenX = 800;
		}
	}

	/**
	 * Draws through Text.drawDlgString and restarts at x=400 once the string is w/2 plus its width
	 * past the center.
	 */
	public void drawMarquee(final String str, final int x, final int y,
			final int w, final int h, final int step, final int color,
			int colorBack) {
		GCanvas.g.setClip(x, y, w, h);
		Text.drawDlgString(str, marqueenX, y + (h - 24)/2, color,20);
		GCanvas.g.setClip(0, 0, 800, 480);
		marqueenX -= step;
		// For w=400 and a 300-px string the restart comes when x drops below -100.
		if (marqueenX < 800/2-w/2 - GCanvas.font.stringWidth(str)) {
			marqueenX = 800/2;
		}
	}
	
	/**
	 * Outlined variant that draws through the two-colour drawDCStr.
	 */
	public void drawMarquee(String str, int x, int y, int w, int h, int step,
			int colorTop, int colorBack,boolean withoutMulColor) {
		GCanvas.g.setClip(x, y, w, h);
		GSPlay.drawDCStr(GCanvas.g, str, marqueenX, y + (h - 24)/2 + (0),20,colorTop,colorBack);
		GCanvas.g.setClip(0, 0, 800, 480);
		marqueenX -= step;
		if (marqueenX < 0 - GCanvas.font.stringWidth(str)) {
			marqueenX = 800;
		}
		
	}

	/**
	 * Three-colour variant that uses the eight-direction outline of drawDCStr.
	 */
	public void drawMarquee(final String str, final int x, final int y,
			final int w, final int h, final int step,
			final int colorTop, final int colorUP, int colorBack) {
		GCanvas.g.setClip(x, y, w, h);
		GCanvas.g.setColor(colorTop);
		GSPlay.drawDCStr(GCanvas.g, str, marqueenX, y + (h - 24)/2 + (0),20,colorTop,colorUP,colorBack);
		GCanvas.g.setClip(0, 0, 800, 480);
		marqueenX -= step;
		if (marqueenX < - GCanvas.font.stringWidth(str)) {
			marqueenX = 800;
		}
	}
	
	/**
	 * Scrolls an image: it moves 5 px only when iCountGameRec1 is 0, which paint_GameRecommend
	 * makes true on one frame in four.
	 */
	public void drawMarquee( Graphics g, Image imgTitle, final int x, final int y,
			final int w) {
		g.setClip(x, y, w, imgTitle.getHeight());
		g.setColor(0xffffff);
		g.drawImage(imgTitle, marqueenX, y, 20);
		// The image restarts at 800 once its whole width is past the left edge.
		if(iCountGameRec1==0)
		marqueenX -= 5;
		if (marqueenX < -imgTitle.getWidth()) {
			marqueenX = 800;
		}
		g.setClip(0, 0, 800, 480);
	}

	/**
	 * Starts at the first game with the reveal counter at 0 and the marquee 34 px in from the
	 * right edge.
	 */
	protected void init_GameRecommend() {
		Res.binMoregame = Res.getBin(Res.binMoregame, "moregame", 18);
		iRecommendIndex = 1;
		iCountGameRec2 = 0;
		marqueenX = 800-34;
	}

	/**
	 * The left arrow is image 1; the right arrow is the same image drawn with transform 3, which
	 * the FLIP_RF table pairs with ROT180, so it points the other way. ArrowLRCount nudges either
	 * one 5 px outward.
	 */
	protected void drawArrLR(Graphics g, int leftx, int rightx, int y,
			int anchor, int anchor2) {
		g.drawImage(Res.binMoregame.loadRawTemp(1),
				leftx - (ArrowLRCount == 1 ? 5 : 0),
				y,
				anchor);
		// The same bin entry is read several times here, once for each size value.
		g.drawRegion(Res.binMoregame.loadRawTemp(1),
				0,
				0,
				Res.binMoregame.loadRawTemp(1).getWidth(),
				Res.binMoregame.loadRawTemp(1)
						.getHeight(), 3, rightx
						+ (ArrowLRCount == 2 ? 5 : 0), y, anchor2);
	}

	private void setDownGift() {
	}

	/**
	 * Outlines the text with four one-pixel offsets in colorBack and then draws it in colorUP;
	 * when both colours are equal only the plain text is drawn.
	 */
	public static void drawDCStr(Graphics g, String str, int x, int y,
			int anchor, int colorUP, int colorBack) {
		g.setFont(GCanvas.font);
		// Equal colours skip the outline, which the more-games page uses for plain grey or white
		// text.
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

	/**
	 * Same as the first drawDCStr but with a caller-chosen font.
	 */
	public static void drawDCStr(Graphics g, Font font, String str, int x, int y,
			int anchor, int colorUP, int colorBack) {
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
	/**
	 * Eight-direction outline in colorOut, the text in colorUP, then a redraw in colorDown clipped
	 * to the band from y+12 to y+24, which recolours the lower half of a top-anchored 24-px line.
	 */
	public static void drawDCStr(Graphics g1, String s, int x, int y,
			int anchor, int colorUP,  int colorDown, int colorOut) {
		g1.setFont(GCanvas.font);
		g1.setFont(GCanvas.font);
		// All eight neighbours are drawn so diagonal edges also get the outline.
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
		// The clip sets the band for the second colour; the full-screen clip is restored after.
		GCanvas.g.setClip(0, y+12, 800, 12);
		GCanvas.g.setColor(colorDown);
		g1.drawString(s, x, y, anchor);
		GCanvas.g.setClip(0, 0, 800, 480);
	}

	/**
	 * More-games page: draws the frame and the scrolling title, slides in a logo, reveals the
	 * chosen game's preview under a shrinking grid while a trail runs around it, and handles
	 * paging, download and back.
	 */
	protected void paint_GameRecommend(final Graphics g, final int Width, final int Height) {
		g.setColor(0);
		g.fillRect(0, 0, Width, Height);
		g.drawImage(Res.binMoregame.loadRawTemp(9), 1, iTitleHeight, 20);
		g.drawImage(Res.binMoregame.loadRawTemp(9), Width-1, iTitleHeight, 24);
		
		g.drawImage(Res.binMoregame.loadRawTemp(3), 0, 0, 20);
		 
		// 左下角
		g.drawImage(Res.binMoregame.loadRawTemp(2),
				0, Height,
				36);
		if(Height>=320){
		g.drawImage(Res.binMoregame.loadRawTemp(4),
				Width-1,
				Height-Res.binMoregame.loadRawTemp(2).getHeight(),
				40);
		g.drawRegion(Res.binMoregame.loadRawTemp(4),
				0, 
				0, 
				Res.binMoregame.loadRawTemp(4).getWidth(), 
				Res.binMoregame.loadRawTemp(4).getHeight(), 
				2,
				1,
				Height-Res.binMoregame.loadRawTemp(2).getHeight(), 
				36);
		}
		
		drawMarquee(
				g,
				Res.binMoregame.loadRawTemp(17),
				0, 2, Width-20);
		// iCountGameRec2 stops at 20: the logo is offset (35,-35) for frames 0 to 4, (20,-20) for
		// 5 to 9, then rests at (0,0).
		if (iCountGameRec2 < 20) {
			iCountGameRec2++;
		}
		if (iCountGameRec2 < 5) {
			g.drawImage(Res.binMoregame.loadRawTemp(13), 
					35, -35, 20);
		} else {
			if (iCountGameRec2 < 10) {
				g.drawImage(Res.binMoregame.loadRawTemp(13), 
						20, -20, 20);
			} else {
				g.drawImage(Res.binMoregame.loadRawTemp(13), 
						0, 0, 20);
				// The overlay is skipped on counts 12 and 15, which makes it blink twice after the
				// logo lands.
				if (iCountGameRec2 != 12 && iCountGameRec2 != 15) {
					g.drawImage(Res.binMoregame.loadRawTemp(14), 3, 3, 20);
					g.drawImage(Res.binMoregame.loadRawTemp(14), 3, 3, 20);
				}
			}

		}

		// Masking with 3 cycles the counter 0, 1, 2, 3; values below 2 show the first half-frame,
		// so the hand animation changes every two frames.
		iCountGameRec1++;
		iCountGameRec1 &= 3;
		 
		g.drawRegion(Res.binMoregame.loadRawTemp(6),
				0,
				(iCountGameRec1 < 2 ? 0 : Res.binMoregame.loadRawTemp(6).getHeight() / 2),
				Res.binMoregame.loadRawTemp(6).getWidth(),
				Res.binMoregame.loadRawTemp(6).getHeight() / 2,
				0, 0, Height,
				36);
		int wHandPiont = Res.binMoregame.loadRawTemp(5)
				.getWidth();
		// Three layouts for the hand and label, chosen by screen height: exactly 360, above 160,
		// or smaller.
		if (Height == 360) {
			g.drawImage(
					Res.binMoregame.loadRawTemp(5),
					1 + (iCountGameRec1 < 2 ? 0 : 2), Height
							- 10, 36);
			g.drawImage(Res.binMoregame.loadRawTemp(7),
					wHandPiont + 4,
					(Height - 9)
							+ (iCountGameRec1 < 2 ? 0 : 2),
					36);
		} else if (Height > 160) {

			g.drawImage(
					Res.binMoregame.loadRawTemp(5),
					1 + (iCountGameRec1 < 2 ? 0 : 2), Height
							- 20, 36);
			g.drawImage(Res.binMoregame.loadRawTemp(7),
					wHandPiont + 4,
					(Height - 20)
							+ (iCountGameRec1 < 2 ? 0 : 2),
					36);
		} else {

			g.drawImage(Res.binMoregame.loadRawTemp(7),
					2,
					(Height - 6) + (iCountGameRec1 < 2 ? 0 : 2),
					36);
		}
		// Confirm button -6 covers a 200x100 area at the bottom left, back button -7 a 100x60 area
		// at the bottom right.
		GCanvas.AddBtnAndRemoveOld(-6, 0, Height - 100, 200, 100);
		GCanvas.AddBtnAndRemoveOld(-7, Width - 100, Height - 60, 100, 60);
		drawDCStr(g, 
				toRecommandFromQuit ? "" : "", Width-5,
				Height-5, 40, 0x999999, 0x999999);

		// The titles for games 1 to 3 are fixed here; any other index gives an empty title.
		int startY = 69;
		String strRecommendTitle = iRecommendIndex==1?"美女明星斗地主2":(iRecommendIndex==2?"中国象棋-无敌智能版":(iRecommendIndex==3?"是男人就下100层":""));
		drawDCStr( g, strRecommendTitle, Width/2, startY,
				17, 0x999999, 0x999999);
		startY = 93 + 50;
		Image show = null;
		// The preview and the trail appear only on screens taller than 160 px; smaller screens get
		// the compact indicator in the else branch.
		if (Height > 160) {
			show=Res.binMoregame.loadRawTemp(iRecommendIndex + 10 - 1);
			g.drawImage(show, Width/2, startY,
					17);

			g.setColor(0);
			// An 11x7 grid of 16-px black cells covers the preview; each cell's size is x1 + y1 +
			// 19 - count2, capped at 16 and centered in its cell.
			for (int x1 = 0; x1 < 11; x1++) {
				for (int y1 = 0; y1 < 7; y1++) {
					// Cells with a smaller x1 + y1 shrink first, so the picture appears from the
					// top-left corner; for count2 = 20, cell (0,0) is gone while cell (1,1) is 1
					// px. All cells are gone once count2 exceeds 35.
					int w1 = x1 + y1 + 16 - count2 + 3, h1 = x1 + y1 + 16
							- count2 + 3;
					if (w1 >= 0 && h1 >= 0) {
						if (w1 > 16)
							w1 = 16;
						if (h1 > 16)
							h1 = 16;
						int drawX = (Width - 
								show.getWidth())
								/ 2 + x1 * 16 + (16 - w1 >> 1);
						int drawY = y1 * 16 + 143 + (16 - h1 >> 1);
						g.fillRect(drawX, drawY, w1, h1);
					}
				}
			}
			// Narrow screens, 208 px or less, reveal twice as fast.
			if(Width>208){
				count2++;
			}else{
				count2+=2;
			}
			// Created once, with all 16 points at the rectangle's top-left corner; the first step
			// goes down the left edge.
			if (rect == null) {
				rect = new int[16][2];
				rstepx = 0;
				rstepy = 2;
				rrx1 = (Width - 
						show.getWidth())
						/ 2 - 3;
				rry1 = 140;
				rrx2 = ( show.getWidth() + Width) / 2;
				rry2 = show.getHeight() + 143;
				for (int i = 0; i < rect.length; i++) {
					rect[i][0] = (Width - 
							show.getWidth())
							/ 2 - 3;
					rect[i][1] = 140;
				}
			}

			// Three moves per frame, 2 px each, so the head travels 6 px per frame.
			for (int t1 = 0; t1 < 3; t1++) {
				// The head turns at the corners: down the left edge, right along the bottom, up
				// the right edge, then left along the top. The 10-px slack in each test lets it
				// turn once it is near a corner.
				if (rect[0][0] < rrx1 + 2 && rect[0][1] < rry1 + 10) {
					rstepx = 0;
					rstepy = 2;
				} else if (rect[0][1] <= rry1 && rect[0][0] < rrx2 + 10) {
					rstepx = -2;
					rstepy = 0;
				}
				// These tests run after the first pair, so at the bottom-right corner the up and
				// right turns take effect.
				if (rect[0][0] >= rrx2 && rect[0][1] > rry2 - 10) {
					rstepx = 0;
					rstepy = -2;
				} else if (rect[0][1] >= rry2 && rect[0][0] > rrx1 - 10) {
					rstepx = 2;
					rstepy = 0;
				}
				rect[0][0] += rstepx;
				rect[0][1] += rstepy;
				// Each point takes the previous point's place, so the 16 points follow the head as
				// a tail.
				for (int i = rect.length - 1; i >= 1; --i) {
					rect[i][0] = rect[i - 1][0];
					rect[i][1] = rect[i - 1][1];
				}
				// Whichever edge the tail is on decides which sides of the border are already
				// drawn solid behind it.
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
					g.fillRect(rrx2 + 1, rect[rect.length - 1][1], 2, rry2 + 1
							- rect[rect.length - 1][1]);
				} else if (rect[rect.length - 1][1] == rry1) {
					g.setColor(0xff6633);
					g.fillRect(rrx1, rry1, 2, rry2 + 1 - rry1);
					g.fillRect(rrx1, rry2 + 1, rrx2 + 3 - rrx1, 2);
					g.fillRect(rrx2 + 1, rry1, 2, rry2 + 1 - rry1);
					g.fillRect(rect[rect.length - 1][0], rry1, rrx2 + 3
							- rect[rect.length - 1][0], 2);
				}
				for (int i = 0; i < rect.length; i++) {
					// Each pair of points toward the head adds 0x1300 to the base colour, so the
					// head is brightest and the tail end keeps the base colour.
					g.setColor(0xff6633 + (rect.length - i) / 2 * 0x1300);
					g.fillRect(rect[i][0], rect[i][1], 2, 2);
				}
				// While the head is just past the left end of the top edge, a white double frame
				// flashes to mark a finished lap.
				if (rect[0][0] >= rrx1 + 2 && rect[0][0] <= rrx1 + 20 && rect[0][1] < rry1+10) {
					g.setColor(0xffffff);
					g.drawRect((Width - 
							show.getWidth()) / 2 - 2
							, 141, show.getWidth() + 1 + 2 , show.getHeight() + 1 + 2);
					g.drawRect((Width - 
							show.getWidth()) / 2 - 3
							, 140, show.getWidth() + 5 , show.getHeight() + 5);
				}
				// Each lap ends by moving to the next game and restarting the reveal, but not
				// while an Info dialog is open.
				if (rect[0][0] == rrx1 + 2 && rect[0][1] < rry1 + 10
						&& !Info.isShown()) {
					iRecommendIndex = (iRecommendIndex == 3 ? 1
							: iRecommendIndex + 1);
					count2 = 0;
				}
			}
			g.setColor(0xffffff);
			g.fillRect(rrx1 + 2, rry2 - 10, 56, 10);
			Image num = Res.binMoregame.loadRawTemp(8);
			// Three page slots 18 px apart; the current one is red with a marker above, and each
			// digit is the 4x5 cut at x = i * 4 of image 8.
			for (int i = 0; i < 3; i++) {
				g.setColor(iRecommendIndex - 1 == i ? 0xff0000 : 0x333333);
				g.fillRect(rrx1 + i * 18 + 4, rry2 - 9, 17, 8);
				if(iRecommendIndex-1==i){
				g.drawImage(Res.binMoregame.loadRawTemp(16),
						rrx1 + i * 18 + 10, rry2 - 9,  36);
				}
				drawPartImage(g, num, rrx1 + i * 18 + 10, rry2 - 7, i * 4,
						0, 4, 5, 20);
			}

			g.setColor(0xffffff);
			g.drawRect((Width - 
					show.getWidth()) / 2 - 1
					, 142, show.getWidth() + 1 , show.getHeight() + 1);
			g.drawRect((Width - 
					show.getWidth()) / 2 - 4
					, 139, show.getWidth() + 7 , show.getHeight() + 7);
			// The arrows sit 50 px outside the preview, vertically centered on it.
			drawArrLR(g,  (Width - 
					show.getWidth()) / 2 - 50,
					 (show.getWidth() + Width) / 2 + 50,
					143 
							+ show.getHeight() / 2, 10, 6);

			// Left and right buttons -3 and -4 cover the strips on either side of the preview,
			// down to the preview's height.
			GCanvas.AddBtnAndRemoveOld(-3, 0, 
					startY,
					 (Width - 
							show.getWidth()) / 2,
					show.getHeight());
			GCanvas.AddBtnAndRemoveOld(-4,  (show.getWidth() + Width) / 2, 
					startY,
					 (Width - 
							show.getWidth()) / 2,
					show.getHeight());
		// The text below starts 30, 15 or 5 px under the preview, depending on screen height.
		startY = 143 + Res.binMoregame.loadRawTemp(10).getHeight() 
				+ (Height >= 480 ? 30 : (Height >= 220 ? 15 : 5));
		} else {
			// Compact layout: draws three 4-px digit cuts from image 8 near the bottom, the middle
			// one chosen by iRecommendIndex, with small arrows on either side.
			g.drawRegion(Res.binMoregame.loadRawTemp(8), 20, 0, 4, 5, 0, Width / 2 , Height -30 - 2, 33);

			g.drawRegion(Res.binMoregame.loadRawTemp(8), 8, 0, 4, 5, 0, Width / 2 + 8, Height - 30 - 2, 33);
			g.drawRegion(Res.binMoregame.loadRawTemp(8),
					4 * (iRecommendIndex - 1),
					0, 4, 5, 0, Width / 2 - 8, Height - 30 - 2,
					33);
			drawArrLR(g, (Width - 15) / 2 - 20,
					(Width + 15) / 2 + 20,
					Height - 35, 10, 6);
		}
		// Three description lines, spaced 29 px on screens taller than 220 and 26 px otherwise.
		for (int i = 0; i < 3; i++) {
			drawDCStr(g, str_moregame[iRecommendIndex - 1][i],
					Width/2,
					startY, 17,
					0xffffff, 0xffffff);
			startY += 24 + (Height > 220 ? 5 : 2);
		}
		// The arrow nudge is cleared after drawing, so a press shows it for one frame only.
		ArrowLRCount = 0;
		if (!Info.isShown()) {
			switch (GCanvas.iKeyPress) {
			// Back quits when the page was opened from the quit path; otherwise it returns to the
			// menu and clears the moregame cache loaded by init_GameRecommend.
			case -7:
				if (toRecommandFromQuit) {
					GCanvas.Quit();
				} else {
					setMode(4);
					Res.binMoregame.clearCache();
				}
				break;
			// Indexes DOWN_URL by iRecommendIndex - 1, matching the shown game.
			case -6: 
				STA.sta.VisitWeb(DOWN_URL[iRecommendIndex-1]);
				break;
			case -5:
			case 55:
			case 103:
				// The confirm dialog opens unless ConfigSms.bD508Low is set.
				if(!ConfigSms.bD508Low){
					Info.setInfo("下载游戏可能会退出游戏，是否确定？",  "", "");
				}
				break;
			case -4:
			case 56:
			case 104:
				// Paging wraps within 1 to 3; on the tall layout the trail head and the reveal
				// restart from the top-left.
				iRecommendIndex = (iRecommendIndex >= 3 ? 1
						: iRecommendIndex + 1);
				ArrowLRCount = 2;
				// rect exists only after the tall layout has drawn once, hence the same height
				// test here.
				if (Height > 160) {
					rect[0][0] = (Width - 
						show.getWidth())
							/ 2 - 3;
					rect[0][1] = rry1;
					rstepx = 0;
					rstepy = 2;
					count2 = 0;
				}
				break;
			case -3:
			case 54:
			case 102:
				iRecommendIndex = (iRecommendIndex <= 1 ? 3
						: iRecommendIndex - 1);
				ArrowLRCount = 1;
				if (Height > 160) {
					rect[0][0] = (Width - 
						show.getWidth())
							/ 2 - 3;
					rect[0][1] = rry1;
					rstepx = 0;
					rstepy = 2;
					count2 = 0;
				}

				break;
			}
		}
	}

	private void downInfo() {
		STA.sta.VisitWeb(DOWN_URL[iRecommendIndex]);
	}
	 
	private void cancel() {
		 
	}

	/**
	 * Only turns off the system pause.
	 */
	public void sendSms(int resId) {
		GCanvas.enableSysPause(false);
	}

	public void SmsSendEnd(int resultCode) {
		
	}

	/**
	 * Draws the fight background at the left and a copy with transform 2 anchored at the right
	 * edge.
	 */
	public void drawBG(){
	 	Res.binFight.loadRawTemp(1);
	 	GCanvas.g.drawImage(Res.binFight.imgImageTemp, 0, 0, 20);
	 	Functions.drawImage(Res.binFight.imgImageTemp, 800, 0,  
	 			24, 2);
	}

	public void drawQQNetOKBtn(String str, int c) {
		 drawSB(GCanvas.g, true, false,true);
	}

	/**
	 * Draws the right key through drawSB; that key registers button -7.
	 */
	public void drawQQNetBackBtn(String str, int c) {
		drawSB(GCanvas.g, false, true,true);
	}

	public void enableSysPause(boolean isAllow) {
		GCanvas.enableSysPause(isAllow);
	}

	/**
	 * Returns to the game screen in GameMain mode 9.
	 */
	public  void cancelFromUpload() {
		setMode(5);
		gmain.setMode(9);		
	}
	public  void backToMM() {
		setMode(4);
 		enableSysPause(true);
	}

	/**
	 * Returns to the game in GameMain mode 7 and turns the system pause back on.
	 */
	public void backToGM() {
		setMode(5);
		gmain.setMode(7);
		enableSysPause(true);
	}

	public void pressPay(int resId) { 
	}

	public void backToIntro( ) { 
	}

	public void ToSucceed() { 
	}

	/**
	 * Instance wrapper so outside code holding this object can request a full mode switch.
	 */
	public void setMode0(int mode){
		setMode(mode);
	}

	public void paintFriendsTitle() { 
	}

	/**
	 * Forwards moves to GameMain once it exists.
	 */
	public void _pointerMoved(int px, int py) {
		if (gmain != null) {
			gmain._pointerMoved(px, py);
		}
	}

	/**
	 * The system pause is turned back on first; GameMain then gets state 4 for success or 3 for
	 * failure, with the payment index.
	 */
	@Override
	public void onResult(boolean success, int index) {
		GCanvas.enableSysPause(true);
		if (success) {
			gmain.setSms(4, (byte) index);
		} else {
			gmain.setSms(3, (byte) index);
		}
	}

	/**
	 * Turns off the system pause while the SMS library's fee dialog runs; every listener callback
	 * turns it back on, clears GameMain.showSms and turns GameMain's timer back on.
	 */
	public void sendSMS() { 
		GCanvas.enableSysPause(false);
		// Name, code and intro text all come from the C arrays at GameMain.smsIndex, so that index
		// must be set before this call.
		if (SMS.checkFee(C.smsName[GameMain.smsIndex], STA.sta, new SMSListener() {
			@Override
			public void smsOK(String feeName) {
				Log.i("SMSListener", feeName + "");
				GSPlay.gmain.doSmsResult(GameMain.smsIndex);
				GCanvas.enableSysPause(true);
				GameMain.showSms = false;
				GameMain.enableTimer = true;
			}

			@Override
			public void smsFail(String feeName, int errorCode) {
				// A failure only logs, unless isTestForEgame is true, in which case doSmsResult
				// runs as it does on success.
				if (GSPlay.isTestForEgame) {
					Log.i("SMSListener", feeName + "");
					GSPlay.gmain.doSmsResult(GameMain.smsIndex);
				} else {
					Log.e("SMSListener", feeName + "" + errorCode);
				}
				GCanvas.enableSysPause(true);
				GameMain.enableTimer = true;
				GameMain.showSms = false;
			}

			@Override
			public void smsCancel(String feeName, int errorCode) {
				Log.e("SMSListener", "取消了计费点：" + feeName + "" + errorCode);
				// Cancelling payment 0 sends GameMain back to mode 9, and flags a level unlock
				// when levelStatus[2] is 0.
				if (GameMain.smsIndex == 0) {
					GSPlay.gmain.setMode(9);
					if (GameMain.levelStatus[2] == 0) {
						GSPlay.gmain.needUnlockLevel = true;
					}
				}
				GameMain.enableTimer = true;
				GCanvas.enableSysPause(true);
				GameMain.showSms = false;
			}
		}, C.smsCode[GameMain.smsIndex], C.smsIntro[GameMain.smsIndex],
				"发送成功!已成功开通!")) {
			// Logs the fee name only when checkFee returns true.
			Log.i("SMSListener", C.smsName[GameMain.smsIndex] + "");
		}
	}

	/**
	 * Event 1040 reports success to GameMain (state 4) and returns true; any other event reports
	 * failure (state 3) and returns false.
	 */
	@Override
	public boolean SendSMSCB(int event, String arg1) {
		boolean rtnV;
		if (event == 1040) {
			gmain.setSms(4, GameMain.smsIndex);
			rtnV = true;
		} else {
			gmain.setSms(3, GameMain.smsIndex);
			rtnV = false;
		}
		return rtnV;
	}

	/**
	 * Always returns false and does nothing else.
	 */
	@Override
	public boolean SyncMicBlogCB(int arg0, String arg1) {
		return false;
	}

}
