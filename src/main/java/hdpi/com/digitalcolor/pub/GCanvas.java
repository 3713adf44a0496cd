/*
 * Hosts the game as an Android view that draws every frame into an 800x480 offscreen image through
 * the shared static Graphics g, then stretches that image by STA.scaleX/scaleY onto the real
 * canvas. A RefreshHandler message calls run() and then invalidate() about every 70 ms, and each
 * invalidation reaches _paint(), which advances GSPlay, shows a pause screen or draws the loading
 * logo. Key and touch events become static key codes, key bitmasks and hit tests against a 40-slot
 * button table, which _paint() reads and resets once per frame. It also keeps a 72-byte save
 * record in SharedPreferences and reports accelerometer shakes to a listener.
 */
package hdpi.com.digitalcolor.pub;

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

import hdpi.st.GSPlay;
import hdpi.st.GameMain;
import hdpi.st.Knife;
import hdpi.st.PubCode;

import java.io.DataInputStream;
import java.util.Random;

import main.STA;

public class GCanvas extends View implements SensorEventListener ,
                                             SurfaceHolder.Callback ,
                                             Runnable{
    /**
     * Callback fired from onSensorChanged when the computed shake speed reaches SPEED_SHRESHOLD.
     */
    public interface OnShakeListener {  
        public void onShake(); 
		}
		
		private OnShakeListener onShakeListener;
		
		private SensorManager sensorManager;

		private Sensor sensor;
		
	    private static final int SPEED_SHRESHOLD = 3000;                  // 摇晃速度阈值  
	    /**
	     * Minimum gap in milliseconds between two compared accelerometer samples; readings that
	     * arrive sooner are dropped.
	     */
	    private static final int UPTATE_INTERVAL_TIME = 30;  
	    /**
	     * Time and axis values of the last accepted sample; each new reading is compared with
	     * these and then replaces them.
	     */
	    private long lastUpdateTime;
	    private float lastX;  
	    private float lastY;  
	    private float lastZ;  

	private Context context = null;
    
    
    SurfaceHolder holder;
    public static Paint p=null;
    public static Graphics g = null;
    /**
     * Canvas bound to the offscreen image; g wraps it, so everything drawn through g lands in that
     * image rather than on screen.
     */
    private static Canvas mCanvas= null;
    
    /**
     * Only the positive button finishes the STA activity; the negative one just closes the dialog.
     */
    public void dialog(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(STA.sta);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", 
	            new android.content.DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    dialog.dismiss();
	                    STA.sta.finish();
	                }
	            });
		builder.setNegativeButton("取消", 
	            new android.content.DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    dialog.dismiss();

	                }
	            });
		builder.create().show();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bProcessed = true;
		// Back is consumed here and never reaches keyDown or the superclass, so the game never
		// sees it as a key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			dialog();
		}else{
        keyDown(keyCode);
        bProcessed = super.onKeyDown(keyCode, event);
		}
        return bProcessed;
    }

    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        keyRelease(keyCode);
        return super.onKeyUp(keyCode, event);
    }
    
    @Override
	public void onWindowFocusChanged (boolean hasWindowFocus){
    	// Losing focus pauses the game through hideNotify unless GSPlay is already exiting.
    	if(!hasWindowFocus&&!GSPlay.isInExit){
    		hideNotify();
    	}
    	System.out.println("onWindowFocusChanged :::: "+hasWindowFocus);
    	super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bProcessed = true;
		// pointerPressed and pointerReleased get raw screen pixels, matching button rectangles
		// that AddBtn stored already multiplied by the scale, while downX/downY, moveX/moveY and
		// upX/upY are divided back into 800x480 game space. With scaleX 1.5 a touch at x 300 hits
		// a button added at x 200 and sets downX to 200.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pointerPressed((int) event.getX(), (int) event.getY());
			actionMove = false;
			actionUp = false;
			downX = (int) (event.getX() / STA.scaleX);
			downY = (int) (event.getY() / STA.scaleY);
			// Starting the move trail at the down point and clearing Knife makes a new stroke
			// begin where the finger landed.
			moveLastX = downX;
			moveLastY = downY;
			Knife.endX = moveLastX;
			Knife.endY = moveLastY;
			Knife.Clear();
			actionDown = true;
			if (Info.isShown()) {
				Info.isDownAfterShowTip = true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// While the SMS screen is shown, moves are reported as unhandled and no drag reaches
			// the game.
			if (GameMain.showSms) {
				bProcessed = false;
			} else {
				actionMove = true;
				actionDown = false;
				moveX = (int) (event.getX() / STA.scaleX);
				moveY = (int) (event.getY() / STA.scaleY);
				// Unlike press and release, the drag is passed in game-space coordinates.
				pointerDragged(moveX, moveY);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			pointerReleased((int) event.getX(), (int) event.getY());
			upX = (int) (event.getX() / STA.scaleX);
			upY = (int) (event.getY() / STA.scaleY);
			actionDown = false;
			actionMove = false;
			actionUp = true;
		} else {
			bProcessed = super.onTouchEvent(event);
		}
		return bProcessed;
    }
    
    public static Matrix mMatrix = null;
    
    @Override
    public void draw(Canvas canvas) {
        // The frame is composed in the offscreen image first; only the finished image is then
        // scaled onto the view's canvas.
        _paint();
        mMatrix.reset();
        mMatrix.postScale(STA.scaleX, STA.scaleY);
        canvas.drawBitmap(image.getBitMap(), mMatrix, p);
    }
     
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        draw(canvas);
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

    /**
     * Only stored; drawing uses STA.scaleX/scaleY, not these sizes.
     */
    private int w = 0, h = 0;
    @Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.w = w;
        this.h = h;
        
    }

    public static SoundPlayer curPlayer;
    public static GSPlay gs;
    
    private RefreshHandler mRedrawHandler = new RefreshHandler();
    private static Activity activity;
    /**
     * Must be set before LoadRMS, SaveRMS or a quitting run() tick, which all use it.
     */
    public void setActivity(Activity a) {
		GCanvas.activity = a;
	}
	
    
    public static final String phoneType="GPhone";
	public static final String phoneBrand="Google";
	
	/**
	 * Capacity of the button table; slot 0 is cleared but never handed out by the AddBtn methods,
	 * which start at 1.
	 */
	private static final int MaxNumberButton = 40;
	private static byte[] rms;
	private static SharedPreferences recordstore;
	public static Font font=new Font(24),font_medium=new Font(20),font_Small=new Font(16);//字体类定义，参见类Font.java
	/**
	 * Logical screen size all game drawing uses; draw() scales it to the device.
	 */
	public static final int Height=480,Width=800,LineHeight=24/*行高*/;
	public static long time1=0,time2=0;
	public static long time=2;
    public static Canvas canvas;
    private Image image = null;
    
    public static int PointerX , PointerY;                //触屏时的坐标点   
	public static int pTime;
	public static boolean ispointer=false;
	public static int iKeyList=0;
	/**
	 * 0x0FFFFFFF means no key; iKeyPress holds a key for exactly one painted frame and iKeyRepeat
	 * counts frames since the last press.
	 */
	public static int iKeyPress, iKeyDown, iKeyUp,iKeyRepeat;
	private static int iKey;
	/**
	 * Bit k stands for the game's key id k; KeyList gathers presses until the next frame,
	 * KeyDownList holds keys until their KeyUpList bit is handled.
	 */
	public static int KeyPressedList, KeyDownList, KeyList, KeyUpList;
	/**
	 * Touch phase flags set by onTouchEvent; _paint also consumes actionUp to leave the system
	 * pause.
	 */
	public static boolean actionDown = false,actionUp = false;
	public static boolean actionMove = false;
	public static int moveX , moveY;
	public static int moveLastX,moveLastY;
	public static int downX , downY;
	public static int upX , upY;
	public static boolean bPause = false;   
    private static boolean bSelfPause = false;
	private static boolean bSysPause = false;
	private static boolean bQuit = false;
	private static boolean bLoop = false;
	
	private static int cmdKey = 0x0FFFFFFF;
	public static int soundGain = 100;
	public static int shortSoundGain = 100;
	private static Random rand;
	/**
	 * Parallel arrays indexed by slot; a btnID of 0x0FFFFFFF marks a free slot.
	 */
	private static short btnX[], btnY[], btnW[], btnH[]; 
	private static int btnID[];
	public static String sbtnBack,sbtnOK;
	private static int cntGC = 0;

    private boolean haveThread=false;
    private Thread theThread=null;
    
    private static Matrix matrix;
    private static BitmapDrawable drawable=null;


    /**
     * Frees every slot and also drops any pending press and held-key state.
     */
    public static void ClearBtn(){
    	for (int b=0;b<MaxNumberButton;b++) btnID[b] = 0x0FFFFFFF;
		iKeyDown = 0x0FFFFFFF;
		iKeyPress = 0x0FFFFFFF;
		KeyDownList = 0;
		KeyPressedList =0;
    }

    /**
     * Frees the slots only, leaving key state untouched.
     */
    public static void ClearBtnAre(){
    	for (int b=0;b<MaxNumberButton;b++) {
    		btnID[b] = 0x0FFFFFFF;
    	}
    }
    
    /**
     * Frees only the first slot carrying id; a second copy placed through AddBtn(index, ...) would
     * stay.
     */
    public static void ClearBtn(int id){
    	for (int b=0;b<MaxNumberButton;b++) {
    		if (btnID[b]==id) {
    			btnID[b] = 0x0FFFFFFF;
    			break;
    		}
    	}
    }
    
    public static void ClearCommand(){
    }
    
    /**
     * Records the raw key, restarts the repeat count and, when GSPlay maps the key to id k, sets
     * bit k in both KeyList and KeyDownList; id 3 sets 0x8.
     */
    private void keyDown(int key) {
		iKey = key;
		iKeyDown = key;
		iKeyRepeat = 0;

		gs._keyPressed(key);
		int k = gs.getKeyID(key);
		if (k>-1) {
			KeyList|= 1<<k;
	    	KeyDownList|= 1<<k;
		}
    }
    
    /**
     * Only marks the up bit; _paint clears the matching down bit after the next game frame.
     */
    private void keyRelease(int key) {
    	iKeyUp = key;
		gs._keyReleased(key);
		int k = gs.getKeyID(key);
		if (k>-1) {
			KeyUpList|=1<<k;
		}
    }
    
    /**
     * The first occupied slot whose rectangle contains the point, edges included, becomes iKey and
     * iKeyDown; a miss leaves both as none.
     */
    protected void pointerPressed(int px, int py) 
    {
    	iKeyRepeat = 0;
    	PointerX = px;
    	PointerY = py;

    	gs._pointerPressed(px, py);

    	int bi = 0;
    	iKey = 0x0FFFFFFF;
    	iKeyDown = 0x0FFFFFFF;
    	for (int b=0;b<MaxNumberButton;b++) {
    		if (btnID[b]==0x0FFFFFFF) continue;
    		if (px >= btnX[b] && py >= btnY[b] &&  px <= btnX[b]+btnW[b] && py <= btnY[b]+btnH[b]) {
    			bi = b;
    			iKeyDown = btnID[bi];
    			iKey = btnID[bi];
    			break;
    		}
    	}
    }

    protected void pointerDragged(int px, int py) 
    {   	
    	PointerX = px;
    	PointerY = py; 
    	gs._pointerMoved(px, py);
    }

    /**
     * A release outside every button leaves iKeyUp as it was.
     */
    protected void pointerReleased(int px, int py) 
    {   
    	int bi = 0;
    	gs._pointerReleased(px, py);
    	// 取最后一个命中的按钮
    	for (int b=0;b<MaxNumberButton;b++) {
    		if (btnID[b]==0x0FFFFFFF) continue;
    		if (px >= btnX[b] && py >= btnY[b] &&  px <= btnX[b]+btnW[b] && py <= btnY[b]+btnH[b]) {
    			bi = b;
    			iKeyUp = btnID[bi];
    		}
    	}
    }
    
	/**
	 * Coordinates are first scaled to screen pixels, and the compound assignment truncates the
	 * float product: x 101 at scale 1.5 becomes 151. A slot already holding id is moved to the new
	 * rectangle; otherwise the first free slot is taken, and -2 means the table is full.
	 */
	public static int AddBtnAndRemoveOld(int id,int x, int y, int w, int h) {
		x*=STA.scaleX;
	    y*=STA.scaleY;
	    w*=STA.scaleX;
	    h*=STA.scaleY;
	    for (int b=1;b<MaxNumberButton;b++) {
	    	if (btnID[b]==id) {
	    		btnX[b] = (short)x;btnY[b] = (short)y;btnW[b] = (short)w;btnH[b] = (short)h;
	    		return b;
	    	}
	    }
		for (int b=1;b<MaxNumberButton;b++) {
			if (btnID[b]==0x0FFFFFFF) {
				btnID[b] = id;
				btnX[b] = (short)x; btnY[b] = (short)y;
				btnW[b] = (short)w; btnH[b] = (short)h;
				return b;
			}
		}
		Debug.print("Warning","按钮数量已经超过最大量。");
    	return -2;
    }

    /**
     * Writes straight into the given slot, overwriting what it held; -2 rejects slot 0 or an
     * out-of-range index, -1 means the slot already has this id and keeps its old rectangle.
     */
    public static int AddBtn(int index, int id,int x, int y, int w, int h) {
    	x*=STA.scaleX;
		y*=STA.scaleY;
		w*=STA.scaleX;
		h*=STA.scaleY;
    	if (index<1 || index>=MaxNumberButton) return -2;
    	if (btnID[index]==id) return -1;
		btnID[index] = id;
		btnX[index] = (short)x; btnY[index] = (short)y;
		btnW[index] = (short)w; btnH[index] = (short)h;
		return index;
    }

    /**
     * Returns -1 if the id sits in any slot, so an existing button is not moved; otherwise fills
     * the first free slot like AddBtnAndRemoveOld.
     */
    public static int AddBtn(int id,int x, int y, int w, int h) {
    	x*=STA.scaleX;
		y*=STA.scaleY;
		w*=STA.scaleX;
		h*=STA.scaleY;
    	for (int b=1;b<MaxNumberButton;b++) {
    		if (btnID[b]==id) return -1;
    	}
		for (int b=1;b<MaxNumberButton;b++) {
			if (btnID[b]==0x0FFFFFFF) {
				btnID[b] = id;
				btnX[b] = (short)x; btnY[b] = (short)y;
				btnW[b] = (short)w; btnH[b] = (short)h;
				return b;
			}
		}
		Debug.print("Warning","按钮数量已经超过最大量。");
    	return -2;
    }
		
    /**
     * Clipping to the destination rectangle and shifting the whole image by the source offset
     * shows only the srcw x srch region: source (32,0) drawn at (100,50) places the image at
     * (68,50). The clip is then reset to the full 800x480 screen, not to any earlier clip.
     */
    public static void drawPartImage(Image img, int posx, int posy, int srcx, int srcy, int srcw, int srch)
	{
		
		g.setClip(posx, posy, srcw, srch);
        g.drawImage(img,posx-srcx, posy-srcy, 20);
		g.setClip(0,0,Width,Height);

	}
	public static void clearScreen(int bgcolor) {
		g.setColor(bgcolor);
		g.fillRect(0,0,Width,Height);
	}

	/**
	 * Builds a new transformed Bitmap on each call and anchors it with the untransformed width and
	 * height; bits 0x01/0x08 and 0x02/0x20 follow the MIDP HCENTER/RIGHT and VCENTER/BOTTOM anchor
	 * values.
	 */
	public static void drawRoteFlipOld(Image img/*旋转对象*/,int x/*x坐标*/,int y/*y的坐标*/,int anchor/*锚点*/,int rf/*旋转方式*/){
		int w=img.getWidth();
		int h=img.getHeight();
		int dx=x;
		int dy=y;

		switch(anchor & 0xD) {
		case 0x01:dx = x - (w>>1);break;
		case 0x08:dx = x - w;break;
		default:break;
		};
		switch(anchor & 0x32) {
		case 0x02:dy = y - (h>>1);break;
		case 0x20:dy = y - h;break;
		default:break;
		};
		float sx=1.0f;                //X轴伸缩倍数
		float sy=1.0f;                //Y轴伸缩倍数
		int degrees = 0;
		if (rf==2 || rf==1 || rf==4 || rf==7)
				sx=-1;
		switch (rf){
		case 0://正常
		case 2://镜象
			degrees = 0; break;
		case 1://镜象并旋转180
		case 3: //旋转180
			degrees = 180;break;
		case 4:
		case 6://旋转270
			degrees = 270;break;
		case 5: //旋转90
		case 7:
			degrees = 90;break;
		}
		if (matrix==null) matrix = new Matrix();
		matrix.reset();
		matrix.postRotate(degrees);
		matrix.postScale(sx,sy);
		Bitmap bm=Bitmap.createBitmap(img.getBitMap(), 0,0, w, h,matrix,true);
		mCanvas.drawBitmap(bm,dx,dy,null);
	}
	
	/**
	 * 对位图进行旋转、镜像后绘制
	 * @param img     待操作图片
	 * @param x       坐标X
	 * @param y       坐标Y
	 * @param anchor  锚点
	 * @param rf      旋转方式
	 */
	public static void drawRoteFlip(Image img/*旋转对象*/,int x/*x坐标*/,int y/*y的坐标*/,int anchor/*锚点*/,int rf/*旋转方式*/){
		int w=img.getWidth();             //原图宽度
		int h=img.getHeight();            //原图高度
		// Centre of the image as if drawn top-left at x,y; scaling and rotation are applied around
		// it so the bitmap turns in place.
		int cx=x+w/2;
		int cy=y+h/2;
		float sx=1.0f;
		float sy=1.0f;
		int degrees = 0;
		int rw=w,rh=h;
		// rf follows the MIDP Sprite transform codes: 0 none, 2 mirror, 3 rot180, 1 mirror plus
		// rot180, 5 rot90, 6 rot270, 7 mirror plus rot90, 4 mirror plus rot270; every mirrored
		// code gets sx -1.
		if (rf==2 || rf==1 || rf==4 || rf==7)
			sx=-1;//镜像必须有
		
		boolean f_wh_exchanged = false;    //是否翻转宽高值
		
		switch (rf){
		case 2://不翻转，只镜象
		case 0://不翻转
			degrees = 0;break;
		case 1://镜象并旋转180
		case 3: //旋转180
			degrees = 180;break;
		case 4:
		case 6://旋转270
			// Quarter turns swap the footprint, so rw and rh hold the rotated size.
			degrees = 270;f_wh_exchanged=true;rw=h;rh=w;break;
		case 7:
		case 5: //旋转90
			degrees = 90;f_wh_exchanged=true;rw=h;rh=w;break;
		}
		// Unrotated example: w 100, h 40 at (10,20) gives cx 60, cy 40, dx 10, dy 20; HCENTER then
		// moves dx to -40 and BOTTOM moves dy to -20.
		int dx=cx-rw/2;//dx表示目标矩形的左上角坐标
		int dy=cy-rh/2;
		if(f_wh_exchanged)
		{
			// For quarter turns dx/dy are placed in the frame that rotate() later turns about
			// cx,cy, so the horizontal anchor bits adjust dy and the vertical ones adjust dx.
			if(degrees==90){
				dx=cx-rw/2;
				dy=cy+w/2-h;
				switch(anchor & 0xD) {
				case 0x01:dy = dy - (w>>1)+h;break;
				case 0x08:dy = dy - w+h;break;
				}
				switch(anchor & 0x32) {
				case 0x02:dx = dx - (w>>1)+h;break;
				case 0x20:dx = dx - w+h;break;
				}
			}
			else{ 
				dx=cx+h/2-w;
				dy=cy-w/2;
				
				switch(anchor & 0xD) {
				case 0x01:dy = dy + (w>>1)-h;break;
				case 0x08:dy = dy + w-h;break;
				}
				switch(anchor & 0x32) {
				case 0x02:dx = dx + (w>>1)-h;break;
				case 0x20:dx = dx + w-h;break;
				}
			}
		}else{ 
			
			
			switch(anchor & 0xD) {
			case 0x01:dx = dx - (w>>1);break;
			case 0x08:dx = dx - w;break;
			}
			switch(anchor & 0x32) {
			case 0x02:dy = dy - (h>>1);break;
			case 0x20:dy = dy - h;break;
			}
			
		}
		// save/restore keep this scale and rotation from affecting later drawing on the shared
		// canvas.
		g.getCanvas().save();
		g.getCanvas().scale(sx, sy,cx,cy);                //伸缩
		g.getCanvas().rotate(degrees, cx, cy);            //旋转

		
		g.getCanvas().drawBitmap(img.getBitMap(), dx, dy, null);
		g.getCanvas().restore();
		drawable = null;
	}

	public static void drawRoteFlip(Image img/*旋转对象*/,int x/*x坐标*/,int y/*y的坐标*/,int rf/*旋转方式*/){
		// Anchor 20 is TOP|LEFT in MIDP terms.
		drawRoteFlip(img,x,y,20,rf);
	}
	
	public static void drawFlipHORIZONTAL(Image img,int x,int y,int anchor){
		drawRoteFlip(img, x, y, anchor, 2);
	}
	
	public static void drawFlipVERTICAL(Image img,int x,int y,int anchor){
		// Transform 1, mirror plus 180 degrees, amounts to a vertical flip.
		drawRoteFlip(img, x, y, anchor, 1);
	}
	
	
	/**
	 * 获得随机数

	 * 
	 * @param min
	 *            最小值
	 * @param max
	 *            最大值
	 * @return 随机值
	 */
	public static int NextInt(int min, int max) {
		// Inclusive range: min 3, max 7 gives tmp % 5 + 3, so 3 to 7.
		int tmp = Math.abs(rand.nextInt());
		return tmp % (max - min + 1) + min;
	}
	public static int NextInt() {
		return Math.abs(rand.nextInt());
	}
	public static int NextInt(int max) {
		// max acts as a bit mask, not a bound: 7 yields 0 to 7, but 10 yields only 0, 2, 8 or 10.
		return Math.abs(rand.nextInt()) & max;
	}
	 //选择下一个选项
    public static int nextOption(int cursel, int numopt, boolean bloop){
    	// With numopt 5, cursel 4 moves to 0 when looping and stays at 4 otherwise.
    	int i = cursel + 1;
    	if (i>=numopt){
    		if (bloop) i = 0; else i = numopt-1;
    	}
    	return i;
    }
    //选择上一个选项
    public static int prevOption(int cursel, int numopt, boolean bloop){
    	// cursel 0 moves to numopt-1 when looping and stays at 0 otherwise.
    	int i = cursel - 1;
    	if (i<0){
    		if (bloop) i = numopt-1; else i = 0;
    	}
    	return i;
    }   
    
    private static Resources res;
	private void initGCanvas(){
		
		setFocusable(true);
		
		// p is kept if it already exists, but the buffer, mCanvas and g are recreated for each
		// new instance.
		if(image == null){
			image = Image.createImage(Width,Height);     
        }
		mCanvas = new Canvas();
		mCanvas.setBitmap(image.getBitMap());          //画布绘制到缓冲图像上
		mMatrix = new Matrix();
		if(g == null || g.getCanvas() != mCanvas)
			g=new Graphics(mCanvas);
		if(p == null){
			p = new Paint();
			p.setTextSize(font.getHeight());
			p.setAntiAlias(true);
		}
		res = getResources();
		// gs is static, so the newest GCanvas replaces the game object every static helper uses.
		gs = new GSPlay(this);
        iKeyPress = 0x0FFFFFFF;iKeyDown = 0x0FFFFFFF;
		iKeyUp = 0x0FFFFFFF;iKey = 0x0FFFFFFF;iKeyRepeat = 0;
		KeyPressedList = 0;KeyDownList = 0;KeyList = 0;KeyUpList = 0;
		bQuit = false;

		// The button table is reallocated, dropping buttons an earlier instance registered.
		btnID    = new int[MaxNumberButton];
		btnX     = new short[MaxNumberButton];
		btnY     = new short[MaxNumberButton];
		btnW     = new short[MaxNumberButton];
		btnH     = new short[MaxNumberButton];
		ClearBtn();
		
		rand = new Random(System.currentTimeMillis());

        // Enabling system pause here also resumes the game if bPause was left set.
        enableSysPause(true);
	}
	
	/**
	 * Only flags the request; the next run() tick finishes the activity instead of rescheduling.
	 */
	public static void Quit(){		
		bQuit = true;
	}
	
	protected static void continueGame()
	{
	    bPause = false;
        if(gs!=null)
	    	gs.showNotify();
	}

	/**
	 * Any call, even one that disables it, clears a pending pause through continueGame.
	 */
	public static void enableSysPause(boolean value){
		bSysPause = value;
		if (bPause) continueGame();
	}

    public static void enableSelfPause(boolean value){
        bSelfPause = value;
    }

	/**
	 * Repeated calls while paused do nothing; only the first notifies GSPlay.
	 */
	public void hideNotify() 
	{
		if (!bPause) { 
			bPause = true; 
	 	    if (gs!=null) {
                gs.hideNotify();
               }
			Debug.print("hideNotify");
		}
	}
	
	/**
	 * Called by RefreshHandler before each invalidate, it keeps the loop alive by queuing the next
	 * tick TimerTick (70 ms) later, so the loop runs once run() or mRedrawHandler.sleep() is first
	 * called.
	 */
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		if (now-mLastMove>TimerTick) {
			mLastMove = now;
		}		
		if (!bQuit) {
			mRedrawHandler.sleep(TimerTick);
		}else{
			activity.finish();
		}
	
	}
	
	
	
	private static long mLastMove=0;
	private static final long TimerTick=70L;

	public long starttime=0L;//开始时间

	/**
	 * Picks one path per frame: system pause draws the game plus the pause overlay and resumes on
	 * a touch release; self pause draws only the game's own pause screen; otherwise the game runs
	 * while PubCode.iLoading is negative and the logo is drawn while loading.
	 */
	private void _paint(){
		g.setFont(font);
		if (bPause && bSysPause){
			// Key state is cleared every paused frame, so presses made during the pause are
			// dropped.
			iKeyPress = 0x0FFFFFFF;
            gs._paint(g);
			PubCode.paintSysPause();
			// actionUp is consumed here, so the tap that ends the pause is not also delivered as a
			// release.
			if (actionUp) { actionUp=false; continueGame();}
			iKey = 0x0FFFFFFF;iKeyUp = 0x0FFFFFFF;iKeyDown = 0x0FFFFFFF;
		}
        else if(bSelfPause){
            iKeyPress=iKey;iKey = 0x0FFFFFFF;
            gs.paintPauseBySelf();
            iKeyRepeat++; 
            if (iKeyUp!= 0x0FFFFFFF) {
                iKeyUp = 0x0FFFFFFF;iKeyDown = 0x0FFFFFFF;
            }
        }
		else{
			if (PubCode.iLoading<0){
				gs._changeMode();	
				// iKey becomes iKeyPress for this frame only and is cleared, so the next frame
				// sees no press unless a new one arrives.
				iKeyPress=iKey;
				iKey = 0x0FFFFFFF;

				// Snapshot of presses since the previous frame; only bits 0 to 19 are then
				// cleared.
				KeyPressedList = KeyList;
				for (int b=0;b<20;b++)	KeyList &= ~(1<<b);

				gs._paint(g);
				
				iKeyRepeat++; 
				if (iKeyUp!= 0x0FFFFFFF) {
					iKeyUp = 0x0FFFFFFF;iKeyDown = 0x0FFFFFFF;
				}

				// After the frame, each key whose up bit is set loses both its up and down bit:
				// KeyUpList 0x8 clears bit 3 of KeyDownList too.
				for (int b=0;b<20;b++) {
					if (((KeyUpList>>b)&1)>0){KeyUpList &= ~(1<<b);KeyDownList&=~(1<<b);}
				}
				// Forces a collection every 15th frame, roughly once a second at the 70 ms tick.
				cntGC++;cntGC%=15;if (cntGC==0) {System.gc();}
				return; 
			}
			try {
				PubCode.drawLogo();
			}catch(Exception ex) {
				Debug.print("Loading Err @ "+PubCode.iLoading);
				Debug.print(ex);
			}

			iKey = 0x0FFFFFFF;
			cntGC++;cntGC%=15;if (cntGC==0) {System.gc();}
		}
	}

	public static Bitmap getPicFromRes(int id) {
			// res is set by initGCanvas, so these helpers need a view to have been created first.
			return BitmapFactory.decodeResource(res, id);
	}
	public static DataInputStream getDataInputStream(int id) {
		return new DataInputStream(res.openRawResource(id));
	}


	/**
	 * Saves first when asked, then drops the buffer so later reads need LoadRMS again.
	 */
	public static void CloseRMS(boolean bsave){
		if (bsave) SaveRMS();
		rms = null;
	}

	/**
	 * Writes the 72 bytes as signed decimals joined by commas under key v, so bytes 5, -1, 0
	 * become "5,-1,0"; any exception, including an unloaded buffer, is only logged.
	 */
	public static void SaveRMS(){
		try{
			String v = "";
			recordstore = activity.getSharedPreferences(
					"fruit_v1", Context.MODE_PRIVATE);
			for (int i = 0; i < rms.length; i++) {
					v += rms[i] + ",";
			}
			if (v.endsWith(",")) {
				v = v.substring(0, v.length() - 1);
			}
			SharedPreferences.Editor editor = recordstore.edit();
			editor.putString("v", v);
			editor.commit();
		}catch(Exception err){
			Debug.print("save record error."+err);
		}
	}
	/**
	 * Always starts from a fresh zeroed buffer; a missing or wrongly sized record leaves it all
	 * zero, and a bad number stops parsing with the earlier bytes kept.
	 */
	public static void LoadRMS(){
		try{
			recordstore = activity.getSharedPreferences(
					"fruit_v1", Context.MODE_PRIVATE);
			String v = null;
			String[] node;
			rms = null;
			rms = new byte[72];
			v = recordstore.getString("v", "");

			if (v.equals("")){
				Debug.print("RMS ---- LoadData: FirstRun");
				node = null;
			}else{
				node = v.split(",");
				if (node.length!=72){
					Debug.print("RMS ---- LoadData: not compatible");
					node = null;
				}
			}

			if(node!=null) {
				Debug.print("begin to analyze data...");
				for (int i = 0; i < node.length; i++) {
					rms[i] = Byte.parseByte(node[i]);
				}
			Debug.print("analyze data end.");
			}
		}catch(Exception err){
			Debug.print("get record error. "+err);
			return;
		}
	}
	/**
	 * Uses only the offset part of the key (key >> 4) and ignores its length nibble; offsets past
	 * 71 read as 0.
	 */
	public static byte readRMSByte(int key){
		int off=key>>4;
		if (off<72) return rms[off];
		else return 0;
	}
	/**
	 * Keys pack offset << 4 | length, and index selects the index-th field of that length. Key 164
	 * (offset 10, length 4) with index 2 reads bytes 18 to 21 little-endian: b18 | b19<<8 |
	 * b20<<16 | b21<<24. Fields crossing byte 72 are cut short.
	 */
	public static int readRMSValue(int key,int index){
		int v=0,off,len,b,cnt;
		len=key&0x0F;
		off=key>>4;
		off+=index*len;
		if (off>=72) return 0;
		for (b=off,cnt=0;b<72 && cnt<len;b++,cnt++)
		{
			v|=(rms[b]&0x0FF)<<(cnt<<3);
		}
		return v;
	}
	public static void writeRMSByte(byte value, int key){
		int off=key>>4;
		if (off<72) rms[off] = value;
	}

	/**
	 * Mirrors readRMSValue, storing the low len bytes of value little-endian; higher bytes are
	 * dropped, so 300 with length 1 stores 44.
	 */
	public static void writeRMSValue(int value, int key, int index){
		int v=value,off,len,b,cnt;
		len=key&0x0F;
		off=key>>4;
		off+=index*len;
		if (off<72)
		for (b=off,cnt=0;b<72 && cnt<len;b++,cnt++)
		{
			rms[b] = (byte)(v&0x0FF);
			v=v>>8;
		}
	}
	
	  /**
	   * Registers this view for accelerometer readings at game rate when the device has the
	   * sensor; stopSensor unregisters it.
	   */
	  public void startSensor() 
		{    // 注册传感器监听事件   
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);  
	       // 传感器管理器  
		   if (sensorManager != null) 
			{
			// 获取加速度传感器  
		    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);   
		    }   
	       // 注册事件监听器   
		    if (sensor != null) 
			{   
		       sensorManager.registerListener(this, sensor,SensorManager.SENSOR_DELAY_GAME);   
		     }   
			
		}  
		 public void stopSensor()
		{   
		       // 注销监听事件  
		    if (sensorManager != null)
			{   
		        sensorManager.unregisterListener(this);   
		      }   
		}
		 public void setOnShakeListener(OnShakeListener listener)
		{   
		       onShakeListener = listener;   
		  }
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		
	}
	
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// 现在检测时间  
        long currentUpdateTime = System.currentTimeMillis();  
        // 两次检测的时间间隔  
        long timeInterval = currentUpdateTime - lastUpdateTime;  
        // 判断是否达到了检测时间间隔  
		if (timeInterval < UPTATE_INTERVAL_TIME)
			return;
        // 现在才更新update的时间  
        lastUpdateTime = currentUpdateTime; 
        
        // 获取x,y,z坐标  
        float x = event.values[0];  
        float y = event.values[1];  
        float z = event.values[2];  
  
        // 计算检测的x、y、z的改变值  
        float deltaX = x - lastX;  
        float deltaY = y - lastY;  
        float deltaZ = z - lastZ;  
  
        lastX = x;  
        lastY = y;  
        lastZ = z;  
  
        // Change in acceleration per millisecond scaled by 10000: a change of length 15 over 50 ms
        // gives 3000 and fires onShake, while (3,4,0) over 50 ms gives 1000. The first accepted
        // sample is compared with zeros.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY+ deltaZ * deltaZ)/ timeInterval * 10000; 
        GSPlay.shakeValue=speed;
        // 达到速度阀值，发出提示   
        if (speed >= SPEED_SHRESHOLD) {  
            // A listener must be set before a shake can be reported; restarting the timer skips
            // the next 30 ms of readings.
            onShakeListener.onShake();  
            lastUpdateTime = System.currentTimeMillis();
        } 
		
	}
	 @Override
	 public void surfaceChanged(SurfaceHolder holder, int format, 
			  int width, int height) 
			{   
			}   
			  
			 @Override
			 public void surfaceCreated(SurfaceHolder holder)
			{
				Debug.print("surface  created");				
			}   
			  
			 @Override
			 public void surfaceDestroyed(SurfaceHolder holder)
			{
				Debug.print("surface destroyed");
				// Stops the frame loop through Quit(); the join only waits when theThread has been
				// set.
				this.haveThread=false;
				GCanvas.Quit();
				if(this.theThread != null){
					try{
						this.theThread.join();
					}catch (Exception e) {
					}
				}
			}
			 
		/**
		 * Built with the no-argument Handler constructor, it runs on the Looper of the thread that
		 * created the view, so run() and invalidate() happen there.
		 */
		class RefreshHandler extends Handler
		{
	        @Override
	        public void handleMessage(Message msg)
	        {
	        	GCanvas.this.run();
	            GCanvas.this.invalidate();
	        }
	     
	        public void sleep(long delayMillis)
	        {
	        	// Dropping any queued tick first keeps at most one pending message, so repeated
	        	// sleep calls don't speed up the frame rate.
	        	this.removeMessages(0);
	        	sendMessageDelayed(obtainMessage(0), delayMillis);
	        }
	    }
}
