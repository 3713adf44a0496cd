/*
 * Starts a first run with no saved record and slices the Start fruit with a horizontal drag.
 * GSPlay reaches mode 5 first, then GameMain plays level index 0.
 */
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
public class MainMenuTest {

	/** A first run: slicing across the Start fruit (205,90) plays level 1 straight away. */
	@Test
	public void sliceStartPlaysLevelOne() {
		Host.start(Host.MDPI);
		Nav.toMainMenu();
		Host.drag(145, 90, 265, 90, 6);
		assertTrue(Host.until(() -> GSPlay.mode == 5, 20));
		assertTrue(Host.until(() -> GameMain.mode == 2, 1000));
		assertEquals(0, GameMain.level);
	}
}
