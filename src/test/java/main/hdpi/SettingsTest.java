/*
 * Checks that the Setting screen's three toggles switch music, effects and shake off, and that
 * leaving it writes the zeroed gains to the saved record.
 */
package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Sound;
import hdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Sound on at the prompt; Setting turns music, effects and shake off; Back saves the gains (bytes 4/5). */
	@Test
	public void togglesAndSavesGains() {
		Nav.toSoundPrompt();
		Nav.toMainMenu(true);
		Nav.pick(2);
		assertEquals(6, GSPlay.mode);
		// Sound was chosen on at the prompt, so each of these three rows is on and one tap turns
		// it off.
		Host.tap(525, 200);
		Host.tap(525, 258);
		Host.tap(525, 314);
		assertEquals(0, GCanvas.soundGain);
		assertEquals(0, Sound.getMusicGain());
		assertEquals(0, Sound.getShortSoundGain());
		assertFalse(GSPlay.gmain.supportShake);
		Host.tap(750, 420);
		assertTrue(Host.until(() -> GSPlay.mode == 4, 5));
		// Byte 0 stays -1 as on a first run; bytes 4 and 5 now hold 0 and 0.
		assertTrue(Nav.saved().startsWith("-1,0,0,0,0,0,"));
	}
}
