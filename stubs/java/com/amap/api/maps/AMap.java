/*
 * Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK): the map controller of a MapView. It keeps the
 * camera, the map type, the markers and lines and the listeners; MapView draws them. The real map SDK
 * draws with native code that runs only on Android devices (see MapView.java).
 * getMarkers()/getPolylines() let a test read what is on the map.
 */
package com.amap.api.maps;

import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Runnable redraw;
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.9042, 116.4074), 10f, 0f, 0f);
    private volatile int mapType = MAP_TYPE_NORMAL;
    private boolean indoorMap;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    OnMapClickListener clickListener;
    OnMapTouchListener touchListener;
    InfoWindowAdapter infoWindowAdapter;

    AMap(Runnable redraw) {
        this.redraw = redraw;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        redraw.run();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        redraw.run();
    }

    /** Moves the camera at once (the plain map has no animation). */
    public void animateCamera(CameraUpdate update) {
        if (update != null && update.position != null && update.position.target != null) {
            camera = update.position;
            redraw.run();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    /** Removes every marker and line; each removed marker reports isRemoved(). */
    public void clear() {
        for (Marker m : markers) {
            m.remove();
        }
        for (Polyline p : polylines) {
            p.remove();
        }
        markers.clear();
        polylines.clear();
        redraw.run();
    }

    /** The markers on the map now, oldest first. */
    public List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<>();
        for (Marker m : markers) {
            if (m.isRemoved()) {
                markers.remove(m);
            } else {
                list.add(m);
            }
        }
        return Collections.unmodifiableList(list);
    }

    /** The lines on the map now, oldest first. */
    public List<Polyline> getPolylines() {
        List<Polyline> list = new ArrayList<>();
        for (Polyline p : polylines) {
            if (p.isRemoved()) {
                polylines.remove(p);
            } else {
                list.add(p);
            }
        }
        return Collections.unmodifiableList(list);
    }

    public void showIndoorMap(boolean enabled) {
        indoorMap = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Kept only: the plain map has no location layer of its own (the app shows positions as markers). */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
