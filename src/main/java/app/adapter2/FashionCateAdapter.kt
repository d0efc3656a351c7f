/*
 * Shows a list that mixes section titles (String items) and category entries (CategoryItem items),
 * each with its own holder and layout; any other item type is drawn as a progress row. updateItems
 * swaps in new rows, stores the selection and redraws everything. A category row gets the check
 * icon and the selected text colour when it matches the category the presenter's activity is
 * currently showing. Tapping a row logs a tracking event and then hands the item to the activity
 * or presenter to open a link, change category or load subcategories.
 */
package app.adapter2

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import category.CategoryData.CategoryItem
import category2.CateMapPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.holder.ProgressViewHolder

class FashionCateAdapter(var presenter:CateMapPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The inflater is fetched from the presenter's activity once, at construction, so
     * presenter.contextActivity must already be set when the adapter is built.
     */
    private val inflater: LayoutInflater = presenter.contextActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holds Strings (titles) and CategoryItems; any other object gets view type 0 and is shown as
     * a progress row.
     */
    var items = ArrayList<Any>()
    @JvmField var selectedVo: CategoryItem ?= null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These codes must match onCreateViewHolder: 1 is a title, 2 is a category and 0 is a progress
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> 1
            is CategoryItem -> 2
            else -> 0
        }
    }

    fun trackSelect(vo: CategoryItem?) {
        // A null item logs nothing; an item with id 12 logs "gnb_select_12".
        vo?.let { presenter.trackEvent("gnb_select_${it.id}") }

    }

    /**
     * An empty list keeps the previous rows, but the selection is still replaced and the whole
     * list is still redrawn.
     */
    fun updateItems(newItems : ArrayList<Any>, selected: CategoryItem ?) {
        if (!newItems.isNullOrEmpty()) {
            items.clear()
            items.addAll(newItems)
        }
        this.selectedVo = selected

        notifyDataSetChanged()
    }

    /**
     * Unlike updateItems, this does not notify the adapter, so the rows on screen keep their look
     * until they are bound again.
     */
    fun setSelected(selected: CategoryItem ?) {
        this.selectedVo = selected
    }

    inner class ItemHolder(
        var presenter:CateMapPresenter,
        itemView : View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

        /**
         * Holds the item this holder was last bound to, which onClick reads; it is separate from
         * the adapter's selectedVo.
         */
        var selectedVo: CategoryItem ?= null
        var titleView : TextView = itemView.findViewById(R.id.TITLE)
        var iconView : ImageView = itemView.findViewById(R.id.CHECK_ICON)

        fun bind(vo : CategoryItem, pos: Int) {
            selectedVo = vo

            // Both branches set the icon and the colour because holders are recycled, and a reused
            // row would otherwise keep its previous highlight.
            if(isCurrentCategory(vo)){
                iconView.visibility = View.VISIBLE
                titleView.setTextColor(presenter.getColor2(R.color.SELECTED_TEXT))
            }
            else{
                iconView.visibility = View.GONE
                titleView.setTextColor(presenter.getColor2(R.color.DEFAULT_TEXT))
            }

            titleView.text = selectedVo?.name
            itemView.tag = selectedVo
            itemView.setOnClickListener(this)
        }

        // 8-digit codes match by prefix of the current category; others by their fixed state or the first five cate-map entries
        fun isCurrentCategory( vo: CategoryItem?) : Boolean {
            if ( vo == null) return false

            try {
                // If the "category" param is missing or is not a String, the cast throws, and the
                // catch below turns that into false.
                var code = this@FashionCateAdapter.presenter.contextActivity.presenter.paramsMap["category"] as String

                // A null code makes the !! throw, which is also caught. For example, the current
                // code "1203040511" starts with the item code "12030405", so the item counts as
                // selected.
                return if (vo?.code!!.length == 8) {
                    code.startsWith(vo.code)
                } else if (vo.isFixed){
                    vo.isActive
                } else {
                    // Reads the cate-map entry for levels 0 to 4; a null cateMapVo yields nulls,
                    // which are skipped. An item matches only when both id and level agree with
                    // the entry at some level.
                    val items = (0..4).map { this@FashionCateAdapter.presenter.contextActivity.presenter.cateMapVo?.getCategoryByLevel(it) }
                    for ( i in 0..4){
                        if (i < items.size) {
                            items[i]?.let {
                                if (it.id == vo.id && it.level == vo.level) {
                                    return true
                                }
                            }
                        }
                    }
                    false
                }
            } catch (e: java.lang.Exception) {
                // Any failure is logged, and the row is drawn as not selected.
                e.printStackTrace()
            }
            return false
        }

        /**
         * Tracking happens first. A link takes priority over a code, and a code takes priority
         * over loading subcategories. For example, an empty link with code "1203" calls
         * onCategoryChanged, while an empty link and an empty code call loadSubCategories.
         */
        override fun onClick(v: View) {
            selectedVo?.let { vo->

                trackSelect(vo)

                if ( vo.link.isNotEmpty() && vo.link.isNotEmpty()){
                    // The link is normalized by AppUtils before it is handed to the activity.
                    this@FashionCateAdapter.presenter.contextActivity.loadUrlIfValid(null, AppUtils.normalizeUrl(vo.link),null)

                } else {
                    if (vo.code.isNotEmpty()) {
                        this@FashionCateAdapter.presenter.onCategoryChanged(vo)

                    } else {
                        this@FashionCateAdapter.presenter.loadSubCategories(vo)
                    }
                }
            }
        }
    }

    inner class TitleHolder(
        var presenter:CateMapPresenter,
        itemView : View

    ) : RecyclerView.ViewHolder(itemView) {

        var titleView: TextView =
            itemView.findViewById(R.id.TITLE)


        fun bindTitle(title : String) {
            titleView.text = title
            // Assigning the flag replaces any other paint flags on the view rather than adding to
            // them.
            titleView.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at the holder's absolute position, while bind receives the position
        // argument.
        val idx = holder.absoluteAdapterPosition
        val item = items[idx]

        when (holder){
            is TitleHolder -> {
                // The casts rely on getItemViewType, which picked the holder type from this same
                // item's class.
                holder.bindTitle(item as String)
            }
            is ItemHolder -> {
                holder.bind(item as CategoryItem, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when ( viewType ){
            1 -> {
                TitleHolder(presenter, inflater.inflate(R.layout.CATE_TITLE, parent, false))
            }
            2 -> {
                ItemHolder(presenter, inflater.inflate(R.layout.CATE_ITEM, parent, false))
            }
            else -> {
                // Type 0, and any other unknown type, gets a progress row.
                val view = inflater.inflate(R.layout.PROGRESS, parent, false)
                return ProgressViewHolder(view, 0)
            }
        }
    }
}
