/*
 * Models one fruit, bomb or banana power-up, from its spawn with a starting velocity, through
 * motion with stepped gravity and baffle rebounds, to drawing the whole or cut sprite, juice
 * effects and score tips. The first constructor spawns an uncut fruit at an entry point chosen by
 * direction. The second builds one cut half that is already moving. _onTimerTick moves the object
 * and updates onTheScreen and outTheScreen, while paint and the draw methods render it, with frame
 * counters that advance only while GameMain.enableTimer or the other listed flags are on. cutFruit
 * sets up the juice state that drawJuice and drawJuiceAni then play out.
 */
package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Sound;

public class Fruit {

	/**
	 * Makes the arrival sound play only once. Cut halves start with this set to true, so they
	 * never play it.
	 */
	private boolean playShowSound = false;

	public static final int CellH = 20;
	public static final int CellW = 20;
	
	//Fruits Tyoe
	public static final int FRUIT_GREEN_APPLE	= 0;// 绿苹果
	public static final int FRUIT_PEAR			= 1;// 梨
	public static final int FRUIT_PINEAPPLE		= 2;// 菠萝
	public static final int FRUIT_STRAWBERRY	= 3;// 草莓
	public static final int FRUIT_WATERMELON	= 4;// 西瓜
	public static final int FRUIT_RED_APPLE		= 5;// 红苹果
	public static final int FRUIT_KIWIFRUIT    	= 6;// 猕猴桃
	public static final int FRUIT_LEMON        	= 7;// 柠檬
	public static final int FRUIT_LIME			= 8;// 青柠
	public static final int FRUIT_MANGO    		= 9;// 芒果
	public static final int FRUIT_ORANGE      	= 10;//橘子
	public static final int FRUIT_STARFRUIT    	= 11;//杨桃
	public static final int FRUIT_TOMATO    	= 12;//番茄
	public static final int FRUIT_DRAGONFRUIT  	= 13;//龙果
	public static final int FRUIT_BOMB  		= 14;//炸弹
	public static final int FRUIT_CRAZY_BANANA 	= 15;// 疯狂香蕉
	public static final int FRUIT_DOUBLE_BANANA = 16;// 双倍香蕉
	
	
	/**
	 * Margin that widens the spawn ranges. For example, DIR_UP starts up to this value plus 20
	 * pixels above the top.
	 */
	public static int iFruitMaxSize = 20;
	
	//The efficient show situations of Fruit when Cut
	public static final byte cutHalfLeft			= 0;
	public static final byte cutHalfRight        	= 1;
	/**
	 * Holds -1 for a whole fruit. A cut half holds cutHalfLeft or cutHalfRight, which picks its
	 * image in drawFruitsCutedRolling.
	 */
	public byte cutHalf = -1;
	
	/**
	 * Base speed for each fruit type, indexed by the FRUIT_ constants 0 to 16. initPosition
	 * derives every spawn speed from it.
	 */
	public static int[] speedAI = new int[]{28,26,26,28,27,28,23,28,24,27,28,27,24,27,28,28,28};
	
	/**
	 * Base radius for each fruit type. The constructor scales it by 3/2 into r, so 25 becomes 37
	 * and the bomb's 66 becomes 99.
	 */
	public static final int[] fruitR = new int[]{25,34,29,25,43,25,27,26,25,33,29,34,30,34,66,46,43};
	
	public static final int[] LevelFruit = new int[]{
		3,3,3,3,
		4,5,6,6,
		7,8,9,10,
		11,11,12,12,
		12,12,12,12,
		12,12,12,12
	};
	public static final int DIR_UP    = 1;
	public static final int DIR_DOWN  = 2;
	public static final int DIR_LEFT  = 3;
	public static final int DIR_RIGHT = 4;
	public static final int DIR_LEFTCOM  = 5;
	public static final int DIR_RIGHTCOM = 6;

	private final int LeftRightOffset = 76;
	private int startX;
	private int startY;
	private int fruitCount = 0;
	/**
	 * Rebound factor in thousandths. Collide reverses a speed and keeps 800/1000 of it, so a
	 * speedY of 15 becomes -12.
	 */
	public final int ReboundOffset = 800;

	/**
	 * Juice palette chosen by startJuice. Values 0 to 4 pick juice frames, and 5 to 7 select the
	 * bomb, crazy and double effects in drawJuice.
	 */
	public byte fleshColor = 0;
	public final byte FLESH_BUFF   = 0;
	public final byte FLESH_WHITE  = 1;
	public final byte FLESH_ORANGE = 2;
	public final byte FLESH_RED    = 3;
	public final byte FLESH_GREEN  = 4;
	public final byte FLESH_BOMB   = 5;
	public final byte FLESH_CRAZY = 6;
	public final byte FLESH_DOUBLE= 7;
	/**
	 * Base frame for drawJuiceAni. It stays 0 for the bomb and banana colours because startJuice's
	 * second switch has no case for them.
	 */
	private int aniJuiceOffset = 0;
	public boolean showJuice   = false;
	private int juice1 = 0;
	private int juice2 = 0;
	public int juiceX;
	public int juiceY;
	/**
	 * Tick on which tip animations give their second pulse. Tips last through tick offsetComboTip
	 * + 3.
	 */
	int offsetComboTip=8;
	int offset;
	public boolean showComboTip  = false;
	public int comboType   = 0;
	public int comboScore  = 0;

	public int countComboTip;
	public int countOtherTip;

	public boolean showOtherTip  = false;
	public int tipType   = 0;
	public int juiceAngle;

	public static final int Tip_HuiXinYiJi  = 1;
	public static final int Tip_JiQiXiYou   = 2;
	public static final int Tip_Bomb_Bad    = 3;
	public static final int Tip_Bomb_Good   = 4;
	public static final int Tip_WuYing_ADD  = 5;
	public static final int Tip_ICE_ADD     = 6;
	/**
	 * Scales for the combo tip pulse: 1, 4/3 and 5/3.
	 */
	float offset0 = 1.0f;
	float offset1 = 4.0f/3;
	float offset2 = 5.0f/3;

	public int countJuice;

	public int x,y;
	public int r;
	/**
	 * Degrees the sprite turns per roll step, picked at random by each constructor.
	 */
	private int DPF;
	private byte bombPos;
	private int fruitRollCount = 0;
	
	public int fruitType;
	private int RollType = 0;
	public boolean onTheScreen;
	public boolean outTheScreen;
	public boolean dissected;
	public int speedA;
	public int speedX;
	public int speedY;
	public static int speedACount = 5;//5
	/**
	 * All motion is scaled by (speedOffset+4)*(19+speedLevel)/100. At the defaults of 1 and 1 this
	 * is exactly 1.
	 */
	public static int speedLevel = 1;
	public static int speedOffset = 1;
	int temp1,temp2;
	/**
	 * Divisor initPosition uses to turn the distance to x 60 and to x 420 into the per-step drifts
	 * temp1 and temp2.
	 */
	int framesPerStep;
	
	private int Cuttime;

	/**
	 * 构造果子对象
	 * @param Type  果子类型
	 * @param Dir   入场地点
	 * @param R     半径
	 * @param speedA  加速度
	 */
	public Fruit(int Type,int Dir,int R,int speedA){
		// While an SMS screen with smsIndex 1 is showing, every new fruit is a bomb, whatever Type
		// was requested.
		if(GameMain.showSms && GameMain.smsIndex == 1){
			this.fruitType = FRUIT_BOMB;
		}else{
			this.fruitType = Type;
		}
		this.onTheScreen = true;
		this.outTheScreen = false;
		this.dissected = false;
		this.speedA = speedA;
		// In GType 1 gravity is negated, so each gravity step pushes speedY toward negative
		// values.
		if(GameMain.GType == 1){
			this.speedA = -speedA;
		}
		// initPosition must run after fruitType and speedA are set, because it indexes speedAI by
		// type and divides by speedA.
		initPosition(Dir);
		this.x = startX;
		this.y = startY;
		this.r = fruitR[fruitType]*3/2;
		
		// RollType picks the spin direction and the height at which the arrival sound plays.
		this.RollType = GCanvas.NextInt(0, 3);
		
		if(fruitType == FRUIT_BOMB){
			// the parameter R hides the resource class here
			Sound.playShortSound(MS.TJ.FRUIT.MM.R.raw.se_showbomb);
		}
		
		DPF = GCanvas.NextInt(5, 20);
	}

	/**
	 * 构造果子对象
	 * @param Type：   果子类型
	 * @param x：      入场地点X
	 * @param y：      入场地点Y
	 * @param speedX：  X速度
	 * @param speedY：   Y速度
	 * @param speedA：Y加速度
	 * @param cutHalf：切片方向
	 */
	public Fruit(int Type,
			int x,int y,
			int speedX,int speedY,
			int speedA,byte cutHalf){
		// Builds a cut half that is already moving. Because dissected is true, _onTimerTick skips
		// baffle collisions and paint draws the half image selected by cutHalf.
		this.fruitType = Type;
		this.onTheScreen = true;
		this.outTheScreen = false;
		this.dissected = true;
		this.x = x;
		this.y = y;
		this.speedX = speedX;
		this.speedY = speedY;
		this.speedA = speedA;
		this.cutHalf = cutHalf;
		this.playShowSound = true;
		
		if(fruitType == FRUIT_DRAGONFRUIT){
			Sound.playShortSound(R.raw.se_dragon);
		}
		
		DPF = GCanvas.NextInt(10, 20);
		RollType = GCanvas.NextInt(0, 3);
	}



	/**
	 * @param Dir：入场方向
	 */
	private void initPosition(int Dir){
		// Sets startX, startY, speedX and speedY for one of the six DIR_ entry points. The
		// constructor then copies startX and startY into x and y. A Dir outside the cases leaves
		// all four at 0.
		switch(Dir){
		case DIR_UP:
			// Spawns above the top edge, at x from LeftRightOffset (76) across a band 328 pixels
			// wide.
			this.startX	= GCanvas.NextInt(0, 328)+LeftRightOffset;
			offset = 100;
			this.startY	= 0-GCanvas.NextInt(1, iFruitMaxSize+20);
			// Y轴速度
			this.speedY = 0-speedAI[fruitType]+GCanvas.NextInt(0, 2)+0+0;
			this.speedY = speedAI[fruitType]-GCanvas.NextInt(0, 2)+0+0;
			
			framesPerStep = -speedY*speedACount/speedA;

			// In GType 0 the downward speed is a third of the table value, so 28 gives 9.
			// framesPerStep becomes 192 divided by that speed plus one gravity step.
			if(GameMain.GType == 0){
				speedY= speedAI[fruitType]/3;
				framesPerStep = 24*8/(speedY+speedA/speedACount);
			}
			temp1 = (60-startX)/framesPerStep;
			temp2 = (420-startX)/framesPerStep;

			// Keeps the drift range from collapsing to zero: a fruit on the left half gets at
			// least 1, and one on the right half at most -1.
			if(startX<240&&temp1==0){
				temp1=1;
			}else if(startX>240&&temp2==0){
				temp2=-1;
			}

			this.speedX	= GCanvas.NextInt(temp1+100,temp2+100)-100;
			//X轴速度
			if(startX<160){
				speedX	= GCanvas.NextInt(10,15)-10;
			}else if(startX<320){
				speedX	= GCanvas.NextInt(5,15)-10;
			}else {
				speedX	= GCanvas.NextInt(5,10)-10;
			}


			// Levels 8 and 17 widen the spawn band to about -20 through 500 and use a quarter of
			// the table speed. They also add a push of 5 to 10 toward x 240.
			if(GameMain.level==8||GameMain.level==17){
				this.startX	= GCanvas.NextInt(0, iFruitMaxSize*2+480)-iFruitMaxSize;
				this.startY	= 0-GCanvas.NextInt(1, iFruitMaxSize+20);
				// Y轴速度
				speedY= speedAI[fruitType]/4;

				framesPerStep = 32*8/speedY;
				temp1 = (60-startX)/framesPerStep;
				temp2 = (420-startX)/framesPerStep;

				if(startX<240){
					speedX	= GCanvas.NextInt(5,10);
				}else {
					speedX	= -GCanvas.NextInt(5,10);
				}
				// In GType 1 these levels use the full table speed.
				if(GameMain.GType == 1){
					speedY = speedAI[fruitType];
				}

			}
			break;
		case DIR_DOWN:
			// Spawns below y 320 and launches upward at about the table speed, for example -28
			// plus a small random amount for a green apple.
			this.startX = GCanvas.NextInt(0,328)+LeftRightOffset;
			offset =  100;
			this.startY = GCanvas.NextInt(1, iFruitMaxSize+20)+320;
			this.speedY = 0-speedAI[fruitType]+GCanvas.NextInt(0, 2)+0+0;
			framesPerStep = -speedY*speedACount/speedA;

			temp1 = (60-startX)/framesPerStep;
			temp2 = (420-startX)/framesPerStep;

			if(startX<240&&temp1==0){
				temp1=1;
			}else if(startX>240&&temp2==0){
				temp2=-1;
			}
			this.speedX	= GCanvas.NextInt(temp1+100,temp2+100)-100;

			//X轴速度
			if(startX<160){
				speedX	= GCanvas.NextInt(10,15)-10;
			}else if(startX<320){
				speedX	= GCanvas.NextInt(5,15)-10;
			}else {
				speedX	= GCanvas.NextInt(5,10)-10;
			}

			// Tutorial steps 2 to 5, when their tip has not been shown yet, launch straight up
			// from y 340 at speed -28. Step 5 also pins x to 165.
			if((Data.curTechID == 2 && !Data.tipStatus[2])|| (Data.curTechID == 3 && !Data.tipStatus[3])
					|| (Data.curTechID == 4 && !Data.tipStatus[4])|| (Data.curTechID == 5 && !Data.tipStatus[5])){
				if(Data.curTechID == 5&&!Data.tipStatus[5]){
					this.startX	= 165;
				}
				this.startY	= 340;
				// Y轴速度
				speedY= -28;
				speedX = 0;
			}
			// Tutorial step 1 keeps the random x and drift but always launches at -28.
			if(Data.curTechID == 1){
				speedY= -28;
			}
			break;
		case DIR_LEFT:
			// Side entries start at y 160 on the left or right edge and fly inward at a third of
			// the table speed. For speedAI 28, speedY is -28/3 + 2 = -7 minus a random value, so
			// -8 or steeper.
			this.startX	= 0;
			this.startY	= 160;
			// Y轴速度
			speedY= (-speedAI[fruitType]/3+2-GCanvas.NextInt(1,7));
			// X轴速度
			speedX= speedAI[fruitType]/3;

			// GType 1 mirrors the vertical launch.
			if(GameMain.GType == 1){
				speedY = -speedY;
			}
			break;
		case DIR_RIGHT:
			this.startX	= 480;
			this.startY	= 160;
			// Y轴速度
			speedY= (-speedAI[fruitType]/3+2-GCanvas.NextInt(1,7));
			// X轴速度
			speedX= -(speedAI[fruitType]/3);

			if(GameMain.GType == 1){
				speedY = -speedY;
			}
			break;
		case DIR_LEFTCOM:
			this.startX	= 0;
			// Start height is a random multiple of 32: NextInt(2, 4) returning 2 gives 64, and 3
			// gives 96.
			this.startY	= (GCanvas.NextInt(2, 4))*320*100/1000;
			// Y轴速度
			speedY= speedAI[fruitType]/3+0;

			if(GameMain.GType == 1){
				// GType 1 starts lower, at 192 or more, and flies upward instead of downward.
				this.startY	= (GCanvas.NextInt(6, 8))*320*100/1000;
				speedY= -speedAI[fruitType]/3;
			}
			// X轴速度
			speedX= GCanvas.NextInt(4, 8)+0;
			break;
		case DIR_RIGHTCOM:
			this.startX	= 480;
			this.startY	= (GCanvas.NextInt(2, 4))*320*100/1000;
			// Y轴速度
			speedY= speedAI[fruitType]/3+0;

			if(GameMain.GType == 1){
				this.startY	= (GCanvas.NextInt(6, 8))*320*100/1000;
				speedY= -speedAI[fruitType]/3;
			}
			// X轴速度
			speedX= -GCanvas.NextInt(4, 8)+0;
			break;
		}
	}

	/**
	 * Bounces the fruit off a baffle rectangle on the side it came from. Returns -1 for no hit, or
	 * 1 for top, 2 bottom, 3 left and 4 right.
	 */
	public byte Collide(Rectangle rect){
		byte temp=-1;//-1表示没有碰撞，1上，2下，3左，4右
		// The hit test treats the fruit as a square: its centre must lie inside the rectangle
		// grown by r on every side.
		if(x>=rect.x-r&&x<=rect.x+rect.w+r&&y>=rect.y-r&&y<=rect.y+rect.h+r){
			//从上方撞上挡板
			if(y-speedY*(speedOffset+4)*(19+speedLevel)/100 < rect.y ){
				y = rect.y-r;
				speedY = -speedY*ReboundOffset/1000;
				// A fruit landing on top with no sideways speed is given a speedX of 5.
				if(speedX==0){
					speedX = 5;
				}
				temp=1;
			}
			//从下方撞上挡板
			else if(y-speedY*(speedOffset+4)*(19+speedLevel)/100 > rect.y+rect.h){
				y = rect.y+rect.h+r;
				speedY = -speedY*ReboundOffset/1000;
				temp=2;
			}
			else if(x-speedX*(speedOffset+4)*(19+speedLevel)/100 < rect.x){
				x = rect.x-r;
				speedX = -speedX*ReboundOffset/1000;
				// If the damped reversed speed truncates to 0, it is set to -5 so the fruit still
				// moves away from the left face. For example, speedX 1 gives -1*800/1000 = 0.
				if(speedX==0){
					speedX = -5;
				}
				temp=3;
			}else if(x-speedX*(speedOffset+4)*(19+speedLevel)/100 > rect.x+rect.w){
				x = rect.x+rect.w+r;
				speedX = -speedX*ReboundOffset/1000;
				if(speedX==0){
					speedX = 5;
				}
				temp=4;
			}
		}
		return temp;
	}



	/**
	 * Advances one frame. It counts ticks, adds gravity every speedACount ticks, moves by the
	 * scaled speeds, bounces uncut fruit off baffles and updates the visibility flags.
	 */
	public void _onTimerTick(){
		fruitCount++;
		
		// Wraps the tick counter before it overflows, which keeps the modulo gravity schedule
		// working.
		if(fruitCount==Integer.MAX_VALUE-1){
			fruitCount=0;
		}
		if(fruitCount%speedACount==0){
			// At the default scale, a speedA of 3 adds 3 to speedY on every fifth tick.
			this.speedY+=speedA*(speedOffset+4)*(19+speedLevel)/100;
		}

		// At the defaults, speedX 7 moves x by 7*5*20/100 = 7 pixels. Raising speedLevel to 6
		// makes it 7*5*25/100 = 8.
		x = x + speedX*(speedOffset+4)*(19+speedLevel)/100;
		y = y + speedY*(speedOffset+4)*(19+speedLevel)/100;	

		// Only uncut fruit collide, and only with the first baffle that reports a hit on this
		// tick.
		if(GameMain.baffleRectangle!=null&&!dissected)
		for(int n=0;n<GameMain.baffleRectangle.length;n++){
			if(Collide(GameMain.baffleRectangle[n])>=1){
				break;
			}
		}

		// The fruit counts as on screen while its circle overlaps the 480 by 320 area.
		if(x + r>=0&&x - r<=480&&y+r>=0&&y-r<=320){
			onTheScreen = true;
			// The arrival sound plays once, when the fruit first rises above a height that depends
			// on RollType: 350, 310, 270 or 220 for RollType 0 to 3. Bombs play nothing here
			// because the constructor already played their sound.
			if(!playShowSound && y < 320-(RollType==0? -30: RollType==1? 10: RollType==2? 50: 100)){
				if(fruitType == FRUIT_CRAZY_BANANA || fruitType == FRUIT_DOUBLE_BANANA){
					Sound.playShortSound(R.raw.se_showbanana);
				}else if(fruitType != FRUIT_BOMB){
					Sound.playShortSound(RollType %2 == 0? R.raw.se_newfruit0: R.raw.se_newfruit1);
				}
				playShowSound = true;
			}
		}else{
			onTheScreen = false;
		}
		// Flags the fruit as out only when it is past an edge and still moving away from it, so a
		// fruit spawned off screen and heading in is kept. The bottom exit counts only in GType 0,
		// and the top exit only in GType 1.
		if((x+r<0&&speedX<0)||(x-r>480&&speedX>0)||
				(y-r>320&&speedY>0&&GameMain.GType==0)||
				(GameMain.GType==1&&y+r<0&&speedY<0)){
			outTheScreen = true;
		}
	}

	/**
	 * 切开果子
	 */
	public void cutFruit(){
		// Marks the fruit as cut and starts its juice. The two banana types also switch on their
		// GameMain modes.
		dissected = true;
		startJuice();
		if(fruitType == FRUIT_CRAZY_BANANA){
			GameMain.startCRAZY();
		}else if(fruitType == FRUIT_DOUBLE_BANANA){
			GameMain.startDOUBLE();
		}
	}
	
	/**
	 * Starts the combo tip, which drawCutTip part 1 animates from tick 0, and plays the combo
	 * sound.
	 */
	public void startComboTip(int tipType,int score){
		showComboTip = true;
		comboType = tipType;
		comboScore = score;
		countComboTip = 0;
		Sound.playShortSound(R.raw.se_combo);
	}

	/**
	 * Starts a tip at a bomb slot. bombIndex picks where drawCutTip draws it, and the sound plays
	 * only for indices above 0.
	 */
	public void startOtherTip(int tipType,byte bombIndex){
		showOtherTip = true;
		this.tipType = tipType;
		countOtherTip = 0;
		bombPos = bombIndex;
		if(bombIndex>0){
			Sound.playShortSound(R.raw.se_combo);
		}
	}

	/**
	 * Starts a centred tip by setting bombPos to -1. Every type except Tip_Bomb_Bad plays the
	 * combo sound.
	 */
	public void startOtherTip(int tipType){
		showOtherTip = true;
		this.tipType = tipType;
		countOtherTip = 0;
		bombPos = -1;
		if(this.tipType==Tip_Bomb_Bad){
		}else{
			Sound.playShortSound(R.raw.se_combo);
		}
	}
	/**
	 * 开始流汁
	 */
	public void startJuice(){
		// Random splash variants: juice1 picks the splash frame, and juice2 picks the streak frame
		// and whether the streak is rotated.
		juice1 = GCanvas.NextInt(1, 2);
		juice2 = GCanvas.NextInt(1, 3);

		juiceX = x;
		// The juice is anchored 20 pixels above the fruit centre and angled by the current
		// GameMain.tempTriangle.
		juiceY = y - 20;
		juiceAngle = GameMain.tempTriangle;
		countJuice=0;
		showJuice = true;
		switch (fruitType) {
		case FRUIT_GREEN_APPLE:
		case FRUIT_LIME:
		case FRUIT_KIWIFRUIT:
		case FRUIT_STARFRUIT:
			fleshColor=FLESH_GREEN;
			break;
		case FRUIT_PEAR:
		case FRUIT_PINEAPPLE:
		case FRUIT_LEMON:
			fleshColor=FLESH_BUFF;
			break;
		case FRUIT_STRAWBERRY:
		case FRUIT_WATERMELON:
		case FRUIT_TOMATO:
			fleshColor=FLESH_RED;
			break;
		case FRUIT_RED_APPLE:
		case FRUIT_DRAGONFRUIT:
			fleshColor=FLESH_WHITE;
			break;
		case FRUIT_MANGO:
		case FRUIT_ORANGE:
			fleshColor=FLESH_ORANGE;
			break;
		case FRUIT_BOMB:
			fleshColor=FLESH_BOMB;
			// With the fire blade, a cut bomb shows no explosion effect in drawJuice.
			if(GameMain.bladeType==GameMain.BLADE_FIRE){
				showJuice = false;
			}
			break;
		case FRUIT_CRAZY_BANANA:
			fleshColor = FLESH_CRAZY;
			break;
		case FRUIT_DOUBLE_BANANA:
			fleshColor = FLESH_DOUBLE;
			break;
		}
		// Picks drawJuiceAni's base frame from the flesh colour.
		switch (fleshColor) {
		case FLESH_BUFF:
			aniJuiceOffset=107;
			break;
		case FLESH_WHITE:
			aniJuiceOffset=0;
			break;
		case FLESH_ORANGE:
			aniJuiceOffset=51;
			break;
		case FLESH_RED:
			aniJuiceOffset=89;
			break;
		case FLESH_GREEN:
			aniJuiceOffset=175;
			break;
		default:
			break;
		}
	}
	/**
	 * 绘制果汁
	 * @param g
	 * @param posX
	 * @param posY
	 */
	public void drawJuice(Graphics g, int posX, int posY){
		// Plays the juice effect one frame per call. countJuice advances only while the timer runs
		// or an SMS screen shows, so the effect pauses with the game.
		if (showJuice) {
			if (GameMain.enableTimer || GameMain.showSms) {
				countJuice++;
			}

			// Frame indices are fleshColor*8 plus an offset. For example, red (3) with juice1 1
			// and juice2 2 draws splash 24 and streak 28, then streak 29 from tick 2. The last
			// argument is 70 through tick 32 and 40 for ticks 33 and 34, and the effect ends at
			// tick 35.
			if(fleshColor<5){
				if(countJuice<2){
					Res.binFruitJuice.loadRawTemp( 0+ fleshColor*8 + juice1-1,(byte) -1,70);
					g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					Res.binFruitJuice.loadRawTemp( 0+ fleshColor*8 + juice2*2,(byte) -1,70);
					if(juice2<3){
						g.drawRotateImage(Res.binFruitJuice.imgImageTemp, posX, posY, juiceAngle, false);
					}else{
						g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					}
				}else if(countJuice<33){
					Res.binFruitJuice.loadRawTemp( 0+fleshColor*8 + juice1-1,(byte) -1,70);
					g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					Res.binFruitJuice.loadRawTemp( 0+ fleshColor*8 + juice2*2+1,(byte) -1,70);
					if(juice2<3){
						g.drawRotateImage(Res.binFruitJuice.imgImageTemp, posX, posY, juiceAngle, false);
					}else{
						g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					}
				}else if(countJuice<35){
					Res.binFruitJuice.loadRawTemp( 0+ fleshColor*8 + juice1-1,(byte) -1,40);
					g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					Res.binFruitJuice.loadRawTemp( 0+  fleshColor*8 + juice2*2+1,(byte) -1,40);
					if(juice2<3){
						g.drawRotateImage(Res.binFruitJuice.imgImageTemp, posX, posY, juiceAngle, false);
					}else{
						g.drawImage(Res.binFruitJuice.imgImageTemp, posX, posY, 3);
					}
				}else{
					this.showJuice = false;
				}
			}else if(fleshColor == 5){
				GameMain.BG_Y = 0;
				if (countJuice < 8) {
					Res.binFruits.loadRawTemp(0 );
					Functions.drawPartImage(Res.binFruits.imgImageTemp, posX, posY,  
							Res.binFruits.imgImageTemp.getWidth() / 4 * (countJuice / 2)
							,0, 
							Res.binFruits.imgImageTemp.getWidth() / 4, 
							Res.binFruits.imgImageTemp.getHeight(), 3);
					if(countJuice == 7 || countJuice == 5){
						GameMain.BG_Y = 10;
					}else{
						if(countJuice<=6){
							GCanvas.clearScreen(0xffffff);
						}
					}
				} else {
					this.showJuice = false;
				}
			}else if(fleshColor ==6){//疯狂特效
				if(countJuice < 10){
					GameMain.drawSimpleGroup(240, 160, 0, 0 + countJuice + 281);
				} else {
					this.showJuice = false;
				}
			}else if(fleshColor ==7){//双倍特效
				if(countJuice < 10){
					GameMain.drawSimpleGroup(240, 160, 0, 0 + countJuice + 271);
				} else {
					this.showJuice = false;
				}
			}
		}
	}

	/**
	 * Draws a score centred on x from an image cut into 11 equal cells. Cell 0 is drawn first as a
	 * prefix, and drawNumber3 draws the digits after it. For a score of 120 the width is 3+1 = 4
	 * cells, so drawing starts two cells left of x.
	 */
	private void drawComboScore(Graphics g, Image img, int x, int y, int score){
		int w = (("" + score).length() + 1) * img.getWidth() / 11;
		Functions.drawPartImage(img, x - w/2, y, 0, 0, img.getWidth() / 11, img.getHeight(), 20);
		GameMain.drawNumber3(img, score, 11, 0, x - w/2 + img.getWidth() / 11, y, 20);
	}
	
	/**
	 * Same layout scaled by rW and rH. The scaled cell width sets both the centring and where the
	 * digits start.
	 */
	private void drawComboScore(Graphics g, Image img, int x, int y, float rW,float rH, int score){
		float w = (("" + score).length() + 1) * img.getWidth() * rW / 11;
		g.drawImage(img,(int)( x - w/2),y , rW,rH,0,0,img.getWidth() / 11,img.getHeight());
		GameMain.drawNumber3(img, score, 11, 0, (int)(x - w/2 + img.getWidth() * rW  / 11), y, rW,rH,20);
	}
	
	/**
	 * Centres the score and crops the prefix using srcw, while the digits start one getWidth()/11
	 * cell after the prefix.
	 */
	private void drawComboScore(Graphics g, Image img, int x, int y, int score,int srcw, int srch){
		int w = (("" + score).length() + 1) * srcw / 11;
		Functions.drawPartImage(img, x - w/2, y, 0, 0, srcw / 11, img.getHeight(), 20);
		GameMain.drawNumber3(img, score, 11, 0, x - w/2 + img.getWidth() / 11, y, 20);
	}
	/**
	 * Draws each string on its own line, 28 pixels below the previous one, all in one colour.
	 */
	public static void drawFontTip(Graphics g, String[] tip, int x, int y, int color){
		for(int i = 0; i < tip.length; i ++){
			g.setColor(color);
			g.drawString(tip[i], x, y, 17);
			y += 28;
		}
	}

	/**
	 * Pulses a tip image by countOtherTip. Tick 1 is normal size, tick 2 is 6/5, it stays normal
	 * until offsetComboTip+1, grows to 7/5 at +2 and returns to normal at +3. Tick 0 draws
	 * nothing.
	 */
	private void drawCutTipEff(Graphics g, Image img, int posX, int posY, int anchor){
		if(countOtherTip == 1){
			g.drawImage(img, posX, posY, anchor);
		}else if(countOtherTip == 2){
			g.drawImage(img, posX, posY, img.getWidth()*6/5, img.getHeight()*6/5,0,false);
		}else if(countOtherTip < offsetComboTip + 2){
			g.drawImage(img, posX, posY, anchor);
		}else if(countOtherTip == offsetComboTip + 2){
			g.drawImage(img, posX, posY, img.getWidth()*7/5, img.getHeight()*7/5,0,false);
		}else if(countOtherTip == offsetComboTip + 3){
			g.drawImage(img, posX, posY, anchor);
		}
	}

	/**
	 * Draws one tip per call and advances its counter: part 1 is the combo tip and part 2 the
	 * other tip. Both run from tick 0 through offsetComboTip + 3 and switch themselves off on the
	 * next call.
	 */
	public void drawCutTip(Graphics g, byte part, int posX, int posY){
		float offset=offset0;
		int temp3;
		if(part == 1){
			if(showComboTip){
				if(countComboTip >= 0 && countComboTip <= offsetComboTip + 3){
					// Combo levels above 11 share the level 11 images.
					if(comboType > 11){
						comboType = 11;
					}

					// The header image is (comboType-3)*2 + 61, so 61 for a combo of 3 and 77 for
					// 11.
					int temp = (comboType-3) * 2 + 60;
					float f = posY;
					Res.binUI.loadRawTemp(temp + 1);

					// The scale pulses the same way as in drawCutTipEff: 4/3 on tick 2, 5/3 on
					// tick offsetComboTip+2, and 1 otherwise.
					if(countComboTip==1){
						offset = offset0;
					}else if(countComboTip==2){
						offset = offset1;
					}else if(countComboTip<offsetComboTip+2){
						offset = offset0;
					}else if(countComboTip==offsetComboTip+2){
						offset = offset2;
					}else if(countComboTip==offsetComboTip+3){
						offset = offset0;
					}

					g.drawImage(Res.binUI.imgImageTemp, posX, posY,(int)(Res.binUI.imgImageTemp.getWidth()*offset),(int)(Res.binUI.imgImageTemp.getHeight()*offset),0,false);
					// The score's y is posY plus half the scaled header height plus 2.
					f = f + Res.binUI.imgImageTemp.getHeight()*offset/2.0f +2.0f;

					// Digit strips: combos 3 and 4 use 78, 5 and 6 use 80, and 7 through 11 use 82
					// through 90.
					if (comboType - 3 < 4) {
						temp3 = (comboType - 3) / 2 * 2 + 78;
					} else {
						temp3 = (comboType - 5) * 2 + 78;
					}
					Res.binUI.loadRawTemp(temp3);

					drawComboScore(g, Res.binUI.imgImageTemp, posX, (int)f, offset, offset, comboScore);

				} else {
					showComboTip = false;
				}
				// At tick offsetComboTip+1 the counter holds unless the timer runs or tutorial tip
				// 3 is active. On every other tick it advances on each call.
				if(countComboTip > offsetComboTip && countComboTip < offsetComboTip + 2){
					if(GameMain.enableTimer || Data.tipStatus[3]){
						countComboTip++;
					}
				}else{
					countComboTip++;
				}
			}
		}else if(part == 2){
			if(showOtherTip){
				if(countOtherTip >= 0 && countOtherTip <= offsetComboTip + 3){
					// The tip image is (tipType-1)*2 + 99, so 99 for Tip_HuiXinYiJi.
					int temp = (tipType-1) * 2 + 98;

					String tip[] = new String[1];
					tip[0] = "";

					Res.binUI.loadRawTemp(temp + 1);
					switch(tipType){
					case Tip_HuiXinYiJi:
						String tip0[] = new String[2];
						tip0[0] = "会心一击";
						tip0[1] = "+10";
						// The first frame of this tip flashes the screen in GameMain.colorHit[2].
						if(countOtherTip == 0){
							GCanvas.clearScreen(GameMain.colorHit[2]);
						}
						break;
					case Tip_JiQiXiYou:
						// Shakes the background by setting BG_Y to 10 on ticks 0 and 2.
						GameMain.BG_Y = 0;
						if(countOtherTip == 0){
							GameMain.BG_Y = 10;
						}else if(countOtherTip == 2){
							GameMain.BG_Y = 10;
						}
						String tip1[] = new String[2];
						tip1[0] = "极其稀有";
						tip1[1] = "+50";
						break;
					case Tip_Bomb_Bad:
						String tip2[] = new String[1];
						tip2[0] = "-50";
						break;
					case Tip_Bomb_Good:
						String tip3[] = new String[2];
						tip3[0] = "安全引爆";
						tip3[1] = "+100";
						break;
					case Tip_WuYing_ADD:
						String tip4[] = new String[2];
						tip4[0] = "切爆所有水果";
						tip4[1] = "+50";
						break;
					case Tip_ICE_ADD:
						String tip5[] = new String[2];
						tip5[0] = "冻结桌面";
						tip5[1] = "+50";
						break;
					}
					// A safe bomb tip is drawn at its slot: x 240 for -1, x 120 for 0 and x 360
					// for 1. Tip_WuYing_ADD and Tip_ICE_ADD are drawn at 240,230. Tip_HuiXinYiJi
					// is drawn 20 right of and 20 above posX,posY.
					if(tipType == Tip_Bomb_Good){
						if(bombPos == -1){
							drawCutTipEff(g, Res.binUI.imgImageTemp, 240, 160, 3);
						}else if(bombPos == 0){
							drawCutTipEff(g, Res.binUI.imgImageTemp, 120, 160, 3);
						}else if(bombPos == 1){
							drawCutTipEff(g, Res.binUI.imgImageTemp, 360, 160, 3);

						}
					}else if(tipType == Tip_WuYing_ADD){
						drawCutTipEff(g, Res.binUI.imgImageTemp, 240, 230, 3);

					}else if(tipType == Tip_ICE_ADD){
						drawCutTipEff(g, Res.binUI.imgImageTemp, 240, 230, 3);

					}else if(tipType==Tip_HuiXinYiJi){
						drawCutTipEff(g, Res.binUI.imgImageTemp, posX + 20, posY - 20, 3);
					}
					else{
						drawCutTipEff(g, Res.binUI.imgImageTemp, posX, posY, 3);
					}
				}else{
					showOtherTip = false;
				}
				// Unlike the combo tip, this counter advances on every call.
				countOtherTip++;
			}
		}
	}

	/**
	 * Plays the burst for ticks 1 to 9 starting at aniJuiceOffset, so green (175) shows frames 175
	 * to 183. It only reads countJuice, so it relies on drawJuice to advance it. Bombs are
	 * excluded.
	 */
	public void drawJuiceAni(int posX, int posY) {
		if (countJuice > 0 && countJuice < 10
				&& fruitType != FRUIT_BOMB) {
			GameMain.drawSimpleGroup(posX, posY, 0, aniJuiceOffset + countJuice
					- 1);
		}
	}

	/**
	 * Fills a circle of radius r through its bounding square.
	 */
	public static void fillCircel(Graphics g,int x,int y,int r,int color){
		g.setColor(color);
		g.fillArc(x-r,y-r,r*2,r*2,0,360);
	}

	/**
	 * Fills the half-disc from 180 degrees through a further 180, in whatever colour is already
	 * set on g.
	 */
	public static void fillHalfCircel(Graphics g,int x,int y,int r){
		g.fillArc(x-r,y-r,r*2,r*2,180,180);
	}
	
	/**
	 * The counter advances Speed steps while the timer, an SMS screen or tutorial tip 11 is
	 * active. The angle is count*DPF mod 360: with DPF 12 after 40 steps that is 120, or 360-120 =
	 * 240 for RollType 1 and 2, which spin the other way.
	 */
	public void drawFruitsRolling(int FruitType,int RollType,int Speed){//fruit滚动
		Res.binFruits.loadRawTemp(FruitType);
		for(int i = 0; i < Speed; i ++){
			if(GameMain.enableTimer || GameMain.showSms || (Data.showTip && Data.curTechID==11)){
				fruitRollCount ++;
			}
		}
		if(fruitRollCount >= Integer.MAX_VALUE){
			fruitRollCount = 0;
		}
		switch(RollType){
			case 0:
			case 3:
				GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,  Res.binFruits.imgImageTemp.getWidth(), Res.binFruits.imgImageTemp.getHeight(), fruitRollCount * DPF % 360, false);
				break;
			case 1:
			case 2:
				GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,  Res.binFruits.imgImageTemp.getWidth(), Res.binFruits.imgImageTemp.getHeight(), 360 - fruitRollCount * DPF % 360, false);
				break;
		}
	}
	
	public void drawFruitsCutedRolling(int FruitType,int RollType,int Speed){//fruit滚动
		// The right half uses the image right after the left half's image.
		if(cutHalf == cutHalfRight){
			Res.binFruits.loadRawTemp(FruitType + 1);
		}else{
			Res.binFruits.loadRawTemp(FruitType + 0);
		}
		for(int i = 0; i < Speed; i ++){
			if(GameMain.enableTimer || GameMain.showSms){
				fruitRollCount ++;
			}
		}
		if(fruitRollCount >= Integer.MAX_VALUE){
			fruitRollCount = 0;
		}
		
		switch(RollType){
			case 0:
			case 3:
				GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,  Res.binFruits.imgImageTemp.getWidth(), Res.binFruits.imgImageTemp.getHeight(), fruitRollCount * DPF % 360, false);
				break;
			case 1:
			case 2:
				// The reverse angle takes the remainder after subtracting, so with DPF 12 after 40
				// steps it is (360-480) % 360 = -120.
				GCanvas.g.drawImage(Res.binFruits.imgImageTemp, x, y,  Res.binFruits.imgImageTemp.getWidth(), Res.binFruits.imgImageTemp.getHeight(), (360 - fruitRollCount * DPF) % 360, false);
				break;
		}
	}

	/**
	 * Draws only while the fruit is on screen. A cut half uses image fruitType*2 + 18, plus 1 for
	 * the right half, so 26 or 27 for a watermelon. A whole fruit uses fruitType + 1, and bananas
	 * and the dragonfruit add a six-frame overlay that cycles with GameMain.count1.
	 */
	public void paint(Graphics g) {
		if(onTheScreen){
			if(dissected){
				drawFruitsCutedRolling(fruitType * 2 + 18, RollType, 1);
			}else{
				drawFruitsRolling(fruitType + 1, RollType, 1);
				if(fruitType == FRUIT_CRAZY_BANANA){
					GameMain.drawSimpleGroup(x, y, 0, 5 + GameMain.count1 % 6 + 260);
				}else if(fruitType == FRUIT_DOUBLE_BANANA){
					GameMain.drawSimpleGroup(x, y, 0, 5 + GameMain.count1 % 6 + 248);
				}else if(fruitType == FRUIT_DRAGONFRUIT){
					GameMain.drawSimpleGroup(x, y, 0, 5 + GameMain.count1 % 6 + 254);
				}
			}
		}
	}

	
	/**
	 * Sets both speeds and which half this piece is.
	 */
	public void setSpeed(int x,int y,byte half){
		this.speedX = x;
		this.speedY = y;
		this.cutHalf = half;
	}
	public void setPos(int x,int y){
		// Passing -1 for a coordinate leaves that coordinate unchanged.
		if(x!=-1)
		this.x = x;
		if(y!=-1)
		this.y = y;
	}
	
	public int getSpeedX(){
		return this.speedX;
	}
	
	public int getSpeedY(){
		return this.speedY;
	}
	
	/**
	 * Only stores the value; nothing else in this class reads it.
	 */
	public void setCutTime(int cutime){
		this.Cuttime = cutime;
	}
	
	public int getCutTime(){
		return this.Cuttime;
	}
}
