/*
 * Writes a recommendation response into the view model's flows: it first empties itemsFlow, then
 * fills selectedItemsFlow with the items SubscribeListMapper builds from the response data.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseRecommend
import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeListMapper

internal fun applyRecommendResult(
    model: SubscribeSubTabViewModel, result: BaseResult<ResponseRecommend>
){
    model.itemsFlow.value = listOf()
    // Only a Success result is accepted here, because the cast throws for any other result.
    model.selectedItemsFlow.value = SubscribeListMapper.toRecommendItems((result as BaseResult.Success<ResponseRecommend>).data)
}
