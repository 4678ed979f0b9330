package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.view.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import standin.GameServer;

/** The start-up screens and the menus, as a player goes through them. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/** The texts of languages 0 to 3, in the order the language screen steps through them. */
	private static final int[] TEXTS = { R.raw.textos_es, R.raw.textos_al, R.raw.textos_fr, R.raw.textos_en };

	/**
	 * Holds every server any test starts, the host's own and any started later, so that none is
	 * left running after the test.
	 */
	private final List<GameServer> servers = new ArrayList<>();
	private GameHost host;

	@After
	public void stopServers() {
		for (GameServer server : servers) server.stop();
	}

	@Test
	public void firstRunAsksTheLanguageAndASecondRunDoesNot() throws Exception {
		// An empty language file, as a write cut short leaves it, holds no language.
		RuntimeEnvironment.getApplication().openFileOutput("datosIdiomCAw", 0).close();
		start();
		assertTrue(host.untilState(2, 15000));
		int language = Constants.Idioma_Escogido;
		tapRightArrow();
		// The right arrow steps back one language, modulo 4: from 0 it gives 3, from 2 it gives 1.
		int chosen = (language + 3) % 4;
		assertEquals(chosen, Constants.Idioma_Escogido);
		host.tapOk();
		assertEquals(chosen, storedLanguage());
		assertTrue(host.untilState(3, 15000));
		assertTrue(host.until(() -> text(chosen, 6).equals(Constants.Texto[6]), 5000));
		host.leave();

		// A second start in the same process finds the stored language, so it passes through state
		// 1 instead of stopping at the language screen in state 2.
		start();
		assertTrue(host.until(() -> host.canvas.State_Game != 0, 15000));
		assertEquals(1, host.canvas.State_Game);
		assertEquals(chosen, Constants.Idioma_Escogido);
		assertTrue(host.untilState(3, 15000));
		assertTrue(host.until(() -> text(chosen, 6).equals(Constants.Texto[6]), 5000));
	}

	@Test
	public void menuStaysInPlaceWhenTheGameIsOpenedAgain() throws Exception {
		// An 854-wide screen centres the 800-wide menu 27 px further right, on each opening in one process.
		start();
		int playX = Constants.MenuPositions[0][0] + 27;
		host.canvas.surfaceChanged(host.canvas.getHolder(), PixelFormat.RGBA_8888, 854, GameHost.HEIGHT);
		assertTrue(host.untilState(2, 15000));
		// After the reopen, the same check fails if the offset of 27 has been added to the static
		// positions a second time, which would give 54.
		assertEquals(playX, Constants.MenuPositions[0][0]);
		host.leave();
		host = host.reopen();
		host.canvas.surfaceChanged(host.canvas.getHolder(), PixelFormat.RGBA_8888, 854, GameHost.HEIGHT);
		assertTrue(host.untilState(2, 15000));
		assertEquals(playX, Constants.MenuPositions[0][0]);
	}

	@Test
	public void languageFromTheMenuChangesTheTexts() throws Exception {
		toMenu();
		// The second button of the main menu's row opens the options, state 8, whose first option
		// is the language screen.
		host.tap(rowButtonX(1), rowButtonY());
		assertTrue(host.untilState(8, 5000));
		host.tapOption(0);
		assertEquals(2, host.canvas.State_Game);
		int language = Constants.Idioma_Escogido;
		float flagX = Constants.Animation_Flag + Constants.Flags[language].getWidth() / 2;
		float flagY = Constants.Flechas_Idioma_Y + Constants.Flags[language].getHeight() / 2;
		host.drag(flagX, flagY, flagX - 150, flagY);
		// Swiping the flag left moves one language on, and the left arrow moves one more: from 3
		// the swipe gives 0, then the arrow gives 1.
		int swiped = (language + 1) % 4;
		assertEquals(swiped, Constants.Idioma_Escogido);
		// The game must clear Press_Flecha_Izq after the swipe before the arrow tap that follows.
		assertTrue(host.until(() -> !host.canvas.Press_Flecha_Izq, 5000));
		tapLeftArrow();
		int chosen = (swiped + 1) % 4;
		assertEquals(chosen, Constants.Idioma_Escogido);
		host.tapOk();
		// Outside a first run, OK on the language screen returns to the options rather than to the
		// main menu.
		assertEquals(8, host.canvas.State_Game);
		assertEquals(chosen, storedLanguage());
		assertTrue(host.until(() -> text(chosen, 6).equals(Constants.Texto[6]), 5000));
		assertEquals(text(chosen, 14), Constants.Texto[Constants.Item_Menu_Options[1]]);
	}

	@Test
	public void soundSwitchesOffAndOn() throws Exception {
		toMenu();
		host.tap(rowButtonX(1), rowButtonY());
		assertTrue(host.untilState(8, 5000));
		assertTrue(Constants.Sonido_On);
		host.tapOption(1);
		assertFalse(Constants.Sonido_On);
		// Language 3's file is read here, so these checks rely on language 3 having been kept at
		// the first run's OK.
		assertEquals(text(3, 15), Constants.Texto[Constants.Item_Menu_Options[1]]);
		host.tapOption(1);
		assertTrue(Constants.Sonido_On);
		assertEquals(text(3, 14), Constants.Texto[Constants.Item_Menu_Options[1]]);
	}

	@Test
	public void helpScrollsByDraggingAndBackReturnsToTheMenuWhereAboutOpens() throws Exception {
		toMenu();
		host.tap(rowButtonX(0), rowButtonY());
		assertTrue(host.untilState(6, 5000));
		assertEquals(0, Constants.Pos_Init_Help_Y);
		// Each step of a drag up scrolls the text 10 px down the page, each step down 10 px back.
		host.drag(GameHost.WIDTH / 2, GameHost.HEIGHT * 3 / 4, GameHost.WIDTH / 2, GameHost.HEIGHT / 4);
		// Drag steps move the help text 10 px each, so 50 means five steps.
		assertEquals(50, Constants.Pos_Init_Help_Y);
		host.drag(GameHost.WIDTH / 2, GameHost.HEIGHT / 4, GameHost.WIDTH / 2, GameHost.HEIGHT / 2);
		assertEquals(0, Constants.Pos_Init_Help_Y);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(3, host.canvas.State_Game);
		// The third row button opens the about screen, state 7.
		host.tap(rowButtonX(2), rowButtonY());
		assertTrue(host.untilState(7, 5000));
	}

	@Test
	public void backGoesUpTheMenusAndEndsTheGameFromTheMainMenu() throws Exception {
		start();
		assertTrue(host.untilState(2, 15000));
		// On a first run the language has to be chosen: Back does not leave it.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, host.canvas.State_Game);
		host.tapOk();
		assertTrue(host.untilState(3, 15000));
		host.tap(rowButtonX(1), rowButtonY());
		assertTrue(host.untilState(8, 5000));
		host.tapOption(0);
		assertEquals(2, host.canvas.State_Game);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(8, host.canvas.State_Game);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(3, host.canvas.State_Game);
		assertFalse(host.activity.isFinishing());
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.activity.isFinishing());
		// The finished activity's surface goes away, which is when the state is saved.
		host.leave();
		assertEquals("-1", GameHost.read("stateGameZF"));
	}

	@Test
	public void withoutTheServerANewGameWaitsUntilTryAgainFindsIt() throws Exception {
		toMenu();
		host.server.stop();
		host.tapPlay();
		assertTrue(host.untilState(23, 5000));
		assertTrue(host.canvas.noInternet);
		float x = GameHost.WIDTH / 2;
		// The button's centre is half its height below a top edge set 4 px above the message's
		// bottom: y = tipsMens_Y + message height - 4 - button height / 2.
		float y = Constants.tipsMens_Y + Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight() - 4 + Constants.tipsButton.getHeight() / 2;
		host.tap(x, y);
		// Twenty frames with no server show that the game stays on state 23 instead of moving on.
		host.frames(20);
		assertEquals(23, host.canvas.State_Game);
		assertTrue(host.canvas.noInternet);
		// The new server is added to the list so that @After stops it too.
		servers.add(GameServer.start());
		host.tap(x, y);
		// Try again finds the server within the tap itself: noInternet is cleared before any
		// further frame.
		assertFalse(host.canvas.noInternet);
		assertTrue(host.untilState(12, 30000));
	}

	@Test
	public void soundPlaysAgainWhenTheGameComesBack() throws Exception {
		// Every data source gets a 60000 ms length and no preparation delay, so the shadow players
		// can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		toMenu();
		host.tapPlay();
		assertTrue(host.untilState(12, 30000));
		// The farm's first frame plays one of its background sounds.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(host.canvas.mp).getState());
		// A purchase sets pressedMarket; the purchase page hides the game, which keeps its activity.
		Constants.pressedMarket = true;
		host.leave();
		assertFalse(host.activity.isFinishing());
		host.comeBack();
		// Two minutes later the farm plays its next background sound.
		host.canvas.Time_Sound_Game -= 120000;
		host.frames(3);
		assertNotNull(host.canvas.mp);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(host.canvas.mp).getState());
	}

	private void start() throws Exception {
		host = GameHost.start();
		servers.add(host.server);
	}

	private void toMenu() throws Exception {
		start();
		assertTrue(host.toMenu(15000));
	}

	private void tapLeftArrow() {
		host.tap(Constants.Flechas_Izq_X + Constants.flecha_Izq.getWidth() / 2, Constants.Flechas_Idioma_Y + Constants.flecha_Izq.getHeight() / 2);
	}

	private void tapRightArrow() {
		host.tap(Constants.Flechas_Der_X + Constants.flecha_Der.getWidth() / 2, Constants.Flechas_Idioma_Y + Constants.flecha_Der.getHeight() / 2);
	}

	private float rowButtonX(int i) {
		// The row's buttons stand 1 px apart, so button i is centred at Pos_InitMainMenu_X + i *
		// (width + 1) + width / 2.
		return Constants.Pos_InitMainMenu_X + i * (Constants.buttonMenu.getWidth() + 1) + Constants.buttonMenu.getWidth() / 2;
	}

	private float rowButtonY() {
		return Constants.Pos_InitMainMenu_Y + Constants.buttonMenu.getHeight() / 2;
	}

	private int storedLanguage() throws Exception {
		try (InputStream in = host.activity.openFileInput("datosIdiomCAw")) {
			// The language is stored as a single byte. An empty file reads as -1.
			return in.read();
		}
	}

	/** Line n (from 0) of the texts of a language, as its file has it. */
	private String text(int language, int n) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(host.activity.getResources().openRawResource(TEXTS[language])))) {
			// Skips n lines so the next read returns line n. It gives null when the file is
			// shorter.
			for (int i = 0; i < n; i++) in.readLine();
			return in.readLine();
		} catch (Exception e) {
			// Checked I/O errors become unchecked so that text can be called inside the lambdas
			// passed to host.until.
			throw new IllegalStateException(e);
		}
	}
}
