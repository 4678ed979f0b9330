package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adeven.adjustio.AdjustIo;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap buttonRecollect,shareReward,buttonContinue2;
	int[][] rewardCollectionQuantity;
	Bitmap buttonBuildFinish,buttonSlot,buttonBuildAllInActive,buttonBuildAllActive;
	Bitmap buttonBuildActive,backgBuilding,backgBuildProduce,itemBackgFace,buttonAddInActive,buttonAddActive,buttonProduced;
	CastAwayActivity main;
	private int diffItemButtonFriends;
	private int difBuildingReady_Y;
	
	String[] permissions;
	
	int isForInviteFakebook;
	
	long Time_Touch,Time_Touch2;
	int elementChoosed,elementChoosed2,accumulatedExp,accumulatedMoney,accumulatedMastered,accumulatedDiamonds;
	boolean animationSpecial;
	int valuePutButtonContinue;
	Building[] buildingsPut;
	int buildingChoosed;
	
		
	class GameThread extends Thread {
		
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
			// Only the status mapped to 1 uses the three-material build panel. Statuses mapped to
			// 2, 3 and 4 share the two-input production panel. Any other status ignores the touch.
			switch($SWITCH_TABLE$dordalix$code$zombiefarmer2$Building$Status()[buildingsPut[buildingChoosed].getCurrentStatus().ordinal()]){
			case 1 :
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
			case 2 :
			case 3 :
			case 4 :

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
	
	}
	public int mCanvasHeight;
	public int mCanvasWidth;
	
	
}
