/*
 * A mapper that calls toPrimary() on sort items and on tab items and returns every other
 * SubscribeItem unchanged.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

object ToPrimaryItem: (SubscribeItem)-> SubscribeItem{
    override fun invoke(it: SubscribeItem): SubscribeItem {
        return when(it){
            is SubscribeItem.SubscribeSortItem -> it.toPrimary()
            is SubscribeItem.SubscribeTabItem -> it.toPrimary()
            else -> it
        }
    }
}
