/*
 * Binds one brand-of-month entry into a detail card: it sizes the card, toggles the NEW badge,
 * loads the background image through GlideImageLoader and picks a title. It then hands the brand
 * list and a two-line main title to the inherited showBrandItems and setMainTitle. The click
 * handler receives the whole item as the card's tag.
 */
package com.minovo.android.views.holder.pelvator

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.main.activity.PelvaTorBaseActivity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.pelvator.BrandOfMonth
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 이달의 브랜드 하나를 표시하는 컨텐츠
 */
class BrandOfMonthDetailViewHolder(presenter: LpListPresenter, itemView: View): BrandOfMonthMotherHolder(presenter, itemView) {

    /**
     * 레이아웃에 컨텐츠 적용
     * @param vo 표시하려는 컨텐츠 객체
     */
    fun bind(vo: BrandOfMonth.BrandData, i:Int) {
        val itemWidth = this.itemWidth

        val imageView1: RelativeLayout = itemView.findViewById( R.id.rl_brand_detail)
        val imageView2: ImageView = itemView.findViewById( R.id.iv_brand_background)     //배경이미지
        val imageView5: RelativeLayout = itemView.findViewById( R.id.rl_brand_title)
        val imageView6: TextView = itemView.findViewById( R.id.tv_brand_title)         //브랜드명
        val imageView7: ImageView = itemView.findViewById( R.id.iv_brand_new)      // NEW 이미지표시

        // On phones only, the card height scales with the screen, using integer division: for
        // SCREEN_WIDTH 1080 and itemWidth 360 it is 1080 * 204 / 360 = 612 px. Tablets keep the
        // height from the layout.
        if(!presenter.getmAct().isTablet()) { imageView1.layoutParams.height = Constants2.SCREEN_WIDTH * 204 / itemWidth }

        // 확장형 상단 NEW 이미지 표시.
        if("Y" == vo.isHighlight) { imageView7.visibility = View.VISIBLE }
        else { imageView7.visibility = View.GONE }

        // 클릭 or 리스너 걸기.
        imageView1.setTag(vo)
        // Clicks go to this holder, which gets the BrandData back from the tag set above.
        imageView1.setOnClickListener(this)


        // 대표 이미지 (배경) 지정
        if (!AppUtils.isEmpty(vo.detailImageUrl)) {
            val activity: PelvaTorBaseActivity = presenter.getmAct()
            // Both listener callbacks return false, so Glide still applies the result to
            // imageView2 itself. With an empty URL no load starts and the view keeps whatever it
            // showed before.
            GlideImageLoader.loadDrawableListener(activity, vo.detailImageUrl, imageView2,
                object : RequestListener<Drawable> { override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean { return false }
                 override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean { return false }
            }) }

        // The title bar is hidden first and shown again only when a title is found, so a recycled
        // holder does not keep an earlier title bar.
        imageView5.visibility = View.GONE

        // 표시할 브랜드 타이틀 이름값 지정.
        var title: String?
        if (!vo.displayTitle.isNullOrEmpty()) { title = vo.displayTitle } else { title = vo.title }

        if (!title.isNullOrEmpty()) {
            imageView6.text = title
            imageView5.visibility = View.VISIBLE
        }

        this.showBrandItems(vo.brandList)


        //평문 타이틀 설정
        this.setMainTitle(vo.title + "\n" + vo.subTitle)


    }
}
