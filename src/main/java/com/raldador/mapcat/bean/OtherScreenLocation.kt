/*
 * Holds a location record combining coordinates, place names, a matched user and device status as
 * an immutable value; equals, hashCode and copy come from the data class.
 */
package com.raldador.mapcat.bean

/**
 * Every property has a default, so a no-argument instance works; percent alone is non-nullable and
 * falls back to -1.
 */
data class OtherScreenLocation(
        val matchUser: MatchUser? = null,
        val aoiName: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val locationState: Int? = null,
        val image: String? = null,
        val name: String? = null,
        val percent: Int = -1,
        val phoneModel: String? = null,
        val playing: Boolean? = null,
        val stopTime: Int? = null,
        val type: Int? = null,
        val userId: Int? = null,
        val wifiName: String? = null,
        val updateTime: Long? = null,
        val vip: Boolean? = null
)
