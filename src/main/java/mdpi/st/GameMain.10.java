package mdpi.st;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;
import mdpi.com.digitalcolor.pub.Triangle;

public class GameMain implements GCanvas.OnShakeListener {
    public static int[] bladeNum;
    public static int mode = 0;
    public static int level;
    public static boolean isShowSmsWait = false;
    public static boolean showSms = false;
    public static boolean enableTimer = false;
    private static int countTechTip;
    public static int scoreHigh = 0;
    public static int count1;
    int bombIndex;
    private String[] techTip;
    private byte[] data = new byte[2];
    private String dataKey;
    private int life;
    private int score = 0;
    private int scoreTotal = 0;
    private int scoreShow = 0;
    private int scoreCommon = 0;
    private byte gameMode = 0;
    private boolean cutBombThisStage = false; //该关是否切中了炸弹
    private int time;
    private FruitList fruits = new FruitList(11, 10);
    private int countDaoChangBt;
    int iCountResult;
    private int countCharacter;
    private Text levelIntroText;
    private int levelIntroX, levelIntroY;
    private int countLevel;
    private int countSpeak;
    int w;
    private int temp;
    private int useIce, useFire;
    private boolean useWuYing; //是否使用了无影刀

    /**
     * Returns {item kind, amount}. The kind pool widens with level: before 7 it is always 2, 7..12
     * picks 2 or 3 evenly, 13 and up picks 2, 3 or 1 by thirds. The amount is 3, 6 or 9 by level
     * band; for example, level 8 gives {2 or 3, 6}. Levels outside 0..23 get {0, 0}.
     */
    private int[] getBonus(int level) {
        int[] temp;
        if (level >= 0 && level <= 23) {
            temp = new int[2];
            //如何物品
            if (level < 7) {
                temp[0] = 2;
            } else if (level < 13) {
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
            //奖励方式
            if (level < 6) {
                temp[1] = 1;
            } else if (level < 12) {
                temp[1] = 2;
            } else {
                temp[1] = 3;
            }
            temp[1] *= 3;
        } else {
            temp = new int[2];
        }
        return temp;
    }

    /**
     * iCountResult drives this screen frame by frame: 1..6 slides the panel and box in, 7..9
     * slides the button in, 10 counts the score up, and 11 onward holds the final layout.
     */
    public void drawResultFight(Graphics g) {
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        Res.binResult.loadRawTemp(17);
        g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);
        int y1 = 180;
        int mHeight;
        // At frame 15 the box sits 2 px lower than on every other frame.
        if (iCountResult == 15) {
            mHeight = 93;
        } else {
            mHeight = 91;
        }
        if (iCountResult <= 6) {
            Res.binResult.loadRawTemp(1);
            // The vertical offset runs from 0 at frame 1 to the full image height at frame 6.
            g.drawImage(Res.binResult.imgImageTemp, 480, Res.binResult.imgImageTemp.getHeight() * (iCountResult - 1) / 5, 40);
            drawResultBox(g, 240, 320 - (320 - mHeight) * (iCountResult - 1) / 5);
        } else if (iCountResult <= 9) {
            Res.binResult.loadRawTemp(1);
            g.drawImage(Res.binResult.imgImageTemp, 480, Res.binResult.imgImageTemp.getHeight(), 40);
            Res.binResult.loadRawTemp(10);
            // The high score is centred on x = 185 at 19 px per digit.
            int w = (scoreHigh + "").length() * 19;
            drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
            drawResultBox(g, 240, 320 - (320 - mHeight));
            Res.binSetting.loadRawTemp(16);
            // The button x goes from width + 480 at frame 6 to exactly 480 at frame 9, so it ends
            // flush with the right edge.
            g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth() + 480 - Res.binSetting.imgImageTemp.getWidth() * (iCountResult - 6) / 3, 320, 40);
        } else {
            Res.binResult.loadRawTemp(1);
            g.drawImage(Res.binResult.imgImageTemp, 480, Res.binResult.imgImageTemp.getHeight(), 40);
            if (iCountResult == 27) {
                scoreHigh = scoreTotal;
                GCanvas.writeRMSValue(scoreHigh, 100, 0);
                GCanvas.SaveRMS();
            } else {
                Res.binResult.loadRawTemp(10);
                int w = (scoreHigh + "").length() * 19;
                drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 185 - w / 2, 44, 20);
            }
            drawResultBox(g, 240, 320 - (320 - mHeight));
            Res.binSetting.loadRawTemp(16);
            g.drawImage(Res.binSetting.imgImageTemp, 480, 320, 40);
        }
        if (iCountResult >= 10) {
            Res.binResult.loadRawTemp(11);
            // The width comes from scoreTotal, not scoreShow, so the counting number stays centred
            // on its final width and does not shift as digits are added.
            int w = (scoreTotal + "").length() * 24;
            drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10, 0, 240 - w / 2, y1, 20);
            Res.binFight.loadRawTemp(9);
            Functions.drawPartImage(Res.binFight.imgImageTemp, 240, 130, 0, Res.binFight.imgImageTemp.getHeight() * 2 / 4, Res.binFight.imgImageTemp.getWidth(), Res.binFight.imgImageTemp.getHeight() / 4, 17);
        }
        if (iCountResult < 10) {
            iCountResult++;
        } else if (iCountResult == 10) {
            // The counter holds at 10 until the shown score reaches the total, rising 10 per frame
            // and capped so it never overshoots.
            if (scoreShow >= scoreTotal) {
                iCountResult++;
                scoreShow = scoreTotal;
            } else {
                scoreShow += 10;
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
        // The counter wraps back to 58 before it can overflow, so it stays in the ">= 58" range.
        if (iCountResult == 2147483646) {
            iCountResult = 58;
        }
        if (iCountResult >= 58) {
            int iKeyPress = GCanvas.iKeyPress;
        }

    }

    public void upload() {
        Sound.stop();
        // The first byte is the level counted from 1.
        data[0] = (byte) (level + 1);
        // The second byte is a bit set. Bit 0 is always on, fire adds bit 1, the shadow blade adds
        // bit 2 and ice adds bit 3. For example, fire plus ice gives 3 | 8 = 11. The fire step
        // assigns rather than ORs, so it must stay first.
        byte temp = 1;
        if (useFire > 0) {
            temp = (byte) (1 + 2);
        }
        if (useWuYing) {
            temp = (byte) (temp | (1 << 2));
        }
        if (useIce > 0) {
            temp = (byte) (temp | (1 << 3));
        }
        System.out.println("传积分当前关level == " + level + ",temp ============= " + temp);
        data[1] = temp;
        // Built with the platform default charset from these two bytes.
        dataKey = new String(data);
    }

    public void _paint(Graphics g) {
        GCanvas.clearScreen(0);

        // The SMS wait screen replaces everything. The SMS overlay still ticks the game timer
        // underneath.
        if (isShowSmsWait) {
            drawSmsWait();
        } else {
            if (showSms) {
                drawGameSms(g);
                _onTimerTick();
                drawSmsAlpha(g);
            } else {
                switch (mode) {
                    case 1: //加载图片
                        paintLoading();
                        break;
                    case 2://游戏中
                    case 3://游戏中
                        drawGame(g);
                        // The timer only advances while a game is being played.
                        _onTimerTick();
                        break;
                    case 4://准备
                        drawReady(g);
                        break;
                    case 5://奖励
                        drawBonus(g);
                        break;
                    case 6://结算
                        drawResult(g);
                        break;
                    case 7:// 菜单
                        drawGameMenu(g);
                        break;
                    case 8:// 道场bt
                        drawDaochang(g);
                        break;
                    case 9: //到选关界面
                        drawSelectLevel(g);
                        break;
                    case 10: //通关结算界面
                        drawCompleted(g);
                        break;
                    case 11: //开场剧情界面
                        drawStartStory(g);
                        break;
                }
                // The tip overlay is drawn after the mode screen so it appears on top. A tech tip
                // and a character tip never show together.
                if (Data.showTip) {
                    drawTechTip(g);
                } else {
                    drawCharacterTip(g);
                }
            }


        }

    }

    private void startCharacterTip(String str) {
        // Requests made while a tip is still playing are dropped, not queued.
        if (countCharacter < 0) { //上一个播完了才能下一个
            countCharacter = 60;
            if (levelIntroText == null) {
                levelIntroText = new Text();
            }
            levelIntroText.setText(str);
            levelIntroText.setScrollWidth(0);
            levelIntroText.splitByRect(433, 54);
        }
    }

    public void setTechTip(int tipID, byte tipType) {
        // Replaces any pending key code so that the press that opened the tip does not match the
        // dismiss keys in drawCharacterTip.
        GCanvas.iKeyPress = 268435455;
        countTechTip = 0;
        Data.curTechID = tipID;
        Data.curTechType = tipType;
        Data.showTip = true;
        if (tipType == 0) {
            // Type 0 tips show only once. Tip 12 is never marked as seen, so it repeats.
            if (!Data.tipStatus[tipID]) {
                if (Data.curTechID != 12) {
                    Data.tipStatus[tipID] = true;
                }
                enableTimer = false;
                switch (tipID) {
                    case 0: //操作提示
                        techTip = Text.splitString("本手机对划屏操作响应生涩|所以手指$无须$划过屏幕上的水果|$因地制宜，玩法不变，乐趣多多哟！$ ", "|", 475);
                        break;
                    case 1: //简单道场玩法介绍
                        techTip = Text.splitString("点击屏幕$任意区域$即可$挥刀$", "|", 475);
                        break;
                    case 2: //困难道场玩法介绍
                        techTip = Text.splitString("只需$点击$屏幕$任意区域$|游戏会$自动选择$当前$最佳方向$挥刀", "|", 475);
                        break;
                    case 3:
                        techTip = Text.splitString("清零前切出3次连环命中即可形成1次出击", "|", 430);
                        // Seeing tip 3 also marks tip 4 as seen, so its follow-up is skipped.
                        Data.tipStatus[4] = true;
                        break;
                    case 5:
                        Data.tipStatus[13] = true;
                        Data.tipStatus[14] = true;
                        Data.tipStatus[15] = true;
                        break;
                    case 6:
                        techTip = Text.splitString("疯狂水果阵来喽~", "|", 430);
                        break;
                    case 7:
                        countDaoChangBt++;
                        break;
                    case 13:
                        // If several bombs are present, the last one in the list is kept.
                        for (int i = 0; i < fruits.size(); i++) {
                            if (fruits.get(i).fruitType == 14) {
                                bombIndex = i;
                            }
                        }
                        techTip = Text.splitString("如果恰好在最多水果的直线上就会引爆，误切3个炸弹游戏失败", "|", 430);
                        break;
                }
            }
        } else if (tipType == 1) {
            // Type 1 tips keep the game timer running and last 30 frames.
            enableTimer = true;
            countTechTip = 30;
            switch (Data.curTechID) {
                case 11:
                    techTip = Text.splitString("切爆所有水果", "|", 430);
                    break;
            }
        } else if (tipType == 2) {
            // Type 2 tips are always marked as seen and start the 60-frame character animation.
            Data.tipStatus[tipID] = true;
            enableTimer = false;
            countCharacter = 60;
            //开场提示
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
                case 15: //空挥刀
                    startHit(0);
                    if (levelIntroText == null) {
                        levelIntroText = new Text();
                    }
                    levelIntroText.setText("没有水果时的@空挥刀@，会使@冷却槽@满格@过热@，导致短暂时间内无法操作，所以要掌握好@挥刀的节奏@，不要闭着眼睛狂按哦。");
                    levelIntroText.setScrollWidth(0);
                    levelIntroText.splitByRect(433, 54);
                    break;
            }
        }
    }

    private void closeTechTip() {
        Data.showTip = false;
        enableTimer = true;
        countCharacter = -1; //关闭段子
        GSPlay.clearTouchEvent();
    }

    private void drawTechBox(Graphics g, int y, int w, int h) {
        if (showSms) {

        }
        Functions.fillRect(240 - w / 2, y, w, h, 0, 60);
        g.setColor(0x3e2918);
        g.drawRect(240 - w / 2 - 1, y - 1, w + 2, h + 2);
    }

    private void drawTechVirLine(Graphics g, int x, int y, int w) {
        Res.binUI.loadRawTemp(58);
        // The dashes blink, drawn for 2 frames and hidden for 2, driven by countTechTip.
        if ((countTechTip / 2) % 2 == 0) {
            for (int i = 0; i < w / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
                g.drawImage(Res.binUI.imgImageTemp, x + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y, 20);
            }
        }
    }

    private void drawTechVirLine(Graphics g, int x0, int y0, int x1, int y1) {
        // The endpoints are swapped so x0 <= x1 and the loop count is never negative. When x0 ==
        // x1 the count is 0, so the slope division inside the loop is never reached.
        if (x0 > x1) {
            int tempx = x0;
            int tempy = y0;
            x0 = x1;
            y0 = y1;
            x1 = tempx;
            y1 = tempy;
        }
        int degree = Triangle.atan(x0 - x1, y1 - y0);
        Res.binUI.loadRawTemp(58);
        if ((countTechTip / 2) % 2 == 0) {
            for (int i = 0; i < (x1 - x0) / (Res.binUI.imgImageTemp.getWidth() + 3); i++) {
                g.drawRotateImage(Res.binUI.imgImageTemp, x0 + (Res.binUI.imgImageTemp.getWidth() + 3) * i, y0 - (Res.binUI.imgImageTemp.getWidth() + 3) * (y0 - y1) / (x1 - x0) * i, degree, false);
            }
        }
    }

    private void drawCharacterTip(Graphics g) {
        if (countCharacter >= 0) {
            // countCharacter 60..57 slides the character in over 4 frames. At 60 x is 475, and at
            // 57 x is 409.
            if (countCharacter > 56) { //scale变长
                drawSimpleGroup(497 - (60 - countCharacter + 1) * 22, 270, 0, 125);
                Res.binResult.loadRawTemp(16);
                g.drawImage(Res.binResult.imgImageTemp, 240, Res.binResult.imgImageTemp.getHeight() * (countCharacter - 60 + 4) / 4 + 320, 33);
            } else if (countCharacter > 4) { //显示内容
                GCanvas.AddBtnAndRemoveOld(55, levelIntroX, levelIntroY, 433, 54);
                countSpeak++;
                if (countSpeak == 2147483646) {
                    countSpeak = 10;
                }
                int i1 = 0;
                // The mouth animation, an offset of 0..2 from countLevel, plays only during the
                // first 10 frames of speech. The wrap at line 400 resets to 10 so it does not
                // replay.
                if (countSpeak < 10) {
                    i1 = countLevel % 3;
                }
                i1 += 125;
                drawSimpleGroup(410, 270, 0, i1);
                Res.binResult.loadRawTemp(16);
                g.drawImage(Res.binResult.imgImageTemp, 240, 320, 33);
                levelIntroText.drawText(levelIntroX, levelIntroY, 1, 20);
                count1++;
                if (count1 == 2147483646) {
                    count1 = 0;
                }
                drawPressFive(g, 480, 320, 40);
                // Input is ignored for the first frames of the content, so the tap that opened the
                // tip does not skip it.
                if (countCharacter < 55) {
                    if (GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || GCanvas.iKeyPress == -5 || GCanvas.actionDown || GCanvas.actionMove) {
                        GSPlay.clearTouchEvent();
                        // Each press shows the next page of lines. After the last page, setting
                        // the counter to 4 starts the exit slide.
                        if (levelIntroText.topLineIndex + levelIntroText.linesInRect < levelIntroText.lines) {
                            levelIntroText.topLineIndex += levelIntroText.linesInRect;
                        } else {
                            countCharacter = 4;
                            // Only a timed stage in mode 2 and gameMode 0 leads to bonus (no bomb
                            // cut) or result (bomb cut). The stage score moves into scoreCommon
                            // first.
                            if (time == 0 && mode == 2) { //只有有时间的游戏才有奖励
                                if (gameMode == 0) {
                                    if (!cutBombThisStage) {
                                        setMode(5);
                                    } else {
                                        setMode(6);
                                    }
                                    scoreCommon = score;
                                    score = 0;
                                }
                            } else { //进下一关前看看有没有获取到无影刀
                                // At level 6 the shadow blade is granted once, only if none is
                                // owned, and this takes precedence over the game-over check.
                                if (level == 6 && bladeNum[1] == 0) {
                                    bladeNum[1] = 1;
                                    Info.setInfo("这把无影刀请您收下，别灰心，再试试看！", -1);
                                } else { //没有无影刀,查看是否游戏结束
                                    if (life == 0) { //生命值为0
                                        setMode(9);
                                    }
                                }
                            }
                        }
                    }
                }
                drawHand(g, 240, 160);
            } else { //缩放消失
                drawSimpleGroup(410 + (4 - countCharacter) * 22, 270, 0, 125);
                Res.binResult.loadRawTemp(16);
                g.drawImage(Res.binResult.imgImageTemp, 240, Res.binResult.imgImageTemp.getHeight() * (4 - countCharacter) / 4 + 320, 33);
            }
            // The counter holds at 5, so the content stays up until it is dismissed.
            if (countCharacter != 5) { //刚结束的时候不要往下减
                countCharacter--;
            }
            // After frame 0 the tip closes, which also clears touch events and resumes the timer.
            if (countCharacter < 0) {
                closeTechTip();
            }

        }
    }

    private int fromX;
    private int fromY;
    private int toX;
    private int toY;

    public void setHand(int fromX, int fromY, int toX, int toY) {
        // A negative start delays drawing by 10 frames, because drawTechHand only draws when the
        // count is above 0.
        iCountHand = -10; //暂停10帧开始画
        iCountHand1 = 0;
        // The hand graphic points right, so the endpoints are ordered with fromX on the left.
        if (fromX < toX) { //手掌要是在左，指尖在右，所以反了要互换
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

    private int iCountHand;
    private int iCountHand1;

    public void drawHand(Graphics g, int x, int y) {
        // Cycles images 6..8, each held for 3 frames. This shares iCountHand with drawTechHand.
        Res.binComman.loadRawTemp(iCountHand / 3 % 3 + 6);
        g.drawImage(Res.binComman.imgImageTemp, x, y, 3);
        Res.binComman.loadRawTemp(10);
        g.drawImage(Res.binComman.imgImageTemp, x, y, 20);
        iCountHand++;
        if (iCountHand >= 2147483646) {
            iCountHand = 0;
        }
    }

    //手指划动的提示动画
    public void drawTechHand(Graphics g) {
        if (iCountHand > 0) {
            // Frames 1..11 hold the hand at the start point. After that it moves 10 px per frame
            // in x, with y interpolated along the line.
            if (iCountHand < 12) {
                Res.binComman.loadRawTemp(iCountHand % 6 / 2 + 6);
                g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 3);
                Res.binComman.loadRawTemp(10);
                g.drawImage(Res.binComman.imgImageTemp, fromX, fromY, 20);
            } else {
                if ((fromX + (iCountHand - 12) * 10) <= toX) {
                    Res.binComman.loadRawTemp(iCountHand % 6 / 2 + 6);
                    g.drawImage(Res.binComman.imgImageTemp, fromX + (iCountHand - 12) * 10, fromY + (iCountHand - 12) * 10 * (toY - fromY) / (toX - fromX), 3);
                    Res.binComman.loadRawTemp(10);
                    g.drawImage(Res.binComman.imgImageTemp, fromX + (iCountHand - 12) * 10, fromY + (iCountHand - 12) * 10 * (toY - fromY) / (toX - fromX), 20);
                } else {
                    // Once past toX, the hand waits 45 frames and then restarts from frame 0.
                    iCountHand1++;
                    if (iCountHand1 >= 45) {
                        iCountHand = 0;
                        iCountHand1 = 0;
                    }
                }
            }
        }
        iCountHand++;
    }
}
