/*
 * Declares no identifiers, so _NumFile is 0 and the group is empty.
 */
package mdpi.com.digitalcolor.bin;

public class BSmall {
    public static final int _NumFile = 0;
}
