package main;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game through STA and plays a touch script (see README):
 *   mvn -B test -Dtest=Play -Dsize=800x480 -Dscript="w 300; t 400 240; ..."
 * Steps, separated by ';': "w N" N frames; "t X Y" a tap; "d X1 Y1 X2 Y2" a stroke; "s" save a frame;
 * "back" the Back key. Coordinates are screen pixels. Frames go to target/play/, and each change of
 * GSPlay.mode and GameMain.mode is printed. Frames have real pixels with -Drobolectric.graphicsMode=NATIVE
 * (Robolectric's native runtime: x86_64 Linux only).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	private int saved;
	private String tree, last = "";

	@Test
	public void play() throws Exception {
		String[] size = System.getProperty("size", "800x480").split("x");
		Host.start("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
		tree = STA.PHONE_SCREEN_TYPE == STA.HDPI ? "hdpi" : "mdpi";
		System.out.println("display " + STA.screenWidth + "x" + STA.screenHeight + ", " + tree + " tree");
		new File("target/play").mkdirs();
		for (String step : System.getProperty("script", "w 300; s").split(";")) {
			String[] a = step.trim().split("\\s+");
			switch (a[0]) {
			case "w":
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					Host.frame();
					watch();
				}
				break;
			case "t":
				Host.tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "d":
				Host.drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), 6);
				break;
			case "back":
				Host.controller.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
				break;
			case "s":
				save();
				break;
			default:
				throw new IllegalArgumentException(step);
			}
			watch();
		}
		save();
	}

	private void watch() throws Exception {
		String now = "GSPlay.mode " + mode("GSPlay") + ", GameMain.mode " + mode("GameMain");
		if (!now.equals(last)) {
			System.out.println(now);
			last = now;
			save();
		}
	}

	private Object mode(String cls) throws Exception {
		return Class.forName(tree + ".st." + cls).getField("mode").get(null);
	}

	private void save() throws Exception {
		try (FileOutputStream out = new FileOutputStream(String.format("target/play/%04d.png", saved++))) {
			Host.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
