/*
 * Exercises missions, level-up, crop mastery and collection rewards by writing saved records
 * through GameHost.save, starting the game, continuing from the menu and then tapping screen
 * points derived from the same bitmaps and fields the game lays out with. Each test calls
 * continueGame first, which sets host; the @After hook stops that host's server. Helpers compute
 * tap points for mission tiles, the finish button, task icons and the close cross, and read
 * counters, rewards and State_Game through host.get to check the outcome. The missions field is
 * saved before the game starts, so a test that replaces it must do so before calling continueGame.
 */
package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.io.IOException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's progress: missions, level-up, mastery and collections, from a saved farm continued through the menu. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	/**
	 * Set by continueGame and null until then, which is why stopServer checks it before stopping
	 * the server.
	 */
	private GameHost host;
	// The saved missions (saveMissions' format): by default one mission of five waterings, which no test here does.
	private String missions = "1|100|1|25|5|25|5|3|false|false|1007|5|0|0|";

	@After
	public void stopServer() {
		if (host != null) host.server.stop();
	}

	@Test
	public void missionsCountCashInFinishForDiamondsAndExplain() throws Exception {
		// Level 7; mission 0 asks one carrot, 1 five tasks (three ploughings, two waterings, a clearing, a
		// bakery product, then two of crop 1), 2 five hundred coins.
		missions = "3|100|1|30|5|30|5|1|false|false|450|1|0|0|5|40|6|40|6|5|false|false|1000|3|0|0|1007|2|0|0|"
				+ "1003|1|0|0|1002|1|3|0|450|2|1|0|1|20|2|20|2|3|false|false|1009|500|0|0|";
		// Level 7, 100000 diamonds, and the carrot (crop 0) ripe on tile (8, 8); the missions
		// panel opens first and shows mission 0's progress as 0/1.
		continueGame(7, 100000, 0, 8, 8);
		assertTrue(host.drawn().texts.contains("0/1"));
		tap(closeX());
		assertTrue(host.untilState(4, 5000));

		// Harvesting the carrot counts for mission 0 (done) and its coins for mission 2; the panel opens on 0.
		harvest(8, 8);
		assertTrue(host.untilState(12, 5000));
		// Read once: the later check that this entry is back to 0 relies on cashing in clearing
		// this same array.
		int[][] done = host.get("quantityProductDone");
		assertEquals(1, done[0][0]);
		assertTrue(done[2][0] > 0);
		assertEquals(0, (int) host.get("missionChoosed"));
		// Totals are taken just before cashing in, so the check is exactly mission 0's 30 coins
		// and 5 XP.
		int coins = Constants.QuantityCoins, xp = Constants.QuantityExperience;
		cashIn();
		assertEquals(coins + 30, Constants.QuantityCoins);
		assertEquals(xp + 5, Constants.QuantityExperience);
		assertEquals(1, (int) host.get("missionFinished"));
		assertFalse(((boolean[]) host.get("canRewardMission"))[0]);
		assertEquals(9, (int) host.get("nMission"));
		assertEquals(0, done[0][0]);

		// Mission 1 finished at once for its diamonds, its fifth task's icon above the button left alone, then cashed in.
		tap(missionTile(1));
		int diamonds = Constants.QuantityDiamants;
		// Finishing at once costs 5 diamonds; four frames pass before the balance is checked.
		tap(finishButton());
		host.frames(4);
		assertEquals(diamonds - 5, Constants.QuantityDiamants);
		assertTrue(((boolean[]) host.get("canRewardMission"))[1]);
		assertEquals(12, host.canvas.State_Game);
		coins = Constants.QuantityCoins;
		cashIn();
		assertEquals(coins + 40, Constants.QuantityCoins);

		// The coin task's tip says where coins come from.
		tap(missionTile(2));
		tap(taskIcon(0));
		assertTrue(host.untilState(34, 3000));
		assertEquals(Constants.Texto[416], host.get("msgToExplain"));
		// The tip's own button, at posMarketTips[3] from the centre and 4 px above the tip's
		// bottom, closes it and returns to the missions panel (state 12).
		tap(host.canvas.mCanvasWidth / 2 + Constants.posMarketTips[3], Constants.tipsMens_Y + Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight() / 2 - 4);
		assertTrue(host.untilState(12, 3000));

		// From level 7 the new missions may ask for building task 1010.
		for (int round = 0; round < 6 && !hasTask(1010); round++) {
			Constants.QuantityExperience = 0;
			tap(finishButton());
			host.frames(4);
			cashIn();
		}
		assertTrue(hasTask(1010));
	}

	@Test
	public void levelUpPaysADiamondShowsThePanelAndOpensTheLevel() throws Exception {
		// No tile values reach the varargs overload, so the farm is saved with no plants, level 0
		// and 5 diamonds.
		continueGame(0, 5, 0);
		tap(closeX());
		assertTrue(host.untilState(4, 5000));
		// One point below levelsWin[0], so the next action that earns experience crosses the first
		// threshold.
		Constants.QuantityExperience = Constants.levelsWin[0] - 1;
		int[][] map = host.get("map");
		int x = 6, y = 6;
		// Walks x from 6 to 10, wrapping to the next row, until a tile whose map value is 0; y has
		// no bound, so a bare tile must exist there.
		while (map[y][x] != 0) if (++x == 11) { x = 6; y++; }
		act(x, y, () -> Constants.NNivel == 1);
		assertEquals(0, Constants.QuantityExperience);
		// The 5 saved diamonds plus the one the level-up pays.
		assertEquals(6, Constants.QuantityDiamants);
		assertTrue(Constants.levelUp);
		host.frames(20);
		GameHost.Drawn panel = host.drawn();
		// The panel names the new level as Texto[34] followed by 2, one above NNivel.
		assertTrue(panel.texts.contains(Constants.Texto[34] + "2"));
		boolean opened = false;
		// Passes if any crop whose infoTotalCrops entry starts with 2 has its fruit bitmap drawn
		// on the panel.
		for (int i = 0; i < Constants.infoTotalCrops.length; i++) {
			if (Constants.infoTotalCrops[i][0] == 2 && panel.bitmaps.contains(Constants.Fruits[i])) opened = true;
		}
		assertTrue(opened);
		int w = host.canvas.mCanvasWidth, h = host.canvas.mCanvasHeight;
		Bitmap button = host.get("buttonContinue2");
		tap(w / 2 - Constants.newBackg.getWidth() / 2 + (int) host.get("valuePutButtonContinue") + button.getWidth() / 2,
				h / 2 + Constants.newBackg.getHeight() / 2 - button.getHeight() / 2 - 3);
		assertFalse(Constants.levelUp);
	}

	@Test
	public void harvestingEnoughEarnsAMasteryFlower() throws Exception {
		continueGame(3, 5, 0, 8, 8);
		tap(closeX());
		assertTrue(host.untilState(4, 5000));
		// Set just below needMasterFlowerTree[0], so the single harvest below must reach the
		// mastery panel (state 27).
		Constants.TreeQuantity[0] = Constants.needMasterFlowerTree[0] - 2;
		int coins = Constants.QuantityCoins, xp = Constants.QuantityExperience;
		harvest(8, 8);
		assertTrue(host.untilState(27, 5000));
		Tree carrot = ((Tree[]) host.get("plants"))[0];
		// Expected coins add the mastery reward to what the carrot itself pays; experience is
		// checked the same way.
		assertEquals(coins + Constants.rewardsMastered[0][0] + carrot.getMoneyWin(), Constants.QuantityCoins);
		assertEquals(xp + Constants.rewardsMastered[0][1] + carrot.getExpWin(), Constants.QuantityExperience);
		GameHost.Drawn panel = host.drawn();
		assertTrue(panel.texts.contains("+ " + Constants.rewardsMastered[0][0] + " Coins + " + Constants.rewardsMastered[0][1] + " XP "));
		assertEquals(1, panel.bitmaps.stream().filter(b -> b == Constants.Master_Flower_Full).count());
		tap(host.canvas.mCanvasWidth / 2, host.canvas.mCanvasHeight / 2 + Constants.newBackg.getHeight() / 2 - Constants.Button_Pop.getHeight() / 2 - 3);
		assertTrue(host.untilState(4, 3000));
	}

	@Test
	public void droppedItemsAreRegisteredAndAMasteredGroupPaysItsDiamonds() throws Exception {
		// Hops drop items of group 7; twenty-five ripe ones, harvested one by hand and the rest at once.
		int[][] hops = new int[25][];
		// i % 5 and i / 5 fill a 5 by 5 block at x and y 6..10; for example i = 12 gives (8, 8),
		// the tile harvested by hand.
		for (int i = 0; i < 25; i++) hops[i] = new int[] { 6 + i % 5, 6 + i / 5 };
		continueGame(40, 200, 50, 18, hops);
		tap(closeX());
		assertTrue(host.untilState(4, 5000));
		// Hops fully mastered already; four earlier cash-ins of group 7 and one of each of its items.
		Constants.TreeQuantity[18] = Constants.needMasterFlowerTree[4];
		for (int h = 0; h < 5; h++) {
			Constants.registerCollections[7][h] = 1;
			Constants.masteredCollections[7][h] = h < 4 ? 1 : 0;
		}
		harvest(8, 8);
		host.frames(10);
		// infoAutomatic's button, centred and 5 px above the bottom edge.
		tap(host.canvas.mCanvasWidth / 2, host.canvas.mCanvasHeight - Constants.infoAutomatic.getHeight() / 2 - 5);
		// Waits up to 15 s for drops to raise group 7 above the five preset items and for
		// collectGroup to be back at -1.
		assertTrue(host.until(() -> sum(Constants.registerCollections[7]) > 5 && Constants.collectGroup == -1, 15000));
		int items = sum(Constants.registerCollections[7]);

		// Collections page: the group's cash-in pays its reward, takes one of each item and masters it.
		Bitmap menu = Constants.Menu_Closed;
		tap(Constants.Pos_Menu_Closed_X + menu.getWidth() / 2, host.canvas.mCanvasHeight - menu.getHeight() / 2);
		int slot = Constants.MenuOpen_Img.Aux_Image.getWidth() / 5;
		tap(Constants.Pos_Menu_Open_X + slot * 5 / 2, host.canvas.mCanvasHeight - Constants.MenuOpen_Img.Aux_Image.getHeight() / 2);
		assertTrue(host.untilState(5, 3000));
		tap(host.canvas.mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + (int) host.get("Pos_Market_X") + Constants.itemMarket.getWidth() / 2,
				host.canvas.mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + (int) host.get("Pos_Market_Y") + Constants.itemMarket.getHeight() / 2);
		assertTrue(host.untilState(20, 3000));
		int right = host.canvas.mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth() / 2;
		// Three right-arrow taps must leave indiceCollect at 6; the cash-in is then hit at
		// posCollectionShowCash_Y2, right of the fifth item slot less restCahsInX.
		for (int page = 0; page < 3; page++) tap(right, host.canvas.mCanvasHeight / 2);
		assertEquals(6, (int) host.get("indiceCollect"));
		int coins = Constants.QuantityCoins;
		Bitmap cash = host.get("cashIn"), item = host.get("collectBackground");
		tap((int) host.get("posCollection_X") + (item.getWidth() + (int) host.get("diffItem")) * 5 - (int) host.get("restCahsInX") + cash.getWidth() / 2,
				(int) host.get("posCollectionShowCash_Y2") + cash.getHeight() / 2);
		assertTrue(host.untilState(4, 3000));
		assertEquals(coins + ((int[][]) host.get("rewardCollectionQuantity"))[7][0], Constants.QuantityCoins);
		// Cashing in removes one of each of the group's five items.
		assertEquals(items - 5, sum(Constants.registerCollections[7]));
		assertTrue(Constants.masteredCollectionComplete);
		int diamonds = Constants.QuantityDiamants;

		Bitmap reward = host.get("collectGetReward");
		// The reward button, 10 px above the panel's bottom, pays 10 diamonds and marks group 7 as
		// paid.
		tap(host.canvas.mCanvasWidth / 2, host.canvas.mCanvasHeight / 2 + Constants.newBackg.getHeight() / 2 - reward.getHeight() / 2 - 10);
		assertEquals(diamonds + 10, Constants.QuantityDiamants);
		assertEquals(1, Constants.payMasteredCollections[7]);
		assertFalse(Constants.masteredCollectionComplete);
	}

	/** Writes the missions and a saved farm (level, coins, XP, diamonds; ripe crops of one type on the given tiles), then Play, Continue. */
	private void continueGame(int level, int diamonds, int crop, int... tile) throws IOException {
		// Pairs the flat x, y values into tiles, dropping an odd trailing value; coins default to
		// 200.
		int[][] tiles = new int[tile.length / 2][];
		for (int i = 0; i < tiles.length; i++) tiles[i] = new int[] { tile[2 * i], tile[2 * i + 1] };
		continueGame(level, 200, diamonds, crop, tiles);
	}

	private void continueGame(int level, int coins, int diamonds, int crop, int[][] tiles) throws IOException {
		long now = System.currentTimeMillis();
		// Indexed [y][x], matching the game's map.
		int[][] map = new int[Constants.N_TiledWorld_Y][Constants.N_TiledWorld_X];
		StringBuilder plants = new StringBuilder();
		for (int[] t : tiles) {
			// Value 2 marks a planted tile; each plant entry records the crop, the planting time
			// now, then 5 and the tile's x and y.
			map[t[1]][t[0]] = 2;
			plants.append(crop).append(',').append(now).append(",5,").append(t[0]).append(',').append(t[1]).append('|');
		}
		StringBuilder cells = new StringBuilder();
		// Each cell is written as '0' followed by its value, two characters per cell, which holds
		// only for single-digit values such as the 0 and 2 used here.
		for (int[] row : map) for (int v : row) cells.append('0').append(v);
		GameHost.save("saveMissionZF", missions);
		// The record starts with the plant count, and the plant entries sit right after the map,
		// before level, coins and diamonds.
		GameHost.save("RegisterDataZF", tiles.length + "|0|0|0|" + now + "|270000|" + cells + "|" + plants + "0|" + level + "|" + coins + "|0|" + diamonds + "|3|0|0|");
		host = GameHost.start();
		assertTrue(host.toMenu(10000));
		assertTrue(host.continueSaved(12, 25000));
		assertFalse(Constants.tutorialActive);
	}

	/** Taps the tile until the condition holds (a first tap may only select it). */
	private void act(int x, int y, java.util.function.BooleanSupplier done) {
		// At most three taps, stopping as soon as the condition holds; fails if it never does.
		for (int i = 0; i < 3 && !done.getAsBoolean(); i++) host.tapTile(x, y);
		assertTrue(done.getAsBoolean());
	}

	private void harvest(int x, int y) {
		act(x, y, () -> {
			Tree[] plants = host.get("plants");
			// The tile counts as harvested once none of the first NPlantSembradas plants stands on
			// it.
			for (int i = 0; i < (int) host.get("NPlantSembradas"); i++) if (plants[i].getPos_X() == x && plants[i].getPos_Y() == y) return false;
			return true;
		});
		// Waits up to 5 s for the bar animation to end; a timeout is ignored here and does not
		// fail the test.
		host.until(() -> !(boolean) host.get("animationBarFull"), 5000);
	}

	private void cashIn() {
		int w = host.canvas.mCanvasWidth, h = host.canvas.mCanvasHeight;
		Bitmap cash = host.get("cashIn");
		tap(w / 2 + Constants.newBackg.getWidth() / 2 - cash.getWidth() / 2 - 20,
				h / 2 + Constants.newBackg.getHeight() / 2 - cash.getHeight() / 2 - (int) host.get("cashInMission_Y"));
		host.frames(4);
		// State 33 is a window shown after cashing in; closing it returns callers to the missions
		// panel (state 12).
		if (host.canvas.State_Game == 33) {
			tap(closeX());
			assertTrue(host.untilState(12, 3000));
		}
	}

	private int[] closeX() {
		// The close cross at the panel's top-right corner.
		return new int[] { host.canvas.mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() / 2,
				host.canvas.mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() / 2 };
	}

	private int[] missionTile(int i) {
		Bitmap small = host.get("backgMissionSmall");
		// Three tiles per row, starting 15 px from the panel's left edge and spaced by
		// diffBackgMission_X; rows step by tile height plus 3, so tile 2 is the last of the first
		// row.
		return new int[] { host.canvas.mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + 15 + (i % 3) * (small.getWidth() + (int) host.get("diffBackgMission_X")) + small.getWidth() / 2,
				(int) host.get("posTableMission_Y") + (i / 3) * (small.getHeight() + 3) + small.getHeight() / 2 };
	}

	private int[] finishButton() {
		Bitmap big = host.get("backgMissionBig"), finish = host.get("finishMission");
		// Centred horizontally on the big mission background, which sits 20 px from the panel's
		// right edge, and 4 px above that background's bottom.
		return new int[] { host.canvas.mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - big.getWidth() / 2 - 20,
				(int) host.get("posTableMission_Y") + big.getHeight() - finish.getHeight() / 2 - 4 };
	}

	private int[] taskIcon(int i) {
		Bitmap big = host.get("backgMissionBig"), finish = host.get("finishMission");
		// Splits the big background into three columns, with icon i at the centre of column i and
		// a quarter of the way down the area above the finish button.
		return new int[] { host.canvas.mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - big.getWidth() - 20 + big.getWidth() / 6 + i * big.getWidth() / 3,
				(int) host.get("posTableMission_Y") + (big.getHeight() - finish.getHeight() - 4) / 4 };
	}

	private boolean hasTask(int type) {
		int[][] types = host.get("typeMission");
		int[] tasks = host.get("nTask");
		// Looks only at the first nMission missions and, in each, its first nTask tasks.
		for (int m = 0; m < (int) host.get("nMission"); m++) for (int t = 0; t < tasks[m]; t++) if (types[m][t] == type) return true;
		return false;
	}

	private void tap(int[] p) {
		host.tap(p[0], p[1]);
	}

	private void tap(int x, int y) {
		host.tap(x, y);
	}

	private static int sum(int[] a) {
		int s = 0;
		for (int v : a) s += v;
		return s;
	}
}
