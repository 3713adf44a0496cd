/*
 * Plays a short frame-by-frame blade effect at a fixed point, advancing one frame per paint call.
 * Types up to 3 draw picture groups through GameMain.drawSimpleGroup: a blade frame, plus a
 * particle frame for types 1 and 3, each counted from its own starting offset. Higher types
 * instead draw images loaded one at a time from Res.binAk. baldeCount and liziCount hold the
 * frames left, and each stops drawing at zero.
 */
package hdpi.st;

import hdpi.com.digitalcolor.pub.Graphics;

public class BladeEffect {
	private int BaldeCount = 5, LiziCount = 11;
	private int bladeType;
	public int baldeCount;
	private int x, y, aniOff, liziOff, liziCount;

	public BladeEffect(int bladeType,
			int x, int y) {
		// 刀0式标志
		this.bladeType = bladeType;
		// 刀0式fram数量
		this.baldeCount = bladeType == 4 ? BaldeCount + 1 : BaldeCount;
		// 刀0式x,y坐标
		this.x = x;
		this.y = y;
		switch (bladeType){
		case 1:
			   this.aniOff= 165;
			   this.liziOff= 349;
			   this.LiziCount= 8;
			   this.liziCount= LiziCount;break;
		case 2:
			   this.aniOff= 170;
			   this.liziCount = 0;
			   break;
		case 3:
			   this.aniOff= 160;
			   this.liziOff= 357;
			   this.LiziCount= 11;
			   this.liziCount= LiziCount;break;
		default:
			break;
		}
	}

	public void paint(Graphics graphics) {
		// 绘制0式
		if(bladeType<=3){
			
			if (baldeCount > 0) {
				// 刀光贴图
				GameMain.drawSimpleGroup(x, y + 16,0,aniOff + BaldeCount - baldeCount);
				baldeCount--;
			}
			if (liziCount > 0) {
				// 粒子贴图
				GameMain.drawSimpleGroup(x, y + 16,0,liziOff + LiziCount - liziCount);
				liziCount--;
			}
		}else{
			if(baldeCount>0)
			{
				
				//刀痕
				if(baldeCount==6)
				{
					Res.binAk.loadRawTemp(1);
					// Each loadRawTemp replaces Res.binAk.imgImageTemp, so every draw must come
					// directly after its own load.
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);					
				}
				else if(baldeCount==5)
				{
					
					Res.binAk.loadRawTemp(2);
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);	
				
					Res.binAk.loadRawTemp(3);
					graphics.drawImage(Res.binAk.imgImageTemp, x+32, y-10, 3);	

				}
				else if(baldeCount==4)
				{
					Res.binAk.loadRawTemp(4);
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);					
				}
				else if(baldeCount==3)
				{
					Res.binAk.loadRawTemp(8);
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);					
					Res.binAk.loadRawTemp(9);
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);					
				}
				else if(baldeCount==2)
				{
					Res.binAk.loadRawTemp(10);
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);					
				}
				else if(baldeCount==1)
				{
					Res.binAk.loadRawTemp(12);
					graphics.drawImage(Res.binAk.imgImageTemp, x, y, 3);		
				}
				
				baldeCount--;
			}
		}
		
	}
}
