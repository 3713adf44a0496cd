/*
 * Walks Help and then About from the main menu. Each screen takes a six-step upward drag, and each
 * time a tap at (460, 300) returns to mode 4.
 */
package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Text;
import mdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {

	/** Help scrolls its image by drag; About shows the raw bin's text, which drag scrolls by lines; Back returns each time. */
	@Test
	public void helpAndAboutScroll() throws Exception {
		Host.start(Host.MDPI);
		Nav.toMainMenu();
		Nav.pick(1);
		assertEquals(7, GSPlay.mode);
		Host.drag(250, 250, 250, 50, 6);
		assertTrue(GCanvas.gs.iHelpStart > 0);
		Host.tap(460, 300);
		Host.frames(12);
		assertEquals(4, GSPlay.mode);
		Nav.pick(3);
		assertEquals(8, GSPlay.mode);
		// txtHelp is private, so reflection reads the Text that About holds. Its lines must exceed
		// linesInRect, or a drag would have nothing to scroll.
		java.lang.reflect.Field f = GSPlay.class.getDeclaredField("txtHelp");
		f.setAccessible(true);
		Text about = (Text) f.get(GCanvas.gs);
		assertTrue(about.lines > about.linesInRect);
		Host.drag(250, 250, 250, 50, 6);
		assertTrue(about.topLineIndex > 0);
		Host.tap(460, 300);
		Host.frames(2);
		assertEquals(4, GSPlay.mode);
	}
}
