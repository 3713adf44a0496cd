package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import main.STA;

import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;
import mdpi.com.digitalcolor.pub.Triangle;

public class GameMain implements GCanvas.OnShakeListener {

    /**
     * While true, keyPress_Play ignores input and useBlade leaves its counters alone.
     */
    public static boolean showSms = false;

    public static byte GType;
    public static int count1;
    private int time;
    public static boolean enableTimer;
    public static int mode;
    private static int scoreDouble;
    private static int countTechTip;
    private static int scoreShowDouble = 0;// 双倍显示点数
    public static int effectCrazyTime = 0;// 效果：狂暴
    public static int effectIceTime = 0;// 效果：冰冻
    public static int effectDoubleTime = 0;// 效果：双倍
    private static int countDoubleEffect;// 效果：双倍(附加)
    private static int timeGroup;
    public static int[] bladeNum;
    public static byte bladeType;
    public static int level;
    private int[] getMaxPointers = null;
    private boolean cutBomb = false;
    int countBladeWuYing = -1;
    private FruitList fruits = new FruitList(11, 10);
    private FruitList fruitsCuted = new FruitList(11, 10);
    private FruitList fruitsCuting = new FruitList(11, 10);
    private FruitList fruitsJuice = new FruitList(11, 10);
    private BladeList bladeTable = new BladeList(11, 10);
    private int iCountAK;

    private void updateCutLogic(boolean fruitCut) {
        if (getMaxPointers == null) {
            return;
        }
        if (effectIceTime > 0) {
            // Keeps the largest number of fruits cut in one stroke while ice is active.
            comboNumWhenIce = Math.max(comboNumWhenIce, getMaxPointers.length);
        }
        // The thresholds add up: cutting 7 at once sets the five, six and seven flags together.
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
        int i = 0;
        // Stops at the first pointer that is not below fruits.size(), so any pointers after it are
        // skipped as well.
        for (; i < getMaxPointers.length && getMaxPointers[i] < fruits.size(); i++) {
            fruitsCuting.add(fruits.get(getMaxPointers[i]));
            fruitsJuice.add(fruits.get(getMaxPointers[i]));
            fruits.get(getMaxPointers[i]).cutFruit();

            if (!fruitCut && !cutBomb && comboTip >= 3) {
                // The combo tip goes on the middle fruit of the stroke. With comboTip 5 it appears
                // on the fruit at i == 2. It only shows for combos of 3 or more, when fruitCut is
                // false and no bomb was hit.
                if (i == comboTip / 2) {
                    fruits.get(getMaxPointers[i])
                            .startComboTip(comboTip, comboScore);
                }
            }

            // Left half: it starts 5..15 px left of the fruit and gets a negative x speed of twice
            // NextInt(4, 8). The vertical speed is half of speedAI, with its sign flipped when
            // GType is 1. The last argument 0 marks the left half.
            Fruit fruitTemp = new Fruit(fruits.get(getMaxPointers[i]).fruitType,
                    // 位置
                    fruits.get(getMaxPointers[i]).x - GCanvas.NextInt(5, 15),
                    fruits.get(getMaxPointers[i]).y,
                    // 速度
                    -GCanvas.NextInt(4, 8) * 2,
                    GType != 1 ? Fruit.speedAI[fruits
                            .get(getMaxPointers[i]).fruitType] / 2 : -Fruit.speedAI[fruits
                            .get(getMaxPointers[i]).fruitType] / 2,
                    fruits.get(getMaxPointers[i]).speedA, (byte) 0);
            // Right half: this mirrors the left half with a positive offset and x speed, and is
            // marked 1.
            Fruit furitTemp1 = new Fruit(fruits.get(getMaxPointers[i]).fruitType,
                    // 位置
                    fruits.get(getMaxPointers[i]).x + GCanvas.NextInt(5, 15),
                    fruits.get(getMaxPointers[i]).y,
                    // 速度
                    GCanvas.NextInt(4, 8) * 2,
                    GType != 1 ? Fruit.speedAI[fruits
                            .get(getMaxPointers[i]).fruitType] / 2 : -Fruit.speedAI[fruits
                            .get(getMaxPointers[i]).fruitType] / 2,
                    fruits.get(getMaxPointers[i]).speedA, (byte) 1);
            fruitsCuted.add(fruitTemp);
            fruitsCuted.add(furitTemp1);
        }
        // A bomb wipes every whole fruit and every falling half, ends the combo, and cuts any
        // remaining crazy or double time to at most 5. It then picks a random delay before the
        // next group.
        if (cutBomb) {
            fruits.clear();
            fruitsCuted.clear();
            resetCombo(true);
            effectCrazyTime = Math.min(effectCrazyTime, 5);
            effectDoubleTime = Math.min(effectDoubleTime, 5);
            timeGroup = GCanvas.NextInt(7, 15);// 随机时间
            cutBomb = false;
            FruitCuted.FruitCuted.clear();
        }
        updateFruits();
        if (Data.tipStatus[3] == false && Data.curTechID == 3) {
            setTechTip(3, (byte) 2);
        } else if (Data.tipStatus[4] == false && Data.curTechID == 4) {
            setTechTip(4, (byte) 2);
        }
    }

    private boolean cutFiveFruits;
    private boolean cutSixFruits;
    private boolean cutSevenFruits;
    private boolean cutEightFruits;
    private boolean cutNineFruits;
    private boolean cutTenFruits;
    private int useFire;
    private int useIce;
    private boolean useWuYing;
    private int comboNumWhenIce;
    private int comboScore;
    private int comboTip;

    /**
     * Use counters only grow while no SMS dialog is open.
     */
    private void useBlade(byte Blade) {
        bladeType = Blade;
        if (!showSms) {
            if (bladeType == 2) {
                useWuYing = true;
            } else if (bladeType == 3) {
                useIce++;
            } else if (bladeType == 1) {
                useFire++;
            }
        }
    }

    public int smsStatus;
    public static int smsIndex;
    public static boolean isShowSmsWait;
    private String[] techTip;
    private int temp;
    private int countCharacter;
    int smsH;
    boolean smsHasLB;
    boolean smsHasRB;

    /**
     * Status 0 is the offer dialog, 1 sends, 2 is the first sent message, 3 is failure and 4 is
     * success. The key press is overwritten first, so it no longer matches -6 or -7 when the
     * dialog checks it.
     */
    public void setSms(int status, int index) {
        GCanvas.iKeyPress = 268435455;
        Sound.stop();
        showSms = true;
        smsStatus = status;
        smsIndex = index;
        enableTimer = false;
        if (mode == 9) {
            // In mode 9 the timer is raised to 10 when it has run out.
            time = time <= 0 ? 10 : time;
            Res.binAk = Res.getBin(Res.binAk, "ak", 17);
            Res.binFruitJuice = Res.getBin(Res.binFruitJuice, "fruitjuice", 200);
        }
        String SMS_Str = "";
        switch (smsStatus) {
            case 4:
                SMS_Str = "";
                switch (smsIndex) {
                    case 0:
                        SMS_Str = "恭喜您，购买成功！已转为完整版本，并获赠5把无影刀。";
                        GSPlay.isActived = true;
                        bladeNum[1] += 5;
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Index 1..3 maps to bladeNum[0..2]. The same index picks 火, 无 or 冰 for
                        // the name.
                        bladeNum[smsIndex - 1] = 10000;
                        SMS_Str = "恭喜您，"
                                + (smsIndex == 1 ? "火" : (smsIndex == 2 ? "无"
                                : (smsIndex == 3 ? "冰" : "")))
                                + "影刀工坊建造成功。";
                        break;

                    default:
                        break;
                }
                setSmsAlpha(SMS_Str);
                Sound.playMusic(R.raw.bgm_long);
                saveGame();
                break;
            case 3:
                SMS_Str = "短信发送失败。";
                setSmsAlpha(SMS_Str);
                break;
            case 2:
                SMS_Str = "发送成功，已发送1条，还需发送1条，2元/条（不含通信费）。";
                setSmsAlpha(SMS_Str);
                saveGame();
                break;
            case 0:
                if (Res.binSms == null) {
                    Res.binSms = Res.getBin(Res.binSms, "sms", 14);
                }
                switch (smsIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        iCountAK = 1000;
                        // Saved so that closeSmsAlpha can restore the timer when the dialog
                        // closes.
                        timePause = time;
                        SMS_Str = C.smsIntro[smsIndex];
                        setSmsAlpha(SMS_Str);
                        gs.marqueenX = 460;
                        break;

                    default:
                        break;
                }
                break;
            case 1:
                STA.sta.sendSMS();
                break;
            default:
                break;
        }
    }

    public void setSmsOAS() {
        GCanvas.enableSysPause(false);
        switch (smsIndex) {
            case 0:
                showSms = false;
                isShowSmsWait = true;
                Sound.stop();
                break;

            default:
                break;
        }
    }

    /**
     * Grants the same items as the status 4 branch of setSms, but shows no message.
     */
    public void doSmsResult(int iRes) {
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

            default:
                break;
        }
        saveGame();
    }

    public void setSmsAlpha(String str) {
        GCanvas.g.setFont(GCanvas.font_Small);
        techTip = Text.splitString(str, "|", 460);
        // Each line takes 26 px, so 3 lines give smsH 78.
        smsH = techTip.length * (20 + 6);
        smsHasLB = false;
        smsHasRB = false;
        switch (smsStatus) {
            case 4:
                smsHasRB = true;
                break;
            case 3://发送失败
            case 2://发送成功
            case 0://object对话框
                smsHasLB = true;
                smsHasRB = true;
                break;
            default:
                break;
        }
    }

    public void drawSmsAlpha(Graphics g) {
        GCanvas.ClearBtnAre();
        if (showSms) {
            switch (smsStatus) {
                case 0://object对话框
                    int w = 460;
                    int h = 280;
                    int y = 20 - 5;
                    drawTechBox(g, y, w, h);
                    // Image index is smsIndex + 4, plus 3 in mode 2 for indexes above 0. Index 2
                    // in mode 2 loads 9.
                    Res.binSms.loadRawTemp((smsIndex + 4)
                            + ((mode == 2 && smsIndex > 0) ? 3 : 0));
                    g.drawImage(Res.binSms.imgImageTemp, 240, 45, Graphics.TOP | Graphics.HCENTER);

                    Res.binSms.loadRawTemp(3);
                    g.drawImage(Res.binSms.imgImageTemp, 460 + 5,
                            20, Graphics.HCENTER | Graphics.VCENTER);
                    GCanvas.AddBtnAndRemoveOld(-7, 445,
                            0, 40, 40);
                    if (smsIndex == 0) {
                        Res.binSms.loadRawTemp(1);
                        g.drawImage(Res.binSms.imgImageTemp, 240, 115, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        // One frame is drawn four times around (240, 155), with transforms 1..3 on
                        // the copies. Its rotation steps through countArr every 3 frames.
                        Res.binSms.loadRawTemp(0, (byte) (-1),
                                GSPlay.countArr[(count1 / 3) % 4] * 50);
                        g.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.BOTTOM | Graphics.RIGHT);
                        Functions.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.BOTTOM | Graphics.LEFT, 2);
                        Functions.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.TOP | Graphics.LEFT, 3);
                        Functions.drawImage(Res.binSms.imgImageTemp, 240, 155,
                                Graphics.TOP | Graphics.RIGHT, 1);
                        // Index 1, 2 and 3 load images 4, 7 and 10.
                        Res.binDaochang
                                .loadRawTemp((smsIndex - 1) * 3 + 4);
                        g.drawImage(Res.binDaochang.imgImageTemp, 240, 155 - 20,
                                Graphics.TOP | Graphics.HCENTER);

                        Res.binSms.loadRawTemp(2);
                        g.drawImage(Res.binSms.imgImageTemp, 240, 205,
                                Graphics.TOP | Graphics.HCENTER);
                    }
                    // count1 % 8 < 4 switches between images 12 and 11 and moves them down 2 px,
                    // every 4 frames.
                    Res.binSms.loadRawTemp(11 + (count1 % 8 < 4 ? 1 : 0));
                    g.drawImage(Res.binSms.imgImageTemp, 240,
                            257 + (count1 % 8 < 4 ? 0 : 2),
                            Graphics.HCENTER| Graphics.VCENTER);
                    // The -6 hit area matches the image just drawn, centered on (240, 257).
                    GCanvas.AddBtnAndRemoveOld(-6,
                            240 - Res.binSms.imgImageTemp.getWidth() / 2,
                            257 - Res.binSms.imgImageTemp.getHeight() / 2,
                            Res.binSms.imgImageTemp.getWidth(),
                            Res.binSms.imgImageTemp.getHeight());
                    Res.binSms.loadRawTemp(11 + 2);
                    g.drawImage(Res.binSms.imgImageTemp, 240,
                            257 + (count1 % 8 < 4 ? 0 : 2),
                            Graphics.HCENTER | Graphics.VCENTER);
                    Res.binComman.loadRawTemp(10);
                    g.drawImage(Res.binComman.imgImageTemp, 312,
                            257 + (count1 % 8 < 4 ? 0 : 2),
                            Graphics.TOP | Graphics.LEFT);
                    for (int i = 0; i < techTip.length; i++) {
                        String str = techTip[i];
                        if (smsStatus == 1) {
                            str = "发送中..."
                                    + (count1 / 5 % 3 == 0 ? "."
                                    : (count1 / 5 % 3 == 1 ? ".." : ""));
                        }
                        Text.drawDCStr(GCanvas.font_Small, g, str, 240,
                                (g.getFont().getHeight() + 5) * i + 20,
                                Graphics.TOP | Graphics.HCENTER, 0xAB5D22, 0);
                    }

                    break;

                default:
                    // The box is centered on y 160 unless smsH exceeds 248, in which case it
                    // starts at the top. smsH 78 gives y 116 and height 88.
                    drawTechBox(g, smsH > 248 ? 0 : (160 - (smsH + 10) / 2),
                            440, smsH + 10);
                    g.setColor(0xffffff);
                    y = smsH > 248 ? 2 : 160 - smsH / 2;
                    for (int i = 0; i < techTip.length; i++) {
                        String str = techTip[i];
                        if (smsStatus == 1) {
                            str = "发送中..."
                                    + (count1 / 5 % 3 == 0 ? "."
                                    : (count1 / 5 % 3 == 1 ? ".." : ""));
                        }
                        Text.drawDCStr(
                                GCanvas.font_Small,
                                g,
                                str,
                                techTip.length == 1 ? 240 : 25,
                                y,
                                techTip.length == 1 ? Graphics.HCENTER | Graphics.TOP
                                        : Graphics.LEFT | Graphics.TOP, 0xffffff, 0);
                        y += (6 + 20);
                    }

                    // The whole screen acts as button -6, so any tap counts as that key.
                    GCanvas.AddBtnAndRemoveOld(-6, 0, 0, 480, 320);
                    break;

            }

            switch (smsStatus) {
                case 3://发送失败
                    if (GCanvas.iKeyPress == -6) {
                        closeSmsAlpha();
                        Sound.loopMusic(R.raw.bgm_long);
                        GCanvas.enableSysPause(true);
                    }
                    break;
                case 2://发送成功
                    if (GCanvas.iKeyPress == -6) {
                        // After the first message, -6 sends again through status 1.
                        setSms(1, smsIndex);
                    } else if (GCanvas.iKeyPress == -7) {
                        closeSmsAlpha();
                        Sound.loopMusic(R.raw.bgm_long);
                        GCanvas.enableSysPause(true);
                    }
                    break;
                case 0://object对话框
                    int iKeyTemp = GCanvas.iKeyPress;
                    if (iKeyTemp == -6) {
                        setSms(1, smsIndex);
                    } else if (iKeyTemp == -7) {
                        closeSmsAlpha();
                        Sound.loopMusic(R.raw.bgm_long);
                        GCanvas.enableSysPause(true);
                    }
                    break;
                case 4:
                    // Status 4 closes only on -6 or -7. It also empties bladeTable.
                    if (!(GCanvas.iKeyPress == -6 || GCanvas.iKeyPress == -7)) {
                        break;
                    }
                    if (bladeTable != null) {
                        bladeTable.clear();
                    }
                    closeSmsAlpha();
                    Sound.loopMusic(R.raw.bgm_long);
                    GCanvas.enableSysPause(true);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * binSms is disposed and set to null here. setSms status 0 reloads it, which drawSmsAlpha case
     * 0 relies on.
     */
    public void closeSmsAlpha() {
        showSms = false;
        enableTimer = true;
        time = timePause;
        Res.binSms.dispose(true);
        Res.binSms = null;
    }

    private int timePause;

    /**
     * Counts fruits of type 14. Returns 0 when the list is empty.
     */
    private int getBombNum() {
        int num = 0;
        if (fruits.size() > 0) {
            for (int i = 0; i < fruits.size(); i++) {
                if (fruits.get(i).fruitType == 14) {
                    num++;
                }
            }
            return num;
        }
        return num;
    }

    public void keyPress_Play() {
        // Returns come in priority order: a type-0 tech tip, unfinished tutorial tips, the Info
        // dialog, the SMS dialog, then the character countdown. Only after all of them are the -7
        // and -6 keys handled.
        if (Data.showTip && Data.curTechType == 0) {
            if (countTechTip > 5) {
                switch (GCanvas.iKeyPress) {
                    case 52:
                    case 116:
                        if (Data.curTechID == 11) {
                            // The tip's blade cut needs at least one fruit. On an empty list a
                            // message is shown instead.
                            if (fruits.size() > 0) {
                                useBlade((byte) 2);
                                fruits.get(0).startOtherTip(5);
                                doCut(false);
                                closeTechTip();
                                setTechTip(Data.curTechID, (byte) 1);
                            } else {
                                startGameTip("目前无水果可切");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            return;
        }
        // && binds tighter than ||, so level == 0 only applies to the first clause. Tips 5, 13 and
        // 11 block input at any level while unfinished.
        if (level == 0 && Data.curTechID < 3
                && !Data.tipStatus[Data.curTechID]
                || (Data.curTechID == 5 && !Data.tipStatus[Data.curTechID])
                || (Data.curTechID == 13 && !Data.tipStatus[13]||
            (Data.curTechID == 11 && !Data.tipStatus[11]))) {
            return;
        }
        if (Info.isShown()) {
            if (Info.isKeyYes()) {
                Info.clearKey();
            }
            return;
        }
        if (showSms) {
            return;
        }
        if (countCharacter >= 0) {
            return;
        }
        switch (GCanvas.iKeyPress) {
            case -7:
                if (isDaochangAvailable()) {
                    setMode(8);
                }
                break;
            case -6:
                if (Data.showTip) {
                    return;
                }
                if (Info.isShown()) {
                    return;
                }
                setMode(7);
                break;
            default:
                break;
        }
    }

    public void keyPress_TEST_AI() {
    }

    /**
     * Removing at i moves the next element into i, and the loop then steps past it. The second
     * pass picks up fruits missed that way.
     */
    public void updateFruits() {
        int i = 0;
        for (i = 0; i < fruits.size(); i++) {
            if (fruits.get(i).dissected) {
                fruits.remove(i);
            }
        }
        for (i = 0; i < fruits.size(); i++) {
            if (fruits.get(i).dissected) {
                fruits.remove(i);
            }
        }
    }

    int y;
    int countBlade;
    int startX;
    int startY;
    int endX;
    int endY;
    int bladeMinLen;
    int bladeWidth;
    public static int tempTriangle;
    GSPlay gs;

    /**
     * For blade types other than 2, getMaxPointers must be non-null and non-empty, with indexes
     * valid in fruits.
     */
    public void startBlade() {
        countBlade = 5;
        if (bladeType == 2) {
            countBladeWuYing = 0;
            tempTriangle = 0;
            bladeWidth = 12 + 4;
            fruitsCuting.clear();
        } else {
            bladeWidth = 8;
            tempTriangle = GCanvas.NextInt(1, 360);
            startX = endX = fruits.get(getMaxPointers[0]).x;
            startY = endY = fruits.get(getMaxPointers[0]).y;
            if (getMaxPointers.length == 1) {
                // a single fruit: blade passes through it at a random angle
                int[] temp = Tools.getArcXY(startX, startY,
                        bladeMinLen + 20, Triangle.get0_359Angle(tempTriangle));
                startX = temp[0];
                startY = temp[1];
                // Mirrors the start point through the fruit, so the fruit sits at the midpoint of
                // the stroke. With center 100 and start 60, end is 140.
                endX = endX - startX + endX;
                endY = endY - startY + endY;
            } else if (getMaxPointers.length >= 2) {
                startX = fruits.get(getMaxPointers[0]).x;
                startY = fruits.get(getMaxPointers[0]).y;
                endX = fruits.get(getMaxPointers[getMaxPointers.length - 1]).x;
                endY = fruits.get(getMaxPointers[getMaxPointers.length - 1]).y;
                // Screen y grows downward, so the y difference is negated for the angle. Both ends
                // are then pushed out by bladeMinLen along that angle.
                tempTriangle = Triangle.atan(endX - startX, startY - endY);
                startX -= Triangle.getCos(tempTriangle, bladeMinLen);
                startY += Triangle.getSin(tempTriangle, bladeMinLen);
                endX += Triangle.getCos(tempTriangle, bladeMinLen);
                endY -= Triangle.getSin(tempTriangle, bladeMinLen);
            }
            fruitsCuting.clear();
            // An extra Blade is only added when NextInt(1, 100) returns below 20.
            if (GCanvas.NextInt(1, 100) < 20) {
                Blade b = new Blade(startX, startY, endX, endY, 6, tempTriangle);
                bladeTable.add(b);
            }
        }
    }

    /**
     * Assumes a 480x320 screen split into thirds at 160 and 320. Horizontal speed is scaled by
     * 480/320; for example, speedAI 10 gives 15. A fruit above the screen falls and one below it
     * rises. When y is exactly 320 the last branch runs, and speed[0] stays 0 from array creation.
     */
    private int[] initAISpeedX(int fruitType, int x, int y) {
        int[] speed = new int[2];
        if (y < 0) {
            if (x < 160) {
                speed[0] = Fruit.speedAI[fruitType];
            } else if (x > 160 * 2) {
                speed[0] = -Fruit.speedAI[fruitType] * 480 / 320;
            } else {
                speed[0] = 0;
            }
            speed[1] = Fruit.speedAI[fruitType];
        } else if (y > 320) {
            if (x < 160) {
                speed[0] = Fruit.speedAI[fruitType] * 480 / 320;
            } else if (x > 160 * 2) {
                speed[0] = -Fruit.speedAI[fruitType] * 480 / 320;
            } else {
                speed[0] = 0;
            }
            speed[1] = -Fruit.speedAI[fruitType];
        } else if (y < 320) {
            if (x < 240) {
                speed[0] = Fruit.speedAI[fruitType] * 480 / 320;
            } else {
                speed[0] = -Fruit.speedAI[fruitType] * 480 / 320;
            }
            speed[1] = -Fruit.speedAI[fruitType];
        } else {
            speed[1] = 0;
        }
        return speed;
    }

    /**
     * Crazy time stacks 45 per call, and the group timer is reset to 0.
     */
    public static void startCRAZY() {
        effectCrazyTime += 45;
        timeGroup = 0;
    }

    public void startICE() {
        // Ice does not stack: every call sets the time back to 150.
        effectIceTime = 150;
        Sound.playShortSound(R.raw.se_ice_freeze);
    }

    public static void startDOUBLE() {
        // The double score only resets when no double effect is running, so a refresh keeps the
        // points already counted.
        if (effectDoubleTime == 0) {
            scoreDouble = 0;
            scoreShowDouble = 0;
        }
        effectDoubleTime += 150;
        countDoubleEffect = 0;
    }
}
