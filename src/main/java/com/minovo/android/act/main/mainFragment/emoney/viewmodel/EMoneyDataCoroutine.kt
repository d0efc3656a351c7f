/*
 * Fetches e-money screen data using the app version and login credentials, then publishes it with
 * the user's e-money value and loads the first tab. On failure it clears the data, flags an error
 * and stops both loading indicators.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel

import com.minovo.android.model.base.BaseResult
import com.minovo.android.util.AppUtils
import com.minovo.android.util.LoginHelper

suspend fun EMoneyFragmentViewModel.getEMoneyDataCoroutine(isRefresh: Boolean) {
    // The loading indicator is shown only on a first load; a refresh uses the refreshing
    // indicator, which the failure branch switches off.
    if (isRefresh.not()) {
        showLoading()
    }

    val version = AppUtils.getVersion(context)
    val (lgTkn, mbrNo) = LoginHelper.getAuthPair(tokenUseCase.getUserData(true), context)
    val result = eMoneyUseCase.getEMoneyData(
        version!!,
        lgTkn,
        mbrNo,
        getSpmCd(),
        ""
    )

    when(result) {
        is BaseResult.Success -> {
            val res = result.data

            _adapterData.value = res.copy(eMoneyValue = LoginHelper.toEMoneyValue(tokenUseCase.getUserData(false)))
            _isError.value = false

            val tabList = res.tabList
            // A null or empty tab list gives getTabData a null key and title.
            val defTab = tabList?.getOrNull(0)

            getTabData(defTab?.tabKey, defTab?.tabTitle)
        }
        else -> {
            _adapterData.value = null
            _isError.value = true

            tabError()

            hideLoading()

            emitEffect(EMoneyFragmentViewModel.ViewModelEffect.ShowRefreshing(value = false))
        }
    }
}
