/*
 * Supplies monthly pager rows to a binding-based list: getViewType maps each item to a layout
 * resource id, and createHolder chooses a holder by the concrete binding class, passing the
 * optional clickCallback to MonthlyPagerHolder.
 */
package app.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.BalloonRecyclerBinding
import app.calendar.model.MonthlyPagerItem
import app.list.adapter.BaseBindingRecyclerAdapter
import com.minovo.android.R
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.adapter.holder.MonthlyPagerHolder

class DetailItemAdapter(
    val clickCallback: (() -> Unit)? = null
) : BaseBindingRecyclerAdapter<MonthlyPagerItem, DetailItemAdapter.DetailBaseViewHolder>() {

    abstract class DetailBaseViewHolder(binding: ViewDataBinding) : BaseBindingRecyclerAdapter.BindingViewHolder<MonthlyPagerItem>(binding)

    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): DetailBaseViewHolder {
        return when (binding) {
            is BalloonRecyclerBinding -> MonthlyPagerHolder(binding, clickCallback)
            else -> DetailFallbackViewHolder(binding)
        }
    }

    override fun getViewType(position: Int): Int {
        // The when has no else branch, so MonthlyPagerData is the only item subtype to handle; a
        // missing item gives view type 0.
        return when (getItem(position)) {
            null -> 0
            is MonthlyPagerItem.MonthlyPagerData -> R.layout.a6
        }
    }

    class DetailFallbackViewHolder(binding: ViewDataBinding) : DetailBaseViewHolder(binding) {
        /**
         * Does nothing, so rows whose binding matched no case show their layout unfilled.
         */
        override fun bind(item: MonthlyPagerItem) {

        }
    }
}
