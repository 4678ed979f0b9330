package dordalix.code.zombiefarmer2;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CastAwayCanvas extends SurfaceView implements
		SurfaceHolder.Callback {

	public SurfaceHolder mSurfaceHolder;
	public int mCanvasWidth;
	public int mCanvasHeight;  
	CastAwayActivity main;
	
	byte State_Game;
	
	int[][] map;

	private boolean mRun;
	long Time_Prev;
	
	Tree[] plants;
	int NPlantSembradas;
	
	public long timeNotification;

	Decorations[] decorationsPut;
	int NdecorationsPut;
	
	
	Animals[] animalsPut;
	int NanimalsPut;
		
	boolean doAjust;	
	
	int indexCollectionsPut;

	int missionFinished;
	long Time_Dayli;
	boolean wonDaily;
	long timeCurrent;
	private String msgToExplain;
	
	class GameThread extends Thread {

		public void saveMap() {
			saveFlipObject();
			saveRegisterCollections();
			saveQuantityMaster();
			saveWaterAndBug();
			saveHelpers();
			saveBuildings();
			saveMissions();
			
			// The fields are separated by pipes in a fixed order (counts, map, plants, mission
			// data, animals, decorations), and the counts tell the reader how many records follow.
			String cad = NPlantSembradas + "|";
			cad += NanimalsPut + "|";
			cad += NdecorationsPut + "|";
			cad += Constants.NExpansion + "|";
			cad += Time_Dayli + "|";
			cad += Constants.QuantityRanking + "|";
			
			// map tiles, values up to 9 get a leading zero
			for (int i = 0; i < Constants.N_TiledWorld_Y; i++)
			{
				for (int j = 0; j < Constants.N_TiledWorld_X; j++) 
				{
					// Each tile takes two characters only while its value is 0 to 99; the reader
					// depends on that fixed width.
					if (map[i][j] <= 9)
						cad += "0" + map[i][j];
					else
						cad += map[i][j];
				}
			}
			cad += "|";
			
			// the first plant still growing gives the notification time
			int putNotification = 0;
			timeNotification = -1;
			for (int i = 0; i < NPlantSembradas; i++) {
				if (i == putNotification) {
					// A plant with Ntiled 5 or more, or with X at -1000, is passed over and the
					// next one is tried; timeNotification stays -1 if no plant qualifies.
					if (plants[i].getNtiled() < 5 && plants[i].getPos_X() != -1000)
						timeNotification = plants[i].getTimeForHarvestInMiliseconds(true, timeCurrent);
					else
						putNotification++;
				}
				cad += plants[i].getType() + "," + plants[i].currentTime + "," + plants[i].getNtiled() + ","
						+ plants[i].getPos_X() + "," + plants[i].getPos_Y() + "|";
			}
			
			cad += Constants.NMission + "|";
			cad += Constants.NNivel + "|";
			cad += Constants.QuantityCoins + "|";
			cad += Constants.QuantityExperience + "|";
			cad += Constants.QuantityDiamants + "|";
			
			for (int i = 0; i < 3; i++) {
				// Three per-level counts are stored for the current mission index.
				cad += Constants.countPerLevel[Constants.NMission][i] + "|";
			}
			
			for (int i = 0; i < NanimalsPut; i++) {
				cad += animalsPut[i].getType() + "," + animalsPut[i].currentTime + "," + animalsPut[i].getPos_X()
						+ "," + animalsPut[i].getPos_Y() + "," + animalsPut[i].isReady() + "|";
			}
			
			for (int i = 0; i < NdecorationsPut; i++) {
				cad += decorationsPut[i].getType() + "," + decorationsPut[i].getPos_X() + ","
						+ decorationsPut[i].getPos_Y() + "|";
			}
			
			FileOutputStream fos = null;
			
			try
			{
				// Mode 0 is private and replaces any earlier save.
				fos = main.openFileOutput("RegisterDataZF", 0);
				DataOutputStream dos = new DataOutputStream(fos);
				// writeUTF accepts at most 65535 encoded bytes; a longer string throws, the catch
				// swallows it and the file is left unwritten.
				dos.writeUTF(cad);
				dos.flush();
				dos.close();
			}
			catch (Exception e)
			{
			}
			finally{
				if (fos != null) {
					try{
						fos.close();
					}
					catch(Exception e){
						
					}
				}
			}
		}
		
		private Paint initFontText(int color, float stroke, float size,Paint.Align align){
			
			Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(color);
			p.setStrokeWidth(stroke);
			p.setTextSize(size);
			p.setTextAlign(align);
			p.setTypeface(Constants.mFace);
			
			return p;
		}

		@Override
		public void run() {
				
			// The map is cleared before verificateState, which may replace the state and reload
			// the game.
			if(State_Game == 0){
				Time_Prev = System.currentTimeMillis();
				initialMap();
			}
			
			// Coming back from the market skips reloading the saved state, and the flag is cleared
			// so the next start reloads it.
			if(!Constants.pressedMarket){
				verificateState();
				verificateShowAdd();
				currentMissionFinished();
			}
			
			Constants.pressedMarket = false;
			
			while (mRun) {
				Canvas c = null;
				try {
					// lockCanvas may return null, so doDraw checks for it and only a locked canvas
					// is posted back.
					c = mSurfaceHolder.lockCanvas(null);

					synchronized (mSurfaceHolder) {
						
						doDraw(c);
					}

					try {
						// Sleeping 30 ms per frame caps the loop at about 33 frames per second,
						// less the drawing time.
						Thread.sleep(30);
					} catch (InterruptedException e) {
					}
					
				} finally {		
					
					if (c != null) {						
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void setRunning(boolean b) {
			mRun = b;
		}
		
		public boolean getRunning(){			
			return mRun;
		}

		public void setSurfaceSize(int width, int height) {
			// Locking the holder keeps the size from changing in the middle of a doDraw.
			synchronized (mSurfaceHolder) {
				mCanvasWidth = width;
				mCanvasHeight = height;
			}
		}
		
		private void currentMissionFinished(){
			String cad = "-1";
			FileInputStream fis=null;
			
			try
			{
				fis = main.openFileInput("missionFinishedZF2");
				DataInputStream dis = new DataInputStream(fis);
				cad = dis.readUTF();
			}
			catch (Exception e)
			{
				cad = "-1";
			}
			finally{
				// If opening failed, fis is null and the exception from close is swallowed.
				try{
					fis.close();
				}
				catch(Exception e){
					
				}
			}
			// The "-1" default leaves missionFinished unchanged when the file is missing or
			// unreadable.
			if(!cad.equals("-1")){
				missionFinished = Integer.parseInt(cad);
			}
		}
		
		private void verificateShowAdd() {

			String cad = "-1";
			FileInputStream fis=null;
			
			try
			{
				fis = main.openFileInput("bannerZF2");
				DataInputStream dis = new DataInputStream(fis);
				cad = dis.readUTF();
			}
			catch (Exception e)
			{
				cad = "-1";
			}
			finally{
				try{
					fis.close();
				}
				catch(Exception e){
					
				}
			}
			if(!cad.equals("-1")){
				Constants.showAdd = Boolean.parseBoolean(cad);
			}
		}
		
		private void verificateState() {

			String cad = "-1";
			FileInputStream fis=null;
			
			try
			{
				fis = main.openFileInput("stateGameZF");
				DataInputStream dis = new DataInputStream(fis);
				cad = dis.readUTF();
			}
			catch (Exception e)
			{
				cad = "-1";
			}
			finally{
				try{
					fis.close();
				}
				catch(Exception e){
					
				}
			}
			if(!cad.equals("-1")){
				State_Game = Byte.parseByte(cad);
				
				// A saved in-game or market state resumes through the loading screen (23) with the
				// world re-initialised; any other saved value restarts at the logo.
				switch (State_Game) {
				case 4:
				case 5:
				case 12:
				case 14:
				case 15:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 24:
				case 27:
				case 28:
					State_Game = 23;
					doAjust = true;
					inicializateGame();
					loadServerText();
					indexCollectionsPut = 0;
					
					Constants.Pos_World_X = getValueInitialWorldX(Constants.valuewWorld_X);
					Constants.Pos_World_Y = getValueInitialWorldY(Constants.valuewWorld_Y);					
					break;
				
				default:
					State_Game = 0;	
					break;
					
				}
			}
		}
		
		private void initialMap(){
			for (int i = 0; i < Constants.N_TiledWorld_Y; i++)
			{
				for (int j = 0; j < Constants.N_TiledWorld_X; j++) 
				{
					map[i][j] = 0;
				}
			}
		}

		// ________________________________________________________
		// CANVAS PRINCIPAL
		public void doDraw(Canvas canvas) {
			
			
			if (canvas != null) {
				
				canvas.save();
				canvas.translate(0, 0);
				switch (State_Game) {
				case 0:
					Paint_State_Logo(canvas);
					break;
				case 1:
					Paint_State_Cover(canvas);
					break;
				case 2:
					Paint_State_Idiom(canvas);
					break;
				case 3:
					Paint_State_Main_Menu(canvas);
					break;
				case 4:
					main.hideBannerAds();
					Paint_State_Main_Game(canvas);
					break;
				case 5:
					Paint_State_Main_Game(canvas);
					Paint_State_Market(canvas);
					break;
				case 6:
					Paint_State_Help(canvas);
					break;
				case 7:
					Paint_State_About(canvas);
					break;
				case 8:
					Paint_State_Options(canvas);
					break;
				case 12:
					Paint_State_Main_Game(canvas);
					Paint_State_Mission_Explain(canvas);
					break;
				case 17:
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Crops(canvas);
					break;
				case 18:
				
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Animals(canvas);
					
					break;
				case 19:
					
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Decorations(canvas);
					
					break;
				case 20:
					
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Specials(canvas);
					
					break;
				case 21:
					Paint_State_Main_Game(canvas);
					Paint_State_Market_Expands(canvas);
					break;
				case 22:
					Paint_State_SubMenu(canvas);
					break;
				case 23:
					Paint_State_Loading(canvas);
					break;
				case 24:
					Paint_State_Main_Game(canvas);
					Paint_No_Money(canvas);
					break;
				case 25:
					Paint_State_Loading2(canvas);
					break;
				case 26:
					
					Paint_State_Valentin(canvas);
					
					break;
				case 27:
					Paint_State_Main_Game(canvas);
					Paint_State_Masterizada(canvas);
					break;
				case 28:
					Paint_State_Main_Game(canvas);
					Paint_State_Marchitar(canvas);
					break;
				case 29:
					Paint_State_Main_Game(canvas);
					Paint_State_FriendFacebook(canvas);
					break;
				case 31:
					Paint_State_No_Internet(canvas);
					break;
				case 32:
					Paint_State_Main_Game(canvas);
					Paint_State_Build(canvas);
					break;
				case 33:
					paintRewardMission(canvas);
					break;
				case 34:
					Paint_State_Main_Game(canvas);
					Paint_State_Mission_Explain(canvas);
					paintTips(canvas, msgToExplain, Constants.Texto[426]);
					break;					
				}				
				
				// More games shows only in state 4 with no tutorial, daily win or level-up
				// pending; every other state hides it.
				if (State_Game == 4){
					if ((!Constants.tutorialActive_2)&&(!Constants.tutorialActive)&&(!wonDaily)&&(!Constants.levelUp)){
						main.showMoreGames();
					}
				}
				else
					main.hideMoreGames();
				
				// The banner is shown only in state 12 and hidden in all other states on every
				// frame.
				if (State_Game == 12){
					if ((!Constants.tutorialActive_2) && (Constants.showAdd))
						main.showAdWhirl();
				}
				else
					main.hideBannerAds();
				
				canvas.restore();
			}			
		}
		

	}

}
