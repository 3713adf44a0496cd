package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;

/**
 * 主页、关卡选择界面
 */

public class GameMain implements GCanvas.OnShakeListener
{
    public static GSPlay gs;

    private Text levelIntroText;

    private int[] UNLOCK_TASK;
    private int[] TASK_TIP;
    private int[][] LevelPos;
    public static boolean isFight;
    public static int count1;
    public static int count2;//划动界面字符计数器
    public static int scoreHigh; //历史最高得分
    public static int level;
    public static int smLevel;
    public static byte[] levelStatus;
    private final String[] LevelName;

    public static Image imgBoxCon, imgBoxSide;
    private boolean showTask;
    private int iLevelSel;
    private int iLevelIndex;
    int x, y, w, h;
    public boolean needUnlockLevel;
    public int iCountAK;
    private int countLevel;

    private String levelTip;

    int[] tep;

    /**
     * Frame built from corner and edge tiles. If corner image 3 or 4 cannot be loaded, a plain
     * two-colour rectangle is drawn instead.
     */
    public static void drawBox(Graphics g, int x, int y, int w, int h, int type)
    {
        imgBoxCon = Res.binComman.loadRawTemp(type == 0 ? 4 : 3);
        imgBoxSide = Res.binComman.loadRawTemp(5);
        if (imgBoxCon != null)
        {
            // Width is capped at 800 only when the box is at least two corners wide. Height is
            // always capped at 480.
            if (w >= imgBoxCon.getWidth() * 2 && w > 800) w = 800;
            if (h > 480) h = 480;
            g.setColor(0xdabb7e);
            g.fillRect(x + 30, y + 30, w - 60, h - 60);
            int i;
            // Edge tiles fill the span between the two corners, plus one to cover the remainder.
            // Example: h=300, corner height 50, tile width 40 gives 200/40+1 = 6 tiles. The loop
            // is skipped when the box is shorter than two corners.
            for (i = 0; i < (h - imgBoxCon.getHeight() * 2) / imgBoxSide.getWidth() + 1 && h >= imgBoxCon.getHeight() * 2; i++)
            {
                Functions.drawImage(imgBoxSide, x + 9, imgBoxCon.getHeight() + y + imgBoxSide.getWidth() * i, 20, 6);
                Functions.drawImage(imgBoxSide, x + w - 9, imgBoxCon.getHeight() + y + imgBoxSide.getWidth() * i, 24, 5);
            }
            for (i = 0; i < (w - imgBoxCon.getWidth() * 2) / imgBoxSide.getWidth() + 1 && w >= imgBoxCon.getWidth() * 2; i++)
            {
                Functions.drawImage(imgBoxSide, imgBoxCon.getWidth() + x + imgBoxSide.getWidth() * i, y + 7, 20, 0);
                Functions.drawImage(imgBoxSide, imgBoxCon.getWidth() + x + imgBoxSide.getWidth() * i, y + h - 6, 36, 3);
            }
            // Corners are drawn after the edges so they cover the edge tile ends.
            g.drawImage(imgBoxCon, x, y, 20);
            Functions.drawImage(imgBoxCon, x + w, y, 24, 2);
            Functions.drawImage(imgBoxCon, x, y + h, 36, 1);
            Functions.drawImage(imgBoxCon, x + w, y + h, 40, 3);
        }
        else
        {
            g.setColor(0xc99d60);
            g.fillRect(x, y, w, h);
            g.setColor(0xdabb7e);
            g.fillRect(x + 2, y + 2, w - 4, h - 4);
        }
    }

    /**
     * Story pages advance on their own except at pauses where count1/2 is 4, 9, 13, 17, 25 or 31;
     * each pause waits for a tap or swipe. After the last page, the level picked on the select
     * screen starts.
     */
    private void drawStartStory(Graphics g)
    {
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        g.fillRect(0, 155, 800, 170);
        count2++;
        // Wraps before Integer.MAX_VALUE so count2 never overflows to a negative value and upsets
        // the blink test.
        if (count2 == 0x7ffffffe)
        {
            count2 = 0;
        }
        // A swipe counts as a press of button 55, which covers the whole 800x480 screen, so
        // swiping and tapping both advance.
        if (GCanvas.actionMove)
        {
            GCanvas.iKeyPress = 55;
        } else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
        {
            Sound.playShortSound(R.raw.se_cut0);
        }
        GCanvas.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
        // count1 moves two ticks per page, so a page lasts two frames. Past page 31 the last
        // picture stays on screen.
        if (count1 / 2 < 31)
        {
            drawSimpleGroup(400, 240, 0, count1 / 2 + 128);
        } else
        {
            drawSimpleGroup(400, 240, 0, 31 + 125);
        }
        // Blink: (count2/2)%5 < 3 shows the hint for 6 of every 10 frames.
        if ((count2 / 2) % 5 < 3)
            GSPlay.drawDCStr(g, "划动屏幕继续", 400, 460, 33, 0xffffff, 0);
        // The pause pages are reached at an even count1 (for example 8 for page 4). Adding 2 keeps
        // count1 even and moves exactly one page on.
        if (count1 / 2 < 4)
            count1++;
        else if (count1 / 2 == 4)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 9)
            count1++;
        else if (count1 / 2 == 9)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 13)
            count1++;
        else if (count1 / 2 == 13)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 17)
            count1++;
        else if (count1 / 2 == 17)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 25)
            count1++;
        else if (count1 / 2 == 25)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 31)
            count1++;
        else if (count1 / 2 == 31)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                startGame(iLevelSel, false);
        }
    }

    /**
     * Same paging scheme as the story, with pauses at the listed page numbers. A tap at page 32
     * switches to mode 9.
     */
    private void drawCompleted(Graphics g)
    {
        GCanvas.clearScreen(0);
        if (GCanvas.actionMove)
        {
            GCanvas.iKeyPress = 55;
        } else if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
        {
            Sound.playShortSound(R.raw.se_cut0);
        }
        GCanvas.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
        if (count1 / 2 < 31)
        {
            drawSimpleGroup(400, 240, 0, count1 / 2 + 18);
        } else
        {
            drawSimpleGroup(400, 240, 0, 31 + 18);
        }
        count2++;
        if (count2 == 0x7ffffffe)
        {
            count2 = 0;
        }
        if ((count2 / 2) % 5 < 3)
            GSPlay.drawDCStr(g, "划动屏幕继续", 400, 478, 33, 0xffffff, 0);
        if (count1 / 2 < 4)
            count1++;
        else if (count1 / 2 == 4)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 5)
            count1++;
        else if (count1 / 2 == 5)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 7)
            count1++;
        else if (count1 / 2 == 7)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 9)
            count1++;
        else if (count1 / 2 == 9)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 13)
            count1++;
        else if (count1 / 2 == 13)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 15)
            count1++;
        else if (count1 / 2 == 15)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 20)
            count1++;
        else if (count1 / 2 == 20)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 25)
            count1++;
        else if (count1 / 2 == 25)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 28)
            count1++;
        else if (count1 / 2 == 28)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 30)
            count1++;
        else if (count1 / 2 == 30)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                count1 += 2;
        } else if (count1 / 2 < 32)
            count1++;
        else if (count1 / 2 == 32)
        {
            if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
                setMode(9);
        }
        if (GCanvas.iKeyPress == -5 || GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == 103)
        {
            Sound.playShortSound(R.raw.se_cut0);
        }
    }

    private void selectLevel(int levelTemp)
    {

        // Only 24 levels exist (0..23). Out-of-range input is clamped, not rejected.
        if (levelTemp < 0)
            levelTemp = 0;
        else if (levelTemp > 23)
            levelTemp = 23;
        iLevelSel = levelTemp;
        // Index sits two before the selection, clamped to 0..19. Example: selection 1 gives 0,
        // selection 23 gives 19.
        iLevelIndex = iLevelSel - 2;
        if (iLevelIndex < 0)
            iLevelIndex = 0;
        else if (iLevelIndex > 19)
            iLevelIndex = 19;
        if (levelIntroText == null)
            levelIntroText = new Text();

		/* 设置关卡开始前的提示语 */
        String str = (iLevelSel < 14 && iLevelSel != 1) ? C.LevelIntro[iLevelSel] + "即可过关，" + C.unlockLevel[iLevelSel] : C.LevelIntro[iLevelSel] + "即可过关";
        // Locked levels (status 0) show question marks instead of the goal.
        levelIntroText.setText(new String(levelStatus[iLevelSel] != 0 ? str : "？？？？？？？？？？"));
        levelTip = new String(levelStatus[iLevelSel] != 0 ? str : "？？？？？？？？？？");

        if (iLevelSel == 1 && Data.tipStatus[9])
        {
            Data.tipStatus[9] = true;
        }
        levelIntroText.setScrollWidth(0);
        levelIntroText.splitByRect(433, 9 + 45);
    }

    private void drawLevelLine(Graphics g, int x0, int y0, int x1, int y1)
    {
        g.setColor(0xffffff);
        int lineNum = 3;
        // Three lines offset diagonally by -1, 0 and +1 make the path look thicker.
        for (int i = 0; i < lineNum; i++)
        {
            g.drawLine(x0 - 1 + i, y0 - 1 + i, x1 - 1 + i, y1 - 1 + i);
        }
        g.drawLine(x0, y0, x1, y1);
    }

    /**
     * Must run before drawTaskBonus, which reads tep.
     */
    public void initTaskBonus(int level)
    {
        // 该关奖励的影刀类型和数量
        tep = getBonus(level);

        if (!GSPlay.isActived)
        {
            if (level == 2)
            {
                iCountAK = 1000;
            }
        }
    }

    private void drawTaskBonus(Graphics g, int level, int x, int y)
    {
        // 获取得到的能量剑
        Res.binLevel.loadRawTemp(tep[0] + 32 - 1);
        g.drawImage(Res.binLevel.imgImageTemp, x, y, 20);
        String temp = (tep[0] == 1 ? "火" : (tep[0] == 2 ? "无" : (tep[0] == 3 ? "冰" : ""))) + " 影刀 X " + tep[1];
        Text.drawDCStr(GCanvas.font_Small, g, temp, Res.binLevel.imgImageTemp.getWidth() + x + 10, y, 20, 0, 0);

        // 解锁哪个能量剑
        if (level < 14)
        {
            if (UNLOCK_TASK[level] > 0)
            {
                Res.binLevel.loadRawTemp(UNLOCK_TASK[level]);
                g.drawImage(Res.binLevel.imgImageTemp, x, y + 30, 20);
                Text.drawDCStr(GCanvas.font_Small, g, " 解锁", Res.binLevel.imgImageTemp.getWidth() + x + 10, y + 30, 20, 0, 0);
            }
        }
    }

    private void drawSelectLevel(Graphics g)
    {
        Res.binLevel.loadRawTemp(3);
        g.drawImage(Res.binLevel.imgImageTemp, 0, 0, 20);

        Res.binComman.loadRawTemp(9, (byte) -1, 68);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        Res.binLevel.loadRawTemp(40);
        g.drawImage(Res.binLevel.imgImageTemp, 0, 0, 20);

        Res.binLevel.loadRawTemp(12);
        g.drawImage(Res.binLevel.imgImageTemp, 800, 0, 24);
        GSPlay.drawDCStr(g, "最高得分:", 400, 5, 24, 0xfef45b, 0xff9600, 0x492b13);
        Res.binResult.loadRawTemp(10);
        drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 410, 5, 20);


        // levelStatus: 0 locked, 1 current, 2 completed.
        for (int i = 0; i < 24; i++)
        {
            // i < 23 keeps LevelPos[i + 1] inside the 24 entries.
            if (levelStatus[i] == 2 && i < 23)
            {
                drawLevelLine(g, LevelPos[i][0], LevelPos[i][1], LevelPos[i + 1][0], LevelPos[i + 1][1]);
            }
            if (levelStatus[i] == 2)  // 已完成
            {
                Res.binLevel.loadRawTemp(6);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1], 3);
                Res.binLevel.loadRawTemp(7);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0] - 3, LevelPos[i][1] - 3, 36);
            } else if (levelStatus[i] == 1)  //当前关
            {

                Res.binLevel.loadRawTemp(8);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1], 3);

                Res.binLevel.loadRawTemp(4);
                g.drawImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1], 33);
                Res.binLevel.loadRawTemp(41);
                // Sheet 41 holds 9 frames side by side, and each frame lasts two ticks. Example:
                // countLevel 5 shows frame 2, taken from x = width*2/9.
                Functions.drawPartImage(Res.binLevel.imgImageTemp, LevelPos[i][0], LevelPos[i][1] - 50, Res.binLevel.imgImageTemp.getWidth() * ((countLevel / 2) % 9) / 9, 0, Res.binLevel.imgImageTemp.getWidth() / 9, Res.binLevel.imgImageTemp.getHeight(), 33);
                drawHand(g, LevelPos[i][0], LevelPos[i][1]);
            }
            // Each level button has id 0x1000+i, so iKeyUp in 0x1000..0x1017 maps back to the
            // level index.
            GCanvas.AddBtnAndRemoveOld(0x1000 + i, LevelPos[i][0] - 25, LevelPos[i][1] - 25, 50, 50);
            // Level taps are ignored while an Info dialog or the task panel is up.
            if (!Info.isShown() && !showTask)
            {
                if (GCanvas.iKeyUp >= 0x1000 && GCanvas.iKeyUp < 0x1000 + 24)
                {
                    iLevelSel = GCanvas.iKeyUp - 0x1000;
                    // The panel opens left of centre for levels above 9, otherwise from centre.
                    if (iLevelSel > 9) x = 400 - w;
                    else x = 400;
                    // Tapping a locked level does nothing.
                    if (levelStatus[iLevelSel] != 0)
                    {
                        Sound.playShortSound(R.raw.se_cut0);
                        initTaskBonus(iLevelSel);
                        if (levelIntroText == null) levelIntroText = new Text();
                        levelIntroText.setText(C.LevelIntro[iLevelSel], GCanvas.font_Small);
                        levelIntroText.setScrollWidth(0);
                        levelIntroText.splitByRect(w - 80, 20 + 40);
                        showTask = true;
                        // Level buttons and pending touches are dropped once the panel opens.
                        GCanvas.ClearBtn();
                        GSPlay.clearTouchEvent();
                    }
                }
            }
        }
        // The unlock effect is keyed to countLevel. It calls unlockLevel at 14, plays groups
        // 236..240 on smLevel at 15..19, then clears the flag.
        if (needUnlockLevel)
        {
            if (countLevel == 14)
                unlockLevel(level);
            else if (countLevel >= 15 && countLevel <= 19)
                drawSimpleGroup(LevelPos[smLevel][0], LevelPos[smLevel][1], 0, countLevel + 236 - 15);
            if (countLevel == 19)
                needUnlockLevel = false;
        }
        if (showTask)
        {
            GCanvas.ClearBtnAre();
            GameMain.drawBox(g, x, y, w, h, 1);
            String str = (iLevelSel + 1) + "." + LevelName[iLevelSel];
            Text.drawDCStr(g, str, x + w / 2, y + 12, 17, 0xc5ff00, 0x132d00);
            Functions.fillRect(x + 15, y + 50, w - 30, 28, 0xa2834e, 70);
            Text.drawDCStr(g, GCanvas.font_medium, "完成条件", x + 20, y + 50, 20, 0x0, 0x776039);
            levelIntroText.drawText(GCanvas.font_Small, x + 40, y + 84, 20, false, 5, true, true, 0, null);

            // Level 19 shows a second fruit image (30) in its hint.
            if (TASK_TIP[iLevelSel] > 0)
            {
                int iTippointX = x + 40, iTippointY = y + 124;
                Text.drawDCStr(GCanvas.font_Small, g, "（水果提示:", iTippointX, iTippointY, 20, 0x3e2918, 0x3e2918);
                Res.binLevel.loadRawTemp(TASK_TIP[iLevelSel]);
                iTippointX += GCanvas.font_Small.stringWidth("（水果提示：");
                g.drawImage(Res.binLevel.imgImageTemp, iTippointX, iTippointY + 10, 6);
                iTippointX += 22;
                if (iLevelSel == 19)
                {
                    Res.binLevel.loadRawTemp(30);
                    g.drawImage(Res.binLevel.imgImageTemp, iTippointX + 8, iTippointY + 10, 6);
                    iTippointX += 22;
                    Text.drawDCStr(GCanvas.font_Small, g, "）", iTippointX, iTippointY, 20, 0x3e2918, 0x3e2918);
                } else
                    Text.drawDCStr(GCanvas.font_Small, g, "）", iTippointX, iTippointY, 20, 0x3e2918, 0x3e2918);
            }
            Functions.fillRect(x + 15, y + 146, w - 30, 28, 0xa2834e, 70);
            Text.drawDCStr(g, GCanvas.font_medium, "任务奖励", x + 20, y + 146, 20, 0x0, 0x776039);
            drawTaskBonus(g, iLevelSel, x + 40, y + 180);

            // Start is offered for the current or a completed level, or for any unlocked level
            // once level 23 is completed.
            if (levelStatus[iLevelSel] == 1 || levelStatus[iLevelSel] == 2 || levelStatus[23] == 2)
            {
                // The start button art alternates, showing image 35 for 8 of every 15 ticks.
                Res.binLevel.loadRawTemp((countLevel % 15) < 8 ? 35 : 36);
                g.drawImage(Res.binLevel.imgImageTemp, x + w / 2, y + h - 40, 3);
                Res.binLevel.loadRawTemp(38);
                g.drawImage(Res.binLevel.imgImageTemp, x + w / 2, y + h - 40, 3);
                GCanvas.AddBtnAndRemoveOld(-6, x + w / 2 - 78, y + h - 40 - 25, 150, 50);
                if (GCanvas.iKeyPress == -6)
                {
                    if (iLevelSel == 0)
                    {
                        startGame(iLevelSel, false);
                        return;
                    } else
                    {
                        startGame(iLevelSel, false);
                        return;
                    }
                }
            } else if (levelStatus[iLevelSel] == 2)
            {
                Res.binLevel.loadRawTemp(37);
                g.drawImage(Res.binLevel.imgImageTemp, x + w / 2, y + h - 40, 3);
            }
            // A swipe over the screen centre closes the panel.
            if (GSPlay.isTouchMovedArea(400, 240, 400, true))
            {
                showTask = false;
            }

        }
        // Top-right button, always active, returns to mode 4.
        GCanvas.AddBtnAndRemoveOld(-7, 700, 0, 100, 80);
        if (GCanvas.iKeyPress == -7)
        {
            Sound.playShortSound(R.raw.se_cut0);
            gs.setMode(4);
        }
        countLevel++;
        // Wraps before overflow so the frame and blink arithmetic stays non-negative.
        if (countLevel >= Integer.MAX_VALUE - 1)
            countLevel = 0;
    }

    public void startGame(int lev, boolean fight)
    {
        // level and isFight are static and set before setMode(1), so the new mode can read them.
        level = lev;
        isFight = fight;
        setMode(1);

    }
}
