package main.hdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hdpi.com.digitalcolor.pub.Info;
import hdpi.st.BladeEffect;
import hdpi.st.BladeEffectList;
import hdpi.st.Fruit;
import hdpi.st.FruitList;
import hdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * Level 2: the timer runs and a thrown fruit cut by a stroke scores. Then the rules play rests on: a bomb costs 50 and a
	 * life (levels 1-2 keep the last one), a straight cut of three is a combo and a third combo in the hit window pays a hit
	 * bonus, bananas start crazy and double time; the skill bar's blades and AK, and the shake.
	 */
	@Test
	public void sliceScores() throws Exception {
		Levels.start(1, 0xFFFF);
		Levels.toLevel(1, -1);
		int t = (Integer) Levels.get("time");
		FruitList fruits = (FruitList) Levels.get("fruits");
		assertTrue(Host.until(() -> fruits.size() > 0 && fruits.get(0).y < 400 && fruits.get(0).fruitType < 13, 200));
		assertTrue((Integer) Levels.get("time") < t);
		Fruit f = fruits.get(0);
		Levels.slash(f.x - 60, f.y, f.x + 60, f.y);
		assertTrue(f.dissected);
		int score = (Integer) Levels.get("score");
		assertTrue(score > 0);
		assertEquals(0, Levels.get("useIce")); // a plain slash is not the ice blade

		for (int life : new int[] {2, 1, 1}) {
			fruits.clear();
			Levels.put(14, 400, 200);
			Levels.slash(100, 200, 700, 200);
			Host.frames(8);
			assertEquals(score = Math.max(0, score - 50), Levels.get("score"));
			assertEquals(life, Levels.get("life"));
		}
		assertEquals(2, GameMain.mode);

		for (int bonus : new int[] {0, 0, 10}) {
			fruits.clear();
			for (int x = 200; x <= 600; x += 200) {
				Levels.put(0, x, 200);
			}
			Levels.slash(100, 200, 700, 200);
			score += 16 + bonus; // (1+1+1) x2 for the combo, +10 for the straight cut, +10 for the first hit
			assertEquals(score, Levels.get("score"));
		}
		fruits.clear();
		Levels.put(15, 250, 200);
		Levels.put(16, 550, 200);
		Levels.slash(100, 200, 700, 200);
		assertTrue(GameMain.effectCrazyTime > 0 && GameMain.effectDoubleTime > 0);
		Host.until(() -> GameMain.effectCrazyTime == 0, 60);

		GameMain.bladeNum[0] = GameMain.bladeNum[1] = GameMain.bladeNum[2] = 3;
		boolean[] blade = (boolean[]) Levels.get("blade");
		blade[0] = blade[2] = true;
		fruits.clear();
		Levels.put(0, 400, 200);
		Host.tap(340, 445); // wuying
		assertTrue((Boolean) Levels.get("useWuYing"));
		Host.until(() -> (Integer) Levels.get("countBladeWuYing") == -1, 60);
		fruits.clear();
		Levels.set("timeGroup", 20); // no new group comes before the ice cut
		Levels.put(14, 400, -300);
		Fruit bomb = fruits.get(0);
		Levels.put(0, 400, 200);
		Host.frame();
		Host.tap(460, 445); // ice
		assertFalse(bomb.dissected); // off screen, so not in the ice blade's cut
		assertTrue(GameMain.effectIceTime > 0);
		t = (Integer) Levels.get("time");
		Host.frames(3);
		assertEquals(t, Levels.get("time"));
		assertTrue(particles((BladeEffect[]) Levels.get("bladeEffect")) > 0); // the ice blade's particles play
		fruits.clear();
		Levels.put(14, 400, -300);
		Levels.put(0, 400, 200);
		Host.frame();
		Host.tap(220, 445); // fire
		assertEquals(0, Levels.get("useFire")); // the only bomb is off screen: the fire blade waits
		fruits.clear();
		Levels.put(14, 400, 200);
		Host.tap(220, 445); // fire
		assertEquals(1, Levels.get("useFireCutBomb"));
		assertEquals(2, GameMain.bladeNum[0]);
		Host.tap(580, 445); // AK
		Host.frames(3);
		int ak = ak();
		assertTrue(ak > 1000 && ak < 10000);
		Levels.slash(100, 200, 700, 200);
		assertTrue(Info.isShown()); // the trial has no AK bullets
		assertTrue(((BladeEffectList) Levels.get("bladeEff")).toArray().length > 0); // the AK's shots
		Host.shake();
		assertTrue(ak() >= 10000);
	}

	private static int particles(BladeEffect[] effects) throws Exception {
		java.lang.reflect.Field f = BladeEffect.class.getDeclaredField("liziCount");
		f.setAccessible(true);
		return f.getInt(effects[0]);
	}

	private static int ak() {
		return hdpi.st.GSPlay.gmain.iCountAK;
	}
}
