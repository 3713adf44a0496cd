/*
 * Hosts a 480x320 game on an Android View by drawing each frame into an off-screen image and
 * scaling it to the view. A handler re-posts itself every 70 ms and invalidates the view, so
 * onDraw runs _paint, which hands key and touch state to GSPlay and then clears it. Key codes
 * become bit masks, touches are tested against a static table of button rectangles, and pause
 * state is kept in static flags. It also keeps a 72-byte save record in shared preferences and
 * turns accelerometer changes into shake callbacks.
 */
package mdpi.com.digitalcolor.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.DataInputStream;
import java.util.Random;

import main.STA;

import mdpi.st.GSPlay;
import mdpi.st.GameMain;
import mdpi.st.Knife;
import mdpi.st.PubCode;

public class GCanvas extends View implements
		SensorEventListener, SurfaceHolder.Callback, Runnable {

	public static final String phoneBrand = "Google";
	public static final String phoneType = "GPhone";

	/**
	 * Logical resolution of the off-screen image; touch positions are divided by STA.scaleX/scaleY
	 * to map back into this space.
	 */
	public static final int Width = 480;
	public static final int Height = 320;
	public static final int LineHeight = 24;

	private static Canvas mCanvas;

	public static Matrix mMatrix;

	public static Canvas canvas;

	public static Font font = new Font(24);
	public static Font font_medium = new Font(20);
	public static Font font_Small = new Font(16);
	public static int moveX = 0, moveY = 0;
	public static int moveLastX = 0, moveLastY = 0;
	public static int downX = 0, downY = 0;
	public static int upX = 0, upY = 0;
	public static boolean ispointer = false;
	public static int iKeyList = 0;
	/**
	 * Marker for "no key" and "free button slot": every key field and btnID entry is reset to this
	 * value, and a slot holding it is free to reuse.
	 */
	private static int cmdKey = 268435455;
	public static GSPlay gs;
	private static int iKey;
	public static int iKeyDown;
	public static int iKeyPress;
	public static int iKeyUp;
	public static int iKeyRepeat;
	public static int KeyPressedList;
	public static int KeyDownList;
	public static int KeyList;
	public static int KeyUpList;
	public static final int KEY_NUM3 = 51, KEY_NUM4 = 52, KEY_NUM5 = 53, KEY_NUM6 = 54;
	public static int pTime;
	public static int PointerX;
	public static int PointerY;
	public static boolean actionDown = false;
	public static boolean actionMove = false;
	public static boolean actionUp = false;
	private static Resources res;
	private static byte rms[];
	private static SharedPreferences recordstore;
	public static SoundPlayer curPlayer;
	private static boolean bSysPause;
	private static boolean bSelfPause = false;
	private static boolean bLoop = false;
	public static boolean bPause = false;
	public static String sbtnOK = null;
	public static String sbtnBack = null;
	/**
	 * Parallel arrays indexed by slot; btnID holds the command a slot reports, and the rest hold
	 * its rectangle in screen pixels.
	 */
	private static int btnID[];
	private static short btnX[];
	private static short btnY[];
	private static short btnW[];
	private static short btnH[];
	private static final int MaxNumberButton = 40;
	private static BitmapDrawable drawable = null;
	private static Random rand;

	SurfaceHolder holder;
	private static long mLastMove;
	/**
	 * Delay in milliseconds between frames scheduled by run(), about 14 frames per second.
	 */
	private static final long TimerTick = 70L;

	public static int soundGain = 100;
	public static int shortSoundGain = 100;

	private static int cntGC;

	public static Graphics g = null;
	public static Paint p = null;

	public static long time1 = 0L;
	public static long time2 = 0L;
	public static long time = 2L;

	private Context context = null;
	private SensorManager sensorManager;
	private Sensor sensor;
	private long lastUpdateTime;
	private float lastX;
	private float lastY;
	private float lastZ;
	private static final int SPEED_SHRESHOLD = 3000;
	private static final int UPTATE_INTERVAL_TIME = 30;

	private OnShakeListener onShakeListener;

	private static Activity activity;

	private int w = 0;
	private int h = 0;

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.w = w;
		this.h = h;
	}

	public GCanvas(Context context) {
		super(context);
		this.context = context;
		initGCanvas();
	}

	public GCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initGCanvas();
	}

	public GCanvas(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initGCanvas();
	}

	public void setActivity(Activity act) {
		activity = act;
	}

	/**
	 * Renders the frame into the 480x320 image first, then draws that image through a fresh scale
	 * matrix; the matrix is reset each time so scales do not accumulate across frames.
	 */
	public void draw(Canvas canvas)
	{
		_paint();
		mMatrix.reset();
		mMatrix.postScale(STA.scaleX, STA.scaleY);
		canvas.drawBitmap(image.getBitMap(), mMatrix, p);
	}

	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		draw(canvas);
	}

	/**
	 * Back-key confirmation; only the positive button finishes STA.sta, and the negative one just
	 * closes the dialog.
	 */
	public void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(STA.sta);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				STA.sta.finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The back key is consumed here and never reaches keyDown, so the game never sees it as a
		// key press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog();
			ret = true;
		} else {
			keyDown(keyCode);
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		keyRelease(keyCode);
		return super.onKeyUp(keyCode, event);
	}

	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Losing focus pauses the game unless GSPlay is already exiting.
		if (!hasWindowFocus && !GSPlay.isInExit) {
			hideNotify();
		}
		System.out.println("onWindowFocusChanged :::: " + hasWindowFocus);
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;

		// Touch handling keeps two coordinate spaces: pointerPressed and pointerReleased get raw
		// screen pixels for button hit tests, while downX, moveX and upX are divided by the scale.
		// For example, with scaleX 2.0 a touch at x=300 gives downX 150.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pointerPressed((int) event.getX(), (int) event.getY());
			actionMove = false;
			actionUp = false;
			downX = (int) (event.getX() / STA.scaleX);
			downY = (int) (event.getY() / STA.scaleY);
			moveLastX = downX;
			moveLastY = downY;
			// Starts a new knife trail at the touch point and drops the previous one.
			Knife.endX = moveLastX;
			Knife.endY = moveLastY;
			Knife.Clear();
			actionDown = true;
			if (Info.isShown())
				Info.isDownAfterShowTip = true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// While GameMain.showSms is set, drags are refused and move state is left unchanged.
			if (GameMain.showSms) {
				return false;
			}
			actionMove = true;
			actionDown = false;
			moveX = (int) (event.getX() / STA.scaleX);
			moveY = (int) (event.getY() / STA.scaleY);
			pointerDragged(moveX, moveY);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			pointerReleased((int) event.getX(), (int) event.getY());
			upX = (int) (event.getX() / STA.scaleX);
			upY = (int) (event.getY() / STA.scaleY);
			actionDown = false;
			actionMove = false;
			actionUp = true;
		} else
			ret = super.onTouchEvent(event);

		return ret;
	}

	/**
	 * Sets the key's bit in both KeyList and KeyDownList; if getKeyID gives index 3, bit value 8
	 * is set. A negative index only updates the single-key fields.
	 */
	private void keyDown(int keyCode) {
		iKey = keyCode;
		iKeyDown = keyCode;
		iKeyRepeat = 0;
		gs._keyPressed(keyCode);
		int idx = gs.getKeyID(keyCode);
		if (idx > -1) {
			KeyList |= (1 << idx);
			KeyDownList |= (1 << idx);
		}
	}

	/**
	 * The KeyUpList bit is consumed in _paint, which then clears the key from both KeyUpList and
	 * KeyDownList.
	 */
	private void keyRelease(int keyCode) {
		iKeyUp = keyCode;
		gs._keyReleased(keyCode);
		int idx = gs.getKeyID(keyCode);
		if (idx > -1)
			KeyUpList |= (1 << idx);
	}

	/**
	 * Frees every slot and drops any pending press, unlike ClearBtnAre, which frees slots only.
	 */
	public static void ClearBtn() {
		for (int a = 0; a < MaxNumberButton; a++)
			btnID[a] = cmdKey;
		iKeyDown = cmdKey;
		iKeyPress = cmdKey;
		KeyDownList = 0;
		KeyPressedList = 0;
	}

	public static void ClearBtnAre() {
		for (int a = 0; a < MaxNumberButton; a++)
			btnID[a] = cmdKey;
	}

	/**
	 * Frees only the first slot whose command equals index.
	 */
	public static void ClearBtn(int index) {
		for (int a = 0; a < MaxNumberButton; a++) {
			if (btnID[a] == index) {
				btnID[a] = cmdKey;
				break;
			}
		}
	}

	/**
	 * Slots are checked from 0 upward and the first rectangle containing the point wins, with
	 * edges inclusive. With no hit, iKey stays at the no-key marker.
	 */
	protected void pointerPressed(int x_, int y_) {
		iKeyRepeat = 0;
		PointerX = x_;
		PointerY = y_;
		gs._pointerPressed(x_, y_);
		iKey = cmdKey;
		iKeyDown = cmdKey;
		for (int a = 0; a < MaxNumberButton; a++) {
			if (btnID[a] != cmdKey) {
				if (x_ >= btnX[a] && y_ >= btnY[a] && x_ <= btnX[a] + btnW[a]
						&& y_ <= btnY[a] + btnH[a]) {
					iKey = btnID[a];
					iKeyDown = btnID[a];
					break;
				}
			}
		}
	}

	protected void pointerDragged(int x_, int y_) {
		PointerX = x_;
		PointerY = y_;
		gs._pointerMoved(x_, y_);
	}

	protected void pointerReleased(int x_, int y_) {
		gs._pointerReleased(x_, y_);
		// With no break, the last matching slot sets iKeyUp when rectangles overlap.
		for (int a = 0; a < MaxNumberButton; a++) {
			if (btnID[a] != cmdKey) {
				if (x_ >= btnX[a] && y_ >= btnY[a] && x_ <= btnX[a] + btnW[a]
						&& y_ <= btnY[a] + btnH[a]) {
					iKeyUp = btnID[a];
				}
			}
		}
	}

	/**
	 * Updates the rectangle of a slot already holding index, or else claims the first free slot.
	 * Returns the slot number, or -2 when all are in use.
	 */
	public static int AddBtnAndRemoveOld(int index, int x, int y, int w, int h) {
		// Compound assignment truncates the scaled product back to int: x=33 at scale 1.5 gives
		// 49. The result is stored as short.
		x *= STA.scaleX;
		y *= STA.scaleY;
		w *= STA.scaleX;
		h *= STA.scaleY;
		// Only slots 1 to 39 are handed out.
		for (int a = 1; a < MaxNumberButton; a++) {
			if (btnID[a] == index) {
				btnX[a] = (short) x;
				btnY[a] = (short) y;
				btnW[a] = (short) w;
				btnH[a] = (short) h;
				return a;
			}
		}
		for (int a = 1; a < MaxNumberButton; a++) {
			if (btnID[a] == cmdKey) {
				btnID[a] = index;
				btnX[a] = (short) x;
				btnY[a] = (short) y;
				btnW[a] = (short) w;
				btnH[a] = (short) h;
				return a;
			}
		}
		Debug.print("Warning", "按钮数量已经超过最大量。");
		return -2;
	}

	/**
	 * Writes into a given slot (1 to 39). Returns -1, leaving the rectangle as it was, if the slot
	 * already holds index; returns -2 for an out-of-range slot.
	 */
	public static int AddBtn(int btnpos, int index, int x, int y, int w, int h) {
		x *= STA.scaleX;
		y *= STA.scaleY;
		w *= STA.scaleX;
		h *= STA.scaleY;
		if (btnpos >= 1 && btnpos < MaxNumberButton) {
			if (btnID[btnpos] == index) {
				btnpos = -1;
			} else {
				btnID[btnpos] = index;
				btnX[btnpos] = (short) x;
				btnY[btnpos] = (short) y;
				btnW[btnpos] = (short) w;
				btnH[btnpos] = (short) h;
			}
		} else {
			btnpos = -2;
		}
		return btnpos;
	}

	/**
	 * Adds a button only if no slot holds index yet: -1 for a duplicate, -2 when full, otherwise
	 * the slot claimed.
	 */
	public static int AddBtn(int index, int x, int y, int w, int h) {
		x *= STA.scaleX;
		y *= STA.scaleY;
		w *= STA.scaleX;
		h *= STA.scaleY;
		for (int a = 1; a < MaxNumberButton; a++) {
			if (btnID[a] == index) {
				return -1;
			}
		}
		for (int a = 1; a < MaxNumberButton; a++) {
			if (btnID[a] == cmdKey) {
				btnID[a] = index;
				btnX[a] = (short) x;
				btnY[a] = (short) y;
				btnW[a] = (short) w;
				btnH[a] = (short) h;
				return a;
			}
		}
		Debug.print("Warning", "按钮数量已经超过最大量。");
		return -2;
	}

	public static void ClearCommand() {
	}

	public static void drawPartImage(Image img, int x, int y, int sx, int sy,
			int w, int h) {
		// The clip exposes only the w by h target area, and the image is shifted so its point (sx,
		// sy) lands at (x, y). The clip is then reset to the full logical screen.
		g.setClip(x, y, w, h);
		g.drawImage(img, x - sx, y - sy, 20);
		g.setClip(0, 0, Width, Height);
	}

	public static void clearScreen(int color) {
		g.setColor(color);
		g.fillRect(0, 0, Width, Height);
	}

	/**
	 * Builds a transformed copy of the image on every call and draws it to mCanvas. dx and dy are
	 * computed from the unrotated width and height.
	 */
	public static void drawRoteFlipOld(Image img, int x, int y, int anchor,
			int rf) {
		int w = img.getWidth();
		int h = img.getHeight();
		int dx = x;
		int dy = y;

		// Anchor bits: (anchor & 0xD) of 1 centres horizontally and 8 right-aligns; (anchor &
		// 0x32) of 2 centres vertically and 32 bottom-aligns. Anchor 20 matches neither, so it
		// draws from the top-left.
		switch (anchor & 0x000D) {
		case 1:
			dx -= w >> 1;
			break;
		case 8:
			dx -= w;
			break;
		default:
			break;
		}

		switch (anchor & 0x0032) {
		case 2:
			dy -= h >> 1;
			break;
		case 32:
			dy -= h;
			break;
		default:
			break;
		}

		int sx = 1;
		int sy = 1;
		// rf values 1, 2, 4 and 7 mirror horizontally; the switch below gives each rf its rotation
		// angle.
		if (rf == 1 || rf == 2 || rf == 4 || rf == 7) {
			sx = -1;
		}
		int rot = 0;
		switch (rf) {
		default:
		case 0:
		case 2:
			rot = 0;
			break;
		case 1:
		case 3:
			rot = 180;
			break;
		case 4:
		case 6:
			rot = 270;
			break;
		case 5:
		case 7:
			rot = 90;
			break;
		}

		if (matrix == null)
			matrix = new Matrix();
		matrix.reset();
		matrix.postRotate(rot);
		matrix.postScale(sx, sy);

		Bitmap bm = Bitmap.createBitmap(img.getBitMap(), 0, 0, w, h, matrix,
				true);
		mCanvas.drawBitmap(bm, dx, dy, null);
	}

	private static Matrix matrix;

	/**
	 * Flips and rotates with canvas transforms around the centre of the box that starts at (x, y)
	 * and is w by h, so no new bitmap is made. It uses the same anchor bits and rf meanings as
	 * drawRoteFlipOld.
	 */
	public static void drawRoteFlip(Image img, int x, int y, int anchor, int rf) {
		int w = img.getWidth();
		int h = img.getHeight();
		int centerX = x + (w >> 1);
		int centerY = y + (h >> 1);

		int sx = 1;
		int sy = 1;
		if (rf == 1 || rf == 2 || rf == 4 || rf == 7) {
			sx = -1;
		}
		int rot = 0;
		boolean rotate = false;
		switch (rf) {
		default:
		case 0:
		case 2:
			rot = 0;
			break;
		case 1:
		case 3:
			rot = 180;
			break;
		case 4:
		case 6:
			rot = 270;
			rotate = true;
			break;
		case 5:
		case 7:
			rot = 90;
			rotate = true;
			break;
		}

		// flip and rotate around the image centre
		g.getCanvas().save();
		// Scale is applied before rotate on the canvas, so the bitmap is rotated first and then
		// mirrored about the centre.
		g.getCanvas().scale((float) sx, (float) sy, centerX, centerY);
		g.getCanvas().rotate((float) rot, (float) centerX, (float) centerY);

		int newX;
		int newY;
		if (rotate)
		{
			// width and height are swapped, so the anchor moves along the other axis
			if (rot == 90) {
				// Worked case: w=40, h=20, x=y=0, rf=5 gives centre (20,10) and draws at (10,10).
				// Rotating 90 degrees about the centre puts the 20x40 result at (0,0) to (20,40).
				newX = centerX - (h >> 1);
				newY = (w >> 1) + centerY - h;
				switch (anchor & 0x000D) {
				case 1:
					newY = newY - (w >> 1) + h;
					break;
				case 8:
					newY = newY - w + h;
					break;
				default:
					break;
				}

				switch (anchor & 0x0032) {
				case 2:
					newX = newX - (w >> 1) + h;
					break;
				case 32:
					newX = newX - w + h;
					break;
				default:
					break;
				}
			} else {
				newX = (h >> 1) + centerX - w;
				newY = centerY - (w >> 1);
				switch (anchor & 0x000D) {
				case 1:
					newY = (w >> 1) + newY - h;
					break;
				case 8:
					newY = newY + w - h;
					break;
				default:
					break;
				}

				switch (anchor & 0x0032) {
				case 2:
					newX = (w >> 1) + newX - h;
					break;
				case 32:
					newX = newX + w - h;
					break;
				default:
					break;
				}
			}
		} else
		{
			// Without rotation the centre offset cancels, so newX equals x for even w before the
			// anchor is applied.
			newX = centerX - (w >> 1);
			newY = centerY - (h >> 1);

			switch (anchor & 0x000D) {
			case 1:
				newX -= w >> 1;
				break;
			case 8:
				newX -= w;
				break;
			default:
				break;
			}

			switch (anchor & 0x0032) {
			case 2:
				newY -= h >> 1;
				break;
			case 32:
				newY -= h;
				break;
			default:
				break;
			}
		}
		g.getCanvas().drawBitmap(img.getBitMap(), newX, newY, null);
		// restore undoes the save above, so the flip and rotation do not affect later drawing.
		g.getCanvas().restore();

		drawable = null;
	}

	public static void drawRoteFlip(Image img, int x, int y, int rf) {
		drawRoteFlip(img, x, y, 20, rf);
	}

	public static void drawFlipHORIZONTAL(Image img, int x, int y, int anchor) {
		drawRoteFlip(img, x, y, anchor, 2);
	}

	public static void drawFlipVERTICAL(Image img, int x, int y, int anchor) {
		drawRoteFlip(img, x, y, anchor, 1);
	}

	/**
	 * Inclusive range: min 3 and max 7 give 5 possible remainders, 0 to 4, shifted to 3 to 7.
	 */
	public static int NextInt(int min, int max) {
		int tmp = Math.abs(rand.nextInt());
		return (tmp % (max - min + 1)) + min;
	}

	public static int NextInt() {
		return Math.abs(rand.nextInt());
	}

	/**
	 * Bitwise AND rather than modulo, so the result has only bits that are set in max; for
	 * example, max 7 gives 0 to 7.
	 */
	public static int NextInt(int max) {
		return Math.abs(rand.nextInt()) & max;
	}

	/**
	 * Steps forward through numopt options. From the last option (cursel 2 with numopt 3) it wraps
	 * to 0 when bloop is set and otherwise stays at 2.
	 */
	public static int nextOption(int cursel, int numopt, boolean bloop) {
		cursel++;
		if (cursel >= numopt) {
			if (bloop) {
				cursel = 0;
			} else {
				cursel = numopt - 1;
			}
		}
		return cursel;
	}

	/**
	 * Mirror of nextOption: stepping back from 0 wraps to numopt - 1 or stays at 0.
	 */
	public static int prevOption(int cursel, int numopt, boolean bloop) {
		cursel--;
		if (cursel < 0) {
			if (bloop) {
				cursel = numopt - 1;
			} else {
				cursel = 0;
			}
		}
		return cursel;
	}

	/**
	 * The button arrays must exist before ClearBtn runs. g is rebuilt for each new canvas so it
	 * draws into this view's image, and p is created only once and shared through a static field.
	 */
	private void initGCanvas() {

		setFocusable(true);
		if (image == null)
			image = Image.createImage(Width, Height);
		// mCanvas is static, so each new view redirects all static drawing into its own image.
		mCanvas = new Canvas();
		mCanvas.setBitmap(image.getBitMap());
		mMatrix = new Matrix();
		if (g == null || g.getCanvas() != mCanvas)
			g = new Graphics(mCanvas);
		if (p == null) {
			p = new Paint();
			p.setTextSize(font.getHeight());
			p.setAntiAlias(true);
		}

		res = getResources();
		// Each construction creates a new GSPlay bound to this view and resets all key bit masks.
		gs = new GSPlay(this);
		iKeyPress = 268435455;
		iKeyDown = 268435455;
		iKeyUp = 268435455;
		iKey = 268435455;
		iKeyRepeat = 0;
		KeyPressedList = 0;
		KeyDownList = 0;
		KeyList = 0;
		KeyUpList = 0;
		bQuit = false;

		btnID = new int[MaxNumberButton];
		btnX = new short[MaxNumberButton];
		btnY = new short[MaxNumberButton];
		btnW = new short[MaxNumberButton];
		btnH = new short[MaxNumberButton];
		ClearBtn();
		rand = new Random(System.currentTimeMillis());
		// Turns the system pause screen on; enableSysPause also resumes the game if it is
		// currently paused.
		enableSysPause(true);
	}

	public static void Quit() {
		bQuit = true;
	}

	protected static void continueGame() {
		bPause = false;
		if (gs != null) {
			gs.showNotify();
		}
	}

	/**
	 * Any call resumes a paused game, whichever value is passed.
	 */
	public static void enableSysPause(boolean value) {
		bSysPause = value;
		if (bPause) {
			continueGame();
		}
	}

	public static void enableSelfPause(boolean value) {
		bSelfPause = value;
	}

	/**
	 * Only the first call while unpaused notifies GSPlay; later calls do nothing until
	 * continueGame clears bPause.
	 */
	public void hideNotify() {
		if (!bPause) {
			bPause = true;
			if (gs != null) {
				gs.hideNotify();
			}
			Debug.print("hideNotify");
		}
	}

	private Thread theThread = null;
	private boolean haveThread = false;

	public long starttime = 0;

	/**
	 * Frame timer: unless a quit was requested, it schedules the next tick TimerTick ms ahead.
	 * Once bQuit is set, the activity is finished instead and the chain stops.
	 */
	public void run() {
		long tm = System.currentTimeMillis();
		if (tm - mLastMove > TimerTick) {
			mLastMove = tm;
		}
		if (!bQuit) {
			this.mRedrawHandler.sleep(TimerTick);
		} else {
			activity.finish();
		}
	}

	private static boolean bQuit;

	class RefreshHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// run reschedules before invalidate, so the next tick is queued before this frame is
			// drawn.
			GCanvas.this.run();
			GCanvas.this.invalidate();
		}

		public void sleep(long delayMillis) {
			// Removing any pending message first keeps at most one tick queued.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}

	private RefreshHandler mRedrawHandler = new RefreshHandler();

	private Image image = null;

	private void _paint() {

		g.setFont(font);

		// System pause: the game frame is drawn under the pause overlay, key input is discarded,
		// and the next touch release resumes the game.
		if (bPause && bSysPause) {
			iKeyPress = cmdKey;
			gs._paint(g);
			PubCode.paintSysPause();
			if (actionUp) {
				actionUp = false;
				continueGame();
			}
			iKey = cmdKey;
			iKeyUp = cmdKey;
			iKeyDown = cmdKey;
			return;
		}

		// Self pause: the latched key goes to paintPauseBySelf, and the normal game update is
		// skipped.
		if (bSelfPause) {
			iKeyPress = iKey;
			iKey = cmdKey;
			gs.paintPauseBySelf();
			iKeyRepeat++;
			if (iKeyUp != cmdKey) {
				iKeyUp = cmdKey;
				iKeyDown = cmdKey;
			}
			return;
		}

		// A negative PubCode.iLoading means loading has finished; until then only the logo is
		// drawn.
		if (PubCode.iLoading < 0)
		{
			gs._changeMode();
			iKeyPress = iKey;
			iKey = cmdKey;
			// KeyPressedList takes a one-frame snapshot of KeyList, and KeyList bits 0 to 19 are
			// then cleared. A press is seen for exactly one frame.
			KeyPressedList = KeyList;
			for (int i = 0; i < 20; i++) {
				int mask = (1 << i);
				KeyList &= (~mask);
			}
			gs._paint(g);
			iKeyRepeat++;
			if (iKeyUp != cmdKey) {
				iKeyUp = cmdKey;
				iKeyDown = cmdKey;
			}
			// Every key released since the last frame is dropped from KeyDownList here. A key held
			// across frames stays in KeyDownList until then.
			for (int i = 0; i < 20; i++) {
				int r = (KeyUpList >> i) & 0x0001;
				if (r > 0) {
					int mask = (1 << i);
					KeyUpList &= (~mask);
					KeyDownList &= (~mask);
				}
			}

		} else {
			try {
				PubCode.drawLogo();
			} catch (Exception e) {
				Debug.print("Loading Err @ " + PubCode.iLoading);
				Debug.print(e);
			}
			iKey = cmdKey;
		}

		// A garbage collection is requested once every 15 frames.
		cntGC++;
		cntGC %= 15;
		if (cntGC == 0) {
			System.gc();
		}
	}

	public static Bitmap getPicFromRes(int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	public static DataInputStream getDataInputStream(int rid) {
		return new DataInputStream(res.openRawResource(rid));
	}

	public static void CloseRMS(boolean save) {
		if (save) {
			SaveRMS();
		}
		rms = null;
	}

	/**
	 * Stores the 72 signed bytes as comma-joined decimals under key "v"; bytes 5, -1 and 0 become
	 * "5,-1,0". Errors are only logged.
	 */
	public static void SaveRMS() {
		try {
			String val = "";

			recordstore = activity.getSharedPreferences("fruit_v1", 0);

			for (int i = 0; i < rms.length; i++) {
				val += rms[i] + ",";
			}

			if (val.endsWith(",")) {
				val = val.substring(0, val.length() - 1);
			}

			SharedPreferences.Editor sharedatawr = recordstore.edit();
			sharedatawr.putString("v", val);
			sharedatawr.commit();
		} catch (Exception err) {
			Debug.print("save record error." + err);
		}
	}

	/**
	 * Always starts from a zeroed 72-byte record. An empty value (first run) or a field count
	 * other than 72 keeps the zeros. A parse error is logged and leaves the bytes read so far.
	 */
	public static void LoadRMS() {
		try {
			String[] t = null;
			recordstore = activity.getSharedPreferences("fruit_v1", 0);
			rms = null;
			rms = new byte[72];
			String v = "";

			v = recordstore.getString("v", "");

			if (v.equals("")) {
				Debug.print("RMS ---- LoadData: FirstRun");
			} else {
				t = v.split(",");
				if (t.length != rms.length) {
					Debug.print("RMS ---- LoadData: not compatible");
					t = null;
				}
			}

			if (t != null) {
				Debug.print("begin to analyze data...");
				for (int i = 0; i < t.length; i++) {
					rms[i] = Byte.parseByte(t[i]);
				}
				Debug.print("analyze data end.");
			}

		} catch (Exception err) {
			Debug.print("get record error. " + err);
		}
	}

	// an address keeps the byte offset above bit 4 and the value length in the low four bits
	public static byte readRMSByte(int addr) {
		// Only the offset part is used; an offset of 72 or more reads as 0.
		int s = (addr >> 4);
		if (s < 72) {
			return rms[(addr >> 4)];
		}
		return 0;
	}

	/**
	 * Reads a little-endian value of len bytes from element offset of an array that starts at pos.
	 * For addr (10<<4)|2 and offset 3, it reads rms[16] | rms[17] << 8. Bytes past 72 are not
	 * read, and a start past the end gives 0.
	 */
	public static int readRMSValue(int addr, int offset) {
		int val = 0;
		int len = addr & 0xF;
		int pos = addr >> 4;
		pos += (offset * len);
		if (pos >= 72) {
			val = 0;
		} else {
			for (int i = pos, a = 0; (i < 72) && (a < len); a++, i++) {
				val |= (rms[i] & 0xFF) << (a << 3);
			}
		}

		return val;
	}

	public static void writeRMSByte(byte data, int addr) {
		int s = (addr >> 4);
		if (s < 72) {
			rms[(addr >> 4)] = data;
		}
	}

	/**
	 * Inverse of readRMSValue: it writes the low byte first and shifts val right by 8 for each
	 * byte.
	 */
	public static void writeRMSValue(int val, int addr, int offset) {
		int len = addr & 0xF;
		int pos = addr >> 4;
		pos += (offset * len);
		if (pos < 72) {
			for (int i = pos, a = 0; (i < 72) && (a < len); a++, i++) {
				rms[i] = (byte) (val & 0xFF);
				val >>= 8;
			}
		}
	}

	/**
	 * Registers for the accelerometer at game rate only when both the sensor service and the
	 * sensor exist.
	 */
	public void startSensor() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			sensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		if (sensor != null) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_GAME);

		}
	}

	public void stopSensor() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	public interface OnShakeListener {
		public void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Readings less than 30 ms apart are ignored. Speed is the size of the change divided by the
	 * interval in ms, times 10000.
	 */
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();
		long timeInterval = currentUpdateTime - lastUpdateTime;
		if (timeInterval < UPTATE_INTERVAL_TIME)
			return;

		lastUpdateTime = currentUpdateTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;

		lastX = x;
		lastY = y;
		lastZ = z;

		// Example: a change of (3,4,0), length 5, over 50 ms gives 1000, below the 3000 threshold.
		// A change of length 9 over 30 ms reaches 3000. On the first event lastUpdateTime is 0, so
		// speed is near zero.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
				* deltaZ)
				/ timeInterval * 10000;

		GSPlay.shakeValue = speed;
		if (speed >= SPEED_SHRESHOLD) {
			onShakeListener.onShake();
			// After a shake the timer is reset, so the next reading is at least 30 ms away.
			lastUpdateTime = System.currentTimeMillis();
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Debug.print("surface  created");
	}

	/**
	 * Requests a quit so the frame timer finishes the activity, then waits for theThread if one is
	 * set, ignoring interruption.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Debug.print("surface destroyed");
		haveThread = false;
		Quit();

		if (theThread != null) {
			try {
				theThread.join();
			} catch (Exception e) {
			}
		}
	}
}
