/*
 * Turns the whole app process's lifecycle into breadcrumbs. register stores the hub and adds one
 * process-wide observer, whose onStart and onStop publish "foreground" or "background" under
 * "app.lifecycle". close removes that observer and drops the hub.
 */
package inspector

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.event.breadcrumb.EventBreadcrumb
import app.event.breadcrumb.EventHub
import app.event.breadcrumb.Module
import java.io.Closeable

/** Publishes the app process going to the foreground or background as "app.lifecycle" breadcrumbs. */
internal class ProcessObserver : Module, Closeable {
    private var hub: EventHub? = null

    private val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = publish("foreground")
        override fun onStop(owner: LifecycleOwner) = publish("background")
    }

    override fun register(hub: EventHub) {
        this.hub = hub
        // The hub is set before adding, since the registry replays onStart at once when the
        // process is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun close() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        hub = null
    }

    private fun publish(state: String) {
        // Nothing is sent while no hub is set, as before register or after close.
        hub?.publish(EventBreadcrumb("system", "app.lifecycle", mapOf("state" to state)))
    }
}
