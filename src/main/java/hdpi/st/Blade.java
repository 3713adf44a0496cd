/*
 * Draws a slash across silk, animated over 150 paint calls. Each call fills two triangles in the
 * silk color, running from the start point through two side points to the end point, then two
 * darker triangles running to a point taken along the path. The side points lie bladeWidth pixels
 * from a path point, perpendicular to angle, and the darker ones lie 3 pixels closer in.
 * countBlade drops by one on each paint, and drawing stops at zero.
 */
package hdpi.st;

import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Triangle;

public class Blade {
	private int color1 = 0x260F03;// 丝绸
	private int color2 = 0x341806;// 刀痕
	private int bladeWidth;
	private int angle;
	public int countBlade;
	private int startX;// 刀0锋起点xy
	private int startY;
	private int endX;// 刀0锋终点xy
	private int endY;

	public Blade(int startX, int startY, int endX,
			int endY, int bladeWide, int angle) {
		// 刀0锋宽度
		this.bladeWidth = bladeWide;
		// 刀0锋角度
		this.angle = angle;
		// 刀0锋运动的进度
		this.countBlade = 150;
		// 刀0锋运动的起点
		this.startX = startX;
		this.startY = startY;
		// 刀0锋终点
		this.endX = endX;
		this.endY = endY;
	}

	public void paint(Graphics graphics) {
		if (countBlade > 0) {
			countBlade--;
			// 求在弧线上的终点xy坐标
			int k[] = Tools.getPathXY(startX, startY, endX, endY, 20,
					30 - (countBlade + 5 - 150) * 5);
			int endXX = k[0];
			int endYY = k[1];
			// 求在弧线上的整条线
			int z2[] = Tools.getPathXY(startX, startY, endX, endY, 5, 4);
			int midPointX = z2[0];
			int midPointY = z2[1];
			// 求两边坐标点
			int j_right[] = Tools.getArcXY(midPointX, midPointY, bladeWidth,
					Triangle.get0_359Angle(angle + 90));// 90度在右侧
			int k_left[] = Tools.getArcXY(midPointX, midPointY, bladeWidth,
					Triangle.get0_359Angle(angle - 90));// -90度在左侧
			// 求刀痕两边坐标点
			int blade_j[] = Tools.getArcXY(midPointX, midPointY, bladeWidth - 3,
					Triangle.get0_359Angle(angle + 90));// 90度在右侧
			int blade_k[] = Tools.getArcXY(midPointX, midPointY, bladeWidth - 3,
					Triangle.get0_359Angle(angle - 90));// -90度在左侧

			// 画左右丝绸上部
			graphics.setColor(color1);
			graphics.fillTriangle(startX, startY, j_right[0], j_right[1], endX,
					endY);
			graphics.fillTriangle(startX, startY, k_left[0], k_left[1], endX,
					endY);
			// 画刀痕
			graphics.setColor(color2);
			graphics.fillTriangle(startX, startY, blade_j[0], blade_j[1],
					endXX, endYY);
			graphics.fillTriangle(startX, startY, blade_k[0], blade_k[1],
					endXX, endYY);
		}
	}
}
