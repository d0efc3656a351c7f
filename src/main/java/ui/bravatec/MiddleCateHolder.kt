/*
 * Fills a TabLayout with one custom tab per middle-category entry and switches the listing's
 * category when the user picks a tab. bind marks the tab whose code appears in the presenter's
 * category filter, installs a fresh selection listener, and posts the selection of that tab. On
 * selection the listener restyles the tab and then either opens the entry's link or resets the
 * presenter to the entry's code. On unselection it restores the plain style, clears the entry's
 * selected flag and scrolls the activity to the top.
 */
package ui.bravatec

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BravatecTabBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

class MiddleCateHolder(
    var presenter: LpListPresenter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var tabLayout = itemView.findViewById<TabLayout>(R.id.tabMiddleCategory)
    var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    var inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Replaces the context-based inflater with one from the presenter's activity; bind uses it to
     * inflate each tab's layout.
     */
    init {
        inflater = LayoutInflater.from(presenter.activity)
    }

    fun bind(category: ListSpecVo.WrapperMiddleCategory) {
        // An empty list returns before removeAllTabs, so the tabs from the previous bind stay in
        // place.
        if (category.catelist.size == 0) return
        tabLayout.removeAllTabs()
        // Tabs are matched by substring: an entry counts as current when the filter string
        // contains its code.
        val categoryFilter = presenter.paramsMap["category"] as String
        val codeValueList = ArrayList<ListSpecVo.CodeValue>()
        codeValueList.addAll(category.catelist)

        // Index of the tab to select after binding. It is 0 when no code matches, and the last
        // matching index when several match.
        var selectedTabPosition = 0

        codeValueList?.forEachIndexed { index, item ->
            val tabItemBinding = BravatecTabBinding.inflate(inflater, null, false)
            tabItemBinding.label.setText(item.name)
            tabItemBinding.setSelected(categoryFilter.contains(item.code))
            if(categoryFilter.contains(item.code)) selectedTabPosition = index
            // The first and last tabs get 16dp on their outer side and 2dp toward their
            // neighbours. With a single entry only the first-index branch runs, giving 16dp start
            // and 2dp end.
            if(index == 0){
                (tabItemBinding.indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(AppUtils.dpToPx(presenter.activity,16))
                (tabItemBinding.indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(AppUtils.dpToPx(presenter.activity,2))
            }else if(index == codeValueList.size -1){
                (tabItemBinding.indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(AppUtils.dpToPx(presenter.activity,2))
                (tabItemBinding.indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(AppUtils.dpToPx(presenter.activity,16))
            }else{
                (tabItemBinding.indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(AppUtils.dpToPx(presenter.activity,2))
                (tabItemBinding.indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(AppUtils.dpToPx(presenter.activity,2))
            }
            // Stores the entry on the custom view so the listener can read it back through
            // customView.tag.
            tabItemBinding.root.setTag(item)
            tabItemBinding.executePendingBindings()
            tabLayout.addTab(
                tabLayout.newTab().setCustomView(tabItemBinding.root).setTag(item)
                ,false)
        }

        // Removes the previous bind's listener, whose captured selectedTabPosition would be stale.
        tabLayout.clearOnTabSelectedListeners()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                // Selecting the index chosen at bind time is ignored, and so is the posted initial
                // selection, so binding never reloads the listing. That tab's look comes from
                // setSelected in the binding, not from the styling below.
                if(selectedTab == null ||  tabLayout.selectedTabPosition <= -1 ||  tabLayout.selectedTabPosition.equals(selectedTabPosition) )return

                selectedTab.customView?.let { tab ->
                    tab.findViewById<TextView>(R.id.tvTabTitle)?.setTextColor(Color.parseColor("#ffffff"))
                    tab.findViewById<TextView>(R.id.tvTabTitle)?.setTypeface(null,Typeface.BOLD)

                    tab.findViewById<MaterialCardView>(R.id.cardTab).setCardBackgroundColor(Color.parseColor("#222222"))
                    tab.findViewById<MaterialCardView>(R.id.cardTab).setStrokeColor(Color.parseColor("#222222"))

                    val item = tab.tag
                    if (item != null && item is ListSpecVo.CodeValue) {
                        // Entries with a linkUrl navigate away and leave the category filter
                        // unchanged.
                        if (item.linkUrl.isNotEmpty()) {
                            presenter.activity.loadUrlIfValid(null, AppUtils.toLinkUrl(item.linkUrl),null)
                        } else {
                            item.isCodevalueSelected = true
                            presenter.resetWithCategory(item.code)
                            presenter.sendContentLog("filter", "smart_tab_cate")
                        }
                    }
                }
            }

            override fun onTabUnselected(unselectedTab: TabLayout.Tab?) {
                unselectedTab?.let {
                    it.customView?.let { tab ->
                        tab.findViewById<TextView>(R.id.tvTabTitle)?.setTextColor(Color.parseColor("#444444"))
                        tab.findViewById<TextView>(R.id.tvTabTitle)?.setTypeface(null,Typeface.NORMAL)
                        tab.findViewById<MaterialCardView>(R.id.cardTab).setCardBackgroundColor(Color.parseColor("#f7f8fb"))
                        tab.findViewById<MaterialCardView>(R.id.cardTab).setStrokeColor(Color.parseColor("#f7f8fb"))
                        val item = tab.tag
                        if (item != null && item is ListSpecVo.CodeValue) {
                            item.isCodevalueSelected = false
                        }
                        // Runs for every tab that loses selection, including the one marked at
                        // bind time.
                        presenter.activity?.scrollToTop()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // select the tab of the current category once the layout has run
        tabLayout.post {
            tabLayout.getTabAt(selectedTabPosition)?.select()
        }
    }

}
