package dordalix.code.zombiefarmer2;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.StringTokenizer;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

    CastAwayActivity main;

    private int nMission;
    private int[][] typeMission;
    private int[][] quantityProduct;
    private int[][] typeProduct;
    private int currentNumberMission;
    private int[][] quantityProductDone;
    private boolean[] rewardPayed;
    // Estados del juego
    byte State_Game;

    public int mCanvasHeight;
    public int mCanvasWidth;
    long Time_Touch;
    int elementChoosed;
    boolean cropsMove;
    int inicioObjects;
    int finObjects;
    int animationCropsMove;
    int contMoveCrops;
    boolean animationCropsLeft;
    public int totalfriends;
    int Market_Expands;

    private int[] rewardsXP;
    private int[] rewardsCoins;
    private int[] rewardsTotalXP;

    private int[] rewardsTotalCoins;
    private int[] diamondsForFinishMission;
    private int[] nTask;
    private boolean[] canRewardMission;

    class GameThread extends Thread {

        // Cargar la informacion de la misión desde el Save
        private void loadInfoMission() {
            String register = "-1";
            FileInputStream fis = null;
            try {
                fis = main.openFileInput("saveMissionZF");
                DataInputStream dis = new DataInputStream(fis);
                register = dis.readUTF();
            } catch (Exception e) {
                defineMission(false);
            } finally {
                // Close errors are ignored so they cannot stop the parsing below.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                    }
                }
            }
            // Stays "-1" when the save is missing or unreadable; defineMission(false) has then
            // already run in the catch, so parsing is skipped.
            if (!register.equals("-1")) {
                // Token order is nMission, currentNumberMission, then per mission 9 fixed fields
                // followed by 4 fields per task. One mission with 2 tasks takes 2 + 9 + 2*4 = 19
                // tokens. Parsing runs outside the try, so a short or non-numeric token makes this
                // method throw.
                StringTokenizer tokensTreeAux = new StringTokenizer(register, "|");
                nMission = Integer.parseInt(tokensTreeAux.nextToken());
                currentNumberMission = Integer.parseInt(tokensTreeAux.nextToken());
                // The mission and task arrays must already be sized for at least nMission missions
                // and nTask[i] tasks each.
                for (int i = 0; i < nMission; i++) {
                    // Total de tareas de la misión
                    nTask[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    // Recompenza de la misión
                    rewardsCoins[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    rewardsXP[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    // Recompenza al comletar todas la misión
                    rewardsTotalCoins[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    rewardsTotalXP[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    diamondsForFinishMission[i] = Integer.parseInt(tokensTreeAux.nextToken());
                    // Para reclamar o no la recompenza de la misión
                    canRewardMission[i] = Boolean.parseBoolean(tokensTreeAux.nextToken());
                    rewardPayed[i] = Boolean.parseBoolean(tokensTreeAux.nextToken());
                    for (int h = 0; h < nTask[i]; h++) {
                        typeMission[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                        quantityProduct[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                        typeProduct[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                        quantityProductDone[i][h] = Integer.parseInt(tokensTreeAux.nextToken());
                    }
                }
            }
        }

        // Dibujar el estado del Market de Expansiones y Edificios

        private void Paint_State_Market_Expands(Canvas canvas) {
            // Left arrow shows while a slot before the first item is in view (inicioObjects !=
            // -1), right arrow while fewer than 6 items have been reached.
            Paint_Header_Market(canvas, Constants.Texto[40],
                    (inicioObjects != -1), (finObjects < 6), true, true);
            canvas.save();
            canvas.translate(0, 0);
            // Clips to the strip between the two arrows so cards sliding in or out are cut at the
            // arrow edges.
            canvas.clipRect(mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2
                            + Constants.Flech_Market_Izq.getWidth(), 0,
                    mCanvasWidth / 2 - Constants.newBackg.getWidth() / 2
                            + Constants.newBackg.getWidth()
                            - Constants.Flech_Market_Der.getWidth(),
                    mCanvasHeight);
            // Pintar la cordenadas para las casillas.
            int pos_Backg_Item_X = mCanvasWidth / 2
                    - Constants.newBackg.getWidth() / 2
                    + Constants.Flech_Market_Izq.getWidth()
                    - Constants.BG_Item_Shop.getWidth() - 4;
            int pos_Backg_Item_Y = mCanvasHeight / 2
                    - Constants.newBackg.getHeight() / 2
                    + Constants.Pos_Init_Crops_Y;
            // Pintado de las casillas.
            int Max = 6;
            // Every slot in the window gets a background card, even indices outside 0..5; only
            // 0..5 get content.
            for (int i = inicioObjects; i < finObjects; i++) {
                // Pinto Background_Object
                canvas.drawBitmap(Constants.BG_Item_Shop,
                        animationCropsMove + pos_Backg_Item_X, pos_Backg_Item_Y,
                        null);
                if (i >= 0 && i < Max) {
                    int auxChange;
                    // Slots 3..5 show expansions 0..2, and slots 0..2 show buildings 3..5. The
                    // purchase code relies on elementChoosed holding auxChange, so values below 3
                    // are expansions.
                    if (i >= 3) {
                        auxChange = i - 3;
                        // Pintado del Nombre en Texto
                        canvas
                                .drawText(
                                        getNameExpands(auxChange),
                                        animationCropsMove + pos_Backg_Item_X
                                                + Constants.BG_Item_Shop.getWidth()
                                                / 2,
                                        pos_Backg_Item_Y
                                                + Constants.posNameCropsMarket,
                                        Constants.mPaintNameCrops);
                        // Logica si tengo la permisiones para hacer la
                        // expansion.
                        if (isAvalaibleExpands(auxChange, false)
                                && Constants.NExpansion < auxChange + 1) {
                            Paint_Information_MoneyPay(canvas, pos_Backg_Item_X,
                                    pos_Backg_Item_Y,
                                    loadMoneyToPayDiamontsExpands(auxChange),
                                    loadMoneyToPaysExpands(auxChange));

                            canvas.drawBitmap(Constants.expands,
                                    (animationCropsMove + pos_Backg_Item_X)
                                            + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.expands
                                            .getWidth() / 2),
                                    (Constants.BG_Item_Shop.getHeight() / 2 - Constants.expands
                                            .getHeight() / 2)
                                            + pos_Backg_Item_Y + Market_Expands,
                                    null);
                            canvas.drawText(getQuantityExpands(auxChange),
                                    animationCropsMove + pos_Backg_Item_X
                                            + Constants.BG_Item_Shop.getWidth() / 2,
                                    pos_Backg_Item_Y + 55,
                                    Constants.mPaintInfoMarket);
                        } else {
                            // Unlocked but already owned: SOLD plus the OK mark. Otherwise the
                            // price is shown under a level lock.
                            if (isAvalaibleExpands(auxChange, false)) {
                                canvas.drawText(
                                        "SOLD",
                                        animationCropsMove
                                                + pos_Backg_Item_X
                                                + Constants.BG_Item_Shop.getWidth()
                                                / 2,
                                        pos_Backg_Item_Y
                                                + Constants.posNameCropsMarket
                                                + Constants.BG_Item_Shop.getHeight()
                                                - Constants.mPaintNameCrops
                                                .getTextSize() - 30,
                                        Constants.mPaintNameCrops);

                                canvas.drawBitmap(Constants.Button_Ok,
                                        animationCropsMove
                                                + pos_Backg_Item_X
                                                + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.Button_Ok
                                                .getWidth() / 2),
                                        pos_Backg_Item_Y
                                                + (Constants.BG_Item_Shop
                                                .getHeight() / 2 - Constants.Button_Ok
                                                .getHeight() / 2), null);

                            } else {
                                Paint_Information_MoneyPay(canvas,
                                        pos_Backg_Item_X,
                                        pos_Backg_Item_Y,
                                        loadMoneyToPayDiamontsExpands(auxChange),
                                        loadMoneyToPaysExpands(auxChange));

                                canvas
                                        .drawBitmap(
                                                Constants.expands,
                                                (animationCropsMove + pos_Backg_Item_X)
                                                        + (Constants.BG_Item_Shop
                                                        .getWidth() / 2 - Constants.expands
                                                        .getWidth() / 2),
                                                (Constants.BG_Item_Shop
                                                        .getHeight() / 2 - Constants.expands
                                                        .getHeight() / 2)
                                                        + pos_Backg_Item_Y
                                                        + Market_Expands, null);

                                Paint_Nivel_Block(
                                        canvas,
                                        pos_Backg_Item_X,
                                        pos_Backg_Item_Y,
                                        NivelToDesbloqExpands(auxChange));
                            }
                        }
                    } else {
                        // Building index 3..5; IconBuildings is indexed from 0, hence auxChange -
                        // 3.
                        auxChange = i + 3;
                        canvas
                                .drawText(
                                        Constants.Texto[Constants.buildingNames[auxChange]],
                                        animationCropsMove + pos_Backg_Item_X
                                                + Constants.BG_Item_Shop.getWidth()
                                                / 2,
                                        pos_Backg_Item_Y
                                                + Constants.posNameCropsMarket,
                                        Constants.mPaintNameCrops);

                        canvas.drawBitmap(
                                Constants.IconBuildings[auxChange - 3],
                                (animationCropsMove + pos_Backg_Item_X)
                                        + (Constants.BG_Item_Shop.getWidth() / 2 - Constants.IconBuildings[auxChange - 3]
                                        .getWidth() / 2),
                                (Constants.BG_Item_Shop.getHeight() / 2 - Constants.IconBuildings[auxChange - 3]
                                        .getHeight() / 2)
                                        + pos_Backg_Item_Y + Market_Expands,
                                null);

                        // Buildings show "0" diamonds and only their coin cost.
                        Paint_Information_MoneyPay(canvas, pos_Backg_Item_X,
                                pos_Backg_Item_Y, "0", String
                                        .valueOf(Constants.buildingCost[auxChange]));

                        if (!isAvalaibleBuild(auxChange)) {
                            Paint_Nivel_Block(canvas, pos_Backg_Item_X,
                                    pos_Backg_Item_Y,
                                    NivelToDesbloqBuild(auxChange));
                        }
                    }
                    // Efecto Seleccion
                    if (elementChoosed == auxChange) {
                            canvas.drawBitmap(Constants.BG_Item_Shop_Over,
                                    animationCropsMove + pos_Backg_Item_X, pos_Backg_Item_Y, null);
                    }
                }
                // Next card is one card width plus a 4 px gap further right.
                pos_Backg_Item_X += Constants.BG_Item_Shop.getWidth() + 4;
            }
            Paint_Paging(canvas, 2);
            AnimationRestorePostionCrops(Max);
            // Condicion Para Realizar la compra
            if (System.currentTimeMillis() - Time_Touch >= 100) {
                Time_Touch = System.currentTimeMillis();
                if (elementChoosed != -1) {
                    // 160 leaves the market for state 4 and resets Backup_Index_Cursor_X.
                    if (elementChoosed == 160) {
                        State_Game = 4;
                        Constants.Backup_Index_Cursor_X = -1;
                    } else if (elementChoosed == 70) {
                        cropsMove = true;
                        contMoveCrops = 0;
                        animationCropsLeft = false;
                    } else if (elementChoosed == 80) {
                        cropsMove = true;
                        contMoveCrops = 0;
                        animationCropsLeft = true;
                    } else {
                        if (elementChoosed < 3) {
                            if (moneySuficcient(5, elementChoosed)) {
                                // Guards against buying an expansion already owned. NExpansion is
                                // raised before doExpansion so that call receives the new count.
                                if (Constants.NExpansion < elementChoosed + 1) {
                                    State_Game = 4;
                                    Constants.QuantityDiamants = Constants.QuantityDiamants
                                            - 15;
                                    Constants.NExpansion++;
                                    doExpansion(Constants.NExpansion, true);
                                }
                            } else {
                                // Not enough funds: the current state is kept in Last_State_Game
                                // before switching to state 24.
                                Constants.Last_State_Game = State_Game;
                                State_Game = 24;
                            }

                        } else {
                            // A locked building ignores the tap, apart from the selection being
                            // cleared below.
                            if (isAvalaibleBuild(elementChoosed)) {
                                // Pasar a Comprar los Edificios.
                                if (moneySuficcient(6, elementChoosed)) {
                                    // Moves to state 4 with the chosen building, without charging
                                    // here.
                                    State_Game = 4;
                                    Constants.choosed_Object = 6;
                                    Constants.Building_Choosed = elementChoosed;
                                } else {
                                    Constants.Last_State_Game = State_Game;
                                    State_Game = 24;
                                }
                            }
                        }
                    }
                }
                elementChoosed = -1;
            }
        }

        /**
         * Builds the lock caption for a building. The level part is shown unless only the helper
         * count is still missing.
         */
        private String NivelToDesbloqBuild(int type) {
            String answer;
            if (Constants.buildingFriendReq[type] != 0) {
                // Friend requirement met: only the level text remains.
                if (Constants.buildingFriendReq[type] <= totalfriends) {
                    answer = Constants.Texto[104] + " "
                            + String.valueOf(Constants.buildingAvalaibles[type]);
                    return answer;
                } else {
                    // Level already reached, friends not: only the missing helpers. With a
                    // requirement of 5 and 3 friends this gives "Needs +2 Helpers".
                    if ((Constants.NNivel + 1) >= Constants.buildingAvalaibles[type]) {
                        answer = "Needs +" + (Constants.buildingFriendReq[type] - totalfriends) + " Helpers";
                        return answer;
                    }
                    // Both level and friends missing: both texts, joined by " & " and "%".
                    answer = Constants.Texto[104] + " "
                            + String.valueOf(Constants.buildingAvalaibles[type]) +
                            " & " + "%" + "Needs +"
                            + (Constants.buildingFriendReq[type] - totalfriends) + " Helpers";
                    return answer;
                }
            }

            answer = Constants.Texto[104] + " "
                    + String.valueOf(Constants.buildingAvalaibles[type]);
            return answer;
        }

        /**
         * Unlocked once the next level reaches the required one and enough friends exist. With
         * NNivel 4, items needing level 5 or lower pass the level check.
         */
        private boolean isAvalaibleBuild(int position) {
            return ((Constants.buildingAvalaibles[position] <= (Constants.NNivel + 1))
                    && (totalfriends) >= Constants.buildingFriendReq[position]);
        }

    }

}
