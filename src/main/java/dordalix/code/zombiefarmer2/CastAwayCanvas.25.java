package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
    public int mCanvasWidth;
    public int mCanvasHeight;

    int[][] map;
    long timeCurrent;
    byte State_Game; //=> estado de mi juego, init, game, over
    CastAwayActivity main;

    int elementChoosed;
    int currentPercentage;
    int porcentajeLoading;

    Tree[] plants;

    long Time_Prev;

    int N_PlantMarchitas;

    int indexPaing;
    int lastPageCrops;
    int lastPageAnimals;
    int lastPageDecorations;

    long Time_MsjHidden;

    boolean fromMenu;

    int currentDay;
    boolean wonDaily;

    long Time_Dayli;
    int indexMsjTutorial;

    boolean CanDragged;
    float Pos_Press_Y;
    float Pos_Press_X;
    long Time_Touch;

    int diamondToRevive;
    int indexFruitFree;
    int NdecorationsPut;
    int indexdecorationsPut;
    int NanimalsPut;
    int indexanimalsPut;

    float PosInitMarketItems_Y;
    float PosInitMarketItems_X;
    int animationCropsMove; //para m,ovimiento de items de MArchet

    int tiled_Choose_X;
    int tiled_Choose_Y;
    int NPlantSembradas;

    MediaPlayer mp;
    MediaPlayer mp1;
    Context mContext;

    boolean animationMenuOpen;

    boolean rangkUp;

    class GameThread extends Thread {

        private boolean Touch_State_Opcion(MotionEvent event) {
            int Pos_Button_Y = Constants.Pos_Option_Y;
            int Pos_Button_X = Constants.Pos_Option_X;
            int opc = -1;

            // Two buttons stacked vertically, Pos_Option_Dif apart, both sized like button_Idioms.
            // The first hit wins.
            for (int i = 0; i < 2; i++) {
                if (thereIsTouch(event, Pos_Button_X,
                        Pos_Button_X + Constants.button_Idioms.getWidth(),
                        Pos_Button_Y, Pos_Button_Y + Constants.button_Idioms.getHeight())) {
                    opc = i;
                    break;
                }
                Pos_Button_Y += Constants.Pos_Option_Dif;
            }

            // hasta acá es donde se si presione :v , y que button presione

            switch (opc) {
                case 0:
                    fromMenu = true;
                    State_Game = 2;
                    // Centres the flag horizontally. For example, a canvas 800 wide and a flag 200
                    // wide gives (800 - 200) / 2 = 300.
                    Constants.Animation_Flag = (mCanvasWidth - Constants.Flags[0].getWidth()) / 2;
                    break;

                case 1: // Sound
                    Constants.Sonido_On = !Constants.Sonido_On;
                    // Keeps menu entry 1 in step with Sonido_On.
                    Constants.Item_Menu_Options[1] = (Constants.Sonido_On) ? 14 : 15;

                    if (Constants.Sonido_On)
                        Sonido(mContext, 0);
                    else {
                        // Either player may not have been created yet, hence the null checks.
                        if (mp1 != null) mp1.stop();
                        if (mp != null) mp.stop();
                    }
                    break;
            }
            return false;
        }

        private boolean Touch_State_SubMenu(MotionEvent event) {
            int Pos_Button_Y = Constants.Pos_Option_Y;
            int Pos_Button_X = Constants.Pos_Option_X;

            for (int i = 0; i < 2; i++) {
                if (thereIsTouch(event, Pos_Button_X,
                        Pos_Button_X + Constants.button_Idioms.getWidth(),
                        Pos_Button_Y, Pos_Button_Y + Constants.button_Idioms.getHeight())) {
                    // Button 0 gives 152 and button 1 gives 153. Time_Touch stamps the moment of
                    // the press.
                    elementChoosed = 152 + i;
                    Time_Touch = System.currentTimeMillis();
                    break;
                }
                Pos_Button_Y += Constants.Pos_Option_Dif;
            }

            return false;
        }


        private boolean Touch_State_Market_Crops(MotionEvent event) {
            Pos_Press_X = event.getX();
            Pos_Press_Y = event.getY();

            if (Constants.tutorialActive) {
                CanDragged = true;
                // In the tutorial the press point is set to (-1, -1), so no button matches it, and
                // the touch only enables dragging.
                Pos_Press_Y = -1f;
                Pos_Press_X = -1f;
                return true;
            } else if (thereIsTouch(event, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight())) {
                elementChoosed = 160;
                Time_Touch = System.currentTimeMillis();
            } else if (thereIsTouch(event, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2+ Constants.flecha_Izq.getWidth(),
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.flecha_Izq.getHeight())) {
                // Remembers the current page of the open tab (17, 18 or 19) so that reopening the
                // tab resumes on it.
                switch (State_Game){
                    case 17:
                        lastPageCrops = indexPaing;
                        break;
                    case 18:
                        lastPageAnimals = indexPaing;
                        break;
                    case 19:
                        lastPageDecorations = indexPaing;
                        break;
                }

                // Resets the item slide animation before leaving the market.
                animationCropsMove = 0;
                State_Game = 5;
            }
            else if (thereIsTouch(event, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth(),
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2 + Constants.Flech_Market_Izq.getHeight())) {
                elementChoosed = 70;
                Time_Touch = System.currentTimeMillis();
            } else if (thereIsTouch(event, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2 + Constants.Flech_Market_Der.getHeight())) {
                elementChoosed = 80;
                Time_Touch = System.currentTimeMillis();
            } else {
                CanDragged = true;
                PosInitMarketItems_Y = event.getY();
                PosInitMarketItems_X = event.getX();
                return true;
            }
            return false;
        }

        private boolean Touch_State_Help(MotionEvent event) {

            Constants.Dedo_Inicio_X = event.getX();
            Constants.Dedo_Inicio_Y = event.getY();
            return true;

        }


        private boolean Touch_State_NoMoney(MotionEvent event) {

            Pos_Press_X = event.getX();
            Pos_Press_Y = event.getY();

            //tips, index botones , pos x, pos y
            if (thereIsTouch(event,
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.tipsX.getHeight())) {
                elementChoosed = 60;
                Time_Touch = System.currentTimeMillis();

            } else if (thereIsTouch(event,
                    mCanvasWidth/2 - Constants.newBackg.getWidth()/ 2,
                    mCanvasWidth/2 - Constants.newBackg.getWidth()/ 2 + Constants.flecha_Izq.getWidth(),
                    mCanvasHeight/2 - Constants.newBackg.getHeight()/ 2,
                    mCanvasHeight/2 - Constants.newBackg.getHeight()/ 2 + Constants.flecha_Izq.getHeight())) {

                // Back returns to the state saved before this screen, except that 24 is sent to 4
                // instead.
                if(Constants.Last_State_Game != 24) {
                    State_Game = Constants.Last_State_Game;
                }
                else {
                    State_Game = 4;
                }
                // Drops any tracked multitouch pointer when leaving.
                Constants.indexMultitouch = -1;
            } else if (thereIsTouch(event,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + Constants.Flech_Market_Izq.getWidth(),
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Izq.getHeight() / 2 + Constants.Flech_Market_Izq.getHeight())) {
                elementChoosed = 70;
                Time_Touch = System.currentTimeMillis();
            } else if (thereIsTouch(event,
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.Flech_Market_Der.getWidth(),
                    mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2,
                    mCanvasHeight / 2 - Constants.Flech_Market_Der.getHeight() / 2 + Constants.Flech_Market_Der.getHeight())) {
                elementChoosed = 80;
                Time_Touch = System.currentTimeMillis();
            } else {
                CanDragged = true;
                PosInitMarketItems_Y = event.getY();
                PosInitMarketItems_X = event.getX();
                return true;
            }
            return false;
        }


        /**
         * Starting values for a new game: 5 diamonds, 200 coins, ranking 280000, and level,
         * mission and experience at 0.
         */
        private void reiniciarGame() {
            indexMsjTutorial = 0;
            NPlantSembradas = 0;
            NdecorationsPut = 0;
            NanimalsPut = 0;
            indexFruitFree = 0;
            indexdecorationsPut = 0;
            indexanimalsPut = 0;
            Constants.indexMsjTuto = 0;
            Constants.NMission = 0;
            Constants.NNivel = 0;
            Constants.QuantityExperience=0;
			Constants.QuantityDiamants = 5;
            Constants.QuantityCoins = 200;
            Constants.QuantityRanking = 280000;
			// Recomputed after the level is reset, so it matches level 0.
			Constants.countPerLevel = getCounPerLevel();
        }

        private void saveCurrentDay() {
            FileOutputStream fos = null;
            try {
                fos = main.openFileOutput("currentDayZF", main.MODE_PRIVATE);
                DataOutputStream dos = new DataOutputStream(fos);

                // Written with writeUTF so the loader above can read it back with readUTF. Both
                // sides must keep the same format.
                dos.writeUTF("" + currentDay);

                dos.flush();
                dos.close();
            } catch (Exception ex) {

            } finally {
                try {
                    if (fos != null)
                        fos.close();
                } catch (Exception ex) {
                }
            }

        }

        private void insertVegetationEach12() {

            int contMax = random(4, 7);
            int cont = 0;
            int elegido;
            // Scans row by row, so vegetation fills from the top-left of the allowed area first.
            for (int i = 0; i < Constants.N_TiledWorld_Y; i++) {
                for (int j = 0; j < Constants.N_TiledWorld_X; j++) {
                    // Strict bounds, so the Mat_Inf/Mat_Sup border rows and columns are never
                    // filled. The target must be an empty cell (0) with no decoration or animal on
                    // it.
                    if (j > Constants.Mat_Inf_X && j < Constants.Mat_Sup_X
                            && i > Constants.Mat_Inf_Y && i < Constants.Mat_Sup_Y
                            && map[i][j] == 0 && !existDecoOrAnimal(j, i)) {
                        elegido = random(1, 3);
                        if (elegido == 1)
                            map[i][j] = 4;
                        else if (elegido == 2)
                            map[i][j] = 7;
                        else map[i][j] = 9;
                        cont++;

                        // Stops after contMax placements. If fewer free cells exist, fewer are
                        // placed.
                        if (cont == contMax) return;

                    }
                }

            }

        }

        private void inicializateGame() {
            currentPercentage = 25;
            porcentajeLoading = 0;
            Time_Prev = System.currentTimeMillis();

            Time_MsjHidden = System.currentTimeMillis();
	        // The ranking is re-rolled on every start, before the hourly increase below is added.
	        Constants.QuantityRanking = random(260000, 280000);
            indexFruitFree = 0;
            indexdecorationsPut = 0;
            indexanimalsPut = 0;

            // Saved state is loaded before the daily logic below, so daily rewards are added on
            // top of the loaded amounts.
            loadRegisterPlants();
            loadWaterAndBug();
            loadflipObject();
            loadHelpers();
            loadBuildings();
            loadRegisterCollections();

            if (Constants.tutorialActive) {
                tiled_Choose_X = Constants.posInitTuto_X;
                tiled_Choose_Y = Constants.posInitTuto_Y;
               // In the tutorial the daily clock starts now, so no regrowth or daily reward
               // happens until real time passes.
               Time_Dayli = timeCurrent;

            } else {   // 12 h = 43200000 impacto cada 12 h
                              // 86400000 un daily
                if (timeCurrent - Time_Dayli > 43200000) insertVegetationEach12();

                // Streak window: more than 24 h (86400000 ms) and less than 48 h since the last
                // daily. 86400000 * 2 = 172800000 still fits in an int, so the product does not
                // overflow.
                if ((timeCurrent - Time_Dayli) > 86400000 && (timeCurrent - Time_Dayli) < 86400000 * 2) { //dentro de 2 dias
                    Time_Dayli = timeCurrent;
                    wonDaily = true;
                    Constants.mPaintStartMenu.setColor(Color.rgb(75, 40, 9));
                    Constants.mPaint.setColor(Color.BLACK);
                    Constants.mPaintDaily.setColor(Color.WHITE);

                    //cargamos y aumentamos 1 , si en 2 dias regreso necesito un nuevo valor
                    String register = "-1";
                    FileInputStream fis = null;

                    try {
                        fis = main.openFileInput("currentDayZF");

                        DataInputStream dis = new DataInputStream(fis);
                        register = dis.readUTF();

                    } catch (Exception ex) {

                    } finally {
                        try {
                            if (fis != null)
                                fis.close();
                        } catch (Exception ex) {
                        }
                    }

                    // "-1" stays when the file is missing or cannot be read, so a first daily
                    // starts the cycle at day 0. Otherwise the stored day is advanced by one.
                    if (register.equals("-1")) currentDay = 0;
                    else {
                        currentDay = Integer.parseInt(register);
                        currentDay++;
                    }

                    // The cycle has six days, 0 to 5. After day 5 it wraps back to day 0.
                    if (currentDay > 5) currentDay = 0;

                    switch (currentDay) {

                        case 0:
	                        Constants.QuantityCoins +=50;
                            break;
                        case 1:
	                        Constants.QuantityExperience +=20;
                            break;
                        case 2:
	                        Constants.QuantityCoins +=100;
                            break;
                        case 3:
	                        Constants.QuantityExperience +=40;
                            break;
                        case 4:
	                        Constants.QuantityDiamants ++;
                            break;
                        case 5:
	                        Constants.QuantityDiamants +=3;
                            break;

                    }

                    saveCurrentDay();
                } else if ((timeCurrent - Time_Dayli) > 86400000){
                    Time_Dayli = timeCurrent;
                    wonDaily = true;
                    Constants.mPaintStartMenu.setColor(Color.rgb(75, 40, 9));
                    Constants.mPaint.setColor(Color.BLACK);
                    Constants.mPaintDaily.setColor(Color.WHITE);
                    currentDay = 0;
                    Constants.QuantityCoins +=50;
                    saveCurrentDay();
                }

            }

            // Whole hours since Time_Dayli, using the real clock rather than timeCurrent. If a
            // daily was just granted, Time_Dayli equals timeCurrent, so this is usually 0.
            long segundos = (System.currentTimeMillis()-Time_Dayli) / 1000;
            long minutos = segundos / 60;
            long horas = minutos / 60;
            int nHoras = (int) horas;

            if(nHoras >= 1){
	            // For example, 3 hours gives random(45, 120) added to the ranking.
	            Constants.QuantityRanking += random(nHoras*15, nHoras*40);
                // The ranking rises only after at least one full hour has passed.
                rangkUp = false;
            }

            // Set on every start, so the menu opening animation plays after loading.
            animationMenuOpen = true;
        }

        // Counts the withered plants still on the field and, if any, opens the revive offer
        public void loadInfoToMarchite() {
            N_PlantMarchitas = 0;
            for (int i = 0; i < NPlantSembradas; i++) {
                // A withered plant has tile 8. Plants whose Pos_X is -1000 are not counted. Only
                // the first NPlantSembradas entries are scanned.
                if (plants[i].getNtiled() == 8 && plants[i].getPos_X() != -1000)
                    N_PlantMarchitas++;
            }

            // The revive offer opens only when at least one withered plant exists. Otherwise
            // State_Game is left unchanged.
            if (N_PlantMarchitas > 0) {
                loadDiamondsToMarchite();
                State_Game = 28;
            }
        }

        private void loadDiamondsToMarchite() {
            // The price rises 10 diamonds per band of about ten plants: 1-11 costs 10, 12-21 costs
            // 20, and so on up to 62 or more, which costs 70. For example, 25 withered plants cost
            // 30.
            if (N_PlantMarchitas > 61) diamondToRevive = 70;
            else if (N_PlantMarchitas > 51) diamondToRevive = 60;
            else if (N_PlantMarchitas > 41) diamondToRevive = 50;
            else if (N_PlantMarchitas > 31) diamondToRevive = 40;
            else if (N_PlantMarchitas > 21) diamondToRevive = 30;
            else if (N_PlantMarchitas > 11) diamondToRevive = 20;
            else diamondToRevive = 10;
        }
    }

}
