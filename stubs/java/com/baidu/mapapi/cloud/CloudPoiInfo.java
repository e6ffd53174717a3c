package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacement for the Baidu map SDK's cloud POI (not served; see README): one entry of a cloud search answer.
 */
public class CloudPoiInfo {

    public int uid;
    public String title;
    public String address;
    public double latitude;
    public double longitude;
    public int distance;

    static CloudPoiInfo parse(JSONObject json) {
        CloudPoiInfo poi = new CloudPoiInfo();
        poi.uid = json.optInt("uid");
        poi.title = json.optString("title");
        poi.address = json.optString("address");
        poi.distance = json.optInt("distance");
        JSONArray location = json.optJSONArray("location"); // [longitude, latitude]
        if (location != null && location.length() == 2) {
            poi.longitude = location.optDouble(0);
            poi.latitude = location.optDouble(1);
        }
        return poi;
    }
}
