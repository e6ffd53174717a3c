/*
 * Wraps a list of earlier addresses. Each entry holds the main address, its supplementary detail,
 * latitude, longitude and city.
 */
package com.milelio.qqks.entity;

import java.util.List;

/**
 * 历史地址
 */
public class HistoryEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Coordinates are strings, so callers must parse them before doing any maths with them.
     */
    public static class ListBean {
        private String address;
        private String suppleAddress;
        private String latitude;
        private String longitude;
        private String city;

        public String getAddress() {
            return address;
        }

        public String getSuppleAddress() {
            return suppleAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCity() {
            return city;
        }
    }
}
