/*
 * Shows a list of news sections as an endless loop of rows. Each row inflates item_know_grid and
 * fills a nested two-column grid with a GardaNixAdapter built from that section's items.
 * updateItems replaces the list and triggers a full rebind. Positions are reduced modulo the list
 * size in both binding and ids, so the same sections repeat for as long as the user scrolls.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

/**
 * The context is kept for the inflater and handed to every holder, which needs it to build its
 * nested adapter.
 */
class GridAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    companion object GridAdapterCompanion{
        const val TYPE_ITEM = 1
        const val TYPE_HEADER = 2
    }
    var inflater: LayoutInflater
    var items: ArrayList<MainNewsVo.NewsSection> = ArrayList()
    val context:Context
    init {
        this.context = context
        inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    // Effectively endless; positions wrap around the loaded items
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun getItemId(position: Int): Long {
        var position = position
        // With no items there is nothing to wrap onto, so the raw position serves as the id.
        if (items.size == 0) return position.toLong()
        // Wraps onto the loaded list, for example position 7 with 3 sections gives index 1.
        // Repeated appearances of one section therefore share an id.
        position = position % items.size
        return items[position].hashCode().toLong()
    }

    fun updateItems(mdata: ArrayList<MainNewsVo.NewsSection>) {
        // An empty list keeps the previous sections, but the notify below still forces a rebind.
        if (!mdata.isEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skipping the bind on an empty list also avoids taking a modulo by zero.
        if(items != null && items!!.size>0){
            (holder as? GridItemHolder)?.bind(items!![position % items!!.size],position)
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_know_grid, parent, false)
        return GridItemHolder(view, context)
    }


    class GridItemHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView
        var context: Context = context
        var itemPosition = 0

        /**
         * Each bind builds a new nested adapter and layout manager, so nothing from an earlier
         * section carries over into a recycled row.
         */
        fun bind(vo: MainNewsVo.NewsSection, position: Int){
            this.itemPosition = position

            val mAdapter = GardaNixAdapter(context!!)
            val mRecycler = rootView.findViewById<RecyclerView>(R.id.rv_know_grid)
            mRecycler.layoutManager = GridLayoutManager(mRecycler.context,2)
            mRecycler.setItemViewCacheSize(20)
            mRecycler.adapter = mAdapter
            (mRecycler.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                // Compares the nested adapter's view types against this class's TYPE_ITEM (1).
                // Matching items take one of the two columns, and any other type spans the full
                // width.
                override fun getSpanSize(position: Int): Int {
                    val type = mRecycler.adapter!!.getItemViewType(position)
                    if(type == TYPE_ITEM){
                        return 1
                    }
                    return 2
                }

            }

            // The section's items go to the nested adapter only after the adapter and span lookup
            // are in place.
            mAdapter.updateItems(vo!!.items)
        }
    }
}
