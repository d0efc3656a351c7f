package com.minovo.android.views.bravatec.defaulttype

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.views.bravatec.lpsrpfinder.MinovoPelvaTorFinderOptionView
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * The smart finder panel of the LP/SRP screens: the filter rows (BravaTecDefaultViewAdapter) over
 * the bar of picked options and the "show N goods" count.
 */
class MinovoBravaTecDefaultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The child views, looked up the way the holders read them from a binding. */
    class Binding(val root: View, val recyclerDefaultView: RecyclerView, val totalCntText: TextView)

    private val recyclerView = RecyclerView(context).apply {
        id = R.id.rv_bravatec
        layoutManager = GridLayoutManager(context, 1)
    }
    private val totalText = TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 40, 0, 40); setBackgroundResource(R.color.blue); setTextColor(Color.WHITE) }
    private val binding = Binding(this, recyclerView, totalText)
    val adapter = BravaTecDefaultViewAdapter(context, recyclerView)
    val optionBar: MinovoPelvaTorFinderOptionView? = MinovoPelvaTorFinderOptionView(context, null)

    init {
        orientation = VERTICAL
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(optionBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(totalText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        totalText.setOnClickListener { adapter.fragment?.applyDetailFilter() }
    }

    fun getBinding(): Binding? = binding

    fun setPresenter(presenter: LpListPresenter) {
        adapter.fragment = presenter
        optionBar?.setOptionVIew(presenter)
    }

    /** Binds the presenter, then draws the filter rows of the wrapper. */
    fun setup(presenter: LpListPresenter, filterWrapper: ListSpecVo.WrapperBravaTecFilterVo) {
        setPresenter(presenter)
        bindFilter(presenter, filterWrapper)
    }

    fun bindFilter(presenter: LpListPresenter, filterWrapper: ListSpecVo.WrapperBravaTecFilterVo) {
        if (adapter.fragment == null) setPresenter(presenter)
        adapter.setFilterList(filterWrapper.filterList)
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
        if (adapter.fragment != null) optionBar?.refreshOptionList()
    }

    fun setTotalCnt(total: String) {
        totalText.text = total + "개 상품보기"
    }

    /** Unmarks every filter row and header and hides the option bar. */
    fun clearSelection() {
        for (item in adapter.items) {
            if (item is ListBravaTecFilterVo) item.selected = false
            else if (item is BravaTecDefaultViewAdapter.FilterHeader) item.selected = false
        }
        adapter.notifyDataSetChanged()
        optionBar?.binding?.root?.visibility = View.GONE
    }

    /** Scrolls the filter row of the given spec type to the top. */
    fun setTypeScroll(type: String) {
        val index = adapter.findPositionByViewType(type)
        if (index >= 0) adapter.scrollToPositionWithOffset(recyclerView, index, 0)
    }

    fun setRecyclerviewPositionBottom(position: Int) {
        recyclerView.smoothScrollToPosition(position.coerceIn(0, maxOf(adapter.itemCount - 1, 0)))
    }
}
