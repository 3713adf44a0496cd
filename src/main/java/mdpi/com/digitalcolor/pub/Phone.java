/*
 * Integer code tables that the build settings pick from: device types, soft-key layouts, font
 * pixel sizes, manufacturer values with a mask to extract them, and model codes. The class holds
 * only constants; PUI selects one of each kind. Device types are laid out so that masking with
 * DEVICE_MANUFACTURER_MASK yields one of the DEVICE_MANUFACTURER_ values. Model codes are compared
 * as whole numbers and have no mask here.
 */
package mdpi.com.digitalcolor.pub;

public class Phone {

    /**
     * Three distinct selector values, 0 to 2, compared by equality.
     */
    public final static int ROTE_FLIP_CANT = 0;
    public final static int ROTE_FLIP_NOKIA = 1;
    public final static int ROTE_FLIP_MIDP2 = 2;

    /**
     * Bits 16 to 19 of each device type select the manufacturer. For example, _DEVICE_TYPE_MOTOA1
     * 0x0300A1 & 0xF0000 = 0x30000, which is DEVICE_MANUFACTURER_MOTO. _DEVICE_TYPE_LG176 gives
     * 0x50000, the LG value. The 3X and E108 entries give 0x40000, the SAMSUNG value. The lower
     * bits tell models of one manufacturer apart.
     */
    public final static int _DEVICE_TYPE_SEMidp1 = 0x021111;                                         //SE的Midp1.0的机型
    public final static int _DEVICE_TYPE_3X104 = 0x040104;
    public final static int _DEVICE_TYPE_3X110 = 0x040110;
    public final static int _DEVICE_TYPE_3XHI = 0x040120;
    public final static int _DEVICE_TYPE_E108 = 0x04E108;
    public final static int _DEVICE_TYPE_NS40v1 = 0x010401;
    public final static int _DEVICE_TYPE_NS40v2 = 0x010402;
    public final static int _DEVICE_TYPE_NS40v3 = 0x010403;
    public final static int _DEVICE_TYPE_NS60v1 = 0x010601;
    public final static int _DEVICE_TYPE_NS60v2 = 0x010602;
    public final static int _DEVICE_TYPE_NS60v3 = 0x010603;
    public final static int _DEVICE_TYPE_SEv0 = 0x020000;
    public final static int _DEVICE_TYPE_SEv7 = 0x020007;
    public final static int _DEVICE_TYPE_MOTOA1 = 0x0300A1;
    public final static int _DEVICE_TYPE_MOTOM1 = 0x0300F1;
    public final static int _DEVICE_TYPE_MOTOA3 = 0x0300A3;
    public final static int _DEVICE_TYPE_MOTOM3 = 0x0300F3;
    public final static int _DEVICE_TYPE_MOTOA4 = 0x0300A4;
    public final static int _DEVICE_TYPE_LG176 = 0x050176;  //LG系列176机型
    public final static int _DEVICE_TYPE_LG240 = 0x050240;  //LG系列240机型

    /**
     * Each soft-key layout uses a different multiple of 0x10000, so a layout can be matched with a
     * plain equality test.
     */
    public final static int _SOFT_KEY_TYPE_SE = 0x010000;      //位置在底边
    public final static int _SOFT_KEY_TYPE_MOTO1 = 0x020000;   //位置在底边
    public final static int _SOFT_KEY_TYPE_MOTO2 = 0x030000;   //位置在右边
    public final static int _SOFT_KEY_TYPE_MOTO3 = 0x070000;   //第一个在顶部，第二个在低部，第三个在右边
    public final static int _SOFT_KEY_TYPE_SHARP = 0x060000;   //位置在顶部
    public final static int _SOFT_KEY_TYPE_E108 = 0x040000;    //位置在底部
    public final static int _SOFT_KEY_TYPE_T628 = 0x050000;    //位置在底边

    /**
     * These have no public modifier, so they are visible only inside this package, where PUI uses
     * them for FontSize and LineHeight.
     */
    final static int _FONT_SIZE_SMALL = 18;
    final static int _FONT_SIZE_MEDIUM = 24;
    final static int _FONT_SIZE_LARGE = 30;
    
    
    /**
     * Use a device type ANDed with this mask to compare against the manufacturer values below.
     * Only bits 16 to 19 survive the mask: 0x021111 & 0xF0000 = 0x20000, the SE value.
     */
    public final static int DEVICE_MANUFACTURER_MASK = 0xF0000;           //手机厂商的系列的mask
    public final static int DEVICE_MANUFACTURER_NOKIA = 0x10000;
    public final static int DEVICE_MANUFACTURER_SE = 0x20000;
    public final static int DEVICE_MANUFACTURER_MOTO = 0x30000;
    public final static int DEVICE_MANUFACTURER_SAMSUNG = 0x40000;
    public final static int DEVICE_MANUFACTURER_LG = 0x50000;
    
    /**
     * Model codes: each PT_ value here is different from the others, and PUI.PhoneName picks one.
     * Don't apply DEVICE_MANUFACTURER_MASK to these, since they are not laid out for it.
     */
    public final static int PT_S5230 = 0x535230;
    public final static int PT_S5230C = 0x535293;
    public final static int PT_S5520 = 0x535520;
    public final static int PT_S700 = 0x730700;
    public final static int PT_S802 = 0x730802;
    public final static int PT_S3650 = 0x533650;        //S系列
    public final static int PT_K700C = 0x6B0763;
    public final static int PT_K790 = 0x6B0790;
    public final static int PT_K300C = 0x6B0363;
    public final static int PT_K1 = 0x6B0001;
    public final static int PT_K506 = 0x6B0506;
    public final static int PT_N6230I = 0x6E6299;
    public final static int PT_N5500 = 0x6E5500;
    public final static int PT_T628 = 0x740628;
    public final static int PT_N7610 = 0x6E7610;        //N系列
    public final static int PT_N7260 = 0x6E7260;
    public final static int PT_N7370 = 0x6E7370;
    public final static int PT_N7210 = 0x6E7210;
    public final static int PT_N73 = 0x6E0073;
    public final static int PT_N97 = 0x4E0097;
    public final static int PT_N95 = 0x6E0095;
    
    public final static int PT_N5800 = 0x4e5800;
    public final static int PT_N6101 = 0x6E6101;

    public static final int PT_V600 = 0x760600;
    public static final int PT_V8 = 0x760008;

    public static final int PT_D508 = 0x640508;
    public static final int PT_D608 = 0x640608;

    public static final int PT_L6 = 0x6C0006;
    public static final int PT_L7 = 0x6C0007;
    public static final int PT_L608 = 0x6C0608;

    public static final int PT_ZN300 = 0x7A0300;

	public static final int PT_C650 = 0x630650;
    
  //E系列
    public final static int PT_E2 = 0x650002;
    public final static int PT_E6 = 0x650006;
    public final static int PT_E62 = 0x650062;
    public final static int PT_E108 = 0x650108;
    public final static int PT_E258 = 0x650258;
    public final static int PT_E680 = 0x650680;
    public final static int PT_E398 = 0x650398;
	public final static int PT_C2 = 0x437702;
	public static final int PT_B7702C = 0x427765;
	public static final int PT_KG77 = 0x717077;
	public static final int PT_KG90N = 0x7170FE;

	public static final int PT_F488 = 0x460488;
	public static final int PT_I6320C = 0x496383;
}
