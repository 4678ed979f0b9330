/*
 * Static drawing helpers for the screens: cutting a one-row strip into frame bitmaps, laying out
 * text and image pairs in one centred row, and a pulsing scale animation. The pulse keeps its
 * scale, step and last-step time in static fields, so every call to animationSmallToBig shares one
 * animation, even with other images or ranges.
 */
package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Drawing helpers shared by the screens.
 */
public class UtilDordalix {

	/**
	 * Starts at normal size and moves 0.01 per step; with steps at most every 20 ms, going from
	 * 0.9 to 1.1 takes 20 steps, at least 400 ms.
	 */
	private static float scaleAnimation = 1f;
	private static float stepAnimation = 0.01f;
	private static long timeAnimation = 0;

	/**
	 * Cuts a one-row strip into frames: frame i goes to sprites[i].
	 */
	public static void createHorizontalSprite(Bitmap image, Bitmap[] sprites, int Tam_X, int Tam_Y) {
		// Frame i starts at x = i * Tam_X, so sprites.length * Tam_X must fit in the image width
		// or createBitmap throws.
		for(int i = 0; i < sprites.length; i++) {
			sprites[i] = Bitmap.createBitmap(image, i * Tam_X, 0, Tam_X, Tam_Y);
		}
	}

	/**
	 * Draws text and image pairs in one row centred on center, texts on the baseline posY.
	 */
	public static void PaintTextWithImageInLine(Canvas canvas, String[] text, Bitmap[] image, Paint paint, int center, int posY) {
		int spaceBetween = 5;
		int sizeTotal = 0;
		Rect text_bounds = new Rect();
		// Each non-null text adds its width, its image's width and two 5 px gaps; e.g. a 40 px
		// text and a 20 px image give 70, so drawing starts at center - 35. A null text skips its
		// image too.
		for(int i = 0; i < text.length; i++) {
			if (text[i] != null) {
				paint.getTextBounds(text[i], 0, text[i].length(), text_bounds);
				sizeTotal = sizeTotal + text_bounds.width() + spaceBetween;
				sizeTotal = sizeTotal + image[i].getWidth() + spaceBetween;
			}
		}
		int initPosStr = center - sizeTotal / 2;
		for(int i = 0; i < text.length; i++) {
			if (text[i] != null) {
				canvas.drawText(text[i], initPosStr, posY, paint);
				paint.getTextBounds(text[i], 0, text[i].length(), text_bounds);
				initPosStr = initPosStr + text_bounds.width() + spaceBetween;
				// The image is centred vertically on a point half the text size above the
				// baseline.
				canvas.drawBitmap(image[i], initPosStr, posY - paint.getTextSize() / 2 - image[i].getHeight() / 2, null);
				initPosStr = initPosStr + image[i].getWidth() + spaceBetween;
			}
		}
	}

	/**
	 * Draws image centred on (centerX, centerY), its scale swinging between minScale and maxScale.
	 */
	public static void animationSmallToBig(Canvas canvas, Bitmap image, int centerX, int centerY, float maxScale, float minScale) {
		if(System.currentTimeMillis() - timeAnimation >= 20) {
			timeAnimation = System.currentTimeMillis();
			scaleAnimation = scaleAnimation + stepAnimation;
			// Clamping to the bound and flipping the step's sign makes the scale bounce between
			// minScale and maxScale.
			if(scaleAnimation >= maxScale) {
				scaleAnimation = maxScale;
				stepAnimation = -Math.abs(stepAnimation);
			} else if(scaleAnimation <= minScale) {
				scaleAnimation = minScale;
				stepAnimation = Math.abs(stepAnimation);
			}
		}
		Matrix matrix = new Matrix();
		// The translation puts the scaled image's centre on (centerX, centerY); preScale scales
		// before this translation.
		matrix.setTranslate(centerX - image.getWidth() * scaleAnimation / 2, centerY - image.getHeight() * scaleAnimation / 2);
		matrix.preScale(scaleAnimation, scaleAnimation);
		canvas.drawBitmap(image, matrix, null);
	}
}
