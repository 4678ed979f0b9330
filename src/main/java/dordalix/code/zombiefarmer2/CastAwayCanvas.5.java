package dordalix.code.zombiefarmer2;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

/**
 * Game surface that also restores and writes the farm's saved state through the private files of
 * the owning activity.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
		
	CastAwayActivity main;
	/**
	 * Seconds added to every building's saved timer on load, so buildings keep counting while the
	 * game was closed.
	 */
	long timeSecondsTrans=0;

	/**
	 * Esta variable contiene el estado del juego que se guardara al pausar el juego.
	 * */
	byte StateSave=0;
	/**
	 * Esta variable contiene el numero de misión completada para guardar su estado
	 * en variable temporal y renderizar el texto en pantalla.
	 * */
	int missionFinished;
	/**
	 * Esta variable contiene el estado del juego en el que se encuentra.
	 * */
	byte State_Game;
	
	/**
	 * Variable que nos dira cuando se paso un dia.
	 * */
	long Time_Dayli;
	
	long timeCurrent;
	int[][] map;
	Tree[] plants;
	/**
	 * Growth stage of each plant as read from the save, before it is advanced by elapsed time.
	 */
	int[] backupNTiled;
	/**
	 * Numero de plantas creadas
	 * */
	int NPlantSembradas;
	/**
	 * Numero de plantas marchitas para reponer continuamente.
	 * */
	int N_PlantMarchitas;
	
	public int fakeFriends;
	public int friendsFacebok;
	/**
	 * Always the sum of the two counts above when the helpers file is loaded.
	 */
	public int totalfriends;
	
	/**
	 * Every loader starts from the sentinel "-1". A missing file or failed read leaves it
	 * unchanged, and the matching state is then left as it was.
	 */
	class GameThread extends Thread{
		
		/*CARGAR INFORMACION EN INVENTARIO*/
		private void loadBuildings() {
			String register = "-1";
			int i;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("saveBuildingsZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	       register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                    if (fis!=null)
                    {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                    }
	        }
		   	// Fields are read strictly in write order: count, then per building three constructor
		   	// values, timer, status, active slot and five slots, then 33 crop quantities and 5
		   	// material quantities. One missing or extra field shifts every later value.
		   	if (!register.equals("-1")) {
		   		StringTokenizer tokensAux = new StringTokenizer(register, "|");
		        nBuildingsPut = Integer.parseInt(tokensAux.nextToken());
		   		for (i = 0; i < nBuildingsPut; i++) {
					buildingsPut[i] = new Building(Integer.parseInt(tokensAux.nextToken()), Integer.parseInt(tokensAux.nextToken()), Integer.parseInt(tokensAux.nextToken()));
					buildingsPut[i].setTimeTranscurrent(Integer.parseInt(tokensAux.nextToken()));
					
					buildingsPut[i].setTimeTranscurrent(buildingsPut[i].getTimeTranscurrent() + (int)timeSecondsTrans);
					
					buildingsPut[i].changeStatus(Integer.parseInt(tokensAux.nextToken()));
					buildingsPut[i].setCurrentSlotActive(Integer.parseInt(tokensAux.nextToken()));
			        for (int h = 0; h < 5; h++) {
			        	buildingsPut[i].getSlot()[h] = Integer.parseInt(tokensAux.nextToken());
			        }
				}
		   		
		   		for (i = 0; i < 33; i++) {
		   			Constants.buildingQuantityCrops[i] = Integer.parseInt(tokensAux.nextToken());
				}
		   		
				for (i = 0; i < 5; i++) {
					Constants.quantityCurrentMaterial[i] = Integer.parseInt(tokensAux.nextToken());
				}
		   	}
		}
		
		/*CARGAR HELPERS*/
		private void loadHelpers() {
			String register = "-1";
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("saveHelpersZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	  register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }
	        if (!register.equals("-1")) {
	        	StringTokenizer tokensTreeAux = new StringTokenizer(register, "|");
	        	// Byte.parseByte rejects values outside -128..127, so larger friend counts throw
	        	// here.
	        	fakeFriends = Byte.parseByte(tokensTreeAux.nextToken());
	        	friendsFacebok = Byte.parseByte(tokensTreeAux.nextToken());
	        	totalfriends = friendsFacebok+fakeFriends;
	        }
        
		}
		
		
		/*CARGAR FLIPS de decoraciones y animales*/
		private void loadflipObject() {
			String register = "-1";
			int i;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("flipObjectsZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	   register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }
		   	// StringTokenizer treats each '&' as a delimiter and skips empty tokens. When no
		   	// decorations were saved the first section is empty, so the animal section comes
		   	// first; reading a section only when its count is above zero keeps the two aligned.
		   	if (!register.equals("-1")) {
		   		StringTokenizer tokens = new StringTokenizer(register, "&&");
		   		StringTokenizer tokensTreeAux;
		   		// Depends on the counts and object arrays already filled by the plant register
		   		// load.
		   		if (NdecorationsPut>0) {
		   			tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
		   			for (i = 0; i < NdecorationsPut; i++) {
		   				if (tokensTreeAux.nextToken().equals("1")) {
		   					decorationsPut[i].setFlip(true);
		   				} else {
		   					decorationsPut[i].setFlip(false);
		   				}
		   			}
		   		}
		   		
		   		if (NanimalsPut>0) {
		   			tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
		   			for (i = 0; i < NanimalsPut; i++) {
		   				if (tokensTreeAux.nextToken().equals("1")) {
		   					animalsPut[i].setFlip(true);
		   				} else {
		   					animalsPut[i].setFlip(false);
		   				}
		   			}
		   		}
		   	}
		}
		
		/*CARGAR MASTER*/
		private void loadQuantityMaster() {
			String register = "-1";
			int i;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("dataQuantityMasterZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	   register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }
		   	if (!register.equals("-1")) {
		   		StringTokenizer tokens = new StringTokenizer(register, "&&");
		   		StringTokenizer tokensTreeAux;
		   		StringTokenizer tokensAnimalsAux;
		   		tokensTreeAux = new StringTokenizer(tokens.nextToken(), "|");
		   		tokensAnimalsAux = new StringTokenizer(tokens.nextToken(), "|");
		   		// Stops at the first missing or bad value, so a shorter saved list keeps the
		   		// current values for the remaining entries.
		   		for (i = 0; i < Constants.TreeQuantity.length; i++) {
		   			try {
			   			Constants.TreeQuantity[i] = Integer.parseInt(tokensTreeAux.nextToken());
			   		}catch (Exception e)
					{
			               break;
					}
		   		}
		   		for (i = 0; i < Constants.AnimalsQuantity.length; i++) {
		   			try {
			   			Constants.AnimalsQuantity[i] = Integer.parseInt(tokensAnimalsAux.nextToken());
			   		}catch (Exception e)
					{
		               break;
					}
		   		}
		   	}
		}
		
		
		/*CARGAR JUEGO*/
		private void loadRegisterPlants() {
			// The master quantities are loaded first, and the upper area is reset to 13 by 13
			// before the saved expansions are replayed onto it.
			String register = "-1";
			/*SE CARGAN LOS REGISTROS DE LA ZONA SUP*/
			loadQuantityMaster();
			Constants.Mat_Sup_X=13;
			Constants.Mat_Sup_Y=13;
			int i,j;
	        FileInputStream fis = null;                    
	        try
	        {
	               fis = main.openFileInput("RegisterDataZF");  
	               DataInputStream dis= new DataInputStream(fis);                
	   	 	 	   register = dis.readUTF();  
	        }
	        catch(Exception e){}
	        finally
	        {
                 if (fis!=null)
                 {
                        try
                        {
                            fis.close();
                        }
                        catch(Exception e){}
                 }
	        }

		   	if (!register.equals("-1")) {
		   		Constants.tutorialActive = false;
				Constants.tutorialActive_2 = false;
		   		StringTokenizer tokens = new StringTokenizer(register, "|");
		   		/*REGISTRO PLANTAS,ANIMALES,DECORACIONES Y EXPANSION*/
		   		NPlantSembradas = Integer.parseInt(tokens.nextToken());
		   		NanimalsPut = Integer.parseInt(tokens.nextToken());
		   		NdecorationsPut = Integer.parseInt(tokens.nextToken());
		   		Constants.NExpansion = Integer.parseInt(tokens.nextToken());
		   		/*REGISTRAR HORA Y DIA*/
		   		Time_Dayli = Long.valueOf(tokens.nextToken());
		   		Constants.QuantityRanking = Integer.parseInt(tokens.nextToken());
		   		/*SE DESERIALIZA LA EXPANSION*/
		   		for (i = 0; i < Constants.NExpansion; i++) {
		   			doExpansion((i+1),false);
		   		}
		   		/*SE LEE LA MATRIZ PRINCIPAL*/
		   		String mapRegister = tokens.nextToken();
		   		// Each tile takes exactly two characters, row by row: tile (0,1) is characters 2
		   		// to 4, tile (1,0) starts at 2 * N_TiledWorld_X.
		   		int inicio=0;
		   		int fin=2;
		   		for (i = 0; i < Constants.N_TiledWorld_Y; i++) {
		   			for (j = 0; j < Constants.N_TiledWorld_X; j++) {
		   				map[i][j]=Integer.parseInt(mapRegister.substring(inicio,fin));
		   				inicio+=2;
		   				fin+=2;
		   			}
		   		}
		   		StringTokenizer information;
		   		int type;
		   		long currentTime;
		   		int nTiled;
		   		int pos_X;
		   		int pos_Y;
		   		int cont=0;
		   		int indexPlant=0;
		   		boolean tiledAccording;
		   		N_PlantMarchitas=0;
		   		timeCurrent = readInformationWeb();
		   		
		   		// Every saved plant record is consumed, but plants stored at -1000 are dropped.
		   		// indexPlant only counts kept plants, so the arrays stay packed with no gaps.
		   		while (cont<NPlantSembradas) {
		   			tiledAccording=false;
		   			information = new StringTokenizer(tokens.nextToken(),",");
		   				type = Integer.parseInt(information.nextToken());
		   				currentTime = Long.valueOf(information.nextToken());
		   				nTiled = Integer.parseInt(information.nextToken());
		   				pos_X = Integer.parseInt(information.nextToken());
		   				pos_Y = Integer.parseInt(information.nextToken());
		   				if (pos_X!=-1000 && pos_Y!=-1000) {
		   					plants[indexPlant] = new Tree(type,timeCurrent);
		   					if (Constants.Tree_Plow_Img[type]==null) {
		   						loadImageFruits(type);
							}
		   					plants[indexPlant].currentTime = currentTime;
		   					plants[indexPlant].setNtiled(nTiled);
		   					plants[indexPlant].setPos_X(pos_X);
		   					plants[indexPlant].setPos_Y(pos_Y);
		   					backupNTiled[indexPlant] = nTiled;
		   					/*SE AVANZAN LAS ETAPAS DE CRECIMIENTO SEGUN EL TIEMPO TRANSCURRIDO*/
		   					do {
		   						if (plants[indexPlant].getNtiled() > 7) {
									tiledAccording = true;
								}
								if ((timeCurrent - plants[indexPlant].currentTime >= plants[indexPlant].timeDevelopmentFruit[plants[indexPlant].getNtiled()-1]) == true) {
									plants[indexPlant].currentTime = plants[indexPlant].currentTime + (plants[indexPlant].timeDevelopmentFruit[plants[indexPlant].getNtiled()-1]);
									if (plants[indexPlant].getNtiled() < 8) {
										plants[indexPlant].setNtiled(plants[indexPlant].getNtiled()+1);
									} else {
										tiledAccording = true;
									}
								} else {
									tiledAccording = true;
								}
							} while (!tiledAccording);
		   					// Plants that reach stage 8 are counted as withered.
		   					if (plants[indexPlant].getNtiled() == 8) {
								N_PlantMarchitas++;
							}
							indexPlant++;
		   				}
					cont++;
		   		}
		   		// Runs while NPlantSembradas still holds the saved record count. It is replaced by
		   		// the kept count only afterwards.
		   		loadDiamondsToMarchite();
		   		NPlantSembradas = indexPlant;
		   		
		   		/*REGISTRO DE MISIONES*/
		   		Constants.NMission = Integer.parseInt(tokens.nextToken());
		   		Constants.NNivel = Integer.parseInt(tokens.nextToken());
		   		/*REGISTRO DE LA CANTIDAD DE LOS ELEMENTOS*/
		   		Constants.QuantityCoins = Integer.parseInt(tokens.nextToken());
		   		Constants.QuantityExperience = Integer.parseInt(tokens.nextToken());
		   		// The diamond token is always consumed to keep the token order. Its value is used
		   		// only when SendPayMarket is 0.
		   		if (Constants.SendPayMarket==0) {
		   			Constants.QuantityDiamants = Integer.parseInt(tokens.nextToken());
				} else {
					tokens.nextToken();
				}
			   			for (i = 0; i < 3; i++) {
							Constants.countPerLevel[Constants.NMission][i] = Integer.parseInt(tokens.nextToken());
							// A loaded mission counter above its backup limit is replaced by the
							// value from getCounPerLevel.
							if (Constants.countPerLevel[Constants.NMission][i] > Constants.backupCountPerLevel[Constants.NMission][i]) {
								Constants.countPerLevel[Constants.NMission][i] = getCounPerLevel()[Constants.NMission][i];
							}
						}
				   		/*REGISTRO DE LOS ANIMALES*/
				   		for (i = 0; i < NanimalsPut; i++) {
				   			information = new StringTokenizer(tokens.nextToken(),",");
				   			type = Integer.parseInt(information.nextToken());
			   				currentTime = Long.valueOf(information.nextToken());
			   				pos_X = Integer.parseInt(information.nextToken());
			   				pos_Y = Integer.parseInt(information.nextToken());

			   					animalsPut[i] = new Animals(pos_X,pos_Y,type);
			   					if (Constants.Animals[Constants.infoTotalAnimal[type][1]]==null) {
			   						loadImageAnimals(type);
								}
			   					animalsPut[i].currentTime = currentTime;
			   					animalsPut[i].setReady(Boolean.parseBoolean(information.nextToken()));
				   		}
				   		/*REGISTRO DE LAS DECORACIONES*/
				   		for (i = 0; i < NdecorationsPut; i++) {
				   			information = new StringTokenizer(tokens.nextToken(),",");
				   			type = Integer.parseInt(information.nextToken());
				   			pos_X = Integer.parseInt(information.nextToken());
				   			pos_Y = Integer.parseInt(information.nextToken());
				   				decorationsPut[i] = new Decorations(pos_X,pos_Y,type);
                                if (Constants.Decorations[Constants.infoTotalDeco[type][1]]==null) {
                                	loadImageDecorations(type);
							}
				   		}
		   	}
		}
		
		/*Guardar información*/
		private void saveShowBanner() {
			String register = String.valueOf(Constants.showAdd);
			FileOutputStream fos = null;
		    try
		    {
		          // Mode 0 opens the file privately and replaces its previous content.
		          fos = main.openFileOutput("bannerZF2",0);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}
		
		
		/*Guardar Mision*/
		private void saveMissionFinished() {
			String register = String.valueOf(missionFinished);
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("missionFinishedZF2",0);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}
		
		
		
		/*Guardar información*/
		private void saveStateGame() {
			// A pause state already held in StateSave is kept. The current state is stored only
			// when nothing was held.
			if (StateSave==0) {
				StateSave = State_Game;
			}
			String register = String.valueOf(StateSave);
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("stateGameZF",0);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}
		
		
		/*Guardar Registros*/
		private void saveRegisterCollections() {
			String register = "";
			int i,h;
			// Writes 21 paid flags, then 21 by 5 pairs of register and mastered values: 231
			// fields. writeUTF fails above 65535 encoded bytes, and that failure is ignored here.
			for (i = 0; i < 21; i++) {
				register = register+String.valueOf(Constants.payMasteredCollections[i])+"|";
			}
			for (i = 0; i < 21; i++) {
				for (h = 0; h < 5; h++) {
					register = register+String.valueOf(Constants.registerCollections[i][h])+"|";
					register = register+String.valueOf(Constants.masteredCollections[i][h])+"|";
				}
			}
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("registerCollectionZF",0);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		    
		}
		
		/*GUARDAR FLIP DE OBJETOS*/
		private void saveFlipObject() {
			String register = "";
			int i;
			for (i = 0; i < NdecorationsPut; i++) {
				// Objects stored at -1000 are written as 0 so positions still match the object
				// indices on load.
				if (decorationsPut[i].getPos_X()!=-1000 && decorationsPut[i].isFlip()) {
					register = register + "1" + "|";
				} else {
					register = register + "0" + "|";
				}
			}
			// Always written, even when a list is empty; the loader relies on the tokenizer
			// skipping the empty section.
			register = register + "&&";
			for (i = 0; i < NanimalsPut; i++) {
				if (animalsPut[i].getPos_X()!=-1000 && animalsPut[i].isFlip()) {
					register = register + "1" + "|";
				} else {
					register = register + "0" + "|";
				}
			}
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("flipObjectsZF",0);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		}
		
		/*GUARDAR MASTER*/
		private void saveQuantityMaster() {
			// Same layout the master loader expects: tree quantities, "&&", animal quantities,
			// each value followed by "|".
			String register = "";
			int i;
			for (i = 0; i < Constants.TreeQuantity.length; i++) {
				register = register + String.valueOf(Constants.TreeQuantity[i]);
				register = register + "|";
			}
			register = register + "&&";
			for (i = 0; i < Constants.AnimalsQuantity.length; i++) {
				register = register + String.valueOf(Constants.AnimalsQuantity[i]);
				register = register + "|";
			}
			FileOutputStream fos = null;
		    try
		    {
		          fos = main.openFileOutput("dataQuantityMasterZF",0);
		          DataOutputStream dos = new DataOutputStream(fos);                
		          dos.writeUTF(register);                
		          dos.flush();
		          dos.close();
                  
            }
            catch (Exception e){}
            finally
            {
                if (fos!=null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch(Exception e){}
                }
            }
		}
		
	}
	
	Animals[] animalsPut;
	Decorations[] decorationsPut;
	Building[] buildingsPut;
	/**
	 * Variable de la cantidad de animales puestas.
	 */
	int NanimalsPut;
	/**
	 * Cantidad de decoraciones creadas.
	 */
	int NdecorationsPut;
	
	int nBuildingsPut;
	
}
