package main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of running the game under Robolectric: a display of the size asked for, media
 * that MediaPlayer.create can open, the 70 ms frame clock that drives GCanvas's own Handler, the
 * screen that draws the canvas, and touches in screen pixels.
 */
public class Host {

	public static final String HDPI = "w800dp-h480dp-land-mdpi", MDPI = "w480dp-h320dp-land-mdpi";

	public static ActivityController<STA> controller;
	private static Bitmap screen;

	/** Starts STA on a display given by Robolectric qualifiers, e.g. HDPI or MDPI. */
	public static STA start(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		// An hour long: at each loop's end Robolectric's looping player posts its next loop twice.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(STA.class).setup();
		View v = canvas();
		screen = Bitmap.createBitmap(Math.max(1, STA.screenWidth), Math.max(1, STA.screenHeight), Bitmap.Config.ARGB_8888);
		v.layout(0, 0, STA.screenWidth, STA.screenHeight);
		return controller.get();
	}

	public static View canvas() {
		return STA.PHONE_SCREEN_TYPE == STA.HDPI ? STA.canvas_hdpi : STA.canvas_mdpi;
	}

	/** One frame: 70 ms of the main looper's clock, then the screen draws the canvas. */
	public static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
		canvas().draw(new Canvas(screen));
		Thread.yield();
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/** Ticks frames until the condition holds; false if it still doesn't after max frames. */
	public static boolean until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			frame();
			if (i % 10 == 0) {
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
		return condition.getAsBoolean();
	}

	public static void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		canvas().dispatchTouchEvent(e);
		e.recycle();
	}

	/** Down, one frame, up, one frame; screen pixels. */
	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A stroke in screen pixels, one move a frame. */
	public static void drag(int x1, int y1, int x2, int y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	/** What the player sees now, at the display's size. */
	public static Bitmap screen() {
		return screen;
	}

	/** A shake: two accelerometer readings 40 ms apart (the game times them by the wall clock). */
	public static void shake() throws InterruptedException {
		android.hardware.SensorEventListener l = (android.hardware.SensorEventListener) canvas();
		android.hardware.Sensor s = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
		l.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder(s, new float[] {0, 0, 0}).build());
		Thread.sleep(40);
		l.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder(s, new float[] {1000, 1000, 1000}).build());
	}
}
