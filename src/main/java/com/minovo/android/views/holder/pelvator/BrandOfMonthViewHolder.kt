/*
 * Binds one brand-of-the-month cell. It sizes the frame on phones and makes the frame clickable,
 * with the bound BrandData as the frame's tag and this holder as the click listener. It also
 * toggles the best badge and starts the brand-image and loading-spinner loads through
 * GlideImageLoader. Finally it passes the brand list and both titles to inherited setters.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.pelvator.BrandOfMonth
import app.listing2.LpListPresenter

class BrandOfMonthViewHolder : BrandOfMonthMotherHolder{

    constructor(presenter: LpListPresenter, itemView: View) : super(presenter, itemView)

    fun bindBrand(vo : BrandOfMonth.BrandData, position: Int){
        val width = itemWidth
        val frameLayout = itemView.findViewById<RelativeLayout>(R.id.brand_frame)
        val brandImage = itemView.findViewById<ImageView>(R.id.img_brand)
        val imgLoader =  itemView.findViewById<ImageView>(R.id.img_loader)
        val imgBest =  itemView.findViewById<ImageView>(R.id.img_best)

        if(!presenter.activity.isTablet()){
            // Height is SCREEN_WIDTH * 204 / itemWidth in integer math, e.g. 1080 * 204 / 360 =
            // 612, so itemWidth must be nonzero here. On tablets the layout keeps its own height.
            frameLayout.layoutParams.height = Constants2.SCREEN_WIDTH * 204 / width
        }

        frameLayout.tag = vo
        frameLayout.setOnClickListener(this)

        // Only the exact string "Y" shows the badge. Any other value, null included, hides it with
        // GONE so it takes no space.
        if(vo.bestYn == "Y"){
            imgBest.visibility = View.VISIBLE
        } else {
            imgBest.visibility = View.GONE
        }
        if(!AppUtils.isEmpty(vo.imageUrl)){
            GlideImageLoader.loadFallbackListener(presenter.activity, vo.imageUrl, brandImage, BrandImageLoadListener())
        }

        GlideImageLoader.loadResourceId(presenter.activity, R.drawable.loading, imgLoader)
        showBrandItems(vo.brandList)
        setHeaderTitle(vo.headerTitle)
        setMainTitle(vo.title)
    }

    /**
     * Both callbacks return false. In Glide this means the listener does not consume the event, so
     * Glide goes on to set the image or apply its own failure handling.
     */
    class BrandImageLoadListener : RequestListener<Drawable>{
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }

}
