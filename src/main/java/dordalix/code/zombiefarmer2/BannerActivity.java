/*
 * Full-screen launcher screen that shows a local HTML banner in a WebView before the game starts.
 * Links tapped in the banner are sent to an external viewer with startActivityForResult. When a
 * result returns under SHOW_BROWSER, or the start button is pressed, startApp opens
 * CastAwayActivity and finishes this activity. The WebView client shows the spinner while pages
 * load and replaces the page with the error description when a load fails.
 */
package dordalix.code.zombiefarmer2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

public class BannerActivity extends Activity implements OnClickListener   
{

	Canvas canvas;
	Bitmap loading;

	/**
	 * Request code that lets onActivityResult recognise the return from the link viewer.
	 */
	public static final int SHOW_BROWSER = 11222;
	private static final String TAG = "DordalixAdverts";

	private WebSettings webSettings;
	private WebView webView;
	private ProgressBar spinner;
	private Button start;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		// requestWindowFeature must run before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.banner);
       		
        webView = (WebView) this.findViewById(R.id.webView2);
        spinner = (ProgressBar) findViewById(R.id.spinner);
        start = (Button) this.findViewById(R.id.start);
        start.setOnClickListener(this);
        
        webView.setWebViewClient(new DordalixWebViewClient());
        webView.setWebChromeClient(new DordalixChromeClient());   
        webView.setVerticalScrollBarEnabled(false);
        webView.setInitialScale(1);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Get the settings
		webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        
        // Load the banner from the local assets
        webView.loadUrl("file:///android_asset/happyfarmerlauncherandroid.html");
    }


	@Override
	protected void onDestroy()
	{	
		super.onDestroy();		
	}

	private class DordalixWebViewClient extends WebViewClient {

		// Open links clicked in the banner in the browser; the app starts when it returns
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlLoad)
		{
			Log.i(TAG,"shouldOverrideUrlLoading url: " + urlLoad);	
			spinner.setVisibility(View.VISIBLE);

			// Returning true keeps the banner in the WebView. The spinner stays visible until a
			// page callback hides it or this activity closes.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLoad));
			startActivityForResult(browserIntent, SHOW_BROWSER);		 
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) 
		{
			super.onPageStarted(view, url, favicon);
			Log.i(TAG,"started: " + url);
			spinner.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String urlLoaded)
		{
			super.onPageFinished(view, urlLoaded);			
			Log.i(TAG,"finished: " + urlLoaded);
			spinner.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl)
		{
			Log.i(TAG,"onReceivedError: " + errorCode + " desc: " + description + " url: " + failingUrl);

			// The failure description is inserted unescaped into a centred message page that
			// replaces the failed one.
			String errorHtml = "<html><body><div align=\"center\">" + description + "</div></body></html>";
			webView.loadData(errorHtml, "text/html", null);

			spinner.setVisibility(View.INVISIBLE);			 
		}		

	}
	
	private class DordalixChromeClient extends WebChromeClient 
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress) 
		{	
			
		}

	} 
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    // Any result code, including a cancel, starts the game, as long as the request came from a
	    // banner link.
	    if(requestCode == SHOW_BROWSER)
	        startApp();
	}

	@Override
	public void onClick(View v)
	{
		// Only the start button is registered with this listener, in onCreate.
		if(v == start)
			startApp();
	}
	
	private void startApp()
	{
	    startActivity(new Intent(this, CastAwayActivity.class));
	    // Finishing removes the banner, so Back from the game does not return here.
	    this.finish();
	}	
}
