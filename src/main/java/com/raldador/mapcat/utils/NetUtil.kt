/*
 * Classifies the device's active network by its transport, checking Wi-Fi before cellular.
 */
package com.raldador.mapcat.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetUtil {
    /**
     * 0 none, 1 wifi, 2 mobile, 3 other.
     */
    fun getNetworkState(context: Context): Int {
        // No connectivity service, no active network or no capabilities for it all give 0; a
        // network that has both Wi-Fi and cellular transport gives 1.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }
}
