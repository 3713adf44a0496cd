/*
 * Draws a blade as two layers of filled triangles between a start and an end point, once per paint
 * call for 150 calls after construction. Outline triangles reach bladeWidth out to each side of a
 * point near the tip; the inner triangles reach bladeWidth-3 and end at a point that moves each
 * frame.
 */
package mdpi.st;

import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Triangle;

public class Blade {
	private int color1 = 0x260F03;//刀的颜色值 外轮廓
	private int color2 = 0x341806;//刀的颜色值 内轮廓
	private int startX;
	private int startY;
	private int endX;
	private int endY;
	private int angle;
	private int bladeWidth;//刀的宽度
	public int countBlade;//刀存在的时间

	/**构造方法*/
	public Blade(int sx, int sy, int ex, int ey, int bladeWide, int angle) {
		this.bladeWidth = bladeWide;
		this.angle = angle;
		this.countBlade = 150;//设置刀存在的时间
		startX = sx;
		startY = sy;
		endX = ex;
		endY = ey;
	}
	/**画刀*/
	public void paint(Graphics g) {
		// countBlade drops before drawing, so 150 frames are drawn and later calls return at once.
		if(countBlade>0)
			countBlade--;
		else
			return;
		// The last argument rises by 5 per frame: 10 when countBlade is 149, 15 at 148.
		int[] pxy = Tools.getPathXY(startX, startY, endX, endY, 20, (30-(5+(countBlade-150))*5));//求出刀刃的二等分点
		int ax = pxy[0];
		int ay = pxy[1];
		int sx = startX;
		int sy = startY;
		pxy = Tools.getPathXY(sx, sy, endX, endY, 5, 4);//求出刀尖的坐标点
		int cx = pxy[0];
		int cy = pxy[1];
		int BX = 0;
		int BY = 0;
		int aX = 0;
		int aY = 0;
		int RX = 0;
		int RY = 0;
		int rX = 0;
		int rY = 0;
		pxy = Tools.getArcXY(cx, cy, bladeWidth, Triangle.get0_359Angle(angle+90));//求出angle+90角度外的点
		BX = pxy[0];
		BY = pxy[1];
		pxy = Tools.getArcXY(cx, cy, bladeWidth, Triangle.get0_359Angle(angle-90));//求出angle-90角度外的点
		aX = pxy[0];
		aY = pxy[1];
		pxy = Tools.getArcXY(cx, cy, bladeWidth-3, Triangle.get0_359Angle(angle+90));//求出angle+90角度内的点
		RX = pxy[0];
		RY = pxy[1];
		pxy = Tools.getArcXY(cx, cy, bladeWidth-3, Triangle.get0_359Angle(angle-90));//求出angle-90角度内的点
		rX = pxy[0];
		rY = pxy[1];
		// The outer color1 layer goes first so the inner color2 triangles sit on top of it.
		g.setColor(color1);
		g.fillTriangle(sx, sy, BX, BY, endX, endY);
		g.fillTriangle(sx, sy, aX, aY, endX, endY);
		g.setColor(color2);
		g.fillTriangle(sx, sy, RX, RY, ax, ay);
		g.fillTriangle(sx, sy, rX, rY, ax, ay);
	}
}
