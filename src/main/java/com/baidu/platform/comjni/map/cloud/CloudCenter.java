/*
 * Sends cloud search, detail search and reverse-geocoding requests through an asynchronous HTTP
 * client and hands parsed results or error codes to one CloudListener. Each public call stores its
 * request type, buildRequestUrl adds the token (reverse geocoding only), phone info and a
 * signature, and request starts the GET with a CloudResponseCallback. That callback sends a body
 * to handleResult on the main thread, or a failure to notifyError. Both choose the listener method
 * by the stored request type.
 */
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

public class CloudCenter implements ICloudCenter {
    private AsyncHttpClient httpClient;
    private CloudListener listener;
    /**
     * Held around every listener call and by setListener, so the listener cannot be swapped while
     * a result is being delivered.
     */
    protected final Lock lock = new ReentrantLock();
    /**
     * Raw body of the latest successful response, written by CloudResponseCallback before parsing.
     */
    String lastResponse;

    // current request type: 10001 search, 10002 detail, 10003 reverse geocoding
    private int requestType;
    /**
     * Never set to false in the shown code, so every built URL gets a sign parameter.
     */
    private boolean signRequest = true;
    /**
     * Set on each call: false for search and detail search, true for reverse geocoding.
     */
    private boolean appendToken = true;
    /**
     * Bound to the main looper, so a result posted from a worker thread reaches the listener on
     * the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delivers an empty result object of the type the current request expects. If requestType is
     * not 10001 to 10003, nothing is reported. Codes used here are -4 when there is no auth token,
     * -3 on a network error, and 1 for other HTTP failures or a body that is not JSON.
     */
    void notifyError(int error) {
        switch (this.requestType) {
            case 10001:
                CloudSearchResult cloudResult = new CloudSearchResult();
                this.lock.lock();
                try {
                    this.listener.onGetSearchResult(cloudResult, error);
                    break;
                } finally {
                    this.lock.unlock();
                }
            case 10002:
                DetailSearchResult detailResult = new DetailSearchResult();
                this.lock.lock();
                try {
                    this.listener.onGetDetailSearchResult(detailResult, error);
                    break;
                } finally {
                    this.lock.unlock();
                }
            case 10003:
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                this.lock.lock();
                try {
                    this.listener.onGetCloudRgcResult(cloudRgcResult, error);
                    break;
                } finally {
                    this.lock.unlock();
                }
        }
    }

    final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL means buildRequestUrl rejected the input or has already reported a missing token,
     * so nothing is sent and the caller gets false.
     */
    private boolean request(String url) {
        if (url == null) {
            return false;
        }
        this.httpClient.get(url, new CloudResponseCallback(this));
        return true;
    }

    /**
     * Appends in a fixed order: token, then phone info, then a sign over the encoded query built
     * so far. The sign must stay last to cover every earlier parameter. Empty input returns null
     * silently. A missing token also returns null, after reporting -4 by the request type the
     * caller has just set.
     */
    private String buildRequestUrl(String originUrl) {
        if (originUrl == null || originUrl.equals("")) {
            return null;
        }
        String token = HttpClient.getAuthToken();
        if (token == null) {
            notifyError(-4);
            return null;
        }
        if (this.appendToken) {
            originUrl = originUrl + "&token=" + AppMD5.encodeUrlParamsValue(token);
        }
        originUrl = originUrl + HttpClient.getPhoneInfo();
        if (this.signRequest) {
            originUrl = originUrl + "&sign=" + AppMD5.getSignMD5String(Uri.parse(originUrl).buildUpon().build().getEncodedQuery());
        }
        return originUrl;
    }

    /**
     * If the inner parseFromJSON throws, the partly filled result is still delivered with whatever
     * status it holds. A body that is not a JSON object becomes error 1.
     */
    final void handleResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            CloudSearchResult cloudResult;
            DetailSearchResult detailResult;
            switch (this.requestType) {
                case 10001:
                    cloudResult = new CloudSearchResult();
                    try {
                        cloudResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.lock.lock();
                    try {
                        this.listener.onGetSearchResult(cloudResult, cloudResult.status);
                        break;
                    } finally {
                        this.lock.unlock();
                    }
                case 10002:
                    detailResult = new DetailSearchResult();
                    try {
                        detailResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.lock.lock();
                    try {
                        this.listener.onGetDetailSearchResult(detailResult, detailResult.status);
                        break;
                    } finally {
                        this.lock.unlock();
                    }
                case 10003:
                    CloudRgcResult cloudRgcResult = new CloudRgcResult();
                    try {
                        cloudRgcResult.parseFromJSON(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.lock.lock();
                    try {
                        this.listener.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                        break;
                    } finally {
                        this.lock.unlock();
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyError(1);
        }
    }

    public CloudCenter() {
        this.httpClient = new AsyncHttpClient();
    }

    @Override
    public void setListener(CloudListener listener) {
        // Taking the lock keeps the swap from happening in the middle of a listener call.
        this.lock.lock();
        this.listener = listener;
        this.lock.unlock();
    }

    @Override
    public boolean search(String url) {
        // The type must be stored before buildRequestUrl, which may report -4 through notifyError.
        // The field is shared, so a response is parsed by whichever type is stored when it
        // arrives.
        this.requestType = 10001;
        this.appendToken = false;
        return request(buildRequestUrl(url));
    }

    @Override
    public boolean detailSearch(String url) {
        this.requestType = 10002;
        this.appendToken = false;
        return request(buildRequestUrl(url));
    }

    @Override
    public boolean reverseGeocode(String url) {
        // Only reverse geocoding carries the token parameter.
        this.requestType = 10003;
        this.appendToken = true;
        return request(buildRequestUrl(url));
    }
}
