/*
 * Serializable holder for a recipient's name, phone, two address strings and identityId, filled
 * through the constructor or the setters. The name, phone and identityId getters turn missing
 * values into "", while the two address getters return whatever is stored, including null.
 */
package com.milelio.qqks.data;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class UserShipData implements Serializable {
    private String receiveName;
    private String receivePhone;
    private String fsuppleAddress;
    private String receiveAddress;
    private String identityId;

    public String getReceiveName() {
        // StringUtils.isEmpty is true for null or a zero-length string, so both come back as "". A
        // string of spaces is returned unchanged.
        return StringUtils.isEmpty(receiveName) ? "" : receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return StringUtils.isEmpty(receivePhone) ? "" : receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getFsuppleAddress() {
        return fsuppleAddress;
    }

    public void setFsuppleAddress(String fsuppleAddress) {
        this.fsuppleAddress = fsuppleAddress;
    }

    public String getIdentityId() {
        // Uses isTrimEmpty instead, so whitespace-only input also maps to "". For example, an
        // identityId of "  " returns "" here, while a receiveName of "  " is returned as is.
        return StringUtils.isTrimEmpty(identityId) ? "" : identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public UserShipData(String receiveName, String receivePhone, String fsuppleAddress, String receiveAddress, String
            identityId) {
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.fsuppleAddress = fsuppleAddress;
        this.receiveAddress = receiveAddress;
        this.identityId = identityId;
    }
}
