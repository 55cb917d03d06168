/*
 * Stores one location fix with a creation time in epoch seconds and a random uuid. It is built
 * from a MapLocation or parsed back from the JSON that toJSON produces. setupTypeBySpeed then
 * derives type from speed.
 */
package com.raldador.mapcat.bean.record

import com.raldador.module.biz.map.bean.MapLocation

import java.util.UUID

import org.json.JSONObject

data class LocationRecordBean (
    var uuid: String = UUID.randomUUID().toString(),
    var latitude: Double? = null,
    var longitude: Double? = null,
    var address: String? = null,
    var locationType: Int? = null,
    var accuracy: Float? = null,
    var speed: Float? = null,
    var time: Long = System.currentTimeMillis() / 1000,
    var type: Int? = null,
){

    /**
     * Type is 2 only for a positive speed; a null, zero or negative speed gives 1. For example,
     * 3.5f gives 2 and 0f gives 1.
     */
    fun setupTypeBySpeed() {
        type = if (speed != null) {
            if (speed!! > 0f) {
                2
            } else {
                1
            }
        }else{
            1
        }
    }

    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("uuid", uuid)
            put("latitude", latitude)
            put("longitude", longitude)
            put("address", address)
            put("locationType", locationType)
            put("time", time)
            put("accuracy", accuracy)
            put("speed", speed)
            put("type", type)
        }
    }

    companion object {
        /**
         * The uuid and time take their defaults and type stays null until setupTypeBySpeed is
         * called.
         */
        fun fromMapLocation(mapLocation: MapLocation): LocationRecordBean {
            return LocationRecordBean(
                latitude = mapLocation.latitude,
                longitude = mapLocation.longitude,
                address = mapLocation.address,
                locationType = mapLocation.locationType,
                accuracy = mapLocation.accuracy,
                speed = mapLocation.speed,
            )
        }

        /**
         * Each value is read through optString and then parsed, so both numbers and numeric
         * strings are accepted; a missing or unparsable key becomes null. A missing time falls
         * back to the current epoch second, and type is not restored.
         */
        fun fromJson(jsonStr: String?): LocationRecordBean? {
            if (jsonStr.isNullOrEmpty()) {
                return null
            }

            return try {
                val json = JSONObject(jsonStr)
                LocationRecordBean(
                    uuid = json.optString("uuid"),
                    latitude = json.optString("latitude").toDoubleOrNull(),
                    longitude = json.optString("longitude").toDoubleOrNull(),
                    address = json.optString("address"),
                    locationType = json.optString("locationType").toIntOrNull(),
                    time = json.optString("time").toLongOrNull() ?: (System.currentTimeMillis() / 1000),
                    accuracy = json.optString("accuracy").toFloatOrNull(),
                    speed = json.optString("speed").toFloatOrNull(),
                )
            } catch (e: Exception) {
                // Malformed JSON yields null rather than an exception.
                null
            }
        }
    }
}
