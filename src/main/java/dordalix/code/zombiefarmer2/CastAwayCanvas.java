package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import dordalix.code.zombiefarmer2.model.Explosion;
import android.util.AttributeSet;
import com.facebook.Utility;
import java.io.IOException;
import java.util.ArrayList;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.facebook.BaseRequestListener;
import com.facebook.FriendsGetProfilePics;
import com.facebook.FriendsList;
import com.facebook.android.FacebookError;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.StringTokenizer;
import org.xmlpull.v1.XmlPullParserException;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.os.Bundle;
import org.xmlpull.v1.XmlPullParser;
import android.graphics.Matrix;
import com.adeven.adjustio.AdjustIo;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import android.widget.Toast;
import com.facebook.BaseDialogListener;
import android.net.Uri;
import java.net.MalformedURLException;
import java.net.URL;
import static dordalix.code.zombiefarmer2.Constants.*;
import java.util.Random;
import android.graphics.Rect;
import com.facebook.SessionEvents;
import com.facebook.android.DialogError;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Game surface that also restores and writes the farm's saved state through the private files of
 * the owning activity.
 * Its fields hold the game state, bitmaps and layout values; the inner GameThread loads the
 * resources, runs the loop that draws each frame, and holds the touch handlers and the loaders
 * and savers of those files.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	/** Current height of the surface/canvas. */
	public int mCanvasHeight = 1;
	/** Current width of the surface/canvas. */
	public int mCanvasWidth = 1;
	public long timeNotification = -1;
	Resources mRes;
	/** Handle to the surface manager object we interact with */
	public SurfaceHolder mSurfaceHolder;
	/**
	 * Used to open the saved register file.
	 */
	CastAwayActivity main;
	private AudioManager audio;
	// Bitmaps
	Bitmap[] characters;
	Bitmap[] tilesMap;
	Bitmap coinMission;
	Bitmap rewardCollect;
	Bitmap collectBackground;
	Bitmap collectBackground2;
	Bitmap collectBackgTransparent;
	Bitmap collectBackgTransparent2;
	Bitmap collectGetReward;
	Bitmap backgroundMenuCollect;
	Bitmap titleCollect;
	Bitmap cashInDisabled;
	Bitmap cashIn;
	Bitmap buttonInfoCollect;
	Bitmap buttonInfoCollect2;
	Bitmap buttonSocial;
	Bitmap buttonSocialock;
	Bitmap buttonSocialIcon;
	Bitmap backgMissionBig;
	Bitmap backgMissionSmall;
	Bitmap backgMissionSmallSelected;
	Bitmap wallMission;
	Bitmap checkMark;
	Bitmap starMission;
	Bitmap backgFaceHelpers;
	Bitmap itemBackgFace;
	Bitmap buttonAddHelper;
	Bitmap buttonAddHelperOver;
	Bitmap buttonFacebook;
	Bitmap inviteItemFacebook;
	Bitmap buttonInvite;
	Bitmap buttonInviteOver;
	Bitmap XPCrop;
	Bitmap buttonAddActive;
	Bitmap buttonAddInActive;
	Bitmap buttonProduced;
	Bitmap buttonProducedInActive;
	Bitmap buttonInvite2;
	Bitmap buttonContinue2;
	Bitmap inviteItemFakeFriend;
	Bitmap buttonSlot;
	Bitmap buttonBuildFinish;
	Bitmap buttonFinishDisabled;
	Bitmap iconProgress;
	Bitmap backgBuilding;
	Bitmap backgBuildReady;
	Bitmap buttonBuildActive;
	Bitmap buttonBuildInActive;
	Bitmap buttonBuildAllActive;
	Bitmap buttonBuildAllInActive;
	Bitmap buttonRecollect;
	Bitmap backgBuildProduce;
	Bitmap manBones;
	Bitmap shareReward;
	Bitmap shareProgress;
	Bitmap finishMission;
	Bitmap finishMissionInActive;
	Bitmap friendsAmount;
	Bitmap iconSmallEarth;
	Bitmap iconSmallVegetation;
	Bitmap iconQuest;
	Bitmap[] iconAutomatic;
	    int diffBackgMission_X = 15;
	int startMission_X;
	int startMission_Y;
	int coinMission_X;
	int coinMission_Y;
	int startIconTotalMission_X;
	int coinIconTotalMission_X;
	int startIconTotalMission_Y;
	int coinIconTotalMission_Y;
	int startTotalMission_X;
	int startTotalMission_Y;
	int coinTotalMission_X;
	int coinTotalMission_Y;
	int diamondByMaterial_Y;
	int diamondByMaterial_X;
	int startIconMission_X;
	int startIconMission_Y;
	int coinIconMission_X;
	int coinIconMission_Y;
	int textFinishMission_Y;
	int textFinishMission_X;
	int textMaterialProcessingQuant_Y;
	int textMaterialProcessingFinish_Y;
	//RULES MISSION
	private final int MISSION_TYPE_CROPS		= 450;
	private final int MISSION_TYPE_ANIMALS		= 451;
	private final int MISSION_TYPE_DECO			= 452;
	private boolean mRun;
	boolean pulblicMission = false;
	private int [] rewardsTotalXP			= new int[9];
	private int [] rewardsTotalCoins		= new int[9];
	private int [] diamondsForFinishMission = new int[9];
	private Timer digger;
	private TimerTask diggerTask;
	private int missionChoosed;
	/**
	 * These per-mission arrays are parallel: index 0 to 8 is the same mission slot in each, and in
	 * the [9][6] tables below.
	 */
	private int [] rewardsCoins 			= new int[9];
	private int [] rewardsXP				= new int[9];
	private int [][] typeMission			= new int[9][6]; // Máximo 9 misiones. Max 6 items por misión
	private String msgToExplain = "";
	private int posItemExplain = -1;
	/**
	 * Same [mission][item] shape as typeMission, so a mission index and an item index address one
	 * cell across these tables.
	 */
	private int [][] quantityProduct		= new int[9][6];
	private int [][] typeProduct			= new int[9][6];
	// arrays with quantity of crops,animals,deco
	private int [][] quantityProductDone	= new int[9][6];
	private int[]	 nTask					= new int[9];
	/**
	 * Number of mission slots in use; the game starts with one.
	 */
	private int nMission = 1;
	private int currentNumberMission = 100;
	int numberMaterial;
	/**
	 * Esta variable contiene el numero de misión completada para guardar su estado
	 * en variable temporal y renderizar el texto en pantalla.
	 */
	int missionFinished;
	private boolean[] canRewardMission = new boolean[9];
	private int validateAvailable;
	private boolean[] rewardPayed 		= new boolean[9];
	boolean readyBuild;
	private int buildReady_X;
	private int buildReady_Y;
	private int slotBuild_Y;
	int diffItem = 16;
	/**
	 * Initial values such as this 3, and diffItem's 16, hold only until updateValuesPeq runs. It
	 * overwrites them with -2 and 10.
	 */
	int startFull_X = 3;
	/**
	 * Seconds added to every building's saved timer on load, so buildings keep counting while the
	 * game was closed.
	 */
	long timeSecondsTrans = 0L;
	private int diffItemButtonFriends;
	private int difBuildingReady_Y;
	// Facebook
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
		 String[] permissions = new String[] { "offline_access", "publish_stream", "user_photos", "publish_checkins", "photo_upload" };
	public int fakeFriends;
	public int friendsFacebok;
	/**
	 * Always the sum of the two counts above when the helpers file is loaded.
	 */
	public int totalfriends;
	int friendsFacebookItemX;
		int  typeBackup = -1;
	int posTypeBackup;
	/**
	 * Amounts shown by the reward animation after a collect.
	 */
	int accumulatedExp;
	int auxAnimationBarX;
	int accumulatedMoney;
	int accumulatedDiamonds;
	int accumulatedMastered;
	int currentDay;
	boolean animationSpecial;
	boolean animationMenuOpen;
	boolean animationMenuClose;
	boolean animationBarFull;
	boolean textForExpand;
	static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
	static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
	private int posButtonInviteY;
	private int posButtonAddFriendY;
	private int posButtonFriendsAmountY;
	private int posBackgItemFriends;
	private int diffBackgItemFriends;
	int posBonusText1	= 317;
	int posBonusText2	= 334;
	private int diffItemIcon;
	private int titleFriend;
	private int titleBonus;
	int posBonusOk_Y	= 290;
	int posTableBonu_X = 40;
	//REWARD
	int posTableBonus_Y = 145;
	int [] posIconosBonus_Down = {280,265,280,265,270,255};
	/**
	 * Three horizontal positions, all drawn at the single Public_Pos_Y row.
	 * changeSize reads and writes indexes 0 to 2, so this array must hold at least three entries
	 * before it runs.
	 */
	int [] Public_Pos_X = {260,430,600};
	int Public_Pos_Y	= 313;
	/**
	 * Each Down entry is its Up entry plus 70, for example 210 becomes 280 and 185 becomes 255;
	 * keep the six pairs aligned.
	 */
	int [] posIconosBonus_Up = {210,195,210,195,200,185};
	private int coinFriendY;
		List<Profile> profilesFace = new ArrayList<Profile>();
	int indexProFace;
		//CASH IN MISSIONS
		int [][] rewardCollectionQuantity ={{150,-1,-1},{250,-1,-1},{500,-1,-1},{500,150,-1},{750,200,-1},
				{2000,350,-1},
				{5000,300,5},{15000,500,20},{100,-1,-1},{10000,750,5},{50000,1000,10},{4000,100,-1},
				{8000,250,-1},{25000,-1,-1},{750000,1500,-1},{500000,5000,30},{1000,250,-1},{15000,750,-1},
				{1500,-1,15},{2500,-1,30},{-1,-1,25}
		};
	int DifTableBonus  = 18;
	/**
	 * The first index is the row (Y) and the second the column (X), so lookups are map[y][x].
	 */
	int[][] map = new int[Constants.N_TiledWorld_Y][Constants.N_TiledWorld_X]; //IDS de cada Tiled
	/**
	 * Growth stage of each plant as read from the save, before it is advanced by elapsed time.
	 */
	int [] backupNTiled = new int[440];
	//BUILDINGS
	Building [] buildingsPut = new Building[15];
	int nBuildingsPut;
	int buildingChoosed;
	int animationProgress_X;
	int countAnimationProgress;
	int timeProduceBuild_Y;
	int timeProduceBuild_Y2;
	int coinsTextProduce;
	int xpTextProduce;
	int coinsTextProduce_X;
	boolean animationIconProgress;
	long timeAnimationProgress;
	int tileAnimationBuilding;
	Paint paint        = new Paint();
	int accion_Game = -1;
    int accionVerificated =-1;
		int Count_Logo  	 = 1;
	/**
	 * Assigned by the GameThread constructor, not by this view.
	 */
	Context mContext;
	/**
	 * Esta variable contiene el estado del juego en el que se encuentra.
	 */
	byte State_Game;
	boolean StartGame = true;
	boolean continueGame;
	boolean doAjust;
	boolean fromMenu;
	MediaPlayer mp;
	MediaPlayer mp1;
	long Time_Sound_Game;
	long Time_Verificate;
	long Time_Prev;
	long Time_Harvest;
	int selectHarvest=-1;
	// touch handling
	int opcTouch = -1;
	/**
	 * Time of the last handled touch action, used for the 100 ms throttle.
	 */
	long Time_Touch;
	long Time_Touch2;
	int  elementTouch = -1;
	/**
	 * Code of the touched control; -1 means nothing selected, 60 the close cross of a popup.
	 */
	int elementChoosed = -1;
	    int elementChoosed2 = -1;
	int tiled_Choose_X = -1;
	int tiled_Choose_Y = -1;
	/**Variables que sirven para detectar el drag**/
	boolean CanDragged;
	boolean movedDo;
	boolean cropsMove;
	boolean menuOpen;
	boolean wonDaily;
	float Pos_Press_X;
	float Pos_Press_Y;
	int Pos_Dragged_X;
	int Pos_Dragged_Y;
	long timeCurrent;
	boolean touch_Mission_Explain;
	boolean Press_Flecha_Izq;
	boolean Press_Flecha_Der;
	int posTableMission_Y = 80;
	long Time_ScaleCashIn;
	    /**** Scale animation of the cash-in button and the check mark *****/
	    float scaleCashIn = 1;
	    float scaleCashIn_2 = 1;
	    int cashInMission_Y =  20;
	    /**
	     * Direction of the cash-in pulse, kept at +1 or -1.
	     */
	    int scaleCashInSigno = 1;
	int posCoinRewardMission_X;
	int restCahsInX;
	boolean showCongratuto;
	boolean showCarita;
	int showCarita_Y;
	int showCarita_Y2;
	int msjCarita;
	long timeAnimationCursorHand;
	int animationCursor_X;
	int posHand;
	boolean msjHidden;
	long Time_MsjHidden;
	long Time_Animation_Bar;
	/**
	 * Variable que nos dira cuando se paso un dia.
	 */
	long Time_Dayli;
	Bitmap[] iconDiamondsMarket;
	Bitmap[] iconCoinsMarket;
	boolean showTutorial 	= true;
	long Time_ShowTutorial;
	int tokeHelp;
	int CountHelp;
	/** The thread that actually draws the animation */
	GameThread thread;
	int rewardDiamonds_Y;
	int indexFruitFree;
	    int Pos_Market_X = 30;
	    int Pos_Market_Y =  80;
	    int Pos_Market_Diff = 30;
	boolean marketActive;
	int Market_Expands;
	int indexPaing;
	int lastPageCrops;
	int lastPageAnimals;
	int lastPageDecorations;
	float PosInitMarketItems_X;
	float PosInitMarketItems_Y;
	int tamTexSpecial;
	int posTextBuyNow;
	int posDiamontinMarket;
	int contTipShowMartket;
	boolean showTipsMarket;
	int[] MsjTipsMarket;
	int[] MsjTipsMarketSelected;
	int tipsChoosed;
	int textButtonTips_Y;
	int msjInTableY;
	boolean paintChoosed;
	private int infoCollection_Y = 110;
	boolean isTouchError;
	boolean Choosed_Correct;
	/** Set when a touch falls outside the land **/
	boolean outLand;
	boolean rangkUp;
	/***********************************************************************************************************************************************************/
	int indexMsjTutorial;
	int indexMsjTutorial_2;
	/** Initial message of tutorial **/
	boolean showMsjTutorial;
	int valuePutButtonContinue;
	int buildAllDiamondText_X;
	int buildAllDiamondText_Y;
	/**
	 * Only the exact values 25, 50, 75, 100, 125, 150 and 200 load anything; any other value makes
	 * loadImageMainGame do nothing.
	 */
	int currentPercentage;
	int porcentajeLoading;
	boolean noInternet;
		String [] Idioma = new String[5];
		String []Nivel	 = new  String[2000];
	int Index_Text;
	/**
	 * doAutomatic selects the pending automatic action (1 plow, 2 plant, 3 fertilize, 4 harvest, 5
	 * water, 6 spray), with 0 meaning none. BackupdoAutomatic holds the last one offered, so the
	 * same offer is not shown twice in a row.
	 */
	int doAutomatic;
	int BackupdoAutomatic = -1;
	boolean WinGame;
	String addString = "";
	String addStringWater = "";
	String newMSJ = "";
	int  DifTexMoreDiamonts = 32;
	Bitmap iconSign[];
	/**
	 * plants and backupNTiled share the same fixed size of 440; neither array grows, so that is
	 * the upper bound on plant slots.
	 */
	Tree [] plants = new Tree[440];
	/**
	 * Fixed capacity of 420; indexFruitFree counts how many entries are in use.
	 */
	int [] FruitFree = new int[420];
	boolean FruitBad;
	int isForInviteFakebook;
	/**
	 * Each placed-object array has a matching int array and counter of the same 420 size; keep the
	 * sizes equal when changing one.
	 */
	Decorations [] decorationsPut = new Decorations[420];
	/**
	 * Cantidad de decoraciones creadas.
	 */
	int NdecorationsPut;
	int [] decorationsPutFree = new int[420];
	int indexdecorationsPut;
	/***********************************************************************************************************************************************************/
	Animals [] animalsPut = new Animals[420];
	/**
	 * Variable de la cantidad de animales puestas.
	 */
	int NanimalsPut;
	int [] animalsPutFree = new int[420];
	int indexanimalsPut;
	int separatorMasterizated = 20;
	int typeLevelUpMastered;
	Collection[] collectionsPut;
	int indexCollectionsPut;
	int indiceCollect;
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
	int plus_X;
	int plus_Y1;
	int plus_Y2;
	int Index_Txt_Map = 0;
	/**
	 * Esta variable contiene el estado del juego que se guardara al pausar el juego.
	 */
	byte StateSave = 0;
	int backupInformationMap = 0;
	int backupInformationPosX = 0;
	int backupInformationPosY = 0;
	boolean activeModifyObject;
	int diff_X;
	int diff_Y;
	int diff_Bettewn;
	boolean confirmSellObject;
	int priceObject;
	int posTiledSell_X;
	int posTiledSell_Y;
	int posTabSell_X;
	int posTabSell_Y;
	int animationCropsMove;
	boolean animationCropsLeft;
	public boolean loadFriends;
	int posSelectCrops_Y;
	int contMoveCrops;
	int wallMission_Y;
	Handler mHandler = null;
	private boolean gameLoaded;
	/**
	 * Numero de plantas creadas
	 */
	int NPlantSembradas;
	int difTipsMens_Y = 13;
	//MARKET AUTOMATIC
	int sumTextAutomatic		= 35;
	int sumPosDiamondAutomatic  = 38;
	int lineas;
	int difTitleFerti = 12;
	int titleFerti_Y  = 12;
	int posAddStringFert = 28;
	int posAddStringFert_X  = 15;
	int posAddStringFert_X2 = 22;
	int Flower_Market_Masterd_X  			= 13;
	int Flower_Market_Masterd_Y  			= 40;
	int Line_Market_Masterd_Y				= 70;
	/**
	 * Numero de plantas marchitas para reponer continuamente.
	 */
	int N_PlantMarchitas;
	int diamondToRevive;
	int marchiteText_Y = 20;
	int marchiteText_Y1 = 35;
	int marchiteText_Y2 = 50;
	/**
	 * Checked before masterizatedActiveAnimals in the mastery popup, so the tree view wins when
	 * both are set.
	 */
	boolean masterizatedActiveTree 	 = true;
	boolean masterizatedActiveAnimals;
	Explosion explosion;
	int inicioObjects = -1;
	int finObjects = 4;
	Bitmap[] iconsMaterials;
	Bitmap[] iconsMaterialSmall;
	Bitmap[] iconProduced;

	/**
	 * A Facebook friend read by FriendsRequestListener: name, profile picture and user id.
	 */
	public class Profile {
		private String name;
		private Bitmap picture;
		private String uuid;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Bitmap getPicture() {
			return picture;
		}

		public void setPicture(Bitmap picture) {
			this.picture = picture;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}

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

    public void Sonido(Context context,int sonido){
		if(Constants.Sonido_On){
			
				// One shared player is created together with audio on the first call with sound
				// on, and again after surfaceDestroyed dropped it. Until then the volume keys do
				// nothing, because they need audio.
				if(mp==null){mp=new MediaPlayer();audio = (AudioManager)main.getSystemService(Context.AUDIO_SERVICE);}

            	AssetFileDescriptor afd = null;
            	try {           		
                			switch(sonido){
                			case 0://fondo
                	        	afd = mRes.openRawResourceFd(R.raw.background_music);
                				break;
                			case 1://cosecha
                	        	afd = mRes.openRawResourceFd(R.raw.user_harvest);
                				break;
                			case 2://plantar
                	        	afd = mRes.openRawResourceFd(R.raw.user_plants);
                				break;
                			case 3://Arar
                	        	afd = mRes.openRawResourceFd(R.raw.user_plows);
                				break;
                			case 4://menu
                	        	afd = mRes.openRawResourceFd(R.raw.navigation);
                				break;
                			case 5://derrota
                	        	afd = mRes.openRawResourceFd(R.raw.user_lose);
                				break;
                			case 6://sube nivel
                	        	afd = mRes.openRawResourceFd(R.raw.user_levels_up);
                				break;
                			case 7://no compra
                	        	afd = mRes.openRawResourceFd(R.raw.buy_notdone);
                				break;
                			case 8://sonido Caida Arbol
                	        	afd = mRes.openRawResourceFd(R.raw.random_background_sound2);
                				break;
                			case 9://sonido Charca
                	        	afd = mRes.openRawResourceFd(R.raw.random_background_sound3);
            				break;
                			case 10://sonido bicho aleatorio
                				afd = mRes.openRawResourceFd(R.raw.random_background_sound);
            				break;
                			case 11://sonido B deMolish
                	        	afd = mRes.openRawResourceFd(R.raw.user_demolish);
                				break;
                			case 12://sonido B Fertilized
                	        	afd = mRes.openRawResourceFd(R.raw.user_fertilized);
                				break;
                			case 13://mission finished
                	        	afd = mRes.openRawResourceFd(R.raw.mission_success);
                				break;
           				
                			case 14://Store compra
                				afd = mRes.openRawResourceFd(R.raw.buy);
            				break;

                			}
                			
                	// Case 0 opens the background track but never plays it here. Each effect
                	// resets the shared player, cutting off whatever was playing. An unknown index
                	// leaves afd null, so nothing plays.
                	if(afd!=null&&mp!=null&&sonido!=0){
                		try{
							mp.reset();
	                		mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	                		
		                	mp.prepare();
		                		mp.start();
                		}catch (IllegalStateException e) {
                			mp.reset();
                		}
                	}
              }         
              catch (Exception e) {}           
		}
    	
    }

	public synchronized void loadTexts(Resources mRes) throws IOException {
			InputStream fh = null;

				switch(Constants.Idioma_Escogido){
    			case 0://español
    				fh = mRes.openRawResource(R.raw.textos_es);
    				break;
    			case 1://aleman
    				fh = mRes.openRawResource(R.raw.textos_al);
    				break;
    			case 2://frances
    				fh = mRes.openRawResource(R.raw.textos_fr);
    				break;
    			case 3://ingles
    				fh = mRes.openRawResource(R.raw.textos_en);
    				break;
    			case 4://portugues
    				fh = mRes.openRawResource(R.raw.textos_pt);
    				break;
    			case 5://polaco
    				fh = mRes.openRawResource(R.raw.textos_pl);
    				break;
				}
      
			    // An Idioma_Escogido outside 0..5 leaves fh null, and building the reader then
			    // throws NullPointerException.
			    BufferedReader r = new BufferedReader(new InputStreamReader(fh));
			    Index_Text=0;
			    try {
			        String linea;
				
			        while ((linea = r.readLine()) != null) {
			        	// Texto must hold at least as many slots as the file has lines. Below,
			        	// text line n (counting from 1) is Texto[n-1], so Texto[114] is line 115,
			        	// and the file needs at least 428 lines.
			        	Constants.Texto[Index_Text]=linea;
			        	Index_Text++;
			        }
			    }
			    finally{
				r.close();
				}

			    
			    Constants.msjCarita[0]=Constants.Texto[114];
				Constants.msjCarita[1]=Constants.Texto[115];
				Constants.msjCarita[2]=Constants.Texto[116];
				Constants.msjCarita[3]=Constants.Texto[117];
				Constants.msjCarita[4]=Constants.Texto[118];
			  
			    Constants.msjTuto[0]=Constants.Texto[107];
				Constants.msjTuto[1]=Constants.Texto[108];
				Constants.msjTuto[2]=Constants.Texto[109];
				Constants.msjTuto[3]=Constants.Texto[110];
				Constants.msjTuto[4]=Constants.Texto[111];
				Constants.msjTuto[5]=Constants.Texto[112];
				Constants.msjTuto[6]=Constants.Texto[113];
				
				Constants.msjTutorial[0]=Constants.Texto[119];
				Constants.msjTutorial[1]=Constants.Texto[120];
				Constants.msjTutorial[2]=Constants.Texto[121];
				Constants.msjTutorial[3]=Constants.Texto[122];
				Constants.msjTutorial[4]=Constants.Texto[123];
				Constants.msjTutorial[5]=Constants.Texto[124];
				Constants.msjTutorial[6]=Constants.Texto[125];
				Constants.msjTutorial[7]=Constants.Texto[342];
				Constants.msjTutorial[8]=Constants.Texto[127];
				Constants.msjTutorial[9]=Constants.Texto[128];
				
				Constants.msjTutorial_2[0]=Constants.Texto[341];
				Constants.msjTutorial_2[1]=Constants.Texto[343];
				Constants.msjTutorial_2[2]=Constants.Texto[343];
				Constants.msjTutorial_2[3]=Constants.Texto[344];
				Constants.msjTutorial_2[4]=Constants.Texto[345];
				Constants.msjTutorial_2[5]=Constants.Texto[345];
				Constants.msjTutorial_2[6]=Constants.Texto[427];
	}

	public synchronized void loadLevel(Resources mRes) throws IOException {
		InputStream fh = null;

		fh = mRes.openRawResource(R.raw.mapanivel);
		BufferedReader r = new BufferedReader(new InputStreamReader(fh));
		Index_Txt_Map=0;
		try {
		    String linea;
		    while ((linea = r.readLine()) != null) {
		    	// Nivel must already be allocated with room for every line. Index_Txt_Map ends as
		    	// the line count.
		    	Nivel[Index_Txt_Map]=linea;Index_Txt_Map++;
		    }
		}
		finally{
		r.close();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		gameLoaded = false;
		thread.setRunning(false);
		thread.saveStateGame();
		thread.saveShowBanner();
		thread.saveMissionFinished();
		// The map is saved only outside the tutorial and outside these states; the other saves
		// above always run, before the join, while the game thread may still be finishing its last
		// loop.
		if(!Constants.tutorialActive&&State_Game!=0&&State_Game!=1&&State_Game!=26&&State_Game!=3&&State_Game!=6&&State_Game!=7&&State_Game!=31&&State_Game!=22){
			thread.saveMap();
		}
		if(Utility.mFacebook!=null)Utility.mFacebook.isSessionValid();
        // Join is retried until it succeeds, because an interrupt would otherwise let the players
        // be released while the game thread still uses them.
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        if(mp!=null)mp.stop();
        if(mp1!=null)mp1.stop();
        // Sonido builds a new player on its next call.
        mp=null;
        mp1=null;
    	thread=null;
    	// When leaving for the market, notifications and Close_Program are skipped.
    	if(!Constants.pressedMarket){
            // A value of -1 means no crop notification is scheduled.
            if(timeNotification!=-1)main.createNotificationCrops(timeNotification);
        	main.createNotificationDaily();
			try {
				main.Close_Program(false);
			} catch (Throwable e) {
				e.printStackTrace();
			}
    	}
	}

    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	boolean respuesta=false;
    	// Back saves doAutomatic into BackupdoAutomatic and clears it before any state change.
    	if(keyCode==KeyEvent.KEYCODE_BACK){
    		BackupdoAutomatic=doAutomatic;
    		doAutomatic=0;
    		if(State_Game==7||State_Game==6||State_Game==8){State_Game=3;}
    		else if (State_Game==24) {
				// If the last state was 24 itself, it falls back to 4 so that back cannot leave
				// the game in 24.
				if(Constants.Last_State_Game!=24)State_Game=Constants.Last_State_Game;
				else State_Game=4;
				Constants.indexMultitouch=-1;
    		}else if(State_Game==3||State_Game==31){
    			StateSave =-1;
    			try {
    				main.Close_Program(false);
    			} catch (Throwable e) {
    				e.printStackTrace();
    			}
    		}else if(State_Game==28){State_Game=4;StartGame=true;}
    		else if(State_Game==12){thread.accionMissionExplain();}
    		else if(State_Game==4){
    			// In state 4, each back press removes one layer in this order: multitouch, daily
    			// reward, level-up, then the chosen object. Only when none are active does the
    			// menu (25) open.
    			if(Constants.indexMultitouch!=-1)return respuesta;
    			if(wonDaily){wonDaily=false;Constants.mPaintStartMenu.setColor(0xfff0da8c);Constants.mPaint.setColor(0xfff0da8c);Constants.mPaintDaily.setColor(0xffffffff);return respuesta;}
    			if(Constants.levelUp){Constants.levelUp=false;return respuesta;}
    			if(Constants.choosed_Object!=0){Constants.choosed_Object=0;Constants.Fruit_Choosed=-1;activeModifyObject = false;confirmSellObject = false; return true;}
    			State_Game=25;
    			animationMenuOpen = false;
    			if(!Constants.tutorialActive) thread.saveMap();
    			Constants.mPaintStartMenu.setColor(0xfff0da8c);Constants.mPaint.setColor(0xfff0da8c);Constants.mPaintDaily.setColor(0xffffffff);
    			}
		    		else if(State_Game==5||State_Game==32)State_Game=4;
		    		else if(State_Game==29){loadFriends=false;State_Game=Constants.Last_State_Game2;indexProFace=0;}
		    		else if(State_Game==17){if(marketActive) State_Game=5; else State_Game=4;}
		    		else if(State_Game==20) State_Game=5;
		    		else if(State_Game==19) State_Game=5;
		    		else if(State_Game==18) State_Game=5;
		    		else if(State_Game==21) State_Game=5;
		    		else if(State_Game==2&&fromMenu) State_Game=8;
    	}
    	else if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){if (audio != null) audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 1);}
	  	else if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){if (audio != null) audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 1);}
    	// All key presses are consumed here; only the early exits in state 4 return false.
    	return true;
    }

    public boolean onTouchEvent(MotionEvent e) {
        boolean respuesta=false;
        // A null thread (after surfaceDestroyed) makes every touch go unhandled.
        if(e==null||thread==null) return respuesta;
        // getAction keeps the pointer-index bits, so secondary-pointer events match none of these
        // and return false.
        if (e.getAction() == MotionEvent.ACTION_DOWN){
        	respuesta=thread.doTouch(e);
        } else if (e.getAction() == MotionEvent.ACTION_UP){
        	respuesta=thread.doTouchUp(e);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE){
        	respuesta=thread.doMove(e);
        }
    	return respuesta;
    }

public class FriendsRequestListener extends BaseRequestListener {
	protected JSONArray jsonArray;
	
	@Override
	public void onComplete(final String response, final Object state) {
		if(Constants.pressedMarket){
			Intent myIntent = new Intent(main, FriendsList.class);
            myIntent.putExtra("API_RESPONSE", response);
            myIntent.putExtra("METHOD", "fql");
            main.startActivity(myIntent);
		} else {

		
		if (Utility.model == null) Utility.model = new FriendsGetProfilePics();
        	try {
        		jsonArray = new JSONArray(response);
        		friendsFacebok=jsonArray.length();
        		int backupFriends = totalfriends;
        		totalfriends = friendsFacebok+fakeFriends;
        		// Mission 1001 is decremented once per friend gained since the last response. For
        		// example, if backupFriends is 5 and there are 4 Facebook friends plus 3 fake
        		// ones, it is called twice. If the total drops, the loop does not run.
        		for(int i = 0; i<totalfriends-backupFriends;i++){
        			thread.restValueMission(1001, 0);
        		}
				// loads the friends up to this page's three, at the absolute index the screen reads
				profilesFace.clear();
				for (int i = 0; i < indexProFace+3; i++) {
        			JSONObject jsonObject = jsonArray.getJSONObject(i);
        			Profile profi = new Profile();
        			profi.setName(jsonObject.getString("name"));
        			profi.setUuid(jsonObject.getString("uid"));
        			profi.setPicture(Utility.model.getImage(jsonObject.getString("uid"), jsonObject.getString("pic_square")));
        			profilesFace.add(profi);
        		}
        	} catch (JSONException e) {

        	}
		}
    }

    public void onFacebookError(FacebookError e) {
    }
}

	/**
	 * Result handler for the wall-post feed dialog opened by publicInMyWall.
	 */
	public class UpdateStatusListener extends BaseDialogListener {
	    @Override
	    public void onComplete(Bundle values) {
	        // A null post_id only triggers the toast. The state change below still runs, so the
	        // game moves on whether or not a post was made.
	        final String postId = values.getString("post_id");
	        if (postId == null) {
	        	Toast toast=Toast.makeText(mContext, "No wall post made", Toast.LENGTH_SHORT);
	        	toast.show();
	        }
			// pulblicMission is true for a mission share: return to state 12 while NMission is
			// below 55. Any other share counts as a level-up share and clears levelUp.
			if(pulblicMission){if(Constants.NMission<55){CastAwayCanvas.this.State_Game=12;}
			}else{Constants.levelUp=false;}
	    }
	    @Override
	    public void onFacebookError(FacebookError e) {
	    	Toast.makeText(mContext, "Facebook Error: "+e.getMessage(), Toast.LENGTH_SHORT).show();
	    }
	    @Override
	    public void onCancel() {
	    	Toast toast=Toast.makeText(mContext, "Update status cancelled", Toast.LENGTH_SHORT);
        	toast.show();
	    }
	}

	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
			
			// Chooses the follow-up action after login. Values other than 0 to 3 only report
			// success.
			if(isForInviteFakebook==1){
				thread.inviteFacebook();
			}
			else if(isForInviteFakebook ==0){
				loadFriends = false;
			}
			else if(isForInviteFakebook ==2){
				thread.publicInMyWall(false);
			}
			else if(isForInviteFakebook ==3){
				thread.publicInMyWall(true);
			}
			
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}
		
		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}
	
		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	/*Thread principal que actualiza el juego ejecutando todas las operaciones
	 * del juego*/
	/**
	 * Render thread whose constructor loads bitmaps, font paints and data tables, storing them
	 * both in fields of the enclosing view and in static Constants.
	 * Its loop draws each frame; the touch handlers and the save routines live here too.
	 */
	class GameThread extends Thread {

		/**
         * Constructor. This constructor will set up all of the components that
         * will be used and owned by the thread.
         * 
         * @param surfaceHolder
         *            pointer to the surface descriptor
         * @param context
         *            context for the activity
         */
		public GameThread( SurfaceHolder surfaceHolder, Context context ){
			
		
		    // Get handles to some important objects
		    mSurfaceHolder = surfaceHolder;
		    mContext = context;
		    // mRes must be set before any decode below, including loadImageAssets, since every
		    // image load reads it.
		    mRes = mContext.getResources();
		    
		    // These writes go to static Constants arrays, so constructing another GameThread
		    // decodes the images again and replaces the shared bitmaps for every user.
		    Constants.Logos[ 0 ] = BitmapFactory.decodeResource( mRes, R.drawable.logo1 );
		    Constants.Logos[ 1 ] = BitmapFactory.decodeResource( mRes, R.drawable.logo2 );
		    
		    manBones  = BitmapFactory.decodeResource( mRes, R.drawable.bone_head );
			  
			buttonSocial = BitmapFactory.decodeResource( mRes, R.drawable.social_button );
			   
			// Integer division halves each side and truncates odd sizes, e.g. a 101x61 button
			// gives a 50x30 icon.
			buttonSocialIcon = resizeBitmap( buttonSocial, buttonSocial.getWidth()/2, buttonSocial.getHeight()/2 );
			
			buttonSocialock = BitmapFactory.decodeResource( mRes, R.drawable.social_button_locked );
			
			friendsAmount = BitmapFactory.decodeResource( mRes, R.drawable.friends_amount );
			
			inviteItemFacebook = BitmapFactory.decodeResource( mRes, R.drawable.fb_invite_bottom );
			
			inviteItemFakeFriend = BitmapFactory.decodeResource( mRes, R.drawable.add_helper_bottom );
			
			buttonFacebook = BitmapFactory.decodeResource( mRes, R.drawable.button_facebook );
			
			
			
			
			shareReward = BitmapFactory.decodeResource( mRes, R.drawable.share_progress_task_done_screen );
			   
			shareProgress = BitmapFactory.decodeResource( mRes, R.drawable.share_progress_level_up_screen );
			
			buttonContinue2 = BitmapFactory.decodeResource( mRes, R.drawable.continue_button );
			
			buttonInvite = BitmapFactory.decodeResource( mRes, R.drawable.button_add_invite );
			
			buttonInvite2 = BitmapFactory.decodeResource( mRes, R.drawable.button_add_invite2 );
			
			iconProgress = BitmapFactory.decodeResource( mRes, R.drawable.progress );
			
			buttonAddHelper = BitmapFactory.decodeResource( mRes, R.drawable.button_add_coins  );
			
			buttonAddHelperOver = BitmapFactory.decodeResource( mRes, R.drawable.button_add_coins_pressed  );
			
			itemBackgFace =  BitmapFactory.decodeResource( mRes, R.drawable.itemfaceb );
			
			backgFaceHelpers =  BitmapFactory.decodeResource( mRes, R.drawable.background_friends  );
			
			backgBuilding = BitmapFactory.decodeResource( mRes, R.drawable.building_background );
	
			// Collection state is reset to zero here for all 21 groups of 5 items; any saved state
			// has to be applied after this loop, or it would be overwritten.
			for (int i = 0; i < 21; i++) {
				
				
	
				Constants.payMasteredCollections[ i ] = 0;
				
				for (int h = 0; h < 5; h++) {
					
					// Asset paths are 1-based, e.g. i = 0, h = 0 gives "grupo1/collect1.png" and i
					// = 20, h = 4 gives "grupo21/collect5.png"; every one of these 105 files must
					// exist under assets.
					Constants.collections[i][h] = loadImageAssets( "grupo"+(i + 1)+"/collect"+(h+1)+".png" ); 
							
					Constants.registerCollections[ i ][ h ] = 0;
					
					Constants.masteredCollections[ i ][ h ] = 0;
					
				}
			}	
			
			    
			  
			    
			    cashIn = BitmapFactory.decodeResource( mRes, R.drawable.cash_in  );
				cashInDisabled = BitmapFactory.decodeResource( mRes, R.drawable.cash_in_disabled  );
				collectBackground = BitmapFactory.decodeResource( mRes, R.drawable.collection_background  );
				collectBackground2 = BitmapFactory.decodeResource( mRes, R.drawable.collection_background2  );
				collectBackgTransparent = BitmapFactory.decodeResource( mRes, R.drawable.collection_background_disabled  );
				collectBackgTransparent2 = BitmapFactory.decodeResource( mRes, R.drawable.collection_background_disabled2  );
				collectGetReward = BitmapFactory.decodeResource( mRes, R.drawable.cash_in_big );
				buttonInfoCollect = BitmapFactory.decodeResource( mRes, R.drawable.collection_amount );
				buttonInfoCollect2 = BitmapFactory.decodeResource( mRes, R.drawable.collection_amount2 );
				rewardCollect = BitmapFactory.decodeResource( mRes, R.drawable.collection_reward_bar );
				backgroundMenuCollect = BitmapFactory.decodeResource( mRes, R.drawable.transparentbackground  );
				
				titleCollect = BitmapFactory.decodeResource( mRes, R.drawable.treasure_found  );
				
			  
		    Constants.bg_MsJ_Water =  BitmapFactory.decodeResource( mRes,R.drawable.bg_mensaje_water );
		    Constants.bg_MsJ_Sell =  BitmapFactory.decodeResource( mRes,R.drawable.bg_mensaje_sell );
		    
		    
			// Frame-based images are wrapped in Imagenes, while single images are stored as plain
			// bitmaps.
			Constants.animationWaterCrop = new Imagenes( BitmapFactory.decodeResource( mRes, R.drawable.water_animation ) );
			   
			Constants.waterReady_Img = new Imagenes(BitmapFactory.decodeResource( mRes, R.drawable.kanne  ));
			
			Constants.bugAnimal = new Imagenes(BitmapFactory.decodeResource( mRes, R.drawable.bug  ));
			
			Constants.bugAnimalDie = new Imagenes(BitmapFactory.decodeResource( mRes, R.drawable.bugspray_animation  ));
			
			Constants.bugIcon = BitmapFactory.decodeResource( mRes, R.drawable.icon_bugspray  );
			   
			Constants.waterIcon = BitmapFactory.decodeResource( mRes, R.drawable.icon_water  );
			
			  Constants.vegetation_1  = loadImageAssets( "vegetation/bamboo.png" );
			  
		      Constants.vegetation_2 = loadImageAssets( "vegetation/big_stone.png" );
		      
		      Constants.vegetation_3 = loadImageAssets( "vegetation/flower1.png" );
		      
		      Constants.vegetation_4 = loadImageAssets( "vegetation/gras1.png" );
		      
		      Constants.vegetation_5 = loadImageAssets( "vegetation/plant2.png" );
		      
		      Constants.vegetation_6  = loadImageAssets( "vegetation/root.png" );
		      
		      Constants.newBackg  = BitmapFactory.decodeResource( mRes, R.drawable.bg_popup );
			   
			Constants.tipsMensaje = BitmapFactory.decodeResource( mRes, R.drawable.tipsmensaje );
			   
			Constants.tipsX  = BitmapFactory.decodeResource( mRes, R.drawable.tipsx );
			   
			Constants.tipsX_Over  = BitmapFactory.decodeResource( mRes, R.drawable.x_hoover );
			
			Constants.tipsButton  = BitmapFactory.decodeResource( mRes, R.drawable.tipsboton );
			
			Constants.cabeza  = BitmapFactory.decodeResource( mRes, R.drawable.cabeza );
				
			Constants.titleMarket = BitmapFactory.decodeResource( mRes, R.drawable.title );
			   
			Constants.itemMarket = BitmapFactory.decodeResource( mRes, R.drawable.item );
			   
			Constants.itemMarket_Over = BitmapFactory.decodeResource( mRes, R.drawable.item_hoover );
		
			Constants.itemsMarket[ 0 ]  = BitmapFactory.decodeResource( mRes, R.drawable.special );
			   
			Constants.itemsMarket[ 1 ]  = BitmapFactory.decodeResource( mRes, R.drawable.crops );
			   
			Constants.itemsMarket[ 2 ]  = BitmapFactory.decodeResource( mRes, R.drawable.animals );
			   
			Constants.itemsMarket[ 3 ]  = BitmapFactory.decodeResource( mRes, R.drawable.deco );
			
			Constants.itemsMarket[ 4 ]  = BitmapFactory.decodeResource( mRes, R.drawable.expansion );
			   
			Constants.itemsMarket[ 5 ]  = BitmapFactory.decodeResource( mRes, R.drawable.diamond );
			
			Constants.itemsMarchitar1 =  BitmapFactory.decodeResource( mRes, R.drawable.withered );
			   
			Constants.itemsMarchitar2 =  BitmapFactory.decodeResource( mRes, R.drawable.revived );
			
			Constants.itemsMarchitarFlech =  BitmapFactory.decodeResource( mRes, R.drawable.arrow );
			
			Constants.itemsMarchitarButton =  BitmapFactory.decodeResource( mRes, R.drawable.dont );
			
			Constants.Flech_Market_Izq  = BitmapFactory.decodeResource( mRes, R.drawable.left );
			
			Constants.Flech_Market_Der  = BitmapFactory.decodeResource( mRes, R.drawable.right );
			
			Constants.Flech_Market_Izq_Over  = BitmapFactory.decodeResource( mRes, R.drawable.left_hoover );
			
			Constants.Flech_Market_Der_Over  = BitmapFactory.decodeResource( mRes, R.drawable.right_hoover );
			
			Constants.Master_Flower_Empty  = BitmapFactory.decodeResource( mRes, R.drawable.flower_down );
			
			Constants.Master_Flower_Full  =BitmapFactory.decodeResource( mRes, R.drawable.flower_top );
			
			Constants.StadisticMaster  = new Imagenes(BitmapFactory.decodeResource( mRes, R.drawable.frame_master ));
		
			Constants.Plus_Market =  BitmapFactory.decodeResource( mRes, R.drawable.plus );
			
			Constants.button_Idioms = BitmapFactory.decodeResource( mRes, R.drawable.options_button );
		
			Constants.Flags[ 0 ]  = BitmapFactory.decodeResource( mRes, R.drawable.bandera0 );
			   
			Constants.Flags[ 1 ]  = BitmapFactory.decodeResource( mRes, R.drawable.bandera1 );
			   
			Constants.Flags[ 2 ]  = BitmapFactory.decodeResource( mRes, R.drawable.bandera2 );
			   
			Constants.Flags[ 3 ]  = BitmapFactory.decodeResource( mRes, R.drawable.bandera3 );
			
			Constants.Flags[ 4 ]  = BitmapFactory.decodeResource( mRes, R.drawable.bandera4 );
				   
			Constants.Button_Ok = BitmapFactory.decodeResource( mRes, R.drawable.ok_small );
			
			Constants.Button_Ok2 = BitmapFactory.decodeResource( mRes, R.drawable.ok_small2 );
			
			Constants.Button_Ok3 =  BitmapFactory.decodeResource( mRes, R.drawable.okautomatic );
			   
			Constants.Button_Pop = BitmapFactory.decodeResource( mRes, R.drawable.buttonpop );
			
			Constants.flecha_Der  = BitmapFactory.decodeResource( mRes, R.drawable.flecha_rigth );
			
			Constants.flecha_Izq  = BitmapFactory.decodeResource( mRes, R.drawable.flecha_left );
			
			Constants.cover  = BitmapFactory.decodeResource( mRes, R.drawable.cover );
			   
			Constants.cover2  = BitmapFactory.decodeResource( mRes, R.drawable.cover2 );
			
			Constants.bg_Help  = BitmapFactory.decodeResource( mRes, R.drawable.bgmenu );
			
			Constants.Menu_Play  = BitmapFactory.decodeResource( mRes, R.drawable.start );
		
			Constants.back_Menu = BitmapFactory.decodeResource( mRes, R.drawable.bgmenu );
			   
			Constants.buttonMenu = BitmapFactory.decodeResource( mRes, R.drawable.botonmenu );
			
			Constants.Menu_Closed = BitmapFactory.decodeResource( mRes, R.drawable.abrirmenu );
			
			Constants.MenuOpen_Img = new Imagenes(BitmapFactory.decodeResource( mRes, R.drawable.menu_abierto ));
		
			  Constants.Tiled_Choosed  = loadImageAssets( "vegetation/greentransparent.png" );
			   
			  Constants.Tiled_Choosed_Mal = loadImageAssets( "vegetation/redframe.png" );
				   
			 Constants.Tiled_Harada = loadImageAssets( "vegetation/tierra_arada.png" );
			   
			  Constants.Tiled_Recolectada  = loadImageAssets( "vegetation/tierra_sinarar.png" );
				   
			  // The typeface is loaded from the asset "vag1.ttf" before the paints below are
			  // built.
			  Constants.mFace = Typeface.createFromAsset( mContext.getAssets(), "vag1.ttf" );
			  
			  // Colours are ARGB ints; the leading 0xff makes each paint fully opaque.
			  Constants.mPaint = initFontText( 0xfff0da8c, 16, 32, Align.CENTER );
			  
			  Constants.mPaintMsjGame = initFontText( 0xfff0da8c, 10, 13, Align.CENTER ); 
			  
			  Constants.mPaintMsjGame_2 = initFontText( 0xffffffff, 8, 14, Align.CENTER ); 
			  
			  Constants.mPDayDaily = initFontText( 0xff000000, 16, 28, Align.CENTER );
			  
			  Constants.mPTitleDaily = initFontText( 0xff682a00, 24, 34, Align.CENTER );
			 
			  
			  Constants.mPaintMoney  = initFontText( 0xfffff1ae, 14, 20, Align.LEFT );  
			  
			  Constants.mPaintShowInfo   = initFontText( 0xfffff1ae, 14, 20, Align.RIGHT ); 
			  
			  Constants.mPaintInfoMarket   = initFontText( 0xff000000, 4, 12, Align.CENTER );  
			  
			  Constants.mPaintLocked   = initFontText( 0xff000000, 4, 12, Align.CENTER );  
			  
			  Constants.mPaintNameCrops = initFontText( 0xff682a00, 6, 15, Align.CENTER );  
			  
			  Constants.mPaintMoneyWin   = initFontText( 0xffe3eee1, 6, 18, Align.LEFT ); 
			  
			  Constants.mPaintMissionNeed   = initFontText( 0xff000000, 8, 18, Align.RIGHT ); 
			  
			  Constants.mPaintMissionTitle   = initFontText( 0xff682a00, 10, 16, Align.CENTER ); 
			  
			  Constants.mPaintMissionQuantity   = initFontText( 0xffffffff, 21, 29, Align.CENTER );  
			  
			  Constants.mPaintTextDiamondsFree   = initFontText( 0xffffffff, 22, 30, Align.CENTER );  
			  
			  Constants.mPaintMissionWin   = initFontText( 0xff000000, 30, 38, Align.CENTER );  
			  
			  Constants.mPaintMissionWinTitle   = initFontText( 0xff682a00, 28, 36, Align.CENTER );  
			  
			  Constants.mPaintStart   = initFontText( 0xffffffff, 24, 34, Align.CENTER );  
			  
			  Constants.mPaintStartMenu   = initFontText( 0xfff0da8c, 28, 40, Align.CENTER );   
			  
			  Constants.mPaintTitleMarket   = initFontText( 0xff682a00, 20, 30, Align.CENTER );   
			  
			  Constants.mPaintNewItems   = initFontText( 0xff682a00, 22, 34, Align.LEFT );  
			  
			  Constants.mPaintTimeLeft   = initFontText( 0xff682a00, 10, 12, Align.LEFT );  
			  
			  Constants.mPaintDaily   = initFontText( 0xff000000, 20, 30, Align.CENTER );  
			  
			  Constants.mPaintMarketTutorial   = initFontText( 0xffffffff, 12, 18, Align.CENTER );  
			  
			  Constants.mPaintNameCollection2   = initFontText( 0xff682a00, 12, 18, Align.CENTER ); 
			  
			  Constants.mPaintCollectNewMision   = initFontText( 0xfffce662, 8, 22, Align.RIGHT );   
			  Constants.mPaintTitleNewMision   = initFontText( 0xfffce662, 8, 30, Align.CENTER);   
			  
			  Constants.mPaintHelp   = initFontText( 0xffffffff, 12, 20, Align.LEFT );  
			  Constants.mPaintHelpTitle   = initFontText( 0xfffce662, 8, 30, Align.LEFT );  
			 
			  Constants.mPaintInfoCollect   = initFontText( 0xffffffff, 20, 10, Align.CENTER );  
			  
			  Constants.mPaintNameCollection   = initFontText( 0xffffffff, 20, 22, Align.LEFT );  
			  
			  Constants.mPaintRewardCollection   = initFontText( 0xfffff1ae, 20, 21, Align.LEFT ); 
			  
			  
			 ensureLoaded( mRes );
			
			
			 // All three loaders share one try, so an exception in loadInfoCrops also skips
			 // decorations and zombies; the error is only printed and construction still finishes.
			 try {
				loadInfoCrops();
				
				loadInfoDecorations();
				 
				loadInfoZombies();
				
				
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		    
		    
		}

		/**
		 * Decodes a bitmap from the app's assets folder by relative path.
		 */
		private Bitmap loadImageAssets( String name ){
			
			InputStream input = null;
			
			try {
				
				input = mRes.getAssets().open(name);
				
			} catch (IOException e) {
				
				System.out.println( "Error to load "+ name );
			}
			// If the asset cannot be opened, the error is only printed and the still-null stream
			// is handed to decodeStream anyway, so callers must cope with whatever it returns for
			// a null stream.
			return BitmapFactory.decodeStream(input);
			
		}

		/**
		 * Restores per-collection progress from the private file "registerCollectionZF" through
		 * main, replacing the zeros set during construction.
		 */
		private void loadRegisterCollections(){
			
			FileInputStream fileInput = null;
			
	    	String temp = "-1";
	    	
			try{
				// Only one readUTF call is made, so the whole state must fit in a single
				// modified-UTF string written by a matching writeUTF.
				fileInput = main.openFileInput( "registerCollectionZF");
				   
				DataInputStream dinput = new DataInputStream( fileInput );
				   
				   // Read the String
				   temp = dinput.readUTF();
				   
			}catch( Exception e ){
				
			}finally{
				
				if ( fileInput != null ){
				   
				   try{ 
					   fileInput.close(); 
					   
				   }catch( Exception ex ){
						
				   }
			   }
			}  
			
	    	
	    	// "-1" is the sentinel for "nothing was read": any failure opening or reading the file
	    	// is swallowed, and the collection arrays keep the zeros the constructor wrote.
	    	if ( ! temp.equals( "-1") ){
	    		
	    		 // Saved layout is one UTF string of '|'-separated integers: 21 values for
	    		 // payMasteredCollections, then for each of the 21 groups five register/mastered
	    		 // pairs, giving 21 + 21*5*2 = 231 tokens.
	    		 StringTokenizer tokensTreeAux = new StringTokenizer( temp, "|" );
	    		 
	  			
	 			// Read order must match the layout exactly; a short string makes nextToken throw
	 			// NoSuchElementException and a non-numeric token makes parseInt throw
	 			// NumberFormatException, and neither is caught here.
	 			for ( int i = 0; i < 21; i++ ){
	 				
	 				Constants.payMasteredCollections[ i ] = Integer.parseInt( tokensTreeAux.nextToken() );
	 			}
	 			
	 			for ( int i = 0; i < 21; i++ ){
	 				
	 				for ( int h = 0; h < 5; h++ ){
	 					
	 					// Register and mastered values are interleaved per item, so the two reads
	 					// cannot be split into separate loops without changing the file layout.
	 					Constants.registerCollections[ i ][ h ] = Integer.parseInt( tokensTreeAux.nextToken() );
	 					
	 					Constants.masteredCollections[ i ][ h ] = Integer.parseInt( tokensTreeAux.nextToken() );
	 				}
	 			}
	 			
	    	}
		}

		/*CARGAR INFORMACION EN INVENTARIO*/
		private void loadBuildings() {
			String register = "-1";
			int i;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("saveBuildingsZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	       register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                    if (fis!=null)
                    {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                    }
	        }
		   	// Fields are read strictly in write order: count, then per building three constructor
		   	// values, timer, status, active slot and five slots, then 33 crop quantities and 5
		   	// material quantities. One missing or extra field shifts every later value.
		   	if (!register.equals("-1")) {
		   		StringTokenizer tokensAux = new StringTokenizer(register, "|");
		        nBuildingsPut = Integer.parseInt(tokensAux.nextToken());
		   		for (i = 0; i < nBuildingsPut; i++) {
					buildingsPut[i] = new Building(Integer.parseInt(tokensAux.nextToken()), Integer.parseInt(tokensAux.nextToken()), Integer.parseInt(tokensAux.nextToken()));
					buildingsPut[i].setTimeTranscurrent(Integer.parseInt(tokensAux.nextToken()));
					
					buildingsPut[i].setTimeTranscurrent(buildingsPut[i].getTimeTranscurrent() + (int)timeSecondsTrans);
					
					buildingsPut[i].changeStatus(Integer.parseInt(tokensAux.nextToken()));
					buildingsPut[i].setCurrentSlotActive(Integer.parseInt(tokensAux.nextToken()));
			        for (int h = 0; h < 5; h++) {
			        	buildingsPut[i].getSlot()[h] = Integer.parseInt(tokensAux.nextToken());
			        }
				}
		   		
		   		for (i = 0; i < 33; i++) {
		   			Constants.buildingQuantityCrops[i] = Integer.parseInt(tokensAux.nextToken());
				}
		   		
				for (i = 0; i < 5; i++) {
					Constants.quantityCurrentMaterial[i] = Integer.parseInt(tokensAux.nextToken());
				}
		   	}
		}

		/*CARGAR HELPERS*/
		private void loadHelpers() {
			String register = "-1";
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("saveHelpersZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	  register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }
	        if (!register.equals("-1")) {
	        	StringTokenizer tokensTreeAux = new StringTokenizer(register, "|");
	        	fakeFriends = Integer.parseInt(tokensTreeAux.nextToken());
	        	friendsFacebok = Integer.parseInt(tokensTreeAux.nextToken());
	        	totalfriends = friendsFacebok+fakeFriends;
	        }
        
		}

		/*CARGAR FLIPS de decoraciones y animales*/
		private void loadflipObject() {
			String register = "-1";
			int i;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("flipObjectsZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	   register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }
		   	// StringTokenizer treats each '&' as a delimiter and skips empty tokens. When no
		   	// decorations were saved the first section is empty, so the animal section comes
		   	// first; reading a section only when its count is above zero keeps the two aligned.
		   	if (!register.equals("-1")) {
		   		StringTokenizer tokens = new StringTokenizer(register, "&&");
		   		StringTokenizer tokensTreeAux;
		   		// Depends on the counts and object arrays already filled by the plant register
		   		// load.
		   		if (NdecorationsPut>0) {
		   			tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
		   			for (i = 0; i < NdecorationsPut; i++) {
		   				if (tokensTreeAux.nextToken().equals("1")) {
		   					decorationsPut[i].setFlip(true);
		   				} else {
		   					decorationsPut[i].setFlip(false);
		   				}
		   			}
		   		}
		   		
		   		if (NanimalsPut>0) {
		   			tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
		   			for (i = 0; i < NanimalsPut; i++) {
		   				if (tokensTreeAux.nextToken().equals("1")) {
		   					animalsPut[i].setFlip(true);
		   				} else {
		   					animalsPut[i].setFlip(false);
		   				}
		   			}
		   		}
		   	}
		}

		/*CARGAR MASTER*/
		private void loadQuantityMaster() {
			String register = "-1";
			int i;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("dataQuantityMasterZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	   register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }
		   	if (!register.equals("-1")) {
		   		StringTokenizer tokens = new StringTokenizer(register, "&&");
		   		StringTokenizer tokensTreeAux;
		   		StringTokenizer tokensAnimalsAux;
		   		tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
		   		tokensAnimalsAux = new StringTokenizer(tokens.nextToken(), "|");
		   		// Stops at the first missing or bad value, so a shorter saved list keeps the
		   		// current values for the remaining entries.
		   		for (i = 0; i < Constants.TreeQuantity.length; i++) {
		   			try {
			   			Constants.TreeQuantity[i] = Integer.parseInt(tokensTreeAux.nextToken());
			   		}catch (Exception e)
					{
			               break;
					}
		   		}
		   		for (i = 0; i < Constants.AnimalsQuantity.length; i++) {
		   			try {
			   			Constants.AnimalsQuantity[i] = Integer.parseInt(tokensAnimalsAux.nextToken());
			   		}catch (Exception e)
					{
		               break;
					}
		   		}
		   	}
		}

		/*CARGAR JUEGO*/
		private void loadRegisterPlants() {
			// The master quantities are loaded first, and the upper area is reset to 13 by 13
			// before the saved expansions are replayed onto it.
			String register = "-1";
			/*SE CARGAN LOS REGISTROS DE LA ZONA SUP*/
			loadQuantityMaster();
			Constants.Mat_Sup_X=13;
			Constants.Mat_Sup_Y=13;
			int i,j;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("RegisterDataZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	   register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }

		   	if (!register.equals("-1")) {
		   		Constants.tutorialActive = false;
				Constants.tutorialActive_2 = false;
		   		StringTokenizer tokens = new StringTokenizer(register, "|");
		   		/*REGISTRO PLANTAS,ANIMALES,DECORACIONES Y EXPANSION*/
		   		NPlantSembradas = Integer.parseInt(tokens.nextToken());
		   		NanimalsPut = Integer.parseInt(tokens.nextToken());
		   		NdecorationsPut = Integer.parseInt(tokens.nextToken());
		   		Constants.NExpansion = Integer.parseInt(tokens.nextToken());
		   		/*REGISTRAR HORA Y DIA*/
		   		Time_Dayli = Long.valueOf(tokens.nextToken());
		   		Constants.QuantityRanking = Integer.parseInt(tokens.nextToken());
		   		/*SE DESERIALIZA LA EXPANSION*/
		   		for (i = 0; i < Constants.NExpansion; i++) {
		   			doExpansion((i+1),false);
		   		}
		   		/*SE LEE LA MATRIZ PRINCIPAL*/
		   		String mapRegister = tokens.nextToken();
		   		// Each tile takes exactly two characters, row by row: tile (0,1) is characters 2
		   		// to 4, tile (1,0) starts at 2 * N_TiledWorld_X.
		   		int inicio=0;
		   		int fin=2;
		   		for (i = 0; i < Constants.N_TiledWorld_Y; i++) {
		   			for (j = 0; j < Constants.N_TiledWorld_X; j++) {
		   				map[i][j]=Integer.parseInt(mapRegister.substring(inicio,fin));
		   				inicio+=2;
		   				fin+=2;
		   			}
		   		}
		   		StringTokenizer information;
		   		int type;
		   		long currentTime;
		   		int nTiled;
		   		int pos_X;
		   		int pos_Y;
		   		int cont=0;
		   		int indexPlant=0;
		   		boolean tiledAccording;
		   		N_PlantMarchitas=0;
		   		timeCurrent = readInformationWeb();
		   		
		   		// Every saved plant record is consumed, but plants stored at -1000 are dropped.
		   		// indexPlant only counts kept plants, so the arrays stay packed with no gaps.
		   		while (cont<NPlantSembradas) {
		   			tiledAccording=false;
		   			information = new StringTokenizer(tokens.nextToken(),",");
		   				type = Integer.parseInt(information.nextToken());
		   				currentTime = Long.valueOf(information.nextToken());
		   				nTiled = Integer.parseInt(information.nextToken());
		   				pos_X = Integer.parseInt(information.nextToken());
		   				pos_Y = Integer.parseInt(information.nextToken());
		   				if (pos_X!=-1000 && pos_Y!=-1000) {
		   					plants[indexPlant] = new Tree(type,timeCurrent);
		   					if (Constants.Tree_Plow_Img[type]==null) {
		   						loadImageFruits(type);
							}
		   					plants[indexPlant].currentTime = currentTime;
		   					plants[indexPlant].setNtiled(nTiled);
		   					plants[indexPlant].setPos_X(pos_X);
		   					plants[indexPlant].setPos_Y(pos_Y);
		   					backupNTiled[indexPlant] = nTiled;
		   					/*SE AVANZAN LAS ETAPAS DE CRECIMIENTO SEGUN EL TIEMPO TRANSCURRIDO*/
		   					do {
		   						if (plants[indexPlant].getNtiled() > 7) {
									tiledAccording = true;
								}
								if ((timeCurrent - plants[indexPlant].currentTime >= plants[indexPlant].timeDevelopmentFruit[plants[indexPlant].getNtiled()-1]) == true) {
									plants[indexPlant].currentTime = plants[indexPlant].currentTime + (plants[indexPlant].timeDevelopmentFruit[plants[indexPlant].getNtiled()-1]);
									if (plants[indexPlant].getNtiled() < 8) {
										plants[indexPlant].setNtiled(plants[indexPlant].getNtiled()+1);
									} else {
										tiledAccording = true;
									}
								} else {
									tiledAccording = true;
								}
							} while (!tiledAccording);
		   					// Plants that reach stage 8 are counted as withered.
		   					if (plants[indexPlant].getNtiled() == 8) {
								N_PlantMarchitas++;
							}
							indexPlant++;
		   				}
					cont++;
		   		}
		   		// Runs while NPlantSembradas still holds the saved record count. It is replaced by
		   		// the kept count only afterwards.
		   		loadDiamondsToMarchite();
		   		NPlantSembradas = indexPlant;
		   		
		   		/*REGISTRO DE MISIONES*/
		   		Constants.NMission = Integer.parseInt(tokens.nextToken());
		   		Constants.NNivel = Integer.parseInt(tokens.nextToken());
		   		/*REGISTRO DE LA CANTIDAD DE LOS ELEMENTOS*/
		   		Constants.QuantityCoins = Integer.parseInt(tokens.nextToken());
		   		Constants.QuantityExperience = Integer.parseInt(tokens.nextToken());
		   		// The diamond token is always consumed to keep the token order. Its value is used
		   		// only when SendPayMarket is 0.
		   		if (Constants.SendPayMarket==0) {
		   			Constants.QuantityDiamants = Integer.parseInt(tokens.nextToken());
				} else {
					tokens.nextToken();
				}
			   			for (i = 0; i < 3; i++) {
							Constants.countPerLevel[Constants.NMission][i] = Integer.parseInt(tokens.nextToken());
							// A loaded mission counter above its backup limit is replaced by the
							// value from getCounPerLevel.
							if (Constants.countPerLevel[Constants.NMission][i] > Constants.backupCountPerLevel[Constants.NMission][i]) {
								Constants.countPerLevel[Constants.NMission][i] = getCounPerLevel()[Constants.NMission][i];
							}
						}
				   		/*REGISTRO DE LOS ANIMALES*/
				   		for (i = 0; i < NanimalsPut; i++) {
				   			information = new StringTokenizer(tokens.nextToken(),",");
				   			type = Integer.parseInt(information.nextToken());
			   				currentTime = Long.valueOf(information.nextToken());
			   				pos_X = Integer.parseInt(information.nextToken());
			   				pos_Y = Integer.parseInt(information.nextToken());

			   					animalsPut[i] = new Animals(pos_X,pos_Y,type);
			   					if (Constants.Animals[Constants.infoTotalAnimal[type][1]]==null) {
			   						loadImageAnimals(type);
								}
			   					animalsPut[i].currentTime = currentTime;
			   					animalsPut[i].setReady(Boolean.parseBoolean(information.nextToken()));
				   		}
				   		/*REGISTRO DE LAS DECORACIONES*/
				   		for (i = 0; i < NdecorationsPut; i++) {
				   			information = new StringTokenizer(tokens.nextToken(),",");
				   			type = Integer.parseInt(information.nextToken());
				   			pos_X = Integer.parseInt(information.nextToken());
				   			pos_Y = Integer.parseInt(information.nextToken());
				   				decorationsPut[i] = new Decorations(pos_X,pos_Y,type);
                                if (Constants.Decorations[Constants.infoTotalDeco[type][1]]==null) {
                                	loadImageDecorations(type);
							}
				   		}
		   	}
		}

		/*Guardar información*/
		private void saveShowBanner() {
			String register = String.valueOf(Constants.showAdd);
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("bannerZF2", Context.MODE_PRIVATE);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}

		/*Guardar Mision*/
		private void saveMissionFinished() {
			String register = String.valueOf(missionFinished);
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("missionFinishedZF2", Context.MODE_PRIVATE);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}

		/*Guardar información*/
		private void saveStateGame() {
			// A pause state already held in StateSave is kept. The current state is stored only
			// when nothing was held.
			if (StateSave==0) {
				StateSave = State_Game;
			}
			String register = String.valueOf(StateSave);
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("stateGameZF", Context.MODE_PRIVATE);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}

		/*Guardar Registros*/
		private void saveRegisterCollections() {
			String register = "";
			int i,h;
			// Writes 21 paid flags, then 21 by 5 pairs of register and mastered values: 231
			// fields. writeUTF fails above 65535 encoded bytes, and that failure is ignored here.
			for (i = 0; i < 21; i++) {
				register = register+String.valueOf(Constants.payMasteredCollections[i])+"|";
			}
			for (i = 0; i < 21; i++) {
				for (h = 0; h < 5; h++) {
					register = register+String.valueOf(Constants.registerCollections[i][h])+"|";
					register = register+String.valueOf(Constants.masteredCollections[i][h])+"|";
				}
			}
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("registerCollectionZF", Context.MODE_PRIVATE);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}

		/*GUARDAR FLIP DE OBJETOS*/
		private void saveFlipObject() {
			String register = "";
			int i;
			for (i = 0; i < NdecorationsPut; i++) {
				// Objects stored at -1000 are written as 0 so positions still match the object
				// indices on load.
				if (decorationsPut[i].getPos_X()!=-1000 && decorationsPut[i].isFlip()) {
					register = register + "1" + "|";
				} else {
					register = register + "0" + "|";
				}
			}
			// Always written, even when a list is empty; the loader relies on the tokenizer
			// skipping the empty section.
			register = register + "&&";
			for (i = 0; i < NanimalsPut; i++) {
				if (animalsPut[i].getPos_X()!=-1000 && animalsPut[i].isFlip()) {
					register = register + "1" + "|";
				} else {
					register = register + "0" + "|";
				}
			}
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("flipObjectsZF", Context.MODE_PRIVATE);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		}

		/*GUARDAR MASTER*/
		private void saveQuantityMaster() {
			// Same layout the master loader expects: tree quantities, "&&", animal quantities,
			// each value followed by "|".
			String register = "";
			int i;
			for (i = 0; i < Constants.TreeQuantity.length; i++) {
				register = register + String.valueOf(Constants.TreeQuantity[i]);
				register = register + "|";
			}
			register = register + "&&";
			for (i = 0; i < Constants.AnimalsQuantity.length; i++) {
				register = register + String.valueOf(Constants.AnimalsQuantity[i]);
				register = register + "|";
			}
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("dataQuantityMasterZF", Context.MODE_PRIVATE);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		}

	    ///////////////////////////////////////////// VEGETACION ////////////////////////////////////////////////////////
	    private void insertVegetation()
	    {
	        int nVegetation = 0;
	        int [] xMatriz = new int [400];
	        int [] yMatriz = new int [400];
	        
	        for(int i = 0; i < Constants.N_TiledWorld_Y; i++)
	        {
	            for(int j = 0; j < Constants.N_TiledWorld_X; j++)
	            {
	                // All four bounds are exclusive, and vegetation goes only on empty tiles
	                // (value 0) that no placed animal or decoration occupies.
	                if(j > Constants.Mat_Inf_X && j < Constants.Mat_Sup_X && i > Constants.Mat_Inf_Y && i < Constants.Mat_Sup_Y && map[i][j] == 0 && !existDecoOrAnimal(j, i))
	                {
	                   map[i][j] =  random(4, 9);

	                    xMatriz[nVegetation] = j;
	                    yMatriz[nVegetation] = i;
	                    nVegetation++;
	                }
	            }
	        }
	        
	        //eliminamos el 40% 
	        nVegetation *= 0.4;
	         
	        // The 40% cut above truncates toward zero, so 25 candidate tiles give 10 clearing
	        // passes; the do-while runs its body at least once.
	        int indx = 0;
	        do
	        {
	            indx++;
	            
	            int azar = random(1,nVegetation-1);
	            map[yMatriz[azar]][xMatriz[azar]] = 0;
	            
	        }while(indx < nVegetation);
	    }

	    /**
	     * Only the first NanimalsPut animals and NdecorationsPut decorations are checked; either
	     * match on the same tile returns true.
	     */
	    private boolean existDecoOrAnimal(int posX, int posY)
	    {
	        boolean exist = false;
	        
	        for(int i = 0; i < NanimalsPut; i++)
	        {
	            if(animalsPut[i].getPos_X() == posX && animalsPut[i].getPos_Y() == posY)
	            {
	                exist = true;
	                break;//sale
	            }
	        }
	        
	        for(int i = 0; i < NdecorationsPut; i++)
	        {
	            if(decorationsPut[i].getPos_X() == posX && decorationsPut[i].getPos_Y() == posY)
	            {
	                exist = true;
	                break;//sale
	            }
	        }
	        
	        return exist;
	    }

	    ///////////////////////// LOAD //////////////////////

	    private void loadWaterAndBug()
		{
			FileInputStream fis = null;
	        DataInputStream dis = null;
	        String register;
	        
			try
			{
				// If the record cannot be opened or read, for example on a first run with no file,
				// vegetation is generated instead and nothing else is restored.
				fis = main.openFileInput("waterAndBugZF");
			    dis = new DataInputStream(fis);
			    register = dis.readUTF();
		
			}catch(Exception e)
			{
				        
		       insertVegetation();
		        
		        return;
			}
	        finally {
	            try {
	                if (fis != null) {
	                	fis.close();
	                }
	            }
	            catch (Exception e) {
	                /* Nothing we can do */
	            }
	        }
	        
			// A record of "-1" means there is nothing to restore.
			if(register.equals("-1"))
				return;
			
	        try
	        {
	            // Obtenemos el tiempo restante para exterminar los bichos 
	            StringTokenizer tokens = new StringTokenizer(register, "&&");
	            // The fields are the bug-spray time left, the save time in seconds, and then the
	            // plant list. StringTokenizer treats each '&' as a delimiter, and repeated
	            // delimiters collapse.
	            Constants.sprayBugTime = Integer.parseInt(tokens.nextToken());
	            
	            // Obtenemos el tiempo transcurrido desde el ultimo exterminio de bichos y le restamos al tiempo de limpieza
	            timeSecondsTrans=System.currentTimeMillis()/1000 - Integer.parseInt(tokens.nextToken());
	            // Offline seconds count against the spray time. For example, 120 s left with 50 s
	            // elapsed gives 70, and the result is clamped at 0.
	            Constants.sprayBugTime-=timeSecondsTrans;
	            
	            if(Constants.sprayBugTime<0)
	            	Constants.sprayBugTime=0;
	            
	            // Obtenemos los detalles de cada planta 
	            if(NPlantSembradas > 0)
	            {
	                // Each plant takes six tokens, in the order saveWaterAndBug writes them. Both
	                // methods skip plants at X -1000, so the tokens line up only if the same
	                // plants are skipped on save and on load.
	                StringTokenizer tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
	                
	                for(int i = 0; i < NPlantSembradas; i++)
	                {
	                   if(plants[i].getPos_X() != -1000)
	                   {
		                   plants[i].setHaveBug(tokensTreeAux.nextToken().equals("1"));
		                   plants[i].readyWatering = tokensTreeAux.nextToken().equals("1");
		                   plants[i].timeTransWater = Integer.parseInt(tokensTreeAux.nextToken());
		                   // Watering time keeps running while the game is closed.
		                   plants[i].timeTransWater+=timeSecondsTrans;
		                   
		                   plants[i].timeWatering = Integer.parseInt(tokensTreeAux.nextToken());
		                   plants[i].timeAnimatioWatering = Long.parseLong(tokensTreeAux.nextToken());
		                   plants[i].NDescontTime = Integer.parseInt(tokensTreeAux.nextToken());
		                   
		                   if(plants[i].isHaveBug())
		                   {
		                       plants[i].setNtiled(backupNTiled[i]);
		                   }else
		                       if(plants[i].getNtiled() <= 4)
		                       {
		                           int probabilityBug = random(1, 54);
		                           if(probabilityBug == 2 && !plants[i].readyWatering)
		                           {
		                           }

		                   }
		                   
		                   // A plant becomes ready to water once its accumulated time reaches
		                   // timeWatering, but only at tile stage 4 or below and only without a
		                   // bug.
		                   if(plants[i].getNtiled() <= 4 && !plants[i].isHaveBug() && plants[i].timeTransWater >= plants[i].timeWatering)
	                       {
	                           plants[i].readyWatering = true;
	                       }
		                   
	                       // Each NDescontTime step cuts the remaining stages by 7%, truncated,
	                       // and the cuts compound: 1000 becomes 930 and then 865. If any parse
	                       // fails, the rest of the record is dropped and earlier plants stay
	                       // updated.
	                       for(int s = 0; s < plants[i].NDescontTime; s++)
	                       {
	                           for(int k = (plants[i].getNtiled()-1); k < 4; k++)
	                           {
	                               plants[i].timeDevelopmentFruit[k] -= (long)(plants[i].timeDevelopmentFruit[k] * 0.07);
	                           }
	                       }
	                   }
	                }
	            }
	                  
	        }
	        catch (Exception e) {
	            // Nothing we can do
	        }
	        
		}

	    private void saveWaterAndBug()
		{
	    	// The record is spray time, "&&", save time in seconds, "&&", then six '|'-terminated
	    	// fields per plant. The trailing '|' is ignored when tokenizing.
	    	String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
				// Almacenamos el tiempo que le resta por exterminar los bichos 
				register += String.valueOf(Constants.sprayBugTime);
				register += "&&";
				
				// Almacenamos el tiempo acrual para obtener luego el transcurrido
				register += String.valueOf(System.currentTimeMillis()/1000);
				register += "&&";
				
				// obtenemos los datos de cada planta 
				for(int i = 0; i < NPlantSembradas; i++)
				{
				    // Null plants and plants at X -1000 are left out of the record.
				    if(plants[i] != null)
				    {
				       if(plants[i].getPos_X() != -1000)
				       {
					        register += (plants[i].isHaveBug()) ? "1":"0";
					        register += "|";
					        register += (plants[i].readyWatering) ? "1":"0";
					        register += "|";
					        register += String.valueOf(plants[i].timeTransWater);
					        register += "|";
					        register += String.valueOf(plants[i].timeWatering);
					        register += "|";
					        register += String.valueOf(plants[i].timeAnimatioWatering);
					        register += "|";
					        register += String.valueOf(plants[i].NDescontTime);
					        register += "|";
				        }
				    }
				}
			
	        try
	        {
	           fos = main.openFileOutput("waterAndBugZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           // writeUTF allows at most 65535 encoded bytes; a longer record throws and ends in
	           // the catch.
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}

	    /**
	     * The record is nMission|currentNumberMission, then eight fields per mission and four per
	     * task. Booleans are written as "true" or "false". One mission with two tasks gives 2 + 8
	     * + 8 = 18 fields.
	     */
	    private void saveMissions()
		{
	    	
			String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
			
			
			
			register += String.valueOf(nMission);
			register += "|";
			register += String.valueOf(currentNumberMission);

			for(int h=0;h<nMission;h++){
				 register += "|";
				 register += String.valueOf(nTask[h]);
				 register += "|";
				 register += String.valueOf(rewardsCoins[h]);
				 register += "|";
				 register += String.valueOf(rewardsXP[h]);
				 
				 register += "|";
				 register += String.valueOf(rewardsTotalCoins[h]);
				 register += "|";
				 register += String.valueOf(rewardsTotalXP[h]);
				 
				 
				 register += "|";
				 register += String.valueOf(diamondsForFinishMission[h]);
				 
				 register += "|";
				 register += String.valueOf(canRewardMission[h]);
				 register += "|";
				 register += String.valueOf(rewardPayed[h]);
				  
				 for(int j=0;j<nTask[h];j++){
					 register += "|";
					 register += String.valueOf(typeMission[h][j]);
					 
					 register += "|";
					 register += String.valueOf(quantityProduct[h][j]);
					 
					 register += "|";
					 register += String.valueOf(typeProduct[h][j]);
					 
					 register += "|";
					 register += String.valueOf(quantityProductDone[h][j]);
					 
				 }
			 }
	        
			
	        try
	        {
	           fos = main.openFileOutput("saveMissionZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}

	    /**
	     * The record is the building count, then six fields and five slots per building, then 33
	     * crop quantities and five material quantities.
	     */
	    private void saveBuildings()
		{
	    	
			String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
			
			
			
			register += String.valueOf(nBuildingsPut);

			for(int h=0;h<nBuildingsPut;h++){
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getPosX());
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getPosY());
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getType());
				 
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getTimeTranscurrent());
				 register += "|";
				 // The status is stored by enum ordinal, so reordering the enum constants changes
				 // the meaning of saved records.
				 register += String.valueOf(buildingsPut[h].getCurrentStatus().ordinal());
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getCurrentSlotActive());
				  
				 // Exactly five slots are written per building, so getSlot() must hold at least
				 // five.
				 for(int j=0;j<5;j++){
					 register += "|";
					 register += String.valueOf(buildingsPut[h].getSlot()[j]);
				 }   
			 }
			
			for(int h=0;h<33;h++){
				register += "|";
				register += String.valueOf(Constants.buildingQuantityCrops[h]);
			}
			for(int h=0;h<5;h++){
				register += "|";
				register += String.valueOf(Constants.quantityCurrentMaterial[h]);
			}
	        
			
	        try
	        {
	           fos = main.openFileOutput("saveBuildingsZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}

	    /**
	     * The record is two '|'-separated counts, fakeFriends and then friendsFacebok.
	     */
	    private void saveHelpers()
		{
	    	
			String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
				register += String.valueOf(fakeFriends);
				register += "|";
				register += String.valueOf(friendsFacebok);
			
	        
			
	        try
	        {
	           fos = main.openFileOutput("saveHelpersZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}

		public void saveMap() {
			saveFlipObject();
			saveRegisterCollections();
			saveQuantityMaster();
			saveWaterAndBug();
			saveHelpers();
			saveBuildings();
			saveMissions();
			
			// The fields are separated by pipes in a fixed order (counts, map, plants, mission
			// data, animals, decorations), and the counts tell the reader how many records follow.
			String cad = NPlantSembradas + "|";
			cad += NanimalsPut + "|";
			cad += NdecorationsPut + "|";
			cad += Constants.NExpansion + "|";
			cad += Time_Dayli + "|";
			cad += Constants.QuantityRanking + "|";
			
			// map tiles, values up to 9 get a leading zero
			for (int i = 0; i < Constants.N_TiledWorld_Y; i++)
			{
				for (int j = 0; j < Constants.N_TiledWorld_X; j++) 
				{
					// Each tile takes two characters only while its value is 0 to 99; the reader
					// depends on that fixed width.
					if (map[i][j] <= 9)
						cad += "0" + map[i][j];
					else
						cad += map[i][j];
				}
			}
			cad += "|";
			
			// the first plant still growing gives the notification time
			int putNotification = 0;
			timeNotification = -1;
			for (int i = 0; i < NPlantSembradas; i++) {
				if (i == putNotification) {
					// A plant with Ntiled 5 or more, or with X at -1000, is passed over and the
					// next one is tried; timeNotification stays -1 if no plant qualifies.
					if (plants[i].getNtiled() < 5 && plants[i].getPos_X() != -1000)
						timeNotification = plants[i].getTimeForHarvestInMiliseconds(true, timeCurrent);
					else
						putNotification++;
				}
				cad += plants[i].getType() + "," + plants[i].currentTime + "," + plants[i].getNtiled() + ","
						+ plants[i].getPos_X() + "," + plants[i].getPos_Y() + "|";
			}
			
			cad += Constants.NMission + "|";
			cad += Constants.NNivel + "|";
			cad += Constants.QuantityCoins + "|";
			cad += Constants.QuantityExperience + "|";
			cad += Constants.QuantityDiamants + "|";
			
			for (int i = 0; i < 3; i++) {
				// Three per-level counts are stored for the current mission index.
				cad += Constants.countPerLevel[Constants.NMission][i] + "|";
			}
			
			for (int i = 0; i < NanimalsPut; i++) {
				cad += animalsPut[i].getType() + "," + animalsPut[i].currentTime + "," + animalsPut[i].getPos_X()
						+ "," + animalsPut[i].getPos_Y() + "," + animalsPut[i].isReady() + "|";
			}
			
			for (int i = 0; i < NdecorationsPut; i++) {
				cad += decorationsPut[i].getType() + "," + decorationsPut[i].getPos_X() + ","
						+ decorationsPut[i].getPos_Y() + "|";
			}
			
			FileOutputStream fos = null;
			
			try
			{
				fos = main.openFileOutput("RegisterDataZF", Context.MODE_PRIVATE);
				DataOutputStream dos = new DataOutputStream(fos);
				// writeUTF accepts at most 65535 encoded bytes; a longer string throws, the catch
				// swallows it and the file is left unwritten.
				dos.writeUTF(cad);
				dos.flush();
				dos.close();
			}
			catch (Exception e)
			{
			}
			finally{
				if (fos != null) {
					try{
						fos.close();
					}
					catch(Exception e){
						
					}
				}
			}
		}

		private Paint initFontText(int color, float stroke, float size,Paint.Align align){
			
			Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(color);
			p.setStrokeWidth(stroke);
			p.setTextSize(size);
			p.setTextAlign(align);
			p.setTypeface(Constants.mFace);
			
			return p;
		}

		@Override
		public void run() {
				
			// The map is cleared before verificateState, which may replace the state and reload
			// the game.
			if(State_Game == 0){
				Time_Prev = System.currentTimeMillis();
				initialMap();
			}
			
			// Coming back from the market skips reloading the saved state, and the flag is cleared
			// so the next start reloads it.
			if(!Constants.pressedMarket){
				verificateState();
				verificateShowAdd();
				currentMissionFinished();
			}
			
			Constants.pressedMarket = false;
			
			while (mRun) {
				Canvas c = null;
				try {
					// lockCanvas may return null, so doDraw checks for it and only a locked canvas
					// is posted back.
					c = mSurfaceHolder.lockCanvas(null);

					synchronized (mSurfaceHolder) {
						
						doDraw(c);
					}

					try {
						// Sleeping 30 ms per frame caps the loop at about 33 frames per second,
						// less the drawing time.
						Thread.sleep(30);
					} catch (InterruptedException e) {
					}
					
				} finally {		
					
					if (c != null) {						
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void setRunning(boolean b) {
			mRun = b;
		}

		public boolean getRunning(){			
			return mRun;
		}

		public void setSurfaceSize(int width, int height) {
			// Locking the holder keeps the size from changing in the middle of a doDraw.
			synchronized (mSurfaceHolder) {
				mCanvasWidth = width;
				mCanvasHeight = height;
			}
		}

		private void currentMissionFinished(){
			String cad = "-1";
			FileInputStream fis=null;
			
			try
			{
				fis = main.openFileInput("missionFinishedZF2");
				DataInputStream dis = new DataInputStream(fis);
				cad = dis.readUTF();
			}
			catch (Exception e)
			{
				cad = "-1";
			}
			finally{
				// If opening failed, fis is null and the exception from close is swallowed.
				try{
					fis.close();
				}
				catch(Exception e){
					
				}
			}
			// The "-1" default leaves missionFinished unchanged when the file is missing or
			// unreadable.
			if(!cad.equals("-1")){
				missionFinished = Integer.parseInt(cad);
			}
		}

		private void verificateShowAdd() {

			String cad = "-1";
			FileInputStream fis=null;
			
			try
			{
				fis = main.openFileInput("bannerZF2");
				DataInputStream dis = new DataInputStream(fis);
				cad = dis.readUTF();
			}
			catch (Exception e)
			{
				cad = "-1";
			}
			finally{
				try{
					fis.close();
				}
				catch(Exception e){
					
				}
			}
			if(!cad.equals("-1")){
				Constants.showAdd = Boolean.parseBoolean(cad);
			}
		}

		private void verificateState() {

			String cad = "-1";
			FileInputStream fis=null;
			
			try
			{
				fis = main.openFileInput("stateGameZF");
				DataInputStream dis = new DataInputStream(fis);
				cad = dis.readUTF();
			}
			catch (Exception e)
			{
				cad = "-1";
			}
			finally{
				try{
					fis.close();
				}
				catch(Exception e){
					
				}
			}
			if(!cad.equals("-1")){
				State_Game = Byte.parseByte(cad);
				
				// A saved in-game or market state resumes through the loading screen (23) with the
				// world re-initialised; any other saved value restarts at the logo.
				switch (State_Game) {
				case 4:
				case 5:
				case 12:
				case 14:
				case 15:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 24:
				case 27:
				case 28:
					State_Game = 23;
					doAjust = true;
					inicializateGame();
					loadServerText();
					indexCollectionsPut = 0;
					
					Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
					Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);					
					break;
				
				default:
					State_Game = 0;	
					break;
					
				}
			}
		}

		private void initialMap(){
			for (int i = 0; i < Constants.N_TiledWorld_Y; i++)
			{
				for (int j = 0; j < Constants.N_TiledWorld_X; j++) 
				{
					map[i][j] = 0;
				}
			}
		}

		// ________________________________________________________
		// CANVAS PRINCIPAL
		public void doDraw(Canvas canvas) {
			
			
			if (canvas != null) {
				
				canvas.save();
				canvas.translate(0, 0);
				switch (State_Game) {
				case 0:
					Paint_State_Logo(canvas);
					break;
				case 1:
					Paint_State_Cover(canvas);
					break;
				case 2:
					Paint_State_Idiom(canvas);
					break;
				case 3:
					Paint_State_Main_Menu(canvas);
					break;
				case 4:
					main.hideBannerAds();
					Paint_State_Main_Game(canvas);
					break;
				case 5:
					Paint_State_Main_Game(canvas);
					Paint_State_Market(canvas);
					break;
				case 6:
					Paint_State_Help(canvas);
					break;
				case 7:
					Paint_State_About(canvas);
					break;
				case 8:
					Paint_State_Options(canvas);
					break;
				case 12:
					Paint_State_Main_Game(canvas);
					Paint_State_Mission_Explain(canvas);
					break;
				case 17:
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Crops(canvas);
					break;
				case 18:
				
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Animals(canvas);
					
					break;
				case 19:
					
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Decorations(canvas);
					
					break;
				case 20:
					
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Specials(canvas);
					
					break;
				case 21:
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Expands(canvas);
					break;
				case 22:
					Paint_State_SubMenu(canvas);
					break;
				case 23:
					Paint_State_Loading(canvas);
					break;
				case 24:
					Paint_State_Main_Game(canvas);
					Paint_No_Money(canvas);
					break;
				case 25:
					Paint_State_Loading2(canvas);
					break;
				case 26:
					
					Paint_State_Valentin(canvas);
					
					break;
				case 27:
					Paint_State_Main_Game(canvas);
					Paint_State_Masterizada(canvas);
					break;
				case 28:
					Paint_State_Main_Game(canvas);
					Paint_State_Marchitar(canvas);
					break;
				case 29:
					Paint_State_Main_Game(canvas);
					Paint_State_FriendFacebook(canvas);
					break;
				case 31:
					Paint_State_No_Internet(canvas);
					break;
				case 32:
					Paint_State_Main_Game(canvas);
					Paint_State_Build(canvas);
					break;
				case 33:
					paintRewardMission(canvas);
					break;
				case 34:
					Paint_State_Main_Game(canvas);
					Paint_State_Mission_Explain(canvas);
					paintTips(canvas, msgToExplain, Constants.Texto[426]);
					break;					
				}				
				
				// More games shows only in state 4 with no tutorial, daily win or level-up
				// pending; every other state hides it.
				if (State_Game == 4){
					if ((!Constants.tutorialActive_2)&&(!Constants.tutorialActive)&&(!wonDaily)&&(!Constants.levelUp)){
						main.showMoreGames();
					}
				}
				else
					main.hideMoreGames();
				
				// The banner is shown only in state 12 and hidden in all other states on every
				// frame.
				if (State_Game == 12){
					if ((!Constants.tutorialActive_2) && (Constants.showAdd))
						main.showAdWhirl();
				}
				else
					main.hideBannerAds();
				
				canvas.restore();
			}			
		}

/**
 * Draws one building's recipe, its two materials and the product, plus its five production slots.
 * Also recomputes readyBuild on every frame.
 */
private void paintBuildReady(Canvas canvas){
	int pos_Backg_Item_Y = mCanvasHeight/2-backgBuilding.getHeight()/2-difBuildingReady_Y;
	// Centers a row of two material cells and one wider product cell. With cell 60, gap 10 and
	// product cell 100, the row is (70*3+40)/2 = 125 px each side of center.
	int pos_Backg_Item_X = mCanvasWidth/2-((itemBackgFace.getWidth()+diffItemButtonFriends)*3+(backgBuildProduce.getWidth()-itemBackgFace.getWidth()))/2;
	// This starts true and is cleared below when either material is short. It ignores slot
	// availability, unlike canBuildProduced.
	readyBuild=true;
	canvas.drawText(Constants.Texto[250],mCanvasWidth/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight()/2+8, Constants.mPaintTitleMarket);
	String[] Mens = new String[10];
	Mens[0] = Constants.Texto[251];
	Mens = DivideCadena(Mens,50,1);
	int pos_Y = mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight();
	Paint mPaintAux = initFontText(Color.BLACK, Constants.mPaintMarketTutorial.getStrokeWidth(),Constants.mPaintMarketTutorial.getTextSize()+2, Paint.Align.CENTER);
	// Only the first lineas entries are drawn, so lineas must not exceed the length of the array
	// DivideCadena returns.
	for (int i=0; i<lineas; i++) {
		canvas.drawText(Mens[i].trim(),mCanvasWidth/2, pos_Y, mPaintAux);
		pos_Y += 16;
	}

	// two input materials followed by the produced item
	for(int i=0;i<3;i++){
		if(i<2){
			canvas.drawBitmap(itemBackgFace, pos_Backg_Item_X, pos_Backg_Item_Y, null);
			// The sign sits at the right edge of each material cell, so only the first two cells
			// get one.
			canvas.drawBitmap(iconSign[i], itemBackgFace.getWidth()+pos_Backg_Item_X, itemBackgFace.getHeight()/2-iconSign[i].getHeight()/2+pos_Backg_Item_Y, null);
		}
		int pos;
		int quantityCurrent;
		switch (i) {
		case 0:
			pos=buildingsPut[buildingChoosed].getMaterialProcesing1();
			// The same material id indexes both the stock count and the Fruits bitmap.
			quantityCurrent=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()];
			canvas.drawBitmap(Constants.Fruits[pos], itemBackgFace.getWidth()/2-Constants.Fruits[pos].getWidth()/2+pos_Backg_Item_X,
					itemBackgFace.getHeight()/2-Constants.Fruits[pos].getHeight()/2+pos_Backg_Item_Y, null);
			canvas.drawText(quantityCurrent+"/"+buildingsPut[buildingChoosed].getQuantityMaterialProcesing1(), itemBackgFace.getWidth()/2+pos_Backg_Item_X,
					Constants.posNameCropsMarket+pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
			if(quantityCurrent>=buildingsPut[buildingChoosed].getQuantityMaterialProcesing1()){
				canvas.drawBitmap(buttonAddInActive, itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}else{
				readyBuild=false;
				canvas.drawBitmap(buttonAddActive, itemBackgFace.getWidth()/2-buttonAddActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}
			canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondMaterialProcesing1()), itemBackgFace.getWidth()/2+pos_Backg_Item_X+5,
					itemBackgFace.getHeight()+pos_Backg_Item_Y+3+buttonAddInActive.getHeight()/4*3, Constants.mPaintMarketTutorial);
			break;
		case 1:
			quantityCurrent=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()];
			pos=buildingsPut[buildingChoosed].getMaterialProcesing2();
			canvas.drawBitmap(Constants.Fruits[pos], itemBackgFace.getWidth()/2-Constants.Fruits[pos].getWidth()/2+pos_Backg_Item_X,
					itemBackgFace.getHeight()/2-Constants.Fruits[pos].getHeight()/2+pos_Backg_Item_Y, null);
			canvas.drawText(quantityCurrent+"/"+buildingsPut[buildingChoosed].getQuantityMaterialProcesing2(), itemBackgFace.getWidth()/2+pos_Backg_Item_X,
					Constants.posNameCropsMarket+pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
			if(quantityCurrent>=buildingsPut[buildingChoosed].getQuantityMaterialProcesing2()){
				canvas.drawBitmap(buttonAddInActive, itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}else{
				readyBuild=false;
				canvas.drawBitmap(buttonAddActive, itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}
			canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondMaterialProcesing2()), itemBackgFace.getWidth()/2+pos_Backg_Item_X+5,
					itemBackgFace.getHeight()+pos_Backg_Item_Y+3+buttonAddInActive.getHeight()/4*3, Constants.mPaintMarketTutorial);
			break;
		case 2:
			canvas.drawBitmap(backgBuildProduce, pos_Backg_Item_X, pos_Backg_Item_Y, null);
			pos=buildingsPut[buildingChoosed].getItemProduced();
			canvas.drawBitmap(iconProduced[pos], itemBackgFace.getWidth()/2-iconProduced[pos].getWidth()/2+pos_Backg_Item_X,
					itemBackgFace.getHeight()/2-iconProduced[pos].getHeight()/2+pos_Backg_Item_Y, null);
			canvas.drawBitmap(Constants.buttonTimeCrops, backgBuildProduce.getWidth()+pos_Backg_Item_X-Constants.buttonTimeCrops.getWidth()-15, pos_Backg_Item_Y+2, null);
			canvas.drawBitmap(Constants.Plus_Market, backgBuildProduce.getWidth()/2+pos_Backg_Item_X+5,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-Constants.Plus_Market.getHeight()-8, null);
			canvas.drawBitmap(Constants.Plus_Market, backgBuildProduce.getWidth()/2+pos_Backg_Item_X+5,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-Constants.Plus_Market.getHeight()*2-15, null);
			canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getTime()), backgBuildProduce.getWidth()+pos_Backg_Item_X-Constants.buttonTimeCrops.getWidth()/2-15,
					timeProduceBuild_Y+pos_Backg_Item_Y, Constants.mPaintInfoMarket);
			canvas.drawText("Sec", backgBuildProduce.getWidth()+pos_Backg_Item_X-Constants.buttonTimeCrops.getWidth()/2-15,
					timeProduceBuild_Y2+pos_Backg_Item_Y, Constants.mPaintInfoMarket);
			canvas.drawText(buildingsPut[buildingChoosed].getCoins()+" Coins", backgBuildProduce.getWidth()/2+pos_Backg_Item_X+Constants.Plus_Market.getWidth()+coinsTextProduce_X,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-coinsTextProduce, Constants.mPaintInfoMarket);
			canvas.drawText(buildingsPut[buildingChoosed].getExp()+" XP", backgBuildProduce.getWidth()/2+pos_Backg_Item_X+Constants.Plus_Market.getWidth()+coinsTextProduce_X,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-xpTextProduce, Constants.mPaintInfoMarket);
			// The produce button follows canBuildProduced, so it stays disabled when every slot is
			// taken, even with enough materials.
			if(canBuildProduced()){
				canvas.drawBitmap(buttonProduced, pos_Backg_Item_X, backgBuildProduce.getHeight()+pos_Backg_Item_Y+5, null);
				break;
			}
			canvas.drawBitmap(buttonProducedInActive, pos_Backg_Item_X, backgBuildProduce.getHeight()+pos_Backg_Item_Y+5, null);
			break;
		default:
			break;
		}
		// elementChoosed values 3, 4 and 5 highlight cells 0, 1 and 2, always at the add-button
		// position under the cell.
		if(elementChoosed==i+3){
			getOverImage(buttonAddActive, pos_Backg_Item_X+(itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2),
					itemBackgFace.getHeight()+pos_Backg_Item_Y+5, canvas, Color.BLACK);
		}
		// This also advances after the last cell, but that value is never read.
		pos_Backg_Item_X += itemBackgFace.getWidth()+diffItemButtonFriends;
	}

	// production slots: 0 free, 1 locked, 2 producing, 3 ready to collect
	int pos_Backg_Item_X1 = mCanvasWidth/2-(buttonSlot.getWidth()+10)*5/2;
	// Keeps room for the finish button under the slots, plus a 6 px margin, inside the bottom of
	// newBackg.
	int pos_Backg_Item_Y1 = mCanvasHeight/2+Constants.newBackg.getHeight()/2-buttonSlot.getHeight()-buttonBuildFinish.getHeight()-6;
	for(int i=0;i<5;i++){
		canvas.drawBitmap(buttonSlot, pos_Backg_Item_X1, pos_Backg_Item_Y1, null);
		if(buildingsPut[buildingChoosed].getSlot()[i]==0){
			canvas.drawText(Constants.Texto[252], buttonSlot.getWidth()/2+pos_Backg_Item_X1, buttonSlot.getHeight()/2+pos_Backg_Item_Y1, Constants.mPaintNameCrops);
		}else if(buildingsPut[buildingChoosed].getSlot()[i]==1){
			// A slot in state 1 shows a fixed 15 beside the diamond icon.
			canvas.drawText("15", buttonSlot.getWidth()/2+pos_Backg_Item_X1-20, buttonSlot.getHeight()/2+pos_Backg_Item_Y1, Constants.mPaintMarketTutorial);
			canvas.drawBitmap(Constants.DiamontsCrop, buttonSlot.getWidth()/2+pos_Backg_Item_X1+2,
					buttonSlot.getHeight()/2+pos_Backg_Item_Y1-Constants.DiamontsCrop.getHeight()/2, null);
		}else if(buildingsPut[buildingChoosed].getSlot()[i]==2){
			canvas.drawBitmap(iconProduced[buildingsPut[buildingChoosed].getItemProduced()],
					buttonSlot.getWidth()/2+pos_Backg_Item_X1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getWidth()/2,
					buttonSlot.getHeight()/2+pos_Backg_Item_Y1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getHeight()/2, null);
			// Only the active slot shows the countdown and an enabled finish button. Other
			// producing slots show Texto[253] and the disabled button.
			if(buildingsPut[buildingChoosed].getCurrentSlotActive()==i){
				canvas.drawText(""+buildingsPut[buildingChoosed].getTimeForRecollect(), buttonSlot.getWidth()/2+pos_Backg_Item_X1, pos_Backg_Item_Y1+25, Constants.mPaintMarketTutorial);
				canvas.drawBitmap(buttonBuildFinish, pos_Backg_Item_X1, buttonSlot.getHeight()+pos_Backg_Item_Y1, null);
			}else{
				canvas.drawText(Constants.Texto[253], buttonSlot.getWidth()/2+pos_Backg_Item_X1, pos_Backg_Item_Y1+25, Constants.mPaintMarketTutorial);
				canvas.drawBitmap(buttonFinishDisabled, pos_Backg_Item_X1, buttonSlot.getHeight()+pos_Backg_Item_Y1, null);
			}
			canvas.drawText(""+buildingsPut[buildingChoosed].getDiamondFinishTime(), pos_Backg_Item_X1+65, buttonSlot.getHeight()+pos_Backg_Item_Y1+20, Constants.mPaintMarketTutorial);
		}else if(buildingsPut[buildingChoosed].getSlot()[i]==3){
			canvas.drawBitmap(iconProduced[buildingsPut[buildingChoosed].getItemProduced()],
					buttonSlot.getWidth()/2+pos_Backg_Item_X1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getWidth()/2,
					buttonSlot.getHeight()/2+pos_Backg_Item_Y1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getHeight()/2, null);
			canvas.drawText(Constants.Texto[254], buttonSlot.getWidth()/2+pos_Backg_Item_X1, pos_Backg_Item_Y1+15, Constants.mPaintMarketTutorial);
			canvas.drawBitmap(buttonRecollect, pos_Backg_Item_X1, buttonSlot.getHeight()+pos_Backg_Item_Y1, null);
		}
		// elementChoosed 10 to 14 selects slots 0 to 4. This range does not overlap the 3 to 5
		// used for the cells.
		if(i+10==elementChoosed){
			getOverImage(buttonSlot, pos_Backg_Item_X1, pos_Backg_Item_Y1, canvas, Color.BLACK);
		}
		pos_Backg_Item_X1 += buttonSlot.getWidth()+10;
	}
}

/**
 * True only when both materials are in stock and at least one slot is in state 0. Locked,
 * producing and ready slots do not count as free.
 */
private boolean canBuildProduced() {
	for(int i=0;i<2;i++){
		switch (i) {
		case 0:
			int quant=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()];
			if(quant<buildingsPut[buildingChoosed].getQuantityMaterialProcesing1()){
				return false;
			}
			break;
		case 1:
			quant=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()];
			if(quant<buildingsPut[buildingChoosed].getQuantityMaterialProcesing2()){
				return false;
			}
			break;
		default:
			break;
		}
	}
	for(int i=0;i<5;i++){
		if(buildingsPut[buildingChoosed].getSlot()[i]==0){
			return true;
		}
	}
	return false;
}

        /* Diamonds needed to buy the missing materials, 4 per unit */
        private int calculateAllDiamondsForBuild(){
            int valueMaterial1, valueMaterial2, valueMaterial3;

            // Only the shortfall counts: material 1 always reads stock slot 0, and materials 2 and
            // 3 read the slots named by getMaterial2/getMaterial3. For example, needing 10/5/2
            // while holding 7/8/0 gives 3 + 0 + 2 = 5 units, so 5 * 4 = 20 diamonds.
            valueMaterial1 = buildingsPut[buildingChoosed].getQuantityMaterial1() - Constants.quantityCurrentMaterial[0];
            valueMaterial2 = buildingsPut[buildingChoosed].getQuantityMaterial2() - Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()];
            valueMaterial3 = buildingsPut[buildingChoosed].getQuantityMaterial3() - Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()];

            // Clamp each surplus to zero so extra stock of one material never lowers the price of
            // another.
            if(valueMaterial1 < 0)
                valueMaterial1 = 0;

            if(valueMaterial2 < 0)
                valueMaterial2 = 0;

            if(valueMaterial3 < 0)
                valueMaterial3 = 0;

            return ((valueMaterial1 + valueMaterial2 + valueMaterial3) * 4);
        }

        private void paintBuildEmpty(Canvas canvas) {
            int pos_Backg_Item_X, pos_Backg_Item_Y;

            /* Values */
            pos_Backg_Item_Y = mCanvasHeight / 2 - backgBuilding.getHeight() / 2 + 16;
            // Start X centres three slots, each slot width plus the gap: half of three slot widths
            // to the left of centre, shifted 6 px.
            pos_Backg_Item_X = mCanvasWidth / 2 - (itemBackgFace.getWidth() + diffItemButtonFriends) * 3 / 2 + 6;

            // Reset to true on every frame before the slot loop. The build buttons below read it
            // after the loop.
            readyBuild = true;

            /* Paint Text First */
            canvas.drawText(Constants.Texto[247], mCanvasWidth / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.titleMarket.getHeight() / 2 + 8, Constants.mPaintTitleMarket);
            canvas.drawText(Constants.Texto[248], mCanvasWidth / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.titleMarket.getHeight() + 15, Constants.mPaintMarketTutorial);
            canvas.drawText(Constants.Texto[249], mCanvasWidth / 2, mCanvasHeight / 2 + backgBuilding.getHeight() / 2 + 30, Constants.mPaintMarketTutorial);

            for(int i = 0; i < 3; i++){
                /* Draw Backg Item */
                canvas.drawBitmap(itemBackgFace, pos_Backg_Item_X, pos_Backg_Item_Y, null);

                paintMaterial(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, i);

                /* Highlight the chosen add button */
                if(elementChoosed == i){
                        getOverImage(buttonAddActive, pos_Backg_Item_X + (itemBackgFace.getWidth() / 2 - buttonAddActive.getWidth() / 2), mCanvasHeight / 2 - backgBuilding.getHeight() / 2 + backgBuilding.getHeight() - buttonAddActive.getHeight(), canvas, Color.BLACK);
                    }

                pos_Backg_Item_X += itemBackgFace.getWidth() + diffItemButtonFriends;
            }

            /* Build buttons */
            if(readyBuild){
                // When readyBuild is set, Build is active and Build All is inactive. Otherwise the
                // images swap. Both states are placed using the active images' sizes, so they sit
                // in the same spot.
                canvas.drawBitmap(buttonBuildActive, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + valuePutButtonContinue, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildActive.getHeight() - 3, null);
                canvas.drawBitmap(buttonBuildAllInActive, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() - 3, null);
            }
            else{
                canvas.drawBitmap(buttonBuildInActive, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + valuePutButtonContinue, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildActive.getHeight() - 3, null);
                canvas.drawBitmap(buttonBuildAllActive, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() - 3, null);
            }

            // Touch codes 24 (Build) and 36 (Build All) highlight the button they trigger in the
            // action switch.
            if (elementChoosed == 24) {
                getOverImage(buttonBuildActive, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + valuePutButtonContinue, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildActive.getHeight() - 3, canvas, Color.BLACK);
            }

            if (elementChoosed == 36) {
                getOverImage(buttonBuildAllActive, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() - 3, canvas, Color.BLACK);
            }

            /* paint diamond quantity of build all*/
            canvas.drawText(String.valueOf(calculateAllDiamondsForBuild()), mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth() + buildAllDiamondText_X - 20, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() + buildAllDiamondText_Y, Constants.mPaintMarketTutorial);
        }

        private void Paint_State_Build(Canvas canvas) {
            /* Backg, Title, TipX * */

            /* Backg X2*/
            canvas.drawBitmap(Constants.newBackg, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

            /* Cross */
            canvas.drawBitmap(Constants.tipsX, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

            // Code 60 is the close cross. Its action sets State_Game to 4.
            if(elementChoosed == 60)
                canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

            /* Different Status */
            switch(buildingsPut[buildingChoosed].getCurrentStatus()){
                // EXISTS shows the build panel. GROWING, READY and LAST_TIME show the production
                // panel. Any other status draws only the background and the cross.
                case EXISTS:
                    canvas.drawBitmap(backgBuilding, mCanvasWidth / 2 - backgBuilding.getWidth() / 2, mCanvasHeight / 2 - backgBuilding.getHeight() / 2, null);
                    paintBuildEmpty(canvas);
                    break;
                case GROWING:
                case READY:
                case LAST_TIME:
                    paintBuildReady(canvas);
                    break;
                default:
                    break;
            }

                        /* TouchElement */
            if(System.currentTimeMillis() - Time_Touch >= 100){
                // Touch actions run at most once every 100 ms. elementChoosed is cleared to -1
                // only inside this block, so a selection made sooner stays set (and stays
                // highlighted) until a later frame handles it.
                Time_Touch = System.currentTimeMillis();

                switch(elementChoosed){
                    case 0:
                        // The unit is added only when quitOnlyDiamond returns true.
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondByMaterial1())){
                            Constants.quantityCurrentMaterial[0]++;
                        }
                        break;
                    case 1:
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondByMaterial2())){
                            Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()]++;
                        }
                        break;
                    case 2:
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondByMaterial3())){
                            Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()]++;
                        }
                        break;
                    case 3: // buy processing material 1
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondMaterialProcesing1())){
                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()]++;
                        }
                        break;
                    case 4: // buy processing material 2
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondMaterialProcesing2())){
                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()]++;
                        }
                        break;
                    // Rows 2..4 unlock for 15 diamonds each by setting the slot to 0, which case
                    // 37 treats as free.
                    case 12:  // Diamond Row 2 Slot
                        if(quitOnlyDiamond(15))
                            buildingsPut[buildingChoosed].getSlot()[2] = 0;
                        break;
                    case 13:  // Diamond Row 3 Slot
                        if(quitOnlyDiamond(15))
                            buildingsPut[buildingChoosed].getSlot()[3] = 0;
                        break;
                    case 14:  // Diamond Row 4 Slot
                        if(quitOnlyDiamond(15))
                            buildingsPut[buildingChoosed].getSlot()[4] = 0;
                        break;
                    case 24:  // Build Building One
                        // Material 1 always uses stock slot 0, the same as in
                        // calculateAllDiamondsForBuild.
                        Constants.quantityCurrentMaterial[0] -= buildingsPut[buildingChoosed].getQuantityMaterial1();
                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()] -= buildingsPut[buildingChoosed].getQuantityMaterial2();
                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()] -= buildingsPut[buildingChoosed].getQuantityMaterial3();

                        buildingsPut[buildingChoosed].changeStatus(1);

                        Sonido(mContext, 6);

                        switch(buildingsPut[buildingChoosed].getType()){
                            case 3:
                                restValueMission(1005, 0);
                                break;
                            case 4:
                                restValueMission(1004, 0);
                                break;
                            case 5:
                                restValueMission(1006, 0);
                                break;
                        }

                        break;
                    // The price comes from calculateAllDiamondsForBuild, and each stock below is
                    // raised to exactly the required amount. Stocks already at or above it stay as
                    // they are, so the price and the top-up cover the same shortfall.
                    case 36:  // Buy the missing materials with diamonds
                                if(quitOnlyDiamond(calculateAllDiamondsForBuild())){
                                    if(Constants.quantityCurrentMaterial[0] < buildingsPut[buildingChoosed].getQuantityMaterial1())
                                        Constants.quantityCurrentMaterial[0] = buildingsPut[buildingChoosed].getQuantityMaterial1();

                                    if(Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()] < buildingsPut[buildingChoosed].getQuantityMaterial2())
                                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()] = buildingsPut[buildingChoosed].getQuantityMaterial2();

                                    if(Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()] < buildingsPut[buildingChoosed].getQuantityMaterial3())
                                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()] = buildingsPut[buildingChoosed].getQuantityMaterial3();
                                }
                        break;
                    case 37: // Process Material One

                        boolean processingThisResource = false;

                        /* search for process free */
                                    for(int i = 0; i < 5; i++){
                                        // Slot values used here: 0 is free, 2 is processing, 3 is
                                        // finished. Only the first free slot takes the job. If no
                                        // slot is 0, nothing is started and no crops are taken.
                                        if(buildingsPut[buildingChoosed].getSlot()[i] == 0){

                                            // This scan runs before slot i is marked 2, so it sees
                                            // only jobs that were already running. If one exists,
                                            // the new job waits and keeps the current active slot
                                            // and its timer.
                                            for(int h = 0; h < 5; h++){
                                                if(buildingsPut[buildingChoosed].getSlot()[h] == 2){
                                                    processingThisResource = true;
                                                    break;
                                                }
                                            }

                                            if(!processingThisResource){
                                                buildingsPut[buildingChoosed].setCurrentSlotActive(i);
                                                buildingsPut[buildingChoosed].setTimeTranscurrent(0);
                                            }
                                            /* substract quantity */
                                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()] -= buildingsPut[buildingChoosed].getQuantityMaterialProcesing1();
                                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()] -= buildingsPut[buildingChoosed].getQuantityMaterialProcesing2();

                                            buildingsPut[buildingChoosed].changeStatus(2);

                                            // The break below starts at most one job per touch.
                                            buildingsPut[buildingChoosed].getSlot()[i] = 2;

                                            break;
                                        }
                                    }

                        break;
                    case 50: // finish slot one with diamonds
                    case 51: // finish slot two with diamonds
                    case 52: // finish slot three with diamonds
                    case 53: // finish slot four with diamonds
                    case 54: // finish slot five with diamonds
                        if(buildingsPut[buildingChoosed].getSlot()[elementChoosed - 50] == 2){ // check if slot is still processing

                            /* Check if can buy */
                            if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondFinishTime())){

                                buildingsPut[buildingChoosed].changeStatus(3);

                                // Codes 50..54 map to slot indices 0..4.
                                buildingsPut[buildingChoosed].getSlot()[elementChoosed - 50] = 3;

                                Sonido(mContext, 12);

                                buildingsPut[buildingChoosed].setTimeTranscurrent(0);

                                // Hand the timer to the first slot still processing. If there is
                                // none, the active index keeps its old value.
                                for(int h = 0; h < 5; h++){
                                    if(buildingsPut[buildingChoosed].getSlot()[h] == 2){
                                        buildingsPut[buildingChoosed].setCurrentSlotActive(h);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 60: // Exit Building
                        State_Game = 4;
                        break;
                    case 70:  // Collect Coins
                    case 71:  // Collect Coins
                    case 72:  // Collect Coins
                    case 73:  // Collect Coins
                    case 74:  // Collect Coins
                        Sonido(mContext, 14);

                        // Codes 70..74 map to slot indices 0..4. Collecting frees the slot for a
                        // new job.
                        buildingsPut[buildingChoosed].getSlot()[elementChoosed - 70] = 0;
                        buildingsPut[buildingChoosed].changeStatus(1);

                        Constants.QuantityCoins += buildingsPut[buildingChoosed].getCoins();
                        Constants.QuantityExperience += buildingsPut[buildingChoosed].getExp();

                        // The accumulated values feed the reward animation drawn by
                        // animationSpecialChoosed. Diamonds and mastery earn nothing here, so they
                        // are zeroed.
                        animationSpecial = true;

                        accumulatedDiamonds = 0;

                        accumulatedExp = buildingsPut[buildingChoosed].getExp();

                        accumulatedMoney = buildingsPut[buildingChoosed].getCoins();
                        accumulatedMastered = 0;

                        // Each building type reports its own mission code on collect. Types not
                        // listed report nothing. Types 3..5 also report a separate code when
                        // built.
                        switch(buildingsPut[buildingChoosed].getType()){
                            case 0:
                                restValueMission(1014, 0);
                                break;
                            case 1:
                                restValueMission(1013, 0);
                                break;
                            case 2:
                                restValueMission(1012, 0);
                                break;
                            case 3:
                                restValueMission(1002, 0);
                                break;
                            case 4:
                                restValueMission(1010, 0);
                                break;
                            case 5:
                                restValueMission(1011, 0);
                                break;
                        }
                        break;
                    default:
                        break;
                }

                        /* Reset selection */
                        elementChoosed = -1;
            }
            /* draw animation special */
            animationSpecialChoosed(canvas);
        }

    private boolean quitOnlyDiamond(int nDiamond)
    {
    	boolean isBuy=false;
    	// Spends diamonds only if the full amount is held. Otherwise it saves the current state
    	// and switches to state 24 on page 2. The negative accumulatedDiamonds drives the spend
    	// animation.
    	if(Constants.QuantityDiamants>=nDiamond){
			 Constants.QuantityDiamants-=nDiamond;  
			 animationSpecial=true;
			 accumulatedDiamonds=-nDiamond;
			 accumulatedExp=0;
			 accumulatedMoney=0;
			 accumulatedMastered=0;
			 isBuy=true; 
		  }else{
			  
			  Constants.Last_State_Game=State_Game;
			  State_Game=24;
			  showNumberPage(2);
		  }
    	return isBuy;
    }

  //Friends Face Book
	private void Paint_State_FriendFacebook(Canvas canvas){
		canvas.drawBitmap(Constants.newBackg, mCanvasWidth/2-Constants.newBackg.getWidth()/2, mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
		//Painting Title
		canvas.drawBitmap(Constants.titleMarket, mCanvasWidth/2-Constants.titleMarket.getWidth()/2, mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
		canvas.drawText(Constants.Texto[325],mCanvasWidth/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight()/2+8, Constants.mPaintTitleMarket);
		Paint mPaintAux=initFontText(Color.BLACK, Constants.mPaintMarketTutorial.getStrokeWidth(), Constants.mPaintMarketTutorial.getTextSize()+2, Align.CENTER);
		canvas.drawText(Constants.Texto[326],mCanvasWidth/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight()+15,mPaintAux);
		// The friends query is sent only once per load. This frame then returns after the title,
		// and the list draws on later frames. With no valid session the flag is still set, so no
		// request is retried until something clears loadFriends.
		if(loadFriends==false){
	    	loadFriends=true;
	    	if (Utility.mFacebook.isSessionValid()) {
	    		String query = "SELECT name, current_location, uid, pic_square FROM user WHERE is_app_user  AND uid IN (SELECT uid2 FROM friend WHERE uid1 = me())  order by name";
    	    	Bundle params = new Bundle();
    	    	params.putString("method", "fql.query");
    	    	params.putString("query", query);
    	    	Utility.mAsyncRunner.request(null, params, new FriendsRequestListener());
    	    	return;
	    	}
	    }
   	    
		canvas.drawBitmap(Constants.tipsX, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
	    // Element codes: 60 close, 35 invite, 42 add helper, 70 previous page, 80 next page.
	    if(elementChoosed==60){
	       	  canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
	    }
	    //Buttons Add Friends
	    if(Utility.mFacebook.isSessionValid()==false){
	    	 canvas.drawBitmap(buttonInvite2, mCanvasWidth/2, mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY, null); 
	   	  	 if(elementChoosed==35)
			   {
			   	  getOverImage(buttonInvite2,mCanvasWidth/2,mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY,canvas,Color.BLACK);
			   }
	    }else{
	    	canvas.drawBitmap(buttonInvite, mCanvasWidth/2, mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY, null);
	    	if(elementChoosed==35)
		   {
		   	  getOverImage(buttonInvite,mCanvasWidth/2,mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY,canvas,Color.BLACK);
		   }
	    }
	    
	    canvas.drawBitmap(buttonAddHelper, mCanvasWidth/2, mCanvasHeight/2-posButtonAddFriendY, null);
   	  	if(elementChoosed==42){
	   	   getOverImage(buttonAddHelper,mCanvasWidth/2,mCanvasHeight/2-posButtonAddFriendY,canvas,Color.BLACK);
	    }
   	  	
   	  	canvas.drawText(Constants.Texto[327],(mCanvasWidth/2-friendsAmount.getWidth()-10)+friendsAmount.getWidth()/2,(mCanvasHeight/2-friendsAmount.getHeight()/2)-titleFriend, Constants.mPaintNameCollection2);
   	  	canvas.drawBitmap(friendsAmount, mCanvasWidth/2-friendsAmount.getWidth()-20, mCanvasHeight/2-friendsAmount.getHeight()/2-posButtonFriendsAmountY, null);
   	  	
   	  	// Bonus is half a percent per friend, capped at 20. For example, 30 friends shows "15.0% "
   	  	// and 50 friends shows "20 % ".
   	  	String stringAux=(totalfriends*0.5)>20?"20 % "+Constants.Texto[328]:(totalfriends*0.5)+"% "+Constants.Texto[328];
   	  	String[] Text={stringAux};
   	  	Bitmap[] iconsConex={Constants.CoinstCrop};
   	  	Paint mPaintAux1=initFontText(Constants.mPaintNameCollection2.getColor(), Constants.mPaintNameCollection2.getStrokeWidth(), Constants.mPaintNameCollection2.getTextSize(), Align.LEFT);
   	  	UtilDordalix.PaintTextWithImageInLine(canvas, Text, iconsConex, mPaintAux1, (mCanvasWidth/2-friendsAmount.getWidth()-10)+friendsAmount.getWidth()/2, (mCanvasHeight/2-friendsAmount.getHeight()/2)+titleBonus);
   	  	canvas.drawText(totalfriends+"",(mCanvasWidth/2-friendsAmount.getWidth()-10)+friendsAmount.getWidth()/2,mCanvasHeight/2-friendsAmount.getHeight()/2+6, Constants.mPaintDaily);
   	  	// Centers the row of three slots. The left edge sits half of three slot widths, gaps
   	  	// included, left of center.
   	  	int pos_Backg_Item_X=mCanvasWidth/2-((itemBackgFace.getWidth()+diffItemButtonFriends)*3)/2;
   	  	int pos_Backg_Item_Y=mCanvasHeight-Constants.itemMarket.getHeight()-posBackgItemFriends;
   	  	int pos_BackgHelpers_Y=pos_Backg_Item_Y-diffBackgItemFriends;
   	  	canvas.drawBitmap(backgFaceHelpers, mCanvasWidth/2-backgFaceHelpers.getWidth()/2, pos_BackgHelpers_Y, null);
   	  	// Each page shows three slots. The third (indexProFace+2) is always the Facebook invite
   	  	// button, so only two profiles show per page, and paging moves by 2.
   	  	for(int i=indexProFace;i<(indexProFace+3);i++){
   	  		canvas.drawBitmap(itemBackgFace, pos_Backg_Item_X, pos_Backg_Item_Y, null);
   	  		if(i==(indexProFace+2)){
	   	  		canvas.drawBitmap(buttonFacebook, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-buttonFacebook.getWidth()/2, (itemBackgFace.getHeight()/2+pos_Backg_Item_Y)-buttonFacebook.getHeight()/2-diffItemIcon, null);
	   	  		canvas.drawBitmap(inviteItemFacebook, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-inviteItemFacebook.getWidth()/2, itemBackgFace.getHeight()+pos_Backg_Item_Y-inviteItemFacebook.getHeight(), null);
   	  		}else{
   	  			try
	   	  		{
	   	  			// An index past the end of profilesFace makes get throw, and the catch draws
	   	  			// the placeholder. So slots beyond the loaded friends show an invite card
	   	  			// rather than failing the frame.
	   	  			if(i!=(indexProFace+2) && profilesFace.isEmpty()==false && profilesFace.get(i)!=null && profilesFace.get(i).getPicture()!=null){
	   	  				canvas.drawBitmap(profilesFace.get(i).getPicture(), pos_Backg_Item_X+itemBackgFace.getWidth()/2-(profilesFace.get(i).getPicture().getWidth()/2), pos_Backg_Item_Y+itemBackgFace.getHeight()/2-profilesFace.get(i).getPicture().getHeight()/2-10, null);
	   	  				// Draws the name up to its last space. A name with no space makes
	   	  				// lastIndexOf return -1, substring throws, and the catch below draws the
	   	  				// placeholder slot instead.
	   	  				canvas.drawText(profilesFace.get(i).getName().substring(0,profilesFace.get(i).getName().lastIndexOf(" ")), itemBackgFace.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y-Constants.mPaintMarketTutorial.getTextSize(), Constants.mPaintMarketTutorial);
	   	  				
	   	  			}else{
	   	  				canvas.drawBitmap(manBones, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-manBones.getWidth()/2, (itemBackgFace.getHeight()/2+pos_Backg_Item_Y)-manBones.getHeight()/2-diffItemIcon, null);
		   	  			canvas.drawBitmap(inviteItemFakeFriend, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-inviteItemFakeFriend.getWidth()/2, itemBackgFace.getHeight()+pos_Backg_Item_Y-inviteItemFakeFriend.getHeight(), null);
	   	  			}
	   	  		}
	   	  		catch(Exception e){
	   	  			canvas.drawBitmap(manBones, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-manBones.getWidth()/2, (itemBackgFace.getHeight()/2+pos_Backg_Item_Y)-manBones.getHeight()/2-diffItemIcon, null);
	   	  			canvas.drawBitmap(inviteItemFakeFriend, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-inviteItemFakeFriend.getWidth()/2, itemBackgFace.getHeight()+pos_Backg_Item_Y-inviteItemFakeFriend.getHeight(), null);
	   	  		}
   	  		}
            pos_Backg_Item_X+=itemBackgFace.getWidth()+diffItemButtonFriends;
   	  	}
   	  	
   	  	//Paint Flechas Market
   	  	if(indexProFace!=0){
   	  		 canvas.drawBitmap(Constants.Flech_Market_Izq, mCanvasWidth/2-Constants.newBackg.getWidth()/2, backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
   	  		 if(elementChoosed==70)
				  {
					  canvas.drawBitmap(Constants.Flech_Market_Izq_Over, mCanvasWidth/2-Constants.newBackg.getWidth()/2, backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
				  }
   	  	}
   	  	// The right arrow shows only while friends remain past the two profiles on this page.
   	  	if((indexProFace+2)<friendsFacebok){
   	  		canvas.drawBitmap(Constants.Flech_Market_Der, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.Flech_Market_Der.getWidth(), backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
   	  		if(elementChoosed==80)
			  {
   	  			canvas.drawBitmap(Constants.Flech_Market_Der_Over, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.Flech_Market_Der.getWidth(), backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
			  }
   	  	}
   	  	//Paint Special chooser
	    animationSpecialChoosed(canvas);
	    
	    //Chosser
		Paint_PagingFacebook(canvas,getNumberPageFacebook());
	    // Input is handled at most once every 100 ms. elementChoosed is reset to -1 afterwards so
	    // one press acts once.
	    if((System.currentTimeMillis()-Time_Touch)>=100){
	    	 Time_Touch=System.currentTimeMillis();
			  switch(elementChoosed)
			  {
			  	case 60:
			  	{
			  		// Clearing loadFriends and the page index makes the list reload from the start
			  		// the next time this screen opens.
			  		loadFriends=false;
					State_Game=Constants.Last_State_Game2;
					indexProFace=0;
			  	}break;
			  	
			  	case 42:
			  	{
			  		addFakeFriends();
			  	}break;
			  	
			  	case 70:
			  	{
			  		if(indexProFace>=2){
			  			indexProFace-=2;
			  			loadFriends=false;
    	  			}
			  	}break;
			  	
			  	case 80:
			  	{
			  		// Steps back if this would pass friendsFacebok, so the last page stays put.
			  		// loadFriends is cleared either way, which sends the query again.
			  		indexProFace+=2;
			  		if(indexProFace>=friendsFacebok){
    	  				indexProFace-=2;
    	  			}
			  		loadFriends=false;
			  	}break;
			  }
			  elementChoosed=-1;
	    }
	}

    // Number of pages when showing two friends per page
    private int getNumberPageFacebook()
    {
    	// Returns the page count, which is friendsFacebok/2 rounded up, with a minimum of 1. For
    	// example, 0 friends gives 1 and 5 friends gives 3.
    	int number=0,countPerTwo=2;
    	boolean validate=false;
    	do{
    		number++;
    		if(friendsFacebok<=countPerTwo){validate=true;}
    		countPerTwo+=2;
    	}while(validate==false);
    	return number;
    }

    private void getOverImage(Bitmap image,int posX,int posY,Canvas canvas,int color){
    	// On a 320-high canvas the highlight is the image redrawn 1 px higher. Otherwise an outer
    	// blur of its alpha is drawn in the given color.
    	if(mCanvasHeight!=320){
    	BlurMaskFilter blurFilter = new BlurMaskFilter(13, Blur.OUTER);
	    Paint shadowPaint = new Paint();
	    shadowPaint.setMaskFilter(blurFilter);
	    shadowPaint.setColor(Color.WHITE); 
	    int[] offsetXY = new int[2];
	    Bitmap shadowImage = image.extractAlpha(shadowPaint, offsetXY);
	    offsetXY[0]=posX;
	    offsetXY[1]=posY;
	    Paint shadowPaint2 = new Paint();
	    shadowPaint2.setColor(color);
	    shadowPaint2.setStrokeWidth(34);
	    // The 13 px shift matches the blur radius, so the glow lines up around the image at posX,
	    // posY.
	    canvas.drawBitmap(shadowImage,  offsetXY[0]-13, offsetXY[1]-13, shadowPaint2);
    	}else{
    		 Paint shadowPaint2 = new Paint();
 		    shadowPaint2.setColor(color); 
 		    shadowPaint2.setStrokeWidth(34);
 		    canvas.drawBitmap(image,  posX, posY-1, shadowPaint2);
    	}
    }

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
                    +marchiteText_Y,  Constants.mPaintMarketTutorial);
           //text content
            canvas.drawText(Constants.Texto[309], mCanvasWidth / 2, mCanvasHeight / 2
                    - Constants.itemsMarchitar2.getHeight() / 2 + Constants.itemsMarchitar2.getHeight()
                    +marchiteText_Y1,Constants.mPaintMarketTutorial);
          //text number diamonds
            canvas.drawText(diamondToRevive+" diamonds", mCanvasWidth / 2, mCanvasHeight / 2
                    - Constants.itemsMarchitar2.getHeight() / 2 + Constants.itemsMarchitar2.getHeight()
                    +marchiteText_Y2,Constants.mPaintMarketTutorial);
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
		}

        /**
         * Método para la carga de las imágenes necesarias para las Semillas
         */
        private void loadImageFruits(int num){
        	// There is no default branch, so a num outside 1 to 36 loads nothing and leaves the
        	// array as it was. Index 0 is never filled here, so the array needs at least 37 slots.
        	switch(num){
        	case 1:
				// Each case replaces whatever Imagenes was already in its slot, so calling this
				// again for the same num reloads the file from assets.
				Constants.Tree_Plow_Img[1] = new Imagenes(
						loadImageAssets("crops/tomato.png"));
        		break;
			case 2:
				Constants.Tree_Plow_Img[2] = new Imagenes(
						loadImageAssets("crops/peat.png"));
				break;
			case 3:
				Constants.Tree_Plow_Img[3] = new Imagenes(
						loadImageAssets("crops/blueberries.png"));
				break;
			case 4:
				Constants.Tree_Plow_Img[4] = new Imagenes(
						loadImageAssets("crops/bellpepper.png"));
				break;
			case 5:
				Constants.Tree_Plow_Img[5] = new Imagenes(
						loadImageAssets("crops/iceberg.png"));
				break;
			case 6:
				Constants.Tree_Plow_Img[6] = new Imagenes(
						loadImageAssets("crops/tulips.png"));
				break;
			case 7:
				Constants.Tree_Plow_Img[7] = new Imagenes(
						loadImageAssets("crops/chilli.png"));
				break;
			case 8:
				Constants.Tree_Plow_Img[8] = new Imagenes(
						loadImageAssets("crops/eggplant.png"));
				break;
			case 9:
				Constants.Tree_Plow_Img[9] = new Imagenes(
						loadImageAssets("crops/cherrybelle.png"));
				break;
			case 10:
				Constants.Tree_Plow_Img[10] = new Imagenes(
						loadImageAssets("crops/cranberry.png"));
				break;
			case 11:
				Constants.Tree_Plow_Img[11] = new Imagenes(
						loadImageAssets("crops/basil.png"));
				break;
			case 12:
				Constants.Tree_Plow_Img[12] = new Imagenes(
						loadImageAssets("crops/rice.png"));
				break;
			case 13:
				// From this case on the index is num itself, which equals the case label. Each
				// crop still lands in the slot matching its number, for example 13 for grapes.
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/grapes.png"));
				break;
			case 14:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sunflower.png"));
				break;
			case 15:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/redspinach.png"));
				break;
			case 16:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/peas.png"));
				break;
			case 17:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sugar.png"));
				break;
			case 18:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/hops.png"));
				break;
			case 19:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/coffee.png"));
				break;
			case 20:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/egg_nest.png"));
				break;
			case 21:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/egg_fruit.png"));
				break;
			case 22:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sugarcane.png"));
				break;
			case 23:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sweetpotato.png"));
				break;
			case 24:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/artihokes.png"));
				break;
			case 25:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/cauliflower.png"));
				break;
			case 26:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/onion.png"));
				break;
			case 27:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/clover.png"));
				break;
			case 28:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/squaremelon.png"));
				break;
			case 29:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/rhubarb.png"));
				break;
			case 30:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sugarbets.png"));
				break;
			case 31:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/asparagus.png"));
				break;
			case 32:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/pineapple.png"));
				break;
			case 33:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/lily.png"));
				break;
			case 34:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/gerbera.png"));
				break;
			case 35:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/magnolia.png"));
				break;
			case 36:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/roses.png"));
				break;
        	}
        }

      //Libera las imágenes de portada, menú, ayuda y banderas
    	private void reiniciarVariables(){
    		// Clearing these static references lets their images be collected. Any later code that
    		// draws the cover, menu or help background must load them again first.
    		Constants.cover = null;				
			Constants.back_Menu   = null;
			Constants.bg_Help  	= null;
			
			Constants.Flags[0]= null;
			Constants.Flags[1]= null;
			Constants.Flags[2]= null;
			Constants.Flags[3]= null;
			Constants.Flags[4]= null;
			Constants.Flags[5]= null;
			    		
			//Llamado recolector de basura
    		System.gc();
		}

		// Loads the images that belong to the current loading percentage
		void loadImageMainGame(){
			if (currentPercentage == 25)
			{
				
				
				Constants.Bg_Icons = BitmapFactory.decodeResource(mRes,R.drawable.back_icons );
				Constants.Panel_Money = BitmapFactory.decodeResource(mRes,R.drawable.topdinero );
				Constants.buttonMission = BitmapFactory.decodeResource(mRes,R.drawable.bg_valor );
				Bitmap auxBitmap = BitmapFactory.decodeResource(mRes,R.drawable.charactericonsprite );
				iconQuest = BitmapFactory.decodeResource(mRes,R.drawable.icon_question );
				// Cuts the sheet into 8 equal frames. Integer division drops any remainder: a 803
				// px wide sheet gives 100 px frames.
				UtilDordalix.createHorizontalSprite( auxBitmap,characters, auxBitmap.getWidth( ) / 8, auxBitmap.getHeight( ) );
				
				// Loads tile0.png to tile18.png into slots 0 to 18.
				for (int i = 0; i < 19; i++)
				{
					tilesMap[i] = loadImageAssets("vegetation/tiles/tile"+i+".png");
				}
				
				
				Constants.CoinstCrop = BitmapFactory.decodeResource(mRes,R.drawable.coin );
				Constants.DiamontsCrop = BitmapFactory.decodeResource(mRes,R.drawable.diamante );
				XPCrop =  BitmapFactory.decodeResource(mRes,R.drawable.xp2 );
				Constants.buttonTimeCrops = BitmapFactory.decodeResource(mRes,R.drawable.clock );
				Constants.locked = BitmapFactory.decodeResource(mRes,R.drawable.lock );
				Constants.cursorHand = BitmapFactory.decodeResource(mRes,R.drawable.cursor );
				Constants.paging = BitmapFactory.decodeResource(mRes,R.drawable.dotabajo );
				Constants.pagingSelect = BitmapFactory.decodeResource(mRes,R.drawable.dot );
				Constants.BG_BonusDaily = BitmapFactory.decodeResource(mRes,R.drawable.bgdailynew );
				Constants.BG_BonusBlocked = BitmapFactory.decodeResource(mRes,R.drawable.blockdaily );
				Constants.BG_BonusOk = BitmapFactory.decodeResource(mRes,R.drawable.selected );
				
				Constants.Coins_More[0] = BitmapFactory.decodeResource(mRes,R.drawable.monedas1 );
				Constants.Coins_More[1] = BitmapFactory.decodeResource(mRes,R.drawable.monedas2 );
				Constants.Coins_More[2] = BitmapFactory.decodeResource(mRes,R.drawable.monedas3 );
				Constants.Diamonts_More[0] = BitmapFactory.decodeResource(mRes,R.drawable.diamante1 );
				Constants.Diamonts_More[1] = BitmapFactory.decodeResource(mRes,R.drawable.diamante2 );
				Constants.Diamonts_More[2] = BitmapFactory.decodeResource(mRes,R.drawable.diamante3 );
				Constants.startReady = new Imagenes(BitmapFactory.decodeResource(mRes,R.drawable.star ));
				Constants.backgMissionCompleteDiamonds = BitmapFactory.decodeResource(mRes,R.drawable.diamantebig );
				Constants.BG_Item_Shop = BitmapFactory.decodeResource(mRes,R.drawable.itemshop );
				Constants.BG_Item_Shop_Over = BitmapFactory.decodeResource(mRes,R.drawable.item_in_hoover );
				Constants.expands = BitmapFactory.decodeResource(mRes,R.drawable.expand );
				Constants.Icon_Mission = BitmapFactory.decodeResource(mRes,R.drawable.task_icon );
				
				Constants.Tree_Plow_Img[0] = new Imagenes(loadImageAssets("crops/carrot.png"));
				Constants.Tree_Plow_Img[1] = new Imagenes(loadImageAssets("crops/tomato.png"));
				Constants.Tree_Plow_Img[2] = new Imagenes(loadImageAssets("crops/peat.png"));

			}

			if (currentPercentage == 50)
			{
				System.gc();
				
				Constants.IconAnimals[0]= loadImageAssets("iconosAnimals/sheep.png");
				Constants.IconAnimals[1]=loadImageAssets("iconosAnimals/rabbit.png");
				Constants.IconAnimals[2]=loadImageAssets("iconosAnimals/goat.png");
				Constants.IconAnimals[3]=loadImageAssets("iconosAnimals/coala.png");
				Constants.IconAnimals[4]=loadImageAssets("iconosAnimals/chimp.png");
				Constants.IconAnimals[5]=loadImageAssets("iconosAnimals/camel.png");
				Constants.IconAnimals[6]=loadImageAssets("iconosAnimals/chicken.png");
				Constants.IconAnimals[7]=loadImageAssets("iconosAnimals/gorilla.png");
				Constants.IconAnimals[8]=loadImageAssets("iconosAnimals/cow.png");
				Constants.IconAnimals[9]=loadImageAssets("iconosAnimals/rabbit2.png");		
				Constants.IconAnimals[10]=loadImageAssets("iconosAnimals/shockorabbit.png");	
				Constants.IconAnimals[11]=loadImageAssets("iconosAnimals/trex_icon.png");	
					
				
				Constants.IconBuildings[0] = loadImageAssets("iconsBuildings/icon_bakery.png");
				Constants.IconBuildings[1] = loadImageAssets("iconsBuildings/icon_jamshop.png");
				Constants.IconBuildings[2] = loadImageAssets("iconsBuildings/icon_brewery.png");
				// On small screens this runs after all twelve animal icons are assigned. Moving it
				// above those lines would leave it working on slots not yet loaded for this batch.
				if (mCanvasHeight <= 320)
				{
					
				converIconsAnimal();
				}
				System.gc();
				
			}

			if (currentPercentage == 125)
			{
				System.gc();
				// Screens 320 px high or less use the pre-sized icon folder instead of scaling at
				// runtime.
				String patch ="iconosCrops";
				if (mCanvasHeight <= 320 )
				{
					patch="iconosCropsSmall";				
				}
				Constants.Fruits[0] = loadImageAssets( patch+"/carroticon.png");
				Constants.Fruits[1] = loadImageAssets( patch+"/tomatoicon.png");
				// The slot, not the line order, fixes the mapping: slot 2 is peat and slot 3 is
				// blueberries.
				Constants.Fruits[3] = loadImageAssets( patch+"/blueberriesicon.png");
				Constants.Fruits[2] = loadImageAssets( patch+"/peaticon.png");
				Constants.Fruits[4] = loadImageAssets( patch+"/bellpeppericon.png");
				Constants.Fruits[5] = loadImageAssets( patch+"/icebergicon.png");
				Constants.Fruits[6] = loadImageAssets( patch+"/tulipsicon.png");
				Constants.Fruits[7] = loadImageAssets( patch+"/chilliicon.png");
				Constants.Fruits[8] = loadImageAssets( patch+"/eggplanticon.png");
				Constants.Fruits[9] = loadImageAssets( patch+"/cherrybelleicon.png");
				Constants.Fruits[10] = loadImageAssets( patch+"/cranberryicon.png");
				Constants.Fruits[11] = loadImageAssets( patch+"/basilicon.png");
				Constants.Fruits[12] = loadImageAssets( patch+"/riceicon.png");
				Constants.Fruits[13] = loadImageAssets( patch+"/grapeicon.png");
				Constants.Fruits[14] = loadImageAssets( patch+"/sunflowericon.png");
				
				Constants.Bar_Level_Empty = BitmapFactory.decodeResource(mRes,R.drawable.levelbarempty );
				Constants.Bar_Level_Full = BitmapFactory.decodeResource(mRes,R.drawable.levelbarfull );
				Constants.Start_Empty = BitmapFactory.decodeResource(mRes,R.drawable.estrellavacia );
				Constants.Start_Full = BitmapFactory.decodeResource(mRes,R.drawable.estrellallena );
				Constants.bg_Rangk = BitmapFactory.decodeResource(mRes,R.drawable.up_rank );
				Constants.rangkDown = BitmapFactory.decodeResource(mRes,R.drawable.red );
				Constants.rangkUp = BitmapFactory.decodeResource(mRes,R.drawable.green );
				
				Constants.bg_Msj = BitmapFactory.decodeResource(mRes,R.drawable.bg_mensaje );
			}

			
			
			
			
			if (currentPercentage == 200)
			{
				
				// Continues the Fruits table from slot 15 to slot 36, so Fruits needs at least 37
				// slots. The folder choice must match the 125 step, or the two halves of the table
				// will differ in size.
				String patch ="iconosCrops";
				if (mCanvasHeight <= 320 )
				{
					patch="iconosCropsSmall";				
				}
				
				Constants.Fruits[15] = loadImageAssets( patch+"/redspinach_icon.png");
				Constants.Fruits[16] = loadImageAssets( patch+"/peas_icon.png");
				Constants.Fruits[17] = loadImageAssets( patch+"/sugar_icon.png");
				Constants.Fruits[18] = loadImageAssets( patch+"/hops_icon.png");
				Constants.Fruits[19] = loadImageAssets( patch+"/coffee_icon.png");
				Constants.Fruits[20] = loadImageAssets( patch+"/icon_egg_nest.png");
				Constants.Fruits[21] = loadImageAssets( patch+"/icon_egg_fruit.png");
				Constants.Fruits[22] = loadImageAssets( patch+"/icon_sugarcane.png");
				Constants.Fruits[23] = loadImageAssets( patch+"/icon_sweetpotato.png");
				Constants.Fruits[24] = loadImageAssets( patch+"/icon_artihokes.png");
				Constants.Fruits[25] = loadImageAssets( patch+"/icon_cauliflower.png");
				Constants.Fruits[26] = loadImageAssets( patch+"/icon_onion.png");
				Constants.Fruits[27] = loadImageAssets( patch+"/icon_clover.png");
				Constants.Fruits[28] = loadImageAssets( patch+"/icon_squaremelon.png");
				Constants.Fruits[29] = loadImageAssets( patch+"/icon_rhubarb.png");
				Constants.Fruits[30] = loadImageAssets( patch+"/icon_sugarbets.png");
				Constants.Fruits[31] = loadImageAssets( patch+"/icon_asparagus.png");
				Constants.Fruits[32] = loadImageAssets( patch+"/icon_pineapple.png");
				Constants.Fruits[33] = loadImageAssets( patch+"/icon_lily.png");
				Constants.Fruits[34] = loadImageAssets( patch+"/icon_gerber.png");
				Constants.Fruits[35] = loadImageAssets( patch+"/icon_magnolia.png");
				Constants.Fruits[36] = loadImageAssets( patch+"/icon_rose.png");
			
				
				for (int i=0;i<6;i++)
				{
					iconCoinsMarket[i]=loadImageAssets("coins/"+(i+1)+".png");
					iconDiamondsMarket[i]=loadImageAssets("diamonds/"+(i+1)+".png");
				}
				
				// Small screens halve the market icons. Exactly 1196x720 and 1280x720 scale them
				// to 130%, and every other size keeps them as decoded. Multiplying before dividing
				// keeps the precision: 80 px becomes 80*130/100 = 104.
				if (mCanvasHeight <= 320)
				{
					for (int i=0;i<6;i++){
						iconCoinsMarket[i] = resizeBitmap( iconCoinsMarket[i], iconCoinsMarket[i].getWidth( ) / 2,iconCoinsMarket[i].getHeight( ) / 2 );
						iconDiamondsMarket[i] = resizeBitmap( iconDiamondsMarket[i], iconDiamondsMarket[i].getWidth( ) / 2,iconDiamondsMarket[i].getHeight( ) / 2 );
					}
				}
				else if ((mCanvasWidth == 1196 && mCanvasHeight == 720) || (mCanvasWidth == 1280 && mCanvasHeight == 720))
				{
					for (int i=0;i<6;i++)
					{
						iconCoinsMarket[i] = resizeBitmap( iconCoinsMarket[i], iconCoinsMarket[i].getWidth( ) *130/100,iconCoinsMarket[i].getHeight( ) *130/100 );
						iconDiamondsMarket[i] = resizeBitmap( iconDiamondsMarket[i], iconDiamondsMarket[i].getWidth( ) * 130/100,iconDiamondsMarket[i].getHeight( ) * 130/100 );
					}
				}
			}

			
			if (currentPercentage == 75)
			{
				System.gc();
				String patch ="iconosDeco";
				if (mCanvasHeight <= 320 )
				{
					patch="iconosDecoSmall";				
				}
				Constants.IconDecorations[0] = loadImageAssets( patch+"/flowerbedicon.png");
				Constants.IconDecorations[1] = loadImageAssets( patch+"/icecristalicon.png");
				Constants.IconDecorations[2] = loadImageAssets( patch+"/icemanicon.png");
				Constants.IconDecorations[3] = loadImageAssets( patch+"/icon_angelfemale.png");
				Constants.IconDecorations[4] = loadImageAssets( patch+"/icon_angelmale.png");
				Constants.IconDecorations[5] = loadImageAssets( patch+"/icon_armor.png");
				Constants.IconDecorations[6] = loadImageAssets( patch+"/icon_baloons.png");
				Constants.IconDecorations[7] = loadImageAssets( patch+"/icon_dog.png");
				Constants.IconDecorations[8] = loadImageAssets( patch+"/iconbananabarrel.png");
				Constants.IconDecorations[9] = loadImageAssets( patch+"/iconbush.png");
				Constants.IconDecorations[10] = loadImageAssets( patch+"/iconcoconuttree.png");
				Constants.IconDecorations[11] = loadImageAssets( patch+"/iconcrate.png");
				Constants.IconDecorations[12] = loadImageAssets( patch+"/iconcristall.png");
				Constants.IconDecorations[13] = loadImageAssets( patch+"/icondivianbed.png");
				Constants.IconDecorations[14] = loadImageAssets( patch+"/icongoldbag.png");
				Constants.IconDecorations[15] = loadImageAssets( patch+"/iconhammock.png");
				Constants.IconDecorations[16] = loadImageAssets( patch+"/iconhut.png");
				Constants.IconDecorations[17] = loadImageAssets( patch+"/iconbungalow.png");
				Constants.IconDecorations[18] = loadImageAssets( patch+"/iconflowers.png");
				Constants.carita = BitmapFactory.decodeResource(mRes,R.drawable.carita );
				
				Constants.infoAutomatic = BitmapFactory.decodeResource(mRes,R.drawable.box );
				
				iconAutomatic[0] = BitmapFactory.decodeResource(mRes,R.drawable.plowautomatic );
				iconAutomatic[1] = BitmapFactory.decodeResource(mRes,R.drawable.ferti );
				iconAutomatic[2] = BitmapFactory.decodeResource(mRes,R.drawable.harvest );
				System.gc();
			}

			if (currentPercentage == 100)
			{
				for (int i = 0; i < 6; i++)
				{
					// Slots 0 to 5 come from building1.png to building6.png.
					Constants.buildings[i] = loadImageAssets("buildings/building"+(i+1)+".png");
				}
				iconsMaterials[2]=loadImageAssets("materials/icon_blades.png");
				iconsMaterials[3] = loadImageAssets("materials/icon_rope.png");
				iconsMaterials[0] = loadImageAssets("materials/icon_wood.png");
				iconsMaterials[4] = loadImageAssets("materials/icon_nails.png");
				iconsMaterials[1] = loadImageAssets("materials/icon_ice.png");
				
				// The small material icons are made from the full-size ones before the
				// small-screen halving further down. Moving this loop after that halving would
				// make them quarter size on small screens.
				for (int i=0;i<5;i++)
				{
					iconsMaterialSmall[i]=resizeBitmap( iconsMaterials[i], iconsMaterials[i].getWidth()/2, iconsMaterials[i].getHeight()/2);
				}
				
				iconProduced[5]=loadImageAssets("produced/icon_bread.png");
				iconProduced[4]=loadImageAssets("produced/icon_lemonade.png");
				iconProduced[3]=loadImageAssets("produced/icon_punch.png");
				iconProduced[2]=loadImageAssets("produced/icon_marmelade.png");
				iconProduced[1]=loadImageAssets("produced/icon_cake.png");
				iconProduced[0]=loadImageAssets("produced/icon_whine.png");
			
				// Only a height of exactly 720 uses the big mission backgrounds. A 1080 high
				// screen gets the normal ones.
				if (mCanvasHeight!=720)
				{
				backgMissionSmall = loadImageAssets("mission/background1.png" );
				backgMissionSmallSelected = loadImageAssets("mission/selected.png" );
				
				}else{
					backgMissionSmall = loadImageAssets("mission/backgroundbig.png" );
					backgMissionSmallSelected = loadImageAssets("mission/selectebig.png" );
					
				}
				backgMissionBig = loadImageAssets("mission/background2.png" );
				finishMission = loadImageAssets("mission/finish.png" );
				finishMissionInActive = loadImageAssets("mission/finish_inactive.png" );
				starMission = loadImageAssets("mission/xp.png" );
				coinMission = loadImageAssets("mission/coin.png" );
				// The resize calls below read the bitmaps loaded above, so each of those assets
				// must decode.
				if (mCanvasHeight<=320)
				{
					iconProduced[5]=resizeBitmap( iconProduced[5], iconProduced[5].getWidth()/2, iconProduced[5].getHeight()/2);
					iconProduced[4]=resizeBitmap( iconProduced[4], iconProduced[4].getWidth()/2, iconProduced[4].getHeight()/2);
					iconProduced[3]=resizeBitmap( iconProduced[3], iconProduced[3].getWidth()/2, iconProduced[3].getHeight()/2);
					iconProduced[2]=resizeBitmap( iconProduced[2], iconProduced[2].getWidth()/2, iconProduced[2].getHeight()/2);
					iconProduced[1]=resizeBitmap( iconProduced[1], iconProduced[1].getWidth()/2, iconProduced[1].getHeight()/2);
					iconProduced[0]=resizeBitmap( iconProduced[0], iconProduced[0].getWidth()/2, iconProduced[0].getHeight()/2);
					
					iconsMaterials[2]=resizeBitmap( iconsMaterials[2], iconsMaterials[2].getWidth()/2, iconsMaterials[2].getHeight()/2);
					iconsMaterials[3]=resizeBitmap( iconsMaterials[3], iconsMaterials[3].getWidth()/2, iconsMaterials[3].getHeight()/2);
					iconsMaterials[0]=resizeBitmap( iconsMaterials[0], iconsMaterials[0].getWidth()/2, iconsMaterials[0].getHeight()/2);
					iconsMaterials[4]=resizeBitmap( iconsMaterials[4], iconsMaterials[4].getWidth()/2, iconsMaterials[4].getHeight()/2);
					iconsMaterials[1]=resizeBitmap( iconsMaterials[1], iconsMaterials[1].getWidth()/2, iconsMaterials[1].getHeight()/2);
					
					backgMissionSmall = resizeBitmap( backgMissionSmall, backgMissionSmall.getWidth()/2, backgMissionSmall.getHeight()/2);
					backgMissionSmallSelected = resizeBitmap( backgMissionSmallSelected, backgMissionSmallSelected.getWidth()/2, backgMissionSmallSelected.getHeight()/2);
					// Below 320 px the big background drops to half, and at exactly 320 to three
					// quarters. Dividing by 4 first truncates: a 402 px width gives 100*3 = 300.
					if (mCanvasHeight<320)
					{
						backgMissionBig = resizeBitmap( backgMissionBig, backgMissionBig.getWidth()/4*2, backgMissionBig.getHeight()/4*2);	
					}else{
						backgMissionBig = resizeBitmap( backgMissionBig, backgMissionBig.getWidth()/4*3, backgMissionBig.getHeight()/4*3);
						
					}
					
					finishMission = resizeBitmap( finishMission, finishMission.getWidth()/2, finishMission.getHeight()/2);
					finishMissionInActive = resizeBitmap( finishMissionInActive, finishMissionInActive.getWidth()/2, finishMissionInActive.getHeight()/2);
					starMission = resizeBitmap( starMission, starMission.getWidth()/2, starMission.getHeight()/2);
					coinMission = resizeBitmap( coinMission, coinMission.getWidth()/2, coinMission.getHeight()/2);
				} 
				// The wall and the check mark are loaded after the small-screen block, so they are
				// never scaled.
				wallMission = BitmapFactory.decodeResource(mRes,R.drawable.wallmission );
				checkMark = loadImageAssets("mission/checkmark.png" );
			}
			if (currentPercentage == 150)
			{
				
				
				buttonAddActive = loadImageAssets("buttonsBuilding/button_add_active.png");
				buttonBuildActive = loadImageAssets("buttonsBuilding/button_build_active.png");
				buttonBuildAllActive = loadImageAssets("buttonsBuilding/button_buyall_active.png");
				
				buttonAddInActive = loadImageAssets("buttonsBuilding/button_add.png");
				buttonBuildInActive = loadImageAssets("buttonsBuilding/button_build.png");
				buttonBuildAllInActive = loadImageAssets("buttonsBuilding/button_buyall.png");
				
				
				Constants.cloud = loadImageAssets("materials/under_construction.png");
				Constants.cloudSleep = loadImageAssets("buttonsBuilding/wcloud.png");
				iconSign[0] = loadImageAssets("buttonsBuilding/mas.png");
				iconSign[1]= loadImageAssets("buttonsBuilding/igual.png");
				buttonSlot = loadImageAssets("buttonsBuilding/slot.png");
				backgBuildReady = loadImageAssets("buttonsBuilding/ingridients_background_large.png");
				buttonProduced = loadImageAssets("buttonsBuilding/produce.png");
				buttonProducedInActive = loadImageAssets("buttonsBuilding/produce_deactivated.png");
				buttonBuildFinish = loadImageAssets("buttonsBuilding/finishbutton.png");
				buttonRecollect = loadImageAssets("buttonsBuilding/collectbutton.png");
				buttonFinishDisabled = loadImageAssets("buttonsBuilding/finish_disabled.png");
				// Unlike the mission backgrounds, this uses the big product background for any
				// height of 720 or more.
				if (mCanvasHeight>=720){
					backgBuildProduce = loadImageAssets("buttonsBuilding/product_backgroundbig.png");	
				}else{	
					backgBuildProduce = loadImageAssets("buttonsBuilding/product_background.png");
				}
				
				if (mCanvasHeight<=320){
					buttonSlot=resizeBitmap( buttonSlot, buttonSlot.getWidth()/2, buttonSlot.getHeight()/2);
					// Dividing by 4 and then doubling truncates to a multiple of 2: 403 px gives
					// 200.
					backgBuildReady=resizeBitmap( backgBuildReady, backgBuildReady.getWidth()/4*2, backgBuildReady.getHeight()/4*2);
					buttonProduced=resizeBitmap( buttonProduced, buttonProduced.getWidth()/2, buttonProduced.getHeight()/2);
					buttonProducedInActive=resizeBitmap( buttonProducedInActive, buttonProducedInActive.getWidth()/2, buttonProducedInActive.getHeight()/2);
					buttonBuildFinish=resizeBitmap( buttonBuildFinish, buttonBuildFinish.getWidth()/2, buttonBuildFinish.getHeight()/2);
					buttonRecollect=resizeBitmap( buttonRecollect, buttonRecollect.getWidth()/2, buttonRecollect.getHeight()/2);
					buttonFinishDisabled=resizeBitmap( buttonFinishDisabled, buttonFinishDisabled.getWidth()/2, buttonFinishDisabled.getHeight()/2);
					// Within small screens, exactly 320 keeps three quarters of the background and
					// anything smaller keeps half.
					if (mCanvasHeight==320 )
					{
						backgBuildProduce= resizeBitmap( backgBuildProduce, backgBuildProduce.getWidth()/4*3, backgBuildProduce.getHeight()/4*3);
					}else{
						backgBuildProduce= resizeBitmap( backgBuildProduce, backgBuildProduce.getWidth()/4*2, backgBuildProduce.getHeight()/4*2);
					}
					buttonAddActive=resizeBitmap( buttonAddActive, buttonAddActive.getWidth()/2, buttonAddActive.getHeight()/2);
					buttonBuildActive=resizeBitmap( buttonBuildActive, buttonBuildActive.getWidth()/2, buttonBuildActive.getHeight()/2);
					buttonBuildAllActive=resizeBitmap( buttonBuildAllActive, buttonBuildAllActive.getWidth()/2, buttonBuildAllActive.getHeight()/2);
					
					buttonAddInActive=resizeBitmap( buttonAddInActive, buttonAddInActive.getWidth()/2, buttonAddInActive.getHeight()/2);
					buttonBuildInActive=resizeBitmap( buttonBuildInActive, buttonBuildInActive.getWidth()/2, buttonBuildInActive.getHeight()/2);
					buttonBuildAllInActive=resizeBitmap( buttonBuildAllInActive, buttonBuildAllInActive.getWidth()/2, buttonBuildAllInActive.getHeight()/2);
					
					
					// Constants.vegetation_1 and Constants.Tiled_Harada are not loaded by this
					// method, so both must already be set when the 150 step runs. Small screens
					// shrink them to a third, others to half.
					iconSmallVegetation= resizeBitmap( Constants.vegetation_1, Constants.vegetation_1.getWidth()/3, Constants.vegetation_1.getHeight()/3);
					iconSmallEarth= resizeBitmap( Constants.Tiled_Harada, Constants.Tiled_Harada.getWidth()/3, Constants.Tiled_Harada.getHeight()/3);
				}else{
					iconSmallVegetation= resizeBitmap( Constants.vegetation_1, Constants.vegetation_1.getWidth()/2, Constants.vegetation_1.getHeight()/2);
					iconSmallEarth= resizeBitmap( Constants.Tiled_Harada, Constants.Tiled_Harada.getWidth()/2, Constants.Tiled_Harada.getHeight()/2);
					
				}
				Constants.animationBuilding = new Imagenes(loadImageAssets("buttonsBuilding/wip.png"));
				
			}
		}

		/*
		 * Halve the size of every loaded animal icon.
		 */
		private void converIconsAnimal()
		{
			// Integer division rounds down, so a 75x51 icon is resized to 37x25. Empty slots are
			// left null.
			for (int i = 0; i < 14; i++)
			{
				if (Constants.IconAnimals[i] != null)
					Constants.IconAnimals[i] = resizeBitmap(Constants.IconAnimals[i],
							Constants.IconAnimals[i].getWidth() / 2, Constants.IconAnimals[i].getHeight() / 2);
			}
		}

		/**
		 * Cargamos la informacion de las decoraciones.
		 * @throws XmlPullParserException
		 * @throws IOException
		 */
		private void loadInfoDecorations() throws XmlPullParserException, IOException
		{
	    	int id = mContext.getResources().getIdentifier("decorations", "xml", mContext.getPackageName());
			XmlPullParser xml = mContext.getResources().getXml(id);
			int eventType = xml.getEventType();
			// Rows are filled in document order, one per decoration element, so the row index is
			// the element's position in the file, not its name attribute. A non-numeric attribute
			// value makes Integer.parseInt throw NumberFormatException out of this method.
			int pos = 0;
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xml.getName().equals("decoration"))
					{
						for (int i = 0; i < xml.getAttributeCount(); i++)
						{
							if (xml.getAttributeName(i).equals("name"))
								Constants.infoTotalDeco[pos][0] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("type"))
								Constants.infoTotalDeco[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("level"))
								Constants.infoTotalDeco[pos][2] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("experience"))
								Constants.infoTotalDeco[pos][5] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("gold"))
								Constants.infoTotalDeco[pos][3] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("diamonds"))
								Constants.infoTotalDeco[pos][4] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("map_sprite"));
						}
						// The row advances even when the element has no attributes, which keeps
						// later rows in step with document order.
						pos++;
					}
				}
				eventType = xml.next();
			}
		}

		/**
		 * Cargamos la informacion de los cultivos.
		 * @throws XmlPullParserException
		 * @throws IOException
		 */
		private void loadInfoCrops() throws XmlPullParserException, IOException
		{
	    	int id = mContext.getResources().getIdentifier("crops", "xml", mContext.getPackageName());
			XmlPullParser xml = mContext.getResources().getXml(id);
			int eventType = xml.getEventType();
			int pos = 0;
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xml.getName().equals("crop"))
					{
						// Time is reset for each crop so a missing time attribute never carries
						// over the value from the previous element.
						int time = 0;
						for (int i = 0; i < xml.getAttributeCount(); i++)
						{
							if (xml.getAttributeName(i).equals("name"))
								Constants.nameCrops[pos] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("type"))
								Constants.infoTotalCrops[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("level"))
								Constants.infoTotalCrops[pos][0] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("experience"))
								Constants.infoTotalCrops[pos][4] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("gold"))
								Constants.infoTotalCrops[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("diamonds"))
								Constants.infoTotalCrops[pos][2] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("map_sprite"))
								;
							else if (xml.getAttributeName(i).equals("goldWin"))
								Constants.infoTotalCrops[pos][3] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("time"))
								time = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("timetype"))
							{
								// The time attribute must come before timetype in the same crop
								// element, since timetype copies whatever time holds so far and a
								// crop with timetype first gets 0. An hour crop keeps its time in
								// column 7 with column 6 at 0; any other timetype puts it in
								// column 6.
								if (xml.getAttributeValue(i).equals("hour"))
								{
									Constants.infoTotalCrops[pos][7] = time;
									Constants.infoTotalCrops[pos][6] = 0;
								}
								else
								{
									Constants.infoTotalCrops[pos][7] = 0;
									Constants.infoTotalCrops[pos][6] = time;
								}
							}
							else if (xml.getAttributeName(i).equals("friends"))
								Constants.infoTotalCrops[pos][5] = Integer.parseInt(xml.getAttributeValue(i));
						}
						// Attributes not matched above, such as map_sprite, are ignored and the
						// row still advances.
						pos++;
					}
				}
				eventType = xml.next();
			}
		}

		/**
		 * Cargamos la informacion de todos los animales
		 */
		private void loadInfoZombies() throws XmlPullParserException, IOException
		{
			int pos = 0;
			
	    	// Rows follow document order; columns are name 0, type 1, level 2, gold 3, diamonds 4,
	    	// goldWin 5, experience 6, time 7. The timetype attribute is not stored.
	    	int id = mContext.getResources().getIdentifier("zombie", "xml", mContext.getPackageName());
			XmlPullParser xml = mContext.getResources().getXml(id);
			int eventType = xml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xml.getName().equals("zombie"))
					{
						for (int i = 0; i < xml.getAttributeCount(); i++)
						{
							if (xml.getAttributeName(i).equals("name"))
								Constants.infoTotalAnimal[pos][0] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("type"))
								Constants.infoTotalAnimal[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("level"))
								Constants.infoTotalAnimal[pos][2] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("experience"))
								Constants.infoTotalAnimal[pos][6] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("gold"))
								Constants.infoTotalAnimal[pos][3] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("diamonds"))
								Constants.infoTotalAnimal[pos][4] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("map_sprite"))
								;
							else if (xml.getAttributeName(i).equals("goldWin"))
								Constants.infoTotalAnimal[pos][5] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("time"))
								Constants.infoTotalAnimal[pos][7] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("timetype"))
								;
						}
						pos++;
					}
				}
				eventType = xml.next();
			}
		}

		private boolean blockTask(int type)
		{
			// Returns true while the player's level is below the task's threshold. Types not
			// listed are never blocked.
			boolean blocked = false;
			
			switch(type)
			{
				case MISSION_TYPE_ANIMALS:
					if (Constants.NNivel < 5)
						blocked = true;
					break;
					
				case MISSION_TYPE_DECO:
					// While the second tutorial runs, this task is open at any level.
					if (Constants.tutorialActive_2)
						blocked = false;
					else if (Constants.NNivel < 4)
						blocked = true;
					break;
					
				case 1001:
					if (Constants.NNivel < 3)
						blocked = true;
					break;
					
				case 1003:
					if (Constants.NNivel < 1)
						blocked = true;
					break;
					
				case 1010:
					if (Constants.NNivel < 7)
						blocked = true;
					break;
				case 1011:
					if (Constants.NNivel < 11)
						blocked = true;
					break;
					
				case 1012:
					if (Constants.NNivel < 18)
						blocked = true;
					break;
					
				case 1013:
					if (Constants.NNivel < 14)
						blocked = true;
				case 1014:
					if (Constants.NNivel < 8)
						blocked = true;
					break;
			}
			
			return blocked;
		}

		/**
		 * Choose at random an animal to create a mission.
		 * @return the chosen animal
		 */
		private int chooseAnimalForMission()
		{
			int validates[] = new int[14];
			int indexValidate = 0;
			int indicator;
			
			//Validates animals allowed.
			for (int i = 0; i < Constants.orderAnimalsOrig.length; i++)
			{
				indicator = correctPosAnimal(i);
				// Only animals whose icon is loaded can be picked for a mission.
				if (Constants.IconAnimals[Constants.orderAnimalsOrig[i]] != null)
				{
					//Below level 9 only animals without a diamond price.
					if ((Constants.NNivel < 9) && (Constants.infoTotalAnimal[i][4] != 0))
						continue;
					if (isAvalaibleAnimals(indicator, false))
					{
						validates[indexValidate] = Constants.orderAnimalsOrig[i];
						indexValidate++;
					}
				}
			}
			// Lowered to the index of the last filled slot so the random pick stays within the
			// collected entries.
			indexValidate--;
			
			return validates[random(0, indexValidate)];
		}

		/**
		 * Choose at random a decoration to create a mission.
		 * @return the chosen decoration
		 */
		private int chooseDecoForMission()
		{
			int validates[] = new int[50];
			int indexValidate = 0;
			int indicator;
			boolean prohib;
			// Decoration ids that are never offered as missions. They are compared with the values
			// of orderDecoOrig, not with the loop index.
			int prohibidos[] = {0,4,8,15,18,20,22,24,28};
			
			//Validates decorations allowed.
			for (int i = 0; i < Constants.orderDecoOrig.length; i++)
			{
				indicator = correctPosDecoration(i);
				prohib = false;
				if (Constants.IconDecorations[Constants.orderDecoOrig[i]] != null)
				{
					for (int r = 0; r < prohibidos.length; r++)
					{
						if (prohibidos[r] == Constants.orderDecoOrig[i])
						{
							prohib = true;
							break;
						}
					}
					if (isAvalaibleDecorations(indicator, false) && !prohib)
					{
						validates[indexValidate] = Constants.orderDecoOrig[i];
						indexValidate++;
					}
				}
			}
			indexValidate--;
			
			return validates[random(0, indexValidate)];
		}

		/**
		 * choose a crops for a mission.
		 * @param prohiben crops that may not be chosen, or null
		 * @param size number of entries of prohiben to check
		 * @return the chosen crop
		 */
		private int chooseCropsForMission(int prohiben[], int size)
		{
			int validates[] = new int[60];
			int indexValidate = 0;
			int indicator;
			boolean prohib;
			
			//Validates crops allowed.
			for (int i = 0; i < Constants.orderTreeOrig.length; i++)
			{
				if (Constants.Fruits[Constants.orderTreeOrig[i]] != null)
				{
					indicator = correctPosCrops(i);
					if (isAvalaibleCrops(indicator, false))
					{
						prohib = false;
						// Entries of prohiben are crop ids compared with the values of
						// orderTreeOrig. Only the first size entries are checked, and a null array
						// excludes nothing.
						if (prohiben != null)
						{
							for (int h = 0; h < size; h++)
							{
								if (prohiben[h] == Constants.orderTreeOrig[i])
								{
									prohib = true;
									break;
								}
							}
						}
						if (!prohib)
						{
							validates[indexValidate] = Constants.orderTreeOrig[i];
							indexValidate++;
						}
					}
				}
			}
			indexValidate--;
			
			return validates[random(0, indexValidate)];
		}

		/**
		 * Calculate the diamonds that we need for finish a mission instantly.
		 * @param taskType
		 * @param posProduct
		 * @return the diamonds needed
		 */
		private int valuesDiamondsFinishMission(int taskType, int posProduct)
		{
			// Mission types not listed below cost 3 diamonds.
			int value = 3;
			
			switch(taskType)
			{
				// Only crops measured in hours and longer than 3 hours count as long. For example,
				// a crop with a diamond price and 5 hours costs 3, with 10 hours costs 4, and
				// without a diamond price 5 hours costs 2.
				case MISSION_TYPE_CROPS:
					if (Constants.infoTotalCrops[posProduct][2] != 0)
					{
						//If the crop takes more than 3 hours.
						if (((Constants.infoTotalCrops[posProduct][6] == 0) 
								&& (Constants.infoTotalCrops[posProduct][7] > 3)))
						{
							//Up to 8 hours.
							if (Constants.infoTotalCrops[posProduct][7] <= 8)
								value = 3;
							//More than 8 hours.
							else
								value = 4;
						}
						//Shorter crops.
						else
							value = 2;
					}
					//Crops without a diamond price.
					else
					{
						//If the crop takes more than 3 hours.
						if (((Constants.infoTotalCrops[posProduct][6] == 0) 
								&& (Constants.infoTotalCrops[posProduct][7] > 3)))
						{
							//Up to 8 hours.
							if (Constants.infoTotalCrops[posProduct][7] <= 8)
								value = 2;
							//More than 8 hours.
							else
								value = 3;
						}
						//Shorter crops.
						else
							value = 1;
					}
					break;

				// With a diamond price, 20 or less costs 10 and 30 costs 25. Without one, the gold
				// price decides, so 8000 gold costs 10.
				case MISSION_TYPE_ANIMALS:
					if (Constants.infoTotalAnimal[posProduct][4] != 0)
					{
						//Animal with a diamond price.
						if (Constants.infoTotalAnimal[posProduct][4] <= 20)
							value = 10;
						else if (Constants.infoTotalAnimal[posProduct][4] <= 50)
							value = 25;
						else
							value = 40;
					}
					else
					{
						if (Constants.infoTotalAnimal[posProduct][3] <= 5000)
							value = 5;
						else if (Constants.infoTotalAnimal[posProduct][3] <= 10000)
							value = 10;
						else
							value = 25;
					}
					break;
					
				case MISSION_TYPE_DECO:
					// With a diamond price, 25 or less costs 10. Without one, the gold price
					// decides, so 8000 gold costs 25 and 12000 gold costs 50.
					if (Constants.infoTotalDeco[posProduct][4] != 0)
					{
						//Decoration with a diamond price.
						if (Constants.infoTotalDeco[posProduct][4] <= 25)
							value = 10;
						else if (Constants.infoTotalDeco[posProduct][4] <= 50)
							value = 25;
						else
							value = 40;
					}
					else
					{
						//If the price was near 2000, put a value more low.
						if (Constants.infoTotalDeco[posProduct][3] <= 2000)
							value = 10;
						else
						{
							if (Constants.infoTotalDeco[posProduct][3] <= 10000)
								value = 25;
							else
								value = 50;
						}
					}
					break;
					
				case 1001:
				case 1002:
				case 1010:
				case 1011:
				case 1012:
				case 1013:
				case 1014:
					value = 5;
					break;
					
				case 1000:
				case 1007:
					value = 1;
					break;
					
				case 1003:
				case 1008:
					value = 25;
					break;
			}
			
			return value;
		}

		/**
		 * Rebuilds mission slots. With changeMiss false every slot from 0 to nMission-1 is
		 * regenerated and currentNumberMission stays put. With changeMiss true only the slot at
		 * missionChoosed is regenerated, plus any slots added because the level raised nMission,
		 * and each one regenerated advances currentNumberMission.
		 */
		private void defineMission(boolean changeMiss){
			int oldNumberMission = 0;
			boolean secondMission = false;
			// Indexed by slot. It must be longer than the largest nMission (9) and larger than any
			// missionChoosed.
			int missionToChange[] = new int[10];

			if(changeMiss) {
				oldNumberMission = nMission;
				missionToChange[missionChoosed] = 1;
			}

			// This is checked before nMission is recomputed below, so it sees the previous layout:
			// one mission holding a single task, with the tutorial off.
			if(!Constants.tutorialActive && nMission == 1 && nTask[0] == 1) secondMission = true;
			// Mission slots by level: 0 gives 1, 1 gives 3, 2 gives 5, 3 gives 6, 4 gives 7, 5
			// gives 8, and 6 or more gives 9.
			if(Constants.NNivel < 1) {
				nMission = 1;
			}else if(Constants.NNivel < 2) {
				nMission = 3;
			}else if(Constants.NNivel < 3) {
				nMission = 5;
			}else if(Constants.NNivel < 4) {
				nMission = 6;
			}else if(Constants.NNivel < 5) {
				nMission = 7;
			}else if(Constants.NNivel < 6) {
				nMission = 8;
			}else if(Constants.NNivel < 7) {
				nMission = 9;
			}else if(Constants.NNivel < 10) {
				nMission = 9;
			}else{
				nMission = 9;
			}
			
			// When the level raised the mission count, the new slots from the old count up to the
			// new one are flagged as well. If the count did not rise, nothing is added.
			if(changeMiss && oldNumberMission != nMission) {
				for(int z=oldNumberMission;z<nMission;z++){
					missionToChange[z] = 1;
				}
			}

			int nmission = 0;
			// In change mode each pass looks for the next flagged slot, starting at the current
			// index, so flagged slots are handled once each, in ascending order. The loop ends
			// when none is left or the index reaches nMission.
			while(true) {
				if(changeMiss) {
					boolean findMis = false;
					for(int x=nmission;x<missionToChange.length;x++) {
						if(missionToChange[x] == 1) {
							nmission = x;
							currentNumberMission++;
							findMis = true;
							break;
						}						
					}
					if(!findMis) break;
				}

				int ntask = 0;
				// Only regenerated slots are reset, so the other slots keep their progress and
				// rewards.
				rewardPayed[nmission] = false;
				canRewardMission[nmission] = false;
				diamondsForFinishMission[nmission] = 0;
				rewardsCoins[nmission] = 0;
				rewardsXP[nmission] = 0;
				
				if(Constants.NNivel < 1) {
					nTask[nmission] = 1;
				}else if(Constants.NNivel < 3) {
					nTask[nmission] = random(1, 2);
				}else if(Constants.NNivel < 5) {
					nTask[nmission] = random(1, 3);
				}else if(Constants.NNivel < 7) {
					nTask[nmission] = random(1, 4);
				}else if(Constants.NNivel < 9) {
					nTask[nmission] = random(2, 5);
				}else{
					nTask[nmission] = random(2, 6);
				}
				
				// The fixed sequence below still overrides this while currentNumberMission is 1 to
				// 8.
				if(secondMission) nTask[nmission] = 1;

				// the first missions have a fixed number of tasks
				switch (currentNumberMission) {
					case 1:
						nTask[nmission] = 1;
						break;

					case 2:
						nTask[nmission] = 1;
						break;

					case 3:
						nTask[nmission] = 2;
						break;

					case 4:
						nTask[nmission] = 1;
						break;

					case 5:
						nTask[nmission] = 1;
						break;

					case 6:
						nTask[nmission] = 3;
						break;

					case 7:
						nTask[nmission] = 1;
						break;

					case 8:
						nTask[nmission] = 1;
						break;

					default:
						break;
				}

				int countBack = 0;
				
				while(true) {
					int taskKind = random(0, 18);
					boolean missionDuplicate = false;
					if(Constants.tutorialActive) taskKind = 0;
					if(secondMission) taskKind = 0;

					// the first missions have fixed tasks
					switch (currentNumberMission) {
						case 1:
							taskKind = 0;
							break;

						case 2:
							taskKind = 7;
							break;

						case 3:
							taskKind = 0;
							break;

						case 4:
							taskKind = 2;
							break;

						case 5:
							taskKind = 5;
							break;

						case 6:
							taskKind = 0;
							break;

						case 7:
							taskKind = 9;
							break;

						case 8:
							taskKind = 3;
							break;

						default:
							break;
					}

					// Five of the nineteen draw values map to the crop task 450. Each other value
					// maps to one kind.
					switch (taskKind) {
						case 0:
						case 12:
						case 13:
						case 17:
						case 18: {
							typeMission[nmission][ntask] = MISSION_TYPE_CROPS;
							break;
						}

						case 1: {
							typeMission[nmission][ntask] = MISSION_TYPE_ANIMALS;
							break;
						}

						case 2: {
							typeMission[nmission][ntask] = 1007;
							break;
						}

						case 3: {
							typeMission[nmission][ntask] = 1003;
							break;
						}

						case 4: {
							typeMission[nmission][ntask] = 1008;
							break;
						}

						case 5: {
							typeMission[nmission][ntask] = 1009;
							break;
						}

						case 6: {
							typeMission[nmission][ntask] = 1001;
							break;
						}

						case 7: {
							typeMission[nmission][ntask] = 1000;
							break;
						}

						case 8: {
							typeMission[nmission][ntask] = MISSION_TYPE_DECO;
							break;
						}

						case 9: {
							typeMission[nmission][ntask] = 1002;
							break;
						}

						case 10: {
							typeMission[nmission][ntask] = 1010;
							break;
						}

						case 11: {
							typeMission[nmission][ntask] = 1011;
							break;
						}

						case 14: {
							typeMission[nmission][ntask] = 1012;
							break;
						}

						case 15: {
							typeMission[nmission][ntask] = 1013;
							break;
						}

						case 16: {
							typeMission[nmission][ntask] = 1014;
							break;
						}

						default:
							break;
					}

					// Crop tasks (0, 12, 13, 17, 18) may always repeat. Other kinds are checked
					// against every task of every mission, but only from the eighth mission on.
					if(taskKind != 0 && taskKind != 12
							&& taskKind != 13 && taskKind != 17
							&& taskKind != 18 &&
							currentNumberMission > 7){

						for(int mi=0;mi<nMission;mi++){
							for(int ti=0;ti<nTask[mi];ti++){
								if(nmission != mi || ti != ntask) {
									if(typeMission[nmission][ntask] ==
											typeMission[mi][ti]) {
										missionDuplicate = true;
										break;
									}
								}
							}
							if(missionDuplicate) break;
						}
					}

					// after 20 tries a repeated task is accepted
					countBack++;
					if(countBack == 20){
						countBack = 0;
						missionDuplicate = false;
					}
					
					// Only the duplicate rule is relaxed after 20 tries. blockTask is never
					// relaxed, so a slot is redrawn until a type passes it. ntask advances only on
					// acceptance, so a rejected type is overwritten on the next draw.
					if(!missionDuplicate && !blockTask(typeMission[nmission][ntask])){
						countBack = 0;
						ntask++;
					}
					
					if(ntask>=nTask[nmission]) break;
				}
				
				for(int mn=0;mn<nTask[nmission];mn++){
					int posProduct = 0;
					quantityProductDone[nmission][mn] = 0;
					
					switch(typeMission[nmission][mn]){
						case MISSION_TYPE_CROPS:{
							boolean cholacon = false;
							int vc = 0;
							
							if(Constants.tutorialActive){
								cholacon = true;
								typeProduct[nmission][mn] = 0;
								quantityProduct[nmission][mn] = 3;
							}

							// Order of precedence: the tutorial preset, then the fixed sequence
							// missions, then secondMission, each overwriting the one before.
							// Missions 3 and 6 give one preset per task index, matching the 2 and
							// 3 tasks they were given above.
							switch (currentNumberMission) {
								case 1: {
									cholacon = true;
									typeProduct[nmission][mn] = 1;
									quantityProduct[nmission][mn] = 3;
									break;
								}

								case 3: {
									cholacon = true;

									if (mn == 0) {
										typeProduct[nmission][mn] = 1;
										quantityProduct[nmission][mn] = 3;
									} else {
										typeProduct[nmission][mn] = 0;
										quantityProduct[nmission][mn] = 2;
									}
									break;
								}

								case 6: {
									cholacon = true;

									if (mn == 0) {
										typeProduct[nmission][mn] = 2;
										quantityProduct[nmission][mn] = 1;
									} else if (mn == 1) {
										typeProduct[nmission][mn] = 0;
										quantityProduct[nmission][mn] = 3;
									} else {
										typeProduct[nmission][mn] = 1;
										quantityProduct[nmission][mn] = 3;
									}
									break;
								}

								default:
									break;
							}
							
							// This picks by mission slot, not task index: slot 0 gets product 1
							// x3, and any other slot gets product 0 x2.
							if(secondMission){
								cholacon = true;
								if(nmission == 0){
									typeProduct[nmission][mn] = 1;
									quantityProduct[nmission][mn] = 3;
								}else{
									typeProduct[nmission][mn] = 0;
									quantityProduct[nmission][mn] = 2;
								}
							}
							
							if(cholacon){
								// There is no break, so the last matching index wins. If nothing
								// matches, vc stays 0 and row 0 is used for rewards.
								for(int cc=0;cc<Constants.orderTreeOrig.length;cc++){
									if(typeProduct[nmission][mn] == Constants.orderTreeOrig[cc]){
										vc = correctPosCrops(cc);
									}
								}
								posProduct = vc;
							}							
							
							if(!cholacon) {
								// Collects the crop types of earlier crop tasks in this mission.
								// They are passed along with their count po, which is at most mn.
								int prohibiMis[] = new int[40];
								int po = 0;
								for(int pm=0;pm<mn;pm++){
									if(typeMission[nmission][pm] == MISSION_TYPE_CROPS){
										prohibiMis[po] = typeProduct[nmission][pm];
										po++;
									}
								}
								typeProduct[nmission][mn] = chooseCropsForMission(prohibiMis, po);
								for(int cc=0;cc<Constants.orderTreeOrig.length;cc++){
									if(typeProduct[nmission][mn] == Constants.orderTreeOrig[cc]){
										vc = correctPosCrops(cc);
									}
								}
								posProduct = vc;

								if(Constants.NNivel < 3){
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 2);
									}else{
										quantityProduct[nmission][mn] = random(3, 7);
									}
								}else if(Constants.NNivel < 6){
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 3);
									}else{
										quantityProduct[nmission][mn] = random(5, 15);
									}
								}else if(Constants.NNivel < 9){
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 4);
									}else{
										quantityProduct[nmission][mn] = random(5, 25);
									}	
								}else{
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 5);
									}else{
										quantityProduct[nmission][mn] = random(5, 40);
									}	
								}
							}

							// The two branches differ only in the XP divisors of the first
							// sub-case. The last sub-case is identical in both.
							if (Constants.infoTotalCrops[vc][2] != 0) {
								if (Constants.infoTotalCrops[vc][6] == 0 && Constants.infoTotalCrops[vc][7] > 3) {
									if (Constants.infoTotalCrops[vc][7] <= 8) {
										// Per unit the value is truncated after dividing. Example:
										// 100 / 4.4 = 22.7, which becomes 22, so 3 units give 66
										// coins.
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 4.4)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 3 * quantityProduct[nmission][mn];
									} else {
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 5.5)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 4 * quantityProduct[nmission][mn];
									}
								} else {
									rewardsCoins[nmission] += (Constants.infoTotalCrops[vc][3] / 3) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalCrops[vc][4] / 2) * quantityProduct[nmission][mn];
								}
							}else {
								if (Constants.infoTotalCrops[vc][6] == 0 && Constants.infoTotalCrops[vc][7] > 3) {
									if (Constants.infoTotalCrops[vc][7] <= 8) {
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 4.4)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 2 * quantityProduct[nmission][mn];
									} else {
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 5.5)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 3 * quantityProduct[nmission][mn];
									}
								} else {
									rewardsCoins[nmission] += (Constants.infoTotalCrops[vc][3] / 3) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalCrops[vc][4] / 2) * quantityProduct[nmission][mn];
								}
							}
							
							break;
						}
						
						case MISSION_TYPE_ANIMALS:{
							typeProduct[nmission][mn] = chooseAnimalForMission();

							// Stays 0 when the type is not found, so row 0 is then used.
							int posAP = 0;
							for(int b=0;b<Constants.orderAnimalsOrig.length;b++){
								if(Constants.orderAnimalsOrig[b] == typeProduct[nmission][mn]) {
									posAP = b;
									break;
								}
							}
							posProduct = posAP;
							
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = 1;
							}else if(Constants.NNivel < 11){
								if(Constants.infoTotalAnimal[posAP][4] != 0) {
									quantityProduct[nmission][mn] = 1;
								}else{
									quantityProduct[nmission][mn] = random(1, 4);
								}
							}else if(Constants.NNivel < 16){
								if(Constants.infoTotalAnimal[posAP][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 2);
								}else{
									quantityProduct[nmission][mn] = random(2, 5);
								}
							}else{
								if(Constants.infoTotalAnimal[posAP][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 3);
								}else{
									quantityProduct[nmission][mn] = random(3, 6);
								}
							}
							
							if(Constants.infoTotalAnimal[posAP][4] != 0){
								// Example: a value of 2 at index 4 gives 2 * 45 = 90 coins per
								// unit.
								rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][4]*45)*quantityProduct[nmission][mn];
								rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6])*quantityProduct[nmission][mn];
							}else{
								if(Constants.infoTotalAnimal[posAP][3] <= 5000) {
									rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][3] / 9) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6]) * quantityProduct[nmission][mn];
								}else if(Constants.infoTotalAnimal[posAP][3] <= 10000){
									rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][3] / 12) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6]) * quantityProduct[nmission][mn];	
								}else{
									rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][3] / 15) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6]) * quantityProduct[nmission][mn];	
								}
							}							

							// A bonus on top of the tiered reward. Example: base 1000 and quantity
							// 2 give 2000 / 10 = 200 coins, and 200 / 4 * 1.25 = 62.5, which the
							// compound assignment truncates to 62 XP.
							rewardsCoins[nmission] += ((((Constants.infoTotalAnimal[posAP][3])*
									quantityProduct[nmission][mn])/10));
							rewardsXP[nmission] += (((Constants.infoTotalAnimal[posAP][3])*
									quantityProduct[nmission][mn])/10/4*1.25);
							break;
						}
						
						case MISSION_TYPE_DECO:{
							if(secondMission){
								typeProduct[nmission][mn] = 1;
							}else{
								typeProduct[nmission][mn] = chooseDecoForMission();
							}
							
							int posDec = 0;
							for(int b=0;b<Constants.orderDecoOrig.length;b++){
								if(Constants.orderDecoOrig[b] == typeProduct[nmission][mn]) {
									posDec = b;
									break;
								}
							}
							posProduct = posDec;
							
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = 1;
							}else if(Constants.NNivel < 11){
								if(Constants.infoTotalDeco[posDec][4] != 0) {
									quantityProduct[nmission][mn] = 1;
								}else{
									quantityProduct[nmission][mn] = random(1, 4);
								}
							}else if(Constants.NNivel < 16){
								if(Constants.infoTotalDeco[posDec][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 2);
								}else{
									quantityProduct[nmission][mn] = random(2, 5);
								}
							}else{
								if(Constants.infoTotalDeco[posDec][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 3);
								}else{
									quantityProduct[nmission][mn] = random(3, 6);
								}
							}
							
							if(Constants.infoTotalDeco[posDec][4] != 0){
								if(Constants.infoTotalDeco[posDec][4] <= 25) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][4]*45)*quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5]/2)*quantityProduct[nmission][mn];
								}else if(Constants.infoTotalDeco[posDec][4] <= 50) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][4]*45)*quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5]/3)*quantityProduct[nmission][mn];
								}else{
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][4]*45)*quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5]/4)*quantityProduct[nmission][mn];
								}
							}else{
								if(Constants.infoTotalDeco[posDec][3] <= 2000) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][3] / 9) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5] / 2) * quantityProduct[nmission][mn];
								}else if(Constants.infoTotalDeco[posDec][3] <= 10000) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][3] / 15) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5] / 3) * quantityProduct[nmission][mn];
								}else{
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][3] / 25) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5] / 4) * quantityProduct[nmission][mn];
								}
							}
							break;
						}
						
						case 1000:{
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = random(1, 20);}
							else if(Constants.NNivel < 11){
								quantityProduct[nmission][mn] = random(10, 40);}
							else if(Constants.NNivel < 16){
								quantityProduct[nmission][mn] = random(20, 60);}
							else{
								quantityProduct[nmission][mn] = random(40, 200);}

							if(currentNumberMission == 2) quantityProduct[nmission][mn] = 4;
							
							rewardsCoins[nmission] += quantityProduct[nmission][mn]*5;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*1;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1001:{
							if(Constants.NNivel < 9){
								quantityProduct[nmission][mn] = 1;
							}else if(Constants.NNivel < 13){
								quantityProduct[nmission][mn] = random(1, 2);
							}else{
								quantityProduct[nmission][mn] = random(1, 3);
							}
							
							rewardsCoins[nmission] += quantityProduct[nmission][mn]*70;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*8;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1002:{
							typeProduct[nmission][mn] = 3;
							quantityProduct[nmission][mn] = random(1, 10);
							
							if(currentNumberMission == 7) quantityProduct[nmission][mn] = 1;
							
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1003:{
							if(Constants.NNivel < 7){
								quantityProduct[nmission][mn] = random(1, 2);
							}else if(Constants.NNivel < 11) {
								quantityProduct[nmission][mn] = random(2, 4);
							}else{
								quantityProduct[nmission][mn] = random(3, 4);
							}
							
							if(currentNumberMission == 8) quantityProduct[nmission][mn] = 1;

							rewardsCoins[nmission] += quantityProduct[nmission][mn]*100;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*15;
							
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1007:{
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = random(1, 20);}
							else if(Constants.NNivel < 11){
								quantityProduct[nmission][mn] = random(10, 40);}
							else if(Constants.NNivel < 16){
								quantityProduct[nmission][mn] = random(20, 60);}
							else{
								quantityProduct[nmission][mn] = random(40, 200);}

							if(currentNumberMission == 4) quantityProduct[nmission][mn] = 1;
							
							rewardsCoins[nmission] += quantityProduct[nmission][mn]*5;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*1;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1008:{
							quantityProduct[nmission][mn] = 1;

							// Scales with level. At NNivel 3: (3 + 1) * 50 * 0.5 = 100 coins and
							// (3 + 1) * 20 * 0.5 = 40 XP. The double result is truncated by the
							// compound assignment.
							rewardsCoins[nmission] += ((Constants.NNivel+1)*50)*0.5;
							rewardsXP[nmission] += ((Constants.NNivel+1)*20)*0.5;
							typeProduct[nmission][mn] = 0;	
							break;
						}
						
						case 1009:{
							if(Constants.NNivel < 5){
								quantityProduct[nmission][mn] = random(5, 20);
								// Drawn in hundreds, e.g. 5 to 20 becomes 500 to 2000.
								quantityProduct[nmission][mn] *= 100;
							}else if(Constants.NNivel < 11){
								quantityProduct[nmission][mn] = random(20, 60);
								quantityProduct[nmission][mn] *= 100;
							}else{
								quantityProduct[nmission][mn] = random(50, 200);
								quantityProduct[nmission][mn] *= 100;
							}
							
							if(currentNumberMission == 5) quantityProduct[nmission][mn] = 150;

							// Integer division by 500. Example: 2000 gives 4, so 80 coins and 8
							// XP. The fixed 150 of the fifth mission gives 0 of each.
							rewardsCoins[nmission] += (quantityProduct[nmission][mn]/500)*20;
							rewardsXP[nmission] += (quantityProduct[nmission][mn]/500)*2;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1010:{
							typeProduct[nmission][mn] = 4;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1011:{
							typeProduct[nmission][mn] = 5;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1012:{
							typeProduct[nmission][mn] = 2;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1013:{
							typeProduct[nmission][mn] = 1;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1014:{
							typeProduct[nmission][mn] = 0;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}

						default:
							break;
					}

					// From 500 units up the diamond cost is 3 per full 500, e.g. 1200 gives 2 * 3
					// = 6. Below that it is a per-unit value times the quantity.
					if(quantityProduct[nmission][mn] >= 500){
						diamondsForFinishMission[nmission] += (quantityProduct[nmission][mn]/500)*3;
					}else{
						diamondsForFinishMission[nmission] += valuesDiamondsFinishMission(typeMission[nmission][mn],
								posProduct)*quantityProduct[nmission][mn];
					}

					// The running sums are copied after every task, so once the loop ends the
					// totals hold the whole mission's rewards.
					rewardsTotalCoins[nmission] = rewardsCoins[nmission];
					rewardsTotalXP[nmission] = rewardsXP[nmission];					
				}
				
				nmission++;
				if(nmission >= nMission) break;
			}
		}

		private void animationHandCursor(Canvas canvas, int x, int y){
			canvas.drawBitmap(Constants.cursorHand,
					x,  y+animationCursor_X, null);

			// the hand moves between two offsets every 250 ms
			if(System.currentTimeMillis()-timeAnimationCursorHand >= 250) {
				timeAnimationCursorHand = System.currentTimeMillis();
				// Any value other than 10 becomes 15, so the default 0 joins the 10/15 cycle on
				// the first switch.
				animationCursor_X = (animationCursor_X == 10) ? 15 : 10;
			}
		}

        // Dibujamos la explicas el Funcionamiento Mission
        private void Paint_State_Mission_Explain (Canvas canvas) {


            canvas.drawBitmap(Constants.newBackg, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,null);
            // The first tutorial shows a text-only explanation with an OK button in place of the
            // mission list.
            if (Constants.tutorialActive && !showCongratuto){
                canvas.drawBitmap(Constants.cabeza, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,null);
                canvas.drawText(Constants.Texto[0].trim(), mCanvasWidth / 2, Constants.posMissionExplainTuto[1], Constants.mPaintMissionTitle);
                canvas.drawText(Constants.Texto[1], mCanvasWidth / 2, Constants.posMissionExplainTuto[3], Constants.mPaintMissionTitle);
                String[]  Mens = new String[10] ;
                Mens[0] = Constants.Texto [2];
                // Mens has 10 slots, and the loop below prints lineas of them, so lineas must not
                // exceed 10.
                Mens= DivideCadena(Mens,Constants.posMissionExplainTuto[4],1);
                int pos_Y = Constants.posMissionExplainTuto[5];
                for (int line = 0; line < lineas; line++) {
                    canvas.drawText(Mens[line].trim(), mCanvasWidth / 2, pos_Y, Constants.mPaintMissionTitle);
                    // Line spacing is posMissionExplainTuto[7] plus 3 px.
                    pos_Y += Constants.posMissionExplainTuto[7] + 3;
                }
                canvas.drawText(Constants.Texto[3], mCanvasWidth / 2, pos_Y, Constants.mPaintMissionTitle);
                // Paint OK button
                canvas.drawBitmap(Constants.Button_Pop, mCanvasWidth / 2 - Constants.Button_Pop.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.Button_Pop.getHeight() - 3, null);
                // Each pressed element gets a dark overlay while it waits for the touch handler
                // below.
                if (elementChoosed == 20){
                    getOverImage(Constants.Button_Pop, mCanvasWidth / 2 - Constants.Button_Pop.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.Button_Pop.getHeight() - 3,canvas,Color.BLACK);
                }

            }
            else {
                canvas.drawBitmap(Constants.titleMarket, mCanvasWidth / 2 - Constants.titleMarket.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);
                //Put Wall
                canvas.drawBitmap(wallMission,mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2+10,mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 +wallMission_Y,null);

                canvas.drawText("MISSIONS", mCanvasWidth / 2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.titleMarket.getHeight() / 2+8, Constants.mPaintTitleMarket);


            /*Paint Button Close*/
                canvas.drawBitmap(Constants.tipsX, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
                if (elementChoosed == 60){
                    canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
                }
            /*Paint Button Mission to selected*/



                int posBackgMi_X = mCanvasWidth/2-Constants.newBackg.getWidth()/2+15;
                int posBackgMi_Y = posTableMission_Y;
                for(int i =0;i<nMission;i++)
                {
                    if(i == missionChoosed){
                        canvas.drawBitmap(backgMissionSmallSelected,posBackgMi_X,posBackgMi_Y,null);
                    }
                    else{
                        canvas.drawBitmap(backgMissionSmall,posBackgMi_X,posBackgMi_Y,null);
                    }
                    int indexCharacter = i;
                    // Mission 8 reuses character image 2 instead of having its own.
                    if(indexCharacter == 8) //Index 8 equivale a 2
                    {
                        indexCharacter = 2;
                    }
                    canvas.drawBitmap(characters[indexCharacter],posBackgMi_X+backgMissionSmall.getWidth()/2-characters[indexCharacter].getWidth()/2,posBackgMi_Y+backgMissionSmall.getHeight()/2-characters[indexCharacter].getHeight()/2,null);
                    // Second tutorial step 2 points the hand at the second mission tile.
                    if(Constants.tutorialActive_2 && indexMsjTutorial_2 ==2 && i==1 ){
                        animationHandCursor(canvas,posBackgMi_X+backgMissionSmall.getWidth()/2,posBackgMi_Y+backgMissionSmall.getHeight()/2);
                    }
                    // A check mark marks every mission that can currently be rewarded.
                    if(canRewardMission[i]){
                        canvas.drawBitmap(checkMark, posBackgMi_X +backgMissionSmall.getWidth()-checkMark.getWidth(), posBackgMi_Y+backgMissionSmall.getHeight()-checkMark.getHeight(),null);
                    }
                    //animation Mission Special
                    if(i == missionChoosed){
                        if(animationSpecial) {
                            if(explosion !=null) {
                                // Growing check mark on the selected mission
                                Matrix matrix = new Matrix();
                                // Because the scale is applied before the translation, the
                                // bottom-right corner of the scaled check mark stays fixed at the
                                // tile's bottom-right corner as it grows.
                                matrix.setTranslate(posBackgMi_X + backgMissionSmall.getWidth() - checkMark.getWidth() * scaleCashIn_2, posBackgMi_Y + backgMissionSmall.getHeight() - checkMark.getHeight() * scaleCashIn_2);
                                matrix.preScale(scaleCashIn_2, scaleCashIn_2);

                                canvas.drawBitmap(checkMark, matrix, null);

                                // Time_ScaleCashIn is shared with the cash-in pulse below.
                                // Whichever step runs first in a frame resets it, so the other one
                                // sees less than 10 ms elapsed in that frame.
                                if (System.currentTimeMillis() - Time_ScaleCashIn >= 10) {
                                    Time_ScaleCashIn = System.currentTimeMillis();
                                    scaleCashIn_2 += 0.5;

                                    // Growth is 0.5 per tick until the scaled width would reach
                                    // the selected background's width, then the step is undone, so
                                    // the scale stops at the last value below that limit. For
                                    // example, a 20 px check mark on a 64 px background stops at
                                    // 3.0, because 3.5 gives 70 px.
                                    if (checkMark.getWidth() * scaleCashIn_2 >= backgMissionSmallSelected.getWidth()) {
                                        scaleCashIn_2 -= 0.5;
                                    }
                                }
                            }
                        }
                    }

                    posBackgMi_X +=(backgMissionSmall.getWidth()+diffBackgMission_X);
                    // Tiles wrap after indices 2 and 5, giving a 3-column grid. Each step adds the
                    // tile width plus diffBackgMission_X, and each new row starts 3 px below the
                    // previous one.
                    if(i ==2 || i ==5){
                        posBackgMi_X = mCanvasWidth/2-Constants.newBackg.getWidth()/2+15;
                        posBackgMi_Y += backgMissionSmall.getHeight()+3;
                    }

                }
			/*Paint Button Mission to selected and Your Objectives*/
                int posBackgMissionBig = mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - backgMissionBig.getWidth()-20;

                // This is the bottom edge of the popup. The reward icons and texts are placed by
                // subtracting their Y offsets from it.
                int posRewardTotal  = mCanvasHeight/2+Constants.newBackg.getHeight()/2 ;

                /*Total Rewards Mission*/
                //- Paint Rewards Mission Concept
                canvas.drawBitmap(coinMission,posBackgMissionBig+coinIconTotalMission_X,posRewardTotal - coinIconTotalMission_Y,null);
                canvas.drawBitmap(starMission,posBackgMissionBig+startIconTotalMission_X,posRewardTotal - startIconTotalMission_Y,null);
                //- Paint Value from rewards
                canvas.drawText(""+rewardsTotalCoins[missionChoosed],posBackgMissionBig+coinTotalMission_X,posRewardTotal - coinTotalMission_Y,Constants.mPaintHelp);
                canvas.drawText(""+rewardsTotalXP[missionChoosed],posBackgMissionBig+startTotalMission_X,posRewardTotal - startTotalMission_Y,Constants.mPaintHelp);

                //- If can finish mission show cashIn
                if(canRewardMission[missionChoosed]){
                    Matrix matrix = new Matrix();
                    int pointCenter_X = mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - cashIn.getWidth()/2 - 20;
                    int pointCenter_Y = mCanvasHeight/2+Constants.newBackg.getHeight()/2 - cashIn.getHeight()/2 - cashInMission_Y;
                    // preScale applies before the translation, so offsetting by half the scaled
                    // size keeps the button centred on pointCenter at any scale.
                    matrix.setTranslate(pointCenter_X-cashIn.getWidth()*scaleCashIn/2,pointCenter_Y-cashIn.getHeight()*scaleCashIn/2);
                    matrix.preScale(scaleCashIn, scaleCashIn);
                    canvas.drawBitmap(cashIn,matrix,null);

                    if(System.currentTimeMillis()-Time_ScaleCashIn>=10)
                    {
                        Time_ScaleCashIn = System.currentTimeMillis();
                        scaleCashIn+=scaleCashInSigno*0.04;

                        // scaleCashInSigno must be +1 or -1; with 0 the button never pulses. The
                        // sign flips only after the bound is crossed, so the scale briefly passes
                        // it. For example, 1.08 becomes 1.12, then the sign flips and it goes back
                        // to 1.08.
                        if(scaleCashIn<0.9f || scaleCashIn>1.1f)
                        {
                            scaleCashInSigno*=-1;
                        }
                    }
                    // The overlay uses the unscaled button's top-left corner, not the pulsing
                    // position.
                    if(elementChoosed == 102)
                    {
                        getOverImage(cashIn,mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - cashIn.getWidth() - 20,
                                mCanvasHeight/2 + Constants.newBackg.getHeight()/2 - cashIn.getHeight() - cashInMission_Y,canvas, Color.BLACK);

                    }
                }else{
                    //- If can't finish mission show cashInDisabled
                    canvas.drawBitmap(cashInDisabled,mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - cashIn.getWidth() - 20,
                            mCanvasHeight/2+Constants.newBackg.getHeight()/2 - cashIn.getHeight()  - cashInMission_Y,null);
                }

                // The explosion is drawn every frame while the special animation runs, but it is
                // advanced only while it is alive, bounded by the surface frame.
                if (explosion!=null && animationSpecial) {

                    explosion.draw(canvas);
                    if (explosion != null && explosion.isAlive()) {
                        explosion.update(getHolder().getSurfaceFrame());

                    }
                }

                //- Paint Background

                posBackgMi_Y = posTableMission_Y;
                // This is drawn after the cash-in button and the explosion, so it covers whatever
                // part of them overlaps it.
                canvas.drawBitmap(backgMissionBig,posBackgMissionBig,posBackgMi_Y,null);

                //**Button Finish mission **


                if(canRewardMission[missionChoosed]){
                    canvas.drawBitmap(finishMissionInActive,(backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig),(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 ),null);
                    canvas.drawText("0",backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig +textFinishMission_X,backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()+textFinishMission_Y , Constants.mPaintHelp);
                }
                else {
                    // The finish button pulses only when neither tutorial is active and the level
                    // is at least 2; otherwise it is drawn still.
                    if(!Constants.tutorialActive_2 && !Constants.tutorialActive && (Constants.NNivel>=2)){

                        UtilDordalix.animationSmallToBig(canvas,finishMission,(backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig + (finishMission.getWidth()/2)),(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 + (finishMission.getHeight()/2)),1.1f,0.9f);}
                    else{
                        canvas.drawBitmap(finishMission,(backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig),(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 ),null);}

                    // This shows the diamond price for finishing the selected mission.
                    canvas.drawText(diamondsForFinishMission[missionChoosed]+"",backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig +textFinishMission_X,backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()+textFinishMission_Y , Constants.mPaintHelp);

                    // Second tutorial step 3 points the hand at the finish button.
                    if(Constants.tutorialActive_2 && indexMsjTutorial_2 ==3 ){
                        animationHandCursor(canvas,backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig +finishMission.getWidth()/2,backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 +finishMission.getHeight()/2);
                    }
                }

                if(elementChoosed == 103)
                {
                    getOverImage(finishMission, posBackgMissionBig+(backgMissionBig.getWidth()/2-finishMission.getWidth()/2), backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4, canvas, Color.BLACK);

                }

                //- Paint Icons and progress objectives
                int posIcon_X = posBackgMissionBig + backgMissionBig.getWidth()/3/2;
                // The first icon row sits a quarter of the space between the background top and
                // the finish button's top. With a height of 200 and a 40 px button, that is (200 -
                // 44) / 4 = 39 px down.
                int posIcon_Y = posBackgMi_Y+(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 - posBackgMi_Y )/4;
                for(int i=0;i<nTask[missionChoosed];i++){

                    // A task type not listed here draws no icon, but it still gets the question
                    // icon, the progress text and a layout slot.
                    switch(typeMission[missionChoosed][i]){

                        case 1000:
                            canvas.drawBitmap(iconSmallEarth,posIcon_X-iconSmallEarth.getWidth()/2,posIcon_Y-iconSmallEarth.getHeight()/2,null);
                            break;
                        case 1001:
                            canvas.drawBitmap(buttonSocialIcon,posIcon_X-buttonSocialIcon.getWidth()/2,posIcon_Y-buttonSocialIcon.getHeight()/2,null);

                            break;
                        case 1002:
                            canvas.drawBitmap(iconProduced[3],posIcon_X-iconProduced[3].getWidth()/2,posIcon_Y-iconProduced[3].getHeight()/2,null);

                            break;
                        case 1003:
                            canvas.drawBitmap(iconSmallVegetation,posIcon_X-iconSmallVegetation.getWidth()/2,posIcon_Y-iconSmallVegetation.getHeight()/2,null);

                            break;
                        case 1007:
                            canvas.drawBitmap(Constants.waterIcon,posIcon_X-Constants.waterIcon.getWidth()/2,posIcon_Y-Constants.waterIcon.getHeight()/2,null);
                            break;
                        case 1008: //Star XP
                            canvas.drawBitmap(starMission,posIcon_X-starMission.getWidth()/2,posIcon_Y-starMission.getHeight()/2,null);
                            break;
                        case 1009: //Coins
                            canvas.drawBitmap(Constants.CoinstCrop,posIcon_X-Constants.CoinstCrop.getWidth()/2,posIcon_Y-Constants.CoinstCrop.getHeight()/2,null);
                            break;
                        case 1010:
                            canvas.drawBitmap(iconProduced[4],posIcon_X-iconProduced[4].getWidth()/2,posIcon_Y-iconProduced[4].getHeight()/2,null);
                            break;
                        case 1011:
                            canvas.drawBitmap(iconProduced[5],posIcon_X-iconProduced[5].getWidth()/2,posIcon_Y-iconProduced[5].getHeight()/2,null);
                            break;
                        case 1012:
                            canvas.drawBitmap(iconProduced[2],posIcon_X-iconProduced[2].getWidth()/2,posIcon_Y-iconProduced[2].getHeight()/2,null);
                            break;
                        case 1013:
                            canvas.drawBitmap(iconProduced[1],posIcon_X-iconProduced[1].getWidth()/2,posIcon_Y-iconProduced[1].getHeight()/2,null);
                            break;
                        case 1014:
                            canvas.drawBitmap(iconProduced[0],posIcon_X-iconProduced[0].getWidth()/2,posIcon_Y-iconProduced[0].getHeight()/2,null);
                            break;
                        case MISSION_TYPE_CROPS: //Add Icon Fruits
                            canvas.drawBitmap(Constants.Fruits[typeProduct[missionChoosed][i]],posIcon_X-Constants.Fruits[i].getWidth()/2,posIcon_Y-Constants.Fruits[i].getHeight()/2,null);
                            break;

                        case MISSION_TYPE_ANIMALS: //Add Icon Animals
                            canvas.drawBitmap(Constants.IconAnimals[typeProduct[missionChoosed][i]],posIcon_X-Constants.IconAnimals[typeProduct[missionChoosed][i]].getWidth()/2,posIcon_Y-Constants.IconAnimals[typeProduct[missionChoosed][i]].getHeight()/2,null);
                            break;

                        case MISSION_TYPE_DECO://Add Icon decorations
                            canvas.drawBitmap(Constants.IconDecorations[typeProduct[missionChoosed][i]],posIcon_X-Constants.IconDecorations[typeProduct[missionChoosed][i]].getWidth()/2,posIcon_Y-Constants.IconDecorations[typeProduct[missionChoosed][i]].getHeight()/2,null);
                            break;

                    }
                    //Draw Icon Question

                    canvas.drawBitmap(iconQuest,posIcon_X - Constants.Fruits[0].getWidth()/2-4,posIcon_Y - Constants.Fruits[0].getHeight()/2,null);

                    int posCheckMarkIcon_X = Constants.Fruits[0].getWidth()/2 +posIcon_X-checkMark.getWidth();
                    int posCheckMarkIcon_Y = Constants.Fruits[0].getHeight()/2 +posIcon_Y-checkMark.getHeight();
                    // The check mark appears only when the done count equals the target exactly.
                    // Any other count is shown as "done/target".
                    if(quantityProductDone[missionChoosed][i] == quantityProduct[missionChoosed][i]){
                        canvas.drawBitmap(checkMark,posCheckMarkIcon_X,posCheckMarkIcon_Y,null);
                    }

                    else{
                        //Paing Quantity for product into mission
                        canvas.drawText(quantityProductDone[missionChoosed][i]+"/"+quantityProduct[missionChoosed][i],posIcon_X,posIcon_Y +Constants.Fruits[i].getHeight()/2,Constants.mPaintInfoCollect);
                    }
                    posIcon_X+=backgMissionBig.getWidth()/3;
                    // Only the wrap after task 2 exists. Tasks 3 to 5 form the second row, 2 × 39
                    // = 78 px lower in the example above, and any task beyond 5 keeps moving right
                    // on that row.
                    if(i==2){
                        posIcon_X = posBackgMissionBig + backgMissionBig.getWidth()/3/2;
                        posIcon_Y += (backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 - posBackgMi_Y )/4*2;
                    }
                }

                //*Animation Special for Reward or Buy**//
                animationSpecialChoosed(canvas);
                // Steps 0 and 5 point at the close button, and steps 1 and 4 at the cash-in
                // button.
                if(Constants.tutorialActive_2){
                    if(indexMsjTutorial_2 ==0 || indexMsjTutorial_2 == 5){
                        animationHandCursor(canvas,mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.tipsX.getHeight()/2);
                        Paint_Tutorial_2(canvas);
                    }else if(indexMsjTutorial_2 ==1 || indexMsjTutorial_2 ==4){
                        animationHandCursor(canvas,mCanvasWidth/2 + Constants.newBackg.getWidth()/2  - (cashIn.getWidth()/2 - Constants.cursorHand.getWidth()/2) -20,mCanvasHeight/2 + Constants.newBackg.getHeight()/2 - cashIn.getHeight()/2 - 20);

                    }
                    if(indexMsjTutorial_2 ==0 || indexMsjTutorial_2 ==2 || indexMsjTutorial_2 ==3 || indexMsjTutorial_2 ==5){
                        Paint_Tutorial_2(canvas);
                    }


                }
            }

            //Handle the touched element at most every 100 ms.
            if(System.currentTimeMillis()-Time_Touch>=100)
            {
                Time_Touch = System.currentTimeMillis();
                switch(elementChoosed)
                {
                    // The OK button (20) and the close button (60) share one action. The tutorial
                    // step is reset to 0 while the first tutorial is showing and advanced
                    // otherwise.
                    case 20:
                    case 60:
                        accionMissionExplain();
                        touch_Mission_Explain = true;
                        if(Constants.tutorialActive && !showCongratuto){
                            indexMsjTutorial_2 =0;
                        }else{
                            indexMsjTutorial_2 ++;
                        }
                        // At tutorial step 6 the tutorial ends 7500 ms later, on the Timer's own
                        // thread rather than this one.
                        if(Constants.tutorialActive_2 && (indexMsjTutorial_2 ==6)){
                            currentNumberMission = 2;
                            insertThingsInMap_2();
                            diggerTask =  new TimerTask(){
                                public synchronized void run(){
                                    Constants.tutorialActive_2 = false;
                                  animationIconProgress = false;
                                                                      AdjustIo.trackEvent("ADJUST_EVENT_TOKEN");

                                  }
                            };
                            digger.schedule(diggerTask, 7500);

                        }
                        break;
                  case 102:
                        if(canRewardMission[missionChoosed]){
                            // This records that the mission's reward has been collected.
                            rewardPayed[missionChoosed] = true;
                            animationSpecial = true;
                            auxAnimationBarX = 0;
                            // Coins and XP are added before validateWinNivel so that the level
                            // check sees the new experience.
                            Constants.QuantityCoins += rewardsTotalCoins[missionChoosed];
                            Constants.QuantityExperience += rewardsTotalXP[missionChoosed];

                            validateWinNivel();
                            accumulatedDiamonds = 0;
                            // The payout is copied into the accumulated values before the reward
                            // arrays are zeroed. Reversing these steps would show zero, and a
                            // repeated tap on this mission adds nothing more.
                            accumulatedExp =  rewardsTotalXP[missionChoosed];
                            accumulatedMoney = rewardsTotalCoins[missionChoosed];
                            accumulatedMastered = 0;
                            rewardsTotalCoins[missionChoosed] = 0;
                            rewardsTotalXP[missionChoosed] = 0;
                            int randWinMaterial = 0;
                            boolean winMaterial = true;
                            // During the second tutorial, collecting a reward advances the step,
                            // and step 5 selects mission 1.
                            if(Constants.tutorialActive_2){
                                indexMsjTutorial_2++;
                                if(indexMsjTutorial_2 ==5){
                                    currentNumberMission = 1;
                                }
                            }
                            else{
                                // Outside the tutorial, material is granted only when the roll is
                                // 8 or more. During the tutorial it is always granted.
                                randWinMaterial = random(1,10);
                                if(randWinMaterial<8){
                                    winMaterial = false;
                                }
                            }
                            if(winMaterial){
                                // State 33 is entered only when material is won, and the material
                                // counter is raised at the same time.
                                State_Game = 33;
                                numberMaterial = getMaterial();
                                Constants.quantityCurrentMaterial[numberMaterial]++;
                            }
                            // The mission is redefined only after its rewards and counters are
                            // taken, and before missionFinished is counted.
                            defineMission(true);
                            missionFinished++;
                            trackerFinishMission();
                            Sonido(mContext,13);
                        }
                        break;
                    case 103:
                        /*Finish the mission by paying diamonds.**/
                        if(!canRewardMission[missionChoosed] && Constants.QuantityDiamants >=diamondsForFinishMission[missionChoosed]){
                            Constants.QuantityDiamants -= diamondsForFinishMission[missionChoosed];
                            // Buying with diamonds advances the second tutorial only from step 3.
                            if(Constants.tutorialActive_2 && indexMsjTutorial_2 ==3 ){
                                indexMsjTutorial_2 +=1;
                            }
                            animationSpecial = true;
                            // A negative value records diamonds spent, for the reward animation.
                            accumulatedDiamonds = -diamondsForFinishMission[missionChoosed];
                            accumulatedExp =  0;
                            accumulatedMoney = 0;
                            accumulatedMastered = 0;
                            canRewardMission[missionChoosed] = true;
                            for(int i=0;i<nTask[missionChoosed];i++){
                                quantityProductDone[missionChoosed][i]= quantityProduct[missionChoosed][i];
                            }

                        }
                        // The mission is still not rewardable here only if the player could not
                        // afford it. That saves the current state and switches to state 24 with
                        // indexPaing 1. A mission that was already rewardable takes neither
                        // branch.
                        if(!canRewardMission[missionChoosed]){
                            Constants.Last_State_Game = State_Game;
                            State_Game = 24;
                            indexPaing = 1;
                        }
                        break;
                    default:
                        break;
                }
                // Resetting the element makes each touch act once, even though drawing continues
                // every frame.
                elementChoosed = -1;
            }
        }//Paint_State_Mission_Explain ends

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
				// marks it 1 so the same tip is not picked twice. Every slot can be drawn, so the
				// caller's reset, once all are marked, keeps this loop from running forever.
				select = random(0, 8);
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
		 * Clears the references to the cover images before entering state 3.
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

	/** Handles a released touch according to the current game state. */
	boolean doTouchUp(MotionEvent event){
		
			boolean retorno=true;
		
		synchronized (mSurfaceHolder) {
			
			switch (State_Game) {
			case 2:
				Touch_Up_Idiom(event);
				break;
			case 4:
				// The mission icon sits at posButtonMission_X, with its bottom 3 px above the
				// canvas bottom. A tap on it only records button 20 and the time; during tutorial
				// step 1 it is ignored.
				if(thereIsTouch(event, Constants.posButtonMission_X, Constants.posButtonMission_X+Constants.Icon_Mission.getWidth(), mCanvasHeight-Constants.Icon_Mission.getHeight()-3, mCanvasHeight-3)){
					if(!animationIconProgress&&Constants.tutorialActive_2){
						if(indexMsjTutorial_2==1){
							return false;
						}
					}
					
					elementChoosed2=20;
					Time_Touch2=System.currentTimeMillis();
					return false;
				}
				
				// The sell tab is split in two halves: the left half flips the object on the
				// selected tile, the right half asks for sale confirmation.
				if(activeModifyObject&&!confirmSellObject){
					if(thereIsTouch(event, posTabSell_X, posTabSell_X+Constants.bg_MsJ_Sell.getWidth()/2, posTabSell_Y+10, posTabSell_Y+10+Constants.bg_MsJ_Sell.getHeight())){
						// Objects are matched by tile position. Decorations are searched before
						// animals and the first match wins; a tap with no match is still consumed.
						for(int i=0;i<NdecorationsPut;i++){
							if(decorationsPut[i].getPos_X()==posTiledSell_X&&decorationsPut[i].getPos_Y()==posTiledSell_Y){
								if(decorationsPut[i].isFlip()){
									decorationsPut[i].setFlip(false);
								}else {
									decorationsPut[i].setFlip(true);
								}
								
								return true;
							}
						}
						for(int i=0;i<NanimalsPut;i++){
							if(animalsPut[i].getPos_X()==posTiledSell_X&&animalsPut[i].getPos_Y()==posTiledSell_Y){
								if(animalsPut[i].isFlip()){
									animalsPut[i].setFlip(false);
								}else {
									animalsPut[i].setFlip(true);
								}
								return true;
							}
						}
						return true;
					}
					if(thereIsTouch(event, posTabSell_X+Constants.bg_MsJ_Sell.getWidth()/2, posTabSell_X+Constants.bg_MsJ_Sell.getWidth(), posTabSell_Y+10, posTabSell_Y+10+Constants.bg_MsJ_Sell.getHeight())){
						
						confirmSellObject=true;
						return true;
					}
					// A zero price moves the held object to the tapped tile if that tile is empty.
					// The map value goes to the new tile, the old tile becomes 0, and only
					// typeBackup 0 updates a plant's position.
					if(activeModifyObject&&priceObject==0){
						// Position[0][0] is the column and Position[0][1] the row, so map is
						// indexed [row][column]; -1 marks a tap outside the map.
						int[][] Position=returnPosInMap(event);
						if(Position[0][1]!=-1){
							if(map[Position[0][1]][Position[0][0]]==0){
								map[Position[0][1]][Position[0][0]]=backupInformationMap;
								map[backupInformationPosY][backupInformationPosX]=0;
								if(typeBackup==0){
									plants[posTypeBackup].setPos_X(Position[0][0]);
									plants[posTypeBackup].setPos_Y(Position[0][1]);
								}
								confirmSellObject=false;
								activeModifyObject=false;
								typeBackup=-1;
								return true;
							}
						}
					}else if(activeModifyObject){
						// Priced objects move the same way; typeBackup 1 selects animalsPut and 2
						// selects decorationsPut.
						int[][] Position=returnPosInMap(event);
						if(Position[0][0]!=-1&&Position[0][1]!=-1){
							
							if(map[Position[0][1]][Position[0][0]]==0){
								map[Position[0][1]][Position[0][0]]=backupInformationMap;
								map[backupInformationPosY][backupInformationPosX]=0;
								if(typeBackup==1){
									animalsPut[posTypeBackup].setPos_X(Position[0][0]);
									animalsPut[posTypeBackup].setPos_Y(Position[0][1]);
								}else if(typeBackup==2){
									decorationsPut[posTypeBackup].setPos_X(Position[0][0]);
									decorationsPut[posTypeBackup].setPos_Y(Position[0][1]);
								}
								
								confirmSellObject=false;
								activeModifyObject=false;
								return true;
							}
						}
					}
				}else if(confirmSellObject){
					
					if(thereIsTouch(event, posTabSell_X, posTabSell_X+Constants.bg_Msj.getWidth(), posTabSell_Y, posTabSell_Y+Constants.bg_Msj.getHeight())){
						
						// The tile is copied into the cursor backup before sellElements runs.
						Constants.Backup_Index_Cursor_X=posTiledSell_X;
						Constants.Backup_Index_Cursor_Y=posTiledSell_Y;
						sellElements();
						return true;
					}
				}
				// Without a collection popup, overlays are checked in this priority: out-of-land,
				// daily bonus, win, mission explanation, level up, building. Only then does the
				// tap reach the game.
				if(!Constants.showPopUpColllect&&!Constants.masteredCollectionComplete){
					if(outLand){
						outLand=false;
						Constants.Backup_Index_Cursor_X=-1;
						Constants.Backup_Index_Cursor_Y=-1;
						return false;
					}else if(wonDaily){
						if(thereIsTouch(event, mCanvasWidth/2-Constants.tipsButton.getWidth()/2, (mCanvasWidth/2-Constants.tipsButton.getWidth()/2)+Constants.tipsButton.getWidth(),(mCanvasHeight/2+Constants.BG_BonusDaily.getHeight()/2)-Constants.tipsButton.getHeight(), mCanvasHeight/2+Constants.BG_BonusDaily.getHeight()/2)){
							
							elementChoosed2=26;
							Time_Touch2=System.currentTimeMillis();
							
						}
						return true;
					}else if(WinGame){
						WinGame=false;
						if(thereIsTouch(event, 143, 349, 366, 409)){
							restartGame();
						}
						return true;
					}else if(touch_Mission_Explain){
						
						touch_Mission_Explain=false;
						if(Constants.tutorialActive){
							showMsjTutorial=true;
						}
						return true;
					}else if(Constants.levelUp){
						// This is the close cross at the top-right corner of the panel centred on
						// the canvas.
						if(thereIsTouch(event,mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), mCanvasWidth/2+Constants.newBackg.getWidth()/2, mCanvasHeight/2-Constants.newBackg.getHeight()/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.tipsX.getHeight()) ){
							
							elementChoosed2=60;
							Time_Touch2=System.currentTimeMillis();
						}
						// Continue is inset valuePutButtonContinue from the panel's left edge and
						// share is mirrored from its right edge. Both sit 3 px above the panel
						// bottom.
						if(thereIsTouch(event,mCanvasWidth/2-Constants.newBackg.getWidth()/2+valuePutButtonContinue, mCanvasWidth/2-Constants.newBackg.getWidth()/2+valuePutButtonContinue+buttonContinue2.getWidth(), mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-buttonContinue2.getHeight()-3, mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-3) ){
							
							elementChoosed2=25;
							Time_Touch2=System.currentTimeMillis();
						}
						if(thereIsTouch(event,mCanvasWidth/2+Constants.newBackg.getWidth()/2-valuePutButtonContinue-shareProgress.getWidth(), mCanvasWidth/2+Constants.newBackg.getWidth()/2-valuePutButtonContinue, mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-shareProgress.getHeight()-3, mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-3) ){
							
							elementChoosed2=37;
							Time_Touch2=System.currentTimeMillis();
							
							// The Facebook client is created once and reused. Without a valid
							// session it logs in first, and isForInviteFakebook 2 records why;
							// otherwise it posts at once.
							if (Utility.mFacebook == null) {
								Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
								Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
							}
							
					        if (!Utility.mFacebook.isSessionValid()) {
					        	isForInviteFakebook=2;
					            Utility.mFacebook.authorize(main, permissions, -1, new LoginDialogListener());
					            AdjustIo.trackEvent("u8smx2");
					        } else {
								publicInMyWall(false);
						    }
							
						}
						return true;
					}else if(touchBuilding()){
						return false;
					}else if(Constants.indexMultitouch==-1) {//si no hay multitouch
						
						Accion_Game(event);
						confirmSellObject=false;
					}
					break;
				}
				
				// On the collection popup, both the cross and the left arrow close it and clear
				// both group indexes.
				if(thereIsTouch(event, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), mCanvasWidth/2+Constants.newBackg.getWidth()/2, mCanvasHeight/2-Constants.newBackg.getHeight()/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.tipsX.getHeight()) ){
					
					Constants.collectGroup=-1;
					Constants.backupCollectGroup=-1;
					Constants.showPopUpColllect=false;
					Constants.masteredCollectionComplete=false;
					return false;
				}else if(thereIsTouch(event, mCanvasWidth/2-Constants.newBackg.getWidth()/2,mCanvasWidth/2-Constants.newBackg.getWidth()/2+Constants.flecha_Izq.getWidth(), mCanvasHeight/2-Constants.newBackg.getHeight()/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.flecha_Izq.getHeight()) ){
					
					Constants.collectGroup=-1;
					Constants.backupCollectGroup=-1;
					Constants.showPopUpColllect=false;
					Constants.masteredCollectionComplete=false;
					return false;
				}else if( thereIsTouch(event,mCanvasWidth/2-collectGetReward.getWidth()/2, mCanvasWidth/2-collectGetReward.getWidth()/2+collectGetReward.getWidth(), mCanvasHeight/2+Constants.newBackg.getHeight()/2-collectGetReward.getHeight()-10, mCanvasHeight/2+Constants.newBackg.getHeight()/2-10) ){
					
					if(Constants.masteredCollectionComplete){
						// backupCollectGroup is used as an index here, so it must be read before
						// being reset to -1 below. Example: a mastered set pays 10 diamonds and
						// shows the special animation.
						Constants.QuantityDiamants+=10;
						Constants.payMasteredCollections[Constants.backupCollectGroup]=1;
						animationSpecial=true;
						
						accumulatedExp=0;
						accumulatedMoney=0;
						accumulatedDiamonds=10;
						accumulatedMastered=0;
						
						Constants.masteredCollectionComplete=false;
						Constants.collectGroup=-1;
						Constants.backupCollectGroup=-1;
						Constants.showPopUpColllect=false;
						
					}else {
						payRewardCollect(Constants.backupCollectGroup);
					}
				}
				return false;
			case 6:
				// A release at or above the start Y sets 1; equal Y also gives 1 because this test
				// comes first.
				if(Constants.Dedo_Inicio_Y>=event.getY()){
					tokeHelp=1;
				}else if(Constants.Dedo_Inicio_Y<=event.getY()){
					tokeHelp=2;	
				}
				
				break;
			case 17:
				touch_Up_Martket_Crops(event);
				break;
			case 18:
				touch_Up_Martket_Animals(event);
				break;
			case 19:
				touch_Up_Martket_Decorations(event);
				break;
			case 20:
				touch_Up_Martket_Specials(event);
				break;
			case 21:
				touch_Up_Martket_Expands(event);
				break;
			case 24:
				Touch_Up_NoMoney(event);
				break;
			case 31:
				
				if(thereIsTouch(event, mCanvasWidth/2-Constants.tipsButton.getWidth()/2, mCanvasWidth/2-Constants.tipsButton.getWidth()/2+Constants.tipsButton.getWidth(), Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4), Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4)+Constants.tipsButton.getHeight())){
					// This state stores the time in Time_Prev, not Time_Touch2.
					Time_Prev=System.currentTimeMillis();
					elementChoosed2=26;
					
				}
				break;
			case 32:
				touchUpBuilding(event);
				break;
			case 33:
				touchUpWinMaterial(event);
				break;
			case 34:
				// Both the cross and the tips button return to state 12.
				if(thereIsTouch(event, mCanvasWidth/2-Constants.tipsMensaje.getWidth()/2+(Constants.tipsMensaje.getWidth()-Constants.tipsX.getWidth()+10), mCanvasWidth/2-Constants.tipsMensaje.getWidth()/2+(Constants.tipsMensaje.getWidth()-Constants.tipsX.getWidth()+10)+Constants.tipsMensaje.getWidth(), Constants.tipsMens_Y+30, Constants.tipsMens_Y+30+Constants.tipsX.getHeight())){
					
					State_Game=12;
					return false;
				}else if(thereIsTouch(event, mCanvasWidth/2+Constants.posMarketTips[3]-Constants.tipsButton.getWidth()/2, mCanvasWidth/2+Constants.posMarketTips[3]-Constants.tipsButton.getWidth()/2+Constants.tipsButton.getWidth(), Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4), Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4)+Constants.tipsButton.getHeight())){
					State_Game=12;
					return false;
				}
				break;
			default:
				break;
			}
		}opcTouch=-1;
		Pos_Press_X=Pos_Press_Y=0;
		CanDragged=false;
		
		return retorno;
	}//end doTouchUp

		private void touchUpWinMaterial(MotionEvent event){
			
			if(!Constants.tutorialActive_2){
			// The share hit area hugs the right edge of newBackg, inset by valuePutButtonContinue
			// and 3 px above its bottom. It is skipped while tutorialActive_2 is set.
			if(thereIsTouch(event,mCanvasWidth / 2 + Constants.newBackg.getWidth()  / 2 -  valuePutButtonContinue - shareReward.getWidth(),mCanvasWidth / 2 + Constants.newBackg.getWidth()  / 2 -  valuePutButtonContinue, mCanvasHeight  / 2 -  Constants.newBackg.getHeight() / 2  + Constants.newBackg.getHeight() - shareReward.getHeight() - 3 , mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - 3)){
				elementChoosed2 = 36;
				Time_Touch2 = System.currentTimeMillis();
				// The client is created once and reused, and the async runner wraps that same
				// instance.
				if(Utility.mFacebook == null) {
		               Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		               Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
				}
				// Without a valid session, login is requested instead of posting.
				if(!Utility.mFacebook.isSessionValid()){
					isForInviteFakebook = 3;
					Utility.mFacebook.authorize(main, permissions,-1, new LoginDialogListener());
					AdjustIo.trackEvent("u8smx2");
					
				} else{
					publicInMyWall(true);
				}
			}
			}
			// The continue button mirrors the share button from the left edge. None of these tests
			// return early, so where hit areas overlap the last match sets elementChoosed2.
			if(thereIsTouch(
				event,
				mCanvasWidth / 2 - Constants.newBackg.getWidth()  / 2 + valuePutButtonContinue, 
				mCanvasWidth / 2 - Constants.newBackg.getWidth()  / 2 + valuePutButtonContinue + buttonContinue2.getWidth() ,
				mCanvasHeight  / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() -  buttonContinue2.getHeight() - 3,
				mCanvasHeight  / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - 3
			)){
				
				elementChoosed2 = 24;
				Time_Touch2 = System.currentTimeMillis();
			}
			
			if(thereIsTouch(event, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() ,  mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2  , mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2   , mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() )){
				
				elementChoosed2 = 61;
				Time_Touch2 = System.currentTimeMillis();
			}
		}

		private void touchUpBuilding(MotionEvent event){
			// Tips
			if(thereIsTouch(event, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth() ,  mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2  , mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2   , mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight() )){
				
				elementChoosed = 60;
				Time_Touch = System.currentTimeMillis();
			}
			int pos_Backg_Item_X;
			int pos_Backg_Item_Y;
			int PosX;
			int PosY;
			boolean buttonContinueBox = true;
			int qCMaterial = 0;
			// Only EXISTS uses the three-material build panel. READY, GROWING and LAST_TIME share
			// the two-input production panel.
			switch(buildingsPut[buildingChoosed].getCurrentStatus()){
			case EXISTS :
				// The three item boxes are centred with a 6 px nudge. For example, a width of 800,
				// boxes of 100 and a gap of 20 give 400 - 360/2 + 6 = 226. Each later box starts
				// 120 further right.
				pos_Backg_Item_X = (mCanvasWidth / 2 - (3 * (itemBackgFace.getWidth() + diffItemButtonFriends)) / 2 + 6 );
				pos_Backg_Item_Y =(((mCanvasHeight / 2 - (backgBuilding.getHeight() ) / 2) + backgBuilding.getHeight())  - buttonAddActive.getHeight());
				
				for(int k = 0; k < 3 ; k++){
					PosX = pos_Backg_Item_X +  (itemBackgFace.getWidth()  / 2 - buttonAddInActive.getWidth() / 2);
					if(thereIsTouch(event, PosX , PosX + buttonAddInActive.getWidth() , pos_Backg_Item_Y   , pos_Backg_Item_Y + buttonAddInActive.getHeight())){
						switch(k){
						case 0:
							qCMaterial = Constants.quantityCurrentMaterial[0];
							// Material 1 is always read from slot 0 of quantityCurrentMaterial,
							// while materials 2 and 3 use indices supplied by the building. An add
							// button is only selectable while that material is short.
							if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterial1()){
								elementChoosed = k;
								Time_Touch = System.currentTimeMillis();
							}
							
							break;
						case 1:
							qCMaterial = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()];
							if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterial2()){
								elementChoosed = k;
								Time_Touch = System.currentTimeMillis();
							}
							
							break;
						case 2:
							qCMaterial = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()];
							if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterial3()){
								elementChoosed = k;
								Time_Touch = System.currentTimeMillis();
							}
							break;
						}
						
					} 
					pos_Backg_Item_X += itemBackgFace.getWidth() + diffItemButtonFriends;
				}
				// Building is ready only when every required material is available
				for(int k = 0; k < 3 ; k++){
					switch(k){
					case 0:
						qCMaterial = Constants.quantityCurrentMaterial[0];
						if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterial1()){
							buttonContinueBox = false;
						}
						
						break;
					case 1:
						qCMaterial = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()];
						if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterial2()){
							buttonContinueBox = false;
						}
						break;
					case 2:
						qCMaterial = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()];
						if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterial3()){
							buttonContinueBox = false;
						}
						break;
					}
				}
				
				PosX = (mCanvasWidth / 2  - Constants.newBackg.getWidth() / 2) + valuePutButtonContinue;
				PosY = ((mCanvasHeight / 2  - Constants.newBackg.getHeight() / 2) + Constants.newBackg.getHeight() - buttonBuildActive.getHeight()) - 3;
				// The build button only responds when nothing is missing, and build-all only when
				// something is missing, so at most one of the two is touchable.
				if(buttonContinueBox){
					if(thereIsTouch(event, PosX, PosX + buttonBuildActive.getWidth(), PosY , PosY + buttonBuildActive.getHeight())){
						
						elementChoosed = 24;
						Time_Touch = System.currentTimeMillis();
					 
					}
				}
				PosX = (mCanvasWidth / 2  + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue) - buttonBuildAllActive.getWidth() ;
				PosY = (mCanvasHeight / 2  - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight()) - 3;
				if(!buttonContinueBox){
					
					if(thereIsTouch(event, PosX, PosX + buttonBuildAllInActive.getWidth(), PosY , PosY + buttonBuildAllInActive.getHeight())){
					
						elementChoosed = 36;
						Time_Touch = System.currentTimeMillis();
						 
					}
				}
				break;
			case READY :
			case GROWING :
			case LAST_TIME :

				pos_Backg_Item_X = (mCanvasWidth / 2 - (3 * (itemBackgFace.getWidth() + diffItemButtonFriends) + backgBuildProduce.getWidth() - itemBackgFace.getWidth()) / 2 );
				pos_Backg_Item_Y =((mCanvasHeight / 2 - (backgBuilding.getHeight() ) / 2) - difBuildingReady_Y);
				PosY = pos_Backg_Item_Y + itemBackgFace.getHeight() + 5 ;
				
				
				for(int k = 0; k < 2 ; k++){
					PosX = pos_Backg_Item_X +  (itemBackgFace.getWidth()  / 2 - buttonAddInActive.getWidth() / 2);
					if(thereIsTouch(event, PosX , PosX + buttonAddInActive.getWidth() , PosY   , PosY + buttonAddInActive.getHeight())){
						switch(k){
						case 0:
							// A short input selects 3 or 4, that is k + 3.
							qCMaterial = Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()];
							if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterialProcesing1()){
								elementChoosed = k + 3;
								Time_Touch = System.currentTimeMillis();
							}
							
							break;
						case 1:
							qCMaterial = Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()];
							if(qCMaterial  <buildingsPut[buildingChoosed].getQuantityMaterialProcesing2()){
								elementChoosed = k + 3;
								Time_Touch = System.currentTimeMillis();
							}
							
							break;
						}
						
					}
					pos_Backg_Item_X += itemBackgFace.getWidth() + diffItemButtonFriends;
					
				}

				for(int k = 0; k < 2 ; k++){
					switch(k){
					case 0:
						qCMaterial = Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()];
						if(qCMaterial < buildingsPut[buildingChoosed].getQuantityMaterialProcesing1()){
							buttonContinueBox = false;
						}
						
						break;
					case 1:
						qCMaterial = Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()];
						if(qCMaterial  <buildingsPut[buildingChoosed].getQuantityMaterialProcesing2()){
							buttonContinueBox = false;
						}
						break;
					}
				}
				
				// The Y value is recomputed with a fixed offset of -30 + 16 = -14 and does not use
				// difBuildingReady_Y. PosX takes pos_Backg_Item_X as the loop left it, after it
				// has moved past both input boxes.
				pos_Backg_Item_Y = (((mCanvasHeight / 2 - (backgBuilding.getHeight() ) / 2) - 30) + 16);
				
				PosY = pos_Backg_Item_Y + backgBuildProduce.getHeight() + 5 ;
				PosX = pos_Backg_Item_X ;
				if(buttonContinueBox){
					
					if(thereIsTouch(event, PosX, PosX + buttonProduced.getWidth(), PosY , PosY + buttonProduced.getHeight())){
						
						elementChoosed = 37;
						Time_Touch = System.currentTimeMillis();
					 
					}
				}
			
				// Production slots
				pos_Backg_Item_X = (mCanvasWidth / 2 - ((5 * (buttonSlot.getWidth() + 10)) / 2) );
				// Five slots are centred with a 10 px gap. For example, 60 px slots give a row of
				// 5 * 70 = 350, which starts 175 left of centre.
				pos_Backg_Item_Y = (mCanvasHeight / 2 + Constants.newBackg.getHeight() / 2 - buttonSlot.getHeight() - buttonBuildFinish.getHeight()) - 6;
				
				for(int k = 0; k < 5; k++){
					
					// Slot state 1 is tapped on the slot itself and gives 10 + k. State 2 reacts
					// only for the current active slot, through the finish button drawn under the
					// slot, and gives 50 + k. State 3 uses the collect button under the slot and
					// gives 70 + k. Other values are ignored.
					if(buildingsPut[buildingChoosed].getSlot()[k] == 1){
					if(thereIsTouch(event, pos_Backg_Item_X , pos_Backg_Item_X + buttonSlot.getWidth() ,pos_Backg_Item_Y  ,  pos_Backg_Item_Y + buttonSlot.getHeight())){
						
						elementChoosed = 10 + k;
						Time_Touch = System.currentTimeMillis();
					 
					}
					} else if(buildingsPut[buildingChoosed].getSlot()[k] == 2 && buildingsPut[buildingChoosed].getCurrentSlotActive() == k){
						if(thereIsTouch(event, pos_Backg_Item_X , pos_Backg_Item_X + buttonBuildFinish.getWidth() , (pos_Backg_Item_Y + buttonSlot.getHeight())  , buttonSlot.getHeight()  + pos_Backg_Item_Y + buttonBuildFinish.getHeight())){
							
							elementChoosed = 50 + k;
							Time_Touch = System.currentTimeMillis();
						 
						}
					} else if(buildingsPut[buildingChoosed].getSlot()[k] == 3){
						if(thereIsTouch(event, pos_Backg_Item_X , pos_Backg_Item_X + buttonRecollect.getWidth() , (pos_Backg_Item_Y + buttonSlot.getHeight())  , buttonSlot.getHeight() + pos_Backg_Item_Y + buttonRecollect.getHeight())){
							
							elementChoosed = 70 + k;
							Time_Touch = System.currentTimeMillis();
						 
						}
						
					}
					pos_Backg_Item_X  += buttonSlot.getWidth() + 10;
				}
				
				break;
			
			}


		}

		/**
		 * The type argument picks the collection row. A value of -1 in a reward column means none
		 * of that reward. Columns 0, 1 and 2 pay coins, experience and diamonds.
		 */
		private void payRewardCollect(int type){
			animationSpecial = true;
			
			// The accumulated totals are reset so they hold only this payout. accumulatedMastered
			// stays 0.
			accumulatedExp = accumulatedMoney = accumulatedDiamonds = accumulatedMastered = 0;
			for(int h = 0; h < 3; h++){
				if(rewardCollectionQuantity[type][h] != -1){
					switch(h){
					case 0:
						Constants.QuantityCoins += rewardCollectionQuantity[type][h];
						accumulatedMoney = rewardCollectionQuantity[type][h];
						break;
					case 1:
						Constants.QuantityExperience += rewardCollectionQuantity[type][h];
						accumulatedExp = rewardCollectionQuantity[type][h];
						break;
					case 2:
						Constants.QuantityDiamants += rewardCollectionQuantity[type][h];
						accumulatedDiamonds = rewardCollectionQuantity[type][h];
						break;
					}
				}
			}
			// One of each of the five collected items is consumed, never dropping below zero.
			for(int h = 0; h < 5; h++){
				if(Constants.registerCollections[type][h] > 0){
					Constants.registerCollections[type][h] = Constants.registerCollections[type][h] - 1;
				}
			}
			// Each cash-in fills the group's next mastery flower; the fifth masters the collection.
			for(int h = 0; h < 5; h++){
				if(Constants.masteredCollections[type][h] == 0){
					Constants.masteredCollections[type][h] = 1;
					break;
				}
			}
			// The collection counts as complete only when all five mastered entries are non-zero
			// and its mastered reward has not been marked paid (1).
			Constants.masteredCollectionComplete = true;
			for(int h = 0; h < 5; h++){
				
				if(Constants.masteredCollections[type][h] == 0){
					Constants.masteredCollectionComplete = false;
					break;
				}
			}
			if(Constants.payMasteredCollections[type] == 1){
				Constants.masteredCollectionComplete = false;
			}
			if(!Constants.masteredCollectionComplete){
				Constants.collectGroup = -1;
				Constants.showPopUpColllect = false;
			} else {
				// backupCollectGroup is only written on completion, so otherwise it keeps its
				// earlier group.
				Constants.collectGroup = type;
				Constants.backupCollectGroup = type;
				Constants.showPopUpColllect = true;
			}
			
		}

		private void restartGame(){
			// initialMap runs before the counters and totals are reset. countPerLevel is rebuilt
			// as a new table.
			Constants.QuantityRanking = random(260000,280000);
			initialMap();
			indexMsjTutorial = 0;
			NPlantSembradas = 0;
			NdecorationsPut = 0;
			NanimalsPut = 0;
			indexFruitFree = 0;
			indexdecorationsPut = 0;
			indexanimalsPut = 0;
			Constants.indexMsjTuto = 0;
			Constants.QuantityDiamants = 10;
			Constants.QuantityCoins = 200;
			Constants.QuantityRanking = 280000;
			Constants.NExpansion = 0;
			Constants.NNivel = 0;
			Constants.QuantityExperience = 0;
			Constants.NMission = 0;
			Constants.countPerLevel = getCounPerLevel();
		}

		/**
		 * A null source is returned as it is. Otherwise the scale is the ratio per axis, for
		 * example 100x50 to 200x100 gives 2.0 on both axes, and filtering is on.
		 */
		private Bitmap resizeBitmap(Bitmap src, int newWidth, int newHeight) {
			if (src != null) {
				int width = src.getWidth();
				int height = src.getHeight();
				// CREATE A MATRIX FOR THE MANIPULATION
				Matrix matrix = new Matrix();
				// RESIZE THE BIT MAP
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;
				matrix.postScale(scaleWidth, scaleHeight);
				// "RECREATE" THE NEW BITMAP
				return Bitmap.createBitmap(src, 0, 0, width,
						height, matrix, true);
			} else {
				return src;
			}

		}

		/**
		 * Builds a new table of 56 rows on every call. Rows hold 3 or 4 values, so read only the
		 * columns that exist.
		 */
		private int[][] getCounPerLevel() {
			// funcion para obtener el mapa informativo de los niveles
			int[][] backupCountPerLevel = new int[56][];

			backupCountPerLevel[0] = new int[] { 3, 0, 0 };
			backupCountPerLevel[1] = new int[] { 5, 0, 0 };
			backupCountPerLevel[2] = new int[] { 5, 0, 0 };
			backupCountPerLevel[3] = new int[] { 4, 7, 0, 0 };
			backupCountPerLevel[4] = new int[] { 3, 300, 0 };
			backupCountPerLevel[5] = new int[] { 1, 0, 0 };
			backupCountPerLevel[6] = new int[] { 1, 0, 0 };
			backupCountPerLevel[7] = new int[] { 10, 10, 0, 0 };
			backupCountPerLevel[8] = new int[] { 10, 500, 0, 0 };
			backupCountPerLevel[9] = new int[] { 15, 0, 0 };
			backupCountPerLevel[10] = new int[] { 3, 1, 0 };
			backupCountPerLevel[11] = new int[] { 1, 0, 0 };
			backupCountPerLevel[12] = new int[] { 15, 9, 7 };
			backupCountPerLevel[13] = new int[] { 1, 5, 20, 0 };
			backupCountPerLevel[14] = new int[] { 1, 15, 5 };
			backupCountPerLevel[15] = new int[] { 1, 3, 0, 0 };
			backupCountPerLevel[16] = new int[] { 5, 0, 0 };
			backupCountPerLevel[17] = new int[] { 2000, 0, 0 };
			backupCountPerLevel[18] = new int[] { 20, 2, 1 };
			backupCountPerLevel[19] = new int[] { 5, 0, 0 };
			backupCountPerLevel[20] = new int[] { 3, 0, 0 };
			backupCountPerLevel[21] = new int[] { 1, 20, 0, 0 };
			backupCountPerLevel[22] = new int[] { 30, 15, 0, 0 };
			backupCountPerLevel[23] = new int[] { 1, 15, 0, 0 };
			backupCountPerLevel[24] = new int[] { 30, 44, 30 };
			backupCountPerLevel[25] = new int[] { 3, 10, 0, 0 };
			backupCountPerLevel[26] = new int[] { 50, 25, 0, 0 };
			backupCountPerLevel[27] = new int[] { 5, 1, 0 };
			backupCountPerLevel[28] = new int[] { 25, 1, 15 };
			backupCountPerLevel[29] = new int[] { 25, 5, 0, 0 };
			backupCountPerLevel[30] = new int[] { 10, 0, 0 };
			backupCountPerLevel[31] = new int[] { 40, 9, 10 };
			backupCountPerLevel[32] = new int[] { 35, 25, 3 };
			backupCountPerLevel[33] = new int[] { 1, 1, 0, 0 };
			backupCountPerLevel[34] = new int[] { 3000, 0, 0 };
			backupCountPerLevel[35] = new int[] { 2, 5, 1 };
			backupCountPerLevel[36] = new int[] { 5, 50, 0 };
			backupCountPerLevel[37] = new int[] { 100, 25, 0 };
			backupCountPerLevel[38] = new int[] { 1, 1, 1 };
			backupCountPerLevel[39] = new int[] { 10, 1, 0 };
			backupCountPerLevel[40] = new int[] { 40, 8, 50 };
			backupCountPerLevel[41] = new int[] { 3, 25, 7 };
			backupCountPerLevel[42] = new int[] { 5, 35, 0 };
			backupCountPerLevel[43] = new int[] { 25, 34, 4 };
			backupCountPerLevel[44] = new int[] { 5, 5, 1 };
			backupCountPerLevel[45] = new int[] { 10000, 0, 0 };
			backupCountPerLevel[46] = new int[] { 250, 1, 0 };
			backupCountPerLevel[47] = new int[] { 90, 5, 150 };
			backupCountPerLevel[48] = new int[] { 250, 4, 0 };
			backupCountPerLevel[49] = new int[] { 5, 5, 5 };
			backupCountPerLevel[50] = new int[] { 150, 35, 10 };
			backupCountPerLevel[51] = new int[] { 1, 1, 0 };
			backupCountPerLevel[52] = new int[] { 10, 5, 7 };
			backupCountPerLevel[53] = new int[] { 45, 10, 1 };
			backupCountPerLevel[54] = new int[] { 500, 35, 12 };
			backupCountPerLevel[55] = new int[] { 1, 1000, 10 };

			return backupCountPerLevel;
		}

		private void touch_Up_Martket_Expands(MotionEvent event) {
			if (CanDragged) {
				int
					pos_Backg_Item_X = -1,
					pos_Backg_Item_Y = -1;
				// This starts one slot plus the 4 px gap left of the first item, because
				// inicioObjects can be -1 (page 1 runs from -1 to 3). X moves forward on every
				// pass, even for indices outside 0..5, so each slot keeps its place on screen.
				pos_Backg_Item_X = (mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2) + 
					Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4;
				pos_Backg_Item_Y = (mCanvasHeight / 2) - (Constants.newBackg.getHeight() / 2) +
				Constants.Pos_Init_Crops_Y;
				int op = -1;
				for(int i = inicioObjects; i < finObjects; i++ ) {
					if(i >= 0 && i < 6) {
						if(thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth(), pos_Backg_Item_Y, pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight())) {
							op = i;
							break;						
						}
					}
					pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;	// + diferencia separacion	
				}
				
				// The visible order of expansions is the stored order with its two halves swapped:
				// slot 0 picks expansion 3, slot 3 picks expansion 0, and so on. Any other value
				// stays -1 and nothing is chosen.
				switch(op){
					case 0:
						op = 3;
						break;
					case 1:
						op = 4;
						break;
					case 2:
						op = 5;
						break;
					case 3:
						op = 0;
						break;
					case 4:
						op = 1;
						break;
					case 5:
						op = 2;
						break;
				
				}
				if(op != -1) {
					if(isAvalaibleExpands(op, false)) {
						if(totalfriends < Constants.buildingFriendReq[op]) {
							// Below level 4 a friend shortage just ignores the tap. From level 4
							// on, the game saves the current state and opens state 29, then still
							// goes on to choose the element.
							if(Constants.NNivel+1 < 4){
								return;
							}
							Constants.Last_State_Game2 = State_Game;
							State_Game = 29;
							if (Utility.mFacebook == null) {
								Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
								Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
							}
						}
						// Only the first tap counts until elementChoosed is reset to -1 somewhere
						// else.
						if(elementChoosed == -1) {
							elementChoosed = op;
							Time_Touch = System.currentTimeMillis();
						}
					}
				}
			} else {
				// A tap-up without drag permission starts the scroll animation instead. A positive
				// drag scrolls with animationCropsLeft false, and a zero drag does nothing.
				if(animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;
				} else if(animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;		
				}
			}
		}

		private void touch_Up_Martket_Specials(MotionEvent event) {
			if(!CanDragged) {
				// A positive drag goes back two collections and a negative one goes forward two,
				// so indiceCollect stays an even value from 0 to 20.
				if(animationCropsMove > 0) {
					if((indiceCollect - 2) >= 0) {
						indiceCollect -= 2;
					}
				} else if(animationCropsMove < 0) {
					if((indiceCollect + 2) < 22) {
						indiceCollect += 2;
					}		
				}
			} else {
				// Each page shows collections i and i+1. Their cash buttons share one X, five item
				// widths (background + diffItem) right of posCollection_X, minus restCahsInX.
				for(int i = 0; i < 22; i+=2) {
					if(indiceCollect == i) {
						int pos_Backg_Item_X = posCollection_X;						
						if(showCashIn(i)){
							if(thereIsTouch(event, pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX, 
													pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX + cashIn.getWidth(), 
													posCollectionShowCash_Y, 
													posCollectionShowCash_Y + cashIn.getHeight())) {
								payRewardCollect(i);
								State_Game = 4;
								break;	
							}
						}	
						// At index 20 only the first row is checked.
						if(indiceCollect != 20) {
							pos_Backg_Item_X = posCollection_X;							
							if(showCashIn(i + 1)) {
								if(thereIsTouch(event, pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX, 
										               pos_Backg_Item_X + ((collectBackground.getWidth() + diffItem) * 5 ) - restCahsInX + cashIn.getWidth(), 
										               posCollectionShowCash_Y2, 
										               posCollectionShowCash_Y2 + cashIn.getHeight())) {
									payRewardCollect(i + 1);
									State_Game = 4;
									break;
								}
							}
						}
					}
				}				
			}
		}

		private void touch_Up_Martket_Decorations(MotionEvent event) {
			if (!CanDragged) {
				if (animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;

				} else if (animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;

				}
			} else {

				int pos_Backg_Item_X, pos_Backg_Item_Y, elem = -1;

				
				pos_Backg_Item_X = (mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2) + Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4;
				pos_Backg_Item_Y = (mCanvasHeight / 2) - (Constants.newBackg.getHeight() / 2) +
				Constants.Pos_Init_Crops_Y;		

				// X is moved forward once before the loop, and the loop runs from inicioObjects+1
				// to finObjects-2, so the first and last slots of the page never react to a tap. X
				// only moves forward after a miss, because a hit ends the loop.
				pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;
				for (int i = inicioObjects + 1; i < finObjects - 1; i++) {
					if (thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth(), 
							pos_Backg_Item_Y, pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight())) {
						
						elem = i;
						break;
					} else
						pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4; // + diferencia separacion
				}
				if(elem != -1) {
					elem = correctPosDecoration(elem);
					if(isAvalaibleDecorations(elem, false)) {
						elementChoosed = elem;
						Time_Touch = System.currentTimeMillis();
					}
					
				}
			}
		}

		/**
		 * Maps a position in the shop to the infoTotalDeco row whose column 1 equals
		 * orderDecoOrig[opc]. Out-of-range input, or a value that matches no row, comes back
		 * unchanged.
		 */
		private int correctPosDecoration(int opc){
			if(!(opc >= 0 && opc < Constants.orderDecoOrig.length))
				return opc;
			for (int i = 0; i < Constants.infoTotalDeco.length; i++) {
				if(Constants.infoTotalDeco[i][1] == Constants.orderDecoOrig[opc]){					
					opc = i;
					break;
				}
			}
			return opc;
		}

		private void touch_Up_Martket_Animals(MotionEvent event) {
			if (!CanDragged) {
				if (animationCropsMove > 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = false;
				} else if (animationCropsMove < 0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft = true;
				}
			} else {

				int pos_Backg_Item_X, pos_Backg_Item_Y, elem = -1; 
				
				pos_Backg_Item_X = (mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2) + Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4;
				pos_Backg_Item_Y = (mCanvasHeight / 2) - (Constants.newBackg.getHeight() / 2) +
				Constants.Pos_Init_Crops_Y;

				pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;

				for (int i = inicioObjects + 1; i < finObjects - 1; i++) {
					if(i >= 0 && i < Constants.IconAnimals.length && Constants.IconAnimals[i] != null) {
						if (thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth(), 
											    pos_Backg_Item_Y, pos_Backg_Item_Y + Constants.BG_Item_Shop.getHeight())) {
							elem = i;
							break;
						}
					}
					// X still moves forward for empty or out-of-range icons, so the following slots
					// stay lined up.
					pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4; // + diferencia separacion
				}
				if(elem != -1) {
					elem = correctPosAnimal(elem);
					if(isAvalaibleAnimals(elem, false)) {
						elementChoosed = elem;
						Time_Touch = System.currentTimeMillis();
					}
					
				}
			}
		}

		private int correctPosCrops(int opc){
			return opc;
		}

		/**
		 * Same mapping as for decorations, but using orderAnimalsOrig and infoTotalAnimal.
		 */
		private int correctPosAnimal(int opc){
			
			if(!(opc >= 0 && opc < Constants.orderAnimalsOrig.length))
				return opc;
			for (int i = 0; i < Constants.infoTotalAnimal.length; i++) {
				if(Constants.infoTotalAnimal[i][1] == Constants.orderAnimalsOrig[opc]){					
					opc = i;
					break;
				}
			}
			return opc;
		}

		/**
		 * A diamond price of "0" means the item is paid in coins. indexPaing records which
		 * currency ran short: 0 for coins, 1 for diamonds. Prices are strings, and
		 * Integer.parseInt throws NumberFormatException if one is not a number.
		 */
		private boolean moneySuficcient(int type, int ObjectChoosed) {
			boolean moneyValidate = true;
			switch (type) {			
			case 3:
				if(loadMoneyToPayDecorationsDiamonts(ObjectChoosed).equals("0")) {
					if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPayDecorations(ObjectChoosed))) {
						moneyValidate = false;
						indexPaing = 0;					
					}
				} else {
					if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDecorationsDiamonts(ObjectChoosed))) {
						moneyValidate = false;
						indexPaing = 1;
					}
				}
				break;
			// For any other type, ObjectChoosed is itself the coin price.
			default:
				if(Constants.QuantityCoins < ObjectChoosed) {
					moneyValidate = false;
					indexPaing = 0;
				}
				break;
			case 2:
				if(loadInformationMoneyToPayAnimalsDiamonts(ObjectChoosed).equals("0")){					
					if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPayAnimals(ObjectChoosed))){
						moneyValidate = false;
						indexPaing = 0;	
					}					
				} else {					
					if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayAnimalsDiamonts(ObjectChoosed))) {
						moneyValidate =  false;
						indexPaing = 1;
					}					
				}
				break;
			case 1:
				if(loadInformationMoneyToPayDiamonts(ObjectChoosed).equals("0")) {
					if(Constants.QuantityCoins < Integer.parseInt(loadInformationMoneyToPay(ObjectChoosed))) {
						moneyValidate = false;
						indexPaing = 0;
					}
				} else {
					if(Constants.QuantityDiamants < Integer.parseInt(loadInformationMoneyToPayDiamonts(ObjectChoosed))) {
						moneyValidate =  false;
						indexPaing = 1;
					}
				}
				break;
			case 5:
				if(Constants.QuantityDiamants < Integer.parseInt(loadMoneyToPayDiamontsExpands(ObjectChoosed))) {
					moneyValidate =  false;
					indexPaing = 1;
				}
				break;
			// Type 6 takes its coin price straight from buildingCost, indexed by ObjectChoosed.
			case 6:
				if(Constants.QuantityCoins < Constants.buildingCost[ObjectChoosed]) {
					moneyValidate =  false;
					indexPaing = 0;
				}
				break;			
			}
			return moneyValidate;
		}

		private void showNumberPage(int number){
			// Page n shows the five slots from 3n-4 to 3n+1, end excluded. For example, page 1
			// gives -1..4 and page 2 gives 2..7, so neighbouring pages share two indices.
			inicioObjects = ((number - 1) * 3) - 1;
			finObjects = ((number - 1) * 3) + 4;
		}

		private int currentPosTree(int opc){
			return Constants.orderTreeOrig[opc];			
		}

		/*................................. Touch modify ...............................*/
		private void touch_Up_Martket_Crops(MotionEvent event) {

			if (CanDragged) {//Si esta el market de las plantas.
				// The first slot starts one item width plus 4 px left of the arrow's right edge,
				// and one step forward before the loop puts hit-testing right after the left arrow.
				int pos_Intem_X = mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth()
						- Constants.BG_Item_Shop.getWidth() - 4;
				//Se suman la cantidad de flechitas izq mas las cantidad de imgs de los items de items
				int pos_Intem_Y = mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y;
				int opc = -1;
				pos_Intem_X = pos_Intem_X + Constants.BG_Item_Shop.getWidth() + 4;
				elementTouch = -1;
				validateAvailable = 0;
				// This scans only the visible window, skipping the first and last index.
				// Out-of-range indices still move x forward, so slots keep their screen place.
				for (int i = inicioObjects + 1; i < finObjects - 1; i++) {
					if (i >= 0 && i < Constants.Fruits.length) {
						if (thereIsTouch(event, pos_Intem_X,
								pos_Intem_X + Constants.BG_Item_Shop.getWidth(),
								pos_Intem_Y,
								pos_Intem_Y + Constants.BG_Item_Shop.getHeight())) {
							elementTouch = i;
							validateAvailable = i;
							opc = i;
							break;
						}
					}
					pos_Intem_X = pos_Intem_X + Constants.BG_Item_Shop.getWidth() + 4;
				}
				// During the tutorial only the shop's first crop (opc 0) is accepted.
				if ((Constants.tutorialActive == false || (opc == 0))&& opc != -1) {

					validateAvailable = correctPosCrops(opc);
					opc = currentPosTree(opc);
					BackupdoAutomatic = -1;
					if (!isAvalaibleCrops(validateAvailable, false)) {
						// A locked crop is left alone if the friend requirement (column 5) is
						// already met, the unlock level (column 0) is above the player's level, or
						// the player is below level 4. Otherwise the game goes to state 29 and
						// keeps the state to return to.
						if (totalfriends >= Constants.infoTotalCrops[validateAvailable][5]
								|| Constants.NNivel + 1 < Constants.infoTotalCrops[validateAvailable][0]
								|| (Constants.NNivel + 1) < 4) {
							return;
						}
						Constants.Last_State_Game2 = State_Game;
						State_Game = 29;
						// Create the Facebook Object using the app id.
						Utility.mFacebook = new Facebook(
								"YOUR_FACEBOOK_APP_ID");
						// Instantiate the Asynchronous runner object for
						// asynchronous api calls.
						Utility.mAsyncRunner = new AsyncFacebookRunner(
								Utility.mFacebook);
					}
					elementChoosed = opc;
					Time_Touch = System.currentTimeMillis();					
				}
			} else {
				// When no shop is dragged, the sign of animationCropsMove sets the scroll
				// direction and zero does nothing.
				if (animationCropsMove>0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft=false;					
				}else if (animationCropsMove<0) {
					cropsMove = true;
					contMoveCrops = 0;
					animationCropsLeft=true;
				}
			}
		}

		/* ..................................getMsjType..................................*/
		private int getMsjType() {
			int MSJ_Type = 0;
			// Tool 5 with object 4 is move mode: find the object on the cursor tile and keep its
			// tile value and position so it can be put back.
			if (Constants.choosed_Object == 4 && Constants.tools_Choosed == 5){//Mover objetos
				priceObject = 0;
				for (int i = 0; i < NanimalsPut; i++) {
					// An animal's refund is its diamond price ×20, or 20% of its coin price
					// truncated. For example, 3 diamonds gives 60 and 125 coins gives 25. A coin
					// price under 5 gives 0, which drops into the plain-tile path below.
					if (animalsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X && animalsPut[i].getPos_Y() 
					== Constants.Backup_Index_Cursor_Y) {
						typeBackup = 1;
						posTypeBackup=i;
						backupInformationMap = map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X];
						backupInformationPosX= Constants.Backup_Index_Cursor_X;
						backupInformationPosY= Constants.Backup_Index_Cursor_Y;
						if(animalsPut[i].getMoneyPayDiamonts()!=0){
							priceObject = animalsPut[i].getMoneyPayDiamonts() * 20;}else {
								priceObject = (int) (animalsPut[i].getMoneyPay() * 0.2);
							}
						break;
					}
				}
				// Decorations are checked after animals, so a decoration on the same tile
				// overwrites the animal's backup data.
				for (int i = 0; i < NdecorationsPut; i++) {
					if (decorationsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X && decorationsPut[i].getPos_Y() 
					== Constants.Backup_Index_Cursor_Y) {
						typeBackup = 2;
						posTypeBackup=i;
						backupInformationMap = map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X];
						backupInformationPosX= Constants.Backup_Index_Cursor_X;
						backupInformationPosY= Constants.Backup_Index_Cursor_Y;if(decorationsPut[i].getMoneyPayDiamonts()!=0){
							priceObject = decorationsPut[i].getMoneyPayDiamonts() * 20;}else {
								priceObject = (int) (decorationsPut[i].getMoneyPay() * 0.2);
							}break;
						
					}
				}
				if (priceObject!=0) {
					activeModifyObject=true;
					MSJ_Type=8;
				} else {
					activeModifyObject=false;
					MSJ_Type=-1;
					// With no priced object here, any non-soil tile can be moved, except tiles 4
					// to 9, which answer message 9 and stay fixed.
					if (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]!=0) {
						activeModifyObject=true;
						MSJ_Type=8;
						backupInformationMap = map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X];
						backupInformationPosX= Constants.Backup_Index_Cursor_X;
						backupInformationPosY= Constants.Backup_Index_Cursor_Y;
						for (int i = 0; i < NPlantSembradas; i++) {
							if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X && plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
								typeBackup = 0;
								posTypeBackup=i;
								break;
							}
						}
						if (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==4 || 
							map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==5
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==6
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==7
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==8
							|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==9
							) {
							MSJ_Type=9;
							activeModifyObject=false;
						}
					}
				}	
			} else {//No se esta moviendo objetos				
				switch (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]) {
				case 0:// Tierra
					MSJ_Type = 1;
					if (!(Constants.choosed_Object == 1 || Constants.choosed_Object == 0)) {
						MSJ_Type = 6;
					}
					break;
				case 1:// Abono
					MSJ_Type = 2;
					break;
				case 2:// Verde
					MSJ_Type = 3;
					newMSJ="";
					for (int i = 0; i < NPlantSembradas; i++) {
						if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X && plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
							// A plant with tile stage 8 is treated like bare soil. Stages under 5
							// ask for a second tap: remove bug first, then water, otherwise show
							// the harvest times.
							if (plants[i].getNtiled() == 8) {
								MSJ_Type = 1;
							} else if (plants[i].getNtiled() < 5) {								
								if (plants[i].isHaveBug()) {
									MSJ_Type=5;
									newMSJ="Tap again to remove bug";
									Constants.canFertilizate=true;
									Constants.pressFertilizate=true;
								}else if (plants[i].readyWatering) {
									MSJ_Type=5;
									newMSJ="Tap again to water";
									Constants.canFertilizate=true;
									Constants.pressFertilizate=true;
								}else {
									MSJ_Type = 5;
									addString = plants[i].getTimeForHarvest(true,timeCurrent);
									addStringWater = plants[i].getTimeForHarvest(false,timeCurrent);
									selectHarvest = i;
									Constants.canFertilizate=true;
									Constants.pressFertilizate=true;
								}
							}
							break;
						}
					}
					// An unready animal or any decoration on the tile overrides every message
					// above with -2.
					if (!canRecolect()) {
					MSJ_Type = -2;}
					break;
				case 3:// Agua
					MSJ_Type = 1;
					for (int i = 0; i < NPlantSembradas; i++) {
						if (plants[i].getPos_X() == Constants.Backup_Index_Cursor_X&& plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
							if (plants[i].getNtiled() < 5) {
								MSJ_Type = 4;
							}break;
						}
					}
					break;
				case 4:// canal de agua.
				case 5:// Bus
				case 6:// Fable house 1.
				case 7:// Fable house 2.
				case 8://Ramp
				case 9://coffe shop.
					MSJ_Type = 7;
					break;
				default:
					break;
				}
			}return MSJ_Type;
		}

		/* .................................. canRecolect..................................*/
		private boolean canRecolect(){
			boolean CanHarvest=true;
			
			// Besides returning false, this also clears Choosed_Correct and sets the global
			// message to -2.
			for (int i = 0; i < NanimalsPut; i++) {
				if (animalsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X && animalsPut[i].getPos_Y() 
						== Constants.Backup_Index_Cursor_Y) {
					if(animalsPut[i].isReady()==false){										
						CanHarvest=false;
						Choosed_Correct=false;
						Constants.Msj_Type=-2;
						break;										
					}
				}
			}
			
			for (int i = 0; i < NdecorationsPut; i++) {
				if (decorationsPut[i].getPos_X() == Constants.Backup_Index_Cursor_X 
						&& decorationsPut[i].getPos_Y() == Constants.Backup_Index_Cursor_Y) {
					CanHarvest=false;
					Choosed_Correct=false;
					Constants.Msj_Type=-2;
					break;										
				}
			}
			
			return CanHarvest;
		}

		/* ....................................................................................................................
		 * ................................. Acciones en el juego continua ...............................................
		 * .................................................................................................................... */
		private boolean EqualsAccion(int X, int Y) {
			boolean Equals = false;
			switch (Constants.choosed_Object) {
			case 0:
				// Only water tiles (3) match object 0. Only fertilizer tiles (1) with a fruit
				// chosen, or green tiles (2) that aren't growing, match object 1.
				if (3 == map[Y][X]){// agua
					Equals = true;
				}
				break;
			case 1:
				switch (map[Y][X]) {
				case 1:// Abono
					if (Constants.Fruit_Choosed != -1) {
						Equals = true;
					}
					break;
				case 2:// Verde
					if (Constants.choosed_Object == 1&&!isFertilizer()) {
						Equals = true;
					}
					break;
				default:
					break;
				}break;
			default:
				break;
			}
			if (Y!=-1&&X!=-1) {
				// A bad fruit on a green tile always counts as a match, whatever tool is chosen.
				if (map[Y][X] == 2&&FruitBad) {
					Equals = true;
				} 
			}return Equals;
		}

		/* .................................. is Fertilizer ...........................*/
		private boolean isFertilizer() {
			boolean isFertilizer = false;			
			// Move mode always counts as fertilizer. Otherwise growing plants (stage under 5 or 8)
			// and fixed tiles 4 to 9 do.
			if (!(Constants.choosed_Object == 4 && Constants.tools_Choosed == 5)) {
				for (int i = 0; i < NPlantSembradas; i++) {
					if ((plants[i].getPos_X() == Constants.Backup_Index_Cursor_X) &&
							(plants[i].getPos_Y() == Constants.Backup_Index_Cursor_Y)) {
						if (plants[i].getNtiled() < 5||(plants[i].getNtiled()==8)){// Hoja.
							isFertilizer = true;
							break;
						}
					}
				}
				for (int i = 4; i <= 9; i++) {
					if (map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X] == i) {
						isFertilizer = true;
						break;
					}
				}
			} else {isFertilizer = true;}			
			return isFertilizer;
		}

		/*.................................. Acciones en el juego ................................................*/
		private void Accion_Game(MotionEvent event) {			
			// A touch that dragged the map is never treated as a tap.
			if (!movedDo) {
				if (Constants.Backup_Index_Cursor_X != -1 && Constants.Backup_Index_Cursor_Y != -1) {
					if ((Constants.tutorialActive == false)|| (Constants.Backup_Index_Cursor_X == Constants.posInitTuto_X && 
							Constants.Backup_Index_Cursor_Y == Constants.posInitTuto_Y)) {
						Choosed_Correct = true;
						if (Constants.tutorialActive == false) {
							if (!(Constants.choosed_Object == 4 && !isFertilizer())) {
								// This is a two-tap confirm. The first tap on a tile stores it and
								// sets its message. It acts at once only if EqualsAccion accepts
								// it; otherwise a second tap on the same tile is needed. Tapping
								// another tile restarts the cycle.
								if (tiled_Choose_X == -1) {
									tiled_Choose_X = Constants.Backup_Index_Cursor_X;
									tiled_Choose_Y = Constants.Backup_Index_Cursor_Y;
									Constants.Msj_Type = getMsjType();
									if (!EqualsAccion(Constants.Backup_Index_Cursor_X,Constants.Backup_Index_Cursor_Y)) {
										return;
									}
								}if (!(tiled_Choose_X == Constants.Backup_Index_Cursor_X&& tiled_Choose_Y == Constants.Backup_Index_Cursor_Y)) {
									tiled_Choose_X = Constants.Backup_Index_Cursor_X;
									tiled_Choose_Y = Constants.Backup_Index_Cursor_Y;
									Constants.Msj_Type = getMsjType();
									if (!EqualsAccion(Constants.Backup_Index_Cursor_X,Constants.Backup_Index_Cursor_Y)) {
										return;
									}
								}
							} Constants.Msj_Type = 0;
						} else {
							// In the tutorial, the tile must already be selected before the action
							// runs.
							if (tiled_Choose_X == -1) {
								return;
							}
						}
						// Move mode on fixed tiles 4 to 9 only drops the selection.
						if (Constants.choosed_Object == 4 && Constants.tools_Choosed == 5 &&
								(map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==4 || 
								map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==5
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==6
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==7
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==8
								|| map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]==9
								) ) {
							tiled_Choose_X=-1;
							tiled_Choose_Y=-1;
						}else {
							Asignar_Accion();
							confirmSellObject = false;
							// The tutorial keeps the selection so the next guided step can use the
							// same tile.
							if (Constants.tutorialActive == false) {
								tiled_Choose_X = -1;
								tiled_Choose_Y = -1;
							}
						}
					} 
				}
			}
		}

		/*.................................. Asignar Accion ................................................*/
		// Acts on the tile under the backup cursor. accionVerificated keeps the tile value the
		// action applies to, and accion_Game the value written when the bar ends (-1 = unchanged).
		private void Asignar_Accion() {
			int X = Constants.Backup_Index_Cursor_X;
			int Y = Constants.Backup_Index_Cursor_Y;
			accionVerificated = map[Y][X];
			accion_Game = -1;
			FruitBad = false;
			// Moving, flipping and selling are done by the sell tab in doTouchUp.
			if (Constants.choosed_Object == 4 && Constants.tools_Choosed == 5) {
				return;
			}
			switch (map[Y][X]) {
			case 0:// Tierra
				if (Constants.choosed_Object == 2) {
					if (moneySuficcient(2, Constants.Animal_Choosed)) {
						// A slot freed by a sale is reused before a new one is appended.
						int n = NanimalsPut;
						if (indexanimalsPut == 0) {
							NanimalsPut++;
						} else {
							indexanimalsPut--;
							n = animalsPutFree[indexanimalsPut];
						}
						animalsPut[n] = new Animals(X, Y, Constants.Animal_Choosed);
						animalsPut[n].currentTime = System.currentTimeMillis();
						if (Constants.Animals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]] == null) {
							loadImageAnimals(Constants.Animal_Choosed);
						}
						// Paid in diamonds when it has a diamond price, else in coins.
						assignQuantity(animalsPut[n].getMoneyPayDiamonts() != 0 ? 0 : -animalsPut[n].getMoneyPay(), 0, -animalsPut[n].getMoneyPayDiamonts());
						restValueMission(MISSION_TYPE_ANIMALS, 15 + Constants.infoTotalAnimal[Constants.Animal_Choosed][1]);
						animationBarFull = true;
						accion_Game = 2;
					} else {
						Constants.Last_State_Game = State_Game;
						State_Game = 24;
					}
				} else if (Constants.choosed_Object == 3) {
					if (moneySuficcient(3, Constants.Object_Choosed)) {
						int n = NdecorationsPut;
						if (indexdecorationsPut == 0) {
							NdecorationsPut++;
						} else {
							indexdecorationsPut--;
							n = decorationsPutFree[indexdecorationsPut];
						}
						decorationsPut[n] = new Decorations(X, Y, Constants.Object_Choosed);
						if (Constants.Decorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]] == null) {
							loadImageDecorations(Constants.Object_Choosed);
						}
						FlurryAgent.onEvent(getFlurryDeco(Constants.Object_Choosed)+" Planted", new HashMap<String, String>());
						assignQuantity(decorationsPut[n].getMoneyPayDiamonts() != 0 ? 0 : -decorationsPut[n].getMoneyPay(), Constants.infoTotalDeco[Constants.Object_Choosed][5], -decorationsPut[n].getMoneyPayDiamonts());
						restValueMission(MISSION_TYPE_DECO, 30 + Constants.infoTotalDeco[Constants.Object_Choosed][1]);
						int[][] posImageCollection = getPosImageCollectionDecoration(Constants.Object_Choosed);
						putCollection(X, Y, posImageCollection[0][0], posImageCollection[0][1], canPutCollection(posImageCollection[1][0]));
						animationBarFull = true;
						accion_Game = 2;
					} else {
						Constants.Last_State_Game = State_Game;
						State_Game = 24;
					}
				} else if (Constants.choosed_Object == 6) {
					if (moneySuficcient(6, Constants.Building_Choosed)) {
						buildingsPut[nBuildingsPut] = new Building(X, Y, Constants.Building_Choosed);
						nBuildingsPut++;
						assignQuantity(-Constants.buildingCost[Constants.Building_Choosed], 0, 0);
						// One building per purchase.
						Constants.choosed_Object = 0;
						animationBarFull = true;
						accion_Game = 12;
					} else {
						Constants.Last_State_Game = State_Game;
						State_Game = 24;
					}
				} else {
					Harar();
				}
				break;
			case 3:// Recolectada
				Harar();
				break;
			case 1:// Abono
				if (Constants.choosed_Object == 1 && Constants.Fruit_Choosed != -1) {
					if (moneySuficcient(1, validateAvailable)) {
						animationBarFull = true;
						accion_Game = 2;
						sembrarCrops();
					} else {
						Constants.Last_State_Game = State_Game;
						State_Game = 24;
					}
				} else {
					// No seed chosen: the crops market opens and plants on this tile.
					marketActive = false;
					elementTouch = -1;
					State_Game = 17;
					indexPaing = lastPageCrops;
					showNumberPage(lastPageCrops + 1);
				}
				break;
			case 2:// Verde
				recolectCrops();
				for (int i = 0; i < NanimalsPut; i++) {
					if (animalsPut[i].getPos_X() == X && animalsPut[i].getPos_Y() == Y && animalsPut[i].isReady()) {
						int[][] posImageCollection = getPosImageCollectionAnimal(animalsPut[i].getType());
						putCollection(X, Y, posImageCollection[0][0], posImageCollection[0][1], canPutCollection(posImageCollection[1][0]));
						recolectAnimals();
						break;
					}
				}
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				// Vegetation is cleared for the price Paint_InMsj shows.
				int price = new int[] {950, 30000, 14500, 250, 8500, 2500}[map[Y][X] - 4];
				if (moneySuficcient(0, price)) {
					assignQuantity(-price, 0, 0);
					restValueMission(1003, 0);
					Sonido(mContext, 11);
					animationBarFull = true;
					accion_Game = 0;
				} else {
					Constants.Last_State_Game = State_Game;
					State_Game = 24;
				}
				break;
			default:
				break;
			}
		}

		/*.................................. Harar ................................................*/
		private void Harar (){
			if(moneySuficcient(-10, 10)){
				doAutomatic=1;Constants.Fruit_Choosed = -1;Constants.choosed_Object = 4;Constants.tools_Choosed = 2;
				animationBarFull=true;
				restValueMission(1000, 0);assignQuantity(-10, 1, 0);accion_Game = 1;Sonido(mContext, 3);				
				//Verificar Produccion.
				int index[][]=new int[1][2];
				// Harvest kind bands by roll: under 7 gives kind 1, 7 to 17 gives kind 0, 18 to 33
				// gives kind 3, 34 to 64 gives kind 2, and the rest gives kind 4. The amount is
				// always 8.
				int Porcent=random(0, 100);
				if(Porcent<7){
				   index[0][0]=1;
				}else if(Porcent<18){
					   index[0][0]=0;
				}else if(Porcent<34){
					   index[0][0]=3;
				}else if(Porcent<65){
					   index[0][0]=2;
				}else if(Porcent>=65){
					   index[0][0]=4;
				}index[0][1]=8;
				putCollection(Constants.Backup_Index_Cursor_X, Constants.Backup_Index_Cursor_Y, index[0][0], index[0][1], canPutCollection(1));						
			}else{Constants.Last_State_Game=State_Game;State_Game=24;}
		}

		/*...................Codes to FLurry................................................*/
		private String getFlurryTree(int index){
			// The index must be valid for the name tables, since nothing here checks its range.
			return Constants.Texto[Constants.nameCrops[index]];
		}

		private String getFlurryAnimals(int index){
			return Constants.Texto[Constants.infoTotalAnimal[index][0]];
		}

		private String getFlurryDeco(int index){
			return Constants.Texto[Constants.infoTotalDeco[index][0]];
		}

		/**
		 * Freeing an object pushes its slot onto that type's free stack and parks it at
		 * -1000,-1000, so no cursor position matches it again. Each list stops at its first match,
		 * but all three lists are searched.
		 */
		private void sellElements(){			
			boolean thereObject=false;
    		for(int i=0;i<NanimalsPut;i++){    			
    			if(animalsPut[i].getPos_X()==Constants.Backup_Index_Cursor_X && animalsPut[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				animalsPutFree[indexanimalsPut]=i;    				
    				thereObject=true;
    				animalsPut[i].setPos_X(-1000);
        			animalsPut[i].setPos_Y(-1000);
        			indexanimalsPut++;
        			// The refund is 20 coins per diamond of price, or else 20% of the coin price
        			// truncated, so a price of 45 returns 9. Plants return nothing.
        			if(animalsPut[i].getMoneyPayDiamonts()!=0){
        				assignQuantity(animalsPut[i].getMoneyPayDiamonts()*20, 0, 0);
        			}else{
        				assignQuantity((int)(animalsPut[i].getMoneyPay()*0.2), 0, 0);
        			}            		
            		break;
    			}
    		}
			
    		for(int i=0;i<NPlantSembradas;i++){    			
    			if(plants[i].getPos_X()==Constants.Backup_Index_Cursor_X && plants[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				FruitFree[indexFruitFree]=i;    				
    				thereObject=true;
    				plants[i].setPos_X(-1000);
        			plants[i].setPos_Y(-1000);
        			indexFruitFree++;            		
            		break;
    			}
    		}
    		
    		for(int i=0;i<NdecorationsPut;i++){    			
    			if(decorationsPut[i].getPos_X()==Constants.Backup_Index_Cursor_X && decorationsPut[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				decorationsPutFree[indexdecorationsPut]=i;    				
    				thereObject=true;
    				decorationsPut[i].setPos_X(-1000);
        			decorationsPut[i].setPos_Y(-1000);
        			indexdecorationsPut++;
        			if(decorationsPut[i].getMoneyPayDiamonts()!=0){
        				assignQuantity(decorationsPut[i].getMoneyPayDiamonts()*20, 0, 0);
        			}else{
        				assignQuantity((int)(decorationsPut[i].getMoneyPay()*0.2), 0, 0);
        			}        		
            		break;
    			}
    		}
    		
    		
    		// Selling state is reset when the tile is not empty on the map or when an object was
    		// removed.
    		if(map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]!=0 || thereObject){
    			Constants.Fruit_Choosed=-1;        				
				animationBarFull=true;
				accion_Game=0;				
				confirmSellObject=false;
				activeModifyObject=false;			
    		}
		}

    	/**
    	 * Nothing is placed unless the roll allowed it. Each accepted drop takes the next slot and
    	 * records its creation time in timeToDissapear.
    	 */
    	public void putCollection(int posTiledX,int posTiledY,int posImageX,int posImageY,boolean withOutRestriccion){
    		if(withOutRestriccion){
    			collectionsPut[indexCollectionsPut] = new Collection();
				collectionsPut[indexCollectionsPut].setActive(true);	
				collectionsPut[indexCollectionsPut].timeToDissapear=System.currentTimeMillis();
				collectionsPut[indexCollectionsPut].setTiledX(posTiledX);
				collectionsPut[indexCollectionsPut].setTiledY(posTiledY);				
				collectionsPut[indexCollectionsPut].setPosImageX(posImageX);
				collectionsPut[indexCollectionsPut].setPosImageY(posImageY);
				collectionsPut[indexCollectionsPut].setType(0);
				
				indexCollectionsPut++;
    		}
    	}

/**
 * Percent buckets pick [0][0]: below 7 gives 1, 7-17 gives 0, 18-33 gives 3, 34-64 gives 2, and 65
 * and up gives 4. [0][1] comes from the category, and [1][0] is the drop chance passed to
 * canPutCollection. A category that is not listed leaves both at 0.
 */
private int[][] getPosImageCollectionAnimal(int type){
    		
    		int[][] posImageCollection = new int[2][2];    		
    		
    		int randomPercent=random(0, 100);
			if(randomPercent < 7) {				
				posImageCollection[0][0]=1;
				
			}else if(randomPercent < 18) {
				posImageCollection[0][0]=0;
			}else if(randomPercent < 34) {
				posImageCollection[0][0]=3;
			}else if(randomPercent < 65 ) {
				posImageCollection[0][0]=2;
			}else if(randomPercent >= 65) {
				posImageCollection[0][0]=4;
			}
    		
    		// The switch keys on the animal's category in infoTotalAnimal, not on its type index.
    		switch (Constants.infoTotalAnimal[type][1]) {
			case 0:
			case 2:
				posImageCollection[0][1]=16;   
				posImageCollection[1][0]=15;   
				break;
			case 1:
			case 3:
			case 12:
			case 13:
				posImageCollection[0][1]=18;   
				posImageCollection[1][0]=50;   
				break;
			case 4:
			case 7:
			case 11:
				posImageCollection[0][1]=19;   
				posImageCollection[1][0]=75;   
				break;
			case 5:
			case 6:
			case 10:
				posImageCollection[0][1]=17;
				posImageCollection[1][0]=20;   
				break;
			}
    		
    		return posImageCollection;
    	}

private int[][] getPosImageCollectionDecoration(int type){
		
		int[][] posImageCollection = new int[2][2];    		
		
		int randomPercent=random(0, 100);
		if(randomPercent < 7) {				
			posImageCollection[0][0]=1;
			
		}else if(randomPercent < 18) {
			posImageCollection[0][0]=0;
		}else if(randomPercent < 34) {
			posImageCollection[0][0]=3;
		}else if(randomPercent < 65 ) {
			posImageCollection[0][0]=2;
		}else if(randomPercent >= 65) {
			posImageCollection[0][0]=4;
		}
		
		
		// The switch keys on the decoration's category in infoTotalDeco.
		switch (Constants.infoTotalDeco[type][1]) {
		case 1:
		case 2:
		case 3:	posImageCollection[0][1]=11;
			    posImageCollection[1][0]=15;
			break;
		case 6:
		case 10:
		case 33: 	posImageCollection[0][1]=15;
				    posImageCollection[1][0]=100;
			break;
		case 7:
		case 9:
		case 11: 	posImageCollection[0][1]=12;
				    posImageCollection[1][0]=15;
			break;
		case 12:
		case 14:
		case 17: posImageCollection[0][1]=13;
				 posImageCollection[1][0]=20;
			break;
		case 19:
		case 21:
		case 23: posImageCollection[0][1]=14;
				 posImageCollection[1][0]=50;
			break;
		}
		
		return posImageCollection;
	}

private int[][] getPosImageCollectionCrops(int type){
		
		int[][] posImageCollection = new int[2][2];    		
		
		int randomPercent=random(0, 100);
		if(randomPercent < 7) {				
			posImageCollection[0][0]=1;
			
		}else if(randomPercent < 18) {
			posImageCollection[0][0]=0;
		}else if(randomPercent < 34) {
			posImageCollection[0][0]=3;
		}else if(randomPercent < 65 ) {
			posImageCollection[0][0]=2;
		}else if(randomPercent >= 65) {
			posImageCollection[0][0]=4;
		}
		
		
		
		// Unlike animals and decorations, crops switch on the type itself.
		switch (type) {
		case 0:
		case 1:
		case 2:
			posImageCollection[0][1]=0;   
			posImageCollection[1][0]=1;   
			break;
		case 3:
		case 4:
		case 5:
		case 26:
		case 27:
		case 33:
			posImageCollection[0][1]=1;   
			posImageCollection[1][0]=4;   
			break;
		case 6:
		case 7:
		case 8:
			posImageCollection[0][1]=2;   
			posImageCollection[1][0]=4;   
			break;
		case 9:
		case 10:
			posImageCollection[0][1]=3;
			posImageCollection[1][0]=4;   
			break;
		case 11: 
		case 14: 
		case 29: 
		case 30: 	posImageCollection[0][1]=4;   
					posImageCollection[1][0]=5;   
			  break;		
		case 12:
		case 13:
		case 28: posImageCollection[0][1]=5;   
				 posImageCollection[1][0]=9;   
			   
			   break;	
		case 17:				
		case 20:
		case 22:
		case 25:
		case 32:
			posImageCollection[0][1]=6;   
			posImageCollection[1][0]=22;
			break;	
		case 18:				
		case 21:
		case 23:
		case 31:
			posImageCollection[0][1]=7;   
			posImageCollection[1][0]=33;
			
			break;	
		}
		return posImageCollection;
	}

    	private boolean canPutCollection(int porcentaje){
    		boolean can=false;
    		
    		// The chance is compared against random(0, 90), so a higher percentage makes a drop
    		// more likely.
    		int randomPercent=random(0, 90);
    		if(randomPercent<=porcentaje){
    			can=true;
    		}
    		
    		return can ;
    	}

		private void recolectCrops(){
    		for(int i=0;i<NPlantSembradas;i++){    			
    			if(plants[i].getPos_X()==Constants.Backup_Index_Cursor_X && plants[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				
    				
    				// Stage 8 is cleared for 10 coins. With fewer coins, state 24 opens page 1
    				// instead.
    				if(plants[i].getNtiled()==8){
    					if(Constants.QuantityCoins>=10){
    						doAutomatic=1;
    						FruitBad=true;    						
    						animationBarFull=true;
							accion_Game=1;
							accionVerificated=2;
							
							assignQuantity(-10, 1, 0);//es negativo
							
							FruitFree[indexFruitFree]=i;
							Constants.cropsToRecolec=i;
							indexFruitFree++;
							
    						Sonido(mContext,3);    				    						
    					}else{
    						Constants.Last_State_Game=State_Game;
    						State_Game=24;
    						showNumberPage(1);
    					}
    				}else{
    					// Stages 5 to 7 can be harvested. The slot is freed here, and TreeQuantity
    					// grows by 2 per harvest against 1 per planting.
    					if(plants[i].getNtiled()>=5 && plants[i].getNtiled()<8){//si está en la última fase es por que está listo para recolectar
        					
    						Constants.Fruit_Choosed=-1;
    						doAutomatic=4;
    						Constants.choosed_Object=4;
							Constants.tools_Choosed=4;
                    		animationBarFull=true;
                    	
							restValueMission(MISSION_TYPE_CROPS,plants[i].getType());	
							
							FlurryAgent.onEvent(getFlurryTree(plants[i].getType())+" harvested", new HashMap<String, String>());
							
							Constants.ShowInfo_Master=2;
							Constants.TreeQuantity[plants[i].getType()]=Constants.TreeQuantity[plants[i].getType()]+2;
							validateWinMasterizate(2,true,plants[i].getType());	
							
							FruitFree[indexFruitFree]=i;
							Constants.cropsToRecolec=i;
							assignQuantity(plants[i].getMoneyWin(), plants[i].getExpWin(), 0);							
							
							Sonido(mContext,1);
							indexFruitFree++;
							
							accion_Game=3;								
							
							int[][] posImageCollection=getPosImageCollectionCrops(plants[i].getType());							  																
							putCollection(plants[i].getPos_X(), plants[i].getPos_Y(), posImageCollection[0][0], posImageCollection[0][1], canPutCollection(posImageCollection[1][0]));
							showCarita=false;
                    	}else if(Constants.canFertilizate && !animationBarFull){//está atrofiado o necesita fertilización
                    		
                    		newMSJ="";
                    		// A bug takes priority over watering, and watering takes priority over
                    		// spending a diamond.
                    		if(plants[i].isHaveBug()){//está atrofiado
                    			plants[i].setHaveBug(false);
                    			
                    			plants[i].tiledAnimal=1;
                    			plants[i].animationBudDie=true;
                    			plants[i].readyWatering=false;
                    			plants[i].timeWatering=600;
                    			plants[i].timeTransWater=0;
                    			assignQuantity(25, 0, 0);
                    			doAutomatic=6;
                    			animationBarFull=true;
                    			
                    			
                    		}else if(plants[i].readyWatering){
                    			plants[i].animationReadyWatering=true;
                    			animationBarFull=true;
                    			
                    			restValueMission(1007, 0);  
                    			doAutomatic=5;
                    			assignQuantity(0, 1, 0);
                    			// This must stay after assignQuantity, which clears newMSJ; set
                    			// before the call, the message would be wiped.
                    			newMSJ="Growth time reduced";
                    			plants[i].NDescontTime++;
                    			// Only the current stage (Ntiled-1) through stage 4 are shortened,
                    			// each by 7% truncated, so 1000 ms becomes 930. Stages already
                    			// passed are left unchanged.
                    			for (int k=plants[i].getNtiled()-1;k<=4;k++) {
                    				plants[i].timeDevelopmentFruit[k]=plants[i].timeDevelopmentFruit[k]-(long)(plants[i].timeDevelopmentFruit[k]*0.07);                				
                    			}
                    		}else if(Constants.QuantityDiamants>=1){
                    			  Constants.canFertilizate=false;
                    			  animationBarFull=true;
                    			  doAutomatic=3;
                    			  
                    			  plants[i].setNtiled(5);
                    			                				
                    			  assignQuantity(0, 0, -1);   
                    			  Sonido(mContext, 12);
	                			                				
                    		}else{
                    			Constants.Last_State_Game=State_Game;
        	    				State_Game=24;
        	    				showNumberPage(2);
                    		}
                    		
                    	}else if(!animationBarFull){
                    		// With no diamonds, state 24 opens page 2 instead of arming
                    		// fertilizing.
                    		if(Constants.QuantityDiamants>0){
                    			Constants.canFertilizate=true;
                    			Constants.pressFertilizate=true;
                    			Constants.Msj_Type=5;                                    			
                    		}else{
                    			Constants.Last_State_Game=State_Game;
    		    				State_Game=24;
    		    				showNumberPage(2);
                    		}
                    	} 
    				}    			    			
    				break;
    			}
    		}
    		
    	}

    	private void sembrarCrops(){
    	
			doAutomatic=2;  
			
			// A slot freed by a sale or harvest is reused last-in first-out. Only when none is
			// free is a new slot appended at NPlantSembradas.
			if(indexFruitFree==0){
				
				plants[NPlantSembradas] = new Tree(Constants.Fruit_Choosed,timeCurrent);
				
				// Images for a crop type load only the first time that type is planted.
				if(Constants.Tree_Plow_Img[Constants.Fruit_Choosed]==null){
					loadImageFruits(Constants.Fruit_Choosed);
				}
				
				plants[NPlantSembradas].setPos_X(Constants.Backup_Index_Cursor_X);
				plants[NPlantSembradas].setPos_Y(Constants.Backup_Index_Cursor_Y);
				
				FlurryAgent.onEvent(getFlurryTree(Constants.Fruit_Choosed)+" Planted", new HashMap<String, String>());
				
				Constants.ShowInfo_Master=1;
				Constants.TreeQuantity[Constants.Fruit_Choosed]=Constants.TreeQuantity[Constants.Fruit_Choosed]+1;
				validateWinMasterizate(1,true,Constants.Fruit_Choosed);				
				// The cost is charged as negative amounts of coins and diamonds.
				assignQuantity(-plants[NPlantSembradas].getMoneyPay(), 0,-plants[NPlantSembradas].getMoneyPayDiamonts());
				
								
				NPlantSembradas++;
				
				Sonido(mContext,2);
				
			}else{
				indexFruitFree--;
				plants[FruitFree[indexFruitFree]] = new Tree(Constants.Fruit_Choosed,timeCurrent);
				
				if(Constants.Tree_Plow_Img[Constants.Fruit_Choosed]==null){
					loadImageFruits(Constants.Fruit_Choosed);
				}
				
				plants[FruitFree[indexFruitFree]].setPos_X(Constants.Backup_Index_Cursor_X);
				plants[FruitFree[indexFruitFree]].setPos_Y(Constants.Backup_Index_Cursor_Y);
				
				FlurryAgent.onEvent(getFlurryTree(Constants.Fruit_Choosed)+" Planted", new HashMap<String, String>());
				
				Constants.ShowInfo_Master=1;
				Constants.TreeQuantity[Constants.Fruit_Choosed]=Constants.TreeQuantity[Constants.Fruit_Choosed]+1;
				validateWinMasterizate(1,true,Constants.Fruit_Choosed);				
				assignQuantity(-plants[FruitFree[indexFruitFree]].getMoneyPay(), 0,-plants[FruitFree[indexFruitFree]].getMoneyPayDiamonts());
				
				Sonido(mContext,2);								
			}    	
		
		}

    	private void recolectAnimals(){
    		for(int i=0;i<NanimalsPut;i++){    			
    			// Only a ready animal is collected. Clearing ready and stamping currentTime
    			// restarts its cycle.
    			if(animalsPut[i].getPos_X()==Constants.Backup_Index_Cursor_X  && animalsPut[i].getPos_Y()==Constants.Backup_Index_Cursor_Y && animalsPut[i].isReady()){
    				animalsPut[i].setReady(false);
    				animalsPut[i].currentTime=System.currentTimeMillis();
    				
    				FlurryAgent.onEvent(getFlurryAnimals(animalsPut[i].getType())+" harvested", new HashMap<String, String>());
							
					Constants.ShowInfo_Master=2;
					// AnimalsQuantity is indexed by category, not by animal type, and gains 2 per
					// harvest.
					Constants.AnimalsQuantity[Constants.infoTotalAnimal[animalsPut[i].getType()][1]]=Constants.AnimalsQuantity[Constants.infoTotalAnimal[animalsPut[i].getType()][1]]+2;					
					validateWinMasterizate(2,false,animalsPut[i].getType());					
					
					assignQuantity(animalsPut[i].getMoneyWin(),animalsPut[i].getExpWin(),0);
					animationBarFull=true;
    				break;
    			}
    		}    		
    	}

    	/**
    	 * The bonus is half a percent per friend, truncated and capped at 20%. For example, 15
    	 * friends give 7%, so 100 coins add 7 and 10 coins add 0 after integer division. 40 or
    	 * more friends hit the cap.
    	 */
    	private int getAddCoinsByFriends(int coins){
        	int addCoins=0;
        	
        	if(coins>0){
        		int porcent;        	
            	porcent=(int) (totalfriends*0.5);
            	if(porcent>20){
            		porcent=20;
            	}            	
            	addCoins=(coins*porcent)/100;
        	}
        	
        	          	
        	return addCoins;
        }

    	/**
    	 * Coins, experience and diamonds are added as given, so negative values charge the player.
    	 * Only positive coins earn the friends bonus and count toward mission 1009, once per coin:
    	 * 50 coins plus a 3 coin bonus makes 53 calls.
    	 */
    	private void assignQuantity(int coins,int exp, int diamonds){
    		
    		int addCoins=0;
    		if(coins>0){
    			addCoins=getAddCoinsByFriends(coins);
    			for(int i=0;i<coins+addCoins;i++){
        			restValueMission(1009, 0);
        		}
    		}
    		
    		Constants.ShowInfo_Coins=coins+addCoins;    		
    		Constants.QuantityCoins=Constants.QuantityCoins+coins+addCoins;
    		
    		Constants.ShowInfo_Exp=exp;    		
    		Constants.QuantityExperience=Constants.QuantityExperience+exp;
    		// The level check runs after experience is added, so it sees the new total.
    		validateWinNivel();
    		    		
    		Constants.ShowInfo_Diamonds=diamonds;    		
    		newMSJ="";	
    		
    		Constants.QuantityDiamants=Constants.QuantityDiamants+diamonds;
    		
    		rankingForGame(exp);
    		rangkUp=true;
    	}

		/**
		 * numberValidation is the amount just added to the stock, so the stock minus it is the
		 * mastery level before the addition. A reward is paid only when that addition crosses a
		 * threshold.
		 */
		private void validateWinMasterizate(int numberValidation,boolean isTree,int product){
			//Validate Zombie masterizated
			if(isTree){
				int PrevLevel=numberIndicatorMaster(Constants.needMasterFlowerTree,Constants.TreeQuantity[product]-numberValidation);
				int ActuaLevel=numberIndicatorMaster(Constants.needMasterFlowerTree,Constants.TreeQuantity[product]);
				if(PrevLevel!=ActuaLevel){
					CastAwayCanvas.this.State_Game=27;
					CastAwayCanvas.this.masterizatedActiveTree=true;
					CastAwayCanvas.this.masterizatedActiveAnimals=false;
					CastAwayCanvas.this.typeLevelUpMastered=product;
					// Level 5 pays diamonds from row 4 instead of coins. Indexing rewardsMastered
					// by ActuaLevel-1 assumes the new level is at least 1.
					if(ActuaLevel==5){
						Constants.QuantityDiamants+=Constants.rewardsMastered[4][0];
					}else{
						Constants.QuantityCoins+=Constants.rewardsMastered[ActuaLevel-1][0];
					}
					Constants.QuantityExperience+=Constants.rewardsMastered[ActuaLevel-1][1];
				}
			}else{
				// For animals, product indexes infoTotalAnimal, and its column 1 gives the kind
				// used by AnimalsQuantity. That kind, not product, is stored in
				// typeLevelUpMastered.
				int PrevLevel=numberIndicatorMaster(Constants.needMasterFlowerAnimals,Constants.AnimalsQuantity[Constants.infoTotalAnimal[product][1]]-numberValidation);
				int ActuaLevel=numberIndicatorMaster(Constants.needMasterFlowerAnimals,Constants.AnimalsQuantity[Constants.infoTotalAnimal[product][1]]);
				if(PrevLevel!=ActuaLevel){
					CastAwayCanvas.this.State_Game=27;
					CastAwayCanvas.this.masterizatedActiveTree=false;
					CastAwayCanvas.this.masterizatedActiveAnimals=true;
					CastAwayCanvas.this.typeLevelUpMastered=Constants.infoTotalAnimal[product][1];
					if(ActuaLevel==5){
						Constants.QuantityDiamants+=Constants.rewardsMastered[4][0];
					}else{
						Constants.QuantityCoins+=Constants.rewardsMastered[ActuaLevel-1][0];
					}
					Constants.QuantityExperience+=Constants.rewardsMastered[ActuaLevel-1][1];
				}
			}
		}

		private void validateWinNivel(){		
			// At most one level per call. Experience is reset to 0, so any surplus is dropped:
			// with a threshold of 100 and 130 experience, the extra 30 is lost.
			if(Constants.QuantityExperience>=Constants.levelsWin[Constants.NNivel] && Constants.NNivel<70){
				Constants.QuantityExperience=0;
				// Incremented before eventTokens, so the event sent is for the newly reached
				// level.
				Constants.NNivel++;
				
				/*SEND DATA ANALYTICS */
				eventTokens(Constants.NNivel);
				
				saveMap();
				Constants.QuantityDiamants++;
				// Counts the level-up as one unit of progress for missions with task type 1008.
				restValueMission(1008,0);
				
				// Created here so the share dialog has an instance after a level-up.
				if (Utility.mFacebook == null) {
					Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
					Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
				}
				
				Constants.levelUp=true;
				CastAwayCanvas.this.Sonido(CastAwayCanvas.this.mContext,6);
			}
		}

		/**
		 * Only levels 1 to 20 and 25 send an event. Other levels send nothing.
		 */
		private void eventTokens(int NNivel) {
			switch(NNivel){
	    	case 1:
			 AdjustIo.trackEvent("do23qv");
	    	 break;		
	    	case 2:
	   		 AdjustIo.trackEvent("vui3b7");
	       	 break;
	    	case 3:
	       		AdjustIo.trackEvent("2e8c6q");
	           	 break;
	    	case 4:
	       		AdjustIo.trackEvent("gkrp6j");
	           	 break;
	    	case 5:
	       		AdjustIo.trackEvent("appnku");
	           	 break;
	    	case 6:
	       		AdjustIo.trackEvent("hpylzz");
	           	 break;
	    	case 7:
	       		AdjustIo.trackEvent("d2wxh5");
	           	 break;
	    	case 8:
	       		AdjustIo.trackEvent("9vzfcw");
	           	 break;
	    	case 9:
	       		AdjustIo.trackEvent("88ivlw");
	           	 break;
	    	case 10:
	       		AdjustIo.trackEvent("11hpfh");
	           	 break; 
	    	case 11:
	       		AdjustIo.trackEvent("hl286u");
	           	 break;
	    	case 12:
	       		AdjustIo.trackEvent("13scr3");
	           	 break;
	    	case 13:
	       		AdjustIo.trackEvent("bwtjpa");
	           	 break;
	    	case 14:
	       		AdjustIo.trackEvent("262hn1");
	           	 break;
	    	case 15:
	       		AdjustIo.trackEvent("b57fbv");
	           	 break;
	    	case 16:
	       		AdjustIo.trackEvent("64fkno");
	           	 break;
	    	case 17:
	       		AdjustIo.trackEvent("b7b3t3");
	           	 break; 
	    	case 18:
	       		AdjustIo.trackEvent("xzx7fl");
	           	 break;
	    	case 19:
	       		AdjustIo.trackEvent("5ulhgp");
	           	 break;
	    	case 20:
	       		AdjustIo.trackEvent("99nb2j");
	           	 break;   	
	    	case 25:
	       		AdjustIo.trackEvent("pp7fa0");
	           	 break; 
	    	}
		}

		/**
		 * Rebuilds the diamond price from zero over the tasks not yet finished. Finished tasks add
		 * nothing.
		 */
		private void recalculateDiamondsForFinish(int mission) {
			CastAwayCanvas.this.diamondsForFinishMission[mission]=0;
			int posProduct=0;
			for(int y=0;y<CastAwayCanvas.this.nTask[mission];y++){
				if(CastAwayCanvas.this.quantityProductDone[mission][y]<CastAwayCanvas.this.quantityProduct[mission][y]){
				if(CastAwayCanvas.this.quantityProduct[mission][y]>=500){
					//Large quantities cost 3 diamonds per block of 500
					int QuantityChestToBuy=CastAwayCanvas.this.quantityProduct[mission][y]-CastAwayCanvas.this.quantityProductDone[mission][y];
					// Remaining amounts above 1 and below 500 count as one block. Otherwise the
					// remainder is divided by 500 and truncated. Required 1200 with 200 done
					// leaves 1000 → 2 → 6 diamonds. 700 remaining → 1 → 3. 1 remaining → 0.
					if(QuantityChestToBuy<500 && QuantityChestToBuy>1){
						QuantityChestToBuy=1;
					}else{
						QuantityChestToBuy/=500;
					}
					QuantityChestToBuy*=3;
					if(QuantityChestToBuy<0){
						QuantityChestToBuy=0;
					}			
					
					CastAwayCanvas.this.diamondsForFinishMission[mission]+=QuantityChestToBuy;
				}else{
					// posProduct stays 0 when the product is not in the order table, or when the
					// type is none of the three listed.
					posProduct=0;
					if(CastAwayCanvas.this.typeMission[mission][y]==MISSION_TYPE_CROPS){//ARBOLES
						for(int x=0;x<Constants.orderTreeOrig.length;x++){
							if(CastAwayCanvas.this.typeProduct[mission][y]==Constants.orderTreeOrig[x]){
								posProduct=x;
								break;
							}
						}
					}else if(CastAwayCanvas.this.typeMission[mission][y]==MISSION_TYPE_ANIMALS){//ANIMALES
						for(int x=0;x<Constants.orderAnimalsOrig.length;x++){
							if(Constants.orderAnimalsOrig[x]==CastAwayCanvas.this.typeProduct[mission][y]){
								posProduct=x;
								break;
							}
						}
					}else if(CastAwayCanvas.this.typeMission[mission][y]==MISSION_TYPE_DECO){//DECORACIONES
						for(int x=0;x<Constants.orderDecoOrig.length;x++){
							if(Constants.orderDecoOrig[x]==CastAwayCanvas.this.typeProduct[mission][y]){
								posProduct=x;
								break;
							}
						}
					}
					// Price is the remaining units times the per-unit value for that type and
					// table position.
					CastAwayCanvas.this.diamondsForFinishMission[mission]+=(CastAwayCanvas.this.quantityProduct[mission][y]-CastAwayCanvas.this.quantityProductDone[mission][y])*
							valuesDiamondsFinishMission(CastAwayCanvas.this.typeMission[mission][y],posProduct);	
				}}
			}	
		}

		/**
		 * Records one unit of progress for typeTask/product. At most one task in one mission
		 * advances per call.
		 */
		private void restValueMission(int typeTask,int product) {
			// The crop counter is updated even while the tutorial is active. Mission progress is
			// not.
			if(product<33 && typeTask==MISSION_TYPE_CROPS){
				++Constants.buildingQuantityCrops[product];	
			}
			int posProduct=0;
			if(!Constants.tutorialActive){
			boolean doIt=false;
			//Set once a task was advanced, so only one mission is updated per call
			boolean dontRest=false;
			for(int x=0;x<CastAwayCanvas.this.nMission;x++){
				for(int y=0;y<CastAwayCanvas.this.nTask[x];y++){
					doIt=false;
					if(typeTask==MISSION_TYPE_CROPS && CastAwayCanvas.this.typeMission[x][y]==typeTask){//ARBOLES
						for(int x2=0;x2<Constants.orderTreeOrig.length;x2++){
							if(CastAwayCanvas.this.typeProduct[x][y]==Constants.orderTreeOrig[x2]){
								posProduct=x2;
								break;
							}
						}
						if(CastAwayCanvas.this.typeProduct[x][y]==product){
							doIt=true;
						}
					}else if(typeTask==MISSION_TYPE_ANIMALS && CastAwayCanvas.this.typeMission[x][y]==typeTask){//ANIMALES
						for(int x2=0;x2<Constants.orderAnimalsOrig.length;x2++){
							if(Constants.orderAnimalsOrig[x2]==CastAwayCanvas.this.typeProduct[x][y]){
								posProduct=x2;
								break;
							}
						}
						//Animal products are numbered from 15
						if((CastAwayCanvas.this.typeProduct[x][y]+15)==product){
							doIt=true;
						}
					}else if(typeTask==MISSION_TYPE_DECO && CastAwayCanvas.this.typeMission[x][y]==typeTask){//DECO
						for(int x2=0;x2<Constants.orderDecoOrig.length;x2++){
							if(Constants.orderDecoOrig[x2]==CastAwayCanvas.this.typeProduct[x][y]){
								posProduct=x2;
								break;
							}
						}
						//Decoration products are numbered from 30
						if(CastAwayCanvas.this.typeProduct[x][y]+30==product){
							doIt=true;
						}
					}else if(CastAwayCanvas.this.typeMission[x][y]==typeTask){
						doIt=true;
					}
					if(doIt==true){
					// Never advances past the required amount. A task that is already full is
					// matched but not advanced.
					if((CastAwayCanvas.this.quantityProductDone[x][y]+1)<=CastAwayCanvas.this.quantityProduct[x][y]){
						++CastAwayCanvas.this.quantityProductDone[x][y];
						if(CastAwayCanvas.this.quantityProductDone[x][y]==CastAwayCanvas.this.quantityProduct[x][y]){
							CastAwayCanvas.this.animationIconProgress=true;
						}
						
						dontRest=true;
						
						// Type 1009 is re-priced in full. Other types subtract one unit's price
						// from the running total.
						if(CastAwayCanvas.this.typeMission[x][y]==1009){
							recalculateDiamondsForFinish(x);
							
						}else{
							CastAwayCanvas.this.diamondsForFinishMission[x]-=valuesDiamondsFinishMission(typeTask,posProduct);
						}
					}
					// Only the first matching task in a mission is considered. If it is already
					// full, later tasks of that mission are not tried, and the search moves on to
					// the next mission.
					break;
					}
				}
				// Runs for every mission visited up to and including the one advanced. Missions
				// after it are not re-checked in this call.
				CastAwayCanvas.this.canRewardMission[x]=true;
				for(int y=0;y<CastAwayCanvas.this.nTask[x];y++){
					if(CastAwayCanvas.this.quantityProductDone[x][y]!=CastAwayCanvas.this.quantityProduct[x][y]){
						CastAwayCanvas.this.canRewardMission[x]=false;
						break;
					}
				}
				if(CastAwayCanvas.this.canRewardMission[x]){
					CastAwayCanvas.this.rewardsTotalCoins[x]=CastAwayCanvas.this.rewardsCoins[x];
					CastAwayCanvas.this.rewardsTotalXP[x]=CastAwayCanvas.this.rewardsXP[x];
					CastAwayCanvas.this.State_Game=12;
					CastAwayCanvas.this.missionChoosed=x;
				}
				if(dontRest){break;}
			}
			}
		}

		private void msjHidden() {
			// The message is hidden once more than 6 seconds have passed since Time_MsjHidden.
			if(System.currentTimeMillis()-CastAwayCanvas.this.Time_MsjHidden>6*1000){
				CastAwayCanvas.this.msjHidden=true;
			}else{
				CastAwayCanvas.this.msjHidden=false;
			}
		}

		/**
		 * Reward panel centred on the canvas, with the close button in its top-right corner.
		 * elementChoosed2 is 61 for close, 24 for continue and 36 for share.
		 */
		private void paintRewardMission(Canvas canvas) {
			canvas.drawBitmap(Constants.newBackg, 
					mCanvasWidth/2-Constants.newBackg.getWidth()/2, 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
			canvas.drawBitmap(Constants.tipsX, 
					mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
			if(CastAwayCanvas.this.elementChoosed2==61){
				canvas.drawBitmap(Constants.tipsX_Over, 
						mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), 
						mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
			}
			
			canvas.drawText(Constants.Texto[357],
					mCanvasWidth/2+Constants.PosReward[0][0]
					, 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[0][1], Constants.mPaintMissionWinTitle);	
			// At tutorial step 5 an extra row shows the 3 bonus diamonds, offset by
			// rewardDiamonds_Y. The material row is shifted down 15 to make room.
			if(Constants.tutorialActive_2 && CastAwayCanvas.this.indexMsjTutorial_2==5){
			canvas.drawText("3 x"
					, mCanvasWidth/2-Constants.PosReward[2][0], mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[2][1]-CastAwayCanvas.this.rewardDiamonds_Y, Constants.mPaintMissionWinTitle);	
			canvas.drawBitmap(Constants.backgMissionCompleteDiamonds, 
					mCanvasWidth/2+Constants.PosReward[3][0], 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[3][1]-CastAwayCanvas.this.rewardDiamonds_Y, null);
			canvas.drawText("1 x"
					, mCanvasWidth/2-Constants.PosReward[2][0], mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[2][1]+15, Constants.mPaintMissionWinTitle);	
			canvas.drawBitmap(iconsMaterialSmall[CastAwayCanvas.this.numberMaterial], 
					mCanvasWidth/2+Constants.PosReward[3][0]-5, 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[3][1], null);
			}else{
				canvas.drawText("1 x"
						, mCanvasWidth/2-Constants.PosReward[2][0], mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[2][1], Constants.mPaintMissionWinTitle);	
				canvas.drawBitmap(iconsMaterialSmall[CastAwayCanvas.this.numberMaterial], 
						mCanvasWidth/2+Constants.PosReward[3][0]-5, 
						mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.PosReward[3][1]-15, null);
			}
			canvas.drawBitmap(CastAwayCanvas.this.buttonContinue2, 
					mCanvasWidth/2-Constants.newBackg.getWidth()/2+CastAwayCanvas.this.valuePutButtonContinue, 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-CastAwayCanvas.this.buttonContinue2.getHeight()-3, null);
			if(CastAwayCanvas.this.elementChoosed2==24){
				getOverImage(CastAwayCanvas.this.buttonContinue2, mCanvasWidth/2-Constants.newBackg.getWidth()/2+CastAwayCanvas.this.valuePutButtonContinue,
						mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-CastAwayCanvas.this.buttonContinue2.getHeight()-3, canvas, Color.BLACK);
			}
			if(!Constants.tutorialActive_2){
			canvas.drawBitmap(CastAwayCanvas.this.shareReward, 
					mCanvasWidth/2+Constants.newBackg.getWidth()/2-CastAwayCanvas.this.valuePutButtonContinue-CastAwayCanvas.this.shareReward.getWidth(), 
					mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-CastAwayCanvas.this.shareReward.getHeight()-3, null);
			if(CastAwayCanvas.this.elementChoosed2==36){
				getOverImage(CastAwayCanvas.this.shareReward, mCanvasWidth/2+Constants.newBackg.getWidth()/2-CastAwayCanvas.this.valuePutButtonContinue-CastAwayCanvas.this.shareReward.getWidth(),
						mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-CastAwayCanvas.this.shareReward.getHeight()-3, canvas, Color.BLACK);
			}}
			// Input is handled at most every 100 ms. elementChoosed2 is reset afterwards, so a
			// press acts only once.
			if(System.currentTimeMillis()-CastAwayCanvas.this.Time_Touch2>=100){
				CastAwayCanvas.this.Time_Touch2=System.currentTimeMillis();
				switch(CastAwayCanvas.this.elementChoosed2){
				case 24:
				case 61:
					if(Constants.tutorialActive_2 && CastAwayCanvas.this.indexMsjTutorial_2==5){
						// Grants the 3 diamonds shown in the tutorial row, on either close or
						// continue.
						Constants.QuantityDiamants+=3;
					}
					CastAwayCanvas.this.State_Game=12;
					break;
				}
				CastAwayCanvas.this.elementChoosed2=-1;
			}
		}

		private int getMaterial() {
			// Maps the roll to a material index: below 25 → 0, 25–44 → 1, 45–54 → 2, 55–94 → 3,
			// 95–100 → 4. Only a value above 100 reaches the last branch.
			int Rand=random(0, 100);
			if(Rand<25){Rand=0;}
			else if(Rand<45){Rand=1;}
			else if(Rand<55){Rand=2;}
			else if(Rand<95){Rand=3;}
			else if(Rand<=100){Rand=4;}
			else{Rand=1;}
			return Rand;
		}

		/**
		 * reachedMission true posts the mission message, false the level message. Both show the
		 * current number plus 1. Needs Utility.mFacebook to be set, as validateWinNivel does on
		 * level-up.
		 */
		private void publicInMyWall(boolean reachedMission) {
		   	Constants.pressedMarket=true;
		   	// Read by UpdateStatusListener to decide which state to return to.
		   	pulblicMission=reachedMission;
		   	String message="reached Level "+(Constants.NNivel+1);
		   	if(reachedMission){
		   		message="reached Mission "+(Constants.NMission+1);
		   	}
	        Bundle params = new Bundle();
	        params.putString("caption", main.getString(R.string.app_name));
	        params.putString("description", "Howdy Friend! I just "+message+" in Zombie Farmer for Android! " +
	        		"Join me on my island and let\ufffds play together! Here you can download the game: http://get.example/zf ");
	        params.putString("picture", "http://cdn.example/icons/114x114_ZombieFarmer.png");
	        params.putString("link", "http://get.example/zf");
	        params.putString("name", "Join my island in Zombie Farmer");
	        
	        Utility.mFacebook.dialog(main, "feed", params, new UpdateStatusListener());
	        
	        AdjustIo.trackEvent("20tr4w");
		}

		/**
		 * Requests the friend list sorted by name through the async runner, with results going to
		 * FriendsRequestListener. Needs Utility.mAsyncRunner to be set.
		 */
		private void inviteFacebook() {
            Constants.pressedMarket=true;
            
            String fqlQuery = "select name, current_location, uid, pic_square from user " +
            		"where uid in (select uid2 from friend where uid1=me()) order by name";
            
            Bundle params = new Bundle();
            params.putString("method", "fql.query");
            params.putString("query", fqlQuery);
            Utility.mAsyncRunner.request(null, params, new FriendsRequestListener());
            
            // Sends the same event as sharing on the wall.
            AdjustIo.trackEvent("20tr4w");
		}

        /**
         * Handles the end of a swipe on the language screen. Swiping right steps the language
         * index down and swiping left steps it up, wrapping within 0..3. A release at the same X
         * as the press counts as a tap and confirms the current language.
         */
        private void Touch_Up_Idiom(MotionEvent event)
        {
            // A press that started at exactly X = 0 is treated the same as no press, so the
            // release is ignored.
            if(Constants.Dedo_Inicio_X != 0)
    		{
        		Constants.Dedo_Final_X = event.getX();
    			Constants.Dedo_Final_Y = event.getY();
    			if(Constants.Dedo_Final_X > Constants.Dedo_Inicio_X )
    			{
    				// Moving from 0 wraps to 3, so the index always stays inside the four
    				// languages.
    				Constants.Idioma_Escogido--;
    				if(Constants.Idioma_Escogido < 0)
    					Constants.Idioma_Escogido = 3;
    				Constants.Animation_Flag = -200;
    				Press_Flecha_Der = true;
    			}
    			else if(Constants.Dedo_Final_X < Constants.Dedo_Inicio_X)
    			{
    				Constants.Idioma_Escogido++;
    				if(Constants.Idioma_Escogido > 3)
    					Constants.Idioma_Escogido = 0;
    				Constants.Animation_Flag = 600;
    				Press_Flecha_Izq = true;
    			}
    			else
    			{
    				// The confirmed language leads back to options when the screen was opened from
    				// the menu, and to state 1 otherwise.
    				if(fromMenu)
					{
    					State_Game = 8;
					}
    				else
    				{
    					State_Game = 1;
    					Time_Prev=System.currentTimeMillis();
    				}
    				FileOutputStream fos = null;
    				try {
    				        	// FileOutputStream.write(int) keeps only the low byte, which is
    				        	// enough for indices 0..3. Write and close failures are swallowed,
    				        	// so the choice may go unsaved while play continues.
    				        	fos = main.openFileOutput("datosIdiomCAw", Context.MODE_PRIVATE);
    				        	fos.write(Constants.Idioma_Escogido);
    				} 
    				catch (Exception e) {} 
    				finally {
    					if (fos != null) {
    						try {
    							fos.close();
    						} catch (Exception e2) {}
    					}
    				}
    				// Resources are reloaded after the language is fixed.
    				ensureLoaded(mRes);
    			}
    		}
        }

        /**
         * Sends one touch event to the handler for the current State_Game and returns its result.
         * Most menu and popup handlers return false.
         */
        boolean doTouch(MotionEvent event) 
        {
        	boolean retorno = true;
            synchronized (mSurfaceHolder) {
            	switch(State_Game)
            	{
            		case 1:
            			loadValentin();
            			break;
            		case 24:
            			retorno = Touch_State_NoMoney(event);
            			break;
            		case 26:
            			retorno = Touch_State_Valentin(event);
            			break;
            		case 8:
            			retorno = false;
            			Touch_State_Opcion(event);
            			break;

        			case 6:
        				Touch_State_Help(event);
        				break;
        			case 27:
        				retorno = Touch_State_Masterizaded(event);
        				break;
        			case 28:
        				retorno = Touch_State_Marchitar(event);
        				break;
            		case 12:
            			Touch_State_Mission_Explain(event);
            			// Returns before the tutorial check, so a touch on element 20 is not
            			// validated until showCongratuto is set.
            			if(elementChoosed == 20 && !showCongratuto)
            				return false;
            			if(Constants.tutorialActive_2)
            				validatePressedCorrectButton();
        				break;
            		case 3:
            			retorno = false;
        				Touch_State_Main_Menu(event);
        				break;
            		case 23:
            			if(thereIsTouch(event, mCanvasWidth/2 - Constants.tipsButton.getWidth()/2, mCanvasWidth/2 - Constants.tipsButton.getWidth()/2 + Constants.tipsButton.getWidth(), 
            				Constants.tipsMens_Y + (Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight() - 4), Constants.tipsMens_Y + (Constants.tipsMensaje.getHeight() - Constants.tipsButton.getHeight() - 4) + Constants.tipsButton.getHeight()))
            			{
            				// noInternet becomes true only when readInformationWeb returns 0.
            				noInternet = (readInformationWeb() == 0)?true:false;
            			}
            			break;
            		case 29:
            			
            			// Close box in the top-right corner of the newBackg panel.
            			if(thereIsTouch(event, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(),
            					mCanvasWidth/2 + Constants.newBackg.getWidth()/2,
            					(mCanvasHeight/2) - Constants.newBackg.getHeight()/2,
            					(mCanvasHeight/2) - Constants.newBackg.getHeight()/2 + Constants.tipsX.getHeight()))
            			{
            				elementChoosed = 60;
            				Time_Touch = System.currentTimeMillis();
            			}

            			if(thereIsTouch(event, mCanvasWidth/2, mCanvasWidth/2 + buttonInvite.getWidth(),
            					(mCanvasHeight/2) - buttonInvite.getHeight() - posButtonInviteY,
            					(mCanvasHeight/2) - posButtonInviteY))
            			{
            				elementChoosed = 35;
            				Time_Touch = System.currentTimeMillis();
            				// Without a valid session this logs in first, with isForInviteFakebook
            				// set to 0. With a valid session it invites directly.
            				if (!Utility.mFacebook.isSessionValid()) 
                			{
            					loadFriends = false;
            				 	isForInviteFakebook = 0;
            				    Utility.mFacebook.authorize(main, permissions, -1,new LoginDialogListener());
            				    AdjustIo.trackEvent("ADJUST_EVENT_TOKEN");
                			}
            				else
            					inviteFacebook();
            			}
            			if(thereIsTouch(event, mCanvasWidth/2, mCanvasWidth/2 + buttonAddHelper.getWidth(),
            					(mCanvasHeight/2) - posButtonAddFriendY,
            					(mCanvasHeight/2) - posButtonAddFriendY + buttonAddHelper.getHeight()))
            			{
            				elementChoosed = 42;
            				Time_Touch = System.currentTimeMillis();
            			}
            			
            			// The first slot sits just right of the left arrow, shifted by
            			// friendsFacebookItemX.
            			int pos_Backg_Item_X = (mCanvasWidth/2)-(Constants.newBackg.getWidth()/2) + Constants.Flech_Market_Izq.getWidth()+friendsFacebookItemX;
            			int pos_Backg_Item_Y = (mCanvasHeight)- Constants.itemMarket.getHeight() - posBackgItemFriends;
            			int pos_BackgHelpers_Y = pos_Backg_Item_Y - diffBackgItemFriends;

        					// the third slot is the invite slot, the others buy a fake friend when empty
        					for(int i = indexProFace; i < indexProFace + 3; i++)
        					{
        						// Only the first slot hit is handled, because of the break below.
        						if(thereIsTouch(event, pos_Backg_Item_X, pos_Backg_Item_X + itemBackgFace.getWidth(), pos_Backg_Item_Y, pos_Backg_Item_Y+itemBackgFace.getHeight()))
        						{
        							if(i == (indexProFace+2))
        							{
        								if (Utility.mFacebook.isSessionValid()) 
        								{
        									inviteFacebook();
        								}
        								else
        								{
        									Utility.mFacebook.authorize(main, permissions, -1,new LoginDialogListener());
        									isForInviteFakebook = 1;
        								}
        							}
        							else
        							{
        								try {
        						        // A null entry, or an index past the end of profilesFace
        						        // (caught as an exception), means the slot is empty, and
        						        // the touch buys a fake friend.
        						        if(profilesFace.get(i) == null)
        						        	addFakeFriends();
        								} catch (Exception e) {
        									addFakeFriends();
        								}
        							}
        							break;
        						}
        						// Each slot advances by its width plus the gap. With width 80 and
        						// gap 10, the slots start at x, x+90 and x+180.
        						pos_Backg_Item_X += itemBackgFace.getWidth() + diffItemButtonFriends;
        					}
        					// Left arrow, vertically centred on the helpers background.
        					if(thereIsTouch(event, (mCanvasWidth/2) - Constants.newBackg.getWidth()/2,
        							(mCanvasWidth/2) - Constants.newBackg.getWidth()/2 + Constants.Flech_Market_Izq_Over.getWidth(),
        							backgFaceHelpers.getHeight()/2 + pos_BackgHelpers_Y - Constants.Flech_Market_Izq.getHeight()/2,
        							backgFaceHelpers.getHeight()/2 + pos_BackgHelpers_Y - Constants.Flech_Market_Izq.getHeight()/2 + Constants.Flech_Market_Izq_Over.getHeight()))
        					{
        						elementChoosed = 70;
        						Time_Touch = System.currentTimeMillis();
        					}

        					if(thereIsTouch(event, (mCanvasWidth/2) + Constants.newBackg.getWidth()/2 -Constants.Flech_Market_Der.getWidth(),
        							(mCanvasWidth/2) + Constants.newBackg.getWidth()/2,
        							backgFaceHelpers.getHeight()/2 + pos_BackgHelpers_Y - Constants.Flech_Market_Izq.getHeight()/2,
        							backgFaceHelpers.getHeight()/2 + pos_BackgHelpers_Y - Constants.Flech_Market_Izq.getHeight()/2 + Constants.Flech_Market_Izq_Over.getHeight()))
        					{
        						elementChoosed = 80;
        						Time_Touch = System.currentTimeMillis();
        					}
            			
            			
            			break;
            		case 4:
            			// While the bar-full animation plays outside the tutorial, a touch is
            			// recorded as a multitouch cursor. The index is rolled back whenever that
            			// touch does not qualify.
            			if(animationBarFull && !Constants.tutorialActive)
            			{
            				Constants.indexMultitouch++;
            				setIndex_Cursors(event, true);
            				if(outLand)
            				{
            					Constants.indexMultitouch --;
            					return false;
            				}
            				if(Constants.choosed_Object != 4)
            				{
            					if(Constants.indexMultitouch >= 0 && Constants.indexMultitouch < 40 && !EqualsAccion(Constants.multitouch_X[Constants.indexMultitouch], Constants.multitouch_Y[Constants.indexMultitouch]))
            						Constants.indexMultitouch --;
            		    	}
            				// A touch whose tile value differs from accionVerificated is also
            				// dropped.
            				if(accionVerificated != map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X])
            						Constants.indexMultitouch --;
            				retorno = false;
            				if(thereIsTouch(event,Constants.PosOKLevelUp[0], Constants.PosOKLevelUp[0] + Constants.PosOKLevelUp[2],
            							Constants.PosOKLevelUp[1], Constants.PosOKLevelUp[1] + Constants.PosOKLevelUp[3]))
            					Constants.levelUp = false;
            				if(Constants.pressFertilizate)
            					Constants.indexMultitouch = -1;
            				break;
            			}
            			retorno = Touch_State_Main_Game(event);
            			break;
            		case 22:
            			Touch_State_SubMenu(event);
            			break;
            		case 2:
            			Touch_State_Main_Idioma(event);
            			break;
            		case 5:
            			Touch_State_Market(event);
        				break;
            		case 17:
            		// All the crop-market sub-states share one handler, and the explanation
            		// selection is cleared before each touch.
            		case 18:
            		case 19:
            		case 20:
            		case 21:
            			posItemExplain = -1;
            			retorno = Touch_State_Market_Crops(event);
            			break;
            		default:
            			break;
            	}
            return retorno;
            }
        }

		/**
		 * During the second tutorial each message step accepts only its expected element. Anything
		 * else is reset to -1. Step 2 accepts nothing.
		 */
		private void validatePressedCorrectButton() {
			switch (indexMsjTutorial_2) {
			case 0:
				if(elementChoosed != 60)
					elementChoosed = -1;
				break;
			case 1:
				if(elementChoosed != 102)
					elementChoosed = -1;
				break;
			case 2:
				elementChoosed = -1;
				break;
			case 3:
				if(elementChoosed != 103)
    				elementChoosed = -1;
				break;
			case 4:
				if(elementChoosed != 102)
    				elementChoosed = -1;
				break;
			}
		}

		/**
		 * A fake friend costs 10 diamonds. The accumulated values drive the reward animation: only
		 * the diamond delta, -10, is shown.
		 */
		private void addFakeFriends()
		{
			if(Constants.QuantityDiamants >= 10)
    		{
				Constants.QuantityDiamants -= 10;
				fakeFriends++;
				animationSpecial = true;
				accumulatedDiamonds = -10;
				accumulatedExp = 0;
				accumulatedMoney = 0;
				accumulatedMastered = 0;
				// totalfriends is kept equal to the Facebook friends plus the fake friends.
				totalfriends = friendsFacebok + fakeFriends;
				restValueMission(1001, 0);
			}
			else
    		{
				// Not enough diamonds: the current state is saved so the no-money page can return
				// to it.
				Constants.Last_State_Game = State_Game;
    			State_Game = 24;
    			showNumberPage(2);
    		}
		}

        /**
         * Withered-plants popup. It either closes, returns to the game, or pays diamondToRevive to
         * revive. Always returns false.
         */
        private boolean Touch_State_Marchitar(MotionEvent event)
        {
        	if(thereIsTouch(event, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(),
					mCanvasWidth/2 + Constants.newBackg.getWidth()/2,
					(mCanvasHeight/2) - Constants.newBackg.getHeight()/2,
					(mCanvasHeight/2) - Constants.newBackg.getHeight()/2 + Constants.tipsX.getHeight()))
			{
				elementChoosed = 60;
				Time_Touch = System.currentTimeMillis();
			}

        	else if(thereIsTouch(event, mCanvasWidth/2 - Constants.itemsMarchitarButton.getWidth() - 10,
					mCanvasWidth/2 - Constants.itemsMarchitarButton.getWidth() - 10 + Constants.itemsMarchitarButton.getWidth(),
					(mCanvasHeight/2)- Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - Constants.itemsMarchitarButton.getHeight() - 3,
					(mCanvasHeight/2)- Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - Constants.itemsMarchitarButton.getHeight() - 3 + Constants.itemsMarchitarButton.getHeight())
				)
			{
				State_Game = 4;
			}
			else if(thereIsTouch(event, mCanvasWidth/2 + 10, mCanvasWidth/2 + 10 + Constants.tipsButton.getWidth(),
					(mCanvasHeight/2) - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - Constants.tipsButton.getHeight() - 3,
					(mCanvasHeight/2) - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - Constants.tipsButton.getHeight() - 3 + Constants.tipsButton.getHeight())
					)
			{
				// Holding exactly diamondToRevive is enough.
				if(diamondToRevive <= Constants.QuantityDiamants)
				{
					Constants.QuantityDiamants -= diamondToRevive;
					for(int i = 0; i < NPlantSembradas; i++)
		            {
						// Every planted tree in tile state 8 is reset to state 5.
						if(plants[i].getNtiled() == 8)
							plants[i].setNtiled(5);
		            }
					State_Game = 4;
					StartGame = true;
				}
	    		else
	    		{
	    			// The return state is the game (4), not this popup.
	    			Constants.Last_State_Game = 4;
	    			State_Game = 24;
	    			showNumberPage(2);
	    		}
			}
        	return false;
        }

        /**
         * The popup button returns to the game. Always returns false.
         */
        private boolean Touch_State_Masterizaded(MotionEvent event)
        {
        	if(thereIsTouch(event, mCanvasWidth/2 - Constants.Button_Pop.getWidth()/2,
        			mCanvasWidth/2 + Constants.Button_Pop.getWidth()/2,
        			(mCanvasHeight/2) - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - Constants.Button_Pop.getHeight() - 3,
        			(mCanvasHeight/2) - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - 3
        			))
        	{
        		State_Game = 4;
        		movedDo = true; // Para que al soltar en la granja no se actúe sobre la última casilla
        	}
        	return false;
        }

        /**
         * Valentine popup. The button closes it; otherwise each promo image opens its link. The
         * promo checks are independent, so overlapping areas would fire more than once.
         */
        private boolean Touch_State_Valentin(MotionEvent event)
        {
        	if(thereIsTouch(event, mCanvasWidth/2 - Constants.Button_Pop.getWidth()/2,
        			mCanvasWidth/2 - Constants.Button_Pop.getWidth()/2 + Constants.Button_Pop.getWidth(),
        			(mCanvasHeight/2) - Constants.PopupValentin.getHeight()/2 + Constants.PopupValentin.getHeight() - Constants.Button_Pop.getHeight() - 3,
        			(mCanvasHeight/2) - Constants.PopupValentin.getHeight()/2 + Constants.PopupValentin.getHeight() - 3
        			))
        	{
        		State_Game = 3;
        		// The popup bitmaps are released here. This handler reads them, so it must run
        		// only while they are set.
        		Constants.PopupValentin = null;
        		Constants.Public1 = null;
        		Constants.Public2 = null;
        		Constants.Public3 = null;
        	}
        	else
        	{
        		if(thereIsTouch(event, Public_Pos_X[0], Public_Pos_X[0] + Constants.Public1.getWidth(), Public_Pos_Y, Public_Pos_Y + Constants.Public1.getHeight()))
        		{
        			Constants.pressedMarket = true;
        			gotoMarket("market://details?id=dordalix.code.zombiefarmer2");
        		}
        		if(thereIsTouch(event, Public_Pos_X[1], Public_Pos_X[1] + Constants.Public2.getWidth(), Public_Pos_Y, Public_Pos_Y + Constants.Public2.getHeight()))
        		{	
        			Constants.pressedMarket = true;
        			Constants.isFacebook = true;
        			gotoMarket("http://www.facebook.com/examplestudio");
        		}
        		if(thereIsTouch(event, Public_Pos_X[2], Public_Pos_X[2] + Constants.Public3.getWidth(), Public_Pos_Y, Public_Pos_Y + Constants.Public3.getHeight()))
        		{
        			Constants.isFacebook = false;
        			Constants.pressedMarket = true;
        			gotoMarket("http://mobile.twitter.com/examplestudio");
        		}
        	}
        	return false;
        }

        /**
         * Opens the URI with ACTION_VIEW. Any failure, such as having no activity that handles it,
         * is printed and otherwise ignored.
         */
        public void gotoMarket(String urlPatch) {
            Uri uri = null;
            try {
                uri = Uri.parse(urlPatch);

                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                main.startActivity(intent);
            } catch (final Exception exc) {
            	System.out.println("Se muere " + exc);
            }
        	
        }

        private boolean Touch_State_Opcion(MotionEvent event) {
            int Pos_Button_Y = Constants.Pos_Option_Y;
            int Pos_Button_X = Constants.Pos_Option_X;
            int opc = -1;

            // Two buttons stacked vertically, Pos_Option_Dif apart, both sized like button_Idioms.
            // The first hit wins.
            for (int i = 0; i < 2; i++) {
                if (thereIsTouch(event, Pos_Button_X,
                        Pos_Button_X + Constants.button_Idioms.getWidth(),
                        Pos_Button_Y, Pos_Button_Y + Constants.button_Idioms.getHeight())) {
                    opc = i;
                    break;
                }
                Pos_Button_Y += Constants.Pos_Option_Dif;
            }

            // hasta acá es donde se si presione :v , y que button presione

            switch (opc) {
                case 0:
                    fromMenu = true;
                    State_Game = 2;
                    // Centres the flag horizontally. For example, a canvas 800 wide and a flag 200
                    // wide gives (800 - 200) / 2 = 300.
                    Constants.Animation_Flag = (mCanvasWidth - Constants.Flags[0].getWidth()) / 2;
                    break;

                case 1: // Sound
                    Constants.Sonido_On = !Constants.Sonido_On;
                    // Keeps menu entry 1 in step with Sonido_On.
                    Constants.Item_Menu_Options[1] = (Constants.Sonido_On) ? 14 : 15;

                    if (Constants.Sonido_On)
                        Sonido(mContext, 0);
                    else {
                        // Either player may not have been created yet, hence the null checks.
                        if (mp1 != null) mp1.stop();
                        if (mp != null) mp.stop();
                    }
                    break;
            }
            return false;
        }

        private boolean Touch_State_SubMenu(MotionEvent event) {
            int Pos_Button_Y = Constants.Pos_Option_Y;
            int Pos_Button_X = Constants.Pos_Option_X;

            for (int i = 0; i < 2; i++) {
                if (thereIsTouch(event, Pos_Button_X,
                        Pos_Button_X + Constants.button_Idioms.getWidth(),
                        Pos_Button_Y, Pos_Button_Y + Constants.button_Idioms.getHeight())) {
                    // Button 0 gives 152 and button 1 gives 153. Time_Touch stamps the moment of
                    // the press.
                    elementChoosed = 152 + i;
                    Time_Touch = System.currentTimeMillis();
                    break;
                }
                Pos_Button_Y += Constants.Pos_Option_Dif;
            }

            return false;
        }

        private boolean Touch_State_Market_Crops(MotionEvent event) {
            Pos_Press_X = event.getX();
            Pos_Press_Y = event.getY();

            if (Constants.tutorialActive) {
                CanDragged = true;
                // In the tutorial the press point is set to (-1, -1), so no button matches it, and
                // the touch only enables dragging.
                Pos_Press_Y = -1f;
                Pos_Press_X = -1f;
                return true;
            } else if (thereIsTouch(event, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight())) {
                elementChoosed = 160;
                Time_Touch = System.currentTimeMillis();
            } else if (thereIsTouch(event, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2+ Constants.flecha_Izq.getWidth(),
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.flecha_Izq.getHeight())) {
                // Remembers the current page of the open tab (17, 18 or 19) so that reopening the
                // tab resumes on it.
                switch (State_Game){
                    case 17:
                        lastPageCrops = indexPaing;
                        break;
                    case 18:
                        lastPageAnimals = indexPaing;
                        break;
                    case 19:
                        lastPageDecorations = indexPaing;
                        break;
                }

                // Resets the item slide animation before leaving the market.
                animationCropsMove = 0;
                State_Game = 5;
            }
            else if (thereIsTouch(event, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth(),
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2 + Constants.Flech_Market_Izq.getHeight())) {
                elementChoosed = 70;
                Time_Touch = System.currentTimeMillis();
            } else if (thereIsTouch(event, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2 + Constants.Flech_Market_Der.getHeight())) {
                elementChoosed = 80;
                Time_Touch = System.currentTimeMillis();
            } else {
                CanDragged = true;
                PosInitMarketItems_Y = event.getY();
                PosInitMarketItems_X = event.getX();
                return true;
            }
            return false;
        }

        private boolean Touch_State_Help(MotionEvent event) {

            Constants.Dedo_Inicio_X = event.getX();
            Constants.Dedo_Inicio_Y = event.getY();
            return true;

        }

        private boolean Touch_State_NoMoney(MotionEvent event) {

            Pos_Press_X = event.getX();
            Pos_Press_Y = event.getY();

            //tips, index botones , pos x, pos y
            if (thereIsTouch(event,
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight())) {
                elementChoosed = 60;
                Time_Touch = System.currentTimeMillis();

            } else if (thereIsTouch(event,
                    mCanvasWidth/2 - Constants.newBackg.getWidth()/ 2,
                    mCanvasWidth/2 - Constants.newBackg.getWidth()/ 2 + Constants.flecha_Izq.getWidth(),
                    mCanvasHeight/2 - Constants.newBackg.getHeight()/ 2,
                    mCanvasHeight/2 - Constants.newBackg.getHeight()/ 2 + Constants.flecha_Izq.getHeight())) {

                // Back returns to the state saved before this screen, except that 24 is sent to 4
                // instead.
                if(Constants.Last_State_Game != 24) {
                    State_Game = Constants.Last_State_Game;
                }
                else {
                    State_Game = 4;
                }
                // Drops any tracked multitouch pointer when leaving.
                Constants.indexMultitouch = -1;
            } else if (thereIsTouch(event,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth(),
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2 + Constants.Flech_Market_Izq.getHeight())) {
                elementChoosed = 70;
                Time_Touch = System.currentTimeMillis();
            } else if (thereIsTouch(event,
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2 + Constants.Flech_Market_Der.getHeight())) {
                elementChoosed = 80;
                Time_Touch = System.currentTimeMillis();
            } else {
                CanDragged = true;
                PosInitMarketItems_Y = event.getY();
                PosInitMarketItems_X = event.getX();
                return true;
            }
            return false;
        }

        /**
         * Starting values for a new game: 5 diamonds, 200 coins, ranking 280000, and level,
         * mission and experience at 0.
         */
        private void reiniciarGame() {
            indexMsjTutorial = 0;
            NPlantSembradas = 0;
            NdecorationsPut = 0;
            NanimalsPut = 0;
            indexFruitFree = 0;
            indexdecorationsPut = 0;
            indexanimalsPut = 0;
            Constants.indexMsjTuto = 0;
            Constants.NMission = 0;
            Constants.NNivel = 0;
            Constants.QuantityExperience=0;
			Constants.QuantityDiamants = 5;
            Constants.QuantityCoins = 200;
            Constants.QuantityRanking = 280000;
			// Recomputed after the level is reset, so it matches level 0.
			Constants.countPerLevel = getCounPerLevel();
        }

        private void saveCurrentDay() {
            FileOutputStream fos = null;
            try {
                fos = main.openFileOutput("currentDayZF", main.MODE_PRIVATE);
                DataOutputStream dos = new DataOutputStream(fos);

                // Written with writeUTF so inicializateGame can read it back with readUTF. Both
                // sides must keep the same format.
                dos.writeUTF("" + currentDay);

                dos.flush();
                dos.close();
            } catch (Exception ex) {

            } finally {
                try {
                    if (fos != null)
                        fos.close();
                } catch (Exception ex) {
                }
            }

        }

        private void insertVegetationEach12() {

            int contMax = random(4, 7);
            int cont = 0;
            int elegido;
            // Scans row by row, so vegetation fills from the top-left of the allowed area first.
            for (int i = 0; i < Constants.N_TiledWorld_Y; i++) {
                for (int j = 0; j < Constants.N_TiledWorld_X; j++) {
                    // Strict bounds, so the Mat_Inf/Mat_Sup border rows and columns are never
                    // filled. The target must be an empty cell (0) with no decoration or animal on
                    // it.
                    if (j > Constants.Mat_Inf_X && j < Constants.Mat_Sup_X
                            && i > Constants.Mat_Inf_Y && i < Constants.Mat_Sup_Y
                            && map[i][j] == 0 && !existDecoOrAnimal(j, i)) {
                        elegido = random(1, 3);
                        if (elegido == 1)
                            map[i][j] = 4;
                        else if (elegido == 2)
                            map[i][j] = 7;
                        else map[i][j] = 9;
                        cont++;

                        // Stops after contMax placements. If fewer free cells exist, fewer are
                        // placed.
                        if (cont == contMax) return;

                    }
                }

            }

        }

        private void inicializateGame() {
            currentPercentage = 25;
            porcentajeLoading = 0;
            Time_Prev = System.currentTimeMillis();

            Time_MsjHidden = System.currentTimeMillis();
	        // The ranking is re-rolled on every start, before the hourly increase below is added.
	        Constants.QuantityRanking = random(260000, 280000);
            indexFruitFree = 0;
            indexdecorationsPut = 0;
            indexanimalsPut = 0;

            // Saved state is loaded before the daily logic below, so daily rewards are added on
            // top of the loaded amounts.
            loadRegisterPlants();
            loadWaterAndBug();
            loadflipObject();
            loadHelpers();
            loadBuildings();
            loadRegisterCollections();

            if (Constants.tutorialActive) {
                tiled_Choose_X = Constants.posInitTuto_X;
                tiled_Choose_Y = Constants.posInitTuto_Y;
               // In the tutorial the daily clock starts now, so no regrowth or daily reward
               // happens until real time passes.
               Time_Dayli = timeCurrent;

            } else {   // 12 h = 43200000 impacto cada 12 h
                              // 86400000 un daily
                if (timeCurrent - Time_Dayli > 43200000) insertVegetationEach12();

                // Streak window: more than 24 h (86400000 ms) and less than 48 h since the last
                // daily. 86400000 * 2 = 172800000 still fits in an int, so the product does not
                // overflow.
                if ((timeCurrent - Time_Dayli) > 86400000 && (timeCurrent - Time_Dayli) < 86400000 * 2) { //dentro de 2 dias
                    Time_Dayli = timeCurrent;
                    wonDaily = true;
                    Constants.mPaintStartMenu.setColor(Color.rgb(75, 40, 9));
                    Constants.mPaint.setColor(Color.BLACK);
                    Constants.mPaintDaily.setColor(Color.WHITE);

                    //cargamos y aumentamos 1 , si en 2 dias regreso necesito un nuevo valor
                    String register = "-1";
                    FileInputStream fis = null;

                    try {
                        fis = main.openFileInput("currentDayZF");

                        DataInputStream dis = new DataInputStream(fis);
                        register = dis.readUTF();

                    } catch (Exception ex) {

                    } finally {
                        try {
                            if (fis != null)
                                fis.close();
                        } catch (Exception ex) {
                        }
                    }

                    // "-1" stays when the file is missing or cannot be read, so a first daily
                    // starts the cycle at day 0. Otherwise the stored day is advanced by one.
                    if (register.equals("-1")) currentDay = 0;
                    else {
                        currentDay = Integer.parseInt(register);
                        currentDay++;
                    }

                    // The cycle has six days, 0 to 5. After day 5 it wraps back to day 0.
                    if (currentDay > 5) currentDay = 0;

                    switch (currentDay) {

                        case 0:
	                        Constants.QuantityCoins +=50;
                            break;
                        case 1:
	                        Constants.QuantityExperience +=20;
                            break;
                        case 2:
	                        Constants.QuantityCoins +=100;
                            break;
                        case 3:
	                        Constants.QuantityExperience +=40;
                            break;
                        case 4:
	                        Constants.QuantityDiamants ++;
                            break;
                        case 5:
	                        Constants.QuantityDiamants +=3;
                            break;

                    }

                    saveCurrentDay();
                } else if ((timeCurrent - Time_Dayli) > 86400000){
                    Time_Dayli = timeCurrent;
                    wonDaily = true;
                    Constants.mPaintStartMenu.setColor(Color.rgb(75, 40, 9));
                    Constants.mPaint.setColor(Color.BLACK);
                    Constants.mPaintDaily.setColor(Color.WHITE);
                    currentDay = 0;
                    Constants.QuantityCoins +=50;
                    saveCurrentDay();
                }

            }

            // Whole hours since Time_Dayli, using the real clock rather than timeCurrent. If a
            // daily was just granted, Time_Dayli equals timeCurrent, so this is usually 0.
            long segundos = (System.currentTimeMillis()-Time_Dayli) / 1000;
            long minutos = segundos / 60;
            long horas = minutos / 60;
            int nHoras = (int) horas;

            if(nHoras >= 1){
	            // For example, 3 hours gives random(45, 120) added to the ranking.
	            Constants.QuantityRanking += random(nHoras*15, nHoras*40);
                // The ranking rises only after at least one full hour has passed.
                rangkUp = false;
            }

            // Set on every start, so the menu opening animation plays after loading.
            animationMenuOpen = true;
        }

        // Counts the withered plants still on the field and, if any, opens the revive offer
        public void loadInfoToMarchite() {
            N_PlantMarchitas = 0;
            for (int i = 0; i < NPlantSembradas; i++) {
                // A withered plant has tile 8. Plants whose Pos_X is -1000 are not counted. Only
                // the first NPlantSembradas entries are scanned.
                if (plants[i].getNtiled() == 8 && plants[i].getPos_X() != -1000)
                    N_PlantMarchitas++;
            }

            // The revive offer opens only when at least one withered plant exists. Otherwise
            // State_Game is left unchanged.
            if (N_PlantMarchitas > 0) {
                loadDiamondsToMarchite();
                State_Game = 28;
            }
        }

        private void loadDiamondsToMarchite() {
            // The price rises 10 diamonds per band of about ten plants: 1-11 costs 10, 12-21 costs
            // 20, and so on up to 62 or more, which costs 70. For example, 25 withered plants cost
            // 30.
            if (N_PlantMarchitas > 61) diamondToRevive = 70;
            else if (N_PlantMarchitas > 51) diamondToRevive = 60;
            else if (N_PlantMarchitas > 41) diamondToRevive = 50;
            else if (N_PlantMarchitas > 31) diamondToRevive = 40;
            else if (N_PlantMarchitas > 21) diamondToRevive = 30;
            else if (N_PlantMarchitas > 11) diamondToRevive = 20;
            else diamondToRevive = 10;
        }

		private boolean Touch_State_Mission_Explain(MotionEvent event){
			int pos_X,pos_Y;
			int posX,posY;

			// The finish button is centred along the bottom edge of the big mission panel, 4 px
			// above its base. It is tested before the close and pop buttons, and a later hit on
			// those overwrites elementChoosed. A hit on it skips the task icons above it.
			pos_X=mCanvasWidth/2+Constants.newBackg.getWidth()/2-backgMissionBig.getWidth()-20;
			pos_Y=posTableMission_Y;
			
			if(thereIsTouch(event, pos_X+((backgMissionBig.getWidth()/2)-finishMission.getWidth()/2), 
							pos_X+((backgMissionBig.getWidth()/2)+finishMission.getWidth()/2), 
							pos_Y+backgMissionBig.getHeight()-finishMission.getHeight()-4, 
							pos_Y+backgMissionBig.getHeight()-4)){
				elementChoosed=103;
				Time_Touch=System.currentTimeMillis();	
			}
			
			pos_X=mCanvasWidth/2-Constants.newBackg.getWidth()/2+15;
			
			for(int i=0;i<nMission;i++){	
				if(thereIsTouch(event, pos_X, pos_X+backgMissionSmallSelected.getWidth(), pos_Y, pos_Y+backgMissionSmallSelected.getHeight())){
						missionChoosed=i;	
						break;
					}
				if(Constants.tutorialActive_2){
					if(indexMsjTutorial_2==2)					
						if(i==missionChoosed)
							indexMsjTutorial_2++;				
				}
				pos_X+=backgMissionSmall.getWidth()+diffBackgMission_X;
				// The mission tiles form rows of three. After tiles 2 and 5, x returns to the left
				// margin and y moves down one tile height plus 3 px.
				if(i==2 || i==5){
					pos_X=mCanvasWidth/2-Constants.newBackg.getWidth()/2+15;
					pos_Y+=backgMissionSmall.getHeight()+3;
				}
			}
		
			
			if(thereIsTouch(event, mCanvasWidth/2+Constants.newBackg.getWidth()/2-cashIn.getWidth()-20, 
									mCanvasWidth/2+Constants.newBackg.getWidth()/2-20,
									mCanvasHeight/2+Constants.newBackg.getHeight()/2-cashIn.getHeight()-cashInMission_Y,
									mCanvasHeight/2+Constants.newBackg.getHeight()/2-cashInMission_Y)){
				
				elementChoosed=102;
				scaleCashIn_2=1;
				// The explosion starts at the touch point, and scaleCashIn_2 is reset so the
				// button is drawn from scale 1.
				explosion=new Explosion(100, (int)event.getX(), (int)event.getY());
				Time_Touch=System.currentTimeMillis();	
				
			}
			
			if(thereIsTouch(event, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), 
					mCanvasWidth/2+Constants.newBackg.getWidth()/2, 
					 mCanvasHeight/2-Constants.newBackg.getHeight()/2 , 
					 mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.tipsX.getHeight())){
				elementChoosed=60;					
				Time_Touch=System.currentTimeMillis();
				// The close and pop buttons return false. Every other touch on this screen returns
				// true.
				return false;
			
			}else if(thereIsTouch(event, mCanvasWidth/2-Constants.Button_Pop.getWidth()/2, 
					 mCanvasWidth/2+Constants.Button_Pop.getWidth()/2, 
					 mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-Constants.Button_Pop.getHeight()-3, 
					 mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-3)){
				elementChoosed=20;					
				Time_Touch=System.currentTimeMillis();
				return false;
			
				}else if(elementChoosed!=103){	
				pos_X=posX=mCanvasWidth/2+Constants.newBackg.getWidth()/2-backgMissionBig.getWidth()-20;
				pos_Y=posY=posTableMission_Y;
				
				posX+=(backgMissionBig.getWidth()/3)/2;
				// The posY terms cancel, so the offset is (bigHeight - finishHeight - 4) / 4. For
				// example, a 200 px panel with a 40 px finish button gives 39 px. Each task is one
				// third of the panel wide, and posX starts at the centre of the first column.
				posY+=(backgMissionBig.getHeight()+posY-finishMission.getHeight()-4-posY)/4;
				// The loop does not stop at a hit, so every task index below nTask[missionChoosed]
				// is tested. missionChoosed must already be a valid row of nTask, typeMission and
				// typeProduct.
				for(int i=0;i<nTask[missionChoosed];i++){
					if(thereIsTouch(event, posX-(backgMissionBig.getWidth()/3)/2, 
							posX+(backgMissionBig.getWidth()/3)/2, 
							posY-(backgMissionBig.getHeight()+pos_Y-finishMission.getHeight()-4-pos_Y)/4, 
							posY+(backgMissionBig.getHeight()+pos_Y-finishMission.getHeight()-4-pos_Y)/4+iconQuest.getHeight())){
						
						// State 34 is the fallback for any touched task. Types 450-452 replace it
						// with a market state, and types 1000-1014 keep it and only pick the text
						// to explain.
						State_Game=34;	
						switch(typeMission[missionChoosed][i]){
							
						case MISSION_TYPE_CROPS:
							State_Game=17;
							posItemExplain=getPositionCrops(typeProduct[missionChoosed][i]);
							// Only the crops market resets paging to lastPageCrops and clears
							// elementTouch.
							marketActive=true;
							elementTouch=-1;			
							indexPaing=lastPageCrops;
							// Market pages hold three items each, so item index 7 opens page 3.
							showNumberPage((posItemExplain/3)+1);
						break;
						case MISSION_TYPE_ANIMALS:
							State_Game=18;
							posItemExplain=getPositionAnimals(typeProduct[missionChoosed][i]);
							showNumberPage((posItemExplain/3)+1);
							
							break;
						case MISSION_TYPE_DECO:
							State_Game=19;
							posItemExplain=getPositionDeco(typeProduct[missionChoosed][i]);
							showNumberPage((posItemExplain/3)+1);							
						break;
						// Explicar produccion
						case 1000:							
							msgToExplain=Constants.Texto[(424)];				
						  break;
						case 1001:							
							msgToExplain=Constants.Texto[(417)];	
							break;
						case 1002:							
							msgToExplain=Constants.Texto[(418)];
							break;
						case 1003:							
							msgToExplain=Constants.Texto[(415)];
							break;
						case 1007:							
							msgToExplain=Constants.Texto[(414)];
							break;
						case 1008:							
							msgToExplain=Constants.Texto[(425)];				
						  break;
						case 1009:							
							msgToExplain=Constants.Texto[(416)];	
							break;
						case 1010:							
							msgToExplain=Constants.Texto[(419)];
							break;
						case 1011:							
							msgToExplain=Constants.Texto[(420)];
							break;
						case 1012:							
							msgToExplain=Constants.Texto[(421)];
							break;
						case 1013:							
							msgToExplain=Constants.Texto[(422)];				
						  break;
						case 1014:							
							msgToExplain=Constants.Texto[(423)];	
							break;
						default:break;
							
						}
						
					}
							
					posX+=backgMissionBig.getWidth()/3;
					
							if(i==2){
								posX=pos_X+(backgMissionBig.getWidth()/3)/2;
								// Moves to the second row of tasks, two quarter-steps down (78 px
								// in the example above). Only tasks 0-2 share the first row.
								posY+=((backgMissionBig.getHeight()+posY-finishMission.getHeight()-4-posY)/4)*2;
							}					
					}
				}
			return true;
		}

		/**
		 * A linear search that returns the index in orderTreeOrig. When the id is missing it
		 * returns 0, which cannot be told apart from a match at index 0. The same holds for the
		 * deco and animal lookups.
		 */
		private int getPositionCrops(int product) {
			
				for(int i=0;i<Constants.orderTreeOrig.length;i++){
					if(product==Constants.orderTreeOrig[i])
						return i;
				}
			
			return 0;
		}

		private int getPositionDeco(int product) {
			
			for(int i=0;i<Constants.orderDecoOrig.length;i++){
				if(product==Constants.orderDecoOrig[i])
					return i;
			}
		
		return 0;
		}

		private int getPositionAnimals(int product) {
			
			for(int i=0;i<Constants.orderAnimalsOrig.length;i++){
				if(product==Constants.orderAnimalsOrig[i])
					return i;
			}
		return 0;
		}

		private void paintTips(Canvas c,String msg,String ms2) {
			int difY;			
			String[] Mens=new String[10];	
			c.drawBitmap(Constants.tipsMensaje, (mCanvasWidth/2)-Constants.tipsMensaje.getWidth()/2, Constants.tipsMens_Y, null); 
			c.drawBitmap(Constants.tipsButton, (mCanvasWidth/2+Constants.posMarketTips[3])-(Constants.tipsButton.getWidth()/2), Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4), null); 
			c.drawBitmap(Constants.tipsX, ((mCanvasWidth/2)-Constants.tipsMensaje.getWidth()/2)+(Constants.tipsMensaje.getWidth()-Constants.tipsX.getWidth()+10), Constants.tipsMens_Y+30, null); 
			c.drawText(ms2,(mCanvasWidth/2+Constants.posMarketTips[3]),Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4)+(Constants.tipsButton.getHeight()/4)*3,Constants.mPaintDaily);
			difY=Constants.posMarketTips[2];
				
				difY+=7;
				try{																						
					Mens[0]=msg;
				}catch(Exception e){
					return;
				}
				
				Mens=DivideCadena(Mens, (Constants.posMarketTips[1]), 1);
				
				for (int i=0;i<lineas; i++)		
				{			
					
						c.drawText(Mens[i].trim(), (mCanvasWidth/2+Constants.posMarketTips[3]),difY, Constants.mPaintMissionTitle); 
					
					// Screens shorter than 320 px use a fixed 8 px line spacing. Taller screens
					// use difTipsMens_Y.
					if(mCanvasHeight<320)
						difY+=8;
					else
						difY+=difTipsMens_Y;
				}	
		}

		private boolean Touch_State_Market(MotionEvent evt){
			int posX;
			int posY;
			int MarketChoosed=-1;
			posX=Pos_Market_X;
			posY=Pos_Market_Y;
			// The close button is checked first. While it is hit, the tips checks and the item
			// grid are skipped.
			if(thereIsTouch(evt, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), 
					mCanvasWidth/2+Constants.newBackg.getWidth()/2, 
					 mCanvasHeight/2-Constants.newBackg.getHeight()/2 , 
					 mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.tipsX.getHeight())){
				elementChoosed=6;
				
				Time_Touch=System.currentTimeMillis();
				
			}
			
			
			
			else if(showTipsMarket && thereIsTouch(evt, mCanvasWidth/2-Constants.tipsMensaje.getWidth()/2+(Constants.tipsMensaje.getWidth()-Constants.tipsX.getWidth()+10),
												 mCanvasWidth/2-Constants.tipsMensaje.getWidth()/2+(Constants.tipsMensaje.getWidth()-Constants.tipsX.getWidth()+10)+Constants.tipsMensaje.getWidth(), 
												 Constants.tipsMens_Y+30, Constants.tipsMens_Y+30+Constants.tipsX.getHeight())){
				showTipsMarket=false;				
			}
			
			else if(showTipsMarket && thereIsTouch(evt, mCanvasWidth/2+Constants.posMarketTips[3]-(Constants.tipsButton.getWidth()/2),(mCanvasWidth/2+Constants.posMarketTips[3]-(Constants.tipsButton.getWidth()/2))+Constants.tipsButton.getWidth(), 
												 Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4),Constants.tipsMens_Y+(Constants.tipsMensaje.getHeight()-Constants.tipsButton.getHeight()-4)+Constants.tipsButton.getHeight())){
				showTipsMarket=false;	
				FlurryAgent.onEvent("Check if clicked on it", new HashMap());
			
				// Tips 3-5 store the current state in Last_State_Game before opening state 24, so
				// that screen can return to it. The other tips switch state without saving it.
				switch(tipsChoosed){
					case 0:
						State_Game=20;
					break;
					case 1:
						State_Game=20;
					break;
					case 2:
						State_Game=20;
					break;
					case 3:
						Constants.Last_State_Game=State_Game;
						State_Game=24;
						showNumberPage(2);
					break;
					case 4:
						Constants.Last_State_Game=State_Game;
						State_Game=24;
						showNumberPage(2);
					break;
					case 5:
						Constants.Last_State_Game=State_Game;
						State_Game=24;
						showNumberPage(2);
					break;
					case 6:
						showNumberPage(1);						
						State_Game=19;
					break;
					case 7:
						showNumberPage(1);
						State_Game=19;
					break;
					case 8:
						showNumberPage(1);
						State_Game=19;
					break;
					case 9:
						State_Game=18;
						showNumberPage(1);
					break;
					case 10:
						showNumberPage(1);
						State_Game=21;
					break;
				}
						
				}
			
			else{
				// Six market items sit in two rows of three. Columns are spaced by the item width
				// plus 15 px, and rows by the item height plus Pos_Market_Diff. Positions are
				// relative to the top-left corner of newBackg.
				for(int i=0;i<6;i++){
					
					if(i==3){
						posX=Pos_Market_X;
						posY+=Constants.itemMarket.getHeight()+Pos_Market_Diff;
					}
					
					if(thereIsTouch(evt, mCanvasWidth/2-Constants.newBackg.getWidth()/2+posX, 
							 mCanvasWidth/2-Constants.newBackg.getWidth()/2+posX+Constants.itemMarket.getWidth(), 
							 mCanvasHeight/2-Constants.newBackg.getHeight()/2+posY , 
							 mCanvasHeight/2-Constants.newBackg.getHeight()/2+posY+Constants.itemMarket.getHeight())){
						
						MarketChoosed=i;
					
						break;
					}			
					
					posX+=Constants.itemMarket.getWidth()+15;
					
					
				}
				
				// These resets run on every touch that reaches the grid, including touches that
				// miss every item. In that case elementChoosed becomes -1.
				inicioObjects=-1;
				finObjects=4;
				cropsMove=false;
				elementChoosed=MarketChoosed;
				Time_Touch=System.currentTimeMillis();
				
				
				}
			
			return true;
			
		}

        /**
         * Returns the result of Touch_In_Automatic: false when the automatic panel took the touch,
         * true when the touch was passed on to the panels, menu or cursor.
         */
        private boolean Touch_State_Main_Game(MotionEvent motionEvent) {

            boolean doEvent = false;
            movedDo = false;
            showCarita = false;
            addString = "";
            selectHarvest = -1;

            if (Touch_In_Automatic(motionEvent)) {
                // Any touch that reaches the rest of the screen dismisses the pending automatic
                // offer.
                doAutomatic = 0;
                Time_Verificate = System.currentTimeMillis();
                // The money panel is split in two. The left half opens the shop on page index 0
                // and the right half on index 1. Both halves span y from 10 to 10 plus the panel
                // height, and neither works during the tutorial or a level-up.
                if (!Constants.tutorialActive && !Constants.levelUp &&
                        thereIsTouch(motionEvent, Constants.panelMoney_X, Constants.panelMoney_X + Constants.Panel_Money.getWidth() / 2, 10, 10 + Constants.Panel_Money.getHeight())) {
                    // The current state is saved before switching to 24, so that screen can return
                    // to it.
                    Constants.Last_State_Game = State_Game;
                    State_Game = 24;
                    FlurryAgent.onEvent("Clickpluscoins", new HashMap());
                    indexPaing = 0;
                    doEvent = true;
                } else if (!Constants.tutorialActive && !Constants.levelUp &&
                        thereIsTouch(motionEvent, Constants.panelMoney_X + Constants.Panel_Money.getWidth() / 2, Constants.panelMoney_X + Constants.Panel_Money.getWidth(), 10, 10 + Constants.Panel_Money.getHeight())) {
                    Constants.Last_State_Game = State_Game;
                    State_Game = 24;
                    indexPaing = 1;
                    FlurryAgent.onEvent("Clickplusdiamonds", new HashMap());
                    doEvent = true;
                } else {
                    // Only when the menu ignores the touch does it move the tile cursor.
                    if (!Touch_Menu_Game(motionEvent)) {
                        setIndex_Cursors(motionEvent, false);
                    }
                    doEvent = true;
                }

            }
            return doEvent;
        }

        /**
         * Returns false only when the touch landed on the automatic info panel and ran its action.
         * Either way the offer is then cleared and remembered in BackupdoAutomatic.
         */
        private boolean Touch_In_Automatic(MotionEvent motionEvent) {

            if (!showMsjTutorial && doAutomatic != 0 && !animationBarFull && doAutomatic != BackupdoAutomatic
                    && !Constants.tutorialActive && Constants.indexMultitouch == -1) {
                if (canShowInfoAutomatic() && !Constants.levelUp && !Constants.levelUp) {
                    // The panel is centred horizontally and its bottom edge sits 5 px above the
                    // bottom of the canvas.
                    if (thereIsTouch(motionEvent, mCanvasWidth / 2 - Constants.infoAutomatic.getWidth() / 2, mCanvasWidth / 2 + Constants.infoAutomatic.getWidth() / 2,
                            mCanvasHeight - Constants.infoAutomatic.getHeight() - 5, mCanvasHeight - 5)) {
                        switch (doAutomatic) {
                            case 1: {
                                // Each action costs diamonds and takes them before it starts.
                                // Diamonds are not returned if coins run out partway. A coin
                                // shortfall opens page 1 and a diamond shortfall opens page 2.
                                if (Constants.QuantityDiamants >= 5) {

                                    Constants.QuantityDiamants -= 5;
                                    animationSpecial = true;
                                    // The accumulated counters are reset so that they hold only
                                    // the totals of this one run.
                                    accumulatedExp = accumulatedMastered = accumulatedMoney = 0;
                                    FlurryAgent.onEvent("auto function plow", new HashMap());
                                    int[][] posImageCollection = new int[1][2];
                                    int random = 0;
                                    random(0, 100);
                                    for (byte Y = 0; Y < Constants.N_TiledWorld_Y; Y++) {
                                        for (byte X = 0; X < Constants.N_TiledWorld_X; X++) {
                                            // Map value 3 is what a harvest leaves behind, as in
                                            // case 4. Plowing turns it to 1, which planting in
                                            // case 2 turns to 2. Each tile costs 10 coins and
                                            // gives 1 exp, so 4 tiles leave accumulatedMoney at
                                            // -40 and accumulatedExp at 4.
                                            if (map[Y][X] == 3) {
                                                if (Constants.QuantityCoins >= 10) {
                                                    map[Y][X] = 1;
                                                    assignQuantity(-10, 1, 0);
                                                    restValueMission(1000, 0);
                                                    accumulatedExp++;
                                                    accumulatedMoney -= 10;
                                                    // pick the collectible image dropped on this tile
                                                    random = random(0, 100);
                                                    // Bands of the roll: below 7 gives 1, 7 to 17 gives
                                                    // 0, 18 to 33 gives 3, 34 to 64 gives 2, and 65 or
                                                    // more gives 4.
                                                    if (random < 7) {
                                                        posImageCollection[0][0] = 1;
                                                    } else if (random < 18) {
                                                        posImageCollection[0][0] = 0;
                                                    } else if (random < 34) {
                                                        posImageCollection[0][0] = 3;
                                                    } else if (random < 65) {
                                                        posImageCollection[0][0] = 2;
                                                    } else if (random >= 65) {
                                                        posImageCollection[0][0] = 4;
                                                    }
                                                    posImageCollection[0][1] = 8;
                                                    putCollection(X, Y, posImageCollection[0][0], posImageCollection[0][1], canPutCollection(1));

                                                } else {
                                                    Constants.Last_State_Game = State_Game;
                                                    State_Game = 24;
                                                    showNumberPage(1);
                                                    break;
                                                }
                                            }

                                        }
                                    }

                                    for (int i = 0; i < NPlantSembradas; i++) {
                                        // Stage 8 plants are plowed away as well. A position of
                                        // -1000 marks a slot already freed, and it is skipped
                                        // here.
                                        if (plants[i].getNtiled() == 8 && plants[i].getPos_X() != -1000) {
                                            if (Constants.QuantityCoins >= 10) {
                                                assignQuantity(-10, 1, 0);
                                                accumulatedExp++;
                                                accumulatedMoney -= 10;
                                                // The map and the collection are updated from the
                                                // plant's position before it is overwritten with
                                                // -1000 below.
                                                map[plants[i].getPos_Y()][plants[i].getPos_X()] = 1;
                                                random = random(0, 100);
                                                if (random < 7) {
                                                    posImageCollection[0][0] = 1;
                                                } else if (random < 18) {
                                                    posImageCollection[0][0] = 0;
                                                } else if (random < 34) {
                                                    posImageCollection[0][0] = 3;
                                                } else if (random < 65) {
                                                    posImageCollection[0][0] = 2;
                                                } else if (random >= 65) {
                                                    posImageCollection[0][0] = 4;
                                                }
                                                posImageCollection[0][1] = 8;
                                                putCollection(plants[i].getPos_X(), plants[i].getPos_Y(), posImageCollection[0][0], posImageCollection[0][1], canPutCollection(1));
                                                // A freed plant stays in plants[] and
                                                // NPlantSembradas is not lowered. Its index is
                                                // queued in FruitFree, presumably for reuse by a
                                                // later planting.
                                                FruitFree[indexFruitFree] = i;
                                                plants[i].setPos_X(-1000);
                                                plants[i].setPos_Y(-1000);
                                                indexFruitFree++;

                                            } else {
                                                Constants.Last_State_Game = State_Game;
                                                State_Game = 24;
                                                showNumberPage(1);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 2: {
                                if (Constants.QuantityDiamants >= 5) {
                                    Constants.QuantityDiamants -= 5;
                                    FlurryAgent.onEvent("auto function grow", new HashMap());
                                    animationSpecial = true;
                                    accumulatedExp = accumulatedMastered = accumulatedMoney = accumulatedDiamonds = 0;
                                    // This Tree is built only to read the price of the chosen
                                    // fruit. Its X of -200 keeps it off the map. Diamond-priced
                                    // crops add to accumulatedDiamonds and coin-priced crops to
                                    // accumulatedMoney.
                                    Tree vegetal = new Tree(Constants.Fruit_Choosed, timeCurrent);
                                    vegetal.setPos_X(-200);
                                    for (byte Y = 0; Y < Constants.N_TiledWorld_Y; Y++) {
                                        for (byte X = 0; X < Constants.N_TiledWorld_X; X++) {
                                            if (map[Y][X] == 1) {
                                                if (moneySuficcient(1, validateAvailable)) {

                                                    map[Y][X] = 2;
                                                    if (vegetal.getMoneyPayDiamonts() > 0) {
                                                        accumulatedDiamonds -= vegetal.getMoneyPayDiamonts();
                                                    } else {
                                                        accumulatedMoney -= vegetal.getMoneyPay();
                                                    }
                                                    // The backup cursor is pointed at this tile before
                                                    // each sembrarCrops call.
                                                    Constants.Backup_Index_Cursor_X = X;
                                                    Constants.Backup_Index_Cursor_Y = Y;
                                                    sembrarCrops();


                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    State_Game = 4;
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                }
                                break;
                            }
                            case 3: {
                                if (Constants.QuantityDiamants >= 20) {
                                    FlurryAgent.onEvent("auto function Fertilizate", new HashMap());
                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        // Every stage below 5 is raised to 5. Stages 5 and above
                                        // are left as they are. The 20 diamonds are taken after
                                        // the loop.
                                        if (plants[N].getNtiled() < 5) {
                                            plants[N].setNtiled(5);
                                        }
                                    }
                                    Constants.QuantityDiamants -= 20;
                                    State_Game = 4;
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 4: {
                                if (Constants.QuantityDiamants >= 5) {
                                    animationSpecial = true;
                                    accumulatedExp = accumulatedMastered = accumulatedMoney = 0;
                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        // Stages 5 to 7 are harvested, and freed slots (Y of
                                        // -1000) are skipped. Each harvested crop adds 2 to its
                                        // TreeQuantity and to the mastery shown.
                                        if ((plants[N].getPos_Y() != -1000) && (plants[N].getNtiled() >= 5 && plants[N].getNtiled() < 8)) {

                                            restValueMission(MISSION_TYPE_CROPS, plants[N].getType());
                                            FruitFree[indexFruitFree] = N;


                                            assignQuantity(plants[N].getMoneyWin(), plants[N].getExpWin(), 0);
                                            accumulatedExp += plants[N].getExpWin();
                                            accumulatedMoney += plants[N].getMoneyWin() + getAddCoinsByFriends(plants[N].getMoneyWin());
                                            Constants.ShowInfo_Master = 2;
                                            Constants.TreeQuantity[plants[N].getType()] += 2;
                                            accumulatedMastered += 2;
                                            validateWinMasterizate(2, true, plants[N].getType());
                                            // The harvested tile goes back to 3, so plowing in
                                            // case 1 can pick it up again. Position and type are
                                            // read before the -1000 reset below.
                                            map[plants[N].getPos_Y()][plants[N].getPos_X()] = 3;

                                            int[][] image = getPosImageCollectionCrops(plants[N].getType());
                                            putCollection(plants[N].getPos_X(), plants[N].getPos_Y(), image[0][0], image[0][1], canPutCollection(image[1][0]));
                                            plants[N].setPos_X(-1000);
                                            plants[N].setPos_Y(-1000);
                                            indexFruitFree++;
                                        }
                                    }
                                    for (int N = 0; N < NanimalsPut; N++) {
                                        if (animalsPut[N].isReady()) {
                                            // The animal is made not ready and its timer restarts
                                            // from now.
                                            animalsPut[N].setReady(false);
                                            animalsPut[N].currentTime = System.currentTimeMillis();
                                            assignQuantity(animalsPut[N].getMoneyWin(), animalsPut[N].getExpWin(), 0);
                                            accumulatedExp += animalsPut[N].getExpWin();
                                            accumulatedMoney += animalsPut[N].getMoneyWin();
                                            Constants.ShowInfo_Master = 2;
                                            accumulatedMastered += 2;
                                            // Animal mastery is indexed through
                                            // infoTotalAnimal[type][1], not by the type directly.
                                            Constants.AnimalsQuantity[Constants.infoTotalAnimal[animalsPut[N].getType()][1]] += 2;
                                            validateWinMasterizate(2, false, animalsPut[N].getType());
                                        }

                                    }
                                    Sonido(mContext, 1);
                                    Constants.QuantityDiamants -= 5;
                                    FlurryAgent.onEvent("auto function harvest", new HashMap());
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 5: {
                                if (Constants.QuantityDiamants >= 5) {
                                    Constants.QuantityDiamants -= 5;
                                    FlurryAgent.onEvent("auto function watering", new HashMap());

                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        if (plants[N].readyWatering) {

                                            plants[N].animationReadyWatering = true;
                                            restValueMission(1007, 0);
                                            // NDescontTime counts how many times this plant has
                                            // been watered this way.
                                            plants[N].NDescontTime++;
                                            // watering shortens the remaining growth stages by 7%
                                            for (int i = plants[N].getNtiled() - 1; i <= 5; i++) {
                                                // The cut is truncated to a whole number, so 1000
                                                // becomes 930 and 15 becomes 14. Stages from
                                                // Ntiled-1 up to index 5 are each shortened.
                                                plants[N].timeDevelopmentFruit[i] = plants[N].timeDevelopmentFruit[i] - (long) (plants[N].timeDevelopmentFruit[i] * 0.07);
                                            }


                                        }
                                    }
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 6: {
                                if (Constants.QuantityDiamants >= 5) {
                                    Constants.QuantityDiamants -= 5;
                                    Constants.sprayBugTime = 86400L;

                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        if (plants[N].isHaveBug()) {
                                            plants[N].setHaveBug(false);
                                            // Each bug removed pays 25 coins straight into
                                            // QuantityCoins and resets the plant's watering timer
                                            // to 1800.
                                            Constants.QuantityCoins += 25;
                                            plants[N].readyWatering = false;
                                            plants[N].timeWatering = 1800;
                                            plants[N].timeTransWater = 0;
                                            plants[N].tiledAnimal = 1;
                                            plants[N].animationBudDie = true;
                                        }
                                    }
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            default: {

                                break;
                            }
                        }
                        // Remembering the action just run keeps its offer from reappearing until
                        // doAutomatic is set to a different value.
                        BackupdoAutomatic = doAutomatic;
                        doAutomatic = 0;
                        movedDo = true; // Para que al soltar no se actúe sobre la última casilla
                        return false;
                    }
                    // A touch outside the panel also clears the offer, and it still falls through
                    // to return true.
                    BackupdoAutomatic = doAutomatic;
                    doAutomatic = 0;
                }

            }
            return true;
        }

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
				} else if (confirmSellObject && thereIsTouch(event, posTabSell_X, posTabSell_X + Constants.bg_Msj.getWidth(),
						posTabSell_Y, posTabSell_Y + Constants.bg_Msj.getHeight())) {
					// The price box keeps its tile, so the lift can confirm the sale.
					return true;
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

        private void moveMarketCrops(MotionEvent event, int finMaxObjects){

        	// Left
        	if(PosInitMarketItems_X > event.getX() && event.getY() > mCanvasHeight/2 - Constants.newBackg.getHeight()/2+Constants.Pos_Init_Crops_Y && 
        			event.getY() < mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight()){
        		
        		// Keeps the window from moving past the last items of finMaxObjects.
        		if((inicioObjects+1) < finMaxObjects-3){
        		
	 	 	   		animationCropsMove -= 4;
	 	 	   		
	 	 	   		// Scrolls 4 px per event. When the shift reaches one slot (item width plus a 2
	 	 	   		// px gap), the offset resets and the visible window moves one item.
	 	 	   		if(animationCropsMove <= -(Constants.BG_Item_Shop.getWidth()+2)){
	 	 	   			animationCropsMove = 0;
	 	 	   			inicioObjects++;
	 	 	   			finObjects++;
	 	 	   		}
        		}
        	}else{
	        	// Right
        		if(PosInitMarketItems_X < event.getX() && event.getY() > mCanvasHeight/2 - Constants.newBackg.getHeight()/2+Constants.Pos_Init_Crops_Y && 
            			event.getY() < mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.Pos_Init_Crops_Y + Constants.BG_Item_Shop.getHeight()){
        		
        			if((inicioObjects-1) >= -1){
        		
		 	 	   		animationCropsMove += 4;
		 	 	   		
		 	 	   		if(animationCropsMove >= Constants.BG_Item_Shop.getWidth()+2){
		 	 	   			animationCropsMove = 0;
		 	 	   			
		 	 	   			inicioObjects--;
		 	 	   			finObjects--;
		 	 	   		}
        			}
		 	 	 }
        	}
        }

        private void insertThingsInMap(){
        	
        	int PosY[] = {7,8,9};
        	int PosX[] = {7,7,7};
        	
        	// map is indexed [y][x]; 2 marks a planted tile, matching the PosY/PosX pairs below.
        	map[7][7] =  2;
        	map[8][7] =  2;
        	map[9][7] =  2;
        	
        	NPlantSembradas = 3;
        	indexFruitFree = 0;
        	for(int i=0;i<NPlantSembradas;i++){
        		switch(i){
        			case 0:
        			case 1:
        			case 2:
        				plants[i] = new Tree(0,timeCurrent);
        			break;
        		}
        		
        		plants[i].setPos_X(PosX[i]);
        		plants[i].setPos_Y(PosY[i]);
        		// Runs after the switch, so the first three plants always end with Ntiled 5.
        		if(i < 3){
        			plants[i].setNtiled(5);
        		}
        	}        	
        }

        private void insertThingsInMap_2(){
        	
        	int PosY[] = {7,8,9, 7,8,9, 7,8,9, 4,5,4,5,4,5};
        	int PosX[] = {5,5,5, 6,6,6, 7,7,7, 5,5,6,6,7,7};
        	
        	map[7][5] =  2;
        	map[8][5] =  2;
        	map[9][5] =  2;
        	
        	map[7][6] =  2;
        	map[8][6] =  2;
        	map[9][6] =  2;
        	
        	map[7][7] =  2;
        	map[8][7] =  2;
        	map[9][7] =  2;
        	
        	map[4][5] =  2;
        	map[5][5] =  2;
        	
        	map[4][6] =  2;
        	map[5][6] =  2;
        	
        	map[4][7] =  2;
        	map[5][7] =  2;
        	
        	map[6][5] =  0;
        	map[6][7] =  0;
        	map[7][8] = 2;
        	
        	map[6][6] =  12;
        	
        	NPlantSembradas = 15;
        	indexFruitFree = 0;
        	for(int i=0;i<NPlantSembradas;i++){
        		switch(i){
        			case 0:
        			case 1:
        			case 2:        				
        				plants[i] = new Tree(0,timeCurrent);
        			break;
        			case 3:
        			case 5:
        			case 8:        				
        				plants[i] = new Tree(2,timeCurrent);
        				plants[i].setNtiled(3);
        				// Backdating currentTime makes the plant start partly grown: 20 s here, 25
        				// s, 7 min (420000) and 4 min (240000) in the cases below.
        				plants[i].currentTime = timeCurrent-20000;
        			break;
        			case 4:
        			case 6:
        			case 7:        				
        				plants[i] = new Tree(0,timeCurrent);
        				plants[i].setNtiled(4);
        				plants[i].currentTime = timeCurrent-25000;
        			break;
        			case 9:
        			case 11:
        			case 13:        				
        				plants[i] = new Tree(1,timeCurrent);
        				plants[i].setNtiled(4);
        				plants[i].currentTime = timeCurrent-420000;
        			break;
        			case 10:
        			case 12:
        			case 14:        				
        				plants[i] = new Tree(1,timeCurrent);
        				plants[i].setNtiled(4);
        				plants[i].currentTime = timeCurrent-240000;
        			break;	
        		}
        		
        		
        		plants[i].setPos_X(PosX[i]);
        		plants[i].setPos_Y(PosY[i]);
        		if(i < 3){
        			plants[i].setNtiled(5);
        		}
        		if(i == 4){
        			plants[i].readyWatering = true;
        		}
        	}
        	
        	// Animal
        	animalsPut[NanimalsPut] = new Animals(8,7,0);
        	// Animal images load only when missing, before the animal is drawn.
        	if(Constants.Animals[Constants.infoTotalAnimal[0][1]] == null){
        		loadImageAnimals(0);
        	}
        	// Backdates the animal by 3 h (10800000 ms) plus 55 min (3300000 ms), 14100000 ms in
        	// total.
        	animalsPut[NanimalsPut].currentTime = System.currentTimeMillis() - 10800000L;
        	animalsPut[NanimalsPut].currentTime -= 3300000;
        	NanimalsPut++;
        	
        	
        	// The building sits at (6,6), the cell set to 12 above.
        	buildingsPut[nBuildingsPut] = new Building(6,6,3);
        	buildingsPut[nBuildingsPut].setCurrentStatus(Building.Status.READY);
        	Constants.buildingQuantityCrops[0] = 6;
        	Constants.buildingQuantityCrops[2] = 6;
        	
        	nBuildingsPut++;
        }

        private int[][] returnPosInMap(MotionEvent event) {

			int Pos_Initial_Map_X;
			int Pos_Initial_Map_Y;

			boolean encontrado;

			byte nTiledX;
			byte nTiledY;

			int[][] matPos = new int[2][2];

			encontrado = false;

			matPos[0][0] = -1;
			matPos[0][1] = -1;

			// Tile (0,0) starts at half the map's pixel width, the top corner of the isometric
			// diamond. Each column steps half a tile right and down, and each row starts half a
			// tile left and down from the previous one.
			int Aux_Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.Tam_Tiled_X) / 2);
			int Aux_Pos_Initial_Map_Y = 0;

			// Buscar esos pixels en que rango de tiled esta
			for (nTiledY = 0; nTiledY < Constants.N_TiledWorld_Y; nTiledY++) {

				Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
				Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;

				for (nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++) {

					// Posiciones del Tile
					if ((event.getX() >= (Constants.Pos_World_X + Pos_Initial_Map_X) && event
							.getX() <= ((Constants.Pos_World_X + Pos_Initial_Map_X) + Constants.Tam_Tiled_X))
							&& (event.getY() >= (Constants.Pos_World_Y + Pos_Initial_Map_Y) && event
									.getY() <= ((Constants.Pos_World_Y + Pos_Initial_Map_Y) + Constants.Tam_Tiled_Y))) {

						// Bounding boxes of neighbouring tiles overlap, so only the diamond test
						// decides which tile owns the touch.
						if (touchCorrectInTiled(Constants.Pos_World_X
								+ Pos_Initial_Map_X, Constants.Pos_World_Y
								+ Pos_Initial_Map_Y, event.getX(), event.getY())) {

							// Si esta dentro de las matrices de Tiled
							if (nTiledX > Constants.Mat_Inf_X && nTiledX < Constants.Mat_Sup_X
									&& nTiledY > Constants.Mat_Inf_Y
									&& nTiledY < Constants.Mat_Sup_Y) {
								matPos[0][0] = nTiledX;
								matPos[0][1] = nTiledY;
							} else {
								matPos[0][0] = -1;
								matPos[0][1] = -1;
							}

							encontrado = true;
							break;
						}
					}

					Pos_Initial_Map_X += Constants.Tam_Tiled_X / 2;
					Pos_Initial_Map_Y += Constants.Tam_Tiled_Y / 2;
				}
				// The inner break only leaves the column loop; this flag stops the row loop too.
				if (encontrado)
					break;

				Aux_Pos_Initial_Map_X -= (Constants.Tam_Tiled_X / 2);
				Aux_Pos_Initial_Map_Y += Constants.Tam_Tiled_Y / 2;
			}
			
			// Only [0][0] (tile X) and [0][1] (tile Y) are filled; [1][*] stays 0.
			return matPos;
        }

        /** 
         * Set the initial index Cursors of select a tiled 
         * **/
		private void setIndex_Cursors(MotionEvent event, boolean multitouch){

			int Pos_Initial_Map_X;
			int Pos_Initial_Map_Y;

			boolean encontrado;

			byte nTiledX;
			byte nTiledY;

			encontrado = false;
			
			int Aux_Pos_Initial_Map_X = ((Constants.N_TiledWorld_X * Constants.Tam_Tiled_X) / 2);
			int Aux_Pos_Initial_Map_Y = 0;
			
			// Buscar esos pixeles en que rango de tiled esta
				  for(nTiledY=0; nTiledY<Constants.N_TiledWorld_Y; nTiledY++){
						  
					  Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
					  Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;
					  
						  for(nTiledX=0; nTiledX<Constants.N_TiledWorld_X; nTiledX++){
							  
							  // Posiciones del Tile
							  if((event.getX() >= (Constants.Pos_World_X+Pos_Initial_Map_X)    && event.getX() <= ((Constants.Pos_World_X+Pos_Initial_Map_X)+Constants.Tam_Tiled_X)) && 
								 (event.getY() >= (Constants.Pos_World_Y+Pos_Initial_Map_Y)   && event.getY() <= ((Constants.Pos_World_Y+Pos_Initial_Map_Y)+Constants.Tam_Tiled_Y))){
								  
								  if(touchCorrectInTiled(Constants.Pos_World_X+Pos_Initial_Map_X, Constants.Pos_World_Y+Pos_Initial_Map_Y, event.getX(), event.getY())){
								  
									  // isTouchError, CanDragged and the press position change
									  // only when some tile is hit; a miss leaves their previous
									  // values.
									  isTouchError = false;
								  
									    // Si esta fuera de las matrices
									    if(nTiledX <= Constants.Mat_Inf_X || nTiledX >= Constants.Mat_Sup_X || nTiledY <= Constants.Mat_Inf_Y || nTiledY >= Constants.Mat_Sup_Y){
									    	
									    	// Only these three cells, when map holds 12, start the
									    	// expand animation and reset the accumulated totals;
									    	// any other outside tile just sets outLand.
									    	if((map[4][13] == 12 && nTiledX == 13 && nTiledY == 4) || (map[14][5] == 12 && nTiledX == 5 && nTiledY == 14) || 
									    			(map[10][15] == 12 && nTiledX == 15 && nTiledY == 10)){

									    		animationSpecial = true;
									    		textForExpand = true;
									    		
									    		auxAnimationBarX = 0;
									    		accumulatedMoney = 0;
									    		accumulatedDiamonds = 0;
									    		accumulatedMastered = 0;
									    	}
									    	outLand = true;
									    }
									    
									    if(multitouch){
									    	// Writes are skipped once indexMultitouch reaches 40,
									    	// the capacity this code assumes. The index is not
									    	// advanced here.
									    	if(Constants.indexMultitouch < 40){
									    		Constants.multitouch_X[Constants.indexMultitouch] = nTiledX;
									    		Constants.multitouch_Y[Constants.indexMultitouch] = nTiledY;
									    	}
									    }else{
									    	// While the tutorial is active, touching the tutorial tiled advances it
									    	if(Constants.tutorialActive){
									    		if(nTiledX == Constants.posInitTuto_X && nTiledY == Constants.posInitTuto_Y){
									    			// Tutorial messages advance at most to 6; step 4
									    			// also enables fertilizing.
									    			if(Constants.indexMsjTuto < 6){
									    				Constants.indexMsjTuto++;
									    				
									    				showMsjTutorial = true;
									    				indexMsjTutorial ++;
									    				FlurryAgent.onEvent("User did step "+String.valueOf(indexMsjTutorial)+" of tutorial", new HashMap<String, String>());
									    				Time_MsjHidden = System.currentTimeMillis();
									    			}
									    			
									    			if(Constants.indexMsjTuto == 4){
									    				Constants.canFertilizate = true;
									    				Constants.pressFertilizate = true;
									    			}
									    			
									    			Constants.Backup_Index_Cursor_Y = Constants.posInitTuto_Y;
									    			Constants.Backup_Index_Cursor_X = Constants.posInitTuto_X;
									    		
									    			// A second touch on the tutorial tile clears the
									    			// selection, so repeated touches toggle it.
									    			if(tiled_Choose_X != -1 && tiled_Choose_Y != -1){
									    				tiled_Choose_X = -1;
									    				tiled_Choose_Y = -1;
									    			}else{
									    				tiled_Choose_X = Constants.posInitTuto_X;
									    				tiled_Choose_Y= Constants.posInitTuto_Y;
									    			}
									    		}else{
									    			Constants.Backup_Index_Cursor_X = nTiledX;
									    			Constants.Backup_Index_Cursor_Y = nTiledY;
									    		}
									    	}else{
									    		Constants.Backup_Index_Cursor_X = nTiledX;
									    		Constants.Backup_Index_Cursor_Y = nTiledY;
									    	}
									    }
									    
									    Pos_Press_X = event.getX();
									    Pos_Press_Y = event.getY();
									    
									    encontrado = true;
									    CanDragged = true;
									    break;
								  }
							  }
							  
							  Pos_Initial_Map_X += Constants.Tam_Tiled_X/2;
							  Pos_Initial_Map_Y += Constants.Tam_Tiled_Y/2;
						  }
						  if(encontrado)
							  break;
						  
						  Aux_Pos_Initial_Map_X -= (Constants.Tam_Tiled_X/2);
						  Aux_Pos_Initial_Map_Y += Constants.Tam_Tiled_Y/2;
				  }
		}

		/** 
		 * With this mathematical equatios we can find if the press in with the lateral
		 * or upperlateral pixel of the tiled
		 * **/
		private boolean touchCorrectInTiled(int init_X, int init_Y, float touchX, float touchY){
			
			boolean isTouch = false;
			
			int Init_X = init_X;
			int Init_Y = init_Y;
			
			int fin_X1 = 0;
			int fin_X2 = 0;
			
			boolean invertir = false;
			
			// Tests the tile as a diamond inside its bounding box: each row covers a span centred
			// on the middle column that grows 2 px per side per row down to half height, then
			// shrinks. Row k from the top covers centre ±2k, so the first row is only the centre
			// pixel. A hit needs the truncated touch pixel to equal a scanned pixel exactly.
			for(Init_Y=init_Y; Init_Y<=init_Y+ (Constants.Tam_Tiled_Y); Init_Y++){
				
					for(Init_X=init_X+(Constants.Tam_Tiled_X/2); Init_X<=init_X + (Constants.Tam_Tiled_X/2)+fin_X1; Init_X++){
						
						if((int)touchX == Init_X && (int)touchY == Init_Y){
							isTouch = true;
							
							return isTouch;
						}
					}
					
					for(Init_X=init_X+(Constants.Tam_Tiled_X/2); Init_X >= init_X + (Constants.Tam_Tiled_X/2)+fin_X2; Init_X--){
						
						if((int)touchX == Init_X && (int)touchY == Init_Y){
							isTouch = true;
							return isTouch;
						}
					}
					
					// The switch is checked after the half-height row is scanned, so that row
					// still gets the widened span and narrowing starts on the next row.
					if(Init_Y == init_Y + Constants.Tam_Tiled_Y/2){
						invertir = true;
					}
					
					if(invertir){
						fin_X1 -=2;
						fin_X2 +=2;
					}else{
						fin_X1 +=2;
						fin_X2 -=2;
					}
			} 

			return isTouch;
		}

		/** Things to do in the state of INITIAL MAIN MENU **/
		private boolean Touch_State_Main_Menu(MotionEvent event){
			
			boolean eventProcessed = true; 
			int Pos_X = 0;
			int Pos_Y = 0;
			
			// The Play hit sets 10, but a hit on one of the three row buttons below overwrites it
			// with 0–2.
			if(thereIsTouch(event, Constants.MenuPositions[0][0], Constants.MenuPositions[0][0]+Constants.Menu_Play.getWidth(), 
					Constants.MenuPositions[0][1], Constants.MenuPositions[0][1] + Constants.Menu_Play.getHeight())){
				elementChoosed = 10;
				Time_Touch = System.currentTimeMillis();
			}
			
			/** Row of menu buttons **/
			Pos_X = Constants.Pos_InitMainMenu_X;
			Pos_Y = Constants.Pos_InitMainMenu_Y;
			
			for(int i=0; i<3;i++){
				if(thereIsTouch(event, Pos_X, Pos_X + Constants.buttonMenu.getWidth(), Pos_Y, Pos_Y + Constants.buttonMenu.getHeight())){
					elementChoosed = i;
					Time_Touch = System.currentTimeMillis();
					break;
				}
				
				// Row buttons are spaced one button width plus 1 px apart.
				Pos_X += Constants.buttonMenu.getWidth()+1;
			}

			Pos_X -= Constants.buttonMenu.getWidth()+1;
			
			// Always returns true, so every touch in this state counts as handled.
			return eventProcessed;
		}

		/** Things to do in the state of LANGUAGE SELECTION **/
		private boolean Touch_State_Main_Idioma(MotionEvent event){
			
			boolean eventProcessed = false;
			FileOutputStream fos = null;

			
			if(thereIsTouch(event, Constants.Flechas_Izq_X, Constants.Flechas_Izq_X + Constants.flecha_Izq.getWidth(), Constants.Flechas_Idioma_Y, Constants.Flechas_Idioma_Y+Constants.flecha_Izq.getHeight())){
				// The arrows record a start point shifted 10 px in the arrow's direction instead
				// of the raw touch.
				Constants.Dedo_Inicio_X = event.getX()+10;
				Constants.Dedo_Inicio_Y = event.getY();
				eventProcessed = true;
			}else if(thereIsTouch(event, Constants.Flechas_Der_X, Constants.Flechas_Der_X + Constants.flecha_Der.getWidth(), Constants.Flechas_Idioma_Y, Constants.Flechas_Idioma_Y+Constants.flecha_Der.getHeight())){
				Constants.Dedo_Inicio_X = event.getX()-10;
				Constants.Dedo_Inicio_Y = event.getY();
				eventProcessed = true;
		 	}else{
		 	
				/** Botton Ok **/
				if(event.getX() >= ((mCanvasWidth - Constants.Button_Ok.getWidth())-5) && event.getX() <= mCanvasWidth && 
				   event.getY() >= ((mCanvasHeight - Constants.Button_Ok.getHeight())-2) && event.getY() <= (mCanvasHeight-2)){
					
					// Coming from the menu returns to state 8. Otherwise state 1 starts and
					// Time_Prev is reset for its timing.
					if(fromMenu)
						State_Game = 8;
					else{
						State_Game = 1;
						Time_Prev = System.currentTimeMillis();
					}
					
					try{
	
						// FileOutputStream.write(int) stores only the low 8 bits of the chosen
						// language. Write or close failures are ignored and the choice still
						// applies in memory.
						fos = main.openFileOutput("datosIdiomCAw", main.MODE_PRIVATE);
		
			            // write it
						fos.write (Constants.Idioma_Escogido);
					}catch(Exception e) {  
					}finally {
			            if (fos != null)
							try {
								fos.close();
							} catch (Exception e1) {
							}
			        }
					
					/** Reload the resources **/
					ensureLoaded(mRes);
				}
				
				// The flag area is widened by 60 px on each side. A touch outside it, including an
				// OK touch, clears the start point to 0.
				if(event.getX() >= Constants.Animation_Flag-60 && event.getX() <= (Constants.Animation_Flag+Constants.Flags[Constants.Idioma_Escogido].getWidth())+60 && 
						event.getY() >= Constants.Flechas_Idioma_Y && event.getY() <= Constants.Flechas_Idioma_Y+Constants.Flags[Constants.Idioma_Escogido].getHeight()){
					
					Constants.Dedo_Inicio_X = event.getX();
					Constants.Dedo_Inicio_Y = event.getY();
					
					eventProcessed = true;
				}else{
					Constants.Dedo_Inicio_X = 0;
					Constants.Dedo_Inicio_Y = 0;
				}
			}
			
			return eventProcessed;
		}

		/** Verify in case a touch is on a element of the menu **/
		private boolean thereIsTouch(MotionEvent event, int posXLess, int posXBig, int posYLess, int posYBig){

			boolean thereIsTouch = false;
			
			// All four bounds are inclusive.
			if(event.getX() >= posXLess && event.getX() <= posXBig && event.getY() >= posYLess && event.getY() <= posYBig)
				thereIsTouch = true;
			
			return thereIsTouch;
		}

	private void Paint_State_Main_Menu(Canvas canvas){
		try	{
			canvas.drawBitmap(Constants.back_Menu, 0, 0, null);
			// Centers the row of three buttons, each taking its width plus a 1 px gap: with a 100
			// px button on an 800 px canvas, 3 * 101 / 2 = 151, so the row starts at 249 and
			// buttons sit at 249, 350 and 451.
			int Pos_X = (mCanvasWidth/2 - ((Constants.buttonMenu.getWidth()+1) * 3 / 2));
			int Pos_Y = Constants.Pos_InitMainMenu_Y;
			int i;
			for(i = 0; i < 3; i++){
				canvas.drawBitmap(Constants.buttonMenu,Pos_X,Pos_Y,null);
				if(elementChoosed == i)getOverImage(Constants.buttonMenu,Pos_X,Pos_Y,canvas,Color.BLACK);
				canvas.drawText(Constants.Texto[Constants.itemsMainMenu[i]], Pos_X + (Constants.buttonMenu.getWidth()/2), Pos_Y + (Constants.buttonMenu.getHeight()/3*2), Constants.mPaint);
				Pos_X += (Constants.buttonMenu.getWidth() + 1);
			}
			Pos_X -= (Constants.buttonMenu.getWidth() + 1);
			
			Constants.MenuPositions[0][0] = (mCanvasWidth/2) - (Constants.Menu_Play.getWidth() / 2);
			Constants.MenuPositions[0][1] = (mCanvasHeight/2) - (Constants.Menu_Play.getHeight() / 2);
			canvas.drawBitmap(Constants.Menu_Play, Constants.MenuPositions[0][0], Constants.MenuPositions[0][1], null);
			if(elementChoosed == 10)getOverImage(Constants.Menu_Play,Constants.MenuPositions[0][0],Constants.MenuPositions[0][1],canvas,Color.BLACK);
			int addText_X = 70;
			int addText_Y = 0;
			if(mCanvasWidth<=480)addText_X = 35;
			// Extra text offsets only for these exact canvas widths; other widths keep addText_Y
			// at 0.
			if(mCanvasWidth==800 || mCanvasWidth==854 || mCanvasWidth==1280)addText_Y = 10;
			canvas.drawText(Constants.Texto[6], Constants.MenuPositions[0][0] + (Constants.Menu_Play.getWidth()/2) + addText_X,  Constants.MenuPositions[0][1] + (Constants.Menu_Play.getHeight() - Constants.mPaintStartMenu.getTextSize()/2) - addText_Y, Constants.mPaintStartMenu);
			
			// Choices are handled at most once per 100 ms; a choice made sooner stays in
			// elementChoosed and is taken on a later frame.
			if((System.currentTimeMillis() - Time_Touch) >= 100){
				Time_Touch = System.currentTimeMillis();
				switch(elementChoosed){
					case 0: 		//	help
						if(Constants.bg_Help == null){
							Constants.bg_Help = BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
							Constants.bg_Help = resizeBitmap(Constants.bg_Help, mCanvasWidth, mCanvasHeight);
						}
						Constants.bg_HelpScroll_FlechaUp = BitmapFactory.decodeResource(mRes, R.drawable.flecha2);
						Constants.bg_HelpScroll_FlechaDown = BitmapFactory.decodeResource(mRes, R.drawable.flecha1);
						Constants.Pos_Init_Help_Y = 0;
						State_Game = 6;
					break;
					case 1: 		//	language
						State_Game = 8;
						if(Constants.Flags[0] == null){
							Constants.Flags[0] = BitmapFactory.decodeResource(mRes, R.drawable.bandera0);
							Constants.Flags[1] = BitmapFactory.decodeResource(mRes, R.drawable.bandera1);
							Constants.Flags[2] = BitmapFactory.decodeResource(mRes, R.drawable.bandera2);
							Constants.Flags[3] = BitmapFactory.decodeResource(mRes, R.drawable.bandera3);
							Constants.Flags[4] = BitmapFactory.decodeResource(mRes, R.drawable.bandera4);
						}
						if(Constants.bg_Help == null){
							Constants.bg_Help = BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
							Constants.bg_Help = resizeBitmap(Constants.bg_Help, mCanvasWidth, mCanvasHeight);	
						}
					break;
					case 2: 		//	about
						State_Game = 7;
						if(Constants.bg_Help == null){
							Constants.bg_Help = BitmapFactory.decodeResource(mRes, R.drawable.bgmenu);
							Constants.bg_Help = resizeBitmap(Constants.bg_Help, mCanvasWidth, mCanvasHeight);	
						}
					break;
					// Reads the saved register; if the file is missing or unreadable, register
					// keeps "-1" and a new game is started, otherwise the game goes to state 22.
					case 10: {		//	play
						Constants.cover_title = null;
						// Drops the title cover before the game data is set up.
						System.gc();
						animationMenuOpen = false;
						String register = "-1";
						
						FileInputStream fis = null;
				        try{
				            fis = main.openFileInput("RegisterDataZF");
				            DataInputStream dis = new DataInputStream(fis);
				            register = dis.readUTF();
		        	    }catch(Exception ex){
				        }finally{
				            if(fis != null) {
				                try {fis.close();} catch(Exception ignored) {}
				            }
		        	    }
						
						Constants.cover_title = null;
						N_PlantMarchitas = 0;
						if(register.equals("-1")) {
							// The server time read here is the new game's daily clock (Time_Dayli).
							timeCurrent = readInformationWeb();
							noInternet = (timeCurrent == 0);
							State_Game = 23;
							inicializateGame();
							Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
							Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
							tiled_Choose_X = Constants.posInitTuto_X;
							tiled_Choose_Y = Constants.posInitTuto_Y;
							createBuildings();
							reiniciarVariables();
							AdjustIo.trackEvent("v1l90s");
						}else
							State_Game = 22;
					}break;
				}
				// Clearing the choice consumes it, so one touch triggers one action even though
				// this runs every frame.
				elementChoosed = -1;
			}
		}catch(Exception e)	{;System.out.println("Error");}
	}

	private void createBuildings(){
		// A value of 12 at map[4][13] marks the starting buildings as placed, so calling this
		// again adds no duplicates. The map is indexed [y][x], while Building takes (x, y, ...).
		if(map[4][13] != 12){
			// buildingsPut needs room for three more entries past nBuildingsPut.
			buildingsPut[nBuildingsPut] = new Building(13, 4, 0);
			map[4][13] = 12;
			nBuildingsPut++;
			buildingsPut[nBuildingsPut] = new Building(5, 14, 1);
			map[14][5] = 12; 
			nBuildingsPut++;
			buildingsPut[nBuildingsPut] = new Building(15, 10, 2);
			map[10][15] = 12;
			nBuildingsPut++;
		}
	}

	private void Paint_State_SubMenu(Canvas canvas){
		canvas.drawBitmap(Constants.cover2, 0, 0, null);
		int Pos_Button_Y = Constants.Pos_Option_Y;
		int Pos_Button_X = Constants.Pos_Option_X;
		int i;
		// Submenu choices use ids 152 and 153, the same indexes used for their labels in Texto.
		for(i = 152; i < 154 ; i++){
			canvas.drawBitmap(Constants.button_Idioms, Pos_Button_X, Pos_Button_Y, null);
			if(elementChoosed == i)getOverImage(Constants.button_Idioms,Pos_Button_X,Pos_Button_Y,canvas,Color.BLACK);
			canvas.drawText(Constants.Texto[i], Pos_Button_X + (Constants.button_Idioms.getWidth()/2), Pos_Button_Y + (Constants.button_Idioms.getHeight()/2) + Constants.Pos_Option_Text_Y, Constants.mPaint);
			Pos_Button_Y += Constants.Pos_Option_Dif; 
		}
		
		if((System.currentTimeMillis() - Time_Touch) >= 100){
			Time_Touch = System.currentTimeMillis();
			// continueGame is set only when this tick picks continue; any other tick clears it.
			continueGame = false;
			switch(elementChoosed){
				case 152 :	// continue
					State_Game = 23;
					continueGame = true;
					reiniciarVariables();
				break;
				// Reset clears counters, collections and quantities before the level is loaded
				// again.
				case 153 :	// reset				
					nBuildingsPut = 0;
					for (i = 0; i < 33; i++) Constants.buildingQuantityCrops[i] = 0;
					for (i = 0; i < 5; i++) Constants.quantityCurrentMaterial[i] = 0;
					lastPageCrops = 0;
					lastPageAnimals = 0;
					lastPageDecorations = 0;
					//	reset mastered collections
					for (i = 0; i < 21; i++){
						Constants.payMasteredCollections[i] = 0;
						for (int h = 0; h < 5; h++){
							Constants.registerCollections[i][h] = 0;	Constants.masteredCollections[i][h] = 0;
						}
					}
					AdjustIo.trackEvent("v1l90s");
					FlurryAgent.onEvent("User restarted game", new HashMap<String, String>());
					currentPercentage = 25;
					porcentajeLoading = 0;
					Constants.NExpansion = 0;
					indexCollectionsPut = 0;
					noInternet = (readInformationWeb() == 0);
					State_Game = 23;
					reiniciarVariables();
					Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
					Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);
					initialMap();				
					// If loading fails, the exception is ignored and the game goes on with the map
					// left by initialMap.
					try {
						loadLevel(mRes);
					} catch (IOException e) {
					}				
					reiniciarGame();
					// Each loop is guarded on its own, so a failure on one array does not stop the
					// other from being cleared.
					try{for( i = 0; i < Constants.TreeQuantity.length; i ++) Constants.TreeQuantity[i] = 0;}catch(Exception ignored){}
					try{for( i = 0; i < Constants.AnimalsQuantity.length; i ++) Constants.AnimalsQuantity[i] = 0;}catch(Exception ignored){}
					Time_Prev = System.currentTimeMillis();
					Time_MsjHidden = System.currentTimeMillis();
					Constants.QuantityRanking = random(260000, 280000);
					Constants.tutorialActive = true;
					tiled_Choose_X = Constants.posInitTuto_X;
					tiled_Choose_Y = Constants.posInitTuto_Y;
					// Time_Dayli is set to now, so timePerHour is 0 right below and no ranking
					// bonus is added during a reset.
					Time_Dayli = System.currentTimeMillis();
					// Milliseconds to whole hours: 7,200,000 ms gives 7200 s, 120 min, 2 h, and
					// then a bonus from random(30, 80).
					long timePerHour = (((System.currentTimeMillis() - Time_Dayli) / 1000) / 60) / 60; 	
					int timeToVerify = (int) timePerHour;
					if(timeToVerify >= 1) {
						Constants.QuantityRanking += random(timeToVerify * 15, timeToVerify * 40) ;
						rangkUp = false;
					}
					// Runs after initialMap and loadLevel so its check of map[4][13] sees the map
					// they leave.
					createBuildings();
					animationMenuOpen = true;
				break;
			}
			elementChoosed = -1;
		}
	}

	private void Paint_State_Options(Canvas canvas){
		canvas.drawBitmap(Constants.cover2, 0, 0, null);
		int Pos_Button_Y = Constants.Pos_Option_Y;
		int Pos_Button_X = Constants.Pos_Option_X;
		for(int i = 0; i < 2 ; i ++){
			canvas.drawBitmap(Constants.button_Idioms, Pos_Button_X, Pos_Button_Y, null);
			canvas.drawText(Constants.Texto[Constants.Item_Menu_Options[i]], Pos_Button_X + (Constants.button_Idioms.getWidth()/2), Pos_Button_Y + (Constants.button_Idioms.getHeight()/2) + Constants.Pos_Option_Text_Y, Constants.mPaint);
			Pos_Button_Y += Constants.Pos_Option_Dif; 
		}
	}

	private void Paint_State_Help(Canvas canvas){
		canvas.drawBitmap(Constants.bg_Help, 0, 0, null);
		// The up arrow shows only once the text is scrolled; the down arrow shows while the scroll
		// plus 18 is below Final_Scroll_Help.
		if(Constants.Pos_Init_Help_Y != 0) canvas.drawBitmap(Constants.bg_HelpScroll_FlechaUp, mCanvasWidth/2-Constants.bg_HelpScroll_FlechaDown.getWidth()/2, 1,null);
		if(Constants.Pos_Init_Help_Y + 18 < Constants.Final_Scroll_Help)canvas.drawBitmap(Constants.bg_HelpScroll_FlechaDown, mCanvasWidth/2 - (Constants.bg_HelpScroll_FlechaDown.getWidth()/2), (mCanvasHeight - (Constants.bg_HelpScroll_FlechaDown.getHeight()))-1,null);
		
		canvas.save( );
		canvas.translate(0, 0);
		// Help text is only drawn in the band from Table_Y + 12 to 30 px above the bottom edge.
		canvas.clipRect(0, Constants.Table_Y+12, mCanvasWidth, mCanvasHeight-30); 
		
		String Mens[] = new String[10]; Mens[0] = Constants.Texto[129];
		// DivideCadena sets lineas, so each loop over Mens must follow its own DivideCadena call.
		Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		// Pos_Init_Help_Y scrolls the whole text up by that many pixels.
		int pos_Y = (Constants.Table_Y+30)-Constants.Pos_Init_Help_Y; int Pos_X = Constants.Pos_Help_X;
		int ifx = 0;
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[130],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[131]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[132],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[133]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		Mens[0] = Constants.Texto[134]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		Mens[0] = Constants.Texto[135]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[136],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[137]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		Mens[0] = Constants.Texto[348]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		canvas.drawText(Constants.Texto[349], Pos_X, pos_Y, Constants.mPaintHelp);
		pos_Y += Constants.dif_Help_Text;
		for(ifx = 0; ifx < 7; ifx++) {
			canvas.drawText(Constants.Texto[350+ifx].trim(), Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
		pos_Y += Constants.dif_Help_Text;
		// On canvases 320 px tall or less, the scroll limit is measured here, and only while the
		// text is at the top, so it reflects the text up to this point.
		if(mCanvasHeight<=320){
			if(Constants.Pos_Init_Help_Y == 0)Constants.Final_Scroll_Help = pos_Y + Constants.dif_Help_Text;
		}
		canvas.drawText(Constants.Texto[142],Pos_X, pos_Y, Constants.mPaintHelpTitle); pos_Y += Constants.dif_Help_Text * 2;
		Mens[0] = Constants.Texto[143]; Mens = DivideCadena(Mens, Constants.Max_Caract_Help, 1); 
		for(ifx = 0; ifx < lineas; ifx++) {
			canvas.drawText(Mens[ifx].trim(),Pos_X, pos_Y, Constants.mPaintHelp);
			pos_Y += Constants.dif_Help_Text;
		}
	}

	private void Paint_State_About(Canvas canvas){
		canvas.drawBitmap(Constants.bg_Help, 0, 0, null);
		int pos_Y = Constants.Table_Y + Constants.Pos_About_Y;
		String Mens[] = new String[10];
		for(int i = 144; i < 152; i++){
			// Entries longer than 70 characters are wrapped at 60 and drawn one line per step.
			if(Constants.Texto[i].length() > 70){
				Mens[0] = Constants.Texto[i]; Mens = DivideCadena(Mens, 60, 1);
				for (int f = 0; f < lineas; f++) {
					canvas.drawText(Mens[f].trim(), mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
					pos_Y += Constants.Pos_About_Dif_Y;
				}
			}else{
				// Entry 151 is drawn with " 1.00" appended.
				if( i == 151 )
					canvas.drawText(Constants.Texto[i] + " 1.00", mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
				else
					canvas.drawText(Constants.Texto[i], mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
					
				pos_Y += Constants.Pos_About_Dif_Y;
			}
		}
	}

	    private void Paint_World_Game(Canvas canvas)
	    {
	        int IndexLevel = 0;
	        int nTiledX;
	        int nTiledY;
	        int Pos_Initial_Map_X = ( Constants.N_TiledWorld_X * Constants.Tam_Tiled_X ) / 2;
	        int Pos_Initial_Map_Y = 0;
	        int Aux_Pos_Initial_Map_Y = 0;
	        int Aux_Pos_Initial_Map_X = ( Constants.N_TiledWorld_X * Constants.Tam_Tiled_X ) / 2;

	        for ( nTiledY = 0; nTiledY < Constants.N_TiledWorld_Y; nTiledY++ )
	        {
	            Pos_Initial_Map_X = Aux_Pos_Initial_Map_X;
	            Pos_Initial_Map_Y = Aux_Pos_Initial_Map_Y;

	            for ( nTiledX = 0; nTiledX < Constants.N_TiledWorld_X; nTiledX++ )
	            {
	            	// only tiles that are at least partly on screen are drawn
	            	if ( ( ( Constants.Pos_World_X + Pos_Initial_Map_X + Constants.Tam_Tiled_X ) > 0 ) &&
	                     ( ( Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y ) > 0 ) &&
	                     ( Constants.Pos_World_X + Pos_Initial_Map_X <= mCanvasWidth ) &&
	                     ( Constants.Pos_World_Y + Pos_Initial_Map_Y <= mCanvasHeight ) )
	                {
	                	// A tile whose map value is 1 skips the base tile drawing but still gets
	                	// its attributes and multitouch highlight.
	                	if(map[nTiledY][nTiledX]!=1 && map[nTiledY][nTiledX]!=1)
	                		Paint_World( canvas, Pos_Initial_Map_X, Pos_Initial_Map_Y, IndexLevel );
	                	
	                	Paint_Attributes( canvas, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY );
	                	Paint_Multitouch(canvas, Pos_Initial_Map_X, Pos_Initial_Map_Y, nTiledX, nTiledY);
	                    // Both branches step the position and IndexLevel the same way, so tiles
	                    // after an off-screen one keep their place. Dropping the step from either
	                    // branch would shift the rest of the row.
	                    IndexLevel++;
	                    Pos_Initial_Map_X += ( Constants.Tam_Tiled_X / 2 );
	                    Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 );
	                }
	                else
	                {
	                    IndexLevel++;
	                    Pos_Initial_Map_X += ( Constants.Tam_Tiled_X / 2 );
	                    Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 );
	                }
	            }

	            // Each new row starts half a tile left and half a tile down from the row before.
	            // Inside a row each tile moves half right and half down, which gives the diamond
	            // layout.
	            Aux_Pos_Initial_Map_X -= ( Constants.Tam_Tiled_X / 2 );
	            Aux_Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 );
	        }
	    }

	    private void Paint_Tutorial(Canvas canvas, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int Index_Tiled_X, int Index_Tiled_Y) {
	        
			if(Constants.indexMsjTuto!=-1){
	            // The hand cursor toggles every 200 ms between 12 and 18 px below the tile's top, a 6 px
	            // bob. The timer runs even on frames where the hand is not drawn.
	            if(System.currentTimeMillis()-Time_ShowTutorial>=200 )
	            {
	            	Time_ShowTutorial=System.currentTimeMillis();
	                showTutorial=!showTutorial;
	                
	                posHand=showTutorial?12:18;
	            }

	            if ( !animationBarFull ){
	                if ( Index_Tiled_X == Constants.posInitTuto_X )
	                    if ( Index_Tiled_Y == Constants.posInitTuto_Y )
	                        if (indexMsjTutorial!=7) {
	                            Paint_TableMsj( canvas, Constants.msjTuto[ Constants.indexMsjTuto ],
	                                            Pos_Initial_Map_X, Pos_Initial_Map_Y );

	                            canvas.drawBitmap( Constants.cursorHand,  Constants.Pos_World_X + Pos_Initial_Map_X + 50 ,  Constants.Pos_World_Y + Pos_Initial_Map_Y + posHand, null);
	                        }
	            	}
	        }
	    }

	    void Paint_Multitouch(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int nTiledX, int nTiledY){
	        
	        // The clamp is written back to the shared Constants value, so it lasts beyond this
	        // call.
	        if(Constants.indexMultitouch>40)
	        	Constants.indexMultitouch=40;
	        
	        // The bound is inclusive, so up to 41 entries (0 to 40) are read. multitouch_X and
	        // multitouch_Y need at least that many.
	        for(int i=0;i<=Constants.indexMultitouch;i++){
	            if(nTiledY==Constants.multitouch_Y[i]&& nTiledX==Constants.multitouch_X[i]){
	                //show selected
	                g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y , null);
	                // One match is enough. The highlight is drawn at most once per tile.
	                break;
	            }
	        }
	    }

	    private void Paint_WinGame(Canvas g){
	        g.drawBitmap(Constants.newBackg, 0, 0 , null);
	        
	        String[]msj=new String[10];
	        msj[0]=Constants.Texto[19];
	        // lineas is read after DivideCadena, so it must describe the lines in msj at this
	        // point.
	        msj=DivideCadena(msj, Constants.posWinGame[0], 1);
	        
	        int pos_Y=Constants.posWinGame[1];
	        for (int i = 0; i < lineas; i++) {
	            g.drawText(msj[i], mCanvasWidth/2+Constants.posWinGame[2] , pos_Y, Constants.mPaintNameCrops);
	            pos_Y+=Constants.posWinGame[3];
	        }
	        
	        g.drawText(Constants.Texto[20], mCanvasWidth/2 , Constants.posWinGame[4], Constants.mPaint);
	        
	        g.drawText(Constants.Texto[19], Constants.posWinGame[5], Constants.posWinGame[6], Constants.mPaintShowInfo);
	        
	        g.drawText(Constants.Texto[21], Constants.posWinGame[7], Constants.posWinGame[8], Constants.mPaintMarketTutorial);
	        g.drawText(Constants.Texto[22], Constants.posWinGame[9], Constants.posWinGame[10], Constants.mPaintMarketTutorial);
	       
	        
	    }

	    private void Paint_Tutorial_2(Canvas g){                
	        if(indexMsjTutorial_2>=0){
	            
	            g.drawBitmap( Constants.carita, mCanvasWidth/2 - Constants.carita.getWidth()/2, Constants.posCarita[0], null);
	            String[]msj=new String[10];
	            // If the index is past the end of msjTutorial_2, the exception returns early. The
	            // face bitmap above is then drawn with no text.
	            try{
	                msj[0]=Constants.msjTutorial_2[indexMsjTutorial_2];
	            }catch(Exception e)
	            {
	                return;
	            }
	            msj=DivideCadena(msj, Constants.posCarita[1], 1);
	            
	            int pos_Y=Constants.posCarita[2];
	            for (int i = 0; i < lineas; i++) {
	                g.drawText(msj[i].trim(), mCanvasWidth/2+Constants.posCarita[3], pos_Y, Constants.mPaintMissionTitle);
	                pos_Y+=Constants.posCarita[4];
	            }
	            
	            
	        }
	    }

	    private void Paint_Carita(Canvas g){
		        if(showMsjTutorial && indexMsjTutorial>=0){
		            
		            g.drawBitmap( Constants.carita, mCanvasWidth/2 - Constants.carita.getWidth()/2, Constants.posCarita[0], null);
		            String[]msj=new String[10];
		            // Same early return as Paint_Tutorial_2. An index past the end of msjTutorial
		            // leaves the face drawn without text.
		            try{
		                msj[0]=Constants.msjTutorial[indexMsjTutorial];
		            }catch(Exception e)
		            {
		                return;
		            }
		            msj=DivideCadena(msj, Constants.posCarita[1], 1);
		            
		            int pos_Y=Constants.posCarita[2];
		            for (int i = 0; i < lineas; i++) {
		                g.drawText(msj[i].trim(), mCanvasWidth/2+Constants.posCarita[3], pos_Y, Constants.mPaintMissionTitle);
		                pos_Y+=Constants.posCarita[4];
		            }
		            
		            
		        }
	    }

	    void Paint_MsjGame(Canvas g) {
		        
		        
		        if(indexMsjTutorial!=10 && !msjHidden)
		            Paint_Carita(g);
		        
		        int quePosIniMap[];
		        // Tile positions from calculatePosInitialMap are map-relative. The paint helpers
		        // add Pos_World_X/Y themselves.
		        quePosIniMap=calculatePosInitialMap(Constants.Backup_Index_Cursor_X, Constants.Backup_Index_Cursor_Y);
		        
		        Paint_InMsj( g, quePosIniMap[0], quePosIniMap[1], Constants.Backup_Index_Cursor_X, Constants.Backup_Index_Cursor_Y);

		        // The tutorial overlay is drawn after Paint_InMsj, so it appears on top.
		        if ( Constants.tutorialActive ){
		            quePosIniMap=calculatePosInitialMap(Constants.posInitTuto_X, Constants.posInitTuto_Y);
		            Paint_Tutorial( g, quePosIniMap[0], quePosIniMap[1],Constants.posInitTuto_X, Constants.posInitTuto_Y );
		        }	    
		        
		        if(Constants.tutorialActive_2){
		            boolean isNothingThere=true;
		            int plantedRow=0;
		            // Checks rows 7 to 9 of column 7 (map is [row][column]) for value 2. The first
		            // match wins and the hand points there.
		            for(int i=7;i<10;i++){
		                if(map[i][7]==2){
		                    isNothingThere=false;
		                    plantedRow=i;
		                    break;
		                }
		            }
		            
		            if(indexMsjTutorial_2==1){
		                if(!isNothingThere){
		                    quePosIniMap=calculatePosInitialMap(7, plantedRow);
		                    paintCursorOverCarrots(g, quePosIniMap[0], quePosIniMap[1]);
		                }
		            }
		            
		            
		        }
		    }

	    private void paintCursorOverCarrots(Canvas canvas, int Pos_Initial_Map_X, int Pos_Initial_Map_Y ) 
	    {
	        animationHandCursor( canvas, Constants.Pos_World_X + Pos_Initial_Map_X + Constants.Tam_Tiled_X / 2 - Constants.cursorHand.getWidth() / 2, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y / 2 - Constants.cursorHand.getHeight() / 2 );
	    }

	    /**
	     * Closed form of the stepping in Paint_World_Game, so both must change together. Example
	     * with Tam_Tiled_X=64, Tam_Tiled_Y=32, N_TiledWorld_X=10: tile x=2, y=1 gives X = 320 - 32
	     * + 64 = 352 and Y = 16 + 32 = 48.
	     */
	    private int[] calculatePosInitialMap(int nTiledX, int nTiledY) {
	        int quePosIniMap[]=new int[2];
	        int Pos_Initial_Map_X = ( Constants.N_TiledWorld_X * Constants.Tam_Tiled_X ) / 2;
	        int Pos_Initial_Map_Y = 0;
	        Pos_Initial_Map_X -= ( Constants.Tam_Tiled_X / 2 ) * nTiledY;
	        Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 ) * nTiledY;
	        Pos_Initial_Map_X += ( Constants.Tam_Tiled_X / 2 ) * nTiledX;
	        Pos_Initial_Map_Y += ( Constants.Tam_Tiled_Y / 2 ) * nTiledX;
	        quePosIniMap[0]=Pos_Initial_Map_X;
	        quePosIniMap[1]=Pos_Initial_Map_Y;
	        return quePosIniMap;
	    }

	    /**
	     * Highlights the tile (normal or wrong version, depending on Choosed_Correct) and draws
	     * the message panel just below it. Lines are spaced 16 px, starting msjInTableY below the
	     * panel top.
	     */
	    void Paint_TableMsj(Canvas g, String msj, int Pos_Initial_Map_X, int Pos_Initial_Map_Y ) {
	        
	    	
			String[]myMsj;
	        myMsj=new String[10];
	        myMsj[0]=msj;
	        myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable, 1); 
	        int pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y + msjInTableY;
	       
	        if(Choosed_Correct)
	            g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	        else
	            g.drawBitmap( Constants.Tiled_Choosed_Mal, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	        
	        //table
	        g.drawBitmap( Constants.bg_Msj, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);
	        
	        for(int i=0;i<lineas;i++){
	            g.drawText(myMsj[i].trim(), Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.bg_Msj.getWidth()/2)+4, pos_Y, Constants.mPaintMsjGame);
	            pos_Y+=16;
	        } 
	    }

	    void Paint_InMsj(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int nTiledX, int nTiledY ) { 
	        
	        // Nothing is drawn while the tutorial is active. A -1 cursor index means no tile is
	        // selected.
	        if ( !Constants.tutorialActive ){	
	            if(nTiledY != -1 && nTiledX != -1)
	                switch ( Constants.Msj_Type ){

	                    case 1:
	                        Paint_TableMsj( g, Constants.Texto[23], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                    case 2:
	                        Paint_TableMsj( g, Constants.Texto[27], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                    case 3:
	                        Paint_TableMsj( g, Constants.Texto[26], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                    case 4:

	                        if(nTiledY==Constants.Backup_Index_Cursor_Y){
	                            int posCursor_X=Constants.Backup_Index_Cursor_X;
	                        }
	                        break;
	                    case 5:	 

	                        // An empty newMSJ shows the water panel. Any other text goes to the
	                        // plain table instead. newMSJ must not be null here.
	                        if(newMSJ.equals("")){
	                            int posBgMsjWater_X=Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.Tam_Tiled_X/2 - Constants.bg_MsJ_Water.getWidth()/2);
	                            	
	                            //tile
	                            g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                                
	                            // bg Msj
	                            int posWater_Y= Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y;
	                            g.drawBitmap( Constants.bg_MsJ_Water, posBgMsjWater_X , posWater_Y , null);
	                                
	                            String []myMsj2;
	                            myMsj2=new String[10];
	                            myMsj2[0]=Constants.Texto[25];
	                            myMsj2=DivideCadena(myMsj2, Constants.Max_Caract_MsjTable, 1); 
	                            int pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y + titleFerti_Y;
	                            
	                            for (int i = 0; i < lineas; i++) {

	                                g.drawText(myMsj2[i].trim(), posBgMsjWater_X+(Constants.bg_MsJ_Water.getWidth()/2), pos_Y , Constants.mPaintMsjGame_2);
	                                pos_Y+=difTitleFerti;
	                            }
	                            
	                            // A new Paint is built on every frame this case draws. It copies
	                            // colour, stroke and size from mPaintTimeLeft, centre aligned.
	                            Paint mPaintAux=initFontText(Constants.mPaintTimeLeft.getColor(), Constants.mPaintTimeLeft.getStrokeWidth(), Constants.mPaintTimeLeft.getTextSize(), Paint.Align.CENTER);
	                            // addString is centred at one quarter of the panel width and
	                            // addStringWater at three quarters. Both sit one text height above
	                            // the panel bottom.
	                            g.drawText(addString, posBgMsjWater_X+(Constants.bg_MsJ_Water.getWidth()/4), posWater_Y + Constants.bg_MsJ_Water.getHeight() -mPaintAux.getTextSize() , mPaintAux );	                            
	                            g.drawText(addStringWater, posBgMsjWater_X+((Constants.bg_MsJ_Water.getWidth()/4)*3), posWater_Y + Constants.bg_MsJ_Water.getHeight() -mPaintAux.getTextSize(), mPaintAux );

	                        }else{
	                            Paint_TableMsj(g, newMSJ , Pos_Initial_Map_X, Pos_Initial_Map_Y);
	                        }
	                        break;
	                    case 6:
	                        Paint_TableMsj( g, Constants.Texto[24], Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                        
	                    case 7: //market

	                       	// Only map values 4 to 9 have a price. Any other value leaves the
	                       	// price empty, so the message ends with a bare space.
	                       	String quantityObject="";
	                    	
	                    	
	                    	switch(map[nTiledY][nTiledX]){
	                    	case 4:
	                    		quantityObject="950 Coins";
	                    		break;
	                    	case 5:
	                    		quantityObject="30000 Coins";
	                    		break;
	                    	case 6:
	                    		quantityObject="14500 Coins";
	                    		break;
	                    	
	                    	case 7:
	                    		quantityObject="250 Coins";
	                    		break;
	                    	case 8:
	                    		quantityObject="8500 coins";
	                    		break;
	                    	case 9:
	                    		quantityObject="2500 coins";
	                    		break;
	                    	}
	                    	
	                    	
	                        	                    	 
	                        Paint_TableMsj( g, Constants.Texto[308]+" "+quantityObject, Pos_Initial_Map_X, Pos_Initial_Map_Y );
	                        break;
	                        
	                    case 9: 
	                        // tile
	                        g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                        
	                        //table
	                        g.drawBitmap( Constants.bg_Msj, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);
	                        
	                        // myMsj and pos_Y are declared here but used in case 8 too, because a
	                        // switch shares one block scope. Each case has to assign them before
	                        // reading.
	                        String[] myMsj=new String[10];
	                        myMsj[0]=Constants.Texto[305];
	                        myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable, 1); 
	                        int pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y+25;
	                        
	                    
	                        for(int i=0;i<lineas;i++){
	                            g.drawText(myMsj[i].trim(), Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.bg_Msj.getWidth()/2)+4, pos_Y, Constants.mPaintMsjGame_2);
	                            pos_Y+=14;
	                        } 
	                        
	                       break;
	                        
	                    case -2:
	                        g.drawBitmap( Constants.Tiled_Choosed_Mal, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                        break;

	                    // Shows the sell prompt, or the price confirmation once confirmSellObject
	                    // is set.
	                    case 8:	 
	                    	
	                        // tile
	                        g.drawBitmap( Constants.Tiled_Choosed, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y, null);
	                        
	                        myMsj=new String[10];
	                        myMsj[0]=Constants.Texto[306];
	                   
	                        if(confirmSellObject){
	                        	// The price replaces the default Texto[306] line. The wrap width
	                        	// is Max_Caract_MsjTable + 3 here and + 6 in the other branch.
	                        	myMsj[0]=Constants.Texto[307]+priceObject;
	                        	myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable+3, 1);
	                            pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y+20;
	                            
	                            // Paint also records where the sell panel was drawn and which tile
	                            // it belongs to. These fields change on every frame this case
	                            // runs.
	                            posTabSell_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y;
	                            posTabSell_X=Constants.Pos_World_X + Pos_Initial_Map_X;
	                            posTiledSell_X=nTiledX;
	                            posTiledSell_Y=nTiledY;
	                            
	                            g.drawBitmap( Constants.bg_Msj, Constants.Pos_World_X + Pos_Initial_Map_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);
	                            
	                            // The coin icon is centred on the tile and sits 7 px above the
	                            // bottom of the panel.
	                            g.drawBitmap( Constants.CoinstCrop, Constants.Pos_World_X + Pos_Initial_Map_X + Constants.Tam_Tiled_X/2 - Constants.CoinstCrop.getWidth()/2, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y + Constants.bg_Msj.getHeight()-Constants.CoinstCrop.getHeight()-7, null);
	                            
	                            
	                            for(int i=0;i<lineas;i++){
	                                g.drawText(myMsj[i].trim(), Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.bg_Msj.getWidth()/2)+4, pos_Y, Constants.mPaintMsjGame_2);
	                                pos_Y+=difTitleFerti;
	                            } 
	                            
	                        }else{
	                        	
	                        	myMsj=DivideCadena(myMsj, Constants.Max_Caract_MsjTable+6, 1);
	                            pos_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y+titleFerti_Y;
	                            
	                            int posBgMsjSell_X=Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.Tam_Tiled_X/2 - Constants.bg_MsJ_Sell.getWidth()/2);
	                            
	                            g.drawBitmap( Constants.bg_MsJ_Sell, posBgMsjSell_X, Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y, null);            
	                            posTabSell_Y=Constants.Pos_World_Y + Pos_Initial_Map_Y + Constants.Tam_Tiled_Y;
	                            posTabSell_X=Constants.Pos_World_X + Pos_Initial_Map_X + (Constants.Tam_Tiled_X/2 - Constants.bg_MsJ_Sell.getWidth()/2);
	                            posTiledSell_X=nTiledX;
	                            posTiledSell_Y=nTiledY;
	                            
	                            for(int i=0;i<lineas;i++){
	                                
	                                g.drawText(myMsj[i].trim(), posBgMsjSell_X+(Constants.bg_MsJ_Sell.getWidth()/2), pos_Y, Constants.mPaintMsjGame_2);
	                                pos_Y+=difTitleFerti;
	                            }
	                            
	                        }
	                        
	                        break;
	                    }
	        }
	    }

		void Paint_Attributes(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int tiledX, int tiledY) {

			if (tiledY != -1 && tiledX != -1){
				switch (map[tiledY][tiledX]) {
					case 2:{ // crops, decorations or animals on the tile
						boolean find = false;
						for(int i=0; i<NPlantSembradas; i++){
							if(plants[i].getPos_X() == tiledX && plants[i].getPos_Y() == tiledY ){
								if(Constants.Tree_Plow_Img[plants[i].getType()] == null)
									loadImageFruits(plants[i].getType());
								plants[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
								find =true;
								break;
							}
						}
						for(int i=0; i<NdecorationsPut; i++){
							if(decorationsPut[i].getPos_X() == tiledX && decorationsPut[i].getPos_Y() == tiledY ){
								decorationsPut[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
								find =true;
								break;
							}
						}
                        for(int i=0; i<NanimalsPut; i++){
                            if(animalsPut[i].getPos_X() == tiledX && animalsPut[i].getPos_Y() == tiledY ){
                                animalsPut[i].paint(g,Pos_Initial_Map_X, Pos_Initial_Map_Y);
                                find =true;
                                break;
                            }
                        }
						if(!find)
							map[tiledY][tiledX] = 0;
					}
					break;
					case 1: g.drawBitmap(Constants.Tiled_Harada, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
						break;
					case 3: g.drawBitmap(Constants.Tiled_Recolectada, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
						break;
					// 4 to 9: vegetation drawn one tile higher
					case 4: g.drawBitmap(Constants.vegetation_1, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 5: g.drawBitmap(Constants.vegetation_2, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 6: g.drawBitmap(Constants.vegetation_3, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 7: g.drawBitmap(Constants.vegetation_4, Pos_World_X + Pos_Initial_Map_X,Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 8: g.drawBitmap(Constants.vegetation_5, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 9: g.drawBitmap(Constants.vegetation_6, Pos_World_X + Pos_Initial_Map_X,Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 12: // buildings
						for (int i=0; i<nBuildingsPut; i++){
							if(buildingsPut[i].getPosX() == tiledX && buildingsPut[i].getPosY() == tiledY){
								buildingsPut[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
							}
						}
						break;
				}

				if(animationBarFull && tiledY == Backup_Index_Cursor_Y && tiledX == Backup_Index_Cursor_X ){
					g.drawBitmap(Bar_Level_Empty, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);

					// - - save the canvas for recovery
					g.save();
					// - - translate the coordinate system
					g.translate(0,0);
					// - - make a rectangle for clipping
					g.clipRect(Pos_World_X + Pos_Initial_Map_X, 0,(Pos_World_X + Pos_Initial_Map_X) + auxAnimationBarX,mCanvasHeight);
					// - - draw the bitmap with clipRect() applied
					g.drawBitmap(Bar_Level_Full, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
					// - - recovery the canvas
					g.restore();

                    if(Constants.ShowInfo_Coins != 0){
						g.drawBitmap(CoinstCrop, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, Pos_World_Y + Pos_Initial_Map_Y - auxAnimationBarX, null);
						String value = String.valueOf(Constants.ShowInfo_Coins);

						if(Constants.ShowInfo_Coins > 0)
							value = "+ " + value;

						g.drawText( value, Pos_World_X + Pos_Initial_Map_X + Tam_Tiled_X/2 -4, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX +4, mPaintShowInfo );
					}else  if(Constants.ShowInfo_Diamonds != 0){
						g.drawBitmap(DiamontsCrop, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, Pos_World_Y + Pos_Initial_Map_Y - auxAnimationBarX, null);
						String value = String.valueOf(Constants.ShowInfo_Diamonds);
						g.drawText( value, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 -4, DiamontsCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX, mPaintShowInfo );
					}

					if(Constants.ShowInfo_Exp != 0){
						g.drawBitmap(starMission, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, Pos_Initial_Map_Y + 32 + Pos_World_Y - auxAnimationBarX, null);
						g.drawText( "+ "+String.valueOf(Constants.ShowInfo_Exp)+" Xp", Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX + 40, mPaintShowInfo );
						if(!newMSJ.equals(""))
							g.drawText( newMSJ, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 +6, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX +10, mPaintMarketTutorial );
					}
					if(Constants.ShowInfo_Master != 0){
						g.drawBitmap(Master_Flower_Full, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 +6, Pos_Initial_Map_Y + 70 + Pos_World_Y - auxAnimationBarX, null);
						g.drawText( "+ "+String.valueOf(Constants.ShowInfo_Master)  , Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 +6, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX + 70, mPaintShowInfo );
					}

					if(System.currentTimeMillis()- Time_Animation_Bar >= 5) {
						Time_Animation_Bar = System.currentTimeMillis();

						if(auxAnimationBarX < Bar_Level_Empty.getWidth()) {
							auxAnimationBarX += 18;
						}
						else{
							boolean error = false;
							boolean isLast = false;

							auxAnimationBarX = 0;
							if(indexMultitouch != -1) {
								error = false;

								if(indexMultitouch > 40)
									indexMultitouch = 40;

								for (int i = 0; i <= indexMultitouch; i++) {
									if (multitouch_Y[i] != -1) {
										if(accionVerificated == map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X]) {
											if (accion_Game != -1){
												map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X] = accion_Game;
												if (cropsToRecolec != -1 ) {
													plants[cropsToRecolec].setPos_X(-1000);
													plants[cropsToRecolec].setPos_Y(-1000);
													cropsToRecolec = -1;
												}
                                            }
											ShowInfo_Diamonds = 0;
											ShowInfo_Coins = 0;
											ShowInfo_Exp = 0;
											ShowInfo_Master = 0;
                                        }
										Backup_Index_Cursor_X = multitouch_X[i];
										Backup_Index_Cursor_Y = multitouch_Y[i];
										multitouch_Y[i] = -1;
										error = true;

										if(accionVerificated == map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X] ) {
											Asignar_Accion();
											break;
										}
										if( i== indexMultitouch) {
											isLast = true;
											indexMultitouch = -1;
											animationBarFull = false;
											ShowInfo_Diamonds = 0;
											ShowInfo_Coins = 0;
											ShowInfo_Exp = 0;
											ShowInfo_Master = 0;
										}
									}
								}
								if(!error)
									indexMultitouch = -1;
							}
							if(indexMultitouch == -1 && !isLast) {
								animationBarFull = false;
								Constants.pressFertilizate = false;
								ShowInfo_Diamonds = 0;
								ShowInfo_Coins = 0;
								ShowInfo_Exp = 0;
								ShowInfo_Master = 0;

								if(accion_Game != -1){
									map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X] = accion_Game;
									if(cropsToRecolec != -1){
										plants[cropsToRecolec].setPos_X(-1000);
										plants[cropsToRecolec].setPos_Y(-1000);
										cropsToRecolec = -1;

										if(Constants.tutorialActive) {
											showCongratuto = true;
											Constants.countPerLevel[0][0] = 3;
											State_Game = 12;
										}
									}
								}
							}
						}
					}

				}else{
					for (int i=0; i< indexCollectionsPut; i++){
						if(collectionsPut[i].isActive() && collectionsPut[i].getTiledX() == tiledX && collectionsPut[i].getTiledY() == tiledY){
							collectionsPut[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
						}
					}


				}
			}
		}

		public void updateStatusFruit(){

			if(gameLoaded) {
				timeCurrent += 1000;
				for (int i = 0; i < NPlantSembradas; i++) {
					if(!plants[i].isHaveBug()) {
						if (timeCurrent - plants[i].currentTime >= plants[i].timeDevelopmentFruit[(plants[i].getNtiled()) - 1]) {
							plants[i].currentTime = timeCurrent;
							if (plants[i].getNtiled() < 8)
								plants[i].setNtiled(plants[i].getNtiled() + 1);
						}
					}

					plants[i].timeTransWater++;

					if(!plants[i].readyWatering && plants[i].getNtiled() <= 4 ){
						if(!plants[i].isHaveBug())
							if(plants[i].timeTransWater >= plants[i].timeWatering)
								plants[i].readyWatering = true;
                    }
				}

				if(sprayBugTime > 0)
					sprayBugTime--;

				if(selectHarvest != -1 && plants[selectHarvest] != null && plants[selectHarvest].getNtiled() < 5) {

					addString = plants[selectHarvest].getTimeForHarvest(true, timeCurrent);
					addStringWater = plants[selectHarvest].getTimeForHarvest(false, timeCurrent);

				}

				// slot state 2: in production, 3: finished
				for (int i = 0; i < nBuildingsPut; i++) {
					if(buildingsPut[i].getSlot()[buildingsPut[i].getCurrentSlotActive()] == 2)
						buildingsPut[i].setTimeTranscurrent(buildingsPut[i].getTimeTranscurrent() +1) ;

					if (buildingsPut[i].getTimeTranscurrent() >= buildingsPut[i].getTime() && buildingsPut[i].getSlot()[buildingsPut[i].getCurrentSlotActive()] == 2) {
						buildingsPut[i].changeStatus(3);
						buildingsPut[i].getSlot()[buildingsPut[i].getCurrentSlotActive()] = 3;
						buildingsPut[i].setTimeTranscurrent(0);

						for (int h=0; h < 5; h++ ){
							if(buildingsPut[i].getSlot()[h] == 2){
								buildingsPut[i].setCurrentSlotActive(h);
								break;
							}
						}
					}
				}
			}
		}

		private void loadServerText(){
			String[] id= new String[25];
			String [] imeiMovil = new String[25];
			String [] diamondsToWin = new String[25];
			String str;
			String register = "-1";

			int i=0;

			DataInputStream dat = null;
			FileInputStream fis = null;

			try {

				URL site = new URL(System.getProperty("zombiefarmer2.gifts.url", "http://downloads.example/download/mobile/cross_launcher/diamondsCA.txt"));

				BufferedReader in = new BufferedReader(
						new InputStreamReader(
								site.openStream()));

				while((str = in.readLine()) != null) {
					try {
						String [] r  = str.split(";");
						id[i] =  r[0];
						imeiMovil[i] = r[1] ;
						diamondsToWin[i] =  r[2];
						i++;
					}catch (Exception f){
						break;
					}
				}
				in.close();
			} catch (MalformedURLException me) {
			} catch (IOException ioe) {
			}

			for(int h =0; h<i; h++){
				if(!imeiMovil[h].equals(main.imeiPhone))
					continue;

				int find = h;
				register = "-1";
				fis = null;

				try {
					fis = main.openFileInput(id[find]);
					dat = new DataInputStream(fis);
					register = dat.readUTF();
				} catch (Exception e) {
				} finally {
					try {
						if (fis != null) {
							fis.close();
						}
					} catch (Exception e) {
					}
				}

				if (register.equals("-1")) {
					Constants.QuantityDiamants += Integer.parseInt(diamondsToWin[find].trim());

					FileOutputStream fos = null;
					DataOutputStream output = null;
					try {
						fos = main.openFileOutput(id[find], Context.MODE_PRIVATE);
						output = new DataOutputStream(fos);

						output.writeUTF("Se entrego el paquete");
						output.flush();
						output.close();
					} catch (Exception f) {
					} finally {
						try {
							if (fos != null)
								fos.close();
						} catch (Exception e) {

						}
					}
					// only one package is delivered per call
					return;
				}
			}
		}

        private void updateStatusAnimals(){

            for(int i=0; i<NanimalsPut; i++){
                if(System.currentTimeMillis() - animalsPut[i].currentTime >= animalsPut[i].getTimePlow()){
                    animalsPut[i].currentTime =System.currentTimeMillis();
                    animalsPut[i].setReady(true);
                }
            }
        }

		void Paint_World(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int IndexLevel){
			try {
				int posTiled = Integer.parseInt(Nivel[IndexLevel]);

				if (posTiled != 0)
					g.drawBitmap(tilesMap[posTiled - 1], Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
			}catch (Exception err){
				System.out.println("dev " + IndexLevel);
			}
			}

        //CONTROL DE CONSULTAS
        private boolean canShowInfoAutomatic() {
            // Reports whether the automatic action in doAutomatic still has a target. Any other
            // value, or no match, returns false. Only the first NPlantSembradas plants are
            // checked.
            switch (doAutomatic) {
                case 1://recolectar plantas secas
                    for (byte i = 0; i < Constants.N_TiledWorld_Y; i++) {
                        for (byte j = 0; j < Constants.N_TiledWorld_X; j++) {
                            if (map[i][j] == 3) {
                                return true;
                            }
                        }
                    }

                    for (int i = 0; i < NPlantSembradas; i++) {
                        // Plants at -1000 are skipped; only those at stage 8 count.
                        if (plants[i].getNtiled() == 8 && plants[i].getPos_X() != -1000) {
                            return true;
                        }
                    }
                    break;

                case 2://sembrar
                    for (byte i = 0; i < Constants.N_TiledWorld_Y; i++) {
                        for (byte j = 0; j < Constants.N_TiledWorld_X; j++) {
                            if (map[i][j] == 1) {
                                return true;
                            }
                        }
                    }
                    break;

                case 3: //bonus de crecimiento
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].getNtiled() < 5) {
                            return true;
                        }
                    }
                    break;

                case 4:
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].getPos_Y() != -1000) {
                            // Stages 5 to 7 inclusive count here.
                            if (plants[i].getNtiled() >= 5 && plants[i].getNtiled() < 8) {
                                return true;
                            }
                        }
                    }
                    break;

                case 5: //agua
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].readyWatering) {
                            return true;
                        }
                    }
                    break;

                case 6: //remover plaga
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].isHaveBug()) {
                            return true;
                        }
                    }
                    break;
            }

            return false;
        }

        //CONTROLA EL LLENADO DE LA ESTRELLA DE EXPERIENCIA
        private float quantityExpBarra() {

            float quantity = 0;
            // Any exception, such as NNivel past the end of levelsWin, leaves quantity at 0, so
            // the full star stays hidden instead of the frame failing.
            try {
                float prom = (Constants.QuantityExperience * 100);
                // prom becomes the fraction of the level reached. For example, 50 exp against
                // levelsWin 200 gives 5000 / 200 / 100 = 0.25, so a star 80 px tall fills 20 px.
                prom = prom / Constants.levelsWin[Constants.NNivel] / 100f;
                quantity = Constants.Start_Empty.getHeight() * prom;
            } catch (Exception e) {
                System.out.println("error");
            }
            return quantity;
        }

        //PINTA EL ESTADO DE JUEGO MENU PRINCIPAL
        private void Paint_State_Main_Game(Canvas canvas) {
            // Painting the full rect first clears the last frame. The world is drawn before the
            // menu and panels so they overlay it.
            canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
            //Dibuja la parte de plantas, suelo
            Paint_World_Game(canvas);
            //DIBUJA EL MENU
            Paint_Menu_Game(canvas);
            //DIBUJA EL PANEL DINERO
            canvas.drawBitmap(Constants.Panel_Money, Constants.panelMoney_X, 10, null);
            //estrella vacia
            canvas.drawBitmap(Constants.Start_Empty, mCanvasWidth - Constants.Start_Empty.getWidth() - startFull_X, Constants.posStar_Y, null);
            //estrella full
            canvas.save();
            canvas.translate(0, 0);
            // The clip rises from the star's bottom by quantityExpBarra(), so Start_Full shows
            // bottom-up over the empty star. The right edge mCanvasWidth - 3 matches the default
            // startFull_X.
            canvas.clipRect(mCanvasWidth - Constants.Start_Empty.getWidth() - startFull_X, Constants.posStarClip_Heigth + Constants.Start_Empty.getHeight() - quantityExpBarra(), mCanvasWidth - 3, Constants.posStarClip_Heigth + Constants.Start_Empty.getHeight());
            canvas.drawBitmap(Constants.Start_Full, mCanvasWidth - Constants.Start_Empty.getWidth() - startFull_X, Constants.posStar_Y, null);
            canvas.restore();
            //BANNER DE RANGKING
            canvas.drawBitmap(Constants.bg_Rangk, Constants.posRanking_X, Constants.posRanking_Y, null);
            //CONTROL DE FLECHA DE RANGKING UP O DOWN
            if (rangkUp) {
                canvas.drawBitmap(Constants.rangkUp, Constants.posRankingFlech_X, Constants.posRankingFlech_Y, null);
            } else {
                canvas.drawBitmap(Constants.rangkDown, Constants.posRankingFlech_X, Constants.posRankingFlech_Y, null);
            }

            Paint_Objet_Choosed(canvas);
            //MENSAJE
            Paint_MsjGame(canvas);
            //BUTTON SOCIAL
            if (Constants.NNivel + 1 >= 4) {
                // NNivel is zero-based, so the social button unlocks from displayed level 4.
                canvas.drawBitmap(buttonSocial,
                        Constants.posButtonMission_X,
                        Constants.Panel_Money.getHeight() + 20, null);

                if (elementChoosed2 == 22) {
                    getOverImage(buttonSocial, Constants.posButtonMission_X, Constants.Panel_Money.getHeight() + 20, canvas, Color.BLACK);
                }
            } else {
                canvas.drawBitmap(buttonSocialock,
                        Constants.posButtonMission_X,
                        Constants.Panel_Money.getHeight() + 20, null);
            }

            //ICONO DE MISSIONES
            canvas.drawBitmap(Constants.Icon_Mission, Constants.posButtonMission_X, mCanvasHeight - Constants.Icon_Mission.getHeight() - 3, null);

            // One check mark is enough if any mission can be rewarded. The break keeps it from
            // being drawn again at the same spot.
            for (int s = 0; s < nMission; s++) {
                if (canRewardMission[s]) {
                    canvas.drawBitmap(checkMark, Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() - checkMark.getWidth(), mCanvasHeight - 3 - checkMark.getHeight(), null);
                    break;
                }
            }

            if (animationIconProgress) {
                if (!Constants.levelUp) {
                    canvas.drawBitmap(iconProgress, Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() + animationProgress_X, mCanvasHeight - Constants.Icon_Mission.getHeight() / 2 - iconProgress.getHeight() / 2 - 3, null);

                    if (Constants.tutorialActive_2 && indexMsjTutorial_2 == 6) {
                        canvas.drawText("Mission", Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() + iconProgress.getWidth() / 2 + animationProgress_X, mCanvasHeight - Constants.Icon_Mission.getHeight() / 2 + iconProgress.getHeight() / 6, Constants.mPaintInfoMarket);
                    } else {
                        canvas.drawText(Constants.Texto[347], Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() + iconProgress.getWidth() / 2 + animationProgress_X, mCanvasHeight - Constants.Icon_Mission.getHeight() / 2 + iconProgress.getHeight() / 6, Constants.mPaintInfoMarket);
                    }

                    // Every 250 ms the progress icon swaps between offsets 10 and 20. From 0, the
                    // first swap goes to 10.
                    if (System.currentTimeMillis() - timeAnimationProgress >= 250) {
                        timeAnimationProgress = System.currentTimeMillis();
                        animationProgress_X = animationProgress_X == 10 ? 20 : 10;

                        countAnimationProgress++;
                        // After 9 swaps (about 2.25 s) the count restarts. The animation stops
                        // only when tutorial 2 is inactive, so during the tutorial it keeps
                        // looping.
                        if (countAnimationProgress > 8) {
                            countAnimationProgress = 0;
                            if (!Constants.tutorialActive_2) {
                                animationIconProgress = false;
                            }
                        }
                    }
                }
            }
            //TUTORIAL DE MISSIONES
            if (Constants.tutorialActive_2 && indexMsjTutorial_2 == 6) {
                Paint_Tutorial_2(canvas);

            }

            if (elementChoosed2 == 20) {
                getOverImage(Constants.Icon_Mission, Constants.posButtonMission_X, mCanvasHeight - Constants.Icon_Mission.getHeight() - 3, canvas, Color.BLACK);
            }

            updateStatusAnimals();
            //TEXTO DE MONEDAS
            canvas.drawText(String.valueOf(Constants.QuantityCoins), Constants.posCoinsText_X, Constants.posCoinsText_Y, Constants.mPaintMoney);
            //TEXTO DE DIAMANTES
            canvas.drawText(String.valueOf(Constants.QuantityDiamants), Constants.posDiamondsText_X, Constants.posDiamondsText_Y, Constants.mPaintMoney);
            //TEXTO DE NIVEL
            canvas.drawText(String.valueOf(Constants.NNivel + 1), mCanvasWidth - Constants.Start_Empty.getWidth() - 3 - startFull_X + Constants.Start_Empty.getWidth() / 2, Constants.posStarText_Y, Constants.mPaintStart);
            ////dibuja el texto ranking y ranking porcentaje
            canvas.drawText(String.valueOf(Constants.QuantityRanking), Constants.posRankingText_X, Constants.posRankingText_Y, Constants.mPaintMoney);
            canvas.drawText(Constants.Texto[28], Constants.posRankingWText_X, Constants.posRankingWText_Y, Constants.mPaintRanking);

            Paint_Info_Automatic(canvas);
            Paint_Info_Collection(canvas);

            // Only one overlay is handled per frame: daily reward first, then level-up. StartGame
            // jumps to state 12 only once neither is showing, and is cleared so the jump happens
            // once.
            if (wonDaily) {
                Paint_Daily(canvas);
            } else if (Constants.levelUp) {
                Paint_Object_Desbloq(canvas);
            } else if (StartGame) {
                State_Game = 12;
                StartGame = false;
            }

            if (showCarita) {
                canvas.drawBitmap(Constants.carita, mCanvasWidth / 2 - Constants.carita.getWidth() / 2, showCarita_Y, null);
                canvas.drawText(Constants.msjCarita[msjCarita], mCanvasWidth / 2 + 60, showCarita_Y2, Constants.mPaintMissionTitle);
            }

            soundManinGame();

            // Every 60 s the shown ranking grows by random(1, 5) and the arrow switches to the
            // down image.
            if (System.currentTimeMillis() - Time_Verificate >= 60000) {
                Time_Verificate = System.currentTimeMillis();
                Constants.QuantityRanking += random(1, 5);
                rangkUp = false;
            }

            msjHidden();

            //CONTROL DE ANIMACION DE ELEMENTOS AL SELECIONAR
            animationSpecialChoosed(canvas);

            // Taps in elementChoosed2 are acted on at most once per 100 ms and then reset to -1,
            // so each selection fires once. Until then the dark overlays for 20 and 22 stay drawn
            // as press feedback.
            if (System.currentTimeMillis() - Time_Touch2 >= 100) {
                Time_Touch2 = System.currentTimeMillis();

                switch (elementChoosed2) {
                    case 20://mision
                        State_Game = 12;
                        animationIconProgress = false;
                        countAnimationProgress = 0;
                        break;

                    case 22:
                        // The current state is saved first so state 29 can return to it later.
                        Constants.Last_State_Game2 = State_Game;
                        State_Game = 29;

                        // The Facebook objects are built only on the first visit and kept for
                        // later ones.
                        if (Utility.mFacebook == null) {
                            Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
                            Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
                        }
                        break;

                    case 24: //continue
                    case 61: //Collections
                        // Continue and Collections lead to missions only while NMission is under
                        // 55. Otherwise the tap just closes the choice.
                        if (Constants.NMission < 55) {
                            State_Game = 12;
                        }
                        break;
                    case 25:
                    case 60:
                        // Clearing levelUp ends the unlock overlay above and lets the mission icon
                        // animation run again.
                        Constants.levelUp = false;
                        break;
                    case 26://daily
                        wonDaily = false;
                        Constants.mPaintStartMenu.setColor(0xFFF0DA8C);
                        Constants.mPaint.setColor(0xFFF0DA8C);
                        Constants.mPaintDaily.setColor(Color.WHITE);
                        break;
                }
                elementChoosed2 = -1;
            }
        }

        private void Paint_WinCollection(Canvas canvas) {
            Paint_Header_Market(canvas, Constants.Texto[292], false, false, true, false);

            String Mens[] = new String[10];

            if (Constants.masteredCollectionComplete) { //Collections Complete
                Mens[0] = Constants.Texto[293];
            } else {
                Mens[0] = Constants.Texto[294];//Collections Win
            }

            // The chosen message is split into lines no wider than posMissionExplainTuto[4]. The
            // first lineas entries are drawn, each 3 + posMissionExplainTuto[7] px below the last.
            Mens = DivideCadena(Mens, Constants.posMissionExplainTuto[4], 1);

            int pos_Y = titleTextWinCollect;

            for (int i = 0; i < lineas; i++) {
                canvas.drawText(Mens[i].trim(), mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
                pos_Y += 3 + Constants.posMissionExplainTuto[7];
            }

            int pos_Backg_Item_Y = posCollection_Y3, pos_Backg_Item_X, posIniFlower_Y, posIniFlower;
            String prueba[] = new String[3];
            String rewards[] = {"50", "1000", "30"};
            Bitmap image[] = {Constants.CoinstCrop, XPCrop, Constants.DiamontsCrop};

            // Only the group equal to backupCollectGroup is drawn, then the loop breaks. A value
            // outside 0..21 draws just the reward button.
            for (int i = 0; i < 22; i++) {
                if (Constants.backupCollectGroup == i) {
                    // Centres five slots, each slot width plus diffItem. For example, width 60 and
                    // diffItem 16 give 76 * 5 / 2 = 190, so on an 800 px canvas the first slot
                    // starts at x = 210.
                    pos_Backg_Item_X = mCanvasWidth / 2 - (collectBackground.getWidth() + diffItem) * 5 / 2;

                    canvas.drawBitmap(backgroundMenuCollect, mCanvasWidth / 2 - backgroundMenuCollect.getWidth() / 2, backgroundMenuCollect_Y3, null);

                    canvas.drawBitmap(rewardCollect, mCanvasWidth / 2 - rewardCollect.getWidth() / 2, pos_Backg_Item_Y + collectBackground.getHeight() + 5, null);

                    // Group names are read from Texto starting at index 271 plus the group.
                    canvas.drawText(Constants.Texto[271 + i], mCanvasWidth / 2 - backgroundMenuCollect.getWidth() / 2 + nameCollect_X, nameCollect_Y3, Constants.mPaintNameCollection);
                    posIniFlower = mCanvasWidth / 2 + 40;
                    posIniFlower_Y = posCollectionFlower_Y3;
                    // Five mastery flowers start 40 px right of centre. A flower is full where
                    // masteredCollections holds 1.
                    for (int ma = 0; ma < 5; ma++) {
                        if (Constants.masteredCollections[Constants.backupCollectGroup][ma] == 1) {
                            canvas.drawBitmap(Constants.Master_Flower_Full, posIniFlower, posIniFlower_Y, null);
                        } else {
                            canvas.drawBitmap(Constants.Master_Flower_Empty, posIniFlower, posIniFlower_Y, null);
                        }
                        posIniFlower += Constants.Master_Flower_Full.getWidth();
                    }

                    // When the collection is mastered, only the third slot gets "+10". The slots
                    // line up with image: coins, XP, diamonds.
                    if (Constants.masteredCollectionComplete) { //Collections Complete
                        prueba[0] = null;
                        prueba[1] = null;
                        prueba[2] = "+10";
                    } else { //Collections Win
                        for (int n = 0; n < 3; n++) {
                            // -1 in rewardCollectionQuantity means no reward of that kind and
                            // becomes null.
                            if (rewardCollectionQuantity[i][n] != -1) {
                                prueba[n] = "+" + rewardCollectionQuantity[i][n];
                            } else {
                                prueba[n] = null;
                            }
                        }
                    }

                    PaintTextWithImageInLine(canvas, prueba, image, Constants.mPaintRewardCollection, mCanvasWidth / 2, pos_Backg_Item_Y + collectBackground.getHeight() + rewardCollectionText_Y);

                    for (int h = 0; h < 5; h++) {
                        canvas.drawBitmap(collectBackground, pos_Backg_Item_X, pos_Backg_Item_Y, null);
                        canvas.drawBitmap(Constants.collections[i][h], pos_Backg_Item_X + collectBackground.getWidth() / 2 - Constants.collections[i][h].getWidth() / 2, pos_Backg_Item_Y + collectBackground.getHeight() / 2 - Constants.collections[i][h].getHeight() / 2, null);

                        // Before mastery, items with a count of 0 are greyed with the transparent
                        // layer. Others get a badge with their count. After mastery neither is
                        // drawn.
                        if (!Constants.masteredCollectionComplete) {
                            if (Constants.registerCollections[i][h] == 0) {
                                canvas.drawBitmap(collectBackgTransparent, pos_Backg_Item_X, pos_Backg_Item_Y, null);
                            } else {
                                canvas.drawBitmap(buttonInfoCollect, pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth() / 2 - 3, pos_Backg_Item_Y + collectBackground.getHeight() - buttonInfoCollect.getHeight() / 2 - 10, null);
                                canvas.drawText(String.valueOf(Constants.registerCollections[i][h]), pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth() / 2 - 3 + buttonInfoCollect.getWidth() / 2, pos_Backg_Item_Y + collectBackground.getHeight() - buttonInfoCollect.getHeight() / 2 - 10 + buttonInfoCollect.getHeight() / 2 + Constants.mPaintInfoCollect.getTextSize() / 2f, Constants.mPaintInfoCollect);
                            }
                        }
                        pos_Backg_Item_X += collectBackground.getWidth() + diffItem;
                    }
                    break;
                }
            }

            // The collect button sits 10 px above the bottom of a centred newBackg.
            canvas.drawBitmap(collectGetReward, mCanvasWidth / 2 - collectGetReward.getWidth() / 2, mCanvasHeight / 2 + Constants.newBackg.getHeight() / 2 - collectGetReward.getHeight() - 10, null);
        }

		private void Paint_Info_Collection(Canvas canvas) {
			if (Constants.collectGroup!=-1) {
				if (!Constants.showPopUpColllect && !Constants.masteredCollectionComplete) {
					int pos_Backg_Item_X;
					int pos_Backg_Item_Y;	

					int titleCollect_X= mCanvasWidth-titleCollect.getWidth()-20;
					int titleCollect_Y= infoCollection_Y;			
					// This local spacing of 3 hides the field diffItem of 16 within this method.
					int diffItem=3;

					// Centres the row of five slots under the title. With 40 px slots, the row
					// spans 5*(40+3) = 215 px and starts 107 px left of the title centre.
					pos_Backg_Item_X=titleCollect_X+titleCollect.getWidth()/2-(collectBackground2.getWidth()+diffItem)*5/2;
					pos_Backg_Item_Y=titleCollect_Y+titleCollect.getHeight()/2-collectBackground2.getWidth()/2;
					canvas.drawBitmap(titleCollect, titleCollect_X, titleCollect_Y, null);
					canvas.drawText(Constants.Texto[271+Constants.collectGroup], titleCollect_X+titleCollect.getWidth()/2, titleCollect_Y+16, Constants.mPaintNameCollection2);
					for (int h = 0; h < 5; h++) {
						canvas.drawBitmap(collectBackground2, pos_Backg_Item_X, pos_Backg_Item_Y, null);
						// The chosen item blinks. It is drawn only while paintChoosed is true,
						// which flips every 300 ms below.
						if (Constants.collectGroup_X==h) {
							if (paintChoosed)
								canvas.drawBitmap(Constants.collections[Constants.collectGroup][h], pos_Backg_Item_X+collectBackground2.getWidth()/2-Constants.collections[Constants.collectGroup][h].getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()/2-Constants.collections[Constants.collectGroup][h].getHeight()/2, null);																		
						}
						else
							canvas.drawBitmap(Constants.collections[Constants.collectGroup][h], pos_Backg_Item_X+collectBackground2.getWidth()/2-Constants.collections[Constants.collectGroup][h].getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()/2-Constants.collections[Constants.collectGroup][h].getHeight()/2, null);					
						// A count of 0 dims the slot. Any other count gets a badge with the number
						// at the slot's bottom-right corner.
						if (Constants.registerCollections[Constants.collectGroup][h]==0) canvas.drawBitmap(collectBackgTransparent2, pos_Backg_Item_X, pos_Backg_Item_Y, null);
						else {
							canvas.drawBitmap(buttonInfoCollect2, pos_Backg_Item_X+collectBackground2.getWidth()-buttonInfoCollect2.getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()-buttonInfoCollect2.getHeight()/2, null);
							// The x works out to the slot's right edge. Adding half the text size
							// lowers the baseline so the digits sit near the badge centre.
							canvas.drawText(String.valueOf(Constants.registerCollections[Constants.collectGroup][h]), pos_Backg_Item_X+collectBackground2.getWidth()-buttonInfoCollect2.getWidth()/2+buttonInfoCollect2.getWidth()/2, pos_Backg_Item_Y+collectBackground2.getHeight()-buttonInfoCollect2.getHeight()/2+buttonInfoCollect2.getHeight()/2+Constants.mPaintInfoCollect.getTextSize()/2, Constants.mPaintInfoCollect);
						}
						pos_Backg_Item_X+=collectBackground2.getWidth()+diffItem;
					}
					if ((System.currentTimeMillis()-Constants.timeCollectAnimation)>=300) {
						Constants.timeCollectAnimation=System.currentTimeMillis();
						paintChoosed=!paintChoosed;
					}
					// The strip hides itself 5000 ms after timeCollectGroup. Setting -1 makes
					// later calls draw nothing.
					if ((System.currentTimeMillis()-Constants.timeCollectGroup)>=5000) Constants.collectGroup=-1;				
				}
				else Paint_WinCollection(canvas);							
			}
		}

		private void Paint_Info_Automatic(Canvas canvas) {
			// The prompt shows only when doAutomatic is set and differs from BackupdoAutomatic,
			// and no tutorial, full bar or active touch is in progress.
			if (!showMsjTutorial && doAutomatic!=0 && !animationBarFull && doAutomatic!=BackupdoAutomatic && !Constants.tutorialActive && Constants.indexMultitouch==-1) { 
				if (canShowInfoAutomatic()) { 
					String cadAutomatic="",valueAutomic="";
					int pos_X=10;
					// Showing the prompt closes the menu at once, with no closing animation.
					if (menuOpen) {
						menuOpen=false;
						animationMenuClose=false;
					}
					canvas.drawBitmap(Constants.infoAutomatic, mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2, mCanvasHeight-Constants.infoAutomatic.getHeight()-5, null);
					switch (doAutomatic) {
					case 1:
						canvas.drawBitmap(iconAutomatic[0], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-iconAutomatic[0].getHeight()/2, null);
						cadAutomatic=Constants.Texto[295];
						valueAutomic=Constants.Texto[296];
						break;
					case 2:
						// With no fruit chosen, the offer is cancelled. The panel background drawn
						// above still appears for this frame.
						if (Constants.Fruit_Choosed==-1) {
							doAutomatic=0;
							return;
						}
						canvas.drawBitmap(Constants.Fruits[Constants.Fruit_Choosed], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.Fruits[Constants.Fruit_Choosed].getHeight()/2, null);
						cadAutomatic=Constants.Texto[297];
						valueAutomic=Constants.Texto[298];
						break;	
					case 3:
						canvas.drawBitmap(iconAutomatic[1], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-iconAutomatic[1].getHeight()/2, null);
						cadAutomatic=Constants.Texto[299];
						valueAutomic=Constants.Texto[300];
						break;
					case 4:
						canvas.drawBitmap(iconAutomatic[2], mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-iconAutomatic[2].getHeight()/2, null);
						cadAutomatic=Constants.Texto[301];
						valueAutomic=Constants.Texto[302];
						break;
					case 5:
						canvas.drawBitmap(Constants.waterIcon, mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.waterIcon.getHeight()/2, null);							
						cadAutomatic=Constants.Texto[303];
						valueAutomic=Constants.Texto[304];
						break;
					case 6:
						canvas.drawBitmap(Constants.bugIcon, mCanvasWidth/2-Constants.infoAutomatic.getWidth()/2+pos_X, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.bugIcon.getHeight()/2, null);							
						cadAutomatic="Use spray to avoid bugs for 24h?";
						valueAutomic="Just for 5";
						break;
					}
					String[] Mens = new String[10];
					Mens[0] = cadAutomatic;
					Mens = DivideCadena(Mens, Constants.posCarita[1], 1);
					int pos_Text_Y=mCanvasHeight-Constants.infoAutomatic.getHeight()-5+sumTextAutomatic;
					// This draws lineas entries, not Mens.length. Each of those entries must be
					// non-null after DivideCadena, or trim() throws.
					for (int i=0;i<lineas;i++) {
						canvas.drawText(Mens[i].trim(), mCanvasWidth/2, pos_Text_Y, Constants.mPaintMissionTitle);						
						pos_Text_Y+=Constants.posCarita[4];
					}
					String[] text={valueAutomic};
					Bitmap[] image={Constants.DiamontsCrop};
					// This is a left-aligned copy of the title paint, so the price text and
					// diamond image lay out in one line from the centre.
					Paint mPaintAux=initFontText(Constants.mPaintMissionTitle.getColor(),Constants.mPaintMissionTitle.getStrokeWidth(),Constants.mPaintMissionTitle.getTextSize(),Paint.Align.LEFT);
					UtilDordalix.PaintTextWithImageInLine(canvas, text, image, mPaintAux, mCanvasWidth/2, pos_Text_Y+4);									
					// The OK button sits 10 px inside the panel's right edge and is centred
					// vertically.
					canvas.drawBitmap(Constants.Button_Ok3, mCanvasWidth/2+Constants.infoAutomatic.getWidth()/2-Constants.Button_Ok3.getWidth()-10, mCanvasHeight-Constants.infoAutomatic.getHeight()-5+Constants.infoAutomatic.getHeight()/2-Constants.Button_Ok3.getHeight()/2, null);
				}				
			}
		}

		private void animationSpecialChoosed(Canvas canvas) {
			if (animationSpecial) {  
				if (textForExpand) canvas.drawText(Constants.Texto[320], mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+4, Constants.mPaintShowInfo);
				String value,signo="+";
				if (accumulatedMoney!=0) {
					canvas.drawBitmap(Constants.CoinstCrop, mCanvasWidth/2+Constants.Tam_Tiled_X/2, mCanvasHeight/2-auxAnimationBarX, null);
					// A negative value already carries '-' from String.valueOf, so the '+' is
					// dropped.
					if (accumulatedMoney<0) signo="";
					value=String.valueOf(accumulatedMoney);
					canvas.drawText(signo+value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+4, Constants.mPaintShowInfo);					
				}
				// Reset here so a negative money value does not strip the '+' from diamonds.
				signo="+";
				if (accumulatedDiamonds!=0) {
					canvas.drawBitmap(Constants.DiamontsCrop, mCanvasWidth/2+Constants.Tam_Tiled_X/2, mCanvasHeight/2-auxAnimationBarX+74, null);
					if (accumulatedDiamonds<0) signo="";
					value=String.valueOf(accumulatedDiamonds);
					canvas.drawText(signo+value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+74, Constants.mPaintShowInfo);					
				}
				if (accumulatedExp!=0) {
					canvas.drawBitmap(starMission, mCanvasWidth/2+Constants.Tam_Tiled_X/2-5, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+12, null);
					value="+ "+String.valueOf(accumulatedExp)+" Xp";
					canvas.drawText(value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+37, Constants.mPaintShowInfo);										
				}
				if (accumulatedMastered!=0) {
					canvas.drawBitmap(Constants.Master_Flower_Full, mCanvasWidth/2+Constants.Tam_Tiled_X/2, mCanvasHeight/2-auxAnimationBarX+55, null);
					value=String.valueOf(accumulatedMastered);
					canvas.drawText("+"+value, mCanvasWidth/2+Constants.Tam_Tiled_X/2-15, mCanvasHeight/2+Constants.CoinstCrop.getHeight()/2-auxAnimationBarX+55, Constants.mPaintShowInfo);										
				}
				// Every 50 ms the overlay rises 12 px. With a bar 120 px wide, it takes 10 steps
				// to reach the width, and the next tick resets it, about 550 ms in all.
				if ((System.currentTimeMillis()-Time_Animation_Bar)>=50) {
					Time_Animation_Bar=System.currentTimeMillis();
					if (auxAnimationBarX<Constants.Bar_Level_Empty.getWidth()) auxAnimationBarX+=12;				
					else {
						auxAnimationBarX=0;
						accumulatedExp=0;
						accumulatedMoney=0;
						accumulatedDiamonds=0;	
						accumulatedMastered=0;	
						animationSpecial=false;
						textForExpand=false;
						explosion=null;					
						scaleCashIn_2=1f;
					}
				}			
			}
		}

		private void soundManinGame() {
			// One of sounds 8, 9 or 10 plays at most once every 120000 ms (two minutes).
			if (System.currentTimeMillis()-Time_Sound_Game>=120000) {
				Time_Sound_Game=System.currentTimeMillis();
				switch (random(1, 3)) {
				case 1:
					Sonido(mContext, 8);
					break;
				case 2:
					Sonido(mContext, 9);
					break;
				case 3:
					Sonido(mContext, 10);
					break;
				}		
			}
		}

		/**
		 * The exp ranges are inclusive and checked in order. For example, exp 4 subtracts 3..10.
		 * An exp of 0 or less, or over 11000, leaves QuantityRanking unchanged.
		 */
		private void rankingForGame(int exp) {
			if (exp==1) Constants.QuantityRanking--;
			else if (exp==2) Constants.QuantityRanking-=random(1, 3);
			else if (exp>=3 && exp<=5) Constants.QuantityRanking-=random(3, 10);
			else if (exp>=6 && exp<=10) Constants.QuantityRanking-=random(10, 20);
			else if (exp>=11 && exp<=20) Constants.QuantityRanking-=random(20, 50);
			else if (exp>=21 && exp<=50) Constants.QuantityRanking-=random(50, 100);
			else if (exp>=51 && exp<=100) Constants.QuantityRanking-=random(70, 200);
			else if (exp>=101 && exp<=200) Constants.QuantityRanking-=random(150, 300);
			else if (exp>=201 && exp<=1000) Constants.QuantityRanking-=random(300, 1000);
			else if (exp>=1001 && exp<=5000) Constants.QuantityRanking-=random(1000, 5000);
			else if (exp>=5001 && exp<=11000) Constants.QuantityRanking-=random(5001, 11000);
		}

		// Draws until the remainder falls between min and max.
		public int random(int min, int max) {
			Random random = new Random();
			int t;
			try {
				do {
					// The remainder keeps the sign of nextInt(), so it lies between -max and max
					// and roughly half the draws are negative and rejected. For example, random(1,
					// 3) takes % 4, giving -3..3, and keeps only 1, 2 or 3. Both bounds are
					// inclusive.
					t = random.nextInt() % (max + 1);
				} while (t < min);
			} catch (ArithmeticException e) {
				// This is reached only when max is -1, where % 0 throws.
				t = min;
			}
			return t;
		}

    	  private void Paint_Daily(Canvas canvas){    		    		  			
    		    int Pos_X ,Pos_Y;
    		    int posBGDaily_Y = mCanvasHeight/2-Constants.BG_BonusDaily.getHeight()/2;  		    
    		    canvas.drawBitmap(Constants.BG_BonusDaily,  mCanvasWidth/2-Constants.BG_BonusDaily.getWidth()/2, posBGDaily_Y, null);
    		    
    		    // The row is centred by its full width of six tiles plus six gaps, e.g. a 100 px
    		    // tile and a 10 px gap give 660 px, so the row starts at mCanvasWidth/2 - 330. The
    		    // last gap is counted too, so the row sits DifTableBonus/2 left of true centre.
    		    Pos_X = mCanvasWidth/2 - ((Constants.BG_BonusOk.getWidth()+DifTableBonus)*6/2);
    		    
    			int posItem_Y = 130;
    		    int addIcon_Y = 100;
    		    
    		    // Both checks run in turn, so a width of 320 or less gets both the smaller icon
    		    // offset and the smaller row offset.
    		    if(mCanvasWidth<=480) addIcon_Y = 32;
    		    if(mCanvasWidth<=320) posItem_Y = 90;

    		    // Tile tops are measured from the panel top, so the row moves with the panel on
    		    // any canvas height.
    		    Pos_Y = posBGDaily_Y + posItem_Y;    		    
    		    
    		    for(int i =0 ; i<6 ;i++){
    		    	
        		    canvas.drawBitmap(Constants.BG_BonusOk,  Pos_X, Pos_Y, null);    		    	
        		    
        		    switch(i){
            	    	// Icons are centred with BG_BonusBlocked's width while the tile drawn is
            	    	// BG_BonusOk, so the two bitmaps must share a width for icons to sit
            	    	// centred.
            	    	case 0: case 2:
            	    		//Coin
            	    		canvas.drawBitmap(Constants.Coins_More[0],  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Coins_More[0].getWidth()/2, Pos_Y+addIcon_Y-Constants.Coins_More[0].getHeight()/2, null);    		    		
            	    	break;
            	    	case 1: case 3:
            	    		//Star
            	    		canvas.drawBitmap(Constants.Start_Full, Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Start_Full.getWidth()/2, Pos_Y+addIcon_Y-Constants.Start_Full.getHeight()/2, null); 
            	    	break;
            	    	case 4:
            	    		//Dia 1
            	    		canvas.drawBitmap(Constants.Diamonts_More[0],  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Diamonts_More[0].getWidth()/2, Pos_Y+addIcon_Y-Constants.Diamonts_More[0].getHeight()/2, null);    		    		
            	    	break;
            	    	case 5:
            	    		//Dia 2
            	    		canvas.drawBitmap(Constants.Diamonts_More[1],  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Diamonts_More[1].getWidth()/2, Pos_Y+addIcon_Y-Constants.Diamonts_More[1].getHeight()/2, null);    		    		
            	    	break;
            	    }
        		    
        		    // The blocked overlay is drawn after the reward icon, so future days show the
        		    // icon covered; reversing the order would hide the overlay.
        		    if(i>currentDay) {// blocked
        		    	canvas.drawBitmap(Constants.BG_BonusBlocked,  Pos_X, Pos_Y, null);
        		    }
        		    // Only the current day shows reward text; every other day, past or future,
        		    // gets Button_Ok2 instead.
        		    if( i == currentDay){
        		    	String msj1 = "", msj2= "";
        		    	switch(i){
            	    	case 0:
            	    		msj1 = Constants.Texto[189];
            	    		msj2 = "+ 50";
            	    	break; 
            	    	case 1:
            	    		msj1 = "XP";
            	    		msj2 = "+ 20";
            	    	break;        	    	
            	    	case 2:
            	    		msj1 = Constants.Texto[189];
            	    		msj2 = "+ 100";
            	    	break; 
            	    	case 3:
            	    		msj1 = "XP";
            	    		msj2 = "+ 40";
            	    	break;  
            	    	case 4:
            	    		msj1 = Constants.Texto[190];
            	    		msj2 = "+ 1";
            	    	break;
            	    	case 5:
            	    		msj1 = Constants.Texto[190];
            	    		msj2 = "+ 3";
            	    	break;
            	    }
        		    	
        		    	// The reward text uses the fixed rows posBonusText1 and posBonusText2, not
        		    	// Pos_Y, so those fields must be set for the current layout before this
        		    	// runs.
        		    	canvas.drawText(msj1, Pos_X + Constants.BG_BonusBlocked.getWidth()/2, posBonusText1,  Constants.mPaintMarketTutorial);
        		    	canvas.drawText(msj2, Pos_X + Constants.BG_BonusBlocked.getWidth()/2, posBonusText2,  Constants.mPaintMarketTutorial);
        		    	
        		    }else{        		    	
        		    	canvas.drawBitmap(Constants.Button_Ok2,  Pos_X + Constants.BG_BonusBlocked.getWidth()/2 - Constants.Button_Ok2.getWidth()/2, posBonusOk_Y, null);
        		    }
        		    
        		    // The day label comes after the overlay and button so nothing covers it; it
        		    // shows i+1, so days read 1 to 6.
        		    canvas.drawText(Constants.Texto[193]+" "+(i+1), Pos_X + Constants.BG_BonusBlocked.getWidth()/2, Pos_Y+10,  Constants.mPDayDaily);
  		    
        		    // Step by tile width plus gap, matching the width used to centre the row.
        		    Pos_X += (Constants.BG_BonusOk.getWidth() + DifTableBonus);
    		    }
    		    //Paint Button tips
    		    canvas.drawBitmap(Constants.tipsButton,  mCanvasWidth/2-Constants.tipsButton.getWidth()/2,  mCanvasHeight/2+Constants.BG_BonusDaily.getHeight()/2 - Constants.tipsButton.getHeight(), null);
    		    // The highlight is redrawn at exactly the button's base position; both coordinate
    		    // sets must change together.
    		    if(elementChoosed2 == 26){
	    			getOverImage(Constants.tipsButton, mCanvasWidth/2-Constants.tipsButton.getWidth()/2,  mCanvasHeight/2+Constants.BG_BonusDaily.getHeight()/2 - Constants.tipsButton.getHeight(), canvas, Color.BLACK);
	    		}
    		    
    		    canvas.drawText(Constants.Texto[29], mCanvasWidth/2,  mCanvasHeight/2 - Constants.BG_BonusDaily.getHeight()/2 + Constants.posWinDaily[0], Constants.mPTitleDaily);
    		   canvas.drawText(Constants.Texto[194], mCanvasWidth/2,  mCanvasHeight/2 - Constants.BG_BonusDaily.getHeight()/2 + Constants.posWinDaily[1], Constants.mPaintDaily);
    		    canvas.drawText(Constants.Texto[32], mCanvasWidth/2,  mCanvasHeight/2 - Constants.BG_BonusDaily.getHeight()/2 + Constants.posWinDaily[3], Constants.mPaintMarketTutorial);    		    
    	  }

    	  /**
    	   * Level-up panel. It shows at most three newly available items, fruits first, then
    	   * animals, then decorations. n and Pos_X carry across all three loops, so the cap and
    	   * spacing apply to the combined list.
    	   */
    	  private void Paint_Object_Desbloq(Canvas canvas){
    	    int Pos_X = Constants.posLevelUp[0];	
    	    int dif = Constants.posLevelUp[2];
    	     int n =0;    	    
    	    
    	    canvas.drawBitmap(Constants.newBackg,  mCanvasWidth/2 - Constants.newBackg.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);  
    	    canvas.drawBitmap(Constants.tipsX,  mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
    	    
    	    if(elementChoosed2 == 60){
    	    	canvas.drawBitmap(Constants.tipsX_Over,  mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);              	
    	    }
    	    
    	    //Paint text
    	    canvas.drawText(Constants.Texto[33], mCanvasWidth/2,  mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.posLevelUp[3], Constants.mPaintTitleMarket);
    	    // The panel shows the level as NNivel+1.
    	    canvas.drawText(Constants.Texto[34]+String.valueOf(Constants.NNivel+1), mCanvasWidth/2,  mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.posLevelUp[4],Constants.mPaintDaily);
    	    
    	    //Paint new Objects
    		canvas.drawText(Constants.Texto[35], Constants.posLevelUp[5]+5, mCanvasHeight/2, Constants.mPaintNewItems);
    		
    		//Paint button Continue
    		int posButtonContinue_X = mCanvasWidth/2 - Constants.newBackg.getWidth()/2+valuePutButtonContinue;
 		   	// The button's bottom edge sits 3 px above the panel's bottom edge.
 		   	int posButtonContinue_Y = mCanvasHeight/2 - Constants.newBackg.getHeight()/2+Constants.newBackg.getHeight()-buttonContinue2.getHeight()-3;
 		   	canvas.drawBitmap(buttonContinue2, posButtonContinue_X, posButtonContinue_Y, null);
 		   	 if(elementChoosed2 == 25)getOverImage(buttonContinue2, posButtonContinue_X, posButtonContinue_Y, canvas, Color.BLACK);
 		   	 // The hand cursor is centred on the continue button only while tutorialActive_2 is
 		   	 // set and NNivel is 1.
 		   	 if(Constants.tutorialActive_2 && Constants.NNivel == 1)animationHandCursor( canvas, posButtonContinue_X + (buttonContinue2.getWidth()/2) - (Constants.cursorHand.getWidth()/2) , posButtonContinue_Y + (buttonContinue2.getHeight()/2) - (Constants.cursorHand.getHeight()/2));
 		     		   	
 		   	//Paint button Post
 		   	canvas.drawBitmap(shareProgress, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - valuePutButtonContinue - shareProgress.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - shareProgress.getHeight()-3, null);
 		   	if(elementChoosed2 == 37)getOverImage(shareProgress, mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - valuePutButtonContinue - shareProgress.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.newBackg.getHeight() - shareProgress.getHeight()-3, canvas, Color.BLACK);
 		   	
 		    int indFr, ind;
 		   	//Fruits
 		   	for(indFr = 0;indFr<Constants.orderTreeOrig.length ;indFr++){
 		   		// Availability is checked on the corrected index, while the bitmap comes from
 		   		// orderTreeOrig[indFr].
 		   		int indicator = correctPosCrops(indFr);
 		   			 	//Check order new Tree
 			   			if(isAvalaibleCrops(indicator, true) && n < 3){
 			   				// Fruit icons get an extra 4 px x offset that animal and decoration
 			   				// icons do not.
 			   				canvas.drawBitmap(Constants.Fruits[Constants.orderTreeOrig[indFr]], Pos_X + 4, (mCanvasHeight/2-Constants.Fruits[Constants.orderTreeOrig[indFr]].getHeight()/2), null);			   				 
 			   				Pos_X += dif;
 			   				n++;
 			   			}			  
 		   	}	
 		   //Animals
 		   	for(ind = 0;ind<Constants.orderAnimalsOrig.length ;ind++){
 		   		int indicator = correctPosAnimal(ind);
 		   		
 			   			if(isAvalaibleAnimals(indicator, true) && n < 3){
 			   				canvas.drawBitmap(Constants.IconAnimals[Constants.orderAnimalsOrig[ind]],  Pos_X, (mCanvasHeight/2-Constants.IconAnimals[Constants.orderAnimalsOrig[ind]].getHeight()/2), null);
 			   				Pos_X += dif;
 			   				n++;
 			   			}
 		   	}
 		   //Deco
 		  for(ind = 0;ind<Constants.orderDecoOrig.length ;ind++){
	 		   		int indicator = correctPosDecoration(ind);
	 		  
 			   			if(isAvalaibleDecorations(indicator, true) && n < 3){
 			   				canvas.drawBitmap(Constants.IconDecorations[Constants.orderDecoOrig[ind]],  Pos_X, (mCanvasHeight/2-Constants.IconDecorations[Constants.orderDecoOrig[ind]].getHeight()/2), null);
 			   				Pos_X += dif;
 			   				n++;
 			   			}
 		   	}
    	  }

    	  /**
    	   * Draws the selected object's icon by choosed_Object. Any value other than 1, 2, 3, 4 or
    	   * 6 draws nothing.
    	   */
    	  private void Paint_Objet_Choosed(Canvas canvas){
    	     switch(Constants.choosed_Object){
    	     	case 1:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		canvas.drawBitmap(Constants.Fruits[Constants.Fruit_Choosed], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.Fruits[Constants.Fruit_Choosed].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.Fruits[Constants.Fruit_Choosed].getHeight()/2), null);
    	     	break;
    	     	case 2:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		canvas.drawBitmap(Constants.IconAnimals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.IconAnimals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.IconAnimals[Constants.infoTotalAnimal[Constants.Animal_Choosed][1]].getHeight()/2), null);
    	     	break;
    	     	case 3:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		// The background is always drawn, but the decoration icon only when
    	     		// Object_Choosed is below 103.
    	     		if(Constants.Object_Choosed < 103) canvas.drawBitmap(Constants.IconDecorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.IconDecorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.IconDecorations[Constants.infoTotalDeco[Constants.Object_Choosed][1]].getHeight()/2), null);
    	     	break;
    	     	case 4:
    	     		Constants.MenuOpen_Img.paint(canvas, Constants.tools_Choosed, Constants.posIconChoosed_X, mCanvasHeight-Constants.MenuOpen_Img.Aux_Image.getHeight()*2-5, Constants.MenuOpen_Img.Aux_Image.getHeight()/1, Constants.MenuOpen_Img.Aux_Image.getWidth()/5);
    	     	break;
    	     	case 6:
    	     		canvas.drawBitmap(Constants.Bg_Icons, Constants.posIconChoosed_X, Constants.posIconChoosed_Y, null);
    	     		// IconBuildings is indexed from Building_Choosed-3, so Building_Choosed 3 maps
    	     		// to index 0 and values below 3 are out of range.
    	     		canvas.drawBitmap(Constants.IconBuildings[Constants.Building_Choosed-3], Constants.posIconChoosed_X + (Constants.Bg_Icons.getWidth()/2 - Constants.IconBuildings[Constants.Building_Choosed-3].getWidth()/2), Constants.posIconChoosed_Y + (Constants.Bg_Icons.getHeight()/2 - Constants.IconBuildings[Constants.Building_Choosed-3].getHeight()/2), null);
		   		break;
    	     }      	  
    	  }

/************************************************************************************************************/
/******************************************** Market Decoration *********************************************/
/************************************************************************************************************/

        private void Paint_State_Market_Decorations(Canvas canvas) {
          
            Paint_Header_Market(canvas, Constants.Texto[37], inicioObjects != -1, finObjects <= Constants.orderDecoOrig.length, true, true);
            canvas.save();
            canvas.translate(0, 0);
            // Clip to the strip between the left and right arrows so items sliding during the
            // animation are never drawn over the arrows.
            canvas.clipRect(((mCanvasWidth / 2) - (Constants.newBackg.getWidth() / 2))+ Constants.Flech_Market_Izq.getWidth(),0, (mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2) + Constants.newBackg.getWidth() - Constants.Flech_Market_Der.getWidth(),mCanvasHeight);
            // Start one slot (item width + 4) left of the clip edge, so an item sliding in from
            // the left is drawn. Example: clip edge 100 and item width 80 give a first X of 16.
            int pos_Backg_Item_X =  (mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2)+ Constants.Flech_Market_Izq.getWidth() - Constants.BG_Item_Shop.getWidth() - 4 ;
            int pos_Backg_Item_Y = (mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.Pos_Init_Crops_Y);

            for (int i = inicioObjects; i < finObjects; i++) {
                int indicator = i;
                
                // A failure while drawing one item skips only that item. The slot X below still
                // advances, so later items keep their places.
                try {
                    indicator = correctPosDecoration(indicator);
                    
                    
                    //Dibuja info
                    if (i >= 0 && i < Constants.IconDecorations.length && Constants.IconDecorations[Constants.orderDecoOrig[i]] != null) {
                        int pos_X_Element = pos_Backg_Item_X + animationCropsMove;
                        int pos_Y_Element = pos_Backg_Item_Y;
                      
                        canvas.drawBitmap(Constants.BG_Item_Shop, pos_X_Element, pos_Y_Element, null);
                                            

                         //Imagen Objeto Mercado
                         canvas.drawBitmap(Constants.IconDecorations[ Constants.orderDecoOrig[i] ], pos_X_Element + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.IconDecorations[ Constants.orderDecoOrig[i] ].getWidth() / 2), (Constants.BG_Item_Shop.getHeight() / 2 - Constants.IconDecorations[ Constants.orderDecoOrig[i] ].getHeight() / 2 )+pos_Y_Element, null);
                         if(posItemExplain !=-1 && i == posItemExplain ){
                             animationHandCursor(canvas, pos_X_Element + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.cursorHand.getWidth() / 2), (Constants.BG_Item_Shop.getHeight() / 2 - Constants.cursorHand.getHeight() / 2 )+pos_Y_Element);
                         }
                
                        //Nombre producto
                        canvas.drawText(getNameDecorations(indicator),pos_X_Element + Constants.BG_Item_Shop.getWidth() / 2, Constants.posNameCropsMarket + pos_Y_Element, Constants.mPaintNameCrops);

                        //Costo producto 
                        Paint_Information_MoneyPay(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, loadMoneyToPayDecorationsDiamonts(indicator), loadInformationMoneyToPayDecorations(indicator));
                       
                        
                        //Experiencia que da la decoracion, o nivel requerido si esta bloqueada
                          if (isAvalaibleDecorations(indicator,false)) {
                              
                             // Reset to the unshifted slot; the slide offset is added back at each
                             // draw.
                             pos_X_Element =  pos_Backg_Item_X;
                             pos_Y_Element =  pos_Backg_Item_Y; 
                             
                             canvas.drawBitmap(Constants.Plus_Market, pos_X_Element+plus_X +animationCropsMove, pos_Y_Element + plus_Y2, null);
                             canvas.drawText(loadInformationExpDecorationss(indicator), pos_X_Element + Constants.posExpMarketDeco_X + animationCropsMove, Constants.posExpMarketDeco_Y + pos_Y_Element, Constants.mPaintInfoMarket);

                         }
                        else {
                             Paint_Nivel_Block(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, NivelToDesbloqDecorations(indicator));
                         }
                        
                        
                         // The highlight compares against the corrected index, not the loop
                         // counter.
                         if (elementChoosed == indicator) {
                             //Imagen Box RollOver
                             canvas.drawBitmap(Constants.BG_Item_Shop_Over, pos_Backg_Item_X + animationCropsMove, pos_Y_Element, null);
                         }

                     
                      
                        
                    }

                } catch (Exception e) {
                }

               // The same 4 px gap as the starting offset above.
               pos_Backg_Item_X = pos_Backg_Item_X + Constants.BG_Item_Shop.getWidth() + 4;
                
               
              
            }
            // Drop the clip so paging and later drawing can use the whole canvas.
            canvas.restore();
     
            //restaura deslizamiento
             AnimationRestorePostionCrops(Constants.orderDecoOrig.length);

            //Paginado
            Paint_Paging(canvas, 7);
                       
            // Selections are handled at most once every 100 ms. elementChoosed is cleared only
            // inside this block, so a selection made earlier is kept for the next pass.
            if (System.currentTimeMillis() - Time_Touch >= 100) {
                Time_Touch = System.currentTimeMillis();
                if (elementChoosed != -1) {
                    // Remember the page so the list can reopen where it was.
                    lastPageDecorations = indexPaing;
                  //----------------------------------------------------------------------------------------------  
                    if (elementChoosed == 160) {
                      
                            
                            State_Game = 4;
                            animationCropsMove = 0;
                            Constants.Backup_Index_Cursor_X = -1;
                         
                            
                    }
                   else if (elementChoosed == 70) {
                       // 70 and 80 start the same slide and differ only in direction.
                       cropsMove = true ;
                       contMoveCrops = 0;
                       animationCropsLeft = false;
                   }
                   else if (elementChoosed == 80) {
                       cropsMove = true ;
                       contMoveCrops = 0;
                       animationCropsLeft = true;
                   }
                    
                    else if (moneySuficcient(3,elementChoosed )) {
                          State_Game = 4;
                          Constants.choosed_Object = 3;
                          Constants.Object_Choosed = elementChoosed;
                          showCarita = true;
                          msjCarita = 4;
                    } else {
                          // The current state is saved before switching to 24 so it can be
                          // returned to.
                          Constants.Last_State_Game = State_Game;
                          State_Game = 24;
                    }
                 
                   
                }
                  elementChoosed = -1;
            }
        }

/*****************************************
                         * Saber si tiene las cosechas para  *
                         * hacer el canje                   *
                         */
        private boolean showCashIn(int type) {
           

            // With no group selected, every one of the five counts only needs to be at least 1.
            // Otherwise the selected group's count is the bar. Example: bar 3 and row {3,4,3,5,3}
            // give true.
            int minCount = 1;
              if (Constants.collectGroup != -1 && Constants.collectGroup_X != -1 ) {
              minCount = Constants.registerCollections[Constants.collectGroup][Constants.collectGroup_X];
             }
            int cont = 0;
            
            // The row for type must have at least five entries.
            for(int i = 0;i < 5;i++) {
                if (Constants.registerCollections[type][i] >= minCount)
                    cont++;
             }
            
            boolean show ;
           if (cont == 5)
               show = true;
           else show = false;
            return show ;
        }

          /**
          * Muestra un texto y una imagen intercalados
          * 
          */
        private void PaintTextWithImageInLine(Canvas canvas, String[] text, Bitmap[] image, Paint paint, int center, int posY) {
            // image needs an entry for every non-null text entry, and each entry must be non-null.
            int spaceBetween = 5;
            int sizeTotal = 0;
            Rect r = new Rect();
             for(int i = 0;i < text.length;i++) {
                
                 if (text[i] != null) {
             
                     Rect text_bounds = new Rect();
                     paint.getTextBounds(text[i], 0, text[i].length(), text_bounds); 
                     // Each pair adds text width + 5 + image width + 5. Example: text 40 and image
                     // 20 add 70, so the row starts at center - 35, including the trailing gap.
                     sizeTotal = sizeTotal +text_bounds.width() + spaceBetween;
                     sizeTotal = sizeTotal +image[i].getWidth()+spaceBetween;
                 }
             }
             
                int initPosStr = center - sizeTotal/2;
                
            
               for(int i = 0;i < text.length; i++) {
            
              
                 // Null entries are skipped here as in the measuring pass, so the drawn row
                 // matches the measured width.
                 if (text[i] != null) {
                     
                     Rect text_bounds = new Rect();
                     canvas.drawText(text[i],  initPosStr, posY, paint);
                     paint.getTextBounds(text[i], 0, text[i].length(), text_bounds); 
                     initPosStr = initPosStr + text_bounds.width() + spaceBetween;
                     // The image is centred half a text size above the baseline, near the middle
                     // of the text.
                     canvas.drawBitmap(image[i],  initPosStr, posY - paint.getTextSize()/2 - image[i].getHeight()/2, null);
                     initPosStr = initPosStr + image[i].getWidth() + spaceBetween;
                 }
            } 


        }

			  /**
			   * Draws the current collections page, its page dots and reward rows, then handles
			   * the pending touch action.
			   */
			  private void Paint_State_Market_Specials(Canvas canvas){
					int i, pos_Backg_Item_X, pos_Backg_Item_Y, pos_Backg_Item_Y2;
					int Pos_X;

					pos_Backg_Item_Y=posCollection_Y;
					pos_Backg_Item_Y2=posCollection_Y2;
					Bitmap[] image = {Constants.CoinstCrop, XPCrop, Constants.DiamontsCrop};
					String[] quantity= {"50","1000","30"};

					// The back arrow is off on the first page and the forward arrow is off on the
					// last page (20).
					Paint_Header_Market(canvas, "Collections", indiceCollect!=0, indiceCollect!=20, true, false);

					// each page shows two collections: i and i+1
					for (i=0; i<22; i+=2){
						if (indiceCollect==i){
							int j, h, ma, posIniFlower, posIniFlower_Y;
							// Centres the row of five slots plus the cash-in button; the button
							// sits restCahsInX left of the end of the fifth slot. Example: slot
							// 60, diffItem 16, restCahsInX 10, cashIn 50 gives (76*5-10+50)/2=210,
							// so x=190 on an 800 wide canvas.
							pos_Backg_Item_X=mCanvasWidth/2 - ((collectBackground.getWidth()+diffItem)*5 - restCahsInX + cashIn.getWidth())/2;

							canvas.drawBitmap(backgroundMenuCollect, mCanvasWidth/2-backgroundMenuCollect.getWidth()/2, backgroundMenuCollect_Y, null);
							canvas.drawBitmap(rewardCollect, pos_Backg_Item_X, pos_Backg_Item_Y + 5 + collectBackground.getHeight(), null);
							String[] prueba = new String[3];

							for (int n=0; n<3; n++){
								// -1 means no reward of that kind. The null entry tells the
								// painter to skip that icon, and entries line up with image by
								// column.
								if (rewardCollectionQuantity[i][n]!=-1) prueba[n]="+"+rewardCollectionQuantity[i][n];
								else prueba[n]=null;
							}
							PaintTextWithImageInLine(canvas, prueba, image, Constants.mPaintRewardCollection, pos_Backg_Item_X + rewardCollect.getWidth()/2, pos_Backg_Item_Y + collectBackground.getHeight() + rewardCollectionText_Y);
							// Collection names are read from Texto starting at 271, one entry per
							// collection index.
							canvas.drawText(Constants.Texto[271+i], mCanvasWidth/2-backgroundMenuCollect.getWidth()/2 + 15, nameCollect_Y, Constants.mPaintNameCollection);
							// flowers
							posIniFlower=mCanvasWidth/2;
							posIniFlower_Y = posCollectionFlower_Y;
							for (ma=0; ma<5; ma++){
								if (Constants.masteredCollections[i][ma]==1) canvas.drawBitmap(Constants.Master_Flower_Full,posIniFlower, posIniFlower_Y, null);
								else canvas.drawBitmap(Constants.Master_Flower_Empty,posIniFlower, posIniFlower_Y, null);
								// Full and empty flowers both advance by the full flower's width,
								// so the two bitmaps are expected to share a width.
								posIniFlower+=Constants.Master_Flower_Full.getWidth();
							}
							if (showCashIn(i)) canvas.drawBitmap(cashIn, pos_Backg_Item_X + (diffItem+collectBackground.getWidth())*5-restCahsInX, posCollectionShowCash_Y, null);
							else canvas.drawBitmap(cashInDisabled, pos_Backg_Item_X + (diffItem+collectBackground.getWidth())*5-restCahsInX, posCollectionShowCash_Y, null);
							for (j=0; j<5; j++){
								canvas.drawBitmap(collectBackground, pos_Backg_Item_X, pos_Backg_Item_Y, null);
								// A count of 0 greys the slot out; any other count is shown on a
								// badge at the slot's lower right.
								if (Constants.registerCollections[i][j]==0) canvas.drawBitmap(collectBackgTransparent, pos_Backg_Item_X, pos_Backg_Item_Y, null);
								else{
									canvas.drawBitmap(buttonInfoCollect, pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth()/2 - 3,
																		pos_Backg_Item_Y + collectBackground.getHeight()- buttonInfoCollect.getHeight()/2 - 10, null);
									// The badge centre plus half the text size puts the baseline
									// so the number sits roughly centred in the badge.
									canvas.drawText(String.valueOf(Constants.registerCollections[i][j]), pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth()/2 - 3 + buttonInfoCollect.getWidth()/2,
																						   	   pos_Backg_Item_Y + collectBackground.getHeight()- buttonInfoCollect.getHeight()/2 - 10 + buttonInfoCollect.getHeight()/2 + Constants.mPaintInfoCollect.getTextSize()/2,
																		Constants.mPaintInfoCollect);
								}
								canvas.drawBitmap(Constants.collections[i][j], pos_Backg_Item_X + collectBackground.getWidth()/2 - Constants.collections[i][j].getWidth()/2,
																	 pos_Backg_Item_Y + collectBackground.getHeight()/2 - Constants.collections[i][j].getHeight()/2,
																	 null);
								pos_Backg_Item_X+=(collectBackground.getWidth()+diffItem);
							}
							// Page 20 is the last page and draws only one collection, so index 21
							// is never read here.
							if (indiceCollect!=20){
								pos_Backg_Item_X=mCanvasWidth/2-((collectBackground.getWidth()+diffItem)*5 - restCahsInX + cashIn.getWidth())/2;
								canvas.drawBitmap(backgroundMenuCollect, mCanvasWidth/2-backgroundMenuCollect.getWidth()/2, backgroundMenuCollect_Y2, null);
								canvas.drawBitmap(rewardCollect, pos_Backg_Item_X, pos_Backg_Item_Y2 + 5 + collectBackground.getHeight(), null);
								canvas.drawText(Constants.Texto[271+i+1], mCanvasWidth/2-backgroundMenuCollect.getWidth()/2 + 15, nameCollect_Y2, Constants.mPaintNameCollection);

								prueba = new String[3];
								for (int n=0; n<3; n++){
									if (rewardCollectionQuantity[i+1][n]!=-1) prueba[n]="+"+rewardCollectionQuantity[i+1][n];
									else prueba[n]=null;
								}
								PaintTextWithImageInLine(canvas, prueba, image, Constants.mPaintRewardCollection, pos_Backg_Item_X + rewardCollect.getWidth()/2, pos_Backg_Item_Y2 + collectBackground.getHeight() + rewardCollectionText_Y);

								// flowers
								posIniFlower=mCanvasWidth/2;
								posIniFlower_Y = posCollectionFlower_Y2;
								for (ma=0; ma<5; ma++){
									if (Constants.masteredCollections[i+1][ma]==1) canvas.drawBitmap(Constants.Master_Flower_Full,posIniFlower, posIniFlower_Y, null);
									else canvas.drawBitmap(Constants.Master_Flower_Empty,posIniFlower, posIniFlower_Y, null);
									posIniFlower+=Constants.Master_Flower_Full.getWidth();
								}
								if (showCashIn(i+1)) canvas.drawBitmap(cashIn, pos_Backg_Item_X + (diffItem+collectBackground.getWidth())*5-restCahsInX, posCollectionShowCash_Y2, null);
								else canvas.drawBitmap(cashInDisabled, pos_Backg_Item_X + (diffItem+collectBackground.getWidth())*5-restCahsInX, posCollectionShowCash_Y2, null);


								for (h=0; h<5; h++){
									canvas.drawBitmap(collectBackground, pos_Backg_Item_X+animationCropsMove, pos_Backg_Item_Y2, null);
									if (Constants.registerCollections[i+1][h]==0) canvas.drawBitmap(collectBackgTransparent, pos_Backg_Item_X, pos_Backg_Item_Y2, null);
									else{
										canvas.drawBitmap(buttonInfoCollect, pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth()/2 - 3,
												pos_Backg_Item_Y2 + collectBackground.getHeight()- buttonInfoCollect.getHeight()/2 - 10, null);
										canvas.drawText(String.valueOf(Constants.registerCollections[i+1][h]), pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth()/2 - 3 + buttonInfoCollect.getWidth()/2,
												pos_Backg_Item_Y2 + collectBackground.getHeight()- buttonInfoCollect.getHeight()/2 - 10 + buttonInfoCollect.getHeight()/2 + Constants.mPaintInfoCollect.getTextSize()/2,
												Constants.mPaintInfoCollect);
									}

									canvas.drawBitmap(Constants.collections[i+1][h], pos_Backg_Item_X + collectBackground.getWidth()/2 - Constants.collections[i+1][h].getWidth()/2,
																		 pos_Backg_Item_Y2 + collectBackground.getHeight()/2 - Constants.collections[i+1][h].getHeight()/2,
																		 null);
									pos_Backg_Item_X+=(collectBackground.getWidth()+diffItem);
								}
							}
						}
					}
					// One dot per page: 22 collections at two per page give 11 dots, centred using
					// the dot width plus a 5 px gap.
					Pos_X=mCanvasWidth/2-((Constants.paging.getWidth()+5)*11)/2;
					for (i=0; i<22; i+=2){
						canvas.drawBitmap(Constants.paging, Pos_X, Constants.posPaging_Y, null);
						if (i==indiceCollect)
							canvas.drawBitmap(Constants.pagingSelect, Pos_X+8, Constants.posPaging_Y2, null);
						Pos_X+=Constants.paging.getWidth()+5;
					}


					// ACTIONS COLLECTIONS
					if (System.currentTimeMillis()-Time_Touch>=100){
						Time_Touch=System.currentTimeMillis();
						// -1: nothing selected, 160: exit, 70: previous page, 80: next page
						if (elementChoosed!=-1){
							if (elementChoosed==160) {State_Game=4;Constants.Backup_Index_Cursor_X=-1;}
							else if (elementChoosed==70) {if (indiceCollect-2>=0) indiceCollect-=2;}
							else if (elementChoosed==80) {if (indiceCollect+2<22) indiceCollect+=2;}
						}
						elementChoosed=-1;
					}
			  }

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
				// corregir la posicion del animal
				int indicator = correctPosAnimal(i);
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

		 //change sizes
			private void changeSize(){
				  // Layout is chosen by exact canvas height: 720 or 800, 552 and 752 have their
				  // own tables. Any other height above 320 uses the inline block below, under 320
				  // uses updateValuesPeq, and exactly 320 falls through to updateValuesMed.
				  if (mCanvasHeight==720||mCanvasHeight==800)
				  {
					  updateValuesHigh();
				  }
				  
				  else if (mCanvasHeight==552)
				  {
					  updateValuesMediumHigh();
				  }
				  else if(mCanvasHeight==752)
				  {
					  updateValueHyperHigh();
				  }
				  
				  else
				  if (mCanvasHeight>320 )
					 {
					 
					  
						  if (mCanvasHeight==540)
						  {
							  difTipsMens_Y=14;
							  // These instance-field shifts have no guard, so every call to
							  // changeSize adds them once more.
							  Public_Pos_X[0]= Public_Pos_X[0]+80;
							  Public_Pos_X[1]= Public_Pos_X[1]+85;
							  Public_Pos_X[2]= Public_Pos_X[2]+90;
							  Public_Pos_Y=Public_Pos_Y+54;
							  showCarita_Y=showCarita_Y+80;
							  showCarita_Y2=showCarita_Y2+80;
							  posCollection_X=posCollection_X+90;						 

							  //positions already adjusted
							  if (Constants.tipsMens_Y==330)
							  {
								  // This return also skips the menu, level-up and world
								  // repositioning further down, while the instance fields above
								  // have already been shifted again.
								  return;
							  }
							  Constants.tipsMens_Y=Constants.tipsMens_Y+60;
							  Constants.posMarketTips[2]=Constants.posMarketTips[2]+60;
							  Constants.posCarita[0]=Constants.posCarita[0]+80;
							  Constants.posCarita[2]=Constants.posCarita[2]+80;
							  Constants.Flechas_Der_X=Constants.Flechas_Der_X+90;
							  Constants.posPaging_Y=Constants.posPaging_Y+28;
							  Constants.posPaging_Y2=Constants.posPaging_Y2+28;
						  }

						  // Absolute assignment anchored to the right edge, equal to width - 800 +
						  // 695. For width 960 this gives 855, and repeated calls give the same
						  // value.
						  Constants.posIconChoosed_X=((800-mCanvasWidth)*-1)+695;
						  Constants.Pos_Menu_Closed_X=((800-mCanvasWidth)*-1)+690;	
						  Constants.Pos_Menu_Open_X=((800-mCanvasWidth)*-1)+360;	
						  Constants.Pos_Menu_Open_Aux_X=((800-mCanvasWidth)*-1)+690;


						  // Adds height - 480 to the current value rather than assigning it. These
						  // Constants keep their values while the process lives, so only the first
						  // changeSize shifts them, not one from a game opened again. Height 600 adds 120.
						  if (!Constants.positionsAdjusted)
						  {
						  Constants.positionsAdjusted=true;
						  Constants.posIconChoosed_Y=Constants.posIconChoosed_Y+((480-mCanvasHeight)*-1);
						  Constants.Pos_Menu_Closed_Y=Constants.Pos_Menu_Closed_Y+((480-mCanvasHeight)*-1);	
						  Constants.Pos_Menu_Open_Y=Constants.Pos_Menu_Open_Y+((480-mCanvasHeight)*-1);	
						  
						   // Adds half the extra width, truncated toward zero. Width 854 adds 27;
						   // width 801 adds 0.
						   Constants.posLevelUp[0]=Constants.posLevelUp[0]+(((800-mCanvasWidth)/2)*-1);
							  
							  Constants.posLevelUp[5]=Constants.posLevelUp[5]+(((800-mCanvasWidth)/2)*-1);
							  
							 
							  Constants.Pos_Init_Crops_X=Constants.Pos_Init_Crops_X+(((800-mCanvasWidth)/2)*-1);
							  Constants.posClipMarket_X=Constants.posClipMarket_X+(((800-mCanvasWidth)/2)*-1);
							  Constants.posClipMarket_Y=Constants.posClipMarket_Y+(((800-mCanvasWidth)/2)*-1);
							  
							  // Assigned rather than added, so it centers an 800-wide layout.
							  // Width 854 gives 27.
							  Constants.Pos_InitMainMenu_X=((mCanvasWidth-800)/2);
							  Constants.MenuPositions[0][0]=Constants.MenuPositions[0][0]+((mCanvasWidth-800)/2);
							  Constants.MenuTextPositions[0][0]=Constants.MenuTextPositions[0][0]+((mCanvasWidth-800)/2);
							  
							  Constants.PosOKLevelUp[0]=Constants.PosOKLevelUp[0]+((mCanvasWidth-800)/2);
							  Constants.PosOKWinMission[0]=Constants.PosOKWinMission[0]+((mCanvasWidth-800)/2);
						  }
							  
							  Constants.valuewWorld_X=800;
							  Constants.valuewWorld_Y=150;
							  Constants.Pos_World_X=getValueInitialWorldX(Constants.valuewWorld_X);
							  Constants.Pos_World_Y=getValueInitialWorldY(Constants.valuewWorld_Y);
					  }
					  
					  
				  
					  
					  
					  else if (mCanvasHeight<320)
					  {
						 
						  updateValuesPeq();
					  }
					  
					  
					  else
					  {
						  updateValuesMed();
						 
					  }

				  
		}

		//update values for a canvas height of 552
		private void updateValuesMediumHigh(){
		
		// Instance fields shift on every call; only the Constants block below is guarded.
		Public_Pos_X[0]= Public_Pos_X[0]+90;
		  Public_Pos_X[1]= Public_Pos_X[1]+110;
		  Public_Pos_X[2]= Public_Pos_X[2]+130;
		  Public_Pos_Y=Public_Pos_Y+50;
		  posCollection_X=posCollection_X+100;
		  showCarita_Y=showCarita_Y+80;
		  showCarita_Y2=showCarita_Y2+80;	
		  // posPaging_Y reading 488 is taken to mean this +45 shift has already been applied,
		  // which keeps the static Constants from shifting twice.
		  if (Constants.posPaging_Y!=488)
		  {
		  Constants.posPaging_Y=Constants.posPaging_Y+45;
		  Constants.posPaging_Y2=Constants.posPaging_Y2+45;
		  
		  Constants.posCarita[0]=Constants.posCarita[0]+100;
		  Constants.posCarita[2]=Constants.posCarita[2]+100;
		 
		  //change Flechas arrows explain mission
		  Constants.Flechas_Idioma_Y=Constants.Flechas_Idioma_Y+40;
		  Constants.flag_Y=Constants.flag_Y+40;
		  Constants.Flechas_Der_X=  Constants.Flechas_Der_X+140;
		  Constants.posMissionExplain[2]=Constants.posMissionExplain[2]+25;
		  
		  
		  Constants.posIconChoosed_X=((800-mCanvasWidth)*-1)+695;
		  Constants.Pos_Menu_Closed_X=((800-mCanvasWidth)*-1)+690;	
		  Constants.Pos_Menu_Open_X=((800-mCanvasWidth)*-1)+360;	
		  Constants.Pos_Menu_Open_Aux_X=((800-mCanvasWidth)*-1)+690;
		 
		  Constants.posIconChoosed_Y=Constants.posIconChoosed_Y+((480-mCanvasHeight)*-1);
		  Constants.Pos_Menu_Closed_Y=Constants.Pos_Menu_Closed_Y+((480-mCanvasHeight)*-1);	
		  Constants.Pos_Menu_Open_Y=Constants.Pos_Menu_Open_Y+((480-mCanvasHeight)*-1);	
		  
		  Constants.posLevelUp[0]=Constants.posLevelUp[0]+(((800-mCanvasWidth)/2)*-1);
		  Constants.posLevelUp[5]=Constants.posLevelUp[5]+(((800-mCanvasWidth)/2)*-1);
		  Constants.Pos_Init_Crops_X=Constants.Pos_Init_Crops_X+(((800-mCanvasWidth)/2)*-1);
		  Constants.posClipMarket_X=Constants.posClipMarket_X+(((800-mCanvasWidth)/2)*-1);
		  Constants.posClipMarket_Y=Constants.posClipMarket_Y+(((800-mCanvasWidth)/2)*-1);
		  
		  Constants.MenuPositions[0][0]=Constants.MenuPositions[0][0]+((mCanvasWidth-800)/2);
		  Constants.MenuTextPositions[0][0]=Constants.MenuTextPositions[0][0]+((mCanvasWidth-800)/2);
		  Constants.MenuTextPositions[0][1]=Constants.MenuTextPositions[0][1]+80;
		  Constants.MenuPositions[0][1]=Constants.MenuPositions[0][1]+80;
		  // Centers three buttons with a 1px gap, using left-to-right integer math. Width 1024 and
		  // button width 100 give 512 - 303/2 = 361. Constants.buttonMenu must already be loaded
		  // here.
		  Constants.Pos_InitMainMenu_X=(mCanvasWidth/2)-(((Constants.buttonMenu.getWidth())+1)*3/2);
		  // Bottom-aligns the menu buttons with a 3px margin.
		  Constants.Pos_InitMainMenu_Y=(mCanvasHeight)-Constants.buttonMenu.getHeight()-3;
		  // Text baseline sits 53px below the top of the buttons.
		  Constants.Pos_InitMainMenuText_Y=(mCanvasHeight)-Constants.buttonMenu.getHeight()+50;
		  Constants.Pos_InitMainMenuDif_Y=15;
		  
		  Constants.PosOKLevelUp[0]=Constants.PosOKLevelUp[0]+((mCanvasWidth-800)/2);
		  Constants.PosOKWinMission[0]=Constants.PosOKWinMission[0]+((mCanvasWidth-800)/2);
		  
		  Constants.valuewWorld_X=700;
		  Constants.valuewWorld_Y=150;
		  Constants.Pos_World_X=getValueInitialWorldX(Constants.valuewWorld_X);
		  Constants.Pos_World_Y=getValueInitialWorldY(Constants.valuewWorld_Y);
		  // Right-aligns the option button with a 3px margin and spaces the entries by button
		  // height plus 5. Constants.button_Idioms must already be loaded.
		  Constants.Pos_Option_X=(mCanvasWidth)-Constants.button_Idioms.getWidth()-3;
			Constants.Pos_Option_Dif=Constants.button_Idioms.getHeight()+5;
		  }
		}

		//update values for a canvas height of 752
		private void updateValueHyperHigh(){
			
			// Shared offsets for the collection screen: the first row moves by addCollection and
			// the second row by addCollection_Y2.
			int addCollection_Y2=150;
			int addCollection=120;
			int addCollection_X=60;
				  // Assigned, not added, so repeated calls leave this value unchanged.
				  posTableMission_Y=220;	
				  backgroundMenuCollect_Y=backgroundMenuCollect_Y+addCollection;
				  backgroundMenuCollect_Y2=backgroundMenuCollect_Y2+addCollection_Y2;
				  backgroundMenuCollect_Y3=backgroundMenuCollect_Y3+addCollection;
				  titleTextWinCollect=titleTextWinCollect+100;
				  
				  nameCollect_Y3=nameCollect_Y3+addCollection;
				  nameCollect_X=nameCollect_X+addCollection_X;
				  posCollection_Y3=posCollection_Y3+addCollection;
				  posCollectionFlower_Y3=posCollectionFlower_Y3+addCollection;
				  nameCollect_Y=nameCollect_Y+addCollection;
				  nameCollect_Y2=nameCollect_Y2+addCollection_Y2;
				  posCollectionShowCash_Y=posCollectionShowCash_Y+addCollection;
				  posCollectionShowCash_Y2=posCollectionShowCash_Y2+addCollection_Y2;
				  // Together with the +180 further down, posCollection_X moves by 250 on each
				  // call.
				  posCollection_X=posCollection_X+70;
				  posCollection_Y=posCollection_Y+addCollection;
				  posCollection_Y2=posCollection_Y2+addCollection_Y2;
				  posCollectionFlower_Y=posCollectionFlower_Y+addCollection;
				  posCollectionFlower_Y2=posCollectionFlower_Y2+addCollection_Y2;
				  posBackgItemFriends=posBackgItemFriends+110;
				  
				  posCollection_X=posCollection_X+180;
				  Public_Pos_X[0]= Public_Pos_X[0]+160;
				  Public_Pos_X[1]= Public_Pos_X[1]+180;
				  Public_Pos_X[2]= Public_Pos_X[2]+200;
				  Public_Pos_Y=Public_Pos_Y+200;
				  showCarita_Y=showCarita_Y+240;
				  showCarita_Y2=showCarita_Y2+240;
				  
				  
				//change helps
				  if (Constants.Pos_About_Y!=220)
				  {
				  Constants.Pos_About_Y=Constants.Pos_About_Y+120;
				  Constants.posPaging_Y=Constants.posPaging_Y+145;
				  Constants.posPaging_Y2=Constants.posPaging_Y2+145;
				  
				  Constants.posCarita[0]=Constants.posCarita[0]+300;
				  Constants.posCarita[2]=Constants.posCarita[2]+300;
				 
				  //change Flechas arrows explain mission
				  Constants.Flechas_Idioma_Y=Constants.Flechas_Idioma_Y+120;
				  Constants.flag_Y=Constants.flag_Y+120;
				  Constants.Flechas_Der_X=  Constants.Flechas_Der_X+360;
				  Constants.Pos_Option_X=(mCanvasWidth)-Constants.button_Idioms.getWidth()-3;
					Constants.Pos_Option_Dif=Constants.button_Idioms.getHeight()+5;
				  Constants.posMissionExplain[1]=Constants.posMissionExplain[1]+40;
				  Constants.posMissionExplain[2]=Constants.posMissionExplain[2]+185;
				  Constants.posMissionExplain[4]=Constants.posMissionExplain[4]+50;
				  Constants.posMissionExplain[6]=Constants.posMissionExplain[6]+50;
				  // posMissionExplain indexes 0, 1, 2, 4, 6 and 12 to 14 are shifted, so that
				  // array needs at least 15 entries. posMissionExplainTuto needs at least 8.
				  Constants.posMissionExplain[0]=Constants.posMissionExplain[0]+50;//TITULO
				 
				  Constants.posMissionExplain[14]=Constants.posMissionExplain[14]+10;//INFORMATION
				  Constants.posMissionExplain[13]=Constants.posMissionExplain[13]+8;//INFORMATION
				  Constants.posMissionExplain[12]=Constants.posMissionExplain[12]+10;
				  //tutorial
				  Constants.posMissionExplainTuto[1]=Constants.posMissionExplainTuto[1]+80;
				  Constants.posMissionExplainTuto[3]=Constants.posMissionExplainTuto[3]+120;
				  Constants.posMissionExplainTuto[5]=Constants.posMissionExplainTuto[5]+140;
				  Constants.posMissionExplainTuto[7]=Constants.posMissionExplainTuto[7]+18;
				
				  Constants.posIconChoosed_X=((800-mCanvasWidth)*-1)+695;
				  Constants.Pos_Menu_Closed_X=((800-mCanvasWidth)*-1)+690;	
				  Constants.Pos_Menu_Open_X=((800-mCanvasWidth)*-1)+360;	
				  Constants.Pos_Menu_Open_Aux_X=((800-mCanvasWidth)*-1)+690;
				 
				  Constants.posIconChoosed_Y=Constants.posIconChoosed_Y+((480-mCanvasHeight)*-1);
				  Constants.Pos_Menu_Closed_Y=Constants.Pos_Menu_Closed_Y+((480-mCanvasHeight)*-1);	
				  Constants.Pos_Menu_Open_Y=Constants.Pos_Menu_Open_Y+((480-mCanvasHeight)*-1);	
				  
				  Constants.posLevelUp[0]=Constants.posLevelUp[0]+(((800-mCanvasWidth)/2)*-1);
				  Constants.posLevelUp[5]=Constants.posLevelUp[5]+(((800-mCanvasWidth)/2)*-1);
				  Constants.Pos_Init_Crops_X=Constants.Pos_Init_Crops_X+(((800-mCanvasWidth)/2)*-1);
				  Constants.posClipMarket_X=Constants.posClipMarket_X+(((800-mCanvasWidth)/2)*-1);
				  Constants.posClipMarket_Y=Constants.posClipMarket_Y+(((800-mCanvasWidth)/2)*-1);
				  
				  Constants.MenuPositions[0][0]=Constants.MenuPositions[0][0]+((mCanvasWidth-800)/2);
				  Constants.MenuTextPositions[0][0]=Constants.MenuTextPositions[0][0]+((mCanvasWidth-800)/2);
				  Constants.MenuTextPositions[0][1]=Constants.MenuTextPositions[0][1]+130;
				  Constants.MenuPositions[0][1]=Constants.MenuPositions[0][1]+130;
				  //menu
				  Constants.Pos_InitMainMenu_X=(mCanvasWidth/2)-(((Constants.buttonMenu.getWidth())+1)*3/2);
				  Constants.Pos_InitMainMenu_Y=(mCanvasHeight)-Constants.buttonMenu.getHeight()-3;
				  Constants.Pos_InitMainMenuText_Y=(mCanvasHeight)-Constants.buttonMenu.getHeight()+50;
				  Constants.Pos_InitMainMenuDif_Y=15;
				  
				  Constants.PosOKLevelUp[0]=Constants.PosOKLevelUp[0]+((mCanvasWidth-800)/2);
				  Constants.PosOKWinMission[0]=Constants.PosOKWinMission[0]+((mCanvasWidth-800)/2);
				  //World map
				  Constants.valuewWorld_X=700;
				  Constants.valuewWorld_Y=150;
				  Constants.Pos_World_X=getValueInitialWorldX(Constants.valuewWorld_X);
				  Constants.Pos_World_Y=getValueInitialWorldY(Constants.valuewWorld_Y);
				  }
				}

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
			CastAwayCanvas.this.marchiteText_Y = 25;
			CastAwayCanvas.this.marchiteText_Y1 = 52;
			CastAwayCanvas.this.marchiteText_Y2 = 77;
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
		 * noInternet is set, progress stops and the message and Try Again button are drawn.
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

        // Cargar la informacion de la misión desde el Save
        private void loadInfoMission() {
            String register = "-1";
            FileInputStream fis = null;
            try {
                fis = main.openFileInput("saveMissionZF");
                DataInputStream dis = new DataInputStream(fis);
                register = dis.readUTF();
            } catch (Exception e) {
                defineMission(false);
            } finally {
                // Close errors are ignored so they cannot stop the parsing below.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                    }
                }
            }
            // Stays "-1" when the save is missing or unreadable; defineMission(false) has then
            // already run in the catch, so parsing is skipped.
            if (!register.equals("-1")) {
                // Token order is nMission, currentNumberMission, then per mission 8 fixed fields
                // followed by 4 fields per task. One mission with 2 tasks takes 2 + 8 + 2*4 = 18
                // tokens. Parsing runs outside the try, so a short or non-numeric token makes this
                // method throw.
                StringTokenizer tokensTreeAux = new StringTokenizer(register, "|");
                nMission = Integer.parseInt(tokensTreeAux.nextToken());
                currentNumberMission = Integer.parseInt(tokensTreeAux.nextToken());
                // The mission and task arrays must already be sized for at least nMission missions
                // and nTask[i] tasks each.
                for (int i = 0; i < nMission; i++) {
                    // Total de tareas de la misión
                    nTask[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    // Recompenza de la misión
                    rewardsCoins[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    rewardsXP[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    // Recompenza al comletar todas la misión
                    rewardsTotalCoins[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    rewardsTotalXP[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    diamondsForFinishMission[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    // Para reclamar o no la recompenza de la misión
                    canRewardMission[i] = Boolean.parseBoolean(tokensTreeAux.nextToken());
                    rewardPayed[i] = Boolean.parseBoolean(tokensTreeAux.nextToken());
                    for (int h = 0; h < nTask[i]; h++) {
                        typeMission[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                        quantityProduct[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                        typeProduct[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                        quantityProductDone[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                    }
                }
            }
        }

        // Dibujar el estado del Market de Expansiones y Edificios

        private void Paint_State_Market_Expands(Canvas canvas) {
            // Left arrow shows once the row has scrolled past its start (inicioObjects !=
            // -1), right arrow while fewer than 6 items have been reached.
            Paint_Header_Market(canvas, Constants.Texto[40],
                    (inicioObjects != -1), (finObjects < 6), true, true);
            canvas.save();
            canvas.translate(0, 0);
            // Clips to the strip between the two arrows so cards sliding in or out are cut at the
            // arrow edges.
            canvas.clipRect(mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2
                            + Constants.Flech_Market_Izq.getWidth(), 0,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2
                            + Constants.newBackg.getWidth()
                            - Constants.Flech_Market_Der.getWidth(),
                    mCanvasHeight);
            // Pintar la cordenadas para las casillas.
            int pos_Backg_Item_X = mCanvasWidth / 2
                    - Constants.newBackg.getWidth() / 2
                    + Constants.Flech_Market_Izq.getWidth()
                    - Constants.BG_Item_Shop.getWidth() - 4;
            int pos_Backg_Item_Y = mCanvasHeight / 2
                    - Constants.newBackg.getHeight() / 2
                    + Constants.Pos_Init_Crops_Y;
            // Pintado de las casillas.
            int Max = 6;
            // Every slot in the window gets a background card, even indices outside 0..5; only
            // 0..5 get content.
            for (int i = inicioObjects; i < finObjects; i++) {
                // Pinto Background_Object
                canvas.drawBitmap(Constants.BG_Item_Shop,
                        animationCropsMove + pos_Backg_Item_X, pos_Backg_Item_Y,
                        null);
                if (i >= 0 && i < Max) {
                    int auxChange;
                    // Slots 3..5 show expansions 0..2, and slots 0..2 show buildings 3..5. The
                    // purchase code relies on elementChoosed holding auxChange, so values below 3
                    // are expansions.
                    if (i >= 3) {
                        auxChange = i - 3;
                        // Pintado del Nombre en Texto
                        canvas
                                .drawText(
                                        getNameExpands(auxChange),
                                        animationCropsMove + pos_Backg_Item_X
                                                + Constants.BG_Item_Shop.getWidth()
                                                / 2,
                                        pos_Backg_Item_Y
                                                + Constants.posNameCropsMarket,
                                        Constants.mPaintNameCrops);
                        // Logica si tengo la permisiones para hacer la
                        // expansion.
                        if (isAvalaibleExpands(auxChange, false)
                                && Constants.NExpansion < auxChange + 1) {
                            Paint_Information_MoneyPay(canvas, pos_Backg_Item_X,
                                    pos_Backg_Item_Y,
                                    loadMoneyToPayDiamontsExpands(auxChange),
                                    loadMoneyToPaysExpands(auxChange));

                            canvas.drawBitmap(Constants.expands,
                                    (animationCropsMove + pos_Backg_Item_X)
                                            + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.expands
                                            .getWidth() / 2),
                                    (Constants.BG_Item_Shop.getHeight() / 2 - Constants.expands
                                            .getHeight() / 2)
                                            + pos_Backg_Item_Y + Market_Expands,
                                    null);
                            canvas.drawText(getQuantityExpands(auxChange),
                                    animationCropsMove + pos_Backg_Item_X
                                            + Constants.BG_Item_Shop.getWidth() / 2,
                                    pos_Backg_Item_Y + 55,
                                    Constants.mPaintInfoMarket);
                        } else {
                            // Unlocked but already owned: SOLD plus the OK mark. Otherwise the
                            // price is shown under a level lock.
                            if (isAvalaibleExpands(auxChange, false)) {
                                canvas.drawText(
                                        "SOLD",
                                        animationCropsMove
                                                + pos_Backg_Item_X
                                                + Constants.BG_Item_Shop.getWidth()
                                                / 2,
                                        pos_Backg_Item_Y
                                                + Constants.posNameCropsMarket
                                                + Constants.BG_Item_Shop.getHeight()
                                                - Constants.mPaintNameCrops
                                                .getTextSize() - 30,
                                        Constants.mPaintNameCrops);

                                canvas.drawBitmap(Constants.Button_Ok,
                                        animationCropsMove
                                                + pos_Backg_Item_X
                                                + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.Button_Ok
                                                .getWidth() / 2),
                                        pos_Backg_Item_Y
                                                + (Constants.BG_Item_Shop
                                                .getHeight() / 2 - Constants.Button_Ok
                                                .getHeight() / 2), null);

                            } else {
                                Paint_Information_MoneyPay(canvas,
                                        pos_Backg_Item_X,
                                        pos_Backg_Item_Y,
                                        loadMoneyToPayDiamontsExpands(auxChange),
                                        loadMoneyToPaysExpands(auxChange));

                                canvas
                                        .drawBitmap(
                                                Constants.expands,
                                                (animationCropsMove + pos_Backg_Item_X)
                                                        + (Constants.BG_Item_Shop
                                                        .getWidth() / 2 - Constants.expands
                                                        .getWidth() / 2),
                                                (Constants.BG_Item_Shop
                                                        .getHeight() / 2 - Constants.expands
                                                        .getHeight() / 2)
                                                        + pos_Backg_Item_Y
                                                        + Market_Expands, null);

                                Paint_Nivel_Block(
                                        canvas,
                                        pos_Backg_Item_X,
                                        pos_Backg_Item_Y,
                                        NivelToDesbloqExpands(auxChange));
                            }
                        }
                    } else {
                        // Building index 3..5; IconBuildings is indexed from 0, hence auxChange -
                        // 3.
                        auxChange = i + 3;
                        canvas
                                .drawText(
                                        Constants.Texto[Constants.buildingNames[auxChange]],
                                        animationCropsMove + pos_Backg_Item_X
                                                + Constants.BG_Item_Shop.getWidth()
                                                / 2,
                                        pos_Backg_Item_Y
                                                + Constants.posNameCropsMarket,
                                        Constants.mPaintNameCrops);

                        canvas.drawBitmap(
                                Constants.IconBuildings[auxChange - 3],
                                (animationCropsMove + pos_Backg_Item_X)
                                        + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.IconBuildings[auxChange - 3]
                                        .getWidth() / 2),
                                (Constants.BG_Item_Shop.getHeight() / 2 - Constants.IconBuildings[auxChange - 3]
                                        .getHeight() / 2)
                                        + pos_Backg_Item_Y + Market_Expands,
                                null);

                        // Buildings show "0" diamonds and only their coin cost.
                        Paint_Information_MoneyPay(canvas, pos_Backg_Item_X,
                                pos_Backg_Item_Y, "0", String
                                        .valueOf(Constants.buildingCost[auxChange]));

                        if (!isAvalaibleBuild(auxChange)) {
                            Paint_Nivel_Block(canvas, pos_Backg_Item_X,
                                    pos_Backg_Item_Y,
                                    NivelToDesbloqBuild(auxChange));
                        }
                    }
                    // Efecto Seleccion
                    if (elementChoosed == auxChange) {
                            canvas.drawBitmap(Constants.BG_Item_Shop_Over,
                                    animationCropsMove + pos_Backg_Item_X, pos_Backg_Item_Y, null);
                    }
                }
                // Next card is one card width plus a 4 px gap further right.
                pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;
            }
            Paint_Paging(canvas, 2);
            AnimationRestorePostionCrops(Max);
            // Condicion Para Realizar la compra
            if (System.currentTimeMillis() - Time_Touch >= 100) {
                Time_Touch = System.currentTimeMillis();
                if (elementChoosed != -1) {
                    // 160 leaves the market for state 4 and resets Backup_Index_Cursor_X.
                    if (elementChoosed == 160) {
                        State_Game = 4;
                        Constants.Backup_Index_Cursor_X = -1;
                    } else if (elementChoosed == 70) {
                        cropsMove = true;
                        contMoveCrops = 0;
                        animationCropsLeft = false;
                    } else if (elementChoosed == 80) {
                        cropsMove = true;
                        contMoveCrops = 0;
                        animationCropsLeft = true;
                    } else {
                        if (elementChoosed < 3) {
                            if (moneySuficcient(5, elementChoosed)) {
                                // Guards against buying an expansion already owned. NExpansion is
                                // raised before doExpansion so that call receives the new count.
                                if (Constants.NExpansion < elementChoosed + 1) {
                                    State_Game = 4;
                                    Constants.QuantityDiamants = Constants.QuantityDiamants
                                            - 15;
                                    Constants.NExpansion++;
                                    doExpansion(Constants.NExpansion, true);
                                }
                            } else {
                                // Not enough funds: the current state is kept in Last_State_Game
                                // before switching to state 24.
                                Constants.Last_State_Game = State_Game;
                                State_Game = 24;
                            }

                        } else {
                            // A locked building ignores the tap, apart from the selection being
                            // cleared below.
                            if (isAvalaibleBuild(elementChoosed)) {
                                // Pasar a Comprar los Edificios.
                                if (moneySuficcient(6, elementChoosed)) {
                                    // Moves to state 4 with the chosen building, without charging
                                    // here.
                                    State_Game = 4;
                                    Constants.choosed_Object = 6;
                                    Constants.Building_Choosed = elementChoosed;
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                }
                            }
                        }
                    }
                }
                elementChoosed = -1;
            }
        }

        /**
         * Builds the lock caption for a building. The level part is shown unless only the helper
         * count is still missing.
         */
        private String NivelToDesbloqBuild(int type) {
            String answer;
            if (Constants.buildingFriendReq[type] != 0) {
                // Friend requirement met: only the level text remains.
                if (Constants.buildingFriendReq[type] <= totalfriends) {
                    answer = Constants.Texto[104] + " "
                            + String.valueOf(Constants.buildingAvalaibles[type]);
                    return answer;
                } else {
                    // Level already reached, friends not: only the missing helpers. With a
                    // requirement of 5 and 3 friends this gives "Needs +2 Helpers".
                    if ((Constants.NNivel + 1) >= Constants.buildingAvalaibles[type]) {
                        answer = "Needs +" + (Constants.buildingFriendReq[type] - totalfriends) + " Helpers";
                        return answer;
                    }
                    // Both level and friends missing: both texts, joined by " & " and "%".
                    answer = Constants.Texto[104] + " "
                            + String.valueOf(Constants.buildingAvalaibles[type]) +
                            " & " + "%" + "Needs +"
                            + (Constants.buildingFriendReq[type] - totalfriends) + " Helpers";
                    return answer;
                }
            }

            answer = Constants.Texto[104] + " "
                    + String.valueOf(Constants.buildingAvalaibles[type]);
            return answer;
        }

        /**
         * Unlocked once the next level reaches the required one and enough friends exist. With
         * NNivel 4, items needing level 5 or lower pass the level check.
         */
        private boolean isAvalaibleBuild(int position) {
            return ((Constants.buildingAvalaibles[position] <= (Constants.NNivel + 1))
                    && (totalfriends) >= Constants.buildingFriendReq[position]);
        }

/****************************ONS MARCOS VISUALES MATERIAIS**********************************/
		private void paintMaterial(Canvas canvas,int pos_Backg_Item_X, int pos_Backg_Item_Y,int pos)
		{
			int quantityCurrent;
			// pos selects which of the building's three material slots is drawn; any other value
			// draws nothing.
			switch (pos) 
			{
				case 0:
	        		// Icon centred inside the item frame: frame width 100 and icon width 60 give
	        		// an offset of 20, added to pos_Backg_Item_X.
	        		canvas.drawBitmap(iconsMaterials[buildingsPut[buildingChoosed].getMaterial1()],(itemBackgFace.getWidth()/2 - iconsMaterials[pos].getWidth()/2)+ pos_Backg_Item_X, (itemBackgFace.getHeight()/2 - iconsMaterials[pos].getHeight()/2)+pos_Backg_Item_Y, null);
	        		quantityCurrent = Constants.quantityCurrentMaterial[0];
	        		// Shows stock against requirement as "current/required", for example "3/5".
	        		canvas.drawText(String.valueOf(quantityCurrent) + "/"+buildingsPut[buildingChoosed].getQuantityMaterial1(), itemBackgFace.getWidth()/2 + pos_Backg_Item_X, Constants.posNameCropsMarket + pos_Backg_Item_Y +textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
	        		
	        		// With enough stock the inactive add button is drawn, otherwise the active
	        		// one.
	        		if(quantityCurrent >= buildingsPut[buildingChoosed].getQuantityMaterial1())
	        		{
	        			// The button's bottom lines up with the bottom of the vertically centred
	        			// building panel: canvas height 480 and panel height 300 give top 90 and
	        			// bottom 390, so a 40-pixel button starts at 350.
	        			canvas.drawBitmap(buttonAddInActive,(itemBackgFace.getWidth()/2 - buttonAddInActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		else
	        		{
	        			// This method only ever clears readyBuild, so one material short leaves it
	        			// false for the rest of the frame.
	        			readyBuild = false;
	        			canvas.drawBitmap(buttonAddActive,(itemBackgFace.getWidth()/2 - buttonAddActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		
	        		// Diamond cost of this material, offset from the frame centre by
	        		// diamondByMaterial_X and diamondByMaterial_Y.
	        		canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondByMaterial1()), (itemBackgFace.getWidth()/2) +pos_Backg_Item_X+ diamondByMaterial_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+diamondByMaterial_Y, Constants.mPaintMarketTutorial);
				break;
				case 1:
	        		canvas.drawBitmap(iconsMaterials[buildingsPut[buildingChoosed].getMaterial2()],(itemBackgFace.getWidth()/2 - iconsMaterials[pos].getWidth()/2)+ pos_Backg_Item_X, (itemBackgFace.getHeight()/2 - iconsMaterials[pos].getHeight()/2)+pos_Backg_Item_Y, null);
	        		quantityCurrent = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()];
	        		canvas.drawText(String.valueOf(quantityCurrent) + "/"+buildingsPut[buildingChoosed].getQuantityMaterial2(), itemBackgFace.getWidth()/2 + pos_Backg_Item_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
	        		
	        		if(quantityCurrent >= buildingsPut[buildingChoosed].getQuantityMaterial2())
	        		{
	        			canvas.drawBitmap(buttonAddInActive,(itemBackgFace.getWidth()/2 - buttonAddInActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		else
	        		{
	        			readyBuild = false;
	        			canvas.drawBitmap(buttonAddActive,(itemBackgFace.getWidth()/2 - buttonAddActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		
	        		canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondByMaterial2()), (itemBackgFace.getWidth()/2) +pos_Backg_Item_X+ diamondByMaterial_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+diamondByMaterial_Y, Constants.mPaintMarketTutorial);
	        		
				break;
				case 2:
	        		canvas.drawBitmap(iconsMaterials[buildingsPut[buildingChoosed].getMaterial3()],(itemBackgFace.getWidth()/2 - iconsMaterials[pos].getWidth()/2)+ pos_Backg_Item_X, (itemBackgFace.getHeight()/2 - iconsMaterials[pos].getHeight()/2)+pos_Backg_Item_Y, null);
	        		quantityCurrent = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()];
	        		canvas.drawText(String.valueOf(quantityCurrent) + "/"+buildingsPut[buildingChoosed].getQuantityMaterial3(), itemBackgFace.getWidth()/2 + pos_Backg_Item_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
	        		
	        		if(quantityCurrent >= buildingsPut[buildingChoosed].getQuantityMaterial3())
	        		{
	        			canvas.drawBitmap(buttonAddInActive,(itemBackgFace.getWidth()/2 - buttonAddInActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		else
	        		{
	        			readyBuild = false;
	        			canvas.drawBitmap(buttonAddActive,(itemBackgFace.getWidth()/2 - buttonAddActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		
	        		canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondByMaterial3()), (itemBackgFace.getWidth()/2) +pos_Backg_Item_X+ diamondByMaterial_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+diamondByMaterial_Y, Constants.mPaintMarketTutorial);
				
	        	default:
				break;
			}
		}

/****************************FIN ONS MARCOS VISUALES MATERIAIS**********************************/

/****************************ONS MARCOS VISUALES BLOQUEIO**********************************/
		//Desenha o cadeado e o texto do nivel em que o item fica disponivel; "%" separa o texto em duas linhas
		private void Paint_Nivel_Block(Canvas canvas, int pos_Backg_Item_X, int pos_Backg_Item_Y,String nivelAvalaible)
		{
        	
			// Lock icon centred horizontally in the shop item frame, shifted by animationCropsMove
			// like the lock text, and raised posIconLock above the frame bottom.
			canvas.drawBitmap(Constants.locked,animationCropsMove + pos_Backg_Item_X+ (Constants.BG_Item_Shop.getWidth()/2 - Constants.locked.getWidth()/2), (Constants.BG_Item_Shop.getHeight() + pos_Backg_Item_Y) - Constants.locked.getHeight()-Constants.posIconLock, null);
			if(nivelAvalaible.contains("%"))
			{
	        	// Only the first two pieces are drawn, one per line. The text needs non-empty
	        	// parts on both sides of "%", otherwise the second nextToken throws
	        	// NoSuchElementException.
	        	StringTokenizer token = new StringTokenizer(nivelAvalaible, "%");
	        	
	        	
	        	canvas.drawText(token.nextToken(),animationCropsMove + pos_Backg_Item_X+Constants.BG_Item_Shop.getWidth()/2, (Constants.posTextLock) + pos_Backg_Item_Y, Constants.mPaintInfoMarket);
	        	// The second line sits one text height plus 4 pixels below the first.
	        	canvas.drawText(token.nextToken(),animationCropsMove + pos_Backg_Item_X+Constants.BG_Item_Shop.getWidth()/2, (Constants.posTextLock) + pos_Backg_Item_Y+Constants.mPaintInfoMarket.getTextSize()+4, Constants.mPaintInfoMarket);
			}
			else
	        	canvas.drawText(nivelAvalaible,animationCropsMove + pos_Backg_Item_X+Constants.BG_Item_Shop.getWidth()/2, (Constants.posTextLock) + pos_Backg_Item_Y, Constants.mPaintLocked);
		}

/**************************FIN ONS MARCOS VISUALES BLOQUEIO**********************************/

/**************************ONS MARCOS VISUALES MASTERE**********************************/

		private int numberIndicatorMaster(int []Limits, int quantity)
		{
			// Counts how many thresholds, taken in order, the quantity reaches, and stops at the
			// first one it misses. Limits must therefore hold at least five values in ascending
			// order. The result lies between 0 and 5; for example, limits 10, 25, 50, 100, 200 and
			// quantity 60 give 3.
			int indicator = 0;
			for (int i = 0; i < 5; i++) 
			{
				if(quantity >= Limits[i])
				{	
					indicator++;
				}
				else
					break;
			}
			
			return indicator;
		}

		/**
		 * Popup for a mastery level reached by a tree or an animal; typeLevelUpMastered indexes
		 * Fruits or IconAnimals depending on which flag is set.
		 */
		private void Paint_State_Masterizada(Canvas canvas)
		{
			// Vertical gap in pixels between the flowers, the icon and the caption below it.
			int separator = 20;
			int numberFlower = 0;
			//Mastered_Back
			canvas.drawBitmap(Constants.newBackg, (mCanvasWidth/2 - Constants.newBackg.getWidth()/2),(mCanvasHeight/2 - Constants.newBackg.getHeight()/2), null);
			
			canvas.drawBitmap(Constants.titleMarket, (mCanvasWidth/2 - Constants.titleMarket.getWidth()/2),(mCanvasHeight/2 - Constants.newBackg.getHeight()/2), null);
			
			canvas.drawText(Constants.Texto[322], mCanvasWidth/2, (mCanvasHeight/2 - Constants.newBackg.getHeight()/2) + Constants.titleMarket.getHeight()/2 + 5, Constants.mPaintTitleMarket);
			
			//Desenha as flores indicando o nivel de mestre que se alcancou
			if(masterizatedActiveTree)
			{
				// Starts the row of five flowers so that it is centred: canvas width 480 and
				// flower width 40 give 240 - 100 = 140, and the row spans 140 to 340.
				int posIniFlower = (mCanvasWidth/2) - ((Constants.Master_Flower_Full.getWidth()*5)/2);
				numberFlower = numberIndicatorMaster(Constants.needMasterFlowerTree, Constants.TreeQuantity[typeLevelUpMastered]);
				
				canvas.drawText(Constants.Texto[321]+" "+String.valueOf(numberFlower) + " of "+ getNameCrops(typeLevelUpMastered), (mCanvasWidth/2),(mCanvasHeight/2)  - (Constants.Fruits[typeLevelUpMastered].getHeight()/2) - 60 - (Constants.Master_Flower_Empty.getHeight()), Constants.mPaintInfoMarket);
				for (int ma = 0; ma < 5; ma++) 
				{
					// Flowers before numberFlower are drawn full, the rest empty.
					if(ma < numberFlower)
						canvas.drawBitmap(Constants.Master_Flower_Full,posIniFlower,(mCanvasHeight/2 )- (Constants.Fruits[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					else
						canvas.drawBitmap(Constants.Master_Flower_Empty,posIniFlower,(mCanvasHeight/2 ) - (Constants.Fruits[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					
					posIniFlower += Constants.Master_Flower_Full.getWidth();
				}
				
				//Mostra a planta que sera melhorada
				canvas.drawBitmap(Constants.Fruits[typeLevelUpMastered],(mCanvasWidth/2) - (Constants.Fruits[typeLevelUpMastered].getWidth()/2),(mCanvasHeight/2 ) - (Constants.Fruits[typeLevelUpMastered].getHeight()/2), null);
				canvas.drawText(Constants.Texto[323], (mCanvasWidth/2),(mCanvasHeight/2)  + (Constants.Fruits[typeLevelUpMastered].getHeight()/2) + separator, Constants.mPaintInfoMarket);
			}
			//Desenha as flores indicando o nivel de mestre que se alcancou
			else if(masterizatedActiveAnimals)
			{
				int posIniFlower = (mCanvasWidth/2) - ((Constants.Master_Flower_Full.getWidth()*5)/2);
				numberFlower = numberIndicatorMaster(Constants.needMasterFlowerAnimals, Constants.AnimalsQuantity[typeLevelUpMastered]);
				
				canvas.drawText(Constants.Texto[321]+" "+String.valueOf(numberFlower) + " of "+ getNameAnimals(typeLevelUpMastered), (mCanvasWidth/2),(mCanvasHeight/2)  - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) - 60 - (Constants.Master_Flower_Empty.getHeight()), Constants.mPaintInfoMarket);
				for (int ma = 0; ma < 5; ma++) 
				{
					if(ma < numberFlower)
						canvas.drawBitmap(Constants.Master_Flower_Full,posIniFlower,(mCanvasHeight/2 ) - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					else
						canvas.drawBitmap(Constants.Master_Flower_Empty,posIniFlower,(mCanvasHeight/2 ) - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					
					posIniFlower += Constants.Master_Flower_Full.getWidth();
				}
				
				//Mostra o animal
				canvas.drawBitmap(Constants.IconAnimals[typeLevelUpMastered],(mCanvasWidth/2) - (Constants.IconAnimals[typeLevelUpMastered].getWidth()/2),(mCanvasHeight/2 ) - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2), null);
				canvas.drawText("You reward", (mCanvasWidth/2),(mCanvasHeight/2) +  (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) + separator, Constants.mPaintInfoMarket);
			}
			
			String money = " Coins";
			// A full set of five flowers pays in diamonds; any lower count pays in coins.
			if(numberFlower == 5)
			{
				money = " Diamonds";
			}
			
			// The reward row is indexed by flower count minus one, so counts 1 to 5 map to rows 0
			// to 4.
			canvas.drawText("+ "+ Constants.rewardsMastered[numberFlower-1][0] + money +" + "+Constants.rewardsMastered[numberFlower-1][1]+" XP ", (mCanvasWidth/2),(mCanvasHeight/2)  + (Constants.Fruits[typeLevelUpMastered].getHeight()/2) + 40, Constants.mPaintInfoMarket);
			canvas.drawText(Constants.Texto[324], (mCanvasWidth/2),(mCanvasHeight/2)  + (Constants.Fruits[typeLevelUpMastered].getHeight()/2) + 80, Constants.mPaintInfoMarket);
			
			//Button_Mastered
			canvas.drawBitmap(Constants.Button_Pop, (mCanvasWidth/2 - Constants.Button_Pop.getWidth()/2),((mCanvasHeight/2 - Constants.newBackg.getHeight()/2) + Constants.newBackg.getHeight()) - Constants.Button_Pop.getHeight()-3, null);
		}
/**************************FIN ONS MARCOS VISUALES MASTERE**********************************/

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

		// The index order matches the SKU order in controlForCoinsMarket and
		// controlForDiamondsMarket, so the shown amount and the purchase stay in step.
		// CastAwayActivity credits a paid pack with the same amounts.
		int[] buyDiamonds = {10, 55, 120, 300, 750, 1600};
		int[] buyCoins = {500, 1500, 5000, 10000, 20000, 50000};

		private String getMoneyToBuy(int pos) {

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

			/**
			 * Runs once per install: the first run writes a marker to "userGift", and every later
			 * run that can read a marker clears Constants.isTelekom.
			 */
			public void validateGifToUser(){
				
				String valueAux = "-1";
				FileInputStream fis  = null;
				FileOutputStream fosValidate = null;
				main.validateTelekom();
				
				try {
					
					
					fis = main.openFileInput("userGift");
					DataInputStream dis = new DataInputStream(fis);
					valueAux = dis.readUTF();
	            }  catch (Exception e) { //no stored gift marker yet; treated as never used
	            }
				 finally{
					 
					 try {
						 
							if (fis != null)
								fis.close();
						} catch (Exception e) {
						}
						
				 }
				
				// valueAux stays "-1" only when the marker could not be read. Any stored string,
				// including "invalidate", counts as already used.
				if(!valueAux.equals("-1")){
					//Ya se utilizo alguna vez
					Constants.isTelekom = false;
				}
				else{

					//Nunca se ha utilizado el usuario gift
					valueAux = "invalidate";
					
					// Write errors are swallowed, so if this fails, the next launch again treats
					// the gift as never used.
					try {
						 
						 fosValidate = main.openFileOutput("userGift", Context.MODE_PRIVATE);
						 DataOutputStream dosValidate = new DataOutputStream(fosValidate);
						 
						 dosValidate.writeUTF(valueAux);
						 dosValidate.flush();
						 dosValidate.close();
						 
						} catch (Exception e) { //No sabe si salvo o no
						} 
					 	finally{
						 
					 	try {
						 
					 		if (fosValidate != null)
					 			fosValidate.close();
					 	} catch (Exception e) {
					 	}
						
					}
					
				}
			}

			//Obtiene la posicion que va sobre el indicador de menus
			private int getPagingCurrent(int Npaging){
				
				// Page n covers finObjects up to 4 + 3n. For example, finObjects 6 gives page 1.
				// If no page matches within Npaging, the result is 0.
				int topGap = 4;
				int pagingCurrent = 0;
				
				for(int cont = 0 ;cont < Npaging;cont++){
				
					if(finObjects <= topGap){
						pagingCurrent = cont;
						break;
					}
					topGap += 3;
				}
				
				return pagingCurrent;
				
			}

			//Method: text telling the level (and helpers) needed to unlock a crop
			private String NivelToDesbloq(int type)
			{
				// Column 5 is the helper count and column 0 the level. With no helpers needed, or
				// enough friends, only the level is shown.
				if(Constants.infoTotalCrops[type][5] != 0){

					if(Constants.infoTotalCrops[type][5] <= totalfriends)
						return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalCrops[type][0]); 
					else{

						// Mirar si el nivel actual soy superior al nivel del cultivo.
						if(Constants.NNivel + 1 >= Constants.infoTotalCrops[type][0])
							return "Needs +"+(Constants.infoTotalCrops[type][5]-totalfriends)+ " Helpers";							
						else
							return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalCrops[type][0])+" & "+"%Needs +"+(Constants.infoTotalCrops[type][5]-totalfriends)+ " Helpers";							

					}

				}
				else
					return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalCrops[type][0]);

			}

			//Method: do you know what level you need to unlock the Expansions
			private String NivelToDesbloqExpands(int type){
				
				// Only indices 0 to 2 exist. A larger type throws ArrayIndexOutOfBoundsException.
				int[] numDesbloqExpands = {5,10,17};
				
				return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(numDesbloqExpands[type]); 
			}

			//Method: which level you need to unlock Animals
			private String NivelToDesbloqAnimals(int type){
				
				return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalAnimal[type][2]); 
			}

			//Method: what level you need to unlock the decorations
			private String NivelToDesbloqDecorations(int type){
				
				return String.valueOf(Constants.Texto[104]) + " " + String.valueOf(Constants.infoTotalDeco[type][2]); 
			}

			//Method: shows the name of the market section for the given index
			private String getNameMarket(int type)
			{
				String[] name = {"Collections","Crops","Animals","Deco","Build & Expand","Diamonds"};

				return name[type];
			}

			//Method: Retrieves the name of the plant
			private String getNameCrops(int type)
			{
				return Constants.Texto[Constants.nameCrops[type]];
			}

			//Method: Expansions get Quantity
			private String getQuantityExpands(int type)
			{
				// type 0 gives "+ 10 %" and type 2 gives "+ 30 %".
				return "+ "+(((type+1)*10))+" %";
			}

			//Method: Get the name of the decoration
			private String getNameDecorations(int type){
				return Constants.Texto[Constants.infoTotalDeco[type][0]];
			}

			//Method: Get Name Expands
			private String getNameExpands(int type)
			{
				return Constants.Texto[74+type];
			}

			//Method: Obtiene el nombre de la Animal
			private String getNameAnimals(int type){

				return Constants.Texto[Constants.infoTotalAnimal[type][0]];

			}

			//Method: Find out what animals are available to the user.
			private boolean isAvalaibleAnimals(int type,boolean aux){

				// Indices past the animal table report unavailable instead of throwing. The
				// decoration and crop checks have no such guard.
				if(type < Constants.infoTotalAnimal.length){
					
					// With aux false the item counts as unlocked at or below level NNivel + 1.
					// With aux true it matches only when it unlocks exactly at that level.
					if(!aux)
						// To detect which is not available
					{
							if(Constants.infoTotalAnimal[type][2] <= Constants.NNivel + 1){
								return true;
							}

							else
								return false;
					}
					// aux detecta cual es el disponible
					else{
						if(Constants.infoTotalAnimal[type][2] == Constants.NNivel + 1)
							return true;
						
						else
							return false;
					}
					
				}
				return false;
			}

			//Method: Find out what decorations are available to the user.
			private boolean isAvalaibleDecorations(int type,boolean aux){
				
				if(!aux)
				{
					// To detect which is not available
					if(Constants.infoTotalDeco[type][2] <= Constants.NNivel + 1){
						return true;
					}
						
					else
						return false;
				}
				
				// aux detecta cual es el disponible
				else{
					if(Constants.infoTotalDeco[type][2] == Constants.NNivel + 1)
						return true;
					
					else
						return false;
				}
				
				
			}

			//Method: Find out when the extensions are available to the user
			private boolean isAvalaibleExpands(int type,boolean aux){
				
				int[] numDesbloqExpands = {5,10,17};
				
				// Expansion indices above 2 have no level requirement and always count as
				// available.
				if(type <= 2){
					
					if(!aux)
					// Detecta cual no esta disponible
					{
						if(numDesbloqExpands[type] <= Constants.NNivel + 1){
							return true;
						}

						else
							return false;	
					}
					
					else{
						if(numDesbloqExpands[type] == Constants.NNivel + 1)
							return true;
						
						else
							return false;
					}

				}
				return true;
			}

			//Method: Find out what crops are available to the user.
			private boolean isAvalaibleCrops(int type,boolean aux){
				
				int PlantNivel = Constants.infoTotalCrops[type][0];
				
				if(!aux)// To detect which is not available
				{
					// Crops need both the level and enough friends to meet the helper count in
					// column 5.
					if(PlantNivel <= Constants.NNivel + 1){
						
						//Tambien evaluar tipo helper
						if(totalfriends >= Constants.infoTotalCrops[type][5])
							return true;
						else
							return false;
					}

					else
						return false;
				}
				
				// aux detecta cual es el disponible
				else{
					if(PlantNivel == Constants.NNivel + 1){
						
						if(totalfriends >= Constants.infoTotalCrops[type][5])
							return true;
						else
							return false;
					}
					
					else
						return false;
				}
				
				
			}

			//Method: Obtiene el precio para comprar una decoracion en diamantes
			private String loadMoneyToPayDecorationsDiamonts(int type){
				return String.valueOf(Constants.infoTotalDeco[type][4]);	
			}

			//Method: Expansions get Diamonts
			private String loadMoneyToPayDiamontsExpands(int type)
			{
				int[] numDiamontsExpands = {15,15,15};;
				return String.valueOf(numDiamontsExpands[type]);
			}

			//Method: Expansions get Coins
			private String loadMoneyToPaysExpands(int type)
			{
				int[] cadCoinsPay = {0,0,0};
				
				return String.valueOf(cadCoinsPay[type]);
			}

			//Method: Returns the experience given by the animal
			private String loadInformationExpAnimals(int type)
			{
				return (String.valueOf(Constants.infoTotalAnimal[type][6])+"xp");
			}

			//Method: Returns the experience given by the decoration
			private String loadInformationExpDecorationss(int type)
			{
				return (String.valueOf(Constants.infoTotalDeco[type][5])+"xp");
			}

			//Method: Returns the experience given by the crop
			private String loadInformationExp(int type)
			{
				return (String.valueOf(Constants.infoTotalCrops[type][4])+"xp");
			}

			//Method: Devuelve las diamantes necesarias para comprar la cosecha
			private String loadInformationMoneyToPayDiamonts(int type)
			{
				return String.valueOf(Constants.infoTotalCrops[type][2]);
			}

			//Method: Devuelve el precio de la cosecha
			private String loadInformationMoneyToPay(int type)
			{
				return String.valueOf(Constants.infoTotalCrops[type][1]);
			}

			//Method: Devuelve el precio en diamantes de el animal
			private String loadInformationMoneyToPayAnimalsDiamonts(int type){
				
				return String.valueOf(Constants.infoTotalAnimal[type][4]);
				
			}

			//Method: Devuelve el precio para comprar al animal
			private String loadInformationMoneyToPayAnimals(int type){
				
				return String.valueOf(Constants.infoTotalAnimal[type][3]);
				
			}

			//Method: Devuelve el precio de la Decoracion
			private String loadInformationMoneyToPayDecorations(int type){
				
				return String.valueOf(Constants.infoTotalDeco[type][3]);
				
			}

			//Method: Devuelve	la ganancia que se debe obtener por el animal
			private String loadInformationMoneyToWinAnimals(int type)
			{
				return (String.valueOf(Constants.infoTotalAnimal[type][5])+" Coins");
			}

			//Method: Devuelve la ganancia que se debe obtener
			private String loadInformationMoneyToWin(int type)
			{
				return (String.valueOf(Constants.infoTotalCrops[type][3])+" Coins");
			}

			//Method: Devuelve el tiempo necesario para crear al animal
			private String loadInformationTimeToGrowAnimals(int type)
			{
				return (""+(Constants.infoTotalAnimal[type][7]));
			}

			//Method: Devuelve el tiempo necesario para crecer la cosecha
			private String loadInformationTimeToGrow(int type)
			{
				// Column 6 holds minutes. When it is 0, column 7 is used and
				// loadInformationTimeToGrowType reports "Hours", so the two methods must stay in
				// step.
				if(Constants.infoTotalCrops[type][6] == 0)
					return String.valueOf(Constants.infoTotalCrops[type][7]);
				else
					return String.valueOf(Constants.infoTotalCrops[type][6]);
			}

			//Method: Devuelve el tipo de tiempo necesario para crecer la cosecha
			private String loadInformationTimeToGrowType(int type)
			{
				if(Constants.infoTotalCrops[type][6] == 0)
				{
					return "Hours";
				}
				else
				{
					return "Min";
				}
			}

			//Method: Inicia animacion para reestablecer posicion de los menus Items 
			private void AnimationRestorePostionCrops(int maxFinObjects){ 

				// Time_Prev is shared with the menu slide and the logo timer, so resetting it here
				// also delays those gates.
				if(cropsMove){

					if(System.currentTimeMillis() - Time_Prev >= 1){

						Time_Prev = System.currentTimeMillis();

						if(animationCropsLeft){
							if(inicioObjects + 1 < maxFinObjects - 3){
								// Scrolls 72 px per tick. After a full item width plus a 2 px gap,
								// the offset resets and the visible window shifts by one item.
								animationCropsMove -=72;

								if(animationCropsMove <= -(Constants.BG_Item_Shop.getWidth() + 2)){
									animationCropsMove = 0;;
									inicioObjects++;
									finObjects++;
									contMoveCrops++;

								}
							}
						}
						else {

							if(!animationCropsLeft && inicioObjects - 1 >= -1){
								animationCropsMove +=72;

								if(animationCropsMove >= Constants.BG_Item_Shop.getWidth() + 2){
									animationCropsMove = 0;;
									inicioObjects--;
									finObjects--;
									contMoveCrops++;

								}
							}

						}

					}
					// Stops after three item shifts. contMoveCrops is not reset here, so it must
					// be cleared before the next scroll starts.
					if(contMoveCrops >= 3)
						cropsMove = false;

				}


			}

			//Method: Metodo que controla el manejo del boton para desplazar el menu
			private void Paint_Menu_Game(Canvas canvas){

				if(menuOpen){

					// Slides by Pos_Menu_Dif_Y every 15 ms and clamps to the open position, so an
					// overshoot never stays on screen.
					if(System.currentTimeMillis() - Time_Prev >= 15){

						Time_Prev = System.currentTimeMillis();

						if(Constants.Pos_Menu_Open_Aux_X > Constants.Pos_Menu_Open_X){

							Constants.Pos_Menu_Open_Aux_X-=Constants.Pos_Menu_Dif_Y;

						}

						else{

							Constants.Pos_Menu_Open_Aux_X = Constants.Pos_Menu_Open_X;

						}

					}
					canvas.drawBitmap(Constants.MenuOpen_Img.Aux_Image, Constants.Pos_Menu_Open_Aux_X, mCanvasHeight - Constants.MenuOpen_Img.Aux_Image.getHeight(), null);
				}

				else{

					if(System.currentTimeMillis() - Time_Prev >= 15){

						Time_Prev = System.currentTimeMillis();
						if(Constants.Pos_Menu_Open_Aux_X < Constants.Pos_Menu_Closed_X){

							Constants.Pos_Menu_Open_Aux_X+=Constants.Pos_Menu_Dif_Y; 

						}

						else
						{
							// Once the closed position is reached, the closed-menu bitmap replaces
							// the sliding one. The flag is not cleared in this method.
							Constants.Pos_Menu_Open_Aux_X = Constants.Pos_Menu_Closed_X;
							animationMenuClose = true;

						}

					}

					if(!animationMenuClose)
						canvas.drawBitmap(Constants.MenuOpen_Img.Aux_Image, Constants.Pos_Menu_Open_Aux_X, mCanvasHeight - Constants.MenuOpen_Img.Aux_Image.getHeight(), null);
					else
						canvas.drawBitmap(Constants.Menu_Closed, Constants.Pos_Menu_Open_Aux_X, mCanvasHeight - Constants.Menu_Closed.getHeight(), null);
				}

			}

			//Method: In charge of dealing with the logo screen
			private void Paint_State_Logo(Canvas canvas){

				// Waits until the surface reports a real size, since the centering and resizing
				// below use mCanvasWidth and mCanvasHeight.
				if(mCanvasWidth>=10){
					//Check if you have the logo.
					if(Constants.Logos[Count_Logo] != null){
						//To paint the first Logo, paint a big rectangle 
						if(Count_Logo == 0){
							paint.setColor(0xFFFE802B);
							canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
						}
						else
						{
							paint.setColor(0xFFFFFFFF);
							canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
						}

						// Centered. For example, a 200 px logo on a 480 px width is drawn at x
						// 140.
						canvas.drawBitmap(Constants.Logos[Count_Logo], (mCanvasWidth-Constants.Logos[Count_Logo].getWidth())/2, (mCanvasHeight-Constants.Logos[Count_Logo].getHeight())/2, null);

						//Time that will be displayed on the screen every next logo
						if(System.currentTimeMillis() - Time_Prev >= 3000){  

							Time_Prev = System.currentTimeMillis();
							
							//After the second logo, prepare the game images for the menu
							if(Count_Logo == 1){

								changeSize();
	
								// For these three heights the cover keeps its loaded size.
								if(mCanvasHeight != 720 && mCanvasHeight != 800 && mCanvasHeight != 320)
									Constants.cover = resizeBitmap(Constants.cover,mCanvasWidth,mCanvasHeight);
									
								Constants.back_Menu = resizeBitmap(Constants.back_Menu,mCanvasWidth,mCanvasHeight);
								Constants.bg_Help = resizeBitmap(Constants.bg_Help,mCanvasWidth,mCanvasHeight);
								
	
								//Valida si gifUser ya hizo el login 
								validateGifToUser();
								
								
								// Resets the timer again so the time spent resizing and reading
								// files does not shorten the next wait.
								Time_Prev = System.currentTimeMillis();

								FlurryAgent.onEvent("User started game", new HashMap<String, String>());
								

								//call was made to check if the selected language for the first execution of the program.
								String dataLoad = null;
								FileInputStream fis  = null;
								try {

										fis = main.openFileInput("datosIdiomCAw");
										// read() returns the stored byte, the chosen language
										// index, or -1 for an empty file, which stores none.
										int idiom = fis.read();
										if (idiom != -1) dataLoad = String.valueOf(idiom);

									}  catch (Exception e){ //no stored language; the language menu will be shown
									 } 
								 finally{

									 if (fis != null)
									 try {

											fis.close();
										} catch (Exception e) {
										}



								 }
				
								// If there is no language stored preference will display the menu to select the language
								if(dataLoad != null){//null if no language has been stored
									//Get the option chosen as the language.
									Constants.Idioma_Escogido = Integer.parseInt(dataLoad);
									// Moves us to the game menu 
									State_Game = 1;
									// Resources are loaded here only when a language is already
									// stored. State 2 shows the language selection first.
									ensureLoaded(mRes);
								}
								else{
									//No ha registrado el idioma
									State_Game = 2;
									// Centers the first flag horizontally.
									Constants.Animation_Flag = (mCanvasWidth - Constants.Flags[0].getWidth()) / 2;
								}
								
							}

							// Still increments after the state change, so Count_Logo ends at 2
							// when the logo screen is left.
							Count_Logo++;
						}

					}
				}

			}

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

		/**
		 * Sets the small-screen layout: pixel offsets, text paints and the initial world scroll.
		 * mCanvasWidth must already hold the canvas width, because each "(mCanvasWidth - 320) / 2"
		 * term centres a 320-pixel-wide layout. For a width of 480 that term is 80. Every array
		 * written here must already be allocated with enough slots, or the first indexed store
		 * throws.
		 */
		private void updateValuesPeq(){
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
			Constants.Max_CaracterNoMoney_Y = 45;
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

		private long readInformationWeb() {

			System.currentTimeMillis();
			long currentTime = 0L;

			try {
				String               response_str;
				HttpClient            client = new DefaultHttpClient();
				HttpGet               request = new HttpGet(System.getProperty("zombiefarmer2.timestamp.url", "http://utils.game-vendor.example/timestamp.php"));
				ResponseHandler<String> responseHandler;

				responseHandler = new BasicResponseHandler();
				response_str = client.execute(request, responseHandler);

				// The response is read as whole seconds and scaled to milliseconds, so "120"
				// becomes 120000; a non-numeric body throws and leaves 0.
				currentTime = Long.parseLong(response_str) * 1000; // real server

			}

			catch (Exception ex) {

			}

			// Returns 0 whenever the request or parsing fails, so callers cannot tell a failure
			// from a real zero.
			return currentTime;
		}

		/**
		 * Word-wraps the first No_Cad strings into pieces of Num_Max_Caracter characters,
		 * collected in one array, and stores the piece count in lineas. With width 8, "hello
		 * world" gives "hello   " and " world".
		 */
		public String[] DivideCadena(String Cad_Ref[], int Num_Max_Caracter,
				int No_Cad) {

			// Holds at most 100 pieces in total across all input strings.
			String texpartes[] = new String[100]; // Numero de texto contenido
													// maximo....

			int cuenta_texpartes = 0, ini = 0, fin = Num_Max_Caracter, m, tam;
			int h, k, cont = 0;

			byte i;

			for (i = 0; i < No_Cad; i++) {
				ini = 0;
				fin = Num_Max_Caracter;
				tam = Cad_Ref[i].length() / Num_Max_Caracter;
				cont = 0;
				for (m = 0; m < tam; m++) {

					texpartes[cuenta_texpartes] = Cad_Ref[i].substring(ini,
							fin);
					if (texpartes[cuenta_texpartes]
							.charAt(Num_Max_Caracter - 1)!= ' ') {
						// Cuts the piece at its last space and pads it back to full width with
						// spaces.
						for (h = Num_Max_Caracter - 1; h > 0; h--) {
							if (texpartes[cuenta_texpartes].charAt(h) == ' ') {

							    texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(0, h);
							    
							    for(k=0;k<Num_Max_Caracter - h;k++){
							    	texpartes[cuenta_texpartes]+=" ";
							    }
	
								ini += h;
								fin = ini + Num_Max_Caracter;
								cont += Num_Max_Caracter - h;

								// The padding pushes later text right, so the piece count is
								// recomputed with it included.
								tam = (cont + Cad_Ref[i].length()) / Num_Max_Caracter;
								break;
							}
						}
					}
					else{
						ini= fin;
						fin = ini+ Num_Max_Caracter;	
						
					}
					
					// Drops leading spaces carried over from the previous cut.
					for(h=0;texpartes[cuenta_texpartes].charAt(h)==' ';h++){}
					
					texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(h,Num_Max_Caracter);


					cuenta_texpartes++;
				}
				// Whatever is left after the last full-width piece becomes the final piece,
				// including any leading space.
				ini = fin - Num_Max_Caracter;
				fin = Cad_Ref[i].length();
				texpartes[cuenta_texpartes] = Cad_Ref[i].substring(ini,fin);
				cuenta_texpartes++;
			}
			lineas = cuenta_texpartes;
	
			return texpartes;
		}

}
}
