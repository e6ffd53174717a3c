package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for EasyPhotos' ImageEngine (not served; see README): how the album loads a thumbnail.
 */
public interface ImageEngine {

    /** Shows the image file at path in imageView. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
