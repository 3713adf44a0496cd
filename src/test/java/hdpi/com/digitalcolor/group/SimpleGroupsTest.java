package hdpi.com.digitalcolor.group;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import main.STA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimpleGroupsTest.PivotScale.class)
public class SimpleGroupsTest {
	/** The default (legacy) Canvas shadow drops scale's pivot; this scales about it, as Canvas itself does. */
	@Implements(Canvas.class)
	public static class PivotScale extends ShadowLegacyCanvas {
		@Implementation
		protected void scale(float sx, float sy, float px, float py) {
			realCanvas.translate(px, py);
			realCanvas.scale(sx, sy);
			realCanvas.translate(-px, -py);
		}
	}

	/** Follows the canvas transform and keeps each drawn bitmap's screen corners, as no pixels are painted. */
	private static class Rec extends Canvas {
		Matrix m = new Matrix();
		Deque<Matrix> saved = new ArrayDeque<>();
		List<float[]> corners = new ArrayList<>();

		@Override
		public int save() {
			saved.push(new Matrix(m));
			return saved.size();
		}

		@Override
		public void restore() {
			m = saved.pop();
		}

		@Override
		public void translate(float dx, float dy) {
			m.preTranslate(dx, dy);
		}

		@Override
		public void scale(float sx, float sy) {
			m.preScale(sx, sy);
		}

		@Override
		public void rotate(float degrees) {
			m.preRotate(degrees);
		}

		@Override
		public void drawBitmap(Bitmap b, Matrix matrix, Paint paint) {
			int w = b.getWidth(), h = b.getHeight();
			float[] c = { 0, 0, w, 0, 0, h, w, h };
			matrix.mapPoints(c);
			m.mapPoints(c);
			corners.add(c);
		}
	}

	/**
	 * draw puts the box's top-left at x,y; rf 2 mirrors the group inside that box, which is what
	 * GameMain.drawSimpleGroup's anchor for rf 2 rests on. Each piece's corners are followed to the
	 * screen.
	 */
	@Test
	public void boxSitsAtXYAndMirrorsInPlace() throws Exception {
		Field am = STA.class.getDeclaredField("am");
		am.setAccessible(true);
		am.set(null, RuntimeEnvironment.getApplication().getAssets());
		SimpleGroup.initSimpleGroup();
		SimpleGroups sg = new SimpleGroups("data", 122);
		sg.loadRawGroup(128);
		List<float[]> plain = draw(sg, 0), mirrored = draw(sg, 2);
		float left = 99, top = 99;
		for (int i = 0; i < plain.size(); i++) {
			for (int k = 0; k < 8; k += 2) {
				left = Math.min(left, plain.get(i)[k]);
				top = Math.min(top, plain.get(i)[k + 1]);
				// The box spans 1..1+width, so its mirror takes x to 2+width-x.
				assertEquals(2 + sg.getWidth() - plain.get(i)[k], mirrored.get(i)[k], .01);
				assertEquals(plain.get(i)[k + 1], mirrored.get(i)[k + 1], .01);
			}
		}
		assertEquals(1, left, .01);
		assertEquals(1, top, .01);
	}

	private List<float[]> draw(SimpleGroups sg, int rf) {
		Rec canvas = new Rec();
		GCanvas.g = new Graphics(canvas);
		sg.draw(1, 1, rf);
		return canvas.corners;
	}
}
