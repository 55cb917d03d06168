/*
 * Stand-in for com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK): makes camera moves.
 * The real map SDK draws with native code that runs only on Android devices (see MapView.java).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
