package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Replacement for EasyPhotos' AlbumBuilder (not served; see README): starts the stand-in EasyPhotosActivity for a
 * result. The file provider authority would let a real camera write its file; the stand-in takes no photo.
 */
public class AlbumBuilder {

    private final Activity activity;
    private final boolean camera;
    private int count = 1;

    public AlbumBuilder(Activity activity, boolean camera, ImageEngine imageEngine) {
        this.activity = activity;
        this.camera = camera;
        EasyPhotosActivity.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, camera ? 1 : count);
        intent.putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        activity.startActivityForResult(intent, requestCode);
    }
}
