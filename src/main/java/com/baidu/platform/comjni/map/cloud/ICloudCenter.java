package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    // sets the receiver of the results
    void a(CloudListener listener);

    // cloud search
    boolean a(String url);

    // detail search
    boolean b(String url);

    // reverse geocoding
    boolean c(String url);
}
