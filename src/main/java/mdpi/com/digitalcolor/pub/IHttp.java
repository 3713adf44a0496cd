/*
 * Callback contract exposing an HTTP result value through getPrise, plus endToResult.
 */
package mdpi.com.digitalcolor.pub;

public interface IHttp
{
	public int getPrise();//获取Http返回的值
	public void endToResult();
}
