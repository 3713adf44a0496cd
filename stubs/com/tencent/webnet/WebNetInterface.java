/*
 * Stand-in for the Tencent web SDK (com.tencent.webnet.WebNetInterface), which can't be had here.
 * There is no web service behind it: StartWeb opens nothing, UpdateScore uploads nothing, and a
 * billing point has empty contents.
 */
package com.tencent.webnet;

import android.content.Context;

public class WebNetInterface {

	public static class SMSBillingPoint {
		public String m_contents = "";
	}

	public static void StartWeb(Context context, int page) {
	}

	public static boolean UpdateScore(int type, int score) {
		return false;
	}

	public static SMSBillingPoint PreSMSBillingPoint(int index) {
		return new SMSBillingPoint();
	}
}
