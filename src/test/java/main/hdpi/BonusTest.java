package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hdpi.st.FruitList;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {

	/** A round with no bomb cut ends in the narrator's bonus tip; a tap starts the bonus round, whose cuts add to the total. */
	@Test
	public void bonusRoundAfterCleanRound() {
		Levels.start(1, 0xFFFF);
		Levels.toLevel(1, 0);
		Levels.narrator();
		assertTrue(Host.until(() -> GameMain.mode == 5, 5));
		assertTrue(Host.until(() -> GameMain.mode == 2, 200));
		assertEquals((byte) 1, Levels.get("gameMode"));
		((FruitList) Levels.get("fruits")).clear();
		Levels.put(12, 400, 200);
		Levels.slash(300, 200, 500, 200);
		int bonus = (Integer) Levels.get("score");
		assertEquals(5, bonus);
		assertTrue(Host.until(() -> GameMain.mode == 6, 300));
		assertEquals(bonus, Levels.get("scoreTotal"));
	}
}
