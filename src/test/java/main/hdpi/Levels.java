package main.hdpi;

import android.content.Context;
import android.view.MotionEvent;

import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.Fruit;
import hdpi.st.FruitList;
import hdpi.st.GSPlay;
import hdpi.st.GameMain;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import main.Host;

import org.robolectric.RuntimeEnvironment;

/** Navigation for the hdpi level tests: a saved record, the level map, a level in play, fruit put in play. */
public class Levels {

	/**
	 * Saves a record (levels 1..passed passed, the next one current, tip i seen where bit i of tips is set), starts STA and
	 * picks Start on the main menu: the map, or level 1 while it is not passed.
	 */
	public static void start(int passed, int tips) {
		byte[] b = new byte[72];
		b[0] = 1;
		for (int i = 0; i < 24; i++) {
			b[10 + i] = (byte) (i < passed ? 2 : i == passed ? 1 : 0);
		}
		for (int i = 0; i < 16; i++) {
			b[56 + i] = (byte) (tips >> i & 1);
		}
		StringBuilder v = new StringBuilder();
		for (byte x : b) {
			v.append(v.length() == 0 ? "" : ",").append(x);
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE).edit().putString("v", v.toString()).commit();
		Nav.toSoundPrompt();
		Nav.toMainMenu(true);
		Nav.pick(0);
		Host.until(() -> GameMain.mode == 9 || GameMain.mode == 2, 300);
	}

	/** Level n (index) from the map: a release on its node, the briefing's Start; time (if not negative) set on the ready screen. */
	public static void toLevel(int n, int time) {
		int[] p = ((int[][]) get("LevelPos"))[n];
		Host.until(() -> !Info.isShown(), 20);
		Host.tap(p[0], p[1]);
		Host.tap(n > 9 ? 277 : 517, 360);
		Host.until(() -> GameMain.mode == 4, 300);
		if (time >= 0) {
			set("time", time);
		}
		Host.until(() -> GameMain.mode == 2, 50);
	}

	/** Puts a fruit of the given type at (x, y) in play. */
	public static void put(int type, int x, int y) {
		Fruit f = new Fruit(type, 1, 10, 9);
		f.setPos(x, y);
		((FruitList) get("fruits")).add(f);
	}

	/** A quick straight stroke: down, one move, up, then a frame. */
	public static void slash(int x1, int y1, int x2, int y2) {
		Host.touch(MotionEvent.ACTION_DOWN, x1, y1);
		Host.touch(MotionEvent.ACTION_MOVE, x2, y2);
		Host.touch(MotionEvent.ACTION_UP, x2, y2);
		Host.frame();
	}

	/** Waits for the narrator's tip to show its text, then taps it on. */
	public static void narrator() {
		Host.until(() -> (Integer) get("countCharacter") == 5, 300);
		Host.tap(400, 430);
	}

	/** Taps the boxes of the Info shown away, one by one. */
	public static void closeInfo() {
		for (int i = 0; i < 10 && Info.isShown(); i++) {
			Host.frames(8);
			Host.tap(400, 240);
		}
		Host.frames(8);
	}

	/** The saved record's bytes. */
	public static String[] saved() {
		return Nav.saved().split(",");
	}

	/** A GameMain field of the running game. */
	public static Object get(String name) {
		try {
			return field(name).get(GSPlay.gmain);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(String name, Object value) {
		try {
			field(name).set(GSPlay.gmain, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Calls a GameMain method of one int argument on the running game. */
	public static Object call(String name, int arg) {
		try {
			Method m = GameMain.class.getDeclaredMethod(name, int.class);
			m.setAccessible(true);
			return m.invoke(GSPlay.gmain, arg);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field f = GameMain.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
