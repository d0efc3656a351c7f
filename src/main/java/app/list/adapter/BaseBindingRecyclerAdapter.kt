/*
 * Builds holders from data-binding layouts: getItemViewType returns getViewType's layout resource
 * id, so onCreateViewHolder inflates that layout, passes the binding to createHolder and calls the
 * holder's onCreated hook before returning it.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.annotation.LayoutRes
import adapter.BaseAdapterItem

abstract class BaseBindingRecyclerAdapter<T : BaseAdapterItem, VH : BaseBindingRecyclerAdapter.BindingViewHolder<in T>> :
    DiffBindingAdapter<T, VH>() {

    @LayoutRes
    abstract fun getViewType(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The view type is the layout id itself, so each layout gets its own holder pool;
        // attachToParent is false because RecyclerView attaches the view.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)

        val viewHolder = createHolder(binding, parent)
        viewHolder.onCreated()

        return viewHolder
    }

    abstract fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): VH

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    abstract class BindingViewHolder<T>(binding: ViewDataBinding) : BaseRecyclerAdapter.BaseViewHolder<T>(binding.root) {

        // Hook run once right after the holder has been created.
        open fun onCreated() {

        }
    }
}
