package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK's PoiCitySearchOption (not served; see README): a place search in one city.
 * scope (1 basic, 2 detailed) changes nothing here: the data file has the basic fields only.
 */
public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
