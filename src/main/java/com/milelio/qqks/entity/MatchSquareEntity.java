/*
 * Holds one page of open orders matched to a trip, plus the total count. Each row combines the
 * order's serial number, trip id, item, weight, declared value, time window, both addresses with
 * supplements and delivery fee. It adds the sender's nickname, photo and phone. All fields are
 * read-only.
 */
package com.milelio.qqks.entity;

import java.util.List;

/**
 * 与行程匹配的待接订单，一页
 */
public class MatchSquareEntity {
    private List<DataListBean> dataList;
    private int total;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A paid order as a courier sees it: the sender's name, phone and photo; weight in grams, fee in fen.
     */
    public static class DataListBean {
        private String serialNumber;
        /**
         * tripId is an int here but a String in SjxOrderEntity and TakeOrderEntity. Comparing ids
         * across these classes needs a conversion.
         */
        private int tripId;
        private String itemName;
        /**
         * A double in grams, so 1500.0 means 1.5 kg.
         */
        private double weight;
        private String packageValue;
        private String startTimeString;
        private String endTimeString;
        private String startAddress;
        private String startSuppleAddress;
        private String endAddress;
        private String endSuppleAddress;
        /**
         * A float in fen: 1250.0 is 12.50 yuan after dividing by 100 for display.
         */
        private float deliveryFee;
        private String nickName;
        private String headPortrait;
        private String phone;

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getTripId() {
            return tripId;
        }

        public String getItemName() {
            return itemName;
        }

        public double getWeight() {
            return weight;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getStartTimeString() {
            return startTimeString;
        }

        public String getEndTimeString() {
            return endTimeString;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartSuppleAddress() {
            return startSuppleAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndSuppleAddress() {
            return endSuppleAddress;
        }

        public float getDeliveryFee() {
            return deliveryFee;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getPhone() {
            return phone;
        }
    }
}
