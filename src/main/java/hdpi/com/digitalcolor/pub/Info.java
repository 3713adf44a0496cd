/*
 * Runs one modal message box as shared static state that paint drives once per frame. Each setInfo
 * overload picks a box kind (plain text that closes on a timer or a tap, yes/no confirm, option
 * list, number picker, or text under an image), wraps the text into the shared Text object, sets
 * contentH, and sets opening so paint grows the box over several frames. clearInfo sets closing,
 * so paint shrinks the box and then clears isShown. Callers poll isShown, isKeyYes, getSelOption
 * and getCurNum; a box opened with an id other than -1 reports a yes answer through IInfo.keyOK
 * instead. setMultiInfo queues texts that paintMultiInfo opens one after another as each box
 * closes.
 */
package hdpi.com.digitalcolor.pub;

import MS.TJ.FRUIT.MM.R;

import hdpi.com.digitalcolor.bin.Bin;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.st.GSPlay;
import hdpi.st.GameMain;
import hdpi.st.Res;

public class Info {

	/**
	 * Passed to every Text.drawText call; Init sets it to null.
	 */
	private static ScrollBar bar;// 滚动条
	/**
	 * Added to the wrap width in every split; at zero it leaves the width unchanged.
	 */
	private static final int StrollBarW = 0;// 滚动条宽度

	private static IInfo iInfo;
	private static Image imgItem;
	private static boolean usePicFont;// 使用字库图片
	private static int lineMargin;// 行与行间距离
	private static String lineSplitStr;// 换行字符
	private static String colorSplitStr;// 换色字符
	private static boolean usePalette;// 使用调色板
	private static boolean keepStructure;// 保持结构
	private static int colorConfirm;// 确定选项色
	private static int colorOption;// 选项色
	private static int colorSelOption;// 选中选项色
	private static int alpha;// 透明度
	private static int colorTextBox;// 对话框背景色
	private static Image img;// 对话框背景图
	
	public static final byte TYPE_INFO = 0;// 提示类型定义
	public static final byte TYPE_CONFIRM = 1;
	public static final byte TYPE_OPTION = 2;
	public static final byte TYPE_CHOOSE_NUMBER = 3;
	public static final byte TYPE_INFO_WITHIMAGE = 4;

	/**
	 * Each frame the height grows or shrinks by (_maxH - hStart) / 5, so with _maxH 300 it moves
	 * 40 px per frame.
	 */
	private static final int hStart = 100;
	private static final int COLOR_NORMAL = 0x4f80;
	private static int w, h;// 提示框宽高
	private static int borderW = 20;// 文本左、右边距
	private static int borderH = 30;// 文本上、下边距
	/**
	 * At -1 the caller polls isKeyYes; any other value makes a confirmed box call iInfo.keyOK when
	 * it finishes closing, and isKeyYes then returns false.
	 */
	public static int id = -1;
	private static int index;// 提示顺序
	/**
	 * countMax -1 keeps a plain box open until it is tapped; otherwise count goes up once per
	 * fully open frame, and the box closes when count reaches countMax.
	 */
	private static int countMax, count;// 显示次数
	/**
	 * isBoxOK is true only once the opening animation has finished, and it gates all content
	 * drawing and input handling in paint.
	 */
	private static boolean opening, closing, isBoxOK;// 提示开闭及内容判断
	private static int maxW = 800, maxH = 480;// 对话框最大宽度、高度
	/**
	 * When false, paint fits the box height to contentH plus both borders, with a minimum of two
	 * text lines.
	 */
	private static boolean isForced = false;
	private static boolean isShown;// 提示显示
	private static byte type;// 提示类型
	private static boolean keyYes, keyNo;// 按键:确定、返回
	/**
	 * Index into strOption for option boxes; confirm boxes set it to -1 when they close.
	 */
	private static int iSel;// 选项:确定、返回、自定义选项
	private static String strYes, strNo;// 确定、返回文本
	private static String[] strOption = null;// 自定义选项文本
	private static int key;
	private static Image imgButton;
	private static int arrowCount;
	private static Text text = new Text();
	private static int minNum, maxNum, curNum;// 最小值、最大值、当前值
	/**
	 * Pixel height of the content, set by each setInfo and used by paint to size and centre the
	 * box.
	 */
	private static int contentH;
	private static int keyDelay;
	private static boolean hasTitle;

	/**
	 * Loads the shared "comman" bin if it is not loaded yet, takes entry 10 as the arrow image and
	 * applies the default styles. A load exception is swallowed, so imgButton stays null and
	 * drawButton draws nothing.
	 */
	public static void Init(IInfo iInfo) {
		Info.iInfo = iInfo;

		// 初始化文本
		Image imgBox = null;
		Image imgButton = null;
		try {
			if (Res.binComman == null) {
				Res.binComman = Bin.getBin("comman", 11);
			}
			imgButton = Res.binComman.loadRawTemp(10);
		} catch (Exception e) {
		}
		setUsePicFont(false);// 文本不使用字库图片
		setLineMargin(2);// 设置行距
		setSplitSign("|", "\\", true, false);// 设置换行换色字符
		setColor(COLOR_NORMAL, 0x000000, 0x0000ff, 0xff0000);// 设置文本色
		setTextBoxMaxWH(800, 480, false);// 最大宽度、高度
		setTextBoxStyle(imgBox, 0xffffff, 95, 20, 20);
		setScrollBar(null);// 设置滚动条
		setBottonImage(imgButton);// 设置按键箭头图片
	}

	// 示范函数
	public static void Example() {
		String str[] = { "000", "111", "222" };
		// Runs only while no box is up: it first handles a yes answer for the demo box that key
		// opened, then opens a new demo box for the pressed key code.
		if (!Info.isShown()) {// 信息框未显示时
			// 按键处理
			if (Info.isKeyYes()) {

				Info.clearKey();

				if (key == 50) {// 退出游戏
					GCanvas.Quit();
				} else if (key == 60) {// 选择选项
					setInfo("你选择了：" + str[Info.getSelOption()], 15);
				} else if (key == 59) {// 输入数量
					setInfo("数量：" + Info.getCurNum(), 15);
				}

			}

			// 按键触发显示
			switch (GCanvas.iKeyPress) {
			case 50:
				key = 50;
				setInfo("是否退出游戏？", "是", "否");
				break;
			case 57:
				key = 57;
				setMultiInfo(str, 20);
				break;
			case 59:
				key = 59;
				setInfo("数量", 0, 100);
				break;
			case 60:
				key = 60;
				setInfo("以下选项：", str);
				break;
			case 61:
				key = 61;
				setInfo("提示信息。按5返回", -1);
				break;
			default:
				break;
			}
		}
	}

	// 示范函数
	public static void ExampleUseID() {
		String str[] = { "000", "111", "222" };
		// Passes ids here, so answers arrive through iInfo.keyOK and not through isKeyYes.
		if (!Info.isShown()) {// 信息框未显示时

			// 按键触发显示
			switch (GCanvas.iKeyPress) {
			case 50:
				setInfo(0, "是否返回主菜单？", "是", "否");
				break;
			case 57:
				setMultiInfo(3, str, 20);
				break;
			case 59:
				setInfo(2, "数量", 0, 100);
				break;
			case 60:
				setInfo(1, "以下选项：", str);
				break;
			case 61:
				setInfo("提示信息。按5返回", -1);
				break;
			default:
				break;
			}
		}
	}

	public static int getID() {
		return id;
	}

	/**
	 * When not -1, iInfo.endMultiInfo is called after the last queued text has been shown.
	 */
	private static int multiId = -1;

	public static int getMultiID() {
		return multiId;
	}

	// 文字样式设置函数
	/*** 设置是否使用字库图片* */
	public static void setUsePicFont(boolean _usePicFont) {
		usePicFont = _usePicFont;
	}

	/** 设置行与行间距离* */
	public static void setLineMargin(int _lineMargin) {
		lineMargin = _lineMargin;
	}

	/**
	 * 设置分割字符* @param _color 换色标识（必须设定）* @param _line
	 * 换行标识（必须设定）* @param _usePalette 使用调色板* @param _keepStructure
	 * 保持结构
	 */
	public static void setSplitSign(String _color, String _line, boolean _usePalette, boolean _keepStructure) {
		colorSplitStr = _color;
		lineSplitStr = _line;
		usePalette = _usePalette;
		keepStructure = _keepStructure;
	}

	/**
	 * 设置颜色* @param _colorNormal// 一般颜色* @param _colorConfirm// 确定选项颜色*
	 * @param _colorOption// 选项文本颜色* @param _colorSelOption// 选中选项文本颜色
	 */
	public static void setColor(int _colorNormal, int _colorConfirm, int _colorOption, int _colorSelOption) {
		text.setColor(_colorNormal);
		colorConfirm = _colorConfirm;
		colorOption = _colorOption;
		colorSelOption = _colorSelOption;
	}

	public static void setColor(int color) {
		text.setColor(color);
	}

	/** 设置滚动条* */
	public static void setScrollBar(ScrollBar _bar) {
		bar = _bar;
	}

	// 对话框样式设置函数
	/** 设置对话框最大宽和高** */
	public static void setTextBoxMaxWH(int _maxW, int _maxH, boolean _isForced) {
		// Both limits are capped at the 800x480 screen used throughout paint.
		maxW = Math.min(800, _maxW);
		maxH = Math.min(480, _maxH);
		isForced = _isForced;
	}

	/**
	 * 设置对话框样式*
	 * 
	 * @param _img
	 *            背景图片*
	 * @param _colorTextBox
	 *            背景颜色*
	 * @param _alpha
	 *            透明度*
	 * @param _borderW
	 *            文本的左、右边距*
	 * @param _borderH
	 *            文本的上、下边距
	 */
	public static void setTextBoxStyle(Image _img, int _colorTextBox, int _alpha, int _borderW, int _borderH) {
		img = _img;
		colorTextBox = _colorTextBox;
		alpha = _alpha;
	}

	/** 设置按键图片** */
	public static void setBottonImage(Image img) {
		imgButton = img;
	}

	// 属性
	/** 当前是否打开提示* */
	public static boolean isShown() {
		// Also true between queued boxes, so callers wait for the whole multi-text sequence.
		return isShown || bMulti;
	}

	/** 获取选中选项ID号* */
	public static int getSelOption() {
		return iSel;
	}

	/** 是否确定键* */
	public static boolean isKeyYes() {
		if (id != -1)
			return false;
		return keyYes;
	}

	/** 是否返回键* */
	public static boolean isKeyNo() {
		return keyNo;
	}

	/** 清除按键* */
	public static void clearKey() {
		// The flags stay set until this is called, so a caller must clear them after reading or it
		// will handle the answer again.
		keyYes = false;
		keyNo = false;

	}
	
	/**
	 * Frame counter for the arrow animation in drawButton.
	 */
	private static int buttonFrame;

	// 绘图函数
	/** 绘制信息框* */
	public static void paint(Graphics g) {

		// While any box or queue is active, the whole screen is dimmed and earlier touch areas are
		// removed.
		if (isShown()) {
			Functions.fillRect(0, 0, 800, 480, 0, 50);
			GCanvas.ClearBtnAre();
		}
		// With no single box open, the multi queue gets a chance to open its next text.
		if (!isShown) {
			paintMultiInfo();
			return;
		}
		/** 提示状态：开提示* */
		int _maxW = maxW;
		int _maxH = maxH;
		// Example: contentH 120 with borderH 30 gives 180; with a 24 px line the minimum is
		// 24*2+60 = 108, so the height stays 180.
		if (!isForced) {
			if (_maxH > contentH + borderH * 2)
				_maxH = contentH + borderH * 2;// 高度初始化
			if (_maxH < text.lineHeight(usePicFont, lineMargin) * 2 + borderH * 2)
				_maxH = text.lineHeight(usePicFont, lineMargin) * 2 + borderH * 2;// 高度初始化

		}
		// Width grows by a fifth of _maxW per frame (160 px when _maxW is 800). The box counts as
		// ready only when the height passes _maxH.
		if (opening == true) {// 开状态
			isBoxOK = false;
			w += _maxW / 5;
			if (w > _maxW)
				w = _maxW;// 逐渐展开宽度
			h += (_maxH - hStart) / 5;
			if (h > _maxH) {
				h = _maxH;// 逐渐展开高度
				isBoxOK = true;
				opening = false;// 结束开状态
			}
		} else if (closing == true) {// 关状态
			// Shrinks at the same rates until the box reaches twice the size of
			// GameMain.imgBoxCon, or the height drops below 100; then it hides the box and clears
			// all touch areas.
			isBoxOK = false;
			w -= _maxW / 5;
			if (w < GameMain.imgBoxCon.getWidth() * 2)
				w = GameMain.imgBoxCon.getWidth() * 2;// 逐渐缩小宽度
			h -= (_maxH - hStart) / 5;
			if (h < 100 || w < GameMain.imgBoxCon.getWidth() * 2 || h < GameMain.imgBoxCon.getHeight() * 2) {
				h = GameMain.imgBoxCon.getHeight() * 2;
				w = GameMain.imgBoxCon.getWidth() * 2;// 逐渐缩小高度
				closing = false;
				isShown = false; // 结束关状态
				// The key is cleared before keyOK so the handler starts with no pending key flags.
				if (id != -1 && keyYes) {
					clearKey();
					iInfo.keyOK();
				}
				GCanvas.ClearBtn();
			}
		}

		// Centres the box on the 800x480 screen.
		int tipX = (800 - w) / 2;// 文本框位置初始化
		int tipY = (480 - h) / 2;
		GameMain.drawBox(g, tipX, tipY, w, h, 0); // 内容框
		if (isBoxOK == true) { // 绘内容
			int txtY = tipY + borderH;// 内容文本初始化
			// Content shorter than the box is centred vertically on the screen and not placed
			// under the top border.
			if (contentH + borderH * 2 < _maxH)
				txtY = (480 - contentH) / 2;
			switch (type) {
			case 0: // 普通提示
				text.drawText(400, txtY, 17, usePicFont, lineMargin, true, true, 2, bar);
				// A tap-to-close box has one touch area covering the whole box, code 55. It closes
				// on a touch release only after isDownAfterShowTip has been set.
				if (countMax == -1) {
					drawButton(g, w + tipX - borderW, h + tipY - borderH, 40);
					GCanvas.AddBtnAndRemoveOld(55, tipX, tipY, w, h);
					if (isDownAfterShowTip && GCanvas.actionUp) {
						clearInfo();
						GSPlay.count1 = 100;
						isDownAfterShowTip = false;
					}
				} else {
					count++;
					if (count >= countMax)
						clearInfo();
				}
				break;
			case 1: // 确认选项，可选择“是”和“否”
			{
				// Single-line text, or any text in GSPlay.mode 6, is centred at x 400; other text
				// is left-aligned at the inner edge of the box.
				text.drawText(text.getLines() == 1 || GSPlay.mode == 6 ? 400 : borderW
						+ tipX, txtY, text.getLines() == 1 || GSPlay.mode == 6 ? 17
						: 20, usePicFont, lineMargin, true, true, 2, bar);
				g.setColor(colorConfirm);
				int x1, x2; // 选项位置初始化
				x1 = borderW + tipX + 5;
				x2 = tipX + _maxW - borderW - 5;
				Text.drawDCStr(g, strYes, x1, tipY + _maxH - borderH - 1 + 0, 36, colorConfirm,
						0xffffff); // 是选项
				Text.drawDCStr(g, strNo, x2, tipY + _maxH - borderH - 1 + 0, 40, colorConfirm,
						0xffffff); // 否选项
				// The left half of the box sends -6 (yes) and the right half sends -7 (no), so a
				// tap anywhere on it answers.
				GCanvas.AddBtnAndRemoveOld(-6, tipX, tipY, w / 2 - 1, h);
				GCanvas.AddBtnAndRemoveOld(-7, w / 2 + tipX + 1, tipY, w / 2 - 1, h);
				switch (GCanvas.iKeyPress) {
				case -6:
				case -5:
				case 55:
				case 103:
					keyYes = true;
					clearInfo();
					iSel = -1;
					break;
				case -7:
					keyNo = true;
					clearInfo();
					iSel = -1;
					break;
				}
			}
				break;
			case 2: // 选择菜单，可选择
			{
				int y = txtY;// 选项位置初始化
				if (hasTitle) {
					text.drawText(text.getLines() == 1 ? 400 : borderW + tipX, y, text.getLines() == 1 ? 17
							: 20, usePicFont, lineMargin, true, true, 2, bar);
					// Title height plus a 5 px gap, the same amount setInfo adds to contentH.
					y += text.getLines() * text.lineHeight(usePicFont, lineMargin) + 5;
				}

				int txt_width;
				int h_space = 10;
				// Centres each option's touch area on its text line; a 25 px line gives (25-13)/2
				// = 6.
				int v_space = (text.lineHeight(usePicFont, lineMargin) - 13) / 2;
				for (int i = 0; i < strOption.length; i++) {
					g.setColor(i == iSel ? colorSelOption : colorOption);
					Text.drawString(strOption[i], 400, y + 0, 17);

					txt_width = GCanvas.font.stringWidth(strOption[i]);
					// 选项按钮编号从1000起
					GCanvas.AddBtnAndRemoveOld(1000 + i, 400 - txt_width / 2 - h_space, y + v_space,
							txt_width + h_space * 2, text.lineHeight(usePicFont, lineMargin));

					y += text.lineHeight(usePicFont, lineMargin);// 逐行绘选项
				}
				// The first tap on an option selects it and a second tap on the same option
				// confirms. Example: iSel 0, tap 1002 sets iSel 2, and tapping 1002 again sets
				// keyYes.
				if (GCanvas.iKeyPress >= 1000
						&& GCanvas.iKeyPress < strOption.length + 1000) {
					if (iSel != GCanvas.iKeyPress - 1000)
						iSel = GCanvas.iKeyPress - 1000;
					else {
						keyYes = true;
						clearInfo();
					}
				}
				switch (GCanvas.iKeyPress) {
				case -7:
					keyNo = true;
					clearInfo();
					break;
				case -5:
				case 55:
				case 103:
					keyYes = true;
					clearInfo();
					break;
				// Moving down or up wraps around. With 3 options, down from iSel 2 goes to 0 and
				// up from 0 goes to 2.
				case -2:
				case 58:
					iSel++;
					if (iSel > strOption.length - 1)
						iSel = 0;
					break;
				case -1:
				case 52:
					iSel--;
					if (iSel < 0)
						iSel = strOption.length - 1;
					break;
				}
			}
				break;
			case 3: // 输入带数字的标识
			{
				int y = txtY;// 数字位置初始化
				if (hasTitle) {
					text.drawText(text.getLines() == 1 ? 400 : borderW + tipX, y, text.getLines() == 1 ? 17
							: 20, usePicFont, lineMargin, true, true, 2, bar);
					y += text.getLines() * text.lineHeight(usePicFont, lineMargin) + 5;
				}
				g.setColor(0xff00ff);// 数字初始化
				int numImageH = text.lineHeight(usePicFont, lineMargin);
				Text.drawString("" + curNum, 400, y + 0, 17);

				// The left and right halves become decrement (54) and increment (56) touch areas
				// only while the value can still move that way.
				if (curNum > minNum)
					GCanvas.AddBtnAndRemoveOld(54, 400 - w / 2, y, w / 2 - 1, numImageH);
				if (curNum < maxNum)
					GCanvas.AddBtnAndRemoveOld(56, 401, y, w / 2 - 1, numImageH);

				arrowCount = ++arrowCount % 4;

				g.setColor(colorConfirm);// 选项初始化
				int x1, x2;
				x1 = borderW + tipX;
				x2 = tipX + _maxW - borderW;
				Text.drawString("确认", x1, tipY + _maxH - borderH - 1 + 0, 36);// 确定选项
				Text.drawString("返回", x2, tipY + _maxH - borderH - 1 + 0, 40);// 否选项

				GCanvas.AddBtnAndRemoveOld(-5, x1, tipY + _maxH - borderH - 1 + 0
						- text.lineHeight(usePicFont, lineMargin), text.lineHeight(usePicFont, lineMargin) * 2, text
						.lineHeight(usePicFont, lineMargin)); // 确认键
				GCanvas.AddBtnAndRemoveOld(-7, x2 - text.lineHeight(usePicFont, lineMargin) * 2, tipY
						+ _maxH - borderH - 1 + 0 - text.lineHeight(usePicFont, lineMargin), text
						.lineHeight(usePicFont, lineMargin)
						* 2, text.lineHeight(usePicFont, lineMargin)); // 否取消
				int key;
				if (GCanvas.iKeyUp != 268435455) {
					keyDelay = 0;
				}
				// After more than 5 repeats the held key is read every frame, so the number keeps
				// stepping; otherwise it moves once per press.
				if (GCanvas.iKeyRepeat > 5)
					key = GCanvas.iKeyDown;
				else
					key = GCanvas.iKeyPress;

				switch (key) {
				case -3:
				case 54:
					if (curNum > minNum)
						curNum--;
					break;
				case -4:
				case 56:
					if (curNum < maxNum)
						curNum++;
					break;
				case -6:
				case -5:
				case 55:
				case 103:
					keyYes = true;
					clearInfo();
					break;
				case -7:
					clearInfo();
					break;
				}
			}
				break;
			case 4:// 普通提示(图片)
				// The image goes above the text and pushes it down by its height. A tap-to-close
				// image box closes on key 55 or -5 or on any touch down or move.
				int tmpHeight = 0;// 内容位置初始化
				if (imgItem != null) {
					g.drawImage(imgItem, 400, txtY, 17);
					tmpHeight = imgItem.getHeight();
				}
				txtY += tmpHeight;

				text.drawText(400, txtY, 17, usePicFont, lineMargin, true, true, 2, bar);

				if (countMax == -1) {
					drawButton(g, w + tipX - borderW, h + tipY - borderH - 20, 40);
					GCanvas.AddBtnAndRemoveOld(55, tipX, tipY, w, h);
					if (GCanvas.iKeyPress == 55 || GCanvas.iKeyPress == -5
							|| GCanvas.actionDown || GCanvas.actionMove) {
						clearInfo();
						GSPlay.count1 = 100;
						System.out.println("响应TP按键");
					}
				} else {
					count++;
					if (count >= countMax)
						clearInfo();
				}
				break;
			}
		}
	}

	// 函数
	/**
	 * 设置显示信息
	 * 
	 * @param _id
	 *            标识
	 * @param max
	 *            最大显示次数，－1为按键存在
	 */
	public static void setInfo(int _id, String str, int max) {
		// Opens a plain box with an id. The text area is maxW minus both side borders wide, and
		// its height is rounded down to whole lines: with maxH 480, borderH 30 and a 25 px line,
		// 420/25 = 16 lines, which is 400 px.
		Text.useHalfColor = true;
		Sound.playShortSound(R.raw.se_cut0);
		type = TYPE_INFO; // 类型："普通"
		id = _id;
		index++;
		count = 0;
		countMax = max; // 次数="max"
		opening = true;
		closing = false; // ="开状态"
		isBoxOK = false;
		isShown = true; // ="显示";
		splitByRect(str, maxW - borderW * 2 + StrollBarW, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)
				* text.lineHeight(usePicFont, lineMargin)); // 切分内容
		// Reserves one extra line, and for tap-to-close boxes also the height of the arrow image.
		contentH = (text.getLines() + 1) * text.lineHeight(usePicFont, lineMargin);
		if (max == -1)
			if (imgButton != null)
				contentH += imgButton.getHeight();
		// Each box starts opening from a 100 px height.
		h = 100;
		// Drops the previous screen's touch areas so they no longer fire under the box.
		GCanvas.ClearBtn();
	}

	/**
	 * 设置显示信息
	 * 
	 * @param max
	 *            最大显示次数，－1为按键存在
	 */
	public static void setInfo(String str, int max) {
		Text.useHalfColor = true;
		Sound.playShortSound(R.raw.se_cut0);
		type = TYPE_INFO; // 类型："普通"
		id = -1;
		index++;
		count = 0;
		countMax = max; // 次数="max"
		opening = true;
		closing = false; // ="开状态"
		isBoxOK = false;
		isShown = true; // ="显示";
		splitByRect(str, maxW - borderW * 2 + StrollBarW, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)
				* text.lineHeight(usePicFont, lineMargin)); // 切分内容
		// Unlike the id form, this adds no extra line and no arrow height.
		contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin);
		h = 100;
		GCanvas.ClearBtn();
	}

	/**
	 * 设置显示信息
	 * 
	 * @param max
	 *            最大显示次数，－1为按键存在
	 */
	public static void setInfo(Image img, String str, int max) {
		imgItem = img;
		Text.useHalfColor = true;
		Sound.playShortSound(R.raw.se_cut0);
		type = TYPE_INFO_WITHIMAGE; // 类型："普通(图片)"
		id = -1;
		index++;
		count = 0;
		countMax = max; // 次数="max"
		opening = true;
		closing = false; // ="开状态"
		isBoxOK = false;
		isShown = true; // ="显示";
		splitByRect(str, maxW - borderW * 2 + StrollBarW, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)
				* text.lineHeight(usePicFont, lineMargin)); // 切分内容

		// With no image, the content is only the text lines.
		if (imgItem != null) {
			contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin) + imgItem.getHeight();
		} else
			contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin);

		h = 100;
		GCanvas.ClearBtn();
	}

	/**
	 * 设置是否对话框
	 * 
	 * @param str
	 *            字符串
	 * @param yes
	 *            是
	 * @param no
	 *            否
	 */
	public static void setInfo(String str, String yes, String no) {
		// Turns half colour off, delegates with id -1, then plays the sound, which the id form
		// does not play.
		Text.useHalfColor = false;
		setInfo(-1, str, yes, no);
		Sound.playShortSound(R.raw.se_cut0);
	}

	/**
	 * 设置是否对话框
	 * 
	 * @param str
	 *            字符串
	 * @param yes
	 *            是
	 * @param no
	 *            否
	 */
	public static void setInfo(int _id, String str, String yes, String no) {
		type = TYPE_CONFIRM; // 类型："是否"
		id = _id;
		index++;
		opening = true;
		closing = false; // ="开状态"
		isBoxOK = false;
		isShown = true; // ="显示";
		strYes = yes;
		strNo = no; // 赋 是、否 的文本
		splitByRect(str, maxW - borderW * 2 + StrollBarW, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)
				* text.lineHeight(usePicFont, lineMargin)); // 切分内容
		// Two extra lines leave room for the yes/no row at the bottom.
		contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin) + text.lineHeight(usePicFont, lineMargin) * 2;
		h = 100;
		GCanvas.ClearBtn();
	}

	/** 设置自定义数组对话框* */
	public static void setInfo(String str, String[] option) {
		setInfo(-1, str, option);
	}

	/** 设置自定义数组对话框* */
	public static void setInfo(int _id, String str, String[] option) {
		type = TYPE_OPTION;
		id = _id;
		index++;
		// Starts with the first option highlighted.
		iSel = 0;
		opening = true;
		closing = false; // ="开状态"
		isBoxOK = false;
		isShown = true; // ="显示";
		contentH = 0;
		hasTitle = false;
		// The title is optional: for null or empty text hasTitle stays false, so paint draws only
		// the options.
		if (str != null && !str.equals("")) {
			hasTitle = true;
			splitByRect(str, maxW - borderW * 2 + StrollBarW, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)
					* text.lineHeight(usePicFont, lineMargin));
			contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin) + 5;
		}
		strOption = option;
		// Adds one line per option; option must not be null.
		contentH += option.length * text.lineHeight(usePicFont, lineMargin);
		h = 100;
		GCanvas.ClearBtn();
	}

	/** 设置数字对话框* */
	public static void setInfo(String str, int min, int max) {
		// h is reset here because the id form does not reset it.
		h = 100;
		setInfo(-1, str, min, max);
	}

	/** 设置数字对话框* */
	public static void setInfo(int _id, String str, int min, int max) {
		type = TYPE_CHOOSE_NUMBER;
		id = _id; // 标识
		index++;
		opening = true;
		closing = false; // = "开状态"
		isBoxOK = false;
		isShown = true; // = "显示";
		contentH = 0;
		hasTitle = false;
		if (str != null && !str.equals("")) {
			hasTitle = true;
			splitByRect(str, maxW - borderW * 2 + StrollBarW, (maxH - borderH * 2) / text.lineHeight(usePicFont, lineMargin)
					* text.lineHeight(usePicFont, lineMargin));
			contentH = text.getLines() * text.lineHeight(usePicFont, lineMargin) + 5;
		}
		// Adds the number line, a 5 px gap and two lines for the confirm/back row.
		contentH += text.lineHeight(usePicFont, lineMargin) + 5 + text.lineHeight(usePicFont, lineMargin) * 2;
		minNum = min;
		maxNum = max;
		curNum = minNum; // 赋最小值
		GCanvas.ClearBtn();
	}

	/** 获取当前数字对话框的值* */
	public static int getCurNum() {
		return curNum;
	}

	/** 清除提示内容* */
	public static void clearInfo() {
		// Only starts the closing animation; isShown stays true until paint has finished shrinking
		// the box. It also resets usePicFont to false.
		index--;
		count = 0;
		closing = true;
		isBoxOK = false;
		usePicFont = false;
		GSPlay.clearTouchEvent();
	}

	/** 绘制对话框* */
	public static void drawTipBox(Graphics g, Image img, int color, int alpha, int x, int y, int w, int h) {
		// With no image it draws a white fill with a blue outline. With an image, the left half of
		// the image is the corner tile and the right half the edge tile, and drawing happens only
		// when the box is larger than two tiles in both directions.
		if (img == null) {
			g.setColor(0xffffff);
			g.fillRect(x, y, w - 1, h - 1); // 实心
			g.setColor(0x0000ff);
			g.drawRect(x, y, w - 1, h - 1); // 边框
		} else {
			// Example: a 40 px wide image gives 20 px tiles, so a 200 px wide box gets 10 top and
			// 10 bottom edge tiles, with the corners drawn over them afterwards.
			int width = img.getWidth() / 2;
			if (w > width * 2 && h > width * 2) {
				// Alpha 100 fills the box opaque; any other value goes through Functions.fillRect
				// with that alpha.
				if (alpha == 100) {
					g.setColor(color);
					g.fillRect(x, y, w, h);
				} else {
					Functions.fillRect(x, y, w, h, color, alpha);
				}
				int i;
				for (i = 0; i < w / width; i++) { // 循环绘边框
					Functions.drawPartImage(img, x + i * width, y, width, 0, width, width, 20); // 上边
					Functions.drawPartImage(img, x + i * width, y + h - width, width, 0, width, width, 0, 3); // 下边
				}
				for (i = 0; i < h / width; i++) {
					Functions.drawPartImage(img, x, y + i * width, width, 0, width, width, 0, 6); // 左边
					Functions.drawPartImage(img, x + w - width, y + i * width, width, 0, width, width, 0, 7); // 右边
				}
				Functions.drawPartImage(img, x, y, 0, 0, width, width, 20); // 左上角
				Functions.drawPartImage(img, x + w - width, y, 0, 0, width, width, 0, 5); // 右上角
				Functions.drawPartImage(img, x + w - width, y + h - width, 0, 0, width, width, 0, 3); // 右下角
				Functions.drawPartImage(img, x, y + h - width, 0, 0, width, width, 0, 6); // 左下角
			}
		}
	}

	/** 绘制按键箭头标识* */
	private static void drawButton(Graphics g, int x, int y, int anchor) {
		if (imgButton != null) {
			int w = imgButton.getWidth() / 2, h = imgButton.getHeight();
			// In the first 12 frames of every 36, an extra frame from bin entries 6 to 8 is drawn
			// left of the arrow, changing every 2 frames. Example: buttonFrame 5 gives (5%6)/2 =
			// 2, so entry 8.
			if ((buttonFrame % 36) < 12) {
				Res.binComman.loadRawTemp(6 + ((buttonFrame % 6) / 2));
				g.drawImage(Res.binComman.imgImageTemp, x - imgButton.getWidth(), y, 3);
			}
			g.drawImage(imgButton, x, y, 24);
			buttonFrame++;
			// Resets the counter before it can overflow.
			if (buttonFrame >= (Integer.MAX_VALUE - 1))
				buttonFrame = 0;
		}
	}

	// 内容切分函数
	/** 按宽度切分内容* */
	private static void splitByRect(String str, int w, int h) {
		// Loads str into the shared Text and wraps it to w by h using the configured line and
		// colour separators.
		text.setText(str);
		text.splitByRect(w, h, lineSplitStr, colorSplitStr, usePalette, keepStructure);
	}

	private static boolean bMulti = false;
	private static String[] InfoStrs = null;
	private static int InfoStrsCount = 0;
	private static int MultiMax = 0;
	private static Image[] imgItems;
	private static boolean isMulInfoImage;

	/**
	 * Shows t[0] at once and leaves InfoStrsCount at 1; paintMultiInfo opens each later entry once
	 * the current box has closed. t must hold at least one entry.
	 */
	public static void setMultiInfo(String[] t, int max) {
		isMulInfoImage = false;
		h = 100;
		multiId = -1;
		InfoStrs = t;
		bMulti = true;
		InfoStrsCount = 0;
		MultiMax = max;
		setInfo(InfoStrs[InfoStrsCount], max);
		InfoStrsCount++;
		Sound.playShortSound(R.raw.se_cut0);
	}

	/**
	 * The image array is stored after the first box opens. Texts beyond the image count are shown
	 * with a null image.
	 */
	public static void setMultiInfo(Image[] imgItem, String[] t, int max) {
		isMulInfoImage = true;
		h = 100;
		multiId = -1;
		InfoStrs = t;
		bMulti = true;
		InfoStrsCount = 0;
		MultiMax = max;
		setInfo(imgItem[InfoStrsCount], InfoStrs[InfoStrsCount], max);
		InfoStrsCount++;
		Sound.playShortSound(R.raw.se_cut0);
		imgItems = imgItem;
	}

	/**
	 * Plays no sound, and it sets multiId so iInfo.endMultiInfo fires after the last text.
	 */
	public static void setMultiInfo(int _id, String[] t, int max) {
		isMulInfoImage = false;
		h = 100;
		multiId = _id;
		InfoStrs = t;
		bMulti = true;
		InfoStrsCount = 0;
		MultiMax = max;
		setInfo(InfoStrs[InfoStrsCount], max);
		InfoStrsCount++;
	}

	/**
	 * Called from paint only while no single box is shown: it opens the next queued text or, past
	 * the last one, empties the queue and notifies the listener if an id was given.
	 */
	private static void paintMultiInfo() {

		if (bMulti) {
			if (InfoStrsCount < InfoStrs.length) {
				if (isMulInfoImage) {
					if (InfoStrsCount < imgItems.length)
						setInfo(imgItems[InfoStrsCount], InfoStrs[InfoStrsCount], MultiMax);
					else
						setInfo(null, InfoStrs[InfoStrsCount], MultiMax);
				} else {

					setInfo(InfoStrs[InfoStrsCount], MultiMax);
				}
				InfoStrsCount++;
				// The image array is released once the last text has been opened.
				if (InfoStrsCount >= InfoStrs.length) {
					imgItems = null;
				}

			} else {
				InfoStrs = null;
				InfoStrsCount = 0;
				bMulti = false;
				if (multiId != -1) {
					iInfo.endMultiInfo();
					Debug.print("endMultiInfo");
				}
			}
		}
	}

	public final static int STEP[] = { 0, 1, 2, 1 };

	/**
	 * Once set, a touch release closes a tap-to-close plain box, sets GSPlay.count1 to 100 and
	 * resets this flag.
	 */
	public static boolean isDownAfterShowTip = false;

}
