package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

/**
 * Game surface that also receives the SurfaceHolder callbacks; the touch handlers below live in
 * its GameThread.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

    byte State_Game;
    int indexPaing;
    boolean movedDo, showCarita;

    boolean animationSpecial, animationBarFull;
    long timeCurrent;
    /**
     * doAutomatic selects the pending automatic action (1 plow, 2 plant, 3 fertilize, 4 harvest, 5
     * water, 6 spray), with 0 meaning none. BackupdoAutomatic holds the last one offered, so the
     * same offer is not shown twice in a row.
     */
    int doAutomatic, BackupdoAutomatic, accumulatedMoney, accumulatedExp, accumulatedMastered, accumulatedDiamonds, selectHarvest;

    private int validateAvailable;
    int[][] map;
    Tree[] plants;
    int NPlantSembradas = 0;
    int[] FruitFree;
    int indexFruitFree = 0;
    Animals[] animalsPut;
    int NanimalsPut;
    String addString;
    boolean showMsjTutorial = false;
    long Time_Verificate;
    Context mContext;
    public int mCanvasWidth;   // canvas bounds
    public int mCanvasHeight;

    class GameThread extends Thread {

        /**
         * Returns the result of Touch_In_Automatic: false when the automatic panel took the touch,
         * true when the touch was passed on to the panels, menu or cursor.
         */
        private boolean Touch_State_Main_Game(MotionEvent motionEvent) {

            boolean doEvent = false;
            movedDo = false;
            showCarita = false;
            addString = "";
            selectHarvest = -1;

            if (Touch_In_Automatic(motionEvent)) {
                // Any touch that reaches the rest of the screen dismisses the pending automatic
                // offer.
                doAutomatic = 0;
                Time_Verificate = System.currentTimeMillis();
                // The money panel is split in two. The left half opens the shop on page index 0
                // and the right half on index 1. Both halves span y from 10 to 10 plus the panel
                // height, and neither works during the tutorial or a level-up.
                if (!Constants.tutorialActive && !Constants.levelUp &&
                        thereIsTouch(motionEvent, Constants.panelMoney_X, Constants.panelMoney_X + Constants.Panel_Money.getWidth() / 2, 10, 10 + Constants.Panel_Money.getHeight())) {
                    // The current state is saved before switching to 24, so that screen can return
                    // to it.
                    Constants.Last_State_Game = State_Game;
                    State_Game = 24;
                    FlurryAgent.onEvent("Clickpluscoins", new HashMap());
                    indexPaing = 0;
                    doEvent = true;
                } else if (!Constants.tutorialActive && !Constants.levelUp &&
                        thereIsTouch(motionEvent, Constants.panelMoney_X + Constants.Panel_Money.getWidth() / 2, Constants.panelMoney_X + Constants.Panel_Money.getWidth(), 10, 10 + Constants.Panel_Money.getHeight())) {
                    Constants.Last_State_Game = State_Game;
                    State_Game = 24;
                    indexPaing = 1;
                    FlurryAgent.onEvent("Clickplusdiamonds", new HashMap());
                    doEvent = true;
                } else {
                    // Only when the menu ignores the touch does it move the tile cursor.
                    if (!Touch_Menu_Game(motionEvent)) {
                        setIndex_Cursors(motionEvent, false);
                    }
                    doEvent = true;
                }

            }
            return doEvent;
        }

        /**
         * Returns false only when the touch landed on the automatic info panel and ran its action.
         * Either way the offer is then cleared and remembered in BackupdoAutomatic.
         */
        private boolean Touch_In_Automatic(MotionEvent motionEvent) {

            if (!showMsjTutorial && doAutomatic != 0 && !animationBarFull && doAutomatic != BackupdoAutomatic
                    && !Constants.tutorialActive && Constants.indexMultitouch == -1) {
                if (canShowInfoAutomatic() && !Constants.levelUp && !Constants.levelUp) {
                    // The panel is centred horizontally and its bottom edge sits 5 px above the
                    // bottom of the canvas.
                    if (thereIsTouch(motionEvent, mCanvasWidth / 2 - Constants.infoAutomatic.getWidth() / 2, mCanvasWidth / 2 + Constants.infoAutomatic.getWidth() / 2,
                            mCanvasHeight - Constants.infoAutomatic.getHeight() - 5, mCanvasHeight - 5)) {
                        switch (doAutomatic) {
                            case 1: {
                                // Each action costs diamonds and takes them before it starts.
                                // Diamonds are not returned if coins run out partway. A coin
                                // shortfall opens page 1 and a diamond shortfall opens page 2.
                                if (Constants.QuantityDiamants >= 5) {

                                    Constants.QuantityDiamants -= 5;
                                    animationSpecial = true;
                                    // The accumulated counters are reset so that they hold only
                                    // the totals of this one run.
                                    accumulatedExp = accumulatedMastered = accumulatedMoney = 0;
                                    FlurryAgent.onEvent("auto function plow", new HashMap());
                                    int[][] chance = new int[1][2];
                                    int random = 0;
                                    random(0, 100);
                                    for (byte Y = 0; Y < Constants.N_TiledWorld_Y; Y++) {
                                        for (byte X = 0; X < Constants.N_TiledWorld_X; X++) {
                                            // Map value 3 is what a harvest leaves behind, as in
                                            // case 4. Plowing turns it to 1, which planting in
                                            // case 2 turns to 2. Each tile costs 10 coins and
                                            // gives 1 exp, so 4 tiles leave accumulatedMoney at
                                            // -40 and accumulatedExp at 4.
                                            if (map[Y][X] == 3) {
                                                if (Constants.QuantityCoins >= 10) {
                                                    map[Y][X] = 1;
                                                    assignQuantity(-10, 1, 0);
                                                    restValueMission(1000, 0);
                                                    accumulatedExp++;
                                                    accumulatedMoney -= 10;
                                                    // pick the collectible image dropped on this tile
                                                    random = random(0, 100);
                                                    // Bands of the roll: below 7 gives 1, 7 to 17 gives
                                                    // 0, 18 to 33 gives 3, 34 to 64 gives 2, and 65 or
                                                    // more gives 4.
                                                    if (random < 7) {
                                                        chance[0][0] = 1;
                                                    } else if (random < 18) {
                                                        chance[0][0] = 0;
                                                    } else if (random < 34) {
                                                        chance[0][0] = 3;
                                                    } else if (random < 65) {
                                                        chance[0][0] = 2;
                                                    } else if (random >= 65) {
                                                        chance[0][0] = 4;
                                                    }
                                                    chance[0][1] = 8;
                                                    putCollection(X, Y, chance[0][0], chance[0][1], canPutCollection(1));

                                                } else {
                                                    Constants.Last_State_Game = State_Game;
                                                    State_Game = 24;
                                                    showNumberPage(1);
                                                    break;
                                                }
                                            }

                                        }
                                    }

                                    for (int i = 0; i < NPlantSembradas; i++) {
                                        // Stage 8 plants are plowed away as well. A position of
                                        // -1000 marks a slot already freed, and it is skipped
                                        // here.
                                        if (plants[i].getNtiled() == 8 && plants[i].getPos_X() != -1000) {
                                            if (Constants.QuantityCoins >= 10) {
                                                assignQuantity(-10, 1, 0);
                                                accumulatedExp++;
                                                accumulatedMoney -= 10;
                                                // The map and the collection are updated from the
                                                // plant's position before it is overwritten with
                                                // -1000 below.
                                                map[plants[i].getPos_Y()][plants[i].getPos_X()] = 1;
                                                random = random(0, 100);
                                                if (random < 7) {
                                                    chance[0][0] = 1;
                                                } else if (random < 18) {
                                                    chance[0][0] = 0;
                                                } else if (random < 34) {
                                                    chance[0][0] = 3;
                                                } else if (random < 65) {
                                                    chance[0][0] = 2;
                                                } else if (random >= 65) {
                                                    chance[0][0] = 4;
                                                }
                                                chance[0][1] = 8;
                                                putCollection(plants[i].getPos_X(), plants[i].getPos_Y(), chance[0][0], chance[0][1], canPutCollection(1));
                                                // A freed plant stays in plants[] and
                                                // NPlantSembradas is not lowered. Its index is
                                                // queued in FruitFree, presumably for reuse by a
                                                // later planting.
                                                FruitFree[indexFruitFree] = i;
                                                plants[i].setPos_X(-1000);
                                                plants[i].setPos_Y(-1000);
                                                indexFruitFree++;

                                            } else {
                                                Constants.Last_State_Game = State_Game;
                                                State_Game = 24;
                                                showNumberPage(1);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 2: {
                                if (Constants.QuantityDiamants >= 5) {
                                    Constants.QuantityDiamants -= 5;
                                    FlurryAgent.onEvent("auto function grow", new HashMap());
                                    animationSpecial = true;
                                    accumulatedExp = accumulatedMastered = accumulatedMoney = accumulatedDiamonds = 0;
                                    // This Tree is built only to read the price of the chosen
                                    // fruit. Its X of -200 keeps it off the map. Diamond-priced
                                    // crops add to accumulatedDiamonds and coin-priced crops to
                                    // accumulatedMoney.
                                    Tree vegetal = new Tree(Constants.Fruit_Choosed, timeCurrent);
                                    vegetal.setPos_X(-200);
                                    for (byte Y = 0; Y < Constants.N_TiledWorld_Y; Y++) {
                                        for (byte X = 0; X < Constants.N_TiledWorld_X; X++) {
                                            if (map[Y][X] == 1) {
                                                if (moneySuficcient(1, validateAvailable)) {

                                                    map[Y][X] = 2;
                                                    if (vegetal.getMoneyPayDiamonts() > 0) {
                                                        accumulatedDiamonds -= vegetal.getMoneyPayDiamonts();
                                                    } else {
                                                        accumulatedMoney -= vegetal.getMoneyPay();
                                                    }
                                                    // The backup cursor is pointed at this tile before
                                                    // each sembrarCrops call.
                                                    Constants.Backup_Index_Cursor_X = X;
                                                    Constants.Backup_Index_Cursor_Y = Y;
                                                    sembrarCrops();


                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    State_Game = 4;
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                }
                                break;
                            }
                            case 3: {
                                if (Constants.QuantityDiamants >= 20) {
                                    FlurryAgent.onEvent("auto function Fertilizate", new HashMap());
                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        // Every stage below 5 is raised to 5. Stages 5 and above
                                        // are left as they are. The 20 diamonds are taken after
                                        // the loop.
                                        if (plants[N].getNtiled() < 5) {
                                            plants[N].setNtiled(5);
                                        }
                                    }
                                    Constants.QuantityDiamants -= 20;
                                    State_Game = 4;
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 4: {
                                if (Constants.QuantityDiamants >= 5) {
                                    animationSpecial = true;
                                    accumulatedExp = accumulatedMastered = accumulatedMoney = 0;
                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        // Stages 5 to 7 are harvested, and freed slots (Y of
                                        // -1000) are skipped. Each harvested crop adds 2 to its
                                        // TreeQuantity and to the mastery shown.
                                        if ((plants[N].getPos_Y() != -1000) && (plants[N].getNtiled() >= 5 && plants[N].getNtiled() < 8)) {

                                            restValueMission(450, plants[N].getType());
                                            FruitFree[indexFruitFree] = N;


                                            assignQuantity(plants[N].getMoneyWin(), plants[N].getExpWin(), 0);
                                            accumulatedExp += plants[N].getExpWin();
                                            accumulatedMoney += plants[N].getMoneyWin() + getAddCoinsByFriends(plants[N].getMoneyWin());
                                            Constants.ShowInfo_Master = 2;
                                            Constants.TreeQuantity[plants[N].getType()] += 2;
                                            accumulatedMastered += 2;
                                            validateWinMasterizate(2, true, plants[N].getType());
                                            // The harvested tile goes back to 3, so plowing in
                                            // case 1 can pick it up again. Position and type are
                                            // read before the -1000 reset below.
                                            map[plants[N].getPos_Y()][plants[N].getPos_X()] = 3;

                                            int[][] image = getPosImageCollectionCrops(plants[N].getType());
                                            putCollection(plants[N].getPos_X(), plants[N].getPos_Y(), image[0][0], image[0][1], canPutCollection(image[1][0]));
                                            plants[N].setPos_X(-1000);
                                            plants[N].setPos_Y(-1000);
                                            indexFruitFree++;
                                        }
                                    }
                                    for (int N = 0; N < NanimalsPut; N++) {
                                        if (animalsPut[N].isReady()) {
                                            // The animal is made not ready and its timer restarts
                                            // from now.
                                            animalsPut[N].setReady(false);
                                            animalsPut[N].currentTime = System.currentTimeMillis();
                                            assignQuantity(animalsPut[N].getMoneyWin(), animalsPut[N].getExpWin(), 0);
                                            accumulatedExp += animalsPut[N].getExpWin();
                                            accumulatedMoney += animalsPut[N].getMoneyWin();
                                            Constants.ShowInfo_Master = 2;
                                            accumulatedMastered += 2;
                                            // Animal mastery is indexed through
                                            // infoTotalAnimal[type][1], not by the type directly.
                                            Constants.AnimalsQuantity[Constants.infoTotalAnimal[animalsPut[N].getType()][1]] += 2;
                                            validateWinMasterizate(2, false, animalsPut[N].getType());
                                        }

                                    }
                                    Sonido(mContext, 1);
                                    Constants.QuantityDiamants -= 5;
                                    FlurryAgent.onEvent("auto function harvest", new HashMap());
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 5: {
                                if (Constants.QuantityDiamants >= 5) {
                                    Constants.QuantityDiamants -= 5;
                                    FlurryAgent.onEvent("auto function watering", new HashMap());

                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        if (plants[N].readyWatering) {

                                            plants[N].animationReadyWatering = true;
                                            restValueMission(1007, 0);
                                            // NDescontTime counts how many times this plant has
                                            // been watered this way.
                                            plants[N].NDescontTime++;
                                            // watering shortens the remaining growth stages by 7%
                                            for (int i = plants[N].getNtiled() - 1; i <= 5; i++) {
                                                // The cut is truncated to a whole number, so 1000
                                                // becomes 930 and 15 becomes 14. Stages from
                                                // Ntiled-1 up to index 5 are each shortened.
                                                plants[N].timeDevelopmentFruit[i] = plants[N].timeDevelopmentFruit[i] - (long) (plants[N].timeDevelopmentFruit[i] * 0.07);
                                            }


                                        }
                                    }
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            case 6: {
                                if (Constants.QuantityDiamants >= 5) {
                                    Constants.QuantityDiamants -= 5;
                                    Constants.sprayBugTime = 86400L;

                                    for (int N = 0; N < NPlantSembradas; N++) {
                                        if (plants[N].isHaveBug()) {
                                            plants[N].setHaveBug(false);
                                            // Each bug removed pays 25 coins straight into
                                            // QuantityCoins and resets the plant's watering timer
                                            // to 1800.
                                            Constants.QuantityCoins += 25;
                                            plants[N].readyWatering = false;
                                            plants[N].timeWatering = 1800;
                                            plants[N].timeTransWater = 0;
                                            plants[N].tiledAnimal = 1;
                                            plants[N].animationBudDie = true;
                                        }
                                    }
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                    showNumberPage(2);
                                }
                                break;
                            }
                            default: {

                                break;
                            }
                        }
                        // Remembering the action just run keeps its offer from reappearing until
                        // doAutomatic is set to a different value.
                        BackupdoAutomatic = doAutomatic;
                        doAutomatic = 0;
                        return false;
                    }
                    // A touch outside the panel also clears the offer, and it still falls through
                    // to return true.
                    BackupdoAutomatic = doAutomatic;
                    doAutomatic = 0;
                }

            }
            return true;
        }

    }
}
