// Stand-in for the Adjust.io analytics SDK: each event is recorded in the log, nothing more.
package com.adeven.adjustio;

import android.util.Log;

public class AdjustIo {

	public static void trackEvent(String eventToken) {
		Log.i("AdjustIo", "event " + eventToken);
	}
}
