package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adeven.adjustio.AdjustIo;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

public class CastAwayCanvas extends SurfaceView
implements SurfaceHolder.Callback {
    /************************************************************************************************************
    ************************************************* VARIABLES *************************************************
    ************************************************************************************************************/
	
	int missionFinished;
	
	//*************************************************/
	// Variables Game
	//*************************************************/
	byte State_Game;
	
	public int mCanvasHeight;
	public int mCanvasWidth;
	
	// Fechas
	long Time_Prev,
		 Time_Touch;
	
	//**************************************************/
	//********************MAIN MENU*********************/
	//**************************************************/
	int elementTouch;

	//**************************************************/
	//*********************MARKET***********************/
	//**************************************************/
	int elementChoosed, 
	elementChoosed2,
	Pos_Market_X, 
	Pos_Market_Y, 
	Pos_Market_Diff;
	
	//*************************************************/
	// Variables Idioma
	//*************************************************/
	boolean Press_Flecha_Izq,
	        Press_Flecha_Der;
	
	boolean marketActive;
	
	long Time_MsjHidden;
	
	boolean CanDragged, 
			movedDo, 
			cropsMove;
	
	int indexPaing, 
		lastPageCrops, 
		lastPageAnimals, 
		lastPageDecorations;
	
	//**************************************************/
	//*********************ESTADISTICAS*****************/
	//**************************************************/	
	int lineas;
	
	int difTipsMens_Y;
	
	Building[] buildingsPut;
	int nBuildingsPut, buildingChoosed;
	
	//Variables Tips
	int diff_X, 
		diff_Y,
		diff_Bettewn;
	
	//Variables Cultivos Market
	int animationCropsMove,                      //De donde hacia donde se mueven, de derecha a izquierda o al reves
		contMoveCrops;
	boolean animationCropsLeft;
	
	Bitmap[] iconDiamondsMarket;
	
	Bitmap[] iconCoinsMarket;
	
	//Variable Tutorial
	int indexMsjTutorial;
	boolean showCongratuto;
	
	//Variables Mensajes de Tips
	boolean showTipsMarket;
	int[] MsjTipsMarket,
		  MsjTipsMarketSelected;
	
	int tipsChoosed;
	
	int textButtonTips_Y;
	
	boolean noInternet;


	/************************************************************************************************************
	******************************************* GAME THREAD 	 **************************************************
	************************************************************************************************************/
	class GameThread extends Thread {
		


		public void accionMissionExplain() 
		{
			//Activar el Estado del Juego para mostrar pagina de ayuda
			Constants.Msj_Type = 0;
			State_Game = 4;
			if (Constants.tutorialActive)
			{
				Time_MsjHidden = System.currentTimeMillis();
			}
			
			// Runs once, because the flag is cleared first. tutorialActive was already checked
			// above, so Time_MsjHidden is stamped on the same call that ends the tutorial and adds
			// 10 diamonds.
			if (showCongratuto)
			{
				showCongratuto = false;
				insertThingsInMap();
				indexMsjTutorial++;
				Constants.indexMsjTuto++;
				Constants.QuantityDiamants+=10;
				Constants.tutorialActive = false;
				FlurryAgent.onEvent("User did finished first part of tutorial", new HashMap<String, String>());
			}
			
		}
		
		private void Paint_State_Market(Canvas canvas) {

			canvas.drawBitmap(
					Constants.newBackg, 
					mCanvasWidth / 2
							- Constants.newBackg.getWidth()
							/ 2, 
							mCanvasHeight / 2
							- Constants.newBackg.getHeight()
							/ 2, 
							null);

	canvas.drawBitmap(
			Constants.titleMarket, 
			mCanvasWidth / 2
			- Constants.titleMarket.getWidth()
			/ 2, 
			mCanvasHeight / 2
			- Constants.newBackg.getHeight()
			/ 2, 
			null);

	// Baseline of the title text: panel top plus half the title height plus 5 px.
	canvas.drawText(
			Constants.Texto[314], 
			mCanvasWidth / 2, 
			mCanvasHeight
			/ 2
			- Constants.newBackg.getHeight()
			/ 2
			+ Constants.titleMarket.getHeight()
			/ 2
			+ 5, 
			Constants.mPaintTitleMarket);

	canvas.drawBitmap(
			Constants.tipsX, 
			mCanvasWidth / 2
			+ Constants.newBackg.getWidth()
			/ 2
			- Constants.tipsX.getWidth(), 
			mCanvasHeight / 2
			- Constants.newBackg.getHeight()
			/ 2, 
			null);		

			// The highlight image is drawn over the X at the same position.
			if (elementChoosed == 6){
				canvas.drawBitmap(
						Constants.tipsX_Over, 
						mCanvasWidth / 2
						+ Constants.newBackg.getWidth()
						/ 2
						- Constants.tipsX.getWidth(), 
						mCanvasHeight / 2
						- Constants.newBackg.getHeight()
						/ 2, 
						null);		
			}

			// Imprimir los elementos del mercado en dos filas de tres
			int Pos_X = Pos_Market_X, Pos_Y = Pos_Market_Y;
			// Six slots in two rows of three. Columns sit at Pos_Market_X, then one and two steps
			// of slot width + 15 further right; with an 80 px slot that is +0, +95 and +190.
			for (int i = 0; i < 6; i++) {
				
				// Start of the second row: X goes back to the first column and Y moves down by one
				// slot height plus Pos_Market_Diff.
				if (i == 3) {
					Pos_X = Pos_Market_X;
					Pos_Y += Constants.itemMarket.getHeight()
							+ Pos_Market_Diff;
				}
				
				// Dibujando los slot de los elementos de mercado
				canvas.drawBitmap(Constants.itemMarket,
						mCanvasWidth / 2
								- Constants.newBackg
										.getWidth()
								/ 2 + Pos_X,
								mCanvasHeight / 2
								- Constants.newBackg
										.getHeight()
								/ 2 + Pos_Y,
								null);
				
				// Icono del elemento
				canvas.drawBitmap(
						Constants.itemsMarket[i], 
						mCanvasWidth
						/ 2
						- Constants.newBackg.getWidth()
						/ 2
						+ Pos_X
						+ Constants.itemMarket
								.getWidth()
						/ 2
						- Constants.itemsMarket[i]
										.getWidth()
								/ 2,
								mCanvasHeight
								/ 2
								- Constants.newBackg.getHeight()
								/ 2
								+ Pos_Y
								+ Constants.itemMarket
										.getHeight()
								/ 2
								- Constants.itemsMarket[i]
										.getHeight()
								/ 2,
								null);

				//Escribiendo el nombre del producto
				canvas.drawText(getNameMarket(i),
						mCanvasWidth / 2
						- Constants.newBackg
						.getWidth()
						/ 2
						+ Pos_X
						+ Constants.itemMarket.getWidth() / 2,
						mCanvasHeight
						/ 2
						- Constants.newBackg
						.getHeight()
						/ 2
						+ Pos_Y
						+ Constants.itemMarket
						.getHeight()
						- Constants.mPaintNameCrops
						.getTextSize() -1,
						Constants.mPaintNameCrops);

				// Resaltar el elemento escogido
				if (elementChoosed == i) {
					canvas.drawBitmap(
							Constants.itemMarket_Over,
							mCanvasWidth
							/ 2
							- Constants.newBackg
							.getWidth()
							/ 2
							+ Pos_X,
							mCanvasHeight
							/ 2
							- Constants.newBackg
							.getHeight()
							/ 2
							+ Pos_Y, null);
				}
				Pos_X += Constants.itemMarket.getWidth()
						+ 15;
			}
			
			if (showTipsMarket)
			{
				canvas.drawBitmap(Constants.tipsMensaje, 
						mCanvasWidth/2- Constants.tipsMensaje.getWidth()/2, 
						Constants.tipsMens_Y, 
						null);
				
				// The tip button sits 4 px above the bottom edge of the tip panel.
				canvas.drawBitmap(Constants.tipsButton, 
						mCanvasWidth/2 + Constants.posMarketTips[3] - Constants.tipsButton.getWidth()/2, 
						Constants.tipsMens_Y + (Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight()-4), 
						null);
				
				canvas.drawText(Constants.Texto[188], 
						mCanvasWidth/2 + Constants.posMarketTips[3], 
						Constants.tipsMens_Y + (Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight()-4) + textButtonTips_Y, 
						Constants.mPaintDaily);
				

				canvas.drawBitmap(Constants.tipsX, 
						mCanvasWidth/2 - Constants.tipsMensaje.getWidth()/2 + (Constants.tipsMensaje.getWidth() - Constants.tipsX.getWidth() + 10), 
						Constants.tipsMens_Y + 30, 
						null);			
				
				int pos_Y = Constants.posMarketTips[2];
			
				canvas.drawText(Constants.Texto[MsjTipsMarket[tipsChoosed]-1],
						mCanvasWidth/2 + Constants.posMarketTips[3],
						pos_Y - Constants.posMarketTips[4],
						Constants.mPaintMissionTitle);
				
				pos_Y += 7;
				
				String [] Mens = new String [10];
				
				try
				{
				Mens[0] = Constants.Texto[MsjTipsMarket[tipsChoosed]];
				}catch(Exception e){
					// An out-of-range tip index ends the paint early. That also skips the touch
					// handling below for this frame.
					return;
				}
				
				Mens = DivideCadena(Mens, Constants.posMarketTips[1], 1);
				
				// The line count is the field lineas, read right after DivideCadena; only that
				// many entries of Mens are drawn.
				for (int i = 0; i < lineas; i++) {

					canvas.drawText(Mens[i].trim(),
							mCanvasWidth/2 + Constants.posMarketTips[3],
							pos_Y,
							Constants.mPaintMissionTitle);
					// Screens shorter than 320 px use a fixed 8 px line step.
					if (mCanvasHeight<320) pos_Y += 8;
					else{
						pos_Y += difTipsMens_Y;
					}
				}				
			}
			
			// Touch
			if (System.currentTimeMillis() - Time_Touch >= 100) {
				Time_Touch = System
						.currentTimeMillis();
				switch (elementChoosed) {
				case 0:
					State_Game = 20;
					break;
				case 1:
					marketActive = true;
					elementTouch = -1;
					State_Game = 17;
					// The market reopens on the last page viewed. showNumberPage gets that page
					// index plus one.
					indexPaing = lastPageCrops;
					showNumberPage(lastPageCrops + 1);
					break;
				case 2:
					State_Game = 18;
					indexPaing = lastPageAnimals;
					showNumberPage(lastPageAnimals + 1);
					break;
				case 3:
					indexPaing = lastPageDecorations;
					showNumberPage(lastPageDecorations + 1);
					State_Game = 19;
					break;
				case 4:
					indexPaing = 0;
					State_Game = 21;
					break;
				case 5:
					// The current state has to be saved before State_Game is overwritten on the
					// next line.
					Constants.Last_State_Game = State_Game;
					State_Game = 24;
					indexPaing = 1;
					FlurryAgent.onEvent("DiamondsShop", new HashMap<String, String>());
					break;
				// Index 6 is the close button at the panel's top-right corner, which goes back to
				// state 4.
				case 6:
					State_Game = 4;
					break;	
				default:
					break;
				
				}
				elementChoosed = -1;
				}					
			
		}	

		private int getTipsMarket()
		{
			boolean noRepeat = false;
			int select;
			do
			{
				// Keeps drawing until it hits a slot of MsjTipsMarketSelected still at 0, then
				// marks it 1 so the same tip is not picked twice. Callers must leave at least one
				// unmarked slot in the range random(1, 8) can return, or this loop never ends.
				select = random(1, 8);
				if (MsjTipsMarketSelected[select] == 0)
				{
					noRepeat = true;
					MsjTipsMarketSelected[select] = 1;
				}		
			}
			while (!noRepeat);


			return select;
		}
		
		private void trackerFinishMission()
		{
			// Only missions 1 to 13 send an event; any other value sends nothing.
			switch(missionFinished)
			{
			case 1	: AdjustIo.trackEvent("n48iyp");break;
			case 2	: AdjustIo.trackEvent("l6ljh6");break;
			case 3	: AdjustIo.trackEvent("yavlw1");break;
			case 4	: AdjustIo.trackEvent("7erjoa");break;
			case 5	: AdjustIo.trackEvent("u5z35s");break;
			case 6	: AdjustIo.trackEvent("lq19oz");break;
			case 7	: AdjustIo.trackEvent("aejzlq");break;
			case 8	: AdjustIo.trackEvent("bgmaof");break;
			case 9	: AdjustIo.trackEvent("ytwdle");break;
			case 10	: AdjustIo.trackEvent("xqeugv");break;
			case 11	: AdjustIo.trackEvent("hkzcv3");break;
			case 12	: AdjustIo.trackEvent("k6oaao");break;
			case 13	: AdjustIo.trackEvent("neworz");break;
				
			}
		}
		
		private void Paint_State_No_Internet(Canvas canvas) {
			 
					// Dibujar Fondo de Ayuda
					canvas.drawBitmap(Constants.newBackg,
					mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
					mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

					// Dibujar Cabeza de ayuda
					canvas.drawBitmap(Constants.cabeza, mCanvasWidth / 2
					- Constants.newBackg.getWidth() / 2, mCanvasHeight / 2
					- Constants.newBackg.getHeight() / 2, null);
					
					canvas.drawText(Constants.Texto[316],
					mCanvasWidth / 2, Constants.posMissionExplainTuto[1], 
					Constants.mPaintMissionTitle);
					
					
					// Escribir el Mensaje
					String [] Mens = new String [10];
					Mens[0] = Constants.Texto[317];
					
					Mens = DivideCadena(Mens,
							Constants.posMissionExplainTuto[4],
							1);				
					
					int Pos_Y = Constants.posMissionExplainTuto[5];
					
					for (int i = 0; i < lineas; i++) {
					
						canvas.drawText(Mens[i].trim(),
								mCanvasWidth / 2,
								Pos_Y,
								Constants.mPaintMissionTitle);
						
						Pos_Y += Constants.posMissionExplainTuto[7] + 3;
					}						
					canvas.drawText(Constants.Texto[318],
							mCanvasWidth / 2,
							Constants.posMissionExplainTuto[9] +36,
							Constants.mPaintMissionTitle);					
			
					canvas.drawBitmap(Constants.tipsButton, 
							mCanvasWidth/2 - Constants.tipsButton.getWidth()/2, 
							mCanvasHeight/2 + Constants.newBackg.getHeight()/2 - Constants.tipsButton.getHeight(), 
							null);
			
					if (elementChoosed2 == 26)
					{
						getOverImage(Constants.tipsButton,
								mCanvasWidth/2 - Constants.tipsButton.getWidth()/2, 
								mCanvasHeight/2 + Constants.newBackg.getHeight()/2 - Constants.tipsButton.getHeight(), 
								canvas, Color.BLACK);
					}
					
					canvas.drawText(Constants.Texto[319], 
							mCanvasWidth/2, 
							Constants.tipsMens_Y + (Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight()-4) + textButtonTips_Y, 
							Constants.mPaintDaily);
			
			// Retries run at most every 100 ms. 26 is the retry button; a return value of 0 from
			// readInformationWeb keeps this page up, anything else moves on through loadValentin.
			if (System.currentTimeMillis() - Time_Prev >= 100) {
				Time_Prev = System.currentTimeMillis();
				
				if (elementChoosed2 == 26)
				{
					noInternet = readInformationWeb() == 0;
					if (!noInternet)
					{
						loadValentin();
					}
				}
				// Cleared on every pass, so a press is used at most once.
				elementChoosed2 = -1;
			}				
			
		}		

		private void Paint_State_Idiom(Canvas canvas) {
			
			// Imprimir la imagen de fondo
				canvas
						.drawBitmap(Constants.bg_Help,
								0,
								0,
								null);
				
				// The clip limits the sliding flag to the gap between the arrows. restore()
				// removes it again before the arrows and the OK button are drawn.
				canvas.save();
				canvas.translate(0, 0);
				canvas.clipRect(Constants.Flechas_Izq_X+Constants.flecha_Izq.getWidth(), 0, Constants.Flechas_Der_X, mCanvasHeight);
				// Imprimir idioma que esté actualmente escogido
				canvas.drawBitmap(Constants.Flags[Constants.Idioma_Escogido], 
					Constants.Animation_Flag, 
					Constants.flag_Y, 
					null);
				canvas.restore();
				
				// Animation Flags
				if (System.currentTimeMillis()
						- Time_Prev >= 20) {
					Time_Prev = System
							.currentTimeMillis();
					
					if (Press_Flecha_Izq)
					{
						// The flag moves 50 px per 20 ms tick toward the centred X, (width -
						// flagWidth) / 2; for example 480 and 200 give 140. Once it reaches or
						// passes that point it snaps to it exactly and the arrow flag is cleared.
						if (Constants.Animation_Flag > (mCanvasWidth - Constants.Flags[Constants.Idioma_Escogido].getWidth())/2)
						{
							Constants.Animation_Flag-=50;
						}
						else
						{
							Press_Flecha_Izq = false;
							Constants.Animation_Flag = (mCanvasWidth - Constants.Flags[Constants.Idioma_Escogido].getWidth())/2;
						}
					}
					else if (Press_Flecha_Der){
						if (Constants.Animation_Flag < (mCanvasWidth - Constants.Flags[Constants.Idioma_Escogido].getWidth())/2)
						{
							Constants.Animation_Flag+=50;
						}
						else
						{
							Press_Flecha_Der = false;
							Constants.Animation_Flag = (mCanvasWidth - Constants.Flags[Constants.Idioma_Escogido].getWidth())/2;
						}
					}
				}
				
				// Imprimir Flechas 
				canvas.drawBitmap(Constants.flecha_Izq, Constants.Flechas_Izq_X, Constants.Flechas_Idioma_Y, null);
				canvas.drawBitmap(Constants.flecha_Der, Constants.Flechas_Der_X, Constants.Flechas_Idioma_Y, null);

			// Imprimir botón para confirmar
			canvas.drawBitmap(Constants.Button_Ok, mCanvasWidth - Constants.Button_Ok.getWidth() - 5, mCanvasHeight - Constants.Button_Ok.getHeight() - 2, null);
		}

		private void Paint_State_Cover(Canvas canvas) {
			
			// Imprimir la imagen de portada
				canvas
						.drawBitmap(Constants.cover,
								0,
								0,
								null);

				// The network check runs at most every 2 s. A return value of 0 leads to the
				// no-internet page, state 31.
				if (System.currentTimeMillis()
						- Time_Prev >= 2000) {
					Time_Prev = System
							.currentTimeMillis();
					// Internet Check
					if (readInformationWeb() == 0) {
						// Without connection show the no internet page
						State_Game = 31;

					} else if (!Constants.isTelekom) {
						// With connection go to Game
						loadValentin();
					}
				}
		}
		
		/**
		 * Clears the references to the cover images before entering state 3. System.gc() is only a
		 * request to the runtime.
		 */
		private void loadValentin()
		{
			// Liberar imagenes de portada
			
			Constants.Logos[0] = null;
			Constants.Logos[1] = null;
			
			Constants.coverTelekom = null;
			
			State_Game = 3;
			System.gc();			
		}		

		private void Touch_Up_NoMoney(MotionEvent event) 
		{
			if (CanDragged) {
				// The left edge of a centred three-column grid, using integer math. Width 480,
				// icon 80 and diff_X 10 give 240 - 90 * 3 / 2 = 105.
				int pos_Backg_Item_X = mCanvasWidth / 2
						- (iconCoinsMarket[0].getWidth() + diff_X)
						* 3 / 2;
				int pos_Backg_Item_Y = mCanvasHeight / 2
						- Constants.newBackg.getHeight() / 2
						+ diff_Y;
				int opc = -1;
				for (int i = 0; i < 6; i++) {
					if (thereIsTouch(
							event,
							pos_Backg_Item_X  ,
							pos_Backg_Item_X
									+ iconDiamondsMarket[i]
											.getWidth(),
							pos_Backg_Item_Y
									,
							pos_Backg_Item_Y
									+ iconDiamondsMarket[i]
											.getHeight())) {
						opc = i;
						break;
					}
					pos_Backg_Item_X += iconCoinsMarket[i]
							.getWidth() + diff_X;

					// After the third icon, X returns to the first column and Y moves down by icon
					// height plus diff_Bettewn.
					if (i == 2) {
						pos_Backg_Item_X = mCanvasWidth / 2
								- (iconCoinsMarket[0]
										.getWidth() + diff_X)
								* 3 / 2;
						pos_Backg_Item_Y += iconCoinsMarket[i]
								.getHeight() + diff_Bettewn;
					}
				}

				if (opc != -1) {
					elementChoosed = opc;
					
					// Stamping Time_Touch here holds off the 100 ms check in the paint code, as in
					// Paint_State_Market, so the choice is acted on no sooner than 100 ms later.
					Time_Touch = System.currentTimeMillis();
				
				}
			} 
			
			else {
				
				// When nothing was dragged, the sign sets the slide direction: positive slides
				// right, negative slides left, and zero starts no animation.
				if (animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;
				} else if (animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;
				}
				}
		}

		/**
		 * Looks for a building only when the touch did not move and no other element is chosen.
		 * The first building at the saved cursor cell wins, opens state 32, and makes this return
		 * true.
		 */
		private boolean touchBuilding ()
		{
			boolean ok = false;
			
			if (!movedDo && elementChoosed2 == -1)
			{
				for (int i = 0; i < nBuildingsPut; i++)
				{
					if (buildingsPut[i].getPosX() == Constants.Backup_Index_Cursor_X && 
						buildingsPut[i].getPosY() == Constants.Backup_Index_Cursor_Y)
					{
						// Si toca al edificio
						State_Game = 32;
						buildingChoosed = i;
						
						ok = true;
						break;
					}
				}
			}			
			return ok;
		} 
	}
	
}
