package dordalix.code.zombiefarmer2.model;

import java.util.Random;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A burst of particles from one point: each flies off with its own speed and colour and fades
 * out over its lifetime; the burst is alive while any particle is.
 */
public class Explosion {

	private static final int LIFETIME = 60;
	private static final float MAX_SPEED = 10f;

	private float[] x;
	private float[] y;
	private float[] speedX;
	private float[] speedY;
	private int[] age;
	private int[] color;
	private float[] size;
	private boolean alive;
	private Paint paint = new Paint();

	public Explosion(int particleNr, int x, int y) {
		Random random = new Random();
		this.x = new float[particleNr];
		this.y = new float[particleNr];
		speedX = new float[particleNr];
		speedY = new float[particleNr];
		age = new int[particleNr];
		color = new int[particleNr];
		size = new float[particleNr];
		for(int i = 0; i < particleNr; i++) {
			this.x[i] = x;
			this.y[i] = y;
			double angle = random.nextDouble() * 2 * Math.PI;
			float speed = random.nextFloat() * MAX_SPEED;
			speedX[i] = (float)(Math.cos(angle) * speed);
			speedY[i] = (float)(Math.sin(angle) * speed);
			// Starting ages 0 to 29 make particles live between 30 and 60 updates, so they fade
			// out at different times.
			age[i] = random.nextInt(LIFETIME / 2);
			// Red 155 to 255, green 100 to 255, blue 0 to 255.
			color[i] = Color.rgb(155 + random.nextInt(101), 100 + random.nextInt(156), random.nextInt(256));
			size[i] = 2 + random.nextFloat() * 4;
		}
		// With no particles the burst is dead from the start.
		alive = particleNr > 0;
	}

	public boolean isAlive() {
		return alive;
	}

	/**
	 * Moves every living particle one step; particles bounce off the edges of bounds (none when
	 * bounds is null).
	 */
	public void update(Rect bounds) {
		boolean any = false;
		for(int i = 0; i < x.length; i++) {
			if(age[i] >= LIFETIME) {
				continue;
			}
			x[i] += speedX[i];
			y[i] += speedY[i];
			if(bounds != null) {
				// Only the speed is reversed; the particle is not moved back inside, and the next
				// step takes it back in.
				if(x[i] <= bounds.left || x[i] >= bounds.right) {
					speedX[i] = -speedX[i];
				}
				if(y[i] <= bounds.top || y[i] >= bounds.bottom) {
					speedY[i] = -speedY[i];
				}
			}
			age[i]++;
			if(age[i] < LIFETIME) {
				any = true;
			}
		}
		alive = any;
	}

	public void draw(Canvas canvas) {
		for(int i = 0; i < x.length; i++) {
			if(age[i] < LIFETIME) {
				paint.setColor(color[i]);
				// Alpha falls from 255 towards 0 over the lifetime; at age 30 it is 255 - 127 =
				// 128.
				paint.setAlpha(255 - 255 * age[i] / LIFETIME);
				canvas.drawCircle(x[i], y[i], size[i], paint);
			}
		}
	}
}
