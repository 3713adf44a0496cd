/*
 * Paints the screens shown before play for its GSPlay owner and runs the stepwise background
 * loading behind the loading bar. GSPlay calls _changeMode on entering a mode, _paint once per
 * frame and _leaveMode on exit, and each switches on a mode number: 1 is the shrinking-block
 * splash, 2 the sound on/off prompt and 3 the loading screen. The drawLogo routines form a
 * separate frame-by-frame logo sequence that ends by switching to mode 3. The loading bar ends by
 * switching to mode 2, and the splash and sound prompt switch to mode 0. State is kept in static
 * fields shared with the loader thread (iLoading, cntLoading, the step ID and end flag) and in
 * GSPlay's counters, so a PubCode must be built before any static method that reaches gamePlay
 * runs.
 */
package mdpi.st;

import mdpi.com.digitalcolor.bin.Bin;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.Debug;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Load;
import mdpi.com.digitalcolor.pub.Sound;

public class PubCode {

    /**
     * Added to every image index passed to loadRawTemp and subtracted from the sound screen's y
     * positions; at 0 it shifts nothing.
     */
    public static final int ImageOffset = 0;//预备

    private static final int loadingW = 124, loadingH = 124;

    /**
     * Static, but set only by the constructor, so stopLoadByThread, loadByThread, _loading and the
     * logo routines need a PubCode to exist before they run.
     */
    private static GSPlay gamePlay;

    /**
     * Bin for the table-driven intro of paintLoad; _leaveMode clears its cache and drops it on
     * leaving mode 3, while the bar phase draws from Res.binLoading instead.
     */
    private static Bin binLoading = null;

    public static String content = "";

    /**
     * ID of the current background load step: the cntLoading value at the time startLoadByThread
     * ran, handed to gamePlay._loading or GSPlay.runThread and then to gamePlay.endThread; -1
     * after stopLoadByThread.
     */
    private static int loadByThread_FuncID = 0;

    /**
     * True while no load step is pending; startLoadByThread clears it, stopLoadByThread sets it,
     * and _loading holds the bar on an odd cntLoading until it is true again.
     */
    private static boolean loadByThread_beEnd = true;

    private static Load loadfunc;

    /**
     * cntLoading is the loading progress: _changeMode sets it to -1, _loading adds 5 on frames
     * with an even GSPlay.count1, and the bar clamps it to 1..100 pixels.
     */
    private static int cntLoading = 0, logoCount = 0;

    public static final int LoadingStep = 3;

    /**
     * Resets iLoading to 0, the entry state of the logo routines.
     */
    public PubCode(GSPlay owner) {
        gamePlay = owner;

        iLoading = 0;
    }

    /**
     * Prepares the mode GSPlay has just switched to. Mode 2 loads the sound and common bins only
     * while they are null, so they stay cached across later entries. Mode 3 resets the loading
     * counters: count1 ends at -2, so paintLoad shows two blank frames; count2 at 1 sends
     * paintLoad straight to the progress bar and skips the intro phase; cntLoading at -1 makes the
     * first step land on 4, an even value that starts the first load step.
     */
    public void _changeMode() {
        switch (GSPlay.mode) {
            case 2:
                if (Res.binSound == null) {
                    Res.binSound = Res.getBin(Res.binSound, "load", 16);
                }
                if (Res.binComman == null) {
                    Res.binComman = Res.getBin(Res.binComman, "comman", 11);
                }
                break;
            case 3:
                Debug.print("Change to loading.", (byte) 1);
                count1 = 0;
                count2 = 1;
                count3 = 0;
                count1 = -2;
                cntLoading = -1;

                // The effect art is loaded only when the bar is drawn with effects, the one branch
                // of paintLoad that reads Res.binLoading.
                if (Config.loadingWithEffect) {
                    Res.binLoading = Res.getBin(Res.binLoading, "loading", 7);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called every frame; mode 3 clears the screen before paintLoad, and modes other than 1 to 3
     * paint nothing here.
     */
    public void _paint() {
        switch (GSPlay.mode) {
            case 1:
                paintSplash();
                break;
            case 2:
                paintSound(GCanvas.g);
                break;
            case 3:
                GCanvas.clearScreen(0);
                paintLoad(GCanvas.g);
                break;
            default:
                break;
        }
    }

    
    /**
     * Keys on prevmode because GSPlay.mode already holds the new mode when this runs. Leaving mode
     * 3 clears the intro bin and asks for a collection; Res.binLoading, used by the bar, stays
     * loaded.
     */
    public void _leaveMode() {
        switch (GSPlay.prevmode) {
            case 2:
                imgSound = null;
                break;
            case 3:
                if (binLoading != null) {
                    binLoading.clearCache();
                    binLoading = null;
                    System.gc();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shared progress marker. The logo routines use it as their state or frame number, starting at
     * 0, and set it to -1 when they switch to mode 3; _loading sets it to -100 when the bar
     * completes. loadByThread treats -1 or more as still loading and anything lower as time to run
     * the game thread.
     */
    public static int iLoading = 0;
    /**
     * Per-instance frame counters reused by each screen: the splash steps count2, the sound prompt
     * blinks on count1, and the loading screen uses count1 as the intro frame, count2 as its phase
     * (0 intro, 1 bar) and count3 for the letter hop.
     */
    private int count1 = 0, count2 = 0, count3;
    private Image imgSound;

    /**
     * Alternative loading painter. With count2 at 0 it shows a text screen for 20 frames and
     * switches to the bar on the 20th without drawing it that frame; with count2 at 1 it draws the
     * plain bar and advances loading through _loading.
     */
    private void paintLoadByPS(Graphics g) {
        if (count1 < 0) {
            count1 = 0;
        }
        if (count2 == 0) {
            GCanvas.clearScreen(0);
            g.setColor(0xffffff);
            g.drawString("绘制其他信息或者图片", 480 / 2, 296 / 2, 17);

            count1++;
            if (count1 >= 20) {
                count2 = 1;
                return;
            }
        }
        if (count2 == 1) {
            GCanvas.clearScreen(0);

            int offX = 190;
            int offY = 82 + 134;
            GCanvas.g.setColor(0x092329);
            GCanvas.g.fillRect(offX, offY, 100, 4);
            GCanvas.g.setColor(0x044B74);
            GCanvas.g.drawRect(offX - 1, 215, 101 + 1, 5 + 1);
            GCanvas.g.setColor(0x2EC9C2);
            // Bar length in pixels is cntLoading clamped to 1..100, so -1 draws 1 px and 54 draws
            // 54 px; 100 * per / 100 equals per because the track is 100 px wide.
            int per = cntLoading > 0 ? cntLoading : 1;
            if (per > 100) {
                per = 100;
            }
            GCanvas.g.fillRect(offX, offY, 100 * per / 100, 5);
            GCanvas.g.setColor(0x13808D);

            GCanvas.g.fillRect(offX, 219, 100 * per / 100, 2);

            _loading();
        }
    }

    /**
     * Loading screen. Phase count2 == 0 plays a 37-frame intro: count1 runs 0..36, picking a
     * control word every 3 frames for the first 22 frames and then drawing fixed closing images,
     * before it switches to count2 = 1. Phase 1 draws the progress display each frame and calls
     * _loading, which adds progress and starts load steps. A negative count1 only blanks the
     * screen and counts up toward 0.
     */
    private void paintLoad(Graphics g) {
        // offX = 178 centres the 124-wide intro area on the 480-wide screen; the table offsets
        // below are relative to this corner.
        int offX = (480 - 124) / 2, offY = 82;
        int cntStep = 3;
        if (count1 < 0) {
            GCanvas.clearScreen(0);
            count1++;
            return;
        }
        if (count2 == 0) {
            GCanvas.clearScreen(0);
            // count1 / 3 is 0..7 here, so each entry of loading_ctrl lasts three frames.
            if (count1 < 22) {
                for (int i = 0; i < 4; i++) {
                    // bits 0-3: part visible, 4-7: image index, 8-11: axis table, 12+: color slot
                    if (((loading_ctrl[count1 / cntStep] >> i) & 1) != 0) {
                        // The colour slot of part i is bits 12+2i and 13+2i, and it picks a 4-bit
                        // entry of loading_Color. For loading_ctrl[0] = 0x58001 and i = 0: 0x58001
                        // >> 12 = 0x58, & 3 = 0, so entry 0 of 0x3210, which is 0, is added to
                        // GSPlay.LoadingColorOffset, and image bit 4 is 0.
                        binLoading.loadRawTemp(
                                1 & loading_ctrl[count1 / cntStep] >> (i + 4),
                                (byte) (GSPlay.LoadingColorOffset + (0xf & loading_Color >> ((0x3 & (loading_ctrl[count1 / cntStep] >> ((i << 1) + 12))) * 4))));
                        // Bit i+8 chooses between the two position tables. For 0x58001, part 0
                        // uses loading_axis_0[0] = 0x5A0031: x = 0x31 (49) + 178 = 227 and y =
                        // 0x5A (90) + 82 = 172.
                        int data = ((loading_ctrl[count1 / cntStep] >> (i + 8) & 1) == 0) ? loading_axis_0[i] : loading_axis_1[i];
                        g.drawImage(binLoading.imgImageTemp, (0xffff & data) + offX, (data >> 16) + offY & 0xffff, 3);
                    }
                }
            } else {
                // From frame 22 the closing images are drawn; loading_other is indexed by image
                // number minus 2.
                binLoading.loadRawTemp(2 + ImageOffset);
                g.drawImage(binLoading.imgImageTemp, (loading_other[0] & 0xFFFF) + offX, (loading_other[0] >> 16 & 0xFFFF) + offY, 3);
                // On frame 22 the screen is filled white after image 2 is drawn, which gives a
                // one-frame white flash.
                if (count1 <= 22) {
                    GCanvas.clearScreen(0xffffff);
                }
                if (count1 > 22) {
                    // Images 5 and 6 alternate every 3 frames: count1 23 (23 / 3 = 7) shows 6,
                    // frames 24-26 (8) show 5, and frames 27-29 (9) show 6.
                    if (count1 / cntStep % 2 == 0) {
                        binLoading.loadRawTemp(5 + ImageOffset);
                        g.drawImage(binLoading.imgImageTemp, (loading_other[5 - 2] & 0xFFFF) + offX, (loading_other[5 - 2] >> 16 & 0xFFFF) + offY, 3);
                    } else {
                        binLoading.loadRawTemp(6 + ImageOffset);
                        g.drawImage(binLoading.imgImageTemp, (loading_other[6 - 2] & 0xFFFF) + offX, (loading_other[6 - 2] >> 16 & 0xFFFF) + offY, 3);
                    }

                    binLoading.loadRawTemp(3 + ImageOffset);
                    g.drawImage(binLoading.imgImageTemp, (loading_other[3 - 2] & 0xFFFF) + offX, (loading_other[3 - 2] >> 16 & 0xFFFF) + offY, 3);
                    binLoading.loadRawTemp(4 + ImageOffset);
                    g.drawImage(binLoading.imgImageTemp, (loading_other[4 - 2] & 0xFFFF) + offX, (loading_other[4 - 2] >> 16 & 0xFFFF) + offY, 3);
                }
            }
            // After frame 36 the intro ends and the next frame draws the bar.
            if (++count1 > 36) {
                count1 = 0;
                count2 = 1;
            }
            return;
        }

        // The progress track sits at (190, 216): a 100x4 dark bar inside a 102x6 outline, filled
        // over per pixels.
        offX = 190;
        offY += 134;
        GCanvas.g.setColor(0x092329);
        GCanvas.g.fillRect(offX, offY, 100, 4);
        GCanvas.g.setColor(0x044B74);
        GCanvas.g.drawRect(offX - 1, 215, 101 + 1, 5 + 1);
        GCanvas.g.setColor(0x2EC9C2);
        int per = cntLoading > 0 ? cntLoading : 1;
        if (per > 100) {
            per = 100;
        }
        // The effect branch clears the screen again, which covers the track drawn above; progress
        // is then shown with art from Res.binLoading.
        if (Config.loadingWithEffect) {

            final int fontY = 270;
            GCanvas.clearScreen(0);
            // Below 90 the art and a three-image caption are shown; from 90 to 94 image 5 alone is
            // drawn, with 7/5 of its width and height passed to drawImage; from 95 the screen
            // stays blank.
            if (per < 90) {
                Res.binLoading.loadRawTemp(5);
                GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 480 / 2, fontY - 160, 3);
                Res.binLoading.loadRawTemp(0);
                GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 480 / 2, fontY - 8, 17);
                // The caption row starts at the left edge of image 0, which is centred at x 240,
                // and each later image is placed one pixel after the one before.
                int width = 480 / 2 - Res.binLoading.imgImageTemp.getWidth() / 2;

                // the three letter images hop one after another
                for (int i = 0; i < 3; i++) {
                    Res.binLoading.loadRawTemp(2 + i);
                    // count3 % 6 / 2 names the image and count3 % 2 == 1 the frame: count3 1 lifts
                    // image 0 by 2 px, 3 lifts image 1, 5 lifts image 2, and even values lift
                    // none.
                    GCanvas.g.drawImage(Res.binLoading.imgImageTemp, width, fontY - (i == count3 % 6 / 2 && count3 % 2 == 1 ? 2 : 0), 36);
                    width += Res.binLoading.imgImageTemp.getWidth() + 1;
                }

            } else if (per < 95) {

                Res.binLoading.loadRawTemp(5);
                GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 480 / 2, fontY - 160, 7 * Res.binLoading.imgImageTemp.getWidth() / 5, 7 * Res.binLoading.imgImageTemp.getHeight() / 5, 0, false);
            }

            count3++;
            // Resets count3 before it reaches Integer.MAX_VALUE so the increment never overflows.
            if (count3 == Integer.MAX_VALUE - 1) {
                count3 = 0;
            }

        } else {
            GCanvas.g.fillRect(offX, offY, 100 * per / 100, 5);
            GCanvas.g.setColor(0x13808D);

            GCanvas.g.fillRect(offX, 219, 100 * per / 100, 2);
        }
        // Every bar frame advances loading, whichever branch painted it.
        _loading();

    }

    /**
     * Pause overlay: fills the full 480x320 screen with colour 0 through Functions.fillRect, draws
     * the left half of common image 0 centred, and replaces the touch buttons with one over the
     * whole screen that reports key code -6.
     */
    public static void paintSysPause() {
        Functions.fillRect(0, 0, 480, 320, 0, 50);

        Res.binComman.loadRawTemp(0);
        GCanvas.g.drawRegion(
                Res.binComman.imgImageTemp, 0, 0, Res.binComman.imgImageTemp.getWidth() / 2, Res.binComman.imgImageTemp.getHeight(),
                0, 480 / 2, 320 / 2, 3);

        GCanvas.ClearBtn();
        GCanvas.AddBtnAndRemoveOld(-6, 0, 0, 480, 320);
    }

    // packed offsets: high 16 bits y, low 16 bits x
    private int[] loading_axis_0 = {0x5A0031, 0x230065, 0x1C0020, 0x410050};
    /**
     * Other positions for the same four parts, chosen per part by bits 8-11 of the control word.
     */
    private int[] loading_axis_1 = {0x520034, 0x25005F, 0x230024, 0x410049};
    /**
     * One control word per three intro frames. Bits 0-3 of the 8 entries read 1, 3, 3, 3, 7, F, F,
     * F, so the parts appear one by one until all four show.
     */
    private int[] loading_ctrl = {0x58001, 0x58003, 0x5B013, 0x53033, 0x53037, 0x5303F, 0x930FF, 0xFFFFF};
    /**
     * Positions of closing images 2 to 6, indexed by image number minus 2, packed the same way.
     */
    private int[] loading_other = {0x3A0039, 0x3C003C, 0x4E003D, 0x2A0049, 0x260048};
    /**
     * Four 4-bit colour entries; slot s reads bits 4s..4s+3, so slots 0-3 give 0, 1, 2 and 3.
     */
    private int loading_Color = 0x00003210;

    /**
     * Splash: an 11x7 grid of 16 px cells, each holding a black block of size c + r + 19 - count2,
     * clamped to 16 and centred in its cell, while count2 rises by one per frame. Cell (0,0) first
     * shrinks at count2 4 (size 15) and disappears at 20; the last cell (10,6) has size 0 at
     * count2 35 and is negative at 36. A frame in which no cell has size 0 or more switches to
     * mode 0, which is the 37th frame if count2 starts at 0; nothing here resets count2.
     */
    private void paintSplash() {
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.setColor(0);
        // Stays true only if every cell's size is negative this frame; a size of 0 still counts as
        // drawn.
        boolean bend = true;
        // 11x7 grid of blocks that shrink diagonally as count2 grows
        for (int c = 0; c < 11; c++) {
            for (int r = 0; r < 7; r++) {
                int w = c + r + 16 - count2 + 3;
                int h = c + r + 16 - count2 + 3;
                if (w >= 0 && h >= 0) {
                    if (w > 16) {
                        w = 16;
                    }
                    if (h > 16) {
                        h = 16;
                    }
                    // (16 - w) >> 1 centres the block in its cell, so a size of 10 leaves a 3 px
                    // margin.
                    int x = c * 16 + (16 - w >> 1);
                    int y = r * 16 + (16 - h >> 1);
                    GCanvas.g.fillRect(x, y, w, h);
                    bend = false;
                }
            }
        }
        count2++;
        if (bend) {
            gamePlay.setMode(0);
        }
    }

    /**
     * Sound prompt: draws the common background, acts on the key read this frame, draws the sound
     * images, then registers the lower-left half of the screen as key -6 and the lower-right half
     * as key -7.
     */
    private void paintSound(Graphics g) {
        GCanvas.clearScreen(0);
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        switch (GCanvas.iKeyPress) {
            // -7 mutes both gains and leaves for mode 0.
            case -7:
                GCanvas.soundGain = 0;
                GCanvas.shortSoundGain = 0;
                Sound.setSoundGain(GCanvas.soundGain, GCanvas.shortSoundGain);
                gamePlay.setMode(0);
                break;
            case -6:
                // -6 turns sound on at the current gain, or at 40 if that was 0, and copies it to
                // the short-sound gain.
                GCanvas.shortSoundGain = GCanvas.soundGain = (GCanvas.soundGain == 0) ? 40 : GCanvas.soundGain;
                Sound.setSoundGain(GCanvas.soundGain, GCanvas.shortSoundGain);
                gamePlay.setMode(0);
                break;
            default:
                break;
        }

        Res.binSound.loadRawTemp(10);
        g.drawImage(Res.binSound.imgImageTemp, 220, 90 - ImageOffset, 3);
        // A 20-frame blink cycle: count1 % 20 of 0-5 shows neither image, 6-10 shows image 13, and
        // 11-19 shows 13 and 14.
        if (count1 % 20 > 5) {
            Res.binSound.loadRawTemp(13);
            g.drawImage(Res.binSound.imgImageTemp, 260, 90 - ImageOffset, 6);
        }
        if (count1 % 20 > 10) {
            Res.binSound.loadRawTemp(14);
            g.drawImage(Res.binSound.imgImageTemp, 275, 90 - ImageOffset, 6);
        }
        Res.binSound.loadRawTemp(12);
        g.drawImage(Res.binSound.imgImageTemp, 240, 140 - ImageOffset, 17);

        Res.binSound.loadRawTemp(8);
        g.drawImage(Res.binSound.imgImageTemp, 80, 260 - ImageOffset, 3);
        Res.binSound.loadRawTemp(15);
        g.drawImage(Res.binSound.imgImageTemp, 80, 260 - ImageOffset, 3);
        Res.binSound.loadRawTemp(7);
        g.drawImage(Res.binSound.imgImageTemp, 400, 260 - ImageOffset, 3);

        Res.binSound.loadRawTemp(9);
        g.drawImage(Res.binSound.imgImageTemp, 400, 260 - ImageOffset, 3);

        GCanvas.AddBtnAndRemoveOld(-6, 0, 160, 240, 160);
        GCanvas.AddBtnAndRemoveOld(-7, 240, 160, 240, 160);

        count1++;
        // Resets count1 before it reaches Integer.MAX_VALUE so the increment never overflows.
        if (count1 >= Integer.MAX_VALUE - 1) {
            count1 = 0;
        }
    }

    /**
     * Starts one background load step: stores its ID, marks it pending and runs a new Load on its
     * own thread. It is synchronized on the class, like stopLoadByThread and loadByThread, so it
     * waits while a loadByThread call is running.
     */
    public static synchronized void startLoadByThread(int funcID) {
        loadByThread_FuncID = funcID;
        loadByThread_beEnd = false;
        loadfunc = new Load();
        new Thread(loadfunc).start();

    }

    /**
     * Ends the pending step: sets the end flag first so _loading can move on, then hands the ID to
     * gamePlay.endThread, then clears the ID to -1.
     */
    public static synchronized void stopLoadByThread() {
        loadByThread_beEnd = true;
        gamePlay.endThread(loadByThread_FuncID);
        loadByThread_FuncID = -1;
        loadfunc = null;
    }

    public static boolean getBeEnd() {
        return loadByThread_beEnd;
    }

    /**
     * Holds the class lock for the whole call, so start and stop calls from other threads wait
     * until it returns. While iLoading is -1 or more, it runs step loadByThread_FuncID through
     * gamePlay._loading and logs any exception instead of rethrowing it. Once the bar has set
     * iLoading to -100, it calls GSPlay.runThread with the ID instead.
     */
    public final static synchronized void loadByThread() {
        if (PubCode.iLoading >= -1) {
            try {
                gamePlay._loading(loadByThread_FuncID);
            } catch (Exception err) {
                Debug.print("loading err in loadByThread!!!" + err.getMessage(), (byte) 3);
            }
        } else {
            GSPlay.runThread(loadByThread_FuncID);
        }
    }

    /**
     * Advances loading by one bar frame; only frames with an even GSPlay.count1 start steps or add
     * progress. An even cntLoading starts a step with that value as its ID, and an odd one returns
     * early while that step is pending, which freezes the bar. From -1: 4 starts step 4, 9 waits
     * for it, 14 starts step 14, and so on up to 114; 119 waits, then 124 passes the 120 check.
     */
    private static void _loading() {
        if (GSPlay.count1 % 2 == 0) {
            try {
                if (cntLoading % 2 == 0) {
                    startLoadByThread(cntLoading);
                } else if (!loadByThread_beEnd) {
                    return;
                }
            } catch (Exception e) {
                Debug.print("loading err:", e.getMessage(), (byte) 3);
            }
        }
        // Checked on every call, so the switch to mode 2 happens on the first call where
        // cntLoading is 120 or more, even on a frame with an odd GSPlay.count1.
        if (cntLoading >= 120) {
            gamePlay.setMode(2);
            iLoading = -100;
        }
        if (GSPlay.count1 % 2 == 0) {
            cntLoading += 5;
        }
    }

    /**
     * Runs one frame of the logo sequence through the white two-image routine below; an exception
     * is logged with the current iLoading and that frame is dropped rather than thrown.
     */
    public static void drawLogo() {
        try {
            drawLogo_CUTC_EGame();
          
        } catch (Exception ex) {
            Debug.print("Loading Err @ " + iLoading, (byte) 3);
            Debug.print(ex, (byte) 3);
        }
    }
    /**
     * Logo images cached between frames; null means not yet loaded, and each routine nulls them
     * before it switches to mode 3.
     */
    private static Image imgLogo1, imgLogo2, imgLogo3;

    /**
     * Three-image sequence: imgLogo1 is painted under every state, state 1 draws imgLogo2 over it,
     * and states 20 and 2 draw imgLogo3. State 2 ends when GSPlay.count2 reaches 20; count2 is not
     * reset here, so that state's length depends on the value count2 enters with.
     */
    public static void drawLogo_QQ() throws Exception {

        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(1 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(2 + ImageOffset);
            imgLogo3 = binLogo.loadRawTemp(0 + ImageOffset);
        }
        // Resets the clip every frame, because state 20 narrows it and the next frame must paint
        // the full screen.
        GCanvas.g.setClip(0, 0, 480, 320);
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo1, 480 / 2, 320 / 2, 3);
        // States run 0, 10, 1, 20, 2. States 10 and 1 each count GSPlay.count1 down from 25, which
        // takes 26 frames. State 20 does the same while widening the clip, then moves to 2.
        switch (iLoading) {
            case 0:
                iLoading = 10;
                GSPlay.count1 = 25;
                break;
            case 1:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 20;
                    GSPlay.count1 = 25;
                }
                break;
            case 2:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo3, 480 / 2, 320 / 2, 3);
                GSPlay.count2++;
                if (GSPlay.count2 == 20) {
                    imgLogo1 = null;
                    imgLogo2 = null;
                    imgLogo3 = null;
                    System.gc();
                    gamePlay.setMode(3);
                    iLoading = -1;
                }
                break;
            case 10:
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    GSPlay.count1 = 25;
                    iLoading = 1;
                }
                break;
            case 20:
                GCanvas.clearScreen(0xffffff);
                // The clip width 240 + (25 - count1) * 10 grows from 240 at count1 25 to 490 at
                // count1 0, revealing imgLogo3 from the left half to the full 480 px.
                GCanvas.g.setClip(0, 0, 240 + (25 - GSPlay.count1) * 10, 320);
                GCanvas.g.drawImage(imgLogo3, 480 / 2, 320 / 2, 3);
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 2;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Two-image sequence on an orange fill, with states 0, 10, 1, 20 and 2. State 10 counts
     * GSPlay.count1 from 25 to below 0 (26 frames), state 1 shows imgLogo2 for 6 frames starting
     * from count1 5, state 20 lasts one frame, and state 2 runs until GSPlay.count2 reaches 20,
     * then switches to mode 3.
     */
    public static void drawLogo_CUTC_QQ() throws Exception {

        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
        }
        GCanvas.g.setClip(0, 0, 480, 320);
        GCanvas.clearScreen(0xFF9100);
        GCanvas.g.drawImage(imgLogo1, 480 / 2, 320 / 2, 3);
        switch (iLoading) {
            case 0:
                iLoading = 10;
                GSPlay.count1 = 25;
                break;
            case 1:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 20;
                }
                break;
            case 2:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                GSPlay.count2++;
                if (GSPlay.count2 == 20) {
                    imgLogo1 = null;
                    imgLogo2 = null;
                    System.gc();
                    gamePlay.setMode(3);
                    iLoading = -1;
                }
                break;
            case 10:
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    GSPlay.count1 = 5;
                    iLoading = 1;
                }
                break;
            case 20:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                iLoading = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Same states and timing as the orange routine above, but on white, and the logo Bin is
     * disposed once both images have been taken from it.
     */
    public static void drawLogo_CUTC_EGame() throws Exception {

        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            binLogo.dispose(true);
        }
        GCanvas.g.setClip(0, 0, 480, 320);
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo1, 480 / 2, 320 / 2, 3);
        switch (iLoading) {
            case 0:
                iLoading = 10;
                GSPlay.count1 = 25;
                break;
            case 1:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 20;
                }
                break;
            case 2:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                GSPlay.count2++;
                if (GSPlay.count2 == 20) {
                    imgLogo1 = null;
                    imgLogo2 = null;
                    System.gc();
                    gamePlay.setMode(3);
                    iLoading = -1;
                }
                break;
            case 10:
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    GSPlay.count1 = 5;
                    iLoading = 1;
                }
                break;
            case 20:
                GCanvas.clearScreen(0xffffff);
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
                iLoading = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Draws two fixed regions of imgLogo1 every frame through drawPartImage, then steps through
     * states 0, 10, 1, 20 and 2. States 0 and 10 take one frame each; state 10 sets count1 to 5,
     * so state 1 shows imgLogo2 at (0, 206) for 6 frames; state 20 lasts one frame, and state 2
     * runs until GSPlay.count2 reaches 20.
     */
    private static void drawLogo_CMCC_MOSUN() throws Exception {
        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
        }
        GCanvas.clearScreen(0xffffff);
        GCanvas.drawPartImage(imgLogo1, 182, 59, 0, 0, 116, 77);
        GCanvas.drawPartImage(imgLogo1, 0, 195, 116, 0, 61, 77);
        switch (iLoading) {
            case 0:
                iLoading = 10;
                break;
            case 1:
                GCanvas.g.drawImage(imgLogo2, GSPlay.count1 * 0 + 0, 206, 20);
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 20;
                }
                break;
            case 2:
                GCanvas.g.drawImage(imgLogo2, 0, 206, 20);
                GSPlay.count2++;
                if (GSPlay.count2 == 20) {
                    imgLogo1 = null;
                    imgLogo2 = null;
                    System.gc();
                    gamePlay.setMode(3);
                    iLoading = -1;
                }
                break;
            case 10:
                GSPlay.count1 = 5;
                iLoading = 1;
                break;
            case 20:
                GCanvas.g.drawImage(imgLogo2, 0, 206, 20);
                iLoading = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Uses iLoading as a frame number instead of a state. Frames 0-9 show imgLogo1, and count1 is
     * set to 5 when iLoading becomes 4. Frames 10-14 slide imgLogo2 in from x 480 to x 288 as
     * count1 falls from 5 to 1, frames 15-19 hold it centred, and from frame 20 GSPlay.count2
     * counts up to 20 before the switch to mode 3.
     */
    private static void drawLogo_CUTC_MOSUN() throws Exception {
        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
        }
        GCanvas.clearScreen(0xffffff);
        if (iLoading < 10) {
            GCanvas.g.drawImage(imgLogo1, 480 / 2, 320 / 2, 3);
        } else if (iLoading < 15) {
            // x = 240 + 240 * count1 / 5, so count1 5 gives 480, 3 gives 384 and 1 gives 288.
            GCanvas.g.drawImage(imgLogo2, 480 / 2 + 480 / 2 * GSPlay.count1 / 5, 320 / 2, 3);
            GSPlay.count1--;
        } else if (iLoading < 20) {
            GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
        } else {
            GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
            GSPlay.count2++;
            if (GSPlay.count2 == 20) {
                imgLogo1 = null;
                imgLogo2 = null;
                System.gc();
                gamePlay.setMode(3);
                iLoading = -1;
            }
        }

        if (++iLoading == 4) {
            GSPlay.count1 = 5;
        }
    }

    /**
     * Same states and regions as the two-region routine above, except that state 1 draws imgLogo2
     * only on an even count1, so it blinks on 3 of its 6 frames (count1 4, 2 and 0).
     */
    private static void drawLogo_CMCC_FLD() throws Exception {

        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
        }
        GCanvas.clearScreen(0xffffff);
        GCanvas.drawPartImage(imgLogo1, 182, 59, 0, 0, 116, 77);
        GCanvas.drawPartImage(imgLogo1, 0, 195, 116, 0, 61, 77);
        switch (iLoading) {
            case 0:
                iLoading = 10;
                break;
            case 1:
                if (GSPlay.count1 % 2 == 0) {
                    GCanvas.g.drawImage(imgLogo2, 0, 206, 20);
                }
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 20;
                }
                break;
            case 2:
                GCanvas.g.drawImage(imgLogo2, 0, 206, 20);
                GSPlay.count2++;
                if (GSPlay.count2 == 20) {
                    imgLogo1 = null;
                    imgLogo2 = null;
                    System.gc();
                    gamePlay.setMode(3);
                    iLoading = -1;
                }
                break;
            case 10:
                GSPlay.count1 = 5;
                iLoading = 1;
                break;
            case 20:
                GCanvas.g.drawImage(imgLogo2, 0, 206, 20);
                iLoading = 2;
                break;
            default:
                break;
        }
    }

    /**
     * Same frame layout as the sliding routine above, except that frames 10-14 show imgLogo2
     * centred only on an even count1, that is at count1 4 and 2 (frames 11 and 13).
     */
    private static void drawLogo_CUTC_FLD() throws Exception {
        if (imgLogo1 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
        }
        GCanvas.clearScreen(0xffffff);
        if (iLoading < 10) {
            GCanvas.g.drawImage(imgLogo1, 480 / 2, 320 / 2, 3);
        } else if (iLoading < 15) {
            if (GSPlay.count1 % 2 == 0) {
                GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
            }
            GSPlay.count1--;
        } else if (iLoading < 20) {
            GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
        } else {
            GCanvas.g.drawImage(imgLogo2, 480 / 2, 320 / 2, 3);
            GSPlay.count2++;
            if (GSPlay.count2 == 20) {
                imgLogo1 = null;
                imgLogo2 = null;
                System.gc();
                gamePlay.setMode(3);
                iLoading = -1;
            }
        }

        if (++iLoading == 4) {
            GSPlay.count1 = 5;
        }
    }

    /**
     * Only imgLogo2 is kept, so the load is guarded by imgLogo2, and imgLogo1 is loaded and then
     * dropped at once. State 1 slides imgLogo2 from x 480 (count1 5) to x 240 (count1 0) in 48 px
     * steps over 6 frames, after which states 20 and 2 hold it centred.
     */
    private static void drawLogo_SamSung() throws Exception {
        if (imgLogo2 == null) {
            Bin binLogo = Bin.getBin("logo", 0);
            imgLogo1 = binLogo.loadRawTemp(0 + ImageOffset);
            imgLogo2 = binLogo.loadRawTemp(1 + ImageOffset);
            imgLogo1 = null;
        }
        GCanvas.clearScreen(0xFFFFFF);
        switch (iLoading) {
            case 0:
                iLoading = 10;
                break;
            case 1:
                GCanvas.g.drawImage(imgLogo2, 240 + GSPlay.count1 * 240 / 5, 320 / 2, 3);
                GSPlay.count1--;
                if (GSPlay.count1 < 0) {
                    iLoading = 20;
                }
                break;
            case 2:
                GCanvas.g.drawImage(imgLogo2, 240, 320 / 2, 3);
                GSPlay.count2++;
                if (GSPlay.count2 == 20) {
                    imgLogo1 = null;
                    imgLogo2 = null;
                    System.gc();
                    gamePlay.setMode(3);
                    iLoading = -1;
                }
                break;
            case 10:
                GSPlay.count1 = 5;
                iLoading = 1;
                break;
            case 20:
                GCanvas.g.drawImage(imgLogo2, 240, 320 / 2, 3);
                iLoading = 2;
                break;
            default:
                break;
        }
    }
}
