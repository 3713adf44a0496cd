/*
 * Runnable that stores the URL passed to its constructor.
 */
package mdpi.com.digitalcolor.pub;

public class VisitWeb implements Runnable {

    private String url = "";

    public VisitWeb (String url) {

        this.url = url;
    }

    @Override
    public void run () {
    }
}
