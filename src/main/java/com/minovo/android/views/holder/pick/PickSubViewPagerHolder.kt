/*
 * Shows a looping carousel of pick banners inside a RecyclerView row, with a dot indicator and
 * prev/next buttons. onBind builds a new PickSubViewPager, fills it through setData and attaches
 * it to the LoopViewPager. It then jumps to a random page and rebuilds one dot per banner, while
 * setLoopViewPager installs the listener that moves the lit dot and records selectIndex. The
 * adapter inflates each page on demand, wrapping the position by the banner count, and fills it
 * with the banner image and up to three goods cells. Its clicks go to the activity's URL handler
 * and an analytics event, and setData must run before any page is instantiated because the
 * adapter's context and options are lateinit.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.loopviewpager.LoopViewPager
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.vo.PickDataVo
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import java.util.ArrayList
import java.util.Random

class PickSubViewPagerHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * One LayoutParams object is shared by every dot view; it is created once here, and onBind
     * sets its gravity and margins before each rebuild.
     */
    var param : LinearLayout.LayoutParams

    /**
     * Last page reported by onPageSelected, or -1 before any selection; it lives on the holder, so
     * it persists when the holder is bound again.
     */
    var selectIndex = -1

    var iv_pick_sub_prev: LinearLayout = itemView.findViewById(R.id.iv_pick_sub_prev)
    var iv_pick_sub_next: LinearLayout = itemView.findViewById(R.id.iv_pick_sub_next)

    var lp_pick_sub: LoopViewPager = itemView.findViewById(R.id.lp_pick_sub)
    var frame_dot_pager: LinearLayout = itemView.findViewById(R.id.frame_dot_pager)

    init{
        param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * vo must not be empty, because Random().nextInt(0) throws IllegalArgumentException. The
     * colour is applied only when it is non-blank and contains "#"; Color.parseColor still throws
     * on a string it cannot parse.
     */
    fun onBind( vo: ArrayList<PickDataVo.PickBannerData>, framebgcolor: String?) {
        if (framebgcolor != null){
            if( framebgcolor.isNotEmpty() and framebgcolor.isNotBlank()){
                if (framebgcolor.contains("#")) {
                    itemView.findViewById<FrameLayout>(R.id.frame_dot_pager_background).setBackgroundColor(Color.parseColor(framebgcolor))
                }
            }
        }
        // The background frame is hidden on every bind, whether or not a colour was set above.
        itemView.findViewById<FrameLayout>(R.id.frame_dot_pager_background).visibility = View.GONE

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val pageadapter = PickSubViewPager(inflater, framebgcolor)
        pageadapter.setData(context, vo)
        val pager_adapter: PagerAdapter = pageadapter
        lp_pick_sub!!.adapter = pager_adapter
        setLoopViewPager(lp_pick_sub, pager_adapter)
        // This picks a start page in [0, vo.size), which replaces the page that setLoopViewPager
        // chose a moment earlier.
        lp_pick_sub!!.setCurrentItem(Random().nextInt(vo.size), false)


        (context as BaseActivity).isDeviceTablet()
        // Old dots are removed first, so rebinding a recycled holder does not stack a second set.
        frame_dot_pager.removeAllViews()

        param!!.gravity = Gravity.CENTER
        param!!.setMargins(10, 0, 10, 0)

        for (i in vo.indices) {
            val iv = ImageView(context)
            // The lit dot is the current item modulo the banner count; for example, with 3 banners
            // and currentItem 5, dot 2 is lit.
            if (i == lp_pick_sub!!.currentItem % vo.size) {
                iv.setBackgroundResource(R.drawable.home_banner_pageon)
            } else {
                iv.setBackgroundResource(R.drawable.home_banner_pageoff)
            }
            frame_dot_pager.addView(iv, param)
        }

        //페이지 이동 버튼
        iv_pick_sub_prev.setOnClickListener {
            if (lp_pick_sub != null) {
                // Each button moves one page back or forward with smooth scrolling; what happens
                // past the ends is left to LoopViewPager.
                lp_pick_sub.setCurrentItem(lp_pick_sub.getCurrentItem() - 1, true)
            }
        }
        iv_pick_sub_next.setOnClickListener {
            if (lp_pick_sub != null) {
                lp_pick_sub.setCurrentItem(lp_pick_sub.getCurrentItem() + 1, true)
            }
        }


    }

    // Restores the selected page and keeps the dot indicator in sync with page changes
    private fun setLoopViewPager(vp: LoopViewPager, pager_adapter: PagerAdapter) {
        // A previously recorded page is restored; without one the pager starts at page 0 with no
        // animation.
        if (selectIndex != -1) {
            vp.setCurrentItem(selectIndex)
        } else {
            vp.setCurrentItem(0, false)
        }

        vp!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                selectIndex = position

                // The selected position is compared directly with each dot's index, without the
                // modulo used in onBind. The matching dot gets the "on" drawable and all others
                // get "off".
                val count = frame_dot_pager!!.childCount
                for (i in 0 until count) {
                    if (position == i) {
                        frame_dot_pager!!.getChildAt(i).setBackgroundResource(R.drawable.home_banner_pageon)
                    } else {
                        frame_dot_pager!!.getChildAt(i).setBackgroundResource(R.drawable.home_banner_pageoff)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Each page is a banner image plus a row of goods cells; the data comes only from setData.
     */
    class PickSubViewPager(var inflater: LayoutInflater, backgroundcolor: String?) : PagerAdapter() {
        var mPagedata = ArrayList<PickDataVo.PickBannerData>()
        lateinit var mOption : DisplayImageOptions
        lateinit var context : Context
        /**
         * A null colour is stored as an empty string.
         */
        var backgroundcolor: String = backgroundcolor ?: ""

        fun setData(context: Context, data: ArrayList<PickDataVo.PickBannerData>) {
            this.context = context

            // Image options come from the application object, with R.drawable.minovo_rod and 50
            // passed as arguments. This cast requires the application class to be
            // ApplicationMinovo.
            mOption = (context.applicationContext as ApplicationMinovo).getImageLoaderOption(R.drawable.minovo_rod, 50)

            mPagedata.clear()
            mPagedata.addAll(data)

            // This makes the pager read getCount again and, through getItemPosition, rebuild its
            // pages.
            notifyDataSetChanged()
        }
        override fun getCount(): Int {
            return mPagedata.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged all
         * pages are destroyed and instantiated again with the new data.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The fallback is 360, used when the context is not a BaseActivity and the cast
            // throws.
            var designdeviceWidth = 360
            try{
                designdeviceWidth = (context as BaseActivity).designdeviceWidth
            }catch (e: Exception){
                e.printStackTrace()
            }

            // With no data, the container itself is returned as the page key, and nothing is added
            // to it.
            if (mPagedata.size > 0) {
                // Positions wrap around the data; for example, with 4 banners, position 6 shows
                // banner 2.
                var position = position % mPagedata.size
                val view: View
                val mobile: PickDataVo.PickBannerData = mPagedata[position]
                view = inflater!!.inflate(R.layout.cell_pick_sub_viewpager_item, null, true)
                ImageLoader.getInstance().displayImage(
                    mobile.mobl_img_url,
                    view.findViewById<ImageView>(R.id.iv_sub_main_img),
                    mOption,
                    object : SimpleImageLoadingListener() {
                        override fun onLoadingComplete(
                            imageUri: String?,
                            view: View?,
                            loadedImage: Bitmap?
                        ) {
                            if (view != null) {
                                // Once loaded, the banner image view is resized to a square with
                                // sides of Cons.MAIN_SCREEN_WIDTH.
                                view.layoutParams.height = Cons.MAIN_SCREEN_WIDTH
                                view.layoutParams.width = Cons.MAIN_SCREEN_WIDTH
                            }
                        }
                    })
                view.findViewById<ImageView>(R.id.iv_sub_main_img).setTag(mobile)
                view.findViewById<ImageView>(R.id.iv_sub_main_img)
                    .setOnClickListener(object : View.OnClickListener {
                        // A tap opens the banner's mobl_lnk_url through the activity and logs the
                        // "galrivan_banner" event.
                        override fun onClick(v: View?) {
                            (context as BaseActivity).shouldOverrideUrlLoading(null, mobile.mobl_lnk_url, null)
                            (((context as BaseActivity).getApplication()) as ApplicationMinovo).doEventTrackerFA("home_pick", "galrivan_banner")
                        }
                    })

                // Leftover goods cells are cleared before the page is filled.
                view.findViewById<LinearLayout>(R.id.frame_subtitle_items).removeAllViews()

                // Up to three goods are built from the numbered fields in order 1, 2, 3, skipping
                // any whose model name Utils.isEmpty reports as empty.
                var items = ArrayList<PickDataVo.BannerGoods>()

                if (!Utils.isEmpty(mobile.modelnm1)) {
                    items.add(
                        PickDataVo.BannerGoods(
                            mobile.minprice1,
                            mobile.model_img1,
                            mobile.modelnm1,
                            mobile.model_link1
                        )
                    )
                }
                if (!Utils.isEmpty(mobile.modelnm2)) {
                    items.add(
                        PickDataVo.BannerGoods(
                            mobile.minprice2,
                            mobile.model_img2,
                            mobile.modelnm2,
                            mobile.model_link2
                        )
                    )
                }

                if (!Utils.isEmpty(mobile.modelnm3)) {
                    items.add(
                        PickDataVo.BannerGoods(
                            mobile.minprice3,
                            mobile.model_img3,
                            mobile.modelnm3,
                            mobile.model_link3
                        )
                    )
                }

                // The goods row stays hidden unless the loop below adds at least one cell, which
                // makes it visible.
                view.findViewById<LinearLayout>(R.id.frame_subtitle_items).visibility = View.GONE

                for (item in items) {
                    val post = item
                    var listitem = inflater!!.inflate(
                        R.layout.cell_pick_banner_list_item, null, false
                    )

                    ImageLoader.getInstance().displayImage(
                        post.model_img,
                        listitem.findViewById<ImageView>(R.id.iv_goods),
                        mOption,
                        object : SimpleImageLoadingListener() {
                            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                                if( view != null ) {
                                    // The side length is Cons.MAIN_SCREEN_WIDTH * 106 /
                                    // designdeviceWidth with integer division; for example, 1080 *
                                    // 106 / 360 gives 318.
                                    view.layoutParams.height = Cons.MAIN_SCREEN_WIDTH  * 106 / designdeviceWidth
                                    view.layoutParams.width  = Cons.MAIN_SCREEN_WIDTH  * 106 / designdeviceWidth
                                }
                            }
                        }
                    )

                    // The card gets the same square side as the image, so it is sized before any
                    // image finishes loading.
                    listitem.findViewById<CardView>(R.id.cardview).layoutParams.height = Cons.MAIN_SCREEN_WIDTH  * 106 / designdeviceWidth
                    listitem.findViewById<CardView>(R.id.cardview).layoutParams.width  = Cons.MAIN_SCREEN_WIDTH * 106 / designdeviceWidth

                    listitem.findViewById<TextView>(R.id.tv_detailgoods_name).text     = post.modelnm
                    listitem.findViewById<TextView>(R.id.tv_detailgoods_price).text    = Utils.getStrMoney(post.minprice)

                    // If the measured widths of the extra, price and one labels add up to more
                    // than the cell side minus 5 pixels, the extra label is shortened to "...".
                    // Otherwise it shows the lowest-price label. The extra label's width is
                    // measured on the text from the layout, before either value is set.
                    if((Cons.MAIN_SCREEN_WIDTH * 106 / designdeviceWidth) - 5 < listitem.findViewById<TextView>(R.id.tv_detailgoods_extra).paint.measureText(listitem.findViewById<TextView>(R.id.tv_detailgoods_extra).text.toString())
                        + listitem.findViewById<TextView>(R.id.tv_detailgoods_price).paint.measureText(listitem.findViewById<TextView>(R.id.tv_detailgoods_price).text.toString())
                        + listitem.findViewById<TextView>(R.id.tv_detailgoods_one).paint.measureText(listitem.findViewById<TextView>(R.id.tv_detailgoods_one).text.toString())
                    ){
                        listitem.findViewById<TextView>(R.id.tv_detailgoods_extra).text= "..."
                    }else{
                        listitem.findViewById<TextView>(R.id.tv_detailgoods_extra).text= "최저가"
                    }


                    listitem.setTag(post)
                    // A tap on a goods cell opens its model_link and logs the "galrivan_item"
                    // event.
                    listitem.setOnClickListener(View.OnClickListener { v: View? ->
                        (context as BaseActivity).shouldOverrideUrlLoading(null, post.model_link, null)
                        (((context as BaseActivity).getApplication()) as ApplicationMinovo).doEventTrackerFA("home_pick", "galrivan_item")
                    }
                    )
                    view.findViewById<LinearLayout>(R.id.frame_subtitle_items).addView(listitem)
                    view.findViewById<LinearLayout>(R.id.frame_subtitle_items).visibility = View.VISIBLE

                }

                // The inflated view is added to the container and returned as the page key, which
                // isViewFromObject matches by identity.
                container.addView(view)
                return view
            }
            return container
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is always the page view returned by instantiateItem, so the cast to View
            // holds. The container is cast to ViewPager before the view is removed.
            val view = `object` as View
            (container as ViewPager).removeView(view)
        }

    }

}
