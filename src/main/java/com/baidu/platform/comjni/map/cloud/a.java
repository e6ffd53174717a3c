package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {
    // HTTP client used for the cloud requests
    private AsyncHttpClient f;
    // receiver of the parsed results
    private CloudListener c;
    protected final Lock a = new ReentrantLock();
    // raw body of the last response
    String h;

    // current request type: 10001 search, 10002 detail, 10003 reverse geocoding
    private int b;
    // whether the request URL gets a signature
    private boolean e = true;
    // whether the auth token is appended to the request URL
    private boolean d = true;
    Handler g = new Handler(Looper.getMainLooper());

    private void a(int i) {
        switch (this.b) {
            case 10001:
                CloudSearchResult cloudResult = new CloudSearchResult();
                this.a.lock();
                try {
                    this.c.onGetSearchResult(cloudResult, i);
                    break;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult detailResult = new DetailSearchResult();
                this.a.lock();
                try {
                    this.c.onGetDetailSearchResult(detailResult, i);
                    break;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                this.a.lock();
                try {
                    this.c.onGetCloudRgcResult(cloudRgcResult, i);
                    break;
                } finally {
                    this.a.unlock();
                }
        }
    }

    // lets the callback report an error code through the private notifier
    static void access$3600(a client, int i) {
        client.a(i);
    }

    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private boolean d(String str) {
        if (str == null) {
            return false;
        }
        this.f.get(str, new b(this));
        return true;
    }

    private String e(String originUrl) {
        if (originUrl == null || originUrl.equals("")) {
            return null;
        }
        String token = HttpClient.getAuthToken();
        if (token == null) {
            a(-4);
            return null;
        }
        if (this.d) {
            originUrl = originUrl + "&token=" + AppMD5.encodeUrlParamsValue(token);
        }
        originUrl = originUrl + HttpClient.getPhoneInfo();
        if (this.e) {
            originUrl = originUrl + "&sign=" + AppMD5.getSignMD5String(Uri.parse(originUrl).buildUpon().build().getEncodedQuery());
        }
        return originUrl;
    }

    final void f(String result) {
        try {
            JSONObject json = new JSONObject(result);
            CloudSearchResult cloudResult;
            DetailSearchResult detailResult;
            switch (this.b) {
                case 10001:
                    cloudResult = new CloudSearchResult();
                    try {
                        cloudResult.parseFromJSON(json);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.c.onGetSearchResult(cloudResult, cloudResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
                case 10002:
                    detailResult = new DetailSearchResult();
                    try {
                        detailResult.parseFromJSON(json);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.c.onGetDetailSearchResult(detailResult, detailResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
                case 10003:
                    CloudRgcResult cloudRgcResult = new CloudRgcResult();
                    try {
                        cloudRgcResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.a.lock();
                    try {
                        this.c.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                        break;
                    } finally {
                        this.a.unlock();
                    }
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
            a(1);
        }
    }

    public a() {
        this.f = new AsyncHttpClient();
    }

    @Override
    public void a(CloudListener listener) {
        this.a.lock();
        this.c = listener;
        this.a.unlock();
    }

    @Override
    public boolean a(String url) {
        this.b = 10001;
        this.d = false;
        return d(e(url));
    }

    @Override
    public boolean b(String url) {
        this.b = 10002;
        this.d = false;
        return d(e(url));
    }

    @Override
    public boolean c(String url) {
        this.b = 10003;
        this.d = true;
        return d(e(url));
    }
}
