package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	/** Level 1 passed: the map opens from the main menu, a locked node stays shut, level 2's node opens its briefing, Start plays it. */
	@Test
	public void mapBriefingStart() {
		Levels.start(1, true);
		Levels.toMap();
		assertEquals(9, GameMain.mode);
		Host.frames(20);
		Host.tap(Levels.pos(2)[0], Levels.pos(2)[1]);
		Host.frames(2);
		assertFalse((Boolean) Levels.get("showTask"));
		Host.tap(Levels.pos(1)[0], Levels.pos(1)[1]);
		Host.frames(2);
		assertTrue((Boolean) Levels.get("showTask"));
		assertEquals(1, Levels.get("iLevelSel"));
		Host.tap(357, 270);
		assertTrue(Host.until(() -> GameMain.mode == 2, 300));
		assertEquals(1, GameMain.level);
	}
}
