package mdpi.st;

import MS.TJ.FRUIT.MM.R;

import com.tencent.webnet.WebNetInterface;
import mdpi.com.digitalcolor.functions.Functions;
import mdpi.com.digitalcolor.pub.GCanvas;
import mdpi.com.digitalcolor.pub.Graphics;
import mdpi.com.digitalcolor.pub.Image;
import mdpi.com.digitalcolor.pub.Info;
import mdpi.com.digitalcolor.pub.Sound;

public class GameMain implements GCanvas.OnShakeListener
{
    int w;
    public static int scoreHigh = 0;
    private int scoreTotal = 0;
    private int scoreShow = 0;
    boolean needUpload = false;
    boolean updateScoreThisTime = false;
    boolean needShowCompleted = false;

    // 道具解锁的信息
    private boolean achieve;
    private int Unlock_Daochang;
    private int Unlock_BladeFire;
    private int Unlock_BladeIce;
    private int[] UNLOCK_ICON;

    /***
     * 影刀库存信号 new boolean[3] 0-->影刀为火；1-->影刀无；2-->影冰
     * bladeNum[0]表示火影刀库存；bladeNum[1]表示无影刀库存；bladeNum[2]表示冰影刀库存
     */
    public static byte[] levelStatus;// 每关的通关状态
    private static boolean[] blade;// 影刀是否解锁 0-->影刀为火是否解锁；1-->影刀无是否解锁；2-->影冰是否解锁；
    public static int[] bladeNum;// 各影刀的库存量 0-->影刀为火的库存；1-->影刀无的库存；2-->影冰的库存；
    public static int level;// 当前关卡

    public static boolean isFight = false;// 是否为对战模式
    int[] tep;// 过关奖励：[0]影刀类型，[1]数量
    // 成就说明文字
    private final String[] LevelName;

    private int countFive = 0;
    private int temp;
    int iCountResult;
    private int countCharacter;

	/**
	 * The same image is drawn several times with different positions, anchors and final arguments
	 * to build the box. The label image is added only outside fight mode.
	 */
	private void drawResultBox(Graphics g,int x,int y)
    {
        Res.binResult.loadRawTemp(2);
        g.drawImage(Res.binResult.imgImageTemp, 240, y, 24);

        Res.binResult.loadRawTemp(2);
        Functions.drawImage(Res.binResult.imgImageTemp, x, y, 20, 2);
        
        Res.binResult.loadRawTemp(2);
        Functions.drawImage(Res.binResult.imgImageTemp, x, Res.binResult.imgImageTemp.getHeight()+y, 20, 3);
        Res.binResult.loadRawTemp(2);
        Functions.drawImage(Res.binResult.imgImageTemp, x, Res.binResult.imgImageTemp.getHeight()+y, 24, 1);

        if(isFight==false)
        {
            Res.binResult.loadRawTemp(19);
            g.drawImage(Res.binResult.imgImageTemp, x, y+34, 17);
        }
    }
    
	private void drawPressFive(Graphics g,int x,int y,int anthor)
	{
		countFive ++;
		// countFive cycles 0–14.
		countFive = countFive%15;
		Res.binComman.loadRawTemp(10);
	}

	private Image getUnlockIcon(int levelUnlockType)
	{
		Image icon;
		if(levelUnlockType==Unlock_Daochang)
		{
			icon=Res.binUI.loadRawTemp(0);
		}else if(levelUnlockType==Unlock_BladeFire)
		{
			icon=Res.binDaochang.loadRawTemp(4);
		}else if (levelUnlockType==Unlock_BladeIce)
		{
			icon=Res.binDaochang.loadRawTemp(10);
		}else
		{
			icon=Res.binFruits.loadRawTemp(levelUnlockType+1);
			icon=GCanvas.g.getImagePart(icon, 0, 0, icon.getWidth(), icon.getHeight());
		}
		return icon;
	}
    private void drawUnlockIcon(Graphics g, int levelUnlockType, int x, int y,int anthor)
    {
        // Types 0–16 are fruit images at index type+1. Type 16 is drawn at half scale, 30 pixels
        // higher. Larger types are matched against the Unlock_ fields.
        if(levelUnlockType<=16)
        {
            Res.binFruits.loadRawTemp(levelUnlockType+1);
            if(levelUnlockType==16){
            	g.drawImage(Res.binFruits.imgImageTemp, x, y-30, 0.5f, 0.5f, 0, 0, Res.binFruits.imgImageTemp.getWidth(), Res.binFruits.imgImageTemp.getHeight());
            }else{
            	g.drawImage(Res.binFruits.imgImageTemp, x, y, anthor);
            }
        }
        else
        {
            if(levelUnlockType==Unlock_Daochang)
            {
            	// If binUI is not loaded yet, this frame only loads it and draws nothing; the icon
            	// appears from the next frame.
            	if(Res.binUI==null){
            		Res.binUI = Res.getBin(Res.binUI, "ui", 113);
            	}else{
                Res.binUI.loadRawTemp(0);
                g.drawImage(Res.binUI.imgImageTemp, x, y, anthor);
            	}
            }
            else if(levelUnlockType==Unlock_BladeFire)
            {
                Res.binDaochang.loadRawTemp(4);
                g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
            }
            else if(levelUnlockType==Unlock_BladeIce)
            {
                Res.binDaochang.loadRawTemp(10);
                g.drawImage(Res.binDaochang.imgImageTemp, x, y, anthor);
            }
        }
    }

    // 绘制过关界面
    public void drawResult(Graphics g)
    {
        Res.binComman.loadRawTemp(2);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        Res.binComman.loadRawTemp(9);
        g.drawImage(Res.binComman.imgImageTemp, 0, 0, 20);
        // 过关字与结果
        Res.binResult.loadRawTemp(updateScoreThisTime ? 8 : 17);
        g.drawImage(Res.binResult.imgImageTemp, 0, 0, 20);

        int yBox = 170,yTotal = 170;
        // yBox is 72 only on frame 15 and 70 otherwise, so the box shifts by 2 pixels for that one
        // frame.
        if(iCountResult==15)
        {
            yBox=72;
        }
        else
        {
            yBox=70;
        }

        if(iCountResult<=6)
        {
            Res.binResult.loadRawTemp(2);
            // The box slides up from the bottom edge over counts 1–6. With yBox 70, count 1 gives
            // 320, count 3 gives 320-250*2/5=220, and count 6 gives 70.
            g.drawImage(Res.binResult.imgImageTemp, 240, 320-(320-yBox)*(iCountResult-1)/5, 17);
            drawResultBox(g,240,320-(320-yBox)*(iCountResult-1)/5);
        }
        else if(iCountResult<=9)
        {
            drawResultBox(g,240,320-(320-yBox));

            if(!achieve)
    		{
    			Res.binResult.loadRawTemp(12);
        		// The button slides in from the left over counts 7–9. With width W, x is -2W/3 at
        		// count 7 and 0 at count 9.
        		g.drawImage(Res.binResult.imgImageTemp, -Res.binResult.imgImageTemp.getWidth()+Res.binResult.imgImageTemp.getWidth()*(iCountResult-6)/3, 320, 36);
    		}
            Res.binSetting.loadRawTemp(16);
            // The mirror of the above: it slides in from the right and reaches x=480 at count 9.
            g.drawImage(Res.binSetting.imgImageTemp, Res.binSetting.imgImageTemp.getWidth()+480-Res.binSetting.imgImageTemp.getWidth()*(iCountResult-6)/3, 320, 40);
    		
        }
        else
        {
        	drawResultBox(g,240,320-(320-yBox));
            Res.binResult.loadRawTemp(10);
            // The digit strip holds ten glyphs, so one glyph is a tenth of its width. Four digits
            // on a 200-wide strip give w=80, which right-aligns the number at 475-w.
            int w=(""+scoreHigh).length()*Res.binResult.imgImageTemp.getWidth()/10;
            // Frame 27 is reached only through the new-high-score branch at stage 16. On that
            // frame the high score is replaced and written to storage.
            if (iCountResult==27) {
            	scoreHigh=scoreTotal;
            	GCanvas.writeRMSValue(scoreHigh, 100, 0);
            	GCanvas.SaveRMS();
			}else {
				drawNumber2(Res.binResult.imgImageTemp, scoreHigh, 10, 0, 475-w,5, 20);
			}
            GSPlay.drawDCStr(g, "\u6700\u9ad8\u5f97\u5206:", 475-w-5, 5, 24, 0xFEF45B, 0xFF9600,0x492B13);
            
            if(!achieve)
            {
            	Res.binResult.loadRawTemp(12);
            	// Pulse effect: count%15 values 0–7 draw full size, and 8–14 draw at 4/5 size
            	// centred on the corner.
            	if(iCountResult%15<8)
            	{
            		g.drawImage(Res.binResult.imgImageTemp, 480, 320, 40);
            	}else
            	{
            		int w2 = Res.binResult.imgImageTemp.getWidth()*4/5;
            		int h = Res.binResult.imgImageTemp.getHeight()*4/5;
            		g.drawImage(Res.binResult.imgImageTemp, 480-w2/2, 320-h/2, w2, h, 0, false);
            	}
            	Res.binSetting.loadRawTemp(16);
            	g.drawImage(Res.binSetting.imgImageTemp, 0, 320, 36);
            }else
            {
            	Res.binSetting.loadRawTemp(16);
            	if(iCountResult%15<8)
            	{
            		g.drawImage(Res.binSetting.imgImageTemp, 480, 320, 40);
            	}else
            	{
            		int w2 = Res.binSetting.imgImageTemp.getWidth()*4/5;
            		int h = Res.binSetting.imgImageTemp.getHeight()*4/5;
            		g.drawImage(Res.binSetting.imgImageTemp, 480-w2/2, 320-h/2, w2, h, 0, false);
            	}
            }

    		// 添加左软键区域
            GCanvas.AddBtnAndRemoveOld(-6, 0, 260, 100, 60);
    		// 添加右软键区域
            GCanvas.AddBtnAndRemoveOld(-7, 480-100, 260, 100, 60);
        }

        if(iCountResult>=10)
        {
            Res.binResult.loadRawTemp(11);
            // Centring uses the final total's digit count, not scoreShow's, so the number stays in
            // place while it counts up.
            int w=(""+scoreTotal).length()*Res.binResult.imgImageTemp.getWidth()/10;
            drawNumber2(Res.binResult.imgImageTemp, scoreShow, 10,0, 240-w/2, yTotal, 20);

            boolean unlock = true;
            if(unlock && level!=1)
            {
            	// Unlock art shows only for levels below 14 whose status is not yet 2. UNLOCK_ICON
            	// is indexed by level.
            	if(level<14&&levelStatus[level]!=2)
                {
                    if(iCountResult == 11)
                    {
                        Res.binResult.loadRawTemp(achieve?18:7);
                        g.drawImage(Res.binResult.imgImageTemp, 27, yBox+35, 24);
                        Sound.playShortSound(R.raw.se_unlock);
                        drawUnlockIcon(g,UNLOCK_ICON[level], 467, yBox+52,3);
                    }
                    else if(iCountResult == 12)
                    {
                        Res.binResult.loadRawTemp(achieve?18:7);
                        g.drawImage(Res.binResult.imgImageTemp, 270, yBox+35, 24);
                        drawUnlockIcon(g,UNLOCK_ICON[level],146, yBox+52,6);
                    }
                    else if(iCountResult >= 13)
                    {
                        Res.binResult.loadRawTemp(achieve?18:7);
                        g.drawImage(Res.binResult.imgImageTemp, 260, yBox+35, 24);
                        drawUnlockIcon(g,UNLOCK_ICON[level], 270, yBox+52,6);
                    }}
            }
            if(iCountResult >= 11 && iCountResult<14)
            {
            	drawLoadTip(GCanvas.g,C.LevelIntro[level], 440, yBox+160, 0x3E2918, 0xF6EBCB);
            }
            
            if(iCountResult == 12)
	        {
            	Res.binResult.loadRawTemp(achieve?14:5);
	            g.drawImage(Res.binResult.imgImageTemp, 200, 240, 20);
	        }
            else if(iCountResult == 13)
	        {
	            Res.binResult.loadRawTemp(achieve?13:4);
	            g.drawImage(Res.binResult.imgImageTemp, 205, 220, 20);
	        }
            else if(iCountResult == 14)
            {
            	Res.binResult.loadRawTemp(achieve?14:5);
    	        g.drawImage(Res.binResult.imgImageTemp, 200, 240, 20);
            }
            else if(iCountResult > 14)
            {
            	drawLoadTip(GCanvas.g,C.LevelIntro[level], 440, yBox+160, 0x3E2918, 0xF6EBCB);
                Res.binResult.loadRawTemp(achieve?15:6);
                g.drawImage(Res.binResult.imgImageTemp, 190, 250, 20);
            }
        }
        if(iCountResult>=17&&iCountResult<=21)
        {
            // Counts 17–21 map to group frames 78–82.
            drawSimpleGroup(240,180,0,iCountResult+78-17);
        }
        if(iCountResult>=22&&iCountResult<=23)
        {
        	drawSimpleGroup((iCountResult-22+1)*10+240,180-(iCountResult==22?30:90),0,iCountResult+78-17);
        }
        if(iCountResult>=24&&iCountResult<=27)
	    {
            drawSimpleGroup(425,44,0,iCountResult+78-17);
	    }

        if((needUpload||needShowCompleted)&&iCountResult>=28)
        {
            if(needUpload)
            {
                if(iCountResult<=30)
                {
                	Res.binFight.loadRawTemp(16);
                	// The panel rises 65 pixels per frame: y is 305, 240 and 175 at counts 28, 29
                	// and 30.
                	g.drawImage(Res.binFight.imgImageTemp, 240, 305-(iCountResult-28)*65, 17);
                }else
                {
	                Res.binFight.loadRawTemp(16);
                	g.drawImage(Res.binFight.imgImageTemp, 240, yBox+100, 17);
	                Res.binComman.loadRawTemp(10);
	                // The index changes every 2 frames and cycles through four countArr entries.
	                g.drawImage(Res.binComman.imgImageTemp, 330+GSPlay.countArr[iCountResult/2%4]*2, yBox+125+GSPlay.countArr[iCountResult/2%4]*2, 20);
	                // Id 55 matches a case in the key switch below, so tapping here triggers the
	                // upload.
	                GCanvas.AddBtnAndRemoveOld(55, 40, yBox+125-20, 400, 80);
                }
            }
            if(needShowCompleted)
            {
            	Res.binResult.loadRawTemp(3);
	            // For counts 28–30, y is 50, 100 and 150; after that it stays at yBox+40.
	            g.drawImage(Res.binResult.imgImageTemp, 240, iCountResult<31?(iCountResult-27)*50:yBox+40, 17);
            }
            if(iCountResult<58)
            {
            	// Counts 28–57 map to group frames 193–202, each held for 3 frames.
            	drawSimpleGroup(240,160,0,(iCountResult-28)/3+193);
            }
        }
        // The counter passes 58 once per run, so the reward and unlocks are applied once.
        if(iCountResult==58)
        {
        	if(achieve)
        	{
        	// tep[0] is 1–3 and selects bladeNum[tep[0]-1]. Its icon index (tep[0]-1)*3+4 gives 4,
        	// 7 or 10.
        	bladeNum[tep[0]-1]+=tep[1];
        	saveGame();
        	Image[] item=null;
    		// For level 14 and above, item stays null in the branches that use it.
    		if(level<14){
    			item = new Image[2];
    			item[0]=Res.binDaochang.loadRawTemp((tep[0]-1)*3+4);
                item[1] = getUnlockIcon(UNLOCK_ICON[level]);
    		}
        	String str="任务达成|获赠"+tep[1]+"把"+(tep[0]==2?"无":tep[0]==3?"冰":tep[0]==1?"火":"")+"影刀";
        	String str3 = "恭喜你，获得成就【$"+LevelName[level]+"$】";
        	// Level 0 with tipStatus[7] already set falls through to the generic message in the
        	// last branch.
        	if (level == 0 && !Data.tipStatus[7]) {
            	Info.setMultiInfo(item,new String[]{str,"道场解锁！",str3}, -1);
			}else if(level==2){
				Info.setMultiInfo(item,new String[]{str,"双倍香蕉解锁|可获得双倍分数",str3}, -1);
			}else if(level==6){
				Info.setMultiInfo(item,new String[]{str,"习得冰影刀！|请收下冰影刀X5！",str3}, -1);
	        	blade[2]=true;
	        	// Levels 6 and 12 add 5 blades on top of the tep reward and save again.
	        	bladeNum[2]+=5;
	        	saveGame();
			}else if (level==12) {
				Info.setMultiInfo(item,new String[]{str,"习得火影刀！|请收下火影刀X5！",str3}, -1);
	        	blade[0]=true;
	        	bladeNum[0]+=5;
	        	saveGame();
			}else if (level==13) {
				Info.setMultiInfo(item,new String[]{str,C.unlockFruits[level],str3}, -1);
			}else if (level==23) {
				Info.setMultiInfo(new String[]{str3,"恭喜通关，感谢您的使用！"}, -1);
			}else {
				Image[] item2 = new Image[1];
				item2[0]=Res.binDaochang.loadRawTemp((tep[0]-1)*3+4);
				Info.setMultiInfo(item2,new String[]{str,str3,}, -1);
			}
         	}else {
         		if (level==2) {
         			startCharacterTip("炸弹较多时使用无影刀，秒切所有水果同时自动避开炸弹，就可以轻松过关了！");
				}else if (level==4) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有西瓜溜出去了哦！");
				}else if(level==6) {
         			startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，即可过关哦！");
				}else if(level==7) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有疯狂香蕉溜出去了哦！");
				}else if(level==10) {
         			startCharacterTip("冰影刀冻结桌面后，配合使用无影刀可轻松打出连环命中6个水果哦！");
				}else if(level==15) {
         			startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
				}else if(level==17) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心有火龙果溜出去了哦！");
				}else if(level==19) {
         			startCharacterTip("关键时刻果断使用无影刀，秒切所有水果，再也不用担心西瓜和草莓溜出去了哦！");
				}else if(level==22) {
         			startCharacterTip("同屏水果较多时赶紧使用无影刀，秒切所有水果，可形成高达10个水果的连环命中哦！");
				}
         	}
        }

        // Counter timeline. 0–9 advance one per frame. 10 holds until the score count-up ends.
        // 11–15 advance. 16 branches to 17 (new high score) or 28. From 17 on it advances every
        // frame, except that 29 jumps to 58 when there is nothing to upload or show.
        if(iCountResult<10)
        {
            iCountResult++;
            int scoreShow=this.scoreShow;
        }
        else if(iCountResult==10)
        {
            if (scoreShow >= scoreTotal) {
                iCountResult++;
                this.scoreShow=scoreTotal;
            } else {
                // The step is a tenth of the total, at least 1, so the count-up takes about ten
                // frames whatever the score. For example, 1234 counts up in steps of 123. The last
                // step may overshoot; the clamp in the branch above corrects it on the next frame.
                scoreShow+=Math.max(1, (scoreTotal-0)/10);  
            }
            // This plays on every frame spent at stage 10, including the frame that ends it.
            Sound.playShortSound(R.raw.se_updatescore);
        }
        else if(iCountResult<16)
        {
            iCountResult++;
        }
        else if(iCountResult==16)
        {
            if(scoreTotal>scoreHigh)
            {
                iCountResult=17;
            }
            else
            {
                iCountResult=28;
            }
        }
        else if(iCountResult>=17)
        {
            if(iCountResult==29)
            {
                if(needUpload==true||needShowCompleted)
                {
                    iCountResult++;
                }
                else
                {
                    iCountResult=58;
                }
            }
            else
            {
                iCountResult++;
            }
        }
        // The counter keeps rising after 58. Before it overflows it resets to 75, which restarts
        // the looping music.
        if(iCountResult==Integer.MAX_VALUE-1)
        {
        	iCountResult=75;
        }
        // Input is read only from count 60 on, while no Info popup is shown and countCharacter is
        // negative.
        if(iCountResult>=60)
        {
        	if(iCountResult==75){
	        		Sound.stopMusic();
					Sound.loopMusic(R.raw.bgm_long);
        	}
            if(!Info.isShown()&&countCharacter<0){
            	if(GSPlay.isTouchMovedArea(430, 260, 60, true))
            	{
            		if(achieve)
            		{		
            				// A first clear of level 23 goes to mode 10 instead of 9.
            				if(level==23&&levelStatus[23]!=2){
            					setMode(10);
            				}else{
            					setMode(9);
            				}
                    		Sound.playShortSound(R.raw.se_cut0);
                    	}
            		else
            		{
                    	startGame(level, isFight);
                    	Sound.playShortSound(R.raw.se_cut0);
            		}
            	}
            	else if(GSPlay.isTouchMovedArea(50, 260, 60, true)&&!achieve)
                {
                    setMode(9);
                    Sound.playShortSound(R.raw.se_cut0);
                }
            	switch (GCanvas.iKeyPress) {
				case -6:
	                if(!achieve){
	                    setMode(9);
	                    Sound.playShortSound(R.raw.se_cut0);
	                }
					break;
				case -7:
					if(!achieve){
	            		startGame(level, isFight);
	                	Sound.playShortSound(R.raw.se_cut0);
	            	}else{
	            		if(level==23&&levelStatus[23]!=2){
        					setMode(10);
    					}else{
	                    setMode(9);}
	                    Sound.playShortSound(R.raw.se_cut0);
	                }
					break;
					
				case -5:
				case 55:
				case 103:
					if(needUpload)
	                {
	                    WebNetInterface.UpdateScore(1, scoreTotal);
	                    // Clearing the flag limits the upload to one call and hides the upload
	                    // panel.
	                    needUpload = false;
	                }
					break;
				default:
					break;
				}
            	
            }
        }
    }

}
