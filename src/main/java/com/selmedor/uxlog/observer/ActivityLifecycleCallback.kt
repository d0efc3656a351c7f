/*
 * Logs each activity as a page when it starts, and for every FragmentActivity hooks the shared
 * FragmentLifecycleCallback into its fragment manager from create until destroy. Registration
 * passes true for recursive, so resumes of nested child fragments are reported as well.
 */
package com.selmedor.uxlog.observer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selmedor.uxlog.UxlogRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentLifecycleCallback, true
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                FragmentLifecycleCallback
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    /**
     * Fires on every start, including a return from the background, so one activity can be logged
     * many times; the send runs off the main thread in a fresh, unowned coroutine.
     */
    override fun onActivityStarted(activity: Activity) {
        CoroutineScope(Dispatchers.IO).launch {
            UxlogRequestManager.sendUxLog(page = activity::class.java)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
