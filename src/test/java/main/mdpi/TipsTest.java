package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.st.Data;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

	/** Level 2's dojo tip leads into the dojo and its gift, then the wuying tip; level 1's first freeze tips go at a tap anywhere in the play area (-5). */
	@Test
	public void tipsOnLevels2And1() {
		Levels.start(1, false);
		Levels.toMap();
		Levels.toLevel(1);
		tip(7);
		Host.tap(455, 290);
		assertTrue(Host.until(() -> GameMain.mode == 8, 5));
		Levels.closeInfo();
		assertTrue(Data.tipStatus[8]);
		assertEquals(5, GameMain.bladeNum[1]);
		Host.tap(430, 260);
		assertTrue(Host.until(() -> GameMain.mode == 2, 5));
		tip(11);
		Host.tap(195, 285);
		assertTrue((Boolean) Levels.get("useWuYing"));
		assertEquals(1, Data.curTechType);
		assertTrue(Host.until(() -> !Data.showTip, 40));
		assertTrue(Levels.pauseToMap());
		Levels.toLevel(0);
		for (int id = 0; id < 2; id++) {
			tip(id);
			Host.tap(240, 160);
			assertEquals(1, Data.curTechType); // the short follow-up: the freeze is over
			assertTrue(Data.tipStatus[id]);
		}
	}

	/** Waits for the freeze tip (type 0) with this id and its first frames. */
	private static void tip(int id) {
		assertTrue(Host.until(() -> Data.showTip && Data.curTechID == id && Data.curTechType == 0, 300));
		Host.frames(6);
	}
}
