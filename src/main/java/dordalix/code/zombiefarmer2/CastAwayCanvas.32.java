package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import static dordalix.code.zombiefarmer2.Constants.*;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{
    //region *** Variables ***
	byte State_Game;

    long Time_Animation_Bar;

	String addString ="";
	String addStringWater ="";
	String newMSJ="";

	Bitmap starMission;
	public int mCanvasHeight;

	private boolean gameLoaded = false;

	CastAwayActivity main;
	//endregion

	//region *** Editor ***
	String[] Nivel;

	int[][] map;
	boolean showCongratuto;

    int accionVerificated =-1;
	int accion_Game = -1;
	boolean animationBarFull;
	int auxAnimationBarX;

	Paint paint;
	Bitmap[] tilesMap;

	//endregion

	//region *** Game ***

	Tree[] plants;
	int NPlantSembradas;

	Decorations[] decorationsPut;
	int NdecorationsPut;
    Animals[] animalsPut;
	int NanimalsPut;
	Building[] buildingsPut;
	int nBuildingsPut;
	Collection [] collectionsPut;
	int indexCollectionsPut;


	int selectHarvest=-1;

	long timeCurrent;

	//endregion

    class GameThread extends Thread {
		void Paint_Attributes(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int tiledX, int tiledY) {

			if (tiledY != -1 && tiledX != -1){
				switch (map[tiledY][tiledX]) {
					case 2:{ // crops, decorations or animals on the tile
						boolean find = false;
						for(int i=0; i<NPlantSembradas; i++){
							if(plants[i].getPos_X() == tiledX && plants[i].getPos_Y() == tiledY ){
								if(Constants.Tree_Plow_Img[plants[i].getType()] == null)
									loadImageFruits(plants[i].getType());
								plants[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
								find =true;
								break;
							}
						}
						for(int i=0; i<NdecorationsPut; i++){
							if(decorationsPut[i].getPos_X() == tiledX && decorationsPut[i].getPos_Y() == tiledY ){
								decorationsPut[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
								find =true;
								break;
							}
						}
                        for(int i=0; i<NanimalsPut; i++){
                            if(animalsPut[i].getPos_X() == tiledX && animalsPut[i].getPos_Y() == tiledY ){
                                animalsPut[i].paint(g,Pos_Initial_Map_X, Pos_Initial_Map_Y);
                                find =true;
                                break;
                            }
                        }
						if(!find)
							map[tiledY][tiledX] = 0;
					}
					break;
					case 1: g.drawBitmap(Constants.Tiled_Harada, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
						break;
					case 3: g.drawBitmap(Constants.Tiled_Recolectada, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
						break;
					// 4 to 9: vegetation drawn one tile higher
					case 4: g.drawBitmap(Constants.vegetation_1, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 5: g.drawBitmap(Constants.vegetation_2, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 6: g.drawBitmap(Constants.vegetation_3, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 7: g.drawBitmap(Constants.vegetation_4, Pos_World_X + Pos_Initial_Map_X,Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 8: g.drawBitmap(Constants.vegetation_5, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 9: g.drawBitmap(Constants.vegetation_6, Pos_World_X + Pos_Initial_Map_X,Pos_World_Y + Pos_Initial_Map_Y - Tam_Tiled_Y, null);
						break;
					case 12: // buildings
						for (int i=0; i<nBuildingsPut; i++){
							if(buildingsPut[i].getPosX() == tiledX && buildingsPut[i].getPosY() == tiledY){
								buildingsPut[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
							}
						}
						break;
				}

				if(animationBarFull && tiledY == Backup_Index_Cursor_Y && tiledX == Backup_Index_Cursor_X ){
					g.drawBitmap(Bar_Level_Empty, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);

					// - - save the canvas for recovery
					g.save();
					// - - translate the coordinate system
					g.translate(0,0);
					// - - make a rectangle for clipping
					g.clipRect(Pos_World_X + Pos_Initial_Map_X, 0,(Pos_World_X + Pos_Initial_Map_X) + auxAnimationBarX,mCanvasHeight);
					// - - draw the bitmap with clipRect() applied
					g.drawBitmap(Bar_Level_Full, Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
					// - - recovery the canvas
					g.restore();

                    if(Constants.ShowInfo_Coins != 0){
						g.drawBitmap(CoinstCrop, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, Pos_World_Y + Pos_Initial_Map_Y - auxAnimationBarX, null);
						String value = String.valueOf(Constants.ShowInfo_Coins);

						if(Constants.ShowInfo_Coins > 0)
							value = "+ " + value;

						g.drawText( value, Pos_World_X + Pos_Initial_Map_X + Tam_Tiled_X/2 -4, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX +4, mPaintShowInfo );
					}else  if(Constants.ShowInfo_Diamonds != 0){
						g.drawBitmap(DiamontsCrop, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, Pos_World_Y + Pos_Initial_Map_Y - auxAnimationBarX, null);
						String value = String.valueOf(Constants.ShowInfo_Diamonds);
						g.drawText( value, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 -4, DiamontsCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX, mPaintShowInfo );
					}

					if(Constants.ShowInfo_Exp != 0){
						g.drawBitmap(starMission, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, Pos_Initial_Map_Y + 32 + Pos_World_Y - auxAnimationBarX, null);
						g.drawText( "+ "+String.valueOf(Constants.ShowInfo_Exp)+" Xp", Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX + 40, mPaintShowInfo );
						if(!newMSJ.equals(""))
							g.drawText( newMSJ, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 +6, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX +10, mPaintMarketTutorial );
					}
					if(Constants.ShowInfo_Master != 0){
						g.drawBitmap(Master_Flower_Full, Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 +6, Pos_Initial_Map_Y + 70 + Pos_World_Y - auxAnimationBarX, null);
						g.drawText( "+ "+String.valueOf(Constants.ShowInfo_Master)  , Pos_World_X + Pos_Initial_Map_X +  Tam_Tiled_X/2 +6, CoinstCrop.getHeight()/2 + Pos_Initial_Map_Y + Pos_World_Y - auxAnimationBarX + 70, mPaintShowInfo );
					}

					if(System.currentTimeMillis()- Time_Animation_Bar >= 5) {
						Time_Animation_Bar = System.currentTimeMillis();

						if(auxAnimationBarX < Bar_Level_Empty.getWidth()) {
							auxAnimationBarX += 18;
						}
						else{
							boolean error = false;
							boolean isLast = false;

							auxAnimationBarX = 0;
							if(indexMultitouch != -1) {
								error = false;

								if(indexMultitouch > 40)
									indexMultitouch = 40;

								for (int i = 0; i <= indexMultitouch; i++) {
									if (multitouch_Y[i] != -1) {
										if(accionVerificated == map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X]) {
											if (accion_Game != -1){
												map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X] = accion_Game;
												if (cropsToRecolec != -1 ) {
													plants[cropsToRecolec].setPos_X(-1000);
													plants[cropsToRecolec].setPos_Y(-1000);
													cropsToRecolec = -1;
												}
                                            }
											ShowInfo_Diamonds = 0;
											ShowInfo_Coins = 0;
											ShowInfo_Exp = 0;
											ShowInfo_Master = 0;
                                        }
										Backup_Index_Cursor_X = multitouch_X[i];
										Backup_Index_Cursor_Y = multitouch_Y[i];
										multitouch_Y[i] = -1;
										error = true;

										if(accionVerificated == map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X] ) {
											Asignar_Accion();
											break;
										}
										if( i== indexMultitouch) {
											isLast = true;
											indexMultitouch = -1;
											animationBarFull = false;
											ShowInfo_Diamonds = 0;
											ShowInfo_Coins = 0;
											ShowInfo_Exp = 0;
											ShowInfo_Master = 0;
										}
									}
								}
								if(!error)
									indexMultitouch = -1;
							}
							if(indexMultitouch == -1 && !isLast) {
								animationBarFull = false;
								Constants.pressFertilizate = false;
								ShowInfo_Diamonds = 0;
								ShowInfo_Coins = 0;
								ShowInfo_Exp = 0;
								ShowInfo_Master = 0;

								if(accion_Game != -1){
									map[Backup_Index_Cursor_Y][Backup_Index_Cursor_X] = accion_Game;
									if(cropsToRecolec != -1){
										plants[cropsToRecolec].setPos_X(-1000);
										plants[cropsToRecolec].setPos_Y(-1000);
										cropsToRecolec = -1;

										if(Constants.tutorialActive) {
											showCongratuto = true;
											Constants.countPerLevel[0][0] = 3;
											State_Game = 12;
										}
									}
								}
							}
						}
					}

				}else{
					for (int i=0; i< indexCollectionsPut; i++){
						if(collectionsPut[i].isActive() && collectionsPut[i].getTiledX() == tiledX && collectionsPut[i].getTiledY() == tiledY){
							collectionsPut[i].paint(g,Pos_Initial_Map_X,Pos_Initial_Map_Y);
						}
					}


				}
			}
		}


		public void updateStatusFruit(){

			if(gameLoaded) {
				timeCurrent += 1000;
				for (int i = 0; i < NPlantSembradas; i++) {
					if(!plants[i].isHaveBug()) {
						if (timeCurrent - plants[i].currentTime >= plants[i].timeDevelopmentFruit[(plants[i].getNtiled()) - 1]) {
							plants[i].currentTime = timeCurrent;
							if (plants[i].getNtiled() < 8)
								plants[i].setNtiled(plants[i].getNtiled() + 1);
						}
					}

					plants[i].timeTransWater++;

					if(!plants[i].readyWatering && plants[i].getNtiled() <= 4 ){
						if(!plants[i].isHaveBug())
							if(plants[i].timeTransWater >= plants[i].timeWatering)
								plants[i].readyWatering = true;
                    }
				}

				if(sprayBugTime > 0)
					sprayBugTime--;

				if(selectHarvest != -1 && plants[selectHarvest] != null && plants[selectHarvest].getNtiled() < 5) {

					addString = plants[selectHarvest].getTimeForHarvest(true, timeCurrent);
					addStringWater = plants[selectHarvest].getTimeForHarvest(false, timeCurrent);

				}

				// slot state 2: in production, 3: finished
				for (int i = 0; i < nBuildingsPut; i++) {
					if(buildingsPut[i].getSlot()[buildingsPut[i].getCurrentSlotActive()] == 2)
						buildingsPut[i].setTimeTranscurrent(buildingsPut[i].getTimeTranscurrent() +1) ;

					if (buildingsPut[i].getTimeTranscurrent() >= buildingsPut[i].getTime() && buildingsPut[i].getSlot()[buildingsPut[i].getCurrentSlotActive()] == 2) {
						buildingsPut[i].changeStatus(3);
						buildingsPut[i].getSlot()[buildingsPut[i].getCurrentSlotActive()] = 3;
						buildingsPut[i].setTimeTranscurrent(0);

						for (int h=0; h < 5; h++ ){
							if(buildingsPut[i].getSlot()[h] == 2){
								buildingsPut[i].setCurrentSlotActive(h);
								break;
							}
						}
					}
				}
			}
		}


		private void loadServerText(){
			String[] id= new String[25];
			String [] imeiMovil = new String[25];
			String [] diamondsToWin = new String[25];
			String str;
			String register = "-1";

			int i=0;

			DataInputStream dat = null;
			FileInputStream fis = null;

			try {

				URL site = new URL("http://downloads.example/download/mobile/cross_launcher/diamondsCA.txt");

				BufferedReader in = new BufferedReader(
						new InputStreamReader(
								site.openStream()));

				while((str = in.readLine()) != null) {
					try {
						String [] r  = str.split(";");
						id[i] =  r[0];
						imeiMovil[i] = r[1] ;
						diamondsToWin[i] =  r[2];
						i++;
					}catch (Exception f){
						break;
					}
				}
				in.close();
			} catch (MalformedURLException me) {
			} catch (IOException ioe) {
			}

			for(int h =0; h<i; h++){
				if(!imeiMovil[h].equals(main.imeiPhone))
					continue;

				int find = h;
				register = "-1";
				fis = null;

				try {
					fis = main.openFileInput(id[find]);
					dat = new DataInputStream(fis);
					register = dat.readUTF();
				} catch (Exception e) {
				} finally {
					try {
						if (fis != null) {
							fis.close();
						}
					} catch (Exception e) {
					}
				}

				if (register.equals("-1")) {
					Constants.QuantityDiamants += Integer.parseInt(diamondsToWin[find].trim());

					FileOutputStream fos = null;
					DataOutputStream output = null;
					try {
						fos = main.openFileOutput(id[find], Context.MODE_PRIVATE);
						output = new DataOutputStream(fos);

						output.writeUTF("Se entrego el paquete");
						output.flush();
						output.close();
					} catch (Exception f) {
					} finally {
						try {
							if (fos != null)
								fos.close();
						} catch (Exception e) {

						}
					}
					// only one package is delivered per call
					return;
				}
			}
		}



        private void updateStatusAnimals(){

            for(int i=0; i<NanimalsPut; i++){
                if(System.currentTimeMillis() - animalsPut[i].currentTime >= animalsPut[i].getTimePlow()){
                    animalsPut[i].currentTime =System.currentTimeMillis();
                    animalsPut[i].setReady(true);
                }
            }
        }




		void Paint_World(Canvas g, int Pos_Initial_Map_X, int Pos_Initial_Map_Y, int IndexLevel){
			try {
				int posTiled = Integer.parseInt(Nivel[IndexLevel]);

				if (posTiled != 0)
					g.drawBitmap(tilesMap[posTiled - 1], Pos_World_X + Pos_Initial_Map_X, Pos_World_Y + Pos_Initial_Map_Y, null);
			}catch (Exception err){
				System.out.println("dev " + IndexLevel);
			}
			}
	}
}
