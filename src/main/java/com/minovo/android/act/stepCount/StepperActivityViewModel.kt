/*
 * Loads pedometer info for the signed-in user and exposes it as a read-only state flow. Both
 * onFirstStart and LoadIntent run getStepInfo, which reads user data from the token repository,
 * derives mid and device id from it, adds the app version, and asks the step data source. Only a
 * successful result replaces the flow value, so a failed call leaves the earlier value, or null
 * before any success, in place.
 */
package com.minovo.android.act.stepCount

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.ResponseStepInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StepperActivityViewModel @Inject constructor(
    private val stepCountUseCase: StepDataSource,
    @ApplicationContext private val context: Context,
    private val tokenUseCase: TokenRepository
) : BaseViewModel<StepperActivityViewModel.Intent, StepperActivityViewModel.State>() {
    sealed interface Intent{
        data object LoadIntent: Intent
    }
    sealed interface State{}

    /**
     * Starts as null so observers can tell nothing has loaded yet; getStepInfo is the only place
     * that writes it.
     */
    private val _stepInfoFlow = MutableStateFlow<ResponseStepInfo?>(null)
    val stepInfoFlow = _stepInfoFlow.asStateFlow()
    override suspend fun processIntent(intent: Intent) {
        when (intent) {
            Intent.LoadIntent -> {
                // Returns as soon as the load is launched, not when the request finishes.
                getStepInfo()
            }
        }
    }
    private fun getStepInfo() {
        // Runs off the main thread on Default, and viewModelScope cancels the request when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            val getUserData = tokenUseCase.getUserData(true)
            val (mid, deviceId) = Utilk.getUserInfo(getUserData, context)
            val appVersion = AppUtils.getAppVersion(context)

            val response = stepCountUseCase.getStepInfo(mid, deviceId, "N", appVersion!!, "M")
            if (response is BaseResult.Success) {
                _stepInfoFlow.value = response.data
            }
        }
    }
    override fun onFirstStart() {
        getStepInfo()
    }
}
