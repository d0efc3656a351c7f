/*
 * Shows an e-money header made of login-dependent fields, an auto-rotating banner pager with a
 * "current/total" indicator, and a row of tabs. onCreated wires the banner adapter, the page
 * callback and the tab listener once. bind then fills the text fields, loads banners only on the
 * first bind, builds tabs only while the TabLayout is empty, and syncs the selected tab. The page
 * callback keeps auto-scroll going: it restarts the 7-second timer whenever the pager settles and
 * cancels it while the user drags. currentItem is shared between bind and the tab listener, which
 * reads it to turn a tab position into a title and tag.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import app.emoney.adapter.EmoneyAdapter
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.BannerAdapter
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.formatLongWithComma
import com.google.android.material.tabs.TabLayout
import app.binding.EmoneyTabBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.emoney.adapter2.ListItem
import app.widget.ProductItemView

class EMoneyBannerTabHolder(
    private val binding: EmoneyTabBinding,
    private val activity: MinovoBaseActivity?,
    private val lifecycleOwner: LifecycleOwner?,
    private val tabSelectedCallback: (
        (tabName: String?, tabCode: String?, selectIndex: Int?) -> Unit
    )?,
) :
    EmoneyAdapter.BaseHolder(binding) {
    /**
     * Last bound item. It stays null until the first bind, which gates banner loading, and the tab
     * listener reads it to resolve the selected tab's title and tag.
     */
    private var currentItem: ListItem.EMoneyTabDataItem? = null
    private var autoScrollJob: Job? = null
    private val bannerAdapter by lazy { BannerAdapter(activity, "eclub_benefit", "promotion_banner") }
    /**
     * Used as the modulo for the page indicator. It stays 2 until the first bind with banners
     * replaces it with the banner list size.
     */
    private var bannerCount = 2

    /**
     * Maps a tab tag to the analytics label sent on selection. A null or unknown tag gives
     * "etc_tab".
     */
    private fun tabName(tab: String?) =
        when (tab) {
            "REWARD" -> "shoppingpoint_tab"
            "TNK" -> "missionpoint_tab"
            "EVENT" -> "managerpoint_tab"
            "EMONEY" -> "eventpoint_tab"
            else -> "etc_tab"
        }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Keeps the modulo below from dividing by zero.
            if (bannerCount < 1) return

            (position % bannerCount + 1).toString().let {
                binding.emoneyId = it
                binding.emoneyName = "$it/${bannerCount}"
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Idle follows every scroll, including an auto-advance, so each page waits another
                // 7 seconds. Dragging cancels the pending advance.
                ViewPager2.SCROLL_STATE_IDLE -> startAutoScroll()
                ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
            }
        }
    }

    fun startAutoScroll() {
        // Cancels any earlier job so only one timer runs at a time.
        stopAutoScroll()

        // With fewer than two banners there is nothing to rotate.
        if (bannerCount < 2) return

        this.autoScrollJob = lifecycleOwner?.lifecycleScope?.launch {
            // The advance runs only while the owner is resumed, and each return to RESUMED
            // restarts the 7-second wait. A null lifecycleOwner leaves autoScrollJob null.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    delay(7000)
                    // Avoids overflowing the page index; at Int.MAX_VALUE it jumps back to page 0.
                    if (Int.MAX_VALUE > (binding.viewPager.currentItem + 1)) {
                        binding.viewPager.currentItem++
                    } else {
                        binding.viewPager.currentItem = 0
                    }
                }
            }
        }
        autoScrollJob?.start()
    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    override fun onCreated() {
        currentItem = null
        binding.adapter = bannerAdapter

        // Removing the callback first keeps it from being registered twice on the same pager.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.emoneyTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val index = tab.position

                    // 하나의 탭만 있을시 리턴
                    if (binding.emoneyTabs.tabCount <= 1) {
                        return
                    }

                    // Sends the tab's title and tag plus the item's selectSubTabIndex. getOrNull
                    // yields null when the position is past the item's tab list.
                    tabSelectedCallback?.let { callback ->
                        callback(
                            currentItem?.tab?.getOrNull(index)?.title,
                            currentItem?.tab?.getOrNull(index)?.tag,
                            currentItem?.selectSubTabIndex
                        )
                    }

                    (activity?.application as? ApplicationMinovo)?.trackSelectContent(
                        "eclub_benefit",
                        tabName(currentItem?.tab?.getOrNull(index)?.tag)
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun bind(item: ListItem) {
        if (item !is ListItem.EMoneyTabDataItem) return

        binding.emoneyVisible = item.isLogin
        binding.emoneyPoint = item.nickName
        binding.emoneyTitle = item.eMoney.formatLongWithComma()

        // Banners load only on the first bind that has data. Later binds keep the existing pager
        // position and count.
        if (!item.bannerData.isNullOrEmpty() && currentItem == null) {
            bannerAdapter.replaceBanners(item.bannerData)
            bannerCount = item.bannerData.size
            binding.viewPager.setCurrentItem(0)
            binding.emoneyId = "1"
            binding.emoneyName = "1/${bannerCount}"
        }

        // Disables swiping for zero or one banner. Nothing in this holder turns it back on.
        if (bannerAdapter.banners.size <= 1) {
            binding.viewPager.isUserInputEnabled = false
        }

        // Tabs are built only once, so later items with different tab lists do not rebuild them.
        if (binding.emoneyTabs.tabCount == 0) {
            for (emoneyTab in item.tab) {
                val tabView = ProductItemView(itemView.context).bindProduct(emoneyTab)
                val newTab = binding.emoneyTabs.newTab()
                tabView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                newTab.customView = tabView
                binding.emoneyTabs.addTab(newTab)
            }
        }

        // select() fires onTabSelected, which reports through the callback and analytics. The
        // check skips tabs that are already selected.
        item.selectTabIndex?.let { index ->
            if (index != binding.emoneyTabs.selectedTabPosition) {
                binding.emoneyTabs.getTabAt(index)?.select()
            }
        }

        // Assigned last so that the first-bind check above still sees null.
        currentItem = item
    }
}
