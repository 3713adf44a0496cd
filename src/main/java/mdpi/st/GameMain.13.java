package mdpi.st;

import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Triangle;

/**
 * Main gameplay state for the blade trail, cut detection, hit tips, number drawing and save data.
 * Most state is static, so loadGame and saveGame act on values shared by every instance.
 */
public class GameMain implements GCanvas.OnShakeListener {

	public static int				scoreHigh;				// 最高分	

	private static int[] proDragonFruit;
	public static int mode;
	public static byte bladeType;
	private static boolean[] blade;
	public static int[] bladeNum;
	public static final int[][] bladeColor;
	public static boolean enableTimer;
	public static int   smLevel;
	public static int   smsIndex;
	public  static boolean showSms=false;
	public static int[] colorHit;
	public static int   tempTriangle;

	public static int firstrumn;
	public static int BG_Y;
	private static boolean isHuiXinYiJi;
	private int[] getMaxPointers = null;
	int startX, startY, endX, endY;
	int countBladeWuYing = -1;
	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuting = new FruitList(11, 10);
	private BladeEffectList bladeEff = new BladeEffectList(11, 10);
	private int[][]			WuYingPos;
	int  countBlade;
	int bladeWidth;
	private int	hitTime;
	private int					comboNum, comboTime;
	public int fX,fY;

	int[] fruitOnTheScreen;
	private int	hitType	, temp , proDragon;	
	private int hitTimeCount;
	public static byte[]	levelStatus; // 课程完成状况
	private int hitMaxNum;

	private BladeEffect[] bladeEffect;


	private static boolean useAK;
	private int iCountAK;
	private int AKEffectOffset;



	private void drawBlade(Graphics g) { 

		// Only bladeType 2 draws with nothing being cut, because its trail replays WuYingPos on
		// its own.
		if (bladeType != 2
				&& (fruitsCuting.size() <= 0)
				) {
			return;
		}

		if (bladeType == 2) {
			
			BG_Y = 0;
			// countBladeWuYing steps -1, 0, 1, 2 each time countBlade reaches 2. Each step uses
			// rows n and n+1, so WuYingPos needs at least 4 rows.
			if (countBladeWuYing < 2) {
				if (countBlade == 2) {
					countBladeWuYing++;
					BG_Y = 10;
					tempTriangle = Triangle.atan(
							WuYingPos[countBladeWuYing + 1][0]
									- WuYingPos[countBladeWuYing][0],
							WuYingPos[countBladeWuYing][1]
									- WuYingPos[countBladeWuYing + 1][1]);
					
					// Restarts a 5-frame trail for the next segment.
					countBlade = 5;

				}
			} else if (countBladeWuYing == 2) {
				// Once the last segment's countdown ends, the sequence returns to its idle value
				// -1.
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
			if (countBlade > 0) {
				paintBlade(g, startX, startY, endX, endY,
						bladeColor[bladeType][0],
						bladeColor[bladeType][1],
						bladeColor[bladeType][2],false);
				
			} else if (countBlade == 0 && mode == 3) {
				paintBlade(g, startX, startY, endX, endY,
						bladeColor[bladeType][0],
						bladeColor[bladeType][1],
						bladeColor[bladeType][2],false);
			}
		}
	}

	public boolean findLineAI_Touch() {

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
			getMaxPointers = null;
			isHuiXinYiJi = false;
			return false;
		}
		// Sized to the fruit count because, at worst, every fruit lies on the stroke. temp counts
		// how many slots are used.
		int[] line = new int[fruits.size()];

		int temp = 0;
		fX = Knife.endX;
		fY = Knife.endY;
		for (i = 0; i < fruits.size(); i++) {
			// A fruit counts only if it lies on the stroke line and inside the stroke's bounding
			// box, widened by the fruit radius r on each side.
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
			getMaxPointers = null;
			isHuiXinYiJi = false;
			return isHuiXinYiJi;
		} else {
			getMaxPointers = new int[temp];
			int a;
			for (int l = 0; l < temp; l++) {
				getMaxPointers[l] = line[l];
			}
			// Sorts the hit fruit indices by ascending x, so the hits are ordered along the
			// stroke.
			for (int m = 0; m < getMaxPointers.length - 1; m++) {
				for (int n = m + 1; n < getMaxPointers.length; n++) {
					if (fruits.get(getMaxPointers[n]).x < fruits.get(
							getMaxPointers[m]).x) {
						a = getMaxPointers[m];
						getMaxPointers[m] = getMaxPointers[n];
						getMaxPointers[n] = a;
					}
				}
			}
			// After the sort, equal first and last x means every hit shares one x. For such a
			// vertical stroke the order comes from y instead.
			if (fruits.get(getMaxPointers[0]).x == fruits.get(
					getMaxPointers[getMaxPointers.length - 1]).x) {
				for (int m = 0; m < getMaxPointers.length - 1; m++) {
					for (int n = m + 1; n < getMaxPointers.length; n++) {
						if (fruits.get(getMaxPointers[n]).y < fruits.get(
								getMaxPointers[m]).y) {
							a = getMaxPointers[m];
							getMaxPointers[m] = getMaxPointers[n];
							getMaxPointers[n] = a;

						}
					}
				}
			}
			// isHuiXinYiJi stays true only when at least 3 fruits lie on the stroke.
			// getMaxPointers is kept either way.
			if (getMaxPointers.length < 3) {
				isHuiXinYiJi = false;
			}
			return isHuiXinYiJi;
		}

	}
	

	public void drawBladeTouch(Graphics g) {

		if(bladeType!=4){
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

	private void startHit(int hitType) {
		// speedLevel uses the raw hitType while the stored one is capped. For example, hitType 7
		// gives speedLevel 9, this.hitType 5 (the index into proDragonFruit), and hitMaxNum 7.
		Fruit.speedLevel = hitType+2;
		hitTime			 = 0;
		this.hitType	 = Math.min(5, hitType);
		proDragon= proDragonFruit[this.hitType];
		resetCombo(false);
		hitMaxNum	= Math.max(hitMaxNum, hitType);
	}
	private void resetCombo(boolean needClearTime) {
		comboNum	= 0;
		comboTime	= 0;
		if (needClearTime) 
			hitTimeCount=0;

	}

	private void drawCutTip(Graphics g) {
		// The tip lives for 12 frames. Frames 0-1 slide in (hitTime 1 gives y 320-80=240), frames
		// 2-9 hold at y 70, and frames 10-11 slide up (y 70, then -10).
		if (hitTime >= 0 && hitTime < 12) {

			Res.binUI.loadRawTemp(92 + hitType);

			if (hitTime < 2) {
				g.drawImage(Res.binUI.imgImageTemp, 240,  320 - hitTime*320 / 4, 3);
			} else if (hitTime < 10) {
				g.drawImage(Res.binUI.imgImageTemp, 240,  70, 3);
			} else if (hitTime < 12) {
				g.drawImage(Res.binUI.imgImageTemp, 240,  70 - (hitTime - 10) * 320 / 4, 3);
			}

			// During the hold, time advances only while enableTimer or showSms is set, so a paused
			// game keeps the tip on screen.
			if (hitTime >= 2 && hitTime < 10) {
				if (enableTimer||showSms)
					hitTime++;
			} else {
				hitTime++;
			}
			
			// Checked after the increment, so the flash in colorHit runs once, on the first frame.
			if (hitTime == 1) {

				GCanvas.clearScreen(colorHit[hitType]);
			}
		}
	}

	private void paintBlade(Graphics g, int startX, int startY, int endX,
			int endY, int color1, int color2, int color3,boolean TouchMove) {

		if (bladeType <= 3) {
			if (bladeType == 1) {
				BG_Y = 0;
				if(countBlade==5||countBlade==3){
					BG_Y =10;
				}
			}
			// Both path offsets depend on countBlade, so each countdown frame draws the blade at
			// another point of the stroke. Touch adds 15 to the end offset.
			int[] temp = Tools.getPathXY(startX, startY, endX, endY, 20, (TouchMove?45:30) - countBlade * 5);
			int tempEndX = temp[0], tempEndY = temp[1];
			temp = Tools.getPathXY(startX, startY, endX, endY, 10, 6 - countBlade * 3);
			int tempStartX = temp[0], tempStartY = temp[1];

			temp = Tools.getPathXY(tempStartX, tempStartY, tempEndX, tempEndY,5, 4);
			int tempX = temp[0], tempY = temp[1];
			
			// The three widths (+2, -1, -5) are drawn outer to inner with color1 to color3. The
			// order matters: each narrower pair paints over the wider one, perpendicular to
			// tempTriangle.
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
				// countBlade 5 down to 1 fills bladeEffect[0] to [4] at offsets 0, 2, 4, 6, 8 of
				// 10, so bladeEffect needs at least 5 slots.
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
						int [] pointerStart = new int [2];
						int [] pointerEnd = new int [2];
						// Each frame covers a 2/10 span of the stroke, walking back from the end.
						// If countBlade is outside 1-5, both points stay {0,0}.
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
			// Clearing fX and fY marks the stroke as finished for the next touch.
			if (countBlade == 0) {
				fX = 0;
				fY = 0;
			}		

		}
		

	}
	
	public void addAKEffect(int startX, int startY, int endX, int endY){
		// Only when iCountAK is at least 1000; loadGame sets it to 1100 when useAK is stored. This
		// also switches bladeType to 4.
		if(iCountAK>=1000){
			bladeType = 4;
			BladeEffect bladeTemp;
			// Length is the larger axis distance, not the straight-line distance. AKEffectOffset
			// must be positive.
			int length = Math.max(Math.abs(endX-startX), Math.abs(endY-startY));
			if(length < AKEffectOffset){
				bladeTemp = new BladeEffect(bladeType, endX, endY);
				bladeEff.add(bladeTemp);
			}else{
				// Spreads length/AKEffectOffset effects along the stroke. For example, length 100
				// and offset 25 give 4 effects at steps 10/4, 20/4, 30/4, 40/4, which are 2, 5, 7,
				// 10 after integer division.
				for(int i=0; i<length/AKEffectOffset; i++){
					int[] pointerTemp = Tools.getPathXY(startX, startY, endX,
							endY, 10, (i+1)*10/(length/AKEffectOffset));
					bladeTemp = new BladeEffect(bladeType, pointerTemp[0], pointerTemp[1]);
					bladeEff.add(bladeTemp);
				}
			}
		}
	}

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
			// The separator is cell 10 of the digit strip, right after digits 0-9.
			GSPlay.drawPartImage( GCanvas.g, img, x+ox, y, numW*10, 0, numW, img.getHeight(),options);

		}else{			
			GCanvas.g.drawString("：", x+ox, y, options);
		}
		ox = ox + 10;		
		drawNumber( img, sec/10, splitNum , 0, x+ox,y,options);
		ox = ox + numW ;
		drawNumber( img, sec%10, splitNum , 0, x+ox,y,options);

	}
	public static void drawNumber( Image img , int num, int splitCount,int type ,int x , int y,int anchor) {

		if( img != null ){
			int sy = 0;
			sy = (img.getHeight() >> 1) * 0;
			// Draws the last digit at x and moves left, so x is the rightmost digit's position. A
			// negative num draws nothing.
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

	public static void drawNumber2( Image img , int num, int splitCount,int type ,int x , int y,int anchor) {

		// 获取数字长度
		int count = MathUtils.getNumDigits(num);

		int sy = (img.getHeight() >> 1) * 0;
		if (num == 0) {
			GSPlay.drawPartImage(GCanvas.g, img, x,y,0, sy, img.getWidth()/splitCount, img.getHeight(),anchor);
		}else{
			// x first moves right by count digit widths. For example, 3 digits of width 30 land at
			// x+90, x+60, x+30.
			x = x + img.getWidth()*count/splitCount;
			while (num > 0) {
				GSPlay.drawPartImage(GCanvas.g, img, x,y,((num%10)*img.getWidth()/splitCount),
						sy, img.getWidth()/splitCount, img.getHeight(),anchor);
				num/=10;
				x-=img.getWidth()/splitCount;
			}
		}
	}	

	public static void drawNumber3( Image img , int num, int splitCount,int type ,int x , int y,int anchor) {
		// 获取数字长度
		int count = MathUtils.getNumDigits(num);
		int sy = (img.getHeight() >> 1) * 0;
		if (num == 0) {
			GSPlay.drawPartImage(GCanvas.g, img, x,y,0, sy, img.getWidth()/splitCount, img.getHeight(),anchor);
		}else{
			x = x + img.getWidth()*count/splitCount;
			while (num > 0) {
				// Nonzero digits use strip cell digit+1.
				GSPlay.drawPartImage(GCanvas.g, img, x,y,(((num%10)+1)*img.getWidth()/splitCount),
						sy, img.getWidth()/splitCount, img.getHeight(),anchor);
				num/=10;
				x-=img.getWidth()/splitCount;
			}
		}
	}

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

	public static void drawSimpleGroup(int x, int y, int rf, int index){

		Res.sg.loadRawGroup(index);
		// With rf 2 the anchor is measured from the other edge, as width minus offsetX.
		Res.sg.draw(x - (rf == 2?Res.sg.getWidth()-Res.sg.getOffsetX():Res.sg.getOffsetX()),
				y - Res.sg.getOffsetY(), rf);

	}

	public void loadGame() {
		// Slot numbers here must match the ones saveGame writes, or values load from the wrong
		// place.
		scoreHigh		= GCanvas.readRMSValue(100, 0);// 最好成绩
		bladeNum[0]		= GCanvas.readRMSValue(660, 0);
		bladeNum[1]		= GCanvas.readRMSValue(724, 0);
		bladeNum[2]		= GCanvas.readRMSValue(788, 0);
		smLevel	        = GCanvas.readRMSByte(545);
		
		// levelStatus and blade are filled in place and must already hold at least 24 entries and
		// blade.length entries.
		for (int i = 0; i < 8 * 3; i++){
			levelStatus[i] = (byte)GCanvas.readRMSValue(161, i);
		}
		for( int i = 0; i < blade.length; i++){
			blade[i] = ((GCanvas.readRMSValue(849, i) == 1) ? true : false);
		}
		// These two blades are available whatever was stored.
		blade[1] = true;
		blade[3] = true;
		for(int i=0;i<Data.tipStatus.length;i++){
			Data.tipStatus[i] = ((GCanvas.readRMSValue(897, i) == 1) ? true : false);
		}		
		// The first entry is never left at 0.
		if(levelStatus[0] == 0){
			levelStatus[0] = 1;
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
		// A 0 in slot 1 marks a first run. Sound gains then start at 100 and everything is saved
		// at once.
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
}
