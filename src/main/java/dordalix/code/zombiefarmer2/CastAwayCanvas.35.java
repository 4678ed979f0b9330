package dordalix.code.zombiefarmer2;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
    Bitmap buttonContinue2;  
    Bitmap  shareProgress;   

    	
	int currentDay;
	int DifTableBonus;	
	int posBonusOk_Y , posBonusText1, posBonusText2; 
	int elementChoosed2, valuePutButtonContinue; 
	public int mCanvasWidth, mCanvasHeight;	
	Paint paint;
	
	
	
      class GameThread extends Thread {
    	  private void Paint_Daily(Canvas canvas){    		    		  			
    		    int Pos_X ,Pos_Y;
    		    int posBGDaily_Y = mCanvasHeight/2-Constants.BG_BonusDaily.getHeight()/2;  		    
    		    canvas.drawBitmap(Constants.BG_BonusDaily,  mCanvasWidth/2-Constants.BG_BonusDaily.getWidth()/2, posBGDaily_Y, null);
    		    
    		    // The row is centred by its full width of six tiles plus six gaps, e.g. a 100 px
    		    // tile and a 10 px gap give 660 px, so the row starts at mCanvasWidth/2 - 330. The
    		    // last gap is counted too, so the row sits DifTableBonus/2 left of true centre.
    		    Pos_X = mCanvasWidth/2 - ((Constants.BG_BonusOk.getWidth()+DifTableBonus)*6/2);
    		    
    			int posItem_Y = 130;
    		    int addIcon_Y = 100;
    		    
    		    // Both checks run in turn, so a width of 320 or less gets both the smaller icon
    		    // offset and the smaller row offset.
    		    if(mCanvasWidth<=480) addIcon_Y = 32;
    		    if(mCanvasWidth<=320) posItem_Y = 90;

    		    // Tile tops are measured from the panel top, so the row moves with the panel on
    		    // any canvas height.
    		    Pos_Y = posBGDaily_Y + posItem_Y;    		    
    		    
    		    for(int i =0 ; i<6 ;i++){
    		    	
        		    canvas.drawBitmap(Constants.BG_BonusOk,  Pos_X, Pos_Y, null);    		    	
        		    
        		    switch(i){
            	    	// Icons are centred with BG_BonusBlocked's width while the tile drawn is
            	    	// BG_BonusOk, so the two bitmaps must share a width for icons to sit
            	    	// centred.
            	    	case 0: case 2:
            	    		//Coin
            	    		canvas.drawBitmap(Constants.Coins_More[0],  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Coins_More[0].getWidth()/2, Pos_Y+addIcon_Y-Constants.Coins_More[0].getHeight()/2, null);    		    		
            	    	break;
            	    	case 1: case 3:
            	    		//Star
            	    		canvas.drawBitmap(Constants.Start_Full, Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Start_Full.getWidth()/2, Pos_Y+addIcon_Y-Constants.Start_Full.getHeight()/2, null); 
            	    	break;
            	    	case 4:
            	    		//Dia 1
            	    		canvas.drawBitmap(Constants.Diamonts_More[0],  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Diamonts_More[0].getWidth()/2, Pos_Y+addIcon_Y-Constants.Diamonts_More[0].getHeight()/2, null);    		    		
            	    	break;
            	    	case 5:
            	    		//Dia 2
            	    		canvas.drawBitmap(Constants.Diamonts_More[1],  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Diamonts_More[1].getWidth()/2, Pos_Y+addIcon_Y-Constants.Diamonts_More[1].getHeight()/2, null);    		    		
            	    	break;
            	    }
        		    
        		    // The blocked overlay is drawn after the reward icon, so future days show the
        		    // icon covered; reversing the order would hide the overlay.
        		    if(i>currentDay) {// blocked
        		    	canvas.drawBitmap(Constants.BG_BonusBlocked,  Pos_X, Pos_Y, null);
        		    }
        		    // Only the current day shows reward text; every other day, past or future,
        		    // gets Button_Ok2 instead.
        		    if( i == currentDay){
        		    	String msj1 = "", msj2= "";
        		    	switch(i){
            	    	case 0:
            	    		msj1 = Constants.Texto[189];
            	    		msj2 = "+ 50";
            	    	break; 
            	    	case 1:
            	    		msj1 = "XP";
            	    		msj2 = "+ 20";
            	    	break;        	    	
            	    	case 2:
            	    		msj1 = Constants.Texto[189];
            	    		msj2 = "+ 100";
            	    	break; 
            	    	case 3:
            	    		msj1 = "XP";
            	    		msj2 = "+ 40";
            	    	break;  
            	    	case 4:
            	    		msj1 = Constants.Texto[190];
            	    		msj2 = "+ 1";
            	    	break;
            	    	case 5:
            	    		msj1 = Constants.Texto[190];
            	    		msj2 = "+ 3";
            	    	break;
            	    }
        		    	
        		    	// The reward text uses the fixed rows posBonusText1 and posBonusText2, not
        		    	// Pos_Y, so those fields must be set for the current layout before this
        		    	// runs.
        		    	canvas.drawText(msj1, Pos_X + Constants.BG_BonusBlocked.getWidth()/2, posBonusText1,  Constants.mPaintMarketTutorial);
        		    	canvas.drawText(msj2, Pos_X + Constants.BG_BonusBlocked.getWidth()/2, posBonusText2,  Constants.mPaintMarketTutorial);
        		    	
        		    }else{        		    	
        		    	canvas.drawBitmap(Constants.Button_Ok2,  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Button_Ok2.getWidth()/2, posBonusOk_Y, null);
        		    }
        		    
        		    // The day label comes after the overlay and button so nothing covers it; it
        		    // shows i+1, so days read 1 to 6.
        		    canvas.drawText(Constants.Texto[193]+" "+(i+1), Pos_X + Constants.BG_BonusBlocked.getWidth()/2, Pos_Y+10,  Constants.mPDayDaily);
  		    
        		    // Step by tile width plus gap, matching the width used to centre the row.
        		    Pos_X += (Constants.BG_BonusOk.getWidth() + DifTableBonus);
    		    }
    		    //Paint Button tips
    		    canvas.drawBitmap(Constants.tipsButton,  mCanvasWidth/2-Constants.tipsButton.getWidth()/2,  mCanvasHeight/2+Constants.BG_BonusDaily.getHeight()/2 - Constants.tipsButton.getHeight(), null);
    		    // The highlight is redrawn at exactly the button's base position; both coordinate
    		    // sets must change together.
    		    if(elementChoosed2 == 26){
	    			getOverImage(Constants.tipsButton, mCanvasWidth/2-Constants.tipsButton.getWidth()/2,  mCanvasHeight/2+Constants.BG_BonusDaily.getHeight()/2 - Constants.tipsButton.getHeight(), canvas, Color.BLACK);
	    		}
    		    
    		    canvas.drawText(Constants.Texto[29], mCanvasWidth/2,  mCanvasHeight/2 - Constants.BG_BonusDaily.getHeight()/2 + Constants.posWinDaily[0], Constants.mPTitleDaily);
    		   canvas.drawText(Constants.Texto[194], mCanvasWidth/2,  mCanvasHeight/2 - Constants.BG_BonusDaily.getHeight()/2 + Constants.posWinDaily[1], Constants.mPaintDaily);
    		    canvas.drawText(Constants.Texto[32], mCanvasWidth/2,  mCanvasHeight/2 - Constants.BG_BonusDaily.getHeight()/2 + Constants.posWinDaily[3], Constants.mPaintMarketTutorial);    		    
    	  }
    	  /**
    	   * Level-up panel. It shows at most three newly available items, fruits first, then
    	   * animals, then decorations. n and Pos_X carry across all three loops, so the cap and
    	   * spacing apply to the combined list.
    	   */
    	  private void Paint_Object_Desbloq(Canvas canvas){
    	    int Pos_X = Constants.posLevelUp[0];	
    	    int dif = Constants.posLevelUp[2];
    	     int n =0;    	    
    	    
    	    canvas.drawBitmap(Constants.newBackg,  mCanvasWidth/2 - Constants.newBackg.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);  
    	    canvas.drawBitmap(Constants.tipsX,  mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
    	    
    	    if(elementChoosed2 == 60){
    	    	canvas.drawBitmap(Constants.tipsX_Over,  mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);              	
    	    }
    	    
    	    //Paint text
    	    canvas.drawText(Constants.Texto[33], mCanvasWidth/2,  mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.posLevelUp[3], Constants.mPaintTitleMarket);
    	    // The panel shows the level as NNivel+1.
    	    canvas.drawText(Constants.Texto[34]+String.valueOf(Constants.NNivel+1), mCanvasWidth/2,  mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.posLevelUp[4],Constants.mPaintDaily);
    	    
    	    //Paint new Objects
    		canvas.drawText(Constants.Texto[35], Constants.posLevelUp[5]+5, mCanvasHeight/2, Constants.mPaintNewItems);
    		
    		//Paint button Continue
    		int posButtonContinue_X = mCanvasWidth/2 - Constants.newBackg.getWidth()/2+valuePutButtonContinue;
 		   	// The button's bottom edge sits 3 px above the panel's bottom edge.
 		   	int posButtonContinue_Y = mCanvasHeight/2 - Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-buttonContinue2.getHeight()-3;
 		   	canvas.drawBitmap(buttonContinue2, posButtonContinue_X, posButtonContinue_Y, null);
 		   	 if(elementChoosed2 == 25)getOverImage(buttonContinue2, posButtonContinue_X, posButtonContinue_Y, canvas, Color.BLACK);
 		   	 // The hand cursor is centred on the continue button only while tutorialActive_2 is
 		   	 // set and NNivel is 1.
 		   	 if(Constants.tutorialActive_2 && Constants.NNivel == 1)animationHandCursor( canvas, posButtonContinue_X + (buttonContinue2.getWidth()/2) - (Constants.cursorHand.getWidth()/2) , posButtonContinue_Y + (buttonContinue2.getHeight()/2) - (Constants.cursorHand.getHeight()/2));
 		     		   	
 		   	//Paint button Post
 		   	canvas.drawBitmap(shareProgress, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - valuePutButtonContinue - shareProgress.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - shareProgress.getHeight()-3, null);
 		   	if(elementChoosed2 == 37)getOverImage(shareProgress, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - valuePutButtonContinue - shareProgress.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - shareProgress.getHeight()-3, canvas, Color.BLACK);
 		   	
 		    int indFr, ind;
 		   	//Fruits
 		   	for(indFr = 0;indFr<Constants.orderTreeOrig.length ;indFr++){
 		   		// Availability is checked on the corrected index, while the bitmap comes from
 		   		// orderTreeOrig[indFr].
 		   		int indicator = correctPosCrops(indFr);
 		   			 	//Check order new Tree
 			   			if(isAvalaibleCrops(indicator, true) && n < 3){
 			   				// Fruit icons get an extra 4 px x offset that animal and decoration
 			   				// icons do not.
 			   				canvas.drawBitmap(Constants.Fruits[Constants.orderTreeOrig[indFr]], Pos_X + 4, (mCanvasHeight/2-Constants.Fruits[Constants.orderTreeOrig[indFr]].getHeight()/2), null);			   				 
 			   				Pos_X += dif;
 			   				n++;
 			   			}			  
 		   	}	
 		   //Animals
 		   	for(ind = 0;ind<Constants.orderAnimalsOrig.length ;ind++){
 		   		int indicator = ind;
 		   		indicator = correctPosAnimal(indicator);
 		   		
 			   			if(isAvalaibleAnimals(indicator, true) && n < 3){
 			   				canvas.drawBitmap(Constants.IconAnimals[Constants.orderAnimalsOrig[ind]],  Pos_X, (mCanvasHeight/2-Constants.IconAnimals[Constants.orderAnimalsOrig[ind]].getHeight()/2), null);
 			   				Pos_X += dif;
 			   				n++;
 			   			}
 		   	}
 		   //Deco
 		  for(ind = 0;ind<Constants.orderDecoOrig.length ;ind++){
 			 int indicator = ind;
	 		   		indicator = correctPosDecoration(indicator);
	 		  
 			   			if(isAvalaibleDecorations(indicator, true) && n < 3){
 			   				canvas.drawBitmap(Constants.IconDecorations[Constants.orderDecoOrig[ind]],  Pos_X, (mCanvasHeight/2-Constants.IconDecorations[Constants.orderDecoOrig[ind]].getHeight()/2), null);
 			   				Pos_X += dif;
 			   				n++;
 			   			}
 		   	}
    	  }
    	  /**
    	   * Draws the selected object's icon by choosed_Object. Any value other than 1, 2, 3, 4 or
    	   * 6 draws nothing.
    	   */
    	  private void Paint_Objet_Choosed(Canvas canvas){
    	     switch(Constants.choosed_Object){
    	     	case 1:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		canvas.drawBitmap(Constants.Fruits[Constants.Fruit_Choosed], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.Fruits[Constants.Fruit_Choosed].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.Fruits[Constants.Fruit_Choosed].getHeight()/2), null);
    	     	break;
    	     	case 2:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		canvas.drawBitmap(Constants.IconAnimals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.IconAnimals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.IconAnimals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]].getHeight()/2), null);
    	     	break;
    	     	case 3:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		// The background is always drawn, but the decoration icon only when
    	     		// Object_Choosed is below 103.
    	     		if(Constants.Object_Choosed < 103) canvas.drawBitmap(Constants.IconDecorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.IconDecorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.IconDecorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]].getHeight()/2), null);
    	     	break;
    	     	case 4:
    	     		Constants.MenuOpen_Img.paint(canvas, Constants.tools_Choosed, Constants.posIconChoosed_X, mCanvasHeight-Constants.MenuOpen_Img.Aux_Image.getHeight()*2-5, Constants.MenuOpen_Img.Aux_Image.getHeight()/1, Constants.MenuOpen_Img.Aux_Image.getWidth()/5);
    	     	break;
    	     	case 6:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		// IconBuildings is indexed from Building_Choosed-3, so Building_Choosed 3 maps
    	     		// to index 0 and values below 3 are out of range.
    	     		canvas.drawBitmap(Constants.IconBuildings[Constants.Building_Choosed-3], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.IconBuildings[Constants.Building_Choosed-3].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.IconBuildings[Constants.Building_Choosed-3].getHeight()/2), null);
		   		break;
    	     }      	  
    	  }
    }
}
