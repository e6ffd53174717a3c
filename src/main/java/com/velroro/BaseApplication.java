/*
 * Application base that, in onCreate, sets up the shared HTTP helper with the application after
 * MultiDex setup.
 */
package com.velroro;

import android.support.multidex.MultiDexApplication;

import com.velroro.http.HttpUtils;

/**
 * @Description Application基类，初始化网络请求
 */
public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        HttpUtils.init(this);
    }
}
