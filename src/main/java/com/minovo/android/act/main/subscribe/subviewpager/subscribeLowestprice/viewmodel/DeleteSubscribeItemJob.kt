/*
 * Deletes one subscribed item by mNo through the view model's use case and turns the result into
 * events on that view model. It has the same flow as the alarm deletion, but the use case takes
 * mNo before ver here.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import com.minovo.android.model.base.BaseResult
import app.core.common.ui.home.subscribe.subtab.lowestprice.event.SubscribeEvent
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils

internal suspend fun deleteSubscribeItemJob(
    mNo: String,
    model: SubscribeSubTabViewModel
){
    // An empty mNo posts InvalidInput and returns before any request is sent.
    if(mNo.isEmpty()) {
        model.postEvent(SubscribeEvent.InvalidInput)
        return
    }

    val t1: String = Utils.getTokenValue(model.context)
    val pd: String = Utils.getDefaultPD(model.context)
    val ver: String = AppUtils.getVer(model.context)
    when (val result = model.useCase.deleteSubscribeItem(t1,pd, mNo, ver)) {
        is BaseResult.Success<*> -> {
            // A success posts Loading and then Loaded in this order; every other result goes to
            // handleError.
            model.postEvent(SubscribeEvent.LoadingState)
            model.postEvent(SubscribeEvent.LoadedState)
        }
        else -> model.handleError()
    }
}
