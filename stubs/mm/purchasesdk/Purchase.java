/*
 * Stand-in for the MM billing SDK: no billing service is reached. It answers unpaid:
 * order() reports NOT_PAID through onBillingFinish. Only a test's own call to
 * setPaid(true) switches it to paid, which then reports ORDER_OK with the pay code
 * under "Paycode". The result comes on the main thread, after order() returns.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Purchase {

	public static final String TAG = "Purchase";
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int NOT_PAID = 401;

	private static final Purchase instance = new Purchase();
	private static boolean paid = false;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: whether the next orders are paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static String getReason(int code) {
		if (code == ORDER_OK) {
			return "ordered";
		}
		return code == NOT_PAID ? "not paid" : "unknown code " + code;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init");
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, final String payCode, final OnPurchaseListener listener) {
		Log.i(TAG, "order " + payCode);
		final boolean isPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				HashMap<String, String> result = new HashMap<String, String>();
				if (isPaid) {
					result.put("Paycode", payCode);
				}
				listener.onBillingFinish(isPaid ? ORDER_OK : NOT_PAID, result);
			}
		});
	}
}
