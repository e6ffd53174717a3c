package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Replacement for SmartRefreshLayout's RefreshFooter (not served; see README): the view shown while loading more.
 */
public interface RefreshFooter {

    View getView();
}
