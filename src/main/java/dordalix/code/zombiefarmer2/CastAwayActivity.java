package dordalix.code.zombiefarmer2;

import android.app.Activity;

/**
 * The game's activity: it holds the game canvas.
 */
public class CastAwayActivity extends Activity
{
}
