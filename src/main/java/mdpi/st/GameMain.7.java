package mdpi.st;

import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;

public class GameMain implements GCanvas.OnShakeListener
{
	public static int BG_Y;
	
	private static int countDoubleEffect;
	
	public static boolean enableTimer;
	
	public static int mode;
	
	public static int smsIndex;
	
	public static int effectCrazyTime = 0;
	public static int effectDoubleTime = 0;
	
	public static byte levelStatus[];	//0:not open;1:openning;2:completed
	public static int level;
	
	public static byte bladeType;
	
	private int fromX;
	private int fromY;
	
	private int life;
	private int lifeCount;
	
	private int time;
	
	private int toX;
	private int toY;
	
	private byte gameMode = 0;
	
	private int[] getMaxPointers = null;
	
	private FruitList fruits = new FruitList(11, 10);
	private FruitList fruitsCuted = new FruitList(11, 10);
	private BladeEffectList bladeEff = new BladeEffectList(11, 10);
	
	private int iCrazyY;
	
	private int iCountAK;
	
	private BladeEffect[] bladeEffect;
	
	private int countDaoChangBt;
	
	int offset;
	int countBlade;
	
	private void drawLife(Graphics g)
	{
		if(gameMode != 0 || level == 23)
			return;
		int dis = 30;
		
		int i;
		
		for (i = 0; i < 3; i ++)
		{
			if(i < (lifeCount < 0 ? life : life - 1))
			{
				Res.binUI.loadRawTemp(30);
				g.drawImage(Res.binUI.imgImageTemp, 478 - i * dis, iCrazyY - 28, 24);
			}
			else
			{
				// While lifeCount is -1 the slot at life - 1 is drawn normally. During the
				// animation that slot is left empty for the frames below.
				if((lifeCount < 0 && i == life - 1) || i != life - 1 )
				{
					Res.binUI.loadRawTemp(2);
					g.drawImage(Res.binUI.imgImageTemp, 478 - i * dis, iCrazyY - 28, 24);
				}
			}
		}

		if(lifeCount >= 0)
		{
			// This reuses whatever image the loop above loaded last, so the loop's drawing order
			// decides which icon sinks by 2 pixels.
			if(lifeCount <= 2)
			{
				g.drawImage(Res.binUI.imgImageTemp, 478 - (life - 1) * dis, iCrazyY - 28 + 2, 24);
			}
			else if(lifeCount <= 4)
			{
				Res.binUI.loadRawTemp(31);
				for(i = 0; i < 4; i ++)
					g.drawImage(Res.binUI.imgImageTemp, 478 - (life - 1) * dis + (i == 0 || i == 1 ? 0 : -14), iCrazyY - 28 - (i == 0 || i == 3 ? 1 : -13), i == 0 ? 24 : (i == 1 ? 40 : (i == 2 ? 36 : 20)));	
			}
			else if(lifeCount <= 6)
			{
				Res.binUI.loadRawTemp(32);
				for(i = 0; i < 4; i ++)
					g.drawImage(Res.binUI.imgImageTemp, 478 - (life - 1) * dis + (i == 0 || i == 1 ? 2 : -16), iCrazyY - 28 - (i == 0 || i == 3 ? 3 : -15), i == 0 ? 24 : (i == 1 ? 40 : (i == 2 ? 36 : 20)));
			}
			lifeCount++;
			// The loss takes effect only after the seven animation frames (lifeCount 0 to 6);
			// lifeCount then returns to -1, which means no animation is running.
			if(lifeCount >= 7)
			{
				lifeCount = -1;
				life--;
				
				// Levels 0 and 1 never drop below one life, so the round-ending tip below can only
				// appear from level 2 on.
				if(level < 2 && life <= 0)
					life = 1;
				
				if(life <= 0)
				{
					startCharacterTip("很遗憾，你已切到@3次@炸弹，本局结束");
					enableTimer = false;
				}
			}
		}		
	}
	
	private void drawDouble(Graphics g)
	{
			if(effectDoubleTime > 0)
			{
				Res.binUI.loadRawTemp(23);
				if(effectDoubleTime > 145)
				{
					// Slides in at 10 pixels per step: 150 gives x = -50 and 146 gives x = -10.
					// The branch below slides it out again: 5 gives 0 and 1 gives -40.
					g.drawImage(Res.binUI.imgImageTemp, (150 - effectDoubleTime) * 10 - 50, iCrazyY + 0, 20);
				}
				else if(effectDoubleTime > 5)
				{
					g.drawImage(Res.binUI.imgImageTemp, 0, iCrazyY + 0, 20);
				}
				else
				{
					g.drawImage(Res.binUI.imgImageTemp, effectDoubleTime * 10 - 50, iCrazyY + 0, 20);
				}
				// At 13 the strip animation starts. Image 25 holds six frames stacked vertically,
				// and row 6 - count / 2 is shown: count 13 gives row 0 and count 2 gives row 5, so
				// each row lasts two frames.
				if(effectDoubleTime == 13)
				{
					countDoubleEffect = 13;
				}
			}
			if(countDoubleEffect > 1)
			{
				Res.binUI.loadRawTemp(25);
				Functions.drawPartImage(Res.binUI.imgImageTemp, 
						0, 
						0, 
						0, 
						Res.binUI.imgImageTemp.getHeight() * (6 - countDoubleEffect / 2) / 6, 
						Res.binUI.imgImageTemp.getWidth(), 
						Res.binUI.imgImageTemp.getHeight() / 6, 
						20);
				countDoubleEffect--;
			}
	}
	
	private void drawCrazy(Graphics g)
	{
		if(effectCrazyTime > 0)
		{
			Res.binUI.loadRawTemp(22);
			if(effectCrazyTime > 40)
			{
				// Mirrors the double banner from the right edge: 45 gives x = 530, 41 gives 490,
				// then it rests at 480.
				g.drawImage(Res.binUI.imgImageTemp, 530 - (45 - effectCrazyTime) * 10, iCrazyY, 24);
			}
			else if(effectCrazyTime > 5)
			{
				g.drawImage(Res.binUI.imgImageTemp, 480, iCrazyY, 24);
			}
			else			
			{
				g.drawImage(Res.binUI.imgImageTemp, 530 - effectCrazyTime * 10, iCrazyY, 24);
			}
		}
	}
	
	private void drawCrazyOrDoubleEffect()
	{
		if(effectCrazyTime > 39)
		{			
			// Because the value counts from 1000 - effectCrazyTime, the frame advances as the
			// timer decreases. It cycles through groups 247 to 252, then 296 to 300 once the timer
			// is 39 or below.
			drawSimpleGroup(240, 180, 0, (1000 - effectCrazyTime) % 6 + 247);
		}
		else if(effectCrazyTime > 0)
		{
			drawSimpleGroup(240, 180, 0, (1000 - effectCrazyTime) % 5 + 296);
		}

		if(effectDoubleTime > 144)
		{
			drawSimpleGroup(240, 180, 0, (1000 - effectDoubleTime) % 6 + 241);
		}
		else if(effectDoubleTime > 0)
		{
			drawSimpleGroup(240, 180, 0, (1000 - effectDoubleTime) % 5 + 291);
		}
	}
	
	
	private void drawTime(Graphics g)
	{
		if(Data.tipStatus[5] || level > 0)
		{
			if(gameMode == 0)
			{
				Res.binUI.loadRawTemp(time > 45 ? 35 : 34);
				// Splits frames into units of 15 plus a two-digit fraction: time = 47 gives 3 and
				// 13.
				drawTime(Res.binUI.imgImageTemp, 11, time / 15, time % 15 * 100 / 15, 388, 2);
			}
			else if(gameMode == 1)
			{
				Res.binBonus.loadRawTemp(7);
				drawTime(Res.binBonus.imgImageTemp, 12, time / 15, time % 15 * 100 / 15, 388, 2);
			}
		}
	}
	
	private void drawGameSms(Graphics g)
	{
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
		if(GameMain.smsIndex == 3)
		{
			Res.binUI.loadRawTemp(29);
			g.drawImage(Res.binUI.imgImageTemp, 0, 0, 20);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 0,  24, 2);
			Functions.drawImage(Res.binUI.imgImageTemp, 0, 320,  36, 1);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 320,  40, 3);
		}
		drawAllFruit(g);		
		drawCrazyOrDoubleEffect();
		drawAK(g);
		drawBladeEffect(g);
		if(effectCrazyTime > 0 || effectDoubleTime > 0)
		{
			// Dims the scene. The fruits are then repainted on top so they stay undimmed during
			// either effect.
			Functions.fillRect(0, 0, 480, 320, 0x000000, 50) ;
			for(int i = 0; i < fruitsCuted.size() && i < fruitsCuted.size(); i++)
			{
				fruitsCuted.get(i).paint(g);
			}
			for(int i = 0; i < fruits.size() && i < fruits.size(); i++)
			{
				fruits.get(i).paint(g);
			}
		}
		drawBlade(g);
		
		drawFruitTip(g);
		drawCrazy(g);
		drawDouble(g);
	}
	
	private void clearPointer()
	{
		GCanvas.PointerX = -1;
		GCanvas.PointerY = -1;
	}
	
	private boolean isDaochangAvailable()
	{
		// Level 0 needs levelStatus[23] to be 2, completed. Mode 7 is the one entered from the
		// soft button below.
		return gameMode != 1 && (level != 0 || levelStatus[23] == 2) && mode != 7;
	}
	
	private boolean isSkillAvailable()
	{
		return (level != 0 || levelStatus[23] == 2) && mode != 7;
	}
	
	private void drawGame(Graphics g)
	{
		drawGameBG(g);
		
		if(Data.showTip && Data.curTechType == 0)
		{
			if(Data.curTechID == 0)
			{
				// Each tutorial step needs at least curTechID + 1 entries in getMaxPointers.
				if(fruits.size() > 0 && getMaxPointers != null && getMaxPointers.length >= 1)
					drawTechVirLine(g, fromX, fromY, toX, toY);
			}
			else if(Data.curTechID == 1)
			{
				if(fruits.size() > 0 && getMaxPointers != null && getMaxPointers.length >= 2 )
				drawTechVirLine(g, fromX, fromY, toX, toY);
			}
			else if(Data.curTechID  == 2)
			{
				if(fruits.size() > 0 && getMaxPointers != null && getMaxPointers.length >= 3 )
				drawTechVirLine(g, fromX, fromY, toX, toY);
			}
		}
		
		drawAllFruit(g);

		drawHitTime(g);
		
		drawCrazyOrDoubleEffect();
		
		drawTime(g);
		
		if(mode == 2)
		{
			GCanvas.AddBtnAndRemoveOld(-5, 0, 0, 480, 270);
		}
		
		if(!Data.showTip)
		{	
			if(mode == 2) {
				if(enableTimer)
				{
				}
				
				drawSoftButton(g, true, false, (byte) 0, (byte) 0);
				
				if(GSPlay.isPointerArea(0, 270, 50, 50) && !Data.showTip && !Info.isShown())							
				{
					setMode(7);
				}
			}
		}
		
		drawAK(g);
		if(isDaochangAvailable())
			drawDaochangButton(g);

		if(effectCrazyTime > 0 || effectDoubleTime > 0)
		{
			// Repainting the fruits here puts them above the AK and the button while an effect
			// runs.
			for(int i = 0; i < fruitsCuted.size(); i++)
			{
				fruitsCuted.get(i).paint(g);
			}
			for(int i = 0; i < fruits.size(); i++)
			{
				fruits.get(i).paint(g);
			}		
		}
		
		if(isSkillAvailable() || (level == 0 && time <= 5 * 30))
			drawSkill(g);
		
		drawBladeEffect(g);
		
		if(bladeType == 1 || bladeType == 2 || bladeType == 3)
			drawBlade(g);
		
		drawFruitTip(g);
		
		drawLife(g);
		
		drawCrazy(g);
		
		drawDouble(g);
		
		drawScore(g);
		
		drawGameTip(g);
		
		if(countBlade == 4 && bladeType == 1)
		{
			GCanvas.clearScreen(0xFF0000);
		}
	}	
	
	private void shot()
	{
		// Inside the window the shot is already playing and is not restarted. With offset 0 the
		// window is empty, so every call restarts at 1000.
		if(iCountAK > offset * 5 + 1000 && iCountAK < offset * 9 + 1000)
		{
			
		}
		else
		{
			Sound.playShortSound(R.raw.se_shot);
			iCountAK = offset * 5 + 1000;
		}
	}

	// iCountAK phases: below 1000 idle, 1000..9999 entry animation, 10000 and above leave animation
	private void drawAK(Graphics g)
	{
		if(Data.tipStatus[13])
		{
			BG_Y = 0;
			
			if(iCountAK >= 0 && iCountAK < 1000)
			{
				// While idle the counter wraps below 20 and never drifts into the entry range.
				iCountAK = iCountAK % 20;
			}
			else if(iCountAK >= 1000 && iCountAK < 10000)
			{
				if(iCountAK < 1008)
				{
					if(iCountAK == 1007)
					{
						Sound.playShortSound(R.raw.se_cssound);
					}
				}
				else if(iCountAK < 1008)
				{
					Res.binAk.loadRawTemp(0);
					g.drawImage(Res.binAk.imgImageTemp, 480, 285, 24);			
					
				}
				else if(iCountAK < 1010)
				{
					Res.binAk.loadRawTemp(0);
					g.drawImage(Res.binAk.imgImageTemp, 480, 265, 24);	
					
					if(GSPlay.isActived)
					{
						// An active game skips the rest of the entry and goes straight to the held
						// pose at 1020.
						iCountAK = 1020;
					}
				}
				else
				{
					if(iCountAK >= 1010 && iCountAK < 1012)
					{
						// BG_Y is reset to 0 on every frame above, so this background shift lasts
						// only two frames.
						BG_Y = 10;
						Res.binAk.loadRawTemp(15);
						g.drawImage(Res.binAk.imgImageTemp, 315, 235, 3);
					}
					else if(iCountAK >= 1012 && iCountAK < 1014)
					{
					}
					else if(iCountAK >= 1014 && iCountAK < 1016)
					{
						BG_Y = 10;
						Res.binAk.loadRawTemp(14);
						g.drawImage(Res.binAk.imgImageTemp, 325 - BG_Y, BG_Y + 235, 3);
					}
					else if(iCountAK >= 1016 && iCountAK < 1018)
					{
					}
					else if(iCountAK < 1018)
					{
					}
					Res.binAk.loadRawTemp(0);
					g.drawImage(Res.binAk.imgImageTemp, 480 - BG_Y, 320 + BG_Y, 40);
					if(iCountAK == 9999)
					{
						// Loops the held pose until the counter is moved to 10000 or above from
						// elsewhere.
						iCountAK = 1020;
					}
				}
			}
			else if(iCountAK >= 10000)
			{
				if(iCountAK < 10008)
				{
					if(iCountAK < 10002)
					{
						Res.binAk.loadRawTemp(0);
						g.drawImage(Res.binAk.imgImageTemp, 504, 228, 24);
					}
					else if(iCountAK < 10004)
					{
						Res.binAk.loadRawTemp(0);
						g.drawImage(Res.binAk.imgImageTemp, 518, 265, 24);
					}
				}
				else
				{
					// After the increment below this becomes 1, back in the idle range.
					iCountAK = 0;
				}
			}
			iCountAK++;
		}
	}
	
	public void drawBladeEffect(Graphics g)
	{
		if(bladeEffect != null && bladeEffect.length > 0)
		{
			for (int i = 0; i < bladeEffect.length; i ++)
			{
				if(bladeEffect[i] != null)
					bladeEffect[i].paint(g);
			}
		}
		
		if(bladeEff != null && bladeEff.size() > 0)
		{
			for (int i = 0; i < bladeEff.size(); i ++)
			{
				bladeEff.get(i).paint(g);
			}
		}
		
		for (int i = 0; i < bladeEff.size(); i ++)
		{
			if(bladeEff.get(i).baldeCount <= 0)
				bladeEff.remove(i);
		}
	}
	
	public void drawSoftButton(Graphics g, boolean isDrawFront, boolean isDrawBack, byte drawStatusFront, byte drawStatusBack)
	{
		if(isDrawFront) 
		{
			switch(drawStatusFront)
			{
			// Image 36 holds two states side by side: status 0 draws the left half and status 2
			// the right half. Any other status draws nothing.
			case 0:
				Res.binUI.loadRawTemp(36);
				Functions.drawPartImage(Res.binUI.imgImageTemp, 2, 320 - 2,  0, 0, 
						Res.binUI.imgImageTemp.getWidth() / 2, 
						Res.binUI.imgImageTemp.getHeight(), 36);
				break;
			case 2:	
				Res.binUI.loadRawTemp(36);
				Functions.drawPartImage(Res.binUI.imgImageTemp, 2, 320 - 2,  Res.binUI.imgImageTemp.getWidth() / 2, 0, 
						Res.binUI.imgImageTemp.getWidth() / 2, 
						Res.binUI.imgImageTemp.getHeight(), 36);
				break;
			default:
				break;
			}		
		}
	}	
	
	private void drawDaochangButton(Graphics g)
	{
		if(gameMode != 1)
		{
			if(level > 0 || Data.tipStatus[7])
			{
				Res.binUI.loadRawTemp(0);
				g.drawImage(Res.binUI.imgImageTemp, 480, 320, 40);
			}
			
			// short highlight animation while the counter is running
			if(countDaoChangBt >= 0 && countDaoChangBt / 2 < 6)
			{
				Res.binUI.loadRawTemp(0);
				g.drawImage(Res.binUI.imgImageTemp, 480, 320, 40);
				if(enableTimer)
				{
					countDaoChangBt++;
				}
				if(countDaoChangBt / 2 >= 6)
				{
					countDaoChangBt = -1;
				}
			}
			// The hit area is registered every frame, even when the icon above is not drawn.
			GCanvas.AddBtnAndRemoveOld(-7, 430, 260, 50, 60);
		}
	}
}
