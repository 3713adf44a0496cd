/*
 * Keeps a row-major grid of int cell values and paints one scrolling page of its rows through an
 * ITable callback, one drawCell call per cell. setRowsCols allocates the grid and resets the
 * widths, setRect gives the pixel area, and setCellData fills cells before draw runs. Item_Start
 * marks the first visible row and Item_MAX the page size. up, down and setSelectedIndex move
 * Item_SelectedIndex and shift Item_Start so the selection stays on the page. Only the first
 * validRowsCount rows are drawn, scrolled or selected.
 */
package hdpi.com.digitalcolor.pub;

public class Table {
	static public int itemH = 26;
	
	private int H,W,X,Y;
	private int ID = -1;
	private int Cols = 0,Rows = 0;
	private int[] ColWidth = null;
	private int[] Data = null;
	private ITable Drawable = null;
	public int Item_Start    = 0;
	private int Item_MAX       = 1;
	public int Item_SelectedIndex = 0;
	private int validRowsCount = 0;
	
	/**
	 * Height of the selected row in tenths of itemH: 10 keeps it equal to other rows, and 15 gives
	 * 26*15/10 = 39 pixels.
	 */
	private int selectedHeight=10;
	
	public Table(int aId,int aRows,int aCols,ITable aDrawable){
		Drawable   = aDrawable;
		setRowsCols(aRows,aCols);
		setID(aId);	
	}
	
	
	public void resetIndex(){
	    Item_Start         = 0;
	    Item_SelectedIndex = 0;
	}
	
	
	public void setID(int aId){
		ID = aId;
		resetIndex();
	}
	
	public void setRowsCols(int aRows,int aCols){
		Cols = aCols;
		Rows = aRows;
		Data = new int[Rows*Cols];
		ColWidth = new int[Cols];
		Item_Start    = 0;
		
		// Each column starts with an equal integer percentage, so 3 columns get 33 each and a row
		// covers only 99% of W.
		for(int i=0;i<Cols;i++){
			ColWidth[i] = 100/Cols;
		}
		// Reallocating also resets validRowsCount to the full row count and the selected height to
		// normal, so callers set those again afterwards.
		this.validRowsCount=aRows;
		this.selectedHeight=10;
	}
	
	public void setSelectedHeight(int height){
		this.selectedHeight=height;
	}
	
	public void setRect(int aX,int aY,int aW, int aH){
		X=aX;Y=aY;W=aW;H=aH;
	}
	
	public void setRect(int[] rect){
		if (null!=rect && rect.length==4){
			X=rect[0];Y=rect[1];W=rect[2];H=rect[3];
		}	
	}
	
	public void setColsWidth(int aColsID,int aWidth){
		if (aWidth >0 && aWidth <=100){
		    ColWidth[aColsID] = aWidth;
		}else
			Debug.print("Width is invalid");		
	}
	
	public void  setColsWidthAbsolute(int aColsID,int aWidth){
	    // Converts a pixel width to a percentage of W, so setRect must run first; with W 200, 50
	    // pixels become 25, and the remainder is truncated.
	    ColWidth[aColsID] = aWidth*100/W;	
	}
	
	public void  setCellData(int aRow,int Col,int aObject){
	    // Row-major layout: cell (row, col) sits at Cols*row+col, the same index draw reads.
	    Data[Cols*aRow+Col] = aObject;
	}
	
	public void setValidRowsCount(int count){
		this.validRowsCount=count;
	}
	
	public int getValidRowsCount(){
		return this.validRowsCount;
	}
	
	public int  getData(int aRow){
		return Data[Cols*aRow+0];
	}
	
	public int getData(int aRow,int Col){
	    return Data[Cols*aRow+Col];
	}
	
	public int getCount(){
		// Returns the allocated row count, which can exceed validRowsCount.
		return Rows;
	}
	
	public void setRowsPerPage(int aLines){
	    Item_MAX       = aLines;
	}
	
	public void draw(){
		int aX = X,aY = Y,aW,aH;
		int h = itemH;
		// Only the selected row uses this height, and every row after it is pushed down by the
		// same amount.
		int selectedh=h*selectedHeight/10;
		// Stops at whichever comes first: the last valid row or the end of the page.
		for(int i = Item_Start;(i < validRowsCount) && i < (Item_MAX+Item_Start);i++){
			aX = X;
			for(int j=0;j<Cols;j++){
			    aW  = ColWidth[j]*W/100;
			    aH = (i==Item_SelectedIndex?selectedh:h);
				Drawable.drawCell(aX,aY,aW,aH,i,j,(Item_SelectedIndex==i),ID,Data[Cols*i+j]);
				aX += aW;
			}
			aY += (i==Item_SelectedIndex?selectedh:h);
		}
	}
	
	public void Dispose(){
		if (Data != null){
			for(int i=0;i<Data.length;i++)
				 Data[i] = 0;
		}
		// After this, setRowsCols must run again before any cell access or draw.
		Data = null;
		ColWidth = null;
	}
	
	public void up(boolean looped){
	    Item_SelectedIndex = GCanvas.prevOption(Item_SelectedIndex,validRowsCount,looped);
	    AdjustSelected();
	}
	
	public void down(boolean looped){
	    Item_SelectedIndex = GCanvas.nextOption(Item_SelectedIndex,validRowsCount,looped);
	    AdjustSelected();
	}
	
	public int  getSelectedIndex(){
		return Item_SelectedIndex;
	}
	
	public void setSelectedIndex(int aIndex){
	    Item_SelectedIndex = aIndex;
	    
	    if(Item_SelectedIndex < 0) Item_SelectedIndex = 0; 
	    if(Item_SelectedIndex >= validRowsCount) Item_SelectedIndex = validRowsCount-1; 
	    Item_Start = Item_SelectedIndex;	
	    // Moves the page start back until the selection sits at least Item_MAX/2 rows below it and
	    // the page does not run past the last valid row. With 20 rows and Item_MAX 6, index 10
	    // stops at start 7 and index 19 at 14. With validRowsCount 0 the second clamp leaves -1.
	    while(Item_Start >0  && (Item_SelectedIndex - Item_Start < Item_MAX/2 || Item_Start + Item_MAX > validRowsCount))
	    	Item_Start--;
	}
	
	private void AdjustSelected(){
	    // Scrolling past the page bottom puts the selection on the last visible row: with Item_MAX
	    // 6, selection 6 moves the start from 0 to 1.
	    if (Item_SelectedIndex >= Item_Start + Item_MAX)
	    	Item_Start = Item_SelectedIndex - Item_MAX +1;
	    
	    if (Item_SelectedIndex < Item_Start)
	    	Item_Start = Item_SelectedIndex;
	}
	
	public boolean showArrowUP(){
		return Item_Start > 0;
	}
	
	public boolean showArrowDOWN(){
		return (Item_Start + Item_MAX < validRowsCount);		
	}
	
	public int getScrollTopY(int aH)
	{
	    // Scales by Rows, not validRowsCount: index 5 of 20 rows on a 100-pixel track gives 25.
	    return Item_SelectedIndex*aH/Rows;
	}
	
	public int getScrollBlockH(int aH){
	    // One row's share of the track, floored at 4 pixels: 100/20 gives 5, while 100/50 gives 2
	    // and becomes 4.
	    int aBlockH =  aH*1/Rows;
	    if(aBlockH <4 )aBlockH = 4;  
	    return aBlockH;
	}
	
	
	public void drawScroll(int aLineColor,int aBKGrndColor,int aBlockColor,int aScrollW){
	    // The track is drawn only when valid rows exceed one page, just right of the table and
	    // inset by one pixel.
	    if(Item_MAX < validRowsCount ){
	        int t2 = aScrollW;
	        GCanvas.g.setColor(aBKGrndColor);
	        GCanvas.g.fillRect(X+W+1,Y+1,t2-2,H-2);
	        GCanvas.g.setColor(aLineColor);
	        GCanvas.g.drawRect(X+W+1,Y+1,t2-2,H-2);
	        GCanvas.g.setColor(aBlockColor);
	        GCanvas.g.fillRect(X+W+2,Y+2+getScrollTopY(H-2),t2 - 3,getScrollBlockH(H-2));
	    }     
	}
}
