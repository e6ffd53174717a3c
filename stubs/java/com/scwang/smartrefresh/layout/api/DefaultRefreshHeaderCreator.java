package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Replacement for SmartRefreshLayout's header factory (not served; see README).
 */
public interface DefaultRefreshHeaderCreator {

    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
