/*
 * Stand-in for com.amap.api.maps.MapsInitializer (AMap 3D map SDK): the privacy-consent flags the SDK
 * must be given before use. The real map SDK draws with native code that runs only on Android devices
 * (see MapView.java); the flags are only kept.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static volatile boolean privacyContains;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
