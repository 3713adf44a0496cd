package hdpi.com.digitalcolor.pub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

import main.STA;

/**
 * Wraps an Android Bitmap. Pixel sizes are kept as decoded: images are never scaled for the
 * screen density, GCanvas scales the whole 800x480 buffer instead.
 */
public class Image {
	private Bitmap bitmap;
	private BitmapDrawable drawable;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** A mutable, transparent ARGB_8888 image that a Canvas can draw into. */
	public static Image createImage(int w, int h) {
		return new Image(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
	}

	public static Image createImage(Bitmap bitmap) {
		return new Image(bitmap);
	}

	/** Loads a PNG from this tree's assets: "/logo2/last.png" reads hdpi/logo2/last.png. */
	public static Image createImage(String name) throws IOException {
		if (name.startsWith("/")) {
			name = name.substring(1);
		}
		InputStream in = STA.getAm().open("hdpi/" + name);
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inScaled = false;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bmp = BitmapFactory.decodeStream(in, null, opts);
			if (bmp == null) {
				throw new IOException("cannot decode hdpi/" + name);
			}
			return new Image(bmp);
		} finally {
			in.close();
		}
	}

	/** argb holds w*h pixels row by row; without processAlpha every pixel is made opaque. */
	public static Image createRGBImage(int[] argb, int w, int h, boolean processAlpha) {
		if (!processAlpha) {
			int[] opaque = new int[w * h];
			for (int i = 0; i < opaque.length; i++) {
				opaque[i] = argb[i] | 0xFF000000;
			}
			argb = opaque;
		}
		return new Image(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888));
	}

	public Bitmap getBitMap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** The drawable's intrinsic size is the bitmap's pixel size. */
	public BitmapDrawable getDrawable() {
		if (drawable == null) {
			drawable = new BitmapDrawable(STA.getRes(), bitmap);
			drawable.setTargetDensity(bitmap.getDensity());
		}
		return drawable;
	}

	public void getRGB(int[] argb, int offset, int scanlength, int x, int y, int w, int h) {
		bitmap.getPixels(argb, offset, scanlength, x, y, w, h);
	}
}
