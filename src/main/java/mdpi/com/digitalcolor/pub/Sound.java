/*
 * Static audio control on Android. Background music plays through a single MediaPlayer. When
 * Config.UseShortSound is set, short effects play from a SoundPool keyed by resource id. An older
 * path, playShortSoundForCall, plays effects through SoundPlayer objects. init must run before
 * initShortSounds or playShortSound, because it creates the pool and the map. A gain of zero acts
 * as an off switch. hideNotify and showNotify save and restore the looping track.
 */
package mdpi.com.digitalcolor.pub;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

import main.STA;

import mdpi.st.Config;
import mdpi.st.GameMain;

public class Sound {
	private static AudioManager audioManager;
	
    /**
     * Only whether each gain is zero matters for playback here. Both start at 30, which means
     * sound is on.
     */
    private static int musicGain = 30;//背景gain
    private static int shortSoundGain = 30;//音效gain
    
    
    private static SoundPlayer[] shortSoundPlayers;
    private static int[] ishortSoundNames = null;

    private static SoundPlayer curPlayer;
    //记录暂停前的循环音乐，以便恢复
    private static int icurLoopSound = -1;
    /**
     * Resource id of the looping track, or -1 when none. loopMusic compares against it so it does
     * not restart a track that is already playing.
     */
    private static int icurSoundFile = -1;
    
    //是否循环
    private static  boolean bLoop;

    
	private static SoundPlayer curPlayerWav = null;

    private static SoundThread soundthread = null;
    
    
    public static void init() {
    	STA.sta.setVolumeControlStream(AudioManager.STREAM_MUSIC);  
		audioManager = (AudioManager)STA.sta.getSystemService(STA.sta.AUDIO_SERVICE);  
		int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
		int curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		System.out.println("maxVol ================ " + maxVol);
		System.out.println("curVol ================ " + curVol);
		
		if (Config.UseShortSound) {
			// SoundPool with up to 27 streams at once on the music stream, the same stream the
			// volume keys control after setVolumeControlStream.
			soundPool = new SoundPool(27, AudioManager.STREAM_MUSIC, 100);
			hashMap = new HashMap<Integer, Integer>();
		}
    }
    
    
  private static MediaPlayer mediaPlayer;
  
	  public static void loopMusic(int id) {
		  if(musicGain==0)
			  return;
		 // Calling again with the current track id does nothing, so this can be called repeatedly
		 // without restarting the music.
		 if(icurSoundFile!=id){
			 
			 stopMusic();
			 if(mediaPlayer!=null){
				 mediaPlayer.release();
				 mediaPlayer = null;
			 }
			 mediaPlayer = MediaPlayer.create(STA.sta,id);
			 mediaPlayer.setLooping(true);
			 mediaPlayer.start();
			 
			 icurSoundFile = id;
		 }
	  }
	  
	  public static void playMusic(int id) {
		  if(musicGain==0)
			  return;
		 // This leaves icurSoundFile at -1, as stopMusic sets it. A later loopMusic with any id
		 // therefore starts fresh, and a one-shot track is not restored by showNotify.
		 stopMusic();
		 if(mediaPlayer!=null){
			 mediaPlayer.release();
			 mediaPlayer = null;
		 }
		 mediaPlayer = MediaPlayer.create(STA.sta,id);
		 mediaPlayer.setLooping(false);
		 mediaPlayer.start();
    }

    public static void stopMusic() {
    	if(mediaPlayer!=null)
    		mediaPlayer.stop();
    	// Resetting the id lets the next loopMusic recreate the player even for the same track.
    	icurSoundFile = -1;
    }
    
    private static HashMap<Integer, Integer> hashMap; 
	private static SoundPool soundPool;  
	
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
    	
    	// The id must have been loaded by initShortSounds first. Otherwise get returns null, and
    	// unboxing it throws NullPointerException.
    	int soundId = hashMap.get(id);
		// Full volume on both channels, priority 0, loop 0 (play once) and normal rate 1.
		soundPool.play(soundId, 1, 1, 0, 0, 1);
    }
    
    public static void hideNotify() {
		//记录当前播放的循环音乐文件
		icurLoopSound = icurSoundFile;
		Debug.print("hideNotify : curSoundFile = " + icurLoopSound);
		stop();
	}
    
    public static void showNotify() {
		//恢复暂停的的循环音乐文件
    	loopMusic(icurLoopSound);
    	
		Debug.print("showNotify : curLoopSound = " + icurLoopSound);
	}
    
    
	public static int getMusicGain() {
        return musicGain;
    }

    public static int getShortSoundGain() {
        return shortSoundGain;
    }

    
    
    
    private static boolean hasInitID(int ID) {
        if (ishortSoundNames == null || ishortSoundNames.length <= 0)
            return false;
        //
        for (int i = 0; i < ishortSoundNames.length; ++i) {
            if (ishortSoundNames[i] == ID)
                return true;
        }
        return false;
    }

    private static SoundPlayer getPlayer(int ID, int MusicOrSound) {
        SoundPlayer player = null;
        // 0 makes a new music player on every call. 1 reuses a cached player when the id is listed
        // in ishortSoundNames, creating it on first use. Any other value returns null.
        if (MusicOrSound == 0) {
            Debug.print("new SoundPlayer::::::::::::::::::::  " + ID);
            player = getSoundPlayer(ID, MusicOrSound);
        } else if (MusicOrSound == 1) {
            if (hasInitID(ID)) {
                int nIndex = -1;
                //查找该条音效的位置
                for (int i = 0; i < ishortSoundNames.length; ++i) {
                    if (ishortSoundNames[i] == ID) {
                        nIndex = i;
                        break;
                    }
                }
                //
                if (nIndex != -1) {
                    if (shortSoundPlayers[nIndex] == null) {
                        shortSoundPlayers[nIndex] = getSoundPlayer(ID, MusicOrSound);
                        Debug.print("new Short.............");
                    }
                    //
                    shortSoundPlayers[nIndex].setSoundGain(MusicOrSound == 0 ? musicGain : shortSoundGain);
                    Debug.print("hasInitID::::::::::::::::::::::::::::::  " + ID);
                    player = shortSoundPlayers[nIndex];
                }
            } else {
                Debug.print("new SoundPlayer::::::::::::::::::::  " + ID);
                player = getSoundPlayer(ID, MusicOrSound);
            }
        }
        //
        return player;
    }

    private static SoundPlayer getSoundPlayer(int id, int type) {
        try {
            SoundPlayer player = new SoundPlayer(id);
            // The result is null when init reports failure or the constructor or init throws, so
            // callers must check for null.
            if(player.init(type == 0 ? musicGain : shortSoundGain)){
            	return player;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return null;
    }

    /**
     * 停止所有音乐、音效的播放
     */
    public static void stop() {
        stopMusic();
        stopShortSound();
    }

    /**
     * 设置音乐音效的音量大小，同时控制了音乐播放的开关
     * 0 关闭
     *
     * @param musicGain
     * @param shortSoundGain
     */
    public static void setSoundGain(int musicGain, int shortSoundGain) {
    	setMusicSoundGain(musicGain);
    	setShortSoundGain(shortSoundGain);
    }
    public static void setMusicSoundGain(int musicGain) {
    	//背景音乐设置
    	if (musicGain <= 0) {
			musicGain = 0;
			stopMusic();
		} 
    	Sound.musicGain = musicGain;
    }
    
    /*
     * 预先加载音效，以资源id为键
     */
    public static void initShortSounds(int[] ishortSounds) {
        if (Config.UseShortSound) {
        	if (ishortSounds != null && ishortSounds.length > 0) {
            	for (int i = 0; i < ishortSounds.length; i++) {
        			// Maps each resource id to the sample id the pool returns. A repeated resource
        			// id loads the resource again and replaces the earlier entry.
        			hashMap.put(ishortSounds[i], soundPool.load(STA.sta, ishortSounds[i], 0));  
        		} 
            }
        }
    }
    
    protected static void playShortSoundForCall(int id)	{
		// Only ids 0 to 29 play. The previous effect is stopped first, so at most one effect from
		// this path plays at a time.
		if (Config.UseShortSound && shortSoundGain != 0 && id>=0 && id<=29) {
			stopShortSound();
			try {
				curPlayerWav = getPlayer(id, 1);
				if (curPlayerWav != null) {
					
					Debug.print("Sound.shortSoundGain = " + shortSoundGain);
					Debug.print("playShortSoundID = " + id);
					curPlayerWav.play();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} 
		}
	}
	
	/**
     * 停止上次播放的短音效
     */
	public static void stopShortSound()	{
		if (Config.UseShortSound && shortSoundGain != 0 && curPlayerWav != null) {
			try {
				curPlayerWav.stop();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			curPlayerWav = null;		
		}
	}

	
	
	 /**
     * 设置音效的音量大小 0 关闭
     *
     * @param shortSoundGain
     */
    public static void setShortSoundGain(int shortSoundGain) {
        if (Config.UseShortSound) {
        	// stopShortSound only acts while shortSoundGain is nonzero, so it has to run before
        	// the gain is set to zero, or the current effect would keep playing.
        	if (shortSoundGain <= 0)	{
        		stopShortSound();
        		Sound.shortSoundGain = shortSoundGain;
        	}	else	{
        		Sound.shortSoundGain = shortSoundGain;
        		if (shortSoundPlayers != null) {
        			for (int i = 0; i < shortSoundPlayers.length; ++i) {
        				//
        				shortSoundPlayers[i].setSoundGain(Sound.shortSoundGain);
        			}
        		}
        	}
        }
    }

}
