/*
 * Relays the outcome of one CloudCenter request back to it: failures become error codes, and
 * bodies are parsed on the main thread.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResponseCallback extends HttpClient.ProtoResultCallback {
    final CloudCenter client;

    CloudResponseCallback(CloudCenter client) {
        this.client = client;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError state) {
        // A network error maps to -3, and every other failure state maps to 1.
        if (state == HttpClient.HttpStateError.NETWORK_ERROR) {
            this.client.notifyError(-3);
        } else {
            this.client.notifyError(1);
        }
    }

    @Override
    public void onSuccess(String result) {
        this.client.lastResponse = result;
        if (this.client.isMainThread()) {
            this.client.handleResult(result);
        } else {
            this.client.mainHandler.post(new MainThreadDelivery(this, result));
        }
    }
}
