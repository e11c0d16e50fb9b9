/*
 * Encrypts a string with an RSA public key taken from the system property sollera.pay.public_key,
 * or from a built-in Base64 default. It returns the result as Base64 text, or null after showing a
 * toast if any step fails.
 */
package com.sollera.android.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    public static String encryptRSA(String string){
        // The server's key; sollera.pay.public_key names the stand-in server's, as sollera.api.base names its address.
        String PublicKey = System.getProperty("sollera.pay.public_key", "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANXBzel4SJfOpbA9rdojoHhPrwC33AfOMiY+d6KgRCutfzPeK7HrkW24j21acDhpyaHnDn9jI5uspXuNrHLC0o8CAwEAAQ==");

        String result = null;
        try {
            byte[] keyBytes;
            keyBytes = Base64.decode(PublicKey, Base64.NO_WRAP);

            // The decoded bytes are parsed as an X.509 SubjectPublicKeyInfo structure and turned
            // into an RSA public key.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey key = (RSAPublicKey)keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding limits one block to the key's byte length minus 11. Longer UTF-8
            // input makes doFinal throw, and the method then returns null.
            byte[] encryptData = cipher.doFinal(string.getBytes("utf-8"));
            result = Base64.encodeToString(encryptData, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("加密失败");
        }

        return result;
    }
}
