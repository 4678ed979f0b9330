package dordalix.code.zombiefarmer2;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

	public int mCanvasWidth, mCanvasHeight;
	byte State_Game; // ESTADO GENERAL DEL JUEGO
	long Time_Touch;
	boolean CanDragged, cropsMove, animationCropsLeft;
	int
		diffItem = 16,
		elementChoosed,
		indexPaing,
		inicioObjects,
		finObjects,
		NPlantSembradas,
		indexFruitFree,
		NdecorationsPut,
		indexdecorationsPut,
		NanimalsPut,
		indexanimalsPut,
		animationCropsMove,
		contMoveCrops,
		indexMsjTutorial;
	public int totalfriends;
	int posCollectionShowCash_Y, posCollectionShowCash_Y2, posCollection_X;
	int indiceCollect;
	Bitmap cashIn, collectBackground;
	int restCahsInX;

	class GameThread extends Thread {

		private void restartGame(){
			// initialMap runs before the counters and totals are reset. countPerLevel is rebuilt
			// as a new table.
			Constants.QuantityRanking = random(260000,280000);
			initialMap();
			indexMsjTutorial = 0;
			NPlantSembradas = 0;
			NdecorationsPut = 0;
			NanimalsPut = 0;
			indexFruitFree = 0;
			indexdecorationsPut = 0;
			indexanimalsPut = 0;
			Constants.indexMsjTuto = 0;
			Constants.QuantityDiamants = 10;
			Constants.QuantityCoins = 200;
			Constants.QuantityRanking = 280000;
			Constants.NExpansion = 0;
			Constants.NNivel = 0;
			Constants.QuantityExperience = 0;
			Constants.NMission = 0;
			Constants.countPerLevel = getCounPerLevel();
		}
		/**
		 * A null source is returned as it is. Otherwise the scale is the ratio per axis, for
		 * example 100x50 to 200x100 gives 2.0 on both axes, and filtering is on.
		 */
		private Bitmap resizeBitmap(Bitmap src, int newWidth, int newHeight) {
			if (src != null) {
				int width = src.getWidth();
				int height = src.getHeight();
				// CREATE A MATRIX FOR THE MANIPULATION
				Matrix matrix = new Matrix();
				// RESIZE THE BIT MAP
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;
				matrix.postScale(scaleWidth, scaleHeight);
				// "RECREATE" THE NEW BITMAP
				Bitmap resizedBitmap = Bitmap.createBitmap(src, 0, 0, width,
						height, matrix, true);
				src = resizedBitmap;
				return src;
			} else {
				return src;
			}

		}

		/**
		 * Builds a new table of 56 rows on every call. Rows hold 3 or 4 values, so read only the
		 * columns that exist.
		 */
		private int[][] getCounPerLevel() {
			// funcion para obtener el mapa informativo de los niveles
			int[][] backupCountPerLevel = new int[56][];

			backupCountPerLevel[0] = new int[] { 3, 0, 0 };
			backupCountPerLevel[1] = new int[] { 5, 0, 0 };
			backupCountPerLevel[2] = new int[] { 5, 0, 0 };
			backupCountPerLevel[3] = new int[] { 4, 7, 0, 0 };
			backupCountPerLevel[4] = new int[] { 3, 300, 0 };
			backupCountPerLevel[5] = new int[] { 1, 0, 0 };
			backupCountPerLevel[6] = new int[] { 1, 0, 0 };
			backupCountPerLevel[7] = new int[] { 10, 10, 0, 0 };
			backupCountPerLevel[8] = new int[] { 10, 500, 0, 0 };
			backupCountPerLevel[9] = new int[] { 15, 0, 0 };
			backupCountPerLevel[10] = new int[] { 3, 1, 0 };
			backupCountPerLevel[11] = new int[] { 1, 0, 0 };
			backupCountPerLevel[12] = new int[] { 15, 9, 7 };
			backupCountPerLevel[13] = new int[] { 1, 5, 20, 0 };
			backupCountPerLevel[14] = new int[] { 1, 15, 5 };
			backupCountPerLevel[15] = new int[] { 1, 3, 0, 0 };
			backupCountPerLevel[16] = new int[] { 5, 0, 0 };
			backupCountPerLevel[17] = new int[] { 2000, 0, 0 };
			backupCountPerLevel[18] = new int[] { 20, 2, 1 };
			backupCountPerLevel[19] = new int[] { 5, 0, 0 };
			backupCountPerLevel[20] = new int[] { 3, 0, 0 };
			backupCountPerLevel[21] = new int[] { 1, 20, 0, 0 };
			backupCountPerLevel[22] = new int[] { 30, 15, 0, 0 };
			backupCountPerLevel[23] = new int[] { 1, 15, 0, 0 };
			backupCountPerLevel[24] = new int[] { 30, 44, 30 };
			backupCountPerLevel[25] = new int[] { 3, 10, 0, 0 };
			backupCountPerLevel[26] = new int[] { 50, 25, 0, 0 };
			backupCountPerLevel[27] = new int[] { 5, 1, 0 };
			backupCountPerLevel[28] = new int[] { 25, 1, 15 };
			backupCountPerLevel[29] = new int[] { 25, 5, 0, 0 };
			backupCountPerLevel[30] = new int[] { 10, 0, 0 };
			backupCountPerLevel[31] = new int[] { 40, 9, 10 };
			backupCountPerLevel[32] = new int[] { 35, 25, 3 };
			backupCountPerLevel[33] = new int[] { 1, 1, 0, 0 };
			backupCountPerLevel[34] = new int[] { 3000, 0, 0 };
			backupCountPerLevel[35] = new int[] { 2, 5, 1 };
			backupCountPerLevel[36] = new int[] { 5, 50, 0 };
			backupCountPerLevel[37] = new int[] { 100, 25, 0 };
			backupCountPerLevel[38] = new int[] { 1, 1, 1 };
			backupCountPerLevel[39] = new int[] { 10, 1, 0 };
			backupCountPerLevel[40] = new int[] { 40, 8, 50 };
			backupCountPerLevel[41] = new int[] { 3, 25, 7 };
			backupCountPerLevel[42] = new int[] { 5, 35, 0 };
			backupCountPerLevel[43] = new int[] { 25, 34, 4 };
			backupCountPerLevel[44] = new int[] { 5, 5, 1 };
			backupCountPerLevel[45] = new int[] { 10000, 0, 0 };
			backupCountPerLevel[46] = new int[] { 250, 1, 0 };
			backupCountPerLevel[47] = new int[] { 90, 5, 150 };
			backupCountPerLevel[48] = new int[] { 250, 4, 0 };
			backupCountPerLevel[49] = new int[] { 5, 5, 5 };
			backupCountPerLevel[50] = new int[] { 150, 35, 10 };
			backupCountPerLevel[51] = new int[] { 1, 1, 0 };
			backupCountPerLevel[52] = new int[] { 10, 5, 7 };
			backupCountPerLevel[53] = new int[] { 45, 10, 1 };
			backupCountPerLevel[54] = new int[] { 500, 35, 12 };
			backupCountPerLevel[55] = new int[] { 1, 1000, 10 };

			return backupCountPerLevel;
		}


		private void touch_Up_Martket_Expands(MotionEvent event) {
			if (CanDragged) {
				int
					pos_Backg_Item_X = -1,
					pos_Backg_Item_Y = -1;
				// This starts one slot plus the 4 px gap left of the first item, because
				// inicioObjects can be -1 (page 1 runs from -1 to 3). X moves forward on every
				// pass, even for indices outside 0..5, so each slot keeps its place on screen.
				pos_Backg_Item_X = (mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2) + 
					Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4;
				pos_Backg_Item_Y = (mCanvasHeight / 2) - (Constants.newBackg.getHeight() / 2) +
				Constants.Pos_Init_Crops_Y;
				int op = -1;
				for(int i = inicioObjects; i < finObjects; i++ ) {
					if(i >= 0 && i < 6) {
						if(thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth(), pos_Backg_Item_Y, pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight())) {
							op = i;
							break;						
						}
					}
					pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;	// + diferencia separacion	
				}
				
				// The visible order of expansions is the stored order with its two halves swapped:
				// slot 0 picks expansion 3, slot 3 picks expansion 0, and so on. Any other value
				// stays -1 and nothing is chosen.
				switch(op){
					case 0:
						op = 3;
						break;
					case 1:
						op = 4;
						break;
					case 2:
						op = 5;
						break;
					case 3:
						op = 0;
						break;
					case 4:
						op = 1;
						break;
					case 5:
						op = 2;
						break;
				
				}
				if(op != -1) {
					if(isAvalaibleExpands(op, false)) {
						if(totalfriends < Constants.buildingFriendReq[op]) {
							// Below level 4 a friend shortage just ignores the tap. From level 4
							// on, the game saves the current state and opens state 29, then still
							// goes on to choose the element.
							if(Constants.NNivel+1 < 4){
								return;
							}
							Constants.Last_State_Game2 = State_Game;
							State_Game = 29;
							if (Utility.mFacebook == null) {
								Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
								Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
							}
						}
						// Only the first tap counts until elementChoosed is reset to -1 somewhere
						// else.
						if(elementChoosed == -1) {
							elementChoosed = op;
							Time_Touch = System.currentTimeMillis();
						}
					}
				}
			} else {
				// A tap-up without drag permission starts the scroll animation instead. A positive
				// drag scrolls with animationCropsLeft false, and a zero drag does nothing.
				if(animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;
				} else if(animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;		
				}
			}
		}
		private void touch_Up_Martket_Specials(MotionEvent event) {
			if(!CanDragged) {
				// A positive drag goes back two collections and a negative one goes forward two,
				// so indiceCollect stays an even value from 0 to 20.
				if(animationCropsMove > 0) {
					if((indiceCollect - 2) >= 0) {
						indiceCollect -= 2;
					}
				} else if(animationCropsMove < 0) {
					if((indiceCollect + 2) < 22) {
						indiceCollect += 2;
					}		
				}
			} else {
				// Each page shows collections i and i+1. Their cash buttons share one X, five item
				// widths (background + diffItem) right of posCollection_X, minus restCahsInX.
				for(int i = 0; i < 22; i+=2) {
					if(indiceCollect == i) {
						int pos_Backg_Item_X = posCollection_X;						
						if(showCashIn(i)){
							if(thereIsTouch(event, pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX, 
													pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX + cashIn.getWidth(), 
													posCollectionShowCash_Y, 
													posCollectionShowCash_Y + cashIn.getHeight())) {
								payRewardCollect(i);
								State_Game = 4;
								break;	
							}
						}	
						// At index 20 only the first row is checked.
						if(indiceCollect != 20) {
							pos_Backg_Item_X = posCollection_X;							
							if(showCashIn(i + 1)) {
								if(thereIsTouch(event, pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX, 
										               pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX + cashIn.getWidth(), 
										               posCollectionShowCash_Y2, 
										               posCollectionShowCash_Y2 + cashIn.getHeight())) {
									payRewardCollect(i + 1);
									State_Game = 4;
									break;
								}
							}
						}
					}
				}				
			}
		}
		private void touch_Up_Martket_Decorations(MotionEvent event) {
			if (!CanDragged) {
				if (animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;

				} else if (animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;

				}
			} else {

				int pos_Backg_Item_X, pos_Backg_Item_Y, elem = -1;

				
				pos_Backg_Item_X = (mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2) + Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4;
				pos_Backg_Item_Y = (mCanvasHeight / 2) - (Constants.newBackg.getHeight() / 2) +
				Constants.Pos_Init_Crops_Y;		

				// X is moved forward once before the loop, and the loop runs from inicioObjects+1
				// to finObjects-2, so the first and last slots of the page never react to a tap. X
				// only moves forward after a miss, because a hit ends the loop.
				pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;
				for (int i = inicioObjects + 1; i < finObjects - 1; i++) {
					if (thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth(), 
							pos_Backg_Item_Y, pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight())) {
						
						elem = i;
						break;
					} else
						pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4; // + diferencia separacion
				}
				if(elem != -1) {
					elem = correctPosDecoration(elem);
					if(isAvalaibleDecorations(elem, false)) {
						elementChoosed = elem;
						Time_Touch = System.currentTimeMillis();
					}
					
				}
			}
		}
		
		/**
		 * Maps a position in the shop to the infoTotalDeco row whose column 1 equals
		 * orderDecoOrig[opc]. Out-of-range input, or a value that matches no row, comes back
		 * unchanged.
		 */
		private int correctPosDecoration(int opc){
			if(!(opc >= 0 && opc < Constants.orderDecoOrig.length))
				return opc;
			for (int i = 0; i < Constants.infoTotalDeco.length; i++) {
				if(Constants.infoTotalDeco[i][1] == Constants.orderDecoOrig[opc]){					
					opc = i;
					break;
				}
			}
			return opc;
		}
		private void touch_Up_Martket_Animals(MotionEvent event) {
			if (!CanDragged) {
				if (animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;
				} else if (animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;
				}
			} else {

				int pos_Backg_Item_X, pos_Backg_Item_Y, elem = -1; 
				
				pos_Backg_Item_X = (mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2) + Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4;
				pos_Backg_Item_Y = (mCanvasHeight / 2) - (Constants.newBackg.getHeight() / 2) +
				Constants.Pos_Init_Crops_Y;

				pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;

				for (int i = inicioObjects + 1; i < finObjects - 1; i++) {
					if(i >= 0 && i < Constants.IconAnimals.length && Constants.IconAnimals[i] != null) {
						if (thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth(), 
											    pos_Backg_Item_Y, pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight())) {
							elem = i;
							break;
						}
					}
					// Animal slots step by width + 2, not + 4. X still moves forward for empty or
					// out-of-range icons, so the following slots stay lined up.
					pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 2; // + diferencia separacion
				}
				if(elem != -1) {
					elem = correctPosAnimal(elem);
					if(isAvalaibleAnimals(elem, false)) {
						elementChoosed = elem;
						Time_Touch = System.currentTimeMillis();
					}
					
				}
			}
		}
		
		
		
		private int correctPosCrops(int opc){
			return opc;
		}
		/**
		 * Same mapping as for decorations, but using orderAnimalsOrig and infoTotalAnimal.
		 */
		private int correctPosAnimal(int opc){
			
			if(!(opc >= 0 && opc < Constants.orderAnimalsOrig.length))
				return opc;
			for (int i = 0; i < Constants.infoTotalAnimal.length; i++) {
				if(Constants.infoTotalAnimal[i][1] == Constants.orderAnimalsOrig[opc]){					
					opc = i;
					break;
				}
			}
			return opc;
		}	
		
		/**
		 * A diamond price of "0" means the item is paid in coins. indexPaing records which
		 * currency ran short: 0 for coins, 1 for diamonds. Prices are strings, and
		 * Integer.parseInt throws NumberFormatException if one is not a number.
		 */
		private boolean moneySuficcient(int type, int ObjectChoosed) {
			boolean moneyValidate = true;
			switch (type) {			
			case 3:
				if(loadMoneyToPayDecorationsDiamonts(ObjectChoosed).equals("0")) {
					if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPayDecorations(ObjectChoosed))) {
						moneyValidate = false;
						indexPaing = 0;					
					}
				} else {
					if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDecorationsDiamonts(ObjectChoosed))) {
						moneyValidate = false;
						indexPaing = 1;
					}
				}
				break;
			// For any other type, ObjectChoosed is itself the coin price.
			default:
				if(Constants.QuantityCoins < ObjectChoosed) {
					moneyValidate = false;
					indexPaing = 0;
				}
				break;
			case 2:
				if(loadInformationMoneyToPayAnimalsDiamonts(ObjectChoosed).equals("0")){					
					if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPayAnimals(ObjectChoosed))){
						moneyValidate = false;
						indexPaing = 0;	
					}					
				} else {					
					if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayAnimalsDiamonts(ObjectChoosed))) {
						moneyValidate =  false;
						indexPaing = 1;
					}					
				}
				break;
			case 1:
				if(loadInformationMoneyToPayDiamonts(ObjectChoosed).equals("0")) {
					if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPay(ObjectChoosed))) {
						moneyValidate = false;
						indexPaing = 0;
					}
				} else {
					if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayDiamonts(ObjectChoosed))) {
						moneyValidate =  false;
						indexPaing = 1;
					}
				}
				break;
			case 5:
				if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDiamontsExpands(ObjectChoosed))) {
					moneyValidate =  false;
					indexPaing = 1;
				}
				break;
			// Type 6 takes its coin price straight from buildingCost, indexed by ObjectChoosed.
			case 6:
				if(Constants.QuantityCoins < Constants.buildingCost[ObjectChoosed]) {
					moneyValidate =  false;
					indexPaing = 0;
				}
				break;			
			}
			return moneyValidate;
		}
		
		private void showNumberPage(int number){
			// Page n shows the five slots from 3n-4 to 3n+3, end excluded. For example, page 1
			// gives -1..4 and page 2 gives 2..7, so neighbouring pages share two indices.
			inicioObjects = ((number - 1) * 3) - 1;
			finObjects = ((number - 1) * 3) + 4;
		}
		
		private int currentPosTree(int opc){
			return Constants.orderTreeOrig[opc];			
		}		
	}	
}
