package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.st.GSPlay;
import mdpi.st.PubCode;

import main.Host;
import main.STA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** 480x320 runs the mdpi tree: logo, boot loading (a first run writes its record; loading marks byte 0 with -1), sound prompt; right turns sound off. */
	@Test
	public void logoLoadingSoundPrompt() {
		Host.start(Host.MDPI);
		assertEquals(STA.MDPI, STA.PHONE_SCREEN_TYPE);
		Host.frames(5);
		assertTrue(PubCode.iLoading >= 0);
		assertTrue(Host.until(() -> GSPlay.mode == 3, 100));
		assertTrue(Host.until(() -> GSPlay.mode == 2, 3000));
		assertEquals(-1, Nav.saved(0));
		assertEquals(100, Nav.saved(4));
		Host.tap(360, 240);
		assertTrue(Host.until(() -> GSPlay.mode == 0, 5));
		assertEquals(0, GCanvas.soundGain);
		assertEquals(0, GCanvas.shortSoundGain);
	}
}
