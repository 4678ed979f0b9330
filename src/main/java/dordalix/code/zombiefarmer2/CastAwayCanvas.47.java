package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;
import com.facebook.BaseDialogListener;
import com.facebook.SessionEvents;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

	GameThread thread;
	int            lineas;
	Context 	mContext;
	int isForInviteFakebook;
	byte          State_Game;
	boolean				  pulblicMission = false;

	public boolean    loadFriends;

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

		private long readInformationWeb() {

			System.currentTimeMillis();
			long currentTime = 0L;

			try {
				String               response_str;
				HttpClient            client = new DefaultHttpClient();
				HttpGet               request = new HttpGet("http://utils.game-vendor.example/timestamp.php");
				ResponseHandler<String> responseHandler;

				responseHandler = new BasicResponseHandler();
				response_str = client.execute(request, responseHandler);

				// The response is read as whole seconds and scaled to milliseconds, so "120"
				// becomes 120000; a non-numeric body throws and leaves 0.
				currentTime = Long.parseLong(response_str) * 1000; // real server

			}

			catch (Exception ex) {

			}

			// Returns 0 whenever the request or parsing fails, so callers cannot tell a failure
			// from a real zero.
			return currentTime;
		}

		/**
		 * Word-wraps the first No_Cad strings into pieces of Num_Max_Caracter characters,
		 * collected in one array, and stores the piece count in lineas. With width 8, "hello
		 * world" gives "hello   " and " world".
		 */
		public String[] DivideCadena(String Cad_Ref[], int Num_Max_Caracter,
				int No_Cad) {

			// Holds at most 100 pieces in total across all input strings.
			String texpartes[] = new String[100]; // Numero de texto contenido
													// maximo....

			int cuenta_texpartes = 0, ini = 0, fin = Num_Max_Caracter, m, tam;
			int h, k, cont = 0;

			byte i;

			for (i = 0; i < No_Cad; i++) {
				ini = 0;
				fin = Num_Max_Caracter;
				tam = Cad_Ref[i].length() / Num_Max_Caracter;
				cont = 0;
				for (m = 0; m < tam; m++) {

					texpartes[cuenta_texpartes] = Cad_Ref[i].substring(ini,
							fin);
					if (texpartes[cuenta_texpartes]
							.charAt(Num_Max_Caracter - 1)!= ' ') {
						// Cuts the piece at its last space and pads it back to full width with
						// spaces.
						for (h = Num_Max_Caracter - 1; h > 0; h--) {
							if (texpartes[cuenta_texpartes].charAt(h) == ' ') {

							    texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(0, h);
							    
							    for(k=0;k<Num_Max_Caracter - h;k++){
							    	texpartes[cuenta_texpartes]+=" ";
							    }
	
								ini += h;
								fin = ini + Num_Max_Caracter;
								cont += Num_Max_Caracter - h;

								// The padding pushes later text right, so the piece count is
								// recomputed with it included.
								tam = (cont + Cad_Ref[i].length()) / Num_Max_Caracter;
								break;
							}
						}
					}
					else{
						ini= fin;
						fin = ini+ Num_Max_Caracter;	
						
					}
					
					// Drops leading spaces carried over from the previous cut.
					for(h=0;texpartes[cuenta_texpartes].charAt(h)==' ';h++){}
					
					texpartes[cuenta_texpartes] = texpartes[cuenta_texpartes].substring(h,Num_Max_Caracter);


					cuenta_texpartes++;
				}
				// Whatever is left after the last full-width piece becomes the final piece,
				// including any leading space.
				ini = fin - Num_Max_Caracter;
				fin = Cad_Ref[i].length();
				texpartes[cuenta_texpartes] = Cad_Ref[i].substring(ini,fin);
				cuenta_texpartes++;
			}
			lineas = cuenta_texpartes;
	
			return texpartes;
		}
	}

	
	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
			
			// Chooses the follow-up action after login. Values other than 0 to 3 only report
			// success.
			if(isForInviteFakebook==1){
				thread.inviteFacebook();
			}
			else if(isForInviteFakebook ==0){
				loadFriends = false;
			}
			else if(isForInviteFakebook ==2){
				thread.publicInMyWall(false);
			}
			else if(isForInviteFakebook ==3){
				thread.publicInMyWall(true);
			}
			
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}
		
		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}
	
		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}
	
	public class UpdateStatusListener extends BaseDialogListener {

		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");
			if (postId != null) {

			} else {
				Toast toast = Toast.makeText(mContext, "No wall post made",
						Toast.LENGTH_SHORT);
				toast.show();
			}
			
			// Runs even when no post was made. After a mission post, state 12 is set only below
			// mission 55.
			if(pulblicMission){
				if(Constants.NMission<55){
					State_Game = 12;	
				}
			}
			else{
				Constants.levelUp = false;
			}

		}

		public void onFacebookError(FacebookError error) {
			Toast.makeText(mContext,
					"Facebook Error: " + error.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

		public void onCancel() {
			Toast toast = Toast.makeText(mContext,
					"Update status cancelled", Toast.LENGTH_SHORT);
			toast.show();
		}
	}


}
