package com.scwang.smartrefresh.layout.constant;

/**
 * Replacement for SmartRefreshLayout's RefreshState (not served; see README): what the layout is doing.
 */
public enum RefreshState {
    None(false),
    Refreshing(true),
    Loading(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
