package hdpi.st;

import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.com.digitalcolor.pub.Text;

/**
 * Game screen logic. Tech tips and the in-game menu are frame-driven: each draw call advances a
 * counter, and those counters decide the animation and when input is accepted.
 */
public class GameMain
  implements GCanvas.OnShakeListener
{
  public static int level;
  public static boolean isFight = false;
  public static int count1;
  public static GSPlay gs;
  public static boolean useAK;
  private int iSelGM;
  private String[] techTip;
  private FruitList fruits = new FruitList(11, 10);
  public int iCountAK;
  private int countCharacter;
  int y;
  int h;
  /**
   * Counts up once per frame while a type 0 tip is shown. For a type 1 tip it is a countdown, and
   * the tip closes when it reaches zero or below.
   */
  private static int countTechTip = 0;
  int bombIndex;

  /**
   * Draws the current tech tip and handles its dismissal. Type 0 tips advance countTechTip, type 1
   * tips run it down, and type 2 tips leave it unchanged.
   */
  private void drawTechTip(Graphics g)
  {
    if (Data.curTechType == 0)
    {
      int i;
      int m;
      int n;
      switch (Data.curTechID)
      {
      case 0:
        Res.binUI.loadRawTemp(50);
        g.drawImage(Res.binUI.imgImageTemp, 400, 160, 3);
        drawPressFive(g, 400 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 160, 10);
        drawTechHand(g);
        i = Text.getStringWidth(this.techTip[0]) + 10;
        n = 26 * this.techTip.length + 10;
        // The countTechTip > 5 test keeps the tip on screen for at least six frames before a key
        // press or an empty fruit list can dismiss it.
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          setTechTip(Data.curTechID, (byte)1);
        break;
      case 1:
        Res.binUI.loadRawTemp(55);
        g.drawImage(Res.binUI.imgImageTemp, 400, 160, 3);
        drawPressFive(g, 400 - Res.binUI.imgImageTemp.getWidth() / 2 - 4, 160, 10);
        drawTechHand(g);
        n = 26 * this.techTip.length + 10;
        m = 480 - n - 1;
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          setTechTip(Data.curTechID, (byte)1);
        break;
      case 2:
        Res.binUI.loadRawTemp(57);
        g.drawImage(Res.binUI.imgImageTemp, 400, 160, 3);
        drawPressFive(g, 45, 52, 24);
        drawTechHand(g);
        i = Text.getStringWidth(this.techTip[0]) + 10;
        n = 26 * this.techTip.length + 10;
        m = 480 - n - 1;
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          setTechTip(Data.curTechID, (byte)2);
        break;
      case 3:
        Res.binUI.loadRawTemp(45);
        // The offset toggles every two frames to make the pointer bob. Counts 0 and 1 give +2,
        // counts 2 and 3 give 0, and so on.
        g.drawImage(Res.binUI.imgImageTemp, 30 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 35 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 20);
        Res.binUI.loadRawTemp(47);
        g.drawImage(Res.binUI.imgImageTemp, 30, 75, 17);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          closeTechTip();
        break;
      case 5:
        if (this.fruits.size() > 0)
        {
          int y = this.fruits.get(0).y;
          Res.binUI.loadRawTemp(48);
          g.drawImage(Res.binUI.imgImageTemp, 400, this.fruits.get(0).y + 40, 17);
          drawPressFive(g, 400 - Res.binUI.imgImageTemp.getWidth() / 2 - 4 + 24, this.fruits.get(0).y + 35, 24);
          Res.binUI.loadRawTemp(44);
          g.drawImage(Res.binUI.imgImageTemp, this.fruits.get(0).x + 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0), this.fruits.get(0).y, 6);
        }
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (this.fruits.size() <= 0)))
          closeTechTip();
        break;
      case 6:
      {
        int y = 220;
        drawTechBox(g, y, 760, 62);
        g.setColor(16776960);
        for (i = 0; i < this.techTip.length; i++)
        {
          Text.drawString(this.techTip[i], 25, y + 5, 20);
          y += 26;
        }
        break;
      }
      case 7:
        Res.binUI.loadRawTemp(49);
        g.drawImage(Res.binUI.imgImageTemp, 795, 375, 40);
        Res.binUI.loadRawTemp(45);
        // closeTechTip runs before setMode, so the tip is already closed when the new mode starts.
        Functions.drawImage(Res.binUI.imgImageTemp, 700 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 380 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
        if (GSPlay.isTouchMovedArea(750, 420, 60, true))
        {
          closeTechTip();
          setMode(8);
        }
        break;
      case 11:
        Res.binUI.loadRawTemp(59);
        g.drawImage(Res.binUI.imgImageTemp, 340, 340, 33);
        Res.binUI.loadRawTemp(44);
        Functions.drawImage(Res.binUI.imgImageTemp, 340, 400 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 33, 6);
        break;
      case 12:
        Res.binUI.loadRawTemp(42);
        g.drawImage(Res.binUI.imgImageTemp, 400, 340, 33);
        Res.binUI.loadRawTemp(43);
        // Pulses the icon: four frames at full size, then four at 3/5 size. A 100x50 image shrinks
        // to 60x30.
        if (countTechTip % 8 < 4)
          g.drawImage(Res.binUI.imgImageTemp, 580, 220, 3);
        else
          g.drawImage(Res.binUI.imgImageTemp, 580, 220, Res.binUI.imgImageTemp.getWidth() * 3 / 5, Res.binUI.imgImageTemp.getHeight() * 3 / 5, 0, false);
        Res.binUI.loadRawTemp(44);
        Functions.drawImage(Res.binUI.imgImageTemp, 580, 400 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 33, 6);
        if (GCanvas.iKeyPress == 54)
        {
          closeTechTip();
          changeAKStatus();
          // The flag is set only after this tip is confirmed, so the tip is not shown again.
          Data.tipStatus[12] = true;
        }
        break;
      case 13:
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103) || (GCanvas.actionDown)))
          closeTechTip();
        if (this.fruits.size() > 0)
        {
          Res.binUI.loadRawTemp(45);
          if (this.bombIndex < this.fruits.size())
            Functions.drawImage(Res.binUI.imgImageTemp, this.fruits.get(0).x - 25 + (countTechTip / 2 % 2 == 0 ? 2 : 0), this.fruits.get(0).y - 40 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 3);
          Res.binUI.loadRawTemp(46);
          if (this.bombIndex < this.fruits.size())
            g.drawImage(Res.binUI.imgImageTemp, 400, this.fruits.get(0).y + 25, 17);
          int y = this.fruits.get(0).y + 25 + 25;
          drawTechBox(g, y, GCanvas.font.stringWidth(this.techTip[0]) + 10, this.techTip.length * 26 + 20);
          g.setColor(16776960);
          for (i = 0; i < this.techTip.length; i++)
          {
            Text.drawString(this.techTip[i], 400, y + 5, 17);
            y += 26;
          }
          break;
        }
        // no fruit left: skip the tip counter update
        return;
      case 14:
        drawSoftButton(g, true, false, (byte)0, (byte)0);
        Res.binUI.loadRawTemp(54);
        g.drawImage(Res.binUI.imgImageTemp, 5, 375, 36);
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 60 - (countTechTip / 2 % 2 == 0 ? 2 : 0), 380 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 20, 6);
        if (GCanvas.iKeyPress == -6)
        {
          closeTechTip();
          setMode(7);
        }
        break;
      case 15:
        drawPressFive(g, 10, 115, 20);
        Res.binUI.loadRawTemp(53);
        g.drawImage(Res.binUI.imgImageTemp, 45, 115, 20);
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 100 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 75 + (countTechTip / 2 % 2 == 0 ? 2 : 0), 17, 0);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103)))
          setTechTip(Data.curTechID, (byte)2);
        break;
      default:
        break;
      }
      countTechTip += 1;
      // Wraps the counter before it can overflow into negative values. A negative count would fail
      // the > 5 dismissal test.
      if (countTechTip >= 2147483646)
        countTechTip = 0;
    }
    else if (Data.curTechType == 1)
    {
      switch (Data.curTechID)
      {
      case 0:
        Res.binUI.loadRawTemp(51);
        g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
        break;
      case 1:
        Res.binUI.loadRawTemp(Data.tipStatus[1] ? 56 : 51);
        g.drawImage(Res.binUI.imgImageTemp, 400, 240, 3);
      }
      if (countTechTip <= 0)
        closeTechTip();
      else if (Data.curTechID == 0)
        countTechTip -= 2;
      else
        countTechTip -= 1;
    }
    else if (Data.curTechType == 2)
    {
      switch (Data.curTechID)
      {
      case 4:
      {
        int y = 195;
        Res.binUI.loadRawTemp(44);
        Functions.drawImage(Res.binUI.imgImageTemp, 400, y + (count1 / 2 % 2 == 0 ? 2 : 0), 33, 6);
        Res.binUI.loadRawTemp(52);
        g.drawImage(Res.binUI.imgImageTemp, 400, 135, 33);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103)))
          closeTechTip();
        break;
      }
      case 3:
        Res.binUI.loadRawTemp(45);
        g.drawImage(Res.binUI.imgImageTemp, 50 + (count1 / 2 % 2 == 0 ? 2 : 0), 50 + (count1 / 2 % 2 == 0 ? 2 : 0), 20);
        Res.binUI.loadRawTemp(47);
        g.drawImage(Res.binUI.imgImageTemp, 30, 110, 20);
        break;
      case 15:
        Res.binUI.loadRawTemp(45);
        Functions.drawImage(Res.binUI.imgImageTemp, 100 + (countCharacter / 2 % 2 == 0 ? 2 : 0), 75, 17, 0);
        if ((countTechTip > 5) && ((GCanvas.iKeyPress == -5) || (GCanvas.iKeyPress == 55) || (GCanvas.iKeyPress == 103)))
          closeTechTip();
        break;
      default:
        break;
      }
      drawCharacterTip(g);
    }
  }

  /**
   * count1 below 1000 is the idle menu animation. Choosing an item jumps count1 to 1000, which
   * starts a fixed exit sequence that acts on the choice at 1007.
   */
  private void drawGameMenuNew(Graphics g)
  {
    int offset = 0;
    Functions.fillRect(0, 0, 800, 480, 0, 50);
    int i;
    if (count1 < 1000)
    {
      for (i = 0; i < C.GameMenu.length; i++)
      {
        if (count1 == 1)
        {
          Res.binDaochang.loadRawTemp(24 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
        }
        else if (count1 == 2)
        {
          Res.binDaochang.loadRawTemp(19 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 3);
        }
        else if (i == 0)
        {
          Res.binDaochang.loadRawTemp(39);
          // Frames come from a three-row strip, with the row changing every two frames. The last
          // argument steps through 0, 5, 3 and 6, changing every six frames and repeating every
          // 24.
          Functions.drawPartImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 0, Res.binDaochang.imgImageTemp.getHeight() / 3 * (count1 / 2 % 3), Res.binDaochang.imgImageTemp.getWidth(), Res.binDaochang.imgImageTemp.getHeight() / 3, 3, count1 / 2 % 12 / 3 == 0 ? 0 : count1 / 2 % 12 / 3 == 1 ? 5 : count1 / 2 % 12 / 3 == 2 ? 3 : count1 / 2 % 12 / 3 == 3 ? 6 : 0);
        }
        else
        {
          Res.binDaochang.loadRawTemp(14 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
        if (i == 0)
          g.drawRotateImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, count1 * 5 % 360, false);
        else
          g.drawImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        Res.binSetting.loadRawTemp(3 + i);
        g.drawImage(Res.binSetting.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + 15 + 0 - offset, 17);
        int btnX = GSPlay.mainmenuPos[i][0] - 65;
        int btnY = GSPlay.mainmenuPos[i][1] - 65 - offset;
        // The 130x130 button is centred on the item, matching the 65-pixel touch radius tested
        // below.
        GCanvas.AddBtnAndRemoveOld(1000 + i, GSPlay.mainmenuPos[i][0] - 65, GSPlay.mainmenuPos[i][1] - offset - 65, 130, 130);
        // Selection is ignored while an Info dialog is shown.
        if ((Info.isShown()) || (!GSPlay.isTouchMovedArea(GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1], 65, true)))
          continue;
        this.iSelGM = i;
        count1 = 1000;
        GCanvas.actionMove = false;
        // Buttons and keys are cleared so the selecting touch is not handled again on the next
        // frame.
        GCanvas.ClearBtn();
        Info.clearKey();
      }
      if (!isFight)
        drawLoadTip(GCanvas.g, "过关条件：" + C.LevelIntro[level], 800, 60, 4073752, 16182219);
      count1 += 1;
      // count1 restarts at 100 instead of 0, so the intro frames at 1 and 2 never repeat and
      // count1 never reaches 1000 on its own.
      if (count1 == 999)
        count1 = 100;
    }
    else
    {
      for (i = 0; i < C.GameMenu.length; i++)
      {
        // Exit frames play in the reverse order of the intro: image set 14, then 19, then 24.
        if (count1 <= 1001)
        {
          Res.binDaochang.loadRawTemp(14 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        else if (count1 == 1002)
        {
          Res.binDaochang.loadRawTemp(19 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        else if (count1 == 1003)
        {
          Res.binDaochang.loadRawTemp(24 + i);
          g.drawImage(Res.binDaochang.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] - offset, 3);
        }
        if ((i == this.iSelGM) && (count1 > 1001))
        {
          // Halves of the chosen fruit use the index pair 18 + (fruit - 1) * 2 and the next index,
          // so fruit 3 uses 22 and 23. They start 40 px above centre and drop 40 px per frame. For
          // item 0 the horizontal spread runs the opposite way.
          g.drawRotateImage(Res.binFruits.loadRawTemp(18 + (GSPlay.mainmenuFruit[i] - 1) * 2), GSPlay.mainmenuPos[i][0] - (i == 0 ? -50 - (count1 - 1002) * 20 : (count1 - 1002) * 10 + 20), GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - offset, count1 * 30 % 360, false);
          g.drawRotateImage(Res.binFruits.loadRawTemp(19 + (GSPlay.mainmenuFruit[i] - 1) * 2), GSPlay.mainmenuPos[i][0] + (i == 0 ? -50 - (count1 - 1002) * 20 : (count1 - 1002) * 10 + 20), GSPlay.mainmenuPos[i][1] - 40 + (count1 - 1002) * 40 - offset, count1 * 30 % 360, false);
        }
        else
        {
          Res.binFruits.loadRawTemp(GSPlay.mainmenuFruit[i]);
          // Fruits that were not chosen fall 20 px per frame, starting from count1 1000.
          g.drawImage(Res.binFruits.imgImageTemp, GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1] + (count1 - 1000) * 20 - offset, 3);
        }
      }
      if (Info.isShown())
      {
        // While the dialog is open count1 stops advancing, so the action at 1007 does not run
        // again. Only items 1 and 4 act on Yes.
        if (Info.isKeyYes())
        {
          if (this.iSelGM == 1)
          {
            Info.clearKey();
            startGame(level, isFight);
          }
          else if (this.iSelGM == 4)
          {
            Info.clearKey();
            setMode(9);
          }
          return;
        }
        if (Info.isKeyNo())
          count1 = 0;
      }
      else
      {
        // Fires exactly once per selection because count1 passes 1007 only once.
        if (count1 == 1007)
        {
          switch (C.GameMenu[this.iSelGM])
          {
          case 13:
            Info.setInfo("确定返回上级？", "是", "否");
            // useAK is set before saveGame so the saved state includes it.
            useAK = (iCountAK >= 1000);
            saveGame();
            break;
          case 6:
            gs.setMode(6);
            break;
          case 7:
            gs.setMode(7);
            break;
          case 12:
            setMode(2);
            break;
          case 11:
            if (!GSPlay.isActived)
              Info.setInfo("修行之旅第3关后解锁", -1);
            else
              Sound.stop();
            break;
          case 14:
            startGame(level, isFight);
            break;
          default:
            break;
          }
          Sound.playShortSound(R.raw.se_juice0);
        }
        count1 += 1;
      }
    }
  }

  /**
   * The game frame must be drawn first because the menu is drawn on top of it.
   */
  private void drawGameMenu(Graphics g)
  {
    drawGame(g);
    drawGameMenuNew(g);
  }
}
