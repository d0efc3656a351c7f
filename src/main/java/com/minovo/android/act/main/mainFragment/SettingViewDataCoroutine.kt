/*
 * Starts loading related-item data when Utilk allows it, and requests the ad relay only when none
 * is pending.
 */
package com.minovo.android.act.main.mainFragment

import callback.ResultCallback
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.Utilk
import com.minovo.android.vo.AdRelayVo

suspend fun MainHomeFragment.settingViewDataCoroutine(activity: MainActivity) {
    if((Utilk.Companion).shouldShowRelateItem(activity))
        presenterOf.loadRelateItemData(activity, adapter)
    // The callback stores whatever comes back, even null, so a null result lets a later call
    // request it again.
    if(pendingAdRelay == null)
        presenter.loadAdRelay( activity, adapter,  object : ResultCallback<AdRelayVo.AdRelayInnerVo?>{
            override fun onResult(vo: AdRelayVo.AdRelayInnerVo?) {
                pendingAdRelay = vo
            }
        })
}
