package dordalix.code.zombiefarmer2;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

        public int mCanvasWidth;
        public int mCanvasHeight;
        
        byte State_Game;
        
        
        long Time_Touch;
        
        //Decorations
        private int posItemExplain;

        boolean cropsMove;
        int contMoveCrops;
        
       
        
        
	int elementChoosed;
        
        //Menu Mercado
        int inicioObjects;
        int finObjects;
        int indexPaing;
        int lastPageDecorations;
    
        //Para Animación
        int animationCropsMove;
        
        // animacion signo +
        int plus_X;
        int plus_Y2;
        boolean animationCropsLeft;
        

        //Carita para Cosechar + Exp
        int msjCarita;
        boolean showCarita;
        
                

	class GameThread extends Thread {

/************************************************************************************************************/
/******************************************** Market Decoration *********************************************/
/************************************************************************************************************/
  
                
        private void Paint_State_Market_Decorations(Canvas canvas) {
          
            Paint_Header_Market(canvas, Constants.Texto[37], inicioObjects != -1, finObjects <= Constants.orderDecoOrig.length, true, true);
            canvas.save();
            canvas.translate(0, 0);
            // Clip to the strip between the left and right arrows so items sliding during the
            // animation are never drawn over the arrows.
            canvas.clipRect(((mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2))+ Constants.Flech_Market_Izq.getWidth(),0, (mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2) + Constants.newBackg.getWidth() - Constants.Flech_Market_Der.getWidth(),mCanvasHeight);
            // Start one slot (item width + 4) left of the clip edge, so an item sliding in from
            // the left is drawn. Example: clip edge 100 and item width 80 give a first X of 16.
            int pos_Backg_Item_X =  (mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2)+ Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4 ;
            int pos_Backg_Item_Y = (mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y);

            for (int i = inicioObjects; i < finObjects; i++) {
                int indicator = i;
                
                // A failure while drawing one item skips only that item. The slot X below still
                // advances, so later items keep their places.
                try {
                    indicator = correctPosDecoration(indicator);
                    
                    
                    //Dibuja info
                    if (i >= 0 && i < Constants.IconDecorations.length && Constants.IconDecorations[Constants.orderDecoOrig[i]] != null) {
                        int pos_X_Element = pos_Backg_Item_X + animationCropsMove;
                        int pos_Y_Element = pos_Backg_Item_Y;
                      
                        canvas.drawBitmap(Constants.BG_Item_Shop, pos_X_Element, pos_Y_Element, null);
                                            

                         //Imagen Objeto Mercado
                         canvas.drawBitmap(Constants.IconDecorations[ Constants.orderDecoOrig[i] ], pos_X_Element + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.IconDecorations[ Constants.orderDecoOrig[i] ].getWidth() / 2), (Constants.BG_Item_Shop.getHeight() / 2 - Constants.IconDecorations[ Constants.orderDecoOrig[i] ].getHeight() / 2 )+pos_Y_Element, null);
                         if(posItemExplain !=-1 && i == posItemExplain ){
                             animationHandCursor(canvas, pos_X_Element + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.cursorHand.getWidth() / 2), (Constants.BG_Item_Shop.getHeight() / 2 - Constants.cursorHand.getHeight() / 2 )+pos_Y_Element);
                         }
                
                        //Nombre producto
                        canvas.drawText(getNameDecorations(indicator),pos_X_Element + Constants.BG_Item_Shop.getWidth() / 2, Constants.posNameCropsMarket + pos_Y_Element, Constants.mPaintNameCrops);

                        //Costo producto 
                        Paint_Information_MoneyPay(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, loadMoneyToPayDecorationsDiamonts(indicator), loadInformationMoneyToPayDecorations(indicator));
                       
                        
                        //Experiencia que da la decoracion, o nivel requerido si esta bloqueada
                          if (isAvalaibleDecorations(indicator,false)) {
                              
                             // Reset to the unshifted slot; the slide offset is added back at each
                             // draw.
                             pos_X_Element =  pos_Backg_Item_X;
                             pos_Y_Element =  pos_Backg_Item_Y; 
                             
                             canvas.drawBitmap(Constants.Plus_Market, pos_X_Element+plus_X +animationCropsMove, pos_Y_Element + plus_Y2, null);
                             canvas.drawText(loadInformationExpDecorationss(indicator), pos_X_Element + Constants.posExpMarketDeco_X + animationCropsMove, Constants.posExpMarketDeco_Y + pos_Y_Element, Constants.mPaintInfoMarket);

                         }
                        else {
                             Paint_Nivel_Block(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, NivelToDesbloqDecorations(indicator));
                         }
                        
                        
                         // The highlight compares against the corrected index, not the loop
                         // counter.
                         if (elementChoosed == indicator) {
                             //Imagen Box RollOver
                             canvas.drawBitmap(Constants.BG_Item_Shop_Over, pos_Backg_Item_X + animationCropsMove, pos_Y_Element, null);
                         }

                     
                      
                        
                    }

                } catch (Exception e) {
                }

               // The same 4 px gap as the starting offset above.
               pos_Backg_Item_X = pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth() + 4;
                
               
              
            }
            // Drop the clip so paging and later drawing can use the whole canvas.
            canvas.restore();
     
            //restaura deslizamiento
             AnimationRestorePostionCrops(Constants.orderDecoOrig.length);

            //Paginado
            Paint_Paging(canvas, 7);
                       
            // Selections are handled at most once every 100 ms. elementChoosed is cleared only
            // inside this block, so a selection made earlier is kept for the next pass.
            if (System.currentTimeMillis() - Time_Touch >= 100) {
                Time_Touch = System.currentTimeMillis();
                if (elementChoosed != -1) {
                    // Remember the page so the list can reopen where it was.
                    lastPageDecorations = indexPaing;
                  //----------------------------------------------------------------------------------------------  
                    if (elementChoosed == 160) {
                      
                            
                            State_Game = 4;
                            animationCropsMove = 0;
                            Constants.Backup_Index_Cursor_X = -1;
                         
                            
                    }
                   else if (elementChoosed == 70) {
                       // 70 and 80 start the same slide and differ only in direction.
                       cropsMove = true ;
                       contMoveCrops = 0;
                       animationCropsLeft = false;
                   }
                   else if (elementChoosed == 80) {
                       cropsMove = true ;
                       contMoveCrops = 0;
                       animationCropsLeft = true;
                   }
                    
                    else if (moneySuficcient(3,elementChoosed )) {
                          State_Game = 4;
                          Constants.choosed_Object = 3;
                          Constants.Object_Choosed = elementChoosed;
                          showCarita = true;
                          msjCarita = 4;
                    } else {
                          // The current state is saved before switching to 24 so it can be
                          // returned to.
                          Constants.Last_State_Game = State_Game;
                          State_Game = 24;
                    }
                 
                   
                }
                  elementChoosed = -1;
            }
        }
/*****************************************
                         * Saber si tiene las cosechas para  *
                         * hacer el canje                   *
                         */
        private boolean showCashIn(int type) {
           

            // With no group selected, every one of the five counts only needs to be at least 1.
            // Otherwise the selected group's count is the bar. Example: bar 3 and row {3,4,3,5,3}
            // give true.
            int maxCount = 1;
              if (Constants.collectGroup != -1 && Constants.collectGroup_X != -1 ) {
              maxCount = Constants.registerCollections[Constants.collectGroup][Constants.collectGroup_X];
             }
            int cont = 0;
            
            // The row for type must have at least five entries.
            for(int i = 0;i < 5;i++) {
                if (Constants.registerCollections[type][i] >= maxCount)
                    cont++;
             }
            
            boolean show ;
           if (cont == 5)
               show = true;
           else show = false;
            return show ;
        }
        
          /**
          * Muestra un texto y una imagen intercalados
          * 
          */
        private void PaintTextWithImageInLine(Canvas canvas, String[] text, Bitmap[] image, Paint paint, int center, int posY) {
            // image needs an entry for every non-null text entry, and each entry must be non-null.
            int spaceBetween = 5;
            int sizeTotal = 0;
            Rect r = new Rect();
             for(int i = 0;i < text.length;i++) {
                
                 if (text[i] != null) {
             
                     Rect text_bounds = new Rect();
                     paint.getTextBounds(text[i], 0, text[i].length(), text_bounds); 
                     // Each pair adds text width + 5 + image width + 5. Example: text 40 and image
                     // 20 add 70, so the row starts at center - 35, including the trailing gap.
                     sizeTotal = sizeTotal +text_bounds.width() + spaceBetween;
                     sizeTotal = sizeTotal +image[i].getWidth()+spaceBetween;
                 }
             }
             
                int initPosStr = center - sizeTotal/2;
                
            
               for(int i = 0;i < text.length; i++) {
            
              
                 // Null entries are skipped here as in the measuring pass, so the drawn row
                 // matches the measured width.
                 if (text[i] != null) {
                     
                     Rect text_bounds = new Rect();
                     canvas.drawText(text[i],  initPosStr, posY, paint);
                     paint.getTextBounds(text[i], 0, text[i].length(), text_bounds); 
                     initPosStr = initPosStr + text_bounds.width() + spaceBetween;
                     // The image is centred half a text size above the baseline, near the middle
                     // of the text.
                     canvas.drawBitmap(image[i],  initPosStr, posY - paint.getTextSize()/2 - image[i].getHeight()/2, null);
                     initPosStr = initPosStr + image[i].getWidth() + spaceBetween;
                 }
            } 


        }

    } 
}
