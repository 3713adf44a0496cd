package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.com.digitalcolor.pub.Info;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndingTest {

	/** Level 24's task (total 0, no bomb let through) met for the first time: the result's right button opens the ending, whose last page leads to the map with level 24 passed. */
	@Test
	public void endingAfterFirstClearOfLevel24() {
		Levels.start(23, true);
		Levels.toMap();
		Host.frames(20);
		Host.tap(Levels.pos(23)[0], Levels.pos(23)[1]);
		Host.frames(3);
		Host.tap(117, 270);
		assertTrue(Host.until(() -> GameMain.mode == 4, 300));
		Levels.set("time", 0); // on the ready screen: nothing is thrown
		assertTrue(Host.until(() -> (Integer) Levels.get("countCharacter") > 0 && (Integer) Levels.get("countCharacter") < 50, 100));
		Host.tap(240, 160);
		assertTrue(Host.until(() -> GameMain.mode == 6, 400)); // through the bonus round, nothing cut
		assertTrue((Boolean) Levels.get("achieve"));
		assertTrue(Host.until(Info::isShown, 200));
		Levels.closeInfo();
		Host.tap(430, 290);
		assertTrue(Host.until(() -> GameMain.mode == 10, 20));
		for (int i = 0; i < 40 && GameMain.mode == 10; i++) {
			Host.tap(240, 160);
			Host.frames(3);
		}
		assertEquals(9, GameMain.mode);
		assertTrue(Host.until(() -> GameMain.levelStatus[23] == 2, 30));
		assertEquals("2", Levels.saved()[33]);
	}
}
