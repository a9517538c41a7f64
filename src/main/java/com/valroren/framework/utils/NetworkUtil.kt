/*
 * Classifies the active network by its transport, using ConnectivityManager.
 */
package com.valroren.framework.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {

    enum class NetworkType { WIFI, MOBILE, ETHERNET, NONE, UNKNOWN }

    fun getNetworkType(context: Context): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.UNKNOWN
        // No active network, or no capabilities for it, gives NONE; a missing service gives
        // UNKNOWN instead.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkType.NONE
        // The order of checks sets the priority: a network with both Wi-Fi and cellular transports
        // reports WIFI, and other transports such as Bluetooth give UNKNOWN.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.UNKNOWN
        }
    }
}
