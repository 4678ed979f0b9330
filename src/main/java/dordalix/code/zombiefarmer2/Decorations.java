package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One placed decoration on the farm grid; its prices come from its row of Constants.infoTotalDeco.
 */
public class Decorations {

	/**
	 * Tile coordinates on the farm grid, not pixels; paint gets the tile's pixel origin
	 * separately.
	 */
	private int Pos_X = 0;
	private int Pos_Y = 0;
	private int type;
	private int moneyPay = 0;
	private int moneyPayDiamonts = 0;
	private boolean flip = false;

	public Decorations(int pos_X, int pos_Y, int type) {
		super();
		this.Pos_X = pos_X;
		this.Pos_Y = pos_Y;
		this.type = type;
		// Row columns used here: 1 sprite index, 3 coin price, 4 diamond price.
		this.moneyPay = Constants.infoTotalDeco[type][3];
		this.moneyPayDiamonts = Constants.infoTotalDeco[type][4];
	}

	public int getPos_X() {
		return Pos_X;
	}
	public void setPos_X(int pos_X) {
		Pos_X = pos_X;
	}
	public int getPos_Y() {
		return Pos_Y;
	}
	public void setPos_Y(int pos_Y) {
		Pos_Y = pos_Y;
	}
	public int getType() {
		return type;
	}
	public int getMoneyPay() {
		return moneyPay;
	}
	public int getMoneyPayDiamonts() {
		return moneyPayDiamonts;
	}
	public boolean isFlip() {
		return flip;
	}
	public void setFlip(boolean flip) {
		this.flip = flip;
	}

	public void paint(Canvas canvas, int Pos_Initial_X, int Pos_Initial_Y)
	{
		Bitmap image = Constants.Decorations[Constants.infoTotalDeco[type][1]];
		// Pixels the sprite is pushed down so its base sits on the tile, as for the animals.
		final int sombra = 14;
		// Centred on the tile with the bottom edge at the tile's centre plus the shadow offset.
		final int posDecoX = Constants.Pos_World_X + Pos_Initial_X + (Constants.Tam_Tiled_X / 2) - image.getWidth() / 2;
		final int posDecoY = Constants.Pos_World_Y + Pos_Initial_Y + (Constants.Tam_Tiled_Y / 2) - image.getHeight() + sombra;
		if(isFlip()){
			Matrix mMatrixflip = new Matrix();
			// preScale(-1, 1) mirrors the bitmap to the left of the origin, so the translation
			// adds its width to cover the same rectangle as the unflipped draw.
			mMatrixflip.setTranslate(image.getWidth() + posDecoX, posDecoY);
			mMatrixflip.preScale(-1, 1);
			canvas.drawBitmap(image, mMatrixflip, null);
		}else{
			canvas.drawBitmap(image, posDecoX, posDecoY, null);
		}
	}
}
