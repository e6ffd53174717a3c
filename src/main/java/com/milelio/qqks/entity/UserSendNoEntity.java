package com.milelio.qqks.entity;

/**
 * Reply of the courier application: isRegistere 0 none, 2 pending, 1 approved.
 */
public class UserSendNoEntity {
    private int isRegistere;

    public int getIsRegistere() {
        return isRegistere;
    }
}
