/*
 * Holds one page of wallet bill rows and the total count. It has getters only; nothing in the
 * class sets the fields.
 */
package com.milelio.qqks.entity;

import java.util.List;

/**
 * Wallet bills, one page.
 */
public class AccountListEntyty {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One bill row. money is an int in fen, so 1250 is 12.50 yuan and -300 is a 3.00 yuan payment.
     */
    public static class ListBean {
        private String serialNumber;
        /** fen: positive earned, negative paid */
        private int money;
        private String title;
        private String time;

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
