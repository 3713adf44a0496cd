package main.mdpi;

import android.content.Context;
import android.view.MotionEvent;

import mdpi.com.digitalcolor.pub.Info;
import mdpi.st.Fruit;
import mdpi.st.FruitList;
import mdpi.st.GSPlay;
import mdpi.st.GameMain;

import main.Host;

import org.robolectric.RuntimeEnvironment;

/** Navigation for the mdpi level tests: a saved record, the level map, a level in play. */
public class Levels {

	/** Saves a record (levels 1..passed passed, the next one current, tips seen or not), then starts STA at 480x320. */
	public static void start(int passed, boolean tipsSeen) {
		byte[] b = new byte[72];
		b[0] = 1;
		for (int i = 0; i < 24; i++) {
			b[10 + i] = (byte) (i < passed ? 2 : i == passed ? 1 : 0);
		}
		for (int i = 56; i < 72 && tipsSeen; i++) {
			b[i] = 1;
		}
		StringBuilder v = new StringBuilder();
		for (byte x : b) {
			v.append(v.length() == 0 ? "" : ",").append(x);
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE).edit().putString("v", v.toString()).commit();
		Host.start(Host.MDPI);
	}

	/** Sound prompt, title, then Start on the main menu (a saved pass of level 1 opens the map, else level 1 loads). */
	public static void toMap() {
		Host.until(() -> GSPlay.mode == 2, 400);
		Host.tap(100, 240);
		Host.until(() -> GSPlay.mode == 0, 100);
		Host.tap(240, 160);
		Host.until(() -> GSPlay.mode == 4, 100);
		Host.frames(30);
		Host.drag(140, 90, 270, 90, 6);
		Host.until(() -> GameMain.mode == 9 || GameMain.mode == 1, 100);
	}

	/** Level n (index) from the map: release on its node, then the briefing's Start (x+42,245,150,50). */
	public static void toLevel(int n) {
		Host.frames(20);
		Host.tap(pos(n)[0], pos(n)[1]);
		Host.frames(3);
		Host.tap(n > 9 ? 117 : 357, 270);
		Host.until(() -> GameMain.mode == 2, 300);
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

	/** In play: the pause tap, the menu's back fruit, Yes in the confirm box; true once the map shows. */
	public static boolean pauseToMap() {
		Host.tap(25, 295);
		Host.until(() -> GameMain.mode == 7, 5);
		Host.tap(272, 225);
		Host.until(() -> Info.isShown() && infoBoxOpen(), 20);
		Host.tap(150, 160);
		return Host.until(() -> GameMain.mode == 9, 20);
	}

	static boolean infoBoxOpen() {
		try {
			java.lang.reflect.Field f = Info.class.getDeclaredField("isBoxOK");
			f.setAccessible(true);
			return (Boolean) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the boxes of the Info shown away, one by one. */
	public static void closeInfo() {
		for (int i = 0; i < 10; i++) {
			Host.frames(8);
			if (!Info.isShown()) {
				return;
			}
			Host.tap(240, 160);
		}
	}

	/** The saved record's bytes (SharedPreferences "fruit_v1", key "v"). */
	public static String[] saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("fruit_v1", Context.MODE_PRIVATE).getString("v", "").split(",");
	}

	static int[] pos(int n) {
		return ((int[][]) get("LevelPos"))[n];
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

	private static java.lang.reflect.Field field(String name) throws NoSuchFieldException {
		java.lang.reflect.Field f = GameMain.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
