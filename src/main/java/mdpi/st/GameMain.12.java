package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;

/**
 * 游戏主界面处理类
 */
public class GameMain implements GCanvas.OnShakeListener {
	GSPlay		gs;                               //游戏主类
	public static int smLevel;         
	public static boolean isFight;
	private Text levelIntroText;                  //关卡说明文字
	
	private int countLevel;                       //选关界面动画计数
	public boolean needUnlockLevel;                 //是否需要播放关卡解锁
	public static byte[] levelStatus;             //关卡状态(0关闭，1,可选，2已过)
	
	public static int scoreHigh;                   //历史最高分
	public static int count1, count2;              /**< 开场和通关动画使用的计数器 */
	public static Image imgBoxCon;
	public static Image imgBoxSide;
	
	private int[] UNLOCK_TASK; /**< 各关卡解锁奖励的图片 */
	private int[] TASK_TIP;/**< 关卡说明框中水果提示的图片 */
	private final String[] LevelName;          /**<关卡名称 */
	private int iLevelSel;                     /**<选中的关卡 */
	private int iLevelIndex;                   /**<选中框的索引 */
	private String levelTip;
	public static int level;                      //当前关卡
	int	[]		tep;//奖励: 刀类型, 数量
	private int iCountAK;
	private boolean showTask;/**< 选关时是否显示关卡说明框 */

	int x, y, w, h;/**< 说明框屏幕坐标及尺寸 */
	private int[][] LevelPos;  /**< 关卡按钮坐标 */
	
	public static void drawBox(Graphics g, int x,
			int y, int w, int h, int type) {
		// Both images are reloaded on every call, so the static fields hold whatever the last box
		// used; type 0 picks corner image 4, any other type picks 3.
		imgBoxCon = Res.binComman
				.loadRawTemp(type == 0 ? 4 : 3);
		imgBoxSide = Res.binComman.loadRawTemp(5);
		if (imgBoxCon != null) {
			// The clamp changes only the local w and h, so sizes above 480 by 320 are cut to the
			// screen for this drawing alone.
			if (w >= imgBoxCon.getWidth() * 2 && w > 480) {
				w = 480;
			}
			if (h > 320) {
				h = 320;
			}
			g.setColor(0xDABB7E);
			g.fillRect(x + 30, y + 30, w - 60, h - 60);

			{
				// Each vertical edge gets (h - 2 * corner height) / side width + 1 tiles, e.g. h =
				// 200, corner 40, side 20 gives 7 tiles; with h under twice the corner height no
				// edge is drawn.
				for (int i = 0; i < (h - imgBoxCon.getHeight() * 2)
						/ (imgBoxSide.getWidth()) + 1
						&& h >= imgBoxCon.getHeight() * 2; i++) {
					Functions
							.drawImage(imgBoxSide, x + 9,
									y + imgBoxCon.getHeight()
											+ imgBoxSide.getWidth() * i,
									Graphics.LEFT | Graphics.TOP, 6);
					Functions.drawImage(imgBoxSide, x + w - 9, y
							+ imgBoxCon.getHeight() + imgBoxSide.getWidth()
							* i, Graphics.RIGHT | Graphics.TOP, 5);
				}

				for (int i = 0; i < (w - imgBoxCon.getWidth() * 2)
						/ (imgBoxSide.getWidth()) + 1
						&& w >= imgBoxCon.getWidth() * 2; i++) {
					Functions.drawImage(imgBoxSide, x + imgBoxCon.getWidth()
							+ imgBoxSide.getWidth() * i, y + 7,
							Graphics.LEFT | Graphics.TOP, 0);
					Functions.drawImage(imgBoxSide, x + imgBoxCon.getWidth()
							+ imgBoxSide.getWidth() * i, y + h - 6,
							Graphics.LEFT | Graphics.BOTTOM, 3);
				}

			}
			// Corners are drawn after the edge tiles so they cover where the tiles overlap them.
			g.drawImage(imgBoxCon, x, y, Graphics.LEFT | Graphics.TOP);
			Functions.drawImage(imgBoxCon, x + w, y, Graphics.RIGHT
					| Graphics.TOP, 2);

			Functions.drawImage(imgBoxCon, x, y + h, Graphics.LEFT
					| Graphics.BOTTOM, 1);
			Functions.drawImage(imgBoxCon, x + w, y + h, Graphics.RIGHT
					| Graphics.BOTTOM, 3);
		} else {
			// Without the corner image the box is a plain 2-pixel border around a filled inside.
			g.setColor(0xC99D60);
			g.fillRect(x, y, w, h);
			g.setColor(0xDABB7E);
			g.fillRect(x + 2, y + 2, w - 4, h - 4);
		}
	}

	//藏果开场斯多瑞
	private void drawStartStory(Graphics g) {
			Res.binComman.loadRawTemp(2);
			g.drawImage(Res.binComman.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.fillRect(0, 75, 480, 170);
			
			count2++;
			// count2 is reset before it can overflow, keeping the blink arithmetic non-negative.
			if (count2 == Integer.MAX_VALUE - 1) {
				count2 = 0;
			}
			// A swipe is turned into key 55, the full-screen button, so swiping and tapping both
			// advance.
			if (GCanvas.actionMove) {
				GCanvas.iKeyPress = 55;
			} else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				Sound.playShortSound(R.raw.se_cut0);
			}
			GCanvas.AddBtnAndRemoveOld(55, 0, 0, 480, 320);
			// count1 / 2 is the story frame, so each frame lasts two ticks; from frame 31 on the
			// last image (128 + 28) stays up.
			if (count1 / 2 < 31) {
				drawSimpleGroup(240, 160, 0, 128 + count1 / 2);
			} else {
				drawSimpleGroup(240, 160, 0, 128 + 28);
			}
			// The prompt blinks: shown while count2 / 2 % 5 is 0 to 2, i.e. 6 ticks of every 10.
			if (count2 / 2 % 5 < 3) {
				GSPlay.drawDCStr(g, "划动屏幕继续",
						240, 318, Graphics.BOTTOM | Graphics.HCENTER, 16777215,0);
			}
			// 每段动画播完后停在最后一帧，点击后继续下一段
			if (count1 / 2 < 4) {
				count1++;
			} else if (count1 / 2 == 4) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 9) {
				count1++;
			} else if (count1 / 2 == 9) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 13) {
				count1++;
			} else if (count1 / 2 == 13) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 17) {
				count1++;
			} else if (count1 / 2 == 17) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 25) {
				count1++;
			} else if (count1 / 2 == 25) {
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					count1 += 2;
				}
			} else if (count1 / 2 < 31) {
				count1++;
			} else if (count1 / 2 == 31) {
				// Frame 31 is the last pause; a tap there starts the chosen level instead of
				// advancing.
				if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
						|| GCanvas.iKeyPress == 103) {
					startGame(iLevelSel, false);
				}
			}
	}
	private void drawCompleted(Graphics g) {
		GCanvas.clearScreen(0);
		if (GCanvas.actionMove) {
			GCanvas.iKeyPress = 55;
		} else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
				|| GCanvas.iKeyPress == 103) {
			Sound.playShortSound(R.raw.se_cut0);
		}
		GCanvas.AddBtnAndRemoveOld(55, 0, 0, 480, 320);
		// Drawing stops at image 18 + 31, while the count keeps running up to the frame-32 pause.
		if (count1 / 2 < 31) {
			drawSimpleGroup(240, 160, 0, 18 + count1 / 2);
		} else {
			drawSimpleGroup(240, 160, 0, 18 + 31);
		}
		count2++;
		if (count2 == Integer.MAX_VALUE - 1) {
			count2 = 0;
		}
		if (count2 / 2 % 5 < 3) {
			GSPlay.drawDCStr(g, "划动屏幕继续",
					240, 318, Graphics.BOTTOM | Graphics.HCENTER,  16777215,0);
		}
		// Pauses here come at frames 4, 5, 7, 9, 13, 15, 20, 25, 28, 30 and 32; the tap at 32
		// leaves through setMode(9).
		if (count1 / 2 < 4) {
			count1++;
		} else if (count1 / 2 == 4) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 5) {
			count1++;
		} else if (count1 / 2 == 5) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 7) {
			count1++;
		} else if (count1 / 2 == 7) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 9) {
			count1++;
		} else if (count1 / 2 == 9) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 13) {
			count1++;
		} else if (count1 / 2 == 13) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 15) {
			count1++;
		} else if (count1 / 2 == 15) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 20) {
			count1++;
		} else if (count1 / 2 == 20) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 25) {
			count1++;
		} else if (count1 / 2 == 25) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 28) {
			count1++;
		} else if (count1 / 2 == 28) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 30) {
			count1++;
		} else if (count1 / 2 == 30) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				count1 += 2;
			}
		} else if (count1 / 2 < 32) {
			count1++;
		} else if (count1 / 2 == 32) {
			if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
					|| GCanvas.iKeyPress == 103) {
				setMode(9);
			}
		}
		if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
				|| GCanvas.iKeyPress == 103) {
			Sound.playShortSound(R.raw.se_cut0);
		}
	}
	
/* ============ 选关部分代码开始 ============ */
	
	private void selectLevel(int levelTemp) {
		// The level is clamped to 0..23 and the path index to 0..21, one below the level.
		if (levelTemp < 0) {
			levelTemp = 0;
		} else if (levelTemp > 23) {
			levelTemp = 23;
		}

		iLevelSel = levelTemp;
		iLevelIndex = iLevelSel - 1;
		if (iLevelIndex < 0) {
			iLevelIndex = 0;
		} else if (iLevelIndex > 21) {
			iLevelIndex = 21;
		}

		// 创建levelIntroText对象
		if (levelIntroText == null) {
			levelIntroText = new Text();
		}

		String levelIntro = "";
		// Only levels below 14, other than level 1, get the unlock text appended.
		if(iLevelSel < 14 && iLevelSel != 1){
			levelIntro += C.LevelIntro[iLevelSel]+ "即可过关，" + C.unlockLevel[iLevelSel];
		} else {
			levelIntro = C.LevelIntro[iLevelSel] + "即可过关";
		}
		// 未解锁的关卡不显示说明
		levelIntroText.setText(levelStatus[iLevelSel] != 0 ? levelIntro : "？？？？？？？？？？");
		levelIntro = levelStatus[iLevelSel] == 0 ? "？？？？？？？？？？" : levelIntro;

		levelTip = levelIntro; 	                      
		// 新手提示
		if (iLevelSel == 1 && Data.tipStatus[9]) {
			Data.tipStatus[9] = true;
		}
		levelIntroText.setScrollWidth(0);
		levelIntroText.splitByRect(433,
				54);
		

	}
	
	private void drawLevelLine(Graphics g, int x0, int	y0, int	x1, int	y1)  {
			g.setColor(0xffffff);
			int	lineNum = 3;
			for(int i = 0;	i < lineNum; i++)	{
				// Three lines offset by one pixel each give a path about three pixels wide.
				g.drawLine(x0 - 1 + i, y0 - 1 + i, x1 - 1 + i, y1 - 1 + i);
			}
			g.drawLine(x0, y0, x1, y1);
		}

	public void initTaskBonus(int level) {
		tep = getBonus(level);

		if(!GSPlay.isActived && level == 2){
			iCountAK = 1000;
	}
	}
	private void drawTaskBonus(Graphics g, int level,
			int x, int y) {//任务框-奖励
		// Bonus type 1..3 selects image 32..34; a type outside 1..3 gets no name in the label.
		Res.binLevel.loadRawTemp(32 + tep[0] - 1);
		g.drawImage(Res.binLevel.imgImageTemp, x,
				y, Graphics.TOP | Graphics.LEFT);
		String temp = (tep[0] == 1 ? "火" : (tep[0] == 2 ? "无": tep[0] == 3 ? "冰": "")) + " 影刀 X " + tep[1];
		Text.drawDCStr(GCanvas.font_Small, g, temp,
				x + Res.binLevel.imgImageTemp.getWidth() + 10, y,
				Graphics.TOP | Graphics.LEFT, 0, 0);
			// UNLOCK_TASK is read only for levels below 14, and a value of 0 means that level
			// unlocks nothing.
			if (level < 14) {//关卡解锁说明
				if (UNLOCK_TASK[level] > 0) {
					Res.binLevel.loadRawTemp(UNLOCK_TASK[level]);
					g.drawImage(Res.binLevel.imgImageTemp, x, y + 30, Graphics.TOP | Graphics.LEFT);

					Text.drawDCStr(GCanvas.font_Small, g, " 解锁",
							x + Res.binLevel.imgImageTemp.getWidth() + 10, y + 30,
							Graphics.TOP | Graphics.LEFT, 0, 0);
				}
			}
	}

	private void drawSelectLevel(Graphics g) {
		// select level background
		Res.binLevel.loadRawTemp(3);
		g.drawImage(Res.binLevel.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		// top and bottom theme
		Res.binComman.loadRawTemp(9, (byte) -1, 0x044);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		Res.binLevel.loadRawTemp(40);
		g.drawImage(Res.binLevel.imgImageTemp, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		Res.binLevel.loadRawTemp(12);
		g.drawImage(Res.binLevel.imgImageTemp, 480, 0,
				Graphics.TOP | Graphics.RIGHT);

		// drawDCStr添加描边选项
		GSPlay.drawDCStr(g, "最高得分:",
				240, 5,
				Graphics.TOP | Graphics.RIGHT,
				0xfef45b, 0xff9600, 0x492b13);
		Res.binResult.loadRawTemp(10);
		drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 250, 5,
				Graphics.TOP | Graphics.LEFT);

		// 各关卡地图开始按钮
		for (int i = 0; i < 24; i++) {
			// The i < 23 check keeps LevelPos[i + 1] in range; a path leads to the next level only
			// once this one is passed.
			if(levelStatus[i] == 2 && i < 23){
				drawLevelLine(g, LevelPos[i][0], LevelPos[i][1],
						LevelPos[i+1][0], LevelPos[i+1][1]);
			}
			if (levelStatus[i] == 2) {//完成关卡按钮
				Res.binLevel.loadRawTemp(6);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0],
						LevelPos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				Res.binLevel.loadRawTemp(7);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0] - 3,
						LevelPos[i][1] - 3, Graphics.LEFT | Graphics.BOTTOM);
			} else if (levelStatus[i] == 1) {//解锁关卡按钮
				Res.binLevel.loadRawTemp(8);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0],
						LevelPos[i][1], Graphics.HCENTER | Graphics.VCENTER);
				Res.binLevel.loadRawTemp(4);
				g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0],
						LevelPos[i][1], Graphics.HCENTER | Graphics.BOTTOM);
				Res.binLevel.loadRawTemp(41);
				//按钮动画

				Functions.drawPartImage(
						Res.binLevel.imgImageTemp,
						LevelPos[i][0], LevelPos[i][1] - 50,
						Res.binLevel.imgImageTemp.getWidth()
								* (countLevel / 2 % 9) / 9, 0,
						Res.binLevel.imgImageTemp.getWidth()
								/ 9,
						Res.binLevel.imgImageTemp.getHeight(),
						Graphics.HCENTER | Graphics.BOTTOM);
				drawHand(g, LevelPos[i][0], LevelPos[i][1]);
				}
				// Level buttons use ids 4096 + i, matched by the 4096..4119 range check below.
				GCanvas.AddBtnAndRemoveOld(4096 + i, LevelPos[i][0] - 25, LevelPos[i][1]
						- 25, 50, 50);
				// 关卡提示框
				if (Info.isShown() || showTask) {
				} else {//关卡tips
					// Taps on levels are ignored while an Info dialog or the level box is open.
					if (GCanvas.iKeyUp >= 4096 && GCanvas.iKeyUp < 4096 + 24) {
						iLevelSel = GCanvas.iKeyUp - 4096;
						// Levels after index 9 open the box to the left of the screen centre, the
						// rest to the right.
						if (iLevelSel > 9) {
							x = 240 - w;
						} else {
							x = 240;
						}
						if (levelStatus[iLevelSel] != 0) {//不等于未解锁
							// 播放点击音效
							Sound.playShortSound(R.raw.se_cut0);

							initTaskBonus(iLevelSel);
							// 创建levelIntroText对象
							if(levelIntroText == null)
								levelIntroText = new Text();
							levelIntroText.setText(C.LevelIntro[iLevelSel],GCanvas.font_Small);
							levelIntroText.setScrollWidth(0);
							levelIntroText.splitByRect(
									w - 80, 60);
																		
							showTask = true;
							// Buttons and touch events are cleared so the tap that opened the box
							// is not read again by the box's own buttons.
							GCanvas.ClearBtn();
							GSPlay.clearTouchEvent();
						}
					}
				}
		}
			
		if (needUnlockLevel) {
			// The unlock plays off countLevel: unlockLevel runs at 14, images 236..240 show at
			// 15..19, and the flag clears at 19.
			if (countLevel == 14) {
				unlockLevel(level);
			} else if (countLevel >= 15 && countLevel <= 19) {
				drawSimpleGroup(LevelPos[smLevel][0], LevelPos[smLevel][1], 0,
						236 + countLevel - 15);
			}
			if(countLevel == 19){
				needUnlockLevel = false;
			}
		}
		// 绘制关卡提示框
		if (showTask) {
			// While the box is open only its own buttons and the back button are added after this.
			GCanvas.ClearBtnAre();
			drawBox(g, x, y, w,
					h, 1);

			// 绘制关卡提示文字

			String temp = (iLevelSel + 1) + "." + LevelName[iLevelSel];// 绘制关卡名字

			Text.drawDCStr(g, temp, x + w / 2,
					y + 12, Graphics.TOP
							| Graphics.HCENTER, 0xc5ff00,
					0x132d00);

			// bg 完成条件
			Functions.fillRect(x + 15, y + 50,
					w - 30, 28, 0xa2834e, 70);
			Text.drawDCStr(g, GCanvas.font_medium,
					"完成条件", x + 20, y + 50, Graphics.TOP
							| Graphics.LEFT, 0, 0x776039);

			// 提示
			levelIntroText.drawText(GCanvas.font_Small, x + 40,
					y + 84, Graphics.TOP | Graphics.LEFT, false, 5,
					true, true, 0, null);

			
			if(TASK_TIP[iLevelSel] > 0){
				int x2 = x + 40;
				int y2 = y + 124;
				Text.drawDCStr(GCanvas.font_Small, g, "（水果提示:", x2, y2, 
						Graphics.TOP | Graphics.LEFT,
						0x3e2918, 0x3e2918);
							Res.binLevel.loadRawTemp(TASK_TIP[iLevelSel]);
							x2 += GCanvas.font_Small.stringWidth("（水果提示：");
							g.drawImage(Res.binLevel.imgImageTemp, x2, y2 + 10, Graphics.LEFT | Graphics.VCENTER);
							x2 += 22;
								if (iLevelSel == 19) {
									Res.binLevel.loadRawTemp(30);
									g.drawImage(Res.binLevel.imgImageTemp, x2 + 8, y2 + 10, Graphics.LEFT | Graphics.VCENTER);
									x2 += 22;
									Text.drawDCStr(GCanvas.font_Small, g,
											"）", x2, y2, Graphics.TOP
													| Graphics.LEFT,
													0x3e2918, 0x3e2918);
								}else {Text.drawDCStr(GCanvas.font_Small, g,
											"）", x2, y2, Graphics.TOP | Graphics.LEFT,
											0x3e2918, 0x3e2918);}
			 }
				

			// 奖励内容
			Functions.fillRect(x + 15,
					y + 146, w - 30, 28, 0xa2834e,
					70);
			Text.drawDCStr(g, GCanvas.font_medium,
					"任务奖励", x + 20, y + 146, Graphics.TOP
							| Graphics.LEFT, 0, 0x776039);

			drawTaskBonus(g, iLevelSel, x + 40, y + 180);

			// Once the last level (23) is passed, the start button appears for every level, locked
			// ones included.
			if (levelStatus[iLevelSel] == 1 || levelStatus[iLevelSel] == 2 || levelStatus[23] == 2) {//开始
				// The start button flashes: image 35 for 8 of every 15 ticks, image 36 for the
				// other 7.
				Res.binLevel.loadRawTemp((countLevel % 15) < 8 ? 35
						: 36);
				g.drawImage(Res.binLevel.imgImageTemp, x + w / 2,
						y + h - 40, Graphics.HCENTER | Graphics.VCENTER);
				Res.binLevel.loadRawTemp(38);
				g.drawImage(Res.binLevel.imgImageTemp, x + w / 2,
						y + h - 40, Graphics.HCENTER | Graphics.VCENTER);

				GCanvas.AddBtnAndRemoveOld(-6, x + w / 2 - 78,
						y + h - 40 - 25, 150, 50);
				if (GCanvas.iKeyPress == -6) {//点击开始
					if (iLevelSel == 0) {
						
						startGame(iLevelSel, false);
					} else {
						startGame(iLevelSel, false);
					}
					// Returning here skips the back button and the countLevel step for this frame
					// once the mode has changed.
					return;
				}
			} else if (levelStatus[iLevelSel] == 2) {
					Res.binLevel.loadRawTemp(37);
					g.drawImage(Res.binLevel.imgImageTemp, x + w / 2,
							y + h - 40, Graphics.HCENTER | Graphics.VCENTER);

			}

			if (GSPlay.isTouchMovedArea(240,
					160, 240, true)) {
				// Closing the box lets level taps be read again on the next frame.
				showTask = false;
			}
		}
		

		
			// The top-right 100 by 80 area is the back button, leading to mode 4.
			GCanvas.AddBtnAndRemoveOld(-7, 380, 0, 100, 80);
			if (GCanvas.iKeyPress == -7) {
				Sound.playShortSound(R.raw.se_cut0);
				gs.setMode(4);
				
			}
		
	countLevel++;
		// countLevel is reset before it overflows, so the % 15 and / 2 % 9 animations keep
		// working.
		if (countLevel >= Integer.MAX_VALUE - 1) {
			countLevel = 0;
		}
	
	}
	
	public void startGame(int lev, boolean fight) {
		// level and isFight are static and must be set before setMode(1) switches modes.
		level = lev;
		isFight = fight;
		setMode(1);
	}
	
}
