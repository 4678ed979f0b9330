package dordalix.code.zombiefarmer2;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {	

	Resources mRes;
	byte State_Game;
	int[] Public_Pos_X;
	int Public_Pos_Y;
	public int mCanvasHeight;
	public int mCanvasWidth;
	boolean StartGame;
	/**
	 * Time of the last handled input window, in milliseconds from System.currentTimeMillis.
	 */
	long Time_Touch;
	/**
	 * -1 means nothing selected; 60 is the close button of the marchitar popup.
	 */
	int elementChoosed;
	int N_PlantMarchitas;
	int diamondToRevive;
	int marchiteText_X;
	int marchiteText_X1;
	int marchiteText_X2;
	int currentPercentage;
	boolean rangkUp;

	/**
	 * Inner, not static, so it reads and writes the view's fields directly.
	 */
	class GameThread extends Thread {

		private void Paint_State_Marchitar(Canvas canvas) {
			
			// Every position in this popup is relative to the canvas center, so the layout follows
			// any canvas size.
			canvas.drawBitmap(Constants.newBackg, mCanvasWidth / 2
                    - (Constants.newBackg.getWidth() / 2), mCanvasHeight / 2
                    - (Constants.newBackg.getHeight() / 2), null);
			// The title shares the background's top edge, since its y uses the background height
			// rather than its own.
			canvas.drawBitmap(Constants.titleMarket, mCanvasWidth / 2
                    - (Constants.titleMarket.getWidth() / 2), mCanvasHeight / 2
                    - (Constants.newBackg.getHeight() / 2), null);
            // The left item's right edge is at center minus the arrow width. That leaves a gap of
            // half the arrow width before the arrow, which is centered.
            canvas.drawBitmap(Constants.itemsMarchitar1, mCanvasWidth / 2
                    - (Constants.itemsMarchitar1.getWidth() + Constants.itemsMarchitarFlech.getWidth()),
                    mCanvasHeight / 2 - Constants.itemsMarchitar1.getHeight() / 2, null);
            canvas.drawBitmap(Constants.itemsMarchitarFlech, mCanvasWidth / 2
                    - Constants.itemsMarchitarFlech.getWidth() / 2, mCanvasHeight / 2
                    - Constants.itemsMarchitarFlech.getHeight() / 2, null);
            // The right item starts 5 px past the arrow's right edge. With a canvas 800 wide and
            // an arrow 40 wide, the arrow spans 380 to 420 and this item starts at 425.
            canvas.drawBitmap(Constants.itemsMarchitar2, mCanvasWidth / 2
                    - Constants.itemsMarchitarFlech.getWidth() / 2 + Constants.itemsMarchitarFlech.getWidth() + 5, mCanvasHeight / 2
                    - Constants.itemsMarchitar2.getHeight() / 2, null);
          //button1 
            canvas.drawBitmap(Constants.itemsMarchitarButton, mCanvasWidth / 2 - Constants.itemsMarchitarButton.getWidth() - 10,
                    mCanvasHeight / 2 -Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.itemsMarchitarButton.getHeight() -  3, null);
            
           //texto camtop item
            canvas.drawText(N_PlantMarchitas+" "+Constants.Texto[310], mCanvasWidth / 2, mCanvasHeight / 2
                    - Constants.itemsMarchitar2.getHeight() / 2 + Constants.itemsMarchitar2.getHeight()
                    +marchiteText_X,  Constants.mPaintMarketTutorial);
           //text content
            canvas.drawText(Constants.Texto[309], mCanvasWidth / 2, mCanvasHeight / 2
                    - Constants.itemsMarchitar2.getHeight() / 2 + Constants.itemsMarchitar2.getHeight()
                    +marchiteText_X1,Constants.mPaintMarketTutorial);
          //text number diamonds
            canvas.drawText(diamondToRevive+" diamonds", mCanvasWidth / 2, mCanvasHeight / 2
                    - Constants.itemsMarchitar2.getHeight() / 2 + Constants.itemsMarchitar2.getHeight()
                    +marchiteText_X2,Constants.mPaintMarketTutorial);
            //button2 
            canvas.drawBitmap(Constants.tipsButton, mCanvasWidth / 2 +  10,
                    mCanvasHeight / 2 -Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.tipsButton.getHeight() -  3, null);
           //tips cierra popup
            canvas.drawBitmap(Constants.tipsX, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2
                    - Constants.tipsX.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight()
                    / 2, null);
          //button2 texto
            canvas.drawText(Constants.Texto[311], mCanvasWidth / 2 +  10+Constants.tipsButton.getWidth()/2,
            		mCanvasHeight / 2 -Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.tipsButton.getHeight() -  3+Constants.tipsButton.getHeight()/2+6,Constants.mPaintMarketTutorial);
            
            // Label for the left button. The x works out to the button's horizontal center. The y
            // works out to the button's vertical center plus 6, matching the right button's label.
            canvas.drawText(Constants.Texto[312], mCanvasWidth / 2 - Constants.itemsMarchitarButton.getWidth() - 10+Constants.itemsMarchitarButton.getWidth()/2,
            		mCanvasHeight / 2 -Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.itemsMarchitarButton.getHeight() -  3+Constants.itemsMarchitarButton.getHeight()/2+6,Constants.mPaintMarketTutorial);
            
            // Value 60 is the close button, the only choice this popup reacts to. The hover image
            // is drawn at the same spot as tipsX. It is drawn before the check below, so the frame
            // that closes the popup still shows it.
            if (elementChoosed == 60) {
				canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2
	                    - Constants.tipsX.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight()
	                    / 2, null);

			}
            
          //texto titulo
            canvas.drawText(Constants.Texto[313], mCanvasWidth / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2
                    + Constants.titleMarket.getHeight() / 2 + 8, Constants.mPaintTitleMarket);
            
            // Input is handled at most once per 100 ms. When the window opens, any pending choice
            // is acted on and then cleared. Taps between windows just overwrite elementChoosed, so
            // only the latest one counts.
            if ((System.currentTimeMillis() - Time_Touch) >= 100) {
                Time_Touch = System.currentTimeMillis();
				
                if (elementChoosed != -1) {
					if (elementChoosed == 60) {
						
						// Closing sets state 4 and raises StartGame together. Both are needed for
						// the switch out of this popup.
						State_Game = 4;
	                    StartGame = true;
					}
				}
				// The choice is reset on every handled window, even when it matched nothing. A
				// stale selection never fires on a later frame.
				elementChoosed = -1;
			}
		}
		private void Paint_State_Valentin(Canvas canvas) {
			
			        // The three Public images share one y and take their x from
			        // Public_Pos_X[0..2]. That array is set outside this method and must hold at
			        // least three entries.
			        canvas.drawBitmap(Constants.PopupValentin, mCanvasWidth / 2
		                    - (Constants.PopupValentin.getWidth() / 2), mCanvasHeight / 2
		                    - (Constants.PopupValentin.getHeight() / 2), null);
			        
			        canvas.drawBitmap(Constants.Public1, Public_Pos_X[0], Public_Pos_Y, null);
			        canvas.drawBitmap(Constants.Public2, Public_Pos_X[1], Public_Pos_Y, null);
			        canvas.drawBitmap(Constants.Public3, Public_Pos_X[2], Public_Pos_Y, null);
			        
			        // The button is centered horizontally, with its bottom edge 3 px above the
			        // popup's bottom edge.
			        canvas.drawBitmap(Constants.Button_Pop, mCanvasWidth / 2
			                    -(Constants.Button_Pop.getWidth() / 2),  mCanvasHeight / 2 -Constants.PopupValentin.getHeight() / 2 + Constants.PopupValentin.getHeight() - Constants.Button_Pop.getHeight() -  3, null);
	}


		///**************************LOADING IMAGES********************************///////
		
		private void loadImageMainMenu(){
		    // Only the exact values 50, 75 and 100 do anything here; any other percentage is a
		    // no-op. At 50 and 75 the static references are dropped, so those bitmaps can be
		    // collected once nothing else holds them. The collection requested at 75 runs before
		    // the menu bitmaps are decoded at 100.
		    if(currentPercentage==50){
				
			     Constants.Bg_Icons=null;
		       	 Constants.Panel_Money=null;
		         Constants.buttonMission=null;
		         Constants.CoinstCrop=null;
		         Constants.DiamontsCrop=null;
		         Constants.buttonTimeCrops=null;
		         Constants.locked=null;
		         Constants.cursorHand=null;
		         Constants.paging=null;
		         Constants.pagingSelect=null;
		         Constants.Coins_More[0]=null;
		         Constants.Coins_More[1]=null;
		         Constants.Coins_More[2]=null;
		         Constants.Diamonts_More[0]=null;
		         Constants.Diamonts_More[1]=null;
		         Constants.Diamonts_More[2]=null;
		         Constants.BG_BonusDaily=null;
		         Constants.BG_BonusBlocked=null;
		         Constants.startReady=null;
		         Constants.backgMissionCompleteDiamonds=null;
		         Constants.BG_Item_Shop=null;
		         Constants.expands=null;
		         Constants.Icon_Mission=null;
		         
		         // Only slots 0 to 7 are cleared here, though loadImageAnimals fills slots up to
		         // 11.
		         Constants.Animals[0]=null;
		         Constants.Animals[2]=null;
		         Constants.Animals[5]=null;
		         Constants.Animals[6]=null;
		         Constants.Animals[1]=null;
		         Constants.Animals[3]=null;
		         Constants.Animals[4]=null;
		         Constants.Animals[7]=null;
			   
		   }else if(currentPercentage==75){
			   
			        Constants.IconAnimals[0]=null;
			        Constants.IconAnimals[2]=null;
			        Constants.IconAnimals[5]=null;
			        Constants.IconAnimals[6]=null;
			        Constants.IconAnimals[1]=null;
			        Constants.IconAnimals[3]=null;
			        Constants.IconAnimals[4]=null;
			        Constants.IconAnimals[7]=null;
			        Constants.IconAnimals[8]=null;
			        Constants.IconAnimals[9]=null;
			        Constants.IconAnimals[10]=null;
			        
			        Constants.Decorations[0]=null;
			        Constants.Decorations[1]=null;
			        Constants.Decorations[2]=null;
			        Constants.Decorations[3]=null;
			        Constants.Decorations[4]=null;
			        Constants.Decorations[5]=null;
			        Constants.Decorations[6]=null;
			        Constants.Decorations[7]=null;
			        Constants.Decorations[8]=null;
			        Constants.Decorations[9]=null;
			        Constants.Decorations[10]=null;
			        Constants.Decorations[11]=null;
			        Constants.Decorations[12]=null;
			        Constants.Decorations[13]=null;
			        Constants.Decorations[14]=null;
			        Constants.Decorations[15]=null;
			        Constants.Decorations[16]=null;
			        Constants.Decorations[17]=null;
			        Constants.Decorations[18]=null;
			        Constants.Decorations[19]=null;
			        Constants.Decorations[20]=null;
			        Constants.Decorations[21]=null;
			        Constants.Decorations[22]=null;
			        Constants.Decorations[23]=null;
			        Constants.Decorations[24]=null;
			        Constants.Decorations[25]=null;
			        Constants.Decorations[26]=null;
			        Constants.Decorations[27]=null;
			        Constants.Decorations[28]=null;
			        
			        
			        Constants.IconDecorations[0]=null;
			        Constants.IconDecorations[1]=null;
			        Constants.IconDecorations[2]=null;
			        Constants.IconDecorations[3]=null;
			        Constants.IconDecorations[4]=null;
			        Constants.IconDecorations[5]=null;
			        Constants.IconDecorations[6]=null;
			        Constants.IconDecorations[7]=null;
			        Constants.IconDecorations[8]=null;
			        Constants.IconDecorations[9]=null;
			        Constants.IconDecorations[10]=null;
			        Constants.IconDecorations[11]=null;
			        Constants.IconDecorations[12]=null;
			        Constants.IconDecorations[13]=null;
			        Constants.IconDecorations[14]=null;
			        Constants.IconDecorations[15]=null;
			        Constants.IconDecorations[16]=null;
			        Constants.IconDecorations[17]=null;
			        Constants.IconDecorations[18]=null;
			        Constants.IconDecorations[19]=null;
			        Constants.IconDecorations[20]=null;
			        Constants.IconDecorations[21]=null;
			        Constants.IconDecorations[22]=null;
			        Constants.IconDecorations[23]=null;
			        Constants.IconDecorations[24]=null;
			        Constants.IconDecorations[25]=null;
			        Constants.IconDecorations[26]=null;
			        Constants.IconDecorations[27]=null;
			        Constants.IconDecorations[28]=null;
			        
			        Constants.Fruits[0]=null;
			        Constants.Fruits[1]=null;
			        Constants.Fruits[3]=null;
			        Constants.Fruits[2]=null;
			        Constants.Fruits[4]=null;
			        Constants.Fruits[5]=null;
			        Constants.Fruits[6]=null;
			        Constants.Fruits[7]=null;
			        Constants.Fruits[8]=null;
			        Constants.Fruits[9]=null;
			        Constants.Fruits[10]=null;
			        Constants.Fruits[11]=null;
			        Constants.Fruits[12]=null;
			        Constants.Fruits[13]=null;
			        Constants.Fruits[14]=null;
			        Constants.Fruits[15]=null;
			        Constants.Fruits[16]=null;
			        Constants.Fruits[17]=null;
			        Constants.Fruits[18]=null;
			        Constants.Fruits[19]=null;
			        Constants.Fruits[20]=null;
			        Constants.Fruits[21]=null;
			        Constants.Fruits[22]=null;
			        Constants.Fruits[23]=null;
			        Constants.Fruits[24]=null;
			        Constants.Fruits[25]=null;
			        Constants.Fruits[26]=null;
			        Constants.Fruits[27]=null;
			        Constants.Fruits[28]=null;
			        Constants.Fruits[29]=null;
			        Constants.Fruits[30]=null;
			        Constants.Fruits[31]=null;
			        Constants.Fruits[32]=null;
			        
			   Constants.Bar_Level_Empty=null;
			   Constants.Bar_Level_Full=null;
			   Constants.Start_Empty=null;
			   Constants.Start_Full=null;
			   Constants.bg_Rangk=null;
			   Constants.rangkDown=null;
			   Constants.rangkUp=null;
			   Constants.bg_Msj=null;
			   
			   System.gc();
			   
		   }else if(currentPercentage==100){
				
		   
		   // Menu images come from drawable resources, unlike animals and decorations, which come
		   // from assets.
		   Constants.Menu_Play=BitmapFactory.decodeResource(mRes, R.drawable.start);
		   Constants.back_Menu=BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
				
		   // At heights 720, 800 and 320 the background is used as decoded. Every other height
		   // passes it to resizeBitmap with the canvas width and height.
		   if(mCanvasHeight!=720 && mCanvasHeight!=800 && mCanvasHeight!=320)
		     Constants.back_Menu=resizeBitmap(Constants.back_Menu, mCanvasWidth, mCanvasHeight);
				 
	       Constants.button_Idioms=BitmapFactory.decodeResource(mRes, R.drawable.options_button);
	    
		   }
				
		}
		
		private void loadImageAnimals(int i) {
			
			// Loads one bitmap, picked by column 1 of row i. That value is also the slot it goes
			// into, so Animals needs at least 12 entries. Values outside 0 to 11 load nothing and
			// leave the slot unchanged.
			switch (Constants.infoTotalAnimal[i][1]) {
			case 0:
				Constants.Animals[0] = loadImageAssets("animals/sheep.png");
				break;
			case 1:
				Constants.Animals[1] = loadImageAssets("animals/rabbit.png");
				break;
			case 2:
				Constants.Animals[2] = loadImageAssets("animals/goat.png");
				break;
			case 3:
				Constants.Animals[3] = loadImageAssets("animals/coala.png");
				break;
			case 4:
				Constants.Animals[4] = loadImageAssets("animals/chimp.png");
				break;
			case 5:
				Constants.Animals[5] = loadImageAssets("animals/camel.png");
				break;
			case 6:
				Constants.Animals[6] = loadImageAssets("animals/chicken.png");
				break;
			case 7:
				Constants.Animals[7] = loadImageAssets("animals/gorilla.png");
				break;
			case 8:
				Constants.Animals[8] = loadImageAssets("animals/cow.png");
				break;
			case 9:
				Constants.Animals[9] = loadImageAssets("animals/rabbit2.png");
				break;
			case 10:
				Constants.Animals[10] = loadImageAssets("animals/schokorabbit.png");
				break;
			case 11:
				Constants.Animals[11] = loadImageAssets("animals/trex.png");
				 break;

			}
		}
		
		private void loadImageDecorations(int i) {
			
			// Same scheme as the animals: column 1 of row i picks both the file and the slot.
			// Values outside 0 to 18 load nothing.
			switch (Constants.infoTotalDeco[i][1]) {
			case 0:
				Constants.Decorations[0] = loadImageAssets("deco/flowerbed.png");
				break;
			case 1:
				Constants.Decorations[1] = loadImageAssets("deco/icecristal.png");
				break;
			case 2:
				Constants.Decorations[2] = loadImageAssets("deco/iceman.png");
				break;
			case 3:
				Constants.Decorations[3] = loadImageAssets("deco/angelfemale.png");
				break;
			case 4:
				Constants.Decorations[4] = loadImageAssets("deco/angelmale.png");
				break;
			case 5:
				Constants.Decorations[5] = loadImageAssets("deco/amor.png");
				break;
			case 6:
				Constants.Decorations[6] = loadImageAssets("deco/baloons.png");
				break;
			case 7:
				Constants.Decorations[7] = loadImageAssets("deco/dog.png");
				break;
			case 8:
				Constants.Decorations[8] = loadImageAssets("deco/bananabarrel.png");
				break;
			case 9:
				Constants.Decorations[9] = loadImageAssets("deco/bush.png");
				break;
			case 10:
				Constants.Decorations[10] = loadImageAssets("deco/coconuttree.png");
				break;
			case 11:
				Constants.Decorations[11] = loadImageAssets("deco/crate.png");
				break;
			case 12:
				Constants.Decorations[12] = loadImageAssets("deco/cristall.png");
				break;
			case 13:
				 Constants.Decorations[13] = loadImageAssets("deco/divianbed.png");
				 break;
			case 14:
				 Constants.Decorations[14] = loadImageAssets("deco/goldbag.png");
				 break;
			case 15:
				 Constants.Decorations[15] = loadImageAssets("deco/hammock.png");
				 break;
			case 16:
				 Constants.Decorations[16] = loadImageAssets("deco/hut.png");
				 break;
			case 17:
				 Constants.Decorations[17] = loadImageAssets("deco/bungalow.png");
				 break;
			case 18:
				 Constants.Decorations[18] = loadImageAssets("deco/flowers.png");
				 break;


			}
		}}
}
