/*
 * Holds at most one static progress HUD. show dismisses any current HUD before making a new one,
 * and dismiss clears the reference so isShow returns false afterwards.
 */
package com.velroro.ui.widget;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * @Description 加载对话框（Fragment用；Activity直接用SVProgressHUD）
 */
public class MLoadingDialog {

    private static SVProgressHUD progressHUD;

    public static void show(Context context, String msg) {
        // Dismissing first keeps a second show from leaving an earlier HUD on screen with no
        // reference to it.
        dismiss();
        progressHUD = new SVProgressHUD(context);
        progressHUD.showWithStatus(msg);
    }

    public static boolean isShow() {
        return progressHUD != null && progressHUD.isShowing();
    }

    public static void dismiss() {
        if (progressHUD != null) {
            progressHUD.dismiss();
            // Nulling the reference keeps the old Context from staying reachable.
            progressHUD = null;
        }
    }
}
