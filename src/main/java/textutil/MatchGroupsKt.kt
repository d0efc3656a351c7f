/*
 * Looks up a regex match group by name and throws UnsupportedOperationException when the
 * collection does not support named groups.
 */
package textutil

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups[name]
}
