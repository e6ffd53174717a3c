/*
 * Holds server endpoints and IDs, picking debug or release values from BuildConfig.DEBUG.
 */
package com.milelio.qqks;


public class HostConfig {
    public static final String HOST_DEBUG = "http://app-server.example/";
    public static final String HOST_RELEASE ="http://app-server.example/";
   public final static String NOTIFYURL = "http://pay-notify.example/qmkp/pay/ali";

    public static final String CLIENTIP = "127.0.0.1";


   /**
    * Built from HOST_RELEASE when the class loads, so it does not follow getHost() in debug
    * builds; both hosts hold the same string, so the result matches either way.
    */
   public static final String IMGURLHEAD=HOST_RELEASE+"qqks/images/";

    public static String getHost() {
        if (BuildConfig.DEBUG) {
            return HOST_DEBUG;
        }
            return HOST_RELEASE;

    }
    private static final String KEFU_DEBUG = "YOUR_KEFU_DEBUG_ID";
    private static final String KEFU_RELEASE = "YOUR_KEFU_RELEASE_ID";

    public static String getKefuId() {
        if (BuildConfig.DEBUG) {
            return KEFU_RELEASE;
        }
        return KEFU_RELEASE;
    }

    static public final String OPERATION = "PAY_ALIPAY_APP";
}
