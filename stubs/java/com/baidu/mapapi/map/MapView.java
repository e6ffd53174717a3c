package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK's MapView (a map renderer, not served; see README): a plain view with no map
 * tiles. It draws the markers and my location around the map's centre at its zoom level (flat projection), and
 * the centre's coordinates.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Does nothing in this stub, whereas the SDK's MapView.onPause pauses the map's rendering.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE9EEE4);
        if (destroyed) {
            return;
        }
        MyLocationData me = map.isMyLocationEnabled() ? map.getLocationData() : null;
        LatLng centre = map.getMapStatus().target;
        if (centre == null && me != null) {
            centre = new LatLng(me.latitude, me.longitude);
        }
        if (centre == null) {
            return;
        }
        double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(centre.latitude))
                / Math.pow(2, map.getMapStatus().zoom) / getResources().getDisplayMetrics().density;
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                drawPoint(canvas, centre, metresPerPixel, marker.position, marker.icon, 0xFFE53935);
            }
        }
        if (me != null) {
            MyLocationConfiguration configuration = map.getMyLocationConfiguration();
            drawPoint(canvas, centre, metresPerPixel, new LatLng(me.latitude, me.longitude),
                    configuration == null ? null : configuration.customMarker, 0xFF1E88E5);
        }
        paint.setColor(0xFF333333);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", centre.latitude, centre.longitude), 8,
                paint.getTextSize() + 8, paint);
    }

    private void drawPoint(Canvas canvas, LatLng centre, double metresPerPixel, LatLng point, BitmapDescriptor icon,
                           int color) {
        double east = Math.toRadians(point.longitude - centre.longitude) * 6378137.0
                * Math.cos(Math.toRadians(centre.latitude));
        double north = Math.toRadians(point.latitude - centre.latitude) * 6378137.0;
        float x = (float) (getWidth() / 2.0 + east / metresPerPixel);
        float y = (float) (getHeight() / 2.0 - north / metresPerPixel);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(getResources());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), null);
        } else {
            paint.setColor(color);
            canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
