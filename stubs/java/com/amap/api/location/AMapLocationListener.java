/*
 * Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK): receives the fixes.
 * The real SDK locates through AMap's servers, which nothing here may reach (see AMapLocationClient.java).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
