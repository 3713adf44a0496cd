/*
 * Stand-in for the Tencent web SDK's callback interface (com.tencent.webnet.WebNetEvent).
 */
package com.tencent.webnet;

public interface WebNetEvent {

	boolean SendSMSCB(int event, String arg);

	boolean SyncMicBlogCB(int event, String arg);
}
