/*
 * Reports app usage events to the server. Each public method builds a string map of device id, app
 * version and channel from MesDataManager, adds its own fields, and posts it through
 * MesDataManager.postSubmitNoPrompt under a code string ("500", "503", "502" or "501"). Replies
 * are only logged, except in onLineTime, which stores the caller's Rejister in a field and later
 * calls its success or fail. payCustomers and onLineTime add the stored uid only when it is
 * non-empty. The context given to the constructor is reused for every request.
 */
package com.meltalin.comman;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.meltalin.data.ITaskListener;
import com.meltalin.data.MesDataManager;
import com.meltalin.utils.PrefUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CountComman {

    /**
     * Sent with every request except otherLogin, under the key app_id, or under app in
     * payCustomers.
     */
    public final String APPID = "20";

    /**
     * Context handed to MesDataManager and PrefUtil on every call and held for the object's
     * lifetime.
     */
    Context activity;

    /**
     * Listener for the latest onLineTime call. The callbacks read this field when the reply
     * arrives, so a second call made before the first reply replaces the listener that the first
     * request notifies.
     */
    Rejister rejis;

    public CountComman(Context context) {
        activity = context;
    }

    /**
     * Posts device details under code 500. Build.VERSION.RELEASE is appended to "Android" with no
     * space, so release 9 is sent as Android9.
     */
    public void deviceActivation() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("app_id", APPID);
        map.put("device_id", MesDataManager.getInstance().getDeviceId(activity));
        map.put("phone_model", Build.MODEL);
        map.put("phone_os", "Android" + Build.VERSION.RELEASE);
        map.put("app_version", MesDataManager.getInstance().getAppVersionName(activity));
        map.put("channel", MesDataManager.getInstance().getChannel(activity));
        MesDataManager.getInstance().postSubmitNoPrompt(activity, "500", map, new ITaskListener() {

            @Override
            public void onFinish(JSONObject jsonObj) {
                try {
                    // getString throws JSONException when status or mes is absent, so a reply
                    // missing either one logs only the stack trace.
                    String status = jsonObj.getString("status");
                    String mes = jsonObj.getString("mes");
                    Log.i("aeolos", status + "500");
                    Log.i("aeolos", "mes:" + mes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the caller gets no signal either way.
            @Override
            public void onFailure(JSONObject jsonObj) {

            }
        });
    }

    /**
     * Posts the given login type with device details under code 503. Neither the app id nor the
     * uid is sent.
     */
    public void otherLogin(final String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("device_id", MesDataManager.getInstance().getDeviceId(activity));
        map.put("app_version", MesDataManager.getInstance().getAppVersionName(activity));
        map.put("channel", MesDataManager.getInstance().getChannel(activity));
        MesDataManager.getInstance().postSubmitNoPrompt(activity, "503", map,
                new ITaskListener() {

                    @Override
                    public void onFinish(JSONObject jsonObj) {
                        try {
                            String status = jsonObj.getString("status");
                            Log.i("aeolos", status + "503");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(JSONObject jsonObj) {

                    }
                });
    }

    /**
     * Sends the same device fields as deviceActivation, but with the app id under the key app,
     * plus the uid if one is stored, posted under code 502.
     */
    public void payCustomers() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("app", APPID);
        map.put("device_id", MesDataManager.getInstance().getDeviceId(activity));
        map.put("app_version", MesDataManager.getInstance().getAppVersionName(activity));
        map.put("channel", MesDataManager.getInstance().getChannel(activity));
        // PrefUtil is read twice. An empty string means no uid is stored, and the key is left out.
        if (!"".equals(PrefUtil.getStrByName(
                "uid", activity))) {
            map.put("uid",
                    PrefUtil.getStrByName(
                            "uid", activity));
        }
        MesDataManager.getInstance().postSubmitNoPrompt(activity, "502", map, new ITaskListener() {

            @Override
            public void onFinish(JSONObject jsonObj) {
                Log.i("aeolos", jsonObj + "");
                try {
                    String status = jsonObj.getString("status");
                    Log.i("aeolos", status + "502");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(JSONObject jsonObj) {

            }
        });
    }

    /**
     * Posts a session's start and end times, passed through unchanged as strings, under code 501
     * and reports the outcome to rejister.
     */
    public void onLineTime(final String startTime, final String endTime, Rejister rejister) {
        rejis = rejister;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("app_id", APPID);
        map.put("device_id", MesDataManager.getInstance().getDeviceId(activity));
        map.put("app_version", MesDataManager.getInstance().getAppVersionName(activity));
        map.put("channel", MesDataManager.getInstance().getChannel(activity));
        // Both branches only log, and the uid key is added only when a uid is stored.
        if ("".equals(PrefUtil.getStrByName(
                "uid", activity))) {
            Log.i("aeolos", PrefUtil.getStrByName(
                    "uid", activity) + "meiyou");
        } else {
            map.put("uid",
                    PrefUtil.getStrByName(
                            "uid", activity));
            Log.i("aeolos", PrefUtil.getStrByName(
                    "uid", activity) + "you");
        }
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        MesDataManager.getInstance().postSubmitNoPrompt(activity, "501", map,
                new ITaskListener() {

                    @Override
                    public void onFinish(JSONObject jsonObj) {
                        Log.i("aeolos", "onFinish");
                        try {
                            // success() is called only after status is read. If the reply lacks
                            // status, the JSONException skips both success and fail, so rejister
                            // is never called.
                            String status = jsonObj.getString("status");
                            Log.i("aeolos", status);
                            Log.i("aeolos", jsonObj + "");
                            rejis.success();
                        } catch (JSONException e) {
                            Log.i("aeolos", "printStackTrace");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(JSONObject jsonObj) {
                        Log.i("aeolos", "onFailure");
                        // Any failure the data layer reports is passed on as fail(), and jsonObj
                        // is not read.
                        rejis.fail();
                    }
                });
    }

    /**
     * Callback for onLineTime: success after a reply with a status field, fail when the request
     * fails.
     */
    public interface Rejister {

        public void success();

        public void fail();
    }

}
