/*
 * Two no-argument callbacks, endMultiInfo and keyOK, that every implementer must supply.
 */
package mdpi.com.digitalcolor.pub;

public interface IInfo {
	public void endMultiInfo();

	public void keyOK();
}
