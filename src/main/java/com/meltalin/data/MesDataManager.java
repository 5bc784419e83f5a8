/*
 * Gathers device and app facts for reports and posts coded reports to the server through one
 * lazily made shared instance. getChannel, getDeviceId and getAppVersionName read the manifest's
 * CHANNEL meta-data, the secure ANDROID_ID setting and the package versionName, and return an
 * empty string when the package isn't found. postSubmitNoPrompt sends a form with the code and the
 * map's generated string to POST_URL, and the reply reaches the listener with no dialog.
 */
package com.meltalin.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public class MesDataManager {

    private static MesDataManager instance;

    public static synchronized MesDataManager getInstance() {
        // Synchronized, so two threads asking at the same time still share one instance.
        if (instance == null) {
            instance = new MesDataManager();
        }
        return instance;
    }

    /**
     * the channel from the application's meta-data in the manifest
     */
    public String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * posts the request code and the sealed map to the server, with no dialog
     */
    public void postSubmitNoPrompt(Context context, String code, HashMap<String, String> map,
            ITaskListener listener) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        // ServerTest expects the server's code 500 data to equal this string for an equal map.
        params.put("data", RequestManager.postStringGenarator(map));
        RequestManager.post(RequestManager.POST_URL, params,
                MesHandler.getNoPromptHandler(context, listener));
    }
}
