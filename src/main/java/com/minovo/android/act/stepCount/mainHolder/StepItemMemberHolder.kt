/*
 * Binds the home-screen pedometer card and keeps it live from the device step counter. bindItem
 * copies server step info into the data-binding variables, (re)registers the step-counter listener
 * through registerSensor, and starts a job that redraws the progress bar on every resume. Each
 * sensor reading goes to handleStepCount. Under a mutex, that method turns the cumulative hardware
 * total into today's steps, using a base count kept in fields, preferences and StepDataSource. It
 * then saves the current hour's delta and refreshes labels and progress. Click handlers open the
 * step screen or device change, request permission, or post a goal promotion whose reply shows an
 * error or success dialog.
 */
package com.minovo.android.act.stepCount.mainHolder

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import minovo.api.MainApi
import app.main.activity.MinovoBaseActivity
import app.binding.StepBubbleBinding
import callback.ResultCallback
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.MainFragment
import com.minovo.android.act.stepCount.StepCountActivity
import com.minovo.android.act.stepCount.stepSetting.StepChallengeResultDialog
import com.minovo.android.act.stepCount.stepSetting.StepChgDeviceActivity
import com.minovo.android.act.webview.WebviewActivity
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.ResponseStepInfo
import holder.ListHolder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.ListItem
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper

/**
 * A null lifecycleOwner disables the resume job, the promotion request and the monthly count
 * fetch, since each launches through lifecycleOwner?.lifecycleScope. A null activityLauncher makes
 * the step screen and device change clicks do nothing.
 */
class StepItemMemberHolder(
    binding: StepBubbleBinding,
    private val activity: MinovoBaseActivity,
    private val mainFragment: MainFragment? = null,
    private val activityLauncher: ActivityResultLauncher<Intent>? = null,
    private val lifecycleOwner: LifecycleOwner?,
    private val stepUseCase: StepDataSource
) : ListHolder.BindingHolder(binding) {

    /**
     * Kept as a property so every method reaches the same StepBubbleBinding. It is assigned in
     * init from the constructor argument of the same name.
     */
    private val binding: StepBubbleBinding
    private var stepInfo: ResponseStepInfo? = null
    /**
     * Ratio of today's steps to goalStepCount. bindItem stores it uncapped (12000 of 10000 gives
     * 1.2); the resume job and handleStepCount clamp it to 1 before drawing.
     */
    private var progress: Float = 0f
    /**
     * -1 means no base is known yet. While it is -1, the sensor listener skips its reset check,
     * and handleStepCount adopts the incoming total as the base.
     */
    private var baseStepCount: Int = -1 // 걸음 수 증감 시, 초기 base 걸음 수
    /**
     * Holds today's step count before the current hour began, so stepCount - hourStepBase is the
     * number of steps taken in this hour.
     */
    private var hourStepBase: Int = -1 // 시간당 걸음 수 기준 (시간 바뀌면 초기화)
    /**
     * A non-null value means the resume job is active; launchResumeJob returns early in that case,
     * so repeated binds do not stack jobs.
     */
    private var resumeJob: Job? = null
    private var goalStepCount: Int = Constants2.stepGoal
    /**
     * A fresh scope is built by each registerSensor and cancelled by unregisterSensor.
     * handleStepCount launches in it, so readings that arrive while it is null are dropped.
     */
    private var scope: CoroutineScope? = null
    /**
     * Serialises handleStepCount bodies so two quick sensor events cannot interleave their reads
     * and writes of baseStepCount, hourStepBase and the step preferences.
     */
    private val stepMutex = Mutex()
    /**
     * Filled on a background thread in registerSensor before the listener is registered; it stays
     * empty when no user is stored.
     */
    private var memberId: String = ""
    private val uuid: String by lazy { AppUtils.getUuid(activity) }

    init {
        this.binding = binding
        // The application sends the current step count first. Its callback then opens the step
        // screen, and the click is tracked as "homemain_pedometer"/"myhealth".
        binding.layoutMore.setThrottleClickListener {
            var minovo = (activity.application) as ApplicationMinovo
            minovo.trySendStepCount(activity, false) { pushId -> openStepCountScreen(pushId) }
            if (activity.application is ApplicationMinovo) {
                minovo = activity.application as ApplicationMinovo
                minovo.trackSelectContent("homemain_pedometer", "myhealth")
            }
        }
        binding.layoutChangeDevice.setThrottleClickListener {
            // Any deviceYn other than "Y", including null, sends the user to the device change
            // screen. With "Y", it requests the missing permission, or refreshes the step fragment
            // when permission is already held.
            if (stepInfo?.deviceYn != "Y") {
                activityLauncher?.launch(Intent(activity, StepChgDeviceActivity::class.java))
                if (activity.application is ApplicationMinovo) {
                    val minovo = activity.application as ApplicationMinovo
                    minovo.trackSelectContent("homemain_pedometer", "change_device")
                }
            } else {
                if (!hasActivityPermission()) {
                    // onPermissionResult only refreshes the fragment when permission is granted,
                    // so a denial leaves the card unchanged.
                    activity.requestActivityRecognition { isGranted -> onPermissionResult(isGranted) }
                    if (activity.application is ApplicationMinovo) {
                        val minovo = activity.application as ApplicationMinovo
                        minovo.trackSelectContent("homemain_pedometer", "permission_btn")
                    }
                } else {
                    if (activity is MainActivity)
                        (activity as MainActivity).refreshStepFragment()
                }
            }
        }

        binding.imageInfo.setThrottleClickListener {
            if (binding.layoutInfoPopup.visibility == View.GONE) binding.layoutInfoPopup.visibility =
                View.VISIBLE
            else binding.layoutInfoPopup.visibility = View.GONE
        }

        binding.layoutInfoPopup.setThrottleClickListener {
            binding.layoutInfoPopup.visibility = View.GONE
        }

        // The goal button acts only when stepInfo and the bound count exist, the count has reached
        // goalStepCount, rewardYn is "N" and the popup flag is false. A successful claim sets that
        // flag, so a second tap does nothing.
        binding.imageInfo1.setThrottleClickListener {
            if (stepInfo != null) {
                val stepCount = binding.stepCount
                if (stepCount != null) {
                    if (stepCount.toInt() >= goalStepCount) {
                        if (stepInfo?.info?.rewardYn == "N" && binding.infoPopupVisible == false) {
                            goStepPromotion(getContext(), stepCount.toInt()) { isSuccess ->
                                if (isSuccess) {
                                    binding.infoPopupVisible = true
                                    setStepBannerVisible(true)
                                    // Posted so the widths are measured. It pins imageInfo1 to the
                                    // right edge of backgroundView and centres infoIcon on it.
                                    // With an icon width of 40 and an infoIcon width of 20,
                                    // infoIcon.x becomes imageInfo1.x + 40 - 20 - 10 =
                                    // imageInfo1.x + 10.
                                    binding.imageInfo1.post {
                                        binding.imageInfo1.x =
                                            binding.backgroundView.x + binding.backgroundView.width - binding.imageInfo1.width
                                        binding.infoIcon.x =
                                            binding.imageInfo1.x + binding.imageInfo1.width - binding.imageInfo1.width / 2 - binding.infoIcon.width / 2
                                    }
                                }
                            }
                            if (activity.application is ApplicationMinovo) {
                                val minovo = activity.application as ApplicationMinovo
                                minovo.trackSelectContent("homemain_pedometer", "goal_btn")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * true gives a 35dp bottom margin and stops the bubble animation; false gives 38dp and starts
     * R.anim.step_bubble when none is attached. Nothing changes unless the layout params are
     * ConstraintLayout.LayoutParams.
     */
    private fun setStepBannerVisible(isVisible: Boolean) {
        if (isVisible) {
            (binding.mainStepBubbleLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.bottomMargin =
                    AppUtils.dpToPx(getContext(), 35)
                binding.mainStepBubbleLayout.layoutParams = params
                if (binding.mainStepBubbleLayout.animation != null) {
                    binding.mainStepBubbleLayout.animation?.cancel()
                    binding.mainStepBubbleLayout.clearAnimation()
                }
            }
        } else {
            (binding.mainStepBubbleLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.bottomMargin =
                    AppUtils.dpToPx(getContext(), 38)
                binding.mainStepBubbleLayout.layoutParams = params
                if (binding.mainStepBubbleLayout.animation == null) {
                    // The listener methods are empty; the animation's repeat behaviour comes
                    // entirely from the R.anim.step_bubble resource.
                    AnimationUtils.loadAnimation(getContext(), R.anim.step_bubble).apply {
                        this.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}

                            override fun onAnimationEnd(animation: Animation) {}

                            override fun onAnimationRepeat(animation: Animation) {}

                        })
                        binding.mainStepBubbleLayout.animation = this
                        binding.mainStepBubbleLayout.animation?.start()
                    }
                }
            }
        }
    }

    /**
     * Only ListItem.Item is bound; any other item type leaves the card as it was.
     */
    override fun bindItem(item: ListItem) {
        if (item is ListItem.Item) {
            // 센서 등록
            ensureStepSensor()

            val stepCount = item.stepCount
            stepInfo = item.stepInfo
            stepInfo?.goalStep?.let {
                // Writing the server goal back to Constants2.stepGoal makes it the starting goal
                // for holders created later.
                goalStepCount = it.toInt()
                Constants2.stepGoal = goalStepCount
            }
            // A missing stepNumber binds 0.
            binding.stepNumber = item.stepInfo?.stepNumber?.toInt() ?: 0
            binding.stepSubtitle = item.subtitle
            binding.badgeBanner = item.stepInfo?.badgeBanner ?: ResponseStepInfo.BadgeBanner()

            // Float division, so 7500 of 10000 gives 0.75, and a zero goal yields Infinity or NaN
            // instead of throwing.
            progress = stepCount.toFloat() / goalStepCount
            binding.stepCount = stepCount
            binding.stepTotal = goalStepCount
            binding.infoPopupVisible = item.stepInfo?.info?.rewardYn == "Y"
            // Rounds 4% of the steps to a whole number, so 5000 steps give Math.round(200.0) =
            // 200, printed as "200" before formatNumber.
            binding.stepTitle = AppUtils.formatNumber(String.format(Locale.KOREA, "%.0f", (Math.round(stepCount * 0.04).toDouble())))
            // Multiplies by 0.0007 and keeps one decimal through the ×10, round, ÷10 sequence. For
            // example, 5000 steps give 35 → 3.5, and 1234 steps give 8.638 → 9 → 0.9.
            binding.stepDistance =
                AppUtils.formatNumber(((Math.round(stepCount * 0.0007 * 10).toDouble()) / 10).toString())
            // Shown only for deviceYn exactly "N"; a null value hides it, just like "Y".
            binding.indicatorVisible = stepInfo?.deviceYn == "N"

            // 권한 받기 여부
            binding.stepVisible = hasActivityPermission()

            // A missing moreText binds an empty label.
            binding.moreLabel = item.stepInfo?.info?.moreText ?: ""

            // 리워드 텍스트
            mainFragment?.setRewardText(item.stepInfo?.info?.rewardText ?: "")
            // Each bind closes the info popup that imageInfo toggles.
            binding.layoutInfoPopup.visibility = View.GONE

            // badgeVisible is assigned only when badgeList has entries, so an empty or null list
            // leaves the value from an earlier bind.
            if (!stepInfo?.badgeList.isNullOrEmpty()) binding.badgeVisible =
                item.stepInfo?.badgeYn?.equals("Y")

            // Counting is treated as enabled only when the server reports a device, the permission
            // check passes and stepUseYn is "Y". The result is written to the step_count_enable
            // preference in both branches.
            if (item.stepInfo?.deviceYn == "Y"
                && hasActivityPermission()
                && item.stepInfo?.stepUseYn == "Y"
            ) {
                PrefsManager.putBoolean(
                    getContext(),
                    "step_count_enable", true
                )

                // The bubble appears only once the count reaches the goal. rewardYn "Y" selects
                // the banner layout; anything else selects the animated bubble.
                if (stepCount >= goalStepCount) {
                    binding.mainStepBubbleLayout.visibility = View.VISIBLE
                    setStepBannerVisible(item.stepInfo?.info?.rewardYn == "Y")
                } else binding.mainStepBubbleLayout.visibility = View.GONE
            } else {
                binding.mainStepBubbleLayout.visibility = View.GONE
                PrefsManager.putBoolean(getContext(), "step_count_enable", false)

                // When counting is not enabled, the activity is asked to reload member info.
                activity.refreshMemberInfo(getContext())
            }
            // Called on every bind, but launchResumeJob is a no-op while a job is already held.
            launchResumeJob()
        }
    }

    /**
     * Clearing resumeJob after cancel lets the next bindItem start a new job.
     */
    fun cancelResumeJob() {
        resumeJob?.apply {
            cancel()
            resumeJob = null
        }
    }

    private fun launchResumeJob() {
        if (resumeJob != null) return

        resumeJob = lifecycleOwner?.lifecycleScope?.launch {
            // repeatOnLifecycle runs the block each time the owner reaches RESUMED and cancels it
            // when the owner drops below that state, so the progress bar is redrawn after every
            // resume.
            lifecycleOwner?.lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (progress >= 1.0) progress = 1.0f
                updateProgress(progress)
            }
        }
        resumeJob?.start()
    }

    /**
     * Fetches this member's promotion count for the current month and stores it under
     * step_count_promotion_count. Today's date is converted from yyyyMMdd to the yyyyMM month key.
     * Failures are only logged.
     */
    private fun getPromotionCount(context: Context, t1: String) {
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Default) {
            val date = DateUtils.convertDateFormat(DateUtils.getToday(), "yyyyMMdd", "yyyyMM")
            val apiCode = Utilk.getTrackingParams(activity).second
            val modelNumber = AppUtils.getModelNumber(context)
            val api = RetrofitProvider.getInstance(context).createGsonService(
                MainApi::class.java, false
            ).getMonthPromotion(t1, apiCode, date, modelNumber, "aos")
            RxHelper.subscribeWithCallback(api, object : ApiCallback<ResponseStepInfo> {
                override fun onSuccess(response: ResponseStepInfo?) {
                    response?.let {
                        // A response without info stores 0, and a null response stores nothing.
                        val promotionCount: Int = it.info?.promotionCount ?: 0
                        PrefsManager.putInt(
                            context,
                            "step_count_promotion_count", promotionCount
                        )
                    }
                }

                override fun onFailure(e: Throwable) {
                    try {
                        AppLog.d("promotionCountError", e.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Resolved on first use from the holder's context.
     */
    private val sensorManager: SensorManager? by lazy {
        getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Cached after the first lookup. It stays null on devices without TYPE_STEP_COUNTER, and then
     * registerStepSensor registers nothing.
     */
    private var stepSensor: Sensor? = null

    /**
     * Runs on every bind. registerSensor tears down the previous listener and scope first, so a
     * rebind restarts base loading from storage.
     */
    private fun ensureStepSensor() {
        if (stepSensor == null) stepSensor =
            sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        registerSensor()
    }

    /**
     * Feeds both binding.stepVisible and the change-device click, so all three API branches decide
     * whether the step numbers show.
     */
    private fun  hasActivityPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34 이상: 두 권한 모두 확인
            ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        getContext(),
                        Manifest.permission.FOREGROUND_SERVICE_HEALTH
                    ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 ~ 33
            ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // API 29 미만
            ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.BODY_SENSORS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Clearing the base to -1 makes handleStepCount adopt totalCount as the new base. Today's
     * count then restarts from the step_saved_data preference.
     */
    private fun setStepCountUpdate(totalCount: Int) {
        baseStepCount = -1
        handleStepCount(totalCount)
    }

    private fun registerSensor() {
        // Removing the old listener and cancelling the old scope first keeps exactly one listener
        // and one loading scope per holder.
        unregisterSensor()

        // Passing the activity's Job as parent makes this scope a child, so it is cancelled with
        // the activity's lifecycle scope as well as by unregisterSensor.
        scope = CoroutineScope(activity.lifecycleScope.coroutineContext + Job(activity.lifecycleScope.coroutineContext[Job]))
        scope?.launch(Dispatchers.Default) {
            val driver = activity.tokenManager.userStore.getUser(false)
            memberId = driver?.memberId ?: ""
            val latestStepCountHHDate = stepUseCase.getLatestStepDate(memberId, uuid)
            val todayStepCount = stepUseCase.getTodayStepCount(memberId, uuid, DateUtils.getToday())
            val currentHourStepCount = stepUseCase.getHourStepCount(memberId, uuid, DateUtils.getCurrentHour())

            // When the latest saved hour is the current hour, this yields the steps taken before
            // this hour: today 3000 minus this hour 400 gives 2600. Otherwise -1 is stored, and
            // handleStepCount sets it from the next reading.
            hourStepBase =
                if (DateUtils.isCurrentHour(latestStepCountHHDate)) todayStepCount - currentHourStepCount else -1

            val initialStepCountFromDB =
                stepUseCase.getInitialStepCount(memberId, uuid)
            val sharedInitialStepCount = PrefsManager.getInt(
                getContext(),
                "step_initial", -1
            )
            // The data source value wins only when it is not -2 and exceeds the step_initial
            // preference. Preference -1 and stored 15000 give 15000; preference 16000 and stored
            // 15000 give 16000.
            baseStepCount =
                if (initialStepCountFromDB != -2 && sharedInitialStepCount < initialStepCountFromDB) initialStepCountFromDB else sharedInitialStepCount

            // The listener is registered on the main thread only after memberId and both bases are
            // loaded, so the first reading already sees them.
            withContext(Dispatchers.Main) { registerStepSensor() }
        }
    }

    private fun unregisterSensor() {
        // Cancelling scope also cancels handleStepCount coroutines that have not yet run.
        sensorManager?.unregisterListener(sensorListener)
        scope?.cancel()
        scope = null
    }

    private fun registerStepSensor() {
        // Unregistering before registering prevents the same listener being added twice at
        // SENSOR_DELAY_NORMAL.
        sensorManager?.unregisterListener(sensorListener)
        stepSensor?.let {
            sensorManager?.registerListener(
                sensorListener,
                stepSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * 걸음 수 증가
     */
    private fun handleStepCount(totalCnt: Int) {
        // With no scope (before registerSensor finishes setting one, or after unregisterSensor),
        // the reading is discarded.
        scope?.launch(Dispatchers.Default) {
            stepMutex.withLock {

            val latestStepCountHHDate = stepUseCase.getLatestStepDate(memberId, uuid)
            val currentDDDateString = DateUtils.getToday()
            val currentHHDateString = DateUtils.getCurrentHour()
            // Checks whether the last saved hour belongs to today; false means a new day has
            // started since the last save.
            val dateCheck = DateUtils.isToday(latestStepCountHHDate)

            // On a new day, the current hardware total becomes the base and is written to
            // step_initial. step_saved_data is zeroed and send_notification is reset, so today's
            // count starts at 0.
            baseStepCount =
                if (dateCheck) baseStepCount
                else {
                    PrefsManager.putInt(getContext(), "step_initial", totalCnt)
                    PrefsManager.putInt(getContext(), "step_saved_data", 0)
                    PrefsManager.putBoolean(getContext(), "send_notification", false)
                    totalCnt
                }
            if (baseStepCount == -1) {
                baseStepCount = totalCnt
                PrefsManager.putInt(getContext(), "step_initial", totalCnt)
            }

            // step_saved_data is added on top of the sensor delta. For example, a total of 20500
            // with a base of 20000 and a saved value of 300 gives 800.
            val savedData = PrefsManager.getInt(getContext(), "step_saved_data", 0)
            // 새로운 걸음수
            var stepCount = 0
            val newCount: Int = totalCnt - baseStepCount + savedData

            // A negative result moves the base to the current total, and this reading reports 0
            // steps.
            if (newCount < 0) {
                baseStepCount = totalCnt
            } else {
                stepCount = newCount
            }
            // (시간당 걸음수) 시간 변경 시, base 걸음수 초기화
            hourStepBase = if (currentHHDateString == latestStepCountHHDate) hourStepBase else stepCount
            if (hourStepBase == -1) hourStepBase = stepCount

            // Saves the steps of this hour: a count of 800 with an hourly base of 600 stores 200
            // under the current hour, along with the base, the raw total and the hourly base.
            if ((stepCount - hourStepBase) >= 0) {
                Utilk.saveStepCountCoroutine(
                    getContext(),
                    stepCount - hourStepBase,
                    currentHHDateString,
                    memberId,
                    baseStepCount,
                    totalCnt,
                    stepUseCase,
                    hourStepBase
                )
            } else {
                // A negative hourly delta saves nothing this round. Both bases are reloaded from
                // the data source and preferences with the same rules that registerSensor uses.
                val todayStepCount =
                    stepUseCase.getTodayStepCount(memberId, uuid, currentDDDateString)
                val currentHourStepCount =
                    stepUseCase.getHourStepCount(memberId, uuid, currentHHDateString)
                hourStepBase =
                    if (currentHHDateString == latestStepCountHHDate) todayStepCount - currentHourStepCount else -1

                val initialStepCountFromDB = stepUseCase.getInitialStepCount(memberId, uuid)
                val sharedInitialStepCount =
                    PrefsManager.getInt(getContext(), "step_initial", -1)
                baseStepCount =
                    if (initialStepCountFromDB == -2 || sharedInitialStepCount >= initialStepCountFromDB) sharedInitialStepCount else initialStepCountFromDB
            }

            // Labels use the same 4% and 0.0007 formulas as bindItem, so both paths show identical
            // values for one count.
            binding.stepCount = stepCount
            binding.stepTitle = AppUtils.formatNumber(String.format(Locale.KOREA, "%.0f", (Math.round(stepCount * 0.04).toDouble())))
            val km = (Math.round(stepCount * 0.0007 * 10).toDouble()) / 10
            binding.stepDistance = AppUtils.formatNumber(km.toString())

            progress = stepCount.toFloat() / goalStepCount
            if (progress >= 1) progress = 1.0f
            // Progress is clamped to 1 above, and the drawing happens on the main thread.
            withContext(Dispatchers.Main) { updateProgress(progress) }
            }
        }
    }

    /**
     * Progress at or above 1 shows the bubble only while permission is held and stepVisible is
     * true; otherwise the bubble's animation is stopped and the bubble is hidden. The bar width is
     * then set from the same progress.
     */
    private fun updateProgress(progress: Float) {
        if (progress >= 0) {
            if (binding.viewIndicator.visibility != View.VISIBLE) binding.viewIndicator.visibility =
                View.VISIBLE
            postProgressUpdate(progress)
        }
        if (progress >= 1) {
            // Bubble 표시
            if (hasActivityPermission() && binding.stepVisible == true) {
                binding.mainStepBubbleLayout.visibility = View.VISIBLE
                binding.imageInfo1.post {
                    binding.infoIcon.x =
                        binding.imageInfo1.x + binding.imageInfo1.width - binding.imageInfo1.width / 2 - binding.infoIcon.width / 2
                    val msg = stepInfo?.info
                    setStepBannerVisible(msg?.rewardYn == "Y")
                }
            } else {
                if (binding.mainStepBubbleLayout.animation != null) {
                    binding.mainStepBubbleLayout.animation?.cancel()
                    binding.mainStepBubbleLayout.clearAnimation()
                }
                binding.mainStepBubbleLayout.visibility = View.GONE
            }
        } else {
            // Bubble 미표시
            if (binding.mainStepBubbleLayout.animation != null) {
                binding.mainStepBubbleLayout.animation?.cancel()
                binding.mainStepBubbleLayout.clearAnimation()
            }
            binding.mainStepBubbleLayout.visibility = View.GONE
        }

        // Bar width is the screen width minus 32dp and 40dp, times progress. On a 1080px screen at
        // density 3, 72dp is 216px, so 0.5 gives 432px.
        val calProgressWidth =
            ((getContext().resources.displayMetrics.widthPixels - AppUtils.dpToPx(
                getContext(),
                32
            ) - AppUtils.dpToPx(getContext(), 40)) * progress)

        // Clamped to at least 1 pixel, so zero progress still leaves a 1px bar.
        val progressWidth: Number = if (calProgressWidth <= 1) 1 else calProgressWidth

        val layoutParams = binding.viewIndicator.layoutParams
        layoutParams.width = progressWidth.toInt()
        binding.viewIndicator.layoutParams = layoutParams
    }

    /**
     * After layout, the icon follows the bar's right end, measured at the icon's centre, and is
     * clamped to the left edge of backgroundView. It is pinned to the right edge once progress
     * reaches 1 or once its current position already touches that edge. A bar at x 48 with width
     * 432 and a 40px icon gives circleX 460.
     */
    private fun postProgressUpdate(progress: Float) {
        binding.imageInfo1.post {
            // 진행 위치의 아이콘 x 좌표
            val circleX =
                binding.viewIndicator.x + binding.viewIndicator.width - binding.imageInfo1.width / 2

            // 아이콘이 backgroundView 우측 끝에 닿지 않은 경우
            if (!(binding.imageInfo1.x + binding.imageInfo1.width >= binding.backgroundView.x + binding.backgroundView.width
                        || progress >= 1) || progress == 0f
            ) {
                // 진행 위치 또는 backgroundView 좌측 끝
                if (circleX <= binding.backgroundView.x || progress == 0f) binding.imageInfo1.x =
                    binding.backgroundView.x
                else binding.imageInfo1.x = circleX
            } else binding.imageInfo1.x =
                binding.backgroundView.x + binding.backgroundView.width - binding.imageInfo1.width
        }
    }

    /**
     * TYPE_STEP_COUNTER reports a cumulative total in values[0]. A total below the known base, or
     * 0, such as after the counter restarts, clears stored step data through Utilk.resetStepData.
     * It then recounts from a fresh base; other readings go straight to handleStepCount.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                if (it.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    val totalCount = it.values[0].toInt()
                    if (baseStepCount != -1 && (totalCount < baseStepCount || totalCount == 0)) {
                        Utilk.resetStepData(
                            memberId,
                            lifecycleOwner?.lifecycleScope,
                            stepUseCase,
                            getContext()
                        ) { setStepCountUpdate(totalCount) }
                    } else handleStepCount(totalCount)
                }
            }
        }

        // Accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    private fun openStepCountScreen(pushId: Int?) {
        // Uses the launcher so the result goes back to whoever registered it.
        activityLauncher?.launch(Intent(activity, StepCountActivity::class.java))
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted && activity is MainActivity) (activity as MainActivity).refreshStepFragment()
    }

    /**
     * Promotion keys t1 and pd are derived from the step_promotion string and the current count.
     * The step count is posted first, and the promotion request is sent in that call's callback.
     * Without a lifecycleOwner, nothing runs and the listener is never called.
     */
    private fun goStepPromotion(
        context: Context,
        totalCount: Int,
        listener: ResultCallback<Boolean>
    ) {
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Default) {
            val (t1, pd) = Utilk.getPromotionKeys(
                activity,
                activity.getString(R.string.step_promotion), totalCount
            )

            val driver = activity.tokenManager.userStore.getUser(false)
            Utilk.postStepCountWithToken(
                driver,
                stepUseCase,
                context
            ) {
                requestStepPromotion(context, t1, pd, listener)
            }
        }
    }

    /**
     * 목표 달성 프로모션 요청
     */
    private fun requestStepPromotion(
        context: Context,
        t1: String,
        pd: String,
        result: ResultCallback<Boolean>
    ) {
        // Builds the claim call with the device model number and the fixed "aos" and "Y"
        // arguments.
        var api = RetrofitProvider.getInstance(context)
            .createGsonService(MainApi::class.java, false)
            .postStepPromotion(
                t1,
                pd,
                AppUtils.getModelNumber(context),
                "aos",
                "Y"
            )

        RxHelper.subscribeWithCallback(api, object :
            ApiCallback<ResponseStepInfo> {
            override fun onSuccess(response: ResponseStepInfo?) {
                // A null response calls neither branch, so the caller's listener is not invoked.
                // An exception thrown inside the handler is only printed, also without a result.
                response?.let {
                    try {
                        // A missing or non-200 resultCode shows a non-cancellable dialog with the
                        // server message, or R.string.step_promotion_error when the message is
                        // empty. Its button reports false through redirectToCertify.
                        if (it.resultCode == null || it.resultCode != 200) {
                            val alertDialog = AlertDialog.Builder(context)
                            var message = it.message
                            if (message.isNullOrEmpty()) {
                                message = context.getString(R.string.step_promotion_error)
                            } else {
                                message = it.message
                            }
                            alertDialog.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(
                                    "확인",
                                    DialogInterface.OnClickListener { dialogInterface, i ->
                                        redirectToCertify(
                                            result,
                                            this@StepItemMemberHolder,
                                            it, context
                                        )
                                    }).show()
                        } else {
                            // String 생성
                            val e = "[e]"
                            // Builds "[e]" + rewardPoint + pointText. The reward digits are then
                            // coloured #1a70dd, and the "[e]" placeholder is swapped for the
                            // ic_point image span.
                            val res = it.rewardPoint
                            val res2 = it.pointText
                            val strFirst = ("$e$res$res2")

                            // StringBuilder 생성
                            val builder = SpannableStringBuilder(strFirst)
                            val target = it.rewardPoint.toString()
                            val startIndex = builder.indexOf(target)
                            val endIndex = startIndex + target.length
                            Utilk.replaceTagWithColor(builder, target, target, "#1a70dd")
                            Utilk.setImageSpan(
                                context,
                                builder,
                                e,
                                R.drawable.ic_point,
                                padding = AppUtils.dpToPx(
                                    context,
                                    1
                                ), size = binding.root.context.resources.getDimensionPixelSize(
                                    R.dimen.point_icon_size
                                )
                            )
                            // The success dialog title shows the formatted goal, and the reward
                            // point, or 0 when absent, is passed as bannerUrl.
                            StepChallengeResultDialog(
                                activity,
                                "목표걸음 ${AppUtils.formatNumber(goalStepCount.toString())} 달성!",
                                "도전성공!",
                                builder,
                                btNFirst = it.firstButton,
                                btnSecond = it.secondButton,
                                bannerUrl = it.rewardPoint ?: 0
                            ).show()
                            // Refreshes the monthly count, then reports true so the click handler
                            // shows the banner layout.
                            getPromotionCount(context, t1)
                            result.onResult(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(e: Throwable) {
                try {
                    // Network failures report false, so the banner stays hidden.
                    result.onResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun redirectToCertify(
        result: ResultCallback<Boolean>,
        p: StepItemMemberHolder,
        it: ResponseStepInfo,
        context: Context
    ) {
        // Reports false before anything else. Only resultCode -1001 then fetches a verification
        // URL and opens it.
        result.onResult(false)
        if (it.resultCode != null && it.resultCode == -1001) {
            Utilk.requestVerifyUrl(
                p.activity
            ) { certifyMemberUrl -> openCertifyWebview(p, context, certifyMemberUrl) }
        }
    }

    /**
     * 회원 인증 페이지 이동
     *
     * @param certifyMemberUrl 인증 url
     */
    private fun openCertifyWebview(
        p: StepItemMemberHolder,
        context: Context,
        certifyMemberUrl: String
    ) {
        // Opens the page only while the activity is alive and the URL is non-empty. It goes
        // through moveToIntent with -1.
        if (!p.activity.isFinishing() && !p.activity.isDestroyed()) {
            if (certifyMemberUrl.isNotEmpty()) {
                val intent = Intent(context, WebviewActivity::class.java)
                intent.putExtra("url", certifyMemberUrl)
                p.activity.moveToIntent(intent, -1)
            }
        }
    }
}
