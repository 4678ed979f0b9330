package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.Utility;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	
	//RULES MISSION
	private final int MISSION_TYPE_CROPS		= 450;
	private final int MISSION_TYPE_ANIMALS		= 451;
	private final int MISSION_TYPE_DECO			= 452;
	
	/**
	 * These per-mission arrays are parallel: index 0 to 8 is the same mission slot in each, and in
	 * the [9][6] tables below.
	 */
	private int [] rewardsCoins 			= new int[9];
	private int [] rewardsXP				= new int[9];
	private int [] rewardsTotalCoins		= new int[9];
	private int [] rewardsTotalXP			= new int[9];
	private int [] diamondsForFinishMission = new int[9]; 
	private int [][] typeMission			= new int[9][6]; // Máximo 9 misiones. Max 6 items por misión
	private String msgToExplain = "";
	private int posItemExplain = -1;
	/**
	 * Same [mission][item] shape as typeMission, so a mission index and an item index address one
	 * cell across these tables.
	 */
	private int [][] quantityProduct		= new int[9][6];
	private int [][] typeProduct			= new int[9][6];
	private int [][] quantityProductDone	= new int[9][6];
	private int[]	 nTask					= new int[9];
	/**
	 * Mission numbering starts at 1 here, not 0.
	 */
	private int nMission = 1;
	private int currentNumberMission = 100; 
	private boolean[] canRewardMission = new boolean[9]; 
	private boolean[] rewardPayed 		= new boolean[9]; 

		//CASH IN MISSIONS
		int [][] rewardCollectionQuantity ={{150,-1,-1},{250,-1,-1},{500,-1,-1},{500,150,-1},{750,200,-1},
				{2000,350,-1},
				{5000,300,5},{15000,500,20},{100,-1,-1},{10000,750,5},{50000,1000,10},{4000,100,-1},
				{8000,250,-1},{25000,-1,-1},{750000,1500,-1},{500000,5000,30},{1000,250,-1},{15000,750,-1},
				{1500,-1,15},{2500,-1,30},{-1,-1,25}
		};
		
		int  typeBackup = -1;
		int  posTypeBackup = 0;
		List<Profile> profilesFace = new ArrayList<Profile>();
		int Index_Text = 0;
		int isForInviteFakebook = 0;
		int indexProFace = 0;
		String [] Idioma = new String[5];
		String []Nivel	 = new  String[2000];
		
		int numberMaterial 	= 0;
		int missionFinished = 0;
		
		byte State_Game = 0;
		
		 String[] permissions = new String[] { "offline_access", "publish_stream", "user_photos", "publish_checkins", "photo_upload" };
	 boolean doAjust = false;
	
	boolean fromMenu = false;
	public int mCanvasHeight = 1;
	public int mCanvasWidth = 1;
	
	MediaPlayer mp 	= null;
	MediaPlayer mp1	= null;

	String addString = "";
	String addStringWater = "";
	//-----MASTERIZATED /-----
	
	String newMSJ = "";
	int  DifTexMoreDiamonts = 32;
	int separatorMasterizated = 20;
	
	boolean masterizatedActiveTree 	 = true;
	boolean masterizatedActiveAnimals  = false;
	
	int typeLevelUpMastered = 0;
	

	
	int currentDay 	   = 0;
	//DAYLI REWARD CONSTANTS
	//REWARD
	int posTableBonus_Y = 145;
	int posTableBonu_X = 40;
	int DifTableBonus  = 18;
	
	/**
	 * Three horizontal positions, all drawn at the single Public_Pos_Y row.
	 */
	int [] Public_Pos_X = {260,430,600};
	int Public_Pos_Y	= 313;
	
	/**
	 * Each Down entry is its Up entry plus 70, for example 210 becomes 280 and 185 becomes 255;
	 * keep the six pairs aligned.
	 */
	int [] posIconosBonus_Up = {210,195,210,195,200,185};
	int [] posIconosBonus_Down = {280,265,280,265,270,255};
	
	int posBonusOk_Y	= 290;
	int posBonusText1	= 317;
	int posBonusText2	= 334;
	private boolean mRun = false;
	boolean showTutorial 	= true;
	
	private int infoCollection_Y = 110;
	
	boolean StartGame = true;
	long Time_Sound_Game = 0;
	
    long Time_Verificate = 0;
	
	int opcTouch = -1;
	Context mContext = null;
	
	long Time_Prev = 0;
	long Time_Harvest = 0;
	int selectHarvest = 0;
	
	long Time_Touch = 0;
	long Time_Touch2 = 0;
	
	int  elementTouch = -1;
	
	
	private int validateAvailable = 0;
	int elementChoosed = -1;
	int posTableMission_Y = 80;
	    long Time_ScaleCashIn = 0;
	    float scaleCashIn = 1;
	    float scaleCashIn_2 = 1;
	    int cashInMission_Y =  20;
	    int diffBackgMission_X = 15;
	    int scaleCashInSigno = 1;
	    
	    boolean continueGame = false;
	    
	    int elementChoosed2 = -1;
	    int Pos_Market_X = 30;
	    int Pos_Market_Y =  80;
	    int Pos_Market_Diff = 30;
	    
	    long Time_ShowTutorial = 0; 
	    int tokeHelp  = 0;
	    int CountHelp = 0;
		
		int auxAnimationBarX = 0;
		int accumulatedExp = 0;
		int accumulatedMoney = 0;
		int accumulatedMastered = 0;
		int accumulatedDiamonds = 0;
		boolean animationSpecial =false;
		boolean textForExpand = false;
		boolean animationBarFull = false;
		boolean touch_Mission_Explain = false;
		
		boolean Press_Flecha_Izq = false;
		boolean Press_Flecha_Der = false;
		boolean   marketActive   = false;
		
		long Time_Animation_Bar = 0;
		
		long Time_Dayli = 0;
		long Time_MsjHidden = 0;
		
		int accion_Game = 0;
		int accionVerificated = 0;
		int Count_Logo  	 = 1;
	int tiled_Choose_X = -1; 
	int tiled_Choose_Y = -1; 
	Paint paint        = new Paint();
	boolean CanDragged = false;
	boolean movedDo	   = false;
	    boolean cropsMove  = false;
	    boolean menuOpen   = false;
	    boolean animationMenuOpen = false;
	    boolean wonDaily 	   	  = false;
	    boolean animationMenuClose = false;
	    
	float Pos_Press_X   = 0;
	float Pos_Press_Y   = 0;
	int Pos_Dragged_X = 0;
	int Pos_Dragged_Y = 0;
	long  timeCurrent = 0;
	int indexPaing    = 0;
	int lastPageCrops = 0;
	int lastPageAnimals = 0;
	int lastPageDecorations = 0;
	
	int posAddStringFert = 28;
	int difTitleFerti = 12;
	int titleFerti_Y  = 12;
	
	int posAddStringFert_X  = 15;
	int posAddStringFert_X2 = 22;
	
	int lineas = 0;
	int difTipsMens_Y = 13;
	
	//MARKET AUTOMATIC
	int sumTextAutomatic		= 35;
	int sumPosDiamondAutomatic  = 38;	
	
	int inicioObjects = -1;
	int finObjects = 4;
	
	//MARKET MASTERIZATED
	
	int Flower_Market_Masterd_Y  			= 40;
	int Flower_Market_Masterd_X  			= 13;
	
	int Line_Market_Masterd_Y				= 70;
	
	int doAutomatic		  = 0;
	int BackupdoAutomatic = -1;
	
	/**
	 * The first index is the row (Y) and the second the column (X), so lookups are map[y][x].
	 */
	int[][] map = new int[Constants.N_TiledWorld_Y][Constants.N_TiledWorld_X]; //IDS de cada Tiled
	
	/**
	 * plants and backupNTiled share the same fixed size of 440; neither array grows, so that is
	 * the upper bound on plant slots.
	 */
	Tree [] plants = new Tree[440];
	int [] backupNTiled = new int[440];
    private boolean gameLoaded = false;
	int NPlantSembradas = 0;
	public long timeNotification = -1;
	int N_PlantMarchitas = 0;
	int diamondToRevive  = 0;
	
	int marchiteText_X = 20;
	int marchiteText_X1 = 35;
	int marchiteText_X2 = 50;
	
	/**
	 * Fixed capacity of 420; indexFruitFree counts how many entries are in use.
	 */
	int [] FruitFree = new int[420];
	int indexFruitFree = 0;
	
	/**
	 * Each placed-object array has a matching int array and counter of the same 420 size; keep the
	 * sizes equal when changing one.
	 */
	Decorations [] decorationsPut = new Decorations[420];
	int NdecorationsPut = 0;
	int [] decorationsPutFree = new int[420];
	int indexdecorationsPut   = 0;
	
	Animals [] animalsPut = new Animals[420];
	int NanimalsPut = 0;
	int [] animalsPutFree = new int[420];
	int indexanimalsPut   = 0;
	
	//BUILDINGS
	Building [] buildingsPut = new Building[15];

public CastAwayCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		//BUILDINGS
		nBuildingsPut  = 0;
		buildingChoosed = 0;
		animationProgress_X = 10;
		countAnimationProgress = 0;
		timeProduceBuild_Y = 30;
		timeProduceBuild_Y2 = 42;
		coinsTextProduce = 40;
		xpTextProduce = 15;
		coinsTextProduce_X = 34;
		animationIconProgress = false;
		timeAnimationProgress = 0;
		//COLLECTIONS
		collectionsPut = new Collection[450];
		indexCollectionsPut = 0;
		activeModifyObject = false;
		diff_X = 5;
		diff_Y = 95;
		diff_Bettewn = 35;
		confirmSellObject = false;
		priceObject = 0;
		posTiledSell_Y = 0;
		posTiledSell_X = 0;
		posTabSell_X = 0;
		posTabSell_Y = 0;
		//MARKET
		PosInitMarketItems_X = 0;
		PosInitMarketItems_Y = 0;
		animationCropsMove = 0;
		loadFriends = false;
		posSelectCrops_Y = 20;
		plus_X = 80;
		plus_Y1 = 175;
		plus_Y2 = 200;
		contMoveCrops = 0;
		wallMission_Y = 77;
		animationCropsLeft = true;
		fakeFriends = 0;
		friendsFacebok = 0;
		totalfriends = 0;
		friendsFacebookItemX = 10;
		iconDiamondsMarket = new Bitmap[6];
		iconCoinsMarket = new Bitmap[6];
		characters = new Bitmap[8];
		iconQuest = null;
		missionChoosed = 0;
		coinMission_X = 52;
		coinMission_Y = 30;
		startMission_X = 55;
		startMission_Y = 74;
		coinIconMission_X = 10;
		coinIconMission_Y = 10;
		startIconMission_X = 10;
		startIconMission_Y = 47;
		coinTotalMission_X = 55;
		coinTotalMission_Y = 88;
		startTotalMission_X = 55;
		startTotalMission_Y = 48;
		textFinishMission_X = 130;
		textFinishMission_Y = 24;
		textMaterialProcessingQuant_Y = 100;
		textMaterialProcessingFinish_Y = 163;
		coinIconTotalMission_Y = 110;
		startIconTotalMission_Y = 70;
		coinIconTotalMission_X = 0;
		startIconTotalMission_X = 0;
		iconsMaterials = new Bitmap[5];
		iconsMaterialSmall = new Bitmap[5];
		iconProduced = new Bitmap[6];
		iconSign = new Bitmap[3];
		tileAnimationBuilding = 1;
		diamondByMaterial_X = 8;
		diamondByMaterial_Y = 153;
		readyBuild = false;
		buildReady_X = 160;
		buildReady_Y = 100;
		slotBuild_Y = 315;
		posButtonInviteY = 60;
		posButtonAddFriendY = 40;
		posButtonFriendsAmountY = 50;
		diffItemButtonFriends = 22;
		difBuildingReady_Y = 30;
		//SHOW FRIENDS
		posBackgItemFriends = 30;
		diffBackgItemFriends = 20;
		diffItemIcon = 20;
		titleBonus = 38;
		titleFriend = 30;
		//COIN FRIEND
		coinFriendY = 53;
		posHand = 18;
		valuePutButtonContinue = 60;
		//ALL DIAMOND BONUS
		buildAllDiamondText_X = 153;
		buildAllDiamondText_Y = 26;
		//MSJ TUTORIAL
		showMsjTutorial = false;
		indexMsjTutorial = 0;
		indexMsjTutorial_2 = 0;
		currentPercentage = 25;
		porcentajeLoading = 0;
		msjCarita = 0;
		outLand = false;
		rangkUp = true;
		WinGame = false;
		Choosed_Correct = true;
		showCarita_Y = 340;
		showCarita_Y2 = 384;
		showCarita = false;
		showCongratuto = false;
		timeAnimationCursorHand = 0;
		animationCursor_X = 10;
		msjHidden = false;
		rewardDiamonds_Y = 50;
		FruitBad = false;
		Market_Expands = 20;
		posCoinRewardMission_X = 5;
		contTipShowMartket = 0;
		showTipsMarket = false;
		// MsjTipsMarketSelected is allocated with the same length, 9, as this list of nine values.
		MsjTipsMarket = new int[]{155, 157, 161, 165, 176, 178, 180, 182, 184};
		MsjTipsMarketSelected = new int[9];
		tipsChoosed = 1;
		textButtonTips_Y = 29;
		msjInTableY = 20;
		//COLLECTION MENU
		backgroundMenuCollect_Y = 105;
		backgroundMenuCollect_Y2 = 275;
		backgroundMenuCollect_Y3 = 180;
		titleTextWinCollect = 140;
		nameCollect_Y3 = 215;
		nameCollect_X = 70;
		posCollection_Y3 = 230;
		posCollectionFlower_Y3 = 198;
		nameCollect_Y = 130;
		nameCollect_Y2 = 295;
		rewardCollectionText_Y = 36;
		posCollectionShowCash_Y = 130;
		posCollectionShowCash_Y2 = 300;
		posCollection_X = 170;
		posCollection_Y = 155;
		posCollection_Y2 = 325;
		posCollectionFlower_Y = 120;
		posCollectionFlower_Y2 = 285;
		noInternet = false;
		tamTexSpecial = 17;
		posTextBuyNow = 30;
		posDiamontinMarket = 8;
		isTouchError = false;
		iconAutomatic = new Bitmap[3];
		indiceCollect = 0;
		restCahsInX = 0;
		paintChoosed = false;
		cashIn = null;
		cashInDisabled = null;
		collectBackground = null;
		collectBackground2 = null;
		collectBackgTransparent = null;
		collectBackgTransparent2 = null;
		collectGetReward = null;
		buttonInfoCollect = null;
		buttonInfoCollect2 = null;
		rewardCollect = null;
		backgroundMenuCollect = null;
		titleCollect = null;
		tilesMap = new Bitmap[19];

		SurfaceHolder holder = getHolder();
 
		// Registering this view as callback is what makes the surfaceCreated and surfaceChanged
		// calls below happen.
		holder.addCallback(this);
		
		// The thread is only created here; surfaceCreated is where it gets started.
		thread = new GameThread(holder,context);
		setFocusable(true);
        digger = new java.util.Timer();
        
	}
	/**
	 * Stores the activity that surfaceCreated later uses to cancel notifications, so this must be
	 * called before the surface is created or main is still unset there.
	 */
	public GameThread getThread(CastAwayActivity main){
		this.main = main;
		return thread;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The surface size reaches the game thread only through this call, each time the surface
		// changes.
		thread.setSurfaceSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	    loadFriends = false;
            if (Utility.mFacebook != null) {
            	Utility.mFacebook.isSessionValid();
            }

		// A terminated thread cannot be restarted, so a new one is created and the game data reloaded
		if(thread==null || thread.getState().name().equals("TERMINATED")){
			// On this path notifications are cancelled before the new thread starts; on the other
			// path they are cancelled after start.
			main.cancelNotifications();
			thread = new GameThread(holder, mContext);
			setFocusable(true);
			thread.setRunning(true);
			thread.start();
			// These counters are zeroed before the load calls below so that reloading into the new
			// thread starts from empty counts.
			indexFruitFree			= 0;
			indexdecorationsPut 	= 0;
			indexanimalsPut     	= 0;
			thread.loadRegisterPlants();
			thread.loadWaterAndBug();
			thread.loadflipObject();
			thread.loadHelpers();
			thread.loadBuildings();
			thread.loadRegisterCollections();
		}
		else{
			// Thread.start may be called only once per Thread, so this branch relies on the thread
			// still being in state NEW, as it is when the constructor has just created it.
			thread.setRunning(true);
			thread.start();
			main.cancelNotifications();
		}
	}

	/**
	 * Loading runs on its own background thread, so this returns before the texts and levels exist
	 * and callers cannot assume they are loaded.
	 */
	public void ensureLoaded(final Resources resources) {
		new Thread(new Runnable() {
			@Override public void run() {
				try {
					loadTexts(resources);
					// loadLevel runs only if Idioma[0] is still null once loadTexts has finished.
					if(Idioma[0]==null)
						loadLevel(resources);
				}catch (IOException e) {
					// An IOException is rethrown unchecked, which ends the loader thread with an
					// uncaught exception instead of reporting back to the caller.
					throw new RuntimeException(e);
				}
			}
		}).start();
	}
}
