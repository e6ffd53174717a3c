/*
 * A mutable holder for a trip's region, id, start and end addresses, and two time values, each
 * kept both as a raw string and as a separate _Date string. No accessor derives one time form from
 * the other, so the caller must keep them consistent.
 */
package com.milelio.qqks.entity;

/**
 * 订单行程信息
 */

public class TripDetailEntity {

    /**
     * region and tripId are ints that default to 0 when unset, so 0 cannot be told apart from an
     * unset id.
     */
    private int region;
    private int tripId;
    private String final_arrive_time;
    private String endAddress;
    private String final_time;
    private String final_time_Date;
    private String startAddress;
    private String final_arrive_time_Date;

    /**
     * final_time_Date is kept separately from final_time. Setting either one leaves the other
     * unchanged.
     */
    public String getFinal_time_Date() {
        return final_time_Date;
    }

    public void setFinal_time_Date(String final_time_Date) {
        this.final_time_Date = final_time_Date;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getFinal_arrive_time_Date() {
        return final_arrive_time_Date;
    }

    public void setFinal_arrive_time_Date(String final_arrive_time_Date) {
        this.final_arrive_time_Date = final_arrive_time_Date;
    }

    public String getFinal_time() {
        return final_time;
    }

    public void setFinal_time(String final_time) {
        this.final_time = final_time;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    /**
     * final_arrive_time and final_arrive_time_Date are also independent. The caller fills both.
     */
    public String getFinal_arrive_time() {
        return final_arrive_time;
    }

    public void setFinal_arrive_time(String final_arrive_time) {
        this.final_arrive_time = final_arrive_time;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }
}
