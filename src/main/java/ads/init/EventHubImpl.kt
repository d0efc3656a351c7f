/*
 * Keeps a bounded, thread-safe history of recent breadcrumbs and sends each published breadcrumb
 * to every subscribed listener, in subscription order.
 */
package ads.init

import app.event.breadcrumb.EventBreadcrumb
import app.event.breadcrumb.EventHub
import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList

internal class EventHubImpl : EventHub {
    /**
     * The evicting queue drops its oldest entry once it holds 90, so adding a 91st breadcrumb
     * discards the first.
     */
    private val breadcrumbs: Queue<EventBreadcrumb> = Queues.synchronizedQueue(EvictingQueue.create(MAX_BREADCRUMBS))
    private val listeners = CopyOnWriteArrayList<EventHub.Listener>()

    /**
     * Callers get the live queue, not a snapshot.
     */
    fun getBreadcrumbs(): Queue<EventBreadcrumb> = this.breadcrumbs

    override fun unsubscribe(callback: EventHub.Listener) {
        listeners.remove(callback)
    }

    override fun publish(breadcrumb: EventBreadcrumb) {
        breadcrumbs.add(breadcrumb)
        for (listener in listeners) {
            listener.onBreadcrumb(breadcrumb)
        }
    }

    override fun subscribe(callback: EventHub.Listener) {
        listeners.add(callback)
    }

    fun clear() {
        // Only the history is cleared; subscribers stay registered.
        breadcrumbs.clear()
    }

    companion object {
        private const val MAX_BREADCRUMBS = 90
    }
}
