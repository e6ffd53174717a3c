package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

/**
 * Replacement for SmartRefreshLayout's RefreshLayout (not served; see README).
 */
public interface RefreshLayout {

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
