/*
 * A predicate that matches only tab items whose data.prodId equals the given prodId; items of any
 * other type never match.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

class MatchItemByProdId(
    private val prodId: String
): (SubscribeItem)-> Boolean{
    override fun invoke(it: SubscribeItem): Boolean {
        return it is SubscribeItem.SubscribeTabItem && it.data.prodId == prodId
    }
}
