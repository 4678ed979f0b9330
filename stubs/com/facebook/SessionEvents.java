// Stand-in for the Facebook sample's SessionEvents: sign-in results, recorded in the log.
package com.facebook;

import android.util.Log;

public class SessionEvents {

	public static void onLoginSuccess() {
		Log.i("Facebook", "login success");
	}

	public static void onLoginError(String error) {
		Log.w("Facebook", "login error: " + error);
	}
}
