package mdpi.st;

import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;

public class GameMain implements GCanvas.OnShakeListener {

    public static boolean showSms = false;
    public static int smsIndex = 0;
    public static boolean enableTimer = false;
    public static int count1;
    public static int effectCrazyTime = 0;
    public static int effectIceTime = 0;
    public static int effectDoubleTime = 0;
    private static final boolean[] levelNewMap;
    public static int mode;
    public static int level;
    private int score = 0;
    private int scoreCommon = 0;
    private byte gameMode = 0;
    private boolean hasSpecialFruit = false;
    private boolean hasSpecialFruit1 = false;
    private int[] getMaxPointers = null;
    public static int countAddScore;
    private int time;
    private boolean cutAllCommanFruits;
    private boolean cutAllSpecialFruits;
    private boolean cutAllBombs;
    private boolean cutAllTomato;
    private boolean cutAllWatermelon;
    private boolean cutAllStrawberry;
    private boolean cutAllStarfruit;
    private boolean cutAllDragonfruit;
    private boolean cutAllCrazyBanana;
    private boolean cutAllDoubleBanana;
    private boolean cutBombThisStage = false;
    private int probability_BOMB = 0;
    private int probability_CRAZY = 0;
    private int probability_DOUBLE = 0;
    private static int[] probabilityBomb;
    private static int[] probabilityCrazy;
    private static int[] probabilityDouble;
    private static int timeGroup;
    private int waveFruitCount;
    private int groupFruitCount;
    private int countWave;
    private int timeWave;
    private int timeFruit;
    private static int scoreDouble;
    private static int probabilityWatermelon;
    private int proDragon;
    boolean fruitBOMB = false;
    boolean fruitCRAZY = false;
    boolean fruitDOUBLE = false;
    private int temp;
    // 等级关卡
    public static byte[] levelStatus;
    //对象列表
    private FruitList fruits = new FruitList(11, 10);
    private FruitList fruitsCuted = new FruitList(11, 10);  // 被切的水果
    private FruitList fruitsJuice = new FruitList(11, 10);   // 果汁

    int KeyPressTimeCount;
    int KeyPressTimeCD;

    public void updateGameLogic() {
        // When time is up and the screen is empty, gameMode 0 shows a tip. A confirm key (55 or
        // -5) while the tip is shown then leads to mode 5 if no bomb was cut this stage, otherwise
        // mode 6.
        if (time == 0 && fruits.size() == 0) {
            if (gameMode == 0) {
                if (Info.isShown() && (GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == -5)) {
                    if (!cutBombThisStage) {
                        setMode(5);
                    } else {
                        setMode(6);
                    }
                    // The stage score is kept in scoreCommon and the counter is reset before the
                    // next mode starts.
                    scoreCommon = score;
                    score = 0;
                    return;
                }
                String temp;
                if (!cutBombThisStage) {
                    temp = "\u5168\u7a0b@\u907f\u5f00\u4e86\u70b8\u5f39@\uFF0C\u606d\u559C\u53ef\u4EE5\u8FDB\u5165#\u5956\u52B1\u5173#\uFF01";//"全程@避开了炸弹@，恭喜可以进入#奖励关#！"
                } else {
                    temp = "\u6709@\u8BEF\u5207\u5230\u70B8\u5F39@\u54E6\uFF0C\u4F60\u5931\u53BB\u4E86#\u5956\u52B1\u5173#\u673A\u4F1A\uFF01";//"有@误切到炸弹@哦，你失去了#奖励关#机会！"
                }
                startCharacterTip(temp);
            } else {
                setMode(6);
            }
        }
        // While an info panel is shown, game logic stops unless the sms demo is running.
        if (Info.isShown() && !showSms) {
            return;
        }
        // In the sms demo a blade is applied every 30 ticks and a cut is run if any fruit exists.
        if (showSms && count1 % 30 == 0) {
            if (smsIndex == 0) {
                useBlade((byte) 4);
                shot();
            } else {
                useBlade((byte) smsIndex);
            }
            if (fruits.size() > 0) {
                doCut(false);
            }
        }
        if (enableTimer && (Data.tipStatus[5] || level > 0)) {
            if (gameMode == 0 && level == 2) {
                // The level 2 gravity tip shows once at 900 ticks and stops the timer.
                if (time == 900) {
                    startCharacterTip("欢迎来到反重力特别关卡，在这里，重力都是朝上的哦~");
                    enableTimer = false;
                }
            }
            // Ice freezes the countdown. time is clamped so it never goes below 0.
            if (effectIceTime == 0) {
                time--;
                time = time < 0 ? 0 : time;
            }
            // A warning sound plays at 45, 30 and 15 ticks left, except in gameMode 1.
            if (gameMode != 1 && time > 0 && time <= 45 && time % 15 == 0) {
                Sound.playShortSound(R.raw.se_time);
            }
            // Once the cooldown reaches 100, the press count drains by one per tick and the
            // cooldown resets when it hits 0.
            if (KeyPressTimeCD >= 100) {
                if (KeyPressTimeCount > 0) {
                    KeyPressTimeCount--;
                } else {
                    KeyPressTimeCD = 0;
                }
            }

        }
        if (timeFruit > 0) {
            timeFruit--;
        }
        if (effectCrazyTime > 0) {
            effectCrazyTime--;
            // The end action runs when the counter reaches 1, one tick before the effect runs out.
            if (effectCrazyTime == 1) {
                // Ending crazy mode restarts the normal 7–15 tick pause between groups.
                timeGroup = GCanvas.NextInt(7, 15);
            }
        }
        if (effectIceTime > 0) {
            effectIceTime--;
            if (effectIceTime == 1) {
                //关闭slow时，播放冰融化的声音
                Sound.playShortSound(R.raw.se_ice_break);
            }
        }
        if (effectDoubleTime > 0) {
            effectDoubleTime--;
            // The double bonus is paid when the effect is about to end, or when the clock reaches
            // 1 with no ice. Pinning the counter to 1 lets the next tick run it to 0 without a
            // second payout.
            if (effectDoubleTime == 1 || (time == 1 && effectIceTime <= 0)) {
                addScore(scoreDouble);
                if (time == 1) {
                    effectDoubleTime = 1;
                }
            }
        }
        // 冰冻期间保持当前速度
        if (effectCrazyTime <= 0 && effectIceTime <= 0) {
            Fruit.speedOffset = 1;
        } else if (effectIceTime <= 0 && effectCrazyTime > 0) {
            Fruit.speedOffset = 2;
        }
        newFruit();
    }

    /**
     * Allows the level's special fruit type once per stage via hasSpecialFruit and turns later
     * ones into type 0. Level 19 caps types 4 and 3 with separate flags.
     */
    private int newFruitForLow(int fruitName) {
        if (level == 4) {
            if (fruitName == 4) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
        } else if (level == 11) {
            if (fruitName == 3) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
        } else if (level == 12) {
            if (fruitName == 11) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
        } else if (level == 14) {
            if (fruitName == 12) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;

                }
            }
        } else if (level == 19) {
            if (fruitName == 4) {
                if (!hasSpecialFruit) {
                    hasSpecialFruit = true;
                } else {
                    fruitName = 0;
                }
            }
            if (fruitName == 3) {
                if (!hasSpecialFruit1) {
                    hasSpecialFruit1 = true;
                } else {
                    fruitName = 0;
                }
            }
        }
        return fruitName;
    }

    /**
     * Picks the launch position per level, and levels flagged in levelNewMap always use 1.
     */
    private int getFruitPos() {
        int pos;
        switch (level) {
            case 2:
                pos = GCanvas.NextInt(1, 2);
                break;
            case 5:
                pos = 1;
                break;
            case 14:
                pos = GCanvas.NextInt(5, 6);
                break;
            case 17:
                pos = 1;
                break;
            case 20:
                pos = 1;
                break;
            case 23:
                pos = GCanvas.NextInt(1, 2);
                break;
            default:
                pos = 2;
                break;
        }
        if (levelNewMap[level]) {
            pos = 1;
        }
        return pos;
    }

    /**
     * 生成新水果
     */
    private void newFruit() {
        switch (mode) {
            case 2:
                break;
            case 4:
                if (!showSms) {
                    return;
                }
                break;
            case 8:
                if (!showSms || smsIndex <= 0) {
                    return;
                }
                break;
            case 9:
                if (!showSms) {
                    return;
                }
                break;
            default:
                return;
        }
        // A new group is planned only when the pause counter is exactly 0 and game time remains.
        if (time > 0 && timeGroup == 0) {
            int temp;
            // Each special item has an index into its probability table. Spawning that item in the
            // last group resets the index to 0; otherwise GCanvas.nextOption moves it within the
            // table length. Crazy mode and gameMode 1 leave the indexes untouched.
            if (effectCrazyTime <= 0 && gameMode != 1) {
                if (fruitBOMB) {
                    probability_BOMB = 0;
                } else {
                    probability_BOMB = GCanvas.nextOption(probability_BOMB, probabilityBomb.length, true);
                }
                if (fruitCRAZY) {
                    probability_CRAZY = 0;
                } else {
                    probability_CRAZY = GCanvas.nextOption(probability_CRAZY, probabilityCrazy.length, true);
                }
                if (fruitDOUBLE) {
                    probability_DOUBLE = 0;
                } else {
                    probability_DOUBLE = GCanvas.nextOption(probability_DOUBLE, probabilityDouble.length, true);
                }
            }
            // The flags are cleared here so they record only the group about to be spawned and
            // feed the next index update.
            fruitBOMB = false;
            fruitCRAZY = false;
            fruitDOUBLE = false;
            groupFruitCount = GCanvas.NextInt(4, 11);
            //处理 水果的投放和间隔时间
            temp = GCanvas.NextInt(1, 100);
            if (temp < 10) {//约10%几率一次只投1波
                countWave = 1;
                groupFruitCount = GCanvas.NextInt(3, 5);
            } else if (temp < 45) {//35%几率一次投2波
                countWave = 2;
            } else if (temp < 80) {//35%几率一次投3波
                countWave = 3;
            } else {//20%几率一次投4波
                countWave = 4;
            }
            /**
             * 新手关卡更改水果的投放
             */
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
                    } else if (Data.tipStatus[13] && !Data.tipStatus[14]) {
                        Data.curTechID = 14;
                    } else if (Data.tipStatus[14] && !Data.tipStatus[15]) {
                        Data.curTechID = 15;
                    }
                } else if (level == 1) {
                    if (Data.tipStatus[10]) {//连击教学
                        if (!Data.tipStatus[11]) {
                            if (time < 780) {
                                Data.curTechID = 11;
                                groupFruitCount = 11;
                                countWave = 2;
                                if (!Data.showTip) {
                                    setTechTip(11, (byte) 0);
                                }
                            }
                        }
                    }
                }
            }
            Debug.print("这一批随机水果总数：" + groupFruitCount + "，波次: " + countWave);
            // This overrides both the random draw and the tutorial settings. With 2 fruits over 2
            // waves, each wave gets 1 iteration, and the crazy branch below adds two fruits per
            // iteration.
            if (effectCrazyTime > 0 || gameMode == 1) {
                groupFruitCount = 2;
                countWave = 2;
            }
            // timeWave counts down from a multiple of 10, so one wave fires every 10 ticks. During
            // crazy or gameMode 1 it drops by 2, so a wave fires every 5 ticks.
            timeWave = countWave * 10;
        }
        //根据波次和时间，投放水果，有波次差
        if ((timeWave % 10) == 0 && timeWave > 0) {
            switch (timeWave / 10) {
                case 1:
                    if (countWave > 1) {
                        // Waves fire in countdown order, so case 1 is the last wave and takes the
                        // remainder. For example, 10 fruits over 3 waves gives 3 and 3 in waves 3
                        // and 2, and 10 - 3*2 = 4 here.
                        waveFruitCount = groupFruitCount - (groupFruitCount / countWave) * (countWave - 1);
                    } else if (countWave == 1) {
                        waveFruitCount = groupFruitCount;
                    }
                    break;
                case 2:
                    waveFruitCount = groupFruitCount / countWave;
                    break;
                case 3:
                    waveFruitCount = groupFruitCount / countWave;
                    break;
                case 4:
                    waveFruitCount = groupFruitCount / countWave;
                    break;
            }
            int fruitName = 0;
            if (countWave == 1) {
                // With a single wave the type is drawn once before the loop, so in normal play
                // every fruit of that wave shares it. levelStatus[23] == 2 widens the draw range
                // to 12.
                fruitName = (GCanvas.NextInt(0, levelStatus[23] == 2 ? 12 : Fruit.LevelFruit[level]));
                if (Data.curTechID == 5 && !Data.tipStatus[5]) {
                    // Tutorial step 5 forces the single-wave fruit to type 15.
                    fruitName = 15;
                }
            }
            //根据生成的个数，进行循环处理
            for (int i = 0; i < waveFruitCount; i++) {
                if (effectCrazyTime <= 0 && gameMode != 1) {
                    if (countWave != 1) {
                        fruitName = (GCanvas.NextInt(0, Fruit.LevelFruit[level]));
                        int percentage = GCanvas.NextInt(1, 100);
                        if (level == 4) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 4;
                            }
                        } else if (level == 11) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 3;
                            }
                        } else if (level == 12) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 11;
                            }
                        } else if (level == 14) {
                            if (percentage < probabilityWatermelon) {
                                fruitName = 12;
                            }
                        }
                        // One roll is tested against bomb, crazy banana, double banana and
                        // dragonfruit in that order, so a bomb takes priority. A hit replaces any
                        // watermelon-style substitution picked above.
                        if (percentage < probabilityBomb[probability_BOMB] && level > 1) { // 生成炸弹
                            fruitName = 14;
                            fruitBOMB = true;
                            probability_BOMB = 0;
                            Fruit fruit = new Fruit(fruitName, getFruitPos(), 10, 9);
                            fruits.add(fruit);
                            // An even roll adds a second bomb in the same iteration.
                            if ((percentage % 2 == 0) && level != 1 && level != 2) {
                                Fruit fruit2 = new Fruit(fruitName, getFruitPos(), 10, 9);
                                fruits.add(fruit2);
                            }
                            continue;
                        } else if (percentage < probabilityCrazy[probability_CRAZY] && level > 0) { // 生成暴走香蕉
                            fruitName = 15;
                            fruitCRAZY = true;
                            probability_CRAZY = 0;
                            // Bananas launch from a random position 1–4 instead of the level's
                            // position.
                            Fruit fruit = new Fruit(fruitName, GCanvas.NextInt(1, 4), 10, 9);
                            fruits.add(fruit);
                            continue;
                        } else if (percentage < probabilityDouble[probability_DOUBLE] && level > 2) { // 生成双倍香蕉
                            fruitName = 16;
                            fruitDOUBLE = true;
                            probability_DOUBLE = 0;
                            Fruit fruit = new Fruit(fruitName, GCanvas.NextInt(1, 4), 10, 9);
                            fruits.add(fruit);
                            continue;
                        } else if (percentage < proDragon) { //生成红龙果
                            Fruit fruit = new Fruit(13, getFruitPos(), 10, 9);
                            fruits.add(fruit);
                            proDragon = 0;
                            continue;
                        }
                    }
                    // Tutorial 13 makes the first fruit of the wave a bomb and the rest random
                    // types.
                    if (Data.curTechID == 13 && !Data.tipStatus[13]) {
                        if (i == 0) {
                            fruitBOMB = true;
                            fruitName = 14;
                        } else {
                            fruitName = GCanvas.NextInt(0, 12);
                        }
                    }
                    Fruit fruit = new Fruit(fruitName, getFruitPos(), 10, 9);
                    if (Data.curTechID == 1) {
                        // Tutorial placements are fixed. Step 1 puts two fruits at x 200 and 280.
                        // Step 2 puts them at (140,380), (200,370) and (260,360), a rising line
                        // for one swipe.
                        fruit.setPos(i * 80 + 200, 370);
                    } else if (Data.curTechID == 2) {
                        fruit.setPos(i * 60 + 140, (1 - i) * 10 + 370);
                    } else if (Data.curTechID == 3) {
                        fruit.setPos(i * 60 + 200, -1);
                    } else if (Data.curTechID == 13
                            && !Data.tipStatus[13]) {
                        if (i == 0) {
                            fruit.setPos(270, 340);
                            // The tutorial bomb gets zero horizontal speed so it rises straight up
                            // from (270,340).
                            fruit.setSpeed(0, fruit.getSpeedY(), (byte) -1);
                        }
                    }
                    fruits.add(fruit);
                } else {
                    int percentage = GCanvas.NextInt(1, 100);
                    if (percentage < proDragon) {
                        Fruit fruit = new Fruit(13, getFruitPos(), 10, 9);
                        fruits.add(fruit);
                        proDragon = 0;
                    } else {
                        fruitName = (GCanvas.NextInt(0, levelStatus[23] == 2 ? 12 : Fruit.LevelFruit[level]));
                        // The launch position alternates by wave: odd wave numbers use 3 and even
                        // ones use 4.
                        Fruit fruit = new Fruit(fruitName, (timeWave / 10) % 2 == 1 ? 3 : 4, 10, 9);
                        fruits.add(fruit);
                        fruitName = (GCanvas.NextInt(0, levelStatus[23] == 2 ? 12 : Fruit.LevelFruit[level]));
                        Fruit fruit2 = new Fruit(fruitName, getFruitPos(), 10, 9);
                        fruits.add(fruit2);
                    }
                }
            }
            timeGroup = GCanvas.NextInt(7, 15);
            if (effectCrazyTime > 0 || gameMode == 1) {
                timeGroup = 4;
            }
        }
        if (effectCrazyTime <= 0 && gameMode != 1) {
            timeWave--;
            if (mode == 2) {// 教学提示处理
                if (level == 0) {
                    if (timeWave < 6 && fruits.size() > 0) {
                        // The tutorial hint waits until the last 6 ticks of the wave countdown and
                        // the first fruit is above y 190 or has positive speedY.
                        if (fruits.get(0).y < 190 || fruits.get(0).speedY > 0) {
                            if (!Data.tipStatus[0] && Data.curTechID == 0) {
                                setTechTip(0, (byte) 0);
                                findLineAI();
                                // The hand guide is drawn only when findLineAI returned at least
                                // as many indexes as the fruits it points between.
                                if (getMaxPointers != null && getMaxPointers.length >= 1) {
                                    setHand(fruits.get(0).x - 50, fruits.get(0).y + 50, fruits.get(0).x + 100, fruits.get(0).y - 100);
                                }
                            } else if (!Data.tipStatus[1] && Data.curTechID == 1) {
                                setTechTip(1, (byte) 0);
                                findLineAI();
                                if (getMaxPointers != null && getMaxPointers.length >= 2) {
                                    setHand(fruits.get(getMaxPointers[0]).x - 50, fruits.get(getMaxPointers[0]).y, fruits.get(getMaxPointers[1]).x + 50, fruits.get(getMaxPointers[1]).y);
                                }
                            } else if (!Data.tipStatus[2] && Data.curTechID == 2) {
                                findLineAI();
                                setTechTip(2, (byte) 0);
                                if (getMaxPointers != null && getMaxPointers.length >= 3) {
                                    setHand(fruits.get(getMaxPointers[0]).x - 60, fruits.get(getMaxPointers[0]).y + 10, fruits.get(getMaxPointers[2]).x + 60, fruits.get(getMaxPointers[2]).y - 10);
                                }
                            } else if (Data.tipStatus[4] && !Data.tipStatus[5] && Data.curTechID == 5) {
                                setTechTip(5, (byte) 0);
                            } else if (timeWave == 0 && fruitBOMB && !Data.tipStatus[13]) {//教学小心炸弹
                                setTechTip(13, (byte) 0);
                            } else if (timeWave == 0 && (Data.curTechID == 14) && !Data.tipStatus[14]) {
                                setTechTip(14, (byte) 0);
                            } else if (timeWave == 0 && (Data.curTechID == 15) && !Data.tipStatus[15]) {
                                setTechTip(15, (byte) 0);
                            }
                        }
                    }
                } else if (level == 1) {
                    if (Data.curTechID == 11 && !Data.tipStatus[11] && timeWave == 0) {
                        setTechTip(11, (byte) 0);
                    }
                }
            }
        } else {
            // Crazy mode and gameMode 1 advance waves twice as fast.
            timeWave -= 2;
        }
        // In normal play the pause before the next group counts down only while no fruit is on
        // screen. In crazy or gameMode 1 it also counts down once the last wave has fired.
        if (fruits.size() == 0) {
            timeGroup--;
        } else if (timeWave < 10) {
            if (effectCrazyTime > 0 || gameMode == 1) {
                timeGroup--;
            }
        }
    }

    public void _onTimerTick() {
        if (GCanvas.bPause) { // 游戏暂停
            return;
        }
        if (FruitCuted.FruitCuted.size() > 0) {
            if (GCanvas.actionMove) {
                // While dragging, cut score is added only once countAddScore reaches 15. On
                // release it is always added, and the release flag is consumed.
                if (countAddScore >= 15) {
                    addScore(addScoreTouch());
                }
            } else if (GCanvas.actionUp) {
                addScore(addScoreTouch());
                GCanvas.actionUp = false;
            }
        }
        // Ticks stop unless the timer is enabled, tutorial step 11 is active or the sms demo is
        // running.
        if (!enableTimer && Data.curTechID != 11 && !showSms) {
            return;
        }
        count1++;
        // count1 is wrapped to 0 before it can overflow, which keeps the modulo-30 demo timing
        // valid.
        if (count1 == Integer.MAX_VALUE) {
            count1 = 0;
        }
        switch (mode) {
            case 2:
            case 3:
            case 4:
                break;
            case 8:
                if (!showSms || smsIndex <= 0) {
                    return;
                }
                break;
            case 9:
                if (!showSms) {
                    return;
                }
                break;
            default:
                return;
        }
        // Tutorial tip 12 shows in level 0 when 150 ticks remain.
        if (level == 0 && !Data.tipStatus[12]) {
            if (time == 150) {
                setTechTip(12, (byte) 0);
            }
        }
        updateGameLogic();
        Fruit fruit;
        int i;
        for (i = 0; i < fruits.size() && i < fruits.size(); i++) { // 所有水果的物理效果
            fruit = fruits.get(i);
            fruit._onTimerTick();
            if (fruit.outTheScreen || fruit.dissected) {
                if (fruit.outTheScreen && !fruit.dissected) { // 屏幕外
                    if (fruit.fruitType == 13) {
                        cutAllDragonfruit = false;
                    } else if (fruit.fruitType == 11) {
                        cutAllStarfruit = false;
                    } else if (fruit.fruitType == 3) {
                        cutAllStrawberry = false;
                    } else if (fruit.fruitType == 15) {
                        cutAllCrazyBanana = false;
                    } else if (fruit.fruitType == 16) {
                        cutAllDoubleBanana = false;
                    } else if (fruit.fruitType == 4) {
                        cutAllWatermelon = false;
                    } else if (fruit.fruitType == 12) {
                        cutAllTomato = false;
                    } else if (fruit.fruitType <= 12) {
                        cutAllCommanFruits = false;
                    } else if (fruit.fruitType == 15 || fruit.fruitType == 16) {
                        cutAllSpecialFruits = false;
                    } else if (fruit.fruitType == 14) {
                        cutAllBombs = false;
                    }
                }
                // If the list shrank during the fruit's own tick, index i no longer exists and the
                // whole tick ends here. The cut-fruit and juice lists are then not updated this
                // tick.
                if (i >= fruits.size()) {
                    return;
                }
                fruits.remove(i);
            }
        }
        for (i = 0; i < fruitsCuted.size() && i < fruitsCuted.size(); i++) { // 所有水果的物理效果
            fruit = fruitsCuted.get(i);
            fruit._onTimerTick();
            if (fruit.outTheScreen) {
                fruitsCuted.remove(i);
            }
        }
        for (i = 0; i < fruitsJuice.size() && i < fruitsJuice.size(); i++) { // 所有果汁的效果
            // A juice entry stays until its juice, combo tip and other tip displays have all
            // ended.
            if (!fruitsJuice.get(i).showJuice && !fruitsJuice.get(i).showComboTip && !fruitsJuice.get(i).showOtherTip) {
                fruitsJuice.remove(i);
            }
        }

    }
}
