/*
 * Drives BannerActivity under Robolectric through its views and the WebViewClient it installs.
 * Each test checks one way into the game: the start button, a link that opens a browser for a
 * result and then returns, and a failed page load that shows its error text. All three must end
 * with CastAwayActivity started and the banner finishing.
 */
package dordalix.code.zombiefarmer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The launcher page's jobs, through BannerActivity itself. */
@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

	/**
	 * JUnit builds a new instance per test, so each test gets a fresh activity; webView and client
	 * must be set after banner, in this order.
	 */
	private final BannerActivity banner = Robolectric.setupActivity(BannerActivity.class);
	private final WebView webView = banner.findViewById(R.id.webView2);
	private final WebViewClient client = shadowOf(webView).getWebViewClient();

	private void assertGameStarted() {
		Intent next = shadowOf(banner).getNextStartedActivity();
		assertEquals(CastAwayActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(banner.isFinishing());
	}

	@Test
	public void startButtonStartsTheGame() {
		assertEquals("file:///android_asset/happyfarmerlauncherandroid.html", shadowOf(webView).getLastLoadedUrl());
		banner.findViewById(R.id.start).performClick();
		assertGameStarted();
	}

	@Test
	public void linkOpensTheBrowserAndItsReturnStartsTheGame() {
		// True means the WebView does not load the link itself; the activity hands it to the
		// browser instead.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://get.example/zf"));
		assertEquals(View.VISIBLE, banner.findViewById(R.id.spinner).getVisibility());
		ShadowActivity.IntentForResult browser = shadowOf(banner).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_VIEW, browser.intent.getAction());
		assertEquals("http://get.example/zf", browser.intent.getDataString());
		assertEquals(BannerActivity.SHOW_BROWSER, browser.requestCode);
		// Even a cancelled browser result starts the game.
		shadowOf(banner).receiveResult(browser.intent, Activity.RESULT_CANCELED, null);
		assertGameStarted();
	}

	@Test
	public void failedPageShowsTheErrorAndStartStillWorks() {
		// After the error the spinner is hidden, yet the start button still starts the game.
		client.onReceivedError(webView, -2, "Host not found", "file:///android_asset/happyfarmerlauncherandroid.html");
		assertTrue(shadowOf(webView).getLastLoadData().data.contains("Host not found"));
		assertEquals(View.INVISIBLE, banner.findViewById(R.id.spinner).getVisibility());
		banner.findViewById(R.id.start).performClick();
		assertGameStarted();
	}
}
