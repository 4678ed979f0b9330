package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

	Bitmap XPCrop;
	int diffItem=16;
	byte State_Game;
	public int mCanvasWidth;
	long Time_Touch;
	int elementChoosed;
	int animationCropsMove;

	// elements for collections
	int indiceCollect;
	int[][] rewardCollectionQuantity;
	Bitmap collectBackground, collectBackgTransparent;
	Bitmap buttonInfoCollect;
	Bitmap backgroundMenuCollect;
	int backgroundMenuCollect_Y, backgroundMenuCollect_Y2;
	int nameCollect_Y, nameCollect_Y2;
	int posCollection_Y, posCollection_Y2;
	int posCollectionFlower_Y, posCollectionFlower_Y2;
	int posCollectionShowCash_Y, posCollectionShowCash_Y2;

	// Elements for rewardCollection
	Bitmap rewardCollect;
	int rewardCollectionText_Y;

	Bitmap cashIn;
	Bitmap cashInDisabled;
	int restCahsInX;

	class GameThread extends Thread {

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
																						   	   pos_Backg_Item_Y + collectBackground.getHeight()- buttonInfoCollect.getHeight()/2 - 10 + buttonInfoCollect.getHeight()/2 + (float)Constants.mPaintInfoCollect.getTextSize()/(float)2,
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
												pos_Backg_Item_Y2 + collectBackground.getHeight()- buttonInfoCollect.getHeight()/2 - 10 + buttonInfoCollect.getHeight()/2 + (float)Constants.mPaintInfoCollect.getTextSize()/(float)2,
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
	}
}
