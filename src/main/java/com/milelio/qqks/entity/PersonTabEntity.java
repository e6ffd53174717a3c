/*
 * Pairs a display label with an int image resource id. Both are fixed at construction.
 */
package com.milelio.qqks.entity;

/**
 * 个人中心的入口：名称与图标资源
 */
public class PersonTabEntity {
    private String name;
    private int imgUrl;

    public PersonTabEntity(String name, int imgUrl) {
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getImgUrl() {
        return imgUrl;
    }
}
