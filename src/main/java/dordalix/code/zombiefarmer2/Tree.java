package dordalix.code.zombiefarmer2;

import java.util.Random;

import android.graphics.Canvas;

/**
 * One planted crop on the farm grid. Its prices, rewards and growth time come from its row of
 * Constants.infoTotalCrops. Stages (Ntiled): 1 to 4 growing, 5 to 7 ready to harvest, 8 withered.
 */
public class Tree {

	// Frames of the animation strips drawn over the crop (32 x 32 each).
	private static final int FRAMES_WATER = 8;
	private static final int FRAMES_BUG_DIE = 8;
	// One bug in BUG_PROBABILITY when a growing crop reaches its next stage.
	private static final int BUG_PROBABILITY = 15;
	/**
	 * One generator shared by all crops for the bug rolls.
	 */
	private static final Random random = new Random();

	private int Pos_X = 0;
	private int Pos_Y = 0;
	private int type;
	private int Ntiled = 1;
	private boolean haveBug = false;
	private int moneyWin = 0;
	private int moneyPay = 0;
	private int moneyPayDiamonts = 0;
	private int expWin = 0;

	/**
	 * Start in ms of the current stage; the harvest countdown measures the time spent in the stage
	 * from here.
	 */
	public long currentTime = 0;
	// Duration in ms of each stage: stage n lasts timeDevelopmentFruit[n-1].
	public long[] timeDevelopmentFruit = new long[8];
	public boolean readyWatering = false;
	// Seconds since the last watering, and the seconds it takes to need water again.
	public int timeTransWater = 0;
	/**
	 * 600 s, so a crop asks for water ten minutes after its last watering.
	 */
	public int timeWatering = 600;
	public long timeAnimatioWatering = 0;
	public int NDescontTime = 0;
	public boolean animationReadyWatering = false;
	public boolean animationBudDie = false;
	/**
	 * Frame of the bug-dying strip, 1 to FRAMES_BUG_DIE; paint resets it when it is out of that
	 * range.
	 */
	public int tiledAnimal = 1;

	private int tiledWater = 1;
	private long timeAnimationBug = 0;
	private long timeStar = 0;
	private int animationStart = 1;

	public Tree(int type, long currentTime) {
		super();
		this.type = type;
		this.currentTime = currentTime;
		// Row columns used here: 1 coin price, 2 diamond price, 3 coin reward, 4 experience,
		// 6 growth time in minutes, 7 growth time in hours (used when minutes is 0).
		this.moneyPay = Constants.infoTotalCrops[type][1];
		this.moneyPayDiamonts = Constants.infoTotalCrops[type][2];
		this.moneyWin = Constants.infoTotalCrops[type][3];
		this.expWin = Constants.infoTotalCrops[type][4];
		long growth;
		if(Constants.infoTotalCrops[type][6] != 0){
			// Example: 20 minutes gives 1,200,000 ms, so each of stages 1 to 4 lasts 300,000 ms
			// and each harvest stage one hour.
			growth = Constants.infoTotalCrops[type][6] * 60L * 1000L;
		}else{
			growth = Constants.infoTotalCrops[type][7] * 60L * 60L * 1000L;
		}
		// The growth time is split over stages 1 to 4; each of the harvest stages 5 to 7 lasts as
		// long as the whole growth, but at least one hour, before the crop withers (stage 8).
		long harvest = Math.max(growth, 60L * 60L * 1000L);
		for(int i = 0; i < 4; i++){
			// Integer division drops up to 3 ms of the growth time.
			timeDevelopmentFruit[i] = growth / 4;
		}
		for(int i = 4; i < 8; i++){
			timeDevelopmentFruit[i] = harvest;
		}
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
	public int getNtiled() {
		return Ntiled;
	}

	/**
	 * A crop that grows one stage into stage 2 to 4 may catch a bug, unless the bug spray is still
	 * working or a tutorial runs.
	 */
	public void setNtiled(int ntiled) {
		// Only a step of exactly one stage can roll for a bug, so jumping several stages or
		// setting the same stage again never adds one.
		if(ntiled == Ntiled + 1 && ntiled <= 4 && !haveBug && Constants.sprayBugTime <= 0
				&& !Constants.tutorialActive && !Constants.tutorialActive_2){
			// nextInt(15) == 0 gives a bug on about one step in 15.
			if(random.nextInt(BUG_PROBABILITY) == 0){
				haveBug = true;
				// A crop with a bug stops asking for water.
				readyWatering = false;
			}
		}
		// Crops at stage 5 or later never ask for water.
		if(ntiled >= 5){
			readyWatering = false;
		}
		// Assigned last because the checks above compare against the old stage.
		Ntiled = ntiled;
	}
	public boolean isHaveBug() {
		return haveBug;
	}
	public void setHaveBug(boolean haveBug) {
		this.haveBug = haveBug;
	}
	public int getMoneyWin() {
		return moneyWin;
	}
	public int getMoneyPay() {
		return moneyPay;
	}
	public int getMoneyPayDiamonts() {
		return moneyPayDiamonts;
	}
	public int getExpWin() {
		return expWin;
	}

	/**
	 * Milliseconds left until the crop can be harvested (harvest true) or needs water (false).
	 */
	public long getTimeForHarvestInMiliseconds(boolean harvest, long now) {
		long left = 0;
		if(harvest){
			// From stage 5 on the crop is ready, so the harvest time stays 0.
			if(Ntiled < 5){
				// Time left in the current stage plus the full remaining growing stages. Example:
				// 300,000 ms stages, stage 2, 100 s in: 200,000 + 600,000 = 800,000 ms.
				left = timeDevelopmentFruit[Ntiled - 1] - (now - currentTime);
				if(left < 0){
					left = 0;
				}
				for(int i = Ntiled; i < 4; i++){
					left += timeDevelopmentFruit[i];
				}
			}
		}else{
			if(!readyWatering){
				// Negative once the watering time has passed; clamped to 0 below.
				left = (timeWatering - timeTransWater) * 1000L;
			}
		}
		if(left < 0){
			left = 0;
		}
		return left;
	}

	/**
	 * The same time as text, hours:minutes:seconds, e.g. "01:05:09".
	 */
	public String getTimeForHarvest(boolean harvest, long now) {
		// Example: 3909 s gives 1 h, 5 min, 9 s. Hours of 100 or more print with more than two
		// digits.
		long seconds = getTimeForHarvestInMiliseconds(harvest, now) / 1000;
		long hours = seconds / 3600;
		long minutes = (seconds % 3600) / 60;
		seconds = seconds % 60;
		return (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	public void paint(Canvas canvas, int Pos_Initial_X, int Pos_Initial_Y)
	{
		final int posX = Constants.Pos_World_X + Pos_Initial_X;
		final int posY = Constants.Pos_World_Y + Pos_Initial_Y;
		// Plowed soil under the crop, then the frame of the crop's stage, its bottom at the tile's
		// bottom.
		canvas.drawBitmap(Constants.Tiled_Harada, posX, posY, null);
		Imagenes crop = Constants.Tree_Plow_Img[type];
		// The crop strip holds 8 frames, one per stage, so Ntiled picks the frame directly.
		final int frameW = crop.Aux_Image.getWidth() / 8;
		final int frameH = crop.Aux_Image.getHeight();
		crop.paint(canvas, Ntiled, posX + Constants.Tam_Tiled_X / 2 - frameW / 2, posY + Constants.Tam_Tiled_Y - frameH, frameH, frameW);

		// Top edge of the crop frame; the status icons are centred vertically on it.
		final int iconY = posY + Constants.Tam_Tiled_Y - frameH;
		// A bug icon hides the water icon, and the water icon is hidden while the watering strip
		// plays.
		if(haveBug){
			Constants.bugAnimal.paint(canvas, 1, posX + Constants.Tam_Tiled_X / 2 - Constants.bugAnimal.Aux_Image.getWidth() / 2,
					posY + Constants.Tam_Tiled_Y / 2 - Constants.bugAnimal.Aux_Image.getHeight(),
					Constants.bugAnimal.Aux_Image.getHeight(), Constants.bugAnimal.Aux_Image.getWidth());
		}else if(readyWatering && !animationReadyWatering){
			Constants.waterReady_Img.paint(canvas, 1, posX + Constants.Tam_Tiled_X / 2 - Constants.waterReady_Img.Aux_Image.getWidth() / 2,
					iconY - Constants.waterReady_Img.Aux_Image.getHeight() / 2,
					Constants.waterReady_Img.Aux_Image.getHeight(), Constants.waterReady_Img.Aux_Image.getWidth());
		}

		// Watering: the strip plays once, then the crop starts counting towards its next watering.
		if(animationReadyWatering){
			final int w = Constants.animationWaterCrop.Aux_Image.getWidth() / FRAMES_WATER;
			Constants.animationWaterCrop.paint(canvas, tiledWater, posX + Constants.Tam_Tiled_X / 2 - w / 2,
					iconY - Constants.animationWaterCrop.Aux_Image.getHeight() / 2,
					Constants.animationWaterCrop.Aux_Image.getHeight(), w);
			// Frames advance on the wall clock only while the crop is painted: 8 frames of 80 ms
			// take about 640 ms.
			if(System.currentTimeMillis() - timeAnimatioWatering >= 80){
				timeAnimatioWatering = System.currentTimeMillis();
				tiledWater++;
				if(tiledWater > FRAMES_WATER){
					// Last frame done: the water request is cleared and the count towards the next
					// watering restarts at 0.
					tiledWater = 1;
					animationReadyWatering = false;
					readyWatering = false;
					timeTransWater = 0;
				}
			}
		}

		// Bug spray: the strip plays once from tiledAnimal 1.
		if(animationBudDie){
			final int w = Constants.bugAnimalDie.Aux_Image.getWidth() / FRAMES_BUG_DIE;
			// tiledAnimal is public, so it is pulled back into the strip's range before drawing.
			if(tiledAnimal < 1 || tiledAnimal > FRAMES_BUG_DIE){
				tiledAnimal = 1;
			}
			Constants.bugAnimalDie.paint(canvas, tiledAnimal, posX + Constants.Tam_Tiled_X / 2 - w / 2,
					posY + Constants.Tam_Tiled_Y / 2 - Constants.bugAnimalDie.Aux_Image.getHeight(),
					Constants.bugAnimalDie.Aux_Image.getHeight(), w);
			if(System.currentTimeMillis() - timeAnimationBug >= 80){
				timeAnimationBug = System.currentTimeMillis();
				tiledAnimal++;
				if(tiledAnimal > FRAMES_BUG_DIE){
					tiledAnimal = 1;
					animationBudDie = false;
				}
			}
		}

		// A star over crops ready to harvest, 18 frames, one step per 20 ms.
		if(Ntiled >= 5 && Ntiled < 8){
			final int w = Constants.startReady.Aux_Image.getWidth() / 18;
			Constants.startReady.paint(canvas, animationStart, posX + Constants.Tam_Tiled_X / 2 - w / 2,
					iconY - Constants.startReady.Aux_Image.getHeight() / 2,
					Constants.startReady.Aux_Image.getHeight(), w);
			if(System.currentTimeMillis() - timeStar >= 20){
				timeStar = System.currentTimeMillis();
				animationStart++;
				if(animationStart > 18){
					animationStart = 1;
				}
			}
		}
	}
}
