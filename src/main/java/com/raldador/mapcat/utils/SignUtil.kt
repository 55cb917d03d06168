package com.raldador.mapcat.utils

import java.security.MessageDigest

object SignUtil {
    /**
     * MD5 of the parameters sorted by key as "k1=v1&k2=v2".
     */
    fun getSign(map: MutableMap<String, String>): String? {
        val text = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
