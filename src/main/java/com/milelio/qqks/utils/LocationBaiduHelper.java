/*
 * Wraps Baidu's LocationClient. The constructor asks for BD09LL coordinates, GPS and a 5000 ms
 * interval, and registers a listener that turns each fix into a UserLocationBean for the caller.
 * Nothing is delivered until startLocation is called.
 */
package com.milelio.qqks.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.milelio.qqks.service.Utils;
import com.milelio.qqks.utils.maputil.UserLocationBean;

/**
 * 百度定位：每隔一段时间把当前位置交给监听者
 */
public class LocationBaiduHelper {

    private final LocationClient locationClient;

    public LocationBaiduHelper(Context context, final LastLocationListener listener) {
        // The application context is used so the client does not hold on to the caller's activity.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setOpenGps(true);
        // Interval in milliseconds: a fix is requested about every 5 seconds while the client
        // runs.
        option.setScanSpan(5000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only latitude and longitude are passed on; every other field of the fix is
                // dropped.
                listener.onLocationChanged(new UserLocationBean(location.getLatitude(), location.getLongitude()));
            }
        });
    }

    public void startLocation() {
        locationClient.start();
    }

    public interface LastLocationListener {
        void onLocationChanged(UserLocationBean bean);
    }
}
