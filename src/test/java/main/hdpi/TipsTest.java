package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.st.Data;
import hdpi.st.Fruit;
import hdpi.st.FruitList;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

	/**
	 * Level 1's first tip holds its fruit still until it is cut. Level 2's tips: the dojo button (the dojo's gift of 5 wuying
	 * blades), then the skill bar, and a wuying cut through a big group.
	 */
	@Test
	public void tipsOnLevels1And2() {
		Levels.start(1, 0);
		Levels.toLevel(0, -1);
		assertTrue(Host.until(() -> Data.showTip && Data.curTechID == 0, 100));
		Fruit f = ((FruitList) Levels.get("fruits")).get(0);
		int y = f.y;
		Host.frames(3);
		assertEquals(y, f.y);
		Levels.slash(f.x - 60, f.y, f.x + 60, f.y);
		assertTrue(Host.until(() -> !Data.showTip, 30));
		assertTrue(Data.tipStatus[0]);
		for (int i = 0; i < 60 && GameMain.mode != 7; i++) { // the pause tap, once no later tip holds the round
			FruitList fruits = (FruitList) Levels.get("fruits");
			if (Data.showTip && fruits.size() > 0) {
				Levels.slash(0, fruits.get(0).y, 800, fruits.get(0).y);
			} else {
				Host.tap(50, 440);
			}
		}
		assertEquals(7, GameMain.mode);
		Host.frames(5);
		Nav.pick(4);
		Host.frames(8);
		Host.tap(200, 240); // back to the map: yes
		assertTrue(Host.until(() -> GameMain.mode == 9, 10));

		Levels.toLevel(1, -1);
		assertTrue(Data.showTip && Data.curTechID == 7);
		Host.tap(750, 420);
		assertTrue(Host.until(() -> GameMain.mode == 8, 5));
		Levels.closeInfo();
		assertEquals(5, GameMain.bladeNum[1]);
		Host.tap(750, 440);
		assertTrue(Host.until(() -> Data.tipStatus[10], 30));
		assertTrue(Host.until(() -> Data.showTip && Data.curTechID == 11, 200));
		Host.tap(340, 445);
		assertTrue((Boolean) Levels.get("useWuYing"));
		assertTrue(Data.tipStatus[11]);
	}
}
