/*
 * Routes a tab filter to its matching loader; any other value, including null, loads nothing.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel

suspend fun EMoneyFragmentViewModel.getDataFromStringCoroutine(
    filter: String?,
    subTabIndex: Int?,
    reqUrl: String?,
    rewardShoppingShopCode: String?
) {
    filter.apply {
        when (this) {
            "EMONEY" -> {
                getUseEMoneyData(reqUrl)
            }
            "REWARD" -> {
                // A null subTabIndex keeps the last stored index, which must already be set or the
                // !! below throws.
                if (subTabIndex != null) {
                    _subTabIndex.value = subTabIndex
                }
                getShoppingRewardData(reqUrl, _subTabIndex.value!!, "REWARD", rewardShoppingShopCode)
            }
            "EVENT" -> {
                getEventRewardData(reqUrl)
            }
        }
    }
}
