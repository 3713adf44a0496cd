/*
 * Runs the pre-game screens: a splash wipe, logo sequences, a sound on/off prompt, and a loading
 * screen whose progress drives background loader threads. _changeMode, _paint and _leaveMode
 * dispatch on GSPlay.mode (or GSPlay.prevmode when leaving): 1 is splash, 2 is the sound prompt, 3
 * is loading. The logo methods step a state machine kept in iLoading and end by switching to mode
 * 3 with iLoading at -1 or 0. In mode 3, _loading starts a Load thread at each even progress stage
 * and holds each odd stage until stopLoadByThread marks the thread done. At 120 it switches to
 * mode 2 and sets iLoading to -100, which makes loadByThread call GSPlay.runThread instead of
 * gamePlay._loading.
 */
package hdpi.st;

import hdpi.com.digitalcolor.bin.Bin;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Load;
import hdpi.com.digitalcolor.pub.Sound;

public class PubCode {

	/** 加载各类资源所占点数(百分比) */
	public static final int LoadingStep = 3;
	/**
	 * Shared state: the logo methods use it as their state or frame counter, loadByThread treats
	 * any value of at least -1 as loading still running, and _loading sets it to -100 once
	 * progress passes 120.
	 */
	public static int iLoading = 0;
	public static String content = "";
	public static final int ImageOffset = 0;
	/**
	 * Per-mode frame counters, reused by whichever mode is active; _changeMode only resets them
	 * when entering loading.
	 */
	private int count1 = 0;
	private int count2 = 0;
	private int count3;

	private Image imgSound;
	private static final int loadingH = 124;
	private static final int loadingW = 124;
	/**
	 * Separate from Res.binLoading: only the count2 == 0 logo branch of paintLoad draws from it,
	 * and _leaveMode clears only this one.
	 */
	private static Bin binLoading = null;
	/**
	 * Static, so the static thread and logo methods only work after a PubCode has been
	 * constructed.
	 */
	private static GSPlay gamePlay;
	public PubCode(GSPlay gPlay) {
		gamePlay = gPlay;
		iLoading = 0;
	}

	public void _changeMode() {
		switch (GSPlay.mode) {
		case 2:
			/** 声音设置弹框 */
			if (Res.binSound == null) {
				// Both bins are loaded only when null and are kept after the prompt closes, so
				// entering mode 2 again reuses them.
				Res.binSound = Res.getBin(Res.binSound, "load",
						16);
			}
			if (Res.binComman == null) {
				Res.binComman = Res.getBin(Res.binComman, "comman",
						11);
			}
			break;
		case 3:
			Debug.print("Change to loading.", (byte) 1);
			count1 = 0;
			count2 = 1;
			count3 = 0;
			// count1 ends at -2, so paintLoad shows two black frames before drawing the bar;
			// count2 = 1 sends it straight to the bar rather than the logo breakup.
			count1 = -2;
			// Starting at -1 makes the first _loading step odd, so it only advances to 4 before
			// the first thread starts.
			cntLoading = -1;
			if (Config.loadingWithEffect) {
				Res.binLoading = Res.getBin(Res.binLoading, "loading",
						7);
			}
			break;
		}
	}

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
		}
	}

	/**
	 * Reads prevmode, so it expects the mode to have already changed when it is called.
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
		}
	}

	/**
	 * Text-then-bar loading painter: while count2 is 0 it shows a message for 20 frames, then
	 * draws the same bar as paintLoad at fixed coordinates and advances loading.
	 */
	private void paintLoadByPS(Graphics g) {
		if (count1 < 0) {
			count1 = 0;
		}

		if (count2 == 0) {
			GCanvas.clearScreen(0);
			g.setColor(0xffffff);
			g.drawString("绘制其他信息或者图片", 400, 228, 17);
			count1++;
			if (count1 >= 20) {
				count2 = 1;
			}
			return;
		}
		if (count2 == 1) {
			GCanvas.clearScreen(0);

			int y = 162;
			int w = 100;
			y += 134;
			GCanvas.g.setColor(0x92329);
			GCanvas.g.fillRect(350, y, w, 4);
			GCanvas.g.setColor(0x44b74);
			GCanvas.g.drawRect(349, 295, 102, 6);

			GCanvas.g.setColor(0x2ec9c2); //进度条


			int length = cntLoading;

			if (length <= 0) {
				length = 1;
			}
			if (length > 100) {
				length = 100;
			}
			// With the 100-pixel bar, a progress of 54 fills 54 pixels; the clamp keeps at least 1
			// pixel and never overflows the frame.
			GCanvas.g.fillRect(350, y, w * length / 100, 5);

			GCanvas.g.setColor(0x13808d);
			GCanvas.g
					.fillRect(350, 299, w * length / 100, 2);
			_loading();
		}
	}

	/**
	 * Each entry packs a position offset: x in the low 16 bits and y in the high 16 bits, added to
	 * the (338, 162) origin.
	 */
	private int loading_axis_0[] = { 0x5a0031, 0x230065, 0x1c0020,
			0x410050 };
	private int loading_axis_1[] = { 0x520034, 0x25005f, 0x230024,
			0x410049 };
	/**
	 * One control word per 3-frame step, read per piece i (0 to 3): bit i draws the piece, bit i+4
	 * picks raw image 0 or 1, bit i+8 picks axis table 0 or 1, and bits 12+2i to 13+2i pick a
	 * nibble of loading_Color as the color offset.
	 */
	private int loading_ctrl[] = { 0x58001, 0x58003, 0x5b013,
			0x53033, 0x53037, 0x5303f, 0x930ff, 0xfffff };
	private int loading_other[] = { 0x3a0039, 0x3c003c, 0x4e003d,
			0x2a0049, 0x260048 };
	/**
	 * Four 4-bit color indexes, selected by the two-bit fields of loading_ctrl.
	 */
	private int loading_Color = 0x3210;

	private void paintLoad(Graphics g)
	{
		final int x = 338;
		int y = 162;
		final int step = 3;

		// Negative count1 only blanks the screen and counts up, giving the delay set by
		// _changeMode.
		if (count1 < 0) {
			GCanvas.clearScreen(0);
			count1++;
		} else if (count2 == 0) { //分解loading logo
			GCanvas.clearScreen(0);
			if (count1 < 22) {
				for (int i = 0; i < 4; i++) {
					// Example: count1 = 10 gives step 3, word 0x53033; bits 0 and 1 draw pieces 0
					// and 1 from raw 1 using axis table 0, and piece 0 lands at (338+0x31,
					// 162+0x5a) with color nibble 3 of 0x3210, which is 3.
					if (((loading_ctrl[count1 / step] >> i) & 0x1) != 0) {
						binLoading.loadRawTemp(
								(loading_ctrl[count1 / step] >> i + 4) & 0x1,
								(byte) (GSPlay.LoadingColorOffset + ((loading_Color >> ((loading_ctrl[count1 / step] >> (i << 1) + 12) & 0x3) * 4) & 0xf)));
						int axis = (((loading_ctrl[count1 / step] >> i + 8) & 0x1) == 0 ? loading_axis_0[i]
								: loading_axis_1[i]);
						g.drawImage(binLoading.imgImageTemp, (0xffff & axis) + x,
								(axis >> 16) + y & 0xffff, 3);
					}
				}

			} else {
				// From frame 22 on, raw 2 is drawn at loading_other[0]; on frame 22 the white
				// clear after it flashes the screen.
				binLoading.loadRawTemp(2);
				g.drawImage(binLoading.imgImageTemp,
						(loading_other[0] & 0xffff) + x, ((loading_other[0] >> 16) & 0xffff) + y,
						3);

				if (count1 <= 22) {
					GCanvas.clearScreen(0xffffff);
				}

				if (count1 > 22) {
					// Alternates between raw 5 and raw 6 every three frames, drawn at
					// loading_other[3] or [4].
					int i = (count1 / step) % 2 == 0 ? 5 : 6;
					binLoading.loadRawTemp(i + 0);
					g.drawImage(binLoading.imgImageTemp, (loading_other[i - 2] & 0xffff)
							+ x,
							((loading_other[i - 2] >> 16) & 0xffff) + y, 3); //加载上下logo
					binLoading.loadRawTemp(3);
					g.drawImage(binLoading.imgImageTemp, (loading_other[1] & 0xffff) + x,
							((loading_other[1] >> 16) & 0xffff) + y, 3); //加载上下logo
					binLoading.loadRawTemp(4);
					g.drawImage(binLoading.imgImageTemp, (loading_other[2] & 0xffff) + x,
							((loading_other[2] >> 16) & 0xffff) + y, 3); //加载上下logo
				}

			}
			
			count1++;
			// 8 control steps plus 4 extra steps of 3 frames: past frame 36 it switches to the
			// progress bar.
			if (count1 > (loading_ctrl.length + 4) * step) {
				count1 = 0;
				count2 = 1;
			}
		} else {
			int w = 100;
			int h = 4;
			y += 134;
			GCanvas.g.setColor(0x92329);
			GCanvas.g.fillRect(x + 12, y, w, h);
			GCanvas.g.setColor(0x44b74);
			GCanvas.g.drawRect(x + 12 - 1, y - 1,
					w + 2, h + 2);
			GCanvas.g.setColor(0x2ec9c2);

			int length = cntLoading;

			if (length <= 0) {
				length = 1;
			}
			if (length > 100) {
				length = 100;
			}

			// The effect mode replaces the bar with images, so length only picks the phase: below
			// 90 the animated title, 90 to 94 the enlarged raw 5, and 95 or more a black screen.
			if (Config.loadingWithEffect) {
				int fontY = 380;
				GCanvas.clearScreen(0);
				if (length < 90) {
					Res.binLoading.loadRawTemp(5);
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400,
							190 , 3);
					Res.binLoading.loadRawTemp(0);
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400,
							50 + 322, 17);
					// Starts the three glyphs so that raw 0, drawn centred at x 400, sets their
					// left edge; each glyph then moves right by its own width plus 1.
					int xOffset = 400 - Res.binLoading.imgImageTemp.getWidth()
							/ 2;
					for (int i = 0; i < 3; i++) {
						// Bounces one glyph at a time: count3 = 3 gives 3 % 6 / 2 = 1 with odd
						// count3, so glyph 1 is raised 2 pixels that frame.
						final int fontYOffset = i == count3 % 6 / 2 && count3 % 2 == 1 ? 2 : 0;
						Res.binLoading.loadRawTemp(2 + i);
						GCanvas.g.drawImage(Res.binLoading.imgImageTemp,
								xOffset, fontY - fontYOffset, 36);
						xOffset += Res.binLoading.imgImageTemp.getWidth() + 1;

					}
				} else if (length < 95) {
					Res.binLoading.loadRawTemp(5);
					// Passes 7/5 of raw 5's width and height to the scaling drawImage overload.
					GCanvas.g.drawImage(Res.binLoading.imgImageTemp, 400,
							190, Res.binLoading.imgImageTemp.getWidth() * 7
									/ 5, Res.binLoading.imgImageTemp
									.getHeight() * 7 / 5, 0, false);
				}

				count3++;
				// Wraps before Integer.MAX_VALUE so count3 never overflows to a negative value,
				// which would break the % 6 glyph selection.
				if (count3 == 2147483646) {
					count3 = 0;
				}

			} else {
				GCanvas.g.fillRect(x + 12, y, w * length / 100, h + 1);
				GCanvas.g.setColor(0x13808d);
				GCanvas.g.fillRect(x + 12, y + h - 1, w * length / 100, 2);
			}
			_loading();
		}
	}

	/**
	 * Dims the whole 800x480 screen at alpha 50, draws the left half of common raw 0 centred, and
	 * leaves one full-screen button mapped to key -6.
	 */
	public static void paintSysPause() {	
		// 画遮罩 黑色半透明背景	
		Functions.fillRect(0, 0, 800, 480,	
				0x000000, 50);	

		// 画返回键	
		Res.binComman.loadRawTemp(0);	

		GCanvas.g.drawRegion(Res.binComman.imgImageTemp, 0, 0, Res.binComman.imgImageTemp.getWidth()/2
				, Res.binComman.imgImageTemp.getHeight(), 0, 400,
				240, 3);
		// 消掉原有按钮
		GCanvas.ClearBtn();
		GCanvas.AddBtnAndRemoveOld(-6, 0, 0, 800,
				480);
	}

	/** 绘制Splash */
	private void paintSplash() {
		
		// Splits the screen into an 11 by 7 grid of 16-pixel cells; each cell is drawn as a black
		// square that shrinks as count2 grows.
		final int w = 11;
		final int h = 7;

		GCanvas.clearScreen(0xffffff);

		GCanvas.g.setColor(0x000000);

		// 计算size不能超过16
		int ww, hh, x, y;
		boolean beEnd = true;
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				// Size is i + j + 19 - count2, capped at 16: cell (0,0) stays full until count2 is
				// 4 and vanishes at 20, while the last cell (10,6) vanishes only at count2 = 36.
				ww = i + j + 16 - count2 + 3;
				hh = i + j + 16 - count2 + 3;
				if (ww < 0 || hh < 0) {
					continue;
				}
				if (ww > 16) {
					ww = 16;
				}
				if (hh > 16) {
					hh = 16;
				}
				// (16 - ww) >> 1 centres the shrunken square in its cell, since subtraction binds
				// tighter than the shift.
				x = 16 * i + (16 - ww >> 1);
				y = 16 * j + (16 - hh >> 1);
				GCanvas.g.fillRect(x, y, ww, hh);
				beEnd = false;
			}
		}
		count2++;
		/** 所有需要显示的都显示完成了，切换到其他模式。 */
		if (beEnd) {
			// Reached on the first frame where every size is negative; a zero size still counts as
			// drawn.
			gamePlay.setMode(0);
		}
	}

	private void paintSound(Graphics g) {
		GCanvas.clearScreen(0);

		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp,
				0, 0,
				20);

		// The key is handled before the rest is drawn, so the frame that picks an option still
		// paints the full prompt.
		switch (GCanvas.iKeyPress) {
		case (-7):
			GCanvas.soundGain = 0;
			GCanvas.shortSoundGain = 0;
			Sound.setSoundGain(GCanvas.soundGain, GCanvas.shortSoundGain);
			gamePlay.setMode(0);
			break;
		case (-6):
			// Turning sound on keeps the previous gain unless it was 0, in which case it uses 40;
			// both gains are kept equal.
			GCanvas.soundGain = (GCanvas.soundGain == 0 ? 40
					: GCanvas.soundGain);
			GCanvas.shortSoundGain = GCanvas.soundGain;
			Sound.setSoundGain(GCanvas.soundGain, GCanvas.shortSoundGain);
			gamePlay.setMode(0);
			break;
		}

		Res.binSound.loadRawTemp(10);
		g.drawImage(Res.binSound.imgImageTemp,
				380 , 170,
				3); // 音符

		// Over each 20-frame cycle, the first wave shows from frame 6 and the second from frame
		// 11.
		if (count1 % 20 > 5) {
			Res.binSound.loadRawTemp(13);
			g.drawImage(Res.binSound.imgImageTemp,
					420 , 170,
					6); // 音波

		}
		if (count1 % 20 > 10) {
			Res.binSound.loadRawTemp(14);
			g.drawImage(Res.binSound.imgImageTemp,
					435 , 170,
					6); // 音波^2

		}

		Res.binSound.loadRawTemp(12);
		g.drawImage(Res.binSound.imgImageTemp,
				400 , 240,
				17); // 提问

		// BTN_BACK
		Res.binSound.loadRawTemp(8);
		g.drawImage(Res.binSound.imgImageTemp,
				192 , 350, 3);
		Res.binSound.loadRawTemp(15);
		g.drawImage(Res.binSound.imgImageTemp,
				192 , 350, 3);

		// BTN_OK
		Res.binSound.loadRawTemp(7);
		g.drawImage(Res.binSound.imgImageTemp,
				608 , 350, 3);
		Res.binSound.loadRawTemp(9);
		g.drawImage(Res.binSound.imgImageTemp,
				608 , 350, 3);
//去除原有按钮换上新的按钮
		GCanvas.AddBtnAndRemoveOld(-6, 0, 240,
				400, 240);
		// Rectangle (0,240,400,240) maps to key -6 and (400,240,400,240) to key -7, replacing the
		// earlier buttons each frame.
		GCanvas.AddBtnAndRemoveOld(-7, 400, 240,
				400, 240);

		++count1;
		// Wraps before overflow so count1 % 20 stays non-negative.
		if (count1 >= 2147483646) {
			count1 = 0;
		}
	}

	/**
	 * 多线程加载相关变量
	 */
	private static int loadByThread_FuncID = 0;
	/**
	 * Starts true, so _loading does not wait at an odd stage before any thread has run.
	 */
	private static boolean loadByThread_beEnd = true;
	private static Load loadfunc;

	/** 开始多线程执行 */
	public synchronized static void startLoadByThread(int funcID) {
		// Marks the stage busy before starting the thread, so an odd stage that _loading checks
		// afterwards waits for stopLoadByThread.
		loadByThread_FuncID = funcID;
		loadByThread_beEnd = false;

		loadfunc = new Load();  //开启加载线程
		new Thread(loadfunc).start();
	}

	/** 停止多线程执行 */
	public synchronized static void stopLoadByThread() {
		// Setting the flag lets _loading advance past the waiting odd stage; the ID is passed to
		// endThread before it is reset to -1.
		loadByThread_beEnd = true;
		gamePlay.endThread(loadByThread_FuncID);
		loadByThread_FuncID = -1;
		loadfunc = null;
	}

	/**
	 * Unsynchronized read of the flag set by the synchronized start and stop methods.
	 */
	public static boolean getBeEnd() {
		return loadByThread_beEnd;
	}

	/**
	 * Shares the class lock with start and stop, so a stop cannot interleave with a running stage;
	 * errors from the stage are logged, not rethrown.
	 */
	public final static synchronized void loadByThread() {
		if (iLoading >= -1) { //当前加载未完成
			try {
			gamePlay._loading(loadByThread_FuncID);
			} catch (Exception err) {
				Debug.print("loading err in loadByThread!!!" + err.getMessage(),
						(byte) 3);
			}
		} else {
			GSPlay.runThread(loadByThread_FuncID);
		}
	}

    /**
     * Acts only on even GSPlay.count1 frames; trace from -1: step to 4, start thread 4, step to 9,
     * wait until it ends, step to 14, and so on, 5 per step.
     */
    private static void _loading() {
        if (GSPlay.count1 % 2 == 0) {
            try {
                // Java's % keeps the sign, so -1 % 2 is -1 and the first stage counts as odd.
                if (cntLoading % 2 == 0) {
                	startLoadByThread(cntLoading); //新开一个加载线程
                } else {
                    // A finished stage falls through to the increment; an unfinished one returns
                    // before it, freezing progress.
                    if (loadByThread_beEnd) { // 模拟加载，不是真的load，若不足一阶段，跳过
                    } else { // 若该阶段在标志里还是false，那就说明该阶段真实的load还没结束，那就停住，等它加载完
                        return;
                    }
                }
            } catch (Exception e) {
                Debug.print("loading err:", e.getMessage(),
                        (byte) 3);
            }
        }
        // The check runs before the increment, so at 124 a stage with ID 124 is started in the
        // same call that switches to mode 2.
        if (cntLoading >= 120) {
        	gamePlay.setMode(2);
            iLoading = -100;
        }
        if (GSPlay.count1 % 2 == 0) {
            // LoadingStep 3 gives 5 per step, so progress takes 25 steps from -1 to 124.
            cntLoading += LoadingStep * 1 + 2;
        }
    }

    /** 加载进度，达到120时结束加载 */
    private static int cntLoading = 0;

    /**
     * Entry point for the logo screen; it runs the CUTC_EGame sequence and logs iLoading with the
     * exception if loading or drawing fails.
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
     * Static images shared by every logo variant; each variant loads them only while its guard
     * image is null and nulls them when done.
     */
    static private Image imgLogo1, imgLogo2,imgLogo3;
      private static int logoCount = 0;
    /** Logo各状态机 */
    public static void drawLogo_QQ() throws Exception {
      // States: 0 sets a 25-frame wait (10), then 26 frames of logo 2 (1), a left-to-right reveal
      // of logo 3 (20), and a hold (2) until GSPlay.count2 reaches 20.
      if (imgLogo1 == null) {
        Bin binLogo = Bin.getBin("logo",
            0);
        imgLogo1 = binLogo.loadRawTemp(1);
        imgLogo2 = binLogo.loadRawTemp(2);
        imgLogo3 = binLogo.loadRawTemp(0);
      }
      // Resets the clip every frame, undoing the narrowed clip that state 20 leaves behind.
      GCanvas.g.setClip(0, 0, 800, 480);
      GCanvas.clearScreen(0xffffff);

      GCanvas.g.drawImage(imgLogo1, 400,
          240, 3);

      switch (iLoading) {
        case 0: // 初始状态
          iLoading = 10;
          GSPlay.count1 = 25;
          break;
          
        case 1:
          GCanvas.clearScreen(0xffffff);
          GCanvas.g.drawImage(imgLogo2, 400,
              240, 3);
          GSPlay.count1--;
          if (GSPlay.count1 < 0) {
            iLoading = 20;
            GSPlay.count1 = 25;
          }
          break;
          
        case 2: // 画背景2 并停留20帧
          GCanvas.clearScreen(0xffffff);
          GCanvas.g.drawImage(imgLogo3, 400,
              240, 3);

          GSPlay.count2++;
          if (GSPlay.count2 == 20) {
            imgLogo1 = null;
            imgLogo2 = null;
            imgLogo3 = null;
            System.gc();
            gamePlay.setMode(3);
            iLoading = -1; // 结束Logo
          }
          break;
          
        case 10: // 等待
          GSPlay.count1--;
          if (GSPlay.count1 < 0) {
            GSPlay.count1 = 25;
            iLoading = 1;
          }
          break;
        case 20:
        	GCanvas.clearScreen(0xffffff);
        	
        	// The clip width grows by 10 per frame: 400 pixels when count1 is 25, 650 at 0.
        	GCanvas.g.setClip(0, 0, 400+ ( 25-GSPlay.count1 )*10,
        			480);

        	 GCanvas.g.drawImage(imgLogo3, 400,
                     240, 3);

        	  GSPlay.count1--;
              if (GSPlay.count1 < 0) {
                iLoading = 2;
              }
              
          break;
      }
    }

  /**
   * Same sequence as drawLogo_CUTC_EGame, but the first phase is drawn on an orange background
   * instead of white.
   */
  public static void drawLogo_CUTC_QQ() throws Exception {
    if (imgLogo1 == null) {
      Bin binLogo = Bin.getBin("logo",
          0);
      imgLogo1 = binLogo.loadRawTemp(0);
      imgLogo2 = binLogo.loadRawTemp(1);
    }
    GCanvas.g.setClip(0, 0, 800, 480);
    GCanvas.clearScreen(0xff9100);

    GCanvas.g.drawImage(imgLogo1, 400,
        240, 3);

    switch (iLoading) {
      case 0: // 初始状态
        iLoading = 10;
        GSPlay.count1 = 25;
        break;
      case 1:
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo2, 400,
            240, 3);

        GSPlay.count1--;
        if (GSPlay.count1 < 0) {
          iLoading = 20;
        }
        break;
      case 2: // 画背景2 并停留20帧
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo2, 400,
            240, 3);

        GSPlay.count2++;
        if (GSPlay.count2 == 20) {
          imgLogo1 = null;
          imgLogo2 = null;
          System.gc();
          gamePlay.setMode(3);
          iLoading = -1; // 结束Logo
        }
        break;
      case 10: // 等待
        GSPlay.count1--;
        if (GSPlay.count1 < 0) {
          GSPlay.count1 = 5;
          iLoading = 1;
        }
        break;
      case 20:
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo2, 400,
            240, 3);
        iLoading = 2;
        break;
    }
  }

  public static void drawLogo_CUTC_EGame() throws Exception {
    if (imgLogo1 == null) {
      Bin binLogo = Bin.getBin("logo",
          0);
    	imgLogo2 = binLogo.loadRawTemp(1);
      imgLogo1 = binLogo.loadRawTemp(0);
      // Both images are taken before the bin is disposed, and the guard keeps later frames from
      // loading again.
      binLogo.dispose(true);
    }  
    GCanvas.g.setClip(0, 0, 800, 480);
    GCanvas.clearScreen(0xffffff);

    GCanvas.g.drawImage(imgLogo1, 400,
        240, 3);

    // States: 0 sets a 26-frame wait (10), 10 counts down and then shows logo 1 for 6 frames (1),
    // 20 draws logo 2 once, and 2 holds logo 2 until GSPlay.count2 reaches 20, then frees the
    // images and enters mode 3.
    switch (iLoading) {
      case 0: // 初始状态
        iLoading = 10;
        GSPlay.count1 = 25;
        break;
      case 1:
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo1, 400,
            240, 3);

        GSPlay.count1--;
        if (GSPlay.count1 < 0) {
          iLoading = 20;
        }
        break;
      case 2: // 画背景2 并停留20帧
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo2, 400,
            240, 3);

        GSPlay.count2++;
        if (GSPlay.count2 == 20) {
          imgLogo1 = null;
          imgLogo2 = null;
          System.gc();
          gamePlay.setMode(3);
          iLoading = -1; // 结束Logo
        }
        break;
      case 10: // 等待
        GSPlay.count1--;
        if (GSPlay.count1 < 0) {
          GSPlay.count1 = 5;
          iLoading = 1;
        }
        break;
      case 20:
        GCanvas.clearScreen(0xffffff);
        GCanvas.g.drawImage(imgLogo2, 400,
            240, 3);
        iLoading = 2;
        break;
    }
  }

  /**
   * Draws two parts of logo 1 every frame; state 10 skips the wait and sets up 6 frames of logo 2
   * at (0, 314), then holds it until GSPlay.count2 reaches 20.
   */
  private static void drawLogo_CMCC_MOSUN() throws Exception {
    if (imgLogo1 == null) {
      Bin binLogo = Bin.getBin("logo",
      0);
      imgLogo1 = binLogo.loadRawTemp(0);
      imgLogo2 = binLogo.loadRawTemp(1);
    }
     GCanvas.clearScreen(0xffffff);

    GCanvas.drawPartImage(imgLogo1, 342, 113, 0, 0,
        116, 77);
    GCanvas.drawPartImage(imgLogo1, 0, 303,
        116, 0, 61, 77);
    switch (iLoading) {
      case 0: // 初始状态
        iLoading = 10;
        break;
      case 1:
        GCanvas.g.drawImage(imgLogo2,
            GSPlay.count1 * 0 + 0, 314, 20);
        GSPlay.count1--;
        if (GSPlay.count1 < 0) {
          iLoading = 20;
        }
        break;
      case 2: // 画背景2 并停留20帧
        GCanvas.g.drawImage(imgLogo2, 0, 314,
            20);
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
        GCanvas.g.drawImage(imgLogo2, 0, 314,
            20);
        iLoading = 2;
        break;
    }
  }

  /**
   * Uses iLoading as a frame counter: 0 to 9 show logo 1, and at frame 10 logo 2 slides in from x
   * 800 by 80 per frame (800, 720, 640, 560, 480), then sits at 400.
   */
  private static void drawLogo_CUTC_MOSUN() throws Exception {
    if (imgLogo1 == null) {
      Bin binLogo = Bin.getBin("logo",
          0);
      imgLogo1 = binLogo.loadRawTemp(0);
      imgLogo2 = binLogo.loadRawTemp(1);
    }
     GCanvas.clearScreen(0xffffff);

     if (iLoading < 10) {
       GCanvas.g.drawImage(imgLogo1, 400, 240, 3);
     } else if (iLoading < 15) {
       GCanvas.g.drawImage(imgLogo2, 400 + (GSPlay.count1 * 400 / 5), 240, 3);
       GSPlay.count1--;
     } else if (iLoading < 20) {
       GCanvas.g.drawImage(imgLogo2, 400, 240, 3);
     } else {
       GCanvas.g.drawImage(imgLogo2, 400, 240, 3);
       GSPlay.count2++;
       if (GSPlay.count2 == 20) {
         imgLogo1 = null;
         imgLogo2 = null;
         System.gc();
         gamePlay.setMode(3);
         iLoading = -1;
       }
     }
     // Because the increment follows the finish branch, the -1 set there ends as 0.
     iLoading++;
     if (iLoading == 4) {
       GSPlay.count1 = 5;
     }
  }

    /**
     * Same as drawLogo_CMCC_MOSUN, except that during state 1 logo 2 blinks, drawn only when
     * count1 is even (4, 2 and 0 of 5 down to 0).
     */
    private static void drawLogo_CMCC_FLD() throws Exception {
      if (imgLogo1 == null) {
        Bin binLogo = Bin.getBin("logo",
            0);
        imgLogo1 = binLogo.loadRawTemp(0);
        imgLogo2 = binLogo.loadRawTemp(1);
      }
       GCanvas.clearScreen(0xffffff);

      GCanvas.drawPartImage(imgLogo1, 342, 113, 0, 0,
          116, 77);
      GCanvas.drawPartImage(imgLogo1, 0, 303,
          116, 0, 61, 77);
      switch (iLoading) {
        case 0: // 初始状态
          iLoading = 10;
          break;
        case 1:
          // 隔帧闪烁
          if ((GSPlay.count1 & 1) == 0) {
            GCanvas.g.drawImage(imgLogo2, 0, 314,
                20);
          }
          GSPlay.count1--;
          if (GSPlay.count1 < 0) {
            iLoading = 20;
          }
          break;
        case 2: // 画背景2 并停留20帧
          GCanvas.g.drawImage(imgLogo2, 0, 314,
              20);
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
          GCanvas.g.drawImage(imgLogo2, 0, 314,
              20);
          iLoading = 2;
          break;
      }
    }

     /**
      * Frame-counter sequence like drawLogo_CUTC_MOSUN, but logo 2 blinks in place during frames
      * 10 to 14 instead of sliding; iLoading also ends at 0 after the finish.
      */
     private static void drawLogo_CUTC_FLD() throws Exception {
       if (imgLogo1 == null) {
         Bin binLogo = Bin.getBin("logo",
             0);
         imgLogo1 = binLogo.loadRawTemp(0);
         imgLogo2 = binLogo.loadRawTemp(1);
       }

       GCanvas.clearScreen(0xffffff);

       if (iLoading < 10) {
         GCanvas.g.drawImage(imgLogo1, 400, 240, 3);
       } else if (iLoading < 15) {
           // 隔帧闪烁
           if ((GSPlay.count1 % 2) == 0) {
             // count1 runs 5 down to 1 over frames 10 to 14, so logo 2 shows only at 4 and 2.
             GCanvas.g.drawImage(imgLogo2, 400, 240, 3);
           }
           GSPlay.count1--;
           
       } else if (iLoading < 20) {
           GCanvas.g.drawImage(imgLogo2, 400, 240, 3);
       } else {
         GCanvas.g.drawImage(imgLogo2, 400, 240, 3);
         GSPlay.count2++;
         if (GSPlay.count2 == 20) {
           imgLogo1 = null;
           imgLogo2 = null;
           System.gc();
           gamePlay.setMode(3);
           iLoading = -1;
         }
       }
       iLoading++;
       if (iLoading == 4) {
         GSPlay.count1 = 5;
       }
     }

     private static void drawLogo_SamSung() throws Exception {
       // Guards on imgLogo2 because imgLogo1 is set to null right after loading.
       if (imgLogo2 == null) {
         Bin binLogo = Bin.getBin("logo",
             0);
         imgLogo1 = binLogo.loadRawTemp(0);
         imgLogo2 = binLogo.loadRawTemp(1);
         imgLogo1 = null;
       }
       GCanvas.clearScreen(0xffffff);
       // State 1 slides logo 2 from x 800 to 400 in 80-pixel steps as count1 falls from 5 to 0,
       // then it holds at the centre until GSPlay.count2 reaches 20.
       switch (iLoading) {
         case 0:
           iLoading = 10;
           break;
         case 1:
           GCanvas.g.drawImage(imgLogo2,
               400 + GSPlay.count1 * 400 / 5, 240,
               3);
           GSPlay.count1--;
           if (GSPlay.count1 < 0) {
             iLoading = 20;
           }
           break;
         case 2:
           GCanvas.g.drawImage(imgLogo2, 400, 240,
               3);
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
           GCanvas.g.drawImage(imgLogo2, 400, 240, 3);
           iLoading = 2;
           break;
       }
     }
}
