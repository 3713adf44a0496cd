package hdpi.st;

import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener {

    private int score = 0;
    private int scoreShow = 0;
    private int scoreCommon = 0;
    private byte gameMode = 0;//0 -- normal  1 -- bonus
    private int addSocreOffset = 0;

    int countBladeWuYing = -1;

    public static int level = 0;
    private int lifeCount;

    private FruitList fruits = new FruitList(11, 10);
    private BladeList bladeTable = new BladeList(11, 10);
    private int hitNum;
    private int time;
    private int scoreIconAni[];
    private int comboTime;

    private static boolean[] blade;

    public static int[] bladeNum;

    public static int BG_Y;

    public static boolean enableTimer;

    public static int effectIceTime = 0;
    public static int effectDoubleTime = 0;

    public static int count1;

    private static int scoreDouble;

    private static int scoreShowDouble = 0;

    private int hitTimeCount;

    private int countGameTip;
    private int countShowSkill;
    private String[] techTip;

    private String[] gameTip;
    int mulGameTip;
    int smsH;

    // per level: grid cells of the baffle blocks
    public final int[][][] baffles;

    private int comboNum;

    int KeyPressTimeCount;
    int KeyPressTimeCD;
    int x;
    int y;

    private void drawBaffleCell(Graphics g, int x, int y) {
        // imgImageTemp is shared, so each image must be drawn before the next loadRawTemp replaces
        // it.
        Res.binUI.loadRawTemp(6);
        g.drawImage(Res.binUI.imgImageTemp, x, y, 20);
        Res.binUI.loadRawTemp(10);
        g.drawImage(Res.binUI.imgImageTemp, x, y, 36);
        Res.binUI.loadRawTemp(7);
        g.drawImage(Res.binUI.imgImageTemp, x, y + 20, 20);
        Res.binUI.loadRawTemp(8);
        g.drawImage(Res.binUI.imgImageTemp, x, y - 3, 24);
        Res.binUI.loadRawTemp(9);
        g.drawImage(Res.binUI.imgImageTemp, x + 20, y - 3, 20);
    }

    /**
     * The flags pick which edges are drawn, so a block built from several cells only gets its
     * outer edges. The bottom edge sits at y+20 and the right edge at x+20. The side edges start 3
     * px above the cell.
     */
    private void drawBaffleCell(Graphics g, int x, int y, boolean binTop, boolean binBottom, boolean binLeft, boolean binRight) {
        Res.binUI.loadRawTemp(6);
        g.drawImage(Res.binUI.imgImageTemp, x, y, 20);
        if (binTop) {
            Res.binUI.loadRawTemp(10);
            g.drawImage(Res.binUI.imgImageTemp, x, y, 36);
        }
        if (binBottom) {
            Res.binUI.loadRawTemp(7);
            g.drawImage(Res.binUI.imgImageTemp, x, y + 20, 20);
        }
        if (binLeft) {
            Res.binUI.loadRawTemp(8);
            g.drawImage(Res.binUI.imgImageTemp, x, y - 3, 24);
        }
        if (binRight) {
            Res.binUI.loadRawTemp(9);
            g.drawImage(Res.binUI.imgImageTemp, x + 20, y - 3, 20);
        }
    }

    /**
     * Baffle coordinates are grid cells of 20 px. Levels not listed draw no baffles.
     */
    private void drawGameBaffle(Graphics g) {
        int i;
        switch (level) {
            case 2:
                // Level 2 has three 2x2 blocks, each corner cell showing its two outer edges.
                for (i = 0; i < 3; i++) {
                    drawBaffleCell(g, baffles[level][i][0] * 20, baffles[level][i][1] * 20, true, false, true, false);
                    drawBaffleCell(g, (baffles[level][i][0] + 1) * 20, baffles[level][i][1] * 20, true, false, false, true);
                    drawBaffleCell(g, baffles[level][i][0] * 20, (baffles[level][i][1] + 1) * 20, false, true, true, false);
                    drawBaffleCell(g, (baffles[level][i][0] + 1) * 20, (baffles[level][i][1] + 1) * 20, false, true, false, true);
                }
                break;
            case 8:
            case 17:
                drawBaffleCell(g, baffles[level][0][0] * 20, baffles[level][1][1] * 20, true, true, true, false);
                drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, baffles[level][1][1] * 20, true, true, false, true);
                drawBaffleCell(g, baffles[level][1][0] * 20, baffles[level][1][1] * 20, true, true, true, false);
                drawBaffleCell(g, (baffles[level][1][0] + 1) * 20, baffles[level][1][1] * 20, true, true, false, true);
                drawBaffleCell(g, baffles[level][2][0] * 20, baffles[level][2][1] * 20, true, false, true, false);
                drawBaffleCell(g, (baffles[level][2][0] + 1) * 20, baffles[level][2][1] * 20, true, false, false, true);
                drawBaffleCell(g, baffles[level][2][0] * 20, (baffles[level][2][1] + 1) * 20, false, true, true, false);
                drawBaffleCell(g, (baffles[level][2][0] + 1) * 20, (baffles[level][2][1] + 1) * 20, false, true, false, true);
                break;
            case 11:
            case 20:
                // Nine 2x1 bars are drawn on every other row, starting one row below entry 0: rows
                // y0+1, y0+3, up to y0+17.
                for (i = 0; i < 9; i++) {
                    drawBaffleCell(g, baffles[level][0][0] * 20, (baffles[level][0][1] + i * 2 + 1) * 20, true, true, true, false);
                    drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, (baffles[level][0][1] + i * 2 + 1) * 20, true, true, false, true);
                }
                break;
            // Levels 14 and 1 draw image 5 instead of grid cells.
            case 14:
                Res.binUI.loadRawTemp(5);
                Functions.drawImage(Res.binUI.imgImageTemp, 0, 0, 20, 3);
                break;
            case 1:
                Res.binUI.loadRawTemp(5);
                g.drawImage(Res.binUI.imgImageTemp, 0, 480, 36);
                break;
            case 23:
                drawBaffleCell(g, baffles[level][0][0] * 20, baffles[level][0][1] * 20, true, false, true, false);
                drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, baffles[level][0][1] * 20, true, false, false, true);
                drawBaffleCell(g, baffles[level][0][0] * 20, (baffles[level][0][1] + 1) * 20, false, true, true, false);
                drawBaffleCell(g, (baffles[level][0][0] + 1) * 20, (baffles[level][0][1] + 1) * 20, false, true, false, true);
                break;
        }
    }

    private void drawGameBG(Graphics g) {
        Res.binComman.loadRawTemp(2);
        // The background is shifted up by BG_Y.
        g.drawImage(Res.binComman.imgImageTemp, 0, 0 - BG_Y, 20);

        // A blade is removed after the paint in which its countBlade reaches 0 or below.
        for (int i = 0; i < bladeTable.size(); i++) {
            bladeTable.get(i).paint(g);
            if (bladeTable.get(i).countBlade <= 0) {
                bladeTable.remove(i);
            }
        }
        // While freeze is active, one overlay image is drawn at each corner of the 800x480 screen.
        if (effectIceTime > 0) {
            Res.binUI.loadRawTemp(29);
            g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
            Functions.drawImage(Res.binUI.imgImageTemp, 800, 0, 24, 2);
            Functions.drawImage(Res.binUI.imgImageTemp, 0, 480, 36, 1);
            Functions.drawImage(Res.binUI.imgImageTemp, 800, 480, 40, 3);
        }
    }

    private void startGameTip(String str) {
        // mulGameTip = 0 makes this a single tip: at frame 15 it drops to -1 and nothing follows.
        countGameTip = 1;
        techTip = Text.splitString(str, "|", 750);
        // Each line takes 26 px, so a three-line tip gives smsH = 78.
        smsH = 26 * techTip.length;
        mulGameTip = 0;
    }

    /**
     * The array must hold at least one entry, since gameTip[0] is shown at once. mulGameTip counts
     * the tips still to show, the current one included.
     */
    private void startGameTip(String[] str) {
        gameTip = str;
        mulGameTip = str.length;
        countGameTip = 1;
        techTip = Text.splitString(gameTip[0], "|", 750);
        smsH = 26 * techTip.length;
    }

    private void drawGameTip(Graphics g) {
        if (countGameTip > 0) {
            int y;
            if (countGameTip <= 4) {
                // slide the tip box in from the bottom
                y = 480 - countGameTip * 30;
                // The box width comes from the first line only. Its height is 26 per line plus 10.
                drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, 26 * techTip.length + 3 + 7);
                g.setColor(0xffff00);
                for (int i = 0; i < techTip.length; i++) {
                    g.drawString(techTip[i], 400, y + 5 + 0, 17);
                    y += 26;
                }
            } else {
                y = 330;
                drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, 26 * techTip.length + 3 + 7);
                g.setColor(0xffff00);

                for (int i = 0; i < techTip.length; i++) {
                    g.drawString(techTip[i], 400, y + 5 + 0, 17);
                    y += 26;
                }
                // On frame 15 the tip ends. With tips left, countGameTip is reset to 1 and then
                // raised to 2 below, so the next tip starts one step into its slide. Otherwise it
                // becomes -1, then 0, and the box hides. The next index is gameTip.length -
                // mulGameTip: with 3 tips it is 1, then 2, and then the queue stops.
                if (countGameTip == 15) {
                    // move on to the next queued tip, if any
                    countGameTip = -1;
                    mulGameTip--;
                    if (mulGameTip > 0) {
                        countGameTip = 1;
                        techTip = Text.splitString(gameTip[gameTip.length - mulGameTip], "|", 750);
                        smsH = 26 * techTip.length;
                    }
                }
            }
            countGameTip++;
        }
    }

    private void drawSkill(Graphics g) {
        int OffsetW;
        OffsetW = 120;
        int i = 0;
        if (!(Data.curTechID == 13 && Data.showTip)) {
            for (i = 0; i < blade.length; i++) {
                // Slots 0 to 2 appear only once Data.tipStatus[10] is set; slot 3 is always shown.
                if (Data.tipStatus[10] || i >= 3) {
                    if (blade[i]) {
                        if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                                || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                            // Learned slot i uses frame i*3+3 while its key (codes 51 to 54 for
                            // slots 0 to 3) is held, and frame i*3+4 otherwise. Unlearned slots
                            // use frames 1 and 0.
                            Res.binDaochang.loadRawTemp(i * 3 + 4 - 1, gameMode == 0 ? (byte) -1 : 100, 80);
                        } else {
                            Res.binDaochang.loadRawTemp(i * 3 + 4, gameMode == 0 || i == 3 ? (byte) -1 : 100, 80);
                        }
                    } else {
                        if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                                || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                            Res.binDaochang.loadRawTemp(1, (byte) -1, 80);
                        } else {
                            Res.binDaochang.loadRawTemp(0, (byte) -1, 80);
                        }
                    }
                    // Slot i is drawn at x = (i-1)*120 + 340, so slots 0 to 3 sit at 220, 340, 460
                    // and 580. The touch box starts 35 px left of that point at y 410 and is 70 by
                    // 70.
                    g.drawImage(Res.binDaochang.imgImageTemp, (i - 1) * OffsetW + 400 - 60, 480, 33);
                    if (GSPlay.isPointerArea((i - 1) * OffsetW + 400 - 60 - 35, 410, 70, 70)) {
                        switch (i) {
                            case 0:
                                if (gameMode == 1) {
                                    startGameTip("奖励关不可用");
                                    // This return ends drawSkill for the frame, so later slots and
                                    // the reveal animation below are skipped.
                                    return;
                                }
                                if (isSkillAvailable() && gameMode == 0 && countBladeWuYing == -1) {
                                    if (blade[0]) {
                                        // This blade also needs at least one bomb on screen. Blade
                                        // 2 below fires even with no fruit.
                                        if (getBombNum() > 0) {
                                            if (bladeNum[0] > 0) {
                                                useBlade((byte) 1);
                                                doCut(false);
                                                // Counts of 10000 or more are never decremented.
                                                if (bladeNum[0] < 10000) {
                                                    bladeNum[0]--;// one use fewer left
                                                }
                                                if (KeyPressTimeCD == 100) {
                                                    KeyPressTimeCount = 4;
                                                }
                                                Sound.playShortSound(R.raw.se_bladehuoying);
                                            } else {
                                                setSms(00, i + 1);
                                            }
                                        } else {
                                            startGameTip("目前无炸弹可引爆");
                                        }
                                    } else {
                                        startGameTip("暂未习得！");
                                    }
                                }

                                break;
                            case 1:
                                // The tutorial step for tech 11 uses the blade without checking or
                                // spending bladeNum[1].
                                if (Data.showTip && Data.curTechType == 0 && Data.curTechID == 11) {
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
                                if (gameMode == 1) {
                                    startGameTip("奖励关不可用");
                                    return;
                                }
                                if (isSkillAvailable() && gameMode == 0 && countBladeWuYing == -1) {
                                    if (blade[1]) {
                                        if (fruits.size() > 0) {
                                            if (bladeNum[1] > 0) {
                                                useBlade((byte) 2);
                                                // Blade 1 is only spent when GSPlay.isActived and
                                                // Data.tipStatus[11] are both set.
                                                if (GSPlay.isActived && Data.tipStatus[11] && bladeNum[1] < 10000) {
                                                    bladeNum[1]--;
                                                }
                                                fruits.get(0).startOtherTip(5);
                                                doCut(false);
                                                if (KeyPressTimeCD == 100) {
                                                    KeyPressTimeCount = 4;
                                                }
                                                Sound.playShortSound(R.raw.se_bladewuying);
                                            } else {
                                                setSms(00, i + 1);
                                            }
                                        } else {
                                            startGameTip("目前无水果可切");
                                        }
                                    } else {
                                        startGameTip("暂未习得！");
                                    }
                                }
                                break;
                            case 2:
                                if (gameMode == 1) {
                                    startGameTip("奖励关不可用");
                                    return;
                                }
                                if (isSkillAvailable() && gameMode == 0 && countBladeWuYing == -1) {
                                    if (blade[2]) {
                                        if (bladeNum[2] > 0) {
                                            useBlade((byte) 3);
                                            if (fruits.size() > 0) {
                                                fruits.get(0).startOtherTip(6);
                                            }
                                            doCut(false);
                                            if (bladeNum[2] < 10000) {
                                                bladeNum[2]--;// one use fewer left
                                            }
                                            if (KeyPressTimeCD == 100) {
                                                KeyPressTimeCount = 4;
                                            }
                                        } else {
                                            setSms(00, i + 1);
                                        }
                                    } else {
                                        startGameTip("暂未习得！");
                                    }
                                }
                                break;
                            case 3:
                                // The slot 3 toggle is ignored in levels 0 and 1 until tech 12 has
                                // been reached or its tip has been seen.
                                if (level <= 1 && Data.curTechID < 12 && !Data.tipStatus[12]) {
                                    return;
                                }
                                if (Data.curTechID == 12 && !Data.tipStatus[12]) {
                                    closeTechTip();
                                    Data.tipStatus[12] = true;
                                    blade[3] = true;
                                }

                                changeAKStatus();
                                break;
                        }
                    }

                }
            }
        }
        // The reveal runs while countShowSkill is 1 to 13. At 13 it sets tipStatus[10], which
        // brings slots 0 to 2 into view above.
        if (countShowSkill > 0 && countShowSkill / 2 <= 6) {
            for (i = 0; i < blade.length; i++) {
                if (blade[i]) {
                    if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                            || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                        Res.binDaochang.loadRawTemp(i * 3 + 4 - 1, (byte) -1, 80);
                    } else {
                        Res.binDaochang.loadRawTemp(i * 3 + 4, (byte) -1, 80);
                    }
                } else {
                    if ((i == 0 && GCanvas.iKeyPress == 51 || i == 1 && GCanvas.iKeyPress == 52
                            || i == 2 && GCanvas.iKeyPress == 53 || i == 3 && GCanvas.iKeyPress == 54)) {
                        Res.binDaochang.loadRawTemp(1, (byte) -1, 80);
                    } else {
                        Res.binDaochang.loadRawTemp(0, (byte) -1, 80);
                    }
                }
            }
            countShowSkill++;
            if (countShowSkill == 13) {
                Data.tipStatus[10] = true;
            }
        }
    }

    private void startHitTime() {
        // The hit window lasts 75 timer ticks, and the combo animation restarts from 0.
        hitTimeCount = 75;
        comboTime = 0;
    }

    private void drawHitTime(Graphics g) {

    }

    /**
     * A lower cdTime draws more overlays. At 80 only one is drawn; at 0 all five are drawn.
     */
    private void drawKeyPressCD(Graphics g, int cdTime) {
        Res.binUI.loadRawTemp(13);
        g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
        if (cdTime == 0) {
            Res.binUI.loadRawTemp(17);
            g.drawImage(Res.binUI.imgImageTemp, 30, 0, 24);
        }
        if (cdTime <= 20) {
            Res.binUI.loadRawTemp(18);
            g.drawImage(Res.binUI.imgImageTemp, 0, 21, 20);
        }
        if (cdTime <= 40) {
            Res.binUI.loadRawTemp(19);
            g.drawImage(Res.binUI.imgImageTemp, 29, 60, 33);
        }
        if (cdTime <= 60) {
            Res.binUI.loadRawTemp(20);
            g.drawImage(Res.binUI.imgImageTemp, 60, 20, 24);
        }
        if (cdTime <= 80) {
            Res.binUI.loadRawTemp(21);
            g.drawImage(Res.binUI.imgImageTemp, 30, 0, 20);
        }

    }

    private void drawScore(Graphics g) {
        if (hitTimeCount > 0 && time > 0) {
            if (enableTimer && Data.tipStatus[3]) {
                // During freeze the window only drops on every third frame, so it lasts three
                // times as long. The window never drops unless enableTimer and Data.tipStatus[3]
                // are both set.
                if (effectIceTime > 0) {//is freeze?
                    if (count1 % 3 == 0) {
                        hitTimeCount--;
                    }
                } else {
                    hitTimeCount--;
                }
                comboTime++;
            }
            // For the first 5 frames of a 75-frame window the icon flashes: the plain frame shows
            // on 3 of every 5 frames.
            if (hitTimeCount >= 70) {
                if (count1 % 5 < 3) {
                    Res.binUI.loadRawTemp(13);
                    g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
                } else {
                    drawKeyPressCD(g, 0);
                }
            } else {
                // This scales the 75-frame window to 0..100. For example, 60 gives 80, 45 gives
                // 60, 30 gives 40, 15 gives 20 and 0 gives 0.
                drawKeyPressCD(g, hitTimeCount * 100 / 75);
            }
        } else {
            drawKeyPressCD(g, hitTimeCount * 100 / 75);
            // The combo and hit counts reset on every frame while the window is expired, not only
            // once.
            comboNum = 0;
            hitNum = 0;
        }
        Res.binUI.loadRawTemp(37);
        if (comboTime > 0 && comboTime < 5) {
            // The icon image holds three equal rows. For comboTime 1 to 4, scoreIconAni[comboTime
            // % 5] picks the row, so scoreIconAni needs at least five entries, each from 0 to 2.
            Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35, 0, Res.binUI.imgImageTemp.getHeight() * scoreIconAni[comboTime % 5] / 3, Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight() / 3, 3);
        } else {
            Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35, 0, 0, Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight() / 3, 3);
        }
        // scoreShow steps toward score by addSocreOffset per frame and is clamped so it never
        // passes the target. If addSocreOffset is 0, the shown value never moves.
        if (time != 0 || score != 0) {
            if (scoreShow < score) {
                scoreShow += addSocreOffset;
                if (scoreShow > score) {
                    scoreShow = score;
                }
            } else if (scoreShow > score) {
                scoreShow -= addSocreOffset;
                if (scoreShow < score) {
                    scoreShow = score;
                }
            }
        }
        if (gameMode == 0) {
            Res.binUI.loadRawTemp(35);
            drawNumber2(Res.binUI.imgImageTemp, scoreShow, 11, 0, 59, 15, 20);
            if (effectDoubleTime > 0) {
                // The position uses the digit count of score, not of scoreShow, with each digit
                // taking a width of 1/11 of the strip. For example, score 1234 with a 10 px cell
                // gives x = 4*10 + 59 = 99. Cell 10 of strip 33 is drawn at x + 2, and the doubled
                // number starts one cell after x.
                int x = ("" + score).length() * Res.binUI.imgImageTemp.getWidth() / 11 + 59;
                Res.binUI.loadRawTemp(33);
                Functions.drawPartImage(Res.binUI.imgImageTemp, x + 2, 15, Res.binUI.imgImageTemp.getWidth() * 10 / 11, 0, Res.binUI.imgImageTemp.getWidth() / 11, Res.binUI.imgImageTemp.getHeight(), 20);
                if (scoreShowDouble < scoreDouble) {
                    scoreShowDouble += addSocreOffset;
                    if (scoreShowDouble > scoreDouble) {
                        scoreShowDouble = scoreDouble;
                    }
                } else if (scoreShowDouble > scoreDouble) {
                    scoreShowDouble -= addSocreOffset;
                    if (scoreShowDouble < scoreDouble) {
                        scoreShowDouble = scoreDouble;
                    }
                }
                drawNumber2(Res.binUI.imgImageTemp, scoreShowDouble, 11, 0, Res.binUI.imgImageTemp.getWidth() / 11 + x, 15, 20);
            }
        } else if (gameMode == 1) {
            Res.binBonus.loadRawTemp(6);
            drawNumber2(Res.binBonus.imgImageTemp, scoreCommon, 10, 0, 59, 15, 20);
            // In bonus mode, strip 6 has 10 digit cells and strip 7 has 12. Cell 11 of strip 7 is
            // drawn before scoreShow.
            int x = ("" + scoreCommon).length() * Res.binBonus.imgImageTemp.getWidth() / 10 + 59;
            Res.binBonus.loadRawTemp(7);
            Functions.drawPartImage(Res.binBonus.imgImageTemp, x + 2, 8, Res.binBonus.imgImageTemp.getWidth() * 11 / 12, 0, Res.binBonus.imgImageTemp.getWidth() / 12, Res.binBonus.imgImageTemp.getHeight(), 20);
            drawNumber2(Res.binBonus.imgImageTemp, scoreShow, 12, 0, x + 3 + Res.binBonus.imgImageTemp.getWidth() / 12, 8, 20);
        }
    }


    private void decreaseLife() {
        // This sets lifeCount to zero whatever its current value.
        lifeCount = 0;
    }
}
