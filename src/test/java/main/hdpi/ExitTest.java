/*
 * Drives the activity through both ways out: the system Back dialog and the main menu's in-game
 * Exit confirm. The back helper sends a Back key to the activity, clicks one button of the newest
 * AlertDialog, then idles the main looper so the click's work has run before the caller checks the
 * dialog or isFinishing.
 */
package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.GSPlay;

import main.Host;
import main.STA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/** Back opens the system exit dialog (cancel stays, confirm finishes); the menu's Exit asks in-game (no stays, yes finishes). */
	@Test
	public void backDialogAndInGameConfirm() {
		Nav.toSoundPrompt();
		Nav.toMainMenu(true);
		STA sta = Host.controller.get();
		assertFalse(back(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertFalse(sta.isFinishing());
		back(DialogInterface.BUTTON_POSITIVE);
		assertTrue(sta.isFinishing());
		// Clears the finishing flag the Back confirm set, so the in-game Exit checks below start
		// from a live activity.
		shadowOf(sta).resetIsFinishing();
		Nav.pick(4);
		Host.frames(8);
		assertTrue(Info.isShown());
		// A tap at x 600 is the Info box's no: the box closes and the main menu (mode 4) stays.
		Host.tap(600, 240);
		Host.frames(8);
		assertFalse(Info.isShown());
		assertEquals(4, GSPlay.mode);
		assertFalse(sta.isFinishing());
		Nav.pick(4);
		Host.frames(8);
		// A tap at x 200 is the box's yes.
		Host.tap(200, 240);
		Host.frames(8);
		assertTrue(sta.isFinishing());
	}

	/** Presses Back, then the exit dialog's button; returns the dialog. */
	private static AlertDialog back(int button) {
		Host.controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(button).performClick();
		// Without this idle, work posted by the click may not have run yet.
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}
}
