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
public class SysPauseTest {

	/** onPause and a lost window focus pause the game; a touch only resumes it, the fruit under it is not picked. */
	@Test
	public void pauseAndResumeOnTouch() {
		Host.start(Host.MDPI);
		Nav.toMainMenu();
		Host.controller.pause();
		assertTrue(GCanvas.bPause);
		Host.controller.resume();
		Host.frames(3);
		Host.tap(205, 90);
		assertFalse(GCanvas.bPause);
		Host.frames(12);
		assertEquals(4, GSPlay.mode);
		Host.canvas().onWindowFocusChanged(false);
		assertTrue(GCanvas.bPause);
		Host.tap(240, 160);
		assertFalse(GCanvas.bPause);
	}
}
