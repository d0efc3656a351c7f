/*
 * Shows or hides a filter row's margin area according to whether its ListBravaTecFilterVo is
 * expanded; the margin starts hidden and each bind re-applies the expanded flag.
 */
package app.bravatec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MarginBinding
import app.listing2.LpListPresenter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo

class FilterViewHolder(var presenter: LpListPresenter, val binding: MarginBinding
                       
                       ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {

        binding.marginLayout.visibility = View.GONE

    }

    fun bind(filtervo: ListBravaTecFilterVo) {

        updateCheckedState(filtervo)

    }

    /**
     * Both branches set visibility, so a recycled holder last bound to an expanded item is hidden
     * again for a collapsed one.
     */
    fun updateCheckedState(filtervo:ListBravaTecFilterVo) {
        when {
            filtervo.isExpanded() -> {
                binding.marginLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.marginLayout.visibility = View.GONE
            }
        }

    }

    override fun onClick(v: View?) {
        when(v?.id) {
        }
    }
}
