package ad.view

/** Receives an ad's custom events: a name alone, or a name with its data (either may be null). */
interface EventCallback {
    fun onEvent(name: String?)

    fun onEventWithParam(name: String?, param: String?)
}
