package hdpi.com.digitalcolor.pub;

/**
 * 滚动条接口
 */
public interface ScrollBar{
	/**
	 * 绘制滚动条
	 * @param x 绘制的坐标
	 * @param y 绘制的坐标
	 */
	public void drawScroll(int x, int y, int a, int b, int hasd, int offset, int total);
	
	/**
	 * 画滚动条的头部
	 * @param x Head绘制的坐标
	 * @param y Head绘制的坐标
	 */
	public void drawScrollHead(int x, int y);

	/**
	 * 画滚动条的尾部
	 * @param x Tail绘制的坐标
	 * @param y Tail绘制的坐标
	 */
	public void drawScrollTail(int x, int y);

	/**
	 * 画滚动条中的滑块
	 * @param x 滑块绘制坐标
	 * @param y 滑块绘制坐标
	 */
	public void drawScrollBlock(int x, int y, int a, int b);
	
	/**
	 * 画滚动条的背景
	 * @param x 背景区绘制坐标
	 * @param y 背景区绘制坐标
	 * @param a 背景区的大小
	 * @param b 背景区的大小
	 */
	public void drawScrollBG(int x, int y, int a, int b);
	
	
}
