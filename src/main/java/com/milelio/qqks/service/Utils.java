package com.milelio.qqks.service;

/**
 * 工具类
 */
public class Utils {

    public static float[] EARTH_WEIGHT = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };

    /**
     * 坐标系类型：
     * GCJ02 国测局坐标系，
     * BD09 百度墨卡托坐标系，
     * BD09LL 百度经纬度坐标系
     */

    public static final String CoorType_GCJ02 = "gcj02";

    public static final String CoorType_BD09MC = "bd09";

    public static final String CoorType_BD09LL = "bd09ll";

}
