package com.baidu.mapapi.cloud;

/**
 * Replacement for the Baidu map SDK's cloud search listener (not served; see README).
 * The second argument is the error code: the result's status, or -3 (network), 1 (server), -4 (no auth token).
 */
public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
