/*
 * Turns intents from a web view screen into work on login state, step-promotion data and a
 * hardware step counter, and reports results through three shared flows. processIntent sends each
 * intent to a private method, and most of these launch a coroutine and return before the work
 * finishes. The step counter path runs getStepCountBySensor, which looks up the sensor, then
 * registerSensor, which loads the user id and baselines under sensorMutex before startSensor
 * attaches the listener. Each sensor reading is turned into hour and day totals written through
 * the step data source, and the stored day total is emitted to stepCountStringFlow. Login checks
 * compare against isLogin, which onFirstStart seeds under mutex.
 */
package com.minovo.android.act.webview.viewmodel

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.viewModelScope
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.usecase.stepper.updateStepCount
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import com.minovo.android.util.ErrorLogger
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.ResponseStepInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

@HiltViewModel
class WebviewViewModel @Inject constructor(
    val stepCountUseCase: StepDataSource,
    @ApplicationContext private val context: Context,
    private val tokenUseCase: TokenRepository
) : BaseViewModel<WebviewViewModel.WebviewIntent, WebviewViewModel.WebviewViewState>() {

    sealed interface WebviewIntent {

        object TodayStepCountIntent : WebviewIntent
        object CheckStepActiveIntent : WebviewIntent
        object StepRewardIntent : WebviewIntent
        /**
         * Carries a count that setStepCountData pushes straight to stepCountStringFlow, without
         * touching the sensor or storage.
         */
        data class SetStepCountData(val stepCount: Int) : WebviewIntent
        /**
         * Registers the listener only if stepSensor was already looked up through
         * TodayStepCountIntent, because startSensor skips registration while it is null.
         */
        object RegisterSensorIntent : WebviewIntent
        object ReleaseSensorIntent : WebviewIntent
        object CheckLoginIntent : WebviewIntent
    }

    sealed interface WebviewViewState {
        data class ShowPromotionDialog(val vo: ResponseStepInfo) : WebviewViewState
        data class ShowErrorDialog(val message: String?, val result: Int?) : WebviewViewState
    }

    /**
     * Set in registerSensor and used together with uuid as the key for every step-count lookup and
     * update made by the listener.
     */
    private var userId = ""// 비회원이면 빈 문자열
    /**
     * Device id computed once, on first use.
     */
    private val uuid by lazy { AppUtils.getDeviceId(context) }

    private val sensorManager: SensorManager? by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    /**
     * Stays null until getStepCountBySensor looks up the step counter.
     */
    private var stepSensor: Sensor? = null
    /**
     * Last known login result, read and written only under mutex.
     */
    private var isLogin = false
    private val mutex = Mutex()
    /**
     * Serializes registerSensor's baseline reset with the listener coroutines, so each reading
     * sees one consistent pair of baselines.
     */
    private val sensorMutex = Mutex()


    /**로그인 상태를 체크해서 로그인 상태가 변경되었는지 확인한다*/
    private fun checkLoginState() {
        viewModelScope.launch(Dispatchers.Default) {
            tokenUseCase.checkLogin().run {
                mutex.withLock {
                    // Emits true only when the state flipped. For example, with isLogin false and
                    // checkLogin returning true, it emits true and stores true, and a second
                    // identical check emits false.
                    _loginChangedStateFlow.emit(this != isLogin)
                    isLogin = this
                }

            }
        }
    }

    /**
     * Created with no replay and no buffer, so a value emitted while nothing collects is dropped;
     * the other two flows are built the same way.
     */
    private val _loginChangedStateFlow = MutableSharedFlow<Boolean>()
    val loginChangedState: SharedFlow<Boolean> = _loginChangedStateFlow
    /**걸음수 프로모션 정보를 조회해서 성공하면 응답 문자열을 emit 한다*/
    private fun checkStepActiveData() {
        showLoading()

        viewModelScope.launch(Dispatchers.Default) {
            // Unpacks the pair from Utilk.getUserInfo into the request id and password for the
            // promotion query.
            val (reqId, reqPwd) = tokenUseCase.getUserData(true)
                .let { data -> Utilk.getUserInfo(data, context) }

            val version = AppUtils.getAppVersion(context)

            stepCountUseCase.getStepInfoString(
                    reqId,
                    reqPwd,
                    "Y",
                    version,
                    "W"
                ).handleCommonError().let { result ->
                if (result is BaseResult.Success<*>) {
                    // Only a Success result is forwarded, with its data read as a ResponseBody and
                    // its full text emitted. Other results emit nothing here.
                    _checkStepActiveData.emit((result.data as ResponseBody).string())
                }
            }
        }
    }
    private val _checkStepActiveData = MutableSharedFlow<String>()
    val checkStepActiveData = _checkStepActiveData.asSharedFlow()

    /** 걸음수 프로모션 실패 정보를 로그로 남긴다.
     * */
    private suspend fun sendErrorLog(result: Int?, sendStepCount: Int) {
        // Runs in its own coroutine, so the caller does not wait for the log to be written.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val stepList = stepCountUseCase.getStepList(userId, uuid)
                val freeMemGb = Utilk.getStorageSizeGb(context)
                // Failure details are written only when DefineVo's flag allows it. A thrown
                // exception is logged under a separate tag regardless of the flag.
                if (DefineVo.getInstance().isEnableStepCountSaveErrorLog) {
                    ErrorLogger.getInstance(context).logError(
                        "FAILED_STEP_COUNT_PROMOTION",
                        "R:$result S:${freeMemGb}GB SSC:$sendStepCount RD:${stepList.toList()}  "
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.getInstance(context).logError(
                    "ERROR_FAILED_STEP_COUNT_PROMOTION",
                    e.message.toString()
                )

            }
        }

    }

    /**첫 구동 및 재부팅 시 기준 걸음수*/
    private var initialStepCount = -1
    /**
     * Sensor reading treated as the start of the current hour; -1 means it is not set yet.
     */
    private var initialHourStepCount = -1

    private val _stepCountStringFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    /**현재 걸음수*/
    val stepCountStringFlow = _stepCountStringFlow.asSharedFlow()
    /**
     * Each step counter event starts its own coroutine, and sensorMutex keeps these coroutines and
     * registerSensor from interleaving.
     */
    private val stepSensorListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let { sensorEvent ->
                if (sensorEvent.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    viewModelScope.launch(Dispatchers.Default) {
                        sensorMutex.withLock {
                        // Today's stored total is read before this reading is written, so the
                        // value emitted at the end reflects storage from before this event's
                        // update.
                        val totalCnt = stepCountUseCase.getStepCountByPeriod(userId, uuid, DateUtils.getToday())
                        // The step counter reports a cumulative float since boot, which is
                        // truncated to Int here.
                        val currentCnt = sensorEvent.values[0].toInt()
                        // With no hour baseline, this first reading sets it. When the last record is
                        // in the current hour, the amount already stored for this hour is taken off:
                        // reading 5000 with 120 stored gives 4880.
                        if (initialHourStepCount == -1) {
                            initialHourStepCount = if (DateUtils.isCurrentHour(
                                    stepCountUseCase.getStepText(userId, uuid)
                                )
                            ) {
                                currentCnt - stepCountUseCase.getStepRecordCount(
                                    userId, uuid, DateUtils.getCurrentHour()
                                )
                            } else {
                                currentCnt
                            }
                        }
                        if (DefineVo.getInstance().isEnableStepCountFromSensor) {
                            stepCountUseCase.updateStepCount(

                                todayDate = DateUtils.getToday(),
                                hourOfDay = DateUtils.getCurrentHour(),
                                hourSensorTotal = if (initialHourStepCount >= 0) {
                                    (currentCnt - initialHourStepCount)
                                } else {
                                    currentCnt
                                },
                                totalSensorTotal = if (initialStepCount < 0) {
                                    currentCnt
                                } else {
                                    // The baseline minus today's stored count marks where today
                                    // began on the sensor's scale. With initialStepCount 10000,
                                    // totalCnt 300 and currentCnt 10500, the result is 10500 -
                                    // 9700 = 800.
                                    currentCnt - (initialStepCount - totalCnt)
                                },
                                currentCnt = currentCnt,
                                userId = userId,
                                uuid = uuid,
                            )
                        }

                        // 기준 걸음수가 없으면 복원하거나 현재 센서 값으로 저장한다
                        if (initialStepCount == -1) {
                            // With initialStepCount at -1, the restored total is kept only when it
                            // is 0 or more: a stored 8000 becomes the baseline, while -2 or -1
                            // leaves it at -1.
                            stepCountUseCase.getStepTotal(userId, uuid).let { restoredTotal ->
                                initialStepCount = restoredTotal
                                    .takeUnless { it == -2 || initialStepCount >= restoredTotal }
                                    ?: initialStepCount
                            }
                            withContext(Dispatchers.IO) {
                                PrefsManager.putInt(
                                    context,
                                    "step_initial",
                                    if (initialStepCount <= 0) {
                                        // A baseline of 0 or -1 is replaced by the raw reading,
                                        // which is then both saved to step_initial and kept in
                                        // memory.
                                        sensorEvent.values[0].toInt().also { initialStepCount = it }
                                    } else {
                                        initialStepCount
                                    }
                                )
                            }
                        }

                        _stepCountStringFlow.emit(totalCnt)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used after the listener is attached and after a reward post, so observers get the stored
     * total without waiting for a sensor event.
     */
    private fun showTodayStepCount() {
        viewModelScope.launch {
            val totalCnt = stepCountUseCase.getStepCountByPeriod(userId, uuid, DateUtils.getToday())
            _stepCountStringFlow.emit(totalCnt)
        }
    }

    /**
     * Each branch only starts work, so the effects of successive intents can finish in any order.
     */
    override suspend fun processIntent(intent: WebviewIntent) {
        when (intent) {
            WebviewIntent.CheckLoginIntent -> checkLoginState()
            WebviewIntent.CheckStepActiveIntent -> checkStepActiveData()
            is WebviewIntent.SetStepCountData -> setStepCountData(intent.stepCount)
            WebviewIntent.StepRewardIntent -> getStepRewardData()
            WebviewIntent.TodayStepCountIntent -> getTodayStepCount()
            WebviewIntent.RegisterSensorIntent -> registerSensor()
            WebviewIntent.ReleaseSensorIntent -> releaseSensor()
        }
    }

    /**사용자 정보와 저장된 걸음수로 기준값을 초기화한다*/
    private fun registerSensor() {
        // Detaching first keeps events from arriving while the baselines below are reset.
        releaseSensor()
        viewModelScope.launch(Dispatchers.Default) {
            sensorMutex.withLock {
            userId = tokenUseCase.getUserData(false)?.userIdOrEmpty ?: ""
            // The hour baseline is cleared so the next sensor reading sets it.
            initialHourStepCount = -1
            stepCountUseCase.getStepTotal(userId, uuid).let {
                val sharedInitialStepCount = PrefsManager.getInt(context, "step_initial", -1)
                // The stored total wins when it is not -2 and exceeds step_initial. For example,
                // stored 12000 with prefs 11000 gives 12000, while stored -2 falls back to the
                // prefs value, which is -1 when absent.
                initialStepCount = if (it != -2 && sharedInitialStepCount < it) {
                    it
                } else {
                    sharedInitialStepCount
                }
            }
            }

            // Runs after the lock is released, so the baselines are ready before the listener can
            // fire.
            withContext(Dispatchers.IO) {
                startSensor()
            }

        }
    }

    private fun releaseSensor() {
        // startSensor also unregisters before registering, so each repeated registration starts
        // from a detached listener.
        sensorManager?.unregisterListener(stepSensorListener)
    }

    private fun getTodayStepCount() {
        viewModelScope.launch(Dispatchers.Default) {
            getStepCountBySensor()
        }
    }

    private fun setStepCountData(stepCount: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            _stepCountStringFlow.emit(stepCount)
        }
    }

    /**
     * Looks up the default step counter once and keeps it, then goes through registerSensor, the
     * only caller of startSensor.
     */
    private fun getStepCountBySensor() {
        if (stepSensor == null) {
            stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        }
        registerSensor()
    }

    private fun getStepRewardData() {
        viewModelScope.launch(Dispatchers.Default) {
            showLoading()
            // The passed callback reloads today's stored total into stepCountStringFlow when Utilk
            // invokes it.
            Utilk.postStepCountWithToken(
                tokenUseCase.getUserData(false),
                stepCountUseCase,
                context
            ) {
                viewModelScope.launch(Dispatchers.Default) {
                    showTodayStepCount()
                }
            }
        }
    }

    private fun startSensor() {
        sensorManager?.unregisterListener(stepSensorListener)
        // With no sensor looked up, nothing is registered and no count is emitted.
        if (stepSensor != null) {
            sensorManager?.registerListener(
                stepSensorListener,
                stepSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            showTodayStepCount()
        }
    }

    /**
     * Seeds isLogin without emitting, so the first checkLoginState reports a change only if login
     * state differs from the state at startup.
     */
    override fun onFirstStart() {

        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                isLogin = tokenUseCase.checkLogin()
            }
        }

    }

}
