package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView
		implements
		SurfaceHolder.Callback {

	// ****************************
	//
	// Dibujado de la escena 2D
	//
	// ****************************

	public SurfaceHolder mSurfaceHolder;
	public int mCanvasHeight;

	Bitmap buttonSocial;

	// Flags
	boolean CanDragged, movedDo, menuOpen, animationMenuOpen, wonDaily,
			animationMenuClose;

	// Toques y tiempos
	long Time_Touch2;
	int elementChoosed2;
	long Time_MsjHidden;
	int tiled_Choose_X;
	int tiled_Choose_Y;

	// -------------------------- SISTEMA DE MUNDO
	// ------------------------------------//
	// Variables para arrastrar el mundo_ usando el dedo
	float Pos_Press_X;
	float Pos_Press_Y;

	// El mapa de enteros con el numero de Object_Frame a mostrar
	int[][] map;

	// Objetos (Envueltos en estado de animación)
	Decorations[] decorationsPut;

	int NdecorationsPut;
	Animals[] animalsPut;
	int NanimalsPut;
	// --------------

	// Para vender un objeto
	boolean activeModifyObject, confirmSellObject;
	int posTiledSell_Y, posTiledSell_X;
	int posTabSell_X, posTabSell_Y;

	String[] Nivel;
	byte State_Game;

	// Para los mensajes del tutorial
	boolean showMsjTutorial;
	int indexMsjTutorial;

	// Para las caritas de ayuda
	int msjCarita;
	boolean showCarita;

	// Para seleccionar un popUp de los malos cultivos
	int contTipShowMartket;
	boolean showTipsMarket;
	int tipsChoosed;
	int[] MsjTipsMarketSelected;

	class GameThread extends Thread {

		/**
		 * Validando el toque.
		 */
		boolean Touch_Menu_Game(MotionEvent event) {
			boolean retorno = false;

			// While one of these popups is open, it takes every touch, so nothing under it reacts.
			if (Constants.levelUp || Constants.showPopUpColllect
					|| Constants.masteredCollectionComplete) {
				retorno = true;
			} else if (wonDaily) {
				retorno = true;
			} else {
				if (activeModifyObject && !confirmSellObject) {
					// Para pasar entre remover decorado o crecer
					if (thereIsTouch(event, posTabSell_X, posTabSell_X
							+ Constants.bg_MsJ_Sell.getWidth() / 2, posTabSell_Y + 10,
							posTabSell_Y + 10 + Constants.bg_MsJ_Sell.getHeight())) {

						for (int i = 0; i < NdecorationsPut; i++)
							if (decorationsPut[i].getPos_X() == posTiledSell_X
									&& decorationsPut[i].getPos_Y() == posTiledSell_Y) {
								// These early returns skip the reset at the end, leaving
								// CanDragged and tiled_Choose_X unchanged.
								return true;
							}

						for (int i = 0; i < NanimalsPut; i++)
							if (animalsPut[i].getPos_X() == posTiledSell_X
									&& animalsPut[i].getPos_Y() == posTiledSell_Y) {
								return true;
							}

						return true;

					} else if (thereIsTouch(event, posTabSell_X
							+ Constants.bg_MsJ_Sell.getWidth() / 2, posTabSell_X
							+ Constants.bg_MsJ_Sell.getWidth(), posTabSell_Y + 10,
							posTabSell_Y + 10 + Constants.bg_MsJ_Sell.getHeight())) {

						// Vender este objeto
						return true;
					}
				}

				// Tocar el menú del juego
				if (menuOpen) {
					// The open menu image holds five equal button slots side by side. Example: a
					// width of 500 gives 100 pixel slots, and slot 2 spans X+200 to X+300. Integer
					// division drops any leftover pixels at the right edge.
					int frameMenu = Constants.MenuOpen_Img.Aux_Image.getWidth() / 5;
					int frameMenuY = Constants.MenuOpen_Img.Aux_Image.getHeight();
					// This is recomputed on every touch so the menu stays anchored to the bottom
					// of the canvas.
					Constants.Pos_Menu_Open_Y = mCanvasHeight
							- Constants.MenuOpen_Img.Aux_Image.getHeight();

					if (!Constants.tutorialActive && thereIsTouch(event,
							Constants.Pos_Menu_Open_X, Constants.Pos_Menu_Open_X
									+ frameMenu, Constants.Pos_Menu_Open_Y,
							Constants.Pos_Menu_Open_Y + frameMenuY)) {

						// Cerrar el menú
						menuOpen = false;
						retorno = true;
						animationMenuClose = false;
						CanDragged = false;
						movedDo = true; // Para que al dar tap no se mire mal el panel

					} else if (!Constants.tutorialActive && thereIsTouch(event,
							Constants.Pos_Menu_Open_X + frameMenu, Constants.Pos_Menu_Open_X
									+ frameMenu * 2, Constants.Pos_Menu_Open_Y,
							Constants.Pos_Menu_Open_Y + frameMenuY)) {

						Constants.choosed_Object = 4; // Mostrar deco
						Constants.tools_Choosed = 2; // de cercado
						menuOpen = false;
						retorno = true;
						animationMenuClose = false;
						CanDragged = false;
						movedDo = true; // Para que al dar tap no se mire mal el panel

						// Para que salga el msj de ayudarme por qué estoy ocultó
						msjCarita = 2;
						showCarita = true;

					} else if (!Constants.tutorialActive && thereIsTouch(event,
							Constants.Pos_Menu_Open_X + frameMenu * 2,
							Constants.Pos_Menu_Open_X + frameMenu * 3,
							Constants.Pos_Menu_Open_Y, Constants.Pos_Menu_Open_Y
									+ frameMenuY)) {

						// Cartel tips mercado
						State_Game = 5;

						contTipShowMartket++;
						// Tips show only on every fifth visit. The other visits clear
						// showTipsMarket.
						if (contTipShowMartket == 5) // Para reducir el porcentaje de salida
						{
							contTipShowMartket = 0;
							showTipsMarket = true;

							// Reseteando al terminar todos los msj de golpe
							boolean resetTips = true;
							// A zero entry marks a tip not yet shown. Once no entry is zero, all
							// entries are cleared before the next tip is picked, so the cycle
							// starts over.
							for (int i = 0; i < MsjTipsMarketSelected.length; i++)
								if (MsjTipsMarketSelected[i] == 0) {
									resetTips = false;
									break;
								}
							if (resetTips) {
								for (int i = 0; i < MsjTipsMarketSelected.length; i++)
									MsjTipsMarketSelected[i] = 0;
							}

							tipsChoosed = getTipsMarket();

						} else {
							showTipsMarket = false;
						}

						menuOpen = false;
						retorno = true;
						animationMenuClose = false;
						CanDragged = false;
						movedDo = true; // Para que al dar tap no se mire mal el panel

					} else if (!Constants.tutorialActive && thereIsTouch(event,
							Constants.Pos_Menu_Open_X + frameMenu * 3,
							Constants.Pos_Menu_Open_X + frameMenu * 4,
							Constants.Pos_Menu_Open_Y, Constants.Pos_Menu_Open_Y
									+ frameMenuY)) {

						Constants.choosed_Object = 4; // Mostrar deco
						menuOpen = false;
						retorno = true;
						animationMenuClose = false;
						Constants.tools_Choosed = 4; // de residuos
						CanDragged = false;
						movedDo = true; // Para que al dar tap no se mire mal el panel

						// Msj de ayudarme por qué quité todos los conejerizo
						msjCarita = 1;
						showCarita = true;

					} else if (!Constants.tutorialActive && thereIsTouch(event,
							Constants.Pos_Menu_Open_X + frameMenu * 4,
							Constants.Pos_Menu_Open_X + frameMenu * 5,
							Constants.Pos_Menu_Open_Y, Constants.Pos_Menu_Open_Y
									+ frameMenuY)) {

						Constants.choosed_Object = 4; // Mostrar deco
						Constants.tools_Choosed = 5; // de pala para vender
						menuOpen = false;
						retorno = true;
						animationMenuClose = false;
						CanDragged = false;
						movedDo = true; // Para que al dar tap no se mire mal el panel

						// Msj de ayudarme para por qué quité todos los conejerizo
						msjCarita = 0;
						showCarita = true;
					}

				} else {

					Constants.Pos_Menu_Closed_Y = mCanvasHeight - Constants.Menu_Closed.getHeight();

					if (!Constants.tutorialActive && thereIsTouch(event, Constants.Pos_Menu_Closed_X,
							Constants.Pos_Menu_Closed_X + Constants.Menu_Closed.getWidth(),
							Constants.Pos_Menu_Closed_Y, Constants.Pos_Menu_Closed_Y
									+ Constants.Menu_Closed.getHeight())) {

						// Opening the menu ends sell mode and drops any current selection.
						menuOpen = true;
						retorno = true;
						animationMenuOpen = true;
						CanDragged = false;
						movedDo = true; // Para que al dar tap no se mire mal el panel
						activeModifyObject = false;
						confirmSellObject = false;
						if (Constants.choosed_Object != 0) {
							Constants.choosed_Object = 0;
							Constants.Fruit_Choosed = -1;
						}
					}
				}

				// Touch botones sociales facebook y otros
				if (Constants.NNivel + 1 >= 4) {
					if (thereIsTouch(event, Constants.posButtonMission_X, Constants.posButtonMission_X
							+ buttonSocial.getWidth(), Constants.Panel_Money.getHeight() + 20,
							Constants.Panel_Money.getHeight() + 20 + buttonSocial.getHeight())) {
						elementChoosed2 = 22;
						Time_Touch2 = System.currentTimeMillis();
						retorno = true;
					}
				}

				// This stops the same touch from also panning the world in doMove or keeping a
				// tile selected.
				if (retorno) {
					CanDragged = false;
					tiled_Choose_X = -1;
				}
			}

			return retorno;
		}

		private void doExpansion(int expan, boolean implementVegetation) {
			int posToExpand = 0;

			// Only expansions 1 to 3 exist. Any other value returns before Mat_Sup_X and Mat_Sup_Y
			// are raised, so nothing changes.
			switch (expan) {
				case 1:
					posToExpand = 14;
					break;
				case 2:
					posToExpand = 15;
					break;
				case 3:
					posToExpand = 16;
					break;
				default:
					return;
			}

			// Example for expan 2 (edge 15): column 14 and row 14, cells 3 to 13, get "17". Column
			// 15 and row 15, cells 3 to 14, get "10" and "9". (14,14) gets "17" and (15,15) gets
			// "11". The cells at index 2 of those rows and columns get "12" to "15".
			int indexExpansion = 0;

			// Nivel is walked row-major, so indexExpansion always equals i * N_TiledWorld_X + j.
			// Nivel must hold at least N_TiledWorld_Y * N_TiledWorld_X entries.
			for (int i = 0; i < Constants.N_TiledWorld_Y; i++) {
				for (int j = 0; j < Constants.N_TiledWorld_X; j++) {

					if (j == posToExpand - 1 && i > 2 && i < posToExpand - 1)// Laterales verticales derecho
					{
						Nivel[indexExpansion] = "17";
						// Vegetation goes only on cells whose map value is 0, so repeating an
						// expansion never replaces what is already placed.
						if (implementVegetation && map[i][j] == 0)
							map[i][j] = random(4, 9);
					}
					if (j == posToExpand && i > 2 && i < posToExpand) // Laterales verticales izquierdo
					{
						Nivel[indexExpansion] = "10";
					}
					if (j == posToExpand && i == 2) // Laterales verticales izquierdo
					{
						Nivel[indexExpansion] = "13";
					}
					if (j == posToExpand - 1 && i == 2) // Laterales verticales izquierdo
					{
						Nivel[indexExpansion] = "15";
					}

					if (j == posToExpand && i == posToExpand) // esquina derecha
					{
						Nivel[indexExpansion] = "11";
					}
					if (j == posToExpand - 1 && i == posToExpand - 1) // esquina derecha
					{
						Nivel[indexExpansion] = "17";
						if (implementVegetation && map[i][j] == 0)
							map[i][j] = random(4, 9);
					}

					if (i == posToExpand - 1 && j > 2 && j < posToExpand - 1)// Laterales horizontales de abajo
					{
						Nivel[indexExpansion] = "17";
						if (implementVegetation && map[i][j] == 0)
							map[i][j] = random(4, 9);
					}
					if (i == posToExpand && j > 2 && j < posToExpand) // Laterales horizontales de arriba
					{
						Nivel[indexExpansion] = "9";
					}
					if (i == posToExpand && j == 2) // Laterales verticales izquierdo
					{
						Nivel[indexExpansion] = "12";
					}
					if (i == posToExpand - 1 && j == 2) // Laterales verticales izquierdo
					{
						Nivel[indexExpansion] = "14";
					}

					indexExpansion++;
				}
			}

			// This runs once per successful call, so calling twice with the same expan raises both
			// counters twice.
			Constants.Mat_Sup_X++;
			Constants.Mat_Sup_Y++;
		}

		boolean doMove(MotionEvent event) {
			// Holding the holder's lock keeps these state changes from interleaving with other
			// code that locks the same holder.
			synchronized (mSurfaceHolder) {

				switch (State_Game) {

				case 4:

					if (!Constants.tutorialActive && !Constants.levelUp) {
						// Movimiento de la pantalla_
						if (CanDragged && (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
								|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1)) {
							// Each branch adds the finger's offset to the world position.
							// Pos_Press then moves to the finger, so the next event adds only the
							// new step. Example: a press at X 100 moved to 130 shifts the world by
							// 30, and a further move to 135 adds 5.
							if (event.getX() > Pos_Press_X && event.getY() > Pos_Press_Y) {
								Constants.Pos_World_X = (int) (Constants.Pos_World_X + (event.getX() - Pos_Press_X));
								Constants.Pos_World_Y = (int) (Constants.Pos_World_Y + (event.getY() - Pos_Press_Y));
								movedDo = true;

								Pos_Press_X = event.getX();
								Pos_Press_Y = event.getY();
								Constants.Msj_Type = 0;
								Constants.indexMultitouch = -1;
							} else if (event.getX() > Pos_Press_X && event.getY() <= Pos_Press_Y) {
								Constants.Pos_World_X = (int) (Constants.Pos_World_X + (event.getX() - Pos_Press_X));
								Constants.Pos_World_Y = (int) (Constants.Pos_World_Y - (Pos_Press_Y - event.getY()));
								movedDo = true;

								Pos_Press_X = event.getX();
								Pos_Press_Y = event.getY();

								Constants.Msj_Type = 0;
								Constants.indexMultitouch = -1;
							} else if (event.getX() < Pos_Press_X && event.getY() > Pos_Press_Y) {
								Constants.Pos_World_X = (int) (Constants.Pos_World_X - (Pos_Press_X - event.getX()));
								Constants.Pos_World_Y = (int) (Constants.Pos_World_Y + (event.getY() - Pos_Press_Y));
								movedDo = true;

								Pos_Press_X = event.getX();
								Pos_Press_Y = event.getY();

								Constants.Msj_Type = 0;
								Constants.indexMultitouch = -1;
							} else if (event.getX() < Pos_Press_X && event.getY() <= Pos_Press_Y) {
								Constants.Pos_World_X = (int) (Constants.Pos_World_X - (Pos_Press_X - event.getX()));
								Constants.Pos_World_Y = (int) (Constants.Pos_World_Y - (Pos_Press_Y - event.getY()));
								movedDo = true;

								Pos_Press_X = event.getX();
								Pos_Press_Y = event.getY();

								Constants.Msj_Type = 0;
								Constants.indexMultitouch = -1;
							}

							if (Constants.tutorialActive) {
								Constants.indexMsjTuto--;
								if (Constants.indexMsjTuto < 0)
									Constants.indexMsjTuto = 0;
								indexMsjTutorial--;

								Time_MsjHidden = System.currentTimeMillis();
								if (Constants.indexMsjTuto == 4) // En el msj donde le digo arrastra el abono
								{
									Constants.canFertilizate = false;
									Constants.pressFertilizate = false;
								}

								Constants.Backup_Index_Cursor_Y = Constants.posInitTuto_Y;
								Constants.Backup_Index_Cursor_X = Constants.posInitTuto_X;

								if (tiled_Choose_X != -1 && tiled_Choose_Y != -1) {
									tiled_Choose_X = Constants.posInitTuto_X;
									tiled_Choose_Y = Constants.posInitTuto_Y;
								} else {
									tiled_Choose_X = -1;
									tiled_Choose_Y = -1;
								}
							}
							showMsjTutorial = false;
						}
					}
					break;

				case 6:
					// Equal Y takes the first branch. Each move event scrolls 10 pixels. The top
					// stop is 0, and the bottom stop keeps Pos_Init_Help_Y + 18 below
					// Final_Scroll_Help.
					if (Constants.Dedo_Inicio_Y >= event.getY()) {
						if (Constants.Pos_Init_Help_Y + 18 < Constants.Final_Scroll_Help)
							Constants.Pos_Init_Help_Y += 10;
					} else if (Constants.Dedo_Inicio_Y <= event.getY()) {
						if (Constants.Pos_Init_Help_Y - 10 >= 0)
							Constants.Pos_Init_Help_Y -= 10;
					}
					break;
				case 17:

					// Only the crop tab ignores drags while the tutorial is active.
					if (!Constants.tutorialActive && (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
							|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1)) {
						moveMarketCrops(event, Constants.orderTreeOrig.length);
						CanDragged = false;
					}
					break;

				case 18:
					if (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
							|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1) {
						moveMarketCrops(event, Constants.orderAnimalsOrig.length);
						CanDragged = false;
					}
					break;
				case 19:
					if (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
							|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1) {
						moveMarketCrops(event, Constants.orderDecoOrig.length);
						CanDragged = false;
					}
					break;
				case 20:

					if (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
							|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1) {
						CanDragged = false;
					}
					break;

				case 21:
					if (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
							|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1) {
						// Tabs 21 and 24 scroll over a fixed 6 entries instead of an array length.
						moveMarketCrops(event, 6);
						CanDragged = false;
					}
					break;

				case 24:
					if (event.getX() > Pos_Press_X + 6.1 || event.getX() < Pos_Press_X - 6.1
							|| event.getY() > Pos_Press_Y + 6.1 || event.getY() < Pos_Press_Y - 6.1) {
						moveMarketCrops(event, 6);
						CanDragged = false;
					}
					break;

				default:
					break;
				}
			}

			// The result is always false, so callers cannot tell from it whether anything moved.
			return false;

		} // End doMove
	}

}
