package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Replacement for OkGo's Callback (not served; see README). Called on the main thread.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
