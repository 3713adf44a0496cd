package hdpi.st;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Triangle;

public class GameMain implements GCanvas.OnShakeListener
  {
	
	public static boolean showSms = false;
	public static boolean enableTimer;// 是否启用计时器
	// 关卡状态 0 不可 1可
	public static byte[] levelStatus;
	// 刀的状态
	private static boolean[] blade;
	public static int smLevel;
	public static int firstrumn;
	public static int scoreHigh;
	public static int mode;
	public static int smsIndex;

	public static int BG_Y;
	public static int[] bladeNum;
	public static byte bladeType;
	public static final int[][] bladeColor;
	int endX, endY, startX, startY, countBlade;
	int bladeWidth;
	public static int tempTriangle;
	public static int[] colorHit;
		private int temp;
	private static boolean isHuiXinYiJi;
	public int iCountAK;
			private int comboNum;
		private int hitTimeCount;
		private int hitTime;
		public int fX, fY;
		private FruitList fruits = new FruitList(11, 10);
		private FruitList fruitsCuting = new FruitList(11, 10);
		private int[] getMaxPointers = null;
		int[] fruitOnTheScreen;
		int countBladeWuYing = -1;
			private BladeEffectList bladeEff = new BladeEffectList(11, 10);
	
	
	private static int[] proDragonFruit;
		private int proDragon;
		private int hitType;
		private int hitMaxNum;
		public static boolean useAK;
		private int comboTime;
		private int AKEffectOffset;
		
		
		private BladeEffect[] bladeEffect;	

	
		private int[][] WuYingPos;
		
		private void drawBlade(Graphics g)
		  {
		    if (bladeType == 2 || fruitsCuting.size() > 0)
		    {

		      if (bladeType == 2)
		      {
		        BG_Y = 0;
		        // The sweep steps through WuYingPos segments 0-1, 1-2 and 2-3, so WuYingPos needs
		        // at least 4 points. Each time countBlade falls to 2, the sweep moves to the next
		        // segment and countBlade restarts at 5.
		        if (countBladeWuYing < 2)
		        {
		          if (countBlade == 2)
		          {
		            countBladeWuYing++;
		            BG_Y = 10;

		            // The y difference is taken as current minus next, so the angle treats up as
		            // positive on a y-down screen.
		            tempTriangle = Triangle.atan(
		                          WuYingPos[countBladeWuYing + 1][0] - WuYingPos[countBladeWuYing][0],
		                          WuYingPos[countBladeWuYing][1] - WuYingPos[countBladeWuYing + 1][1]);

		            countBlade = 5;
		          }
		        }
		        else if (countBladeWuYing == 2)
		        {
		          // Once the last segment has finished counting down, -1 marks the sweep as idle
		          // again.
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
		        if (countBlade > 0 || (countBlade == 0 && mode == 3))
		        {
		          paintBlade(g, startX, startY, endX, endY, bladeColor[bladeType][0],
		                    bladeColor[bladeType][1], bladeColor[bladeType][2], false);
		        }
		      }

		    }

		  }

	
	/**
	 * Finds which fruits lie on the stroke from Knife's end point to the current touch point and
	 * sorts their indices by x. The result is stored in getMaxPointers, or null when nothing is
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
		          // Fruits must pass both the line test and the segment's bounding box, widened by
		          // the fruit radius. The box keeps fruits that sit on the line's extension beyond
		          // the stroke from counting.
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
		        getMaxPointers = new int[temp];
		        for (int l = 0; l < temp; l++)
		        {
		          getMaxPointers[l] = line[l];
		        }

		        for (int m = 0; m < getMaxPointers.length - 1; m++)
		        {
		          for (int n = m + 1; n < getMaxPointers.length; n++)
		          {
		            if (fruits.get(getMaxPointers[n]).x < fruits.get(getMaxPointers[m]).x)
		            {
		              int a = getMaxPointers[m];
		              getMaxPointers[m] = getMaxPointers[n];
		              getMaxPointers[n] = a;
		            }
		          }
		        }

		        // After the x sort, equal first and last x means every hit fruit has the same x.
		        // This is a vertical cut, so the fruits are ordered by y instead.
		        if (fruits.get(getMaxPointers[(0)]).x == fruits.get(getMaxPointers[getMaxPointers.length - 1]).x)
		        {
		          for (int m = 0; m < getMaxPointers.length - 1; m++)
		          {
		            for (int n = m + 1; n < getMaxPointers.length; n++)
		            {
		              if (fruits.get(getMaxPointers[n]).y < fruits.get(getMaxPointers[m]).y)
		              {
		                int a = getMaxPointers[m];
		                getMaxPointers[m] = getMaxPointers[n];
		                getMaxPointers[n] = a;
		              }
		            }
		          }
		        }

		        // Returns true only when the line crosses 3 or more fruits. getMaxPointers still
		        // holds the sorted hits either way.
		        if (getMaxPointers.length < 3)
		        {
		          isHuiXinYiJi = false;
		        }



		        return isHuiXinYiJi;
		      }
		      else
		      {
		        getMaxPointers = null;
		        isHuiXinYiJi = false;
		        return false;
		      }

		    }
		    else
		    {
		      getMaxPointers = null;
		      isHuiXinYiJi = false;
		      return false;
		    }

		  }

	
	public void drawBladeTouch(Graphics g)
	  {

	    if (bladeType != 4)
	    {
	      Knife.Draw(g);
	    }
	    else
	    {
	      if (GCanvas.actionMove)
	      {

	        // While a multi-segment sweep is running, the type 4 touch trail is not drawn.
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
      // hitType is capped at 5 for the proDragonFruit and colorHit lookups. Speed level and
      // hitMaxNum still use the uncapped value.
      this.hitType = Math.min(5, hitType);
      proDragon = proDragonFruit[this.hitType];
      // Passing false keeps hitTimeCount, so the hit timer runs on across combos.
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

      // This is a 12-frame banner. Frames 0-1 slide in from y 480 to 360, frames 2-9 hold at y
      // 150, and frames 10-11 leave at y 150 and 30.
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
          // The hold frames advance only when the timer or the sms state is active. Otherwise the
          // banner stays on screen.
          if (enableTimer || showSms)
          {
            hitTime++;
          }

        }
        else
        {
          hitTime++;
        }

        // Flashes the screen exactly once, on the frame after the banner starts.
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

        if (bladeType == 1)
        {
          BG_Y = 0;
          if (countBlade == 5 || countBlade == 3)
          {
            BG_Y = 10;
          }
        }

        // Both ends of the blade shape depend on countBlade, so the stroke shifts on each frame as
        // the count drops.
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

        // The triangle pairs are drawn widest first (bladeWidth + 2, then -1, then -5), so each
        // narrower color covers the middle of the one before.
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
          // Each countBlade value from 5 to 1 places one effect at 0, 2, 4, 6 or 8 tenths along
          // the stroke. bladeEffect needs at least 5 slots.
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

            // Each step covers the next two tenths of the stroke, so 5 steps together trail the
            // whole line.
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
            // This increments the int field temp, not the int[] temp declared in the bladeType <=
            // 3 block. On a touch stroke it makes the last two countBlade steps each last two
            // calls.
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

        // fX and fY are cleared when the stroke finishes.
        if (countBlade == 0)
        {
          fX = 0;
          fY = 0;
        }

      }

    }

    public void addAKEffect(int startX, int startY, int endX, int endY)
    {
      // Effects are added only once iCountAK reaches 1000. loadGame sets it to 1100 when useAK was
      // saved.
      if (iCountAK < 1000)
      {
        return;
      }
      // Calling this switches the current blade to type 4 as a side effect.
      bladeType = 4;
      // The length is the larger of the x and y spans, not the straight-line distance.
      int length = Math.max(Math.abs(endX - startX), Math.abs(endY - startY));
      if (length < AKEffectOffset)
      {
        BladeEffect bladeTemp = new BladeEffect(bladeType, endX, endY);
        bladeEff.add(bladeTemp);
      }
      else
      {
        // Spaces length / AKEffectOffset effects along the stroke in tenths. For example, length
        // 100 and offset 25 give 4 effects at steps 2, 5, 7 and 10. AKEffectOffset must be
        // positive or this division throws.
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

      // Each drawNumber call gets one digit, so it places that digit exactly at its slot.
      drawNumber(img, min / 10, splitNum, 0, x + ox, y, 20);
      ox += numW;
      drawNumber(img, min % 10, splitNum, 0, x + ox, y, 20);
      ox += numW - 2;
      if (img != null)
      {
        // The separator is cell 10 of the strip, so the image must hold at least 11 cells.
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
          // Digits are drawn right to left, starting at x, one cell width per step. Zero needs its
          // own branch because the loop would not run. Negative values draw nothing.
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
            // The text fallback steps 24 pixels per digit.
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
        // This starts count cells to the right and walks left. For example, 123 with 20-pixel
        // cells at x 0 puts its digits at 60, 40 and 20, while 0 goes at x.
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
          // Digit d comes from cell d + 1, so the strip needs at least 11 cells. A value of
          // exactly 0 uses cell 0 instead.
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
        // The starting point is scaled by rW.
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

	    // These RMS offsets must match the ones in saveGame.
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
	   // Blades 1 and 3 are always unlocked after loading, whatever was saved.
	   blade[1] = true;
	   blade[3] = true;
	    for (int i = 0; i < Data.tipStatus.length; i++)
	    {
	      Data.tipStatus[i] = GCanvas.readRMSValue(897, i) == 1 ? true : false;
	    }

	    // The first level is always playable.
	    if (levelStatus[0] == 0)
	    {
	      levelStatus[0] = 1;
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
	    // A zero at slot 1 marks a first run. The marker is written and saved at once, then sound
	    // defaults to 100 and the full state is saved.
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

	      // Level 0 starts unlocked and all other levels start locked.
	      if (i == 0)
	      {
	        levelStatus[i] = 1;
	      }
	      else
	      {
	        levelStatus[i] = 0;
	      }
	    }

	    for (int i = 0; i < blade.length; i++)
	    {
	      blade[i] = false;
	    }
	    // Only blade 1 is unlocked here. loadGame unlocks blade 3 again on the next load.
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
	  
  }
