package network

import ads.init.NetworkTypeMonitor

/** Entry point of the ad SDK for the current network type (kept up to date by NetworkTypeMonitor). */
object NetworkUtils {

    /** The last detected network type. */
    @JvmStatic
    fun getNetworkType(): NetworkType = NetworkTypeMonitor.type

    /** Gets the network type on each change (see NetworkTypeMonitor.addListener). */
    fun interface Listener {
        fun onNetworkTypeChanged(networkType: NetworkType)
    }
}
