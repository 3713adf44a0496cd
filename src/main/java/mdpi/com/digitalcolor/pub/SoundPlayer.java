/*
 * Plays one raw audio resource, given by its id, through a MediaPlayer. Each play() or loop()
 * releases any earlier player and creates a new one at full volume. play() sets it to play once
 * and loop() sets it to repeat; stop() and dispose() release it. init, volume and setSoundGain do
 * nothing, so gain settings from Sound have no effect here.
 */
package mdpi.com.digitalcolor.pub;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import main.STA;

/**
 * 基于MediaPlayer的音频播放器
 */
public class SoundPlayer extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener{
	public MediaPlayer player = null;	 
	public AudioManager mAudioManager = null;
	
	public int id = -1;		
	
	private int loopTimes;
	
	private int volume = 3;
        
	public SoundPlayer( int id){	    
		this.id = id;    			
	}	
	
	public SoundPlayer( String name ){	    
	    id = Integer.parseInt(name);    	
	}	
	
	private void playMedia(){		
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(STA.sta, id);
		player.setVolume(1.0f, 1.0f);
		// loop() sets 5000 and play() sets 1, so this is simply repeat-until-stopped or play once;
		// no count is kept.
		player.setLooping(loopTimes>1);
		player.start();
	}
	
	public void volume( int level){
	}
    
	public boolean isPlaying() {		
		return player==null?false:player.isPlaying();
	}    

	/**
	 * Always true, so Sound.getSoundPlayer keeps every player it builds unless the constructor
	 * throws.
	 */
	public boolean init( int gain ) throws Exception {		
	    return true;
	}	
	
    /**
     * Does nothing before play() or loop(); until then player is null.
     */
    public void  stop() throws Exception {
    	if (player != null) {
    		player.stop();
    		player.release();
    		player = null;
    	}
    }	
    
    public void dispose() throws Exception {
    	if (player != null) {
    		player.stop();
    		player.release();
    		player = null;
    	}
    }

	public void setSoundGain(int gain)
	{
	}

    public boolean loop() throws Exception {
        this.loopTimes = 5000;
        playMedia();
        return true;
    }	
	
    public boolean play() throws Exception {
    	this.loopTimes = 1;
    	playMedia();
        return true;
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the player but leaves the field set, unlike stop() and dispose().
		if (player != null) {
			player.stop();
			player.release();
		}
	}

	/*
	 * android.media.MediaPlayer.OnCompletionListener
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		Log.d("Media", "finished.");
	}

	/*
	 * android.media.MediaPlayer.OnPreparedListener
	 */
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.d("Media", "prepared.");
		player.start();
	}
	
	/*
	 * android.app.Service 
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/*
	 * android.media.MediaPlayer.OnErrorListener
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false means the error was not handled, in which case MediaPlayer also calls
		// the completion listener.
		return false;
	}	
}
