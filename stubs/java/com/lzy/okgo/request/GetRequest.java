package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Replacement for OkGo's GET request (not served; see README): params go into the query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(query.build()).get();
    }
}
