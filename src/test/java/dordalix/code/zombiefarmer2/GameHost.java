package dordalix.code.zombiefarmer2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import standin.GameServer;

/**
 * Does the host's part of running the game under Robolectric, whose SurfaceView gives the game loop no
 * canvas: the game is started as a player starts it (BannerActivity, Start, CastAwayActivity), its canvas
 * gets a surface of 800x480, and the host draws its frames, delivers touches and keys, and keeps the main
 * looper's clock (the game's one-second tick) in step with the frames.
 */
public class GameHost {

	public static final int WIDTH = 800, HEIGHT = 480;
	private static final int FRAME_MS = 30;
	/** The statics of the game as a fresh process has them, restored before each start. */
	private static final Map<Field, Object> FRESH = new HashMap<>();

	public final GameServer server;
	public final CastAwayActivity activity;
	public final CastAwayCanvas canvas;
	public final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Canvas screenCanvas = new Canvas(screen);

	/** Starts the game server's stand-in and the game, through the launcher page. */
	public static GameHost start() throws IOException {
		freshStatics(Constants.class, com.facebook.Utility.class, standin.Billing.class);
		return new GameHost(GameServer.start());
	}

	private GameHost(GameServer server) {
		this.server = server;
		BannerActivity banner = Robolectric.setupActivity(BannerActivity.class);
		banner.findViewById(R.id.start).performClick();
		Intent game = shadowOf(banner).getNextStartedActivity();
		activity = Robolectric.buildActivity(CastAwayActivity.class, game).setup().get();
		canvas = activity.findViewById(R.id.View);
		SurfaceHolder holder = canvas.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(canvas).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		}
		awaitLoop();
	}

	/**
	 * Waits until the game thread has run its start (the saved state read in run()) and sleeps in its frame
	 * loop, as a device draws no frame before then.
	 */
	private void awaitLoop() {
		long end = System.currentTimeMillis() + 30000;
		while (canvas.thread.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Draws one frame, then lets a frame's time pass, in real time and on the main looper. */
	public void frame() {
		CastAwayCanvas.GameThread thread = canvas.thread;
		if (thread != null) {
			synchronized (canvas.getHolder()) {
				thread.doDraw(screenCanvas);
			}
		}
		try {
			Thread.sleep(FRAME_MS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Draws frames until the condition holds; false if it still does not after timeoutMs of frames. */
	public boolean until(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			frame();
		}
		return true;
	}

	public boolean untilState(int state, long timeoutMs) {
		return until(() -> canvas.State_Game == state, timeoutMs);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		canvas.onTouchEvent(event);
		event.recycle();
	}

	/** A finger put down, held for two frames and lifted at (x, y), then frames for what it set off. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(6);
	}

	/** A finger put down at (x1, y1), moved in steps to (x2, y2) and lifted there. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(6);
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(6);
	}

	/** Lets the given time pass on the game's one-second clock without drawing. */
	public void clock(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Takes the surface away, as leaving the game does. */
	public void leave() {
		SurfaceHolder holder = canvas.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(canvas).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public File png(String name) throws IOException {
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Puts each static field of the classes back to the value it had when first seen, as a new process has it. */
	static void freshStatics(Class<?>... classes) {
		try {
			for (Class<?> type : classes) {
				for (Field field : type.getDeclaredFields()) {
					if (!Modifier.isStatic(field.getModifiers())) continue;
					field.setAccessible(true);
					if (!FRESH.containsKey(field)) {
						FRESH.put(field, copy(field.get(null)));
					} else if (Modifier.isFinal(field.getModifiers())) {
						Object now = field.get(null), fresh = FRESH.get(field);
						if (now != null && now.getClass().isArray()) restore(now, fresh);
					} else {
						field.set(null, copy(FRESH.get(field)));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object copy(Object value) {
		if (value == null || !value.getClass().isArray()) return value;
		int n = Array.getLength(value);
		Object out = Array.newInstance(value.getClass().getComponentType(), n);
		for (int i = 0; i < n; i++) Array.set(out, i, copy(Array.get(value, i)));
		return out;
	}

	private static void restore(Object array, Object fresh) {
		for (int i = 0; i < Array.getLength(array); i++) Array.set(array, i, copy(Array.get(fresh, i)));
	}
}
