/*
 * Holds the device's current network type and tells weakly held listeners when it changes.
 * refreshNetworkType classifies the active connection with getNetworkType; on Android 12 and later
 * a 4G result is passed to a one-time display-info callback that may report 5G NSA instead. Each
 * detected value reaches listeners only through updateNetworkType, which swaps the value under a
 * lock, records a breadcrumb, then calls listeners on the thread that delivered the update.
 * addListener also posts the current type to the main thread so a new listener starts with a
 * value.
 */
package ads.init

import ads.util.checkNotNull
import ads.util.getConnectivityManager
import ads.util.getTelephonyManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.GuardedBy
import androidx.annotation.RequiresApi
import app.event.breadcrumb.EventBreadcrumb
import com.naver.ads.internal.NeloLogReporter
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import network.NetworkUtils
import network.NetworkType

internal object NetworkTypeMonitor {

    /**
     * Entries are weak references, so a caller must keep its own strong reference or its listener
     * is quietly dropped once collected.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<NetworkUtils.Listener>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards only currentType; listener calls happen after the lock is released.
     */
    private val lock = Any()

    /**
     * Stays UNKNOWN until the first refreshNetworkType supplies a detected value.
     */
    @GuardedBy("lock")
    private var currentType = NetworkType.NETWORK_TYPE_UNKNOWN

    /**
     * 현재 네트워크 타입을 반환합니다.
     *
     * @return 현재 네트워크 타입
     */
    val type: NetworkType get() = synchronized(lock) { currentType }

    /**
     * 셀룰러 네트워크의 세부 타입을 감지합니다.
     *
     * @param networkInfo [NetworkInfo]
     * @return 세부 네트워크 타입
     */
    @Suppress("DEPRECATION")
    private fun getTelephonyCellularType(networkInfo: NetworkInfo): NetworkType = when (networkInfo.subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EDGE -> NetworkType.NETWORK_TYPE_2G
        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_IDEN,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_TYPE_3G
        TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.NETWORK_TYPE_4G
        TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_TYPE_WIFI
        // NR is reported as standalone 5G only on Android 10 (Q) and later; below that it gives
        // UNKNOWN rather than the CELLULAR_UNKNOWN of the else branch.
        TelephonyManager.NETWORK_TYPE_NR ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) NetworkType.NETWORK_TYPE_5G_SA else NetworkType.NETWORK_TYPE_UNKNOWN
        else -> NetworkType.NETWORK_TYPE_CELLULAR_UNKNOWN
    }

    /**
     * DisplayInfo를 사용하여 네트워크 타입을 감지합니다.
     *
     * 콜백을 등록하고 첫 알림을 받은 뒤 해제하는 1회 감지(oneshot) 방식이며,
     * 등록에 실패하면 4G로 간주합니다.
     *
     * @param context [Context]
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun detectDisplayInfoType(context: Context) = try {
        val telephonyManager = context.getTelephonyManager().checkNotNull()
        val callback = object : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                @Suppress("DEPRECATION")
                val updatedType = when (telephonyDisplayInfo.overrideNetworkType) {
                    // All three NR override values become 5G NSA; any other override, including
                    // none, keeps the 4G that getNetworkType already found.
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> NetworkType.NETWORK_TYPE_5G_NSA
                    else -> NetworkType.NETWORK_TYPE_4G
                }
                telephonyManager.unregisterTelephonyCallback(this)
                // Because the callback runs on the main executor, listeners notified by this
                // update are called on the main thread.
                updateNetworkType(updatedType)
            }
        }
        // The callback is registered with the main executor and removes itself once
        // onDisplayInfoChanged has been delivered.
        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
    } catch (e: RuntimeException) {
        // refreshNetworkType only comes here after detecting 4G, so this fallback reports the type
        // already found rather than a guess.
        updateNetworkType(NetworkType.NETWORK_TYPE_4G)
    }

    /**
     * 네트워크 타입을 업데이트하고 리스너 정보를 전달합니다.
     *
     * @param type 업데이트된 네트워크 타입
     */
    private fun updateNetworkType(type: NetworkType) = run {
        synchronized(lock) {
            // An unchanged type returns from run, skipping both the breadcrumb and the listener
            // calls; two refreshes that both find WIFI notify once.
            if (currentType == type) return@run
            // Publishing before the assignment lets the breadcrumb read the previous type's label
            // as oldType.
            NeloLogReporter.getListenerRegistry().publish(
                EventBreadcrumb(
                    category = "network",
                    type = "device.event",
                    data = mapOf("oldType" to currentType.label, "newType" to type.label),
                )
            )
            currentType = type
        }
        // Iterates a snapshot of the copy-on-write list, so removing cleared references inside the
        // loop is allowed and pruning also happens on every change.
        for (listener in listeners) {
            listener.get()?.let {
                it.onNetworkTypeChanged(type)
            } ?: run {
                listeners.remove(listener)
            }
        }
    }

    /**
     * 네트워크 정보 변경 리스너를 등록하고, 메인 스레드에서 현재 네트워크 타입을 전달합니다.
     *
     * @param listener [NetworkUtils.Listener]
     */
    fun addListener(listener: NetworkUtils.Listener) {
        purgeListeners()
        listeners.add(WeakReference(listener))
        mainHandler.post {
            // type is read when the post runs, not when addListener was called, so a change in
            // between is what gets delivered; the listener is held strongly until then.
            listener.onNetworkTypeChanged(type)
        }
    }

    /**
     * 현재 네트워크 타입을 갱신합니다.
     *
     * @param context [Context]
     */
    fun refreshNetworkType(context: Context) {
        val type = getNetworkType(context)
        // On Android 12 and later a 4G reading is not published here; the display-info check
        // reports it later, asynchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == NetworkType.NETWORK_TYPE_4G) {
            detectDisplayInfoType(context)
        } else {
            updateNetworkType(type)
        }
    }

    /**
     * 죽은 네트워크 정보 변경 리스너를 제거합니다.
     */
    private fun purgeListeners() = run {
        for (listener in listeners) {
            if (listener.get() == null) {
                listeners.remove(listener)
            }
        }
    }

    /**
     * 현재 네트워크 타입을 감지합니다.
     *
     * @param context [Context]
     * @return 현재 네트워크 타입
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkType {
        // A missing ConnectivityManager gives UNKNOWN, whereas a manager with no connected active
        // network gives OFFLINE below.
        val connectivityManager = context.getConnectivityManager() ?: return NetworkType.NETWORK_TYPE_UNKNOWN
        return kotlin.runCatching {
            // A network that exists but is not yet connected counts as offline.
            when (val networkInfo = connectivityManager.activeNetworkInfo?.takeIf { it.isConnected }) {
                null -> NetworkType.NETWORK_TYPE_OFFLINE
                else -> when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_TYPE_WIFI
                    ConnectivityManager.TYPE_WIMAX -> NetworkType.NETWORK_TYPE_4G
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_MOBILE_DUN,
                    ConnectivityManager.TYPE_MOBILE_HIPRI -> getTelephonyCellularType(networkInfo)
                    ConnectivityManager.TYPE_ETHERNET -> NetworkType.NETWORK_TYPE_ETHERNET
                    ConnectivityManager.TYPE_VPN -> NetworkType.NETWORK_TYPE_VPN
                    else -> NetworkType.NETWORK_TYPE_OTHER
                }
            }
        }.getOrDefault(NetworkType.NETWORK_TYPE_UNKNOWN)
    }
}
