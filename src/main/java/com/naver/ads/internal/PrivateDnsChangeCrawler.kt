/*
 * Tracks the device's Private DNS state and publishes a breadcrumb to the EventHub whenever that
 * state changes. register installs networkCallback with the ConnectivityManager. The callback
 * compares incoming link properties with the stored state, and onPrivateDnsChanged publishes the
 * old and new values before storing the new ones. A flag in the companion object ties registration
 * to a single instance, and close clears it. getSnapshot reads the stored fields without asking
 * the system.
 */
package com.naver.ads.internal

import ads.util.DeviceUtils
import ads.util.Preconditions2
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.VisibleForTesting
import app.event.breadcrumb.EventBreadcrumb
import app.event.breadcrumb.EventHub
import app.event.breadcrumb.Module
import com.naver.ads.NasLogger
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

internal class PrivateDnsChangeCrawler(context: Context) : Module, Closeable {
    private val appContext: Context = context.applicationContext
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * These hold the last recorded state. The name starts as null, but after any change it holds
     * the server name or UNKNOWN, never null.
     */
    private var privateDnsActive = false
    private var privateDnsServerName: String? = null
    private var hub: EventHub? = null

    @VisibleForTesting
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            // Private DNS state is only exposed from API 28 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return
            }

            // The stored name starts as null and the compared value is never null, so the first
            // callback on API 28 or later always counts as a change: stored null against an
            // incoming missing name gives null != "Unknown".
            if (privateDnsActive != linkProperties.isPrivateDnsActive ||
                privateDnsServerName != (linkProperties.privateDnsServerName ?: UNKNOWN)
            ) {
                onPrivateDnsChanged(linkProperties.isPrivateDnsActive, linkProperties.privateDnsServerName)
            }
        }
    }

    override fun register(hub: EventHub) {
        // Only one crawler may be registered at a time
        if (registered.compareAndSet(false, true)) {
            this.hub = hub
            try {
                // connectivityManager is assigned before the callback is registered, so while hub
                // stays non-null it is initialized, and close relies on this.
                connectivityManager = Preconditions2.checkNotNull(DeviceUtils.getConnectivityManager(appContext))
                connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
            } catch (e: Exception) {
                // Resetting hub and the flag lets a later register call, on this instance or
                // another, try again.
                NasLogger.logWarn(LOG_TAG, "Failed to register PrivateDnsChangeEventCrawler.")
                this.hub = null
                registered.set(false)
            }
        }
    }

    override fun close() {
        // Only the instance that registered (hub set) unregisters and clears the shared flag, and
        // only if the flag was set, so repeated close calls never unregister twice.
        if (hub != null && registered.compareAndSet(true, false)) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
        hub = null
    }

    internal fun onPrivateDnsChanged(isActive: Boolean, serverName: String?) {
        // The old values are read before the fields are overwritten, so the breadcrumb holds both
        // sides of the change. With no hub, the state is still updated but nothing is published.
        val oldValue = privateDnsActive
        val oldServerName = privateDnsServerName ?: UNKNOWN
        val newPrivateDnsServerName = serverName ?: UNKNOWN

        hub?.apply {
            val bc = EventBreadcrumb(
                "system",
                "device.event",
                mapOf(
                    Pair("oldPrivateDnsActive", oldValue),
                    Pair("newPrivateDnsActive", isActive),
                    Pair("oldPrivateDnsServerName", oldServerName),
                    Pair("newPrivateDnsServerName", newPrivateDnsServerName)
                )
            )

            publish(bc)
        }

        privateDnsActive = isActive
        privateDnsServerName = newPrivateDnsServerName
    }

    /**
     * Before any change is recorded, the name here is null. After a change, a missing server name
     * reads as UNKNOWN.
     */
    fun getSnapshot(): PrivateDnsProperties =
        PrivateDnsProperties(privateDnsActive, privateDnsServerName)

    internal data class PrivateDnsProperties(
        val privateDnsActive: Boolean,
        val privateDnsServerName: String?,
    )

    private companion object {
        private const val UNKNOWN = "Unknown"
        private const val LOG_TAG = "e"
        // This flag is shared by every instance. While one instance is registered, another
        // instance's register does nothing and leaves its hub null, so that instance's close skips
        // unregistering.
        private val registered = AtomicBoolean(false)
    }
}
