/*
 * Stores the URL given at construction; its run method has an empty body.
 */
package hdpi.com.digitalcolor.pub;

public class VisitWeb implements Runnable {
	private String url = "";
	
	public VisitWeb(String url){
		this.url = url;
	}
	
	public void run(){
	}
}
