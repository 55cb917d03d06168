package com.raldador.mapcat.bean

/**
 * IP lookup result of networkLocation.
 */
data class Location(
    var ip: String? = null,
    var country: String? = null,
    var province: String? = null,
    var city: String? = null
)
