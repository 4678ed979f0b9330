package dordalix.code.zombiefarmer2;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	int indexPaing;
	private int posItemExplain;

	boolean showCarita;
	long Time_Prev;
	int msjCarita;

	int finObjects;
	int inicioObjects;
	int animationCropsMove;
	boolean animationCropsLeft;
	boolean cropsMove;

	int plus_X;
	int plus_Y1;
	int plus_Y2;
	int contMoveCrops;

	private boolean gameLoaded;
	int currentPercentage;
	int porcentajeLoading;

	Paint paint;

	long Time_Touch;

	byte State_Game;

	public int mCanvasWidth;
	public int mCanvasHeight;
	int lastPageAnimals;
	int Flower_Market_Masterd_Y;
	int Flower_Market_Masterd_X;
	int Line_Market_Masterd_Y;
	int posDiamontinMarket;
	int elementChoosed;

	class GameThread extends Thread {

		/**
		 * Shows the diamond price when it is not "0", otherwise the coin price. Both follow the
		 * current slide offset.
		 */
		private void Paint_Information_MoneyPay(Canvas canvas,int pos_Backg_Item_X, int pos_Backg_Item_Y, String payDiamonts, String payCoints)
		{
			// numero de diamantes para pagar

			if(!payDiamonts.equals("0"))
			{
				canvas.drawBitmap(Constants.DiamontsCrop, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth()/2 + animationCropsMove - Constants.DiamontsCrop.getWidth() ,
						pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight() - Constants.DiamontsCrop.getHeight() - Constants.DiamontsPayMarket, null);
				canvas.drawText(payDiamonts, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth()/2 + animationCropsMove +posDiamontinMarket,
								pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight() - Constants.CoinstCrop.getHeight() + Constants.DiamontsPayTextMarket, Constants.mPaintMoneyWin);
			}
			else
			{
				canvas.drawBitmap(Constants.CoinstCrop, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth()/2  - Constants.CoinstCrop.getWidth() + animationCropsMove - 12 ,
						pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight() - Constants.CoinstCrop.getHeight() - Constants.coinPayMarket, null);
				canvas.drawText( payCoints ,pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth()/2 + animationCropsMove - 7,
						pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight() - Constants.CoinstCrop.getHeight() + Constants.coinPayTextMarket, Constants.mPaintMoneyWin);
			}
		}

		private void Paint_Header_Market(Canvas canvas, String title, boolean WithFlechIzq, boolean WithFlechDer, boolean withUp, boolean showMoney)
		{
			// The background goes first, and every other header element overlays it.
			canvas.drawBitmap(Constants.newBackg, mCanvasWidth/2 - Constants.newBackg.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
			if(withUp)
			{
				// Titulo
				canvas.drawBitmap(Constants.titleMarket, mCanvasWidth/2 - Constants.titleMarket.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
				
				// Panel de Dinero y Diamante
				if(showMoney)
				{
					canvas.drawBitmap(Constants.Panel_Money, mCanvasWidth/2 - Constants.Panel_Money.getWidth()/2, 
							mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.titleMarket.getHeight() + 5, null);
					
					// Cantidad de coinst disponibles
					canvas.drawText(String.valueOf(Constants.QuantityCoins), mCanvasWidth/2 - Constants.newBackg.getWidth()/2 + Constants.posQuantCoinsMarket_X,
							mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.posQuantCoinsMarket_Y, Constants.mPaintMoney);

					// Cantidad de diamantes disponibles
					canvas.drawText(String.valueOf(Constants.QuantityDiamants), mCanvasWidth/2 - Constants.newBackg.getWidth()/2 + Constants.posQuantDiamontsMarket_X,
									mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.posQuantDiamontsMarket_Y, Constants.mPaintMoney);
				}

				// Nombre de la tienda
				canvas.drawText(title, mCanvasWidth/2, 
						mCanvasHeight/2 - Constants.newBackg.getHeight()/2 +Constants.titleMarket.getHeight()/2+8, Constants.mPaintTitleMarket);
			}
				
			// Flecha de retornar al menu
			canvas.drawBitmap(Constants.flecha_Izq, mCanvasWidth/2 - Constants.newBackg.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
				
			// Equis para cancelar
			canvas.drawBitmap(Constants.tipsX, mCanvasWidth/2+Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
			// Highlights are drawn over the base image at the same spot. 160 is exit, 70 back and
			// 80 forward, the same codes read when touches are handled.
			if(elementChoosed == 160)
				canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth/2+Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);				
				
			// Flecha para retroceder
			if(WithFlechIzq)
			{
				canvas.drawBitmap(Constants.Flech_Market_Izq, mCanvasWidth/2 - Constants.newBackg.getWidth()/2, mCanvasHeight/2 - Constants.Flech_Market_Izq.getHeight()/2, null);
				if(elementChoosed == 70)
					canvas.drawBitmap(Constants.Flech_Market_Izq_Over, mCanvasWidth/2 - Constants.newBackg.getWidth()/2,
						mCanvasHeight/2 - Constants.Flech_Market_Izq.getHeight()/2, null);
			}
				
			// Flecha para avanzar
			if(WithFlechDer)
			{
				canvas.drawBitmap(Constants.Flech_Market_Der, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.Flech_Market_Der.getWidth(),
						mCanvasHeight/2 - Constants.Flech_Market_Der.getHeight()/2, null);
				if(elementChoosed == 80)
					canvas.drawBitmap(Constants.Flech_Market_Der_Over, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.Flech_Market_Der.getWidth(),
							mCanvasHeight/2 - Constants.Flech_Market_Der.getHeight()/2, null);
			}
		}
		
		private void Paint_State_Market_Animals(Canvas canvas)
		{			
			// The left arrow shows only when the window does not start at -1. The right arrow
			// shows while finObjects has not passed the list length.
			Paint_Header_Market(canvas, Constants.Texto[39], inicioObjects != -1, finObjects <= Constants.orderAnimalsOrig.length, true, true);			
			canvas.save();
			canvas.translate(0, 0);
			// Limits items to the strip between the two arrows so that sliding items never cover
			// them.
			canvas.clipRect(mCanvasWidth/2 - Constants.newBackg.getWidth()/2 + Constants.Flech_Market_Izq.getWidth(), 0,  mCanvasWidth/2 - Constants.newBackg.getWidth()/2 +
					Constants.newBackg.getWidth() - Constants.Flech_Market_Der.getWidth(), mCanvasHeight);			
			
			// The first slot starts one item width plus the 4-pixel gap left of the clipped strip,
			// so it stays hidden until a slide brings it in. Each later slot steps by the same
			// width plus 4.
			int pos_Backg_Item_X = mCanvasWidth/2 - Constants.newBackg.getWidth()/2 + Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth()-4;
			int pos_Backg_Item_Y = mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.Pos_Init_Crops_Y;			
			for(int  i = inicioObjects; i<finObjects;i++)
			{
				int indicator = i;
				// corregir la posicion del animal
				indicator = correctPosAnimal(indicator);
				// A negative index leaves its slot empty, but the X position still advances.
				if(i >= 0)
				{	
					// Any exception drops the rest of this slot's drawing. The next slot is still
					// placed.
					try
					{						
						if(i < Constants.IconAnimals.length)
						{
							if (Constants.IconAnimals[Constants.orderAnimalsOrig[i]] == null)
							{}
							else
							{
								// Fondo donde se muestra el objeto				
								canvas.drawBitmap(Constants.BG_Item_Shop, animationCropsMove + pos_Backg_Item_X, pos_Backg_Item_Y ,null);
								
								// Grupo de Flores Master
								
								// Flores masters primera posicion						
								int posIniFlower = animationCropsMove + pos_Backg_Item_X + Flower_Market_Masterd_X;
								// Counts the master flowers earned. Five are drawn, full up to
								// this count and empty after it.
								int numberFlower = numberIndicatorMaster(Constants.needMasterFlowerAnimals, Constants.AnimalsQuantity[Constants.orderAnimalsOrig[i]]);
								for(int ma = 0; ma<5;ma++)
								{
									// Diseñar flores master
									if(ma < numberFlower)
										canvas.drawBitmap(Constants.Master_Flower_Full, posIniFlower, pos_Backg_Item_Y + Flower_Market_Masterd_Y, null);
									else
										canvas.drawBitmap(Constants.Master_Flower_Empty, posIniFlower, pos_Backg_Item_Y + Flower_Market_Masterd_Y, null);
									
									// Siguiente flor	
									posIniFlower += Constants.Master_Flower_Full.getWidth(); 
								}
								
								// Estadiastica Master
								int positionMaster = 1;
								
								// necesidad de limite inferior
								int quantityLess = 0;
								
								// hay flor maestra
								if(numberFlower > 0)
								{
									// flor maestra mas chica
									quantityLess = Constants.needMasterFlowerAnimals[numberFlower-1];
								}
								// Index numberFlower is read only below 5. With all five flowers
								// earned, the bar stays on its first frame. Bounds use integer
								// division: thresholds 10 and 30 with 18 animals give diffTotal 20
								// and diffParcial 8, so the bounds are 4, 8, 12, 16, 20 and
								// positionMaster is 3.
								if(numberFlower < 5)
								{													
									// diferencial necesario para pasar a la siguiente flor
									int diffTotal = Constants.needMasterFlowerAnimals[numberFlower] - quantityLess;
									
									// cuantos objetos tiene d pendiendo de  la mas pequeña encontrada
									int diffParcial = Constants.AnimalsQuantity[Constants.orderAnimalsOrig[i]] - quantityLess;	
									
									// enontrar la division intermedia
									if(diffParcial < diffTotal/5)
										// [0]
										positionMaster = 1;
									else
										if(diffParcial < diffTotal/5*2)
											// [1]
											positionMaster = 2;
										else
											if(diffParcial < diffTotal/5*3)
												// [2]
												positionMaster = 3;
											else
												if(diffParcial < diffTotal/5*4)
													// [3]
													positionMaster = 4;
												else
													if(diffParcial < diffTotal/5*5)
														//[4]
														positionMaster = 5;								
								}
								else
									// ya es master
									positionMaster = 1;
								
								// grupo de flores master diseñadas
								Constants.StadisticMaster.paint(canvas, positionMaster ,
										animationCropsMove + pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth()/2 - (Constants.StadisticMaster.Aux_Image.getWidth()/5)/2,
										pos_Backg_Item_Y	+ Line_Market_Masterd_Y,
										Constants.StadisticMaster.Aux_Image.getHeight(),
										Constants.StadisticMaster.Aux_Image.getWidth()/5);
								
								// icono del objeto
								canvas.drawBitmap(Constants.IconAnimals[Constants.orderAnimalsOrig[i]],
										animationCropsMove + pos_Backg_Item_X + (Constants.BG_Item_Shop.getWidth() /2 - Constants.IconAnimals[Constants.orderAnimalsOrig[i]].getWidth()/2),
										Constants.BG_Item_Shop.getHeight()/2 - Constants.IconAnimals[Constants.orderAnimalsOrig[i]].getHeight()/2 + pos_Backg_Item_Y,
										null);
		
								// mano animada
								if(posItemExplain != -1 && i == posItemExplain)
									animationHandCursor(canvas, animationCropsMove + pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth()/2 - Constants.cursorHand.getWidth()/2,
											Constants.BG_Item_Shop.getHeight()/2 - Constants.cursorHand.getHeight()/2 + pos_Backg_Item_Y);
								
								// nombre del objeto
								canvas.drawText(getNameAnimals(indicator), animationCropsMove + pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth() /2,
											  Constants.posNameCropsMarket + pos_Backg_Item_Y, Constants.mPaintNameCrops);
								
								// informacion de precios
								Paint_Information_MoneyPay(canvas, pos_Backg_Item_X, pos_Backg_Item_Y,
										loadInformationMoneyToPayAnimalsDiamonts(indicator), loadInformationMoneyToPayAnimals(indicator));												
								
								if(isAvalaibleAnimals(indicator, false))
								{
									// informacion de compra
									canvas.drawBitmap(Constants.buttonTimeCrops, animationCropsMove + pos_Backg_Item_X + Constants.posButtonTimeToGrow_X,
													Constants.posButtonTimeToGrow_Y + pos_Backg_Item_Y, null);

									canvas.drawBitmap(Constants.Plus_Market, animationCropsMove + pos_Backg_Item_X + plus_X
											, plus_Y1 +pos_Backg_Item_Y, null);
									canvas.drawBitmap(Constants.Plus_Market, animationCropsMove + pos_Backg_Item_X + plus_X
											, plus_Y2 +pos_Backg_Item_Y, null);										
								
									canvas.drawText(loadInformationTimeToGrowAnimals(indicator), animationCropsMove + pos_Backg_Item_X + Constants.posTimeToGrow_X,
													Constants.posTimeToGrow_Y + pos_Backg_Item_Y, Constants.mPaintInfoMarket);
									canvas.drawText("Hours", animationCropsMove + pos_Backg_Item_X + Constants.posTimeToGrow_X,
											Constants.posTimeToGrow_Y + pos_Backg_Item_Y + Constants.mPaintInfoMarket.getTextSize(), Constants.mPaintInfoMarket);
									canvas.drawText(loadInformationMoneyToWinAnimals(indicator), animationCropsMove + pos_Backg_Item_X + Constants.posMoneyToWin_X, 
											Constants.posMoneyToWin_Y + pos_Backg_Item_Y, Constants.mPaintInfoMarket);
									canvas.drawText(loadInformationExpAnimals(indicator), animationCropsMove + pos_Backg_Item_X + Constants.posExpMarket_X, 
											Constants.posExpMarket_Y + pos_Backg_Item_Y, Constants.mPaintInfoMarket);
								}
								else
								{
									Paint_Nivel_Block(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, NivelToDesbloqAnimals(indicator));
								}		

								// Selection is matched against the corrected index. An animal
								// index of 70, 80 or 160 would be read as back, forward or exit
								// below.
								if(elementChoosed == indicator)
									canvas.drawBitmap(Constants.BG_Item_Shop_Over, animationCropsMove+ pos_Backg_Item_X, pos_Backg_Item_Y,null);								
							}
						}						
					}
					catch (Exception e) {
					}
				}									
				pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth()+4;
			}

			// Restoring before paging keeps the page marker outside the item clip.
			canvas.restore();
			AnimationRestorePostionCrops(Constants.orderAnimalsOrig.length);
			
			Paint_Paging(canvas, 4);
		
			// Acepta los touch cada 100 milisegundos
			if(System.currentTimeMillis() - Time_Touch >= 100)
			{
				// elementChoosed is cleared only inside this window, so a touch between checks
				// waits for the next accepted frame rather than being dropped.
				Time_Touch = System.currentTimeMillis(); 
				// Valida el evento para comprobar que se dio touch un elemento en particular
				if(elementChoosed != -1)
				{
					// ultima diapositiva elegida en compra de animals
					lastPageAnimals = indexPaing;
					
					if(elementChoosed == 160)	// Salir de la tienda
					{
						State_Game = 4;
						// Resets the slide offset so the next opening starts unshifted.
						animationCropsMove = 0;
						Constants.Backup_Index_Cursor_X = -1;
					}
					else if(elementChoosed == 70)	// Retroceder diapositiva
					{
						// Starts a slide from its first step. Code 80 sets animationCropsLeft and
						// 70 clears it.
						cropsMove = true;
						contMoveCrops = 0;
						animationCropsLeft = false;
					}
					else if(elementChoosed == 80)	// Siguiente diapositiva
					{
						cropsMove = true;
						contMoveCrops = 0;
						animationCropsLeft = true;
					}
					else
					{					
						// Category 2 is the same value stored in choosed_Object on success.
						if(moneySuficcient(2, elementChoosed))
						{
							// regresar al game
							State_Game = 4;
							Constants.choosed_Object = 2;
							Constants.Animal_Choosed = elementChoosed;							
							showCarita = true;
							msjCarita = 4;		
						}
						else
						{
							// falta dinero
							Constants.Last_State_Game = State_Game;
							// The current state is saved first so the shortage screen can return
							// to it.
							State_Game = 24;
						}
					}
				}
				elementChoosed = -1;
			}
		}

		

		/**
		 * Draws a black screen with a 5-pixel bar near the bottom, advancing it and loading menu
		 * images every 250 ms.
		 */
		private void Paint_State_Loading2(Canvas canvas) {
			//Loading
			paint.setColor(Color.BLACK);			
			canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
			paint.setColor(Color.WHITE);
			canvas.drawRect(0, mCanvasHeight-25, porcentajeLoading, mCanvasHeight-20, paint);

			if(System.currentTimeMillis() - Time_Prev >= 250)
			{
				Time_Prev = System.currentTimeMillis();
				// The width is taken before the step, so the bar trails the count by one tick. On
				// an 800-pixel-wide canvas starting at 25 it reads 200, 400, 600, 800 over the
				// four ticks.
				porcentajeLoading  = mCanvasWidth * currentPercentage / 100;
				currentPercentage+=25;
				// Runs once per 250 ms tick, so four times per load when starting from 25.
				loadImageMainMenu();
				
				// The count steps 25, 50, 75, 100, 125, so this matches only if it starts at a
				// multiple of 25 no higher than 125. On the switch it goes back to 25 for the next
				// load.
				if(currentPercentage==125)
				{					
					State_Game = 3;
					currentPercentage=25;
					gameLoaded = false;
				}
			} 			
		}
	}
}
