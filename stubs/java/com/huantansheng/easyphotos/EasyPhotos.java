package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Replacement for EasyPhotos (not served; see README). Camera and album are device parts: both open the plain
 * stand-in EasyPhotosActivity, which lists the pictures on the device and answers with the chosen paths under
 * RESULT_PATHS.
 */
public class EasyPhotos {

    /** Result extra: ArrayList&lt;String&gt; of the chosen image paths. */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    private EasyPhotos() {
    }

    /** The camera: one picture. */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, null);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, imageEngine);
    }
}
