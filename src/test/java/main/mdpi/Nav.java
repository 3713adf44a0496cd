package main.mdpi;

import android.content.Context;

import mdpi.st.GSPlay;

import main.Host;
import main.STA;

import org.robolectric.RuntimeEnvironment;

/** Navigation for the mdpi menu tests; taps are given in 480x320 units and scaled to the display. */
public class Nav {

	/** Boot, the sound prompt's left button (sound on), a tap on the title: the main menu, ready for a pick. */
	public static void toMainMenu() {
		Host.until(() -> GSPlay.mode == 2, 3000);
		tap(120, 240);
		Host.until(() -> GSPlay.mode == 0, 20);
		tap(240, 160);
		Host.until(() -> GSPlay.mode == 4, 20);
		Host.frames(12);
	}

	/** Touches main-menu item i's fruit and lets its slice animation run out. */
	public static void pick(int i) {
		tap(GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1]);
		Host.frames(10);
	}

	public static void tap(int x, int y) {
		Host.tap((int) (x * STA.scaleX), (int) (y * STA.scaleY));
	}

	/** The saved record ("fruit_v1", key "v"), or null. */
	public static String saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE).getString("v", null);
	}

	/** Byte i of the saved record. */
	public static int saved(int i) {
		return Integer.parseInt(saved().split(",")[i]);
	}
}
