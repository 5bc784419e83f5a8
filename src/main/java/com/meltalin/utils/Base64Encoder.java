package com.meltalin.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Encoder {

    /**
     * Base64 of the UTF-8 bytes, safe in a URL path
     */
    public static String encode(String str) throws UnsupportedEncodingException {
        // URL_SAFE uses - and _ in place of + and /. NO_WRAP adds no line breaks.
        return Base64.encodeToString(str.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
