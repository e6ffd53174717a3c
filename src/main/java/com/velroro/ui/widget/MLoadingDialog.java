package com.velroro.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * @Description 加载对话框
 */
public class MLoadingDialog {

    private static Dialog dialog;

    public static void show(Context context, String msg) {
        dismiss();
        TextView text = new TextView(context);
        text.setPadding(48, 48, 48, 48);
        text.setText(msg);
        dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
