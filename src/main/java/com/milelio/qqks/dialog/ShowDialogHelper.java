/*
 * Static shortcuts that build, configure and immediately show the app's dialogs. All but the
 * action sheet set widthScale to a fraction of screen width, 0.8 or 0.9. Some add the Swing show
 * animation and the slide-down dismiss animation. The methods that return their dialog let callers
 * keep a reference to it.
 */
package com.milelio.qqks.dialog;

import android.content.Context;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.widget.ActionSheetDialog;

public class ShowDialogHelper {
    public static void showTipMoneyDialog(Context context) {
        final TipMoneyDialog dialog = new TipMoneyDialog(context);
        dialog.showAnim(new Swing());
        dialog.widthScale(0.8f);
        dialog.show();
    }


    public static TipDialog showTipDialog(Context context) {
        final TipDialog dialog = new TipDialog(context);
        dialog.widthScale(0.8f);
        dialog.show();

        return dialog;
    }


    public static void showCancelDialog(Context context) {
        final CancelDialog dialog = new CancelDialog(context);
        dialog
                .showAnim(new Swing())
                .dismissAnim(new LaunchCollageDialogDismissAnimationSet())
                .widthScale(0.8f);
        // Touches outside the dialog no longer cancel it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }


    /**
     * The dialog is shown before it is returned, so the caller gets a visible dialog it can hide
     * or dismiss later.
     */
    public static PassWordDialog showPassWordDiaglog(Context context, String mobileNumber) {
        final PassWordDialog dialog = new PassWordDialog(context, mobileNumber);
        dialog
                .showAnim(new Swing())
                .dismissAnim(new LaunchCollageDialogDismissAnimationSet())
                .widthScale(0.9f);
        // 设置点击外面不可消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }


    public static ActionSheetDialog showActionSheetDialog(Context context, String[] sheetItems, String title) {
        // No item-click listener is set here, so callers attach one to the returned dialog.
        final ActionSheetDialog dialog = new ActionSheetDialog(context, sheetItems, null);
        dialog.title(title).titleTextSize_SP(14.5f).show();

        return dialog;
    }
}
