package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's PoiResult (not served; see README): one page of places found.
 */
public class PoiResult extends SearchResult {

    private List<PoiInfo> allPoi;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    void setAllPoi(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }
}
