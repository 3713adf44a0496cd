package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;
import hdpi.com.digitalcolor.pub.Triangle;

import main.STA;

public class GameMain implements GCanvas.OnShakeListener {

	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	//已经被切开了的水果组
	private FruitList fruitsCuting = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);
	public static int count1;// 计数器
	public static int mode;
	public static byte GType;
	private int temp;

	public static int level;
	public static GSPlay gs;

	public static int[] bladeNum;
	public static byte bladeType;
	private static int timeGroup;
	private static int scoreShowDouble = 0;
	public static int effectCrazyTime = 0;
	public static int effectIceTime = 0;
	public static int effectDoubleTime = 0;
	private int comboNumWhenIce;
	private int comboScore;
	private int comboTip;
	private boolean cutEightFruits;
	private boolean cutFiveFruits;
	private boolean cutNineFruits;
	private boolean cutSevenFruits;
	private boolean cutSixFruits;
	private boolean cutTenFruits;
	private int time;
	int countBladeWuYing = -1;
	public int iCountAK;
	int y;

	int bladeMinLen;
	int bladeWidth;

	private BladeList bladeTable = new BladeList(11, 10);

	private void updateCutLogic(boolean isTouchCut) {
		if (getMaxPointers == null)
			return;
		if (effectIceTime > 0) {
			// While ice is active, keep the largest number of fruits hit by a single cut.
			comboNumWhenIce = Math.max(comboNumWhenIce, getMaxPointers.length);
		}
		// The flags build on each other: a cut of 7 fruits sets the five, six and seven flags
		// together.
		if (getMaxPointers.length >= 5) {
			cutFiveFruits = true;
		}
		if (getMaxPointers.length >= 6) {
			cutSixFruits = true;
		}
		if (getMaxPointers.length >= 7) {
			cutSevenFruits = true;
		}
		if (getMaxPointers.length >= 8) {
			cutEightFruits = true;
		}
		if (getMaxPointers.length >= 9) {
			cutNineFruits = true;
		}
		if (getMaxPointers.length >= 10) {
			cutTenFruits = true;
		}

		for (int i = 0; i < getMaxPointers.length; i++) {
			// Stops at the first index past the end of fruits, so any later indexes in this cut
			// are not handled.
			if (getMaxPointers[i] >= fruits.size())
				break;
			fruitsCuting.add(fruits.get(getMaxPointers[i]));
			fruitsJuice.add(fruits.get(getMaxPointers[i]));
			fruits.get(getMaxPointers[i]).cutFruit();
			// The combo tip goes on the middle fruit of the cut. For example, comboTip 5 puts it
			// on index 2.
			if (!isTouchCut && !cutBomb && comboTip >= 3)
				if (i == comboTip / 2)
					fruits.get(getMaxPointers[i]).startComboTip(comboTip,
							comboScore);

			// The left half starts 5 to 15 px left of the fruit and moves left at twice NextInt(4,
			// 8). Its vertical speed is half of speedAI, with the sign flipped when GType is 1.
			Fruit tempFruit = new Fruit(
					fruits.get(getMaxPointers[i]).fruitType,
					fruits.get(getMaxPointers[i]).x - GCanvas.NextInt(5, 15),
					fruits.get(getMaxPointers[i]).y,
					-GCanvas.NextInt(4, 8) * 2,
					GType == 1 ? -Fruit.speedAI[fruits.get(getMaxPointers[i]).fruitType] / 2
							: Fruit.speedAI[fruits.get(getMaxPointers[i]).fruitType] / 2,
					fruits.get(getMaxPointers[i]).speedA, (byte) 0);
			// The right half mirrors the left half. The last argument, 1 instead of 0, tells the
			// two halves apart.
			Fruit tempFruit2 = new Fruit(
					fruits.get(getMaxPointers[i]).fruitType,
					fruits.get(getMaxPointers[i]).x + GCanvas.NextInt(5, 15),
					fruits.get(getMaxPointers[i]).y,
					GCanvas.NextInt(4, 8) * 2,
					GType == 1 ? -Fruit.speedAI[fruits.get(getMaxPointers[i]).fruitType] / 2
							: Fruit.speedAI[fruits.get(getMaxPointers[i]).fruitType] / 2,
					fruits.get(getMaxPointers[i]).speedA, (byte) 1);
			fruitsCuted.add(tempFruit);
			fruitsCuted.add(tempFruit2);
		}
		// A bomb clears every fruit and half, caps crazy and double time at 5, and delays the next
		// group by 7 to 15. cutBomb is reset so this runs once per bomb.
		if (cutBomb) {
			fruits.clear();
			fruitsCuted.clear();
			resetCombo(true);
			effectCrazyTime = Math.min(effectCrazyTime, 5);
			effectDoubleTime = Math.min(effectDoubleTime, 5);
			timeGroup = GCanvas.NextInt(7, 15);
			cutBomb = false;
			FruitCuted.FruitCuted.clear();

		}

		// Runs after cutFruit so that the fruits just cut are dropped from the list.
		updateFruits();

		if (Data.tipStatus[3] == false && Data.curTechID == 3) {
			setTechTip(3, (byte) 2);
			return;
		}
		if (Data.tipStatus[4] == false && Data.curTechID == 4) {
			setTechTip(4, (byte) 2);
			return;
		}
	}

	public static int tempTriangle;

	public void useBlade(byte num) {
		bladeType = num;
		// Blade usage is not counted while the SMS box is showing.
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

	private int useFire;
	private int useIce;
	private boolean useWuYing;

	private boolean cutBomb = false;

	/**
	 * 是否正在显示短信框
	 */
	public static boolean showSms = false;

	public static int smsIndex;

	public static boolean enableTimer;

	public int smsStatus;

	/**
	 * 弹出短信：0：确认框，1：发送中，2：发送成功，3：购买失败，4：购买成功
	 */
	public void setSms(int smsStatus, int index) {
		// Sets a key code no case handles, so a key already pressed does not act on the new box.
		GCanvas.iKeyPress = 0x0fffffff;
		Sound.stop();

		showSms = true;
		this.smsStatus = smsStatus;
		smsIndex = index;
		enableTimer = false;
		if (mode != 2) {

			// Falls back to 10 when time is not positive. Case 0 saves it in timePause and
			// closeSmsAlpha restores it.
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
				// Maps smsIndex 1, 2, 3 to slots 0, 1, 2. Index 0 adds 5 to slot 1 instead.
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

	/**
	 * Gives the same rewards as status 4, using the smsIndex field, with no message.
	 */
	public void doSmsResult(int index) {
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

	int smsH;
	boolean smsHasLB;
	boolean smsHasRB;

	public void setSmsAlpha(String str) {
		techTip = Text.splitString(str, "|", 750);
		// Each line is 26 px tall, the same step drawSmsAlpha uses between lines.
		smsH = techTip.length * 26;
		smsHasLB = false;
		smsHasRB = false;

		System.out.println("this.smsStatus ===== " + this.smsStatus);

		// Status 1 (sending) shows no buttons. Status 4 has only the right one.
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

	private static int scoreDouble;
	private static int countDoubleEffect;
	private static int countTechTip;
	private int countCharacter;

	private String[] techTip;

	public void drawSmsAlpha(Graphics g) {
		GCanvas.ClearBtnAre();
		if (showSms) {

			if (smsStatus == 0) {
				int w = 510;
				int h = 300;
				int y = 90 - 5;
				drawTechBox(g, y, w, h);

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
					// The alpha steps through countArr, moving one step every 3 ticks and
					// repeating after 4 steps.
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
				g.drawImage(Res.binSms.imgImageTemp, 400, 337 + (count1 % 8 < 4 ? 0 : 2), 3);
				// The hit area is centred on (400, 337) and matches the current image size.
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
					str = smsStatus == 1 ? ("发送中..." + (count1 / 5 % 3 == 0 ? "."
							: (count1 / 5 % 3 == 1 ? ".." : ""))) : str;
					Text.drawDCStr(GCanvas.font_Small, g, str, 400, 90 + i
							* (5 + g.getFont().getHeight()), 17,
							0xab5d22, 0);
				}

			} else {
				int w = 760;
				// Centres the box on the 480 px screen, for example smsH 104 gives y 183. Text
				// taller than 408 starts at the top.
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
				// The whole 800x480 screen counts as the -6 key.
				GCanvas.AddBtnAndRemoveOld(-6, 0, 0, 800, 480);
			}

			switch (this.smsStatus) {
			case 0:
			case 2:
				// In status 0 or 2, -6 moves on to sending (status 1) and -7 closes the box.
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
						// Removes leftover blade trails before play resumes.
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

	private int timePause;

	/**
	 * Needs Res.binSms to be non-null, since it is disposed here and then cleared.
	 */
	public void closeSmsAlpha() {
		showSms = false;
		enableTimer = true;
		time = timePause;
		Res.binSms.dispose(true);
		Res.binSms = null;
	}

	private int getBombNum() {
		int tempRed = 0;
		if (fruits.size() > 0) {
			for (int i = 0; i < fruits.size(); i++) {
				if (fruits.get(i).fruitType == 14) {
					tempRed++;
				}
			}
			return tempRed;
		}
		return tempRed;
	}

	public void keyPress_Play() {

		// While a type-0 tech tip is showing, only key 52 or 116 on tip 11 is handled, and only
		// after more than 5 ticks.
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
				setMode(8);
			}
			return;
		case -6:

			if (Data.showTip == false && Info.isShown() == false) {
				setMode(7);
			}
			return;

		}

	}

	public void keyPress_TEST_AI() {

	}

	public void updateFruits() {
		// Removing index i moves the next fruit into i, which this pass then steps over. The
		// second pass catches such a fruit.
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

	int countBlade;
	private int[] getMaxPointers = null;// 可切到的水果集合
	int startX, startY;
	int endX, endY;

	/**
	 * Except for blade type 2, this needs getMaxPointers to be non-empty and to point at fruits
	 * that exist.
	 */
	public void startBlade() {

		countBlade = 5;
		// 无影刀
		if (bladeType == 2) {
			countBladeWuYing = 0;
			tempTriangle = 0;
			bladeWidth = 16;
			fruitsCuting.clear();
			return;
		}
		// 其它刀
		bladeWidth = 8;
		tempTriangle = GCanvas.NextInt(1, 360);
		endX = fruits.get(getMaxPointers[0]).x;
		startX = endX;
		endY = fruits.get(getMaxPointers[0]).y;
		startY = endY;
		if (getMaxPointers.length == 1) {
			// With one fruit, the start point sits bladeMinLen + 20 away at a random angle, and
			// the end is that point mirrored through the fruit. For example, fruit (400,240) and
			// start (460,240) give end (340,240).
			int tempXY[] = Tools.getArcXY(fruits.get(getMaxPointers[0]).x,
					fruits.get(getMaxPointers[0]).y, bladeMinLen + 20,
					Triangle.get0_359Angle(tempTriangle));
			startX = tempXY[0];
			startY = tempXY[1];

			endX = fruits.get(getMaxPointers[0]).x
					- (tempXY[0] - fruits.get(getMaxPointers[0]).x);
			endY = fruits.get(getMaxPointers[0]).y
					- (tempXY[1] - fruits.get(getMaxPointers[0]).y);
		} else if (getMaxPointers.length >= 2) {
			startX = fruits.get(getMaxPointers[0]).x;
			startY = fruits.get(getMaxPointers[0]).y;
			endX = fruits.get(getMaxPointers[getMaxPointers.length - 1]).x;
			endY = fruits.get(getMaxPointers[getMaxPointers.length - 1]).y;

			// The y difference is reversed because screen y grows downward. Both ends are then
			// pushed bladeMinLen further out along the line.
			tempTriangle = Triangle.atan(endX - startX, startY - endY);

			startX = startX - Triangle.getCos(tempTriangle, bladeMinLen);
			startY = startY + Triangle.getSin(tempTriangle, bladeMinLen);

			endX = endX + Triangle.getCos(tempTriangle, bladeMinLen);
			endY = endY - Triangle.getSin(tempTriangle, bladeMinLen);
		}
		fruitsCuting.clear();// 用来存放与一刀相交的水果的List,每次出刀清空一次

		// A trail is added only when NextInt(1, 100) is below 20.
		if (GCanvas.NextInt(1, 100) < 20) {
			Blade tempBlade = new Blade(startX, startY, endX, endY,
					6, tempTriangle);
			bladeTable.add(tempBlade);
		}
	}

	/**
	 * Sets the x speed by which edge the fruit starts from. The x speed is scaled by 800/480 for
	 * the wider screen, so speedAI 12 gives 20.
	 */
	private int[] initAISpeedX(int fruitType, int startX, int startY) {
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
		// Each call adds 45 more ticks and makes the next group spawn at once.
		effectCrazyTime += 15 * 3;
		timeGroup = 0;
	}

	public void startICE() {
		effectIceTime = 150;
		Sound.playShortSound(R.raw.se_ice_freeze);
	}

	public static void startDOUBLE() {
		// The double score resets only when no double effect is running. Otherwise the 150 ticks
		// are added to the time left.
		if (effectDoubleTime == 0) {
			scoreDouble = 0;
			scoreShowDouble = 0;
		}
		effectDoubleTime += 150;
		countDoubleEffect = 0;
	}

}
