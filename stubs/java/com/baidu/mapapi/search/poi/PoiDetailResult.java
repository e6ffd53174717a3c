package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's PoiDetailResult (not served; see README): a listener parameter type; this stand-in's
 * searches never produce one.
 */
public class PoiDetailResult extends SearchResult {
}
