/*
 * Holds one placed animal's grid position, its economy values copied from a row of
 * Constants.infoTotalAnimal, and its flip and ready flags, and draws it each frame. The
 * constructor fills prices, rewards, availability and a wait time in milliseconds from that row.
 * paint then reads the shared Constants bitmaps and world offset to draw the sprite, mirrored when
 * flip is set, with an 18-frame ready animation above it while ready is true. currentTime and
 * timePlow are only stored here, and callers read and write them.
 */
package dordalix.code.zombiefarmer2;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class Animals {
	
	private int Pos_X = 0;
	private int Pos_Y = 0;
	private boolean statusActive = true;
	public long currentTime = 0;
	private int type ;
	private int moneyWin = 0;
	private int moneyPay = 0;
	private int moneyPayDiamonts = 0;
	private int expWin;
	private int avalaible;
	/**
	 * Default only; the constructor always replaces it with the row's time in milliseconds.
	 */
	private int timePlow = 10000;
	private boolean ready = false;
	private boolean flip = false;
	
	/**
	 * timeStar is when the ready animation last advanced, and animationStart is its current
	 * 1-based frame.
	 */
	private long timeStar = 0;
	private int animationStart = 1;
	
	/**
	 * type must be a valid row index of Constants.infoTotalAnimal. Column 7 is passed to
	 * transformTime as hours, so a 3 there gives 10800000 ms.
	 */
	public Animals(int pos_X, int pos_Y, int type) {
		super();
		this.Pos_X = pos_X;
		this.Pos_Y = pos_Y;
		this.type = type;
		this.moneyWin = Constants.infoTotalAnimal[type][5];
		this.moneyPay = Constants.infoTotalAnimal[type][3];
		this.moneyPayDiamonts = Constants.infoTotalAnimal[type][4];
		this.expWin = Constants.infoTotalAnimal[type][6];
		this.avalaible = Constants.infoTotalAnimal[type][2];
		timePlow =transformTime(0, Constants.infoTotalAnimal[type][7]);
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
	public void setType(int type) {
		this.type = type;
	}
	public boolean isStatusActive() {
		return statusActive;
	}
	public void setStatusActive(boolean statusActive) {
		this.statusActive = statusActive;
	}
	
	/**
	 * Minutes are used only when horas is 0, otherwise min is ignored; for example (0, 2) gives
	 * 120 minutes, 7200000 ms. The arithmetic is int, so very large hour counts overflow.
	 */
	public int transformTime(int min, int horas){
		int tiempo = 0;		
		if(horas == 0){
			tiempo = min;
		}else{
			tiempo = horas * 60; 
		}	
		return tiempo * 60 * 1000;
		
	}
	
	public void paint(Canvas canvas, int Pos_Initial_X, int Pos_Initial_Y)
	{
		
		// Pixel offset added to Y, so the sprite's bottom sits 14 px below the tile centre; the
		// ready animation uses the same offset.
		final int sombra = 14;
		if(isFlip()){	
			Matrix mMatrixflip;
			mMatrixflip = new Matrix();				
			final int posDecoX = Constants.Pos_World_X + Pos_Initial_X + (Constants.Tam_Tiled_X / 2) - Constants.Animals[Constants.infoTotalAnimal[type][1]].getWidth() / 2;
			final int posDecoY =Constants.Pos_World_Y + Pos_Initial_Y +(Constants.Tam_Tiled_Y/ 2) - Constants.Animals[Constants.infoTotalAnimal[type][1]].getHeight() + sombra;
			// Translating by width plus X before the -1 horizontal prescale makes the mirrored
			// image cover the same rectangle as the unflipped one.
			mMatrixflip.setTranslate(Constants.Animals[Constants.infoTotalAnimal[type][1]].getWidth() + posDecoX, posDecoY);
			mMatrixflip.preScale(-1, 1);
			canvas.drawBitmap(Constants.Animals[Constants.infoTotalAnimal[type][1]], mMatrixflip, null);
		}else{	
			canvas.drawBitmap(Constants.Animals[Constants.infoTotalAnimal[type][1]],
					Constants.Pos_World_X +Pos_Initial_X + (Constants.Tam_Tiled_X / 2)  - Constants.Animals[Constants.infoTotalAnimal[type][1]].getWidth() /2, 
					Constants.Pos_World_Y +Pos_Initial_Y+ (Constants.Tam_Tiled_Y/ 2) -   Constants.Animals[Constants.infoTotalAnimal[type][1]].getHeight()  	+ sombra								                     								
					, null);
		}
		
		
		if(isReady()){
			// Aux_Image holds 18 frames side by side, so each frame is width/18 wide; it is
			// centred on the tile and drawn just above the sprite's top.
			Constants.startReady.paint(canvas, animationStart, Constants.Pos_World_X +Pos_Initial_X + (Constants.Tam_Tiled_X / 2)  - Constants.startReady.Aux_Image.getWidth() / 18 /2,
					Constants.Pos_World_Y +Pos_Initial_Y+ (Constants.Tam_Tiled_Y/ 2) -   Constants.Animals[Constants.infoTotalAnimal[type][1]].getHeight()  	+ sombra - Constants.startReady.Aux_Image.getHeight(),
					Constants.startReady.Aux_Image.getHeight() / 1, Constants.startReady.Aux_Image.getWidth() / 18);
			
			// Advances one frame once at least 20 ms have passed, wrapping from 18 back to 1, so
			// the frame stays in 1 to 18; speed depends on paint being called often.
			if(System.currentTimeMillis() - timeStar >= 20){
				timeStar = System.currentTimeMillis();
				animationStart ++;
				
				if(animationStart > 18){
					animationStart = 1;
				}				
			}
		}
		
	}

	public int getMoneyWin() {
		return moneyWin;
	}

	public void setMoneyWin(int moneyWin) {
		this.moneyWin = moneyWin;
	}

	public int getMoneyPay() {
		return moneyPay;
	}

	public void setMoneyPay(int moneyPay) {
		this.moneyPay = moneyPay;
	}

	public int getMoneyPayDiamonts() {
		return moneyPayDiamonts;
	}

	public void setMoneyPayDiamonts(int moneyPayDiamonts) {
		this.moneyPayDiamonts = moneyPayDiamonts;
	}

	public int getExpWin() {
		return expWin;
	}

	public void setExpWin(int expWin) {
		this.expWin = expWin;
	}

	public int getAvalaible() {
		return avalaible;
	}

	public void setAvalaible(int avalaible) {
		this.avalaible = avalaible;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public int getTimePlow() {
		return timePlow;
	}

	public void setTimePlow(int timePlow) {
		this.timePlow = timePlow;
	}

	
	
	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isFlip() {
		return flip;
	}

	public void setFlip(boolean flip) {
		this.flip = flip;
	}
	
	
}
