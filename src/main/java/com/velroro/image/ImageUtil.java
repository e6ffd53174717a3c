/*
 * Decodes an image file at a reduced power-of-two sample size, rotates it upright from its EXIF
 * orientation tag, and writes it out compressed. compressImage drives the flow.
 * decodeSampledBitmapFromFile reads the bounds first and decodes second, and calculateInSampleSize
 * picks the divisor between those two decodes.
 */
package com.velroro.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 *
 */
class ImageUtil {

    private ImageUtil(){}

    static File compressImage(File imgFile, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat, int quality, String path) throws IOException {
        File parentFile = new File(path).getParentFile();
        if(!parentFile.exists()){
            parentFile.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            decodeSampledBitmapFromFile(imgFile, reqWidth, reqHeight).compress(compressFormat, quality, fos);
        } finally {
            // The stream is flushed and closed even when decoding or compression throws; the
            // exception still reaches the caller.
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
        return new File(path);
    }

    /**
     * 根据图片的路径获取指定宽高缩放后的Bitmap
     */
    static Bitmap decodeSampledBitmapFromFile(File imgFile, int reqWidth, int reqHeight) throws IOException {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(),options);
        // A null result means the file could not be decoded; it becomes an IOException, so callers
        // see a single failure type.
        if (bitmap == null) {
            throw new IOException("无法解析图片: " + imgFile.getAbsolutePath());
        }
        //修正旋转问题
        //上下为固定 0 - 180   左右为固定 90 -270
        Matrix matrix = new Matrix();
        ExifInterface exif = new ExifInterface(imgFile.getAbsolutePath());
        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,0);
        if(ori == ExifInterface.ORIENTATION_ROTATE_90){
            matrix.postRotate(90);
        }else if(ori == ExifInterface.ORIENTATION_ROTATE_180){
            matrix.postRotate(180);
        }else if(ori == ExifInterface.ORIENTATION_ROTATE_270){
            matrix.postRotate(270);
        }
        // Orientations other than the three rotations, including 0 when the tag is absent, leave
        // the matrix as identity, so the bitmap keeps its decoded orientation.
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
    }
    /**
     * 根据原始图片大小和要缩放的大小计算缩放比例inSampleSize的值
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 计算出实际宽高和目标宽高的比率
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的inSampleSize的最大值
            while ((height / 2 / inSampleSize) >= reqHeight && (width / 2 / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
