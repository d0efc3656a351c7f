/*
 * Backs a RecyclerView of FentaTecAdapterItem values on top of BaseBindingRecyclerAdapter.
 * getViewType turns each item's subtype into a layout id, and createHolder later receives a
 * binding and picks a holder by that binding's class, so the two methods have to stay in step. The
 * nullable item click callback, the sub-item callback and the activity are handed on to whichever
 * holders take them.
 */
package alarm.adapter

import alarm.holder.AlarmCardHolder
import alarm.holder.AlarmItemHolder
import alarm.holder.FooterHolder
import alarm.holder.ItemHolder
import alarm.holder.SectionHolder
import fentatec.adapter.FentaTecAdapterItem
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.AlarmItemBinding2
import app.binding.ErrorIconBinding
import app.binding.FooterExpandBinding
import app.binding.ProductListBinding
import app.binding.TitleTextBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import app.list.adapter.BaseBindingRecyclerAdapter.BindingViewHolder
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.model.response.AlarmData

/**
 * Maps each FentaTecAdapterItem subtype to a layout id. createHolder then picks the holder from
 * the binding class that layout inflated to.
 */
class AlarmAdapter(
    val itemClickListener: ((FentaTecAdapterItem.DataItem, Int) -> Unit)? = null,
    val onSubItemClickListener: (AlarmData) -> Unit,
    val activity: MinovoBaseActivity
) : BaseBindingRecyclerAdapter<FentaTecAdapterItem, BindingViewHolder<FentaTecAdapterItem>>() {

    override fun getViewType(position: Int): Int {

        // A null item yields view type 0 instead of a layout id. The when has no else branch, so a
        // new FentaTecAdapterItem subtype will not compile until it is mapped here.
        return when (getItem(position) ?: return 0) {
            is FentaTecAdapterItem.DataItem -> {
                R.layout.act_alarm_setting
            }
            is FentaTecAdapterItem.SubItem -> {
                R.layout.tab_item_alarm
            }
            is FentaTecAdapterItem.DateItem2 -> {
                R.layout.a029_1
            }
            is FentaTecAdapterItem.EmptyItem -> {
                R.layout.error_icon
            }
            is FentaTecAdapterItem.FooterItem -> {
                R.layout.footer_expand
            }
        }
    }

    /**
     * AlarmItemHolder gets the nullable item callback, the sub-item callback and the activity,
     * while AlarmCardHolder gets only the sub-item callback. FooterHolder receives parent, which
     * can be null here. Any binding class not listed falls through to DefaultAlarmHolder.
     */
    override fun createHolder(
        binding: ViewDataBinding,
        parent: ViewGroup?
    ): BindingViewHolder<FentaTecAdapterItem> {
        return when(binding){
            is ProductListBinding -> AlarmItemHolder(binding, itemClickListener, onSubItemClickListener, activity)
            is AlarmItemBinding2 -> AlarmCardHolder(binding, onSubItemClickListener)
            is TitleTextBinding -> ItemHolder(binding)
            is ErrorIconBinding -> SectionHolder(binding)
            is FooterExpandBinding -> FooterHolder(binding, parent, activity)
            else -> DefaultAlarmHolder(binding)
        }
    }
    abstract class BaseAlarmHolder(binding: ViewDataBinding) : BindingViewHolder<FentaTecAdapterItem>(binding)
    /**
     * Fallback holder whose bind leaves the inflated view exactly as the layout created it, so
     * such rows show no item data.
     */
    class DefaultAlarmHolder(binding: ViewDataBinding) : BaseAlarmHolder(binding) {
        override fun bind(item: FentaTecAdapterItem) {

        }
    }
}
