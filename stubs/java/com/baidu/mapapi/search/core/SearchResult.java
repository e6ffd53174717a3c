package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK's SearchResult (not served; see README): a search answer and its error.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
