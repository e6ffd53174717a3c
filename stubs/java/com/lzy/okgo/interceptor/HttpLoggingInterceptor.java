package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Replacement for OkGo's logging interceptor (not served; see README): logs requests and answers
 * through java.util.logging, at the colour level given, as much as the print level asks.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (printLevel != Level.BASIC) {
            log.append('\n').append(request.headers());
        }
        if (printLevel == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log.append(buffer.readUtf8());
        }
        logger.log(colorLevel, log.toString());
        Response response = chain.proceed(request);
        // Only the code and URL of the answer are logged at every level, while the library also
        // logs its headers and, at BODY, its body.
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.request().url());
        return response;
    }
}
