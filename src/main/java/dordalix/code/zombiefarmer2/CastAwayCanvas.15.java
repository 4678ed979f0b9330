package dordalix.code.zombiefarmer2;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
	private int nTask[];
	private int typeProduct[][];
	private int quantityProduct[][];
	private int quantityProductDone[][];
	private int diamondsForFinishMission[];
	private int rewardsCoins[];
	private int rewardsXP[];
	private int rewardsTotalCoins[];
	private int rewardsTotalXP[];
	private int typeMission[][];
	private int nMission;
	private boolean canRewardMission[];
	private boolean rewardPayed[];
	private int currentNumberMission;
	private int missionChoosed;
	long timeAnimationCursorHand;
	int animationCursor_X;
	class GameThread extends Thread {
		
		/**
		 * Rebuilds mission slots. With changeMiss false every slot from 0 to nMission-1 is
		 * regenerated and currentNumberMission stays put. With changeMiss true only the slot at
		 * missionChoosed is regenerated, plus any slots added because the level raised nMission,
		 * and each one regenerated advances currentNumberMission.
		 */
		private void defineMission(boolean changeMiss){
			int oldNumberMission = 0;
			boolean secondMission = false;
			// Indexed by slot. It must be longer than the largest nMission (9) and larger than any
			// missionChoosed.
			int missionToChange[] = new int[10];

			if(changeMiss) {
				oldNumberMission = nMission;
				missionToChange[missionChoosed] = 1;
			}

			// This is checked before nMission is recomputed below, so it sees the previous layout:
			// one mission holding a single task, with the tutorial off.
			if(!Constants.tutorialActive && nMission == 1 && nTask[0] == 1) secondMission = true;
			// Mission slots by level: 0 gives 1, 1 gives 3, 2 gives 5, 3 gives 6, 4 gives 7, 5
			// gives 8, and 6 or more gives 9.
			if(Constants.NNivel < 1) {
				nMission = 1;
			}else if(Constants.NNivel < 2) {
				nMission = 3;
			}else if(Constants.NNivel < 3) {
				nMission = 5;
			}else if(Constants.NNivel < 4) {
				nMission = 6;
			}else if(Constants.NNivel < 5) {
				nMission = 7;
			}else if(Constants.NNivel < 6) {
				nMission = 8;
			}else if(Constants.NNivel < 7) {
				nMission = 9;
			}else if(Constants.NNivel < 10) {
				nMission = 9;
			}else{
				nMission = 9;
			}
			
			// When the level raised the mission count, the new slots from the old count up to the
			// new one are flagged as well. If the count did not rise, nothing is added.
			if(changeMiss && oldNumberMission != nMission) {
				for(int z=oldNumberMission;z<nMission;z++){
					missionToChange[z] = 1;
				}
			}

			int nmission = 0;
			// In change mode each pass looks for the next flagged slot, starting at the current
			// index, so flagged slots are handled once each, in ascending order. The loop ends
			// when none is left or the index reaches nMission.
			while(true) {
				if(changeMiss) {
					boolean findMis = false;
					for(int x=nmission;x<missionToChange.length;x++) {
						if(missionToChange[x] == 1) {
							nmission = x;
							// This is the only place currentNumberMission grows, so the fixed
							// opening sequence (cases 1 to 8 below) advances only through change
							// calls.
							currentNumberMission++;
							findMis = true;
							break;
						}						
					}
					if(!findMis) break;
				}

				int ntask = 0;
				// Only regenerated slots are reset, so the other slots keep their progress and
				// rewards.
				rewardPayed[nmission] = false;
				canRewardMission[nmission] = false;
				diamondsForFinishMission[nmission] = 0;
				rewardsCoins[nmission] = 0;
				rewardsXP[nmission] = 0;
				
				if(Constants.NNivel < 1) {
					nTask[nmission] = 1;
				}else if(Constants.NNivel < 3) {
					nTask[nmission] = random(1, 2);
				}else if(Constants.NNivel < 5) {
					nTask[nmission] = random(1, 3);
				}else if(Constants.NNivel < 7) {
					nTask[nmission] = random(1, 4);
				}else if(Constants.NNivel < 9) {
					nTask[nmission] = random(2, 5);
				}else{
					nTask[nmission] = random(2, 6);
				}
				
				// The fixed sequence below still overrides this while currentNumberMission is 1 to
				// 8.
				if(secondMission) nTask[nmission] = 1;

				// the first missions have a fixed number of tasks
				switch (currentNumberMission) {
					case 1:
						nTask[nmission] = 1;
						break;

					case 2:
						nTask[nmission] = 1;
						break;

					case 3:
						nTask[nmission] = 2;
						break;

					case 4:
						nTask[nmission] = 1;
						break;

					case 5:
						nTask[nmission] = 1;
						break;

					case 6:
						nTask[nmission] = 3;
						break;

					case 7:
						nTask[nmission] = 1;
						break;

					case 8:
						nTask[nmission] = 1;
						break;

					default:
						break;
				}

				int countBack = 0;
				
				while(true) {
					// This local hides the field of the same name. Assigning it picks the task
					// kind only; it never changes which slot was flagged for replacement above.
					int missionChoosed = random(0, 18);
					boolean missionDuplicate = false;
					if(Constants.tutorialActive) missionChoosed = 0;
					if(secondMission) missionChoosed = 0;

					// the first missions have fixed tasks
					switch (currentNumberMission) {
						case 1:
							missionChoosed = 0;
							break;

						case 2:
							missionChoosed = 7;
							break;

						case 3:
							missionChoosed = 0;
							break;

						case 4:
							missionChoosed = 2;
							break;

						case 5:
							missionChoosed = 5;
							break;

						case 6:
							missionChoosed = 0;
							break;

						case 7:
							missionChoosed = 9;
							break;

						case 8:
							missionChoosed = 3;
							break;

						default:
							break;
					}

					// Five of the nineteen draw values map to the crop task 450. Each other value
					// maps to one kind.
					switch (missionChoosed) {
						case 0:
						case 12:
						case 13:
						case 17:
						case 18: {
							typeMission[nmission][ntask] = 450;
							break;
						}

						case 1: {
							typeMission[nmission][ntask] = 451;
							break;
						}

						case 2: {
							typeMission[nmission][ntask] = 1007;
							break;
						}

						case 3: {
							typeMission[nmission][ntask] = 1003;
							break;
						}

						case 4: {
							typeMission[nmission][ntask] = 1008;
							break;
						}

						case 5: {
							typeMission[nmission][ntask] = 1009;
							break;
						}

						case 6: {
							typeMission[nmission][ntask] = 1001;
							break;
						}

						case 7: {
							typeMission[nmission][ntask] = 1000;
							break;
						}

						case 8: {
							typeMission[nmission][ntask] = 452;
							break;
						}

						case 9: {
							typeMission[nmission][ntask] = 1002;
							break;
						}

						case 10: {
							typeMission[nmission][ntask] = 1010;
							break;
						}

						case 11: {
							typeMission[nmission][ntask] = 1011;
							break;
						}

						case 14: {
							typeMission[nmission][ntask] = 1012;
							break;
						}

						case 15: {
							typeMission[nmission][ntask] = 1013;
							break;
						}

						case 16: {
							typeMission[nmission][ntask] = 1014;
							break;
						}

						default:
							break;
					}

					// Crop tasks (0, 12, 13, 17, 18) may always repeat. Other kinds are checked
					// against every task of every mission, but only after the eighth mission.
					if(missionChoosed != 0 && missionChoosed != 12
							&& missionChoosed != 13 && missionChoosed != 17
							&& missionChoosed != 18 &&
							currentNumberMission > 7){

						for(int mi=0;mi<nMission;mi++){
							for(int ti=0;ti<nTask[mi];ti++){
								if(nmission != mi || ti != ntask) {
									if(typeMission[nmission][ntask] ==
											typeMission[mi][ti]) {
										missionDuplicate = true;
										break;
									}
								}
							}
							if(missionDuplicate) break;
						}
					}

					// after 20 tries a repeated task is accepted
					countBack++;
					if(countBack == 20){
						countBack = 0;
						missionDuplicate = false;
					}
					
					// Only the duplicate rule is relaxed after 20 tries. blockTask is never
					// relaxed, so a slot is redrawn until a type passes it. ntask advances only on
					// acceptance, so a rejected type is overwritten on the next draw.
					if(!missionDuplicate && !blockTask(typeMission[nmission][ntask])){
						countBack = 0;
						ntask++;
					}
					
					if(ntask>=nTask[nmission]) break;
				}
				
				for(int mn=0;mn<nTask[nmission];mn++){
					int valueFruit = 0;
					quantityProductDone[nmission][mn] = 0;
					
					switch(typeMission[nmission][mn]){
						case 450:{
							boolean cholacon = false;
							int vc = 0;
							
							if(Constants.tutorialActive){
								cholacon = true;
								typeProduct[nmission][mn] = 0;
								quantityProduct[nmission][mn] = 3;
							}

							// Order of precedence: the tutorial preset, then the fixed sequence
							// missions, then secondMission, each overwriting the one before.
							// Missions 3 and 6 give one preset per task index, matching the 2 and
							// 3 tasks they were given above.
							switch (currentNumberMission) {
								case 1: {
									cholacon = true;
									typeProduct[nmission][mn] = 1;
									quantityProduct[nmission][mn] = 3;
									break;
								}

								case 3: {
									cholacon = true;

									if (mn == 0) {
										typeProduct[nmission][mn] = 1;
										quantityProduct[nmission][mn] = 3;
									} else {
										typeProduct[nmission][mn] = 0;
										quantityProduct[nmission][mn] = 2;
									}
									break;
								}

								case 6: {
									cholacon = true;

									if (mn == 0) {
										typeProduct[nmission][mn] = 2;
										quantityProduct[nmission][mn] = 1;
									} else if (mn == 1) {
										typeProduct[nmission][mn] = 0;
										quantityProduct[nmission][mn] = 3;
									} else {
										typeProduct[nmission][mn] = 1;
										quantityProduct[nmission][mn] = 3;
									}
									break;
								}

								default:
									break;
							}
							
							// This picks by mission slot, not task index: slot 0 gets product 1
							// x3, and any other slot gets product 0 x2.
							if(secondMission){
								cholacon = true;
								if(nmission == 0){
									typeProduct[nmission][mn] = 1;
									quantityProduct[nmission][mn] = 3;
								}else{
									typeProduct[nmission][mn] = 0;
									quantityProduct[nmission][mn] = 2;
								}
							}
							
							if(cholacon){
								// There is no break, so the last matching index wins. If nothing
								// matches, vc stays 0 and row 0 is used for rewards.
								for(int cc=0;cc<Constants.orderTreeOrig.length;cc++){
									if(typeProduct[nmission][mn] == Constants.orderTreeOrig[cc]){
										vc = correctPosCrops(cc);
									}
								}
								valueFruit = vc;
							}							
							
							if(!cholacon) {
								// Collects the crop types of earlier crop tasks in this mission.
								// They are passed along with their count po, which is at most mn.
								int prohibiMis[] = new int[40];
								int po = 0;
								for(int pm=0;pm<mn;pm++){
									if(typeMission[nmission][pm] == 450){
										prohibiMis[po] = typeProduct[nmission][pm];
										po++;
									}
								}
								typeProduct[nmission][mn] = chooseCropsForMission(prohibiMis, po);
								for(int cc=0;cc<Constants.orderTreeOrig.length;cc++){
									if(typeProduct[nmission][mn] == Constants.orderTreeOrig[cc]){
										vc = correctPosCrops(cc);
									}
								}
								valueFruit = vc;

								if(Constants.NNivel < 3){
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 2);
									}else{
										quantityProduct[nmission][mn] = random(3, 7);
									}
								}else if(Constants.NNivel < 6){
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 3);
									}else{
										quantityProduct[nmission][mn] = random(5, 15);
									}
								}else if(Constants.NNivel < 9){
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 4);
									}else{
										quantityProduct[nmission][mn] = random(5, 25);
									}	
								}else{
									if(Constants.infoTotalCrops[vc][2] != 0) {
										quantityProduct[nmission][mn] = random(1, 5);
									}else{
										quantityProduct[nmission][mn] = random(5, 40);
									}	
								}
							}

							// The two branches differ only in the XP divisors of the first
							// sub-case. The last sub-case is identical in both.
							if (Constants.infoTotalCrops[vc][2] != 0) {
								if (Constants.infoTotalCrops[vc][6] == 0 && Constants.infoTotalCrops[vc][7] > 3) {
									if (Constants.infoTotalCrops[vc][7] <= 8) {
										// Per unit the value is truncated after dividing. Example:
										// 100 / 4.4 = 22.7, which becomes 22, so 3 units give 66
										// coins.
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 4.4)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 3 * quantityProduct[nmission][mn];
									} else {
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 5.5)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 4 * quantityProduct[nmission][mn];
									}
								} else {
									rewardsCoins[nmission] += (Constants.infoTotalCrops[vc][3] / 3) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalCrops[vc][4] / 2) * quantityProduct[nmission][mn];
								}
							}else {
								if (Constants.infoTotalCrops[vc][6] == 0 && Constants.infoTotalCrops[vc][7] > 3) {
									if (Constants.infoTotalCrops[vc][7] <= 8) {
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 4.4)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 2 * quantityProduct[nmission][mn];
									} else {
										rewardsCoins[nmission] += ((int) (Constants.infoTotalCrops[vc][3] / 5.5)) * quantityProduct[nmission][mn];
										rewardsXP[nmission] += Constants.infoTotalCrops[vc][4] / 3 * quantityProduct[nmission][mn];
									}
								} else {
									rewardsCoins[nmission] += (Constants.infoTotalCrops[vc][3] / 3) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalCrops[vc][4] / 2) * quantityProduct[nmission][mn];
								}
							}
							
							break;
						}
						
						case 451:{
							typeProduct[nmission][mn] = chooseAnimalForMission();

							// Stays 0 when the type is not found, so row 0 is then used.
							int posAP = 0;
							for(int b=0;b<Constants.orderAnimalsOrig.length;b++){
								if(Constants.orderAnimalsOrig[b] == typeProduct[nmission][mn]) {
									posAP = b;
									break;
								}
							}
							valueFruit = posAP;
							
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = 1;
							}else if(Constants.NNivel < 11){
								if(Constants.infoTotalAnimal[posAP][4] != 0) {
									quantityProduct[nmission][mn] = 1;
								}else{
									quantityProduct[nmission][mn] = random(1, 4);
								}
							}else if(Constants.NNivel < 16){
								if(Constants.infoTotalAnimal[posAP][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 2);
								}else{
									quantityProduct[nmission][mn] = random(2, 5);
								}
							}else{
								if(Constants.infoTotalAnimal[posAP][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 3);
								}else{
									quantityProduct[nmission][mn] = random(3, 6);
								}
							}
							
							if(Constants.infoTotalAnimal[posAP][4] != 0){
								// Example: a value of 2 at index 4 gives 2 * 45 = 90 coins per
								// unit.
								rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][4]*45)*quantityProduct[nmission][mn];
								rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6])*quantityProduct[nmission][mn];
							}else{
								if(Constants.infoTotalAnimal[posAP][3] <= 5000) {
									rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][3] / 9) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6]) * quantityProduct[nmission][mn];
								}else if(Constants.infoTotalAnimal[posAP][3] <= 10000){
									rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][3] / 12) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6]) * quantityProduct[nmission][mn];	
								}else{
									rewardsCoins[nmission] += (Constants.infoTotalAnimal[posAP][3] / 15) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalAnimal[posAP][6]) * quantityProduct[nmission][mn];	
								}
							}							

							// A bonus on top of the tiered reward. Example: base 1000 and quantity
							// 2 give 2000 / 10 = 200 coins, and 200 / 4 * 1.25 = 62.5, which the
							// compound assignment truncates to 62 XP.
							rewardsCoins[nmission] += ((((Constants.infoTotalAnimal[posAP][3])*
									quantityProduct[nmission][mn])/10));
							rewardsXP[nmission] += (((Constants.infoTotalAnimal[posAP][3])*
									quantityProduct[nmission][mn])/10/4*1.25);
							break;
						}
						
						case 452:{
							if(secondMission){
								typeProduct[nmission][mn] = 1;
							}else{
								typeProduct[nmission][mn] = chooseDecoForMission();
							}
							
							int posDec = 0;
							for(int b=0;b<Constants.orderDecoOrig.length;b++){
								if(Constants.orderDecoOrig[b] == typeProduct[nmission][mn]) {
									posDec = b;
									break;
								}
							}
							valueFruit = posDec;
							
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = 1;
							}else if(Constants.NNivel < 11){
								if(Constants.infoTotalDeco[posDec][4] != 0) {
									quantityProduct[nmission][mn] = 1;
								}else{
									quantityProduct[nmission][mn] = random(1, 4);
								}
							}else if(Constants.NNivel < 16){
								if(Constants.infoTotalDeco[posDec][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 2);
								}else{
									quantityProduct[nmission][mn] = random(2, 5);
								}
							}else{
								if(Constants.infoTotalDeco[posDec][4] != 0) {
									quantityProduct[nmission][mn] = random(1, 3);
								}else{
									quantityProduct[nmission][mn] = random(3, 6);
								}
							}
							
							if(Constants.infoTotalDeco[posDec][4] != 0){
								if(Constants.infoTotalDeco[posDec][4] <= 25) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][4]*45)*quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5]/2)*quantityProduct[nmission][mn];
								}else if(Constants.infoTotalDeco[posDec][4] <= 50) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][4]*45)*quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5]/3)*quantityProduct[nmission][mn];
								}else{
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][4]*45)*quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5]/4)*quantityProduct[nmission][mn];
								}
							}else{
								if(Constants.infoTotalDeco[posDec][3] <= 2000) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][3] / 9) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5] / 2) * quantityProduct[nmission][mn];
								}else if(Constants.infoTotalDeco[posDec][3] <= 10000) {
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][3] / 15) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5] / 3) * quantityProduct[nmission][mn];
								}else{
									rewardsCoins[nmission] += (Constants.infoTotalDeco[posDec][3] / 25) * quantityProduct[nmission][mn];
									rewardsXP[nmission] += (Constants.infoTotalDeco[posDec][5] / 4) * quantityProduct[nmission][mn];
								}
							}
							break;
						}
						
						case 1000:{
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = random(1, 20);}
							else if(Constants.NNivel < 11){
								quantityProduct[nmission][mn] = random(10, 40);}
							else if(Constants.NNivel < 16){
								quantityProduct[nmission][mn] = random(20, 60);}
							else{
								quantityProduct[nmission][mn] = random(40, 200);}

							if(currentNumberMission == 2) quantityProduct[nmission][mn] = 4;
							
							rewardsCoins[nmission] += quantityProduct[nmission][mn]*5;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*1;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1001:{
							if(Constants.NNivel < 9){
								quantityProduct[nmission][mn] = 1;
							}else if(Constants.NNivel < 13){
								quantityProduct[nmission][mn] = random(1, 2);
							}else{
								quantityProduct[nmission][mn] = random(1, 3);
							}
							
							rewardsCoins[nmission] += quantityProduct[nmission][mn]*70;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*8;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1002:{
							typeProduct[nmission][mn] = 3;
							quantityProduct[nmission][mn] = random(1, 10);
							
							if(currentNumberMission == 7) quantityProduct[nmission][mn] = 1;
							
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1003:{
							if(Constants.NNivel < 7){
								quantityProduct[nmission][mn] = random(1, 2);
							}else if(Constants.NNivel < 11) {
								quantityProduct[nmission][mn] = random(2, 4);
							}else{
								quantityProduct[nmission][mn] = random(3, 4);
							}
							
							if(currentNumberMission == 8) quantityProduct[nmission][mn] = 1;

							rewardsCoins[nmission] += quantityProduct[nmission][mn]*100;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*15;
							
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1007:{
							if(Constants.NNivel < 6){
								quantityProduct[nmission][mn] = random(1, 20);}
							else if(Constants.NNivel < 11){
								quantityProduct[nmission][mn] = random(10, 40);}
							else if(Constants.NNivel < 16){
								quantityProduct[nmission][mn] = random(20, 60);}
							else{
								quantityProduct[nmission][mn] = random(40, 200);}

							if(currentNumberMission == 4) quantityProduct[nmission][mn] = 1;
							
							rewardsCoins[nmission] += quantityProduct[nmission][mn]*5;
							rewardsXP[nmission] += quantityProduct[nmission][mn]*1;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1008:{
							quantityProduct[nmission][mn] = 1;

							// Scales with level. At NNivel 3: (3 + 1) * 50 * 0.5 = 100 coins and
							// (3 + 1) * 20 * 0.5 = 40 XP. The double result is truncated by the
							// compound assignment.
							rewardsCoins[nmission] += ((Constants.NNivel+1)*50)*0.5;
							rewardsXP[nmission] += ((Constants.NNivel+1)*20)*0.5;
							typeProduct[nmission][mn] = 0;	
							break;
						}
						
						case 1009:{
							if(Constants.NNivel < 5){
								quantityProduct[nmission][mn] = random(5, 20);
								// Drawn in hundreds, e.g. 5 to 20 becomes 500 to 2000.
								quantityProduct[nmission][mn] *= 100;
							}else if(Constants.NNivel < 11){
								quantityProduct[nmission][mn] = random(20, 60);
								quantityProduct[nmission][mn] *= 100;
							}else{
								quantityProduct[nmission][mn] = random(50, 200);
								quantityProduct[nmission][mn] *= 100;
							}
							
							if(currentNumberMission == 5) quantityProduct[nmission][mn] = 150;

							// Integer division by 500. Example: 2000 gives 4, so 80 coins and 8
							// XP. The fixed 150 of the fifth mission gives 0 of each.
							rewardsCoins[nmission] += ((int)(quantityProduct[nmission][mn]/500))*20;
							rewardsXP[nmission] += ((int)(quantityProduct[nmission][mn]/500))*2;
							typeProduct[nmission][mn] = 0;
							break;
						}
						
						case 1010:{
							typeProduct[nmission][mn] = 4;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1011:{
							typeProduct[nmission][mn] = 5;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1012:{
							typeProduct[nmission][mn] = 2;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1013:{
							typeProduct[nmission][mn] = 1;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}
						
						case 1014:{
							typeProduct[nmission][mn] = 0;
							quantityProduct[nmission][mn] = random(1, 10);
							rewardsCoins[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getCoins()/4*quantityProduct[nmission][mn];
							rewardsXP[nmission] += new Building(1, 1, typeProduct[nmission][mn]).getExp()/3*quantityProduct[nmission][mn];
							break;
						}

						default:
							break;
					}

					// From 500 units up the diamond cost is 3 per full 500, e.g. 1200 gives 2 * 3
					// = 6. Below that it is a per-unit value times the quantity.
					if(quantityProduct[nmission][mn] >= 500){
						diamondsForFinishMission[nmission] += ((int)(quantityProduct[nmission][mn]/500))*3;
					}else{
						diamondsForFinishMission[nmission] += valuesDiamondsFinishMission(typeMission[nmission][mn],
								valueFruit)*quantityProduct[nmission][mn];
					}

					// The running sums are copied after every task, so once the loop ends the
					// totals hold the whole mission's rewards.
					rewardsTotalCoins[nmission] = rewardsCoins[nmission];
					rewardsTotalXP[nmission] = rewardsXP[nmission];					
				}
				
				nmission++;
				if(nmission >= nMission) break;
			}
		}	

		private void animationHandCursor(Canvas canvas, int x, int y){
			canvas.drawBitmap(Constants.cursorHand,
					x,  y+animationCursor_X, null);

			// the hand moves between two offsets every 250 ms
			if(System.currentTimeMillis()-timeAnimationCursorHand >= 250) {
				timeAnimationCursorHand = System.currentTimeMillis();
				// Any value other than 10 becomes 15, so the default 0 joins the 10/15 cycle on
				// the first switch.
				animationCursor_X = (animationCursor_X == 10) ? 15 : 10;
			}
		}		
	}
}
