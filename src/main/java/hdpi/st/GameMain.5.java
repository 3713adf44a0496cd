package hdpi.st;

import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;

public class GameMain implements GCanvas.OnShakeListener {
	public static int level;
	public static int mode;
	public static byte[] levelStatus;

	private int score = 0;
	public static int countAddScore;
	private int scoreCommon = 0;
	private byte gameMode = 0;

	public static boolean enableTimer;
	private int time;
	private int timeFruit;

	public static int effectCrazyTime = 0;
	public static int effectIceTime = 0;
	public static int effectDoubleTime = 0;

	private int groupFruitCount;
	private int countWave;
	private int waveFruitCount;
	private int timeWave;

	private int[] getMaxPointers = null;
	private boolean cutBombThisStage = false;

	private int proDragon;
	private int probability_BOMB = 0;
	private int probability_CRAZY = 0;
	private int probability_DOUBLE = 0;
	boolean fruitBOMB = false;
	boolean fruitCRAZY = false;
	boolean fruitDOUBLE = false;

	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private FruitList fruitsJuice = new FruitList(11, 10);

	public static int count1 = 0;
	public static boolean showSms = false;
	public static int smsIndex;
	int KeyPressTimeCount;
	int KeyPressTimeCD;
	
	private int temp;
	private boolean cutAllCommanFruits;
	private boolean cutAllBombs;
	private boolean cutAllStarfruit;
	private boolean cutAllDragonfruit;
	private boolean cutAllCrazyBanana;
	private boolean cutAllDoubleBanana;
	private boolean cutAllWatermelon;
	private boolean cutAllTomato;
	private boolean cutAllStrawberry;
	private boolean cutAllSpecialFruits;
	
	private void newFruit() {
		// Spawning runs only in mode 2, in mode 4 or 9 during the SMS demo, or in mode 8 when that
		// demo has a blade index above 0.
		if(mode == 8){
			if(showSms){
				if(smsIndex<=0){
					return;
				}
			}else{
				return;
			}
		}else{
			if (mode != 2 && (!showSms || (mode != 4 && mode != 9))) {
				return;
			}
		}

		// A new group is planned only while time remains and the gap counter from the previous
		// group has run out.
		if (time > 0 && timeGroup == 0) {
			/* 水果的低,中,高排列概率 */
			if (effectCrazyTime <= 0 && gameMode != 1) {
				// Resets the chance index for a special fruit if the last group spawned one;
				// otherwise moves it to the next entry within its table.
				if (fruitBOMB) {
					probability_BOMB = 0;
				} else {
					probability_BOMB = GCanvas.nextOption(probability_BOMB,
							probabilityBomb.length, true);
				}

				if (fruitCRAZY) {
					probability_CRAZY = 0;
				} else {
					probability_CRAZY = GCanvas.nextOption(probability_CRAZY,
							probabilityCrazy.length, true);
				}

				if (fruitDOUBLE) {
					probability_DOUBLE = 0;
				} else {
					probability_DOUBLE = GCanvas.nextOption(
							probability_DOUBLE, probabilityDouble.length, true);
				}
			}

			fruitBOMB = false;
			fruitCRAZY = false;
			fruitDOUBLE = false;

			/** 掉落水果总数 */
			groupFruitCount = GCanvas.NextInt(4, 11);
			// Sets the wave count for this group; a single-wave group also gets a smaller total of
			// 3 to 5.
			int temp = GCanvas.NextInt(1, 100);
			if (temp < 10) {
				countWave = 1;
				groupFruitCount = GCanvas.NextInt(3, 5);
			} else if (temp < 45) {
				countWave = 2;
			} else if (temp < 80) {
				countWave = 3;
			} else {
				countWave = 4;
			}

			// Tutorial level 0 walks through tips in order, using the first one not yet seen to
			// fix the fruit count and waves.
			if (mode == 2) {
				if (level == 0) {
					if (!Data.tipStatus[0]) {
						Data.curTechID = 0;
						groupFruitCount = 1;
						countWave = 1;
					} else if (!Data.tipStatus[1]) {
						Data.curTechID = 1;
						groupFruitCount = 2;
						countWave = 1;
					} else if (!Data.tipStatus[2]) {
						Data.curTechID = 2;
						groupFruitCount = 3;
						countWave = 1;
					} else if (!Data.tipStatus[3]) {
						Data.curTechID = 3;
						groupFruitCount = 3;
						countWave = 1;
					} else if (!Data.tipStatus[4]) {
						Data.curTechID = 4;
						groupFruitCount = 3;
						countWave = 1;
					} else if (!Data.tipStatus[5]) {
						Data.curTechID = 5;
						groupFruitCount = 1;
						countWave = 1;
					} else if (!Data.tipStatus[13]) {
						if (effectCrazyTime <= 0) {
							Data.curTechID = 13;
							groupFruitCount = 4;
							countWave = 1;
						}
					} else if (Data.tipStatus[13]
							&& !Data.tipStatus[14]) {
						Data.curTechID = 14;
					} else if (Data.tipStatus[14]
							&& !Data.tipStatus[15]) {
						Data.curTechID = 15;
					}
				} else if (level == 1) {
					if (Data.tipStatus[10]
							&& !Data.tipStatus[11]
							&& time < 780) {
						Data.curTechID = 11;
						groupFruitCount = 11;
						countWave = 2;
						if (!Data.showTip) {
							setTechTip(11, (byte) 0);
						}
					}
				}
			}
			Debug.print("这一批随机水果总数：" + groupFruitCount + "，波次: "
					+ countWave);
			// Crazy mode and gameMode 1 override any tutorial setup with a short, steady pattern
			// of 2 fruits over 2 waves.
			if (effectCrazyTime > 0 || gameMode == 1) {
				groupFruitCount = 2;
				countWave = 2;
			}
			timeWave = countWave * 10;

		}

		// Waves fire each time timeWave hits a multiple of 10 while counting down, so the first
		// wave goes out on the same tick the group is set up.
		if (timeWave % 10 == 0 && timeWave > 0) {
			switch (timeWave / 10) {
			case 1:
				/** 每波水果数 */
				waveFruitCount = countWave > 1 ? groupFruitCount
						- (groupFruitCount / countWave) * (countWave - 1)
						: (countWave == 1 ? groupFruitCount : waveFruitCount);
				break;
			case 2:
			case 3:
			case 4:
				waveFruitCount = groupFruitCount / countWave;
				break;
			default:
				break;
			}

			int fruitType = 0;
			// With one wave the type is rolled once, so every fruit in that wave shares it.
			if (countWave == 1) {
				fruitType = GCanvas.NextInt(0, levelStatus[23] == 2 ? 12 : Fruit.LevelFruit[level]);
				if (Data.curTechID == 5
						&& !Data.tipStatus[5]) {
					fruitType = 15;
				}
			}
			
			for (int i = 0; i < waveFruitCount; i++) {
				if (effectCrazyTime <= 0 && gameMode != 1) {

					if (countWave != 1) {
						fruitType = GCanvas.NextInt(0, Fruit.LevelFruit[level]);

						// One roll per fruit decides level bonus fruit, bomb, crazy, double and
						// dragon fruit; a bomb roll overrides a bonus fruit chosen just above.
						int temp = GCanvas.NextInt(1, 100);
						if (level == 4) {
							if (temp < probabilityWatermelon) {
								fruitType = 4;
							}
						} else if (level == 11) {
							if (temp < probabilityWatermelon) {
								fruitType = 3;
							}
						} else if (level == 12) {
							if (temp < probabilityWatermelon) {
								fruitType = 11;
							}
						} else if (level == 14) {
							if (temp < probabilityWatermelon) {
								fruitType = 12;
							}
						}

						if (temp < probabilityBomb[probability_BOMB]
						                       					&& level > 1) {
							fruitType = 14;
							fruitBOMB = true;
							probability_BOMB = 0;
							Fruit f = new Fruit(fruitType, getFruitPos(),
									10, 9);
							fruits.add(f);


							// An even roll adds a second bomb except on levels 1 and 2; either way
							// the special fruit replaces the regular one.
							if (temp % 2 == 0 && level != 1 && level != 2) {
								Fruit f1 = new Fruit(fruitType, getFruitPos(),
										10, 9);
								fruits.add(f1);
							}
							continue;
						} else if (temp < probabilityCrazy[probability_CRAZY] && level > 0) {
							fruitType = 15;
							fruitCRAZY = true;
							probability_CRAZY = 0;
							Fruit f = new Fruit(fruitType, GCanvas.NextInt(1, 4),
									10, 9);
							fruits.add(f);
							continue;
						} else if (temp < probabilityDouble[probability_DOUBLE] && level > 2) {
							fruitType = 16;
							fruitDOUBLE = true;
							probability_DOUBLE = 0;
							Fruit f = new Fruit(fruitType, GCanvas.NextInt(1, 4),
									10, 9);
							fruits.add(f);
							continue;
						}
						if(temp < proDragon){
							Fruit f = new Fruit(13, getFruitPos(),
									10, 9);
							fruits.add(f);
							proDragon = 0;
							continue;
						}
					}

					// The tip 13 tutorial makes the first fruit a bomb so it can be launched
					// straight up at a fixed spot.
					if(Data.curTechID == 13
							&& !Data.tipStatus[13]){
						if (i == 0) {
							fruitBOMB = true;
							fruitType = 14;
						} else {
							fruitType = GCanvas.NextInt(0, 12);
						}
					}
						

					Fruit f = new Fruit(fruitType, getFruitPos(),
							10, 9);

					if (Data.curTechID == 1) {
						f.setPos(360 + (i * 80), 530);
					} else if (Data.curTechID == 2) {
						f.setPos(300 + (i * 60), 530 + ((1 - i) * 10));
					} else if (Data.curTechID == 3) {
						f.setPos(360 + (i * 60), -1);
					} else if (Data.curTechID == 13
							&& !Data.tipStatus[13] && i == 0) {
						f.setPos(430, 500);
						f.setSpeed(0, f.getSpeedY(), (byte) -1);
					}
					fruits.add(f);
				} else {
					// Each loop here launches two fruits, one alternating between positions 3 and
					// 4 with wave parity.
					int temp = GCanvas.NextInt(1, 100);

					if(temp < proDragon){
						Fruit f = new Fruit(13, getFruitPos(),
								10, 9);
						fruits.add(f);
						proDragon = 0;
						continue;
					}

					fruitType = GCanvas.NextInt(0, levelStatus[23] == 2 ? 12 : Fruit.LevelFruit[level]);
					Fruit f1 = new Fruit(fruitType, (timeWave / 10) % 2 == 1 ? 3
							: 4, 10, 9);
					fruits.add(f1);

					fruitType = GCanvas.NextInt(0, levelStatus[23] == 2 ? 12 : Fruit.LevelFruit[level]);
					Fruit f2 = new Fruit(fruitType, getFruitPos(), 10,
							9);
					fruits.add(f2);
				}
			}

			// Ticks between groups; crazy mode keeps a fixed short gap of 4.
			timeGroup = GCanvas.NextInt(7, 15);
			if (effectCrazyTime > 0 || gameMode == 1) {
				timeGroup = 4;
			}
		}

		if (effectCrazyTime <= 0 && gameMode != 1) {
			timeWave--;
			if (mode == 2) {// 教程特殊处理
				if (level == 0) {
					// Tutorial hints wait for the first fruit to be near its peak or falling, and
					// the hand is drawn only if findLineAI gave enough points.
					if (timeWave < 6 && fruits.size() > 0
							&& (fruits.get(0).y < 270 || fruits.get(0).speedY > 0)) {
						if (!Data.tipStatus[0] && Data.curTechID == 0) {
							setTechTip(0, (byte) 0);
							findLineAI();
							if (getMaxPointers != null&& getMaxPointers.length >= 1) {
								setHand(fruits.get(0).x - 50,
										fruits.get(0).y + 50,
										fruits.get(0).x + 100,
										fruits.get(0).y - 100);
							}
						} else if (!Data.tipStatus[1] && Data.curTechID == 1) {
							setTechTip(1, (byte) 0);
							findLineAI();
							if (getMaxPointers != null&& getMaxPointers.length >= 2) {
								setHand(fruits.get(getMaxPointers[0]).x - 50,
										fruits.get(getMaxPointers[0]).y,
										fruits.get(getMaxPointers[1]).x + 50,
										fruits.get(getMaxPointers[1]).y);
							}
						} else if (!Data.tipStatus[2] && Data.curTechID == 2) {
							findLineAI();
							setTechTip(2, (byte) 0);
							if (getMaxPointers != null
									&& getMaxPointers.length >= 3) {
								setHand(fruits.get(getMaxPointers[0]).x - 60,
										fruits.get(getMaxPointers[0]).y + 10,
										fruits.get(getMaxPointers[2]).x + 60,
										fruits.get(getMaxPointers[2]).y - 10);
							}
						} else if (Data.tipStatus[4]
								&& !Data.tipStatus[5] && Data.curTechID == 5) {
							setTechTip(5, (byte) 0);
						} else if (timeWave == 0 && fruitBOMB
								&& !Data.tipStatus[13]) {
							setTechTip(13, (byte) 0);
						} else if (timeWave == 0 && Data.curTechID == 14
								&& !Data.tipStatus[14]) {
							setTechTip(14, (byte) 0);
						} else if (timeWave == 0 && Data.curTechID == 15
								&& !Data.tipStatus[15]) {
							setTechTip(15, (byte) 0);
						}
					}
				} else if (level == 1) {
					if (Data.curTechID == 11
							&& !Data.tipStatus[11] && timeWave == 10) {
						setTechTip(11, (byte) 0);
					}

				}
			}
		} else {
			// Crazy and gameMode 1 count down by 2 from an even start (20), so 10 and 0 are still
			// hit exactly.
			timeWave -= 2;
		}

		// In normal play a new group waits until the screen has no fruit left; in crazy mode it
		// only waits for the last wave to go out.
		if (fruits.size() == 0
				|| (timeWave < 10 && (effectCrazyTime > 0 || gameMode == 1))) {
			timeGroup--;
		}

	}

	/**
	 * Picks the launch position for the level; levels marked in levelNewMap always use position 1.
	 */
	private int getFruitPos() {
		int n;
		switch (level) {
		case 2:
			n = GCanvas.NextInt(1, 2);
			break;
		case 5:
			n = 1;
			break;
		case 14:
			n = GCanvas.NextInt(5, 6);
			break;
		case 17:
			n = 1;
			break;
		case 20:
			n = 1;
			break;
		case 23:
			n = GCanvas.NextInt(1, 2);
			break;
		default:
			n = 2;
			break;
		}
		if (levelNewMap[level]) {
			n = 1;
		}
		return n;
	}

	public void _onTimerTick() {
		if (GCanvas.bPause) {
			return;
		}
		// Touch scoring runs even when the timer is off or paused below, so cuts still pay out.
		if (FruitCuted.FruitCuted.size() > 0) {
			if (GCanvas.actionMove) {
				if (countAddScore >= 15) {
					// 增加分数
					addScore(addScoreTouch());

				}

			} else if (GCanvas.actionUp) {
				addScore(addScoreTouch());
				GCanvas.actionUp = false;
			}
		}
		if (!enableTimer && Data.curTechID != 11
				&& !showSms) {
			return;
		}
		// Wraps before overflow so count1 % 30 in updateGameLogic stays non-negative.
		count1++;
		if (count1 == Integer.MAX_VALUE) {
			count1 = 0;
		}

		if (mode == 2 || mode == 3 || mode == 4
				|| (mode == 9 && showSms)
				|| (mode == 8 && showSms && smsIndex > 0)) {

			if (level == 0 && !Data.tipStatus[12]
					&& time == 150) {
				setTechTip(12, (byte) 0);
			}

			updateGameLogic();
		} else {
			return;
		}

		int i = 0;
		while (i < fruits.size() && i < fruits.size()) {
			Fruit f = fruits.get(i);
			f._onTimerTick();


			boolean isOutScreen = f.outTheScreen;
			boolean isDissected = f.dissected;

			if (isOutScreen) {
				if (!isDissected && f.fruitType == 13) {
					cutAllDragonfruit = false;
				} else if (!isDissected && f.fruitType == 11) {
					cutAllStarfruit = false;
				} else if (!isDissected && f.fruitType == 3) {
					cutAllStrawberry = false;
				} else if (!isDissected && f.fruitType == 15) {
					cutAllCrazyBanana = false;
				} else if (!isDissected && f.fruitType == 16) {
					cutAllDoubleBanana = false;
				} else if (!isDissected && f.fruitType == 4) {
					cutAllWatermelon = false;
				} else if (!isDissected && f.fruitType == 12) {
					cutAllTomato = false;
				} else if (!isDissected && f.fruitType <= 12) {
					cutAllCommanFruits = false;
				} else if (!isDissected && (f.fruitType == 15 || f.fruitType == 16)) {
					cutAllSpecialFruits = false;
				} else if (!isDissected && (f.fruitType == 14)) {
					cutAllBombs = false;
				}
			}

			if (isOutScreen || isDissected) {
				if (i >= fruits.size()) {
					return;
				}
				fruits.remove(i);
			}
			i++;
		}

		i = 0;
		while (i < fruitsCuted.size()
				&& i < fruitsCuted.size()) {
			Fruit f = fruitsCuted.get(i);
			f._onTimerTick();
			boolean isOutScreen = f.outTheScreen;
			if (isOutScreen) {
				fruitsCuted.remove(i);
			}
			i++;
		}

		i = 0;
		while (i < fruitsJuice.size()
				&& i < fruitsJuice.size()) {
			Fruit fc = fruitsJuice.get(i);
			// A juice entry is dropped once it no longer shows juice, combo or other tip.
			if (!fc.showJuice && !fc.showComboTip && !fc.showOtherTip) {
				fruitsJuice.remove(i);
			}
			i++;
		}

	}

	private static int scoreDouble;

	private static int timeGroup;

	private static final boolean[] levelNewMap;

	private static int[] probabilityDouble;
	private static int[] probabilityCrazy;
	private static int[] probabilityBomb;
	private static int probabilityWatermelon;

	/**
	 * On levels 4, 11, 12, 14 and 19 the bonus fruit may appear only once per flag; repeats turn
	 * into type 0, and level 19 tracks two types with two flags.
	 */
	private int newFruitForLow(int fruitType){
		if (level == 4) {
			if (fruitType == 4) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 11) {
			if (fruitType == 3) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 12) {
			if (fruitType == 11) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 14) {
			if (fruitType == 12) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
		} else if (level == 19) {
			if (fruitType == 4) {
				if (!hasSpecialFruit) {
					hasSpecialFruit = true;
				} else {
					fruitType = 0;
				}
			}
			if (fruitType == 3) {
				if (!hasSpecialFruit1) {
					hasSpecialFruit1 = true;
				} else {
					fruitType = 0;
				}
			}
		}
		return fruitType;
	}

	private boolean hasSpecialFruit = false;
	private boolean hasSpecialFruit1 = false;
	public void updateGameLogic() {
		// Stage ends when time is up and the screen is empty; in gameMode 0, key 55 or -5 on the
		// shown tip picks mode 5 if no bomb was cut, else 6.
		if (time == 0 && fruits.size() == 0) {
			if (gameMode == 0) {
				if (Info.isShown()) {
					if (GCanvas.iKeyPress == 55
							|| GCanvas.iKeyPress == -5) {
						if(!cutBombThisStage){
							setMode(5);
						}else{
							setMode(6);
						}
						// The stage score moves to scoreCommon so the next stage starts from zero.
						scoreCommon = score;
						score = 0;
						return;
					}
				}

				String temp;
				if(!cutBombThisStage){
					temp = "全程@避开了炸弹@，恭喜可以进入#奖励关#！";
				}else{
					temp = "有@误切到炸弹@哦，你失去了#奖励关#机会！";
				}
				startCharacterTip(temp);
			} else {
				setMode(6);
			}
		}


		// An open info tip pauses play, except during the SMS demo.
		if (!Info.isShown() || showSms) {

			if (showSms) {
				// The demo cuts on its own every 30 ticks; blade index 0 uses blade 4 and also
				// fires a shot.
				if (count1 % 30 == 0) {
					if (smsIndex == 0) {
						useBlade((byte) 4);
						shot();
					} else {
						useBlade((byte) smsIndex);
					}
					if(fruits.size() > 0){
						doCut(false);
					}
				}

			}

			if (enableTimer) {
				if ((Data.tipStatus[5] || level > 0)) {
					if (gameMode == 0 && level == 2
							&& time == 900) {
						startCharacterTip("欢迎来到反重力特别关卡，在这里，重力都是朝上的哦~");
						enableTimer = false;
					}
					// Ice freezes the clock; time never drops below 0.
					if (effectIceTime == 0) {
						time--;
						time = time < 0 ? 0 : time;
					}

					// Warning sound at 45, 30 and 15 ticks left.
					if (gameMode != 1
							&& (time > 0 && time <= 45 && time % 15 == 0)) {
						Sound.playShortSound(R.raw.se_time);
					}

					if (KeyPressTimeCD >= 100) {
						if (KeyPressTimeCount > 0) {
							KeyPressTimeCount--;
						} else {
							KeyPressTimeCD = 0;
						}
					}
				}
			}


			if (timeFruit > 0) {
				timeFruit--;
			}
			if (effectCrazyTime > 0) {
				effectCrazyTime--;
				// One tick before crazy ends, a fresh gap is rolled so normal groups resume at
				// normal spacing.
				if (effectCrazyTime == 1) {
					timeGroup = GCanvas.NextInt(7, 15);
				}
			}
			if (effectIceTime > 0) {
				effectIceTime--;
				if (effectIceTime == 1) {
					Sound.playShortSound(R.raw.se_ice_break);
				}
			}
			if (effectDoubleTime > 0) {
				effectDoubleTime--;
				// The double bonus pays when the effect ends or when time reaches 1 with no ice;
				// pinning it at 1 lets the next tick clear it without paying twice.
				if (effectDoubleTime == 1
						|| (time == 1 && effectIceTime <= 0)) {
					addScore(scoreDouble);
					if (time == 1) {
						effectDoubleTime = 1;
					}
				}
			}

			// Crazy speeds fruit up; ice leaves the current offset as it is.
			if (effectCrazyTime > 0 || effectIceTime > 0) {// 冰冻时保持当前速度
				if (effectIceTime <= 0) {
					Fruit.speedOffset = 2;
				}
			} else {
				Fruit.speedOffset = 1;
			}

			newFruit();

		}
	}


}
