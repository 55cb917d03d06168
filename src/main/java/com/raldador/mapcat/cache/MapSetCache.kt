package com.raldador.mapcat.cache

import com.raldador.mapcat.utils.Configs

/**
 * The chosen map type: 1 classic, 2 satellite, 0 not chosen yet.
 */
object MapSetCache {
    private const val KEY = "map_type"

    fun isMapClassic(): Boolean = Configs.getInstance().decodeInt(KEY, 0) == 1

    fun isMapSatellite(): Boolean = Configs.getInstance().decodeInt(KEY, 0) == 2

    fun setMapClassic() {
        Configs.getInstance().encode(KEY, 1)
    }

    fun setMapSatellite() {
        Configs.getInstance().encode(KEY, 2)
    }
}
