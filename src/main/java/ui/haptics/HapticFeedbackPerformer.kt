package ui.haptics

/** Gives the haptic feedback of a [HapticFeedbackType]. */
interface HapticFeedbackPerformer {
    fun perform(type: HapticFeedbackType)
}
