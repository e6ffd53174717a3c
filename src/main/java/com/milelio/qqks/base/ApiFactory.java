package com.milelio.qqks.base;

import com.milelio.qqks.HostConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit interfaces. Base URL: the system property qqks.host when set (the back-end
 * stand-in on this machine), else HostConfig.getHost(); read on every call.
 */
public class ApiFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    public static <T> T createApi(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("qqks.host", HostConfig.getHost()))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
