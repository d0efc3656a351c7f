/*
 * Lets the user make this device the one that counts their steps, or confirm that it already is.
 * At prepare time chkUser asks the server whether this device's UUID is registered and stores the
 * answer in binding.isShowBack. That flag decides what a tap on the stepper card does: either
 * finish with RESULT_OK, or send setAgreementStep. A successful registration shows a dialog whose
 * button runs a chain of calls: the login check, sending step counts, the activity-recognition
 * request, and then finish.
 */
package com.minovo.android.act.stepCount.stepSetting

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ProductHeaderBinding
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.util.AppUtils
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.util.Utils
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.ResponseStepInfo
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import minovo.api.MainApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class StepChgDeviceActivity : Hilt_StepChgDeviceHiltBase<ProductHeaderBinding>(){

    @Inject
    lateinit var stepCountUseCase: StepDataSource

    override fun getLayoutResId(): Int = R.layout.layout_header // the layout ProductHeaderBinding binds

    override fun onPrepare() {
        // chkUser runs here so the reply can set isShowBack before the card is tapped; until it
        // arrives, the card follows the binding's initial isShowBack.
        chkUser()
    }

    override fun onViewReady() {
    }

    override fun initViews(binding: ProductHeaderBinding) {

        // 토큰 정보로 사용자 이름을 구해 화면에 표시
        lifecycleScope.launch(Dispatchers.IO) {
            val userName = Utils.getDefaultUserTxt(this@StepChgDeviceActivity) // real name, else nickname, else ID, as the home and menu show it

            // The name was looked up on the IO dispatcher, so the binding is set back on Main.
            withContext(Dispatchers.Main) {
                binding.title = userName
            }
        }


    }

    override fun initObservers() {
        // Both handlers go through setThrottleClickListener, so quick repeated taps are throttled.
        binding.backLayout.setThrottleClickListener(contract = { onBackClicked(it) })
        binding.stepperCard.setThrottleClickListener(contract = { onStepperClicked(it) })
    }


    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onStepperClicked(view: View?) {
        // isShowBack is true only when the check reply had result 200 and uuidYn "Y", so the tap
        // confirms the current device instead of registering it again.
        if (binding.isShowBack) {
            // 완료
            setResult(RESULT_OK)
            (this.application as? ApplicationMinovo)?.trackSelectContent("myhealth_setting","confirm_device")
            finish()
        } else {
            // 변경
            setUserId(true)
            (this.application as? ApplicationMinovo)?.trackSelectContent("myhealth_setting","change_device")
        }
    }

    private fun setUserId(agreeYn: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val agreeMessage = getString(R.string.agreemessage)

            // The preference key is the text of the agreemessage string resource, and its value is
            // "Y" for true, "N" otherwise.
            PrefsManager.putString(
                this@StepChgDeviceActivity,
                agreeMessage,
                if (agreeYn) "Y" else "N"
            )
            val userData = loginGate.tokenRepository.getUserData(false)
            // A null userData still sends the request, with an empty ID and an empty token.
            val userId = userData?.getUserIdOrEmpty() ?: ""
            val userName = userData?.token ?: ""
            val deviceuuid = AppUtils.getDeviceUuid(this@StepChgDeviceActivity)

            // This service is built with false, and its callback receives a ResponseStepInfo; the
            // check call below uses true and gets a raw String.
            val minovoApi = RetrofitProvider
                .getInstance(this@StepChgDeviceActivity)
                .createGsonService(MainApi::class.java, false)
            RxHelper.subscribeWithCallback(
                minovoApi.setAgreementStep(
                    userId,
                    userName,
                    deviceuuid,
                    "aos"
                ),
                SetUserIdCallback(this@StepChgDeviceActivity)
            )
        }
    }

    fun chkUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            val userData = loginGate.tokenRepository.getUserData(false)
            val userId = userData?.getUserIdOrEmpty() ?: ""
            val userName = userData?.token ?: ""
            val deviceuuid = AppUtils.getDeviceUuid(this@StepChgDeviceActivity)

            val minovoApi =
                RetrofitProvider.getInstance(this@StepChgDeviceActivity)
                    .createGsonService(MainApi::class.java, true)
            RxHelper.subscribeWithCallback(
                minovoApi.checkStepActive(
                    userId,
                    userName,
                    deviceuuid,
                    "aos"
                ),
                ChkUserCallback(this@StepChgDeviceActivity)
            )
        }
    }

    // 콜백 클래스 정의
    class ChkUserCallback(
        private val activity: StepChgDeviceActivity
    ) : ApiCallback<String> {
        override fun onSuccess(responseString: String?) {
            responseString?.let {
                try {
                    val gson = Gson()
                    // The raw reply is parsed by hand; malformed JSON throws, is caught below, and
                    // leaves isShowBack unchanged.
                    val authInfo = gson.fromJson(it, ResponseStepInfo::class.java)

                    authInfo.result?.let { result ->
                        if (result == 200) {
                            // For example, result 200 with uuidYn "Y" gives true, while "N" or a
                            // missing uuidYn gives false; any other result changes nothing.
                            activity.binding.isShowBack = (authInfo.uuidYn=="Y")
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onError(throwable: Throwable) {
        }
    }


    // 콜백 클래스 정의
    class SetUserIdCallback(
        private val activity: StepChgDeviceActivity
    ) : ApiCallback<ResponseStepInfo> {
        override fun onSuccess(authInfo: ResponseStepInfo?) {
            authInfo?.let { info ->
                info.result?.let { result ->
                    if (result == 200) {
                        // RESULT_OK and the "step_count_refresh" flag are stored before the dialog
                        // appears, so they hold whichever way the activity later closes.
                        activity.setResult(RESULT_OK)
                        PrefsManager.putBoolean(activity,"step_count_refresh",true)
                        // The dialog cannot be cancelled, so its confirm button is the only way
                        // forward; the message starts with the user name that initViews put in
                        // binding.title.
                        AlertDialog.Builder(activity)
                            .setMessage(activity.binding.title + (" 님의 걸음 수 측정기기가 변경 되었습니다.\n현재 시점부터 변경된 기기에서 걸음수가 측정됩니다."))
                            .setCancelable(false)
                            .setPositiveButton("확인", DialogInterface.OnClickListener { dialog, which ->
                                activity.checkLoginAndConfirm(dialog, which)
                            })
                            .show()
                    }
                }
            }

        }

        override fun onError(throwable: Throwable) {
        }
    }

    private fun checkLoginAndConfirm(dialog: DialogInterface, which: Int) {
        // Anything but a true login result opens the login sheet with openLoginForChangeDevice;
        // the dialog stays open.
        loginGate.checkLogin(this) { isLogin ->
            if (isLogin == true) checkLoginResult(dialog) else showLoginSheet(::openLoginForChangeDevice)
        }
    }

    private fun checkLoginResult(dialog: DialogInterface) {
        (application as ApplicationMinovo).trySendStepCount(this, true) { authYn ->
            requestRecognitionAndFinish(dialog, authYn)
        }
    }

    private fun requestRecognitionAndFinish(dialog: DialogInterface, authYn: Int) {
        // The activity finishes whether or not the permission is granted.
        requestActivityRecognition { isGranted ->
            dismissAndFinish(dialog, isGranted)
        }
    }


    private fun dismissAndFinish(dialog: DialogInterface, isGranted: Boolean) {
        // The dialog is dismissed before finish so it does not outlive the activity.
        dialog.dismiss()
        this.finish()
    }


}
