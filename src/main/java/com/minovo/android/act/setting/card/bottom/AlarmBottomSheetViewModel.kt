/*
 * Handles the discount-card benefit alarm bottom sheet by turning its intents into alarmUseCase
 * calls. Fetch reads the stored token and default pd, then requests the sheet data along with the
 * app version. The data is published on bottomFlow only when the call succeeds and the data
 * reports itself visible. Save sends the chosen alarm settings and reports the outcome as a
 * one-shot SaveResult effect. Both paths launch in viewModelScope, so processIntent returns before
 * any network result arrives.
 */
package com.minovo.android.act.setting.card.bottom

import com.minovo.android.util.Utils
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.model.base.BaseResult
import com.minovo.android.util.AppUtils
import com.minovo.android.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import alarm.AlarmUseCase

/**
 *  할인카드혜택 알람 바텀시트
 */

@HiltViewModel
class AlarmBottomSheetViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val alarmUseCase: AlarmUseCase
) : BaseViewModel<BottomSheetIntent, BottomSheetEffect>() {
    /**
     * Null until the first visible fetch; a later failed or invisible fetch leaves the previous
     * value in place, so observers treat null as nothing to show.
     */
    private val _bottomFlow = MutableStateFlow<BottomSheetData?>(null)
    val bottomFlow = _bottomFlow.asStateFlow()
    override suspend fun processIntent(intent: BottomSheetIntent) {

        when (intent) {
            is BottomSheetIntent.Fetch -> {
                // The !! throws when no token is stored, so both intents require a stored token.
                val token = Utils.getTokenValue(context)!!
                val pd = Utils.getDefaultPD(context)
                getBottomSheetData(token, pd, intent.prodId)
            }

            is BottomSheetIntent.Save -> {
                val token = Utils.getTokenValue(context)!!
                val pd = Utils.getDefaultPD(context)
                // procTypeBoolean is not sent to the server; it is only echoed back in the
                // SaveResult effect.
                setBottomSheetData(
                    token, pd, intent.prodId, intent.procTypeBoolean,
                    intent.ntcType, intent.procType, intent.stdPrice
                )
            }
        }
    }

    /**
     * Although declared suspend, it only launches a coroutine and returns at once; errors pass
     * through handleCommonError before the success check.
     */
    private suspend fun getBottomSheetData(token: String, pd: String, prodId: String) {
        viewModelScope.launch {
            val ver = AppUtils.getVersion(context)
            val result = handleCommonError(alarmUseCase.getBottomSheet(token, pd, prodId, ver))
            if (result is BaseResult.Success) {
                val data = result.data
                if (data.isVisible())
                    _bottomFlow.value = data
            }
        }
    }

    private suspend fun setBottomSheetData(
        token: String,
        pd: String,
        goodsId: String,
        procTypeBoolean: Boolean,
        ntcType: String,
        procType: String,
        stdPrice: String
    ) {
        viewModelScope.launch {
            val ver = AppUtils.getVersion(context)
            // Unlike the fetch, this result skips handleCommonError, so failures reach the view
            // only as SaveResult(false).
            val result = alarmUseCase.setAlarm(token, pd, goodsId, ntcType, procType, stdPrice, ver)
            if (result is BaseResult.Success) {
                // A Success result can still carry a rejected response, so isSuccess on the body
                // chooses true or false, and both branches pass the body along.
                if (result.data.isSuccess())
                    emitEffect(
                        BottomSheetEffect.SaveResult(
                            true,
                            ntcType,
                            procTypeBoolean,
                            result.data
                        )
                    )
                else
                    emitEffect(
                        BottomSheetEffect.SaveResult(
                            false,
                            ntcType,
                            procTypeBoolean,
                            result.data
                        )
                    )
            } else if (result is BaseResult.Failure)
                // Failure and SuccessNoData both report false and pass no response body.
                emitEffect(BottomSheetEffect.SaveResult(false, ntcType, procTypeBoolean))
            else if (result is BaseResult.SuccessNoData)
                emitEffect(BottomSheetEffect.SaveResult(false, ntcType, procTypeBoolean))
        }
    }
}
