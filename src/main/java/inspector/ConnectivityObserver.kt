package inspector

import ads.init.NetworkTypeMonitor
import ads.init.VpnStateDetector
import ads.util.DeviceUtils
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import app.event.breadcrumb.EventHub
import app.event.breadcrumb.Module
import java.io.Closeable

/**
 * Re-reads the network type and the VPN state whenever a network comes or goes; NetworkTypeMonitor
 * publishes the change to the hub.
 */
internal class ConnectivityObserver(context: Context) : Module, Closeable {
    private val appContext: Context = context.applicationContext ?: context
    private var connectivityManager: ConnectivityManager? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = refresh()
        override fun onLost(network: Network) = refresh()
    }

    override fun register(hub: EventHub) {
        if (connectivityManager != null) return
        runCatching {
            val manager = DeviceUtils.getConnectivityManager(appContext) ?: return
            manager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
            connectivityManager = manager
        }
        refresh()
    }

    override fun close() {
        runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
        connectivityManager = null
    }

    private fun refresh() {
        NetworkTypeMonitor.refreshNetworkType(appContext)
        VpnStateDetector.checkVpn(appContext)
    }
}
