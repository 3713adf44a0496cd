/*
 * Build-time settings for one target: device and model codes taken from Phone, font and line
 * sizes, soft-key layout, feature switches and a 480x320 canvas size. All are static final
 * constants, so Java inlines them into the classes that read them, and a change needs those
 * classes to be recompiled too.
 */
package mdpi.com.digitalcolor.pub;

public interface PUI {
	public final static int MidpVersion = 20;//MIDP版本

	public final static int ClcdVersion = 10;//各种游戏共同库的版本

	/**
	 * PhoneName and DeviceType are separate codes; DeviceType masked with
	 * Phone.DEVICE_MANUFACTURER_MASK gives 0x010603 & 0xF0000 = 0x10000, the NOKIA value.
	 */
	public static final int PhoneName = Phone.PT_N5800;

	public static final int DeviceType = Phone._DEVICE_TYPE_NS60v3;//手机型号

	/**
	 * Both sizes come from Phone's package-private font constants: FontSize is 18 and LineHeight
	 * is 24.
	 */
	public static final int FontSize = Phone._FONT_SIZE_SMALL;             //应该获取真正字体的大小

	public static final int LineHeight = Phone._FONT_SIZE_MEDIUM;

	public static final int SoftKeyType = Phone._SOFT_KEY_TYPE_SE;

	public static final int SoundFormat = 3;               //音频格式
	
	public static final boolean HELP_NO_RECT = false;                            //控制说明不绘制矩形框

	public static final boolean VISIT_WAP_PAUSE = false;                         //上网前是否暂停	

	public static final boolean SWAP_SOFT_KEY = false;                           //转换左右软件按键

	public static final boolean COMMAND_BTN = false;                             //命令按钮放在底部的，有些在顶部
	
	public static final boolean ENABLE_VISIT_WAP = true;

	public static final boolean SHOW_PAUSE = true;
	
	public static final boolean  USE_BLUETOOTH = true; 

	public static final boolean TOUCH_SCREEN = true;

	public static final boolean SERVICE_REPAINTS = true;	 // 是否必须使用serviceRepaints()重绘
	
	public static final boolean RELOOP = true;	//重入mailet

	/**
	 * Canvas width and height in pixels, landscape: 480 wide by 320 tall.
	 */
	public static final int cw = 480;
	public static final int ch = 320;
	
}
