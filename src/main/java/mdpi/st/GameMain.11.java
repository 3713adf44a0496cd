package mdpi.st;

import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;

/**
 * Draws the game's tutorial tips and the in-game menu, both driven by per-frame counters.
 */
public class GameMain implements GCanvas.OnShakeListener {

    public static boolean isFight = false;
    public static int level = 0;
    private int iSelGM;
    public static int count1;
    private int iCountAK;
    int OffsetW;
    private static int countTechTip;
    private static boolean useAK;
    private int countCharacter;
    private String[] techTip;
    int y;
    int h;
    private FruitList fruits = new FruitList(11, 10);
    int bombIndex;
    GSPlay gs;

    /**
     * Draws the tip for Data.curTechID according to Data.curTechType. Type 0 counts up and waits
     * for input, type 1 counts down and closes itself, type 2 draws a pointer and then the
     * character tip.
     */
    private void drawTechTip(Graphics g) {
        int y = 0;
        int h = 0;
        int w = 0;
        if (Data.curTechType == 0) {
            switch (Data.curTechID) {
                case 0:
                    Res.binUI.loadRawTemp(50);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 80, 3);
                    drawPressFive(g, 240 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 80, 10);
                    drawTechHand(g);
                    w = Text.getStringWidth(techTip[0]) + 10;
                    h = techTip.length * 26 + 10;
                    if (countTechTip > 5) {
                        // Input is accepted only after the tip has shown for six frames. Any of
                        // the three key codes, or an empty fruit list, moves the tip on.
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            setTechTip(Data.curTechID, (byte) 1);
                        }
                    }
                    break;
                case 1:
                    Res.binUI.loadRawTemp(55);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 80, 3);
                    drawPressFive(g, 240 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 80, 10);
                    drawTechHand(g);
                    h = techTip.length * 26 + 10;
                    y = 320 - h - 1;
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            setTechTip(Data.curTechID, (byte) 1);
                        }
                    }
                    break;
                case 2:
                    Res.binUI.loadRawTemp(57);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 80, 3);
                    drawPressFive(g, 45, 52, 24);
                    drawTechHand(g);
                    w = Text.getStringWidth(techTip[0]) + 10;
                    h = techTip.length * 26 + 10;
                    y = 320 - h - 1;
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            // Cases 2 and 15 pass step 2 to setTechTip, cases 0 and 1 pass step 1.
                            setTechTip(Data.curTechID, (byte) 2);
                        }
                    }
                    break;
                case 3:
                    Res.binUI.loadRawTemp(45);
                    // Adds 2 px on two frames out of every four, which gives the pointer a bob.
                    g.drawImage(Res.binUI.imgImageTemp, 30 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 35 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 20);
                    Res.binUI.loadRawTemp(47);
                    g.drawImage(Res.binUI.imgImageTemp, 30, 75, 17);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            closeTechTip();
                        }
                    }
                    break;
                case 5:
                    if (fruits.size() > 0) {
                        y = fruits.get(0).y;
                        Res.binUI.loadRawTemp(48);
                        g.drawImage(Res.binUI.imgImageTemp, 240, fruits.get(0).y + 40, 17);
                        drawPressFive(g, 240 - Res.binUI.imgImageTemp.getWidth() / 2 - 4 + 24, fruits.get(0).y + 35, 24);
                        Res.binUI.loadRawTemp(44);
                        g.drawImage(Res.binUI.imgImageTemp,
                                fruits.get(0).x + 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                                fruits.get(0).y,
                                6);
                    }
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103 || fruits.size() <= 0) {
                            closeTechTip();
                        }
                    }
                    break;
                case 6:
                    y = 140;
                    drawTechBox(g, y, 440, 62);
                    g.setColor(0xffff00);
                    for (int i = 0; i < techTip.length; i++) {
                        Text.drawString(techTip[i], 25, y + 5, 20);
                        y += 26;
                    }
                    break;
                case 7:
                    Res.binUI.loadRawTemp(49);
                    g.drawImage(Res.binUI.imgImageTemp, 475, 245, 40);

                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 410 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 250 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
                    // A touch around (430, 260) closes the tip and switches to mode 8.
                    if (GSPlay.isTouchMovedArea(430, 260, 60, true)) {
                        closeTechTip();
                        setMode(8);
                    }
                    break;
                case 12:
                    Res.binUI.loadRawTemp(42);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 210, 33);
                    Res.binUI.loadRawTemp(43);
                    // The image alternates every four frames between full size and 3/5 scale. A
                    // 100x50 image is drawn at 60x30.
                    if (countTechTip % 8 < 4) {
                        g.drawImage(Res.binUI.imgImageTemp, 420, 140, 3);
                    } else {
                        g.drawImage(Res.binUI.imgImageTemp, 420, 140, Res.binUI.imgImageTemp.getWidth() * 3 / 5, Res.binUI.imgImageTemp.getHeight() * 3 / 5, 0, false);
                    }
                    Res.binUI.loadRawTemp(44);
                    // With OffsetW = 40 this gives x = 240 + 80 - 20 = 300.
                    Functions.drawImage(Res.binUI.imgImageTemp, 240 + OffsetW * 2 - OffsetW / 2,
                            270 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            33, 6);
                    // Only key 54 closes this tip. It also toggles the AK state and sets tip
                    // status 12.
                    if (GCanvas.iKeyPress == 54) {
                        closeTechTip();
                        changeAKStatus();
                        Data.tipStatus[12] = true;
                    }
                    break;
                // This case has no input check, so it stays until closed elsewhere.
                case 11:
                    Res.binUI.loadRawTemp(59);
                    g.drawImage(Res.binUI.imgImageTemp, 180, 210, 33);
                    Res.binUI.loadRawTemp(44);
                    Functions.drawImage(Res.binUI.imgImageTemp, 240 + OffsetW * 0 - OffsetW / 2,
                            270 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            33, 6);
                    break;
                case 13:
                    if (countTechTip > 5) {
                        // This tip also closes on a touch-down, and it does not check the fruit
                        // list.
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55
                                || GCanvas.iKeyPress == 103 || GCanvas.actionDown) {
                            closeTechTip();
                        }
                    }

                    if (fruits.size() > 0) {
                        Res.binUI.loadRawTemp(45);
                        if (bombIndex < fruits.size()) {
                            Functions.drawImage(Res.binUI.imgImageTemp, fruits.get(0).x - 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0)
                                    , fruits.get(0).y - 40 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
                        }
                        Res.binUI.loadRawTemp(46);
                        if (bombIndex < fruits.size()) {
                            g.drawImage(Res.binUI.imgImageTemp, 240, fruits.get(0).y + 25, 17);
                        }
                        y = fruits.get(0).y + 25 + 25;
                        drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, techTip.length * 26 + 20);

                        g.setColor(0xffff00);
                        for (int i = 0; i < techTip.length; i++) {
                            Text.drawString(techTip[i], 240, y + 5, 17);
                            y += 26;
                        }
                        // Leaves the switch only when a fruit exists, so the tip counter advances.
                        break;
                    }
                    // no fruit left: leave without advancing the tip counter
                    return;
                case 14:
                    drawSoftButton(g, true, false, (byte) 0, (byte) 0);
                    Res.binUI.loadRawTemp(54);
                    g.drawImage(Res.binUI.imgImageTemp, 5, 245, 36);
                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 30 - (countTechTip / 2 % 2 == 0 ? 2 : 0), 250 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            20, 6);
                    if (GCanvas.iKeyPress == -6) {
                        closeTechTip();
                        setMode(7);
                    }
                    break;
                case 15:
                    drawPressFive(g, 10, 85, 20);
                    Res.binUI.loadRawTemp(53);
                    g.drawImage(Res.binUI.imgImageTemp, 45, 85, 20);
                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 70 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            45 + (countTechTip / 2 % 2 == 0 ? 2 : 0),
                            17, 0);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103) {
                            setTechTip(Data.curTechID, (byte) 2);
                        }
                    }
                    break;
            }
            // Type 0 tips count up every frame. The counter wraps to 0 well before it overflows,
            // which also re-arms the six-frame delay below.
            countTechTip++;
            if (countTechTip >= Integer.MAX_VALUE - 1) {
                countTechTip = 0;
            }
        } else if (Data.curTechType == 1) {
            switch (Data.curTechID) {
                case 0:
                    Res.binUI.loadRawTemp(51);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
                    break;
                case 11:
                    y = 160;
                    drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0]) + 10, techTip.length * 26 + 10);
                    g.setColor(0xffff00);
                    for (int i = 0; i < techTip.length; i++) {
                        Text.drawString(techTip[i], 240, y + 5, 17);
                        y += 26;
                    }
                    break;
                case 1:
                    // When tip status 1 is set, image 56 replaces 51.
                    Res.binUI.loadRawTemp(Data.tipStatus[1] ? 56 : 51);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 160, 3);
                    break;
            }
            // Type 1 tips count down and close themselves once the counter is at or below zero. ID
            // 0 drops by 2 per frame, so it lasts half as long. It may pass zero from an odd
            // value, which the <= catches.
            if (countTechTip <= 0) {
                closeTechTip();
            } else {
                if (Data.curTechID == 0) {
                    countTechTip -= 2;
                } else {
                    countTechTip--;
                }
            }
        } else if (Data.curTechType == 2) {
            switch (Data.curTechID) {
                case 3:
                    Res.binUI.loadRawTemp(45);
                    y = 35;
                    // Type 2 pointers bob with count1 or countCharacter. countTechTip is not
                    // advanced in this branch.
                    g.drawImage(Res.binUI.imgImageTemp, 50 + (count1 / 2 % 2 == 0 ? 2 : 0), y + (count1 / 2 % 2 == 0 ? 2 : 0), 20);
                    Res.binUI.loadRawTemp(47);
                    g.drawImage(Res.binUI.imgImageTemp, 30, 75, 20);
                    break;
                case 4:
                    y = 115;
                    Res.binUI.loadRawTemp(44);
                    Functions.drawImage(Res.binUI.imgImageTemp, 240, y + (count1 / 2 % 2 == 0 ? 2 : 0), 33, 6);
                    Res.binUI.loadRawTemp(52);
                    g.drawImage(Res.binUI.imgImageTemp, 240, 75, 33);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103) {
                            closeTechTip();
                        }
                    }
                    break;
                case 15:
                    Res.binUI.loadRawTemp(45);
                    Functions.drawImage(Res.binUI.imgImageTemp, 70 + (countCharacter / 2 % 2 == 0 ? 2 : 0),
                            45 + (countCharacter / 2 % 2 == 0 ? 2 : 0),
                            17, 0);
                    if (countTechTip > 5) {
                        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103) {
                            closeTechTip();
                        }
                    }
                    break;
            }
            // Every type 2 tip is followed by the character tip.
            drawCharacterTip(g);
        }
    }



    /**
     * count1 drives the menu: below 1000 it is the entry and idle animation with touch selection,
     * and from 1000 it is the exit animation that ends in the chosen action.
     */
    private void drawGameMenuNew(Graphics g) {
        Functions.fillRect(0, 0, 480, 320, 0, 50);
        int off = 0;
        if (count1 < 1000) {
            for (int i = 0; i < C.GameMenu.length; i++) {
                if (count1 == 1) {
                    Res.binDaochang.loadRawTemp(i + 24);
                    g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
                } else if (count1 == 2) {
                    Res.binDaochang.loadRawTemp(i + 19);
                    g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
                } else {
                    if (i == 0) {
                        Res.binDaochang.loadRawTemp(39);
                        // Item 0 shows one third of a three-row strip, stepping rows every 2
                        // frames. Its transform code cycles 0, 5, 3, 6, each held 6 frames,
                        // because count1 / 2 % 12 / 3 only gives 0 to 3.
                        Functions.drawPartImage(Res.binDaochang.imgImageTemp,
                                GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off,
                                0, Res.binDaochang.imgImageTemp.getHeight() / 3 * (count1 / 2 % 3),
                                Res.binDaochang.imgImageTemp.getWidth(),
                                Res.binDaochang.imgImageTemp.getHeight() / 3, 3,
                                count1 / 2 % 12 / 3 == 0 ? 0
                                : (count1 / 2 % 12 / 3 == 1 ? 5
                                : (count1 / 2 % 12 / 3 == 2 ? 3 : (count1 / 2 % 12 / 3 == 3 ? 6 : 0))));
                    } else {
                        Res.binDaochang.loadRawTemp(i + 14);
                        g.drawImage(Res.binDaochang.imgImageTemp,
                                GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off,
                                3);
                    }
                }

                Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
                if(i==0){
                    // The first fruit turns 5 degrees per frame, one full turn every 72 frames.
                    g.drawRotateImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0],
                            GSPlay.mainmenuPos[i][1] - off, (count1 * 5) % 360, false);
                }else{
                     g.drawImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0],
                        GSPlay.mainmenuPos[i][1] - off, 3);
                }

                //绘制菜单文字
                Res.binSetting.loadRawTemp(i + 3);
                g.drawImage(Res.binSetting.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + 15 + (i == 0 ? 0 : 0) - off,
                        17);

                int x = GSPlay.mainmenuPos[i][0] - 65;
                int y = GSPlay.mainmenuPos[i][1] - 65 - off;
                // Each item registers a 130x130 button centred on it, id 1000 + i, every frame.
                GCanvas.AddBtnAndRemoveOld(1000 + i, GSPlay.mainmenuPos[i][0] - 65, GSPlay.mainmenuPos[i][1] - off - 65, 130, 130);
                if (!Info.isShown()) {
                    // Selection is ignored while a dialog is shown. Setting count1 to 1000 starts
                    // the exit animation. Movement, buttons and keys are reset in the same frame.
                    if (GSPlay.isTouchMovedArea(GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 65, true)) {
                        iSelGM = i;
                        count1 = 1000;
                        GCanvas.actionMove=false;
                        GCanvas.ClearBtn();
                        Info.clearKey();
                    }
                }
            }
            if (!isFight) {
                // The level goal is shown only outside fight mode.
                drawLoadTip(GCanvas.g, "过关条件：" + C.LevelIntro[level], 480, 290, 0x3E2918, 0xf6ebcb);
            }
            count1++;
            // The idle counter wraps from 999 back to 100, so it never reaches 1000 by itself and
            // never replays frames 1 and 2. Only a touch selection jumps it to 1000.
            if (count1 == 999) {
                count1 = 100;
            }
        } else {
            for (int i = 0; i < C.GameMenu.length; i++) {
                // The exit steps through image sets i+14, i+19, i+24, the reverse of the entry
                // order at frames 2 and 1.
                if (count1 <= 1001) {
                    Res.binDaochang.loadRawTemp(i + 14);
                    g.drawImage(Res.binDaochang.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off, 3);
                } else if (count1 == 1002) {
                    Res.binDaochang.loadRawTemp(i + 19);
                    g.drawImage(Res.binDaochang.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off, 3);
                } else if (count1 == 1003) {
                    Res.binDaochang.loadRawTemp(i + 24);
                    g.drawImage(Res.binDaochang.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - off, 3);
                }
                if (i == iSelGM && count1 > 1001) {
                    // The selected fruit splits into two halves, images (fruit - 1) * 2 + 18 and
                    // the next one. They move apart by d, which is 20 + 10 per frame past 1002,
                    // and fall 40 px per frame while turning 30 degrees. At 1004, d = 40 and they
                    // are 40 px below the item. For item 0, d is negated and grows by 20 (-90 at
                    // 1004), so the two halves swap sides.
                    g.drawRotateImage(Res.binFruits.loadRawTemp((GSPlay.mainmenuFruit[i] - 1) * 2 + 18),
                            GSPlay.mainmenuPos[i][0] - (i == 0 ? (-20 - 30 - (count1 - 1002) * 20) : ((count1 - 1002) * 10 + 20)),
                            GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - off, (count1) * 30 % 360, false);
                    g.drawRotateImage(Res.binFruits.loadRawTemp((GSPlay.mainmenuFruit[i] - 1) * 2 + 18 + 1),
                            GSPlay.mainmenuPos[i][0] + (i == 0 ? (-20 - 30 - (count1 - 1002) * 20) : ((count1 - 1002) * 10 + 20)),
                            GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - off, (count1) * 30 % 360, false);
                } else {
                    // Unselected fruits drop 20 px per frame from 1000.
                    Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
                    g.drawImage(Res.binFruits.imgImageTemp,
                            GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + (count1 - 1000) * 20 - off, 3);
                }

            }
            // While a dialog is up, count1 is not incremented, so the exit animation holds. Yes is
            // handled by position (1 or 4). No resets count1 to 0, which replays the entry frames
            // and re-enables selection.
            if (Info.isShown()) {
                if (Info.isKeyYes()) {
                    if (iSelGM == 1) {
                        Info.clearKey();
                        startGame(level, isFight);
                        return;
                    }else if(iSelGM==4){
                        Info.clearKey();
                        setMode(9);
                    }
                } else if (Info.isKeyNo()) {
                    count1 = 0;
                }
            } else {
                // The menu action runs once, at exactly 1007, seven frames after selection. count1
                // keeps rising afterwards, so the switch is not hit again. The juice sound plays
                // for every code, including ones with no case.
                if (count1 == 1007) {
                    switch (C.GameMenu[iSelGM]) {
                        case 6:
                            gs.setMode(6);
                            break;
                        case 7:
                                gs.setMode(7);
                            break;
                        case 11:
                            if (!GSPlay.isActived) {
                                Info.setInfo("修行之旅第3关后解锁", -1);
                            } else {
                                Sound.stop();
                            }
                            break;
                        case 12:
                            setMode(2);
                            break;
                        case 13:
                            Info.setInfo("确定返回上级？", "是", "否");
                            // useAK is stored from the AK counter before saving.
                            useAK = iCountAK >= 1000;
                            saveGame();
                            break;
                        case 14: // 开始游戏
                            startGame(level, isFight);
                            break;
                    }
                    Sound.playShortSound(R.raw.se_juice0);
                }
                count1++;
            }
        }
    }

    /**
     * The game frame is drawn first so the menu overlays it.
     */
    private void drawGameMenu(Graphics g) {
        drawGame(g);
        drawGameMenuNew(g);
    }
}
