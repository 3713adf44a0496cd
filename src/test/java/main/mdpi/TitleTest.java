package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	/** Left on the sound prompt keeps sound on; the title left alone goes on to the main menu by itself. */
	@Test
	public void titleWaitsIntoMainMenu() {
		Host.start(Host.MDPI);
		Host.until(() -> GSPlay.mode == 2, 3000);
		Host.tap(120, 240);
		assertTrue(Host.until(() -> GSPlay.mode == 0, 5));
		assertEquals(100, GCanvas.soundGain);
		Host.frames(60);
		assertEquals(0, GSPlay.mode);
		assertTrue(Host.until(() -> GSPlay.mode == 4, 30));
		assertFalse(GSPlay.isInExit);
	}
}
