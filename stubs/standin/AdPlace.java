// Stand-in for the ad banner / more-games button: it only shows or hides its place on the screen.
// show() and hide() may be called from any thread, every frame; they act only on a change.
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdPlace extends TextView {

	private int wanted;

	public AdPlace(Context context, AttributeSet attrs) {
		super(context, attrs);
		wanted = getVisibility();
	}

	public void show() {
		place(VISIBLE);
	}

	public void hide() {
		place(GONE);
	}

	private synchronized void place(int visibility) {
		if (wanted == visibility) return;
		wanted = visibility;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			setVisibility(visibility);
		} else {
			Handler h = getHandler();
			if (h == null) h = new Handler(Looper.getMainLooper());
			h.post(new Runnable() {
				public void run() {
					int v;
					synchronized (AdPlace.this) {
						v = wanted;
					}
					if (getVisibility() != v) setVisibility(v);
				}
			});
		}
	}
}
