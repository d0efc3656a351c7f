/*
 * Wraps an Int as a typed haptic kind. Its two named constants come from
 * PlatformHapticFeedbackType, and any other value prints as Invalid.
 */
package ui.haptics

@JvmInline
value class HapticFeedbackType(val value: Int) {
    override fun toString() = when (value) {
        LongPress.value -> "LongPress"
        TextHandleMove.value -> "TextHandleMove"
        else -> "Invalid"
    }

    companion object {
        val LongPress: HapticFeedbackType
            get() = PlatformHapticFeedbackType.LongPress

        val TextHandleMove: HapticFeedbackType
            get() = PlatformHapticFeedbackType.TextHandleMove

        fun values() = listOf(LongPress, TextHandleMove)
    }
}
