/*
 * Static helpers save and read strings, longs, ints and booleans in one private SharedPreferences
 * file named "Mes", reopening it from the given Context on each call. Each save writes a single
 * key and uses commit, so the value is persisted before the method returns. Each getter returns a
 * fixed default when the key is absent. Keys share one namespace across types, so reading a key
 * with a getter of a different type from the one it was saved with throws ClassCastException.
 */
package com.meltalin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {
    private static final String PrefName = "Mes";

    public static void saveStr(String keyName, String content, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString(keyName, content);
        // commit writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }

    public static void saveLong(String keyName, long content, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putLong(keyName, content);
        editor.commit();
    }
    public static Long getLong(String keyName,Context context){
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        // An absent key yields 0, boxed to Long, so a stored 0 looks the same as a missing key.
        return mSharedPreference.getLong(keyName,0);
    }

    public static String getStrByName(String keyName, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        // An absent key yields an empty string rather than null.
        return mSharedPreference.getString(keyName, "");
    }

    public static void saveInt(String keyName, int content, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putInt(keyName, content);
        editor.commit();
    }

    public static int getIntByName(String keyName, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        // An absent key yields -1, which lets callers tell a missing key from a stored 0, unless
        // -1 itself was saved.
        return mSharedPreference.getInt(keyName, -1);
    }

    public static void saveBoolean(String keyName, boolean content, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean(keyName, content);
        editor.commit();
    }

    public static boolean getBooleanByName(String keyName, Context context) {
        SharedPreferences mSharedPreference = context.getSharedPreferences(PrefName,
                Context.MODE_PRIVATE);
        // An absent key yields false, the same as a stored false.
        return mSharedPreference.getBoolean(keyName, false);
    }
}
