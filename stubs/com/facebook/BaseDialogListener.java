// Stand-in for the Facebook sample's BaseDialogListener: a dialog listener whose failures are logged.
package com.facebook;

import android.util.Log;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public abstract class BaseDialogListener implements Facebook.DialogListener {

	public void onFacebookError(FacebookError e) {
		Log.w("Facebook", "dialog: " + e.getMessage());
	}

	public void onError(DialogError e) {
		Log.w("Facebook", "dialog: " + e.getMessage());
	}

	public void onCancel() {
		Log.i("Facebook", "dialog cancelled");
	}
}
