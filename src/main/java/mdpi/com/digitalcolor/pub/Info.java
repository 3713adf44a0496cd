/*
 * Shows one modal dialog at a time on a fixed 480x320 screen, in five kinds: a plain message, a
 * message with an image above it, a yes/no confirm, an option list and a number chooser. A setInfo
 * overload records the kind, splits the text into lines that fit the box, works out the content
 * height and starts the open animation. paint must then run every frame: it grows the box, draws
 * its content, reads GCanvas key and touch codes and, after clearInfo, shrinks the box closed.
 * Callers without an id poll isShown, isKeyYes, isKeyNo, getSelOption and getCurNum; with an id, a
 * yes answer reaches IInfo.keyOK once closing ends. All state is static, so opening a dialog
 * replaces the current one.
 */
package mdpi.com.digitalcolor.pub;

import MS.TJ.FRUIT.MM.R;

import mdpi.com.digitalcolor.bin.Bin;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.st.GSPlay;
import mdpi.st.GameMain;
import mdpi.st.Res;

public class Info
{

    /**
     * Default text colour that Init passes to setColor.
     */
    private static final int COLOR_NORMAL = 0x4f80;
    private static final int StrollBarW = 0;
    public static final byte TYPE_INFO = 0;
    public static final byte TYPE_CONFIRM = 1;
    public static final byte TYPE_OPTION = 2;
    public static final byte TYPE_CHOOSE_NUMBER = 3;
    public static final byte TYPE_INFO_WITHIMAGE = 4;
    public static final int[] STEP = {0, 1, 2, 1};
    /**
     * Kind drawn by paint's switch, matching the TYPE_ constants above; each setInfo overload sets
     * it.
     */
    private static byte type = 0;
    /**
     * Raised by every setInfo that opens a kind and lowered by clearInfo.
     */
    private static int index = 0;
    private static ScrollBar bar;
    private static boolean hasTitle;
    /**
     * Padding between the box edge and its content; borderH is counted twice in every height
     * limit, so 60 pixels of each box height hold no text.
     */
    private static int borderW = 20;
    private static int borderH = 30;
    /**
     * Receives keyOK and endMultiInfo; it is set only by Init, so Init must run before a dialog or
     * queue with an id finishes.
     */
    private static IInfo iInfo;
    /**
     * -1 means the caller polls isKeyYes; any other value sends a yes to iInfo.keyOK when closing
     * ends.
     */
    public static int id = -1;
    private static int multiId = -1;
    private static Text text = new Text();
    private static int lineMargin;
    private static int count;
    /**
     * Frames the box stays fully open before closing by itself, or -1 to wait for the player;
     * count holds the frames spent so far.
     */
    private static int countMax;
    private static Image img;
    private static boolean usePicFont;
    /**
     * When true, paint uses maxH as is; otherwise the height shrinks to fit the content.
     */
    private static boolean isForced = false;
    /**
     * Messages queued by setMultiInfo; InfoStrsCount is the index of the next one to open,
     * MultiMax is the countMax each one gets, and bMulti keeps isShown true between them.
     */
    private static String InfoStrs[] = null;
    private static boolean bMulti = false;
    private static int InfoStrsCount = 0;
    private static int MultiMax = 0;
    private static int maxW = 480;
    private static int maxH = 320;
    private static boolean isShown;
    /**
     * Height of everything drawn inside the borders, computed by each setInfo and used by paint to
     * size the box and place the text.
     */
    private static int contentH;
    private static final int hStart = 100;
    /**
     * Current animated box height; the setInfo overloads set it to 100 as the start of the open
     * animation.
     */
    private static int h;
    private static boolean closing;
    private static int arrowCount;
    private static boolean isBoxOK;
    /**
     * opening and closing choose which animation paint runs; w is the animated width, and isBoxOK
     * becomes true only at full size, gating content drawing and input.
     */
    private static boolean opening;
    private static int w;
    private static int key;
    private static int keyDelay;
    private static boolean keyYes;
    private static boolean keyNo;
    /**
     * Number chooser range and value; curNum starts at minNum and paint keeps it within the range.
     */
    private static int minNum;
    private static int maxNum;
    private static int curNum;
    private static String strYes;
    private static String strNo;
    private static int buttonFrame;
    private static Image imgButton;
    private static int colorConfirm;
    private static int colorOption;
    private static int colorSelOption;
    /**
     * Option labels and the selected index; the confirm kind sets iSel to -1 when answered.
     */
    private static String strOption[];
    private static int iSel;
    /**
     * Split settings handed to Text.splitByRect by every setInfo.
     */
    private static boolean keepStructure;
    private static String colorSplitStr;
    private static String lineSplitStr;
    private static boolean usePalette;
    private static int colorTextBox;
    private static int alpha;
    /**
     * Image drawn above the text for the image kind; null draws the text only.
     */
    private static Image imgYItem;

    /**
     * Loads the shared "comman" bin only if Res.binComman is still null and takes raw entry 10 as
     * the button image. Any exception is swallowed, leaving the image null so drawButton draws
     * nothing. It then resets every setting to the defaults below, so setters called before Init
     * are overwritten.
     */
    public static void Init(IInfo i)
    {
        iInfo = i;
        Image IImgTextBox = null;
        Image IImgBtn = null;
        try
        {
            if(Res.binComman == null)
            {
                Res.binComman = Bin.getBin("comman", 11);
            }
            IImgBtn = Res.binComman.loadRawTemp(10);
        }
        catch(Exception e) { }
        setUsePicFont(false);
        setLineMargin(2);
        setSplitSign("|", "\\", true, false);
        setColor(COLOR_NORMAL, 0, 0xff, 0xff0000);
        setTextBoxMaxWH(480, 320, false);
        // The image passed here is null, so img stays null until a caller sets another style.
        setTextBoxStyle(IImgTextBox, 0xffffff, 95, 20, 20);
        setScrollBar(null);
        setBottonImage(IImgBtn);
    }

    /**
     * Demonstrates the polling style: while nothing shows, a pending yes is read and the key field
     * records which demo opened it. After the key-50 confirm the game quits; after the option or
     * number dialog the result opens as a message that closes itself after 15 open frames. Then a
     * key press opens one of the demos.
     */
    public static void Example()
    {
        String s[] = {
            "000", "111", "222"
        };
        if(!isShown())
        {
            if(isKeyYes())
            {
                // Clearing first matters: keyYes stays true until clearKey, so without this the
                // same answer would be handled again next frame.
                clearKey();
                if(key == 50)
                    GCanvas.Quit();
                else
                if(key == 60)
                    Info.setInfo((new StringBuilder()).append("\u4F60\u9009\u62E9\u4E86\uFF1A").append(s[Info.getSelOption()]).toString(), 15);
                else
                if(key == 59)
                    Info.setInfo((new StringBuilder()).append("\u6570\u91CF\uFF1A").append(Info.getCurNum()).toString(), 15);
            }
            switch(GCanvas.iKeyPress)
            {
            default:
                break;

            case 61:
                key = 61;
                // countMax -1 keeps the message open until the player closes it.
                Info.setInfo("\u63D0\u793A\u4FE1\u606F\u3002\u63095\u8FD4\u56DE", -1);
                break;

            case 50:
                key = 50;
                Info.setInfo("\u662F\u5426\u9000\u51FA\u6E38\u620F\uFF1F", "\u662F", "\u5426");
                break;

            case 60:
                key = 60;
                Info.setInfo("\u4EE5\u4E0B\u9009\u9879\uFF1A", s);
                break;

            case 59:
                key = 59;
                Info.setInfo("\u6570\u91CF", 0, 100);
                break;

            case 57:
                key = 57;
                // Each of the three strings is shown for 20 open frames in turn.
                Info.setMultiInfo(s, 20);
                break;
            }
        }
    }

    /**
     * Same demos with ids 0 to 3, so answers arrive through iInfo.keyOK and iInfo.endMultiInfo
     * instead of isKeyYes; the plain message still gets id -1.
     */
    public static void ExampleUseID()
    {
        String s[] = {
            "000", "111", "222"
        };
        if(!isShown())
            switch(GCanvas.iKeyPress)
            {
            default:
                break;

            case 61:
                Info.setInfo("\u63D0\u793A\u4FE1\u606F\u3002\u63095\u8FD4\u56DE", -1);
                break;

            case 50:
                Info.setInfo(0, "\u662F\u5426\u8FD4\u56DE\u4E3B\u83DC\u5355\uFF1F", "\u662F", "\u5426");
                break;

            case 60:
                Info.setInfo(1, "\u4EE5\u4E0B\u9009\u9879\uFF1A", s);
                break;

            case 59:
                Info.setInfo(2, "\u6570\u91CF", 0, 100);
                break;

            case 57:
                Info.setMultiInfo(3, s, 20);
                break;
            }
    }

    /**
     * Lets the keyOK receiver tell which dialog was confirmed.
     */
    public static int getID()
    {
        return id;
    }

    public static int getMultiID()
    {
        return multiId;
    }

    public static void setUsePicFont(boolean bPic)
    {
        usePicFont = bPic;
    }

    public static void setLineMargin(int margin)
    {
        lineMargin = margin;
    }

    /**
     * Values are stored and read by the next setInfo, so they do not change text already showing.
     */
    public static void setSplitSign(String colorS, String sFill, boolean bPic, boolean bStructure)
    {
        colorSplitStr = colorS;
        lineSplitStr = sFill;
        usePalette = bPic;
        keepStructure = bStructure;
    }

    /**
     * The normal colour goes into the shared Text at once; the others are read by paint every
     * frame.
     */
    public static void setColor(int normal, int confirm, int option, int selOption)
    {
        text.setColor(normal);
        colorConfirm = confirm;
        colorOption = option;
        colorSelOption = selOption;
    }

    public static void setColor(int normal)
    {
        text.setColor(normal);
    }

    public static void setScrollBar(ScrollBar b)
    {
        bar = b;
    }

    /**
     * Clamps to the screen so the box always fits, e.g. 600 by 200 becomes 480 by 200. Text
     * already split keeps its lines until the next setInfo.
     */
    public static void setTextBoxMaxWH(int w, int h, boolean bForce)
    {
        maxW = Math.min(480, w);
        maxH = Math.min(320, h);
        isForced = bForce;
    }

    public static void setTextBoxStyle(Image i, int color, int a, int bW, int bH)
    {
        img = i;
        colorTextBox = color;
        alpha = a;
    }

    public static void setBottonImage(Image i)
    {
        imgButton = i;
    }

    /**
     * Stays true for a whole multi queue, including the frame between one message closing and the
     * next opening, so polling callers do not act in that gap.
     */
    public static boolean isShown()
    {
        return isShown || bMulti;
    }

    public static int getSelOption()
    {
        return iSel;
    }

    /**
     * False for any dialog with an id, whose yes goes to iInfo.keyOK instead; for id -1 it stays
     * true until clearKey.
     */
    public static boolean isKeyYes()
    {
        return id != -1 ? false : keyYes;
    }

    /**
     * Unlike isKeyYes, reported whatever the id.
     */
    public static boolean isKeyNo()
    {
        return keyNo;
    }

    public static void clearKey()
    {
        keyYes = false;
        keyNo = false;
    }

    /**
     * Call once per frame after the game is drawn. While a dialog or queue is active it dims the
     * screen at alpha 50 and clears the game's touch areas, then either advances the multi queue
     * or animates and draws the box.
     */
    public static void paint(Graphics g)
    {
        if(isShown())
        {
            Functions.fillRect(0, 0, 480, 320, 0, 50);
            GCanvas.ClearBtnAre();
        }
        // With no box open, this is where a queued message opens, so each one appears the frame
        // after the previous finished closing.
        if(!isShown)
        {
            paintMultiInfo();
        } else
        {
            int _maxW = maxW;
            int _maxH = maxH;
            // Fits the height to the content plus both borders, but never below two lines plus
            // borders; e.g. lineHeight 20, borderH 30, contentH 120, maxH 320 gives 180.
            if(!isForced)
            {
                if(_maxH > contentH + borderH * 2)
                    _maxH = contentH + borderH * 2;
                if(_maxH < text.lineHeight(usePicFont, lineMargin) * 2 + borderH * 2)
                    _maxH = text.lineHeight(usePicFont, lineMargin) * 2 + borderH * 2;
            }
            // Each frame adds a fifth of the width and a fifth of the distance from 100 to the
            // target height; the box counts as open only once h passes the target. Target 180:
            // 116, 132, 148, 164, 180, then 196 clamps to 180, so content first draws on the sixth
            // paint call.
            if(opening)
            {
                isBoxOK = false;
                w += _maxW / 5;
                if(w > _maxW)
                    w = _maxW;
                h += (_maxH - 100) / 5;
                if(h > _maxH)
                {
                    h = _maxH;
                    isBoxOK = true;
                    opening = false;
                }
            } else
            if(closing)
            {
                isBoxOK = false;
                w -= _maxW / 5;
                if(w < GameMain.imgBoxCon.getWidth() * 2)
                    w = GameMain.imgBoxCon.getWidth() * 2;
                h -= (_maxH - 100) / 5;
                if(h < 100 || w < GameMain.imgBoxCon.getWidth() * 2 || h < GameMain.imgBoxCon.getHeight() * 2)
                {
                    h = GameMain.imgBoxCon.getHeight() * 2;
                    w = GameMain.imgBoxCon.getWidth() * 2;
                    closing = false;
                    isShown = false;
                    if(id != -1 && keyYes)
                    {
                        clearKey();
                        iInfo.keyOK();
                    }
                    // Removes the touch areas the open box registered.
                    GCanvas.ClearBtn();
                }
            }
            // Centres the box; 480 by 180 gives tipX 0 and tipY 70.
            int tipX = (480 - w) / 2;
            int tipY = (320 - h) / 2;
            GameMain.drawBox(g, tipX, tipY, w, h, 0);
            if(isBoxOK)
            {
                // Text starts under the top border, but when content plus borders is shorter than
                // the box it is centred on screen instead: contentH 20 in a 100 high box gives
                // txtY 150.
                int txtY = tipY + borderH;
                if(contentH + borderH * 2 < _maxH)
                    txtY = (320 - contentH) / 2;
                switch(type)
                {
                case 0:
                    text.drawText(240, txtY, 17, usePicFont, lineMargin, true, true, 2, bar);
                    // Untimed: the whole box is registered as code 55 and a blinking button sits
                    // at the lower right; it closes only when isDownAfterShowTip is true and a
                    // touch is released, and GSPlay.count1 is set to 100.
                    if(countMax == -1)
                    {
                        drawButton(g, w + tipX - borderW, h + tipY - borderH, 40);
                        GCanvas.AddBtnAndRemoveOld(55, tipX, tipY, w, h);
                        if(isDownAfterShowTip && GCanvas.actionUp)
                        {
                            clearInfo();
                            GSPlay.count1 = 100;
                            isDownAfterShowTip = false;
                        }
                    } else
                    {
                        count++;
                        if(count >= countMax)
                            clearInfo();
                    }
                    break;

                case 1:
                    // Several lines start at the left border; a single line, or any text in
                    // GSPlay.mode 6, is centred at x 240.
                    text.drawText(text.getLines() != 1 && GSPlay.mode != 6 ? tipX + borderW : 240, txtY, text.getLines() != 1 && GSPlay.mode != 6 ? 20 : 17, usePicFont, lineMargin, true, true, 2, bar);
                    g.setColor(colorConfirm);
                    int x1 = borderW + tipX + 5;
                    int x2 = (tipX + _maxW) - borderW - 5;
                    // Labels sit on the bottom border using _maxH, which equals h once isBoxOK is
                    // true.
                    Text.drawDCStr(g, strYes, x1, tipY + _maxH - borderH - 1 + 0, 36, colorConfirm, 0xffffff);
                    Text.drawDCStr(g, strNo, x2, tipY + _maxH - borderH - 1 + 0, 40, colorConfirm, 0xffffff);
                    // The left half of the box carries code -6 and the right half -7, so a tap
                    // anywhere lands in one of the cases below.
                    GCanvas.AddBtnAndRemoveOld(-6, tipX, tipY, w / 2 - 1, h);
                    GCanvas.AddBtnAndRemoveOld(-7, (w / 2 + tipX) + 1, tipY, w / 2 - 1, h);
                    switch(GCanvas.iKeyPress)
                    {
                    // Either answer closes the box and sets iSel to -1, so getSelOption no longer
                    // reports an earlier list's choice.
                    case -7: 
                        keyNo = true;
                        clearInfo();
                        iSel = -1;
                        break;

                    case -6: 
                    case -5: 
                    case 103:
                    case 55:
                        keyYes = true;
                        clearInfo();
                        iSel = -1;
                        break;
                    }
                    break;

                case 2:
                    int y = txtY;
                    if(hasTitle)
                    {
                        text.drawText(text.getLines() != 1 ? tipX + borderW : 240, y, text.getLines() != 1 ? 20 : 17, usePicFont, lineMargin, true, true, 2, bar);
                        y += text.getLines() * text.lineHeight(usePicFont, lineMargin) + 5;
                    }
                    // Options are centred one line apart; each touch area is the label width plus
                    // 10 pixels each side and carries 1000 plus the index, which the check below
                    // maps back.
                    for(int i = 0; i < strOption.length; i++)
                    {
                        g.setColor(i == iSel ? colorSelOption : colorOption);
                        Text.drawString(strOption[i], 240, y + 0, 17);
                        GCanvas.AddBtnAndRemoveOld(1000 + i, 240 - GCanvas.font.stringWidth(strOption[i]) / 2 - 10, (y + (text.lineHeight(usePicFont, lineMargin) - 13) / 2) - 0, GCanvas.font.stringWidth(strOption[i]) + 20, text.lineHeight(usePicFont, lineMargin));
                        y += text.lineHeight(usePicFont, lineMargin);
                    }

                    // tapping an option selects it; tapping the selected one confirms it
                    if(GCanvas.iKeyPress >= 1000 && GCanvas.iKeyPress < 1000 + strOption.length)
                        if(iSel != GCanvas.iKeyPress - 1000)
                            iSel = GCanvas.iKeyPress - 1000;
                        else
                        {
                            keyYes = true;
                            clearInfo();
                        }
                    // Up and down codes wrap: from 0, -1 goes to the last option, and from the
                    // last, -2 goes to 0.
                    switch(GCanvas.iKeyPress)
                    {
                    case -7: 
                        keyNo = true;
                        clearInfo();
                        break;

                    case -5: 
                    case 103:
                    case 55:
                        keyYes = true;
                        clearInfo();
                        break;

                    case -1:
                    case 52:
                        iSel--;
                        if(iSel < 0)
                            iSel = strOption.length - 1;
                        break;

                    case -2:
                    case 58:
                        iSel++;
                        if(iSel > strOption.length - 1)
                            iSel = 0;
                        break;
                    }
                    break;

                case 3:
                    int y1 = txtY;
                    if(hasTitle)
                    {
                        text.drawText(text.getLines() != 1 ? tipX + borderW : 240, y1, text.getLines() != 1 ? 20 : 17, usePicFont, lineMargin, true, true, 2, bar);
                        y1 += text.getLines() * text.lineHeight(usePicFont, lineMargin) + 5;
                    }
                    g.setColor(0xff00ff);
                    // Touch areas: the left half of the number row carries 54 only while curNum
                    // can drop, the right half 56 only while it can rise, so a tap at a limit does
                    // nothing.
                    Text.drawString((new StringBuilder()).append("").append(curNum).toString(), 240, y1 + 0, 17);
                    int imgH = text.lineHeight(usePicFont, lineMargin);
                    if(curNum > minNum)
                        GCanvas.AddBtnAndRemoveOld(54, 240 - w / 2, y1, w / 2 - 1, imgH);
                    if(curNum < maxNum)
                        GCanvas.AddBtnAndRemoveOld(56, 241, y1, w / 2 - 1, imgH);
                    arrowCount = (arrowCount + 1) % 4;
                    g.setColor(colorConfirm);
                    // The two fixed labels get touch areas two line heights wide and one high,
                    // ending at the bottom border, with codes -5 and -7.
                    int x11 = tipX + borderW;
                    int x21 = (tipX + _maxW) - borderW;
                    Text.drawString("\u786E\u8BA4", x11, tipY + _maxH - borderH - 1 + 0, 36);
                    Text.drawString("\u8FD4\u56DE", x21, tipY + _maxH - borderH - 1 + 0, 40);
                    GCanvas.AddBtnAndRemoveOld(-5, x11, (tipY + _maxH - borderH - 1 + 0) - text.lineHeight(usePicFont, lineMargin), text.lineHeight(usePicFont, lineMargin) * 2, text.lineHeight(usePicFont, lineMargin));
                    GCanvas.AddBtnAndRemoveOld(-7, (x21 - text.lineHeight(usePicFont, lineMargin) * 2) - 0, (tipY + _maxH - borderH - 1 + 0) - text.lineHeight(usePicFont, lineMargin), text.lineHeight(usePicFont, lineMargin) * 2, text.lineHeight(usePicFont, lineMargin));
                    if(GCanvas.iKeyUp != 0xfffffff)
                        keyDelay = 0;
                    // a held key repeats after a short delay
                    int key2 = GCanvas.iKeyRepeat <= 5 ? GCanvas.iKeyPress : GCanvas.iKeyDown;
                    // Code -7 closes without setting keyNo, so a cancel shows only as no keyYes.
                    // Changes stay in range: with 0 to 100 and curNum 100, an increase is ignored.
                    switch(key2)
                    {
                    case -6: 
                    case -5: 
                    case 103:
                    case 55:
                        keyYes = true;
                        clearInfo();
                        break;

                    default:
                        break;

                    case -7: 
                        clearInfo();
                        break;

                    case -4:
                    case 56:
                        if(curNum < maxNum)
                            curNum++;
                        break;

                    case -3:
                    case 54:
                        if(curNum > minNum)
                            curNum--;
                        break;
                    }
                    break;

                case 4:
                    // The image is centred at the top and the text pushed below it by its height,
                    // matching contentH.
                    if(imgYItem != null)
                    {
                        g.drawImage(imgYItem, 240, txtY, 17);
                        txtY += imgYItem.getHeight();
                    }
                    text.drawText(text.getLines() != 1 ? 240 : 240, txtY, text.getLines() != 1 ? 17 : 17, usePicFont, lineMargin, true, true, 2, bar);
                    // Untimed: the button sits 20 pixels higher than in the plain kind, and codes
                    // 55 or -5 or any touch down or move close the box without isDownAfterShowTip.
                    if(countMax == -1)
                    {
                        drawButton(g, w + tipX - borderW, h + tipY - borderH - 20, 40);
                        GCanvas.AddBtnAndRemoveOld(55, tipX, tipY, w, h);
                        if(GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == -5 || GCanvas.actionDown || GCanvas.actionMove)
                        {
                            clearInfo();
                            GSPlay.count1 = 100;
                        }
                    } else
                    {
                        count++;
                        if(count >= countMax)
                            clearInfo();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Text is split to maxW minus both borders, with height rounded down to whole lines: maxH 320
     * and borderH 30 leave 260, and lineHeight 24 fits 10 lines, 240 pixels. contentH reserves one
     * extra line, plus the button height when untimed.
     */
    public static void setInfo(int _id, String s, int max)
    {
        Text.useHalfColor = true;
        Sound.playShortSound(R.raw.se_cut0);
        type = 0;
        id = _id;
        index++;
        count = 0;
        countMax = max;
        opening = true;
        closing = false;
        isBoxOK = false;
        isShown = true;
        splitByRect(s, (maxW - borderW * 2) + 0, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin) * text.lineHeight(usePicFont, lineMargin));

        contentH = (text.getLines() + 1) * text.lineHeight(usePicFont, lineMargin);
        if(max == -1 && imgButton != null)
            contentH += imgButton.getHeight();
        h = 100;
        GCanvas.ClearBtn();
    }

    /**
     * Same as the id overload with id -1, but contentH covers only the text lines.
     */
    public static void setInfo(String s, int max)
    {
        Text.useHalfColor = true;
        Sound.playShortSound(R.raw.se_cut0);
        type = 0;
        id = -1;
        index++;
        count = 0;
        countMax = max;
        opening = true;
        closing = false;
        isBoxOK = false;
        isShown = true;
        splitByRect(s, (maxW - borderW * 2) + 0, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin) * text.lineHeight(usePicFont, lineMargin));
        contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin);
        h = 100;
        GCanvas.ClearBtn();
    }
     /**
      * Opens the image kind; the image may be null, and contentH adds its height only when
      * present.
      */
     public static void setInfo(Image yimg,String s, int max)
    {
         imgYItem = yimg;
        Text.useHalfColor = true;
        Sound.playShortSound(R.raw.se_cut0);
        type = 4;
        id = -1;
        index++;
        count = 0;
        countMax = max;
        opening = true;
        closing = false;
        isBoxOK = false;
        isShown = true;
        splitByRect(s, (maxW - borderW * 2) + 0, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin) * text.lineHeight(usePicFont, lineMargin));
        if(imgYItem != null)
        {
            contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin)+imgYItem.getHeight();
        } else
        {
            contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin);
        }
        h = 100;
        GCanvas.ClearBtn();
    }
    /**
     * paint closes an untimed plain message by touch only while this is true, and sets it back to
     * false when it does.
     */
    public static boolean isDownAfterShowTip = false;

    /**
     * Sets Text.useHalfColor before delegating; the id overload leaves it as it was.
     */
    public static void setInfo(String s, String yes, String no)
    {
        Text.useHalfColor = false;
        setInfo(-1, s, yes, no);
        Sound.playShortSound(R.raw.se_cut0);
    }

    /**
     * contentH adds two lines under the text for the yes/no row; the sound is played only by the
     * overload above.
     */
    public static void setInfo(int _id, String s, String yes, String no)
    {
        type = 1;
        id = _id;
        index++;
        opening = true;
        closing = false;
        isBoxOK = false;
        isShown = true;
        strYes = yes;
        strNo = no;
        splitByRect(s, (maxW - borderW * 2) + 0, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin) * text.lineHeight(usePicFont, lineMargin));
        contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin) + text.lineHeight(usePicFont, lineMargin) * 2;
        h = 100;
        GCanvas.ClearBtn();
    }

    public static void setInfo(String s, String o[])
    {
        setInfo(-1, s, o);
    }

    /**
     * o must not be null. A null or empty title is skipped, so contentH is just the options: 3
     * options at lineHeight 20 give 60. The selection starts at 0.
     */
    public static void setInfo(int _id, String s, String o[])
    {
        type = 2;
        id = _id;
        index++;
        iSel = 0;
        opening = true;
        closing = false;
        isBoxOK = false;
        isShown = true;
        contentH = 0;
        hasTitle = false;
        if(s != null && !s.equals(""))
        {
            hasTitle = true;
            splitByRect(s, (maxW - borderW * 2) + 0, ((maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)) * text.lineHeight(usePicFont, lineMargin));

            contentH = (text.getLines() * text.lineHeight(usePicFont, lineMargin)) + 5;
        }
        strOption = o;
        contentH += o.length * text.lineHeight(usePicFont, lineMargin);
        h = 100;
        GCanvas.ClearBtn();
    }

    /**
     * Sets h here because the id overload never resets it.
     */
    public static void setInfo(String s, int min, int max)
    {
        h = 100;
        Info.setInfo(-1, s, min, max);
    }

    /**
     * contentH adds the number line, a 5 pixel gap and two lines for the label row; curNum starts
     * at min.
     */
    public static void setInfo(int _id, String s, int min, int max)
    {
        type = 3;
        id = _id;
        index++;
        opening = true;
        closing = false;
        isBoxOK = false;
        isShown = true;
        contentH = 0;
        hasTitle = false;
        if(s != null && !s.equals(""))
        {
            hasTitle = true;
            splitByRect(s, (maxW - borderW * 2) + 0, ((maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)) * text.lineHeight(usePicFont, lineMargin));

            contentH = (text.getLines() * text.lineHeight(usePicFont, lineMargin)) + 5;
        }
        contentH += text.lineHeight(usePicFont, lineMargin) + 5 + text.lineHeight(usePicFont, lineMargin) * 2;
        minNum = min;
        maxNum = max;
        curNum = minNum;
        GCanvas.ClearBtn();
    }

    public static int getCurNum()
    {
        return curNum;
    }

    /**
     * Only starts closing; paint finishes it and fires keyOK. usePicFont resets, so a picture font
     * lasts one dialog, and touch events clear so the closing tap is not seen by the game.
     */
    public static void clearInfo()
    {
        index--;
        count = 0;
        closing = true;
        isBoxOK = false;
        usePicFont = false;
        GSPlay.clearTouchEvent();
    }

    /**
     * Without an image, draws a white rectangle with an outline. With one, the left half of the
     * image is the corner and the right half the edge tile, drawn only when the box exceeds two
     * tiles each way: fill first, edges tiled w / imgW and h / imgW times (w 100, imgW 16 gives 6
     * tiles), corners last over them.
     */
    public static void drawTipBox(Graphics g, Image img, int color, int alpha, int x, int y, int w, int h)
    {
        if(img == null)
        {
            g.setColor(0xffffff);
            g.fillRect(x, y, w - 1, h - 1);
            g.setColor(255);
            g.drawRect(x, y, w - 1, h - 1);
        } else
        {
             int imgW = img.getWidth() / 2;int imgH=imgW;
             if (w > (imgW * 2) && h > (imgH * 2))
            {
               if (alpha == 100)
                {
                  g.setColor(color);
                  g.fillRect(x, y, w, h);
                }
                else
               Functions.fillRect(x, y, w, h, color, alpha);
                for(int i = 0; i < w / imgW; i++)
          {
            Functions.drawPartImage(img, x + i * imgW, y, imgW, 0, imgW, imgW, 20);
            Functions.drawPartImage(img, x + i * imgW, (y + h) - imgH, imgW, 0, imgW, imgW, 0, 3);
          }
            
           for(int i = 0; i < h / imgW; i++)
          {
            Functions.drawPartImage(img, x, y + i * imgW, imgW, 0, imgW, imgW, 0, 6);
            Functions.drawPartImage(img, (x + w) - imgW, y + i * imgW, imgW, 0, imgW, imgW, 0, 7);
          }
            Functions.drawPartImage(img, x, y, 0, 0, imgW, imgH, 20);
            Functions.drawPartImage(img, (x + w) - imgW, y, 0, 0, imgW, imgH, 0, 5);
            Functions.drawPartImage(img, (x + w) - imgW, (y + h) - imgH, 0, 0, imgW, imgH, 0, 3);
            Functions.drawPartImage(img, x, (y + h) - imgH, 0, 0, imgW, imgH, 0, 6);
            }
        }
    }

    /**
     * Draws imgButton right of x and, during the first 12 frames of every 36, a highlight left of
     * it from raw entries 6 to 8, changing every two frames: buttonFrame 4 gives 4 % 6 / 2 + 6 =
     * 8. The counter wraps before overflowing.
     */
    private static void drawButton(Graphics g, int x, int y, int anchor)
    {
        if(imgButton != null)
        {
            int frameh = 0;
            int framew = imgButton.getWidth() / 2;            frameh = imgButton.getHeight();
            // the highlight blinks during the first third of each 36-frame cycle
            if (buttonFrame % 36 < 12)
            {
               Res.binComman.loadRawTemp(buttonFrame % 6 / 2 + 6);
                g.drawImage(Res.binComman.imgImageTemp, x - imgButton.getWidth(), y, 3);
            }
            g.drawImage(imgButton, x, y, 24);
            buttonFrame++;
            if (buttonFrame >= 2147483646)
            buttonFrame = 0;
        }
    }

    /**
     * Writes into the one shared Text, replacing the previous dialog's lines.
     */
    private static void splitByRect(String s, int w, int h)
    {
        text.setText(s);
        text.splitByRect(w, h, lineSplitStr, colorSplitStr, usePalette, keepStructure);
    }

   /**
    * Opens the first message at once and leaves InfoStrsCount at 1; paint opens the rest as each
    * closes. For "a", "b", "c": a opens, then b (count 2), then c (count 3), then the queue ends.
    */
   public static void setMultiInfo(String t[], int max)
    {
        isMulInfoImage = false;
        h = 100;
        multiId = -1;
        InfoStrs = t;
        bMulti = true;
        InfoStrsCount = 0;
        MultiMax = max;
        setInfo(t[InfoStrsCount], max);
        InfoStrsCount++;
        Sound.playShortSound(R.raw.se_cut0);
    }
    private static Image imgItems[];
    private static boolean isMulInfoImage=false;

    /**
     * Images pair with strings by index; strings past the image array show without one, and t1
     * needs at least one element for the first message.
     */
    public static void setMultiInfo(Image t1[],String t[], int max)
    {
        isMulInfoImage = true;
        h = 100;
        multiId = -1;
        InfoStrs = t;
        bMulti = true;
        InfoStrsCount = 0;
        MultiMax = max;
        setInfo(t1[InfoStrsCount],t[InfoStrsCount], max);
        InfoStrsCount++;
        Sound.playShortSound(R.raw.se_cut0);
        imgItems = t1;
    }

    /**
     * Same queue with an id, so iInfo.endMultiInfo runs when it ends; no sound is played here
     * beyond setInfo's.
     */
    public static void setMultiInfo(int _id, String t[], int max)
    {
        isMulInfoImage = false;
        h = 100;
        multiId = _id;
        InfoStrs = t;
        bMulti = true;
        InfoStrsCount = 0;
        MultiMax = max;
        setInfo(t[InfoStrsCount], max);
        InfoStrsCount++;
    }

    /**
     * Runs only while no box is open: opens the next message or, once all were shown, ends the
     * queue.
     */
    private static void paintMultiInfo()
    {

        if(bMulti)
        {
            if(InfoStrsCount < InfoStrs.length)
            {
                if(isMulInfoImage)
                {
                    if(InfoStrsCount<imgItems.length)
                    {
                    setInfo(imgItems[InfoStrsCount], InfoStrs[InfoStrsCount], MultiMax);
                    }else
                    {
                    setInfo(null, InfoStrs[InfoStrsCount], MultiMax);
                    }
                }else
                {
                setInfo(InfoStrs[InfoStrsCount], MultiMax);
                }
                InfoStrsCount++;
                if (InfoStrsCount >= InfoStrs.length)
                {
                imgItems = null;
                }
            } else
            {
                // Resets the queue; only a queue with an id calls endMultiInfo.
                InfoStrs = null;
                InfoStrsCount = 0;
                bMulti = false;
               if (multiId != -1)
                {
                    iInfo.endMultiInfo();
                    Debug.print("endMultiInfo");
                }
            }
        }
    }

}
