/*
 * Copies six fields of an AMap location fix into an immutable data class whose fields are all
 * nullable with null defaults.
 */
package com.raldador.module.biz.map.bean

import com.amap.api.location.AMapLocation

/**
 * A plain copy of one location fix.
 */
data class MapLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val locationType: Int? = null,
    val accuracy: Float? = null,
    val speed: Float? = null
) {
    companion object {
        /**
         * Fields are passed by position in constructor order, so reordering the properties needs
         * the same change here.
         */
        fun from(location: AMapLocation): MapLocation {
            return MapLocation(
                location.latitude,
                location.longitude,
                location.address,
                location.locationType,
                location.accuracy,
                location.speed
            )
        }
    }
}
