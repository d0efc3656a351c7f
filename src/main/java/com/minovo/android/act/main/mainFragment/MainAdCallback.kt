/*
 * Shows the main ad sheet for a MainAdVo only when it has toasts and neither the security dialog
 * nor the secondary dialog is showing.
 */
package com.minovo.android.act.main.mainFragment

import callback.ResultCallback
import com.minovo.android.act.main.MainActivity
import com.minovo.android.vo.main.MainAdVo

class MainAdCallback(val activity: MainActivity): ResultCallback<MainAdVo> {
    override fun onResult(vo: MainAdVo) {
        if(vo.toasts.isNullOrEmpty()) return
        if(activity.securityDialog?.isShowing == true || activity.secondaryDialog?.isShowing == true )
            return
        activity.showMainAdSheet(vo, null)
    }
}
