/*
 * Background loop that plays requested effects through Sound.playShortSoundForCall, checking about
 * every 100 ms. After play() is accepted, later requests are ignored until six loop passes have
 * set delay back to false. quit() ends the loop after its current pass.
 */
package mdpi.com.digitalcolor.pub;

public class SoundThread extends Thread {
	private volatile boolean bPlay = false;
	private volatile boolean bRunning = true;
	private volatile boolean delay;
	private volatile int delayCount;
	private int snd = -1;

	public void play(int num) {
		// While a debounce is running, the request is dropped rather than queued.
		if (!delay) {
			setSound(num);
			setPlay(true);
			delay = true;
			delayCount = 0;
		}
	}

	public synchronized int getSound() {
		return snd;
	}

	public synchronized void setSound(int b) {
		snd = b;
	}

	public boolean getPlay() {
		return bPlay;
	}

	public void setPlay(boolean b) {
		bPlay = b;
	}

	public void quit() {
		bRunning = false;
	}

	public void run() {
		while (bRunning) {
			if (getPlay()) {				
					Debug.print("running...");
				Sound.playShortSoundForCall(getSound());
				setPlay(false);
			}
			if (delay) {
				// Six passes of a 100 ms sleep make roughly 600 ms between accepted play() calls.
				if (++delayCount >= 6) {
					delay = false;
				}
			}
			try {
				Thread.sleep(100);
			}catch (Exception err) {
				err.printStackTrace();
			}
		}
	}
}
