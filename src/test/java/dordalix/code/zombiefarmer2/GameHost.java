package dordalix.code.zombiefarmer2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.GameServer;

/**
 * Does the host's part of running the game under Robolectric, whose SurfaceView gives the game loop no
 * canvas: the game is started as a player starts it (BannerActivity, Start, CastAwayActivity), its canvas
 * gets a surface of 800x480, and the host draws its frames, delivers touches and keys, and keeps the main
 * looper's clock (the game's one-second tick) in step with the frames.
 */
public class GameHost {

	public static final int WIDTH = 800, HEIGHT = 480;
	/**
	 * One frame is 30 ms, both slept in real time and idled on the looper.
	 */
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
		// Tests share one JVM, so the game's statics are put back before each start; otherwise one
		// test would inherit another's coins and farm.
		freshStatics(Constants.class, com.facebook.Utility.class, standin.Billing.class);
		return new GameHost(GameServer.start());
	}

	/** Opens the game again in the same process, whose statics stay as they are, through the launcher page. */
	public GameHost reopen() {
		return new GameHost(server);
	}

	private GameHost(GameServer server) {
		this.server = server;
		BannerActivity banner = Robolectric.setupActivity(BannerActivity.class);
		banner.findViewById(R.id.start).performClick();
		Intent game = shadowOf(banner).getNextStartedActivity();
		activity = Robolectric.buildActivity(CastAwayActivity.class, game).setup().get();
		canvas = activity.findViewById(R.id.View);
		comeBack();
	}

	/** Gives the surface (800x480) to the canvas, as coming back to the game does. */
	public void comeBack() {
		SurfaceHolder holder = canvas.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(canvas).getFakeSurfaceHolder().getCallbacks()) {
			// Created before changed, in the order a device calls them.
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		}
		// No frame may be drawn before the game thread has read its saved state.
		awaitLoop();
	}

	/**
	 * Waits until the game thread has run its start (the saved state read in run()) and sleeps in its frame
	 * loop, as a device draws no frame before then.
	 */
	private void awaitLoop() {
		// Gives up silently after 30 s; the state waits that follow catch a game that never
		// started.
		long end = System.currentTimeMillis() + 30000;
		// TIMED_WAITING is taken as the thread sleeping in its frame loop.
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
			// Holding the holder's lock keeps this draw from overlapping game code that
			// synchronizes on the same holder.
			synchronized (canvas.getHolder()) {
				thread.doDraw(screenCanvas);
			}
		}
		try {
			Thread.sleep(FRAME_MS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		// The looper moves by the same 30 ms, so the one-second tick keeps pace with frames (about
		// 33 frames a second).
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	/** The texts and bitmaps one frame draws. */
	public static class Drawn {
		public final List<String> texts = new ArrayList<>();
		public final List<Bitmap> bitmaps = new ArrayList<>();
	}

	/** Draws one frame on a canvas that records what it draws. */
	public Drawn drawn() {
		Drawn out = new Drawn();
		// Only these two overloads are recorded; draws through any other overload go on the bitmap
		// unseen.
		Canvas recorder = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.texts.add(text);
			}

			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				out.bitmaps.add(bitmap);
			}
		};
		synchronized (canvas.getHolder()) {
			canvas.thread.doDraw(recorder);
		}
		return out;
	}

	/** A private field of the game's canvas. */
	@SuppressWarnings("unchecked")
	public <T> T get(String name) {
		try {
			// getDeclaredField finds only fields declared on CastAwayCanvas itself, not inherited
			// ones.
			Field field = CastAwayCanvas.class.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(canvas);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Draws frames until the condition holds; false if it still does not after timeoutMs of frames. */
	public boolean until(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			// The condition is tested before each frame, so if it already holds, no frame is
			// drawn. The timeout is wall-clock time and is only checked between frames.
			if (System.currentTimeMillis() > end) return false;
			frame();
		}
		return true;
	}

	public boolean untilState(int state, long timeoutMs) {
		return until(() -> canvas.State_Game == state, timeoutMs);
	}

	/** One touch event at (x, y), with no frame drawn. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		canvas.onTouchEvent(event);
		event.recycle();
	}

	/** A finger put down, held for two frames and lifted at (x, y), then frames for what it set off. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Held for two frames, so a frame sees the press before the lift.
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

	/** OK on the language screen. */
	public void tapOk() {
		tap(WIDTH - Constants.Button_Ok.getWidth() / 2 - 5, HEIGHT - Constants.Button_Ok.getHeight() / 2 - 2);
	}

	/** A first run's way to the main menu: the language screen, its OK, the menu; false if a screen takes over ms. */
	public boolean toMenu(long ms) {
		if (!untilState(2, ms)) return false;
		tapOk();
		return untilState(3, ms);
	}

	/** Play on the main menu. */
	public void tapPlay() {
		tap(Constants.MenuPositions[0][0] + Constants.Menu_Play.getWidth() / 2, Constants.MenuPositions[0][1] + Constants.Menu_Play.getHeight() / 2);
	}

	/** Button i of the options menu or of Play's submenu (0 Continue, 1 New game). */
	public void tapOption(int i) {
		tap(Constants.Pos_Option_X + Constants.button_Idioms.getWidth() / 2, Constants.Pos_Option_Y + i * Constants.Pos_Option_Dif + Constants.button_Idioms.getHeight() / 2);
	}

	/** Play with a save, then Continue on its submenu; false unless the submenu shows and the loading reaches state within ms. */
	public boolean continueSaved(int state, long ms) {
		tapPlay();
		// 22 is Play's submenu, which a save makes appear.
		if (!untilState(22, 3000)) return false;
		tapOption(0);
		return untilState(state, ms);
	}

	/** The screen point at the centre of tile (x, y), as calculatePosInitialMap places it. */
	public static int[] centre(int x, int y) {
		// Isometric layout: x - y moves the tile sideways and x + y moves it down. Tile (0, 0) is
		// centred at Pos_World_X + N_TiledWorld_X * Tam_Tiled_X / 2 + Tam_Tiled_X / 2.
		return new int[] {Constants.Pos_World_X + Constants.N_TiledWorld_X * Constants.Tam_Tiled_X / 2 + (x - y) * Constants.Tam_Tiled_X / 2 + Constants.Tam_Tiled_X / 2,
				Constants.Pos_World_Y + (x + y) * Constants.Tam_Tiled_Y / 2 + Constants.Tam_Tiled_Y / 2};
	}

	public void tapTile(int x, int y) {
		int[] p = centre(x, y);
		tap(p[0], p[1]);
	}

	public void key(int keyCode) {
		// Only the key's press is sent, never its release.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(6);
	}

	/** Lets the given time pass on the game's one-second clock without drawing. */
	public void clock(Duration time) {
		// No frame is drawn, so only timers posted to the main looper run.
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

	/** Writes a save file of the app's as the game does (one writeUTF). */
	public static void save(String file, String text) throws IOException {
		// Mode 0 (MODE_PRIVATE) replaces the file. writeUTF throws UTFDataFormatException once the
		// encoded text passes 65535 bytes.
		try (DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput(file, 0))) {
			out.writeUTF(text);
		}
	}

	/** Reads a save file of the app's as the game does. */
	public static String read(String file) throws IOException {
		try (DataInputStream in = new DataInputStream(RuntimeEnvironment.getApplication().openFileInput(file))) {
			return in.readUTF();
		}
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
						// A fresh copy each time, so the game never writes into the snapshot.
						field.set(null, copy(FRESH.get(field)));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Nested arrays are copied all the way down; any other value is shared.
	 */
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
