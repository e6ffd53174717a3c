/*
 * Holds the values of one order to be saved. It has public, mutable fields and no logic. Callers
 * build it through one of two constructors that differ only in whether imgPath is supplied, and
 * every other value is copied straight into the field of the same name.
 */
package com.milelio.qqks.data;

import java.util.List;

public class SaveOrderData {
    public String distance;
    public String exceptArriveTime;
    public String expectGetTime;
    public String fCity;
    public String fLat;
    public String fLon;
    public String fsuppleAddress;
    public String identityId;
    public String itemCode;
    public String packageValue;
    public String receiveAddress;
    public String receiveName;
    public String receivePhone;
    public String region;
    public String sCity;
    public String sLat;
    public String sLon;
    public String sendAddress;
    public String sendName;
    public String sendPhone;
    public String ssuppleAddress;
    public String userId;
    /**
     * Stays null when the shorter constructor is used, so readers must handle a missing list as
     * well as an empty one.
     */
    public List<String> imgPath;
    /**
     * The only non-String field; nothing here checks its unit or range, and it is stored exactly
     * as passed.
     */
    public int weight;

    /**
     * The parameter order differs from the field order. The send fields come right after
     * packageValue and before region, while the receive fields come after sLon. All parameters but
     * weight are Strings, so swapping two arguments still compiles, and callers must follow this
     * signature rather than the field list.
     */
    public SaveOrderData(String distance, String exceptArriveTime, String expectGetTime, String fCity, String fLat,
                         String fLon, String fsuppleAddress, String identityId, String itemCode, String packageValue,
                         String sendAddress, String sendName, String sendPhone, String region, String sCity, String
                                 sLat, String sLon,
                         String receiveAddress, String receiveName, String receivePhone, String ssuppleAddress, String
                                 userId, int weight) {
        this.distance = distance;
        this.exceptArriveTime = exceptArriveTime;
        this.expectGetTime = expectGetTime;
        this.fCity = fCity;
        this.fLat = fLat;
        this.fLon = fLon;
        this.fsuppleAddress = fsuppleAddress;
        this.identityId = identityId;
        this.itemCode = itemCode;
        this.packageValue = packageValue;
        this.receiveAddress = receiveAddress;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.region = region;
        this.sCity = sCity;
        this.sLat = sLat;
        this.sLon = sLon;
        this.sendAddress = sendAddress;
        this.sendName = sendName;
        this.sendPhone = sendPhone;
        this.ssuppleAddress = ssuppleAddress;
        this.userId = userId;
        this.weight = weight;
    }

    /**
     * Makes the same assignments as the shorter constructor, with the same parameter order, plus
     * the trailing imgPath. The list reference is stored as given.
     */
    public SaveOrderData(String distance, String exceptArriveTime, String expectGetTime, String fCity, String fLat,
                         String fLon, String fsuppleAddress, String identityId, String itemCode, String packageValue,
                         String sendAddress, String sendName, String sendPhone, String region, String sCity, String
                                 sLat, String sLon,
                         String receiveAddress, String receiveName, String receivePhone, String ssuppleAddress, String
                                 userId, int weight, List<String> imgPath) {
        this.distance = distance;
        this.exceptArriveTime = exceptArriveTime;
        this.expectGetTime = expectGetTime;
        this.fCity = fCity;
        this.fLat = fLat;
        this.fLon = fLon;
        this.fsuppleAddress = fsuppleAddress;
        this.identityId = identityId;
        this.itemCode = itemCode;
        this.packageValue = packageValue;
        this.receiveAddress = receiveAddress;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.region = region;
        this.sCity = sCity;
        this.sLat = sLat;
        this.sLon = sLon;
        this.sendAddress = sendAddress;
        this.sendName = sendName;
        this.sendPhone = sendPhone;
        this.ssuppleAddress = ssuppleAddress;
        this.userId = userId;
        this.weight = weight;
        this.imgPath = imgPath;
    }
}
