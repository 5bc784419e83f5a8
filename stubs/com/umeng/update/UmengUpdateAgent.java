/* Stand-in for the Umeng update SDK: checks for no update, only logs what it is given. */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	public static final String TAG = "UmengUpdateAgent";

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
		Log.i(TAG, "setUpdateOnlyWifi " + updateOnlyWifi);
	}

	public static void update(Context context) {
		Log.i(TAG, "update " + context.getClass().getName());
	}
}
