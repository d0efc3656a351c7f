/*
 * Binding adapter that switches an ImageView between invisible, which keeps its layout space, and
 * visible.
 */
package com.minovo.android.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["shopImageGone"], requireAll = true)
internal fun ImageView.shopImageHide(isGone: Boolean) {
    visibility = if (isGone) View.INVISIBLE else View.VISIBLE
}
