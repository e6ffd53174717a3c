/*
 * Builds an Intent aimed at PhotoPickerActivity and stores picker options as extras under fixed
 * string keys; callers construct it with a Context, call the setters they need, then start it.
 */
package com.bradazo.intent;

import android.content.Context;
import android.content.Intent;

import com.bradazo.ImageConfig;
import com.bradazo.PhotoPickerActivity;
import com.bradazo.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setShowCarema(boolean isShow) {
        putExtra("show_camera", isShow);
    }

    public void setMaxTotal(int maxTotal) {
        putExtra("max_select_count", maxTotal);
    }

    public void setSelectModel(SelectModel selectedMode) {
        // Stores the mode as an int parsed from its toString(), so a SelectModel whose string form
        // is not numeric throws NumberFormatException.
        putExtra("select_count_mode", Integer.parseInt(selectedMode.toString()));
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra("default_result", paths);
    }

    public void setImageConfig(ImageConfig config) {
        putExtra("image_config", config);
    }
}
