/*
 * Shows a banner row from a LayerContent and hides it when there is nothing to show. bind hands
 * the data and this holder, as click handler, to the data binding. When there is an image URL, it
 * sizes the layout to the screen width, applies the optional background colour and loads the
 * image. A failed load, or no URL at all, collapses the layout to zero height. A click on the
 * banner reads the LayerContent from the view's tag, opens its landing URL through the activity
 * and records a tracking event.
 */
package com.minovo.android.subscription.main

import app.main.activity.MinovoBaseActivity
import app.adapter2.MainAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import app.binding.SubscriptEmptyBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class EmptyBannerViewHolder(binding: SubscriptEmptyBinding, ctx: Context) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var binding: SubscriptEmptyBinding = binding
    var context: Context = ctx


    fun bind(
        vo: SubscriptListData.LayerContent,
        adapter: MainAdapter
    ) {
        binding.subscriptData = vo
        binding.subscriptHandler = this
        // Height, background colour and image are only applied when there is an image URL;
        // otherwise the banner is collapsed and its image cleared.
        if (vo.imgUrl.isNotEmpty()) {
            try {
                // banner height scaled from a base height of 130
                val imgwidth = Constants2.SCREEN_WIDTH * 130 / (context as MainActivity).getBaseWidth()

                binding.emptyLayout.layoutParams.height = imgwidth
            }catch (e : Exception) {
                e.printStackTrace()
            }

            if (vo.color.isNotEmpty()) {
                // Color.parseColor only accepts a '#'-prefixed form such as #RRGGBB or #AARRGGBB,
                // so a bare value like ff0000 is sent as #ff0000.
                if (vo.color.contains("#")) {
                    binding.emptyLayout.setBackgroundColor(Color.parseColor(vo.color))
                } else {
                    binding.emptyLayout.setBackgroundColor(Color.parseColor("#${vo.color}"))
                }
            }

            GlideImageLoader.loadFallbackListener(
                context,
                vo.imgUrl,
                binding.emptyBannerView, object: RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the image view
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load collapses the banner, so no empty gap is left in the list.
                        // Returning false keeps Glide's normal failure handling.
                        binding.emptyLayout.layoutParams.height = 0
                        return false
                    }
                }
            )



        } else {
            binding.emptyLayout.layoutParams.height = 0
            // Clearing cancels any pending load and removes the image, so a recycled view does not
            // keep showing an earlier banner.
            Glide.with(context).clear(binding.emptyBannerView)
        }

    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.subs_empty_banner) {
            // The view's tag must hold the LayerContent, or this cast throws.
            val mVo = view.tag as SubscriptListData.LayerContent

            // An empty landing URL makes the click do nothing, and no tracking event is sent.
            if (mVo.landingUrl.length > 0) {
                (context as MinovoBaseActivity).loadUrlIfValid(
                    null,
                    mVo.landingUrl,
                    null
                )

                ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(
                    "homemain_subscription",
                    "banner_guide",
                )


            }
        }
    }
}
