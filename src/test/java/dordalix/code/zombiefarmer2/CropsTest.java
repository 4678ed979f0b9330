package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The crops jobs on the farm, each played with taps on tiles from a saved game continued through the
 * menu (the saved game has the tutorials done, as any saved game has).
 */
@RunWith(RobolectricTestRunner.class)
public class CropsTest {

	/**
	 * The 800x480 surface GameHost gives the canvas; every tap position below is worked out
	 * against it.
	 */
	private static final int W = GameHost.WIDTH, H = GameHost.HEIGHT;
	// A crop's bug, ready-to-water flag and seconds since watered, as saveWaterAndBug writes them.
	private static final String PLAIN = "0|0|0|", BUG = "1|0|0|", DRY = "0|1|600|";

	private GameHost host;
	private CastAwayCanvas game;
	// The saved farm: tile values [y][x] and the crops' records, as saveMap writes them.
	private final int[][] farm = new int[20][20];
	private final StringBuilder crops = new StringBuilder();
	/**
	 * Kept in step with crops, one record per crop() call; the tests take game.plants[i] to be the
	 * i-th crop added.
	 */
	private final StringBuilder water = new StringBuilder();
	private int nCrops;
	// The saved missions (saveMissions' format): one mission of one task, by default building 5 times.
	private String missions = "1|3|1|50|5|0|0|5|false|false|1004|5|0|0|";

	@After
	public void stopServer() {
		if (host != null) host.server.stop();
	}

	/** Plough: bare ground twice, harvested soil at once with the plough tool; with too few coins, the shop. */
	@Test
	public void ploughTurnsBareAndHarvestedTilesIntoPloughedOnes() throws Exception {
		// farm is [y][x], so this is tile (7, 8); a value of 3 is harvested soil, 1 ploughed, 2
		// planted.
		farm[8][7] = 3;
		play(200, 5);
		host.tapTile(7, 7);
		assertEquals(200, Constants.QuantityCoins);
		// The first tap on bare ground charges nothing; only this second one starts the plough.
		host.tapTile(7, 7);
		barDone();
		assertEquals(1, game.map[7][7]);
		// Ploughing costs 10 coins and gives 1 experience: 200 - 10 = 190.
		assertEquals(190, Constants.QuantityCoins);
		assertEquals(1, Constants.QuantityExperience);
		assertEquals(4, Constants.choosed_Object);
		assertEquals(2, Constants.tools_Choosed);
		// Now that the plough tool is chosen, one tap is enough on harvested soil.
		host.tapTile(7, 8);
		barDone();
		assertEquals(1, game.map[8][7]);
		assertEquals(180, Constants.QuantityCoins);

		// One coin below a plough's price: the tap opens the shop (24) and leaves the tile and
		// coins as they were.
		Constants.QuantityCoins = 9;
		host.tapTile(9, 7);
		assertEquals(24, game.State_Game);
		assertEquals(0, game.map[7][9]);
		assertEquals(9, Constants.QuantityCoins);
	}

	/** A ploughed tile with no seed chosen opens the seed shop; the crop picked there is planted on it. */
	@Test
	public void ploughedTileOpensTheSeedShopAndPlantsThePickedCrop() throws Exception {
		List<DataSource> played = new ArrayList<>();
		// Each sound is keyed by its offset alone, so a source built by sound() equals the one the
		// game opened through another descriptor.
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		farm[8][8] = 1;
		play(200, 5);
		host.tapTile(8, 8);
		host.tapTile(8, 8);
		assertEquals(17, game.State_Game);
		// Only the sounds played from buying the seed onwards count.
		played.clear();
		seedShopSlot(0);
		assertEquals(4, game.State_Game);
		barDone();
		assertEquals(2, game.map[8][8]);
		assertEquals(1, game.NPlantSembradas);
		assertEquals(Constants.orderTreeOrig[0], game.plants[0].getType());
		assertEquals(8, game.plants[0].getPos_X());
		assertEquals(190, Constants.QuantityCoins);
		// Planting plays the planting sound, not the harvest one.
		assertTrue(played.contains(sound(R.raw.user_plants)));
		assertFalse(played.contains(sound(R.raw.user_harvest)));
	}

	/** A crop bought in the market is planted on each ploughed tile tapped while the bar fills. */
	@Test
	public void cropBoughtInTheMarketIsPlantedOnEachPloughedTileTapped() throws Exception {
		farm[7][7] = farm[7][8] = farm[7][9] = 1;
		play(200, 5);
		host.tap(Constants.Pos_Menu_Closed_X + Constants.Menu_Closed.getWidth() / 2, H - Constants.Menu_Closed.getHeight() / 2);
		int slot = Constants.MenuOpen_Img.Aux_Image.getWidth() / 5;
		// The open menu has five equal slots; this taps the middle of the third (index 2), which
		// opens the market (5).
		host.tap(Constants.Pos_Menu_Open_X + slot * 2 + slot / 2, H - Constants.MenuOpen_Img.Aux_Image.getHeight() / 2);
		assertTrue(host.untilState(5, 5000));
		// The second market item sits one item width plus a 15-pixel gap to the right of the
		// first, and it opens the seed shop (17).
		host.tap(W / 2 - Constants.newBackg.getWidth() / 2 + game.Pos_Market_X + Constants.itemMarket.getWidth() + 15 + Constants.itemMarket.getWidth() / 2,
				H / 2 - Constants.newBackg.getHeight() / 2 + game.Pos_Market_Y + Constants.itemMarket.getHeight() / 2);
		assertTrue(host.untilState(17, 5000));
		seedShopSlot(1);
		assertEquals(4, game.State_Game);
		assertEquals(1, Constants.choosed_Object);
		assertEquals(0, game.NPlantSembradas);
		// One tap each, quickly: the later ones queue while the first bar fills.
		quickTap(7, 7);
		quickTap(8, 7);
		quickTap(9, 7);
		// The last tile planted with no bar running means every queued tap has been handled.
		assertTrue(host.until(() -> game.map[7][9] == 2 && !game.animationBarFull, 10000));
		assertEquals(2, game.map[7][7]);
		assertEquals(2, game.map[7][8]);
		assertEquals(3, game.NPlantSembradas);
		// Each planting charges the seed's price, infoTotalCrops[1][1], once per tile.
		assertEquals(200 - 3 * Constants.infoTotalCrops[1][1], Constants.QuantityCoins);
	}

	/** With the clock ticking a crop grows stage by stage to harvestable, and withers if left. */
	@Test
	public void cropGrowsToHarvestableThenWithers() throws Exception {
		crop(0, 1, 8, 8, PLAIN);
		play(200, 5);
		// No bug comes while the spray lasts; a bug would stop the growth.
		Constants.sprayBugTime = 100000;
		Tree carrot = game.plants[0];
		int seen = carrot.getNtiled();
		assertTrue(seen < 5);
		// At most 150 ticks of one second. A tick may raise the stage by one at most, so no stage
		// is ever skipped.
		for (int s = 0; s < 150 && carrot.getNtiled() < 5; s++) {
			host.clock(Duration.ofSeconds(1));
			assertTrue(carrot.getNtiled() == seen || carrot.getNtiled() == seen + 1);
			seen = carrot.getNtiled();
		}
		assertEquals(5, carrot.getNtiled());
		// 170 minutes past ripe is not yet enough to wither the crop; 15 more are (stage 8). The
		// tile stays planted.
		host.clock(Duration.ofMinutes(170));
		assertTrue(carrot.getNtiled() < 8);
		host.clock(Duration.ofMinutes(15));
		assertEquals(8, carrot.getNtiled());
		assertEquals(2, game.map[8][8]);
	}

	/** A growing crop: a bug removed pays 25 coins, watering shortens its stages, a diamond makes it ripe. */
	@Test
	public void growingCropsAreRidOfBugsWateredAndSpedUp() throws Exception {
		crop(1, 2, 7, 7, BUG);
		crop(1, 2, 8, 7, DRY);
		crop(1, 2, 9, 7, PLAIN);
		// A single diamond pays for one speed-up, so the later speed-up tap finds none.
		play(200, 1);
		Tree bugged = game.plants[0], dry = game.plants[1], plain = game.plants[2];
		assertTrue(bugged.isHaveBug());
		host.tapTile(7, 7);
		host.tapTile(7, 7);
		barDone();
		assertFalse(bugged.isHaveBug());
		// Removing the bug pays 25: 200 + 25.
		assertEquals(225, Constants.QuantityCoins);

		long stage = dry.timeDevelopmentFruit[1];
		assertTrue(dry.readyWatering);
		host.tapTile(8, 7);
		host.tapTile(8, 7);
		barDone();
		assertTrue(host.until(() -> !dry.readyWatering, 5000));
		// Watering takes 7% off the current stage's time, rounded down; a stage of 1000 becomes
		// 1000 - 70 = 930.
		assertEquals(stage - (long) (stage * 0.07), dry.timeDevelopmentFruit[1]);
		assertEquals(1, Constants.QuantityExperience);
		assertEquals(2, dry.getNtiled());

		host.tapTile(9, 7);
		host.tapTile(9, 7);
		barDone();
		// The diamond takes a growing crop straight to stage 5 (ripe).
		assertEquals(5, plain.getNtiled());
		assertEquals(0, Constants.QuantityDiamants);
		assertEquals(2, game.map[7][9]);

		// Without a diamond the tap takes the player to the diamonds page.
		host.tapTile(8, 7);
		host.tapTile(8, 7);
		assertEquals(24, game.State_Game);
		assertEquals(2, dry.getNtiled());
	}

	/** A ripe crop pays its coins and experience, is stored for the buildings, and leaves harvested soil. */
	@Test
	public void ripeCropIsHarvested() throws Exception {
		crop(0, 5, 8, 8, PLAIN);
		play(200, 5);
		int stored = Constants.buildingQuantityCrops[0];
		host.tapTile(8, 8);
		host.tapTile(8, 8);
		// Coins, experience and the stored crop are credited at the tap itself. The soil only
		// turns harvested once the bar is done.
		assertEquals(4, game.State_Game);
		assertEquals(stored + 1, Constants.buildingQuantityCrops[0]);
		assertEquals(200 + Constants.infoTotalCrops[0][3], Constants.QuantityCoins);
		assertEquals(Constants.infoTotalCrops[0][4], Constants.QuantityExperience);
		barDone();
		assertEquals(3, game.map[8][8]);
		// An X of -1000 is how a harvested crop's slot is left.
		assertEquals(-1000, game.plants[0].getPos_X());
		assertEquals(4, Constants.tools_Choosed);
	}

	/**
	 * Loading with withered crops offers to revive them: declined, a withered crop is cleared for 10 coins;
	 * on the next load the offer is taken and the rest become ripe for its diamonds.
	 */
	@Test
	public void witheredCropsAreClearedOrRevivedOnLoading() throws Exception {
		crop(0, 8, 7, 7, PLAIN);
		crop(0, 8, 9, 7, PLAIN);
		// Withered crops bring up the revive offer (28) on loading, in place of the missions (12).
		farmUntil(200, 15, 28);
		assertEquals(10, game.diamondToRevive);
		int buttonY = H / 2 + Constants.newBackg.getHeight() / 2 - Constants.itemsMarchitarButton.getHeight() / 2 - 3;
		// The left button of the offer declines it.
		host.tap(W / 2 - Constants.itemsMarchitarButton.getWidth() / 2 - 10, buttonY);
		assertEquals(4, game.State_Game);
		assertEquals(8, game.plants[0].getNtiled());
		host.tapTile(7, 7);
		host.tapTile(7, 7);
		barDone();
		// Clearing a withered crop leaves ploughed soil, at the price and experience of a plough.
		assertEquals(1, game.map[7][7]);
		assertEquals(190, Constants.QuantityCoins);
		assertEquals(1, Constants.QuantityExperience);

		// Back to the menu (it saves), and the game continued again.
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(3, 10000));
		assertTrue(host.continueSaved(28, 25000));
		assertEquals(1, game.NPlantSembradas);
		// The right button takes the offer. It charges 10 for the one withered crop left: 15 - 10
		// = 5.
		host.tap(W / 2 + 10 + Constants.tipsButton.getWidth() / 2, H / 2 + Constants.newBackg.getHeight() / 2 - Constants.tipsButton.getHeight() / 2 - 3);
		assertEquals(5, game.plants[0].getNtiled());
		assertEquals(5, Constants.QuantityDiamants);
		// After reviving, either the farm or the missions may show.
		assertTrue(game.State_Game == 4 || game.State_Game == 12);
	}

	/** Each automatic offer after an action does its work on the whole farm and charges its diamonds. */
	@Test
	public void automaticOffersWorkOnTheWholeFarm() throws Exception {
		farm[7][6] = farm[7][7] = 3;
		crop(1, 2, 6, 9, DRY);
		crop(1, 2, 7, 9, DRY);
		crop(1, 2, 8, 9, BUG);
		crop(1, 2, 9, 9, BUG);
		crop(0, 5, 10, 9, PLAIN);
		crop(0, 5, 10, 8, PLAIN);
		play(500, 50);

		// Plough one harvested tile (one tap acts on harvested soil), then all: the other one.
		host.tapTile(6, 7);
		barDone();
		// Each offer charges diamonds: plough, plant, water and spray 5 each (50 to 30). One goes
		// on the single speed-up (29), fertilising costs 20 (9), and harvesting 5 (4).
		automatic(45);
		assertEquals(1, game.map[7][7]);
		// Ploughing through the offer charges coins too: 500 - 2 * 10 = 480.
		assertEquals(480, Constants.QuantityCoins);

		// Plant one, then all: the other ploughed tile.
		host.tapTile(6, 7);
		seedShopSlot(0);
		barDone();
		automatic(40);
		assertEquals(2, game.map[7][7]);
		// Six crops loaded plus the two just planted.
		assertEquals(8, game.NPlantSembradas);

		// Water one, then all: the other dry crop.
		host.tapTile(6, 9);
		host.tapTile(6, 9);
		barDone();
		automatic(35);
		assertEquals(1, game.plants[1].NDescontTime);

		// Rid one of its bug, then spray: the other bug, and a day of no bugs.
		host.tapTile(8, 9);
		host.tapTile(8, 9);
		barDone();
		int coins = Constants.QuantityCoins;
		automatic(30);
		assertFalse(game.plants[3].isHaveBug());
		assertEquals(coins + 25, Constants.QuantityCoins);
		// Spraying gives close to a day (86400 seconds) with no bugs.
		assertTrue(Constants.sprayBugTime > 86000);

		// Speed one up with a diamond, then fertilise all growing crops.
		host.tapTile(9, 9);
		host.tapTile(9, 9);
		barDone();
		automatic(9);
		for (int i = 0; i < game.NPlantSembradas; i++) assertTrue(game.plants[i].getNtiled() >= 5);

		// Harvest one (with a seed chosen, one tap acts on a ripe crop), then all ripe crops.
		host.tapTile(10, 9);
		barDone();
		automatic(4);
		for (int i = 0; i < game.NPlantSembradas; i++) assertEquals(-1000, game.plants[i].getPos_X());
		assertEquals(3, game.map[7][7]);
		assertEquals(3, game.map[9][6]);
	}

	/** A crop of the given type and stage on tile (x, y) of the saved farm, planted now, with a bug or dry or neither. */
	private void crop(int type, int stage, int x, int y, String bugAndWater) {
		farm[y][x] = 2;
		// Type, planting time in milliseconds, stage, x, y; the time is now, so a stage is as old
		// as the test.
		crops.append(type + "," + System.currentTimeMillis() + "," + stage + "," + x + "," + y + "|");
		// The bug and water fields come first, then three more per crop, as saveWaterAndBug writes
		// them.
		water.append(bugAndWater + "600|0|0|");
		nCrops++;
	}

	/** Starts the game with the saved farm, continues it, and closes the missions shown on arrival. */
	private void play(int coins, int diamonds) throws Exception {
		// Loading a saved game reaches the missions shown on arrival (12).
		farmUntil(coins, diamonds, 12);
		// The finger stays on the close button until the farm shows, and its lifting there is swallowed.
		float x = W / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() / 2;
		float y = H / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() / 2;
		// Down on the close button, held there until the farm (4) shows.
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		assertTrue(host.untilState(4, 5000));
		// This lift lands on the farm and is swallowed, so it plants or ploughs nothing.
		host.touch(MotionEvent.ACTION_UP, x, y);
		host.frames(2);
	}

	/** Writes the saved game in the game's formats (level 6, tutorials done), then starts and continues it. */
	private void farmUntil(int coins, int diamonds, int state) throws Exception {
		host = GameHost.start();
		game = host.canvas;
		StringBuilder register = new StringBuilder(nCrops + "|0|0|0|" + System.currentTimeMillis() + "|270000|");
		// Two digits per tile, row by row (y, then x), 400 tiles in all; a value below 10 gets a
		// leading zero, so 3 is written "03".
		for (int[] row : farm) for (int tile : row) register.append(tile < 10 ? "0" : "").append(tile);
		register.append("|").append(crops).append("0|5|" + coins + "|0|" + diamonds + "|0|0|0|");
		GameHost.save("RegisterDataZF", register.toString());
		GameHost.save("saveMissionZF", missions);
		// This time stamp is in seconds, while the crop records hold milliseconds.
		GameHost.save("waterAndBugZF", "0&&" + System.currentTimeMillis() / 1000 + "&&" + water);
		assertTrue(host.untilState(2, 20000));
		assertTrue(host.toMenu(10000));
		assertTrue(host.continueSaved(state, 25000));
	}

	/** A tap on a tile with no frame drawn between, as fast fingers make them while a bar fills. */
	private void quickTap(int x, int y) {
		// Down and up with no frame between, so the game gets both before it draws again.
		int[] p = GameHost.centre(x, y);
		host.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		host.touch(MotionEvent.ACTION_UP, p[0], p[1]);
	}

	/** Taps item k of the seed shop's visible row (first page). */
	private void seedShopSlot(int k) {
		host.tap(W / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth() + k * (Constants.BG_Item_Shop.getWidth() + 4) + Constants.BG_Item_Shop.getWidth() / 2,
				H / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight() / 2);
	}

	private void barDone() {
		assertTrue(host.until(() -> !game.animationBarFull, 10000));
		host.frames(2);
	}

	/** Taps the automatic offer shown after an action; the diamonds left after it. */
	private void automatic(int diamondsLeft) {
		assertTrue(game.doAutomatic != 0);
		host.tap(W / 2, H - Constants.infoAutomatic.getHeight() / 2 - 5);
		assertEquals(diamondsLeft, Constants.QuantityDiamants);
		// The game clears the offer once it has been taken.
		assertEquals(0, game.doAutomatic);
	}

	private DataSource sound(int raw) throws Exception {
		AssetFileDescriptor file = host.activity.getResources().openRawResourceFd(raw);
		return DataSource.toDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
	}
}
