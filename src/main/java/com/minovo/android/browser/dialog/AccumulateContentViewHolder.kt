/*
 * Shows one accumulate content entry as an image and a title. bind loads the entry's image through
 * GlideImageLoader and, once a bitmap arrives, resizes the image view to a fixed height with a
 * width that keeps the bitmap's proportions. Without a URL it cancels any pending load and empties
 * the image, so a recycled row shows nothing stale.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.AccumlateContentVo

class AccumulateContentViewHolder(view: View, var context: Context) :
    RecyclerView.ViewHolder(view) {

    var imageView: ImageView = view.findViewById(R.id.accumulate_content_image)
    var titleView: TextView = view.findViewById(R.id.accumulate_content_title)
    var subtitleView: TextView = view.findViewById(R.id.accumulate_content_subtitle)

    fun bind(vo: AccumlateContentVo){
        if(!vo.imageUrl.isNullOrEmpty())
            // A null or empty URL skips loading and clears the image view instead.
            GlideImageLoader.loadDrawableListener(context, vo.imageUrl, imageView, object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide to handle the failure as it normally would.
                    return false
                }
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fixed height of 32dp, width follows the bitmap's aspect ratio
                    imageView?.let { imageView ->
                        (resource as? BitmapDrawable)?.let { drawable ->
                            val bm = drawable.bitmap
                            imageView.layoutParams.height = AppUtils.dpToPx(context,32)
                            // Multiplying before dividing keeps integer precision: with a 96px
                            // height and a 300x100 bitmap, the width is 96*300/100 = 288. A
                            // drawable that is not a BitmapDrawable leaves the size unchanged.
                            imageView.layoutParams.width =
                                imageView.layoutParams.height * bm.width / bm.height
                        }
                    }
                    // Returning false lets Glide still put the drawable into the image view after
                    // the resize.
                    return false
                }
            })
        else {
            // Clearing the request first stops an earlier load that is still running from filling
            // this recycled view after it has been blanked.
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }

        // A null or empty title clears the text view, so no text from an earlier bind remains.
        if(!vo.title.isNullOrEmpty()){
            titleView.text = "${vo.title}"
        } else {
            titleView.text = ""
        }
    }

}
