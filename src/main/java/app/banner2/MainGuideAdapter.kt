/*
 * Lays out one group's banners in a RecyclerView. Banners with enabled set use the big layout
 * (guide_idle_item2); the rest use the small layout (guide_idle_item); any other type gets a
 * progress footer. Construction requires a MinovoBaseActivity context, and both click handlers
 * cast the context to MainActivity. Each holder passes itself and the banner into its data
 * binding. onClick expects the clicked view's tag to hold a BannerData.Banner2.
 */
package app.banner2

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuideIdleItemBinding
import app.binding.GuideIdleItemBinding2
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.Cons
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.views.holder.ProgressViewHolder
import androidx.core.text.HtmlCompat

class MainGuideAdapter(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity
    var inflater: LayoutInflater
    var items: ArrayList<BannerData.Banner2> = ArrayList()

    init {
        // The context must be a MinovoBaseActivity, or construction throws ClassCastException.
        this.activity = context as MinovoBaseActivity
        inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids repeat every items.size positions.
     */
    override fun getItemId(position: Int): Long {

        return if (items.size > 0) {
            items[position % items.size].hashCode().toLong()
        } else {
            items[position].hashCode().toLong()
        }
    }

    /**
     * Enabled banners map to VIEW_TYPE_FIRST (big) and the others to VIEW_TYPE_SECOND (small). A
     * position at or past the list size yields the footer type.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.size > position) {
            return if (items[position].enabled) {
                LoopAdapter.VIEW_TYPE_FIRST
            } else {
                LoopAdapter.VIEW_TYPE_SECOND
            }
        }
        return Cons.RECYCLE_TYPE_FOOTER
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes the caller makes to it
     * show up here. An empty list keeps the current items.
     */
    fun updateItems(mdata: ArrayList<BannerData.Banner2>) {
        if (!mdata.isEmpty()) {
            items = mdata
        }

        notifyDataSetChanged()
    }

    /**
     * Holders of any other type, such as the progress footer, are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BigGuideViewHolder) {
            holder.bind(items[position], position)
        } else if (holder is GuideViewHolder) {
            holder.bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            LoopAdapter.VIEW_TYPE_FIRST -> {

                var binding = DataBindingUtil.inflate<GuideIdleItemBinding2>(
                    inflater,
                    R.layout.guide_idle_item2, parent, false
                )
                return BigGuideViewHolder(
                    binding,
                    context
                )

            }

            LoopAdapter.VIEW_TYPE_SECOND -> {
                var binding =
                    DataBindingUtil.inflate<GuideIdleItemBinding>(
                        inflater,
                        R.layout.guide_idle_item, parent, false
                    )

                return GuideViewHolder(
                    binding,
                    context
                )
            }

            else -> {
                return ProgressViewHolder(
                    inflater.inflate(R.layout.progress_item, parent, false),
                    0
                )
            }
        }
    }

    //-------------------------------------------------------------------
    //  Item ViewHolder
    //-------------------------------------------------------------------
    class GuideViewHolder(
        var binding: GuideIdleItemBinding, var context: Context
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        var bindPosition = 0

        fun bind(vo: BannerData.Banner2, position: Int) {
            this.bindPosition = position
            binding.goodsHandler = this
            binding.itemHandler = vo

            // If the context is not a MinovoBaseActivity, or the call throws, the width
            // calculations below use 360 instead.
            var cachedScreenWidth = try {
                (context as MinovoBaseActivity).getCachedScreenWidth()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                360
            }

            // 각 포지션의 아이템뷰 넓이 설정
            val itemViewWidth =
                Constants2.SCREEN_WIDTH * 156 / cachedScreenWidth
            val itemViewHeight =
                Constants2.SCREEN_WIDTH * 94 / cachedScreenWidth

            binding.rlIvGuideIdleGoods.layoutParams.width = itemViewWidth
            binding.rlIvGuideIdleGoods.layoutParams.height = itemViewHeight

            // Titles that contain & or < are parsed as HTML, and mode 0 is FROM_HTML_MODE_LEGACY.
            // Other titles are set as plain text.
            if (vo.name1.contains("&") || vo.name1.contains("<")) {
                binding.tvGuideIdleItemTitle.setText(
                    HtmlCompat.fromHtml(
                        vo.name1, 0
                    )
                )
            } else {
                binding.tvGuideIdleItemTitle.setText(vo.name1)
            }

            if (vo.name2.contains("&") || vo.name2.contains("<")) {
                binding.tvGuideIdleItemTitle2.setText(
                    HtmlCompat.fromHtml(
                        vo.name2, 0
                    )
                )
            } else {
                binding.tvGuideIdleItemTitle2.setText(vo.name2)
            }

            // The subtitle is always parsed as HTML, whatever it contains.
            binding.tvGuideIdleItemSub.text = Html.fromHtml(vo.text)
            // The tag is hidden first and shown only for a non-empty topicName, so a recycled
            // holder never keeps the previous banner's tag.
            binding.llGuideTag.visibility = View.GONE

            if (vo.topicName.length > 0) {
                binding.tvGuideTag.text = vo.topicName
                binding.llGuideTag.visibility = View.VISIBLE

            }

            // 이미지를 불러온다.
            if (vo.imageUrl2?.isNotEmpty() == true) {
                // The image is loaded with 4dp rounded corners, and simple_widget_prev_shadow is
                // used as the fallback drawable.
                GlideImageLoader.loadRoundedWithFallback(
                    context,
                    vo.imageUrl2,
                    AppUtils.dpToPx(context, 4),
                    binding.ivGuideIdleGoods,
                    R.drawable.simple_widget_prev_shadow
                )
            }
        }

        /**
         * A tag that is not a Banner2 throws ClassCastException. A banner with an empty url is
         * ignored; otherwise the url is opened and then a small_banner event is logged.
         */
        override fun onClick(view: View?) {
            view?.let {
                var b = it.tag as BannerData.Banner2
                if (b.url.length > 0) {
                    (context as MainActivity).loadUrlIfValid(null, b.url.toString(), null)
                    (context as MainActivity).logContentEvent(
                        "homemain_shopping_guide",
                        "small_banner"
                    )
                }
            }
        }


    }

    class BigGuideViewHolder(var binding: GuideIdleItemBinding2, var context: Context) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var bindPosition = 0


        fun bind(vo: BannerData.Banner2, position: Int) {

            this.bindPosition = position
            binding.tagViewModel = this
            binding.itemViewModel = vo

            try {
                (context as MinovoBaseActivity).getCachedScreenWidth()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


            // The width is the screen minus 16dp on each side, and the height keeps the 343:204
            // ratio. For example, at 1080px and 3x density, the width is 1080 - 96 = 984 and the
            // height is 984 * 204 / 343 = 585.
            var itemWidth =
                Constants2.SCREEN_WIDTH - AppUtils.dpToPx(context, 16) * 2
            val itemViewHeight = itemWidth * 204 / 343
            binding.rlIvMainguideidlegoods.layoutParams.height = itemViewHeight

            // 이미지를 불러온다.
            if (vo.imageUrl2?.isNotEmpty() == true) {

                GlideImageLoader.loadRoundedWithFallback(
                    context,
                    vo.imageUrl2,
                    AppUtils.dpToPx(context, 8),
                    binding.ivMainguidewidegoods,
                    R.drawable.simple_widget_prev_shadow
                )
            }

            // Same rule as the small holder: text containing & or < is parsed as HTML, and
            // anything else is set as-is.
            if (vo.name1.contains("&") || vo.name1.contains("<")) {

                binding.tvGuideTag1.setText(
                    HtmlCompat.fromHtml(
                        vo.name1, 0
                    )
                )
            } else {
                binding.tvGuideTag1.setText(vo.name1)
            }

            if (vo.name2.contains("&") || vo.name2.contains("<")) {
                binding.tvGuideTag2.setText(
                    HtmlCompat.fromHtml(
                        vo.name2, 0
                    )
                )
            } else {
                binding.tvGuideTag2.setText(vo.name2)
            }


        }


        /**
         * Same flow as the small holder's click, but it logs big_banner.
         */
        override fun onClick(view: View?) {
            view?.let {
                var b = it.tag as BannerData.Banner2
                if (b.url.length > 0) {
                    (context as MainActivity).loadUrlIfValid(null, b.url.toString(), null)
                    (context as MainActivity).logContentEvent(
                        "homemain_shopping_guide",
                        "big_banner"
                    )
                }
            }
        }
    }
}
