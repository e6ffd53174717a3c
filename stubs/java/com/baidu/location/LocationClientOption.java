package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (not served; see README). The coordinate type and
 * GPS switch change nothing: the stand-in hands on the device's own fixes.
 */
public class LocationClientOption {

    int scanSpan;

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000, one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }
}
