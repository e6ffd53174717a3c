/*
 * Generates random Base64 AES keys and encrypts UTF-8 text with them, returning Base64 without
 * line breaks.
 */
package com.milelio.qqks.RSAUtil;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES对称加密，密钥与密文均为Base64字符串
 */
public class AESUtil {

    /**
     * 随机生成128位AES密钥
     */
    public static String generateKeyString() {
        // 16 bytes make a 128-bit key, which encodes to 24 Base64 characters.
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    /**
     * AES/ECB/PKCS5Padding加密
     */
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A decoded key of an unusable length makes init throw, and null is returned. Padding
            // rounds output up to whole 16-byte blocks: 5 input bytes give 16 bytes, or 24 Base64
            // characters.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
