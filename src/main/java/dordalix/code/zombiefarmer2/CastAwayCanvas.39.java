package dordalix.code.zombiefarmer2;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

  /**
   * changeSize reads and writes indexes 0 to 2, so this array must hold at least three entries
   * before it runs.
   */
  int[] Public_Pos_X;
  int Public_Pos_Y;
  //Modify the position of certain elements of the Game

  int posTableMission_Y, difTipsMens_Y;

  //menu
  private int posBackgItemFriends;
  int showCarita_Y, showCarita_Y2;

  //Collections ZONE
  int backgroundMenuCollect_Y,backgroundMenuCollect_Y2, backgroundMenuCollect_Y3, titleTextWinCollect;
  int nameCollect_Y3, nameCollect_X; 
  int posCollection_Y3; int posCollectionFlower_Y3;
  int nameCollect_Y, nameCollect_Y2; int posCollectionShowCash_Y, posCollectionShowCash_Y2, posCollection_X;
  int posCollection_Y, posCollection_Y2; int posCollectionFlower_Y;
  int posCollectionFlower_Y2;
  public int mCanvasHeight;
  public int mCanvasWidth;
	
 ///////////////////////////////////////////////////////////THREAD/////////////////////////////////////////////////////////////////////////////////////////////////
	 class GameThread extends Thread {
		 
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


						  // Adds height - 480 to the current value rather than assigning it, so it
						  // accumulates on each call. Height 600 adds 120.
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
							  
							  // valuewWorld_X and valuewWorld_Y must be set before they are passed
							  // to the getValueInitialWorld calls.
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
		  // Text baseline sits 50px below the top of the buttons.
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
		};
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
		
	
				 
	 }
}
