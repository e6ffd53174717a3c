package com.baidu.mapapi.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for the Baidu map SDK's AsyncHttpClient (not served; see README): a GET through OkHttp,
 * answered on OkHttp's thread.
 */
public class AsyncHttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    if (!response.isSuccessful()) {
                        callback.onFailed(HttpClient.HttpStateError.SERVER_ERROR);
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
                    return;
                } finally {
                    response.close();
                }
                callback.onSuccess(body);
            }
        });
    }
}
