/*
 * Simulates and draws one flying fruit, bomb or banana, or one half of a cut fruit, on an 800 by
 * 480 play area. The four-argument constructor picks a launch point and velocity through
 * initPosition. After that the game loop calls _onTimerTick each frame to apply gravity, bounce
 * off GameMain.baffleRectangle and update the on-screen and gone flags, then calls paint to draw
 * the spinning sprite. cutFruit marks the fruit as cut and starts the juice splash that drawJuice
 * and drawJuiceAni play out frame by frame, while startComboTip and startOtherTip arm popups that
 * drawCutTip animates. Much of the behaviour reads shared static state in GameMain and Data, such
 * as GType, which inverts gravity when it is 1.
 */
package hdpi.st;

import MS.TJ.FRUIT.MM.R;

import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Image;
import hdpi.com.digitalcolor.pub.Sound;

public class Fruit {

	/**
	 * The type constants double as indexes into speedAI and fruitR, which both hold 17 entries,
	 * one for each type from 0 to 16.
	 */
	public static final int FRUIT_GREEN_APPLE = 0;//绿苹果
	public static final int FRUIT_PEAR = 1;//梨
	public static final int FRUIT_PINEAPPLE = 2;//菠萝
	public static final int FRUIT_STRAWBERRY = 3;//草莓
	public static final int FRUIT_WATERMELON = 4;//西瓜
	public static final int FRUIT_RED_APPLE = 5;//红苹果
	public static final int FRUIT_KIWIFRUIT = 6;//猕猴桃
	public static final int FRUIT_LEMON = 7;//柠檬
	public static final int FRUIT_LIME = 8;//青柠
	public static final int FRUIT_MANGO = 9;//芒果
	public static final int FRUIT_ORANGE = 10;//橙子
	public static final int FRUIT_STARFRUIT = 11;//杨桃
	public static final int FRUIT_TOMATO = 12;//西红柿
	public static final int FRUIT_DRAGONFRUIT = 13;//火龙果
	public static final int FRUIT_BOMB = 14;//炸弹
	public static final int FRUIT_CRAZY_BANANA = 15;//威力香蕉
	public static final int FRUIT_DOUBLE_BANANA = 16;//双倍香蕉
	
	/**
	 * Margin kept from the left edge when a fruit launches vertically: DIR_UP and DIR_DOWN add it
	 * to a random offset within a span of 800 minus twice this value.
	 */
	private final int LeftRightOffset = 128;
	private int startX;
	private int startY;
	private int fruitCount = 0;
	public final int ReboundOffset = 800;
	
	/**
	 * Set once the launch sound has played, so _onTimerTick plays it at most once; halves start
	 * with it set and stay silent.
	 */
	private boolean playShowSound = false;
    /**
     * One of the FLESH_ values, chosen by startJuice from the fruit type; drawJuice uses it to
     * pick a branch and, below FLESH_BOMB, as the block of eight juice images to load.
     */
    public byte fleshColor = 0;
    
    public final byte FLESH_BUFF = 0;
    public final byte FLESH_WHITE = 1;
    public final byte FLESH_ORANGE = 2;
    public final byte FLESH_RED = 3;
    public final byte FLESH_GREEN = 4;
    public final byte FLESH_BOMB = 5;
    public final byte FLESH_CRAZY = 6;
    public final byte FLESH_DOUBLE = 7;
	
	

	/**
	 * Base index into GameMain's group frames for the nine-frame splash drawn by drawJuiceAni.
	 */
	private int aniJuiceOffset = 0;
	public boolean showJuice = false;
	public int juiceX;
	public int juiceY;
	public int juiceAngle;
	/**
	 * Random picks from startJuice that select which splash and stain images drawJuice loads
	 * within the flesh colour's block.
	 */
	private int juice1 = 0;
	private int juice2 = 0;
	/**
	 * Frames since the splash started; drawJuice advances it only while the game timer runs or the
	 * SMS overlay is shown.
	 */
	public int countJuice;

    public boolean showComboTip = false;
    /**
     * Frame at which combo and tool tips pulse a second time; tips are drawn for counts 0 to this
     * plus 3, that is 0 to 11.
     */
    int offsetComboTip = 8;
    public int countComboTip;
    public int comboType = 0;
    public int comboScore = 0;
    public boolean showOtherTip = false;
    public int countOtherTip;
    public int tipType = 0;
    /**
     * Which bomb triggered a Tip_Bomb_Good popup: -1 centres it, 0 places it at x 200 and 1 at x
     * 600.
     */
    private byte bombPos;

    //连击提示图片的缩放比例
    float offset0 = 1.0f;
    float offset1 = 1.3333334f;
    float offset2 = 1.6666666f;

    /**
     * Extra distance used to start DIR_UP and DIR_DOWN fruit just beyond the top or bottom edge.
     */
    public static int iFruitMaxSize = 20;
	public static int[] speedAI = {28,26,26,28,27,28,23,28,24,27,28,27,24,27,28,28,28};
    
	/**
	 * Sprite radius per type; the constructor scales it by 3/2 into r, so watermelon 43 gives 64,
	 * and r feeds the screen and collision bounds.
	 */
	public static final int[] fruitR = {25,34,29,25,43,25,27,26,25,33,29,34,30,34,66,46,43};
	
	public static final int[] LevelFruit ={
		3,3,3,3,
		4,
		5,
		6,
		6,
		7,
		8,
		9,
		10,
		11,11,
		12,12,12,12,12,12,12,12,12,12,
    };

	/**
	 * 水果出场的方向
	 */
	public static final int DIR_UP = 1;//上
	public static final int DIR_DOWN = 2;//下
	public static final int DIR_LEFT = 3;//左
	public static final int DIR_RIGHT = 4;//右
	public static final int DIR_LEFTCOM = 5;//斜着从左侧进入屏幕
	public static final int DIR_RIGHTCOM = 6;//斜着从右侧进入屏幕
	
	public static final int CellW = 20;//横向偏差
	public static final int CellH = 20;//纵向偏差
	
	/**
	 * Gravity is added to speedY only once every speedACount ticks, and every velocity step is
	 * scaled by (speedOffset + 4) * (speedLevel + 19) / 100; with the defaults that factor is 5 *
	 * 20 / 100 = 1, so a fruit moves exactly its speed each frame.
	 */
	public static int speedACount = 5;//多少帧改变一次速度
	public static int speedLevel = 1;//关卡速度影响基数
	public static int speedOffset = 1;//速度影响，数值越大运动越快
	int temp1,temp2;//左右运动偏差;
	
	public int speedX;//水平速度
	public int speedY;//垂直速度
	public int speedA;//重力加速度
	/**
	 * Estimated frames for a launched fruit to cross the screen vertically, used to bound sideways
	 * drift; it is a divisor, so it must not be zero.
	 */
	int framesToCross;
	int offset;
	
	public int r;//半径
	public int x;//坐标
	public int y;
	
	/**
	 * 水果是否在屏幕内
	 */
	public boolean onTheScreen;
	
	/**
	 * Set once the fruit has fully left in its direction of travel; unlike onTheScreen, nothing
	 * here sets it back to false after construction.
	 */
	public boolean outTheScreen;
	
	/**
	 * 水果类型
	 */
	public int fruitType;
	
	/**
	 * 水果是否被切
	 */
	public boolean dissected;
	
	
	/**
	 * 水果切开后的左右半边
	 */
	public static final byte cutHalfLeft = 0;
	public static final byte cutHalfRight = 1;
	/**
	 * -1 for a whole fruit; halves use cutHalfLeft or cutHalfRight, and any value other than
	 * cutHalfRight loads the left-half image.
	 */
	public byte cutHalf = -1;
	
	public static final int Tip_HuiXinYiJi=1;//会心一击
	public static final int Tip_JiQiXiYou=2;//极其稀有
	public static final int Tip_Bomb_Bad=3;//切到炸弹
	public static final int Tip_Bomb_Good=4;//安全引爆
	public static final int Tip_WuYing_ADD=5;//无影刀
	public static final int Tip_ICE_ADD=6;//iceAdd
	
	/**
	 * 是否滚动,及如何滚动
	 */
	private int RollType;
	/**
	 * 在滚动状态下，水果旋转速度，DPF：DegreePerFrame
	 */
	private int DPF;
	
	private int Cuttime;

	/**
	 * Rotation counter shared by both rolling draw methods; its product with DPF gives the angle.
	 */
	private int fruitRollCount = 0;
	
	
	
	/**
	 * 创建已被切开的半边水果
	 */
	public Fruit(int Type,int x,int y,int speedX,int speedY,int speedA,byte cutHalf){
		// Halves start already dissected, so _onTimerTick skips baffle collisions for them, and
		// start with playShowSound set so the throw sound never plays.
		fruitType=Type;
		onTheScreen=true;
		outTheScreen = false;
		dissected = true;
		
		this.x=x;
		this.y=y;
		this.speedX=speedX;
		this.speedY=speedY;
		this.speedA=speedA;
		this.cutHalf=cutHalf;
		this.playShowSound = true;
		
		
		
		// 火龙果切开时播放音效
		if (fruitType == FRUIT_DRAGONFRUIT) {
			Sound.playShortSound(R.raw.se_dragon);
		}

		// Halves draw DPF from GCanvas.NextInt(10, 20) rather than (5, 20), so on average they
		// spin faster than whole fruit.
		DPF = GCanvas.NextInt(10, 20);//配置水果旋转速度变量
		RollType = GCanvas.NextInt(0, 3);//根据RollType随机旋转方向
	}

	public Fruit(int fruitType,int Dir,int R,int s_a){
		// While the SMS overlay with index 1 is shown, every new fruit is forced to be a bomb
		// regardless of the requested type.
		if(GameMain.showSms && GameMain.smsIndex==1){
			this.fruitType = FRUIT_BOMB;
		}
		else{
			this.fruitType=fruitType;
		}
		onTheScreen = true;
		outTheScreen = false;
		dissected = false;
		this.speedA = s_a;
		
		// GType 1 inverts gravity, and several initPosition cases check GType to start and aim
		// fruit to match.
		if (GameMain.GType == 1){
			this.speedA = -s_a;
		}
		
		// initPosition must run after fruitType and speedA are final, because it indexes speedAI
		// by type and divides by speedA to estimate framesToCross.
		initPosition(Dir);
		x = startX;
		y = startY;
		r = fruitR[this.fruitType] * 3 / 2;

		//根据RollType随机旋转方向
		RollType = GCanvas.NextInt(0, 3);
		
		if(this.fruitType == FRUIT_BOMB){
			Sound.playShortSound(MS.TJ.FRUIT.MM.R.raw.se_showbomb);
		}

		//配置水果旋转速度变量
		DPF = GCanvas.NextInt(5, 20);
	}
	
	/**
	 * 根据水果出场方向指定初始位置
	 * @param Dir
	 */
	private void initPosition(int Dir){
		// Each case sets startX, startY, speedX and speedY; the constructor copies the start point
		// into x and y afterwards.
		switch(Dir){
		case DIR_UP://上
			
			startX = GCanvas.NextInt(0,800-LeftRightOffset*2)+LeftRightOffset;

			offset = 100;
			startY = 0 - GCanvas.NextInt(1, iFruitMaxSize+20);//水果的起始坐标与屏幕上方的偏差
			speedY = 0 - speedAI[fruitType] + GCanvas.NextInt(0, 2)-5;//水果纵向速度=基准速度-随机偏差

			speedY = speedAI[fruitType] - GCanvas.NextInt(0, 2)+5;
			
			framesToCross = -speedY*speedACount/speedA;//水果运动的帧数
			
			// In GType 0 the fruit drops slowly from the top: speedY is a third of the base speed
			// and framesToCross divides 288 by speedY plus gravity's per-frame share, e.g. base 28
			// gives 9, speedA 10 adds 2, and 288/11 = 26.
			if(GameMain.GType == 0){
				speedY = speedAI[fruitType] / 3;
				framesToCross = 288 / (speedY+speedA/speedACount);
			}

			temp1 = (100 - startX)/framesToCross;//多少可运动单位
			temp2 = (700 - startX)/framesToCross;
			temp1 = (offset + (800 - offset * 2) / 8 - startX) / framesToCross;
			temp2 = (offset + (800 - offset * 2) * 7 / 8 - startX) / framesToCross;
			
			//temp1、temp2 为0时保证有横向偏移
			if(startX<400 && temp1==0){
				temp1=1;
			}
			else if(startX>400 && temp2==0){
				temp2=-1;
			}
			speedX = GCanvas.NextInt(temp1 + 100, temp2 + 100) - 100;
			
			// Drift is chosen by which third of the width the fruit starts in: NextInt(10,15)-10
			// on the left, (5,15)-10 in the middle and (5,10)-10 on the right, so left-starting
			// fruit lean right and right-starting fruit lean left.
			if(startX<800/3){
				speedX = GCanvas.NextInt(10, 15) -10;
			}
			else if(startX<2*800/3){
				speedX = GCanvas.NextInt(5, 15) -10;
			}
			else{
				speedX = GCanvas.NextInt(5, 10) -10;
			}
			
			// Levels 8 and 17 use a slower launch from between x 100 and 700 that drifts toward
			// the far side; base speed 28 gives speedY 7 and framesToCross 384/7 = 54. Under GType
			// 1, speedY is set back to the full base speed.
			if(GameMain.level ==8 || GameMain.level ==17){
				startX = GCanvas.NextInt(0,800+iFruitMaxSize*2)-iFruitMaxSize;
				int offset =100;
				startX = GCanvas.NextInt(offset,700);
				startY = 0 - GCanvas.NextInt(1, iFruitMaxSize+20);
				speedY = speedAI[fruitType]/4;
			
				framesToCross = 384/speedY;			
				
				
				temp1 = (100 - startX)/framesToCross;
				temp2 = (700 - startX)/framesToCross;
				
				if(startX<400){
					speedX = GCanvas.NextInt(5, 10);
				}
				else{
					speedX = -GCanvas.NextInt(5, 10);
				}
				if(GameMain.GType == 1){
					speedY = speedAI[fruitType];
				}
			}
			
			break;
		case DIR_DOWN://下
			startX = GCanvas.NextInt(0,800-LeftRightOffset*2)+LeftRightOffset;

			offset = 100;
			// Starts below the 480-pixel bottom edge and launches upward, with a negative speedY
			// near the base speed.
			startY = GCanvas.NextInt(1,iFruitMaxSize+20)+480;//屏幕底部的偏差
			speedY = 0 - speedAI[fruitType] + GCanvas.NextInt(0, 2)-5;
					
			// Frames until gravity cancels the upward speed, given a positive speedA: speedY -30,
			// speedA 3 and speedACount 5 give 30*5/3 = 50.
			framesToCross = -speedY*speedACount/speedA;//水果运动的帧数
			
			temp1 = (100 - startX)/framesToCross;//多少可运动单位
			temp2 = (700 - startX)/framesToCross;
			
			//temp1、temp2 为0时保证有横向偏移
			if(startX<400 && temp1==0){
				temp1=1;
			}
			else if(startX>400 && temp2==0){
				temp2=-1;
			}
			speedX = GCanvas.NextInt(temp1 + 100, temp2 + 100) - 100;
			
			if(startX<800/3){
				speedX = GCanvas.NextInt(10, 15) -10;
			}
			else if(startX<2*800/3){
				speedX = GCanvas.NextInt(5, 15) -10;
			}
			else{
				speedX = GCanvas.NextInt(5, 10) -10;
			}
					
			//新手教程
			if(Data.curTechID == 2 && Data.tipStatus[2] == false || 
					Data.curTechID == 3 && Data.tipStatus[3] == false ||
					Data.curTechID == 4 && Data.tipStatus[4] == false ||
					Data.curTechID == 5 && Data.tipStatus[5] == false){
				if(Data.curTechID == 5 && Data.tipStatus[5] == false){
					startX = 325;
				}
				startY = 500;
				speedY = -28;
				speedX = 0;
			}
			if(Data.curTechID == 1){
				speedY = -28;
			}
			if(Data.curTechID == 0 && Data.tipStatus[0] == false){
				startX = 325;
			}
			
			
		break;
		case DIR_LEFT://左
			// Side launches start at mid-height on the edge and fly inward at the full base speed
			// with a small random upward component. They get 5 more gravity in the current gravity
			// direction, and speedY is negated under GType 1.
			startX=0;
			startY=240;
			speedY = -speedAI[fruitType]/3 + 2 - GCanvas.NextInt(1, 7);
			speedX = speedAI[fruitType]/3;
			
			startY=240;
			speedY = -speedAI[fruitType]/3 + 2 - GCanvas.NextInt(1, 7)-5;
			speedX = speedAI[fruitType];
			
			speedA += GameMain.GType == 1 ? -5:5;
			if(GameMain.GType == 1){
				speedY = -speedY;
			}
		break;
		case DIR_RIGHT://右
			startX=800;
			startY=240;
			speedY = -speedAI[fruitType]/3+2 - GCanvas.NextInt(1, 7);
			speedX = -speedAI[fruitType]/3;
			
			startY=240;
			speedY = -speedAI[fruitType]/3 + 2 - GCanvas.NextInt(1, 7)-5;
			speedX = -speedAI[fruitType];
			
			speedA += GameMain.GType == 1 ? -5:5;
			if(GameMain.GType == 1){
				speedY = -speedY;
			}
		break;
		case DIR_LEFTCOM://斜着从左侧进入
			// Diagonal entries start at the edge with startY a multiple of 48, e.g. a NextInt
			// result of 3 gives 3*480*100/1000 = 144, and move downward; GType 1 uses a lower band
			// and moves upward.
			startX = 0;
			startY = GCanvas.NextInt(2, 4) * 480*100/1000;
			speedY = speedAI[fruitType]/3+5;
			
			if(GameMain.GType == 1){
				startY = GCanvas.NextInt(6, 8) * 480*100/1000;
				speedY = -speedAI[fruitType]/3;
			}
			
			speedX = GCanvas.NextInt(4, 8)+5;
		break;
		case DIR_RIGHTCOM:
			startX = 800;
			startY = GCanvas.NextInt(2, 4) * 480*100/1000;
			speedY = speedAI[fruitType]/3+5;				

			if(GameMain.GType == 1){
				startY = GCanvas.NextInt(6, 8) * 480*100/1000;
				speedY = -speedAI[fruitType]/3;
			}
			
			speedX = -GCanvas.NextInt(4, 8)-5;
		break;
		}
	}
	
	/**
	 * 碰撞检测
	 * 
	 * @param rect
	 * @return
	 *         -1 = 没碰撞
	 *         1 = up
	 *         2 = bottom
	 *         3 = left
	 *         4 = right
	 */
	public byte Collide(Rectangle rect)
	{
		// Returns -1 if there is no hit. The prior position is estimated by stepping back one
		// scaled velocity, and the side the fruit came from decides the bounce. The fruit is
		// placed just outside that side and the matching speed is reversed at 80 percent, so
		// speedY 20 becomes -16.
		byte temp = -1;
		if (x >= rect.x - r && x <= rect.x + rect.w + r)
		{
			if (y >= rect.y - r && y <= rect.y + rect.h + r)
			{
				if (y - speedY* (speedOffset + 4) * (speedLevel + 19) / 100 < rect.y)//判断水果之前的位置
				{
					y = rect.y - r;
					speedY = -speedY * 800 / 1000;//重新定义水果的速度
					// A top bounce with no sideways motion gets speedX 5, so the fruit slides off
					// instead of bouncing in place.
					if(speedX == 0) speedX = 5;
					
					temp = 1;
				}
				else if (y - speedY* (speedOffset + 4) * (speedLevel + 19) / 100 > rect.y + rect.h)
				{
					y = rect.y + rect.h + r;
					speedY = -speedY * 800 / 1000;
					temp = 2;
				}
				
				else if (x - speedX* (speedOffset + 4) * (speedLevel + 19) / 100 < rect.x)
				{
					x = rect.x - r;
					speedX = -speedX * 800 / 1000;
					// Side bounces whose reversed speed rounds to zero get 5 pointing away from
					// the rectangle.
					if(speedX == 0) speedX = -5;
					temp = 3;
				}
				else if (x - speedX* (speedOffset + 4) * (speedLevel + 19) / 100 > rect.x + rect.w)
				{
					x = rect.x + rect.w + r;
					speedX = -speedX * 800 / 1000;
					if(speedX == 0) speedX = 5;
					temp = 4;
				}
			}
		}
		return temp;
	}
	
	/**
	 * 每帧更新水果的位置和状态
	 */
	public void _onTimerTick(){
		// The counter is reset before it reaches Integer.MAX_VALUE, so the modulo test below never
		// sees a negative count.
		fruitCount++;
		if(fruitCount==0x7ffffffe){
			fruitCount = 0;
		}
		
		// Gravity is applied before the position step, so on every fifth tick the updated speed
		// already moves the fruit.
		if(fruitCount%speedACount == 0){
			speedY=speedY+speedA*(speedOffset + 4)*(speedLevel + 19)/100;
		}
		x=x+speedX*( speedOffset + 4)*(speedLevel + 19)/100;
		y+=speedY*( speedOffset + 4)*(speedLevel + 19)/100;

		// Only whole fruit bounce off baffles, and the loop stops at the first rectangle hit, so
		// one tick resolves at most one bounce.
		if(GameMain.baffleRectangle!=null && !dissected){
			for(int n=0;n<GameMain.baffleRectangle.length;n++){
				if (Collide(GameMain.baffleRectangle[n]) >= 1) break;
			}
		}


		// On screen means the circle of radius r overlaps the 800 by 480 area.
		if(x+r>=0 && x-r<=800 && y-r<=480 && y+r>=0){
			onTheScreen=true;
			//水果在屏幕中了
			
			if(!playShowSound && y<480-(RollType==0?-30:(RollType==1?10:(RollType==2?50:100)))){
				if(fruitType == FRUIT_CRAZY_BANANA || fruitType == FRUIT_DOUBLE_BANANA){
					Sound.playShortSound(R.raw.se_showbanana);
				}
				else if(fruitType != FRUIT_BOMB){
					//扔水果音效
					Sound.playShortSound(RollType%2==0 ? R.raw.se_newfruit0 : R.raw.se_newfruit1);
				}
				playShowSound = true;
			}
		}
		else{
			onTheScreen=false;
			//水果跑屏幕外了
		}

		// A fruit is gone only when moving away: past a side edge while heading outward, past the
		// bottom under GType 0, or past the top under GType 1. A fruit that starts off screen is
		// therefore not dropped before it enters.
		if(x+r<0 && speedX<0 || x-r>800 && speedX>0){
			outTheScreen = true;
		}
		else if(GameMain.GType == 0 && y-r>480 && speedY>0){
			outTheScreen = true;
		}
		else if(GameMain.GType == 1 && y+r<0 && speedY<0){
			outTheScreen = true;
		}
	}


	public void cutFruit(){
		// dissected is set before startJuice; the two bananas also trigger their GameMain mode.
		dissected = true;
		
		startJuice();
		
		if(fruitType == FRUIT_CRAZY_BANANA){
			GameMain.startCRAZY();
		}
		else if(fruitType == FRUIT_DOUBLE_BANANA){
			GameMain.startDOUBLE();
		}
	}
	
	/**
	 * 启动提示窗
	 */
	public void startComboTip(int type,int score){
		// Resetting countComboTip makes drawCutTip replay the pulse from frame 0.
		showComboTip = true;
		comboType = type;
		comboScore = score;
		countComboTip = 0;
		Sound.playShortSound(R.raw.se_combo);
	}
	
	/**
	 * 启动工具提示窗,各种炸弹效果
	 */
	public void startOtherTip(int type,byte bombIndex){
		// With a bomb index, the combo sound plays only for an index above 0.
		showOtherTip = true;
		tipType = type;		
		countOtherTip = 0;
		this.bombPos = bombIndex;
		
		if(bombIndex > 0){
			Sound.playShortSound(R.raw.se_combo);
		}
	}
	
	/**
	 * 启动工具提示窗,各种炸弹效果
	 */
	public void startOtherTip(int type){
		// This overload centres a bomb tip by setting bombPos to -1, and skips the sound for type
		// 3, Tip_Bomb_Bad.
		showOtherTip = true;
		tipType = type;
		countOtherTip = 0;
		bombPos = -1;
				
		if(tipType != 3){
			Sound.playShortSound(R.raw.se_combo);
		}
	}
	
	public void startJuice(){
    	// The splash starts 20 pixels above the fruit centre and is rotated by the current blade
    	// angle from GameMain.tempTriangle.
    	juice1 = GCanvas.NextInt(1, 2);
    	juice2 = GCanvas.NextInt(1, 3);
    	juiceX = x;
    	juiceY = y-20;
    	juiceAngle = GameMain.tempTriangle;
    	countJuice = 0;
    	showJuice = true;
    	
    	
		switch(fruitType){
			case FRUIT_CRAZY_BANANA:
				fleshColor = FLESH_CRAZY;
				break;
			case FRUIT_DOUBLE_BANANA:
				fleshColor = FLESH_DOUBLE;
				break;
			case FRUIT_BOMB:
				fleshColor = FLESH_BOMB;
				
				// A bomb cut by the fire blade gets no bomb flash.
				if(GameMain.bladeType == GameMain.BLADE_FIRE){
					showJuice = false;
				}
				break;
			case FRUIT_WATERMELON:
			case FRUIT_STRAWBERRY:
			case FRUIT_TOMATO:
				fleshColor = FLESH_RED;
				break;
			case FRUIT_DRAGONFRUIT:
			case FRUIT_RED_APPLE:
				fleshColor = FLESH_WHITE;
				break;
			case FRUIT_ORANGE:
			case FRUIT_MANGO:
				fleshColor = FLESH_ORANGE;
				break;
			case FRUIT_GREEN_APPLE:
			case FRUIT_KIWIFRUIT:
			case FRUIT_LIME:
			case FRUIT_STARFRUIT:
				fleshColor = FLESH_GREEN;
				break;
			case FRUIT_PEAR:
			case FRUIT_PINEAPPLE:
			case FRUIT_LEMON:
				fleshColor = FLESH_BUFF;
				break;	
		}
		
		// Bomb and banana colours match no case here, so aniJuiceOffset keeps its previous value
		// for them.
		switch(fleshColor){
			case FLESH_BUFF:
				aniJuiceOffset = 7*15+2;
				break;
			case FLESH_WHITE:
				aniJuiceOffset = 0;
				break;
			case FLESH_ORANGE:
				aniJuiceOffset = 3*15+6;
				break;
			case FLESH_RED:
				aniJuiceOffset = 5*15+14;
				break;
			case FLESH_GREEN:
				aniJuiceOffset = 11*15+10;
				break;	
		}	
	}
	
	public void drawJuice(Graphics g,int posX,int posY){
		if(showJuice){
			// Counting only while the timer runs freezes the splash while the game is paused.
			if(GameMain.enableTimer || GameMain.showSms) {
				countJuice++;
			}
			
			// Plain flesh colours use block 8*fleshColor of the juice images. Image juice1-1 is
			// drawn unrotated, plus image juice2*2 (or juice2*2+1 after the first two frames),
			// which is rotated by juiceAngle unless juice2 is 3. The splash lasts 35 frames, and
			// the last two pass a lower value to loadRawTemp.
			if(fleshColor<FLESH_BOMB){
				if(countJuice<2){
					Res.binFruitJuice.loadRawTemp(8*fleshColor+0+juice1-1,(byte)-1,70);
					g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					Res.binFruitJuice.loadRawTemp(8*fleshColor+0+juice2*2,(byte)-1,70);
					if(juice2<3){
						g.drawRotateImage(Res.binFruitJuice.imgImageTemp, posX, posY, juiceAngle, false);
					}
					else{
						g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					}
				}
				else if(countJuice<32+1){
					Res.binFruitJuice.loadRawTemp(8*fleshColor+0+juice1-1,(byte)-1,70);
					g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					Res.binFruitJuice.loadRawTemp(8*fleshColor+0+juice2*2+1,(byte)-1,70);
					if(juice2<3){
						g.drawRotateImage(Res.binFruitJuice.imgImageTemp, posX, posY, juiceAngle, false);
					}
					else{
						g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					}
				}
				else if(countJuice<34+1){
					Res.binFruitJuice.loadRawTemp(8*fleshColor+0+juice1-1,(byte)-1,40);
					g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					Res.binFruitJuice.loadRawTemp(8*fleshColor+0+juice2*2+1,(byte)-1,40);
					if(juice2<3){
						g.drawRotateImage(Res.binFruitJuice.imgImageTemp, posX, posY, juiceAngle, false);
					}
					else{
						g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					}
				}
				else{
					showJuice = false;
				}
			}
			else if(fleshColor==FLESH_BOMB){
				// The bomb flash plays a four-cell strip over eight frames, showing cell
				// countJuice/2. It clears the screen to white on counts up to 6 except 5, and sets
				// BG_Y to 10 on counts 5 and 7 after resetting it to 0 each frame.
				GameMain.BG_Y=0;
				if(countJuice<8){
					Res.binFruits.loadRawTemp(0);
					Functions.drawPartImage(Res.binFruits.imgImageTemp, posX, posY, Res.binFruits.imgImageTemp.getWidth()/4*(countJuice/2), 0, Res.binFruits.imgImageTemp.getWidth()/4, Res.binFruits.imgImageTemp.getHeight(), 3);
					if(countJuice==7  || countJuice==5){
						GameMain.BG_Y=10;
					}
					else if(countJuice<=6){
						GCanvas.clearScreen(0xFFFFFF);
					}
				}
				else{
					showJuice = false;
				}
			}
			else if(fleshColor==FLESH_CRAZY){
				// Banana cuts play ten group frames centred at (400, 240).
				if(countJuice<10){
					GameMain.drawSimpleGroup(400, 240, 0, 281+countJuice);
				}
				else{
					showJuice = false;
				}
			}
			else if(fleshColor==FLESH_DOUBLE){
				if(countJuice<10){
					GameMain.drawSimpleGroup(400, 240, 0, 271+countJuice);
				}
				else{
					showJuice = false;
				}
			}
		}
	}
	
	private void drawComboScore(Graphics g,Image img,int x,int y,int score){
		// The image is a strip of 11 equal cells: the first is a prefix drawn before the number,
		// and the rest are digits for drawNumber3. The width covers the prefix plus each digit, so
		// score 120 on a 220-pixel strip gives 4*20 = 80, and the text starts 40 left of x.
		int w = (("" + score).length() + 1)*img.getWidth()/11;
		Functions.drawPartImage(img,x-w/2,y,0,0,img.getWidth()/11,img.getHeight(),20);
		GameMain.drawNumber3(img, score, 11, 0, x-w/2+img.getWidth()/11, y, 20);
	}

	private void drawComboScore(Graphics g,Image img,int x,int y,float rW,float rH ,int score){
		// Scaled variant: cell width is multiplied by rW so the centring matches the enlarged tip.
		float w = (("" + score).length() + 1) * img.getWidth() * rW / 11.0f;
		g.drawImage(img,(int)(x-w/2), y, rW, rH, 0, 0, img.getWidth()/11, img.getHeight());
		GameMain.drawNumber3(img, score, 11, 0, (int)(x-w/2+img.getWidth()* rW/11.0f), y, rW,rH,20);
	}
	
	private void drawComboScore(Graphics g,Image img,int x,int y,int score,int srcw,int srch){
		// Variant that measures the prefix cell from srcw instead of the image width.
		int w = (("" + score).length() + 1)*srcw/11;
		Functions.drawPartImage(img,x-w/2,y,0,0,srcw/11,img.getHeight(),20);
		GameMain.drawNumber3(img, score, 11, 0, x-w/2+img.getWidth()/11, y, 20);
	}
	
	public static void drawFontTip(Graphics g,String[] tip,int x,int y,int color){
		// Draws each line at x, 28 pixels below the previous one.
		for(int i=0; i<tip.length; i++){
			g.setColor(color);
			g.drawString(tip[i], x, y, 1|16);
			y = y + 28;
		}
	}
	
	private void drawCutTipEff(Graphics g,Image img,int posX,int posY,int anchor){
		// Pulse keyed on countOtherTip: normal size, a 6/5 enlargement at count 2, normal again, a
		// 7/5 enlargement at offsetComboTip+2, and normal at the last count; count 0 draws
		// nothing.
		if(countOtherTip==1){
			g.drawImage(img,posX,posY, anchor);
		}
		else if(countOtherTip==2){
			g.drawImage(img,posX,posY,img.getWidth()*6/5,img.getHeight()*6/5,0,false);
		}
		else if(countOtherTip<offsetComboTip+2){
			g.drawImage(img,posX,posY, anchor);
		}
		else if(countOtherTip==offsetComboTip+2){
			g.drawImage(img,posX,posY,img.getWidth()*7/5,img.getHeight()*7/5,0,false);
		}
		else if(countOtherTip==offsetComboTip+3){
			g.drawImage(img,posX,posY, anchor);
		}
	}
	
	public void drawCutTip(Graphics g,byte part,int posX,int posY){
		// part selects the combo tip (1) or the tool and bomb tip (2), so callers can draw each at
		// its own point in the frame.
		if(part==1){
			if(showComboTip){
				if(countComboTip>=0 && countComboTip<=offsetComboTip+3){
					
					if(comboType>11) comboType = 11;//配置用到，安全起见
					
					// comboType 3 maps to image 61, and each level above it adds 2.
					int temp = 60+(comboType-3)*2;
					
					float offset = offset0;
					float posy = posY;
					
					Res.binUI.loadRawTemp(temp+1);
					
					// Scale follows the same pulse as drawCutTipEff, using offset1 and offset2 for
					// the two enlarged frames.
					if(countComboTip==1){
						offset = offset0;
					}
					else if(countComboTip==2){
						offset = offset1;
					}
					else if(countComboTip<offsetComboTip+2){
						offset = offset0;
					}
					else if(countComboTip==offsetComboTip+2){
						offset = offset2;
					}
					else if(countComboTip==offsetComboTip+3){
						offset = offset0;
					}

					g.drawImage(Res.binUI.imgImageTemp, posX, posY, (int)(Res.binUI.imgImageTemp.getWidth() * offset), (int)(Res.binUI.imgImageTemp.getHeight() * offset), 0, false);
					//分数
					
					posy = posy + Res.binUI.imgImageTemp.getHeight() * offset / 2 + 2;
					
					int temp1;
					
					//分数图片比连击等级少，这里做了映射
					if(comboType-3 < 4){
						temp1 = ((comboType-3) / 2)*2+78;
					}
					else{
						temp1 = (comboType-5)*2+78;
					}
					Res.binUI.loadRawTemp(temp1);
					
					drawComboScore(g,Res.binUI.imgImageTemp,posX,(int)posy,offset,offset,comboScore);
				}
				else{
					showComboTip = false;
				}
				
				// At count 9 the tip holds until the timer runs or tutorial tip 3 is set, so it
				// stays up during pauses. Other counts always advance, including past the end,
				// which lets showComboTip clear.
				if(countComboTip>offsetComboTip && countComboTip<offsetComboTip+2){
					if(GameMain.enableTimer || Data.tipStatus[3]){
						countComboTip++;
					}
				}
				else{
					countComboTip++;
				}
			}
		}
		else if(part==2){
			if(showOtherTip){
				if(countOtherTip>=0 && countOtherTip<=offsetComboTip+3){
					// Tool tip images start at 99 for type 1 and are two apart for each type.
					int temp = 88+10+(tipType-1)*2;
					String[] tip = new String[1];
					tip[0] = "";
					Res.binUI.loadRawTemp(temp+1);
					switch(tipType){
					case Tip_HuiXinYiJi:
						String[] ss2 = {"会心一击","+10"};
						// A critical hit flashes the screen in GameMain.colorHit[2] on the first
						// frame only.
						if(countOtherTip==0)
						{
							GCanvas.clearScreen(GameMain.colorHit[2]);
							
						}
						break;
					case Tip_JiQiXiYou:
						// Sets BG_Y to 10 on counts 0 and 2, and to 0 otherwise.
						GameMain.BG_Y=0;
						if(countOtherTip==0 || countOtherTip==2){
							GameMain.BG_Y=10;
						}
						
						String[] ssj = {"极其稀有","+50"};

						break;
					case Tip_Bomb_Bad:
						String[] ss3 = {"-50"};
						break;
					case Tip_Bomb_Good:
						String[] ss4 = {"安全引爆","+100"};
						break;
					case Tip_WuYing_ADD:
						String[] ss5 = {"切爆所有水果","+50"};
						break;
					case Tip_ICE_ADD:
						String[] ss6 = {"冻结桌面","+50"};
						break;
					}
					// Bomb-good tips go to a fixed spot chosen by bombPos, the two whole-board
					// tips go to (400, 310), the critical hit goes 20 right of and 20 above the
					// given point, and the rest go at it.
					if(tipType==Tip_Bomb_Good){
						if(bombPos == -1)drawCutTipEff(g,Res.binUI.imgImageTemp,400,240,3);
						else{
							if(bombPos == 0)drawCutTipEff(g,Res.binUI.imgImageTemp,200,240,3);
							else if(bombPos == 1)drawCutTipEff(g,Res.binUI.imgImageTemp,600,240,3);
						}
					}
					else if(tipType==Tip_WuYing_ADD){
						drawCutTipEff(g,Res.binUI.imgImageTemp,400,310,3);
					}
				 	else if(tipType==Tip_ICE_ADD){
						drawCutTipEff(g,Res.binUI.imgImageTemp,400,310,3);
					}
				 	else if(tipType==Tip_HuiXinYiJi){
				 		drawCutTipEff(g,Res.binUI.imgImageTemp,posX+20,posY-20,3);
				 	}
					else{
						drawCutTipEff(g,Res.binUI.imgImageTemp,posX,posY,3);
					}
				}
				else{
					showOtherTip = false;
				}
				
				// The counter advances on every draw, so the tip disappears after count 11.
				countOtherTip++;
			}
		}
	}
	
	public void drawJuiceAni( int posX,int posY)
	{
		  // Plays group frames aniJuiceOffset to aniJuiceOffset+8 while countJuice runs from 1 to
		  // 9; bombs have no such animation.
		  if(countJuice>0 && countJuice<10  && fruitType!=FRUIT_BOMB)
		  {
				GameMain.drawSimpleGroup(posX, posY, 0, aniJuiceOffset + countJuice-1);
		  }
	}
	
	/**
	 * Fills a full circle of radius r centred on (x, y) by passing fillArc the bounding square.
	 */
	public static void fillCircel(Graphics g,int x,int y,int r,int color){
		g.setColor(color);
		g.fillArc(x-r, y-r, r*2, r*2, 0, 360);
	}
	
	/**
	 * Fills the half from 180 to 360 degrees using the colour already set.
	 */
	public static void fillHalfCircel(Graphics g,int x,int y,int r){
		g.fillArc(x-r, y-r, r*2, r*2, 180, 180);
	}

	public void drawFruitsRolling(int FruitType, int RollType, int Speed) {
		// Advances the spin counter Speed times, each step only while the timer, the SMS overlay
		// or the tutorial step 11 tip is active, so spinning stops when paused.
		Res.binFruits.loadRawTemp(FruitType);
		for (int i = 0; i < Speed; i++) {
			if(GameMain.enableTimer || GameMain.showSms || (Data.showTip && Data.curTechID == 11)) {
				fruitRollCount++;				
			}
		}
		if (fruitRollCount >= 0x7fffffff)
			fruitRollCount = 0;

		// RollType 0 and 3 turn one way by DPF degrees per counted frame, and 1 and 2 turn the
		// other way; DPF 12 after 10 frames gives 120 or 240.
		switch (RollType) {
		case 0:// 正向旋转
		case 3:
			GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,
					Res.binFruits.imgImageTemp.getWidth(),
					Res.binFruits.imgImageTemp.getHeight(), fruitRollCount * DPF
							% 360, false);
			break;
		case 1:// 反向旋转
		case 2:
			GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,
					Res.binFruits.imgImageTemp.getWidth(),
					Res.binFruits.imgImageTemp.getHeight(),
					(360 - fruitRollCount * DPF % 360), false);
			break;
		}
	}

	public void drawFruitsCutedRolling(int FruitType, int RollType, int Speed) {
		// A right half uses the image right after its left half.
		Res.binFruits
			.loadRawTemp(cutHalf == cutHalfRight ? FruitType + 1 : FruitType);
		for (int i = 0; i < Speed; i++) {
			// Unlike drawFruitsRolling, the tutorial tip does not keep halves spinning.
			if(GameMain.enableTimer || GameMain.showSms) {
				fruitRollCount++;				
			}
		}
		if (fruitRollCount >= 0x7fffffff)
			fruitRollCount = 0;

		switch (RollType) {
		case 0:// 正向旋转
		case 3:
			GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,
					Res.binFruits.imgImageTemp.getWidth(),
					Res.binFruits.imgImageTemp.getHeight(), fruitRollCount * DPF
							% 360, false);
			break;
		case 1:// 反向旋转
		case 2:
			GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,
					Res.binFruits.imgImageTemp.getWidth(),
					Res.binFruits.imgImageTemp.getHeight(),
					(360 - fruitRollCount * DPF) % 360, false);
			break;
		}
	}
	
	public void paint(Graphics g) {// 渲染
		// Off-screen fruit draw nothing; onTheScreen is refreshed by _onTimerTick.
		if(onTheScreen){
			if(dissected){
				//半边水果资源从18开始，每种水果左右两张
				drawFruitsCutedRolling((fruitType*2)+18, RollType, 1);
			}else{
				// Whole fruit use image fruitType+1, since image 0 is the strip drawJuice uses for
				// the bomb flash.
				drawFruitsRolling(fruitType + 1, RollType, 1);
				
				// Bananas and dragon fruit add a six-frame looping overlay driven by
				// GameMain.count1.
				if (fruitType == FRUIT_CRAZY_BANANA) {
					GameMain.drawSimpleGroup(x, y, 0, 265 + GameMain.count1 % 6);
				} else if (fruitType == FRUIT_DOUBLE_BANANA) {
					GameMain.drawSimpleGroup(x, y, 0, 253 + GameMain.count1 % 6);
				} else if (fruitType == FRUIT_DRAGONFRUIT) {
					GameMain.drawSimpleGroup(x, y, 0, 259+ GameMain.count1 % 6);
				}
			}
		}
	    
	}

	/**
	 * Sets both speeds and which half this object is.
	 */
	public void setSpeed(int x,int y,byte half) {
		speedX = x;
		speedY = y;
		cutHalf = half;
	}

	public void setPos(int x, int y) {
		// -1 keeps the current coordinate, so callers can move along one axis only; a position of
		// exactly -1 can't be set this way.
		if (x != -1)
			this.x = x;
		if (y != -1)
			this.y = y;
	}

	public int getSpeedX() {
		return speedX;
	}

	public int getSpeedY() {
		return speedY;
	}

	public void setCutTime(int time) {
		Cuttime = time;
	}

	public int getCutTime() {
		return Cuttime;
	}

}
