package dordalix.code.zombiefarmer2;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, its host here: launches BannerActivity, presses Start, gives the game's
 * canvas a surface of 800x480, draws its frames, delivers the taps given as x,y pairs in the property
 * "taps" (each after the screen before it has settled), and writes each screen to a PNG whose path it
 * prints. Run it with: mvn test -Dtest=Start -Dtaps="400,240 400,240"
 * (its name is not a test's, so the plain test command leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		GameHost host = GameHost.start();
		// 150 frames let the first screen settle before the first PNG.
		host.frames(150);
		System.out.println("screen: " + host.png("screen0").getAbsolutePath());
		int n = 1;
		// An absent or blank property splits to one empty string, which is skipped below.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) continue;
			String[] xy = tap.split(",");
			// Each pair must be two numbers joined by a comma; anything else throws and ends the
			// run.
			host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			host.frames(100);
			File png = host.png("screen" + n++);
			System.out.println("after tap " + tap + ": " + png.getAbsolutePath());
		}
		host.server.stop();
	}
}
