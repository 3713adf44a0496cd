/*
 * Contract for a sound player that is initialised with a format code, then played once or looped
 * and stopped. The format codes are distinct powers of two, and any call may throw.
 */
package mdpi.com.digitalcolor.pub;

public interface BasePlayer
{
	public static final int FORMAT_NONE = 0;
	public static final int FORMAT_WAVE = 1;
	public static final int FORMAT_MIDI = 2;
	public static final int FORMAT_OTT = 4;
	public static final int FORMAT_MMF = 8;
	public static final int FORMAT_AMR = 16;
	public static final int FORMAT_MP3 = 32;
	boolean init(int Format) throws Exception;

	boolean play() throws Exception;

	boolean loop() throws Exception;

	void stop() throws Exception;
}
