/*
 * Runnable that calls PubCode.loadByThread and, once it returns, PubCode.stopLoadByThread on the
 * same thread.
 */
package mdpi.com.digitalcolor.pub;

import mdpi.st.PubCode;

/**
 * 游戏的loading
 */
public class Load implements Runnable {
	public final void run() {
		PubCode.loadByThread();
		PubCode.stopLoadByThread();
	}
}
