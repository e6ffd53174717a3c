package com.baidu.platform.comjni.map.cloud;

// hands a response body to the client on the main thread
class MainThreadDelivery implements Runnable {
    final String result;
    final CloudResponseCallback callback;

    MainThreadDelivery(CloudResponseCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        this.callback.client.handleResult(this.result);
    }
}
