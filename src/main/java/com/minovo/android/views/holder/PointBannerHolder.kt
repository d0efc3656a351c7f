/*
 * Holds a banner pager filled by a TnkBannerAdapter and linked to a tab strip that acts as a page
 * indicator. setupBanner must run before pointBannerAdapter is read, because that lateinit field
 * is only created there.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.TnkBannerAdapter
import com.minovo.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PointBannerHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
    var viewPager: ViewPager2 = itemView.findViewById(R.id.banner_view_pager)
    var tabLayout: TabLayout = itemView.findViewById(R.id.banner_tab_layout)
    lateinit var pointBannerAdapter: TnkBannerAdapter
    fun setupBanner() {
        pointBannerAdapter = TnkBannerAdapter(context)
        viewPager.adapter = pointBannerAdapter
        // attach() makes the mediator create one tab per adapter page and keep the selected tab
        // and the shown page in step.
        TabLayoutMediator(
            tabLayout, viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                viewPager.currentItem = tab.position
            }
        ).attach()
    }
}
