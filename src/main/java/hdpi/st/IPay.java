/*
 * Callback reporting an outcome as a success flag and an int parameter.
 */
package hdpi.st;

public interface IPay
{

	public void onResult(boolean bSucc, int param);

}
