/*
 * Holds one phone contact as a plain mutable bean: numeric contact id, display name, phone number,
 * sort key, optional photo id and lookup key. Each field has its own getter and setter, with no
 * checks or conversion.
 */
package com.milelio.qqks.callphone;

/**
 * 手机联系人
 */
public class LocalContact {
    private long contactId;
    private String name;
    private String phoneNum;
    private String sortKey;
    /**
     * This is a boxed Long, so it stays null when no photo is set. contactId is a primitive and
     * defaults to 0.
     */
    private Long photoId;
    private String lookUpKey;

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public String getLookUpKey() {
        return lookUpKey;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }
}
