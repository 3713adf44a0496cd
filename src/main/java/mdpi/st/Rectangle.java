package mdpi.st;

/**
 * An obstacle box for Fruit.Collide: top-left x, y and size w, h.
 */
public class Rectangle {
	public int x;
	public int y;
	public int w;
	public int h;
}
