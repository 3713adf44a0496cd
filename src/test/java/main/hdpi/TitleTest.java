package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	/** The title screen waits for a tap, but goes on to the main menu by itself after about five seconds. */
	@Test
	public void titleGoesOnByItself() {
		Nav.toSoundPrompt();
		Host.tap(608, 350);
		assertTrue(Host.until(() -> GSPlay.mode == 0, 5));
		Host.frames(60);
		assertEquals(0, GSPlay.mode);
		assertTrue(Host.until(() -> GSPlay.mode == 4, 20));
	}
}
