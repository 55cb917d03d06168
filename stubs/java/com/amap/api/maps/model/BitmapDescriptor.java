/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK): a marker's image. The real
 * map SDK draws with native code that runs only on Android devices (see com/amap/api/maps/MapView.java).
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
