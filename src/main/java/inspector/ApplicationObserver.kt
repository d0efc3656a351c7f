/*
 * Registers one lifecycle callback object with the application when a hub is supplied, and
 * unregisters it on close. Created, started, resumed, paused, stopped and destroyed steps each
 * become a navigation breadcrumb naming the activity class and the step. Starts and stops are also
 * forwarded to AppForegroundTracker. The last resumed activity is held weakly so that
 * currentActivity can return it.
 */
package inspector

import ads.init.AppForegroundTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.event.breadcrumb.EventBreadcrumb
import app.event.breadcrumb.EventHub
import app.event.breadcrumb.Module
import java.io.Closeable
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: keeps the resumed one, feeds starts and stops to
 * AppForegroundTracker and publishes each lifecycle step as a "navigation" breadcrumb.
 */
internal class ApplicationObserver(private val application: Application) : Module, Closeable {
    val context: Context get() = application
    private var hub: EventHub? = null
    /**
     * Held weakly so that a stored activity is not kept alive; get() returns null once it is
     * collected.
     */
    private var current: WeakReference<Activity>? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = publish(activity, "created")
        override fun onActivityStarted(activity: Activity) {
            AppForegroundTracker.onActivityStarted(activity)
            publish(activity, "started")
        }
        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
            publish(activity, "resumed")
        }
        override fun onActivityPaused(activity: Activity) = publish(activity, "paused")
        override fun onActivityStopped(activity: Activity) {
            AppForegroundTracker.onActivityStopped(activity)
            publish(activity, "stopped")
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) {
            // Cleared only if the destroyed activity is the stored one, so destroying an older
            // activity while another is resumed keeps the newer reference.
            if (current?.get() === activity) current = null
            publish(activity, "destroyed")
        }
    }

    /** The last resumed activity while it is alive, else null. */
    fun currentActivity(): Activity? = current?.get()

    override fun register(hub: EventHub) {
        this.hub = hub
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * hub is dropped after unregistering, so any later publish call does nothing.
     */
    override fun close() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
        hub = null
    }

    private fun publish(activity: Activity, state: String) {
        hub?.publish(EventBreadcrumb("navigation", "activity.lifecycle", mapOf("name" to activity.javaClass.simpleName, "state" to state)))
    }
}
