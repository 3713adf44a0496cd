/*
 * Plays level 2 of the mdpi build to its timer's end and through the bonus round, checking that
 * the bonus points join the total. GameMain moves through play (2), the narrator's tip, mode 5,
 * play again with gameMode 1, then the result (6).
 */
package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mdpi.st.FruitList;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {

	/** A round with no bomb cut ends in the narrator's bonus tip; a tap starts the bonus round, whose cuts add to the total. */
	@Test
	public void bonusRoundAfterCleanRound() {
		Levels.start(1, true);
		Levels.toMap();
		Levels.toLevel(1);
		// Time 1 ends the regular round at once, with no bomb cut.
		Levels.set("time", 1);
		assertTrue(Host.until(() -> (Integer) Levels.get("countCharacter") > 0 && (Integer) Levels.get("countCharacter") < 50, 200));
		Host.tap(240, 160);
		assertTrue(Host.until(() -> GameMain.mode == 5, 20));
		assertTrue(Host.until(() -> GameMain.mode == 2, 200));
		assertEquals((byte) 1, Levels.get("gameMode"));
		FruitList fruits = (FruitList) Levels.get("fruits");
		assertTrue(Host.until(() -> fruits.size() > 0 && fruits.get(0).y < 250, 50));
		// A full-width stroke at the fruit's height cuts it whatever its x.
		Levels.slash(0, fruits.get(0).y, 479, fruits.get(0).y);
		int bonus = (Integer) Levels.get("score");
		assertTrue(bonus > 0);
		assertTrue(Host.until(() -> GameMain.mode == 6, 300));
		// Score holds only the bonus round's points here, so the total is the common score plus
		// them.
		assertEquals((Integer) Levels.get("scoreCommon") + bonus, Levels.get("scoreTotal"));
	}
}
