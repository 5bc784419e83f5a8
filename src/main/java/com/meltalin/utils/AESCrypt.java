package com.meltalin.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {

    // a placeholder, as RequestManager's sign key is
    private static final String KEY = "AES_KEY_16_BYTES";

    /**
     * the AES cipher text of the UTF-8 bytes, as Base64 text
     */
    public String encrypt(String str) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is 16 UTF-8 bytes, which makes this AES-128. A key of any length other than 16,
        // 24 or 32 bytes fails in init.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
