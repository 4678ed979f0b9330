// Stand-in for the Flurry analytics SDK: each event is recorded in the log, nothing more.
package com.flurry.android;

import android.util.Log;
import java.util.Map;

public class FlurryAgent {

	public static void onEvent(String eventId, Map<String, String> parameters) {
		Log.i("FlurryAgent", "event " + eventId + (parameters == null || parameters.isEmpty() ? "" : " " + parameters));
	}
}
