package hdpi.st;

import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener {
	public static int count1;

	private static boolean[] blade;
    public static int[] bladeNum;
	private static int cntLoading;
	public static boolean enableTimer;
	private int countDaochang;
	private String dot;
	public static int effectCrazyTime = 0;
	public static int effectDoubleTime = 0;
	public static GSPlay gs;
	public Text[] txtDaochang;
	private Text levelIntroText;
	int iCountBonus;
	int iCountReady;
	private byte gameMode = 0;
	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);

	private int[][] bladePos;
	private int bladeSel;
	
	int offset;
	private int countSpeak;
	
	private void drawDaochang(Graphics g) {
		GCanvas.ClearBtnAre();
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9, (byte) -1, 68);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binDaochang.loadRawTemp(36);
		g.drawImage(Res.binDaochang.imgImageTemp, 0, 0, 20);
		int i;
		if (this.countDaochang == 1) {
			for(i = 0; i < this.bladePos.length; i++)
			{
				Res.binDaochang.loadRawTemp(i+24);
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
			}
		} else if(countDaochang == 2)
		{
			for(i = 0; i < this.bladePos.length; i++)
			{
				Res.binDaochang.loadRawTemp(i+19);
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
			
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
			}
		} else {
			int offset;
			for (i = 0; i < this.bladePos.length; i++) {
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i + 14);
				} else {
					Res.binDaochang.loadRawTemp(i + 14, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 2);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 2, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				if (blade[i]) {
					Res.binDaochang.loadRawTemp(i * 3 + 4);
				} else {
					Res.binDaochang.loadRawTemp(i * 3 + 4, (byte) 100);
				}
				
				g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0], this.bladePos[i][1], 3);
				
				if (blade[i]) {
					// Counts of 10000 or more draw image 37 instead of a number and cannot be
					// selected. Index 3 shows its count only while GSPlay.isActived is false.
					if (i < 3 && bladeNum[i] < 10000) {
						Res.binDaochang.loadRawTemp(40);
						g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0] + 48, this.bladePos[i][1] + 58, 20);
						Res.binUI.loadRawTemp(33);
						
						offset = ("" + bladeNum[i]).length() * (Res.binUI.imgImageTemp.getWidth() / 11);
						drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11, 0, this.bladePos[i][0] + 48 + 20, this.bladePos[i][1] + 54, 20);
					} else {
						Res.binUI.loadRawTemp(33);
						if (i == 3 && !GSPlay.isActived) {
							Res.binDaochang.loadRawTemp(40);
							g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0] + 48, this.bladePos[i][1] + 58, 20);
							drawNumber2(Res.binUI.imgImageTemp, bladeNum[i], 11, 0, this.bladePos[i][0] + 48 + 20, this.bladePos[i][1] + 54, 20);
						} else {
							Res.binDaochang.loadRawTemp(37);
							g.drawImage(Res.binDaochang.imgImageTemp, this.bladePos[i][0] + 45, this.bladePos[i][1] + 54, 20);
						}
						
						
					}
				}
				
				// Each blade gets a 200 px column: i * 800 / 4 gives 0, 200, 400, 600.
				drawBox(g, i * 800/ 4, this.bladePos[i][1] + 54 + 25, 190, 75, 0);
				this.txtDaochang[i].drawText(GCanvas.font_Small, i * 800/ 4 + 20, this.bladePos[i][1] + 54 + 40, 20, false, 5, true, true, 0, null);

				GCanvas.AddBtnAndRemoveOld(1000 + i, this.bladePos[i][0] - 70, this.bladePos[i][1] - 70, 140, 140);
				// A touch on an unlocked blade whose count is under 10000 fakes key 55. The switch
				// below handles it as a select in this same frame.
				if (GSPlay.isActived
						&& i < 3
						&& blade[i]
						&& bladeNum[i] < 10000
						&& GSPlay.isTouchMovedArea(this.bladePos[i][0], this.bladePos[i][1],
								80, true)) {
					bladeSel = i;
					GCanvas.iKeyPress = 55;
				}
			}
		}
		
		// Slides image 16 in over frames 1 to 6 with x = w + 800 - w * count / 6. For w = 120 that
		// gives 900 at frame 1 and 800 at frame 6.
		if (countDaochang >= 1 && this.countDaochang <= 6) {
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() + 800 - Res.binSetting.imgImageTemp.getWidth() * this.countDaochang / 6, 480, 40);
		} else {
			if (this.countDaochang >= 7) {
				if (GSPlay.isActived) {
					Res.binDaochang.loadRawTemp(35);
					g.drawImage(Res.binDaochang.imgImageTemp, 400, 55, 17);
				}
				
				gs.drawSB(g, false, true, true);
			}
		}
		
		final int yBtn = 420;
		final int xBtn = 750;
		if (this.countDaochang > 7 && !Info.isShown()) {
			
			//新手引导
			if (!Data.tipStatus[8]) {
				// Runs only while tip 8 is unset. It grants 5 to bladeNum[1] and sets the counter
				// to 85, which stays above 7.
				Data.tipStatus[8] = true;
				bladeNum[1] += 5;
				countDaochang = 85;
			}
			
			// Ids 1000 to 1003 are the touch areas registered above as 1000 + i, so subtracting
			// 1000 gives the blade index.
			if (GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress <= 1003) {
				bladeSel = GCanvas.iKeyPress - 1000;
				if (!GSPlay.isActived && bladeSel == 3) {
					setSms(0, 0);
				} else if ((!GSPlay.isActived || bladeSel != 3) && blade[bladeSel] && bladeNum[bladeSel] < 10000) {
					setSms(0, bladeSel + 1);
				}
				
				Sound.playShortSound(R.raw.se_juice0);
			}

			if (GSPlay.isTouchMovedArea(xBtn, yBtn, 60, true)) {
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
			case 56:
			case 104:
				countSpeak = 0;
				bladeSel = GCanvas.nextOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				this.levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			case -3:
			case 54:
			case 102:
				countSpeak = 0;
				bladeSel = GCanvas.prevOption(bladeSel, 3, true);
				Sound.playShortSound(R.raw.se_unlock);
				this.levelIntroText.setText(blade[bladeSel] ? C.bladeIntro[bladeSel]
						: C.bladeUnlock[bladeSel]);
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			default:
				break;
			}
		}
		
		
		// Jumping from 10 to 100, and wrapping back to 100, keeps the counter above 7. The intro
		// frames (1 to 6) therefore never replay and input stays enabled. An overflow to a
		// negative value would turn input handling off.
		countDaochang ++;
		
		if (this.countDaochang == 10) {
			this.countDaochang = 100;
		} else if (this.countDaochang == 2147483646) {
			this.countDaochang = 100;
		}
	}
	
	
	private void drawAllFruit(Graphics g) {
		int i;
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			if (fruitsJuice.get(i).showJuice) {
				this.fruitsJuice.get(i).drawJuice(g, this.fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}

		// During crazy or double effects only juice is drawn. Juice goes first so it sits under
		// the fruit, and cut pieces sit under whole fruit.
		if ((effectCrazyTime > 0) || (effectDoubleTime > 0)) {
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
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			this.fruitsJuice.get(i).drawJuiceAni(this.fruitsJuice.get(i).x, this.fruitsJuice.get(i).y);
		}
		
		// Tips draw in two passes, layer 1 then layer 2, with the shared cut tip drawn between
		// them.
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			if (this.fruitsJuice.get(i).showComboTip || fruitsJuice.get(i).showOtherTip) {
				this.fruitsJuice.get(i).drawCutTip(g, (byte) 1, this.fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
		
		drawCutTip(g);
		
		for (i = 0; i < this.fruitsJuice.size(); i++) {
			if (this.fruitsJuice.get(i).showComboTip || fruitsJuice.get(i).showOtherTip) {
				this.fruitsJuice.get(i).drawCutTip(g, (byte) 2, this.fruitsJuice.get(i).juiceX, fruitsJuice.get(i).juiceY);
			}
		}
	}
	
	public static void drawLoadTipBox(Graphics g, int y, int width) {
		g.setColor(0x392712);
		g.fillRect(400 - width / 2, y - 2, width, 30);
		g.setColor(0xcdae73);
		g.fillRect(400 - width / 2 + 2, y + 0, width - 4, 26);
	}
	
	public void drawLoadTip(Graphics g, String string, int width, int y, int color, int color1, int strokeColor) {
		int len = GCanvas.font.stringWidth(string);
        // Text width is capped at width. A string as wide as the box or wider scrolls as a
        // marquee; shorter text is centred on x = 400, so a 300 px string starts at 250.
        if (len > width) {
            len = width;
        }
        
        g.setColor(color);
        
        if (len >= width) {
        	gs.drawMarquee(string, 400 - len / 2, y + 1, len, 24, 0x05, color, color1, strokeColor);
        } else {
        	GSPlay.drawDCStr(g, string, 400 - len / 2, y + 1 , 20, color, color1, strokeColor);
        }
	}
	
	public void drawLoadTip(Graphics g, String string, int width, int y, int color) {
		int len = GCanvas.font.stringWidth(string);
        if (len > width) {
            len = width;
        }
        
        g.setColor(color);
        
        if (len >= width) {
        	gs.drawMarquee(string, 400 - len / 2, y + 1, len, 24, 0x05, color);
        } else {
        	g.drawString(string, 400 - len / 2, y + 1 + 0, 20);
        }
	}
	
	public void drawLoadTip(Graphics g, String string, int width, int y, int color, int strokeColor) {
        Text.useHalfColor = false;
		Text.hasSplitsStr = true;
		
		int len = GCanvas.font.stringWidth(string);
        if (len > width) {
            len = width;
        }

        if (len >= width) {
        	gs.drawMarquee(string, 400 - len / 2, y + 1, len, 29, 0x05, color, strokeColor);
        } else {
        	Text.drawDlgString(string, 400, y + 1, 0x3e2918, 0x11);
        }
		
	}
	public void paintLoading() {
		int barWidth = 100;
		int barTop = 162 + 134;
		
		// The dot string gains a dot every second frame and clears after three: "", ".", "..",
		// "...".
		if (count1 % 2 == 0) {
			if (this.dot.length() < 3) {
				this.dot = this.dot + ".";
			} else {
				this.dot = "";
			}
		}
		
		if (Config.loadingWithEffect) {
			final int y = 370;
			int i = 0;
			GCanvas.clearScreen(0);
			GCanvas.g.setColor(0x330000);
			GCanvas.g.fillRect(0, 451, 800, 29);
			
	        drawLoadTip(GCanvas.g, C.loadTip, 790, 451, 0x996633);
	        
			if (cntLoading < 90) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400, 190, 3);
				
				
				Res.binLoading.loadRawTemp(0);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400, 362, 17);
				int x = 400 - Res.binLoading.imgImageTemp.getWidth() / 2;
				
				for (i = 0; i < 3; i++) {
					Res.binLoading.loadRawTemp(i + 2);
					// The three dots bounce in turn. count1 % 6 / 2 picks dot 0, 1 or 2, and only
					// odd frames raise it by 2 px, so count1 = 3 raises dot 1.
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, x, y - (i == (count1 % 6 / 2) && (count1 % 2 == 1) ? 2 : 0 ), 36);
					x += Res.binLoading.imgImageTemp.getWidth() + 1;
				}
	
			} else if (cntLoading < 95) {
				Res.binLoading.loadRawTemp(5);
				GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400, 190, Res.binLoading.imgImageTemp.getWidth() * 7 / 5, Res.binLoading.imgImageTemp.getHeight() * 7 / 5, 0, false);
			}
		} else {
			GCanvas.g.setColor(0xffcc00);
			GCanvas.g.drawString("载入中" + dot, 364, 269,  20);

			GCanvas.g.setColor(0x092329);
			GCanvas.g.fillRect(350, barTop, barWidth, 4);
			GCanvas.g.setColor(0x044b74);
			GCanvas.g.drawRect(349, 295, 102, 6);
			GCanvas.g.setColor(0x2ec9c2);
			int len = cntLoading ;
			
			// cntLoading runs from 0 to 120, so len is clamped to 1..100. A len of 50 fills 50 px
			// of the 100 px bar.
			if (len <= 0) {
				len = 1;
			}
			
			if (len > 100) {
				len = 100;
			}
			
			GCanvas.g.fillRect(350, barTop, barWidth * len / 100, 5);
			GCanvas.g.setColor(0x13808d);
			GCanvas.g.fillRect(350, 299, barWidth * len / 100, 2);
		}
		
		if (count1 % 2 == 0) {
			try {
				if (cntLoading % 2 == 0) {
					_loading(cntLoading);
				}
			} catch (Exception err) {
				Debug.print("loading err:", err.getMessage(), (byte) 3);
				err.printStackTrace();
			}
		}

		// cntLoading gains 5 every second frame, so it reaches 120 after 24 steps, about 48
		// frames. This check runs before the increment.
		if (cntLoading >= 120) {
			setMode(4);
		}

		if ((count1 % 2 == 0)) {
			cntLoading += 5;
		}
		
		count1++;
		// Wrapping before overflow keeps count1 non-negative, so the % tests stay valid.
		// 2147483646 is even, so resetting to 0 keeps odd and even frames alternating.
		if (count1 == 2147483646) {
			count1 = 0;
		}
		
	}

	public void _loading(int cntLoading) throws Exception {
		// cntLoading only reaches here as a multiple of 10, because it steps by 5 and odd values
		// are skipped by the caller. So each case runs exactly once: case 4 at 40, case 5 at 50. A
		// different step, such as 4, would repeat or skip cases.
		switch (cntLoading / 10) {
		case 4:
			Res.binFruitJuice = Res.getBin(Res.binFruitJuice, "fruitjuice", 200);
			break;
		case 5:
			int i;
			// Preloads each of the 40 juice images plus two variants, with the last argument 70
			// and 40 (100 - j * 30).
			for (i = 0; i < 40; i++) {
				Res.binFruitJuice.loadRawTemp(i);
				
				for (int j = 1; j < 3; j++) {
					Res.binFruitJuice.loadRawTemp(i,	(byte) -1, 100 - j * 30);
				}
			}
			break;
		}
	}
	
	private void drawReady(Graphics g) {
		drawGame(g);
		
		// Image 40 moves 120 px per tick over ticks 0-1, holds at 240 for ticks 2-9 and leaves
		// over ticks 10-11. Ticks 12-16 draw nothing. Image 41 repeats the same pattern over ticks
		// 17-28, and mode 2 starts at tick 31.
		if (this.iCountReady >= 0) {
			Res.binUI.loadRawTemp(this.iCountReady < 12 ? 40 : 41);
			if (this.iCountReady < 2) {
				g.drawImage(Res.binUI.imgImageTemp, 400, 480 - this.iCountReady * 480/4, 3);
			} else if (this.iCountReady < 10) {
				g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
			} else if (this.iCountReady < 12) {
				g.drawImage(Res.binUI.imgImageTemp, 400, 240 - (this.iCountReady - 10) * 480/4, 3);
			} else if (this.iCountReady >= 17) {
				if (this.iCountReady < 19) {
					g.drawImage(Res.binUI.imgImageTemp, 400, 480 - (this.iCountReady - 17) * 480/4, 3);
				} else if (this.iCountReady < 27) {
					g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
				} else if (this.iCountReady < 29) {
					g.drawImage(Res.binUI.imgImageTemp, 400, 240 - (this.iCountReady - 27) * 480/4, 3);
				}
			}
		}
		
		this.iCountReady ++;
		if (this.iCountReady == 31) {
			setMode(2);
		}
	}
	
	private void drawBonus(Graphics g) {
		drawGame(g); 
		// The phase is iCountBonus / offset, so offset must be non-zero or this throws
		// ArithmeticException. Phases 0-4 flash, 5-8 pulse the title, 9-21 slide, 22-37 run the
		// counting group, 38-40 move the title out, and 41 ends.
		if (iCountBonus / offset > 4) {
            Functions.fillRect(0, 0,  800, 480, 0, 50);
		}
		
		final int bonusY = 65;
		if (iCountBonus / offset >= 13 && iCountBonus/offset <= 17) {
			drawSimpleGroup(400, 240, 3, 210 + iCountBonus / offset - 13);
		}
		
		
		if (iCountBonus / offset <= 4) {
			Res.binBonus.loadRawTemp(5);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
			
			if (iCountBonus / offset % 2 == 0) {
				Functions.fillRect(0, 0,  800, 480, 0,  70);
			}
		} else if (iCountBonus / offset == 5) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, Res.binBonus.imgImageTemp.getWidth() * 4 / 5, Res.binBonus.imgImageTemp.getHeight() * 4 / 5, 0, false);
		} else if (iCountBonus / offset == 6) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
		} else if (iCountBonus / offset == 7) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, Res.binBonus.imgImageTemp.getWidth() * 7 / 5, Res.binBonus.imgImageTemp.getHeight() * 7 / 5, 0, false);
		} else if (iCountBonus / offset == 8) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
		} else if (iCountBonus / offset <= 12) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240 - (iCountBonus / offset - 8) * 175/4, 3);
			
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  500 - (iCountBonus / offset - 8) * 260/4, 3);
			
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  512 - (iCountBonus / offset - 8) * 260/4, 17);
		} else if (iCountBonus / offset <= 17) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY, 3);
			
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 400, 240, 3);
			
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  252, 17);
		} else if (iCountBonus / offset <= 21) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY, 3);
			
			Res.binBonus.loadRawTemp(4);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  240 + (iCountBonus / offset - 17) * 260 / 4, 3);
			
			Res.binBonus.loadRawTemp(0);
			g.drawImage(Res.binBonus.imgImageTemp, 400,  252 + (iCountBonus / offset - 17) * 260 / 4, 17);
			
		} else if (iCountBonus / offset <= 37) {
			Res.binBonus.loadRawTemp(1);
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY, 3);
			
			drawSimpleGroup(400, 240, 0, 216 + iCountBonus / offset - 22);
			// This uses the raw counter, not the phase, so the sound repeats every 15 ticks.
			if ((iCountBonus - 44) % 15 == 0) {
				Sound.playShortSound(R.raw.se_time);
			}
		} else if (iCountBonus / offset <= 40) {
			Res.binBonus.loadRawTemp(1);
			// At phase 40, y = bonusY - (bonusY + height) = -height, fully above the screen.
			g.drawImage(Res.binBonus.imgImageTemp, 400, bonusY - (iCountBonus / offset - 37) * (bonusY + Res.binBonus.imgImageTemp.getHeight()) / 3, 3);
		}
		
		// The bonus sequence pauses whenever enableTimer is false.
		if (enableTimer) {
			iCountBonus ++;
		}

		// This is checked after the increment, so reaching phase 41 ends the bonus before any
		// phase-41 frame is drawn.
		if (iCountBonus / offset == 41) {
			gameMode = 1;
			setMode(2);
		}
	}
}
