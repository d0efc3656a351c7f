package com.minovo.android.manager

import android.app.Activity
import android.content.Context
import app.auth.AuthUseCase
import app.main.activity.MinovoBaseActivity
import app.provider.DownloadData
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseRetrieveLifeInfo
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.Utils
import com.minovo.android.vo.ResponseCheckPushExpired
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import push.PushUseCase

/**
 * Login state of the app: the stored user data (token) and the SSO life info of the logged-in user.
 * Lookups run on the IO dispatcher; callbacks are delivered on the main thread.
 */
@Singleton
class TokenManager @Inject constructor(
    @ApplicationContext private val context: Context,
    val tokenRepository: TokenRepository,
    private val authUseCase: AuthUseCase,
    private val stepCountUseCase: StepDataSource,
    private val pushUseCase: PushUseCase
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Logged in means a stored token longer than one character. */
    suspend fun isLogin(): Boolean = (tokenRepository.getUserData(false)?.token?.length ?: 0) > 1

    /** Reads the stored user data in scope and hands it to callBack (null for a guest), e.g. for the push data request. */
    fun fetchPlatformInfo(scope: CoroutineScope, callBack: (DownloadData?) -> Unit) {
        scope.launch { callBack(tokenRepository.getUserData(true)) }
    }

    fun checkLogin(activity: Activity, callBack: (Boolean?) -> Unit) {
        scope.launch {
            val userData = tokenRepository.getUserData(false)
            withContext(Dispatchers.Main) { IsLoginCallback(callBack, userData).run() }
        }
    }

    fun getUserInfo(activity: Activity, callBack: (DownloadData?) -> Unit) {
        scope.launch {
            val userData = try {
                tokenRepository.getUserData(false)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { GetUserDataEmptyCallback(callBack, null).run() }
                return@launch
            }
            withContext(Dispatchers.Main) { GetUserDataCallback(callBack, userData).run() }
        }
    }

    /** The card-benefit search filter saved on this device ("" when none). */
    fun getCardEffectFilter(context: Context): String =
        MinovoPrefs.getInstance(context).getStringOr("filter_card_effect", "") ?: ""

    /** The cloud-search filter saved for the logged-in "show" setting loginPrev ("Y" or "N"). */
    fun getCloudSearchFilter(loginPrev: String): String? =
        MinovoPrefs.getInstance(context).getStringOr("filter_cloud_search_$loginPrev", "")

    /** The stored login, or why there is none (message in the second argument), on the main thread. */
    fun requestToken(activity: Activity, callBack: (DownloadData?, String?, String?) -> Unit) {
        scope.launch { tokenRepository.withUserData(callBack) }
    }

    /** Adult means a logged-in user whose life info carries adult "Y"; anything else reports false. */
    /** Adult means the stored login's life info says adult "Y", as in checkAdult. */
    suspend fun isAdult(): Boolean {
        val userData = tokenRepository.getUserData(false)
        return (userData?.token?.length ?: 0) > 1 && fetchLifeInfo(userData!!)?.adult == "Y"
    }

    fun checkAdult(activity: Activity, callBack: (Boolean?) -> Unit) {
        scope.launch {
            val userData = tokenRepository.getUserData(false)
            val lifeInfo = if ((userData?.token?.length ?: 0) > 1) fetchLifeInfo(userData!!) else null
            withContext(Dispatchers.Main) {
                if (lifeInfo != null) IsAdultTrueCallback(callBack, lifeInfo.adult == "Y").run()
                else IsAdultFalseCallback(callBack).run()
            }
        }
    }

    /** Life info of the stored user; both values are null when nobody is logged in or the call fails. */
    fun retrieveLifeInfo(
        activity: Activity,
        sso: String? = null,
        callBack: ((ResponseRetrieveLifeInfo?, DownloadData?) -> Unit)?
    ) {
        scope.launch {
            val userData = tokenRepository.getUserData(false)
            val lifeInfo = if ((userData?.token?.length ?: 0) > 1) fetchLifeInfo(userData!!) else null
            withContext(Dispatchers.Main) {
                if (lifeInfo != null) RetrieveLifeInfoCallbackWithData(callBack, lifeInfo, userData).run()
                else RetrieveLifeInfoCallbackEmpty(callBack).run()
            }
        }
    }

    /** Login result from the web login page: sso is its token JSON, which is saved before the life info is read. */
    fun retrieveLifeInfo(activity: Activity, sso: String, callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
        scope.launch { SetUserDataContinuation(sso, this@TokenManager, callBack).run() }
    }

    /** Loads the stored login when a screen is set up, so the first login checks of the screen find it read. */
    fun attach(activity: Activity) {
        scope.launch { tokenRepository.getUserData(false) }
    }

    /** Stores changed user data of the logged-in user (e.g. a new certification state). */
    fun saveUserData(activity: Activity, userData: DownloadData) {
        scope.launch { tokenRepository.saveUserData(userData) }
    }

    /** Reads the life info of freshly saved user data; null reports a failed call or a member the server refuses (code other than "0"). */
    suspend fun applyUserData(userData: DownloadData, callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
        val result = try {
            authUseCase.getLifeInfo(userData.token ?: "", Utils.getDefaultPD(context))
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            when (result) {
                is BaseResult.Success -> if (result.data.code == "0") {
                    SharedPrefManager.getInstance(context).setIDValue(userData.userId ?: "") // the member's ID, where the old screens read it
                    RetrieveLifeInfoResponseCallback(callBack, result.data).run()
                } else RetrieveLifeInfoNullCallback(callBack).run()
                BaseResult.SuccessNoData -> RetrieveLifeInfoEmptyResponseCallback(callBack).run()
                else -> RetrieveLifeInfoNullCallback(callBack).run()
            }
        }
    }

    fun checkPushExpired(pushCallBack: (ResponseCheckPushExpired?) -> Unit) {
        scope.launch {
            val userData = tokenRepository.getUserData(false)
            val result = pushUseCase.checkPushExpired(Utils.getDefaultPD(context))
            val expired = (result as? BaseResult.Success)?.data
            withContext(Dispatchers.Main) { CheckPushExpiredContinuation(pushCallBack, expired).run() }
        }
    }

    /** Deletes the stored user data and the member's ID; with stopStep the activity also stops its step service. */
    fun logout(activity: MinovoBaseActivity, stopStep: Boolean) {
        scope.launch {
            tokenRepository.clearUserData()
            SharedPrefManager.getInstance(context).removeIDValue(false) // the member's ID its login stored
            if (stopStep) withContext(Dispatchers.Main) { LogoutActivityCallback(activity).run() }
        }
    }

    private suspend fun fetchLifeInfo(userData: DownloadData): ResponseRetrieveLifeInfo? =
        try {
            (authUseCase.getLifeInfo(userData.token ?: "", Utils.getDefaultPD(context))
                as? BaseResult.Success)?.data
        } catch (e: Exception) {
            null
        }
}
