/*
 * Plays a haptic kind on a View by mapping each named type to the matching HapticFeedbackConstants
 * value. Any other type does nothing.
 */
package ui.haptics

import android.view.HapticFeedbackConstants
import android.view.View

internal class ViewHapticPerformer(private val view: View) : HapticFeedbackPerformer {
    override fun perform(type: HapticFeedbackType) {
        when (type) {
            HapticFeedbackType.LongPress -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }

            HapticFeedbackType.TextHandleMove -> {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
        }
    }
}
