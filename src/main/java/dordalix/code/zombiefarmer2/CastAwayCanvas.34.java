package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

import dordalix.code.zombiefarmer2.model.Explosion;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	Context mContext;
	public int mCanvasHeight;
	public int mCanvasWidth;
	Bitmap starMission;
	
	long Time_Animation_Bar;	
	int auxAnimationBarX;
	boolean animationBarFull;
	boolean animationSpecial;
	int accumulatedMoney;
	int accumulatedDiamonds;
	int accumulatedExp;
	int accumulatedMastered;
	float scaleCashIn_2;
	Explosion explosion;
	boolean textForExpand;

	boolean menuOpen;
	boolean animationMenuClose;
	
	int lineas;
	Bitmap[] iconAutomatic;
	int sumTextAutomatic;

	int doAutomatic;
	int BackupdoAutomatic;
	boolean showMsjTutorial;

	long Time_Sound_Game;

	private int infoCollection_Y;

	boolean paintChoosed;
	Bitmap collectBackground2;
	Bitmap collectBackgTransparent2;
	Bitmap buttonInfoCollect2;
	Bitmap titleCollect;

	int diffItem=16;

	class GameThread extends Thread {
		
		private void Paint_Info_Collection(Canvas canvas) {
			if (Constants.collectGroup!=-1) {
				if (!Constants.showPopUpColllect && !Constants.masteredCollectionComplete) {
					int pos_Backg_Item_X;
					int pos_Backg_Item_Y;	

					int titleCollect_X= mCanvasWidth-titleCollect.getWidth()-20;
					int titleCollect_Y= infoCollection_Y;			
					// This local spacing of 3 hides the field diffItem of 16 within this method.
					int diffItem=3;

					// Centres the row of five slots under the title. With 40 px slots, the row
					// spans 5*(40+3) = 215 px and starts 107 px left of the title centre.
					pos_Backg_Item_X=titleCollect_X+titleCollect.getWidth()/2-(collectBackground2.getWidth()+diffItem)*5/2;
					pos_Backg_Item_Y=titleCollect_Y+titleCollect.getHeight()/2-collectBackground2.getWidth()/2;
					canvas.drawBitmap(titleCollect, titleCollect_X, titleCollect_Y, null);
					canvas.drawText(Constants.Texto[271+Constants.collectGroup], titleCollect_X+titleCollect.getWidth()/2, titleCollect_Y+16, Constants.mPaintNameCollection2);
					for (int h = 0; h < 5; h++) {
						canvas.drawBitmap(collectBackground2, pos_Backg_Item_X, pos_Backg_Item_Y, null);
						// The chosen item blinks. It is drawn only while paintChoosed is true,
						// which flips every 300 ms below.
						if (Constants.collectGroup_X==h) {
							if (paintChoosed)
								canvas.drawBitmap(Constants.collections[Constants.collectGroup][h], pos_Backg_Item_X+collectBackground2.getWidth()/2-Constants.collections[Constants.collectGroup][h].getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()/2-Constants.collections[Constants.collectGroup][h].getHeight()/2, null);																		
						}
						else
							canvas.drawBitmap(Constants.collections[Constants.collectGroup][h], pos_Backg_Item_X+collectBackground2.getWidth()/2-Constants.collections[Constants.collectGroup][h].getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()/2-Constants.collections[Constants.collectGroup][h].getHeight()/2, null);					
						// A count of 0 dims the slot. Any other count gets a badge with the number
						// at the slot's bottom-right corner.
						if (Constants.registerCollections[Constants.collectGroup][h]==0) canvas.drawBitmap(collectBackgTransparent2, pos_Backg_Item_X, pos_Backg_Item_Y, null);
						else {
							canvas.drawBitmap(buttonInfoCollect2, pos_Backg_Item_X+collectBackground2.getWidth()-buttonInfoCollect2.getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()-buttonInfoCollect2.getHeight()/2, null);
							// The x works out to the slot's right edge. Adding half the text size
							// lowers the baseline so the digits sit near the badge centre.
							canvas.drawText(String.valueOf(Constants.registerCollections[Constants.collectGroup][h]), pos_Backg_Item_X+collectBackground2.getWidth()-buttonInfoCollect2.getWidth()/2+buttonInfoCollect2.getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()-buttonInfoCollect2.getHeight()/2+buttonInfoCollect2.getHeight()/2+Constants.mPaintInfoCollect.getTextSize()/2, Constants.mPaintInfoCollect);
						}
						pos_Backg_Item_X+=collectBackground2.getWidth()+diffItem;
					}
					if ((System.currentTimeMillis()-Constants.timeCollectAnimation)>=300) {
						Constants.timeCollectAnimation=System.currentTimeMillis();
						paintChoosed=!paintChoosed;
					}
					// The strip hides itself 5000 ms after timeCollectGroup. Setting -1 makes
					// later calls draw nothing.
					if ((System.currentTimeMillis()-Constants.timeCollectGroup)>=5000) Constants.collectGroup=-1;				
				}
				else Paint_WinCollection(canvas);							
			}
		}

		
		private void Paint_Info_Automatic(Canvas canvas) {
			// The prompt shows only when doAutomatic is set and differs from BackupdoAutomatic,
			// and no tutorial, full bar or active touch is in progress.
			if (!showMsjTutorial && doAutomatic!=0 && !animationBarFull && doAutomatic!=BackupdoAutomatic && !Constants.tutorialActive && Constants.indexMultitouch==-1) { 
				if (canShowInfoAutomatic()) { 
					String cadAutomatic="",valueAutomic="";
					int pos_X=10;
					// Showing the prompt closes the menu at once, with no closing animation.
					if (menuOpen) {
						menuOpen=false;
						animationMenuClose=false;
					}
					canvas.drawBitmap(Constants.infoAutomatic, mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2, mCanvasHeight-Constants.infoAutomatic.getHeight()-5, null);
					switch (doAutomatic) {
					case 1:
						canvas.drawBitmap(iconAutomatic[0], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-iconAutomatic[0].getHeight()/2, null);
						cadAutomatic=Constants.Texto[295];
						valueAutomic=Constants.Texto[296];
						break;
					case 2:
						// With no fruit chosen, the offer is cancelled. The panel background drawn
						// above still appears for this frame.
						if (Constants.Fruit_Choosed==-1) {
							doAutomatic=0;
							return;
						}
						canvas.drawBitmap(Constants.Fruits[Constants.Fruit_Choosed], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.Fruits[Constants.Fruit_Choosed].getHeight()/2, null);
						cadAutomatic=Constants.Texto[297];
						valueAutomic=Constants.Texto[298];
						break;	
					case 3:
						canvas.drawBitmap(iconAutomatic[1], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-iconAutomatic[1].getHeight()/2, null);
						cadAutomatic=Constants.Texto[299];
						valueAutomic=Constants.Texto[300];
						break;
					case 4:
						canvas.drawBitmap(iconAutomatic[2], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-iconAutomatic[2].getHeight()/2, null);
						cadAutomatic=Constants.Texto[301];
						valueAutomic=Constants.Texto[302];
						break;
					case 5:
						canvas.drawBitmap(Constants.waterIcon, mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.waterIcon.getHeight()/2, null);							
						cadAutomatic=Constants.Texto[303];
						valueAutomic=Constants.Texto[304];
						break;
					case 6:
						canvas.drawBitmap(Constants.bugIcon, mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.bugIcon.getHeight()/2, null);							
						cadAutomatic="Use spray to avoid bugs for 24h?";
						valueAutomic="Just for 5";
						break;
					}
					String[] Mens = new String[10];
					Mens[0] = cadAutomatic;
					Mens = DivideCadena(Mens, Constants.posCarita[1], 1);
					int pos_Text_Y=mCanvasHeight-Constants.infoAutomatic.getHeight()-5+sumTextAutomatic;
					// This draws lineas entries, not Mens.length. Each of those entries must be
					// non-null after DivideCadena, or trim() throws.
					for (int i=0;i<lineas;i++) {
						canvas.drawText(Mens[i].trim(), mCanvasWidth/2, pos_Text_Y, Constants.mPaintMissionTitle);						
						pos_Text_Y+=Constants.posCarita[4];
					}
					String[] text={valueAutomic};
					Bitmap[] image={Constants.DiamontsCrop};
					// This is a left-aligned copy of the title paint, so the price text and
					// diamond image lay out in one line from the centre.
					Paint mPaintAux=initFontText(Constants.mPaintMissionTitle.getColor(),Constants.mPaintMissionTitle.getStrokeWidth(),Constants.mPaintMissionTitle.getTextSize(),Paint.Align.LEFT);
					UtilDordalix.PaintTextWithImageInLine(canvas, text, image, mPaintAux, mCanvasWidth/2, pos_Text_Y+4);									
					// The OK button sits 10 px inside the panel's right edge and is centred
					// vertically.
					canvas.drawBitmap(Constants.Button_Ok3, mCanvasWidth/2+Constants.infoAutomatic.getWidth()/2-Constants.Button_Ok3.getWidth()-10, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.Button_Ok3.getHeight()/2, null);
				}				
			}
		}


		private void animationSpecialChoosed(Canvas canvas) {
			if (animationSpecial) {  
				if (textForExpand) canvas.drawText(Constants.Texto[320], mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+4, Constants.mPaintShowInfo);
				String value,signo="+";
				if (accumulatedMoney!=0) {
					canvas.drawBitmap(Constants.CoinstCrop, mCanvasWidth/2+Constants.Tam_Tiled_X/2, mCanvasHeight/2-auxAnimationBarX, null);
					// A negative value already carries '-' from String.valueOf, so the '+' is
					// dropped.
					if (accumulatedMoney<0) signo="";
					value=String.valueOf(accumulatedMoney);
					canvas.drawText(signo+value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+4, Constants.mPaintShowInfo);					
				}
				// Reset here so a negative money value does not strip the '+' from diamonds.
				signo="+";
				if (accumulatedDiamonds!=0) {
					canvas.drawBitmap(Constants.DiamontsCrop, mCanvasWidth/2+Constants.Tam_Tiled_X/2, mCanvasHeight/2-auxAnimationBarX+74, null);
					if (accumulatedDiamonds<0) signo="";
					value=String.valueOf(accumulatedDiamonds);
					canvas.drawText(signo+value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+74, Constants.mPaintShowInfo);					
				}
				if (accumulatedExp!=0) {
					canvas.drawBitmap(starMission, mCanvasWidth/2+Constants.Tam_Tiled_X/2-5, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+12, null);
					value="+ "+String.valueOf(accumulatedExp)+" Xp";
					canvas.drawText(value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+37, Constants.mPaintShowInfo);										
				}
				if (accumulatedMastered!=0) {
					canvas.drawBitmap(Constants.Master_Flower_Full, mCanvasWidth/2+Constants.Tam_Tiled_X/2, mCanvasHeight/2-auxAnimationBarX+55, null);
					value=String.valueOf(accumulatedMastered);
					canvas.drawText("+"+value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+55, Constants.mPaintShowInfo);										
				}
				// Every 50 ms the overlay rises 12 px. With a bar 120 px wide, it takes 10 steps
				// to reach the width, and the next tick resets it, about 550 ms in all.
				if ((System.currentTimeMillis()-Time_Animation_Bar)>=50) {
					Time_Animation_Bar=System.currentTimeMillis();
					if (auxAnimationBarX<Constants.Bar_Level_Empty.getWidth()) auxAnimationBarX+=12;				
					else {
						auxAnimationBarX=0;
						accumulatedMoney=0;
						accumulatedDiamonds=0;	
						accumulatedMastered=0;	
						animationSpecial=false;
						textForExpand=false;
						explosion=null;					
						scaleCashIn_2=1f;
					}
				}			
			}
		}
		
		
		private void soundManinGame() {
			// One of sounds 8, 9 or 10 plays at most once every 120000 ms (two minutes).
			if (System.currentTimeMillis()-Time_Sound_Game>=120000) {
				Time_Sound_Game=System.currentTimeMillis();
				switch (random(1, 3)) {
				case 1:
					Sonido(mContext, 8);
					break;
				case 2:
					Sonido(mContext, 9);
					break;
				case 3:
					Sonido(mContext, 10);
					break;
				}		
			}
		}
		
		
		/**
		 * The exp ranges are inclusive and checked in order. For example, exp 4 subtracts 3..10.
		 * An exp of 0 or less, or over 11000, leaves QuantityRanking unchanged.
		 */
		private void rankingForGame(int exp) {
			if (exp==1) Constants.QuantityRanking--;
			else if (exp==2) Constants.QuantityRanking-=random(1, 3);
			else if (exp>=3 && exp<=5) Constants.QuantityRanking-=random(3, 10);
			else if (exp>=6 && exp<=10) Constants.QuantityRanking-=random(10, 20);
			else if (exp>=11 && exp<=20) Constants.QuantityRanking-=random(20, 50);
			else if (exp>=21 && exp<=50) Constants.QuantityRanking-=random(50, 100);
			else if (exp>=51 && exp<=100) Constants.QuantityRanking-=random(70, 200);
			else if (exp>=101 && exp<=200) Constants.QuantityRanking-=random(150, 300);
			else if (exp>=201 && exp<=1000) Constants.QuantityRanking-=random(300, 1000);
			else if (exp>=1001 && exp<=5000) Constants.QuantityRanking-=random(1000, 5000);
			else if (exp>=5001 && exp<=11000) Constants.QuantityRanking-=random(5001, 11000);
		}
		
		
		// Draws until the remainder falls between min and max.
		public int random(int min, int max) {
			Random random = new Random();
			int t;
			try {
				do {
					// The remainder keeps the sign of nextInt(), so it lies between -max and max
					// and roughly half the draws are negative and rejected. For example, random(1,
					// 3) takes % 4, giving -3..3, and keeps only 1, 2 or 3. Both bounds are
					// inclusive.
					t = random.nextInt() % (max + 1);
				} while (t < min);
			} catch (ArithmeticException e) {
				// This is reached only when max is -1, where % 0 throws.
				t = min;
			}
			return t;
		}
		
	}

    }
