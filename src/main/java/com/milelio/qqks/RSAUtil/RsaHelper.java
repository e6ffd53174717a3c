/*
 * Hashes the UTF-8 bytes of a string with a named MessageDigest algorithm and turns the digest
 * into hex through MD5Utils.
 */
package com.milelio.qqks.RSAUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 散列值
 */
public class RsaHelper {

    /**
     * 按给定算法（如SHA-256）求散列，返回大写十六进制
     */
    public static String Encrypt(String data, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            return MD5Utils.bytes2Hex(digest.digest(data.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
