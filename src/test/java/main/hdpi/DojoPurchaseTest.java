package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import main.Host;
import main.STA;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DojoPurchaseTest {

	/** Dojo button in play, the AK slot's activation offer, confirm: unpaid shows the failure box and grants nothing; a billing answer of paid (from this test) activates. */
	@Test
	public void dojoActivationOffer() {
		Levels.start(1, 0xFFFF);
		Levels.toLevel(1, -1);
		Host.tap(750, 450);
		assertTrue(Host.until(() -> GameMain.mode == 8, 5));
		Host.frames(10);
		offer();
		assertEquals(3, GSPlay.gmain.smsStatus);
		assertEquals("对不起，您的购买失败。", ((String[]) Levels.get("techTip"))[0]);
		Host.tap(400, 240);
		assertFalse(GameMain.showSms);
		assertFalse(GSPlay.isActived);
		assertEquals(0, GameMain.bladeNum[1]);
		STA.purchase = new Purchase() {
			@Override
			public String order(Context context, String paycode, int count, OnPurchaseListener listener) {
				new Handler(Looper.getMainLooper()).post(() -> listener.onBillingFinish(102, null));
				return null;
			}
		};
		offer();
		assertEquals(4, GSPlay.gmain.smsStatus);
		assertTrue(GSPlay.isActived);
		assertEquals(5, GameMain.bladeNum[1]);
		assertEquals("1", Levels.saved()[39]);
		Host.tap(400, 240);
		assertFalse(GameMain.showSms);
	}

	/** The AK slot's offer, then its confirm button; waits for the billing answer. */
	private static void offer() {
		Host.tap(685, 200);
		assertTrue(Host.until(() -> GameMain.showSms, 5));
		Host.frames(2);
		Host.tap(400, 337);
		assertTrue(Host.until(() -> GSPlay.gmain.smsStatus > 1, 10));
	}
}
