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

/**
 * Game state lives in fields, most of them package-private, so other classes in this package may
 * read or write them directly; renaming or retyping one affects those classes. Implementing
 * SurfaceHolder.Callback lets the view receive surface created, changed and destroyed
 * notifications once it is registered with a holder.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Profile is a non-static inner class: each instance keeps a reference to the CastAwayCanvas
	 * that created it, and one can only be built through an existing canvas. All three fields stay
	 * null until their setters are called.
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

	/** Current height of the surface/canvas. */
	public int mCanvasHeight;

	/** Current width of the surface/canvas. */
	public int mCanvasWidth;
	public long timeNotification;

	Resources mRes;
	public SurfaceHolder mSurfaceHolder;
	CastAwayActivity main;
	private AudioManager audio;

	// ////////////////////////////////////////////////////////////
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

	int diffBackgMission_X;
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

	// referente a las misiones de recolectar cosas
	private final int MISSION_TYPE_CROPS;
	/**
	 * Like MISSION_TYPE_CROPS above, this field and MISSION_TYPE_DECO are blank finals: every
	 * constructor must assign each of them exactly once, or the class does not compile, and they
	 * cannot change afterwards.
	 */
	private final int MISSION_TYPE_ANIMALS;
	private final int MISSION_TYPE_DECO;

	private boolean mRun;
	/**
	 * The explicit false is the same as the default for a boolean field.
	 */
	boolean pulblicMission = false;

	private int[] rewardsTotalXP;
	private int[] rewardsTotalCoins;
	private int[] diamondsForFinishMission;

	/**
	 * A java.util.Timer runs all its tasks one after another on a single background thread, so a
	 * slow task delays the next; after cancel() this Timer accepts no more tasks and must be
	 * replaced.
	 */
	private Timer digger;
	/**
	 * A TimerTask can be scheduled only once; scheduling the same instance again throws
	 * IllegalStateException, so each new schedule on digger needs a fresh task object.
	 */
	private TimerTask diggerTask;

	private int missionChoosed;

	private int[] rewardsCoins;
	private int[] rewardsXP;
	private int[][] typeMission;
	private String msgToExplain;
	private int posItemExplain;

	private int[][] quantityProduct;
	private int[][] typeProduct;

	// arrays with quantity of crops,animals,deco
	private int[][] quantityProductDone;
	private int[] nTask;
	private int nMission;
	private int currentNumberMission;
	int numberMaterial;
	int missionFinished;

	private boolean[] canRewardMission;
	private int validateAvailable;
	private boolean[] rewardPayed;
	boolean readyBuild;
	private int buildReady_X;
	private int buildReady_Y;
	private int slotBuild_Y;

	int diffItem = 16;
	int startFull_X = 3;
	long timeSecondsTrans = 0L;
	private int diffItemButtonFriends;
	private int difBuildingReady_Y;

	// ////////////////////
	// Facebook
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	String[] permissions;
	public int fakeFriends;
	public int friendsFacebok;
	public int totalfriends;
	int friendsFacebookItemX;

	int typeBackup;
	int posTypeBackup;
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
	/**
	 * Compile-time constants: classes that read these copy the value when they are compiled, so
	 * changing one requires rebuilding those classes too.
	 */
	static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
	static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;

	private int posButtonInviteY;
	private int posButtonAddFriendY;
	private int posButtonFriendsAmountY;

	private int posBackgItemFriends;
	private int diffBackgItemFriends;
	int posBonusText1;
	int posBonusText2;
	private int diffItemIcon;
	private int titleFriend;
	private int titleBonus;
	int posBonusOk_Y;
	int posTableBonu_X;
	int posTableBonus_Y;
	int[] posIconosBonus_Down;
	int[] Public_Pos_X;

	int Public_Pos_Y;
	int[] posIconosBonus_Up;
	private int coinFriendY;

	List<Profile> profilesFace;
	int indexProFace;

	int[][] rewardCollectionQuantity;

	int DifTableBonus;
	int[][] map;
	int[] backupNTiled;

	Building[] buildingsPut;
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
	Paint paint;


	int accion_Game;
	int accionVerificated;

	int Count_Logo;

	Context mContext;

	/**
	 * Stored as a byte, so every game state value must lie between -128 and 127.
	 */
	byte State_Game;
	boolean StartGame;
	boolean continueGame;
	boolean doAjust;
	boolean fromMenu;

	/**
	 * Each MediaPlayer holds native playback resources until release() is called on it; a released
	 * player cannot be reused.
	 */
	MediaPlayer mp;
	MediaPlayer mp1;
	long Time_Sound_Game;
	long Time_Verificate;
	long Time_Prev;
	long Time_Harvest;
	int selectHarvest;

	// touch handling
	int opcTouch;
	long Time_Touch;
	long Time_Touch2;
	int elementTouch;
	int elementChoosed;
	int elementChoosed2;
	int tiled_Choose_X;
	int tiled_Choose_Y;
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

	int posTableMission_Y;
	long Time_ScaleCashIn;
	float scaleCashIn;
	float scaleCashIn_2;
	int cashInMission_Y;
	int scaleCashInSigno;
	int posCoinRewardMission_X;
	int restCahsInX;

	/***********************************************************************************************************************************************************/
	/*** RESULT ANIMATION VARIABLES * ***/
	/***********************************************************************************************************************************************************/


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
	long Time_Dayli;

	Bitmap[] iconDiamondsMarket;
	Bitmap[] iconCoinsMarket;


	boolean showTutorial;
	long Time_ShowTutorial;
	int tokeHelp;
	int CountHelp;


	/** The thread that actually draws the animation */
	GameThread thread;

	int rewardDiamonds_Y;

	int indexFruitFree;


	int Pos_Market_X;
	int Pos_Market_Y;
	int Pos_Market_Diff;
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
	private int infoCollection_Y;


	boolean isTouchError;

	boolean Choosed_Correct;
	boolean outLand;
	boolean rangkUp;

	/***********************************************************************************************************************************************************/
	/*** MESSAGE TUTORIAL * ***/
	/***********************************************************************************************************************************************************/
	int indexMsjTutorial;
	int indexMsjTutorial_2;
	boolean showMsjTutorial;
	int valuePutButtonContinue;
	int buildAllDiamondText_X;
	int buildAllDiamondText_Y;
	int currentPercentage;
	int porcentajeLoading;

	boolean noInternet;

	String[] Idioma;
	String[] Nivel;
	int Index_Text;

	int doAutomatic;
	int BackupdoAutomatic;
	boolean WinGame;

	String addString;
	String addStringWater;
	String newMSJ;
	int DifTexMoreDiamonts;

	/**
	 * Same type as Bitmap[]; brackets after the name are only an alternate array syntax.
	 */
	Bitmap iconSign[];


	/***********************************************************************************************************************************************************/
	/*** PLANTS VARIABLES * ***/
	/***********************************************************************************************************************************************************/
	Tree[] plants;

	int[] FruitFree;
	boolean FruitBad;

	int isForInviteFakebook;


	/***********************************************************************************************************************************************************/
	/*** DECORATIONS VARIABLES * ***/
	/***********************************************************************************************************************************************************/
	Decorations[] decorationsPut;
	int NdecorationsPut;
	int[] decorationsPutFree;
	int indexdecorationsPut;


	/***********************************************************************************************************************************************************/
	/*** ANIMALS VARIABLES * ***/
	/***********************************************************************************************************************************************************/
	Animals[] animalsPut;
	int NanimalsPut;
	int[] animalsPutFree;
	int indexanimalsPut;


	int separatorMasterizated;
	int typeLevelUpMastered;


	/***********************************************************************************************************************************************************/
	/*** COLLECTION VARIABLES * ***/
	/***********************************************************************************************************************************************************/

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
	 * Also a byte, limited to -128..127; the explicit zeros here and on the lines below equal the
	 * Java defaults for these fields.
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

	/**
	 * Null until assigned; any call through it before then throws NullPointerException.
	 */
	Handler mHandler = null;

	private boolean gameLoaded;
	int NPlantSembradas;
	int difTipsMens_Y;

	int sumTextAutomatic;
	int sumPosDiamondAutomatic;

	int lineas;
	int difTitleFerti;
	int titleFerti_Y;
	int posAddStringFert;
	int posAddStringFert_X;
	int posAddStringFert_X2;
	int Flower_Market_Masterd_X;
	int Flower_Market_Masterd_Y;
	int Line_Market_Masterd_Y;

	int N_PlantMarchitas;

	int diamondToRevive;
	int marchiteText_X;
	int marchiteText_X1;
	int marchiteText_X2;
	boolean masterizatedActiveTree;
	boolean masterizatedActiveAnimals;
	Explosion explosion;



	int inicioObjects;
	int finObjects;

	Bitmap[] iconsMaterials;
	Bitmap[] iconsMaterialSmall;
	Bitmap[] iconProduced;



}
