/*
 * Contract implemented by CloudCenter; set the listener before starting a request, since every
 * result goes to it.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void setListener(CloudListener listener);

    boolean search(String url);

    boolean detailSearch(String url);

    boolean reverseGeocode(String url);
}
