package dordalix.code.zombiefarmer2;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adeven.adjustio.AdjustIo;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class CastAwayCanvas extends SurfaceView  implements SurfaceHolder.Callback{
	
	
	byte State_Game;
	public SurfaceHolder mSurfaceHolder;
	Bitmap shareProgress,buttonContinue2;
	public int mCanvasHeight,mCanvasWidth;
	CastAwayActivity main;
	String[] permissions;
	int opcTouch;
	long Time_Prev;
	long Time_Touch2;
	int elementChoosed2;
	int tokeHelp;
   /**Variables que sirven para detectar el drag**/
	boolean CanDragged;
	
	int backupInformationMap=0;
	int backupInformationPosX=0;
	int backupInformationPosY=0;
	int typeBackup;
	int posTypeBackup;
	int isForInviteFakebook;
	int accumulatedExp,accumulatedMoney ,accumulatedMastered, accumulatedDiamonds;
	boolean animationSpecial;
	boolean touch_Mission_Explain;
	boolean wonDaily;
	float Pos_Press_X;
	float Pos_Press_Y;
	int[][] map;
	Tree plants[];
	Decorations decorationsPut[];
	int NdecorationsPut;
	
	Animals animalsPut[];
	int NanimalsPut;
	boolean animationIconProgress;
	boolean activeModifyObject;
	boolean confirmSellObject;
	int priceObject;
	int posTiledSell_Y,posTiledSell_X;
	int posTabSell_X,posTabSell_Y;
	int valuePutButtonContinue;
	boolean showMsjTutorial;
	int indexMsjTutorial_2;
	boolean outLand;
	boolean WinGame;
	
	Bitmap collectGetReward;
	
class GameThread extends Thread {
	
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
}//end GameThread
}
