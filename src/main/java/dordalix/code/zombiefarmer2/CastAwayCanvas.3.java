package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.BaseRequestListener;
import com.facebook.FriendsGetProfilePics;
import com.facebook.FriendsList;
import com.facebook.Utility;
import com.facebook.android.FacebookError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

    GameThread thread;
    private AudioManager audio;

    Resources mRes;
    CastAwayActivity main;
	MediaPlayer mp,mp1;
	int Index_Text, Index_Txt_Map=0;
	String [] Nivel;
	List<Profile> profilesFace;
	int indexProFace;
	public long timeNotification;
	boolean wonDaily, marketActive, animationMenuOpen, StartGame, fromMenu;
	private boolean gameLoaded;
	byte StateSave =0;
	public boolean loadFriends;
	public int friendsFacebok,totalfriends,fakeFriends;
	
	int doAutomatic,BackupdoAutomatic;
	byte State_Game;
	boolean activeModifyObject,confirmSellObject;

	public class Profile {
		private String name;
		private Bitmap picture;
		private String uuid;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Bitmap getPicture() {
			return picture;
		}

		public void setPicture(Bitmap picture) {
			this.picture = picture;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}

	class GameThread extends Thread {
    }
    
    public void Sonido(Context context,int sonido){
		if(Constants.Sonido_On){
			
				// One shared player is created together with audio on the first call with sound
				// on. Until then the volume keys do nothing, because they need audio.
				if(audio==null){mp=new MediaPlayer();audio = (AudioManager)main.getSystemService(Context.AUDIO_SERVICE);}

            	AssetFileDescriptor afd = null;
            	try {           		
                			switch(sonido){
                			case 0://fondo
                	        	afd = mRes.openRawResourceFd(R.raw.background_music);
                				break;
                			case 1://cosecha
                	        	afd = mRes.openRawResourceFd(R.raw.user_harvest);
                				break;
                			case 2://plantar
                	        	afd = mRes.openRawResourceFd(R.raw.user_plants);
                				break;
                			case 3://Arar
                	        	afd = mRes.openRawResourceFd(R.raw.user_plows);
                				break;
                			case 4://menu
                	        	afd = mRes.openRawResourceFd(R.raw.navigation);
                				break;
                			case 5://derrota
                	        	afd = mRes.openRawResourceFd(R.raw.user_lose);
                				break;
                			case 6://sube nivel
                	        	afd = mRes.openRawResourceFd(R.raw.user_levels_up);
                				break;
                			case 7://no compra
                	        	afd = mRes.openRawResourceFd(R.raw.buy_notdone);
                				break;
                			case 8://sonido Caida Arbol
                	        	afd = mRes.openRawResourceFd(R.raw.random_background_sound2);
                				break;
                			case 9://sonido Charca
                	        	afd = mRes.openRawResourceFd(R.raw.random_background_sound3);
            				break;
                			case 10://sonido bicho aleatorio
                				afd = mRes.openRawResourceFd(R.raw.random_background_sound);
            				break;
                			case 11://sonido B deMolish
                	        	afd = mRes.openRawResourceFd(R.raw.user_demolish);
                				break;
                			case 12://sonido B Fertilized
                	        	afd = mRes.openRawResourceFd(R.raw.user_fertilized);
                				break;
                			case 13://mission finished
                	        	afd = mRes.openRawResourceFd(R.raw.mission_success);
                				break;
           				
                			case 14://Store compra
                				afd = mRes.openRawResourceFd(R.raw.buy);
            				break;

                			}
                			
                	// Case 0 opens the background track but never plays it here. Each effect
                	// resets the shared player, cutting off whatever was playing. An unknown index
                	// leaves afd null, so nothing plays.
                	if(afd!=null&&mp!=null&&sonido!=0){
                		try{
							mp.reset();
	                		mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	                		
		                	mp.prepare();
		                		mp.start();
                		}catch (IllegalStateException e) {
                			mp.reset();
                		}
                	}
              }         
              catch (Exception e) {}           
		}
    	
    }
    
	public synchronized void loadTexts(Resources mRes) throws IOException {
			InputStream fh = null;

				switch(Constants.Idioma_Escogido){
    			case 0://español
    				fh = mRes.openRawResource(R.raw.textos_es);
    				break;
    			case 1://aleman
    				fh = mRes.openRawResource(R.raw.textos_al);
    				break;
    			case 2://frances
    				fh = mRes.openRawResource(R.raw.textos_fr);
    				break;
    			case 3://ingles
    				fh = mRes.openRawResource(R.raw.textos_en);
    				break;
    			case 4://portugues
    				fh = mRes.openRawResource(R.raw.textos_pt);
    				break;
    			case 5://polaco
    				fh = mRes.openRawResource(R.raw.textos_pl);
    				break;
				}
      
			    // An Idioma_Escogido outside 0..5 leaves fh null, and building the reader then
			    // throws NullPointerException.
			    BufferedReader r = new BufferedReader(new InputStreamReader(fh));
			    Index_Text=0;
			    try {
			        String linea;
				
			        while ((linea = r.readLine()) != null) {
			        	// Texto must hold at least as many slots as the file has lines. Below,
			        	// text line n (counting from 1) is Texto[n-1], so Texto[114] is line 115,
			        	// and the file needs at least 428 lines.
			        	Constants.Texto[Index_Text]=linea;
			        	Index_Text++;
			        }
			    }
			    finally{
				r.close();
				}

			    
			    Constants.msjCarita[0]=Constants.Texto[114];
				Constants.msjCarita[1]=Constants.Texto[115];
				Constants.msjCarita[2]=Constants.Texto[116];
				Constants.msjCarita[3]=Constants.Texto[117];
				Constants.msjCarita[4]=Constants.Texto[118];
			  
			    Constants.msjTuto[0]=Constants.Texto[107];
				Constants.msjTuto[1]=Constants.Texto[108];
				Constants.msjTuto[2]=Constants.Texto[109];
				Constants.msjTuto[3]=Constants.Texto[110];
				Constants.msjTuto[4]=Constants.Texto[111];
				Constants.msjTuto[5]=Constants.Texto[112];
				Constants.msjTuto[6]=Constants.Texto[113];
				
				Constants.msjTutorial[0]=Constants.Texto[119];
				Constants.msjTutorial[1]=Constants.Texto[120];
				Constants.msjTutorial[2]=Constants.Texto[121];
				Constants.msjTutorial[3]=Constants.Texto[122];
				Constants.msjTutorial[4]=Constants.Texto[123];
				Constants.msjTutorial[5]=Constants.Texto[124];
				Constants.msjTutorial[6]=Constants.Texto[125];
				Constants.msjTutorial[7]=Constants.Texto[342];
				Constants.msjTutorial[8]=Constants.Texto[127];
				Constants.msjTutorial[9]=Constants.Texto[128];
				
				Constants.msjTutorial_2[0]=Constants.Texto[341];
				Constants.msjTutorial_2[1]=Constants.Texto[343];
				Constants.msjTutorial_2[2]=Constants.Texto[343];
				Constants.msjTutorial_2[3]=Constants.Texto[344];
				Constants.msjTutorial_2[4]=Constants.Texto[345];
				Constants.msjTutorial_2[5]=Constants.Texto[345];
				Constants.msjTutorial_2[6]=Constants.Texto[427];
	}
	
	public synchronized void loadLevel(Resources mRes) throws IOException {
		InputStream fh = null;

		fh = mRes.openRawResource(R.raw.mapanivel);
		BufferedReader r = new BufferedReader(new InputStreamReader(fh));
		Index_Txt_Map=0;
		try {
		    String linea;
		    while ((linea = r.readLine()) != null) {
		    	// Nivel must already be allocated with room for every line. Index_Txt_Map ends as
		    	// the line count.
		    	Nivel[Index_Txt_Map]=linea;Index_Txt_Map++;
		    }
		}
		finally{
		r.close();
		}
	}
    
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		gameLoaded = false;
		thread.setRunning(false);
		thread.saveStateGame();
		thread.saveShowBanner();
		thread.saveMissionFinished();
		// The map is saved only outside the tutorial and outside these states; the other saves
		// above always run, before the join, while the game thread may still be finishing its last
		// loop.
		if(!Constants.tutorialActive&&State_Game!=0&&State_Game!=1&&State_Game!=26&&State_Game!=3&&State_Game!=6&&State_Game!=7&&State_Game!=31&&State_Game!=22){
			thread.saveMap();
		}
		if(Utility.mFacebook!=null)Utility.mFacebook.isSessionValid();
        // Join is retried until it succeeds, because an interrupt would otherwise let the players
        // be released while the game thread still uses them.
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        if(mp!=null)mp.stop();
        if(mp1!=null)mp1.stop();
        // Sonido builds a new player only while audio is null, and audio is kept here, so Sonido
        // stays silent after this point.
        mp=null;
        mp1=null;
    	thread=null;
    	// When leaving for the market, notifications and Close_Program are skipped.
    	if(!Constants.pressedMarket){
            // A value of -1 means no crop notification is scheduled.
            if(timeNotification!=-1)main.createNotificationCrops(timeNotification);
        	main.createNotificationDaily();
			try {
				main.Close_Program(false);
			} catch (Throwable e) {
				e.printStackTrace();
			}
    	}
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	boolean respuesta=false;
    	// Back saves doAutomatic into BackupdoAutomatic and clears it before any state change.
    	if(keyCode==KeyEvent.KEYCODE_BACK){
    		BackupdoAutomatic=doAutomatic;
    		doAutomatic=0;
    		if(State_Game==7||State_Game==6||State_Game==8){State_Game=3;}
    		else if (State_Game==24) {
				// If the last state was 24 itself, it falls back to 4 so that back cannot leave
				// the game in 24.
				if(Constants.Last_State_Game!=24)State_Game=Constants.Last_State_Game;
				else State_Game=4;
				Constants.indexMultitouch=-1;
    		}else if(State_Game==3||State_Game==31){
    			StateSave =-1;
    			try {
    				main.Close_Program(false);
    			} catch (Throwable e) {
    				e.printStackTrace();
    			}
    		}else if(State_Game==28){State_Game=4;StartGame=true;}
    		else if(State_Game==12){thread.accionMissionExplain();}
    		else if(State_Game==4){
    			// In state 4, each back press removes one layer in this order: multitouch, daily
    			// reward, level-up, then the chosen object. Only when none are active does the
    			// menu (25) open.
    			if(Constants.indexMultitouch!=-1)return respuesta;
    			if(wonDaily){wonDaily=false;Constants.mPaintStartMenu.setColor(0xfff0da8c);Constants.mPaint.setColor(0xfff0da8c);Constants.mPaintDaily.setColor(0xffffffff);return respuesta;}
    			if(Constants.levelUp){Constants.levelUp=false;return respuesta;}
    			if(Constants.choosed_Object!=0){Constants.choosed_Object=0;Constants.Fruit_Choosed=-1;activeModifyObject = false;confirmSellObject = false; return true;}
    			State_Game=25;
    			animationMenuOpen = false;
    			if(!Constants.tutorialActive) thread.saveMap();
    			Constants.mPaintStartMenu.setColor(0xfff0da8c);Constants.mPaint.setColor(0xfff0da8c);Constants.mPaintDaily.setColor(0xffffffff);
    			}
		    		else if(State_Game==5||State_Game==32)State_Game=4;
		    		else if(State_Game==29){loadFriends=false;State_Game=Constants.Last_State_Game2;indexProFace=0;}
		    		else if(State_Game==17){if(marketActive) State_Game=5; else State_Game=4;}
		    		else if(State_Game==20) State_Game=5;
		    		else if(State_Game==19) State_Game=5;
		    		else if(State_Game==18) State_Game=5;
		    		else if(State_Game==21) State_Game=5;
		    		else if(State_Game==2&&fromMenu) State_Game=8;
    	}
    	else if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){if (audio != null) audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 1);}
	  	else if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){if (audio != null) audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 1);}
    	// All key presses are consumed here; only the early exits in state 4 return false.
    	return true;
    }
    
    public boolean onTouchEvent(MotionEvent e) {
        boolean respuesta=false;
        // A null thread (after surfaceDestroyed) makes every touch go unhandled.
        if(e==null||thread==null) return respuesta;
        // getAction keeps the pointer-index bits, so secondary-pointer events match none of these
        // and return false.
        if (e.getAction() == MotionEvent.ACTION_DOWN){
        	respuesta=thread.doTouch(e);
        } else if (e.getAction() == MotionEvent.ACTION_UP){
        	respuesta=thread.doTouchUp(e);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE){
        	respuesta=thread.doMove(e);
        }
    	return respuesta;
    }


public class FriendsRequestListener extends BaseRequestListener {
	protected JSONArray jsonArray;
	
	@Override
	public void onComplete(final String response, final Object state) {
		if(Constants.pressedMarket){
			Intent myIntent = new Intent(main, FriendsList.class);
            myIntent.putExtra("API_RESPONSE", response);
            myIntent.putExtra("METHOD", "fql");
            main.startActivity(myIntent);
		} else {

		
		if (Utility.model == null) Utility.model = new FriendsGetProfilePics();
        	try {
        		jsonArray = new JSONArray(response);
        		friendsFacebok=jsonArray.length();
        		int backupFriends = totalfriends;
        		totalfriends = friendsFacebok+fakeFriends;
        		// Mission 1001 is decremented once per friend gained since the last response. For
        		// example, if backupFriends is 5 and there are 4 Facebook friends plus 3 fake
        		// ones, it is called twice. If the total drops, the loop does not run.
        		for(int i = 0; i<totalfriends-backupFriends;i++){
        			thread.restValueMission(1001, 0);
        		}
				// loads the next page of three friends
				for (int i = indexProFace; i < indexProFace+3; i++) {
        			JSONObject jsonObject = jsonArray.getJSONObject(i);
        			Profile profi = new Profile();
        			profi.setName(jsonObject.getString("name"));
        			profi.setUuid(jsonObject.getString("uid"));
        			profi.setPicture(Utility.model.getImage(jsonObject.getString("uid"), jsonObject.getString("pic_square")));
        			profilesFace.add(profi);
        		}
        	} catch (JSONException e) {

        	}
		}
    }

    public void onFacebookError(FacebookError e) {
    }
}


}
