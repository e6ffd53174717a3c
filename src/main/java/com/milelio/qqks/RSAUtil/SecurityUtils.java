/*
 * Encrypts or decrypts text with DES, triple DES (DESede) or AES, using the Cipher defaults for
 * each algorithm name. All three methods follow one shape: the key string's UTF-8 bytes are copied
 * into a fixed-size array of 8, 24 or 32 bytes, mode 0 encrypts UTF-8 text into Base64, and any
 * other mode decodes Base64 and decrypts back to a UTF-8 string. Null or empty data and any
 * exception give null.
 */
package com.milelio.qqks.RSAUtil;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {
    /**
     * des对称加密
     * @param data 加/解密的内容
     * @param key 密钥
     * @param mode 加/解密
     * @return 返回加/解密后的内容
     */
    public static String des(String data,String key,int mode) {
        try {
            byte[] keys = key.getBytes("UTF8");
            byte[] des=new byte[8];
            // Copies min(keys.length, 8) bytes: a 10-character ASCII key is cut to its first 8
            // bytes, and a 3-character key fills 3 bytes and leaves the other 5 zero.
            for(int i=0;i<((keys.length)<(des.length)?(keys.length):(des.length));i++) des[i]=keys[i];
            SecretKeySpec sk = new SecretKeySpec(des, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // TextUtils.isEmpty is true for null or empty data, which skips both branches and
            // returns null; mode 0 encrypts, and every other value, not just 1, decrypts.
            if(!TextUtils.isEmpty(data))
            {
                //加密
                if(mode==0)
                {
                    cipher.init(Cipher.ENCRYPT_MODE, sk);
                    byte[] encryptData=cipher.doFinal(data.getBytes("UTF8"));
                    // Base64 DEFAULT output contains line breaks, and Base64.decode in the decrypt
                    // branch reads this form back.
                    return Base64.encodeToString(encryptData,Base64.DEFAULT);
                }
                else//解密
                {
                    cipher.init(Cipher.DECRYPT_MODE, sk);
                    // If decode or doFinal throws, for example on malformed Base64 or bad padding,
                    // the catch prints it and null is returned.
                    byte[] destr=cipher.doFinal(Base64.decode(data,Base64.DEFAULT));//这个方法只能接受byte数组
                    // The decrypted bytes are read as UTF-8, matching the encoding used when
                    // encrypting.
                    return new String(destr,"UTF8");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 3des对称加密
     * @param data 加/解密的内容
     * @param key 密钥
     * @param mode 加/解密
     * @return 返回加/解密后的内容
     */
    public static String des3(String data,String key,int mode)
    {
        try {
            byte[] keys = key.getBytes("UTF8");
            // 24 bytes is the DESede key length of three 8-byte DES keys; a 16-character ASCII key
            // fills two of them and leaves the last 8 bytes zero.
            byte[] des=new byte[24];
            for(int i=0;i<((keys.length)<(des.length)?(keys.length):(des.length));i++) des[i]=keys[i];
            SecretKeySpec sk = new SecretKeySpec(des, "DESede");
            Cipher cipher = Cipher.getInstance("DESede");
            if(!TextUtils.isEmpty(data))
            {
                //加密
                if(mode==0)
                {
                    cipher.init(Cipher.ENCRYPT_MODE, sk);
                    byte[] encryptData=cipher.doFinal(data.getBytes("UTF8"));
                    return Base64.encodeToString(encryptData,Base64.DEFAULT);
                }
                else//解密
                {
                    cipher.init(Cipher.DECRYPT_MODE, sk);
                    byte[] destr=cipher.doFinal(Base64.decode(data,Base64.DEFAULT));//这个方法只能接受byte数组
                    // As with des, any mode other than 0 lands here and expects Base64 ciphertext.
                    return new String(destr,"UTF8");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * aes对称加密
     * @param data 加/解密的内容
     * @param key 密钥
     * @param mode 加/解密
     * @return 返回加/解密后的内容
     */
    public static String aes(String data,String key,int mode)
    {
        try {
            byte[] keys = key.getBytes("UTF8");
            // A 32-byte array always gives a 256-bit AES key whatever the key length; a
            // 16-character ASCII key is followed by 16 zero bytes.
            byte[] des=new byte[32];
            for(int i=0;i<((keys.length)<(des.length)?(keys.length):(des.length));i++) des[i]=keys[i];
            SecretKeySpec sk = new SecretKeySpec(des, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            if(!TextUtils.isEmpty(data))
            {
                //加密
                if(mode==0)
                {
                    cipher.init(Cipher.ENCRYPT_MODE, sk);
                    byte[] encryptData=cipher.doFinal(data.getBytes("UTF8"));
                    return Base64.encodeToString(encryptData,Base64.DEFAULT);
                }
                else//解密
                {
                    cipher.init(Cipher.DECRYPT_MODE, sk);
                    byte[] destr=cipher.doFinal(Base64.decode(data,Base64.DEFAULT));//这个方法只能接受byte数组
                    // A key that differs from the one used to encrypt typically fails on padding
                    // in doFinal, so the method returns null rather than garbled text.
                    return new String(destr,"UTF8");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
