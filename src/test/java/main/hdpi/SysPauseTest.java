package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SysPauseTest {

	/** onPause before the main menu doesn't pause; after it, onPause and focus loss pause the game, and a touch resumes it. */
	@Test
	public void pauseOnlyAfterMainMenuResumeOnTouch() {
		Nav.toSoundPrompt();
		Host.controller.pause();
		assertFalse(GCanvas.bPause);
		Host.controller.resume();
		Nav.toMainMenu(true);
		Host.controller.pause();
		assertTrue(GCanvas.bPause);
		Host.controller.resume();
		Host.frames(3);
		assertTrue(GCanvas.bPause);
		Host.tap(60, 300);
		assertFalse(GCanvas.bPause);
		Host.canvas().onWindowFocusChanged(false);
		assertTrue(GCanvas.bPause);
		Host.tap(60, 300);
		assertFalse(GCanvas.bPause);
		assertEquals(4, GSPlay.mode);
	}
}
