package com.baidu.mapapi.http;

import android.os.Build;

import com.baidu.mapsdkplatform.comjni.util.AppMD5;

/**
 * Replacement for the Baidu map SDK's HttpClient (not served; see README): the callback type of
 * {@link AsyncHttpClient} and the token and phone details added to cloud request URLs.
 */
public class HttpClient {

    public enum HttpStateError {
        NETWORK_ERROR,
        SERVER_ERROR
    }

    public static abstract class ProtoResultCallback {

        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    /**
     * The SDK gets its token from Baidu's key check, which has no stand-in: the token is empty
     * (not null, which callers take for a failed key check).
     */
    public static String getAuthToken() {
        return "";
    }

    /** URL parameters naming the system and the device. */
    public static String getPhoneInfo() {
        return "&os=android" + Build.VERSION.SDK_INT + "&mb=" + AppMD5.encodeUrlParamsValue(Build.MODEL);
    }
}
