package app.event.breadcrumb

/** Collects the SDK's breadcrumbs and hands each one to its listeners. */
interface EventHub {
    fun publish(breadcrumb: EventBreadcrumb)

    fun subscribe(callback: Listener)

    fun unsubscribe(callback: Listener)

    /** Hears each breadcrumb as it is published. */
    fun interface Listener {
        fun onBreadcrumb(breadcrumb: EventBreadcrumb)
    }
}
