/*
 * Shows up to five numbered page buttons plus previous and next controls for a paged list, and
 * passes taps to the presenter. bindPage reads the window start (spanCount), lastPosition and
 * current page from the presenter and fills the buttons. onClick works out a target page, calls
 * presenter.setPage, then sends a pagination log and a page view whose code depends on urlType.
 * Each button's tag holds the zero-based page it selects.
 */
package com.minovo.android.views.holder.pelvator

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.LpPageVo

import androidx.core.content.ContextCompat
import app.binding.LandingPagerBinding
import app.listing2.LpListPresenter
import kotlin.math.ceil

class PaginationHolder(
    var presenter: LpListPresenter,
    val binding: LandingPagerBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Fixed order matters: in bindPage, button i shows page pageStartIndex + i.
     */
    var pageButtons: List<TextView?> = object : ArrayList<TextView?>() {
        init {
            add(binding.tvLpPageIndex1)
            add(binding.tvLpPageIndex2)
            add(binding.tvLpPageIndex3)
            add(binding.tvLpPageIndex4)
            add(binding.tvLpPageIndex5)
        }
    }

    /**
     * Tags 0..4 make the number buttons usable before the first bind. The prev and next frames
     * share this listener and are told apart by identity in onClick.
     */
    init {
        for (i in 0..4) {
            pageButtons[i]?.tag = i
            pageButtons[i]?.setOnClickListener(this)
        }
        binding.frameLpPageNext.setOnClickListener(this)
        this.binding.frameLpPagePrev.setOnClickListener(this)
    }

    fun bindPage(vo: LpPageVo?) {
        val pageStartIndex = presenter.spanCount
        val pageMax = presenter.lastPosition
        val page = presenter.page
        var index = 0
        // Fills at most five buttons. For example, with pageStartIndex 10 and pageMax 13, the
        // labels are "11", "12", "13", the tags are 10..12, and index ends at 3.
        for (i in pageStartIndex until pageMax) {
            if (i >= pageStartIndex + 5) {
                break
            }
            val text = Integer.toString(i + 1)
            pageButtons[i - pageStartIndex]?.text = text
            pageButtons[i - pageStartIndex]?.tag = i
            pageButtons[i - pageStartIndex]?.visibility = View.VISIBLE
            // Both branches set a colour, so a recycled holder never keeps an old highlight.
            if (i == page) {
                pageButtons[i - pageStartIndex]?.setTextColor(
                        ContextCompat.getColor(
                                presenter.activity,
                                R.color.pageSelected
                            )
                    )
            } else {
                pageButtons[i - pageStartIndex]?.setTextColor(
                        ContextCompat.getColor(
                                presenter.activity,
                                R.color.pageNormal
                            )
                    )
            }
            index++
        }
        // Hides the unused buttons: when index is 3, buttons 3 and 4 go GONE; when index is 5, the
        // range is empty.
        for (i in index..4) {
            pageButtons[i]?.visibility = View.GONE
        }
        AppUtils.log("pageStartIndex ${pageStartIndex}pageStartIndex $pageStartIndex pageMax $pageMax")
    }

    override fun onClick(v: View) {
        val page = presenter.page
        val max = presenter.lastPosition
        if (v === binding.frameLpPagePrev) {
            //prev
            var movePos: Int = kotlin.math.max(0, page - 5)
            movePos = ceil(movePos / 5.0).toInt() * 5
            if (movePos != page) {
                presenter.setPage(movePos)
            }
        } else if (v === binding.frameLpPageNext) {
            // next
            var movePos: Int = (page + 5) / 5 * 5
            if (movePos >= max) {
                movePos = max - 1
            }
            if (movePos != page) {
                presenter.setPage(movePos)
            }
        } else {
            // Only an Int tag selects a page; any other tag is ignored.
            val pos = v.tag as? Int
            if (pos != null) {
                presenter.setPage(pos)
            }
        }
        // Sent on every tap, even when the page did not change.
        presenter.sendLog("list_pagination")
        if (presenter.urlType == 1) {
            AppUtils.sendPageView(
                presenter.activity,
                "A00003"
            )
        } else {
            AppUtils.sendPageView(
                presenter.activity,
                "A00002"
            )
        }
    }
}
