/*
 * Adapter for a RecyclerView list that mixes shop or card entries, category entries and other
 * rows, choosing a holder for each row from the item's class. getItemViewType maps ShopValue and
 * CardValue to TYPE_ITEM, Srp2CateVo to TYPE_CATE and anything else to TYPE_OTHER.
 * onCreateViewHolder builds a FilterItemViewHolder, a BravaTecDefaultCateItemHolder or a progress
 * row for those types. The list is replaced as a whole through replaceItems, and an optional
 * header layout, attached separately, can be shown or hidden.
 */
package app.bravatec.cate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BravatecSublistBinding
import app.binding.BravatecSublistBinding2
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.views.bravatec.defaulttype.FilterItemViewHolder
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter.OnItemClickListener
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2CateVo

class SrpItemAdapter(presenter: LpListPresenter, clickListener : OnItemClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var presenter: LpListPresenter
    var inflater: LayoutInflater
    var clickListener : OnItemClickListener
    /**
     * Rows may be of any class; a row whose class is not listed in getItemViewType shows as a
     * progress row.
     */
    var items = ArrayList<Any>()
    var headerLayout: LinearLayout? = null

    init {
        this.presenter = presenter
        this.inflater = LayoutInflater.from(presenter.activity)
        this.clickListener = clickListener
    }

    override fun getItemId(position: Int): Long {
        // Ids come from each item's hashCode, so equal items share an id; RecyclerView reads these
        // only when stable ids are turned on.
        return items.get(position).hashCode().toLong()
    }

    /**
     * A BravaTecDefaultCateItemHolder whose item is not a Srp2CateVo stays unbound. Progress
     * rows are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is FilterItemViewHolder)
            holder.bind(items.get(position), clickListener)
        else if(holder is BravaTecDefaultCateItemHolder
            && items.get(position) is Srp2CateVo) {
            var item: Srp2CateVo =
                (items.get(position) as Srp2CateVo)
            holder.bindItem(item, clickListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if(viewType==TYPE_ITEM) {
            val sprItemBinding: BravatecSublistBinding = BravatecSublistBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            sprItemBinding.showErrorView = true
            return FilterItemViewHolder(this.presenter, sprItemBinding)
        }
        else if(viewType== TYPE_CATE) {
            val simpleItemBinding: BravatecSublistBinding2 = BravatecSublistBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return BravaTecDefaultCateItemHolder(
                this.presenter,
                simpleItemBinding, this)
        }
        var view: View = inflater.inflate(
            R.layout.item_progress, parent, false)
        // Any view type other than TYPE_ITEM or TYPE_CATE falls through to a progress row.
        return ProgressViewHolder(view, 0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (this.items != null) {
            // An empty list also yields TYPE_OTHER, though getItemCount is then 0, so no row
            // should be requested.
            if (items.isNotEmpty()) {
                var item : Any = items.get(position)
                if(item is ListSpecVo.ShopValue || item is ListSpecVo.CardValue)
                    TYPE_ITEM
                else
                    if(item is Srp2CateVo)
                        TYPE_CATE
                    else TYPE_OTHER
            } else TYPE_OTHER
        } else TYPE_OTHER
    }


    override fun getItemCount(): Int {
        return this.items.size
    }

    fun setHeaderVisible(isVisible: Boolean) {
        if(isVisible) headerLayout?.visibility = View.VISIBLE
        else headerLayout?.visibility = View.GONE
    }

    fun replaceItems(arr: ArrayList<Any>) {
        items.clear()
        items.addAll(arr)
        // The whole list is redrawn, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    fun attachHeader(ll: LinearLayout) {
        headerLayout=ll
    }

    companion object {
        /**
         * These ids are exposed through the getters below, so other classes can use the same view
         * types.
         */
        private val TYPE_OTHER = 99
        private val TYPE_ITEM = 1
        private val TYPE_CATE = 8

        fun getItemType() : Int {
            return TYPE_ITEM
        }

        fun getOtherType(): Int {
            return TYPE_OTHER
        }

        fun getCateType(): Int {
            return TYPE_CATE
        }
    }
}
