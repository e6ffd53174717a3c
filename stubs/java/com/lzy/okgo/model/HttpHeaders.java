package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Replacement for OkGo's HttpHeaders (not served; see README).
 */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
