/*
 * Stand-in for China Mobile's analytics SDK (com.chinaMobile.MobileAgent), which can't be had here.
 * It reports nothing anywhere: the game only tells it when the activity pauses and resumes.
 */
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
