/*
 * Stand-in for com.amap.api.maps.model.animation.AnimationSet (AMap 3D map SDK): animations that run
 * together. The real map SDK draws with native code that runs only on Android devices (see
 * com/amap/api/maps/MapView.java).
 */
package com.amap.api.maps.model.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends Animation {

    private final boolean shareInterpolator;
    private final List<Animation> animations = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }
}
