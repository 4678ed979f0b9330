// Stand-in for the Facebook SDK's DialogError: a failure of a sign-in or sharing dialog.
package com.facebook.android;

public class DialogError extends Exception {

	/**
	 * Takes only a message, while the SDK's DialogError also takes an error code and a failing
	 * URL.
	 */
	public DialogError(String message) {
		super(message);
	}
}
