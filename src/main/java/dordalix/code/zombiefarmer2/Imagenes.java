package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A sprite strip: one row of frames of equal width in one bitmap.
 */
public class Imagenes {

	public Bitmap Aux_Image;

	public Imagenes(Bitmap image) {
		super();
		this.Aux_Image = image;
	}

	/**
	 * Draws frame Nframe (counted from 1) with its top-left corner at (x, y).
	 */
	public void paint(Canvas canvas, int Nframe, int x, int y, int Tam_Y, int Tam_X)
	{
		canvas.save();
		canvas.clipRect(x, y, x + Tam_X, y + Tam_Y);
		// Moves the strip left by Nframe - 1 frame widths so that frame lies under the clip; frame
		// 3 of 32 px starts 64 px left of x.
		canvas.drawBitmap(Aux_Image, x - (Nframe - 1) * Tam_X, y, null);
		canvas.restore();
	}
}
