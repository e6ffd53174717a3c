/*
 * Returns the Luban/image folder under external storage, first creating it and any missing parent
 * folders.
 */
package com.milelio.qqks.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */
public class FileUntil {

    /**
     * 压缩图片的存放目录
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        new File(path).mkdirs();
        return path;
    }
}
