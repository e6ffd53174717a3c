package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Replacement for OkGo's StringCallback (not served; see README): the body as a string.
 */
public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onFinish() {
    }
}
