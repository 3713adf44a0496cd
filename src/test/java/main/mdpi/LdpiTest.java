package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mdpi.st.GSPlay;
import mdpi.st.GameMain;

import main.Host;
import main.STA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LdpiTest {

	/** 400x240 is LDPI: the mdpi tree, scaled, reaches the main menu; an order there returns without asking billing. */
	@Test
	public void smallDisplayRunsMdpiTree() {
		Host.start("w400dp-h240dp-land-mdpi");
		assertEquals(STA.LDPI, STA.PHONE_SCREEN_TYPE);
		Nav.toMainMenu();
		assertEquals(4, GSPlay.mode);
		STA.sta.sendSMS();
		Host.frames(3);
		assertFalse(GSPlay.gmain.showSms);
		Nav.pick(2);
		assertTrue(Host.until(() -> GSPlay.mode == 6, 3));
	}
}
