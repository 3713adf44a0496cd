/*
 * Walks the main menu's Help and About screens, checking that an upward drag scrolls each one and
 * that Back returns to the menu (mode 4). The About text object is read by reflection from
 * GSPlay's private txtHelp field, whose line counts and top line show the scroll.
 */
package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Text;
import hdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {

	/** Help: a drag scrolls the help image; Back. About: the raw bin's text shows in lines, a drag scrolls it; Back. */
	@Test
	public void helpAndAboutScroll() throws Exception {
		Nav.toSoundPrompt();
		Nav.toMainMenu(true);
		Nav.pick(1);
		assertEquals(7, GSPlay.mode);
		Host.drag(400, 400, 400, 200, 6);
		assertTrue(GCanvas.gs.iHelpStart > 0);
		Host.tap(750, 420);
		assertTrue(Host.until(() -> GSPlay.mode == 4, 5));
		Host.frames(12);
		Nav.pick(3);
		assertEquals(8, GSPlay.mode);
		java.lang.reflect.Field f = GSPlay.class.getDeclaredField("txtHelp");
		f.setAccessible(true);
		Text about = (Text) f.get(GCanvas.gs);
		// More lines than fit the rect is needed for the drag to move topLineIndex at all.
		assertTrue(about.lines > about.linesInRect);
		Host.drag(400, 400, 400, 200, 6);
		assertTrue(about.topLineIndex > 0);
		Host.tap(750, 420);
		assertTrue(Host.until(() -> GSPlay.mode == 4, 5));
	}
}
