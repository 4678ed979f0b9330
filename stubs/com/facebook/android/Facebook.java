// Stand-in for the Facebook SDK's Facebook client (sign-in and the "feed" wall-post dialog).
// No service is contacted: authorize makes the session valid, a feed dialog posts at once. Both
// answer on the main thread, later, as a dialog closing would.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	private static final String TAG = "Facebook";
	private static int posts = 0;

	private final String appId;
	private volatile boolean sessionValid = false;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, final DialogListener listener) {
		Log.i(TAG, "authorize " + appId);
		answer(new Runnable() {
			public void run() {
				sessionValid = true;
				listener.onComplete(new Bundle());
			}
		});
	}

	public void dialog(Context context, final String action, final Bundle params, final DialogListener listener) {
		answer(new Runnable() {
			public void run() {
				// Only "feed" works in this stub; any other action gets onError, whereas the SDK
				// opens a web dialog for any action name.
				if (!"feed".equals(action)) {
					listener.onError(new DialogError("Unknown dialog: " + action));
					return;
				}
				Bundle values = new Bundle();
				values.putString("post_id", appId + "_" + nextPost());
				Log.i(TAG, "feed " + values.getString("post_id") + ": " + params.getString("description"));
				listener.onComplete(values);
			}
		});
	}

	private static synchronized int nextPost() {
		return ++posts;
	}

	private static void answer(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
