package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	byte State_Game;
	
	Context mContext;
	
	String newMSJ;
	boolean animationBarFull;
	
	int accion_Game;
	int accionVerificated;	
	
	int doAutomatic;
	
	long timeCurrent;
	
	int[][] map;
	
	
	Tree[] plants;
	int NPlantSembradas;
	int[] FruitFree;
	int indexFruitFree;
	
	Decorations[] decorationsPut;
	int NdecorationsPut;
	int[] decorationsPutFree;
	int indexdecorationsPut;
	
	Animals[] animalsPut;
	int NanimalsPut;
	int[] animalsPutFree;
	int indexanimalsPut;
	
	Collection[] collectionsPut;
	int indexCollectionsPut;
	
	boolean activeModifyObject;
	
	boolean confirmSellObject;
	
	public int totalfriends;
	
	boolean rangkUp;

	class GameThread extends Thread {

		
		
		/**
		 * Freeing an object pushes its slot onto that type's free stack and parks it at
		 * -1000,-1000, so no cursor position matches it again. Each list stops at its first match,
		 * but all three lists are searched.
		 */
		private void sellElements(){			
			boolean thereObject=false;
    		for(int i=0;i<NanimalsPut;i++){    			
    			if(animalsPut[i].getPos_X()==Constants.Backup_Index_Cursor_X && animalsPut[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				animalsPutFree[indexanimalsPut]=i;    				
    				thereObject=true;
    				animalsPut[i].setPos_X(-1000);
        			animalsPut[i].setPos_Y(-1000);
        			indexanimalsPut++;
        			// The refund is 20 coins per diamond of price, or else 20% of the coin price
        			// truncated, so a price of 45 returns 9. Plants return nothing.
        			if(animalsPut[i].getMoneyPayDiamonts()!=0){
        				assignQuantity(animalsPut[i].getMoneyPayDiamonts()*20, 0, 0);
        			}else{
        				assignQuantity((int)(animalsPut[i].getMoneyPay()*0.2), 0, 0);
        			}            		
            		break;
    			}
    		}
			
    		for(int i=0;i<NPlantSembradas;i++){    			
    			if(plants[i].getPos_X()==Constants.Backup_Index_Cursor_X && plants[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				FruitFree[indexFruitFree]=i;    				
    				thereObject=true;
    				plants[i].setPos_X(-1000);
        			plants[i].setPos_Y(-1000);
        			indexFruitFree++;            		
            		break;
    			}
    		}
    		
    		for(int i=0;i<NdecorationsPut;i++){    			
    			if(decorationsPut[i].getPos_X()==Constants.Backup_Index_Cursor_X && decorationsPut[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				decorationsPutFree[indexdecorationsPut]=i;    				
    				thereObject=true;
    				decorationsPut[i].setPos_X(-1000);
        			decorationsPut[i].setPos_Y(-1000);
        			indexdecorationsPut++;
        			if(decorationsPut[i].getMoneyPayDiamonts()!=0){
        				assignQuantity(decorationsPut[i].getMoneyPayDiamonts()*20, 0, 0);
        			}else{
        				assignQuantity((int)(decorationsPut[i].getMoneyPay()*0.2), 0, 0);
        			}        		
            		break;
    			}
    		}
    		
    		
    		// Selling state is reset when the tile is not empty on the map or when an object was
    		// removed.
    		if(map[Constants.Backup_Index_Cursor_Y][Constants.Backup_Index_Cursor_X]!=0 || thereObject){
    			Constants.Fruit_Choosed=-1;        				
				animationBarFull=true;
				accion_Game=0;				
				confirmSellObject=false;
				activeModifyObject=false;			
    		}
		}
		
		
    	/**
    	 * Nothing is placed unless the roll allowed it. Each accepted drop takes the next slot and
    	 * records its creation time in timeToDissapear.
    	 */
    	public void putCollection(int posTiledX,int posTiledY,int posImageX,int posImageY,boolean withOutRestriccion){
    		if(withOutRestriccion){
    			collectionsPut[indexCollectionsPut] = new Collection();
				collectionsPut[indexCollectionsPut].setActive(true);	
				collectionsPut[indexCollectionsPut].timeToDissapear=System.currentTimeMillis();
				collectionsPut[indexCollectionsPut].setTiledX(posTiledX);
				collectionsPut[indexCollectionsPut].setTiledY(posTiledY);				
				collectionsPut[indexCollectionsPut].setPosImageX(posImageX);
				collectionsPut[indexCollectionsPut].setPosImageY(posImageY);
				collectionsPut[indexCollectionsPut].setType(0);
				
				indexCollectionsPut++;
    		}
    	}
    	
/**
 * Percent buckets pick [0][0]: below 7 gives 1, 7-17 gives 0, 18-33 gives 3, 34-64 gives 2, and 65
 * and up gives 4. [0][1] comes from the category, and [1][0] is the drop chance passed to
 * canPutCollection. A category that is not listed leaves both at 0.
 */
private int[][] getPosImageCollectionAnimal(int type){
    		
    		int[][] posImageCollection = new int[2][2];    		
    		
    		int randomPercent=random(0, 100);
			if(randomPercent < 7) {				
				posImageCollection[0][0]=1;
				
			}else if(randomPercent < 18) {
				posImageCollection[0][0]=0;
			}else if(randomPercent < 34) {
				posImageCollection[0][0]=3;
			}else if(randomPercent < 65 ) {
				posImageCollection[0][0]=2;
			}else if(randomPercent >= 65) {
				posImageCollection[0][0]=4;
			}
    		
    		// The switch keys on the animal's category in infoTotalAnimal, not on its type index.
    		switch (Constants.infoTotalAnimal[type][1]) {
			case 0:
			case 2:
				posImageCollection[0][1]=16;   
				posImageCollection[1][0]=15;   
				break;
			case 1:
			case 3:
			case 12:
			case 13:
				posImageCollection[0][1]=18;   
				posImageCollection[1][0]=50;   
				break;
			case 4:
			case 7:
			case 11:
				posImageCollection[0][1]=19;   
				posImageCollection[1][0]=75;   
				break;
			case 5:
			case 6:
			case 10:
				posImageCollection[0][1]=17;
				posImageCollection[1][0]=20;   
				break;
			}
    		
    		return posImageCollection;
    	}


private int[][] getPosImageCollectionDecoration(int type){
		
		int[][] posImageCollection = new int[2][2];    		
		
		int randomPercent=random(0, 100);
		if(randomPercent < 7) {				
			posImageCollection[0][0]=1;
			
		}else if(randomPercent < 18) {
			posImageCollection[0][0]=0;
		}else if(randomPercent < 34) {
			posImageCollection[0][0]=3;
		}else if(randomPercent < 65 ) {
			posImageCollection[0][0]=2;
		}else if(randomPercent >= 65) {
			posImageCollection[0][0]=4;
		}
		
		
		// The switch keys on the decoration's category in infoTotalDeco.
		switch (Constants.infoTotalDeco[type][1]) {
		case 1:
		case 2:
		case 3:	posImageCollection[0][1]=11;
			    posImageCollection[1][0]=15;
			break;
		case 6:
		case 10:
		case 33: 	posImageCollection[0][1]=15;
				    posImageCollection[1][0]=100;
			break;
		case 7:
		case 9:
		case 11: 	posImageCollection[0][1]=12;
				    posImageCollection[1][0]=15;
			break;
		case 12:
		case 14:
		case 17: posImageCollection[0][1]=13;
				 posImageCollection[1][0]=20;
			break;
		case 19:
		case 21:
		case 23: posImageCollection[0][1]=14;
				 posImageCollection[1][0]=50;
			break;
		}
		
		return posImageCollection;
	}

private int[][] getPosImageCollectionCrops(int type){
		
		int[][] posImageCollection = new int[2][2];    		
		
		int randomPercent=random(0, 100);
		if(randomPercent < 7) {				
			posImageCollection[0][0]=1;
			
		}else if(randomPercent < 18) {
			posImageCollection[0][0]=0;
		}else if(randomPercent < 34) {
			posImageCollection[0][0]=3;
		}else if(randomPercent < 65 ) {
			posImageCollection[0][0]=2;
		}else if(randomPercent >= 65) {
			posImageCollection[0][0]=4;
		}
		
		
		
		// Unlike animals and decorations, crops switch on the type itself.
		switch (type) {
		case 0:
		case 1:
		case 2:
			posImageCollection[0][1]=0;   
			posImageCollection[1][0]=1;   
			break;
		case 3:
		case 4:
		case 5:
		case 26:
		case 27:
		case 33:
			posImageCollection[0][1]=1;   
			posImageCollection[1][0]=4;   
			break;
		case 6:
		case 7:
		case 8:
			posImageCollection[0][1]=2;   
			posImageCollection[1][0]=4;   
			break;
		case 9:
		case 10:
			posImageCollection[0][1]=3;
			posImageCollection[1][0]=4;   
			break;
		case 11: 
		case 14: 
		case 29: 
		case 30: 	posImageCollection[0][1]=4;   
					posImageCollection[1][0]=5;   
			  break;		
		case 12:
		case 13:
		case 28: posImageCollection[0][1]=5;   
				 posImageCollection[1][0]=9;   
			   
			   break;	
		case 17:				
		case 20:
		case 22:
		case 25:
		case 32:
			posImageCollection[0][1]=6;   
			posImageCollection[1][0]=22;
			break;	
		case 18:				
		case 21:
		case 23:
		case 31:
			posImageCollection[0][1]=7;   
			posImageCollection[1][0]=33;
			
			break;	
		}
		return posImageCollection;
	}
    	
    	
    	private boolean canPutCollection(int porcentaje){
    		boolean can=false;
    		
    		// The chance is compared against random(0, 90), so a higher percentage makes a drop
    		// more likely.
    		int randomPercent=random(0, 90);
    		if(randomPercent<=porcentaje){
    			can=true;
    		}
    		
    		return can ;
    	}
    	
		private void recolectCrops(){
    		for(int i=0;i<NPlantSembradas;i++){    			
    			if(plants[i].getPos_X()==Constants.Backup_Index_Cursor_X && plants[i].getPos_Y()==Constants.Backup_Index_Cursor_Y){
    				
    				
    				// Stage 8 is cleared for 10 coins. With fewer coins, state 24 opens page 1
    				// instead.
    				if(plants[i].getNtiled()==8){
    					if(Constants.QuantityCoins>=10){
    						doAutomatic=1;
    						FruitBad=true;    						
    						animationBarFull=true;
							accion_Game=1;
							accionVerificated=2;
							
							assignQuantity(-10, 1, 0);//es negativo
							
							FruitFree[indexFruitFree]=i;
							Constants.cropsToRecolec=i;
							indexFruitFree++;
							
    						Sonido(mContext,3);    				    						
    					}else{
    						Constants.Last_State_Game=State_Game;
    						State_Game=24;
    						showNumberPage(1);
    					}
    				}else{
    					// Stages 5 to 7 can be harvested. The slot is freed here, and TreeQuantity
    					// grows by 2 per harvest against 1 per planting.
    					if(plants[i].getNtiled()>=5 && plants[i].getNtiled()<8){//si está en la última fase es por que está listo para recolectar
        					
    						Constants.Fruit_Choosed=-1;
    						doAutomatic=4;
    						Constants.choosed_Object=4;
							Constants.tools_Choosed=4;
                    		animationBarFull=true;
                    	
							restValueMission(450,plants[i].getType());	
							
							FlurryAgent.onEvent(getFlurryTree(plants[i].getType())+" harvested", new HashMap<String, String>());
							
							Constants.ShowInfo_Master=2;
							Constants.TreeQuantity[plants[i].getType()]=Constants.TreeQuantity[plants[i].getType()]+2;
							validateWinMasterizate(2,true,plants[i].getType());	
							
							FruitFree[indexFruitFree]=i;
							Constants.cropsToRecolec=i;
							assignQuantity(plants[i].getMoneyWin(), plants[i].getExpWin(), 0);							
							
							Sonido(mContext,1);
							indexFruitFree++;
							
							accion_Game=3;								
							
							int[][] posImageCollection=getPosImageCollectionCrops(plants[i].getType());							  																
							putCollection(plants[i].getPos_X(), plants[i].getPos_Y(), posImageCollection[0][0], posImageCollection[0][1], canPutCollection(posImageCollection[1][0]));
							showCarita=false;
                    	}else if(Constants.canFertilizate && !animationBarFull){//está atrofiado o necesita fertilización
                    		
                    		newMSJ="";
                    		// A bug takes priority over watering, and watering takes priority over
                    		// spending a diamond.
                    		if(plants[i].isHaveBug()){//está atrofiado
                    			plants[i].setHaveBug(false);
                    			
                    			plants[i].tiledAnimal=1;
                    			plants[i].animationBudDie=true;
                    			plants[i].readyWatering=false;
                    			plants[i].timeWatering=600;
                    			plants[i].timeTransWater=0;
                    			assignQuantity(25, 0, 0);
                    			doAutomatic=6;
                    			animationBarFull=true;
                    			
                    			
                    		}else if(plants[i].readyWatering){
                    			plants[i].animationReadyWatering=true;
                    			animationBarFull=true;
                    			
                    			restValueMission(1007, 0);  
                    			doAutomatic=5;
                    			assignQuantity(0, 1, 0);
                    			// This must stay after assignQuantity, which clears newMSJ; set
                    			// before the call, the message would be wiped.
                    			newMSJ="Growth time reduced";
                    			plants[i].NDescontTime++;
                    			// Only the current stage (Ntiled-1) through stage 4 are shortened,
                    			// each by 7% truncated, so 1000 ms becomes 930. Stages already
                    			// passed are left unchanged.
                    			for (int k=plants[i].getNtiled()-1;k<=4;k++) {
                    				plants[i].timeDevelopmentFruit[k]=plants[i].timeDevelopmentFruit[k]-(long)(plants[i].timeDevelopmentFruit[k]*0.07);                				
                    			}
                    		}else if(Constants.QuantityDiamants>=1){
                    			  Constants.canFertilizate=false;
                    			  animationBarFull=true;
                    			  doAutomatic=3;
                    			  
                    			  plants[i].setNtiled(5);
                    			                				
                    			  assignQuantity(0, 0, -1);   
                    			  Sonido(mContext, 12);
	                			                				
                    		}else{
                    			Constants.Last_State_Game=State_Game;
        	    				State_Game=24;
        	    				showNumberPage(2);
                    		}
                    		
                    	}else if(!animationBarFull){
                    		// With no diamonds, state 24 opens page 2 instead of arming
                    		// fertilizing.
                    		if(Constants.QuantityDiamants>0){
                    			Constants.canFertilizate=true;
                    			Constants.pressFertilizate=true;
                    			Constants.Msj_Type=5;                                    			
                    		}else{
                    			Constants.Last_State_Game=State_Game;
    		    				State_Game=24;
    		    				showNumberPage(2);
                    		}
                    	} 
    				}    			    			
    				break;
    			}
    		}
    		
    	}	
    	
    
    	
    	
    	
    	private void sembrarCrops(){
    	
			doAutomatic=2;  
			
			// A slot freed by a sale or harvest is reused last-in first-out. Only when none is
			// free is a new slot appended at NPlantSembradas.
			if(indexFruitFree==0){
				
				plants[NPlantSembradas] = new Tree(Constants.Fruit_Choosed,timeCurrent);
				
				// Images for a crop type load only the first time that type is planted.
				if(Constants.Tree_Plow_Img[Constants.Fruit_Choosed]==null){
					loadImageFruits(Constants.Fruit_Choosed);
				}
				
				plants[NPlantSembradas].setPos_X(Constants.Backup_Index_Cursor_X);
				plants[NPlantSembradas].setPos_Y(Constants.Backup_Index_Cursor_Y);
				
				FlurryAgent.onEvent(getFlurryTree(Constants.Fruit_Choosed)+" Planted", new HashMap<String, String>());
				
				Constants.ShowInfo_Master=1;
				Constants.TreeQuantity[Constants.Fruit_Choosed]=Constants.TreeQuantity[Constants.Fruit_Choosed]+1;
				validateWinMasterizate(1,true,Constants.Fruit_Choosed);				
				// The cost is charged as negative amounts of coins and diamonds.
				assignQuantity(-plants[NPlantSembradas].getMoneyPay(), 0,-plants[NPlantSembradas].getMoneyPayDiamonts());
				
								
				NPlantSembradas++;
				
				Sonido(mContext,1);
				
			}else{
				indexFruitFree--;
				plants[FruitFree[indexFruitFree]] = new Tree(Constants.Fruit_Choosed,timeCurrent);
				
				if(Constants.Tree_Plow_Img[Constants.Fruit_Choosed]==null){
					loadImageFruits(Constants.Fruit_Choosed);
				}
				
				plants[FruitFree[indexFruitFree]].setPos_X(Constants.Backup_Index_Cursor_X);
				plants[FruitFree[indexFruitFree]].setPos_Y(Constants.Backup_Index_Cursor_Y);
				
				FlurryAgent.onEvent(getFlurryTree(Constants.Fruit_Choosed)+" Planted", new HashMap<String, String>());
				
				Constants.ShowInfo_Master=1;
				Constants.TreeQuantity[Constants.Fruit_Choosed]=Constants.TreeQuantity[Constants.Fruit_Choosed]+1;
				validateWinMasterizate(1,true,Constants.Fruit_Choosed);				
				assignQuantity(-plants[FruitFree[indexFruitFree]].getMoneyPay(), 0,-plants[FruitFree[indexFruitFree]].getMoneyPayDiamonts());
				
				Sonido(mContext,1);								
			}    	
		
		}
    	
    	
    	private void recolectAnimals(){
    		for(int i=0;i<NanimalsPut;i++){    			
    			// Only a ready animal is collected. Clearing ready and stamping currentTime
    			// restarts its cycle.
    			if(animalsPut[i].getPos_X()==Constants.Backup_Index_Cursor_X  && animalsPut[i].getPos_Y()==Constants.Backup_Index_Cursor_Y && animalsPut[i].isReady()){
    				animalsPut[i].setReady(false);
    				animalsPut[i].currentTime=System.currentTimeMillis();
    				
    				FlurryAgent.onEvent(getFlurryAnimals(animalsPut[i].getType())+" harvested", new HashMap<String, String>());
							
					Constants.ShowInfo_Master=2;
					// AnimalsQuantity is indexed by category, not by animal type, and gains 2 per
					// harvest.
					Constants.AnimalsQuantity[Constants.infoTotalAnimal[animalsPut[i].getType()][1]]=Constants.AnimalsQuantity[Constants.infoTotalAnimal[animalsPut[i].getType()][1]]+2;					
					validateWinMasterizate(2,false,animalsPut[i].getType());					
					
					assignQuantity(animalsPut[i].getMoneyWin(),animalsPut[i].getExpWin(),0);
					animationBarFull=true;
    				break;
    			}
    		}    		
    	}
    	
    			    	
    	
    	/**
    	 * The bonus is half a percent per friend, truncated and capped at 20%. For example, 15
    	 * friends give 7%, so 100 coins add 7 and 10 coins add 0 after integer division. 40 or
    	 * more friends hit the cap.
    	 */
    	private int getAddCoinsByFriends(int coins){
        	int addCoins=0;
        	
        	if(coins>0){
        		int porcent;        	
            	porcent=(int) (totalfriends*0.5);
            	if(porcent>20){
            		porcent=20;
            	}            	
            	addCoins=(coins*porcent)/100;
        	}
        	
        	          	
        	return addCoins;
        }
    	
    	/**
    	 * Coins, experience and diamonds are added as given, so negative values charge the player.
    	 * Only positive coins earn the friends bonus and count toward mission 1009, once per coin:
    	 * 50 coins plus a 3 coin bonus makes 53 calls.
    	 */
    	private void assignQuantity(int coins,int exp, int diamonds){
    		
    		int addCoins=0;
    		if(coins>0){
    			addCoins=getAddCoinsByFriends(coins);
    			for(int i=0;i<coins+addCoins;i++){
        			restValueMission(1009, 0);
        		}
    		}
    		
    		Constants.ShowInfo_Coins=coins+addCoins;    		
    		Constants.QuantityCoins=Constants.QuantityCoins+coins+addCoins;
    		
    		Constants.ShowInfo_Exp=exp;    		
    		Constants.QuantityExperience=Constants.QuantityExperience+exp;
    		// The level check runs after experience is added, so it sees the new total.
    		validateWinNivel();
    		    		
    		Constants.ShowInfo_Diamonds=diamonds;    		
    		newMSJ="";	
    		
    		Constants.QuantityDiamants=Constants.QuantityDiamants+diamonds;
    		
    		rankingForGame(exp);
    		rangkUp=true;
    	}
    	
	}
	
	boolean showCarita;
	
	boolean FruitBad;
}
