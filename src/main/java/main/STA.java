/*
 * Single Activity that fits the game to the screen, hosts the game canvas and drives payment.
 * onCreate classifies the display as HDPI, MDPI or LDPI, stores scale factors, loads the matching
 * layout and GCanvas, then sets up the purchase SDK with an IAPListener. Public static fields such
 * as sta, the canvases, PHONE_SCREEN_TYPE and purchase are read from other classes, as IAPListener
 * reads PHONE_SCREEN_TYPE, so they hold values only after onCreate has run. Lifecycle and key
 * callbacks forward to whichever canvas PHONE_SCREEN_TYPE selects, and LDPI reuses the MDPI layout
 * and canvas_mdpi.
 */
package main;

import MS.TJ.FRUIT.MM.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.chinaMobile.MobileAgent;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class STA extends Activity {

	public static STA sta;
	// 是否使用surface
	public static final boolean UseSurface = false;
	public static GCanvas canvas_hdpi;
	public static mdpi.com.digitalcolor.pub.GCanvas canvas_mdpi;
	public static mdpi.com.digitalcolor.pub.GCanvas canvas_ldpi;
	/**
	 * Set in onCreate, and every resolution-specific switch in this file and in IAPListener
	 * branches on it.
	 */
	public static int PHONE_SCREEN_TYPE = 0;
	public final static int HDPI = 0;
	public final static int MDPI = 1;
	public final static int LDPI = 2;
	public final static int ITEM0 = 1;
	public static int screenWidth;
	public static int screenHeight;

	// 素材和源码的比值
	public static float scaleX, scaleY;

	private Context context;
	private ProgressDialog mProgressDialog;
	
	public static Purchase purchase; //显示购买窗口需要Context
	private static final String APPID = "YOUR_APP_ID"; //应用ID
	private static final String APPKEY = "YOUR_APP_KEY"; //应用加密KEY
	public static STA gameActivity;
	
	private static final String[] LEASE_PAYCODE = {"YOUR_PAYCODE_1","YOUR_PAYCODE_2","YOUR_PAYCODE_3","YOUR_PAYCODE_4"};//计费代码，按 GameMain.smsIndex 取用
	
	/** 应用每次启动都需要调用初始化接口 */
	private IAPListener mListener;
	
	private EditText mPaycodeView;
	
	private static Resources resources;
	private static AssetManager am;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sta = this;
		resources = sta.getResources();
		am = resources.getAssets();
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		System.out.println("获取屏幕的宽度========"+screenWidth);
		System.out.println("获取屏幕的高度========"+screenHeight);
		// Both dimensions must reach the threshold: 854x480 is HDPI, 800x400 falls to MDPI,
		// 320x240 is LDPI.
		if (screenWidth >= 800 && screenHeight >= 480) {
			PHONE_SCREEN_TYPE = HDPI;
		} else if (screenWidth >= 480 && screenHeight >= 320) {
			PHONE_SCREEN_TYPE = MDPI;
		} else {
			PHONE_SCREEN_TYPE = LDPI;	
		}
		// Scale is screen size over the design size, 800x480 for HDPI and 480x320 otherwise;
		// 854x480 gives scaleX 1.0675 and scaleY 1.0, and 320x240 gives about 0.667 and 0.75.
		switch (PHONE_SCREEN_TYPE) {
		case HDPI:
			scaleX = screenWidth / 800F;
			scaleY = screenHeight / 480F;
			break;
		case MDPI:
			scaleX = screenWidth / 480F;
			scaleY = screenHeight / 320F;
			break;
		case LDPI:
			scaleX = screenWidth / 480F;
			scaleY = screenHeight / 320F;
			break;
		default:
			scaleX = screenWidth / 800F;
			scaleY = screenHeight / 480F;
			break;
		}
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires requestWindowFeature before setContentView, so the title bar is removed
		// here before the layout is loaded.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		switch (PHONE_SCREEN_TYPE) {
		case HDPI:
			setContentView(R.layout.hdpi);
			canvas_hdpi = (GCanvas) findViewById(R.id.GCanvas_HDPI);
			canvas_hdpi.setActivity(this);
			canvas_hdpi.run();
			break;
		case MDPI:
			setContentView(R.layout.mdpi);
			canvas_mdpi = (mdpi.com.digitalcolor.pub.GCanvas) findViewById(R.id.GCanvas_MDPI);
			canvas_mdpi.setActivity(this);
			canvas_mdpi.run();
			break;
		case LDPI:
			setContentView(R.layout.mdpi);
			canvas_mdpi = (mdpi.com.digitalcolor.pub.GCanvas) findViewById(R.id.GCanvas_MDPI);
			canvas_mdpi.setActivity(this);
			canvas_mdpi.run();
			break;
		}
		
		
		// A switch with only a default case always runs, so payment setup happens for every screen
		// type.
		switch (PHONE_SCREEN_TYPE) {
		default:
		{
			gameActivity = this;
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候...");
			/*
			 * 初始化MM计费SDK
			 */
			context = STA.this;
			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(STA.this, iapHandler);
			purchase = Purchase.getInstance();
			// setAppInfo comes before init; each failure is only printed, so onCreate continues
			// and later order calls use whatever state purchase was left in.
			try {
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				purchase.init(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		}
		
		
		
		
	}

	public static Resources getRes() {
		return resources;
	}
	
	public static AssetManager getAm() {
		return am;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 切换成横屏；
		} else {
			// 切换到竖屏；
		}
	}

	/*
	 * 处理 --(non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	protected void onDestroy() {
		switch(PHONE_SCREEN_TYPE)
		{
		case HDPI:
			try {
				// surfaceDestroyed is called with null before the process is killed; if it throws,
				// the catch skips killProcess and onDestroy simply returns.
				this.canvas_hdpi.surfaceDestroyed(null);
				// 正常退出游戏为
				android.os.Process.killProcess(android.os.Process.myPid());
			} catch (Exception err) {
				err.printStackTrace();
			}
			break;
		case MDPI:
			try {
				this.canvas_mdpi.surfaceDestroyed(null);
				android.os.Process.killProcess(android.os.Process.myPid());
			} catch (Exception err) {
				err.printStackTrace();
			}
			break;
		case LDPI:
			try {
				this.canvas_mdpi.surfaceDestroyed(null);
				// 正常退出游戏为
				android.os.Process.killProcess(android.os.Process.myPid());
			} catch (Exception err) {
				err.printStackTrace();
			}
			break;
		}
	}

	/**
	 * 屏蔽通习按键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = true;
		// Back is consumed here (true is returned) and opens the canvas dialog; every other key
		// goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (PHONE_SCREEN_TYPE) {
			case HDPI:
				if(canvas_hdpi!=null)canvas_hdpi.dialog();
				break;
			case MDPI:
				if(canvas_mdpi!=null)canvas_mdpi.dialog();
				break;
			case LDPI:
				if(canvas_mdpi!=null)canvas_mdpi.dialog();
				break;
			}
		} else {
			bool =  super.onKeyDown(keyCode, event);
		}
		return bool;

	}

	/**
	 * 重载返回键
	 */
	public void onBackPressed() {
		switch (PHONE_SCREEN_TYPE) {
		case HDPI:
			// On HDPI the dialog opens only when GSPlay.mode is 4 and mainMenuIndex is 0;
			// otherwise -7 is written to GCanvas.iKeyPress for the game to read as a key press.
			if (GSPlay.mode == 4 && GSPlay.mainMenuIndex == 0) {
				if(canvas_hdpi!=null)canvas_hdpi.dialog();
			} else {
				GCanvas.iKeyPress = -7;
			}
			break;
		case MDPI:
			if(canvas_mdpi!=null)canvas_mdpi.dialog();
			break;
		case LDPI:
			if(canvas_mdpi!=null)canvas_mdpi.dialog();
			break;
		}
		System.out.println("onBackPressed");
	}

	public void onPause() {

		switch (PHONE_SCREEN_TYPE) {
		case HDPI:
			// hideNotify is skipped while GSPlay.isInExit is true; MobileAgent.onPause here pairs
			// with MobileAgent.onResume in onResume.
			if (canvas_hdpi != null && GSPlay.isInExit == false)
				canvas_hdpi.hideNotify();
			break;
		case MDPI:
			if (canvas_mdpi != null && mdpi.st.GSPlay.isInExit == false)
				canvas_mdpi.hideNotify();
			break;
		case LDPI:
			if (canvas_mdpi != null && mdpi.st.GSPlay.isInExit == false)
				canvas_mdpi.hideNotify();
			break;
		}
		super.onPause();
		MobileAgent.onPause(sta);
	}

	public void VisitWeb(String url) {
		// 跳转到网页
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// 载入的网页
		Uri content_url = android.net.Uri.parse(url);
		intent.setData(content_url);
		startActivity(intent);

	}


	@Override
	protected void onResume() {

		super.onResume();
		MobileAgent.onResume(sta);
		switch (PHONE_SCREEN_TYPE) {
		case HDPI:
			break;
		case MDPI:
			break;
		case LDPI:
			break;
		}
	}



	/**
	 * The paycode is picked by the smsIndex of the active resolution's GameMain, ordering a
	 * quantity of 1; smsIndex must be 0 to 3, and an out-of-range index or a null purchase ends in
	 * the catch, which only prints. LDPI returns without ordering, so its listener gets no billing
	 * callback.
	 */
	public static void order(Context context, OnPurchaseListener listener) {
		try {
			switch (PHONE_SCREEN_TYPE) {
			case HDPI:
				purchase.order(context, LEASE_PAYCODE[GameMain.smsIndex], 1, listener);
				break;
			case MDPI:
				purchase.order(context, LEASE_PAYCODE[mdpi.st.GameMain.smsIndex], 1, listener);
				break;
			case LDPI:
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示进度框
	 */
	private void showProgressDialog() {
		// Created lazily when onCreate has not made it, and show is skipped when the dialog is
		// already visible.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
	}

	/**
	 * 去掉进度框
	 */
	public void dismissProgressDialog() {
		// Called by IAPListener after billing, query and unsubscribe results; does nothing when
		// the dialog is null or hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public void showDialog(final String title, final String msg){
		
		// Uses the context field set in onCreate, and a null msg is shown as Undefined error.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setIcon(context.getResources().getDrawable(R.drawable.ic_launcher));
		builder.setMessage(msg==null?"Undefined error":msg);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				dialog.dismiss();
			}
		});
		builder.create().show(); //builder.show();都可以
	}
	
	public void sendSMS(){
		System.out.println("开始劫匪。。。。。。。。。。");
		// Passing mListener routes the billing result to the IAPListener created in onCreate.
		order(this, mListener);
	}
	
	
}
