/*
 * Wraps the reply to taking an order. A nested mathVO holds the order's serial number and trip id
 * as strings; mathVO stays null unless something sets it.
 */
package com.milelio.qqks.entity;

/**
 * 接单结果
 */
public class TakeOrderEntity {
    private MathVOBean mathVO;

    public MathVOBean getMathVO() {
        return mathVO;
    }

    public static class MathVOBean {
        private String serialNumber;
        private String tripId;

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getTripId() {
            return tripId;
        }
    }
}
