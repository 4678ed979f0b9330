package dordalix.code.zombiefarmer2;

import android.graphics.Canvas;

/**
 * A building on the farm grid. It is first built from three materials (status EXISTS), then turns
 * two crops into a product in up to five slots, one slot at a time.
 * Slot values: 0 free, 1 locked, 2 producing, 3 finished.
 */
public class Building {

	// The status is saved as its ordinal, so the order of the constants must stay as it is.
	public enum Status { EXISTS, READY, GROWING, LAST_TIME }

	// Per type 0..5 (3 bakery, 4 jam shop, 5 brewery; types 0..2 stand on the map from
	// the start). Products index the product icons: 0 wine, 1 cake, 2 marmalade, 3 punch,
	// 4 lemonade, 5 bread.
	private static final int[] ITEM_PRODUCED = { 5, 4, 3, 1, 2, 0 };
	// Recipe: two crop ids (below 33), units of each per product and diamond price of one unit.
	private static final int[][] MATERIAL_PROCESING = { {12, 17}, {22, 32}, {10, 13}, {0, 2}, {3, 10}, {13, 18} };
	/**
	 * Rows line up with MATERIAL_PROCESING by type: the bakery (type 3) takes 3 of crop 0 and 2 of
	 * crop 2 for each product.
	 */
	private static final int[][] QUANTITY_PROCESING = { {3, 2}, {3, 2}, {3, 3}, {3, 2}, {3, 3}, {4, 3} };
	private static final int[][] DIAMOND_PROCESING = { {2, 2}, {2, 3}, {2, 2}, {1, 1}, {1, 2}, {2, 2} };
	// Production time in seconds, and the coins and experience of one product.
	private static final int[] TIME = { 600, 900, 1200, 120, 300, 600 };
	private static final int[] COINS = { 120, 160, 200, 60, 100, 180 };
	private static final int[] EXP = { 10, 14, 18, 6, 9, 15 };
	// Building materials (0 wood, 1 ice, 2 blades, 3 rope, 4 nails; the first is always wood),
	// the units needed and the diamond price of one unit.
	private static final int[][] MATERIAL = { {0, 3, 4}, {0, 1, 2}, {0, 1, 3}, {0, 3, 4}, {0, 2, 4}, {0, 1, 2} };
	/**
	 * Lined up with MATERIAL: the bakery (type 3) needs 3 wood, 2 rope and 2 nails.
	 */
	private static final int[][] QUANTITY_MATERIAL = { {5, 4, 3}, {6, 5, 4}, {6, 4, 4}, {3, 2, 2}, {4, 3, 3}, {5, 4, 4} };
	/**
	 * One price for every material, so the three getDiamondByMaterial getters return the same
	 * value.
	 */
	private static final int DIAMOND_BY_MATERIAL = 4;
	// Diamonds to finish a product now: one for every started SECONDS_BY_DIAMOND left.
	private static final int SECONDS_BY_DIAMOND = 300;

	private int posX;
	private int posY;
	private int type;
	private Status currentStatus = Status.EXISTS;
	/**
	 * Slots 0 and 1 start free and slots 2 to 4 start locked.
	 */
	private int[] slot = { 0, 0, 1, 1, 1 };
	private int currentSlotActive = 0;
	/**
	 * Seconds spent so far on the active slot, measured against getTime(); it may run past that
	 * time.
	 */
	private int timeTranscurrent = 0;

	private long timeAnimation = 0;
	/**
	 * Frames count from 1 and are shared by the star (1..18) and the work animation (1..4).
	 */
	private int animationFrame = 1;

	public Building(int posX, int posY, int type) {
		super();
		this.posX = posX;
		this.posY = posY;
		this.type = type;
	}

	public int getPosX() {
		return posX;
	}
	public int getPosY() {
		return posY;
	}
	public int getType() {
		return type;
	}
	public Status getCurrentStatus() {
		return currentStatus;
	}
	public void setCurrentStatus(Status currentStatus) {
		this.currentStatus = currentStatus;
	}
	/**
	 * Sets the status whose ordinal is status: 0 EXISTS, 1 READY, 2 GROWING, 3 LAST_TIME.
	 */
	public void changeStatus(int status) {
		// The index must be 0..3; any other value throws ArrayIndexOutOfBoundsException.
		this.currentStatus = Status.values()[status];
	}
	public int[] getSlot() {
		return slot;
	}
	public int getCurrentSlotActive() {
		return currentSlotActive;
	}
	public void setCurrentSlotActive(int currentSlotActive) {
		this.currentSlotActive = currentSlotActive;
	}
	public int getTimeTranscurrent() {
		return timeTranscurrent;
	}
	public void setTimeTranscurrent(int timeTranscurrent) {
		this.timeTranscurrent = timeTranscurrent;
	}
	public int getTime() {
		return TIME[type];
	}
	/**
	 * Time left for the active slot, minutes:seconds, e.g. "04:05".
	 */
	public String getTimeForRecollect() {
		// Clamped at zero so an overdue product shows "00:00"; e.g. 900 - 655 = 245 seconds gives
		// "04:05".
		int seconds = getTime() - timeTranscurrent;
		if(seconds < 0){
			seconds = 0;
		}
		int minutes = seconds / 60;
		seconds = seconds % 60;
		// With TIME at most 1200, the text is at most "20:00" while timeTranscurrent is not
		// negative.
		return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}
	public int getDiamondFinishTime() {
		int seconds = getTime() - timeTranscurrent;
		// A finished or overdue product still costs one diamond, never zero.
		if(seconds <= 0){
			return 1;
		}
		// Rounds up: 300 seconds left cost 1 diamond, 301 cost 2, and a full 1200 cost 4.
		return (seconds + SECONDS_BY_DIAMOND - 1) / SECONDS_BY_DIAMOND;
	}
	public int getCoins() {
		return COINS[type];
	}
	public int getExp() {
		return EXP[type];
	}
	public int getItemProduced() {
		return ITEM_PRODUCED[type];
	}
	public int getMaterialProcesing1() {
		return MATERIAL_PROCESING[type][0];
	}
	public int getMaterialProcesing2() {
		return MATERIAL_PROCESING[type][1];
	}
	public int getQuantityMaterialProcesing1() {
		return QUANTITY_PROCESING[type][0];
	}
	public int getQuantityMaterialProcesing2() {
		return QUANTITY_PROCESING[type][1];
	}
	public int getDiamondMaterialProcesing1() {
		return DIAMOND_PROCESING[type][0];
	}
	public int getDiamondMaterialProcesing2() {
		return DIAMOND_PROCESING[type][1];
	}
	public int getMaterial1() {
		return MATERIAL[type][0];
	}
	public int getMaterial2() {
		return MATERIAL[type][1];
	}
	public int getMaterial3() {
		return MATERIAL[type][2];
	}
	public int getQuantityMaterial1() {
		return QUANTITY_MATERIAL[type][0];
	}
	public int getQuantityMaterial2() {
		return QUANTITY_MATERIAL[type][1];
	}
	public int getQuantityMaterial3() {
		return QUANTITY_MATERIAL[type][2];
	}
	public int getDiamondByMaterial1() {
		return DIAMOND_BY_MATERIAL;
	}
	public int getDiamondByMaterial2() {
		return DIAMOND_BY_MATERIAL;
	}
	public int getDiamondByMaterial3() {
		return DIAMOND_BY_MATERIAL;
	}

	/**
	 * The bitmap stands on the tile: centred horizontally, with its bottom on the tile's bottom
	 * edge.
	 */
	public void paint(Canvas canvas, int Pos_Initial_X, int Pos_Initial_Y)
	{
		// Centre of the tile and its bottom edge.
		final int centerX = Constants.Pos_World_X + Pos_Initial_X + Constants.Tam_Tiled_X / 2;
		final int bottomY = Constants.Pos_World_Y + Pos_Initial_Y + Constants.Tam_Tiled_Y;

		if(currentStatus == Status.EXISTS){
			// Not built yet: the construction site.
			canvas.drawBitmap(Constants.cloud, centerX - Constants.cloud.getWidth() / 2, bottomY - Constants.cloud.getHeight(), null);
			return;
		}

		final int topY = bottomY - Constants.buildings[type].getHeight();
		canvas.drawBitmap(Constants.buildings[type], centerX - Constants.buildings[type].getWidth() / 2, topY, null);

		// The status or any slot can set either flag; when both are set, the finished star wins.
		boolean finished = currentStatus == Status.LAST_TIME;
		boolean producing = currentStatus == Status.GROWING;
		for(int i = 0; i < slot.length; i++){
			if(slot[i] == 3){
				finished = true;
			}else if(slot[i] == 2){
				producing = true;
			}
		}

		if(finished){
			// A product waits: the star, 18 frames.
			final int w = Constants.startReady.Aux_Image.getWidth() / 18;
			Constants.startReady.paint(canvas, animationFrame, centerX - w / 2, topY - Constants.startReady.Aux_Image.getHeight() / 2,
					Constants.startReady.Aux_Image.getHeight(), w);
			// The frame moves at most once per 20 ms, so a full loop takes at least 360 ms; slower
			// painting slows it further.
			if(System.currentTimeMillis() - timeAnimation >= 20){
				timeAnimation = System.currentTimeMillis();
				animationFrame++;
				if(animationFrame > 18){
					animationFrame = 1;
				}
			}
		}else if(producing){
			// Work in progress, 4 frames.
			final int w = Constants.animationBuilding.Aux_Image.getWidth() / 4;
			// The star may have left the frame above 4; it is reset before drawing so the strip is
			// never read past its fourth frame.
			if(animationFrame > 4){
				animationFrame = 1;
			}
			Constants.animationBuilding.paint(canvas, animationFrame, centerX - w / 2, topY - Constants.animationBuilding.Aux_Image.getHeight() / 2,
					Constants.animationBuilding.Aux_Image.getHeight(), w);
			// At 150 ms per frame, one loop takes at least 600 ms.
			if(System.currentTimeMillis() - timeAnimation >= 150){
				timeAnimation = System.currentTimeMillis();
				animationFrame++;
				if(animationFrame > 4){
					animationFrame = 1;
				}
			}
		}else{
			// Built and idle.
			canvas.drawBitmap(Constants.cloudSleep, centerX - Constants.cloudSleep.getWidth() / 2, topY - Constants.cloudSleep.getHeight() / 2, null);
		}
	}
}
