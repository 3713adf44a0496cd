package main.hdpi;

import android.content.Context;

import hdpi.st.GSPlay;

import main.Host;

import org.robolectric.RuntimeEnvironment;

/** Navigation for the hdpi menu tests (800x480: screen pixels are the game's own). */
public class Nav {

	/** Starts STA at 800x480 and runs it to the sound prompt. */
	public static void toSoundPrompt() {
		Host.start(Host.HDPI);
		Host.until(() -> GSPlay.mode == 2, 3000);
	}

	/** From the sound prompt: left (sound on) or right (off), a tap on the title, the main menu ready for a pick. */
	public static void toMainMenu(boolean sound) {
		Host.tap(sound ? 192 : 608, 350);
		Host.until(() -> GSPlay.mode == 0, 20);
		Host.tap(400, 240);
		Host.until(() -> GSPlay.mode == 4, 20);
		Host.frames(12);
	}

	/** Touches main-menu item i's fruit and lets its slice animation run out. */
	public static void pick(int i) {
		Host.tap(GSPlay.mainmenuPos[i][0], GSPlay.mainmenuPos[i][1]);
		Host.frames(10);
	}

	/** The saved record ("fruit_v1", key "v"), or null. */
	public static String saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE).getString("v", null);
	}
}
