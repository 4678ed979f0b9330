package dordalix.code.zombiefarmer2;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view that owns the game's bitmaps. Every Bitmap[] field must already be allocated before
 * loading writes into it: tilesMap needs 19 slots, iconCoinsMarket, iconDiamondsMarket and
 * iconProduced 6, iconsMaterials and iconsMaterialSmall 5, iconAutomatic 3 and iconSign 2.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{
	Bitmap backgMissionBig,finishMission,finishMissionInActive,starMission,wallMission,checkMark,coinMission,
	backgBuildReady,buttonSlot,buttonProduced,buttonProducedInActive,backgMissionSmall,XPCrop,
	backgBuildProduce,buttonBuildFinish,backgMissionSmallSelected,buttonFinishDisabled,buttonAddActive,
	buttonBuildActive,buttonBuildAllActive,buttonAddInActive,buttonBuildInActive,buttonBuildAllInActive,buttonRecollect;
	Bitmap iconSmallEarth,iconSmallVegetation;
	/**
	 * Loading reads these to pick asset folders and scale factors, so they must hold the real
	 * surface size before any loading step runs.
	 */
	public int mCanvasWidth,mCanvasHeight;
	Bitmap[] tilesMap,characters,iconsMaterials,iconsMaterialSmall,iconProduced,iconCoinsMarket,iconDiamondsMarket,iconSign,iconAutomatic;
	Bitmap iconQuest;
	/**
	 * Only the exact values 25, 50, 75, 100, 125, 150 and 200 load anything; any other value makes
	 * loadImageMainGame do nothing.
	 */
	int currentPercentage;
	boolean rangkUp;
	Resources mRes;


	class GameThread extends Thread 
	{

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
				// Asks the VM to collect before this batch is decoded. It is only a hint and
				// guarantees nothing.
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
		
	}
}
