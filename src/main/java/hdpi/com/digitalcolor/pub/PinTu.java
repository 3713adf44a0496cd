/*
 * Draws numbered rectangles cut from one shared image. Each frame packs its source x in the low 16
 * bits and its y in the high 16 bits of axis, and its width and height the same way in wh. Either
 * loader fills these arrays, draw shifts the target point by the anchor bits and hands the
 * rectangle to Functions.drawPartImage, and close drops the references.
 */
package hdpi.com.digitalcolor.pub;

import hdpi.com.digitalcolor.functions.Functions;

import java.io.DataInputStream;

public class PinTu {
	private Image image;
	private int[] axis;
	private int[] wh;
	private int count;
	public PinTu(Image img) {
		image = img;
	}

	/**
	 * count comes from Axis alone, so WH must be at least as long as Axis.
	 */
	public void loadData(int[] Axis, int[] WH) {
		this.axis = Axis;
		this.wh = WH;
		if(this.axis != null)
			count = this.axis.length;
	}

	/**
	 * Stream layout: an unsigned short count, then four unsigned shorts per frame (x, y, w, h). A
	 * read failure is only logged; entries after the failing read keep their zero default.
	 */
	public void loadData(DataInputStream dis) {
		try {
			count = dis.readUnsignedShort();
			axis = new int[count];
			wh = new int[count];
			for(int i = 0; i < count; i ++) {
				axis[i] = dis.readUnsignedShort();
				axis[i] |= dis.readUnsignedShort() << 16;
				wh[i] = dis.readUnsignedShort();
				wh[i] |= dis.readUnsignedShort() << 16;
			}
			Debug.print("loading PinTu data end.", (byte) 1);
		} catch(Exception err) {
			Debug.print("loading PinTu data error : " + err.getMessage(), (byte) 3);
		}
	}

	/**
	 * Indices outside 0..count-1 draw nothing. Example: w=40, h=30, flag 8|0x20 at (100,100) draws
	 * from (60,70).
	 */
	public void draw(int index, int x, int y, int flag, int rf) {
		if(index < 0 || index >= count) {
			return;
		}
		// 20 = 左上角对齐，无需偏移
		if(flag != 20) {
			int w = wh[index] & 0xFFFF;
			int h = wh[index] >> 16;
			// 右对齐
			if((flag & 8) == 8) {
				x -= w;
			}
			// 底边对齐
			if((flag & 0x20) == 32) {
				y -= h;
			}
			// 水平居中
			if((flag & 1) == 1) {
				x -= w >> 1;
			}
			// 垂直居中
			if((flag & 2) == 2) {
				y -= h >> 1;
			}
		}
		Functions.drawPartImage(image,
				x, y,
				axis[index] & 0xFFFF, axis[index] >> 16,
				wh[index] & 0xFFFF, wh[index] >> 16,
				0, rf);
	}
	
	public void close() {
		image = null;
		axis = null;
		wh = null;
		System.gc();
	}
}
