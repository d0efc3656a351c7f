/*
 * Provides a base view model that feeds typed intents through a channel to the subclass's
 * processIntent and exposes effects, common error messages, event maps and a loading flag to
 * observers as flows. start() must be called before any intent is handled: it runs onFirstStart
 * once and then drains the intent channel inside viewModelScope. Intents emitted before start()
 * wait in the channel. Each emit and send method launches a coroutine, so callers return without
 * waiting for delivery.
 */
package com.minovo.android.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import com.minovo.android.model.base.BaseResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel<Intent : Any, Effect : Any>(
    settings: ViewModelSetting = ViewModelSetting()
) : ViewModel() {

    // Intent 채널 및 중복 초기화 방지 플래그
    private val _initialised = AtomicBoolean(false)
    /**
     * With the default UNLIMITED capacity, send never suspends, so queued intents pile up until
     * start() drains them.
     */
    private val _intentChannel = Channel<Intent>(settings.intentChannelSize)

    // Effect 채널
    private val _effectChannel = Channel<Effect>(settings.effectChannelSize)

    // Loading 상태
    private val _showLoadingFlow = MutableStateFlow(value = false)
    /**
     * As a StateFlow it keeps only the latest value, and emitting the same value twice in a row is
     * not delivered again.
     */
    val showLoadingFlow: Flow<Boolean> = _showLoadingFlow.asStateFlow()

    // Error 공통 처리
    private val _commonErrorMessageChannel = Channel<String?>(settings.commonErrorChannelSize)
    /**
     * receiveAsFlow hands each message to one collector only, so several collectors split the
     * messages between them.
     */
    val commonErrorMessageFlow = _commonErrorMessageChannel.receiveAsFlow()

    // AirBridge 이벤트 채널
    private val _airBridgeEventChannel = Channel<HashMap<String, String>>()
    /**
     * This channel is created without a capacity, so each send suspends until a collector receives
     * the map.
     */
    val airBridgeEventChannelFlow = _airBridgeEventChannel.receiveAsFlow()

    // Effect 채널을 외부에서 관찰할 수 있게 노출
    val effectFlow = _effectChannel.receiveAsFlow()

    // ---------- 초기화 ----------
    fun start() {
        // compareAndSet lets only the first call run setup, so repeated start() calls never launch
        // a second loop.
        if (_initialised.compareAndSet(false, true)) {
            onFirstStart()
            viewModelScope.launch {
                for (intent in _intentChannel) {
                    // Each intent gets its own child coroutine, so a slow intent does not hold
                    // back the next one, and handlers may overlap or finish out of order.
                    launch { processIntent(intent) }
                }
            }
        }
    }

    open fun onFirstStart() {}

    // ---------- Intent ----------
    fun emitIntent(intent: Intent) {
        viewModelScope.launch {
            _intentChannel.send(intent)
        }
    }

    abstract suspend fun processIntent(intent: Intent)

    // ---------- Effect ----------
    fun emitEffect(effect: Effect) {
        viewModelScope.launch {
            _effectChannel.send(effect)
        }
    }

    // ---------- Error ----------
    fun emitCommonError(t: Throwable) {
        // A Throwable whose message is null produces no error message.
        t.message?.let {
            viewModelScope.launch {
                _commonErrorMessageChannel.send(it)
            }
        }
    }

    fun emitCommonErrorResponse(t: String?) {
        viewModelScope.launch {
            _commonErrorMessageChannel.send(t)
        }
    }

    fun <T> BaseResult<T>.handleCommonError(): BaseResult<T> {
        when (this) {
            is BaseResult.Failure -> {
                AppLog.log("error Code : ${t.errorCode}")
                // A "404" failure goes back to the caller without a common error message.
                if (t.errorCode == "404") return this
                t.errorMessage.let {
                    if (it.isNullOrEmpty()) {
                        emitCommonErrorResponse("일시적으로 접속되지 않았습니다. 잠시 후 다시 확인해 주세요.")
                    } else {

                        emitCommonErrorResponse("일시적으로 접속되지 않았습니다. 잠시 후 다시 확인해 주세요.")
                    }
                }
            }

            is BaseResult.Success -> {
                // A Success whose data is null still triggers the common error message.
                if (data == null) {
                    emitCommonErrorResponse("일시적으로 접속되지 않았습니다. 잠시 후 다시 확인해 주세요.")
                }
            }

            BaseResult.SuccessNoData -> {}
        }
        // The receiver is returned unchanged so the call can be chained.
        return this
    }

    fun sendAirBridgeEvent(event: HashMap<String, String>) {
        viewModelScope.launch {
            _airBridgeEventChannel.send(event)
        }
    }

    // ---------- Loading ----------
    fun showLoading() {
        emitShowLoading(true)
    }

    fun hideLoading() {
        emitShowLoading(false)
    }

    fun emitShowLoading(show: Boolean) {
        viewModelScope.launch {
            _showLoadingFlow.emit(show)
        }
    }

}
