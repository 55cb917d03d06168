/*
 * Stand-in for com.amap.api.maps.model.Polyline (AMap 3D map SDK): a line drawn on the map. The real map
 * SDK draws with native code that runs only on Android devices (see com/amap/api/maps/MapView.java).
 * Made by AMap.addPolyline.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final Runnable onChange;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final PolylineOptions.LineJoinType lineJoinType;
    private boolean removed;

    /** onChange runs after every visible change, so the map can redraw. */
    public Polyline(PolylineOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.width = options.getWidth();
        this.color = options.getColor();
        this.lineJoinType = options.getLineJoinType();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public PolylineOptions.LineJoinType getLineJoinType() {
        return lineJoinType;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }
}
