/*
 * Stand-in for com.amap.api.maps.model.animation.Animation (AMap 3D map SDK): a marker animation. The
 * real map SDK draws with native code that runs only on Android devices (see
 * com/amap/api/maps/MapView.java). Each setter has its getter, so Kotlin can use the property form
 * (animation.duration = ..., animation.interpolator = ...).
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Animation {

    public static final int INFINITE = -1;
    public static final int RESTART = 1;
    public static final int REVERSE = 2;

    private long duration = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private int repeatCount;
    private int repeatMode = RESTART;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
