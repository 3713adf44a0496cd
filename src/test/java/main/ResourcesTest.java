/*
 * Checks that generated resource ids still match values the game depends on. Every played short
 * sound must fall inside a fixed block of 27 ids that starts at a hard-coded number. The hdpi
 * layout must declare the GCanvas view under R.id.GCanvas_HDPI.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MS.TJ.FRUIT.MM.R;

import android.content.res.XmlResourceParser;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	/** GSPlay registers the short sounds as 2130968580 + i (i < 27); the code plays them by R.raw name. */
	@Test
	public void rawIdsKeepTheHardCodedBlock() {
		int[] played = { R.raw.se_ak, R.raw.se_bladehuoying, R.raw.se_bladewuying, R.raw.se_combo,
				R.raw.se_cssound, R.raw.se_cut0, R.raw.se_cutbanana, R.raw.se_cutbomb, R.raw.se_dragon,
				R.raw.se_ice_break, R.raw.se_ice_freeze, R.raw.se_juice0, R.raw.se_newfruit0,
				R.raw.se_newfruit1, R.raw.se_shot, R.raw.se_showbanana, R.raw.se_showbomb, R.raw.se_time,
				R.raw.se_unlock, R.raw.se_updatescore };
		for (int id : played) {
			// The message is the id in hex, so a failure names the id that fell outside the block.
			assertTrue(Integer.toHexString(id), id >= 2130968580 && id < 2130968580 + 27);
		}
		// 2130968580 is 0x7f040000 + 4, so the block starts four ids after bgm_bonus, and
		// se_updatescore must close it at offset 26.
		assertEquals(2130968580, R.raw.se_ak);
		assertEquals(2130968580 + 26, R.raw.se_updatescore);
		assertEquals(0x7f040000, R.raw.bgm_bonus);
	}

	@Test
	public void hdpiLayoutHoldsTheCanvasUnderItsId() throws Exception {
		XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getLayout(R.layout.hdpi);
		boolean found = false;
		// Each GCanvas start tag overwrites found, so the last such tag in the layout decides the
		// result.
		for (int e = parser.next(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
			if (e == XmlPullParser.START_TAG && parser.getName().equals("hdpi.com.digitalcolor.pub.GCanvas")) {
				found = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == R.id.GCanvas_HDPI;
			}
		}
		assertTrue(found);
	}
}
