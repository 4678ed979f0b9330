package dordalix.code.zombiefarmer2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import standin.AdPlace;
import standin.Billing;

/**
 * The game's activity: it holds the game canvas and gives it what the canvas calls on it
 * (notifications, ads, purchases, the operator check, the device id) and its one-second clock.
 */
public class CastAwayActivity extends Activity
{
	/** The device's id, compared with the ids of the server's gift list. */
	public String imeiPhone;

	/**
	 * These ids are the request codes of the alarms and the notification ids, so a new reminder of
	 * one kind replaces the previous reminder of that kind.
	 */
	private static final int CROPS = 1;
	private static final int DAILY = 2;
	private static final String CHANNEL = "reminders";

	private CastAwayCanvas canvas;
	private CastAwayCanvas.GameThread thread;
	private AdPlace adView;
	private AdPlace moreGames;

	// The game's clock: crops, watering, sprays and buildings advance once a second while the
	// activity is in front.
	private final Handler clock = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		public void run() {
			// Runs on the main thread; thread is assigned in onCreate, before onResume first posts
			// this.
			thread.updateStatusFruit();
			clock.postDelayed(this, 1000);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		imeiPhone = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		setContentView(R.layout.main);

		canvas = (CastAwayCanvas) findViewById(R.id.View);
		adView = (AdPlace) findViewById(R.id.sg_adview);
		moreGames = (AdPlace) findViewById(R.id.sgMoreGamesButton);
		// Before the surface exists: surfaceCreated already calls back into this activity.
		thread = canvas.getThread(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			requestPermissions(new String[] {"android.permission.POST_NOTIFICATIONS"}, 0);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The first tick comes a second after resuming; onPause removes it, so a pause stops the
		// clock and no queued tick survives it.
		clock.postDelayed(tick, 1000);
	}

	@Override
	protected void onPause()
	{
		clock.removeCallbacks(tick);
		super.onPause();
	}

	// Every key goes to the canvas once, whichever view has the focus; the canvas decides Back.
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			canvas.onKeyDown(event.getKeyCode(), event);
			// Only key-down reaches the canvas, and it is always consumed; key-up and other
			// actions follow the default path.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/** Ends the game; surfaceDestroyed still runs its saves, as finish() returns at once. */
	public void Close_Program(boolean b)
	{
		finish();
	}

	/** Called from the game thread: the purchase of Constants.SKU_BUY is started on the UI thread. */
	public void buyInGame()
	{
		// Read now, before the post: the purchase keeps this sku and pack even if Constants change
		// before the answer arrives.
		final String sku = Constants.SKU_BUY;
		final int pack = Constants.SendPayMarket;
		runOnUiThread(new Runnable() {
			public void run() {
				Billing.purchase(sku, new Billing.Listener() {
					public void onAnswer(String sku, boolean paid) {
						// Packs 0 to 5 are coins, 6 to 11 diamonds.
						if (paid && pack < 6) Constants.QuantityCoins += thread.buyCoins[pack];
						else if (paid) Constants.QuantityDiamants += thread.buyDiamonds[pack - 6];
					}
				});
			}
		});
	}

	/** Sets Constants.isTelekom when the phone's network operator is Telekom. */
	public void validateTelekom()
	{
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// A missing service or operator name leaves isTelekom as it is; it is never set back to
		// false here.
		String operator = tm == null ? null : tm.getNetworkOperatorName();
		if (operator != null && operator.contains("Telekom"))
			Constants.isTelekom = true;
	}

	public void showAdWhirl()
	{
		adView.show();
	}

	public void hideBannerAds()
	{
		adView.hide();
	}

	public void showMoreGames()
	{
		moreGames.show();
	}

	public void hideMoreGames()
	{
		moreGames.hide();
	}

	/** Reminds of the crops once ms milliseconds have passed. */
	public void createNotificationCrops(long ms)
	{
		schedule(CROPS, "Your crops are ready to harvest!", ms);
	}

	/** Reminds of the daily bonus a day from now. */
	public void createNotificationDaily()
	{
		schedule(DAILY, "Your daily bonus is waiting!", AlarmManager.INTERVAL_DAY);
	}

	/** The game is back: no reminder stays scheduled or shown. */
	public void cancelNotifications()
	{
		AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
		// PendingIntent matching ignores extras, so the null text still finds the alarm that was
		// scheduled with a text under the same id.
		alarms.cancel(reminder(CROPS, null));
		alarms.cancel(reminder(DAILY, null));
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
	}

	private void schedule(int id, String text, long delay)
	{
		AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
		// A wall-clock alarm that wakes the device; on recent Android versions set may deliver it
		// late, but not early.
		alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, reminder(id, text));
	}

	private PendingIntent reminder(int id, String text)
	{
		Intent intent = new Intent(this, Reminder.class).putExtra("id", id).putExtra("text", text);
		// FLAG_UPDATE_CURRENT swaps in the newest extras for an existing reminder with the same
		// id; a mutability flag is required from Android 12 on.
		return PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** Shows a reminder when its alarm goes off; tapping it opens the game. */
	public static class Reminder extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
			Notification.Builder builder;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Creating a channel that already exists changes nothing, so doing it on every
				// alarm has no further effect.
				manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(context, CHANNEL);
			} else {
				builder = new Notification.Builder(context);
			}
			// Every reminder opens the same plain launch of the activity.
			PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, CastAwayActivity.class), PendingIntent.FLAG_IMMUTABLE);
			builder.setSmallIcon(R.drawable.icon).setContentTitle(context.getString(R.string.app_name))
					.setContentText(intent.getStringExtra("text")).setContentIntent(open).setAutoCancel(true);
			// The id extra sets the notification id; a missing extra falls back to 0.
			manager.notify(intent.getIntExtra("id", 0), builder.build());
		}
	}
}
