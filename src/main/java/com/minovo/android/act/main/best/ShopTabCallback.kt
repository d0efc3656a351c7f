/*
 * Connects the adapter's shop-tab events to MainBestFragment. onBound hands the bound holder to
 * the fragment, onShopSelected requests items for a newly chosen shop and tracks the choice, and
 * onTabChanged opens a link and tracks it by name.
 */
package com.minovo.android.act.main.best

import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.best.viewmodel.MainBestViewModel.ViewIntent
import branevan.ShopTabHolder
import listeners.ShopTabListener

class ShopTabCallback(
    private val fragment: MainBestFragment
) : ShopTabListener {

    override fun onBound(holder: ShopTabHolder) {
        fragment.tabHolder = holder
    }

    override fun onShopSelected(tabCode: String?) {

        // A pending code from the intent extra is requested first, and the extra is consumed by
        // that read.
        tabCode?.let { code ->
            val shopCode = fragment.extractTabShopCode(fragment.activity)

            if (shopCode.isNotEmpty()) {
                fragment.viewModel.emitIntent(ViewIntent.GetBestItems(shopCode))
            }

            // Reselecting the current shop returns early, so it triggers neither a second request
            // nor a tracking event.
            if (tabCode == fragment.viewModel.shopCode) {
                return
            }

            // Updated before the request so that a repeated selection of the same tab hits the
            // early return above.
            fragment.viewModel.shopCode = tabCode
            fragment.viewModel.emitIntent(ViewIntent.GetBestItems(code))

            (fragment.activity?.application as? ApplicationMinovo)?.trackSelectContent(
                "best_detail_${fragment.tabNameOf(tabCode)}",
                "tab mall"
            )
        }
    }

    override fun onTabChanged(link: String?, trackName: String?) {
        (fragment.activity as? MinovoBaseActivity)?.loadUrlIfValid(
            null,
            link,
            null
        )

        // Tracking happens only when a name is given, while the link is passed on in every case.
        if (!trackName.isNullOrEmpty()) {
            (fragment.activity?.application as? ApplicationMinovo)?.trackSelectContent(
                "best_detail_$trackName",
                "tab mall"
            )
        }
    }
}
