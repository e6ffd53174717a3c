package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Replacement for SmartRefreshLayout's RefreshHeader (not served; see README): the view shown while refreshing.
 */
public interface RefreshHeader {

    View getView();
}
