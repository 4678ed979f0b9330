package dordalix.code.zombiefarmer2;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adeven.adjustio.AdjustIo;
import com.flurry.android.FlurryAgent;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{	

	//	game
	byte 			State_Game;	
	/**
	 * Used to open the saved register file.
	 */
	CastAwayActivity main;
	boolean 		continueGame;
	boolean 		noInternet;
	boolean 		rangkUp;
	
	//	resource references
	Resources 		mRes;
	
	public int mCanvasWidth;
	public int mCanvasHeight;
	
	//	timers
	long 			Time_Prev;
	long 			Time_Dayli;
	long 			Time_MsjHidden;
	
	//	button manage
	int				elementChoosed; 	
	/**
	 * Time of the last handled choice, used by the 100 ms throttle.
	 */
	long			Time_Touch; 		//	auxiliar for choise of buttons
	
	int 			tiled_Choose_X; 	// coordinates of the cursor
	int 			tiled_Choose_Y; 			

	boolean 		animationMenuOpen;	//	control of the animation menu
	
	int 			lastPageCrops;		//	paging of crops
	int 			lastPageAnimals;	//	paging of animals
	int 			lastPageDecorations;	//	paging of decorations
	
	int 			lineas;				//	auxiliar for number of lines	
	
	//	map
	int 			map[][];			
	int 			N_PlantMarchitas;

	//	market
	Building 		buildingsPut[]; 	
	int 			nBuildingsPut; 		//	count buildings on field
	
	//	mastered market
	int 			indexCollectionsPut;		//	count mastered collections on field

	//	loading data map basic
	int 			currentPercentage;	
	int 			porcentajeLoading;	

/**
 * Draws each game state; the Paint_State methods also act on the current choice.
 */
class GameThread extends Thread {
		
	private void Paint_State_Main_Menu(Canvas canvas){
		try	{
			canvas.drawBitmap(Constants.back_Menu, 0, 0, null);
			// Centers the row of three buttons, each taking its width plus a 1 px gap: with a 100
			// px button on an 800 px canvas, 3 * 101 / 2 = 151, so the row starts at 249 and
			// buttons sit at 249, 350 and 451.
			int Pos_X = (mCanvasWidth/2 - ((Constants.buttonMenu.getWidth()+1) * 3 / 2));
			int Pos_Y = Constants.Pos_InitMainMenu_Y;
			int i;
			for(i = 0; i < 3; i++){
				canvas.drawBitmap(Constants.buttonMenu,Pos_X,Pos_Y,null);
				if(elementChoosed == i)getOverImage(Constants.buttonMenu,Pos_X,Pos_Y,canvas,Color.BLACK);
				canvas.drawText(Constants.Texto[Constants.itemsMainMenu[i]], Pos_X + (Constants.buttonMenu.getWidth()/2), Pos_Y + (Constants.buttonMenu.getHeight()/3*2), Constants.mPaint);
				Pos_X += (Constants.buttonMenu.getWidth() + 1);
			}
			Pos_X -= (Constants.buttonMenu.getWidth() + 1);
			
			Constants.MenuPositions[0][0] = (mCanvasWidth/2) - (Constants.Menu_Play.getWidth() / 2);
			Constants.MenuPositions[0][1] = (mCanvasHeight/2) - (Constants.Menu_Play.getHeight() / 2);
			canvas.drawBitmap(Constants.Menu_Play, Constants.MenuPositions[0][0], Constants.MenuPositions[0][1], null);
			if(elementChoosed == 10)getOverImage(Constants.Menu_Play,Constants.MenuPositions[0][0],Constants.MenuPositions[0][1],canvas,Color.BLACK);
			int addText_X = 70;
			int addText_Y = 0;
			if(mCanvasWidth<=480)addText_X = 35;
			// Extra text offsets only for these exact canvas widths; other widths keep addText_Y
			// at 0.
			if(mCanvasWidth==800 || mCanvasWidth==854 || mCanvasWidth==1280)addText_Y = 10;
			canvas.drawText(Constants.Texto[6], Constants.MenuPositions[0][0] + (Constants.Menu_Play.getWidth()/2) + addText_X,  Constants.MenuPositions[0][1] + (Constants.Menu_Play.getHeight() - Constants.mPaintStartMenu.getTextSize()/2) - addText_Y, Constants.mPaintStartMenu);
			
			// Choices are handled at most once per 100 ms; a choice made sooner stays in
			// elementChoosed and is taken on a later frame.
			if((System.currentTimeMillis() - Time_Touch) >= 100){
				Time_Touch = System.currentTimeMillis();
				switch(elementChoosed){
					case 0: 		//	help
						if(Constants.bg_Help == null){
							Constants.bg_Help = BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
							Constants.bg_Help = resizeBitmap(Constants.bg_Help, mCanvasWidth, mCanvasHeight);
						}
						Constants.bg_HelpScroll_FlechaUp = BitmapFactory.decodeResource(mRes, R.drawable.flecha2);
						Constants.bg_HelpScroll_FlechaDown = BitmapFactory.decodeResource(mRes, R.drawable.flecha1);
						Constants.Pos_Init_Help_Y = 0;
						State_Game = 6;
					break;
					case 1: 		//	language
						State_Game = 8;
						if(Constants.Flags[0] == null){
							Constants.Flags[0] = BitmapFactory.decodeResource(mRes, R.drawable.bandera0);
							Constants.Flags[1] = BitmapFactory.decodeResource(mRes, R.drawable.bandera1);
							Constants.Flags[2] = BitmapFactory.decodeResource(mRes, R.drawable.bandera2);
							Constants.Flags[3] = BitmapFactory.decodeResource(mRes, R.drawable.bandera3);
							Constants.Flags[4] = BitmapFactory.decodeResource(mRes, R.drawable.bandera4);
						}
						if(Constants.bg_Help == null){
							Constants.bg_Help = BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
							Constants.bg_Help = resizeBitmap(Constants.bg_Help, mCanvasWidth, mCanvasHeight);	
						}
					break;
					case 2: 		//	about
						State_Game = 7;
						if(Constants.bg_Help == null){
							Constants.bg_Help = BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
							Constants.bg_Help = resizeBitmap(Constants.bg_Help, mCanvasWidth, mCanvasHeight);	
						}
					break;
					// Reads the saved register; if the file is missing or unreadable, register
					// keeps "-1" and a new game is started, otherwise the game goes to state 22.
					case 10: {		//	play
						Constants.cover_title = null;
						// Drops the title cover before the game data is set up.
						System.gc();
						animationMenuOpen = false;
						String register = "-1";
						
						FileInputStream fis = null;
				        try{
				            fis = main.openFileInput("RegisterDataZF");
				            DataInputStream dis = new DataInputStream(fis);
				            register = dis.readUTF();
		        	    }catch(Exception ex){
				        }finally{
				            if(fis != null) {
				                try {fis.close();} catch(Exception ignored) {}
				            }
		        	    }
						
						Constants.cover_title = null;
						N_PlantMarchitas = 0;
						if(register.equals("-1")) {
							noInternet = (readInformationWeb() == 0);
							State_Game = 23;
							inicializateGame();
							Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
							Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
							tiled_Choose_X = Constants.posInitTuto_X;
							tiled_Choose_Y = Constants.posInitTuto_Y;
							createBuildings();
							reiniciarVariables();
							AdjustIo.trackEvent("v1l90s");
						}else
							State_Game = 22;
					}break;
				}
				// Clearing the choice consumes it, so one touch triggers one action even though
				// this runs every frame.
				elementChoosed = -1;
			}
		}catch(Exception e)	{;System.out.println("Error");}
	}
	
	private void createBuildings(){
		// A value of 12 at map[4][13] marks the starting buildings as placed, so calling this
		// again adds no duplicates. The map is indexed [y][x], while Building takes (x, y, ...).
		if(map[4][13] != 12){
			// buildingsPut needs room for three more entries past nBuildingsPut.
			buildingsPut[nBuildingsPut] = new Building(13, 4, 0);
			map[4][13] = 12;
			nBuildingsPut++;
			buildingsPut[nBuildingsPut] = new Building(5, 14, 1);
			map[14][5] = 12; 
			nBuildingsPut++;
			buildingsPut[nBuildingsPut] = new Building(15, 10, 2);
			map[10][15] = 12;
			nBuildingsPut++;
		}
	}
	
	private void Paint_State_SubMenu(Canvas canvas){
		canvas.drawBitmap(Constants.cover2, 0, 0, null);
		int Pos_Button_Y = Constants.Pos_Option_Y;
		int Pos_Button_X = Constants.Pos_Option_X;
		int i;
		// Submenu choices use ids 152 and 153, the same indexes used for their labels in Texto.
		for(i = 152; i < 154 ; i++){
			canvas.drawBitmap(Constants.button_Idioms, Pos_Button_X, Pos_Button_Y, null);
			if(elementChoosed == i)getOverImage(Constants.button_Idioms,Pos_Button_X,Pos_Button_Y,canvas,Color.BLACK);
			canvas.drawText(Constants.Texto[i], Pos_Button_X + (Constants.button_Idioms.getWidth()/2), Pos_Button_Y + (Constants.button_Idioms.getHeight()/2) + Constants.Pos_Option_Text_Y, Constants.mPaint);
			Pos_Button_Y += Constants.Pos_Option_Dif; 
		}
		
		if((System.currentTimeMillis() - Time_Touch) >= 100){
			Time_Touch = System.currentTimeMillis();
			// continueGame is set only when this tick picks continue; any other tick clears it.
			continueGame = false;
			switch(elementChoosed){
				case 152 :	// continue
					State_Game = 23;
					continueGame = true;
					reiniciarVariables();
				break;
				// Reset clears counters, collections and quantities before the level is loaded
				// again.
				case 153 :	// reset				
					nBuildingsPut = 0;
					for (i = 0; i < 33; i++) Constants.buildingQuantityCrops[i] = 0;
					for (i = 0; i < 5; i++) Constants.quantityCurrentMaterial[i] = 0;
					lastPageCrops = 0;
					lastPageAnimals = 0;
					lastPageDecorations = 0;
					//	reset mastered collections
					for (i = 0; i < 21; i++){
						Constants.payMasteredCollections[i] = 0;
						for (int h = 0; h < 5; h++){
							Constants.registerCollections[i][h] = 0;	Constants.masteredCollections[i][h] = 0;
						}
					}
					AdjustIo.trackEvent("v1l90s");
					FlurryAgent.onEvent("User restarted game", new HashMap<String, String>());
					currentPercentage = 25;
					porcentajeLoading = 0;
					Constants.NExpansion = 0;
					indexCollectionsPut = 0;
					noInternet = (readInformationWeb() == 0);
					State_Game = 23;
					reiniciarVariables();
					Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
					Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
					initialMap();				
					// If loading fails, the exception is ignored and the game goes on with the map
					// left by initialMap.
					try {
						loadLevel(mRes);
					} catch (IOException e) {
					}				
					reiniciarGame();
					// Each loop is guarded on its own, so a failure on one array does not stop the
					// other from being cleared.
					try{for( i = 0; i < Constants.TreeQuantity.length; i ++) Constants.TreeQuantity[i] = 0;}catch(Exception ignored){}
					try{for( i = 0; i < Constants.AnimalsQuantity.length; i ++) Constants.AnimalsQuantity[i] = 0;}catch(Exception ignored){}
					Time_Prev = System.currentTimeMillis();
					Time_MsjHidden = System.currentTimeMillis();
					Constants.QuantityRanking = random(260000, 280000);
					Constants.tutorialActive = true;
					tiled_Choose_X = Constants.posInitTuto_X;
					tiled_Choose_Y = Constants.posInitTuto_Y;
					// Time_Dayli is set to now, so timePerHour is 0 right below and no ranking
					// bonus is added during a reset.
					Time_Dayli = System.currentTimeMillis();
					// Milliseconds to whole hours: 7,200,000 ms gives 7200 s, 120 min, 2 h, and
					// then a bonus from random(30, 80).
					long timePerHour = (((System.currentTimeMillis() - Time_Dayli) / 1000) / 60) / 60; 	
					int timeToVerify = (int) timePerHour;
					if(timeToVerify >= 1) {
						Constants.QuantityRanking += random(timeToVerify * 15, timeToVerify * 40) ;
						rangkUp = false;
					}
					// Runs after initialMap and loadLevel so its check of map[4][13] sees the map
					// they leave.
					createBuildings();
					animationMenuOpen = true;
				break;
			}
			elementChoosed = -1;
		}
	}
	
	private void Paint_State_Options(Canvas canvas){
		canvas.drawBitmap(Constants.cover2, 0, 0, null);
		int Pos_Button_Y = Constants.Pos_Option_Y;
		int Pos_Button_X = Constants.Pos_Option_X;
		for(int i = 0; i < 2 ; i ++){
			canvas.drawBitmap(Constants.button_Idioms, Pos_Button_X, Pos_Button_Y, null);
			canvas.drawText(Constants.Texto[Constants.Item_Menu_Options[i]], Pos_Button_X + (Constants.button_Idioms.getWidth()/2), Pos_Button_Y + (Constants.button_Idioms.getHeight()/2) + Constants.Pos_Option_Text_Y, Constants.mPaint);
			Pos_Button_Y += Constants.Pos_Option_Dif; 
		}
	}
	
	private void Paint_State_Help(Canvas canvas){
		canvas.drawBitmap(Constants.bg_Help, 0, 0, null);
		// The up arrow shows only once the text is scrolled; the down arrow shows while the scroll
		// plus 18 is below Final_Scroll_Help.
		if(Constants.Pos_Init_Help_Y != 0) canvas.drawBitmap(Constants.bg_HelpScroll_FlechaUp, mCanvasWidth/2-Constants.bg_HelpScroll_FlechaDown.getWidth()/2, 1,null);
		if(Constants.Pos_Init_Help_Y + 18 < Constants.Final_Scroll_Help)canvas.drawBitmap(Constants.bg_HelpScroll_FlechaDown, mCanvasWidth/2 - (Constants.bg_HelpScroll_FlechaDown.getWidth()/2), (mCanvasHeight - (Constants.bg_HelpScroll_FlechaDown.getHeight()))-1,null);
		
		canvas.save( );
		canvas.translate(0, 0);
		// Help text is only drawn in the band from Table_Y + 12 to 30 px above the bottom edge.
		canvas.clipRect(0, Constants.Table_Y+12, mCanvasWidth, mCanvasHeight-30); 
		
		String Mens[] = new String[10]; Mens[0] = Constants.Texto[129];
		// DivideCadena sets lineas, so each loop over Mens must follow its own DivideCadena call.
		Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		// Pos_Init_Help_Y scrolls the whole text up by that many pixels.
		int pos_Y = (Constants.Table_Y+30)-Constants.Pos_Init_Help_Y; int Pos_X = Constants.Pos_Help_X;
		int ifx = 0;
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[130],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[131]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[132],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[133]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		Mens[0] = Constants.Texto[134]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		Mens[0] = Constants.Texto[135]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[136],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[137]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		Mens[0] = Constants.Texto[348]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[349], Pos_X, pos_Y, Constants.mPaintHelp);
		pos_Y += Constants.dif_Help_Text;
		for(ifx = 0; ifx < 7; ifx++) {
			canvas.drawText(Constants.Texto[350+ifx].trim(), Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		// On canvases 320 px tall or less, the scroll limit is measured here, and only while the
		// text is at the top, so it reflects the text up to this point.
		if(mCanvasHeight<=320){
			if(Constants.Pos_Init_Help_Y == 0)Constants.Final_Scroll_Help = pos_Y + Constants.dif_Help_Text;
		}
		canvas.drawText(Constants.Texto[142],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[143]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
	}
	
	private void Paint_State_About(Canvas canvas){
		canvas.drawBitmap(Constants.bg_Help, 0, 0, null);
		int pos_Y = Constants.Table_Y + Constants.Pos_About_Y;
		String Mens[] = new String[10];
		for(int i = 144; i < 152; i++){
			// Entries longer than 70 characters are wrapped at 60 and drawn one line per step.
			if(Constants.Texto[i].length() > 70){
				Mens[0] = Constants.Texto[i]; Mens = DivideCadena(Mens, 60, 1);
				for (int f = 0; f < lineas; f++) {
					canvas.drawText(Mens[f].trim(), mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
					pos_Y += Constants.Pos_About_Dif_Y;
				}
			}else{
				// Entry 151 is drawn with " 1.00" appended.
				if( i == 151 )
					canvas.drawText(Constants.Texto[i] + " 1.00", mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
				else
					canvas.drawText(Constants.Texto[i], mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
					
				pos_Y += Constants.Pos_About_Dif_Y;
			}
		}
	}
}
}
