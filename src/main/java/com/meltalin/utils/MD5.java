package com.meltalin.utils;

import java.security.MessageDigest;

public class MD5 {

    /**
     * the MD5 of the UTF-8 bytes as 32 lowercase hex digits, as PHP's md5() gives it
     */
    public static String PHP2JAVAMD5(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns the signed byte into 0 to 255, so %02x gives two digits; for
            // example, -1 becomes "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
