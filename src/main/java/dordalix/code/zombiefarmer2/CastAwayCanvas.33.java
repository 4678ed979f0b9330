package dordalix.code.zombiefarmer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.Utility;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

    byte State_Game; //DEFINE EL ESTADO DE JUEGO

    public int mCanvasHeight;
    public int mCanvasWidth;
    int map[][];//mapa del juego
    boolean showCarita;
    int lineas;

    boolean msjHidden;//se oculta o no el mensaje de bienvenida
    boolean StartGame = false;
    int indexMsjTutorial_2;

    int animationProgress_X;//animacion de progreso
    int countAnimationProgress = 0;
    boolean animationIconProgress = false;

    int showCarita_Y,showCarita_Y2;//mensajes de la carita
    int msjCarita;//mensaje de la carita

    //implementaciones de plantas
    int NPlantSembradas;
    Tree plants[];
    int doAutomatic;//realiza una accion automatica

    //CONTROL DE ANIMACIONES DE LOS NUEVOS OBJETOS DESBLOQUEADOS
    int elementChoosed2;
    long Time_Touch2,Time_Verificate,timeAnimationProgress;
    Paint paint;

    int startFull_X = 3;
    boolean rangkUp;
    boolean wonDaily;
    Bitmap checkMark,iconProgress,buttonSocial,buttonSocialock;

    //NUEVAS VARIABLES
    private boolean[] canRewardMission;
    private int nMission;

    //COLLECTIONS
    int diffItem = 16;
    int backgroundMenuCollect_Y3;
    int titleTextWinCollect, nameCollect_Y3;
    int nameCollect_X, posCollection_Y3, posCollectionFlower_Y3, rewardCollectionText_Y;
    int rewardCollectionQuantity[][];
    Bitmap collectBackground;
    Bitmap collectBackgTransparent;
    Bitmap collectGetReward;
    Bitmap buttonInfoCollect;
    Bitmap rewardCollect;
    Bitmap XPCrop;
    Bitmap backgroundMenuCollect;

    class GameThread extends Thread {

        //CONTROL DE CONSULTAS
        private boolean canShowInfoAutomatic() {
            // Reports whether the automatic action in doAutomatic still has a target. Any other
            // value, or no match, returns false. Only the first NPlantSembradas plants are
            // checked.
            switch (doAutomatic) {
                case 1://recolectar plantas secas
                    for (byte i = 0; i < Constants.N_TiledWorld_Y; i++) {
                        for (byte j = 0; j < Constants.N_TiledWorld_X; j++) {
                            if (map[i][j] == 3) {
                                return true;
                            }
                        }
                    }

                    for (int i = 0; i < NPlantSembradas; i++) {
                        // Plants at -1000 are skipped; only those at stage 8 count.
                        if (plants[i].getNtiled() == 8 && plants[i].getPos_X() != -1000) {
                            return true;
                        }
                    }
                    break;

                case 2://sembrar
                    for (byte i = 0; i < Constants.N_TiledWorld_Y; i++) {
                        for (byte j = 0; j < Constants.N_TiledWorld_X; j++) {
                            if (map[i][j] == 1) {
                                return true;
                            }
                        }
                    }
                    break;

                case 3: //bonus de crecimiento
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].getNtiled() < 5) {
                            return true;
                        }
                    }
                    break;

                case 4:
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].getPos_Y() != -1000) {
                            // Stages 5 to 7 inclusive count here.
                            if (plants[i].getNtiled() >= 5 && plants[i].getNtiled() < 8) {
                                return true;
                            }
                        }
                    }
                    break;

                case 5: //agua
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].readyWatering) {
                            return true;
                        }
                    }
                    break;

                case 6: //remover plaga
                    for (int i = 0; i < NPlantSembradas; i++) {
                        if (plants[i].isHaveBug()) {
                            return true;
                        }
                    }
                    break;
            }

            return false;
        }

        //CONTROLA EL LLENADO DE LA ESTRELLA DE EXPERIENCIA
        private float quantityExpBarra() {

            float quantity = 0;
            // Any exception, such as NNivel past the end of levelsWin, leaves quantity at 0, so
            // the full star stays hidden instead of the frame failing.
            try {
                float prom = (Constants.QuantityExperience * 100);
                // prom becomes the fraction of the level reached. For example, 50 exp against
                // levelsWin 200 gives 5000 / 200 / 100 = 0.25, so a star 80 px tall fills 20 px.
                prom = prom / Constants.levelsWin[Constants.NNivel] / 100f;
                quantity = Constants.Start_Empty.getHeight() * prom;
            } catch (Exception e) {
                System.out.println("error");
            }
            return quantity;
        }

        //PINTA EL ESTADO DE JUEGO MENU PRINCIPAL
        private void Paint_State_Main_Game(Canvas canvas) {
            // Painting the full rect first clears the last frame. The world is drawn before the
            // menu and panels so they overlay it.
            canvas.drawRect(0, 0, mCanvasWidth, mCanvasHeight, paint);
            //Dibuja la parte de plantas, suelo
            Paint_World_Game(canvas);
            //DIBUJA EL MENU
            Paint_Menu_Game(canvas);
            //DIBUJA EL PANEL DINERO
            canvas.drawBitmap(Constants.Panel_Money, Constants.panelMoney_X, 10, null);
            //estrella vacia
            canvas.drawBitmap(Constants.Start_Empty, mCanvasWidth - Constants.Start_Empty.getWidth() - startFull_X, Constants.posStar_Y, null);
            //estrella full
            canvas.save();
            canvas.translate(0, 0);
            // The clip rises from the star's bottom by quantityExpBarra(), so Start_Full shows
            // bottom-up over the empty star. The right edge mCanvasWidth - 3 matches the default
            // startFull_X.
            canvas.clipRect(mCanvasWidth - Constants.Start_Empty.getWidth() - startFull_X, Constants.posStarClip_Heigth + Constants.Start_Empty.getHeight() - quantityExpBarra(), mCanvasWidth - 3, Constants.posStarClip_Heigth + Constants.Start_Empty.getHeight());
            canvas.drawBitmap(Constants.Start_Full, mCanvasWidth - Constants.Start_Empty.getWidth() - startFull_X, Constants.posStar_Y, null);
            canvas.restore();
            //BANNER DE RANGKING
            canvas.drawBitmap(Constants.bg_Rangk, Constants.posRanking_X, Constants.posRanking_Y, null);
            //CONTROL DE FLECHA DE RANGKING UP O DOWN
            if (rangkUp) {
                canvas.drawBitmap(Constants.rangkUp, Constants.posRankingFlech_X, Constants.posRankingFlech_Y, null);
            } else {
                canvas.drawBitmap(Constants.rangkDown, Constants.posRankingFlech_X, Constants.posRankingFlech_Y, null);
            }

            Paint_Objet_Choosed(canvas);
            //MENSAJE
            Paint_MsjGame(canvas);
            //BUTTON SOCIAL
            if (Constants.NNivel + 1 >= 4) {
                // NNivel is zero-based, so the social button unlocks from displayed level 4.
                canvas.drawBitmap(buttonSocial,
                        Constants.posButtonMission_X,
                        Constants.Panel_Money.getHeight() + 20, null);

                if (elementChoosed2 == 22) {
                    getOverImage(buttonSocial, Constants.posButtonMission_X, Constants.Panel_Money.getHeight() + 20, canvas, Color.BLACK);
                }
            } else {
                canvas.drawBitmap(buttonSocialock,
                        Constants.posButtonMission_X,
                        Constants.Panel_Money.getHeight() + 20, null);
            }

            //ICONO DE MISSIONES
            canvas.drawBitmap(Constants.Icon_Mission, Constants.posButtonMission_X, mCanvasHeight - Constants.Icon_Mission.getHeight() - 3, null);

            // One check mark is enough if any mission can be rewarded. The break keeps it from
            // being drawn again at the same spot.
            for (int s = 0; s < nMission; s++) {
                if (canRewardMission[s]) {
                    canvas.drawBitmap(checkMark, Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() - checkMark.getWidth(), mCanvasHeight - 3 - checkMark.getHeight(), null);
                    break;
                }
            }

            if (animationIconProgress) {
                if (!Constants.levelUp) {
                    canvas.drawBitmap(iconProgress, Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() + animationProgress_X, mCanvasHeight - Constants.Icon_Mission.getHeight() / 2 - iconProgress.getHeight() / 2 - 3, null);

                    if (Constants.tutorialActive_2 && indexMsjTutorial_2 == 6) {
                        canvas.drawText("Mission", Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() + iconProgress.getWidth() / 2 + animationProgress_X, mCanvasHeight - Constants.Icon_Mission.getHeight() / 2 + iconProgress.getHeight() / 6, Constants.mPaintInfoMarket);
                    } else {
                        canvas.drawText(Constants.Texto[347], Constants.posButtonMission_X + Constants.Icon_Mission.getWidth() + iconProgress.getWidth() / 2 + animationProgress_X, mCanvasHeight - Constants.Icon_Mission.getHeight() / 2 + iconProgress.getHeight() / 6, Constants.mPaintInfoMarket);
                    }

                    // Every 250 ms the progress icon swaps between offsets 10 and 20. From 0, the
                    // first swap goes to 10.
                    if (System.currentTimeMillis() - timeAnimationProgress >= 250) {
                        timeAnimationProgress = System.currentTimeMillis();
                        animationProgress_X = animationProgress_X == 10 ? 20 : 10;

                        countAnimationProgress++;
                        // After 9 swaps (about 2.25 s) the count restarts. The animation stops
                        // only when tutorial 2 is inactive, so during the tutorial it keeps
                        // looping.
                        if (countAnimationProgress > 8) {
                            countAnimationProgress = 0;
                            if (!Constants.tutorialActive_2) {
                                animationIconProgress = false;
                            }
                        }
                    }
                }
            }
            //TUTORIAL DE MISSIONES
            if (Constants.tutorialActive_2 && indexMsjTutorial_2 == 6) {
                Paint_Tutorial_2(canvas);

            }

            if (elementChoosed2 == 20) {
                getOverImage(Constants.Icon_Mission, Constants.posButtonMission_X, mCanvasHeight - Constants.Icon_Mission.getHeight() - 3, canvas, Color.BLACK);
            }

            updateStatusAnimals();
            //TEXTO DE MONEDAS
            canvas.drawText(String.valueOf(Constants.QuantityCoins), Constants.posCoinsText_X, Constants.posCoinsText_Y, Constants.mPaintMoney);
            //TEXTO DE DIAMANTES
            canvas.drawText(String.valueOf(Constants.QuantityDiamants), Constants.posDiamondsText_X, Constants.posDiamondsText_Y, Constants.mPaintMoney);
            //TEXTO DE NIVEL
            canvas.drawText(String.valueOf(Constants.NNivel + 1), mCanvasWidth - Constants.Start_Empty.getWidth() - 3 - startFull_X + Constants.Start_Empty.getWidth() / 2, Constants.posStarText_Y, Constants.mPaintStart);
            ////dibuja el texto ranking y ranking porcentaje
            canvas.drawText(String.valueOf(Constants.QuantityRanking), Constants.posRankingText_X, Constants.posRankingText_Y, Constants.mPaintMoney);
            canvas.drawText(Constants.Texto[28], Constants.posRankingWText_X, Constants.posRankingWText_Y, Constants.mPaintRanking);

            Paint_Info_Automatic(canvas);
            Paint_Info_Collection(canvas);

            // Only one overlay is handled per frame: daily reward first, then level-up. StartGame
            // jumps to state 12 only once neither is showing, and is cleared so the jump happens
            // once.
            if (wonDaily) {
                Paint_Daily(canvas);
            } else if (Constants.levelUp) {
                Paint_Object_Desbloq(canvas);
            } else if (StartGame) {
                State_Game = 12;
                StartGame = false;
            }

            if (showCarita) {
                canvas.drawBitmap(Constants.carita, mCanvasWidth / 2 - Constants.carita.getWidth() / 2, showCarita_Y, null);
                canvas.drawText(Constants.msjCarita[msjCarita], mCanvasWidth / 2 + 60, showCarita_Y2, Constants.mPaintMissionTitle);
            }

            soundManinGame();

            // Every 60 s the shown ranking grows by random(1, 5) and the arrow switches to the
            // down image.
            if (System.currentTimeMillis() - Time_Verificate >= 60000) {
                Time_Verificate = System.currentTimeMillis();
                Constants.QuantityRanking += random(1, 5);
                rangkUp = false;
            }

            msjHidden();

            //CONTROL DE ANIMACION DE ELEMENTOS AL SELECIONAR
            animationSpecialChoosed(canvas);

            // Taps in elementChoosed2 are acted on at most once per 100 ms and then reset to -1,
            // so each selection fires once. Until then the dark overlays for 20 and 22 stay drawn
            // as press feedback.
            if (System.currentTimeMillis() - Time_Touch2 >= 100) {
                Time_Touch2 = System.currentTimeMillis();

                switch (elementChoosed2) {
                    case 20://mision
                        State_Game = 12;
                        animationIconProgress = false;
                        countAnimationProgress = 0;
                        break;

                    case 22:
                        // The current state is saved first so state 29 can return to it later.
                        Constants.Last_State_Game2 = State_Game;
                        State_Game = 29;

                        // The Facebook objects are built only on the first visit and kept for
                        // later ones.
                        if (Utility.mFacebook == null) {
                            Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
                            Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
                        }
                        break;

                    case 24: //continue
                    case 61: //Collections
                        // Continue and Collections lead to missions only while NMission is under
                        // 55. Otherwise the tap just closes the choice.
                        if (Constants.NMission < 55) {
                            State_Game = 12;
                        }
                        break;
                    case 25:
                    case 60:
                        // Clearing levelUp ends the unlock overlay below and lets the mission icon
                        // animation run again.
                        Constants.levelUp = false;
                        break;
                    case 26://daily
                        wonDaily = false;
                        Constants.mPaintStartMenu.setColor(0xFFF0DA8C);
                        Constants.mPaint.setColor(0xFFF0DA8C);
                        Constants.mPaintDaily.setColor(Color.WHITE);
                        break;
                }
                elementChoosed2 = -1;
            }
        }

        private void Paint_WinCollection(Canvas canvas) {
            Paint_Header_Market(canvas, Constants.Texto[292], false, false, true, false);

            String Mens[] = new String[10];

            if (Constants.masteredCollectionComplete) { //Collections Complete
                Mens[0] = Constants.Texto[293];
            } else {
                Mens[0] = Constants.Texto[294];//Collections Win
            }

            // The chosen message is split into lines no wider than posMissionExplainTuto[4]. The
            // first lineas entries are drawn, each 3 + posMissionExplainTuto[7] px below the last.
            Mens = DivideCadena(Mens, Constants.posMissionExplainTuto[4], 1);

            int pos_Y = titleTextWinCollect;

            for (int i = 0; i < lineas; i++) {
                canvas.drawText(Mens[i].trim(), mCanvasWidth / 2, pos_Y, Constants.mPaintMarketTutorial);
                pos_Y += 3 + Constants.posMissionExplainTuto[7];
            }

            int pos_Backg_Item_Y = posCollection_Y3, pos_Backg_Item_X, posIniFlower_Y, posIniFlower;
            String prueba[] = new String[3];
            String rewards[] = {"50", "1000", "30"};
            Bitmap image[] = {Constants.CoinstCrop, XPCrop, Constants.DiamontsCrop};

            // Only the group equal to backupCollectGroup is drawn, then the loop breaks. A value
            // outside 0..21 draws just the reward button.
            for (int i = 0; i < 22; i++) {
                if (Constants.backupCollectGroup == i) {
                    // Centres five slots, each slot width plus diffItem. For example, width 60 and
                    // diffItem 16 give 76 * 5 / 2 = 190, so on an 800 px canvas the first slot
                    // starts at x = 210.
                    pos_Backg_Item_X = mCanvasWidth / 2 - (collectBackground.getWidth() + diffItem) * 5 / 2;

                    canvas.drawBitmap(backgroundMenuCollect, mCanvasWidth / 2 - backgroundMenuCollect.getWidth() / 2, backgroundMenuCollect_Y3, null);

                    canvas.drawBitmap(rewardCollect, mCanvasWidth / 2 - rewardCollect.getWidth() / 2, pos_Backg_Item_Y + collectBackground.getHeight() + 5, null);

                    // Group names are read from Texto starting at index 271 plus the group.
                    canvas.drawText(Constants.Texto[271 + i], mCanvasWidth / 2 - backgroundMenuCollect.getWidth() / 2 + nameCollect_X, nameCollect_Y3, Constants.mPaintNameCollection);
                    posIniFlower = mCanvasWidth / 2 + 40;
                    posIniFlower_Y = posCollectionFlower_Y3;
                    // Five mastery flowers start 40 px right of centre. A flower is full where
                    // masteredCollections holds 1.
                    for (int ma = 0; ma < 5; ma++) {
                        if (Constants.masteredCollections[Constants.backupCollectGroup][ma] == 1) {
                            canvas.drawBitmap(Constants.Master_Flower_Full, posIniFlower, posIniFlower_Y, null);
                        } else {
                            canvas.drawBitmap(Constants.Master_Flower_Empty, posIniFlower, posIniFlower_Y, null);
                        }
                        posIniFlower += Constants.Master_Flower_Full.getWidth();
                    }

                    // When the collection is mastered, only the third slot gets "+10". The slots
                    // line up with image: coins, XP, diamonds.
                    if (Constants.masteredCollectionComplete) { //Collections Complete
                        prueba[0] = null;
                        prueba[1] = null;
                        prueba[2] = "+10";
                    } else { //Collections Win
                        for (int n = 0; n < 3; n++) {
                            // -1 in rewardCollectionQuantity means no reward of that kind and
                            // becomes null.
                            if (rewardCollectionQuantity[i][n] != -1) {
                                prueba[n] = "+" + rewardCollectionQuantity[i][n];
                            } else {
                                prueba[n] = null;
                            }
                        }
                    }

                    PaintTextWithImageInLine(canvas, prueba, image, Constants.mPaintRewardCollection, mCanvasWidth / 2, pos_Backg_Item_Y + collectBackground.getHeight() + rewardCollectionText_Y);

                    for (int h = 0; h < 5; h++) {
                        canvas.drawBitmap(collectBackground, pos_Backg_Item_X, pos_Backg_Item_Y, null);
                        canvas.drawBitmap(Constants.collections[i][h], pos_Backg_Item_X + collectBackground.getWidth() / 2 - Constants.collections[i][h].getWidth() / 2, pos_Backg_Item_Y + collectBackground.getHeight() / 2 - Constants.collections[i][h].getHeight() / 2, null);

                        // Before mastery, items with a count of 0 are greyed with the transparent
                        // layer. Others get a badge with their count. After mastery neither is
                        // drawn.
                        if (!Constants.masteredCollectionComplete) {
                            if (Constants.registerCollections[i][h] == 0) {
                                canvas.drawBitmap(collectBackgTransparent, pos_Backg_Item_X, pos_Backg_Item_Y, null);
                            } else {
                                canvas.drawBitmap(buttonInfoCollect, pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth() / 2 - 3, pos_Backg_Item_Y + collectBackground.getHeight() - buttonInfoCollect.getHeight() / 2 - 10, null);
                                canvas.drawText(String.valueOf(Constants.registerCollections[i][h]), pos_Backg_Item_X + collectBackground.getWidth() - buttonInfoCollect.getWidth() / 2 - 3 + buttonInfoCollect.getWidth() / 2, pos_Backg_Item_Y + collectBackground.getHeight() - buttonInfoCollect.getHeight() / 2 - 10 + buttonInfoCollect.getHeight() / 2 + Constants.mPaintInfoCollect.getTextSize() / 2f, Constants.mPaintInfoCollect);
                            }
                        }
                        pos_Backg_Item_X += collectBackground.getWidth() + diffItem;
                    }
                    break;
                }
            }

            // The collect button sits 10 px above the bottom of a centred newBackg.
            canvas.drawBitmap(collectGetReward, mCanvasWidth / 2 - collectGetReward.getWidth() / 2, mCanvasHeight / 2 + Constants.newBackg.getHeight() / 2 - collectGetReward.getHeight() - 10, null);
        }
    }

}
