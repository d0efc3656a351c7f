/*
 * Listens for a fixed set of system broadcasts, updates screen, network and VPN state for screen
 * and connectivity intents, and records every other intent. register builds one receiver and
 * registers it only while the process-wide flag is free; close unregisters it and frees the flag.
 * Each received intent then goes to handleIntent, which copies its extras into a map, delivers it
 * to local listeners under a lock and finally publishes it to the hub.
 */
package ads.init

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.VisibleForTesting
import app.event.breadcrumb.EventBreadcrumb
import app.event.breadcrumb.EventHub
import app.event.breadcrumb.Module
import com.naver.ads.NasLogger
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

internal class SystemEventsCrawler(private val context: Context) : Module, Closeable {
    @VisibleForTesting
    var receiver: BroadcastReceiver? = null
    /**
     * Set in register and cleared by close; handleIntent publishes only while it is non-null.
     */
    private var hub: EventHub? = null
    private val lock = Object()
    private val callbacks = mutableListOf<SystemEventListener>()

    @Suppress("DEPRECATION")
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun register(hub: EventHub) {
        // Only a caller that finds the shared flag false goes on; any other call returns without
        // touching hub or receiver.
        if (registered.compareAndSet(false, true)) {
            this.hub = hub
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    intent?.let {
                        when (it.action) {
                            Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> {
                                // Only SCREEN_OFF disables the foreground tracker; SCREEN_ON
                                // enables it.
                                val on = Intent.ACTION_SCREEN_OFF != it.action
                                AppForegroundTracker.setEnabled(on)
                            }

                            ConnectivityManager.CONNECTIVITY_ACTION -> {
                                NetworkTypeMonitor.refreshNetworkType(context)
                                VpnStateDetector.checkVpn(context)
                            }
                        }
                        // Runs after the state updates for every non-null intent, including
                        // connectivity ones that handleIntent then drops.
                        this@SystemEventsCrawler.handleIntent(it)
                    }
                }
            }
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            filter.addAction(Intent.ACTION_APP_ERROR)
            filter.addAction(Intent.ACTION_BATTERY_LOW)
            filter.addAction(Intent.ACTION_BATTERY_OKAY)
            filter.addAction(Intent.ACTION_BOOT_COMPLETED)
            filter.addAction(Intent.ACTION_BUG_REPORT)
            filter.addAction(Intent.ACTION_CAMERA_BUTTON)
            filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
            filter.addAction(Intent.ACTION_DATE_CHANGED)
            filter.addAction(Intent.ACTION_DOCK_EVENT)
            filter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
            filter.addAction(Intent.ACTION_LOCALE_CHANGED)
            filter.addAction(Intent.ACTION_POWER_CONNECTED)
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            filter.addAction(Intent.ACTION_REBOOT)
            filter.addAction(Intent.ACTION_LOCALE_CHANGED)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SHUTDOWN)
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            filter.addAction(Intent.ACTION_TIME_CHANGED)
            filter.addAction("android.intent.action.DREAMING_STARTED")
            filter.addAction("android.intent.action.DREAMING_STOPPED")
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            try {
                // From API 33 the receiver is registered as not exported, so other apps cannot
                // deliver broadcasts to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        this.receiver, filter, Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    context.registerReceiver(this.receiver, filter)
                }
            } catch (t: Throwable) {
                NasLogger.logInfo(
                    LOG_TAG, "Failed to register SystemEventsBroadcastReceiver."
                )
                // Freeing the flag lets a later register call try again; hub and receiver keep the
                // values from this attempt.
                registered.set(false)
            }
        }
    }

    override fun close() {
        receiver?.let { context.unregisterReceiver(it) }
        // Clearing receiver and hub means a second close leaves the context alone and later
        // intents publish nothing.
        receiver = null
        hub = null
        registered.set(false)
    }

    @Suppress("DEPRECATION")
    fun handleIntent(intent: Intent) {
        val action = intent.action ?: "unknown"
        // Connectivity changes only drive the receiver's state updates and produce no callback or
        // breadcrumb.
        if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }
        // Example: BATTERY_LOW with extras level=5 and scale=100 gives {action, level=5,
        // scale=100}; an extra named "action" replaces the action entry.
        val data = hashMapOf<String, Any>("action" to action)
        intent.extras?.let {
            try {
                for (key in it.keySet()) {
                    it.get(key)?.let { value ->
                        data[key] = value
                    }
                }
            } catch (t: Throwable) {
                // Keys copied before the failure stay in the map and the event is still delivered.
                NasLogger.logInfo(LOG_TAG, "'$action' action threw an error.")
            }
        }
        // Listeners run under the lock that guards add and remove, so registration from other
        // threads waits until delivery ends.
        synchronized(lock) {
            val it = callbacks.iterator()
            while (it.hasNext()) {
                val callback = it.next()
                callback.onEvent(action, data)
            }
        }
        // The breadcrumb goes out after the local listeners and is skipped when no hub is set.
        hub?.publish(
            EventBreadcrumb(
                "system",
                "device.event",
                data,
            )
        )
    }

    fun addCallback(callback: SystemEventListener) {
        synchronized(lock) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: SystemEventListener) {
        synchronized(lock) {
            callbacks.remove(callback)
        }
    }

    /**
     * Receives the action name and the same map that the breadcrumb carries.
     */
    interface SystemEventListener {
        fun onEvent(action: String, attributes: Map<String, Any>)
    }

    companion object {
        private const val LOG_TAG = "q"

        // Shared by all instances so the receiver is registered only once at a time.
        private val registered = AtomicBoolean(false)
    }
}
