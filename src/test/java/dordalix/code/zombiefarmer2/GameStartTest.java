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
		assertTrue(host.toMenu(10000));
		host.tapPlay();
		assertTrue(host.untilState(12, 25000));
		assertTrue(Constants.tutorialActive);
		assertEquals(200, Constants.QuantityCoins);
		assertEquals(3, host.canvas.nBuildingsPut);
	}
}
