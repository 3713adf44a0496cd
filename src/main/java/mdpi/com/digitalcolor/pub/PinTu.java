/*
 * Draws rectangular pieces cut from one shared image. A table of source positions and sizes, one
 * entry per index, comes either from arrays or from a binary stream. draw looks up an entry,
 * shifts the target point to suit the anchor flags, and copies that part of the image with
 * Functions.drawPartImage. close drops the image and the tables.
 */
package mdpi.com.digitalcolor.pub;

import java.io.DataInputStream;

import mdpi.com.digitalcolor.functions.Functions;

/**
 * 可任意拼凑片的类
 */
public class PinTu {
	private Image image;
	/**
	 * Each entry packs two 16-bit values into one int, the low half first: x=10, y=3 is stored as
	 * 10 + (3<<16).
	 */
	private int[] axis;//x+y<<16
	private int[] sizes;//w+h<<16
	private int count;

	public PinTu(Image img) {
		image = img;
	}

	//加载函数当中使用
	public void loadData(int[] axis, int[] sizes) {
		this.axis = axis;
		this.sizes = sizes;
		// count follows the axis array's length, so the two arrays must be the same length. A null
		// axis leaves count as it was.
		if (axis != null) {
			this.count = axis.length;
		}
	}

	public void loadData(DataInputStream data) {
		try {
			// Stream layout: an unsigned 16-bit entry count, then four unsigned shorts per entry,
			// read in the order x, y, w, h.
			count = data.readUnsignedShort();
			axis = new int[count];
			sizes = new int[count];
			for (int i = 0; i < count; ++i) {
				axis[i] = data.readUnsignedShort() + (data.readUnsignedShort() << 16);
				sizes[i] = data.readUnsignedShort() + (data.readUnsignedShort() << 16);
			}
			Debug.print("loading PinTu data end.", (byte) 1);
		} catch (Exception err) {
			Debug.print("loading PinTu data error : " + err.getMessage(), (byte) 3);
		}
	}

	// p: 锚点 (TOP_LEFT=20, RIGHT=8, BOTTOM=32, HCENTER=1, VCENTER=2)
	public void draw(int index, int x, int y, int p, int trans) {
		if (index >= 0 && index < count) {
			// Anchor 20 (TOP_LEFT) sets none of the bits 8, 32, 1 or 2, so skipping the adjustment
			// gives the same result.
			if (p != 20) {
				int w = sizes[index] & 0xFFFF, h = sizes[index] >> 16;
				if ((p & 8) == 8) {
					x -= w;
				}
				// Worked example: p = 8|32 with w=20, h=10 at (100,50) draws from (80,40).
				// HCENTER|VCENTER instead gives (90,45). Indexes outside 0..count-1 draw nothing.
				if ((p & 0x20) == 32) {
					y -= h;
				}
				if ((p & 1) == 1) {
					x -= w >> 1;
				}
				if ((p & 2) == 2) {
					y -= h >> 1;
				}
			}
			Functions.drawPartImage(image, x, y, axis[index] & 0xFFFF, axis[index] >> 16, sizes[index] & 0xFFFF, sizes[index] >> 16, 0, trans);
		}
	}

	public void close() {
		image = null;
		axis = null;
		sizes = null;
		System.gc();
	}
}
