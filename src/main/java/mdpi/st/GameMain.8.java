package mdpi.st;

import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.Font;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener {
	public static int count1;
	public static boolean enableTimer;
	public static Font font_mini = new Font(12);

	public static int effectCrazyTime = 0; // 狂暴持续时间

	public static int effectDoubleTime = 0;

	private static boolean[] blade;

	/** 刀数 */
	public static int[] bladeNum;
	private static int cntLoading;
	private int countDaochang;
	private String dot;
	int iCountBonus;
	int iCountReady;
	private Text levelIntroText;
	public Text[] txtDaochang;

	/* 游戏模式状态 */
	private byte gameMode = 0;

	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);

	private int[][] bladePos;

	private int bladeSel;
	int offset;
	private int countSpeak;
	GSPlay gs;

	private void drawDaochang(Graphics g) {
		GCanvas.ClearBtnAre();
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9, (byte) -1, 68);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);

		Res.binDaochang.loadRawTemp(36);
		g.drawImage(Res.binDaochang.imgImageTemp, 0, 0, 20);
		if (countDaochang == 1) {
			for (int i = 0; i < bladePos.length; i++) {
				Res.binDaochang.loadRawTemp(i + 24);
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
			}
		} else if (countDaochang == 2) {
			for (int i = 0; i < bladePos.length; i++) {
				Res.binDaochang.loadRawTemp(i + 24);
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
			}
		} else {
			for (int i = 0; i < bladePos.length; i++) {
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i + 24);
				} else {
					Res.binDaochang.loadRawTemp(i + 24, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 4);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 4, (byte) 100);
				}
				g.drawImage(Res.binDaochang.imgImageTemp, bladePos[i][0],
						bladePos[i][1], 3);
				if (blade[i]) {
					if (i < 3 && bladeNum[i] < 10000) {// 刀数达到10000视为无限刀
						Res.binDaochang.loadRawTemp(40);
						g.drawImage(Res.binDaochang.imgImageTemp,
								bladePos[i][0], bladePos[i][1] + 58 - 18, 20);
						Res.binUI.loadRawTemp(33);
						int cp = Res.binUI.imgImageTemp.getWidth() / 11;
						String s = bladeNum[i] + "";
						int w = s.length() * cp;
						drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11, 0,
								bladePos[i][0] + 20, bladePos[i][1] + 54 - 18,
								20);
					} else {
						Res.binUI.loadRawTemp(33);
						// Blades at 10000 or more, and blade 3 once activated, show image 37
						// instead of a count.
						if (i == 3 && !GSPlay.isActived) {
							Res.binDaochang.loadRawTemp(40);
							g.drawImage(Res.binDaochang.imgImageTemp,
									bladePos[i][0], bladePos[i][1] + 58 - 18,
									20);
							drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11,
									0, bladePos[i][0] + 20,
									bladePos[i][1] + 54 - 18, 20);
						} else {
							Res.binDaochang.loadRawTemp(37);
							g.drawImage(Res.binDaochang.imgImageTemp,
									bladePos[i][0], bladePos[i][1] + 54 - 15,
									17);
						}
					}

				}
				// Four 120 px columns across the 480 px screen; blade 2 starts at x = 240.
				drawBox(g, i * 480 / 4, bladePos[i][1] + 54, 120, 80, 0);
				txtDaochang[i].drawText(font_mini, i * 480 / 4 + 20,
						bladePos[i][1] + 54 + 15, 20, false, 2, true, true, 0, null);

				GCanvas.AddBtnAndRemoveOld(1000 + i, bladePos[i][0] - 70,
						bladePos[i][1] - 70, 140, 140);
				if (GSPlay.isActived && i < 3 && blade[i] && bladeNum[i] < 10000
						&& GSPlay.isTouchMovedArea(bladePos[i][0],
								bladePos[i][1], 80, true)) {
					bladeSel = i;
					// Touching an unlocked, counted blade injects key 55, which the switch below
					// handles as confirm in this same call because the loop runs first.
					GCanvas.iKeyPress = 55;
				}
			}
		}

		if (countDaochang >= 1 && countDaochang <= 6) {
			Res.binSetting.loadRawTemp(16);
			// Slides in from the right over frames 1 to 6: with a 60 px image, x is 530 at frame 1
			// and 480 at frame 6.
			g.drawImage(Res.binSetting.imgImageTemp,
					Res.binSetting.imgImageTemp.getWidth() + 480
							- Res.binSetting.imgImageTemp.getWidth()
							* countDaochang / 6, 320, 40);
		} else if (countDaochang >= 7) {
			if (GSPlay.isActived) {
				Res.binDaochang.loadRawTemp(35);
				g.drawImage(Res.binDaochang.imgImageTemp, 240, 25, 17);
			}
			gs.drawSB(g, false, true, true);
		}

		if (countDaochang > 7 && !Info.isShown()) {
			if(!Data.tipStatus[8])
			{
				Data.tipStatus[8]=true;
				bladeNum[1]+=5;
				// The one-time tip bonus moves the counter to 85, past the intro frames; it then
				// counts up from 86 and never meets the jump at 10.
				countDaochang=85;
			}
			// Button ids are 1000 plus the blade index, as registered in the loop above.
			if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress <= 1003) {
				bladeSel = GCanvas.iKeyPress - 1000;
				// Blade 3 goes through setSms(0, 0) until activated; every other blade passes its
				// index plus one.
				if (!GSPlay.isActived && bladeSel == 3) {
					setSms(0, 0);
				} else if ((!GSPlay.isActived || bladeSel != 3)
						&& blade[bladeSel] && bladeNum[bladeSel] < 10000) {
					setSms(0, bladeSel + 1);
				}
			}
			if (GSPlay.isTouchMovedArea(430, 260, 60, true)) {
				setMode(2);
				Sound.playShortSound(R.raw.se_cut0);
			}
			switch (GCanvas.iKeyPress) {
			case -7:
				setMode(2);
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
			case -2:
			case 56:
			case 58:
			case 98:
			case 104:
				countSpeak = 0;
				bladeSel = GCanvas.nextOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			case -3:
			case -1:
			case 52:
			case 54:
			case 102:
			case 116:
				countSpeak = 0;
				bladeSel = GCanvas.prevOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			default:
				break;
			}
		}
		countDaochang++;
		// Values 1 to 9 are the intro frames; jumping to 100, and wrapping back to 100, keeps the
		// counter from ever entering them again.
		if (countDaochang == 10) {
			countDaochang = 100;
		} else if (countDaochang == Integer.MAX_VALUE - 1) {
			countDaochang = 100;
		}
	}

	private void drawAllFruit(Graphics g) {
		int i;
		for (i = 0; i < fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showJuice) {
				fruitsJuice.get(i).drawJuice(g, fruitsJuice.get(i).juiceX,
						fruitsJuice.get(i).juiceY);
			}
		}

		// While a crazy or double effect runs, only juice is painted; cut and whole fruit are
		// hidden.
		if (effectCrazyTime > 0 || effectDoubleTime > 0) {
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
		int i;
		for (i = 0; i < fruitsJuice.size(); i++) {
			fruitsJuice.get(i).drawJuiceAni(fruitsJuice.get(i).x,
					fruitsJuice.get(i).y);
		}
		for (i = 0; i < fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showComboTip
					|| fruitsJuice.get(i).showOtherTip) {
				fruitsJuice.get(i).drawCutTip(g, (byte) 1,
						fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
		// The shared cut tip is drawn between layer 1 and layer 2 of each fruit's tip, so it sits
		// between them.
		drawCutTip(g);
		for (i = 0; i < fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showComboTip
					|| fruitsJuice.get(i).showOtherTip) {
				fruitsJuice.get(i).drawCutTip(g, (byte) 2,
						fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
	}

	/** 绘制加载边框 */
	public static void drawLoadTipBox(Graphics g, int y, int w) {
		g.setColor(0x392712);
		// The outer rect forms a 2 px border: w x 30 from y - 2, with the inner fill w - 4 x 26
		// from y.
		g.fillRect(240 - w / 2, y - 2, w, 30);
		g.setColor(0xCDAE73);
		g.fillRect(240 - w / 2 + 2, y, w - 4, 26);

	}

	/** 绘制加载提示 */
	public void drawLoadTip(Graphics g, String tip, int width, int y,
			int color, int color1, int color2) {
		int w = GCanvas.font.stringWidth(tip);
		if (w > width) {
			w = width;
		}
		g.setColor(color);
		// Text wider than the box, or exactly as wide, scrolls; shorter text is centred on x =
		// 240.
		if (w >= width) {
			gs.drawMarquee(tip, 240 - w / 2, y + 1, w, 24, 5, color,
					color1, color2); // 滚动显示
		} else {

			GSPlay.drawDCStr(g, tip, 240 - w / 2, y + 1, 20, color, color1,
					color2);
		}
	}

	public void drawLoadTip(Graphics g, String tip, int width, int y, int color) {
		int w = GCanvas.font.stringWidth(tip);
		if (w > width) {
			w = width;
		}
		g.setColor(color);
		if (w >= width) {
			gs.drawMarquee(tip, 240 - w / 2, y + 1, w, 24, 5, color); // 滚动显示
		} else {
			g.drawString(tip, 240 - w / 2, y + 1, 20);
		}
	}

	public void drawLoadTip(Graphics g, String tip, int width, int y,
			int color1, int color2) {
		Text.useHalfColor = false;
		Text.hasSplitsStr = true;
		int w = GCanvas.font.stringWidth(tip);
		if (w > width) {
			w = width;
		}

		if (w >= width) {
			gs.drawMarquee(tip, 240 - w / 2, y + 1, w, 29, 5, color1,
					color2); // 滚动显示
		} else {
			Text.drawDlgString(tip, 240, y + 1, 0x3E2918, 17); // 静态显示
		}
	}

	public void paintLoading() {
		int y = 82 + 134;
		int w = 100;
		if (count1 % 2 == 0) {
			if (dot.length() < 3) {
				dot += ".";
			} else {
				dot = "";
			}
		}
		if (Config.loadingWithEffect) {
			int fontY = 260;
			GCanvas.clearScreen(0);

			GCanvas.g.setColor(0x330000);
			GCanvas.g.fillRect(0, 291, 480, 29);
			drawLoadTip(GCanvas.g, C.loadTip, 470, 291, 0x996633);

			if (cntLoading < 90) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 240, 110, 3);
				Res.binLoading.loadRawTemp(0);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 240, 252, 17);
				int xOffset = 240 - Res.binLoading.imgImageTemp.getWidth() / 2;
				for (int i = 0; i < 3; i++) {
					Res.binLoading.loadRawTemp(i + 2);
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, xOffset,
							fontY
									- ((i == (count1 % 6) / 2 && count1 % 2 == 1) ? 2
											: 0),
							36);
					xOffset += Res.binLoading.imgImageTemp.getWidth() + 1;
				}
			} else if (cntLoading < 95) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 240, 110,
						Res.binLoading.imgImageTemp.getWidth() * 7 / 5,
						Res.binLoading.imgImageTemp.getHeight() * 7 / 5, 0,
						false);
			}

		} else {
			GCanvas.g.setColor(0xffcc00);
			GCanvas.g.drawString("载入中" + dot, 204, 189, 20);
			GCanvas.g.setColor(0x092329);
			GCanvas.g.fillRect(190, y, w, 4);
			GCanvas.g.setColor(0x044B74);
			GCanvas.g.drawRect(189, 240 - 25, w + 2, 5 + 1);
			GCanvas.g.setColor(0x2EC9C2);
			int length = cntLoading;
			// Bar length is clamped to 1..100; with w = 100 the value equals the width in pixels.
			if (length <= 0)
				length = 1;
			if (length > 100)
				length = 100;
			GCanvas.g.fillRect(190, y, w * length / 100, 5);
			GCanvas.g.setColor(0x13808D);
			GCanvas.g.fillRect(190, 219, w * length / 100, 2);
		}

		if (count1 % 2 == 0) {
			try {
				// If cntLoading starts at a multiple of 10, it climbs by 5 per step, so only
				// multiples of 10 pass this test and each _loading case runs exactly once per
				// loading.
				if (cntLoading % 2 == 0)
					_loading(cntLoading);
			} catch (Exception err) {
				// A failed step is only logged; the counter keeps climbing and the mode still
				// switches at 120.
				Debug.print("loading err:", err.getMessage(), (byte) 3);
				err.printStackTrace();
			}

		}

		if (cntLoading >= 120)
			setMode(4);

		// The counter steps only on even frames, so from 0 it reaches 120 after 48 frames.
		if (count1 % 2 == 0)
			cntLoading += 5;

		count1++;
		if (count1 == Integer.MAX_VALUE - 1) {
			count1 = 0;
		}
	}

	public void _loading(int cntLoading) throws Exception {
		switch (cntLoading / 10) {
		case 4:// 先加载水果
			Res.binFruitJuice = Res.getBin(Res.binFruitJuice,
					"fruitjuice", 200);
			break;
		case 5:
			for (int i = 0; i < 40; i++) {
				Res.binFruitJuice.loadRawTemp(i);
				for (int j = 1; j < 3; j++) {
					// Also caches two variants per image, with 70 and 40 as the last argument.
					// This must run after case 4 has built binFruitJuice.
					Res.binFruitJuice.loadRawTemp(i, (byte) -1, 100 - j * 30);
				}
			}
			break;
		default:
			break;
		}
	}

	private void drawReady(Graphics g) {
		drawGame(g);
		if (iCountReady >= 0) {
			// Timeline: image 40 for frames 0-11, image 41 from 12. Each image slides in over two
			// frames (y 320, 240), holds at 160, then leaves over two frames (160, 80). Frames
			// 12-16 and 29-30 show nothing, and frame 31 starts play.
			Res.binUI.loadRawTemp(iCountReady < 12 ? 40 : 41);
			if (iCountReady < 2) {
				g.drawImage(Res.binUI.imgImageTemp, 240, 320 - iCountReady
						* 320 / 4, 3);
			} else if (iCountReady < 10) {
				g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
			} else if (iCountReady < 10 + 2) {
				g.drawImage(Res.binUI.imgImageTemp, 240, 160 - (iCountReady - 10)
						* 320 / 4, 3);
			} else {
				if (iCountReady >= 17) {
					if (iCountReady < 17 + 2) {
						g.drawImage(Res.binUI.imgImageTemp, 240, 320
								- (iCountReady - 17) * 320 / 4, 3);
					} else if (iCountReady < 27) {
						g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
					} else if (iCountReady < 27 + 2) {
						g.drawImage(Res.binUI.imgImageTemp, 240, 160
								- (iCountReady - 27) * 320 / 4, 3);
					}
				}
			}
		}
		iCountReady++;
		if (iCountReady == 31) {
			setMode(2);
		}
	}

	private void drawBonus(Graphics g) {
		drawGame(g);
		// offset must be nonzero. The phase is iCountBonus / offset, so a larger offset slows
		// every step equally.
		if (iCountBonus / offset > 4) {
			Functions.fillRect(0, 0, 480, 320, 0, 50);
		}
		int goodY = 65;
		if (iCountBonus / offset >= 10 + 3 && iCountBonus / offset <= 17) {
			// Group frames run 210-214 during the hold; the later call gives 216-231 over phases
			// 22-37.
			drawSimpleGroup(240, 160, 3, iCountBonus / offset + 210 - 13);
		}
		if (iCountBonus / offset <= 4) {
			Res.binBonus.loadRawTemp(5);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);
			if (iCountBonus / offset % 2 == 0) {
				Functions.fillRect(0, 0, 480, 320, 0, 70);
			}
		} else if (iCountBonus / offset == 5) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160,
					Res.binBonus.imgImageTemp.getWidth() * 4 / 5,
					Res.binBonus.imgImageTemp.getHeight() * 4 / 5, 0, false);
		} else if (iCountBonus / offset == 6) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);

		} else if (iCountBonus / offset == 7) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160,
					Res.binBonus.imgImageTemp.getWidth() * 7 / 5,
					Res.binBonus.imgImageTemp.getHeight() * 7 / 5, 0, false);
		} else if (iCountBonus / offset == 8) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);
		} else if (iCountBonus / offset <= 12) {

			Res.binBonus.loadRawTemp(1);

			// Phases 9-12 move the title up to goodY: at phase 12, y = 160 - 4 * 95 / 4 = 65. The
			// other two parts reach 160 and 172 in the same phase.
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 - (iCountBonus / offset - 8) * 95 / 4, 3);
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 340 - (iCountBonus / offset - 8) * 180 / 4, 3);
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 352 - (iCountBonus / offset - 8) * 180 / 4, 17);
		} else if (iCountBonus / offset <= 17) {

			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY, 3);

			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160, 3);
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 + 12, 17);

		} else if (iCountBonus / offset <= 21) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY, 3);

			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 + (iCountBonus / offset - 17) * 180 / 4, 3);
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 240, 160 + (iCountBonus / offset - 17) * 180 / 4 + 12, 17);
		} else if (iCountBonus / offset <= 37){
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY, 3);
			drawSimpleGroup(240, 160, 0, iCountBonus / offset + 216 - 22);
			// Timed on the raw counter, not the phase, so the tick every 15 counts does not scale
			// with offset.
			if((iCountBonus-44)%15==0)
			{
				Sound.playShortSound(R.raw.se_time);
			}
		}
		else if (iCountBonus / offset <= 40) {
			Res.binBonus.loadRawTemp(1);
			// At phase 40, y = 65 - (h + 65) = -h, which puts the title fully above the screen.
			g.drawImage(Res.binBonus.imgImageTemp, 240, goodY - (iCountBonus / offset - 37) * (Res.binBonus.imgImageTemp.getHeight() + goodY) / 3, 3);
		
		}
	    // The animation freezes while enableTimer is false.
	    if (enableTimer) {
			iCountBonus++;
		}
	    if (iCountBonus / offset == 41) {
	    	// Phase 41 ends the bonus; gameMode is set before setMode(2).
	    	gameMode = 1;
			setMode(2);
		}
	}
}
