/*
 * Collects the fourteen string values used to publish a trip through one constructor. The class
 * has getters only, so an instance cannot change after it is built.
 */
package com.milelio.qqks.entity;

/**
 * 发布行程的参数（时间为秒）
 */
public class SjxPublicTripEntity {
    private String endAddress;
    private String endCity;
    private String endLat;
    private String endLng;
    private String endSuppleAddress;
    private String endTime;
    /**
     * region is stored as given; nothing here derives it from the two cities.
     */
    private String region;
    private String startAddress;
    private String startCity;
    private String startLat;
    private String startLng;
    private String startSuppleAddress;
    private String startTime;
    private String userId;

    /**
     * All fourteen arguments are positional Strings, so the compiler cannot catch swapped values.
     * The order is: end address, city, lat, lng, supplement and time; then region; then the same
     * six start fields; then userId. Times are seconds as text, so a System.currentTimeMillis()
     * value must be divided by 1000 first.
     */
    public SjxPublicTripEntity(String endAddress, String endCity, String endLat, String endLng, String endSuppleAddress, String endTime,
                               String region, String startAddress, String startCity, String startLat, String startLng, String startSuppleAddress, String startTime, String userId) {
        this.endAddress = endAddress;
        this.endCity = endCity;
        this.endLat = endLat;
        this.endLng = endLng;
        this.endSuppleAddress = endSuppleAddress;
        this.endTime = endTime;
        this.region = region;
        this.startAddress = startAddress;
        this.startCity = startCity;
        this.startLat = startLat;
        this.startLng = startLng;
        this.startSuppleAddress = startSuppleAddress;
        this.startTime = startTime;
        this.userId = userId;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public String getEndSuppleAddress() {
        return endSuppleAddress;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRegion() {
        return region;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartSuppleAddress() {
        return startSuppleAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }
}
