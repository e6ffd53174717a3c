package com.milelio.qqks.entity;

/**
 * An order under way: the order detail plus both addresses, the courier's name and phone, and the
 * receiver's coordinates (sjrlat/sjrlon) for the map.
 */
public class UnderWayEntity extends AccountEntity {
    private String faddress;
    private String saddress;
    private String nickName;
    private String sjxPhone;
    private String sjrlat;
    private String sjrlon;

    public String getFaddress() {
        return faddress;
    }

    public String getSaddress() {
        return saddress;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSjxPhone() {
        return sjxPhone;
    }

    public String getSjrlat() {
        return sjrlat;
    }

    public String getSjrlon() {
        return sjrlon;
    }
}
