/*
 * Loads the card list and toggles the alarm setting of each card. LoadCardList requests the list
 * with a chk=1 query, maps it through CardListMapper and replaces cardListFlow. ToggleCard flips
 * the row locally, then sends a chk=2 request carrying the card code and a Y/N value, and restores
 * the row only on Failure. Every intent first requests the loading indicator, and all work runs in
 * viewModelScope after processIntent returns.
 */
package com.minovo.android.act.setting.card.viewmodel

import com.minovo.android.util.Utils
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.setting.SettingUseCase
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.updateItems
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import card.CardItem
import card.CardListMapper
import card.CardListResponse

@HiltViewModel
class CardSettingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingUseCase: SettingUseCase
) : BaseViewModel<CardSettingIntent, CardSettingEffect>() {

    /**
     * Empty until the first successful load; a failed load keeps whatever list was shown before.
     */
    private val _cardListFlow = MutableStateFlow<List<CardItem>>(emptyList())
    val cardListFlow = _cardListFlow.asStateFlow()

    override fun onFirstStart() {
    }

    override suspend fun processIntent(intent: CardSettingIntent) {

        emitShowLoading(true)

        when (intent) {
            is CardSettingIntent.LoadCardList -> {
                getCardList()
            }

            is CardSettingIntent.ToggleCard -> {
                changeCardList(intent.item)
            }
        }
    }

    /**
     * Example: a Toggle with isChecked=true is shown as unchecked and sends "N"; one with
     * isChecked=false is shown as checked and sends "Y".
     */
    private suspend fun changeCardList(selectItem: CardItem.Toggle) {
        viewModelScope.launch {
            // The list is updated before the server call; setCardAlarm changes it back on failure.
            _cardListFlow.value = _cardListFlow.value.updateItems(
                { CardItem.Toggle(selectItem.id, selectItem.info, !selectItem.isChecked) }
            ){
                // Rows are matched by item id here, while the server request and the revert use
                // info.cardCd.
                it.id == selectItem.id
            }

            val cardCode = selectItem.info.cardCd
            val checkValue = if (!selectItem.isChecked) "Y" else "N"

            setCardAlarm(
                cardCode,
                checkValue
            )
        }
    }

    private suspend fun getCardList() {
        viewModelScope.launch {
            // The !! throws if the helper returns null; the query differs from setCardAlarm only
            // in chk=1 and the missing card fields.
            val pd =
                Utils.getDefaultPDaddParam(context, "&app_type=A&chk=1")!!
            val ver = AppUtils.getVersion(context)
            val token = Utils.getTokenValue(context)!!
            val result = handleCommonError(settingUseCase.getCardList(pd, token, ver))
            if (result is BaseResult.Success) {
                // The cast assumes the success data is a CardListResponse, and the mapped list
                // replaces the whole current list.
                val cardItemList = (CardListMapper.map((result.data as CardListResponse)))
                _cardListFlow.value = cardItemList
            } else if (result is BaseResult.Failure) {
                // Failure and any other outcome are only logged, so the list is left unchanged.
                AppLog.log("getCardList else")
            } else {
                AppLog.log("getCardList else")
            }
        }
    }


    private suspend fun setCardAlarm(id: String, check: String) {
        viewModelScope.launch {
            // Example: id "K01" with check "Y" gives the suffix
            // "&app_type=A&chk=2&card_cd=K01&card_sct_yn=Y", with the values inserted as they are.
            val pd = AppUtils.getPdWithSuffix(
                context,
                "&app_type=A&chk=2&card_cd=${id}&card_sct_yn=${check}"
            )!!
            val token = Utils.getTokenValue(context)!!
            val ver = AppUtils.getVersion(context)

            // Success and SuccessNoData keep the optimistic state already shown.
            when (val result = handleCommonError(settingUseCase.updateCardAlarm(pd, token, ver))) {
                is BaseResult.Success -> {

                }

                is BaseResult.Failure -> {
                    // Every Toggle with the matching card code is set to check != "Y", so a failed
                    // "Y" request restores unchecked and a failed "N" request restores checked.
                    _cardListFlow.value = _cardListFlow.value.map { item ->
                        if (item is CardItem.Toggle && item.info.cardCd == id) {
                            CardItem.Toggle(item.id, item.info, check != "Y")
                        } else {
                            item
                        }
                    }
                }

                is BaseResult.SuccessNoData -> {

                }
            }
        }
    }
}
