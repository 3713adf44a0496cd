package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.st.GSPlay;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

	/** Pause tap, then the menu's fruits: settings and help come back to it, continue keeps the round, retry restarts it, back (Yes) opens the map. */
	@Test
	public void pauseMenuItems() {
		Levels.start(1, true);
		Levels.toMap();
		Levels.toLevel(1);
		Host.frames(20);
		Host.tap(25, 295);
		assertTrue(Host.until(() -> GameMain.mode == 7, 5));
		int t = (Integer) Levels.get("time");
		Host.tap(340, 90);
		assertTrue(Host.until(() -> GSPlay.mode == 6, 20));
		Host.tap(430, 260);
		assertTrue(Host.until(() -> GSPlay.mode == 5 && GameMain.mode == 7, 20));
		Host.tap(137, 225);
		assertTrue(Host.until(() -> GSPlay.mode == 7, 20));
		Host.tap(450, 285);
		assertTrue(Host.until(() -> GSPlay.mode == 5 && GameMain.mode == 7, 20));
		Host.tap(205, 90);
		assertTrue(Host.until(() -> GameMain.mode == 2, 20));
		assertEquals(t, (Integer) Levels.get("time"), 1); // the round goes on where it stopped
		Host.frames(5);
		Host.tap(25, 295);
		assertTrue(Host.until(() -> GameMain.mode == 7, 5));
		Host.tap(70, 90);
		assertTrue(Host.until(() -> GameMain.mode == 1, 20));
		assertTrue(Host.until(() -> GameMain.mode == 2, 300));
		assertEquals(450, (Integer) Levels.get("time"), 1); // a new round
		assertTrue(Levels.pauseToMap());
	}
}
