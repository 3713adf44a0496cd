package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import com.tencent.webnet.WebNetInterface;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;

/**
 * Runs the end-of-level result screen as a per-frame animation. iCountResult is the frame counter,
 * and each range of its values is one phase of the screen.
 */
public class GameMain implements GCanvas.OnShakeListener {
	public static int[] bladeNum;
	public static boolean isFight;
	public static byte[] levelStatus;
	private static boolean[] blade;
	private int scoreTotal = 0;
	private int scoreShow = 0;
	public static int level;
	boolean updateScoreThisTime = false;
	private int Unlock_Daochang;
	private int Unlock_BladeFire;
	private int Unlock_BladeIce;
	private int[] UNLOCK_ICON;
	public static int scoreHigh;
	boolean needShowCompleted;
	boolean needUpload;
	int iCountResult;
	private boolean achieve;
	private int countCharacter;
	private int temp;
	// achievement reward: [0] blade type (1 fire, 2 shadow, 3 ice), [1] count
	int[] tep;
	int w;
	private final String[] LevelName;

	private void drawResultBox(Graphics g, int x, int y) {
		// Each draw reads imgImageTemp, which the preceding loadRawTemp call sets.
		Res.binResult.loadRawTemp(2);
		g.drawImage(Res.binResult.imgImageTemp, 400, y, 24);

		Res.binResult.loadRawTemp(2);
		Functions.drawImage(Res.binResult.imgImageTemp, x, y, 20, 2);
		Res.binResult.loadRawTemp(2);
		Functions.drawImage(Res.binResult.imgImageTemp, x,
				y + Res.binResult.imgImageTemp.getHeight(), 20, 3);
		Res.binResult.loadRawTemp(2);
		Functions.drawImage(Res.binResult.imgImageTemp, x,
				y + Res.binResult.imgImageTemp.getHeight(), 24, 1);

		if (!isFight) {
			Res.binResult.loadRawTemp(19);
			g.drawImage(Res.binResult.imgImageTemp, x, y + 34, 17);
		}
	}

	private int countFive;

	private void drawPressFive(Graphics g, int x, int y, int anthor) {
		countFive++;
		countFive %= 15;
		Res.binComman.loadRawTemp(10);
	}

	private Image getUnlockIcon(int index) {
		Image image;
		if (index == Unlock_Daochang) {
			image = Res.binUI.loadRawTemp(0);
		} else if (index == Unlock_BladeFire) {
			image = Res.binDaochang.loadRawTemp(4);
		} else if (index == Unlock_BladeIce) {
			image = Res.binDaochang.loadRawTemp(10);
		} else {
			Image m = Res.binFruits.loadRawTemp(index + 1);
			image = GCanvas.g.getImagePart(m, 0, 0, m.getWidth(),
					m.getHeight());
		}
		return image;
	}

	private void drawUnlockIcon(Graphics g, int index, int x, int y, int anthor) {
		// Icons 0 to 16 are fruits stored at index+1. Icon 16 is drawn at half scale and 30 px
		// higher.
		if (index <= 16) {
			Res.binFruits.loadRawTemp(index + 1);
			if (index == 16) {
				g.drawImage(Res.binFruits.imgImageTemp, x, y - 30, 0.5f, 0.5f,
						0, 0, Res.binFruits.imgImageTemp.getWidth(),
						Res.binFruits.imgImageTemp.getHeight());
			} else {
				g.drawImage(Res.binFruits.imgImageTemp, x, y, anthor);
			}
		} else {
			if (index == Unlock_Daochang) {
				// When binUI is not loaded yet, this frame only loads it and the icon first
				// appears on the next frame.
				if (Res.binUI == null) {
					Res.binUI = Res
							.getBin(Res.binUI, "ui", 113);
				} else {
					Res.binUI.loadRawTemp(0);
					g.drawImage(Res.binUI.imgImageTemp, x, y, anthor);
				}
			} else if (index == Unlock_BladeFire) {
				Res.binDaochang.loadRawTemp(4);
				g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
			} else if (index == Unlock_BladeIce) {
				Res.binDaochang.loadRawTemp(10);
				g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
			}
		}
	}

	public void drawResult(Graphics g) {
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binComman.loadRawTemp(9);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		Res.binResult.loadRawTemp(updateScoreThisTime ? 8 : 17);
		g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);
		int yBox1 = 174;
		int yBox;
		// yBox is 2 px lower only on frame 15, which makes the box bounce once.
		if (iCountResult == 15) {
			yBox = 50;
		} else {
			yBox = 48;
		}

		if (iCountResult <= 6) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800,
					Res.binResult.imgImageTemp.getHeight()
							* (iCountResult - 1) / 5, 40);

			Res.binResult.loadRawTemp(2);
			// The box slides from y=480 at frame 1 to yBox at frame 6. With yBox=48, frame 6 gives
			// 480-432*5/5=48.
			g.drawImage(Res.binResult.imgImageTemp, 400,
					480 - (480 - yBox)
							* (iCountResult - 1) / 5,
					17);

			drawResultBox(g, 400, 480
					- (480 - yBox) * (iCountResult - 1) / 5);
		} else if (iCountResult <= 9) {
			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800,
					Res.binResult.imgImageTemp.getHeight(), 40);

			Res.binResult.loadRawTemp(10);
			// Digits are taken as 19 px wide to centre the number on x=550. For example, 1234
			// gives w=76 and starts at x=512.
			int w = (scoreHigh + "").length() * 19;
			drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0,
					550 - w / 2, 58, 20);

			drawResultBox(g, 400,
					480 - (480 - yBox));
			if (!achieve) {
				Res.binResult.loadRawTemp(12);// canncel
				// The cancel button slides in from the left during frames 7 to 9 and reaches x=0
				// at frame 9.
				g.drawImage(Res.binResult.imgImageTemp,
						-Res.binResult.imgImageTemp.getWidth()
								+ Res.binResult.imgImageTemp.getWidth()
								* (iCountResult - 6) / 3,
						480, 36);
			}
			Res.binSetting.loadRawTemp(16);
			g.drawImage(Res.binSetting.imgImageTemp,
					Res.binSetting.imgImageTemp.getWidth() + 800
							- Res.binSetting.imgImageTemp.getWidth()
							* (iCountResult - 6) / 3, 480,
					40);

		} else {
			drawResultBox(g, 400,
					480 - (480 - yBox));

			Res.binResult.loadRawTemp(1);
			g.drawImage(Res.binResult.imgImageTemp, 800,
					Res.binResult.imgImageTemp.getHeight(), 40);
			// The high score is committed and written at frame 27. Until then the old value stays
			// on screen.
			if (iCountResult == 27) {
				scoreHigh = scoreTotal;
				GCanvas.writeRMSValue(scoreHigh, 100, 0);
				GCanvas.SaveRMS();
			} else {
				Res.binResult.loadRawTemp(10);
				// The digit strip holds ten glyphs, so one digit is the strip width divided by 10.
				int w = (scoreHigh + "").length()
						* Res.binResult.imgImageTemp.getWidth() / 10;
				drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0,
						710 - w / 2, 58, 20);
			}
			if (!achieve) {
				Res.binResult.loadRawTemp(12);// canncel
				// The button alternates between full size and 4/5 size every 7 to 8 frames to make
				// it pulse.
				if (iCountResult % 15 < 8) {
					g.drawImage(Res.binResult.imgImageTemp, 800,
							480, 40);
				} else {
					int w = Res.binResult.imgImageTemp.getWidth() * 4 / 5;
					int h = Res.binResult.imgImageTemp.getHeight() * 4 / 5;
					g.drawImage(Res.binResult.imgImageTemp,
							800 - w / 2, 480 - h / 2, w, h,
							0, false);
				}

				Res.binSetting.loadRawTemp(16);
				g.drawImage(Res.binSetting.imgImageTemp, 0,
						480, 36);
			} else {
				Res.binSetting.loadRawTemp(16);
				if (iCountResult % 15 < 8) {
					g.drawImage(Res.binSetting.imgImageTemp, 800,
							480, 40);
				} else {
					int w = Res.binSetting.imgImageTemp.getWidth() * 4 / 5;
					int h = Res.binSetting.imgImageTemp.getHeight() * 4 / 5;
					g.drawImage(Res.binSetting.imgImageTemp,
							800 - w / 2, 480 - h / 2, w, h,
							0, false);
				}
			}

			// Touch buttons -6 (left) and -7 (right) use the same codes that the key switch below
			// handles.
			GCanvas.AddBtnAndRemoveOld(-6, 0, 420, 100,
					60);
			GCanvas.AddBtnAndRemoveOld(-7,
					700,
					420, 100, 60);
		}

		if (iCountResult >= 10) {
			Res.binResult.loadRawTemp(11);
			int w = (scoreTotal + "").length()
					* Res.binResult.imgImageTemp.getWidth() / 10;
			drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10, 0,
					400 - w / 2, yBox1,
					20);

			boolean unlock = true;
			// The unlock icon shows only for levels 2 to 13 whose status is not 2.
			if (unlock && level != 1 && level < 14
					&& levelStatus[level] != 2) {
				if (iCountResult == 11) {
					Res.binResult.loadRawTemp(achieve ? 18 : 7);
					g.drawImage(Res.binResult.imgImageTemp, 27, yBox + 42,
							24);

					Sound.playShortSound(R.raw.se_unlock);
					drawUnlockIcon(g, UNLOCK_ICON[level], 787, yBox + 62,
							3);
				} else if (iCountResult == 12) {
					Res.binResult.loadRawTemp(achieve ? 18 : 7);
					g.drawImage(Res.binResult.imgImageTemp, 430, yBox + 42,
							24);
					drawUnlockIcon(g, UNLOCK_ICON[level], 440, yBox + 62,
							6);
				} else if (iCountResult >= 13) {
					Res.binResult.loadRawTemp(achieve ? 18 : 7);
					g.drawImage(Res.binResult.imgImageTemp, 420, yBox + 42,
							24);
					drawUnlockIcon(g, UNLOCK_ICON[level], 430, yBox + 62,
							6);
				}
			}
			if (iCountResult >= 11 && iCountResult < 14) {
				drawLoadTip(GCanvas.g, C.LevelIntro[level],
						400, yBox + 210,
						4073752, 16182219);
			}
			if (iCountResult == 12) {
				Res.binResult.loadRawTemp(achieve ? 14 : 5);
				g.drawImage(Res.binResult.imgImageTemp, 360, 240,
						20);

			} else if (iCountResult == 13) {
				Res.binResult.loadRawTemp(achieve ? 13 : 4);
				g.drawImage(Res.binResult.imgImageTemp, 365, 220,
						20);
			} else if (iCountResult == 14) {
				Res.binResult.loadRawTemp(achieve ? 14 : 5);
				g.drawImage(Res.binResult.imgImageTemp, 360, 240,
						20);
			} else if (iCountResult > 14) {
				drawLoadTip(GCanvas.g, C.LevelIntro[level],
						400, yBox + 210,
						4073752, 16182219);

				Res.binResult.loadRawTemp(achieve ? 15 : 6);
				g.drawImage(Res.binResult.imgImageTemp, 350, 260,
						20);
			}
		}

		if (iCountResult >= 17 && iCountResult <= 21) {
			// The group index is iCountResult+61, so frames 17 to 27 map to groups 78 to 88.
			drawSimpleGroup(400, 184, 0, iCountResult + 78
					- 17);
		}

		if (iCountResult >= 22 && iCountResult <= 23) {
			drawSimpleGroup((iCountResult - 21) * 10 + 400,
					184 - (iCountResult == 22 ? 30 : 90), 0, iCountResult + 78
							- 17);
		}

		if (iCountResult >= 24 && iCountResult <= 27) {
			drawSimpleGroup(710, 58, 0, iCountResult + 78 - 17);
		}

		if ((needUpload || needShowCompleted) && iCountResult >= 28) {
			if (needUpload) {
				if (iCountResult <= 30) {
					Res.binFight.loadRawTemp(16);
					// The image drops from y=0 to y=240 over frames 28 to 30, then stays fixed at
					// y=370.
					g.drawImage(Res.binFight.imgImageTemp,
							400, (iCountResult - 28)
									* 480 / 4,
							17);
				} else {
					Res.binFight.loadRawTemp(16);
					g.drawImage(Res.binFight.imgImageTemp,
							400, 370,
							17);

					Res.binComman.loadRawTemp(10);
					g.drawImage(
							Res.binComman.imgImageTemp,
							500 + GSPlay.countArr[iCountResult / 2 % 4] * 2,
							400 + GSPlay.countArr[iCountResult / 2 % 4] * 2,
							20);

					GCanvas.AddBtnAndRemoveOld(55, 200, 360, 400, 80);
				}

			}

			if (needShowCompleted) {
				Res.binResult.loadRawTemp(3);
				g.drawImage(Res.binResult.imgImageTemp,
						400,
						iCountResult < 31 ? (iCountResult - 27) * 50
								: yBox + 40, 17);
			}
			if (iCountResult < 58) {
				// Frames 28 to 57 step through groups 193 to 202, one group every three frames.
				GameMain.drawSimpleGroup(400,
						240, 0,
						(iCountResult - 28) / 3 + 193);
			}
		}

		// Frame 58 is reached only once, because the counter only moves forward past it. So the
		// reward is granted and saved once per result screen.
		if (iCountResult == 58) {
			if (achieve) {
				// tep[0] runs from 1 to 3, so index tep[0]-1 is 0 for fire, 1 for shadow and 2 for
				// ice. The same value gives icon (tep[0]-1)*3+4, which is 4, 7 or 10.
				bladeNum[tep[0] - 1] += tep[1];
				saveGame();
				Image[] item = null;
				// At level 14 and above, item stays null except in the final branch, which builds
				// its own array.
				if (level < 14) {
					item = new Image[2];
					item[0] = Res.binDaochang.loadRawTemp((tep[0] - 1)
							* 3 + 4);
					item[1] = getUnlockIcon(UNLOCK_ICON[level]);
				}
				String daoshouName = "任务达成|获赠" + tep[1] + "把"
						+ (tep[0] == 2 ? "无" : tep[0] == 3 ? "冰" : tep[0] == 1 ? "火" : "") + "影刀";
				String chengjiuName = "恭喜你，获得成就【$" + LevelName[level] + "$】";
				if (level == 0 && !Data.tipStatus[7]) {
					Info.setMultiInfo(item, new String[] { daoshouName,
							"道场解锁！", chengjiuName }, -1);
				} else if (level == 2) {
					String[] index = new String[3];
					index[0] = daoshouName;
					index[1] = "双倍香蕉解锁|可获得双倍分数";
					index[2] = chengjiuName;
					Info.setMultiInfo(item, index, -1);
				} else if (level == 6) {
					String[] index = new String[3];
					index[0] = daoshouName;
					index[1] = "习得冰影刀！|请收下冰影刀X5！";
					index[2] = chengjiuName;
					Info.setMultiInfo(item, index, -1);
					// This adds five ice blades on top of the tep reward, so the game is saved
					// again.
					blade[2] = true;
					bladeNum[2] += 5;
					saveGame();
				} else if (level == 12) {
					String[] index = new String[3];
					index[0] = daoshouName;
					index[1] = "习得火影刀！|请收下火影刀X5！";
					index[2] = chengjiuName;
					Info.setMultiInfo(item, index, -1);
					// This adds five fire blades on top of the tep reward, so the game is saved
					// again.
					blade[0] = true;
					bladeNum[0] += 5;
					saveGame();
				} else if (level == 13) {
					Info.setMultiInfo(item, new String[] { daoshouName,
							C.unlockFruits[level], chengjiuName }, -1);
				} else if (level == 23) {
					Info.setMultiInfo(new String[] { chengjiuName,
							"恭喜通关，感谢您的使用！" }, -1);
				} else {
					item = new Image[1];
					item[0] = Res.binDaochang.loadRawTemp((tep[0] - 1)
							* 3 + 4);
					Info.setMultiInfo(item, new String[] { daoshouName,
							chengjiuName }, -1);
				}
			} else if (level == 2) {
				startCharacterTip("炸弹较多时使用无影刀，秒切所有水果同时自动避开炸弹，就可以轻松过关了！");
			} else if (level == 4) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有西瓜溜出去了哦！");
			} else if (level == 6) {
				startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，即可过关哦！");
			} else if (level == 7) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有疯狂香蕉溜出去了哦！");
			} else if (level == 10) {
				startCharacterTip("冰影刀冻结桌面后，配合使用无影刀可轻松打出连环命中6个水果哦！");
			} else if (level == 15) {
				startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
			} else if (level == 17) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有火龙果溜出去了哦！");
			} else if (level == 19) {
				startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心西瓜和草莓溜出去了哦！");
			} else if (level == 22) {
				startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
			}
		}
		// scoreStart is reset on every call, so at phase 10 the count-up step is max(1, scoreTotal
		// / 10). For example, 250 points rise by 25 per frame over about 10 frames. A total of 0
		// or less ends the count-up on its first frame.
		int scoreStart = 0;
		if (iCountResult < 10) {
			iCountResult++;
			scoreStart = scoreShow;
		} else if (iCountResult == 10) {
			// The last step can overshoot, so scoreShow is clamped to scoreTotal before the next
			// phase starts.
			if (scoreShow >= scoreTotal) {
				iCountResult++;
				scoreShow = scoreTotal;
			} else {
				scoreShow += Math.max(1, (scoreTotal - scoreStart) / 10);
			}

			Sound.playShortSound(R.raw.se_updatescore);
		} else if (iCountResult < 16) {
			iCountResult++;
		} else if (iCountResult == 16) {
			// A new high score plays the high-score phases 17 to 27. Otherwise the screen jumps
			// straight to 28.
			if (scoreTotal > scoreHigh) {
				iCountResult = 17;
			} else {
				iCountResult = 28;
			}
		} else if (iCountResult >= 17) {
			// At 29, if there is nothing to upload or show as completed, the counter skips to 58
			// and drops frames 30 to 57.
			if (iCountResult == 29) {
				if (!needUpload && !needShowCompleted) {
					iCountResult = 58;
				} else {
					iCountResult++;
				}
			} else {
				iCountResult++;
			}
		}

		// The counter keeps growing after 60. It is wrapped back to 75 before it can overflow,
		// which also replays the looping music.
		if (iCountResult == Integer.MAX_VALUE - 1) {
			iCountResult = 75;
		}

		if (iCountResult >= 60) {
			if (iCountResult == 75) {
				Sound.stopMusic();
				Sound.loopMusic(R.raw.bgm_long);
			}
			// Input is taken only when no info dialog is open and countCharacter is negative.
			if (!Info.isShown() && countCharacter < 0) {

				if (GSPlay.isTouchMovedArea(750, 420, 60, true)) {
					if (!achieve) {// not achieve
						startGame(level, isFight);
					} else {
						// Finishing level 23 for the first time goes to mode 10. Every other
						// success goes to mode 9.
						if (level == 23 && levelStatus[23] != 2) {
							setMode(10);
						} else {
							setMode(9);
						}
					}
					Sound.playShortSound(R.raw.se_cut0);
				} else if (GSPlay.isTouchMovedArea(50, 420, 60, true)) {
					if (!achieve) {
						setMode(9);
						Sound.playShortSound(R.raw.se_cut0);
					}
				}

				switch (GCanvas.iKeyPress) {
				case -7:
					if (!achieve) {// not achieve
						startGame(level, isFight);
					} else {
						if (level == 23 && levelStatus[23] != 2) {
							setMode(10);
						} else {
							setMode(9);
						}
					}
					Sound.playShortSound(R.raw.se_cut0);
					break;
				case -6:
					if (!achieve) {// not achieve
						setMode(9);
						Sound.playShortSound(R.raw.se_cut0);
					}
					break;
				case -5:
				case 55:
				case 103:
					// needUpload is cleared after one upload, so pressing the key again sends
					// nothing.
					if (needUpload) {
						WebNetInterface.UpdateScore(1, scoreTotal);
						needUpload = false;
					}
					break;
				}
			}
		}
	}

}
