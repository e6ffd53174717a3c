package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {
    final a a_4;

    b(a client) {
        this.a_4 = client;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError state) {
        if (state == HttpClient.HttpStateError.NETWORK_ERROR) {
            a.access$3600(this.a_4, -3);
        } else {
            a.access$3600(this.a_4, 1);
        }
    }

    @Override
    public void onSuccess(String result) {
        this.a_4.h = result;
        if (this.a_4.a()) {
            this.a_4.f(result);
        } else {
            this.a_4.g.post(new c(this, result));
        }
    }
}
