package hdpi.com.digitalcolor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;

import java.lang.reflect.Field;

import main.STA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleGroupsTest {
	private SimpleGroups sg;

	/**
	 * draw puts the box's top-left at x,y; rf 2 mirrors the group inside that box, which is what
	 * GameMain.drawSimpleGroup's anchor for rf 2 rests on. Group 128 is a worded story page, so its
	 * mirror image differs from it.
	 */
	@Test
	public void boxSitsAtXYAndMirrorsInPlace() throws Exception {
		Field am = STA.class.getDeclaredField("am");
		am.setAccessible(true);
		am.set(null, RuntimeEnvironment.getApplication().getAssets());
		SimpleGroup.initSimpleGroup();
		sg = new SimpleGroups("data", 122);
		sg.loadRawGroup(128);
		Bitmap plain = draw(0);
		assertTrue(plain.getPixel(1, 1 + sg.getOffsetY()) != 0);
		assertEquals(0, plain.getPixel(0, 1 + sg.getOffsetY()));
		assertTrue(plain.getPixel(1 + sg.getOffsetX(), 1) != 0);
		assertEquals(0, plain.getPixel(1 + sg.getOffsetX(), 0));
		Bitmap mirrored = draw(2);
		assertFalse(plain.sameAs(mirrored));
		Matrix flip = new Matrix();
		flip.setScale(-1, 1);
		assertTrue(Bitmap.createBitmap(plain, 0, 0, plain.getWidth(), plain.getHeight(), flip, false).sameAs(mirrored));
	}

	/** The box at 1,1 on a screen one pixel wider on each side, so flipping the screen flips the box. */
	private Bitmap draw(int rf) {
		Bitmap screen = Bitmap.createBitmap(sg.getWidth() + 2, 480, Bitmap.Config.ARGB_8888);
		GCanvas.g = new Graphics(new Canvas(screen));
		GCanvas.g.setColor(0);
		sg.draw(1, 1, rf);
		return screen;
	}
}
