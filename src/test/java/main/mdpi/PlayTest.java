package main.mdpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mdpi.com.digitalcolor.pub.Info;
import mdpi.st.BladeEffect;
import mdpi.st.BladeEffectList;
import mdpi.st.Fruit;
import mdpi.st.FruitList;
import mdpi.st.GameMain;

import main.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Level 4: timer, a straight three-fruit combo, bananas, a bomb, the four skill slots and the shake. */
	@Test
	public void playLevel4() throws Exception {
		Levels.start(3, true);
		Levels.toMap();
		Levels.toLevel(3);
		int t = (Integer) Levels.get("time");
		Host.frames(3);
		assertTrue((Integer) Levels.get("time") < t);
		FruitList fruits = (FruitList) Levels.get("fruits");
		fruits.clear();
		for (int x = 120; x <= 360; x += 120) {
			Levels.put(0, x, 150);
		}
		Levels.slash(60, 150, 420, 150);
		assertEquals(16, Levels.get("score")); // (1+1+1) x2 for the combo, +10 for the straight cut
		assertEquals(0, Levels.get("useIce")); // a plain slash is not the ice blade
		fruits.clear();
		Levels.put(15, 150, 150);
		Levels.put(16, 330, 150);
		Levels.slash(60, 150, 420, 150);
		assertTrue(GameMain.effectCrazyTime > 0 && GameMain.effectDoubleTime > 0);
		fruits.clear();
		Levels.put(14, 240, 150);
		Levels.slash(60, 150, 420, 150);
		Host.frames(8);
		assertEquals(0, Levels.get("score")); // the bomb's -50, floored at 0
		assertEquals(2, Levels.get("life"));
		// skill slots: wuying, ice, fire, AK
		GameMain.bladeNum[0] = GameMain.bladeNum[1] = GameMain.bladeNum[2] = 3;
		boolean[] blade = (boolean[]) Levels.get("blade");
		blade[0] = blade[2] = true;
		Host.until(() -> GameMain.effectCrazyTime == 0, 60);
		fruits.clear();
		Levels.put(0, 240, 150);
		Host.tap(195, 285);
		assertTrue((Boolean) Levels.get("useWuYing"));
		Host.until(() -> (Integer) Levels.get("countBladeWuYing") == -1, 60);
		fruits.clear();
		Levels.set("timeGroup", 20); // no new group comes before the ice cut
		Levels.put(14, 240, -300);
		Fruit bomb = fruits.get(0);
		Levels.put(0, 240, 150);
		Host.frame();
		Host.tap(285, 285);
		assertFalse(bomb.dissected); // off screen, so not in the ice blade's cut
		assertTrue(GameMain.effectIceTime > 0);
		t = (Integer) Levels.get("time");
		Host.frames(3);
		assertEquals(t, Levels.get("time"));
		java.lang.reflect.Field particles = BladeEffect.class.getDeclaredField("liziCount");
		particles.setAccessible(true);
		assertTrue(particles.getInt(((BladeEffect[]) Levels.get("bladeEffect"))[0]) > 0); // the ice blade's particles play
		fruits.clear();
		Levels.put(0, 240, -300);
		Levels.put(0, 180, 150);
		Levels.put(14, 300, 150);
		bomb = fruits.get(2);
		Host.frame();
		Host.tap(285, 285);
		assertFalse(bomb.dissected); // a fruit and a bomb on screen: the ice blade cuts the fruit alone
		fruits.clear();
		Levels.put(14, 240, -300);
		Levels.put(0, 240, 150);
		Host.frame();
		Host.tap(105, 285);
		assertEquals(0, Levels.get("useFire")); // the only bomb is off screen: the fire blade waits
		fruits.clear();
		Levels.put(14, 240, 150);
		Host.tap(105, 285);
		assertEquals(1, Levels.get("useFireCutBomb"));
		Host.tap(375, 285);
		Host.frames(3);
		int ak = (Integer) Levels.get("iCountAK");
		assertTrue(ak > 1000 && ak < 10000);
		Levels.slash(60, 150, 420, 150);
		assertTrue(Info.isShown()); // the trial has no AK bullets
		assertTrue(((BladeEffectList) Levels.get("bladeEff")).toArray().length > 0); // the AK's shots
		Host.shake();
		assertTrue((Integer) Levels.get("iCountAK") >= 10000);
	}
}
