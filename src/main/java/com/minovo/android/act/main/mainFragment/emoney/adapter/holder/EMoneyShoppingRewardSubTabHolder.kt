/*
 * Keeps a TabLayout in step with a shopping reward sub-tab item and reports tab choices. bind
 * rebuilds the tabs only when the tab list differs from the last bound item; otherwise it only
 * moves the selection. It then remembers the item in selectedTab. The listener added in onCreated
 * logs an analytics event named by position and passes the position, with the remembered item's
 * url and key, to tabListener.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import app.emoney.adapter.EmoneyAdapter
import com.minovo.android.ApplicationMinovo
import com.google.android.material.tabs.TabLayout
import app.binding.TabBarBinding
import app.emoney.adapter2.ListItem
import app.widget.TextItemView

/**
 * 쇼핑 리워드 하위 탭 Holder.
 * - 탭 선택 시 해당 탭의 (tabIndex, url, key) 를 tabListener 로 전달한다.
 */
class EMoneyShoppingRewardSubTabHolder(
    private val binding: TabBarBinding,
    private val tabListener: ((Int, String, String) -> Unit)?,
    private val host: MinovoBaseActivity?,
) : EmoneyAdapter.BaseHolder(binding) {

    private var selectedTab: ListItem.EMoneyShoppingRewardSubTabItem? = null

    override fun bind(item: ListItem) {
        if (item !is ListItem.EMoneyShoppingRewardSubTabItem) return
        val prev = selectedTab
        if (prev?.data != item.data) {
            // 탭 목록이 바뀐 경우 탭을 새로 구성
            binding.tabLayout.removeAllTabs()
            item.data.forEachIndexed { index, subTab ->
                val textItemView = TextItemView(itemView.context)
                val tabView = textItemView.bindText(
                    subTab.tabTitle,
                    index == 0,
                    index == item.data.size - 1,
                )
                val tab = binding.tabLayout.newTab()
                tab.setCustomView(tabView)
                binding.tabLayout.addTab(tab)
            }
            // Index 0 needs no call here, since TabLayout selects the first tab added to an empty
            // layout.
            if (item.selectedTabIndex != 0) {
                // Selecting fires onTabSelected before selectedTab is updated below, so the
                // listener sees the previous item, or null on a first bind, where it returns
                // early.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(item.selectedTabIndex))
            }
        } else if (prev?.selectedTabIndex != item.selectedTabIndex) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(item.selectedTabIndex))
        }
        selectedTab = item
    }

    override fun onCreated() {
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = tab?.position ?: return
                    if (binding.tabLayout.tabCount < 1) return
                    val cur = selectedTab ?: return
                    // 분석 이벤트 전송 후 선택된 탭 정보 전달
                    (host?.application as? ApplicationMinovo)
                        ?.trackSelectContent("eclub_benefit", tabNameOf(position))
                    // A null url is passed as an empty string.
                    tabListener?.invoke(position, cur.url.orEmpty(), cur.key)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) { }
                override fun onTabReselected(tab: TabLayout.Tab?) { }
            }
        )
    }

    /**
     * Positions beyond 3 all share the name etc_tab.
     */
    private fun tabNameOf(index: Int) = when (index) {
        0 -> "shoppingpoint_all_tab"
        1 -> "shoppingpoint_domestic_tab"
        2 -> "shoppingpoint_global_tab"
        3 -> "shoppingpoint_travel_tab"
        else -> "etc_tab"
    }
}
