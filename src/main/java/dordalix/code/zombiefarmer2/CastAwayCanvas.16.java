package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adeven.adjustio.AdjustIo;
import java.util.Timer;
import java.util.TimerTask;

import dordalix.code.zombiefarmer2.model.Explosion;

/**
 * A SurfaceView that draws the mission screen and handles its touches. GameThread draws each frame
 * onto the holder's canvas.
 */
public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	

    /**** Scale animation of the cash-in button and the check mark *****/
    float   scaleCashIn,scaleCashIn_2;
    /**
     * Direction of the cash-in pulse, kept at +1 or -1.
     */
    int     scaleCashInSigno;
    Bitmap  cashIn,backgMissionBig,finishMission,coinMission,starMission,cashInDisabled,backgMissionSmall,backgMissionSmallSelected,
    finishMissionInActive,checkMark,buttonSocialIcon,wallMission;
    Bitmap iconSmallEarth,iconSmallVegetation,iconQuest;
    Bitmap[] characters;
    private int nMission;
    int posTableMission_Y,diffBackgMission_X,coinTotalMission_X,coinTotalMission_Y,startTotalMission_X,startTotalMission_Y,cashInMission_Y,
    		textFinishMission_Y,textFinishMission_X,coinIconTotalMission_Y,startIconTotalMission_Y,coinIconTotalMission_X,startIconTotalMission_X;
    long Time_ScaleCashIn;
    private boolean[]       canRewardMission,rewardPayed;
    private int[] 	rewardsTotalXP,rewardsTotalCoins,diamondsForFinishMission;
    private int[][]	      typeMission,quantityProduct,typeProduct,quantityProductDone;
    Bitmap[] iconProduced;
    private int missionChoosed;//for when some mission is selected.
    private int []nTask;
    byte State_Game;
    public int mCanvasHeight,mCanvasWidth;
    private int currentNumberMission;
    /*****Explosion Animation****/
    Explosion explosion;
    /*** Refresh Screen Variables ***/
    long Time_Touch;
    int elementChoosed,accumulatedExp,accumulatedMoney,accumulatedMastered,accumulatedDiamonds,numberMaterial,missionFinished;
    boolean animationSpecial,showCongratuto,animationIconProgress;
    int	auxAnimationBarX,indexMsjTutorial_2,wallMission_Y;

    // Variables for states Mission Screen
    boolean touch_Mission_Explain;
    int indexPaing,lineas;

    private Timer digger;
    private TimerTask diggerTask;

    Context mContext;




    // ------------Methods GameThread ---------//
   
    
    
    class GameThread extends Thread {

        // Dibujamos la explicas el Funcionamiento Mission
        private void Paint_State_Mission_Explain (Canvas canvas) {


            canvas.drawBitmap(Constants.newBackg, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,null);
            // The first tutorial shows a text-only explanation with an OK button in place of the
            // mission list.
            if (Constants.tutorialActive && !showCongratuto){
                canvas.drawBitmap(Constants.cabeza, mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2,null);
                canvas.drawText(Constants.Texto[0].trim(), mCanvasWidth / 2, Constants.posMissionExplainTuto[1], Constants.mPaintMissionTitle);
                canvas.drawText(Constants.Texto[1], mCanvasWidth / 2, Constants.posMissionExplainTuto[3], Constants.mPaintMissionTitle);
                String[]  Mens = new String[10] ;
                Mens[0] = Constants.Texto [2];
                // Mens has 10 slots, and the loop below prints lineas of them, so lineas must not
                // exceed 10.
                Mens= DivideCadena(Mens,Constants.posMissionExplainTuto[4],1);
                int pos_Y = Constants.posMissionExplainTuto[5];
                for (int line = 0; line < lineas; line++) {
                    canvas.drawText(Mens[line].trim(), mCanvasWidth / 2, pos_Y, Constants.mPaintMissionTitle);
                    // Line spacing is posMissionExplainTuto[7] plus 3 px.
                    pos_Y += Constants.posMissionExplainTuto[7] + 3;
                }
                canvas.drawText(Constants.Texto[3], mCanvasWidth / 2, pos_Y, Constants.mPaintMissionTitle);
                // Paint OK button
                canvas.drawBitmap(Constants.Button_Pop, mCanvasWidth / 2 - Constants.Button_Pop.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.Button_Pop.getHeight() - 3, null);
                // Each pressed element gets a dark overlay while it waits for the touch handler
                // below.
                if (elementChoosed == 20){
                    getOverImage(Constants.Button_Pop, mCanvasWidth / 2 - Constants.Button_Pop.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 + Constants.newBackg.getHeight() - Constants.Button_Pop.getHeight() - 3,canvas,Color.BLACK);
                }

            }
            else {
                canvas.drawBitmap(Constants.titleMarket, mCanvasWidth / 2 - Constants.titleMarket.getWidth() / 2, mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2, null);
                //Put Wall
                canvas.drawBitmap(wallMission,mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2+10,mCanvasHeight / 2 - Constants.newBackg.getHeight() / 2 +wallMission_Y,null);

                canvas.drawText("MISSIONS", mCanvasWidth / 2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.titleMarket.getHeight() / 2+8, Constants.mPaintTitleMarket);


            /*Paint Button Close*/
                canvas.drawBitmap(Constants.tipsX, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
                if (elementChoosed == 60){
                    canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth / 2 + Constants.newBackg.getWidth() / 2 - Constants.tipsX.getWidth(), mCanvasHeight/2 - Constants.newBackg.getHeight()/2, null);
                }
            /*Paint Button Mission to selected*/



                int posBackgMi_X = mCanvasWidth/2-Constants.newBackg.getWidth()/2+15;
                int posBackgMi_Y = posTableMission_Y;
                for(int i =0;i<nMission;i++)
                {
                    if(i == missionChoosed){
                        canvas.drawBitmap(backgMissionSmallSelected,posBackgMi_X,posBackgMi_Y,null);
                    }
                    else{
                        canvas.drawBitmap(backgMissionSmall,posBackgMi_X,posBackgMi_Y,null);
                    }
                    int indexCharacter = i;
                    // Mission 8 reuses character image 2 instead of having its own.
                    if(indexCharacter == 8) //Index 8 equivale a 2
                    {
                        indexCharacter = 2;
                    }
                    canvas.drawBitmap(characters[indexCharacter],posBackgMi_X+backgMissionSmall.getWidth()/2-characters[indexCharacter].getWidth()/2,posBackgMi_Y+backgMissionSmall.getHeight()/2-characters[indexCharacter].getHeight()/2,null);
                    // Second tutorial step 2 points the hand at the second mission tile.
                    if(Constants.tutorialActive_2 && indexMsjTutorial_2 ==2 && i==1 ){
                        animationHandCursor(canvas,posBackgMi_X+backgMissionSmall.getWidth()/2,posBackgMi_Y+backgMissionSmall.getHeight()/2);
                    }
                    // A check mark marks every mission that can currently be rewarded.
                    if(canRewardMission[i]){
                        canvas.drawBitmap(checkMark, posBackgMi_X +backgMissionSmall.getWidth()-checkMark.getWidth(), posBackgMi_Y+backgMissionSmall.getHeight()-checkMark.getHeight(),null);
                    }
                    //animation Mission Special
                    if(i == missionChoosed){
                        if(animationSpecial) {
                            if(explosion !=null) {
                                // Growing check mark on the selected mission
                                Matrix matrix = new Matrix();
                                // Because the scale is applied before the translation, the
                                // bottom-right corner of the scaled check mark stays fixed at the
                                // tile's bottom-right corner as it grows.
                                matrix.setTranslate(posBackgMi_X + backgMissionSmall.getWidth() - checkMark.getWidth() * scaleCashIn_2, posBackgMi_Y + backgMissionSmall.getHeight() - checkMark.getHeight() * scaleCashIn_2);
                                matrix.preScale(scaleCashIn_2, scaleCashIn_2);

                                canvas.drawBitmap(checkMark, matrix, null);

                                // Time_ScaleCashIn is shared with the cash-in pulse below.
                                // Whichever step runs first in a frame resets it, so the other one
                                // sees less than 10 ms elapsed in that frame.
                                if (System.currentTimeMillis() - Time_ScaleCashIn >= 10) {
                                    Time_ScaleCashIn = System.currentTimeMillis();
                                    scaleCashIn_2 += 0.5;

                                    // Growth is 0.5 per tick until the scaled width would reach
                                    // the selected background's width, then the step is undone, so
                                    // the scale stops at the last value below that limit. For
                                    // example, a 20 px check mark on a 64 px background stops at
                                    // 3.0, because 3.5 gives 70 px.
                                    if (checkMark.getWidth() * scaleCashIn_2 >= backgMissionSmallSelected.getWidth()) {
                                        scaleCashIn_2 -= 0.5;
                                    }
                                }
                            }
                        }
                    }

                    posBackgMi_X +=(backgMissionSmall.getWidth()+diffBackgMission_X);
                    // Tiles wrap after indices 2 and 5, giving a 3-column grid. Each step adds the
                    // tile width plus diffBackgMission_X, and each new row starts 3 px below the
                    // previous one.
                    if(i ==2 || i ==5){
                        posBackgMi_X = mCanvasWidth/2-Constants.newBackg.getWidth()/2+15;
                        posBackgMi_Y += backgMissionSmall.getHeight()+3;
                    }

                }
			/*Paint Button Mission to selected and Your Objectives*/
                int posBackgMissionBig = mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - backgMissionBig.getWidth()-20;

                // This is the bottom edge of the popup. The reward icons and texts are placed by
                // subtracting their Y offsets from it.
                int posRewardTotal  = mCanvasHeight/2+Constants.newBackg.getHeight()/2 ;

                /*Total Rewards Mission*/
                //- Paint Rewards Mission Concept
                canvas.drawBitmap(coinMission,posBackgMissionBig+coinIconTotalMission_X,posRewardTotal - coinIconTotalMission_Y,null);
                canvas.drawBitmap(starMission,posBackgMissionBig+startIconTotalMission_X,posRewardTotal - startIconTotalMission_Y,null);
                //- Paint Value from rewards
                canvas.drawText(""+rewardsTotalCoins[missionChoosed],posBackgMissionBig+coinTotalMission_X,posRewardTotal - coinTotalMission_Y,Constants.mPaintHelp);
                canvas.drawText(""+rewardsTotalXP[missionChoosed],posBackgMissionBig+startTotalMission_X,posRewardTotal - startTotalMission_Y,Constants.mPaintHelp);

                //- If can finish mission show cashIn
                if(canRewardMission[missionChoosed]){
                    Matrix matrix = new Matrix();
                    int pointCenter_X = mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - cashIn.getWidth()/2 - 20;
                    int pointCenter_Y = mCanvasHeight/2+Constants.newBackg.getHeight()/2 - cashIn.getHeight()/2 - cashInMission_Y;
                    // preScale applies before the translation, so offsetting by half the scaled
                    // size keeps the button centred on pointCenter at any scale.
                    matrix.setTranslate(pointCenter_X-cashIn.getWidth()*scaleCashIn/2,pointCenter_Y-cashIn.getHeight()*scaleCashIn/2);
                    matrix.preScale(scaleCashIn, scaleCashIn);
                    canvas.drawBitmap(cashIn,matrix,null);

                    if(System.currentTimeMillis()-Time_ScaleCashIn>=10)
                    {
                        Time_ScaleCashIn = System.currentTimeMillis();
                        scaleCashIn+=scaleCashInSigno*0.04;

                        // scaleCashInSigno must be +1 or -1; with 0 the button never pulses. The
                        // sign flips only after the bound is crossed, so the scale briefly passes
                        // it. For example, 1.08 becomes 1.12, then the sign flips and it goes back
                        // to 1.08.
                        if(scaleCashIn<0.9f || scaleCashIn>1.1f)
                        {
                            scaleCashInSigno*=-1;
                        }
                    }
                    // The overlay uses the unscaled button's top-left corner, not the pulsing
                    // position.
                    if(elementChoosed == 102)
                    {
                        getOverImage(cashIn,mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - cashIn.getWidth() - 20,
                                mCanvasHeight/2 + Constants.newBackg.getHeight()/2 - cashIn.getHeight() - cashInMission_Y,canvas, Color.BLACK);

                    }
                }else{
                    //- If can't finish mission show cashInDisabled
                    canvas.drawBitmap(cashInDisabled,mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - cashIn.getWidth() - 20,
                            mCanvasHeight/2+Constants.newBackg.getHeight()/2 - cashIn.getHeight()  - cashInMission_Y,null);
                }

                // The explosion is drawn every frame while the special animation runs, but it is
                // advanced only while it is alive, bounded by the surface frame.
                if (explosion!=null && animationSpecial) {

                    explosion.draw(canvas);
                    if (explosion != null && explosion.isAlive()) {
                        explosion.update(getHolder().getSurfaceFrame());

                    }
                }

                //- Paint Background

                posBackgMi_Y = posTableMission_Y;
                // This is drawn after the cash-in button and the explosion, so it covers whatever
                // part of them overlaps it.
                canvas.drawBitmap(backgMissionBig,posBackgMissionBig,posBackgMi_Y,null);

                //**Button Finish mission **


                if(canRewardMission[missionChoosed]){
                    canvas.drawBitmap(finishMissionInActive,(backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig),(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 ),null);
                    canvas.drawText("0",backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig +textFinishMission_X,backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()+textFinishMission_Y , Constants.mPaintHelp);
                }
                else {
                    // The finish button pulses only when neither tutorial is active and the level
                    // is at least 2; otherwise it is drawn still.
                    if(!Constants.tutorialActive_2 && !Constants.tutorialActive && (Constants.NNivel>=2)){

                        UtilDordalix.animationSmallToBig(canvas,finishMission,(backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig + (finishMission.getWidth()/2)),(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 + (finishMission.getHeight()/2)),1.1f,0.9f);}
                    else{
                        canvas.drawBitmap(finishMission,(backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig),(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 ),null);}

                    // This shows the diamond price for finishing the selected mission.
                    canvas.drawText(diamondsForFinishMission[missionChoosed]+"",backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig +textFinishMission_X,backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()+textFinishMission_Y , Constants.mPaintHelp);

                    // Second tutorial step 3 points the hand at the finish button.
                    if(Constants.tutorialActive_2 && indexMsjTutorial_2 ==3 ){
                        animationHandCursor(canvas,backgMissionBig.getWidth()/2-finishMission.getWidth()/2 + posBackgMissionBig +finishMission.getWidth()/2,backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 +finishMission.getHeight()/2);
                    }
                }

                if(elementChoosed == 103)
                {
                    getOverImage(finishMission, posBackgMissionBig+(backgMissionBig.getWidth()/2-finishMission.getWidth()/2), backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4, canvas, Color.BLACK);

                }

                //- Paint Icons and progress objectives
                int posIcon_X = posBackgMissionBig + backgMissionBig.getWidth()/3/2;
                // The first icon row sits a quarter of the space between the background top and
                // the finish button's top. With a height of 200 and a 40 px button, that is (200 -
                // 44) / 4 = 39 px down. Integer division truncates.
                int posIcon_Y = posBackgMi_Y+(backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 - posBackgMi_Y )/4;
                for(int i=0;i<nTask[missionChoosed];i++){

                    // A task type not listed here draws no icon, but it still gets the question
                    // icon, the progress text and a layout slot.
                    switch(typeMission[missionChoosed][i]){

                        case 1000:
                            canvas.drawBitmap(iconSmallEarth,posIcon_X-iconSmallEarth.getWidth()/2,posIcon_Y-iconSmallEarth.getHeight()/2,null);
                            break;
                        case 1001:
                            canvas.drawBitmap(buttonSocialIcon,posIcon_X-buttonSocialIcon.getWidth()/2,posIcon_Y-buttonSocialIcon.getHeight()/2,null);

                            break;
                        case 1002:
                            canvas.drawBitmap(iconProduced[3],posIcon_X-iconProduced[3].getWidth()/2,posIcon_Y-iconProduced[3].getHeight()/2,null);

                            break;
                        case 1003:
                            canvas.drawBitmap(iconSmallVegetation,posIcon_X-iconSmallVegetation.getWidth()/2,posIcon_Y-iconSmallVegetation.getHeight()/2,null);

                            break;
                        case 1007:
                            canvas.drawBitmap(Constants.waterIcon,posIcon_X-Constants.waterIcon.getWidth()/2,posIcon_Y-Constants.waterIcon.getHeight()/2,null);
                            break;
                        case 1008: //Star XP
                            canvas.drawBitmap(starMission,posIcon_X-starMission.getWidth()/2,posIcon_Y-starMission.getHeight()/2,null);
                            break;
                        case 1009: //Coins
                            canvas.drawBitmap(Constants.CoinstCrop,posIcon_X-Constants.CoinstCrop.getWidth()/2,posIcon_Y-Constants.CoinstCrop.getHeight()/2,null);
                            break;
                        case 1010:
                            canvas.drawBitmap(iconProduced[4],posIcon_X-iconProduced[4].getWidth()/2,posIcon_Y-iconProduced[4].getHeight()/2,null);
                            break;
                        case 1011:
                            canvas.drawBitmap(iconProduced[5],posIcon_X-iconProduced[5].getWidth()/2,posIcon_Y-iconProduced[5].getHeight()/2,null);
                            break;
                        case 1012:
                            canvas.drawBitmap(iconProduced[2],posIcon_X-iconProduced[2].getWidth()/2,posIcon_Y-iconProduced[2].getHeight()/2,null);
                            break;
                        case 1013:
                            canvas.drawBitmap(iconProduced[1],posIcon_X-iconProduced[1].getWidth()/2,posIcon_Y-iconProduced[1].getHeight()/2,null);
                            break;
                        case 1014:
                            canvas.drawBitmap(iconProduced[0],posIcon_X-iconProduced[0].getWidth()/2,posIcon_Y-iconProduced[0].getHeight()/2,null);
                            break;
                        case 450: //Add Icon Fruits
                            canvas.drawBitmap(Constants.Fruits[typeProduct[missionChoosed][i]],posIcon_X-Constants.Fruits[i].getWidth()/2,posIcon_Y-Constants.Fruits[i].getHeight()/2,null);
                            break;

                        case 451: //Add Icon Animals
                            canvas.drawBitmap(Constants.IconAnimals[typeProduct[missionChoosed][i]],posIcon_X-Constants.IconAnimals[typeProduct[missionChoosed][i]].getWidth()/2,posIcon_Y-Constants.IconAnimals[typeProduct[missionChoosed][i]].getHeight()/2,null);
                            break;

                        case 452://Add Icon decorations
                            canvas.drawBitmap(Constants.IconDecorations[typeProduct[missionChoosed][i]],posIcon_X-Constants.IconDecorations[typeProduct[missionChoosed][i]].getWidth()/2,posIcon_Y-Constants.IconDecorations[typeProduct[missionChoosed][i]].getHeight()/2,null);
                            break;

                    }
                    //Draw Icon Question

                    canvas.drawBitmap(iconQuest,posIcon_X - Constants.Fruits[0].getWidth()/2-4,posIcon_Y - Constants.Fruits[0].getHeight()/2,null);

                    int posCheckMarkIcon_X = Constants.Fruits[0].getWidth()/2 +posIcon_X-checkMark.getWidth();
                    int posCheckMarkIcon_Y = Constants.Fruits[0].getHeight()/2 +posIcon_Y-checkMark.getHeight();
                    // The check mark appears only when the done count equals the target exactly.
                    // Any other count is shown as "done/target".
                    if(quantityProductDone[missionChoosed][i] == quantityProduct[missionChoosed][i]){
                        canvas.drawBitmap(checkMark,posCheckMarkIcon_X,posCheckMarkIcon_Y,null);
                    }

                    else{
                        //Paing Quantity for product into mission
                        canvas.drawText(quantityProductDone[missionChoosed][i]+"/"+quantityProduct[missionChoosed][i],posIcon_X,posIcon_Y +Constants.Fruits[i].getHeight()/2,Constants.mPaintInfoCollect);
                    }
                    posIcon_X+=backgMissionBig.getWidth()/3;
                    // Only the wrap after task 2 exists. Tasks 3 to 5 form the second row, 2 × 39
                    // = 78 px lower in the example above, and any task beyond 5 keeps moving right
                    // on that row.
                    if(i==2){
                        posIcon_X = posBackgMissionBig + backgMissionBig.getWidth()/3/2;
                        posIcon_Y += (backgMissionBig.getHeight()+posBackgMi_Y - finishMission.getHeight()-4 - posBackgMi_Y )/4*2;
                    }
                }

                //*Animation Special for Reward or Buy**//
                animationSpecialChoosed(canvas);
                // Steps 0 and 5 point at the close button, and steps 1 and 4 at the cash-in
                // button.
                if(Constants.tutorialActive_2){
                    if(indexMsjTutorial_2 ==0 || indexMsjTutorial_2 == 5){
                        animationHandCursor(canvas,mCanvasWidth/2 + Constants.newBackg.getWidth()/2 - Constants.tipsX.getWidth()/2, mCanvasHeight/2 - Constants.newBackg.getHeight()/2 + Constants.tipsX.getHeight()/2);
                        Paint_Tutorial_2(canvas);
                    }else if(indexMsjTutorial_2 ==1 || indexMsjTutorial_2 ==4){
                        animationHandCursor(canvas,mCanvasWidth/2 + Constants.newBackg.getWidth()/2  - (cashIn.getWidth()/2 - Constants.cursorHand.getWidth()/2) -20,mCanvasHeight/2 + Constants.newBackg.getHeight()/2 - cashIn.getHeight()/2 - 20);

                    }
                    if(indexMsjTutorial_2 ==0 || indexMsjTutorial_2 ==2 || indexMsjTutorial_2 ==3 || indexMsjTutorial_2 ==5){
                        Paint_Tutorial_2(canvas);
                    }


                }
            }

            //Handle the touched element at most every 100 ms.
            if(System.currentTimeMillis()-Time_Touch>=100)
            {
                Time_Touch = System.currentTimeMillis();
                switch(elementChoosed)
                {
                    // The OK button (20) and the close button (60) share one action. The tutorial
                    // step is reset to 0 while the first tutorial is showing and advanced
                    // otherwise.
                    case 20:
                    case 60:
                        accionMissionExplain();
                        touch_Mission_Explain = true;
                        if(Constants.tutorialActive && !showCongratuto){
                            indexMsjTutorial_2 =0;
                        }else{
                            indexMsjTutorial_2 ++;
                        }
                        // At tutorial step 6 the tutorial ends 7500 ms later, on the Timer's own
                        // thread rather than this one. Timer.schedule throws IllegalStateException
                        // if digger has been cancelled.
                        if(Constants.tutorialActive_2 && (indexMsjTutorial_2 ==6)){
                            currentNumberMission = 2;
                            insertThingsInMap_2();
                            diggerTask =  new TimerTask(){
                                public synchronized void run(){
                                    Constants.tutorialActive_2 = false;
                                  animationIconProgress = false;
                                                                      AdjustIo.trackEvent("ADJUST_EVENT_TOKEN");

                                  }
                            };
                            digger.schedule(diggerTask, 7500);

                        }
                        break;
                  case 102:
                        if(canRewardMission[missionChoosed]){
                            // This records that the mission's reward has been collected.
                            rewardPayed[missionChoosed] = true;
                            animationSpecial = true;
                            auxAnimationBarX = 0;
                            // Coins and XP are added before validateWinNivel so that the level
                            // check sees the new experience.
                            Constants.QuantityCoins += rewardsTotalCoins[missionChoosed];
                            Constants.QuantityExperience += rewardsTotalXP[missionChoosed];

                            validateWinNivel();
                            accumulatedDiamonds = 0;
                            // The payout is copied into the accumulated values before the reward
                            // arrays are zeroed. Reversing these steps would show zero, and a
                            // repeated tap on this mission adds nothing more.
                            accumulatedExp =  rewardsTotalXP[missionChoosed];
                            accumulatedMoney = rewardsTotalCoins[missionChoosed];
                            accumulatedMastered = 0;
                            rewardsTotalCoins[missionChoosed] = 0;
                            rewardsTotalXP[missionChoosed] = 0;
                            int randWinMaterial = 0;
                            boolean winMaterial = true;
                            // During the second tutorial, collecting a reward advances the step,
                            // and step 5 selects mission 1.
                            if(Constants.tutorialActive_2){
                                indexMsjTutorial_2++;
                                if(indexMsjTutorial_2 ==5){
                                    currentNumberMission = 1;
                                }
                            }
                            else{
                                // Outside the tutorial, material is granted only when the roll is
                                // 8 or more. During the tutorial it is always granted.
                                randWinMaterial = random(1,10);
                                if(randWinMaterial<8){
                                    winMaterial = false;
                                }
                            }
                            if(winMaterial){
                                // State 33 is entered only when material is won, and the material
                                // counter is raised at the same time.
                                State_Game = 33;
                                numberMaterial = getMaterial();
                                Constants.quantityCurrentMaterial[numberMaterial]++;
                            }
                            // The mission is redefined only after its rewards and counters are
                            // taken, and before missionFinished is counted.
                            defineMission(true);
                            missionFinished++;
                            trackerFinishMission();
                            Sonido(mContext,13);
                        }
                        break;
                    case 103:
                        /*Finish the mission by paying diamonds.**/
                        if(!canRewardMission[missionChoosed] && Constants.QuantityDiamants >=diamondsForFinishMission[missionChoosed]){
                            Constants.QuantityDiamants -= diamondsForFinishMission[missionChoosed];
                            // Buying with diamonds advances the second tutorial only from step 3.
                            if(Constants.tutorialActive_2 && indexMsjTutorial_2 ==3 ){
                                indexMsjTutorial_2 +=1;
                            }
                            animationSpecial = true;
                            // A negative value records diamonds spent, for the reward animation.
                            accumulatedDiamonds = -diamondsForFinishMission[missionChoosed];
                            accumulatedExp =  0;
                            accumulatedMoney = 0;
                            accumulatedMastered = 0;
                            canRewardMission[missionChoosed] = true;
                            for(int i=0;i<nTask[missionChoosed];i++){
                                quantityProductDone[missionChoosed][i]= quantityProduct[missionChoosed][i];
                            }

                        }
                        // The mission is still not rewardable here only if the player could not
                        // afford it. That saves the current state and switches to state 24 with
                        // indexPaing 1. A mission that was already rewardable takes neither
                        // branch.
                        if(!canRewardMission[missionChoosed]){
                            Constants.Last_State_Game = State_Game;
                            State_Game = 24;
                            indexPaing = 1;
                        }
                        break;
                    default:
                        break;
                }
                // Resetting the element makes each touch act once, even though drawing continues
                // every frame.
                elementChoosed = -1;
            }
        }//Paint_State_Mission_Explain ends


    }// end thread
    
}
