package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Replacement for OkGo's HttpParams (not served; see README): form or query parameters.
 */
public class HttpParams extends LinkedHashMap<String, String> {
}
