/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 bytes; every failure is
 * thrown to the caller.
 */
package com.milelio.qqks.aceutil;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密
 */
public class RSA {

    /**
     * 用Base64的X.509公钥加密，返回Base64密文
     */
    public static String encrypt(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
        // PKCS#1 padding limits input to the key size minus 11 bytes, which is 245 bytes for a
        // 2048-bit key. The ciphertext is as long as the key, 344 Base64 characters for 2048 bits.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
