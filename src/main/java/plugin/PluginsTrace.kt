/*
 * Coroutine context element holding a mutable list of plugin events, which code that finds it in
 * the context can append to.
 */
package plugin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Each instance made without arguments gets its own new list.
 */
data class PluginsTrace(
    val eventOrder: MutableList<PluginEvent> = mutableListOf()
) : AbstractCoroutineContextElement(Key) {
    override fun toString(): String {
        return "PluginsTrace(${eventOrder.joinToString()})"
    }

    companion object Key : CoroutineContext.Key<PluginsTrace>
}
