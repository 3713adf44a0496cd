/*
 * Keeps one shared list of cut fruits: Add stamps a fruit with a cut time and appends it, Clear
 * empties the list, and _onTimerTick drops entries whose stamp lies more than 15 above the time
 * passed in.
 */
package mdpi.st;

import java.util.Vector;

public class FruitCuted {

    public static Vector FruitCuted = new Vector();
    public static final int LineWidth = 32;
    private static int time;

    public static void Add(Fruit fruit, int time) {
        fruit.setCutTime(time);
        FruitCuted.add(fruit);
    }

    public static void Clear() {
        FruitCuted.clear();
    }

    public static void _onTimerTick(int nowTime) {

        if (FruitCuted.size() > 0) {
            for (int i = 0; i < FruitCuted.size(); i++) {
                // An entry is removed once nowTime is more than 15 below its stamp: a stamp of 40
                // with now 24 gives 16 and is removed, while now 25 gives 15 and it stays. The
                // literal matches Data.CutTimeOffset, but changing one does not change the other.
                if (((Fruit) FruitCuted.get(i)).getCutTime() - nowTime > 15) {
                    FruitCuted.remove(i);
                    // the next entry has moved into slot i
                    i--;
                }
            }
        }
    }
}
