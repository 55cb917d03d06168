/*
 * Stand-in for com.amap.apis.utils.core.api.AMapUtilCoreApi (AMap SDK core): whether the SDK may collect
 * device information. The real SDK talks to AMap's servers, which nothing here may reach (see
 * com/amap/api/location/AMapLocationClient.java); the flag is only kept (the stand-ins collect nothing).
 */
package com.amap.apis.utils.core.api;

public final class AMapUtilCoreApi {

    private static volatile boolean collectInfoEnable = true;

    private AMapUtilCoreApi() {
    }

    public static void setCollectInfoEnable(boolean enable) {
        collectInfoEnable = enable;
    }
}
