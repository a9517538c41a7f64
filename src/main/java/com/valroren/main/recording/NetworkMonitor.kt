/*
 * Watches the default network and tells registered handlers when the network type changes. The
 * first addListener registers the ConnectivityManager callback, and destroy unregisters it. Every
 * callback event reads the type again through NetworkUtil and notifies only when the type differs
 * from lastType. listeners, lastType and registered are guarded by the monitor's own lock, while
 * handlers run outside that lock on the callback thread.
 */
package com.valroren.main.recording

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.valroren.framework.log.LogUtil
import com.valroren.framework.utils.NetworkUtil

/**
 * 网络状态监听：默认网络变化时，把新旧网络类型通知给各监听者
 */
class NetworkMonitor(context: Context) {

    private val appContext = context.applicationContext
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * Keyed by owner, so adding again with the same owner replaces its handler. LinkedHashMap
     * keeps notifications in insertion order.
     */
    private val listeners = LinkedHashMap<Any, NetworkChangeHandler>()
    private var scene = ""
    private var lastType = NetworkUtil.getNetworkType(appContext)
    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = onNetworkChanged()
        override fun onLost(network: Network) = onNetworkChanged()
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = onNetworkChanged()
    }

    fun setScene(scene: String) {
        this.scene = scene
    }

    @Synchronized
    fun addListener(owner: Any, handler: NetworkChangeHandler) {
        listeners[owner] = handler
        // Registers only once, and only when a ConnectivityManager exists. Removing every listener
        // does not unregister; only destroy does.
        if (!registered && connectivityManager != null) {
            // Reread on registration, so a change between construction and registration is not
            // reported as a transition.
            lastType = NetworkUtil.getNetworkType(appContext)
            connectivityManager.registerDefaultNetworkCallback(callback)
            registered = true
        }
    }

    @Synchronized
    fun removeListener(owner: Any) {
        listeners.remove(owner)
    }

    fun isNetworkConnected(): Boolean {
        val type = NetworkUtil.getNetworkType(appContext)
        return type != NetworkUtil.NetworkType.NONE
    }

    @Synchronized
    fun destroy() {
        listeners.clear()
        if (registered) {
            runCatching { connectivityManager?.unregisterNetworkCallback(callback) }
            registered = false
        }
    }

    /**
     * onAvailable, onLost and onCapabilitiesChanged all land here, and several can fire for one
     * switch. Comparing against lastType collapses them into one notification. Example: type A,
     * then NONE, then type B gives two calls: (A, NONE), then (NONE, B).
     */
    private fun onNetworkChanged() {
        val handlers: List<NetworkChangeHandler>
        val old: NetworkUtil.NetworkType
        val now = NetworkUtil.getNetworkType(appContext)
        synchronized(this) {
            if (now == lastType) return
            old = lastType
            lastType = now
            // Handlers are copied under the lock and called after it, so a handler can add or
            // remove listeners without deadlocking or modifying the map during iteration.
            handlers = listeners.values.toList()
        }
        LogUtil.i("[$scene] 网络类型变化: $old -> $now")
        handlers.forEach { it.onTypeChanged(old.ordinal, now.ordinal) }
    }
}
