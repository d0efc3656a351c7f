/*
 * Shows an error row whose refresh control runs the optional action through a throttled click
 * listener set once at construction; bind and reset leave the view unchanged.
 */
package app.viewholder2

import app.binding.ErrorViewBinding
import app.viewholder.BaseErrorViewHolder
import com.minovo.android.util.extension.setThrottleClickListener
import exhibition.adapter.model.ExhibitionDataItem

class ErrorRefreshViewHolder(
    binding: ErrorViewBinding,
    action: (() -> Unit)?,
) : BaseErrorViewHolder<ExhibitionDataItem>(binding, action) {

    init {
        binding.llDataErrorRefresh.setThrottleClickListener {
            action?.invoke()
        }
    }

    override fun bind(item: ExhibitionDataItem) {
    }

    override fun reset() {
    }
}
