/*
 * Draws a fading blade trail as a chain of filled polygons. Add appends a segment from the shared
 * end point to a new point and then advances that point. Draw runs once per frame: it draws each
 * listed segment joined to the one before it, shrinks it, and drops it once its width is used up.
 * All state is static, and Clear empties the list without resetting endX and endY.
 */
package hdpi.st;

import android.graphics.Paint;
import android.graphics.Path;

import hdpi.com.digitalcolor.pub.Graphics;

import java.util.Vector;

public class Knife {

	/**
	 * Start of the next segment; the first segment after Clear starts at the last point added.
	 */
	public static int endX,endY;

	public static Vector Knifes = new Vector();

	public static Paint paint = new Paint();

	public final static int LineWidth = 32;

	public static Knife lastKnife = null;

	public int sx = 0;
	public int sy = 0;
	public int ex = 0;
	public int ey = 0;

	private float lean = 0;
	private float leano = 0;

	private boolean horizontal = false;

	private boolean vertical = false; 
	
	private int width = LineWidth;

	private boolean canRemove = false;

	private Path path = new Path();

	/**
	 * Start-edge corners written by drawPath; the next segment reads them to close the gap between
	 * the two polygons.
	 */
	public float ssx = 0.0f;
	public float ssy = 0.0f;
	public float eex = 0.0f;
	public float eey = 0.0f;
	
	public static void Add(int _endX, int _endY) {
		// Width grows by 4 while the previous segment is still at least 20 wide, else restarts at
		// 20; with the cap of 32, a steady stream gives 20, 24, 28, 32.
		Knife k = new Knife(endX,endY,_endX, _endY,(lastKnife != null && lastKnife.width >= 20 ? lastKnife.width + 4 : 20));
		Knifes.add(k);
		endX = _endX;
		endY = _endY;
		lastKnife = k;
	}
	
	public static void Clear() {
		Knifes.clear();
		lastKnife = null;
	}
	
	public static void Draw(Graphics g) {
		if (Knifes.size() > 0) {
			Knife kf = null;
			for (int i=0;i<Knifes.size() && i < Knifes.size();i++) {
				Knife key = (Knife)(Knifes.get(i));
				if (key != null) {
					key.draw(g, kf);
					if (key.canRemove) {
						key.dispose();
						Knifes.remove(i);
						// Step back so the element shifted into slot i is not skipped; kf still
						// becomes the removed segment.
						i--;
					}
					kf = key;
				}
			}
		}
	}
	
	private Knife(int _startX,int _startY,int _finishX,int _finishY,int w) {
		sx = _startX;
		sy = _startY;
		ex = _finishX;
		ey = _finishY;
		if ((ex - sx) == 0) {
			vertical = true;
		} else if ((ey - sy) == 0) {
			horizontal = true;
		} else {
			// Segment slope and perpendicular slope: from (0,0) to (10,5) they are 0.5 and -2.
			leano = (float)(ey - sy) / (ex - sx);
			lean = -1/leano;
		}
		width = w;
		if (width > LineWidth) {
			width = LineWidth;
		}
	}
	
	public void dispose() {
		path = null;
	}

	public void draw(Graphics g,Knife kf) {
		drawPath(g,kf,width,GameMain.bladeColor[GameMain.bladeType][0]);
		drawPath(g,kf,width / 2,GameMain.bladeColor[GameMain.bladeType][1]);
		drawPath(g,kf,width / 4,GameMain.bladeColor[GameMain.bladeType][2]);
		// A width of 32 is drawn at 32, 26, 20 and 8, then drops to -8 and is marked for removal.
		if (width >= 24) {
			width -= 6;
		} else if (width >= 16) {
			width -= 12;
		} else {
			width -= 16;
		}
		if (width <=0) {
			canRemove = true;
		}
	}

	private void drawPath(Graphics g,Knife kf,int w,int color) {
		if (w > 0) {
			float x,y,x1,y1,temp;
			int s_width = w / 2;
			int e_width = w;
			path = new Path();
			if (horizontal) {
				ssx = sx;
				ssy = sy - s_width;
				eex = sx;
				eey = sy + s_width;
				path.moveTo(sx, (sy + s_width));
				path.lineTo(ex,(ey + s_width));
				// The tip point sits e_width past the end, on the side the segment travels toward.
				path.lineTo(ex + (ex > sx ? 1 : -1) * e_width,ey);
				path.lineTo(ex,(ey - s_width));
				path.lineTo(sx, (sy - s_width));
				if (kf != null) {
					path.lineTo(kf.ssx,kf.ssy);
					path.lineTo(kf.eex,kf.eey);
				}
				path.close();
			} else if (vertical) {
				ssx = sx + s_width;
				ssy = sy;
				eex = sx - s_width;
				eey = sy;
				path.moveTo(sx - s_width,sy);
				path.lineTo(ex - s_width,ey);
				path.lineTo(ex,ey + (ey > sy ? 1 : -1) * e_width);
				path.lineTo(ex + s_width,ey);
				path.lineTo(sx + s_width, sy);
				if (kf != null) {
					path.lineTo(kf.ssx,kf.ssy);
					path.lineTo(kf.eex,kf.eey);
				}
				path.close();
			} else {
				// x and y split s_width along the perpendicular: lean -2 and s_width 5 give x of
				// about 2.24 and y of about 4.47.
				temp = (float)Math.sqrt(lean * lean + 1);
				x = s_width / temp;
				y = Math.abs(lean * x);
				
				temp = (float)Math.sqrt(leano * leano + 1);
				x1 = e_width / temp;
				y1 = Math.abs(leano * x1);
				if (y1 > w) {
					y1 = w;
				}

				if (lean > 0) {
					ssx = sx - x;
					ssy = sy - y;
					eex = sx + x;
					eey = sy + y;
					path.moveTo(sx + x,sy + y);
					path.lineTo(ex + x,ey + y);
					if (ex > sx) {
						path.lineTo(ex + x1,ey - y1);
					} else {
						path.lineTo(ex - x1,ey + y1);
					}
					path.lineTo(ex - x,ey - y);
					path.lineTo(sx - x, sy - y);
					if (kf != null) {
						path.lineTo(kf.ssx,kf.ssy);
						path.lineTo(kf.eex,kf.eey);
					}
					path.close();
				} else {
					ssx = sx + x;
					ssy = sy - y;
					eex = sx - x;
					eey = sy + y;
					path.moveTo(sx - x,sy + y);
					path.lineTo(ex - x,ey + y);
					if (ex > sx) {
						path.lineTo(ex + x1,ey + y1);
					} else {
						path.lineTo(ex - x1,ey - y1);
					}
					path.lineTo(ex + x,ey - y);
					path.lineTo(sx + x,sy - y);
					if (kf != null) {
						path.lineTo(kf.ssx,kf.ssy);
						path.lineTo(kf.eex,kf.eey);
					}
					path.close();
				}
			}
			// Adds an opaque alpha byte to a 24-bit RGB color.
			paint.setColor(0xff000000 + color);
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			g.canvas.drawPath(path, paint);
		}
	}
	
}
