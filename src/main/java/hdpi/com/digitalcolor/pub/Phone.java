/*
 * Integer codes for platform traits shared by the UI settings. Brand codes sit in the bits picked
 * out by DEVICE_MANUFACTURER_MASK (0x000F0000), and each _DEVICE_TYPE_ code ORs a model number
 * into the low 16 bits, so masking a device type gives back its brand. For example, PUI.DeviceType
 * is _DEVICE_TYPE_NS60v3 = 0x00010603, which masks to 0x00010000, DEVICE_MANUFACTURER_NOKIA. The
 * ROTE_FLIP_ values number three ways of drawing rotated images, the PT_ values are per-handset
 * codes, and three font sizes are derived from PUI.FontSize.
 */
package hdpi.com.digitalcolor.pub;

/**
 * 手机品牌、型号及软键类型等常量
 */
public class Phone{
	// 绘制图片旋转的实现方式：0, 1, 2三种
    public static final int ROTE_FLIP_CANT  = 0;
    /**
     * The three rotation values are distinct consecutive ints starting at 0.
     */
    public static final int ROTE_FLIP_NOKIA = 1;
    public static final int ROTE_FLIP_MIDP2 = 2;
    
	//手机品牌定义
	// 手机品牌掩码
	public static final int DEVICE_MANUFACTURER_MASK = 0x000F0000;
	// 品牌NOKIA手机
	public static final int DEVICE_MANUFACTURER_NOKIA = 0x00010000;
	// 品牌SE手机
	public static final int DEVICE_MANUFACTURER_SE = 0x00020000;
	// 品牌MOTOROLA手机
	public static final int DEVICE_MANUFACTURER_MOTO = 0x00030000;
	// 品牌SAMSUNG手机
	public static final int DEVICE_MANUFACTURER_SAMSUNG = 0x00040000;
	// 品牌LG手机
	public static final int DEVICE_MANUFACTURER_LG = 0x00050000;

	//手机型号定义
	// NOKIA 手机
	public static final int _DEVICE_TYPE_NS40v1 = DEVICE_MANUFACTURER_NOKIA | 0x0401;
	/**
	 * Each Nokia series code keeps the brand bits of DEVICE_MANUFACTURER_NOKIA and adds a model
	 * number below 0x10000; _DEVICE_TYPE_NS40v2 comes to 0x00010402.
	 */
	public static final int _DEVICE_TYPE_NS40v2 = DEVICE_MANUFACTURER_NOKIA
			| 0x0402;
	public static final int _DEVICE_TYPE_NS40v3 = DEVICE_MANUFACTURER_NOKIA
			| 0x0403;
	public static final int _DEVICE_TYPE_NS60v1 = DEVICE_MANUFACTURER_NOKIA
			| 0x0601;
	public static final int _DEVICE_TYPE_NS60v2 = DEVICE_MANUFACTURER_NOKIA
			| 0x0602;
	public static final int _DEVICE_TYPE_NS60v3 = DEVICE_MANUFACTURER_NOKIA
			| 0x0603;

	/**
	 * Soft-key type codes fill the same 0x000F0000 field as the brand codes with zero low bits, so
	 * compare them only against other _SOFT_KEY_TYPE_ values, never against a masked device type.
	 */
	public static final int _SOFT_KEY_TYPE_SE = 0x00010000;
    /**
     * A zero model number leaves only the brand bits, so _DEVICE_TYPE_SEv0 equals
     * DEVICE_MANUFACTURER_SE (0x00020000) and masking it returns the same value.
     */
    public static final int _DEVICE_TYPE_SEv0 = DEVICE_MANUFACTURER_SE | 0x0000;
	public static final int _DEVICE_TYPE_SEv7 = DEVICE_MANUFACTURER_SE | 0x0007;
	/**
	 * 0x1111 stays below the mask, giving 0x00021111, which still masks back to the SE brand.
	 */
	public static final int _DEVICE_TYPE_SEMidp1 = DEVICE_MANUFACTURER_SE | 0x1111;
	// MOTOROLA 手机
	public static final int _DEVICE_TYPE_MOTOA1 = DEVICE_MANUFACTURER_MOTO
			| 0x00A1;
	/**
	 * Motorola models OR their number into 0x00030000; _DEVICE_TYPE_MOTOA3 comes to 0x000300A3.
	 */
	public static final int _DEVICE_TYPE_MOTOA3 = DEVICE_MANUFACTURER_MOTO
			| 0x00A3;
	public static final int _DEVICE_TYPE_MOTOA4 = DEVICE_MANUFACTURER_MOTO
			| 0x00A4;
	public static final int _DEVICE_TYPE_MOTOM1 = DEVICE_MANUFACTURER_MOTO
			| 0x00F1;
	public static final int _DEVICE_TYPE_MOTOM3 = DEVICE_MANUFACTURER_MOTO
			| 0x00F3;

	public static final int _SOFT_KEY_TYPE_E108 = 0x00040000;

	/**
	 * These four are written as literals rather than ORed with a brand constant; each has 4 in the
	 * brand field, so masking 0x0004E108 gives 0x00040000, DEVICE_MANUFACTURER_SAMSUNG.
	 */
	public static final int _DEVICE_TYPE_E108 = 0x0004E108;
	public static final int _DEVICE_TYPE_3X104 = 0x00040104;
	public static final int _DEVICE_TYPE_3X110 = 0x00040110;
	public static final int _DEVICE_TYPE_3XHI = 0x00040120;

	/**
	 * Soft-key codes 2, 3 and 7 in the same field; 7 matches none of the brand constants above.
	 */
	public static final int _SOFT_KEY_TYPE_MOTO1 = 0x00020000;
	public static final int _SOFT_KEY_TYPE_MOTO2 = 0x00030000;
	public static final int _SOFT_KEY_TYPE_MOTO3 = 0x00070000;

	/**
	 * Literal LG codes: 0x00050176 masks to 0x00050000, DEVICE_MANUFACTURER_LG.
	 */
	public static final int _DEVICE_TYPE_LG176 = 0x00050176;

	public static final int _DEVICE_TYPE_LG240 = 0x00050240;
	public static final int _SOFT_KEY_TYPE_T628 = 0x00050000;

	public static final int _SOFT_KEY_TYPE_SHARP = 0x00060000;
	//-----------------------------------
	// 具体机型编码
	public static final int PT_N5800			= 0x4E5800;
	/**
	 * Handset codes are plain values below 0x1000000 and are not built from the brand constants,
	 * so masking them is not a brand lookup; PUI.PhoneName holds PT_N5800.
	 */
	public static final int PT_N5500			= 0x6E5500;
	public static final int PT_N6101			= 0x6E6101;
	public static final int PT_N6230I			= 0x6E6299;
	public static final int PT_L6				= 0x6C0006;
	public static final int PT_L608				= 0x6C0608;
	public static final int PT_L7				= 0x6C0007;
	public static final int PT_N7210			= 0x6E7210;
	public static final int PT_N7260			= 0x6E7260;
	public static final int PT_N7370			= 0x6E7370;
	public static final int PT_N97				= 0x4E0097;
	public static final int PT_N73				= 0x6E0073;
	public static final int PT_N95				= 0x6E0095;
	public static final int PT_E6				= 0x650006;
	public static final int PT_E2				= 0x650002;
	public static final int PT_E62				= 0x650062;
	public static final int PT_E108				= 0x650108;
	public static final int PT_E258				= 0x650258;
	public static final int PT_E680				= 0x650680;
	public static final int PT_E398				= 0x650398;
	public static final int PT_F488				= 0x460488;
	public static final int PT_N7610			= 0x6E7610;
	
	public static final int PT_V600				= 0x760600;
	
	public static final int PT_I6320C			= 0x496383;	
	public static final int PT_S3650			= 0x533650;
	public static final int PT_S5230C			= 0x535293;
	public static final int PT_S5230			= 0x535230;
	public static final int PT_S5520			= 0x535520;
	public static final int PT_D508				= 0x640508;
	public static final int PT_S700				= 0x730700;
	public static final int PT_C2				= 0x437702;
	public static final int PT_C650				= 0x630650;
	public static final int PT_S802				= 0x730802;
	public static final int PT_D608       		= 0x640608;
	public static final int PT_B7702C           = 0x427765;

	public static final int PT_K1				= 0x6B0001;
	public static final int PT_K300C			= 0x6B0363;
	public static final int PT_K506				= 0x6B0506;
	public static final int PT_K700C			= 0x6B0763;
	public static final int PT_K790				= 0x6B0790;
	
	public static final int PT_KG77				= 0x717077;
	public static final int PT_KG90N			= 0x7170FE;
	public static final int PT_T628				= 0x740628;
	public static final int PT_V8				= 0x760008;
	public static final int PT_ZN300			= 0x7A0300;
	//==========================================

	static final int _FONT_SIZE_LARGE  = PUI.FontSize + 12;
	/**
	 * With PUI.FontSize at 18, the sizes come to 30, 24 and 18; they have package access, so only
	 * classes in this package read them.
	 */
	static final int _FONT_SIZE_MEDIUM = PUI.FontSize + 6;
	static final int _FONT_SIZE_SMALL  = PUI.FontSize;

}
