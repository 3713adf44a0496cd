package hdpi.st;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;
import hdpi.com.digitalcolor.pub.Triangle;

public class GameMain implements GCanvas.OnShakeListener{
	
	private int temp;
	public static boolean isShowSmsWait;
	public static boolean showSms = false;
	public static int bladeNum[];
	
	public static int level = 0;
	public static int mode;
	
	public static boolean enableTimer;
	public static int count1 = 0;
	public static int scoreHigh = 0;
	private static int countTechTip;
	
	private byte[] data = new byte[2];
	
	int w;
	private int time;
	private int life;

	int iCountResult;
	private String[] techTip;
	
	int bombIndex;
	
	private int score = 0;
	private int scoreTotal = 0;
	private int scoreShow = 0;
	private int scoreCommon = 0;
		
	private String dataKey;
	private int useFire;
	private boolean useWuYing;
	private int useIce;
	private byte gameMode = 0;
	private boolean cutBombThisStage = false;

	private FruitList fruits = new FruitList(11, 10);

	private int countDaoChangBt;

	// Picks the bonus item type and its amount for the given level
	private int[] getBonus(int level) {
		int[] temp;
		// Levels outside 0–23 get {0, 0}.
		if (level >= 0 && level <= 23) {
			temp = new int[2];
			if (level < 7) {
				temp[0] = 2;
			} else if (level < 13) {
				// Levels 7–12 pick type 2 or 3 evenly, and levels 13–23 split about a third each
				// between 2, 3 and 1.
				if (GCanvas.NextInt(100) < 50) {
					temp[0] = 2;
				} else {
					temp[0] = 3;
				}
			} else {
				int r = GCanvas.NextInt(100);
				if (r < 33) {
					temp[0] = 2;
				} else if (r < 66) {
					temp[0] = 3;
				} else {
					temp[0] = 1;
				}
			}
			if (level < 6) {
				temp[1] = 1;
			} else if (level < 12) {
				temp[1] = 2;
			} else {
				temp[1] = 3;
			}
			// The amount is 1, 2 or 3 by level band, times 3, so level 8 gets 6.
			temp[1] *= 3;
		} else {
			temp = new int[2];
		}
		return temp;
	}

	public void drawResultFight(Graphics g) {

		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binResult.loadRawTemp(17);
		g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);

		int yTotal = 180;
		int yBox;
		if (iCountResult == 15) {
			yBox = 93;
		} else {
			yBox = 91;
		}
		if (iCountResult <= 6) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800, Res.binResult.imgImageTemp.getHeight() * (iCountResult - 1) / 5, 40);
			// The box moves from y 480 at step 1 to yBox at step 6. With yBox 91, step 4 gives 480
			// - 389*3/5 = 247.
			drawResultBox(g, 400, 480 - (480 - yBox) * (iCountResult - 1) / 5);
		} else if (iCountResult <= 9) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800, Res.binResult.imgImageTemp.getHeight(), 40);
			Res.binResult.loadRawTemp(10);
			int w = (scoreHigh + "").length() * 19;
			drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
			drawResultBox(g, 400, 480 - (480 -yBox));
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() + 800 - Res.binSetting.imgImageTemp.getWidth() * (iCountResult - 6) / 3, 480, 40);
		} else {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800, Res.binResult.imgImageTemp.getHeight(), 40);
			// At exactly 27 the run total replaces the high score, which is then written and
			// saved.
			if (iCountResult == 27) {
				scoreHigh = scoreTotal;
				GCanvas.writeRMSValue(scoreHigh, 100, 0);
				GCanvas.SaveRMS();
			} else {
				Res.binResult.loadRawTemp(10);
				int w = (scoreHigh + "").length() * 19;
				drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
			}
			drawResultBox(g, 400, 480 - (480 -yBox));
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp, 800, 480, 40);
		}
		if (iCountResult >= 10) {
			Res.binResult.loadRawTemp(11);
			// The width comes from scoreTotal's digits rather than scoreShow's, so the number
			// stays centred on its final position while it counts up.
			int w = (scoreTotal + "").length() * 24;
			drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10, 0, 400 - w / 2, yTotal, 20);
			Res.binFight.loadRawTemp(9);
			Functions.drawPartImage(Res.binFight.imgImageTemp, 400, 130, 0, Res.binFight.imgImageTemp.getHeight() * 2 / 4, Res.binFight.imgImageTemp.getWidth(), Res.binFight.imgImageTemp.getHeight() / 4, 17);
		}
		// The counter drives the result screen. Steps 1–6 slide the panel and box in, 7–9 slide
		// the button in, and 10 counts scoreShow up by 10 per frame. Step 11 stops the music, and
		// 16 jumps straight to 28.
		if (iCountResult < 10) {
			iCountResult++;
		} else if (iCountResult == 10) {
			if (scoreShow >= scoreTotal) {
				iCountResult++;
				scoreShow = scoreTotal;
			} else {
				scoreShow += 10;
				// This clamp keeps the shown score from passing the total when the gap is not a
				// multiple of 10.
				scoreShow = Math.min(scoreShow, scoreTotal);
			}
		} else if (iCountResult < 16) {
			if (iCountResult == 11) {
				Sound.stop();
			}
			iCountResult++;
		} else if (iCountResult == 16) {
			iCountResult = 28;
		} else if (iCountResult >= 17) {
			iCountResult++;
		}
		// The counter wraps back to 58 just before it would overflow, so it stays in the range of
		// 58 and up that it reached after the count-up.
		if (iCountResult == 2147483646) {
			iCountResult = 58;
		}
		if (iCountResult >= 58) {
			int iKeyPress = GCanvas.iKeyPress;
		}
	}


	
	public void upload() {
		Sound.stop();
		// data[0] holds level + 1. In data[1], bit 0 is always set, fire adds bit 1 (giving 3), wu
		// ying adds 4 and ice adds 8, so fire plus ice gives 11.
		data[0] = (byte)(level + 1);
		byte temp = 1;
		if (useFire > 0) {
			temp = (byte) 3;
		}
		if (useWuYing) {
			temp |= 4;
		}
		if (useIce > 0) {
			temp |= 8;
		}
		System.out.println("传积分当前关level == " + level + ",temp ============= " + (int) temp);
		data[1] = temp;
		// new String(byte[]) decodes these two bytes with the platform default charset.
		dataKey = new String(data);
	}
	
	public void _paint(Graphics g) {
		GCanvas.clearScreen(0x000000);
		if (isShowSmsWait) {
			drawSmsWait();
			return;
		}
		if (showSms) {
			drawGameSms(g);
			// The timer ticks from paint only here and in modes 2 and 3, so game time advances
			// only while these screens draw.
			this._onTimerTick();
			drawSmsAlpha(g);
			return;
		}
		switch (mode) {
		case 1:
			paintLoading();
			break;
		case 2:
		case 3:
			drawGame(g);
			this._onTimerTick();
			break;
		case 4:
			drawReady(g);
			break;
		case 5:
			drawBonus(g);
			break;
			
		case 6:
			drawResult(g);
			break;
			
		case 7:
			drawGameMenu(g);
			break;
		case 8:
			drawDaochang(g);
			break;
		case 9:
			drawSelectLevel(g);
			break;
		case 10:
			drawCompleted(g);
			break;
		case 11:
			drawStartStory(g);
			break;
			
		default:
			break;
		}
		// Tip overlays are drawn after the mode screen so they sit on top. The character tip draws
		// nothing while countCharacter is negative.
		if (Data.showTip) {
			drawTechTip(g);
		} else {
			drawCharacterTip(g);
		}
	}
	
	private void startCharacterTip(String tip) {
		// A character tip starts only when none is running, and otherwise the call does nothing.
		if (countCharacter < 0) {
			countCharacter = 60;
			if (levelIntroText == null) {
				levelIntroText = new Text();
			}
			levelIntroText.setText(tip);
			levelIntroText.setScrollWidth(0);
			levelIntroText.splitByRect(433, 54);
		}
	}
	
	public void setTechTip(int tipID, byte tipType) {
		// This overwrites the pending key with a code that matches none of the dismiss keys 55,
		// 103 or -5.
		GCanvas.iKeyPress = 268435455;
		countTechTip = 0;

		Data.curTechID = tipID;
		Data.curTechType = tipType;
		Data.showTip = true;
		
		if (tipType == 0) {
			// Type-0 tips show once per ID. ID 12 is never marked, so it can show again.
			if (!Data.tipStatus[tipID]) {
				if ( Data.curTechID != 12) {
					Data.tipStatus[tipID] = true;
				}
				enableTimer = false;
				switch (tipID) {
					
				case 0:
					techTip = Text.splitString("本手机对划屏操作响应生涩|所以手指$无须$划过屏幕上的水果|$因地制宜，玩法不变，乐趣多多哟！$ ", "|", 795);
					break;
					
				case 1: 
					techTip = Text.splitString("点击屏幕$任意区域$即可$挥刀$", "|", 795);
					break;
					
				case 2:
					techTip = Text.splitString("只需$点击$屏幕$任意区域$|游戏会$自动选择$当前$最佳方向$挥刀", "|", 795);
					break;
				case 3: 
					techTip = Text.splitString("清零前切出3次连环命中即可形成1次出击", "|", 750);
					// Showing tip 3 also marks tip 4 as seen.
					Data.tipStatus[4] = true;
					break;
				case 5: 
					// Tip 5 sets no text and only marks tips 13–15 as seen.
					Data.tipStatus[13] = true;
					Data.tipStatus[14] = true;
					Data.tipStatus[15] = true;
					
					break;
				case 7:
					countDaoChangBt++;
					break;
					
				case 6:
					techTip = Text.splitString("疯狂水果阵来喽~", "|", 750);
					break;
					
				case 13:
					// bombIndex ends on the last fruit of type 14, and stays unchanged if there is
					// none.
					for (int i = 0; i < fruits.size(); i++) {
						if (fruits.get(i).fruitType == 14) {
							bombIndex = i;
						}
					}
					techTip = Text.splitString("如果恰好在最多水果的直线上就会引爆，误切3个炸弹游戏失败", "|", 750);
					break;
					
				default:
					break;
				}
			}
		} else if (tipType == 1) {
			// Type-1 tips keep the timer running and start the blink counter at 30.
			enableTimer = true;
			countTechTip = 30;
			switch (Data.curTechID) {
			case 11:
				techTip = Text.splitString("切爆所有水果", "|", 750);
				break;
				
			default:
				break;
			}
		} else if (tipType == 2) {
			// Type-2 tips always show and restart the character tip at 60, even if one is running.
			Data.tipStatus[tipID] = true;
			enableTimer = false;
			
			countCharacter = 60;
			switch (tipID) {
			case 2:
				if (levelIntroText == null) {
					levelIntroText = new Text();
				}
				levelIntroText.setText("一刀切爆3个或更多水果即为@连环命中@！");
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			case 3:
				if (levelIntroText == null) {
					levelIntroText = new Text();
				}
				levelIntroText.setText(" @连环命中@可加满@出击槽@，变零前@再次@连环命中即可获得高额的@出击奖励@。");
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				Data.tipStatus[4] = true;
				break;
			case 4:
				startHit(0);
				
				if (levelIntroText == null) {
					levelIntroText = new Text();
				}
				levelIntroText.setText(" @出击槽@为零前多次@连环命中@可得@出击@奖励。");
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
				
			case 15:
				startHit(0);
				if (levelIntroText == null) {
					levelIntroText = new Text();
				}
				levelIntroText.setText("没有水果时的@空挥刀@，会使@冷却槽@满格@过热@，导致短暂时间内无法操作，所以要掌握好@挥刀的节奏@，不要闭着眼睛狂按哦。");
				levelIntroText.setScrollWidth(0);
				levelIntroText.splitByRect(433, 54);
				break;
			default:
				break;
			}
		}
	}
	
	private void closeTechTip() {
		Data.showTip = false;
		enableTimer = true;
		countCharacter = -1;
		GSPlay.clearTouchEvent();
	}
	
	private void drawTechBox(Graphics g, int y, int w, int h) {
		if (showSms) {
			
		}
		if (!Config.LowMomery) {
			for (int i = 0; i < 1; i++) {
				Functions.fillRect(400 - w / 2, y, w, h, 0x000000, 60);
			}
			g.setColor(0x3e2918);
			g.drawRect(400 - w / 2 - 1, y - 1, w + 2, h + 2);
			
		} else {
			g.setColor(0x000000);
			g.fillRect(400 - w / 2, y, w, h);
		}
	}
	
	private void drawTechVirLine(Graphics g, int x1, int y1, int w) {
		Res.binUI.loadRawTemp(58);
		// Dashes are spaced at the image width plus 3 and drawn on 2 of every 4 counts of
		// countTechTip.
		if (countTechTip / 2 % 2 == 0) {
			for (int i = 0; i < w / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
				g.drawImage(Res.binUI.imgImageTemp, x1 + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y1, 20);
			}
		}
		
	}
	private void drawTechVirLine(Graphics g, int x1, int y1, int x2, int y2) {
		// The endpoints are swapped so x runs left to right and the dash count is not negative.
		if (x1 > x2) {
			int tempx = x1;
			int tempy = y1;
			x1 = x2;
			y1 = y2;
			x2 = tempx;
			y2 = tempy;
		}
		int degree = Triangle.atan(x1 - x2, y2 - y1);
		Res.binUI.loadRawTemp(58);
		if (countTechTip / 2 % 2 == 0) {
			for (int i = 0; i < (x2 - x1) / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
				g.drawRotateImage(Res.binUI.imgImageTemp, x1 + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y1 - (Res.binUI.imgImageTemp.getWidth() + 3) * (y1 - y2) / (x2 - x1) * i, degree, false);
			}
		}
		
	}

	
	private int countCharacter;
	private Text levelIntroText;
	private int countLevel;
	private int levelIntroX, levelIntroY;
	private int countSpeak;
	private void drawCharacterTip(Graphics g) {
		if (countCharacter >= 0) {
			// countCharacter runs from 60 down to -1. Counts 60–57 slide in, 56–5 show the text,
			// 4–0 slide out, and -1 closes the tip. It holds at 5 until input arrives.
			if (countCharacter > 56) {
				drawSimpleGroup(817 - (60 - countCharacter + 1) * 40, 430, 0, 125);
				Res.binResult.loadRawTemp(16);
				g.drawImage(Res.binResult.imgImageTemp, 400, Res.binResult.imgImageTemp.getHeight() * (countCharacter - 60 + 4) / 4 + 480, 33);
			} else if (countCharacter > 4) {
				GCanvas.AddBtnAndRemoveOld(55, levelIntroX, levelIntroY, 433, 54);
				countSpeak++;
				if (countSpeak == 2147483646) {
					countSpeak = 10;
				}
				int i1;
				// The mouth frames 125–127 cycle only during the first 10 frames.
				if (countSpeak < 10) {
					i1 = countLevel % 3;
				} else {
					i1 = 0;
				}
				i1 = i1 + 125;
				drawSimpleGroup(600, 430, 0, i1);
				Res.binResult.loadRawTemp(16);
				g.drawImage(Res.binResult.imgImageTemp, 400, 480, 33);
				levelIntroText.drawText(levelIntroX, levelIntroY, 1, 20);
				count1++;
				if (count1 == 2147483646) {
					count1 = 0;
				}
				drawPressFive(g, 800, 480, 40);
				// Input is ignored on the first two text frames.
				if (countCharacter < 55 && (GCanvas.iKeyPress == 55
					    || GCanvas.iKeyPress == 103
					    || GCanvas.iKeyPress == -5
					    || GCanvas.actionDown || GCanvas.actionMove)) {
					GSPlay.clearTouchEvent();
					// Each press pages forward by linesInRect, and a press on the last page starts
					// the slide-out.
					if (levelIntroText.topLineIndex + levelIntroText.linesInRect < levelIntroText.lines) {
						levelIntroText.topLineIndex += levelIntroText.linesInRect;
					} else {
						countCharacter = 4;
						// If time ran out in mode 2 with gameMode 0, closing the tip moves to the
						// bonus screen (5), or to the result screen (6) if a bomb was cut this
						// stage. The stage score moves into scoreCommon.
						if (time == 0 && mode == 2) {
							if (gameMode == 0) {
								if (!cutBombThisStage) {
									setMode(5);
								} else {
									setMode(6);
								}
								scoreCommon = score;
								score = 0;
							}
						} else if (level == 6 && bladeNum[1] == 0) {
							bladeNum[1] = 1;
							Info.setInfo("这把无影刀请您收下，别灰心，再试试看！", -1);
						} else if (life == 0) {
							setMode(9);
						}
					}
				}
				drawHand(g, 400, 240);
			} else {
				drawSimpleGroup((4 - countCharacter) * 40 + 600, 430, 0, 125);
				Res.binResult.loadRawTemp(16);
				g.drawImage(Res.binResult.imgImageTemp, 400, Res.binResult.imgImageTemp.getHeight() * (4 - countCharacter) / 4 + 480, 33);
			}
			if (countCharacter != 5) {
				countCharacter--;
			}
			if (countCharacter < 0) {
				closeTechTip();
			}
		}
	} 
	
	
	private int fromY;

	private int fromX;

	private int toX;

	private int toY;
	private int iCountHand;
	
	public void setHand(int fromX, int fromY, int toX, int toY) {
		// Starting at -10 makes drawTechHand draw nothing for 10 frames. The endpoints are stored
		// left to right.
		iCountHand = -10;
		iCountHand1 = 0;
		if (fromX < toX) {
			this.fromX = fromX;
			this.fromY = fromY;
			this.toX = toX;
			this.toY = toY;
		} else {
			this.fromX = toX;
			this.fromY = toY;
			this.toX = fromX;
			this.toY = fromY;
		}
	}
	public void drawHand(Graphics g, int x, int y) {
		Res.binComman.loadRawTemp(6 + iCountHand / 3 % 3);
		g.drawImage(Res.binComman.imgImageTemp, x, y, 3);
		Res.binComman.loadRawTemp(10);
		g.drawImage(Res.binComman.imgImageTemp, x, y, 20);
		iCountHand++;
		if (iCountHand >= 2147483646) {
			iCountHand = 0;
		}
	}
	
    private int iCountHand1;
	public void drawTechHand(Graphics g) {
		// The hand taps at the start for counts 1–11, then moves 10 px per frame. From (100,200)
		// to (300,300), count 22 puts it at (200,250). Once past toX it hides for 45 frames and
		// then restarts.
		if (iCountHand > 0) {
			if (iCountHand < 12) {
				Res.binComman.loadRawTemp(6 + iCountHand % 6 / 2);
				g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 3);
				Res.binComman.loadRawTemp(10);
				g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 20);
			} else if (fromX + (iCountHand - 12) * 10 <= toX) {
				Res.binComman.loadRawTemp(6 + iCountHand % 6 / 2);
				g.drawImage(Res.binComman.imgImageTemp, fromX + (iCountHand - 12) * 10, fromY + (iCountHand - 12) * 10 * (toY - fromY) / (toX - fromX), 3);
				Res.binComman.loadRawTemp(10);
				g.drawImage(Res.binComman.imgImageTemp, fromX + (iCountHand - 12) * 10, fromY + (iCountHand - 12) * 10 * (toY - fromY) / (toX - fromX), 20);
			} else {
				iCountHand1++;
				if (iCountHand1 >= 45) {
					iCountHand = 0;
					iCountHand1 = 0;
				}
			}
		}
		iCountHand++;
	}
}
