/*
 * Computes the straight-line distance between two coordinates with AMapUtils.
 */
package com.raldador.mapcat.utils

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

object MapUtil {

    fun lineDistance(
        lat0: Double?,
        lng0: Double?,
        lat1: Double?,
        lng1: Double?
    ): Float {
        if (lat0 != null && lng0 != null && lat1 != null && lng1 != null) {
            return AMapUtils.calculateLineDistance(
                LatLng(lat0, lng0),
                LatLng(lat1, lng1)
            )
        }
        // Any null coordinate gives -1f, a value no real distance takes.
        return -1f
    }
}
