// Stand-in for the Facebook SDK's FacebookError: an error reported by the sign-in/sharing service.
package com.facebook.android;

public class FacebookError extends Exception {

	public FacebookError(String message) {
		super(message);
	}
}
