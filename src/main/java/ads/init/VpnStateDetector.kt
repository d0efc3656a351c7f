/*
 * Tracks whether any network the device knows of uses VPN transport. checkVpn scans
 * ConnectivityManager's networks and passes the result to setVpnInUse, which stores it atomically
 * and publishes a breadcrumb only on change; isVpnInUse reads that flag.
 */
package ads.init

import ads.util.getConnectivityManager
import android.content.Context
import android.net.NetworkCapabilities
import app.event.breadcrumb.EventBreadcrumb
import com.naver.ads.internal.NeloLogReporter
import java.util.concurrent.atomic.AtomicBoolean

internal object VpnStateDetector {

    private val vpnInUse = AtomicBoolean(false)

    /**
     * [ConnectivityManager]를 사용하여 VPN 상태를 확인합니다.
     *
     * @param context [Context]
     */
    fun checkVpn(context: Context) {
        // Without a ConnectivityManager the stored state is left unchanged.
        val connectivityManager = context.getConnectivityManager() ?: return
        var isVpnActive = false
        try {
            // Stops at the first network with VPN transport; networks without capabilities are
            // skipped.
            for (network in connectivityManager.allNetworks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: continue
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    isVpnActive = true
                    break
                }
            }
        } catch (e: Exception) {
            // 감지에 실패하면 지금까지의 결과를 그대로 사용합니다.
        }
        setVpnInUse(isVpnActive)
    }

    /**
     * VPN 상태를 설정합니다.
     *
     * @param inUse VPN 상태
     */
    private fun setVpnInUse(inUse: Boolean) {
        // The swap succeeds only when the flag flips, so repeated results publish nothing; since
        // it starts false, a first check finding no VPN stays silent.
        if (vpnInUse.compareAndSet(!inUse, inUse)) {
            NeloLogReporter.getListenerRegistry().publish(
                EventBreadcrumb(
                    category = "network",
                    type = "device.event",
                    data = mapOf("vpnInUse" to inUse),
                )
            )
        }
    }

    /**
     * 현재 VPN 상태를 가져옵니다.
     *
     * @return VPN 상태
     */
    fun isVpnInUse(): Boolean = vpnInUse.get()
}
