/*
 * run polls every 100 ms and plays any pending id through Sound.playShortSoundForCall. While delay
 * is set, play requests are dropped; quit ends the loop after the current sleep.
 */
package hdpi.com.digitalcolor.pub;

/**
 *  在后台线程中播放短音效，两次播放之间至少间隔若干个周期
 */
public class SoundThread extends Thread{
    private volatile boolean bPlay = false; 
    private volatile boolean bRunning = true;
    private int snd = -1;
    private volatile boolean delay;
    private volatile int delayCount;
    
	public void play(int soundid){
		if(!delay){
			setSound(soundid);
			setPlay(true);
			delay = true;
			delayCount = 0;
		}
	}
	
	public synchronized int getSound(){ 
		   return snd; 
		}
	
		public synchronized void setSound(int b){ 
		   this.snd = b; 
		}
		
		public boolean getPlay(){ 
		   return bPlay; 
		}
	
		public void setPlay(boolean b){ 
		   this.bPlay = b; 
		}
		
		public void quit(){
			bRunning = false;
		}
		
		public void run(){
			while(bRunning){
				if(this.getPlay()){
					Debug.print("running...");
					Sound.playShortSoundForCall(this.getSound());
					this.setPlay(false);
				}
				if(delay){
					delayCount ++;
					// Six ticks of 100 ms make about 600 ms between accepted plays.
					if(delayCount >= 6){
						delay = false;
					}
				}
				try{
					Thread.sleep(100);
				}catch(Exception err){
					err.printStackTrace();
				}
			}
		}
}
