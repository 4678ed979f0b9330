// Stand-in for the Facebook sample's Utility: the shared client, runner and picture cache.
package com.facebook;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class Utility {

	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
	public static FriendsGetProfilePics model;
}
