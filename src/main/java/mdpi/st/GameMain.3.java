package mdpi.st;

import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;

public class GameMain implements GCanvas.OnShakeListener {

	private int score = 0;
	public static int effectDoubleTime = 0;
	private int scoreShow = 0;
	private static int scoreDouble;
	private static int scoreShowDouble = 0;
	private byte gameMode = 0;

	public static boolean showSms = false;

	public static byte bladeType;
	private int[] getMaxPointers = null;

	private int addSocreOffset = 0;

	private boolean cutBombThisStage = false;
	private boolean cutBombSound = false;
	private boolean cutBomb = false;
	private int countSkill = 0;
	private int countSkillNum = 6;
	
	private FruitList fruits = new FruitList(11, 10);
	

	private int firstCut;
	private int lastCut;
	private boolean cutHuolongguo;
	public static int level;
	private int iLevelSel;
	
	public static int countAddScore = 0;

	private int time; // 当前时间

	private int comboNum;
	private int hitNum;
	private int comboScore;
	private int comboTip;
	private int hitTimeCount;
	private int useFireCutBomb;

	public void addScore(int addScore) {
		// scoreShow keeps the value before this change so the shown score can move from the old
		// total to the new one.
		scoreShow = score;
		score += addScore;
		if (score < 0) {
			score = 0;
		}

		// The second total only accumulates while the double effect runs or in mode 1, and like
		// score it never goes below 0.
		if (effectDoubleTime > 0 || gameMode == 1) {
			scoreShowDouble = scoreDouble;
			scoreDouble += addScore;
			if (scoreDouble < 0) {
				scoreDouble = 0;
			}
		}
		// Step size for the shown score, never below 1. Example: +100 gives 6, +10 gives 1.
		addSocreOffset = Math.max(1, Math.abs(addScore) / 15);
	}

	public static boolean isOnLine(int x0, int y0, int x1, int y1, int srcx, int srcy,
			int R) {
		// R is compared with a squared distance, so it must be passed as a squared radius.
		return distPointToLineSqr(x0, y0, x1, y1, srcx, srcy) <= R;
	}

	public static int distPointToLineSqr(int x0, int y0, int x1, int y1, int srcx,
			int srcy) {
		int l = distPointToPointSqr(x0, y0, x1, y1);
		// A zero-length segment falls back to the squared distance to its end point.
		if (l == 0)
			return distPointToPointSqr(srcx, srcy, x1, y1);
		int s = ((y0 - srcy) * (x1 - x0)) - ((x0 - srcx) * (y1 - y0));
		// s is the cross product, |s| = distance * segment length, so s*s / l is the squared
		// distance, truncated. Example: segment (0,0)-(10,0), point (5,3): l = 100, s = -30, 900 /
		// 100 = 9 = 3². Coordinates must be small enough that s*s fits in an int.
		return Math.abs(s * s / l);
	}

	public static int distPointToLineSqr(Fruit p, int x0, int y0, int x1, int y1) {
		int l = distPointToPointSqr(x0, y0, x1, y1);
		if (l == 0)
			return distPointToPointSqr(p.x, p.y, x1, y1);
		int s = ((y0 - p.y) * (x1 - x0)) - ((x0 - p.x) * (y1 - y0));
		return Math.abs(s * s / l);
	}

	private static int distPointToPointSqr(int x0, int y0, int x1, int y1) {
		return ((x0 - x1) * (x0 - x1)) + ((y0 - y1) * (y0 - y1));
	}

	public static int distPointToLineSqr(Fruit p, Fruit a, Fruit b) {
		int l = distPointToPointSqr(a, b);
		if (l == 0)
			return distPointToPointSqr(p, b);
		int s = ((a.y - p.y) * (b.x - a.x)) - ((a.x - p.x) * (b.y - a.y));
		return Math.abs(s * s / l);
	}

	private static int distPointToPointSqr(Fruit ptA, Fruit ptB) {
		return ((ptA.x - ptB.x) * (ptA.x - ptB.x))
				+ ((ptA.y - ptB.y) * (ptA.y - ptB.y));
	}

	private static boolean isHuiXinYiJi;

	int[] fruitOnTheScreen;

	public boolean findLineAI() {
		boolean ret = false;
		isHuiXinYiJi = false;
		// 回心一击，获取切开数量大于2的直线上的水果
		int fruitsOnScreen = 0;
		int i = 0, j = 0, k = 0;
		for (i = 0; i < fruits.size() && i < fruits.size(); i++) {
			Fruit f = (Fruit) fruits.get(i);
			if (f.onTheScreen) {
				++fruitsOnScreen;
			}
		}
		fruitOnTheScreen = new int[fruitsOnScreen];
		k = 0;
		for (i = 0; i < fruits.size() && i < fruits.size(); i++) {
			Fruit f = (Fruit) fruits.get(i);
			if (f.onTheScreen) {
				fruitOnTheScreen[k++] = i;
			}
		}
		Debug.print("fruits.size() ============ " + fruits.size());
		if (fruitsOnScreen > 0) {
			int[] line = new int[fruits.size()];
			int temp = 0;
			int[] tempMax;
			max = -10;
			
			// 刀型1只选取屏幕上的炸弹
			if (bladeType == 1) {
				for (i = 0; i < fruitsOnScreen; i++) {
					if (((Fruit) fruits.get(fruitOnTheScreen[i])).fruitType == 14) {
						++temp;
					}
				}
				getMaxPointers = new int[temp];
				j = 0;
				for (i = 0; i < fruitsOnScreen; i++) {
					if (((Fruit) fruits.get(fruitOnTheScreen[i])).fruitType == 14) {
						getMaxPointers[j++] = fruitOnTheScreen[i];
					}
				}
				return isHuiXinYiJi;
			} else if (fruitsOnScreen == 1) {
				getMaxPointers = line;
				getMaxPointers[0] = fruitOnTheScreen[0];
				ret = false;
			} else if (fruitsOnScreen == 2) {
				if (bladeType == 1) {
					getMaxPointers = new int[] { fruitOnTheScreen[0],
							fruitOnTheScreen[1] };
				} else {
					if ((((Fruit) fruits.get(0)).fruitType != 14)
							&& (((Fruit) fruits.get(1)).fruitType == 14)) {
						getMaxPointers = new int[] { fruitOnTheScreen[0] };
					} else if ((((Fruit) fruits.get(0)).fruitType == 14)
							&& (((Fruit) fruits.get(1)).fruitType != 14)) {
						getMaxPointers = new int[] { fruitOnTheScreen[1] };
					} else {
						getMaxPointers = new int[] { fruitOnTheScreen[0],
								fruitOnTheScreen[1] };
					}
				}
			} else {
				isHuiXinYiJi = true;
				for (i = 0; i < fruitsOnScreen; i++) {
					int g = 0;
					// line[0] and line[1] hold the two end points and collinear fruits are
					// appended from index 2; temp is the count in use.
					line[g] = fruitOnTheScreen[i];
					int v = 2; // 计算权值
					if (((Fruit) fruits.get(fruitOnTheScreen[i])).fruitType == 14) {
						v = -1;
					}
					
					temp = 1;
					// 先选取单个个点来判断权值
					if (max < v) {
						max = v;
						getMaxPointers = new int[temp];
						for (int l = 0; l < temp; l++) {
							getMaxPointers[l] = line[l];
						}
					}
					for (j = i + 1; j < fruitsOnScreen; j++) {
						if (i != j) {
							int t = 1;
							line[t] = fruitOnTheScreen[j];
							temp = 2;
							// 如果初始和末尾点中没有bomb
							if (((Fruit) fruits
									.get(fruitOnTheScreen[i])).fruitType != 14
									&& ((Fruit) fruits
											.get(fruitOnTheScreen[j])).fruitType != 14) {
								v = 4;
							} else if (((Fruit) fruits
									.get(fruitOnTheScreen[i])).fruitType == 14
									&& ((Fruit) fruits
											.get(fruitOnTheScreen[j])).fruitType == 14) {
								if (bladeType == 1) {
									v = 6;
								} else {
									v = -2;
								}
							} else {
								if (bladeType == 1) {
									v = 5;
								} else {
									v = 1;
								}
							}
							
							for (int n = 0; n < fruitsOnScreen; n++) {
								if (n == i || n == j) {
									continue;
								}

								if (IsOnline(((Fruit) fruits
										.get(fruitOnTheScreen[n])),
										((Fruit) fruits
												.get(fruitOnTheScreen[i])),
										((Fruit) fruits
												.get(fruitOnTheScreen[j])))) {
									line[temp] = fruitOnTheScreen[n];
									temp++;
									// 落在线上的点：炸弹按刀型加减权值，香蕉+3，其余+2
									if (((Fruit) fruits
											.get(fruitOnTheScreen[n])).fruitType == 14) {
										if (bladeType == 1) {
											v += 3;
										} else {
											v -= 1;
										}
									} else if (((Fruit) fruits.get(fruitOnTheScreen[n])).fruitType == 15 || ((Fruit) fruits.get(fruitOnTheScreen[n])).fruitType == 16) {
										v += 3;
									} else {
										v += 2;
									}
								}
							}

							if (max < v) {
								max = v;
								getMaxPointers = new int[temp];
								for (int l = 0; l < temp; l++) {
									getMaxPointers[l] = line[l];
								}
							}

						}
					}

				}
				int a;
				// 按x坐标排序
				for (i = 0; i < getMaxPointers.length - 1; i++) {
					for (j = i + 1; j < getMaxPointers.length; j++) {
						if (((Fruit) fruits
								.get(getMaxPointers[j])).x < ((Fruit) fruits
								.get(getMaxPointers[i])).x) {
							a = getMaxPointers[i];
							getMaxPointers[i] = getMaxPointers[j];
							getMaxPointers[j] = a;
						}
					}
				}

				// 如果是竖线，则按y坐标排序
				if (((Fruit) fruits.get(getMaxPointers[0])).x == ((Fruit) fruits
						.get(getMaxPointers[getMaxPointers.length - 1])).x) {
					for (i = 0; i < getMaxPointers.length - 1; i++) {
						for (j = i + 1; j < getMaxPointers.length; j++) {
							if (((Fruit) fruits
									.get(getMaxPointers[j])).y < ((Fruit) fruits
									.get(getMaxPointers[i])).y) {
								a = getMaxPointers[i];
								getMaxPointers[i] = getMaxPointers[j];
								getMaxPointers[j] = a;
							}
						}
					}
				}
				// 斩到两头不能砍炸弹
				if (!Config.isEnableBombTowSide) {
					while (((Fruit) fruits
							.get(getMaxPointers[0])).fruitType == 14) {
						tempMax = new int[getMaxPointers.length - 1];
						for (i = 0; i < tempMax.length; i++) {
							tempMax[i] = getMaxPointers[(i + 1)];
						}
						getMaxPointers = tempMax;
						tempMax = null;
					}
					while (((Fruit) fruits
							.get(getMaxPointers[(getMaxPointers.length - 1)])).fruitType == 14) {
						tempMax = new int[getMaxPointers.length - 1];
						for (i = 0; i < tempMax.length; i++) {
							tempMax[i] = getMaxPointers[i];
						}
						getMaxPointers = tempMax;
						tempMax = null;
					}
				}

				// 确定线上的水果个数是getMaxPointers.length,线两端的水果为getMaxPointers[0]和getMaxPointers[getMaxPointers.length-1]
			}

			// Only a cut of more than two fruits counts as 回心一击.
			if (getMaxPointers.length > 2) {
				ret = isHuiXinYiJi;
			} else {
				isHuiXinYiJi = false;
				ret = isHuiXinYiJi;
			}
		} else {
			getMaxPointers = null;
			ret = false;
		}

		return ret;
	}

	private int max;
	private int temp;

	public int addScore() {
		int nScore = 0;
		cutBomb = false;
		nScore = 0;
		comboScore = 0;
		boolean isMaxCut = true;
		boolean cutBanana = false;
		byte num = 0;

		cutBombSound = false;
		if (!(getMaxPointers == null || getMaxPointers.length <= 0)) {
			for (int i = 0; i < getMaxPointers.length; i++) {
				int scoreChange = 1;//输出分数
				if (getMaxPointers == null || i < 0
						|| i >= getMaxPointers.length || fruits == null
						|| getMaxPointers[i] >= fruits.size()) {
					break;
				}
				if (((Fruit) fruits
						.get(getMaxPointers[i])).fruitType == 14) {
					if (bladeType == 1) {
						nScore += 100;
						if (getBombNum() > 1) {
							((Fruit) fruits
									.get(getMaxPointers[i])).startOtherTip(
									4, num);
							++num;
						} else {
							((Fruit) fruits
									.get(getMaxPointers[i])).startOtherTip(4);
						}
						++useFireCutBomb;
					} else {
						nScore -= 50;
						isMaxCut = false;
						cutBomb = true;
						cutBombThisStage = true;
						((Fruit) fruits
								.get(getMaxPointers[i])).startOtherTip(3);
						// Level 23 never loses a life for a bomb.
						if (level != 23) {
							decreaseLife();
						}
					}
					cutBombSound = true;
					Sound.playShortSound(R.raw.se_cutbomb);
				} else if (((Fruit) fruits
						.get(getMaxPointers[i])).fruitType == 13) {
					cutHuolongguo = true;
					nScore += 50;
					((Fruit) fruits
							.get(getMaxPointers[i])).startOtherTip(2);
				} else if (((Fruit) fruits.get(getMaxPointers[i])).fruitType <= 3) {
					nScore += scoreChange;
				} else if (((Fruit) fruits.get(getMaxPointers[i])).fruitType <= 7) {
					nScore += (2 * scoreChange);
				} else if (((Fruit) fruits.get(getMaxPointers[i])).fruitType <= 9) {
					nScore += (3 * scoreChange);
				} else if (((Fruit) fruits.get(getMaxPointers[i])).fruitType <= 11) {
					nScore += (4 * scoreChange);
				} else if (((Fruit) fruits.get(getMaxPointers[i])).fruitType == 12) {
					nScore += (5 * scoreChange);
				}

				if (((Fruit) fruits.get(getMaxPointers[i])).fruitType == 15
						|| ((Fruit) fruits
								.get(getMaxPointers[i])).fruitType == 16) {
					cutBanana = true;
				}

			}

			// Any bomb cut with a blade other than 1 makes the whole cut -50, discarding the fruit
			// points already summed and skipping the combo, sound and bonus steps.
			if (cutBomb) {
				return -50;
			}

			if (!cutBomb) {
				if (getMaxPointers.length <= 2) {
					isMaxCut = false;
				} else {
					isMaxCut = true;
				}
			}

			// Only cuts of more than two fruits are doubled and feed the combo. Example: three
			// type-1 fruits give 3, doubled to 6.
			if (isMaxCut) {
				nScore *= 2;
				comboScore = nScore;
				comboTip = getMaxPointers.length;
				startHitTime();
				if (hitTimeCount > 0) {
					comboNum += getMaxPointers.length;

					if (comboNum >= 8) {
						// The bonus needs comboNum to reach 8 and this must not be the first cut
						// of the chain. It is 10 per hit, capped at 60 from the sixth hit on.
						// Example: hitNum 2 adds 20.
						if ((comboNum - getMaxPointers.length) > 0) {
							++hitNum;
							startHit(hitNum - 1);
							nScore += Math.min(6, hitNum) * 10;
						}
					}
				}
			} else {
				comboTip = -1;
			}

			// Cut sounds play only after time 45 or in mode 1.
			if ((time > 45) || gameMode == 1) {
				if (cutBanana) {
					Sound.playShortSound(R.raw.se_cutbanana);
				} else if (!cutBombSound) {
					Sound.playShortSound(R.raw.se_juice0);
				}
			}
			if (isHuiXinYiJi) {
				if (!(level == 0 && !Data.tipStatus[5])) {
					((Fruit) fruits
							.get(getMaxPointers[getMaxPointers.length / 2]))
							.startOtherTip(1);
				}
				nScore += 10;

			}
			// Blades 2 and 3 add a flat 50 to every cut, including one that scores nothing else.
			if (bladeType == 2) {
				nScore += 50;
			} else if (bladeType == 3) {
				nScore += 50;
			}

			return nScore;
		}
		return nScore;
	}

	public int addScoreTouch() {
		cutBomb = false;
		int nScore = 0;
		comboScore = 0;
		boolean isMaxCut = true;
		cutBombSound = false;
		boolean cutBanana = false;
		byte num = 0;
		for (int i = 0; i < FruitCuted.FruitCuted.size() && i < FruitCuted.FruitCuted.size(); i++) {

			if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 14) {
				if (bladeType == 1) {
					nScore += 100;
					if (getBombNum() > 1) {
						((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(
								4, num);
						++num;
					} else {
						((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(4);
					}
					useFireCutBomb++;
				} else {
					nScore -= 50;
					isMaxCut = false;
					cutBomb = true;
					cutBombThisStage = true;
					((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(3);
					if (level != 23) {
						decreaseLife();
					}
				}
				cutBombSound = true;
				// The touch path stops any running short sound first so the bomb sound is heard.
				Sound.stopShortSound();
				Sound.playShortSound(R.raw.se_cutbomb);
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 13) {
				cutHuolongguo = true;
				nScore += 50;
				((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(2);
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 3) {
				nScore += 1;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 7) {
				nScore += 2;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 9) {
				nScore += 3;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 11) {

				nScore += 4;
			} else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 12) {
				nScore += 5;
			}
			if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 15
					|| ((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 16) {
				cutBanana = true;
			}
		}

		// A bomb makes the total -50 and returns before the list is cleared or isHuiXinYiJi is
		// reset.
		if (cutBomb) {
			if (time <= 45) {
			}
			nScore = -50;
		} else {
			if (FruitCuted.FruitCuted.size() <= 2) {
				isMaxCut = false;
			} else {
				isMaxCut = true;
			}
			if (isMaxCut) {
				nScore *= 2;
				comboScore = nScore;
				comboTip = FruitCuted.FruitCuted.size();
				startHitTime();
				Debug.print("comboNum === " + comboNum + ",hitNum =================== " + hitNum);

				if (hitTimeCount > 0) {
					comboNum += FruitCuted.FruitCuted.size();

					if (comboNum >= 8) {
						if ((comboNum - FruitCuted.FruitCuted.size()) > 0) {
							++hitNum;
							startHit(hitNum - 1);
							nScore += Math.min(6, hitNum) * 10;
						}
					}
				}
			} else {
				comboTip = -1;
			}

			if (!cutBomb) {
				// From three fruits on, the combo tip is shown at the first cut fruit before the
				// list is emptied.
				if (comboTip >= 3) {
					((Fruit) FruitCuted.FruitCuted.get(0)).startComboTip(
							comboTip, comboScore);
					FruitCuted.FruitCuted.clear();
				}
			}
			if ((time > 45) || gameMode == 1) {
				if (cutBanana) {
					Sound.playShortSound(R.raw.se_cutbanana);
				} else if (!cutBombSound) {
					Sound.playShortSound(R.raw.se_juice0);
				}
			}
			if (isHuiXinYiJi) {
				if (!(level == 0 && !Data.tipStatus[5])) {
					((Fruit) FruitCuted.FruitCuted.get(FruitCuted.FruitCuted.size() / 2)).startOtherTip(1);
				}
				nScore += 10;
				// Unlike addScore(), the touch path resets the flag so the next touch cut starts
				// without it.
				isHuiXinYiJi = false;
			}
			countAddScore = 0;
			FruitCuted.FruitCuted.clear();
		}
		return nScore;
	}

	public void doCut(boolean isTouchCut) {
		if (isTouchCut) {
			findLineAI_Touch();
			if (bladeType == 4) {
				// The gun only fires when GSPlay.isActived is set or on level selection 0.
				// Otherwise an info message is shown.
				if (GSPlay.isActived || iLevelSel < 1)
				{
					shot();
				} else {
					Info.setInfo("冲锋枪子弹不足，请去道场购买子弹!", -1);
				}
			}

		} else {
			findLineAI();
		}
		
		// findLineAI leaves getMaxPointers null when no fruit is on screen, which skips all cut
		// handling.
		if (getMaxPointers != null) {
			if (level == 18) {
				// firstCut == -1 is the unset mark, so only the first cut is recorded, while
				// lastCut is overwritten on every cut.
				if (firstCut == -1) {
					firstCut = ((Fruit) fruits
							.get(getMaxPointers[0])).fruitType;
				}
				lastCut = ((Fruit) fruits
						.get(getMaxPointers[(getMaxPointers.length - 1)])).fruitType;
			}
			if (!isTouchCut) {
				startBlade();
				switch (bladeType) {
				case 1:
					countSkill = countSkillNum;
					break;
				case 2:
					countSkill = countSkillNum;
					break;
				case 3:
					countSkill = countSkillNum;
					// While showSms is set, blade 3 does not start the ice effect and no score is
					// applied below.
					if (showSms) {
						break;
					}
					startICE();
					break;
				}
				//连斩要除掉炸弹
				if (bladeType == 2) {
					int iIncrease = 0;
					for (int i = 0; i < fruits.size()
							&& i < fruits.size(); i++) {
						if (((Fruit) fruits
								.get(i)).fruitType != 14) {
							++iIncrease;
						}
					}
					getMaxPointers = new int[iIncrease];
					iIncrease = 0;
					for (int i = 0; i < fruits.size()
							&& i < fruits.size(); i++) {
						if (((Fruit) fruits
								.get(i)).fruitType != 14) {
							getMaxPointers[iIncrease] = i;
							++iIncrease;
						}
					}
				}
				if (!showSms) {
					int scoreAdd = addScore();
					addScore(scoreAdd);
				}
			} else {
				for (int i = 0; i < getMaxPointers.length; i++) {
					FruitCuted.Add(
							(Fruit) fruits.get(getMaxPointers[i]), time);

					// A bomb cut with a blade other than 1 is scored immediately, together with
					// the fruits collected so far in this touch.
					if (bladeType != 1 && ((Fruit) fruits
							.get(getMaxPointers[i])).fruitType == 14) {
						addScore(addScoreTouch());
					}  
				}

			}
			updateCutLogic(isTouchCut);
		}
	}
}
