/*
 * A list row holder that opens the ads settings screen through AppUtils when its text is tapped,
 * and binds the image URL of an EMoneyTabTnkEmptyItem.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.emoney.adapter.EmoneyAdapter
import app.main.activity.MinovoBaseActivity
import app.binding.AdSettingBinding
import app.emoney.adapter2.ListItem

import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.setThrottleClickListener

class AdsSettingHolder(
    private val binding: AdSettingBinding,
    private val host: MinovoBaseActivity?
) : EmoneyAdapter.BaseHolder(binding) {

    override fun onCreated() {
        binding.adsSettingText.setThrottleClickListener { view ->
            host?.let {
                AppUtils.openAdsSetting(it)
            }
        }
    }

    /**
     * Any other item type is ignored, which leaves the previous binding values on a recycled row.
     */
    override fun bind(item: ListItem) {
        (item as? ListItem.EMoneyTabTnkEmptyItem)?.let {
            binding.setAdidValue(it.emptyImageUrl)
        }
    }

}
