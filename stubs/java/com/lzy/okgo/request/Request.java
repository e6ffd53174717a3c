package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Replacement for OkGo's base request (not served; see README): builds an OkHttp call with the common
 * headers and params, runs it on OkHttp's threads, retries failed connections, and answers on the main thread.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
        params.putAll(OkGo.getInstance().getCommonParams());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Unlike OkGo, which calls the callback's onStart on the main thread before sending, this stub
     * never calls onStart; the callback first hears of the request in onSuccess or onError,
     * followed by onFinish.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().entrySet()) {
            headers.set(header.getKey(), header.getValue());
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.headers(headers.build()).build());
        call.enqueue(new okhttp3.Callback() {
            int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < OkGo.getInstance().getRetryCount()) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, null, 0, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    T body = callback.convertResponse(response);
                    deliver(callback, body, response.code(),
                            response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
                } catch (Throwable t) {
                    deliver(callback, null, response.code(), t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final T body, final int code, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                com.lzy.okgo.model.Response<T> response = new com.lzy.okgo.model.Response<>(body, code, error);
                if (error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
