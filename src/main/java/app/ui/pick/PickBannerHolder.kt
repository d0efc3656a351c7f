/*
 * Shows a swipeable banner row inside a RecyclerView list. The holder looks up its pager and
 * control views, and bindBanners builds a new BannerPagerAdapter from the banner list, attaches
 * it, picks a start page and sizes the pager and its controls. The adapter inflates one page per
 * banner, with the banner image and up to two goods rows; tapping the image or a row opens its
 * link and sends a tracking event. Every pixel size is scaled by Constants2.SCREEN_WIDTH over the
 * activity's cachedScreenWidth, and the context must be a MinovoBaseActivity, because each use
 * casts it. The last selected page is kept in currentPage and shown in pageText.
 */
package app.ui.pick

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.loopviewpager.LoopViewPager
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.PickDataVo
import java.util.Random

class PickBannerHolder(
    itemView: View,
    var context: Context
) : RecyclerView.ViewHolder(itemView) {

    var prevButton: LinearLayout = itemView.findViewById(R.id.btn_banner_prev)
    var nextButton: LinearLayout = itemView.findViewById(R.id.btn_banner_next)
    var totalCountText: TextView = itemView.findViewById(R.id.tv_banner_total)
    var pageText: TextView = itemView.findViewById(R.id.tv_banner_page)
    var pager: LoopViewPager = itemView.findViewById(R.id.vp_banner)
    var bannerLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * -1 means no page has been selected yet. onPageSelected stores each new position here, and
     * setupPager reuses it on a later bind.
     */
    var currentPage = -1
    /**
     * Sizes here are design pixels that bindBanners scales with integer math. For example, with
     * SCREEN_WIDTH 1080 and cachedScreenWidth 720, a height of 470 becomes 1080 * 470 / 720 = 705.
     */
    var bannerHeight = 470
    var bannerTopMargin = 152

    /**
     * pick banner adapter
     */
    open class BannerPagerAdapter(var inflater: LayoutInflater) :
        PagerAdapter() {
        /**
         * Only setData assigns this, and instantiateItem and bindGoods read it, so setData must
         * run before the pager asks for any page.
         */
        lateinit var context: Context
        var items = arrayListOf<PickDataVo.PickBannerData>()

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not reach the pages until setData is called again.
         */
        fun setData(context: Context, data: ArrayList<PickDataVo.PickBannerData>) {
            this.context = context
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * instantiateItem returns the page view itself as the key, so a check of identity is
         * enough to match them.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * POSITION_NONE makes ViewPager treat every page as stale after notifyDataSetChanged, so
         * setData rebuilds all pages instead of keeping old ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Design height of the banner image: 386 on tablets and 182 otherwise. It is scaled
            // only after the bitmap has arrived.
            var bannerImagePX = 386
            if (!(context as MinovoBaseActivity).isTablet) {
                bannerImagePX = 182
            }
            var viewItem: View = container
            if (items.size > 0) {
                // The modulo maps any position onto the list. For example, position 7 with 3
                // banners shows items[1].
                val index = position % items.size
                val data = items[index]
                val view = inflater.inflate(R.layout.pick_item_banner_pager_item, null, false)
                viewItem = view
                val mainLayout = view.findViewById<LinearLayout>(R.id.layout_banner_goods)
                // 순서 : 파노라마(또는 정사각) 배너 이미지 > 배너상단상품 > 배너하단상품
                GlideImageLoader.loadBitmapListener(context, data.bannerImageUrl, view.findViewById(R.id.iv_banner),
                    object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            if (view.findViewById<ImageView>(R.id.iv_banner) != null) {
                                val layoutParams = view.findViewById<ImageView>(R.id.iv_banner).layoutParams
                                layoutParams.height =
                                    Constants2.SCREEN_WIDTH * bannerImagePX / (context as MinovoBaseActivity).cachedScreenWidth
                            }
                            // Returning false lets Glide go on and put the bitmap into the
                            // ImageView after the height has been adjusted.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })

                // Opens bannerLinkUrl through the activity and records a select-content event for
                // the banner.
                view.findViewById<ImageView>(R.id.iv_banner).setOnClickListener { v ->
                    (context as MinovoBaseActivity).loadUrlIfValid(null, data.bannerLinkUrl, null)
                    ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(
                        "PICK", "shoppingtrends_banner"
                    )
                }

                // The goods block stays hidden unless the top goods entry has a name.
                mainLayout.visibility = View.GONE

                if (!AppUtils.isEmpty(data.topGoodsName)) {
                    mainLayout.visibility = View.VISIBLE
                    val goods1 = view.findViewById<View>(R.id.layout_goods_top)
                    bindGoods(
                        goods1, PickDataVo.BannerGoods(
                            data.topGoodsImageUrl,
                            data.topGoodsLinkUrl,
                            data.topGoodsName,
                            data.topGoodsPrice
                        )
                    )
                }
                // The bottom row is set to visible or gone in both branches, so each page reflects
                // its own banner's data.
                if (!AppUtils.isEmpty(data.bottomGoodsName)) {
                    view.findViewById<View>(R.id.layout_goods_bottom).visibility = View.VISIBLE
                    val goods2 = view.findViewById<View>(R.id.layout_goods_bottom)
                    bindGoods(
                        goods2, PickDataVo.BannerGoods(
                            data.bottomGoodsImageUrl, data.bottomGoodsLinkUrl, data.bottomGoodsName,
                            data.bottomGoodsPrice
                        )
                    )
                } else {
                    view.findViewById<View>(R.id.layout_goods_bottom).visibility = View.GONE
                }
                // ViewPager expects instantiateItem to attach the page to the container before it
                // returns it.
                container.addView(view)
            }
            return viewItem
        }

        /**
         * Fills one goods row. The thumbnail is scaled from a 156 by 156 design size once the
         * bitmap loads, the price goes through AppUtils.formatPrice, and a tap opens linkUrl with
         * its own tracking label.
         */
        fun bindGoods(innerView: View, data: PickDataVo.BannerGoods) {
            val bannerThumbnailWidthPX = 156
            val bannerThumbnailHeightPX = 156
            GlideImageLoader.loadBitmapListener(context, data.imageUrl,
                innerView.findViewById<ImageView>(R.id.iv_goods_thumbnail),
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap, model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (innerView.findViewById<ImageView>(R.id.iv_goods_thumbnail) != null) {
                            innerView.findViewById<ImageView>(R.id.iv_goods_thumbnail).layoutParams.width =
                                Constants2.SCREEN_WIDTH * bannerThumbnailWidthPX / (context as MinovoBaseActivity).cachedScreenWidth
                            innerView.findViewById<ImageView>(R.id.iv_goods_thumbnail).layoutParams.height =
                                Constants2.SCREEN_WIDTH * bannerThumbnailHeightPX / (context as MinovoBaseActivity).cachedScreenWidth
                        }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
            val nameText = innerView.findViewById<TextView>(R.id.tv_goods_name)
            nameText.text = data.name
            val priceText = innerView.findViewById<TextView>(R.id.tv_goods_price)
            priceText.text = AppUtils.formatPrice(data.price)
            priceText.paint.measureText(priceText.text.toString())

            val infoText = innerView.findViewById<TextView>(R.id.tv_goods_info)
            infoText.paint.measureText(infoText.text.toString())

            // Stores the goods data on the row view as its tag.
            innerView.tag = data
            innerView.setOnClickListener { v ->
                (context as MinovoBaseActivity).loadUrlIfValid(
                    null,
                    data.linkUrl, null
                )
                ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent(
                    "PICK", "shoppingtrends_items"
                )
            }
        }

        /**
         * Removes exactly the view that instantiateItem returned as the key for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (container as ViewPager).removeView(obj as View)
        }

    }

    // 태블릿에서는 배너 높이와 상단 여백을 키운다
    init {
        // This runs after the property initializers above, so on tablets 687 and 358 replace the
        // defaults of 470 and 152 before any bind.
        if ((context as MinovoBaseActivity).isTablet) {
            bannerHeight = 687
            bannerTopMargin = 358
        }
    }

    /**
     * Each call creates a new adapter, so pages from an earlier bind are dropped. The adapter is
     * attached before setupPager so that setting the current item has pages to select.
     */
    fun bindBanners(vo: ArrayList<PickDataVo.PickBannerData>) {
        // pager bind
        val adapter =
            BannerPagerAdapter(LayoutInflater.from(context))
        adapter.setData(context, vo)
        pager.adapter = adapter
        setupPager(pager, adapter)
        // Nothing selected before this point survives it, because a random start page replaces
        // setupPager's selection. An empty list keeps setupPager's selection.
        if (vo.isNotEmpty()) pager.setCurrentItem(Random().nextInt(vo.size), false)
        // Scales the pager height from bannerHeight with the same ratio that the adapter uses for
        // its images.
        val layoutParams = pager.layoutParams
        layoutParams.height =
            Constants2.SCREEN_WIDTH * bannerHeight / (context as MinovoBaseActivity).cachedScreenWidth
        val linearLayout = itemView.findViewById<RelativeLayout>(R.id.layout_banner_controls)
        // The top margin is set only when the controls layout exists in this item view.
        if (linearLayout != null) {
            val params = linearLayout.layoutParams as RelativeLayout.LayoutParams
            params.topMargin =
                Constants2.SCREEN_WIDTH * bannerTopMargin / (context as MinovoBaseActivity).cachedScreenWidth
        }

        // The prev and next buttons each move one position from the current item, with a smooth
        // scroll.
        prevButton.setOnClickListener {
            pager?.setCurrentItem(pager.currentItem - 1, true)
        }

        nextButton.setOnClickListener {
            pager?.setCurrentItem(pager.currentItem + 1, true)
        }
        // The total is the list size, shown next to the one-based page number in pageText.
        totalCountText.text = vo.size.toString()
    }

    private fun setupPager(pager: LoopViewPager, adapter: PagerAdapter) {
        if (currentPage != -1) {
            pager.setCurrentItem(currentPage)
        } else {
            pager.setCurrentItem(0, false)
        }
        // setOnPageChangeListener replaces any listener from an earlier bind, so only one listener
        // updates currentPage and pageText.
        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // The number shown is one-based: position 0 shows "1".
                pageText.text = (currentPage + 1).toString()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

}
