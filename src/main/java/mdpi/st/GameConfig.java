/*
 * Holds the game's shared constants: 24-bit RGB colours, screen mode ids, menu item ids with the
 * text table they index, level and unlock descriptions, purchase entries and hit-streak tips. Only
 * GM_DisplayCount and the Tip_Hit score strings are computed, once, when the class loads. Several
 * tables are parallel, so one id or level number picks matching entries in more than one array,
 * and their lengths and orders must stay in step.
 */
package mdpi.st;

public class GameConfig {
	/**
	 * Colours here are 0xRRGGBB values with no alpha byte, so 0xFFFFE1 is red FF, green FF, blue
	 * E1.
	 */
	public static final int ColorBackGround = 0xFFFFE1;
	public static final int ColorFrame = 0xe1e1ff;
	public static final int ColorButton = 0x0;
	
	public final static int CmdMask_MM = 0x8800;
	

	/**
	 * The mask keeps the high byte of a 16-bit value. For example, 0x8805 & 0xff00 gives 0x8800,
	 * which equals CmdMask_MM.
	 */
	public static final int Command_MASK = 0xff00;
	public static final int ColorChar = 0x0;

	public static final int Color_TipOut = 0xF6EBCB;
	public static final int Color_TipIn = 0x3E2918;
	
	public static final int Color_BoxBG = 0x996633;
	public static final int Color_BoxSide = 0x999900;
	
	public static final int Color_Sel_Up = 0x91FCCB; 
	public static final int Color_Sel_Down = 0x00FEF5;
	public static final int Color_unSel_Up = 0xE2F6A3; 
	public static final int Color_unSel_Down = 0x99F438;
	
	public static final int Level_Num = 24;
	public static final int Level_DisplayCount = 3; //同时显示的关卡数
	
	/**
	 * Screen modes are byte ids, split into a low group from 0 to 12 and a high group counting
	 * down from 126.
	 */
	public static final byte MODE_START = 0; //开始游戏
	public static final byte MODE_SPLASH = 1;
	public static final byte MODE_SOUND = 2;
	public static final byte MODE_LOADING = 3;
	public static final byte MODE_MAINMENU = 4;
	public static final byte MODE_PLAY = 5;
	public static final byte MODE_SETTING = 6;
	public static final byte MODE_HELP = 7;
	public static final byte MODE_ABOUT = 8;
	public static final byte MODE_Fight = 9;
	public static final byte MODE_QQScore = 10;
	public static final byte MODE_QQForum = 11;
	public static final byte MODE_LOGO = 12;
	public static final byte MODE_GAME_REC = 126;
	public static final byte MODE_MORE_GAME = 125;
	public static final byte MODE_QUIT_TO_MOREGAME = 124;
	public static final byte MODE_QUIT_TO_MOREGAME_2 = 123;
	public static final byte MODE_ACTIVE = 122;
	public static final byte MODE_CONNECT = 121;
	public static final byte MODE_RESULT = 120;
	public static final byte MODE_ACTIVE2 = 119;
	
	public static final byte MODE_TEST_AI = 113;
	public static final byte MODE_TEST_ACTIVE  = 112;
	public static final byte MODE_TEST_FONT  = 110;
	public static final byte MODE_TEST_TIP = 109;
	public static final byte MODE_TEST_KEYLIST  = 108;
	public static final byte MODE_TEST_IMAGETRANS = 107;
	public static final byte MODE_TEST_TEXT = 0xb;
	
	// 主菜单
	public static final byte MM_Start = 0; // "开始游戏"	
	public static final byte MM_Option = 1;
	public static final byte MM_QQGameCenter = 2;
	public static final byte MM_GameRec = 3; // "更多游戏"
	public static final byte MM_Exit = 4; // "退出游戏"
	public static final byte MM_Story = 5; 
	/**
	 * MM_Sms is negative, so it cannot be used as an index into Menu.
	 */
	public static final int MM_Sms = -4;
	public static final byte MM_Setting = 6; // "游戏设置"
	public static final byte MM_Help = 7; // "游戏帮助"
	public static final byte MM_About = 8; // "游戏关于"
	public static final byte MM_NetFight = 9; // "网络对战"
	public static final byte MM_QQScore = 10; // "全国排行"
	public static final byte MM_QQForum = 11; // "QQ社区"
	public static final byte MM_Continue = 12; // "继续游戏"
	public static final byte MM_Back = 13; // "返回上级"
	public static final byte MM_Retry = 14; // "重新本关"
	
	public static final int MM_NumCharperOpt = 4;
	public static final int MM_Volum = 5;
	
	public static final int MM_Font = 0;
	public static final int MM_Memory = 1;
	public static final int MM_Key = 2;	
	public static final int MM_Intp = 3;
	public static final int MM_JIFEN = 4;
	public static final int MM_NET = 5;
	public static final int MM_BT = 3;
	public static final int MM_EFFECT = 6;
		
	public static final int MM_NumOptions = 7;
	
    public static final int Color_Out = 0x492B13; 
	/**
	 * The MainMenu arrays list MM_ ids in display order. For example, MainMenu0[4] is MM_Exit (4),
	 * which reads "退出游戏" from Menu.
	 */
	public static int[] MainMenu0 = new int[]{
		MM_Start, MM_Help, MM_Setting, MM_About, MM_Exit
	};
	
	/**
	 * MainMenu1 and MMIntro both have four entries.
	 */
	public static int[] MainMenu1 = new int[]{
		MM_NetFight, MM_QQScore, MM_Story, MM_QQForum
	};
	
	public static int[] MainMenu2 = new int[]{
		MM_Help, MM_About
	};
	
	/**
	 * Unlike the tables below, this field is neither final nor initialised, so it stays null until
	 * something assigns it.
	 */
	public static String loadTip;
	
	/**
	 * The array reference is final, but its elements can still be overwritten, and the same holds
	 * for every final array in this class.
	 */
	public static final String[] Menu = new String[]{
			"开始游戏","游戏选项","QQ游戏中心",  //MM_Start  1  2
			"更多游戏","退出游戏","修行之旅", //  "退出游戏"   3   4  5
			"游戏设置", "游戏帮助", "游戏关于",    
			"网络对战","全国排行","QQ社区",    
			"继续游戏", "返回上级","重新本关"  
	};
	

	public static final int[] GameMenu = new int[]{MM_Continue, MM_Retry, MM_Setting, MM_Help, MM_Back};
	
	/**
	 * GameMenu has five entries, so this is min(5, 6) = 5, the same value as GM_NUM.
	 */
	public static final int GM_DisplayCount = Math.min(GameMenu.length,6);
	public static final int GM_NUM = 5;
	/**
	 * The array holds 43 tips. Because the field is not final, the array it points to can be
	 * replaced.
	 */
	public static final String[] LoadTip = new String[]{
		"手指轻轻划过即可切开水果",		
		"变化中捕捉最佳挥刀的时机",
		"一刀切开3个水果以上即为连环命中",
		"三次连环命中即可形成一次出击",
		"出击奖励是挑战高分的王道",
		"出击奖励依次累增",
		"修行之旅会获得各种奖励",
		"不要切到炸弹",
		"切到炸弹就会丢掉奖励关机会",
		"奖励关的时间很宝贵哦",
		"稀有水果火龙果的分值很高",
		"可以在道场中获得高级武器",
		"水果严格符合直线时会触发会心一击",
		"蓝香蕉可以获得双倍分数效果",		
		"黄香蕉可以引发疯狂水果阵",
		"无影刀可以直接切掉所有水果",
		"火影刀切炸弹奖励超级高分",
		"火影刀在第13关习得",
		"冰影刀可以暂停计时",
		"冰影刀在第7关习得",

		"第1关过关后解锁道场功能",
		"第3关过关后解锁疯狂香蕉",
		"第4关过关后解锁西瓜",
		"第12关过关后解锁杨桃",
		"第14关过关后解锁西红柿",
		"连环命中可得双倍分数奖励",
		"后解锁的水果分值更高",
		
		"冲锋枪在第2关获得",
		"冲锋枪扫射水果更爽快",
		"冲锋枪对水果的攻击判定范围更大",
		"晃一晃手机即可使用和收回冲锋枪",
		"冲锋枪支持扫射",
		"点击屏幕底部图标也可以打开冲锋枪",		
		"冲锋枪的子弹是无限的",
		"冲锋枪的弹速比刀锋更迅捷",
		"冲锋枪的操控比刀锋更敏锐",
		"奖励关中使用冲锋枪最有效",
		"冲锋枪更容易引爆炸弹",
		"修行之旅内有冲锋枪扫射，胆小勿入",
		"冲锋枪可以在道场内查看",
		"冰影刀是打出高额出击奖励的必备道具",
		"火影刀可以让炸弹变废为宝",
		
		
	};
	/**
	 * The 24 entries line up with Level_Num, one per level from index 0 to 23. The '@' characters
	 * surround the numbers and item names in each goal.
	 */
	public static final String[] LevelIntro = new String[] {
		"体验@1@次游戏", 
		"至少使用@1@次@无影刀",
		"打出@400@分且未误切@炸弹@",
		"打出@500@分且切掉出现的所有蓝色@双倍香蕉@", 
		"打出@500@分并切掉出现的所有@西瓜@", 
		"奖励关打出@200@分", //6
		"打出@600@分并用@无影刀@打出连环命中至少@7@个水果", 
		"打出@600@分并切掉出现的所有黄色@疯狂香蕉@",//8
		"打出@700@分且至少使用@1@次@冰影刀@", 
		"打出@800@分且@冰影刀@冻结桌面后打出连环命中至少@3@个水果",//10
		"打出@900@分且@冰影刀@冻结桌面后打出连环命中至少@6@个水果", 
		"打出@1000分@并切掉出现的所有@草莓@", 
		"打出@1100分@并切掉出现的所有@杨桃@",
		"打出@1200分@并至少使用@1@次@火影刀@", 
		"打出@1300分@并切掉出现的所有@西红柿@", 
		"打出@1400分@并一次连环命中至少@8@个水果", 
		"创造@新记录@并至少使用@1@次@火影刀@", 
		"打出@1500分@并切掉出现的所有@火龙果@", 
		"创造@新记录@并至少使用@1@次@冰影刀@", 
		"打出@1000@分并切掉出现的所有@西瓜@和@草莓@", 
		"创造@新记录@并至少使用@1@次@无影刀@",
		"打出@2000分@并用@火影刀@切掉至少@5@个炸弹", 
		"一次连环命中至少@10@个水果",
		"得分为@0@并爆炸所有@炸弹@", 
	};
	
	/**
	 * bladeIntro and bladeUnlock each hold four entries, one per blade at the same index.
	 */
	public static final String[] bladeIntro = new String[] {
		"切掉@炸弹@（+100分）",
		"切掉屏幕内@所有水果@",
		"暂停@10秒@，出击槽缓慢回退",
		"可@扫射@水果，攻击范围大",
	};
	
	public static final String[] MMIntro = new String[] {
		"查看获得的QQ成就",		
		"看看我在全国的排行",
		"从这里开始冒险之旅",
		"欢迎访问QQ游戏中心",		
	};
	
	public static final String[] bladeUnlock = new String[] {
		"第@13@关习得",		
		"第@2@关习得",
		"第@7@关习得",
		"第@2@关习得",
	};
	
	/**
	 * Both unlock tables hold 24 entries to match Level_Num, with empty strings for indexes 14 to
	 * 23. unlockFruits also splits each fruit entry into two parts with '|'.
	 */
	public static final String[] unlockLevel = new String[] {
		"解锁@道场@",		
		"解锁@炸弹@",
		"解锁@双倍香蕉@",
		"解锁@西瓜@(+@2@分)",//3
		"解锁红苹果(+@2@分)",//4
		"解锁猕猴桃(+@2@分)",//5
		"解锁@冰影刀@",//6
		"解锁@柠檬@(+@2@分)",
		"解锁@青柠檬@(+@3@分)",//8
		"解锁@芒果@(+@3@分)",//9
		"解锁@橙子@(+@4@分)",//10
		"解锁@杨桃@(+@4@分)",//11
		"解锁@火影刀@",//12
		"解锁@西红柿@(+@5@分)",//13
		"",//14
		"",//15
		"",//16
		"",//17
		"",//18
		"",//19
		"",//20
		"",//21
		"",//22
		"",//23
	};
	
	public static final String[] unlockFruits = new String[] {
		"解锁@道场@",		
		"解锁@炸弹@",
		"解锁@双倍香蕉@",
		" @西瓜@解锁|每切中一个得@2@分",//3
		" @红苹果@解锁|每切中一个得@2@分",//4
		" @猕猴桃@解锁|每切中一个得@2@分",//5
		"解锁@冰影刀@",//6
		" @柠檬@解锁|每切中一个得@2@分",
		" @青柠檬@解锁|每切中一个得@3@分",//8
		" @芒果@解锁|每切中一个得@3@分",//9
		" @橙子@解锁|每切中一个得@4@分",//10
		" @杨桃@解锁|每切中一个得@4@分",//11
		"解锁@火影刀@",//12
		" @西红柿@解锁|每切中一个得@5@分",//13
		"",//14
		"",//15
		"",//16
		"",//17
		"",//18
		"",//19
		"",//20
		"",//21
		"",//22
		"",//23
	};
			
	/**
	 * smsCode, smsName and smsIntro each hold four entries, so a single index reads all three. The
	 * first two arrays are not final and can be reassigned.
	 */
	public static String  [] smsCode = new String []{
		"SMS_PAY_CODE_PLACEHOLDER_0",
		"SMS_PAY_CODE_PLACEHOLDER_1",
		"SMS_PAY_CODE_PLACEHOLDER_2",
		"SMS_PAY_CODE_PLACEHOLDER_3"};
	public static String  [] smsName= new String []{
		"激活游戏","火影刀工坊","无影刀工坊", "冰影刀工坊"};
	public static final String[] smsIntro = new String[]{
		"立即成为机枪达人，用扫射切爆精彩水果",
		"建造火影刀工坊，可任意使用火影刀 ",
		"建造无影刀工坊，可任意使用无影刀  ",
		"建造冰影刀工坊，可任意使用冰影刀 ",};
	
	/**
	 * The palette has two colours, at indexes 0 and 1.
	 */
	public final static int[] TEXT_COLOR_PALETTE = {0xFF0000,0x00FF00};
	
	/**
	 * Each row holds three strings. The third is built by concatenation when the class loads, so
	 * "+" + 10 becomes "+10". The rows run from index 0 (+10) to index 5 (+60).
	 */
	public final static String[][] Tip_Hit = {
		{"给力","的出击","+" + 10},
		{"很好","的出击","+" + 20},
		{"漂亮","的出击","+" + 30},
		{"强大","的出击","+" + 40},
		{"超级强大","的出击","+" + 50},
		{"不可思议","的出击","+" + 60},
	};
	
	/**
	 * The six colours match the six Tip_Hit rows by index. 0x33CC is 0x0033CC, with the red
	 * channel at zero.
	 */
	public final static int[] Color_Hit = {
		0xCC3300,
		0x9966CC,
		0x33CC,
		0x3366CC,
		0xCCFF00,
		0xFFFF66,
	};
	
}
