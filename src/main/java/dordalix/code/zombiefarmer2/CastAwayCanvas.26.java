package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;
import java.util.Map;
import dordalix.code.zombiefarmer2.model.Explosion;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

	 Bitmap backgMissionBig;
	 Bitmap backgMissionSmall;
	 Bitmap backgMissionSmallSelected;
	 
	 	int posTableMission_Y;
		 
	 	int cashInMission_Y;
		float scaleCashIn_2;
		
		// Posiciones Mission
		int diffBackgMission_X=0;
		
		Explosion explosion;
		 // Mission
		 Bitmap finishMission;
		 Bitmap iconQuest;
		 
	 int elementChoosed;
	 long Time_Touch;
	 int elementTouch;
	 boolean cropsMove;
	 int inicioObjects;
	 int finObjects;
	 int Pos_Market_X;
	 int Pos_Market_Y;
	 int Pos_Market_Diff;
	
	 byte State_Game;
	 public int mCanvasWidth,mCanvasHeight;
	 int indexPaing;
	 int lastPageCrops;
	 boolean marketActive;
	 Bitmap cashIn;
	 	private int missionChoosed;
		 
		private int posItemExplain;
		private String msgToExplain;
		// Tips
		 int lineas;
		 int difTipsMens_Y;
		 // Index mensaje tutorial
		 	int indexMsjTutorial_2=0;
	 
		// Mision 1
		private int[][] typeMission;	
		private int[][] typeProduct;
		private int[] nTask;
		private int nMission;
		// Market
		boolean showTipsMarket;
		int tipsChoosed;
	class GameThread extends Thread {
		
		

		private boolean Touch_State_Mission_Explain(MotionEvent event){
			int pos_X,pos_Y;
			int posX,posY;

			// The finish button is centred along the bottom edge of the big mission panel, 4 px
			// above its base. It is tested before the close and pop buttons, and a later hit on
			// those overwrites elementChoosed.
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
			
				}else{	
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
							
						case 450:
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
						case 451:
							State_Game=18;
							posItemExplain=getPositionAnimals(typeProduct[missionChoosed][i]);
							showNumberPage((posItemExplain/3)+1);
							
							break;
						case 452:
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
		private int getPositionCrops(int posItemExplain) {
			
				for(int i=0;i<Constants.orderTreeOrig.length;i++){
					if(posItemExplain==Constants.orderTreeOrig[i])
						return i;
				}
			
			return 0;
		}

		private int getPositionDeco(int posItemExplain) {
			
			for(int i=0;i<Constants.orderDecoOrig.length;i++){
				if(posItemExplain==Constants.orderDecoOrig[i])
					return i;
			}
		
		return 0;
		}

		private int getPositionAnimals(int posItemExplain) {
			
			for(int i=0;i<Constants.orderAnimalsOrig.length;i++){
				if(posItemExplain==Constants.orderAnimalsOrig[i])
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
				
				// Mens holds 10 entries, so lineas must stay within that once DivideCadena has
				// split the text.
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
				Map articleParams = new HashMap();
				FlurryAgent.onEvent("Check if clicked on it", articleParams);
			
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

		
	}

}
