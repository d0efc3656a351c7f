/*
 * A predicate that is true for sort items and tab items and false for every other SubscribeItem
 * kind.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

object IsSelectableItem: (SubscribeItem)-> Boolean{
    override fun invoke(it: SubscribeItem): Boolean {
        return it is SubscribeItem.SubscribeSortItem || it is SubscribeItem.SubscribeTabItem
    }
}
