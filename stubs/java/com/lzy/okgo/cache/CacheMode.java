package com.lzy.okgo.cache;

/**
 * Replacement for OkGo's cache modes (not served; see README).
 */
public enum CacheMode {
    NO_CACHE
}
