/*
 * Stand-in for the China Telecom SMS billing SDK (cn.game189.sms.SMS), which can't be had here.
 * No message is sent: checkFee answers smsFail(SEND_FAILED) on the main thread after it returns,
 * and returns false.
 */
package cn.game189.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SMS {

	public static final int SEND_FAILED = 1;

	public static boolean checkFee(final String feeName, Context context, final SMSListener listener,
			String feeCode, String feeDesc, String okText) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.smsFail(feeName, SEND_FAILED);
			}
		});
		return false;
	}
}
