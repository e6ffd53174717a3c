package com.milelio.qqks.entity;

import java.util.List;

/**
 * 寄件人订单列表，一页
 */
public class OrderAllEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The same order row as the courier's list, seen with the sender's status.
     */
    public static class ListBean extends SjxOrderEntity.ListBean {
        private String nsorderStatus;

        public String getNsorderStatus() {
            return nsorderStatus;
        }
    }
}
