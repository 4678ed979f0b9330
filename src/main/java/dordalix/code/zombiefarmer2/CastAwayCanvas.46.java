package dordalix.code.zombiefarmer2;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements
	SurfaceHolder.Callback {
	
	class GameThread extends Thread {
		
		/**
		 * Sets the small-screen layout: pixel offsets, text paints and the initial world scroll.
		 * mCanvasWidth must already hold the canvas width, because each "(mCanvasWidth - 320) / 2"
		 * term centres a 320-pixel-wide layout. For a width of 480 that term is 80. Every array
		 * written here must already be allocated with enough slots, or the first indexed store
		 * throws.
		 */
		private void updateValuesPeq(){
			// GameThread is an inner, non-static class, so these stores go into the enclosing
			// view's own fields. The Constants fields are static and shared instead.
			diff_Y                          = 50;
			rewardDiamonds_Y                = 40;
			coinsTextProduce_X              = 20;
			timeProduceBuild_Y              = 13;
			timeProduceBuild_Y2             = 20;
			coinsTextProduce                = 18;
			xpTextProduce                   = 11;
			buildReady_X                    = 80;
			buildReady_Y                    = 60;
			difBuildingReady_Y              = 5;
			diff_Bettewn                    = 22;
			diamondByMaterial_X             = 3;
			diamondByMaterial_Y             = 72;
			slotBuild_Y                     = 160;
			textMaterialProcessingQuant_Y   = 50;
			textMaterialProcessingFinish_Y  = 80;
			buildAllDiamondText_X           = 68;
			buildAllDiamondText_Y           = 12;
			diffBackgMission_X              = 4;
			cashInMission_Y                 = 5;
			startFull_X                     = -2;
			coinMission_X                   = 25;
			coinMission_Y                   = 15;
			startMission_X                  = 26;
			startMission_Y                  = 37;
			textFinishMission_X             = 65;
			textFinishMission_Y             = 10;
			coinIconTotalMission_X          = 20;
			startIconTotalMission_X         = 20;
			coinIconTotalMission_Y          = 55;
			startIconTotalMission_Y         = 35;
			coinIconMission_X               = 5;
			coinIconMission_Y               = 5;
			startIconMission_X              = 5;
			startIconMission_Y              = 23;
			coinTotalMission_X              = 45;
			coinTotalMission_Y              = 44;
			startTotalMission_X             = 45;
			startTotalMission_Y             = 24;
			posTableMission_Y               = 60;
			wallMission_Y                   = 57;
			sumTextAutomatic                = 15;
			posButtonInviteY                = 30;
			posButtonAddFriendY             = 10;
			posButtonFriendsAmountY         = 20;
			diffItemButtonFriends           = 18;
			posBackgItemFriends             = 10;
			diffBackgItemFriends            = 5;
			diffItemIcon                    = 10;
			titleBonus                      = 28;
			titleFriend                     = 20;
			coinFriendY                     = 35;
			
			// Colours are 32-bit ARGB, and the 0xff prefix keeps them fully opaque.
			Constants.mPaintNameCollection2        = initFontText(0xff682a00, 7.0f, 10.0f, Paint.Align.CENTER); 
			Constants.mPaintRewardCollection        = initFontText(0xfffff1ae, 8.0f, 11.0f, Paint.Align.CENTER); 
			Constants.mPaintNameCollection        = initFontText(Color.WHITE, 8.0f, 12.0f, Paint.Align.LEFT);
			Constants.mPDayDaily              = initFontText(Color.BLACK, 12.0f, 16.0f, Paint.Align.CENTER);
			diffItem 	        		= 10;
			nameCollect_X                 = 25;
			restCahsInX                   = 4;
			
			Pos_Market_X              = 20;
			Pos_Market_Y              = 50;
			
			infoCollection_Y              = 70;
			rewardCollectionText_Y        = 20;
			posCollection_Y               = 70;
			posCollection_Y2              = 170;
			posCollectionFlower_Y         = 50;
			posCollectionFlower_Y2        = 150;
			posCollection_X            	  = 36;
			backgroundMenuCollect_Y       = 45;
			backgroundMenuCollect_Y2      = 145;
			nameCollect_Y                 = 60;
			nameCollect_Y2                = 160;
			
			posCollectionShowCash_Y = 60;
			posCollectionShowCash_Y2 = 160;
			
			posCollectionFlower_Y3        = 90;
			backgroundMenuCollect_Y3      = 80;
			titleTextWinCollect           = 70;
			nameCollect_Y3                = 95;
			posCollection_Y3              = 105;
			plus_X                        = 40;
			plus_Y1                       = 85;
			plus_Y2                       = 100;
			Flower_Market_Masterd_Y       = 20;
			Line_Market_Masterd_Y			  = 40; 
			Flower_Market_Masterd_X       = 7;
			Pos_Market_Diff               = 20;
			separatorMasterizated         = 10;
			
			Constants.mPaintMissionNeed        = initFontText(Color.BLACK, 6.0f, 8.0f, Paint.Align.RIGHT);
			Constants.mPaintTitleMarket        = initFontText(0xff682a00, 10.0f, 11.0f, Paint.Align.CENTER);
			Constants.mPaintStart              = initFontText(Color.WHITE, 18.0f, 20.0f, Paint.Align.CENTER);
			Constants.mPaintMoney              = initFontText(0xfffff1ae, 7.0f, 9.0f, Paint.Align.LEFT);
			Constants.mPaintMoneyWin           = initFontText(0xffe3eee1, 5.0f, 8.0f, Paint.Align.LEFT);
			Constants.mPaintMissionWinTitle    = initFontText(0xff682a00, 14.0f, 16.0f, Paint.Align.CENTER);
			Constants.mPaintMissionWin         = initFontText(Color.BLACK, 12.0f, 16.0f, Paint.Align.CENTER);
			Constants.mPaintNewItems           = initFontText(0xff682a00, 7.0f, 11.0f, Paint.Align.LEFT);
			Constants.mPaintTimeLeft           = initFontText(0xff682a00, 7.0f, 11.0f, Paint.Align.LEFT);
			Constants.mPaintMissionTitle       = initFontText(0xff682a00, 5.0f, 7.0f, Paint.Align.CENTER);
			Constants.mPaint                   = initFontText(0xfff0da8c, 7.0f, 11.0f, Paint.Align.CENTER);
			Constants.mPaintNameCrops          = initFontText(0xff682a00, 4.0f, 7.0f, Paint.Align.CENTER);
			Constants.mPaintDaily              = initFontText(Color.BLACK, 7.0f, 11.0f, Paint.Align.CENTER);
			Constants.mPaintMarketTutorial     = initFontText(Color.WHITE, 7.0f, 9.0f, Paint.Align.CENTER);
			Constants.mPaintTitleNewMision     = initFontText(0xfffce662, 8.0f, 14.0f, Paint.Align.CENTER);
			Constants.mPaintStartMenu          = initFontText(0xfff0da8c, 18.0f, 24.0f, Paint.Align.CENTER);
			Constants.mPaintMsjGame            = initFontText(0xfff0da8c, 6.0f, 8.0f, Paint.Align.CENTER);
			Constants.mPaintMsjGame_2          = initFontText(Color.WHITE, 6.0f, 9.0f, Paint.Align.CENTER);
			Constants.mPaintHelp               = initFontText(Color.WHITE, 8.0f, 11.0f, Paint.Align.LEFT);
			Constants.mPaintInfoMarket         = initFontText(Color.BLACK, 3.0f, 7.0f, Paint.Align.CENTER);
			Constants.mPaintLocked             = initFontText(Color.BLACK, 5.0f, 12.0f, Paint.Align.CENTER);
			Constants.mPaintHelpTitle          = initFontText(0xfffce662, 8.0f, 22.0f, Paint.Align.LEFT);
			Constants.mPaintMissionQuantity    = initFontText(Color.WHITE, 14.0f, 20.0f, Paint.Align.CENTER);
			Constants.mPaintTextDiamondsFree   = initFontText(Color.WHITE, 14.0f, 16.0f, Paint.Align.CENTER);
			
			DifTexMoreDiamonts  = 16;
			textButtonTips_Y    = 10;
			Market_Expands      = 0;
			tamTexSpecial       = 14;
			// Public_Pos_X needs at least three slots.
			Public_Pos_X[0]     = 90;
			Public_Pos_X[1]     = 166;
			Public_Pos_X[2]     = 240;
			Public_Pos_Y        = 158;
			
			posTextBuyNow   	= 16;
			posDiamontinMarket 	= 5;			
			posTableBonus_Y 	= 90;
			// The trailing "+ 0" leaves the bare centring offset: 0 on a 320-wide canvas, 80 on a
			// 480-wide one.
			posTableBonu_X  	= (mCanvasWidth - 320) / 2 + 0;
			DifTableBonus   	= 4;
			// posIconosBonus_Up and posIconosBonus_Down each need at least six slots.
			posIconosBonus_Up[0] = 115;
			posIconosBonus_Up[1] = 113;
			posIconosBonus_Up[2] = 115;
			posIconosBonus_Up[3] = 113;
			posIconosBonus_Up[4] = 115;
			posIconosBonus_Up[5] = 105;
			posIconosBonus_Down[0] = 150;
			posIconosBonus_Down[1] = 145;
			posIconosBonus_Down[2] = 150;
			posIconosBonus_Down[3] = 145;
			posIconosBonus_Down[4] = 145;
			posIconosBonus_Down[5] = 135;
			posBonusOk_Y            = 160;
			posBonusText1			= 167;
			posBonusText2			= 178;
				
			// Both must be assigned before the two calls below, which take them as the rest
			// argument.
			Constants.valuewWorld_X = 940;
			Constants.valuewWorld_Y = 220;
			// These calls also read Constants.N_TiledWorld_X and the cursor indices, so those must
			// be set before this method runs.
			Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
			Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
			
			// Anchored to the right edge rather than centred, 22 pixels in from it. On a 480-wide
			// canvas this gives 458.
			Constants.Scroll_X = mCanvasWidth - 320 + 298;
			Constants.Scroll_Y = 17;
			Constants.Tam_Barr_Help = 400;
			Constants.Final_Scroll_Help = 680;
			Constants.tipsMens_Y = 130;//Posicion tips
			Constants.Pos_InitMainMenu_X = (mCanvasWidth - 320) / 2;
			Constants.Pos_InitMainMenu_Y = 200;
			Constants.Pos_InitMainMenuText_Y = 223;
			Constants.Pos_InitMainMenuDif_Y = 5;
			Constants.panelMoney_X = 0;
			Constants.flag_Y = 120;
			Constants.Animation_Flag = 120;
			Constants.Flechas_Der_X = (mCanvasWidth - 320) / 2 + 270;
			Constants.Flechas_Idioma_Y = 130;
			Constants.Flechas_Izq_X = (mCanvasWidth - 320) / 2 + 40;
			Constants.Pos_About_Y = 60;
			Constants.Max_Caract_Help = 52;
			Constants.Max_CaracterNoMoney_Y = (int)45;
			Constants.Max_Caract_MsjTable = 19;
			Constants.posPaging_Y = 260;
			Constants.posPaging_Y2 = 268;
			Constants.dif_Help_Text = 15;
			Constants.coinPayMarket = 4;
			Constants.DiamontsPayMarket = 3;
			Constants.coinPayTextMarket = 12;
			Constants.DiamontsPayTextMarket = 12;
			Constants.Pos_Help_X = 20;
			Constants.Pos_About_Dif_Y = 16;
			Constants.Pos_Option_X = 170;
			Constants.Pos_Option_Y = 60;
			Constants.Pos_Option_Dif = 60;
			Constants.Pos_Option_Text_Y = 10;
			//Flechas market
			Constants.posFlech_Market[0][0] = 32;
			Constants.posFlech_Market[0][1] = 130;
			Constants.posFlech_Market[1][0] = 251;
			Constants.posFlech_Market[1][1] = 130;
			Constants.tamFlechMarker_X   = 38;
			Constants.tamFlechMarker_Y   = 34;
			
			// The shop slots form two rows of three. Only x gets the centring offset, so a wider
			// canvas moves the grid sideways and leaves y unchanged.
			Constants.PositionItemShop[0][0] 	 	  	= (mCanvasWidth - 320) / 2 + 60;
			Constants.PositionItemShop[0][1] 	 		= 50;
			Constants.PositionItemShop[1][0] 	 		= (mCanvasWidth - 320) / 2 + 130;
			Constants.PositionItemShop[1][1] 	 		= 50;
			Constants.PositionItemShop[2][0] 	      	= (mCanvasWidth - 320) / 2 + 190;
			Constants.PositionItemShop[2][1] 	 		= 50;
			Constants.PositionItemShop[3][0] 	 	 	= (mCanvasWidth - 320) / 2 + 60;
			Constants.PositionItemShop[3][1] 	 		= 156;
			Constants.PositionItemShop[4][0] 	 	  	= (mCanvasWidth - 320) / 2 + 130;
			Constants.PositionItemShop[4][1] 	 		= 156;
			Constants.PositionItemShop[5][0] 	  		= (mCanvasWidth - 320) / 2 + 190;
			Constants.PositionItemShop[5][1]    		= 156;
			Constants.TamItemShop[0][0] 	 			= 60;
			Constants.TamItemShop[0][1] 	 			= 60;
			Constants.buttonAccept_X                = 298;
			Constants.buttonAccept_Y                = 247;
			Constants.tamButtonAccept_X             = 98;
			Constants.tamButtonAccept_Y             = 43;
			//Menu superior
			Constants.MenuPositions[0][0] 			= (mCanvasWidth - 320) / 2 + 21;
			Constants.MenuPositions[0][1] 			= 0;
			// Entries 1 to 3 have no centring term, so on canvases wider than 320 they stay
			// left-aligned while entry 0 is centred.
			Constants.MenuPositions[1][0] 			= 15;
			Constants.MenuPositions[1][1] 			= 190;
			Constants.MenuPositions[2][0] 			= 118;
			Constants.MenuPositions[2][1] 			= 190;
			Constants.MenuPositions[3][0] 			= 218;
			Constants.MenuPositions[3][1] 			= 190;
			Constants.MenuTextPositions[0][0] 		= (mCanvasWidth - 320) / 2 + 165;
			Constants.MenuTextPositions[0][1] 		= 148;
			Constants.MenuTextPositions[1][0] 		= 60;
			Constants.MenuTextPositions[1][1] 		= 220;
			Constants.MenuTextPositions[2][0] 		= 160;
			Constants.MenuTextPositions[2][1] 		= 220;
			Constants.MenuTextPositions[3][0] 		= 260;
			Constants.MenuTextPositions[3][1] 		= 220;
			
			Constants.posStarClip_Heigth				= 15;
			Constants.posStarClip_X					= 280;
			Constants.posStarClip_Y					= 350;
			
			Constants.posStar_X                       = 290;
			Constants.posStar_Y                       = 20;
			Constants.posRanking_X                    = 197;
			Constants.posRanking_Y                    = 13;
			Constants.posRankingFlech_X               = 271;
			Constants.posRankingFlech_Y               = 32;
			
			// Must be assigned before the lines below, which use it as a 40-pixel step from the
			// right edge.
			Constants.Pos_Menu_Dif_Y 					= 40;
			Constants.Pos_Menu_Closed_X 				= mCanvasWidth - Constants.Pos_Menu_Dif_Y;
			Constants.Pos_Menu_Closed_Y 				= 210;
			// The open menu starts five steps in from the right edge and the closed one starts one
			// step in. On a 480-wide canvas that is 280 and 440.
			Constants.Pos_Menu_Open_X 				= mCanvasWidth - Constants.Pos_Menu_Dif_Y * 5;
			Constants.Pos_Menu_Open_Aux_X 			= mCanvasWidth - Constants.Pos_Menu_Dif_Y * 5;
			Constants.Pos_Menu_Open_Y 				= 210;
			// posMissionExplain is written up to index 14, so it needs at least fifteen slots.
			Constants.posMissionExplain[0]            = 101;
			Constants.posMissionExplain[1]			= (mCanvasWidth - 320) / 2 + 240;
			Constants.posMissionExplain[2] 			= 65;
			Constants.posMissionExplain[3] 			= 23;
			Constants.posMissionExplain[4] 			= 45;
			// For widths of 320 or more this equals the (mCanvasWidth - 320) / 2 form plus 250.
			// Below 320 the two forms can differ by one, because integer division truncates toward
			// zero: a width of 319 gives -1 here and 0 with the other form.
			Constants.posMissionExplain[5]			= mCanvasWidth / 2 - 160 + 250;
			Constants.posMissionExplain[6] 			= 85;
			Constants.posMissionExplain[7] 			= 44;
			Constants.posMissionExplain[8] 			= 7;
			Constants.posMissionExplain[9]			= 10;
			Constants.posMissionExplain[11]           = 10;
			Constants.posMissionExplain[12]           = 80;
			Constants.posMissionExplain[13]           = 18;
			Constants.posMissionExplain[14]           = 30;
			
			Constants.posNameCropsMarket = 11;
			Constants.posStarText_X = 305;
			Constants.posStarText_Y = 44;
			Constants.posRankingText_X = 230;
			Constants.posRankingText_Y = 39;
			Constants.posCoinsText_X = 50;
			Constants.posCoinsText_Y = 38;
			Constants.posDiamondsText_X = 150;
			Constants.posDiamondsText_Y = 38;
			Constants.posRankingWText_X = 4000;
			Constants.posRankingWText_Y = 30;
			Constants.posIconChoosed_X = mCanvasWidth - 45;
			Constants.posIconChoosed_Y = 155;
			
			Constants.Pos_Init_Crops_X = (mCanvasWidth - 320) / 2 + 16;
			Constants.Pos_Init_Crops_Y = 90;
			Constants.posClipMarket_X = (mCanvasWidth - 320) / 2 + 70;
			Constants.posClipMarket_Y = (mCanvasWidth - 320) / 2 + 245;
			Constants.posButtonMission_X = 4;
			Constants.posButtonMission_Y = 200;
			
			Constants.posTimeToGrow_X = 20;
			Constants.posTimeToGrow_Y = 100;
			Constants.posMoneyToWin_X = 64;
			Constants.posMoneyToWin_Y = 98;
			Constants.posExpMarketDeco_X = 64;
			Constants.posExpMarketDeco_Y = 108;
			Constants.posExpMarket_X = 64;
			Constants.posExpMarket_Y = 108;
			Constants.posButtonTimeToGrow_X = -9;
			Constants.posButtonTimeToGrow_Y = 10237;

			Constants.posQuantCoinsMarket_X = 110;
			Constants.posQuantCoinsMarket_Y = 73;
			Constants.posQuantDiamontsMarket_X = 210;
			Constants.posQuantDiamontsMarket_Y = 73;
			
			Constants.posTittleMarket_Y = 40;
			Constants.posIconLock = 25;
			Constants.posTextLock = 80;
			Constants.posClosedMarket_X = 272;
			Constants.posClosedMarket_Y = 8;
			Constants.posClosedMarketTam_X = 33;
			Constants.posClosedMarketTam_Y = 40;
			Constants.posBackMarket_X = 8;
			Constants.posBackMarket_Y = 12;
			Constants.posBackMarketTam_X = 36;
			Constants.posBackMarketTam_Y = 34;
			
			Constants.PosReward[0][0] 	= 10;
			Constants.PosReward[0][1] 	= 100;
			Constants.PosReward[1][0] 	= 10;
			Constants.PosReward[1][1] 	= 130;
			Constants.PosReward[2][0] 	= 10;
			Constants.PosReward[2][1] 	= 170;
			Constants.PosReward[3][0] 	= 25;
			Constants.PosReward[3][1] 	= 140;
			
			// Works out to the centring offset plus 134: 134 on a 320-wide canvas, 214 on a
			// 480-wide one.
			Constants.posLevelUp[0]                   = mCanvasWidth / 2 + 134 - 160;
			Constants.posLevelUp[1]					= 130;
			Constants.posLevelUp[2]                   = 45;
			Constants.posLevelUp[3]                   = 35;
			Constants.posLevelUp[4] 					= 80;
			Constants.posLevelUp[5] 					= (mCanvasWidth - 320) / 2 + 62;
			Constants.posLevelUp[6] 					= 150;
			Constants.posLevelUp[7] 					= 220;
			
			Constants.posMissionExplainTuto[0]        = 20;
			Constants.posMissionExplainTuto[1]		= 52;
			Constants.posMissionExplainTuto[2] 		= 20;
			Constants.posMissionExplainTuto[3] 		= 74;
			Constants.posMissionExplainTuto[4] 		= 30;
			Constants.posMissionExplainTuto[5] 		= 90;
			Constants.posMissionExplainTuto[6] 		= 20;
			Constants.posMissionExplainTuto[7] 		= 13;
			Constants.posMissionExplainTuto[8] 		= 20;
			Constants.posMissionExplainTuto[9]		= 150;
			
			// posNoMoney is written up to index 18, so it needs at least nineteen slots.
			Constants.posNoMoney[0]		= 47;
			Constants.posNoMoney[1] 		= 180;
			Constants.posNoMoney[2] 		= (mCanvasWidth - 320) / 2 + 72;
			Constants.posNoMoney[3] 		= 205;
			Constants.posNoMoney[4] 		= (mCanvasWidth - 320) / 2 + 95;
			Constants.posNoMoney[5] 		= 195;
			Constants.posNoMoney[6] 		= (mCanvasWidth - 320) / 2 + 115;
			Constants.posNoMoney[7] 		= 205;
			Constants.posNoMoney[8] 		= (mCanvasWidth - 320) / 2 + 165;
			Constants.posNoMoney[9] 		= 197;
			Constants.posNoMoney[10] 		= (mCanvasWidth - 320) / 2 + 180;
			Constants.posNoMoney[11] 		= 205;
			Constants.posNoMoney[12] 		= 70;
			Constants.posNoMoney[13] 		= 210;
			Constants.posNoMoney[14] 		= 43;
			Constants.posNoMoney[15] 		= (mCanvasWidth - 320) / 2 + 90;
			Constants.posNoMoney[16] 		= 180;
			Constants.posNoMoney[17] 		= 85;
			Constants.posNoMoney[18] 		= 220;
					
			Constants.posCarita[0]		= 260;
			Constants.posCarita[1] 		= 46;
			Constants.posCarita[2] 		= 280;
			Constants.posCarita[3] 		= 40;
			Constants.posCarita[4] 		= 11;
				
			Constants.posMarketTips[0]		= 260;
			Constants.posMarketTips[1] 		= 48;
			Constants.posMarketTips[2] 		= 170;
			Constants.posMarketTips[3] 		= 40;
			Constants.posMarketTips[4] 		= 2;
			
			// posWinGame needs at least eleven slots.
			Constants.posWinGame[0]		= 46;
			Constants.posWinGame[1] 		= 110;
			Constants.posWinGame[2] 		= 40;
			Constants.posWinGame[3] 		= 18;
			Constants.posWinGame[4] 		= 80;
			Constants.posWinGame[5] 		= 213;
			Constants.posWinGame[6] 		= 182;
			Constants.posWinGame[7] 		= 140;
			Constants.posWinGame[8] 		= 263;
			Constants.posWinGame[9] 		= 340;
			Constants.posWinGame[10] 		= 263;
			
			Constants.posWinDaily[0]		= 50;
			Constants.posWinDaily[1] 		= 75;
			Constants.posWinDaily[2] 		= 180;
			Constants.posWinDaily[3] 		= 230;
			Constants.posWinDaily[4] 		= 130;
			Constants.posWinDaily[5] 		= 60;
			
			Constants.PosOKLevelUp[0]		= (mCanvasWidth - 320) / 2 + 80;
			Constants.PosOKLevelUp[1] 	= 195;
			Constants.PosOKLevelUp[2] 	= 180;
			Constants.PosOKLevelUp[3] 	= 35;
			
			Constants.PosOKWinMission[0]		= (mCanvasWidth - 320) / 2 + 135;
			Constants.PosOKWinMission[1] 		= 205;
			Constants.PosOKWinMission[2] 		= 60;
			Constants.PosOKWinMission[3] 		= 30;
			
			Constants.Table_X =  220;
			Constants.Table_Y =  10;
		}
	
		// Initial world scroll so the cursor tile lands near the screen centre
		private int getValueInitialWorldX(int rest) {
			// Isometric x scroll with 64-pixel-wide tiles, taking cursor index 5 as the zero
			// point. Each step of Index_Cursor_X moves the result 32 pixels lower, and each step
			// of Index_Cursor_Y moves it 32 pixels higher. With N_TiledWorld_X = 40, the cursor at
			// (5,5) and rest 940, the result is -1280 + (120 - 40 - 940) = -2140.
			return -((Constants.N_TiledWorld_X * 64) / 2) +(120  - (((Constants.Index_Cursor_Y-5)*-32 +(Constants.Index_Cursor_X-5)*32)+40)-rest); 
		}

		/**
		 * Vertical half of the same mapping: each step of either index lowers the result by 16
		 * pixels. With the cursor at (6,7) and rest 220, the result is -(16 + 32) - 220 = -268.
		 */
		private int getValueInitialWorldY(int rest) {
			return -((Constants.Index_Cursor_Y-5)*16 + (Constants.Index_Cursor_X-5)*16)-rest;  
		}
	
		
	}
	/**
	 * Initial values such as this 3, and diffItem's 16, hold only until updateValuesPeq runs. It
	 * overwrites them with -2 and 10.
	 */
	int startFull_X = 3;
	int DifTexMoreDiamonts;
	int posBonusText1;
	int posBonusText2;
	int posBonusOk_Y;
	int posTableBonu_X;
	int DifTableBonus;
	private int infoCollection_Y;
	int	posTableBonus_Y;
	int cashInMission_Y;
	int[] posIconosBonus_Down;
	int[] posIconosBonus_Up;
	int startMission_X;
	int startMission_Y;
	int coinMission_X;
	int coinMission_Y;
	int startIconTotalMission_Y;
	int startIconTotalMission_X;
	int coinIconTotalMission_Y;
	int coinIconTotalMission_X;
	int startIconMission_X;
	int startIconMission_Y;
	int coinIconMission_X;
	int coinIconMission_Y;
	int textMaterialProcessingFinish_Y;
	int textMaterialProcessingQuant_Y;
	int textFinishMission_Y;
	int wallMission_Y;
	int coinTotalMission_Y;
	int coinTotalMission_X;
	int textFinishMission_X;
	int startTotalMission_X;
	int startTotalMission_Y;
	int Pos_Market_X;
	int Pos_Market_Y;
	int posTableMission_Y;
	int diffBackgMission_X;
	int sumTextAutomatic;
	
	int separatorMasterizated;
	int Pos_Market_Diff;
	int Flower_Market_Masterd_X;
	int Flower_Market_Masterd_Y;
	
	int Line_Market_Masterd_Y;
	int[] Public_Pos_X;
	int Public_Pos_Y;
	int timeProduceBuild_Y;
	int timeProduceBuild_Y2;
	private int buildReady_X, buildReady_Y;
	int coinsTextProduce, xpTextProduce;
	int diff_Y;//Movimiento de las posiciones en vertical
	int diamondByMaterial_X;
	int diamondByMaterial_Y;
	private int slotBuild_Y;
	int	rewardDiamonds_Y;
	int Market_Expands;
	int textButtonTips_Y;
	int backgroundMenuCollect_Y;
	int backgroundMenuCollect_Y2;
	int backgroundMenuCollect_Y3;
	int titleTextWinCollect;
	int nameCollect_Y;
	int nameCollect_Y2;
	int nameCollect_Y3;
	int diffItem = 16;
	int nameCollect_X;
	int posCollection_X;
	int posCollection_Y;
	int posCollection_Y2;
	int posCollection_Y3;
	int posCollectionFlower_Y;
	int posCollectionFlower_Y2;
	int posCollectionFlower_Y3;
	int posCollectionShowCash_Y;
	int posCollectionShowCash_Y2;
	int tamTexSpecial;
	int restCahsInX;
	int posTextBuyNow;
	int posDiamontinMarket;
	int diff_Bettewn;//Diferencia entre las dos filas de construcciones
	int rewardCollectionText_Y;
	private int difBuildingReady_Y;
	int coinsTextProduce_X;
	int plus_Y1, plus_Y2, plus_X;
	
	private int posButtonInviteY;
	private int posButtonAddFriendY;
	private int posButtonFriendsAmountY;
	private int diffItemButtonFriends;
	private int diffBackgItemFriends;
	private int posBackgItemFriends;
	private int diffItemIcon;
	private int titleBonus;
	private int titleFriend;
	private int coinFriendY;
	int buildAllDiamondText_X, buildAllDiamondText_Y;
	
	/**
	 * updateValuesPeq reads this for every centred or right-anchored position, so it must be set
	 * before that method runs. Changing it afterwards does not move values already computed.
	 */
	public int mCanvasWidth ;
}
