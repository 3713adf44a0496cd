/*
 * Toggles the three Setting rows and checks that the gains change at once. They reach the saved
 * record only after Back is tapped.
 */
package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Setting toggles music, effects and shake (rows 1000+i at y 94+56i); Back saves the gains. */
	@Test
	public void togglesAndSavesGains() {
		Host.start(Host.MDPI);
		Nav.toMainMenu();
		Nav.pick(2);
		assertEquals(6, GSPlay.mode);
		Host.tap(300, 120);
		Host.tap(300, 176);
		Host.tap(300, 232);
		assertEquals(0, GCanvas.soundGain);
		assertEquals(0, GCanvas.shortSoundGain);
		assertFalse(GSPlay.gmain.supportShake);
		// Byte 4 still holds the first run's 100, so the toggles alone write nothing.
		assertEquals(100, Nav.saved(4));
		Host.tap(460, 300);
		Host.frames(2);
		assertEquals(4, GSPlay.mode);
		// After Back, bytes 4 and 5 hold the music and effects gains.
		assertEquals(0, Nav.saved(4));
		assertEquals(0, Nav.saved(5));
	}
}
