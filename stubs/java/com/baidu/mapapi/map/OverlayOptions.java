package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions (not served; see README): describes an overlay to add.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
