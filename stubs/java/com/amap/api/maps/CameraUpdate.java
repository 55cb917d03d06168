/*
 * Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK): a camera move.
 * The real map SDK draws with native code that runs only on Android devices (see MapView.java).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
