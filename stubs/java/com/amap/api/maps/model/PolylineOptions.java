/*
 * Stand-in for com.amap.api.maps.model.PolylineOptions (AMap 3D map SDK): how a new line looks. The real
 * map SDK draws with native code that runs only on Android devices (see com/amap/api/maps/MapView.java).
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only the points, width, colour and join type; the AMap class also has options such as
 * z-index and visibility, which this stub lacks.
 */
public final class PolylineOptions {

    public enum LineJoinType {
        LineJoinBevel,
        LineJoinMiter,
        LineJoinRound
    }

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xFF000000;
    private LineJoinType lineJoinType = LineJoinType.LineJoinBevel;

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) {
            this.points.add(p);
        }
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        this.lineJoinType = type;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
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

    public LineJoinType getLineJoinType() {
        return lineJoinType;
    }
}
