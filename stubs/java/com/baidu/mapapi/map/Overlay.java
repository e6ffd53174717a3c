package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay (not served; see README): something drawn on the map until removed.
 */
public abstract class Overlay {

    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
