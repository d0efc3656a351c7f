/*
 * Shows the presenter's arrFinderSelect entries as a horizontal strip of options inside a
 * view-binding layout. setOptionVIew must run first. It stores the presenter, creates an
 * LpSelectAdapter with stable ids, and attaches a horizontal LinearLayoutManager and an
 * edge-margin decoration. It then calls refreshOptionList. refreshOptionList runs again whenever
 * the selections change: it hides the whole strip when the list is empty, reloads the adapter and
 * scrolls toward the newest entry.
 */
package com.minovo.android.views.bravatec.lpsrpfinder

import app.finder.adapter.LpSelectAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BravatecSelectorBinding
import com.minovo.android.R
import app.listing2.LpListPresenter

class MinovoPelvaTorFinderOptionView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    val binding: BravatecSelectorBinding =
        BravatecSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    lateinit var mPresenter: LpListPresenter
    lateinit var mBravaTecOptionSelectAdapter: LpSelectAdapter

    /**
     * Calling this before setOptionVIew throws, because mPresenter and
     * mBravaTecOptionSelectAdapter are lateinit. The full notifyDataSetChanged rebinds every
     * option after the list is replaced.
     */
    fun refreshOptionList() {
        if(mPresenter.arrFinderSelect.size > 0) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
        mBravaTecOptionSelectAdapter.replaceItems(mPresenter.arrFinderSelect)
        mBravaTecOptionSelectAdapter.notifyDataSetChanged()
        if (mBravaTecOptionSelectAdapter.items.size > 0) {
            // The 200 ms delay gives the RecyclerView a layout pass with the new items before
            // scrolling. With 3 items, the scroll targets position 2.
            binding.bravatecSelector.postDelayed({ scrollToLastItem() }, 200)
        }
    }

    fun setOptionVIew(presenter: LpListPresenter) {
        mPresenter = presenter
        mBravaTecOptionSelectAdapter =
            LpSelectAdapter(mPresenter)
        mBravaTecOptionSelectAdapter.setHasStableIds(true)
        binding.bravatecSelector.run {
            layoutManager = LinearLayoutManager(mPresenter.getmAct(), RecyclerView.HORIZONTAL, false)
            adapter = mBravaTecOptionSelectAdapter
            // Only one decoration is kept. Removing the previous one stops the side margins from
            // stacking when setOptionVIew runs again with another presenter.
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val itemPosition: Int = parent.getChildPosition(view)
                    // Position 0 gets the left side margin. The position equal to state.itemCount - 1
                    // gets the right one, and a single item can get both.
                    when(itemPosition) {
                        0 -> outRect.left = presenter.getmAct().resources.getDimension(R.dimen.finder_option_side_margin).toInt()
                    }
                    when(itemPosition) {
                        (state.itemCount - 1) -> outRect.right = presenter.getmAct().resources.getDimension(R.dimen.finder_option_side_margin).toInt()
                    }
                }
            })
        }
        refreshOptionList()
    }

    private fun scrollToLastItem() {
        try {
            // Targets the last index of arrFinderSelect. Any exception is only printed, so a
            // failed scroll leaves the strip where it was.
            binding.bravatecSelector.smoothScrollToPosition(mPresenter.arrFinderSelect.size - 1)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
}
