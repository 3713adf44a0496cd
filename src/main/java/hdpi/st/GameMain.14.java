package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import hdpi.com.digitalcolor.bin.Bin;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Triangle;

public class GameMain implements GCanvas.OnShakeListener {
	public static int mode;
	public static GSPlay gs;
	public static Image imgSmsWait;
	public static boolean showSms = false;
	public static int countAddScore;
	private static boolean blade[];
	public static int level;
	
	public static byte bladeType;

	public static long addtime;

	public int iCountAK;
	private int countCharacter;
	public boolean supportShake;
	private long lasttime;
	
	public static void saveSoundGain() {
		// Gains are cast to byte, so values outside -128..127 wrap.
		GCanvas.writeRMSByte((byte) GCanvas.soundGain, 65);
		GCanvas.writeRMSByte((byte) GCanvas.shortSoundGain, 81);
		GCanvas.SaveRMS();
	}

	/**
	 * Euclidean distance, e.g. (0,0) to (30,40) gives 50.
	 */
	public final static float getGap(float x1, float y1, float x2, float y2){
		return (float)Math.pow(Math.pow(x1 - x2, 2.0) + Math.pow(y1 - y2, 2.0), 0.5);
	}

	public static int tempTriangle;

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
			if(GSPlay.mode == 5 && (mode == 2 && iCountAK > 1000 && iCountAK < 10000)){
				t = 4;
			}else{
				t = 3;
			}
			useBlade(t);
		}
		
		if(Knife.endX != x || Knife.endY != y){
			// Moves under 10 px on both axes return before Knife.Add, so the endpoint stays put
			// and jitter accumulates until one axis reaches 10.
			if(Math.abs(Knife.endX - x) < 10 && Math.abs(Knife.endY - y) < 10){
				return;
			}
			// The y difference is reversed because screen y grows downward.
			tempTriangle = Triangle.atan((x - Knife.endX), (Knife.endY - y));
			if(mode == 2 && !GCanvas.bPause)doCut(true);
			fX = Knife.endX;
			fY = Knife.endY;
			
			if(bladeType == 4){
				addAKEffect(fX, fY, x, y);
			}
		}
		
		// long strokes play the cut sound effect
		if(getGap(Knife.endX, Knife.endY, x, y) > 40 && bladeType != 4){
			Sound.playShortSound(R.raw.se_cut0);
		}

		Knife.Add(x, y);
	}
	
	public int fX, fY;

	public void _pointerPressed(int x, int y){
		countAddScore = 0;
	}

	public void initShake(){
		gs.cv.setOnShakeListener(this);
	}

	/**
	 * Steps iCountAK up one stage per shake: below 1000 jumps to 1000, 1000–9999 jumps to 10000;
	 * at 10000 or above only the sound plays.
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

	@Override
	public void onShake(){
		if (mode == 2 && supportShake)
		if(level > 1 || Data.curTechID >= 12 || Data.tipStatus[12]){
			if(Data.curTechID == 12 && !Data.tipStatus[12]){
				closeTechTip();
				Data.tipStatus[12] = true;
				blade[3] = true;
			}
			// Every shake inside the 2000 ms window restarts the window, so continuous shaking
			// never triggers; the device must stay still for 2 s first.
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
		// The logo image is loaded on first call and reused afterwards.
		if(imgSmsWait == null){
			Bin binLogo = Bin.getBin("logo",0);
			imgSmsWait = binLogo.loadRawTemp(0);
		}
		GCanvas.clearScreen(0xffffff);
		GCanvas.g.drawImage(imgSmsWait,400,240,3);
	}

	int countBladeWuYing = -1;
}
