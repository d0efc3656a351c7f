/*
 * Feeds a RecyclerView from a mixed list of item objects. getItemViewType maps each item's runtime
 * class to a view-type constant, and onCreateViewHolder turns that constant into an inflated view
 * holder. onBindViewHolder then casts the item at the position back to the class its holder
 * expects. The items list is the shared state, and replaceItems swaps its contents and redraws
 * every row. Holders receive the presenter and this adapter, and inflation uses the presenter's
 * activity, so the presenter must have an activity before any view is created.
 */
package com.minovo.android.views.bravatec.prod

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListItemBinding
import app.binding.CardlistHeaderBinding
import app.binding.ShopListItemBinding
import app.listing2.LpListPresenter
import callback.ResultCallback
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.views.holder.pelvator.EmptyListItemHolder
import com.minovo.android.vo.pelvator.EmptyVo
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.minovo.android.vo.pelvator.ProdData

class ProdListAdapter(
    var presenter: LpListPresenter,
    var listener: ResultCallback<Any>?,
    var mainView: LpProdModelBottomView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listVo: PelvaTorListVo? = null
    /**
     * Backing list for every position; entries may be of any class, and only those matched in
     * getItemViewType get a real row.
     */
    var items = ArrayList<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so two equal items give the same id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Branches are tested in order and the first matching class wins; anything unmatched
        // returns -100, which onCreateViewHolder sends to the progress row.
        val obj = items[position]
        if (obj is ProdData.RelProdData) {
            return REL_PROD_TYPE
        } else if (obj is EmptyVo) {
            return EMPTY_TYPE
        } else if (obj is GroupModelListNewVo) {
            return GROUP_TYPE
        } else if (obj is GroupModelListNewVo.Header) {
            return HEADER_TYPE
        } else if (obj is ListSpecVo.ShopValue) {
            return SHOP_TYPE
        } else if (obj is ListSpecVo.CardValue) {
            // Card values split on their all flag: a card with all = true is drawn with the
            // cardlist_header layout via CARD_SELECTED_TYPE, otherwise with card_list_item via
            // CARD_TYPE.
            val item = items[position] as? ListSpecVo.CardValue
            if (item != null && item.all) return CARD_SELECTED_TYPE
            return CARD_TYPE
        }
        return -100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each cast below relies on getItemViewType having chosen
        // the holder from the same item; a mismatched item at the position throws
        // ClassCastException.
        if (holder is RelProdHolder)
            holder.bind(items.get(position) as ProdData.RelProdData, position)
        else if (holder is EmptyListItemHolder) {
            (holder as EmptyListItemHolder).bind(items[position] as EmptyVo)
        } else if (holder is LpProdModelBottomView.HeaderViewHolder) {
            holder.bindHeader(items[position] as GroupModelListNewVo.Header)
        } else if (holder is LpProdModelBottomView.GroupModelItemHolder) {
            holder.bindItem(items[position] as GroupModelListNewVo, position)
        } else if (holder is ShopViewHolder) {
            holder.bind(items.get(position) as ListSpecVo.ShopValue, position)
        } else if (holder is CardListHolder) {
            holder.bindCard(items[position] as ListSpecVo.CardValue, position)
        }else if (holder is CardListHeaderHolder) {
            // Both card holders take a CardValue; which one arrives here depends on the item's all
            // flag when the holder was created.
            holder.bindCard(items[position] as ListSpecVo.CardValue, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the presenter's activity rather than from the parent's context.
        val service: LayoutInflater =
            (presenter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ) as LayoutInflater
        if (viewType == REL_PROD_TYPE) {
            val v: View = service.inflate(R.layout.rel_prod_item, null)
            return RelProdHolder(presenter, v, this)
        } else if (viewType == EMPTY_TYPE) {
            val v: View = service.inflate(R.layout.empty_item, null)
            return EmptyListItemHolder(presenter, v)
        } else if (viewType == HEADER_TYPE) {
            val v: View = service.inflate(R.layout.model_header, null)
            return LpProdModelBottomView.HeaderViewHolder(presenter, v, this)
        } else if (viewType == GROUP_TYPE) {
            val v: View = service.inflate(R.layout.model_item, null)
            return LpProdModelBottomView.GroupModelItemHolder(presenter, v, this)
        } else if (viewType == SHOP_TYPE) {
            // Shop and card rows use data binding with parent passed and attachToRoot false, so
            // RecyclerView attaches the view itself; the binding is asserted non-null.
            val binding = DataBindingUtil.inflate<ShopListItemBinding>(
                service, R.layout.shop_list_item, parent, false
            )
            return ShopViewHolder(presenter, binding!!, this)
        } else if (viewType == CARD_TYPE) {
            val v = DataBindingUtil.inflate<CardListItemBinding>(
                service, R.layout.card_list_item, parent, false
            )
            return CardListHolder(presenter, v!!, this)
        } else if (viewType == CARD_SELECTED_TYPE) {
            val v = DataBindingUtil.inflate<CardlistHeaderBinding>(
                service, R.layout.cardlist_header, parent, false
            )
            return CardListHeaderHolder(presenter, v!!, this)
        }
        else if (viewType == CARD_ALT_TYPE) {
            val v = DataBindingUtil.inflate<CardListItemBinding>(
                service, R.layout.card_list_item, parent, false
            )
            return CardListHolder(presenter, v!!, this)
        }else {
            // Any other type, including the -100 fallback, gets a progress row.
            val v = service.inflate(R.layout.progress_item, parent, false)
            return ProgressViewHolder(v, 0)
        }
    }

    fun onReset() {
    }

    // 리스트 교체
    fun replaceItems(datas: ArrayList<Any>) {
        // An empty input is ignored, so the current rows stay on screen; non-empty input replaces
        // them all and triggers a full redraw with no per-item change events.
        if (datas.isNotEmpty()) {
            items.clear()
            items.addAll(datas)
            notifyDataSetChanged()
        }
    }

    /**
     * View-type constants 200 to 207 must stay distinct, since RecyclerView pools and reuses
     * holders by this number.
     */
    companion object {
        val REL_PROD_TYPE = 200
        val EMPTY_TYPE = 201
        val HEADER_TYPE = 202
        val GROUP_TYPE = 203
        val SHOP_TYPE = 204
        val CARD_TYPE = 205
        val CARD_SELECTED_TYPE = 206
        val CARD_ALT_TYPE = 207
    }
}
