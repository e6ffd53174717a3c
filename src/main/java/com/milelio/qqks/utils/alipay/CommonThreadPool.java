/*
 * Shares one cached thread pool: it makes threads as needed and reuses idle ones, and nothing here
 * shuts it down.
 */
package com.milelio.qqks.utils.alipay;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支付用的后台线程池
 */
public class CommonThreadPool {

    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }
}
