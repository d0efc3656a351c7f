/*
 * An oriented ad item that reports itself closable through a flag fixed at true.
 */
package ad.view

class EnabledFlagItem(orientation: Orientation) : OrientedAdParam(
    orientation, 12f, 0f, 1
) {
    val enabled: Boolean = true
    override val isClosable: Boolean get() = enabled
}
