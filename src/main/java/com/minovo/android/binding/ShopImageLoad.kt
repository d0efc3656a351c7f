/*
 * Binding adapter that makes an ImageView visible and hands its URL to GlideImageLoader with 4 and
 * fallback drawable w2. A null URL becomes an empty string.
 */
package com.minovo.android.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.minovo.android.R
import com.minovo.android.util.GlideImageLoader

@BindingAdapter(value = ["shopImageLoadUrl"], requireAll = true)
internal fun ImageView.shopImageLoad(imageUrl: String?) {
    visibility = View.VISIBLE
    GlideImageLoader.loadRoundedWithFallback(this.context, imageUrl ?: "", 4, this, R.drawable.w2)
}
