/*
 * Application class that sets up shared libraries once per process: a static block registers
 * default pull-to-refresh header and footer factories when the class loads, then onCreate
 * publishes the instance, runs reflective startup tweaks and initialises the utility library and
 * the Baidu map SDK. Reflection failures are only logged, so startup continues when a looked-up
 * class or field is absent.
 */
package com.milelio.qqks;

import android.content.Context;
import android.support.annotation.NonNull;
import com.velroro.BaseApplication;
import android.support.v7.app.AppCompatDelegate;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class App extends BaseApplication {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Used for every SmartRefreshLayout without its own header; each layout has its primary
        // colours set from resources before a ClassicsHeader is returned.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorBackground, R.color.colorTextBlackLightPressed, R.color.colorTextBlackLightPressed);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Footer drawables are sized 20 and tinted with the app colour.
                return new ClassicsFooter(context).setDrawableSize(20).setAccentColorId(R.color.appColor);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the remaining setup so code reached from here can use App.instances; it
        // is null until onCreate runs.
        instances=this;
        closeAndroidPDialog();
        Utils.init(this);
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);


    }

    private void closeAndroidPDialog() {
        try {
            // Only fetches the String constructor of PackageParser$Package and makes it
            // accessible; nothing is instantiated.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // The method is static, so it is invoked with a null receiver; the returned
            // ActivityThread is the object whose mHiddenApiWarningShown flag is set to true below.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static App instances;
}
