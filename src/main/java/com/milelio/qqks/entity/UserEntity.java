package com.milelio.qqks.entity;

/**
 * Reply of login: the user's profile with its id, phone and token.
 */
public class UserEntity extends PersonEntity {
    private String id;
    private String phone;
    private String token;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
}
