/*
 * Shows an ad banner item in a product-info layout and, on a throttled tap, logs a select-content
 * event and then opens the banner's landing URL. bind stores the banner, and the click listener
 * set in onCreated reads it at tap time, so a tap always uses the latest bound banner.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.emoney.adapter.EmoneyAdapter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.Banner
import app.binding.ProductInfoBinding
import app.emoney.adapter2.ListItem

class EMoneyBannerHolder(
    private val binding: ProductInfoBinding,
    private val activity: MinovoBaseActivity?
) : EmoneyAdapter.BaseHolder(binding) {
    private var banner: Banner? = null

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener { view ->
            (activity?.application as? ApplicationMinovo)?.trackSelectContent("eclub_benefit", "guide_banner")
            banner?.let { b ->
                activity?.loadUrlIfValid(null, b.landingUrl, null)
            }
        }
    }

    override fun bind(item: ListItem) {
        // Any other item type leaves the holder and its views unchanged.
        if (item !is ListItem.AdBannerItem) return

        // When the item has no data, banner becomes null, so later taps only log the event, while
        // the views keep their earlier values.
        banner = item.data?.also { banner ->
            binding.setBadge(banner.imageUrl)
            // The ratio gets an "H," prefix, so a ratio of 3:1 becomes "H,3:1".
            binding.setSubtitle("H,${banner.imageRatio}")
            binding.setTitle(banner.bgColor)
        }
    }
}
