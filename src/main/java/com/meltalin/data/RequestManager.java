/*
 * Sends HTTP requests through one shared AsyncHttpClient and builds signed, encrypted request
 * strings. makeUrlStr turns a parameter map into sorted key=value pairs, and makeSignStr turns it
 * into one concatenated signing string. The generators append the method name and a constant
 * string to the signing string, hash it with MD5, truncate the hash and append it as sign=, then
 * AES-encrypt the result and Base64-encode it. getStringGenarator embeds the result in a GET URL
 * path, while postStringGenarator returns it bare for the caller to send.
 */
package com.meltalin.data;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.meltalin.utils.AESCrypt;
import com.meltalin.utils.Base64Encoder;
import com.meltalin.utils.MD5;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RequestManager {

    // the game's server; the system property hgznxy.base.url replaces it
    public static final String BASE_URL = System.getProperty("hgznxy.base.url", "http://api.example/phone");

    /**
     * Computed once at class load from BASE_URL.
     */
    public static final String POST_URL = BASE_URL + "/index.php";

    /**
     * Static and shared by all callers, so the timeout below applies to every request.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // 20 * 1000 = 20000 ms, that is, 20 seconds.
        client.setTimeout(20 * 1000);
    }

    public static String getAbsoluteUrl(String relativeUrl) {
        // Plain concatenation with no slash inserted, so relativeUrl must supply its own leading
        // slash.
        return BASE_URL + relativeUrl;
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // A null url sends nothing, and the handler receives no callbacks.
        if (url != null) {
            client.get(url, params, responseHandler);
        }
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        if (url != null) {
            client.post(url, params, responseHandler);
            Log.i("aeolos", "post");
        }
    }

    /**
     * Example: for {b=2, a=1}, the URL string is a=1&b=2 and the hash input is a1b2GET followed by
     * the constant. The first 3 hash characters become sign, and "a=1&b=2&sign=xxx" is
     * AES-encrypted, Base64-encoded and placed after /index.php/.
     */
    public static String getStringGenarator(HashMap<String, String> map) {
        String totalUrl = null;
        try {
            String urlOrgStr = makeUrlStr(map);
            // md5
            String md5Str = makeSignStr(map) + "GET" + "SIGN_KEY_PLACEHOLDER";
            md5Str = MD5.PHP2JAVAMD5(md5Str);
            Log.i("getStringGenarator", md5Str);
            // Keeps the first map.size()+1 characters: 3 for a two-entry map. If that exceeds the
            // hash length, substring throws, and the catch leaves totalUrl null.
            md5Str = md5Str.substring(0, map.size() + 1);
            Log.i("getStringGenarator", md5Str);
            AESCrypt aesCrypt = new AESCrypt();
            String aesStr = aesCrypt.encrypt(urlOrgStr + "&sign=" + md5Str);
            Log.i("getStringGenarator", urlOrgStr + "&sign=" + md5Str);
            Log.i("getStringGenarator", aesStr);
            String encryptStr = Base64Encoder.encode(aesStr);
            Log.i("getStringGenarator", encryptStr);
            totalUrl = "/index.php/" + encryptStr;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After any exception totalUrl is null, and concatenation yields BASE_URL followed by the
        // text null.
        return getAbsoluteUrl(totalUrl);
    }

    /**
     * Same pipeline as getStringGenarator but signed with POST, so the same map yields a different
     * sign. Returns only the Base64 text, or an empty string if any step throws.
     */
    public static String postStringGenarator(HashMap<String, String> map) {
        String urlOrgStr = makeUrlStr(map);
        String encryptStr = "";
        try {
            // md5
            String md5Str = makeSignStr(map) + "POST" + "SIGN_KEY_PLACEHOLDER";
            md5Str = MD5.PHP2JAVAMD5(md5Str);
            md5Str = md5Str.substring(0, map.size() + 1);
            Log.i("aeolos", md5Str);
            AESCrypt aesCrypt = new AESCrypt();
            String aesStr = aesCrypt.encrypt(urlOrgStr + "&sign=" + md5Str);
            Log.i("aeolos",
                    aesStr);

            encryptStr = Base64Encoder.encode(aesStr);
            Log.i("aeolos", encryptStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    public static String makeUrlStr(HashMap<String, String> map) {
        List<String> keyList = new ArrayList<String>(map.keySet());
        // Sorting in case-sensitive String order, so uppercase keys come before lowercase ones,
        // makes the output independent of HashMap iteration order. makeSignStr sorts the same way,
        // so both strings stay aligned.
        Collections.sort(keyList);
        String url = "";
        for (int i = 0; i < keyList.size(); i++) {
            String id = keyList.get(i);
            System.out.println(id);
            if (i > 0) {
                url += "&";
            }
            // Values are appended as-is with no URL encoding, and a null value appears as null. An
            // empty map gives an empty string.
            url += id + "=" + map.get(id);
        }
        return url;
    }

    /**
     * Works like makeUrlStr but with no separators, so {a=1, b=2} gives a1b2.
     */
    public static String makeSignStr(HashMap<String, String> map) {
        List<String> keyList = new ArrayList<String>(map.keySet());
        Collections.sort(keyList);
        String url = "";
        for (int i = 0; i < keyList.size(); i++) {
            String id = keyList.get(i);
            System.out.println(id);
            url += id;
            url += map.get(id);
        }
        return url;
    }
}
