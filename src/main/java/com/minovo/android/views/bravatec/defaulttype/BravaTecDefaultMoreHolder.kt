/*
 * Binds a list row that expands or collapses one filter group in the adapter's item list and
 * recolours its toggle label. On bind it reads the group's expanded flag and shows the clickable
 * card only when the group has more options than the visible limit. A click flips the flag and
 * rebuilds the list from adapter.items: it removes the rows between the group's filter entry and
 * this holder, then inserts either every option or just the first visibleLimit. The new list goes
 * to setItemsWithDiff, and a layout pass is posted.
 */
package com.minovo.android.views.bravatec.defaulttype

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMoreBinding
import app.listing2.LpListPresenter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import java.util.ArrayList

class BravaTecDefaultMoreHolder (
    var presenter: LpListPresenter,
    var binding: ItemMoreBinding,
    var adapter: BravaTecDefaultViewAdapter,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    lateinit var mVo: BravaTecDefaultViewAdapter.FilterMore
    /**
     * Number of options shown while collapsed; bind sets it to 9 for spectype "CARD" and 8
     * otherwise.
     */
    private var visibleLimit = 8

    fun bind(vo: BravaTecDefaultViewAdapter.FilterMore) {
        this.mVo = vo
        binding.moreVisible = vo.filterVo.isExpanded

        bindToggleText(this.mVo)

        if(vo!!.filterVo.spectype=="CARD"){
            visibleLimit = 9
        }else{
            visibleLimit = 8
        }
        // For example, a "CARD" group with 9 options hides the card, and one with 10 shows it.
        if(vo!!.originalList.size > visibleLimit) {
            binding.cardMore.visibility = View.VISIBLE
        }else{
            binding.cardMore.visibility = View.GONE
        }

        binding.cardMore.setOnClickListener(this)

    }

    fun updateFilterList(vo: ListBravaTecFilterVo, filterList: ArrayList<Any>, isAddList: Boolean) {
        val newList = ArrayList<Any>().apply { addAll(adapter.items) }

        // Finds the group's own filter entry; the option rows lie after it and end just before
        // this holder's position.
        val moreIndex = newList.indexOf(newList.firstOrNull { it is ListBravaTecFilterVo && it.spectype==vo.spectype && it == vo})
        val currentHolderIndex = layoutPosition

        // Removes the old option rows only when both positions are known and at least one row lies
        // between them.
        if (moreIndex != -1 && currentHolderIndex != -1) {
            val startIndex = moreIndex + 1
            val endIndex = currentHolderIndex
            if (startIndex < endIndex && endIndex <= newList.size) {
                newList.subList(startIndex, endIndex).clear()
            }
        }

        // 새 리스트 추가
        if(isAddList == false){ // 접기
            presenter.sendContentLog("filter", "detail_${vo.spectype.lowercase()}_close")
            // Collapsing keeps at most visibleLimit options; with 12 options in a "CARD" group, 9
            // are inserted.
            newList.addAll(moreIndex + 1, filterList.take(if(visibleLimit > filterList.size) filterList.size else visibleLimit))

            // The search input can only be cleared now if the group's holder is laid out;
            // otherwise the flag is set on vo instead.
            val holder = adapter.recyclerView.findViewHolderForLayoutPosition(moreIndex)
            if (holder != null) {
                (holder as? BravaTecDefaultSearchSortHolder)?.clearSearchInput()
            } else {
                vo.setPendingClear(true)
            }
        }else { // 펼치기
            presenter.sendContentLog("filter", "detail_${vo.spectype.lowercase()}_more")
            newList.addAll(moreIndex + 1, filterList)
        }

        adapter.setItemsWithDiff(newList)
        // ✅ Adapter 상태 업데이트 후 한 프레임 기다렸다가 재계산 호출
        adapter.recyclerView.post {
            adapter.recyclerView.requestLayout()
        }
    }

    fun bindToggleText(vo: BravaTecDefaultViewAdapter.FilterMore) {
        if (vo.filterVo.isExpanded) {
            binding.textAddMore.text = "접기"
        } else {
            val fullText = vo.title
            val spannable = SpannableString(fullText)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#1a70dd"))

            val start = 0
            // The span covers everything up to and including the first "개"; if it sits at index 2,
            // end is 3.
            val end = fullText.indexOf("개") + 1
            spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.textAddMore.text = spannable
        }
        binding.moreVisible = vo.filterVo.isExpanded
    }

    override fun onClick(v: View?) {

        if (v != null) {
            // The flag is flipped first, so updateFilterList gets the new state: true adds the
            // full list and false collapses it.
            mVo.filterVo.isExpanded = !mVo.filterVo.isExpanded

            if(mVo.filterVo.filterType == 0){
                updateFilterList(mVo.filterVo, mVo.originalList, mVo.filterVo.isExpanded)
            }else if(mVo.filterVo.filterType == 2){
                updateFilterList(mVo.filterVo, mVo.expandedList, mVo.filterVo.isExpanded)
            }
            bindToggleText(mVo)

        }


    }
}
