package mdpi.st;

public class D {

    static final int Help_X = 240;
    static final int Help_Y = 94;
    static final int Help_Height = 170;

    /**
     * Derived from Help_Y, so it is 94 - 9 = 85 and moves with it; Help_ArrDown_Y below is a
     * literal and does not.
     */
    static final int Help_ArrUp_Y = Help_Y - 9;
    static final int Help_ArrDown_Y = 260;
    static final int Help_ArrY = 160;
    static final int Help_ArrXL = 2;
    static final int Help_ArrXR = 477;
    static final int Help_ArrSize = 3;
    static final int Help_PageY = 296;
    static final int Help_LinesPage = 7;
    static final int LevelIntro_Width = 433;
    static final int LevelIntro_Height = 54;
    public static final int LD_X = 190;
    public static final int LD_Count = 0;
    public static final int LD_InfoY = 40;
    public static final int LD_BarY = 69;
    public static final int PushStartY = 270;
    public static final int CopyRightY = 307;

    public static final int MM_Y = 52;
    public static final int Sound_Y = 136;
    public static final int Pause_Y = 136;
    public static final int Btn_X = 6;
    public static final int Btn_Y = 295;
    static final int Setting_Item_Y = 140;

}
