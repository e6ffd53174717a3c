/*
 * Static helpers for times kept in whole seconds: current time, comparison and difference in
 * minutes.
 */
package com.milelio.qqks.utils;

/**
 * 时间工具（时间以秒计）
 */
public class TimeUtil {

    /**
     * 当前时间（秒）
     */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 时间a是否晚于时间b
     */
    public static boolean getLongTimeCompare(long a, long b) {
        return a > b;
    }

    /**
     * 两个时间相差的分钟数
     */
    public static long timeDifference(long later, long earlier) {
        // Integer division truncates: 150 seconds apart gives 2 minutes.
        return (later - earlier) / 60;
    }
}
