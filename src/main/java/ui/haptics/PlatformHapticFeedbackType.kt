package ui.haptics

import android.view.HapticFeedbackConstants

/** The Android values behind [HapticFeedbackType]'s named types. */
internal object PlatformHapticFeedbackType {
    val LongPress = HapticFeedbackType(HapticFeedbackConstants.LONG_PRESS)
    val TextHandleMove = HapticFeedbackType(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
}
