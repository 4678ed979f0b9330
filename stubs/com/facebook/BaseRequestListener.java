// Stand-in for the Facebook sample's BaseRequestListener: a request listener whose failures are logged.
package com.facebook;

import android.util.Log;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onFacebookError(FacebookError e, Object state) {
		Log.w("Facebook", "request: " + e.getMessage());
	}
}
