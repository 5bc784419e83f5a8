/* Stand-in for the Lotuseed analytics SDK: logs what it is given. */
package com.lotuseed.android;

import android.content.Context;
import android.util.Log;

public class Lotuseed {

	public static final String TAG = "Lotuseed";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}
}
