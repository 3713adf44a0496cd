/*
 * Integer helpers for a game: digit counting, sine and cosine by whole degrees from a fixed-point
 * lookup table, and three rectangle overlap or containment tests. sin and cos both pass the angle
 * through formatAngle and then index the same 360-entry table, which the static block fills once
 * when the class loads. The rectangle tests take different inputs and treat shared edges
 * differently: intersectRect uses corners and strict comparisons, while the other two use position
 * and size and include the edges.
 */
package hdpi.st;

public class MathUtils {

	
	/**
	 * Counts how many times num can be divided by 10 before it reaches zero, which is one less
	 * than its decimal digit count. For 123 the loop sees 12, 1, then 0, and returns 2. Any value
	 * from -9 to 9 returns 0, and the sign does not matter, since -123 also returns 2.
	 */
	public static final int getNumDigits( int num)
	{
		int len=0;
		while ((num/=10)!=0) {
			len++;
		}
		return len;

	}
	
	/**
	 * Length of the decimal string, so every digit counts and a minus sign counts too: 123 and -12
	 * both return 3, and 0 returns 1.
	 */
	public static final int getNumDigits2( int num)
	{
		return Integer.toString(num).length();
	}
	
    /**
     * Returns the sine of a whole-degree angle as a fixed-point int scaled by 65536, so sin(30) is
     * 32768 and sin(270) is -65536; divide by 65536 to get back to units.
     */
    public static final int sin(int angle) {
        return sinTable[formatAngle(angle)];
    }

    /**
     * Uses cos(a) = sin(a + 90), adding 360 as well so the sum stays positive before the modulo.
     * For angle 0 the index is 450 % 360 = 90, giving 65536; for angle 90 it is 540 % 360 = 180,
     * giving 0.
     */
    public static final int cos(int angle) {
        return sinTable[(360 + 90 + formatAngle(angle)) % 360];
    }

    /**
     * Maps any angle into 0 to 359. Non-negative angles just take % 360, so 400 becomes 40. A
     * negative angle is counted back from 360: for -30, 360 - (-30) = 390, then 390 % 360 = 30,
     * then 360 - 30 = 330. For -360 the inner step gives 0, and the outer % 360 turns the
     * resulting 360 back into 0.
     */
    public static final int formatAngle(int angle) {
        // 0-360
        return ( angle < 0 ? ( (360 - (360-angle) % 360) )  : angle) % 360;
    }

    /**
     * Shared lookup table of 360 entries, one per degree, holding sine times 65536. It is only
     * read through sin and cos, which keep the index in 0 to 359.
     */
    private static final int sinTable[];

    static {
        // Entries 0 and 180 are never assigned and keep the Java default of 0, which is the sine
        // at those angles; every other index from 1 to 359 is set below.
        sinTable = new int[360];
        // The first quadrant climbs from 1144 at 1 degree to 65536 at 90. The second quadrant
        // mirrors it, so entry 180 - a equals entry a, for example 150 and 30 both hold 32768.
        sinTable[1   ] = 1144;
        sinTable[2   ] = 2287;
        sinTable[3   ] = 3430;
        sinTable[4   ] = 4572;
        sinTable[5   ] = 5712;
        sinTable[6   ] = 6850;
        sinTable[7   ] = 7987;
        sinTable[8   ] = 9121;
        sinTable[9   ] = 10252;
        sinTable[10  ] = 11380;
        sinTable[11  ] = 12505;
        sinTable[12  ] = 13626;
        sinTable[13  ] = 14742;
        sinTable[14  ] = 15855;
        sinTable[15  ] = 16962;
        sinTable[16  ] = 18064;
        sinTable[17  ] = 19161;
        sinTable[18  ] = 20252;
        sinTable[19  ] = 21336;
        sinTable[20  ] = 22415;
        sinTable[21  ] = 23486;
        sinTable[22  ] = 24550;
        sinTable[23  ] = 25607;
        sinTable[24  ] = 26656;
        sinTable[25  ] = 27697;
        sinTable[26  ] = 28729;
        sinTable[27  ] = 29753;
        sinTable[28  ] = 30767;
        sinTable[29  ] = 31772;
        // At 30 degrees the entry is exactly half of the 65536 scale.
        sinTable[30  ] = 32768;
        sinTable[31  ] = 33754;
        sinTable[32  ] = 34729;
        sinTable[33  ] = 35693;
        sinTable[34  ] = 36647;
        sinTable[35  ] = 37590;
        sinTable[36  ] = 38521;
        sinTable[37  ] = 39441;
        sinTable[38  ] = 40348;
        sinTable[39  ] = 41243;
        sinTable[40  ] = 42126;
        sinTable[41  ] = 42995;
        sinTable[42  ] = 43852;
        sinTable[43  ] = 44695;
        sinTable[44  ] = 45525;
        sinTable[45  ] = 46341;
        sinTable[46  ] = 47143;
        sinTable[47  ] = 47930;
        sinTable[48  ] = 48703;
        sinTable[49  ] = 49461;
        sinTable[50  ] = 50203;
        sinTable[51  ] = 50931;
        sinTable[52  ] = 51643;
        sinTable[53  ] = 52339;
        sinTable[54  ] = 53020;
        sinTable[55  ] = 53684;
        sinTable[56  ] = 54332;
        sinTable[57  ] = 54963;
        sinTable[58  ] = 55578;
        sinTable[59  ] = 56175;
        sinTable[60  ] = 56756;
        sinTable[61  ] = 57319;
        sinTable[62  ] = 57865;
        sinTable[63  ] = 58393;
        sinTable[64  ] = 58903;
        sinTable[65  ] = 59396;
        sinTable[66  ] = 59870;
        sinTable[67  ] = 60326;
        sinTable[68  ] = 60764;
        sinTable[69  ] = 61183;
        sinTable[70  ] = 61584;
        sinTable[71  ] = 61966;
        sinTable[72  ] = 62328;
        sinTable[73  ] = 62672;
        sinTable[74  ] = 62997;
        sinTable[75  ] = 63303;
        sinTable[76  ] = 63589;
        sinTable[77  ] = 63856;
        sinTable[78  ] = 64104;
        sinTable[79  ] = 64332;
        sinTable[80  ] = 64540;
        sinTable[81  ] = 64729;
        sinTable[82  ] = 64898;
        sinTable[83  ] = 65048;
        sinTable[84  ] = 65177;
        sinTable[85  ] = 65287;
        sinTable[86  ] = 65376;
        sinTable[87  ] = 65446;
        sinTable[88  ] = 65496;
        sinTable[89  ] = 65526;
        // Peak of the table: 65536 stands for 1.0, the fixed-point unit every other entry is
        // scaled against.
        sinTable[90  ] = 65536;
        sinTable[91  ] = 65526;
        sinTable[92  ] = 65496;
        sinTable[93  ] = 65446;
        sinTable[94  ] = 65376;
        sinTable[95  ] = 65287;
        sinTable[96  ] = 65177;
        sinTable[97  ] = 65048;
        sinTable[98  ] = 64898;
        sinTable[99  ] = 64729;
        sinTable[100 ] = 64540;
        sinTable[101 ] = 64332;
        sinTable[102 ] = 64104;
        sinTable[103 ] = 63856;
        sinTable[104 ] = 63589;
        sinTable[105 ] = 63303;
        sinTable[106 ] = 62997;
        sinTable[107 ] = 62672;
        sinTable[108 ] = 62328;
        sinTable[109 ] = 61966;
        sinTable[110 ] = 61584;
        sinTable[111 ] = 61183;
        sinTable[112 ] = 60764;
        sinTable[113 ] = 60326;
        sinTable[114 ] = 59870;
        sinTable[115 ] = 59396;
        sinTable[116 ] = 58903;
        sinTable[117 ] = 58393;
        sinTable[118 ] = 57865;
        sinTable[119 ] = 57319;
        sinTable[120 ] = 56756;
        sinTable[121 ] = 56175;
        sinTable[122 ] = 55578;
        sinTable[123 ] = 54963;
        sinTable[124 ] = 54332;
        sinTable[125 ] = 53684;
        sinTable[126 ] = 53020;
        sinTable[127 ] = 52339;
        sinTable[128 ] = 51643;
        sinTable[129 ] = 50931;
        sinTable[130 ] = 50203;
        sinTable[131 ] = 49461;
        sinTable[132 ] = 48703;
        sinTable[133 ] = 47930;
        sinTable[134 ] = 47143;
        sinTable[135 ] = 46341;
        sinTable[136 ] = 45525;
        sinTable[137 ] = 44695;
        sinTable[138 ] = 43852;
        sinTable[139 ] = 42995;
        sinTable[140 ] = 42126;
        sinTable[141 ] = 41243;
        sinTable[142 ] = 40348;
        sinTable[143 ] = 39441;
        sinTable[144 ] = 38521;
        sinTable[145 ] = 37590;
        sinTable[146 ] = 36647;
        sinTable[147 ] = 35693;
        sinTable[148 ] = 34729;
        sinTable[149 ] = 33754;
        sinTable[150 ] = 32768;
        sinTable[151 ] = 31772;
        sinTable[152 ] = 30767;
        sinTable[153 ] = 29753;
        sinTable[154 ] = 28729;
        sinTable[155 ] = 27697;
        sinTable[156 ] = 26656;
        sinTable[157 ] = 25607;
        sinTable[158 ] = 24550;
        sinTable[159 ] = 23486;
        sinTable[160 ] = 22415;
        sinTable[161 ] = 21336;
        sinTable[162 ] = 20252;
        sinTable[163 ] = 19161;
        sinTable[164 ] = 18064;
        sinTable[165 ] = 16962;
        sinTable[166 ] = 15855;
        sinTable[167 ] = 14742;
        sinTable[168 ] = 13626;
        sinTable[169 ] = 12505;
        sinTable[170 ] = 11380;
        sinTable[171 ] = 10252;
        sinTable[172 ] = 9121;
        sinTable[173 ] = 7987;
        sinTable[174 ] = 6850;
        sinTable[175 ] = 5712;
        sinTable[176 ] = 4572;
        sinTable[177 ] = 3430;
        sinTable[178 ] = 2287;
        sinTable[179 ] = 1144;
        // From 181 to 359, each entry is the negative of entry a - 180, so the lower half of the
        // circle repeats the upper half with the sign flipped.
        sinTable[181 ] = -1144;
        sinTable[182 ] = -2287;
        sinTable[183 ] = -3430;
        sinTable[184 ] = -4572;
        sinTable[185 ] = -5712;
        sinTable[186 ] = -6850;
        sinTable[187 ] = -7987;
        sinTable[188 ] = -9121;
        sinTable[189 ] = -10252;
        sinTable[190 ] = -11380;
        sinTable[191 ] = -12505;
        sinTable[192 ] = -13626;
        sinTable[193 ] = -14742;
        sinTable[194 ] = -15855;
        sinTable[195 ] = -16962;
        sinTable[196 ] = -18064;
        sinTable[197 ] = -19161;
        sinTable[198 ] = -20252;
        sinTable[199 ] = -21336;
        sinTable[200 ] = -22415;
        sinTable[201 ] = -23486;
        sinTable[202 ] = -24550;
        sinTable[203 ] = -25607;
        sinTable[204 ] = -26656;
        sinTable[205 ] = -27697;
        sinTable[206 ] = -28729;
        sinTable[207 ] = -29753;
        sinTable[208 ] = -30767;
        sinTable[209 ] = -31772;
        sinTable[210 ] = -32768;
        sinTable[211 ] = -33754;
        sinTable[212 ] = -34729;
        sinTable[213 ] = -35693;
        sinTable[214 ] = -36647;
        sinTable[215 ] = -37590;
        sinTable[216 ] = -38521;
        sinTable[217 ] = -39441;
        sinTable[218 ] = -40348;
        sinTable[219 ] = -41243;
        sinTable[220 ] = -42126;
        sinTable[221 ] = -42995;
        sinTable[222 ] = -43852;
        sinTable[223 ] = -44695;
        sinTable[224 ] = -45525;
        sinTable[225 ] = -46341;
        sinTable[226 ] = -47143;
        sinTable[227 ] = -47930;
        sinTable[228 ] = -48703;
        sinTable[229 ] = -49461;
        sinTable[230 ] = -50203;
        sinTable[231 ] = -50931;
        sinTable[232 ] = -51643;
        sinTable[233 ] = -52339;
        sinTable[234 ] = -53020;
        sinTable[235 ] = -53684;
        sinTable[236 ] = -54332;
        sinTable[237 ] = -54963;
        sinTable[238 ] = -55578;
        sinTable[239 ] = -56175;
        sinTable[240 ] = -56756;
        sinTable[241 ] = -57319;
        sinTable[242 ] = -57865;
        sinTable[243 ] = -58393;
        sinTable[244 ] = -58903;
        sinTable[245 ] = -59396;
        sinTable[246 ] = -59870;
        sinTable[247 ] = -60326;
        sinTable[248 ] = -60764;
        sinTable[249 ] = -61183;
        sinTable[250 ] = -61584;
        sinTable[251 ] = -61966;
        sinTable[252 ] = -62328;
        sinTable[253 ] = -62672;
        sinTable[254 ] = -62997;
        sinTable[255 ] = -63303;
        sinTable[256 ] = -63589;
        sinTable[257 ] = -63856;
        sinTable[258 ] = -64104;
        sinTable[259 ] = -64332;
        sinTable[260 ] = -64540;
        sinTable[261 ] = -64729;
        sinTable[262 ] = -64898;
        sinTable[263 ] = -65048;
        sinTable[264 ] = -65177;
        sinTable[265 ] = -65287;
        sinTable[266 ] = -65376;
        sinTable[267 ] = -65446;
        sinTable[268 ] = -65496;
        sinTable[269 ] = -65526;
        // Minimum of the table, -65536, at 270 degrees.
        sinTable[270 ] = -65536;
        sinTable[271 ] = -65526;
        sinTable[272 ] = -65496;
        sinTable[273 ] = -65446;
        sinTable[274 ] = -65376;
        sinTable[275 ] = -65287;
        sinTable[276 ] = -65177;
        sinTable[277 ] = -65048;
        sinTable[278 ] = -64898;
        sinTable[279 ] = -64729;
        sinTable[280 ] = -64540;
        sinTable[281 ] = -64332;
        sinTable[282 ] = -64104;
        sinTable[283 ] = -63856;
        sinTable[284 ] = -63589;
        sinTable[285 ] = -63303;
        sinTable[286 ] = -62997;
        sinTable[287 ] = -62672;
        sinTable[288 ] = -62328;
        sinTable[289 ] = -61966;
        sinTable[290 ] = -61584;
        sinTable[291 ] = -61183;
        sinTable[292 ] = -60764;
        sinTable[293 ] = -60326;
        sinTable[294 ] = -59870;
        sinTable[295 ] = -59396;
        sinTable[296 ] = -58903;
        sinTable[297 ] = -58393;
        sinTable[298 ] = -57865;
        sinTable[299 ] = -57319;
        sinTable[300 ] = -56756;
        sinTable[301 ] = -56175;
        sinTable[302 ] = -55578;
        sinTable[303 ] = -54963;
        sinTable[304 ] = -54332;
        sinTable[305 ] = -53684;
        sinTable[306 ] = -53020;
        sinTable[307 ] = -52339;
        sinTable[308 ] = -51643;
        sinTable[309 ] = -50931;
        sinTable[310 ] = -50203;
        sinTable[311 ] = -49461;
        sinTable[312 ] = -48703;
        sinTable[313 ] = -47930;
        sinTable[314 ] = -47143;
        sinTable[315 ] = -46341;
        sinTable[316 ] = -45525;
        sinTable[317 ] = -44695;
        sinTable[318 ] = -43852;
        sinTable[319 ] = -42995;
        sinTable[320 ] = -42126;
        sinTable[321 ] = -41243;
        sinTable[322 ] = -40348;
        sinTable[323 ] = -39441;
        sinTable[324 ] = -38521;
        sinTable[325 ] = -37590;
        sinTable[326 ] = -36647;
        sinTable[327 ] = -35693;
        sinTable[328 ] = -34729;
        sinTable[329 ] = -33754;
        sinTable[330 ] = -32768;
        sinTable[331 ] = -31772;
        sinTable[332 ] = -30767;
        sinTable[333 ] = -29753;
        sinTable[334 ] = -28729;
        sinTable[335 ] = -27697;
        sinTable[336 ] = -26656;
        sinTable[337 ] = -25607;
        sinTable[338 ] = -24550;
        sinTable[339 ] = -23486;
        sinTable[340 ] = -22415;
        sinTable[341 ] = -21336;
        sinTable[342 ] = -20252;
        sinTable[343 ] = -19161;
        sinTable[344 ] = -18064;
        sinTable[345 ] = -16962;
        sinTable[346 ] = -15855;
        sinTable[347 ] = -14742;
        sinTable[348 ] = -13626;
        sinTable[349 ] = -12505;
        sinTable[350 ] = -11380;
        sinTable[351 ] = -10252;
        sinTable[352 ] = -9121;
        sinTable[353 ] = -7987;
        sinTable[354 ] = -6850;
        sinTable[355 ] = -5712;
        sinTable[356 ] = -4572;
        sinTable[357 ] = -3430;
        sinTable[358 ] = -2287;
        sinTable[359 ] = -1144;
    }

    // -----------------------------------------------------------
    //	calculate rectangle intersection
    // -----------------------------------------------------------
	public static boolean intersectRect( int a_lefttopX, int a_lefttopY, int a_rightbottomX, int a_rightbottomY, int b_lefttopX, int b_lefttopY, int b_rightbottomX, int b_rightbottomY ) 
	{
		// Each rectangle is given by its left-top and right-bottom corners, and all four tests are
		// strict, so rectangles that only share an edge do not count. For example, A from (0,0) to
		// (10,10) and B from (10,0) to (20,10) give 10 < 10, which is false. The test expects each
		// left-top corner to lie above and left of its right-bottom corner.
		if ( b_lefttopX < a_rightbottomX && b_lefttopY < a_rightbottomY && b_rightbottomX > a_lefttopX && b_rightbottomY > a_lefttopY ) 
			return true;
		else
			return false;
	}
    
    /**
     * Point-in-rectangle test that includes all four edges, so a box at x with width w accepts px
     * from x to x + w, which is w + 1 columns: x 10 and w 5 accept 10 through 15. A width or
     * height of 0 still accepts the single line at x or y.
     */
    public final static boolean inRect(int px, int py, int x, int y, int w, int h) {
        return (px >= x) && (py >= y) && (px <= x + w) && (py <= y + h);
    }
    /**
	 * Collision detection of two rectangles given by position and size
	 */
	public final static boolean isIntersectingRect
		(int obj1_x, int obj1_y, int obj1_w, int obj1_h, 
		 int obj2_x, int obj2_y, int obj2_w, int obj2_h)
	{
		// Unlike intersectRect, this test uses position and size and compares with <= and >=, so
		// boxes that only touch count as colliding. With obj1 at x 0 and width 10 and obj2 at x
		// 10, the X test is 10 <= 10 and passes. A zero-size box sitting on a corner of the other
		// box also collides.
		return obj2_x <= obj1_x + obj1_w
				// check for collision in Y axis
				&& obj2_y <= obj1_y + obj1_h
				&& obj2_x + obj2_w >= obj1_x
				&& obj2_y + obj2_h >= obj1_y;
		}

}
