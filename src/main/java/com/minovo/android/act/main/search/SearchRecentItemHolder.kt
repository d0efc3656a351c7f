/*
 * Binds one recent-item row: it fills the binding, sizes the model name by description length, and
 * shows the price and zzim state. The adult check runs on the IO dispatcher, and the image is
 * chosen on the main thread only if the holder still shows the same item.
 */
package com.minovo.android.act.main.search

import app.main.activity.MinovoBaseActivity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentItemBinding
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recent.RecentItemVo

class SearchRecentItemHolder(
    val binder: RecentItemBinding,
    val activity: MinovoBaseActivity,
    val adapter: SearchRecentAdapter
) : RecyclerView.ViewHolder(binder.root) {
    fun onBind(vo: RecentItemVo) {
        binder.viewModel = vo
        binder.searchModel = adapter
        var modelName = vo.modelName
        // The !! throws if modelName is null; all spaces are removed before cleaning, so "AB 12 C"
        // becomes "AB12C".
        if (modelName!!.contains(" ")) {
            modelName = modelName.replace(" ", "")
        }
        // A long description hides the spmnm line and gives the name two lines; otherwise the
        // spmnm line shows and the name keeps one.
        if (AppUtils.isLongText(vo.desc)) {
            binder.tvRecentItemSpmnm.visibility = View.GONE
            binder.tvRecentItemModelName.maxLines = 2
            binder.tvRecentItemModelName.text = AppUtils.cleanText(modelName)
        } else {
            binder.tvRecentItemSpmnm.visibility = View.VISIBLE
            binder.tvRecentItemModelName.maxLines = 1
            binder.tvRecentItemModelName.text = AppUtils.cleanText(modelName)
        }
        binder.tvRecentItemPrice.text = vo.price
        // The won label follows hasPrice, while the price text is set either way.
        if (!AppUtils.hasPrice(vo.price)) {
            binder.tvRecentItemPriceWon.visibility = View.GONE
        } else {
            binder.tvRecentItemPriceWon.visibility = View.VISIBLE
        }
        // Only "Y" shows the on icon; any other value shows the off icon.
        if (vo.product.jsonData.zzimYN.equals("Y")) {
            binder.ivRecentitemSubscript.setImageResource(R.drawable.ZZIM_ON)
        } else {
            binder.ivRecentitemSubscript.setImageResource(R.drawable.ZZIM_OFF)
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val isAdult =
                activity.loginGate.isAdult()
            withContext(Dispatchers.Main) {
                // The holder may have been rebound to another item while the check ran, so a
                // result for an item no longer bound is dropped by identity.
                if (binder.viewModel !== vo) return@withContext
                if (vo.isAdult && !isAdult) {
                    binder.ivRecentItemView.setImageResource(R.drawable.ADULT_PLACEHOLDER)
                } else {
                    var image = ""
                    // The middle image is used unless it is empty or contains "working", in which
                    // case the small image is used.
                    if (!TextUtils.isEmpty(vo.product.jsonData.middleImageUrl)) {
                        image =
                            if (!vo.product.jsonData.middleImageUrl.contains("working")) {
                                vo.product.jsonData.middleImageUrl
                            } else {
                                vo.product.jsonData.smallImageUrl
                            }
                    } else {
                        image = vo.product.jsonData.smallImageUrl
                    }
                    // An empty URL shows the default placeholder directly; otherwise the image
                    // loads with 4 dp corners and the same placeholder as fallback.
                    if (image.length > 0) {
                        GlideImageLoader.loadRoundedWithFallback(
                            activity,
                            image,
                            AppUtils.dpToPx(activity, 4),
                            binder.ivRecentItemView,
                            R.drawable.DEFAULT_PLACEHOLDER
                        )
                    } else {
                        binder.ivRecentItemView.setImageResource(R.drawable.DEFAULT_PLACEHOLDER)
                    }
                }
            }
        }
    }
}
