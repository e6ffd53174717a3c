/*
 * A JSONObject subtype adding no members, so it behaves as a plain JSONObject.
 */
package com.velroro.http;

import org.json.JSONObject;

public class RequestParams extends JSONObject {
}
