package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The state shared by the whole game: the map geometry, the player's progress, the tables read
 * from the XML and text files, the loaded images and paints, and the screen layout. Values not
 * loaded or computed are those of a new game; the layout values are those of an 800x480 screen,
 * which changeSize adjusts for other sizes.
 */
public class Constants {

	/*---------------------------------- Map ----------------------------------*/
	// Isometric tile in pixels.
	public static int Tam_Tiled_X = 64;
	/**
	 * Half the width: the tile diamond is twice as wide as it is high.
	 */
	public static int Tam_Tiled_Y = 32;
	// Tiles of the world; res/raw/mapanivel has N_TiledWorld_X * N_TiledWorld_Y lines.
	public static int N_TiledWorld_X = 20;
	public static int N_TiledWorld_Y = 20;
	// The farm is the tiles strictly between Mat_Inf and Mat_Sup (3..12); each expansion raises
	// Mat_Sup by one.
	public static int Mat_Inf_X = 2;
	public static int Mat_Inf_Y = 2;
	public static int Mat_Sup_X = 13;
	public static int Mat_Sup_Y = 13;
	// Tile of the first tutorial, free in both tutorials.
	public static int posInitTuto_X = 9;
	public static int posInitTuto_Y = 8;
	// Camera: with valuewWorld 800/150 these indices put the farm centre (8,8) mid-screen.
	public static int Index_Cursor_X = -16;
	public static int Index_Cursor_Y = 18;
	public static int valuewWorld_X = 800;
	public static int valuewWorld_Y = 150;
	public static int Pos_World_X = -272;
	public static int Pos_World_Y = -22;

	/*------------------------------ Player state ------------------------------*/
	public static int QuantityCoins = 200;
	public static int QuantityDiamants = 5;
	public static int QuantityExperience = 0;
	public static int QuantityRanking = 270000;
	// Level 0..70 (shown plus one), mission 0..55, expansions 0..3.
	public static int NNivel = 0;
	public static int NMission = 0;
	public static int NExpansion = 0;
	/**
	 * Pack read by buyInGame: 0 to 5 index buyCoins, and 6 to 11 index buyDiamonds at pack - 6.
	 */
	public static int SendPayMarket = 0;
	/**
	 * Product id handed to Billing.purchase.
	 */
	public static String SKU_BUY = "";
	// Seconds of bug spray left.
	public static long sprayBugTime = 0;
	public static boolean tutorialActive = true;
	public static boolean tutorialActive_2 = false;
	public static int indexMsjTuto = 0;
	public static boolean Sonido_On = true;
	// 0 es, 1 al, 2 fr, 3 en (textos_*).
	public static int Idioma_Escogido = 3;
	public static boolean isTelekom = false;
	public static boolean isFacebook = false;
	public static boolean showAdd = false;
	public static boolean levelUp = false;
	public static boolean canFertilizate = false;
	public static boolean pressFertilizate = false;
	public static boolean pressedMarket = false;
	public static boolean showPopUpColllect = false;
	public static boolean masteredCollectionComplete = false;
	// State the back key returns to.
	public static byte Last_State_Game = 4;
	public static byte Last_State_Game2 = 4;

	/*------------------------ Cursor and selection -------------------------*/
	public static int Backup_Index_Cursor_X = -1;
	public static int Backup_Index_Cursor_Y = -1;
	public static int cropsToRecolec = -1;
	public static int indexMultitouch = -1;
	public static int[] multitouch_X = new int[41];
	public static int[] multitouch_Y = new int[41];
	// 0 nothing, 1 seed, 2 animal, 3 decoration, 4 tool, 6 building.
	public static int choosed_Object = 0;
	// With choosed_Object 4: 2 plow, 4 harvest, 5 move or sell (frames of MenuOpen_Img).
	public static int tools_Choosed = 0;
	public static int Fruit_Choosed = -1;
	public static int Animal_Choosed = 0;
	public static int Object_Choosed = 0;
	public static int Building_Choosed = 0;
	public static int Msj_Type = 0;
	public static int ShowInfo_Coins = 0;
	public static int ShowInfo_Diamonds = 0;
	public static int ShowInfo_Exp = 0;
	public static int ShowInfo_Master = 0;
	public static float Dedo_Inicio_X = 0;
	public static float Dedo_Inicio_Y = 0;
	public static float Dedo_Final_X = 0;
	public static float Dedo_Final_Y = 0;
	public static int Pos_Init_Help_Y = 0;
	public static int Animation_Flag = 300;
	// Collection strip: group and item last picked up, and when.
	public static int collectGroup = -1;
	public static int collectGroup_X = -1;
	public static int backupCollectGroup = -1;
	public static long timeCollectGroup = 0;
	public static long timeCollectAnimation = 0;

	/*--------------------------------- Texts ---------------------------------*/
	// One entry per line of res/raw/textos_*.
	public static String[] Texto = new String[428];
	public static String[] msjCarita = new String[5];
	public static String[] msjTuto = new String[7];
	public static String[] msjTutorial = new String[10];
	public static String[] msjTutorial_2 = new String[7];
	// Texto indices: main menu Help, Options, About; options Language and Sound on (15 off).
	public static int[] itemsMainMenu = { 10, 11, 12 };
	public static int[] Item_Menu_Options = { 13, 14 };

	/*--------------------------------- Tables --------------------------------*/
	// Rows of crops.xml: 0 level, 1 coins, 2 diamonds, 3 coins won, 4 experience, 5 helpers,
	// 6 minutes, 7 hours.
	public static int[][] infoTotalCrops = new int[37][8];
	public static int[] nameCrops = new int[37];
	// Rows of zombie.xml: 0 name, 1 type, 2 level, 3 coins, 4 diamonds, 5 coins won,
	// 6 experience, 7 hours.
	public static int[][] infoTotalAnimal = new int[12][8];
	// Rows of decorations.xml: 0 name, 1 type, 2 level, 3 coins, 4 diamonds, 5 experience.
	public static int[][] infoTotalDeco = new int[19][6];
	// Market order.
	public static int[] orderTreeOrig = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
		19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36 };
	public static int[] orderAnimalsOrig = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
	public static int[] orderDecoOrig = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 };
	// Experience needed to leave each level. The first is the least a new game's tutorials give by
	// the first mission's cash-in (a ploughing and four carrots, 5 XP), so that the mission
	// tutorial's second step finds the three missions of level 1.
	public static int[] levelsWin = {
		5, 28, 52, 82, 118, 160, 208, 262, 322, 388, 460, 538,
		622, 712, 808, 910, 1018, 1132, 1252, 1378, 1510, 1648, 1792, 1942,
		2098, 2260, 2428, 2602, 2782, 2968, 3160, 3358, 3562, 3772, 3988, 4210,
		4438, 4672, 4912, 5158, 5410, 5668, 5932, 6202, 6478, 6760, 7048, 7342,
		7642, 7948, 8260, 8578, 8902, 9232, 9568, 9910, 10258, 10612, 10972, 11338,
		11710, 12088, 12472, 12862, 13258, 13660, 14068, 14482, 14902, 15328, 15760 };
	// Mastery: the five thresholds (a crop counts 1 when planted and 2 when harvested, an animal
	// 2 per collection) and, per flower, coins and experience (the fifth pays diamonds).
	public static int[] needMasterFlowerTree = { 20, 60, 120, 240, 400 };
	public static int[] needMasterFlowerAnimals = { 10, 30, 60, 120, 200 };
	/**
	 * Per flower {coins, experience}; the fifth gives 10 diamonds and 200 experience.
	 */
	public static int[][] rewardsMastered = { { 100, 10 }, { 250, 25 }, { 500, 50 }, { 1000, 100 }, { 10, 200 } };
	public static int[] TreeQuantity = new int[37];
	public static int[] AnimalsQuantity = new int[12];
	// Buildings by type: 0..2 stand on the map, 3 bakery, 4 jam shop, 5 brewery. Cost in coins,
	// level, helpers needed (entries 0..2 are those of the expansions) and Texto of the name.
	public static int[] buildingCost = { 0, 0, 0, 500, 1500, 4000 };
	public static int[] buildingAvalaibles = { 5, 10, 17, 2, 6, 12 };
	public static int[] buildingFriendReq = { 1, 3, 5, 0, 1, 3 };
	public static int[] buildingNames = { 0, 0, 0, 377, 378, 379 };
	// Crops kept for the buildings, and wood, ice, blades, rope, nails.
	public static int[] buildingQuantityCrops = new int[33];
	/**
	 * Indexed by the material ids of Building.MATERIAL.
	 */
	public static int[] quantityCurrentMaterial = new int[5];
	// Collections: 21 groups of 5 items.
	public static int[][] registerCollections = new int[21][5];
	public static int[][] masteredCollections = new int[21][5];
	/**
	 * One entry per group.
	 */
	public static int[] payMasteredCollections = new int[21];
	// Mission goals per mission; countPerLevel counts down from a copy.
	public static int[][] backupCountPerLevel = {
		{ 3, 0, 0 }, { 5, 0, 0 }, { 5, 0, 0 }, { 4, 7, 0, 0 }, { 3, 300, 0 }, { 1, 0, 0 }, { 1, 0, 0 },
		{ 10, 10, 0, 0 }, { 10, 500, 0, 0 }, { 15, 0, 0 }, { 3, 1, 0 }, { 1, 0, 0 }, { 15, 9, 7 }, { 1, 5, 20, 0 },
		{ 1, 15, 5 }, { 1, 3, 0, 0 }, { 5, 0, 0 }, { 2000, 0, 0 }, { 20, 2, 1 }, { 5, 0, 0 }, { 3, 0, 0 },
		{ 1, 20, 0, 0 }, { 30, 15, 0, 0 }, { 1, 15, 0, 0 }, { 30, 44, 30 }, { 3, 10, 0, 0 }, { 50, 25, 0, 0 }, { 5, 1, 0 },
		{ 25, 1, 15 }, { 25, 5, 0, 0 }, { 10, 0, 0 }, { 40, 9, 10 }, { 35, 25, 3 }, { 1, 1, 0, 0 }, { 3000, 0, 0 },
		{ 2, 5, 1 }, { 5, 50, 0 }, { 100, 25, 0 }, { 1, 1, 1 }, { 10, 1, 0 }, { 40, 8, 50 }, { 3, 25, 7 },
		{ 5, 35, 0 }, { 25, 34, 4 }, { 5, 5, 1 }, { 10000, 0, 0 }, { 250, 1, 0 }, { 90, 5, 150 }, { 250, 4, 0 },
		{ 5, 5, 5 }, { 150, 35, 10 }, { 1, 1, 0 }, { 10, 5, 7 }, { 45, 10, 1 }, { 500, 35, 12 }, { 1, 1000, 10 } };
	public static int[][] countPerLevel;

	static {
		// Each row is cloned: copying only the outer array would share rows, and counting down
		// would change backupCountPerLevel too.
		countPerLevel = new int[backupCountPerLevel.length][];
		for (int i = 0; i < backupCountPerLevel.length; i++) {
			countPerLevel[i] = backupCountPerLevel[i].clone();
		}
	}

	/*--------------------------------- Images -------------------------------*/
	public static Bitmap[] Logos = new Bitmap[2];
	public static Bitmap[] Flags = new Bitmap[6];
	public static Bitmap[] Fruits = new Bitmap[37];
	public static Imagenes[] Tree_Plow_Img = new Imagenes[37];
	public static Bitmap[] Animals = new Bitmap[14];
	public static Bitmap[] IconAnimals = new Bitmap[14];
	public static Bitmap[] Decorations = new Bitmap[29];
	public static Bitmap[] IconDecorations = new Bitmap[29];
	public static Bitmap[] IconBuildings = new Bitmap[3];
	/**
	 * Indexed by Building type 0..5.
	 */
	public static Bitmap[] buildings = new Bitmap[6];
	public static Bitmap[] itemsMarket = new Bitmap[6];
	public static Bitmap[] Coins_More = new Bitmap[3];
	public static Bitmap[] Diamonts_More = new Bitmap[3];
	/**
	 * [group][item], like registerCollections.
	 */
	public static Bitmap[][] collections = new Bitmap[21][5];
	// Strips: startReady 18 frames, MenuOpen_Img and StadisticMaster 5, animationWaterCrop and
	// bugAnimalDie 8, animationBuilding 4, waterReady_Img and bugAnimal 1.
	public static Imagenes startReady, MenuOpen_Img, StadisticMaster, animationWaterCrop, waterReady_Img,
		bugAnimal, bugAnimalDie, animationBuilding;
	public static Bitmap back_Menu, backgMissionCompleteDiamonds, Bar_Level_Empty, Bar_Level_Full, BG_BonusBlocked,
		BG_BonusDaily, BG_BonusOk, bg_Help, bg_HelpScroll_FlechaDown, bg_HelpScroll_FlechaUp, Bg_Icons, BG_Item_Shop,
		BG_Item_Shop_Over, bg_Msj, bg_MsJ_Sell, bg_MsJ_Water, bg_Rangk, bugIcon, button_Idioms, Button_Ok, Button_Ok2,
		Button_Ok3, Button_Pop, buttonMenu, buttonMission, buttonTimeCrops, cabeza, carita, cloud, cloudSleep,
		CoinstCrop, cover, cover2, cover_title, coverTelekom, cursorHand, DiamontsCrop, expands, Flech_Market_Der,
		Flech_Market_Der_Over, Flech_Market_Izq, Flech_Market_Izq_Over, flecha_Der, flecha_Izq, Icon_Mission,
		infoAutomatic, itemMarket, itemMarket_Over, itemsMarchitar1, itemsMarchitar2, itemsMarchitarButton,
		itemsMarchitarFlech, locked, Master_Flower_Empty, Master_Flower_Full, Menu_Closed, Menu_Play, newBackg, paging,
		pagingSelect, Panel_Money, Plus_Market, PopupValentin, Public1, Public2, Public3, rangkDown, rangkUp,
		Start_Empty, Start_Full, Tiled_Choosed, Tiled_Choosed_Mal, Tiled_Harada, Tiled_Recolectada, tipsButton,
		tipsMensaje, tipsX, tipsX_Over, titleMarket, vegetation_1, vegetation_2, vegetation_3, vegetation_4,
		vegetation_5, vegetation_6, waterIcon;

	/*--------------------------------- Paints -------------------------------*/
	public static Typeface mFace;
	public static Paint mPaint, mPaintMsjGame, mPaintMsjGame_2, mPDayDaily, mPTitleDaily, mPaintMoney, mPaintShowInfo,
		mPaintInfoMarket, mPaintLocked, mPaintNameCrops, mPaintMoneyWin, mPaintMissionNeed, mPaintMissionTitle,
		mPaintMissionQuantity, mPaintTextDiamondsFree, mPaintMissionWin, mPaintMissionWinTitle, mPaintStart,
		mPaintStartMenu, mPaintTitleMarket, mPaintNewItems, mPaintTimeLeft, mPaintDaily, mPaintMarketTutorial,
		mPaintNameCollection2, mPaintCollectNewMision, mPaintTitleNewMision, mPaintHelp, mPaintHelpTitle,
		mPaintInfoCollect, mPaintNameCollection, mPaintRewardCollection, mPaintRanking;

	/*------------------------- Layout of an 800x480 screen -------------------------*/
	// Main menu: three buttons (botonmenu, 266 px wide) in a row along the bottom, Play centred.
	public static int Pos_InitMainMenu_X = 0;
	public static int Pos_InitMainMenu_Y = 410;
	public static int Pos_InitMainMenuText_Y = 452;
	public static int Pos_InitMainMenuDif_Y = 15;
	/**
	 * Entries 1..3 are the buttons at 0, 267 and 534, each 266 wide with 1 px between them; the
	 * text x is the left edge plus 133, the button's centre.
	 */
	public static int[][] MenuPositions = { { 0, 0 }, { 0, 410 }, { 267, 410 }, { 534, 410 } };
	public static int[][] MenuTextPositions = { { 400, 300 }, { 133, 452 }, { 400, 452 }, { 667, 452 } };
	// Options and continue/new game: two buttons (options_button) one under the other.
	public static int Pos_Option_X = 250;
	public static int Pos_Option_Y = 120;
	/**
	 * The second button sits at 120 + 120 = 240.
	 */
	public static int Pos_Option_Dif = 120;
	public static int Pos_Option_Text_Y = 12;
	// Language: the flag between two arrows, all three as high; the flag is touched from Flechas_Idioma_Y.
	public static int Flechas_Izq_X = 150;
	public static int Flechas_Der_X = 586;
	public static int Flechas_Idioma_Y = 190;
	public static int flag_Y = 190;
	// Help and about.
	public static int Table_X = 330;
	public static int Table_Y = 10;
	public static int Pos_Help_X = 40;
	public static int dif_Help_Text = 26;
	public static int Max_Caract_Help = 62;
	public static int Final_Scroll_Help = 610;
	public static int Scroll_X = 770;
	public static int Scroll_Y = 25;
	public static int Tam_Barr_Help = 430;
	public static int Pos_About_Y = 100;
	public static int Pos_About_Dif_Y = 26;
	// Farm screen: money panel, level star, ranking, mission button, tool menu.
	public static int panelMoney_X = 10;
	public static int posCoinsText_X = 65;
	public static int posCoinsText_Y = 43;
	public static int posDiamondsText_X = 205;
	public static int posDiamondsText_Y = 43;
	public static int posStar_X = 720;
	public static int posStar_Y = 10;
	public static int posStarClip_X = 720;
	public static int posStarClip_Y = 10;
	public static int posStarClip_Heigth = 10;
	public static int posStarText_X = 762;
	public static int posStarText_Y = 58;
	public static int posRanking_X = 300;
	public static int posRanking_Y = 10;
	public static int posRankingText_X = 355;
	public static int posRankingText_Y = 43;
	public static int posRankingFlech_X = 440;
	public static int posRankingFlech_Y = 22;
	// The world-ranking label is kept off screen.
	public static int posRankingWText_X = 8000;
	public static int posRankingWText_Y = 48;
	public static int posButtonMission_X = 6;
	public static int posButtonMission_Y = 360;
	public static int Pos_Menu_Closed_X = 690;
	public static int Pos_Menu_Closed_Y = 400;
	public static int Pos_Menu_Open_X = 360;
	public static int Pos_Menu_Open_Aux_X = 690;
	public static int Pos_Menu_Open_Y = 400;
	public static int Pos_Menu_Dif_Y = 40;
	public static int posIconChoosed_X = 695;
	public static int posIconChoosed_Y = 310;
	// Set once changeSize has shifted the positions of the general layout (the heights without a table) for this process.
	public static boolean positionsAdjusted;
	public static int Max_Caract_MsjTable = 22;
	// Helper face and tips panel.
	public static int[] posCarita = { 380, 40, 405, 60, 18 };
	public static int tipsMens_Y = 270;
	public static int[] posMarketTips = { 390, 40, 360, 60, 6 };
	// Shops (offsets from the popup bg_popup, 600x440, and from a card itemshop, 162x260).
	public static int Pos_Init_Crops_X = 50;
	public static int Pos_Init_Crops_Y = 115;
	public static int posNameCropsMarket = 24;
	public static int coinPayMarket = 8;
	public static int coinPayTextMarket = 12;
	public static int DiamontsPayMarket = 8;
	public static int DiamontsPayTextMarket = 12;
	public static int posButtonTimeToGrow_X = -3;
	public static int posButtonTimeToGrow_Y = 178;
	public static int posTimeToGrow_X = 24;
	public static int posTimeToGrow_Y = 196;
	public static int posMoneyToWin_X = 126;
	public static int posMoneyToWin_Y = 192;
	public static int posExpMarket_X = 126;
	public static int posExpMarket_Y = 217;
	public static int posExpMarketDeco_X = 126;
	public static int posExpMarketDeco_Y = 217;
	public static int posIconLock = 100;
	public static int posTextLock = 196;
	public static int posQuantCoinsMarket_X = 215;
	public static int posQuantCoinsMarket_Y = 86;
	public static int posQuantDiamontsMarket_X = 355;
	public static int posQuantDiamontsMarket_Y = 86;
	public static int posTittleMarket_Y = 78;
	public static int posClipMarket_X = 150;
	public static int posClipMarket_Y = 548;
	public static int posPaging_Y = 443;
	public static int posPaging_Y2 = 447;
	public static int posBackMarket_X = 100;
	public static int posBackMarket_Y = 30;
	public static int posBackMarketTam_X = 68;
	public static int posBackMarketTam_Y = 57;
	public static int posClosedMarket_X = 650;
	public static int posClosedMarket_Y = 30;
	public static int posClosedMarketTam_X = 50;
	public static int posClosedMarketTam_Y = 50;
	public static int tamFlechMarker_X = 50;
	public static int tamFlechMarker_Y = 80;
	public static int[][] posFlech_Market = { { 100, 260 }, { 650, 260 } };
	public static int[][] PositionItemShop = { { 184, 119 }, { 334, 119 }, { 489, 119 }, { 184, 294 }, { 378, 270 }, { 489, 252 } };
	public static int[][] TamItemShop = { { 122, 122 } };
	public static int buttonAccept_X = 487;
	public static int buttonAccept_Y = 371;
	public static int tamButtonAccept_X = 147;
	public static int tamButtonAccept_Y = 65;
	public static int Max_CaracterNoMoney_Y = 68;
	public static int[] posNoMoney = { 118, 150, 193, 413, 250, 383, 295, 413, 382, 393, 418, 413, 205, 419, 118, 158, 385, 158, 469 };
	// Popups.
	public static int[] posMissionExplainTuto = { 30, 110, 30, 135, 50, 180, 30, 20, 30, 330 };
	public static int[] posMissionExplain = { 211, 618, 98, 53, 68, 648, 128, 95, 11, 23, 0, 17, 165, 42, 68 };
	public static int[] posLevelUp = { 330, 255, 100, 70, 130, 140, 285, 435 };
	public static int[] PosOKLevelUp = { 160, 407, 180, 50 };
	public static int[] PosOKWinMission = { 340, 405, 135, 60 };
	public static int[][] PosReward = { { 15, 150 }, { 15, 195 }, { 15, 278 }, { 38, 233 } };
	public static int[] posWinDaily = { 50, 95, 360, 340, 250, 90 };
	public static int[] posWinGame = { 69, 165, 60, 27, 120, 360, 273, 250, 395, 550, 395 };
}
