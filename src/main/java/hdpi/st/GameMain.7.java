package hdpi.st;

import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.functions.Functions;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Graphics;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;

/**
 * Play screen of one round: draws fruits, blade, effects and HUD each frame. It also advances the
 * frame counters for the life, effect, gun and button animations as it draws.
 */
public class GameMain implements GCanvas.OnShakeListener {

	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);

	/*
	 * Game attributes
	 */
	public static byte	bladeType;



	private static int	countDoubleEffect;
	public static int	effectCrazyTime	= 0;
	public static int	effectDoubleTime	= 0;
	private int			time;


	public static int	mode;

	private int			life;
	private int			lifeCount;		// frame counter of the life-lost animation, -1 when idle

	private int			iCrazyY;

	private BladeEffect[]	bladeEffect;

	public static byte[]				levelStatus;

	public static int	smsIndex;


	/*
	 * Game control
	 */
	private int			fromX;
	private int			fromY;
	private int			toX;
	private int			toY;


	int					countBlade;
	private BladeEffectList	bladeEff				= new BladeEffectList(11, 10);
	private int			countDaoChangBt;

	public static int	BG_Y;


	public static int	level;


	private int[]		getMaxPointers	= null;
	
	public static boolean	enableTimer;

	private byte		gameMode				= 0;	// 0: normal game

	private void drawLife ( Graphics g ) {
		// game status 0: game is running
		if ( gameMode != 0 ) return;

		if ( level == 23 ) return;
		int offset = 30;
		int i;
		for ( i = 0; i < 3; i++ ) {
			// While the life-lost animation runs (lifeCount >= 0), slot life-1 is left out here
			// and drawn by the animation below, so only life-1 full icons remain.
			if ( i < ( lifeCount < 0 ? life : life - 1 ) ) {
				Res.binUI.loadRawTemp( 30 );
				g.drawImage( Res.binUI.imgImageTemp, 798 - i * offset, iCrazyY - 28, 24 );
			}
			else if ( ( lifeCount < 0 && i == life - 1 ) || i != life - 1 ) {
				Res.binUI.loadRawTemp( 2 );
				g.drawImage( Res.binUI.imgImageTemp, 798 - i * offset, iCrazyY - 28, 24 );
			}
		}
		if ( lifeCount >= 0 ) {
			if ( lifeCount <= 2 ) {
				// No image is loaded for this step, so it reuses whatever the loop above loaded
				// last, shifted down 2 px.
				g.drawImage( Res.binUI.imgImageTemp, 798 - ( life - 1 ) * offset, iCrazyY - 28 + 2, 24 );
			}
			else
				if ( lifeCount <= 4 ) {
				Res.binUI.loadRawTemp( 31 );
				for ( i = 0; i < 4; i++ ) {
					g.drawImage( Res.binUI.imgImageTemp, 798 - ( life - 1 ) * offset + ( ( i == 0 || i == 1 ) ? 0 : -14 ),
							iCrazyY - 28 - ( ( i == 0 || i == 3 ) ? 1 : -13 ), ( i == 0 ? 24 : i == 1 ? 40 : i == 2 ? 36 : 20 ) );
				}
			}
			else
				if ( lifeCount <= 6 ) {
				Res.binUI.loadRawTemp( 32 );
				for ( i = 0; i < 4; i++ ) {
					g.drawImage( Res.binUI.imgImageTemp, 798 - ( life - 1 ) * offset + ( ( i == 0 || i == 1 ) ? 2 : -16 ),
							iCrazyY - 28 - ( ( i == 0 || i == 3 ) ? 3 : -15 ),
							( i == 0 ? 24 : i == 1 ? 40 : i == 2 ? 36 : 20 ) );
				}
			}
			// One step per draw call, so the animation lasts 7 calls: steps 0-2, 3-4 and 5-6, then
			// the life is removed.
			lifeCount++;
			if ( lifeCount >= 7 ) {
				lifeCount = -1;
				life--;
				// Levels 0 and 1 never end on lives; life is held at 1.
				if ( level < 2 && life <= 0 ) life = 1;
				if ( life <= 0 ) {
					startCharacterTip( "\u5f88\u9057\u61be\uff0c\u4f60\u5df2\u5207\u5230@3\u6b21@\u70b8\u5f39\uff0c\u672c\u5c40\u7ed3\u675f" );
					enableTimer = false;
				}
			}
		}
	}

	private void drawDouble ( Graphics g ) {
		// Double Effect
		if ( effectDoubleTime > 0 ) {
			Res.binUI.loadRawTemp( 23 );
			if ( effectDoubleTime > 145 ) {
				// Slides in over the first five calls: 150 gives x=-50, 146 gives x=-10. From 145
				// down to 6 it stays at 0, and from 5 down it slides out (5 gives 0, 1 gives -40).
				g.drawImage( Res.binUI.imgImageTemp, ( 150 - effectDoubleTime ) * 10 - 50, iCrazyY + 9, 20 );
			}
			else
				if ( effectDoubleTime > 5 ) {
				g.drawImage( Res.binUI.imgImageTemp, 0, iCrazyY + 9, 20 );
			}
			else {
				g.drawImage( Res.binUI.imgImageTemp, effectDoubleTime * 10 - 50, iCrazyY + 9, 20 );
			}
			if ( effectDoubleTime == 13 ) {
				// Starts the strip animation below when the double time reaches 13.
				countDoubleEffect = 13;
			}
		}
		if ( countDoubleEffect > 1 ) {
			Res.binUI.loadRawTemp( 25 );
			
			// Picks one of 6 rows of the image, two calls per row: count 13 gives row 0, count 2
			// gives row 5.
			Functions.drawPartImage( Res.binUI.imgImageTemp, 0, 0, 0, ( ( Res.binUI.imgImageTemp.getHeight() ) * ( 6 - countDoubleEffect/2 ) / 6 ),
					( Res.binUI.imgImageTemp.getWidth() ), ( Res.binUI.imgImageTemp.getHeight() / 6 ),
					20 );
			countDoubleEffect--;
		}
	}

	private void drawCrazy ( Graphics g ) {
		// Crazy Effects
		if ( effectCrazyTime > 0 ) {
			Res.binUI.loadRawTemp( 22 );
			if ( effectCrazyTime > 40 ) {
				// Mirror of drawDouble from the right: 45 gives x=850, 41 gives x=810, then it
				// holds at 800 and slides back out over the last 5 calls.
				g.drawImage( Res.binUI.imgImageTemp, 850 - ( 45 - effectCrazyTime ) * 10, iCrazyY, 24 );
			}
			else
				if ( effectCrazyTime > 5 ) {
				g.drawImage( Res.binUI.imgImageTemp, 800, iCrazyY, 24 );
			}
			else {
				g.drawImage( Res.binUI.imgImageTemp, 850 - effectCrazyTime * 10, iCrazyY, 24 );
			}
		}
	}

	private void drawCrazyOrDoubleEffect () {
		// crazy
		if ( effectCrazyTime > 39 ) {
			// The 1000 offset keeps the left operand of % positive, because Java's % of a negative
			// number is negative. That makes a 6-frame intro loop and then a 5-frame loop.
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectCrazyTime ) % 6 + 247 );
		}
		else
			if ( effectCrazyTime > 0 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectCrazyTime ) % 5 + 296 );
		}
		// double
		if ( effectDoubleTime > 144 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectDoubleTime ) % 6 + 241 );
		}
		else
			if ( effectDoubleTime > 0 ) {
			drawSimpleGroup( 400, 260, 0, ( 1000 - effectDoubleTime ) % 5 + 291 );
		}
	}

	private void drawTime ( Graphics g ) {
		// Surplus Time
		if ( !Data.tipStatus[ 5 ] && level <= 0 ) return;
		if ( gameMode == 0 ) {
			Res.binUI.loadRawTemp( time > 45 ? 35 : 34 );// time
			// Time is counted in 15ths. 52 is shown as 3 and 46, since 100*7/15 = 46.
			drawTime( Res.binUI.imgImageTemp, 11, time / 15, 100 * ( time % 15 ) / 15, 708, 2 );
		}
		else
			if ( gameMode == 1 ) {
			Res.binBonus.loadRawTemp( 7 );// BonusTime
			drawTime( Res.binBonus.imgImageTemp, 12, time / 15, 100 * ( time % 15 ) / 15, 708, 2 );
		}
	}

	public void drawSoftButton ( Graphics g, boolean leftOn, boolean rightOn, byte typeLeft, byte typeRight ) {
		if ( leftOn ) {
			switch ( typeLeft ) {
				case 0:
					Res.binComman.loadRawTemp( 1 );
					Functions.drawPartImage( Res.binComman.imgImageTemp, 0, 480, 0, 0,
							Res.binComman.imgImageTemp.getWidth(), Res.binComman.imgImageTemp.getHeight(), 36 );
					break;
				case 2:
					Res.binComman.loadRawTemp( 0 );
					Functions.drawPartImage( Res.binComman.imgImageTemp, 0, 480, 0, 0, ( Res.binComman.imgImageTemp.getWidth() / 2 ), Res.binComman.imgImageTemp.getHeight(),
							36 );
					break;
			}
		}
	}
	private void drawGameSms ( Graphics g ) {
		Res.binComman.loadRawTemp( 2 );
		g.drawImage( Res.binComman.imgImageTemp, 0, 0, 20 );
		if ( smsIndex == 3 ) {
			Res.binUI.loadRawTemp( 29 );
			g.drawImage( Res.binUI.imgImageTemp, 0, 0, 20 );
			Functions.drawImage( Res.binUI.imgImageTemp, 800, 0, 24, 2 );
			Functions.drawImage( Res.binUI.imgImageTemp, 0, 480, 36, 1 );
			Functions.drawImage( Res.binUI.imgImageTemp, 800, 480, 40, 3 );
		}
		drawAllFruit( g );



		drawCrazyOrDoubleEffect();
		/*
		 * Skill
		 */
		drawAK( g );
		drawBladeEffect( g );

		if ( effectCrazyTime > 0 || effectDoubleTime > 0 ) {
			// The fruits are painted again after the fill so they sit above it while an effect is
			// active.
			Functions.fillRect( 0, 0, 800, 480, 0, 50 );

			for ( int i = 0; i < fruitsCuted.size() && i < fruitsCuted.size(); i++ )
				fruitsCuted.get( i ).paint( g );
			for ( int i = 0; i < fruits.size() && i < fruits.size(); i++ )
				fruits.get( i ).paint( g );
		}
		drawBlade( g );

		drawFruitTip( g );
		drawCrazy( g );
		drawDouble( g );
	}

	private boolean	isSkillAvailable	() {
		boolean temp = true;
		// Precedence is (level 0 and levelStatus[23] != 2) or mode 7.
		if ( level == 0 && levelStatus[ 23 ] != 2 || mode == 7 ) {
			temp = false;
		}
		return temp;
	}

	private boolean	isDaochangAvailable	() {
		boolean temp = true;
		if ( gameMode == 1 || ( level == 0 && levelStatus[ 23 ] != 2 ) || mode == 7 ) {
			temp = false;
		}
		return temp;
	}

	private void drawGame ( Graphics g ) {

		drawGameBG( g );
		/*
		 * Tech Line
		 */
		if ( Data.showTip && Data.curTechType == 0 ) {
			if ( Data.curTechID == 0 ) {
				if ( fruits.size() > 0 && ( getMaxPointers != null && getMaxPointers.length >= 1 ) ) {
					drawTechVirLine( g, fromX, fromY, toX, toY );
				}
			}
			else
				if ( Data.curTechID == 1 ) {
				if ( fruits.size() > 0 && ( getMaxPointers != null && getMaxPointers.length >= 2 ) ) {
					drawTechVirLine( g, fromX, fromY, toX, toY );
				}
			}
			else
				if ( Data.curTechID == 2 ) {
				if ( fruits.size() > 0 && ( getMaxPointers != null && getMaxPointers.length >= 3 ) ) {
					drawTechVirLine( g, fromX, fromY, toX, toY );
				}
			}
		}

		/*
		 * DrawFruit
		 */

		drawAllFruit( g );

		/*
		 * Combo Skill or Crazy , Double
		 */
		// combo time
		drawHitTime( g );
		drawCrazyOrDoubleEffect();

		drawTime( g );
		if ( mode == 2 ) {
		}
		if ( !Data.showTip && mode == 2 ) {
			if ( enableTimer ) {


			}
			drawSoftButton( g, true, false, ( byte ) 0, ( byte ) 0 );
			// This switches to mode 7 only when no tip or Info dialog is open.
			if ( GSPlay.isPointerArea( 0, 400, 100, 80 ) && !Data.showTip && !Info.isShown() ) {
				setMode( 7 );
			}
		}
		/*
		 * Show AK
		 */
		drawAK( g );
		/*
		 * DaoChang
		 */
		if ( isDaochangAvailable() ) {
			drawDaochangButton( g );
		}
		/*
		 * Fruit
		 */
		if ( effectCrazyTime > 0 || effectDoubleTime > 0 ) {
			for ( int i = 0; i < fruitsCuted.size(); i++ )
				fruitsCuted.get( i ).paint( g );
			for ( int i = 0; i < fruits.size(); i++ )
				fruits.get( i ).paint( g );
		}
		/*
		 * Skill
		 */
		if ( isSkillAvailable() || level == 0 && time <= 150 ) {
			drawSkill( g );
		}

		// blade effect
		drawBladeEffect( g );
		if ( bladeType == 1 || bladeType == 2 || bladeType == 3 ) {
			drawBlade( g );
		}
		// fruit tip
		drawFruitTip( g );

		drawLife( g );

		drawCrazy( g );
		drawDouble( g );

		drawScore( g );

		drawGameTip( g );
		/*
		 * Bomb
		 */
		if ( countBlade == 4 && bladeType == 1 ) {
			// 0xff << 16 is 0xFF0000, so the screen is cleared to red.
			GCanvas.clearScreen( 0xff << 16 );
		}
	}

	private void clearPointer () {
		GCanvas.PointerX = -1;
		GCanvas.PointerY = -1;
	}
	public int	iCountAK;
	int			offset;


	private void shot () {
		// A shot already inside this window is not restarted and makes no sound.
		if ( iCountAK > offset * 5 + 1000 && iCountAK < offset * 9 + 1000 ) {

		}
		else {
			Sound.playShortSound(R.raw.se_shot);
			iCountAK = offset * 5 + 1000;
		}
	}

	private void	drawAK	( Graphics g ) {
		if ( !Data.tipStatus[ 13 ] ) {
			return;
		}
		// BG_Y is reset every call and is set to 10 only on recoil frames. The gun image at the
		// bottom right is offset by it.
		BG_Y = 0;
		// The counter has three ranges. Below 1000 is idle and wraps under 20. From 1000 to 9999
		// is firing. From 10000 up is a short sequence that returns to 0 after 8 calls.
		if ( iCountAK >= 0 && iCountAK < 1000 ) {
			iCountAK %= 20;
		}
		else
			if ( iCountAK >= 1000 && iCountAK < 10000 ) {
			if ( iCountAK < 1008 ) {
				if ( iCountAK == 1007 ) {
					Sound.playShortSound(R.raw.se_cssound);
				}
			}
			else
				if ( iCountAK < 1008 ) {
				Res.binAk.loadRawTemp( 0 );
				g.drawImage( Res.binAk.imgImageTemp, 800, 385, 24 );
			}
			else
				if ( iCountAK < 1010 ) {
				Res.binAk.loadRawTemp( 0 );
				g.drawImage( Res.binAk.imgImageTemp, 800, 365, 24 );
				if ( GSPlay.isActived ) {
					// The increment at the end makes this 1021 on the next call, which skips the
					// start-up frames.
					iCountAK = 1000 + 20;
				}
			}
			else {

				if ( iCountAK >= 1010 && iCountAK < 1012 ) {
					BG_Y = 10;
					Res.binAk.loadRawTemp( 15 );
					g.drawImage( Res.binAk.imgImageTemp, 536, 340, 3 );
				}
				else
					if ( iCountAK >= 1012 && iCountAK < 1014 ) {

				}
				else
					if ( iCountAK >= 1014 && iCountAK < 1016 ) {
					BG_Y = 10;
					Res.binAk.loadRawTemp( 14 );
					g.drawImage( Res.binAk.imgImageTemp, 536 - BG_Y, BG_Y + 340, 3 );
				}
				else
					if ( iCountAK >= 1016 && iCountAK < 1018 ) {

				}
				else
					if ( iCountAK < 1018 ) {

				}
				Res.binAk.loadRawTemp( 0 );
				g.drawImage( Res.binAk.imgImageTemp, 800 - BG_Y, BG_Y + 480, 40 );
				if ( iCountAK == 9999 ) {
					iCountAK = 1000 + 20;
				}
			}
		}
		else
			if ( iCountAK >= 10000 ) {
			if ( iCountAK < 10000 + 8 ) {
				if ( iCountAK < 10000 + 2 ) {
					Res.binAk.loadRawTemp( 0 );
					g.drawImage( Res.binAk.imgImageTemp, 824, 324, 24 );
				}
				else
					if ( iCountAK < 10000 + 4 ) {
					Res.binAk.loadRawTemp( 0 );
					g.drawImage( Res.binAk.imgImageTemp, 838, 363, 24 );
				}
			}
			else {
				iCountAK = 0;
			}
		}
		// This runs after every branch, so a value set above is one higher on the next call.
		iCountAK++;
	}

	public void drawBladeEffect ( Graphics g ) {
		// Skill Finish Effect
		if ( this.bladeEffect != null && this.bladeEffect.length > 0 ) {
			for ( int i = 0; i < this.bladeEffect.length; i++ ) {
				if ( this.bladeEffect[ i ] != null ) bladeEffect[ i ].paint( g );
			}
		}
		// Blade Effect
		if ( bladeEff != null && bladeEff.size() > 0 ) {
			for ( int i = 0; i < bladeEff.size(); i++ )
				bladeEff.get( i ).paint( g );
		}
		for ( int i = 0; i < bladeEff.size(); i++ ) {
			if ( bladeEff.get( i ).baldeCount <= 0 ) bladeEff.remove( i );
		}
	}

	private void drawDaochangButton ( Graphics g ) {
		if ( gameMode == 1 ) return;
		if ( level > 0 || Data.tipStatus[ 7 ] ) {
			Res.binUI.loadRawTemp( 0 );
			g.drawImage( Res.binUI.imgImageTemp, 800, 480, 40 );
		}
		// Each of the 6 frames is shown for two calls, and frames advance only while the timer
		// runs. -1 means idle.
		if ( countDaoChangBt >= 0 && countDaoChangBt / 2 < 6 ) {
			Res.binUI.loadRawTemp( 0 );
			g.drawImage( Res.binUI.imgImageTemp, 800, 480, 40 );
			if ( enableTimer ) countDaoChangBt++;
			if ( countDaoChangBt / 2 >= 6 ) countDaoChangBt = -1;
		}

		// This registers the touch area again on every draw.
		GCanvas.AddBtnAndRemoveOld( -7, 700, 420, 100, 60 );
	}

}
