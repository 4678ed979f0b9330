package dordalix.code.zombiefarmer2;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.flurry.android.FlurryAgent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback  {

	public int		    	mCanvasWidth;
	public int		    	mCanvasHeight;

	Resources 				mRes;// resources from activity
	Paint					paint;

	byte 					State_Game; //Estado del juego si es logo, principal, ayuda o juego
	int 					Count_Logo;
	
	long 					Time_Prev;


	// Principal Menu elements
	
	CastAwayActivity 		main;
	
	
	boolean cropsMove,menuOpen,animationMenuClose;
	int inicioObjects;
	int finObjects;
	int animationCropsMove;
	int contMoveCrops;
	boolean animationCropsLeft;
	
	public int totalfriends;

	class GameThread extends Thread {

			/**
			 * Runs once per install: the first run writes a marker to "userGift", and every later
			 * run that can read a marker clears Constants.isTelekom.
			 */
			public void validateGifToUser(){
				
				String valueAux = "-1";
				FileInputStream fis  = null;
				FileOutputStream fosValidate = null;
				main.validateTelekom();
				
				try {
					
					
					fis = main.openFileInput("userGift");
					DataInputStream dis = new DataInputStream(fis);
					valueAux = dis.readUTF();
	            }  catch (Exception e) { //no stored gift marker yet; treated as never used
	            }
				 finally{
					 
					 try {
						 
							if (fis != null)
								fis.close();
						} catch (Exception e) {
						}
						
				 }
				
				// valueAux stays "-1" only when the marker could not be read. Any stored string,
				// including "invalidate", counts as already used.
				if(!valueAux.equals("-1")){
					//Ya se utilizo alguna vez
					Constants.isTelekom = false;
				}
				else{

					//Nunca se ha utilizado el usuario gift
					valueAux = "invalidate";
					
					// Write errors are swallowed, so if this fails, the next launch again treats
					// the gift as never used.
					try {
						 
						 fosValidate = main.openFileOutput("userGift", Context.MODE_PRIVATE);
						 DataOutputStream dosValidate = new DataOutputStream(fosValidate);
						 
						 dosValidate.writeUTF(valueAux);
						 dosValidate.flush();
						 dosValidate.close();
						 
						} catch (Exception e) { //No sabe si salvo o no
						} 
					 	finally{
						 
					 	try {
						 
					 		if (fosValidate != null)
					 			fosValidate.close();
					 	} catch (Exception e) {
					 	}
						
					}
					
				}
			}

			
			//Obtiene la posicion que va sobre el indicador de menus
			private int getPagingCurrent(int Npaging){
				
				// Page n covers finObjects up to 4 + 3n. For example, finObjects 6 gives page 1.
				// If no page matches within Npaging, the result is 0.
				int topGap = 4;
				int pagingCurrent = 0;
				
				for(int cont = 0 ;cont < Npaging;cont++){
				
					if(finObjects <= topGap){
						pagingCurrent = cont;
						break;
					}
					topGap += 3;
				}
				
				return pagingCurrent;
				
			}

			
			//Labels. Method: text telling the level (and helpers) needed to unlock a crop
			private String NivelToDesbloq(int type)
			{
				// Column 5 is the helper count and column 0 the level. With no helpers needed, or
				// enough friends, only the level is shown.
				if(Constants.infoTotalCrops[type][5] != 0){

					if(Constants.infoTotalCrops[type][5] <= totalfriends)
						return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalCrops[type][0]); 
					else{

						// Mirar si el nivel actual soy superior al nivel del cultivo.
						if(Constants.NNivel + 1 >= Constants.infoTotalCrops[type][0])
							return "Needs +"+(Constants.infoTotalCrops[type][5]-totalfriends)+ " Helpers";							
						else
							return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalCrops[type][0])+" & "+"%Needs +"+(Constants.infoTotalCrops[type][5]-totalfriends)+ " Helpers";							

					}

				}
				else
					return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalCrops[type][0]);

			}
			
			
			//Method: do you know what level you need to unlock the Expansions
			private String NivelToDesbloqExpands(int type){
				
				// Only indices 0 to 2 exist. A larger type throws ArrayIndexOutOfBoundsException.
				int[] numDesbloqExpands = {5,10,17};
				
				return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(numDesbloqExpands[type]); 
			}
			
			//Method: which level you need to unlock Animals
			private String NivelToDesbloqAnimals(int type){
				
				return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalAnimal[type][2]); 
			}
			
			//Method: what level you need to unlock the decorations
			private String NivelToDesbloqDecorations(int type){
				
				return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalDeco[type][2]); 
			}
			
			//Labels. Method: shows the name of the market section for the given index
			private String getNameMarket(int type)
			{
				String[] name = {"Collections","Crops","Animals","Deco","Build & Expand","Diamonds"};

				return name[type];
			}

			//Method: Retrieves the name of the plant
			private String getNameCrops(int type)
			{
				return Constants.Texto[Constants.nameCrops[type]];
			}

			//Method: Expansions get Quantity
			private String getQuantityExpands(int type)
			{
				// type 0 gives "+ 10 %" and type 2 gives "+ 30 %".
				return "+ "+(((type+1)*10))+" %";
			}
			
			//Method: Get the name of the decoration
			private String getNameDecorations(int type){
				return Constants.Texto[Constants.infoTotalDeco[type][0]];
			}

			//Method: Get Name Expands
			private String getNameExpands(int type)
			{
				return Constants.Texto[74+type];
			}

			//Method: Obtiene el nombre de la Animal
			private String getNameAnimals(int type){

				return Constants.Texto[Constants.infoTotalAnimal[type][0]];

			}

			//Method: Find out what animals are available to the user.
			private boolean isAvalaibleAnimals(int type,boolean aux){

				// Indices past the animal table report unavailable instead of throwing. The
				// decoration and crop checks have no such guard.
				if(type < Constants.infoTotalAnimal.length){
					
					// With aux false the item counts as unlocked at or below level NNivel + 1.
					// With aux true it matches only when it unlocks exactly at that level.
					if(!aux)
						// To detect which is not available
					{
							if(Constants.infoTotalAnimal[type][2] <= Constants.NNivel + 1){
								return true;
							}

							else
								return false;
					}
					// aux detecta cual es el disponible
					else{
						if(Constants.infoTotalAnimal[type][2] == Constants.NNivel + 1)
							return true;
						
						else
							return false;
					}
					
				}
				return false;
			}
			
			//Method: Find out what decorations are available to the user.
			private boolean isAvalaibleDecorations(int type,boolean aux){
				
				if(!aux)
				{
					// To detect which is not available
					if(Constants.infoTotalDeco[type][2] <= Constants.NNivel + 1){
						return true;
					}
						
					else
						return false;
				}
				
				// aux detecta cual es el disponible
				else{
					if(Constants.infoTotalDeco[type][2] == Constants.NNivel + 1)
						return true;
					
					else
						return false;
				}
				
				
			}
			
			//Method: Find out when the extensions are available to the user
			private boolean isAvalaibleExpands(int type,boolean aux){
				
				int[] numDesbloqExpands = {5,10,17};
				
				// Expansion indices above 2 have no level requirement and always count as
				// available.
				if(type <= 2){
					
					if(!aux)
					// Detecta cual no esta disponible
					{
						if(numDesbloqExpands[type] <= Constants.NNivel + 1){
							return true;
						}

						else
							return false;	
					}
					
					else{
						if(numDesbloqExpands[type] == Constants.NNivel + 1)
							return true;
						
						else
							return false;
					}

				}
				return true;
			}
			
			//Method: Find out what crops are available to the user.
			private boolean isAvalaibleCrops(int type,boolean aux){
				
				int PlantNivel = Constants.infoTotalCrops[type][0];
				
				if(!aux)// To detect which is not available
				{
					// Crops need both the level and enough friends to meet the helper count in
					// column 5.
					if(PlantNivel <= Constants.NNivel + 1){
						
						//Tambien evaluar tipo helper
						if(totalfriends >= Constants.infoTotalCrops[type][5])
							return true;
						else
							return false;
					}

					else
						return false;
				}
				
				// aux detecta cual es el disponible
				else{
					if(PlantNivel == Constants.NNivel + 1){
						
						if(totalfriends >= Constants.infoTotalCrops[type][5])
							return true;
						else
							return false;
					}
					
					else
						return false;
				}
				
				
			}
			
			
			
			//Method: Obtiene el precio para comprar una decoracion en diamantes
			private String loadMoneyToPayDecorationsDiamonts(int type){
				return String.valueOf(Constants.infoTotalDeco[type][4]);	
			}
			
			
			//Method: Expansions get Diamonts
			private String loadMoneyToPayDiamontsExpands(int type)
			{
				int[] numDiamontsExpands = {15,15,15};;
				return String.valueOf(numDiamontsExpands[type]);
			}
			
			//Method: Expansions get Coins
			private String loadMoneyToPaysExpands(int type)
			{
				int[] cadCoinsPay = {0,0,0};
				
				return String.valueOf(cadCoinsPay[type]);
			}
			
			
			//Method: Returns the experience given by the animal
			private String loadInformationExpAnimals(int type)
			{
				return (String.valueOf(Constants.infoTotalAnimal[type][6])+"xp");
			}
			
			
			//Method: Returns the experience given by the decoration
			private String loadInformationExpDecorationss(int type)
			{
				return (String.valueOf(Constants.infoTotalDeco[type][5])+"xp");
			}
			
			
			
			//Method: Returns the experience given by the crop
			private String loadInformationExp(int type)
			{
				return (String.valueOf(Constants.infoTotalCrops[type][4])+"xp");
			}

			//Method: Devuelve las diamantes necesarias para comprar la cosecha
			private String loadInformationMoneyToPayDiamonts(int type)
			{
				return String.valueOf(Constants.infoTotalCrops[type][2]);
			}

			//Method: Devuelve el precio de la cosecha
			private String loadInformationMoneyToPay(int type)
			{
				return String.valueOf(Constants.infoTotalCrops[type][1]);
			}

			
			//Method: Devuelve el precio en diamantes de el animal
			private String loadInformationMoneyToPayAnimalsDiamonts(int type){
				
				return String.valueOf(Constants.infoTotalAnimal[type][4]);
				
			}
			
			//Method: Devuelve el precio para comprar al animal
			private String loadInformationMoneyToPayAnimals(int type){
				
				return String.valueOf(Constants.infoTotalAnimal[type][3]);
				
			}
			
			
			//Method: Devuelve el precio de la Decoracion
			private String loadInformationMoneyToPayDecorations(int type){
				
				return String.valueOf(Constants.infoTotalDeco[type][3]);
				
			}

			//Method: Devuelve	la ganancia que se debe obtener por el animal
			private String loadInformationMoneyToWinAnimals(int type)
			{
				return (String.valueOf(Constants.infoTotalAnimal[type][5])+" Coins");
			}

			
			//Method: Devuelve la ganancia que se debe obtener
			private String loadInformationMoneyToWin(int type)
			{
				return (String.valueOf(Constants.infoTotalCrops[type][3])+" Coins");
			}

			//Method: Devuelve el tiempo necesario para crear al animal
			private String loadInformationTimeToGrowAnimals(int type)
			{
				return (""+(Constants.infoTotalAnimal[type][7]));
			}
			
			//Method: Devuelve el tiempo necesario para crecer la cosecha
			private String loadInformationTimeToGrow(int type)
			{
				// Column 6 holds minutes. When it is 0, column 7 is used and
				// loadInformationTimeToGrowType reports "Hours", so the two methods must stay in
				// step.
				if(Constants.infoTotalCrops[type][6] == 0)
					return String.valueOf(Constants.infoTotalCrops[type][7]);
				else
					return String.valueOf(Constants.infoTotalCrops[type][6]);
			}
			
			//Method: Devuelve el tipo de tiempo necesario para crecer la cosecha
			private String loadInformationTimeToGrowType(int type)
			{
				if(Constants.infoTotalCrops[type][6] == 0)
				{
					return "Hours";
				}
				else
				{
					return "Min";
				}
			}

			//Method: Inicia animacion para reestablecer posicion de los menus Items 
			private void AnimationRestorePostionCrops(int maxFinObjects){ 

				// Time_Prev is shared with the menu slide and the logo timer, so resetting it here
				// also delays those gates.
				if(cropsMove){

					if(System.currentTimeMillis() - Time_Prev >= 1){

						Time_Prev = System.currentTimeMillis();

						if(animationCropsLeft){
							if(inicioObjects + 1 < maxFinObjects - 3){
								// Scrolls 72 px per tick. After a full item width plus a 2 px gap,
								// the offset resets and the visible window shifts by one item.
								animationCropsMove -=72;

								if(animationCropsMove <= -(Constants.BG_Item_Shop.getWidth() + 2)){
									animationCropsMove = 0;;
									inicioObjects++;
									finObjects++;
									contMoveCrops++;

								}
							}
						}
						else {

							if(!animationCropsLeft && inicioObjects - 1 >= -1){
								animationCropsMove +=72;

								if(animationCropsMove >= Constants.BG_Item_Shop.getWidth() + 2){
									animationCropsMove = 0;;
									inicioObjects--;
									finObjects--;
									contMoveCrops++;

								}
							}

						}

					}
					// Stops after three item shifts. contMoveCrops is not reset here, so it must
					// be cleared before the next scroll starts.
					if(contMoveCrops >= 3)
						cropsMove = false;

				}


			}

			
			//Method: Metodo que controla el manejo del boton para desplazar el menu
			private void Paint_Menu_Game(Canvas Canvas){

				if(menuOpen){

					// Slides by Pos_Menu_Dif_Y every 15 ms and clamps to the open position, so an
					// overshoot never stays on screen.
					if(System.currentTimeMillis() - Time_Prev >= 15){

						Time_Prev = System.currentTimeMillis();

						if(Constants.Pos_Menu_Open_Aux_X > Constants.Pos_Menu_Open_X){

							Constants.Pos_Menu_Open_Aux_X-=Constants.Pos_Menu_Dif_Y;

						}

						else{

							Constants.Pos_Menu_Open_Aux_X = Constants.Pos_Menu_Open_X;

						}

					}
					Canvas.drawBitmap(Constants.MenuOpen_Img.Aux_Image, Constants.Pos_Menu_Open_Aux_X, mCanvasHeight - Constants.MenuOpen_Img.Aux_Image.getHeight(), null);
				}

				else{

					if(System.currentTimeMillis() - Time_Prev >= 15){

						Time_Prev = System.currentTimeMillis();
						if(Constants.Pos_Menu_Open_Aux_X < Constants.Pos_Menu_Closed_X){

							Constants.Pos_Menu_Open_Aux_X+=Constants.Pos_Menu_Dif_Y; 

						}

						else
						{
							// Once the closed position is reached, the closed-menu bitmap replaces
							// the sliding one. The flag is not cleared in this method.
							Constants.Pos_Menu_Open_Aux_X = Constants.Pos_Menu_Closed_X;
							animationMenuClose = true;

						}

					}

					if(!animationMenuClose)
						Canvas.drawBitmap(Constants.MenuOpen_Img.Aux_Image, Constants.Pos_Menu_Open_Aux_X, mCanvasHeight - Constants.MenuOpen_Img.Aux_Image.getHeight(), null);
					else
						Canvas.drawBitmap(Constants.Menu_Closed, Constants.Pos_Menu_Open_Aux_X, mCanvasHeight - Constants.Menu_Closed.getHeight(), null);
				}

			}

			//Method: In charge of dealing with the logo screen
			private void Paint_State_Logo(Canvas canvas){

				// Waits until the surface reports a real size, since the centering and resizing
				// below use mCanvasWidth and mCanvasHeight.
				if(mCanvasWidth>=10){
					//Check if you have the logo.
					if(Constants.Logos[Count_Logo] != null){
						//To paint the first Logo, paint a big rectangle 
						if(Count_Logo == 0){
							paint.setColor(0xFFFE802B);
							canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
						}
						else
						{
							paint.setColor(0xFFFFFFFF);
							canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
						}

						// Centered. For example, a 200 px logo on a 480 px width is drawn at x
						// 140.
						canvas.drawBitmap(Constants.Logos[Count_Logo], (mCanvasWidth-Constants.Logos[Count_Logo].getWidth())/2, (mCanvasHeight-Constants.Logos[Count_Logo].getHeight())/2, null);

						//Time that will be displayed on the screen every next logo
						if(System.currentTimeMillis() - Time_Prev >= 3000){  

							Time_Prev = System.currentTimeMillis();
							
							//After the second logo, prepare the game images for the menu
							if(Count_Logo == 1){

								changeSize();
	
								// For these three heights the cover keeps its loaded size.
								if(mCanvasHeight != 720 && mCanvasHeight != 800 && mCanvasHeight != 320)
									Constants.cover = resizeBitmap(Constants.cover,mCanvasWidth,mCanvasHeight);
									
								Constants.back_Menu = resizeBitmap(Constants.back_Menu,mCanvasWidth,mCanvasHeight);
								Constants.bg_Help = resizeBitmap(Constants.bg_Help,mCanvasWidth,mCanvasHeight);
								
	
								//Valida si gifUser ya hizo el login 
								validateGifToUser();
								
								
								// Resets the timer again so the time spent resizing and reading
								// files does not shorten the next wait.
								Time_Prev = System.currentTimeMillis();

								FlurryAgent.onEvent("User started game", new HashMap<String, String>());
								

								//call was made to check if the selected language for the first execution of the program.
								String dataLoad = null;
								FileInputStream fis  = null;
								try {

										fis = main.openFileInput("datosIdiomCAw");
										// read() returns a single byte as an int, or -1 for an
										// empty file, and that value becomes the chosen language
										// index.
										dataLoad = String.valueOf(fis.read());

									}  catch (Exception e){ //no stored language; the language menu will be shown
									 } 
								 finally{

									 if (fis != null)
									 try {

											fis.close();
										} catch (Exception e) {
										}



								 }
				
								// If there is no language stored preference will display the menu to select the language
								if(dataLoad != null){//null if no language has been stored
									//Get the option chosen as the language.
									Constants.Idioma_Escogido = Integer.parseInt(dataLoad);
									// Moves us to the game menu 
									State_Game = 1;
									// Resources are loaded here only when a language is already
									// stored. State 2 shows the language selection first.
									ensureLoaded(mRes);
								}
								else{
									//No ha registrado el idioma
									State_Game = 2;
									// Centers the first flag horizontally.
									Constants.Animation_Flag = (mCanvasWidth - Constants.Flags[0].getWidth()) / 2;
								}
								
							}

							// Still increments after the state change, so Count_Logo ends at 2
							// when the logo screen is left.
							Count_Logo++;
						}

					}
				}

			}

		}
	
	
	
}
