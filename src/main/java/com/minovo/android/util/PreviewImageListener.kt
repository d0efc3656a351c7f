/*
 * Glide listener for a preview image that stores a bitmap of the loaded drawable as the recent
 * preview and reports success, or reports false on failure. A GIF gives its first frame, and
 * drawables that are neither GIF nor bitmap are not saved but still count as success. Both methods
 * return false so Glide still runs the target's own handling.
 */
package com.minovo.android.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import callback.ResultCallback

class PreviewImageListener(val resultCallback: ResultCallback<Boolean>?, val activity: MinovoBaseActivity) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        //recent preview 에 저장
        AppLog.log("[firstFrame]$resource ")
        if (resource is GifDrawable) {
            val firstFrame = resource.firstFrame
            AppUtils.saveRecentPreview(activity, firstFrame, "recent_preview")
        }else if(resource is BitmapDrawable){
            AppUtils.saveRecentPreview(activity, resource.bitmap, "recent_preview")
        }
        // Without a result callback, success instead asks the activity's refresh listener, if
        // there is one, to refresh.
        if (resultCallback == null) {
            activity.refreshListener?.onRefreshRequested()
        }else{
            resultCallback.onResult(true)
        }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        AppLog.log("onLoadFailed >> $e")
        resultCallback?.onResult(false)
        return false
    }
}
