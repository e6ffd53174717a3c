/*
 * Converts between strings, bitmaps and Base64 text with the Android Base64 codec and its DEFAULT
 * flags. Text passes through UTF-8 bytes and bitmaps through PNG bytes before encoding, and the
 * decoding methods reverse each path. The methods share no state.
 */
package com.milelio.qqks.RSAUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Base64Utils {
    /**
     * 字符串转Base64
     * @param content
     * @return
     */
    public static String string2Base64(String content){
        String result = null;
        //第一步转为byte[]
        byte[] bytes = null;

        try {
            // The catch only covers the checked charset exception; a null content throws
            // NullPointerException out of the method.
            bytes = content.getBytes("UTF-8");
            //第二步base64编码
            result = Base64.encodeToString( bytes, Base64.DEFAULT );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * base64转字符串
     * @param str
     * @return
     */
    public static String base642String(String str)
    {
        // Malformed Base64 makes decode throw IllegalArgumentException, which this method does not
        // catch.
        byte[] bytes = Base64.decode(str,Base64.DEFAULT);
        return  new String(bytes);

    }
    /**
     * 字符串转bitmap
     * @param str
     * @return
     */
    public static Bitmap string2Bitmap(String str)
    {
        Bitmap bitmap=null;
        try {
            //第一步解码得到byte[]
            byte[] bytes = Base64.decode(str,Base64.DEFAULT);
            //第二步byte2bitmap
            bitmap= BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * bitmap转字符串
     * @param bm
     * @return
     */
    public static String bitmap2String(Bitmap bm)
    {
        //第一步bitmap转byte[]
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; string2Bitmap can read the
        // result back.
        bm.compress(Bitmap.CompressFormat.PNG,100,baos);
        //第二步base64编码
        String imgBase64 = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgBase64;
    }
}
