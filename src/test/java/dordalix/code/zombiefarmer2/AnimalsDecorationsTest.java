package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Animals, decorations and vegetation on a saved farm (first tutorial done), as a player works them. */
@RunWith(RobolectricTestRunner.class)
public class AnimalsDecorationsTest {

	/**
	 * Size of the test screen the host draws on.
	 */
	private static final int W = GameHost.WIDTH, H = GameHost.HEIGHT;
	/** The saved mission's tasks: place 2 animals of category 2, 2 decorations of category 0, clear 2 vegetation tiles. */
	private static final String MISSION = "1|5|3|100|10|500|50|5|false|false|451|2|2|0|452|2|0|0|1003|2|0|0";
	private GameHost host;

	@After
	public void stopServer() {
		if (host != null) host.server.stop();
	}

	@Test
	public void buyAnimalAndPlaceIt() throws Exception {
		savedFarm(new int[20][20], 5000, 50, "", "");
		market(2);
		assertEquals(18, host.canvas.State_Game);
		// The third card (animal 2, 600 coins) tapped near its right edge, inside the card as drawn.
		host.tap(shopCard(3) + Constants.BG_Item_Shop.getWidth() - 2, shopCardY());
		assertTrue(host.untilState(4, 3000));
		assertEquals(2, Constants.choosed_Object);
		assertEquals(2, Constants.Animal_Choosed);
		host.tapTile(8, 8);
		host.tapTile(8, 8);
		// The placement is checked only once the progress bar has run out.
		assertTrue(host.until(() -> !host.canvas.animationBarFull, 5000));
		host.frames(3);
		assertEquals(1, host.canvas.NanimalsPut);
		Animals animal = host.canvas.animalsPut[0];
		assertEquals(2, animal.getType());
		assertEquals(8, animal.getPos_X());
		assertEquals(8, animal.getPos_Y());
		// map is indexed [y][x]; an animal marks its tile with 2.
		assertEquals(2, host.canvas.map[8][8]);
		assertEquals(5000 - 600, Constants.QuantityCoins);
		assertEquals(50, Constants.QuantityDiamants);
		// Task 0 of the saved mission: animals of category 2.
		assertEquals(1, done(0));
		// The sprite's centre pixel must show where its bottom edge sits 14 px below the tile
		// centre.
		Bitmap sprite = Constants.Animals[Constants.infoTotalAnimal[2][1]];
		int[] c = GameHost.centre(8, 8);
		assertEquals(sprite.getPixel(sprite.getWidth() / 2, sprite.getHeight() / 2),
				host.screen.getPixel(c[0], c[1] + 14 - sprite.getHeight() + sprite.getHeight() / 2));
	}

	@Test
	public void collectFromReadyAnimal() throws Exception {
		int[][] map = new int[20][20];
		map[8][8] = 2;
		// Animal 0 (4 hours, 60 coins, 4 XP) placed five hours ago.
		long placed = System.currentTimeMillis() - 5 * 3600000L;
		// Animal record: type, placing time in ms, x, y, flip, closed by a bar.
		savedFarm(map, 1000, 50, "0," + placed + ",8,8,false|", "");
		Animals animal = host.canvas.animalsPut[0];
		assertTrue(host.until(animal::isReady, 3000));
		int xp = Constants.QuantityExperience;
		host.tapTile(8, 8);
		host.tapTile(8, 8);
		assertFalse(animal.isReady());
		// Collecting restarts the timer after the end of the first cycle.
		assertTrue(animal.currentTime > placed + 4 * 3600000L);
		assertEquals(1000 + 60, Constants.QuantityCoins);
		assertEquals(xp + 4, Constants.QuantityExperience);
		assertEquals(2, Constants.AnimalsQuantity[0]);
		assertTrue(host.until(() -> !host.canvas.animationBarFull, 5000));
		assertFalse(animal.isReady());
	}

	@Test
	public void buyDecorationAndPlaceIt() throws Exception {
		savedFarm(new int[20][20], 1000, 50, "", "");
		market(3);
		assertEquals(19, host.canvas.State_Game);
		// The first card: decoration 0, 50 coins, 1 XP.
		host.tap(shopCard(1) + Constants.BG_Item_Shop.getWidth() / 2, shopCardY());
		assertTrue(host.untilState(4, 3000));
		assertEquals(3, Constants.choosed_Object);
		int xp = Constants.QuantityExperience;
		host.tapTile(9, 8);
		host.tapTile(9, 8);
		assertTrue(host.until(() -> !host.canvas.animationBarFull, 5000));
		assertEquals(1, host.canvas.NdecorationsPut);
		assertEquals(9, host.canvas.decorationsPut[0].getPos_X());
		// Row 8, column 9: y 8, x 9.
		assertEquals(2, host.canvas.map[8][9]);
		assertEquals(1000 - 50, Constants.QuantityCoins);
		assertEquals(xp + 1, Constants.QuantityExperience);
		assertEquals(1, done(1));
	}

	@Test
	public void moveFlipAndSellDecoration() throws Exception {
		int[][] map = new int[20][20];
		map[8][8] = 2;
		// Decoration 2 (200 coins; sold for a fifth of it) at (8,8).
		savedFarm(map, 1000, 50, "", "2,8,8|");
		Decorations deco = host.canvas.decorationsPut[0];
		menuSlot(4);
		host.tapTile(8, 8);
		assertTrue(host.canvas.activeModifyObject);
		int[] tab = sellTab(8, 8);
		// The left quarter of the sell tab flips the decoration; the right quarter, tapped below,
		// sells it.
		host.tap(tab[0] + Constants.bg_MsJ_Sell.getWidth() / 4, tab[1]);
		assertTrue(deco.isFlip());
		host.tapTile(7, 7);
		assertEquals(7, deco.getPos_X());
		assertEquals(7, deco.getPos_Y());
		assertEquals(2, host.canvas.map[7][7]);
		assertEquals(0, host.canvas.map[8][8]);
		host.tapTile(7, 7);
		tab = sellTab(7, 7);
		host.tap(tab[0] + Constants.bg_MsJ_Sell.getWidth() * 3 / 4, tab[1]);
		assertTrue(host.canvas.confirmSellObject);
		int[] c = GameHost.centre(7, 7);
		int left = c[0] - Constants.Tam_Tiled_X / 2, top = c[1] + Constants.Tam_Tiled_Y / 2;
		// The confirmation window's top-left corner is at the tile's left edge and bottom edge;
		// its middle is tapped.
		host.tap(left + Constants.bg_Msj.getWidth() / 2, top + Constants.bg_Msj.getHeight() / 2);
		// A sold decoration is moved off the grid to -1000.
		assertEquals(-1000, deco.getPos_X());
		// A fifth of 200 coins is 40.
		assertEquals(1000 + 40, Constants.QuantityCoins);
		assertTrue(host.until(() -> !host.canvas.animationBarFull, 5000));
		assertEquals(0, host.canvas.map[7][7]);
	}

	@Test
	public void clearVegetation() throws Exception {
		int[][] map = new int[20][20];
		map[8][8] = 7;
		map[8][9] = 5;
		// Grass costs 250 coins, the big stone 30000.
		savedFarm(map, 1000, 50, "", "");
		host.tapTile(8, 8);
		host.tapTile(8, 8);
		// Clearing is charged at the tap, before the progress bar runs out.
		assertEquals(1000 - 250, Constants.QuantityCoins);
		assertEquals(1, done(2));
		assertTrue(host.until(() -> !host.canvas.animationBarFull, 5000));
		assertEquals(0, host.canvas.map[8][8]);
		host.tapTile(9, 8);
		host.tapTile(9, 8);
		// Short of coins for the stone, the game goes to state 24, and neither the coins nor the
		// tile change.
		assertEquals(24, host.canvas.State_Game);
		assertEquals(5, host.canvas.map[8][9]);
		assertEquals(1000 - 250, Constants.QuantityCoins);
	}

	/** Starts the game on a saved farm: map[y][x] tiles, the money, animal and decoration records; the mission screen closed. */
	private void savedFarm(int[][] map, int coins, int diamonds, String animals, String decorations) throws Exception {
		StringBuilder tiles = new StringBuilder();
		// Two digits per tile, row by row; a value of 100 or more would shift every later tile.
		for (int[] row : map) for (int t : row) tiles.append(t < 10 ? "0" + t : String.valueOf(t));
		// The animal and decoration counts in the second and third fields must match the records
		// at the end.
		GameHost.save("RegisterDataZF", "0|" + count(animals) + "|" + count(decorations) + "|0|" + System.currentTimeMillis() + "|270000|" + tiles
				+ "|0|10|" + coins + "|0|" + diamonds + "|0|0|0|" + animals + decorations);
		GameHost.save("saveMissionZF", MISSION);
		GameHost.save("waterAndBugZF", "0&&" + System.currentTimeMillis() / 1000 + "&&");
		host = GameHost.start();
		assertTrue(host.toMenu(10000));
		assertTrue(host.continueSaved(12, 25000));
		assertFalse(Constants.tutorialActive || Constants.tutorialActive_2);
		// The close button in the top-right corner of the mission window.
		host.tap(W / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() / 2, H / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() / 2);
		assertTrue(host.untilState(4, 3000));
		// The first tap after the mission screen only closes its explanation.
		host.tapTile(5, 5);
	}

	/** Opens the menu and taps its slot (1 plough, 2 market, 3 harvest, 4 move/flip/sell). */
	private void menuSlot(int slot) {
		if (!host.canvas.menuOpen) {
			host.tap(Constants.Pos_Menu_Closed_X + Constants.Menu_Closed.getWidth() / 2, H - Constants.Menu_Closed.getHeight() / 2);
		}
		assertTrue(host.canvas.menuOpen);
		// The open menu image has 5 frames side by side; slot k is tapped in the middle of frame
		// k.
		int frame = Constants.MenuOpen_Img.Aux_Image.getWidth() / 5;
		host.tap(Constants.Pos_Menu_Open_X + frame * slot + frame / 2, H - Constants.MenuOpen_Img.Aux_Image.getHeight() / 2);
	}

	/** Menu, market, then the market's item (2 animals, 3 decorations). */
	private void market(int item) {
		menuSlot(2);
		assertTrue(host.untilState(5, 3000));
		// Three items per row with 15 px between them; item 2 is row 0, column 2, and item 3 is
		// row 1, column 0.
		int x = W / 2 - Constants.newBackg.getWidth() / 2 + host.canvas.Pos_Market_X + (item % 3) * (Constants.itemMarket.getWidth() + 15);
		int y = H / 2 - Constants.newBackg.getHeight() / 2 + host.canvas.Pos_Market_Y + (item / 3) * (Constants.itemMarket.getHeight() + host.canvas.Pos_Market_Diff);
		host.tap(x + Constants.itemMarket.getWidth() / 2, y + Constants.itemMarket.getHeight() / 2);
		host.frames(5);
	}

	/** The left edge of shop card k (1 to 3 are in view) as the shop draws it. */
	private static int shopCard(int k) {
		// With k = 1 the card starts at the right edge of the left arrow; each further card is one
		// card width plus 4 px on.
		return W / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4
				+ k * (Constants.BG_Item_Shop.getWidth() + 4);
	}

	private static int shopCardY() {
		return H / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight() / 2;
	}

	/** A point in the sell tab under tile (x, y): its left edge and middle height. */
	private static int[] sellTab(int x, int y) {
		int[] c = GameHost.centre(x, y);
		// The tab is centred under the tile, 10 px below its bottom edge.
		return new int[] {c[0] - Constants.bg_MsJ_Sell.getWidth() / 2, c[1] + Constants.Tam_Tiled_Y / 2 + 10 + Constants.bg_MsJ_Sell.getHeight() / 2};
	}

	/** How much of the saved mission's task is done. */
	private int done(int task) throws Exception {
		// Read from the canvas's private field; row 0 is the saved mission.
		return host.<int[][]>get("quantityProductDone")[0][task];
	}

	private static int count(String records) {
		// Each record ends with a bar, and split drops the trailing empty string, so "a|b|" counts
		// 2.
		return records.isEmpty() ? 0 : records.split("\\|").length;
	}
}
