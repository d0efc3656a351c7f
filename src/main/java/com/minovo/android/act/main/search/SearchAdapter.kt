/*
 * Drives the search screen's mixed RecyclerView, whose items list holds recent keywords, popular
 * keywords and empty-state records. getItemViewType picks a view-type code from each item's class,
 * and for a RecentKeyword also from its type field. onCreateViewHolder builds the matching layout
 * and holder, and onBindViewHolder binds only when the holder class and the item class agree. Row
 * taps either start a search through the hosting SearchReActivity or delete a recent keyword;
 * delete finds its entry in the SearchViewModel list by layoutPosition rather than in items, so
 * both lists must keep the same order. updateItems swaps in a new list and redraws.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.search.SearchAutoVo.BrandKeyword
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.vo.pelvator.EmptyVo
import app.binding.RankWordBinding
import app.binding.SearchOfficialRowBinding
import app.entity.RecentKeyword
import java.util.Date
import java.util.Locale

/**
 * context must be a MinovoBaseActivity: init casts it unchecked, so any other Context throws
 * ClassCastException at construction.
 */
class SearchAdapter(context: Context, viewModel: SearchViewModel,
                    private val lifecycleOwner: LifecycleCoroutineScope?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var viewModel: SearchViewModel
    var activity: MinovoBaseActivity
    var inflater: LayoutInflater
    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder; they
     * only need to differ from one another.
     */
    val RECENT_TYPE = 7000
    val RANK_TYPE = 7001
    val EMPTY_TYPE = 7002
    val OFFICIAL_TYPE = 7003
    val HEALTH_TYPE = 7004

    /**
     * Elements may be RecentKeyword, PopularKeyword, EmptyVo or anything else, and anything else
     * falls to EMPTY_TYPE. updateItems replaces the reference with the caller's list rather than
     * filling this one.
     */
    var items: ArrayList<Any?> = ArrayList<Any?>()


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id comes from the item's hashCode, so equal items share an id and a null item gives 0.
     */
    override fun getItemId(position: Int): Long {
        return items.get(position).hashCode().toLong()
    }

    /**
     * Example: a RecentKeyword whose type is "health" maps to HEALTH_TYPE (7004), one whose type
     * is null or another value maps to RECENT_TYPE, a PopularKeyword maps to RANK_TYPE, and null
     * or an EmptyVo maps to EMPTY_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val o = items.get(position)
        if ((o is RecentKeyword)) {
            // Any exception while reading type is swallowed and the return after the catch still
            // yields RECENT_TYPE.
            try {
                // "O" marks an official brand entry
                if (o.type != null && o.type == "O") {
                    return OFFICIAL_TYPE
                } else if (o.type != null && o.type == "health") {
                    return HEALTH_TYPE
                } else {
                    return RECENT_TYPE
                }
            } catch (e: java.lang.Exception) {
            }
            return RECENT_TYPE
        } else if ((o is PopularKeyword)) {
            return RANK_TYPE
        } else {
            return EMPTY_TYPE
        }
    }

    /**
     * No notify call is made here, so the RecyclerView keeps showing the old rows until a later
     * notify such as updateItems.
     */
    fun clearItems() {
        items.clear()
    }


    /**
     * Each holder binds only an item of the class it expects; on a mismatch the recycled holder
     * keeps its previous content. The three RecentKeyword holders are distinct classes, so the
     * order of the checks does not change which branch runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item: Any? = null
        item = items[position]
        if (holder is RecentKeywordViewHolder) {
            if (item is RecentKeyword) {
                holder.bind(item, viewModel)
            }
        }else if (holder is RecentViewHolder) {
            if (item is RecentKeyword) {
                holder.bind(item, viewModel)
            }
        } else if(holder is OfficialBrandViewHolder) {
            if(item is RecentKeyword) {
                holder.bind(item, viewModel)
            }
        }else if (holder is RankKeywordViewHolder) {
            if (item is PopularKeyword) {
                holder.bindRank(item, position, viewModel)
            }

        } else if (holder is EmptyViewHolder) {
            if (item is EmptyVo) {
                holder.bind(item)
            }
        }
    }

    /**
     * Row for an ordinary recent keyword: shows the keyword and an MM.dd date, searches on a row
     * tap and deletes on a button tap.
     */
    class RecentViewHolder(
        itemView: View, private val activity: MinovoBaseActivity, private val lifecycleOwner: LifecycleCoroutineScope?)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun bind(vo: RecentKeyword, searchViewModel: SearchViewModel) {
            val textViewWord = itemView.findViewById<View>(R.id.keyword_text) as? TextView
            val textViewDate =itemView.findViewById<View>(R.id.date_text) as? TextView
            val imageButtonDelete = itemView.findViewById<View>(R.id.delete_button)
            val layoutHealth = itemView.findViewById<RelativeLayout>(R.id.keyword_layout)
            if (textViewWord != null) {
                textViewWord.setText(vo.keyword)
            }
            // date holds epoch milliseconds as text; a null date becomes "0", so it formats as
            // Date(0), the epoch day in the device time zone.
            val strDate: String = vo.date ?: "0"
            val date = Date(strDate.toLong())
            val formatter = AppUtils.getDateFormat("MM.dd", Locale.getDefault())
            val strMonthDate: String = formatter.format(date)
            if (textViewDate != null) {
                textViewDate.setText(strMonthDate)
            }
            // The view model rides on the delete button's tag so onClick can reach it without a
            // field on this holder.
            imageButtonDelete.tag = searchViewModel
            layoutHealth.setOnClickListener(this)
            imageButtonDelete.setOnClickListener(this)
        }


        /**
         * Delete reads the entry from the view model's list at layoutPosition, removes it from
         * storage through SearchUtil and from the view model, then logs an event. Nothing happens
         * if the tag is not a SearchViewModel, the list is null, or the entry is not a
         * RecentKeyword.
         */
        override fun onClick(v: View?) {
            if(v != null) {
                if(v.id == R.id.delete_button) {
                    val model: SearchViewModel? = if (v.tag is SearchViewModel) v.tag as SearchViewModel else null
                    val list = model?.getItemList()?.value

                    // getOrNull gives null for any position outside the list, for example
                    // NO_POSITION (-1) once the row is detached.
                    val any: Any? = if(list != null) list.getOrNull(layoutPosition) else null
                    if (any is RecentKeyword) {
                        SearchUtil.deleteSearchItem(activity, any.keyword, lifecycleOwner)
                        val vm: SearchViewModel? = if(v.tag is SearchViewModel) v.tag as SearchViewModel else null
                        vm?.removeItemList(any)
                        val context: Context = itemView.context
                        (context as? SearchReActivity)?.logEvent("search_recent_keyword_del")
                    }
                } else if(v.id == R.id.keyword_layout) {
                    // The search uses the text on screen rather than the bound item, with
                    // "search_recent_keyword" as the second argument. A host that is not a
                    // SearchReActivity ignores the tap.
                    val text: CharSequence? = (itemView.findViewById<View>(
                        R.id.keyword_text
                    ) as TextView).text
                    val context: Context = itemView.context
                    (context as? SearchReActivity)?.searchKeyword(
                        text?.toString() ?: "",
                        "search_recent_keyword"
                    )
                }
            }
        }
    }

    /**
     * Row for an official brand entry: a RecentKeyword rebuilt as a BrandKeyword so that the data
     * binding and the row tap share one object.
     */
    class OfficialBrandViewHolder(
        private val binding: SearchOfficialRowBinding, private val activity: MinovoBaseActivity, private val lifecycleOwner: LifecycleCoroutineScope?)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        fun bind(vo: RecentKeyword, searchViewModel: SearchViewModel) {
            // Null img, url and subtitle become empty strings; the keyword becomes the brand name.
            val brandKeyword = BrandKeyword()
            brandKeyword.imageUrl = vo.img ?: ""
            brandKeyword.mobileUrl = vo.url ?: ""
            brandKeyword.name = vo.keyword

            brandKeyword.shortName = vo.subtitle ?: ""
            binding.item = brandKeyword
            val strDate: String = vo.date ?: "0"
            val date = Date(strDate.toLong())
            val formatter = AppUtils.getDateFormat("MM.dd", Locale.getDefault())
            val strMonthDate: String = formatter.format(date)
            binding.dateText.setText(strMonthDate)
            // The row tag carries the BrandKeyword that onClick reads back; the delete tag carries
            // the view model.
            binding.rowLayout.tag = binding.item
            binding.deleteButton.tag = searchViewModel
            binding.deleteButton.setOnClickListener(this)
            binding.rowLayout.setOnClickListener(this)

            // The logo views are hidden first and shown again only when there is an image URL, so
            // a recycled row does not keep a previous brand's logo visible.
            binding.logoImage.visibility = View.GONE
            binding.logoFilter.visibility = View.GONE

            val strImgUrl: String? = vo.img

            if (strImgUrl != null && strImgUrl.length > 0) {
                GlideImageLoader.loadSizedTransform(binding.root.context, strImgUrl, 39, binding.logoImage,R.drawable.logo_placeholder);
                binding.logoImage.visibility = View.VISIBLE
                binding.logoFilter.visibility = View.VISIBLE
            }

            // A fixed suffix is appended to the subtitle; a null subtitle leaves only the suffix.
            binding.subtitleText.setText((vo.subtitle ?: "") + " 바로가기");
        }

        override fun onClick(v: View?) {
            if(v != null) {

                // The delete path matches RecentViewHolder's: it looks up the view model's list at
                // layoutPosition, then deletes through SearchUtil and the view model and logs an
                // event.
                if(v.id == R.id.delete_button) {
                    val model: SearchViewModel? = if (v.tag is SearchViewModel) v.tag as SearchViewModel else null
                    val list = model?.getItemList()?.value

                    val any: Any? = if(list != null) list.getOrNull(layoutPosition) else null
                    if (any is RecentKeyword) {
                        SearchUtil.deleteSearchItem(activity, any.keyword, lifecycleOwner)
                        val vm: SearchViewModel = v.tag as SearchViewModel
                        vm.removeItemList(any)
                        (itemView.context as SearchReActivity).logEvent("search_recent_keyword_del")
                    }
                }else if(v.id == R.id.row_layout) {
                    // This is the BrandKeyword set as the row tag in bind; a null tag, meaning a
                    // row that was never bound, skips the tap.
                    val `object` = v.tag
                    if (`object` != null) {
                        val context: Context = binding.root.context
                        val activity = context as SearchReActivity
                        val brand = `object` as BrandKeyword
                        activity.logEvent("search_recent_official")
                        SearchUtil.addSearchItem(activity, brand, activity.lifecycleScope)
                        activity.loadUrlIfValid(null, brand.mobileUrl, null)
                        activity.finish()
                    }
                }

            }
        }
    }

    /**
     * Row for "health" entries, laid out like RecentViewHolder. Delete also removes the keyword
     * through Utilk.removeKeyword, and a tap searches with the type "health".
     */
    class RecentKeywordViewHolder(
        itemView: View, private val activity: MinovoBaseActivity, private val lifecycleOwner: LifecycleCoroutineScope?)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun bind(vo: RecentKeyword, searchViewModel: SearchViewModel) {
            val textViewWord = itemView.findViewById<View>(R.id.keyword_text) as? TextView
            val textViewDate =itemView.findViewById<View>(R.id.date_text) as? TextView
            val imageButtonDelete = itemView.findViewById<View>(R.id.delete_button)
            val layoutHealth = itemView.findViewById<RelativeLayout>(R.id.keyword_layout)
            if (textViewWord != null) {
                textViewWord.setText(vo.keyword)
            }
            val strDate: String = vo.date ?: "0"
            val date = Date(strDate.toLong())
            val formatter = AppUtils.getDateFormat("MM.dd", Locale.getDefault())
            val strMonthDate: String = formatter.format(date)
            if (textViewDate != null) {
                textViewDate.setText(strMonthDate)
            }
            imageButtonDelete.tag = searchViewModel
            layoutHealth.setOnClickListener(this)
            imageButtonDelete.setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            if(v != null) {
                if(v.id == R.id.delete_button) {
                    val model: SearchViewModel? = if (v.tag is SearchViewModel) v.tag as SearchViewModel else null
                    val list = model?.getItemList()?.value

                    val any: Any? = if(list != null) list.getOrNull(layoutPosition) else null
                    if (any is RecentKeyword) {
                        SearchUtil.deleteSearchItem(activity, any.keyword, lifecycleOwner)
                        Utilk.removeKeyword(any.keyword, activity)
                        val vm: SearchViewModel? = if(v.tag is SearchViewModel) v.tag as SearchViewModel else null
                        vm?.removeItemList(any)
                        val context: Context = itemView.context
                        (context as? SearchReActivity)?.logEvent("search_recent_keyword_del")
                    }
                } else if(v.id == R.id.keyword_layout) {
                    // The text on screen passes through AppUtils.convertKeyword before the search,
                    // and its result is asserted non-null with !! below.
                    val keyword: String? = AppUtils.convertKeyword(
                        (itemView.findViewById<View>(
                            R.id.keyword_text
                        ) as TextView).text.toString()
                    )
                    val context: Context = itemView.context
                    (context as? SearchReActivity)?.searchWithType(
                        keyword!!,
                        "health",
                        "healthy_recent_keyword"
                    )
                }
            }
        }
    }

    /**
     * Shows EmptyVo.strMessage; the text view lookup is asserted non-null, so the inflated layout
     * has to contain empty_message_text.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(vo: EmptyVo) {
            val textView = itemView.findViewById<View>(R.id.empty_message_text) as TextView?
            textView!!.setText(vo.strMessage)
        }
    }

    class RankKeywordViewHolder(val binding: RankWordBinding)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * The rank label counts from 1 by adapter position, so position 0 shows "1". highlighted
         * is true only at the rank list's size minus one, for example position 9 in a 10-entry
         * list; a null rank list gives null, which never equals position.
         */
        fun bindRank(vo: PopularKeyword, position: Int, searchViewModel: SearchViewModel) {
            binding.word = (position + 1).toString()
            binding.name = vo.keyword
            binding.clickLayout.setOnClickListener(this)
            binding.highlighted = position == (searchViewModel.getRankList().value as ArrayList<Any?>?)?.size?.minus(1)
        }

        /**
         * Searches whatever rankText currently shows, with "search_hot_keyword" as the second
         * argument.
         */
        override fun onClick(v: View?) {
            if(v != null) {
                if(v.id == R.id.ll_rank_item) {
                    (itemView.context as SearchReActivity).searchKeyword(binding.rankText.text.toString(), "search_hot_keyword")
                }
            }
        }
    }

    /**
     * Kotlin runs this after the items initializer above. It fills the three non-null properties
     * that are declared without initializers.
     */
    init {
        activity = context as MinovoBaseActivity
        this.viewModel = viewModel
        // The inflater comes from the activity context's own system service, so the rows inflate
        // against that context.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * RANK_TYPE and OFFICIAL_TYPE use data binding and the other types use plain inflation. An
     * unknown viewType falls back to the empty layout with an EmptyViewHolder, the same as
     * EMPTY_TYPE.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEALTH_TYPE) {
            val view = inflater.inflate(R.layout.item_search_health_keyword, parent, false)
            return RecentKeywordViewHolder(view, activity, lifecycleOwner)
        } else if (viewType == RECENT_TYPE) {
            val view = inflater.inflate(R.layout.item_search_recent_keyword, parent, false)
            return RecentViewHolder(view, activity, lifecycleOwner)
        } else if (viewType == RANK_TYPE) {
            val binding: RankWordBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.rank_word, parent, false
            )
            return RankKeywordViewHolder(binding)
        } else if (viewType == EMPTY_TYPE) {
            val view = inflater.inflate(R.layout.item_search_empty, parent, false)
            return EmptyViewHolder(view)
        } else if(viewType == OFFICIAL_TYPE) {
            val binding: SearchOfficialRowBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.cell_search_official_row, parent, false
            )
            return OfficialBrandViewHolder(binding, activity, lifecycleOwner)
        } else {
            val view = inflater.inflate(R.layout.item_search_empty, parent, false)
            return EmptyViewHolder(view)
        }
    }

    /**
     * Stores the caller's list itself, so later changes to mdata show up in items. An empty mdata
     * leaves the current items in place, but the view is still refreshed.
     */
    fun updateItems(mdata: ArrayList<Any?>) {
        if(!mdata.isEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }
}
