package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.FruitList;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * Level 1 (Start plays it while unpassed) with a bomb cut goes straight to the result: task met, 3 wuying blades granted,
	 * high score saved; the right button leads to the map, where level 2 is unlocked and saved. Then the task check and unlock
	 * rules: level 3 wants 400 points and no bomb, level 17 a new record; the last level unlocks none after it.
	 */
	@Test
	public void resultOfLevel1() {
		Levels.start(0, 0xFFFF);
		assertEquals(2, GameMain.mode);
		FruitList fruits = (FruitList) Levels.get("fruits");
		fruits.clear();
		Levels.put(14, 400, 200);
		Levels.slash(300, 200, 500, 200);
		fruits.clear();
		Levels.put(12, 400, 200);
		Levels.slash(300, 200, 500, 200);
		assertEquals(5, Levels.get("score"));
		Levels.set("time", 1);
		Levels.narrator();
		assertTrue(Host.until(() -> GameMain.mode == 6, 5));
		assertTrue((Boolean) Levels.get("achieve"));
		assertTrue(Host.until(Info::isShown, 100)); // the reward
		assertEquals(3, GameMain.bladeNum[1]);
		Levels.closeInfo();
		assertEquals(5, GameMain.scoreHigh);
		assertEquals("5", Levels.saved()[6]);
		Host.tap(750, 450);
		assertTrue(Host.until(() -> GameMain.mode == 9, 5));
		assertTrue(Host.until(() -> GameMain.levelStatus[1] == 1, 30));
		assertEquals("2", Levels.saved()[10]);
		assertEquals("1", Levels.saved()[11]);

		GameMain.levelStatus[2] = 1;
		Levels.set("scoreTotal", 400);
		Levels.set("cutBombThisStage", true);
		assertFalse((Boolean) Levels.call("completed", 2));
		Levels.set("cutBombThisStage", false);
		Levels.set("needUnlockLevel", false);
		assertTrue((Boolean) Levels.call("completed", 2));
		assertTrue((Boolean) Levels.get("needUnlockLevel"));
		Levels.set("useFire", 1);
		Levels.set("scoreTotal", 5);
		assertFalse((Boolean) Levels.call("completed", 16));
		Levels.set("scoreTotal", 6);
		assertTrue((Boolean) Levels.call("completed", 16));
		Levels.call("unlockLevel", 2);
		assertEquals(2, GameMain.levelStatus[2]);
		assertEquals(1, GameMain.levelStatus[3]);
		assertEquals(3, GameMain.smLevel);
		assertEquals("1", Levels.saved()[13]);
		Levels.call("unlockLevel", 23);
		assertEquals(2, GameMain.levelStatus[23]);
	}
}
