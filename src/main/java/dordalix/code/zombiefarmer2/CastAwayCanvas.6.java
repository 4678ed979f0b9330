package dordalix.code.zombiefarmer2;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{
	
	
	 CastAwayActivity main;
	 
	 private boolean [] rewardPayed;
	 private boolean [] canRewardMission;
	 
	 private int [] rewardsCoins;
	 private int [] rewardsXP;
	 
	 private int [] rewardsTotalCoins;
	 private int [] rewardsTotalXP;
	 
	 
	 private int [] diamondsForFinishMission;
	 
	 private int [][] typeMission ;
	 private int  [] nTask ;
	 private int [][] quantityProduct ;
	 private int [][] typeProduct;
	 private int [][] quantityProductDone;
	 private int  nMission; 
	 private int  currentNumberMission; 
			 
	 int [][] map;
	 Tree [] plants;
	 int [] backupNTiled;
	 
	 int NPlantSembradas;
	 
	 Decorations [] decorationsPut;
	 int NdecorationsPut;
	 Animals [] animalsPut;
	 int NanimalsPut;
	 Building [] buildingsPut;
	 int nBuildingsPut;
	 
	 public int fakeFriends=0;
	 public int friendsFacebok=0;
	long timeSecondsTrans=0;
	class GameThread extends Thread {

	    ///////////////////////////////////////////// VEGETACION ////////////////////////////////////////////////////////
	    private void insertVegetation()
	    {
	        int nVegetation = 0;
	        int [] xMatriz = new int [400];
	        int [] yMatriz = new int [400];
	        
	        for(int i = 0; i < Constants.N_TiledWorld_Y; i++)
	        {
	            for(int j = 0; j < Constants.N_TiledWorld_X; j++)
	            {
	                // All four bounds are exclusive, and vegetation goes only on empty tiles
	                // (value 0) that no placed animal or decoration occupies.
	                if(j > Constants.Mat_Inf_X && j < Constants.Mat_Sup_X && i > Constants.Mat_Inf_Y && i < Constants.Mat_Sup_Y && map[i][j] == 0 && !existDecoOrAnimal(j, i))
	                {
	                   map[i][j] =  random(4, 9);

	                    xMatriz[nVegetation] = j;
	                    yMatriz[nVegetation] = i;
	                    nVegetation++;
	                }
	            }
	        }
	        
	        //eliminamos el 40% 
	        nVegetation *= 0.4;
	         
	        // The 40% cut above truncates toward zero, so 25 candidate tiles give 10 clearing
	        // passes; the do-while runs its body at least once.
	        int indx = 0;
	        do
	        {
	            indx++;
	            
	            int azar = random(1,nVegetation-1);
	            map[yMatriz[azar]][xMatriz[azar]] = 0;
	            
	        }while(indx < nVegetation);
	    }
	    /**
	     * Only the first NanimalsPut animals and NdecorationsPut decorations are checked; either
	     * match on the same tile returns true.
	     */
	    private boolean existDecoOrAnimal(int posX, int posY)
	    {
	        boolean exist = false;
	        
	        for(int i = 0; i < NanimalsPut; i++)
	        {
	            if(animalsPut[i].getPos_X() == posX && animalsPut[i].getPos_Y() == posY)
	            {
	                exist = true;
	                break;//sale
	            }
	        }
	        
	        for(int i = 0; i < NdecorationsPut; i++)
	        {
	            if(decorationsPut[i].getPos_X() == posX && decorationsPut[i].getPos_Y() == posY)
	            {
	                exist = true;
	                break;//sale
	            }
	        }
	        
	        return exist;
	    }
	    ///////////////////////// LOAD //////////////////////
	   
	    private void loadWaterAndBug()
		{
			FileInputStream fis = null;
	        DataInputStream dis = null;
	        String register;
	        
			try
			{
				// If the record cannot be opened or read, for example on a first run with no file,
				// vegetation is generated instead and nothing else is restored.
				fis = main.openFileInput("waterAndBugZF");
			    dis = new DataInputStream(fis);
			    register = dis.readUTF();
		
			}catch(Exception e)
			{
				        
		       insertVegetation();
		        
		        return;
			}
	        finally {
	            try {
	                if (fis != null) {
	                	fis.close();
	                }
	            }
	            catch (Exception e) {
	                /* Nothing we can do */
	            }
	        }
	        
			// A record of "-1" means there is nothing to restore.
			if(register.equals("-1"))
				return;
			
	        try
	        {
	            // Obtenemos el tiempo restante para exterminar los bichos 
	            StringTokenizer tokens = new StringTokenizer(register, "&&");
	            // The fields are the bug-spray time left, the save time in seconds, and then the
	            // plant list. StringTokenizer treats each '&' as a delimiter, and repeated
	            // delimiters collapse.
	            Constants.sprayBugTime = Integer.parseInt(tokens.nextToken());
	            
	            // Obtenemos el tiempo transcurrido desde el ultimo exterminio de bichos y le restamos al tiempo de limpieza
	            timeSecondsTrans=System.currentTimeMillis()/1000 - Integer.parseInt(tokens.nextToken());
	            // Offline seconds count against the spray time. For example, 120 s left with 50 s
	            // elapsed gives 70, and the result is clamped at 0.
	            Constants.sprayBugTime-=timeSecondsTrans;
	            
	            if(Constants.sprayBugTime<0)
	            	Constants.sprayBugTime=0;
	            
	            // Obtenemos los detalles de cada planta 
	            if(NPlantSembradas > 0)
	            {
	                // Each plant takes six tokens, in the order saveWaterAndBug writes them. Both
	                // methods skip plants at X -1000, so the tokens line up only if the same
	                // plants are skipped on save and on load.
	                StringTokenizer tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
	                
	                for(int i = 0; i < NPlantSembradas; i++)
	                {
	                   if(plants[i].getPos_X() != -1000)
	                   {
		                   plants[i].setHaveBug(tokensTreeAux.nextToken().equals("1"));
		                   plants[i].readyWatering = tokensTreeAux.nextToken().equals("1");
		                   plants[i].timeTransWater = Integer.parseInt(tokensTreeAux.nextToken());
		                   // Watering time keeps running while the game is closed.
		                   plants[i].timeTransWater+=timeSecondsTrans;
		                   
		                   plants[i].timeWatering = Integer.parseInt(tokensTreeAux.nextToken());
		                   plants[i].timeAnimatioWatering = Long.parseLong(tokensTreeAux.nextToken());
		                   plants[i].NDescontTime = Integer.parseInt(tokensTreeAux.nextToken());
		                   
		                   if(plants[i].isHaveBug())
		                   {
		                       plants[i].setNtiled(backupNTiled[i]);
		                   }else
		                       if(plants[i].getNtiled() <= 4)
		                       {
		                           int probabilityBug = random(1, 54);
		                           if(probabilityBug == 2 && !plants[i].readyWatering)
		                           {
		                           }

		                   }
		                   
		                   // A plant becomes ready to water once its accumulated time reaches
		                   // timeWatering, but only at tile stage 4 or below and only without a
		                   // bug.
		                   if(plants[i].getNtiled() <= 4 && !plants[i].isHaveBug() && plants[i].timeTransWater >= plants[i].timeWatering)
	                       {
	                           plants[i].readyWatering = true;
	                       }
		                   
	                       // Each NDescontTime step cuts the remaining stages by 7%, truncated,
	                       // and the cuts compound: 1000 becomes 930 and then 865. If any parse
	                       // fails, the rest of the record is dropped and earlier plants stay
	                       // updated.
	                       for(int s = 0; s < plants[i].NDescontTime; s++)
	                       {
	                           for(int k = (plants[i].getNtiled()-1); k < 4; k++)
	                           {
	                               plants[i].timeDevelopmentFruit[k] -= (long)(plants[i].timeDevelopmentFruit[k] * 0.07);
	                           }
	                       }
	                   }
	                }
	            }
	                  
	        }
	        catch (Exception e) {
	            // Nothing we can do
	        }
	        
		}
	   
	    private void saveWaterAndBug()
		{
	    	// The record is spray time, "&&", save time in seconds, "&&", then six '|'-terminated
	    	// fields per plant. The trailing '|' is ignored when tokenizing.
	    	String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
				// Almacenamos el tiempo que le resta por exterminar los bichos 
				register += String.valueOf(Constants.sprayBugTime);
				register += "&&";
				
				// Almacenamos el tiempo acrual para obtener luego el transcurrido
				register += String.valueOf(System.currentTimeMillis()/1000);
				register += "&&";
				
				// obtenemos los datos de cada planta 
				for(int i = 0; i < NPlantSembradas; i++)
				{
				    // Null plants and plants at X -1000 are left out of the record.
				    if(plants[i] != null)
				    {
				       if(plants[i].getPos_X() != -1000)
				       {
					        register += (plants[i].isHaveBug()) ? "1":"0";
					        register += "|";
					        register += (plants[i].readyWatering) ? "1":"0";
					        register += "|";
					        register += String.valueOf(plants[i].timeTransWater);
					        register += "|";
					        register += String.valueOf(plants[i].timeWatering);
					        register += "|";
					        register += String.valueOf(plants[i].timeAnimatioWatering);
					        register += "|";
					        register += String.valueOf(plants[i].NDescontTime);
					        register += "|";
				        }
				    }
				}
			
	        try
	        {
	           fos = main.openFileOutput("waterAndBugZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           // writeUTF allows at most 65535 encoded bytes; a longer record throws and ends in
	           // the catch.
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}
	    
	    /**
	     * The record is nMission|currentNumberMission, then eight fields per mission and four per
	     * task. Booleans are written as "true" or "false". One mission with two tasks gives 2 + 8
	     * + 8 = 18 fields.
	     */
	    private void saveMissions()
		{
	    	
			String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
			
			
			
			register += String.valueOf(nMission);
			register += "|";
			register += String.valueOf(currentNumberMission);

			for(int h=0;h<nMission;h++){
				 register += "|";
				 register += String.valueOf(nTask[h]);
				 register += "|";
				 register += String.valueOf(rewardsCoins[h]);
				 register += "|";
				 register += String.valueOf(rewardsXP[h]);
				 
				 register += "|";
				 register += String.valueOf(rewardsTotalCoins[h]);
				 register += "|";
				 register += String.valueOf(rewardsTotalXP[h]);
				 
				 
				 register += "|";
				 register += String.valueOf(diamondsForFinishMission[h]);
				 
				 register += "|";
				 register += String.valueOf(canRewardMission[h]);
				 register += "|";
				 register += String.valueOf(rewardPayed[h]);
				  
				 for(int j=0;j<nTask[h];j++){
					 register += "|";
					 register += String.valueOf(typeMission[h][j]);
					 
					 register += "|";
					 register += String.valueOf(quantityProduct[h][j]);
					 
					 register += "|";
					 register += String.valueOf(typeProduct[h][j]);
					 
					 register += "|";
					 register += String.valueOf(quantityProductDone[h][j]);
					 
				 }
			 }
	        
			
	        try
	        {
	           fos = main.openFileOutput("saveMissionZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}
	    /**
	     * The record is the building count, then six fields and five slots per building, then 33
	     * crop quantities and five material quantities.
	     */
	    private void saveBuildings()
		{
	    	
			String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
			
			
			
			register += String.valueOf(nBuildingsPut);

			for(int h=0;h<nBuildingsPut;h++){
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getPosX());
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getPosY());
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getType());
				 
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getTimeTranscurrent());
				 register += "|";
				 // The status is stored by enum ordinal, so reordering the enum constants changes
				 // the meaning of saved records.
				 register += String.valueOf(buildingsPut[h].getCurrentStatus().ordinal());
				 register += "|";
				 register += String.valueOf(buildingsPut[h].getCurrentSlotActive());
				  
				 // Exactly five slots are written per building, so getSlot() must hold at least
				 // five.
				 for(int j=0;j<5;j++){
					 register += "|";
					 register += String.valueOf(buildingsPut[h].getSlot()[j]);
				 }   
			 }
			
			for(int h=0;h<33;h++){
				register += "|";
				register += String.valueOf(Constants.buildingQuantityCrops[h]);
			}
			for(int h=0;h<5;h++){
				register += "|";
				register += String.valueOf(Constants.quantityCurrentMaterial[h]);
			}
	        
			
	        try
	        {
	           fos = main.openFileOutput("saveBuildingsZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}
	    /**
	     * The record is two '|'-separated counts, fakeFriends and then friendsFacebok.
	     */
	    private void saveHelpers()
		{
	    	
			String register = "";
			FileOutputStream fos = null;
			DataOutputStream dos = null;
			
				register += String.valueOf(fakeFriends);
				register += "|";
				register += String.valueOf(friendsFacebok);
			
	        
			
	        try
	        {
	           fos = main.openFileOutput("saveHelpersZF", Context.MODE_PRIVATE);
	           dos = new DataOutputStream(fos);
	           dos.writeUTF(register);
	           dos.flush();
	           dos.close();
	        }catch (Exception e)
	        {
	           /* Nothing we can do */
	        }
	        finally{
	               try {
	                  if (fos != null) {
	                 fos.close();
	                  }
	               }
	               catch (Exception e) {
	                  /* Nothing we can do */
	               }
	
	        } 
		}
	    

	}
}
