package dordalix.code.zombiefarmer2;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * SurfaceView that also takes its own SurfaceHolder callbacks. The int fields below are layout
 * offsets that GameThread.updateValuesMed fills in.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback 
{	
	int DifTexMoreDiamonts;
	int posTableBonus_Y;
	int posTableBonu_X;
	int DifTableBonus;
	int[] Public_Pos_X;
	int Public_Pos_Y;
	int[] posIconosBonus_Up;
	int[] posIconosBonus_Down;
	int posBonusOk_Y;
	int posBonusText1;
	int posBonusText2;
	private int infoCollection_Y;
	int posTableMission_Y;
	int Pos_Market_X;
	int Pos_Market_Y;
	int sumTextAutomatic;
	int Flower_Market_Masterd_Y;
	int Flower_Market_Masterd_X;
	int Line_Market_Masterd_Y;
	int timeProduceBuild_Y;
	int timeProduceBuild_Y2;
	int coinsTextProduce;
	int xpTextProduce;
	int diff_Y;
	int posSelectCrops_Y;
	int plus_X;
	int plus_Y1;
	int plus_Y2;
	int wallMission_Y;
	int coinMission_X;
	int coinMission_Y;
	int startMission_X;
	int startMission_Y;
	int coinIconMission_X;
	int coinIconMission_Y;
	int startIconMission_X;
	int startIconMission_Y;
	int coinTotalMission_X;
	int coinTotalMission_Y;
	int startTotalMission_X;
	int startTotalMission_Y;
	int textFinishMission_X;
	int textFinishMission_Y;
	int textMaterialProcessingQuant_Y;
	int textMaterialProcessingFinish_Y;
	int coinIconTotalMission_Y;
	int startIconTotalMission_Y;
	int coinIconTotalMission_X;
	int startIconTotalMission_X;
	int diamondByMaterial_X;
	int diamondByMaterial_Y;
	private int buildReady_X;
	private int buildReady_Y;
	private int slotBuild_Y;
	private int posButtonInviteY;
	private int posButtonAddFriendY;
	private int posButtonFriendsAmountY;
	private int diffItemButtonFriends;
	private int difBuildingReady_Y;
	private int posBackgItemFriends;
	private int diffBackgItemFriends;
	private int diffItemIcon;
	private int titleBonus;
	private int titleFriend;
	private int coinFriendY;
	int buildAllDiamondText_X;
	int buildAllDiamondText_Y;
	int Market_Expands;
	int textButtonTips_Y;
	int backgroundMenuCollect_Y;
	int backgroundMenuCollect_Y2;
	int backgroundMenuCollect_Y3;
	int titleTextWinCollect;
	int nameCollect_Y3;
	int nameCollect_X;
	int posCollection_Y3;
	int posCollectionFlower_Y3;
	int nameCollect_Y;
	int nameCollect_Y2;
	int rewardCollectionText_Y;
	int posCollectionShowCash_Y;
	int posCollectionShowCash_Y2;
	int posCollection_X;
	int posCollection_Y;
	int posCollection_Y2;
	int posCollectionFlower_Y;
	int posCollectionFlower_Y2;
	int tamTexSpecial;
	int posTextBuyNow;
	int restCahsInX;

	/**
	 * Inner (non-static) class, so its methods write the enclosing CastAwayCanvas fields directly
	 * and need an existing canvas instance.
	 */
	class GameThread extends Thread 
	{
		// Sets the layout positions, sizes and text paints used by the game screens.
		private void updateValuesMed()
		{	
			Pos_Market_X= 20;//Posicion x mision
			posTableMission_Y= 60;
			slotBuild_Y = 215;
			buildAllDiamondText_X = 70;buildAllDiamondText_Y=15;
			timeProduceBuild_Y = 17;
			timeProduceBuild_Y2 = 29;
			coinsTextProduce = 36;
			xpTextProduce = 11;
			diamondByMaterial_X = 3;
			diamondByMaterial_Y = 107;
			diff_Y =75;
			difBuildingReady_Y = 5;
			textMaterialProcessingQuant_Y = 80;
			textMaterialProcessingFinish_Y = 84;
			coinIconTotalMission_X = 40;
			startIconTotalMission_X = 40;
			wallMission_Y =57;//Posicion x mision
			// Mission rows: coin text at y 15 sits above start text at y 37, and the icons follow
			// the same order (5 above 23). The totals are the other way round, coin total at 64
			// below start total at 44.
			coinMission_X =25;coinMission_Y=15;
			startMission_X=27;startMission_Y=37;
			textFinishMission_X=62;textFinishMission_Y=10;
			coinIconTotalMission_Y = 80;
			startIconTotalMission_Y = 60;
			buildReady_X=80;buildReady_Y=80;//El de misiones listas
			coinTotalMission_X=62;coinTotalMission_Y=64;
			startTotalMission_X=62;startTotalMission_Y=44;
			coinIconMission_X=5;coinIconMission_Y=5;
			startIconMission_X=5;startIconMission_Y=23;
			// Each initFontText call stores a new paint in a static Constants field. Code that
			// kept the earlier paint object in its own variable goes on drawing with the old one.
			Constants.mPaintNameCollection2 = initFontText(Color.rgb(104, 42, 0), 9f, 13, Align.CENTER);
			Constants.mPaintRewardCollection = initFontText(Color.rgb(255, 241, 174), 10f, 12, Align.LEFT);

			Constants.mPaintNameCollection = initFontText(Color.WHITE, 12f, 16, Align.LEFT);

			Constants.mPDayDaily = initFontText(Color.BLACK, 12f, 18, Align.CENTER);
			
			//Posiciones amigos
			posButtonInviteY = 40;
			posButtonAddFriendY = 20;
			posButtonFriendsAmountY = 30;
			diffItemButtonFriends = 20;
			posBackgItemFriends = 15;
			diffBackgItemFriends = 20;
			diffItemIcon = 15;
						
			titleBonus = 33;
			titleFriend = 25;
			coinFriendY = 45;
			Pos_Market_Y=50;//Posicion y mision
			restCahsInX = 8;
			nameCollect_X = 25;
			infoCollection_Y = 70;
			sumTextAutomatic = 20;
			plus_X = 50;
			// The two plus marks share x = 50 and sit 20 apart (120, 140).
			plus_Y1 = 120;
			plus_Y2 = 140;
			Flower_Market_Masterd_Y = 20;
			Line_Market_Masterd_Y =50;
			Flower_Market_Masterd_X = 7;
			rewardCollectionText_Y = 24;
			// The second collection block repeats the first one lower down. The background moves
			// 55 to 185 (+130), and the cash and item rows also move +130 (80 to 210, 90 to 220).
			backgroundMenuCollect_Y =55;
			backgroundMenuCollect_Y2 = 185;
			nameCollect_Y = 80;
			nameCollect_Y2 =200;
			posCollectionShowCash_Y = 80;
			posCollectionShowCash_Y2 = 210;
			posCollectionFlower_Y3 = 138;
			backgroundMenuCollect_Y3 = 130;
			titleTextWinCollect = 90;
			nameCollect_Y3 = 155;
			posCollection_Y3 = 170;
			posCollection_X = 80;
			posCollection_Y = 90;
			posCollection_Y2 = 220;
			posCollectionFlower_Y =70;
			posCollectionFlower_Y2 =205;
			Constants.mPaintMissionNeed = initFontText(Color.BLACK, 8f,12, Align.RIGHT);
			Constants.mPaintTitleMarket = initFontText(Color.rgb(104, 42, 0), 12f, 18, Align.CENTER);
			Constants.mPaintStart = initFontText(Color.WHITE, 20f, 25, Align.CENTER);
			Constants.mPaintMoney = initFontText(Color.rgb(255, 241, 174), 10f, 13, Align.LEFT);
			Constants.mPaintMoneyWin = initFontText(Color.rgb(227, 238, 225), 5f, 12, Align.LEFT);
			Constants.mPaintMissionWinTitle = initFontText(Color.rgb(104, 42, 0), 20f, 22, Align.CENTER);
			Constants.mPaintMissionWin = initFontText(Color.BLACK,20, 24, Align.CENTER);
			Constants.mPaintNewItems = initFontText(Color.rgb(104, 42, 0), 10f, 14, Align.LEFT);
			Constants.mPaintTimeLeft = initFontText(Color.rgb(104, 42, 0), 9f, 12, Align.LEFT);
			Constants.mPaintMissionTitle = initFontText(Color.rgb(104, 42, 0), 7f, 9, Align.CENTER);
			Constants.mPaint = initFontText(Color.rgb(240, 218, 140), 10f, 20, Align.CENTER);
			Constants.mPaintNameCrops = initFontText(Color.rgb(104, 42, 0), 4f, 9, Align.CENTER);
			Constants.mPaintDaily =  initFontText(Color.BLACK, 12f, 12, Align.CENTER);
			Constants.mPaintMarketTutorial = initFontText(Color.WHITE, 10f, 13, Align.CENTER);
			Constants.mPaintTitleNewMision = initFontText(Color.rgb(252, 230, 98), 8f, 18, Align.CENTER);
			Constants.mPaintStartMenu = initFontText(Color.rgb(240, 218, 140), 23f, 30, Align.CENTER);
			Constants.mPaintMsjGame = initFontText(Color.rgb(240, 218, 140), 7f, 10, Align.CENTER);
			Constants.mPaintMsjGame_2 = initFontText(Color.WHITE, 7f, 11, Align.CENTER);
			Constants.mPaintHelp= initFontText(Color.WHITE, 12, 17, Align.LEFT);
			Constants.mPaintInfoMarket= initFontText(Color.BLACK, 3, 10, Align.CENTER);
			Constants.mPaintLocked = initFontText(Color.BLACK, 5, 12, Align.CENTER);
			Constants.mPaintTextDiamondsFree = initFontText(Color.WHITE, 22f, 22, Align.CENTER);
			// Public_Pos_X must already hold at least 3 entries. If it is null or shorter, this
			// line throws and every assignment after it is skipped.
			Public_Pos_X[0]=170;//kid
			Public_Pos_X[1]=260;//congo
			Public_Pos_X[2]=350;//Logo
			Public_Pos_Y =210;
			posSelectCrops_Y=5;
			DifTexMoreDiamonts = 20;
			Market_Expands = 10;
			posTextBuyNow = 23;
			Constants.tipsMens_Y=130;
			// Keep these two assignments before the next two lines. getValueInitialWorldX/Y read
			// the values just set here, 920 and 220.
			Constants.valuewWorld_X=920;
			Constants.valuewWorld_Y=220;
			// Pos_World_X/Y are derived from the two values above, so change valuewWorld_X/Y
			// rather than these.
			Constants.Pos_World_X=getValueInitialWorldX(Constants.valuewWorld_X);
			Constants.Pos_World_Y=getValueInitialWorldY(Constants.valuewWorld_Y);
			posTableBonus_Y=125;
			posTableBonu_X=60;
			DifTableBonus=14;
			
			// posIconosBonus_Up and posIconosBonus_Down each need at least 6 entries, indices 0 to
			// 5. Entries 0 and 2 match, and so do 1 and 3, in both arrays.
			posIconosBonus_Up[0]=150;
			posIconosBonus_Up[1]=142;
			posIconosBonus_Up[2]=150;
			posIconosBonus_Up[3]=142;
			posIconosBonus_Up[4]=140;
			posIconosBonus_Up[5]=135;
			posIconosBonus_Down[0]=180;
			posIconosBonus_Down[1]=165;
			posIconosBonus_Down[2]=180;
			posIconosBonus_Down[3]=165;
			posIconosBonus_Down[4]=170;
			posIconosBonus_Down[5]=155;
			posBonusOk_Y=199;
			posBonusText1=207;
			posBonusText2= 218;
			textButtonTips_Y = 19;
			
			tamTexSpecial=16;
			// The main menu text row sits 33 below the button row (293 - 260).
			Constants.Pos_InitMainMenu_Y=260;//Son posiciones Y comunes
			Constants.Pos_InitMainMenuText_Y=293;//Son posiciones Y comunes
			Constants.Pos_InitMainMenuDif_Y=10;//Son posiciones Y comunes
			
			// PosOKLevelUp and PosOKWinMission each need at least 4 entries.
			Constants.PosOKLevelUp[0]=115;//X,Y,tam,dif
			Constants.PosOKLevelUp[1]=260;
			Constants.PosOKLevelUp[2]=260;
			Constants.PosOKLevelUp[3]=45;
			Constants.PosOKWinMission[0]=200;//X,Y,tam,dif
			Constants.PosOKWinMission[1]=270;
			Constants.PosOKWinMission[2]=90;
			Constants.PosOKWinMission[3]=40;
			Constants.Scroll_X=452;
			Constants.Scroll_Y=17;
			Constants.Tam_Barr_Help=400;
			Constants.Final_Scroll_Help=680;
			Constants.Pos_About_Y=70;
			Constants.Max_Caract_Help= 52;
			Constants.Max_CaracterNoMoney_Y=45;
			Constants.Max_Caract_MsjTable=19;
			Constants.posPaging_Y=297;
			Constants.posPaging_Y2=305;
			Constants.Pos_Help_X=30;
			Constants.coinPayMarket=4;
			Constants.DiamontsPayMarket=5;
			Constants.coinPayTextMarket=15;
			Constants.DiamontsPayTextMarket=15;
			Constants.Pos_About_Dif_Y=16;
			Constants.Flechas_Der_X=320;
			Constants.Pos_Option_X=230;
			Constants.Pos_Option_Y=60;
			Constants.Pos_Option_Dif=80;
			Constants.Pos_Option_Text_Y=15;
			// Two arrows, one row each as {x, y}. They share y = 174, so moving one vertically
			// puts them out of line.
			Constants.posFlech_Market[0][0]=53;
			Constants.posFlech_Market[0][1]=174;
			Constants.posFlech_Market[1][0]=376;
			Constants.posFlech_Market[1][1]=174;
			Constants.tamFlechMarker_X=50;
			Constants.tamFlechMarker_Y=46;
			// PositionItemShop needs at least 6 rows of {x, y}. The first three share y = 79.
			Constants.PositionItemShop[0][0]=96;
			Constants.PositionItemShop[0][1]=79;
			Constants.PositionItemShop[1][0]=196;
			Constants.PositionItemShop[1][1]=79;
			Constants.PositionItemShop[2][0]=299;
			Constants.PositionItemShop[2][1]=79;
			
			Constants.PositionItemShop[3][0]=96;
			Constants.PositionItemShop[3][1]=196;
			Constants.PositionItemShop[4][0]=225;
			Constants.PositionItemShop[4][1]=180;
			Constants.PositionItemShop[5][0]=299;
			Constants.PositionItemShop[5][1]=168;
			
			Constants.TamItemShop[0][0]=81;
			Constants.TamItemShop[0][1]=81;
			
			Constants.buttonAccept_X=298;
			Constants.buttonAccept_Y=247;
			Constants.tamButtonAccept_X=98;
			Constants.tamButtonAccept_Y=43;
			
			// MenuPositions and MenuTextPositions each need at least 4 rows. Entries 1 to 3 put
			// buttons at y = 265 and their text at y = 300, 35 lower.
			Constants.MenuPositions[0][0]=81;
			Constants.MenuPositions[0][1]=0;
			Constants.MenuPositions[1][0]=20;
			Constants.MenuPositions[1][1]=265;
			Constants.MenuPositions[2][0]=173;
			Constants.MenuPositions[2][1]=265;
			Constants.MenuPositions[3][0]=328;
			Constants.MenuPositions[3][1]=265;
			
			Constants.MenuTextPositions[0][0]=280;
			Constants.MenuTextPositions[0][1]=200;
			Constants.MenuTextPositions[1][0]=90;
			Constants.MenuTextPositions[1][1]=300;
			Constants.MenuTextPositions[2][0]=250;
			Constants.MenuTextPositions[2][1]=300;
			Constants.MenuTextPositions[3][0]=395;
			Constants.MenuTextPositions[3][1]=300;
			
			Constants.posStarClip_Heigth=15;
			Constants.posStarClip_X=410;
			Constants.posStarClip_Y=490;
			Constants.posStar_X=420;
			Constants.posStar_Y=20;
			Constants.posRanking_X=280;
			Constants.posRanking_Y=13;
			Constants.posRankingFlech_X=375;
			Constants.posRankingFlech_Y=35;
			
			// The closed menu and the open menu's aux position share x = 430 and y = 260. Only
			// Pos_Menu_Open_X differs, at 190.
			Constants.Pos_Menu_Closed_X=430;
			Constants.Pos_Menu_Closed_Y=260;
			Constants.Pos_Menu_Open_X=190;
			Constants.Pos_Menu_Open_Aux_X=430;
			Constants.Pos_Menu_Open_Y=260;
			Constants.Pos_Menu_Dif_Y=60;
			
			// posMissionExplain must have room for index 14.
			Constants.posMissionExplain[0]=114;
			Constants.posMissionExplain[1]=385;
			Constants.posMissionExplain[2]=65;
			Constants.posMissionExplain[3]=35;
			Constants.posMissionExplain[4]=45;
			Constants.posMissionExplain[5]=405;
			Constants.posMissionExplain[6]=85;
			Constants.posMissionExplain[7]=63;
			Constants.posMissionExplain[8]=7;
			Constants.posMissionExplain[9]=15;
			
			Constants.posMissionExplain[11]=11;
			Constants.posMissionExplain[12]=110;
			Constants.posMissionExplain[13]=28;
			Constants.posMissionExplain[14]=45;

			Constants.posNameCropsMarket=14;
			
			Constants.posStarText_X=440;
			Constants.posStarText_Y=50;
			Constants.posRankingText_X=321;
			Constants.posRankingText_Y=48;
			Constants.posCoinsText_X=100;
			Constants.posCoinsText_Y=45;
			Constants.posDiamondsText_X=220;
			Constants.posDiamondsText_Y=45;
			Constants.posRankingWText_X=8000;
			Constants.posRankingWText_Y=32;
			Constants.posIconChoosed_X=430;
			Constants.posIconChoosed_Y=200;
			Constants.Pos_Init_Crops_X=30;
			Constants.Pos_Init_Crops_Y=120;
			
			
			Constants.posClipMarket_X=110;
			Constants.posClipMarket_Y=365;
			
			Constants.posButtonMission_X=4;
			Constants.posButtonMission_Y=240;
			Constants.posTimeToGrow_X=15;
			Constants.posTimeToGrow_Y=141;
			Constants.posMoneyToWin_X=88;
			Constants.posMoneyToWin_Y=135;
			Constants.posExpMarketDeco_X=88;
			Constants.posExpMarketDeco_Y=148;
			Constants.posExpMarket_X=88;
			Constants.posExpMarket_Y=148;
			Constants.posButtonTimeToGrow_X=-2;
			Constants.posButtonTimeToGrow_Y=122;
			Constants.posQuantCoinsMarket_X=140;
			Constants.posQuantCoinsMarket_Y=93;
			Constants.posQuantDiamontsMarket_X=275;
			Constants.posQuantDiamontsMarket_Y=93;
			Constants.posTittleMarket_Y=52;
			
			Constants.posIconLock=25;
			Constants.posTextLock=80;
			Constants.posClosedMarket_X=407;
			Constants.posClosedMarket_Y=12;
			Constants.posClosedMarketTam_X=51;
			Constants.posClosedMarketTam_Y=54;
			Constants.posBackMarket_X=19;
			Constants.posBackMarket_Y=19;
			Constants.posBackMarketTam_X=45;
			Constants.posBackMarketTam_Y=38;
			
			// PosReward needs at least 4 rows of {x, y}.
			Constants.PosReward[0][0]=10;
			Constants.PosReward[0][1]=100;
			Constants.PosReward[1][0]=10;
			Constants.PosReward[1][1]=130;
			Constants.PosReward[2][0]=10;
			Constants.PosReward[2][1]=185;
			Constants.PosReward[3][0]=25;
			Constants.PosReward[3][1]=155;
			
			// posLevelUp needs at least 8 entries.
			Constants.posLevelUp[0]=207;//Tam
			Constants.posLevelUp[1]=170;
			Constants.posLevelUp[2]=65;//Tam
			Constants.posLevelUp[3]=56;
			Constants.posLevelUp[4]=120;
			Constants.posLevelUp[5]=90;
			Constants.posLevelUp[6]=190;//Mas abajo
			Constants.posLevelUp[7]=290;
	
			// posMissionExplainTuto needs at least 10 entries.
			Constants.posMissionExplainTuto[0]=20;
			Constants.posMissionExplainTuto[1]=82;
			Constants.posMissionExplainTuto[2]=20;
			Constants.posMissionExplainTuto[3]=94;
			Constants.posMissionExplainTuto[4]=30;
			Constants.posMissionExplainTuto[5]=130;
			Constants.posMissionExplainTuto[6]=20;
			Constants.posMissionExplainTuto[7]=16;
			Constants.posMissionExplainTuto[8]=20;
			Constants.posMissionExplainTuto[9]=210;
			
			// posNoMoney needs at least 19 entries, indices 0 to 18.
			Constants.posNoMoney[0]=52;//Contro
			Constants.posNoMoney[1]=100;
			Constants.posNoMoney[2]=102;//Texto
			Constants.posNoMoney[3]=275; 
			Constants.posNoMoney[4]=140;
			Constants.posNoMoney[5]=255;//Imagen del carro
			Constants.posNoMoney[6]=170;//Boton
			Constants.posNoMoney[7]=275;
			Constants.posNoMoney[8]=228;//Boton p
			Constants.posNoMoney[9]=262;
			Constants.posNoMoney[10]=252;//Boton texto
			Constants.posNoMoney[11]=275;
			Constants.posNoMoney[12]=110;//Texto
			Constants.posNoMoney[13]=279;
			Constants.posNoMoney[14]=52;//Last CANCEL
			Constants.posNoMoney[15]=105;
			Constants.posNoMoney[16]=230;
			Constants.posNoMoney[17]=105;
			Constants.posNoMoney[18]=286;//+X de TODO
			
			// posCarita and posMarketTips each need at least 5 entries. Both start at x = 260.
			Constants.posCarita[0]=260;
			Constants.posCarita[1]=46;
			Constants.posCarita[2]=280;
			Constants.posCarita[3]=40;
			Constants.posCarita[4]=11;
			
			Constants.posMarketTips[0]=260; 
			Constants.posMarketTips[1]=52;
			Constants.posMarketTips[2]=190;
			Constants.posMarketTips[3]=40;
			Constants.posMarketTips[4]=4;
			
			// posWinGame needs at least 11 entries. Entries 8 and 10 share 263.
			Constants.posWinGame[0]=46;
			Constants.posWinGame[1]=110;
			Constants.posWinGame[2]=40;
			Constants.posWinGame[3]=18;
			Constants.posWinGame[4]=80;
			Constants.posWinGame[5]=213;
			Constants.posWinGame[6]=182;
			Constants.posWinGame[7]=140;
			Constants.posWinGame[8]=263;
			Constants.posWinGame[9]=340;
			Constants.posWinGame[10]=263;
			
			// posWinDaily needs at least 6 entries.
			Constants.posWinDaily[0]=33;
			Constants.posWinDaily[1]=65;
			Constants.posWinDaily[2]=240;
			Constants.posWinDaily[3]=303;
			Constants.posWinDaily[4]=165;
			Constants.posWinDaily[5]=60;
			
			Constants.Table_X=220;
			Constants.Table_Y=10;
		}
		
	}
}
