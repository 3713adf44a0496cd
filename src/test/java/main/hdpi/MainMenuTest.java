package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** On a first run, slicing the Start fruit goes straight into level 1: loading, ready, play. */
	@Test
	public void startSlicedGoesIntoLevel1() {
		Nav.toSoundPrompt();
		Nav.toMainMenu(true);
		Host.drag(180, 195, 320, 195, 6);
		assertTrue(Host.until(() -> GSPlay.mode == 5 && GameMain.mode == 1, 20));
		assertTrue(Host.until(() -> GameMain.mode == 4, 100));
		assertTrue(Host.until(() -> GameMain.mode == 2, 100));
		assertEquals(0, GameMain.level);
	}
}
