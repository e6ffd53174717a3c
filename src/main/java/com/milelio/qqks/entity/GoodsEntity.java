/*
 * Holds one item category as a read-only code and display name.
 */
package com.milelio.qqks.entity;

/**
 * 物品类别
 */
public class GoodsEntity {
    private String itemCode;
    private String itemName;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }
}
