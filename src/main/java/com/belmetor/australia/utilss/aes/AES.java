package com.belmetor.australia.utilss.aes;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a reply's "data" field (AES/ECB, Base64) when ServerUris.TYPE_SCRET is 1. The key is the
 * system property "travel.aes.key".
 */
public class AES {

    private static final AES INSTANCE = new AES();

    public static AES getInstance() {
        return INSTANCE;
    }

    public String decrypt(String data) throws Exception {
        byte[] key = System.getProperty("travel.aes.key", "").getBytes(Charset.forName("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charset.forName("UTF-8"));
    }
}
