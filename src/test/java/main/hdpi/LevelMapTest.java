package main.hdpi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	/** With level 1 passed, Start opens the map; a locked node does nothing, an open one opens its briefing on release, Start plays it. */
	@Test
	public void pickAndStartLevel2() {
		Levels.start(1, 0xFFFF);
		assertEquals(9, GameMain.mode);
		Host.tap(139, 315); // level 3, locked
		assertFalse((Boolean) Levels.get("showTask"));
		Host.touch(MotionEvent.ACTION_DOWN, 225, 295); // level 2
		Host.frame();
		assertFalse((Boolean) Levels.get("showTask"));
		Host.touch(MotionEvent.ACTION_UP, 225, 295);
		Host.frame();
		assertTrue((Boolean) Levels.get("showTask"));
		assertArrayEquals(new int[] {2, 3}, (int[]) Levels.get("taskBonus")); // reward: 3 wuying blades
		Host.tap(517, 360);
		assertTrue(Host.until(() -> GameMain.mode == 2, 300));
		assertEquals(1, GameMain.level);
		assertTrue((Integer) Levels.get("time") <= 450);
	}
}
