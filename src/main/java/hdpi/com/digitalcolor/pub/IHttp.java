/*
 * Two-method contract: a no-argument endToResult call and an int-returning getPrise query.
 */
package hdpi.com.digitalcolor.pub;

public interface IHttp {
	public void endToResult() ;
	public int getPrise();
}
