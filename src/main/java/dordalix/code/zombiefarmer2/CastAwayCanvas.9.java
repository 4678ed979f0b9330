package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Canvas view of the game. This section draws the build screen (the empty
 * building panel and the build state) and handles the actions on the selected building.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback{

    /** Build Screen*/
    Bitmap backgBuilding, itemBackgFace, buttonAddActive,
            buttonBuildActive, buttonBuildInActive, buttonBuildAllActive, buttonBuildAllInActive;

    /**
     * buildingChoosed indexes buildingsPut. elementChoosed holds the touched control's code, and
     * -1 means none.
     */
    int buildingChoosed, elementChoosed;

    Building[] buildingsPut;

    boolean readyBuild;

    byte State_Game;

    /*********************** Animation Special **********************************/
    boolean animationSpecial;
    /**
     * Amounts shown by the reward animation after a collect.
     */
    int accumulatedExp, accumulatedMoney, accumulatedDiamonds, accumulatedMastered;

    /**
     * Time of the last handled touch action, used for the 100 ms throttle.
     */
    long Time_Touch;

    // Context of game
    Context mContext;

    /** Canvas size **/
    public int mCanvasHeight, mCanvasWidth;

    //spaces between elements
    private int diffItemButtonFriends;
    int valuePutButtonContinue, buildAllDiamondText_X, buildAllDiamondText_Y;

    /**
     * Drawing and touch handling both run from Paint_State_Build, so each action is applied while
     * a frame is being painted.
     */
    class GameThread extends Thread {

        /* Diamonds needed to buy the missing materials, 4 per unit */
        private int calculateAllDiamondsForBuild(){
            int valueMaterial1, valueMaterial2, valueMaterial3;

            // Only the shortfall counts: material 1 always reads stock slot 0, and materials 2 and
            // 3 read the slots named by getMaterial2/getMaterial3. For example, needing 10/5/2
            // while holding 7/8/0 gives 3 + 0 + 2 = 5 units, so 5 * 4 = 20 diamonds.
            valueMaterial1 = buildingsPut[buildingChoosed].getQuantityMaterial1() - Constants.quantityCurrentMaterial[0];
            valueMaterial2 = buildingsPut[buildingChoosed].getQuantityMaterial2() - Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()];
            valueMaterial3 = buildingsPut[buildingChoosed].getQuantityMaterial3() - Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()];

            // Clamp each surplus to zero so extra stock of one material never lowers the price of
            // another.
            if(valueMaterial1 < 0)
                valueMaterial1 = 0;

            if(valueMaterial2 < 0)
                valueMaterial2 = 0;

            if(valueMaterial3 < 0)
                valueMaterial3 = 0;

            return ((valueMaterial1 + valueMaterial2 + valueMaterial3) * 4);
        }

        private void paintBuildEmpty(Canvas canvas) {
            int pos_Backg_Item_X, pos_Backg_Item_Y;

            /* Values */
            pos_Backg_Item_Y = mCanvasHeight / 2 - backgBuilding.getHeight() / 2 + 16;
            // Start X centres three slots, each slot width plus the gap: half of three slot widths
            // to the left of centre, shifted 6 px.
            pos_Backg_Item_X = mCanvasWidth / 2 - (itemBackgFace.getWidth() + diffItemButtonFriends) * 3 / 2 + 6;

            // Reset to true on every frame before the slot loop. The build buttons below read it
            // after the loop.
            readyBuild = true;

            /* Paint Text First */
            canvas.drawText(Constants.Texto[247], mCanvasWidth / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.titleMarket.getHeight() / 2 + 8, Constants.mPaintTitleMarket);
            canvas.drawText(Constants.Texto[248], mCanvasWidth / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.titleMarket.getHeight() + 15, Constants.mPaintMarketTutorial);
            canvas.drawText(Constants.Texto[249], mCanvasWidth / 2, mCanvasHeight / 2 + backgBuilding.getHeight() / 2 + 30, Constants.mPaintMarketTutorial);

            for(int i = 0; i < 3; i++){
                /* Draw Backg Item */
                canvas.drawBitmap(itemBackgFace, pos_Backg_Item_X, pos_Backg_Item_Y, null);

                paintMaterial(canvas, pos_Backg_Item_X, pos_Backg_Item_Y, i);

                /* Highlight the chosen add button */
                if(elementChoosed == i){
                        getOverImage(buttonAddActive, pos_Backg_Item_X + (itemBackgFace.getWidth() / 2 - buttonAddActive.getWidth() / 2), mCanvasHeight / 2 - backgBuilding.getHeight() / 2 + backgBuilding.getHeight() - buttonAddActive.getHeight(), canvas, Color.BLACK);
                    }

                pos_Backg_Item_X += itemBackgFace.getWidth() + diffItemButtonFriends;
            }

            /* Build buttons */
            if(readyBuild){
                // When readyBuild is set, Build is active and Build All is inactive. Otherwise the
                // images swap. Both states are placed using the active images' sizes, so they sit
                // in the same spot.
                canvas.drawBitmap(buttonBuildActive, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + valuePutButtonContinue, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildActive.getHeight() - 3, null);
                canvas.drawBitmap(buttonBuildAllInActive, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() - 3, null);
            }
            else{
                canvas.drawBitmap(buttonBuildInActive, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + valuePutButtonContinue, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildActive.getHeight() - 3, null);
                canvas.drawBitmap(buttonBuildAllActive, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() - 3, null);
            }

            // Touch codes 24 (Build) and 36 (Build All) highlight the button they trigger in the
            // action switch.
            if (elementChoosed == 24) {
                getOverImage(buttonBuildActive, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2 + valuePutButtonContinue, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildActive.getHeight() - 3, canvas, Color.BLACK);
            }

            if (elementChoosed == 36) {
                getOverImage(buttonBuildAllActive, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() - 3, canvas, Color.BLACK);
            }

            /* paint diamond quantity of build all*/
            canvas.drawText(String.valueOf(calculateAllDiamondsForBuild()), mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - valuePutButtonContinue - buttonBuildAllActive.getWidth() + buildAllDiamondText_X - 20, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - buttonBuildAllActive.getHeight() + buildAllDiamondText_Y, Constants.mPaintMarketTutorial);
        }

        private void Paint_State_Build(Canvas canvas) {
            /* Backg, Title, TipX * */

            /* Backg X2*/
            canvas.drawBitmap(Constants.newBackg, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

            /* Cross */
            canvas.drawBitmap(Constants.tipsX, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

            // Code 60 is the close cross. Its action sets State_Game to 4.
            if(elementChoosed == 60)
                canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);

            /* Different Status */
            switch(buildingsPut[buildingChoosed].getCurrentStatus()){
                // EXISTS shows the build panel. GROWING, READY and LAST_TIME show the production
                // panel. Any other status draws only the background and the cross.
                case EXISTS:
                    canvas.drawBitmap(backgBuilding, mCanvasWidth / 2 - backgBuilding.getWidth() / 2, mCanvasHeight / 2 - backgBuilding.getHeight() / 2, null);
                    paintBuildEmpty(canvas);
                    break;
                case GROWING:
                case READY:
                case LAST_TIME:
                    paintBuildReady(canvas);
                    break;
                default:
                    break;
            }

                        /* TouchElement */
            if(System.currentTimeMillis() - Time_Touch >= 100){
                // Touch actions run at most once every 100 ms. elementChoosed is cleared to -1
                // only inside this block, so a selection made sooner stays set (and stays
                // highlighted) until a later frame handles it.
                Time_Touch = System.currentTimeMillis();

                switch(elementChoosed){
                    case 0:
                        // The unit is added only when quitOnlyDiamond returns true.
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondByMaterial1())){
                            Constants.quantityCurrentMaterial[0]++;
                        }
                        break;
                    case 1:
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondByMaterial2())){
                            Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()]++;
                        }
                        break;
                    case 2:
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondByMaterial3())){
                            Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()]++;
                        }
                        break;
                    case 3: // buy processing material 1
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondMaterialProcesing1())){
                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()]++;
                        }
                        break;
                    case 4: // buy processing material 2
                        if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondMaterialProcesing2())){
                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()]++;
                        }
                        break;
                    // Rows 2..4 unlock for 15 diamonds each by setting the slot to 0, which case
                    // 37 treats as free.
                    case 12:  // Diamond Row 2 Slot
                        if(quitOnlyDiamond(15))
                            buildingsPut[buildingChoosed].getSlot()[2] = 0;
                        break;
                    case 13:  // Diamond Row 3 Slot
                        if(quitOnlyDiamond(15))
                            buildingsPut[buildingChoosed].getSlot()[3] = 0;
                        break;
                    case 14:  // Diamond Row 4 Slot
                        if(quitOnlyDiamond(15))
                            buildingsPut[buildingChoosed].getSlot()[4] = 0;
                        break;
                    case 24:  // Build Building One
                        // Material 1 always uses stock slot 0, the same as in
                        // calculateAllDiamondsForBuild.
                        Constants.quantityCurrentMaterial[0] -= buildingsPut[buildingChoosed].getQuantityMaterial1();
                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()] -= buildingsPut[buildingChoosed].getQuantityMaterial2();
                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()] -= buildingsPut[buildingChoosed].getQuantityMaterial3();

                        buildingsPut[buildingChoosed].changeStatus(1);

                        Sonido(mContext, 6);

                        switch(buildingsPut[buildingChoosed].getType()){
                            case 3:
                                restValueMission(1005, 0);
                                break;
                            case 4:
                                restValueMission(1004, 0);
                                break;
                            case 5:
                                restValueMission(1006, 0);
                                break;
                        }

                        break;
                    // The price comes from calculateAllDiamondsForBuild, and each stock below is
                    // raised to exactly the required amount. Stocks already at or above it stay as
                    // they are, so the price and the top-up cover the same shortfall.
                    case 36:  // Buy the missing materials with diamonds
                                if(quitOnlyDiamond(calculateAllDiamondsForBuild())){
                                    if(Constants.quantityCurrentMaterial[0] < buildingsPut[buildingChoosed].getQuantityMaterial1())
                                        Constants.quantityCurrentMaterial[0] = buildingsPut[buildingChoosed].getQuantityMaterial1();

                                    if(Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()] < buildingsPut[buildingChoosed].getQuantityMaterial2())
                                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial2()] = buildingsPut[buildingChoosed].getQuantityMaterial2();

                                    if(Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()] < buildingsPut[buildingChoosed].getQuantityMaterial3())
                                        Constants.quantityCurrentMaterial[buildingsPut[buildingChoosed].getMaterial3()] = buildingsPut[buildingChoosed].getQuantityMaterial3();
                                }
                        break;
                    case 37: // Process Material One

                        boolean processingThisResource = false;

                        /* search for process free */
                                    for(int i = 0; i < 5; i++){
                                        // Slot values used here: 0 is free, 2 is processing, 3 is
                                        // finished. Only the first free slot takes the job. If no
                                        // slot is 0, nothing is started and no crops are taken.
                                        if(buildingsPut[buildingChoosed].getSlot()[i] == 0){

                                            // This scan runs before slot i is marked 2, so it sees
                                            // only jobs that were already running. If one exists,
                                            // the new job waits and keeps the current active slot
                                            // and its timer.
                                            for(int h = 0; h < 5; h++){
                                                if(buildingsPut[buildingChoosed].getSlot()[h] == 2){
                                                    processingThisResource = true;
                                                    break;
                                                }
                                            }

                                            if(!processingThisResource){
                                                buildingsPut[buildingChoosed].setCurrentSlotActive(i);
                                                buildingsPut[buildingChoosed].setTimeTranscurrent(0);
                                            }
                                            /* substract quantity */
                                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing1()] -= buildingsPut[buildingChoosed].getQuantityMaterialProcesing1();
                                            Constants.buildingQuantityCrops[buildingsPut[buildingChoosed].getMaterialProcesing2()] -= buildingsPut[buildingChoosed].getQuantityMaterialProcesing2();

                                            buildingsPut[buildingChoosed].changeStatus(2);

                                            // The break below starts at most one job per touch.
                                            buildingsPut[buildingChoosed].getSlot()[i] = 2;

                                            break;
                                        }
                                    }

                        break;
                    case 50: // finish slot one with diamonds
                    case 51: // finish slot two with diamonds
                    case 52: // finish slot three with diamonds
                    case 53: // finish slot four with diamonds
                    case 54: // finish slot five with diamonds
                        if(buildingsPut[buildingChoosed].getSlot()[buildingsPut[buildingChoosed].getCurrentSlotActive()] == 2){ // check if slot is still processing

                            /* Check if can buy */
                            if(quitOnlyDiamond(buildingsPut[buildingChoosed].getDiamondFinishTime())){

                                buildingsPut[buildingChoosed].changeStatus(3);

                                // Codes 50..54 map to slot indices 0..4.
                                buildingsPut[buildingChoosed].getSlot()[elementChoosed - 50] = 3;

                                Sonido(mContext, 12);

                                buildingsPut[buildingChoosed].setTimeTranscurrent(0);

                                // Hand the timer to the first slot still processing. If there is
                                // none, the active index keeps its old value.
                                for(int h = 0; h < 5; h++){
                                    if(buildingsPut[buildingChoosed].getSlot()[h] == 2){
                                        buildingsPut[buildingChoosed].setCurrentSlotActive(h);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 60: // Exit Building
                        State_Game = 4;
                        break;
                    case 70:  // Collect Coins
                    case 71:  // Collect Coins
                    case 72:  // Collect Coins
                    case 73:  // Collect Coins
                    case 74:  // Collect Coins
                        Sonido(mContext, 14);

                        // Codes 70..74 map to slot indices 0..4. Collecting frees the slot for a
                        // new job.
                        buildingsPut[buildingChoosed].getSlot()[elementChoosed - 70] = 0;
                        buildingsPut[buildingChoosed].changeStatus(1);

                        Constants.QuantityCoins += buildingsPut[buildingChoosed].getCoins();
                        Constants.QuantityExperience += buildingsPut[buildingChoosed].getExp();

                        // The accumulated values feed the reward animation drawn by
                        // animationSpecialChoosed. Diamonds and mastery earn nothing here, so they
                        // are zeroed.
                        animationSpecial = true;

                        accumulatedDiamonds = 0;

                        accumulatedExp = buildingsPut[buildingChoosed].getExp();

                        accumulatedMoney = buildingsPut[buildingChoosed].getCoins();
                        accumulatedMastered = 0;

                        // Each building type reports its own mission code on collect. Types not
                        // listed report nothing. Types 3..5 also report a separate code when
                        // built.
                        switch(buildingsPut[buildingChoosed].getType()){
                            case 0:
                                restValueMission(1014, 0);
                                break;
                            case 1:
                                restValueMission(1013, 0);
                                break;
                            case 2:
                                restValueMission(1012, 0);
                                break;
                            case 3:
                                restValueMission(1002, 0);
                                break;
                            case 4:
                                restValueMission(1010, 0);
                                break;
                            case 5:
                                restValueMission(1011, 0);
                                break;
                        }
                        break;
                    default:
                        break;
                }

                        /* Reset selection */
                        elementChoosed = -1;
            }
            /* draw animation special */
            animationSpecialChoosed(canvas);
        }
    }

}
