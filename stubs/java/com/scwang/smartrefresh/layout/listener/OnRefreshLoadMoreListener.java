package com.scwang.smartrefresh.layout.listener;

/**
 * Replacement for SmartRefreshLayout's combined listener (not served; see README).
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
