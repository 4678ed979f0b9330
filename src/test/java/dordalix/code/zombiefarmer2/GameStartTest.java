package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game started as a player starts it: launcher, language, cover, menu, Play, loading, farm. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	private GameHost host;

	@After
	public void stopServer() {
		host.server.stop();
	}

	@Test
	public void newGameReachesTheFarm() throws Exception {
		host = GameHost.start();
		assertTrue(host.untilState(2, 10000));
		host.tap(GameHost.WIDTH - Constants.Button_Ok.getWidth() / 2 - 5, GameHost.HEIGHT - Constants.Button_Ok.getHeight() / 2 - 2);
		assertTrue(host.untilState(3, 10000));
		host.tap(Constants.MenuPositions[0][0] + Constants.Menu_Play.getWidth() / 2, Constants.MenuPositions[0][1] + Constants.Menu_Play.getHeight() / 2);
		assertTrue(host.untilState(12, 25000));
		assertTrue(Constants.tutorialActive);
		assertEquals(200, Constants.QuantityCoins);
		assertEquals(3, host.canvas.nBuildingsPut);
	}
}
