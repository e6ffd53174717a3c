package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

/**
 * Replacement for FlycoDialog's BottomBaseDialog (not served; see README): a BaseDialog whose content sits at the
 * bottom of the window.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
