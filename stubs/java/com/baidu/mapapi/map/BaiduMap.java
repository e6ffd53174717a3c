package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (not served; see README): the state of a MapView (status, overlays,
 * my location); every change redraws the view. Status changes are applied at once (no animation).
 */
public class BaiduMap {

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    MyLocationConfiguration getMyLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }
}
