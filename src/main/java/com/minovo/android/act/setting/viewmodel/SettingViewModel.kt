/*
 * Backs the settings screen: onFirstStart and each intent given to processIntent start coroutines
 * in viewModelScope. These load the user's settings, compare the installed version with a stored
 * latest version, sync the two push-consent flags with the server, change one consent flag, check
 * phone verification or clear the disk cache. Results leave in two ways: state held in private
 * MutableStateFlows and exposed read-only, and one-shot effects or errors emitted through
 * BaseViewModel. The handlers share the MinovoPrefs store, where the push flags live under ALRAM1
 * and ALRAM2 and where the cache clear wipes and then restores chosen keys.
 */
package com.minovo.android.act.setting.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo

import androidx.lifecycle.viewModelScope

import app.auth.AuthUseCase
import app.provider.DownloadData

import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.manager.TokenManager
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.setting.SettingDataSource
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.PushAgreeManager
import com.minovo.android.util.PushDataUpdator
import com.minovo.android.util.Utilk
import com.minovo.android.util.Utils
import com.minovo.android.util.extension.getPackageInfoCompat
import com.minovo.android.viewModel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The injected context is the application context, used for prefs, package info and string
 * resources throughout; getVerifyPhoneIntent is the only member that uses an Activity, and it
 * takes one as a parameter.
 */
@HiltViewModel
class SettingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingUseCase: SettingDataSource,
    private val authUseCase: AuthUseCase,
    private val tokenManager: TokenManager
) : BaseViewModel<SettingViewModel.SettingIntent, SettingViewModel.SettingEffect>() {

    /**
     * Inputs handled by processIntent, each mapped to one private handler; InitIntent reruns the
     * same loading that onFirstStart does.
     */
    sealed interface SettingIntent {
        object InitIntent : SettingIntent
        data class ChangeAlarmSetting(val pushType: String, val isSwitchOn: Boolean) :
            SettingIntent

        object VerifyPhoneIntent : SettingIntent
        object ClearImageCacheIntent : SettingIntent
    }

    /**
     * One-shot results sent through emitEffect: ChangeAlarmSetting echoes the request only after
     * the server answers Y, and CacheClearedEffect follows a finished cache clear and prefs
     * restore.
     */
    sealed interface SettingEffect {
        data class ChangeAlarmSetting(val pushType: String, val isSwitchOn: Boolean) :
            SettingEffect

        object CacheClearedEffect : SettingEffect
    }


    // region state
    private val _userData = MutableStateFlow<DownloadData?>(null)
    /**
     * Null both before the first fetch finishes and after a failed fetch, so collectors cannot
     * tell those two cases apart.
     */
    val userData = _userData.asStateFlow()
    var isLogin = false
    /**
     * Starts false and is set only by a successful getIsVerifyPhoneNumber; a failed check leaves
     * the last value in place.
     */
    private val _isVerifyPhoneNumber = MutableStateFlow(false)
    val isVerifyPhoneNumber = _isVerifyPhoneNumber.asStateFlow()
    /**
     * Set only by checkLatestVersion; stays false when the installed version name cannot be read.
     */
    private val _isNeedUpdate = MutableStateFlow<Boolean>(false)
    val isNeedUpdate: StateFlow<Boolean> = _isNeedUpdate.asStateFlow()
    /**
     * Mirrors the ALRAM2 pref as last read by bindPushSettingStatus; changeAlarmSetting does not
     * update this flow, it only emits an effect.
     */
    private val _infoPushSettingStatus = MutableStateFlow<Boolean>(false)
    val infoPushSettingStatus: StateFlow<Boolean> = _infoPushSettingStatus.asStateFlow()
    /**
     * Mirrors the ALRAM1 pref, which bindPushSettingStatus compares with the server's ad push
     * value.
     */
    private val _adPushSettingStatus = MutableStateFlow<Boolean>(false)
    val adPushSettingStatus: StateFlow<Boolean> = _adPushSettingStatus.asStateFlow()
    // endregion state

    override fun onFirstStart() {
        getInitData()
    }

    /**
     * The three loads run as separate coroutines with no order among them, and none reads
     * another's result.
     */
    private fun getInitData() {
        getUserData()
        checkLatestVersion()
        bindPushSettingStatus()
    }

    private fun getUserData() {
        viewModelScope.launch(Dispatchers.Main) {
            val response = settingUseCase.fetchSettings()
            // Any non-Success result clears the data, not just one kind of error.
            if (response is BaseResult.Success) {
                _userData.value = response.data
            } else {
                _userData.value = null
            }
        }

    }

    private fun bindPushSettingStatus() {
        viewModelScope.launch(Dispatchers.Main) {
            val versionName = AppUtils.getVersionName(context)
            val prefs = MinovoPrefs.getInstance(context)

            // Same query shape as in changeAlarmSetting but with chk=1 and no approve fields; the
            // whole string passes through encodeForUrl before it is sent.
            val requestData =
                "chk=1&ver=" + AppUtils.getVersionName(context) + "&user_data=" + AppUtils.getUserDataParam(
                    context
                ) + "&app_id=1001&app_type=A"

            val requestDataEncode = PushDataUpdator.getInstance().encodeForUrl(requestData)
            val response =
                settingUseCase.fetchPushData(requestDataEncode, versionName!!)
            // Local flags are rewritten only where the server value differs: a server ad value of
            // true with ALRAM1 false calls setPushAd(today, true), while equal values write
            // nothing.
            if (response is BaseResult.Success) {
                val currentAlramPushSetting1: Boolean = prefs.getBoolean("ALRAM1")
                val currentAlramPushSetting2: Boolean = prefs.getBoolean("ALRAM2")
                val alramPushSetting1: Boolean = response.data.isAdPushEnabled()
                val alramPushSetting2: Boolean = response.data.isInfoPushEnabled()

                if (alramPushSetting1 != currentAlramPushSetting1)
                    PushAgreeManager.getInstance().setPrefs(prefs)
                        .setPushAd(AppUtils.getToday(), alramPushSetting1)

                if (alramPushSetting2 != currentAlramPushSetting2)
                    PushAgreeManager.getInstance().setPrefs(prefs)
                        .setPushInfo(AppUtils.getToday(), alramPushSetting2)
            }
            // Runs whether or not the fetch succeeded, so after a failure the screen shows the
            // locally stored flags.
            _adPushSettingStatus.value = prefs.getBoolean("ALRAM1")
            _infoPushSettingStatus.value = prefs.getBoolean("ALRAM2")
        }

    }
    private fun checkLatestVersion() {
        viewModelScope.launch(Dispatchers.Main) {
            var latestVersion: String
            var isNeedUpdate = false
            val prefs = MinovoPrefs.getInstance(context)
            val cPInfo: PackageInfo =
                context.packageManager.getPackageInfoCompat(context.packageName, 0)
            // versionName may be null; then no comparison is made and the update flag stays false.
            val currentVersion: String? = cPInfo.versionName

            val lastUpdateVersion: String? =
                prefs.getString("minovo_version")
            // A missing or empty stored value falls back to 1.0.0.
            if (lastUpdateVersion.isNullOrEmpty()) {
                latestVersion = "1.0.0"
            } else {
                // minovo_version is a semicolon-separated list whose first entry is taken as the
                // latest version; for example "5.2.1;x" gives "5.2.1".
                val versions: List<String> =
                    lastUpdateVersion.split(";")
                latestVersion = if (versions.firstOrNull() == null) {
                    "1.0.0"
                } else {
                    (versions.firstOrNull() ?: "1.0.0")
                }
            }

            if (currentVersion != null) {
                // An update is needed only when the installed version sorts strictly below the
                // latest, by compareTo on what inttoversion returns for each; equal versions do
                // not count.
                if (Utils.inttoversion(currentVersion).compareTo(Utils.inttoversion(latestVersion)) < 0) {
                    isNeedUpdate = true
                }
            }
            _isNeedUpdate.value = isNeedUpdate
        }

    }

    private fun clearImageCache(){
        // Runs on Dispatchers.Default with the disk clear moved to IO; every preference read
        // happens before clearAll, because afterwards those keys are gone.
        viewModelScope.launch(Dispatchers.Default) {
            showLoading()
            val prefs = MinovoPrefs.getInstance(context)

            // Values that must survive the preference reset below
            val pushKey = prefs.getString("PK")
            val awsKey = prefs.getString("AK")

            val v = prefs.getString("minovo_version")


            // The ALRAM flags are read through PushAgreeManager, the same path used to write them
            // back after the reset.
            val alramPush1 = PushAgreeManager.getInstance().setPrefs(prefs).getBoolean("ALRAM1")
            val alramPush2 = PushAgreeManager.getInstance().setPrefs(prefs).getBoolean("ALRAM2")

            val isPushConfirm = prefs.getBoolean("PUSH_CONFIRM")

            val minovoId = prefs.getUserId()

            val registration_id = prefs.getString("registration_id")

            val stepInitial = prefs.getInt("step_initial")
            val stepSavedData = prefs.getInt("step_saved_data")
            val stepCountEnable = prefs.getBoolean("step_count_enable")
            val sendNotification = prefs.getBoolean("send_notification")
            val stepCountPromotionCount =
                prefs.getInt("step_count_promotion_count")
            val stepCountText1 = prefs.getString("step_count_text_1")
            val stepCountText2 = prefs.getString("step_count_text_2")
            val stepCountText3 = prefs.getString("step_count_text_3")
            val stepCountText4 = prefs.getString("step_count_text_4")
            val stepCountTargetEmoney = prefs.getString("step_count_target_emoney")
            val stepCountMin = prefs.getString("step_count_min")
            val adId = prefs.getString("ADID")

            // withContext suspends until the disk clear finishes, so the prefs reset starts only
            // after it.
            withContext(Dispatchers.IO) {
                AppUtils.clearDiskCache(context)
            }


            // Wipes every stored key; each value captured above is written back in the lines that
            // follow, in two groups split by commitEdits.
            prefs.clearAll()

            prefs.putStringCommit("minovo_version", v)

            PushAgreeManager.getInstance().setPrefs(prefs).putBoolean("ALRAM1", alramPush1)

            PushAgreeManager.getInstance().setPrefs(prefs).putBoolean("ALRAM2", alramPush2)

            prefs.putBooleanDeferred("PUSH_CONFIRM", isPushConfirm)
            // The user id read with getUserId is restored through setEncryptedId rather than a
            // plain put.
            prefs.setEncryptedId(minovoId)

            prefs.putStringCommit("PK", pushKey)
            prefs.putStringCommit("AK", awsKey)

            prefs.putStringCommit("registration_id", registration_id)

            prefs.commitEdits()

            prefs.getAdId()

            AppUtils.getUserData(prefs, context)

            // Step-count values go back with the types they were read as: ints with putInt,
            // booleans with putBoolean and strings with putStringSafe.
            prefs.putInt("step_initial", stepInitial)
            prefs.putInt("step_saved_data", stepSavedData)
            prefs.putBoolean("step_count_enable", stepCountEnable)
            prefs.putBoolean("send_notification", sendNotification)
            prefs.putInt("step_count_promotion_count", stepCountPromotionCount)
            prefs.putStringSafe("step_count_text_1", stepCountText1)
            prefs.putStringSafe("step_count_text_2", stepCountText2)
            prefs.putStringSafe("step_count_text_3", stepCountText3)
            prefs.putStringSafe("step_count_text_4", stepCountText4)
            prefs.putStringSafe("step_count_target_emoney", stepCountTargetEmoney)
            prefs.putStringSafe("step_count_min", stepCountMin)
            prefs.putStringSafe("ADID", adId)


            // check_install_referer is not restored; every cache clear sets it to false.
            prefs.putBoolean("check_install_referer", false)
            // hideLoading and the effect run only after the restore, so the UI learns of the clear
            // once the prefs are rebuilt.
            hideLoading()
            emitEffect(SettingEffect.CacheClearedEffect)
        }
    }

    /**
     * Sends one consent change to the server and, when the answer is Y, records it locally and
     * tells the UI.
     */
    private fun changeAlarmSetting(pushType: String, isSwitchOn: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            val versionName = AppUtils.getVersionName(context)
            val userData = AppUtils.getUserDataParam(context)
            val approveDate = AppUtils.getToday()
            // isSwitchOn is the switch's state after the click: the request, the stored flag and
            // the emitted effect all use it. For example, isSwitchOn = true sends approve_yn=Y and
            // stores true.
            val approveYn = if (isSwitchOn) "Y" else "N"

            // For example, pushType ad with the switch on gives ...&approve_type=ad&approve_yn=Y,
            // with approve_date taken from AppUtils.getToday().
            val requestData: String = buildString {
                append("&chk=2")
                append("&ver=")
                append(versionName)
                append("&user_data=")
                append(userData)
                append("&app_id=1001")
                append("&approve_date=")
                append(approveDate)
                append("&approve_type=")
                append(pushType)
                append("&approve_yn=")
                append(approveYn)
            }

            val encryptedParams = PushDataUpdator.getInstance().encodeForUrl(
                requestData
            )
            // Reads the version name a second time; it is the same value as versionName above.
            val ver = AppUtils.getVersionName(context)
            val response =
                settingUseCase.postPushSetting(
                    encryptedParams,
                    ver!!
                )
            if (response is BaseResult.Success) {

                // The local flag is stored only when the call succeeds and rtnCode is "Y";
                // pushType values other than "ad" and "info" store nothing.
                if (response.data.result == "Y" && pushType == "ad") {
                    PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(context))
                        .setPushAd(AppUtils.getToday(), isSwitchOn)
                } else if (response.data.result == "Y" && pushType == "info") {
                    PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(context))
                        .setPushInfo(AppUtils.getToday(), isSwitchOn)
                }
                // Any rtnCode other than Y emits the common error message instead of the effect; a
                // Y for an unrecognized pushType still emits the effect even though nothing was
                // stored.
                val rtnCode = response.data.result
                if (rtnCode == "Y") {
                    emitEffect(
                        SettingEffect.ChangeAlarmSetting(
                            pushType = pushType,
                            isSwitchOn = isSwitchOn
                        )
                    )
                } else {
                    emitCommonErrorResponse(context.getString(R.string.common_error_message))
                }
            } else {
                // A non-Success call result gives the same common error as a rejected change.
                emitCommonErrorResponse(context.getString(R.string.common_error_message))
            }
            // Reached on every branch, so loading hides after success and error alike.
            hideLoading()
        }

    }

    /**
     * Loads the login pair and asks authUseCase for its info; the flag is set true only when
     * certify2 is exactly the string true.
     */
    private fun getIsVerifyPhoneNumber() {
        viewModelScope.launch(Dispatchers.Main) {
            val (userId, key) = Utilk.loadLoginPair(tokenManager, context)
            val retrieveLimit = authUseCase.getLifeInfo(
                    userId,
                    key
                ).handleCommonError()
            if (retrieveLimit is BaseResult.Success) {
                _isVerifyPhoneNumber.value =
                    retrieveLimit.data.certify2 == "true"
            }

        }

    }

    /** The member certification (phone verify) page, opened in LoginActivityTitle with the default pd. */
    fun getVerifyPhoneIntent(activity: Activity): Intent =
        Intent(activity, LoginActivityTitle::class.java)
            .putExtra("initUrl", Constants2.MY_AUTH_URL + "?pd=" + Utils.getDefaultPD(activity))

    /**
     * Dispatches each intent to its handler; the handlers launch their own coroutines, so this
     * suspend function returns without waiting for network or disk work.
     */
    override suspend fun processIntent(intent: SettingIntent) {
        when (intent) {
            is SettingIntent.InitIntent ->
                getInitData()

            is SettingIntent.ChangeAlarmSetting ->
                changeAlarmSetting(
                    pushType = intent.pushType,
                    isSwitchOn = intent.isSwitchOn
                )

            is SettingIntent.VerifyPhoneIntent ->
                getIsVerifyPhoneNumber()

            is SettingIntent.ClearImageCacheIntent ->
                clearImageCache()

        }
    }
}
