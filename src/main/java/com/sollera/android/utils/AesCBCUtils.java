/*
 * Encrypts a string with AES in CBC mode using fixed key and IV bytes, and returns the ciphertext
 * as one-line Base64 text, or null on any failure.
 */
package com.sollera.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with the app's key and IV, Base64 (no wrap) text out: encrypts the recognised
 * ID card data before it is uploaded.
 */
public class AesCBCUtils {

    private static final String KEY = "sollera-app-key1";
    private static final String IV = "sollera-app-iv01";

    private static final AesCBCUtils INSTANCE = new AesCBCUtils();

    private AesCBCUtils() {
    }

    public static AesCBCUtils getInstance() {
        return INSTANCE;
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            // Any exception, including one from a null input, is printed and turns into a null
            // result, so callers must handle null.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            ExceptionUtils.print(e);
            return null;
        }
    }
}
