/*
 * Describes an image by either a URL or an int resource id, and can be passed around through
 * Serializable. Each constructor fills one or both of these, and the setters can change either one
 * later.
 */
package com.milelio.qqks.entity;

import java.io.Serializable;

/**
 * 图片：地址或本地资源id
 */

public class PhotoEntity implements Serializable{
    private String url;
    private int resurl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResurl() {
        return resurl;
    }

    public void setResurl(int resurl) {
        this.resurl = resurl;
    }

    /**
     * resurl stays at 0 here, so a 0 resource id means none was given.
     */
    public PhotoEntity(String url) {
        this.url = url;
    }

    public PhotoEntity(String url, int resurl) {
        this.url = url;
        this.resurl = resurl;
    }

    /**
     * url stays null here. A caller must check for null before using the URL.
     */
    public PhotoEntity(int resurl) {
        this.resurl = resurl;
    }
}
