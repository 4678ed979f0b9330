// Stand-in for the Facebook sample's FriendsGetProfilePics, the friends' picture cache. Nothing is
// fetched: each friend's picture is a plain square of a colour of its own, made on a thread of its own.
package com.facebook;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FriendsGetProfilePics {

	private static final int SIZE = 50;

	private final Map<String, Bitmap> pictures = new ConcurrentHashMap<String, Bitmap>();
	private final Set<String> making = ConcurrentHashMap.newKeySet();
	private volatile Runnable onReady;

	public Bitmap getImage(final String uid, String url) {
		Bitmap picture = pictures.get(uid);
		if (picture == null && making.add(uid)) {
			new Thread("FriendsGetProfilePics") {
				public void run() {
					int h = uid.hashCode();
					Bitmap b = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
					b.eraseColor(Color.rgb(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
					pictures.put(uid, b);
					making.remove(uid);
					Runnable r = onReady;
					if (r != null) r.run();
				}
			}.start();
		}
		return picture;
	}

	// FriendsList's hook to redraw when a picture is ready (called on the picture's thread).
	void setOnReady(Runnable r) {
		onReady = r;
	}
}
