package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New game, the tutorials, saving, continuing, resetting and the daily bonus, as a player reaches them. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	private static final int W = GameHost.WIDTH, H = GameHost.HEIGHT;
	/**
	 * saved() checks that every one of these files exists, and deleteSave removes them so that a
	 * check sees only a fresh write.
	 */
	private static final String[] SAVE_FILES = {"RegisterDataZF", "flipObjectsZF", "registerCollectionZF", "dataQuantityMasterZF",
			"waterAndBugZF", "saveHelpersZF", "saveBuildingsZF", "saveMissionZF"};

	private GameHost host;

	@After
	public void stopServer() {
		if (host != null) host.server.stop();
	}

	@Test
	public void newGameOpensTheFarmWithTheTutorial() throws Exception {
		newGame();
		CastAwayCanvas c = host.canvas;
		assertTrue(Constants.tutorialActive && Constants.tutorialActive_2 && !c.showCongratuto);
		assertEquals(200, Constants.QuantityCoins);
		assertEquals(5, Constants.QuantityDiamants);
		assertEquals(3, c.nBuildingsPut);
		// The three starting buildings, whose tiles hold 12.
		assertTrue(c.map[4][13] == 12 && c.map[14][5] == 12 && c.map[10][15] == 12);
		// Every farm tile but the tutorial's is overgrown.
		for (int y = Constants.Mat_Inf_Y + 1; y < Constants.Mat_Sup_Y; y++)
			for (int x = Constants.Mat_Inf_X + 1; x < Constants.Mat_Sup_X; x++)
				assertEquals(x == Constants.posInitTuto_X && y == Constants.posInitTuto_Y, c.map[y][x] == 0);
		// OK on the tutorial's introduction leads to the farm.
		host.tap(W / 2, H / 2 + Constants.newBackg.getHeight() / 2 - 3 - Constants.Button_Pop.getHeight() / 2);
		assertTrue(host.untilState(4, 3000));
	}

	@Test
	public void tutorialsRunToTheirEnd() throws Exception {
		newGame();
		CastAwayCanvas c = host.canvas;
		host.tap(W / 2, H / 2 + Constants.newBackg.getHeight() / 2 - 3 - Constants.Button_Pop.getHeight() / 2);
		// The tile is tapped as its messages ask (plough, seed, grow, harvest); the seed is the shop's first slot.
		for (int i = 0; i < 12 && c.State_Game != 12; i++) {
			if (c.State_Game == 17) {
				host.tap(W / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth() + Constants.BG_Item_Shop.getWidth() / 2,
						H / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight() / 2);
			} else {
				host.tapTile(Constants.posInitTuto_X, Constants.posInitTuto_Y);
			}
		}
		assertTrue(c.showCongratuto && c.map[Constants.posInitTuto_Y][Constants.posInitTuto_X] == 3);
		// The tutorial's end holds 4 diamonds, and closing its panel adds 10.
		assertEquals(4, Constants.QuantityDiamants);
		closePanel();
		assertFalse(Constants.tutorialActive);
		assertEquals(14, Constants.QuantityDiamants);
		assertEquals(3, c.NPlantSembradas);
		// The mission tutorial: harvest the three carrots, cash in, take the material, pick the second mission,
		// finish it with diamonds, cash in, take the material, close, continue from the level-up.
		for (int y = 7; y <= 9; y++)
			for (int k = 0; k < 3 && c.map[y][7] == 2; k++) host.tapTile(7, y);
		assertTrue(host.untilState(12, 5000));
		// The third carrot's XP reaches levelsWin[0]: level 1, whose panel waits under the missions.
		assertEquals(1, Constants.NNivel);
		tapCashIn();
		assertEquals(33, c.State_Game);
		tapContinue(12);
		// Level 1 has three missions: the hand is drawn on the second tile, which the tap picks.
		assertEquals(2, c.indexMsjTutorial_2);
		// nMission is private, read through host.get.
		assertEquals(3, (int) host.get("nMission"));
		host.tap(W / 2 - Constants.newBackg.getWidth() / 2 + 15 + c.backgMissionSmall.getWidth() * 3 / 2 + c.diffBackgMission_X,
				c.posTableMission_Y + c.backgMissionSmall.getHeight() / 2);
		assertEquals(3, c.indexMsjTutorial_2);
		host.tap(W / 2 + Constants.newBackg.getWidth() / 2 - c.backgMissionBig.getWidth() / 2 - 20,
				c.posTableMission_Y + c.backgMissionBig.getHeight() - c.finishMission.getHeight() / 2 - 4);
		// Finishing the mission early costs one diamond: 14 becomes 13.
		assertEquals(13, Constants.QuantityDiamants);
		tapCashIn();
		tapContinue(12);
		assertEquals(16, Constants.QuantityDiamants);
		assertEquals(2, Constants.quantityCurrentMaterial[0] + Constants.quantityCurrentMaterial[1] + Constants.quantityCurrentMaterial[2]
				+ Constants.quantityCurrentMaterial[3] + Constants.quantityCurrentMaterial[4]);
		closePanel();
		assertEquals(6, c.indexMsjTutorial_2);
		// The level-up panel, under the missions until now; the first lift after the close can still go to the closed panel.
		assertTrue(Constants.levelUp);
		// Up to two taps, since the first lift after the close can still go to the closed panel.
		for (int k = 0; k < 2 && Constants.levelUp; k++) tapContinue(4);
		assertFalse(Constants.levelUp);
		assertEquals(15, c.NPlantSembradas);
		assertEquals(1, c.NanimalsPut);
		assertEquals(4, c.nBuildingsPut);
		assertTrue(c.map[6][6] == 12 && c.buildingsPut[3].getType() == 3 && c.buildingsPut[3].getCurrentStatus() == Building.Status.READY);
		assertTrue(host.until(() -> !Constants.tutorialActive_2, 15000));
	}

	@Test
	public void leavingTheFarmWritesTheSave() throws Exception {
		newGame();
		tutorialDone();
		CastAwayCanvas c = host.canvas;
		// Back to the menu.
		deleteSave();
		host.key(KeyEvent.KEYCODE_BACK);
		// Back writes the save before the menu shows. Field 9 holds the coins.
		assertEquals(Constants.QuantityCoins, Integer.parseInt(saved()[9]));
		assertTrue(host.untilState(3, 5000));
		continueGame();
		// A level reached (its XP got by ploughing the empty tile).
		Constants.QuantityExperience = Constants.levelsWin[0] - 1;
		deleteSave();
		for (int k = 0; k < 2 && !Constants.levelUp; k++) host.tapTile(Constants.posInitTuto_X, Constants.posInitTuto_Y);
		assertTrue(Constants.levelUp);
		assertEquals("1", saved()[8]);
		host.key(KeyEvent.KEYCODE_BACK);
		// Back waits for the XP bar's animation to end.
		assertTrue(host.until(() -> !c.animationBarFull, 5000));
		// The surface going away.
		deleteSave();
		host.leave();
		String[] save = saved();
		assertEquals(Constants.QuantityDiamants, Integer.parseInt(save[11]));
		// The map is stored two characters a tile, row by row. A tile at x 3, y 2 on a 20-wide map
		// starts at 2 × (2 × 20 + 3) = 86.
		assertEquals("01", save[6].substring(2 * (Constants.posInitTuto_Y * Constants.N_TiledWorld_X + Constants.posInitTuto_X)).substring(0, 2));
		assertEquals("4", GameHost.read("stateGameZF"));
	}

	@Test
	public void continueRestoresTheSavedFarm() throws Exception {
		newGame();
		tutorialDone();
		CastAwayCanvas c = host.canvas;
		c.plants[0] = new Tree(3, c.timeCurrent);
		c.plants[0].setPos_X(5);
		c.plants[0].setPos_Y(5);
		c.animalsPut[0] = new Animals(6, 5, 1);
		c.animalsPut[0].currentTime = System.currentTimeMillis();
		c.decorationsPut[0] = new Decorations(7, 5, 2);
		c.map[5][5] = c.map[5][6] = c.map[5][7] = 2;
		c.NPlantSembradas = c.NanimalsPut = c.NdecorationsPut = 1;
		Constants.QuantityCoins = 1234;
		Constants.QuantityDiamants = 21;
		Constants.QuantityExperience = 7;
		Constants.NNivel = 3;
		Constants.registerCollections[2][3] = 2;
		Constants.buildingQuantityCrops[5] = 4;
		Constants.quantityCurrentMaterial[1] = 2;
		c.friendsFacebok = 200;
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(3, 5000));
		String missions = GameHost.read("saveMissionZF");
		int[][] map = new int[Constants.N_TiledWorld_Y][];
		for (int y = 0; y < map.length; y++) map[y] = c.map[y].clone();
		// Quit from the menu, 40 minutes away (the crop grows a stage each 15), and start again.
		host.key(KeyEvent.KEYCODE_BACK);
		host.leave();
		timeAway(Duration.ofMinutes(40));
		host.server.stop();
		host = GameHost.start();
		c = host.canvas;
		// A new start shows state 1 or goes on to the menu; a tap gets past state 1.
		assertTrue(host.until(() -> host.canvas.State_Game == 1 || host.canvas.State_Game == 3, 15000));
		if (c.State_Game == 1) host.tap(W / 2, H / 2);
		assertTrue(host.untilState(3, 5000));
		continueGame();
		assertEquals(1, c.NPlantSembradas);
		assertTrue(c.plants[0].getType() == 3 && c.plants[0].getPos_X() == 5 && c.plants[0].getPos_Y() == 5);
		assertEquals(3, c.plants[0].getNtiled());
		assertTrue(c.NanimalsPut == 1 && c.animalsPut[0].getType() == 1 && c.animalsPut[0].getPos_X() == 6);
		assertTrue(c.NdecorationsPut == 1 && c.decorationsPut[0].getType() == 2 && c.decorationsPut[0].getPos_X() == 7);
		for (int y = 0; y < map.length; y++)
			for (int x = 0; x < map[y].length; x++) assertEquals(map[y][x], c.map[y][x]);
		assertEquals(3, c.nBuildingsPut);
		assertEquals(13, c.buildingsPut[0].getPosX());
		assertEquals(1234, Constants.QuantityCoins);
		assertEquals(21, Constants.QuantityDiamants);
		assertEquals(7, Constants.QuantityExperience);
		assertEquals(3, Constants.NNivel);
		assertEquals(2, Constants.registerCollections[2][3]);
		assertEquals(4, Constants.buildingQuantityCrops[5]);
		assertEquals(2, Constants.quantityCurrentMaterial[1]);
		assertEquals(200, c.friendsFacebok);
		assertFalse(Constants.tutorialActive);
		// The missions come back as they were: saved again, they read the same.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(missions, GameHost.read("saveMissionZF"));
	}

	@Test
	public void resetStartsANewGame() throws Exception {
		newGame();
		tutorialDone();
		CastAwayCanvas c = host.canvas;
		c.plants[0] = new Tree(0, c.timeCurrent);
		c.plants[0].setPos_X(5);
		c.plants[0].setPos_Y(5);
		c.map[5][5] = 2;
		c.NPlantSembradas = 1;
		Constants.QuantityCoins = 1234;
		Constants.NNivel = 3;
		Constants.registerCollections[2][3] = 2;
		Constants.buildingQuantityCrops[5] = 4;
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(3, 5000));
		host.tapPlay();
		assertTrue(host.untilState(22, 3000));
		host.tapOption(1);
		// Reset ends on the farm, or on the missions panel (state 12).
		assertTrue(host.until(() -> c.State_Game == 4 || c.State_Game == 12, 15000));
		assertTrue(Constants.tutorialActive && Constants.tutorialActive_2);
		assertEquals(200, Constants.QuantityCoins);
		assertEquals(5, Constants.QuantityDiamants);
		assertEquals(0, Constants.NNivel);
		assertEquals(0, Constants.QuantityExperience);
		assertEquals(0, c.NPlantSembradas);
		assertEquals(3, c.nBuildingsPut);
		assertEquals(0, Constants.registerCollections[2][3]);
		assertEquals(0, Constants.buildingQuantityCrops[5]);
		assertEquals(0, c.map[Constants.posInitTuto_Y][Constants.posInitTuto_X]);
		// The old tile is overgrown again, with a value from 4 to 9.
		assertTrue(c.map[5][5] >= 4 && c.map[5][5] <= 9);
	}

	@Test
	public void dailyBonusIsPaidOncePerDay() throws Exception {
		newGame();
		tutorialDone();
		CastAwayCanvas c = host.canvas;
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(3, 5000));
		// A day later: day 1's bonus, 50 coins, shown until OK.
		timeAway(Duration.ofHours(25));
		continueGame();
		assertTrue(c.wonDaily);
		assertEquals(250, Constants.QuantityCoins);
		// currentDayZF counts from 0, so "0" is day 1.
		assertEquals("0", GameHost.read("currentDayZF"));
		host.tap(W / 2, H / 2 + Constants.BG_BonusDaily.getHeight() / 2 - Constants.tipsButton.getHeight() / 2);
		assertFalse(c.wonDaily);
		assertEquals(250, Constants.QuantityCoins);
		// Again the same day: nothing more.
		toMenu();
		continueGame();
		assertFalse(c.wonDaily);
		assertEquals(250, Constants.QuantityCoins);
		// The next day: day 2's bonus, 20 XP.
		toMenu();
		timeAway(Duration.ofHours(25));
		continueGame();
		assertTrue(c.wonDaily);
		assertEquals(20, Constants.QuantityExperience);
		assertEquals("1", GameHost.read("currentDayZF"));
		// Two days missed: the streak starts over at day 1.
		host.key(KeyEvent.KEYCODE_BACK);
		toMenu();
		// 49 hours skips a whole day, which breaks the streak.
		timeAway(Duration.ofHours(49));
		continueGame();
		assertTrue(c.wonDaily);
		// Day 1's 50 coins again: 250 becomes 300.
		assertEquals(300, Constants.QuantityCoins);
		assertEquals("0", GameHost.read("currentDayZF"));
	}

	/** Language OK, Play with no save, loading, the farm with the tutorial's introduction. */
	private void newGame() throws Exception {
		host = GameHost.start();
		assertTrue(host.toMenu(10000));
		host.tapPlay();
		assertTrue(host.untilState(12, 25000));
	}

	/** The tutorials done (a precondition): the introduction closed, back on the farm. */
	private void tutorialDone() {
		// Back closes the introduction. The tutorial flags are then cleared by hand, not played
		// through.
		host.key(KeyEvent.KEYCODE_BACK);
		Constants.tutorialActive = false;
		Constants.tutorialActive_2 = false;
		assertEquals(4, host.canvas.State_Game);
	}

	/** Play with a save, Continue, the loaded farm (its missions panel closed). */
	private void continueGame() {
		assertTrue(host.continueSaved(4, 15000));
		host.frames(2);
		// Continue can open the missions panel, which Back closes.
		if (host.canvas.State_Game == 12) host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(4, host.canvas.State_Game);
	}

	private void toMenu() {
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.untilState(3, 5000));
	}

	private void closePanel() {
		host.tap(W / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() / 2, H / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() / 2);
	}

	private void tapCashIn() {
		Bitmap cashIn = host.canvas.cashIn;
		host.tap(W / 2 + Constants.newBackg.getWidth() / 2 - cashIn.getWidth() / 2 - 20, H / 2 + Constants.newBackg.getHeight() / 2 - cashIn.getHeight() / 2 - host.canvas.cashInMission_Y);
	}

	/** Continue on the material or level-up panel, which leads to the given state. */
	private void tapContinue(int state) {
		Bitmap button = host.canvas.buttonContinue2;
		host.tap(W / 2 - Constants.newBackg.getWidth() / 2 + host.canvas.valuePutButtonContinue + button.getWidth() / 2, H / 2 + Constants.newBackg.getHeight() / 2 - 3 - button.getHeight() / 2);
		assertEquals(state, host.canvas.State_Game);
	}

	private void deleteSave() {
		for (String file : SAVE_FILES) host.activity.deleteFile(file);
	}

	/** The main save's fields, after checking that every save file is there. */
	private String[] saved() throws Exception {
		for (String file : SAVE_FILES) assertTrue(file, host.activity.getFileStreamPath(file).exists());
		String[] fields = GameHost.read("RegisterDataZF").split("\\|");
		// Count, map and plants come before the mission, level, coins, XP and diamonds: shift those to 7..11.
		int plants = Integer.parseInt(fields[0]);
		String[] out = new String[12];
		System.arraycopy(fields, 0, out, 0, 7);
		System.arraycopy(fields, 7 + plants, out, 7, 5);
		return out;
	}

	/** Moves every time in the main save (daily time, crops, animals) back by the time away. */
	private void timeAway(Duration away) throws Exception {
		String[] fields = GameHost.read("RegisterDataZF").split("\\|");
		// Field 4 is the daily bonus's time.
		fields[4] = String.valueOf(Long.parseLong(fields[4]) - away.toMillis());
		for (int i = 7; i < fields.length; i++) {
			String[] parts = fields[i].split(",");
			// Only crop and animal fields have five parts, with their time at index 1.
			if (parts.length != 5) continue;
			parts[1] = String.valueOf(Long.parseLong(parts[1]) - away.toMillis());
			fields[i] = String.join(",", parts);
		}
		// split drops the trailing empty field, so the closing separator is written back.
		GameHost.save("RegisterDataZF", String.join("|", fields) + "|");
	}
}
