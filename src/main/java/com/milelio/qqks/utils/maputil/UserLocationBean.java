/*
 * Immutable latitude and longitude pair for the user's current position.
 */
package com.milelio.qqks.utils.maputil;

/**
 * 用户当前位置
 */
public class UserLocationBean {
    private final double latitude;
    private final double longitude;

    public UserLocationBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
