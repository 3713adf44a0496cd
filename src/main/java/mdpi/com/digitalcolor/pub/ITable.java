/*
 * Implementers draw one cell into the given rectangle, using its index, icon, selection state and
 * the current background and font values.
 */
package mdpi.com.digitalcolor.pub;

/**
 * 表格单元格的绘制接口
 */
public interface ITable
{
	void drawCell(int x, int y, int w, int h, int iIndex, int iIcon,
			boolean select, int currBG, int currFont);
}
