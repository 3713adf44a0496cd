package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.st.GSPlay;
import hdpi.st.PubCode;

import main.Host;
import main.STA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** 800x480 runs the hdpi tree: logo, boot loading (a first run writes its record; loading marks byte 0 with -1), sound prompt; right turns sound off. */
	@Test
	public void logoLoadingSoundPrompt() {
		Host.start(Host.HDPI);
		assertEquals(STA.HDPI, STA.PHONE_SCREEN_TYPE);
		Host.frames(5);
		assertTrue(PubCode.iLoading >= 0);
		assertTrue(Host.until(() -> GSPlay.mode == 3, 100));
		assertTrue(Host.until(() -> GSPlay.mode == 2, 3000));
		assertEquals("-1,0,0,0,100,100,0,0,0,0,1" + ",0".repeat(43) + ",1" + ",0".repeat(17), Nav.saved());
		Host.tap(608, 350);
		assertTrue(Host.until(() -> GSPlay.mode == 0, 5));
		assertEquals(0, GCanvas.soundGain);
		assertEquals(0, GCanvas.shortSoundGain);
		assertEquals(0, Sound.getMusicGain());
	}
}
