package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the Baidu map SDK's cloud detail search result (not served; see README):
 * {"status", "message", "contents": [poi]}.
 */
public class DetailSearchResult {

    public int status;
    public String message;
    public CloudPoiInfo poiInfo;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        JSONArray contents = json.optJSONArray("contents");
        if (contents != null && contents.length() > 0) {
            poiInfo = CloudPoiInfo.parse(contents.getJSONObject(0));
        }
    }
}
