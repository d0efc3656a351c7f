/*
 * Holds one affiliate cell and is filled through onBind, not the generic bind. onBind stores the
 * affiliate and the eclub flag. The click listener, set once in init, reads both at click time. It
 * tracks the click under "eclub_benefit" or "homemain_reward", then opens the link-price sheet
 * when shopSeq is present.
 */
package com.minovo.android.act.main.linkprice

import app.list.adapter.BaseBindingRecyclerAdapter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.PriceCardBinding2
import adapter.BaseAdapterItem

open class SubItemHolder <T : BaseAdapterItem> constructor(val binding : PriceCardBinding2, val activity: MinovoBaseActivity?) : BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding){

    var eclub = false
    var item : LinkPriceDataVo.LinkTab.Affiliate? = null
    init {
        binding.iconLayout.setThrottleClickListener {
            item?.let {
                (activity?.application as? ApplicationMinovo)?.trackSelectContent(if (eclub) "eclub_benefit" else "homemain_reward", "${it.shopName}_mall")
                if (it.shopSeq != null) {
                    activity?.showLinkPriceSheet(it.shopSeq, it.shopCode) {}
                }
            }
        }
    }

    /**
     * Deliberately empty, so a cell bound only through this path shows nothing new.
     */
    override fun bind(item: T) {}

    fun onBind(vo: LinkPriceDataVo.LinkTab.Affiliate, eclub: Boolean = false) {
        this.item = vo
        this.eclub = eclub

        binding.tagName = vo.emoneyRate
        binding.priceText = vo.shopName
        binding.shopName = vo.badge
        binding.percentValue = vo.logoUrl
        binding.setDiscountFlag(eclub)
        // Applies the new values immediately, so a recycled cell does not briefly show the
        // previous affiliate.
        binding.executePendingBindings()

    }
}
