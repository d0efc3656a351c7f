/*
 * Provides a process-wide switch and event store for the ad inspector. A thread-safe flag enables
 * it, and the open methods launch the inspector activity with an inspector event ID or with a
 * view. EventRecorder keeps two queues: initialize states are recorded on every call whatever the
 * flag says, while ad call events are kept only when the inspector is enabled. The queue of ad
 * call events is built with capacity MAX_EVENTS. allEvents merges both queues for display.
 */
package com.naver.gfpsdk

import app.ads.AdInstance
import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import collection.LimitedQueue
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.AdCallEvent
import com.naver.gfpsdk.internal.InitializeState
import com.naver.gfpsdk.internal.InspectorEvent
import com.naver.gfpsdk.internal.inspector.ui.main.GfpAdInspectorMainActivity
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object GfpAdInspector {
    /**
     * An AtomicBoolean so that a set on one thread is seen by a get on another; the inspector
     * starts disabled.
     */
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
    }

    /**
     * @return true if inspector is enabled
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled.get()
    }

    /**
     * Open adInspector with [AdInstance].
     */
    @JvmStatic
    fun openInspector(context: Context, adInstance: AdInstance?) {
        // A null instance passes a null event ID to the activity.
        GfpAdInspectorMainActivity.open(context, adInstance?.inspectorEventId)
    }

    /**
     * Open adInspector with adView.
     */
    fun openForView(adView: View) {
        GfpAdInspectorMainActivity.openFromView(adView)
    }

    internal object EventRecorder {
        /**
         * An unbounded concurrent queue; it grows by one with each recordInitializeEvent call.
         */
        private val initializeEvents: ConcurrentLinkedQueue<InitializeState> = ConcurrentLinkedQueue<InitializeState>()
        const val MAX_EVENTS = 100

        private val adCallEvents = Collections.synchronizedCollection(LimitedQueue<AdCallEvent>(MAX_EVENTS))

        /**
         * @param initializeState the inspector event data with type [InitializeState]
         * @return the same [initializeState] object as argument.
         */
        internal fun recordInitializeEvent(initializeState: InitializeState): InitializeState {
            // Any exception is logged at debug level and swallowed, so the argument is still
            // returned and callers can use the result inline.
            try {
                initializeEvents.add(initializeState)
            } catch (e: Throwable) {
                NasLogger.logDebug(TAG, "exception log InitializeEvent: %s", e)
            }
            return initializeState
        }

        @JvmStatic
        fun recordAdCallEvent(adCallEvent: AdCallEvent): AdCallEvent {
            try {
                // Events that arrive while the inspector is disabled are dropped, not buffered for
                // later.
                if (isEnabled()) {
                    adCallEvents.add(adCallEvent)
                }
            } catch (e: Throwable) {
                NasLogger.logDebug(TAG, "exception during cleanup: %s", e)
            }

            return adCallEvent
        }

        /**
         * @return the inspector [InitializeState] collection
         */
        @VisibleForTesting
        internal fun getInitializeEvents(): ConcurrentLinkedQueue<InitializeState> {
            return initializeEvents
        }

        /**
         * @return the inspector [AdCallEvent] collection
         */
        @VisibleForTesting
        internal fun getAdCallEvents(): Collection<AdCallEvent> {
            return adCallEvents
        }

        /**
         * All of [InitializeState] , [AdCallEvent] events
         */
        @VisibleForTesting
        internal val allEvents: List<InspectorEvent>
            get() {
                // Builds a new list on each read, with all initialize states placed before all ad
                // call events, whatever order they were recorded in.
                return mutableListOf<InspectorEvent>().apply {
                    addAll(initializeEvents)
                    addAll(adCallEvents)
                }
            }
    }

    /**
     * Shared by the debug logs of both record methods.
     */
    private const val TAG = "GfpAdInspector"
}
