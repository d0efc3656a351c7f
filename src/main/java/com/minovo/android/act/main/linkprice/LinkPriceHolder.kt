/*
 * Binds one reward section of the home list: header texts, a "more" link, an optional banner, and
 * a tabbed three-column grid of affiliates. bind stores vo, fills the binding, replaces the click
 * listeners, attaches the shared adapter to the grid and passes the tab list to setupTabs.
 * setupTabs rebuilds the tabs and their single selection listener only when the list differs from
 * builtTabs. Otherwise it refreshes the grid for the selected tab. getTabItems reads from the
 * stored vo, so bind must set vo before any tab is built or selected.
 */
package com.minovo.android.act.main.linkprice

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.google.android.material.tabs.TabLayout
import app.binding.HealthBannerBinding

class LinkPriceHolder(private val binding: HealthBannerBinding, private val mAct: MinovoBaseActivity) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so getTabItems can look up the selected tab's affiliates; null until the first bind.
     */
    var vo: LinkPriceDataVo? = null

    /**
     * Created once per holder and reattached to the grid on every bind, so tab switches only swap
     * its list.
     */
    val adapter = LinkPriceAdapter(mAct).apply {
        setHasStableIds(true)
    }

    private fun onMoreClick(vo: LinkPriceDataVo, view: View) {
        (mAct.application as? ApplicationMinovo)?.trackSelectContent("homemain_reward", "more_banefit")

        vo.btnLinkUrl?.let {
            mAct.loadUrlIfValid(null, it, null)
        }
    }

    private fun onBannerLoaded(vo: LinkPriceDataVo, ret: Boolean?) {
        // ret is nullable, and only an explicit true loads the image. The !! throws if the banner
        // or its image URL is null at that point.
        if (ret == true) {
            GlideImageLoader.loadBitmapPlaceholder(
                mAct, vo.banner?.bannerImageUrl!!, 0,
                binding.bannerImage, 0
            )
        }
    }

    private fun onBannerClick(vo: LinkPriceDataVo, view: View) {
        (mAct.application as? ApplicationMinovo)?.trackSelectContent("homemain_reward", "guide_banner")

        vo.banner?.bannerLinkUrl?.let {
            mAct.loadUrlIfValid(null, it, null)
        }

    }

    fun bind(vo: LinkPriceDataVo) {
        this.vo = vo

        binding.firstTitle = vo.title
        binding.secondTitle = vo.subtitle
        binding.fifthTitle = vo.btnText
        binding.thirdTitle = vo.subtitleDiffText
        binding.fourthTitle = vo.subtitleDiffColor

        // Replaced on every bind so the click always uses the newest vo.
        binding.moreLayout.setThrottleClickListener { v ->
            onMoreClick(vo, v)
        }

        val banner = vo.banner
        binding.selected = banner != null

        if (banner != null) {
            // Null or empty colors are skipped. Color.parseColor throws IllegalArgumentException
            // on any other string it cannot parse.
            banner.bannerBgColor?.takeIf { it.isNotEmpty() }?.apply {
                binding.bannerImage.setBackgroundColor(Color.parseColor(this))
            }

            // The result passed to the callback decides whether onBannerLoaded loads the banner
            // image.
            Utilk.loadWithSizeCallback(
                mAct, binding.bannerImage, 360, 68
            ) {
                onBannerLoaded(vo, it)

            }
            binding.bannerImage.setThrottleClickListener {
                onBannerClick(vo, it)
            }
        }

        setupGrid()
        setupTabs(vo.tabs)
    }

    private fun setupGrid() {
        // Three columns, so seven affiliates fill rows of 3, 3 and 1.
        val gridManager = GridLayoutManager(mAct, 3)
        binding.itemList.apply {
            layoutManager = gridManager
            adapter = this@LinkPriceHolder.adapter
        }
    }

    // Suppresses analytics for the automatic selection of the first tab
    var firstSelection = true

    // The tab list the current tabs and listener were built from
    private var builtTabs: ArrayList<LinkPriceDataVo.LinkTab>? = null

    /**
     * Only positions 0 to 2 have names; position 4, for example, is tracked as "etc_tab".
     */
    fun getTabName(pos: Int) = when (pos) {
        0 -> "popular"
        1 -> "shopping"
        2 -> "travel"
        else -> "etc"
    }

    /**
     * Returns null when vo or its tabs are null. get(pos) throws for a position outside the tab
     * list.
     */
    private fun getTabItems(pos: Int) : List<LinkPriceDataVo.LinkTab.Affiliate>? =
        vo?.tabs?.get(pos)?.affiliates

    private fun setupTabs(tags: ArrayList<LinkPriceDataVo.LinkTab>?) {

        // Tabs and their listener are rebuilt only when the tab list changes; otherwise they are
        // reused and only the grid is refreshed for the currently selected tab, so listeners never stack up.
        if (binding.tabs.tabCount != 0 && tags == builtTabs) {
            adapter.submitList(getTabItems(binding.tabs.selectedTabPosition))
            return
        }

        builtTabs = tags
        // Clearing first and adding exactly one listener below means repeated rebuilds never stack
        // listeners.
        binding.tabs.clearOnTabSelectedListeners()
        binding.tabs.removeAllTabs()
        // Reset so the automatic selection made when the first tab is added is not sent to
        // analytics.
        firstSelection = true

        tags?.apply {

            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0.
                    val pos = tab?.position ?: 0

                    this@apply[pos].tabBackground?.takeIf { it.isNotEmpty() }?.apply {
                        binding.backgroundLayout.setBackgroundColor(Color.parseColor(this))
                    }

                    GlideImageLoader.loadBitmapPlaceholder(
                        mAct,
                        this@apply[pos].tabImage ?: "",
                        0, binding.tabImage, 0)

                    tab?.customView?.findViewById<TextView>(R.id.qk)?.apply {
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(Color.parseColor("#ffffff"))
                    }

                    // Replaces the grid contents with the affiliates of the newly selected tab.
                    adapter.submitList(getTabItems(pos))

                    if (!firstSelection) {
                        (mAct.application as? ApplicationMinovo)?.trackSelectContent("homemain_reward", "${getTabName(pos)}_tab")
                    }

                    firstSelection = false
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.qk)?.apply {
                        setTextColor(Color.parseColor("#ccffffff"))
                        setTypeface(null, Typeface.NORMAL)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            // The tabs are added after the listener is registered. TabLayout auto-selects the
            // first added tab, so onTabSelected fills the grid for tab 0.
            for (i in indices) {
                val tab = binding.tabs.newTab()

                // Inflated without a parent; the TabLayout attaches it when it becomes the tab's
                // custom view.
                val customView = LayoutInflater.from(mAct).inflate(R.layout.z7, null)
                customView.findViewById<TextView>(R.id.qk).text = this[i].tabTitle
                tab.customView = customView

                binding.tabs.addTab(tab)
            }

        }
    }
}
