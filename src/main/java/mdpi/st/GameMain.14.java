package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import mdpi.com.digitalcolor.bin.Bin;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Triangle;

public class GameMain implements GCanvas.OnShakeListener{
	/**
	 * 全局变量
	 */
	public static boolean showSms = false;
	public static int firstrumn;
	// 高分
	public static int scoreHigh;
	public static int mode;
	public static int level;
	// 刀是否可用
	private static boolean[] blade;

	public static byte bladeType;

	public static byte[] levelStatus;
	public static int countAddScore;
	public static int tempTriangle;
	public int fX;
	public int fY;
	GSPlay gs;

	private long lasttime;
	public static long addtime;
	//AK
	private int iCountAK;

	public static int[] bladeNum;
	private int countCharacter;

	public static Image imgSmsWait;

	public static void drawSmsWait() {
		if (imgSmsWait == null) {
			Bin binLogo = Bin.getBin("logo", 0);
			imgSmsWait = binLogo.loadRawTemp(0);
		}
		GCanvas.clearScreen(0xffffff);
		// 3：水平、垂直居中
		GCanvas.g.drawImage(imgSmsWait, 480 / 2, 320 / 2, 3);
	}

	public void resetGame(){
		firstrumn = 0;
		scoreHigh = 0;
		smLevel = 0;
		
		// Of the 24 levels, only the first stays unlocked.
		for (int i = 0; i < 24; i++) {
			if (i == 0)
				levelStatus[i] = 1;
			else
				levelStatus[i] = 0;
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
	
	public static void saveSoundGain(){
		GCanvas.writeRMSByte((byte)GCanvas.soundGain, 65);
		GCanvas.writeRMSByte((byte)GCanvas.shortSoundGain, 81);
		GCanvas.SaveRMS();
	}
	
	public static int smLevel;
	int countBladeWuYing = -1;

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
		double x = Math.pow((x0 - x1), 2);
		double y = Math.pow((y0 - y1), 2);
		return (float) Math.pow(x + y, 0.5);
	}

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

		countAddScore++;

		if (countBladeWuYing == -1) {
			// Blade 4 needs iCountAK strictly between 1000 and 10000, so exactly 1000 still uses
			// blade 3.
			if (GSPlay.mode == 5
					&& mode == 2 && iCountAK > 1000 && iCountAK < 10000) {
				useBlade((byte) 4);
			} else{
				useBlade((byte) 3);
			}
		}

		if (Knife.endX != x || Knife.endY != y) {
			// Moves under 10 px on both axes are dropped before Knife.Add, so the end point stays
			// and small moves build up until one passes 10 px.
			if (Math.abs(Knife.endX - x) < 10 && Math.abs(Knife.endY - y) < 10)
				return;
			// The y difference is reversed because screen y grows downward.
			tempTriangle = Triangle.atan(x - Knife.endX, Knife.endY - y);
			if (mode == 2 && !GCanvas.bPause)
				doCut(true);
			fX = Knife.endX;
			fY = Knife.endY;
			if (bladeType == 4)
				this.addAKEffect(fX, fY, x, y);
		}

		if (getGap(Knife.endX, Knife.endY, x, y) > 40F && bladeType != 4) { 
			Sound.playShortSound(R.raw.se_cut0);
		}

		Knife.Add(x, y);
	}

	public void _pointerPressed(int px, int py) {
		countAddScore = 0;
	}

	public void initShake() {
		gs.cv.setOnShakeListener(this);
	}

	/**
	 * Steps the AK counter: below 1000 goes to 1000, 1000 to 9999 goes to 10000 and clears pending
	 * touches; at 10000 or above only the sound plays.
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

	public boolean supportShake;
	@Override
	public void onShake() {
		if(mode!=2 || !supportShake || (level<=1&&Data.curTechID<12&&!Data.tipStatus[12]))
			return;
		// The first shake during tip 12 closes it, marks it seen and unlocks blade 3.
		if(Data.curTechID==12&&!Data.tipStatus[12]){
			closeTechTip();
			Data.tipStatus[12]=true;
			blade[3]=true;
		}
		// A shake within 2000 ms of the previous one is ignored but still resets the timer, so
		// steady shaking stays suppressed until a 2-second pause.
		if(System.currentTimeMillis()-lasttime<2000){
			lasttime = System.currentTimeMillis();
			return;
		}
		lasttime = System.currentTimeMillis();
		if(!Data.showTip && countCharacter <0 && !GCanvas.bPause)
			GameMain.this.changeAKStatus();
	}
}
