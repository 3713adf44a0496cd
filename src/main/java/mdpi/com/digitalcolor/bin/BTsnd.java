/*
 * Lists identifiers for the background music and sound effect entries. Unlike the other tables,
 * the values are not small indices from 0: each is a large hexadecimal number with the same high
 * part 0x7f04, and only the low byte changes. _NumFile = 30 counts the constants rather than
 * bounding their values.
 */
package mdpi.com.digitalcolor.bin;

public class BTsnd {
    public static final int BINSND_BGM_BONUS_B = 0x7f040000;
    public static final int BINSND_BGM_COVER_B = 0x7f040001;
    public static final int BINSND_BGM_LONG_B = 0x7f040002;
    /**
     * Values are not in declaration order: the next ones go 0x04, 0x05, 0x06, then 0x0e, then
     * 0x09, so a new value has to be checked against every constant rather than just the last one.
     */
    public static final int BINSND_SE_AK_B = 0x7f040004;
    public static final int BINSND_SE_BLADEHUOYING_B = 0x7f040005;
    public static final int BINSND_SE_BLADEWUYING_B = 0x7f040006;
    public static final int BINSND_SE_BOMB_B = 0x7f04000e;
    public static final int BINSND_SE_COMMAN0_B = 0x7f040009;
    public static final int BINSND_SE_COMMAN1_B = 0x7f04000a;
    public static final int BINSND_SE_COMMAN2_B = 0x7f04000b;
    public static final int BINSND_SE_COMMAN3_B = 0x7f04000c;
    public static final int BINSND_SE_CS_B = 0x7f040008;
    public static final int BINSND_SE_CUTBANANA_B = 0x7f04000d;
    public static final int BINSND_SE_CUTSPECIAL_B = 0x7f040007;
    public static final int BINSND_SE_DRADON_B = 0x7f04000f;
    public static final int BINSND_SE_ICE_BREAK_B = 0x7f040010;
    public static final int BINSND_SE_ICE_FREEZE_B = 0x7f040011;
    public static final int BINSND_SE_JUICE0_B = 0x7f040012;
    public static final int BINSND_SE_JUICE1_B = 0x7f040013;
    public static final int BINSND_SE_JUICE2_B = 0x7f040014;
    public static final int BINSND_SE_JUICE3_B = 0x7f040015;
    public static final int BINSND_SE_JUICE4_B = 0x7f040016;
    public static final int BINSND_SE_NEWFRUIT0_B = 0x7f040017;
    public static final int BINSND_SE_NEWFRUIT1_B = 0x7f040018;
    public static final int BINSND_SE_SHOT_B = 0x7f040019;
    public static final int BINSND_SE_SHOWBANANA_B = 0x7f04001a;
    public static final int BINSND_SE_SHOWBOMB_B = 0x7f04001b;
    public static final int BINSND_SE_TIME_B = 0x7f04001c;
    public static final int BINSND_SE_UNLOCK_B = 0x7f04001d;
    public static final int BINSND_SE_UPDATESCORE_B = 0x7f04001e;
    /**
     * Thirty constants are declared above; since the values do not start at 0, this count cannot
     * be used to test whether one of them is in range.
     */
    public static final int _NumFile = 30;
}
