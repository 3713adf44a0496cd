/*
 * Grid of int cells, drawn one page of rows at a time through an ITable callback, with each cell
 * given its position, size, row, column, selection flag, table id and value. Column widths are
 * kept as percentages of the table width W, so setRect must come before setColsWidthAbsolute and
 * draw. The table tracks the selected row and the first visible row, and up, down and
 * setSelectedIndex keep the selection on screen. Only the first validRowsCount rows are shown or
 * can be selected.
 */
package mdpi.com.digitalcolor.pub;

public class Table {
	private int ID = -1;
	private int Cols = 0; //列数
	private int Rows = 0; // 行数
	private int[] ColWidth = null; //各列宽
	private int[] Data = null; // 数据
	private int X, Y, W, H; // 区域
	private ITable Drawable = null; // 绘制控制
	/**
	 * Static, so changing it changes the row height of every table.
	 */
	public static int itemH = 26; // 单元格高度
	public int Item_Start = 0; // 起始项索引
	private int Item_MAX = 1; // 一页可显示的项数  
	public int Item_SelectedIndex = 0; // 当前选择项索引
	private int validRowsCount = 0;
	/**
	 * Height of the selected row in tenths of itemH: 10 is a normal row, and 15 with itemH 26
	 * gives 15*26/10 = 39 px.
	 */
	private int selectedHeight = 10;

	public void resetIndex() {
		Item_Start = 0;
		Item_SelectedIndex = 0;
	}

	/**
	 * 构造方法
	 * 
	 * @param Rows 行
	 * @param Cols 列
	 * @param Drawable 绘制控制类
	 */
	public Table( int id, int Rows, int Cols, ITable Drawable ) {
		this.Drawable = Drawable;
		setRowsCols( Rows, Cols );
		setID( id );
	}

	//设置ID进行隔离
	public void setID( int id ) {
		ID = id;
		resetIndex();
	}

	/**
	 * 设置范围
	 * 
	 * @param Rows 行
	 * @param Cols 列
	 */
	public void setRowsCols( int Rows, int Cols ) {
		this.Cols = Cols;
		this.Rows = Rows;
		// Any earlier cell data is thrown away. Widths are split evenly using integer division: 3
		// columns get 33 each, 99 in total.
		Data = new int[Rows * Cols];
		ColWidth = new int[Cols];
		Item_Start = 0;
		for (int i = 0; i < this.Cols; ++i)
			ColWidth[i] = (100 / this.Cols);
		validRowsCount = Rows;
		selectedHeight = 10;
	}

	public void setSelectedHeight( int percent ) {
		selectedHeight = percent;
	}

	public void setRect( int x, int y, int w, int h ) {
		X = x;
		Y = y;
		W = w;
		H = h;
	}

	public void setRect( int[] rect ) {
		if (rect != null && rect.length == 4) {
			X = rect[0];
			Y = rect[1];
			W = rect[2];
			H = rect[3];
		}
	}

	/**
	 * 设置当前列宽
	 * 
	 * @param colsIndex 当前列
	 * @param Width 列宽
	 */
	public void setColsWidth( int colsIndex, int Width ) {
		// Width is a percentage from 1 to 100. colsIndex is not checked against the column count.
		if (Width > 0 && Width <= 100)
			ColWidth[colsIndex] = Width;
		else Debug.print( "Width is invalid" );
	}

	public void setColsWidthAbsolute( int colsIndex, int Width ) {
		// Turns pixels into a percentage of W: with W=200, a width of 50 gives 25. W must already
		// be set by setRect, since a W of 0 throws ArithmeticException.
		ColWidth[colsIndex] = 100 * Width / W;
	}

	/**
	 * 设置数据
	 * 
	 * @param row 行
	 * @param col 列
	 * @param obj 数据
	 */
	public void setCellData( int row, int col, int obj ) {
		Data[row * Cols + col] = obj;
	}

	public void setValidRowsCount( int count ) {
		validRowsCount = count;
	}

	public int getValidRowsCount() {
		return validRowsCount;
	}

	/**
	 * 获取指定行第一列数据
	 * 
	 * @param row 行
	 * @return 数据
	 */
	public int getData( int row ) {
		return Data[row * Cols + 0];
	}

	/**
	 * 获取指定数据
	 * 
	 * @param row 行
	 * @param col 列
	 * @return 数据
	 */
	public int getData( int row, int col ) {
		return Data[row * Cols + col];
	}

	/**
	 * 获取行数
	 * 
	 * @return 行数
	 */
	public int getCount() {
		return Rows;
	}
	
	public void setRowsPerPage(int lines) {
		Item_MAX = lines;
	}

	/**
	 * 绘制
	 */
	public void draw() {

		// x moves across the columns of a row, and y moves down by each row's height, which is lw1
		// for the selected row and lw for the others.
		int x = X, lw = itemH, lw1 = selectedHeight * lw / 10, y = Y;
		// At most Item_MAX rows are drawn, starting at Item_Start and stopping at validRowsCount.
		for (int row = Item_Start; row < validRowsCount && row < Item_MAX + Item_Start; row++) {
			x = X;

			for (int col = 0; col < Cols; col++) {
				// Pixel width is the percentage times W over 100: 33% of 300 is 99 px. The same
				// value moves x to the next column.
				Drawable.drawCell( x, y, ColWidth[col] * W / 100, row == Item_SelectedIndex ? lw1 : lw, row, col, Item_SelectedIndex == row, ID, Data[row * Cols + col] );
				x += ColWidth[col] * W / 100;
			}
			y += row == Item_SelectedIndex ? lw1 : lw;
		}
	}

	/**
	 * 销毁资源
	 */
	public void Dispose() {
		// After this, any cell access or draw throws until setRowsCols allocates new arrays.
		if (Data != null)
		{
			for (int i = 0; i < Data.length; ++i)
				Data[i] = 0;
		}
		Data = null;
		this.ColWidth = null;
		return;
	}

	public void up( boolean isLoop ) {
		// GCanvas.prevOption picks the new index within validRowsCount. AdjustSelected then
		// scrolls the page so that row can be seen.
		Item_SelectedIndex = GCanvas.prevOption( Item_SelectedIndex, validRowsCount, isLoop );
		AdjustSelected();
	}

	public void down( boolean isLoop ) {
		Item_SelectedIndex = GCanvas.nextOption( Item_SelectedIndex, validRowsCount, isLoop );
		AdjustSelected();
	}

	public int getSelectedIndex() {
		return Item_SelectedIndex;
	}
	
	public void setSelectedIndex( int index ) {
		Item_SelectedIndex = index;
		if (Item_SelectedIndex < 0) {
			Item_SelectedIndex = 0;
		}
		if (Item_SelectedIndex >= validRowsCount) {
			Item_SelectedIndex = validRowsCount - 1;
		}
		// The first visible row is moved back from the selection until it is about half a page
		// above it, or the page would run past the last valid row. Example: 20 rows, Item_MAX 6,
		// index 10 gives a start of 7. Index 19 gives 14, showing rows 14 to 19. With 0 valid
		// rows, the index and the start become -1.
		Item_Start = Item_SelectedIndex;
		while (Item_Start > 0 && (Item_SelectedIndex - Item_Start < Item_MAX / 2 || Item_Start + Item_MAX > validRowsCount)) {
			Item_Start--;
		}
		
	}

	/**
	 * Scrolls only as far as needed: with Item_MAX 5, start 0 and selected row 5, the start
	 * becomes 1. Moving above the page puts the selected row at the top.
	 */
	private void AdjustSelected() {
		if (Item_SelectedIndex >= Item_Start + Item_MAX) {
			Item_Start = Item_SelectedIndex-Item_MAX+1;
		}
		if (Item_SelectedIndex < Item_Start) {
			Item_Start = Item_SelectedIndex;
		}
	}

	public boolean showArrowUP() {
		return Item_Start > 0;
	}

	public boolean showArrowDOWN() {
		return Item_Start + Item_MAX < validRowsCount;
	}

	/**
	 * Scales by the total Rows, not validRowsCount: selected row 3 of 10 over 100 px gives 30.
	 * Rows must be nonzero.
	 */
	public int getScrollTopY( int area_h ) {
		return ( (Item_SelectedIndex) * area_h / Rows);
	}

	/**
	 * One row's share of the track, at least 4 px: 100 px over 50 rows is 2, raised to 4.
	 */
	public int getScrollBlockH( int area_h ) {
		int scroll_h = ( area_h * 1 / Rows);
		if (scroll_h < 4) scroll_h = 4;
		return scroll_h;
	}

	public void drawScroll( int Scroll_Rect, int Scroll_BG, int Scroll_Block, int W ) {
		if (Item_MAX < validRowsCount) {
			// The parameter W is the scroll bar's width and hides the field, so this.W (the table
			// width) places the bar just right of the table. It is drawn only when the rows don't
			// fit in one page.
			int ScrollW = W;
			GCanvas.g.setColor( Scroll_BG );
			GCanvas.g.fillRect( X + this.W + 1, Y + 1, ScrollW - 2, this.H - 2 );
			GCanvas.g.setColor( Scroll_Rect );
			GCanvas.g.drawRect( X + this.W + 1, Y + 1, ScrollW - 2, this.H - 2 );
			GCanvas.g.setColor( Scroll_Block );
			GCanvas.g.fillRect( X + this.W + 2, Y + 2 + getScrollTopY( this.H - 2 ), ScrollW - 3, getScrollBlockH( this.H - 2 ) );
		}
	}
}
