/*
 * Drives the exit prompt and the system Back dialog at 480x320. Taps go through Host with raw
 * coordinates rather than Nav's scaled ones, and Back is sent straight to the activity controller.
 */
package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import mdpi.com.digitalcolor.pub.Info;
import mdpi.st.GSPlay;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/** Exit asks; No (right half) re-enters the menu; Back opens the system dialog; Yes (left half) finishes the activity. */
	@Test
	public void exitConfirmAndBackKey() {
		Host.start(Host.MDPI);
		Nav.toMainMenu();
		Nav.pick(4);
		assertTrue(Info.isShown());
		Host.frames(6);
		// x 360 falls in the prompt's right half, so No is chosen and the game stays on the main
		// menu.
		Host.tap(360, 160);
		Host.frames(8);
		assertFalse(Info.isShown());
		assertEquals(4, GSPlay.mode);
		assertTrue(GSPlay.count1 < 100);
		// Back skips the canvas, and Robolectric's shadow then hands back the dialog the activity
		// opened.
		Host.controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The twelve frames let the menu settle before item 4 is picked a second time.
		Host.frames(12);
		assertFalse(d.isShowing());
		Nav.pick(4);
		Host.frames(6);
		Host.tap(120, 160);
		Host.frames(3);
		assertTrue(Host.controller.get().isFinishing());
	}
}
