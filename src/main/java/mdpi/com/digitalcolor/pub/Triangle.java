/*
 * Integer trigonometry in fixed point, where 1024 stands for 1.0, read from lookup tables indexed
 * by whole degrees. cos, sin, tan and ctan take an angle in 0..359 and reduce it to the first
 * quadrant by quadrant number (angle / 90) and a sign. The get* wrappers scale a length by those
 * ratios. atan goes the other way by scanning the tan table, and getLeanLength combines atan with
 * cos. Negative or larger angles must be folded with get0_359Angle before any lookup, because the
 * lookups index the tables directly.
 */
package mdpi.com.digitalcolor.pub;

public class Triangle {

    /**
     * Cosine times 1024 for each degree, indexed 0..90: index 0 holds 1024, index 60 holds 512 and
     * index 90 holds 0.
     */
    private static int[] vlCos = new int[] {
        1024, 1024, 1023, 1023, 1022, 1020, 1018, 1016, 1014, 1011, 1008, 1005, 1002, 998, 994, 989, 984, 979, 974, 968, 962,
        956, 949, 943, 935, 928, 920, 912, 904, 896, 887, 878, 868, 859, 849, 839, 828, 818, 807, 796, 784, 773, 761, 749,
        737, 724, 711, 698, 685, 672, 658, 644, 630, 616, 602, 587, 573, 558, 543, 527, 512, 496, 481, 465, 449, 433, 416, 400,
        384, 367,
        350, 333, 316, 299, 282, 265, 248, 230, 213, 195, 178, 160, 143, 125, 107, 89, 71, 54, 36, 18, 0
    };
    /**
     * Tangent times 1024 for degrees 0..89, increasing, so index 45 holds 1024; atan depends on
     * this order for its linear search.
     */
    private static int[] vlTan = new int[] {
        0, 18, 36, 54, 72, 90, 108, 126, 144, 162, 181, 199, 218, 236, 255, 274, 294, 313, 333, 353, 373,
        393, 414, 435, 456, 477, 499, 522, 544, 568, 591, 615, 640, 665, 691, 717, 744, 772, 800, 829, 859,
        890, 922, 955, 989, 1024, 1060, 1098, 1137, 1178, 1220, 1265, 1311, 1359, 1409, 1462, 1518, 1577,
        1639, 1704, 1774, 1847, 1926, 2010, 2100, 2196, 2300, 2412, 2534, 2668, 2813, 2974, 3152, 3349,
        3571, 3822, 4107, 4435, 4818, 5268, 5807, 6465, 7286, 8340, 9743, 11704, 14644, 19539, 29324, 58665};

    //0..90

    public static int getZone (int angle) {

        // Adding 360 until non-negative keeps % from returning a negative result; for example -30
        // becomes 330, which gives zone 3.
        while (angle < 0) {
            angle += 360;
        }
        return (angle % 360) / 90;
    }

    public static int getSharpAngle (int angle) {

        while (angle < 0) {
            angle += 360;
        }
        // Angle within its quadrant, 0..89; for example 100 gives 10 and -30 gives 60.
        return angle % 90;
    }

    public static int get0_359Angle (int angle) {

        while (angle < 0) {
            angle += 360;
        }
        return angle % 360;
    }

    public static int getCos (int angle, int longth) {

        // Table value times length, truncated toward zero; getCos(60, 100) = 512 * 100 / 1024 =
        // 50. A large length can overflow int before the division, and for getTan sooner, since
        // its values reach 58665.
        return cos(angle) *longth / 1024;
    }

    public static int getSin (int angle, int longth) {

        return sin(angle) *longth / 1024;
    }

    public static int getTan (int angle, int longth) {

        return tan(angle) *longth / 1024;
    }

    public static int getCtan (int angle, int longth) {

        return ctan(angle) *longth / 1024;
    }

    public static int getl_Cos (int angle, int longth) {

        return l_cos(angle) *longth / 1024;
    }

    public static int cos (int angle) {

        int vl = 0;

        // Requires 0..359: 360 falls outside every case and yields 0, and negative angles index
        // the table below zero.
        switch (angle / 90) {
        case 0:

            vl = vlCos[angle];

            break;
        case 1:

            // Second quadrant mirrors about 180, so 120 reads vlCos[60] and returns -512.
            vl = -vlCos[180 - angle];

            break;
        case 2:

            vl = -vlCos[angle - 180];

            break;
        case 3:

            vl = vlCos[360 - angle];

            break;
        }

        return vl;
    }

    public static int sin (int angle) {

        int vl = 0;
        switch (angle / 90) {
        case 0:

            // sin(a) = cos(90 - a), so sine reuses the cosine table; 30 reads vlCos[60] = 512.
            vl = vlCos[90 - angle];

            break;
        case 1:

            vl = vlCos[angle - 90];

            break;
        case 2:

            vl = -vlCos[270 - angle];

            break;
        case 3:

            vl = -vlCos[angle - 270];

            break;
        }

        return vl;
    }

    public static int tan (int angle) {

        int vl = 0;
        switch (angle / 90) {
        case 0:

            // Tangent is positive in quadrants 0 and 2 and negative in 1 and 3.
            vl = vlTan[angle];

            break;
        case 1:

            vl = -vlTan[180 - angle];

            break;
        case 2:

            vl = vlTan[angle - 180];

            break;
        case 3:

            vl = -vlTan[360 - angle];

            break;
        }

        return vl;
    }

    public static int ctan (int angle) {

        int vl = 0;
        switch (angle / 90) {
        case 0:

            // Cotangent is the tangent of the complementary angle, so 30 reads vlTan[60].
            vl = vlTan[90 - angle];

            break;
        case 1:

            vl = -vlTan[angle - 90];

            break;
        case 2:

            vl = vlTan[270 - angle];

            break;
        case 3:

            vl = -vlTan[angle - 270];

            break;
        }

        return vl;
    }

    public static int l_cos (int angle) {

        int vcos = 0;

        switch (angle / 90) {
        case 0:

            vcos = vlCos[angle];

            break;
        case 1:

            vcos = -vlCos[180 - angle];

            break;
        case 2:

            vcos = -vlCos[angle - 180];

            break;
        case 3:

            vcos = vlCos[360 - angle];

            break;
        }
        // The message is printed before the division; when vcos is 0 (angles 90 and 270) the
        // division that follows still throws ArithmeticException.
        if (vcos == 0) {
            System.out.println("[l_cos] vcos = 0,angle = " + angle);
        }
        // 1048576 = 1024 * 1024, so the result is 1/cos in the same 1024 scale; 60 gives 1048576 /
        // 512 = 2048.
        return 1048576 / vcos;
    }

    public static int getLeanLength (int x, int y) {

        int angle = atan(x, y);
        // x = 0 makes atan return 90 or 270, where cos is 0, so the length is just |y|.
        if (cos(angle) == 0)
            return Math.abs(y);
        // Hypotenuse is x / cos(angle): for x = 3, y = 4, atan gives 54, vlCos[54] is 602, and
        // 3072 / 602 = 5.
        return (x <<10) / cos(angle);
    }

    // inputs delta x delta y;
    // returns angle in degrees, 0..359
    public static int atan (int dx, int dy) {
        int r = 0;
        if (dx != 0) {
            // Slope times 1024 as a magnitude; the quadrant is chosen afterwards from the signs of
            // dx and dy.
            int tan = Math.abs((dy<<10) / dx);
            // Takes the first degree whose tangent reaches the slope; for dx = 3, dy = 4 the slope
            // is 1365, and index 54 (1409) is the first entry at or above it.
            for (r = 0; r < 90; r++) {
                if (tan <= vlTan[r]) {
                    if (dy >= 0) {
                        if (dx <= 0) {
                            // Here dx < 0 and dy >= 0, so dx = -3, dy = 4 gives 180 - 54 = 126.
                            r = 180 - r;
                        }
                        return r;
                    }
                    if (dx > 0) {
                        r = 360 - r;
                        return r;
                    }
                    r = 180 + r;
                    return r;
                }
            }
            // steeper than the table covers
            if (dy >= 0) {
                return 90;
            }
            return 270;
        } else if (dy >= 0) {
            r = 90;
        }
        else {
            r = 270;
        }
        return r;
    }

    public static int angleToDir (int angle) {

        // Doubling and dividing by 45 splits the circle into 16 sectors of 22.5 degrees. Each pair
        // of sectors forms a 45-degree direction centred on a multiple of 45. The result is a
        // digit laid out as on a numeric keypad: 6 at 0 degrees, 8 at 90, 4 at 180 and 2 at 270.
        // For example, 100 gives 200 / 45 = 4, which is 8.
        switch ((angle<<1) / 45) {

        case 0:
        case 15:
            return 6;
        case 1:
        case 2:
            return 9;
        case 3:
        case 4:
            return 8;
        case 5:
        case 6:
            return 7;
        case 7:
        case 8:
            return 4;
        case 9:
        case 10:
            return 1;
        case 11:
        case 12:
            return 2;
        case 13:
        case 14:
            return 3;
        }
        // Reached only for angles outside 0..359.
        return 5;
    }
   
}
