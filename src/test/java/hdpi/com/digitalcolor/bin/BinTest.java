/*
 * Checks how Bin loads assets under Robolectric. setUp points STA's static asset manager at the
 * application's assets, because Bin reads through it. The first test covers the temp-image cache:
 * repeat loads, variant loads, clearCache and dispose. The second checks that grey and fading are
 * written into the pixels. The third checks that open delivers a raw entry in full.
 */
package hdpi.com.digitalcolor.bin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Color;

import hdpi.com.digitalcolor.pub.Image;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import main.STA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BinTest {

	@Before
	public void setUp() throws Exception {
		// The am field is private and static, so reflection installs the AssetManager before any
		// Bin.getBin call needs it.
		Field am = STA.class.getDeclaredField("am");
		am.setAccessible(true);
		am.set(null, RuntimeEnvironment.getApplication().getAssets());
	}

	/** Info keeps comman[10] while the bin goes on loading and is cleared: it must stay the same, drawable Image. */
	@Test
	public void cacheKeepsHandedOutImages() {
		Bin bin = Bin.getBin("comman", 0);
		Image button = bin.loadRawTemp(10);
		assertSame(button, bin.imgImageTemp);
		assertSame(button, bin.loadRawTemp(10));
		// A grey load (byte 100) replaces imgImageTemp, so the cached plain image no longer sits
		// there.
		bin.loadRawTemp(10, (byte) 100);
		assertNotSame(button, bin.imgImageTemp);
		bin.clearCache();
		Image again = bin.loadRawTemp(10);
		assertNotSame(button, again);
		// Passing true to dispose must leave already handed-out bitmaps unrecycled, even after
		// clearCache has dropped them from the cache.
		bin.dispose(true);
		assertFalse(button.getBitMap().isRecycled());
		assertFalse(again.getBitMap().isRecycled());
		assertEquals(button.getWidth(), again.getWidth());
	}

	/** Graphics.drawImage draws with no Paint, so grey (locked items) and fading must be in the pixels. */
	@Test
	public void greyAndAlphaAreBakedIn() {
		Bin bin = Bin.getBin("comman", 11);
		int[] src = pixels(bin.loadRawTemp(10));
		int[] grey = pixels(bin.loadRawTemp(10, (byte) 100));
		// The fade is a percentage: with 40, a source alpha of 255 must come out as 255 * 40 / 100
		// = 102 under integer division.
		int[] faded = pixels(bin.loadRawTemp(10, (byte) -1, 40));
		for (int i = 0; i < src.length; i++) {
			assertEquals(Color.alpha(src[i]), Color.alpha(grey[i]));
			assertEquals(Color.red(grey[i]), Color.green(grey[i]));
			assertEquals(Color.green(grey[i]), Color.blue(grey[i]));
			assertEquals(Color.alpha(src[i]) * 40 / 100, Color.alpha(faded[i]));
		}
	}

	/** The About text is parsed with a single read call, so open must hand over the whole entry. */
	@Test
	public void openBuffersTheWholeRawEntry() throws Exception {
		// The expected bytes are read one at a time straight from the asset, so they do not depend
		// on Bin's buffering.
		InputStream in = STA.getAm().open("hdpi/raw/1.bin");
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		for (int b = in.read(); b >= 0; b = in.read()) {
			expected.write(b);
		}
		in.close();
		DataInputStream dis = Bin.getBin("raw", 0).open(1);
		// A single read call only gets everything if available() already reports the whole entry.
		assertEquals(expected.size(), dis.available());
		byte[] got = new byte[expected.size()];
		dis.readFully(got);
		assertArrayEquals(expected.toByteArray(), got);
	}

	private static int[] pixels(Image img) {
		int[] argb = new int[img.getWidth() * img.getHeight()];
		img.getRGB(argb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return argb;
	}
}
