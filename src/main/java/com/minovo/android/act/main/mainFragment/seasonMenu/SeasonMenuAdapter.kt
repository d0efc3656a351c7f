/*
 * Feeds season menu entries into a RecyclerView, one season_menu binding per row, and tells each
 * row whether it is first or last. updateItems replaces the list and refreshes the rows.
 */
package com.minovo.android.act.main.mainFragment.seasonMenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.binding.SeasonMenuBinding
import app.main.activity.MinovoBaseActivity

import com.minovo.android.R
import com.minovo.android.vo.MainSeasonMenuVo

class SeasonMenuAdapter(val activity: MinovoBaseActivity, private val lifecycleOwner: LifecycleCoroutineScope?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val items: ArrayList<MainSeasonMenuVo.SeasonMenu> = ArrayList<MainSeasonMenuVo.SeasonMenu>()

    /**
     * Ids come from the item's hashCode, so items that hash equally share an id. The scroll holder
     * turns stable ids on.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(data: MainSeasonMenuVo) {
        // An empty update keeps the current items
        if (data.data.isNotEmpty()) {
            items.clear()
            items.addAll(data.data)
        }
        // This also runs on an empty update, so the existing rows are rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SeasonMenuHolder)?.run {
            // With three items, position 0 gets isFirst and position 2 gets isLast. A single item
            // gets both.
            bind(items[position], position == 0, position == items.size-1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws ClassCastException if the inflated binding is not a SeasonMenuBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.season_menu,parent,false) as SeasonMenuBinding
        return SeasonMenuHolder(activity, binding, lifecycleOwner)
    }
}
