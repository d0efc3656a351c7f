/*
 * Shows the step-counter settings screen. On setup it asks the server whether step counting is
 * active for the current user and device, and shows the answer through the binding's push-enabled
 * flag. Throttled buttons open the guide or FAQ page, open the device-change screen, go back, or
 * toggle counting. The toggle stores a local Y/N preference and sends the agreement call; the flag
 * flips only after a 200 reply. Turning counting on saves an enabled flag and requests activity
 * recognition; turning it off resets the stored initial count, stops the step service and closes
 * the screen with a result.
 */
package com.minovo.android.act.stepCount.stepSetting

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import minovo.api.MainApi
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.setting.SettingActivity
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.ResponseStepInfo
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper

@AndroidEntryPoint
class StepSettingActivity : Hilt_StepSettingHiltBase<SettingsBinding>() {
    override fun getLayoutResId(): Int =
        R.layout.settings // the layout SettingsBinding binds

    /**
     * Filled in by Hilt; read only in the turn-off branch of setUserId, to call getStepCount for
     * the current user and device UUID.
     */
    @Inject
    lateinit var stepCountUseCase: StepDataSource

    /**
     * Reads the user id, token and device id in an IO coroutine, then calls checkStepActive with
     * platform "aos". The reply is raw JSON text that is parsed with Gson. The switch is set only
     * when result is 200, so any other code or a failure leaves it unchanged.
     */
    private fun chkUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            val userData = loginGate.tokenRepository.getUserData(false)
            val userId = userData?.getUserIdOrEmpty() ?: ""
            val sessionToken = userData?.token ?: ""
            val deviceId = AppUtils.getDeviceId(this@StepSettingActivity)

            val api = RetrofitProvider.getInstance(this@StepSettingActivity)
                .createGsonService(MainApi::class.java, true)

            RxHelper.subscribeWithCallback(
                api.checkStepActive(userId, sessionToken, deviceId, "aos"),
                object : ApiCallback<String> {
                    override fun onSuccess(result: String) {
                        val vo = Gson().fromJson(result, ResponseStepInfo::class.java)
                        if (vo.result != null && vo.result == 200) {
                            // A pinfcaYn of "Y" turns the switch on; any other value, null
                            // included, turns it off.
                            if(vo.pinfcaYn == "Y") binding.setPushEnabled(true)
                            else  binding.setPushEnabled(false)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                    }
                }
            )
        }
    }

    override fun initViews(binding: SettingsBinding) {
        // Starting the status check here means the switch reflects the server's answer each time
        // the views are set up.
        chkUser()
    }

    override fun initObservers() {
        binding.button1Layout.setThrottleClickListener { view ->//이용안내
            val url = Constants2.HTTPS_HOST_URL + "/m/api/app/step/guide.jsp?freetoken=event"
            // If the mobile subdomain contains "testdev1", a fixed staging address replaces the
            // URL built from HTTPS_HOST_URL.
            val finalUrl = if (Constants2.MOBILE_SUBDOMAIN.contains("testdev1")) {
                "https://stage1.pricecompare.example/m/api/app/step/guide.jsp?freetoken=event"
            } else {
                url
            }
            loadUrlIfValid(null, finalUrl, null)
            (application as? ApplicationMinovo)?.doEventTrackerFA("myhealth_setting", "user_guide")
        }
        binding.button2Layout.setThrottleClickListener { view ->//자주 묻는 질문
            val url = Constants2.HTTPS_HOST_URL + "/m/api/app/step/faq.jsp?freetoken=event"
            // Chooses the host the same way as the guide button, for the FAQ page.
            val finalUrl = if (Constants2.MOBILE_SUBDOMAIN.contains("testdev1")) {
                "https://stage1.pricecompare.example/m/api/app/step/faq.jsp?freetoken=event"
            } else {
                url
            }
            loadUrlIfValid(null, finalUrl, null)
            (application as? ApplicationMinovo)?.doEventTrackerFA("myhealth_setting", "faq")
        }
        binding.button3Layout.setThrottleClickListener { view ->//만보기 기기 변경
            val intent = Intent(this, StepChgDeviceActivity::class.java).apply {
                addFlags(Constants2.NO_HISTORY_FLAG)
            }
            startActivityWithAnimation(intent, -1)
            (application as? ApplicationMinovo)?.doEventTrackerFA("myhealth_setting", "step_counter_device")
        }
        binding.button4Layout.setThrottleClickListener { view ->
            if (binding.isPushEnabled) {
                val dialog = AlertDialog.Builder(this@StepSettingActivity)
                dialog.setMessage("걸음수 측정을 중단하면 이전 걸음수 데이터 제공이 중단됩니다.\n\n※신체활동 권한은 앱 설정에서 변경할 수 있습니다.")
                    .setCancelable(false)
                    .setPositiveButton("확인") { dialogInterface, _ ->
                        setUserId(!binding.isPushEnabled)
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton("취소") { _, _ -> }
                    .show()
            } else {
                setUserId(!binding.isPushEnabled)
            }
            (application as? ApplicationMinovo)?.doEventTrackerFA("myhealth_setting", "step_counter_setting")
        }
        binding.backLayout.setThrottleClickListener { view ->
            finish()
        }
    }

    override fun initListeners() {
        // default
    }

    override fun onViewReady() {
        // default
    }

    private fun openSettings() {
        // Opens SettingActivity with the no-history flag and an ACTIVITY_KEY extra naming that
        // screen.
        val intent = Intent(this, SettingActivity::class.java).apply {
            addFlags(Constants2.NO_HISTORY_FLAG)
            putExtra("ACTIVITY_KEY", "SettingActivity")
        }
        startActivityWithAnimation(intent, -1)
    }

    private fun setUserId(agreeYn: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The Y/N preference is written before the server call, so it holds the requested
            // value even if the call fails or returns another code.
            PrefsManager.putString(
                this@StepSettingActivity,
                getString(R.string.step_agree_type),
                if (agreeYn) "Y" else "N"
            )
            val userData = loginGate.tokenRepository.getUserData(false)
            val memberId = userData?.getUserIdOrEmpty() ?: ""
            val sessionToken = userData?.token ?: ""
            val deviceId = AppUtils.getDeviceId(this@StepSettingActivity)

            val service = RetrofitProvider.getInstance(this@StepSettingActivity)
                .createGsonService(MainApi::class.java, false)

            // The request carries the member id, token, device id and "aos". The chosen value
            // itself is only stored locally.
            RxHelper.subscribeWithCallback(
                service.setAgreementStep(memberId, sessionToken, deviceId, "aos"),
                object : ApiCallback<ResponseStepInfo> {
                    override fun onSuccess(result: ResponseStepInfo) {
                        // Preference writes and the user lookup run in a new IO coroutine. Each UI
                        // or activity call is wrapped in withContext(Main).
                        lifecycleScope.launch(Dispatchers.IO) {
                            result?.let { response ->
                                if (response.result != null && response.result == 200) {
                                    if (agreeYn) {
                                        // Turning on: step_count_enable is marked true, then
                                        // activity recognition is requested on the main thread.
                                        PrefsManager.putBoolean(
                                            this@StepSettingActivity,
                                            "step_count_enable",
                                            true
                                        )
                                        withContext(Dispatchers.Main) {
                                            requestActivityRecognition(null)
                                        }
                                    } else {
                                        // Turning off: step_initial becomes -1, then getStepCount
                                        // is called for the current id and device UUID before the
                                        // service is stopped.
                                        PrefsManager.putInt(
                                            this@StepSettingActivity,
                                            "step_initial",
                                            -1
                                        )
                                        val id = loginGate.tokenRepository.getUserData(false)?.getUserIdOrEmpty() ?: ""
                                        val uuid = AppUtils.getUuid(this@StepSettingActivity)
                                        stepCountUseCase.getStepCount(id, uuid!!)
                                        withContext(Dispatchers.Main) {
                                            stopStepService(this@StepSettingActivity)
                                            // Hands back RESULT_OK with REQUEST_CODE 1010 put into
                                            // the intent, then closes the screen.
                                            setResult(
                                                Activity.RESULT_OK,
                                                intent.putExtra("REQUEST_CODE", 1010)
                                            )
                                            finish()
                                        }
                                    }

                                    // Runs after a 200 reply in both branches, so the switch flips
                                    // only on success. In the off branch this still runs after
                                    // finish() has been requested.
                                    withContext(Dispatchers.Main) {
                                        binding.setPushEnabled(!binding.isPushEnabled)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                    }
                }
            )
        }
    }
}
