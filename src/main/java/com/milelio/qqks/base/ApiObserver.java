/*
 * Adapts an RxJava Observer into page callbacks: subscription goes to onStart, each item to
 * onSuccees, and any failure is turned into an ApiException with a code and a Chinese message
 * before it reaches the abstract onError overload. A stream ends with either onError or
 * onComplete, and both paths call onFinish, so it runs once per request.
 */
package com.milelio.qqks.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求的观察者，应该每个页面的观察者定义为针对该页面解析的类实现的，即：BaseModel中的<T>定为该页面响应的实体类
 * 对外暴漏的回调方法有：
 * 请求开始:         onStart()
 * 请求成功：        onSuccees()
 * 请求失败：        onError()
 * 请求完成关闭：    onFinish()
 */
public abstract class ApiObserver<T> implements Observer<T> {

    private static final String TAG = "ReSubscriber";

    /**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    private static final int METHOD_NOT_ALLOWED = 405;
    private static final int BAD_REQUEST = 400;

    @Override
    public void onSubscribe(Disposable d) {
        // A subclass can keep this Disposable from onStart to cancel the request; the default
        // onStart ignores it.
        onStart(d);
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (e != null) {
            e.getCause();
        }

        // HTTP failures keep their status as the ApiException code, e.g. a 404 gives code 404 with
        // the not-found message; each call resolves to the abstract ApiException overload, not
        // back into this method.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    onError(new ApiException(UNAUTHORIZED, "未授权"));
                    break;
                case FORBIDDEN:
                    onError(new ApiException(FORBIDDEN, "禁止访问"));

                    break;
                case NOT_FOUND:
                    onError(new ApiException(NOT_FOUND, "访问地址不存在"));
                    break;
                case REQUEST_TIMEOUT:
                    onError(new ApiException(REQUEST_TIMEOUT, "请求超时"));
                    break;
                case INTERNAL_SERVER_ERROR:
                    onError(new ApiException(INTERNAL_SERVER_ERROR, "服务器相应出错"));
                    break;
                // 502, 503 and 504 all become code 1 with the network connection message, not
                // their own status.
                case GATEWAY_TIMEOUT:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    onError(new ApiException(1, "网络连接错误"));
                    break;
                case BAD_REQUEST:
                    onError(new ApiException(BAD_REQUEST, "请求出错"));
                    break;
                case METHOD_NOT_ALLOWED:
                    onError(new ApiException(METHOD_NOT_ALLOWED, "请求方法错误"));
                    break;
                // Any other status, such as 429, keeps its own code with the unknown-error
                // message.
                default:
                    onError(new ApiException(httpException.code(), "未知错误"));
                    break;
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse, IO and unknown failures all use code 0, so only the message tells them apart.
            onError(new ApiException(0, " 数据解析出错"));
        } else if (e instanceof IOException) {
            onError(new ApiException(0, "网络连接错误"));
        } else {//未知错误
            onError(new ApiException(0, "未知错误"));
        }
        // Called here because RxJava does not call onComplete after onError; the subclass error
        // callback has already run by this point.
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccees(t);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected void onStart(Disposable disposable) {
    }

    protected void onFinish() {
    }

    protected abstract void onError(ApiException apiException);

    protected abstract void onSuccees(T t);
}
