/*
 * Carries a plugin's name as a coroutine context element, found in a context through the companion
 * Key.
 */
package plugin

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class PluginName(
    val pluginName: String
) : AbstractCoroutineContextElement(Key) {
    override fun toString(): String {
        return "PluginName($pluginName)"
    }

    companion object Key : CoroutineContext.Key<PluginName>
}
