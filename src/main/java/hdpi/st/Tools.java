package hdpi.st;

import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Triangle;

/**计算工具*/
public class Tools {
	
	/**计算arc弧线圆弧上当前的位置
	 * @param baseX 基点X
	 * @param baseY 基点Y
	 * @param R 半径
	 * @param curDegrees 当前角度
	 * @return int数组,每2位为一个坐标
	 */
	public static int[] getArcXY(int baseX, int baseY, int R, int curDegrees){
		int[] xy = new int[2];
		if(R <= 0){
			xy[0] = baseX;
			xy[1] = baseY;
		}else{
			xy[0] = Triangle.cos(curDegrees) * R / 1024 + baseX;
			xy[1] = baseY - Triangle.sin(curDegrees) * R / 1024;
		}
		return xy;
	}
	
	/**
	 * 计算 MOVETO 移动路径上、当前第 curFrame 帧的xy值
	 * @param startX 路径起点X
	 * @param startY 路径起点Y
	 * @param endX 路径终点X
	 * @param endY 路径终点Y
	 * @param MaxFrame 移动动画最大帧数 
	 * @param curFrame 当前第几帧 
	 * @return 返回当前第 curFrame 帧xy值
	 */
	public static int[] getPathXY(int startX,int startY,int endX ,int endY, int MaxFrame,int curFrame){
		int[] r = new int[2]; 
		if (curFrame < 1) {
			r[0] = startX;
			r[1] = startY;
		} else if (curFrame > MaxFrame) {
			r[0] = endX;
			r[1] = endY;
		} else {
			r[0] = startX + (endX-startX) * curFrame / MaxFrame ;
			r[1] = startY + (endY-startY) * curFrame / MaxFrame ;
		}
		return r;
	}
	
	/**
	 * 将Image图像转换成二进制数组
	 * 前两位为图片的宽高
	 * @param img
	 * @return
	 */
	public static byte[] covertImageToByteArray(Image img){
		int w = img.getWidth();
		int h = img.getHeight();
		int[] rgb = new int[w*h];
		img.getRGB(rgb, 0, w, 0, 0, w, h);
		/*处理掉透明为0的值*/
		for (int i = 0; i < rgb.length; i++) {
			if((rgb[i] >> 24 & 0xff) == 0){
				rgb[i] = 0xff00ff;
			}
		}
		byte[] byteRGB = new byte[rgb.length * 3 + 2];
		byteRGB[0] = (byte)w;
		byteRGB[1] = (byte)h;
		for (int i = 0; i < rgb.length; i++) {
			for (int j = 0; j < 3; j++) {
				byteRGB[i * 3 + 2 + j] = (byte)((rgb[i] >> (j * 8) & 0xFF));
			}
		}
		return byteRGB;
	}
	
	/**
	 * 将二进制数组转换成Image
	 * 本方法依赖covertImageToByteArray
	 * 前两位为图片的宽高
	 * @param byteRGB
	 * @return
	 */
	public static Image covertByteArrayToImage(byte[] byteRGB){
		int[] rgb = new int[(byteRGB.length - 2) / 3];
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = (byteRGB[i*3 + 2]       & 0xff) |
					 (byteRGB[i*3 + 2 + 1] << 8 & 0xff00) |
					 (byteRGB[i*3 + 2 + 2] << 16& 0xff0000) |
					 0xFF000000;
			//处理掉透明为0的颜色值
			if((rgb[i] & 0xffffff) == 0xff00ff){
				rgb[i] = 0;
			}
		}
		Image img = Image.createRGBImage(rgb, byteRGB[0] & 0xff, byteRGB[1] & 0xff,true);
		return img;
	}
	
}
