package dordalix.code.zombiefarmer2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

/**
 * Surface view for the game. Its fields hold the layout offsets and game state that GameThread
 * reads and shifts.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
    Paint paint;

    private int missionChoosed;

    byte State_Game;

    private int currentNumberMission;

    long Time_Prev;

    long timeCurrent;
    boolean wonDaily;
    
	int lineas;

	int posAddStringFert;
    
    int posAddStringFert_X;
    
    int posAddStringFert_X2;
	
    int sumTextAutomatic;

    int Public_Pos_Y;


    int N_PlantMarchitas;
    
    boolean StartGame;
	
	boolean continueGame;
    
	boolean noInternet;
	
	private boolean gameLoaded;
	

    boolean doAjust;
	int diff_X;
    int diff_Y;
    int diff_Bettewn;
	

    
    int diamondByMaterial_Y;
    int diamondByMaterial_X;

	private int buildReady_X;
	private int buildReady_Y;
	private int slotBuild_Y;
	private int titleBonus;
	private int titleFriend;

    int currentPercentage;
    
    int porcentajeLoading;

    
    int marchiteText_X;
    int marchiteText_X1;
    int marchiteText_X2;

    int timeProduceBuild_Y;
    int timeProduceBuild_Y2;
    
	int titleFerti_Y;
	int difTitleFerti;
	int posBonusText1;
	int posBonusText2;
	int indexCollectionsPut;
	public int mCanvasHeight;

	int textButtonTips_Y;
	int msjInTableY;
	int posTableBonus_Y;
	int posTableMission_Y;

	public int mCanvasWidth;



	int Flower_Market_Masterd_X;


	int Pos_Market_Y;

	int Pos_Market_X;

	int Public_Pos_X[];

    int difTipsMens_Y;
    
    int titleTextWinCollect;
    

    int showCarita_Y;
    int showCarita_Y2;
	
	int posCoinRewardMission_X;
	int posIconosBonus_Up[];

	int posIconosBonus_Down[];

	


	int friendsFacebookItemX;
    int indexMsjTutorial_2;
	
	int posTextBuyNow;
	int map[][];
	
    int plus_X;
    int plus_Y1;
    int plus_Y2;
	
	int backgroundMenuCollect_Y;
	int backgroundMenuCollect_Y2;
    int backgroundMenuCollect_Y3;

    int nameCollect_Y;
    int nameCollect_Y2;
    int nameCollect_X;

    int posCollection_X;
    int posCollection_Y;
    int posCollection_Y2;
    
    int posCollection_Y3;
    
    int posCollectionFlower_Y3;
    
    int posCollectionFlower_Y;
    int posCollectionFlower_Y2;

    int posCollectionShowCash_Y;
    int posCollectionShowCash_Y2;

    int sumPosDiamondAutomatic;
	
	int nameCollect_Y3;

	/**
	 * Works on the outer canvas fields through CastAwayCanvas.this.
	 */
	class GameThread extends Thread {

		// Shifts layout positions and rebuilds paints for high-resolution screens.
		private void updateValuesHigh() {
			// Most layout values below are shifted by adding to their current value rather than
			// set outright, so each extra call moves them again. Only plain assignments like this
			// one can be repeated without effect.
			CastAwayCanvas.this.difTipsMens_Y = 22;
			CastAwayCanvas.this.timeProduceBuild_Y = 34;
			CastAwayCanvas.this.timeProduceBuild_Y2 = 47;
			CastAwayCanvas.this.posTableMission_Y = 120;
			Constants.coinPayTextMarket = 24;
			Constants.DiamontsPayTextMarket = 24;
			CastAwayCanvas.this.diff_X = 10;
			CastAwayCanvas.this.diff_Y = 140;
			CastAwayCanvas.this.diff_Bettewn = 45;
            Constants.mPaintMissionTitle = initFontText(0xFF682A00, 12, 22, Align.CENTER);
            Constants.mPaintMissionNeed = initFontText(Color.BLACK, 14, 32, Align.RIGHT);
            Constants.mPaintNameCollection2 = initFontText(0xFF682A00, 13, 22, Align.CENTER);
            Constants.mPaintMsjGame = initFontText(0xFFF0DA8C, 10, 16, Align.CENTER);
            Constants.mPaintHelp = initFontText(Color.WHITE, 15, 25, Align.LEFT);
            Constants.mPaintStartMenu = initFontText(0xFFF0DA8C, 32, 60, Align.CENTER);
            Constants.mPaint = initFontText(0xFFF0DA8C, 20, 42, Align.CENTER);
            Constants.mPaintMissionWinTitle = initFontText(0xFF682A00, 32, 55, Align.CENTER);
            Constants.mPaintMissionWin = initFontText(Color.BLACK, 35, 58, Align.CENTER);
            Constants.mPaintInfoMarket = initFontText(Color.BLACK, 8, 18, Align.CENTER);
            Constants.mPaintLocked = initFontText(Color.BLACK, 8, 18, Align.CENTER);
            Constants.mPaintNameCrops = initFontText(0xFF682A00, 11, 23, Align.CENTER);
            Constants.mPaintTitleNewMision = initFontText(0xFFFCE662, 13, 42, Align.CENTER);
            Constants.mPaintMoneyWin = initFontText(0xFFE3EEE1, 10, 28, Align.LEFT);
            Constants.mPaintMarketTutorial = initFontText(Color.WHITE, 12, 22, Align.CENTER);
            Constants.mPaintTimeLeft = initFontText(0xFF682A00, 12, 17, Align.LEFT);
            Constants.mPaintMsjGame_2 = initFontText(Color.WHITE, 10, 19, Align.CENTER);
            Constants.mPaintTitleMarket = initFontText(0xFF682A00, 20, 34, Align.CENTER);
			CastAwayCanvas.this.diamondByMaterial_X = 5;
			CastAwayCanvas.this.diamondByMaterial_Y = 151;
			CastAwayCanvas.this.posTableBonus_Y = CastAwayCanvas.this.posTableBonus_Y + 113;
			CastAwayCanvas.this.posBonusText1 = CastAwayCanvas.this.posBonusText1 + 113;
            CastAwayCanvas.this.posBonusText2 = CastAwayCanvas.this.posBonusText2 + 118;
			// Both bonus icon arrays must hold at least six entries.
			for (int i = 0; i < 6; i++) {
				CastAwayCanvas.this.posIconosBonus_Up[i] = CastAwayCanvas.this.posIconosBonus_Up[i] + 113;
				CastAwayCanvas.this.posIconosBonus_Down[i] = CastAwayCanvas.this.posIconosBonus_Down[i] + 113;
			}

			CastAwayCanvas.this.posCoinRewardMission_X = 20;
			CastAwayCanvas.this.buildReady_X = 350;
			CastAwayCanvas.this.buildReady_Y = 220;
			CastAwayCanvas.this.slotBuild_Y = 440;
			CastAwayCanvas.this.marchiteText_X = 25;
			CastAwayCanvas.this.marchiteText_X1 = 52;
			CastAwayCanvas.this.marchiteText_X2 = 77;
			CastAwayCanvas.this.sumTextAutomatic = 45;
			CastAwayCanvas.this.titleFerti_Y = 16;
			CastAwayCanvas.this.difTitleFerti = 17;
			CastAwayCanvas.this.posAddStringFert_X = 5;
			CastAwayCanvas.this.posAddStringFert_X2 = 12;
			CastAwayCanvas.this.posAddStringFert = 44;
			CastAwayCanvas.this.showCarita_Y = CastAwayCanvas.this.showCarita_Y + 250;
			CastAwayCanvas.this.showCarita_Y2 = CastAwayCanvas.this.showCarita_Y2 + 250;
			CastAwayCanvas.this.posTextBuyNow = CastAwayCanvas.this.posTextBuyNow + 8;
			CastAwayCanvas.this.friendsFacebookItemX = 104;
			CastAwayCanvas.this.sumPosDiamondAutomatic = 65;
			int addMarket = 55;
			CastAwayCanvas.this.plus_X = CastAwayCanvas.this.plus_X + 10;
			CastAwayCanvas.this.plus_Y1 = CastAwayCanvas.this.plus_Y1 + addMarket;
			CastAwayCanvas.this.plus_Y2 = CastAwayCanvas.this.plus_Y2 + 62;
			CastAwayCanvas.this.Flower_Market_Masterd_X = CastAwayCanvas.this.Flower_Market_Masterd_X + 20;
			CastAwayCanvas.this.Pos_Market_X = CastAwayCanvas.this.Pos_Market_X + 50;
			CastAwayCanvas.this.Pos_Market_Y = CastAwayCanvas.this.Pos_Market_Y + 40;
			int addCollection = 60;
			int addCollection_Y2 = 130;
			int addCollection_X = 40;
			CastAwayCanvas.this.backgroundMenuCollect_Y = CastAwayCanvas.this.backgroundMenuCollect_Y + addCollection;
			CastAwayCanvas.this.backgroundMenuCollect_Y2 = CastAwayCanvas.this.backgroundMenuCollect_Y2 + addCollection_Y2;
			CastAwayCanvas.this.backgroundMenuCollect_Y3 = CastAwayCanvas.this.backgroundMenuCollect_Y3 + addCollection;
			CastAwayCanvas.this.titleTextWinCollect = CastAwayCanvas.this.titleTextWinCollect + addCollection_X;
			CastAwayCanvas.this.nameCollect_Y3 = CastAwayCanvas.this.nameCollect_Y3 + addCollection;
			CastAwayCanvas.this.nameCollect_X = CastAwayCanvas.this.nameCollect_X + addCollection_X;
			CastAwayCanvas.this.posCollection_Y3 = CastAwayCanvas.this.posCollection_Y3 + addCollection;
			CastAwayCanvas.this.posCollectionFlower_Y3 = CastAwayCanvas.this.posCollectionFlower_Y3 + addCollection;
			CastAwayCanvas.this.nameCollect_Y = CastAwayCanvas.this.nameCollect_Y + addCollection;
			CastAwayCanvas.this.nameCollect_Y2 = CastAwayCanvas.this.nameCollect_Y2 + addCollection_Y2;
			CastAwayCanvas.this.posCollectionShowCash_Y = CastAwayCanvas.this.posCollectionShowCash_Y + addCollection;
			CastAwayCanvas.this.posCollectionShowCash_Y2 = CastAwayCanvas.this.posCollectionShowCash_Y2 + addCollection_Y2;
			CastAwayCanvas.this.posCollection_X = CastAwayCanvas.this.posCollection_X + 190;
			// An 800-high canvas gets further shifts on top of those above, so posCollection_X
			// moves 250 in total and the bonus table 153.
			if (CastAwayCanvas.this.mCanvasHeight == 800) {
				CastAwayCanvas.this.posCollection_X = CastAwayCanvas.this.posCollection_X + 60;
				CastAwayCanvas.this.posTableBonus_Y = CastAwayCanvas.this.posTableBonus_Y + 40;
				CastAwayCanvas.this.posBonusText1 = CastAwayCanvas.this.posBonusText1 + 40;
                CastAwayCanvas.this.posBonusText2 = CastAwayCanvas.this.posBonusText2 + 40;
                for (int i = 0; i < 6; i++) {
                    CastAwayCanvas.this.posIconosBonus_Up[i] = CastAwayCanvas.this.posIconosBonus_Up[i] + 40;
                    CastAwayCanvas.this.posIconosBonus_Down[i] = CastAwayCanvas.this.posIconosBonus_Down[i] + 40;
                }
			}
			CastAwayCanvas.this.posCollection_Y = CastAwayCanvas.this.posCollection_Y + addCollection;
			CastAwayCanvas.this.posCollection_Y2 = CastAwayCanvas.this.posCollection_Y2 + addCollection_Y2;
			CastAwayCanvas.this.posCollectionFlower_Y = CastAwayCanvas.this.posCollectionFlower_Y + addCollection;
			CastAwayCanvas.this.posCollectionFlower_Y2 = CastAwayCanvas.this.posCollectionFlower_Y2 + addCollection_Y2;

			CastAwayCanvas.this.titleFriend = CastAwayCanvas.this.titleFriend+30;
			CastAwayCanvas.this.titleBonus = CastAwayCanvas.this.titleBonus+20;
			
			// Public_Pos_X must hold at least three entries.
			CastAwayCanvas.this.Public_Pos_X[0] = CastAwayCanvas.this.Public_Pos_X[0] + 140;
			CastAwayCanvas.this.Public_Pos_X[1] = CastAwayCanvas.this.Public_Pos_X[1] + 210;
			CastAwayCanvas.this.Public_Pos_X[2] = CastAwayCanvas.this.Public_Pos_X[2] + 270;
			CastAwayCanvas.this.Public_Pos_Y = CastAwayCanvas.this.Public_Pos_Y + 180;
			
			if (CastAwayCanvas.this.mCanvasHeight == 800) {
				CastAwayCanvas.this.Public_Pos_X[0] = CastAwayCanvas.this.Public_Pos_X[0] + 30;
				CastAwayCanvas.this.Public_Pos_X[1] = CastAwayCanvas.this.Public_Pos_X[1] + 30;
				CastAwayCanvas.this.Public_Pos_X[2] = CastAwayCanvas.this.Public_Pos_X[2] + 30;
				
				CastAwayCanvas.this.Public_Pos_Y = CastAwayCanvas.this.Public_Pos_Y + 40;
			}

			CastAwayCanvas.this.msjInTableY = 27;

			// This block is skipped when tipsMens_Y equals 420, and it adds 150 to tipsMens_Y
			// itself. A later call skips it only if tipsMens_Y started at 270.
			if (Constants.tipsMens_Y != 420) {
				Constants.posNameCropsMarket = Constants.posNameCropsMarket + 7;
				// coinPayTextMarket and DiamontsPayTextMarket were set to 24 above, so after this
				// block both are 16.
				Constants.DiamontsPayTextMarket = Constants.DiamontsPayTextMarket - 8;
				Constants.coinPayTextMarket = Constants.coinPayTextMarket - 8;
				Constants.DiamontsPayMarket = Constants.DiamontsPayMarket + 8;
				Constants.coinPayMarket = Constants.coinPayMarket + 8;
				Constants.posWinDaily[0] = Constants.posWinDaily[0] + 25;
				Constants.posWinDaily[1] = Constants.posWinDaily[1] + 20;
				Constants.tipsMens_Y = Constants.tipsMens_Y + 150;
				Constants.posMarketTips[2] = Constants.posMarketTips[2] + 175;
				// At 1280 wide this adds (1280 - 800) / 2 - 70 = 170, and the matching text
				// position below gets 240 + 70 = 310.
				Constants.MenuPositions[0][0] = Constants.MenuPositions[0][0]
						+ ((CastAwayCanvas.this.mCanvasWidth - 800) / 2) - 70;
				Constants.MenuPositions[0][1] = Constants.MenuPositions[0][1] + 20;
				Constants.MenuTextPositions[0][0] = Constants.MenuTextPositions[0][0]
						+ ((CastAwayCanvas.this.mCanvasWidth - 800) / 2) + 70;
				Constants.MenuTextPositions[0][1] = Constants.MenuTextPositions[0][1] + 172;
				// Centres a row of three buttons, each counted one pixel wider than the bitmap. At
				// 1280 wide with a 200 px button: 640 - 603 / 2 = 339.
				Constants.Pos_InitMainMenu_X = (CastAwayCanvas.this.mCanvasWidth / 2)
						- (((Constants.buttonMenu.getWidth() + 1) * 3) / 2);
				Constants.Pos_InitMainMenu_Y = CastAwayCanvas.this.mCanvasHeight - Constants.buttonMenu.getHeight() - 3;
				Constants.Pos_InitMainMenuText_Y = (CastAwayCanvas.this.mCanvasHeight - Constants.buttonMenu.getHeight()) + 75;
				Constants.Pos_InitMainMenuDif_Y = 15;
				Constants.posIconLock = Constants.posIconLock + 50;
				Constants.Pos_Option_X = CastAwayCanvas.this.mCanvasWidth - Constants.button_Idioms.getWidth() - 3;
				Constants.Pos_Option_Dif = Constants.button_Idioms.getHeight() + 5;

				// These must be set before getValueInitialWorldX/Y read them on the next lines.
				Constants.valuewWorld_X = 680;
				Constants.valuewWorld_Y = 150;
				Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
				Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
				// The expression equals mCanvasWidth - 105, so the icon keeps a fixed distance
				// from the right edge: 695 at 800 wide, 1175 at 1280 wide. The menu lines below
				// follow the same rule with 110, 440 and 110.
				Constants.posIconChoosed_X = ((800 - CastAwayCanvas.this.mCanvasWidth) * -1) + 695;
				Constants.Pos_Menu_Closed_X = ((800 - CastAwayCanvas.this.mCanvasWidth) * -1) + 690;
				Constants.Pos_Menu_Open_X = ((800 - CastAwayCanvas.this.mCanvasWidth) * -1) + 360;
				Constants.Pos_Menu_Open_Aux_X = ((800 - CastAwayCanvas.this.mCanvasWidth) * -1) + 690;

				// Y positions move down by how far the height exceeds 480, e.g. 240 at 720 high.
				Constants.posIconChoosed_Y = Constants.posIconChoosed_Y + ((480 - CastAwayCanvas.this.mCanvasHeight) * -1);
				Constants.Pos_Menu_Closed_Y = Constants.Pos_Menu_Closed_Y + ((480 - CastAwayCanvas.this.mCanvasHeight) * -1);
				Constants.Pos_Menu_Open_Y = Constants.Pos_Menu_Open_Y + ((480 - CastAwayCanvas.this.mCanvasHeight) * -1);

				Constants.Pos_Init_Crops_Y = 230;
				Constants.posPaging_Y = Constants.posPaging_Y + 195;
				Constants.posPaging_Y2 = Constants.posPaging_Y2 + 195;
				
				if (CastAwayCanvas.this.mCanvasHeight == 800) {
					// The doubled plus is a unary plus, so this adds 40.
					Constants.posPaging_Y = Constants.posPaging_Y + + 40;
					Constants.posPaging_Y2 = Constants.posPaging_Y2 + + 40;
					
					CastAwayCanvas.this.posTableMission_Y = CastAwayCanvas.this.posTableMission_Y +40;
				}
				
				Constants.posQuantCoinsMarket_X = Constants.posQuantCoinsMarket_X + 102;
				Constants.posQuantCoinsMarket_Y = Constants.posQuantCoinsMarket_Y - 5;
				Constants.posQuantDiamontsMarket_X = Constants.posQuantDiamontsMarket_X + 115;
				Constants.posQuantDiamontsMarket_Y = Constants.posQuantDiamontsMarket_Y - 5;
				Constants.posButtonTimeToGrow_Y = Constants.posButtonTimeToGrow_Y + addMarket;
				Constants.posTimeToGrow_Y = Constants.posTimeToGrow_Y + addMarket;
				Constants.posMoneyToWin_Y = Constants.posMoneyToWin_Y + addMarket;
                Constants.posExpMarket_Y = Constants.posExpMarket_Y + 65;
                Constants.posExpMarket_X = Constants.posExpMarket_X + 35;
				Constants.posMoneyToWin_X = Constants.posMoneyToWin_X + 35;
				Constants.posExpMarketDeco_Y = Constants.posExpMarketDeco_Y + 35;
				Constants.posTimeToGrow_X = Constants.posTimeToGrow_X + 10;

				Constants.posMissionExplain[2] = Constants.posMissionExplain[2] + 50;
				// At 800 high this entry moves 100 in total.
				if (CastAwayCanvas.this.mCanvasHeight == 800) {
					Constants.posMissionExplain[2] = Constants.posMissionExplain[2] + 50;
				}
				Constants.posMissionExplain[4] = Constants.posMissionExplain[4] + 20;
				Constants.posMissionExplain[6] = Constants.posMissionExplain[6] + 20;
				Constants.posMissionExplain[0] = Constants.posMissionExplain[0] + 20;

				Constants.posMissionExplain[14] = Constants.posMissionExplain[14] + 10;
				Constants.posMissionExplain[13] = Constants.posMissionExplain[13] + 4;
				Constants.posMissionExplain[12] = Constants.posMissionExplain[12] + 10;

				Constants.PosReward[0][1] = Constants.PosReward[0][1] + 40;
				Constants.PosReward[1][1] = Constants.PosReward[1][1] + 40;
				Constants.PosReward[2][1] = Constants.PosReward[2][1] + 40;
				Constants.PosReward[3][1] = Constants.PosReward[3][1] + 40;

				Constants.posLevelUp[0] = Constants.posLevelUp[0] + 120;
				Constants.posLevelUp[5] = Constants.posLevelUp[5] + 120;

				Constants.posMissionExplainTuto[1] = Constants.posMissionExplainTuto[1]+90;
				Constants.posMissionExplainTuto[3] = Constants.posMissionExplainTuto[3]+90;
				Constants.posMissionExplainTuto[5] = Constants.posMissionExplainTuto[5]+130;
                Constants.posMissionExplainTuto[7] = Constants.posMissionExplainTuto[7]+20;
                Constants.posMissionExplainTuto[9] = Constants.posMissionExplainTuto[9] + 130;

                Constants.posCarita[0] = Constants.posCarita[0]+210;
                Constants.posCarita[2] = Constants.posCarita[2] + 210;
                Constants.posCarita[4] = Constants.posCarita[4] + 8;

                Constants.Max_Caract_Help = Constants.Max_Caract_Help+20;
                Constants.dif_Help_Text = Constants.dif_Help_Text+8;
                Constants.Pos_About_Y = Constants.Pos_About_Y + 90;
                Constants.Flechas_Idioma_Y = Constants.Flechas_Idioma_Y + 80;
                Constants.flag_Y = Constants.flag_Y + 100;
                Constants.Flechas_Der_X = Constants.Flechas_Der_X + 370;

			}

		}
		  
		/**
		 * Draws the loading screen and advances loading by at most one step every 250 ms. While
		 * noInternet is set, progress stops and only the message and Try Again button are drawn.
		 */
		private void Paint_State_Loading(Canvas canvas) {
	    		CastAwayCanvas.this.paint.setColor( Color.BLACK);
	    		canvas.drawRect(0, 0, CastAwayCanvas.this.mCanvasWidth, CastAwayCanvas.this.mCanvasHeight, CastAwayCanvas.this.paint);
	    		
	    		CastAwayCanvas.this.paint.setColor(Color.WHITE);
	    		// A five-pixel bar near the bottom, its width taken from the previous step: 400 px
	    		// at 50 on an 800-wide canvas.
	    		canvas.drawRect(0, CastAwayCanvas.this.mCanvasHeight - 25, CastAwayCanvas.this.porcentajeLoading, CastAwayCanvas.this.mCanvasHeight - 20, CastAwayCanvas.this.paint);
	    		
	    		if (CastAwayCanvas.this.noInternet) {
	    			String[] Mens=new String[10];
	    			Mens[0]=" Happy Farmer - Cast Away is an online game and requires internet access. Please check your connection and try again.";
	    			Mens=DivideCadena(Mens, Constants.posMissionExplainTuto[4], 1);
	    			
	    			// Text starts 20 px above the vertical centre, 23 px per line. The line count
	    			// comes from lineas, not from the array length.
	    			int pos_Y=CastAwayCanvas.this.mCanvasHeight / 2 - 20;
	                for (int i = 0; i < CastAwayCanvas.this.lineas; i++) {
	                	canvas.drawText(Mens[i].trim(), CastAwayCanvas.this.mCanvasWidth / 2, pos_Y, Constants.mPaintTextDiamondsFree);
	                	pos_Y+=23;
					}
	    			// The button sits at the bottom of the message panel with a 4 px margin.
	    			canvas.drawBitmap(
							Constants.tipsButton,
							CastAwayCanvas.this.mCanvasWidth / 2
									- Constants.tipsButton.getWidth() / 2,
							Constants.tipsMens_Y
									+ (Constants.tipsMensaje.getHeight()
											- Constants.tipsButton.getHeight() - 4), null);
					
					canvas.drawText("Try Again", CastAwayCanvas.this.mCanvasWidth / 2,
							Constants.tipsMens_Y
									+ (Constants.tipsMensaje.getHeight()
											- Constants.tipsButton.getHeight() - 4) + CastAwayCanvas.this.textButtonTips_Y, Constants.mPaintDaily);
				}
	    		if (System.currentTimeMillis() - CastAwayCanvas.this.Time_Prev >= 250) {
	    			CastAwayCanvas.this.Time_Prev=System.currentTimeMillis();
                    if (!CastAwayCanvas.this.noInternet) {

						// The web read and game setup run only at the first step, and only when
						// continuing a game. A zero from readInformationWeb sets noInternet, which
						// stops all later steps.
						if (CastAwayCanvas.this.currentPercentage == 25 && CastAwayCanvas.this.continueGame) {
							CastAwayCanvas.this.noInternet = readInformationWeb() == 0;
							inicializateGame();
							loadServerText();
							CastAwayCanvas.this.indexCollectionsPut = 0;
							FlurryAgent.onEvent("User continued game", new HashMap<String, String>());

							// Recomputed after inicializateGame so the world origin uses the
							// values it leaves behind.
							Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
							Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
						}

						loadImageMainGame();
						CastAwayCanvas.this.porcentajeLoading = (CastAwayCanvas.this.mCanvasWidth * CastAwayCanvas.this.currentPercentage) / 100;
						// From a start of 25, the steps run 25, 50 up to 200, and the pass that
						// reaches 225 finishes loading. So loadImageMainGame runs eight times per
						// load.
						CastAwayCanvas.this.currentPercentage = CastAwayCanvas.this.currentPercentage + 25;
						if (CastAwayCanvas.this.currentPercentage == 225) {
							CastAwayCanvas.this.gameLoaded = true;
							CastAwayCanvas.this.timeCurrent = readInformationWeb();
							// The flag is cleared so changeSize runs only once for each time
							// doAjust is set.
							if (CastAwayCanvas.this.doAjust) {
								CastAwayCanvas.this.doAjust = false;
								changeSize();
							}

							// The ranking text shares the money paint object, except at 720 or 800
							// high, where it gets its own paint.
							Constants.mPaintRanking = Constants.mPaintMoneyWin;
							if (CastAwayCanvas.this.mCanvasHeight == 720
									|| CastAwayCanvas.this.mCanvasHeight == 800) {
								Constants.mPaintRanking = initFontText(0xFFE3EEE1, 6, 18, Align.LEFT);
							}
							createBuildings();

							CastAwayCanvas.this.paint.setColor( 0xFFA7D3FA);
							CastAwayCanvas.this.State_Game = 4;

							// The flag is cleared as the 120 diamonds are added, so a later load
							// does not add them again.
							if(Constants.isTelekom){
								Constants.isTelekom = false;
								Constants.QuantityDiamants+=120;
							}

                            // The client and its runner are created only when none exists, so a
                            // repeat load keeps the existing pair.
                            if (Utility.mFacebook == null) {
                                Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
                                Utility.mAsyncRunner = new AsyncFacebookRunner(
                                        Utility.mFacebook);
                            }

							// Tutorial start sets mission 100. It then fills every empty cell
							// strictly inside the Mat bounds, except the tutorial start cell.
							if (Constants.tutorialActive) {
								Constants.tutorialActive_2 = true;
								CastAwayCanvas.this.indexMsjTutorial_2 = 0;
								CastAwayCanvas.this.missionChoosed = 0;
								CastAwayCanvas.this.currentNumberMission = 100;
								defineMission(false);
								for (int i = 0; i < Constants.N_TiledWorld_Y; i++) {
									for (int j = 0; j < Constants.N_TiledWorld_X; j++) {
										if ((i != Constants.posInitTuto_Y || j != Constants.posInitTuto_X)
												&& (j > Constants.Mat_Inf_X && j < Constants.Mat_Sup_X
														&& i > Constants.Mat_Inf_Y && i < Constants.Mat_Sup_Y)
												&& CastAwayCanvas.this.map[i][j] == 0) {
											// In rows 6 to 10 and columns 4 to 8, draws up to 7
											// give 7, 8 and 9 give 4, and higher draws give 9.
											// Other cells get random(4, 9).
											if ((i >= 6 && i <= 10) && (j >= 4 && j <= 8)) {
												int rand = random(1, 10);
												if (rand <= 7) {
													CastAwayCanvas.this.map[i][j] = 7;
												} else if (rand <= 9) {
													CastAwayCanvas.this.map[i][j] = 4;
												} else {
													CastAwayCanvas.this.map[i][j] = 9;
												}
											} else {
												CastAwayCanvas.this.map[i][j] = random(4, 9);
											}
										}
									}
								}
								// The fill skipped this cell, but it may already have held a
								// nonzero value; this leaves it empty either way.
								CastAwayCanvas.this.map[Constants.posInitTuto_Y][Constants.posInitTuto_X] = 0;

							} else {
								loadInfoMission();
							}

							// When N_PlantMarchitas is positive, state 28 replaces the state 4 set
							// above, and StartGame and wonDaily are cleared with it.
							if (CastAwayCanvas.this.N_PlantMarchitas > 0) {
								CastAwayCanvas.this.StartGame = false;
								CastAwayCanvas.this.wonDaily = false;
								CastAwayCanvas.this.State_Game = 28;
							}
							// Resets the counter so a later loading pass starts again from the
							// first step, including the web read when continuing.
							CastAwayCanvas.this.currentPercentage = 25;

						}
					}
				}
	    	
	    	}

	  	

	}

	

}
