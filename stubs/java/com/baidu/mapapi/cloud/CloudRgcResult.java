package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the Baidu map SDK's cloud reverse geocoding result (not served; see README):
 * {"status", "message", "formatted_address"}.
 */
public class CloudRgcResult {

    public int status;
    public String message;
    public String formattedAddress;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        formattedAddress = json.optString("formatted_address");
    }
}
