package dordalix.code.zombiefarmer2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Isometric farm view. The paint helpers share tile geometry and the field lineas, so they are
 * meant to run one after another on one thread.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback
{ 
 
	int priceObject;
	boolean confirmSellObject;
	
	boolean Choosed_Correct;
	String newMSJ;
	int msjInTableY;
	boolean msjHidden;
	
	
	String addString;
	String addStringWater;
	
	int posHand;		

	boolean showTutorial;			
	long Time_ShowTutorial;
	boolean animationBarFull;
	
	int lineas; 


	class GameThread extends Thread
	{

	    private void Paint_World_Game(Canvas canvas)
	    {
	        int IndexLevel = 0;
	        int nTiledX;
	        int nTiledY;
	        int Pos_Initial_Map_X = ( Constants.N_TiledWorld_X * Constants.Tam_Tiled_X ) / 2;
	        int Pos_Initial_Map_Y = 0;
	        int Aux_Pos_Initial_Map_Y = 0;
	        int Aux_Pos_Initial_Map_X = ( Constants.N_TiledWorld_X * Constants.Tam_Tiled_X ) / 2;

	        for ( nTiledY = 0; nTiledY < Constants.N_TiledWorld_Y; nTiledY++ )
	        {
	            Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
	            Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;

	            for ( nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++ )
	            {
	            	// only tiles that are at least partly on screen are drawn
	            	if ( ( ( Constants.Pos_World_X + Pos_Initial_Map_X + Constants.Tam_Tiled_X ) > 0 ) &&
	                     ( ( Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y ) > 0 ) &&
	                     ( Constants.Pos_World_X + Pos_Initial_Map_X <= mCanvasWidth ) &&
	                     ( Constants.Pos_World_Y + Pos_Initial_Map_Y <= mCanvasHeight ) )
	                {
	                	// A tile whose map value is 1 skips the base tile drawing but still gets
	                	// its attributes and multitouch highlight.
	                	if(map[nTiledY][nTiledX]!=1 && map[nTiledY][nTiledX]!=1)
	                		Paint_World( canvas, Pos_Initial_Map_X, Pos_Initial_Map_Y, IndexLevel );
	                	
	                	Paint_Attributes( canvas, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY );
	                	Paint_Multitouch(canvas, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY);
	                    // Both branches step the position and IndexLevel the same way, so tiles
	                    // after an off-screen one keep their place. Dropping the step from either
	                    // branch would shift the rest of the row.
	                    IndexLevel++;
	                    Pos_Initial_Map_X += ( Constants.Tam_Tiled_X / 2 );
	                    Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 );
	                }
	                else
	                {
	                    IndexLevel++;
	                    Pos_Initial_Map_X += ( Constants.Tam_Tiled_X / 2 );
	                    Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 );
	                }
	            }

	            // Each new row starts half a tile left and half a tile down from the row before.
	            // Inside a row each tile moves half right and half down, which gives the diamond
	            // layout.
	            Aux_Pos_Initial_Map_X -= ( Constants.Tam_Tiled_X / 2 );
	            Aux_Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 );
	        }
	    }
	    
	    
	    private void Paint_Tutorial(Canvas canvas, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int Index_Tiled_X, int Index_Tiled_Y) {
	        
			if(Constants.indexMsjTuto!=-1){
	            // The hand cursor toggles every 200 ms between 12 and 18 px below the tile, a 6 px
	            // bob. The timer runs even on frames where the hand is not drawn.
	            if(System.currentTimeMillis()-Time_ShowTutorial>=200 )
	            {
	            	Time_ShowTutorial=System.currentTimeMillis();
	                showTutorial=!showTutorial;
	                
	                posHand=showTutorial?12:18;
	            }

	            if ( !animationBarFull ){
	                if ( Index_Tiled_X == Constants.posInitTuto_X )
	                    if ( Index_Tiled_Y == Constants.posInitTuto_Y )
	                        if (indexMsjTutorial!=7) {
	                            Paint_TableMsj( canvas, Constants.msjTuto[ Constants.indexMsjTuto ],
	                                            Pos_Initial_Map_X, Pos_Initial_Map_Y );

	                            canvas.drawBitmap( Constants.cursorHand,  Constants.Pos_World_X + Pos_Initial_Map_X + 50 ,  Constants.Pos_World_Y + Pos_Initial_Map_Y + posHand, null);
	                        }
	            	}
	        }
	    }
	    
	    void Paint_Multitouch(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int nTiledX, int nTiledY){
	        
	        // The clamp is written back to the shared Constants value, so it lasts beyond this
	        // call.
	        if(Constants.indexMultitouch>40)
	        	Constants.indexMultitouch=40;
	        
	        // The bound is inclusive, so up to 41 entries (0 to 40) are read. multitouch_X and
	        // multitouch_Y need at least that many.
	        for(int i=0;i<=Constants.indexMultitouch;i++){
	            if(nTiledY==Constants.multitouch_Y[i]&& nTiledX==Constants.multitouch_X[i]){
	                //show selected
	                g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y , null);
	                // One match is enough. The highlight is drawn at most once per tile.
	                break;
	            }
	        }
	    }

	   
	    private void Paint_WinGame(Canvas g){
	        g.drawBitmap(Constants.newBackg, 0, 0 , null);
	        
	        String[]msj=new String[10];
	        msj[0]=Constants.Texto[19];
	        // lineas is read after DivideCadena, so it must describe the lines in msj at this
	        // point.
	        msj=DivideCadena(msj, Constants.posWinGame[0], 1);
	        
	        int pos_Y=Constants.posWinGame[1];
	        for (int i = 0; i < lineas; i++) {
	            g.drawText(msj[i], mCanvasWidth/2+Constants.posWinGame[2] , pos_Y, Constants.mPaintNameCrops);
	            pos_Y+=Constants.posWinGame[3];
	        }
	        
	        g.drawText(Constants.Texto[20], mCanvasWidth/2 , Constants.posWinGame[4], Constants.mPaint);
	        
	        g.drawText(Constants.Texto[19], Constants.posWinGame[5], Constants.posWinGame[6], Constants.mPaintShowInfo);
	        
	        g.drawText(Constants.Texto[21], Constants.posWinGame[7], Constants.posWinGame[8], Constants.mPaintMarketTutorial);
	        g.drawText(Constants.Texto[22], Constants.posWinGame[9], Constants.posWinGame[10], Constants.mPaintMarketTutorial);
	       
	        
	    }
	    
	    private void Paint_Tutorial_2(Canvas g){                
	        if(indexMsjTutorial_2>=0){
	            
	            g.drawBitmap( Constants.carita, mCanvasWidth/2 - Constants.carita.getWidth()/2, Constants.posCarita[0], null);
	            String[]msj=new String[10];
	            // If the index is past the end of msjTutorial_2, the exception returns early. The
	            // face bitmap above is then drawn with no text.
	            try{
	                msj[0]=Constants.msjTutorial_2[indexMsjTutorial_2];
	            }catch(Exception e)
	            {
	                return;
	            }
	            msj=DivideCadena(msj, Constants.posCarita[1], 1);
	            
	            int pos_Y=Constants.posCarita[2];
	            for (int i = 0; i < lineas; i++) {
	                g.drawText(msj[i].trim(), mCanvasWidth/2+Constants.posCarita[3], pos_Y, Constants.mPaintMissionTitle);
	                pos_Y+=Constants.posCarita[4];
	            }
	            
	            
	        }
	    }
	    
	    private void Paint_Carita(Canvas g){
		        if(showMsjTutorial && indexMsjTutorial>=0){
		            
		            g.drawBitmap( Constants.carita, mCanvasWidth/2 - Constants.carita.getWidth()/2, Constants.posCarita[0], null);
		            String[]msj=new String[10];
		            // Same early return as Paint_Tutorial_2. An index past the end of msjTutorial
		            // leaves the face drawn without text.
		            try{
		                msj[0]=Constants.msjTutorial[indexMsjTutorial];
		            }catch(Exception e)
		            {
		                return;
		            }
		            msj=DivideCadena(msj, Constants.posCarita[1], 1);
		            
		            int pos_Y=Constants.posCarita[2];
		            for (int i = 0; i < lineas; i++) {
		                g.drawText(msj[i].trim(), mCanvasWidth/2+Constants.posCarita[3], pos_Y, Constants.mPaintMissionTitle);
		                pos_Y+=Constants.posCarita[4];
		            }
		            
		            
		        }
	    }
	    
	    void Paint_MsjGame(Canvas g) {
		        
		        
		        if(indexMsjTutorial!=10 && !msjHidden)
		            Paint_Carita(g);
		        
		        int quePosIniMap[];
		        // Tile positions from calculatePosInitialMap are map-relative. The paint helpers
		        // add Pos_World_X/Y themselves.
		        quePosIniMap=calculatePosInitialMap(Constants.Backup_Index_Cursor_X, Constants.Backup_Index_Cursor_Y);
		        
		        Paint_InMsj( g, quePosIniMap[0], quePosIniMap[1], Constants.Backup_Index_Cursor_X, Constants.Backup_Index_Cursor_Y);

		        // The tutorial overlay is drawn after Paint_InMsj, so it appears on top.
		        if ( Constants.tutorialActive ){
		            quePosIniMap=calculatePosInitialMap(Constants.posInitTuto_X, Constants.posInitTuto_Y);
		            Paint_Tutorial( g, quePosIniMap[0], quePosIniMap[1],Constants.posInitTuto_X, Constants.posInitTuto_Y );
		        }	    
		        
		        if(Constants.tutorialActive_2){
		            boolean isNothingThere=true;
		            int whereIsNot=0;
		            // Checks rows 7 to 9 of column 7 (map is [row][column]) for value 2. The first
		            // match wins and the hand points there.
		            for(int i=7;i<10;i++){
		                if(map[i][7]==2){
		                    isNothingThere=false;
		                    whereIsNot=i;
		                    break;
		                }
		            }
		            
		            if(indexMsjTutorial_2==1){
		                if(!isNothingThere){
		                    quePosIniMap=calculatePosInitialMap(7, whereIsNot);
		                    paintCursorOverCarrots(g, quePosIniMap[0], quePosIniMap[1]);
		                }
		            }
		            
		            
		        }
		    }
	    
	    
	    private void paintCursorOverCarrots(Canvas canvas, int Pos_Initial_Map_X, int Pos_Initial_Map_Y ) 
	    {
	        animationHandCursor( canvas, Constants.Pos_World_X + Pos_Initial_Map_X + Constants.Tam_Tiled_X / 2 - Constants.cursorHand.getWidth() / 2, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y / 2 - Constants.cursorHand.getHeight() / 2 );
	    }
	    
	    /**
	     * Closed form of the stepping in Paint_World_Game, so both must change together. Example
	     * with Tam_Tiled_X=64, Tam_Tiled_Y=32, N_TiledWorld_X=10: tile x=2, y=1 gives X = 320 - 32
	     * + 64 = 352 and Y = 16 + 32 = 48.
	     */
	    private int[] calculatePosInitialMap(int nTiledX, int nTiledY) {
	        int quePosIniMap[]=new int[2];
	        int Pos_Initial_Map_X = ( Constants.N_TiledWorld_X * Constants.Tam_Tiled_X ) / 2;
	        int Pos_Initial_Map_Y = 0;
	        Pos_Initial_Map_X -= ( Constants.Tam_Tiled_X / 2 ) * nTiledY;
	        Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 ) * nTiledY;
	        Pos_Initial_Map_X += ( Constants.Tam_Tiled_X / 2 ) * nTiledX;
	        Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 ) * nTiledX;
	        quePosIniMap[0]=Pos_Initial_Map_X;
	        quePosIniMap[1]=Pos_Initial_Map_Y;
	        return quePosIniMap;
	    }
	    
	    /**
	     * Highlights the tile (normal or wrong version, depending on Choosed_Correct) and draws
	     * the message panel just below it. Lines are spaced 16 px, starting msjInTableY below the
	     * panel top.
	     */
	    void Paint_TableMsj(Canvas g, String msj, int Pos_Initial_Map_X, int Pos_Initial_Map_Y ) {
	        
	    	
			String[]myMsj;
	        myMsj=new String[10];
	        myMsj[0]=msj;
	        myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable, 1); 
	        int pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y + msjInTableY;
	       
	        if(Choosed_Correct)
	            g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	        else
	            g.drawBitmap( Constants.Tiled_Choosed_Mal, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	        
	        //table
	        g.drawBitmap( Constants.bg_Msj, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);
	        
	        for(int i=0;i<lineas;i++){
	            g.drawText(myMsj[i].trim(), Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.bg_Msj.getWidth()/2)+4, pos_Y, Constants.mPaintMsjGame);
	            pos_Y+=16;
	        } 
	    }

	    void Paint_InMsj(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int nTiledX, int nTiledY ) { 
	        
	        // Nothing is drawn while the tutorial is active. A -1 cursor index means no tile is
	        // selected.
	        if ( !Constants.tutorialActive ){	
	            if(nTiledY != -1 && nTiledX != -1)
	                switch ( Constants.Msj_Type ){

	                    case 1:
	                        Paint_TableMsj( g, Constants.Texto[23], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                    case 2:
	                        Paint_TableMsj( g, Constants.Texto[27], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                    case 3:
	                        Paint_TableMsj( g, Constants.Texto[26], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                    case 4:

	                        if(nTiledY==Constants.Backup_Index_Cursor_Y){
	                            int posCursor_X=Constants.Backup_Index_Cursor_X;
	                        }
	                        break;
	                    case 5:	 

	                        // An empty newMSJ shows the water panel. Any other text goes to the
	                        // plain table instead. newMSJ must not be null here.
	                        if(newMSJ.equals("")){
	                            int posBgMsjWater_X=Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.Tam_Tiled_X/2 - Constants.bg_MsJ_Water.getWidth()/2);
	                            	
	                            //tile
	                            g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                                
	                            // bg Msj
	                            int posWater_Y= Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y;
	                            g.drawBitmap( Constants.bg_MsJ_Water, posBgMsjWater_X , posWater_Y , null);
	                                
	                            String []myMsj2;
	                            myMsj2=new String[10];
	                            myMsj2[0]=Constants.Texto[25];
	                            myMsj2=DivideCadena(myMsj2, Constants.Max_Caract_MsjTable, 1); 
	                            int pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y + titleFerti_Y;
	                            
	                            for (int i = 0; i < lineas; i++) {

	                                g.drawText(myMsj2[i].trim(), posBgMsjWater_X+(Constants.bg_MsJ_Water.getWidth()/2), pos_Y , Constants.mPaintMsjGame_2);
	                                pos_Y+=difTitleFerti;
	                            }
	                            
	                            // A new Paint is built on every frame this case draws. It copies
	                            // colour, stroke and size from mPaintTimeLeft, centre aligned.
	                            Paint mPaintAux=initFontText(Constants.mPaintTimeLeft.getColor(), Constants.mPaintTimeLeft.getStrokeWidth(), Constants.mPaintTimeLeft.getTextSize(), Paint.Align.CENTER);
	                            // addString is centred at one quarter of the panel width and
	                            // addStringWater at three quarters. Both sit one text height above
	                            // the panel bottom.
	                            g.drawText(addString, posBgMsjWater_X+(Constants.bg_MsJ_Water.getWidth()/4), posWater_Y + Constants.bg_MsJ_Water.getHeight() -mPaintAux.getTextSize() , mPaintAux );	                            
	                            g.drawText(addStringWater, posBgMsjWater_X+((Constants.bg_MsJ_Water.getWidth()/4)*3), posWater_Y + Constants.bg_MsJ_Water.getHeight() -mPaintAux.getTextSize(), mPaintAux );

	                        }else{
	                            Paint_TableMsj(g, newMSJ , Pos_Initial_Map_X, Pos_Initial_Map_Y);
	                        }
	                        break;
	                    case 6:
	                        Paint_TableMsj( g, Constants.Texto[24], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                        
	                    case 7: //market

	                       	// Only map values 4 to 9 have a price. Any other value leaves the
	                       	// price empty, so the message ends with a bare space.
	                       	String quantityObject="";
	                    	
	                    	
	                    	switch(map[nTiledY][nTiledX]){
	                    	case 4:
	                    		quantityObject="950 Coins";
	                    		break;
	                    	case 5:
	                    		quantityObject="30000 Coins";
	                    		break;
	                    	case 6:
	                    		quantityObject="14500 Coins";
	                    		break;
	                    	
	                    	case 7:
	                    		quantityObject="250 Coins";
	                    		break;
	                    	case 8:
	                    		quantityObject="8500 coins";
	                    		break;
	                    	case 9:
	                    		quantityObject="2500 coins";
	                    		break;
	                    	}
	                    	
	                    	
	                        	                    	 
	                        Paint_TableMsj( g, Constants.Texto[308]+" "+quantityObject, Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                        
	                    case 9: 
	                        // tile
	                        g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                        
	                        //table
	                        g.drawBitmap( Constants.bg_Msj, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);
	                        
	                        // myMsj and pos_Y are declared here but used in case 8 too, because a
	                        // switch shares one block scope. Each case has to assign them before
	                        // reading.
	                        String[] myMsj=new String[10];
	                        myMsj[0]=Constants.Texto[305];
	                        myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable, 1); 
	                        int pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y+25;
	                        
	                    
	                        for(int i=0;i<lineas;i++){
	                            g.drawText(myMsj[i].trim(), Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.bg_Msj.getWidth()/2)+4, pos_Y, Constants.mPaintMsjGame_2);
	                            pos_Y+=14;
	                        } 
	                        
	                       break;
	                        
	                    case -2:
	                        g.drawBitmap( Constants.Tiled_Choosed_Mal, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                        break;

	                    // Shows the sell prompt, or the price confirmation once confirmSellObject
	                    // is set.
	                    case 8:	 
	                    	
	                        // tile
	                        g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                        
	                        myMsj=new String[10];
	                        myMsj[0]=Constants.Texto[306];
	                   
	                        if(confirmSellObject){
	                        	// The price replaces the default Texto[306] line. The wrap width
	                        	// is Max_Caract_MsjTable + 3 here and + 6 in the other branch.
	                        	myMsj[0]=Constants.Texto[307]+priceObject;
	                        	myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable+3, 1);
	                            pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y+20;
	                            
	                            // Paint also records where the sell panel was drawn and which tile
	                            // it belongs to. These fields change on every frame this case
	                            // runs.
	                            posTabSell_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y;
	                            posTabSell_X=Constants.Pos_World_X + Pos_Initial_Map_X;
	                            posTiledSell_X=nTiledX;
	                            posTiledSell_Y=nTiledY;
	                            
	                            g.drawBitmap( Constants.bg_Msj, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);
	                            
	                            // The coin icon is centred on the tile and sits 7 px above the
	                            // bottom of the panel.
	                            g.drawBitmap( Constants.CoinstCrop, Constants.Pos_World_X + Pos_Initial_Map_X + Constants.Tam_Tiled_X/2 - Constants.CoinstCrop.getWidth()/2, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y + Constants.bg_Msj.getHeight()-Constants.CoinstCrop.getHeight()-7, null);
	                            
	                            
	                            for(int i=0;i<lineas;i++){
	                                g.drawText(myMsj[i].trim(), Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.bg_Msj.getWidth()/2)+4, pos_Y, Constants.mPaintMsjGame_2);
	                                pos_Y+=difTitleFerti;
	                            } 
	                            
	                        }else{
	                        	
	                        	myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable+6, 1);
	                            pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y+titleFerti_Y;
	                            
	                            int posBgMsjSell_X=Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.Tam_Tiled_X/2 - Constants.bg_MsJ_Sell.getWidth()/2);
	                            
	                            g.drawBitmap( Constants.bg_MsJ_Sell, posBgMsjSell_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);            
	                            posTabSell_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y;
	                            posTabSell_X=Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.Tam_Tiled_X/2 - Constants.bg_MsJ_Sell.getWidth()/2);
	                            posTiledSell_X=nTiledX;
	                            posTiledSell_Y=nTiledY;
	                            
	                            for(int i=0;i<lineas;i++){
	                                
	                                g.drawText(myMsj[i].trim(), posBgMsjSell_X+(Constants.bg_MsJ_Sell.getWidth()/2), pos_Y, Constants.mPaintMsjGame_2);
	                                pos_Y+=difTitleFerti;
	                            }
	                            
	                        }
	                        
	                        break;
	                    }
	        }
	    }
	 
	}

	boolean showMsjTutorial;
	int indexMsjTutorial;
	int indexMsjTutorial_2;
	int titleFerti_Y;
	int difTitleFerti;

	public int mCanvasWidth;
	public int mCanvasHeight;
	
	int posTiledSell_X;
	int posTiledSell_Y;
	int posTabSell_X;
	int posTabSell_Y;
	/**
	 * Indexed as map[nTiledY][nTiledX], row first.
	 */
	int [][] map;
	
	

}
