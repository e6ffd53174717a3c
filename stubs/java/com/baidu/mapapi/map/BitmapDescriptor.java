package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor (not served; see README): a marker image, named by its
 * resource id and decoded when the map first draws it.
 */
public class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    Bitmap getBitmap(Resources resources) {
        if (bitmap == null && !recycled) {
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        }
        return bitmap;
    }

    public void recycle() {
        recycled = true;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
