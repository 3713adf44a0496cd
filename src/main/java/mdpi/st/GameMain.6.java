package mdpi.st;

import MS.TJ.FRUIT.MM.R;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Sound;
import mdpi.com.digitalcolor.pub.Text;

public class GameMain implements GCanvas.OnShakeListener{
	//==============================================================public variables//
	public static	boolean enableTimer;

	private static boolean[] blade;


	private static int scoreDouble;
	private static int scoreShowDouble = 0;

	public static int BG_Y;


	public static int effectIceTime = 0;
	public static int effectDoubleTime = 0;

	public static int level;

	//==============================================================private variables//

	private int 			score = 0;
	private int 			scoreShow = 0;
	private int 			scoreCommon = 0;
	private	byte			gameMode = 0;
	private int				addSocreOffset = 0;
	public  static int[] 	bladeNum;

	int countBladeWuYing = -1;

	/**记录水果和刀飞行 */
	private FruitList 		fruits = new FruitList(11, 10);
	private BladeList 		bladeTable = new BladeList(11, 10);

	/**
	 * Indexed as [level][block][0 = x, 1 = y] in 20 px cells.
	 */
	public final int[][][] baffles;

	int OffsetW;

	private int comboNum;
	private int hitTimeCount;

	private int 	lifeCount;
	private int 	time;

	int KeyPressTimeCount;
	int KeyPressTimeCD;
	int x;
	int y;



	//==============================================================effect variables//

	/** 引导显示计数 */
	private int countGameTip;
	/** 引导の文字 */
	private String[] gameTip;
	private String[] techTip;
	int smsH;
	/** combo图标动画帧序 */
	private int[] scoreIconAni;
	private int	comboTime;
	private int hitNum;

	//==============================================================private method//

	private void drawBaffleCell(Graphics g, int x, int y){

		Res.binUI.loadRawTemp(6);
		g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.TOP | Graphics.LEFT);
		Res.binUI.loadRawTemp(10);
		g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.BOTTOM | Graphics.LEFT);
		Res.binUI.loadRawTemp(7);
		g.drawImage(Res.binUI.imgImageTemp, x, y+20, Graphics.TOP | Graphics.LEFT);
		Res.binUI.loadRawTemp(8);
		g.drawImage(Res.binUI.imgImageTemp, x, y-3, Graphics.TOP | Graphics.RIGHT);
		Res.binUI.loadRawTemp(9);
		g.drawImage(Res.binUI.imgImageTemp, x+20, y-3, Graphics.TOP | Graphics.LEFT);
	}

	private void drawBaffleCell(Graphics g, int x, int y, boolean up, boolean down, boolean left, boolean right){

		Res.binUI.loadRawTemp(6);
		g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.TOP | Graphics.LEFT);
		if(up){
			Res.binUI.loadRawTemp(10);
			g.drawImage(Res.binUI.imgImageTemp, x, y, Graphics.BOTTOM | Graphics.LEFT);
		}
		if(down){
			Res.binUI.loadRawTemp(7);
			g.drawImage(Res.binUI.imgImageTemp, x, y+20, Graphics.TOP | Graphics.LEFT);
		}
		if(left){
			Res.binUI.loadRawTemp(8);
			g.drawImage(Res.binUI.imgImageTemp, x, y-3, Graphics.TOP | Graphics.RIGHT);
		}
		if(right){
			Res.binUI.loadRawTemp(9);
			g.drawImage(Res.binUI.imgImageTemp, x+20, y-3, Graphics.TOP | Graphics.LEFT);
		}
	}


	/**关卡挡板描画 */
	private void drawGameBaffle(Graphics g){
		switch(level){
			case 1:
				Res.binUI.loadRawTemp(5);
				g.drawImage(Res.binUI.imgImageTemp, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
				break;

			case 2:
				for(int i=0; i<3; i++){
					// Baffle coordinates are in 20 px cells. Each entry here is a 2x2 block, with
					// edges drawn only on its outer sides.
					drawBaffleCell(g, baffles[level][i][0]*20, baffles[level][i][1]*20, true, false, true, false);
					drawBaffleCell(g, (baffles[level][i][0]+1)*20, baffles[level][i][1]*20, true, false, false, true);
					drawBaffleCell(g, baffles[level][i][0]*20, (baffles[level][i][1]+1)*20, false, true, true, false);
					drawBaffleCell(g, (baffles[level][i][0]+1)*20, (baffles[level][i][1]+1)*20, false, true, false, true);
				}

				break;

			case 8:
			case 17:

				drawBaffleCell(g, baffles[level][0][0]*20, baffles[level][1][1]*20, true, true, true, false);
				drawBaffleCell(g, (baffles[level][0][0]+1)*20, baffles[level][1][1]*20, true, true, false, true);
				drawBaffleCell(g, baffles[level][1][0]*20, baffles[level][1][1]*20, true, true, true, false);
				drawBaffleCell(g, (baffles[level][1][0]+1)*20, baffles[level][1][1]*20, true, true, false, true);
				drawBaffleCell(g, baffles[level][2][0]*20, baffles[level][2][1]*20, true, false, true, false);
				drawBaffleCell(g, (baffles[level][2][0]+1)*20, baffles[level][2][1]*20, true, false, false, true);
				drawBaffleCell(g, baffles[level][2][0]*20, (baffles[level][2][1]+1)*20, false, true, true, false);
				drawBaffleCell(g, (baffles[level][2][0]+1)*20, (baffles[level][2][1]+1)*20, false, true, false, true);
				break;

			case 11:
			case 20:

				for(int i=0; i<9; i++){
					// This draws a column of 9 blocks, each two cells wide and one cell high, at
					// rows +1, +3 … +17, with one empty row between blocks.
					drawBaffleCell(g, baffles[level][0][0]*20, (baffles[level][0][1]+i*2+1)*20, true, true, true, false);
					drawBaffleCell(g, (baffles[level][0][0]+1)*20, (baffles[level][0][1]+i*2+1)*20, true, true, false, true);
				}
				break;

			case 14:
				Res.binUI.loadRawTemp(5);
				Functions.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT, 3);
				break;

			case 23:
				drawBaffleCell(g, baffles[level][0][0]*20, baffles[level][0][1]*20, true, false, true, false);
				drawBaffleCell(g, (baffles[level][0][0]+1)*20, baffles[level][0][1]*20, true, false, false, true);
				drawBaffleCell(g, baffles[level][0][0]*20, (baffles[level][0][1]+1)*20, false, true, true, false);
				drawBaffleCell(g, (baffles[level][0][0]+1)*20, (baffles[level][0][1]+1)*20, false, true, false, true);
				break;
		}

	}


	/**畫面背景 */
	private void drawGameBG(Graphics g){
		Res.binComman.loadRawTemp(2);
		g.drawImage(Res.binComman.imgImageTemp, 0, 0-BG_Y, Graphics.TOP | Graphics.LEFT);

		for(int i=0; i<bladeTable.size(); i++){
			bladeTable.get(i).paint(g);
			// Blade trails are removed once their countBlade runs out, after their last paint.
			if(bladeTable.get(i).countBlade <= 0){
				bladeTable.remove(i);
			}
		}

		if(effectIceTime > 0){
			Res.binUI.loadRawTemp(29);
			g.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
			// The same corner image is drawn at the other three screen corners with different
			// transforms.
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 0, Graphics.TOP | Graphics.RIGHT, 2);
			Functions.drawImage(Res.binUI.imgImageTemp, 0, 320, Graphics.BOTTOM | Graphics.LEFT, 1);
			Functions.drawImage(Res.binUI.imgImageTemp, 480, 320, Graphics.BOTTOM | Graphics.RIGHT, 3);
		}
	}


	/**引导画面 */
	private void startGameTip(String str){
		countGameTip = 1;
		techTip = Text.splitString(str, "|", 430);
		smsH = techTip.length * 26;
		// Zero here makes the decrement at step 15 go negative, so a single tip never loads a
		// follow-up.
		mulGameTip = 0;
	}

	int mulGameTip;
	private void startGameTip(String[] str){
		gameTip = str;
		mulGameTip = gameTip.length;
		countGameTip = 1;
		techTip = Text.splitString(gameTip[0], "|", 430);
		smsH = techTip.length * 26;
	}

	/**引导画面描画 */
	private void drawGameTip(Graphics g){
		if(countGameTip > 0){
			if(countGameTip <= 4){
				// The tip slides up for the first four steps: count 1..4 gives y = 290, 260, 230,
				// 200. From step 5 to step 15 it stays at y = 170.
				int y = 320-(countGameTip)*30;

				// The box width comes from the first line only. The height is 26 px per line plus
				// 10.
				drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0])+10, techTip.length * 26+10);

				g.setColor(0xffff00);
				for(int i=0; i<techTip.length; i++ ){
					int x = 240;
					g.drawString(techTip[i],x,y+5+0, Graphics.TOP | Graphics.HCENTER);
					y += 26;
				}
			}else{

				int y = 170;

				drawTechBox(g, y, GCanvas.font.stringWidth(techTip[0])+10, techTip.length * 26+10);

				g.setColor(0xffff00);
				for(int i=0; i<techTip.length; i++ ){
					int x = 240;
					g.drawString(techTip[i],x,y+5+0, Graphics.TOP | Graphics.HCENTER);
					y += 26;
				}

				if(countGameTip == 15){
					countGameTip = -1;
					mulGameTip--;
					if(mulGameTip > 0){
						countGameTip = 1;
						// This picks the tips in order. For 3 tips, mulGameTip 2 gives index 1 and
						// then 1 gives index 2.
						techTip = Text.splitString(gameTip[gameTip.length-mulGameTip], "|", 430);
						smsH = techTip.length * 26;
					}
				}
			}

			// This runs after a follow-up tip is loaded with count 1, so every tip after the first
			// starts at step 2 (y = 260).
			countGameTip++;
		}
	}


	/** 技能展示计数 */
	private int countShowSkill;
	
	public static int count1;
	/**技術效果描画 */
	private void drawSkill(Graphics g){
		if(Data.curTechID!=13||!Data.showTip){
		for(int i=0; i<blade.length; i++){
			// Slots 0..2 are neither drawn nor tappable until tipStatus[10] is set. This is set
			// when countShowSkill reaches 13.
			if(!Data.tipStatus[10]&&i<3){
				continue;
			}
			if(blade[i]){
				if(((i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
						||(i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
						||(i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
						||(i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
				)){
					// Each learned slot uses frames i*3+3 (pressed) and i*3+4 (normal). For
					// example, slot 2 uses 9 and 10. Frames 0 and 1 are for slots that are not
					// learned.
					Res.binDaochang.loadRawTemp(i*3+4-1, gameMode==0?(byte)-1:(byte)100, 80);
				}else{
				   	Res.binDaochang.loadRawTemp(i*3+4, (gameMode!=0 && i!=3)?(byte)100:(byte)-1, 80);
				}
			}else{
				if(  (i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
					|| (i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
					|| (i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
					|| (i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
				  ){
					Res.binDaochang.loadRawTemp(1, (byte)-1, 80);
				}else{
					Res.binDaochang.loadRawTemp(0, (byte)-1, 80);
				}
			}
			
			// Slots are spaced OffsetW apart and centred on 240. For example, OffsetW 100 puts
			// slots 0..3 at x = 90, 190, 290, 390.
			g.drawImage(Res.binDaochang.imgImageTemp, 240-OffsetW/2+(i-1)*OffsetW, 320, Graphics.BOTTOM | Graphics.HCENTER);
			// The tap area is 70x70 and centred on the slot, from y 250 down to the bottom edge at
			// 320.
			if(GSPlay.isPointerArea(240-OffsetW/2+(i-1)*OffsetW - 35, 250, 70, 70)){
							switch(i){
							case 0:
								if(gameMode==1){
									startGameTip("\u5956\u52b1\u5173\u4e0d\u53ef\u7528");
									// This return leaves drawSkill entirely, so the remaining
									// slots and the skill-show countdown are skipped for this
									// frame.
									return;
								}else{
									// No slot skill starts while countBladeWuYing is not -1.
									if(isSkillAvailable()&&gameMode==0&&countBladeWuYing==-1){
										if(blade[0]){
											if(getBombNum()>0){
												if(bladeNum[0]>0){
													useBlade((byte)1);
													doCut(false);
													// Counts of 10000 or more are never decremented, so
													// such a charge count works as unlimited; the same
													// rule holds for slots 1 and 2.
													if(bladeNum[0]<10000){
														bladeNum[0]--;
													}
													if(KeyPressTimeCD==100){
														KeyPressTimeCount = 4;
													}
													Sound.playShortSound(R.raw.se_bladehuoying);
												}else{
													// Slot numbers passed to setSms are 1-based.
													setSms(0, i+1);
												}
											}else{
												startGameTip("\u76ee\u524d\u65e0\u70b8\u5f39\u53ef\u5f15\u7206");
											}
										}else{
											startGameTip("\u6682\u672a\u4e60\u5f97\uff01");
										}
									}
								}
								break;
							case 1:
								// On the tutorial path, blade[1] and the charge count are not
								// checked and no charge is consumed.
								if(Data.showTip&&Data.curTechType==0&&Data.curTechID==11){
									if(fruits.size()>0){                       //水果引导提示
										useBlade((byte)2);
										fruits.get(0).startOtherTip(5);
										doCut(false);
										closeTechTip();
										setTechTip(Data.curTechID, (byte)1);
									}else{
										startGameTip("\u76ee\u524d\u65e0\u6c34\u679c\u53ef\u5207");
									}
								}
								if(gameMode==1){
									startGameTip("\u5956\u52b1\u5173\u4e0d\u53ef\u7528");
									return;
								}else{
									if(isSkillAvailable()&&gameMode==0&&countBladeWuYing==-1){
										if(blade[1]){
											if(fruits.size()>0){
												if(bladeNum[1]>0){
													useBlade((byte)2);
													// A charge is taken only once the game is activated
													// and tip 11 has been seen.
													if(GSPlay.isActived&&Data.tipStatus[11]){
														if(bladeNum[1]<10000){
															bladeNum[1]--;
														}
													}
													fruits.get(0).startOtherTip(5);
													doCut(false);
													if(KeyPressTimeCD==100){
														KeyPressTimeCount = 4;
													}
													Sound.playShortSound(R.raw.se_bladewuying);
												}else{
													setSms(0, i+1);
												}
											}else{
												startGameTip("\u76ee\u524d\u65e0\u6c34\u679c\u53ef\u5207");
											}
										}else{
											startGameTip("\u6682\u672a\u4e60\u5f97\uff01");
										}
									}
								}
								break;
							case 2:
								if(gameMode==1){
									startGameTip("\u5956\u52b1\u5173\u4e0d\u53ef\u7528");
									return;
								}else{
									if(isSkillAvailable()&&gameMode==0&&countBladeWuYing==-1){
										if(blade[2]){
											if(bladeNum[2]>0){
												useBlade((byte)3);
												if(fruits.size()>0){
													fruits.get(0).startOtherTip(6);
												}
												doCut(false);
												if(bladeNum[2]<10000){
													bladeNum[2]--;
												}
												if(KeyPressTimeCD==100){
													KeyPressTimeCount=4;
												}
											}else{
												setSms(0, i+1);
											}
										}else{
											startGameTip("\u6682\u672a\u4e60\u5f97\uff01");
										}
									}
								}
								break;
							case 3:
								// Slot 3 is ignored on level 1 or below until tech 12 is reached
								// or tip 12 has been seen.
								if( (level <= 1&&Data.curTechID<12)&&!Data.tipStatus[12]){
									return;
								}else{
									if(Data.curTechID==12&&!Data.tipStatus[12]){       //特殊技引导自动关闭
										closeTechTip();
										Data.tipStatus[12] = true;
										blade[3] = true;
									}
									changeAKStatus();
								}
								break;
							}
							
						}
		}
		}
		if(countShowSkill>0){
			if(countShowSkill/2<=6){
				for(int i=0; i<blade.length; i++){
					if(blade[i]){
						if(  (i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
							|| (i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
							|| (i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
							|| (i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
						  ){
							Res.binDaochang.loadRawTemp(i*3+4-1, (byte)-1, 80);
						}else{
							Res.binDaochang.loadRawTemp(i*3+4, (byte)-1, 80);
						}
					}else{
						if(  (i==0&&GCanvas.iKeyPress==GCanvas.KEY_NUM3)
							|| (i==1&&GCanvas.iKeyPress==GCanvas.KEY_NUM4)
							|| (i==2&&GCanvas.iKeyPress==GCanvas.KEY_NUM5)
							|| (i==3&&GCanvas.iKeyPress==GCanvas.KEY_NUM6)
						  ){
							Res.binDaochang.loadRawTemp(1, (byte)-1, 80);
						}else{
							Res.binDaochang.loadRawTemp(0, (byte)-1, 80);
						}
					}

				}
				countShowSkill++;
				if(countShowSkill==13){
					Data.tipStatus[10] = true;
				}
			}
		}
	}

	/** 连击计时开始 */
	private void startHitTime(){
		// This opens a 75-tick combo window and restarts the icon animation.
		hitTimeCount = 75;
		comboTime = 0;
	}

	/**显示hit时的效果 */
	private void drawHitTime(Graphics g){

	}

	private void drawKeyPressCD(Graphics g, int cdTime){
		Res.binUI.loadRawTemp(13);
		g.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
		if(cdTime==0){
			Res.binUI.loadRawTemp(17);
			g.drawImage(Res.binUI.imgImageTemp, 30, 0, Graphics.TOP | Graphics.RIGHT);
		}
		if(cdTime<=20){
			Res.binUI.loadRawTemp(18);
			g.drawImage(Res.binUI.imgImageTemp, 0, 21, Graphics.TOP | Graphics.LEFT);
		}
		if(cdTime<=40){
			Res.binUI.loadRawTemp(19);
			g.drawImage(Res.binUI.imgImageTemp, 29, 60, Graphics.BOTTOM | Graphics.HCENTER);
		}
		if(cdTime<=60){
			Res.binUI.loadRawTemp(20);
			g.drawImage(Res.binUI.imgImageTemp, 60, 20, Graphics.TOP | Graphics.RIGHT);
		}
		if(cdTime<=80){
			Res.binUI.loadRawTemp(21);
			g.drawImage(Res.binUI.imgImageTemp, 30, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**分数与连击计时描画 */
	private void drawScore(Graphics g){
		if(hitTimeCount > 0 && time>0){
			if((enableTimer&&Data.tipStatus[3])){
				if(effectIceTime > 0){
					// While the ice effect lasts, the combo timer ticks only when count1 is a
					// multiple of 3. This makes the combo window about three times longer.
					if(count1%3 == 0) hitTimeCount--;
				}else hitTimeCount--;
				
				comboTime ++;
			}
			if(hitTimeCount>=70){
				// Near a full timer the indicator blinks: 3 of every 5 count1 values show only the
				// frame, and the other 2 show all pieces.
				if(count1%5<3){
					Res.binUI.loadRawTemp(13);
					g.drawImage(Res.binUI.imgImageTemp, 0, 0, Graphics.TOP | Graphics.LEFT);
				}else{
					drawKeyPressCD(g, 0);
				}
			}
			else drawKeyPressCD(g, hitTimeCount*100/75);
		}else{
			drawKeyPressCD(g, hitTimeCount*100/75);

			// The combo resets once the window or the round time runs out.
			comboNum = 0;
			hitNum = 0;
		}



		Res.binUI.loadRawTemp(37);

		// For comboTime 1..4 the icon uses the row from scoreIconAni out of the image's 3 rows.
		// Otherwise row 0 is drawn.
		if(comboTime>0 && comboTime<5){
			Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35,
					0, Res.binUI.imgImageTemp.getHeight()*scoreIconAni[comboTime%5]/3,
					Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight()/3,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		else Functions.drawPartImage(Res.binUI.imgImageTemp, 35, 35,
				0, 0,
				Res.binUI.imgImageTemp.getWidth(), Res.binUI.imgImageTemp.getHeight()/3,
				Graphics.HCENTER | Graphics.VCENTER);

		// With no time and no score, the shown value is left unchanged.
		if(time==0&&score==0){

		}else{
			// The shown score moves toward the real score by addSocreOffset each call and is
			// clamped so it never overshoots. For example, shown 90, score 100 and step 15 give
			// 100, not 105.
			if(scoreShow < score){
				scoreShow += addSocreOffset;
				if(scoreShow > score) scoreShow = score;
			}
			else if(scoreShow > score){
				scoreShow -= addSocreOffset;
				if(scoreShow < score) scoreShow = score;
			}
		}

		if(gameMode==0){

			Res.binUI.loadRawTemp(35);
			drawNumber2(Res.binUI.imgImageTemp, scoreShow, 11, 0, 59, 1+14, Graphics.TOP | Graphics.LEFT);
			if(effectDoubleTime>0){
				// The digit strip has 11 equal cells, and the 11th cell is drawn as a marker after
				// the score. For example, 4 digits on a 220 px strip give 4*20+59 = 139.
				int x = ("" + score).length() * Res.binUI.imgImageTemp.getWidth()/11 + 59;
				Res.binUI.loadRawTemp(33);
				Functions.drawPartImage(Res.binUI.imgImageTemp, x+2, 15,
						Res.binUI.imgImageTemp.getWidth() * 10/11, 0,
						Res.binUI.imgImageTemp.getWidth()/11, Res.binUI.imgImageTemp.getHeight(),
						Graphics.TOP | Graphics.LEFT);

				if(scoreShowDouble < scoreDouble){
					scoreShowDouble += addSocreOffset;
					if(scoreShowDouble > scoreDouble) scoreShowDouble = scoreDouble;
				}
				else if(scoreShowDouble > scoreDouble){
					scoreShowDouble -= addSocreOffset;
					if(scoreShowDouble < scoreDouble) scoreShowDouble = scoreDouble;
				}
				drawNumber2(Res.binUI.imgImageTemp, scoreShowDouble, 11, 0, Res.binUI.imgImageTemp.getWidth()/11 + x, 15, Graphics.TOP | Graphics.LEFT);

			}

		}
		else if(gameMode == 1){

			Res.binBonus.loadRawTemp(6);

			drawNumber2(Res.binBonus.imgImageTemp, scoreCommon, 10, 0, 59, 8+7, Graphics.TOP | Graphics.LEFT);

			// In bonus mode the first strip has 10 digit cells. The second strip has 12 cells, and
			// its 12th cell is drawn before the shown score.
			int x = ("" + scoreCommon).length() * Res.binBonus.imgImageTemp.getWidth()/10 + 59;
			Res.binBonus.loadRawTemp(7);
			Functions.drawPartImage(Res.binBonus.imgImageTemp, x+2, 8,
					Res.binBonus.imgImageTemp.getWidth() * 11/12, 0,
					Res.binBonus.imgImageTemp.getWidth()/12, Res.binBonus.imgImageTemp.getHeight(),
					Graphics.TOP | Graphics.LEFT);

			drawNumber2(Res.binBonus.imgImageTemp, scoreShow, 12, 0, x + 3 + Res.binBonus.imgImageTemp.getWidth()/12, 8, Graphics.TOP | Graphics.LEFT);
		}

	}

	/**減命*/
	private void decreaseLife(){
		// Any call sets lifeCount to zero, whatever its value was.
		lifeCount = 0;
	}
}
