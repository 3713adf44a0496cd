package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndingTest {

	/** Level 24's task (total 0, every bomb exploded) met for the first time: the result's right button opens the ending, whose last page leads to the map with level 24 passed. */
	@Test
	public void endingAfterFirstClearOfLevel24() {
		Levels.start(23, 0xFFFF);
		Levels.toLevel(23, 0);
		Levels.narrator();
		assertTrue(Host.until(() -> GameMain.mode == 6, 400)); // through the bonus round, nothing cut
		assertTrue((Boolean) Levels.get("needShowCompleted"));
		assertTrue(Host.until(Info::isShown, 200));
		Levels.closeInfo();
		Host.tap(750, 450);
		assertTrue(Host.until(() -> GameMain.mode == 10, 5));
		for (int i = 0; i < 40 && GameMain.mode == 10; i++) {
			Host.tap(400, 240);
			Host.frames(3);
		}
		assertEquals(9, GameMain.mode);
		assertTrue(Host.until(() -> GameMain.levelStatus[23] == 2, 30));
		assertEquals("2", Levels.saved()[33]);
	}
}
