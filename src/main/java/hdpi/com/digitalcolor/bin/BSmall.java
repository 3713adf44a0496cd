/*
 * Declares only _NumFile = 0, so no entry ids exist in this set.
 */
package hdpi.com.digitalcolor.bin;

public class BSmall {

 	public static final int _NumFile = 0;

}
