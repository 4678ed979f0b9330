package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{
	int backupInformationMap=0,backupInformationPosX=0,backupInformationPosY=0,typeBackup,posTypeBackup;
	byte State_Game;String addString,addStringWater,newMSJ;
	public int mCanvasHeight,mCanvasWidth;
	Context mContext;
	int selectHarvest;
	long Time_Touch;
	int elementTouch;
	private int validateAvailable;
	int elementChoosed;
	boolean animationBarFull;
	int accion_Game;
	int tiled_Choose_X, tiled_Choose_Y;
	boolean CanDragged;
	boolean movedDo;
	boolean cropsMove;
	long timeCurrent;
	int inicioObjects,finObjects;
	int doAutomatic,BackupdoAutomatic;
	int[][] map;
	Tree[] plants;
	int NPlantSembradas;	
	Decorations[] decorationsPut;
	
	int NdecorationsPut;
	
	Animals[] animalsPut;
	int NanimalsPut;//Numero de animales.
	
	boolean activeModifyObject,confirmSellObject;
	int priceObject,animationCropsMove,contMoveCrops;
	boolean animationCropsLeft;
	public int totalfriends;
	boolean Choosed_Correct;
	boolean FruitBad;

	class GameThread extends Thread {
		/*................................. Touch modify ...............................*/
		private void touch_Up_Martket_Crops(MotionEvent event) {

			if (CanDragged) {//Si esta el market de las plantas.
				// The first slot starts one item width plus 4 px left of the first arrow edge, and
				// line 58 moves it back, so hit-testing begins right after the left arrow.
				int pos_Intem_X = mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth()
						- Constants.BG_Item_Shop.getWidth() - 4;
				//Se suman la cantidad de flechitas izq mas las cantidad de imgs de los items de items
				int pos_Intem_Y = mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y;
				int opc = -1;
				pos_Intem_X = pos_Intem_X + Constants.BG_Item_Shop.getWidth() + 4;
				elementTouch = -1;
				validateAvailable = 0;
				// This scans only the visible window, skipping the first and last index.
				// Out-of-range indices still move x forward, so slots keep their screen place.
				for (int i = inicioObjects + 1; i < finObjects - 1; i++) {
					if (i >= 0 && i < Constants.Fruits.length) {
						if (thereIsTouch(event, pos_Intem_X,
								pos_Intem_X + Constants.BG_Item_Shop.getWidth(),
								pos_Intem_Y,
								pos_Intem_Y + Constants.BG_Item_Shop.getHeight())) {
							elementTouch = i;
							validateAvailable = i;
							opc = i;
							break;
						}
					}
					pos_Intem_X = pos_Intem_X + Constants.BG_Item_Shop.getWidth() + 4;
				}
				// During the tutorial only the first visible slot (opc 0) is accepted.
				if ((Constants.tutorialActive == false || (opc == 0))&& opc != -1) {

					validateAvailable = correctPosCrops(opc);
					opc = currentPosTree(opc);
					BackupdoAutomatic = -1;
					if (!isAvalaibleCrops(validateAvailable, false)) {
						// A locked crop is left alone if the friend requirement (column 5) is
						// already met, the unlock level (column 0) is above the player's level, or
						// the player is below level 4. Otherwise the game goes to state 29 and
						// keeps the state to return to.
						if (totalfriends >= Constants.infoTotalCrops[validateAvailable][5]
								|| Constants.NNivel + 1 < Constants.infoTotalCrops[validateAvailable][0]
								|| (Constants.NNivel + 1) < 4) {
							return;
						}
						Constants.Last_State_Game2 = State_Game;
						State_Game = 29;
						// Create the Facebook Object using the app id.
						Utility.mFacebook = new Facebook(
								"YOUR_FACEBOOK_APP_ID");
						// Instantiate the Asynchronous runner object for
						// asynchronous api calls.
						Utility.mAsyncRunner = new AsyncFacebookRunner(
								Utility.mFacebook);
					}
					elementChoosed = opc;
					Time_Touch = System.currentTimeMillis();					
				}
			} else {
				// When no shop is dragged, the sign of animationCropsMove sets the scroll
				// direction and zero does nothing.
				if (animationCropsMove>0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft=false;					
				}else if (animationCropsMove<0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft=true;
				}
			}
		}
		/* ..................................getMsjType..................................*/
		private int getMsjType() {
			int MSJ_Type = 0;
			// Tool 5 with object 4 is move mode: find the object on the cursor tile and keep its
			// tile value and position so it can be put back.
			if (Constants.choosed_Object == 4 && Constants.tools_Choosed == 5){//Mover objetos
				priceObject = 0;
				for (int i = 0; i < NanimalsPut; i++) {
					// An animal's refund is its diamond price ×20, or 20% of its coin price
					// truncated. For example, 3 diamonds gives 60 and 125 coins gives 25. A coin
					// price under 5 gives 0, which drops into the plain-tile path below.
					if (animalsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X && animalsPut[i].getPos_Y() 
					== Constants.Backup_Index_Cursor_Y) {
						typeBackup = 1;
						posTypeBackup=i;
						backupInformationMap = map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X];
						backupInformationPosX= Constants.Backup_Index_Cursor_X;
						backupInformationPosY= Constants.Backup_Index_Cursor_Y;
						if(animalsPut[i].getMoneyPayDiamonts()!=0){
							priceObject = animalsPut[i].getMoneyPayDiamonts() * 20;}else {
								priceObject = (int) (animalsPut[i].getMoneyPay() * 0.2);
							}
						break;
					}
				}
				// Decorations are checked after animals, so a decoration on the same tile
				// overwrites the animal's backup data.
				for (int i = 0; i < NdecorationsPut; i++) {
					if (decorationsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X && decorationsPut[i].getPos_Y() 
					== Constants.Backup_Index_Cursor_Y) {
						typeBackup = 2;
						posTypeBackup=i;
						backupInformationMap = map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X];
						backupInformationPosX= Constants.Backup_Index_Cursor_X;
						backupInformationPosY= Constants.Backup_Index_Cursor_Y;if(decorationsPut[i].getMoneyPayDiamonts()!=0){
							priceObject = decorationsPut[i].getMoneyPayDiamonts() * 20;}else {
								priceObject = (int) (decorationsPut[i].getMoneyPay() * 0.2);
							}break;
						
					}
				}
				if (priceObject!=0) {
					activeModifyObject=true;
					MSJ_Type=8;
				} else {
					activeModifyObject=false;
					MSJ_Type=-1;
					// With no priced object here, any non-soil tile can be moved, except tiles 4
					// to 9, which answer message 9 and stay fixed.
					if (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]!=0) {
						activeModifyObject=true;
						MSJ_Type=8;
						backupInformationMap = map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X];
						backupInformationPosX= Constants.Backup_Index_Cursor_X;
						backupInformationPosY= Constants.Backup_Index_Cursor_Y;
						for (int i = 0; i < NPlantSembradas; i++) {
							if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X && plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
								typeBackup = 0;
								posTypeBackup=i;
								break;
							}
						}
						if (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==4 || 
							map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==5
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==6
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==7
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==8
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==9
							) {
							MSJ_Type=9;
							activeModifyObject=false;
						}
					}
				}	
			} else {//No se esta moviendo objetos				
				switch (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]) {
				case 0:// Tierra
					MSJ_Type = 1;
					if (!(Constants.choosed_Object == 1 || Constants.choosed_Object == 0)) {
						MSJ_Type = 6;
					}
					break;
				case 1:// Abono
					MSJ_Type = 2;
					break;
				case 2:// Verde
					MSJ_Type = 3;
					newMSJ="";
					for (int i = 0; i < NPlantSembradas; i++) {
						if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X && plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
							// A plant with tile stage 8 is treated like bare soil. Stages under 5
							// ask for a second tap: remove bug first, then water, otherwise show
							// the harvest times.
							if (plants[i].getNtiled() == 8) {
								MSJ_Type = 1;
							} else if (plants[i].getNtiled() < 5) {								
								if (plants[i].isHaveBug()) {
									MSJ_Type=5;
									newMSJ="Tap again to remove bug";
									Constants.canFertilizate=true;
									Constants.pressFertilizate=true;
								}else if (plants[i].readyWatering) {
									MSJ_Type=5;
									newMSJ="Tap again to water";
									Constants.canFertilizate=true;
									Constants.pressFertilizate=true;
								}else {
									MSJ_Type = 5;
									addString = plants[i].getTimeForHarvest(true,timeCurrent);
									addStringWater = plants[i].getTimeForHarvest(false,timeCurrent);
									selectHarvest = i;
									Constants.canFertilizate=true;
									Constants.pressFertilizate=true;
								}
							}
							break;
						}
					}
					// An unready animal or any decoration on the tile overrides every message
					// above with -2.
					if (!canRecolect()) {
					MSJ_Type = -2;}
					break;
				case 3:// Agua
					MSJ_Type = 1;
					for (int i = 0; i < NPlantSembradas; i++) {
						if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X&& plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
							if (plants[i].getNtiled() < 5) {
								MSJ_Type = 4;
							}break;
						}
					}
					break;
				case 4:// canal de agua.
				case 5:// Bus
				case 6:// Fable house 1.
				case 7:// Fable house 2.
				case 8://Ramp
				case 9://coffe shop.
					MSJ_Type = 7;
					break;
				default:
					break;
				}
			}return MSJ_Type;
		}
		/* .................................. canRecolect..................................*/
		private boolean canRecolect(){
			boolean CanHarvest=true;
			
			// Besides returning false, this also clears Choosed_Correct and sets the global
			// message to -2.
			for (int i = 0; i < NanimalsPut; i++) {
				if (animalsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X && animalsPut[i].getPos_Y() 
						== Constants.Backup_Index_Cursor_Y) {
					if(animalsPut[i].isReady()==false){										
						CanHarvest=false;
						Choosed_Correct=false;
						Constants.Msj_Type=-2;
						break;										
					}
				}
			}
			
			for (int i = 0; i < NdecorationsPut; i++) {
				if (decorationsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X 
						&& decorationsPut[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
					CanHarvest=false;
					Choosed_Correct=false;
					Constants.Msj_Type=-2;
					break;										
				}
			}
			
			return CanHarvest;
		}
		
		
		/* ....................................................................................................................
		 * ................................. Acciones en el juego continua ...............................................
		 * .................................................................................................................... */
		private boolean EqualsAccion(int X, int Y) {
			boolean Equals = false;
			switch (Constants.choosed_Object) {
			case 0:
				// Only water tiles (3) match object 0. Only fertilizer tiles (1) with a fruit
				// chosen, or green tiles (2) that aren't growing, match object 1.
				if (3 == map[Y][X]){// agua
					Equals = true;
				}
				break;
			case 1:
				switch (map[Y][X]) {
				case 1:// Abono
					if (Constants.Fruit_Choosed != -1) {
						Equals = true;
					}
					break;
				case 2:// Verde
					if (Constants.choosed_Object == 1&&!isFertilizer()) {
						Equals = true;
					}
					break;
				default:
					break;
				}break;
			default:
				break;
			}
			if (Y!=-1&&X!=-1) {
				// A bad fruit on a green tile always counts as a match, whatever tool is chosen.
				if (map[Y][X] == 2&&FruitBad) {
					Equals = true;
				} 
			}return Equals;
		}
		/* .................................. is Fertilizer ...........................*/
		private boolean isFertilizer() {
			boolean isFertilizer = false;			
			// Move mode always counts as fertilizer. Otherwise growing plants (stage under 5 or 8)
			// and fixed tiles 4 to 9 do.
			if (!(Constants.choosed_Object == 4 && Constants.tools_Choosed == 5)) {
				for (int i = 0; i < NPlantSembradas; i++) {
					if ((plants[i].getPos_X() == Constants.Backup_Index_Cursor_X) &&
							(plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y)) {
						if (plants[i].getNtiled() < 5||(plants[i].getNtiled()==8)){// Hoja.
							isFertilizer = true;
							break;
						}
					}
				}
				for (int i = 4; i <= 9; i++) {
					if (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X] == i) {
						isFertilizer = true;
						break;
					}
				}
			} else {isFertilizer = true;}			
			return isFertilizer;
		}
		
		
		/*.................................. Acciones en el juego ................................................*/
		private void Accion_Game(MotionEvent event) {			
			// A touch that dragged the map is never treated as a tap.
			if (!movedDo) {
				if (Constants.Backup_Index_Cursor_X != -1 && Constants.Backup_Index_Cursor_Y != -1) {
					if ((Constants.tutorialActive == false)|| (Constants.Backup_Index_Cursor_X == Constants.posInitTuto_X && 
							Constants.Backup_Index_Cursor_Y == Constants.posInitTuto_Y)) {
						Choosed_Correct = true;
						if (Constants.tutorialActive == false) {
							if (!(Constants.choosed_Object == 4 && !isFertilizer())) {
								// This is a two-tap confirm. The first tap on a tile stores it and
								// sets its message. It acts at once only if EqualsAccion accepts
								// it; otherwise a second tap on the same tile is needed. Tapping
								// another tile restarts the cycle.
								if (tiled_Choose_X == -1) {
									tiled_Choose_X = Constants.Backup_Index_Cursor_X;
									tiled_Choose_Y = Constants.Backup_Index_Cursor_Y;
									Constants.Msj_Type = getMsjType();
									if (!EqualsAccion(Constants.Backup_Index_Cursor_X,Constants.Backup_Index_Cursor_Y)) {
										return;
									}
								}if (!(tiled_Choose_X == Constants.Backup_Index_Cursor_X&& tiled_Choose_Y == Constants.Backup_Index_Cursor_Y)) {
									tiled_Choose_X = Constants.Backup_Index_Cursor_X;
									tiled_Choose_Y = Constants.Backup_Index_Cursor_Y;
									Constants.Msj_Type = getMsjType();
									if (!EqualsAccion(Constants.Backup_Index_Cursor_X,Constants.Backup_Index_Cursor_Y)) {
										return;
									}
								}
							} Constants.Msj_Type = 0;
						} else {
							// In the tutorial, the tile must already be selected before the action
							// runs.
							if (tiled_Choose_X == -1) {
								return;
							}
						}
						// Move mode on fixed tiles 4 to 9 only drops the selection.
						if (Constants.choosed_Object == 4 && Constants.tools_Choosed == 5 &&
								(map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==4 || 
								map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==5
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==6
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==7
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==8
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==9
								) ) {
							tiled_Choose_X=-1;
							tiled_Choose_Y=-1;
						}else {
							Asignar_Accion();
							confirmSellObject = false;
							// The tutorial keeps the selection so the next guided step can use the
							// same tile.
							if (Constants.tutorialActive == false) {
								tiled_Choose_X = -1;
								tiled_Choose_Y = -1;
							}
						}
					} 
				}
			}
		}
		
		/*.................................. Harar ................................................*/
		private void Harar (){
			if(moneySuficcient(-10, 10)){
				doAutomatic=1;Constants.Fruit_Choosed = -1;Constants.choosed_Object = 4;Constants.tools_Choosed = 2;
				animationBarFull=true;
				restValueMission(1000, 0);assignQuantity(-10, 1, 0);accion_Game = 1;Sonido(mContext, 3);				
				//Verificar Produccion.
				int index[][]=new int[1][2];
				// Harvest kind bands by roll: under 7 gives kind 1, 7 to 17 gives kind 0, 18 to 33
				// gives kind 3, 34 to 64 gives kind 2, and the rest gives kind 4. The amount is
				// always 8.
				int Porcent=random(0, 100);
				if(Porcent<7){
				   index[0][0]=1;
				}else if(Porcent<18){
					   index[0][0]=0;
				}else if(Porcent<34){
					   index[0][0]=3;
				}else if(Porcent<65){
					   index[0][0]=2;
				}else if(Porcent>=65){
					   index[0][0]=4;
				}index[0][1]=8;
				putCollection(Constants.Backup_Index_Cursor_X, Constants.Backup_Index_Cursor_Y, index[0][0], index[0][1], canPutCollection(1));						
			}else{Constants.Last_State_Game=State_Game;State_Game=24;}
		}
		
		/*...................Codes to FLurry................................................*/
		private String getFlurryTree(int index){
			// The index must be valid for the name tables, since nothing here checks its range.
			String crops=Constants.Texto[Constants.nameCrops[index]];
			return crops;
		}
		private String getFlurryAnimals(int index){
			String animals=Constants.Texto[Constants.infoTotalAnimal[index][0]];
			return animals;
		}
		private String getFlurryDeco(int index){
			String deco=Constants.Texto[Constants.infoTotalDeco[index][0]];
			return deco;
		}
	}
}
