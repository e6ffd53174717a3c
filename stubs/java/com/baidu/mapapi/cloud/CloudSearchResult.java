package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the Baidu map SDK's cloud search result (not served; see README):
 * {"status", "message", "total", "size", "contents": [poi...]}.
 */
public class CloudSearchResult {

    public int status;
    public String message;
    public int total;
    public int size;
    public List<CloudPoiInfo> poiList = new ArrayList<>();

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        total = json.optInt("total");
        size = json.optInt("size");
        JSONArray contents = json.optJSONArray("contents");
        for (int i = 0; contents != null && i < contents.length(); i++) {
            poiList.add(CloudPoiInfo.parse(contents.getJSONObject(i)));
        }
    }
}
