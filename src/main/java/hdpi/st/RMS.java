/*
 * Holds only constants: a game name string, integer KEY_ values with paired REP_ values, and
 * DataLen, a total data length of 72. Nothing here reads or writes storage; the values matter only
 * to the code that uses them.
 */
package hdpi.st;

/**
 * RMS类
 * 
 */
public class RMS {

	public final static String GameName = "fruit_v1";//游戏标志
	
	//Key
	public final static int KEY_firstrumn 		= 1;
	/**使用AK;*/
	
	public final static int KEY_useAK			= 49;
	/**声音设置;*/
	public final static int KEY_soundGain 		= 65;
	/**音效设置;*/
	public final static int KEY_shortSoundGain 	= 81;
	/**分数纪录;*/
	public final static int KEY_scoreHigh 		= 100;
	/**是否购买过付费道具*/
	public final static int KEY_hasbuy			= 17;
	
	public final static int KEY_hasbuy2			= 33;
	
	/**游戏限制;优化读取速度,不需要读取所有部分*/
	public final static int KEY_isActived		= 625;
	
	public final static int KEY_levelStatus		= 161;
	
	/**
	 * Evaluates to 545.
	 */
	public final static int KEY_smLevel			= 17 * 32 + 1;
	/**关卡信息;优化读取速度,不需要读取所有部分*/
	public final static int KEY_tipStatus		= 897;
	
	/**
	 * Evaluates to 788.
	 */
	public final static int KEY_bladeIceNum		= 24 * 32 + 20;
	
	/**
	 * Evaluates to 660; KEY_bladeWuyingNum adds 64 to this, giving 724.
	 */
	public final static int KEY_bladeFireNum		= 20 * 32 + 20;
	
	public final static int KEY_bladeWuyingNum		= KEY_bladeFireNum + 64;
	
	/**
	 * Evaluates to 564.
	 */
	public final static int KEY_lastGotGiftDate		= 17 * 32 + 20;
	
	/**
	 * Evaluates to 641.
	 */
	public final static int KEY_levelSmsNum			= 20 * 32 + 1;
	
	public final static int KEY_blade	= 849;

	/**选择的道具*/
	public final static int REP_blade					= 3;
	/**使用AK次数*/
	public final static int REP_useAK					= 1;
	
	public final static int REP_firstrumn 			= 1;
	/**音乐设置;*/
	public final static int REP_soundGain 				= 1;
	/**音效设置;*/
	public final static int REP_shortSoundGain 		= 1;
	/**分数纪录;*/
	public final static int REP_scoreHigh 				= 1;
	/**是购买过付费道具*/
	public final static int REP_hasbuy					= 1;
	
	public final static int REP_hasbuy2					= 1;
	
	/**游戏限制;优化读取速度,不需要读取所有部分*/
	public final static int REP_isActived				= 1;
	
	/**
	 * The shift gives 24.
	 */
	public final static int REP_levelStatus				= 3 << 3;
	
	public final static int REP_smLevel				= 1;
	/**关卡信息;优化读取速度,不需要读取所有部分*/
	public final static int REP_tipStatus				= 2 << 3;
	
	public final static int REP_bladeIceNum				= 1;
	

	public final static int REP_bladeFireNum				= 1;
	
	public final static int REP_bladeWuyingNum				= 1;
	
	public final static int REP_lastGotGiftDate				= 1;
	
	public final static int REP_levelSmsNum					= 1;

	/**
	 * 数据存储总长度
	 */
	public final static int DataLen = 72;
}
