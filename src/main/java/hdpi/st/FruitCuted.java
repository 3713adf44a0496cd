/*
 * Keeps a shared list of cut Fruit objects, stamping each with its cut time on Add and pruning
 * them on each timer tick.
 */
package hdpi.st;

import java.util.Vector;

public class FruitCuted
{
	public static Vector FruitCuted = new Vector();
	public static final int LineWidth = 32;

	private static int time;
	
	public static void Add(final Fruit i, int pTime)
	{
		i.setCutTime(pTime);
		FruitCuted.add(i);
		return;
	}
	
	public static void Clear()
	{
		FruitCuted.clear();
		return;
	}
	
	public static void _onTimerTick(int pTime)
	{
		if(FruitCuted.size() > 0 ) {
			for(int i = 0; i < FruitCuted.size(); i++) {
				if(((Fruit)FruitCuted.get(i)).getCutTime() - pTime > 15) {
					FruitCuted.remove(i);
					// Steps back so the element shifted into slot i is still checked.
					i--;
				}
			}
		}
		return;
	}
}
