package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Replacement for SVProgressHUD (not served; see README): a non-cancelable dialog showing a status text.
 */
public class SVProgressHUD {

    private final Context context;
    private Dialog dialog;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * Shows only the text; the library's HUD also draws a spinning progress indicator.
     */
    public void showWithStatus(String status) {
        dismiss();
        TextView text = new TextView(context);
        text.setPadding(48, 48, 48, 48);
        text.setText(status);
        dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setCancelable(false);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
