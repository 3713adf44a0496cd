package hdpi.com.digitalcolor.bin;

import hdpi.com.digitalcolor.pub.Image;
import hdpi.st.Config;
import hdpi.st.GSPlay;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import main.STA;

/**
 * One asset folder of this tree: image i is hdpi/NAME/i.png, raw entry i is hdpi/NAME/i.bin.
 * Images are cached per (index, palette, alpha). The cache is shared by the loading thread and
 * the drawing thread, so it is only touched in synchronized methods. Images that were handed out
 * are never recycled: callers keep them after clearCache and dispose.
 */
public class Bin {
	public Image imgImageTemp;
	private String name;
	private HashMap<Integer, Image> cache;

	private Bin(String name, int blockCount) {
		this.name = name;
		cache = new HashMap<Integer, Image>(Math.max(blockCount, 1));
	}

	/** blockCount only sizes the cache; any index may be loaded. */
	public static Bin getBin(String name, int blockCount) {
		return new Bin(name, blockCount);
	}

	public Image loadRawTemp(int index) {
		return loadRawTemp(index, (byte) -1, 100);
	}

	/** palette -1: as is; Config.Bin_GrayPicIndex: grey; 0..3: the swap GSPlay.PalettedParams[palette]. */
	public Image loadRawTemp(int index, byte palette) {
		return loadRawTemp(index, palette, 100);
	}

	/** alpha is an opacity percent, multiplied into every pixel's alpha. */
	public synchronized Image loadRawTemp(int index, byte palette, int alpha) {
		Integer key = Integer.valueOf((index << 16) | ((palette & 0xFF) << 8) | alpha);
		Image img = cache.get(key);
		if (img == null) {
			if (palette == -1 && alpha == 100) {
				try {
					img = Image.createImage("/" + name + "/" + index + ".png");
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			} else {
				img = variant(loadRawTemp(index), palette, alpha);
			}
			cache.put(key, img);
		}
		imgImageTemp = img;
		return img;
	}

	private static Image variant(Image src, byte palette, int alpha) {
		int w = src.getWidth();
		int h = src.getHeight();
		int[] argb = new int[w * h];
		src.getRGB(argb, 0, w, 0, 0, w, h);
		PalettedParam pp = null;
		if (palette >= 0 && palette != Config.Bin_GrayPicIndex) {
			pp = GSPlay.PalettedParams[palette];
		}
		for (int i = 0; i < argb.length; i++) {
			int a = argb[i] >>> 24;
			int rgb = argb[i] & 0xFFFFFF;
			if (palette == Config.Bin_GrayPicIndex) {
				int grey = (((rgb >> 16) & 0xFF) * 77 + ((rgb >> 8) & 0xFF) * 151 + (rgb & 0xFF) * 28) >> 8;
				rgb = (grey << 16) | (grey << 8) | grey;
			} else if (pp != null) {
				for (int k = 0; k < pp.srcColors.length; k++) {
					if (rgb == pp.srcColors[k]) {
						rgb = pp.dstColors[k];
						break;
					}
				}
			}
			argb[i] = ((a * alpha / 100) << 24) | rgb;
		}
		return Image.createRGBImage(argb, w, h, true);
	}

	/** All bytes of raw entry index, read before the stream is handed out. */
	public DataInputStream open(int index) throws IOException {
		InputStream in = STA.getAm().open("hdpi/" + name + "/" + index + ".bin");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
	}

	public synchronized void clearCache() {
		cache.clear();
	}

	/** Drops the cache; with all, imgImageTemp too. No image is recycled. */
	public synchronized void dispose(boolean all) {
		cache.clear();
		if (all) {
			imgImageTemp = null;
		}
	}
}
