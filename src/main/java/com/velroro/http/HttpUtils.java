/*
 * Static front for OkGo: init must be called once with the application before any request, since
 * it stores the context and configures OkGo's shared client, timeouts, retry count and cache mode.
 * Every get and post first refreshes the token header in OkGo's common headers, then builds the
 * request with the caller's tag and runs it asynchronously with the given callback. The post
 * overloads differ only in body: a JSON string, a JSONArray, a JSONObject or form parameters.
 */
package com.velroro.http;

import com.velroro.BaseApplication;
import com.milelio.qqks.BuildConfig;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtils {

    private static BaseApplication mContext;

    /**
     * 私有构造函数，封装类不应该有public的构造函数
     */
    private HttpUtils() {

    }

    /**
     * 初始化Context和OkGo
     */
    public static void init(BaseApplication context) {
        // Stored first because initOkGo passes it to OkGo's init.
        mContext = context;
        initOkGo();
    }

    /**
     * 发送post请求
     *
     * @param data 以json字符串提交的数据
     */
    public static void post(String url, String data, Object tag, AbstractCallback cb) {
        addProtocolParams();
        // The tag groups requests, so a caller can cancel them together, for instance when its
        // screen closes.
        PostRequest request = OkGo.post(url).tag(tag);
        request.upJson(data).execute(cb);
    }

    /**
     * 以json的数据格式提交post请求
     *
     */
    public static void post(String url, JSONArray array, Object tag, AbstractCallback cb) {
        addProtocolParams();
        PostRequest postRequest = OkGo.<String>post(url).tag(tag);
        postRequest.upJson(array).execute(cb);
    }

    /**
     * 以json的数据格式提交post请求
     *
     */
    public static void post(String url, JSONObject object, Object tag, AbstractCallback cb) {
        addProtocolParams();
        PostRequest postRequest = OkGo.<String>post(url).tag(tag);
        postRequest.upJson(object).execute(cb);
    }

    public static void get(String url, HttpParams params,Object tag, AbstractCallback cb) {
        addProtocolParams();
        GetRequest request = OkGo.get(url).tag(tag);
        request.params(params).execute(cb);
    }

    /**
     * 发送post请求
     *
     * @param params   请求参数
     */
    public static void post(String url, HttpParams params, Object tag, AbstractCallback cb) {
        addProtocolParams();
        PostRequest request = OkGo.post(url).tag(tag);
        request.params(params).execute(cb);
    }

    private static void addProtocolParams() {
        //添加公共请求头
        HttpHeaders headers = new HttpHeaders();
        // Read on every request rather than once at init, so a token saved after login applies to
        // the next call.
        String token = SPUtils.getInstance().getString("token", "");
        headers.put("token", token);
        // Goes into OkGo's shared headers, so it is also sent with OkGo requests not made through
        // this class.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    private static void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();

        //log相关
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // Full bodies are logged only in debug builds; release builds log nothing.
        loggingInterceptor.setPrintLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志
        // Each limit is 20000 ms, i.e. 20 seconds.
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);

        // Needs mContext, so this runs only through init, after the context is stored.
        OkGo.getInstance().init(mContext)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1L)                              //全局统一缓存时间，永不过期
                .setRetryCount(3)                               //全局统一超时重连次数
                .addCommonHeaders(headers)                      //全局公共头
                .addCommonParams(params);                       //全局公共参数
    }
}
