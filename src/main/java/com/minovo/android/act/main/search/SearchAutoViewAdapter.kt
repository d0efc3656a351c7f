/*
 * Turns a mixed list of search autocomplete entries into RecyclerView rows, choosing one of seven
 * row layouts by the runtime class of each item. getItemViewType maps the item's class to a view
 * type constant, onCreateViewHolder inflates the matching data-binding layout and holder, and
 * onBindViewHolder casts the item back to that class and hands it to the holder's bind method.
 * Every holder receives the same SearchAutoCorrectView through its binding, so all row types share
 * one view. The list is replaced only as a whole through replaceItems.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HealthKeywordBinding
import app.binding.OfficialSearchBinding
import app.binding.SearchAutoCategoryBinding
import app.binding.SearchAutoCorrectBinding2
import app.binding.SearchAutoExtBinding
import app.binding.SearchBinding
import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.HealthKeyword
import java.util.Locale

class SearchAutoViewAdapter(context: Context, searchView: SearchAutoCorrectView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var searchView: SearchAutoCorrectView
    /**
     * View type for any item whose class is not listed in getItemViewType; it stays 0 because only
     * this class can set it and nothing here does, so such items get the progress row.
     */
    var defaultViewType = 0
        private set
    /**
     * The six row type constants are distinct from each other and from defaultViewType;
     * onCreateViewHolder and onBindViewHolder depend on them lining up with getItemViewType.
     */
    val categoryViewType = 222
    val keywordViewType = 223
    val exKeywordViewType = 224
    val brandViewType = 225
    val guideViewType = 226
    val healthViewType = 227

    var inflater: LayoutInflater
    /**
     * Holds items of several unrelated classes, so the element type is Any and each row's class is
     * recovered with is checks.
     */
    var items = ArrayList<Any>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the item's hashCode, so two items that are equal by hashCode get the
        // same id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order and the first match wins; an item that matches none falls to
        // defaultViewType.
        return when {
            items[position] is SearchAutoVo.PopularKeyword -> {
                keywordViewType
            }

            items[position] is SearchAutoVo.CategoryKeyword -> {
                categoryViewType
            }

            items[position] is SearchAutoVo.ExKeyword -> {
                exKeywordViewType
            }

            items[position] is SearchAutoVo.BrandKeyword -> {
                brandViewType
            }

            items[position] is SearchAutoVo.GuideKeyword -> {
                guideViewType
            }
            items[position] is HealthKeyword -> {
                healthViewType
            }

            else -> defaultViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast is safe only because the holder was created for the view type that
        // getItemViewType derived from this same item's class; adding a row type means updating
        // all three methods together.
        if (holder is SearchAutoKeywordHolder) {
            val item = items[position]
            holder.bindKeyword(item as SearchAutoVo.PopularKeyword)
        } else if (holder is SearchAutoCategoryHolder) {
            val item = items[position]
            holder.bindCategory(item as SearchAutoVo.CategoryKeyword)
        } else if (holder is SearchAutoExKeywordHolder) {
            val item = items[position]
            holder.bindExKeyword(item as SearchAutoVo.ExKeyword)
        } else if (holder is SearchAutoBrandKeywordHolder) {
            val item = items[position]
            holder.bindBrandKeyword(item as SearchAutoVo.BrandKeyword)
        } else if (holder is SearchAutoGuideKeywordHolder) {
            val item = items[position]
            holder.bindGuideKeyword(item as SearchAutoVo.GuideKeyword)
        } else if (holder is SearchAutoHealthKeywordHolder){
            val item = items[position]
            holder.bindHealthKeyword(item as HealthKeyword)
        }
        else if (holder is ProgressViewHolder) {
            // Progress rows carry no item, so the item at this position is not read.
            holder.clear()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 일반 아이템
        if (viewType == keywordViewType) {
            val binding = DataBindingUtil.inflate<SearchBinding>(
                inflater,
                R.layout.search_auto_keyword_item,
                parent,
                false
            )
            return SearchAutoKeywordHolder(binding, this.context, this.searchView)
        }
        // 일반 아이템
        else if (viewType == categoryViewType) {
            val binding = DataBindingUtil.inflate<SearchAutoCategoryBinding>(
                inflater,
                R.layout.search_auto_category,
                parent,
                false
            )
            return SearchAutoCategoryHolder(binding, this.context, this.searchView)
        }
        // 일반 아이템
        else if (viewType == exKeywordViewType) {
            val binding = DataBindingUtil.inflate<SearchAutoExtBinding>(
                inflater,
                R.layout.search_auto_ext,
                parent,
                false
            )
            return SearchAutoExKeywordHolder(binding, this.context, this.searchView)
        } else if (viewType == guideViewType) {
            val binding = DataBindingUtil.inflate<SearchAutoCorrectBinding2>(
                inflater,
                R.layout.view_search_autocorrect,
                parent,
                false
            )
            return SearchAutoGuideKeywordHolder(binding, this.context, this.searchView)
        } else if (viewType == brandViewType) {
            val binding = DataBindingUtil.inflate<OfficialSearchBinding>(
                inflater,
                R.layout.official_search,
                parent,
                false
            )
            return SearchAutoBrandKeywordHolder(binding, this.context, this.searchView)
        } else if (viewType == healthViewType){
            val binding = DataBindingUtil.inflate<HealthKeywordBinding>(
                inflater,
                R.layout.search_auto_health,
                parent,
                false
            )
            return SearchAutoHealthKeywordHolder(binding,this.context,this.searchView)
        }
        // 프로그레스
        val v = inflater!!.inflate(R.layout.progress_item, parent, false)
        return ProgressViewHolder(v, 0)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until replaceItems is called again; notifyDataSetChanged then rebinds
     * every visible row.
     */
    fun replaceItems(autolist: ArrayList<Any>) {
        this.items.clear()
        this.items.addAll(autolist)
        this.notifyDataSetChanged()
    }


    class SearchAutoKeywordHolder(
        var binding: SearchBinding,
        var context: Context, var searchView: SearchAutoCorrectView
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Binds a recent or popular keyword row and colours the typed text inside the keyword.
         */
        fun bindKeyword(vo: SearchAutoVo.PopularKeyword) {
            binding.searchItem = vo
            binding.autoCorrectView = searchView
            // The date label and right-hand icon are reset first because recycled holders keep the
            // previous row's state; they are then shown only when this item asks for them.
            binding.tvKeywordRecentDate.visibility = View.GONE
            binding.tvAutoKeyword.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if ("Y" == vo.popularYn) {
                binding.tvAutoKeyword.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_popular_keyword,
                    0
                )
            }
            // This runs after the popular check and sets the same slot, so an item with both flags
            // "Y" shows only the recent icon.
            if ("Y" == vo.recentYn) {
                binding.tvAutoKeyword.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_recent_keyword,
                    0
                )
            }
            if (vo.label.length > 0) {
                binding.tvKeywordRecentDate.setText(vo.label)
                binding.tvKeywordRecentDate.visibility = View.VISIBLE
            }
            // highlight the typed text inside the keyword, matching its case
            var matchedText = vo.text
            // Tries the lowercased and then the uppercased typed text against the keyword; for
            // text "ab" and keyword "ABC", "ab" is not found but "AB" is, so "AB" is wrapped. If
            // neither is found the original text is used, and replace changes every occurrence.
            if (vo.keyword.contains(vo.text.lowercase(Locale.KOREA))) {
                matchedText = vo.text.lowercase(Locale.KOREA)
            } else if (vo.keyword.contains(vo.text.uppercase(Locale.KOREA))) {
                matchedText = vo.text.uppercase(Locale.KOREA)
            }
            binding.tvAutoKeyword.text =
                Html.fromHtml(vo.keyword.replace(matchedText, "<font color='#3588f3'>" + matchedText + "</font>"))
        }

    }

    class SearchAutoCategoryHolder(
        var binding: SearchAutoCategoryBinding,
        var context: Context, var searchView: SearchAutoCorrectView
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Rebuilds the category breadcrumb from scratch on each bind, since a recycled row still
         * holds the previous path's child views.
         */
        fun bindCategory(vo: SearchAutoVo.CategoryKeyword) {
            binding.autoCorrectModel = vo
            binding.autoCorrectView = searchView
            binding.listCategory.removeAllViews()
            // For "A > B > C" the split gives "A ", " B ", " C"; after trimming this adds three
            // text views with a separator after each of the first two, so the last element has
            // none.
            val list = vo.categoryPath.split(">")

            list.forEachIndexed { index, s ->
                if (index == list.size - 1) {
                    binding.listCategory.addView(createTextView(s.trim()))
                } else {
                    binding.listCategory.addView(createTextView(s.trim()))
                    binding.listCategory.addView(createSeparator())
                }
            }


        }

        /**
         * Builds one breadcrumb segment at 14 dip on a single line, ending with an ellipsis when
         * it does not fit.
         */
        fun createTextView(s: String): TextView {
            val mTextView = TextView(this.context)
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            mTextView.setTextColor(Color.parseColor("#444444"))
            mTextView.setText(s)
            mTextView.ellipsize = TextUtils.TruncateAt.END
            mTextView.isSingleLine = true
            return mTextView
        }

        /**
         * Separator image between segments with 2 dp horizontal and 3 dp vertical padding
         * converted to pixels.
         */
        fun createSeparator(): ImageView {
            val imv = ImageView(this.context)
            imv.setImageResource(R.drawable.category_separator)
            imv.setPadding(
                AppUtils.dpToPx(imv.context, 2),
                AppUtils.dpToPx(imv.context, 3),
                AppUtils.dpToPx(imv.context, 2),
                AppUtils.dpToPx(imv.context, 3)
            )
            return imv
        }

    }

    class SearchAutoExKeywordHolder(
        var binding: SearchAutoExtBinding,
        var context: Context,
        var searchView: SearchAutoCorrectView
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The layout's own width is captured once when the holder is created, before any bind can
         * change it.
         */
        private val layoutWidth = binding.searchTextView.layoutParams.width

        fun bindExKeyword(vo: SearchAutoVo.ExKeyword) {
            binding.searchItem = vo
            binding.searchAutoCorrectView = searchView
            // Restores the captured width so a width pinned for a long keyword on an earlier bind
            // does not carry over to this row.
            binding.searchTextView.layoutParams.width = layoutWidth
            try {
                // The keyword's room is the screen width minus three 16 dp margins, one 20 dp
                // margin and the title's measured width plus 16 dp. If dpToPx gives 48 and 60 on a
                // 1080 px screen and the title measures 100 px, the room is 1080 − 204 − 148 = 728
                // px, so an 800 px keyword pins the view to 728 px.
                val realMargin = AppUtils.dpToPx(context, 16)
                val classficationWidth: Float =
                    binding.searchSubTextView.getPaint().measureText(vo.title) + realMargin
                val horizontalMargin = AppUtils.dpToPx(context, 16)
                val extraMargin = AppUtils.dpToPx(context, 20)
                val allMargin = horizontalMargin * 3 + extraMargin
                val kewordWidth: Float =
                    Constants2.SCREEN_WIDTH - allMargin - classficationWidth
                val textWidth: Float = binding.searchTextView.getPaint().measureText(vo.keyword)
                // overWidth cancels out, so the view width is pinned to the available width,
                // rounded. A keyword that fits keeps the layout's own width.
                if (textWidth > kewordWidth) {
                    val overWidth: Float = textWidth - kewordWidth
                    val stringWidth: Float = textWidth - overWidth
                    val result: Int = Math.round(stringWidth)
                    binding.searchTextView.getLayoutParams().width = result
                    val dotString = "딩"
                    val dotWidth: Int = Math.round(binding.searchTextView.getPaint().measureText(dotString))
                }
            } catch (e: java.lang.Exception) {
            }
            binding.searchTextView.setText(vo.keyword)
        }

    }

    class SearchAutoGuideKeywordHolder(
        var binding: SearchAutoCorrectBinding2,
        var context: Context,
        var searchView: SearchAutoCorrectView
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Uses the same width calculation as the ex keyword row on the guide layout's title and
         * keyword views, pinning the keyword view to the available width when the keyword is too
         * long.
         */
        fun bindGuideKeyword(vo: SearchAutoVo.GuideKeyword) {
            binding.mSearchItem = vo
            binding.autoCorrectView = searchView
            try {
                val realMargin = AppUtils.dpToPx(context, 16)
                val classficationWidth =
                    binding.searchAutoExtSubText.paint.measureText(vo.title) + realMargin
                val kewordWidth =
                    Constants2.SCREEN_WIDTH - (AppUtils.dpToPx(context, 16) * 3 + AppUtils.dpToPx(
                        context, 20
                    )) - classficationWidth
                val textWidth: Float = binding.searchAutoExtText.paint.measureText(vo.keyword)

                if (textWidth > kewordWidth) {
                    val overWidth = textWidth - kewordWidth
                    val stringWidth = textWidth - overWidth
                    val result = Math.round(stringWidth)
                    binding.searchAutoExtText.layoutParams.width = result
                    val dotString = "딩"
                    val dotWidth = Math.round(binding.searchAutoExtText.paint.measureText(dotString))
                }
            } catch (e: java.lang.Exception) {
            }
            // Set after the try block, so the text appears even if measuring failed.
            binding.searchAutoExtText.text = vo.keyword
        }

    }

    class SearchAutoBrandKeywordHolder(
        var binding: OfficialSearchBinding,
        var context: Context,
        var searchView: SearchAutoCorrectView
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindBrandKeyword(vo: SearchAutoVo.BrandKeyword) {
            // The logo and its overlay are hidden first and shown again only when this brand has a
            // non-empty image URL, so a recycled row never keeps another brand's logo.
            binding.officialLogo.visibility = View.GONE
            binding.officialLogoFilter.visibility = View.GONE
            // The display name is the name and short name joined by a single space.
            binding.officialNameText.text = vo.name + " " + vo.shortName
            val imageUrl = vo.imageUrl
            if (imageUrl != null && imageUrl.length > 0) {
                GlideImageLoader.loadSizedTransform(
                    context,
                    imageUrl,
                    47,
                    binding.officialLogo,
                    R.drawable.brand_logo_default
                )
                binding.officialLogo.visibility = View.VISIBLE
                binding.officialLogoFilter.visibility = View.VISIBLE
            }
            binding.searchItem = vo
            binding.autoCorrectView = searchView
            // Matches the url field against the keyword in the same lowercase-then-uppercase order
            // as the keyword row, then colours every occurrence of the match.
            var matchedText = vo.url
            if (vo.keyword.contains(vo.url.lowercase(Locale.KOREA))) {
                matchedText = vo.url.lowercase(Locale.KOREA)
            } else if (vo.keyword.contains(vo.url.uppercase(Locale.KOREA))) {
                matchedText = vo.url.uppercase(Locale.KOREA)
            }
            binding.officialKeywordText.text =
                Html.fromHtml(vo.keyword.replace(matchedText, "<font color='#3588f3'>" + matchedText + "</font>"))
        }
    }

    class SearchAutoHealthKeywordHolder(
        var binding: HealthKeywordBinding,
        var context: Context,
        var searchView: SearchAutoCorrectView
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * All content for health rows comes from the layout's data binding; only the item and the
         * shared view are set here.
         */
        fun bindHealthKeyword(vo: HealthKeyword) {
            binding.healthKeyword =vo
            binding.searchAutoCorrectView= searchView
        }
    }



    init {
        this.context = context
        this.searchView = searchView
        // The inflater is taken from the constructor's context and reused for every row created by
        // onCreateViewHolder.
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

}
