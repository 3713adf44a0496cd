/*
 * Integer trigonometry on whole-degree angles, using two lookup tables whose values carry a scale
 * of 1024. The get* helpers multiply by a length and divide by 1024. cos, sin, tan and ctan fold
 * an angle in 0..359 onto a first-quadrant table index and set the sign per quadrant. atan works
 * the other way by searching the tangent table. The normalizing helpers bring arbitrary angles
 * into range first, and angleToDir buckets an angle into one of eight direction codes.
 */
package hdpi.com.digitalcolor.pub;

public class Triangle {  
	
	/**
	 * 91 entries indexed by degree 0..90, read by cos, sin and l_cos.
	 */
	private static int [] vlCos={ 1024, 1024, 1023, 1023, 1022, 1020, 1018, 1016, 1014, 1011,
        1008, 1005, 1002,  998,  994,  989,  984,  979,  974,  968,
         962,  956,  949,  943,  935,  928,  920,  912,  904,  896,
         887,  878,  868,  859,  849,  839,  828,  818,  807,  796,
         784,  773,  761,  749,  737,  724,  711,  698,  685,  672,
         658,  644,  630,  616,  602,  587,  573,  558,  543,  527,
         512,  496,  481,  465,  449,  433,  416,  400,  384,  367,
         350,  333,  316,  299,  282,  265,  248,  230,  213,  195,
         178,  160,  143,  125,  107,   89,   71,   54,   36,   18,
           0 };
	
	/**
	 * 90 entries indexed 0..89, read by tan, ctan and atan.
	 */
	private static int [] vlTan={ 0,   18,   36,   54,   72,   90,  108, 126,  144,  162, 
		 181,  199,  218,  236,  255,  274,  294,  313,  333,  353, 
		 373,  393,  414,  435,  456,  477,  499,  522,  544,  568, 
		 591,  615,  640,  665,  691,  717,  744,  772,  800,  829, 
		 859,  890,  922,  955,  989, 1024, 1060, 1098, 1137, 1178, 
		 1220, 1265, 1311, 1359, 1409, 1462, 1518, 1577, 1639, 1704, 
		 1774, 1847, 1926, 2010, 2100, 2196, 2300, 2412, 2534, 2668, 
		 2813, 2974, 3152, 3349, 3571, 3822, 4107, 4435, 4818, 5268, 
		 5807, 6465, 7286, 8340, 9743, 11704, 14644, 19539, 29324, 58665 };
	
	
	
	public static int getZone(int angle)
	{
	    while(angle <0) angle = 360 + angle;
	     // Negative angles are raised by whole turns first, so -30 becomes 330 and lands in zone
	     // 3.
	     return (angle%360)/90;
	}
	 
	public static int getSharpAngle(int angle)
	{
	    while(angle <0) angle = 360 + angle;
	     // For example 100 gives 10.
	     return angle%90;
	}
	
	public static int get0_359Angle(int angle)
	{
	    while(angle <0) angle = 360 + angle;
	     return angle%360;
	}
	 
	public static int getCos(int angle, int longth)
	{
	     // cos(60) reads 512, so a length of 200 gives 512*200/1024 = 100.
	     return cos(angle)*longth/1024;
	}
	 
	public static int getSin(int angle, int longth)
	{
	     return sin(angle)*longth/1024;
	}
	 
	public static int getTan(int angle, int longth)
	{
	     return tan(angle)*longth/1024;
	}

	public static int getCtan(int angle, int longth)
	{
	     return ctan(angle)*longth/1024;
	}
	
	public static int getl_Cos(int angle, int longth)
	{
	     return l_cos(angle)*longth/1024;
	}
	
	public static int cos(int angle)
	{
	     int res=0;
	     // Only quotients 0..3 match, so angle must already be in 0..359; 360 or a negative angle
	     // returns 0. For 120 the quotient is 1 and the result is -vlCos[60] = -512.
	     switch (angle/90){
	     case 0:res = vlCos[angle-0];break;
	     case 1:res = -vlCos[180-angle];break;
	     case 2:res = -vlCos[angle-180];break;
	     case 3:res = vlCos[360-angle];break;
	     }
	     return res;
	}
	public static int sin(int angle)
	{
	     int res=0;
	     switch (angle/90){
	     // Sine reads the cosine table mirrored about 90 degrees.
	     case 0:res = vlCos[90-angle];break;
	     case 1:res = vlCos[angle-90];break;
	     case 2:res = -vlCos[270-angle];break;
	     case 3:res = -vlCos[angle-270];break;
	     }
	   return res;   
	}
	
	public static int tan(int angle)
	{ 
		int res=0;
	    switch (angle/90){
	    case 0 :res = vlTan[angle-0];break;
	    case 1 :res = -vlTan[180-angle];break;
	    case 2 :res = vlTan[angle-180];break;
	    case 3 :res = -vlTan[360-angle];break;
	    }
	    return res;
	}
	

	public static int ctan(int angle)
	{ 
		int res=0;
	    switch (angle/90){
	    case 0 :res = vlTan[90-angle];break;
	    case 1 :res = -vlTan[angle-90];break;
	    case 2 :res = vlTan[270-angle];break;
	    case 3 :res = -vlTan[angle-270];break;
	    }
	    return res;
	}
	public static int l_cos(int angle)
	{
	     int vcos = 0;
	     switch (angle/90) {
	     case 0: vcos =  vlCos[angle-0];break;
	     case 1: vcos =  -vlCos[180-angle];break;
	     case 2: vcos =  -vlCos[angle-180];break;
	     case 3: vcos =  vlCos[360-angle];break;
	     }		
	     if(vcos == 0)
	    	System.out.println("[l_cos] vcos = 0,angle = "+angle);
		 // Returns 1024*1024/cosine, the reciprocal in the same 1024 scale, so 0 degrees gives
		 // 1024. The print runs just before the division and logs an angle whose table entry is 0,
		 // which happens at 90 or 270.
		 return (1024<<10)/(vcos );	
	}
 
	public static int getLeanLength(int beilv,int taodiangle)
	{
	    // Angle of the vector (beilv, taodiangle); the length is then beilv*1024 over its cosine.
	    int angle = atan(beilv,taodiangle);
	    // A zero cosine means a vertical vector, whose length is |taodiangle|.
	    if(cos(angle) == 0)
	    	return Math.abs(taodiangle);
	    else
	    	return (beilv<<10)/cos(angle);
	}

	public static int atan(int x,int y)
    {
         int angle=0,t1=0;
         if (x!=0) {
           // The ratio |y/x| is taken in the 1024 scale, and the loop picks the first degree whose
           // table value reaches it. x 10, y 10 gives 1024 and angle 45. If no entry reaches the
           // ratio, angle ends at 90.
           t1=Math.abs((y<<10)/x);
           for (angle=0;angle<=89;angle++) {
             if (t1 <= vlTan[angle]) break; 
           }
           // The signs choose the quadrant: (-10,10) gives 135, (10,-10) gives 315 and (-10,-10)
           // gives 225.
           if (y>=0) {
              if (x<=0) angle = 180-angle; 
           }
           else{
             if (x>0) angle = 360-angle;  
             else  angle = 180+angle; 
           }  
         }
         else{ 
          if (y>=0) angle = 90; 
          else angle = 270; 
         }  
         return(angle);
   }
 
	public static int angleToDir(int angle){
		int dir = 0;
		// Doubling and dividing by 45 splits 0..359 into 16 sectors of 22.5 degrees. Neighbouring
		// sectors are paired, so each code covers 45 degrees centred on a multiple of 45. 30 falls
		// in sector 1 and gives 9, and 350 falls in sector 15 and gives 6. Angles outside 0..359
		// fall to the default 5.
		switch((angle<<1)/45){
		case 0: ;
		case 15: dir = 6;break;
		
		case 1: ;
		case 2: dir = 9;break;
		
		case 3: ;
		case 4: dir = 8;break; 
		
		case 5: ;
		case 6: dir = 7;break;
		
		case 7: ;
		case 8: dir = 4;break;
		
		case 9: ;
		case 10: dir = 1;break;
		
		case 11: ;
		case 12: dir = 2;break;
		
		case 13: ;
		case 14: dir = 3;break;
		default:dir=5;
		}
		return dir;
	}
	
}
