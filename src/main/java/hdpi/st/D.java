/*
 * Fixed integer positions and sizes for screen layout, grouped by a prefix for each screen. The
 * fields without public are package-private and visible only inside hdpi.st.
 */
package hdpi.st;

public class D
{
    public static final int Btn_Y = 455;
    public static final int Btn_X = 6;
    public static final int PushStartY = 430;

    public static final int Sound_Y = 216;
    /**
     * Sound_Y and Pause_Y share 216 but are independent constants.
     */
    public static final int Pause_Y = 216;

    static final int Setting_Item_Y = 140;
    public final static int LD_X = 350;
    public final static int LD_InfoY = 40;
    public final static int LD_BarY = 69;
    public final static int LD_Count = 0;
    /*! MainMenu !*/
    public final static int MM_Y = 52;

    static final int Help_X = 400;
    static final int Help_Y = 110;
    static final int Help_Height = 330;
    /**
     * Help_LinesPage is a count, not a coordinate, unlike most fields here.
     */
    static final int Help_LinesPage = 13;
    static final int Help_PageY = 456;

    static final int Help_ArrSize = 3;
    static final int Help_ArrY = 240;
    static final int Help_ArrXL = 2;
    static final int Help_ArrXR = 797;
    static final int Help_ArrUp_Y = 85;
    static final int Help_ArrDown_Y = 420;

    static final int LevelIntro_Height = 54;
    static final int LevelIntro_Width = 433;

    public static final int CopyRightY = 467;
}
