package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * An item of a collection dropped on a tile. It floats up for a moment and is then picked up by
 * itself: it is counted in Constants.registerCollections and shown in the collection strip.
 */
public class Collection {

	// Milliseconds the item stays on its tile before it is picked up.
	private static final int TIME_TO_COLLECT = 2000;
	// Pixels the item rises while it waits.
	private static final int RISE = 24;

	private boolean active = false;
	private int tiledX;
	private int tiledY;
	// Item 0..4 of the group and group 0..20, the indices of Constants.collections.
	private int posImageX;
	private int posImageY;
	private int type;
	// Time the item was dropped.
	public long timeToDissapear = 0;

	public Collection() {
		super();
	}

	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public int getTiledX() {
		return tiledX;
	}
	public void setTiledX(int tiledX) {
		this.tiledX = tiledX;
	}
	public int getTiledY() {
		return tiledY;
	}
	public void setTiledY(int tiledY) {
		this.tiledY = tiledY;
	}
	public void setPosImageX(int posImageX) {
		this.posImageX = posImageX;
	}
	public void setPosImageY(int posImageY) {
		this.posImageY = posImageY;
	}
	public void setType(int type) {
		this.type = type;
	}

	public void paint(Canvas canvas, int Pos_Initial_X, int Pos_Initial_Y)
	{
		// Milliseconds since the drop, capped so the item stops rising at RISE pixels.
		long elapsed = System.currentTimeMillis() - timeToDissapear;
		if(elapsed > TIME_TO_COLLECT){
			elapsed = TIME_TO_COLLECT;
		}
		Bitmap image = Constants.collections[posImageY][posImageX];
		// Linear rise: 1000 ms after the drop gives 24 * 1000 / 2000 = 12 pixels.
		final int rise = (int)(RISE * elapsed / TIME_TO_COLLECT);
		canvas.drawBitmap(image,
				Constants.Pos_World_X + Pos_Initial_X + Constants.Tam_Tiled_X / 2 - image.getWidth() / 2,
				Constants.Pos_World_Y + Pos_Initial_Y + Constants.Tam_Tiled_Y / 2 - image.getHeight() - rise, null);

		// Picked up once its time is over, unless a collection popup is still open.
		if(elapsed >= TIME_TO_COLLECT && !Constants.showPopUpColllect && !Constants.masteredCollectionComplete){
			active = false;
			Constants.registerCollections[posImageY][posImageX]++;
			// Remembered for the collection strip, together with the time of pickup.
			Constants.collectGroup = posImageY;
			Constants.collectGroup_X = posImageX;
			Constants.timeCollectGroup = System.currentTimeMillis();
		}
	}
}
