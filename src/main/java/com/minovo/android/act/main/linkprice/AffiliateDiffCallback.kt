/*
 * Tells DiffUtil how to compare Affiliate rows. Both checks use data-class equality, so a row
 * counts as the same item only when every field matches, including the mutable shopCode and fa.
 */
package com.minovo.android.act.main.linkprice

import androidx.recyclerview.widget.DiffUtil

class AffiliateDiffCallback : DiffUtil.ItemCallback<LinkPriceDataVo.LinkTab.Affiliate>() {

    override fun areContentsTheSame(oldItem: LinkPriceDataVo.LinkTab.Affiliate, newItem: LinkPriceDataVo.LinkTab.Affiliate): Boolean {
        return oldItem == newItem
    }

    /**
     * Equality check: freshly parsed items match old ones with equal fields.
     */
    override fun areItemsTheSame(oldItem: LinkPriceDataVo.LinkTab.Affiliate, newItem: LinkPriceDataVo.LinkTab.Affiliate): Boolean {
        return oldItem == newItem
    }
}
