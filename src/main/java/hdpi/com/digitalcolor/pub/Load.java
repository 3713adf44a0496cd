/*
 * Runnable that calls PubCode.loadByThread and then PubCode.stopLoadByThread, in that order, on
 * whatever thread runs it.
 */
package hdpi.com.digitalcolor.pub;

import hdpi.st.PubCode;

public class Load implements Runnable{

	
	public final void run() {
		PubCode.loadByThread();
		PubCode.stopLoadByThread();
	}
}
