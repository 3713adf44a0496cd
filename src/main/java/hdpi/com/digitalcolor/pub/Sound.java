/*
 * Static audio front end. Background music runs through one MediaPlayer whose looping resource id
 * is kept in icurSoundFile. When Config.UseShortSound is set, short effects play through a
 * SoundPool whose sample ids are looked up by resource id in hashMap, and SoundThread drives a
 * separate SoundPlayer path through playShortSoundForCall. init must run first, since it creates
 * the pool and the map. A gain of 0 silences the matching channel, and hideNotify/showNotify save
 * and then resume the looping track.
 */
package hdpi.com.digitalcolor.pub;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import hdpi.st.Config;
import hdpi.st.GameMain;

import java.util.HashMap;

import main.STA;

/**
 * 声音类
 * 
 */
public class Sound {

	private static boolean bLoop;
	private static SoundPool soundPool;
	private static AudioManager am;

	private static SoundPlayer curPlayer;
	private static SoundPlayer curPlayerWav;

	private static MediaPlayer mediaPlayer;

	private static int musicGain = 30;
	private static int shortSoundGain = 30;

	private static int[] ishortSoundNames = null;

	private static SoundPlayer[] shortSoundPlayers;
	private static HashMap<Integer, Integer> hashMap;

	private static int icurLoopSound = -1;
	private static int icurSoundFile = -1;
	private static SoundThread soundthread = null;

	public static void init() {
		// Routing the volume keys to the music stream makes them adjust the same stream that both
		// players use.
		STA.sta.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		am = (AudioManager) STA.sta.getSystemService(Context.AUDIO_SERVICE);
		int maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		System.out.println("maxVol ================ " + maxVol);
		System.out.println("curVol ================ " + curVol);

		if (Config.UseShortSound) {
			// Up to 15 effects can sound at once, all on the music stream.
			soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);
			hashMap = new HashMap<Integer, Integer>();
		}
	}

	/**
	 * A repeat call with the id already looping returns without restarting it; stopMusic resets
	 * the stored id to -1 before the new player is created.
	 */
	public static void loopMusic(int id) {
		if (musicGain == 0) {
			return;
		}

		if (icurSoundFile != id) {
			stopMusic();
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(STA.sta, id);
			mediaPlayer.setLooping(true);
			mediaPlayer.start();
			icurSoundFile = id;
		}
	}

	/**
	 * Plays once and does not record the id, so icurSoundFile stays -1 and hideNotify has nothing
	 * to resume afterwards.
	 */
	public static void playMusic(int id) {
		if (musicGain == 0) {
			return;
		}

		stopMusic();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(STA.sta, id);
		mediaPlayer.setLooping(false);
		mediaPlayer.start();
	}

	/**
	 * Stops but does not release; the player is released when the next loopMusic or playMusic
	 * replaces it.
	 */
	public static void stopMusic() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
		icurSoundFile = -1;
	}

	/**
	 * id must have been registered by initShortSounds: an unknown id gives null from hashMap, and
	 * unboxing it throws NullPointerException. The arguments mean full left and right volume,
	 * priority 0, no repeat and normal rate.
	 */
	public static void playShortSound(int id) {
		if (GameMain.showSms) {
			return;
		}

		if (!Config.UseShortSound) {
			return;
		}
		if (shortSoundGain == 0) {
			return;
		}

		soundPool.play(hashMap.get(id), 1, 1, 0, 0, 1);
	}

	/**
	 * The id is saved before stop because stopMusic resets icurSoundFile to -1.
	 */
	public static void hideNotify() {
		icurLoopSound = icurSoundFile;
		Debug.print("hideNotify : curSoundFile = " + icurLoopSound);
		stop();
	}

	public static void showNotify() {
		// If nothing was looping, icurLoopSound is -1, and since stop left icurSoundFile at -1
		// too, this call changes nothing.
		loopMusic(icurLoopSound);
		Debug.print("showNotify : curLoopSound = " + icurLoopSound);
	}

	public static int getMusicGain() {
		return musicGain;
	}

	public static int getShortSoundGain() {
		return shortSoundGain;
	}

	private static boolean hasInitID(int id) {
		if (ishortSoundNames != null && ishortSoundNames.length > 0) {
			for (int i = 0; i < ishortSoundNames.length; i++) {
				if (ishortSoundNames[i] == id) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Type 0 always builds a fresh player. Type 1 reuses a cached player for ids listed in
	 * ishortSoundNames and creates it on first use; unlisted ids get a fresh player. Any other
	 * type gives null.
	 */
	private static SoundPlayer getPlayer(int id, int type) {
		if (type == 0) {
			Debug.print("new SoundPlayer::::::::::::::::::::  " + id);
			return getSoundPlayer(id, type);
		} else if (type == 1) {// 短音效
			if (hasInitID(id)) {
				int index = -1;
				for (int i = 0; i < ishortSoundNames.length; i++) {
					if (ishortSoundNames[i] == id) {
						index = i;
						break;
					}
				}
				if (index != -1) {
					if (shortSoundPlayers[index] == null) {
						shortSoundPlayers[index] = getSoundPlayer(id, type);
						Debug.print("new Short.............");
					}
					shortSoundPlayers[index].setSoundGain((type == 0) ? Sound.musicGain : Sound.shortSoundGain);
					Debug.print("hasInitID::::::::::::::::::::::::::::::  " + id);
					return shortSoundPlayers[index];
				}
			} else {
				Debug.print("new SoundPlayer::::::::::::::::::::  " + id);
				return getSoundPlayer(id, type);
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Returns null when the constructor or init throws, or when init reports false.
	 */
	private static SoundPlayer getSoundPlayer(int id, int type) {
		try {
			SoundPlayer player = new SoundPlayer(id);
			if (player.init(((type == 0) ? Sound.musicGain : Sound.shortSoundGain))) {
				return player;
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
		return null;
	}

	public static void stop() {
		Sound.stopMusic();
		Sound.stopShortSound();
	}

	public static void setSoundGain(int soundgain, int scortfsoundgain) {
		setMusicSoundGain(soundgain);
		setShortSoundGain(scortfsoundgain);
	}

	/**
	 * A gain of zero or below is stored as 0 and stops the music, after which loopMusic and
	 * playMusic return at once.
	 */
	public static void setMusicSoundGain(int soundgain) {
		if (soundgain <= 0) {
			soundgain = 0;
			stopMusic();
		}
		Sound.musicGain = soundgain;
	}

	public static void initShortSounds(int[] ids) {
		if (!Config.UseShortSound) {
			return;
		}
		if (ids != null && ids.length > 0) {
			for (int i = 0; i < ids.length; i++) {
				// put replaces an existing entry, so a repeated id maps to the sample loaded last.
				hashMap.put(ids[i], soundPool.load(STA.sta, ids[i], 0));
			}
		}
	}

	/**
	 * Ids outside 0..29 are ignored. Any current effect is stopped first, so only one plays
	 * through this path at a time.
	 */
	protected static void playShortSoundForCall(int soundid) {
		if (!Config.UseShortSound) {
			return;
		}
		if (Sound.shortSoundGain == 0) {
			return;
		}
		if (soundid < 0 || soundid > 29) {
			return;
		}
		Sound.stopShortSound();
		try {
			curPlayerWav = Sound.getPlayer(soundid, 1);
			if (curPlayerWav != null) {
				Debug.print("Sound.shortSoundGain = " + Sound.shortSoundGain);
				Debug.print("playShortSoundID = " + soundid);
				curPlayerWav.play();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopShortSound() {
		if (!Config.UseShortSound) {
			return;
		}
		if (Sound.shortSoundGain == 0 || curPlayerWav == null) {
			return;
		}
		try {
			curPlayerWav.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		curPlayerWav = null;
	}

	public static void setShortSoundGain(int soundgain) {
		if (!Config.UseShortSound) {
			return;
		}
		if (soundgain <= 0) {
			// The stop must come before the gain is stored: stopShortSound returns early once the
			// gain is 0, which would leave the current effect playing.
			Sound.stopShortSound();
			Sound.shortSoundGain = soundgain;
		} else {
			Sound.shortSoundGain = soundgain;
			if (shortSoundPlayers != null) {
				for (int i = 0; i < shortSoundPlayers.length; i++) {
					shortSoundPlayers[i].setSoundGain(shortSoundGain);
				}
			}
		}
	}
}
