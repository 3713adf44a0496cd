package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.st.Data;
import mdpi.st.GSPlay;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

	/** A saved record (music off, effects 50, best 1234, fire blades 7, levels 1-2 passed, tip 0 seen) loads at boot; sound on turns the loaded 0 into 40; leaving Setting writes it back whole, with loading's -1 mark at byte 0. */
	@Test
	public void recordLoadsAndIsWrittenBack() {
		String v = "1,0,0,0,0,50,-46,4,0,0,2,2,1" + ",0".repeat(28) + ",7" + ",0".repeat(14) + ",1" + ",0".repeat(15);
		RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE).edit().putString("v", v).commit();
		Host.start(Host.MDPI);
		Host.until(() -> GSPlay.mode == 2, 3000);
		assertEquals(0, GCanvas.soundGain);
		assertEquals(50, GCanvas.shortSoundGain);
		assertEquals(1234, GameMain.scoreHigh);
		assertEquals(7, GameMain.bladeNum[0]);
		assertEquals(2, GameMain.levelStatus[1]);
		assertEquals(1, GameMain.levelStatus[2]);
		assertTrue(Data.tipStatus[0]);
		Nav.toMainMenu();
		assertEquals(40, GCanvas.soundGain);
		Nav.pick(2);
		Host.tap(300, 120);
		Host.tap(460, 300);
		Host.frames(2);
		assertEquals(v.replaceFirst("^1,0,0,0,0,50", "-1,0,0,0,0,40"), Nav.saved());
	}
}
