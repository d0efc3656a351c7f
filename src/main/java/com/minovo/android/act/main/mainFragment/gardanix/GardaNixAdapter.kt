/*
 * Feeds a RecyclerView with news entries and picks, for each position, an image banner card, a
 * text card or a progress row. updateItems swaps in the list and redraws. getItemViewType chooses
 * the layout from each entry's type, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then passes the entry to its holder. The holder stores the entry as the
 * clickable view's tag, so its click listener can open the entry's url through MainActivity and
 * log the tap.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GardaNixItemBinding
import app.binding.ShoppingNewsBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.gardanix.MainNewsVo.NewsVo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.views.holder.ProgressViewHolder
import androidx.core.text.HtmlCompat

class GardaNixAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity = context as MinovoBaseActivity
    var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * updateItems replaces this list as a whole; any position at or past its size falls through to
     * the progress row.
     */
    var items = arrayListOf<NewsVo>()

    /**
     * Wraps the position into the list with modulo, so with 3 items position 7 reads items[1]. The
     * id is that entry's hashCode, which NewsVo doesn't override, so it follows object identity.
     */
    override fun getItemId(position: Int): Long {
        var index = if (items.size != 0) {
            position % items.size
        } else {
            position
        }
        return items.get(index).hashCode().toLong()
    }

    /**
     * Entries typed "thumbnail" get type 1 (banner card) and any other type string gets 2 (text
     * card). A position outside the list gets -200, which onCreateViewHolder turns into a progress
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.size > position && items[position] != null) {
            return if (items[position]!!.type.equals("thumbnail")) {
                1
            } else {
                2
            }
        }
        return -200
    }

    override fun getItemCount(): Int {
        // Reports an effectively endless count; only positions below items.size get news cards,
        // and the rest map to the progress type.
        return Int.MAX_VALUE;
    }

    /**
     * An empty list leaves the current items in place, but the adapter is still told to redraw.
     */
    fun updateItems(mdata: ArrayList<NewsVo>) {
        if (!mdata.isEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }

    /**
     * Progress holders aren't bound; getItemViewType gives a news holder type only to positions
     * inside the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextNewsHolder) {
            holder.bind(items[position], position)
        } else if (holder is BannerNewsHolder) {
            holder.bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                BannerNewsHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.gardaNixItem,
                        parent,
                        false
                    ), context
                )
            }
            2 -> {
                val binder =
                    DataBindingUtil.inflate<ShoppingNewsBinding>(
                        inflater,
                        R.layout.shoppingNews,
                        parent,
                        false
                    )
                TextNewsHolder(binder, context)
            }
            else -> {
                ProgressViewHolder(inflater.inflate(R.layout.progressItem, parent, false), 0)
            }
        }

    }

    /**
     * Text-only card showing the category and title; tapping it opens the entry's url.
     */
    class TextNewsHolder(
        var binder: ShoppingNewsBinding,
        var context: Context
    ) : RecyclerView.ViewHolder(binder.getRoot()), View.OnClickListener {

        @JvmField var position = 0
        fun bind(data: NewsVo, position: Int) {
            this.position = position
            binder.newsCategoryText.text = data.cateName

            // Titles containing & or < are parsed as HTML in legacy mode so entities and tags
            // render; plain titles are set as they are.
            if (data.title.contains("&") || data.title.contains("<")) {
                binder.newsDetailText.text =
                    HtmlCompat.fromHtml(data.title,HtmlCompat.FROM_HTML_MODE_LEGACY)

            } else {
                binder.newsDetailText.text = data.title
            }

            // The entry rides on the view's tag so onClick can recover it without reading adapter
            // state.
            binder.itemLayout.tag = data
            binder.itemLayout.setOnClickListener(this)

        }

        /**
         * An empty url does nothing; otherwise the page is opened and a text_news content event is
         * logged. Any exception is swallowed, including a failed cast of context to MainActivity.
         */
        override fun onClick(view: View?) {
            try {
                if (view != null) {
                    val vo = view.tag as NewsVo
                    if (vo.url.length > 0) {
                        (context as MainActivity).loadUrlIfValid(null, vo.url, null)
                        (context as MainActivity).logContentEvent(
                            "homemain_news",
                            "text_news"
                        )
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Image card that sizes its frame to half the screen, loads a rounded thumbnail and shows the
     * title.
     */
    class BannerNewsHolder(
        var binder: GardaNixItemBinding,
        var context: Context
    ) : RecyclerView.ViewHolder(binder.getRoot()), View.OnClickListener {
        @JvmField var position = 0
        fun bind(data: NewsVo, position: Int) {
            this.position = position
            binder.item = data
            binder.itemLayout.tag = data
            binder.itemLayout.setOnClickListener(this)

            try {
                (context as MinovoBaseActivity).cachedScreenWidth
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var width = Constants2.SCREEN_WIDTH
            // The frame is half of the screen width minus MainActivity's large spacing, and its
            // height follows a 158:92 ratio in integer math. For example, 1080 px wide with 40 px
            // spacing gives 520 by 302.
            var width_n = (width - (context as MainActivity).largeSpacing) / 2
            var height_n = (width_n * 92) / 158
            binder.imageFrame.layoutParams.width = width_n
            binder.imageFrame.layoutParams.height = height_n

            // No load starts when imgUrl is empty; otherwise the image is rounded by 4 dp and
            // falls back to the placeholder.
            if (data.imgUrl != null && data.imgUrl.isNotEmpty()) {
                GlideImageLoader.loadRoundedWithFallback(
                    context,
                    data.imgUrl,
                    AppUtils.dpToPx(context, 4),
                    binder.itemImage,
                    R.drawable.imagePlaceholder
                )
            }

            if (data.title.contains("&") || data.title.contains("<")) {
                binder.goodsNameText.text =
                    HtmlCompat.fromHtml(data.title,HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binder.goodsNameText.text = data.title
            }
        }

        /**
         * Same flow as the text card, but the tap is logged as banner_news.
         */
        override fun onClick(view: View?) {
            try {
                if (view != null) {
                    val vo = view.tag as NewsVo
                    if (vo.url.length > 0) {
                        (context as MainActivity).loadUrlIfValid(null, vo.url, null)
                        (context as MainActivity).logContentEvent(
                            "homemain_news",
                            "banner_news"
                        )
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

}
