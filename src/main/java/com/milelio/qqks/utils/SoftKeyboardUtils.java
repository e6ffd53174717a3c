/*
 * Helpers that guess whether the soft keyboard is showing from the window's visible frame, and
 * toggle the keyboard.
 */
package com.milelio.qqks.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class SoftKeyboardUtils {

    /**
     * 软键盘是否显示：可见区域比窗口矮了三分之一以上
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = decorView.getHeight();
        // Example: decor height 1800 and visible bottom 1000 give a gap of 800, which is more than
        // 600, so the keyboard counts as shown; a gap of 600 or less does not.
        return screenHeight - rect.bottom > screenHeight / 3;
    }

    /**
     * 显示或隐藏软键盘
     */
    public static void showORhideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling it while the keyboard is hidden
        // shows it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
