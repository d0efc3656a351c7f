/*
 * Binds a RecyclerView row that shows up to two brand banners from BrandOfMonth data and handles
 * taps on them. The presenter supplies the activity used for inflating views, loading images,
 * detecting tablets and opening links. Its urlType decides which analytics event and log URL a tap
 * reports. showBrandItems clears the container and hides the header each time it runs, so
 * setHeaderTitle must be called after it for the header to stay visible. Banner sizes scale from
 * the shared screen width in Constants2, which the constructor refreshes when the activity is
 * present.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.LogSender
import com.minovo.android.vo.pelvator.BrandOfMonth

/**
 * Open holder that also acts as the click listener for every banner row it inflates.
 */
open class BrandOfMonthMotherHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var itemContainer: LinearLayout
    var headerLayout: LinearLayout
    var itemWidth: Int = 360


    /**
     * Both containers are looked up once here and reused on every rebind.
     */
    init {
        itemContainer = itemView.findViewById<View>(R.id.layout_brand_items) as LinearLayout
        headerLayout = itemView.findViewById<View>(R.id.layout_brand_header) as LinearLayout
        if (presenter.getmAct() != null){
            // Same sizes the activity sets in onStart.
            val size = AppUtils.getScreenSize(presenter.getmAct())
            // These are shared static values that the banner size math in showBrandItems reads
            // later.
            Constants2.SCREEN_WIDTH = size.x
            Constants2.SCREEN_HEIGHT = size.y
        }
    }


    /**
     * Rebuilds the banner list from brands. An empty list hides the container instead of leaving
     * the old rows on screen.
     */
    fun showBrandItems(brands: ArrayList<BrandOfMonth.BrandDetailModel>) {
        val inter: LayoutInflater = presenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Clearing first stops rows from piling up when a recycled holder is bound again.
        itemContainer.removeAllViews()
        headerLayout.visibility = View.GONE


        if (brands.size > 0) {
            itemContainer.visibility = View.VISIBLE
            for ((idx, item) in brands.withIndex()) {

                // 검색 리스트 기본 2개 보여줌
                if(idx < 2) {
                    // Inflating with a null parent and false means the row gets its own layout
                    // params until it is added to the container below.
                    val view = inter.inflate(R.layout.item_brand_of_month, null, false)
                    if (view != null) {
                        val bannerImg: ImageView? = view.findViewById<View>(R.id.iv_brand_banner) as ImageView?

                        if (!AppUtils.isEmpty(item.imageUrl)) {
                            // The image view is sized only after the image has loaded, and only
                            // when it decodes to a BitmapDrawable.
                            GlideImageLoader.loadFallbackListener(presenter.getmAct(), item.imageUrl, bannerImg!!, object :
                                RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (bannerImg != null) {
                                        if (!presenter.getmAct().isTablet()) {
                                            if(resource is BitmapDrawable) {
                                                // Phone sizes treat a 360-unit screen as the base.
                                                // With SCREEN_WIDTH 1080, height is 112*1080/360 =
                                                // 336 and width is 162*1080/360 = 486. Multiplying
                                                // before the integer division keeps the result
                                                // precise.
                                                bannerImg.layoutParams.height =
                                                    112 * Constants2.SCREEN_WIDTH / 360
                                                bannerImg.layoutParams.width =
                                                    162 * Constants2.SCREEN_WIDTH / 360
                                            }
                                        } else {
                                            // Tablets use a 768-unit base. A width of 1536 gives
                                            // 112*1536/768 = 224 by 162*1536/768 = 324.
                                            if(resource is BitmapDrawable) {
                                                bannerImg.layoutParams.height =
                                                    112 * Constants2.SCREEN_WIDTH / 768
                                                bannerImg.layoutParams.width =
                                                    162 * Constants2.SCREEN_WIDTH / 768
                                            }
                                        }
                                    }
                                    // Returning false lets Glide put the drawable into the view as
                                    // usual.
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
                            })
                        }


                        // Tablets never show the divider. On phones only the entry at the last
                        // index of brands hides it, so with more than two brands the second row
                        // keeps its divider.
                        if (presenter.getmAct().isTablet()) {
                            view.findViewById<View>(R.id.view_divider)!!.visibility = View.GONE
                        } else {
                            if (idx == brands.size -1) {
                                view.findViewById<View>(R.id.view_divider)!!.visibility = View.GONE
                            } else {
                                view.findViewById<View>(R.id.view_divider)!!.visibility = View.VISIBLE
                            }
                        }
                        // onClick reads the model back from this tag to find the link and log
                        // URLs.
                        view.tag = item

                        view.setOnClickListener(this)

                        (view.findViewById<View>(R.id.tv_brand_name) as TextView).text = item.brandName

                        itemContainer.addView(view)
                    }
                }

            }
        } else {
            itemContainer.visibility = View.GONE
        }
    }

    /**
     * 브랜드 최초
     */
    fun setMainTitle(title: String) {
        val v = itemView.findViewById<View>(R.id.tv_main_title) as TextView
        v.text = title
    }


    /**
     * 브랜드 헤더 title
     */
    fun setHeaderTitle(title: String) {
        val v  = itemView.findViewById<View>(R.id.tv_header_title) as TextView
        v.text = title
        headerLayout.visibility = View.VISIBLE

    }

    fun reset() {

    }


    override fun onClick(v: View?) {
        if (v != null) {
            // The handler branches on the clicked view's id. Each branch casts the tag to a
            // different model type, BrandDetailModel here and BrandData below.
            if (v.id == R.id.layout_brand_items) {
                val brand = v.tag
                if (brand != null) {
                    val model: BrandOfMonth.BrandDetailModel = brand as BrandOfMonth.BrandDetailModel
                    // The presenter opens the link only when handleMinovoGate returns false for
                    // it.
                    if (!presenter.getmAct().handleMinovoGate(model.linkUrl)) {
                        presenter.openLink(model.linkUrl)
                    }

                    // A urlType of 1 reports the SRP event and log URL. Every other value reports
                    // the LP ones.
                    if (presenter.urlType == 1) {
                        (presenter.getmAct().application as ApplicationMinovo).trackSelectContent("AD_SRP_BOM", "BOM_SRP_Bbanner")
                        LogSender.getInstance(presenter.getmAct()).showLogToast(model.srpLogUrl)
                    } else {
                        (presenter.getmAct().application as ApplicationMinovo).trackSelectContent("AD_LP_BOM", "BOM_LP_Bbanner")
                        LogSender.getInstance(presenter.getmAct()).showLogToast(model.lpLogUrl)
                    }
                }

            } else if (v.id == R.id.layout_brand_data || v.id == R.id.iv_brand_data || v.id == R.id.brand_frame || v.id == R.id.rl_brand_detail) {
                // This branch covers the four brand data view ids. Its flow matches the branch
                // above but uses BrandData's fields.
                val brand = v.tag
                if (brand != null) {
                    val model: BrandOfMonth.BrandData = brand as BrandOfMonth.BrandData
                    if (!presenter.getmAct().handleMinovoGate(model.linkUrl)) {
                        presenter.openLink(model.linkUrl)
                    }

                    if (presenter.urlType == 1) {
                        (presenter.getmAct().application as ApplicationMinovo).trackSelectContent("AD_SRP_BOM", "BOM_SRP_Bbanner")
                        LogSender.getInstance(presenter.getmAct()).showLogToast(model.srpLogUrl)
                    } else {
                        (presenter.getmAct().application as ApplicationMinovo).trackSelectContent("AD_LP_BOM", "BOM_LP_Bbanner")
                        LogSender.getInstance(presenter.getmAct()).showLogToast(model.lpLogUrl)
                    }
                }

            }
        }
    }

}
