/*
 * Binds one brand-of-month row in a RecyclerView: a logo and a summary image loaded through
 * GlideImageLoader and resized to their bitmap's aspect ratio, an optional highlight strip, a
 * background color, a top margin and a like icon. The like icon reads a single selected flag held
 * by presenter.getBrandOfMonth(), so every bound row shows the same state. Tapping the item flips
 * that flag and reports ACTION_TOGGLE with the row position to the presenter. Tapping the summary
 * image goes through onSummaryClick, which opens the link and logs an event.
 */
package com.minovo.android.views.holder.pelvator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.pelvator.BrandOfMonth
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 이달의 브랜드 항목을 표시하는 뷰홀더
 */
class BrandOfMonthViewHolder2(var presenter: LpListPresenter, itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Action codes for presenter.onListTypeSelected; onClick sends ACTION_TOGGLE.
     */
    companion object { val ACTION_OPEN = 999; val ACTION_TOGGLE = 998
        /**
         * Does nothing for a null item or when handleEtcScheme claims the link. Otherwise it opens
         * linkUrl and logs a select-content event whose names depend on whether getUrlType() is 1.
         */
        fun onSummaryClick(vo: BrandOfMonth.BrandData?, holder: BrandOfMonthViewHolder2, view: View) { if (vo == null || holder.presenter.getmAct().handleEtcScheme(vo.linkUrl)) return; holder.presenter.openLink(vo.linkUrl)
            if (holder.presenter.getUrlType() == 1) { val applicationMinovo: ApplicationMinovo = holder.presenter.getmAct().getApplication() as ApplicationMinovo; applicationMinovo.trackSelectContent( "AD_SRP_BOM", "BOM_SRP_Sbanner" )
            } else { val applicationMinovo: ApplicationMinovo = holder.presenter.getmAct().getApplication() as ApplicationMinovo; applicationMinovo.trackSelectContent( "AD_LP_BOM", "BOM_LP_Sbanner" ) } }}
    var logoView = itemView.findViewById<ImageView>(R.id.iv_brand_logo)   //브랜드로고 이미지
    var likeIcon = itemView.findViewById<ImageView>(R.id.iv_brand_like)
    var summaryImage = itemView.findViewById<ImageView>(R.id.iv_brand_of_month_summaryitem)   //대표상품사진 이미지
    var itemLayout = itemView.findViewById<LinearLayout>(R.id.ll_brand_item)
    var colorLayout = itemView.findViewById<LinearLayout>(R.id.ll_brand_color)
    var highlightLayout = itemView.findViewById<LinearLayout>(R.id.ll_brand_highlight)

    /**
     * 레이아웃에 컨텐츠 적용
     * @param vo 표시하려는 컨텐츠 객체
     */
    fun bind(vo: BrandOfMonth.BrandData) {
        // Falls back to 360 dp if reading the configuration throws, so the size formulas below
        // still get a width.
        var screenWidth = 360

        try { // 화면의 크기를 가지고 온다.
            screenWidth = presenter.getmAct().resources.configuration.screenWidthDp }
        catch (e: Exception) { }

        // 브랜드 로고이미지
        logoView.visibility = View.VISIBLE

        // Without a logo URL, the else branch clears any image left from an earlier bind of this
        // recycled view.
        if(!AppUtils.isEmpty(vo.logoUrl)){
            GlideImageLoader.loadDrawableListener(presenter.getmAct(), vo.logoUrl, logoView, object : RequestListener<Drawable>
            { override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                logoView.visibility = View.VISIBLE
                val logo = logoView
                if (logo != null) {
                    // Only bitmap-backed results are resized. The height is SCREEN_WIDTH * 20 /
                    // screenWidth and the width keeps the bitmap's ratio: for 1080 * 20 / 360 the
                    // height is 60 px, and a 200x50 bitmap then gives 200 * 60 / 50 = 240 px wide.
                    if (resource is BitmapDrawable) { val bitmap = (resource as BitmapDrawable).bitmap
                        // Height 만 지정하고, Width 는 길이에 맞게 자동 조정됨.
                        logo.layoutParams.height = Constants2.SCREEN_WIDTH * 20 / screenWidth
                        logo.layoutParams.width = bitmap.width * logo.layoutParams.height / bitmap.height
                    }
                }
                // Returning false lets Glide still set the drawable on logoView after these size
                // changes.
                return false
            }
            override fun onLoadFailed( e: GlideException?, model: Any?, target: Target<Drawable> , isFirstResource: Boolean): Boolean {
                // A failed load hides the logo; the next bind makes it visible again before
                // loading.
                logoView.visibility = View.GONE
                return false
            }})
        } else { Glide.with(logoView).clear(logoView) }
        // 하이라이트(확장형) / 하이라이트미적용(기본형)
        highlightLayout.visibility = View.GONE
        // Type "H" shows the highlight strip; every other type, including null, keeps it hidden.
        if("H" == vo.type) { highlightLayout.visibility = View.VISIBLE }

        // 컬러 처리
        val colorCode = vo.colorCode
        if(!colorCode.isNullOrEmpty()) {
            var color = colorCode;
            // A leading # is added when missing, so "FF0000" is parsed as "#FF0000".
            if (!colorCode.startsWith("#")) {  color = "#$color" }
            colorLayout.setBackgroundColor(Color.parseColor(color))
        } else { colorLayout.setBackgroundColor(Color.TRANSPARENT) }

        // 대표상품 이미지
        if(presenter.getmAct().isTablet()){
            // The height is set before loading, for example 1080 * 56 / 360 = 168 px, so the view
            // is already sized while the image is pending.
            summaryImage.layoutParams.height = Constants2.SCREEN_WIDTH * 56 / screenWidth }
        else { summaryImage.layoutParams.height = Constants2.SCREEN_WIDTH * 56 / screenWidth }


        // A null or empty summaryUrl becomes "", so the click listener and any earlier image are
        // cleared and no load is started.
        var url = if(!AppUtils.isEmpty(vo.summaryUrl)) vo.summaryUrl else ""
        if(!url.isNullOrEmpty()){
            // Only a non-empty URL makes the summary clickable; the handler receives the same vo
            // bound here.
            summaryImage.setOnClickListener{ onSummaryClick( vo, this, it ) }
            GlideImageLoader.loadDrawableListener(presenter.getmAct(), url, summaryImage, object : RequestListener<Drawable>
            { override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Visibility is restored here because an earlier failed load on this recycled view
                // may have hidden it.
                summaryImage.visibility = View.VISIBLE
                val summary = summaryImage
                if (summary != null) {
                    if (resource is BitmapDrawable) {
                        val bitmap = (resource as BitmapDrawable).bitmap
                        if (presenter.getmAct().isTablet()) {
                            // The width follows the bitmap's aspect ratio at the fixed height; a
                            // 300x100 bitmap at 168 px high becomes 504 px wide.
                            summary.layoutParams.height = Constants2.SCREEN_WIDTH * 56 / screenWidth; summary.layoutParams.width = bitmap.width * summary.layoutParams.height / bitmap.height }
                        else { summary.layoutParams.height = Constants2.SCREEN_WIDTH * 56 / screenWidth
                            summary.layoutParams.width = bitmap.width * summary.layoutParams.height / bitmap.height }}
                }
                return false }
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                summaryImage.visibility = View.GONE
                return false }})

        } else { summaryImage.setOnClickListener(null); Glide.with(summaryImage).clear(summaryImage) }


        // Only items after the first get the top margin; the first gets none.
        val view = itemView.findViewById<LinearLayout>(R.id.ll_brand_of_month)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // The margin comes from the brand_of_month_top_margin dimension, truncated from float
        // pixels to an int.
        val topMargin = if (getLayoutPosition() != 0) presenter.getmAct().getResources().getDimension( R.dimen.brand_of_month_top_margin).toInt() else 0
        layoutParams.setMargins(0, topMargin, 0, 0)
        view.layoutParams = layoutParams

        // The icon reflects the presenter's shared flag, not any field of vo.
        if(presenter.getBrandOfMonth().isSelected()) { likeIcon.setImageResource( R.drawable.ic_brand_like_on) }
        else { likeIcon.setImageResource( R.drawable.ic_brand_like_off) }

        itemLayout.setTag(vo)
        itemLayout.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        val tag = v?.tag
        // Views clicked without a tag are ignored; itemLayout gets its BrandData tag in bind.
        if ((tag == null)) { return }
        val vo = tag as BrandOfMonth.BrandData

        // The flag is flipped first so that the icon and the presenter callback both see the new
        // state.
        presenter.getBrandOfMonth().setSelected(!presenter.getBrandOfMonth().isSelected())
        if (presenter.getBrandOfMonth().isSelected()) { likeIcon.setImageResource( R.drawable.ic_brand_like_on) }
        else { likeIcon.setImageResource( R.drawable.ic_brand_like_off) }

        // Tells the presenter about the toggle, together with this row's position.
        presenter.onListTypeSelected(ACTION_TOGGLE, getPosition())
    }


}
