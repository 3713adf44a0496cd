/*
 * Plays a short slash animation at a fixed point, one frame per paint call. Types up to 3 step
 * through numbered frames drawn by GameMain.drawSimpleGroup, with an optional particle run
 * alongside; higher types draw staged images from Res.binAk. Nothing more is drawn once both
 * counters reach zero.
 */
package mdpi.st;

import mdpi.com.digitalcolor.pub.Graphics;

public class BladeEffect {
	private int BaldeCount = 5;//刀的张数
	private int LiziCount=11;//粒子的纯数
	private int aniOff;//动画起始帧
	private int liziOff;//粒子起始帧
	public int baldeCount;//刀存在的时间
	private int liziCount;//粒子存在的时间
	private int x;//刀的X坐标
	private int y;//刀的Y坐标
	private int bladeType;
	
	public BladeEffect(int bladeType,int x,int y){
		this.bladeType=bladeType;
		// Type 4 gets six stages; every other type gets five.
		this.baldeCount=(bladeType==4?BaldeCount+1:BaldeCount);
		this.x=x;
		this.y=y;
		
		switch(bladeType){
		case 1:
			aniOff =165;//空中的起始帧数
			liziOff=349;//落地的起始帧数
			LiziCount = 8;//粒子的张数
			liziCount = LiziCount;
			break;
		case 2:
			aniOff=170;
			// liziCount 0 turns the particle run off; types outside 1 to 3 also leave it at 0 and
			// aniOff at 0.
			liziCount=0;//没有气浪的动画
			break;
		case 3:
			aniOff =160;//空中的起始帧数
			liziOff=357;//落地的起始帧数
			LiziCount = 11;//粒子的张数
			liziCount = LiziCount;
			break;
		default:
			break;
		}
		
	}
	
	public void paint(Graphics g){
		if(bladeType<=3){
		if(baldeCount>0){
			// Frame numbers count up from the start frame: type 1 draws 165 to 169 for the blade
			// and 349 to 356 for particles.
			GameMain.drawSimpleGroup(x,y+16,0,aniOff+(BaldeCount-baldeCount));
			baldeCount--;
		}
		if(liziCount>0){
			GameMain.drawSimpleGroup(x,y+16,0,liziOff+(LiziCount-liziCount));
			liziCount--;
		}
		}else{
		if(baldeCount>0){
			// Only type 4 starts at stage 6; higher types begin at stage 5. Each image is drawn
			// right after its load because every one is read from the same imgImageTemp field.
			if(baldeCount==6){//判断刀所要显示的帧数						
				Res.binAk.loadRawTemp(1);					
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);
			}else if(baldeCount==5){						
				Res.binAk.loadRawTemp(2);					
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);					
				Res.binAk.loadRawTemp(3);					
				g.drawImage(Res.binAk.imgImageTemp, x+32, y-10, 3);//x坐标增加32是因为由两个刀的图像组成		
			}else if(baldeCount==4){						
				Res.binAk.loadRawTemp(4);					
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);		
			}else if(baldeCount==3){						
				Res.binAk.loadRawTemp(8);					
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);										
				Res.binAk.loadRawTemp(9);								
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);		
			}else if(baldeCount==2){						
				Res.binAk.loadRawTemp(10);								
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);		
			}else if(baldeCount==1){						
				Res.binAk.loadRawTemp(12);			
				g.drawImage(Res.binAk.imgImageTemp, x, y, 3);		
			}
			baldeCount--;//让刀的张数进行递减
		}
		}
	}
}
