// Stand-in for the Facebook sample's FriendsGetProfilePics, the friends' picture cache. Nothing is
// fetched: each friend's picture is a plain square of a colour of its own, made at the first call.
package com.facebook;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FriendsGetProfilePics {

	private static final int SIZE = 50;

	private final Map<String, Bitmap> pictures = new ConcurrentHashMap<String, Bitmap>();

	public Bitmap getImage(String uid, String url) {
		Bitmap picture = pictures.get(uid);
		if (picture == null) {
			int h = uid.hashCode();
			picture = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
			picture.eraseColor(Color.rgb(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
			pictures.put(uid, picture);
		}
		return picture;
	}
}
