package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Replacement for SmartRefreshLayout's classic footer (not served; see README): a line of text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在加载...");
    }

    public ClassicsFooter setDrawableSize(float size) {
        // No arrow or progress icon is drawn here; unlike the library, the size only sets drawable
        // padding.
        setCompoundDrawablePadding((int) size);
        return this;
    }

    public ClassicsFooter setAccentColorId(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
