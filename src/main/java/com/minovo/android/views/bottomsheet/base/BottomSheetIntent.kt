/*
 * Intents the bottom-sheet view model handles; one case carries a LifecycleOwner to observe.
 */
package com.minovo.android.views.bottomsheet.base

import androidx.lifecycle.LifecycleOwner

sealed interface BottomSheetIntent {
    data class ReceiveLifeCycleOwner(val lifeCycleOwner: LifecycleOwner) :
        BottomSheetIntent
}
