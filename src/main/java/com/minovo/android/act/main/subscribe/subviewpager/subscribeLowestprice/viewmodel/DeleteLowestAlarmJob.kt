/*
 * Deletes a lowest-price alarm for one product through the view model's use case and reports the
 * outcome as events on that same view model. Token, default PD and version are read from the
 * model's context right before the request.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import com.minovo.android.model.base.BaseResult
import app.core.common.ui.home.subscribe.subtab.lowestprice.event.SubscribeEvent
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils

internal suspend fun deleteLowestAlarmJob(
    prodId: String,
    model: SubscribeSubTabViewModel
){
    // An empty prodId posts InvalidInput and returns before any value is read or any request is
    // sent.
    if(prodId.isEmpty()) {
        model.postEvent(SubscribeEvent.InvalidInput)
        return
    }

    val t1: String = Utils.getTokenValue(model.context)
    val pd: String = Utils.getDefaultPD(model.context)
    val ver: String = AppUtils.getVer(model.context)
    when (val result = model.useCase.deleteLowestAlarm(t1,pd, ver, prodId, null)) {
        is BaseResult.Success<*> -> {
            // Loading is posted before Loaded, so after a success observers receive both events in
            // that order; any non-Success result goes to handleError instead.
            model.postEvent(SubscribeEvent.LoadingState)
            model.postEvent(SubscribeEvent.LoadedState)
        }
        else -> model.handleError()
    }
}
