/*
 * Runs a foreground service that reads the device's cumulative step counter and turns it into a
 * daily step count shown in an ongoing notification. onCreate sets up the channel, the sensor
 * handles and the foreground state. onStartCommand then loads the member id and server totals to
 * seed the baseline fields, and registers the sensor listener last. Each sensor event launches
 * handleStepCount under a mutex. That method derives today's count from the raw total, a stored
 * baseline and a saved offset, passes per-hour deltas to Utilk.saveStepCountCoroutine and emits
 * the count into a shared flow. A throttled collector of that flow refreshes the notification and
 * may post a one-off goal promotion.
 */
package com.minovo.android.service

import alarm.StepAlarmScheduler
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.DateUtils
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.throttleFirst
import com.minovo.android.vo.StepCountNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The generated base class injects useCase and tokenUseCase in its own onCreate. Both are read
 * only from coroutines launched after onStartCommand.
 */
@AndroidEntryPoint
class StepCountService : Hilt_StepCountService(), SensorEventListener {
    /**
     * Both are filled by initSensor. stepSensor stays null on hardware without a step counter, and
     * then no listener is ever registered.
     */
    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    /**
     * Assigned in createNotificationChannel. Every notify call goes through ?., so nothing is
     * posted if it was never set.
     */
    private var notificationManager: NotificationManager? = null
    @Inject lateinit var useCase: StepDataSource
    @Inject lateinit var tokenUseCase: TokenRepository

    /**
     * Runs on Main after onCreate and is swapped for a Dispatchers.Default scope on every
     * onStartCommand. SupervisorJob keeps one failed coroutine from cancelling the others, such as
     * the flow collector.
     */
    private var serviceScope: CoroutineScope? = null

    // 알림 식별자
    private val foregroundNotificationId = 1919
    /**
     * Uses a separate id so the promotion does not replace the ongoing foreground notification,
     * although both share one channel.
     */
    private val promotionNotificationId = 1920
    private val channelId = "step_counter_service_channel"

    // 초기 및 오늘 총 걸음 수 관리 변수
    private var initialStepCount = -1    // 서비스 시작 시점 기준 누적 걸음
    /**
     * -1 marks "not set yet" for both fields. handleStepCount, onSensorChanged and the seeding in
     * onStartCommand test for or assign this sentinel.
     */
    private var todayStepCount = -1      // 오늘 날짜 기준 누적 걸음

    // 걸음 수 변경 시 emit되는 공유 플로우
    private val mutableStepCountFlow = MutableSharedFlow<Int>()
    /**
     * With no replay and no extra buffer, emit suspends until the collector has taken the value. A
     * value emitted while no collector is active is dropped.
     */
    private val stepCountFlow = mutableStepCountFlow.asSharedFlow()

    // 걸음 수 처리를 한 번에 하나씩 실행
    private val stepMutex = Mutex()

    // 사용자 식별 정보
    private var memberId = ""
    /**
     * Resolved on first use, which happens inside coroutines after onStartCommand.
     */
    private val uuid by lazy {
        AppUtils.getDeviceId(baseContext)
    }

    // UI 재사용 가능한 NotificationBuilder
    private val notificationBuilder by lazy {
        // Built once and then mutated in place on each update. Title, text and content intent are
        // overwritten, while any other setting made earlier stays.
        buildForegroundNotification()
    }
    private val promotionNotificationBuilder by lazy {
        buildPromotionNotification()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    // 앱 또는 서비스 생성 시 호출. 알림 채널 생성, 센서 초기화 등 주요 초기화 수행
    override fun onCreate() {
        // Temporary scope; onStartCommand cancels it and creates the working one.
        serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        createNotificationChannel()
        initSensor()
        // The same call runs again in onStartCommand. If starting fails, it calls stopSelf.
        startForegroundNotification()
        // Called last, so the steps above it must not read the injected fields.
        super.onCreate()
    }

    // 서비스 종료 시 모든 리소스 해제 및 정리
    override fun onDestroy() {
        // Reuses the teardown from the failure path: it removes the notification and unregisters
        // the listener.
        stopStepCountService()
        // Stops the flow collector and any handleStepCount coroutine still waiting on the mutex or
        // the server.
        serviceScope?.cancel()
        super.onDestroy()
    }

    // 백그라운드 만보기 서비스 Notification 생성
    private fun buildForegroundNotification(): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(this@StepCountService, channelId)
        builder.setContentTitle("만보기 실행 중")
        builder.setSubText("만보기")
        builder.setShowWhen(false)
        builder.setSmallIcon(R.drawable.stepIcon)
        // The URL parameter starts empty. showStepCountNotification replaces this content intent
        // with one built from a stored URL.
        Intent(baseContext, MainActivity::class.java).apply {
            data = Uri.parse("minovo://freetoken?url=")
            builder.setContentIntent(
                PendingIntent.getActivity(
                    this@StepCountService,
                    0,
                    this,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Ongoing and not auto-cancelled, so the user cannot dismiss the foreground
            // notification by swiping or tapping it.
            builder.setOngoing(true)
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            builder.priority = NotificationCompat.PRIORITY_LOW
            builder.setAutoCancel(false)
        }

        return builder
    }

    // 6000걸음 달성시 푸시 Notification 생성
    private fun buildPromotionNotification(): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(this@StepCountService, channelId).apply {
            setContentText("6,000걸음 달성! 건강뱃지와 e머니를 획득하세요")
            setSmallIcon(R.drawable.stepIcon)
            Intent(baseContext, MainActivity::class.java).apply {
                // This intent never reaches the user. showStepCountNotification always replaces it
                // with the stored promotion URL before the builder is posted.
                data = Uri.parse("minovo://freetoken?url=https://m.shop.example/event2024/pedometer.jsp?freetoken=webservice")
                setContentIntent(
                    PendingIntent.getActivity(
                        this@StepCountService,
                        0,
                        this,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            priority = NotificationCompat.PRIORITY_HIGH
            setVibrate(longArrayOf(1L))
            // Unlike the foreground notification, this one is dismissed when tapped.
            setAutoCancel(true)
        }

        return builder
    }

    // 알림 채널 생성
    private fun createNotificationChannel() {
        // Sound, badge and lights are turned off here. The channel importance is DEFAULT, while
        // the promotion builder asks for HIGH priority.
        val mChannel = NotificationChannel(
            channelId,
            "쇼핑 만보기",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setSound(null, null)
            setShowBadge(false)
            enableLights(false)
            lightColor = 0
        }

        // Other methods depend on this assignment, so the channel must be created before anything
        // calls notify.
        notificationManager =
            getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created only when absent. Android ignores later sound or importance
        // changes to an existing channel, so edits above do not reach devices that already have
        // it.
        if (notificationManager?.getNotificationChannel(channelId) == null) {
            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    // 센서 객체 초기화 (sensorManager, stepSensor)
    private fun initSensor() {
        // The null checks let repeated calls keep the existing handles.
        if (sensorManager == null) {
            sensorManager = getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager
        }
        if (stepSensor == null) {
            // Returns null when the device has no step counter sensor.
            stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        }
    }

    // 활동 인식 권한, 서비스 권한(Foreground Service Health 등) 체크 함수
    private fun hasActivityPermission(context: Context): Boolean {
        // Called only when startForeground throws. It decides whether counting is handed to a
        // scheduled job instead.
        return when {
            // API 34: ACTIVITY_RECOGNITION + FOREGROUND_SERVICE_HEALTH 권한 모두 필요
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.FOREGROUND_SERVICE_HEALTH
                        ) == PackageManager.PERMISSION_GRANTED

            // API 29~33: ACTIVITY_RECOGNITION 권한만 필요
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED

            // API 미만(28 이하): BODY_SENSORS 권한만 필요
            else ->
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BODY_SENSORS
                ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // 포그라운드 서비스 시작 및 실패 시 서비스 중단
    private fun startForegroundNotification() {
        // The first call here triggers the lazy build of notificationBuilder.
        try {
            // Android 14 (API 34) 이상: FOREGROUND_SERVICE_HEALTH 필수
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 34 and later, the health service type has to be declared when starting in
                // the foreground.
                startForeground(
                    foregroundNotificationId,
                    notificationBuilder
                        .setContentText("")
                        .build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
            } else {
                startForeground(
                    foregroundNotificationId,
                    notificationBuilder
                        .setContentText("")
                        .build()
                )
            }
        } catch (e: Exception) {
            AppLog.log("startForegroundService Exception : $e")
            e.printStackTrace()
            // The fallback job is scheduled only when the required permissions are held. The
            // service stops either way.
            if (hasActivityPermission(baseContext)) {
                Utilk.scheduleStepCountWork(baseContext)
            }
            stopStepCountService() // 만보기 서비스 중단 처리
        }
    }

    // 걸음 수 플로우를 수집해 Notification 갱신
    private fun startNotificationCoroutine() {
        // Runs in whichever scope is current. onStartCommand cancels the previous scope before
        // calling this, so only one collector exists at a time.
        serviceScope?.launch {
            stepCountFlow
                .throttleFirst(3000L) // 3초에 한번씩 삼켜요
                .collect {
                    showStepCountNotification(it)
                }
        }
    }

    // 센서 리스너 등록, 걸음 수 이벤트 수신 시작
    private fun registerSensorListener() {
        // 리스너 중복 등록 방지를 위해 기존 리스너를 해제
        sensorManager?.unregisterListener(this)
        // registerSensorListener unregisters first, so calling it again does not add a second
        // registration.
        stepSensor?.also { sensor ->
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    // 센서 이벤트 수신 핵심 로직 (걸음 수 갱신, 초기화 및 리셋 처리 등)
    override fun onSensorChanged(event: SensorEvent?) {
        // For TYPE_STEP_COUNTER, values[0] is a running total that the platform resets on reboot,
        // not a count per event.
        if (event == null || event.sensor.type != Sensor.TYPE_STEP_COUNTER) return
        val received = event.values[0].toInt()

        // 기기 재부팅, 날짜 변경 등 걸음 수가 이상하게 작아지거나 0이 되는 경우 처리
        if (initialStepCount != -1 && (received < initialStepCount || received == 0)) {
            // Example: the baseline is 12000 and, after a reboot, an event arrives with 35.
            // Because 35 < 12000, the reset is passed as a callback to Utilk.checkStepOnChange,
            // which decides whether and when it runs.
            Utilk.checkStepOnChange(memberId, serviceScope, useCase,baseContext) {resetAndHandleStepCount(received)}
        } else {
            // This branch also covers every event while initialStepCount is still -1.
            handleStepCount(received)
        }
    }

    // 날짜 변경, 새벽 리셋 등으로 initialStepCount 재설정 및 handleStepCount 호출
    private fun resetAndHandleStepCount(newStepCount: Int) {
        // 이 함수 내에서 initialStepCount 값을 재설정하고 handleStepCount를 호출
        initialStepCount = -1
        // Because the baseline is now -1, handleStepCount adopts newStepCount as the new baseline.
        // The count then equals the saved offset.
        handleStepCount(newStepCount)
    }

    // 걸음 수 데이터 핵심 처리 및 Notification flow emit
    private fun handleStepCount(totalCnt: Int) {
        /**
         * 전체 프로세스 단계
         * 초기 세팅 (저장된 걸음수 불러오기)
         * 당일 걸음 수 결정 (00시 기준을 넘었는지 확인)
         * 전체 걸음 수 기준 & 서버에서 저장된 값 기준 적용
         * Notification 걸음수 emit
         */
        serviceScope?.launch {
            // The lock is held until the emit completes, so the next event waits for the collector
            // to take this value.
            stepMutex.withLock {
            // 1. 초기 설정
            val latestStepCountHHDate = useCase.getStepText(memberId, uuid)
            val dd = DateUtils.getToday()
            val hh = DateUtils.getCurrentHour()

            // On a new day the count rebases to the current raw total and zeroes the saved offset.
            // It also clears the promotion-sent flag, so the goal push can fire once again.
            if (!DateUtils.isToday(latestStepCountHHDate)) {
                // 새벽 넘은 경우에 대한 처리
                initialStepCount = totalCnt
                PrefsManager.putInt(baseContext, "step_initial", initialStepCount)
                PrefsManager.putInt(baseContext, "step_saved_data", 0)
                PrefsManager.putBoolean(baseContext, "send_notification", false)
            }

            // 첫 실행 또는 서비스 최초 시작인경우
            if (initialStepCount == -1) {
                // Reached when neither prefs nor the server seeded a baseline in onStartCommand.
                initialStepCount = totalCnt
                PrefsManager.putInt(baseContext, "step_initial", totalCnt)
            }

            // 저장된 걸음 수 처리
            val savedStepCount = PrefsManager.getInt(baseContext, "step_saved_data", 0)
            // Example: baseline 10000, raw total 10500 and saved offset 200 give 10500 − 10000 +
            // 200 = 700.
            var stepCount = totalCnt - initialStepCount + savedStepCount
            // Example: a server baseline of 12000 with a raw total of 35 gives −11965. The count
            // restarts at 0, and only the field is rebased here, not the step_initial pref.
            if (stepCount < 0) {
                // 계산된 걸음 수가 음수이면 기준값을 현재 누적값으로 재설정
                initialStepCount = totalCnt
                stepCount = 0
            }
            // 새벽 0시를 넘은 첫번째 데이터인 경우 처리
            todayStepCount = if (latestStepCountHHDate == hh) todayStepCount else stepCount
            if (todayStepCount == -1) {
                todayStepCount = stepCount
            }

            // 오늘 걸음 수가 기준값 이상이면 저장 및 알림, 아니면 서버 값으로 기준 재설정
            if (stepCount - todayStepCount >= 0) {
                Utilk.saveStepCountCoroutine(
                    baseContext,
                    stepCount - todayStepCount,
                    hh,
                    memberId,
                    initialStepCount,
                    totalCnt,
                    useCase,
                    todayStepCount
                )
            } else {
                // A negative delta triggers the same reseeding from server values that
                // onStartCommand performs.
                val stepServerCount = useCase.getStepCountByPeriod(memberId, uuid, dd)
                val hhStepServerCount = useCase.getStepRecordCount(memberId, uuid, hh)
                todayStepCount = if (latestStepCountHHDate == hh) {
                    stepServerCount - hhStepServerCount
                } else {
                    -1
                }
                val stepTotalServerCnt = useCase.getStepTotal(memberId, uuid)
                val prefsStepTotalCnt = PrefsManager.getInt(baseContext, "step_initial", -1)
                // The server total wins only when it is not −2 and exceeds the stored baseline. A
                // missing pref reads as −1.
                initialStepCount = if (stepTotalServerCnt != -2 && prefsStepTotalCnt < stepTotalServerCnt) {
                    stepTotalServerCnt
                } else {
                    prefsStepTotalCnt
                }
            }


            // 4. Notification 걸음수 emit
            mutableStepCountFlow.emit(stepCount)
            }
        }
    }

    // 실시간 Notification 업데이트 및 6000보 돌파시 푸시 1회 전송
    private fun showStepCountNotification(stepText: Int) {
        val context = baseContext

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // The URL is re-read on every update. The empty default keeps the same empty
                // parameter used when the builder was created.
                val url = MinovoPrefs.getInstance(context)
                    .getStringOr("step_count_notification_url", "")
                //notification 정보 업데이트
                notificationBuilder.setContentIntent(PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        context,
                        MainActivity::class.java
                    ).apply {
                        data = Uri.parse("minovo://freetoken?url=$url")
                    },
                    PendingIntent.FLAG_IMMUTABLE
                ))
                // Reusing the foreground id updates the existing notification in place.
                notificationManager?.notify(
                    foregroundNotificationId,
                    notificationBuilder
                        .setContentTitle(AppUtils.addComma(stepText.toString()) + " 걸음")
                        .setContentText(buildStepCountText(stepText))
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The goal check runs even when the permission check above failed.
        if (Constants2.STEP_GOAL <= stepText) {
            val sentLoadedStepPrompt = PrefsManager.getBoolean(baseContext, "send_notification", false)
            val alarmPushEnabled = MinovoPrefs.getInstance(baseContext).getBooleanOr("ALRAM1", false)
            val enableStepPushEnabled = MinovoPrefs.getInstance(
                baseContext
            ).getBooleanOr("is_enable_step_count_notification", false)
            val isServiceHours = DateUtils.isServiceHours()

            // All four conditions must hold. The stored flag limits the push to once until
            // handleStepCount clears it on a new day.
            if (sentLoadedStepPrompt == false && alarmPushEnabled && enableStepPushEnabled && isServiceHours) {
                val promotionUrl = MinovoPrefs.getInstance(baseContext).getStringOr(
                    "step_count_promotion_url",
                    "https://m.shop.example/event2024/pedometer.jsp?freetoken=webservice"
                )

                promotionNotificationBuilder.setContentIntent(PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        context,
                        MainActivity::class.java
                    ).apply {
                        data = Uri.parse("minovo://freetoken?url=$promotionUrl")
                    },
                    PendingIntent.FLAG_IMMUTABLE
                ))

                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager?.notify(
                        promotionNotificationId,
                        promotionNotificationBuilder
                            .setContentText(getPromotionText())
                            .build()
                    )
                    // The flag is set only after a post. If permission is denied, it stays false
                    // and the check repeats on later updates.
                    PrefsManager.putBoolean(baseContext, "send_notification", true)
                }
            }
        }
    }

    // 걸음수별 동적 텍스트 생성
    private fun buildStepCountText(stepCount: Int): String {
        // Every text template comes from prefs, with a built-in fallback.
        val msg2 = PrefsManager.getString(
            baseContext,
            "step_count_text_2",
            "%s걸음만 더 걸으면 e머니 %s점!"
        )
        val goal = PrefsManager.getString(baseContext, "step_count_target_emoney", "100")
        // The remainder is floored at "0", although the else branch below only runs while
        // stepCount is under the goal.
        val calc =
            (Constants2.STEP_GOAL - stepCount).let { if (it < 0) "0" else AppUtils.addComma(it.toString()) }
        // A stored value that is not a number counts as 2000.
        val min =
            PrefsManager.getString(baseContext, "step_count_min", "2000").toIntOrNull() ?: 2000

        // Branch order matters. With min 2000, a count of 2000 still gets text_1, and 2001 gets
        // the formatted remainder. If min is at or above the goal, the first branch always wins.
        val text: String = when {
            stepCount <= min -> PrefsManager.getString(
                baseContext,
                "step_count_text_1",
                "오늘의 목표 6,000걸음을 응원해요!"
            )

            stepCount >= Constants2.STEP_GOAL -> PrefsManager.getString(
                baseContext,
                "step_count_text_4",
                "오늘의 목표 달성! 내일도 응원할게요."
            )

            else -> String.format(msg2, calc, AppUtils.addComma(goal))
        }

        return text
    }

    // 푸시 노출용 텍스트 반환
    private fun getPromotionText(): String {
        // Defaults to 0 when the pref is missing.
        val goalValue = PrefsManager.getInt(baseContext, "step_count_promotion_count", 0)
        val stepNotiList = PrefsManager.getList(baseContext, "step_notification_list", StepCountNotification::class.java)

        // Without a stored list, the builder's default text is returned.
        if (stepNotiList.isEmpty()) return "6,000걸음 달성! 건강뱃지와 e머니를 획득하세요"

        // The first entry whose goal matches wins; otherwise the list's first title is used.
        stepNotiList.forEach {
            if (it.goal == goalValue) {
                return it.title
            }
        }
        return stepNotiList[0].title
    }

    // 만보기 서비스 중단 (Foreground notification 제거 및 센서 해제)
    private fun stopStepCountService() {
        // Shared by onDestroy and the startForeground failure path.
        stopForeground(STOP_FOREGROUND_REMOVE)
        unregisterSensorListener()
        stopSelf()
    }

    // 센서 리스너 해제
    private fun unregisterSensorListener() {
        sensorManager?.unregisterListener(this)
    }

    // 센서 정확도 변경 콜백 (필요 없을 시 빈 구현체 유지)
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Every start redoes the foreground call, cancels the previous scope (and with it any pending
     * handleStepCount coroutines and the old collector) and reseeds the counters.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        serviceScope?.cancel()
        serviceScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        startNotificationCoroutine()

        serviceScope?.launch {
            val data = tokenUseCase.getUserData(false)
            // memberId stays empty when no user data is returned.
            memberId = data?.userId ?: ""

            // Scheduled again on every start command.
            StepAlarmScheduler.schedule(baseContext)
            //초기 데이터 세팅
            val latestStepCountHHDate = useCase.getStepText(memberId, uuid)

            val stepServerCount = useCase.getStepCountByPeriod(memberId, uuid, DateUtils.getToday())
            val hhStepServerCount = useCase.getStepRecordCount(memberId, uuid, DateUtils.getCurrentHour())
            // The seed is the server's count for today minus the current hour's record, used only
            // when the latest record falls in the current hour. Otherwise it is −1, and the first
            // handled event sets it.
            todayStepCount = if (DateUtils.isCurrentHour(latestStepCountHHDate)) {
                stepServerCount - hhStepServerCount
            } else {
                -1
            }

            // 초기 1회 걸음수 설정
            val stepTotalServerCnt = useCase.getStepTotal(memberId, uuid)
            val prefsStepTotalCnt = PrefsManager.getInt(baseContext, "step_initial", -1)
            // Uses the same rule as the reseed in handleStepCount.
            initialStepCount =
                if (stepTotalServerCnt != -2 && prefsStepTotalCnt < stepTotalServerCnt) {
                    stepTotalServerCnt
                } else {
                    prefsStepTotalCnt
                }

            // The listener is registered only after seeding, so the first event already sees
            // memberId and the chosen baseline.
            withContext(Dispatchers.IO) {
                registerSensorListener()
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed. The intent
        // argument is not read here.
        return START_STICKY
    }
}
