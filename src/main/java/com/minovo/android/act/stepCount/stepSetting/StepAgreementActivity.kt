/*
 * Runs the step-counter consent screen. The user toggles a consent flag and presses start.
 * setUserId saves the Y/N choice and posts it with the member's id, token and device id.
 * StepInfoCallback reads the reply and either shows an error or calls success with the case it
 * picked. success then runs login check, step upload and activity-recognition request in that
 * order before branching to identity verification, a reward dialog or an immediate RESULT_OK
 * finish. infoUrl is the only state shared across these steps: the callback sets it and
 * handleActivityResult reads it after verification.
 */
package com.minovo.android.act.stepCount.stepSetting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.SearchHeaderBinding3
import app.dialog.DialogUtil
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.webview.WebviewActivity
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.ResponseStepInfo
import com.minovo.android.R
import dagger.hilt.android.AndroidEntryPoint
import minovo.api.MainApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StepAgreementActivity : Hilt_StepAgreementHiltBase<SearchHeaderBinding3>() {
    
    @Inject
    lateinit var stepCountUseCase: StepDataSource

    override fun getLayoutResId(): Int = R.layout.search_header // the layout SearchHeaderBinding3 binds

    override fun initViews(binding: SearchHeaderBinding3) {
        // The consent flag starts false on every view init, so the start button sends "N" unless
        // the user toggled it.
        binding.checked = false
    }

    override fun onViewReady() {}

    override fun initListeners() {}

    /**
     * Empty until a reply carries a non-empty promotionUrl; read only after the verification
     * webview returns RESULT_OK.
     */
    private var infoUrl: String = ""

    /**
     * Both the round filter and the check item flip the same flag, so tapping either one counts as
     * one toggle.
     */
    override fun initObservers() {
        binding.tvMore.setThrottleClickListener { onMoreClick(it) }
        binding.mcBtnStepper.setThrottleClickListener { onStartClick(it) }
        binding.layoutBack.setThrottleClickListener { onBackClick(it) }
        binding.clRoundFilter.setOnClickListener { onAgreeCheckClick(it) }
        binding.checkItem.setOnClickListener { onAgreeCheckClick(it) }
    }

    private fun onMoreClick(view: View?) {
        // When MOBILE_SUBDOMAIN contains "testdev1", a fixed staging host replaces HTTPS_HOST_URL
        // but the path and query stay the same.
        var url = Constants2.HTTPS_HOST_URL + "/m/api/app/step/info.jsp?freetoken=event"
        if (Constants2.MOBILE_SUBDOMAIN.contains("testdev1")) {
            url = "https://stage1.shop.example/m/api/app/step/info.jsp?freetoken=event"
        }
        loadUrlIfValid(null, url, null)
        (application as? ApplicationMinovo)?.trackSelectContent("myhealth_consent", "view_terms")
    }

    private fun onStartClick(view: View?) {
        // The start action is not gated by the box: it sends whatever the flag holds, and
        // setUserId turns it into "Y" or "N".
        val isAgree = binding.checked
        setUserId(isAgree)
        (application as? ApplicationMinovo)?.trackSelectContent("myhealth_consent", "start_btn")
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onAgreeCheckClick(view: View?) {
        binding.checked = !binding.checked
        (application as? ApplicationMinovo)?.trackSelectContent("myhealth_consent", "check_btn")
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only a RESULT_OK from the verification webview opens infoUrl, but the screen always reports
     * RESULT_OK and closes, even if verification was cancelled.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            loadUrlIfValid(null, infoUrl, null)
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * isCertify is checked before donePromotion, so success(true) always means the verification
     * prompt. The step_count_enable preference is stored before the login check, so it is set even
     * when the user turns out not to be logged in. In that case the chain stops and the loading
     * indicator is already hidden.
     */
    fun success(
        isCertify: Boolean = false,
        donePromotion: Boolean = false,
        title: String? = null,
        subText: SpannableStringBuilder? = null,
        imageUrl: String? = null
    ) {
        showLoading(false)
        PrefsManager.putBoolean(this, "step_count_enable", true)
        loginGate.checkLogin(this) { isLogin ->
            if (isLogin == true) (application as ApplicationMinovo).trySendStepCount(this, true) { _ ->
                requestActivityRecognition { _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The branches run in a Main coroutine because they build dialogs and
                        // finish the activity, and the preceding callbacks are not shown to
                        // deliver on the main thread.
                        if (isCertify) {
                            AlertDialog.Builder(this@StepAgreementActivity)
                                .setMessage("만보기 혜택을 받으시려면\n본인인증이 필요합니다.\n본인인증을 하시겠습니까?")
                                .setCancelable(false)
                                .setPositiveButton("확인") { dialog, which ->
                                    dialog.dismiss()
                                    // The URL is used only while the activity is still alive. An
                                    // empty URL launches nothing, and since the dialog is already
                                    // dismissed, the screen stays open.
                                    Utilk.requestVerifyUrl(this@StepAgreementActivity) { url ->
                                        if (!isFinishing && !isDestroyed) {
                                            if (url.isNotEmpty()) {
                                                val intent = Intent(this@StepAgreementActivity, WebviewActivity::class.java)
                                                intent.putExtra("url", url)
                                                resultLauncher.launch(intent)
                                            }
                                        }
                                    }
                                }
                                .setNegativeButton("취소") { dialog, which ->
                                    dialog.dismiss()
                                    // Calling success() with defaults skips both flags, so the
                                    // login, upload and permission chain runs again and then ends
                                    // in a plain RESULT_OK finish.
                                    success()
                                }
                                .show()
                        } else if (donePromotion) {
                            // A missing title or text shows as empty rather than failing.
                            // Confirming the dialog ("도전시작!") returns RESULT_OK and closes the
                            // screen.
                            val titleText = title ?: ""
                            val contentText =
                                subText ?: SpannableStringBuilder("")
                            StepNoticeDialog(
                                this@StepAgreementActivity,
                                titleText,
                                "도전시작!",
                                contentText,
                                {
                                    setResult(RESULT_OK)
                                    finish()
                                },
                                imageUrl
                            ).show()
                        } else {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the activity so every branch can report back to it. A null response matches no branch
     * and does nothing.
     */
    private class StepInfoCallback(private val activity: StepAgreementActivity) :
        ApiCallback<ResponseStepInfo> {
        override fun onSuccess(response: ResponseStepInfo?) {
            if (response != null) {
                // A missing result or any value other than 200 is treated as failure. The server
                // message is shown if present, otherwise a generic retry dialog, and nothing is
                // shown once the activity is no longer valid.
                if ((response.result == null || response.result != 200)) {
                    activity.showLoading(false)
                    if (!AppUtils.isActivityValid(activity)) return
                    if (!AppUtils.isEmpty(response.message)) {
                        AlertDialog.Builder(activity)
                            .setMessage(response.message)
                            .setCancelable(false)
                            .setPositiveButton("확인") { dialog, which -> dialog.dismiss() }
                            .show()
                    } else {
                        DialogUtil.createCenteredDialog(
                            activity,
                            "잠시 후 다시 시도해 주세요.",
                            confirmAction = {}
                        ).show()
                    }
                } else if (response.promotionUrl != null && response.promotionUrl!!.isNotEmpty()
                ) {
                    // A non-empty promotionUrl means verification is needed: the URL is kept for
                    // after the webview, and success(true) shows the prompt.
                    activity.infoUrl = response.promotionUrl?: ""
                    activity.showLoading(false)
                    activity.success(true)
                } else if (response.rewardPopup != null) {
                    // Each line of reward text gets two substitutions. The three-character "[e]"
                    // is replaced by the point icon, and the score tag is replaced by the reward
                    // value or "0". For example, "[e] [점수1]P" with rewardPoint1 "100" becomes
                    // icon, space, "100P", with the icon spanning indices 0 to 3.
                    var subtitle = SpannableStringBuilder(
                        response.rewardPopup!!.subText1.orEmpty()
                    )
                    if (subtitle.isNotEmpty()) {
                        Utilk.appendIcon(
                            activity,
                            subtitle,
                            R.drawable.ic_step_point,
                            subtitle.indexOf("[e]"), subtitle.indexOf("[e]") + 3,
                            AppUtils.dp(activity, 1), AppUtils.dp(activity, 1)
                        )
                        Utilk.replaceTag(
                            subtitle,  // 대상 SpannableStringBuilder
                            "[점수1]",  // 찾을 문자열
                            response.rewardPopup!!.rewardPoint1 ?: "0", // 바꿀 값
                            1
                        )
                    }
                    // Handled the same way as subText1, but with "[점수2]" and rewardPoint2.
                    val title2 = SpannableStringBuilder(
                        response.rewardPopup!!.subText2.orEmpty()
                    )
                    if (title2.isNotEmpty()) {
                        Utilk.appendIcon(
                            activity,
                            title2,
                            R.drawable.ic_step_point,
                            title2.indexOf("[e]"), title2.indexOf("[e]") + 3,
                            AppUtils.dp(activity, 1), AppUtils.dp(activity, 1)
                        )
                        Utilk.replaceTag(
                            title2,  // 대상 SpannableStringBuilder
                            "[점수2]",  // 찾을 문자열
                            response.rewardPopup!!.rewardPoint2 ?: "0", // 바꿀 값
                            1
                        )
                    }
                    // If both texts exist, the result is subText1, a blank line, then subText2. If
                    // the first is empty, only the second is shown.
                    if (subtitle.isNotEmpty()) {
                        subtitle.append("\n\n").append(title2)
                    } else {
                        subtitle = title2
                    }
                    // A missing mainText falls back to a fixed cheer message. The combined text
                    // and rewardImg go to the reward dialog.
                    activity.success(
                        donePromotion = true,
                        title = response.rewardPopup!!.mainText ?: "당신의 걸음을 응원합니다!.",
                        subText = subtitle,
                        imageUrl = response.rewardPopup!!.rewardImg
                    )
                } else {
                    // A successful reply with no promotion URL and no reward popup ends with a
                    // plain RESULT_OK finish.
                    activity.success()
                }
            }
        }

        /**
         * A failed request hides the loading indicator and shows a retry dialog whose confirm
         * closes the screen. Any exception while building the dialog is caught and printed instead
         * of propagating.
         */
        override fun onError(t: Throwable?) {
            try {
                activity.showLoading(false)
                DialogUtil.createCenteredDialog(
                    activity,
                    "잠시 후 다시 시도해 주세요.",
                    confirmAction = { activity.finish() }
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows loading before the IO coroutine starts. Loading is hidden later only by a callback
     * branch or success.
     */
    fun setUserId(agreeYn: Boolean) {
        showLoading(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // Stores the choice under the key named by step_terms_code: true becomes "Y", false
            // becomes "N".
            PrefsManager.putString(this@StepAgreementActivity, getString(R.string.step_terms_code), if (agreeYn) "Y" else "N")
            val userData = loginGate.tokenRepository.getUserData(false)
            // A missing user yields an empty member id and token, and the request is still sent
            // with those values.
            val memberId = userData?.getUserIdOrEmpty() ?: ""
            val sessionToken = userData?.token ?: ""
            val deviceId = AppUtils.getUuid( this@StepAgreementActivity)

            // Sends the agreement with the literal platform tag "aos". StepInfoCallback receives
            // the reply or error and drives the rest of the flow.
            RxHelper.subscribeWithCallback(
                RetrofitProvider.getInstance(this@StepAgreementActivity)
                    .createGsonService(MainApi::class.java, false)
                    .setAgreementStep(memberId, sessionToken, deviceId, "aos"),
                StepInfoCallback(this@StepAgreementActivity)
            )
        }

    }
}
