package dordalix.code.zombiefarmer2;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.flurry.android.FlurryAgent;
import java.io.FileOutputStream;
import java.util.HashMap;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{
	
	Resources mRes;
	
	public int mCanvasWidth;
	public int mCanvasHeight;

	CastAwayActivity main;
	
	byte State_Game;
	boolean fromMenu;
	
	long Time_Prev;
	long Time_Touch;
	int elementChoosed;
	
	int auxAnimationBarX;
	int accumulatedMoney;
	int accumulatedMastered;
	int accumulatedDiamonds;
	boolean animationSpecial;
	boolean textForExpand;
	long Time_MsjHidden;
	
	/** Some variables for possible scroll of the world **/
		int tiled_Choose_X;
		int tiled_Choose_Y;
		
		boolean CanDragged;
	
		float Pos_Press_X;
		float Pos_Press_Y;
	/*****************************************************/
	
	long timeCurrent;
	
	int inicioObjects;
	int finObjects;
	
	/** Map **/
	int[][] map;
	Tree[] plants;
	int NPlantSembradas;
	int indexFruitFree;
	Animals[] animalsPut;
	int NanimalsPut;
	Building[] buildingsPut;
	int nBuildingsPut;
	
	float PosInitMarketItems_X;
	
	int animationCropsMove;
	
	/** Initial message of tutorial **/
	boolean showMsjTutorial;
	int indexMsjTutorial;
	
	/** Set when a touch falls outside the land **/
	boolean outLand;
	
	boolean isTouchError;
	
	
	class GameThread extends Thread {
        
        private void moveMarketCrops(MotionEvent event, int finMaxObjects){

        	// Left
        	if(PosInitMarketItems_X > event.getX() && event.getY() > mCanvasHeight/2 - Constants.newBackg.getHeight()/2+Constants.Pos_Init_Crops_Y && 
        			event.getY() < mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight()){
        		
        		// Keeps the window from moving past the last items of finMaxObjects.
        		if((inicioObjects+1) < finMaxObjects-3){
        		
	 	 	   		animationCropsMove -= 4;
	 	 	   		
	 	 	   		// Scrolls 4 px per event. When the shift reaches one slot (item width plus a 2
	 	 	   		// px gap), the offset resets and the visible window moves one item.
	 	 	   		if(animationCropsMove <= -(Constants.BG_Item_Shop.getWidth()+2)){
	 	 	   			animationCropsMove = 0;
	 	 	   			inicioObjects++;
	 	 	   			finObjects++;
	 	 	   		}
        		}
        	}else{
	        	// Right
        		if(PosInitMarketItems_X < event.getX() && event.getY() > mCanvasHeight/2 - Constants.newBackg.getHeight()/2+Constants.Pos_Init_Crops_Y && 
            			event.getY() < mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight()){
        		
        			if((inicioObjects-1) >= -1){
        		
		 	 	   		animationCropsMove += 4;
		 	 	   		
		 	 	   		if(animationCropsMove >= Constants.BG_Item_Shop.getWidth()+2){
		 	 	   			animationCropsMove = 0;
		 	 	   			
		 	 	   			inicioObjects--;
		 	 	   			finObjects--;
		 	 	   		}
        			}
		 	 	 }
        	}
        }
        
        
        private void insertThingsInMap(){
        	
        	int PosY[] = {7,8,9};
        	int PosX[] = {7,7,7};
        	
        	// map is indexed [y][x]; 2 marks a planted tile, matching the PosY/PosX pairs below.
        	map[7][7] =  2;
        	map[8][7] =  2;
        	map[9][7] =  2;
        	
        	NPlantSembradas = 3;
        	indexFruitFree = 0;
        	for(int i=0;i<NPlantSembradas;i++){
        		switch(i){
        			case 0:
        			case 1:
        			case 2:
        				plants[i] = new Tree(0,timeCurrent);
        			break;
        		}
        		
        		plants[i].setPos_X(PosX[i]);
        		plants[i].setPos_Y(PosY[i]);
        		// Runs after the switch, so the first three plants always end with Ntiled 5.
        		if(i < 3){
        			plants[i].setNtiled(5);
        		}
        	}        	
        }
        
        private void insertThingsInMap_2(){
        	
        	int PosY[] = {7,8,9, 7,8,9, 7,8,9, 4,5,4,5,4,5};
        	int PosX[] = {5,5,5, 6,6,6, 7,7,7, 5,5,6,6,7,7};
        	
        	map[7][5] =  2;
        	map[8][5] =  2;
        	map[9][5] =  2;
        	
        	map[7][6] =  2;
        	map[8][6] =  2;
        	map[9][6] =  2;
        	
        	map[7][7] =  2;
        	map[8][7] =  2;
        	map[9][7] =  2;
        	
        	map[4][5] =  2;
        	map[5][5] =  2;
        	
        	map[4][6] =  2;
        	map[5][6] =  2;
        	
        	map[4][7] =  2;
        	map[5][7] =  2;
        	
        	map[6][5] =  0;
        	map[6][7] =  0;
        	map[7][8] = 2;
        	
        	map[6][6] =  12;
        	
        	NPlantSembradas = 15;
        	indexFruitFree = 0;
        	for(int i=0;i<NPlantSembradas;i++){
        		switch(i){
        			case 0:
        			case 1:
        			case 2:        				
        				plants[i] = new Tree(0,timeCurrent);
        			break;
        			case 3:
        			case 5:
        			case 8:        				
        				plants[i] = new Tree(2,timeCurrent);
        				plants[i].setNtiled(3);
        				// Backdating currentTime makes the plant start partly grown: 20 s here, 25
        				// s, 7 min (420000) and 4 min (240000) in the cases below.
        				plants[i].currentTime = timeCurrent-20000;
        			break;
        			case 4:
        			case 6:
        			case 7:        				
        				plants[i] = new Tree(0,timeCurrent);
        				plants[i].setNtiled(4);
        				plants[i].currentTime = timeCurrent-25000;
        			break;
        			case 9:
        			case 11:
        			case 13:        				
        				plants[i] = new Tree(1,timeCurrent);
        				plants[i].setNtiled(4);
        				plants[i].currentTime = timeCurrent-420000;
        			break;
        			case 10:
        			case 12:
        			case 14:        				
        				plants[i] = new Tree(1,timeCurrent);
        				plants[i].setNtiled(4);
        				plants[i].currentTime = timeCurrent-240000;
        			break;	
        		}
        		
        		
        		plants[i].setPos_X(PosX[i]);
        		plants[i].setPos_Y(PosY[i]);
        		if(i < 3){
        			plants[i].setNtiled(5);
        		}
        		if(i == 4){
        			plants[i].readyWatering = true;
        		}
        	}
        	
        	// Animal
        	animalsPut[NanimalsPut] = new Animals(8,7,0);
        	// Animal images load only when missing, before the animal is drawn.
        	if(Constants.Animals[Constants.infoTotalAnimal[0][1]] == null){
        		loadImageAnimals(0);
        	}
        	// Backdates the animal by 3 h (10800000 ms) plus 55 min (3300000 ms), 14100000 ms in
        	// total.
        	animalsPut[NanimalsPut].currentTime = System.currentTimeMillis() - 10800000L;
        	animalsPut[NanimalsPut].currentTime -= 3300000;
        	NanimalsPut++;
        	
        	
        	// The building sits at (6,6), the cell set to 12 above.
        	buildingsPut[nBuildingsPut] = new Building(6,6,3);
        	buildingsPut[nBuildingsPut].setCurrentStatus(Building.Status.READY);
        	Constants.buildingQuantityCrops[0] = 6;
        	Constants.buildingQuantityCrops[2] = 6;
        	
        	nBuildingsPut++;
        }

        private int[][] returnPosInMap(MotionEvent event) {

			int Pos_Initial_Map_X;
			int Pos_Initial_Map_Y;

			boolean encontrado;

			byte nTiledX;
			byte nTiledY;

			int[][] matPos = new int[2][2];

			encontrado = false;

			matPos[0][0] = -1;
			matPos[0][1] = -1;

			// Tile (0,0) starts at half the map's pixel width, the top corner of the isometric
			// diamond. Each column steps half a tile right and down, and each row starts half a
			// tile left and down from the previous one.
			int Aux_Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.Tam_Tiled_X) / 2);
			int Aux_Pos_Initial_Map_Y = 0;

			// Buscar esos pixels en que rango de tiled esta
			for (nTiledY = 0; nTiledY < Constants.N_TiledWorld_Y; nTiledY++) {

				Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
				Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;

				for (nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++) {

					// Posiciones del Tile
					if ((event.getX() >= (Constants.Pos_World_X + Pos_Initial_Map_X) && event
							.getX() <= ((Constants.Pos_World_X + Pos_Initial_Map_X) + Constants.Tam_Tiled_X))
							&& (event.getY() >= (Constants.Pos_World_Y + Pos_Initial_Map_Y) && event
									.getY() <= ((Constants.Pos_World_Y + Pos_Initial_Map_Y) + Constants.Tam_Tiled_Y))) {

						// Bounding boxes of neighbouring tiles overlap, so only the diamond test
						// decides which tile owns the touch.
						if (touchCorrectInTiled(Constants.Pos_World_X
								+ Pos_Initial_Map_X, Constants.Pos_World_Y
								+ Pos_Initial_Map_Y, event.getX(), event.getY())) {

							// Si esta dentro de las matrices de Tiled
							if (nTiledX > Constants.Mat_Inf_X && nTiledX < Constants.Mat_Sup_X
									&& nTiledY > Constants.Mat_Inf_Y
									&& nTiledY < Constants.Mat_Sup_Y) {
								matPos[0][0] = nTiledX;
								matPos[0][1] = nTiledY;
							} else {
								matPos[0][0] = -1;
								matPos[0][1] = -1;
							}

							encontrado = true;
							break;
						}
					}

					Pos_Initial_Map_X += Constants.Tam_Tiled_X / 2;
					Pos_Initial_Map_Y += Constants.Tam_Tiled_Y / 2;
				}
				// The inner break only leaves the column loop; this flag stops the row loop too.
				if (encontrado)
					break;

				Aux_Pos_Initial_Map_X -= (Constants.Tam_Tiled_X / 2);
				Aux_Pos_Initial_Map_Y += Constants.Tam_Tiled_Y / 2;
			}
			
			// Only [0][0] (tile X) and [0][1] (tile Y) are filled; [1][*] stays 0.
			return matPos;
        }
        
        /** 
         * Set the initial index Cursors of select a tiled 
         * **/
		private void setIndex_Cursors(MotionEvent event, boolean multitouch){

			int Pos_Initial_Map_X;
			int Pos_Initial_Map_Y;

			boolean encontrado;

			byte nTiledX;
			byte nTiledY;

			encontrado = false;
			
			int Aux_Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.Tam_Tiled_X) / 2);
			int Aux_Pos_Initial_Map_Y = 0;
			
			// Buscar esos pixeles en que rango de tiled esta
				  for(nTiledY=0; nTiledY<Constants.N_TiledWorld_Y; nTiledY++){
						  
					  Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
					  Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;
					  
						  for(nTiledX=0; nTiledX<Constants.N_TiledWorld_X; nTiledX++){
							  
							  // Posiciones del Tile
							  if((event.getX() >= (Constants.Pos_World_X+Pos_Initial_Map_X)    && event.getX() <= ((Constants.Pos_World_X+Pos_Initial_Map_X)+Constants.Tam_Tiled_X)) && 
								 (event.getY() >= (Constants.Pos_World_Y+Pos_Initial_Map_Y)   && event.getY() <= ((Constants.Pos_World_Y+Pos_Initial_Map_Y)+Constants.Tam_Tiled_Y))){
								  
								  if(touchCorrectInTiled(Constants.Pos_World_X+Pos_Initial_Map_X, Constants.Pos_World_Y+Pos_Initial_Map_Y, event.getX(), event.getY())){
								  
									  // isTouchError, CanDragged and the press position change
									  // only when some tile is hit; a miss leaves their previous
									  // values.
									  isTouchError = false;
								  
									    // Si esta fuera de las matrices
									    if(nTiledX <= Constants.Mat_Inf_X || nTiledX >= Constants.Mat_Sup_X || nTiledY <= Constants.Mat_Inf_Y || nTiledY >= Constants.Mat_Sup_Y){
									    	
									    	// Only these three cells, when map holds 12, start the
									    	// expand animation and reset the accumulated totals;
									    	// any other outside tile just sets outLand.
									    	if((map[4][13] == 12 && nTiledX == 13 && nTiledY == 4) || (map[14][5] == 12 && nTiledX == 5 && nTiledY == 14) || 
									    			(map[10][15] == 12 && nTiledX == 15 && nTiledY == 10)){

									    		animationSpecial = true;
									    		textForExpand = true;
									    		
									    		auxAnimationBarX = 0;
									    		accumulatedMoney = 0;
									    		accumulatedDiamonds = 0;
									    		accumulatedMastered = 0;
									    	}
									    	outLand = true;
									    }
									    
									    if(multitouch){
									    	// Writes are skipped once indexMultitouch reaches 40,
									    	// the capacity this code assumes. The index is not
									    	// advanced here.
									    	if(Constants.indexMultitouch < 40){
									    		Constants.multitouch_X[Constants.indexMultitouch] = nTiledX;
									    		Constants.multitouch_Y[Constants.indexMultitouch] = nTiledY;
									    	}
									    }else{
									    	// While the tutorial is active, touching the tutorial tiled advances it
									    	if(Constants.tutorialActive){
									    		if(nTiledX == Constants.posInitTuto_X && nTiledY == Constants.posInitTuto_Y){
									    			// Tutorial messages advance at most to 6; step 4
									    			// also enables fertilizing.
									    			if(Constants.indexMsjTuto < 6){
									    				Constants.indexMsjTuto++;
									    				
									    				showMsjTutorial = true;
									    				indexMsjTutorial ++;
									    				FlurryAgent.onEvent("User did step "+String.valueOf(indexMsjTutorial)+" of tutorial", new HashMap<String, String>());
									    				Time_MsjHidden = System.currentTimeMillis();
									    			}
									    			
									    			if(Constants.indexMsjTuto == 4){
									    				Constants.canFertilizate = true;
									    				Constants.pressFertilizate = true;
									    			}
									    			
									    			Constants.Backup_Index_Cursor_Y = Constants.posInitTuto_Y;
									    			Constants.Backup_Index_Cursor_X = Constants.posInitTuto_X;
									    		
									    			// A second touch on the tutorial tile clears the
									    			// selection, so repeated touches toggle it.
									    			if(tiled_Choose_X != -1 && tiled_Choose_Y != -1){
									    				tiled_Choose_X = -1;
									    				tiled_Choose_Y = -1;
									    			}else{
									    				tiled_Choose_X = Constants.posInitTuto_X;
									    				tiled_Choose_Y= Constants.posInitTuto_Y;
									    			}
									    		}else{
									    			Constants.Backup_Index_Cursor_X = nTiledX;
									    			Constants.Backup_Index_Cursor_Y = nTiledY;
									    		}
									    	}else{
									    		Constants.Backup_Index_Cursor_X = nTiledX;
									    		Constants.Backup_Index_Cursor_Y = nTiledY;
									    	}
									    }
									    
									    Pos_Press_X = event.getX();
									    Pos_Press_Y = event.getY();
									    
									    encontrado = true;
									    CanDragged = true;
									    break;
								  }
							  }
							  
							  Pos_Initial_Map_X += Constants.Tam_Tiled_X/2;
							  Pos_Initial_Map_Y += Constants.Tam_Tiled_Y/2;
						  }
						  if(encontrado)
							  break;
						  
						  Aux_Pos_Initial_Map_X -= (Constants.Tam_Tiled_X/2);
						  Aux_Pos_Initial_Map_Y += Constants.Tam_Tiled_Y/2;
				  }
		}
		
		/** 
		 * With this mathematical equatios we can find if the press in with the lateral
		 * or upperlateral pixel of the tiled
		 * **/
		private boolean touchCorrectInTiled(int init_X, int init_Y, float touchX, float touchY){
			
			boolean isTouch = false;
			
			int Init_X = init_X;
			int Init_Y = init_Y;
			
			int fin_X1 = 0;
			int fin_X2 = 0;
			
			boolean invertir = false;
			
			// Tests the tile as a diamond inside its bounding box: each row covers a span centred
			// on the middle column that grows 2 px per side per row down to half height, then
			// shrinks. Row k from the top covers centre ±2k, so the first row is only the centre
			// pixel. A hit needs the truncated touch pixel to equal a scanned pixel exactly.
			for(Init_Y=init_Y; Init_Y<=init_Y+ (Constants.Tam_Tiled_Y); Init_Y++){
				
					for(Init_X=init_X+(Constants.Tam_Tiled_X/2); Init_X<=init_X + (Constants.Tam_Tiled_X/2)+fin_X1; Init_X++){
						
						if((int)touchX == Init_X && (int)touchY == Init_Y){
							isTouch = true;
							
							return isTouch;
						}
					}
					
					for(Init_X=init_X+(Constants.Tam_Tiled_X/2); Init_X >= init_X + (Constants.Tam_Tiled_X/2)+fin_X2; Init_X--){
						
						if((int)touchX == Init_X && (int)touchY == Init_Y){
							isTouch = true;
							return isTouch;
						}
					}
					
					// The switch is checked after the half-height row is scanned, so that row
					// still gets the widened span and narrowing starts on the next row.
					if(Init_Y == init_Y + Constants.Tam_Tiled_Y/2){
						invertir = true;
					}
					
					if(invertir){
						fin_X1 -=2;
						fin_X2 +=2;
					}else{
						fin_X1 +=2;
						fin_X2 -=2;
					}
			} 

			return isTouch;
		}
		
		/** Things to do in the state of INITIAL MAIN MENU **/
		private boolean Touch_State_Main_Menu(MotionEvent event){
			
			boolean eventProcessed = true; 
			int Pos_X = 0;
			int Pos_Y = 0;
			
			// The Play hit sets 10, but a hit on one of the three row buttons below overwrites it
			// with 0–2.
			if(thereIsTouch(event, Constants.MenuPositions[0][0], Constants.MenuPositions[0][0]+Constants.Menu_Play.getWidth(), 
					Constants.MenuPositions[0][1], Constants.MenuPositions[0][1] + Constants.Menu_Play.getHeight())){
				elementChoosed = 10;
				Time_Touch = System.currentTimeMillis();
			}
			
			/** Row of menu buttons **/
			Pos_X = Constants.Pos_InitMainMenu_X;
			Pos_Y = Constants.Pos_InitMainMenu_Y;
			
			for(int i=0; i<3;i++){
				if(thereIsTouch(event, Pos_X, Pos_X + Constants.buttonMenu.getWidth(), Pos_Y, Pos_Y + Constants.buttonMenu.getHeight())){
					elementChoosed = i;
					Time_Touch = System.currentTimeMillis();
					break;
				}
				
				// Row buttons are spaced one button width plus 1 px apart.
				Pos_X += Constants.buttonMenu.getWidth()+1;
			}

			Pos_X -= Constants.buttonMenu.getWidth()+1;
			
			// Always returns true, so every touch in this state counts as handled.
			return eventProcessed;
		}
		
		
		/** Things to do in the state of LANGUAGE SELECTION **/
		private boolean Touch_State_Main_Idioma(MotionEvent event){
			
			boolean eventProcessed = false;
			FileOutputStream fos = null;

			
			if(thereIsTouch(event, Constants.Flechas_Izq_X, Constants.Flechas_Izq_X + Constants.flecha_Izq.getWidth(), Constants.Flechas_Idioma_Y, Constants.Flechas_Idioma_Y+Constants.flecha_Izq.getHeight())){
				// The arrows record a start point shifted 10 px in the arrow's direction instead
				// of the raw touch.
				Constants.Dedo_Inicio_X = event.getX()+10;
				Constants.Dedo_Inicio_Y = event.getY();
				eventProcessed = true;
			}else if(thereIsTouch(event, Constants.Flechas_Der_X, Constants.Flechas_Der_X + Constants.flecha_Der.getWidth(), Constants.Flechas_Idioma_Y, Constants.Flechas_Idioma_Y+Constants.flecha_Der.getHeight())){
				Constants.Dedo_Inicio_X = event.getX()-10;
				Constants.Dedo_Inicio_Y = event.getY();
				eventProcessed = true;
		 	}else{
		 	
				/** Botton Ok **/
				if(event.getX() >= ((mCanvasWidth - Constants.Button_Ok.getWidth())-5) && event.getX() <= mCanvasWidth && 
				   event.getY() >= ((mCanvasHeight - Constants.Button_Ok.getHeight())-2) && event.getY() <= (mCanvasHeight-2)){
					
					// Coming from the menu returns to state 8. Otherwise state 1 starts and
					// Time_Prev is reset for its timing.
					if(fromMenu)
						State_Game = 8;
					else{
						State_Game = 1;
						Time_Prev = System.currentTimeMillis();
					}
					
					try{
	
						// FileOutputStream.write(int) stores only the low 8 bits of the chosen
						// language. Write or close failures are ignored and the choice still
						// applies in memory.
						fos = main.openFileOutput("datosIdiomCAw", main.MODE_PRIVATE);
		
			            // write it
						fos.write (Constants.Idioma_Escogido);
					}catch(Exception e) {  
					}finally {
			            if (fos != null)
							try {
								fos.close();
							} catch (Exception e1) {
							}
			        }
					
					/** Reload the resources **/
					ensureLoaded(mRes);
				}
				
				// The flag area is widened by 60 px on each side. A touch outside it, including an
				// OK touch, clears the start point to 0.
				if(event.getX() >= Constants.Animation_Flag-60 && event.getX() <= (Constants.Animation_Flag+Constants.Flags[Constants.Idioma_Escogido].getWidth())+60 && 
						event.getY() >= Constants.Flechas_Idioma_Y && event.getY() <= Constants.Flechas_Idioma_Y+Constants.Flags[Constants.Idioma_Escogido].getHeight()){
					
					Constants.Dedo_Inicio_X = event.getX();
					Constants.Dedo_Inicio_Y = event.getY();
					
					eventProcessed = true;
				}else{
					Constants.Dedo_Inicio_X = 0;
					Constants.Dedo_Inicio_Y = 0;
				}
			}
			
			return eventProcessed;
		}
		
		
		/** Verify in case a touch is on a element of the menu **/
		private boolean thereIsTouch(MotionEvent event, int posXLess, int posXBig, int posYLess, int posYBig){

			boolean thereIsTouch = false;
			
			// All four bounds are inclusive.
			if(event.getX() >= posXLess && event.getX() <= posXBig && event.getY() >= posYLess && event.getY() <= posYBig)
				thereIsTouch = true;
			
			return thereIsTouch;
		}
	}
}
