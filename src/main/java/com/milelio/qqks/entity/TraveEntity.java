/*
 * Holds the current trip's id as a read-only string.
 */
package com.milelio.qqks.entity;

/**
 * 当前行程
 */
public class TraveEntity {
    private String id;

    public String getId() {
        return id;
    }
}
