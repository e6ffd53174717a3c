/*
 * Builds an Intent aimed at PhotoPreviewActivity that carries the list of photo paths and the
 * index of the photo to show first, each under a fixed extra key.
 */
package com.bradazo.intent;

import android.content.Context;
import android.content.Intent;

import com.bradazo.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra("extra_photos", paths);
    }

    public void setCurrentItem(int currentItem) {
        putExtra("extra_current_item", currentItem);
    }
}
