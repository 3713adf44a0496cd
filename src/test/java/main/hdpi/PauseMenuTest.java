package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

	/** The pause button in level 2 opens the menu: settings and help come back to it, continue resumes, retry reloads, back (yes) leads to the map. */
	@Test
	public void pauseMenuItems() {
		Levels.start(1, 0xFFFF);
		Levels.toLevel(1, -1);
		for (int item = 2; item <= 3; item++) {
			pause();
			Nav.pick(item);
			assertEquals(item + 4, GSPlay.mode); // settings 6, help 7
			Host.tap(750, 440);
			assertTrue(Host.until(() -> GSPlay.mode == 5, 5));
			assertEquals(7, GameMain.mode);
			Host.frames(5);
			Nav.pick(0);
			assertEquals(2, GameMain.mode);
		}
		int time = (Integer) Levels.get("time");
		pause();
		Nav.pick(1);
		assertTrue(Host.until(() -> GameMain.mode == 2, 300));
		assertTrue((Integer) Levels.get("time") > time);
		pause();
		Nav.pick(4);
		assertTrue(Info.isShown());
		Host.frames(8);
		Host.tap(200, 240); // yes
		assertTrue(Host.until(() -> GameMain.mode == 9, 10));
	}

	private static void pause() {
		Host.tap(50, 440);
		assertTrue(Host.until(() -> GameMain.mode == 7, 5));
		Host.frames(5);
	}
}
