package com.raldador.mapcat.utils

import com.tencent.mmkv.MMKV

object Configs {
    var mmkv: MMKV? = null

    const val MMKV_NAME = "mmkv_data"

    const val API_URL = "https://gateway.example/"
    const val API_URL_TEST = "http://192.168.3.185:9991/"
    const val AD_URL = "http://log.example"
    const val AD_URL_IP = "http://203.0.113.10/"
    const val IMG_URL_TEST =
    "http://192.168.3.185:8001/"

    const val IMG_URL =
        "http://cdn.example/"

    @get:JvmName("instance")
    val instance: MMKV
        get() = getInstance()

    //mmkv
    fun getInstance(): MMKV {
        // Opened lazily on first use. MULTI_PROCESS_MODE lets several processes share the same
        // store.
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(MMKV_NAME, MMKV.MULTI_PROCESS_MODE) //多进程
        }
        return mmkv!!
    }

    /**
     * A null path is appended as the text "null". The "mapcat.server" setting, when given, is the
     * prefix; otherwise, since isDebug() returns false, IMG_URL is.
     */
    fun getImgUrl(path: String?): String {
        val url = System.getProperty("mapcat.server") ?: if (DebugHelper.isDebug()) IMG_URL_TEST else IMG_URL
        return url + path
    }
}
