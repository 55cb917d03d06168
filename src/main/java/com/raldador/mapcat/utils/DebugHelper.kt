/*
 * Stores a debug flag in MMKV; isDebug returns a constant false.
 */
package com.raldador.mapcat.utils

object DebugHelper {

    fun setIsDebug(isDebug: Boolean) {
        Configs.getInstance().encode("setup_debug_api", isDebug)
    }

    fun isDebug(): Boolean {
        return false
    }
}
