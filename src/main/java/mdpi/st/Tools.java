/*
 * Provides geometry and pixel helpers: points on a circle from Triangle's fixed-point trig, and
 * positions interpolated across animation frames. It also converts an Image to and from a compact
 * byte layout, where fully transparent pixels are written as magenta and magenta is read back as
 * transparent.
 */
package mdpi.st;

import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Triangle;

public class Tools {

	/**
	 * 根据(ox,oy)圆心坐标，按照角度angle和到圆心距离r，求出圆上的点坐标，坐标原点在图像左上角
	 * 
	 * @param ox
	 * @param oy
	 * @param r
	 * @param angle
	 * @return
	 */
	public static int[] getArcXY(int ox, int oy, int r, int angle) {
		int[] xy = new int[2];
		if (r <= 0) {
			xy[0] = ox;
			xy[1] = oy;
		} else {
			// Dividing by 1024 undoes the fixed-point scale of Triangle's results; y is subtracted
			// because screen y grows downward.
			xy[0] = r * Triangle.cos(angle) / 1024 + ox;
			xy[1] = oy - r * Triangle.sin(angle) / 1024;
		}
		return xy;
	}

	/**
	 * 根据起始点坐标和终点坐标及当前帧来计算绝对坐标
	 * 
	 * @param startX
	 * @param startY
	 * @param endX
	 * @param endY
	 * @param MaxFrame 最大帧数(总帧数)
	 * @param curFrame 当前是第几帧
	 * @return
	 */
	public static int[] getPathXY(int startX, int startY, int endX, int endY,
			int MaxFrame, int curFrame) {
		int[] r = new int[2];
		if (curFrame < 1) {
			r[0] = startX;
			r[1] = startY;
		} else {
			if (curFrame > MaxFrame) {
				r[0] = endX;
				r[1] = endY;

			} else {
				// Integer interpolation, e.g. start 0, end 100, MaxFrame 4, curFrame 1 gives 25.
				r[0] = (endX - startX) * curFrame / MaxFrame + startX;
				r[1] = (endY - startY) * curFrame / MaxFrame + startY;

			}
		}
		return r;
	}

	/**
	 * 把Image转换成byte数组(第一个字节代表宽度，第二个字节代表高度) 每个3个字数节代表一个像素(依次为B,G,R)
	 * 
	 * @param img
	 * @return
	 */
	public static byte[] covertImageToByteArray(Image img) {

		int w = img.getWidth();
		int h = img.getHeight();
		int[] rgb = new int[w * h];
		img.getRGB(rgb, 0, w, 0, 0, w, h);
		for (int i = 0; i < rgb.length; i++) {
			int A = (rgb[i] >> 24) & 0x0ff;
			if (A == 0) {
				rgb[i] = 0x0ff00ff;
			}

		}
		byte[] result = new byte[w * h * 3 + 2];
		// Each size takes one byte, so only 0 to 255 round-trip.
		result[0] = (byte) w;
		result[1] = (byte) h;
		int start = 2;
		for (int i = 0; i < rgb.length; i++) {
			for (int j = 0; j < 3; j++) {
				// j=0 writes blue from the low byte, then green, then red; alpha is dropped.
				result[i * 3 + start + j] = (byte) ((rgb[i] >> (j * 8)) & 0xff);
			}
		}
		return result;
	}

	/**
	 * 把byte数组转换成Image(第一个字节代表宽度，第二个字节代表高度) 每个3个字数节代表一个像素(依次为B,G,R)
	 * 
	 * @param array
	 * @return
	 */
	public static Image covertByteArrayToImage(byte[] array) {
		byte[] result = array;
		int[] rgb = new int[(result.length - 2) / 3];
		int start = 2;
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = ((result[i * 3 + start] & 0xff))
					| ((result[i * 3 + start + 1] & 0xff) << 8)
					| ((result[i * 3 + start + 2] & 0xff) << 16) | 0xff000000;
			// Any magenta pixel, marker or genuine, becomes fully transparent.
			if ((rgb[i] & 0x00ffffff) == 0x00ff00ff) {

				rgb[i] = 0x0000;
			}
		}
		// Masking reads the size bytes as unsigned 0 to 255.
		return Image.createRGBImage(rgb, result[0] & 0xff, result[1] & 0xff, true);

	}
}
