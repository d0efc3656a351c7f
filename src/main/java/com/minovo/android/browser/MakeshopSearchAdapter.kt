/*
 * Feeds a RecyclerView from a mixed list of search results: shop entries, a no-results marker, and
 * any other object, which becomes a progress row. getItemViewType picks a view type from each
 * entry's runtime class, and onCreateViewHolder inflates the matching layout and holder for it.
 * onBindViewHolder then chooses by holder class and casts the entry back. replaceItems swaps in a
 * whole new list and rebinds every row.
 */
package com.minovo.android.browser

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptySearchBinding
import app.binding.MakeshopSearchBinding
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder

class MakeshopSearchAdapter(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val shopItemViewType = 1111
    val emptyViewType = 1112
    /**
     * Any entry that is neither a ShopItem nor a SearchEmpty gets this type, and the else branch
     * of onCreateViewHolder turns it into a ProgressViewHolder.
     */
    var defaultViewType = 0
        private set
    var items: ArrayList<Any> = ArrayList()
    override fun getItemCount() : Int {
        return items.size
    }
    override fun getItemId(position: Int) : Long {
        // Ids come from hashCode. ShopItem and SearchEmpty are plain classes, so two entries with
        // equal fields still get different ids.
        return items.get(position).hashCode().toLong()
    }
    override fun getItemViewType(position : Int) : Int {
        val vo = items.get(position)
        return if (vo is MakeshopSearchVo.ShopItem) { shopItemViewType }else if (vo is MakeshopSearchVo.SearchEmpty){
            emptyViewType
        }else { defaultViewType }
    }
    fun replaceItems(autolist: ArrayList<Any> ) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter until replaceItems runs again.
        this.items.clear()
        this.items.addAll(autolist)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder , position : Int ) : Unit{
        if ( holder is ShopItemHolder){
            // The cast holds only because this holder was created for the view type that
            // getItemViewType derived from this same entry.
            val vo = items.get(position) as MakeshopSearchVo.ShopItem ;
            holder.bind(vo)
        }else if ( holder is SearchEmptyHolder) {
            val vo = items.get(position) as MakeshopSearchVo.SearchEmpty ;
            holder.bind(vo)
        }else if ( holder is ProgressViewHolder) {
            holder.clear()
        }
        return ;
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder{

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if( viewType == shopItemViewType ) {
            val binding = DataBindingUtil.inflate<MakeshopSearchBinding>(inflater, R.layout.item_makeshop_search, parent, false)
            return ShopItemHolder(binding , context )
        }
        else if( viewType ==  emptyViewType ) {
                val binding = DataBindingUtil.inflate<EmptySearchBinding>(inflater, R.layout.search_empty_noti, parent, false)
                return  SearchEmptyHolder(binding  , context )
        }else {
            val view: View = inflater.inflate(R.layout.item_progress, parent, false)
            return ProgressViewHolder(view, 0)
        }
    }

    class ShopItemHolder (var binder : MakeshopSearchBinding , var context : Context ) : RecyclerView.ViewHolder(binder.getRoot())  {
        fun bind(vo : MakeshopSearchVo.ShopItem ) {
            binder.nameText.setText(vo.shopName)
            binder.linkText.setText(vo.shopUrl)
            binder.setItem(vo)
            // This line needs the adapter's context to be a MakeshopListSearchActivity; any other
            // context throws ClassCastException at bind time.
            binder.setActivity(this.context as MakeshopListSearchActivity)
        }
    }
    class SearchEmptyHolder (var binder : EmptySearchBinding , var context : Context ) : RecyclerView.ViewHolder(binder.getRoot()) {
        fun bind(vo :MakeshopSearchVo.SearchEmpty ) {
            // The keyword is HTML-escaped before it goes into the markup, so input such as < or &
            // shows literally instead of being parsed as tags.
            binder.emptyPrimaryText.setText( Html.fromHtml("<font color='#3588f3'>\"" + TextUtils.htmlEncode(vo.keyword) + "\"</font><font color='#222222'> 검색결과가 없습니다.</font>"))
        }
    }
}
