package hdpi.com.digitalcolor.group;

import android.graphics.Canvas;

import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.st.Res;

import java.io.DataInputStream;
import java.io.IOException;

import main.STA;

/**
 * Frames built from image pieces, read from the asset hdpi/NAME.bin. Each group has a box (width,
 * height), an anchor point (offsetX, offsetY) inside it, and pieces placed relative to the box's
 * top-left corner.
 */
public class SimpleGroups {
	private short[] width;
	private short[] height;
	private short[] offsetX;
	private short[] offsetY;
	/**
	 * Five values per piece: piece bin (index into Res.binPic), image, dx, dy, transform.
	 */
	private int[][] pieces;
	private int current;

	/**
	 * count is the size the caller reserves for the pieces; the group table is sized from the
	 * file.
	 */
	public SimpleGroups(String name, int count) throws IOException {
		DataInputStream dis = new DataInputStream(STA.getAm().open("hdpi/" + name + ".bin"));
		int groupCount = dis.readUnsignedShort();
		width = new short[groupCount];
		height = new short[groupCount];
		offsetX = new short[groupCount];
		offsetY = new short[groupCount];
		pieces = new int[groupCount][];
		for (int i = 0; i < groupCount; i++) {
			width[i] = dis.readShort();
			height[i] = dis.readShort();
			offsetX[i] = dis.readShort();
			offsetY[i] = dis.readShort();
			int[] p = new int[dis.readUnsignedByte() * 5];
			for (int j = 0; j < p.length; j += 5) {
				p[j] = dis.readUnsignedByte();
				p[j + 1] = dis.readUnsignedShort();
				p[j + 2] = dis.readShort();
				p[j + 3] = dis.readShort();
				p[j + 4] = dis.readUnsignedByte();
			}
			pieces[i] = p;
		}
		dis.close();
	}

	public void loadRawGroup(int index) {
		current = index;
	}

	public int getWidth() {
		return width[current];
	}

	public int getOffsetX() {
		return offsetX[current];
	}

	public int getOffsetY() {
		return offsetY[current];
	}

	/**
	 * Draws the current group with its box's top-left at x,y. rf 2 mirrors it left to right and
	 * rf 3 turns it 180 degrees, both inside the same box.
	 */
	public void draw(int x, int y, int rf) {
		Canvas canvas = GCanvas.g.canvas;
		canvas.save();
		if (rf == 2) {
			canvas.scale(-1, 1, x + width[current] / 2f, 0);
		} else if (rf == 3) {
			canvas.rotate(180, x + width[current] / 2f, y + height[current] / 2f);
		}
		int[] p = pieces[current];
		for (int j = 0; j < p.length; j += 5) {
			Functions.drawImage(Res.binPic[p[j]].loadRawTemp(p[j + 1]), x + p[j + 2], y + p[j + 3], 0, p[j + 4]);
		}
		canvas.restore();
	}
}
