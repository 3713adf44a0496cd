/*
 * Two-method contract of no-argument callbacks, endMultiInfo and keyOK, for implementers to
 * handle.
 */
package hdpi.com.digitalcolor.pub;

public interface IInfo {
	public void endMultiInfo();
	public void keyOK();
}
