package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Game surface; its fields hold bitmaps that GameThread fills in, and they stay null until a
 * GameThread has been constructed.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{
	
	/** Handle to the surface manager object we interact with */
    public SurfaceHolder mSurfaceHolder;
    
    /**
     * Assigned by the GameThread constructor, not by this view.
     */
    Context mContext;
    
    Resources mRes;
    
    Bitmap friendsAmount, inviteItemFacebook, inviteItemFakeFriend,buttonSocial, buttonSocialock, buttonSocialIcon;
    
    Bitmap iconProgress, buttonAddHelper, buttonAddHelperOver, itemBackgFace;
    
    Bitmap buttonInvite ,buttonInvite2,shareReward,shareProgress;
    
    CastAwayActivity main;
    
    Bitmap backgFaceHelpers,backgBuilding;
    
    Bitmap cashIn, cashInDisabled, collectBackground, collectBackground2, collectBackgTransparent, collectBackgTransparent2;
    Bitmap collectGetReward, buttonInfoCollect,buttonInfoCollect2,rewardCollect,backgroundMenuCollect,titleCollect;

	Bitmap buttonFacebook,buttonContinue2;
    
	Bitmap manBones;

	/**
	 * Render thread whose constructor loads every bitmap, font paint and data table, storing them
	 * both in fields of the enclosing view and in static Constants.
	 */
	class GameThread extends Thread{
		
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
			
			InputStream x = null;
			
			try {
				
				x = mRes.getAssets().open(name);
				
			} catch (IOException e) {
				
				System.out.println( "Error to load "+ name );
			}
			// If the asset cannot be opened, the error is only printed and the still-null stream
			// is handed to decodeStream anyway, so callers must cope with whatever it returns for
			// a null stream.
			return BitmapFactory.decodeStream(x);
			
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
		
	}
	

	
}
