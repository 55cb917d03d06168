/*
 * Stand-in for com.amap.api.maps.model.animation.RotateAnimation (AMap 3D map SDK): turns a marker. The
 * real map SDK draws with native code that runs only on Android devices (see
 * com/amap/api/maps/MapView.java).
 */
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float pivotZ;

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }
}
