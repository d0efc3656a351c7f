/*
 * Settings screen that shows the app version and login state, push and notification settings,
 * phone verification, cache clearing, terms, policy, account withdrawal and license screens. Taps
 * become SettingViewModel intents, dialogs, or launches through activity-result launchers that
 * feed results back as more intents. onViewReady collects the ViewModel's flows into binding
 * variables, and the ViewModel's effect flow drives the confirmation dialogs. viewModel.isLogin is
 * shared state: updateUserInfo writes it from the user-data flow, and the login/logout row reads
 * it to pick its branch.
 */
package com.minovo.android.act.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.setting.viewmodel.SettingViewModel
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.getPackageInfoCompat
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.util.Cons
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingFragmentBinding
import app.dialog.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import app.provider.DownloadData

@AndroidEntryPoint
class SettingActivity : BaseSettingActivity<SettingFragmentBinding>() {


    /**
     * Activity-scoped ViewModel supplied through Hilt; it holds the login flag and all the flows
     * this screen renders.
     */
    val viewModel by viewModels<SettingViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_blank

    /**
     * Any exception here, such as a failed package lookup, is printed and the remaining
     * assignments are skipped; the title is set first, so it still shows.
     */
    override fun initViews(binding: SettingFragmentBinding) {
        try {
            binding.layoutHeader.tvTitle.text = "설정"
            binding.layoutHeader.btnBack2.visibility = View.VISIBLE
            binding.layoutHeader.btnBack.visibility = View.GONE

            // Reads this app's own package info so the installed versionName can be bound into
            // versionText.
            val pInfo = packageManager.getPackageInfoCompat(packageName, 0)
            val version = pInfo.versionName

            binding.versionText = version
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the ViewModel's ChangeAlarmSetting effect. Only the exact string "ad" counts as the
     * marketing type; any other value takes the info branch.
     */
    private fun showNotificationDialog(type: String, isOn: Boolean) {

        val title = if (type == "ad") {
            "광고"
        } else {
            "정보"
        }

        // Builds the title from the chosen type word and an allowed/denied word, so "ad" with
        // isOn=false gives the marketing title with the denied word.
        val titleText = "${title}알림 ${if (isOn) "허용" else "거부"} 안내"

        // Stamps the consent message with the current time in yyyy.MM.dd HH:mm form as the record
        // of when the choice was made.
        val msg = "1.전송자 : 예시앱 가격비교\n2.수신일지 동의 ${AppUtils.getDate("yyyy.MM.dd HH:mm")}\n3.처리내용 : ${title}알림 수신${if (isOn) "허용" else "거부"}"
        var dlg = DialogUtil.createSimpleCenteredDialog(
            this, titleText, msg
        ) {}

        dlg.show()

        // Writes the outcome back to the binding so the matching switch shows the state the
        // ViewModel reported.
        if (type == "ad") {
            binding.marketingEnabled = isOn
        } else {
            binding.autoLoginEnabled = isOn
        }

    }

    override fun initListeners() {

    }

    override fun initObservers() {

        binding.textMenuTitle3.setThrottleClickListener { view ->
            lifecycleScope.launch(Dispatchers.Main) {
            }
        }
        binding.layoutHeader.btnBack2.setThrottleClickListener { view ->
            finish()
        }
        // The branch depends on viewModel.isLogin, which only updateUserInfo sets. When logged
        // out, the login screen opens with LOGIN_URL as its initUrl. When logged in, a logout
        // confirmation appears instead.
        binding.layoutLoginLogout.setThrottleClickListener { view ->
            if (!viewModel.isLogin) {
                val intent = Intent(this@SettingActivity, LoginActivityTitle::class.java)
                intent.putExtra(
                    "initUrl", Constants2.LOGIN_URL
                )
                loginAndReloadLauncher.launch(
                    intent
                )
            } else {
                DialogUtil.createCenteredDialog(
                    this,
                    "로그아웃 하시겠습니까?",
                    cancelable = true,
                    confirmAction = {
                        onLogoutSettingOkay()
                    },
                    showCancel = true,
                    confirmTextColorRes = R.color.dialog_button,
                    cancelTextColorRes = R.color.dialog_button,
                ).show()
            }
        }
        // Chooses the action by comparing the label currently shown in textVerifyPhoneNumber with
        // the fixed verify label. A match starts verification through verifyLauncher; any other
        // label opens the event tab page.
        binding.layoutVerifyPhoneNumber.setThrottleClickListener { view ->
            if (binding.textVerifyPhoneNumber.text == "인증하기") {
                lifecycleScope.launch(Dispatchers.Main) {
                    verifyLauncher.launch(viewModel.getVerifyPhoneIntent(this@SettingActivity))
                }
            } else {
                handleMinovoGate(Cons.TAB_EVENT_URL + "?freetoken=main_tab|event")
            }
        }
        // Both the permission banner and the push-settings row run the same permission request.
        binding.layoutNeedAlarmGrant.root.setThrottleClickListener { view ->
            requestNotificationPermission(true)
        }
        binding.layoutChangePushSetting.setThrottleClickListener { view ->
            requestNotificationPermission(true)
        }
        // isChecked is read inside the click handler, so the ViewModel receives the switch's new
        // state. The ChangeAlarmSetting effect that comes back shows the consent dialog and resets
        // the bound value.
        binding.switchAlarmInfoSetting.setThrottleClickListener { view ->
            viewModel.emitIntent(
                SettingViewModel.SettingIntent.ChangeAlarmSetting(
                    "info", binding.switchAlarmInfoSetting.isChecked
                )
            )
        }
        binding.switchAlarmAdSetting.setThrottleClickListener { view ->
            viewModel.emitIntent(
                SettingViewModel.SettingIntent.ChangeAlarmSetting(
                    "ad", binding.switchAlarmAdSetting.isChecked
                )
            )
        }
        binding.layoutUpdate.setThrottleClickListener { view ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("onestore://common/product/com.example.app")
                )
            )
        }
        // The cache is cleared only from the confirm button. Completion comes back as a
        // CacheClearedEffect and shows showDeleteCacheDone.
        binding.layoutDeleteCache.setThrottleClickListener { view ->
            var dlg = DialogUtil.createCenteredDialog(
                this,
                "이미지 캐쉬 삭제",
                "현재 저장되어 있는 이미지 캐쉬파일을 삭제합니다.",
                cancelable = true,
                confirmAction = {
                    viewModel.emitIntent(
                        SettingViewModel.SettingIntent.ClearImageCacheIntent
                    )
                },
                showCancel = true,
                confirmTextColorRes = R.color.dialog_button,
                cancelTextColorRes = R.color.dialog_button,
            )
            dlg.show()
        }
        binding.layoutShowTerms.setThrottleClickListener { view ->
            handleMinovoGate(Cons.BASE_URL + "/login/policy.jsp?param=1&freetoken=login_sub")
        }
        binding.layoutShowPolicy.setThrottleClickListener { view ->
            handleMinovoGate(Cons.BASE_URL + "/login/policy.jsp?param=2&freetoken=login_sub")
        }
        // The dialog is dismissed before loadUserInfo is launched on the main dispatcher within
        // this activity's lifecycle scope.
        binding.layoutDeleteUserData.setThrottleClickListener { view ->
            DialogUtil.createConfirmDialog(
                this, "회원 탈퇴", "회원 탈퇴 하시겠습니까?", { dialog, _ ->
                    dialog.dismiss()
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadUserInfo()
                    }
                },
                cancelable = true
            ).show()
        }
        binding.layoutShowOss.setThrottleClickListener { view ->
            startActivityWithAnimation(Intent(this, OssLicensesMenuActivity::class.java), -1)
        }

    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started. A successful login re-sends InitIntent so the ViewModel
     * reloads the screen.
     */
    internal val loginAndReloadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or failed login leaves the screen state unchanged.
        if (it.resultCode == RESULT_OK) {
            viewModel.emitIntent(
                SettingViewModel.SettingIntent.InitIntent
            )
        }
    }
    /**
     * VerifyPhoneIntent is emitted whatever the result code is, so verification status is checked
     * again even when the user backs out.
     */
    private val verifyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.emitIntent(
            SettingViewModel.SettingIntent.VerifyPhoneIntent
        )
    }
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
    }

    /**
     * The base class's onPrepare hook is where the ViewModel is started.
     */
    override fun onPrepare() {
        viewModel.start()
    }

    /**
     * Each collect suspends for as long as its flow runs. Every flow therefore gets its own child
     * launch; collecting them in sequence would stop the first one from ever handing over to the
     * next.
     */
    override fun onViewReady() {

        lifecycleScope.launch {
            // With the CREATED state, the collectors stay active while the screen is stopped and
            // are cancelled only when the lifecycle is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.effectFlow.collect { dispatchViewModelEvent(it) }
                }
                launch {
                    viewModel.userData.collect { updateUserInfo(it) }
                }
                launch { viewModel.adPushSettingStatus.collect { binding.marketingEnabled = it } }
                // The info push status is bound to autoLoginEnabled, the isNeedUpdate flow to
                // pushEnabled and the verification flag to alarmInfoEnabled. Changing these names
                // changes which views react.
                launch { viewModel.infoPushSettingStatus.collect { binding.autoLoginEnabled = it } }
                launch { viewModel.isNeedUpdate.collect { binding.pushEnabled = it } }
                launch { viewModel.isVerifyPhoneNumber.collect { binding.alarmInfoEnabled = it } }
            }
        }
        // Null error messages are filtered out, so the base class receives only non-null messages.
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow.filterNotNull())
        registerLoading(viewModel.showLoadingFlow)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only PERMISSION_REQUEST_CODE is handled; other codes go only to super.
        when (requestCode) {

            PERMISSION_REQUEST_CODE -> // If request is cancelled, the result arrays are empty.
                if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    val isChecked = shouldShowAlarm(false)
                    // After a grant, alarmAdEnabled is recomputed from shouldShowAlarm(false)
                    // instead of being assumed.
                    binding.alarmAdEnabled = isChecked
                }
        }
    }

    /**
     * Recomputes the notification banner state each time the screen becomes visible, including
     * after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        val isChecked = shouldShowAlarm(false)
        binding.alarmAdEnabled = isChecked
    }

    /**
     * Navigation waits for clearAppData's callback. CLEAR_TOP with SINGLE_TOP reuses an existing
     * MainActivity in the task and removes the activities above it, and then this screen finishes.
     */
    private fun onLogoutSettingOkay() {
        clearAppData {
            val intent = Intent(this@SettingActivity, MainActivity::class.java);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityWithAnimation(intent, -1)
            finish()
        }
    }

    /**
     * Routes each one-off effect from the ViewModel to its dialog.
     */
    private fun dispatchViewModelEvent(event: SettingViewModel.SettingEffect) {
        when (event) {
            is SettingViewModel.SettingEffect.ChangeAlarmSetting -> showNotificationDialog(event.pushType, event.isSwitchOn)
            is SettingViewModel.SettingEffect.CacheClearedEffect -> showDeleteCacheDone()
        }

    }

    /**
     * A non-null DownloadData means logged in. This sets both the ViewModel flag read by the login
     * row and the bound loggedIn state.
     */
    internal fun updateUserInfo(it: DownloadData?) {
        if (it != null) {
            viewModel.isLogin = true
            binding.loggedIn = true
            // Name and profile image are bound only when hasToken() is true; otherwise they keep
            // their previous values.
            if (it.hasToken()) {
                // A user with a token also triggers a fresh phone-verification check.
                viewModel.emitIntent(
                    SettingViewModel.SettingIntent.VerifyPhoneIntent
                )
                binding.loginId = getLoginName(it)
                binding.setProfileImageUrl(it.socialLoginType)
            }
        } else {
            viewModel.isLogin = false
            binding.loggedIn = false
        }
    }

    // Real name first, then nickname, then user id
    private fun getLoginName(user: DownloadData?): String {
        // A null user returns an empty string. A user whose three fields are all empty returns the
        // fixed app-name label, so a user with only a userId of "abc" yields "abc".
        if (user != null) {
            return if (user.realNameOrEmpty.length > 0) {
                user.realNameOrEmpty
            } else if (user.nicknameOrEmpty.length > 0) {
                user.nicknameOrEmpty
            } else if (user.userIdOrEmpty.length > 0) {
                user.userIdOrEmpty
            } else {
                "예시앱"
            }
        }
        return ""
    }

    /**
     * Confirms a cache clear, shown in response to CacheClearedEffect.
     */
    private fun showDeleteCacheDone() {
        DialogUtil.createSimpleCenteredDialog(
            this, "삭제 완료", "이미지 캐시가 삭제 되었습니다."
        ).show()
    }

    /**
     * Asks the Play update manager for update info asynchronously. The try block covers only
     * creating the manager and requesting the info; the success listener runs later, after the try
     * has exited.
     */
    private fun checkAppUpdate() {

        try {

            val appUpdateManager = AppUpdateManagerFactory.create(this)

            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // When both checks pass, the update flow starts and its result is delivered to
            // updateLauncher. Otherwise the failure is logged and the store page opens.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(1).build(),
                    )
                } else {

                    Log.e("test", "Can Not Update")

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")
                        )
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

}
