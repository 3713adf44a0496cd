/*
 * Stand-in for the MM billing SDK (mm.purchasesdk.Purchase), which can't be had here.
 * There is no billing service behind it: init answers onInitFinish(INIT_OK), and every order
 * answers onBillingFinish(BILLING_UNAVAILABLE), unpaid. Answers come on the main thread after
 * the call returns, as a billing service's would.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int BILLING_UNAVAILABLE = 401;

	private static Purchase instance;

	private String appId;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case BILLING_UNAVAILABLE:
			return "billing unavailable: not paid";
		default:
			return "code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public String order(Context context, String paycode, int count, final OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(BILLING_UNAVAILABLE, null);
			}
		});
		return null;
	}
}
