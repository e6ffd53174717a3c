/*
 * Holds a user's profile as read-only fields: nickname, photo and three integer status codes.
 */
package com.milelio.qqks.entity;

/**
 * 个人信息
 */
public class PersonEntity {
    private String nickName;
    private String headPortrait;
    private int integrity;
    private int auditStatus;
    private int isRegistere;

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortrait() {
        // Returns an empty string instead of null, so callers can pass it on without a null check.
        return headPortrait == null ? "" : headPortrait;
    }

    public int getIntegrity() {
        return integrity;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getIsRegistere() {
        return isRegistere;
    }
}
