package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initialiser (the SDK and its native core are not served; see README).
 * The map stand-in needs no key check nor native library, and always works in BD09LL, the type the app sets.
 */
public class SDKInitializer {

    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
