/*
 * Shows subscription option rows in a RecyclerView. getItemViewType tags each
 * SubscriptListData.OptionItem with TYPE_OPTION, onCreateViewHolder inflates model_item for it as
 * a ProdOptionListItemHolder, and onBindViewHolder hands the item back to that holder. Every other
 * item becomes a progress row with nothing bound, and the items list is replaced wholesale through
 * replaceItems.
 */
package com.minovo.android.views.bravatec.prod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.minovo.android.R
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.pelvator.PelvaTorListVo

class SubscriptProdListAdapter(
    var context: Context,
    var listener: ResultCallback<Any>?,
    var mainView: LpProdModelBottomView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listVo: PelvaTorListVo? = null
    var items = ArrayList<Any>()

    val TYPE_SECONDARY = 202
    val TYPE_OPTION = 205

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so equal items share an id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val obj = items[position]
        // Only option items are recognized; any other entry returns -100 and falls through to the
        // progress row.
        if (obj is SubscriptListData.OptionItem) {
            return TYPE_OPTION
        }
        return -100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress holders fail this check and are left unbound.
        if (holder is ProdOptionListItemHolder) {
            holder.bind(items[position] as SubscriptListData.OptionItem, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the context given to the constructor.
        val service: LayoutInflater =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))as LayoutInflater
        if (viewType == TYPE_OPTION) {
            val v: View = service.inflate(R.layout.model_item, null)
            return ProdOptionListItemHolder(context, v, this)
        } else {
            val v = service.inflate(R.layout.progress_item, parent, false)
            return ProgressViewHolder(v, 0)
        }
    }

    // 리스트 교체
    fun replaceItems(datas: ArrayList<Any>) {
        // An empty datas still clears the list, so the adapter ends up with zero rows after the
        // full redraw.
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }
}
