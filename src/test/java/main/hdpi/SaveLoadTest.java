package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.st.Data;
import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

	/**
	 * A saved record (music off, effects 50, best 70000 little-endian, level 1 passed and 2 current, 7 fire and 300
	 * wuying blades, fire blade learned, all tips seen) loads at boot; sound on turns the loaded 0 into 40; the
	 * pause menu's Back in level 2 saves it back as it was; a record of another length is ignored.
	 */
	@Test
	public void recordLoadsAndIsSavedBack() {
		String v = "1,0,0,0,0,50,112,17,1,0,2,1" + ",0".repeat(22) + ",1" + ",0".repeat(6) + ",7,0,0,0,44,1,0,0,0,0,0,0,1,1,0" + ",1".repeat(16);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE);
		prefs.edit().putString("v", v).commit();
		Nav.toSoundPrompt();
		assertEquals(0, GCanvas.soundGain);
		assertEquals(50, GCanvas.shortSoundGain);
		assertEquals(70000, GameMain.scoreHigh);
		assertEquals(2, GameMain.levelStatus[0]);
		assertEquals(1, GameMain.levelStatus[1]);
		assertEquals(7, GameMain.bladeNum[0]);
		assertEquals(300, GameMain.bladeNum[1]);
		boolean[] blade = (boolean[]) Levels.get("blade");
		assertTrue(blade[0]);
		assertFalse(blade[2]);
		assertTrue(Data.tipStatus[15]);
		Nav.toMainMenu(true);
		assertEquals(40, GCanvas.soundGain);
		Nav.pick(0);
		assertTrue(Host.until(() -> GameMain.mode == 9, 20));
		Levels.toLevel(1, -1);
		Host.tap(50, 440);
		assertTrue(Host.until(() -> GameMain.mode == 7, 5));
		Nav.pick(4);
		assertEquals(v, Nav.saved());
		prefs.edit().putString("v", "1,0,0,0,0,50").commit();
		GCanvas.LoadRMS();
		assertEquals(0, GCanvas.readRMSValue(1, 0));
	}
}
