package hdpi.com.digitalcolor.pub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps an Android Canvas and one shared Paint. Color, style, text align and anti-alias set by one
 * call carry over into later calls.
 */
public class Graphics
{
	/**
	 * Anchor flags are single bits to be combined with |. The text methods never test BASELINE, so
	 * without TOP or VCENTER y is the baseline.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;
	public static final int SOLID = 0;
	public static final int DOTTED = 1;
	private static BitmapDrawable drawable = null;
	public Canvas canvas;
	public Paint paint;
	/**
	 * Number of canvas saves pushed by setClip and not yet restored.
	 */
	public int count;
	public boolean needSave = false;

	public Graphics(Canvas c)
	{
		this.canvas = c;
		paint = new Paint();
		paint.setColor(0);
		paint.setTextSize(24);
		paint.setTextAlign(Align.LEFT);
	};

	public Canvas getCanvas()
	{
		return this.canvas;
	}

	public void setCanvas(Canvas c)
	{

		this.canvas = c;
	}

	public void setColor(int red, int green, int blue)
	{
		// Alpha is forced opaque. Each component must be 0..255, or the sum carries into the next
		// channel.
		paint.setColor(0xFF000000 + (red << 16) + (green << 8) + (blue << 0));
	}

	public void setColor(int RGB)
	{
		// RGB is 0xRRGGBB, so 0xFF0000 becomes 0xFFFF0000. Set alpha bits would be added into the
		// forced alpha.
		paint.setColor(0xFF000000 + RGB);
	}

	public int getColor()
	{
		return paint.getColor();
	}

	public void clipRect(int x, int y, int w, int h)
	{
		setClip(x, y, w, h);
	}

	/**
	 * Pushes a save that count does not track. Undo it with restoreOne before the next setClip, or
	 * setClip's restores pop the wrong levels.
	 */
	public void setClipOne(int x, int y, int width, int height)
	{
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	public void restoreOne()
	{
		canvas.restore();
	}

	/**
	 * Replaces the clip rather than intersecting it. Every earlier setClip save is restored first,
	 * so the new rectangle applies to the state before those clips.
	 */
	public void setClip(int x, int y, int width, int height)
	{
		while (count > 0)
		{
			canvas.restore();
			count--;
		}
		canvas.save();
		count++;
		canvas.clipRect(x, y, x + width, y + height);
	}

	public void save(int i)
	{
		canvas.save(i);
	}

	public void save()
	{
		canvas.save();
	}

	public void restore()
	{
		canvas.restore();
	}

	public void setFont(Font font)
	{
		// Only the font height is used, as the text size in pixels.
		paint.setTextSize(font.getHeight());
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		paint.setStyle(Style.STROKE);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void fillRect(int x, int y, int w, int h)
	{

		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h)
	{
		paint.setStyle(Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void fillArc(int x, int y, int w, int h, int start_angle, int angle)
	{
		paint.setStyle(Style.FILL);
		// The angle is negated because Canvas sweeps clockwise, whereas here a positive angle
		// sweeps counter-clockwise.
		canvas.drawArc(new RectF(x, y, x + w, y + h), start_angle, -angle, true,
				paint);
	}

	public void drawArc(int x, int y, int w, int h, int start_angle, int angle)
	{
		paint.setStyle(Style.STROKE);
		canvas.drawArc(new RectF(x, y, x + w, y + h), start_angle, -angle,
				false, paint);
	}

	public void drawChar(char c, int x, int y, int anchor)
	{
		paint.setStyle(Style.FILL);
		// Text size stands in for line height. At size 24, TOP moves the baseline down 24, VCENTER
		// 12, and both together 36.
		int h = (int) paint.getTextSize();

		if ((anchor & TOP) == TOP)
		{
			y += h;
		}
		if ((anchor & VCENTER) == VCENTER)
		{
			y += h / 2;
		}
		// With no horizontal flag, the alignment left on the shared paint by the previous call is
		// kept.
		if ((anchor & LEFT) == LEFT)
		{
			paint.setTextAlign(Align.LEFT);
		}
		if ((anchor & HCENTER) == HCENTER)
		{
			paint.setTextAlign(Align.CENTER);
		}
		if ((anchor & RIGHT) == RIGHT)
		{
			paint.setTextAlign(Align.RIGHT);
		}
		char[] ca = new char[] { c };
		canvas.drawText(ca, 0, 1, x, y, paint);
	}

	public void drawChars(char[] c, int index, int count, int x, int y,
			int anchor)
	{
		paint.setStyle(Style.FILL);
		int h = (int) paint.getTextSize();

		if ((anchor & TOP) == TOP)
		{
			y += h;
		}
		if ((anchor & VCENTER) == VCENTER)
		{
			y += h / 2;
		}
		if ((anchor & LEFT) == LEFT)
		{
			paint.setTextAlign(Align.LEFT);
		}
		if ((anchor & HCENTER) == HCENTER)
		{
			paint.setTextAlign(Align.CENTER);
		}
		if ((anchor & RIGHT) == RIGHT)
		{
			paint.setTextAlign(Align.RIGHT);
		}
		canvas.drawText(c, index, count, x, y, paint);
	}

	public void drawString(String txt, int x, int y, int anchor)
	{
		paint.setStyle(Style.FILL);
		int h = (int) paint.getTextSize();

		if ((anchor & TOP) == TOP)
		{
			y += h;
		}
		if ((anchor & VCENTER) == VCENTER)
		{
			y += h / 2;
		}
		if ((anchor & LEFT) == LEFT)
		{
			paint.setTextAlign(Align.LEFT);
		}
		if ((anchor & HCENTER) == HCENTER)
		{
			paint.setTextAlign(Align.CENTER);
		}
		if ((anchor & RIGHT) == RIGHT)
		{
			paint.setTextAlign(Align.RIGHT);
		}
		canvas.drawText(txt, x, y, paint);
	}

	public void drawSubstring(String string, int start, int len, int x, int y,
			int anchor)
	{
		// substring throws if start + len exceeds the string length.
		drawString(string.substring(start, start + len), x, y, anchor);
	}

	public void drawImage(Image image, int x, int y, int anchor)
	{
		int w = image.getWidth();
		int h = image.getHeight();

		int i = 0;

		// Shifts add up. A 40-wide image with HCENTER moves left 20; with RIGHT as well, 60.
		if ((anchor & HCENTER) == HCENTER)
		{
			i = w / 2;
			x -= i;
		}
		if ((anchor & RIGHT) == RIGHT)
		{
			x -= w;
		}
		if ((anchor & VCENTER) == VCENTER)
		{
			i = h / 2;
			y -= i;
		}
		if ((anchor & BOTTOM) == BOTTOM)
		{
			y -= h;
		}
		canvas.drawBitmap(image.getBitMap(), x, y, null);
	}

	public void drawRoundRect(int x, int y, int w, int h, int a, int b)
	{
		paint.setStyle(Style.STROKE);
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), a, b, paint);
	}

	public void fillRoundRect(int x, int y, int w, int h, int a, int b)
	{
		paint.setStyle(Style.FILL);
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), a, b, paint);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.lineTo(x1, y1);
		paint.setStyle(Style.FILL);
		canvas.drawPath(path, paint);
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height, boolean processAlpha)
	{
		canvas.drawBitmap(rgbData, offset, scanlength, x, y, width, height,
				processAlpha, paint);
	}

	public Font getFont()
	{
		return new Font((int) paint.getTextSize());
	}

	public int getClipX()
	{
		return canvas.getClipBounds().left;
	}

	public int getClipY()
	{
		return canvas.getClipBounds().top;
	}

	public int getClipWidth()
	{
		return canvas.getClipBounds().width();
	}

	public int getClipHeight()
	{
		return canvas.getClipBounds().height();
	}

	/**
	 * Draws the srcX,srcY,srcW,srcH region of img with its corner at x,y under transform rf. The
	 * whole image is offset so the region lands there, and the clip hides the rest. For rf 4..7
	 * the clip swaps width and height.
	 */
	public void drawPartImageRotate(Image img, int x, int y, int srcX, int srcY,
			int srcW, int srcH, int rf)
	{

		int X = x - srcX;
		int Y = y - srcY;
		int W = img.getWidth();
		int H = img.getHeight();

		boolean changeWH = false;
		switch (rf)
		{
		case 5:
			changeWH = true;
			X = x + srcH + srcY - H;
			Y = y - srcX;
			break;
		case 6:
			changeWH = true;
			X = x - srcY;
			Y = y + srcX + srcW - W;
			break;
		case 7:
			changeWH = true;
			X = x + srcH + srcY - H;
			Y = y + srcW + srcX - W;
			break;
		case 3:
			X = x + srcW + srcX - W;
			Y = y + srcH + srcY - H;
			break;
		case 4:
			changeWH = true;
			X = x - srcY;
			Y = y - srcX;
			break;
		case 2:
			X = x + srcW + srcX - W;
			break;
		case 1:
			Y = y + srcH + srcY - H;
			break;
		}

		if (!changeWH)
			setClip(x, y, srcW, srcH);
		else
			setClip(x, y, srcH, srcW);
		drawRoteFlip(img, X, Y, Graphics.LEFT | Graphics.TOP, rf);
		// Resets the clip to the whole screen from the origin, dropping any clip set before this
		// call.
		setClip(0, 0, GCanvas.Width, GCanvas.Height);

	}

	/**
	 * Mirrors and rotates about the image centre dx,dy. The anchor switches use masks 0x0D
	 * (HCENTER|LEFT|RIGHT) and 0x32 (VCENTER|TOP|BOTTOM), and only an exact single flag hits a
	 * case. With w 40 and x 100, dx starts at 120 and HCENTER moves it to 100.
	 */
	public void drawRoteFlip(Image img, int x, int y, int anchor, int rf)
	{

		int w = img.getWidth();
		int h = img.getHeight();

		int dx = x + w / 2;
		int dy = y + h / 2;

		switch (anchor & 0x0D)
		{
		case Graphics.HCENTER:
			dx -= w >> 1;
			break;
		case Graphics.RIGHT:
			dx -= w;
			break;
		default:
			break;
		}

		switch (anchor & 0x32)
		{
		case Graphics.VCENTER:
			dy -= h >> 1;
			break;
		case Graphics.BOTTOM:
			dy -= h;
			break;

		default:
			break;
		}

		int scaleX, scaleY, degree;
		scaleX = scaleY = 1;
		degree = 0;
		if (rf == 2 || rf == 1 || rf == 4 || rf == 7)
			scaleX = -1;
		switch (rf)
		{
		case 5:
		case 7:
			degree = 90;
			break;
		case 1:
		case 3:
			degree = 180;
			break;
		case 4:
		case 6:
			degree = 270;
			break;
		case 0:
		case 2:
			degree = 0;
			break;
		default:
			break;
		}

		drawable = img.getDrawable();
		canvas.save();
		// Canvas concatenates these in call order, so the rotation acts on the drawing first and
		// the mirror is applied to the rotated result.
		canvas.scale(scaleX, scaleY, dx, dy);
		canvas.rotate(degree, dx, dy);
		w = drawable.getIntrinsicWidth();
		h = drawable.getIntrinsicHeight();
		// Bounds are centred on dx,dy at the drawable's intrinsic size.
		drawable.setBounds(dx - w / 2, dy - h / 2, w / 2 + dx, h / 2 + dy);
		drawable.draw(canvas);
		canvas.restore();

		// Cleared so the static field keeps no reference to the image after the call.
		drawable = null;
	}

	/**
	 * Also strokes a 2-pixel red outline around the destination rectangle before drawing the
	 * bitmap.
	 */
	public void drawRegion_old(Image image_src, int x_src, int y_src,
			int width, int height, int transform, int x_dest, int y_dest,
			int anchor)
	{

		Matrix mMatrix = new Matrix();
		Matrix temp = new Matrix();
		temp.setValues(new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 });
		int offx = 0;
		int offy = 0;
		boolean convertWH = false;
		switch (transform)
		{
		case 1:
			mMatrix.postConcat(temp);
			mMatrix.postRotate(180, width / 2, height / 2);
			offx = -width;
			break;
		case 2:
			mMatrix.postConcat(temp);
			offx = width;
			break;
		case 3:
			mMatrix.setRotate(180, width / 2, height / 2);
			break;
		case 4:
			convertWH = true;
			mMatrix.postConcat(temp);
			mMatrix.postRotate(270, width / 2, height / 2);
			offy = -width;
			break;
		case 5:
			convertWH = true;
			mMatrix.setRotate(90, width / 2, height / 2);
			break;
		case 6:
			convertWH = true;
			mMatrix.setRotate(270, width / 2, height / 2);
			break;
		case 7:
			convertWH = true;
			mMatrix.postConcat(temp);
			mMatrix.postRotate(90, width / 2, height / 2);
			offy = width;
			break;
		default:
			break;
		}
		if ((anchor & 2) != 0)
		{
			y_dest -= (convertWH ? width : height) / 2;
		}
		else if ((anchor & 32) != 0)
		{
			y_dest -= (convertWH ? width : height);
		}
		if ((anchor & 8) != 0)
		{
			x_dest -= (!convertWH ? width : height);
		}
		else if ((anchor & 1) != 0)
		{
			x_dest -= (!convertWH ? width : height) / 2;
		}

		canvas.save();
		canvas.clipRect(x_dest, y_dest, x_dest + (convertWH ? height : width),
				y_dest + (convertWH ? width : height));
		Paint p = new Paint();
		p.setColor(Color.RED);
		p.setStyle(Style.STROKE);
		p.setStrokeWidth(2);
		canvas.drawRect(new Rect(x_dest, y_dest, x_dest
				+ (convertWH ? height : width), y_dest
				+ (convertWH ? width : height)), p);
		mMatrix.postTranslate(x_dest - x_src + offx, y_dest - y_src + offy);
		canvas.drawBitmap(image_src.getBitMap(), mMatrix, paint);
		canvas.restore();
	}

	/**
	 * Transforms 4..7 turn the region a quarter turn, so the anchor shift and the clip use height
	 * as width and width as height. VCENTER is tested before BOTTOM and RIGHT before HCENTER, so
	 * the first flag found wins.
	 */
	public void drawRegion(Image image_src, int x_src, int y_src, int width,
			int height, int transform, int x_dest, int y_dest, int anchor)
	{

		Matrix mMatrix = new Matrix();

		int offx = 0;
		int offy = 0;
		boolean convertWH = false;
		switch (transform)
		{
		case 1:
			mMatrix.postScale(-1, 1, width / 2, height / 2);
			mMatrix.postRotate(180, width / 2, height / 2);

			y_src = -y_src;
			break;
		case 2:
			mMatrix.postScale(-1, 1, width / 2, height / 2);
			x_src = -x_src;
			break;
		case 3:
			mMatrix.setRotate(180, width / 2, height / 2);

			x_src = -x_src;
			y_src = -y_src;
			break;
		case 4:
			convertWH = true;
			mMatrix.postScale(-1, 1, width / 2, height / 2);
			mMatrix.postRotate(270, 0, 0);
			// Rotating about the origin moves the region into negative space. offx/offy shift it
			// back by the side that went negative: height for 90 degrees, width for 270.
			offy = width;
			break;
		case 5:
			convertWH = true;
			mMatrix.setRotate(90, 0, 0);
			offx = height;
			y_src = -y_src;
			break;
		case 6:
			convertWH = true;
			mMatrix.setRotate(270, 0, 0);

			offy = width;
			x_src = -x_src;
			break;
		case 7:
			convertWH = true;
			mMatrix.postScale(-1, 1, width / 2, height / 2);

			offx = height;
			mMatrix.postRotate(90, 0, 0);

			x_src = -x_src;
			y_src = -y_src;
			break;
		default:
			break;
		}
		if ((anchor & 2) != 0)
		{
			y_dest -= (convertWH ? width : height) / 2;
		}
		else if ((anchor & 32) != 0)
		{
			y_dest -= (convertWH ? width : height);
		}
		if ((anchor & 8) != 0)
		{
			x_dest -= (!convertWH ? width : height);
		}
		else if ((anchor & 1) != 0)
		{
			x_dest -= (!convertWH ? width : height) / 2;
		}
		canvas.save();
		canvas.clipRect(x_dest, y_dest, x_dest + (convertWH ? height : width),
				y_dest + (convertWH ? width : height));

		// Under a quarter turn, source x runs along destination y, so x_src and y_src trade axes
		// here. A 30x20 region with transform 5 fills a 20-wide, 30-tall clip.
		mMatrix.postTranslate(x_dest - (convertWH ? y_src : x_src) + offx,
				y_dest - (!convertWH ? y_src : x_src) + offy);

		float[] values = new float[9];
		mMatrix.getValues(values);
		canvas.drawBitmap(image_src.getBitMap(), mMatrix, paint);
		canvas.restore();
	}

	/**
	 * Same as drawRegion, with a final scale.
	 */
	public void drawRegion(Image image_src, int x_src, int y_src, int width,
			int height, int transform, int x_dest, int y_dest, int anchor,
			float scaleX, float scaleY)
	{
		// 这里是drawRegion带伸长压扁效果的方法
		Matrix mMatrix = new Matrix();

		int offx = 0;
		int offy = 0;
		boolean convertWH = false;
		switch (transform)
		{
		case 1:
			mMatrix.postScale(-1, 1, width / 2, height / 2);
			mMatrix.postRotate(180, width / 2, height / 2);

			y_src = -y_src;
			break;
		case 2:
			mMatrix.postScale(-1, 1, width / 2, height / 2);

			x_src = -(int) ((x_src) * scaleX);
			break;
		case 3:
			mMatrix.setRotate(180, width / 2, height / 2);

			x_src = -x_src;
			y_src = -y_src;
			break;
		case 4:
			convertWH = true;
			mMatrix.postScale(-1, 1, width / 2, height / 2);
			mMatrix.postRotate(270, 0, 0);
			offy = width;
			break;
		case 5:
			convertWH = true;
			mMatrix.setRotate(90, 0, 0);
			offx = height;
			y_src = -y_src;
			break;
		case 6:
			convertWH = true;
			mMatrix.setRotate(270, 0, 0);

			offy = width;
			x_src = -x_src;
			break;
		case 7:
			convertWH = true;
			mMatrix.postScale(-1, 1, width / 2, height / 2);

			offx = height;
			mMatrix.postRotate(90, 0, 0);

			x_src = -x_src;
			y_src = -y_src;
			break;
		default:
			break;
		}
		if ((anchor & 2) != 0)
		{
			y_dest -= (convertWH ? width : height) / 2;
		}
		else if ((anchor & 32) != 0)
		{
			y_dest -= (convertWH ? width : height);
		}
		if ((anchor & 8) != 0)
		{
			x_dest -= (!convertWH ? width : height);
		}
		else if ((anchor & 1) != 0)
		{
			x_dest -= (!convertWH ? width : height) / 2;
		}
		canvas.save();
		canvas.clipRect(
				x_dest,
				y_dest,
				x_dest
						+ (convertWH ? height * scaleY : width * scaleX),
				y_dest
						+ (convertWH ? width * scaleX
								: height * scaleY));

		mMatrix.postTranslate(x_dest - (convertWH ? y_src : x_src) + offx,
				y_dest - (!convertWH ? y_src : x_src) + offy);

		// Scales about the destination corner, so the destination position stays. x_dest 100 with
		// scaleX 2 keeps the drawing's left edge at 100.
		mMatrix.postScale(scaleX, scaleY, x_dest, y_dest);

		float[] values = new float[9];

		mMatrix.getValues(values);
		canvas.drawBitmap(image_src.getBitMap(), mMatrix, paint);
		canvas.restore();
	}

	public void setClip1(int x, int y, int width, int height)
	{
		canvas.clipRect(x, y, x + width, y + height);
	}

	public void drawRotateImage(Image img, int x, int y, int degree,
			boolean mirror)
	{
		Matrix m = new Matrix();
		if (mirror)
			m.postScale(-1, 1, img.getWidth() / 2.0f, 0);
		// Inverted so that a positive degree turns the image counter-clockwise on screen; x,y is
		// where the image centre lands.
		degree = 360 - degree;
		m.postRotate(degree, img.getWidth() / 2, img.getHeight() / 2);
		m.postTranslate((x - img.getWidth() / 2),
				(y - img.getHeight() / 2));
		// Anti-aliasing stays on for every later draw with this paint.
		paint.setAntiAlias(true);
		canvas.drawBitmap(img.getBitMap(), m, paint);
	}

	public void drawImage(Image img, int x, int y, int w, int h, int degree,
			boolean mirror)
	{
		float width = img.getWidth();
		float height = img.getHeight();
		Matrix m = new Matrix();

		if (mirror)
			m.postScale(-1, 1, width / 2, 0);
		degree = 360 - degree;

		// Stretches to w x h, rotates about the stretched centre, then places that centre at x,y.
		// With w 60, h 40 at 100,100, the corner goes to 70,80.
		m.postScale(w / width, h / height);
		m.postRotate(degree, w / 2.0f, h / 2.0f);
		m.postTranslate((x - w / 2), (y - h / 2));
		paint.setAntiAlias(true);
		canvas.drawBitmap(img.getBitMap(), m, paint);
	}

	public Image getImage(Image img, int x, int y, int w, int h, int degree,
			boolean mirror)
	{

		int width = img.getWidth();
		int height = img.getHeight();
		Matrix m = new Matrix();

		if (mirror)
			m.postScale(-1, 1);
		degree = 360 - degree;

		m.postScale((float) w / (float) width, (float) h / (float) height);
		m.postRotate(degree, (float) w / 2, (float) h / 2);
		m.postTranslate((x - w / 2), (y - h / 2));
		return Image.createImage(Bitmap.createBitmap(img.getBitMap(), 0, 0,
				width, height, m, false));
	}

	public Image getImage(Image img, float scale_w, float scale_h)
	{

		Matrix m = new Matrix();

		m.postScale(scale_w, scale_h);
		// Returns a new image scaled by the factors. A 100x50 image at 0.5 and 2 becomes 50x100.
		return Image.createImage(Bitmap.createBitmap(img.getBitMap(), 0, 0,
				img.getWidth(), img.getHeight(), m, false));
	}

	public Image getImagePart(Image img, int x, int y, int w, int h)
	{
		Matrix m = new Matrix();
		// Identity matrix gives a plain crop; createBitmap throws if the rectangle leaves the
		// bitmap.
		return Image.createImage(Bitmap.createBitmap(img.getBitMap(), x, y, w,
				h, m, false));
	}

	public void drawImage(Image img, int x, int y, float rW, float rH,
			int src_x, int src_y, int src_w, int src_h)
	{
		Matrix m = new Matrix();
		m.postScale(rW, rH);
		// Moves source pixel src_x,src_y to x,y after scaling. With src_x 10, rW 2 and x 50, the
		// translation is 30.
		m.postTranslate(x - src_x * rW, y - src_y * rH);
		paint.setAntiAlias(true);
		canvas.save();
		// The clip keeps only the scaled src_w x src_h rectangle.
		canvas.clipRect(x, y, x + src_w * rW, y + src_h * rH);
		canvas.drawBitmap(img.getBitMap(), m, paint);
		canvas.restore();

	}
}
