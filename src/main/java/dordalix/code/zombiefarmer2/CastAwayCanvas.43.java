package dordalix.code.zombiefarmer2;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

public class CastAwayCanvas extends SurfaceView implements
		SurfaceHolder.Callback {

	CastAwayActivity main;

	// propiedades de la ventana
	public int mCanvasWidth;
	public int mCanvasHeight;

	// MAximos y Minimos de cada parte de Juego //
	int inicioObjects;
	int finObjects;

	int indexPaing;
	int indexProFace;

	long Time_Touch;
	long Time_ShowTutorial;

	// State Game
	byte State_Game;
	boolean animationBarFull;
	boolean showTutorial;
	//Elementos Market
	// Level Sistem ( Ultimo valor de la pagina de Plantas)
	int lastPageCrops;

	// Contiene la accion a realizar en el juego
	int accion_Game;
	int elementChoosed;
	int elementTouch;
	
	private int validateAvailable;
	private int posItemExplain;

	//Controla el Mostrar Pantalla de Market
	boolean marketActive;
	
	// Market Constans //////////////////////////
	int Flower_Market_Masterd_X;
	int Flower_Market_Masterd_Y;
	int Line_Market_Masterd_Y;
	int plus_X;
	int plus_Y1;
	int plus_Y2;
	int posSelectCrops_Y;

	// Market // No Money
	int diff_X;
	int diff_Y;
	int diff_Bettewn;
	Bitmap[] iconDiamondsMarket;
	Bitmap[] iconCoinsMarket;

	// Contador Eliminación Cosechas
	int animationCropsMove;
	boolean cropsMove;
	boolean animationCropsLeft;
	int contMoveCrops;

	// Mostrar Caritas Informacion
	int msjCarita;
	boolean showCarita;
	int posDiamontinMarket;

	Paint paint;

	class GameThread extends Thread {

		private void Paint_State_Market_Crops(Canvas canvas) {
			// Posicion X del primer elemento, usada por el tutorial
			int backupBackgItemX = 0;

			// Draw Header
			Paint_Header_Market(canvas, Constants.Texto[41], inicioObjects != -1,
					finObjects <= Constants.orderTreeOrig.length, true, true);
			// The clip spans the area between the left and right arrows, so items shifted by
			// animationCropsMove never draw over them. It is restored before the paging dots so
			// they are not clipped.
			canvas.save();
			canvas.translate(0, 0); //save the position


			canvas.clipRect(mCanvasWidth
    				/ 2
    				- Constants.newBackg.getWidth() / 2
    				+ Constants.Flech_Market_Izq.getWidth(), 0, mCanvasWidth
    				/ 2 - Constants.newBackg.getWidth() / 2
    				+ Constants.newBackg.getWidth()
    				- Constants.Flech_Market_Der.getWidth(), mCanvasHeight); //Most of what is drawn will be clipped




			// The first item starts one slot (width plus 4) left of the clip edge. It stays hidden
			// until animationCropsMove shifts the row.
			int pos_Backg_Item_X = mCanvasWidth / 2
					- Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth()
					- Constants.BG_Item_Shop.getWidth() - 4 ;
			int pos_Backg_Item_Y = mCanvasHeight / 2
					- Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y;

			for (int i = inicioObjects; i < finObjects; i++) {

				// A failing item is swallowed here, but the x advance below sits outside the try.
				// The slot is left blank and later items keep their places.
				try {

					// This skips indexes outside the range, such as an inicioObjects of -1.
					if (i >= 0 && i < Constants.Fruits.length) {

						if (Constants.Fruits[Constants.orderTreeOrig[i]] != null) {

							// Draw Cuadro
							canvas.drawBitmap(Constants.BG_Item_Shop,
									pos_Backg_Item_X + animationCropsMove, pos_Backg_Item_Y,
									null);

							// Draw Estrellas Flower

							int posIniFlower = pos_Backg_Item_X + animationCropsMove
									+ Flower_Market_Masterd_X;

							// Draw Flower Mater
							int numberFlower = numberIndicatorMaster(
									Constants.needMasterFlowerTree,
									Constants.TreeQuantity[Constants.orderTreeOrig[i]]);

							// Controla vacio de Flores
							for (int ma = 0; ma < 5; ma++) {
								if (ma < numberFlower) {
									canvas.drawBitmap(
											Constants.Master_Flower_Full, posIniFlower,
											Flower_Market_Masterd_Y + pos_Backg_Item_Y,
											null);

								} else {
									canvas.drawBitmap(
											Constants.Master_Flower_Empty,
											posIniFlower,
											Flower_Market_Masterd_Y + pos_Backg_Item_Y,
											null);

								}

								posIniFlower = posIniFlower
										+ Constants.Master_Flower_Full.getWidth();
							}

							// Controla  Estadistica de Master Flower
							int positionMaster = 1;
							int quantityLess = 0;
							if (numberFlower > 0) {
								quantityLess = Constants.needMasterFlowerTree[numberFlower - 1];
							}

							// Only thresholds 0 to 4 of needMasterFlowerTree are read as the upper
							// bound, so with five flowers the bar stays at position 1. The span
							// between two thresholds is cut into fifths. For example, with
							// quantityLess 10 and a next threshold of 60, diffTotal is 50 and each
							// step is 10, so a quantity of 35 gives diffParcial 25 and position 3.
							// A span under 5 gives a step of 0 under integer division, so no
							// branch matches and the position stays 1.
							if (numberFlower < 5) {
								int diffTotal = Constants.needMasterFlowerTree[numberFlower] - quantityLess;
								int diffParcial = Constants.TreeQuantity[Constants.orderTreeOrig[i]]
										- quantityLess;

								if (diffParcial < diffTotal / 5) {
									positionMaster = 1;
								} else if (diffParcial < (diffTotal / 5) * 2) {
									positionMaster = 2;
								} else if (diffParcial < (diffTotal / 5) * 3) {
									positionMaster = 3;
								} else if (diffParcial < (diffTotal / 5) * 4) {
									positionMaster = 4;
								} else if (diffParcial < (diffTotal / 5) * 5) {
									positionMaster = 5;
								}

							} else {
								positionMaster = 1;
							}

							// Draw Master Actualizado

							Constants.StadisticMaster
									.paint(canvas,
											positionMaster,

											pos_Backg_Item_X
													+ animationCropsMove
													+ Constants.BG_Item_Shop.getWidth()
													/ 2
													- Constants.StadisticMaster.Aux_Image
															.getWidth() / 5 / 2,
											pos_Backg_Item_Y + Line_Market_Masterd_Y,
											Constants.StadisticMaster.Aux_Image.getHeight(),
											Constants.StadisticMaster.Aux_Image.getWidth() / 5);

							canvas.drawBitmap(

									Constants.Fruits[Constants.orderTreeOrig[i]],

									pos_Backg_Item_X
											+ animationCropsMove
											+ (Constants.BG_Item_Shop.getWidth() / 2 - Constants.Fruits[Constants.orderTreeOrig[i]]
													.getWidth() / 2),
									(Constants.BG_Item_Shop.getHeight() / 2 - Constants.Fruits[Constants.orderTreeOrig[i]]
											.getHeight() / 2)
											+ pos_Backg_Item_Y, null);

							// Draw Name Control //
							canvas.drawText(getNameCrops(Constants.orderTreeOrig[i]),
									pos_Backg_Item_X + animationCropsMove
											+ Constants.BG_Item_Shop.getWidth() / 2,
									Constants.posNameCropsMarket + pos_Backg_Item_Y,
									Constants.mPaintNameCrops);

							// Draw Cursor Hand Animation //
							if (posItemExplain != -1 && i == posItemExplain) {

								animationHandCursor(canvas, pos_Backg_Item_X + animationCropsMove
										+ (Constants.BG_Item_Shop.getWidth() / 2 - Constants.cursorHand
												.getWidth() / 2), Constants.BG_Item_Shop.getHeight()
										/ 2 - Constants.cursorHand.getHeight() / 2 + pos_Backg_Item_Y);

							}

							// DrawInformation Pay;

							Paint_Information_MoneyPay(canvas, pos_Backg_Item_X, pos_Backg_Item_Y,
									loadInformationMoneyToPayDiamonts(i),
									loadInformationMoneyToPay(i));

							if (isAvalaibleCrops(i, false)) {

								//posicion boton
								canvas.drawBitmap(Constants.buttonTimeCrops, pos_Backg_Item_X
										+ animationCropsMove + Constants.posButtonTimeToGrow_X, pos_Backg_Item_Y
										+ Constants.posButtonTimeToGrow_Y, null);

								canvas.drawBitmap(Constants.Plus_Market, pos_Backg_Item_X + animationCropsMove
										+ plus_X, plus_Y1 + pos_Backg_Item_Y, null);

								canvas.drawBitmap(Constants.Plus_Market, pos_Backg_Item_X + animationCropsMove
										+ plus_X, plus_Y2 + pos_Backg_Item_Y, null);

								canvas.drawText(loadInformationTimeToGrow(i), pos_Backg_Item_X + animationCropsMove
										+ Constants.posTimeToGrow_X, Constants.posTimeToGrow_Y + pos_Backg_Item_Y,
										Constants.mPaintInfoMarket);

								canvas.drawText(loadInformationTimeToGrowType(i), pos_Backg_Item_X + animationCropsMove
										+ Constants.posTimeToGrow_X, Constants.posTimeToGrow_Y + pos_Backg_Item_Y
										+ Constants.mPaintInfoMarket.getTextSize(), Constants.mPaintInfoMarket);

								canvas.drawText(loadInformationMoneyToWin(i), pos_Backg_Item_X + animationCropsMove
										+ Constants.posMoneyToWin_X, Constants.posMoneyToWin_Y + pos_Backg_Item_Y,
										Constants.mPaintInfoMarket);

								canvas.drawText(loadInformationExp(i), pos_Backg_Item_X + animationCropsMove
										+ Constants.posExpMarket_X, Constants.posExpMarket_Y + pos_Backg_Item_Y,
										Constants.mPaintInfoMarket);

							} else {
								Paint_Nivel_Block(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, NivelToDesbloq(i));
							}

							if (elementTouch == i) {
								canvas.drawBitmap(Constants.BG_Item_Shop_Over, pos_Backg_Item_X + animationCropsMove,
										pos_Backg_Item_Y, null);
							}

							// This is set only when item 0 is drawn. Otherwise the tutorial hand
							// and text use 0 as the x base.
							if ((Constants.tutorialActive) && (i == 0)) {
								backupBackgItemX = pos_Backg_Item_X;
							}

						}
					}
				} catch (Exception e) {
				}

				// The step of width plus 4 must match the 4 subtracted in the start x, or the
				// first slot would not sit exactly one step left of the clip edge.
				pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth()+4;
			}

			//restore the position
			canvas.restore();
			Paint_Paging(canvas, 13);

			if (Constants.tutorialActive) {
				if (showTutorial) {

					canvas.drawBitmap(Constants.cursorHand, backupBackgItemX
							+ animationCropsMove + Constants.BG_Item_Shop.getWidth() / 2
							- Constants.cursorHand.getWidth() / 2, Constants.BG_Item_Shop
							.getHeight()
							+ pos_Backg_Item_Y - 34, null);
				}

				canvas.drawText(Constants.Texto[42], backupBackgItemX
						+ animationCropsMove + Constants.BG_Item_Shop.getWidth() / 2,
						Constants.BG_Item_Shop.getHeight() + pos_Backg_Item_Y + posSelectCrops_Y,
						Constants.mPaintMarketTutorial);

				// Controla Animacion Flecha//
				if (System.currentTimeMillis() - Time_ShowTutorial >= 200) {
					Time_ShowTutorial = System.currentTimeMillis();
					showTutorial = !showTutorial;
				}

			}

			// Modifica estado Market Animation
			AnimationRestorePostionCrops(Constants.orderTreeOrig.length);

			// Touch results are handled at most once every 100 ms. The choice and the highlight
			// are cleared afterwards, even if nothing matched.
			if ((System.currentTimeMillis() - Time_Touch) >= 100) {
				Time_Touch = System.currentTimeMillis();
				if (elementChoosed != -1) {

					//Variable Control para poder almancenar Ultimo posicion paging de planta
					lastPageCrops = indexPaing;

					// 160, 70 and 80 are button codes, not item indexes. Any other value is
					// handled as a crop index.
					if (elementChoosed == 160) {

						State_Game = 4;
						// The slide offset is reset so the list opens unshifted next time.
						animationCropsMove = 0;
						Constants.Backup_Index_Cursor_X=-1;
					} else {

						if (elementChoosed == 70) {

							cropsMove = true;
							contMoveCrops = 0;
							animationCropsLeft = false;

						} else if (elementChoosed == 80) {

							cropsMove = true;
							contMoveCrops = 0;
							animationCropsLeft = true;

						} else {

							if (moneySuficcient(1, validateAvailable)) {

								State_Game = 4;
								Constants.choosed_Object = 1;
								Constants.Fruit_Choosed = elementChoosed;
								// Planting starts right away only when marketActive is false.
								// Otherwise the info face shows message 3.
								if (!marketActive) {
									animationBarFull = true;
									accion_Game = 2;

									sembrarCrops();
								} else {
									showCarita = true;
									msjCarita = 3;
								}

							} else {
								// The current state is kept so the No Money screen (24) can return
								// to it.
								Constants.Last_State_Game = State_Game;
								State_Game = 24;

							}

						}

					}
				}
				elementTouch = -1;
				elementChoosed = -1;

			}
		}

		private void Paint_No_Money(Canvas canvas) {

			Paint_Header_Market(canvas, "MORE MONEY", indexPaing == 1,
					indexPaing != 1, true, false);
			// This centres three icons per row. For example, with an icon width of 100 and a
			// diff_X of 20, the row is 360 wide and starts at mCanvasWidth/2 - 180.
			int pos_Backg_Item_X = mCanvasWidth / 2 - ((iconCoinsMarket[0].getWidth() + diff_X) * 3) / 2;
			int pos_Backg_Item_Y = mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + diff_Y;
			for (int i = 0; i < 6; i++) {

				if (indexPaing == 0) {

					canvas.drawBitmap(iconCoinsMarket[i], pos_Backg_Item_X, pos_Backg_Item_Y, null);

					// Draw name

					canvas.drawText(Constants.Texto[329 + (i)], pos_Backg_Item_X
							+ iconCoinsMarket[i].getWidth() / 2, Constants.posNameCropsMarket
							+ pos_Backg_Item_Y, Constants.mPaintNameCrops);

					// Draw Coins
					canvas.drawBitmap(Constants.CoinstCrop, pos_Backg_Item_X
							+ iconDiamondsMarket[i].getWidth() / 2 - Constants.CoinstCrop.getWidth()
							- 12, pos_Backg_Item_Y + iconDiamondsMarket[i].getHeight()
							- Constants.CoinstCrop.getHeight() - Constants.coinPayMarket, null);
					canvas.drawText(getMoneyToBuy(i), pos_Backg_Item_X
							+ (iconDiamondsMarket[i].getWidth() / 2 - 7), pos_Backg_Item_Y
							+ iconDiamondsMarket[i].getHeight() - Constants.CoinstCrop.getHeight()
							+ Constants.coinPayTextMarket, Constants.mPaintMoneyWin);

				}

				else {
					canvas.drawBitmap(iconDiamondsMarket[i], pos_Backg_Item_X, pos_Backg_Item_Y,
							null);
					// Diamond names follow the six coin names in Texto, at 335 to 340.
					canvas.drawText(Constants.Texto[335 + (i)], pos_Backg_Item_X
							+ iconDiamondsMarket[i].getWidth() / 2, Constants.posNameCropsMarket
							+ pos_Backg_Item_Y, Constants.mPaintNameCrops);

					// Draw Diamonts
					canvas.drawBitmap(Constants.DiamontsCrop,
							pos_Backg_Item_X + iconDiamondsMarket[i].getWidth() / 2
									- Constants.DiamontsCrop.getWidth(), pos_Backg_Item_Y
									+ iconDiamondsMarket[i].getHeight()
									- Constants.DiamontsCrop.getHeight()
									- Constants.DiamontsPayMarket, null);

					canvas.drawText(getMoneyToBuy(i), pos_Backg_Item_X
							+ (iconDiamondsMarket[i].getWidth() / 2 + posDiamontinMarket),
							pos_Backg_Item_Y + iconDiamondsMarket[i].getHeight()
									- Constants.CoinstCrop.getHeight()
									+ Constants.DiamontsPayTextMarket, Constants.mPaintMoneyWin);

				}

				// The highlight uses the diamond icon's size on both pages.
				if (elementChoosed == i) {
					getOverImage(iconDiamondsMarket[i], pos_Backg_Item_X, pos_Backg_Item_Y,
							canvas, Color.BLACK);
				}

				pos_Backg_Item_X += iconCoinsMarket[i].getWidth() + diff_X;
				// After the third icon, x returns to the row start and y moves down, giving two
				// rows of three.
				if (i == 2) {
					pos_Backg_Item_X = mCanvasWidth / 2
							- ((iconCoinsMarket[0].getWidth() + diff_X) * 3) / 2;
					pos_Backg_Item_Y += iconCoinsMarket[i].getHeight() + diff_Bettewn;
				}

			} // For

			if ((System.currentTimeMillis() - Time_Touch) >= 100) {
				Time_Touch = System.currentTimeMillis();
				if (elementChoosed != -1) {

					if (elementChoosed == 60) {

						// If the saved state is 24 itself, it falls back to 4 so closing cannot
						// reopen this screen.
						if (Constants.Last_State_Game != 24) {
							State_Game = Constants.Last_State_Game;
						} else {
							State_Game = 4;

						}
						Constants.indexMultitouch = -1;

					} else {

						if (elementChoosed == 70) {

							indexPaing = 0;

						} else if (elementChoosed == 80) {

							indexPaing = 1;

						} else {

							if (indexPaing == 0) {
								controlForCoinsMarket();

							} else {
								controlForDiamondsMarket();

							}
						}

					}

				}
				elementChoosed = -1;

			}// Fin Option Control
			animationSpecialChoosed(canvas);
		}

		private String getMoneyToBuy(int pos) {

			// The index order matches the SKU order in controlForCoinsMarket and
			// controlForDiamondsMarket, so the shown amount and the purchase stay in step.
			int[] buyDiamonds = {10, 55, 120, 300, 750, 1600};
			int[] buyCoins = {500, 1500, 5000, 10000, 20000, 50000};

						if (indexPaing == 0) {
							return String.valueOf(buyCoins[pos]);
						} else {
							return String.valueOf(buyDiamonds[pos]);
						}

		}

		// Control de Compra en Market
		private void controlForDiamondsMarket() {
			String idMarket = "";
			switch (elementChoosed) {
									case 0:
										idMarket = "zf_diamondsbuy0010";
										break;

									case 1:
										idMarket = "zf_diamondsbuy0055";
										break;
									case 2:
										idMarket = "zf_diamondsbuy0120";
										break;
									case 3:
										idMarket = "zf_diamondsbuy300";
										break;
									case 4:
										idMarket = "zf_diamondsbuy750";
										break;
									case 5:
										idMarket = "zf_diamondsbuy1600";
										break;
			}

			// The event is logged before the purchase starts, whether or not the purchase later
			// completes.
			FlurryAgent.onEvent(idMarket, new HashMap());

			// Diamond packs are offset by 6, so SendPayMarket holds one code from 0 to 11. Coins
			// take 0 to 5, and diamond index 2 gives 8.
			Constants.SendPayMarket = 6 + elementChoosed;
			Constants.SKU_BUY = idMarket;

			main.buyInGame();
			Constants.pressedMarket = true;

		}

		private void controlForCoinsMarket() {

			String idMarket = "";
			switch (elementChoosed) {
									case 0:
										idMarket = "zf_coins_500";
										break;
									case 1:
										idMarket = "zf_coins_1500";
										break;
									case 2:
										idMarket = "zf_coins_5000";
										break;
									case 3:
										idMarket = "zf_coins_10000";
										break;
									case 4:
										idMarket = "zf_coins_20000";
										break;
									case 5:
										idMarket = "zf_coins_50000";
										break;
			}

			FlurryAgent.onEvent(idMarket, new HashMap());

			Constants.SendPayMarket = elementChoosed;
			Constants.SKU_BUY = idMarket;
			main.buyInGame();
			Constants.pressedMarket = true;

		}


		private void Paint_PagingFacebook(Canvas canvas, int maxRegister) {

			// This centres maxRegister dots, each with a 5 px gap. For example, 4 dots 20 px wide
			// take 100 px and start at mCanvasWidth/2 - 50.
			int Pos_X = mCanvasWidth / 2 - ((Constants.paging.getWidth() + 5) * maxRegister)
					/ 2;
			for (int i = 0; i < maxRegister; i++) {

				canvas.drawBitmap(Constants.paging, Pos_X, Constants.posPaging_Y, null);

				// Each page dot covers two indexProFace entries. For example, an index of 5 marks
				// dot 2.
				if (i == indexProFace / 2) {
					canvas.drawBitmap(Constants.pagingSelect, Pos_X + 8, Constants.posPaging_Y2,
							null);
				}

				Pos_X = Pos_X + Constants.paging.getWidth() + 5;
			}

		}

		private void Paint_Paging(Canvas canvas, int maxRegister) {

			int Pos_X = mCanvasWidth / 2 - ((Constants.paging.getWidth() + 5) * maxRegister)
					/ 2;
			// The page is recomputed on every call, so any value set in indexPaing elsewhere is
			// overwritten here.
			indexPaing = getPagingCurrent (maxRegister);
			for (int i = 0; i < maxRegister; i++)

			{

				canvas.drawBitmap(Constants.paging, Pos_X, Constants.posPaging_Y, null);

				if (i == indexPaing) {
					canvas.drawBitmap(Constants.pagingSelect, Pos_X + 8, Constants.posPaging_Y2, null);
				}

				Pos_X = Pos_X + Constants.paging.getWidth() + 5;
			}
		}

	}
}
