// Stand-in for the in-app billing service: every purchase is answered at once, unpaid, unless a
// test's own call setPaidForTest(true) made it answer paid.
package standin;

import android.util.Log;

public class Billing {

	public interface Listener {
		void onAnswer(String sku, boolean paid);
	}

	private static volatile boolean paid = false;

	public static void purchase(String sku, Listener l) {
		Log.i("Billing", "purchase " + sku + (paid ? ": paid" : ": unpaid"));
		l.onAnswer(sku, paid);
	}

	// For tests only.
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}
}
