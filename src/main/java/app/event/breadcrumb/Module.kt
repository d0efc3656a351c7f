package app.event.breadcrumb

/** An observer of device or app state that publishes what it sees to the hub once registered. */
interface Module {
    fun register(hub: EventHub)
}
