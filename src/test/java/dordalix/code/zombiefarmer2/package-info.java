/** The game's frames are drawn for real, as on a device (Robolectric's legacy canvas fails on bitmaps drawn partly off a clip). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package dordalix.code.zombiefarmer2;

import org.robolectric.annotation.GraphicsMode;
