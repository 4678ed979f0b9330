package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.IOException;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Expansions and buildings, worked through touches on a saved farm whose tutorials are done, continued
 * as a player continues it (language, menu, Play, Continue, missions closed).
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {

	private static final int N = Constants.N_TiledWorld_X;
	private GameHost host;
	private CastAwayCanvas c;

	@After
	public void stopServer() {
		if (host != null) host.server.stop();
	}

	@Test
	public void expansionBoughtWithDiamondsGrowsTheFarm() throws Exception {
		// Expansion 1 opens at level 5 with one helper.
		continueFarm(4, 1000, 50, 1, null, -1, -1);
		openBuildAndExpandShop();
		host.tap(GameHost.WIDTH / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth() / 2, GameHost.HEIGHT / 2);
		assertTrue(host.until(() -> !c.cropsMove, 5000));
		assertEquals(2, c.inicioObjects);
		// Expansion 2 waits for level 10.
		tapShopCard(4);
		assertEquals(21, c.State_Game);
		assertEquals(50, Constants.QuantityDiamants);
		tapShopCard(3);
		assertTrue(host.untilState(4, 3000));
		assertEquals(35, Constants.QuantityDiamants);
		assertEquals(1, Constants.NExpansion);
		assertEquals(14, Constants.Mat_Sup_X);
		assertEquals(14, Constants.Mat_Sup_Y);
		assertEquals("10", c.Nivel[5 * N + 14]);
		assertEquals("9", c.Nivel[14 * N + 5]);
		assertTrue(c.map[5][13] >= 4 && c.map[5][13] <= 9);
		// The starting building at (13, 4), outside the farm before, now opens.
		openBuilding(new int[] { 13, 4 });
		assertEquals(0, c.buildingsPut[c.buildingChoosed].getType());
	}

	@Test
	public void buildingBoughtIsPlacedOnBareGround() throws Exception {
		continueFarm(1, 1000, 5, 0, null, -1, -1);
		openBuildAndExpandShop();
		tapShopCard(0);
		assertTrue(host.untilState(4, 3000));
		assertEquals(6, Constants.choosed_Object);
		int[] t = { 7, 7 };
		tapTile(t);
		tapTile(t);
		assertTrue(host.until(() -> c.map[t[1]][t[0]] == 12, 5000));
		assertEquals(4, c.nBuildingsPut);
		assertEquals(3, c.buildingsPut[3].getType());
		assertEquals(t[0], c.buildingsPut[3].getPosX());
		assertEquals(t[1], c.buildingsPut[3].getPosY());
		assertEquals(Building.Status.EXISTS, c.buildingsPut[3].getCurrentStatus());
		assertEquals(500, Constants.QuantityCoins);
		assertEquals(0, Constants.choosed_Object);
	}

	@Test
	public void buildingIsConstructedFromStockAndDiamonds() throws Exception {
		// A bakery site (wood 3, rope 2, nails 2): wood and one rope in stock.
		int[] t = { 7, 7 };
		continueFarm(1, 1000, 20, 0, "0|0|0|0|1|1|1", 3, 1);
		openBuilding(t);
		int addY = GameHost.HEIGHT / 2 - c.backgBuilding.getHeight() / 2 + c.backgBuilding.getHeight() - c.buttonAddActive.getHeight() / 2;
		int x0 = GameHost.WIDTH / 2 - 3 * (c.itemBackgFace.getWidth() + gap()) / 2 + 6 + c.itemBackgFace.getWidth() / 2;
		host.tap(x0 + c.itemBackgFace.getWidth() + gap(), addY);
		assertArrayEquals(new int[] { 3, 0, 0, 2, 0 }, Constants.quantityCurrentMaterial);
		assertEquals(16, Constants.QuantityDiamants);
		host.tap(GameHost.WIDTH / 2 + Constants.newBackg.getWidth() / 2 - c.valuePutButtonContinue - c.buttonBuildAllActive.getWidth() / 2,
				GameHost.HEIGHT / 2 + Constants.newBackg.getHeight() / 2 - c.buttonBuildAllActive.getHeight() / 2 - 3);
		assertArrayEquals(new int[] { 3, 0, 0, 2, 2 }, Constants.quantityCurrentMaterial);
		assertEquals(8, Constants.QuantityDiamants);
		host.tap(GameHost.WIDTH / 2 - Constants.newBackg.getWidth() / 2 + c.valuePutButtonContinue + c.buttonBuildActive.getWidth() / 2,
				GameHost.HEIGHT / 2 + Constants.newBackg.getHeight() / 2 - c.buttonBuildActive.getHeight() / 2 - 3);
		assertEquals(Building.Status.READY, c.buildingsPut[3].getCurrentStatus());
		assertArrayEquals(new int[5], Constants.quantityCurrentMaterial);
	}

	@Test
	public void buildingProducesForCoinsAndExperience() throws Exception {
		// A built bakery (3 of crop 0 and 2 of crop 2 per product, 120 s, 60 coins, 6 XP); the crops
		// for two products but one of crop 2 in stock.
		int[] t = { 7, 7 };
		continueFarm(1, 1000, 20, 0, "1|0|0|0|1|1|1", -1, -1);
		Constants.buildingQuantityCrops[0] = 6;
		Constants.buildingQuantityCrops[2] = 3;
		openBuilding(t);
		int itemY = GameHost.HEIGHT / 2 - c.backgBuilding.getHeight() / 2 - (Integer) host.get("difBuildingReady_Y");
		int x0 = GameHost.WIDTH / 2 - (3 * (c.itemBackgFace.getWidth() + gap()) + c.backgBuildProduce.getWidth() - c.itemBackgFace.getWidth()) / 2;
		int produceX = x0 + 2 * (c.itemBackgFace.getWidth() + gap()) + c.buttonProduced.getWidth() / 2;
		// The produce button is placed by the touch code 14 px above the panel's top.
		int produceY = GameHost.HEIGHT / 2 - c.backgBuilding.getHeight() / 2 - 14 + c.backgBuildProduce.getHeight() + 5 + c.buttonProduced.getHeight() / 2;
		host.tap(produceX, produceY);
		int[] slots = c.buildingsPut[3].getSlot();
		assertArrayEquals(new int[] { 2, 0, 1, 1, 1 }, slots);
		// One crop 2 short: added for its diamonds, then the second product starts.
		host.tap(x0 + c.itemBackgFace.getWidth() + gap() + c.itemBackgFace.getWidth() / 2, itemY + c.itemBackgFace.getHeight() + 5 + c.buttonAddActive.getHeight() / 2);
		assertEquals(2, Constants.buildingQuantityCrops[2]);
		host.tap(produceX, produceY);
		assertArrayEquals(new int[] { 2, 2, 1, 1, 1 }, slots);
		assertEquals(0, Constants.buildingQuantityCrops[0]);
		assertEquals(0, Constants.buildingQuantityCrops[2]);
		assertEquals(19, Constants.QuantityDiamants);
		int slotY = GameHost.HEIGHT / 2 + Constants.newBackg.getHeight() / 2 - c.buttonSlot.getHeight() - c.buttonBuildFinish.getHeight() - 6;
		int slotX = GameHost.WIDTH / 2 - 5 * (c.buttonSlot.getWidth() + 10) / 2;
		int step = c.buttonSlot.getWidth() + 10;
		int finishX = slotX + c.buttonBuildFinish.getWidth() / 2, finishY = slotY + c.buttonSlot.getHeight() + c.buttonBuildFinish.getHeight() / 2;
		// Finish lifted on the first product as it gets done: nothing is paid, and the second goes on.
		host.touch(MotionEvent.ACTION_DOWN, finishX, finishY);
		host.touch(MotionEvent.ACTION_UP, finishX, finishY);
		host.clock(Duration.ofSeconds(121));
		host.frames(6);
		assertArrayEquals(new int[] { 3, 2, 1, 1, 1 }, slots);
		assertEquals(19, Constants.QuantityDiamants);
		// The second product finished for diamonds (1 for what is left of 120 s).
		host.tap(finishX + step, finishY);
		assertArrayEquals(new int[] { 3, 3, 1, 1, 1 }, slots);
		assertEquals(18, Constants.QuantityDiamants);
		host.tap(slotX + c.buttonRecollect.getWidth() / 2, slotY + c.buttonSlot.getHeight() + c.buttonRecollect.getHeight() / 2);
		host.tap(slotX + step + c.buttonRecollect.getWidth() / 2, slotY + c.buttonSlot.getHeight() + c.buttonRecollect.getHeight() / 2);
		assertArrayEquals(new int[] { 0, 0, 1, 1, 1 }, slots);
		assertEquals(1120, Constants.QuantityCoins);
		assertEquals(12, Constants.QuantityExperience);
		// On the farm, after the products' reward, the expansion's sign shows no experience.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.until(() -> c.State_Game == 4 && !c.animationSpecial, 5000));
		int[] sign = GameHost.centre(13, 4);
		host.touch(MotionEvent.ACTION_DOWN, sign[0], sign[1]);
		GameHost.Drawn drawn = host.drawn();
		host.touch(MotionEvent.ACTION_UP, sign[0], sign[1]);
		assertTrue(drawn.texts.contains(Constants.Texto[320]));
		for (String text : drawn.texts) assertFalse(text, text.endsWith("Xp"));
		assertTrue(host.until(() -> !c.animationSpecial, 5000));
		openBuilding(t);
		// A locked slot opens for 15 diamonds.
		host.tap(slotX + 2 * step + c.buttonSlot.getWidth() / 2, slotY + c.buttonSlot.getHeight() / 2);
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1 }, slots);
		assertEquals(3, Constants.QuantityDiamants);
		// The next one, short of diamonds, opens the diamond shop instead.
		host.tap(slotX + 3 * step + c.buttonSlot.getWidth() / 2, slotY + c.buttonSlot.getHeight() / 2);
		assertEquals(24, c.State_Game);
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1 }, slots);
		assertEquals(3, Constants.QuantityDiamants);
	}

	/**
	 * Writes a saved farm of bare ground with the given level, money and helpers, the starting buildings and, unless
	 * null, a bakery at (7, 7) of the given status, active slot and slots, and wood and rope in stock unless wood is
	 * -1, and one mission of five waterings, which no test here does; then continues it as a player does, up to the farm.
	 */
	private void continueFarm(int nivel, int coins, int diamonds, int helpers, String building, int wood, int rope) throws IOException {
		String buildings = "|13|4|0|0|0|0|0|0|1|1|1|5|14|1|0|0|0|0|0|1|1|1|15|10|2|0|0|0|0|0|1|1|1";
		StringBuilder map = new StringBuilder();
		for (int i = 0; i < N * Constants.N_TiledWorld_Y; i++) {
			map.append(i == 4 * N + 13 || i == 14 * N + 5 || i == 10 * N + 15 || building != null && i == 7 * N + 7 ? "12" : "00");
		}
		GameHost.save("RegisterDataZF", "0|0|0|0|" + System.currentTimeMillis() + "|270000|" + map + "|0|" + nivel + "|" + coins + "|0|" + diamonds + "|99|99|99|");
		GameHost.save("waterAndBugZF", "0&&" + System.currentTimeMillis() / 1000);
		GameHost.save("saveHelpersZF", helpers + "|0");
		GameHost.save("saveMissionZF", "1|100|1|25|5|25|5|3|false|false|1007|5|0|0|");
		StringBuilder stock = new StringBuilder(building == null ? "3" + buildings : "4" + buildings + "|7|7|3|0|" + building);
		for (int i = 0; i < 33; i++) stock.append("|0");
		stock.append(wood < 0 ? "|0|0|0|0|0" : "|" + wood + "|0|0|" + rope + "|0");
		GameHost.save("saveBuildingsZF", stock.toString());
		host = GameHost.start();
		c = host.canvas;
		assertTrue(host.toMenu(10000));
		assertTrue(host.continueSaved(12, 25000));
		closeMissions();
	}

	/** Closes the missions with a press held until the window has closed, whose lift the farm then ignores. */
	private void closeMissions() {
		host.touch(MotionEvent.ACTION_DOWN, GameHost.WIDTH / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() / 2,
				GameHost.HEIGHT / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() / 2);
		assertTrue(host.untilState(4, 3000));
		host.touch(MotionEvent.ACTION_UP, GameHost.WIDTH / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() / 2,
				GameHost.HEIGHT / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() / 2);
		host.frames(6);
	}

	/** Menu, market (menu slot 2), build & expand (market item 4, second row). */
	private void openBuildAndExpandShop() {
		host.tap(Constants.Pos_Menu_Closed_X + Constants.Menu_Closed.getWidth() / 2, GameHost.HEIGHT - Constants.Menu_Closed.getHeight() / 2);
		assertTrue(host.until(() -> Constants.Pos_Menu_Open_Aux_X == Constants.Pos_Menu_Open_X, 3000));
		Bitmap menu = Constants.MenuOpen_Img.Aux_Image;
		host.tap(Constants.Pos_Menu_Open_X + menu.getWidth() / 5 * 5 / 2, GameHost.HEIGHT - menu.getHeight() / 2);
		assertTrue(host.untilState(5, 3000));
		Bitmap item = Constants.itemMarket;
		host.tap(GameHost.WIDTH / 2 - Constants.newBackg.getWidth() / 2 + c.Pos_Market_X + item.getWidth() + 15 + item.getWidth() / 2,
				GameHost.HEIGHT / 2 - Constants.newBackg.getHeight() / 2 + c.Pos_Market_Y + item.getHeight() + c.Pos_Market_Diff + item.getHeight() / 2);
		assertTrue(host.untilState(21, 3000));
	}

	/** Taps the card of shop index i (0..2 buildings 3..5, 3..5 expansions 0..2) where the shop shows it now. */
	private void tapShopCard(int i) {
		Bitmap card = Constants.BG_Item_Shop;
		int x = GameHost.WIDTH / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth() - card.getWidth() - 4
				+ (i - c.inicioObjects) * (card.getWidth() + 4) + card.getWidth() / 2;
		// Shown between the arrows.
		assertTrue(x > GameHost.WIDTH / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth()
				&& x < GameHost.WIDTH / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth());
		host.tap(x, GameHost.HEIGHT / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y + card.getHeight() / 2);
	}

	private void tapTile(int[] t) {
		int[] p = GameHost.centre(t[0], t[1]);
		assertTrue(p[0] > 0 && p[0] < GameHost.WIDTH && p[1] > 0 && p[1] < GameHost.HEIGHT);
		host.tap(p[0], p[1]);
	}

	private void openBuilding(int[] t) {
		tapTile(t);
		assertTrue(host.untilState(32, 3000));
	}

	private int gap() throws Exception {
		return (Integer) host.get("diffItemButtonFriends");
	}
}
