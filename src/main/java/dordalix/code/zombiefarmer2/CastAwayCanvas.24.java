package dordalix.code.zombiefarmer2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adeven.adjustio.AdjustIo;
import com.facebook.Utility;
import java.io.FileOutputStream;
import java.util.List;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback
{
	public int mCanvasHeight;
    public int mCanvasWidth;
    
    /** Handle to the surface manager object we interact with */
    public SurfaceHolder mSurfaceHolder;
    
 // ====================Initilize variables=========================
    Resources mRes;
    
    CastAwayActivity main;

	Bitmap backgFaceHelpers;
	Bitmap buttonAddHelper;
	Bitmap buttonInvite;
	Bitmap itemBackgFace;

	boolean StartGame;
	
	private int posItemExplain;

	private int posButtonInviteY;
	private int posButtonAddFriendY;
	private int diffItemButtonFriends;
	private int posBackgItemFriends;
	private int diffBackgItemFriends;
	int indexProFace;
	List<Profile> profilesFace;

	int isForInviteFakebook;

	String [] permissions;
	
	int[] Public_Pos_X; // 0: market, 1: Facebook, 2: Twitter
	int Public_Pos_Y;

	boolean fromMenu;
	long Time_Prev;
	long Time_Touch;

	Tree []plants;
	int NPlantSembradas;
	int diamondToRevive;

	int elementChoosed;
    

    int accumulatedExp = 0;
    int accumulatedMoney = 0;
    int accumulatedMastered = 0;
    int accumulatedDiamonds = 0;
    boolean animationSpecial;
    boolean animationBarFull;
    
    boolean Press_Flecha_Izq;
	boolean Press_Flecha_Der;
	
	int accionVerificated;
	int[][] map;

	byte State_Game;

	public boolean loadFriends;
	public int fakeFriends;
	public int friendsFacebok;
	public int totalfriends;
	int friendsFacebookItemX;

	int indexMsjTutorial_2;
	boolean outLand;
	boolean showCongratuto;
	boolean noInternet;
	
	//======================== Game thread ==============================
    class GameThread extends Thread {
 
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
            // Holding the surface holder's lock keeps state changes from interleaving with other
            // code that locks the same holder.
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
            					// The bounds check comes before indexing multitouch_X/Y, which
            					// hold 40 entries.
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
            String url = urlPatch;
            try {
                uri = Uri.parse(url);

                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                main.startActivity(intent);
            } catch (final Exception exc) {
            	System.out.println("Se muere " + exc);
            }
        	
        }
        

    }

}
