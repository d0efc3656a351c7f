/*
 * Holds one RecyclerView row that shows middle categories as a horizontal TabLayout, with an
 * expand button that toggles an expandable category map. onBind rebuilds every tab from the bound
 * category list and highlights the one whose code matches the presenter's "category" parameter. It
 * then attaches a single selection listener and selects that tab after the bind has returned.
 * Expand state lives on the presenter's wrapperMiddleCategory, so a toggle asks the adapter to
 * rebind this row, and onBind redraws from that flag. A tab tap either opens the code's link or
 * asks the presenter to refresh the listing for that code.
 */
package com.minovo.android.views.bravatec

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.Utils
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.views.LpCateMapExpadbleView
import com.minovo.android.vo.pelvator.ListSpecVo
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt

class MinovoBravaTecMiddleCateHolder : RecyclerView.ViewHolder {
    var mInflater: LayoutInflater
    var mPresenter: ListCommonPresenter
    var iv_expendable_tabbar: ImageView
    var ll_lpcatemap_expandview: LpCateMapExpadbleView
    var ll_cell_middle_cate: LinearLayout
    var tab_bravatec_middlecate: TabLayout
    var param = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    var selectIndex = -1
    /**
     * The presenter supplies the activity, the adapter and the list parameters that all later
     * binding and click handling go through.
     */
    constructor(mPresenter: ListCommonPresenter, itemView: View) : super(itemView) {
        this.mPresenter = mPresenter
        mInflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        iv_expendable_tabbar = itemView.findViewById(R.id.iv_expendable_tabbar)
        ll_lpcatemap_expandview = itemView.findViewById(R.id.ll_lpcatemap_expandview)
        ll_cell_middle_cate = itemView.findViewById(R.id.ll_cell_middle_cate)
        tab_bravatec_middlecate = itemView.findViewById(R.id.tab_bravatec_middlecate)
        tab_bravatec_middlecate.setBackgroundColor(Color.parseColor("#fbfbfd"))
        // This replaces the inflater taken from the item view's context, so tabs are inflated with
        // the presenter's activity.
        mInflater = LayoutInflater.from(mPresenter.getmAct())
    }

    fun onBind(category: ListSpecVo.WrapperMiddleCategory) {
        // With a null or empty list the method returns before removeAllTabs, so any tabs from an
        // earlier bind stay on screen.
        if (category.catelist == null || category.catelist.size == 0) return

        tab_bravatec_middlecate.removeAllTabs()
        // The icon and the map's visibility follow isExpand on every bind, which is how a toggle
        // becomes visible once the row is rebound.
        if (category.isExpand) {
            iv_expendable_tabbar.setImageResource(R.drawable.blit_32_main_more_close)
            ll_lpcatemap_expandview.visibility = View.VISIBLE
        } else {
            iv_expendable_tabbar.setImageResource(R.drawable.blit_32_main_more)
            ll_lpcatemap_expandview.visibility = View.GONE
        }
        iv_expendable_tabbar.tag = category

        // A null value here matches no code, so no tab is highlighted as default and
        // selectedPosition stays 0.
        val defaultCategory = mPresenter.getMapLpParams()["category"]
        val list = ArrayList(category.catelist)
        var selectedPosition = 0
        ll_lpcatemap_expandview.initExpandableView(mPresenter, category.catelist)

        iv_expendable_tabbar.setOnClickListener {
            var category = it.tag as ListSpecVo.WrapperMiddleCategory
            // The flag is flipped on the presenter's shared wrapper, not on the object held in the
            // view's tag; onBind later reads it back through the bound category.
            mPresenter.wrapperMiddleCategory.isExpand = !mPresenter.wrapperMiddleCategory.isExpand

            var index = mPresenter.getmAct().getPositioninRecyclerview(MinovoBravaTecMiddleCateHolder::class.simpleName)

            // The row is redrawn only when the activity reports a position above 0, so a lookup
            // that returns 0 or -1 changes the flag without a visible rebind.
            if (index > 0)
                mPresenter.getmAdapter().notifyItemChanged(index)

        }
        list.forEachIndexed { index, codeValue ->
            var tabMiddle = mInflater.inflate(R.layout.cell_enurismartfinder_middlecate_item, null)
            tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate).text = codeValue.name

            var layoutParams = tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate).paint;
            //텍스트 길이 구하기 Width 가져옴
            var text_width = layoutParams.measureText(tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate).text.toString());

            tabMiddle.findViewById<View>(R.id.v_tab_indicator).let {
                // The indicator bar is sized to the label's measured text width, rounded; a label
                // measuring 57.6 px gets a 58 px bar.
                it.layoutParams.width = text_width.roundToInt()
            }
            tabMiddle.findViewById<View>(R.id.v_tab_indicator).visibility = View.GONE
            when {
                // If several codes match, the last match wins, because selectedPosition is
                // overwritten on each hit.
                defaultCategory as String? == codeValue.code -> {
                    selectedPosition = index
                    tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                        it.setTextColor(Color.parseColor("#198ff6"))
                    }
                    tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                        it.setTypeface(null, Typeface.BOLD)
                    }
                    tabMiddle.findViewById<View>(R.id.v_tab_indicator).visibility = View.VISIBLE

                }
                else -> {
                    tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                        it.setTextColor(Color.parseColor("#222222"))
                    }
                    tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                        it.setTypeface(null, Typeface.NORMAL)
                    }
                    tabMiddle.findViewById<View>(R.id.v_tab_indicator).visibility = View.GONE
                }
            }

            // Only the final tab gets 45 dp of right padding, leaving space at the end of the
            // strip; every other tab has its padding reset to zero.
            if (index == (list.size - 1)) {
                tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                    it.setPadding(0, 0, Utils.pxFromDp(mPresenter.getmAct(), 45), 0)
                }
            } else {

                tabMiddle.findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                    it.setPadding(0, 0, 0, 0)
                }
            }

            tabMiddle.tag = codeValue
            // Tabs are added unselected so that no listener fires while the list is being built.
            tab_bravatec_middlecate.addTab(tab_bravatec_middlecate.newTab().setCustomView(tabMiddle).setTag(codeValue), false)
        }

        // Old listeners are cleared first, so repeated binds of this recycled holder do not stack
        // handlers.
        tab_bravatec_middlecate.clearOnTabSelectedListeners()
        tab_bravatec_middlecate.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Restores the normal style and clears isCodevalueSelected on the CodeValue stored in
            // the custom view's tag.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    customView?.run {
                        findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                            it.setTextColor(Color.parseColor("#222222"))
                        }
                        findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                            it.setTypeface(null, Typeface.NORMAL)
                        }
                        findViewById<View>(R.id.v_tab_indicator).visibility = View.GONE
                        tag?.let { texTag ->
                            if (texTag is ListSpecVo.CodeValue) {
                                texTag.isCodevalueSelected = false
                            }
                        }
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // The handler does nothing when the selected position equals selectedPosition,
                    // so the programmatic select at bind time neither restyles the tab nor
                    // triggers a refresh. For example, with default index 2, a tap on tab 4
                    // proceeds while the posted select of tab 2 is skipped.
                    if (tab_bravatec_middlecate.selectedTabPosition > -1 && tab_bravatec_middlecate.selectedTabPosition != selectedPosition) {
                        customView?.run {
                            findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                                it.setTextColor(Color.parseColor("#198ff6"))
                            }
                            findViewById<TextView>(R.id.tv_bravatec_midcate)?.let {
                                it.setTypeface(null, Typeface.BOLD)
                            }
                            findViewById<View>(R.id.v_tab_indicator).visibility = View.VISIBLE

                            tag?.run {
                                if (tag is ListSpecVo.CodeValue) {
                                    var cateCode = tag as ListSpecVo.CodeValue
                                    // A non-empty linkUrl sends the activity to that URL after
                                    // Utils.addMinovo processes it, and the presenter's selection
                                    // is left unchanged.
                                    if (cateCode.linkUrl.length > 0) {
                                        mPresenter.getmAct().shouldOverrideUrlLoading(null, Utils.addMinovo(cateCode.linkUrl), null)
                                    } else {
                                        (tag as ListSpecVo.CodeValue).isCodevalueSelected = true
                                        // Otherwise the code is marked selected, the presenter
                                        // refreshes its listing for that code, and a
                                        // "lp_filter"/"smart_tab_cate" event is logged.
                                        mPresenter.refreshLpCateSelect((tag as ListSpecVo.CodeValue).code)
                                        (mPresenter.getmAct().application as ApplicationMinovo).doEventTrackerFA("lp_filter", "smart_tab_cate")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        // The initial select is posted so it runs after onBind returns, with the listener already
        // attached, and it uses the selectedPosition value that the loop left behind.
        tab_bravatec_middlecate.post {
            tab_bravatec_middlecate.getTabAt(selectedPosition)?.select()
        }
    }
}
