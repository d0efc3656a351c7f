/*
 * Turns the events of a LifecycleOwner, received through an intent, into a StateFlow. Handling
 * ReceiveLifeCycleOwner registers this view model as an observer. onStateChanged then publishes
 * each event except ON_ANY and ON_DESTROY, which unregisters it. The flow holds null until the
 * first event.
 */
package com.minovo.android.views.bottomsheet.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.minovo.android.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class BaseBindingBottomSheetViewModel @Inject constructor() :
    BaseViewModel<BottomSheetIntent, BottomSheetMarker>(), LifecycleEventObserver {

    private val _lifeCycleFlow = MutableStateFlow<Lifecycle.Event?>(null)

    override suspend fun processIntent(intent: BottomSheetIntent) {
        val dispatchResult = when (intent) {
            is BottomSheetIntent.ReceiveLifeCycleOwner -> {
                processReceiveLifeCycleOwner(intent)
            }
        }

        return dispatchResult
    }

    val lifeCycleFlow: StateFlow<Lifecycle.Event?> = _lifeCycleFlow.asStateFlow()

    /*
    ReceiveLifeCycleOwner 를 전달받아서 해당 라이프 사이클을 확인하는 intent
     */
    private fun processReceiveLifeCycleOwner(intent: BottomSheetIntent.ReceiveLifeCycleOwner) {
        val lifeCycle = intent.lifeCycleOwner.lifecycle
        // Removing first keeps a repeated intent for the same owner from registering twice; the
        // new observer is then brought up to the owner's current state, so catch-up events reach
        // the flow.
        lifeCycle.removeObserver(this)
        lifeCycle.addObserver(this)
    }

    private fun updateLifeCycleFlow(lifecycleEvent: Lifecycle.Event) {
        _lifeCycleFlow.value = lifecycleEvent
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // ON_DESTROY is not published, so the flow keeps the last event seen, normally
                // ON_STOP.
                source.lifecycle.removeObserver(this)
            }
            Lifecycle.Event.ON_ANY -> {

            }
            else -> {
                updateLifeCycleFlow(event)
            }
        }
    }
}
