/*
 * Defines integer identifiers for the in-game interface images: lives, countdown pieces, score
 * digits, skill and tech icons, combo and hit tips and tip boxes. The non-negative constants cover
 * 0 to 112, each used once, and _NumFile = 113 counts them. A second group after _NumFile uses
 * negative values from -1 to -11, which the block comment there marks for split images and which
 * lie outside the 0 to 112 range.
 */
package mdpi.com.digitalcolor.bin;

public class BUi {
    //5800
    public static final int UI_5800_DAOCHANGBT_PNG = 0;
    public static final int UI_5800_TECH_WUYING_RES_PNG = 1;
    public static final int UI_800_LIFE1_PNG = 2;
    /**
     * These two 800 entries share their suffixes with UI_TIP_OTHER4_B_PNG and UI_TIP_OTHER5_B_PNG,
     * which hold 107 and 109, but take their own values 3 and 4.
     */
    public static final int UI_800_TIP_OTHER4_B_PNG = 3;
    public static final int UI_800_TIP_OTHER5_B_PNG = 4;
    public static final int UI_BAFFLE_PNG = 5;
    public static final int UI_BAFFLE_CENTER_PNG = 6;
    public static final int UI_BAFFLE_DOWN_PNG = 7;
    public static final int UI_BAFFLE_LEFT_PNG = 8;
    public static final int UI_BAFFLE_RIGHT_PNG = 9;
    public static final int UI_BAFFLE_UP_PNG = 10;
    public static final int UI_CD_CHAR_PNG = 11;
    /**
     * Declaration order and value order differ in several places: CD_CIRCLE is 12 but is declared
     * after CIRCLE1 and CIRCLE2 at 13 and 14, and the same swap happens for LIFE, SKILL, TECH_AK,
     * TECH_ARR, FIRSTCUT and SECONDCUT, so read each value rather than counting declarations.
     */
    public static final int UI_CD_CIRCLE1_PNG = 13;
    public static final int UI_CD_CIRCLE2_PNG = 14;
    public static final int UI_CD_CIRCLE_PNG = 12;
    public static final int UI_CD_FONT0_PNG = 15;
    public static final int UI_CD_FONT1_PNG = 16;
    /**
     * The five countdown parts take 17 to 21, so PART n is 17 + n; PART3 is 20.
     */
    public static final int UI_CD_PART0_PNG = 17;
    public static final int UI_CD_PART1_PNG = 18;
    public static final int UI_CD_PART2_PNG = 19;
    public static final int UI_CD_PART3_PNG = 20;
    public static final int UI_CD_PART4_PNG = 21;
    public static final int UI_CRAZY_PNG = 22;
    public static final int UI_DOUBLE_PNG = 23;
    public static final int UI_EFFECT_DAOCHANG_PNG = 24;
    public static final int UI_EFFECT_DOUBLE_PNG = 25;
    public static final int UI_EFFECT_SHOWSKILL_PNG = 26;
    public static final int UI_EFFECT_SKILL_PNG = 27;
    public static final int UI_HITTIME_PNG = 28;
    public static final int UI_ICE_PNG = 29;
    public static final int UI_LIFE_B_PNG = 31;
    public static final int UI_LIFE_PNG = 30;
    public static final int UI_LIFE_S_PNG = 32;
    public static final int UI_NUMB_PNG = 33;
    public static final int UI_NUMR_PNG = 34;
    public static final int UI_NUMY_PNG = 35;
    public static final int UI_PAUSE_PNG = 36;
    public static final int UI_SCORE_PNG = 37;
    public static final int UI_SKILL_LOCK1_PNG = 39;
    public static final int UI_SKILL_PNG = 38;
    public static final int UI_START0_PNG = 40;
    public static final int UI_START1_PNG = 41;
    public static final int UI_TECH_AK1_PNG = 43;
    public static final int UI_TECH_AK_PNG = 42;
    
    public static final int UI_TECH_ARR2_PNG = 45;
    public static final int UI_TECH_ARR_PNG = 44;
    
    public static final int UI_TECH_CAREBOMB_PNG = 46;
    public static final int UI_TECH_COMBOTIME_PNG = 47;
    public static final int UI_TECH_CRAZY_PNG = 48;
    public static final int UI_TECH_DAOCHANG_PNG = 49;
    public static final int UI_TECH_FIRSTCUT1_PNG = 51;
    public static final int UI_TECH_FIRSTCUT_PNG = 50;
    public static final int UI_TECH_HIT_PNG = 52;
    public static final int UI_TECH_KEYPRESSTIME_PNG = 53;
    public static final int UI_TECH_PAUSE_PNG = 54;
    public static final int UI_TECH_SECONDCUT1_PNG = 56;
    public static final int UI_TECH_SECONDCUT_PNG = 55;
    public static final int UI_TECH_THIRDCUT_PNG = 57;
    public static final int UI_TECH_VIRLINE_PNG = 58;
    public static final int UI_TECH_WUYING_PNG = 59;
    /**
     * Combo tips 03 to 11 come in pairs, a plain image at an even value with its B image one
     * higher; the plain one is 60 + 2 × (n - 3), so combo 07 is 68 and 07 B is 69.
     */
    public static final int UI_TIP_COMBO03_PNG = 60;
    public static final int UI_TIP_COMBO03_B_PNG = 61;
    public static final int UI_TIP_COMBO04_PNG = 62;
    public static final int UI_TIP_COMBO04_B_PNG = 63;
    public static final int UI_TIP_COMBO05_PNG = 64;
    public static final int UI_TIP_COMBO05_B_PNG = 65;
    public static final int UI_TIP_COMBO06_PNG = 66;
    public static final int UI_TIP_COMBO06_B_PNG = 67;
    public static final int UI_TIP_COMBO07_PNG = 68;
    public static final int UI_TIP_COMBO07_B_PNG = 69;
    public static final int UI_TIP_COMBO08_PNG = 70;
    public static final int UI_TIP_COMBO08_B_PNG = 71;
    public static final int UI_TIP_COMBO09_PNG = 72;
    public static final int UI_TIP_COMBO09_B_PNG = 73;
    public static final int UI_TIP_COMBO10_PNG = 74;
    public static final int UI_TIP_COMBO10_B_PNG = 75;
    public static final int UI_TIP_COMBO11_PNG = 76;
    public static final int UI_TIP_COMBO11_B_PNG = 77;
    /**
     * The fourteen two-digit combo number images run 78 to 91, so COMBONUM n is 78 + n; COMBONUM05
     * is 83.
     */
    public static final int UI_TIP_COMBONUM00_PNG = 78;
    public static final int UI_TIP_COMBONUM01_PNG = 79;
    public static final int UI_TIP_COMBONUM02_PNG = 80;
    public static final int UI_TIP_COMBONUM03_PNG = 81;
    public static final int UI_TIP_COMBONUM04_PNG = 82;
    public static final int UI_TIP_COMBONUM05_PNG = 83;
    public static final int UI_TIP_COMBONUM06_PNG = 84;
    public static final int UI_TIP_COMBONUM07_PNG = 85;
    public static final int UI_TIP_COMBONUM08_PNG = 86;
    public static final int UI_TIP_COMBONUM09_PNG = 87;
    public static final int UI_TIP_COMBONUM10_PNG = 88;
    public static final int UI_TIP_COMBONUM11_PNG = 89;
    public static final int UI_TIP_COMBONUM12_PNG = 90;
    public static final int UI_TIP_COMBONUM13_PNG = 91;
    /**
     * The six hit tips use 92 to 97, so HIT n is 92 + n; for example HIT4 is 96.
     */
    public static final int UI_TIP_HIT0_PNG = 92;
    public static final int UI_TIP_HIT1_PNG = 93;
    public static final int UI_TIP_HIT2_PNG = 94;
    public static final int UI_TIP_HIT3_PNG = 95;
    public static final int UI_TIP_HIT4_PNG = 96;
    public static final int UI_TIP_HIT5_PNG = 97;
    /**
     * The OTHER tips pair up like the combo tips: OTHER n is 98 + 2n and its B image is one more,
     * so OTHER3 is 104 and OTHER3 B is 105.
     */
    public static final int UI_TIP_OTHER0_PNG = 98;
    public static final int UI_TIP_OTHER0_B_PNG = 99;
    public static final int UI_TIP_OTHER1_PNG = 100;
    public static final int UI_TIP_OTHER1_B_PNG = 101;
    public static final int UI_TIP_OTHER2_PNG = 102;
    public static final int UI_TIP_OTHER2_B_PNG = 103;
    public static final int UI_TIP_OTHER3_PNG = 104;
    public static final int UI_TIP_OTHER3_B_PNG = 105;
    public static final int UI_TIP_OTHER4_PNG = 106;
    public static final int UI_TIP_OTHER4_B_PNG = 107;
    public static final int UI_TIP_OTHER5_PNG = 108;
    public static final int UI_TIP_OTHER5_B_PNG = 109;
    public static final int UI_TIPBOX_CENTER_PNG = 110;
    public static final int UI_TIPBOX_CON_PNG = 111;
    public static final int UI_TIPBOX_SIDE_PNG = 112;
    
    /**
     * One past the largest non-negative value, 112; none of the negative constants below is
     * counted.
     */
    public static final int _NumFile = 113;
    
    
    
    /**
     * 分割java图片专用
     */
    //道具使用按钮
    public static final int UI_DAOCHANGBTN_PNG = -1;
    /**
     * The split single-digit combo numbers count downward, with digit n at -(n + 2), so digit 0 is
     * -2 and digit 9 is -11, and -1 is held by UI_DAOCHANGBTN_PNG. They are separate from the
     * two-digit UI_TIP_COMBONUM00_PNG to 13 constants at 78 to 91.
     */
    public static final int UI_TIP_COMBONUM9_PNG = -11;
    public static final int UI_TIP_COMBONUM8_PNG = -10;
    public static final int UI_TIP_COMBONUM7_PNG = -9;
    public static final int UI_TIP_COMBONUM6_PNG = -8;
    public static final int UI_TIP_COMBONUM5_PNG = -7;
    public static final int UI_TIP_COMBONUM4_PNG = -6;
    public static final int UI_TIP_COMBONUM3_PNG = -5;
    public static final int UI_TIP_COMBONUM2_PNG = -4;
    public static final int UI_TIP_COMBONUM1_PNG = -3;
    public static final int UI_TIP_COMBONUM0_PNG = -2;
    
}
