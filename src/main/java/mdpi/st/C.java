package mdpi.st;

public class C {
	public static final byte MODE_QUIT_TO_MOREGAME = 124;
	public static final byte MODE_QUIT_TO_MOREGAME_2 = 123;
	
	/**
	 * 34<<10 is 34816; Command_MASK below is 255<<8, which is 65280.
	 */
	public static final int CmdMask_MM = 34<<10;
	public static String loadTip;
	
	public static final byte MODE_TEST_AI = 113;
	public static final byte MODE_TEST_ACTIVE = 112;
	
	
	public static final byte MODE_ACTIVE = 122;
	public static final byte MODE_ACTIVE2 = 119;
	public static final byte MODE_CONNECT = 121;
	public static final byte MODE_MORE_GAME = 125;
	public static final byte MODE_QQForum = 11;
	public static final byte MODE_QQScore = 10;
	public static final byte MODE_Fight = 9;
	public static final byte MODE_TEST_FONT = 110;
	public static final byte MODE_TEST_TIP = 109;
	public static final byte MODE_TEST_KEYLIST = 108;
	public static final byte MODE_TEST_IMAGETRANS = 107;
	public static final byte MODE_TEST_TEXT = 11;
	
	public static final byte MODE_START = 0;
	public static final byte MODE_SPLASH = 1;
	public static final byte MODE_SOUND = MODE_SPLASH + 1;
	public static final byte MODE_LOADING = MODE_SPLASH + 2;
	
	public static final byte MODE_MAINMENU = MODE_SPLASH + 3;
	public static final byte MODE_HELP = MODE_SPLASH + 6;
	/**
	 * MODE_SPLASH + 125 is 126, just under the byte maximum of 127, so larger offsets here would
	 * not compile.
	 */
	public static final byte MODE_GAME_REC = MODE_SPLASH + 125;
	public static final byte MODE_ABOUT = MODE_SPLASH + 7;
	public static final byte MODE_PLAY = MODE_SPLASH + 4;
	public static final byte MODE_SETTING = MODE_SPLASH + 5;
	public static final byte MODE_RESULT = MODE_SPLASH + 119;
	public static final byte MODE_LOGO = MODE_SPLASH + 11;

	public static final byte MM_Start = 0;

	/**
	 * Each MM_ value from here to MM_Retry equals the index of its label in Menu (MM_Exit is 4,
	 * MM_Retry is 14), so reorder both together.
	 */
	public static final byte MM_Option = 1;
	
	public static final byte MM_QQGameCenter = MM_Option + 1;
	
	public static final byte MM_GameRec=MM_Option+2;
	
	public static final byte MM_Exit=MM_Option+3;
	
	public static final byte MM_NetFight = MM_Option + 8;
	
	public static final byte MM_QQScore = MM_Option + 9;
	public static final byte MM_QQForum = MM_Option + 10;
	
	public static final byte MM_Story = MM_Option + 4;
	
	public static final byte MM_Setting = MM_Option + 5;
	public static final byte MM_Help = MM_Option + 6;
	public static final byte MM_About = MM_Option + 7;

	public static final byte MM_Continue=MM_Option+11;
	public static final byte MM_Back = MM_Continue+1;
	public static final byte MM_Retry = MM_Continue+2;
	
	/*******************setting界面******************/
	public static final int MM_Font = 0;
	public static final int MM_Memory = MM_Font + 1;
	public static final int MM_Key = MM_Font + 2;
	public static final int MM_Intp = MM_Font + 3;
	public static final int MM_BT = 3;
	/**
	 * -(3 + 1) is -4, which is negative and so differs from every other setting id (0 to 6).
	 */
	public static final int MM_Sms = -(MM_Intp + 1);
	public static final int MM_JIFEN = MM_Font + 4;
	public static final int MM_NET = MM_Font + 5;
	public static final int MM_Volum = 5;
	public static final int MM_EFFECT = MM_Font + 6;

	public static final int MM_NumCharperOpt = 4;

	public static final int MM_NumOptions = 7;
	
	public static final int ColorButton = 0;
	public static final int ColorChar = 0;
	public static final int ColorFrame = 0XE1E1FF;
	public static final int ColorBackGround = 0XFFFFE1;
	
	public static final int Command_MASK = 255<<8;
	
	/**
	 * 15 labels in the order of the MM_ values, indices 0 to 14.
	 */
	public static final String[] Menu = {"开始游戏","游戏选项","QQ游戏中心","更多游戏","退出游戏","修行之旅",
		"游戏设置", "游戏帮助","游戏关于" , "网络对战", "全国排行", "QQ社区", 
		"继续游戏", "返回上级", "重新本关"};
	
	public static final int[]GameMenu=new int[] { MM_Continue, MM_Retry,
		MM_Setting, MM_Help,MM_Back };
	
	/**
	 * min(6, 5) is 5, the same as GM_NUM.
	 */
	public static final int GM_DisplayCount = Math.min(6,GameMenu.length);
	
	/**
	 * These menu arrays are not final and can be replaced at run time.
	 */
	public static int[]MainMenu0=new int[] { MM_Start, MM_Help,MM_Setting, MM_About,MM_Exit };
	
	public static int[]MainMenu1=new int[] { MM_NetFight, MM_QQScore, MM_Story,MM_QQForum};
	
	public static int[]MainMenu2=new int[] { MM_Help,MM_About};
	

////////////////////////////颜色//////////////////
	public static final int Color_Out = 0X492B13;
	public static final int Color_Sel_Up = 0X91FCCB;
	public static final int Color_Sel_Down = 0X00FEF5;
	public static final int Color_unSel_Up = 0XE2F6A3;
	public static final int Color_unSel_Down = 0X99F438;
	public static final int Color_TipOut = 0XF6EBCB;
	public static final int Color_TipIn = 0X3E2918;
	public static final int Color_BoxBG = 0X996633;
	public static final int Color_BoxSide = 0X999900;
	
	
	public static final int GM_NUM = 5;
	
	public static final int Level_Num = 24;
	public static final int Level_DisplayCount = 5;
	
	/**
	 * 24 entries, one per level, matching Level_Num; numbers and names are wrapped in '@'.
	 */
	public static final String[] LevelIntro = { "体验@1@次游戏",
		"至少使用@1@次@无影刀", "打出@400@分且未误切@炸弹@",
		"打出@500@分且切掉出现的所有蓝色@双倍香蕉@",
		"打出@500@分并切掉出现的所有@西瓜@", "奖励关打出@200@分",
		"打出@600@分并用@无影刀@打出连环命中至少@7@个水果",
		"打出@600@分并切掉出现的所有黄色@疯狂香蕉@",
		"打出@700@分且至少使用@1@次@冰影刀@",
		"打出@800@分且@冰影刀@冻结桌面后打出连环命中至少@3@个水果",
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
		"得分为@0@并爆炸所有@炸弹@"};
	
	/**
	 * Parallel to bladeUnlock: four entries in the same order.
	 */
	public static final String[] bladeIntro = { "切掉@炸弹@（+100分）", "切掉屏幕内@所有水果@", "暂停@10秒@，出击槽缓慢回退","可@扫射@水果，攻击范围大" };
	
	public static final String[] MMIntro = { "查看获得的QQ成就",
		"看看我在全国的排行",
		"从这里开始冒险之旅", "欢迎访问QQ游戏中心" };

	public static final String[] bladeUnlock = { "第@13@关习得", "第@2@关习得", "第@7@关习得", "第@2@关习得" };
	/**
	 * 24 entries, one per level, and the last ten are empty; unlockFruits uses the same order.
	 */
	public static final String[] unlockLevel={"解锁@道场@", "解锁@炸弹@", "解锁@双倍香蕉@",
		"解锁@西瓜@(+@2@分)", "解锁红苹果(+@2@分)", "解锁猕猴桃(+@2@分)", "解锁@冰影刀@",
		"解锁@柠檬@(+@2@分)", "解锁@青柠檬@(+@3@分)", "解锁@芒果@(+@3@分)", "解锁@橙子@(+@4@分)", "解锁@杨桃@(+@4@分)", "解锁@火影刀@",
		"解锁@西红柿@(+@5@分)", "", "", "", "", "", "", "", "", "", ""
	};
	
	public static final String[] unlockFruits = { "解锁@道场@", "解锁@炸弹@", "解锁@双倍香蕉@",
		" @西瓜@解锁|每切中一个得@2@分", " @红苹果@解锁|每切中一个得@2@分", " @猕猴桃@解锁|每切中一个得@2@分", "解锁@冰影刀@", " @柠檬@解锁|每切中一个得@2@分",
		" @青柠檬@解锁|每切中一个得@3@分", " @芒果@解锁|每切中一个得@3@分", " @橙子@解锁|每切中一个得@4@分", " @杨桃@解锁|每切中一个得@4@分", "解锁@火影刀@",
		" @西红柿@解锁|每切中一个得@5@分", "", "", "", "", "", "", "", "", "", "",
	};

	
	public static final String[] LoadTip = { "手指轻轻划过即可切开水果", "变化中捕捉最佳挥刀的时机", "一刀切开3个水果以上即为连环命中",
		"三次连环命中即可形成一次出击","出击奖励是挑战高分的王道","出击奖励依次累增","修行之旅会获得各种奖励",
		"不要切到炸弹","切到炸弹就会丢掉奖励关机会","奖励关的时间很宝贵哦","稀有水果火龙果的分值很高","可以在道场中获得高级武器",
		"水果严格符合直线时会触发会心一击","蓝香蕉可以获得双倍分数效果","黄香蕉可以引发疯狂水果阵","无影刀可以直接切掉所有水果",
		"火影刀切炸弹奖励超级高分","火影刀在第13关习得","冰影刀可以暂停计时","冰影刀在第7关习得","第1关过关后解锁道场功能",
		"第3关过关后解锁疯狂香蕉","第4关过关后解锁西瓜","第12关过关后解锁杨桃",
		"第14关过关后解锁西红柿","连环命中可得双倍分数奖励","后解锁的水果分值更高","冲锋枪在第2关获得","冲锋枪扫射水果更爽快",
		"冲锋枪对水果的攻击判定范围更大","晃一晃手机即可使用和收回冲锋枪","冲锋枪支持扫射","点击屏幕底部图标也可以打开冲锋枪","冲锋枪的子弹是无限的",
		"冲锋枪的弹速比刀锋更迅捷","冲锋枪的操控比刀锋更敏锐","奖励关中使用冲锋枪最有效","冲锋枪更容易引爆炸弹",
		"修行之旅内有冲锋枪扫射，胆小勿入","冲锋枪可以在道场内查看","冰影刀是打出高额出击奖励的必备道具","火影刀可以让炸弹变废为宝",
		
		};
	
	// SMS billing codes, one per entry of smsName
	public static String[] smsCode = {
		"SMS_BILLING_CODE_PLACEHOLDER_1",
		
		"SMS_BILLING_CODE_PLACEHOLDER_2",
		"SMS_BILLING_CODE_PLACEHOLDER_3",
		"SMS_BILLING_CODE_PLACEHOLDER_4",
	};
	
	
	
	/**
	 * Parallel to smsCode and smsIntro, so index 0 is the game activation entry in all three.
	 */
	public static String[] smsName = {
		"激活游戏", "火影刀工厂", "无影刀工厂","冰影刀工厂" };
	
	public static final String[] smsIntro = { 
		"立即成为机枪达人，用扫射切爆精彩水果",
		"建造火影刀工厂，可任意使用火影刀 ",
		"建造无影刀工厂，可任意使用无影刀  ",
		"建造冰影刀工厂，可任意使用冰影刀 "
		};

	
	public static final int[] TEXT_COLOR_PALETTE = {0xff0000, 0x00ff00 };
	
	/**
	 * Six tiers, each row holding a prefix, a suffix and the bonus text; Color_Hit gives the color
	 * for the same tier.
	 */
	public static final String[][] Tip_Hit = { { "给力", "的出击", "+10" }, { "很好", "的出击", "+20" },
		{ "漂亮", "的出击", "+30" }, { "强大", "的出击", "+40" }, { "超级强大", "的出击", "+50" },
		{ "不可思议", "的出击", "+60" } };
	
	/**
	 * Values are 0xRRGGBB with no alpha, so 0X33CC is 0x0033CC.
	 */
	public static final int[] Color_Hit = { 0XCC3300, 0X9966CC, 0X33CC, 0X3366CC, 0XCCFF00, 0XFFFF66 };
}
