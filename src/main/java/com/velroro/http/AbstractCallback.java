package com.velroro.http;

import com.lzy.okgo.callback.StringCallback;

/**
 * 网络请求回调，以字符串返回
 */
public abstract class AbstractCallback extends StringCallback {
}
