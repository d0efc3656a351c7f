package com.minovo.android.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import activity.AppBaseActivity
import com.minovo.android.AppLog
import e6.c_2
import j6.h_2
import k6.p_2
import Q5.a_2
import S5.q_2
import callback.ResultCallback

class PreviewImageListener(val resultCallback: ResultCallback<Boolean>?, val activity: AppBaseActivity) : h_2<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: p_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        //recent preview 에 저장
        AppLog.log("[firstFrame]$resource ")
        // Any other drawable type saves no preview but still takes the success path below.
        if (resource is c_2) {
            val firstFrame = resource.h()
            AppUtils.saveRecentPreview(activity, firstFrame, "recent_preview")
        }else if(resource is BitmapDrawable){
            AppUtils.saveRecentPreview(activity, resource.bitmap, "recent_preview")
        }
        // With no resultCallback, a refresh is requested instead. On load failure, nothing is
        // refreshed.
        if (resultCallback == null) {
            activity.refreshListener?.onRefreshRequested()
        }else{
            resultCallback.onResult(true)
        }
        return false
    }

    override fun onLoadFailed(e: q_2?, model: Any?, target: p_2<Drawable>, isFirstResource: Boolean): Boolean {
        AppLog.log("onLoadFailed >> $e")
        resultCallback?.onResult(false)
        return false
    }
}
