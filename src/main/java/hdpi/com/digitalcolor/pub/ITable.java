/*
 * Callback that renders one table cell from its grid indices, pixel bounds, focus state and two
 * table identifiers.
 */
package hdpi.com.digitalcolor.pub;

public interface ITable {
	public void drawCell(int indexX, int indexY, int x, int y, int width, int height,
			boolean isFocus, int tableType, int dest_tableIndex);
}
