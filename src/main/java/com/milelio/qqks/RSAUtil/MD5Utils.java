/*
 * Computes MD5 digests of byte arrays, strings and files and renders them as uppercase hexadecimal
 * text. string2MD5 delegates to bytes2MD5, and both bytes2MD5 and file2MD5 pass their 16-byte
 * digest through bytes2Hex, so every non-null result is 32 characters. Digest and I/O failures are
 * printed and turned into null instead of being thrown.
 */
package com.milelio.qqks.RSAUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class MD5Utils {

    /**
     * byte数组转大写十六进制字符串
     *
     * @param datas
     * @return
     */
    public static String bytes2Hex(byte[] datas) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.length; i++) {
            // Java bytes are signed, so 0xFF arrives as -1 and is shifted to 255 here; without
            // this toHexString would give ffffffff.
            int value = datas[i];
            if (value < 0) {
                value = 256 + value;
            }
            // Pads values below 16, e.g. 10 becomes 0a, so each byte yields exactly two
            // characters.
            if (value < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        String result = stringBuffer.toString();
        // Upper-casing turns "0a" into "0A", so all digits are 0-9 and A-F.
        return result.toUpperCase();
    }

    /**
     * byte数组转MD5字符串
     *
     * @param datas
     * @return
     */
    public static String bytes2MD5(byte[] datas) {
        String result = null;

        String algorithm = "MD5";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] digestDatas = digest.digest(datas);
            result = bytes2Hex(digestDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 字符串转MD5字符串
     *
     * @param content
     * @return
     */
    public static String string2MD5(String content) {
        String result = null;

        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset; null content throws NullPointerException.
        result = bytes2MD5(content.getBytes());

        return result;
    }

    /**
     * 文件转MD5字符串
     *
     * @param file
     * @return
     */
    public static String file2MD5(File file) {
        String result = null;

        // Null, missing and non-regular files such as directories return null before any stream is
        // opened.
        if (file == null) {
            return result;
        }

        if (!file.exists()) {
            return result;
        }

        if (!file.isFile()) {
            return result;
        }

        FileInputStream fileInputStream = null;
        String algorithm = "MD5";
        boolean suc = true;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            fileInputStream = new FileInputStream(file);

            byte[] buffer = new byte[1024];
            int length = -1;

            // Reads 1024-byte chunks and feeds only the bytes actually read to the digest, so a
            // short final read adds no leftover buffer data.
            while ((length = fileInputStream.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, length);
            }

            byte[] digestDatas = digest.digest();

            result = bytes2Hex(digestDatas);
        } catch (Exception e) {
            // A failure leaves suc false, which makes the method return null below.
            suc = false;
            e.printStackTrace();
        } finally {
            // The stream is closed whether the loop finishes or throws; a failed close is only
            // printed and does not change the result.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (suc) {
            return result;
        } else {
            return null;
        }
    }
}
