/*
 * Shows a mixed list of category tabs, products and ad entries in one RecyclerView, and picks each
 * row's type from the runtime class of its element. getItemViewType maps elements to the
 * companion's type codes, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder checks both holder and element class before binding. Tab and product holders
 * get motherHolder so their taps can reach the enclosing holder. updateItems swaps the backing
 * list and refreshes every row.
 */
package app.main.relate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsItemBinding
import app.binding.PickItemBinding3
import app.main.activity.MinovoBaseActivity
import ads3.AdItem
import ads3.AdSmartItemHolder
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder

class MainRelateAdapter (var context:Context, var motherHolder: RelateHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var activity: MinovoBaseActivity = context as MinovoBaseActivity
    var inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id comes from the element's hashCode, so equal elements share an id and unrelated
     * elements with the same hash collide.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // -200 matches no type code, so an element of any other class, or a position past the end,
        // falls through to the progress row in onCreateViewHolder.
        var result = -200
        if(items.size > position){
            val item = items[position]

            when (item ) {
                is RelateVo.CategorySet -> {
                    result = typeItem
                }
                is RelateVo.Product -> {
                    result = typeGoods
                }
                is AdItem -> {
                    result = typeAd
                }
            }

        }

        return  result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding needs both the holder and the element to have the expected class; on a mismatch
        // nothing is bound for that row.
        if(holder is MainRelateCateItemHolder){
            val item = items[position]

            if(item is RelateVo.CategorySet) {
                holder.bind(item , position)

            }

        }else if(holder is MainRelateGoodsHolder){
            val item = items[position]
            if(item is RelateVo.Product) {
                holder.bind(item )

            }
        }else if (  holder is AdSmartItemHolder<*>) {
            val item = items[position]

            if (item is AdItem) {
                holder.bindItem(item)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == typeItem) {
            val view = inflater.inflate(R.layout.relateCateItem , parent, false)
            return MainRelateCateItemHolder(view  , context , motherHolder )
        }else if(viewType == typeGoods){
            val bind = DataBindingUtil.inflate<PickItemBinding3>(
                inflater ,R.layout.relateGoods, parent, false)
                    return MainRelateGoodsHolder(bind , context , motherHolder )
        }else if(viewType == typeAd) {
            val bind = DataBindingUtil.inflate<GoodsItemBinding>(inflater, R.layout.relateAd, parent, false)
            // Unlike the other two holders, the ad holder gets the activity rather than
            // motherHolder, plus two fixed string keys and a flag.
            return  AdSmartItemHolder<adapter.BaseAdapterItem> (  bind , activity , "AD_HOME_CPC" , "CPC_HOME_RELATED_adsmart"  , true )

        }

        // Any viewType other than the three codes, including -200, gets this progress row.
        val view = inflater.inflate(R.layout.progressItem, parent, false)
        return ProgressViewHolder(view, 0)
    }

    /**
     * The codes are 1, 2 and 3 and are exposed only through read-only getters, so getItemViewType
     * and onCreateViewHolder always agree.
     */
    companion object {

        private const val TYPE_ITEM = 1
        private const val TYPE_GOODS = 2
        private const val TYPE_AD = 3

        val typeItem: Int
            get() = TYPE_ITEM

        val typeAd: Int
            get() = TYPE_AD



        val typeGoods: Int
            get() = TYPE_GOODS
    }


    fun updateItems(data: ArrayList<Any> ){
        // An empty list is ignored and the old items stay on screen, but the refresh still runs. A
        // non-empty list is stored by reference, so later changes the caller makes to it appear
        // after the next notify.
        if(data.isNotEmpty()) {

            items = data
        }

       notifyDataSetChanged()
    }
}
