/*
 * Wraps one MediaPlayer for a raw resource id. play and loop each create a fresh player from the
 * resource, releasing any earlier one, and start it at full volume. loop sets loopTimes to 5000,
 * which turns looping on, while play sets 1, which plays once. init always reports success, and
 * the gain and volume methods have empty bodies, so the volume never changes.
 */
package hdpi.com.digitalcolor.pub;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import main.STA;

public class SoundPlayer extends Service implements MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener,MediaPlayer.OnPreparedListener {  
    public MediaPlayer player = null;  
    public AudioManager mAudioManager = null;  
    public int id = -1;  
    private int volume = 3;
  
    public SoundPlayer(int id) {  
      this.id = id;
      
    }  
    public SoundPlayer(String name) {  
    	
        // name must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
        id = Integer.parseInt(name);
    }  
    private void playMedia() {  
    	 if (player != null) {
    	 	// The old player is released before being replaced, so repeated play calls do not keep
    	 	// earlier players alive.
    	 	player.release();
    	 }
    	 player = MediaPlayer.create(STA.sta, id);
    	 player.setVolume(1.0f, 1.0f);
  		 // MediaPlayer has no repeat count, so any loopTimes above 1 becomes endless looping.
  		 player.setLooping(loopTimes>1? true:false);
  		 player.start();  
  		 
    }  
  
    
    public void volume(int gain){
    	
    }
    public boolean isPlaying() {  
        boolean flag = false;  
        if (null != player) {  
            flag = player.isPlaying();  
        }  
        return flag;  
    }  
  
    public boolean init(int gain) throws Exception {  
    	return true;
    }  
    /**
     * Does nothing before play or loop, because player is null until then.
     */
    public void stop() throws Exception {  
    	if (player != null) {
    		player.stop();
    		player.release();
    		player = null;
    	}
    }  
    /**
     * Same steps as stop: after either call player is null, and a later play creates a new one.
     */
    public void dispose() throws Exception {  
    	if (player != null) {
    		player.stop();
    		player.release();
    		player = null;
    	}
    }  
  
    public void setSoundGain(int gain){
    	
    }
    
  
    public boolean loop() throws Exception {  
    	loopTimes = 5000;
    	playMedia();
        return true;  
    }  
  
    
    private int loopTimes;
    public boolean play() throws Exception {  
    	loopTimes = 1;
    	playMedia();
    	return true;
       
    }  

    @Override  
    public void onDestroy() {  
        super.onDestroy();  
        // Unlike stop, this leaves player set to the released object.
        if (player != null) {  
            player.stop();  
            player.release();  
        }  
    }  
  
    @Override  
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {  
        return false;  
    }  
  
    @Override  
    public void onCompletion(MediaPlayer mediaPlayer) {  
        Log.d("Media", "finished.");  
    }  
  
    @Override  
    public void onPrepared(MediaPlayer mediaPlayer) {  
        Log.d("Media", "prepared.");  
        player.start();  
    }  
    @Override  
    public IBinder onBind(Intent intent) {  
        return null;  
    }  

}
