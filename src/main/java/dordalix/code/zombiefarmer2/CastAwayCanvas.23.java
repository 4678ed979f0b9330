package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.adeven.adjustio.AdjustIo;
import com.facebook.BaseDialogListener;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Game surface. Mission data is held in parallel arrays indexed by mission, and the two-level ones
 * by [mission][task]. Entry [x][y] of typeMission, typeProduct, quantityProduct and
 * quantityProductDone all describe the same task.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	Bitmap buttonContinue2;
	CastAwayActivity main;
	Bitmap shareReward;
	boolean pulblicMission=false;
	private int[] rewardsCoins;
	private int[] rewardsXP;
	private int[] rewardsTotalCoins;
	private int[] rewardsTotalXP;
	private int[] diamondsForFinishMission;
	private int[][] typeMission;
	private int[][] quantityProduct;
	private int[][] typeProduct;
	private int[][] quantityProductDone;
	private int[] nTask;
	private int nMission;
	private boolean[] canRewardMission;
	int numberMaterial;
	byte State_Game;
	boolean masterizatedActiveTree;
	boolean masterizatedActiveAnimals;
	int typeLevelUpMastered;
	public int mCanvasHeight;
	public int mCanvasWidth;
	Context mContext;
	long Time_Touch2;
	int elementChoosed2;
	long Time_MsjHidden;
	boolean animationIconProgress;
	private int missionChoosed;
	Bitmap[] iconsMaterialSmall;
	int valuePutButtonContinue;
	int indexMsjTutorial_2;
	boolean msjHidden;
	int rewardDiamonds_Y;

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

	/*Thread principal que actualiza el juego ejecutando todas las operaciones
	 * del juego*/
	class GameThread extends Thread{
		/**
		 * numberValidation is the amount just added to the stock, so the stock minus it is the
		 * mastery level before the addition. A reward is paid only when that addition crosses a
		 * threshold.
		 */
		private void validateWinMasterizate(int numberValidation,boolean typeProduct,int product){
			//Validate Zombie masterizated
			if(typeProduct){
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
					//Large quantities cost 3 diamonds per started block of 500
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
					if(CastAwayCanvas.this.typeMission[mission][y]==450){//ARBOLES
						for(int x=0;x<Constants.orderTreeOrig.length;x++){
							if(CastAwayCanvas.this.typeProduct[mission][y]==Constants.orderTreeOrig[x]){
								posProduct=x;
								break;
							}
						}
					}else if(CastAwayCanvas.this.typeMission[mission][y]==451){//ANIMALES
						for(int x=0;x<Constants.orderAnimalsOrig.length;x++){
							if(Constants.orderAnimalsOrig[x]==CastAwayCanvas.this.typeProduct[mission][y]){
								posProduct=x;
								break;
							}
						}
					}else if(CastAwayCanvas.this.typeMission[mission][y]==452){//DECORACIONES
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
		 * Records one unit of progress for typeBuilding/product. At most one task in one mission
		 * advances per call.
		 */
		private void restValueMission(int typeBuilding,int product) {
			// The crop counter is updated even while the tutorial is active. Mission progress is
			// not.
			if(product<33 && typeBuilding==450){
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
					if(typeBuilding==450 && CastAwayCanvas.this.typeMission[x][y]==typeBuilding){//ARBOLES
						for(int x2=0;x2<Constants.orderTreeOrig.length;x2++){
							if(CastAwayCanvas.this.typeProduct[x][y]==Constants.orderTreeOrig[x2]){
								posProduct=x2;
								break;
							}
						}
						if(CastAwayCanvas.this.typeProduct[x][y]==product){
							doIt=true;
						}
					}else if(typeBuilding==451 && CastAwayCanvas.this.typeMission[x][y]==typeBuilding){//ANIMALES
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
					}else if(typeBuilding==452 && CastAwayCanvas.this.typeMission[x][y]==typeBuilding){//DECO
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
					}else if(CastAwayCanvas.this.typeMission[x][y]==typeBuilding){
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
							CastAwayCanvas.this.diamondsForFinishMission[x]-=valuesDiamondsFinishMission(typeBuilding,posProduct);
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
		 * reachedLevel true posts the mission message, false the level message. Both show the
		 * current number plus 1. Needs Utility.mFacebook to be set, as validateWinNivel does on
		 * level-up.
		 */
		private void publicInMyWall(boolean reachedLevel) {
		   	Constants.pressedMarket=true;
		   	// Read by UpdateStatusListener to decide which state to return to.
		   	pulblicMission=reachedLevel;
		   	String message="reached Level "+(Constants.NNivel+1);
		   	if(reachedLevel){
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
	}
}
