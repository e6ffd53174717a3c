/*
 * Makes every tab of a TabLayout equal in width, with the given left and right margins converted
 * from dip to pixels.
 */
package com.milelio.qqks.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 调整TabLayout指示线的长度：给每个标签左右留出边距
 */
public class IndicatorLineUtil {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        int left = dip2px(tabs, leftDip);
        int right = dip2px(tabs, rightDip);
        // Assumes the TabLayout's first child is the strip that holds the tab views; the cast
        // fails if it is not a ViewGroup.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Example: 10 dip at density 2.0 gives 20 px; the int cast drops any fraction.
     */
    private static int dip2px(View view, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                view.getResources().getDisplayMetrics());
    }
}
