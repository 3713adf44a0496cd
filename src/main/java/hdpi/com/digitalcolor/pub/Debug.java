/*
 * Gives the code a logging and assertion interface keyed by five priority levels, each with a head
 * tag, but none of its methods writes, draws or checks anything. getHead and isPrint return fixed
 * answers, and the overloads differ only in which values they accept, so callers may pass any mix
 * of them without changing what runs.
 */
package hdpi.com.digitalcolor.pub;

/**
 * Every print, show and Assert method has an empty body: calls have no effect, though their
 * arguments are still evaluated.
 */
public class Debug {
	/**
	 * Levels rise with severity from 0 to 4; isPrint's test of pri >= 0 lets all five through and
	 * rejects only negative values.
	 */
	public static final byte DEBUG = 0;
	public static final byte INFO = 1;
	public static final byte WARN = 2;
	public static final byte ERROR = 3;
	public static final byte FATAL = 4;

	/**
	 * Each head is eight characters, a bracketed five-letter tag and a space, so the heads share
	 * one width.
	 */
	private static final String HEAD_DEBUG = "[DEBUG] ";
	private static final String HEAD_INFO = "[INFOM] ";
	private static final String HEAD_WARN = "[WARNI] ";
	private static final String HEAD_ERROR = "[ERROR] ";
	private static final String HEAD_FATAL = "[FATAL] ";

	/**
	 * Returns null for every priority; the HEAD_ strings are never read here.
	 */
	public static String getHead(byte pri) {
		return null;
	}

	/**
	 * True for DEBUG (0) and every higher level, so no defined priority is filtered.
	 */
	private static boolean isPrint(int pri) {
		return pri >= 0;
	}

	public static void print(java.lang.Exception ex) {
	}

	public static void print(java.lang.Exception ex, byte pri) {
	}

	public static void print(long num) {
	}

	public static void print(long num, byte pri) {
	}

	public static void print(boolean bool) {
	}

	public static void print(boolean bool, byte pri) {
	}

	/**
	 * radix and pri are accepted by these overloads and never read.
	 */
	public static void print(long num, int radix) {
	}

	public static void print(long num, int radix, byte pri) {
	}

	public static void print(java.lang.String str) {
	}

	public static void print(java.lang.String str, byte pri) {
	}

	public static void print(java.lang.String name, long value, int radix) {
	}

	public static void print(java.lang.String name, long value, int radix,
			byte pri) {
	}

	public static void print(java.lang.String name, long value) {
	}

	public static void print(java.lang.String name, long value, byte pri) {
	}

	public static void print(java.lang.String name, boolean value) {
	}

	public static void print(java.lang.String name, boolean value, byte pri) {
	}

	public static void print(java.lang.String title, java.lang.String info) {
	}

	public static void print(java.lang.String title, java.lang.String info,
			byte pri) {
	}

	/**
	 * Reports nothing, and no memory figure is read.
	 */
	public static void printFreeMemory() {
	}

	/**
	 * Draws nothing on g, whatever the coordinates.
	 */
	public static void showFreeMemory(Graphics g, int x, int y) {
	}

	public static void showUseMemery(Graphics g, int x, int y) {
	}

	/**
	 * A null array raises no error here, since the empty body never dereferences it.
	 */
	public static void print(byte[] arr, int radix) {
	}

	public static void print(byte[] arr, int radix, byte pri) {
	}

	public static void print(short[] arr, int radix) {
	}

	public static void print(short[] arr, int radix, byte pri) {
	}

	public static void print(int[] arr, int radix) {
	}

	public static void print(int[] arr, int radix, byte pri) {
	}

	/**
	 * Does nothing whether the condition holds or not.
	 */
	public static void Assert(boolean _if, long num) {
	}

	/**
	 * _if is never tested, so a false condition lets execution carry on past the call.
	 */
	public static void Assert(boolean _if, boolean bool) {
	}

	public static void Assert(boolean _if, long num, int radix) {
	}

	public static void Assert(boolean _if, String str) {
	}

	public static void Assert(boolean _if, String name, long value, int radix) {
	}

	public static void Assert(boolean _if, String name, long value) {
	}

	public static void Assert(boolean _if, String name, boolean value) {
	}

	public static void Assert(boolean _if, String title, String info) {
	}
}
