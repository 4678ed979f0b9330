package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface view for the game screen; the nested thread draws the building production dialog.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{

/**
 * Render thread holding the drawing routines for the building dialog.
 */
class GameThread extends Thread {

/**
 * Draws one building's recipe, its two materials and the product, plus its five production slots.
 * Also recomputes readyBuild on every frame.
 */
private void paintBuildReady(Canvas canvas){
	int pos_Backg_Item_Y = mCanvasHeight/2-backgBuilding.getHeight()/2-difBuildingReady_Y;
	// Centers a row of two material cells and one wider product cell. With cell 60, gap 10 and
	// product cell 100, the row is (70*3+40)/2 = 125 px each side of center.
	int pos_Backg_Item_X = mCanvasWidth/2-((itemBackgFace.getWidth()+diffItemButtonFriends)*3+(backgBuildProduce.getWidth()-itemBackgFace.getWidth()))/2;
	// This starts true and is cleared below when either material is short. It ignores slot
	// availability, unlike canBuildProduced.
	readyBuild=true;
	canvas.drawText(Constants.Texto[250],mCanvasWidth/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight()/2+8, Constants.mPaintTitleMarket);
	String[] Mens = new String[10];
	Mens[0] = Constants.Texto[251];
	Mens = DivideCadena(Mens,50,1);
	int pos_Y = mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight();
	Paint mPaintAux = initFontText(Color.BLACK, Constants.mPaintMarketTutorial.getStrokeWidth(),Constants.mPaintMarketTutorial.getTextSize()+2, Paint.Align.CENTER);
	// Only the first lineas entries are drawn, so lineas must not exceed the length of the array
	// DivideCadena returns.
	for (int i=0; i<lineas; i++) {
		canvas.drawText(Mens[i].trim(),mCanvasWidth/2, pos_Y, mPaintAux);
		pos_Y += 16;
	}

	// two input materials followed by the produced item
	for(int i=0;i<3;i++){
		if(i<2){
			canvas.drawBitmap(itemBackgFace, pos_Backg_Item_X, pos_Backg_Item_Y, null);
			// The sign sits at the right edge of each material cell, so only the first two cells
			// get one.
			canvas.drawBitmap(iconSign[i], itemBackgFace.getWidth()+pos_Backg_Item_X, itemBackgFace.getHeight()/2-iconSign[i].getHeight()/2+pos_Backg_Item_Y, null);
		}
		int pos;
		int quantityCurrent;
		switch (i) {
		case 0:
			pos=buildingsPut[buildingChoosed].getMaterialProcesing1();
			// The same material id indexes both the stock count and the Fruits bitmap.
			quantityCurrent=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()];
			canvas.drawBitmap(Constants.Fruits[pos], itemBackgFace.getWidth()/2-Constants.Fruits[pos].getWidth()/2+pos_Backg_Item_X,
					itemBackgFace.getHeight()/2-Constants.Fruits[pos].getHeight()/2+pos_Backg_Item_Y, null);
			canvas.drawText(quantityCurrent+"/"+buildingsPut[buildingChoosed].getQuantityMaterialProcesing1(), itemBackgFace.getWidth()/2+pos_Backg_Item_X,
					Constants.posNameCropsMarket+pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
			if(quantityCurrent>=buildingsPut[buildingChoosed].getQuantityMaterialProcesing1()){
				canvas.drawBitmap(buttonAddInActive, itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}else{
				readyBuild=false;
				canvas.drawBitmap(buttonAddActive, itemBackgFace.getWidth()/2-buttonAddActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}
			canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondMaterialProcesing1()), itemBackgFace.getWidth()/2+pos_Backg_Item_X+5,
					itemBackgFace.getHeight()+pos_Backg_Item_Y+3+buttonAddInActive.getHeight()/4*3, Constants.mPaintMarketTutorial);
			break;
		case 1:
			quantityCurrent=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()];
			pos=buildingsPut[buildingChoosed].getMaterialProcesing2();
			canvas.drawBitmap(Constants.Fruits[pos], itemBackgFace.getWidth()/2-Constants.Fruits[pos].getWidth()/2+pos_Backg_Item_X,
					itemBackgFace.getHeight()/2-Constants.Fruits[pos].getHeight()/2+pos_Backg_Item_Y, null);
			canvas.drawText(quantityCurrent+"/"+buildingsPut[buildingChoosed].getQuantityMaterialProcesing2(), itemBackgFace.getWidth()/2+pos_Backg_Item_X,
					Constants.posNameCropsMarket+pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
			if(quantityCurrent>=buildingsPut[buildingChoosed].getQuantityMaterialProcesing2()){
				canvas.drawBitmap(buttonAddInActive, itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}else{
				readyBuild=false;
				canvas.drawBitmap(buttonAddActive, itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y+5, null);
			}
			canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondMaterialProcesing2()), itemBackgFace.getWidth()/2+pos_Backg_Item_X+5,
					itemBackgFace.getHeight()+pos_Backg_Item_Y+3+buttonAddInActive.getHeight()/4*3, Constants.mPaintMarketTutorial);
			break;
		case 2:
			canvas.drawBitmap(backgBuildProduce, pos_Backg_Item_X, pos_Backg_Item_Y, null);
			pos=buildingsPut[buildingChoosed].getItemProduced();
			canvas.drawBitmap(iconProduced[pos], itemBackgFace.getWidth()/2-iconProduced[pos].getWidth()/2+pos_Backg_Item_X,
					itemBackgFace.getHeight()/2-iconProduced[pos].getHeight()/2+pos_Backg_Item_Y, null);
			canvas.drawBitmap(Constants.buttonTimeCrops, backgBuildProduce.getWidth()+pos_Backg_Item_X-Constants.buttonTimeCrops.getWidth()-15, pos_Backg_Item_Y+2, null);
			canvas.drawBitmap(Constants.Plus_Market, backgBuildProduce.getWidth()/2+pos_Backg_Item_X+5,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-Constants.Plus_Market.getHeight()-8, null);
			canvas.drawBitmap(Constants.Plus_Market, backgBuildProduce.getWidth()/2+pos_Backg_Item_X+5,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-Constants.Plus_Market.getHeight()*2-15, null);
			canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getTime()), backgBuildProduce.getWidth()+pos_Backg_Item_X-Constants.buttonTimeCrops.getWidth()/2-15,
					timeProduceBuild_Y+pos_Backg_Item_Y, Constants.mPaintInfoMarket);
			canvas.drawText("Sec", backgBuildProduce.getWidth()+pos_Backg_Item_X-Constants.buttonTimeCrops.getWidth()/2-15,
					timeProduceBuild_Y2+pos_Backg_Item_Y, Constants.mPaintInfoMarket);
			canvas.drawText(buildingsPut[buildingChoosed].getCoins()+" Coins", backgBuildProduce.getWidth()/2+pos_Backg_Item_X+Constants.Plus_Market.getWidth()+coinsTextProduce_X,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-coinsTextProduce, Constants.mPaintInfoMarket);
			canvas.drawText(buildingsPut[buildingChoosed].getExp()+" XP", backgBuildProduce.getWidth()/2+pos_Backg_Item_X+Constants.Plus_Market.getWidth()+coinsTextProduce_X,
					backgBuildProduce.getHeight()+pos_Backg_Item_Y-xpTextProduce, Constants.mPaintInfoMarket);
			// The produce button follows canBuildProduced, so it stays disabled when every slot is
			// taken, even with enough materials.
			if(canBuildProduced()){
				canvas.drawBitmap(buttonProduced, pos_Backg_Item_X, backgBuildProduce.getHeight()+pos_Backg_Item_Y+5, null);
				break;
			}
			canvas.drawBitmap(buttonProducedInActive, pos_Backg_Item_X, backgBuildProduce.getHeight()+pos_Backg_Item_Y+5, null);
			break;
		default:
			break;
		}
		// elementChoosed values 3, 4 and 5 highlight cells 0, 1 and 2, always at the add-button
		// position under the cell.
		if(elementChoosed==i+3){
			getOverImage(buttonAddActive, pos_Backg_Item_X+(itemBackgFace.getWidth()/2-buttonAddInActive.getWidth()/2),
					itemBackgFace.getHeight()+pos_Backg_Item_Y+5, canvas, Color.BLACK);
		}
		// This also advances after the last cell, but that value is never read.
		pos_Backg_Item_X += itemBackgFace.getWidth()+diffItemButtonFriends;
	}

	// production slots: 0 free, 1 locked, 2 producing, 3 ready to collect
	int pos_Backg_Item_X1 = mCanvasWidth/2-(buttonSlot.getWidth()+10)*5/2;
	// Keeps room for the finish button under the slots, plus a 6 px margin, inside the bottom of
	// newBackg.
	int pos_Backg_Item_Y1 = mCanvasHeight/2+Constants.newBackg.getHeight()/2-buttonSlot.getHeight()-buttonBuildFinish.getHeight()-6;
	for(int i=0;i<5;i++){
		canvas.drawBitmap(buttonSlot, pos_Backg_Item_X1, pos_Backg_Item_Y1, null);
		if(buildingsPut[buildingChoosed].getSlot()[i]==0){
			canvas.drawText(Constants.Texto[252], buttonSlot.getWidth()/2+pos_Backg_Item_X1, buttonSlot.getHeight()/2+pos_Backg_Item_Y1, Constants.mPaintNameCrops);
		}else if(buildingsPut[buildingChoosed].getSlot()[i]==1){
			// A slot in state 1 shows a fixed 15 beside the diamond icon.
			canvas.drawText("15", buttonSlot.getWidth()/2+pos_Backg_Item_X1-20, buttonSlot.getHeight()/2+pos_Backg_Item_Y1, Constants.mPaintMarketTutorial);
			canvas.drawBitmap(Constants.DiamontsCrop, buttonSlot.getWidth()/2+pos_Backg_Item_X1+2,
					buttonSlot.getHeight()/2+pos_Backg_Item_Y1-Constants.DiamontsCrop.getHeight()/2, null);
		}else if(buildingsPut[buildingChoosed].getSlot()[i]==2){
			canvas.drawBitmap(iconProduced[buildingsPut[buildingChoosed].getItemProduced()],
					buttonSlot.getWidth()/2+pos_Backg_Item_X1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getWidth()/2,
					buttonSlot.getHeight()/2+pos_Backg_Item_Y1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getHeight()/2, null);
			// Only the active slot shows the countdown and an enabled finish button. Other
			// producing slots show Texto[253] and the disabled button.
			if(buildingsPut[buildingChoosed].getCurrentSlotActive()==i){
				canvas.drawText(""+buildingsPut[buildingChoosed].getTimeForRecollect(), buttonSlot.getWidth()/2+pos_Backg_Item_X1, pos_Backg_Item_Y1+25, Constants.mPaintMarketTutorial);
				canvas.drawBitmap(buttonBuildFinish, pos_Backg_Item_X1, buttonSlot.getHeight()+pos_Backg_Item_Y1, null);
			}else{
				canvas.drawText(Constants.Texto[253], buttonSlot.getWidth()/2+pos_Backg_Item_X1, pos_Backg_Item_Y1+25, Constants.mPaintMarketTutorial);
				canvas.drawBitmap(buttonFinishDisabled, pos_Backg_Item_X1, buttonSlot.getHeight()+pos_Backg_Item_Y1, null);
			}
			canvas.drawText(""+buildingsPut[buildingChoosed].getDiamondFinishTime(), pos_Backg_Item_X1+65, buttonSlot.getHeight()+pos_Backg_Item_Y1+20, Constants.mPaintMarketTutorial);
		}else if(buildingsPut[buildingChoosed].getSlot()[i]==3){
			canvas.drawBitmap(iconProduced[buildingsPut[buildingChoosed].getItemProduced()],
					buttonSlot.getWidth()/2+pos_Backg_Item_X1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getWidth()/2,
					buttonSlot.getHeight()/2+pos_Backg_Item_Y1-iconProduced[buildingsPut[buildingChoosed].getItemProduced()].getHeight()/2, null);
			canvas.drawText(Constants.Texto[254], buttonSlot.getWidth()/2+pos_Backg_Item_X1, pos_Backg_Item_Y1+15, Constants.mPaintMarketTutorial);
			canvas.drawBitmap(buttonRecollect, pos_Backg_Item_X1, buttonSlot.getHeight()+pos_Backg_Item_Y1, null);
		}
		// elementChoosed 10 to 14 selects slots 0 to 4. This range does not overlap the 3 to 5
		// used for the cells.
		if(i+10==elementChoosed){
			getOverImage(buttonSlot, pos_Backg_Item_X1, pos_Backg_Item_Y1, canvas, Color.BLACK);
		}
		pos_Backg_Item_X1 += buttonSlot.getWidth()+10;
	}
}

/**
 * True only when both materials are in stock and at least one slot is in state 0. Locked,
 * producing and ready slots do not count as free.
 */
private boolean canBuildProduced() {
	for(int i=0;i<2;i++){
		switch (i) {
		case 0:
			int quant=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()];
			if(quant<buildingsPut[buildingChoosed].getQuantityMaterialProcesing1()){
				return false;
			}
			break;
		case 1:
			quant=Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()];
			if(quant<buildingsPut[buildingChoosed].getQuantityMaterialProcesing2()){
				return false;
			}
			break;
		default:
			break;
		}
	}
	for(int i=0;i<5;i++){
		if(buildingsPut[buildingChoosed].getSlot()[i]==0){
			return true;
		}
	}
	return false;
}

}

Bitmap backgBuilding;
public int mCanvasHeight;
public int mCanvasWidth;
boolean readyBuild; //Whether the building is ready
Bitmap backgBuildProduce;
Bitmap buttonProducedInActive;
Bitmap itemBackgFace;
Bitmap buttonAddInActive;
Bitmap buttonAddActive;
Bitmap buttonProduced;
Bitmap buttonSlot;
Building buildingsPut[];
int buildingChoosed;
int timeProduceBuild_Y;
int timeProduceBuild_Y2;
int coinsTextProduce;
int xpTextProduce;
int coinsTextProduce_X;
int textMaterialProcessingQuant_Y;
Bitmap[] iconProduced;
Bitmap[] iconSign;
Bitmap buttonBuildFinish;
Bitmap buttonRecollect;
Bitmap buttonFinishDisabled;
int lineas;
int elementChoosed;
private int diffItemButtonFriends;
private int difBuildingReady_Y;

    }
