package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.com.digitalcolor.pub.Info;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** Level 2 (task: use the wuying blade) with a bomb cut goes straight to the result: task met, high score saved, right button to the map, level 3 unlocked and saved. */
	@Test
	public void resultOfLevel2() {
		Levels.start(1, true);
		Levels.toMap();
		Levels.toLevel(1);
		Levels.put(14, 240, 150);
		Levels.slash(60, 150, 420, 150);
		GameMain.bladeNum[1] = 3;
		Levels.put(0, 240, 150);
		Host.tap(195, 285);
		int score = (Integer) Levels.get("score");
		assertTrue(score > 0);
		Levels.set("time", 1);
		assertTrue(Host.until(() -> (Integer) Levels.get("countCharacter") > 0 && (Integer) Levels.get("countCharacter") < 50, 200));
		Host.tap(240, 160);
		assertTrue(Host.until(() -> GameMain.mode == 6, 20));
		assertTrue((Boolean) Levels.get("achieve"));
		assertTrue(Host.until(Info::isShown, 200)); // the reward
		Levels.closeInfo();
		assertEquals(score, GameMain.scoreHigh);
		assertEquals(String.valueOf(score), Levels.saved()[6]);
		Host.tap(430, 290);
		assertTrue(Host.until(() -> GameMain.mode == 9, 20));
		assertTrue(Host.until(() -> GameMain.levelStatus[2] == 1, 30));
		assertEquals("2", Levels.saved()[11]);
		assertEquals("1", Levels.saved()[12]);
	}
}
