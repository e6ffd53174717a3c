/*
 * Holds one page of order rows and the total count. Every row value is a String, including trip
 * id, weight and fee, so views can show them directly but arithmetic needs parsing first.
 * OrderAllEntity.ListBean extends this row and adds a status.
 */
package com.milelio.qqks.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 送件侠订单列表，一页
 */
public class SjxOrderEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One order row; times formatted, weight in grams, deliveryFee in fen.
     */
    public static class ListBean implements Serializable {
        private String serialNumber;
        private String scorderStatus;
        private String tripId;
        private String startTime;
        private String endTime;
        private String senderName;
        private String senderPhone;
        private String startAddress;
        private String serchName;
        private String serchPhone;
        private String endAddress;
        private String itemName;
        private String weight;
        private String packageValue;
        /**
         * A fee string in fen, such as "1250", must be parsed and divided by 100 to show 12.50
         * yuan.
         */
        private String deliveryFee;
        private String nickName;
        private String headPortrait;

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getScorderStatus() {
            return scorderStatus;
        }

        public String getTripId() {
            return tripId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getSerchName() {
            return serchName;
        }

        public String getSerchPhone() {
            return serchPhone;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getItemName() {
            return itemName;
        }

        public String getWeight() {
            return weight;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}
