/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK). The real client locates
 * through AMap's servers and the device's radios; neither is reachable here, so this one hands on the
 * fixes of Android's LocationManager (which Robolectric shadows: a run or test sets the device's position
 * with ShadowLocationManager). startLocation() asks the GPS provider (and the network provider when it is
 * enabled) for updates at the option's interval on the main looper, and also hands on the last known
 * location if there is one. Each fix becomes an AMapLocation with errorCode 0 (and, when the option asks
 * for it, the address from android.location.Geocoder). Without a location permission the listener gets
 * an AMapLocation with errorCode 12 instead.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!permitted || lm == null) {
            deliverNoPermission();
            return;
        }
        started = true;
        Location last = null;
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, updates, Looper.getMainLooper());
            last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.getInterval(), 0f, updates, Looper.getMainLooper());
                Location network = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (network != null && (last == null || network.getTime() > last.getTime())) {
                    last = network;
                }
            }
        } catch (SecurityException e) {
            stopLocation();
            deliverNoPermission();
            return;
        }
        if (last != null) {
            final Location fix = last;
            mainHandler.post(() -> deliver(fix));
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        fix.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
        if (option.isNeedAddress()) {
            fix.setAddress(address(location));
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(fix);
        }
    }

    private void deliverNoPermission() {
        AMapLocation error = new AMapLocation("lbs");
        error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        error.setErrorInfo("缺少定位权限");
        mainHandler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(error);
            }
        });
    }

    private String address(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                return found.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address for this fix
        }
        return "";
    }
}
