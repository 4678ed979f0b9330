package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.StringTokenizer;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback
{	
	
/****************************ONS VARIAVEIS**********************************/
	
	boolean readyBuild = false;
	int typeLevelUpMastered = 0;
	/**
	 * Checked before masterizatedActiveAnimals in the mastery popup, so the tree view wins when
	 * both are set.
	 */
	boolean masterizatedActiveTree;
	boolean masterizatedActiveAnimals;
	
	int diamondByMaterial_X;
	int diamondByMaterial_Y;
	
	Bitmap[] iconsMaterials;
	
	int textMaterialProcessingQuant_Y;
	int animationCropsMove;
	
	int buildingChoosed;
	Building[] buildingsPut;

	public int mCanvasWidth;
	public int mCanvasHeight;
	
	Bitmap backgBuilding;
	Bitmap itemBackgFace;
	Bitmap buttonAddActive;
	Bitmap buttonAddInActive;
/***************************FIN VARIAVEIS***********************************/

	
	class GameThread extends Thread
	{
	
		
/****************************ONS MARCOS VISUALES MATERIAIS**********************************/
		private void paintMaterial(Canvas canvas,int pos_Backg_Item_X, int pos_Backg_Item_Y,int pos)
		{
			int quantityCurrent;
			// pos selects which of the building's three material slots is drawn; any other value
			// draws nothing.
			switch (pos) 
			{
				case 0:
	        		// Icon centred inside the item frame: frame width 100 and icon width 60 give
	        		// an offset of 20, added to pos_Backg_Item_X.
	        		canvas.drawBitmap(iconsMaterials[buildingsPut[buildingChoosed].getMaterial1()],(itemBackgFace.getWidth()/2 - iconsMaterials[pos].getWidth()/2)+ pos_Backg_Item_X, (itemBackgFace.getHeight()/2 - iconsMaterials[pos].getHeight()/2)+pos_Backg_Item_Y, null);
	        		quantityCurrent = Constants.quantityCurrentMaterial[0];
	        		// Shows stock against requirement as "current/required", for example "3/5".
	        		canvas.drawText(String.valueOf(quantityCurrent) + "/"+buildingsPut[buildingChoosed].getQuantityMaterial1(), itemBackgFace.getWidth()/2 + pos_Backg_Item_X, Constants.posNameCropsMarket + pos_Backg_Item_Y +textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
	        		
	        		// With enough stock the inactive add button is drawn, otherwise the active
	        		// one.
	        		if(quantityCurrent >= buildingsPut[buildingChoosed].getQuantityMaterial1())
	        		{
	        			// The button's bottom lines up with the bottom of the vertically centred
	        			// building panel: canvas height 480 and panel height 300 give top 90 and
	        			// bottom 390, so a 40-pixel button starts at 350.
	        			canvas.drawBitmap(buttonAddInActive,(itemBackgFace.getWidth()/2 - buttonAddInActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		else
	        		{
	        			// This method only ever clears readyBuild, so one material short leaves it
	        			// false for the rest of the frame.
	        			readyBuild = false;
	        			canvas.drawBitmap(buttonAddActive,(itemBackgFace.getWidth()/2 - buttonAddActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		
	        		// Diamond cost of this material, offset from the frame centre by
	        		// diamondByMaterial_X and diamondByMaterial_Y.
	        		canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondByMaterial1()), (itemBackgFace.getWidth()/2) +pos_Backg_Item_X+ diamondByMaterial_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+diamondByMaterial_Y, Constants.mPaintMarketTutorial);
				break;
				case 1:
	        		canvas.drawBitmap(iconsMaterials[buildingsPut[buildingChoosed].getMaterial2()],(itemBackgFace.getWidth()/2 - iconsMaterials[pos].getWidth()/2)+ pos_Backg_Item_X, (itemBackgFace.getHeight()/2 - iconsMaterials[pos].getHeight()/2)+pos_Backg_Item_Y, null);
	        		quantityCurrent = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()];
	        		canvas.drawText(String.valueOf(quantityCurrent) + "/"+buildingsPut[buildingChoosed].getQuantityMaterial2(), itemBackgFace.getWidth()/2 + pos_Backg_Item_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
	        		
	        		if(quantityCurrent >= buildingsPut[buildingChoosed].getQuantityMaterial2())
	        		{
	        			canvas.drawBitmap(buttonAddInActive,(itemBackgFace.getWidth()/2 - buttonAddInActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		else
	        		{
	        			readyBuild = false;
	        			canvas.drawBitmap(buttonAddActive,(itemBackgFace.getWidth()/2 - buttonAddActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		
	        		canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondByMaterial2()), (itemBackgFace.getWidth()/2) +pos_Backg_Item_X+ diamondByMaterial_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+diamondByMaterial_Y, Constants.mPaintMarketTutorial);
	        		
				break;
				case 2:
	        		canvas.drawBitmap(iconsMaterials[buildingsPut[buildingChoosed].getMaterial3()],(itemBackgFace.getWidth()/2 - iconsMaterials[pos].getWidth()/2)+ pos_Backg_Item_X, (itemBackgFace.getHeight()/2 - iconsMaterials[pos].getHeight()/2)+pos_Backg_Item_Y, null);
	        		quantityCurrent = Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()];
	        		canvas.drawText(String.valueOf(quantityCurrent) + "/"+buildingsPut[buildingChoosed].getQuantityMaterial3(), itemBackgFace.getWidth()/2 + pos_Backg_Item_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+textMaterialProcessingQuant_Y, Constants.mPaintNameCrops);
	        		
	        		if(quantityCurrent >= buildingsPut[buildingChoosed].getQuantityMaterial3())
	        		{
	        			canvas.drawBitmap(buttonAddInActive,(itemBackgFace.getWidth()/2 - buttonAddInActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		else
	        		{
	        			readyBuild = false;
	        			canvas.drawBitmap(buttonAddActive,(itemBackgFace.getWidth()/2 - buttonAddActive.getWidth()/2) + pos_Backg_Item_X,(mCanvasHeight/2 - backgBuilding.getHeight()/2) + backgBuilding.getHeight()-buttonAddActive.getHeight(), null);
	        		}
	        		
	        		canvas.drawText(String.valueOf(buildingsPut[buildingChoosed].getDiamondByMaterial3()), (itemBackgFace.getWidth()/2) +pos_Backg_Item_X+ diamondByMaterial_X, Constants.posNameCropsMarket + pos_Backg_Item_Y+diamondByMaterial_Y, Constants.mPaintMarketTutorial);
				
	        	default:
				break;
			}
		}
		
/****************************FIN ONS MARCOS VISUALES MATERIAIS**********************************/
		
/****************************ONS MARCOS VISUALES BLOQUEIO**********************************/
		//Desenha o cadeado e o texto do nivel em que o item fica disponivel; "%" separa o texto em duas linhas
		private void Paint_Nivel_Block(Canvas canvas, int pos_Backg_Item_X, int pos_Backg_Item_Y,String nivelAvalaible)
		{
        	
			// Lock icon centred horizontally in the shop item frame, shifted by animationCropsMove
			// like the lock text, and raised posIconLock above the frame bottom.
			canvas.drawBitmap(Constants.locked,animationCropsMove + pos_Backg_Item_X+ (Constants.BG_Item_Shop.getWidth()/2 - Constants.locked.getWidth()/2), (Constants.BG_Item_Shop.getHeight() + pos_Backg_Item_Y) - Constants.locked.getHeight()-Constants.posIconLock, null);
			if(nivelAvalaible.contains("%"))
			{
	        	// Only the first two pieces are drawn, one per line. The text needs non-empty
	        	// parts on both sides of "%", otherwise the second nextToken throws
	        	// NoSuchElementException.
	        	StringTokenizer token = new StringTokenizer(nivelAvalaible, "%");
	        	
	        	
	        	canvas.drawText(token.nextToken(),animationCropsMove + pos_Backg_Item_X+Constants.BG_Item_Shop.getWidth()/2, (Constants.posTextLock) + pos_Backg_Item_Y, Constants.mPaintInfoMarket);
	        	// The second line sits one text height plus 4 pixels below the first.
	        	canvas.drawText(token.nextToken(),animationCropsMove + pos_Backg_Item_X+Constants.BG_Item_Shop.getWidth()/2, (Constants.posTextLock) + pos_Backg_Item_Y+Constants.mPaintInfoMarket.getTextSize()+4, Constants.mPaintInfoMarket);
			}
			else
	        	canvas.drawText(nivelAvalaible,animationCropsMove + pos_Backg_Item_X+Constants.BG_Item_Shop.getWidth()/2, (Constants.posTextLock) + pos_Backg_Item_Y, Constants.mPaintLocked);
		}
		
/**************************FIN ONS MARCOS VISUALES BLOQUEIO**********************************/
		
/**************************ONS MARCOS VISUALES MASTERE**********************************/
		
		private int numberIndicatorMaster(int []Limits, int quantity)
		{
			// Counts how many thresholds, taken in order, the quantity reaches, and stops at the
			// first one it misses. Limits must therefore hold at least five values in ascending
			// order. The result lies between 0 and 5; for example, limits 10, 25, 50, 100, 200 and
			// quantity 60 give 3.
			int indicator = 0;
			for (int i = 0; i < 5; i++) 
			{
				if(quantity >= Limits[i])
				{	
					indicator++;
				}
				else
					break;
			}
			
			return indicator;
		}
		
		/**
		 * Popup for a mastery level reached by a tree or an animal; typeLevelUpMastered indexes
		 * Fruits or IconAnimals depending on which flag is set.
		 */
		private void Paint_State_Masterizada(Canvas canvas)
		{
			// Vertical gap in pixels between the flowers, the icon and the caption below it.
			int separator = 20;
			int numberFlower = 0;
			//Mastered_Back
			canvas.drawBitmap(Constants.newBackg, (mCanvasWidth/2 - Constants.newBackg.getWidth()/2),(mCanvasHeight/2 - Constants.newBackg.getHeight()/2), null);
			
			canvas.drawBitmap(Constants.titleMarket, (mCanvasWidth/2 - Constants.titleMarket.getWidth()/2),(mCanvasHeight/2 - Constants.newBackg.getHeight()/2), null);
			
			canvas.drawText(Constants.Texto[322], mCanvasWidth/2, (mCanvasHeight/2 - Constants.newBackg.getHeight()/2) + Constants.titleMarket.getHeight()/2 + 5, Constants.mPaintTitleMarket);
			
			//Desenha as flores indicando o nivel de mestre que se alcancou
			if(masterizatedActiveTree)
			{
				// Starts the row of five flowers so that it is centred: canvas width 480 and
				// flower width 40 give 240 - 100 = 140, and the row spans 140 to 340.
				int posIniFlower = (mCanvasWidth/2) - ((Constants.Master_Flower_Full.getWidth()*5)/2);
				numberFlower = numberIndicatorMaster(Constants.needMasterFlowerTree, Constants.TreeQuantity[typeLevelUpMastered]);
				
				canvas.drawText(Constants.Texto[321]+" "+String.valueOf(numberFlower) + " of "+ getNameCrops(typeLevelUpMastered), (mCanvasWidth/2),(mCanvasHeight/2)  - (Constants.Fruits[typeLevelUpMastered].getHeight()/2) - 60 - (Constants.Master_Flower_Empty.getHeight()), Constants.mPaintInfoMarket);
				for (int ma = 0; ma < 5; ma++) 
				{
					// Flowers before numberFlower are drawn full, the rest empty.
					if(ma < numberFlower)
						canvas.drawBitmap(Constants.Master_Flower_Full,posIniFlower,(mCanvasHeight/2 )- (Constants.Fruits[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					else
						canvas.drawBitmap(Constants.Master_Flower_Empty,posIniFlower,(mCanvasHeight/2 ) - (Constants.Fruits[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					
					posIniFlower += Constants.Master_Flower_Full.getWidth();
				}
				
				//Mostra a planta que sera melhorada
				canvas.drawBitmap(Constants.Fruits[typeLevelUpMastered],(mCanvasWidth/2) - (Constants.Fruits[typeLevelUpMastered].getWidth()/2),(mCanvasHeight/2 ) - (Constants.Fruits[typeLevelUpMastered].getHeight()/2), null);
				canvas.drawText(Constants.Texto[323], (mCanvasWidth/2),(mCanvasHeight/2)  + (Constants.Fruits[typeLevelUpMastered].getHeight()/2) + separator, Constants.mPaintInfoMarket);
			}
			//Desenha as flores indicando o nivel de mestre que se alcancou
			else if(masterizatedActiveAnimals)
			{
				int posIniFlower = (mCanvasWidth/2) - ((Constants.Master_Flower_Full.getWidth()*5)/2);
				numberFlower = numberIndicatorMaster(Constants.needMasterFlowerAnimals, Constants.AnimalsQuantity[typeLevelUpMastered]);
				
				canvas.drawText(Constants.Texto[321]+" "+String.valueOf(numberFlower) + " of "+ getNameAnimals(typeLevelUpMastered), (mCanvasWidth/2),(mCanvasHeight/2)  - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) - 60 - (Constants.Master_Flower_Empty.getHeight()), Constants.mPaintInfoMarket);
				for (int ma = 0; ma < 5; ma++) 
				{
					if(ma < numberFlower)
						canvas.drawBitmap(Constants.Master_Flower_Full,posIniFlower,(mCanvasHeight/2 ) - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					else
						canvas.drawBitmap(Constants.Master_Flower_Empty,posIniFlower,(mCanvasHeight/2 ) - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) - separator - (Constants.Master_Flower_Empty.getHeight()), null);
					
					posIniFlower += Constants.Master_Flower_Full.getWidth();
				}
				
				//Mostra o animal
				canvas.drawBitmap(Constants.IconAnimals[typeLevelUpMastered],(mCanvasWidth/2) - (Constants.IconAnimals[typeLevelUpMastered].getWidth()/2),(mCanvasHeight/2 ) - (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2), null);
				canvas.drawText("You reward", (mCanvasWidth/2),(mCanvasHeight/2) +  (Constants.IconAnimals[typeLevelUpMastered].getHeight()/2) + separator, Constants.mPaintInfoMarket);
			}
			
			String money = " Coins";
			// A full set of five flowers pays in diamonds; any lower count pays in coins.
			if(numberFlower == 5)
			{
				money = " Diamonds";
			}
			
			// The reward row is indexed by flower count minus one, so counts 1 to 5 map to rows 0
			// to 4.
			canvas.drawText("+ "+ Constants.rewardsMastered[numberFlower-1][0] + money +" + "+Constants.rewardsMastered[numberFlower-1][0]+" XP ", (mCanvasWidth/2),(mCanvasHeight/2)  + (Constants.Fruits[typeLevelUpMastered].getHeight()/2) + 40, Constants.mPaintInfoMarket);
			canvas.drawText(Constants.Texto[324], (mCanvasWidth/2),(mCanvasHeight/2)  + (Constants.Fruits[typeLevelUpMastered].getHeight()/2) + 80, Constants.mPaintInfoMarket);
			
			//Button_Mastered
			canvas.drawBitmap(Constants.Button_Pop, (mCanvasWidth/2 - Constants.Button_Pop.getWidth()/2),((mCanvasHeight/2 - Constants.newBackg.getHeight()/2) + Constants.newBackg.getHeight()) - Constants.Button_Pop.getHeight()-3, null);
		}
/**************************FIN ONS MARCOS VISUALES MASTERE**********************************/
	}
}
