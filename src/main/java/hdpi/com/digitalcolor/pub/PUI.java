package hdpi.com.digitalcolor.pub;

/**
 * PUI包含了图形界面定制的一些参数
 * PUI contains some parameters of the graphical interface customization
 */
public interface PUI {
	// 是否使用触摸屏设备
	// Whether to use a touch screen device
	public static final boolean TOUCH_SCREEN = true;

	// 画布显示宽度
	public static final int cw =800;

	// 画布显示高度
	public static final int ch =480;

	// 是否交换左右软键
	public static final boolean SWAP_SOFT_KEY = false;

	// 软键类型
	public static final int SoftKeyType = Phone.DEVICE_MANUFACTURER_NOKIA;

	// 是否拥有命令按钮
	public static final boolean COMMAND_BTN = false;

	// 行高
	public static final int LineHeight = 24;

	/**
	 * Every field here is a compile-time constant that gets inlined into its readers, so a change
	 * only takes effect after those classes are rebuilt.
	 */
	public static final boolean SERVICE_REPAINTS = true;

	// 字体大小
	// Font size
	public static final int FontSize = 18;

	// 帮助信息是否显示背景框
	// true 显示　false 不显示
	// Whether the help display the background box
	// true Display the false Do not display
	public static final boolean HELP_NO_RECT = false;

	// 是否显示暂停
	// Whether to show pause
	public static final boolean SHOW_PAUSE = true;

	// 声音格式索引
	// Sound format index
	public static final int SoundFormat = 3;

	/**
	 * FontSize above also sets Phone's font sizes: with 18, small is 18, medium 24 and large 30.
	 */
	public static final boolean RELOOP = true;

	// 是否允许访问WAP
	// 允许请按true 不允许请按false
	public static final boolean ENABLE_VISIT_WAP = true;

	// 访问WAP时是否暂停
	// 暂停请按true 不暂停请按false
	public static final boolean VISIT_WAP_PAUSE = false;

	// 蓝牙支持,是否使用蓝牙
	// 使用请按true 不使用请按false
	// Bluetooth support, whether to use Bluetooth
	public static final boolean USE_BLUETOOTH = true;

	// 手机名称 以一串数字表示
	public static final int PhoneName = Phone.PT_N5800;

	// 定义midp版本号
	public static final int MidpVersion = 20;

	// 定义clcd版本号
	public static final int ClcdVersion = 10;

	// 定义当前handset的类型
	public static final int DeviceType = Phone._DEVICE_TYPE_NS60v3;
}
